/*
 * Runs a timed jump-rope assessment that combines rope counts from a bound service with a camera
 * body check, then records and uploads the outcome. Intent extras set the target time, the target
 * count and an assessThreshold string. The session starts in stages: the predictor first sees
 * enough body points, a path animation plays, a 3-2-1 countdown runs, and vm.gotoPlay is called;
 * the rope's first start time then begins video recording and the periodic body check. Frames with
 * too few points add to notInAreaTime, and the count observer, the time observer, the period
 * checker, the long press and the Bluetooth dialog use that total with assessThresholdTimeRatio to
 * set isSuccess and call goToResultActivity. The record is built either there or earlier in
 * gotoUpload, and isEearlierUpload lets only the first of the two call uploadData.
 */
package com.telbelia.rope.exam.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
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
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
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
import com.telbelia.rope.exam.model.TimeCycleUtil;
import com.telbelia.rope.exam.utils.IRopeParam;
import com.telbelia.rope.exam.utils.IView;
import com.telbelia.rope.exam.utils.OssUploadUtil;
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel;
import com.telbelia.rope.exam.viewmodel.TimeCutDownViewModel;
import com.telbelia.rope.statistics.view.RopeStatisticActivity;
import com.telbelia.rope.views.LongClickProgressView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Serves as the view callback, rope-parameter callback, jump listener, camera texture listener and
 * Bluetooth state view for the view models created in onCreate, so those view models call back
 * into the methods below.
 */
public class TrainEvaluationActivity extends BaseActivity implements ExaminationViewCallback, IView, OnTextureChangedListener, IRopeParam, ExamContinuityJumpCallback, IBleStateView {

    /**
     * Its pending messages are cleared whenever a frame shows enough body points and again in
     * onDestroy.
     */
    private Handler handlerNotInArea = new Handler();
    /**
     * Carries the delayed DismissButtonRunnable that hides the control bar DISMISS_BUTTON_TIME
     * after the last interaction; onDestroy clears it.
     */
    private Handler handler = new Handler();
    private PlayAudioHelper playAudio;
    /**
     * Set once the ExaminationService binding is requested, so that onDestroy unbinds only a
     * binding that was made.
     */
    private boolean isBind;
    private DismissButtonRunnable dismissButtonRunnable;
    /**
     * Activity id taken from the "id" extra and sent as the upload's activityId.
     */
    private String id_2;
    /**
     * Detector fed with every camera frame in onTextureChanged; checkAndUpdateSettings initialises
     * it on the model copied from assets.
     */
    private Native predictor = new Native();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // get() blocks until the camera provider is ready. Without a front camera the screen
        // closes before any layout, binding or view model is set up, while a lookup exception is
        // only printed and setup carries on.
        ProcessCameraProvider cameraProvider = null;
        try {
            cameraProvider = ProcessCameraProvider.getInstance(this).get();
            if (!cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
                // 未检查到您的前置摄像头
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
        BarUtils.setStatusBarLightMode(this,false);
        try {
            id_2 = getIntent().getStringExtra("id");
            // Example: "5,0.9,10,0.2" with a 60-second target gives 5 periods of 12 s, 90% of the
            // time required in the camera area, 10 body points per frame and a difficulty of 0.2.
            assessThreshold = getIntent().getStringExtra("assessThreshold");//形如“5,0.9,10,0.2”：周期数，在区域内的比例，关键点个数，难度，用逗号隔开
            assessSwitch = getIntent().getBooleanExtra("assessSwitch", false);//默认为false
            targetTrainingTime = getIntent().getIntExtra("targetTrainingTime", 60);//默认60秒
            targetNumber = getIntent().getIntExtra("targetNumber", 90);//默认90
            // With an empty string the field defaults stay (ratio 0.9, THRESHOLD 10, difficulty
            // 0.2) and mCheckPeriodSecond stays 0; a malformed string throws into the catch below
            // and keeps whatever fields were already assigned.
            if (!TextUtils.isEmpty(assessThreshold)) {
                //总时长以 s 为单位，总时长/周期数，得到每个检测周期的秒数
                int split = Integer.parseInt(assessThreshold.split(",")[0]);
                // Integer division truncates: 60 s over 7 periods gives 8-second periods.
                mCheckPeriodSecond = targetTrainingTime / split;
                assessThresholdTimeRatio = Float.parseFloat(assessThreshold.split(",")[1]);
                //默认10个点
                THRESHOLD = Integer.parseInt(assessThreshold.split(",")[2]);
                //默认0.2f难度
                ratioDifficulty = Float.parseFloat(assessThreshold.split(",")[3]);
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "goAppraisal..." +
                        "分成几个周期检测" + split + "一个周期多少秒=" + mCheckPeriodSecond + "..." +
                        "全身检测点个数THRESHOLD=" + THRESHOLD + "难度比例ratioDifficulty=" + ratioDifficulty + "..." +
                        "要求的全身在里面的比例=" + assessThresholdTimeRatio +
                        "..." + "测评时间=" + targetTrainingTime
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Has to come after the parsing above, because the TimeCycleUtil builder takes
        // mCheckPeriodSecond at this moment.
        checkRealTimeUserBehaviour();

        ExaminationViewModel.ExaminationViewModelFactory factory = new ExaminationViewModel.ExaminationViewModelFactory(this);
        vm = new ViewModelProvider(this, factory).get(ExaminationViewModel.class);
        vm.setViewCallback(this);
        vm.setActivity(this);
        // Elapsed seconds are computed throughout this class as vm.getPresetTime() minus
        // originTime, starting from this countdown value.
        vm.setTimeCutDown(targetTrainingTime);
        vm.setRopeParamViewCallback(this);
        vm.setJumpListener(this);
        applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
        dismissButtonRunnable = new DismissButtonRunnable();

        playAudio = new PlayAudioHelper(this, null, null);
        // The path animation is started by the first frame with enough body points; when it ends
        // the 3-2-1 countdown begins.
        binding.pathMeasureView.setAnimatorOverCallback(() -> {
            startTimeCutDown();
        });

        if (!isBind) {
            ServiceUtils.bindService(ExaminationService.class, conn, BIND_AUTO_CREATE);// 绑定Service
            isBind = true;
        }
        // Ignored while tip1 is visible, which lasts until the countdown ends. At the target count
        // the body check is made over elapsed time rather than the full target: a pass stops
        // recording, shows the celebration and uploads after 2 s, while a fail ends the session at
        // once. Example: 3 s out of area after 40 s gives 0.075, a pass against a 0.9 ratio.
        vm.getModel().originNumber.observe(this, integer -> {
            if (binding.tip1.getVisibility() == View.GONE) {
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "num = " + integer);
                if (integer >= targetNumber) {
                    if (isBodyInAreaNonConformanceCurrent()) {
                        runOnUiThread(() -> {
                            binding.tip2.setVisibility(View.GONE);
                            binding.celebrate.setVisibility(View.VISIBLE);
                            isSuccess = true;
                            binding.cameraSurfaceView.stopRecording();
                            // gotoUpload reads fileName and path, which the stop-record listener
                            // set up in cameraStopCallcack fills in when recording ends.
                            binding.tip1.postDelayed(this::gotoUpload, 2000);
                        });
                    } else {
                        // isSuccess keeps a count that stays at or above the target from ending a
                        // session that has already passed.
                        if (!isSuccess) {
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "goToResultActivity...1");
                            goToResultActivity();
                        }
                    }
                }
                binding.number.setText(String.valueOf(integer));
            }
        });
        // The displayed time is only updated after the countdown, but the outcome checks below run
        // on every value.
        vm.getModel().originTime.observe(this, integer -> {
            if (binding.tip1.getVisibility() == View.GONE) {
                binding.time.setText(TimeUtil2.getTimeMinutesByInt(integer));
            }
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "time=" + integer + "..." + targetTrainingTime);
            // At zero the outcome is settled unless already passed: it passes only if the count
            // reached the target and the out-of-area seconds over the whole target time stay under
            // 1 minus the ratio.
            if (integer == 0) {
                if (!isSuccess) {
                    if ((vm.getModel().originNumber.getValue() >= targetNumber) && isBodyInAreaNonConformance()) {
                        isSuccess = true;
                    } else {
                        isSuccess = false;
                    }
                }
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "goToResultActivity...2");
                goToResultActivity();
            } else {
                // Early fail: from about a tenth of the target time on (at a 0.9 ratio), the run
                // ends as soon as the whole-time body check fails; with 60 s, 7 s out of area ends
                // it, 5 s does not.
                if (binding.tip1.getVisibility() != View.VISIBLE && (vm.getPresetTime() - integer) >= (targetTrainingTime * (1 - assessThresholdTimeRatio))) { //没做完，且已用时间超过阈值
                    if (!isSuccess && !isBodyInAreaNonConformance()) {
                        isSuccess = false;
                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "goToResultActivity...3");
                        goToResultActivity();
                    }
                }
            }

        });
        // The control bar starts hidden below the screen by its height plus 24 dp; the call is
        // posted because the height is only known after layout.
        binding.controlView.post(() -> {
            binding.controlView.setTranslationY(ConvertUtils.dp2px(24) + binding.controlView.getHeight());
        });
        binding.longClickView.setMyClickListener(new LongClickProgressView.LoneClickListener() {
            @Override
            public void longClickFinish() {
                // A completed long press ends the session with whatever isSuccess holds at that
                // moment.
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "goToResultActivity...4");
                goToResultActivity();
            }

            @Override
            public void longClickCancel() {
                // Cancelling or touching restarts the hide timer, so the bar stays up while the
                // user is interacting with it.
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
        // inAnimationEnd lets the tap handler ignore taps while the bar is still sliding.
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
        // Taps do nothing before the countdown ends; the bar is shown only when it rests fully
        // hidden, and it hides again after DISMISS_BUTTON_TIME.
        binding.allView.setOnClickListener(view -> {
            if (binding.tip1.getVisibility() == View.VISIBLE) {
                return;
            }
            if (inAnimationEnd && binding.controlView.getTranslationY() == ConvertUtils.dp2px(24) + binding.controlView.getHeight()) {
                binding.controlView.animate().translationY(-ConvertUtils.dp2px(24) - binding.controlView.getHeight()).setDuration(500);
                handler.postDelayed(dismissButtonRunnable, DISMISS_BUTTON_TIME);
            }
        });
        vm.getPlayState().observe(this, integer -> {
            // Play state 5 marks training: the shared view model records it and the rope is put in
            // mode 1 with a start command.
            if (integer == 5) {//训练中
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "模式调至IPlayState.TRAINING");
                if (applicationScopeViewModel != null) {
                    applicationScopeViewModel.setIsInTrain(true);
                }
                BleOperation.getInstance().setMode(1);
                BleOperation.getInstance().setOperation("start");
            }

        });
        binding.cameraSurfaceView.setOnTextureChangedListener(this);
        // Runs after the threshold parsing, so the parsed ratioDifficulty reaches the predictor.
        checkAndUpdateSettings(); // 初始化检测模型
        // Registers observers with observeForever, which onDestroy has to remove using the same
        // instances.
        receiveEventData();
        bleDeviceStatusViewModel = new BleDeviceStatusViewModel(this);
        bleDeviceStatusViewModel.setCreate();
        bleDeviceStatusViewModel.setIBleStateView(this);
        cameraStopCallcack();
    }

    /**
     * Difficulty passed to the predictor; replaced by the fourth value of the threshold string.
     */
    private float ratioDifficulty = 0.2f;

    /**
     * When recording stops, a video longer than 17 s gets a new file name built from the user id,
     * the start time, a random 4-character string and the current time, and a passed run is
     * clipped to its last 17 s into that file. Example: 25 000 ms gives offset 8 000 and a clip
     * from 8 000 to 25 000. Short videos and clip errors fall back to the recorded file's name and
     * path.
     */
    private void cameraStopCallcack() {
        binding.cameraSurfaceView.setStopRecordEndListener(() -> {
            long duration = binding.cameraSurfaceView.getDuration();
            String videoName = binding.cameraSurfaceView.getVideoName();
            String videoPath = binding.cameraSurfaceView.getVideoPath();
            if (duration > 17000) {
                long offset = duration - 17000; //只保留最后17秒
                fileName = UserInfoManage.getInstance().getUserClient().getId() + "_"
                        + startTime + "_"
                        + UnitUtil.getRandomString(4)
                        + "_" + System.currentTimeMillis() + ".mp4";
                 path = getExternalFilesDir("")
                        .getPath() + File.separator + "zerobuy/video" +
                        File.separator +
                        fileName;
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "path=" + path);
                if (isSuccess) {
                    try {
                        VideoClipUtils.clip(videoPath, path, offset, duration, new ClipListener() {
                            @Override
                            public void clipFinish() {

                            }
                        });
                    } catch (IOException e) {
                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "path=" + e.getMessage());
                        e.printStackTrace();
                        fileName = videoName;
                        path = videoPath;
                    }
                }
            } else {
                fileName = videoName;
                path = videoPath;
            }

        });
    }

    /**
     * Slides the control bar back below the screen by its height plus 24 dp over 500 ms.
     */
    class DismissButtonRunnable implements Runnable {

        @Override
        public void run() {
            binding.controlView.animate().translationY(ConvertUtils.dp2px(24) + binding.controlView.getHeight()).setDuration(500);
        }
    }

    private final int DISMISS_BUTTON_TIME = 3 * 1000;
    /**
     * Starts true so the first tap can show the bar before any animation has run.
     */
    private boolean inAnimationEnd = true;

    /**
     * Builds a TimeCycleUtil with a 1000 ms step and the parsed period length and ties it to the
     * activity lifecycle; startTimeCallback calls begin().
     */
    private void checkRealTimeUserBehaviour() {
        //建造者模式
        timeCycleUtil = new TimeCycleUtil.Build()
                .setTimeLong(1000)
                .setPeriod(mCheckPeriodSecond)
                .setTimeCheckListener(new TimeCycleUtil.TimeCheckListener() {
                    @Override
                    public void timeCheck(int timeNow) {
                        if (isSuccess) {
                            return;
                        }
                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "时间检测=" + timeNow + "..." + "notInAreaTime=" + notInAreaTime);
                        // Example with 12-second periods and a 0.9 ratio: the limit is about 0.1,
                        // so 2 s out of area in one period (0.17) fails the run while 1 s (0.08)
                        // does not.
                        if (timeNow != 0 && notInAreaTime != 0 && ((float) notInAreaTime / mCheckPeriodSecond) > (1.0 - assessThresholdTimeRatio)) {//周期内不在区域的时间比例超过阈值，判不合格直接提前退出
                            isSuccess = false;
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "goToResultActivity...5");
                            goToResultActivity();
                        }
                        // timeNow 0 starts a new period, so the absence totals are cleared after
                        // the check above; beforeNotInAreaTime is cleared too, so an absence in
                        // progress restarts its interval.
                        if (timeNow == 0) {
                            notInAreaTime = 0;
                            notInLong = 0;
                            if (beforeNotInAreaTime != 0) {
                                beforeNotInAreaTime = 0;
                            }
                        }

                    }
                })
                .build();
        getLifecycle().addObserver(timeCycleUtil);
    }

    private int bpm;
    private String detailMap;
    private int mSuccessGap;
    private double calorieNum;
    private int targetTrainingTime;
    /**
     * Required share of time in the camera area; 1 minus this value is the out-of-area limit used
     * by every body check.
     */
    private Float assessThresholdTimeRatio = 0.9f;
    /**
     * Length in seconds of one TimeCycleUtil period; 0 when no threshold string was given.
     */
    private int mCheckPeriodSecond;
    /**
     * Segment counts delivered through segmentData() and joined by getSegmentData.
     */
    private List<Integer> jumpParts;
    private String segmentData;
    private int targetNumber;
    /**
     * Video path and file name filled by the stop-record listener and used by uploadData for the
     * video upload and its address.
     */
    private String path;
    private String fileName;

    /**
     * Stops the rope behaviour and recording, then builds the record from the current count and
     * elapsed seconds; bpm is count / elapsed * 60, so 90 jumps in 45 s gives 120. With a count of
     * 0 no record is built and the screen just closes.
     */
    private void goToResultActivity() {
        new CommonBehavior().stop();
        binding.cameraSurfaceView.stopRecording();
        number = vm.getModel().originNumber.getValue();
        trainTime = vm.getPresetTime() - vm.getModel().originTime.getValue();
        bpm = Math.round((float) number / (float) trainTime * 60);
        // successGap is the shortfall on a fail, e.g. 70 of 90 gives 20, and 0 on a pass.
        mSuccessGap = isSuccess ? 0 : targetNumber - number;
        if (number != 0) {
            getSegmentData();
            ServiceRecodeBean recordBean = new ServiceRecodeBean();
            // The static field holds the last built record, so it stays reachable after this
            // activity finishes.
            TrainEvaluationActivity.recordBean = recordBean;
            recordBean.setBpm(bpm);
            recordBean.setSegmentData(segmentData);
            recordBean.setCalorie(calorieNum);
            recordBean.setEndTimestamp(System.currentTimeMillis());
            recordBean.setSuccessGap(mSuccessGap);
            recordBean.setNumber(number);
            recordBean.setTrainingTime(trainTime);
            recordBean.setStartTimestamp(startTime);
            recordBean.setEquipmentType(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType());
            recordBean.setTrainingType(14);//测评
            // Per-jump detail is attached only to runs of at least 15 s for which the view model
            // holds jump data.
            if (trainTime >= 15) {
                ArrayList<BleJumpBean> data = vm.getList();
                if (data == null || data.isEmpty()) {
                    LogUtils.iTag(TAG, "data数据不存在");
                } else {
                    DataToDetailMapModel jumpDataToDetail = new DataToDetailMapModel();
                    detailMap = GsonUtils.toJson(jumpDataToDetail.toDetailMap(data));
                    recordBean.setDetailsShow(detailMap);
                }
            }
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "上传前的参数=" + TrainEvaluationActivity.recordBean);
            // Skips the upload when gotoUpload has already sent it after an early pass; the
            // statistics screen opens either way.
            if (!isEearlierUpload) {
                isEearlierUpload = true;
                uploadData();
            }
            Intent intent = new Intent(this, RopeStatisticActivity.class);
            intent.putExtra("dataFrom", "local");
            startActivity(intent);
        }
        finish();
    }

    private boolean isEearlierUpload;
    /**
     * Builds the same record as goToResultActivity without stopping, navigating or finishing. It
     * sets isEearlierUpload before anything else, so a later goToResultActivity does not upload
     * again, and with a count of 0 it only sets the flag.
     */
    private void gotoUpload() {
        if (isEearlierUpload) {
            return;
        }
        isEearlierUpload = true;
        number = vm.getModel().originNumber.getValue();
        trainTime = vm.getPresetTime() - vm.getModel().originTime.getValue();
        bpm = Math.round((float) number / (float) trainTime * 60);
        mSuccessGap = isSuccess ? 0 : targetNumber - number;
        if (number != 0) {
            getSegmentData();
            ServiceRecodeBean recordBean = new ServiceRecodeBean();
            TrainEvaluationActivity.recordBean = recordBean;
            recordBean.setBpm(bpm);
            recordBean.setSegmentData(segmentData);
            recordBean.setCalorie(calorieNum);
            recordBean.setEndTimestamp(System.currentTimeMillis());
            recordBean.setSuccessGap(mSuccessGap);
            recordBean.setNumber(number);
            recordBean.setTrainingTime(trainTime);
            recordBean.setStartTimestamp(startTime);
            recordBean.setEquipmentType(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType());
            recordBean.setTrainingType(14);//测评
            if (trainTime >= 15) {
                ArrayList<BleJumpBean> data = vm.getList();
                if (data == null || data.isEmpty()) {
                    LogUtils.iTag(TAG, "data数据不存在");
                } else {
                    DataToDetailMapModel jumpDataToDetail = new DataToDetailMapModel();
                    detailMap = GsonUtils.toJson(jumpDataToDetail.toDetailMap(data));
                    recordBean.setDetailsShow(detailMap);
                }
            }
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "上传前的参数=" + TrainEvaluationActivity.recordBean);
            uploadData();
        }
    }

    private UploadRecodeBean bean;

    /**
     * Converts the stored totals into an UploadRecodeBean through UploadBeanFactory under the
     * "train_text" key, then adds the assessment options and sends a one-item JSON list.
     */
    private void uploadData() {
        UploadRecodeBean data = new UploadRecodeBean();
        data.setNumber(number);
        data.setBpm(bpm);
        data.setTrainingTime(trainTime);
        data.setStartTime(startTime);
        data.setEndTime(System.currentTimeMillis());
        data.setCalorie((float) calorieNum);
        data.setEquipmentType(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType());
        data.setSuccessGap(mSuccessGap);
        data.setDetailsShow(detailMap);
        bean = UploadBeanFactory.getUploadBean("train_text", data);

        UploadRecodeBean.OptionalParam optionalParam = new UploadRecodeBean.OptionalParam();
        optionalParam.setOffline(false);
        // Cheating flag: "1" for a pass, with a video address built from fileName; "0" for a fail
        // where the whole-time body check still holds; "2" when that check fails too.
        if (isSuccess) {
            optionalParam.setCheatingFlag("1");
            optionalParam.setVideoPath("https://video-bucket.example/DIARY/VIDEO/" + fileName);
        } else {
            if (isBodyInAreaNonConformance()) {
                optionalParam.setCheatingFlag("0");
            } else {
                optionalParam.setCheatingFlag("2");
            }
        }
        optionalParam.setActivityId(id_2);
        optionalParam.setSegmentData(segmentData);
        bean.setOptionalParam(optionalParam);

        List<UploadRecodeBean> list = new ArrayList<>();
        list.add(bean);
        String jsonData = GsonUtils.toJson(list);
        if (!TextUtils.isEmpty(jsonData)) {
                //上传视频
                if (isSuccess) new OssUploadUtil().uploadFile(fileName, path, bean);
            LogUtils.iTag(TAG, "跳绳上传记录1=" + jsonData);
            // Other screens are told of the new record through the event bus, and the device's
            // stored count is reset to 0.
            LiveEventBus.get("RopeMainDataUpdate", UploadRecodeBean.class)
                    .post(bean);
            RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setNumber(0);
            if (!TextUtils.isEmpty(jsonData)) {
                // The record is queued for retry before the request goes out; the empty callbacks
                // below leave that queue entry in place.
                saveToRetryListAndFile(bean);
                LiveEventBus.get("RefreshRopeStatistics", String.class).post("RefreshRopeStatistics");
                CommonRetrofitManager
                        .getInstance()
                        .createRetrofitService(AppNetService.class)
                        .uploadRecode(RequestBody.create
                                (MediaType.parse("application/json; charset=utf-8"),
                                        jsonData)
                        )
                        .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<BaseData>(new CommonNetCallback<BaseData>() {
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

    private AlphaAnimation alphaAnimation = null;
    /**
     * Seconds out of area, rounded from notInLong.
     */
    private int notInAreaTime;
    /**
     * Start in ms of the current out-of-area interval, or 0 while the body is in view.
     */
    private long beforeNotInAreaTime;
    /**
     * Milliseconds out of area accumulated within the current period.
     */
    private long notInLong;//不在区域的时间
    /**
     * Elapsed seconds at the moment the record is built.
     */
    private int trainTime;
    /**
     * Minimum body points per frame for the body to count as in view.
     */
    private int THRESHOLD = 10;
    private int number;
    protected RopeDataUpload ropeDataUpload = new RopeDataUpload();
    /**
     * Makes the path animation start only on the first frame with enough points.
     */
    private boolean isFirstDiscernPerson;
    private TrainEvaluationLayoutBinding binding;
    private String assessThreshold;
    private boolean assessSwitch;
    /**
     * Cleared when the first rope data arrives, after which back presses are ignored.
     */
    private boolean canFinish = true;
    /**
     * Lets startTimeCallback start recording and the period check only once.
     */
    private boolean isNotFirstStartTime;


    /**
     * Joins the segment counts into a comma string, keeping whole segments while their running sum
     * stays within the count and then adding the remainder. Example with [30,40,50] and a count of
     * 100: 30 and 40 fit, 50 would reach 120, so the result is "30,40,30". With no segments
     * segmentData keeps its previous value.
     */
    private void getSegmentData() {
        vm.getJumpPart();
        int seg = 0;
        StringBuilder sb = new StringBuilder();
        if (jumpParts != null && !jumpParts.isEmpty()) {
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "分段数据=" + jumpParts);
            for (int i = 0; i < jumpParts.size(); i++) {
                seg += jumpParts.get(i);
                if (seg > number) {
                    seg = seg - jumpParts.get(i);
                    break;
                }
                if (i != 0) {
                    sb.append(",");
                }
                sb.append(jumpParts.get(i));
            }
            LogUtils.iTag(TAG, "finalToGo...seg=" + seg + "，number=" + number);
            if (seg < number) {
                LogUtils.iTag(TAG, "finalToGo...seg2=" + (number - seg));
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(number - seg);
            }
            segmentData = sb.toString();
        }
    }

    /**
     * Session start time reported by the rope, set once in startTimeCallback; it also names the
     * video and keys the retry entry.
     */
    private long startTime;
    /**
     * On connection the service's progress listener is set to pass each rope reading to
     * vm.dealNumberLogic.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ExaminationService.TrainBinder iBinder = (ExaminationService.TrainBinder) service;
            ExaminationService serviceInstance = iBinder.getService();
            serviceInstance.setOnProgressListener(progress -> {
                //逻辑处理层
                LogUtils.iTag("RopeInfoService", "在模式页面收到跳绳数据=" + progress);
                vm.dealNumberLogic(progress);
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    private SharedViewModel applicationScopeViewModel;
    /**
     * Assessment outcome; only the checks in this class set it true.
     */
    private boolean isSuccess = false;


    private final Observer<String> e8Observer = event -> {
        LogUtils.iTag(TAG, "事件包...在模式内收到");
        e8deal();
    };
    private final Observer<String> e9Observer = new Observer<String>() {
        @Override
        public void onChanged(String event) {
            LogUtils.iTag(TAG, "e9结束,收到");
            // b is true for the time, num and free columns, or when the run is neither trainType 1
            // with the count equal to the preset number nor another type with a count of 0.
            boolean b = ("time".equals(vm.getColumn()) || "num".equals(vm.getColumn()) || "free".equals(vm.getColumn()) || !((vm.getModel().trainType == 1 && vm.getModel().originNumber.getValue() == vm.getModel().getPresetNumber()) || (vm.getModel().trainType != 1 && vm.getModel().originNumber.getValue() == 0)));
            LogUtils.iTag(TAG, "e9结束=" + b);
            LogUtils.iTag(TAG, "e9结束2=" + (RopeUtil.isScreenRope() || RopeUtil.isHeartRope()));
            // Only for a matching mode on a screen or heart-rate rope is the device count copied
            // and applied through e8deal.
            if (RopeUtil.isSameMode(vm.getTrainType()) && (RopeUtil.isScreenRope() || RopeUtil.isHeartRope()) && b) {
                number = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber();
                e8deal();
                LogUtils.iTag(TAG, "事件包...收到e9，保存的startTime=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStartTime());

                LogUtils.iTag(TAG, "finalToGo---之前gotoStatisticsFragment，带参数isOverData-->之前e8" + "");
                vm.getModel().originNumber.getValue();
            }
        }
    };

    private void receiveEventData() {

        LiveEventBus
                .get("e8package", String.class)
                .observeForever(e8Observer);
        LiveEventBus
                .get("e9package", String.class)
                .observeForever(e9Observer);
    }

    /**
     * 解析e8事件包
     */
    private void e8deal() {

        // Applies the device's calorie, count and remaining time only when its start time equals
        // this session's startTime; remaining time is the preset time minus the device's training
        // time.
        if (startTime == RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStartTime()) {
            startTime = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStartTime();
            calorieNum = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getCalorie();
            showCalorie(calorieNum);
            vm.getModel().originNumber.setValue(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber());
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "E8事件包的个数=" + String.valueOf(vm.getModel().originNumber.getValue()));
            vm.getModel().originTime.setValue(vm.getModel().getPresetTime() - RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getTrainTime());
        }
    }

    /**
     * Copies the detection model directory and the label file from assets into the cache
     * directory, then initialises the predictor on those paths with a 320 by 320 input, the mean
     * and std arrays below and ratioDifficulty.
     */
    public void checkAndUpdateSettings() {
        String detModelPath = getCacheDir() + "/models/yolov3_mobilenet_v3_for_cpu";
        Utils.copyDirectoryFromAssets(this, "models/yolov3_mobilenet_v3_for_cpu", detModelPath);
        String labelPath = getCacheDir() + "/labels/coco-labels-2014_2017.txt";
        Utils.copyFileFromAssets(this, "labels/coco-labels-2014_2017.txt", labelPath);
        float[] inputMean = {0.485f, 0.456f, 0.406f};
        float[] inputStd = {0.229f, 0.224f, 0.225f};
        predictor.init(detModelPath, labelPath, 1, "LITE_POWER_HIGH", 320, 320, inputMean, inputStd, ratioDifficulty);
    }

    private CustomDialog disConnectDialog;


    public static ServiceRecodeBean recordBean;


    private TimeCycleUtil timeCycleUtil;
    private ExaminationViewModel vm;
    private TimeCutDownViewModel viewModel;
    private ViewGroup rootView;
    private Observer<Integer> countTimeObserver;
    /**
     * Hides the path, lays the countdown image over the content view, plays the 3-2-1 audio and
     * observes the countdown forever until prepareToStartTrain removes the observer.
     */
    private void startTimeCutDown() {
        binding.pathMeasureView.letPathDismiss();
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(TimeCutDownViewModel.class);

        }
        View view1 = LayoutInflater.from(activity).inflate(R.layout.count_img_down_layout, null);
        ImageView countdownTv = view1.findViewById(R.id.countdownImg);
        rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.addView(view1);
        alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        playAudio.play321Begin();
        viewModel.startTimeCutDown();
        countTimeObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // In the foreground each tick fades its image over one second and moves on only
                // when the fade ends; in the background no animation runs and the tick is handled
                // at once.
                if (AppUtils.isAppForeground()) {
                    if (integer == 3) {
                        countdownTv.setImageResource(R.drawable.time3);
                    } else if (integer == 2) {
                        countdownTv.setImageResource(R.drawable.time2);
                    } else if (integer == 1) {
                        countdownTv.setImageResource(R.drawable.time1);
                    }
                    alphaAnimation.setDuration(1 * 1000);
                    countdownTv.startAnimation(alphaAnimation);
                    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "倒计时=$num,动画结束");
                            prepareToStartTrain(integer, countdownTv, view1);

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                } else {//后台
                    prepareToStartTrain(integer, countdownTv, view1);
                }
            }
        };
        viewModel.getCountTime().observeForever(countTimeObserver);
    }

    /**
     * Acts only on tick 1 and only while the overlay is still attached (content has more than one
     * child), so training starts once. It calls vm.gotoPlay, resets the number, calorie and time
     * displays, and removes the overlay and the observer.
     */
    private void prepareToStartTrain(int integer, ImageView countdownTv, View view1) {
        if (integer == 1) {
            if (rootView != null && rootView.getChildCount() > 1) {
                startTimeMode();
                runOnUiThread(() -> {
                    binding.tip1.setVisibility(View.GONE);
                    binding.number.setText("0");
                    showCalorie(0);
                    binding.time.setText(TimeUtil2.getTimeMinutesByInt(targetTrainingTime));
                    countdownTv.clearAnimation();
                    view1.clearAnimation();
                    rootView.clearAnimation();
                    rootView.removeView(view1);
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "倒计时结束,移除倒计时布局=" + rootView.getChildCount());
                });
                viewModel.getCountTime().removeObserver(countTimeObserver);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera view is resumed and paused with the activity.
        binding.cameraSurfaceView.setResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.cameraSurfaceView.setPause();
    }

    /**
     * The recording is named after the session start time.
     */
    private void recordMp4() {
        binding.cameraSurfaceView.startRecording(startTime + "");
    }

    private void startTimeMode() {
        vm.gotoPlay();
    }

    @Override
    protected void onDestroy() {
        // The same observer instances registered in receiveEventData are needed to remove them.
        try {
            LiveEventBus
                    .get("e8package", String.class)
                    .removeObserver(e8Observer);//这里需要直接传入上面对应的observer对象
            LiveEventBus
                    .get("e9package", String.class)
                    .removeObserver(e9Observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bleDeviceStatusViewModel != null) {
            bleDeviceStatusViewModel.setDestroy();
        }

        if (applicationScopeViewModel != null) {
            applicationScopeViewModel.setIsInTrain(false);
        }
        handlerNotInArea.removeCallbacksAndMessages(null);
        if (binding != null) {
            binding.cameraSurfaceView.releaseCamera();
        }
        handler.removeCallbacksAndMessages(null);
        // Unbinds only when a binding was made, then clears the flag.
        if (isBind && conn != null) {
            ServiceUtils.unbindService(conn);
            isBind = false;
        }
        super.onDestroy();
    }

    @Override
    public void showHeartBeatValue(int value) {

    }

    @Override
    public void showFirstBindHeartRope() {

    }

    @Override
    public void back() {

    }

    /**
     * Stores the rounded value even before the countdown ends but shows it only afterwards, as a
     * 40 sp number followed by an 18 sp unit.
     */
    @Override
    public void showCalorie(double calorie) {
        calorieNum = RopeMathUtil.saveOneHalf(calorie);
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "事件包在页面中收到，卡路里赋值=" + calorieNum);
        if (binding.tip1.getVisibility() == View.GONE) {
            SpanUtils.with(binding.calorie)
                    .append(UnitUtil.numberRoundRule((float) calorieNum))
                    .setFontSize(AutoSizeUtils.sp2px(this, 40))
                    .append("千卡")
                    .setFontSize(AutoSizeUtils.sp2px(this, 18))
                    .create();
        }
    }

    /**
     * The first rope data starts the view model and turns off the back button.
     */
    @Override
    public void firstDataCome() {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "startTime= firstDataCome");
        vm.start();
        canFinish = false;

    }

    @Override
    public void currentContinuityJump(int currentNumber) {

    }

    @Override
    public void maxContinuityJump(int maxNumber) {

    }

    /**
     * Runs the predictor on each camera frame and compares its body point count with THRESHOLD.
     * Out-of-area time adds up only after the countdown and the first counted jump, as the gap
     * since beforeNotInAreaTime; notInAreaTime is the total rounded to seconds, so 1 499 ms gives
     * 1 and 1 500 gives 2.
     */
    @Override
    public boolean onTextureChanged(int width, int height, int rotation, int format) {
        boolean process = predictor.process(width, height, rotation, format, "",2,true);
        int pointCount = predictor.getPointCount();
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "pointCount = " + pointCount);
        //切换状态
        if (pointCount < THRESHOLD) {
            if (binding.tip1.getVisibility() != View.VISIBLE && vm.getModel().originNumber.getValue() > 0) {
                // The first absent frame only marks the start; each later absent frame adds the
                // time since the previous one.
                if (beforeNotInAreaTime == 0) {
                    beforeNotInAreaTime = System.currentTimeMillis();
                }
                if (System.currentTimeMillis() > beforeNotInAreaTime) {
                    notInLong += (System.currentTimeMillis() - beforeNotInAreaTime);
                    beforeNotInAreaTime = System.currentTimeMillis();
                    notInAreaTime = Math.round(notInLong / 1000f);
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "累计的不在屏幕的时间 = " + "..." + "notInLong=" + notInAreaTime);
                }

            }

            // View changes go through runOnUiThread so they happen on the UI thread whichever
            // thread delivers frames; the warning stays hidden after a pass and before the
            // countdown ends.
            runOnUiThread(() -> {
                if (isSuccess) {
                    binding.tip2.setVisibility(View.GONE);
                } else {
                    if (binding.tip1.getVisibility() != View.VISIBLE) {
                        binding.tip2.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
        if (pointCount >= THRESHOLD) {
            if (!isFirstDiscernPerson) {
                isFirstDiscernPerson = true;
                runOnUiThread(() -> {
                    binding.pathMeasureView.setVisibility(View.VISIBLE);
                    binding.pathMeasureView.initAnimation();
                });
            }
            // A frame with the body in view resets the interval start, so the next absence is
            // measured from scratch.
            if (beforeNotInAreaTime != 0) {
                beforeNotInAreaTime = 0;
            }
            handlerNotInArea.removeCallbacksAndMessages(null);

            runOnUiThread(() -> {
                binding.tip2.setVisibility(View.GONE);
            });
        }
        return process;
    }


    @Override
    public void startTimeCallback(long startTime) {
        // Only the first start time counts: it sets startTime, starts recording on the UI thread
        // and begins the period checks.
        if (!isNotFirstStartTime) {
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "startTime=" + startTime);
            com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "startTime=" + startTime);
            this.startTime = startTime;
            isNotFirstStartTime = true;
            runOnUiThread(() -> {
                recordMp4();
            });
            timeCycleUtil.begin();
        }
    }

    @Override
    public void receiveStopJumpMessage() {

    }

    @Override
    public void segmentData(List<Integer> jumpParts) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "segmentData = " + jumpParts);
        // Stored for getSegmentData, which reads it when the record is built.
        this.jumpParts = jumpParts;
    }


    private BleDeviceStatusViewModel bleDeviceStatusViewModel;

    @Override
    public void bleConnected() {
        if (isFinishing()) return;
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "bleConnected");

        // On reconnection with device status 1, closes the disconnect dialog if shown, sends mode
        // 1 and a start command again and clears the upload buffer.
        if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStatus().get() == 1) {
            if (disConnectDialog != null) {
                if (disConnectDialog.isShow) {
                    disConnectDialog.doDismiss();
                }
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
    public void gotoStaticsFragment() {

    }

    @Override
    public void pauseState() {

    }

    @Override
    public void bleDisConnected() {
        if (isFinishing()) return;
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "bleDisConnected");
        // Marks a break in the view model, then shows one dialog that is created once and reused.
        vm.setBreak();
        binding.allView.post(() -> {
            if (disConnectDialog == null) {
                DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(this);
                // Exit sets mode 2 with "NOSTATE", settles the outcome the same way as the timer
                // reaching zero and opens the results.
                disConnectDialog = dialogCenterFactory.showSyncDataDialog("退出", "重新连接", "跳绳与APP的蓝牙连接已断开？", () -> {
                    BleOperation.getInstance().setMode(2);
                    BleOperation.getInstance().setOperation("NOSTATE");
                    bleDeviceStatusViewModel.setState(false);
                    if (!isSuccess) {
                        if ((vm.getModel().originNumber.getValue() >= targetNumber) && isBodyInAreaNonConformance()) {
                            isSuccess = true;
                        } else {
                            isSuccess = false;
                        }
                    }
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "goToResultActivity...6");
                    goToResultActivity();
                }, () -> {
                    // The other choice sends an ota_over action with the device MAC when the
                    // device status is not 1.
                    if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStatus().get() != 1) {
                        RopeInfoService.getInstance().doAction(
                                "ota_over",
                                new RopeAction().setMac(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress())
                        );
                    }
                });
            }
            if (!disConnectDialog.isShow) {
                disConnectDialog.show();
            }
        });

    }


    /**
     * 加入重试列表，并在后台线程保存到本地文件
     *
     * @param bean
     */
    private void saveToRetryListAndFile(UploadRecodeBean bean) {
        // Entries are keyed by start time under type 1, and the whole type-1 map is written to
        // file, not just this bean.
        applicationScopeViewModel.addRetryList(bean.getStartTime(), bean, 1);//添加到重试列表里
        // A new single-thread executor is created on every call.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        newSingleThreadExecutor.submit(new Runnable() {
            @Override
            public void run() {
                new RetryFileUtil().saveToLocal(applicationScopeViewModel.getRetryMap(1), 1);//存储到本地文件中
            }
        });
    }

    /**
     * Whole-session check: it holds while out-of-area seconds over the full target time stay under
     * 1 minus the ratio; at 0.9 with 60 s, 5 s gives 0.083 and passes, 7 s gives 0.117 and fails.
     */
    private boolean isBodyInAreaNonConformance() {
        float ratio = (float) notInAreaTime / (float) targetTrainingTime;
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "个数>目标个数111，检测时间,notInAreaTime=" + notInAreaTime);
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "个数>目标个数111，检测时间=" + targetTrainingTime);
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "个数>目标个数111，检测时间=" + ratio);
        if (ratio < (1.0 - assessThresholdTimeRatio)) {//不在区域内的时间比例低于阈值，则合格
            return true;
        }
        return false;
    }

    /**
     * The same test over elapsed seconds, so it is stricter early in the run: 5 s out after 30 s
     * gives 0.167 and fails, while the whole-time check would pass.
     */
    private boolean isBodyInAreaNonConformanceCurrent() {
        float ratio = (float) notInAreaTime / (float) (vm.getPresetTime() - vm.getModel().originTime.getValue());
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "个数>目标个数，检测时间,notInAreaTimeFinal=" + notInAreaTime);
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "个数>目标个数，检测时间=" + (vm.getPresetTime() - vm.getModel().originTime.getValue()));
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "个数>目标个数，检测时间=" + ratio);
        if (ratio < (1.0 - assessThresholdTimeRatio)) {//已用时间内不在区域内的时间比例低于阈值，则合格
            return true;
        }
        return false;
    }

    @Override
    public void gotoPlay() {

    }

    @Override
    public void training() {

    }

    @Override
    public void gotoBindRope() {

    }

    @Override
    public void gotoConnect() {

    }

    @Override
    public void showCantTrainDialog() {

    }

    @Override
    public void onBackPressed() {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "onBackPressed...canFinish=" + canFinish);
        // Back is honoured only until firstDataCome clears canFinish.
        if (canFinish) {
            super.onBackPressed();
        }
    }

}
