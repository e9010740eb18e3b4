// Stand-in for CalendarView's day-grid base view (com.haibin.calendarview, not served): the paints, cell size and days
// that the app's MonthView and WeekView subclasses draw with; a tap on a day goes to the CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {

    /**
     * Day text is fixed at 14sp and these colours are fixed too; only the scheme and selection
     * colours can be changed, through CalendarView's setters. The library takes every day colour
     * and the text size from CalendarView attributes.
     */
    protected Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFCCCCCC);
    protected Paint mCurDayTextPaint = textPaint(0xFFFF5A5A);
    protected Paint mSchemeTextPaint = textPaint(0xFF333333);
    protected Paint mSelectTextPaint = textPaint(0xFFFFFFFF);
    protected Paint mSchemePaint = fillPaint(0xFFFF7E1C);
    protected Paint mSelectedPaint = fillPaint(0xFF3F8CF4);

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected List<Calendar> mItems = new ArrayList<>();

    CalendarView mDelegate;
    private float mDownX;
    private float mDownY;

    public BaseView(Context context) {
        super(context);
    }

    private Paint textPaint(int color) {
        Paint paint = fillPaint(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    private static Paint fillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        return paint;
    }

    /**
     * Called before the days are drawn, once the cell size and the CalendarView's colours are set.
     */
    protected void onPreviewHook() {
    }

    protected boolean isInRange(Calendar calendar) {
        return mDelegate == null || mDelegate.isInRange(calendar);
    }

    /**
     * Always false here, so no day is ever intercepted; the library asks the CalendarView's
     * intercept listener.
     */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    void setup(CalendarView delegate) {
        mDelegate = delegate;
        refresh();
    }

    /**
     * Takes the cell size and colours from the CalendarView, then lets the subclass prepare.
     */
    void refresh() {
        if (mDelegate == null || getWidth() == 0) {
            return;
        }
        mItemWidth = getWidth() / 7;
        mItemHeight = mDelegate.mItemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        mDelegate.applyColors(this);
        onPreviewHook();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refresh();
    }

    /**
     * Draws each day through the subclass's hooks, with the marks and selection the CalendarView holds.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mDelegate == null || mItemWidth == 0) {
            return;
        }
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            mDelegate.applyScheme(calendar);
            drawDay(canvas, calendar, i, calendar.hasScheme(), mDelegate.isSelected(calendar));
        }
    }

    abstract void drawDay(Canvas canvas, Calendar calendar, int index, boolean hasScheme, boolean isSelected);

    boolean isSelected(Calendar calendar, int days) {
        return mDelegate.isSelected(Calendar.of(calendar.toLocalDate().plusDays(days)));
    }

    /**
     * Only a tap is handled; a long press, which the library reports to a long-click listener, is
     * not.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            int index = (int) (event.getY() / mItemHeight) * 7 + Math.min(6, (int) (event.getX() / mItemWidth));
            if (Math.abs(event.getX() - mDownX) < slop && Math.abs(event.getY() - mDownY) < slop
                    && index >= 0 && index < mItems.size()) {
                performClick();
                mDelegate.onDayClick(mItems.get(index));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
