/*
 * Collects jump-rope records parsed from '&'-separated strings into one shared list and keeps a
 * running calorie total beside it. countData parses one record and appends it, getList and
 * getCalorieNum read the gathered state, and clear resets it. Because the state lives in a single
 * instance, records from earlier calls keep piling up until clear is called.
 */
package com.cj.common.ropeble.statistic;

import android.text.TextUtils;

import com.cj.base.log.LogUtils;
import com.cj.common.bean.rope.BleJumpBean;

import java.util.ArrayList;
import java.util.List;

public class RopeOfflineCountData implements IRopeCountInter {

    private List<BleJumpBean> mList = new ArrayList<>();
    private static RopeOfflineCountData instance;
    private int number;
    private double calorieNum;
    private final String TAG = "计算数据";

    private RopeOfflineCountData() {

    }

    /**
     * Creates the instance on first call; after that every caller gets the same list and calorie
     * total.
     */
    public static RopeOfflineCountData getInstance() {
        if (instance == null) {
            instance = new RopeOfflineCountData();
        }

        return instance;
    }

    @Override
    public void countData(String rawData) {
        // Needs at least 8 fields, e.g. "120&1000&2000&15.5&60&110&seg&2" gives num 120, start
        // 1000, end 2000, calorie 15.5, cost time 60, bpm 110, segment "seg", interrupts 2. Fewer
        // fields throw ArrayIndexOutOfBoundsException, and a non-numeric value throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(rawData) && rawData.contains("&")) {
            number = Integer.parseInt(rawData.split("&")[0]);
            BleJumpBean bleJumpBean = new BleJumpBean();
            bleJumpBean.setNum(Integer.parseInt(rawData.split("&")[0]));
            bleJumpBean.setStartTime(Long.parseLong(rawData.split("&")[1]));
            bleJumpBean.setEndTime(Long.parseLong(rawData.split("&")[2]));
            bleJumpBean.setCalorie(Double.parseDouble(rawData.split("&")[3]));
            bleJumpBean.setCostTime(Integer.parseInt(rawData.split("&")[4]));
            bleJumpBean.setAverageBpm(Integer.parseInt(rawData.split("&")[5]));
            bleJumpBean.setSegmentData(rawData.split("&")[6]);
            bleJumpBean.setInterruptNumber(Integer.parseInt(rawData.split("&")[7]));
            // Field 8, the training type, is optional. split drops trailing empty fields, so
            // "…&2&" has length 8 and is left unset.
            if (rawData.split("&").length > 8 && !TextUtils.isEmpty(rawData.split("&")[8])) {
                bleJumpBean.setTrainingType(Integer.parseInt(rawData.split("&")[8]));
            }
            mList.add(bleJumpBean);
            calorieNum += Double.parseDouble(rawData.split("&")[3]);
            LogUtils.showCoutomMessage(TAG, "list个数=" + mList);
        }
        LogUtils.showCoutomMessage(TAG, "list个数=" + mList.size());
    }

    @Override
    public List<BleJumpBean> getList() {
        // Returns the live list, so a later clear also empties the list a caller already holds.
        return mList;
    }

    @Override
    public double getCalorieNum() {
        return calorieNum;
    }

    @Override
    public void clear() {
        mList.clear();
        calorieNum = 0;
        number = 0;
        LogUtils.showCoutomMessage(TAG, "清除数据...list个数=" + mList.size());
    }
}
