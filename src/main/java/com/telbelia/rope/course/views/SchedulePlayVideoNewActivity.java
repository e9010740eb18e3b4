package com.telbelia.rope.course.views;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import com.blankj.utilcode.util.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.adapter.PlanEquipmentAdapter;
import com.cj.common.bean.common.ChartBean;
import com.cj.common.bean.fitnessLog.Instrument;
import com.cj.common.bean.fitnessLog.ScheduleGroupInfo;
import com.cj.common.bean.fitnessLog.ScheduleInfo;
import com.cj.common.bean.sport.HomeSportInfo;
import com.cj.common.ropeble.statistic.RopeDataUpload;
import com.cj.common.utils.LimitedQueue;
import com.cj.common.utils.TimeUtil2;
import com.cj.common.utils.ble.BleDeviceStatusViewModel;
import com.cj.common.utils.ble.IBleStateView;
import com.example.lib_audio.PlayAudio;
import com.example.lib_dialog.v3.CustomDialog;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.telbelia.rope.course.model.CourseDetailsModel;
import com.telbelia.rope.course.model.PlayAudioModel;
import com.telbelia.rope.course.service.StepDataService;
import com.telbelia.rope.course.viewmodel.CoursePlayNewViewModel;
import com.telbelia.rope.databinding.ActivityCourseVideoPlayerNewBinding;
import com.telbelia.rope.exam.callback.ExaminationViewCallback;
import com.telbelia.rope.exam.view.ExaminationService;
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel;
import com.telbelia.video.view.VideoManager;
import io.reactivex.rxjava3.disposables.Disposable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class SchedulePlayVideoNewActivity extends BaseActivity implements ExaminationViewCallback, IBleStateView, PlayAudio.ExecuteCourseFinish, View.OnClickListener {
    private BleDeviceStatusViewModel vmBelDevice;

    private List<Instrument> instrumentList;
    private String courseDetails;
    private boolean isCloseAutoSetWeight = false;
    private List<ScheduleGroupInfo> scheduleGroupInfoList;
    private PlanEquipmentAdapter adapterEquipment = null;

    private boolean haveDumbbelllNumber = false;
    // 启动倒计时
    private Disposable startCountdownTimer;
    private Disposable apartDisposable;
    private Disposable stepTimer;
    //开始倒计时剩余
    private long startCountdownSurplus = -1;
    private long startCountdownTime = -1;
    //热身一共消耗的卡路里
    private double warmUpKcal = 0;
    private boolean isMerged;

    private HomeSportInfo mHomeSportInfo;
    private ScheduleInfo scheduleInfo;

    /**
     * The handler is bound to the looper of the thread that builds the activity, so posted work
     * runs on that thread.
     */
    private final Handler handler = new Handler(Looper.myLooper());
    private boolean isFirstTraining = true;
    private float VIDEO_ACTION_NUMBER = 4f;

    private CoursePlayNewViewModel vmCourse;

    private static final String TAG = "schedule_log_play";


    private PlayAudioModel vmPlayAudio;
    protected RopeDataUpload ropeDataUpload = new RopeDataUpload();

    private ActivityCourseVideoPlayerNewBinding mBinding;

    private long pauseTime;

    /**
     * pause时间
     */
    private long currentClickPauseTime;

    /***
     * 当前播放次数
     */
    private int currentPlayNumber;

    private int currentPlayTime;

    private SharedViewModel vmShared;
    private ExaminationViewModel vmRope;
    private CustomDialog quitDialog;
    private CustomDialog dialog1;
    private CustomDialog dialog2;
    private CustomDialog dialog3;

    private int mANumber;
    private int mBNumber;


    private int lastANumbler;
    private int lastBNumbler;

    private float mDumbbellWeight;

    private PlayAudio playAudio;
    private int position = 0;
    private int videoPosition = 1;

    private int playState;
    private int clickState;
    private int bpm = 0;

    private String playType = "";

    private final int FILL_ZERO_DATA_TO_CHART = -1;


    private boolean isBind = false;
    private boolean isStepBind = false;

    private long apartTime = 0;
    private long apartTimer = 0;

    private long startTime;

    private boolean isPlayFinish;

    private boolean playCancel;

    private long ropeTime = 0;

    private int disconnectAllTime;

    private boolean isRest;

    private final int COUNTTIME = 8812;

    private long ropeRealTime;

    private int stepCounter;

    private Disposable restCountdownTimer;

    private boolean stepPause;

    private int stepPauseTime;

    private SharedViewModel applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();

    private boolean isInit = false;

    private int maxCheckInTime;

    private boolean initRightVideo;
    private int scheduleGroupPosition;
    private int scheduleActionPosition;
    private int planId;
    private boolean fromSchedule;
    private int scheduleProgress;
    private int scheduleTime;
    private boolean apartStart;
    private boolean isZeroThird;
    private boolean firstInit = true;

    private String nextActionName = "";
    private String nextActionUrl = "";
    private String nextActionWeight = "";

    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The bar's progress is set from the player position in milliseconds, so it is passed
            // straight to seekTo. Seeking happens only on release, not while the thumb is dragged.
            VideoManager.getVideoManager(mBinding.videoPlayer1.getKey()).seekTo(seekBar.getProgress());
        }
    };

    private boolean hasSchedule;

    private int maxRestTime = -1;

    private final long controlDismissTime = 2000;

    private Disposable controlDismissDisposable;

    private boolean hasNumber = false;
    private int moveNumber = 0;

    private int beginningNumberConnections;

    private int resetTimeForChat;

    private float startVideoTime = 0;

    /**
     * This single-video listener only updates the time text, the seek bar and currentPlayTime. No
     * segment is settled here.
     */
    private GSYVideoProgressListener mGSYVideoProgressListener = new GSYVideoProgressListener() {
        @Override
        public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
            LogUtils.dTag("timeTestLog", "current=" + currentPosition + ",duration=" + duration + ",progress=" + progress + ",sec=" + secProgress);
            timeTest = currentPosition;
            // Position is rounded half up to whole seconds: 1499 ms gives 1 and 1500 ms gives 2.
            // The result drives both the time text and the currentPlayTime field.
            int currentPlayTime = (int) new BigDecimal(currentPosition / 1000f).setScale(0, RoundingMode.HALF_UP).floatValue();
            vmCourse.setCurrentTextLive(TimeUtil2.getTimeMinutesByInt(currentPlayTime));
            mBinding.seekProgress.setProgress((int) currentPosition);
            // The local variable shadows the field, so the outer instance is named explicitly to
            // store the rounded seconds.
            SchedulePlayVideoNewActivity.this.currentPlayTime = currentPlayTime;

        }
    };

    private int currentStartTime;
    private int currentEndTime;
    private int currentJumpLastTime;

    private long timeTest = 0;
    private int completePostion = 0;
    //整课视频进度监听，越过当前动作的起止时间时结算该动作的时间和次数
    private GSYVideoProgressListener mCompleteGSYVideoProgressListener = new GSYVideoProgressListener() {
        @Override
        public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
            List<CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO> completeVideoList = vmCourse.getCompleteVideoList().getValue();
            if (completeVideoList != null && completeVideoList.size() > 0) {
                // Segment bounds are in seconds and the position is in milliseconds. For example,
                // start 30 and count 20 give an end of 50, so the segment is settled once the
                // position passes 50000.
                if (currentPosition > currentEndTime * 1000) {
                    // The settlement below reads currentPlayTime before this callback refreshes
                    // it, so the seconds come from the previous tick.
                    if (isClickNext) {
                        // After a skip ahead, only the seconds actually watched since the segment
                        // start are credited, not the full expected time and count.
                        completeVideoList.get(completePostion).setRealTime(completeVideoList.get(completePostion).getRealTime() + (currentPlayTime - currentStartTime));
                        completeVideoList.get(completePostion).setPlayTime(completeVideoList.get(completePostion).getPlayTime() + (currentPlayTime - currentStartTime));
                    } else {
                        // A segment that plays to its end is credited its full expected time, and
                        // its count is added to the play time.
                        completeVideoList.get(completePostion).setRealTime(completeVideoList.get(completePostion).getRealTime() + completeVideoList.get(completePostion).getExpectTime());
                        completeVideoList.get(completePostion).setPlayTime(completeVideoList.get(completePostion).getPlayTime() + completeVideoList.get(completePostion).getCount());
                    }
                    if (vmCourse.isStepConnect()) {
                        // Only the steps taken since the last settlement are added. The baseline
                        // then moves up so the same steps are not credited to the next segment.
                        completeVideoList.get(completePostion).setRealNumber(completeVideoList.get(completePostion).getRealNumber() + stepCounter - startStepCounter);
                        startStepCounter = stepCounter;
                    }
                    vmCourse.setCompleteVideoList(completeVideoList);
                    LogUtils.dTag("timeTestLog", completeVideoList.get(completePostion).getActName() + " : " + "play=" + completeVideoList.get(completePostion).getPlayTime() + "/" + completeVideoList.get(completePostion).getCount() + ",time=" + completeVideoList.get(completePostion).getRealTime() + "/" + completeVideoList.get(completePostion).getExpectTime() + ",number=" + completeVideoList.get(completePostion).getRealNumber());
                    completePostion++;
                    changeViewControl();
                    // The skip flag covers a single settlement and is cleared once the segment
                    // index has advanced.
                    isClickNext = false;
                }

                // A seek back before the segment start credits the partial time watched and then
                // steps back one segment.
                if (currentPosition < currentStartTime * 1000) {
                    completeVideoList.get(completePostion).setRealTime(completeVideoList.get(completePostion).getRealTime() + (currentPlayTime - currentStartTime));
                    completeVideoList.get(completePostion).setPlayTime(completeVideoList.get(completePostion).getPlayTime() + (currentPlayTime - currentStartTime));
                    if (vmCourse.isStepConnect()) {
                        completeVideoList.get(completePostion).setRealNumber(completeVideoList.get(completePostion).getRealNumber() + stepCounter - startStepCounter);
                        startStepCounter = stepCounter;
                    }
                    LogUtils.dTag("timeTestLog", completeVideoList.get(completePostion).getActName() + " : " + "play=" + completeVideoList.get(completePostion).getPlayTime() + "/" + completeVideoList.get(completePostion).getCount() + ",time=" + completeVideoList.get(completePostion).getRealTime() + "/" + completeVideoList.get(completePostion).getExpectTime() + ",number=" + completeVideoList.get(completePostion).getRealNumber());
                    completePostion--;
                    changeViewControl();
                }

                // Bounds are recomputed on every tick from the current index, so they follow any
                // step made above in the same callback.
                CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO video = completeVideoList.get(completePostion);
                currentStartTime = (int) video.getStart();
                currentEndTime = (int) (video.getStart() + video.getCount());
                // The jump target is the first segment's own start, or otherwise the previous
                // segment's start. On the last segment it keeps the value it had before.
                if (completePostion == 0) {
                    currentJumpLastTime = (int) (video.getStart());
                } else if (completePostion < completeVideoList.size() - 1) {
                    currentJumpLastTime = (int) (completeVideoList.get(completePostion - 1).getStart());
                }
            }
            timeTest = currentPosition;
            int currentPlayTime = (int) new BigDecimal(currentPosition / 1000f).setScale(0, RoundingMode.HALF_UP).floatValue();
            vmCourse.setCurrentTextLive(TimeUtil2.getTimeMinutesByInt(currentPlayTime));
            mBinding.seekProgress.setProgress((int) currentPosition);
            SchedulePlayVideoNewActivity.this.currentPlayTime = currentPlayTime;

            // startTrainingTime is recorded once, at the first tick inside a TRAINING segment.
            // trainingTime follows every later TRAINING tick.
            if ("TRAINING".equals(completeVideoList.get(completePostion).getActType())) {
                if (!startTraining) {
                    startTraining = true;
                    startTrainingTime = currentPlayTime;
                }
                trainingTime = currentPlayTime;
            }
            LogUtils.dTag("timeTestLog", "trainingTime=" + currentPlayTime);
        }
    };

    //点击下一个
    private boolean isClickNext;
    //点击上一个
    private boolean isClickLast;
    private int completePlayTime;
    /**
     * This is the step count at the last settlement. Segment step totals are measured as
     * stepCounter minus this value.
     */
    private int startStepCounter;

    private int trainingTime;
    private int startTrainingTime;
    private boolean startTraining;

    private int dumbbellReviceWeightEventNumber;

    private List<Integer> jumpParts;

    private int ropeNum = 0;
    private long connectTime;
    private long disconnectTime;

    private int stepTime;
    private int pauseStepCount;
    private List<Integer> powerList = new ArrayList<>();
    private List<ChartBean> chartList = new ArrayList<>();
    private LimitedQueue<Integer> freqQueue = new LimitedQueue<>(5);
    private long firstDataTime = 0; //首次更新时间


    private long ropeHardwareFirstStartTime;
    private boolean isFristReceviedRopeHardwareStartTime;

    //记录是否是第一个包
    private boolean isFirstPackage = false;

    //跳绳计数服务连接，计数交给vmRope处理
    private final ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ((ExaminationService.TrainBinder) service).getService().setOnProgressListener(s -> vmRope.dealNumberLogic(s));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    //记步服务连接，步数数据交给upDateStepData处理
    private final ServiceConnection connStep = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ((StepDataService.TrainBinder) service).getService().setOnProgressListener(data -> upDateStepData(data));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

}
