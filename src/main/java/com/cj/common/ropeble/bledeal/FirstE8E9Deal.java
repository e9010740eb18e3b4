package com.cj.common.ropeble.bledeal;

import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.mananger.MyApplication;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.bean.rope.BleJumpBean;
import com.cj.common.bean.rope.RopeChartSaveBean;
import com.cj.common.bean.rope.RopeSaveBean;
import com.cj.common.ropeble.DataToDetailMapModel;
import com.cj.common.ropeble.statistic.RopeScrrenDataUpload;
import com.cj.common.utils.TimeUtil2;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.HexUtil;
import com.example.lib_ble.utils.RopeUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Parses the e8/e9 event packets from the rope, mirrors them onto the bound device, and on the
 * first e8 reconciles with the locally saved snapshot and chart.
 */
public class FirstE8E9Deal {
    private String TAG = "RopeInfoService";

    private final SharedViewModel applicationScopeViewModel;

    public FirstE8E9Deal() {
        applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
    }

    public void deal(BluetoothGattCharacteristic BGChar, String type) {
        byte[] packet = BGChar.getValue();
        // Fixed fields reach byte 15, so shorter packets are dropped before any read.
        if (packet == null || packet.length < 16) {
            LogUtils.iTag(TAG, "事件包..." + type + " 长度不足");
            return;
        }
        int workStatus = BGChar.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 2);
        int count = BGChar.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 3);
        // Calorie arrives in tenths, e.g. raw 125 gives 12.5.
        float calorie = BGChar.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 6) / 10f;
        int trainingTime = BGChar.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 8);

        // Seconds are turned into milliseconds; the 1000L keeps the multiplication in long.
        long startTime = BGChar.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 10) * 1000L;

        StringBuilder sb = new StringBuilder();
        int currentJump = 0;
        int maxJump = 0;
        // Segment data starts at byte 20 as 16-bit pairs; with 21 bytes or fewer the loop does not
        // run, leaving an empty string and both jump values 0.
        for (int i = 9 + 11; i + 1 < BGChar.getValue().length; i = i + 2) {
            int value = HexUtil.unsignedBytesToInt(BGChar.getValue()[i], BGChar.getValue()[i + 1]);
            sb.append(value).append(",");

            // Only the pair ending exactly at the last byte becomes the current jump; otherwise it
            // stays 0.
            if (i == BGChar.getValue().length - 2) {
                currentJump = value;
            }

            if (maxJump < value) maxJump = value;

        }

        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        String subSectionData = sb.toString();

        String original = HexUtil.formatHexString(BGChar.getValue(), true);
        // 高4位为工作模式，低4位为工作状态
        int workMode = workStatus >> 4;
        String modeStr = RopeUtil.getModeString(workMode);
        int workState = workStatus & 0xf;
        String logStr = "事件包..." + type
                + "原始数据=" + original
                + "\n"
                + " 工作模式=" + modeStr
                + ",工作状态=" + RopeUtil.getStateString(workState)
                + ",计数个数=" + count
                + ",绊绳个数=" + BGChar.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 5)
                + ",卡路里=" + calorie
                + ",持续时间=" + trainingTime
                + ",时间=" + TimeUtil2.showYearMonthDayHourMinuteMill(startTime)
                + ",时间时间戳=" + startTime
                + ",心率预警=" + BGChar.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 15)
                + ",当前连跳=" + currentJump
                + ",最大连跳=" + maxJump
                + ",分段数据=" + subSectionData
                + ",applicationScopeViewModel.getIsInTrain()=" + applicationScopeViewModel.getIsInTrain()
        ;
        LogUtils.iTag(TAG, logStr);

        // The bound device is updated from every packet, e8 or e9, before the first-e8 handling
        // below.
        RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setWorkMode(RopeUtil.getMode(workMode));
        RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setWorkState(RopeUtil.getState(workState));
        RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setNumber(count);
        RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setCalorie(calorie);
        RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setTrainTime(trainingTime);
        RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setSegmentData(subSectionData);
        RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setMaxJump(maxJump);
        RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setCurrentJump(currentJump);
        RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setStartTime(startTime);
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "条件满足0,保存了，持续时间=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getTrainTime());
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "条件满足0,保存了，个数=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber());


        // Runs once per raised first-e8 flag; the flag is cleared at the end whatever branch ran.
        if (TextUtils.equals("e8", type) && applicationScopeViewModel.getIsFirstE8()) {

            RopeSaveBean ropeSavedBean = RopeSaveFileUtil.getRopeSavedBean(2);
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "画图需求...取出保存的现场包数据=" + ropeSavedBean);

            RopeChartSaveBean ropeChartSavedBean = RopeSaveFileUtil.getRopeSavedBean(1);
            String saveNumberChart = "";
            if (ropeChartSavedBean != null) {
                saveNumberChart = ropeChartSavedBean.getNumberChart();
            }


            UploadRecodeBean e8UpBean = new UploadRecodeBean();
            // State 1 reports only what happened since the snapshot in save file 2, when one
            // exists.
            if (workState == 1) {

                if (ropeSavedBean != null) {
                    // Count, calorie and time are differences from the snapshot, e.g. 120 now
                    // minus 100 saved gives 20.
                    e8UpBean.setNumber(count - ropeSavedBean.getNumber());
                    e8UpBean.setCalorie((float) (calorie - ropeSavedBean.getCalorie()));
                    e8UpBean.setTrainingTime(trainingTime - ropeSavedBean.getTrainingTime());

                    if (trainingTime - ropeSavedBean.getTrainingTime() > 0) {
                        List<BleJumpBean> jumpList = new ArrayList<>();
                        int jumpTime = ropeSavedBean.getTrainingTime();
                        // One zero-speed entry per second from the saved time to now inclusive,
                        // e.g. 30 to 35 gives 6 entries.
                        for (; jumpTime <= trainingTime; jumpTime++) {
                            BleJumpBean jumpBean = new BleJumpBean();
                            jumpBean.setTime(jumpTime);
                            jumpBean.setSpeed(0);
                            jumpList.add(jumpBean);
                        }

                        String e8NumberChart = new DataToDetailMapModel().toDetailMap(jumpList).getNumber();
                        // The new chart part is appended after the saved chart with a comma.
                        saveChart(saveNumberChart + "," + e8NumberChart, trainingTime);
                    }

                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "现场包需求...取出保存的现场包数据,减去保存的=" + e8UpBean + "\t e8现场包个数=" + count);
                } else {
                    e8UpBean.setCalorie(calorie);
                    e8UpBean.setNumber(count);
                    e8UpBean.setTrainingTime(trainingTime);
                    List<BleJumpBean> jumpList = new ArrayList<>();
                    int jumpTime = 0;
                    // Without a snapshot the chart covers 0..trainingTime inclusive, trainingTime
                    // + 1 entries.
                    for (; jumpTime <= trainingTime; jumpTime++) {
                        BleJumpBean jumpBean = new BleJumpBean();
                        jumpBean.setTime(jumpTime);
                        jumpBean.setSpeed(0);
                        jumpList.add(jumpBean);
                    }

                    String e8NumberChart = new DataToDetailMapModel().toDetailMap(jumpList).getNumber();
                    saveChart(e8NumberChart, trainingTime);
                }
            } else {
                // States 0 and 3 drop both the chart (1) and snapshot (2) files; other states keep
                // them.
                if (workState == 0 || workState == 3) {
                    RopeSaveFileUtil.deleteSaveFile(1);
                    RopeSaveFileUtil.deleteSaveFile(2);
                }
            }

            // Home refresh and upload happen only when the start time check returns false.
            if (!new CourseStartTimeDeal().judgeStartTimeIsSame(startTime, count, calorie, trainingTime)) {
                //更新首页数据
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "现场包需求...取出保存的现场包数据=更新首页的数据=" + e8UpBean);
                LiveEventBus.get("RopeMainFirstRefreshDataUpdate", UploadRecodeBean.class).post(e8UpBean);


                //若不在训练,则上传数据
                LogUtils.iTag("刚连上的e8上传数据", "applicationScopeViewModel.getIsInTrain()=" + applicationScopeViewModel.getIsInTrain());
                if (!applicationScopeViewModel.getIsInTrain()) {
                    new RopeScrrenDataUpload().upload();
                    LogUtils.iTag("刚连上的e8上传数据", "上传");
                }

            }
            applicationScopeViewModel.setIsFirstE8(false);
        }


        notInTrainE9Upload(type);
    }

    public static boolean isNotUpload;

    /**
     * Acts only on e9 outside training; a set isNotUpload skips one upload and is then reset,
     * shared across instances because it is static.
     */
    void notInTrainE9Upload(String type) {
        if (!applicationScopeViewModel.getIsInTrain() && TextUtils.equals("e9", type)) {

            LogUtils.iTag(TAG, "--> 收到e9,=" + isNotUpload);
            if (isNotUpload) {
                isNotUpload = false;
            } else {
                com.cj.base.log.LogUtils.showCoutomMessage("上传数据", "上传数据，模式外的e9");
                new RopeScrrenDataUpload().upload();
                LogUtils.iTag("计算数据", "list个数=" + ",清除数据6");
            }

        }
    }

    /**
     * Writes file 1 on a separate thread, so a read right after this call may not see the new
     * chart.
     */
    void saveChart(String numberChart, int timeIndex) {

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            RopeChartSaveBean ropeChartSavedBean = new RopeChartSaveBean();
            ropeChartSavedBean.setNumberChart(numberChart);
            ropeChartSavedBean.setTimeIndex(timeIndex);
            RopeSaveFileUtil.saveToLocal(ropeChartSavedBean, 1);
        });
        executor.shutdown();

    }


}
