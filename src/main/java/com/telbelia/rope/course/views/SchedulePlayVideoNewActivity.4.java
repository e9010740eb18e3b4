package com.telbelia.rope.course.views;

import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.fitnessLog.ActInfo;
import com.cj.common.ropeble.BleOperation;
import com.cj.common.utils.TimeUtil2;
import com.cj.common.utils.ble.BleDeviceStatusViewModel;
import com.cj.common.utils.ble.IBleStateView;
import com.example.lib_audio.PlayAudio;
import com.example.lib_ble.rope.RopeBleDevice;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_dialog.v3.CustomDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.telbelia.rope.R;
import com.telbelia.rope.course.model.CourseDetailsModel;
import com.telbelia.rope.course.model.LiveCourseListModel;
import com.telbelia.rope.course.model.PlayAudioModel;
import com.telbelia.rope.course.view.QuitDialog;
import com.telbelia.rope.course.viewmodel.CoursePlayNewViewModel;
import com.telbelia.rope.databinding.ActivityCourseVideoPlayerNewBinding;
import com.telbelia.rope.exam.callback.ExamContinuityJumpCallback;
import com.telbelia.rope.exam.callback.ExaminationViewCallback;
import com.telbelia.rope.exam.view.ExaminationService;
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel;
import com.telbelia.video.view.VideoPlayer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Objects;

public class SchedulePlayVideoNewActivity extends BaseActivity implements ExaminationViewCallback, IBleStateView, PlayAudio.ExecuteCourseFinish, View.OnClickListener {
    private ActivityCourseVideoPlayerNewBinding mBinding;
    private CoursePlayNewViewModel vmCourse;
    private ExaminationViewModel vmRope;
    private boolean isBind = false;
    private BleDeviceStatusViewModel vmBelDevice;
    private int restCountDown;
    private boolean isRest;
    private int resetTimeForChat;
    private int stepCounter;
    private boolean hasNumber;
    private SharedViewModel vmShared;
    private PlayAudioModel vmPlayAudio;
    private int ropeNum;
    private PlayAudio playAudio;
    private int currentPlayTime;
    private CustomDialog quitDialog;
    private int currentStartTime;
    private int currentEndTime;
    private int currentJumpLastTime;
    private boolean isClickNext;
    private List<Integer> jumpParts;
    private int maxRestTime;
    private int startStepCounter;
    private int completePostion;
    private GSYVideoProgressListener mGSYVideoProgressListener;
    private GSYVideoProgressListener mCompleteGSYVideoProgressListener;
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener;
    private final ServiceConnection conn;
    private boolean apartStart;

    // On a playback error, drop the cached file and play the remote URL instead
    private void initError() {
        // The list is read once here, and all three handlers search this snapshot, not any list
        // set later.
        List value = (List) vmCourse.getCourseList().getValue();
        mBinding.videoPlayer1.setOnErrorListener(file -> {
            FileUtils.delete(file);
            // This keeps the text after the last '/', for example "/a/b/clip.mp4" → "clip.mp4".
            // Without a '/', it keeps the whole string.
            String s = file.substring(file.lastIndexOf("/") + 1);
            String url = null;
            // Course type 16 matches the failed file against each act's video. Other types fall
            // back to the single course video URL.
            if (vmCourse.getCourseType() == 16) {
                // The match is by file name only, and there is no break, so the last matching
                // entry wins.
                for (ActInfo actInfo : (List<ActInfo>) value) {
                    if (StringUtils.equals(s, actInfo.getActVideoFile().getUrl().substring(actInfo.getActVideoFile().getUrl().lastIndexOf("/") + 1))) {
                        url = actInfo.getActVideoFile().getUrl();
                    }
                }
            } else {
                url = vmCourse.getVideoModel().getUrl();
            }
            // When no URL matches, nothing is restarted and the player stays in its error state.
            if (!StringUtils.isEmpty(url)) {
                mBinding.videoPlayer1.setUp(url, false, null, null, "");
                mBinding.videoPlayer1.clickStart();
            }
        });
        mBinding.videoPlayer2.setOnErrorListener(file -> {
            String s = file.substring(file.lastIndexOf("/") + 1);
            String url = null;
            if (vmCourse.getCourseType() == 16) {
                for (ActInfo actInfo : (List<ActInfo>) value) {
                    if (StringUtils.equals(s, actInfo.getActVideoFile().getUrl().substring(actInfo.getActVideoFile().getUrl().lastIndexOf("/") + 1))) {
                        url = actInfo.getActVideoFile().getUrl();
                    }
                }
            } else {
                url = vmCourse.getVideoModel().getUrl();
            }
            // Only the path string is used above, so deleting the file here does not change which
            // URL is found.
            FileUtils.delete(file);
            if (!StringUtils.isEmpty(url)) {
                mBinding.videoPlayer2.setUp(url, false, null, null, "");
                mBinding.videoPlayer2.clickStart();
            }
        });
        mBinding.videoPlayer3.setOnErrorListener(file -> {
            String s = file.substring(file.lastIndexOf("/") + 1);
            String url = null;
            if (vmCourse.getCourseType() == 16) {
                for (ActInfo actInfo : (List<ActInfo>) value) {
                    if (StringUtils.equals(s, actInfo.getActVideoFile().getUrl().substring(actInfo.getActVideoFile().getUrl().lastIndexOf("/") + 1))) {
                        url = actInfo.getActVideoFile().getUrl();
                    }
                }
            } else {
                url = vmCourse.getVideoModel().getUrl();
            }
            FileUtils.delete(file);
            if (!StringUtils.isEmpty(url)) {
                mBinding.videoPlayer3.setUp(url, false, null, null, "");
                mBinding.videoPlayer3.clickStart();
            }
        });
    }

    private void initViewModel() {
        vmCourse = new ViewModelProvider(this, new CoursePlayNewViewModel.CoursePlayViewModelFactory(getIntent(), getApplication())).get(CoursePlayNewViewModel.class);
        mBinding.setVmCourse(vmCourse);
        // The view callback and activity are set before initCourse and the later calls, which may
        // report back through them.
        vmRope = new ViewModelProvider(this, new ExaminationViewModel.ExaminationViewModelFactory(null)).get(ExaminationViewModel.class);
        vmRope.setViewCallback(this);
        vmRope.setActivity(this);
        vmRope.initCourse();
        vmRope.judgeFirstConnectHeart();
        vmRope.questPlayState(3);
        vmRope.pause();
        // BLE mode, the service binding, audio and the shared training flag are set up only for
        // course type 16 with equipment type 4.
        if (vmCourse.getCourseType() == 16 && (vmCourse.getEquipmentType() == 4)) {
            BleOperation.getInstance().setMode(1);
            BleOperation.getInstance().setOperation("start");
            vmBelDevice = new BleDeviceStatusViewModel(this);
            vmBelDevice.setCreate();
            vmBelDevice.setIBleStateView(this);
            // isBind stops the examination service from being bound a second time.
            if (!isBind) {
                ServiceUtils.bindService(ExaminationService.class, conn, BIND_AUTO_CREATE);
                isBind = true;
            }
            initAudio();
            vmShared = MyApplication.getInstance().getApplicationScopeViewModel();
            vmShared.setIsInTrain(true);
            vmPlayAudio = new PlayAudioModel();
            vmPlayAudio.setPlayAudio(playAudio);
            vmRope.getModel().originNumber.observe(this, number -> {
                LogUtils.dTag("number_log", number);
                // The count is shown and voiced only while connected, but each value is still
                // logged.
                if (vmCourse.isConnect()) {
                    mBinding.tvRopeNumber.setText(String.valueOf(number));
                    // Audio plays on each multiple of 100, once per value. A repeated 200 plays
                    // once, and the first 0 is silent because ropeNum starts at 0.
                    if (number % 100 == 0 && number != ropeNum) {
                        ropeNum = number;
                        LogUtils.dTag("play_audio_log", "播放" + number);
                        vmPlayAudio.dealAudio(number);
                    }
                }
            });
        }
    }

    private void initVideoPlayer() {
        // Looping applies to course type 8 with video type 2, and to every type 16 course. It also
        // decides whether player1 is enabled and whether both progress views are shown.
        boolean isLoop = (vmCourse.getCourseType() == 8 && vmCourse.getVideoType() == 2) || (vmCourse.getCourseType() == 16);
        mBinding.videoPlayer1.setPlayTag("schedule_log_play");
        mBinding.videoPlayer2.setPlayTag("schedule_log_play");
        mBinding.videoPlayer3.setPlayTag("schedule_log_play");
        // All three players share one tag, and these positions 0 to 2 tell them apart.
        mBinding.videoPlayer1.setPlayPosition(0);
        mBinding.videoPlayer2.setPlayPosition(1);
        mBinding.videoPlayer3.setPlayPosition(2);

        mBinding.videoPlayer1.setEnable(isLoop);
        mBinding.videoPlayer1.setLooping(isLoop);
        mBinding.videoPlayer2.setLooping(isLoop);
        mBinding.videoPlayer3.setLooping(isLoop);
        mBinding.videoProgress.setVisibility(isLoop ? View.VISIBLE : View.INVISIBLE);
        mBinding.topProgress.setVisibility(isLoop ? View.VISIBLE : View.INVISIBLE);
        // This passes the OrientationUtils that videoPlayer1 holds when this line runs.
        mBinding.videoProgress.setOrientationUtils(mBinding.videoPlayer1.getOrientationUtils());
    }

    private void initViewAndClick() {
        mBinding.ivBluetooth.setOnClickListener(this);
        mBinding.ivAudio.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);
        mBinding.ivPlay.setOnClickListener(this);
        mBinding.ivLast.setOnClickListener(this);
        mBinding.ivNext.setOnClickListener(this);
        mBinding.rlAll.setOnClickListener(this);
        // apartStart is set before the timer starts, so the timer sees it from its first tick.
        apartStart = true;
        startApartTimer();
        vmRope.setJumpListener(new ExamContinuityJumpCallback() {
            @Override
            public void currentContinuityJump(int jumpCount) {

            }

            @Override
            public void maxContinuityJump(int jumpCount) {

            }

            @Override
            public void segmentData(List<Integer> segmentData) {
                // Only the segment data is kept, and the current and max jump counts are ignored.
                jumpParts = segmentData;
            }
        });

        mBinding.videoPlayer1.setOnScreenChangeListener(screenState -> {
            // An open quit dialog is redrawn so that it follows the new screen state.
            if (quitDialog != null && quitDialog.isShow) quitDialog.refreshView();
            updateStartControlView();
        });
        if (vmCourse.getEquipmentType() == 4) {
            mBinding.ivBluetooth.setVisibility(vmCourse.isConnect() ? View.VISIBLE : View.GONE);
        } else if (vmCourse.getEquipmentType() == 14) {
            mBinding.ivBluetooth.setVisibility(vmCourse.isStepConnect() ? View.VISIBLE : View.GONE);
            mBinding.ivBluetooth.setImageResource(vmCourse.isStepConnect() ? R.drawable.ic_bluetooth : R.drawable.ic_un_connected);
            mBinding.ivBluetooth.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
        } else {
            mBinding.ivBluetooth.setVisibility(View.GONE);
        }
        mBinding.tvRopeNumber.setVisibility(vmCourse.isConnect() ? View.VISIBLE : View.INVISIBLE);
        mBinding.tvRopeNumber.setText("0");
        if (vmCourse.getVideoType() != 2) {
            mBinding.ivAudio.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
        }
        LiveEventBus.get("bindingState", String.class).observe(this, result -> {
            if (vmCourse.getVideoType() == 2) {
                // This throws NullPointerException when no device is bound. A status of 1 gives
                // the blue tint, and anything else gives gray.
                if (1 == Objects.requireNonNull((RopeBleDevice) RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get()).getStatus().get()) {
                    mBinding.ivBluetooth.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.blue_4585f5)));
                } else {
                    mBinding.ivBluetooth.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_b4bcc5)));
                }
            } else {
                mBinding.ivBluetooth.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            }
        });
        mBinding.tvPlus.setOnClickListener(v -> {
            // Current and max both grow by 10, so the ring's filled share moves toward full, not
            // back to the start.
            restCountDown += 10;
            maxRestTime += 10;
            mBinding.restTimeView.setCurrent(restCountDown);
            mBinding.restTimeView.setMax(maxRestTime);
            mBinding.restTimeViewLand.setCurrent(restCountDown);
            mBinding.restTimeViewLand.setMax(maxRestTime);
        });
        mBinding.tvMinus.setOnClickListener(v -> {
            // At 11 or more the countdown drops by 10 and stays at least 1. At 10 or below the
            // rest ends, for example 25 → 15 → 5 → end.
            if (restCountDown >= 11) {
                restCountDown -= 10;
                maxRestTime -= 10;
                mBinding.restTimeView.setCurrent(restCountDown);
                mBinding.restTimeView.setMax(maxRestTime);
                mBinding.restTimeViewLand.setCurrent(restCountDown);
                mBinding.restTimeViewLand.setMax(maxRestTime);
            } else {
                // A value of -1 here marks the rest as ended, and the next scheduled video starts
                // at once.
                restCountDown = -1;
                maxRestTime = -1;
                isRest = false;
                resetTimeForChat = -1;
                mBinding.clRest.setVisibility(View.GONE);
                mBinding.clRestLand.setVisibility(View.GONE);
                initScheduleVideo();
            }
        });
        mBinding.tvMinusLand.setOnClickListener(v -> {
            // The landscape buttons reuse the portrait handlers, so each action has a single
            // implementation.
            mBinding.tvMinus.performClick();
        });
        mBinding.tvPlusLand.setOnClickListener(v -> {
            mBinding.tvPlus.performClick();
        });
        mBinding.tvSkipLand.setOnClickListener(v -> {
            mBinding.tvSkip.performClick();
        });
    }

    private void initOrientation() {
        OrientationUtils orientationUtils1 = new OrientationUtils(this, mBinding.videoPlayer1);
        OrientationUtils orientationUtils2 = new OrientationUtils(this, mBinding.videoPlayer2);
        OrientationUtils orientationUtils3 = new OrientationUtils(this, mBinding.videoPlayer3);
        mBinding.videoPlayer1.setOrientationUtils(orientationUtils1);
        mBinding.videoPlayer2.setOrientationUtils(orientationUtils2);
        mBinding.videoPlayer3.setOrientationUtils(orientationUtils3);
    }

    private void showDialog() {
        // This dialog is a local and is not stored in the quitDialog field, so the screen-change
        // handler does not refresh it.
        QuitDialog quitDialog = new QuitDialog(this, R.layout.only_title_layout_course, new int[]{R.id.sure, R.id.cancle});
        quitDialog.show();
    }

    private void initLiveVideo() {
        updateStartControlView();
        vmCourse.setCourseState(102);
        LiveCourseListModel.VideoDTO model = vmCourse.getVideoModel();
        // The path is the model URL, then '/', then that URL's own last segment.
        final String livePath = vmCourse.getVideoModel().getUrl() + "/" + model.getUrl().substring(model.getUrl().lastIndexOf("/") + 1);

        float time = timeStringToFloat(model.getTime());
        // The seek bar counts thousandths of the parsed time, while the label rounds HALF_UP to
        // whole units. For example, 95.4 gives a max of 95400 and a total of 95.
        BigDecimal bigDecimal = new BigDecimal(time);
        BigDecimal setScale = bigDecimal.setScale(0, RoundingMode.HALF_UP);
        int totalTime = (int) setScale.floatValue();
        mBinding.seekProgress.setMax((int) (time * 1000));
        LogUtils.dTag("schedule_log_play", "livePath=" + livePath);
        ViewStub viewStub = findViewById(R.id.vs_view);
        // A ViewStub can be inflated only once and a second inflate throws IllegalStateException,
        // so initLiveVideo and initCompleteVideo must not both run on the same activity.
        viewStub.inflate();
        TextView tvTitle = findViewById(R.id.download_title);
        tvTitle.setText(vmCourse.getCourseName());
        mBinding.videoPlayer1.setUp(livePath, true, "");
        mBinding.videoPlayer1.setLooping(false);
        mBinding.videoPlayer1.clickStart();
        mBinding.videoPlayer1.setBgColor(Color.BLACK);
        mBinding.videoPlayer1.setEnable(false);
        mBinding.videoPlayer1.setGSYStateUiListener(state -> {
            // The download overlay is hidden once the player reports state 2.
            if (state == 2) {
                viewStub.setVisibility(View.GONE);
            }
            LogUtils.dTag("state_log", "state=" + state);
        });
        mBinding.videoPlayer1.setGSYVideoProgressListener(mGSYVideoProgressListener);
        vmCourse.setTitleText(vmCourse.getCourseName());
        vmCourse.setTotalTextLive(TimeUtil2.getTimeMinutesByInt(totalTime));
        vmCourse.setCurrentTextLive(TimeUtil2.getTimeMinutesByInt(0));
        mBinding.seekProgress.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        mBinding.videoPlayer1.setOnFinishListener(new VideoPlayer.OnFinishListener() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onAutoFinish() {
                // The activity closes when live playback ends by itself.
                finish();
            }
        });
    }

    private void initCompleteVideo() {
        updateStartControlView();
        // The complete course always plays in landscape with the status and navigation bars
        // hidden.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        vmCourse.setCourseState(102);
        CourseDetailsModel.CompleteCourseInfoDTO.CourseVideoDTO courseVideo = vmCourse.getCourseBean().getCompleteCourseInfo().getCourseVideo();
        // By this point the course state and landscape mode are already set, and they stay set on
        // this early return.
        if (courseVideo == null) return;
        final String livePath = courseVideo.getUrl();
        if (vmCourse.isConnect() && vmCourse.getEquipmentType() == 4) {
            // Commands are sent only while no OTA update is being sent. vmShared is set only on
            // the type 16 and equipment 4 path in initViewModel.
            if (vmShared != null && !vmShared.getIsSendOTAUpdate()) {
                sendCommand();
                vmShared.setIsSyncOfflineDataOver(false);
            }
        }
        List<CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO> infoList = vmCourse.getCompleteVideoList().getValue();
        if (infoList != null && infoList.size() > 0) {
            // A segment's own bounds come from completePostion, which must index an entry in
            // infoList.
            currentStartTime = infoList.get(completePostion).getStart();
            // The segment end is start + count, for example start 30 and count 20 gives 30..50.
            // completePostion must index a present entry.
            currentEndTime = infoList.get(completePostion).getStart() + infoList.get(completePostion).getCount();
            currentJumpLastTime = infoList.get(completePostion).getStart();
        }
        for (CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO info : infoList) {
            // hasNumber becomes true if any segment has type 1. It is never reset to false here.
            if (info.getType() == 1) {
                hasNumber = true;
                break;
            }
        }
        float time = timeStringToFloat(courseVideo.getTime());
        mBinding.seekProgress.setMax((int) (time * 1000));
        // The progress bar only displays progress, touches are swallowed
        mBinding.seekProgress.setOnTouchListener((v, event) -> {
            return true;
        });


        ViewStub viewStub = findViewById(R.id.vs_view);
        viewStub.inflate();
        TextView tvTitle = findViewById(R.id.download_title);
        tvTitle.setText(vmCourse.getCourseName());
        mBinding.videoPlayer1.setUp(livePath, true, "");
        mBinding.videoPlayer1.setEnable(false);
        mBinding.videoPlayer1.setLooping(false);
        mBinding.videoPlayer1.clickStart();
        mBinding.videoPlayer1.setBgColor(Color.BLACK);
        initSteperBind();
        vmCourse.setTitleText(vmCourse.getCourseName());
        // The total is rounded HALF_UP as in the live path, for example 95.5 → 96.
        BigDecimal bigDecimal = BigDecimal.valueOf(timeStringToFloat(vmCourse.getCourseBean().getCompleteCourseInfo().getCourseVideo().getTime()));
        BigDecimal setScale = bigDecimal.setScale(0, RoundingMode.HALF_UP);
        int totalTime = (int) setScale.floatValue();
        vmCourse.setTotalTextLive(TimeUtil2.getTimeMinutesByInt(totalTime));
        vmCourse.setCurrentTextLive(TimeUtil2.getTimeMinutesByInt(0));
        mBinding.videoPlayer1.setGSYVideoProgressListener(mCompleteGSYVideoProgressListener);
        // The overlay is hidden and the stepper layout is applied only once playback has actually
        // started.
        mBinding.videoPlayer1.setVideoStartListener(() -> {
            LogUtils.dTag("state_log", "state=start");
            viewStub.setVisibility(View.GONE);
            setSteperLayout();
        });
        mBinding.videoPlayer1.setOnFinishListener(new VideoPlayer.OnFinishListener() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onAutoFinish() {
                List<CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO> list = vmCourse.getCompleteVideoList().getValue();
                // The last segment is credited with either the time played since its start (for
                // example 48 - 30 = 18) after a manual next, or its full expected time and count.
                if (isClickNext) {
                    list.get(list.size() - 1).setRealTime(list.get(list.size() - 1).getRealTime() + (currentPlayTime - currentStartTime));
                    list.get(list.size() - 1).setPlayTime(list.get(list.size() - 1).getPlayTime() + (currentPlayTime - currentStartTime));
                } else {
                    list.get(list.size() - 1).setRealTime(list.get(list.size() - 1).getRealTime() + list.get(list.size() - 1).getExpectTime());
                    list.get(list.size() - 1).setPlayTime(list.get(list.size() - 1).getPlayTime() + list.get(list.size() - 1).getCount());

                }
                if (vmCourse.isStepConnect()) {
                    // Steps go to the current segment, not the last one, as the count since
                    // startStepCounter. Moving the baseline afterwards keeps the same steps from
                    // being counted twice.
                    list.get(completePostion).setRealNumber(list.get(completePostion).getRealNumber() + (stepCounter - startStepCounter));
                    startStepCounter = stepCounter;
                }
                // The updated list is stored before gotoStatistic runs.
                vmCourse.setCompleteVideoList(list);
                gotoStatistic();
            }
        });
        mBinding.seekProgress.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        if (vmCourse.getEquipmentType() == 14 && vmCourse.isStepConnect()) {
            // Each disconnect event asks the step route for the live state. The quit dialog
            // appears only when that reply says not connected.
            LiveEventBus.get("stepDeviceConnectState", String.class).observe(this, result -> {
                LogUtils.iTag("stepERROR", "收到断开");
                CC.obtainBuilder("StepRoute")
                        .setActionName("stepConnected")
                        .build()
                        .callAsyncCallbackOnMainThread((cc, result1) -> {
                            boolean isConnect = (boolean) result1.getDataMap().get("isConnect");
                            LogUtils.iTag("stepERROR", "收到断开isStepConnect=" + isConnect);
                            if (!isConnect) {
                                showStepQuitDialog();
                            }
                        });
            });
        }
    }
}
