/*
 * Draws a playback progress bar pinned to the bottom edge of its view. A caller passes a fraction
 * to setProgress, which stores it, rebuilds the glow gradient at the new filled edge and requests
 * a redraw. onSizeChanged picks the bar geometry and paints for the current orientation, and
 * onDraw reads that shared state (width, height, screenHeight, the paints). A change of
 * orientation only takes effect once the framework calls onSizeChanged again.
 */
package com.telbelia.video.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Progress bar anchored to the bottom of the view, with two looks chosen by
 * orientationUtils.getIsLand(). When it is 0, a tall gradient bar is drawn with a fading glow at
 * the filled edge; otherwise a thin rounded track is drawn. setOrientationUtils must be called
 * before the first layout, because onSizeChanged and onDraw read it without a null check. Every
 * constructor runs init, which creates the paints.
 */
public class VideoFullProgressBar extends View {

    /**
     * Start and end colours of the portrait fill gradient, and the two end points that
     * getColorFrom blends between.
     */
    private static final int[] PROGRESS_COLOR = new int[]{0xFF5645F5, 0xFFFF0569};
    private Context mContext;
    private Paint mProgressPaint;
    private int width;
    private int height;
    /**
     * Fraction of width that is filled, for example 0.25 fills a quarter. setProgress stores it as
     * given, so a value outside 0..1 draws past the ends of the track.
     */
    private float progress = 0f;
    private OnProgressListener onProgressListener;
    private ValueAnimator animator;
    private Paint mShadowPaint;
    private long duration = 0;

    /**
     * Landscape horizontal inset (18dp). The track starts this far from the left, and
     * onSizeChanged subtracts three of them from the width.
     */
    private int fullWidth = 0;

    /**
     * Bottom edge that onDraw anchors the bars to. It starts as the screen height and is replaced
     * by the view height in onSizeChanged.
     */
    private int screenHeight;

    private OrientationUtils orientationUtils;

    private Paint mBackgroundPaint;

    public VideoFullProgressBar(Context context) {
        super(context);
        this.mContext = context;
        init(context);
    }

    /**
     * XML布局引用时使用的构造函数
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public VideoFullProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(context);
    }

    public VideoFullProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(context);
    }


    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    public void setOrientationUtils(OrientationUtils orientationUtils) {
        this.orientationUtils = orientationUtils;
    }

    /**
     * Gap between the landscape track and the bottom edge of the view (25dp).
     */
    private int fullMargin;

    private void init(Context context) {
        // Screen width is only a starting value, so that setProgress has a width to use before the
        // first layout. onSizeChanged overwrites it.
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
        // The background stays transparent until onSizeChanged assigns a colour. onDraw only uses
        // this paint in landscape.
        mBackgroundPaint.setColor(Color.TRANSPARENT);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // In landscape the track is drawn from fullWidth to width + fullWidth, so the right inset
        // is twice the left. For example, w = 2000 and fullWidth = 54 gives width = 1838 and a
        // right gap of 108.
        if (orientationUtils.getIsLand() == 0) {
            width = w;
        } else {
            width = w - fullWidth * 3;
        }
        if (orientationUtils.getIsLand() == 0) {
            // The bar height is fixed by orientation (86dp or 2dp) and does not depend on h. The
            // gradient spans 0..width, so the colour at the filled edge matches getColorFrom(…,
            // progress).
            height = AutoSizeUtils.dp2px(mContext, 86);
            mProgressPaint.setShader(new LinearGradient(0, 0, width, 0, PROGRESS_COLOR, new float[]{0, 1f}, Shader.TileMode.CLAMP));
            mBackgroundPaint.setColor(Color.WHITE);
        } else {
            height = AutoSizeUtils.dp2px(mContext, 2);
            mBackgroundPaint.setColor(0xFFE8E9EF);
            mProgressPaint.setShader(null);
            mProgressPaint.setColor(0xFFF7373F);
        }
        // From here on screenHeight is the view's own height, not the screen's.
        this.screenHeight = h;
        LogUtils.dTag("sizeChange_log","width=" + width + ",height=" + height);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (orientationUtils.getIsLand() == 0) {
            // The fill occupies the bottom `height` pixels. The glow strip sits just right of the
            // filled edge, shadowWidth wide, and is skipped at zero progress.
            canvas.drawRect(0, screenHeight - height, width * progress, screenHeight, mProgressPaint);
            if (progress != 0) {
                canvas.drawRect(width * progress, screenHeight - height, width * progress + shadowWidth, screenHeight, mShadowPaint);
            }
        } else {
            // The full background track is drawn first, then the filled part over it. Both share
            // the same vertical span and a 20px corner radius.
            canvas.drawRoundRect(fullWidth, screenHeight - fullMargin - height, width + fullWidth, screenHeight - fullMargin, 20, 20, mBackgroundPaint);
            canvas.drawRoundRect(fullWidth, screenHeight - fullMargin - height, fullWidth + width * progress, screenHeight - fullMargin, 20, 20, mProgressPaint);
        }
    }

    /**
     * Has an effect only while an animator is held; otherwise the call does nothing.
     */
    public void setSeekProgress(float progress) {
        if (animator != null) {
            animator.setFloatValues(progress, duration);
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // The shader has to be rebuilt on every call because its start x depends on progress. Both
        // colours carry the same blended hue, so the glow fades only in alpha, from 0x58 to 0x00.
        mShadowPaint.setShader(new LinearGradient(width * progress, 0, width * progress + shadowWidth, 0, getColorFrom(0x58, progress), getColorFrom(0x00, progress), Shader.TileMode.CLAMP));
        invalidate();
    }

    private int shadowWidth;

    public void setOrientation(int screen) {
        LogUtils.dTag("sizeChange_log","screen=" + screen
                + ",width=" + ScreenUtils.getScreenWidth() + ",height=" + ScreenUtils.getScreenHeight());
        // This calls View's onSizeChanged directly and bypasses this class's override. Width,
        // height and the paints therefore keep their current values.
        super.onSizeChanged(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(),
                ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
    }

    /**
     * Blends each RGB channel linearly between the two PROGRESS_COLOR entries at t, rounding by
     * adding 0.5, and uses end as alpha. At t = 0.5 red gives 86 + 85 = 171, green (int)(69 −
     * 31.5) = 37, blue (int)(245 − 69.5) = 175.
     */
    public int getColorFrom(int end, float t) {
        int r1 = Color.red(PROGRESS_COLOR[0]);
        int b1 = Color.blue(PROGRESS_COLOR[0]);
        int g1 = Color.green(PROGRESS_COLOR[0]);

        int r2 = Color.red(PROGRESS_COLOR[1]);
        int b2 = Color.blue(PROGRESS_COLOR[1]);
        int g2 = Color.green(PROGRESS_COLOR[1]);

        int a = end;
        int r = (int) (r1 + ((r2 - r1) * t + 0.5));
        int g = (int) (g1 + ((g2 - g1) * t + 0.5));
        int b = (int) (b1 + ((b2 - b1) * t + 0.5));

        return Color.argb(a, r, g, b);
    }


    /**
     * Resets progress and duration but does not call invalidate, so the last drawn frame stays on
     * screen until something else triggers a redraw.
     */
    public void destory() {
        if (animator != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator = null;
        }
        progress = 0f;
        duration = 0;
    }
}
