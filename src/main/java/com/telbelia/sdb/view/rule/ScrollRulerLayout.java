/*
 * A frame that lays a full-size RulerView underneath and a thin vertical line, centred
 * horizontally, on top of it to mark the picked value. The item, unit and listener accessors pass
 * straight through to the ruler. The unit is also kept here so that getUnit can answer without
 * asking the ruler. changeColor recolours both the ruler and the mark line.
 */
package com.telbelia.sdb.view.rule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.telbelia.sdb.R;

/**
 * A RulerView (the first child) with a fixed mark at its centre that shows which value is picked.
 */
public class ScrollRulerLayout extends FrameLayout {

    /**
     * Created in the constructor and never replaced, so every pass-through call reaches the same
     * ruler.
     */
    private final RulerView rulerView;
    private final View centerLine;
    private int unit;

    public ScrollRulerLayout(Context context) {
        this(context, null);
    }

    public ScrollRulerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        rulerView = new RulerView(context);
        addView(rulerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the ruler, so the line is drawn over it.
        centerLine = new View(context);
        centerLine.setBackgroundColor(getResources().getColor(R.color.g_999999));
        // Two density-independent pixels turned into pixels and truncated. At density 3 this gives
        // 6 px; at density 0.75 it gives 1 px (1.5 cut down).
        int width = (int) (2 * getResources().getDisplayMetrics().density);
        LayoutParams lineParams = new LayoutParams(width, LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL);
        addView(centerLine, lineParams);
    }

    public int getUnit() {
        return unit;
    }

    /**
     * The unit is stored here first and then handed to the ruler, so getUnit reports the last
     * value set, which is 0 until a unit is set.
     */
    public void setUnit(int unit) {
        this.unit = unit;
        rulerView.setUnit(unit);
    }

    public String getCurrentItem() {
        return rulerView.getCurrentText();
    }

    public void setCurrentItem(String currentItem) {
        rulerView.setCurrentItem(currentItem);
    }

    public void setScrollSelected(ScrollSelected scrollSelected) {
        rulerView.setScrollSelected(scrollSelected);
    }

    public void changeColor() {
        rulerView.changeColor();
        centerLine.setBackgroundColor(getResources().getColor(R.color.app_theme_red));
    }
}
