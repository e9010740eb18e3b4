/*
 * Draws a vertical column of index letters, highlights the one under the finger and reports it to
 * a listener. setLetters supplies the letters and a language code, and onMeasure sizes the column.
 * onDraw splits the height into one equal slot per letter, and onTouchEvent maps the touch Y to a
 * slot index that onDraw then highlights. For the "zh" code the first slot shows a fixed character
 * drawn by drawFirstLetter. setLetters has to run before the first measure or draw, since both
 * read the array and the language code.
 */
package com.telbelia.sdb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.cj.common.utils.ScreenTranslateUtils;
import com.telbelia.sdb.R;

import java.util.List;

public class LetterBar extends View {

    //显示的大小
    private float mSize = ScreenTranslateUtils.dp2px(getContext(), 14f);
    /**
     * This spacing per letter is added only to the AT_MOST height.
     */
    private int mLetterSpace = ScreenTranslateUtils.dp2px(getContext(), 10f);
    private final int mColor;
    private final int mHighlightColor;
    private final Paint mPaint;

    /**
     * -1 means nothing is highlighted. After a touch the index stays set, so the last slot remains
     * highlighted.
     */
    private int mLetterIndex = -1;
    private String[] mLetters;
    private String i18n;

    public LetterBar(Context context) {
        this(context, null);
    }

    public LetterBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mColor = getResources().getColor(R.color.white);
        mHighlightColor = getResources().getColor(R.color.areaChoosed);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColor);
        mPaint.setTextSize(mSize);
        mPaint.setAntiAlias(true);
    }

    /**
     * 设置字母列表和语言
     */
    public void setLetters(List<String> letters, String i18n) {
        this.i18n = i18n;
        // A null or empty list keeps the previous array.
        if (letters != null && !letters.isEmpty()) {
            mLetters = new String[letters.size()];
            letters.toArray(mLetters);
        }
        requestLayout();
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //计算的最小的宽度
        int mWidth = (int) mPaint.measureText("M");
        mWidth += getPaddingLeft() + getPaddingRight();

        int mHeight = 0;
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        if (modeHeight == MeasureSpec.EXACTLY) {
            mHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else if (modeHeight == MeasureSpec.AT_MOST) {
            // Ten letters at 14dp text plus 10dp spacing give 240dp plus vertical padding.
            // UNSPECIFIED mode leaves the height at 0.
            mHeight = (int) (mLetters.length * (mSize + mLetterSpace) + getPaddingTop() + getPaddingBottom());
        }
        Log.d("letterbar_height", "" + mHeight);
        setMeasuredDimension(mWidth, mHeight);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        float x;

        //每个字母占的高度
        int LetterHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / mLetters.length;
        //文字居中
        Paint.FontMetricsInt fmi = mPaint.getFontMetricsInt();
        // This is the offset from a slot's centre line to the text baseline, so each glyph is
        // vertically centred in its slot.
        int baseLine = (fmi.bottom - fmi.top) / 2 - fmi.bottom;
        int cy;
        float mLetterWidth;
        //中文时画第一个字
        if (i18n.equals("zh")) {
            drawFirstLetter(canvas, baseLine, LetterHeight);
        }
        // Starts at 1 for "zh": entry 0 is then drawn only by drawFirstLetter.
        for (int i = i18n.equals("zh") ? 1 : 0; i < mLetters.length; i++) {
            mLetterWidth = mPaint.measureText(mLetters[i]);
            x = getWidth() / 2 - mLetterWidth / 2;
            cy = getPaddingTop() + i * LetterHeight + LetterHeight / 2 + baseLine;
            if (mLetterIndex == i) {
                mPaint.setColor(mHighlightColor);
                // The circle is centred on the slot, and its radius equals the letter's text
                // width.
                canvas.drawCircle(getWidth() / 2, getPaddingTop() + i * LetterHeight + LetterHeight / 2, mPaint.measureText(mLetters[i]), mPaint);
            }
            mPaint.setColor(mColor);
            canvas.drawText(mLetters[i], x, cy, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        //当前坐标所在字母的索引
        mLetterIndex = (int) ((y - getPaddingTop()) / (getHeight() - getPaddingTop() - getPaddingBottom()) *
                mLetters.length);

        // Clamping keeps touches above or below the column on the first or last letter.
        if (mLetterIndex < 0) {
            mLetterIndex = 0;
        }
        if (mLetterIndex >= mLetters.length) {
            mLetterIndex = mLetters.length - 1;
        }

        String letter = mLetters[mLetterIndex];
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Empty entries are not reported while sliding, but the release still reports
                // whatever entry is under the finger. For "zh", slot 0 reports mLetters[0], not
                // the drawn character.
                if (onLetterChangeListener != null && !TextUtils.isEmpty(letter)) {
                    onLetterChangeListener.onLetterChanged(letter);
                }
                invalidate();
                // Returning true claims the gesture, so MOVE and UP events keep arriving.
                return true;
            case MotionEvent.ACTION_UP:
                if (onLetterChangeListener != null) {
                    onLetterChangeListener.onLetterChoosed(letter);
                }
                invalidate();
                return true;
        }
        return true;
    }

    //监听接口
    public void setOnLetterChangeListener(OnLetterChangeListner onLetterChangeListener) {
        this.onLetterChangeListener = onLetterChangeListener;
    }

    /**
     * 手指在字母切换时的回调监听
     */
    public interface OnLetterChangeListner {
        /**
         * 滑动中的回调
         */
        void onLetterChanged(String letter);

        /**
         * 触摸放开后的回调
         */
        void onLetterChoosed(String letter);
    }

    private LetterBar.OnLetterChangeListner onLetterChangeListener;

    /**
     * 中文的热 进行特殊处理
     */
    private void drawFirstLetter(Canvas canvas, int baseLine, int LetterHeight) {
        String firstLetter = "热";
        float mLetterWidth = mPaint.measureText(firstLetter);
        float cx = getWidth() / 2 - mLetterWidth / 2;
        int cy = getPaddingTop() + LetterHeight / 2 + baseLine;

        if (mLetterIndex == 0) {
            mPaint.setColor(mHighlightColor);
            // For the first slot the circle radius is half the view width, so it fills the column.
            canvas.drawCircle(getWidth() / 2, getPaddingTop() + LetterHeight / 2, getWidth() / 2, mPaint);
        }
        mPaint.setColor(mColor);
        canvas.drawText(firstLetter, cx, cy, mPaint);
    }
}
