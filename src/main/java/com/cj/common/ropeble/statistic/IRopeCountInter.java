/*
 * Declares how synced rope records are stored, read back with their total calories, and cleared.
 */
package com.cj.common.ropeble.statistic;

import com.cj.common.bean.rope.BleJumpBean;

import java.util.List;

public interface IRopeCountInter {
    //暂时存储数据
    void countData(String data);
    //获取到存储的同步的数据
    List<BleJumpBean> getList();
    //返回热量
    double getCalorieNum();
    //清空数据
    void clear();
}
