/*
 * Runs one jump-rope session screen and drives the bound rope over Bluetooth. A setup method
 * (init, setTimeCutDown, setRopeFreeJump or initCourse) must run first: it picks the mode key in
 * column, sets the preset time and number, seeds the observable originTime and originNumber, and
 * creates the two helpers, idealNumberLogic and timeNumberModel, that the later calls forward to.
 * start() checks binding, Bluetooth and permissions, then routes the view. gotoPlay() chooses a
 * command class and sends a chain of stop, mode change, preset values and start, each step sent
 * from the previous reply's listener. getBundle or getCourseBundle then turns the shared state
 * into the result payload.
 */
package com.telbelia.rope.exam.model;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.bean.BigBinder;
import com.cj.common.bean.rope.BleJumpBean;
import com.cj.common.ropeble.BleOperation;
import com.cj.common.ropeble.info.RopeHeartRadio;
import com.cj.common.ropeble.statistic.RopeCalcSegmentDataUtil;
import com.cj.common.utils.ExamFactory;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.lib_audio.PlayAudio;
import com.example.lib_ble.callback.rope.RopeSetValueCommandListener;
import com.example.lib_ble.callback.rope.RopeStopCommandListener;
import com.example.lib_ble.command.HeartRopeCommand;
import com.example.lib_ble.command.RopeCommand;
import com.example.lib_ble.command.ScreenRopeCommand;
import com.example.lib_ble.rope.RopeBleDevice;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.BleManagerUtil;
import com.example.lib_ble.utils.RopeUtil;
import com.hjq.permissions.XXPermissions;
import com.telbelia.rope.course.model.DataHolder;
import com.telbelia.rope.exam.callback.ExamContinuityJumpCallback;
import com.telbelia.rope.exam.callback.ExaminationViewCallback;
import com.telbelia.rope.exam.callback.IdealNumberLogic;
import com.telbelia.rope.exam.callback.IdealTrainPauseLogic;
import com.telbelia.rope.exam.utils.IRopeEveryParam;
import com.telbelia.rope.exam.utils.IRopeParam;
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DefaultLifecycleObserver only to override onCreate. Every other lifecycle callback
 * keeps the interface's empty default.
 */
public class ExaminationModel implements DefaultLifecycleObserver {

    private static final String TAG = "ExaminationModel";
    /**
     * 标题
     */
    public  String title;

    /**
     * Set to true only by init, for column "exam" with examType 1 to 9. Nothing in this class sets
     * it back to false.
     */
    public  boolean isShowChangeGender;

    /**
     * Written only for the "grade" column. It joins the preset duration with converted unit text,
     * e.g. 45 gives "45"+seconds and 120 gives "2"+minutes.
     */
    public  String titleDetail;

    /**
     * 0,表示定时跳
     * 1,表示定个数跳
     * 2,表示自由跳
     */
    public int trainType;


    /**
     * In fixed-number sessions (trainType 1) this holds the count still to go, since init stores
     * preset minus done and getBundle subtracts it from mPresetNumber again. In other modes it
     * holds the count already done.
     */
    public MutableLiveData<Integer> originNumber = new MutableLiveData<>();

    /**
     * In timed sessions (trainType 0) this holds the seconds remaining, because getBundle reports
     * preset minus this value as the elapsed time. In other modes it holds the elapsed time.
     */
    public MutableLiveData<Integer> originTime = new MutableLiveData<>();


    /**
     * Reset to 0f by setRopeFreeJump and initCourse. No other method here reads or writes it.
     */
    public MutableLiveData<Float> courseRopeTime = new MutableLiveData<>();
    /**
     * 最上面固定字段
     */
    public String topFixTextString;

    /**
     * Label under the left figure. init sets it opposite to topFixTextString: when the top shows
     * time this shows count, and the other way round.
     */
    public String leftFixBottomTextString;
    private MutableLiveData<Integer> playState;
    /**
     * Mode key that drives the switches in init, buryData and gotoPlay and is echoed as "state" by
     * getBundle. It must be non-null before those calls, because a switch or equals on a null
     * String throws NullPointerException.
     */
    private String column;
    /**
     * Used only to check, in start(), whether the screen is finishing before the connect screen is
     * shown, and as a constructor argument for the jump-logic models.
     */
    private FragmentActivity activity;
    //跳绳模式的实现
    private IdealNumberLogic idealNumberLogic;
    //定时定数根据反馈处理
    private ExaminationDealTimeModel timeNumberModel;

    /**
     * Receives every navigation and dialog request this class makes (bind, connect, play, calorie,
     * dialogs). It is also handed to both helper models.
     */
    private ExaminationViewCallback viewCallback;
    /**
     * Source of bestTime, levelChallengeType, trainingId and trainingName for getBundle. Only init
     * (with a non-null bundle) and setRopeFreeJump assign it.
     */
    private Bundle arguments;
    private int testType;
    /**
     * Read from the incoming bundle and copied unchanged into the result bundle.
     */
    private int divideNum;

    private double calorieNum;

    /**
     * Set only in initCourse, as the course model cast to the pause interface. While it stays
     * null, setPauseTime and setGroupTime do nothing.
     */
    private IdealTrainPauseLogic idealTrainPauseLogic;


    /**
     * Supplies the Handler used for the 500 ms gaps between rope commands, the countdown start
     * methods, questPlayState and the gender text read by getBundle.
     */
    private ExaminationViewModel viewModel;

    /**
     * Target duration in seconds for timed modes. For a timed session getBundle subtracts
     * originTime from it to get the elapsed time.
     */
    private int mPresetTime;
    /**
     * Target count for fixed-number modes. It is the base from which remaining counts are derived
     * and reversed, e.g. 100 minus a remaining 63 gives 37 done.
     */
    private int mPresetNumber;

    /**
     * Becomes true on the first successful start() and stays true, so later starts (e.g. resuming)
     * keep the original startTime. No method here resets it.
     */
    private boolean isFirst;

    /**
     * Wall-clock time, in milliseconds, of the first start(). getBundle reports it beside an
     * endTime taken at the moment the bundle is built.
     */
    private long startTime;

    /**
     * Created again on every gotoPlay by ropeCommandJudge. sendPause and sendResume dereference
     * it, so they require gotoPlay to have run first.
     */
    private RopeCommand ropeCommand;
    private String type;

    /**
     * Kept here and also handed to idealNumberLogic in setJumpListener. init writes it to the log
     * while restoring.
     */
    private ExamContinuityJumpCallback examContinuityJumpCallback;
    private String trainMac;
    /**
     * Read from bundle key "type", with 0 as the default. The other setup methods reset it to 0.
     * It selects the exam name through ExamFactory and whether the gender switch is shown.
     */
    private int examType;

    /**
     * Captures the current bound device's type if one exists, and makes sure playState has a value
     * before any other method reads it.
     */
    public ExaminationModel(ExaminationViewCallback viewCallback, FragmentActivity activity, ExaminationViewModel viewModel, MutableLiveData<Integer> playState) {
        this.viewCallback = viewCallback;
        this.activity = activity;

        RopeBleDevice ropeBleDevice = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get();

        if (ropeBleDevice != null) {
            type = ropeBleDevice.getType();
        }
        this.viewModel = viewModel;
        this.playState = playState;
        if (playState.getValue() == null) {
            playState.setValue(0);
        }
    }

    /**
     * Adds timeNumberModel as a lifecycle observer only if a setup method has already created it.
     * A helper created after onCreate is never registered with the lifecycle here.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
        if (timeNumberModel != null) {
            owner.getLifecycle().addObserver(timeNumberModel);
        }
    }

    /**
     * 点击开始
     */
    public void start() {
        //判断手绳是否绑定
        if (RopeDeviceManager.getINSTANCE().getDeviceSize() == 0) {
            // With no rope bound at all, the bind screen is shown and no Bluetooth or permission
            // checks run.
            viewCallback.gotoBindRope();
        } else {
            //已绑定，查看蓝牙是否打开
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On S and later the runtime permissions checked are BLUETOOTH_SCAN and
                // BLUETOOTH_CONNECT. The pre-S branch below checks the location permissions
                // instead and is otherwise identical.
                if (BleManagerUtil.isOpenBle(MyApplication.getContext()) && XXPermissions.isGranted(MyApplication.getContext(), Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)) {
                    // 如果蓝牙打开了，判断手绳是否连接
                    if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                        //未连接跳转连接手绳界面
                        if (activity != null && !activity.isFinishing()) {
                            // The connect screen is requested only while the activity exists and
                            // is not finishing. Otherwise this block does nothing and control
                            // continues to gotoPlay below.
                            viewCallback.gotoConnect();
                            return;
                        }
                    }
                    // Reached when Bluetooth is on, the permissions are granted and the rope is
                    // connected, or when the activity is unavailable as described above.
                    viewCallback.gotoPlay();
                    //判断当前是否第一次开始
                    if (!isFirst) {
                        //记录开始时间，非暂停过来，重新开始
                        startTime = System.currentTimeMillis();
                        isFirst = true;
                    }
                } else {
                    // Bluetooth off or a missing permission also leads to the connect screen, not
                    // to an error.
                    viewCallback.gotoConnect();
                }
            } else {
                // Pre-S path, which requires both fine and coarse location permissions alongside
                // Bluetooth being on.
                if (BleManagerUtil.isOpenBle(MyApplication.getContext()) && XXPermissions.isGranted(MyApplication.getContext(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // 如果蓝牙打开了，判断手绳是否连接
                    if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                        //未连接跳转连接手绳界面
                        if (activity != null && !activity.isFinishing()) {
                            viewCallback.gotoConnect();
                            return;
                        }
                    }
                    viewCallback.gotoPlay();
                    //判断当前是否第一次开始
                    if (!isFirst) {
                        //记录开始时间，非暂停过来，重新开始
                        startTime = System.currentTimeMillis();
                        isFirst = true;
                    }
                } else {
                    viewCallback.gotoConnect();
                }
            }

        }
    }

    /**
     * Maps the mode key to an analytics event key. The three challenge-style columns share one
     * key. The action and page names stay fixed for every mode.
     */
    public void buryData(String column) {
        String key = "";
        switch (column) {
            case "num"://定数跳
                key = "mode_num_start";
                break;
            case "time": //定时跳
                key = "mode_time_start";
                break;
            case "free": //自由跳
                key = "mode_free_start";
                break;
            case "grade": //等级认定
                key = "mode_level_start";
                break;
            case "test_uninterrupted": //全能王
            case "test_endurance": //耐力测评
            case "evaluation"://评估测试
                key = "mode_challenge_start";
                break;
            case "pk": //pk
                key = "mode_pk_start";
                break;
            case "exam": //跳绳测试
                key = "mode_exam_start";
                break;
        }
        LogUtils.showCoutomMessage("UMLog埋点", key + "...start_moving...mode_progress_page_android..." + column);
        // 点击开始按钮埋点
        CommonBuryPointUtil.buryPointData(key, "start_moving", "mode_progress_page_android");
    }

    /**
     * 根据个数逻辑处理
     */
    public void dealNumberLogic(String event) {
        // Events are dropped while no device is bound. When one is, idealNumberLogic must already
        // exist, which means a setup method has run.
        if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get() != null) {
            // The current playState is handed over before every event, so the logic always sees
            // the LiveData this model owns.
            idealNumberLogic.setPlayState(playState);
            idealNumberLogic.dealNumberLogic(event);
        }

    }

    /**
     * Delegates to idealNumberLogic without a null check, so a setup method must have run first.
     */
    public List<Integer> getJumpTimeParts() {
        return idealNumberLogic.getJumpTimeParts();
    }

    /**
     *  定时跳逻辑初始化，其中定时时长与动画的时长是不一样的
     *
     * @param time   跳绳定时
     */
    public void setTimeCutDown(int time) {
        // Sets up a timed session. The count starts at 0 and originTime starts at the full
        // duration and counts down; e.g. time 60 gives originTime 60 and preset 60.
        trainType = 0;
        examType=0;
        setPresetTime(time);
        setPresetNumber(0);
        // Leaves arguments untouched, so getBundle reads whatever bundle an earlier init stored
        // there.
        column = "time";
        originNumber.setValue(0);
        originTime.setValue(time);

        //数据处理
        if (idealNumberLogic == null) {
            //定时跳正常模式
            idealNumberLogic = new ExaminationNormalModel(viewCallback, activity, this);
        }
        if (timeNumberModel == null) {
            // Each helper is created only if absent. After an earlier setup, the existing objects
            // are kept, including a timeNumberModel built with the earlier trainType.
            timeNumberModel = new ExaminationDealTimeModel(viewCallback, trainType, this);
        }


    }

    /**
     * 自由跳逻辑处理
     */
    public void setRopeFreeJump() {
        // Sets up a free jump, in which nothing is preset: count and time both start at 0 and
        // count up.
        trainType = 2;
        examType=0;
        column = "free";
        originNumber.setValue(0);
        originTime.setValue(0);
        courseRopeTime.setValue(0f);
        setPresetTime(0);
        setPresetNumber(0);
        // A fresh empty Bundle means getBundle reads bestTime, levelChallengeType and trainingId
        // as 0 and trainingName as null.
        arguments = new Bundle();

        //数据处理
        if (idealNumberLogic == null) {
            //正常模式
            idealNumberLogic = new ExaminationNormalModel(viewCallback, activity, this);
        }
        if (timeNumberModel == null) {
            timeNumberModel = new ExaminationDealTimeModel(viewCallback, trainType, this);
        }


    }

    /**
     * Same zeroed free-jump state as setRopeFreeJump, but the jump logic is the course model,
     * which also acts as the pause handler. arguments is left unchanged.
     */
    public void initCourse() {
        trainType = 2;
        examType=0;
        column = "free";
        originNumber.setValue(0);
        originTime.setValue(0);
        courseRopeTime.setValue(0f);
        setPresetTime(0);
        setPresetNumber(0);


        //数据处理
        if (idealNumberLogic == null) {
            //课程模式
            idealNumberLogic = new ExaminationCourseModel(viewCallback, activity, this);
            // This cast requires ExaminationCourseModel to implement IdealTrainPauseLogic. It runs
            // only when no logic existed yet, so if setJumpListener or another setup created a
            // normal model first, course pause handling stays off.
            idealTrainPauseLogic = (IdealTrainPauseLogic) idealNumberLogic;
        }
        if (timeNumberModel == null) {
            timeNumberModel = new ExaminationDealTimeModel(viewCallback, trainType, this);
        }


        //心率绳或屏幕绳
        if (RopeUtil.isHeartRope() || RopeUtil.isScreenRope()) {
            //定数跳 定时跳 自由跳继续运动 设置模式，设置定时或者定数，已绑定设备开始跳绳

            if ("num".equals(column) || "time".equals(column) || "free".equals(column)) {
                // Dereferences the bound device without a null check. The presets are adopted only
                // when the device reports work state 1 and its mode matches trainType.
                if (1 == RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkState()) {
                    //设置模式
                    if (RopeUtil.isSameMode(trainType)) {
                        // Adopts the device's own presets, so the screen matches values already
                        // set on the rope.
                        setPresetNumber(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetNumber());
                        setPresetTime(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetTime());
                        LogUtils.showCoutomMessage("ExaminationModel", "rope设置=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice());
                        //开始跳绳
                        viewModel.questPlayState(5);

                        // trainType is 2 at this point, so this countdown start is skipped here.
                        // The check mirrors init, where timed and number modes do start it.
                        if (trainType != 2) {
                            //开始倒计时
                            viewModel.start();
                        }
                    }


                }
            }
        }


    }

    /***
     * 初始化数据
     * @param bundle
     */
    public void init(Bundle bundle,boolean isStored) {
        // Fills state from the bundle, overrides it per column, then, for a connected non-adult
        // rope in state 1 with a matching mode, rebuilds the live counts from the device. isStored
        // marks a restored screen and changes which device counter is used.
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "恢复现场=" + isStored);
        if (bundle != null) {
            // Kept for getBundle, which reads bestTime, levelChallengeType, trainingId and
            // trainingName from it.
            arguments = bundle;
            //类型定时还是定数
            trainType = bundle.getInt("trainType");
            //模式
            examType=bundle.getInt("type",0);
            //跳绳时间
            originTime.setValue(bundle.getInt("time"));
            //模式-数字
            column = bundle.getString("column");
            //跳绳数量
            originNumber.setValue(bundle.getInt("number"));
            //测试的类型 能力测试的 耐力和耐力型 做区分
            testType = bundle.getInt("testType");
            //分组的数据
            divideNum = bundle.getInt("divideNum");
            //不同目类型，展示数据可能不同
            String trainingName = bundle.getString("title");

            com.blankj.utilcode.util.LogUtils.iTag(TAG, "模式内 examType="+examType+"\n" +
                    "type="+bundle.getInt("trainType")+"" +
                    "\ncolumn="+column+"" +
                    "\ntime="+bundle.getInt("time")+"" +
                    "\nnumber="+bundle.getInt("number"));

            // The bundle values read above are defaults that most cases overwrite. A column
            // matching no case (e.g. "evaluation") keeps the bundle's trainType, time and number
            // and gets no title.
            switch (column) {
                case "num"://定数跳
                    // Fixed-number mode always targets 100 jumps, whatever the bundle's "number"
                    // says. originNumber starts at 100 and counts down.
                    trainType = 1;
                    originNumber.setValue(100);
                    originTime.setValue(0);
                    title = converText("定数跳");
                    topFixTextString = converText("数量");
                    leftFixBottomTextString = converText("时间");
                    setPresetTime(0);
                    setPresetNumber(100);
                    break;
                // Timed mode always runs 60 seconds, overriding the bundle's "time".
                case "time"://定时跳
                    trainType = 0;
                    title = converText("定时跳");
                    originNumber.setValue(0);
                    originTime.setValue(60);
                    topFixTextString = converText("时间");
                    leftFixBottomTextString = converText("数量");
                    setPresetTime(60);
                    setPresetNumber(0);
                    break;
                case "free"://自由跳
                    trainType = 2;
                    title = converText("自由跳");
                    topFixTextString = converText("数量");
                    leftFixBottomTextString = converText("时间");
                    originNumber.setValue(0);
                    originTime.setValue(0);
                    setPresetTime(0);
                    setPresetNumber(0);
                    break;
                // PK keeps the bundle's trainType. Timed PK presets the bundle time. Any other
                // value is treated as number-based, with originNumber starting at the preset
                // count.
                case "pk"://pk
                    //获取名字及pk id
                    title = trainingName;
                    if (trainType == 0) {
                        originNumber.setValue(0);
                        setPresetTime(bundle.getInt("time"));
                        leftFixBottomTextString = converText("数量");
                    } else {
                        topFixTextString = converText("数量");
                        leftFixBottomTextString = converText("时间");
                        setPresetNumber(bundle.getInt("number"));
                        originNumber.setValue(getPresetNumber());
                    }
                    break;
                case "team_rope"://组队
                    trainType = 2;
                    //获取名字
                    title = trainingName;
                    topFixTextString = converText("数量");
                    leftFixBottomTextString = converText("时间");
                    originNumber.setValue(0);
                    originTime.setValue(0);
                    setPresetTime(0);
                    setPresetNumber(0);
                    break;
                // Grade test is timed with the bundle's duration. The detail text uses whole
                // minutes from 60 s up: 90 s gives 90/60 = 1, so the extra 30 s are dropped from
                // the text.
                case "grade":
                    trainType = 0;
                    topFixTextString = converText("时间");
                    leftFixBottomTextString = converText("数量");
                    title = converText("等级认定");
                    originNumber.setValue(0);
                    int time = bundle.getInt("time");

                    if (time < 60) {
                        titleDetail = time + converText("秒") + converText("单摇跳");
                    } else {
                        titleDetail = time / 60 + converText("分钟") + converText("单摇跳");
                    }
                    setPresetTime(time);
                    setPresetNumber(0);
                    break;
                // Exam is a 60-second timed test. examType 1 to 9 enables the gender switch, and
                // the title comes from ExamFactory's name for examType.
                case "exam"://考试
                    topFixTextString = converText("时间");
                    leftFixBottomTextString = converText("数量");
                    originNumber.setValue(0);
                    originTime.setValue(60);
                    if (examType>0&&examType<10){
                        isShowChangeGender=true;
                    }
                    title = ExamFactory.getName(examType) + "-跳绳测试";
                    setPresetTime(60);
                    setPresetNumber(0);
                    trainType = 0;
                    break;
                // Number-based test whose target comes from the bundle. originNumber starts at
                // that target and counts down.
                case "test_uninterrupted":
                    title = converText("实力测评");
                    topFixTextString = converText("数量");
                    leftFixBottomTextString = converText("时间");
                    trainType = 1;
                    viewCallback.showCantTrainDialog();
                    originNumber.setValue(bundle.getInt("number"));
                    setPresetTime(0);
                    setPresetNumber(bundle.getInt("number"));

                    break;
                // Timed test whose duration comes from the bundle. originTime starts at that
                // duration.
                case "test_endurance":
                    title = converText("实力测评");
                    originNumber.setValue(0);
                    originTime.setValue(bundle.getInt("time"));
                    leftFixBottomTextString = converText("数量");
                    setPresetTime(bundle.getInt("time"));
                    setPresetNumber(0);
                    trainType = 0;
                    viewCallback.showCantTrainDialog();
                    break;
            }
        }

        //数据处理
        if (idealNumberLogic == null) {
            //正常模式
            idealNumberLogic = new ExaminationNormalModel(viewCallback, activity, this);
        }
        // Created after the switch, so a new timeNumberModel gets the trainType the column case
        // settled on, not the raw bundle value.
        if (timeNumberModel == null) {
            timeNumberModel = new ExaminationDealTimeModel(viewCallback, trainType, this);
        }


        // Adult ropes, and ropes not connected (checked next), stop here: no device state is
        // restored for them.
        if(RopeUtil.isAdultRope()){
            return;
        }

        if(!RopeDeviceManager.getINSTANCE().isConnect()){
            return;
        }

        //定数跳 定时跳 自由跳继续运动，已在跳绳的设备恢复数据
        if ("num".equals(column) || "time".equals(column) || "free".equals(column)) {
            if (1 == RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkState()) {
                LogUtils.showCoutomMessage("ExaminationModel", "事件包...模式一样吗？=" + RopeUtil.isSameMode(trainType)
                        + "跳绳的模式=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkMode() +",trainType="+trainType);
                if (RopeUtil.isSameMode(trainType)) {
                    //开始跳绳
                    viewModel.questPlayState(5);


                    // When the start time stored in preferences equals the device's session start
                    // time, a boolean preference is set. Nothing else in this class reads it.
                    if (SPUtils.getInstance().getLong("ZeroBuyStartTime")
                            == RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStartTime()){
                        com.blankj.utilcode.util.LogUtils.iTag(TAG, "训练的fragment...时间相等，打标");
                        SPUtils.getInstance().put("isZeroThird", true);
                    }

                    // Records a mode and an operation of "start" in the shared BleOperation
                    // singleton before the counts are rebuilt.
                    BleOperation.getInstance().setMode(1);
                    BleOperation.getInstance().setOperation("start");

                    //判断 开始时候 拿到的时间和个数，如果是已经在跳的状态 直接赋值

                    setPresetNumber(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetNumber());
                    // The device's presets replace the column defaults chosen in the switch, e.g.
                    // a rope set to 200 jumps overrides the 100 set for "num".
                    setPresetTime(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetTime());
                    LogUtils.showCoutomMessage("ExaminationModel", "rope设置=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get());

                    // On a restored screen, getRunningNumber is used when getNumber reads 0.
                    // Otherwise getNumber is used. In "num" mode the count is turned into a
                    // remainder: preset 100 with 37 done gives 63.
                    if (isStored) {
                        LogUtils.showCoutomMessage("INIT2", "RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getRunningNumber()=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getRunningNumber());
                        if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber() == 0) {
                            if ("num".equals(column)) {
                                originNumber.setValue(getPresetNumber() - RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getRunningNumber());
                            } else {

                                originNumber.setValue(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getRunningNumber());
                            }
                        } else {
                            if ("num".equals(column)) {
                                originNumber.setValue(getPresetNumber() - RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber());
                            } else {

                                originNumber.setValue(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber());
                            }
                        }

                    } else {
                        if ("num".equals(column)) {
                            originNumber.setValue(getPresetNumber() - RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber());
                        } else {

                            originNumber.setValue(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber());
                        }
                    }

                    // Time follows the count. With no jumps the time is 0. Otherwise a timed
                    // session shows preset minus train time (60 − 20 = 40 left), and other modes
                    // show the train time as elapsed.
                    if ("time".equals(column)) {
                        if (originNumber.getValue() == 0) {
                            originTime.setValue(0);
                        } else {
                            originTime.setValue(getPresetTime() - RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getTrainTime());
                        }
                    } else {
                        if (originNumber.getValue() == 0) {
                            originTime.setValue(0);
                        } else {
                            originTime.setValue(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getTrainTime());
                        }
                    }
                    // Only timed and number sessions run a countdown. Free jump just counts up.
                    if (trainType != 2) {
                        //开始倒计时
                        viewModel.start();
                    }

                    // The device's calorie total goes both to the normal model, through
                    // setCalorie, and straight to the view.
                    double calorie = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getCalorie();

                    setCalorie(calorie);

                    viewCallback.showCalorie(calorie);


                    // Remembers which rope the restored session belongs to, for getTrainMac.
                    setTrainMac(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress());
                    // The rest of the restore runs only for the normal model and only when the
                    // rebuilt count is non-zero.
                    if (idealNumberLogic != null) {
                        if (idealNumberLogic instanceof ExaminationNormalModel) {
                            if (originTime == null) {
                                return;
                            }
                            if (originNumber.getValue() != null) {
                                if (originNumber.getValue() == 0) {
                                    return;
                                }
                            } else {
                                return;
                            }

                            LogUtils.showCoutomMessage(TAG, "初始化=addTime=" + originTime.getValue());
                            // Feeds the device's train time into the logic's data list, so the
                            // restored session carries the time already jumped.
                            addTimeToData(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getTrainTime());
                            if (isStored) {
                                // The segment recalculation runs before the device's maxJump,
                                // currentJump and segment string are read and logged below.
                                new RopeCalcSegmentDataUtil().calcSegmentData();
                                int maxJump = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMaxJump();
                                int currentJump = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getCurrentJump();

                                String segmentData = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSegmentData();

                                LogUtils.showCoutomMessage(TAG, "初始化=maxJump=" + maxJump);
                                LogUtils.showCoutomMessage(TAG, "初始化=currentJump=" + currentJump);
                                LogUtils.showCoutomMessage("恢复现场", "初始化=currentJump=" + currentJump);

                                LogUtils.showCoutomMessage("恢复现场", "初始化=segmentData=" + segmentData);
                                LogUtils.showCoutomMessage(TAG, "初始化=segmentData=" + segmentData);

                                LogUtils.showCoutomMessage(TAG, "初始化=examContinuityJumpCallback=" + examContinuityJumpCallback);
                                // Rebuilds the jump parts from the restored count alone, through
                                // setJumpParamsNew.
                                setJumpParamsNew(originNumber.getValue());
                            }
                        }
                    }

                }
            }

        }

    }


    public String getColumn() {
        return column;
    }

    /**
     * All display text goes through MyApplication.converText. The same conversion is applied to
     * "男生" in getBundle, so the comparison there matches the text the view model holds.
     */
    private String converText(String text) {

        return MyApplication.converText(text);
    }


    /**
     * 输出预设值日志
     */
    public void saveData() {
        LogUtils.showCoutomMessage(TAG, "保存预设值，时间=" + originTime + "，数量=" + originNumber);
    }


    /**
     * 开始跳绳
     */
    public void gotoPlay() {
        // The command class is chosen again on every call, so it follows whichever rope kind is
        // bound now.
        ropeCommandJudge();//两个model区分开

        int jumpRopeType = -1;
        // Dereferences the bound device, so gotoPlay requires one to be bound.
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "逻辑开始...跳绳当前状态=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkState());
        switch (column) {
            case "grade":
                jumpRopeType = 3;
                break;
            case "exam":
                jumpRopeType = 2;
                break;
            case "test_uninterrupted":
                jumpRopeType = 0;
                break;
            case "evaluation":
                jumpRopeType = 4;
                break;
            case "test_endurance":
                jumpRopeType = 1;
                break;
        }


        switch (jumpRopeType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                otherModeTodoToPlay();
                break;
            default:
                todoGoToPlay();
                break;
        }
    }

    private void otherModeTodoToPlay() {
        if (1 == RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkState() || 2 == RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkState() || 3 == RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkState()) {
            if (RopeUtil.isHeartRope()) {
                // The stop is sent first. The set-value step happens only in the stop reply's
                // listener, whatever result that reply carries.
                ropeCommand.sendStop();
                ropeCommand.addListener(new RopeStopCommandListener() {
                    @Override
                    public void commandCallback(int result) {
                        LogUtils.showCoutomMessage(TAG, "事件包返回---停止成功？=" + result);
                        if (RopeUtil.isHeartRope()) {
                            ropeCommand.setValue(originNumber.getValue(), originTime.getValue(), RopeHeartRadio.getHeartRadio(), trainType);
                        } else {
                            if (trainType == 0) {
                                ropeCommand.setValue(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetNumber(), originTime.getValue(), RopeHeartRadio.getHeartRadio());
                            } else if (trainType == 1) {
                                ropeCommand.setValue(originNumber.getValue(), RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetTime(), RopeHeartRadio.getHeartRadio());
                            }
                        }

                        ropeCommand.addListener(new RopeSetValueCommandListener() {
                            @Override
                            public void commandCallback(int result) {
                                LogUtils.showCoutomMessage(TAG, "事件包返回---设置预设值成功？=" + result);
                                // Any result other than 0 leaves the session unstarted, and
                                // nothing here retries.
                                if (result == 0) {
                                    todoGoToPlay();
                                }
                            }
                        });
                    }
                });
            } else {

                todoGoToPlay();
            }
        } else {
            // A rope not in work state 1, 2 or 3 needs no stop. A heart rope only gets its values
            // set.
            if (RopeUtil.isHeartRope()) {
                ropeCommand.setValue(originNumber.getValue(), originTime.getValue(), RopeHeartRadio.getHeartRadio(), trainType);
                ropeCommand.addListener(new RopeSetValueCommandListener() {
                    @Override
                    public void commandCallback(int result) {
                        LogUtils.showCoutomMessage(TAG, "事件包返回---设置预设值成功？=" + result);
                        if (result == 0) {
                            todoGoToPlay();
                        }
                    }
                });
            } else {
                todoGoToPlay();
            }
        }

    }

    /**
     * Every rope that is not a heart rope, student ropes included, is driven with
     * ScreenRopeCommand.
     */
    private void ropeCommandJudge() {
        if (RopeUtil.isHeartRope()) {
            ropeCommand = new HeartRopeCommand();
        } else {
            ropeCommand = new ScreenRopeCommand();
        }
    }

    /**
     * 发送播放广播
     */
    private void todoGoToPlay() {
        // A null playState skips both the device commands and the countdown.
        if (playState.getValue() == null) return;

        LogUtils.showCoutomMessage(TAG, "逻辑开始todoGoToPlay...点击状态=" + playState.getValue());
        // The device start sequence is sent only from state 0. In any other state only the
        // countdown restarts, through startWithStopState.
        if (playState.getValue() == 0) {
            LogUtils.showCoutomMessage(TAG, "模式是否一致=" + RopeUtil.isSameMode(trainType));

            LogUtils.showCoutomMessage(TAG, "模式是否一致WorkState=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkState());

            LogUtils.showCoutomMessage(TAG, "模式是否一致=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkMode());

            LogUtils.showCoutomMessage(TAG, "模式是否一致trainType=" + trainType);
            // Screen and student ropes take the mode-first sequence. Every other rope kind takes
            // the heart-rope sequence.
            if (RopeUtil.isScreenRope() || RopeUtil.isStudentRope()) {
                LogUtils.showCoutomMessage("RopeInfoService", "逻辑开始,ropeService还活着么=");
                studentRope();
            }else {
                LogUtils.showCoutomMessage("RopeInfoService", "心率款逻辑开始");

                heartRope();
            }
            // Behavior 2 is written to the device object as soon as the command chain is queued,
            // before any reply arrives.
            RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setBehavior(2);
        }
        //开始倒计时
        viewModel.startWithStopState();
    }




    /**
     * 心率款逻辑处理
     */
    private void heartRope() {

        // For a rope in work state 1, 2 or 3, the session on it is stopped first. The chain then
        // runs: stop reply, 500 ms, mode change, reply 0, values, reply 0, 500 ms, start. That is
        // at least two 500 ms gaps plus four round trips.
        if (1 == RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkState() || 2 == RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkState() || 3 == RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkState()) {
            ropeCommand.sendStop();

            ropeCommand.addListener(new RopeStopCommandListener() {
                @Override
                public void commandCallback(int result) {

                    // Commands are spaced by 500 ms on the view model's Handler rather than sent
                    // back to back. The mode change is sent after the stop reply, whatever its
                    // result.
                    viewModel.handler.postDelayed(() -> {
                        com.blankj.utilcode.util.LogUtils.iTag("切换跳绳模式", "切换跳绳模式6");
                        ropeCommand.sendChangeWorkMode(getMode(), 1);
                    }, 500);
                    ropeCommand.addListener(new RopeStopCommandListener() {
                        @Override
                        public void commandCallback(int result) {
                            // The mode change must succeed (0) before values are set. Free jump on
                            // a non-heart rope skips the values and starts directly.
                            if (result == 0) {
                                if (RopeUtil.isHeartRope()) {
                                    ropeCommand.setValue(originNumber.getValue(), originTime.getValue(), RopeHeartRadio.getHeartRadio(), trainType);
                                } else if (trainType == 2) {
                                    viewModel.handler.postDelayed(() -> ropeCommand.start(1, getMode()), 500);
                                    return;
                                } else {
                                    viewModel.handler.postDelayed(() -> {
                                        if (trainType == 0) {
                                            // On a non-heart rope only the mode's own field comes
                                            // from this model. Timed mode sends the device's set
                                            // number with originTime, and number mode sends
                                            // originNumber with the device's set time.
                                            ropeCommand.setValue(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetNumber(), originTime.getValue(), RopeHeartRadio.getHeartRadio());
                                        } else if (trainType == 1) {
                                            ropeCommand.setValue(originNumber.getValue(), RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetTime(), RopeHeartRadio.getHeartRadio());
                                        }
                                    }, 500);
                                }

                                ropeCommand.addListener(new RopeSetValueCommandListener() {
                                    @Override
                                    public void commandCallback(int result) {
                                        if (result == 0) {
                                            viewModel.handler.postDelayed(() -> ropeCommand.start(1, getMode()), 500);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            });

        } else {
            // The rope is not in state 1, 2 or 3. If its mode already matches trainType, the mode
            // change is skipped: values are set, then start is sent (free jump on a non-heart rope
            // starts without values). Otherwise values are set (not for that free jump)
            // first and the mode change follows. Start is then sent from the mode-change callback
            // whatever its result.
            if (RopeUtil.isSameMode(trainType)) {
                // Heart ropes pass trainType with the values. Screen-style values are posted 500
                // ms later.
                if (RopeUtil.isHeartRope()) {
                    ropeCommand.setValue(originNumber.getValue(), originTime.getValue(), RopeHeartRadio.getHeartRadio(), trainType);
                } else if (trainType == 2) {
                    viewModel.handler.postDelayed(() -> ropeCommand.start(1, getMode()), 500);
                    return;
                } else {
                    viewModel.handler.postDelayed(() -> {
                        if (trainType == 0) {
                            ropeCommand.setValue(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetNumber(), originTime.getValue(), RopeHeartRadio.getHeartRadio());
                        } else if (trainType == 1) {
                            ropeCommand.setValue(originNumber.getValue(), RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetTime(), RopeHeartRadio.getHeartRadio());
                        }
                    }, 500);
                }

                ropeCommand.addListener(new RopeSetValueCommandListener() {
                    @Override
                    public void commandCallback(int result) {
                        if (result == 0) {
                            viewModel.handler.postDelayed(() -> ropeCommand.start(1, getMode()), 500);
                        }
                    }
                });
            } else {
                if (RopeUtil.isHeartRope()) {
                    ropeCommand.setValue(originNumber.getValue(), originTime.getValue(), RopeHeartRadio.getHeartRadio(), trainType);
                } else if (trainType == 2) {
                    // A free jump on a non-heart rope with a different mode needs no values: the
                    // mode is switched and start follows 500 ms after that reply, whatever its
                    // result.
                    ropeCommand.sendChangeWorkMode(getMode(), 1);
                    ropeCommand.addListener(new RopeStopCommandListener() {
                        @Override
                        public void commandCallback(int result) {
                            viewModel.handler.postDelayed(() -> ropeCommand.start(1, getMode()), 500);
                        }
                    });
                    return;
                } else {
                    viewModel.handler.postDelayed(() -> {
                        if (trainType == 0) {
                            ropeCommand.setValue(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetNumber(), originTime.getValue(), RopeHeartRadio.getHeartRadio());
                        } else if (trainType == 1) {
                            ropeCommand.setValue(originNumber.getValue(), RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetTime(), RopeHeartRadio.getHeartRadio());
                        }
                    }, 500);
                }


                ropeCommand.addListener(new RopeSetValueCommandListener() {
                    @Override
                    public void commandCallback(int result) {
                        if (result == 0) {
                            com.blankj.utilcode.util.LogUtils.iTag("切换跳绳模式", "切换跳绳模式7");
                            // The mode change is sent only after the values were accepted, and
                            // start follows that reply after 500 ms regardless of its result.
                            ropeCommand.sendChangeWorkMode(getMode(), 1);
                            ropeCommand.addListener(new RopeStopCommandListener() {
                                @Override
                                public void commandCallback(int result) {
                                    viewModel.handler.postDelayed(() -> ropeCommand.start(1, getMode()), 500);
                                }
                            });


                        }
                    }
                });
            }
        }
    }

    /**
     * 专用绳逻辑处理
     */
    private void studentRope() {       //先设置模式
        // The mode is always sent first, whatever state the rope is in. The reply result is
        // logged, but the chain continues either way.
        com.blankj.utilcode.util.LogUtils.iTag("切换跳绳模式", "切换跳绳模式8");
        ropeCommand.sendChangeWorkMode(getMode(), 1);
        ropeCommand.addListener(new RopeStopCommandListener() {
            @Override
            public void commandCallback(int result) {
                com.blankj.utilcode.util.LogUtils.iTag(TAG, "开始...切换模式返回=" + result);
                // ropeCommandJudge makes screen and student ropes use ScreenRopeCommand. The heart
                // check here still decides which setValue overload is called.
                if (RopeUtil.isHeartRope()) {
                    ropeCommand.setValue(originNumber.getValue(), originTime.getValue(), RopeHeartRadio.getHeartRadio(), trainType);
                } else {
                    if (trainType == 0 || trainType == 1) {
                        viewModel.handler.postDelayed(() -> {
                            if (trainType == 0) {
                                ropeCommand.setValue(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetNumber(), originTime.getValue(), RopeHeartRadio.getHeartRadio());
                            } else if (trainType == 1) {
                                // Number mode sends the preset target mPresetNumber, not the
                                // remaining count in originNumber. The time comes from the
                                // device's set time.
                                ropeCommand.setValue(mPresetNumber, RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetTime(), RopeHeartRadio.getHeartRadio());
                            }
                        }, 500);
                        ropeCommand.addListener(new RopeSetValueCommandListener() {
                            @Override
                            public void commandCallback(int setValueResult) {
                                LogUtils.showCoutomMessage(TAG, "开始...设置预设值2=" + result);
                                // Start is posted 500 ms after a set-value reply of 0. Any other
                                // result ends the chain without starting.
                                if (setValueResult == 0) {
                                    viewModel.handler.postDelayed(() -> ropeCommand.start(1, getMode()), 500);
                                }
                            }
                        });

                    } else {
                        // A free jump needs no preset values, so start is posted 500 ms after the
                        // mode reply.
                        viewModel.handler.postDelayed(() -> ropeCommand.start(1, getMode()), 500);

                    }
                }


            }
        });


    }

    /**
     * 获取模式下发
     * 1：定时
     * 2：定数
     * 0：自由跳
     */
    private int getMode() {
        // The device's numbering differs from trainType: timed is trainType 0 but device mode 1,
        // and number is 1 versus 2. Any other trainType becomes 0.
        switch (trainType) {
            case 0:
                return 1;
            case 1:
                return 2;
        }
        return 0;
    }


    /**
     * Delegates without a null check, so a setup method must have run.
     */
    public ArrayList<BleJumpBean> getList() {

        return idealNumberLogic.getList();
    }

    /**
     * Converts the live state back into totals: elapsed time, count done, gender, calories,
     * timestamps, and the jump list passed by binder. arguments and column must be non-null here.
     */
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("state", column);
        bundle.putInt("examType",examType);
        if (trainType == 0) {
            // Timed sessions report elapsed time as preset minus remaining, e.g. 60 − 15 = 45.
            // Other modes report originTime as it is.
            bundle.putInt("time", originTime.getValue() == null ? 0 : (getPresetTime() - originTime.getValue()));
        } else {
            bundle.putInt("time", originTime.getValue() == null ? 0 : (originTime.getValue()));
        }
        // Gender is 0 only when the view model's text equals the converted "男生". Any other text,
        // null included, gives 1.
        bundle.putInt("examGender",converText("男生").equals(viewModel.genderText.getValue())?0:1);
        if (trainType == 1) {
            // Number sessions report the count done as target minus remaining, e.g. 100 − 63 gives
            // "37". The count is stored as a String, unlike the time.
            bundle.putString("number", originNumber.getValue() == null ? "0" : String.valueOf(mPresetNumber - originNumber.getValue()));

        } else {
            bundle.putString("number", originNumber.getValue() == null ? "0" : String.valueOf(originNumber.getValue()));

        }

        com.blankj.utilcode.util.LogUtils.iTag(TAG, "即将跳转统计的时间=" + bundle.getInt("time"));
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "即将跳转统计的个数=" + bundle.getString("number"));
        // The jump list goes in as an IBinder through putBinder, not as a parcelled list extra.
        bundle.putBinder("data", new BigBinder<ArrayList<BleJumpBean>>(idealNumberLogic.getList()));

        bundle.putDouble("kcal", calorieNum);
        com.blankj.utilcode.util.LogUtils.dTag("finalToGo...kcal_log", calorieNum);
        //组号
        bundle.putInt("divideNum", divideNum);
        //开始时间
        bundle.putLong("startTime", startTime);
        //结束时间
        bundle.putLong("endTime", System.currentTimeMillis());

        // These come from the incoming arguments with 0 as the default. arguments must already be
        // set by init or setRopeFreeJump.
        bundle.putInt("bestTime", arguments.getInt("bestTime", 0));

        bundle.putInt("levelChallengeType", arguments.getInt("levelChallengeType", 0));

        bundle.putInt("trainingId", arguments.getInt("trainingId", 0));


        // An exam reports the title built in init. Every other mode passes the caller's
        // trainingName through.
        if (column.equals("exam")) {
            bundle.putString("trainingName", title);
        }else{
            bundle.putString("trainingName", arguments.getString("trainingName"));
        }
        return bundle;
    }

    /**
     * Course results leave the jump list in the DataHolder singleton under "jumpBeanList" instead
     * of the bundle. The bundle carries only the end time and the title, and BleOperation is
     * switched to mode 2 first.
     */
    public Bundle getCourseBundle() {
        BleOperation.getInstance().setMode(2);
        BleOperation.getInstance().setOperation("NOSTATE", "nu");
        Bundle bundle = new Bundle();
        DataHolder.getInstance().setData("jumpBeanList", idealNumberLogic.getList());
        bundle.putLong("endTime", System.currentTimeMillis());

        bundle.putString("trainingName", title);
        return bundle;
    }

    public int getTrainType() {
        return trainType;
    }

    public int getExamType() {
        return examType;
    }

    /**
     * Requires gotoPlay to have created ropeCommand. Before that, the field is null.
     */
    public void sendPause() {
        ropeCommand.sendPause();
    }

    public void sendResume() {
        ropeCommand.sendReStart();
    }

    public void judgeFirstConnectHeart() {
        viewCallback.showFirstBindHeartRope();
    }

    /**
     * The next three calls forward to timeNumberModel without null checks, so a setup method must
     * have run.
     */
    public void dealStart() {
        timeNumberModel.start();
    }

    public void courseDealStart() {
        timeNumberModel.courseStart();
    }

    public void dealPause() {
        timeNumberModel.pause();
    }

    /**
     * Guarded, so it is fine to call even if no setup method ever ran.
     */
    public void onCleared() {
        if (timeNumberModel != null) {
            timeNumberModel.onCleared();
        }
    }


    /**
     * postValue may be called from any thread, but the value is applied later on the main thread,
     * so a read right after may still return the old time. setOriginNumber uses setValue and so
     * must run on the main thread.
     */
    public void setOriginTime(int value) {
        originTime.postValue(value);
    }

    public void setOriginNumber(int value) {
        originNumber.setValue(value);
    }

    /**
     * Plain field writes with a log line. They do not touch originTime or originNumber.
     */
    public void setPresetTime(int presetTime) {
        LogUtils.showCoutomMessage("RopeInfoService", "预设值时间=" + presetTime);
        this.mPresetTime = presetTime;
    }

    public void setPresetNumber(int presetNumber) {
        LogUtils.showCoutomMessage("RopeInfoService", "预设值个数=" + presetNumber);
        this.mPresetNumber = presetNumber;
    }

    public int getPresetTime() {
        return mPresetTime;
    }

    public int getPresetNumber() {
        return mPresetNumber;
    }

    /**
     * Only the normal model stores calories. The course model, or no model yet, silently ignores
     * the value.
     */
    public void setCalorie(double calorie) {
        if (idealNumberLogic!=null){
            if (idealNumberLogic instanceof  ExaminationNormalModel){
                ((ExaminationNormalModel)idealNumberLogic).setCalorieNum(calorie);
            }
        }
    }

    /**
     * Needs timeNumberModel, so a setup method must have run.
     */
    public void setPlayAduio(PlayAudio playAduio) {
        timeNumberModel.setPlayAduio(playAduio);
    }

    /**
     * Exposes the shared state read-only, while this class keeps the mutable reference.
     */
    public LiveData<Integer> getPlayState() {
        return playState;
    }


    /**
     * Break and reconnect markers are forwarded only when a device is bound and a logic object
     * exists. Otherwise they are dropped.
     */
    public void setBreakPoint() {
        if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get() != null) {
            if (idealNumberLogic != null) {
                idealNumberLogic.setBreakPoint();
            }
        }
    }

    public void setConnectPoint() {
        if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get() != null) {
            if (idealNumberLogic != null) {
                idealNumberLogic.setConnectPoint();
            }
        }
    }

    /**
     * Creates a normal model when none exists yet. If this runs before initCourse, that later call
     * keeps the normal model and course pause handling stays off.
     */
    public void setJumpListener(ExamContinuityJumpCallback examContinuityJumpCallback) {
        this.examContinuityJumpCallback = examContinuityJumpCallback;
        if (idealNumberLogic == null) {
            idealNumberLogic = new ExaminationNormalModel(viewCallback, activity, ExaminationModel.this);
        }
        idealNumberLogic.setJumpListener(examContinuityJumpCallback);
    }


    /**
     * Both of these delegations are skipped before a logic object exists.
     */
    public void getJumpPart() {
        if (idealNumberLogic != null) {
            idealNumberLogic.getJumpPart();
        }
    }

    public void reSetIsFirstPackage() {
        if (idealNumberLogic != null) {
            idealNumberLogic.reSetIsFirstPackage();
        }
    }

    /**
     * Unguarded, so it requires a setup method or setJumpListener to have created the logic.
     */
    public void addTimeToData(int time) {
        idealNumberLogic.addTimeToData(time);
    }

    /**
     * Pause and group durations reach only the course logic set up by initCourse.
     */
    public void setPauseTime(long breakTime) {
        if (idealTrainPauseLogic != null) {
            idealTrainPauseLogic.setPauseTime(breakTime);
        }
    }

    public void setGroupTime(long groupMillis) {
        if (idealTrainPauseLogic != null) {
            idealTrainPauseLogic.setGroupTime(groupMillis);
        }
    }


    /**
     * 设置连跳的部分
     *
     * @param maxContinueJump
     */
    public void setJumpParams(int maxContinueJump, int currentJump, String segmentData) {
        // Applies only to the normal model. Both jump figures are set even when segmentData is
        // empty.
        if (idealNumberLogic instanceof ExaminationNormalModel) {
            ((ExaminationNormalModel) idealNumberLogic).setCurrentJump(currentJump);
            ((ExaminationNormalModel) idealNumberLogic).setMaxContinueJump(maxContinueJump);

            if (!TextUtils.isEmpty(segmentData)) {
                // Parses comma-separated counts: "12,30,7" gives [12, 30, 7], and "12,30," drops
                // the trailing empty piece. A piece that is not a plain integer, such as " 30"
                // with a space, throws NumberFormatException.
                String[] parts = segmentData.split(",");
                // A string of only commas, e.g. ",,", splits into zero parts, so the existing jump
                // parts are left as they were.
                if (parts.length > 0) {
                    List<Integer> list = new ArrayList<>();
                    for (String s : parts) {
                        list.add(Integer.parseInt(s));
                    }
                    ((ExaminationNormalModel) idealNumberLogic).setJumpParts(list);
                }
            }
        }
    }

    /**
     * Used by the restore path in init. It hands the rebuilt count to the normal model and does
     * nothing for other models.
     */
    private void setJumpParamsNew(int originNumber) {
        if (idealNumberLogic instanceof ExaminationNormalModel) {
            ((ExaminationNormalModel) idealNumberLogic).setJumpPartsNew(originNumber);

        }
    }

    /**
     * Set during the restore in init from the device's MAC address. Other code can set it too.
     */
    public void setTrainMac(String macAddress) {
        this.trainMac = macAddress;
    }

    public String getTrainMac() {
        return trainMac;
    }


    /**
     * Both callback setters reach only the normal model. Before a setup method, or with the course
     * model, the callback is silently dropped.
     */
    public void setRopeParmViewCallback(IRopeParam paramCallback) {
        if (idealNumberLogic instanceof ExaminationNormalModel) {
            ((ExaminationNormalModel) idealNumberLogic).setRopeParmViewCallback(paramCallback);
        }
    }

    public void setRopeEveryParamCallback(IRopeEveryParam ropeEveryParamCallback) {

        if (idealNumberLogic instanceof ExaminationNormalModel) {
            ((ExaminationNormalModel) idealNumberLogic).setRopeEveryParam(ropeEveryParamCallback);
        }

    }
}
