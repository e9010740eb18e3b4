/*
 * Splits the synced jump records held by the RopeCountData singleton into segments at records
 * flagged as interrupted. It then writes the segment list, the last segment and the largest
 * segment to the currently bound rope device. calcSegmentData reads that shared list, so
 * RopeCountData.countData must have stored the records first. Results go only to the device;
 * nothing is returned.
 */
package com.cj.common.ropeble.statistic;

import android.text.TextUtils;

import com.cj.base.log.LogUtils;
import com.cj.common.bean.rope.BleJumpBean;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 计算跳绳数据
 */
public class RopeCalcSegmentDataUtil {
    private List<Integer> mJumpParts = new ArrayList<>();
    /**
     * Largest segment seen; it is never reset in this class, so it keeps the maximum across every
     * call on the same instance.
     */
    private int maxContinueJump;
    /**
     * Size of the final segment from the latest call; a call that finds no segments keeps the
     * previous value.
     */
    private int currentJump;

    public RopeCalcSegmentDataUtil() {
    }


    /**
     * 将同步的跳绳数据根据标志位 进行分段
     */
    public void calcSegmentData() {
        try {
            String segmentData = "";
            List<BleJumpBean> mList = RopeCountData.getInstance().getList();
            LogUtils.showCoutomMessage("计算分段数据", "data=" + mList);
            StringBuilder mSbJumpParts = new StringBuilder();
            List<Integer> mJumpParts = new ArrayList<>();
            int count = 0;
            int ropeNumber = 0;
            int calorie = 0;
            int maxSpeed = 0;
            int minSpeed = 0;
            if (!mList.isEmpty()) {
                maxSpeed = mList.get(0).getSpeed();
                minSpeed = mList.get(0).getSpeed();
                for (int i = 0; i < mList.size(); i++) {
                    ropeNumber += mList.get(i).getNum();
                    calorie += mList.get(i).getCalorie();
                    if (maxSpeed <= mList.get(i).getSpeed()) {
                        maxSpeed = mList.get(i).getSpeed();
                    }
                    if (minSpeed >= mList.get(i).getSpeed()) {
                        minSpeed = mList.get(i).getSpeed();
                    }
                    // A flagged record closes the open segment, which holds the jumps of the
                    // records since the previous break; the flagged record's jumps start the next.
                    if(mList.get(i).getInterruptFlag() == 1){
                        //当前位置表示被阻断了
                        mJumpParts.add(count);
                        count = mList.get(i).getNum();
                    }else{
                        count += mList.get(i).getNum();
                    }
                }
            }
            //如果绳数不大于3个,不需要上传
            if (ropeNumber <= 3) {
                LiveEventBus.get("RefreshMainDataValClear", String.class).post("RefreshMainDataValClear");
                LogUtils.showCoutomMessage("计算数据","同步数据上传= ropeNumber <= 3  不上传");
            }

            //如果解析完 还有数据,赋值给最后一段
            int currentValue = 0;
            if(mJumpParts.size()>0){
                for (int j = 0; j < mJumpParts.size(); j++) {
                    currentValue += mJumpParts.get(j);
                }
            }

            // The segment still open after the loop is taken as the total minus the closed
            // segments, not read from count. For example, nums 5,3,4 with only the second record
            // flagged give closed [5] and a total of 12, so 7 is appended, making [5,7].
            if(ropeNumber-currentValue>0){
                mJumpParts.add(ropeNumber-currentValue);
            }

            if (!mJumpParts.isEmpty()) {
                LogUtils.showCoutomMessage("计算分段数据", "mJumpParts=" + mJumpParts);
                for (int i = 0; i < mJumpParts.size(); i++) {
                    if (i == mJumpParts.size() - 1) {
                        mSbJumpParts.append(String.valueOf(mJumpParts.get(i)));
                    } else {
                        mSbJumpParts.append(String.valueOf(mJumpParts.get(i))).append(",");
                    }
                    // The comparison is against the field, so a larger value from an earlier call
                    // still wins.
                    if (mJumpParts.get(i) >= maxContinueJump) {
                        maxContinueJump = mJumpParts.get(i);
                    }
                    if(i==mJumpParts.size()-1){
                        // 最后一段数据就是当前连跳
                        currentJump = mJumpParts.get(mJumpParts.size()-1);
                    }
                }
            }
            //分段数据
            segmentData = mSbJumpParts.toString();
            // This is empty only when no segment was produced, which means the total is 0 or less;
            // an empty list therefore yields "0".
            if (TextUtils.isEmpty(segmentData)) {
                segmentData = String.valueOf(ropeNumber);
            }
            LogUtils.showCoutomMessage("计算分段数据", "currentJump=" + currentJump+"...maxContinueJump="+maxContinueJump);
            RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setCurrentJump(currentJump);
            RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setMaxJump(maxContinueJump);
            RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setSegmentData(segmentData);
        }catch (Exception e){
            LogUtils.showCoutomMessage("计算分段数据","e="+e.getMessage());
        }
    }
}
