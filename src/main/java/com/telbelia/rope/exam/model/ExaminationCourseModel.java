/*
 * Turns the stream of jump-rope packets, each a "&"-separated string, into chart points, a running
 * count, calories, continuous-jump segments and segment durations for an exam course.
 * dealNumberLogic is the entry point for each packet: it decides whether the packet becomes a
 * point through addToList and adds its count to examinationModel.originNumber. It also fills gaps
 * with zero points through addZeroToList and reacts to stop states. addToList and addZeroToList
 * share the counters number, currentJump, lastJumpNumbers and lastTimeType, so the order in which
 * points are added shapes each point's count and the course time. The remaining methods expose the
 * collected lists or adjust the last point, the pause total and the segment data.
 */
package com.telbelia.rope.exam.model;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.cj.base.log.LogUtils;
import com.cj.common.bean.rope.BleJumpBean;
import com.cj.common.ropeble.info.SingleDataPacketCalorieCalculation;
import com.cj.common.ropeble.statistic.RopeDataUpload;
import com.example.lib_audio.PlayAudio;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.telbelia.rope.exam.callback.ExamContinuityJumpCallback;
import com.telbelia.rope.exam.callback.ExaminationViewCallback;
import com.telbelia.rope.exam.callback.IdealNumberLogic;
import com.telbelia.rope.exam.callback.IdealTrainPauseLogic;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the number and pause logic for the exam screen. Points go into mList, finished
 * continuous-jump counts into jumpParts, and their rounded durations in seconds into
 * jumpTimeParts.
 */
public class ExaminationCourseModel implements IdealNumberLogic, IdealTrainPauseLogic {

    private final SingleDataPacketCalorieCalculation calculationCalorie;//卡路里计算器
    private ExaminationViewCallback view;//界面回调
    private ExaminationModel examinationModel;//考试其他较为通用的数据
    private long firstRopeJumpTime = 0; //记录开始跳绳的第一时间

    private int breakTime = 0;//记录中途跳绳中断了几次
    private int preRopeType = -1;//上一包数据的状态

    private double calorieNum;//记录卡路里
    private float lastTime = 0f;//上一个点记录的时间点
    /**
     * Takes -1 until the first zero point is added; addZeroToList sets -2, and the next real point
     * moves it to -3. The value picks how addToList advances courseRopeTime.
     */
    private float lastTimeType = -1f;//是否初始化,默认第一次直接走时间
    /**
     * Set only when a first package arrives after zero points were added, and cleared to -1 once
     * addToList has added the wall-clock gap to the course time.
     */
    private long lastSystemTime = -1;//停跳后重新开始跳绳时的系统时间
    /**
     * Once a state-0 packet is followed by state-3 packets, this stays true so later state-3
     * packets keep being added until a packet with another state arrives.
     */
    private boolean isNeedAddInList = false;//是否处于补数模式
    private List<Integer> jumpParts = new ArrayList<>();//存放所有的分段跳绳
    private List<Integer> jumpTimeParts = new ArrayList<>();//存放所有的分段时间

    private PlayAudio playAudio;//音频封装类
    /**
     * Sum of all closed segments, subtracted from the total so currentJump counts only the jumps
     * since the last break.
     */
    private int lastJumpNumbers;//上一段跳的个数
    private MutableLiveData<Integer> playState;//音频播放的状态
    private boolean isSetFirstTime = false;//是否设置了第一时间
    /**
     * Subtracted in milliseconds from every real point's time, so paused spans do not stretch the
     * chart's time axis.
     */
    private long pauseTime = 0;//停跳的总时间

    private int currentJump;//当前连跳的个数
    private int maxContinueJump;//最大连跳的个数

    public ExaminationCourseModel(ExaminationViewCallback view, FragmentActivity activity, ExaminationModel examinationModel) {
        this.activity = activity;//上下文
        this.view = view;
        this.examinationModel = examinationModel;
        this.calculationCalorie = new SingleDataPacketCalorieCalculation();//卡路里计算器

    }

    private ExamContinuityJumpCallback examContinuityJumpCallback;//当前连续跳回调
    private FragmentActivity activity;
    private final String TAG = "ropeJump";
    private ArrayList<BleJumpBean> mList = new ArrayList<>();//绘制图表的数据
    private boolean isFirstPackage;

    /**
     * Total count at the moment the previous point was built, so each point's num is the increase
     * since then. For example, a total of 30 with number at 22 gives a point of 8.
     */
    private int number = 0;

    /**
     * 处理数字逻辑
     * 数据格式: 累计个数&状态&速度&热量&心率&时间戳&平均心率
     * 状态 0：断开状态；1：跳绳仪器的中断；2：正常数据中；3：补充数据中。
     *
     * @param dataStr data
     */
    @Override
    public void dealNumberLogic(String dataStr) {
        // Stays 0 when dataStr is empty or has no "&", so such input is handled below like a
        // disconnect, which notifies the view of a stop.
        int ropeDataState = 0;
        boolean addedAsFirstPackage = false;
        LogUtils.showCoutomMessage(TAG, "str=" + dataStr + "playState.getValue()=" + playState.getValue());
        if (!TextUtils.isEmpty(dataStr) && dataStr.contains("&")) {
            // Field 1 is the state, field 0 the count in this packet, field 5 the device timestamp
            // in milliseconds.
            ropeDataState = Integer.parseInt(dataStr.split("&")[1]);
            if (Integer.parseInt(dataStr.split("&")[0]) > 0) {
                // Starts timing a new segment on the first packet with jumps; addToSegmentTimeList
                // clears it when the segment closes.
                if (mRecordFlagTime == 0) {//处于未记录时间点模式
                    mRecordFlagTime = System.currentTimeMillis();//记录一下跳绳第一时间
                }
            }
            // Runs once per start or restart, since isFirstPackage is cleared by a trainType 2
            // stop or by reSetIsFirstPackage.
            if (Integer.parseInt(dataStr.split("&")[0]) > 0 && !isFirstPackage) {
                view.firstDataCome();//跳绳第一包数据到来

                isFirstPackage = true;
                if (lastTimeType == -2) {//中途停跳过
                    lastSystemTime = System.currentTimeMillis();
                }
                LogUtils.showCoutomMessage(TAG, "jumpBean,breakTime=" + breakTime + ",examinationModel.trainType=" + examinationModel.trainType);
                // In trainType 2, a first package after any stop adds no point here.
                if (breakTime > 0 && examinationModel.trainType == 2) {
                    //视为跳绳间隔太长,数据作废
                } else {
                    //跳绳前每次跳绳中断都会视为一次新的跳绳
                    if (!isSetFirstTime) {
                        // The first ever package fixes the zero of the time axis. Its timestamp
                        // then equals firstRopeJumpTime, so the general add below, which needs a
                        // later timestamp, does not add it twice.
                        this.firstRopeJumpTime = Long.parseLong(dataStr.split("&")[5]);//重置正计时的零点时间,防止错乱
                        LogUtils.showCoutomMessage(TAG, "jumpBean=" + "重置时间" + firstRopeJumpTime);
                        isSetFirstTime = true;
                        if (ropeDataState != 3) {
                            LogUtils.showCoutomMessage(TAG, "jumpBean=,breakTime=,第一包加入=" + dataStr + "...=" + firstRopeJumpTime);
                            // This runs before the packet's count is added to originNumber, so the
                            // point's num reflects the total as it stood before this packet.
                            addToList(ropeDataState, dataStr, firstRopeJumpTime, 0);
                        }
                    } else {
                        if (ropeDataState != 3) {
                            addToList(ropeDataState, dataStr, Long.parseLong(dataStr.split("&")[5]), 0);
                            // Marks the packet as already added so the general add below skips it.
                            addedAsFirstPackage = true;
                        }
                    }
                }
            }
            //开始处理个数
            examinationModel.originNumber.setValue(examinationModel.originNumber.getValue() + Integer.parseInt(dataStr.split("&")[0]));
            // 跳绳数量最高显示为99999
            if (examinationModel.originNumber.getValue() >= 99999) {
                examinationModel.originNumber.setValue(99999);
                view.gotoStaticsFragment(); //结束fragment
                if (currentJump > 0) {
                    jumpParts.add(currentJump);
                    addToSegmentTimeList();
                }
            }

            long currentTimeStamp = Long.parseLong(dataStr.split("&")[5]);

            if (firstRopeJumpTime != 0) {
                // Only packets newer than the zero time become points. State 3 packets are kept
                // only directly after a state-0 packet or while fill mode is still on.
                if (currentTimeStamp > firstRopeJumpTime && !addedAsFirstPackage) {
                    if (ropeDataState != 3) {
                        isNeedAddInList = false;
                        addToList(ropeDataState, dataStr, currentTimeStamp, 0);
                    } else {
                        if (preRopeType == 0 || isNeedAddInList) {//补数模式
                            isNeedAddInList = true;
                            addToList(ropeDataState, dataStr, currentTimeStamp, 0);
                        }
                    }
                }
            }

            // When the list first holds exactly one point, the upload start time is reset to now.
            if (mList != null && mList.size() == 1) {
                ropeDataUpload.resetStartTime(System.currentTimeMillis());
            }

            // Runs when the previous packet had state 0. If the last two points are 3 s or more
            // apart, the newest is taken off and three zero points are put before it. For example,
            // times 5.2 and 9.0 give zero points at 6, 7 and 8, then 9.0 is added back.
            if (preRopeType == 0) {//处于补数模式
                if (mList != null && mList.size() > 2) {
                    LogUtils.showCoutomMessage(TAG, "jumpBean=" + "补数据=" + 1);
                    LogUtils.showCoutomMessage(TAG, "jumpBean=" + "补数据=" + 1 + "=" + mList.get(mList.size() - 1).getTime());
                    LogUtils.showCoutomMessage(TAG, "jumpBean=" + "补数据=" + 1 + "=" + mList.get(mList.size() - 2).getTime());
                    if ((mList.get(mList.size() - 1).getTime() - mList.get(mList.size() - 2).getTime()) >= 3) {//两点之间间隔3秒以上则补0数据
                        LogUtils.showCoutomMessage(TAG, "jumpBean=" + "补数据=" + 2);
                        float lastTime = mList.get(mList.size() - 2).getTime();
                        BleJumpBean lastJumpBean = mList.remove(mList.size() - 1);
                        for (int i = 0; i < 3; i++) {
                            addZeroToList((float) (Math.ceil(lastTime) + i));
                        }
                        LogUtils.showCoutomMessage(TAG, "jumpBean=" + "成功？" + mList.add(lastJumpBean) + "加入进入=" + lastJumpBean);
                    }
                }
            }
        }
        if (mList != null) {
            LogUtils.showCoutomMessage(TAG, "ropeDataState=" + ropeDataState);
            // A stop packet always notifies the view. In trainType 2 it also allows the next
            // packet to be a first package and counts one break.
            if (ropeDataState == 0) {
                //通知界面停跳
                view.receiveStopJumpMessage();
                if (examinationModel.trainType == 2) {
                    isFirstPackage = false;
                    breakTime++;
                }
                // In the "test_uninterrupted" column the first stop ends the course, closing the
                // open segment first.
                if ("test_uninterrupted".equals(examinationModel.getColumn())) {
                    //结束fragment
                    view.gotoStaticsFragment();
                    if (currentJump > 0) {
                        jumpParts.add(currentJump);
                        addToSegmentTimeList();
                    }
                }
            }
        }
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "计算卡路里=" + calorieNum + "number=" + String.valueOf(examinationModel.originNumber.getValue()) + "TrainType=" + examinationModel.getTrainType());
        view.showCalorie(calorieNum);
        view.showHeartBeatValue(0);

        // Kept so the next call can tell whether it follows a state-0 packet, which controls fill
        // mode and gap filling.
        preRopeType = ropeDataState;
    }

    private RopeDataUpload ropeDataUpload = new RopeDataUpload();//数据上传

    private BleJumpBean jumpBean;//最近一包跳绳数据

    /**
     * Builds one point from a real packet and updates the continuous-jump counters and the course
     * time. preCleanState is not read.
     */
    private void addToList(int ropeDataState, String dataStr, long currentTimeStamp, int preCleanState) {
        LogUtils.showCoutomMessage(TAG, "jumpBean...ropeDataState=" + ropeDataState);
        if (ropeDataState == 0) {
            return;
        }
        jumpBean = new BleJumpBean();
        com.blankj.utilcode.util.LogUtils.iTag("实时", "ropeDataState=" + ropeDataState);
        int resultNumber = examinationModel.originNumber.getValue();
        // Delta since the previous point, then number catches up to the current total.
        jumpBean.setNum(resultNumber - number);// 跳绳个数
        number = examinationModel.originNumber.getValue();
        if (examinationModel.trainType == 1) {//固定个数模式下
            // When trainType is 1, currentJump is the preset minus the total minus closed
            // segments. For example, 200 − 50 − 0 gives 150. Otherwise it is the total minus
            // closed segments, so 120 − 80 gives 40.
            currentJump = examinationModel.getPresetNumber() - examinationModel.originNumber.getValue() - lastJumpNumbers;//计算差数
        } else {
            currentJump = examinationModel.originNumber.getValue() - lastJumpNumbers;//计算差数
        }
        if (maxContinueJump <= currentJump) {
            maxContinueJump = currentJump;
        }

        // Field 4 is stored both here and as the instant heart rate below.
        jumpBean.setCostTime(Integer.parseInt(dataStr.split("&")[4]));// 运动心率
        jumpBean.setSpeed(Integer.parseInt(dataStr.split("&")[2]));// 跳绳速度

        if (Integer.parseInt(dataStr.split("&")[1]) == 1) {// 是否为中断数据
            jumpBean.setInterruptFlag(1);
        } else {
            jumpBean.setInterruptFlag(0);
        }

        // A state-1 packet closes the current segment. A positive count is stored with its
        // duration, folded into lastJumpNumbers, and currentJump restarts at 0.
        if (ropeDataState == 0 || ropeDataState == 1) {
            LogUtils.showCoutomMessage("停跳", "停跳+数字=" + currentJump);
            if (currentJump > 0) {//差数>0的情况
                jumpParts.add(currentJump);
                addToSegmentTimeList();
            }
            //统计一段跳的个数
            lastJumpNumbers += currentJump;
            currentJump = 0;
        }

        if (examContinuityJumpCallback != null) {
            examContinuityJumpCallback.maxContinuityJump(maxContinueJump);
            examContinuityJumpCallback.currentContinuityJump(currentJump);
            examContinuityJumpCallback.segmentData(jumpParts);
        }
        LogUtils.showCoutomMessage(TAG, "收到的数据=" + jumpBean.getInterruptFlag());

        jumpBean.setCurrentTime(System.currentTimeMillis());// 当前时间
        LogUtils.showCoutomMessage(TAG, "TIME = 其他=" + (float) ((currentTimeStamp - firstRopeJumpTime) / 1000.0) +
                "\t currentTime" + currentTimeStamp + "\t firstRopeJumpTime =" + firstRopeJumpTime);
        // Time is seconds since the zero timestamp minus paused milliseconds. For example, (15000
        // − 10000 − 2000) / 1000 gives 3.0.
        jumpBean.setTime((float) ((currentTimeStamp - firstRopeJumpTime - pauseTime) / 1000.0));// 时间
        groupTime = 0;
        int currentHeartRate = Integer.parseInt(dataStr.split("&")[4]);// 瞬心率
        jumpBean.setHeartBeatValue(currentHeartRate);
        jumpBean.setAverageBpm(Integer.parseInt(dataStr.split("&")[6]));// 平均心率
        // Field 3 is added to the running calorie total shown by dealNumberLogic.
        calorieNum += Double.parseDouble(dataStr.split("&")[3]);

        // Reads the bound device's status. A status of 0 flags the point as a break. This assumes
        // a bound device is present.
        if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStatus().get() == 0) {
            jumpBean.setIsBreak(1);// 设置断绳标志
        } else {
            jumpBean.setIsBreak(0);// 设置不断绳标志
        }

        mList.add(jumpBean);
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "jumpBean=" + jumpBean + "," + System.currentTimeMillis());
        // While no zero point has ever been added, the course time is set straight to the point's
        // time.
        if (lastTimeType == -1) {
            //第一次数据进来走这
            examinationModel.courseRopeTime.setValue(jumpBean.getTime());
        } else {//之后可以抛出小数,取代精度不准确的定时器
            // The first real point after zero points adds the wall-clock seconds since the
            // restart, then takes this point's time as the base for later deltas.
            if (lastTimeType == -2) {//突然停跳后点击开始进入逻辑
                lastTimeType = -3;
                if (lastSystemTime != -1) {
                    float subtractTime = (System.currentTimeMillis() - lastSystemTime) / 1000f;
                    com.blankj.utilcode.util.LogUtils.iTag(TAG, "1jumpBean=" + subtractTime);
                    examinationModel.courseRopeTime.setValue(examinationModel.courseRopeTime.getValue() + subtractTime);
                    lastSystemTime = -1;
                }
                lastTime = jumpBean.getTime();
            } else {//其他数据进入走这
                // Later points advance the course time by the difference between point times,
                // using packet timestamps rather than a timer.
                float subtractTime = jumpBean.getTime() - lastTime;
                com.blankj.utilcode.util.LogUtils.iTag(TAG, "2jumpBean=" + subtractTime);
                examinationModel.courseRopeTime.setValue(examinationModel.courseRopeTime.getValue() + subtractTime);
                lastTime = jumpBean.getTime();
            }
        }
    }

    private long mRecordFlagTime = 0;//记录分段开始的时间点


    /**
     * 加入新增的时间段,各个停跳和跳绳连接点一个碎片
     */
    private void addToSegmentTimeList() {
        // Does nothing when no segment start was recorded, so repeated closes do not add
        // durations. For example, 4600 ms rounds to 5.
        if (mRecordFlagTime > 0) {//已记录时间点
            int preTime = (int) Math.round((System.currentTimeMillis() - mRecordFlagTime) / 1000.0);
            jumpTimeParts.add(preTime);
            LogUtils.showCoutomMessage(TAG, "分段时间数据=" + jumpTimeParts + ",个数" + jumpTimeParts.size());
            mRecordFlagTime = 0;
        }
    }

    @Override
    public void setPlayState(MutableLiveData<Integer> currentState) {
        this.playState = currentState;
    }

    @Override
    public ArrayList<BleJumpBean> getList() {
        return mList;
    }

    /**
     * Marks the newest point, if any, as a break.
     */
    @Override
    public void setBreakPoint() {
        if (!mList.isEmpty()) {
            mList.get((mList.size() - 1)).setIsBreak(1);// 设置断绳标志
        }
    }

    /**
     * 设置断绳后重新连接的标志
     */
    @Override
    public void setConnectPoint() {
        // Uses the same isBreak value of 1 as setBreakPoint.
        if (!mList.isEmpty()) {
            mList.get((mList.size() - 1)).setIsBreak(1);// 设置断绳后重新连接的标志
        }
    }

    @Override
    public void setJumpListener(ExamContinuityJumpCallback examContinuityJumpCallback) {
        this.examContinuityJumpCallback = examContinuityJumpCallback;
    }

    @Override
    public void getJumpPart() {
        if (currentJump > 0) {
            jumpParts.add(currentJump);
            addToSegmentTimeList();
        }
        if (examContinuityJumpCallback != null) {
            examContinuityJumpCallback.segmentData(jumpParts);
        }
    }

    @Override
    public void reSetIsFirstPackage() {
        this.isFirstPackage = false;
    }

    /**
     * 补充时间数据
     *
     * @param addTime 大于0时在最后的时间点后补充addTime个点,否则按距上一包数据经过的秒数补充
     */
    @Override
    public void addTimeToData(int addTime) {
        // No points means no time axis to extend.
        if (mList == null || mList.size() == 0) {
            return;
        }
        float endTime = mList.get(mList.size() - 1).getTime();

        // With a positive addTime, points go at ceil(end)+1 through ceil(end)+addTime. For
        // example, an end of 12.4 with addTime 3 gives 14, 15 and 16.
        if (addTime > 0) {
            for (int i = 1; i <= addTime; i++) {
                addZeroToList((float) (Math.ceil(endTime) + i));
            }
        } else {
            long currentTime = System.currentTimeMillis();

            // Otherwise the count is the whole seconds since the last point's wall-clock time,
            // starting at ceil(end). For example, 2500 ms after an end of 12.4 gives 13 and 14.
            int secondTime = (int) ((currentTime - mList.get(mList.size() - 1).getCurrentTime()) / 1000);
            LogUtils.showCoutomMessage(TAG, "jumpBean=" + "需要补充的时间=" + secondTime);

            for (int i = 0; i < (secondTime); i++) {
                addZeroToList((float) (Math.ceil(endTime) + i));
            }
        }
    }

    @Override
    public List<Integer> getJumpTimeParts() {
        return jumpTimeParts;
    }


    /**
     * 累加停跳的总时间
     *
     * @param pauseTime
     */
    @Override
    public void setPauseTime(long pauseTime) {
        LogUtils.showCoutomMessage("start_log", "pauseTime=" + pauseTime);
        // Adds to the total rather than replacing it, so each pause reported is counted once in
        // addToList's time.
        this.pauseTime += pauseTime;
    }

    private long groupTime = 0;//当前组合总时间

    @Override
    public void setGroupTime(long groupTime) {
        // addToList sets this back to 0 on every real point.
        this.groupTime = groupTime;
    }

    /**
     * 向数据集合添加补充的时间点数据
     *
     * @param addTime
     */
    private void addZeroToList(float addTime) {
        jumpBean = new BleJumpBean();
        LogUtils.showCoutomMessage("实时", "ropeDataState=3" + "lastJumpNumbers=" + lastJumpNumbers + "number=" + number);
        // Any count added since the last point still goes into this point, so no jumps are lost
        // between points.
        jumpBean.setNum(examinationModel.originNumber.getValue() - number);// 跳绳个数
        number = examinationModel.originNumber.getValue();
        jumpBean.setCostTime(0);// 运动心率
        jumpBean.setSpeed(0);// 跳绳速度
        jumpBean.setInterruptFlag(0);// 数据类型
        if (examContinuityJumpCallback != null) {
            examContinuityJumpCallback.maxContinuityJump(maxContinueJump);
            LogUtils.showCoutomMessage("停跳", "停跳+数字,传给界面=" + currentJump);
            examContinuityJumpCallback.currentContinuityJump(currentJump);
            examContinuityJumpCallback.segmentData(jumpParts);
        }
        LogUtils.showCoutomMessage(TAG, "收到的数据=" + jumpBean.getInterruptFlag());
        jumpBean.setCurrentTime(System.currentTimeMillis());// 当前时间
        jumpBean.setTime(addTime);// 时间
        jumpBean.setHeartBeatValue(0);// 瞬心率
        jumpBean.setAverageBpm(0);// 平均心率

        if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStatus().get() == 0) {
            jumpBean.setIsBreak(1);// 设置断绳标志
        } else {
            jumpBean.setIsBreak(0);// 设置不断绳标志
        }
        mList.add(jumpBean);
        LogUtils.showCoutomMessage(TAG, "jumpBean=" + jumpBean + System.currentTimeMillis());
        lastTimeType = -2;
    }

    /**
     * Returns the time of the newest point from either add method, or 0 before any point exists.
     */
    public float getTime() {
        if (jumpBean == null) {
            return 0;
        }
        return jumpBean.getTime();
    }
}
