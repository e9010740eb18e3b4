/*
 * Pairs an integer index with a double value, both filled by the constructor.
 */
package com.cj.base.app;

class PointCell {
    int index;
    double number;

    public PointCell(int index, double number) {
        this.index = index;
        this.number = number;
    }
}
