/*
 * Draws a playback progress bar moved by a linear ValueAnimator instead of reading the player.
 * setDuration builds the animator, start, pause and cancel drive it, and setSeekProgress re-points
 * it after a seek. Each frame stores progress as a fraction from 0 to 1, reports the raw
 * millisecond value to OnProgressListener, rebuilds the shadow gradient and redraws. Layout
 * depends on the OrientationUtils passed in, which must be set before the first size change or
 * draw. Portrait draws a tall gradient bar with a fading shadow at its leading edge; landscape
 * draws a thin rounded bar over a track, inset from the sides and bottom.
 */
package com.telbelia.video.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.telbelia.video.util.ValueAnimatorUtil;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class VideoProgressBar extends View {

    /**
     * Endpoints of the portrait gradient, also used by getColorFrom for the shadow colour.
     */
    private static final int[] PROGRESS_COLOR = new int[]{0xFF5645F5, 0xFFFF0569};
    private int height;
    private int width;
    /**
     * onSizeChanged overwrites this with the view's own height, and every bar is drawn upward from
     * it.
     */
    private int screenHeight;
    /**
     * Gap between the landscape bar and the bottom edge.
     */
    private int fullMargin;
    /**
     * Length of the shadow strip drawn past the progress edge in portrait.
     */
    private int shadowWidth;
    private ValueAnimator animator;
    private OnProgressListener onProgressListener;
    private Paint mProgressPaint;
    private Paint mShadowPaint;
    private Paint mBackgroundPaint;
    private OrientationUtils orientationUtils;
    private float progress = 0;
    /**
     * Both take the length from setDuration. duration is reset to 0 on end or in destory, while
     * totalMill keeps the length for setSeekProgress.
     */
    private long duration = 0L;
    private long totalMill = 0L;
    /**
     * Left inset of the landscape bar; onSizeChanged takes three of these off the width.
     */
    private int fullWidth = 0;

    public VideoProgressBar(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    /**
     * Every constructor runs init(), which creates the paints used by onSizeChanged and
     * onDraw.
     */
    public VideoProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public VideoProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    public void setOrientationUtils(OrientationUtils orientationUtils) {
        this.orientationUtils = orientationUtils;
    }

    /**
     * Assigned in every constructor before init, and used for dp conversion in onSizeChanged.
     */
    private Context mContext;

    private void init(Context context) {
        // Screen dimensions act as starting values until onSizeChanged replaces them.
        width = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        BarUtils.getStatusBarHeight();

        fullMargin = AutoSizeUtils.dp2px(context, 25);
        shadowWidth = AutoSizeUtils.dp2px(context, 70);
        fullWidth = AutoSizeUtils.dp2px(context, 18);

        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.FILL);

        mShadowPaint = new Paint();
        mShadowPaint.setAntiAlias(true);
        mShadowPaint.setStyle(Paint.Style.FILL);

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setColor(Color.TRANSPARENT);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldwidth, int oldheight) {
        //记得获取宽高
        if (orientationUtils.getIsLand() == 0) {
            this.width = w;
        } else {
            this.width = w - fullWidth * 3;
        }
        // 设置进度（渐变颜色）
        if (orientationUtils.getIsLand() == 0) {
            height = AutoSizeUtils.dp2px(mContext, 86);
            mProgressPaint.setShader(new LinearGradient(0, 0, width, 0, PROGRESS_COLOR, new float[]{0, 1}, Shader.TileMode.CLAMP));
            mBackgroundPaint.setColor(Color.WHITE);
        } else {
            height = AutoSizeUtils.dp2px(mContext, 2);
            mBackgroundPaint.setColor(0xFFE8E9EF);
            mProgressPaint.setShader(null);
            mProgressPaint.setColor(0xFFF7373F);
        }

        this.screenHeight = h;
        LogUtils.dTag("sizeChange_log", "width=" + width + ",height=" + height);
        super.onSizeChanged(w, h, oldwidth, oldheight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Portrait fills the bottom strip from x = 0 to progress × width, plus a shadow strip
        // beyond it while progress is nonzero. For example, width 1080 at 0.25 fills to 270 and
        // shades from 270 to 270 + shadowWidth. Landscape draws the track from fullWidth to width
        // + fullWidth, then the progress from fullWidth to fullWidth + width × progress.
        if (orientationUtils.getIsLand() == 0) {
            canvas.drawRect(0, screenHeight - height, progress * width, screenHeight, mProgressPaint);
            if (progress != 0) {
                canvas.drawRect(width * progress, screenHeight - height, width * progress + shadowWidth, screenHeight, mShadowPaint);
            }
            return;
        }
        // 横屏模式
        canvas.drawRoundRect(fullWidth, screenHeight - fullMargin - height, width + fullWidth, screenHeight - fullMargin,
                20, 20, mBackgroundPaint);
        // 设置进度
        canvas.drawRoundRect(fullWidth, screenHeight - fullMargin - height, fullWidth + width * progress, screenHeight - fullMargin,
                20, 20, mProgressPaint);
    }

    /**
     * Resumes a paused animator, or starts a stopped one after resetting the duration scale. A
     * running animator is left alone, and nothing happens before setDuration has built one.
     */
    public void start() {
        LogUtils.dTag("progress_log_state", "startbar: " + System.currentTimeMillis());

        if (animator != null) {
            if (animator.isPaused()) {
                animator.resume();
            } else if (!animator.isRunning()) {
                ValueAnimatorUtil.resetDurationScale();
                animator.start();
            }
        }
    }

    public boolean isPaused() {
        if (animator != null) {
            return animator.isPaused();
        }
        return false;
    }

    public void pause() {
        if (animator != null && animator.isRunning())
            animator.pause();
    }

    public void cancel() {
        // Android also sends onAnimationEnd after a cancel, so onCancel is followed by onFinish
        // and the progress reset.
        if (animator != null && animator.isRunning())
            animator.cancel();
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long seekMill, long millSeconds) {
        if (animator != null) {
            // Listeners are removed first, so cancelling the old animator reaches neither onCancel
            // nor onFinish.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        this.duration = millSeconds;
        this.totalMill = millSeconds;
        LogUtils.dTag("progress_log_state", "时间：" + millSeconds);
        // The animator runs from seekMill to millSeconds over millSeconds - seekMill ms. Each value is
        // divided by millSeconds, so 15000 of 60000 gives progress 0.25.
        animator = ValueAnimator.ofFloat(seekMill, millSeconds).setDuration(millSeconds - seekMill);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue() / millSeconds;
            if (onProgressListener != null) {
                // The listener gets milliseconds, not the fraction stored in progress.
                onProgressListener.onProgress((float) animation.getAnimatedValue());
            }

            // The shadow fades from the gradient colour at the current fraction with alpha 0x58 to
            // the same colour with alpha 0.
            mShadowPaint.setShader(new LinearGradient(width * progress, 0, width * progress + shadowWidth, 0,
                    getColorFrom(0x58, progress), getColorFrom(0x00, progress), Shader.TileMode.CLAMP));
            invalidate();
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                LogUtils.dTag("progress_log_state", "start：" + animation.getDuration());
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LogUtils.dTag("progress_log_state", "end");
                if (onProgressListener != null) {
                    // onFinish is reported before progress and duration are reset.
                    onProgressListener.onFinish();
                }
                duration = 0L;
                progress = 0;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                LogUtils.dTag("progress_log_state", "cancel");
                if (onProgressListener != null) {
                    onProgressListener.onCancel();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                LogUtils.dTag("progress_log_state", "repeat");
            }
        });
    }

    /***
     * 快进快退时修改进度
     * @param currentMill 当前播放点
     */
    public void setSeekProgress(float currentMill) {
        if (animator != null) {
            // The animation restarts from the seek point and runs for the remaining time. The end
            // value is the total length given to setDuration.
            animator.setFloatValues(currentMill, totalMill);
            animator.setDuration((long) (totalMill - currentMill));
            // Only a started animator is rewound to play time 0, which now means the seek point.
            // An unstarted one uses the new values when start is called.
            if (animator.isStarted()) {
                animator.setCurrentPlayTime(0);
            }
        }
    }

    /***
     * 快进快退时修改进度
     * @param progress 进度
     */
    public void setProgress(float progress) {
        // Takes a fraction from 0 to 1, not milliseconds. A running animator overwrites it on its
        // next frame.
        this.progress = progress;
        mShadowPaint.setShader(new LinearGradient(width * progress, 0, width * progress + shadowWidth, 0,
                getColorFrom(0x58, progress), getColorFrom(0x00, progress), Shader.TileMode.CLAMP));
        invalidate();
    }

    /***
     * 设置进度条显示 横屏/竖屏
     * @param screen  横屏/竖屏
     */
    public void setOrientation(int screen) {
        LogUtils.dTag("sizeChange_log", "screen=" + screen + ",width=" + ScreenUtils.getScreenWidth() + ",height=" + ScreenUtils.getScreenHeight());
        // Calls View's own onSizeChanged directly, not the override above, passing the screen size
        // as both the new and old size.
        super.onSizeChanged(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
    }

    /**
     * Interpolates each RGB channel linearly between the two PROGRESS_COLOR entries and rounds by
     * adding 0.5 before truncating; alpha is used as given. Red runs from 0x56 (86) to 0xFF (255),
     * so at 0.5 it is (int)(86 + 84.5 + 0.5) = 171.
     */
    public int getColorFrom(int alpha, float slideOffset) {
        int startColor = PROGRESS_COLOR[0];
        int endColor = PROGRESS_COLOR[1];
        int startRed = Color.red(startColor);
        int startBlue = Color.blue(startColor);
        int startGreen = Color.green(startColor);
        int endRed = Color.red(endColor);
        int endBlue = Color.blue(endColor);
        int endGreen = Color.green(endColor);

        int currentAlpha = alpha;
        int currentRed = (int) (startRed + ((endRed - startRed) * slideOffset + 0.5));
        int currentGreen = (int) (startGreen + ((endGreen - startGreen) * slideOffset + 0.5));
        int currentBlue = (int) (startBlue + ((endBlue - startBlue) * slideOffset + 0.5));
        return Color.argb(currentAlpha, currentRed, currentGreen, currentBlue);
    }

    public void destory() {
        // Listeners stay attached, so cancelling here still reaches onCancel. After this, start,
        // pause and setSeekProgress do nothing until setDuration builds a new animator.
        if (animator != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator = null;
        }
        progress = 0;
        duration = 0L;
    }


}
