package com.cj.common.views.pie.data;

/**
 * One slice of an {@link com.cj.common.views.pie.AnimatedPieView}.
 */
public interface IPieInfo {

    /**
     * The slice's share; the pie divides the circle by the sum of all values.
     */
    double getValue();

    int getColor();

    /**
     * Names the slice, handed back to the select listener.
     */
    String getDesc();

    /**
     * Start and end colour of the gradient the slice is painted with while raised.
     */
    int getColorA();

    int getColorB();

    boolean isCanClick();

    /**
     * Whether the slice starts raised when the config is applied.
     */
    boolean isDefaultSelected();
}
