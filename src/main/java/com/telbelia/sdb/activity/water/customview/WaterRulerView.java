/*
 * Draws a horizontally scrolling ruler of ticks for the labels held by WaterRulerHelper and lets
 * the user drag or fling it, snapping to the nearest tick and reporting that tick's label through
 * ScrollSelected. All positions come from a Scroller: touch input and the helper's centring
 * requests start scrolls, computeScroll applies them with scrollTo, and scrollFinish turns the
 * resting position into a snap. setType must run before the first draw, because it creates the
 * helper that onDraw and the other public methods use. Tick x positions are recorded into the
 * helper during the first complete draw, which then triggers centring on the current label.
 */
package com.telbelia.sdb.activity.water.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.core.graphics.TypefaceCompat;

import com.cj.base.log.LogUtils;
import com.telbelia.sdb.R;
import com.telbelia.sdb.view.rule.ScrollChange;
import com.telbelia.sdb.view.rule.ScrollSelected;

public class WaterRulerView extends View implements ScrollChange {

    private final String TAG = getClass().getSimpleName();

    /**
     * 尺子的刻度
     */
    private int scale = 10;
    private int mTextIndex = 0;
    private ScrollSelected scrollSelected;

    private int mLineSpace;
    private int mLineWidth;
    private int mSmallLineHeight;
    private int mLongLineHeight;
    /**
     * Scroll range in pixels beyond the visible width; -1 means the next onDraw must recompute it
     * together with the centre point.
     */
    private int mCountRange = -1;

    private Rect mRect;
    private Paint mTextPaint;
    private Paint mLinePaint;
    private float mPreDistance = -1;
    /**
     * Set when the finger lifts; together with isFling it lets computeScroll run scrollFinish
     * once, at the end of a release fling.
     */
    private boolean mPressUp = false;
    private boolean isFling = false;

    private WaterRulerHelper mRulerHelper;
    private int mCountWidth;
    private int mMarginLeft = -1;
    private int mPaddingRight = -1;
    private Scroller mScroller;
    private int mMinVelocity;
    float startX;
    private VelocityTracker velocityTracker;
    private Context context;
    private int dpFor05;
    private int height;
    private int width;
    private int scaledTouchSlop;
    /**
     * True when a touch landed during a fling; the following release then snaps at once instead of
     * starting another fling.
     */
    private boolean isStopFiling;
    private int dpFor22;

    public WaterRulerView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public WaterRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public WaterRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    /**
     * Called from every constructor and again from onSizeChanged, so it resets the paints,
     * replaces the Scroller, and recycles any previous VelocityTracker before obtaining a new one.
     * initDistanceForDp runs first because the line paint's stroke width reads mLineWidth.
     */
    private void init(Context context) {
        LogUtils.showCoutomMessage(TAG, "..................init............");
        initDistanceForDp();
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(dp2px(25));
        mTextPaint.setColor(getResources().getColor(R.color.g_999999));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTypeface(TypefaceCompat.createFromResourcesFontFile(context, context.getResources(),
                R.font.din_medium, "", 0));

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(mLineWidth);
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setColor(getResources().getColor(R.color.g_999999));

        mRect = new Rect();
        mScroller = new Scroller(context);
        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
        velocityTracker = VelocityTracker.obtain();
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinVelocity = configuration.getScaledMinimumFlingVelocity();
        scaledTouchSlop = configuration.getScaledTouchSlop();

    }

    private void initDistanceForDp() {
        LogUtils.showCoutomMessage(TAG, "width=" + getWidth());
        mLineWidth = dp2px(2.5f);
        // Raw pixels, not converted from dp, unlike the other sizes.
        mLineSpace = 22;
        mSmallLineHeight = dp2px(30);
        mLongLineHeight = dp2px(52);
        dpFor05 = dp2px(0.5f);
        dpFor22 = dp2px(22f);
    }


    public void setScope() {
        int counts = mRulerHelper.getCounts();
        // Total content width is one tick pitch (gap plus line width) per label. With density 2
        // the line width is 5, so 796 labels give 796 × 27 = 21492 px.
        mCountWidth = mLineSpace * counts + (mLineWidth * counts);
        LogUtils.showCoutomMessage("main", "counts=" + counts);
        LogUtils.showCoutomMessage("main", "mCountWidth=" + mCountWidth);
        invalidate();
    }

    public void setCurrentItem(String scope) {
        mRulerHelper.setCurrentItem(scope);
    }

    public String getCurrentText() {
        return mRulerHelper.getCurrentText();
    }

    public void setScrollSelected(ScrollSelected scrollSelected) {
        this.scrollSelected = scrollSelected;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        // Under wrap_content the height is fixed at 54dp; an exact or unspecified spec keeps its
        // own size.
        if (heightMeasureMode == MeasureSpec.AT_MOST) {
            height = dp2px(54);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtils.showCoutomMessage("draw", "mRulerHelper.getCounts()="+mRulerHelper.getCounts());
        if (mRulerHelper.getCounts() <= 0) return;

        // The cast requires the parent to supply margin layout params; any other type throws.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        LogUtils.showCoutomMessage("draw", "mMarginLeft="+mMarginLeft);
        LogUtils.showCoutomMessage("draw", "mCountRange="+mCountRange);
        // Runs only on the first draw after reSetWidth: the margins become the ruler's left offset
        // and extra range, and the centre point becomes half the view width.
        if (mMarginLeft == -1 || mCountRange == -1) {
            if (lp != null) {
                mMarginLeft = lp.leftMargin;
                mPaddingRight = lp.rightMargin;
            }
            // Example: 21492 px of content in a 1080 px view with no margins gives a range of
            // 20412.
            mCountRange = mCountWidth - getWidth() + mMarginLeft + mPaddingRight;
            mRulerHelper.setCenterPoint(getWidth() / 2);
        }
        drawRuler(canvas);
    }

    public void reSetWidth(){
        mMarginLeft = -1;
        mCountRange = -1;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.height = h;
        this.width = w;
        // init replaces both paints with grey ones, so the colours are saved and restored to keep
        // a changeColor choice across size changes.
        int textColor = mTextPaint.getColor();
        int lineColor = mLinePaint.getColor();
        init(context);
        mTextPaint.setColor(textColor);
        mLinePaint.setColor(lineColor);
    }

    private void drawRuler(Canvas canvas) {
        LogUtils.showCoutomMessage(TAG, "..................drawRuler............");

        boolean isLong = false;
        mTextIndex = 0;
        LogUtils.showCoutomMessage("draw", "mRulerHelper.getCounts()="+mRulerHelper.getCounts());

        // The loop bound is inclusive, so one more tick than the label count is drawn; the isFull
        // check keeps that extra tick from being recorded as a point.
        for (int i = 0; i <= mRulerHelper.getCounts(); i++) {
            isLong = mRulerHelper.isLongLine(i, scale);
            // x is in content coordinates; scrollTo shifts the canvas, so ticks need no adjustment
            // for the current scroll.
            mRect.left = mLineSpace * i + (mLineWidth * i) + mMarginLeft;
            mRect.right = mRect.left + mLineWidth;
            // Long ticks sit on the bottom edge, while short ones are centred vertically in the
            // stored height.
            if (isLong) {
                mRect.top = getStartY(true);
                mRect.bottom = getEndY();
            } else {
                mRect.top = (height - mSmallLineHeight-dpFor05)/2;
                mRect.bottom = mRect.top + mSmallLineHeight;
            }
            // Points are recorded only until every label has one, which happens on the first full
            // draw. Each addition calls sureToCenterPoint, which does nothing until the last point
            // is in.
            if (!mRulerHelper.isFull()){
                mRulerHelper.addPoint(mRect.left);
                mRulerHelper.sureToCenterPoint();
            }

            // Every scale-th tick gets the next span label, drawn 22dp above the bottom and
            // centred on the tick.
            if (i % scale == 0) {
                String tmp = mRulerHelper.getSpanTextByIndex(mTextIndex);
                mTextIndex ++;
                canvas.drawText(tmp, mRect.centerX(), getMeasuredHeight()-dpFor22, mTextPaint);
            }
            canvas.drawRect(mRect, mLinePaint);
            mRect.setEmpty();
        }
    }

    private int getStartY(boolean isLong) {
        if (isLong){
            return getMeasuredHeight() - mLongLineHeight-dpFor05;
        } else {
            return getMeasuredHeight() - mSmallLineHeight-dpFor05;
        }

    }

    private int getEndY() {
        return getMeasuredHeight() - dpFor05;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is fed to the tracker, so the release velocity covers the whole gesture.
        velocityTracker.addMovement(event);
       switch (event.getAction()) {
           case MotionEvent.ACTION_DOWN:
              // Stopping the Scroller on touch freezes any fling where it is; remembering that one
              // was running makes the release snap instead of fling.
              mScroller.forceFinished(true);
               if(isFling){
                   isStopFiling = true;
               } else {
                   isStopFiling = false;
               }
              mPressUp = false;
              isFling = false;
              startX = event.getX();
              break;
           case MotionEvent.ACTION_MOVE:
               mPressUp = false;
               // Each move scrolls by the distance since the previous event, negated so that
               // dragging right moves the content right. Duration 0 applies it on the next
               // computeScroll.
               float distanceX = event.getX() - startX;

              if (mPreDistance != distanceX) {
                  doScroll((int) -distanceX, 0, 0);
                  invalidate();
              }
               startX = event.getX();
               break;
           case MotionEvent.ACTION_CANCEL:
           case MotionEvent.ACTION_UP:
              mPressUp = true;
               // A unit of 1000 ms gives pixels per second, the same unit as the minimum fling
               // velocity.
               velocityTracker.computeCurrentVelocity(1000);
               float xVelocity = velocityTracker.getXVelocity();
               LogUtils.showCoutomMessage(TAG,  "速度="+  xVelocity+",最小速度="+mMinVelocity+",isStopFiling="+isStopFiling);
               if (!isStopFiling){
                   if (Math.abs(xVelocity) >= mMinVelocity){
                       isFling = true;
                       int startX = mScroller.getCurrX();
                       int centerPointX = mRulerHelper.getCenterPointX();
                       // The fling uses a tenth of the velocity, negated to match the drag
                       // direction. It is bounded from -centre to range + centre, so either end of
                       // the ruler can reach the centre line.
                       mScroller.fling(startX, 0, - (int)(0.1 * xVelocity),  0,
                               -centerPointX,mCountRange+centerPointX,
                               0,0);
                       invalidate();
                   } else {
                       isFling = false;
                       scrollFinish();
                   }
               } else {
                   isFling = false;
                   scrollFinish();
               }
               //清空VelocityTracker数据
               velocityTracker.clear();
              break;
           default:
              break;
       }
       // Consuming every event keeps the rest of the gesture coming to this view.
       return true;
    }



    /**
     * Converts the scroll position to the content x under the centre line, then animates by the
     * helper's offset over 300 ms so the nearest tick lands there. Example: centre 540 and scroll
     * 100 give 640; if the nearest tick is at 650, the offset is -10 and the view scrolls 10
     * further. The selected label is reported even when no snap is needed.
     */
    public void scrollFinish() {
        int currX = mScroller.getCurrX();
        int centerPointX = mRulerHelper.getCenterPointX();
        int currentX = centerPointX + currX ;
        LogUtils.showCoutomMessage(TAG, "currentX="+currentX +",centerPointX="+centerPointX+",finalX="+currX);

        int scrollDistance = mRulerHelper.getScrollDistance(currentX);
            if (scrollDistance != 0) {
                LogUtils.showCoutomMessage(TAG,"mScroller.getFinalX()=" + mScroller.getFinalX()
                        +",mScroller.getCurrX()=" + mScroller.getCurrX() );
                mScroller.startScroll(mScroller.getCurrX(),mScroller.getCurrY(), -scrollDistance, 0, 300);
                invalidate();
            }
           if (scrollSelected != null){
               scrollSelected.selected(getCurrentText());
           }
    }

    /**
     * Starts from the final X of a running animation, so successive calls add up even while one
     * is still running. Once it has finished or been stopped, it starts from the current X.
     */
    private void doScroll(int dx, int dy, int duration) {
        LogUtils.showCoutomMessage(TAG,  "..................doScroll............" );
        LogUtils.showCoutomMessage("main", "mScroller.getFinalX()=" + mScroller.getFinalX());
        boolean finished = mScroller.isFinished();
        mScroller.startScroll(finished ? mScroller.getCurrX() : mScroller.getFinalX(),
                finished ? mScroller.getCurrY() : mScroller.getFinalY(), dx, dy, duration);
    }


    @Override
    public void computeScroll() {
        // The end-of-fling check fires only after a release fling, so drags and snap animations do
        // not trigger scrollFinish again.
        if (mScroller.computeScrollOffset()){
            if (mScroller.getCurrX() == mScroller.getFinalX() && mPressUp && isFling) {
                mPressUp = false;
                isFling = false;
                scrollFinish();
            }
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
        super.computeScroll();
    }

    /**
     * The tracker becomes null, so no touch events may reach the view after this.
     */
    public void destroy() {
        velocityTracker.recycle();
        velocityTracker = null;
        mRulerHelper.destroy();
        scrollSelected = null;
    }

    private int dp2px(float value) {
        // Rounds to the nearest pixel: 2.5dp at density 2.75 is 6.875 + 0.5, truncated to 7.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    @Override
    public void startScroll(int distanceX) {
        mScroller.setFinalX(0);
        doScroll(-distanceX, 0, 300);
        postInvalidate();
    }

    /**
     * Creates the helper on first use with this view as its ScrollChange and loads the labels. It
     * then clears the cached range and centre so the next draw recomputes them.
     */
    public void setType(int type) {
        LogUtils.showCoutomMessage(TAG,  "..................setType............" );
        if (mRulerHelper == null){
            mRulerHelper = new WaterRulerHelper(this);
        }
        mRulerHelper.setScope(type);
        scale = 10;
        reSetWidth();
        setScope();
    }

    public void changeColor() {
        mTextPaint.setColor(getResources().getColor(R.color.app_theme_red));
        mLinePaint.setColor(getResources().getColor(R.color.app_theme_red));
        invalidate();
    }

    /**
     * Shifts the ruler by five tick pitches at once (duration 0) toward later labels, without
     * calling scrollFinish, so the current text stays as it was until the next release.
     */
    public void addOneScale() {
        doScroll(mLineSpace * 5 + (mLineWidth * 5), 0, 0);
        postInvalidate();
        LogUtils.showCoutomMessage(TAG, "addOneScale,startX="+startX +"mScroller.getStartX()="+mScroller.getStartX() +"getScrollX()="+ getScrollX());
        LogUtils.showCoutomMessage(TAG, "addOneScale========================");
    }
    /**
     * Mirrors addOneScale, moving five tick pitches toward earlier labels.
     */
    public void subScale() {
        doScroll(-mLineSpace * 5 - (mLineWidth * 5), 0, 0);
        postInvalidate();
        LogUtils.showCoutomMessage(TAG, "addOneScale,startX="+startX +"mScroller.getStartX()="+mScroller.getStartX() +"getScrollX()="+ getScrollX());
        LogUtils.showCoutomMessage(TAG, "addOneScale========================");
    }
}
