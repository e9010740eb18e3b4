/*
 * One chart point: an x and a y value as doubles plus a string interrupt flag, all three given at
 * construction and replaceable through the setters.
 */
package com.telbelia.rope.statistics.beans;

public class RopeChartBean {
    private double x;
    private double y;
    private String interruptFlag;

    /**
     * No values are checked or converted here; the flag string is kept as passed, null included.
     */
    public RopeChartBean(double x, double y, String interruptFlag) {
        this.x = x;
        this.y = y;
        this.interruptFlag = interruptFlag;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public String getInterruptFlag() {
        return interruptFlag;
    }

    public void setInterruptFlag(String interruptFlag) {
        this.interruptFlag = interruptFlag;
    }

    @Override
    public String toString() {
        return "RopeChartBean{" +
                "x=" + x +
                ", y=" + y +
                ", interruptFlag='" + interruptFlag + '\'' +
                '}';
    }
}
