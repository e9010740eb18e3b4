/*
 * Holds a fixed value, colour and description, plus gradient, click and default-selected flags
 * changed by chained setters. Both gradient ends start as the base colour, so a raised slice
 * without setColorA/setColorB paints a flat gradient of its own colour. New slices are clickable
 * and not default-selected.
 */
package com.cj.common.views.pie.data;

import android.graphics.Color;

/**
 * A slice of a value, a colour and a description. Raised, it shows its own colour unless
 * setColorA/setColorB give a gradient.
 */
public class SimplePieInfo implements IPieInfo {

    private final double value;
    private final int color;
    private final String desc;
    private int colorA;
    private int colorB;
    private boolean canClick = true;
    private boolean defaultSelected;

    public SimplePieInfo(double value, int color) {
        // The two-argument form gives the slice an empty description.
        this(value, color, "");
    }

    public SimplePieInfo(double value, int color, String desc) {
        this.value = value;
        this.color = color;
        this.desc = desc;
        this.colorA = color;
        this.colorB = color;
    }

    @Override
    public double getValue() {
        return value;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public int getColorA() {
        return colorA;
    }

    /**
     * @param colorA a colour string such as "#FD6A5B"
     */
    public SimplePieInfo setColorA(String colorA) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and colorA
        // then keeps its previous value.
        this.colorA = Color.parseColor(colorA);
        return this;
    }

    @Override
    public int getColorB() {
        return colorB;
    }

    public SimplePieInfo setColorB(String colorB) {
        this.colorB = Color.parseColor(colorB);
        return this;
    }

    @Override
    public boolean isCanClick() {
        return canClick;
    }

    public SimplePieInfo setCanClick(boolean canClick) {
        this.canClick = canClick;
        return this;
    }

    @Override
    public boolean isDefaultSelected() {
        return defaultSelected;
    }

    public SimplePieInfo setDefaultSelected(boolean defaultSelected) {
        this.defaultSelected = defaultSelected;
        return this;
    }
}
