/*
 * Runs a timed jump-rope evaluation in which each front-camera frame is checked for a full body
 * while rope counts arrive from a bound service and from device event packets. Frames go through
 * the native predictor in onTextureChanged. The first frame with enough keypoints starts a path
 * animation, then a 3-2-1 countdown, and only after that does the view model begin play. Counts
 * and elapsed seconds flow into LiveData that the observers here display, and the elapsed time
 * drives a 15-second video capture from second 60 and a one-time upload at the target time.
 * Staying out of frame too long, a long press, the disconnect dialog's exit or a mode change all
 * end in goToResultActivity, which builds and uploads the record and opens the statistics screen.
 */
package com.telbelia.rope.exam.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.RetryFileUtil;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.rope.BleJumpBean;
import com.cj.common.bean.rope.ServiceRecodeBean;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ropeble.BleOperation;
import com.cj.common.ropeble.DataToDetailMapModel;
import com.cj.common.ropeble.RopeInfoService;
import com.cj.common.ropeble.UploadBeanFactory;
import com.cj.common.ropeble.bledeal.CommonBehavior;
import com.cj.common.ropeble.info.RopeAction;
import com.cj.common.ropeble.statistic.RopeDataUpload;
import com.cj.common.utils.TimeUtil2;
import com.cj.common.utils.UnitUtil;
import com.cj.common.utils.ble.BleDeviceStatusViewModel;
import com.cj.common.utils.ble.IBleStateView;
import com.example.lib_audio.PlayAudioHelper;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.RopeMathUtil;
import com.example.lib_ble.utils.RopeUtil;
import com.example.lib_dialog.v3.CustomDialog;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.utils.GsonUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.paddle_lite.Native;
import com.telbelia.paddle_lite.view.ClipListener;
import com.telbelia.paddle_lite.view.OnTextureChangedListener;
import com.telbelia.paddle_lite.view.Utils;
import com.telbelia.paddle_lite.view.VideoClipUtils;
import com.telbelia.rope.R;
import com.telbelia.rope.databinding.TrainEvaluationLayoutBinding;
import com.telbelia.rope.dialogs.DialogCenterFactory;
import com.telbelia.rope.exam.callback.ExamContinuityJumpCallback;
import com.telbelia.rope.exam.callback.ExaminationViewCallback;
import com.telbelia.rope.exam.utils.IRopeParam;
import com.telbelia.rope.exam.utils.IView;
import com.telbelia.rope.exam.utils.OssUploadUtil;
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel;
import com.telbelia.rope.exam.viewmodel.TimeCutDownViewModel;
import com.telbelia.rope.statistics.view.RopeStatisticActivity;
import com.telbelia.rope.views.LongClickProgressView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TrainEvaluationCheatActivity extends BaseActivity implements ExaminationViewCallback, IView, OnTextureChangedListener, IRopeParam, ExamContinuityJumpCallback, IBleStateView {

    /**
     * Holds the last built record in a static field, so it outlives this activity; uploadFirstData
     * and goToResultActivity each replace it with a new instance.
     */
    public static ServiceRecodeBean recordBean;
    private String activityId;
    private TrainEvaluationLayoutBinding binding;
    private ExaminationViewModel vm;
    /**
     * Filled only by the segmentData callback; getSegmentData reads it and leaves segmentData
     * unchanged when it is null or empty.
     */
    private List<Integer> jumpParts;//分段数据
    /**
     * Comma-joined prefix of jumpParts whose running sum stays within number; null until
     * getSegmentData finds parts.
     */
    private String segmentData;
    private double calorieNum;
    /**
     * Session start reported through startTimeCallback; only the first value is kept. It also
     * names the recording and keys the retry list, and e8deal accepts packets only when the
     * device's start time equals it.
     */
    private long startTime;
    private SharedViewModel applicationScopeViewModel;
    private DismissButtonRunnable dismissButtonRunnable;
    /**
     * Jumps per minute, rounded: 150 jumps in 75 s gives round(150 / 75 * 60) = 120.
     */
    private int bpm;
    /**
     * Guards recordMp4 and stopRecord so repeated calls start or stop the camera at most once per
     * segment.
     */
    private boolean isRecording;
    private int number;
    private int trainTime;
    private String segmentTimeData;
    private TimeCutDownViewModel viewModel;
    private String id_2;
    /**
     * Set under a lock in the time observer so the target-time upload runs once, even though
     * originTime keeps changing past the target.
     */
    private boolean isUpload;
    /**
     * Comma list from the intent: window count, time ratio, keypoint threshold, difficulty ratio
     * and an optional number of allowed out-of-frame seconds, in that order.
     */
    private String assessThreshold;
    private boolean assessSwitch;
    private boolean isHaveCreateThen15SecondVideo;//是否已经裁剪好15秒的视频，如果已经不再裁剪
    /**
     * Local video file and its name, set by the stop-record listener; uploadData either uploads
     * this pair or deletes path.
     */
    private String path;
    private String fileName;
    /**
     * 要求的训练时长，单位：秒
     */
    private int TRAIN_REQUIRE_TIME = 60;
    private ViewGroup rootView;
    /**
     * Wall-clock time when recording began at second 60; stopping at second 75 also requires 15000
     * ms of real time to have passed since then.
     */
    private long begin60Time;
    /**
     * Set once elapsed time reaches TRAIN_REQUIRE_TIME. In uploadData it decides whether the video
     * is uploaded or deleted, and it turns off the out-of-frame exit in onTextureChanged.
     */
    private boolean isSuccess;
    private long notInLong;//记录累计的不在的区域的时间。单位ms
    private int notInAreaTime;//单位秒
    /**
     * Start of the current out-of-frame interval in ms; 0 means no interval is open, so the first
     * missing frame only opens one and adds nothing.
     */
    private long beforeNotInAreaTime;
    private final int RECORD_VIDEO_BEGIN_TIME = 10;
    /**
     * Last short segment of 15 s or less kept on disk; the next short segment deletes it.
     */
    private String mPreviousVideoPath;
    /**
     * 关键点阈值，低于这个阈值就会显示提示用户真个身体在屏幕内的提示
     */
    private int THRESHOLD = 10;
    /**
     * 训练中允许连续不在屏幕内的最长时间，单位：秒
     */
    private int mRequiredNotInAreaTime;

    /**
     * Native pose model, set up in checkAndUpdateSettings and fed every camera texture in
     * onTextureChanged.
     */
    private Native predictor = new Native();

    /**
     * Latches the first frame with enough keypoints, which starts the path animation that leads
     * into the countdown.
     */
    private boolean isFirstDiscernPerson;
    /**
     * 判断是否跳转到结果页的，如果已经跳转不允许再次跳转
     */
    private boolean isGoToStaticPage;
    /**
     * True from firstDataCome until a stop message or disconnect; the out-of-frame exit and the
     * refresh of mBeginTrainTime only apply while it is set.
     */
    private boolean isTraining;
    /**
     * 多少毫秒成功一个
     */
    private int mSuccessGap;
    /**
     * Delay in ms before the revealed stop bar slides back out of view.
     */
    private final int DISMISS_BUTTON_TIME = 3000;

    /**
     * Created with the looper of the thread that builds the activity, the main thread, so the
     * posted hide-bar runnables animate views from there.
     */
    private Handler handler = new Handler();


    private AlphaAnimation alphaAnimation = null;
    private PlayAudioHelper playAudio = null;
    /**
     * On connect, routes each progress string from the bound service into vm.dealNumberLogic;
     * disconnecting does nothing.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            ((ExaminationService.TrainBinder) binder).getService().setOnProgressListener(s -> {
                LogUtils.iTag("RopeInfoService", "在模式页面收到跳绳数据=" + s);
                vm.dealNumberLogic(s);
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * Pairs the bind in onCreate with the unbind in onDestroy, so the service is unbound only if
     * it was bound.
     */
    private boolean isBind = false;


    /**
     * Toggled by the control bar's animator listener; clicks are ignored while the slide is
     * running.
     */
    private boolean inAnimationEnd = true;
    protected RopeDataUpload ropeDataUpload = new RopeDataUpload();//公用的训练中心和自由跳的数据上传
    private String detailMap;
    private BleDeviceStatusViewModel bleDeviceStatusViewModel;
    private CustomDialog disConnectDialog;
    /**
     * 结果页是否需要直接返回到训练模式页面
     */
    private boolean isNeedReturn;
    /**
     * 要求全身在画面内的时间比例
     */
    private Float assessThresholdTimeRatio = 0.9f;
    private UploadRecodeBean bean;
    /**
     * Cleared in firstDataCome, after which onBackPressed ignores the back key for the rest of the
     * session.
     */
    private boolean canFinish = true;
    /**
     * Set by the first startTimeCallback; it locks startTime and lets firstDataCome resume
     * recording.
     */
    private boolean isNotFirstStartTime;
    /**
     * Default 0.2, replaced by the fourth assessThreshold field.
     */
    private float ratioDifficulty = 0.2f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Blocks on the camera provider future. Without a front camera the activity finishes
        // before any layout is set; lookup failures are only logged and setup goes on.
        try {
            ProcessCameraProvider processCameraProvider = ProcessCameraProvider.getInstance(this).get();
            if (!processCameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
                ToastUtils.showShort("未检查到您的前置摄像头");
                finish();
                return;
            }
        } catch (CameraInfoUnavailableException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        binding = DataBindingUtil.setContentView(this, R.layout.train_evaluation_layout);
        BarUtils.setStatusBarColor(this, Color.parseColor("#999999"));
        BarUtils.setStatusBarLightMode(this, false);
        try {
            id_2 = getIntent().getStringExtra("id");
            assessThreshold = getIntent().getStringExtra("assessThreshold");
            activityId = getIntent().getStringExtra("activityId");
            assessSwitch = getIntent().getBooleanExtra("assessSwitch", false);
            // Defaults to 900 s when the caller passes no target time, replacing the field's
            // initial 60.
            TRAIN_REQUIRE_TIME = getIntent().getIntExtra("targetTrainingTime", 900);
            LogUtils.iTag(TAG, "goAppraisal...targetTrainingTime=" + TRAIN_REQUIRE_TIME);
            LogUtils.iTag(TAG, "goAppraisal...assessThreshold=" + assessThreshold);
            LogUtils.iTag(TAG, "goAppraisal...activityId=" + activityId);
            // Fields are read by index, so a list with fewer than four entries throws. The catch
            // below then keeps whatever was parsed before the failure: "3,0.8" sets the ratio to
            // 0.8 but leaves THRESHOLD at 10.
            if (!TextUtils.isEmpty(assessThreshold)) {
                int cycleWindow = Integer.parseInt(assessThreshold.split(",")[0]);
                assessThresholdTimeRatio = Float.parseFloat(assessThreshold.split(",")[1]);
                THRESHOLD = Integer.parseInt(assessThreshold.split(",")[2]);
                ratioDifficulty = Float.parseFloat(assessThreshold.split(",")[3]);
                // The fifth field is optional; without it mRequiredNotInAreaTime stays 0.
                if (assessThreshold.split(",").length >= 5) {
                    mRequiredNotInAreaTime = Integer.parseInt(assessThreshold.split(",")[4]);
                }
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "goAppraisal...分成几个周期检测" + cycleWindow + "...全身检测点个数THRESHOLD=" + THRESHOLD
                        + "难度比例ratioDifficulty=" + ratioDifficulty + "...要求的全身在里面的比例=" + assessThresholdTimeRatio);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The view model gets this activity as its view, parameter, jump and activity target, so
        // its events come back through the interface methods further down.
        vm = new ViewModelProvider(this, new ExaminationViewModel.ExaminationViewModelFactory(this)).get(ExaminationViewModel.class);
        vm.setViewCallback(this);
        vm.setActivity(this);
        vm.setRopeFreeJump();
        vm.setRopeParamViewCallback(this);
        vm.setJumpListener(this);
        applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
        dismissButtonRunnable = new DismissButtonRunnable();
        playAudio = new PlayAudioHelper(this, null, null);
        // The countdown starts only after the path animation ends, and that animation starts only
        // on the first full-body frame in onTextureChanged.
        binding.pathMeasureView.setAnimatorOverCallback(() -> {
            startTimeCutDown();
        });
        if (!isBind) {
            ServiceUtils.bindService(ExaminationService.class, conn, BIND_AUTO_CREATE);
            isBind = true;
        }


        // Counts are not shown while the countdown tip is visible; prepareToStartTrain resets the
        // text to 0 when it hides the tip.
        vm.getModel().originNumber.observe(TrainEvaluationCheatActivity.this, integer -> {
            if (binding.tip1.getVisibility() == View.GONE) {
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "num = " + integer);
                binding.number.setText(String.valueOf(integer));
            }
        });

        // Elapsed seconds drive three things: the clock, the video window and the one-time upload.
        vm.getModel().originTime.observe(TrainEvaluationCheatActivity.this, integer -> {
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "作弊...时间=" + integer);
            if (binding.tip1.getVisibility() == View.GONE) {//需求，在启动倒计时期间，时间不显示
                binding.time.setText(TimeUtil2.getTimeMinutesByInt(integer));
            }
            binding.tip1.getVisibility();
            // At second 60 a recording named after startTime starts, unless one is already
            // running.
            if (integer == 60 && !isRecording) {
                //在60秒的时候开始录视频
                begin60Time = System.currentTimeMillis();
                recordMp4();
            }
            // Stops the clip at second 75 only if 15 s of real time has passed since it began;
            // otherwise this tick leaves it running.
            if (integer == 75 && System.currentTimeMillis() - begin60Time >= 15000 && isRecording) {
                stopRecord();
            }
            // Every tick at or past the target sets isSuccess, while the isUpload check lets
            // uploadFirstData run on the first such tick only. Reaching the target does not leave
            // the screen.
            if (integer >= TRAIN_REQUIRE_TIME) {
                isSuccess = true;
                synchronized (this) {
                    if (!isUpload) {
                        isUpload = true;
                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "goToResultActivity...402");
                        uploadFirstData();
                    }
                }

            }
        });
        // Starts the control bar off-screen by its height plus 24 dp; the click handler and
        // DismissButtonRunnable compare against this exact offset.
        binding.controlView.post(() -> binding.controlView.setTranslationY(ConvertUtils.dp2px(24) + binding.controlView.getHeight()));
        // A completed long press ends the session; a touch or a cancelled press restarts the 3 s
        // timer that hides the bar again.
        binding.longClickView.setMyClickListener(new LongClickProgressView.LoneClickListener() {
            @Override
            public void longClickFinish() {
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "goToResultActivity...4");
                goToResultActivity();
            }

            @Override
            public void longClickCancel() {
                handler.removeCallbacks(dismissButtonRunnable);
                handler.postDelayed(dismissButtonRunnable, DISMISS_BUTTON_TIME);
            }

            @Override
            public void touch() {
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "touch");
                handler.removeCallbacks(dismissButtonRunnable);
                handler.postDelayed(dismissButtonRunnable, DISMISS_BUTTON_TIME);
            }
        });

        binding.controlView.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                inAnimationEnd = true;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                inAnimationEnd = false;
            }
        });

        // Reveals the bar only when it is fully hidden and not mid-animation, then schedules it to
        // hide after DISMISS_BUTTON_TIME.
        binding.allView.setOnClickListener(view -> {
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "作弊页面...点击=" + binding.tip1.getVisibility());
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "作弊页面...点击inAnimationEnd=" + inAnimationEnd);
            if (binding.tip1.getVisibility() == View.VISIBLE) {//倒计时期间点击不弹出中止按钮
                return;
            }
            if (inAnimationEnd) {
                if (binding.controlView.getTranslationY() == ConvertUtils.dp2px(24) + binding.controlView.getHeight()) {
                    binding.controlView.animate().translationY(-ConvertUtils.dp2px(24) - binding.controlView.getHeight()).setDuration(250);
                    handler.postDelayed(dismissButtonRunnable, DISMISS_BUTTON_TIME);
                }
            }
        });


        // Play state 5 marks training: the app-wide flag is set, and the rope is switched to mode
        // 1 and told to start.
        vm.getPlayState().observe(TrainEvaluationCheatActivity.this, integer -> {
            if (integer == 5) {//训练中
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "模式调至IPlayState.TRAINING");
                if (applicationScopeViewModel != null) {
                    applicationScopeViewModel.setIsInTrain(true);
                }
                BleOperation.getInstance().setMode(1);
                BleOperation.getInstance().setOperation("start");
            }
        });

        //这里调用camerax这些底层库
        binding.cameraSurfaceView.setOnTextureChangedListener(this);
        checkAndUpdateSettings();
        // The three event-bus observers are registered forever and removed again in onDestroy.
        receiveEventData();

        // Connection changes come back through bleConnected and bleDisConnected, since this
        // activity is passed in as the state view.
        bleDeviceStatusViewModel = new BleDeviceStatusViewModel(this);
        bleDeviceStatusViewModel.setCreate();
        bleDeviceStatusViewModel.setIBleStateView(this);
        // Registers the stop-record listener before any recording can begin.
        cameraStopCallcack();
    }

    /**
     * 达到要求的训练时长后上传数据
     */
    private void uploadFirstData() {
        // Reads the current count and seconds. bpm is worked out before the zero check, so with no
        // jumps it is computed but nothing is built or sent.
        number = vm.getModel().originNumber.getValue().intValue();
        trainTime = vm.getModel().originTime.getValue().intValue();
        bpm = Math.round(number / (float) trainTime * 60f);
        if (number == 0) {//一个也没跳则不上传数据
            return;
        }
        // Refreshes segmentData from jumpParts, trimmed so its sum stays within number.
        getSegmentData();
        recordBean = new ServiceRecodeBean();
        recordBean.setBpm(bpm);
        recordBean.setSegmentData(segmentData);
        recordBean.setCalorie(calorieNum);
        recordBean.setEndTimestamp(System.currentTimeMillis());
        recordBean.setSuccessGap(mSuccessGap);
        recordBean.setNumber(number);
        recordBean.setTrainingTime(trainTime);
        recordBean.setStartTimestamp(startTime);
        // Equipment type comes from the currently bound rope; the training type is fixed at 4.
        recordBean.setEquipmentType(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType());
        recordBean.setTrainingType(4);
        // The per-jump detail map is attached only for sessions of 15 s or more with a non-empty
        // jump list; otherwise detailMap keeps any earlier value, and uploadData sends that value.
        if (trainTime >= 15) {
            ArrayList<BleJumpBean> list = vm.getList();
            if (list == null || list.isEmpty()) {
                LogUtils.iTag(TAG, "data数据不存在");
            } else {
                DataToDetailMapModel apply = new DataToDetailMapModel();
                detailMap = GsonUtils.toJson(apply.toDetailMap(list));
                recordBean.setDetailsShow(detailMap);
            }
        }
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "上传前的参数=" + recordBean);
        // uploadData reads number, bpm, trainTime, the segment strings and isSuccess from fields,
        // so all of them are set first.
        segmentTimeData = getSegmentTimeData();
        uploadData();
    }

    /**
     * 录制视频结束之后回调
     */
    private void cameraStopCallcack() {
        // A segment longer than 15000 ms has its first 15 s clipped into a new file under the
        // external files dir, named userId_startTime_random4_now.mp4. That file becomes the one
        // uploaded. The flag set here stops firstDataCome and receiveStopJumpMessage from
        // recording again. A failed clip keeps the recorder's own name and file.
        binding.cameraSurfaceView.setStopRecordEndListener(() -> {
            long duration = binding.cameraSurfaceView.getDuration();
            String videoName = binding.cameraSurfaceView.getVideoName();
            String videoPath = binding.cameraSurfaceView.getVideoPath();
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "作弊打卡...停止回调," + "多少毫秒=" + duration + "，videoName=" + videoName + "\n ,filePath=" + videoPath);
            if (duration > 15000) {
                fileName = UserInfoManage.getInstance().getUserClient().getId() + "_" + startTime + "_" + UnitUtil.getRandomString(4) + "_" + System.currentTimeMillis() + ".mp4";
                path = getExternalFilesDir("").getPath() + "/zerobuy/video" + "/" + fileName;
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "path=视频够15秒" + path);
                isHaveCreateThen15SecondVideo = true;
                try {
                    VideoClipUtils.clip(videoPath, path, 0, 15 * 1000, new ClipListener() {
                        @Override
                        public void clipFinish() {
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    fileName = videoName;
                    path = videoPath;
                }
            } else {
                fileName = videoName;
                path = videoPath;
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "path=视频不够15秒" + path);
                //当前录制的不够15秒，删除上一段视频，只保留最新一段，降低存储占用
                if (!TextUtils.isEmpty(mPreviousVideoPath)) {
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "path=删除的视频地址=" + mPreviousVideoPath);
                    FileUtils.delete(mPreviousVideoPath);
                }
                mPreviousVideoPath = videoPath;
            }
        });
    }

    /**
     * Stops the rope, then builds and uploads the same record as uploadFirstData and opens the
     * statistics screen, passing isNeedReturn; with zero jumps it only finishes the activity.
     */
    private void goToResultActivity() {
        new CommonBehavior().stop();
        number = vm.getModel().originNumber.getValue().intValue();
        trainTime = vm.getModel().originTime.getValue().intValue();
        bpm = Math.round(number / (float) trainTime * 60f);
        if (number == 0) {//一个也没跳则不上传数据
            finish();
            return;
        }
        getSegmentData();
        recordBean = new ServiceRecodeBean();
        recordBean.setBpm(bpm);
        recordBean.setSegmentData(segmentData);
        recordBean.setCalorie(calorieNum);
        recordBean.setEndTimestamp(System.currentTimeMillis());
        recordBean.setSuccessGap(mSuccessGap);
        recordBean.setNumber(number);
        recordBean.setTrainingTime(trainTime);
        recordBean.setStartTimestamp(startTime);
        recordBean.setEquipmentType(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType());
        recordBean.setTrainingType(4);
        if (trainTime >= 15) {
            ArrayList<BleJumpBean> list = vm.getList();
            if (list == null || list.isEmpty()) {
                LogUtils.iTag(TAG, "data数据不存在");
            } else {
                DataToDetailMapModel apply = new DataToDetailMapModel();
                detailMap = GsonUtils.toJson(apply.toDetailMap(list));
                recordBean.setDetailsShow(detailMap);
            }
        }
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "上传前的参数=" + recordBean);
        segmentTimeData = getSegmentTimeData();
        uploadData();

        // isNeedReturn is set to true only by the out-of-frame exit in onTextureChanged.
        Intent intent = new Intent(TrainEvaluationCheatActivity.this, RopeStatisticActivity.class);
        intent.putExtra("dataFrom", "localThreeBuy");
        intent.putExtra("titleName", "自由跳");
        intent.putExtra("isNeedReturn", isNeedReturn);
        startActivity(intent);
        finish();
    }

    /**
     * Joins the view model's jump time parts with commas, so [12, 15, 9] gives "12,15,9"; a null
     * or empty list returns null. Both branches give the same string, and the loop serves API
     * levels below 24, which lack streams.
     */
    private String getSegmentTimeData() {
        String s = null;
        List data = vm.getModel().getJumpTimeParts();
        if (data != null && !data.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                s = (String) data.stream().map(o -> String.valueOf(o)).collect(Collectors.joining(","));
            } else {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < data.size(); i++) {
                    if (i != 0) {
                        sb.append(",");
                    }
                    sb.append(data.get(i));
                }
                s = sb.toString();
            }
        }
        return s;
    }

    /**
     * 上传数据，无论成功与否都要调用上传，但上传的数据格式有所不同
     */
    private void uploadData() {
        UploadRecodeBean uploadRecodeBean = new UploadRecodeBean();
        uploadRecodeBean.setNumber(number);
        uploadRecodeBean.setBpm(bpm);
        uploadRecodeBean.setTrainingTime(trainTime);
        uploadRecodeBean.setStartTime(startTime);
        uploadRecodeBean.setEndTime(System.currentTimeMillis());
        uploadRecodeBean.setCalorie((float) calorieNum);
        uploadRecodeBean.setEquipmentType(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType());
        uploadRecodeBean.setSuccessGap(mSuccessGap);
        uploadRecodeBean.setDetailsShow(detailMap);
        // The factory converts the generic record into its free-jump upload form; the converted
        // bean is what gets posted, queued and sent.
        UploadRecodeBean uploadBean = UploadBeanFactory.getUploadBean("free", uploadRecodeBean);
        bean = uploadBean;
        UploadRecodeBean.OptionalParam optionalParam = new UploadRecodeBean.OptionalParam();
        optionalParam.setOffline(false);
        // A successful session points the record at the remote copy named fileName; a failed one
        // deletes the local video instead.
        if (isSuccess) {
            optionalParam.setVideoPath("https://oss-bucket.example/DIARY/VIDEO/" + fileName);
        } else {
            try {
                FileUtils.delete(path);
            } catch (Exception e) {
                LogUtils.iTag(TAG, "删除视频失败=" + e.getMessage());
            }
        }
        optionalParam.setHasSegmentData(true);
        optionalParam.setSegmentDataTime(segmentTimeData);
        optionalParam.setActivityId(activityId);
        optionalParam.setSegmentData(segmentData);
        uploadBean.setOptionalParam(optionalParam);
        List<UploadRecodeBean> list = new ArrayList<>();
        list.add(uploadBean);
        String json = GsonUtils.toJson(list);
        if (!TextUtils.isEmpty(json)) {
            // Only a successful session sends the video file, together with the bean whose video
            // path names it.
            if (isSuccess) {
                OssUploadUtil mOssUploadUtil = new OssUploadUtil();
                mOssUploadUtil.uploadFile(fileName, path, uploadBean);
            }
            LogUtils.iTag(TAG, "跳绳上传记录1=" + json);
            LiveEventBus.get("RopeMainDataUpdate", UploadRecodeBean.class).post(uploadBean);
            // The device's running count is cleared once the record is taken, so the next session
            // starts from 0.
            RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setNumber(0);
            if (!TextUtils.isEmpty(json)) {
                // The record goes into the retry store before the network call, whose callbacks do
                // nothing; the body sent is a one-element JSON array.
                saveToRetryListAndFile(uploadBean);
                //通知刷新跳绳统计数据
                LiveEventBus.get("RefreshRopeStatistics", String.class).post("RefreshRopeStatistics");
                CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).uploadRecode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                    @Override
                    public void onFailed(String msg) {

                    }

                    @Override
                    public void onSuccessed(BaseData data) {

                    }
                })));
            }
        }
    }

    /**
     * Builds segmentData from the longest prefix of jumpParts whose sum does not exceed number.
     * With parts [30, 40, 50] and number 100 the sums are 30, 70 and then 120, which breaks the
     * loop, giving "30,40". A null or empty jumpParts keeps the earlier segmentData.
     */
    private void getSegmentData() {
        vm.getJumpPart();
        if (jumpParts == null || jumpParts.isEmpty()) {
            return;
        }
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "分段数据=" + jumpParts);
        StringBuilder sb = new StringBuilder();
        int seg = 0;
        for (int i = 0; i < jumpParts.size(); i++) {
            seg += jumpParts.get(i);
            if (seg > number) {
                //累计个数超过总个数时跳出，并且取上一次
                seg -= jumpParts.get(i);
                break;
            } else {
                if (i == 0) {
                    sb.append(jumpParts.get(i));
                } else {
                    sb.append(",").append(jumpParts.get(i));
                }
            }
        }
        LogUtils.iTag(TAG, "finalToGo..." + "seg=" + seg + "，number=" + number);
        segmentData = sb.toString();
    }

    /**
     * 接收设备数据
     */
    private void receiveEventData() {
        // observeForever is not tied to the activity lifecycle, which is why onDestroy removes all
        // three observers.
        LiveEventBus.get("e8package", String.class)//实时数据
                .observeForever(e8Observer);
        LiveEventBus.get("e9package", String.class)//结束数据
                .observeForever(e9Observer);
        LiveEventBus.get("e6package", String.class)//开始数据
                .observeForever(e6Observer);
    }

    /**
     * Copies the model directory and label file from assets into the cache dir, then sets up the
     * predictor for 320 x 320 input with per-channel mean and std normalisation. onCreate calls
     * this after parsing the intent, so the parsed ratioDifficulty is the one passed in.
     */
    public void checkAndUpdateSettings() {
        String modelPath = getCacheDir() + "/models/yolov3_mobilenet_v3_for_cpu";
        Utils.copyDirectoryFromAssets(this, "models/yolov3_mobilenet_v3_for_cpu", modelPath);
        String labelPath = this.getCacheDir() + "/labels/coco-labels-2014_2017.txt";
        Utils.copyFileFromAssets(this, "labels/coco-labels-2014_2017.txt", labelPath);
        float[] inputMean = new float[]{0.485f, 0.456f, 0.406f};
        float[] inputStd = new float[]{0.229f, 0.224f, 0.225f};
        predictor.init(modelPath, labelPath, 1, "LITE_POWER_HIGH", 320, 320, inputMean, inputStd, ratioDifficulty);
    }

    /**
     * Kept in a field so prepareToStartTrain can remove this forever observer once the countdown
     * reaches 1.
     */
    private Observer<Integer> countObserver;

    /**
     * 倒计时相关
     */
    private void startTimeCutDown() {
        binding.pathMeasureView.letPathDismiss();
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(TimeCutDownViewModel.class);
        }
        //创建动态的倒计时布局
        View countdownView = LayoutInflater.from(activity).inflate(R.layout.count_img_down_layout, null);
        ImageView countdownTv = countdownView.findViewById(R.id.countdownImg);
        rootView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        // Adding the overlay raises the content root's child count above 1; prepareToStartTrain
        // relies on that count so it acts only once.
        rootView.addView(countdownView);
        //设置倒计时动画
        alphaAnimation = new AlphaAnimation(1f, 0f);//透明度动画效果
        playAudio.play321Begin();
        viewModel.startTimeCutDown();

        // On each tick of 3, 2 and 1 the matching image is shown and faded out over 1 s, and the
        // next step runs when the fade ends.
        viewModel.getCountTime().observeForever(countObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (AppUtils.isAppForeground()) {
                    if (integer == 3) {
                        countdownTv.setImageResource(R.drawable.time3);
                    } else if (integer == 2) {
                        countdownTv.setImageResource(R.drawable.time2);
                    } else if (integer == 1) {
                        countdownTv.setImageResource(R.drawable.time1);
                    }
                    alphaAnimation.setDuration(1000);//透明度动画时长
                    countdownTv.startAnimation(alphaAnimation);//进行动画效果
                    // The same AlphaAnimation is reused, so each tick replaces the listener, and
                    // the fade end reports that tick's value.
                    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "倒计时=$num,动画结束");
                            prepareToStartTrain(integer, countdownTv, countdownView);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                } else {//切换其他页面不会执行动画，但其他操作不能忽略
                    prepareToStartTrain(integer, countdownTv, countdownView);
                }
            }
        });
    }

    /**
     * Acts only on the final tick and only while the overlay is still attached. It starts play,
     * drops the observer, and posts the display reset and overlay removal to the UI thread.
     */
    private void prepareToStartTrain(final int integer, final ImageView countdownTv, final View countdownView) {
        if (integer == 1) {
            if (rootView != null && rootView.getChildCount() > 1) {
                startTimeMode();
                runOnUiThread(() -> {
                    binding.tip1.setVisibility(View.GONE);
                    binding.number.setText("0");
                    // showCalorie writes text only when tip1 is GONE, which the line above
                    // ensures.
                    showCalorie(0f);
                    binding.time.setText("00:00");
                    countdownTv.clearAnimation();
                    countdownView.clearAnimation();
                    rootView.clearAnimation();
                    rootView.removeView(countdownView);
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "倒计时结束," + "移除倒计时布局=" + rootView.getChildCount());
                });
                viewModel.getCountTime().removeObserver(countObserver);
            }

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Camera preview pause and resume follow the activity lifecycle.
        binding.cameraSurfaceView.setResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.cameraSurfaceView.setPause();
    }

    //=================================跳绳相关================================


    private void recordMp4() {
        // The recorder is started with startTime as its name; isRecording is set before posting,
        // so a second call made in the meantime does nothing.
        if (!isRecording) {
            isRecording = true;
            ViewUtils.runOnUiThread(() -> binding.cameraSurfaceView.startRecording(startTime + ""));
        }
    }

    private void startTimeMode() {
        vm.gotoPlay();
    }

    @Override
    protected void onDestroy() {
        // The forever observers are removed first. Then the app-wide training flag is cleared, the
        // camera released, pending hide-bar runnables dropped and the service unbound.
        try {
            LiveEventBus.get("e8package", String.class).removeObserver(e8Observer);
            LiveEventBus.get("e9package", String.class).removeObserver(e9Observer);
            LiveEventBus.get("e6package", String.class).removeObserver(e6Observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bleDeviceStatusViewModel != null) {
            bleDeviceStatusViewModel.setDestroy();
        }
        if (applicationScopeViewModel != null) {
            applicationScopeViewModel.setIsInTrain(false);
        }
        if (binding != null) {
            binding.cameraSurfaceView.releaseCamera();
        }
        handler.removeCallbacksAndMessages(null);
        if (isBind && conn != null) {
            ServiceUtils.unbindService(conn);
            isBind = false;
        }
        super.onDestroy();
    }

    @Override
    public void showFirstBindHeartRope() {

    }

    @Override
    public void gotoStaticsFragment() {

    }

    @Override
    public void showCalorie(double calorie) {
        // Stores the rounded value in calorieNum even during the countdown, but writes the text
        // only afterwards, with the number in 30 sp and the unit in 14 sp.
        calorieNum = RopeMathUtil.saveOneHalf(calorie);
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "事件包在页面中收到，卡路里赋值=" + calorieNum);
        if (binding.tip1.getVisibility() == View.GONE) {
            SpanUtils.with(binding.calorie).append(UnitUtil.numberRoundRule((float) calorieNum)).setFontSize(AutoSizeUtils.sp2px(this, 30)).append("千卡").setFontSize(AutoSizeUtils.sp2px(this, 14)).create();
        }
    }

    @Override
    public void gotoPlay() {

    }

    @Override
    public void back() {

    }

    @Override
    public void training() {

    }

    @Override
    public void pauseState() {

    }

    @Override
    public void firstDataCome() {
        // When rope data starts, the view model is started, back is blocked and the full-body
        // timer restarts. Recording resumes here only when no 15 s clip exists yet, a start time
        // has been received and more than 10 jumps are counted.
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "作弊打卡...firstDataCome");
        vm.start();
        canFinish = false;
        isTraining = true;
        mBeginTrainTime = System.currentTimeMillis();
        if (!isHaveCreateThen15SecondVideo) {
            if (isNotFirstStartTime) {//只有后续一开始执行的时候才进行录制视频
                if (vm.getModel().originNumber.getValue() > 10) {
                    recordMp4();
                }
            }
        }
    }

    @Override
    public void bleConnected() {
        // Status 1 on the bound rope is taken as connected. The disconnect dialog closes, the rope
        // goes back to mode 1 start and the shared upload helper is cleared.
        if (isFinishing()) {
            return;
        }
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "bleConnected");
        if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStatus().get() == 1) {
            if (disConnectDialog != null && disConnectDialog.isShow) {
                disConnectDialog.doDismiss();
            }
            if (!isFinishing()) {
                LogUtils.iTag(TAG, "改变训练状态");
                BleOperation.getInstance().setMode(1);
                BleOperation.getInstance().setOperation("start");
                ropeDataUpload.clearData();
            }
        }

    }

    @Override
    public void bleDisConnected() {
        if (isFinishing()) {
            return;
        }
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "bleDisConnected");
        // Training is halted and the view model is told to break before the dialog shows.
        isTraining = false;
        vm.setBreak();
        binding.allView.post(() -> {
            // The dialog is built once and reused. Exit sets mode 2 and ends the session;
            // reconnect acts only while the rope is not in status 1.
            if (disConnectDialog == null) {
                disConnectDialog = new DialogCenterFactory(TrainEvaluationCheatActivity.this).showSyncDataDialog("退出", "重新连接", "跳绳与APP的蓝牙连接已断开？", () -> {
                    BleOperation.getInstance().setMode(2);
                    BleOperation.getInstance().setOperation("NOSTATE");
                    bleDeviceStatusViewModel.setState(false);
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "goToResultActivity...6");
                    goToResultActivity();
                }, () -> {
                    if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStatus().get() != 1) {
                        RopeInfoService.getInstance().doAction("ota_over", new RopeAction().setMac(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress()));
                    }
                });
            }
            if (!disConnectDialog.isShow) {
                disConnectDialog.show();
            }
        });
    }

    @Override
    public void receiveStopJumpMessage() {
        // Pauses, and when no 15 s clip exists and the count is above 10, ends the current
        // segment; the stop-record-end listener in cameraStopCallcack then handles the file.
        vm.pause();
        isTraining = false;
        if (!isHaveCreateThen15SecondVideo) {
            if (vm.getModel().originNumber.getValue() > 10) {
                stopRecord();
            }
        }
    }

    private void stopRecord() {
        // isRecording is cleared before the stop is posted, so a second call does nothing.
        if (isRecording) {
            isRecording = false;
            ViewUtils.runOnUiThread(() -> binding.cameraSurfaceView.stopRecordTemp());
        }
    }

    /**
     * Last time a full body was seen while training, or when data resumed; the out-of-frame exit
     * measures from it.
     */
    private long mBeginTrainTime = 0;

    @Override
    public boolean onTextureChanged(int textureId, int textureWidth, int textureHeight, int displayOritation) {
        // input: texture生成的textureId,宽，高，方向
        // output: 标记后可以显示的textureId
        int outTextureId = 2;
        boolean ret = false;
        ret = predictor.process(textureId, textureWidth, textureHeight, displayOritation, "", outTextureId, true);
        // The frame's keypoint count is compared against THRESHOLD: below it counts as out of
        // frame, at or above it as in frame.
        int pointCount = predictor.getPointCount();
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "pointCount = " + pointCount);
        if (pointCount < THRESHOLD) {
            //倒计时阶段或者还没跳过一个的时候不统计不在屏幕的时间
            if (binding.tip1.getVisibility() != View.VISIBLE && vm.getModel().originNumber.getValue() > 0) {
                if (beforeNotInAreaTime == 0) {//直接赋值，避免第一次进一侧累计进去
                    beforeNotInAreaTime = System.currentTimeMillis();//如果有点也会置为0
                }
                // Adds the time since the previous missing frame. Three missing frames 40 ms apart
                // add 80 ms, because the first only opens the interval; notInAreaTime is the
                // running total rounded to seconds.
                if (System.currentTimeMillis() > beforeNotInAreaTime) {
                    notInLong += (System.currentTimeMillis() - beforeNotInAreaTime);
                    beforeNotInAreaTime = System.currentTimeMillis();
                    notInAreaTime = Math.round(notInLong / 1000f);
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "累计的不在屏幕的时间 = " + "...notInLong=" + notInAreaTime);
                }
                // While training and before success, going more than mRequiredNotInAreaTime
                // seconds past the last full-body frame ends the session once; with a limit of 5
                // that means more than 5000 ms. isNeedReturn is set and passed on to the results
                // screen.
                if (isTraining && !isSuccess) {
                    LogUtils.iTag(TAG, "不在屏幕的时间=" + (System.currentTimeMillis() - mBeginTrainTime) / 1000);
                    if (System.currentTimeMillis() - mBeginTrainTime > mRequiredNotInAreaTime * 1000 && !isGoToStaticPage) {
                        isGoToStaticPage = true;
                        isNeedReturn = true;
                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "goToResultActivity...42");
                        goToResultActivity();
                    }
                }
            }
            // The in-frame prompt tip2 is never shown over the countdown tip.
            runOnUiThread(() -> {
                if (binding.tip1.getVisibility() != View.VISIBLE) {
                    binding.tip2.setVisibility(View.VISIBLE);
                }
            });
        }
        if (pointCount >= THRESHOLD) {
            // The first in-frame frame starts the path animation, whose end starts the countdown;
            // later in-frame frames refresh mBeginTrainTime while training.
            if (!isFirstDiscernPerson) {
                isFirstDiscernPerson = true;
                runOnUiThread(() -> {
                    binding.pathMeasureView.setVisibility(View.VISIBLE);
                    binding.pathMeasureView.initAnimation();
                });
            } else {
                if (isTraining) {//记录最后一次全身在画面内的时间
                    mBeginTrainTime = System.currentTimeMillis();
                }
            }
            if (beforeNotInAreaTime != 0) {
                beforeNotInAreaTime = 0;//如果有点也会置为0
            }
            runOnUiThread(() -> binding.tip2.setVisibility(View.GONE));
        }
        return ret;
    }

    @Override
    public void maxContinuityJump(int number) {

    }

    @Override
    public void currentContinuityJump(int number) {

    }


    @Override
    public void gotoConnect() {

    }

    @Override
    public void gotoBindRope() {

    }

    @Override
    public void startTimeCallback(long startTime) {
        // Only the first start time is kept, so e8deal keeps matching that first session even if
        // the device reports a new one.
        if (!isNotFirstStartTime) {
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "作弊打卡...startTime=" + startTime);
            com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "startTime=" + startTime);
            this.startTime = startTime;
            isNotFirstStartTime = true;
        }
    }

    @Override
    public void showHeartBeatValue(int heartBeat) {

    }

    @Override
    public void segmentData(List<Integer> segmentData) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "segmentData = " + segmentData);
        // Stores the caller's list reference as given; getSegmentData reads it later.
        this.jumpParts = segmentData;
    }

    private void e8deal() {
        // Copies calorie, count and time from the bound device into the model only when the
        // device's start time matches startTime, so packets from another session change nothing.
        // While startTime is still 0, this passes only if the device also reports 0.
        if (startTime == RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStartTime()) {
            startTime = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStartTime();
            calorieNum = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getCalorie();
            showCalorie(calorieNum);
            vm.getModel().originNumber.setValue(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber());
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "E8事件包的个数=" + String.valueOf(vm.getModel().originNumber.getValue()));
            vm.getModel().originTime.setValue(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getTrainTime());
        }
    }

    private final Observer<String> e8Observer = message -> {
        LogUtils.iTag(TAG, "事件包...在模式内收到e8");
        e8deal();
    };

    /**
     * On a start packet, a mode change after training has begun ends this session through
     * goToResultActivity.
     */
    private final Observer<String> e6Observer = message -> {
        LogUtils.iTag(TAG, "事件包...在模式内收到e6...startTime=" + startTime);
        LogUtils.iTag(TAG, "事件包...在模式内收到e6...是同一模式？=" + RopeUtil.isSameMode(vm.getTrainType()));
        if (startTime != 0 && !RopeUtil.isSameMode(vm.getTrainType())) {// 页面已开始训练且不是同一模式时才跳转
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "goToResultActivity...021");
            goToResultActivity();
        }
    };
    private final Observer<String> e9Observer = new Observer<String>() {
        @Override
        public void onChanged(String message) {
            LogUtils.iTag(TAG, "e9结束,收到");
            // b is false only for a column other than time, num or free whose count equals the
            // preset (train type 1) or is 0 (other types). The packet is handled only for the same
            // mode, a screen or heart-rate rope and b true; then number and the display are
            // refreshed from the device.
            boolean b;
            if (!"time".equals(vm.getColumn()) && !"num".equals(vm.getColumn()) && !"free".equals(vm.getColumn())
                    && (vm.getModel().trainType == 1 && vm.getModel().originNumber.getValue().intValue() == vm.getModel().getPresetNumber()
                    || vm.getModel().trainType != 1 && vm.getModel().originNumber.getValue().intValue() == 0)) {
                b = false;
            } else {
                b = true;
            }
            LogUtils.iTag(TAG, "e9结束=" + b);
            LogUtils.iTag(TAG, "e9结束2=" + (RopeUtil.isScreenRope() || RopeUtil.isHeartRope()));
            if (!RopeUtil.isSameMode(vm.getTrainType()) || (!RopeUtil.isScreenRope() && !RopeUtil.isHeartRope()) || !b) {// 不同模式不调用，或者不是屏显跳 或 智能心率跳 返回
                return;
            }
            number = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber();
            e8deal();
            LogUtils.iTag(TAG, "事件包...收到e9，保存的startTime=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStartTime());
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "作弊打卡页面收到e9");
            vm.getModel().originNumber.getValue().intValue();
        }
    };


    @Override
    public void showCantTrainDialog() {

    }

    private void saveToRetryListAndFile(UploadRecodeBean bean) {
        // Adds the bean to the app-wide retry map under its start time with type 1, then writes
        // the whole map to a file on a new single-thread executor. shutdown lets that one task
        // finish and accepts no more.
        applicationScopeViewModel.addRetryList(bean.getStartTime(), bean, 1);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            new RetryFileUtil().saveToLocal(applicationScopeViewModel.getRetryMap(1), 1);
        });
        executor.shutdown();
    }

    @Override
    public void onBackPressed() {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "onBackPressed...canFinish=" + canFinish);
        // Back works only until firstDataCome; after that the session ends through
        // goToResultActivity instead.
        if (canFinish) {
            super.onBackPressed();
        }
    }

    /**
     * Slides the control bar back to its hidden offset, the exact value the click handler checks
     * before revealing it again.
     */
    class DismissButtonRunnable implements Runnable {
        @Override
        public void run() {
            binding.controlView.animate().translationY(ConvertUtils.dp2px(24) + binding.controlView.getHeight()).setDuration(250);
        }
    }
}
