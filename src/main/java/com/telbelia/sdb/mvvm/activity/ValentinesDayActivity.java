/*
 * Counts exercise repetitions from the front camera. It checks that a front camera exists, then
 * passes each camera texture frame to the native predictor, which reports a detected point count
 * and a cumulative action count. Once a frame shows at least 10 points, a view-model countdown
 * with audio starts. A second after it reaches 1, the predictor is reset and the count goes live
 * on screen. Reaching 77 actions, or completing a long press on the control panel, uploads the
 * count with start and end times and finishes with a result. A tap slides the hidden control panel
 * in, and a handler runnable slides it out again after three seconds without touch.
 */
package com.telbelia.sdb.mvvm.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.log.LogUtils;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_audio.PlayAudioHelper;
import com.example.lib_network.CommonRetrofitManager;
import com.example.steper.app.viewmodel.StepTrainViewModel;
import com.telbelia.paddle_lite.Native;
import com.telbelia.paddle_lite.view.OnTextureChangedListener;
import com.telbelia.paddle_lite.view.Utils;
import com.telbelia.rope.views.LongClickProgressView;
import com.telbelia.sdb.R;
import com.telbelia.sdb.bean.SquatBean;
import com.telbelia.sdb.databinding.ValentinesdayLayoutBinding;

import java.util.concurrent.ExecutionException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ValentinesDayActivity extends BaseActivity implements OnTextureChangedListener {

    private PlayAudioHelper playAudio;
    private ValentinesdayLayoutBinding binding;
    /**
     * Cumulative count read from the predictor on every frame; uploadData sends it and sends
     * nothing when it is 0.
     */
    private int actionCount;

    public static final int DATA_FINISH = 23134;

    //目标动作次数
    private static final int TOTAL_NUMBER = 77;

    /**
     * Becomes true only after the countdown ends and the predictor is reset; before that, frame
     * counts are neither shown nor acted on.
     */
    private boolean isStart;

    private StepTrainViewModel viewModel;

    /**
     * Lets the target branch upload and finish once, even if later frames still report the target
     * count.
     */
    private boolean isUpload;

    /**
     * Stays 0 if the session ends before any action is counted, and is then uploaded as 0.
     */
    private long startTime;

    /**
     * Taken from the "id" intent extra and sent with the upload.
     */
    private String activityId;

    /**
     * Cleared when the first action is counted; from then on back presses are ignored, so only the
     * target or the long press ends the session.
     */
    private boolean canFinish = true;

    /**
     * Makes sure the countdown is started at most once per activity instance.
     */
    private boolean isBegin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            // Blocks until the camera provider is ready; if one of the caught exceptions occurs,
            // the check is skipped and setup continues.
            ProcessCameraProvider cameraProvider = ProcessCameraProvider.getInstance(this).get();

            boolean b = cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA);
            // Without a front camera the activity finishes before the layout is bound, which is
            // why onDestroy checks binding for null.
            if (!b) {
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

        // Created before any click handler can post it to the handler.
        dismissButtonRunnable = new DismissButtonRunnable();
        binding = DataBindingUtil.setContentView(this, R.layout.valentinesday_layout);
        BarUtils.setStatusBarLightMode(this, false);
        activityId = getIntent().getStringExtra("id");
        BarUtils.addMarginTopEqualStatusBarHeight(binding.numberLayout);
        binding.number.setText("0");
        // Posted so the view has been measured. Translating by its height plus 24 dp pushes the
        // panel out of view, and this exact value is what the tap handler compares against.
        binding.controlView.post(() -> {
            //将控制面板移下去
            binding.controlView.setTranslationY(ConvertUtils.dp2px(MARGIN_BOTTOM) + binding.controlView.getHeight());
        });
        binding.cameraSurfaceView.setOnTextureChangedListener(this);

        playAudio = new PlayAudioHelper(this, null, null);
        viewClick();

    }

    private void viewClick() {
        // Taps are ignored while a panel animation is running.
        binding.allView.setOnClickListener(view -> {
            if (!inAnimationEnd) {
                return;
            }
            LogUtils.showCoutomMessage(TAG, "弹出 = binding.controlView.getTranslationY()=" + binding.controlView.getTranslationY());
            LogUtils.showCoutomMessage(TAG, "弹出 = ConvertUtils.dp2px(MARGIN_BOTTOM) + binding.controlView.getHeight()=" + (ConvertUtils.dp2px(MARGIN_BOTTOM) + binding.controlView.getHeight()));
            LogUtils.showCoutomMessage(TAG, "弹出 = ConvertUtils.dp2px(MARGIN_BOTTOM)=" + (ConvertUtils.dp2px(MARGIN_BOTTOM)));
            LogUtils.showCoutomMessage(TAG, "弹出 = binding.controlView.getHeight()=" + binding.controlView.getHeight());
            LogUtils.showCoutomMessage(TAG, "弹出 = =============================================");
            // Opens the panel only when it sits at exactly the hidden offset. It animates to the
            // negated offset over 500 ms, then schedules the hide after 3000 ms.
            if (binding.controlView.getTranslationY() == (ConvertUtils.dp2px(MARGIN_BOTTOM) + binding.controlView.getHeight())) {
                //控制布局移进去
                binding.controlView.animate().translationY(-ConvertUtils.dp2px(MARGIN_BOTTOM) - binding.controlView.getHeight()).setDuration(500);
                handler.postDelayed(dismissButtonRunnable, DISMISS_BUTTON_TIME);
            }
        });

        // Completing the long press uploads the current count, which is skipped when it is 0, and
        // returns squatNumber 0 whatever the count is, unlike the target path, which returns 77.
        binding.longClickView.setMyClickListener(new LongClickProgressView.LoneClickListener() {
            @Override
            public void longClickFinish() {
                com.blankj.utilcode.util.LogUtils.iTag(TAG, "goToResultActivity...4");
                uploadData();
                setResult(DATA_FINISH, getIntent().putExtra("squatNumber", 0));
                finish();
            }

            @Override
            public void longClickCancel() {
                // Restarting the hide timer keeps the panel visible while the user interacts with
                // it.
                handler.removeCallbacks(dismissButtonRunnable);
                handler.postDelayed(dismissButtonRunnable, DISMISS_BUTTON_TIME);
            }

            @Override
            public void touch() {
                LogUtils.showCoutomMessage(TAG, "touch");
                handler.removeCallbacks(dismissButtonRunnable);
                handler.postDelayed(dismissButtonRunnable, DISMISS_BUTTON_TIME);
            }
        });

        // The listener is set on the view's shared animator, so it tracks both the show animation
        // and the hide animation started by DismissButtonRunnable.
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
    }

    /**
     * Passed as the last argument to predictor.init.
     */
    private float ratioDifficulty = 0.2f;
    private Native predictor = new Native();


    @Override
    protected void onResume() {
        super.onResume();
        // The model is reinitialised and reset on every resume, before the camera view resumes
        // delivering frames.
        checkAndUpdateSettings();
        binding.cameraSurfaceView.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        binding.cameraSurfaceView.onPause();
    }


    @Override
    public boolean onTextureChanged(int inTextureId, int outTextureId, int width, int height) {
        // The callback may arrive off the UI thread, so view updates are posted through
        // runOnUiThread. Only pointCount is captured as a local; the lambda reads the actionCount
        // field when it runs, so it can see a newer value.
        boolean modified = predictor.process(inTextureId, outTextureId, width, height, null, 3, true);
        // The count is the first element of the returned array.
        actionCount = predictor.getActionCount()[0];
        int pointCount = predictor.getPointCount();
        LogUtils.showCoutomMessage(TAG, "onTextureChanged,pointCount=" + pointCount + ",actionCount=" + actionCount+",isBegin="+isBegin);
        runOnUiThread(() -> {
            if (pointCount >= 10 && !isBegin) {
                isBegin = true;
                LogUtils.showCoutomMessage(TAG, "onTextureChanged,pointCount开始倒计时");
                beginTimeCut();
            }
            if (isStart) {
                binding.number.setText(String.valueOf(actionCount));
            }

            //进入运动
            if (actionCount == 1 && isStart) {
                startTime = System.currentTimeMillis();
                canFinish = false;
            }

            //运动到达目标
            if (actionCount == TOTAL_NUMBER && isStart && !isUpload) {
                isUpload = true;
                com.blankj.utilcode.util.LogUtils.iTag(TAG, "goToResultActivity...5");
                uploadData();
                setResult(DATA_FINISH, getIntent().putExtra("squatNumber", TOTAL_NUMBER));
                finish();
            }
        });

        // Hands the predictor's return value back to the camera view.
        return modified;
    }

    /**
     * Kept in a field because observeForever is not tied to a lifecycle; it is removed when the
     * countdown ends or in onDestroy.
     */
    private Observer<Integer> countObserver;

    private void beginTimeCut() {
        if (viewModel == null) {
            // The view model is created lazily, on the first detection of enough points.
            viewModel = new ViewModelProvider(this).get(StepTrainViewModel.class);
        }

        viewModel.startTimeCutDown();
        viewModel.getCountTime().observeForever(countObserver = new Observer<Integer>() {

            @Override
            public void onChanged(Integer integer) {
                LogUtils.showCoutomMessage(TAG, "倒计时=" + integer);
                binding.countdownImg.setText(String.valueOf(integer));

                // At 1, it waits 1000 ms, hides the countdown, resets the predictor so counting
                // starts fresh, enables isStart and stops observing.
                if (integer == 1) {
                    //倒计时结束，重置predictor，隐藏倒计时
                    binding.countdownImg.postDelayed(() -> {
                        binding.countdownImg.setVisibility(View.GONE);
                        predictor.reset();
                        isStart = true;
                        viewModel.getCountTime().removeObserver(countObserver);
                    }, 1000);
                }
            }
        });
        // The countdown audio starts together with the view-model countdown.
        playAudio.play321Begin();
    }

    private void checkAndUpdateSettings() {
        // Model and label files are copied from assets into the cache directory on every resume,
        // then the predictor is set up with a 320×320 input and per-channel mean and standard
        // deviation.
        String modelPath = getCacheDir() + "/models/yolov3_mobilenet_v3_for_cpu";
        Utils.copyDirectoryFromAssets(this, "models/yolov3_mobilenet_v3_for_cpu", modelPath);
        String labelPath = getCacheDir() + "/labels/coco-labels-2014_2017.txt";
        Utils.copyFileFromAssets(this, "labels/coco-labels-2014_2017.txt", labelPath);
        float[] inputMean = new float[]{0.485f, 0.456f, 0.406f};
        float[] inputStd = new float[]{0.229f, 0.224f, 0.225f};
        predictor.init(modelPath, labelPath, 1, "LITE_POWER_HIGH", 320, 320, inputMean, inputStd, ratioDifficulty);
        predictor.reset();
    }

    @Override
    protected void onDestroy() {
        if (predictor != null) {
            predictor.release();
        }
        // viewModel is non-null only after beginTimeCut, which also assigns countObserver, so the
        // removal has an observer to remove.
        if (viewModel != null) {
            viewModel.getCountTime().removeObserver(countObserver);
        }
        if (binding != null) {
            binding.cameraSurfaceView.releaseCamera();
        }
        super.onDestroy();
    }

    private void uploadData() {
        // A count of 0, from either the long press or the target path, sends nothing.
        if (actionCount == 0) {
            return;
        }
        SquatBean bean = new SquatBean();
        bean.setSquatCount(actionCount);
        bean.setEndTime(System.currentTimeMillis());
        bean.setStartTime(startTime);
        bean.setActivityId(activityId);

        // The JSON body is built with the inherited gson. The caller finishes the activity right
        // after this, without waiting for the response.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).
                squatDataUpload(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(bean))).
                compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<BaseData>(new CommonNetCallback<BaseData>() {
                    @Override
                    public void onSuccessed(BaseData baseData) {
                        // A non-zero code shows the server's message; network failures are
                        // ignored.
                        if (baseData.getCode() != 0) {
                            TelbeLiaToast2.show(baseData.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                    }
                })));
    }


    @Override
    public void onBackPressed() {
        // While canFinish is false, back presses do nothing.
        if (canFinish) {
            super.onBackPressed();
        }
    }


    /**
     * Starts true so the first tap works before any animation has run.
     */
    private boolean inAnimationEnd = true;
    private final Handler handler = new Handler();

    //控制按钮dp距离底部的距离
    private final int MARGIN_BOTTOM = 24;
    /**
     * Delay in milliseconds before the panel hides again.
     */
    private final int DISMISS_BUTTON_TIME = 3000;

    private DismissButtonRunnable dismissButtonRunnable;

    /**
     * Moves the panel back to the same hidden offset that the tap handler checks, so the next tap
     * can reopen it.
     */
    class DismissButtonRunnable implements Runnable {

        @Override
        public void run() {
            //将控制布局移出去
            binding.controlView.animate().translationY(ConvertUtils.dp2px(MARGIN_BOTTOM) + binding.controlView.getHeight()).setDuration(500);
        }
    }

}
