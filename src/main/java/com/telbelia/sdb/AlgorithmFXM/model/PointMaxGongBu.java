/*
 * A mutable holder for one point: the constructor sets all four fields together, and each field
 * also has its own setter, so a stored point can be changed in place rather than built again.
 */
package com.telbelia.sdb.AlgorithmFXM.model;

//定义一个波峰/波谷数值类，存放弓步类动作计算出的极值点
public class PointMaxGongBu {
    private int statue;
    private double number;
    private long date;
    private int indexMax;

    /**
     * No value is checked, so negatives and any double are kept as given.
     */
    public PointMaxGongBu(int statue, double number, long date, int indexMax) {
        this.statue = statue;
        this.number = number;
        this.date = date;
        this.indexMax = indexMax;
    }

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public double getNumber() {
        return number;
    }

    public void setNumber(double number) {
        this.number = number;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getIndexMax() {
        return indexMax;
    }

    public void setIndexMax(int indexMax) {
        this.indexMax = indexMax;
    }
}
