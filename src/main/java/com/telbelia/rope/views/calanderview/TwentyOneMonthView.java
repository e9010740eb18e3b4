/*
 * Draws the day cells of a multi-select month calendar. onPreviewHook must run first: it fixes
 * cell height, text baseline, inset margin, fonts, paint colours and the scaled gift bitmap that
 * both draw callbacks read. onDrawSelected paints orange backgrounds for selected days, and
 * onDrawText paints grey backgrounds for unselected days with schemes, then the day number or the
 * gift icon. Each background is built from a left half and a right half, and each half is either
 * rounded or drawn square to the cell edge so it joins the neighbouring cell into one bar.
 */
package com.telbelia.rope.views.calanderview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MultiMonthView;
import com.telbelia.rope.R;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TwentyOneMonthView extends MultiMonthView {
    /**
     * Two-fifths of the smaller cell side, truncated by integer division: with a 132 px cell,
     * 132/5 = 26, times 2 gives 52.
     */
    private int mRadius;
    private Paint mBitmapPaint;
    private int bitmapSize;
    private Bitmap bitmap;

    private int nowYear;
    private int nowMonth;
    private int nowDay;
    /**
     * Inset in pixels applied to the top and bottom of every background and to its outer rounded
     * ends.
     */
    private int margin;
    /**
     * Background bottom offset, so a background spans y+margin to y+mItemHeight-margin.
     */
    private int bgHeight;

    public TwentyOneMonthView(Context context) {
        super(context);
    }

    //此方法在绘制月视图前回调，在构造方法后调用。可在此提前初始化一些测量数据
    @Override
    protected void onPreviewHook() {
        // Cell height is 264 dp shared across the rows, for example 792 px over 6 rows gives 132
        // px per cell.
        mItemHeight=SizeUtils.dp2px(264) / mLineCount;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        // Centres the text vertically: half the cell height, adjusted by the font's full height
        // and descent, gives a baseline relative to the cell top.
        float baseLine = mItemHeight / 2 - metrics.descent + (metrics.bottom - metrics.top) / 2;
        mTextBaseLine=baseLine;
        mRadius = Math.min(mItemWidth, mItemHeight) /5*2;
        margin= AutoSizeUtils.dp2px(getContext(),6);
        mSchemePaint.setStyle(Paint.Style.STROKE);
        bgHeight=mItemHeight-margin;

        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.din_bold);
        mSelectTextPaint.setTypeface(typeface);
        mSchemeTextPaint.setTypeface(typeface);
        mCurDayTextPaint.setTypeface(typeface);
        mCurMonthTextPaint.setTypeface(typeface);
        mOtherMonthTextPaint.setTypeface(typeface);

        mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitmapPaint.setFilterBitmap(true);
        mBitmapPaint.setDither(true);
        bitmapSize = AutoSizeUtils.dp2px(getContext(),23);
        Drawable giftDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.check_in_gifts);
        // Scales the gift drawable once to a bitmapSize square, so the draw pass only blits it.
        bitmap= resizeBitmap(bitmapSize, bitmapSize, ConvertUtils.drawable2Bitmap(giftDrawable));

        mSelectTextPaint.setColor(Color.WHITE);
        mSchemeTextPaint.setColor(Color.WHITE);
        mCurDayTextPaint.setColor(ColorUtils.getColor(R.color.black_666666));
        mCurMonthTextPaint.setColor(ColorUtils.getColor(R.color.black_666666));


        // Today's year, month and day are parsed as integers from formatted timestamps, for
        // example "MM" yields 3 for March.
        long now = System.currentTimeMillis();
        nowYear =Integer.parseInt(TimeUtils.millis2String(now, TimeUtils.getSafeDateFormat("yyyy")));
        nowMonth=Integer.parseInt(TimeUtils.millis2String(now, TimeUtils.getSafeDateFormat("MM")));
        nowDay=Integer.parseInt(TimeUtils.millis2String(now, TimeUtils.getSafeDateFormat("dd")));

    }

    /**
     * Walks the grid row by row, seven cells per row, passing each item and its flat index to
     * newDraw.
     */
    private void initData(Canvas canvas, int x, int y) {

        int count=mLineCount*7;
        int index=0;
        for (int i = 0; i < mLineCount; i++) {
            for (int i1 = 0; i1 < 7; i1++) {
                Calendar calendar = mItems.get(index);
                if (index>=count) return;
                newDraw(canvas,calendar,index,x,y);
            index++;
            }
        }

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        int left=x+margin;
        int top=y+margin;

        if (calendar.isCurrentMonth()) {
            mItems.indexOf(calendar);
        }

        // The "old" scheme selects the lighter orange, and every other selected day gets the
        // stronger orange.
        if (StringUtils.equals(calendar.getScheme(),"old")) {
            mSelectedPaint.setColor(ColorUtils.getColor(R.color.orange_ffc199));
        } else {
            mSelectedPaint.setColor(ColorUtils.getColor( R.color.orange_ff7e1c));

        }

        // Week value 6 always rounds the right half. The left half is drawn square to the cell
        // edge only when the previous day is also selected, so the two cells read as one bar.
        if (calendar.getWeek()==6) {
            //连续上级为选中状态：画半边背景
            canvas.drawRoundRect(cx-10,top,x + mItemWidth-margin,y + bgHeight,10,10, mSelectedPaint);
            if (isSelectedPre){
                canvas.drawRect(x, top,cx, y + bgHeight, mSelectedPaint);
            }else {
                canvas.drawRoundRect(left,top,cx+10,y + bgHeight,10,10, mSelectedPaint);
            }

        } else if (calendar.getWeek()==0){

            canvas.drawRoundRect(left,top,cx+10,y + bgHeight,10,10, mSelectedPaint);

            if (isSelectedNext){
                canvas.drawRect(cx, top,x + mItemWidth, y + bgHeight, mSelectedPaint);
            }else {
                canvas.drawRoundRect(cx-10,top,x + mItemWidth-margin,y + bgHeight,10,10, mSelectedPaint);
            }
        } else{
            //类似签到，当前背景扩散至两边
            if (isSelectedNext) {
                // An "old" day whose first sub-scheme is "nextNew" keeps a rounded right end even
                // though the next day is selected, so the bar breaks at that point.
                if (StringUtils.equals(calendar.getScheme(), "old") && calendar.getSchemes()!=null && calendar.getSchemes().size() > 0 && StringUtils.equals(calendar.getSchemes().get(0).getScheme(),"nextNew") ) {
                    //全勤状态，右下一个状态 或者 下一个完成但未完成
                    canvas.drawRoundRect(cx-10,top,x + mItemWidth-margin,y + bgHeight,10,10, mSelectedPaint);
                } else {
                    // Starts at cx-10 so the square part overlaps the rounded left half and leaves
                    // no gap at the centre.
                    canvas.drawRect(cx-10,top,x + mItemWidth, y + bgHeight, mSelectedPaint);
                }
            } else {
                canvas.drawRoundRect(cx-10,top,x + mItemWidth-margin,y + bgHeight,10,10, mSelectedPaint);
            }
            if (isSelectedPre) {
                // Likewise, a "new" day whose first sub-scheme is "lastOld" rounds its left end
                // instead of joining the previous selected day.
                if (StringUtils.equals(calendar.getScheme(), "new") && calendar.getSchemes()!=null &&  calendar.getSchemes().size() > 0 && StringUtils.equals(calendar.getSchemes().get(0).getScheme(),"lastOld")) {
                    //上一个非选中，但上一周全勤
                    canvas.drawRoundRect(left, top, cx+10, y + bgHeight, 10, 10, mSelectedPaint);
                } else {
                    canvas.drawRect(x, top, cx, y + bgHeight, mSelectedPaint);
                }
            } else {
                canvas.drawRoundRect(left,top,cx+10,y + bgHeight,10,10, mSelectedPaint);
            }
        }

        // Returning true lets the library go on to draw the text for this selected cell.
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Recomputed on every cell, with float halving, so the baseline follows the current row
        // count.
        mItemHeight = SizeUtils.dp2px(264) / mLineCount;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        float baseLine = mItemHeight / 2.0F - metrics.descent + (metrics.bottom - metrics.top) / 2;
        mTextBaseLine = baseLine;
        baseLine += y;

        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        int one=mItemHeight/mLineCount;
        int left=x+margin;
        int top=y+margin;


        //不是选中的
        if (!isSelected && hasScheme) {
            List<Calendar.Scheme> schemes = calendar.getSchemes();
            if (schemes!=null && schemes.size() != 0) {
            // Reuses mSelectedPaint in grey. This is harmless because onDrawSelected sets the
            // colour again before each selected cell.
            mSelectedPaint.setColor(ColorUtils.getColor(R.color.grey_dae2ee));

            if (calendar.getWeek()==6) {
                //连续上级为选中状态：画半边背景
                canvas.drawRoundRect(cx-10,top,x + mItemWidth-margin,y + bgHeight,10,10, mSelectedPaint);

                // Here the first scheme's "has" value marks a rounded left end, and anything else
                // joins the left neighbour.
                if (StringUtils.equals(schemes.get(0).getScheme(), "has")){
                    canvas.drawRoundRect(left,top,cx+10,y + bgHeight,10,10, mSelectedPaint);
                }else {
                    canvas.drawRect(x, top,cx, y + bgHeight, mSelectedPaint);
                }
            } else if (calendar.getWeek()==0){
                canvas.drawRoundRect(left,top,cx+10,y + bgHeight,10,10, mSelectedPaint);

                // The right end is rounded when the first scheme's other value is "has" or the
                // day's scheme is "end". Otherwise it runs square to the cell edge.
                if (StringUtils.equals(schemes.get(0).getOther(), "has")){
                    canvas.drawRoundRect(cx-10,top,x + mItemWidth-margin,y + bgHeight,10,10, mSelectedPaint);
                }
                else if (StringUtils.equals(calendar.getScheme(), "end")) {
                    canvas.drawRoundRect(cx-10,top,x + mItemWidth-margin,y + bgHeight,10,10, mSelectedPaint);
                }
                else {
                    canvas.drawRect(cx, top,x + mItemWidth, y + bgHeight, mSelectedPaint);
                }
            }
            else {

                //有左半边有R角
                if (StringUtils.equals(schemes.get(0).getScheme(), "has")){
                    canvas.drawRoundRect(left,top,cx+10,y + bgHeight,10,10, mSelectedPaint);
                }else {
                    // Ends at cx+10 so the square left half overlaps the right half, which starts
                    // at cx-10.
                    canvas.drawRect(x, top,cx+10, y + bgHeight, mSelectedPaint);

                }
                //有右半边有R角
                if (StringUtils.equals(schemes.get(0).getOther(), "has")) {
                    canvas.drawRoundRect(cx-10,top,x + mItemWidth-margin,y + bgHeight,10,10, mSelectedPaint);
                }else if (StringUtils.equals(calendar.getScheme(), "end")) {
                    canvas.drawRoundRect(cx-10,top,x + mItemWidth-margin,y + bgHeight,10,10, mSelectedPaint);
                }
                else {
                    canvas.drawRect(cx, top,x + mItemWidth, y + bgHeight, mSelectedPaint);
                }

            }
            }
        }


        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baseLine,
                    mSelectTextPaint);
        } else {
            if (hasScheme) {
                if (StringUtils.equals(calendar.getScheme(),"getGift")){

                    // Centres the icon in the cell with integer halving: a 132 px cell and a 69 px
                    // icon give (132-69)/2 = 31, so the icon is drawn at y+31.
                    float bgY = (mItemHeight-bitmapSize)/2+y;
                    float bgX = (mItemWidth-bitmapSize)/2+x;
                    canvas.drawBitmap(bitmap, bgX, bgY, mBitmapPaint);
                }else {
                    // These shared paints keep their colour into later cells, so this branch and
                    // the no-scheme branch each set the colour before drawing.
                    mOtherMonthTextPaint.setColor(Color.WHITE);
                    mCurDayTextPaint.setColor(Color.WHITE);
                    String text = String.valueOf(calendar.getDay());
                    Paint mPaint;

                    // Today uses the current-day paint. In-month, in-range days that are not
                    // intercepted use the scheme paint, and all other days use the other-month
                    // paint.
                    mPaint = calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);

                    canvas.drawText(text,
                            cx,
                            baseLine,
                            mPaint);
                }
            } else {
                // Days without a scheme are drawn in light grey, whichever paint is chosen.
                mOtherMonthTextPaint.setColor(ColorUtils.getColor(R.color.color_cdcdcd));
                mCurDayTextPaint.setColor(ColorUtils.getColor(R.color.color_cdcdcd));

                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        baseLine,
                        calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }

        }


    }

    /**
     * Left empty because scheme backgrounds are painted inside onDrawText.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
    }


    //将位图缩放到指定尺寸
    public Bitmap resizeBitmap(float newWidth, float newHeight, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Scale factors are float ratios: a 100 px source scaled to 69 px gives 0.69 on each axis.
        // The final true filters the bitmap while scaling.
        matrix.postScale(newWidth / bitmap.getWidth(), newHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


    private void newDraw(Canvas canvas, Calendar calendar, int i, int x, int y) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch without calling the superclass, so taps on this view never reach
        // the library's own touch handling.
        return true;
    }


}
