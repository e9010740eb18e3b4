/*
 * Singleton buffer for rope records synced from the device. Each '&'-separated record string is
 * parsed into a BleJumpBean, stamped with the seconds elapsed since the first buffered record, and
 * its calories are added to a running total. RopeCalcSegmentDataUtil and other callers read the
 * same list through getList until clear empties it.
 */
package com.cj.common.ropeble.statistic;

import android.text.TextUtils;

import com.cj.base.log.LogUtils;
import com.cj.common.bean.rope.BleJumpBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:暂时存储同步的数据
 */
public class RopeCountData implements IRopeCountInter{
    private static RopeCountData instance;
    private List<BleJumpBean> mList = new ArrayList<>();
    private final String TAG = "计算数据";
    private long time = 0;
    private int number;
    private double calorieNum;

    public static RopeCountData getInstance(){
        if(instance==null){
            instance = new RopeCountData();
        }
        return instance;
    }

    private RopeCountData(){

    }

    @Override
    public void countData(String data) {
        // Fields by index are 0 count, 1 current time, 2 speed, 3 interrupt flag, 4 suspend flag,
        // 5 cost time, 6 calories and 7 average heart rate. Too few fields or non-numeric values
        // throw out of this method, and then nothing is added.
        if(!TextUtils.isEmpty(data)&&data.contains("&")) {
            BleJumpBean jumpBean = new BleJumpBean();
            // The first record sets the time origin; a record arriving 2500 ms later gets time
            // 2.5.
            if (mList.isEmpty()) {
                time = System.currentTimeMillis();
                jumpBean.setTime((float) 0);
            } else {
                jumpBean.setTime((float) ((System.currentTimeMillis() - time) / 1000.0));
            }
            LogUtils.showCoutomMessage("RopeInfoService", "同步数据=" + data);
            jumpBean.setNum(Integer.parseInt(data.split("&")[0]));//当前跳绳数量
            jumpBean.setSpeed(Integer.parseInt(data.split("&")[2]));//跳绳速度
            jumpBean.setInterruptFlag(Integer.parseInt(data.split("&")[3]));//中断标志位
            jumpBean.setSuspendFlag(Integer.parseInt(data.split("&")[4]));//暂停标志位
            jumpBean.setCostTime(Integer.parseInt(data.split("&")[5]));//花费时间
            jumpBean.setCalorie(Double.parseDouble(data.split("&")[6]));//卡路里
            jumpBean.setCurrentTime(Long.parseLong(data.split("&")[1]));
            // 平均心率
            jumpBean.setAverageBpm(Integer.parseInt(data.split("&")[7]));
            LogUtils.showCoutomMessage("计算数据", "jumpBean=" + jumpBean);
            calorieNum += Double.parseDouble(data.split("&")[6]);
            mList.add(jumpBean);
        }
        LogUtils.showCoutomMessage("计算数据", "list个数=" + mList.size());
    }

    @Override
    public List<BleJumpBean> getList() {
        // Returns the internal list itself, so later clear calls empty the list any caller is
        // holding.
        return mList;
    }

    @Override
    public double getCalorieNum() {
        return calorieNum;
    }

    @Override
    public void clear() {
        mList.clear();
        calorieNum = 0d;
        number = 0;
    }
}
