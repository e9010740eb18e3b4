/*
 * Records one sampled value with its time and index, plus a statue flag that the constructor
 * always starts at 0.
 */
package com.cj.base.bean.heart;

class PointMax2 {
    double number;
    long date;
     int indexMax;
    int statue = 0; //波峰的波谷是否已经具备足够的条件判别为心跳，初始值为0
    /**
     * @param date   数值的时间
     * @param number 数值
     */
    public PointMax2(int status, double number, long date, int indexMax) {
        super();
        this.statue = 0;
        this.number = number;
        this.date = date;
        this.indexMax = indexMax;
    }

}
