/*
 * Contract for computing a calorie figure and a speed from device data.
 */
package com.telbelia.rope.exam.utils;

/**
 * 蓝牙数据计算
 */
public interface IBleCalculation {
    int calculateKCal();

    void calculateSpeed();
}
