/*
 * Turns "&"-separated rope packets into a running jump count, a list of chart points, and a list
 * of unbroken jump segments with their durations, and pushes the results to the view and to the
 * callbacks. dealNumberLogic is the entry point. It needs setPlayState to have supplied a LiveData
 * with a value, and it does the full work only when that value is 5. It updates originNumber on
 * the shared ExaminationModel and calls addToList to append chart points. addToList, finishTrain,
 * setBreakPoint and getJumpPart share the segment state: currentJump, lastJumpNumbers, jumpParts
 * and mRecordFlagTime. After a reconnect, the caller restores state through the setters,
 * reSetIsFirstPackage and addTimeToData; the mLastTime that addTimeToData sets shifts the times of
 * every later point.
 */
package com.telbelia.rope.exam.model;

import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.cj.common.bean.rope.BleJumpBean;
import com.cj.common.bean.rope.RopeChartSaveBean;
import com.cj.common.ropeble.bledeal.RopeSaveFileUtil;
import com.cj.common.ropeble.info.SingleDataPacketCalorieCalculation;
import com.cj.common.ropeble.statistic.RopeDataUpload;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.RopeUtil;
import com.telbelia.rope.exam.callback.ExamContinuityJumpCallback;
import com.telbelia.rope.exam.callback.ExaminationViewCallback;
import com.telbelia.rope.exam.callback.IdealNumberLogic;
import com.telbelia.rope.exam.utils.IRopeEveryParam;
import com.telbelia.rope.exam.utils.IRopeParam;

import java.util.ArrayList;
import java.util.List;

public class ExaminationNormalModel implements IdealNumberLogic {
    private ExaminationViewCallback view;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this model, so the 3 s
     * disconnect check runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Value of originNumber when the last chart point was added; each new point stores the
     * difference from it as its count.
     */
    private int number = 0;
    private int bpm;
    private double calorieNum;
    /**
     * Cleared after a stop in trainType 2, after the delayed disconnect and by
     * reSetIsFirstPackage, so the next packet with a positive count runs the first-package branch
     * again.
     */
    private boolean isFirstPackage;
    /**
     * Zero until a first package is accepted; later points are timed relative to it, and packets
     * are only charted while it is non-zero.
     */
    private long firstRopeJumpTime = 0;
    private int breakTime = 0; // --自由跳模式下停跳的次数
    /**
     * Starts at -1, so the first packet never counts as following a stop.
     */
    private int preRopeType = -1;//--上一次的状态
    private MutableLiveData<Integer> playState;
    private ExaminationModel examinationModel;
    private RopeDataUpload ropeDataUpload = new RopeDataUpload();
    private boolean isRopeDataState2; //--是否断开连接
    /**
     * Seconds added in front of every point time computed in addToList; addTimeToData sets it so
     * that times continue after a gap.
     */
    private int mLastTime;//--计算断开连接时候的耗时
    private final SingleDataPacketCalorieCalculation calculationCalorie; //--计算卡路里
    private final ArrayList<BleJumpBean> mList = new ArrayList<>();
    /**
     * Set when state-3 packets are being charted after a stop; any non-3 packet clears it.
     */
    private boolean isNeedAddInList = false;
    private BleJumpBean jumpBean;
    /**
     * Each closed segment's length goes here, and the matching duration goes to jumpTimeParts at
     * the same moment, so both lists grow together whenever mRecordFlagTime was set.
     */
    private List<Integer> jumpParts = new ArrayList<>();//--整个测试流程中,每一次绳打断时的连跳个数列表
    private final String TAG = "ropeJump";
    private IRopeParam iRopeParam;

    /**
     * Length of the segment in progress; it is only recomputed for state 7 or 2 packets and is
     * reset to zero when a segment is closed.
     */
    private int currentJump; //--测试跳绳,计算连续跳
    private int maxContinueJump; //--测试跳绳,计算最大连跳
    private IRopeEveryParam iRopeEveryParam; //--绳的参数回调接口
    private ExamContinuityJumpCallback examContinuityJumpCallback;

    /**
     * The activity argument is not kept. The calorie calculator field is created here but is not
     * used anywhere else in this class.
     */
    public ExaminationNormalModel(ExaminationViewCallback view, FragmentActivity activity, ExaminationModel
            examinationModel) {
        this.view = view;
        this.examinationModel = examinationModel;
        this.calculationCalorie = new SingleDataPacketCalorieCalculation();


    }

    @Override
    public void dealNumberLogic(String msg) {
        // Packet fields, by index: 0 jump count delta, 1 rope state, 2 rope speed, 3 calorie
        // delta, 4 cost time in seconds, 5 timestamp in milliseconds, 6 heart rate.
        LogUtils.iTag(TAG, "str=" + msg + "playState.getValue()=" + playState.getValue());
        // In state 3, screen and student ropes only tell the view that data has begun and then go
        // on. Other ropes drop the packet.
        if (RopeUtil.isScreenRope() || RopeUtil.isStudentRope()) {
            //--开始跳1个之后回调
            if (playState.getValue() == 3) {
                view.firstDataCome();
            }
        } else {
            //--数据跳过前的丢包情况
            if (playState.getValue() == 3) {
                return;
            }
        }

        // No other play state does any work. In particular, without a "&", the state stays 0, and
        // the stop and finish handling below can still run on the existing list.
        if (playState.getValue() == 5) {
            int ropeDataState = 0;
            if (!TextUtils.isEmpty(msg) && msg.contains("&")) {
                ropeDataState = Integer.parseInt(msg.split("&")[1]);
                bpm = Integer.parseInt(msg.split("&")[2]);
                if (null != iRopeEveryParam) {
                    iRopeEveryParam.ropeParamCallback(bpm);
                }
                // Starts timing a segment on the first packet with jumps after the previous
                // segment was closed; addToSegmentTimeList reads this and clears it.
                if (Integer.parseInt(msg.split("&")[0]) > 0 && mRecordFlagTime == 0
                ) {
                    mRecordFlagTime = System.currentTimeMillis();

                }
                LogUtils.iTag("ropeJump", "msg.arg1=收到跳绳包，并解析=" + ropeDataState + "str=" + msg);
                //数据统计转换成个数
                numberChange(Integer.parseInt(msg.split("&")[0]));
                //--判断是第一包数据
                if (Integer.parseInt(msg.split("&")[0]) > 0 && !isFirstPackage) {
                    view.firstDataCome();
                    isFirstPackage = true;
                    if (null != iRopeParam) {
                        // Back-dates the start by the packet's cost time, e.g. timestamp 100000
                        // with cost 3 reports 97000.
                        iRopeParam.startTimeCallback(Long.parseLong(msg.split("&")[5]) - Integer.parseInt(msg.split("&")[4]) * 1000L);
                    }
                    // After a pause in trainType 2, or after the delayed disconnect fired, the
                    // original time origin is kept, so the chart timeline is not restarted.
                    if ((breakTime <= 0 || examinationModel.trainType != 2) && !isRopeDataState2) {

                        //--记录第一包的时间戳
                        firstRopeJumpTime = Long.parseLong(msg.split("&")[5]);

                        LogUtils.iTag(TAG, "jumpBean,重置时长=" + firstRopeJumpTime + "..." + examinationModel.originNumber.getValue());

                        if (ropeDataState != 3) {
                            LogUtils.iTag(TAG, "继续加入111");
                            addToList(ropeDataState, msg, firstRopeJumpTime, 0);
                        }
                    }

                }
                //跳绳个数上限
                if (examinationModel.originNumber.getValue() >= 99999) {
                    examinationModel.originNumber.setValue(99999);
                    view.gotoStaticsFragment();//跳绳数超出限制
                    if (currentJump > 0) {
                        jumpParts.add(currentJump);
                        addToSegmentTimeList();
                    }
                }

                long timestamp = Long.parseLong(msg.split("&")[5]);

                // The strict comparison keeps the first package, whose timestamp equals
                // firstRopeJumpTime, from being added a second time here.
                if (firstRopeJumpTime != 0 && timestamp > firstRopeJumpTime) {


                    if (ropeDataState != 3) {
                        LogUtils.iTag(TAG, "继续加入22");
                        com.cj.base.log.LogUtils.showCoutomMessage("恢复现场", "不是定时包,继续加入22");
                        isNeedAddInList = false;
                        addToList(ropeDataState, msg, timestamp, 0);

                    } else {
                        // State-3 packets are charted only right after a stop packet, and from
                        // then on until a non-3 packet arrives.
                        if (preRopeType == 0 || isNeedAddInList) {//上一包为停跳状态时继续记录定时包
                            isNeedAddInList = true;
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "继续加入333");
                            addToList(ropeDataState, msg, timestamp, 0);
                        }
                    }


                }
                // The upload start time is reset when the list holds exactly its first point.
                if (mList != null && mList.size() == 1) {
                    ropeDataUpload.resetStartTime(System.currentTimeMillis());
                }
                //补数据start-----------------------------------------------------------------
                if (preRopeType == 0) {
                    if (mList != null && mList.size() > 2) {
                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "jumpBean=补数据=1");

                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "jumpBean=补数据=1=" + mList.get(mList.size() - 1).getTime());
                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "jumpBean=补数据=1=" + mList.get(mList.size() - 2).getTime());
                        //相邻两个点时间差不小于3秒时补零点
                        if (mList.get(mList.size() - 1).getTime() - mList.get(mList.size() - 2).getTime() >= 3) {
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "jumpBean=补数据=2");

                            float lastTime = mList.get(mList.size() - 2).getTime();//倒数第二个点的时间
                            //--这是移除的最后一个
                            BleJumpBean remove = mList.remove(mList.size() - 1);

                            for (int i = 0; i < 3; i++) {
                                float newTime = (float) (Math.ceil(lastTime) + i);
                                addZeroToList(newTime);
                            }
                            //把移除的最后一个点重新放回末尾
                            LogUtils.iTag(TAG, "jumpBean=成功？" + mList.add(remove) + "加入进入=" + remove);
                        }

                    }
                }
                //补数据end-----------------------------------------------------------------

            }
            if (mList != null && !mList.isEmpty()) {
                LogUtils.iTag(TAG, "msg.arg1=ropeDataState=" + ropeDataState);

                // Each state-2 packet cancels any pending callback and re-arms it, so the stop
                // message and the disconnect flags come 3 s after the latest state-2 packet.
                if (ropeDataState == 2) {
                    //需要连续持续断开3s，才能显示断开连接的弹窗
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler.removeCallbacksAndMessages(null);

                            view.receiveStopJumpMessage();
                            isFirstPackage = false;
                            isRopeDataState2 = true;
                        }
                    }, 3000);
                }
                //----------------------------------------------------------------
                if (ropeDataState == 0) {
                    view.receiveStopJumpMessage();


                    if (examinationModel.trainType == 2) {
                        isFirstPackage = false;
                        breakTime = breakTime + 1;//有没有暂停过
                    }
                    finishTrain();

                } else if (ropeDataState == 1) {
                    finishTrain();

                }

            }
            LogUtils.iTag(TAG, "计算卡路里=" + calorieNum + "number=" + examinationModel.originNumber.getValue() + "TrainType=" + examinationModel.getTrainType());
            view.showCalorie(calorieNum);
            view.showHeartBeatValue(0);
            // Saved last so the next packet can tell whether it follows a stop.
            preRopeType = ropeDataState;
        }
    }

    /**
     * Ends the test only for the "test_uninterrupted" column: it goes to the statistics view and
     * closes the open segment.
     */
    private void finishTrain() {
        if ("test_uninterrupted".equals(examinationModel.getColumn())) {
            view.gotoStaticsFragment();
            if (currentJump > 0) {
                jumpParts.add(currentJump);
                addToSegmentTimeList();
            }

        }
    }

    private long mRecordFlagTime = 0;
    private List<Integer> jumpTimeParts = new ArrayList<>();//--分段时间数据

    /**
     * Duration is rounded to whole seconds, e.g. 12,400 ms gives 12. It is skipped when no segment
     * start was recorded.
     */
    private void addToSegmentTimeList() {

        if (mRecordFlagTime > 0) {
            int segmentTime = (int) Math.round((System.currentTimeMillis() - mRecordFlagTime) / 1000.0);
            jumpTimeParts.add(segmentTime);
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "分段时间数据=" + jumpTimeParts + ",个数" + jumpTimeParts.size());
            mRecordFlagTime = 0;
        }

    }

    /**
     * trainType 1 counts down and clamps at zero, e.g. 50 minus 8 gives 42 and 5 minus 8 gives 0.
     * Every other type adds the delta.
     */
    private void numberChange(int trainParmTime) {
        //训练类型 1、倒计数 其他按累加计数
        if (examinationModel.trainType == 1) {
            int mRemainder = examinationModel.originNumber.getValue() - trainParmTime;//倒计数
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "倒计数=" + mRemainder);

            if (mRemainder <= 0) {
                examinationModel.originNumber.setValue(0);
            } else {
                examinationModel.originNumber.setValue(mRemainder);
            }
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "originNumber=" + examinationModel.originNumber.getValue());

        } else {

            examinationModel.originNumber.setValue(examinationModel.originNumber.getValue() + trainParmTime);
        }
    }

    /**
     * Sum of the jumps in all closed segments. Subtracting it from the total gives the length of
     * the open segment.
     */
    private int lastJumpNumbers;

    /**
     * Builds one chart point from a packet, updates the segment state, and appends the point to
     * mList. The calorie argument is not read; calories come from packet field 3.
     */
    private void addToList(int ropeDataState, String msg, long timestamp, int calorie) {
        jumpBean = new BleJumpBean();
        com.cj.base.log.LogUtils.showCoutomMessage("实时", "赋值 = ropeDataState=" + ropeDataState + "lastJumpNumbers=" + lastJumpNumbers + "number=" + number);
        com.cj.base.log.LogUtils.showCoutomMessage("恢复现场", "赋值 = ropeDataState=" + ropeDataState + "lastJumpNumbers=" + lastJumpNumbers + "number=" + number);

        jumpBean.setNum(examinationModel.originNumber.getValue() - number);
        number = examinationModel.originNumber.getValue();

        // For a countdown, the jumps done are preset minus remaining. For example, preset 100,
        // remaining 70 and 20 in closed segments gives a currentJump of 10.
        if (ropeDataState == 7 || ropeDataState == 2) {

            if (examinationModel.trainType == 1) {
                currentJump = examinationModel.getPresetNumber() - examinationModel.originNumber.getValue() - lastJumpNumbers;
            } else {
                currentJump = examinationModel.originNumber.getValue() - lastJumpNumbers;
            }

        }

        com.cj.base.log.LogUtils.showCoutomMessage("停跳", "赋值 = 停跳+数字,变化=" + currentJump);
        com.cj.base.log.LogUtils.showCoutomMessage("恢复现场", "赋值 = 停跳+数字,变化=" + currentJump);

        if (maxContinueJump <= currentJump) {
            maxContinueJump = currentJump;//最大连跳数，一直跳绳的情况，这个数字是累加的
        }
        jumpBean.setCostTime(Integer.parseInt(msg.split("&")[4]));//每包的耗时
        jumpBean.setSpeed(Integer.parseInt(msg.split("&")[2]));//每包的绳速
        //绳子出现中断
        if (ropeDataState == 1) {
            jumpBean.setInterruptFlag(1);//当前记录点的跳绳状态：0正常	1中断
        } else {
            jumpBean.setInterruptFlag(0);//当前记录点的跳绳状态：0正常	1中断
        }
        //绳子出现中断
        if (ropeDataState == 1) {
            com.cj.base.log.LogUtils.showCoutomMessage("赋值 = 出现绊绳或者停跳", "绊绳+数字=" + currentJump + "lastJumpNumbers=" + lastJumpNumbers);
            if (currentJump > 0) {
                jumpParts.add(currentJump);
                addToSegmentTimeList();
            }
            lastJumpNumbers = lastJumpNumbers + currentJump;

            currentJump = 0;
        } else if (ropeDataState == 0) {
            com.cj.base.log.LogUtils.showCoutomMessage("赋值 = 出现绊绳或者停跳", "停跳+数字=" + currentJump + "lastJumpNumbers=" + lastJumpNumbers);

            if (currentJump > 0) {
                jumpParts.add(currentJump);
                addToSegmentTimeList();
            }
            lastJumpNumbers = lastJumpNumbers + currentJump;

            currentJump = 0;
        }


        //最大连续跳数
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "examContinuityJumpCallback=11" + maxContinueJump + "，currentJump=" + currentJump + "，examContinuityJumpCallback=" + examContinuityJumpCallback);

        if (null != examContinuityJumpCallback) {
            examContinuityJumpCallback.maxContinuityJump(maxContinueJump);//最大连跳
            com.cj.base.log.LogUtils.showCoutomMessage("停跳", "停跳+数字,传给界面=" + currentJump);
            //跳绳次数
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "回复现场数据，设置examContinuityJumpCallback1111");

            examContinuityJumpCallback.currentContinuityJump(currentJump);
            examContinuityJumpCallback.segmentData(jumpParts);
        }


        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "收到的数据=" + jumpBean.getInterruptFlag());

        jumpBean.setCurrentTime(System.currentTimeMillis());
        //这是一次上报记录时间
        jumpBean.setTime(mLastTime + (float) ((timestamp - firstRopeJumpTime) / 1000.0));
        int bpm = Integer.parseInt(msg.split("&")[6]);
        jumpBean.setHeartBeatValue(bpm);

        jumpBean.setAverageBpm(Integer.parseInt(msg.split("&")[6]));
        LogUtils.iTag("赋值卡路里", "赋值卡路里,个值=" + Double.parseDouble(msg.split("&")[3]));
        // Calories add up from each charted packet's field 3, so packets that are not charted add
        // no calories.
        calorieNum = calorieNum + Double.parseDouble(msg.split("&")[3]);
        LogUtils.iTag("赋值卡路里", "赋值卡路里,calorieNum=" + calorieNum);

        //设备状态为0时记为断开
        int intValue = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStatus().get();
        if (intValue == 0) {
            jumpBean.setIsBreak(1);
        } else {
            jumpBean.setIsBreak(0);
        }
        mList.add(jumpBean);
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "jumpBean=" + jumpBean + "...str=" + msg);

    }

    /**
     * Adds a filler point with zero speed, cost time and heart rate at the given time. Called
     * right after addToList, its count is 0 because number already matches originNumber.
     */
    private void addZeroToList(float time) {
        jumpBean = new BleJumpBean();
        com.cj.base.log.LogUtils.showCoutomMessage("实时", "ropeDataState=3" + "lastJumpNumbers=" + lastJumpNumbers + "number=" + number);

        jumpBean.setNum(examinationModel.originNumber.getValue() - number);
        number = examinationModel.originNumber.getValue();
        jumpBean.setCostTime(0);//每包的耗时
        jumpBean.setSpeed(0);//每包的绳速
        jumpBean.setInterruptFlag(0);
        //最大连续跳数
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "examContinuityJumpCallback=22" + examContinuityJumpCallback);

        if (null != examContinuityJumpCallback) {
            examContinuityJumpCallback.maxContinuityJump(maxContinueJump);//最大连跳
            com.cj.base.log.LogUtils.showCoutomMessage("停跳", "停跳+数字,传给界面,补的=" + currentJump);
            //跳绳次数
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "回复现场数据，设置examContinuityJumpCallback2222");

            examContinuityJumpCallback.currentContinuityJump(currentJump);
            examContinuityJumpCallback.segmentData(jumpParts);

        }


        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "收到的数据=" + jumpBean.getInterruptFlag());

        jumpBean.setCurrentTime(System.currentTimeMillis());

        jumpBean.setTime(time);
        jumpBean.setHeartBeatValue(0);

        jumpBean.setAverageBpm(0);
        //设备状态为0时记为断开
        int intValue = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStatus().get();
        if (intValue == 0) {
            jumpBean.setIsBreak(1);
        } else {
            jumpBean.setIsBreak(0);
        }
        mList.add(jumpBean);
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "jumpBean=" + jumpBean);

    }

    /**
     * Restores saved chart points from a comma-separated "speed|time" string. For example,
     * "120|1.0,0|2.0" adds two points. Entries without "|" are skipped, and only speed and time
     * are set.
     */
    private void addValueToList(RopeChartSaveBean ropeSavedBean) {
        String numberChart = ropeSavedBean.getNumberChart();
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充的时间,numberChart=" + numberChart);

        if (!TextUtils.isEmpty(numberChart)) {
            String[] dataList = numberChart.split(",");
            if (dataList != null && dataList.length > 0) {
                for (int i = 0; i < dataList.length; i++) {
                    jumpBean = new BleJumpBean();
                    if (dataList[i].contains("|")) {
                        String[] arrayList = dataList[i].split("\\|");
                        com.cj.base.log.LogUtils.showCoutomMessage("实时", "ropeDataState=3" + "lastJumpNumbers=" + lastJumpNumbers + "number=" + number);

                        //每项格式为 绳速|时间
                        jumpBean.setSpeed(Integer.parseInt(arrayList[0]));
                        jumpBean.setTime(Float.parseFloat(arrayList[1]));
                        mList.add(jumpBean);
                    }
                }
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充的时间,看看list=" + mList);
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "jumpBean=" + jumpBean);
            }

        }
    }

    @Override
    public void setPlayState(MutableLiveData<Integer> playState) {
        this.playState = playState;
    }

    @Override
    public ArrayList<BleJumpBean> getList() {
        return mList;
    }

    @Override
    public void setBreakPoint() {//设置中断打点

        if (!mList.isEmpty()) {
            mList.get(mList.size() - 1).setIsBreak(1);
            mList.get(mList.size() - 1).setInterruptFlag(1);
        }
        //一定要把当前跳绳数加入到数组
        if (currentJump > 0) {
            jumpParts.add(currentJump);
            addToSegmentTimeList();
        }

        lastJumpNumbers = lastJumpNumbers + currentJump;

        if (null != examContinuityJumpCallback) {
            examContinuityJumpCallback.maxContinuityJump(maxContinueJump);
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "回复现场数据，设置examContinuityJumpCallback3333");

            examContinuityJumpCallback.currentContinuityJump(currentJump);
            examContinuityJumpCallback.segmentData(jumpParts);

        }

    }

    public void setCurrentJump(int currentJump) {
        this.currentJump = currentJump;
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "赋值 = examContinuityJumpCallback=33" + "赋值=" + currentJump + ",lastJumpNumbers=" + lastJumpNumbers);
    }

    public void setMaxContinueJump(int mmMaxContinuityJump) {
        this.maxContinueJump = mmMaxContinuityJump;
    }

    /**
     * Keeps the given list itself, not a copy. lastJumpNumbers becomes the sum of all entries
     * except the last, e.g. [30, 12, 8] gives 42. An empty list gives 0.
     */
    public void setJumpParts(List<Integer> mmSegmentData) {
        this.jumpParts = mmSegmentData;//分段的数组
        try {
            lastJumpNumbers = 0;
            for (int i = 0; i < mmSegmentData.size() - 1; i++) {
                lastJumpNumbers = lastJumpNumbers + mmSegmentData.get(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //需要保管之前的整个跳绳总个数，需要在相同的基础上进行加
        com.cj.base.log.LogUtils.showCoutomMessage("恢复现场", "赋值 = lastJumpNumbers=" + lastJumpNumbers +
                "，jumpParts=" + jumpParts + "，currentJump=" + currentJump);
    }

    /**
     * Sets the closed-segment total directly, as an alternative to deriving it from a list in
     * setJumpParts.
     */
    public void setJumpPartsNew(int jump) {
        this.lastJumpNumbers = jump;
        com.cj.base.log.LogUtils.showCoutomMessage("恢复现场", "现场恢复数据 lastJumpNumbers=" + lastJumpNumbers + "，jumpParts=" + jumpParts + "，currentJump=" + currentJump);

    }

    @Override
    public void setConnectPoint() {//设置重新连接打点
        if (!mList.isEmpty()) {
            mList.get(mList.size() - 1).setIsBreak(1);
        }
    }

    @Override
    public void setJumpListener(ExamContinuityJumpCallback examContinuityJumpCallback) {
        this.examContinuityJumpCallback = examContinuityJumpCallback;
    }

    @Override
    public void getJumpPart() {
        //一定要把当前跳绳数加入到数组
        if (currentJump > 0) {
            jumpParts.add(currentJump);
            addToSegmentTimeList();
        }
        currentJump = 0;
        if (null != examContinuityJumpCallback) {
            examContinuityJumpCallback.segmentData(jumpParts);
        }
    }

    @Override
    public void reSetIsFirstPackage() {//重新设置重连后第一次收取跳绳包的标志为false
        isFirstPackage = false;
    }

    @Override
    public void addTimeToData(int lastTime) {
        float time = 0;
        if (mList != null && mList.size() > 0) {
            time = mList.get(mList.size() - 1).getTime();
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充的时间=" + lastTime + ",mList=" + mList);

        }
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充的时间=" + lastTime + ",lastTime=" + time);


        // In both branches, mLastTime takes the gap length, which offsets the times of later
        // points.
        if (lastTime > 0) {
            RopeChartSaveBean ropeSavedBean = (RopeChartSaveBean) RopeSaveFileUtil.getRopeSavedBean(1);
            if (ropeSavedBean != null) {
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充的时间，加图");
                addValueToList(ropeSavedBean);
            } else {
                //没有保存的图表数据时，按秒补空的点
                for (int i = 0; i <= lastTime; i++) {
                    float newTime = (float) (Math.ceil(time) + i);
                    addZeroToList(newTime);
                }

                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充的时间，加0");
            }
            mLastTime = lastTime;
        } else {//按最后一个点到现在的时长补空的点
            if (mList != null && mList.size() > 0) {
                long currentTime = System.currentTimeMillis();
                long lastRecordTime = mList.get(mList.size() - 1).getCurrentTime();
                int breakTime = (int) ((currentTime - lastRecordTime) / 1000);
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "jumpBean=需要补充的时间=" + breakTime);
                for (int i = 0; i < breakTime; i++) {
                    float newTime = (float) (Math.ceil(time) + i);
                    addZeroToList(newTime);
                }
                mLastTime = breakTime;

            }
        }


    }

    @Override
    public List<Integer> getJumpTimeParts() {
        return jumpTimeParts;
    }


    public void setCalorieNum(double f) {
        this.calorieNum = f;
        LogUtils.iTag("卡路里", "赋值卡路里=" + calorieNum);

    }

    public void setRopeParmViewCallback(IRopeParam param) {
        this.iRopeParam = param;
    }

    public void setRopeEveryParam(IRopeEveryParam param) {
        this.iRopeEveryParam = param;
    }
}
