/*
 * Runs a jump-rope training screen. It inflates one of two content layouts chosen by the "column"
 * argument, wires an ExaminationViewModel and a TrainPresenter to it, and takes rope data from
 * LiveEventBus keys, from a bound ExaminationService and from viewmodel callbacks. Play-state
 * changes start music and device commands, pause, or step the timer down, while e8deal copies the
 * bound device's count, time and calories into the viewmodel and ends the session when the
 * remaining count or time reaches zero. Exits that keep results go through gotoStatisticsFragment
 * into finalToGo, which builds the statistics bundle, uploads it once and navigates; other exits
 * leave through navigateUp or finish.
 */
package com.telbelia.rope.exam.view;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.fragment.BaseFragment;
import com.cj.base.mananger.MyApplication;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.rope.BleJumpBean;
import com.cj.common.bean.sport.HomeSportInfo;
import com.cj.common.ble.DeviceConnectUtil;
import com.cj.common.model.FirstBehaviorModel;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ropeble.BleOperation;
import com.cj.common.ropeble.statistic.RopeDataUpload;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.UnitUtil;
import com.cj.common.utils.ble.BleDeviceStatusViewModel;
import com.cj.common.utils.ble.IBleStateView;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.lib_audio.PlayAudio;
import com.example.lib_ble.command.NormalRopeCommand;
import com.example.lib_ble.command.RopeCommand;
import com.example.lib_ble.command.ScreenRopeCommand;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.RopeMathUtil;
import com.example.lib_ble.utils.RopeUtil;
import com.example.lib_dialog.v3.CustomDialog;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.download.DownloadCommonUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.lib_guild.NewbieGuide;
import com.telbelia.lib_guild.core.Controller;
import com.telbelia.lib_guild.listener.OnLayoutInflatedListener;
import com.telbelia.lib_guild.model.GuidePage;
import com.telbelia.lib_guild.model.HighLight;
import com.telbelia.lib_guild.model.HighlightOptions;
import com.telbelia.rope.R;
import com.telbelia.rope.databinding.ExamAddnewLayoutBinding;
import com.telbelia.rope.databinding.ExamNarmalLayoutBinding;
import com.telbelia.rope.databinding.ExaminationLayoutBinding;
import com.telbelia.rope.dialogs.ChooseDialogFactory;
import com.telbelia.rope.dialogs.ChooseNumberDialogFactory;
import com.telbelia.rope.entry.views.BindRopeActivity;
import com.telbelia.rope.exam.callback.ExamContinuityJumpCallback;
import com.telbelia.rope.exam.callback.ExaminationViewCallback;
import com.telbelia.rope.exam.model.BeatMusicPlayer;
import com.telbelia.rope.exam.viewmodel.TrainPresenter;
import com.telbelia.rope.exam.utils.IRopeParam;
import com.telbelia.rope.exam.utils.IView;
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel;
import com.telbelia.rope.guide.PopWindowUtil;
import com.telbelia.rope.main.view.RopeConnectActivity;
import com.telbelia.rope.services.DataUploadIntentService;

import java.util.List;
import java.util.stream.Collectors;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * @desc: 训练页面
 */
public class ExaminationFragment extends BaseFragment implements IView, ExaminationViewCallback, HeartBeatView.ThresholdChangeListener, IBleStateView, ExamContinuityJumpCallback, IRopeParam {

    private ExaminationLayoutBinding binding;
    private ExaminationViewModel vm;
    private TrainPresenter presenter;
    private BeatMusicPlayer beatMusicPlayer;
    private ChooseNumberDialogFactory chooseNumberDialogFactory;
    private ChooseDialogFactory chooseTimeDialogFactory;
    private HeartBeatView hearBeatLayout;
    /**
     * Keys of the two LiveEventBus channels that onViewCreated observes with observeForever.
     * destroyDeal removes the observers under the same keys, so both places must keep using these
     * constants.
     */
    private final String E9PACKAGE = "e9package";
    private final String E8PACKAGE = "e8package";
    // 跳绳数或者时间
    private TextView examTime;
    // 卡路里
    private TextView calorieTv;
    // 卡路里单位
    private TextView calorieUnit;
    /**
     * This view and the three below exist only in exam_addnew_layout. For other columns they stay
     * null, and every use of them in this class checks for null first.
     */
    private TextView maxContinuityJumpTv;//最大连跳
    private TextView maxContinuityJumpUnit;
    private TextView currentContinuityJumpTv;//当前连跳
    private TextView currentContinuityJumpUnit;
    private ObjectAnimator objectAnimator;//动画
    // 当前连跳次数
    private int mCurrentContinuityJump;
    // 防止重复跳转统计
    private boolean isNavigating = false;
    private BleDeviceStatusViewModel bleDeviceStatusViewModel;
    /**
     * A single instance, so that removeCallbacks can cancel exactly the 20-minute timeout that
     * receiveStopJumpMessage posts, and re-posting replaces the earlier one instead of stacking.
     */
    private final OvertimeRunnable overtimeRunnable = new OvertimeRunnable();
    /**
     * isStopJump turns true at the first stop message and is not reset in this class. isZeroBuy is
     * re-read from the "isZero" argument on every onResume and copied into the statistics bundle
     * by finalToGo.
     */
    private boolean isStopJump, isZeroBuy;
    /**
     * Read from SharedPreferences in onCreateView. When true, startTimeCallback writes the first
     * session start time back under "ZeroBuyStartTime".
     */
    private boolean isZeroThird;
    /**
     * Snapshot of mCurrentContinuityJump taken when a stop message arrives. currentContinuityJump
     * cancels the pending timeout as soon as the live count differs from this snapshot.
     */
    private int currentStopJumpNumber;
    /**
     * Holds the list that segmentData last delivered, by reference. gotoStatisticsFragment(true)
     * may change its last entry in place, and finalToGo trims it against the total count before it
     * goes into the bundle.
     */
    private List<Integer> jumpParts;
    /**
     * Set by showCalorie after rounding, and overwritten in e8deal with the device's raw calorie
     * value. Whichever came last is written to the bundle as "kcal".
     */
    private double calorieNum;
    /**
     * Comes either from the "scheduleDetails" JSON argument or from the plan that checkSchedule
     * matched. finalToGo serializes it back to JSON for the statistics page.
     */
    private HomeSportInfo mHomeSportInfo;//传递过来的计划对象
    private boolean fromSchedule;// 是否从计划进入
    /**
     * Set only by checkSchedule, after an asynchronous network reply. It therefore stays false if
     * the session ends before the reply arrives or if the request fails.
     */
    private boolean hasSchedule;// 是否进入有计划
    /**
     * Kept so that the highlight click listener in showFirstBindHeartRope can remove the guide
     * before it opens settings.
     */
    private Controller controller;
    private int e9Number;
    /**
     * Guards the one-time capture of firstStartTime inside e8deal. It is separate from
     * isNotFirstStartTime, which guards startTimeCallback, so each path can set firstStartTime
     * once and the later one wins.
     */
    private boolean isFirstStartTime;

    /**
     * Request codes for the connect and bind activities. onActivityResult only looks at them when
     * the result code equals 9910.
     */
    private final int CONNECT_REQUEST = 1230;
    private final int BIND_REQUEST = 1240;
    private final String TAG = "ropeJump";
    private final BleJumpBean jumpBean = new BleJumpBean();
    /**
     * Set when bindService is called, and cleared in releaseResource after unbinding. It keeps
     * onViewCreated and gotoPlay from binding twice and releaseResource from unbinding twice.
     */
    private boolean isBind = false;
    private int sumTrainTime = 0;

    private final int COUNTTIME = 8812;

    /**
     * Main-looper handler. Besides the COUNTTIME message it carries the 20-minute timeout, the
     * delayed ota command and the auto-click after connect or bind. Play state 3 and
     * releaseResource drop all of them at once with removeCallbacksAndMessages(null).
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each COUNTTIME message adds one to sumTrainTime. gotoPlay posts one such message one
            // second later.
            if (msg.what == COUNTTIME) {
                sumTrainTime++;
            }
        }
    };
    /**
     * App-wide shared viewmodel. Its isInTrain flag is set in play state 5 and cleared in
     * destroyDeal, and the one-second exit fallbacks read that flag to decide whether statistics
     * are still needed.
     */
    private SharedViewModel applicationScopeViewModel;
    private PlayAudio playAudio;
    private View ropeTimeLayout;
    /**
     * The first bundle built by finalToGo. Later calls navigate with it again without rebuilding
     * or uploading, and e9Observer skips its own navigation once it exists.
     */
    private Bundle finalBundle;
    // 是否导航到统计
    private boolean isNeedToJump;
    private boolean isNotFirstStartTime = false;
    private long firstStartTime;
    // 计划的进度
    private int scheduleProgress = 0;
    /**
     * Cleared when training starts, when the rope reconnects and in releaseResource, so data from
     * one session does not carry into the next.
     */
    protected RopeDataUpload ropeDataUpload = new RopeDataUpload();

    /**
     * When the service connects, each progress string it reports is passed to vm.dealNumberLogic.
     * Disconnection does nothing, so isBind stays true until releaseResource unbinds.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ((ExaminationService.TrainBinder) service).getService().setOnProgressListener(s -> {
                LogUtils.iTag("RopeInfoService", "在模式页面收到跳绳数据=" + s);
                vm.dealNumberLogic(s);
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the screen on for the whole window while training. This class does not clear the
        // flag.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        LogUtils.iTag(TAG, "进入了哪个页面=训练的fragment");
        LogUtils.iTag(TAG, "ExamMainActivity.Companion.time=" + ExamMainActivity.Companion.getTIME());
        LogUtils.iTag(TAG, "ExamMainActivity.Companion.number=" + ExamMainActivity.Companion.getNUMBER());
        isZeroThird = SPUtils.getInstance().getBoolean("isZeroThird");
        LogUtils.iTag(TAG, "训练的fragment...isZeroThird=" + isZeroThird);
        LogUtils.iTag(TAG, "训练的fragment...ZeroBuyStartTime=" + SPUtils.getInstance().getLong("ZeroBuyStartTime", 0));
        LogUtils.iTag(TAG, "训练的fragment...punchinActivityId=" + SPUtils.getInstance().getString("punchinActivityId"));
        // 当前模式
        BleOperation.getInstance().setMode(1);
        binding = DataBindingUtil.inflate(inflater, R.layout.examination_layout, container, false);
        // Runs right after inflation because the guide highlights binding.more, which only exists
        // once the binding is inflated.
        showGuide();
        // With no arguments no content layout is inflated, so examTime, calorieTv and calorieUnit
        // stay null. initView then calls calorieUnit.setText without a check, which makes
        // arguments a precondition of this fragment.
        if (null != getArguments()) {
            final String column = getArguments().getString("column");
            fromSchedule = getArguments().getBoolean("fromSchedule", false);
            // A session started from a plan parses that plan from the "scheduleDetails" JSON.
            // Otherwise getSchedule asks the server whether a matching plan exists, and the reply
            // arrives later.
            if (fromSchedule) {
                LogUtils.dTag(TAG, "fromSchedule=" + fromSchedule);
                mHomeSportInfo = GsonUtils.fromJson(getArguments().getString("scheduleDetails", ""), HomeSportInfo.class);
            } else {
                // 从普通跳绳运动那里进入,检查是否有计划
                getSchedule();
            }
            final ViewStub viewStub = binding.trainContent.getViewStub();
            // The time, num and free columns get the layout with continuity counters and
            // ropeTimeLayout. Every other column gets exam_narmal_layout, where the calorie unit
            // is bound to fixCalorieTv and the continuity views stay null.
            if ("time".equals(column) || "num".equals(column) || "free".equals(column)) {
                if (viewStub != null) {
                    viewStub.setLayoutResource(R.layout.exam_addnew_layout);
                    // DataBindingUtil.getBinding returns the binding attached to the view the stub
                    // just inflated. Setting its lifecycle owner lets its LiveData expressions
                    // update.
                    final ExamAddnewLayoutBinding layoutBinding = DataBindingUtil.getBinding((viewStub.inflate()));
                    layoutBinding.setLifecycleOwner(this);
                    calorieTv = layoutBinding.calorieTv;
                    examTime = layoutBinding.examTime;
                    calorieUnit = layoutBinding.calorieUnit;
                    maxContinuityJumpUnit = layoutBinding.maxContinuityJumpUnit;
                    currentContinuityJumpUnit = layoutBinding.currentContinuityJumpUnit;
                    maxContinuityJumpTv = layoutBinding.maxContinuityJump;
                    currentContinuityJumpTv = layoutBinding.currentContinuityJump;
                    ropeTimeLayout = layoutBinding.ropeTimeLayout;
                }
            } else {
                if (viewStub != null) {
                    viewStub.setLayoutResource(R.layout.exam_narmal_layout);
                    final ExamNarmalLayoutBinding layoutBinding = DataBindingUtil.getBinding((viewStub.inflate()));
                    layoutBinding.setLifecycleOwner(this);
                    calorieTv = layoutBinding.calorieTv;
                    examTime = layoutBinding.examTime;
                    calorieUnit = layoutBinding.fixCalorieTv;
                }
            }
        }
        // Chains getCurrentBindDevice().get(), so a bound device must be present when the view is
        // created.
        com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "type=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before click. click attaches a listener to examTime, and its number
        // dialog relies on chooseNumberDialogFactory created in initView. The playAudio that
        // initView builds is handed to vm further down.
        initView();
        click();
        applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
        // The worker thread only posts back to the UI thread. The frame animation's start is
        // deferred once more through post on the view.
        new Thread(() -> ViewUtils.runOnUiThread(() -> {
            binding.jumpAnim.setImageResource(R.drawable.jump_list);
            AnimationDrawable animationDrawable = (AnimationDrawable) binding.jumpAnim.getDrawable();
            binding.jumpAnim.post(animationDrawable::start);
        })).start();

        // 声音
        presenter = new TrainPresenter(this);
        // Connection changes reported by this viewmodel come back through IBleStateView into
        // bleConnected and bleDisConnected below.
        bleDeviceStatusViewModel = new BleDeviceStatusViewModel(requireActivity());
        bleDeviceStatusViewModel.setCreate();
        bleDeviceStatusViewModel.setIBleStateView(this);
        // The viewmodel is scoped to this fragment through a factory that receives the fragment.
        // It calls back into ExaminationViewCallback, into the continuity-jump listener and later
        // into IRopeParam through setRopeParamViewCallback in gotoPlay.
        vm = new ViewModelProvider(this, new ExaminationViewModel.ExaminationViewModelFactory(this))
                .get(ExaminationViewModel.class);
        vm.setViewCallback(this);
        vm.setActivity(requireActivity());
        vm.setJumpListener(this);
        vm.init2(getArguments());
        vm.setPlayAduio(playAudio);
        vm.judgeFirstConnectHeart();
        binding.setModel(vm.getModel());
        binding.setColumn(vm.getColumn());
        binding.setVm(vm);
        getLifecycle().addObserver(vm);
        binding.setLifecycleOwner(this);
        // 个数
        if (TextUtils.equals(vm.getColumn(), "num") && ExamMainActivity.Companion.getNUMBER() != 0) {
            vm.setOriginNumber(ExamMainActivity.Companion.getNUMBER());
            vm.setPresetNumber(ExamMainActivity.Companion.getNUMBER());
            examTime.setText(String.valueOf(ExamMainActivity.Companion.getNUMBER()));
            RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setSetNumber(ExamMainActivity.Companion.getNUMBER());
        } else if (TextUtils.equals(vm.getColumn(), "time") && ExamMainActivity.Companion.getTIME() != 0) {
            // 时间
            vm.setOriginTime(ExamMainActivity.Companion.getTIME());
            vm.setPresetTime(ExamMainActivity.Companion.getTIME());
            RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setSetTime(ExamMainActivity.Companion.getTIME());
        }

        // Tied to the view lifecycle, so saveData only runs while this view exists.
        LiveEventBus.get("setPresuppositionValue", String.class).observe(getViewLifecycleOwner(), result -> {
            vm.saveData();
        });
        // 注册liveeventbus
        LiveEventBus.get(E8PACKAGE, String.class).observeForever(e8Observer);
        LiveEventBus.get(E9PACKAGE, String.class).observeForever(e9Observer);

        // 训练状态变化
        vm.getPlayState().observe(getViewLifecycleOwner(), integer -> {
            com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "状态变化=" + integer);
            com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "事件包...模式一样吗？,状态变化=" + integer);
            switch (integer) {
                // Play state 0 steps a remaining time between 1 and 60 seconds down to zero, one
                // setValue per step in a single pass. For example, 45 goes through 44, 43 and so
                // on down to 0. A value of 0, or one above 60, is left unchanged.
                case 0:
                    if (vm.mExamTime.getValue() != null) {
                        int currentTime = vm.mExamTime.getValue();
                        if (currentTime != 0) {
                            while (currentTime > 0 && currentTime <= 60) {
                                vm.mExamTime.setValue(vm.mExamTime.getValue() - 1);
                                currentTime = vm.mExamTime.getValue();
                            }
                        }
                    }
                    return;
                // Play state 5 marks the app as training, shows the jump animation, hides the more
                // and gender buttons, starts music and sets the BLE operation to start. Only for
                // device type "10" is a command sent here: ota if the OTA choice has not been sent
                // yet, otherwise start.
                case 5:
                    // 开始运动
                    SharedViewModel applicationScopeViewModel = this.applicationScopeViewModel;
                    if (applicationScopeViewModel != null) {
                        applicationScopeViewModel.setIsInTrain(true);
                    }
                    binding.jumpAnim.setVisibility(View.VISIBLE);
                    moreButtonHide();
                    binding.changeGender.setVisibility(View.INVISIBLE);
                    // 播放音乐
                    playMusic();
                    BleOperation.getInstance().setMode(1);
                    BleOperation.getInstance().setOperation("start");
                    ropeDataUpload.clearData();
                    com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "总的...是否发送过升级或者不升级指令=" + this.applicationScopeViewModel.getIsSendOTAUpdate());
                    if (StringUtils.equals("10", RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType())) {
                        if (!this.applicationScopeViewModel.getIsSendOTAUpdate()) {
                            sendCommand("ota");
                            this.applicationScopeViewModel.setIsSyncOfflineDataOver(false);
                        } else {
                            sendCommand("start");
                        }
                    }
                    break;
                // Play state 3 clears the handler first, which drops the pending COUNTTIME
                // message, the 20-minute timeout, any delayed ota command and any queued
                // auto-click. It then pauses the viewmodel and marks BLE inactive. Adult ropes get
                // a pause command; screen and student ropes pause through vm.sendPause.
                case 3:
                    handler.removeCallbacksAndMessages(null);
                    LogUtils.iTag("ropeJump", "收到停跳包1");
                    vm.pause();
                    bleDeviceStatusViewModel.setState(false);
                    if (RopeUtil.isAdultRope()) {
                        sendCommand("pause");
                    }
                    if (RopeUtil.isScreenRope() || RopeUtil.isStudentRope()) {
                        vm.sendPause();
                    }
                    break;
                default:
                    break;
            }
        });

        // For an adult rope in count type, a remaining count of 1 or less ends the session with
        // isOverData. For example, preset 100 counted down to 1 goes to statistics. isNavigating
        // makes this happen once, even though resetting the value to 0 fires this observer again.
        vm.getModel().originNumber.observe(getViewLifecycleOwner(), integer -> {
            if (integer <= 1 && (1 == vm.getTrainType()) && RopeUtil.isAdultRope()) {
                if (!isNavigating) {
                    isNavigating = true;
                    vm.getModel().originNumber.setValue(0);
                    LogUtils.iTag("ropeJump", "到了结束，integer=" + integer);
                    com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "finalToGo---之前gotoStatisticsFragment，带参数isOverData-->到了结束，integer");
                    gotoStatisticsFragment(true);
                }
            }
        });

        // Screen and student ropes in time, num or free columns bind the service as soon as the
        // view is created, so its progress strings reach vm.dealNumberLogic. gotoPlay binds later
        // for every other case.
        if ((RopeUtil.isScreenRope() || RopeUtil.isStudentRope())
                && ("time".equals(vm.getColumn()) || "num".equals(vm.getColumn()) || "free".equals(vm.getColumn()))) {
            if (!isBind) {
                LogUtils.iTag(TAG, "训练页面绑定了训练的service");
                ServiceUtils.bindService(ExaminationService.class, conn, Context.BIND_AUTO_CREATE);
                isBind = true;
            }
        }

        // 模式内收到跳绳数据
        LiveEventBus.get("RopeMainDataUpdate", UploadRecodeBean.class).observe(getViewLifecycleOwner(), uploadRecodeBean -> {
            if (uploadRecodeBean != null) {
                com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "模式内收到了数据");
                if (("time".equals(vm.getColumn()) || "num".equals(vm.getColumn()) || "free".equals(vm.getColumn()))) {
                    if (RopeUtil.isSameMode(vm.getTrainType())) {
                        if (!RopeUtil.isAdultRope() && vm.getPlayState().getValue() == 0) {
                            final int number = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetNumber();
                            final int time = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetTime();
                            if ("num".equals(vm.getColumn()) && number == vm.getPresetNumber()) {
                                com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "模式内收到了数据，条件满足 NUM");
                                RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setBehavior(2);
                                vm.startWithStopState();
                            } else if ("time".equals(vm.getColumn()) && time == vm.getPresetTime()) {
                                com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "模式内收到了数据，条件满足 TIME");
                                RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setBehavior(2);
                                vm.startWithStopState();
                            } else if ("free".equals(vm.getColumn())) {
                                com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "模式内收到了数据，条件满足else");
                                RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setBehavior(2);
                                vm.startWithStopState();
                            }
                        }
                    }
                }
            }
        });
        // A plan session takes its title from the plan name. For TIME or COUNT plans it writes the
        // "count" argument (default 0) into the viewmodel, the device and the companion. It then
        // presses play through the same click handler a user would use, so the session starts on
        // its own.
        if (fromSchedule) {
            if (!StringUtils.isEmpty(mHomeSportInfo.getPlanName())) {
                vm.getModel().title = mHomeSportInfo.getPlanName();
            }
            if (StringUtils.equals(mHomeSportInfo.getModel(), "TIME")) {
                final int time = getArguments().getInt("count", 0);
                vm.setOriginTime(time);
                vm.setPresetTime(time);
                com.cj.base.log.LogUtils.showCoutomMessage("时间设置", "originTime = " + time);
                RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setSetTime(time);
                ExamMainActivity.Companion.setTIME(time);
            } else if (StringUtils.equals(mHomeSportInfo.getModel(), "COUNT")) {
                // 数字设置
                final int number = getArguments().getInt("count", 0);
                vm.setOriginNumber(number);
                vm.setPresetNumber(number);
                examTime.setText(String.valueOf(number));
                RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setSetNumber(number);
                com.cj.base.log.LogUtils.showCoutomMessage("时间设置", "setOriginNumber = " + number);
                ExamMainActivity.Companion.setNUMBER(number);
            }
            binding.playStop.performClick();
        }
    }

    /**
     * Fires 20 minutes after the last stop message unless the continuity count changed in between.
     * It goes to statistics without isOverData, so no device time or start time is added to the
     * bundle.
     */
    private class OvertimeRunnable implements Runnable {

        @Override
        public void run() {
            LogUtils.iTag("ropeJump", "20分钟计时...计时到");
            gotoStatisticsFragment();
        }
    }

    /**
     * The payload is ignored; e8deal reads everything straight from the current bound device.
     */
    private final Observer<String> e8Observer = s -> {
        LogUtils.iTag("ropeJump", "事件包...在模式内收到");
        e8deal();
    };

    /**
     * In the time, num and free columns every e9 event counts as the end. In other columns the
     * session is not over while a count-type session still has its full preset remaining, or while
     * any other type has a count of 0. For example, an exam column in count type with preset 100
     * and remaining 100 stays open.
     */
    private final Observer<String> e9Observer = s -> {
        LogUtils.iTag("ropeJump", "e9结束,收到");
        boolean isSportOver;
        // 其他模式下还没有跳绳数据时不结束
        if ("time".equals(vm.getColumn())
                || "num".equals(vm.getColumn())
                || "free".equals(vm.getColumn())) {
            isSportOver = true;
        } else {
            if (vm.getModel().trainType == 1 && (vm.getModel().originNumber.getValue() == vm.getModel().getPresetNumber())) {
                isSportOver = false;
            } else if (vm.getModel().trainType != 1 && vm.getModel().originNumber.getValue() == 0) {
                isSportOver = false;
            } else {
                isSportOver = true;
            }
        }
        LogUtils.iTag("ropeJump", "e9结束=" + isSportOver);
        LogUtils.iTag("ropeJump", "e9结束2=" + (RopeUtil.isScreenRope() || RopeUtil.isHeartRope()));
        // 如果当前模式和e9的模式一样，跳转
        if (RopeUtil.isSameMode(vm.getTrainType())
                && (RopeUtil.isScreenRope() || RopeUtil.isHeartRope() || RopeUtil.isStudentRope())
                && isSportOver) {
            e9Number = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber();
            e8deal();
            LogUtils.iTag("ropeJump", "事件包...收到e9，保存的startTime=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStartTime());
            LogUtils.iTag("ropeJump", "finalToGo---之前gotoStatisticsFragment，带参数isOverData-->之前e8");
            int ropeHardwareNumber = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetNumber();
            int ropeHardwareTime = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetTime();
            LogUtils.iTag("ropeJump", "finalToGo---之前ropeHardwareNumber = " + ropeHardwareNumber);
            LogUtils.iTag("ropeJump", "finalToGo---之前ropeHardwareTime = " + ropeHardwareTime);
            LogUtils.iTag("ropeJump", "finalToGo---之前vm.getColumn() = " + vm.getColumn());
            LogUtils.iTag("ropeJump", "finalToGo---之前vm.getPresetNumber() = " + vm.getPresetNumber());
            LogUtils.iTag("ropeJump", "finalToGo---之前vm.getPresetTime() = " + vm.getPresetTime());
            LogUtils.iTag("ropeJump", "finalToGo---之前vm.getModel().originNumber.getValue() = " + vm.getModel().originNumber.getValue());
            if (finalBundle == null) {
                gotoStatisticsFragment(true);
            }
        }
    };

    private void e8deal() {
        // Saved before any filtering, so the "time" in an isOverData bundle comes from the last e8
        // or e9 packet even when the checks below skip the update.
        e8e9TrainTime = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getTrainTime();
        // Accepts the packet when no training device has been recorded yet (firstDataCome records
        // it) or when the packet is from that same device.
        if (TextUtils.isEmpty(vm.getTrainMac()) ||
                TextUtils.equals(vm.getTrainMac(), RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress())) {
            LogUtils.iTag("ropeJump", "e8deal=是不是一个模式=" + RopeUtil.isSameMode(vm.getTrainType()));
            LogUtils.iTag("ropeJump", "e8deal=firstStartTime=" + firstStartTime);
            LogUtils.iTag("ropeJump", "e8deal=getStartTime=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStartTime());
            LogUtils.iTag("ropeJump", "e8deal=startTime是否一致=" + (firstStartTime > 0 && (firstStartTime != RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStartTime())));
            // Goes on if the device is in the same mode, or if its start time equals the session's
            // first start time, which means the same session continues.
            if (RopeUtil.isSameMode(vm.getTrainType()) || (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStartTime() == firstStartTime)) {
                // 记录第一次开始时间
                if (!isFirstStartTime && RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber() > 0 && RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkState() == 1) {
                    firstStartTime = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStartTime();
                    isFirstStartTime = true;
                }
                // 设备预设值与页面不一致时不处理
                final int number = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetNumber();
                final int time = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetTime();
                // Packets whose device preset differs from the page preset are ignored. For
                // example, a page preset of 100 with a device preset of 200 changes nothing on
                // screen.
                if (TextUtils.equals(vm.getColumn(), "num") && number != vm.getPresetNumber()) {
                    // 不做处理
                } else if (TextUtils.equals(vm.getColumn(), "time") && time != vm.getPresetTime()) {
                    // 不做处理
                } else {
                    // When the page has left state 5 while the device reports work state 1, the
                    // viewmodel is initialized again from the arguments before new values are
                    // applied.
                    if (vm.getPlayState().getValue() != null && vm.getPlayState().getValue() != 5
                            && RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkState() == 1) {
                        vm.init(getArguments());
                    }
                    calorieNum = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getCalorie();
                    vm.setCalorie(calorieNum);
                    LogUtils.iTag("ropeJump", "事件包在页面中收到，calorieNum=" + calorieNum);

                    // 当前数据页面
                    BleOperation.getInstance().setMode(1);
                    // 指令
                    BleOperation.getInstance().setOperation("start");
                    // Train type 0 counts time down. Remaining time is preset minus device time,
                    // so 60 minus 45 shows 15, and the count shows the device's raw count. Zero or
                    // less ends with isOverData.
                    if (vm.getTrainType() == 0) {
                        final int timePassed4Hardware = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getTrainTime();
                        final int timePreset = vm.getPresetTime();
                        final int timeFinal = timePreset - timePassed4Hardware;
                        final int numberHardware = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber();
                        vm.setOriginNumber(numberHardware);
                        vm.setOriginTime(timeFinal);
                        final double cal = calorieNum;
                        final int max = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMaxJump();
                        final int cur = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getCurrentJump();
                        final String segmentData = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSegmentData();
                        com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "赋值 = 事件包...e8工作模式=倒计时，num=" + numberHardware);
                        com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "赋值 = 事件包...e8工作模式=倒计时，time1=" + vm.getPresetTime());
                        com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "赋值 = 事件包...e8工作模式=倒计时，time2=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getTrainTime());
                        com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "赋值 = 事件包...e8工作模式=倒计时，timeFinal=" + timeFinal);
                        com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "赋值 = 事件包...e8工作模式=倒计时，cal=" + cal);
                        com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "赋值 = 事件包...e8工作模式=倒计时，segmentData=" + segmentData);
                        if (timeFinal <= 0) {
                            com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "finalToGo---之前gotoStatisticsFragment，带参数isOverData-->到了结束，time <= 0");
                            gotoStatisticsFragment(true);
                        }
                    } else if (vm.getTrainType() == 1) {
                        final int number_hardware = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber();
                        final int number_set = vm.getPresetNumber();
                        final int numberRemain = number_set - number_hardware;
                        final int trainTimeHardware = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getTrainTime();
                        vm.setOriginNumber(numberRemain);
                        vm.setOriginTime(trainTimeHardware);
                        final double cal = calorieNum;
                        final int max = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMaxJump();
                        final int cur = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getCurrentJump();
                        final String segmentData = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSegmentData();
                        com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "赋值 = 事件包...e8工作模式=倒计数,=num=" + numberRemain);
                        com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "赋值 = 事件包...e8工作模式=倒计数,timeFinal=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getTrainTime());
                        com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "赋值 = 事件包...e8工作模式=倒计数,cal=" + cal);
                        if (numberRemain <= 0) {
                            com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "finalToGo---之前gotoStatisticsFragment，带参数isOverData-->到了结束，num <= 0");
                            gotoStatisticsFragment(true);
                        }
                    } else {
                        final int max = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMaxJump();
                        final int cur = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getCurrentJump();
                        final String segmentData = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSegmentData();
                        final int numberHardware = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber();
                        vm.setOriginNumber(numberHardware);
                        com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "测测=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber());
                        final int timeHardware = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getTrainTime();
                        vm.setOriginTime(timeHardware);
                    }

                }
            } else {
                // A packet from a different mode and a different session ends a running session
                // (state 5) unless the device reports work state 0.
                if (vm.getPlayState() != null && vm.getPlayState().getValue() == 5 && RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkState() != 0) {
                    LogUtils.iTag("ropeJump", "e8deal=直接进统计2");
                    gotoStatisticsFragment();
                }
            }
        } else {
            // 训练中的设备变了，直接进统计
            if (vm.getPlayState() != null && vm.getPlayState().getValue() == 5) {
                LogUtils.iTag("ropeJump", "e8deal=直接进统计1");
                gotoStatisticsFragment();
            }
        }
    }

    /**
     * For the MUSIC type, the fixed built-in track name plays the presenter's own music. Any other
     * name plays the downloaded "<name>.mp3" from the music directory if it exists, and falls back
     * to the built-in music if not. For the METER type one BeatMusicPlayer is created and reused.
     * Other types play nothing.
     */
    private void playMusic() {
        if (TextUtils.equals(UserInfoManage.getInstance().getUserClient().getBackgroundMusicType(), "MUSIC")) {
            // 当前选择的音乐是迷幻的动感节奏
            if (TextUtils.equals(UserInfoManage.getInstance().getUserClient().getMusicName(), "迷幻的动感节奏")) {
                presenter.playMusic();
            } else {
                // 当前是网络加载
                final DownloadCommonUtils downloadManager = new DownloadCommonUtils(null, Environment.DIRECTORY_MUSIC, "music");
                if (downloadManager.haveFile(UserInfoManage.getInstance().getUserClient().getMusicName() + ".mp3")) {
                    presenter.playNetworkDownloadMusic(downloadManager.getFilePath(UserInfoManage.getInstance().getUserClient().getMusicName() + ".mp3"));
                } else {
                    presenter.playMusic();
                }
            }
        } else if (TextUtils.equals(UserInfoManage.getInstance().getUserClient().getBackgroundMusicType(), "METER")) {
            // 节拍器
            if (beatMusicPlayer == null) {
                beatMusicPlayer = new BeatMusicPlayer();
            }
            beatMusicPlayer.playMusic();
        }
    }

    /**
     * The tip popup shows only when the "isSHow" argument is set and the column is time or num.
     * Its text depends on whether the train type counts the number. When a statistics navigation
     * was attempted while state was saved, it is retried here.
     */
    @Override
    public void onResume() {
        super.onResume();
        BarUtils.setStatusBarLightMode(requireActivity(), false);
        BarUtils.setStatusBarColor(requireActivity(), getResources().getColor(R.color.exam_bg_7B7E97));
        isZeroBuy = getArguments().getBoolean("isZero", false);
        boolean isShow = getArguments().getBoolean("isSHow") && ("time".equals(vm.getColumn()) || "num".equals(vm.getColumn()));
        if (isShow) {
            String content = vm.getTrainType() == 1 ? "设置跳绳数量" : "设置跳绳时间";
            PopWindowUtil.showExamPop(context, examTime, content, "我知道了", () -> {
                PopWindowUtil.dismiss();
            });
            MyApplication.getInstance().setType(1);
        }
        if (isNeedToJump) {
            gotoStatisticsFragment();
        }
    }

    // 显示新手引导
    private void showGuide() {
        // One guide page highlights the more button as a 40dp circle. Its "iknow" button removes
        // the guide through the controller handed to the inflate listener.
        NewbieGuide.with(this)
                .setLabel("guide")
                .setShowCounts(1)
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(true)
                        // 设置高亮布局区域
                        .addHighLight(binding.more, HighLight.Shape.CIRCLE, AutoSizeUtils.dp2px(requireContext(), 40))
                        // 设置提示布局
                        .setLayoutRes(R.layout.guide_mask_training_music)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                TextView iknow = view.findViewById(R.id.iknow_btn);
                                iknow.setOnClickListener(v1 -> {
                                    controller.remove();
                                });
                            }
                        })
                )
                .build()
                .show();
    }

    /**
     * 无统计弹框返回
     */
    private void overNoStaticsNoDialogShow() {
        try {
            // 如果返回键导航
            boolean navigateResult = Navigation.findNavController(binding.getRoot()).navigateUp();
            // 如果没有导航，则关闭当前activity
            if (!navigateResult) {
                // 先释放资源，避免后续无法释放
                releaseResource();
                // Posts false on the same key that gotoStatisticsFragment posts true on, telling
                // listeners that this exit brings no statistics.
                LiveEventBus.get("gotoStatistics", Boolean.class).post(false);
                requireActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.iTag("ropeJump", "结束失败 = " + e.getMessage());
        }
    }

    private void click() {
        binding.more.setOnClickListener(this::jumpSetting);
        // The back button leaves directly when the play state is null or 0. Any other state goes
        // to vm.back.
        binding.back.setOnClickListener(v -> {
            if (vm.getPlayState().getValue() == null) {
                overNoStaticsNoDialogShow();
            } else {
                if (vm.getPlayState().getValue() == 0) {
                    overNoStaticsNoDialogShow();
                } else {
                    vm.back();
                }
            }
        });
        // 设置手机返回按键
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (vm.getPlayState().getValue() == null) {
                    if (!Navigation.findNavController(binding.getRoot()).navigateUp()) {
                        requireActivity().finish();
                    }
                } else {
                    if (5 == vm.getPlayState().getValue()) {
                        vm.back();
                    } else {
                        if (!Navigation.findNavController(binding.getRoot()).navigateUp()) {
                            requireActivity().finish();
                        }
                    }
                }
            }
        });
        // 开始暂停
        binding.playStop.setOnClickListener(view -> {
            // Debounced. Until the "before_Show_userInfo_dialog" preference is true, a click
            // records first behavior 6 and goes through DeviceConnectUtil: a true return starts at
            // once, otherwise the callback starts later. When the host is not a BaseActivity, such
            // a click does nothing. This class never writes that preference.
            if (AntiShakeUtils.isInvalidClick(view)) return;
            // 第一次点击
            if (!SPUtils.getInstance().getBoolean("before_Show_userInfo_dialog", false)) {
                vm.getFirstBehavior(6);
                if (requireActivity() instanceof BaseActivity) {
                    DeviceConnectUtil deviceConnectUtil = new DeviceConnectUtil();
                    if (deviceConnectUtil.connectRopeDevice((BaseActivity) requireActivity(), () -> {
                        vm.startStop();
                    })) {
                        vm.startStop();
                    }
                }
            } else {
                vm.startStop();
            }
        });
        // 更改个数
        examTime.setOnClickListener(view -> {
            // Ignored while training (state 5), and only acts in the num column. A picked number
            // goes to the page, the viewmodel preset, the device and the companion. Plans are
            // queried again for non-plan sessions because plan matching depends on the preset.
            if (5 == vm.getPlayState().getValue()) return;
            if (null == chooseTimeDialogFactory) {
                chooseTimeDialogFactory = new ChooseDialogFactory(requireActivity());
            }
            if (TextUtils.equals(vm.getColumn(), "num")) {
                // 数字设置
                chooseNumberDialogFactory.showNumberDialog(number -> {
                    vm.setOriginNumber(number);
                    vm.setPresetNumber(number);
                    examTime.setText(String.valueOf(number));
                    if (!fromSchedule) {
                        getSchedule();
                    }
                    RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setSetNumber(number);
                    ExamMainActivity.Companion.setNUMBER(number);
                });
            }
        });
        // Only the add-new layout has this view, so in other layouts the time picker cannot be
        // opened.
        if (ropeTimeLayout != null) {
            ropeTimeLayout.setOnClickListener(view -> {
                if (5 == vm.getPlayState().getValue()) return;
                if (null == chooseTimeDialogFactory) {
                    chooseTimeDialogFactory = new ChooseDialogFactory(requireActivity());
                }
                if (TextUtils.equals(vm.getColumn(), "time")) {
                    // 时间设置
                    chooseTimeDialogFactory.showTimeDailog((min, sec) -> {
                        // Minutes and seconds become seconds; for example, 2 min 30 s gives 150.
                        // The value is written to the viewmodel, the device and the companion,
                        // just as a count is.
                        final int time = min * 60 + sec;
                        vm.setOriginTime(time);
                        vm.setPresetTime(time);
                        com.cj.base.log.LogUtils.showCoutomMessage("时间设置", "originTime = " + time);
                        if (!fromSchedule) {
                            getSchedule();
                        }
                        RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setSetTime(time);
                        ExamMainActivity.Companion.setTIME(time);
                    });
                }
            });
        }
    }

    private int e8e9TrainTime = 0;

    //区分是正常结束还是返回结束时候的跳转
    private void gotoStatisticsFragment() {
        LogUtils.iTag("ropeJump", "finalToGo---之前gotoStatisticsFragment");
        LiveEventBus.get("gotoStatistics", Boolean.class).post(true);
        BleOperation.getInstance().setMode(2);
        BleOperation.getInstance().setOperation("NOSTATE", "asd12");
        Bundle bundle = vm.getBundle();
        bundle.putDouble("kcal", calorieNum);
        LogUtils.iTag("ropeJump", "finalToGo---之前gotoStatisticsFragment,bundle=" + bundle);
        finalToGo(bundle);
    }

    // 如果返回正常数据,跳转到统计页面
    private void gotoStatisticsFragment(boolean isOverData) {
        LogUtils.iTag("ropeJump", "finalToGo---之前gotoStatisticsFragment，带参数isOverData=" + isOverData);
        LiveEventBus.get("gotoStatistics", Boolean.class).post(true);
        LogUtils.iTag("ExaminationModel", "收到e9，是从e9结束的");
        BleOperation.getInstance().setMode(2);
        BleOperation.getInstance().setOperation("NOSTATE", "asd123342");
        Bundle bundle = vm.getBundle();
        // For an adult rope in count type the number is the preset, because the count reached its
        // end, and the last segment gains 2; for example, [30, 40, 28] becomes [30, 40, 30]. Other
        // cases add the saved e8/e9 time and the device start time.
        if (isOverData) {
            if (RopeUtil.isAdultRope() && 1 == vm.getTrainType()) {
                bundle.putString("number", "" + vm.getModel().getPresetNumber());
                vm.getJumpPart();
                if (null != jumpParts && !jumpParts.isEmpty()) {
                    final int lastSection = jumpParts.get(jumpParts.size() - 1);
                    jumpParts.set(jumpParts.size() - 1, lastSection + 2);
                }
            } else {
                LogUtils.iTag("ropeJump", "赋值 = 事件包...e8工作模式=time=" + e8e9TrainTime);
                LogUtils.iTag("ropeJump", "赋值 = 事件包...e8工作模式=startTime=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStartTime());
                bundle.putInt("time", e8e9TrainTime);
                bundle.putLong("startTime", RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStartTime());
            }
        }
        LogUtils.iTag("ExaminationModel", "收到e9,calorieNum=" + calorieNum);
        LogUtils.iTag("ExaminationModel", "收到e9,时间=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getTrainTime());
        LogUtils.iTag("ExaminationModel", "收到e9,个数=" + e9Number);
        bundle.putDouble("kcal", calorieNum);
        finalToGo(bundle);
    }

    /**
     * 跳转统计页面
     */
    private void finalToGo(Bundle bundle) {
        // finally always runs releaseResource, even when the code in try throws. Navigation is
        // then skipped, but finalBundle may already be set.
        try {
            LogUtils.iTag(TAG, "finalToGo");
            if (fromSchedule || hasSchedule) {
                // Recomputes plan progress from the final values, because the back-button progress
                // check may not have run on this exit path.
                reCheckScheduleProgress();
            }
            // 如果是成人，停止跳绳
            if (RopeUtil.isAdultRope()) {
                sendCommand("stop");
            }
            NavController navController = Navigation.findNavController(binding.constraintLayout);
            LogUtils.iTag(TAG, "上传的个数=" + bundle.getString("number"));
            // 是否进入有计划
            if (fromSchedule) {
                bundle.putBoolean("hasSchedule", true);
                bundle.putString("scheduleDetails", GsonUtils.toJson(mHomeSportInfo));
                bundle.putInt("scheduleProgress", scheduleProgress);
            } else {
                // A session that did not start from a plan carries plan extras only when a
                // matching plan was found and progress came out as 100.
                if (hasSchedule && scheduleProgress == 100) {
                    bundle.putBoolean("hasSchedule", true);
                    bundle.putString("scheduleDetails", GsonUtils.toJson(mHomeSportInfo));
                    bundle.putInt("scheduleProgress", scheduleProgress);
                } else {
                    bundle.putBoolean("hasSchedule", false);
                }
            }

            // Segments are added up in order and kept while the running sum stays within the total
            // count. For example, [30, 40, 50] with number 100 keeps 30 (30), then 40 (70), and
            // stops at 120, which gives "30,40".
            vm.getJumpPart();
            if (jumpParts != null && !jumpParts.isEmpty()) {
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "分段数据=" + jumpParts);
                final StringBuilder stringBuilder = new StringBuilder();
                // 和实际跳绳多的除外
                int seg = 0;
                for (int i = 0; i < jumpParts.size(); i++) {
                    seg += jumpParts.get(i);
                    // Whenever segments exist, the bundle must carry a numeric "number" string.
                    // Otherwise parseInt throws, and the catch below skips navigation.
                    if (seg > Integer.parseInt(bundle.getString("number"))) {
                        seg = seg - jumpParts.get(i);
                        break;
                    } else {
                        if (i != 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(jumpParts.get(i));
                    }
                }
                LogUtils.iTag(TAG, "finalToGo...seg=" + seg + "，number=" + Integer.parseInt(bundle.getString("number")));
                bundle.putString("segmentData", stringBuilder.toString());
            }
            LogUtils.iTag(TAG, "finalToGo,收到，跳转=" + bundle + "，在前台=" + AppUtils.isAppForeground());
            bundle.putBoolean("isZero", isZeroBuy);
            // A captured first start time replaces any "startTime" that the isOverData path put in
            // earlier.
            if (firstStartTime > 0) {
                bundle.putLong("startTime", firstStartTime);

            }
            bundle.putString("title", binding.title.getText().toString());
            // True when the fragment manager has already saved state. onResume then retries
            // through isNeedToJump.
            isNeedToJump = getParentFragmentManager().isStateSaved();
            // Only the first bundle is kept. A later call navigates with that first bundle, not
            // with the new one, and does not upload again.
            final boolean isFirstUpload = finalBundle == null;
            // The existing comment holds: the first bundle wins.
            if (isFirstUpload) {
                finalBundle = bundle;
            }
            List<Integer> jumpTimeParts = vm.getModel().getJumpTimeParts();
            // 上传数据
            String newSegmentData4Record = null;
            // The time segments are joined with commas; for example, [12, 15, 9] becomes
            // "12,15,9". Streams are used on API 24 and up and a loop below that, with the same
            // output. A null or empty list passes null on.
            if (jumpTimeParts != null && !jumpTimeParts.isEmpty()) {
                // 将集合转换为字符串
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    newSegmentData4Record = jumpTimeParts.stream().map(String::valueOf)
                            .collect(Collectors.joining(","));
                } else {
                    StringBuffer sb4Jump = new StringBuffer();
                    for (int i = 0; i < jumpTimeParts.size(); i++) {
                        if (i != 0) {
                            sb4Jump.append(",");
                        }
                        sb4Jump.append(jumpTimeParts.get(i));
                    }
                    newSegmentData4Record = sb4Jump.toString();
                }
            }
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "训练的fragment...上传11");
            if (isFirstUpload) {
                new DataUploadIntentService().setSegmentDataTime(newSegmentData4Record).upload(finalBundle);
            }
            navController.navigate(R.id.action_examinationFragment_to_CompleteStatisticsFragment, finalBundle);
            // In the background nothing will bring the view back to remove the forever observers,
            // so destroyDeal runs now.
            if (!AppUtils.isAppForeground()) {
                destroyDeal();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.iTag("ropeJump", "跳转出错=" + e.getMessage());
        } finally {
            releaseResource();
        }

    }

    /**
     * Debounced. Besides the more button, the heart rope guide also triggers it through
     * performClick.
     */
    public void jumpSetting(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        Navigation.findNavController(v).navigate(R.id.action_examinationFragment_to_ExamSettingFragment);
    }

    /**
     * Sets units and zero values. The continuity fields are null-checked because only the add-new
     * layout has them. The "zh" PlayAudio created here is later given to the viewmodel in
     * onViewCreated.
     */
    private void initView() {
        calorieUnit.setText("千卡");
        if (maxContinuityJumpUnit != null) {
            maxContinuityJumpUnit.setText("最多连跳(个)");
        }
        if (currentContinuityJumpUnit != null) {
            currentContinuityJumpUnit.setText("当前连跳(个)");
        }
        if (maxContinuityJumpTv != null) {
            maxContinuityJumpTv.setText("0");
        }
        if (currentContinuityJumpTv != null) {
            currentContinuityJumpTv.setText("0");
        }
        binding.title.setText(converText(""));
        chooseNumberDialogFactory = new ChooseNumberDialogFactory(getContext());
        playAudio = new PlayAudio(requireContext(), "zh", null);
    }

    /**
     * In time, num and free columns, plan sessions first check progress, which shows either the
     * unfinished-plan dialog or the plain confirmation. Every other case shows the plain
     * confirmation.
     */
    @Override
    public void back() {
        if (StringUtils.equals(vm.getColumn(), "num")
                || StringUtils.equals(vm.getColumn(), "time")
                || StringUtils.equals(vm.getColumn(), "free")) {
            if (fromSchedule || hasSchedule) {
                // 检查计划的进度，是否达到50%
                checkScheduleProgress();
            } else {
                showSureToBackDialog();
            }
        } else {
            showSureToBackDialog();
        }
    }

    /**
     * Passes the current time in milliseconds as a string. Only a reply with code 0 is checked. A
     * failure is ignored and leaves hasSchedule at its previous value.
     */
    private void getSchedule() {
        // 获取计划
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .getSportDatesV2(String.valueOf(System.currentTimeMillis()))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<List<HomeSportInfo>>>() {
                    @Override
                    public void onSuccessed(BaseData<List<HomeSportInfo>> listBaseData) {
                        if (listBaseData.getCode() == 0) {
                            checkSchedule(listBaseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {

                    }
                })));
    }

    /**
     * hasSchedule is reset first, then the first ROPE plan that matches the column wins. COUNT
     * needs an equal preset number and TIME an equal preset time, while FREE needs no value.
     * ifSelected must be exactly FALSE, so null never matches.
     */
    private void checkSchedule(List<HomeSportInfo> data) {
        hasSchedule = false;
        for (HomeSportInfo item1 : data) {
            if (!StringUtils.equals(item1.getScheduleType(), "ROPE")) {
                continue;
            }
            // A missing num or time is treated as 0, so such a plan can only match a preset of 0.
            int number = item1.getNum() != null ? item1.getNum() : 0;
            int time = item1.getTime() != null ? item1.getTime() : 0;
            if (StringUtils.equals(vm.getColumn(), "num")) {
                if (StringUtils.equals(item1.getModel(), "COUNT")
                        && vm.getPresetNumber() == number
                        && Boolean.FALSE.equals(item1.getIfSelected())) {
                    hasSchedule = true;
                    mHomeSportInfo = item1;
                    break;
                }
            } else if (StringUtils.equals(vm.getColumn(), "time")) {
                if (StringUtils.equals(item1.getModel(), "TIME")
                        && vm.getPresetTime() == time
                        && Boolean.FALSE.equals(item1.getIfSelected())) {
                    hasSchedule = true;
                    mHomeSportInfo = item1;
                    break;
                }
            } else if (StringUtils.equals(vm.getColumn(), "free")) {
                if (StringUtils.equals(item1.getModel(), "FREE")
                        && Boolean.FALSE.equals(item1.getIfSelected())) {
                    hasSchedule = true;
                    mHomeSportInfo = item1;
                    break;
                }
            }
        }
        LogUtils.dTag(TAG, "checkSchedule = " + hasSchedule);
    }

    // 检查计划的进度，是否达到50%
    private void checkScheduleProgress() {
        // In num, a value above half the preset counts as unfinished: progress 0 and the
        // unfinished-plan dialog. For example, with preset 100, 60 > 50.0 gives 0, while 40 gives
        // 100. Where e8deal stores the remaining count, above half means less than half was done.
        if (StringUtils.equals(vm.getColumn(), "num")) {
            int originNumber = vm.getModel().originNumber.getValue() == null ? 0 : vm.getModel().originNumber.getValue();
            int presetNumber = vm.getPresetNumber();
            LogUtils.dTag("check_log", "originNumber=" + originNumber + ",presetNumber=" + presetNumber);
            if (originNumber > presetNumber * 0.5) {
                scheduleProgress = 0;
                showProgressDialog();
            } else {
                scheduleProgress = 100;
                showSureToBackDialog();
            }
        } else if (StringUtils.equals(vm.getColumn(), "time")) {
            // The time column applies the same half-preset rule to originTime. For example, preset
            // 120 with 70 gives 0, while 50 gives 100.
            int originNumber = vm.getModel().originTime.getValue() == null ? 0 : vm.getModel().originTime.getValue();
            int presetNumber = vm.getPresetTime();
            LogUtils.dTag("check_log", "originTime=" + originNumber + ",presetNumber=" + presetNumber);
            if (originNumber > presetNumber * 0.5) {
                scheduleProgress = 0;
                showProgressDialog();
            } else {
                scheduleProgress = 100;
                showSureToBackDialog();
            }
        } else if (StringUtils.equals(vm.getColumn(), "free")) {
            int originNumber = vm.getModel().originNumber.getValue() == null ? 0 : vm.getModel().originNumber.getValue();
            int originTime = vm.getModel().originTime.getValue() == null ? 0 : vm.getModel().originTime.getValue();
            LogUtils.dTag("check_log", "originNumber=" + originNumber + ",originTime=" + originTime);
            // Free jump needs both thresholds at once; 80 jumps in 45 s still gives progress 0 and
            // the unfinished-plan dialog.
            if (originNumber >= 50 && originTime >= 60) {
                scheduleProgress = 100;
                showSureToBackDialog();
            } else {
                scheduleProgress = 0;
                showProgressDialog();
            }
        }
    }

    // 再次检查计划的进度，是否达到50%
    private void reCheckScheduleProgress() {
        if (StringUtils.equals(vm.getColumn(), "num")) {
            int originNumber = vm.getModel().originNumber.getValue() == null ? 0 : vm.getModel().originNumber.getValue();
            int presetNumber = vm.getPresetNumber();
            LogUtils.dTag("check_log", "originNumber=" + originNumber + ",presetNumber=" + presetNumber);
            if (originNumber > presetNumber * 0.5) {
                scheduleProgress = 0;
            } else {
                scheduleProgress = 100;
            }
        } else if (StringUtils.equals(vm.getColumn(), "time")) {
            int originNumber = vm.getModel().originTime.getValue() == null ? 0 : vm.getModel().originTime.getValue();
            int presetNumber = vm.getPresetTime();
            LogUtils.dTag("check_log", "originTime=" + originNumber + ",presetNumber=" + presetNumber);
            if (originNumber > presetNumber * 0.5) {
                scheduleProgress = 0;
            } else {
                scheduleProgress = 100;
            }
        } else if (StringUtils.equals(vm.getColumn(), "free")) {
            int originNumber = vm.getModel().originNumber.getValue() == null ? 0 : vm.getModel().originNumber.getValue();
            int originTime = vm.getModel().originTime.getValue() == null ? 0 : vm.getModel().originTime.getValue();
            LogUtils.dTag("check_log", "originNumber=" + originNumber + ",originTime=" + originTime);
            if (originNumber >= 50 && originTime >= 60) {
                scheduleProgress = 100;
            } else {
                scheduleProgress = 0;
            }
        }
    }

    private void initCheckSchedule() {
    }

    // 计划未完成时的退出确认
    private void showProgressDialog() {
        // The CC call to "componentAPP" with action "getWebRealTime" is made before the dialog is
        // shown, just as in showSureToBackDialog.
        CC.obtainBuilder("componentAPP").setActionName("getWebRealTime").build().call();
        String content = "计划未完成，退出后仅保存运动记录不计入今日计划进度";
        DialogCenterFactory dialogFactory = new DialogCenterFactory(requireActivity());
        // The first callback sets mode 2, marks BLE inactive and then picks how to leave. The
        // second callback does nothing.
        dialogFactory.showConfirmDialog("确定退出", "继续运动", content, 0, () -> {
            BleOperation.getInstance().setMode(2);
            BleOperation.getInstance().setOperation("NOSTATE", "asfsa");
            bleDeviceStatusViewModel.setState(false);
            // Outside count type, a count of 1 or less is treated as no training, so the page leaves
            // without statistics. In count type this holds when the remaining count still equals
            // the preset.
            if (vm.getModel().trainType != 1 && vm.getModel().originNumber.getValue() <= 1) {
                // The device is told to stop before leaving without statistics.
                sendCommand("stop");
                overNoStaticsNoDialogShow();
            } else {
                if (vm.getModel().trainType == 1 && vm.getModel().originNumber.getValue() == vm.getModel().getPresetNumber()) {
                    overNoStaticsNoDialogShow();
                } else {
                    // Adult ropes and disconnected ropes go to statistics at once. A connected
                    // non-adult rope gets a stop command and one second to send its own end event.
                    // After that, statistics are opened only if isInTrain is still set, because
                    // destroyDeal clears it once the page is torn down.
                    if (RopeUtil.isAdultRope()) {
                        gotoStatisticsFragment();
                    } else {
                        if (!RopeDeviceManager.getINSTANCE().isConnect()) {//已断开连接
                            gotoStatisticsFragment();
                        } else {
                            // 收不到e9时延时结束
                            sendCommand("stop");
                            binding.playStop.postDelayed(() -> {
                                if (applicationScopeViewModel.getIsInTrain()) {
                                    LogUtils.iTag("ropeJump", "收不到e9，也要结束");
                                    gotoStatisticsFragment();
                                }
                            }, 1000);
                        }
                    }
                }
            }
        }, () -> {
        });
    }

    private void showSureToBackDialog() {
        CC.obtainBuilder("componentAPP").setActionName("getWebRealTime").build().call();
        String content = null;
        // Only an unfinished pk match in count type, with remaining below preset, gets the warning
        // that the score will not be saved. Everything else asks the plain question.
        if ("pk".equals(vm.getColumn()) && vm.getTrainType() == 1 && vm.getModel().originNumber.getValue() < vm.getPresetNumber()) {
            content = "比赛未完成,退出后无法保存本次成绩,确认退出?";
        }
        com.telbelia.rope.dialogs.DialogCenterFactory dialogFactory = new com.telbelia.rope.dialogs.DialogCenterFactory(requireActivity());
        dialogFactory.showSyncDataDialog("取消", "确认", TextUtils.isEmpty(content) ? "确认结束本次训练？" : content, null, () -> {
            BleOperation.getInstance().setMode(2);
            BleOperation.getInstance().setOperation("NOSTATE", "asfsa");
            // Records a quit event named after the column. Columns not listed here record nothing.
            if (vm.getColumn().equals("num")) {
                LogUtils.iTag("ropeJump", "点击退出定数计时");
                CommonBuryPointUtil.buryPointData("mode_num_quit", "exit_motion", "mode_progress_page_android");
            } else if (vm.getColumn().equals("time")) {
                CommonBuryPointUtil.buryPointData("mode_time_quit", "exit_motion", "mode_progress_page_android");
                LogUtils.iTag("ropeJump", "点击退出定时计数");
            } else if (vm.getColumn().equals("free")) {
                LogUtils.iTag("ropeJump", "点击退出自由跳");
                CommonBuryPointUtil.buryPointData("mode_free_quit", "exit_motion", "mode_progress_page_android");
            } else if (vm.getColumn().equals("exam")) {
                LogUtils.iTag("ropeJump", "点击退出模拟考");
                CommonBuryPointUtil.buryPointData("mode_exam_quit", "exit_motion", "mode_progress_page_android");
            } else if (vm.getColumn().equals("grade")) {
                CommonBuryPointUtil.buryPointData("mode_level_quit", "exit_motion", "mode_progress_page_android");
                LogUtils.iTag("ropeJump", "点击退出等级认定");
            } else if (vm.getColumn().equals("test_uninterrupted") || vm.getColumn().equals("test_endurance")) {
                CommonBuryPointUtil.buryPointData("mode_chanllenge_quit", "exit_motion", "mode_progress_page_android");
                LogUtils.iTag("ropeJump", "点击退出实力测评");
            } else if (vm.getColumn().equals("pk")) {
                CommonBuryPointUtil.buryPointData(" mode_pk_quit", "exit_motion", "mode_progress_page_android");
                LogUtils.iTag("ropeJump", "点击退出对抗赛");
            }
            bleDeviceStatusViewModel.setState(false);
            // Same exit choice as in showProgressDialog: leave without statistics when nothing was
            // jumped, otherwise go to statistics, at once or after the one-second stop fallback.
            if (vm.getModel().trainType != 1 && vm.getModel().originNumber.getValue() <= 1) {
                sendCommand("stop");
                overNoStaticsNoDialogShow();
            } else {
                if (vm.getModel().trainType == 1 && vm.getModel().originNumber.getValue() == vm.getModel().getPresetNumber()) {
                    overNoStaticsNoDialogShow();
                } else {
                    if (RopeUtil.isAdultRope()) {
                        gotoStatisticsFragment();
                    } else {
                        if (!RopeDeviceManager.getINSTANCE().isConnect()) {//已断开连接
                            gotoStatisticsFragment();
                        } else {
                            // 收不到e9时延时结束
                            sendCommand("stop");
                            binding.playStop.postDelayed(() -> {
                                if (applicationScopeViewModel.getIsInTrain()) {
                                    LogUtils.iTag("ropeJump", "收不到e9，也要结束");
                                    gotoStatisticsFragment();
                                }
                            }, 1000);
                        }
                    }
                }
            }
        });
    }

    private void sendCommand(String operation) {
        // The command object defaults to NormalRopeCommand and is ScreenRopeCommand only for type
        // "9". Start and stop both end in sendStop and differ only in the flag they set first.
        if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice() != null) {
            RopeCommand command = new NormalRopeCommand();
            if (StringUtils.equals("10", RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType())) {
                command = new NormalRopeCommand();
            } else if (TextUtils.equals("9", RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType())) {
                // 如果是屏幕绳
                command = new ScreenRopeCommand();
            }
            if (StringUtils.equals(operation, "start")) {
                command.setFlag("start");
                command.sendStop();
            } else if (StringUtils.equals(operation, "stop")) {
                command.setFlag("move");
                LogUtils.iTag("ropeJump", "发送=" + command.getFlag());
                command.sendStop();
            } else if (StringUtils.equals(operation, "ota")) {
                RopeCommand finalCommand = command;
                // ota goes out 300 ms later on the handler. Clearing the handler in play state 3
                // or in releaseResource before then drops it.
                handler.postDelayed(() -> {
                    finalCommand.sendNotOta();
                    finalCommand.setFlag("ota");
                }, 300);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the forever observers and releases everything when the view goes away.
        destroyDeal();
    }

    /**
     * Can run twice, from finalToGo in the background and from onDestroyView. Removing an observer
     * again only risks the logged exception, and the isBind check keeps the unbind to one.
     */
    private void destroyDeal() {
        try {
            LiveEventBus.get(E9PACKAGE, String.class).removeObserver(e9Observer);
            LiveEventBus.get(E8PACKAGE, String.class).removeObserver(e8Observer);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.iTag("ropeJump", "移除观察期出现异常=" + e.getMessage());
        }
        LogUtils.iTag(TAG, "onDestroyView");
        SharedViewModel applicationScopeViewModel = this.applicationScopeViewModel;
        if (applicationScopeViewModel != null) {
            applicationScopeViewModel.setIsInTrain(false);
        }
        releaseResource();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "设置在不在模式...=" + applicationScopeViewModel);
    }

    /**
     * Called from finalToGo's finally, from overNoStaticsNoDialogShow and from destroyDeal. It
     * stops the players, clears every handler task including the 20-minute timeout and the delayed
     * auto-click, unbinds once and clears the model data. Exceptions from the last two steps are
     * only printed.
     */
    private void releaseResource() {
        BleOperation.getInstance().setMode(2);
        BleOperation.getInstance().setOperation("NOSTATE", "safdsad");
        ropeDataUpload.clearData();
        if (presenter != null) {
            presenter.releasePlayer();
        }

        if (beatMusicPlayer != null) {
            beatMusicPlayer.releasePlayer();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (hearBeatLayout != null) {
            hearBeatLayout.onDetach();
        }

        // 解除绑定
        if (isBind) {
            if (null != conn) {
                ServiceUtils.unbindService(conn);
                isBind = false;
            }
        }
        try {
            // 数据清空
            if (vm != null && vm.getModel() != null) {
                vm.getModel().onCleared();
            }
            if (bleDeviceStatusViewModel != null) {
                bleDeviceStatusViewModel.setDestroy();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Hides the play button visually and disables it, but keeps its layout space.
     */
    private void playButtonHide() {
        binding.playStop.setAlpha(0.0f);
        binding.playStop.setEnabled(false);
    }

    @Override
    public void showCalorie(double calorie) {
        // The rounded value is what later goes into the bundle as "kcal", unless e8deal overwrites
        // it with the raw device value.
        calorieNum = RopeMathUtil.saveOneHalf(calorie);
        com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "事件包在页面中收到，卡路里赋值=" + calorieNum);
        calorieTv.setText(UnitUtil.numberRoundRule((float) calorieNum));
    }

    @Override
    public void showHeartBeatValue(int value) {
        // Heart rate values are dropped while no heart-beat view is attached.
        if (hearBeatLayout != null) {
            hearBeatLayout.setNum(value);
        }
    }

    @Override
    public void gotoBindRope() {
        // Opens binding with "needResult". A result code of 9910 presses play one second later.
        intent = new Intent(requireActivity(), BindRopeActivity.class);
        intent.putExtra("needResult", true);
        startActivityForResult(intent, BIND_REQUEST);
        requireActivity().overridePendingTransition(R.anim.activity_up, R.anim.no_anim);
    }

    @Override
    public void gotoConnect() {
        // Passes the column to the connect page. A 9910 result presses play one second later.
        intent = new Intent(requireActivity(), RopeConnectActivity.class);
        intent.putExtra("column", vm.getColumn());
        startActivityForResult(intent, CONNECT_REQUEST);
        requireActivity().overridePendingTransition(R.anim.activity_up, R.anim.no_anim);
    }

    @Override
    public void gotoPlay() {
        // Binds the service if onViewCreated did not, then posts one COUNTTIME message. Adult
        // ropes restart from the stopped state at once. Other ropes start when the shared
        // viewmodel's receivedE5 flag is set, and otherwise start after a one-second delay without
        // checking the flag again.
        if (!isBind) {
            LogUtils.iTag(TAG, "训练页面绑定了训练的service");
            ServiceUtils.bindService(ExaminationService.class, conn, Context.BIND_AUTO_CREATE);
            isBind = true;
        }
        handler.sendEmptyMessageDelayed(COUNTTIME, (long) 1000);
        if (RopeUtil.isAdultRope()) {
            vm.startWithStopState();
        } else {
            boolean receivedE5 = applicationScopeViewModel.getReceivedE5();
            LogUtils.iTag("ropeJump", "模式内是否收到了e5通知=" + receivedE5);
            if (receivedE5) {
                vm.gotoPlay();
            } else {
                binding.back.postDelayed(() -> {
                    vm.gotoPlay();
                }, 1000);
            }
        }


        LogUtils.iTag("日志", "训练开始");
        vm.setRopeParamViewCallback(this);
    }

    @Override
    public void firstDataCome() {
        LogUtils.iTag(TAG, "第一包数据来了");
        if (RopeUtil.isHeartRope() || RopeUtil.isScreenRope() || RopeUtil.isStudentRope()) {
            // For heart, screen and student ropes, the first data records the device's MAC
            // address, which e8deal then uses to reject packets from another device, and requests
            // play state 5. Adult ropes only start the viewmodel.
            vm.start();
            vm.setTrainMac(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress());
            vm.questPlayState(5);
        }
        if (RopeUtil.isAdultRope()) {
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "ropeDataState=开始");
            vm.start();
        }
    }

    @Override
    public void receiveStopJumpMessage() {
        // Only train type 2 pauses here. Every stop message restarts the 20-minute timeout (20 *
        // 60 * 1000 = 1,200,000 ms) and snapshots the current continuity count for
        // currentContinuityJump to compare against.
        if (vm.getTrainType() == 2) {
            LogUtils.iTag(TAG, "msg.arg1=收到停跳包2,时间停止");
            vm.pause();
        }
        LogUtils.iTag(TAG, "收到停跳");
        handler.removeCallbacks(overtimeRunnable);
        handler.postDelayed(overtimeRunnable, 20 * 60 * 1000);
        isStopJump = true;
        currentStopJumpNumber = mCurrentContinuityJump;
    }

    @Override
    public void showCantTrainDialog() {
        // Only device type "11" gets this dialog, and acknowledging it finishes the activity.
        if ("11".equalsIgnoreCase(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType())) {
            new com.telbelia.rope.dialogs.DialogCenterFactory(requireActivity()).showSyncOneButtonDialog(converText("我知道了"), "使用实力测评模式需要连接有屏款或无屏款跳绳", () -> {
                requireActivity().finish();
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request presses play one second after a 9910 result, through the same click
        // handler, including its debounce and first-use connection check.
        if (resultCode == 9910) {
            if (requestCode == CONNECT_REQUEST) {
                // 连接完成后自动开始
                handler.postDelayed(() -> {
                    binding.playStop.performClick();
                }, 1000);
            } else if (requestCode == BIND_REQUEST) {
                // 绑定完成后自动开始
                handler.postDelayed(() -> {
                    binding.playStop.performClick();
                }, 1000);
            }
        }
    }

    @Override
    public void onThresholdChange(boolean isInThreshold) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "状态=" + isInThreshold);
    }

    @Override
    public void bleConnected() {
        // Acts only when the device status reads 1. It dismisses a showing disconnect dialog and,
        // unless the activity is finishing, restores mode 1 and the start operation and clears
        // upload data.
        if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStatus().get() == 1) {
            if (disConnectDialog != null && disConnectDialog.isShow) {
                disConnectDialog.doDismiss();
            }
            if (!requireActivity().isFinishing()) {
                LogUtils.iTag("ropeJump", "改变训练状态");
                BleOperation.getInstance().setMode(1);
                BleOperation.getInstance().setOperation("start");
                ropeDataUpload.clearData();
            }
        }
    }

    /**
     * Created on the first disconnect and reused after that, so repeated disconnects show the same
     * dialog instead of stacking new ones.
     */
    private CustomDialog disConnectDialog;

    @Override
    public void bleDisConnected() {
        if (!requireActivity().isFinishing()) {
            com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "连接断开=" + isVisible());
            // The viewmodel is told about the break even when the page is not visible; the dialog
            // only appears while it is visible.
            vm.setBreak();
            if (isVisible()) {
                binding.back.post(() -> {
                    if (disConnectDialog == null) {
                        com.telbelia.rope.dialogs.DialogCenterFactory centerFactory = new com.telbelia.rope.dialogs.DialogCenterFactory(requireActivity());
                        // The first callback sets mode 2, marks BLE inactive, and leaves without
                        // statistics when nothing was jumped, otherwise goes to statistics. No
                        // second callback is given.
                        disConnectDialog = centerFactory.showSyncDataDialog("退出", "重新连接", "跳绳与APP的蓝牙连接已断开？", () -> {
                            BleOperation.getInstance().setMode(2);
                            BleOperation.getInstance().setOperation("NOSTATE", "safdsfdg");
                            bleDeviceStatusViewModel.setState(false);
                            if (vm.getModel().trainType != 1 && vm.getModel().originNumber.getValue() <= 1) {
                                overNoStaticsNoDialogShow();
                            } else {
                                if (vm.getModel().trainType == 1 && vm.getModel().originNumber.getValue() == vm.getModel().getPresetNumber()) {
                                    overNoStaticsNoDialogShow();
                                } else {
                                    gotoStatisticsFragment();
                                }
                            }
                        }, null);
                    }
                    if (!disConnectDialog.isShow) {
                        disConnectDialog.show();
                    }
                });
            }
        }
    }

    @Override
    public void training() {
        com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "training...");
        com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "事件包...模式一样吗？...training...");
        // 隐藏控件
        if (!requireActivity().isFinishing()) {
            // Hides the more button on the UI thread unless the activity is finishing. Heart ropes
            // and the free column also hide the play button; other cases instead request play
            // state 3.
            requireActivity().runOnUiThread(this::moreButtonHide);
        }
        if (RopeUtil.isHeartRope()) {
            playButtonHide();
        } else {
            if (vm.getColumn().equals("free")) {
                playButtonHide();
            } else {
                com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "挪到两个");
                vm.questPlayState(3);
            }
        }
    }

    @Override
    public void showFirstBindHeartRope() {

        // Asks the server about first behavior type 3. The heart rope guide appears only for a
        // heart rope in play state 0 when the answer is false. It is always shown and cannot be
        // cancelled by tapping elsewhere.
        FirstBehaviorModel firstBehaviorModel = new FirstBehaviorModel();
        firstBehaviorModel.setType(3);
        firstBehaviorModel.request(new CommonNetCallback<Boolean>() {
            @Override
            public void onSuccessed(Boolean result) {
                if (RopeUtil.isHeartRope() && vm.getPlayState() != null && vm.getPlayState().getValue() == 0 && !result) {
                    HighlightOptions options = new HighlightOptions.Builder()
                            .setOnClickListener(v -> {
                                if (controller != null) {
                                    controller.remove();
                                }
                                binding.more.performClick();
                            })
                            .build();
                    controller = NewbieGuide.with(requireActivity())
                            .setLabel("showFirstBindHeartRope")
                            .alwaysShow(true)
                            .addGuidePage(GuidePage.newInstance()
                                    .addHighLightWithOptions(binding.more, HighLight.Shape.OVAL, 20, 70, options)
                                    .setLayoutRes(R.layout.guide_mask_train_page, R.id.iknow_btn)
                                    .setEverywhereCancelable(false)
                                    .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                        @Override
                                        public void onLayoutInflated(View view, Controller controller) {
                                            TextView textView = view.findViewById(R.id.see_mine_point_tv);
                                            TextView btn = view.findViewById(R.id.iknow_btn);
                                            textView.setText(converText("可设置推荐心率"));
                                            btn.setText(converText("知道了"));
                                            btn.setOnClickListener(v -> {
                                                controller.remove();
                                                binding.more.performClick();
                                            });
                                        }
                                    })).show();
                }
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }


    // 前往统计
    @Override
    public void gotoStaticsFragment() {
        // Sets mode 2, then takes the same statistics path as user exits, which sets mode 2 once
        // more.
        BleOperation.getInstance().setMode(2);
        BleOperation.getInstance().setOperation("NOSTATE", "asd");
        gotoStatisticsFragment();
    }

    private void moreButtonHide() {
        // Hides the more button visually and disables it, keeping its layout space.
        binding.more.setAlpha(0.0f);
        binding.more.setEnabled(false);
    }

    @Override
    public void maxContinuityJump(int maxContinuityJump) {
        if (maxContinuityJumpTv != null) {
            com.cj.base.log.LogUtils.showCoutomMessage("ropeJump", "初始化=maxContinuityJump调用" + maxContinuityJump);
            // Ignored when the layout has no max-continuity view.
            maxContinuityJumpTv.setText(UnitUtil.numberRoundRule(maxContinuityJump));
        }
    }

    @Override
    public void currentContinuityJump(int currentContinuityJump) {
        if (currentContinuityJumpTv != null) {
            mCurrentContinuityJump = currentContinuityJump;
            // A count of 0 is stored but not shown, so the text keeps the previous value. After a
            // stop message, any count different from the snapshot cancels the 20-minute timeout.
            if (currentContinuityJump > 0) {
                currentContinuityJumpTv.setText(UnitUtil.numberRoundRule(currentContinuityJump));
            }
        }
        LogUtils.iTag(TAG, "20分钟计时...isStopJump=" + isStopJump);
        if (isStopJump) {
            LogUtils.iTag(TAG, "20分钟计时...currentStopJumpNumber=" + currentStopJumpNumber);
            LogUtils.iTag(TAG, "20分钟计时...currentContinuityJump=" + currentContinuityJump);
            if (currentStopJumpNumber != currentContinuityJump) {
                LogUtils.iTag(TAG, "20分钟计时...移除计时器");
                handler.removeCallbacks(overtimeRunnable);
            }
        }
    }

    @Override
    public void segmentData(List<Integer> jumpList) {
        // Keeps the caller's list by reference, so the +2 change in gotoStatisticsFragment changes
        // that same list.
        jumpParts = jumpList;
    }

    @Override
    public void pauseState() {

    }

    @Override
    public void startTimeCallback(long startTime) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "嗨燃...startTime111 = " + startTime + "... " + isNotFirstStartTime);
        // Only the first start time reported through this callback is kept. For isZeroThird
        // sessions it is also stored in SharedPreferences under "ZeroBuyStartTime".
        if (!isNotFirstStartTime) {
            firstStartTime = startTime;
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "嗨燃...startTime + " + startTime);
            isNotFirstStartTime = true;
            if (isZeroThird) {
                SPUtils.getInstance().put("ZeroBuyStartTime", firstStartTime);
            }
        }
    }

    @Override
    public void onThresholdValueChange(double thresholdValue) {

    }
}
