/*
 * Runs a timed jump-rope assessment that pairs the bound rope's jump count with front-camera body
 * detection and ends in a pass or fail record. Camera frames go to the native predictor, and
 * seconds with too few detected points add to an out-of-frame total that a periodic check and the
 * count and time observers compare with the allowed ratio. The first detection of a person starts
 * a path animation, then a 3-2-1 countdown, then play mode, while the rope's first start time
 * starts video recording and the period timer. Every ending goes through goToResultActivity, which
 * builds and uploads the record and opens the statistics screen. The out-of-frame fields are
 * shared between the frame callback and the period check, which lock the activity while updating
 * them.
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
import com.example.lib_ble.rope.RopeBleDevice;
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
import com.telbelia.paddle_lite.view.VideoRecordListener;
import com.telbelia.rope.R;
import com.telbelia.rope.databinding.TrainEvaluationBeforLayoutBinding;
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
 * 体测
 */
public class TrainEvaluationBeforActivity extends BaseActivity implements
        ExaminationViewCallback, IView, OnTextureChangedListener, IRopeParam ,
        ExamContinuityJumpCallback, IBleStateView {

    /**
     * Data-binding view; used for every screen update, so frame and rope callbacks touch it
     * through runOnUiThread or post.
     */
    private TrainEvaluationBeforLayoutBinding binding;

    /**
     * Holds the jump count and remaining-time LiveData, the play state and the segment list, and
     * receives this activity as its callbacks.
     */
    private ExaminationViewModel vm;
    /**
     * Drives the 3-2-1 countdown; created lazily on the first call to startTimeCutDown.
     */
    private TimeCutDownViewModel viewModel;

    private long startTime;
    private int number;
    private double calorieNum;

    private BleDeviceStatusViewModel bleDeviceStatusViewModel;

    /**
     * Segment counts delivered through segmentData(); null until that callback runs, in which case
     * getSegmentData leaves segmentData unchanged.
     */
    private List<Integer> jumpParts;

    private AlphaAnimation alphaAnimation;
    /**
     * False while the control bar slide animation runs, so taps on allView don't start a second
     * slide.
     */
    private boolean inAnimationEnd = true;

    private PlayAudioHelper playAudio;

    /**
     * Guards bindService so the connection is bound once and unbound once in onDestroy.
     */
    private boolean isBind;

    /**
     * Difficulty passed to predictor.init; overwritten by the fourth assessThreshold field before
     * checkAndUpdateSettings runs.
     */
    private float ratioDifficulty = 0.2f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // ProcessCameraProvider.getInstance(...).get() blocks until the provider is ready; if it
        // throws, the error is only printed and the screen carries on without the camera check.
        try {
            // 检查是否支持该功能
            ProcessCameraProvider cameraProvider = ProcessCameraProvider.getInstance(TrainEvaluationBeforActivity.this).get();
            if (!cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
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

        binding = DataBindingUtil.setContentView(this, R.layout.train_evaluation_befor_layout);
        BarUtils.setStatusBarColor(this, Color.parseColor("#999999"));
        BarUtils.setStatusBarLightMode(this, false);

        // assessThreshold is a comma list "periods,inRatio,points,difficulty"; e.g. "4,0.9,10,0.2"
        // with a 60 s target gives 60/4 = 15 s per period, a 0.9 required in-frame ratio, 10 body
        // points and difficulty 0.2. Any parse error, or zero periods dividing, is caught, so
        // fields parsed before the failure keep their new values and the rest keep defaults.
        try {
            id_2 = getIntent().getStringExtra("id");
            assessThreshold = getIntent().getStringExtra("assessThreshold");
            assessSwitch = getIntent().getBooleanExtra("assessSwitch", false);
            targetTrainingTime = getIntent().getIntExtra("targetTrainingTime", 60);
            targetNumber = getIntent().getIntExtra("targetNumber", 90);
            if(!TextUtils.isEmpty(assessThreshold)) {
                int checkPeriod = Integer.parseInt(assessThreshold.split(",")[0]);
                mCheckPeriodSecond = targetTrainingTime / checkPeriod;
                assessThresholdTimeRatio = Float.parseFloat(assessThreshold.split(",")[1]);
                THRESHOLD = Integer.parseInt(assessThreshold.split(",")[2]);
                ratioDifficulty = Float.parseFloat(assessThreshold.split(",")[3]);
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "goAppraisal..." + "分成几个周期检测" + checkPeriod
                        + "一个周期多少秒=" + mCheckPeriodSecond + "...全身检测点个数THRESHOLD=" + THRESHOLD +  "难度比例ratioDifficulty=" + ratioDifficulty + "...要求的全身在里面的比例="
                        + assessThresholdTimeRatio + "...测评时间=" + targetTrainingTime);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        //检测用户行为

        checkRealTimeUserBehaviour();

        // The view model factory receives this activity, and the callbacks set below must be in
        // place before play starts, since rope data flows back through them.
        vm = new ViewModelProvider(this,
                new ExaminationViewModel.ExaminationViewModelFactory(this)
        ).get(ExaminationViewModel.class);
        vm.setViewCallback(this);
        vm.setActivity(this);
        vm.setTimeCutDown(targetTrainingTime);
        vm.setRopeParamViewCallback(this);
        vm.setJumpListener(this);

        applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
        dismissButtonRunnable = new DismissButtonRunnable();

        playAudio = new PlayAudioHelper(this, null, null);
        // When the path animation finishes, the 3-2-1 countdown begins.
        binding.pathMeasureView.setAnimatorOverCallback(this::startTimeCutDown);

        if (!isBind) {
            ServiceUtils.bindService(ExaminationService.class, conn, BIND_AUTO_CREATE);
            isBind = true;
        }

        // Jump-count updates are ignored until the countdown overlay tip1 is gone. On reaching the
        // target with the out-of-frame share of elapsed time under the limit, the test is marked
        // passed, recording stops and the upload runs 2 s later; otherwise an unpassed test ends
        // at once.
        vm.getModel().originNumber.observe(this, num -> {
            if (binding.tip1.getVisibility() == View.GONE) {
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "num = " + num);
                if (num >= targetNumber) {
                    // Uses elapsed seconds rather than the full target, so an early target hit is
                    // judged only on the time jumped so far.
                    if(isBodyInAreaNonConformanceCurrent()) {//达到目标个数，且不在画面内的时间比例达标
                        runOnUiThread(() -> {
                            binding.tip2.setVisibility(View.GONE);
                            binding.celebrate.setVisibility(View.VISIBLE);
                            isSuccess = true;
                            binding.cameraSurfaceView.stopRecording();
                            binding.tip1.postDelayed(this::gotoUpload, 2000);
                        });
                    }else {
                        if(!isSuccess) {
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "goToResultActivity...1");
                            goToResultActivity();
                        }

                    }

                }
                binding.number.setText(String.valueOf(num));
            }

        });


        // Remaining-time updates refresh the clock after the countdown; zero gives the final
        // verdict, and any other value may end the test early once enough time has passed.
        vm.getModel().originTime.observe(this, time -> {
            if (binding.tip1.getVisibility() == View.GONE) {
                binding.time.setText(TimeUtil2.getTimeMinutesByInt(time));
            }

            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "time=" + time + "..." + targetTrainingTime);
            // At time zero a test not already passed passes only with the target count and an
            // out-of-frame share of the full target time under the limit.
            if (time == 0) {
                if(!isSuccess) {
                    if(vm.getModel().originNumber.getValue() >= targetNumber) {
                        if(isBodyInAreaNonConformance()){
                            isSuccess = true;
                        }else {
                            isSuccess = false;
                        }
                    }else {
                        isSuccess = false;
                    }
                }
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "goToResultActivity...2");
                goToResultActivity();
            } else {
                if (binding.tip1.getVisibility() != View.VISIBLE) {
                    // Whole-test check starts once elapsed time reaches the allowed out-of-frame
                    // time; e.g. 60 s target and 0.9 ratio gives 6 s, after which each tick ends
                    // the test if the out-of-frame share is not under 0.1.
                    if((vm.getPresetTime() - time) >= (targetTrainingTime * (1f - assessThresholdTimeRatio))) {
                        if(!isSuccess) {
                            if(!isBodyInAreaNonConformance()){
                                isSuccess = false;
                                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "goToResultActivity...3");
                                goToResultActivity();
                            }
                        }
                    }
                }
            }

        });

        // Posted so the bar's height is measured; it then sits 24 dp plus its height down, off
        // screen, which is the position the tap handler checks for.
        binding.controlView.post(() -> {
            binding.controlView.setTranslationY(ConvertUtils.dp2px(24) + binding.controlView.getHeight());
        });

        // Long-press progress on the bar ends the test; a touch or cancelled press restarts the 3
        // s auto-hide.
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

        // A tap slides the bar into view only after the countdown, when no slide is running and
        // the bar is fully hidden, and schedules the auto-hide.
        binding.allView.setOnClickListener(view -> {
            if (binding.tip1.getVisibility() == View.VISIBLE) {
                return;
            }
            if (!inAnimationEnd || binding.controlView.getTranslationY() != ConvertUtils.dp2px(24) + binding.controlView.getHeight()) {
                return;
            }

            binding.controlView.animate().translationY(-ConvertUtils.dp2px(24) - binding.controlView.getHeight()).setDuration(500);
            handler.postDelayed(dismissButtonRunnable, DISMISS_BUTTON_TIME);
        });


        // Play state 5 marks the app as in training and sends mode 1 and "start" to the rope.
        vm.getPlayState().observe(this, integer -> {
            if (integer == 5) {
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "模式调至IPlayState.TRAINING");
                if (applicationScopeViewModel != null)  applicationScopeViewModel.setIsInTrain(true);
                BleOperation.getInstance().setMode(1);
                BleOperation.getInstance().setOperation("start");
            }
        });

        binding.cameraSurfaceView.setOnTextureChangedListener(this);

        // Loads the model after ratioDifficulty has been read from the intent, since init uses it.
        checkAndUpdateSettings();

        receiveEventData();

        // Reports rope connect and disconnect through bleConnected and bleDisConnected.
        bleDeviceStatusViewModel = new BleDeviceStatusViewModel(this);
        bleDeviceStatusViewModel.setCreate();
        bleDeviceStatusViewModel.setIBleStateView(this);
    }

    /**
     * Builds a 1000 ms ticking timer with the period from the intent; it is a lifecycle observer
     * and only begins in startTimeCallback.
     */
    private void checkRealTimeUserBehaviour() {

        timeCycleUtil = new TimeCycleUtil.Build()
                .setTimeLong(1000)
                .setPeriod(mCheckPeriodSecond)
                .setTimeCheckListener(new TimeCycleUtil.TimeCheckListener() {
                    @Override
                    public void timeCheck(int currentTime) {
                        // Once passed, period checks no longer end the test.
                        if(isSuccess) return;
                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "时间检测=" + currentTime + "...notInAreaTime=" + notInAreaTime);
                        // Ends the test when out-of-frame seconds in the current period exceed the
                        // allowed share; e.g. 15 s period and 0.9 ratio allows 1.5 s, so 2 s
                        // fails.
                        if(currentTime != 0 && notInAreaTime != 0 && ( notInAreaTime / (float) mCheckPeriodSecond > (1.0 - assessThresholdTimeRatio))) {
                            isSuccess = false;
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "goToResultActivity...5");
                            goToResultActivity();
                        }

                        // At tick zero the out-of-frame counters reset, so notInAreaTime holds
                        // only the current period's seconds wherever else it is read; the lock
                        // matches the one in onTextureChanged.
                        if(currentTime == 0) {
                            synchronized (TrainEvaluationBeforActivity.this) {
                            notInAreaTime = 0;
                            notInLong = 0;
                            if(beforeNotInAreaTime != 0)
                            beforeNotInAreaTime = 0;
                            }


                        }
                    }
                })
                .build();

        getLifecycle().addObserver(timeCycleUtil);

    }

    /**
     * Ends the test from any path: count, timer, period check, long press or the disconnect
     * dialog. It stops the rope and recording, builds the record from the current count and
     * elapsed seconds, uploads unless gotoUpload already did, stores the record in the static recordBean and opens the statistic
     * screen with dataFrom "local".
     */
    private void goToResultActivity() {

        // Stops the rope before reading the final count and time.
        new CommonBehavior().stop();

        binding.cameraSurfaceView.stopRecording();
        number = vm.getModel().originNumber.getValue();
        // Elapsed seconds are preset minus remaining; bpm scales jumps per second to a minute,
        // e.g. 90 jumps in 45 s gives 120. With 0 elapsed and nonzero jumps the float division
        // gives Infinity, which Math.round turns into Integer.MAX_VALUE.
        trainTime = (vm.getPresetTime() - vm.getModel().originTime.getValue());
        bpm = Math.round((float) number / trainTime * 60f);
        // A passed test records a gap of 0; otherwise the gap is target minus count, negative if
        // the count went past the target.
        mSuccessGap = isSuccess ? 0 : (targetNumber - number);
        // With no jumps the screen closes without a record, upload or result screen.
        if (number == 0) {
            finish();
            return;
        }
       // Fills segmentData from jumpParts capped at the current count; it must run after number is
       // set.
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
        recordBean.setTrainingType(14);

        // Per-jump details are attached only after at least 15 s; otherwise detailMap keeps any
        // earlier value, which uploadData sends.
        if (trainTime >= 15) {
            ArrayList<BleJumpBean> list = vm.getList();
            if (list != null && !list.isEmpty()) {
                detailMap = GsonUtils.toJson(new DataToDetailMapModel().toDetailMap(list));
                recordBean.setDetailsShow(detailMap);
            } else {
                LogUtils.iTag(TAG, "data数据不存在");
            }
        }
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "上传前的参数=" + recordBean);

        // gotoUpload sets the same flag, so a test that passed and uploaded early is not uploaded
        // again here.
        if (!isEearlierUpload) {
            isEearlierUpload = true;
            uploadData();
        }
        Intent intent = new Intent(this ,RopeStatisticActivity.class);
        intent.putExtra("dataFrom","local");
        startActivity(intent);
        finish();
    }

    /**
     * Set by whichever of gotoUpload or goToResultActivity uploads first; gotoUpload sets it even
     * when it returns on zero jumps.
     */
    private boolean isEearlierUpload;

    /**
     * Runs 2 s after the target is hit within the out-of-frame limit; it builds the same record as
     * goToResultActivity and uploads it but stays on this screen until another path ends the test.
     */
    private void gotoUpload() {

        if(isEearlierUpload) return;

        isEearlierUpload = true;

        number = vm.getModel().originNumber.getValue();
        trainTime = (vm.getPresetTime() - vm.getModel().originTime.getValue());
        bpm = Math.round((float) number / trainTime * 60f);
        mSuccessGap = isSuccess ? 0 : (targetNumber - number);
        if (number == 0) {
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
        recordBean.setTrainingType(14);

        if (trainTime >= 15) {
            ArrayList<BleJumpBean> list = vm.getList();
            if (list != null && !list.isEmpty()) {
                detailMap = GsonUtils.toJson(new DataToDetailMapModel().toDetailMap(list));
                recordBean.setDetailsShow(detailMap);
            } else {
                LogUtils.iTag(TAG, "data数据不存在");
            }
        }
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "上传前的参数=" + recordBean);

        uploadData();
    }

    private int bpm;
    private String segmentData;

    private UploadRecodeBean bean;
    private int trainTime;


    /**
     * Builds the upload bean from the fields set by the caller, so number, bpm, trainTime,
     * mSuccessGap, detailMap and segmentData must already be computed.
     */
    private void uploadData(){
        //上传
        UploadRecodeBean recordBean = new UploadRecodeBean();
        recordBean.setNumber(number);//跳绳个数
        recordBean.setBpm(bpm);//跳绳频率
        recordBean.setTrainingTime(trainTime);//跳绳时长
        recordBean.setStartTime(startTime);
        recordBean.setEndTime(System.currentTimeMillis());
        recordBean.setCalorie((float) (calorieNum));//消耗卡路里
        recordBean.setEquipmentType(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType());
        recordBean.setSuccessGap(mSuccessGap);
        recordBean.setDetailsShow(detailMap);

        bean = UploadBeanFactory.getUploadBean("train_text", recordBean);

        UploadRecodeBean.OptionalParam optionalParam = new UploadRecodeBean.OptionalParam();

        optionalParam.setOffline(false);
        // Cheating flag "1" is a passed test and carries a video path built from fileName; "0" is
        // a failed test whose out-of-frame share is under the limit; "2" is a failed test over it.
        if(isSuccess){
            optionalParam.setCheatingFlag("1");
            optionalParam.setVideoPath("https://video-bucket.example/DIARY/VIDEO/" + fileName);

        }else {
            if(isBodyInAreaNonConformance()){
                optionalParam.setCheatingFlag("0");
            }else {
                optionalParam.setCheatingFlag("2");
            }

        }
        optionalParam.setActivityId(id_2);

        optionalParam.setSegmentData(segmentData);

        bean.setOptionalParam(optionalParam);

        List<UploadRecodeBean> list = new ArrayList<>();
        list.add(bean);
        String json = GsonUtils.toJson(list);
        if(!TextUtils.isEmpty(json)) {

            // Only a passed test uploads the clipped video file, using the name and path chosen
            // when recording finished.
            if(isSuccess) {new OssUploadUtil().uploadFile(fileName , path , bean);}
            LogUtils.iTag(TAG, "跳绳上传记录1=" + json);
            //发送内容到统计页面
            LiveEventBus.get("RopeMainDataUpdate", UploadRecodeBean.class).post(bean);
            // Clears the count held on the bound device object once the record is built.
            RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setNumber(0);
            if (!TextUtils.isEmpty(json)) {
                // The record is queued for retry and written to file before the request, and the
                // network callbacks do nothing, so the retry store is the copy kept if the request
                // fails.
                saveToRetryListAndFile(bean);
                LiveEventBus.get("RefreshRopeStatistics", String.class).post("RefreshRopeStatistics");
                CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                        .uploadRecode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                        .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                            @Override
                            public void onSuccessed(BaseData data) {
                            }

                            @Override
                            public void onFailed(String err) {
                            }
                        })));
            }
        }
    }

    /**
     * Keeps whole segments while their running sum stays within the jump count; e.g. parts
     * [30,40,50] with 80 jumps gives "30,40", since adding 50 makes 120.
     */
    private void getSegmentData() {
        vm.getJumpPart();
        if(jumpParts == null || jumpParts.isEmpty()) return;
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "分段数据=" + jumpParts);
        StringBuilder jumpDetails = new StringBuilder();

        int seg = 0;
        int len = jumpParts.size();
        for (int i = 0; i < len; i++) {
            seg = seg + jumpParts.get(i);
            if(seg > number){
                seg = seg - jumpParts.get(i);
                break;
            }
            if(i != 0){
                jumpDetails.append(",");
            }
            jumpDetails.append(jumpParts.get(i));
        }
        LogUtils.iTag(TAG,"finalToGo..."+ "seg=" + seg + "，number=" + number);
        segmentData = jumpDetails.toString();
    }

    /**
     * observeForever is not tied to the lifecycle, so both observers are removed in onDestroy.
     */
    private void receiveEventData() {
        LiveEventBus.get("e8package", String.class).observeForever(e8Observer);
        LiveEventBus.get("e9package", String.class).observeForever(e9Observer);
    }

    private final Observer<String> e8Observer = event -> {
        LogUtils.iTag(TAG,"事件包...在模式内收到");
        e8deal();
    };

    /**
     * e9 stays true for the time, num and free columns; otherwise it is false when a count-mode
     * test equals its preset count or another mode has zero jumps. Only with a matching mode, a
     * student or heart rope and e9 true are the device's values copied in.
     */
    private final Observer<String> e9Observer = new Observer<String>() {
        @Override
        public void onChanged(String event) {
            LogUtils.iTag(TAG, "e9结束,收到");
            boolean e9 ;
            if (("time".equals(vm.getColumn())) || ("num".equals(vm.getColumn())) || ("free".equals(vm.getColumn()))) {
                e9 = true;
            } else {
                if ((vm.getModel().trainType == 1 && (vm.getModel().originNumber.getValue() == vm.getModel().getPresetNumber()))
                        || ((vm.getModel().trainType != 1 && (vm.getModel().originNumber.getValue() == 0)))) {
                    e9 = false;

                } else {
                    e9 = true;
                }
            }
            LogUtils.iTag(TAG, "e9结束=" + e9);
            LogUtils.iTag(TAG, "e9结束2=" + (RopeUtil.isStudentRope()||
                    (RopeUtil.isHeartRope())));
            if(
                    (RopeUtil.isSameMode(vm.getTrainType())) && (
                            RopeUtil.isStudentRope() ||
                                    RopeUtil.isHeartRope()) &&  (e9) ) {
                number = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber();
                e8deal();
                LogUtils.iTag(TAG, "事件包...收到e9，保存的startTime=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStartTime());
                LogUtils.iTag(TAG, "finalToGo---之前gotoStatisticsFragment，带参数isOverData-->之前e8" );
                vm.getModel().originNumber.getValue().intValue();
            }

        }
    };


    @Override
    protected void onDestroy() {
        // Removes the forever observers, then stops pending handler work, releases the camera,
        // unbinds the service and frees the predictor before the superclass teardown.
        try {
            LiveEventBus.get("e8package", String.class).removeObserver(e8Observer);
            LiveEventBus.get("e9package", String.class).removeObserver(e9Observer);
        }catch (Exception e){
            e.printStackTrace();
        }

        if(bleDeviceStatusViewModel != null){
            bleDeviceStatusViewModel.setDestroy();
        }

        if(applicationScopeViewModel != null)
        applicationScopeViewModel.setIsInTrain(false);

        //userBehaviour
        handlerNotInArea.removeCallbacksAndMessages(null);

        if (binding != null)
        binding.cameraSurfaceView.releaseCamera();
        handler.removeCallbacksAndMessages(null);
        if(isBind && conn != null){
            ServiceUtils.unbindService(conn);
            isBind = false;
        }

        if(predictor != null)
        predictor.release();
        super.onDestroy();
    }

    @Override
    public void showCalorie(double calorie) {
        // The value is stored even before the countdown ends, but the label is written only after,
        // with a large number and a smaller unit.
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

    @Override
    public void showHeartBeatValue(int heartBeat) {

    }


    @Override
    public void showFirstBindHeartRope() {

    }

    private boolean isNotFirstStartTime;

    /**
     * Only the first start time is kept; it names the recording and starts the period checks, so
     * later calls from the rope don't restart either.
     */
    @Override
    public void startTimeCallback(long starTime) {
        if(!isNotFirstStartTime) {
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "startTime=" + starTime);
            com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "startTime=" + starTime);
            startTime = starTime;
            isNotFirstStartTime = true;
            runOnUiThread(this::recordMp4);
            timeCycleUtil.begin();
        }
    }

    @Override
    public void firstDataCome() {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "startTime= firstDataCome");

        // The first rope data starts the view model's play.
        vm.start();
    }

    private boolean isFirstDiscernPerson;

    private final int DISMISS_BUTTON_TIME = 3000;
    private int THRESHOLD = 10;


    /**
     * Runs the predictor on each camera texture and counts detected body points. Below THRESHOLD,
     * after the countdown and the first jump, the time since the last sampled frame adds to
     * notInLong; e.g. frames 100 ms apart for 3 s add 3000 ms and notInAreaTime becomes 3.
     */
    @Override
    public boolean onTextureChanged(int texture, int width, int height, int rotationDegrees) {
        boolean process = predictor.process(texture, width, height, rotationDegrees, "", 2, true);
        int pointCount = predictor.getPointCount();
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "pointCount = " + pointCount);

          if (pointCount < THRESHOLD) {
            if (binding.tip1.getVisibility() != View.VISIBLE) {//个数大于0的情况下
                if (vm.getModel().originNumber.getValue() > 0) {
                    synchronized (this) {
                    // beforeNotInAreaTime 0 means no gap is in progress, so the first low frame
                    // only marks the start and adds nothing.
                    if (beforeNotInAreaTime == 0) {
                        beforeNotInAreaTime = System.currentTimeMillis();
                    }
                    if (System.currentTimeMillis() > beforeNotInAreaTime) {
                        notInLong = System.currentTimeMillis() - beforeNotInAreaTime + notInLong;
                        beforeNotInAreaTime = System.currentTimeMillis();
                        notInAreaTime = Math.round(notInLong / 1000f);

                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "累计的不在屏幕的时间 = " +
                                "...notInLong=" + notInAreaTime
                        );

                    }
                    }
                }
            }

            // The out-of-frame tip shows only for an unpassed test after the countdown.
            runOnUiThread(() -> {
                if (isSuccess) {
                    binding.tip2.setVisibility(View.GONE);
                } else {
                    if (binding.tip1.getVisibility() != View.VISIBLE)
                        binding.tip2.setVisibility(View.VISIBLE);
                }

            });

        }

        // The first frame with enough points starts the path animation and turns off back
        // navigation for the rest of the screen's life.
        if (pointCount >= THRESHOLD) {
            if (!isFirstDiscernPerson) {
                isFirstDiscernPerson = true;
                canFinish = false;
                runOnUiThread(() -> {
                    binding.pathMeasureView.setVisibility(View.VISIBLE);
                    binding.pathMeasureView.initAnimation();
                });

            }
            // Clearing the mark ends the current gap, so the next low frame starts a new one;
            // notInLong keeps the seconds already added.
            if (beforeNotInAreaTime != 0) {
                beforeNotInAreaTime = 0;
            }
            handlerNotInArea.removeCallbacksAndMessages(null);
            runOnUiThread(() -> binding.tip2.setVisibility(View.GONE));

        }
        return process;
    }

    /**
     * Its pending work is removed whenever a body is seen and in onDestroy.
     */
    private Handler handlerNotInArea = new Handler();
    /**
     * Time of the last frame counted as out of frame; 0 when the body is in view.
     */
    private long beforeNotInAreaTime;
    /**
     * Milliseconds out of frame in the current period; notInAreaTime is this rounded to whole
     * seconds.
     */
    private long notInLong;
    private int notInAreaTime;
    /**
     * Set true when the target is met within the out-of-frame limit; once true, the period check,
     * the count observer and the final verdicts no longer set it false.
     */
    private boolean isSuccess = false;
    private Native predictor = new Native();


    private Handler handler = new Handler();


    /**
     * Slides the control bar back off screen; posted 3 s after a tap or touch.
     */
    class DismissButtonRunnable implements Runnable {
        @Override
        public void run() {
            binding.controlView.animate().translationY(ConvertUtils.dp2px(24) + binding.controlView.getHeight()).setDuration(500);
        }
    }

    private DismissButtonRunnable dismissButtonRunnable;


    /**
     * Copies the model folder and label file from assets into the cache, then starts the predictor
     * with a 320x320 input, per-channel mean and std arrays and the difficulty from the intent.
     */
    public void checkAndUpdateSettings() {
        String realPath = getCacheDir() + "/models/yolov3_mobilenet_v3_for_cpu";
        Utils.copyDirectoryFromAssets(this, "models/yolov3_mobilenet_v3_for_cpu", realPath);

        String labelFilePath = getCacheDir() + "/labels/coco-labels-2014_2017.txt";
        Utils.copyFileFromAssets(this, "labels/coco-labels-2014_2017.txt", labelFilePath);

        float[] grayMeanArray = new float[]{0.485f, 0.456f, 0.406f};
        float[] grayStdArray = new float[]{0.229f, 0.224f, 0.225f};
        predictor.init(realPath, labelFilePath, 1, "LITE_POWER_NO_BIND", 320, 320, grayMeanArray, grayStdArray, ratioDifficulty);
        predictor.reset();

    }


    private ViewGroup rootView;

    private Observer<Integer> countObserver;

    /**
     * Adds a countdown overlay to the content root and fades one image per count value; when the
     * app is in the background the fade is skipped and each value goes straight to
     * prepareToStartTrain.
     */
    private void startTimeCutDown() {
        binding.pathMeasureView.letPathDismiss();
        if (viewModel == null)
            viewModel = new ViewModelProvider(this).get(TimeCutDownViewModel.class);
        View countView = LayoutInflater.from(activity).inflate(R.layout.count_img_down_layout, null, false);
        ImageView countdownTv = countView.findViewById(R.id.countdownImg);

        rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.addView(countView);

        //透明度由100%到0%
        alphaAnimation = new AlphaAnimation(1, 0);

        playAudio.play321Begin();

        viewModel.startTimeCutDown();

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
                    alphaAnimation.setDuration(1000);
                    countdownTv.startAnimation(alphaAnimation);
                    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "倒计时=$num,动画结束");
                            prepareToStartTrain(integer, countdownTv, countView);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                } else {
                    prepareToStartTrain(integer, countdownTv, countView);
                }
            }
        });
    }

    /**
     * Only count 1 starts play; more than one child in the content root means the overlay is still
     * attached, which keeps play from starting twice. The observer is then removed, since it was
     * added with observeForever.
     */
    private void prepareToStartTrain(Integer integer, ImageView countdownTv, View countView) {
        if (integer == 1) {
            if (rootView != null && rootView.getChildCount() > 1) {
                startTimeMode();
                runOnUiThread(() -> {
                    binding.tip1.setVisibility(View.GONE);
                    binding.number.setText("0");
                    showCalorie(0);
                    binding.time.setText(TimeUtil2.getTimeMinutesByInt(targetTrainingTime));
                    countdownTv.clearAnimation();
                    countView.clearAnimation();
                    rootView.clearAnimation();
                    rootView.removeView(countView);
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "倒计时结束,移除倒计时布局=" + rootView.getChildCount());

                });
                viewModel.getCountTime().removeObserver(countObserver);
            }
        }
    }


    /**
     * The recording is named after the rope start time, and only finalize does work.
     */
    private void recordMp4() {
        binding.cameraSurfaceView.startRecording("" + startTime, new VideoRecordListener() {
            @Override
            public void status(String codecType, String info) {

            }

            @Override
            public void start(String codecType, String info) {

            }

            @Override
            public void pause(String codecType, String info) {

            }

            @Override
            public void resume(String codecType, String info) {

            }

            @Override
            public void finalize(String codecType, String info, long startWhen) {
                // The start value is divided by a million; above 17000 only the last 17000 is
                // clipped, e.g. 60000 gives a clip from 43000 to 60000. Clipping runs only for a
                // passed test, and shorter recordings keep the recorder's own name and path.
                long duration = startWhen / 1000 / 1000;
                if (duration > 17000) {
                    long start = duration - 17000;
                    fileName = UserInfoManage.getInstance().getUserClient().getId() + "_" + startTime + "_" + UnitUtil.getRandomString(4) + "_" + System.currentTimeMillis() + ".mp4";
                    path = getExternalFilesDir("").getPath() + "/zerobuy/video/" + fileName;
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "path=" + path);
                    if(isSuccess) {
                        try {
                            VideoClipUtils.clip(info, path, start, duration, new ClipListener() {
                                @Override
                                public void clipFinish() {

                                }
                            });
                        } catch (IOException e) {
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "path=" + e.getMessage());
                            // A clip failure keeps the recorder's own name and file.
                            fileName = codecType;
                            path = info;
                        }
                    }

                } else {
                    fileName = codecType;
                    path = info;
                }

            }
        });
    }

    /**
     * Back navigation is allowed only until the first body detection sets this false.
     */
    private boolean canFinish = true;

    private void startTimeMode() {
        vm.gotoPlay();
    }

    /**
     * True when out-of-frame seconds over the full target time are under the allowed share; e.g. 5
     * s of 60 s with ratio 0.9 gives 0.083 < 0.1.
     */
    private boolean isBodyInAreaNonConformance() {
        float proportion = notInAreaTime / (float) targetTrainingTime;

        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "个数>目标个数111，检测时间,notInAreaTime=" + notInAreaTime);
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "个数>目标个数111，检测时间=" + (targetTrainingTime));
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "个数>目标个数111，检测时间=" + (proportion));

       return proportion < (1.0 - assessThresholdTimeRatio);
    }

    /**
     * Same test measured against elapsed seconds, e.g. 2 s out of 30 s elapsed gives 0.067 < 0.1.
     */
    private boolean isBodyInAreaNonConformanceCurrent() {
        float proportion = notInAreaTime / (float) (vm.getPresetTime() - vm.getModel().originTime.getValue());

        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "个数>目标个数，检测时间,notInAreaTimeFinal=" + notInAreaTime);
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "个数>目标个数，检测时间=" + (vm.getPresetTime() - vm.getModel().originTime.getValue() ));
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "个数>目标个数，检测时间=" + (proportion));

        return proportion < (1.0 - assessThresholdTimeRatio);
    }



    /**
     * Each jump count from the bound service goes to the view model, which updates the LiveData
     * the observers above read.
     */
    private final ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ExaminationService.TrainBinder binder = (ExaminationService.TrainBinder) service;
            binder.getService().setOnProgressListener(current -> {

                LogUtils.iTag("RopeInfoService","在模式页面收到跳绳数据="+current);

                vm.dealNumberLogic(current);
            });

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Static, so the last built record stays reachable after this activity finishes.
     */
    public static ServiceRecodeBean recordBean;

    private String fileName;

    @Override
    public void currentContinuityJump(int number) {

    }

    @Override
    public void maxContinuityJump(int number) {

    }

    @Override
    public void gotoBindRope() {

    }

    @Override
    public void showCantTrainDialog() {

    }

    @Override
    public void gotoStaticsFragment() {

    }

    @Override
    public void gotoPlay() {

    }

    @Override
    public void gotoConnect() {

    }

    @Override
    public void training() {

    }

    @Override
    public void back() {

    }

    @Override
    public void pauseState() {

    }

    @Override
    public void receiveStopJumpMessage() {

    }

    /**
     * Required in-frame share; 1 minus this is the allowed out-of-frame share used by every check.
     */
    private Float assessThresholdTimeRatio = 0.9f;
    private boolean assessSwitch;
    private String assessThreshold;

    private int targetTrainingTime;

    private int mSuccessGap;
    private TimeCycleUtil timeCycleUtil;
    private String detailMap;

    protected RopeDataUpload ropeDataUpload = new RopeDataUpload();

    private int targetNumber;

 private   String path;

 /**
  * Seconds per check period: target time divided by the first assessThreshold field; 0 when no
  * threshold is given.
  */
 private int mCheckPeriodSecond;

    private SharedViewModel applicationScopeViewModel;

    private String id_2;

    private CustomDialog disConnectDialog;

    /**
     * When the rope reports status 1, the disconnect dialog closes and the rope is put back in
     * mode 1 with "start", and the upload statistics are cleared.
     */
    @Override
    public void bleConnected() {
        if (!isFinishing()) {
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "bleConnected");
                RopeBleDevice device = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get();
                if (device.getStatus().get() == 1) {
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
    }

    /**
     * Marks a break in the view model and shows a dialog that is built once and reused. "Exit"
     * returns the rope to mode 2, gives the same verdict as at time zero and ends the test;
     * "reconnect" sends an "ota_over" action with the device address when the rope's status is not
     * 1.
     */
    @Override
    public void bleDisConnected() {
        if (!isFinishing()) {
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "bleDisConnected");
            vm.setBreak();
            binding.allView.post(() -> {
                if (disConnectDialog == null) {
                    disConnectDialog = new DialogCenterFactory(this).showSyncDataDialog(
                            "退出", "重新连接",
                            "跳绳与APP的蓝牙连接已断开？",
                            () -> {
                                BleOperation.getInstance().setMode(2);
                                BleOperation.getInstance().setOperation("NOSTATE");
                                bleDeviceStatusViewModel.setState(false);
                                if(!isSuccess) {
                                    if(vm.getModel().originNumber.getValue() >= targetNumber) {
                                        if(isBodyInAreaNonConformance()){
                                            isSuccess = true;
                                        }else {
                                            isSuccess = false;
                                        }
                                    }else {
                                        isSuccess = false;
                                    }
                                }
                                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "goToResultActivity...6");
                                goToResultActivity();
                            },
                            () -> {
                                RopeBleDevice device = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get();
                                if (device.getStatus().get() != 1) {
                                    RopeInfoService.getInstance().doAction("ota_over",
                                            new RopeAction().setMac(
                                                    RopeDeviceManager.getINSTANCE()
                                                            .getCurrentBindDevice().get().getMacAddress()));
                                }
                            }
                    );
                }
                if(!disConnectDialog.isShow) disConnectDialog.show();
            });

        }
    }

    /**
     * Stores the segment list that getSegmentData reads.
     */
    @Override
    public void segmentData(List<Integer> list) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "segmentData = " + list);
        jumpParts = list;
    }

    /**
     * Applies rope packet values only when the device's start time matches the one saved for this
     * test. Remaining time becomes preset minus the device's train time, e.g. 60 - 20 = 40.
     */
    private void e8deal(){
        if(startTime == RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStartTime()) {
            startTime = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStartTime();
            showCalorie(calorieNum = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getCalorie());
            vm.getModel().originNumber.setValue(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber());
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "E8事件包的个数=" + vm.getModel().originNumber.getValue());
            vm.getModel().originTime.setValue( vm.getModel().getPresetTime() - RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getTrainTime());

        }
    }

    /**
     * Adds the record to the in-memory retry list keyed by its start time, then writes the retry
     * map to file on a single-thread executor; shutdown lets the submitted write finish.
     */
    private void saveToRetryListAndFile(UploadRecodeBean recodeBean){
        applicationScopeViewModel.addRetryList(recodeBean.getStartTime(),recodeBean,1);
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.submit(()->{
           new RetryFileUtil().saveToLocal(applicationScopeViewModel.getRetryMap(1),1);
        });
        executorService.shutdown();
    }


    @Override
    public void onBackPressed() {
        if(canFinish)
        super.onBackPressed();
    }
}
