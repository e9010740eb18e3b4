/*
 * Linear layout that holds a list of message strings, with a white anti-aliased paint prepared for
 * text. Its measured width is the size from the parent's width spec. Its height is the size from
 * the height spec only when that spec is exact. onDraw iterates the stored list, so setStringList
 * has to be called before the first draw.
 */
package com.telbelia.sdb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.telbelia.sdb.R;

import java.util.List;

public class MyErrorLayout extends LinearLayout {

    private List<String> mMessageList;
    private Paint paint = new Paint();

    public void setStringList(List<String> strs){
        this.mMessageList = strs;
    }

    public MyErrorLayout(Context context) {
        this(context, null);
    }

    public MyErrorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyErrorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint.setAntiAlias(true);
        // This text size is in raw pixels, not scaled units.
        paint.setTextSize(12.0F);
        paint.setColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int costomSize = getCostomSize(heightMeasureSpec);

        int size = View.MeasureSpec.getSize(widthMeasureSpec);

        // This replaces the size set by super.onMeasure, while the children keep the sizes
        // measured there.
        setMeasuredDimension(size, costomSize);
    }

    /**
     * Returns the spec size for EXACTLY and 0 for AT_MOST or UNSPECIFIED, so an AT_MOST height, as
     * a parent usually gives for wrap_content, measures as 0.
     */
    private int getCostomSize(int widthMeasureSpec) {

        int size =0;
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(widthMeasureSpec);

        switch (mode) {
            case View.MeasureSpec.AT_MOST:

                break;
            case View.MeasureSpec.EXACTLY:
                size = height;
                break;
        }

        return size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < mMessageList.size(); i++) {


        }
    }
}
