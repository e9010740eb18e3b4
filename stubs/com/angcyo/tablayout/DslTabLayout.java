// Stand-in for DslTabLayout (com.angcyo.tablayout): a row of tab views (its children) with one selected, marked
// by a line under it; a tap selects a tab and the observers hear of every change.
package com.angcyo.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub extends LinearLayout and lays its tabs out as a plain horizontal row. The library's
 * DslTabLayout extends ViewGroup and measures, lays out and scrolls its tabs itself.
 */
public class DslTabLayout extends LinearLayout {

    public interface OnIndexChange {
        void onIndexChange(int fromIndex, int toIndex, boolean reselect, boolean fromUser);
    }

    private final List<OnIndexChange> observers = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float indicatorHeight;
    private int currentItem = -1;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorHeight = 3 * getResources().getDisplayMetrics().density;
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        indicatorPaint.setColor(array.getColor(0, 0xFF2F6FF9));
        array.recycle();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(v -> setCurrentItem(indexOfChild(v), true, true));
        if (currentItem < 0) {
            setCurrentItem(0, false, false);
        }
    }

    public void observeIndexChange(OnIndexChange observer) {
        observers.add(observer);
    }

    public void setCurrentItem(int index, boolean notify, boolean fromUser) {
        int from = currentItem;
        currentItem = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        invalidate();
        if (notify) {
            for (OnIndexChange observer : new ArrayList<>(observers)) {
                observer.onIndexChange(from, index, from == index, fromUser);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = currentItem >= 0 && currentItem < getChildCount() ? getChildAt(currentItem) : null;
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
