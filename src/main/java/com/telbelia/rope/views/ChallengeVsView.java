/*
 * Draws a two-sided match scoreboard: left and right gradient panels with rounded corners that
 * meet along parallel slanted edges, a "VS" label at the seam, and each side's count or time as
 * text. setMatchMode sets the height, margins and corner size that onMeasure and onDraw read, and
 * setMatchUserSize picks the right-hand gradient and the single-user add-user layout. setMatchNum
 * and setMatchNumTime then start three animations at once. Two ValueAnimators count the shown
 * numbers up from the previous end values, and an ObjectAnimator slides the seam by calling
 * setProgress, whose value onDraw adds to every seam coordinate. In single-user BATTLE mode the
 * right half shows an icon with mOneUserText instead of a number, and a release there fires
 * performClick.
 */
package com.telbelia.rope.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.common.utils.UnitUtil;
import com.example.lib_ble.utils.RopeMathUtil;
import com.telbelia.rope.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ChallengeVsView extends View {
    /**
     * Paints for the right number text, the add-user icon and the add-user label.
     */
    private Paint mPaintRightText;
    private Paint mPaintBitmap;
    private Paint mPaintAdduser;
  
    /**
     * 比拼参数,组队或者对决
     */
    private String matchMode;
    /**
     * 动画左边开始 除0为其他开始数字
     */
    private int leftStartNum = 0;
    /**
     * 动画左边结束数字
     */
    private int leftEndNum;
    /**
     * 动画左边显示数值
     */
    private int leftShowValue;

    /**
     * 动画右边开始 除0为其他开始数字
     */
    private int rightStartNum = 0;
    /**
     * 动画右边结束数字
     */
    private int rightEndNum;
    /**
     * 动画右边显示数值
     */
    private int rightShowValue;
    /**
     * 对决用户数量
     */
    private int matchUserSize;
    /**
     * 比赛项目 0 总次数   1 时间
     */
    private int matchSubject;

    /**
     * 屏幕中心
     */
    private int screenCenter;
    /**
     * 摇摆绘制偏移值 平移动画
     */
    private float progress;

    /**
     * 横移动画路程数值 平移动画
     */
    private int progressSizeValue;
    /**
     * 横移动画数值记录 平移动画
     */
    private float progressStartValue;
    /**
     * Measured view width, set in onMeasure; the right panel's outer edge and the right number are
     * aligned to it.
     */
    private int measureWidth;

    /**
     * 绘制高度参数 统一view高度
     */
    private int layoutHeight;
    /**
     * Horizontal inset of the left and right number text from the view edges.
     */
    private int marginX;
    /**
     * Distance the right panel sits below the left one; onMeasure adds it to the view height.
     */
    private int marginY;
    /**
     * Half the measured width; seam coordinates are built from it before progress is added.
     */
    private int centerX;
    /**
     * Half the full view height (layoutHeight + marginY); the VS label is vertically centred on
     * it.
     */
    private int centerY;

    /**
     * 文字默认大小
     */
    private int textSmallSize;
    /**
     * Size the leading side's number grows to during the pulse animation.
     */
    private int textBigSize;

    /**
     * Fill paints for the two panels; their shaders are replaced by setMatchUserSize and on every
     * setProgress call.
     */
    private Paint mPaintLeft;
    private Paint mPaintRight;
    private Paint mPaintTextVs;
    private Paint mPaintLeftText;

    /**
     * 右上角点高度倍数
     */
    private static final float BASETEAMHEIGHT = 0.320F;

    /**
     * 右下角点高度倍数
     */
    private static final float BASEBATTLEHEIGHT = 0.149F;

    /**
     * 左下角点x倍比例
     */
    private static final float BASEXMIN = 0.342F;
    /**
     * 左上角x点倍比例
     */
    private static final float BASEXMAX = 0.363F;
    /**
     * 左下角y点倍比例
     */
    private static final float BASEYMIN = 0.940F;

    /**
     * 左边背景颜色渲染
     */
    private static final int[] LEFTCOLORS = {0xFFA31DFE, 0xFF5E28F3, 0xFFA5B0FF};
    /**
     * 右边背景颜色渲染
     */
    private static final int[] RIGHTCOLORS = {0xFFFB1B17, 0xFFFD622C, 0xFFFF9C1D};
    /**
     * 右边背景颜色渲染--单人模式情况
     */
    private static final int[] RIGHTCOLORSUN = {0xFFFDBBB9, 0xFFFAD5B6, 0xFFFFE6C6};

    /**
     * Extra seam push in pixels: added to the left panel's slanted edge and subtracted from the
     * right one's, so the overlap widens by 40 px outside BATTLE mode (20) and not at all in
     * BATTLE (0).
     */
    private int battleValue;

    /**
     * Horizontal shift of the VS label in pixels, 20 in BATTLE mode and 0 otherwise.
     */
    private int textVsValue;

    /**
     * Panel outlines, reset and refilled on every onDraw from the current sizes and progress.
     */
    private Path mPathLeft;
    private Path mPathRight;
    /**
     * 背景底部斜角度
     */
    private int arcLenght = 20;
    /**
     * Scaled add-user icon, built by setMatchUserSize or lazily in onDraw.
     */
    private Bitmap maddUserBitmap;

    /**
     * Label drawn beside the add-user icon in single-user BATTLE mode.
     */
    private String mOneUserText = "";
    /**
     * 默认动画显示
     */
    private ObjectAnimator mObjectAnimator;
    /**
     * Pulse animators that grow and then shrink the leading side's text paint, 500 ms each.
     */
    private ValueAnimator mTextSizeUpAnimator;
    private ValueAnimator mTextSizeDownAnimator;
    /**
     * Counts the left number from leftStartNum to its new end over 2 s; leftNumValue holds the
     * current frame value that onDraw prints.
     */
    private ValueAnimator mLeftTextAnimator;
    private int leftNumValue;
    /**
     * Right-hand counterpart; rightNumValue is the value onDraw prints on the right.
     */
    private ValueAnimator mRightTextAnimator;
    private int rightNumValue;
    /**
     * VS font metrics, read again on each draw because setMatchMode changes the VS text size.
     */
    private Paint.FontMetrics mFontMetricsText;

    /**
     * Code-only constructor: initData is skipped, so mode, subject, end numbers and user size keep
     * their defaults until the setters run.
     */
    public ChallengeVsView(Context context) {
        super(context);
        init(context);
    }

    /**
     * XML constructor: reads the initial mode, subject, end numbers and user size from the
     * ChallengeVsView attributes.
     */
    public ChallengeVsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initData(context, attrs);
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        // Impact face loaded from the app assets, used only for the VS label.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Impact.ttf");
        AutoSizeUtils.sp2px(context, 30);
        textSmallSize = AutoSizeUtils.sp2px(context, 18);
        textBigSize = AutoSizeUtils.sp2px(context, 25);
        int textSizeAdduser = AutoSizeUtils.sp2px(context, 14);
        marginX = AutoSizeUtils.dp2px(context, 10);

        // Half the screen width rather than the view width; the initial gradients are laid out
        // against the screen.
        screenCenter = ScreenUtils.getScreenWidth() / 2;
        // Must follow the size assignments above, because the pulse animators capture
        // textSmallSize and textBigSize when they are built.
        initAnimation();
        // LEFT
        mPaintLeft = new Paint();
        mPaintLeft.setAntiAlias(true);
        mPaintLeft.setStyle(Paint.Style.FILL);
        mPaintLeft.setStrokeWidth(5);
        // Initial left gradient until the first setProgress call; stops 0, 0.6 and 1 spread
        // LEFTCOLORS along the line from (50, 450 + marginX) to (screenCenter + 100, 0).
        mPaintLeft.setShader(new LinearGradient(50, 450 + marginX, screenCenter + 100, 0, LEFTCOLORS, new float[]{0, 0.6F, 1}, Shader.TileMode.CLAMP));
        // RIGHT
        mPaintRight = new Paint();
        mPaintRight.setAntiAlias(true);
        mPaintRight.setStyle(Paint.Style.FILL);
        mPaintRight.setStrokeWidth(5);
        // TEXTvs
        mPaintTextVs = new Paint();
        mPaintTextVs.setAntiAlias(true);
        mPaintTextVs.setStrokeWidth(25);
        mPaintTextVs.setColor(0xFFFFFFFF);
        mPaintTextVs.setTypeface(typeface);
        // CENTER alignment makes the x given to drawText the middle of the VS label.
        mPaintTextVs.setTextAlign(Paint.Align.CENTER);
        // TEXTL
        mPaintLeftText = new Paint();
        mPaintLeftText.setAntiAlias(true);
        mPaintLeftText.setColor(0xFFFFFFFF);
        mPaintLeftText.setTextSize(textSmallSize);
        mPaintLeftText.setTypeface(Typeface.DEFAULT_BOLD);
        // BITMAP
        mPaintBitmap = new Paint();
        mPaintBitmap.setFilterBitmap(true);
        mPaintBitmap.setDither(true);
        // 点击加号Text
        mPaintAdduser = new Paint();
        mPaintAdduser.setAntiAlias(true);
        mPaintAdduser.setTextSize(textSizeAdduser);
        mPaintAdduser.setColor(0xFFF75A4C);
        mPaintAdduser.setTypeface(Typeface.DEFAULT_BOLD);
        // TEXTR
        mPaintRightText = new Paint();
        mPaintRightText.setAntiAlias(true);
        mPaintRightText.setColor(0xFFFFFFFF);
        mPaintRightText.setTextSize(textSmallSize);
        mPaintRightText.setTypeface(Typeface.DEFAULT_BOLD);
        // RIGHT alignment lets onDraw anchor the right number at measureWidth - marginX, so longer
        // values grow leftward.
        mPaintRightText.setTextAlign(Paint.Align.RIGHT);

        mPathLeft = new Path();
        mPathRight = new Path();
    }

    private void initData(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChallengeVsView);
        // Only the string is stored here; layoutHeight and marginY stay 0, so the view measures to
        // zero height until setMatchMode runs.
        matchMode = typedArray.getString(R.styleable.ChallengeVsView_match_mode);
        matchSubject = typedArray.getInt(R.styleable.ChallengeVsView_subject, 0);
        leftEndNum = typedArray.getInt(R.styleable.ChallengeVsView_match_num_left, 0);
        rightEndNum = typedArray.getInt(R.styleable.ChallengeVsView_match_num_right, 0);
        matchUserSize = typedArray.getInt(R.styleable.ChallengeVsView_match_user_size, 0);
        typedArray.recycle();
    }

    /**
     * 自定义组件属性设置
     *
     * @param matchMode 比拼模式 BATTLE 或其他
     */
    public void setMatchMode(String matchMode) {
        this.matchMode = matchMode;
        // Any mode other than BATTLE, null included, takes the compact layout.
        if (!StringUtils.equals(matchMode, "BATTLE")) {
            layoutHeight = AutoSizeUtils.dp2px(getContext(), 48);
            battleValue = 20;
            mPaintTextVs.setTextSize(AutoSizeUtils.sp2px(getContext(), 24));
            textVsValue = 0;
            marginY = AutoSizeUtils.dp2px(getContext(), 10);
            arcLenght = 20;
        } else {
            arcLenght = 30;
            marginY = AutoSizeUtils.dp2px(getContext(), 17);
            layoutHeight = AutoSizeUtils.dp2px(getContext(), 107);
            textVsValue = 20;
            battleValue = 0;
            mPaintTextVs.setTextSize(AutoSizeUtils.sp2px(getContext(), 35));
        }
        // Only redraws; onMeasure picks up the new height on the next layout pass.
        invalidate();
    }

    /**
     * Label for the add-user icon; it is drawn only in single-user BATTLE mode.
     */
    public void setRightText(String text) {
        mOneUserText = text;
        invalidate();
    }

    /**
     * No redraw here; onDraw and the text size logic read the subject on their next run.
     */
    public void setMatchSubject(int matchSubject) {
        this.matchSubject = matchSubject;
    }

    /**
     * 设置比赛项目
     *
     * @param matchSubject 0 总次数   1 时间
     */
    public static void subject(ChallengeVsView tableView,
                               int matchSubject) {
        // Static entry point that forwards to the instance setter; userSize below works the same
        // way.
        tableView.setMatchSubject(matchSubject);
    }

    public void setMatchUserSize(int matchUserSize) {
        this.matchUserSize = matchUserSize;
        // setMatchMode("BATTLE") must come before setMatchUserSize(1) for the pale colours. The
        // add-user icon is created here, or by onDraw when both conditions hold without it.
        if (matchUserSize == 1 && StringUtils.equals(matchMode, "BATTLE")) {
            // Icon is 25 dp square, scaled from the challenge_add_user drawable.
            maddUserBitmap = bitmapChangeSize(AutoSizeUtils.dp2px(getContext(), 25), AutoSizeUtils.dp2px(getContext(), 25));
            // Right gradient runs from the screen centre to the screen's right edge; RIGHTCOLORSUN
            // is the pale set used when there is one user.
            mPaintRight.setShader(new LinearGradient(screenCenter, 450 + marginX, screenCenter * 2, 0, RIGHTCOLORSUN, new float[]{0, 0.6F, 1}, Shader.TileMode.CLAMP));
        } else {
            mPaintRight.setShader(new LinearGradient(screenCenter, 450 + marginX, screenCenter * 2, 0, RIGHTCOLORS, new float[]{0, 0.6F, 1}, Shader.TileMode.CLAMP));
        }
        invalidate();
    }

    /**
     * 设置对决用户数量
     *
     * @param matchUserSize 对决用户数量
     */
    public static void userSize(ChallengeVsView tableView,
                                int matchUserSize) {
        tableView.setMatchUserSize(matchUserSize);
    }


    /**
     * Starts the count-up and the seam slide for count scores. The seam moves away from the
     * leading side by progressSizeValue times the gap ratio: with left 100, right 50 and
     * progressSizeValue 300, percentLeft is 0.5 and start is +150, so the seam slides 150 px right
     * and the left panel grows. A tie gives start 0.
     */
    public void setMatchNum(int left, int right) {
        this.leftEndNum = left;
        this.rightEndNum = right;
        int start = 0;
        // Must run after the end numbers are stored, because the slide range is measured from the
        // smaller of them.
        initProgressData();
        // A right value of -1 shows only the left number: the right count falls to 0 and the seam
        // does not move.
        if (right == -1) {
            startAnimation(left, 0);
            invalidate();
            return;
        }
        if (left > right) {
            // LEFT
            float percentLeft = right / (float) left;
            LogUtils.dTag("percentage", "percentLeft: " + percentLeft);
            start = (int) (progressSizeValue * (1 - percentLeft));
        } else if (left < right) {
            // RIGHT
            float percentRight = left / (float) right;
            LogUtils.dTag("percentage", "percentRight: " + percentRight);
            start = (int) -(progressSizeValue * (1 - percentRight));
        }
        LogUtils.dTag("percentage", "size: " + start);
        startAnimation(left, right);
        // Slides from where the last slide ended (progressStartValue) to start.
        initAndStartAnimation(start);
        invalidate();
    }

    /**
     * Time variant: values are cast to int and drawn as durations. The seam moves toward the
     * larger time unless the other side is 0: with left 60000, right 30000 and progressSizeValue
     * 300, percentLeft is 0.5 and start is -150, so the right panel grows; with right 0, start is
     * +300 and the left panel takes the full range.
     */
    public void setMatchNumTime(long left, long right) {
        this.leftEndNum = (int) left;
        this.rightEndNum = (int) right;
        int start = 0;
        initProgressData();
        if (right == -1) {
            startAnimation(left, 0);
            invalidate();
            return;
        }
        if (left > right) {
            // LEFT
            float percentLeft = right / (float) left;
            if (right == 0) {
                start = (int) (progressSizeValue * (1 - percentLeft));
            } else {
                start = (int) -(progressSizeValue * (1 - percentLeft));
            }
        } else if (left < right) {
            // RIGHT
            float percentRight = left / (float) right;
            if (left == 0) {
                start = (int) -(progressSizeValue * (1 - percentRight));
            } else {
                start = (int) (progressSizeValue * (1 - percentRight));
            }
        }
        startAnimation(left, right);
        initAndStartAnimation(start);
        invalidate();
    }

    /**
     * Getter paired with setProgress so the ObjectAnimator can read the property.
     */
    public float getProgress() {
        return progress;
    }

    /**
     * 由平移动画通过属性 progress 调用
     *
     * @param progress 横向偏移值
     */
    public void setProgress(float progress) {
        // The animator in initAndStartAnimation finds this setter by the property name "progress",
        // so renaming it or getProgress silently stops the slide. onDraw rebuilds the paths from
        // progress. The gradients are rebuilt so their ends follow the moving diagonal.
        this.progress = progress;
        mPathLeft = new Path();
        mPathRight = new Path();
        // The left gradient ends at the seam's top corner and the right one starts at its bottom
        // corner, both shifted by progress.
        mPaintLeft.setShader(new LinearGradient(50, 450, centerX + layoutHeight * BASEXMAX + battleValue + progress, 0, LEFTCOLORS, new float[]{0, 0.6F, 1}, Shader.TileMode.CLAMP));
        // Always RIGHTCOLORS, so once a slide runs the right panel shows the full colours whatever
        // the user count.
        mPaintRight.setShader(new LinearGradient(centerX - layoutHeight * BASEXMAX - battleValue + progress, marginY + 450, measureWidth, 0, RIGHTCOLORS, new float[]{0, 0.6F, 1}, Shader.TileMode.CLAMP));
        invalidate();
    }

    private void initAnimation() {
        // Both pulse animators move between the two text sizes; the setters choose which paint to
        // resize from the current end numbers.
        mTextSizeUpAnimator = ValueAnimator.ofFloat(textSmallSize, textBigSize)
                .setDuration(500);
        mTextSizeUpAnimator.addUpdateListener(animation -> {
            // Unboxes the Float animated value and truncates it to whole pixels.
            int value = (int) (float) animation.getAnimatedValue();
            setTextSizeUp(value);
            invalidate();
        });
        mTextSizeDownAnimator = ValueAnimator.ofFloat(textBigSize, textSmallSize)
                .setDuration(500);
        mTextSizeDownAnimator.addUpdateListener(animation -> {
            int value = (int) (float) animation.getAnimatedValue();
            setTextSizeDown(value);
            invalidate();
        });
        // The 0..0 range is overwritten by startAnimation through setFloatValues before each
        // start.
        mLeftTextAnimator = ValueAnimator.ofFloat(0, 0).setDuration(2000);
        mLeftTextAnimator.addUpdateListener(animation -> {
            leftNumValue = (int) (float) animation.getAnimatedValue();
            invalidate();
        });
        mLeftTextAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                super.onAnimationStart(animation, isReverse);
                // The count and the pulse start together, so the number grows while it counts.
                mTextSizeUpAnimator.start();
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                // Keeping the reached value makes the next count start from it rather than from 0.
                leftStartNum = leftEndNum;
                mTextSizeDownAnimator.start();
            }
        });
        mRightTextAnimator = ValueAnimator.ofFloat(0, 0).setDuration(2000);
        mRightTextAnimator.addUpdateListener(animation -> {
            rightNumValue = (int) (float) animation.getAnimatedValue();
            invalidate();
        });
        mRightTextAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                super.onAnimationStart(animation, isReverse);
                mTextSizeUpAnimator.start();
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                rightStartNum = rightEndNum;
                mTextSizeDownAnimator.start();
            }
        });
    }

    /**
     * 判断数字长度添加动画
     */
    private void setTextSizeUp(int textBigSize) {
        // Resizes only the leading side and leaves a tie untouched: in TEAM mode or for count
        // scores (subject 0) the larger number leads, otherwise the smaller one does. With left 30
        // and right 50 in TEAM mode the right paint grows.
        if (StringUtils.equals(matchMode, "TEAM")) {
            if (leftEndNum < rightEndNum) {
                mPaintRightText.setTextSize(textBigSize);
            } else if (leftEndNum > rightEndNum) {
                mPaintLeftText.setTextSize(textBigSize);
            }
        } else if (matchSubject == 0) {
            //综合模式下 根据数大小
            if (leftEndNum < rightEndNum) {
                mPaintRightText.setTextSize(textBigSize);
            } else if (leftEndNum > rightEndNum) {
                mPaintLeftText.setTextSize(textBigSize);
            }
        } else {
            if (leftEndNum < rightEndNum) {
                mPaintLeftText.setTextSize(textBigSize);
            } else if (leftEndNum > rightEndNum) {
                mPaintRightText.setTextSize(textBigSize);
            }

        }
    }

    private void setTextSizeDown(int textSmallSize) {
        // Same side choice as setTextSizeUp, so the paint that grew is the one that shrinks, as
        // long as the end numbers did not change in between.
        if (StringUtils.equals(matchMode, "TEAM")) {
            if (leftEndNum < rightEndNum) {
                mPaintRightText.setTextSize(textSmallSize);
            } else if (leftEndNum > rightEndNum) {
                mPaintLeftText.setTextSize(textSmallSize);
            }
        } else if (matchSubject == 0) {
            //综合模式下 根据数大小
            if (leftEndNum < rightEndNum) {
                mPaintRightText.setTextSize(textSmallSize);
            } else if (leftEndNum > rightEndNum) {
                mPaintLeftText.setTextSize(textSmallSize);
            }
        } else {
            if (leftEndNum < rightEndNum) {
                mPaintLeftText.setTextSize(textSmallSize);
            } else if (leftEndNum > rightEndNum) {
                mPaintRightText.setTextSize(textSmallSize);
            }

        }
    }

    /**
     * Sets both paints at once without animation. For time scores the smaller nonzero side is
     * large, but a 0 side makes the other side large: left 0, right 40 gives a large right value.
     * For counts the larger side is large; ties are small on both sides.
     */
    private void setTextSize(int leftSize, int rightSize) {
        if (matchSubject == 1) {
            if (leftEndNum < rightEndNum) {
                if (leftEndNum != 0) {
                    mPaintLeftText.setTextSize(textBigSize);
                    mPaintRightText.setTextSize(textSmallSize);
                } else {
                    mPaintLeftText.setTextSize(textSmallSize);
                    mPaintRightText.setTextSize(textBigSize);
                }
            } else if (leftEndNum > rightEndNum) {
                if (rightEndNum != 0) {
                    mPaintLeftText.setTextSize(textSmallSize);
                    mPaintRightText.setTextSize(textBigSize);
                } else {
                    mPaintLeftText.setTextSize(textBigSize);
                    mPaintRightText.setTextSize(textSmallSize);
                }
            } else {
                mPaintLeftText.setTextSize(textSmallSize);
                mPaintRightText.setTextSize(textSmallSize);
            }
        } else {
            if (leftEndNum < rightEndNum) {
                mPaintLeftText.setTextSize(textSmallSize);
                mPaintRightText.setTextSize(textBigSize);
            } else if (leftEndNum > rightEndNum) {
                mPaintLeftText.setTextSize(textBigSize);
                mPaintRightText.setTextSize(textSmallSize);
            } else {
                mPaintLeftText.setTextSize(textSmallSize);
                mPaintRightText.setTextSize(textSmallSize);
            }
        }
    }

    /**
     * Restarts both counters from the last reached values toward the new ends; onDraw prints
     * leftNumValue and rightNumValue as they update.
     */
    private void startAnimation(float leftEnd, float rightEnd) {
        mLeftTextAnimator.setFloatValues(leftStartNum, leftEnd);
        mLeftTextAnimator.start();
        mRightTextAnimator.setFloatValues(rightStartNum, rightEnd);
        mRightTextAnimator.start();
    }

    /**
     * 默认设置水平移动
     */
    private void initAndStartAnimation(int size) {
        LogUtils.dTag("textWidth", "mar: " + this.getMeasuredWidth());
        LogUtils.dTag("textWidth", "progressStartValue: " + progressStartValue);
        LogUtils.dTag("textWidth", "size: " + size);
        // Keyframes run from where the previous slide stopped to the new offset; each call builds
        // a new ObjectAnimator bound to setProgress through the name progress.
        PropertyValuesHolder pvhProgress = PropertyValuesHolder.ofKeyframe("progress",
                Keyframe.ofFloat(0, progressStartValue),
                Keyframe.ofFloat(1, size));
        mObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(this, pvhProgress);
        mObjectAnimator.setDuration(2000);
        // 动画插值器
        mObjectAnimator.setInterpolator(new FastOutSlowInInterpolator());
        mObjectAnimator.start();
        // Attached after start but long before the 2 s run ends; storing size makes the next slide
        // begin at this offset.
        mObjectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                progressStartValue = size;
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //测量的宽度也为View的宽度 getMeasuredWidth方法必须在此方法之后调用才有效
        measureWidth = getMeasuredWidth();
        centerX = measureWidth / 2;
        //整个View的高度为绘制高度加上边距
        setMeasuredDimension(measureWidth, layoutHeight + marginY);
        // With BATTLE sizes, layoutHeight 107 dp and marginY 17 dp, centerY is 62 dp.
        centerY = (layoutHeight + marginY) / 2;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rebuilt each frame because progress, the mode sizes and the width can all change between
        // draws.
        mPathLeft.reset();
        mPathRight.reset();
        // Left panel spans y 0 to layoutHeight. Each quadTo uses a corner as control point and
        // stops arcLenght away, rounding the corners. Its slanted edge runs from centerX +
        // layoutHeight * BASEXMAX at the top to centerX at the bottom, shifted by battleValue +
        // progress; with layoutHeight 300 the slant spans about 109 px.
        mPathLeft.moveTo(0, arcLenght);
        mPathLeft.quadTo(0, 0, arcLenght, 0);
        mPathLeft.lineTo(centerX + layoutHeight * BASEXMAX - arcLenght * 2 + battleValue + progress, 0);
        // The offsets 2 * arcLenght * BASEXMIN across and 2 * arcLenght * BASEYMIN down keep the
        // curve's end on the slanted line: 0.342 / 0.940 is about 0.364, matching BASEXMAX, and
        // 0.342 and 0.940 form a near-unit vector.
        mPathLeft.quadTo(centerX + layoutHeight * BASEXMAX + battleValue + progress, 0, centerX + layoutHeight * BASEXMAX - arcLenght * 2 * BASEXMIN + battleValue + progress, arcLenght * 2 * BASEYMIN);
        mPathLeft.lineTo(centerX + arcLenght * BASEXMIN + battleValue + progress, layoutHeight - arcLenght * BASEYMIN);
        mPathLeft.quadTo(centerX + battleValue + progress, layoutHeight, centerX - arcLenght + battleValue + progress, layoutHeight);
        mPathLeft.lineTo(arcLenght, layoutHeight);
        mPathLeft.quadTo(0, layoutHeight, 0, layoutHeight - arcLenght);
        mPathLeft.close();

        // Right panel spans y marginY to layoutHeight + marginY. Its slanted edge runs from
        // centerX at the top to centerX - layoutHeight * BASEXMAX at the bottom, minus
        // battleValue, plus progress, so it is parallel to the left panel's edge and lies left of
        // it; the panels overlap at the seam.
        mPathRight.moveTo(measureWidth - arcLenght, marginY);
        mPathRight.quadTo(measureWidth, marginY, measureWidth, marginY + arcLenght);
        mPathRight.lineTo(measureWidth, layoutHeight + marginY - arcLenght);
        mPathRight.quadTo(measureWidth, layoutHeight + marginY, measureWidth - arcLenght, layoutHeight + marginY);
        mPathRight.lineTo(centerX - layoutHeight * BASEXMAX + arcLenght * 2 - battleValue + progress, layoutHeight + marginY);
        mPathRight.quadTo(centerX - layoutHeight * BASEXMAX - battleValue + progress, layoutHeight + marginY, centerX - layoutHeight * BASEXMAX + arcLenght * 2 * BASEXMIN - battleValue + progress, layoutHeight + marginY - arcLenght * 2 * BASEYMIN);
        mPathRight.lineTo(centerX - arcLenght * BASEXMIN - battleValue + progress, marginY + arcLenght * BASEYMIN);
        mPathRight.quadTo(centerX - battleValue + progress, marginY, centerX + arcLenght - battleValue + progress, marginY);
        mPathRight.close();

        // The right panel is painted second, so it covers the left one where they overlap.
        canvas.drawPath(mPathLeft, mPaintLeft);
        canvas.drawPath(mPathRight, mPaintRight);
        // 绘制VS

        mFontMetricsText = mPaintTextVs.getFontMetrics();
        float vsAscent = 0.0F - mFontMetricsText.ascent;
        // The baseline below reduces to centerY + (ascent - descent) / 2, since marginY cancels;
        // with ascent 40 and descent 10 it is centerY + 15, putting the glyph box from centerY -
        // 25 to centerY + 25.
        float vsDescent = mFontMetricsText.descent;
        // 基线 y 坐标
        float baseline = centerY + (int) ((marginY + vsAscent - (marginY + vsDescent)) / 2);

        // 移动到中间背景的x，y值
        canvas.drawText("VS", centerX - (centerY + 25) * BASEXMAX + textVsValue + progress, baseline, mPaintTextVs);

        // TEXTSIZE
        Paint.FontMetrics fontMetricsLeft = mPaintLeftText.getFontMetrics();
        Paint.FontMetrics fontMetricsRight = mPaintRightText.getFontMetrics();
        // Only the ascent places the numbers, so their height follows the current, possibly
        // pulsing, text size.
        float verticalOffsetLeft = 0.0F - fontMetricsLeft.ascent;
        float verticalOffsetRight = 0.0F - fontMetricsRight.ascent;

        // These hold y baselines. In BATTLE mode they sit 67 dp plus the ascent below the top, the
        // right one a further marginY down with its panel; otherwise each sits near the middle of
        // its panel.
        int mTextLeftScrollX;
        int mTextRightScrollX;
        if (StringUtils.equals(matchMode, "BATTLE")) {
            mTextLeftScrollX = (int) (verticalOffsetLeft + AutoSizeUtils.dp2px(getContext(), 67));
            mTextRightScrollX = (int) (verticalOffsetRight + AutoSizeUtils.dp2px(getContext(), 67) + marginY);
        } else {
            mTextLeftScrollX = (int) (layoutHeight / 2 + verticalOffsetLeft / 2);
            mTextRightScrollX = (int) (layoutHeight / 2 + verticalOffsetRight / 2) + marginY;
        }

        String mTextLeft;
        String mTextRight;
        // 比赛项目 0 总次数   1 时间
        if (matchSubject == 1) {
            // 获取到了毫秒数，还需要转成 00:00;
            mTextLeft = leftNumValue == 0 ? "-" : RopeMathUtil.changeTimeMinAndSecond(leftNumValue);
            // A zero time shows as "-" instead of a formatted duration.
            mTextRight = rightNumValue == 0 ? "-" : RopeMathUtil.changeTimeMinAndSecond(rightNumValue);
        } else {
            mTextLeft = UnitUtil.numberRound(leftNumValue, 1000000, 1);
            mTextRight = UnitUtil.numberRound(rightNumValue, 1000000, 1);
        }

        // The left number is left-aligned at marginX.
        canvas.drawText(mTextLeft, marginX, mTextLeftScrollX, mPaintLeftText);
        // 整体右边绘制位置问题
        if (matchUserSize == 1 && StringUtils.equals(matchMode, "BATTLE")) {
            if (maddUserBitmap == null) {
                maddUserBitmap = bitmapChangeSize(AutoSizeUtils.dp2px(getContext(), 25), AutoSizeUtils.dp2px(getContext(), 25));
            }
            //整体居中 设置左移
            int left = (int) (centerX + (centerX - (mPaintAdduser.measureText(mOneUserText) + AutoSizeUtils.dp2px(getContext(), 10) + maddUserBitmap.getWidth())) / 2f - (layoutHeight * BASEXMAX) / 2f);
            // left, above, centres the icon, a 10 dp gap and the label in the right half, then
            // moves back by half the slant run: with centerX 540, a 130 px block and layoutHeight
            // 300 it is 540 + 205 - 54.45, truncated to 690. top centres the icon inside the right
            // panel.
            int top = marginY + (layoutHeight - maddUserBitmap.getHeight()) / 2;
            canvas.drawBitmap(maddUserBitmap, left, top, mPaintBitmap);

            Paint.FontMetrics fontMetricsAdduser = mPaintAdduser.getFontMetrics();
            float verticalOffsetAdduser = 0.0F - fontMetricsAdduser.ascent;
            // Label baseline is the panel middle plus half the ascent, offset by marginY like the
            // panel.
            canvas.drawText(mOneUserText, left + maddUserBitmap.getWidth() + AutoSizeUtils.dp2px(getContext(), 10), (int) (layoutHeight / 2 + marginY + verticalOffsetAdduser / 2), mPaintAdduser);
        } else {
            // Right-aligned paint, so the number ends marginX from the right edge.
            canvas.drawText(mTextRight, measureWidth - marginX, mTextRightScrollX, mPaintRightText);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event so the view gets the whole gesture; only ACTION_UP can lead
        // to a click.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                int eventX = (int) event.getX();
                int eventY = (int) event.getY();
                // Clicks only in single-user BATTLE mode, for a release in the right half below
                // marginY, where the right panel starts.
                if (eventX > centerX && eventY > marginY && matchUserSize == 1 && StringUtils.equals(matchMode, "BATTLE")) {
                    performClick();
                }
            default:
                break;
        }
        return true;
    }


    /**
     * 初始化左右平移动画数值 以及显示数值
     */
    private void initProgressData() {
        // Half the screen width, not the view width.
        int screenWidth = ScreenUtils.getScreenWidth() / 2 ;
        // Slide range: half screen width minus the width of the smaller side's number text (a
        // "999" or "99999" sample below 1000, its own digits otherwise; the right side on a tie)
        // minus the slant run layoutHeight * BASEXMAX. Widths come from mPaintLeftText at its
        // current size, which the pulse animators change. Example: 540 - 150 - 109 gives 281.
        progressSizeValue = (int) (screenWidth - (leftEndNum < rightEndNum ? leftEndNum < 1000 ? StringUtils.equals(matchMode, "TEAM") ? mPaintLeftText.measureText("999") + mPaintTextVs.measureText("vs") : mPaintLeftText.measureText("99999") : mPaintLeftText.measureText(String.valueOf(leftEndNum)) : rightEndNum < 1000 ? StringUtils.equals(matchMode, "TEAM") ? mPaintLeftText.measureText("999") : mPaintLeftText.measureText("99999") : mPaintLeftText.measureText(String.valueOf(rightEndNum))) - layoutHeight * BASEXMAX);
    }


    /**
     * @param newWidth  bitmap新宽度
     * @param newHeight bitmap新高度
     * @return 缩放后的bitmap
     */
    public static Bitmap bitmapChangeSize(float newWidth, float newHeight) {
        // The drawable is rasterised at its own size first, then scaled.
        Drawable drawable = ResourceUtils.getDrawable(R.drawable.challenge_add_user);
        Bitmap bitmap = ImageUtils.drawable2Bitmap(drawable);
        //获取bitmap宽度
        int width = bitmap.getWidth();
        //获取bitmap高度
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        //设置缩放比例
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        matrix.postScale(scaleWidth, scaleHeight);
        // The last argument turns on bilinear filtering while scaling.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }


    /**
     * 调试
     *
     * @return String
     */
    @Override
    public String toString() {
        // JSON-like dump for logs; keys after the first carry a leading space inside their quotes.
        return "ChallengeVsView" + "{" +
                "\"matchMode\":\"" + matchMode + "\"," +
                "\" leftStartNum\":\"" + leftStartNum + "\"," +
                "\" leftEndNum\":\"" + leftEndNum + "\"," +
                "\" leftShowValue\":\"" + leftShowValue + "\"," +
                "\" rightStartNum\":\"" + rightStartNum + "\"," +
                "\" rightEndNum\":\"" + rightEndNum + "\"," +
                "\" rightShowValue\":\"" + rightShowValue + "\"," +
                "\" matchUserSize\":\"" + matchUserSize + "\"," +
                "\" matchSubject\":\"" + matchSubject + "\"," +
                "\" screenCenter\":\"" + screenCenter + "\"," +
                "\" progress\":\"" + progress + "\"," +
                "\" progressSizeValue\":\"" + progressSizeValue + "\"," +
                "\" progressStartValue\":\"" + progressStartValue + "\"," +
                "\" measureWidth\":\"" + measureWidth + "\"," +
                "\" layoutHeight\":\"" + layoutHeight + "\"," +
                "\" marginX\":\"" + marginX + "\"," +
                "\" marginY\":\"" + marginY + "\"," +
                "\" centerX\":\"" + centerX + "\"," +
                "\" centerY\":\"" + centerY + "\"," +
                "\" textSmallSize\":\"" + textSmallSize + "\"," +
                "\" textBigSize\":\"" + textBigSize + "\"," +
                "\" leftNumValue\":\"" + leftNumValue + "\"," +
                "\" rightNumValue\":\"" + rightNumValue + "\"," +
                "\" battleValue\":\"" + battleValue + "\"," +
                "\" textVsValue\":\"" + textVsValue + "\"," +
                "\" arcLenght\":\"" + arcLenght + "\"," +
                "\" mOneUserText\":\"" + mOneUserText + "\"" +
                "}";
    }
}
