/*
 * Plain holder pairing an integer index with a double value.
 */
package com.telbelia.sdb.AlgorithmFXM.service;

//定义波谷存放坐标值类
class PointCell {
    int index;
    double number;

    public PointCell(int index, double number) {
        this.index = index;
        this.number = number;
    }
}
