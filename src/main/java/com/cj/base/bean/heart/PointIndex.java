package com.cj.base.bean.heart;

/**
 * A value at an index of the averaged list; 0 marks a slot with no extreme value.
 */
public class PointIndex {
    private int index;
    private double number;

    public PointIndex(int index, double number) {
        this.index = index;
        this.number = number;
    }

    public int getIndex() {
        return index;
    }

    public double getNumber() {
        return number;
    }
}
