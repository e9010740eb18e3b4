package com.telbelia.sdb.AlgorithmFXM.service;

//定义一个最大波峰数值类，存放计算出的最大波峰数值
class PointMax {
    /**
     * Fields are package-private; statue starts as the passed status and can be changed directly.
     */
    int statue = 0;
    double number;
    long date;
    int indexMax;

    public PointMax(int statue, double number, long date, int indexMax) {
        this.statue = statue;
        this.number = number;
        this.date = date;
        this.indexMax = indexMax;
    }
}
