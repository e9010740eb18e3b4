/*
 * Runs one training session on screen: a live stream, one whole-course video split into timed
 * segments, or a list of single-action videos that rotate through three player views with a start
 * countdown, rest breaks and voice prompts. For the per-action paths, startPlayVideo's progress
 * listener turns elapsed milliseconds into seconds and repetitions, and its onFinish records them
 * through vmCourse before it moves position on or opens a rest. Skipping-rope packets,
 * step-counter data and dumbbell counts and weights arrive through observers and bound services
 * and write into shared fields such as moveNumber, stepCounter, mANumber and mDumbbellWeight.
 * position, videoPosition, clickState, isRest and currentPlayTime link these paths, so callers
 * must update position and videoPosition before they call videoChange and the init methods. On
 * exit, per-action results are grouped against the schedule's motion groups, uploaded as JSON, and
 * the statistics screen opens only after the server accepts them.
 */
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
import android.content.res.ColorStateList;
import android.os.Bundle;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cj.base.constant.SpUtilConstant;
import com.cj.common.ble.text.DumbbellConstants;
import com.cj.common.ble.text.DumbbellDeviceBean;
import com.cj.common.ble.text.DumbbellDeviceManager;
import com.cj.common.views.FloatBallNoEdgeManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.telbelia.rope.R;
import android.text.TextUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cj.common.activitys.base.AnimateActionBottomTop;
import com.cj.common.ble.DumbbellCommonUtil;
import com.cj.common.ble.text.DumbbellEvent;
import com.cj.common.ropeble.bledeal.CommonBehavior;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.UnitUtil;
import com.example.lib_ble.rope.RopeBleDevice;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.RopeMathUtil;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.ViewStub;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.common.bean.fitnessLog.ActInfo;
import com.cj.common.ropeble.BleOperation;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.telbelia.rope.course.model.LiveCourseListModel;
import com.telbelia.rope.course.view.QuitDialog;
import com.telbelia.rope.exam.callback.ExamContinuityJumpCallback;
import com.telbelia.video.view.VideoPlayer;
import java.util.Objects;
import android.app.Service;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.blankj.utilcode.util.ScreenUtils;
import com.cj.common.bean.step.StepData;
import com.example.lib_audio.CoursePlayBean;
import io.reactivex.rxjava3.core.Observable;
import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import me.jessyan.autosize.utils.AutoSizeUtils;
import com.telbelia.video.view.OnProgressListener;
import com.cj.common.ropeble.bledeal.FirstE8E9Deal;
import com.cj.common.utils.ColorUtils;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.telbelia.video.util.AnimationUtil;
import android.bluetooth.BluetoothGatt;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import androidx.core.content.res.ResourcesCompat;
import com.bumptech.glide.Glide;
import com.cj.common.ble.text.DumbbellCommond;
import com.cj.common.ble.text.OnCommandReturnListener;
import com.example.lib_ble.command.NormalRopeCommand;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.cj.common.bean.fitnessLog.ActionInfo;
import com.cj.common.bean.fitnessLog.Detail;
import com.cj.common.bean.fitnessLog.GroupInfo;
import com.cj.common.bean.fitnessLog.ScheduleMotionGroupInfo;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.os.Build;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.common.bean.fitnessLog.ScheduleUploadInfo;
import java.util.stream.Collectors;
import android.content.Context;
import android.content.Intent;
import com.blankj.utilcode.util.ActivityUtils;
import com.cj.base.bean.BaseData;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.AntiShakeUtils;
import com.example.lib_ble.utils.RopeUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.main.view.RopeConnectActivity;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.HashMap;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SchedulePlayVideoNewActivity extends BaseActivity implements ExaminationViewCallback, IBleStateView, PlayAudio.ExecuteCourseFinish, View.OnClickListener {
    /**
     * Created only in initViewModel, and only for course type 16 with equipment type 4; there it
     * registers this activity as the IBleStateView, which is how bleConnected and bleDisConnected
     * get called. On every other path the field stays null.
     */
    private BleDeviceStatusViewModel vmBelDevice;

    /**
     * Equipment list of the action after the current one. initFirstVideo and initNextVideo fill
     * it, and initRest shows it on the rest panel through instrumentRyInit, so it always describes
     * the action the user is about to start.
     */
    private List<Instrument> instrumentList;
    /**
     * JSON of the matching HomeSportInfo. With fromSchedule it comes straight from the intent;
     * otherwise checkSchedule fills it once getSchedule's network reply arrives, so it can be null
     * for a while after onCreate.
     */
    private String courseDetails;
    /**
     * Read from IS_DUMBBELL_AUTO_OPEN with default true. True lets dumbbellFirstActionSetWeight
     * and initRest send weight-adjust commands; false makes the first action start at once and
     * hides the equipment panel during rest.
     */
    private boolean isCloseAutoSetWeight = false;
    /**
     * Training groups of the parsed schedule, read in onCreate right after scheduleInfo is parsed;
     * getMotionPlanV3Param must therefore be present in the "schedule" extra.
     */
    private List<ScheduleGroupInfo> scheduleGroupInfoList;
    /**
     * One adapter instance is attached to both the portrait and the landscape recycler views, so a
     * single setList call in instrumentRyInit updates both orientations.
     */
    private PlanEquipmentAdapter adapterEquipment = null;

    /**
     * Becomes true the first time a dumbbell count observer shows a count in apart type 7. When
     * the last action ends with dumbbells connected at start, this still false and no real time
     * recorded, the activity closes without uploading statistics.
     */
    private boolean haveDumbbelllNumber = false;
    // 启动倒计时
    private Disposable startCountdownTimer;
    /**
     * Handle of the one-second ticker made by startApartTimer; it counts apartTimer only while
     * apartStart is true, and stopApartTimer disposes it in onDestroy.
     */
    private Disposable apartDisposable;
    /**
     * One-second ticker from startStepTimer that increments stepTime. upDateStepData restarts it
     * when steps resume and cancels it after more than three idle seconds; pausing playback
     * cancels it too.
     */
    private Disposable stepTimer;
    //开始倒计时剩余
    private long startCountdownSurplus = -1;
    /**
     * Reset to -1 by clickLast and clickNext along with the countdown display; the running
     * countdown itself is driven by the start countdown value in vmCourse, not by this field.
     */
    private long startCountdownTime = -1;
    //热身一共消耗的卡路里
    private double warmUpKcal = 0;
    /**
     * Copied from the current action in the init methods. For a merged action the video shows both
     * sides; once the displayed time or count reaches vmCourse.getTotalTime, initRightVideo
     * mirrors the player and the text counts again from zero for the second side.
     */
    private boolean isMerged;

    private HomeSportInfo mHomeSportInfo;
    /**
     * Parsed from the "schedule" intent extra in onCreate; checkScheduleProgress and
     * gotoStatistics read its motion plan to rebuild warm-up and training groups for progress and
     * upload.
     */
    private ScheduleInfo scheduleInfo;

    /**
     * Bound to the looper of the thread that builds the activity, the main thread, so its
     * runnables may touch views. It carries the rest countdown, the delayed player setup and the
     * delayed step-service bind; onDestroy removes every pending callback and message first.
     */
    private final Handler handler = new Handler(Looper.myLooper());
    /**
     * Makes the non-OTA rope command in sendCommand go out only on the first action initialised
     * while a rope is connected and play type is 12; after that the flag stays false for the
     * session.
     */
    private boolean isFirstTraining = true;
    /**
     * Repetitions shown by one loop of an action video: 4 normally, 1 for custom actions (set in
     * initScheduleVideo). Counted actions derive their length from it: count 12, factor 4 and a
     * 3.5 s video give 12 / 4 * 3.5 * 1000 = 10500 ms.
     */
    private float VIDEO_ACTION_NUMBER = 4f;

    private CoursePlayNewViewModel vmCourse;

    private static final String TAG = "schedule_log_play";


    private PlayAudioModel vmPlayAudio;
    /**
     * Upload buffer for rope data; bleConnected clears it each time the rope reconnects with
     * status 1, so data from before the break is not mixed in.
     */
    protected RopeDataUpload ropeDataUpload = new RopeDataUpload();

    private ActivityCourseVideoPlayerNewBinding mBinding;

    /**
     * Length of the last pause in milliseconds, measured by the play-state observer on resume from
     * currentClickPauseTime and handed to vmRope.setPauseTime.
     */
    private long pauseTime;

    /**
     * pause时间
     */
    private long currentClickPauseTime;

    /***
     * 当前播放次数
     */
    private int currentPlayNumber;

    /**
     * Whole seconds elapsed in the current action or, for the whole-course video, in the whole
     * video. The progress listeners write it after they use the previous value, and startPlayVideo
     * resets it to 0 before a new action.
     */
    private int currentPlayTime;

    /**
     * Application-scope shared model, set only in initViewModel for course type 16 with equipment
     * type 4; initApartVideo and onDestroy check it for null, while initScheduleVideo relies on
     * that branch having run.
     */
    private SharedViewModel vmShared;
    private ExaminationViewModel vmRope;
    /**
     * Handle of whichever exit or confirm dialog is showing; the screen-change listener refreshes
     * it and onResume dismisses it so the user comes back to a playing state.
     */
    private CustomDialog quitDialog;
    /**
     * The three dialogs are kept apart so each disconnect case has one instance: dialog1 when one
     * of two dumbbells drops, dialog2 when both of two drop, dialog3 when the only dumbbell drops.
     * Each is recreated only if not showing.
     */
    private CustomDialog dialog1;
    private CustomDialog dialog2;
    private CustomDialog dialog3;

    /**
     * Latest accepted counts from dumbbells A and B. dumbbellDataDeal records the larger of the
     * two, and each observer shows its own count only while it leads the other.
     */
    private int mANumber;
    private int mBNumber;


    /**
     * High-water marks of the raw A and B counts. Observers ignore values not above them, so a
     * repeated or smaller emission changes nothing; they are zeroed at each action start and when
     * a rest begins so counting can restart at 1.
     */
    private int lastANumbler;
    private int lastBNumbler;

    /**
     * Heaviest weight the dumbbell manager reports, shown in kilograms and compared against the
     * action's target (exact or nearest settable) to decide whether to ask for a weight adjust.
     */
    private float mDumbbellWeight;

    private PlayAudio playAudio;
    /**
     * Index of the current action in vmCourse's course list. The progress listener, the rest flow
     * and clickLast or clickNext move it; rest flow advances it before initRest so the rest screen
     * already refers to the coming action.
     */
    private int position = 0;
    /**
     * Which of the three players (1, 2 or 3) shows the current action. Going forward wraps 3 to 1,
     * going back wraps 1 to 3, and the player after it in that cycle holds the preloaded next
     * video.
     */
    private int videoPosition = 1;

    private int playState;
    /**
     * Direction of the last transition: 0 forward, 1 backward, 2 exit requested. Exit paths set 2
     * before cancelling videoProgress, so the next onFinish records the action and goes to
     * statistics instead of moving on; videoChange also picks slide directions from it.
     */
    private int clickState;
    /**
     * Beats per minute of the current action, set before initBgMusic because rope play type 12
     * picks its track from it; unConnectNumber also estimates jumps from it when no rope is
     * connected.
     */
    private int bpm = 0;

    private String playType = "";

    private final int FILL_ZERO_DATA_TO_CHART = -1;


    /**
     * Guard flags for the rope and step service bindings; they stop a second bind and tell
     * onDestroy which connections to unbind.
     */
    private boolean isBind = false;
    private boolean isStepBind = false;

    /**
     * Planned length of the current action in milliseconds, given to videoProgress as its duration
     * and used to place the final-action prompt and the ten-second cue prompts.
     */
    private long apartTime = 0;
    /**
     * Seconds of unpaused session time counted by the apart ticker; shown as mm:ss and uploaded as
     * the training length.
     */
    private long apartTimer = 0;

    /**
     * Wall-clock milliseconds at onCreate, uploaded as the session start next to the end time
     * taken at upload.
     */
    private long startTime;

    /**
     * Ensures the closing voice line plays only once, two seconds before the last action ends;
     * merged actions additionally wait until the right side has started.
     */
    private boolean isPlayFinish;

    /**
     * Set by videoProgress's onCancel. The following onFinish then treats the end as a cancel: for
     * exit (clickState 2) it goes to statistics or closes, otherwise it only clears the flag,
     * because clickLast and clickNext start the next action themselves.
     */
    private boolean playCancel;

    /**
     * Sum of seconds of rope play type 12 actions on equipment type 4. Without a connected rope it
     * is written into courseRopeTime so the summary still has a rope time.
     */
    private long ropeTime = 0;

    /**
     * Seconds between the last rope disconnect and the following reconnect, computed in
     * bleConnected.
     */
    private int disconnectAllTime;

    /**
     * True while a rest countdown is active. timerRest's runnable keeps ticking only while it
     * holds, E3 weight requests are served while it holds, and updateStartControlView re-picks the
     * portrait or landscape rest panel from it.
     */
    private boolean isRest;

    private final int COUNTTIME = 8812;

    /**
     * Latest rope training time from originTime; kcalCountRope adds action seconds to it when no
     * rope is connected.
     */
    private long ropeRealTime;

    /**
     * Step counter from the previous package. upDateStepData compares each new counter with it to
     * detect stops and restarts, and segments take step credit as stepCounter - startStepCounter.
     */
    private int stepCounter;

    private Disposable restCountdownTimer;

    /**
     * stepPause marks that the counter stopped changing, and stepPauseTime is the stepTime second
     * when that happened; more than three seconds later without new steps, the step timer is
     * cancelled.
     */
    private boolean stepPause;

    private int stepPauseTime;

    /**
     * Application-wide model told that no rope is connected while this screen lives (set in
     * onCreate, cleared in onDestroy), read once at construction.
     */
    private SharedViewModel applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();

    /**
     * True from startPlayVideo until the first rope data arrives, so firstDataCome samples the
     * rope's start time only once per action.
     */
    private boolean isInit = false;

    /**
     * Check-in target in the same units as originTime, read from preferences; with isZeroThird the
     * progress ball shows originTime / maxCheckInTime, for example 150 / 300 = 0.5.
     */
    private int maxCheckInTime;

    /**
     * Whether the merged action has already switched to its right side; reset by each init method
     * so the switch happens once per action.
     */
    private boolean initRightVideo;
    private int scheduleGroupPosition;
    private int scheduleActionPosition;
    private int planId;
    private boolean fromSchedule;
    /**
     * Set by checkScheduleProgress to 100 when at least half of the groups are complete and to 0
     * otherwise; reCheckScheduleProgress applies the same threshold to played time.
     */
    private int scheduleProgress;
    private int scheduleTime;
    /**
     * Gates the apart ticker: false while paused so apartTimer only counts active time, true again
     * when play resumes.
     */
    private boolean apartStart;
    /**
     * Preference flag that, together with a connected rope, shows the draggable check-in progress
     * ball.
     */
    private boolean isZeroThird;
    /**
     * Makes initFirstVideo run only for the first visit to action 0; later returns to action 0
     * through clickLast only reset the first player's background.
     */
    private boolean firstInit = true;

    /**
     * Name, animation path and weight text of the coming action, shown on the rest panel; the
     * weight text is empty when the weight is 0 or less, so no "kg" suffix appears.
     */
    private String nextActionName = "";
    private String nextActionUrl = "";
    private String nextActionWeight = "";

    /**
     * Seeks only when the user lets go of the bar; progress is in milliseconds because the init
     * methods set the bar's max to the video seconds times 1000.
     */
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The player for videoPlayer1's key takes the released position in milliseconds.
            VideoManager.getVideoManager(mBinding.videoPlayer1.getKey()).seekTo(seekBar.getProgress());
        }
    };

    private boolean hasSchedule;

    /**
     * Upper bound of the rest ring; the plus and minus buttons move it together with restCountDown
     * so the ring's fill fraction follows the change.
     */
    private int maxRestTime = -1;

    private final long controlDismissTime = 2000;

    private Disposable controlDismissDisposable;

    /**
     * Whether a counted element exists: set when any whole-course segment has type 1 or when any
     * counted action is initialised. completeData and data use it to choose between
     * value/target/kind and count/time/target record formats.
     */
    private boolean hasNumber = false;
    /**
     * Baseline then result: at action start it holds the rope or dumbbell count, and onFinish
     * turns it into the difference. A baseline of 340 and a final rope count of 410 give 70
     * repetitions for the action.
     */
    private int moveNumber = 0;

    /**
     * Number of dumbbells connected when the screen opened. It is the reference for all dumbbell
     * logic: 0 disables weight adjust, disconnect dialogs and dumbbell-based counting; 1 and 2
     * select the single or paired flows.
     */
    private int beginningNumberConnections;

    /**
     * Rest length set for the current rest, or -1 once the rest is skipped or shortened away.
     */
    private int resetTimeForChat;

    /**
     * Rope's courseRopeTime at the moment a counted action started; onFinish subtracts it from the
     * final rope time to get this action's rope seconds.
     */
    private float startVideoTime = 0;

    /**
     * Progress listener for the live stream: it mirrors the position into the seek bar and the
     * current-time text.
     */
    private GSYVideoProgressListener mGSYVideoProgressListener = new GSYVideoProgressListener() {
        @Override
        public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
            LogUtils.dTag("timeTestLog", "current=" + currentPosition + ",duration=" + duration + ",progress=" + progress + ",sec=" + secProgress);
            timeTest = currentPosition;
            // Seconds rounded half-up: 12499 ms becomes 12, 12500 ms becomes 13.
            int currentPlayTime = (int) new BigDecimal(currentPosition / 1000f).setScale(0, RoundingMode.HALF_UP).floatValue();
            vmCourse.setCurrentTextLive(TimeUtil2.getTimeMinutesByInt(currentPlayTime));
            // The bar's max is the video length in milliseconds, so the raw position is used
            // directly.
            mBinding.seekProgress.setProgress((int) currentPosition);
            SchedulePlayVideoNewActivity.this.currentPlayTime = currentPlayTime;

        }
    };

    /**
     * Bounds in seconds of the current whole-course segment: end = start + count. iv_last seeks to
     * currentJumpLastTime and iv_next seeks one second past currentEndTime.
     */
    private int currentStartTime;
    private int currentEndTime;
    private int currentJumpLastTime;

    private long timeTest = 0;
    /**
     * Index of the current segment in the whole-course list; the listener below moves it by one
     * per tick as playback crosses a bound.
     */
    private int completePostion = 0;
    //整课视频进度监听，越过当前动作的起止时间时结算该动作的时间和次数
    private GSYVideoProgressListener mCompleteGSYVideoProgressListener = new GSYVideoProgressListener() {
        @Override
        public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
            // The list is the view model's live value; its segments are updated in place and then
            // posted back with setCompleteVideoList.
            List<CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO> completeVideoList = vmCourse.getCompleteVideoList().getValue();
            if (completeVideoList != null && completeVideoList.size() > 0) {
                // Playback passed the segment end. currentPlayTime still holds the previous tick's
                // second here, because it is updated further down.
                if (currentPosition > currentEndTime * 1000) {
                    // After a next click only the seconds actually played are credited: start 60,
                    // count 30 and a click at second 75 credit 15. A segment that played through
                    // gets its full expected time and count instead.
                    if (isClickNext) {
                        completeVideoList.get(completePostion).setRealTime(completeVideoList.get(completePostion).getRealTime() + (currentPlayTime - currentStartTime));
                        completeVideoList.get(completePostion).setPlayTime(completeVideoList.get(completePostion).getPlayTime() + (currentPlayTime - currentStartTime));
                    } else {
                        completeVideoList.get(completePostion).setRealTime(completeVideoList.get(completePostion).getRealTime() + completeVideoList.get(completePostion).getExpectTime());
                        completeVideoList.get(completePostion).setPlayTime(completeVideoList.get(completePostion).getPlayTime() + completeVideoList.get(completePostion).getCount());
                    }
                    // Step credit is the steps since the segment began; moving startStepCounter up
                    // keeps the next segment from counting them again.
                    if (vmCourse.isStepConnect()) {
                        completeVideoList.get(completePostion).setRealNumber(completeVideoList.get(completePostion).getRealNumber() + stepCounter - startStepCounter);
                        startStepCounter = stepCounter;
                    }
                    vmCourse.setCompleteVideoList(completeVideoList);
                    LogUtils.dTag("timeTestLog", completeVideoList.get(completePostion).getActName() + " : " + "play=" + completeVideoList.get(completePostion).getPlayTime() + "/" + completeVideoList.get(completePostion).getCount() + ",time=" + completeVideoList.get(completePostion).getRealTime() + "/" + completeVideoList.get(completePostion).getExpectTime() + ",number=" + completeVideoList.get(completePostion).getRealNumber());
                    // Advancing the index makes the bounds below describe the next segment;
                    // changeViewControl hides last or next at the ends.
                    completePostion++;
                    changeViewControl();
                    isClickNext = false;
                }

                // A seek before the segment start (from iv_last) credits the partial time and
                // steps back one segment; only one segment moves per tick.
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

                // Bounds are recomputed every tick from the index: start 120 and count 45 give end
                // 165, so the segment closes once the position exceeds 165000 ms. The jump target
                // is the segment's own start for the first segment, otherwise the previous
                // segment's start.
                CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO video = completeVideoList.get(completePostion);
                currentStartTime = video.getStart();
                currentEndTime = video.getStart() + video.getCount();
                // The jump target is the first segment's own start, or otherwise the previous
                // segment's start.
                if (completePostion == 0) {
                    currentJumpLastTime = video.getStart();
                } else {
                    currentJumpLastTime = completeVideoList.get(completePostion - 1).getStart();
                }
            }
            // Same half-up rounding as the live listener; currentPlayTime is written only after
            // the segment bookkeeping above has used the previous value.
            timeTest = currentPosition;
            int currentPlayTime = (int) new BigDecimal(currentPosition / 1000f).setScale(0, RoundingMode.HALF_UP).floatValue();
            vmCourse.setCurrentTextLive(TimeUtil2.getTimeMinutesByInt(currentPlayTime));
            mBinding.seekProgress.setProgress((int) currentPosition);
            SchedulePlayVideoNewActivity.this.currentPlayTime = currentPlayTime;

            // The first tick inside a TRAINING segment stores startTrainingTime, and later ones
            // move trainingTime; exit paths treat a difference under 3 seconds as too short to
            // save.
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
    /**
     * Total of segment play times, added to in completeData.
     */
    private int completePlayTime;
    /**
     * Step counter value at the start of the current whole-course segment.
     */
    private int startStepCounter;

    /**
     * trainingTime and startTrainingTime are seconds in the whole-course video; startTraining
     * makes sure the start is taken once.
     */
    private int trainingTime;
    private int startTrainingTime;
    private boolean startTraining;

    /**
     * Successful f2 weight confirmations since the last dumbbellSetWeight; adjust counts as done
     * when it reaches beginningNumberConnections (1 of 1 or 2 of 2).
     */
    private int dumbbellReviceWeightEventNumber;

    /**
     * Latest segment data from vmRope's jump listener, joined by getSegmentData.
     */
    private List<Integer> jumpParts;

    /**
     * Last hundred-mark at which a milestone voice played. Crossing 200 plays once; a repeated 200
     * is skipped; 0 is skipped because the field starts at 0.
     */
    private int ropeNum = 0;
    /**
     * Wall-clock times of the last rope connect and disconnect, used for disconnectAllTime.
     */
    private long connectTime;
    private long disconnectTime;

    /**
     * Seconds counted by stepTimer; upDateStepData compares it with stepPauseTime to detect idle
     * periods.
     */
    private int stepTime;
    /**
     * Step counter at the moment playback paused; resuming needs more than 5 further steps.
     */
    private int pauseStepCount;
    /**
     * Power values from every step package.
     */
    private List<Integer> powerList = new ArrayList<>();
    /**
     * Chart points of (average frequency, seconds since first data); the frequency is averaged
     * over freqQueue's last five values.
     */
    private List<ChartBean> chartList = new ArrayList<>();
    /**
     * Keeps at most five recent step frequencies for the moving average in upDateStepData.
     */
    private LimitedQueue<Integer> freqQueue = new LimitedQueue<>(5);
    private long firstDataTime = 0; //首次更新时间


    /**
     * Only the first ropeHardwareStartTime event of the session is kept; the flag below blocks
     * later values.
     */
    private long ropeHardwareFirstStartTime;
    private boolean isFristReceviedRopeHardwareStartTime;

    //记录是否是第一个包
    private boolean isFirstPackage = false;

    //跳绳计数服务连接，计数交给vmRope处理
    private final ServiceConnection conn = new ServiceConnection() {
        // Once the rope counting service binds, every progress value it reports goes to
        // vmRope.dealNumberLogic, which feeds the originNumber observer.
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
        // Once the step service binds, every StepData it reports goes to upDateStepData on the
        // service's callback.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ((StepDataService.TrainBinder) service).getService().setOnProgressListener(data -> upDateStepData(data));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * Order matters: initDumbbellDeal counts connected dumbbells before anything reads
     * beginningNumberConnections, and initViewModel must run before any vmCourse use. Course type
     * 9 (live), 16, video type 1 and the rest then each pick a player kernel, scale type and init
     * path.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)   {
        super.onCreate(savedInstanceState);
        // Counts dumbbells connected right now; later code treats this number as the baseline for
        // disconnect and weight logic.
        initDumbbellDeal();
        mBinding = DataBindingUtil.setContentView(
                this, R.layout.activity_course_video_player_new);
        mBinding.setLifecycleOwner(this);
        // Taken before layout setup so the upload's start covers the whole screen lifetime.
        startTime = System.currentTimeMillis();
        fromSchedule = getIntent().getBooleanExtra("fromSchedule", false);
        //正在训练，停止扫描
        DumbbellConstants.ISINTRAINING = true;
        // Scanning stays off while training; onDestroy and the disconnect handlers turn it back
        // on.
        DumbbellConstants.IS_CAN_SCAN = false;
        String scheduleString = getIntent().getStringExtra("schedule");
        planId = getIntent().getIntExtra("planId",0);
        // The next line dereferences the motion plan without a check, so the extra must parse to a
        // ScheduleInfo that contains it.
        scheduleInfo = GsonUtils.fromJson(scheduleString,ScheduleInfo.class);
        scheduleGroupInfoList = scheduleInfo.getMotionPlanV3Param().getTrainingGroup();
        LogUtils.dTag("course_url_log","fromSchedule=" + fromSchedule);
        // With fromSchedule the schedule entry comes from the intent; otherwise getSchedule
        // fetches today's entries asynchronously and checkSchedule fills mHomeSportInfo later.
        if(fromSchedule){
            courseDetails = getIntent().getStringExtra("courseDetails");
            LogUtils.dTag("course_url_log",courseDetails);
            mHomeSportInfo = GsonUtils.fromJson(courseDetails,HomeSportInfo.class);
        }else{
            getSchedule();
        }

        // Creates the PlayAudio that the init methods queue prompts into and that the play-state
        // observer pauses and resumes.
        initAudio();
        initViewModel();
        // Check-in settings: maxCheckInTime is the denominator of the progress ball and
        // isZeroThird decides whether the ball appears.
        maxCheckInTime = SPUtils.getInstance().getInt("punchinTime");
        isZeroThird = SPUtils.getInstance().getBoolean("isZeroThird");

        LogUtils.dTag("test_zero_third","isZeroThird=" + isZeroThird);
        LogUtils.dTag("test_zero_third","maxCheckInTime=" + maxCheckInTime);
        // Shown only when the flag is set and a rope is connected, since its progress comes from
        // rope time.
        mBinding.checkInProgress.setVisibility((isZeroThird && vmCourse.isConnect() ? View.VISIBLE : View.GONE));

        // Makes the check-in ball draggable inside clAll; its click callback is empty.
        FloatBallNoEdgeManager floatballmanager = new FloatBallNoEdgeManager(mBinding.checkInProgress,  mBinding.clAll, view -> {

        });

        // Places the ball at offset 0,0 of its container.
        floatballmanager.setFloatMove(0,0);

        // Loops all three players for course type 8 with video type 2 and for course type 16, and
        // shows the action progress bars only then.
        initVideoPlayer();
        initViewAndClick();

        // Live stream: IJK kernel, scale type 0, hidden title and bottom bar, white close icon and
        // the live seek bar style.
        if(vmCourse.getCourseType() == 9){//直播
            PlayerFactory.setPlayManager(IjkPlayerManager.class);//IJK内核
            GSYVideoType.setShowType(0);

            mBinding.tvTitle.setVisibility(View.INVISIBLE);
            mBinding.layoutBottom.setVisibility(View.INVISIBLE);
            mBinding.timer.setVisibility(View.GONE);
            mBinding.ivClose.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this,R.color.white)));
            mBinding.seekProgress.setThumb(AppCompatResources.getDrawable(this,R.drawable.course_seekbar_thumb_bg));
            mBinding.seekProgress.setProgressDrawable(AppCompatResources.getDrawable(this,R.drawable.course_seekbar_progress_bg));

            initLiveVideo();
        }else if(vmCourse.getCourseType() == 16){//私人计划
            // Course type 16: starts the rope, sets up rotation per player, uses the system kernel
            // with scale type -6 and plays the action list through initScheduleVideo.
            ropeStart();
            initOrientation();
            PlayerFactory.setPlayManager(SystemPlayerManager.class);//系统内核
            GSYVideoType.setShowType(-6);
            mBinding.clTopControl.setBackground(AppCompatResources.getDrawable(this,R.drawable.course_video_player_top_bg));
            mBinding.tvTitle.setVisibility(View.VISIBLE);
            mBinding.layoutBottom.setVisibility(View.VISIBLE);
            mBinding.clLiveTime.setVisibility(View.INVISIBLE);

            initVideoBackground();
            initScheduleVideo();
        }
        else if(vmCourse.getVideoType() == 1){//课程完整版
            // Whole-course video: IJK kernel, scale type 0, hidden thumb so the bar is display
            // only, then initCompleteVideo.
            PlayerFactory.setPlayManager(IjkPlayerManager.class);
            GSYVideoType.setShowType(0);
            mBinding.tvTitle.setVisibility(View.INVISIBLE);
            mBinding.layoutBottom.setVisibility(View.INVISIBLE);
            mBinding.timer.setVisibility(View.GONE);
            mBinding.seekProgress.setThumb(null);
            mBinding.ivClose.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this,R.color.white)));
            mBinding.seekProgress.setProgressDrawable(AppCompatResources.getDrawable(this,R.drawable.course_complete_seekbar_progress_bg));

            initCompleteVideo();
        }
        else{
            // Any other course: same as type 16 but scale type 4, muted player manager and
            // initApartVideo.
            ropeStart();
            initOrientation();
            PlayerFactory.setPlayManager(SystemPlayerManager.class);//系统内核
            GSYVideoType.setShowType(4);
            GSYVideoManager.instance().setNeedMute(true);
            mBinding.clTopControl.setBackground(AppCompatResources.getDrawable(this,R.drawable.course_video_player_top_bg));
            mBinding.tvTitle.setVisibility(View.VISIBLE);
            mBinding.layoutBottom.setVisibility(View.VISIBLE);
            mBinding.clLiveTime.setVisibility(View.INVISIBLE);

            initVideoBackground();
            initApartVideo();
        }
        // Shared setup after the branch: play-state observer, error fallback for all three
        // players, and control layout for the chosen mode.
        initPlayState();
        initError();
        updateStartControlView();

        // Rope time updates feed ropeRealTime and, with check-in on, the ball's fraction, e.g. 90
        // of 300 gives 0.3.
        vmRope.getModel().originTime.observe(this, integer -> {
            ropeRealTime = integer;
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "事件包在页面中收到,收到ropeRealTime=" + ropeRealTime);
            if (isZeroThird && maxCheckInTime > 0){
                float value = (float)integer/(float) maxCheckInTime;
                mBinding.checkInProgress.setProgress(value,integer);
            }
        });

        // Each e8 event reads calorie, number and time from the bound rope through e8deal.
        LiveEventBus.get("e8package").observe(this,integer -> {
            LogUtils.iTag("schedule_log_play", "事件包...在模式内收到");
            e8deal();
        });

        // An e6 event ends the session through gotoStatistic, except in live streams and the
        // whole-course video.
        LiveEventBus.get("e6package").observe(this,integer -> {
            if (vmCourse.getCourseType() != 9 && vmCourse.getVideoType() != 1){
                com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService","收到e6");
                gotoStatistic();
            }

        });

        // Keeps only the first hardware start time reported after opening.
        LiveEventBus.get("ropeHardwareStartTime",Long.class).observe(this,time ->{
            if (!isFristReceviedRopeHardwareStartTime){
                ropeHardwareFirstStartTime = time;
                isFristReceviedRopeHardwareStartTime = true;
            }
        });

        // Tells the application model that this session runs without a rope; onDestroy clears it.
        if (!vmCourse.isConnect()){
            applicationScopeViewModel.setIsNotConnectRope(true);
        }


        LogUtils.dTag("schedule_log_play", "courseTime=" + vmCourse.getCourseTime());


        // Reads the course list at position, which is 0 here, so the list must already be loaded
        // by the view model.
        dumbbellDeal();

        // Sets up the equipment lists after the observers, so instrumentRyInit can later fill
        // them.
        instrumentRyReady();
    }


    /**
     * 器械准备
     */
    private void instrumentRyReady() {
        // One adapter for both orientations; both recycler views scroll horizontally.
        adapterEquipment = new PlanEquipmentAdapter();
        mBinding.instrumentRy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.instrumentRy.setAdapter(adapterEquipment);
        mBinding.instrumentRyLand.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.instrumentRyLand.setAdapter(adapterEquipment);

    }

    /**
     * 器械准备初始化
     */
    private void instrumentRyInit(List<Instrument> instrumentList) {
        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "instrumentList = " + instrumentList);
        // Null or empty clears the heading text and the list so no stale equipment shows from a
        // previous rest.
        if (instrumentList == null || instrumentList.isEmpty() ) {
            mBinding.instrumentTv.setText("");
            mBinding.instrumentTvLand.setText("");
            adapterEquipment.setList(null);

        } else {
            mBinding.instrumentTv.setText("器械准备");
            mBinding.instrumentTvLand.setText("器械准备");
            adapterEquipment.setList(instrumentList);
        }
    }

    /**
     * 哑铃数据处理
     */

    private void dumbbellDataDeal(){
        // Alternating actions count each side separately, so the larger side counts: A 12 and B 10
        // record 12 at the current weight.
        int maxNumber = Integer.max(mANumber,mBNumber);
        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "--> dumbbellDataDeal...maxNumber = " + maxNumber + "，mDumbbellWeight = " + mDumbbellWeight);
        // With no count at all nothing is recorded for the action, since onFinish skips updateData
        // for algorithm dumbbell actions.
        if(maxNumber > 0){
            vmCourse.updateDumbbellData(position, currentPlayTime, maxNumber, mDumbbellWeight);
        }
    }

    /**
     * 哑铃设置
     */
    private void initDumbbellDeal(){
        // Counts devices whose connected LiveData is exactly TRUE; a null value counts as not
        // connected.
        if( !(DumbbellDeviceManager.INSTANCE.getDevices().isEmpty()) ){
            for (int i = 0; i < DumbbellDeviceManager.INSTANCE.getDevices().size(); i++) {
                if(Boolean.TRUE.equals(DumbbellDeviceManager.INSTANCE.getDevices().get(i).getIsConnect().getValue())) {
                    beginningNumberConnections++;
                }
            }
        }
        // Default true, so auto weight adjust is on unless the user turned it off.
        isCloseAutoSetWeight = SPUtils.getInstance().getBoolean(SpUtilConstant.IS_DUMBBELL_AUTO_OPEN, true);
        LogUtils.dTag("schedule_log_play", "训练存储的是否自动调重 = " + isCloseAutoSetWeight);
    }

    /**
     * Wires all dumbbell observers. They are registered once in onCreate and read position each
     * time, so they always act on the current action.
     */
    private void dumbbellDeal() {
        // Count display shows only when dumbbells were connected at start and the action uses
        // dumbbells; an algorithm id above 0 also enlarges the total and time text.
        if (beginningNumberConnections > 0) {
            if (TextUtils.equals(vmCourse.getCourseList().getValue().get(position).getDeviceCategory(), "DUMBBELL")
                    && vmCourse.getCourseList().getValue().get(position).getAlgorithmId() > 0) {//设置了哑铃算法
                mBinding.dumbbellNumberTv.setVisibility(View.VISIBLE);// 哑铃数字
                mBinding.dumbbellKgTv.setVisibility(View.VISIBLE); // 哑铃单位
                mBinding.tvTotal.setTextSize(49);
                mBinding.timeLine.setTextSize(38);
            } else if (TextUtils.equals(vmCourse.getCourseList().getValue().get(position).getDeviceCategory(), "DUMBBELL")) {
                mBinding.dumbbellKgTv.setVisibility(View.VISIBLE); // 哑铃单位
                mBinding.dumbbellNumberTv.setVisibility(View.VISIBLE);// 哑铃数字

            } else {
                mBinding.dumbbellKgTv.setVisibility(View.INVISIBLE); // 哑铃单位
                mBinding.dumbbellNumberTv.setVisibility(View.INVISIBLE);// 哑铃数字
            }
        }

        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "初始连接个数 = " + beginningNumberConnections);
        // Shows the heaviest current weight if the manager knows one; zero or less leaves the
        // previous text.
        if (DumbbellDeviceManager.INSTANCE.getMaxHeaviestWeight() > 0) {
            mDumbbellWeight = DumbbellDeviceManager.INSTANCE.getMaxHeaviestWeight();
            mBinding.dumbbellNumberTv.setText(UnitUtil.getValue(mDumbbellWeight));
        }

        // Fires on every device list change; the connected count is compared with the starting
        // count to show or dismiss disconnect dialogs.
        DumbbellDeviceManager.INSTANCE.getDevicesLiveData().observe(this, dumbbellDevicesBeans -> {
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "连接个数 = " + dumbbellDevicesBeans.size());

            // Sessions that began without dumbbells ignore device changes.
            if (0 == beginningNumberConnections) {
                return;
            }

            // Only devices whose connected LiveData is exactly TRUE are counted, matching
            // initDumbbellDeal.
            int connectDevicesNumber = 0;
            for (DumbbellDeviceBean device : dumbbellDevicesBeans) {
                if (Boolean.TRUE.equals(device.getIsConnect().getValue())) {
                    connectDevicesNumber++;
                }
            }

            LogUtils.dTag("schedule_log_play", "connectDevicesNumber = " + connectDevicesNumber);

            // Every starting dumbbell is back: stop scanning and close any disconnect dialog.
            if (connectDevicesNumber == beginningNumberConnections) {
                DumbbellConstants.IS_CAN_SCAN = false;
                if (null != dialog1) dialog1.doDismiss();
                if (null != dialog2) dialog2.doDismiss();
                if (null != dialog3) dialog3.doDismiss();
            }

            // Two at start: one left shows dialog1, none left shows dialog2, which opens the
            // connect screen with type "two".
            if (beginningNumberConnections == 2) {
                if (connectDevicesNumber == 1) {// 断开了
                    DumbbellConstants.IS_CAN_SCAN = true;
                    // Shown 200 ms later, and skipped if the same dialog is already showing, so
                    // repeated LiveData emissions do not stack dialogs.
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        if (null != dialog1 && dialog1.isShow) {
                            return;
                        }
                        dialog1 = new DialogCenterFactory(this).showSyncDataDialog("结束训练", "重新连接", "设备连接已断开", () -> {
                            sureToExitTraining();
                        }, () -> {
                            try {
                                // The connect screen is looked up by class name at run time; if
                                // that class is absent the ClassNotFoundException is rethrown as
                                // an unchecked RuntimeException.
                                openActivity(Class.forName("com.telbelia.sdb.device.tempbell.DumbbellConnectActivity"), new AnimateActionBottomTop());
                            } catch (ClassNotFoundException e) {
                                throw new RuntimeException(e);
                            }
                        });
                    }, 200);


                } else if (connectDevicesNumber == 0) {
                    // Both of two dropped: scanning resumes so the connect screen can find them
                    // again.
                    DumbbellConstants.IS_CAN_SCAN = true;
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        if (null != dialog2 && dialog2.isShow) {
                            return;
                        }
                        dialog2 = new DialogCenterFactory(this).showSyncDataDialog("结束训练", "重新连接", "设备连接已断开", () -> {
                            sureToExitTraining();
                        }, () -> {
                            try {
                                Class clazz = Class.forName("com.telbelia.sdb.device.tempbell.DumbbellConnectActivity");
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "two");
                                openActivity(clazz, bundle, new AnimateActionBottomTop());
                            } catch (ClassNotFoundException e) {
                                throw new RuntimeException(e);
                            }
                        });
                    }, 200);
                }
            } else if (beginningNumberConnections == 1) {
                // One at start and none left shows dialog3.
                if (connectDevicesNumber == 0) {
                    DumbbellConstants.IS_CAN_SCAN = true;
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        if (null != dialog3 && dialog3.isShow) {
                            return;
                        }
                        dialog3 = new DialogCenterFactory(this).showSyncDataDialog("结束训练", "重新连接", "设备连接已断开", () -> {
                            sureToExitTraining();
                        }, () -> {
                            try {
                                openActivity(Class.forName("com.telbelia.sdb.device.tempbell.DumbbellConnectActivity"), new AnimateActionBottomTop());
                            } catch (ClassNotFoundException e) {
                                throw new RuntimeException(e);
                            }
                        });
                    }, 200);
                }
            }
        });

        // A的数量变化
        DumbbellDeviceManager.INSTANCE.getMacANumberLiveData().observe(this, numberA -> {
            // Raw count from dumbbell A; only rising values pass the check below.
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "计数 ， numberA = " + numberA + "lastANumbler = " + lastANumbler + "mBNumber = " + mBNumber);

            // A value not above the last one is ignored, e.g. a repeated 5 after 5, or a reset to
            // 0 before lastANumbler is zeroed at action start.
            if (numberA <= lastANumbler) {
                return;
            }
            lastANumbler = numberA;

            mANumber = numberA;
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "是否是交替动作 A = " + vmCourse.getCourseList().getValue().get(position).getIfAlternate());
            // Only apart type 7 and only while A leads B. Alternating actions count both arms, so
            // half the count is shown, and only when whole: 7 gives 3.5 and nothing, 8 shows 4 and
            // beeps A.
            if (vmCourse.getCourseList().getValue().get(position).getIfAlternate()) {
                if (mANumber > 0 && mANumber > mBNumber && vmCourse.getApartType() == 7) {
                    haveDumbbelllNumber = true;
                    // Divided as a float so odd counts stay fractional and fail the whole-number
                    // check.
                    float tempNumber = mANumber / 2.0f;
                    if (RopeMathUtil.isInteger(tempNumber)) {
                        letDumbbellAMakeSound();
                        runOnUiThread(() -> vmCourse.setCurrentText(String.valueOf((int) tempNumber)));
                    }
                }
            } else {
                // Non-alternating actions show the raw count and beep A on every accepted
                // increase.
                if (mANumber > 0 && mANumber > mBNumber && vmCourse.getApartType() == 7) {
                    haveDumbbelllNumber = true;
                    runOnUiThread(() -> {
                        letDumbbellAMakeSound();
                        vmCourse.setCurrentText(String.valueOf(mANumber));
                    });
                }
            }
        });

        // B的数量变化
        DumbbellDeviceManager.INSTANCE.getMacBNumberLiveData().observe(this, numberB -> {
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "计数 ， numberB = " + numberB + "lastBNumbler = " + lastBNumbler + "， mANumber = " + mANumber);
            // Same rule as for A: repeated or lower values from B are ignored.
            if (numberB <= lastBNumbler) {
                return;
            }
            lastBNumbler = numberB;

            mBNumber = numberB;
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "是否是交替动作 B = " + vmCourse.getCourseList().getValue().get(position).getIfAlternate() + " , mBNumber = " + mBNumber + " , numberB = " + numberB);
            // Mirrors the A observer with the roles swapped: B must lead A, and alternating
            // actions show half the count.
            if (vmCourse.getCourseList().getValue().get(position).getIfAlternate()) {
                if (mBNumber > 0 && mBNumber > mANumber && vmCourse.getApartType() == 7) {
                    haveDumbbelllNumber = true;
                    float tempNumber = mBNumber / 2.0f;
                    if (RopeMathUtil.isInteger(tempNumber)) {
                        letDumbbellBMakeSound();
                        runOnUiThread(() -> vmCourse.setCurrentText(String.valueOf((int) tempNumber)));
                    }
                }
            } else {
                if (mBNumber > 0 && mBNumber > mANumber && vmCourse.getApartType() == 7) {
                    haveDumbbelllNumber = true;
                    runOnUiThread(() -> {
                        vmCourse.setCurrentText(String.valueOf(mBNumber));
                        letDumbbellBMakeSound();
                    });
                }
            }
        });

        //哑铃调重返回事件
        LiveEventBus.get("DumbbellCommandEventReturn", DumbbellEvent.class).observe(this, dumbbellEvent -> {
            LogUtils.dTag("schedule_log_play", "收到哑铃事件...dumbbellEvent = " + dumbbellEvent);
            // Null events are ignored so the checks below can read it.
            if (dumbbellEvent == null) {
                return;
            }

            // Only f2 events count, and only successful ones raise the confirmation counter.
            if (TextUtils.equals(dumbbellEvent.getEventType(), "f2")) {
                if (dumbbellEvent.isSucceed()) {
                    dumbbellReviceWeightEventNumber += 1;
                }

                LogUtils.dTag("schedule_log_play", "收到哑铃事件...dumbbellEvent = " + dumbbellEvent + " \n " +
                        ",dumbbellReviceWeightEventNumber = " + dumbbellReviceWeightEventNumber + ", beginningNumberConnections = " + beginningNumberConnections);
                // Adjust counts as finished when every starting dumbbell confirmed once: 1 of 1 or
                // 2 of 2.
                if (beginningNumberConnections == 1 && dumbbellReviceWeightEventNumber == 1) {
                    dumbbellSetWeightSucceed();
                }

                if (beginningNumberConnections == 2 && dumbbellReviceWeightEventNumber == 2) {
                    dumbbellSetWeightSucceed();
                }
            }
        });

        // 哑铃重量发生变化
        LiveEventBus.get("dumbbellWeightChange", Float.class).observe(this, aFloat -> {
            // Refreshes the weight text first, so the checks below compare the newest heaviest
            // weight.
            if (DumbbellDeviceManager.INSTANCE.getMaxHeaviestWeight() > 0) {
                mDumbbellWeight = DumbbellDeviceManager.INSTANCE.getMaxHeaviestWeight();
                mBinding.dumbbellNumberTv.setText(UnitUtil.getValue(mDumbbellWeight));
            }

            // Only sessions that began with dumbbells react to weight changes.
            if (beginningNumberConnections > 0) {
                if (beginningNumberConnections == 1) {
                    // One dumbbell: done when its weight equals the target exactly or the nearest
                    // settable weight; otherwise show the adjust panel.
                    if (mDumbbellWeight == vmCourse.getCourseList().getValue().get(position).getWeight()) {
                        dumbbellSetWeightSucceed();
                        return;
                    }

                    // The nearest settable weight covers targets the hardware cannot hit exactly.
                    if (mDumbbellWeight == DumbbellCommonUtil.getNearbyWeight(vmCourse.getCourseList().getValue().get(position).getWeight())) {
                        dumbbellSetWeightSucceed();
                        return;
                    }

                    // Resets the confirmation counter and shows the place-on-rack prompt.
                    dumbbellSetWeight();

                    // During rest with auto adjust on, each connected dumbbell also gets its own
                    // adjust command.
                    if (isRest) {
                        if (isCloseAutoSetWeight) {
                            LogUtils.iTag("schedule_log_play", "修改bug...需要调重21");
                            if (null != DumbbellDeviceManager.INSTANCE.getMacA() && Boolean.TRUE.equals(DumbbellDeviceManager.INSTANCE.getMacA().getIsConnect().getValue())) {
                                dumbbellSetOneWeight(DumbbellDeviceManager.INSTANCE.getMacA().getMac());
                            }

                            if (null != DumbbellDeviceManager.INSTANCE.getMacB() && Boolean.TRUE.equals(DumbbellDeviceManager.INSTANCE.getMacB().getIsConnect().getValue())) {
                                dumbbellSetOneWeight(DumbbellDeviceManager.INSTANCE.getMacB().getMac());
                            }
                        }
                    }
                } else if (beginningNumberConnections == 2) {
                    // Two dumbbells: both must match the target, or both the nearest settable
                    // weight; a missing device counts as weight 0.
                    float nearbyWeight = DumbbellCommonUtil.getNearbyWeight(vmCourse.getCourseList().getValue().get(position).getWeight());
                    float macAWeight = 0;
                    float macBWeight = 0;
                    if (DumbbellDeviceManager.INSTANCE.getMacA() != null) {
                        macAWeight = DumbbellDeviceManager.INSTANCE.getMacA().getWeight();
                    }

                    if (DumbbellDeviceManager.INSTANCE.getMacB() != null) {
                        macBWeight = DumbbellDeviceManager.INSTANCE.getMacB().getWeight();
                    }

                    LogUtils.dTag("schedule_log_play", "macAWeight = " + macAWeight + ",macBWeight = " + macBWeight + " , nearbyWeight = " + nearbyWeight);
                    // Exact target on both sides.
                    if (macAWeight == vmCourse.getCourseList().getValue().get(position).getWeight() && macBWeight == vmCourse.getCourseList().getValue().get(position).getWeight()) {
                        dumbbellSetWeightSucceed();
                        return;
                    }

                    if (macAWeight == nearbyWeight && macBWeight == nearbyWeight) {
                        dumbbellSetWeightSucceed();
                        return;
                    }

                    dumbbellSetWeight();
                    if (isRest) {
                        if (isCloseAutoSetWeight) {
                            LogUtils.iTag("schedule_log_play", "修改bug...需要调重212");
                            if (null != DumbbellDeviceManager.INSTANCE.getMacA() && Boolean.TRUE.equals(DumbbellDeviceManager.INSTANCE.getMacA().getIsConnect().getValue())) {
                                dumbbellSetOneWeight(DumbbellDeviceManager.INSTANCE.getMacA().getMac());
                            }

                            if (null != DumbbellDeviceManager.INSTANCE.getMacB() && Boolean.TRUE.equals(DumbbellDeviceManager.INSTANCE.getMacB().getIsConnect().getValue())) {
                                // B's command is posted 100 ms after A's, so the two are not
                                // issued in the same instant.
                                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dumbbellSetOneWeight(DumbbellDeviceManager.INSTANCE.getMacB().getMac());
                                    }
                                }, 100);
                            }
                        }
                    }
                }
            }
        });

        // 处理休息请求重量过来的包
        LiveEventBus.get("dumbbellRevicedE3Event", DumbbellEvent.class).observe(this, ropeE3 -> {
            // An E3 request from a dumbbell gets an adjust command only during rest or while the
            // first-action overlay shows.
            if (ropeE3.isSucceed()) {
                // Outside these two screens weights are left alone so an action in progress is not
                // changed.
                if (isRest || mBinding.clRestFirst.getVisibility() == View.VISIBLE) {
                    dumbbellSetOneWeight(ropeE3.getMac());
                }
            }
        });
    }

    /**
     * 调重成功
     */
    private void dumbbellSetWeightSucceed() {
        // Does nothing once the activity is finishing, so no views change after finish.
        if (!this.isFinishing()) {
            // The rest panel shows success only during rest; both orientations get the same image
            // and text.
            if (isRest) {
                ThreadUtils.runOnUiThread(() -> {
                    mBinding.dumbbellWeightImg.setImageResource(R.drawable.dumbbell_weight_succeed);
                    mBinding.dumbbellWeightTv.setText("已完成调重");

                    //横屏
                    mBinding.dumbbellWeightImgLand.setImageResource(R.drawable.dumbbell_weight_succeed);
                    mBinding.dumbbellWeightTvLand.setText("已完成调重");
                });
            }

            // Also completes the first-action overlay if it is showing, which then starts the
            // course.
            showFirstSetWeightSucceed();
        }
    }

    /**
     * 处理e8逻辑
     */
    private void e8deal() {
        // Reads the bound rope's calorie and shows it; the bound device must be present for this
        // to run.
        float calorieNum = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getCalorie();
        vmCourse.setCalorie(calorieNum);
        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "事件包在页面中收到，calorieNum=" + calorieNum);

        RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMaxJump();
        RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getCurrentJump();
        RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSegmentData();

        mBinding.tvRopeNumber.setText(String.valueOf(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber()));
        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "事件包在页面中收到，number=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber());
        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "事件包在页面中收到，time=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getTrainTime());
        // Pushing number and time into the rope model triggers the originNumber and originTime
        // observers.
        vmRope.getModel().setOriginNumber(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber());
        vmRope.getModel().setOriginTime(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getTrainTime());
    }

    /**
     * Sends the start command to screen ropes through CommonBehavior.
     */
    private void ropeStart() {
        LogUtils.iTag("schedule_log_play", "有屏款跳绳，需要发送指令");
        new CommonBehavior().start();
    }

    /**
     * Counterpart of ropeStart, called from onDestroy.
     */
    private void ropeStop() {
        LogUtils.iTag("schedule_log_play", "有屏款跳绳，需要发送指令");
        new CommonBehavior().stop();
    }

    /**
     * Equipment type 4 uses one background colour for all three players; every other type uses the
     * other colour.
     */
    private void initVideoBackground() {
        if (vmCourse.getEquipmentType() == 4) {
            mBinding.videoPlayer1.setBgColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.g_f9f9f9));
            mBinding.videoPlayer2.setBgColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.g_f9f9f9));
            mBinding.videoPlayer3.setBgColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.g_f9f9f9));
        } else {
            mBinding.videoPlayer1.setBgColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.blue_edf2ff));
            mBinding.videoPlayer2.setBgColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.blue_edf2ff));
            mBinding.videoPlayer3.setBgColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.blue_edf2ff));
        }
    }

    /**
     * Seconds left in the rest; -1 means the rest ended or was skipped. Plus and minus change it
     * by 10.
     */
    private int restCountDown;//休息倒计时
    /**
     * The single pending rest tick; timerRest removes it before posting a new one.
     */
    private Runnable restRunnable;

    // On a playback error, drop the cached file and play the remote URL instead
    private void initError() {
        // The course list is captured once here; the listeners below search that snapshot.
        List value = (List) vmCourse.getCourseList().getValue();
        // On a playback error the cached file is deleted and the matching remote URL is played
        // instead. For course type 16 the match is by file name: a local file ending in /abc.mp4
        // matches the action whose URL ends in /abc.mp4.
        mBinding.videoPlayer1.setOnErrorListener(file -> {
            FileUtils.delete(file);
            // Takes everything after the last slash, i.e. the file name.
            String s = file.substring(file.lastIndexOf("/") + 1);
            String url = null;
            if (vmCourse.getCourseType() == 16) {
                // The loop does not stop at a match, so the last matching action's URL is kept.
                for (ActInfo actInfo : (List<ActInfo>) value) {
                    if (StringUtils.equals(s, actInfo.getActVideoFile().getUrl().substring(actInfo.getActVideoFile().getUrl().lastIndexOf("/") + 1))) {
                        url = actInfo.getActVideoFile().getUrl();
                    }
                }
            } else {
                url = vmCourse.getVideoModel().getUrl();
            }
            // With no URL found the player stays stopped.
            if (!StringUtils.isEmpty(url)) {
                mBinding.videoPlayer1.setUp(url, false, null, null, "");
                mBinding.videoPlayer1.clickStart();
            }
        });
        // Same fallback for the second player; the file is deleted after the URL lookup, which
        // reads only names.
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

    /**
     * Creates both view models and, for course type 16 with equipment type 4, rope-specific
     * wiring: BLE mode, service binding, audio helper and milestone prompts.
     */
    private void initViewModel() {
        // The factory builds the course model from this intent, so the course data comes from the
        // extras.
        vmCourse = new ViewModelProvider(this, new CoursePlayNewViewModel.CoursePlayViewModelFactory(getIntent(), getApplication())).get(CoursePlayNewViewModel.class);
        mBinding.setVmCourse(vmCourse);
        // The rope model starts paused with play state 3; startPlayVideo and the play-state
        // observer later switch it.
        vmRope = new ViewModelProvider(this, new ExaminationViewModel.ExaminationViewModelFactory(null)).get(ExaminationViewModel.class);
        vmRope.setViewCallback(this);
        vmRope.setActivity(this);
        // Calls run in this order each time the screen is created.
        vmRope.initCourse();
        vmRope.judgeFirstConnectHeart();
        vmRope.questPlayState(3);
        vmRope.pause();
        // Only course type 16 with equipment type 4 gets rope mode, the counting service and rope
        // audio.
        if (vmCourse.getCourseType() == 16 && (vmCourse.getEquipmentType() == 4)) {
            BleOperation.getInstance().setMode(1);
            BleOperation.getInstance().setOperation("start");
            vmBelDevice = new BleDeviceStatusViewModel(this);
            vmBelDevice.setCreate();
            vmBelDevice.setIBleStateView(this);
            // Binding feeds rope counts into vmRope through the conn listener.
            if (!isBind) {
                ServiceUtils.bindService(ExaminationService.class, conn, BIND_AUTO_CREATE);
                isBind = true;
            }
            initAudio();
            vmShared = MyApplication.getInstance().getApplicationScopeViewModel();
            vmShared.setIsInTrain(true);
            vmPlayAudio = new PlayAudioModel();
            vmPlayAudio.setPlayAudio(playAudio);
            // Shows the rope count while connected and plays a voice milestone each time it
            // crosses a new hundred.
            vmRope.getModel().originNumber.observe(this, number -> {
                LogUtils.dTag("number_log", number);
                if (vmCourse.isConnect()) {
                    mBinding.tvRopeNumber.setText(String.valueOf(number));
                    // 200 plays once and sets ropeNum to 200; a repeated 200 is then skipped.
                    if (number % 100 == 0 && number != ropeNum) {
                        ropeNum = number;
                        LogUtils.dTag("play_audio_log", "播放" + number);
                        vmPlayAudio.dealAudio(number);
                    }
                }
            });
        }
    }

    /**
     * Tags all three players, gives them positions 0..2, and sets looping.
     */
    private void initVideoPlayer() {
        // Looping is used for course type 8 with video type 2 and for course type 16; other modes
        // play once.
        boolean isLoop = (vmCourse.getCourseType() == 8 && vmCourse.getVideoType() == 2) || (vmCourse.getCourseType() == 16);
        mBinding.videoPlayer1.setPlayTag("schedule_log_play");
        mBinding.videoPlayer2.setPlayTag("schedule_log_play");
        mBinding.videoPlayer3.setPlayTag("schedule_log_play");
        mBinding.videoPlayer1.setPlayPosition(0);
        mBinding.videoPlayer2.setPlayPosition(1);
        mBinding.videoPlayer3.setPlayPosition(2);

        // Only the first player's enable flag follows the loop setting.
        mBinding.videoPlayer1.setEnable(isLoop);
        mBinding.videoPlayer1.setLooping(isLoop);
        mBinding.videoPlayer2.setLooping(isLoop);
        mBinding.videoPlayer3.setLooping(isLoop);
        mBinding.videoProgress.setVisibility(isLoop ? View.VISIBLE : View.INVISIBLE);
        mBinding.topProgress.setVisibility(isLoop ? View.VISIBLE : View.INVISIBLE);
        // The progress bar rotates with the first player.
        mBinding.videoProgress.setOrientationUtils(mBinding.videoPlayer1.getOrientationUtils());
    }

    /**
     * Wires click listeners and observers, starts the apart ticker and sets bluetooth icon state
     * per equipment type.
     */
    private void initViewAndClick() {
        mBinding.ivBluetooth.setOnClickListener(this);
        mBinding.ivAudio.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);
        mBinding.ivPlay.setOnClickListener(this);
        mBinding.ivLast.setOnClickListener(this);
        mBinding.ivNext.setOnClickListener(this);
        mBinding.rlAll.setOnClickListener(this);
        // Active time starts counting as soon as the screen opens, not when the first video
        // starts.
        apartStart = true;
        startApartTimer();
        // Only segment data is kept; the continuity callbacks are empty.
        vmRope.setJumpListener(new ExamContinuityJumpCallback() {
            @Override
            public void currentContinuityJump(int jumpCount) {

            }

            @Override
            public void maxContinuityJump(int jumpCount) {

            }

            @Override
            public void segmentData(List<Integer> segmentData) {
                jumpParts = segmentData;
            }
        });

        // Rotation refreshes the quit dialog layout and the control layout.
        mBinding.videoPlayer1.setOnScreenChangeListener(screenState -> {
            if (quitDialog != null && quitDialog.isShow) quitDialog.refreshView();
            updateStartControlView();
        });
        // Equipment type 4 shows the icon only with a rope; type 14 shows it only with a step
        // counter, in white; other types hide it.
        if (vmCourse.getEquipmentType() == 4) {
            mBinding.ivBluetooth.setVisibility(vmCourse.isConnect() ? View.VISIBLE : View.GONE);
        } else if (vmCourse.getEquipmentType() == 14) {
            mBinding.ivBluetooth.setVisibility(vmCourse.isStepConnect() ? View.VISIBLE : View.GONE);
            mBinding.ivBluetooth.setImageResource(vmCourse.isStepConnect() ? R.drawable.ic_bluetooth : R.drawable.ic_un_connected);
            mBinding.ivBluetooth.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
        } else {
            mBinding.ivBluetooth.setVisibility(View.GONE);
        }
        // The rope count shows only with a rope and starts at 0.
        mBinding.tvRopeNumber.setVisibility(vmCourse.isConnect() ? View.VISIBLE : View.INVISIBLE);
        mBinding.tvRopeNumber.setText("0");
        if (vmCourse.getVideoType() != 2) {
            mBinding.ivAudio.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
        }
        // Binding state changes recolour the icon in video type 2 by device status 1 versus any
        // other status; other video types keep it white.
        LiveEventBus.get("bindingState", String.class).observe(this, result -> {
            if (vmCourse.getVideoType() == 2) {
                if (1 == Objects.requireNonNull(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get()).getStatus().get()) {
                    mBinding.ivBluetooth.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.blue_4585f5)));
                } else {
                    mBinding.ivBluetooth.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_b4bcc5)));
                }
            } else {
                mBinding.ivBluetooth.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            }
        });
        // Adds 10 s to both remaining and max, so 25 of 40 becomes 35 of 50.
        mBinding.tvPlus.setOnClickListener(v -> {
            restCountDown += 10;
            maxRestTime += 10;
            mBinding.restTimeView.setCurrent(restCountDown);
            mBinding.restTimeView.setMax(maxRestTime);
            mBinding.restTimeViewLand.setCurrent(restCountDown);
            mBinding.restTimeViewLand.setMax(maxRestTime);
        });
        // Takes 10 s off while at least 11 remain, e.g. 15 becomes 5; at 10 or less it ends the
        // rest at once and starts the next action.
        mBinding.tvMinus.setOnClickListener(v -> {
            // 11 is the lowest value that still leaves at least one second after subtracting 10.
            if (restCountDown >= 11) {
                restCountDown -= 10;
                maxRestTime -= 10;
                mBinding.restTimeView.setCurrent(restCountDown);
                mBinding.restTimeView.setMax(maxRestTime);
                mBinding.restTimeViewLand.setCurrent(restCountDown);
                mBinding.restTimeViewLand.setMax(maxRestTime);
            } else {
                // Setting -1 and clearing isRest also stops the pending rest runnable at its next
                // check.
                restCountDown = -1;
                maxRestTime = -1;
                isRest = false;
                resetTimeForChat = -1;
                mBinding.clRest.setVisibility(View.GONE);
                mBinding.clRestLand.setVisibility(View.GONE);
                if (vmCourse.getCourseType() == 16) {
                    initScheduleVideo();
                } else {
                    initApartVideo();
                }
            }
        });
        // Landscape buttons delegate to the portrait ones so one handler holds the logic.
        mBinding.tvMinusLand.setOnClickListener(v -> {
            mBinding.tvMinus.performClick();
        });
        mBinding.tvPlusLand.setOnClickListener(v -> {
            mBinding.tvPlus.performClick();
        });
        mBinding.tvSkipLand.setOnClickListener(v -> {
            mBinding.tvSkip.performClick();
        });
    }

    /**
     * Gives each player its own rotation helper; called only for the per-action paths.
     */
    private void initOrientation() {
        OrientationUtils orientationUtils1 = new OrientationUtils(this, mBinding.videoPlayer1);
        OrientationUtils orientationUtils2 = new OrientationUtils(this, mBinding.videoPlayer2);
        OrientationUtils orientationUtils3 = new OrientationUtils(this, mBinding.videoPlayer3);
        mBinding.videoPlayer1.setOrientationUtils(orientationUtils1);
        mBinding.videoPlayer2.setOrientationUtils(orientationUtils2);
        mBinding.videoPlayer3.setOrientationUtils(orientationUtils3);
    }

    /**
     * Builds and shows a QuitDialog from its layout and button ids.
     */
    private void showDialog() {
        QuitDialog quitDialog = new QuitDialog(this, R.layout.only_title_layout_course, new int[]{R.id.sure, R.id.cancle});
        quitDialog.show();
    }

    /**
     * Plays the live stream in the first player with a seek bar, a loading overlay and closes when
     * the stream ends.
     */
    private void initLiveVideo() {
        updateStartControlView();
        vmCourse.setCourseState(102);
        LiveCourseListModel.VideoDTO model = vmCourse.getVideoModel();
        // The path is the model URL with the URL's own last path segment appended after a slash.
        final String livePath = vmCourse.getVideoModel().getUrl() + "/" + model.getUrl().substring(model.getUrl().lastIndexOf("/") + 1);

        // The model's time string is seconds; rounded half-up for the total label, and the bar max
        // is the same time in milliseconds.
        float time = timeStringToFloat(model.getTime());
        BigDecimal bigDecimal = new BigDecimal(time);
        BigDecimal setScale = bigDecimal.setScale(0, RoundingMode.HALF_UP);
        int totalTime = (int) setScale.floatValue();
        mBinding.seekProgress.setMax((int) (time * 1000));
        LogUtils.dTag("schedule_log_play", "livePath=" + livePath);
        // The overlay is inflated once and hidden when the player reports UI state 2.
        ViewStub viewStub = findViewById(R.id.vs_view);
        viewStub.inflate();
        TextView tvTitle = findViewById(R.id.download_title);
        tvTitle.setText(vmCourse.getCourseName());
        mBinding.videoPlayer1.setUp(livePath, true, "");
        mBinding.videoPlayer1.setLooping(false);
        mBinding.videoPlayer1.clickStart();
        mBinding.videoPlayer1.setBgColor(Color.BLACK);
        mBinding.videoPlayer1.setEnable(false);
        // The state listener only hides the overlay and logs.
        mBinding.videoPlayer1.setGSYStateUiListener(state -> {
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
        // Natural end closes the screen; manual finish does nothing.
        mBinding.videoPlayer1.setOnFinishListener(new VideoPlayer.OnFinishListener() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onAutoFinish() {
                finish();
            }
        });
    }

    /**
     * Plays the whole-course video in landscape full screen, with segments tracked by the complete
     * listener and optional step counting.
     */
    private void initCompleteVideo() {
        updateStartControlView();
        // Forces landscape and hides system bars for the whole session.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        vmCourse.setCourseState(102);
        CourseDetailsModel.CompleteCourseInfoDTO.CourseVideoDTO courseVideo = vmCourse.getCourseBean().getCompleteCourseInfo().getCourseVideo();
        // Without a course video the method stops after these settings.
        if (courseVideo == null) return;
        final String livePath = courseVideo.getUrl();
        // With a rope on equipment type 4 and no OTA update pending, sends the rope command once.
        if (vmCourse.isConnect() && vmCourse.getEquipmentType() == 4) {
            if (vmShared != null && !vmShared.getIsSendOTAUpdate()) {
                sendCommand();
                vmShared.setIsSyncOfflineDataOver(false);
            }
        }
        // Initial bounds come from segment completePostion, which is 0 here.
        List<CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO> infoList = vmCourse.getCompleteVideoList().getValue();
        if (infoList != null && infoList.size() > 0) {
            currentStartTime = infoList.get(completePostion).getStart();
            currentEndTime = infoList.get(completePostion).getStart() + infoList.get(completePostion).getCount();
            currentJumpLastTime = infoList.get(completePostion).getStart();
        }
        // Any counted segment (type 1) switches the upload to the count format.
        for (CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO info : infoList) {
            if (info.getType() == 1) {
                hasNumber = true;
                break;
            }
        }
        // The bar is display only: touches are swallowed, so seeking goes through iv_last and
        // iv_next.
        float time = timeStringToFloat(courseVideo.getTime());
        mBinding.seekProgress.setMax((int) (time * 1000));
        // The progress bar only displays progress, touches are swallowed
        mBinding.seekProgress.setOnTouchListener((v, event) -> {
            return true;
        });


        // Loading overlay with the course name until the video starts.
        ViewStub viewStub = findViewById(R.id.vs_view);
        viewStub.inflate();
        TextView tvTitle = findViewById(R.id.download_title);
        tvTitle.setText(vmCourse.getCourseName());
        mBinding.videoPlayer1.setUp(livePath, true, "");
        mBinding.videoPlayer1.setEnable(false);
        mBinding.videoPlayer1.setLooping(false);
        mBinding.videoPlayer1.clickStart();
        mBinding.videoPlayer1.setBgColor(Color.BLACK);
        // Starts the step counter and binds its service if a step device is connected.
        initSteperBind();
        vmCourse.setTitleText(vmCourse.getCourseName());
        BigDecimal bigDecimal = BigDecimal.valueOf(timeStringToFloat(vmCourse.getCourseBean().getCompleteCourseInfo().getCourseVideo().getTime()));
        BigDecimal setScale = bigDecimal.setScale(0, RoundingMode.HALF_UP);
        int totalTime = (int) setScale.floatValue();
        vmCourse.setTotalTextLive(TimeUtil2.getTimeMinutesByInt(totalTime));
        vmCourse.setCurrentTextLive(TimeUtil2.getTimeMinutesByInt(0));
        // The complete listener settles segments as the position moves.
        mBinding.videoPlayer1.setGSYVideoProgressListener(mCompleteGSYVideoProgressListener);
        // At start the overlay hides and the step counter box is placed beside the video, whose
        // width is known then.
        mBinding.videoPlayer1.setVideoStartListener(() -> {
            LogUtils.dTag("state_log", "state=start");
            viewStub.setVisibility(View.GONE);
            setSteperLayout();
        });
        // Natural end credits the last segment and goes to statistics.
        mBinding.videoPlayer1.setOnFinishListener(new VideoPlayer.OnFinishListener() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onAutoFinish() {
                // The last segment gets its actual seconds after a next click, or its full
                // expected time and count otherwise.
                List<CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO> list = vmCourse.getCompleteVideoList().getValue();
                if (isClickNext) {
                    list.get(list.size() - 1).setRealTime(list.get(list.size() - 1).getRealTime() + (currentPlayTime - currentStartTime));
                    list.get(list.size() - 1).setPlayTime(list.get(list.size() - 1).getPlayTime() + (currentPlayTime - currentStartTime));
                } else {
                    list.get(list.size() - 1).setRealTime(list.get(list.size() - 1).getRealTime() + list.get(list.size() - 1).getExpectTime());
                    list.get(list.size() - 1).setPlayTime(list.get(list.size() - 1).getPlayTime() + list.get(list.size() - 1).getCount());

                }
                // Step credit goes to segment completePostion.
                if (vmCourse.isStepConnect()) {
                    list.get(completePostion).setRealNumber(list.get(completePostion).getRealNumber() + (stepCounter - startStepCounter));
                    startStepCounter = stepCounter;
                }
                vmCourse.setCompleteVideoList(list);
                gotoStatistic();
            }
        });
        mBinding.seekProgress.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        // For step devices, a disconnect event asks the step component for the current state and
        // shows the end dialog only if it reports not connected.
        if (vmCourse.getEquipmentType() == 14 && vmCourse.isStepConnect()) {
            LiveEventBus.get("stepDeviceConnectState", String.class).observe(this, result -> {
                LogUtils.iTag("stepERROR", "收到断开");
                // The state query runs asynchronously and calls back on the main thread.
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

    /**
     * Upload failure dialog: cancel saves the JSON through the app component and closes; continue
     * retries the upload.
     */
    private void showUploadLose(String uploadSchedule) {
        // Created for each failure, so each retry failure shows a new dialog.
        DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(this);
        dialogCenterFactory.showCourseQuitDialog("取消", "继续上传", "网络不佳，训练数据保存失败", 0,
                () -> {
                    //保存数据后,退出页面
                    CC.obtainBuilder("componentAPP")
                            .setActionName("uploadScheduleLose")
                            .setParamWithNoKey(uploadSchedule).build().call();
                    finish();
                }
                ,
                () -> {
                    // Retries with the same JSON; a further failure opens this dialog again.
                    uploadSchedule(uploadSchedule);
                });
    }

    /**
     * Step disconnect: pauses playback and videos, then offers one button that goes to statistics.
     */
    private void showStepQuitDialog() {
        // 暂停音频播放
        vmCourse.setPlayState(3);
        VideoManager.onPauseAll();
        // Only the confirm action has a body.
        DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(this);
        dialogCenterFactory.showCourseQuitDialog("", "我知道了", "蓝牙连接已断开，运动结束", 8,
                () -> {
                }
                ,
                () -> {
                    //退出页面
                    gotoStatistic();

                });
    }

    /**
     * Accepts only seven characters starting with "#": "#FF0000" parses, "#F00", empty or null
     * give black.
     */
    private int strToColor(String colorString){
        if(TextUtils.isEmpty(colorString)){
            return Color.parseColor("#000000");
        }
        // Length is checked after trimming, but the untrimmed string is parsed.
        if(!TextUtils.isEmpty(colorString)&&(TextUtils.getTrimmedLength(colorString) == 7)&&(colorString.startsWith("#"))){
            return Color.parseColor(colorString);

        }else{
            return Color.parseColor("#000000");

        }
    }
    /**
     * Places the step counter just inside the video's left edge: half the letterbox plus 15 dp.
     */
    private void setSteperLayout() {
        // Screen 2340 px and video 1680 px give 330 px plus 15 dp.
        int video_size = (ScreenUtils.getScreenWidth() - mBinding.videoPlayer1.getCurrentVideoWidth()) / 2 + AutoSizeUtils.dp2px(this, 15);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mBinding.clStepCounter.getLayoutParams();
        // Below 15 dp the fixed 205 px is used.
        if (video_size < AutoSizeUtils.dp2px(this, 15)) {
            video_size = 205;
        }
        LogUtils.dTag("video_size_log", "size3=" + video_size);
        lp.leftMargin = video_size;
        mBinding.clStepCounter.setLayoutParams(lp);
        LogUtils.dTag("video_size_log", "size2=" + mBinding.videoPlayer1.getCurrentVideoWidth() + "," + ScreenUtils.getScreenWidth());
    }

    /**
     * Sets up the current action of a schedule course: preloads players, chooses duration and
     * voice prompts, then weights or starts the countdown; the dumbbell display is updated at the
     * end.
     */
    private void initScheduleVideo() {
        // Each action starts on its left side.
        initRightVideo = false;
        List<ActInfo> list = vmCourse.getCourseList().getValue();
        vmCourse.setCourseState(1);
        mBinding.topProgress.setCourseList(list);
        LogUtils.dTag("schedule_log_play", "初始化第 " + position + " 个动作");

        // Positions past the list skip setup; the injury check after this block still reads
        // list.get(position).
        if (position < list.size()) {
            // The flag tells the view model whether dumbbells were connected at start.
            vmCourse.initCurrentScheduleVideo(position,beginningNumberConnections>0 );
            //首页init的数据,可直接获取
            // 获取视频播放地址
            vmCourse.getCurrentVideoFile(list.get(position).getActVideoFile().getUrl());
            // Merged and custom flags come from the action; custom actions set the video factor to
            // 1.
            isMerged = list.get(position).isMerged();
            LogUtils.dTag("schedule_log_play", "isMerged=" + isMerged);
            // Custom actions show one repetition per video loop, so their length is count times
            // the video length.
            boolean ifCustom = list.get(position).isIfCustom();
            if (ifCustom) {
                VIDEO_ACTION_NUMBER = 1;
            } else {
                VIDEO_ACTION_NUMBER = 4;
            }
            LogUtils.dTag("schedule_log_play", "ifCustom=" + ifCustom + " , VIDEO_ACTION_NUMBER=" + VIDEO_ACTION_NUMBER);

            // Action 0 loads all three players only on the first visit; later visits only reset
            // the background. Other positions preload the neighbour in the travel direction.
            if (position == 0) {
                if(firstInit){
                    initFirstVideo();
                    firstInit = false;
                }else{
                    initScheduleFirst();
                }
            } else {
                //点击下一个与上一个的区别
                if (clickState == 0) {
                    // Forward preloads only when a next action exists.
                    if (position < list.size() - 1) {
                        initNextVideo();
                    }
                } else {
                    // Backward always preloads the previous action; position is at least 1 here.
                    initLastVideo();
                }
            }
            // The top bar shows the current action at zero progress.
            mBinding.topProgress.setPorgress(position, 0);
            //当前动作的的bpm
            bpm = list.get(position).getBpm();
            // bpm was read first, so rope music matches the action.
            initBgMusic();

            //课程中第一次发送绳子数据
            if (vmCourse.isConnect() && vmCourse.getPlayType() == 12 && isFirstTraining) {
                // Sends the rope command once; vmShared must exist on this path.
                if (!vmShared.getIsSendOTAUpdate()) {
                    sendCommand();
                    vmShared.setIsSyncOfflineDataOver(false);
                }
                isFirstTraining = false;
            }
            int number;

            // Apart type 6 lasts count seconds; other types take count / factor * video seconds,
            // e.g. 20 / 4 * 2.5 = 12.5 s.
            if (vmCourse.getApartType() == 6) {
                apartTime = (long) list.get(position).getCount() * 1000;
                number = list.get(position).getCount();
            } else {
                hasNumber = true;
                // The factor set above applies here.
                apartTime = (long) (list.get(position).getCount() / VIDEO_ACTION_NUMBER * timeStringToFloat(list.get(position).getActVideoFile().getTime()) * 1000);
                number = list.get(position).getCount();
            }
            LogUtils.dTag("schedule_log_play", "第 " + position + "的时间：" + apartTime);

            // The action bar runs from 0 to apartTime.
            mBinding.videoProgress.setDuration(0, apartTime);
            String currentNameVoiceFile = "";
            //音频播放
            try {
                //动作名称音频地址
                LogUtils.dTag("schedule_log_play", "音频：" + list.get(position).getActNameFile().getUrl());
                // A missing name audio throws inside the try, leaving the name file empty so no
                // name prompt is queued.
                currentNameVoiceFile = vmCourse.getCurrentNameVoiceFile(list.get(position).getActNameFile().getUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.dTag("schedule_log_play", "当前音频名称地址=" + currentNameVoiceFile);

            // Picks the intro line and hides the button that has no target: last at 0, next at the
            // end.
            String voiceText;
            if (position == 0) {
                mBinding.ivLast.setVisibility(View.INVISIBLE);
                voiceText = "第一个动作";
            } else if (position == list.size() - 1) {
                mBinding.ivNext.setVisibility(View.INVISIBLE);
                voiceText = "最后一个动作";
            } else {
                mBinding.ivLast.setVisibility(View.VISIBLE);
                mBinding.ivNext.setVisibility(View.VISIBLE);
                voiceText = "下一个动作";
            }

            //动词音频地址,同时为动作开始执行计时
            if (vmCourse.isMachine()) {
                // Machine mode switches every prompt to its machine variant.
                voiceText += "机器";
            }
            // Queue order: intro, action name, group size; the countdown begins after the queue
            // finishes.
            playAudio.addCourseQueue(new CoursePlayBean(voiceText, false, 3));
            if (!StringUtils.isEmpty(currentNameVoiceFile)) {
                playAudio.addCourseQueue(new CoursePlayBean(currentNameVoiceFile, true, 3));
            }

            // The group size prompt uses seconds for apart type 6 and repetitions otherwise, with
            // number from count.
            if (vmCourse.isMachine()) {
                playAudio.addCourseQueue(new CoursePlayBean(String.format(Locale.getDefault(), vmCourse.getApartType() == 6 ? "一组%d秒机器" : "一组%d次机器", number), false, 3));
            } else {
                playAudio.addCourseQueue(new CoursePlayBean(String.format(Locale.getDefault(), vmCourse.getApartType() == 6 ? "一组%d秒" : "一组%d次", number), false, 3));
            }
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "position = " + position);

            //哑铃的第1个动作就先选择好重量了，不要把课程第一个动作开始播放了
            if (position == 0) {
                // Action 0 first adjusts dumbbell weights; that flow calls executeCourse itself
                // once done or skipped.
                dumbbellFirstActionSetWeight();
            } else {
                // Starts the queue with this activity as callback; its onFinish starts the
                // countdown.
                playAudio.executeCourse(this);
            }
        }
        // injuryImg
        if (list.get(position).isLumbarDiseases()) {
            // The injury icon follows the action's lumbar flag.
            mBinding.injuryImg.setVisibility(View.VISIBLE);
        } else {
            mBinding.injuryImg.setVisibility(View.GONE);
        }

        // Resets the dumbbell count algorithm for each new action.
        DumbbellDeviceManager.INSTANCE.resetAlgorithm();
        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "DeviceCategory = " + list.get(position).getDeviceCategory());
        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "beginningNumberConnections = " + beginningNumberConnections);
        // Display only with dumbbells at start: algorithm actions get large text, others standard.
        if (beginningNumberConnections > 0) {
            if (TextUtils.equals(list.get(position).getDeviceCategory(), "DUMBBELL")) {
                com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "是哑铃动作");

                mBinding.dumbbellNumberTv.setVisibility(View.VISIBLE);
                mBinding.dumbbellKgTv.setVisibility(View.VISIBLE);

                // An algorithm id above 0 means counts come from the dumbbells.
                if (vmCourse.getCourseList().getValue().get(position).getAlgorithmId() > 0) {
                    mBinding.tvTotal.setTextSize(49f);
                    mBinding.timeLine.setTextSize(38f);
                } else {
                    mBinding.tvTotal.setTextSize(25f);
                    mBinding.timeLine.setTextSize(25f);
                }

            } else {
                mBinding.dumbbellNumberTv.setVisibility(View.INVISIBLE);
                mBinding.dumbbellKgTv.setVisibility(View.INVISIBLE);
                mBinding.tvTotal.setTextSize(25f);
                mBinding.timeLine.setTextSize(25f);
            }
        }

    }

    /**
     * Sets up the current action of a non-schedule course: same preload and prompts as
     * initScheduleVideo without weight adjust, then starts the countdown.
     */
    private void initApartVideo() {
        // Each action starts on its left side.
        initRightVideo = false;
        List<ActInfo> list = vmCourse.getCourseList().getValue();
        vmCourse.setCourseState(1);
        mBinding.topProgress.setCourseList(list);
        LogUtils.dTag("schedule_log_play", "初始化第 " + position + " 个动作");

        // Positions past the list do nothing.
        if (position < list.size()) {
            // Uses initCurrentVideo, unlike the schedule path.
            vmCourse.initCurrentVideo(position);
            //首页init的数据,可直接获取
            // 获取视频播放地址
            vmCourse.getCurrentVideoFile(list.get(position).getActVideoFile().getUrl());
            isMerged = list.get(position).isMerged();
            LogUtils.dTag("schedule_log_play", "isMerged=" + isMerged);

            // Action 0 always loads all three players here.
            if (position == 0) {
                initFirstVideo();
            } else {
                //点击下一个与上一个的区别
                if (clickState == 0) {
                    if (position < list.size() - 1) {
                        initNextVideo();
                    }
                } else {
                    initLastVideo();
                }
            }
            mBinding.topProgress.setPorgress(position, 0);
            //当前动作的的bpm
            bpm = list.get(position).getBpm();
            initBgMusic();

            //课程中第一次发送绳子数据
            if (vmCourse.isConnect() && vmCourse.getPlayType() == 12 && isFirstTraining) {
                if (vmShared != null && !vmShared.getIsSendOTAUpdate()) {
                    sendCommand();
                    vmShared.setIsSyncOfflineDataOver(false);
                }
                isFirstTraining = false;
            }
            int number;

            // Apart type 6 lasts count seconds.
            if (vmCourse.getApartType() == 6) {
                apartTime = (long) list.get(position).getCount() * 1000;
                number = list.get(position).getCount();
            } else {
                hasNumber = true;
                // Rope courses (equipment type 4) also last count seconds but announce number:
                // count 30 with number 90 is 30 s announced as 90 repetitions.
                if (vmCourse.getEquipmentType() == 4) {
                    apartTime = (long) list.get(position).getCount() * 1000;
                    number = list.get(position).getNumber();
                } else {
                    // Other equipment derives length from the video loop, as in the schedule path.
                    apartTime = (long) (list.get(position).getCount() / VIDEO_ACTION_NUMBER * timeStringToFloat(list.get(position).getActVideoFile().getTime()) * 1000);
                    number = list.get(position).getCount();
                }

            }
            LogUtils.dTag("schedule_log_play", "第 " + position + "的时间：" + apartTime);

            mBinding.videoProgress.setDuration(0, apartTime);

            //动作名称音频地址
            String currentNameVoiceFile = vmCourse.getCurrentNameVoiceFile(list.get(position).getActNameFile().getUrl());
            LogUtils.dTag("schedule_log_play", "当前音频名称地址=" + currentNameVoiceFile);

            String voiceText;
            if (position == 0) {
                mBinding.ivLast.setVisibility(View.INVISIBLE);
                voiceText = "第一个动作";
            } else if (position == list.size() - 1) {
                mBinding.ivNext.setVisibility(View.INVISIBLE);
                voiceText = "最后一个动作";
            } else {
                mBinding.ivLast.setVisibility(View.VISIBLE);
                mBinding.ivNext.setVisibility(View.VISIBLE);
                voiceText = "下一个动作";
            }

            //动词音频地址,同时为动作开始执行计时
            if (vmCourse.isMachine()) {
                voiceText += "机器";
            }
            playAudio.addCourseQueue(new CoursePlayBean(voiceText, false, 3));
            if (!StringUtils.isEmpty(currentNameVoiceFile)) {
                playAudio.addCourseQueue(new CoursePlayBean(currentNameVoiceFile, true, 3));
            }

            if (vmCourse.isMachine()) {
                playAudio.addCourseQueue(new CoursePlayBean(String.format(Locale.getDefault(), vmCourse.getApartType() == 6 ? "一组%d秒机器" : "一组%d次机器", number), false, 3));
            } else {
                playAudio.addCourseQueue(new CoursePlayBean(String.format(Locale.getDefault(), vmCourse.getApartType() == 6 ? "一组%d秒" : "一组%d次", number), false, 3));
            }

            // Always starts the audio queue, since there is no weight step here.
            playAudio.executeCourse(this);
        }
    }

    /**
     * Only equipment type 14 starts the step counter.
     */
    private void initSteperBind() {
        if (vmCourse.getEquipmentType() == 14) {
            // Starts the step counter through the component route.
            CC.obtainBuilder("StepRoute").setActionName("stepStart").build().call();

            if (vmCourse.isStepConnect()) {

                if (!isStepBind) {
                    // The bind waits 2 s; isStepBind is set when it runs.
                    handler.postDelayed(() -> {
                        ServiceUtils.bindService(StepDataService.class, connStep, Service.BIND_AUTO_CREATE);
                        isStepBind = true;

                    }, 2000);
                }
                // Shows the counter box; the bluetooth icon now only shows a toast.
                mBinding.clStepCounter.setVisibility(View.VISIBLE);
                // Replaces the shared click handler for this icon.
                mBinding.ivBluetooth.setOnClickListener(view -> {
                    showToast("设备已连接");
                });
            }
        }
    }

    /**
     * Handles one step package: chart point, start and pause of the step timer, play resume and
     * stepCounter update, in that order.
     */
    private void upDateStepData(StepData stepInfo) {
        // Every package's power is kept.
        powerList.add(stepInfo.getPower());
        LogUtils.dTag("stepInfo_LOG", "stepInfo=" + stepInfo.toString());
        mBinding.tvStepCounter.setText(String.valueOf(stepInfo.getCounter()));


        // The first package with a counter above 0 fixes firstDataTime and starts the timer.
        if (stepInfo.getCounter() > 0 && !isFirstPackage) {
            isFirstPackage = true;
            if (firstDataTime == 0) {
                firstDataTime = System.currentTimeMillis();
            }
            startStepTimer();
        }
        //从暂停状态恢复播放,重新开始计时
        if (vmCourse.getPlayState().getValue() == 3 && (stepInfo.getCounter() - pauseStepCount > 5)) {
            // Paused playback resumes once more than 5 new steps arrive: paused at 100, it resumes
            // at 106.
            LogUtils.dTag("play_state_log", "setPlay");
            vmCourse.setPlayState(2);
            startStepTimer();
        }
        vmCourse.setStepData(stepInfo);
        // Keeps the last five frequencies for the average.
        freqQueue.add(stepInfo.getFreq());

        LogUtils.dTag("stepTimeLog", "firstDataTime=" + firstDataTime);
        // No chart points until the first data time is known.
        if (firstDataTime > 0) {
            long nowTime = System.currentTimeMillis();
            float time = (float) (nowTime - firstDataTime) / 1000;
            if (!Float.isNaN(time)) {
                LogUtils.dTag("stepTimeLog", "time=" + time);
                // The queue is never empty here since a value was just added: [120, 130, 140]
                // averages 130.
                int freqAverage = sum(freqQueue) / freqQueue.size();
                // Averages of 500 or more are dropped from the chart.
                if (freqAverage < 500) {
                    chartList.add(new ChartBean(freqAverage, time, 0, 0));
                }
            }
        }
        // An unchanged counter marks a pause start at the current stepTime.
        if (!stepPause && stepInfo.getCounter() == stepCounter) {
            stepPause = true;
            stepPauseTime = stepTime;
        }
        // Any rise clears the pause mark.
        if (stepInfo.getCounter() > stepCounter) {
            stepPause = false;
        }
        // More than 3 seconds without steps stops the timer so stepTime only counts active time.
        if (stepPauseTime != 0) {
            if ((stepTime - stepPauseTime) > 3) {
                if (stepTimer != null && !stepTimer.isDisposed()) {
                    cancelStepTimer();
                    stepPauseTime = 0;
                }
            }
        }

        // A disposed timer restarts when steps rise again.
        if (stepTimer != null && stepTimer.isDisposed() && (stepInfo.getCounter() > stepCounter)) {
            startStepTimer();
        }
        // Stored last so all comparisons above use the previous counter.
        stepCounter = stepInfo.getCounter();

    }

    /**
     * Plain sum of the queued frequencies.
     */
    private int sum(LinkedList<Integer> freqQueue) {
        int sum = 0;
        for (Integer freq : freqQueue) {
            sum += freq;
        }
        return sum;
    }

    /**
     * Replaces any running ticker so only one increments stepTime.
     */
    private void startStepTimer() {
        // Disposes the old subscription first.
        cancelStepTimer();
        // interval emits on RxJava's computation scheduler, so stepTime is incremented off the
        // main thread.
        stepTimer = Observable.interval(1L, TimeUnit.SECONDS).subscribe(aLong -> {
            stepTime++;
        });
    }

    /**
     * Disposes without clearing the reference, so startStepTimer's disposed check still sees it.
     */
    private void cancelStepTimer() {
        if (stepTimer != null) {
            stepTimer.dispose();
        }
    }

    /**
     * Shows last and next buttons only when a segment exists in that direction.
     */
    private void changeViewControl() {

        List<CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO> videoInfoList = vmCourse.getCompleteVideoList().getValue();
        // The first segment has no previous.
        if (completePostion == 0) {
            mBinding.ivLast.setVisibility(View.INVISIBLE);
        } else {
            mBinding.ivLast.setVisibility(View.VISIBLE);
        }
        // The last segment has no next.
        if (completePostion == videoInfoList.size() - 1) {
            mBinding.ivNext.setVisibility(View.INVISIBLE);
        } else {
            mBinding.ivNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns play-state changes into pause or resume of videos, audio, timers and the rope,
     * depending on course state.
     */
    private void initPlayState() {

        // Every change also refreshes the play button icon.
        vmCourse.getPlayState().observe(this, state -> {
            LogUtils.dTag("play_state_log", "state=" + state);
            // Play state 3 pauses.
            if (state == 3) {
                //暂停逻辑
                if (vmCourse.getEquipmentType() == 14 && vmCourse.isStepConnect()) {
                    // The step timer stops so idle time is not counted.
                    cancelStepTimer();
                }
                // Stops the active time count.
                apartStart = false;
                // Course type 16 pauses all players and both audio tracks.
                if (vmCourse.getCourseType() == 16) {
                    VideoManager.onPauseAll();
                    playAudio.pause();
                    playAudio.pauseBgMusic();
                    // Course state 1 is the countdown before an action: the countdown stops.
                    if (vmCourse.getCourseState().getValue() == 1) {
                        //停止倒计时
                        startCountdownCancel();
                    } else if (vmCourse.getCourseState().getValue() == 6) {
                        // Course state 6 is rest: clearing isRest halts the rest runnable at its
                        // next tick.
                        isRest = false;
                    } else {
                        // During an action: pause rope counting with the pause time, and the
                        // action bar.
                        if (vmCourse.getPlayType() == 12 && vmCourse.isConnect()) {
                            vmRope.questPlayState(3);
                            currentClickPauseTime = System.currentTimeMillis();
                            vmRope.pause();
                        }

                        mBinding.videoProgress.pause();
                    }
                } else {
                    // Other courses store the step count for the resume threshold and pause the
                    // first player.
                    if (vmCourse.getEquipmentType() == 14 && vmCourse.isStepConnect()) {
                        if (vmCourse.getStepData().getValue() != null) {
                            pauseStepCount = vmCourse.getStepData().getValue().getCounter();
                            cancelStepTimer();
                        }
                    }
                    // Only the first player is paused here.
                    VideoManager.getVideoManager(mBinding.videoPlayer1.getKey()).pause();
                }
            } else if (state == 2) {
                //开始逻辑
                apartStart = true;
                // Play state 2 resumes by the same cases.
                if (vmCourse.getCourseType() == 16) {
                    VideoManager.onResumeAll();
                    playAudio.replayBgMusic();
                    playAudio.replay();
                    // The countdown resumes only while it still has time left.
                    if (vmCourse.getCourseState().getValue() == 1) {
                        if (vmCourse.getStartCountDownTime().getValue() >= 0) {
                            timer();
                        }

                    } else if (vmCourse.getCourseState().getValue() == 6) {
                        // Rest resumes with the remaining seconds.
                        if (restCountDown >= 0) {
                            isRest = true;
                            timerRest();
                        }
                    } else {
                        // Rope counting resumes, and the pause length is reported once.
                        if (vmCourse.getPlayType() == 12 && vmCourse.isConnect()) {
                            vmRope.questPlayState(5);
                            vmRope.courseStart();
                            if (currentClickPauseTime != 0) {
                                // Resuming 4200 ms after pausing gives pauseTime 4200; zeroing the
                                // stamp stops a second report.
                                pauseTime = System.currentTimeMillis() - currentClickPauseTime;
                                vmRope.setPauseTime(pauseTime);
                                currentClickPauseTime = 0;
                            }
                        }
                        mBinding.videoProgress.start();
                    }
                } else {
                    // Other courses resume only the first player.
                    VideoManager.getVideoManager(mBinding.videoPlayer1.getKey()).start();
                }
            }
            // Keeps icons in step with the state.
            updateStartControlView();
        });
    }

    /**
     * Set when a rope play type 12 action is followed by a STRETCH action; logged at rest end.
     */
    private boolean isLastTraining;



    /**
     * 开始播放当前动作视频并监听播放进度
     */
    private void startPlayVideo() {
        // Starts the current action after the countdown: rewinds its player, takes rope or
        // dumbbell baselines and attaches the progress listener that runs the action.
        List<ActInfo> courseList = vmCourse.getCourseList().getValue();
        LogUtils.dTag("schedule_log_play", "课程开始：" + courseList.get(position).getActName() + ",type=" + playType + ",time=" + System.currentTimeMillis());
        LogUtils.iTag("schedule_log_play", "课程开始，算法id = " + courseList.get(position).getAlgorithmId());

        // The bar starts timing apartTime now.
        mBinding.videoProgress.start();
        vmCourse.setCourseState(102);

        // Lets firstDataCome take the rope start time once.
        isInit = true;

        //视频从头播放
        if (videoPosition == 1) {
            // Rewinds the player showing this action.
            mBinding.videoPlayer1.seekToKey(0);
        } else if (videoPosition == 2) {
            mBinding.videoPlayer2.seekToKey(0);
        } else {
            mBinding.videoPlayer3.seekToKey(0);
        }

        //进页面为跳绳课程且连跳绳时，将跳绳模式设置为计时或计数
        if (vmCourse.getCourseType() == 16 && vmCourse.isConnect()) {
            // Play type 12 takes the rope start time; other play types switch the rope to play
            // state 3.
            if (vmCourse.getPlayType() == 12) {
                vmRope.questPlayState(5);
                // A null rope time counts as 0.
                startVideoTime = vmRope.getModel().courseRopeTime.getValue() == null ? 0f : vmRope.getModel().courseRopeTime.getValue();
            } else {
                vmRope.questPlayState(3);
            }

            // The rope count baseline for onFinish; null counts as 0.
            moveNumber = vmRope.getModel().originNumber.getValue() == null ? 0 : vmRope.getModel().originNumber.getValue();
        } else {
            // Without a rope, the dumbbell count is the baseline.
            moveNumber = vmCourse.getDumbbellNumber().getValue();
        }

        // Reset so the first tick's comparisons start at 0.
        currentPlayTime = 0;
        // The cue list is used up in place: each played cue is removed.
        List<String> pointList = vmCourse.getPointAudioList().getValue();
        // This listener drives the whole action: prompts, progress, display and the handover in
        // onFinish.
        mBinding.videoProgress.setOnProgressListener(new OnProgressListener() {
            // progress is elapsed milliseconds, rounded half-up to seconds.
            @Override
            public void onProgress(float progress) {
                //当前视频播放时间
                int time = new BigDecimal(progress / 1000).setScale(0, RoundingMode.HALF_UP).intValue();

                /*
                 * 判断是否播放最后两秒播放语音
                 * 1、最后一个动作
                 * 2、apartTime
                 * 3、播放倒数 2 s
                 * 4、没有播放完成
                 * */
                if (position == courseList.size() - 1 && (apartTime / 1000) - time == 2 && !isPlayFinish) {
                    // Merged actions wait until the right side has started.
                    if (isMerged) { //组合课程当切换到第二个视频后再播放最后两秒提示
                        if (initRightVideo) {
                            playAudio.play("恭喜你完成训练");
                            isPlayFinish = true;
                        }
                    } else {
                        playAudio.play("恭喜你完成训练");

                        isPlayFinish = true;
                    }
                }

                LogUtils.dTag("merged_log", "time=" + time + ",total=" + vmCourse.getTotalTime() + ",count=" + courseList.get(position).getCount() + ",apartTime=" + apartTime / 1000);
                // A cue plays on each new multiple of 10 seconds except 0 and the action's count,
                // and only with cues left.
                if (pointList != null && !pointList.isEmpty() && time != courseList.get(position).getCount() && time > 0 && time % 10 == 0 && time != currentPlayTime) { //去掉10整数倍的最后一次的提示
                    {
                        LogUtils.dTag("point_log", "time=" + time + ",count=" + courseList.get(position).getCount() + ",apartTime=" + apartTime / 1000);
                        // Needs at least 10 s left: a 45 s action gets cues at 10, 20 and 30, but
                        // not 40.
                        if (apartTime / 1000 - time >= 10) { //去掉主视频与提示点在同一时间的提示音
                            // A busy player queues the cue; an idle one plays it now.
                            if (playAudio.isPlaying()) {
                                playAudio.addCourseQueue(new CoursePlayBean(pointList.get(0), true, 2));
                            } else {
                                playAudio.playFile(pointList.get(0), player -> {
                                    player.reset();
                                });
                            }
                            // Removing it makes the next cue the head.
                            pointList.remove(0);
                        }
                    }
                }
                //计算进度值
                float value;
                // Fraction of the action: apart type 6 or rope uses count seconds; e.g. progress
                // 15000 of count 30 gives 0.5.
                if(vmCourse.getApartType() == 6) {
                    value = progress / (courseList.get(position).getCount() * 1000);
                } else if(vmCourse.getEquipmentType() == 4) {
                    value = progress / (courseList.get(position).getCount() * 1000);
                } else {
                    // Other counted actions use numberTime: count 12 with "3.5" gives 10.5 s, so
                    // 5250 ms is 0.5.
                    value = progress / (numberTime(courseList.get(position).getCount(), courseList.get(position).getActVideoFile().getTime()) * 1000);
                }
                //设置进度条进度
                mBinding.topProgress.setPorgress(position, value);

                // Timed actions show seconds.
                if (vmCourse.getApartType() == 6) {
                    // Without a rope, jumps are estimated from bpm for each new second.
                    if (!vmCourse.isConnect()) { //非连接跳绳时, 跳绳是时间, 按秒运动
                        if (time > currentPlayTime) {
                            unConnectNumber(time - currentPlayTime);
                        }
                    }

                    // Merged timed actions switch at totalTime seconds and then show the time
                    // since the switch: totalTime 30 at second 42 shows 12.
                    if (isMerged) {//组合课程文本根据当前时间的值设置
                        LogUtils.dTag("merged_log", "time=" + time + ",total=" + vmCourse.getTotalTime());
                        // The switch happens once per action.
                        if (time == vmCourse.getTotalTime() && !initRightVideo) {
                            initRightVideo();
                        }

                        // Before the switch the plain time shows.
                        if(time > vmCourse.getTotalTime()) {
                            vmCourse.setCurrentText(getTimeString(time - vmCourse.getTotalTime()));
                        }else {
                            vmCourse.setCurrentText(getTimeString(time));
                        }

                    } else {
                        vmCourse.setCurrentText(getTimeString(time));
                    }
                } else {

                    // Counted actions show repetitions.
                    if (isMerged) {
                        LogUtils.dTag("merged_log", "currentPlayNumber=" + currentPlayNumber + ",total=" + vmCourse.getTotalTime());
                        // Rope counts: fraction times number, rounded half-up.
                        if (vmCourse.getEquipmentType() == 4) {
                            // 0.4 of number 90 gives 36.
                            float po = value * courseList.get(position).getNumber();
                            BigDecimal s = new BigDecimal(po);
                            currentPlayNumber = s.setScale(0, RoundingMode.HALF_UP).intValue();
                            if (currentPlayNumber == vmCourse.getTotalTime() && !initRightVideo) {
                                initRightVideo();
                            }
                            if(currentPlayNumber > vmCourse.getTotalTime()) {
                                vmCourse.setCurrentText(String.valueOf(currentPlayNumber - vmCourse.getTotalTime()));
                            }else {
                                vmCourse.setCurrentText(String.valueOf(currentPlayNumber));
                            }
                        } else {
                            //设置每进度值显示动作数
                            float testTime = timeStringToFloat(courseList.get(position).getActVideoFile().getTime());
                            // Repetitions per second is factor / video seconds; a 0 video length
                            // gives 0.
                            float everyProgressNumber = testTime != 0 ? VIDEO_ACTION_NUMBER / testTime : 0;
                            //计算当前对应的动作数
                            BigDecimal b = new BigDecimal(everyProgressNumber * time);
                            // Factor 4, 2 s video, second 7: 2 * 7 = 14 repetitions.
                            currentPlayNumber = (int) b.setScale(0, RoundingMode.HALF_UP).floatValue();
                            //判断当前动作若大于最大动作数,则取最大动作数
                            if (currentPlayNumber > courseList.get(position).getCount()) {
                                currentPlayNumber = courseList.get(position).getCount();
                            }
                            // Merged actions switch sides when the count reaches totalTime.
                            if (currentPlayNumber == vmCourse.getTotalTime() && !initRightVideo) {
                                initRightVideo();
                            }

                            //视频计数判断
                            if (!(TextUtils.equals(vmCourse.getCourseList().getValue().get(position).getDeviceCategory(), "DUMBBELL") && beginningNumberConnections != 0) || courseList.get(position).getAlgorithmId() == 0) {
                                // Algorithm dumbbell actions with dumbbells connected skip this;
                                // their observers set the text.
                                if(currentPlayNumber > vmCourse.getTotalTime()) {
                                    vmCourse.setCurrentText(String.valueOf(currentPlayNumber - vmCourse.getTotalTime()));
                                }else {
                                    vmCourse.setCurrentText(String.valueOf(currentPlayNumber));
                                }
                            }
                        }

                    } else {
                        // Same counting for non-merged actions.
                        if (vmCourse.getEquipmentType() == 4) {
                            float po = value * courseList.get(position).getNumber();
                            BigDecimal s = new BigDecimal(po);
                            currentPlayNumber = s.setScale(0, RoundingMode.HALF_UP).intValue();
                            vmCourse.setCurrentText(String.valueOf(currentPlayNumber));
                        } else {
                            //设置每进度值显示动作数
                            float testTime = timeStringToFloat(courseList.get(position).getActVideoFile().getTime());
                            // Repetitions are capped at count.
                            float everyProgressNumber = testTime != 0 ? VIDEO_ACTION_NUMBER / testTime : 0;
                            //计算当前对应的动作数
                            float po = everyProgressNumber * time;
                            LogUtils.dTag("number_log", "number=" + po);
                            BigDecimal b = new BigDecimal(po);
                            currentPlayNumber = b.setScale(0, RoundingMode.HALF_UP).intValue();
                            //判断当前动作若大于最大动作数,则取最大动作数
                            if (currentPlayNumber > courseList.get(position).getCount()) {
                                currentPlayNumber = courseList.get(position).getCount();
                            }
                            // Same skip for dumbbell-counted actions.
                            if (!(TextUtils.equals(vmCourse.getCourseList().getValue().get(position).getDeviceCategory(), "DUMBBELL") && beginningNumberConnections != 0) || courseList.get(position).getAlgorithmId() == 0) {
                                vmCourse.setCurrentText(String.valueOf(currentPlayNumber));
                            }

                        }
                        LogUtils.dTag("merged_log", "2currentPlayNumber=" + currentPlayNumber + ",total=" + vmCourse.getTotalTime());
                    }
                }

                // Stored after the checks, which compare against the previous second.
                currentPlayTime = time;
            }

            // Runs at natural end and after cancel: records the action, then advances, rests,
            // exits or goes to statistics.
            @Override
            public void onFinish() {
                LogUtils.dTag("schedule_log_play", "-->  onFinish , vmCourse.getEquipmentType() = " + vmCourse.getEquipmentType());
                // The rope stops counting first.
                if (vmCourse.isConnect()) {
                    vmRope.pause();
                    vmRope.questPlayState(3);
                }

                // Rope type "10" converts the baseline into a difference only for play type 12;
                // other ropes convert it for every play type.
                if(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get() != null && TextUtils.equals(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType(),"10")) {
                    if (vmCourse.getCourseType() == 16 && vmCourse.getVideoType() ==2 && vmCourse.isConnect()) {
                        if(vmCourse.getPlayType() == 12) {
                            // Baseline 340 and current 410 give 70; a null current count gives 0.
                            moveNumber = vmRope.getModel().originNumber.getValue() == null ? 0:vmRope.getModel().originNumber.getValue() - moveNumber;
                        }
                    }
                }else {
                    // Same difference for the other rope types.
                    if (vmCourse.getCourseType()== 16&& vmCourse.getVideoType() ==2 && vmCourse.isConnect() ) {
                        moveNumber = vmRope.getModel().originNumber.getValue() == null? 0:vmRope.getModel().originNumber.getValue() - moveNumber;
                    }
                }

                // Rope equipment (type 4).
                if (vmCourse.getEquipmentType() == 4) { //刻意训练
                    if (vmCourse.getPlayType() == 12) {
                        // Play type 12 with a rope prefers the rope's own time when it is more
                        // than 2 s shorter.
                        if (vmCourse.isConnect()) {
                            if (vmRope.getModel().courseRopeTime.getValue() != null) {
                                // Rope seconds are the final rope time minus startVideoTime.
                                float ss = new BigDecimal(vmRope.getModel().courseRopeTime.getValue() - startVideoTime).setScale(0, RoundingMode.HALF_UP).intValue();
                                // Video 30 s and rope 25 s record 25.
                                if (ss < (currentPlayTime - 2)) {
                                    currentPlayTime = (int) ss;
                                }
                            }
                        }

                        // Adds this action's seconds to the session rope time.
                        ropeTime += currentPlayTime;
                        // Without a rope this keeps a value for the summary.
                        if (!vmCourse.isConnect()) { //用于未通信完成界面展示
                            vmRope.getModel().courseRopeTime.setValue((float) ropeTime);
                        }
                    }


                    // Timed actions record the played time and the rope difference.
                    if (vmCourse.getApartType()== 6) { //需传入实际播放时间
                        vmCourse.updateData(position, currentPlayTime, moveNumber);
                    } else {
                        // Connected rope: type "10" with another play type records video-derived
                        // count; otherwise the rope difference.
                        if (vmCourse.isConnect()) {
                            if (TextUtils.equals(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType(), "10")) {
                                if (vmCourse.getPlayType() == 12) {
                                    vmCourse.updateData(position, currentPlayTime, moveNumber);
                                } else {
                                    vmCourse.updateData(position, currentPlayTime, currentPlayNumber);
                                }
                            } else {
                                vmCourse.updateData(position, currentPlayTime, moveNumber);
                            }
                        } else {
                            // Without a rope the video-derived count is also added to the
                            // displayed count.
                            if (vmCourse.getPlayType() == 12) {
                                vmRope.getModel().originNumber.setValue(vmRope.getModel().originNumber.getValue() + currentPlayNumber);
                            }
                            vmCourse.updateData(position, currentPlayTime, currentPlayNumber);
                        }
                    }
                } else {
                    // Non-rope timed actions record the played time and moveNumber.
                    if (vmCourse.getApartType() == 6) { //需传入实际播放时间
                        vmCourse.updateData(position, currentPlayTime, moveNumber);
                    } else {
                        // Counted actions record here only without dumbbells; dumbbell sessions
                        // are handled below.
                        if (beginningNumberConnections == 0) {
                            vmCourse.updateData(position, currentPlayTime, currentPlayNumber);
                        }
                    }
                }


                //若为一代智能开始时播放,结束时网络中断,则不统计次数,传递实时计数
                if (beginningNumberConnections > 0) {
                    // Dumbbell sessions, counted actions: algorithm dumbbell actions use device
                    // counts, others the video-derived count.
                    if (vmCourse.getApartType() == 7) {
                        if (TextUtils.equals(vmCourse.getCourseList().getValue().get(position).getDeviceCategory(), "DUMBBELL")
                                && vmCourse.getCourseList().getValue().get(position).getAlgorithmId() > 0)
                            dumbbellDataDeal();
                        else
                            vmCourse.updateData(position, currentPlayTime, currentPlayNumber);
                    }
                }

                //计数播放结束
                if (playCancel) {
                    // A cancel from exit (clickState 2) releases music and either closes or goes
                    // to statistics.
                    if (clickState == 2) {
                        playAudio.releaseBgPlayer();

                        // Dumbbells at start but no counts and no real time: closes without
                        // statistics.
                        if (DumbbellConstants.IS_TRAINING_COURSE && beginningNumberConnections > 0 && !haveDumbbelllNumber && !vmCourse.hasRealTime()) {
                            DumbbellDeviceManager.INSTANCE.resetAlgorithm();
                            finish();
                        }else {
                            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "--> ++++ 退出进统计");
                            gotoStatistic();
                        }
                    }
                    // Cleared for every cancel, so the next natural finish advances normally.
                    playCancel = false;
                } else {
                    //开始新动作
                    clickState = 0;
                    // Forward: rotate the player index and switch views, except after the last
                    // action.
                    if (position < courseList.size() - 1) {
                        // 3 wraps to 1.
                        if (videoPosition == 3) {
                            videoPosition = 1;
                        } else {
                            videoPosition += 1;
                        }
                        videoChange();
                    }
                    // After the last action: go to statistics, or close when a dumbbell session
                    // recorded nothing.
                    if (position == courseList.size() - 1) {
                        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "--> 判断realTime... vmCourse.hasRealTime() = " + vmCourse.hasRealTime());
                        // The dumbbell check applies only to training courses.
                        if(DumbbellConstants.IS_TRAINING_COURSE) {
                            if (beginningNumberConnections > 0 && !haveDumbbelllNumber && !vmCourse.hasRealTime()) {
                                DumbbellDeviceManager.INSTANCE.resetAlgorithm();
                                finish();
                            }else {
                                playAudio.releaseBgPlayer();
                                gotoStatistic();
                            }
                        }else {
                            playAudio.releaseBgPlayer();
                            gotoStatistic();
                        }
                    } else {
                        // A rest time above 0 opens rest; otherwise the next action starts at
                        // once.
                        if (courseList.get(position).getActRestTime() != 0) {
                            restCountDown = courseList.get(position).getActRestTime();
                            maxRestTime = restCountDown;
                            resetTimeForChat = restCountDown;
                            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "--> 休息时间=" + restCountDown);

                            // Play type 12 before a STRETCH action marks the last training group.
                            if (vmCourse.getPlayType() == 12 && StringUtils.equals(courseList.get(position + 1).getActType(), "STRETCH")) {
                                //计时课程下一个动作为拉伸时，标记为最后一组训练
                                isLastTraining = true;
                            }

                            // Advancing before initRest lets the rest screen read the coming
                            // action.
                            position += 1;
                            initRest();
                            // Counting restarts for the next action.
                            DumbbellDeviceManager.INSTANCE.resetAlgorithm();
                            lastBNumbler = 0;
                            lastANumbler = 0;
                        } else {
                            // Without rest, the next action starts.
                            position += 1;
                            if (vmCourse.getCourseType() == 16) {
                                initScheduleVideo();
                            } else {
                                initApartVideo();
                            }
                        }
                    }
                }

            }

            // Cancel only sets the flag; onFinish decides what follows.
            @Override
            public void onCancel() {
                playCancel = true;
            }
        });

        //重置数字显示
        DumbbellDeviceManager.INSTANCE.updateDeviceANumber(0);
        // Clears shown counts and sets the algorithm for this action.
        DumbbellDeviceManager.INSTANCE.updateDeviceBNumber(0);
        // Algorithm id 0 means no device counting.
        DumbbellDeviceManager.INSTANCE.setCondition(courseList.get(position).getAlgorithmId());

        // Zeroed so the observers accept counts from 1.
        lastBNumbler = 0;
        lastANumbler = 0;
        mBNumber = 0;
        mANumber = 0;
    }

    /**
     * 倒计时时长按组数折算
     * number 当前为第x组
     * timeString 倒计时时长
     */
    private float numberTime(int number,String timeString){
        // count / 4 * video seconds: count 12 with "3.5" gives 10.5 s; the divisor is always 4
        // here.
        return number / 4.0F * timeStringToFloat(timeString);
    }

    /**
     * Back opens the live quit dialog or checks schedule progress.
     */
    @Override
    public void onBackPressed() {
        // Live streams skip the progress check.
        if (vmCourse.getCourseType() == 9) {
            showQuitDialog();
        } else {
            checkScheduleProgress();
        }
    }

    /**
     * Pauses and shows the exit dialog; the message says whether the session can be saved.
     */
    private void showQuitDialog() {
        CommonBuryPointUtil.buryPointData("select_close","select_close","curriculum_" + vmCourse.getCourseName());
        // i only goes to the log.
        int i = 3;
        String msg = "训练时间过短，无法保存记录，确定退出训练。";
        // Pausing first keeps timers still behind the dialog.
        vmCourse.setPlayState(3);
        VideoManager.onPauseAll();
        // Course type 16 picks the message from progress and device counts; other courses show the
        // explanation message.
        if (vmCourse.getCourseType() == 16) {
            if (vmCourse.getVideoType() == 2) {
                if (vmCourse.hasRealTime()) {
                    // In the first action, with nothing played, only more than 3 rope jumps or
                    // steps make the session saveable.
                    if (position == 0) {
                        LogUtils.dTag("quit_log", "type=" + vmCourse.getApartType() + " ,time=" + currentPlayTime + " ,number=" + currentPlayNumber);
                        // Apart type 6 checks seconds played.
                        if (vmCourse.getApartType() == 6 && currentPlayTime == 0) {
                            if (vmCourse.isConnect() && vmRope.getModel().originNumber.getValue() != null && vmRope.getModel().originNumber.getValue() > 3) {
                                i = 1;
                                msg = "确定退出训练";
                            } else if (vmCourse.isStepConnect() && vmCourse.getStepData().getValue() != null && vmCourse.getStepData().getValue().getCounter() > 3) {
                                i = 2;
                                msg = "确定退出训练";
                            }
                        } else if (vmCourse.getApartType() == 7 && currentPlayNumber == 0) {
                            // Apart type 7 checks counts: rope above 3, steps above 3, or nothing
                            // saveable.
                            if (vmCourse.isConnect() && vmRope.getModel().originNumber.getValue() != null && vmRope.getModel().originNumber.getValue() > 3) {
                                i = 4;
                                msg = "确定退出训练";
                            } else if (!vmCourse.isStepConnect() || vmCourse.getStepData().getValue() == null || vmCourse.getStepData().getValue().getCounter() <= 3) {
                                i = 6;
                            } else {
                                i = 5;
                                msg = "确定退出训练";
                            }
                        } else {
                            i = 7;
                            msg = "确定退出训练";
                        }
                    } else {
                        i = 8;
                        msg = "确定退出训练";
                    }
                } else {
                    // Without real time, nothing played means not saveable.
                    if (vmCourse.getApartType() == 6 && currentPlayTime == 0 || vmCourse.getApartType() == 7 && currentPlayNumber == 0) {
                        i = 9;
                    } else {
                        i = 10;
                        msg = "确定退出训练";
                    }
                }
            } else {
                // Whole-course video: steps above 3 or at least 3 training seconds make it
                // saveable.
                if (vmCourse.isStepConnect() && vmCourse.getStepData().getValue() != null && vmCourse.getStepData().getValue().getCounter() > 3) {
                    i = 11;
                    msg = "确定退出训练";
                } else if (trainingTime - startTrainingTime < 3) {
                    i = 12;
                } else {
                    i = 13;
                    msg = "确定退出训练";
                }
            }
        } else {
            // Other courses.
            i = 14;
            msg = "确定退出讲解";
        }
        LogUtils.dTag("quit_log", "i=" + i);
        // Exit calls sureToExitTraining; continue resumes play.
        quitDialog =
                new DialogCenterFactory(this)
                        .showCourseQuitDialog("退出训练", "继续训练", msg, 0,
                                () -> sureToExitTraining(), () -> {
                                    CommonBuryPointUtil.buryPointData("select_continue","select_continue","curriculum_" + vmCourse.getCourseName());
                                    vmCourse.setPlayState(2);
                                });
    }

    /**
     * Decides how exit ends: close, statistics now, or cancel the running action so onFinish
     * records it first.
     */
    private void sureToExitTraining() {
        CommonBuryPointUtil.buryPointData("select_out","select_out",   "curriculum_" + vmCourse.getCourseName());
        // Live streams close directly.
        if (vmCourse.getCourseType() == 9) {
            finish();
        } else {
            // Per-action videos.
            if (vmCourse.getVideoType() != 1) {
                LogUtils.dTag("schedule_log_play", "--> 退出训练 vmCourse.hasRealTime() = " + vmCourse.hasRealTime());

                // Real time exists.
                if (vmCourse.hasRealTime()) {
                    // First action.
                    if (position == 0) {
                        // Nothing played yet in the first action.
                        if (vmCourse.getApartType() == 6 && currentPlayTime == 0 || vmCourse.getApartType() == 7 && currentPlayNumber == 0) {
                            // Rope count above 3 is enough to save.
                            if (vmCourse.isConnect() && vmRope.getModel().originNumber.getValue() != null && vmRope.getModel().originNumber.getValue() > 3) {//使用绳计数
                                // In rest or countdown the action is not running, so statistics
                                // open directly.
                                if (vmCourse.getCourseState().getValue() != null && vmCourse.getCourseState().getValue() == 6 || vmCourse.getCourseState().getValue() == 1) {
                                    if (vmCourse.isConnect() && vmCourse.getPlayType() != 12) {
                                        // Connected ropes with a play type other than 12 call
                                        // addTimeToData with -1 first.
                                        vmRope.addTimeToData(-1);
                                    }
                                    gotoStatistic();
                                } else {
                                    // During an action, clickState 2 plus cancel makes onFinish
                                    // record it and exit.
                                    clickState = 2;
                                    mBinding.videoProgress.cancel();
                                }
                            } else if (vmCourse.isStepConnect() && vmCourse.getStepData().getValue() != null && vmCourse.getStepData().getValue().getCounter() > 3) {//使用计步器
                                if (vmCourse.getCourseState().getValue() != null && vmCourse.getCourseState().getValue() == 6 || vmCourse.getCourseState().getValue() == 1) {
                                    if (vmCourse.isConnect() && vmCourse.getPlayType() != 12) {
                                        vmRope.addTimeToData(-1);
                                    }
                                    gotoStatistic();
                                } else {
                                    clickState = 2;
                                    mBinding.videoProgress.cancel();
                                }
                            } else {
                                // Nothing worth saving: close without upload.
                                finish();
                            }
                        } else {
                            // Something was played: cancel so onFinish records it.
                            clickState = 2;
                            mBinding.videoProgress.cancel();
                        }
                    } else {
                        // Later actions: statistics from rest or countdown, otherwise cancel.
                        if (vmCourse.getCourseState().getValue() != null && vmCourse.getCourseState().getValue() == 6 || vmCourse.getCourseState().getValue() == 1) {
                            if (vmCourse.isConnect() && vmCourse.getPlayType() != 12) {
                                vmRope.addTimeToData(-1);
                            }
                            gotoStatistic();
                        } else {
                            clickState = 2;
                            mBinding.videoProgress.cancel();
                        }
                    }
                } else {
                    LogUtils.dTag("schedule_log_play", "--> 退出训练 vmCourse.hasRealTime() else = " + currentPlayTime + "currentPlayNumber = " + currentPlayNumber);

                    // No real time and nothing played: close.
                    if (vmCourse.getApartType() == 6 && currentPlayTime == 0 || vmCourse.getApartType() == 7 && currentPlayNumber == 0) {
                        finish();
                    } else {
                        // Otherwise rope or steps above 3 lead to statistics.
                        if (vmCourse.isConnect() && vmRope.getModel().originNumber.getValue() != null && vmRope.getModel().originNumber.getValue() > 3) {
                            if (vmCourse.getCourseState().getValue() != null && vmCourse.getCourseState().getValue() == 6 || vmCourse.getCourseState().getValue() == 1) {
                                if (vmCourse.isConnect() && vmCourse.getPlayType() != 12) {
                                    vmRope.addTimeToData(-1);
                                }
                                LogUtils.dTag("schedule_log_play", "--> 退出训练 进统计1");
                                gotoStatistic();
                            } else {
                                clickState = 2;
                                mBinding.videoProgress.cancel();
                            }
                        } else if (vmCourse.isStepConnect() && vmCourse.getStepData().getValue() != null && vmCourse.getStepData().getValue().getCounter() > 3) {
                            if (vmCourse.getCourseState().getValue() != null && vmCourse.getCourseState().getValue() == 6 || vmCourse.getCourseState().getValue() == 1) {
                                if (vmCourse.isConnect() && vmCourse.getPlayType() != 12) {
                                    vmRope.addTimeToData(-1);
                                }
                                LogUtils.dTag("schedule_log_play", "--> 退出训练 进统计2");

                                gotoStatistic();
                            } else {
                                clickState = 2;
                                mBinding.videoProgress.cancel();
                            }
                        } else {
                            LogUtils.dTag("schedule_log_play", "-->  ***直接退出***");
                            // No device data either: cancel, so onFinish decides.
                            clickState = 2;
                            mBinding.videoProgress.cancel();
                        }

                    }
                }

            } else {
                // Whole-course video: credit the partial segment and go to statistics when steps
                // exceed 3.
                if (vmCourse.isStepConnect() && vmCourse.getStepData().getValue() != null && vmCourse.getStepData().getValue().getCounter() > 3) {
                    List<CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO> list = vmCourse.getCompleteVideoList().getValue();
                    // Credit is seconds since segment start.
                    list.get(completePostion).setRealTime(list.get(completePostion).getRealTime() + (currentPlayTime - currentStartTime));
                    list.get(completePostion).setPlayTime(list.get(completePostion).getPlayTime() + (currentPlayTime - currentStartTime));
                    LogUtils.dTag("comTimeTestLog", "position=" + completePostion + ",PlayTime=" + currentPlayTime + ",startTime" + currentStartTime);

                    if (vmCourse.isStepConnect()) {
                        list.get(completePostion).setRealNumber(list.get(completePostion).getRealNumber() + (stepCounter - startStepCounter));
                        startStepCounter = stepCounter;
                    }
                    vmCourse.setCompleteVideoList(list);
                    gotoStatistic();
                } else {
                    // Under 3 training seconds closes without saving.
                    if (trainingTime - startTrainingTime < 3) {                     // 训练时间过短，不保存记录
                        finish();
                    } else {
                        List<CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO> list = vmCourse.getCompleteVideoList().getValue();
                        list.get(completePostion).setRealTime(list.get(completePostion).getRealTime() + (currentPlayTime - currentStartTime));
                        list.get(completePostion).setPlayTime(list.get(completePostion).getPlayTime() + (currentPlayTime - currentStartTime));
                        LogUtils.dTag("comTimeTestLog", "position=" + completePostion + ",PlayTime=" + currentPlayTime + ",startTime" + currentStartTime);
                        if (vmCourse.isStepConnect()) {
                            list.get(completePostion).setRealNumber(list.get(completePostion).getRealNumber() + (stepCounter - startStepCounter));
                            startStepCounter = stepCounter;
                        }
                        vmCourse.setCompleteVideoList(list);
                        gotoStatistic();
                    }
                }

            }

        }
    }


    /**
     * Shows the player at videoPosition, hides the others and slides by direction.
     */
    private void videoChange() {
        // Every player resets its transform first.
        mBinding.videoPlayer1.resolveTransform();
        mBinding.videoPlayer2.resolveTransform();
        mBinding.videoPlayer3.resolveTransform();

        // Forward hides the previous player leftward; backward hides the next one rightward.
        if (videoPosition == 1) {
            mBinding.videoPlayer2.setVisibility(View.GONE);
            mBinding.videoPlayer3.setVisibility(View.GONE);
            // Forward slides in from the right.
            if (clickState == 0) {
                mBinding.videoPlayer3.setAnimation(AnimationUtil.moveViewOutToLeft());
            } else {
                mBinding.videoPlayer2.setAnimation(AnimationUtil.moveViewOutToRight());
            }
            // The shown player restarts from 0.
            mBinding.videoPlayer1.seekToKey(0);
            mBinding.videoPlayer1.setVisibility(View.VISIBLE);
            if (clickState == 0) {
                mBinding.videoPlayer1.setAnimation(AnimationUtil.moveViewInFromRight());
            } else {
                mBinding.videoPlayer1.setAnimation(AnimationUtil.moveViewInFromLeft());
            }
        } else if (videoPosition == 2) {
            mBinding.videoPlayer1.setVisibility(View.GONE);
            mBinding.videoPlayer3.setVisibility(View.GONE);
            if (clickState == 0) {
                mBinding.videoPlayer1.setAnimation(AnimationUtil.moveViewOutToLeft());
            } else {
                mBinding.videoPlayer3.setAnimation(AnimationUtil.moveViewOutToRight());
            }
            mBinding.videoPlayer2.seekToKey(0);
            mBinding.videoPlayer2.setVisibility(View.VISIBLE);
            if (clickState == 0) {
                mBinding.videoPlayer2.setAnimation(AnimationUtil.moveViewInFromRight());
            } else {
                mBinding.videoPlayer2.setAnimation(AnimationUtil.moveViewInFromLeft());
            }
        } else {
            mBinding.videoPlayer1.setVisibility(View.GONE);
            mBinding.videoPlayer2.setVisibility(View.GONE);
            if (clickState == 0) {
                mBinding.videoPlayer2.setAnimation(AnimationUtil.moveViewOutToLeft());
            } else {
                mBinding.videoPlayer1.setAnimation(AnimationUtil.moveViewOutToRight());
            }
            mBinding.videoPlayer3.seekToKey(0);
            mBinding.videoPlayer3.setVisibility(View.VISIBLE);
            if (clickState == 0) {
                mBinding.videoPlayer3.setAnimation(AnimationUtil.moveViewInFromRight());
            } else {
                mBinding.videoPlayer3.setAnimation(AnimationUtil.moveViewInFromLeft());
            }
        }


    }

    /**
     * Tears down in order: pending handler work first, then BLE mode, players, audio, timers,
     * service bindings, step summary and dumbbell flags.
     */
    @Override
    protected void onDestroy() {
        // Removes pending rest ticks and delayed binds before views are released.
        handler.removeCallbacksAndMessages(null);
        // Resets the dumbbell algorithm.
        DumbbellDeviceManager.INSTANCE.resetAlgorithm();
        // Sets the E8/E9 flag.
        FirstE8E9Deal.isNotUpload = true;
        // Returns BLE to mode 2 with no operation.
        BleOperation.getInstance().setMode(2);
        BleOperation.getInstance().setOperation("NOSTATE");
        // Stops screen ropes.
        ropeStop();
        if (vmCourse.isConnect()) {
            if (vmShared != null) {
                vmShared.setIsInTrain(false);
            }
        }
        // Clears all videos before releasing the three players.
        VideoManager.clearAllVideo();
        if (vmShared != null) {
            vmShared.setIsInTrain(false);
        }
        mBinding.videoPlayer1.release();
        mBinding.videoPlayer2.release();
        mBinding.videoPlayer3.release();
        // Clears queued prompts before release.
        playAudio.clearCourseQueue();
        playAudio.release();
        mBinding.videoProgress.cancel();
        startCountdownCancel();
        isRest = false;
        playAudio.releaseBgPlayer();
        if (vmRope != null) {
            vmRope.getModel().onCleared();
        }

        // Unbinds only if bound.
        if (isBind && conn != null) {
            ServiceUtils.unbindService(conn);
            isBind = false;
        }
        // Step devices get a summary of counter, calorie and distance; missing data sends zeros.
        if (vmCourse.getEquipmentType() == 14 && vmCourse.isStepConnect()) {
            StepData data = vmCourse.getStepData().getValue();

            int counter = 0;
            float calorie = 0;
            int distance = 0;
            if (data != null) {
                counter = data.getCounter();
                calorie = data.getCalorie();
                distance = data.getDistance();
            }
            // Sends through the step route.
            CC.obtainBuilder("StepRoute")
                    .setActionName("stopStepCounter")
                    .addParam("counter", counter)
                    .addParam("calorie", calorie)
                    .addParam("distance", distance)
                    .build().call();
        }
        // Unbinds step service only if bound.
        if (isStepBind && connStep != null) {
            ServiceUtils.unbindService(connStep);
            isStepBind = false;
        }
        // Clears the no-rope flag set in onCreate.
        if (!vmCourse.isConnect()) {
            applicationScopeViewModel.setIsNotConnectRope(false);
        }
        super.onDestroy();
        stopApartTimer();
        cancelStepTimer();

        // Clears dumbbell counts and lets scanning resume.
        DumbbellDeviceManager.INSTANCE.updateDeviceANumber(0);
        DumbbellDeviceManager.INSTANCE.updateDeviceBNumber(0);
        // Training ends for dumbbells.
        DumbbellConstants.ISINTRAINING = false;
        DumbbellConstants.IS_CAN_SCAN = true;
    }

    /**
     * Only recolours the first player from action 0, for returns to action 0.
     */
    private void initScheduleFirst() {
        List<ActInfo> list = (vmCourse.getCourseList().getValue());
        String backgroundColor = list.get(0).getActVideoFile().getBackgroundColor();
        // Invalid colours fall back to the default.
        mBinding.videoPlayer1.setBgColor(ColorUtils.INSTANCE.strToHexColor(backgroundColor, "#edf2ff"));
    }

    /**
     * First visit: action 0 in player 1 now, actions 1 and 2 in players 2 and 3 shortly after.
     */
    private void initFirstVideo() {
        List<ActInfo> list = (vmCourse.getCourseList().getValue());

        String actVideoUrl = list.get(0).getActVideoFile().getUrl();
        String backgroundColor = list.get(0).getActVideoFile().getBackgroundColor();

        // The next-action fields are filled only when the course list has an entry after
        // position.
        if (position + 1 < list.size()) {
            nextActionName = list.get(position + 1).getActName();
            nextActionUrl = list.get(position + 1).getActPicPath();
            instrumentList = vmCourse.getCourseList().getValue().get(position + 1).getInstrumentList();
            if (list.get(position + 1).getWeight() > 0) {
                nextActionWeight = list.get(position + 1).getWeight() + "kg";
            } else {
                nextActionWeight = "";
            }
        }

        // Resolves a cached file or remote URL.
        actVideoUrl = vmCourse.getCurrentVideoFile(actVideoUrl);

        // Player 1 starts at once.
        mBinding.videoPlayer1.setUp(actVideoUrl, false, null, null, "");
        mBinding.videoPlayer1.setBgColor(ColorUtils.INSTANCE.strToHexColor(backgroundColor, "#edf2ff"));
        mBinding.videoPlayer1.clickStart();

        // Players 2 and 3 load 500 ms later.
        handler.postDelayed(() -> {
            String actVideoUrl1 = "";
            String backgroundColor1 = "";
            // Missing actions leave empty strings.
            if (list.size() >= 2) {
                actVideoUrl1 = list.get(1).getActVideoFile().getUrl();
                backgroundColor1 = list.get(1).getActVideoFile().getBackgroundColor();
            }
            String actVideoUrl2 = "";
            String backgroundColor2 = "";
            if (list.size() >= 3) {
                actVideoUrl2 = list.get(2).getActVideoFile().getUrl();
                backgroundColor2 = list.get(2).getActVideoFile().getBackgroundColor();
            }

            // Resolves both.
            actVideoUrl1 = vmCourse.getCurrentVideoFile(actVideoUrl1);
            actVideoUrl2 = vmCourse.getCurrentVideoFile(actVideoUrl2);

            mBinding.videoPlayer2.setUp(actVideoUrl1, false, null, null, "");
            mBinding.videoPlayer3.setUp(actVideoUrl2, false, null, null, "");

            mBinding.videoPlayer2.setBgColor(ColorUtils.INSTANCE.strToHexColor(backgroundColor1, "#edf2ff"));
            mBinding.videoPlayer3.setBgColor(ColorUtils.INSTANCE.strToHexColor(backgroundColor2, "#edf2ff"));

            mBinding.videoPlayer2.clickStart();
            mBinding.videoPlayer3.clickStart();
        }, 500);
        // Setting play state 2 triggers the resume logic.
        vmCourse.setPlayState(2);

    }

    /**
     * Switches a merged action to its right side once.
     */
    private void initRightVideo() {
        initRightVideo = true;
        // Voice prompt, then mirror.
        playAudio.play("计划计时换边");
        if (videoPosition == 1) {
            mBinding.videoPlayer1.resolveTransformRight();
        } else if (videoPosition == 2) {
            mBinding.videoPlayer2.resolveTransformRight();
        } else {
            mBinding.videoPlayer3.resolveTransformRight();
        }
    }

    /**
     * Estimates jumps without a rope: bpm / 60 per second.
     */
    private void unConnectNumber(int videoSpeed) {
        // bpm 0 adds nothing.
        if (bpm != 0) {
            // bpm 120 over 3 s adds 6.
            vmCourse.setUnConnectNumber(vmCourse.getUnConnectNumber().getValue() + bpm / 60f * videoSpeed); //本地累加
            // Rounded for display.
            vmRope.getModel().originNumber.setValue(Math.round(vmCourse.getUnConnectNumber().getValue())); //显示本地累加的跳绳次数，最终数据为跳绳传过来得
        }
    }

    /**
     * Preloads the next action into the player after the current one.
     */
    private void initNextVideo() {
        String url;
        String coverBgColor;

        List<ActInfo> actInfos = vmCourse.getCourseList().getValue();
        // Needs position + 1 in range; callers check.
        url = actInfos.get(position+1).getActVideoFile().getUrl();
        //颜色
        coverBgColor = actInfos.get(position+1).getActVideoFile().getBackgroundColor();
        nextActionName = actInfos.get(position+1).getActName();
        //休息下载gif
        nextActionUrl = actInfos.get(position+1).getActPicPath();
        // Fills rest-screen fields for the coming action.
        instrumentList = vmCourse.getCourseList().getValue().get(position + 1).getInstrumentList();
        //负重
        if (actInfos.get(position+1).getWeight() > 0) {
            nextActionWeight = actInfos.get(position+1).getWeight() + "kg";
        } else {
            nextActionWeight = "";
        }
        // Cached file or URL.
        String videoResult = vmCourse.getCurrentVideoFile(url);
        // Player 1 to 2, 2 to 3, 3 to 1.
        if (videoPosition == 1) {
            mBinding.videoPlayer1.seekToKey(0L);
            mBinding.videoPlayer2.setUp(videoResult, false, null, null, "");
            mBinding.videoPlayer2.clickStart();
            // Empty colours keep the old background.
            if (!TextUtils.isEmpty(coverBgColor)){
                mBinding.videoPlayer2.setBgColor(ColorUtils.INSTANCE.strToHexColor(coverBgColor, "#edf2ff"));
            }
        } else if (videoPosition == 2) {
            mBinding.videoPlayer2.seekToKey(0L);
            mBinding.videoPlayer3.setUp(videoResult, false, null, null,"");
            mBinding.videoPlayer3.clickStart();
            if (!TextUtils.isEmpty(coverBgColor)){
                mBinding.videoPlayer3.setBgColor(ColorUtils.INSTANCE.strToHexColor(coverBgColor, "#edf2ff"));
            }
        } else {
            mBinding.videoPlayer3.seekToKey(0L);
            mBinding.videoPlayer1.setUp(videoResult, false, null, null, "");
            mBinding.videoPlayer1.clickStart();
            if (!TextUtils.isEmpty(coverBgColor)){
                mBinding.videoPlayer1.setBgColor(ColorUtils.INSTANCE.strToHexColor(coverBgColor, "#edf2ff"));
            }
        }
    }

    /**
     * Preloads the previous action into the player before the current one.
     */
    private void initLastVideo() {
        String url;
        String coverBgColor;
        List<ActInfo> actInfos = vmCourse.getCourseList().getValue();
        // Needs position at least 1.
        url = actInfos.get(position-1).getActVideoFile().getUrl();
        //颜色
        coverBgColor = actInfos.get(position-1).getActVideoFile().getBackgroundColor();
        String videoResult = vmCourse.getCurrentVideoFile(url);
        // 1 to 3, 2 to 1, 3 to 2.
        if (videoPosition == 1) {
            mBinding.videoPlayer1.seekToKey(0L);
            mBinding.videoPlayer3.setUp(videoResult, false, null, null, "");
            mBinding.videoPlayer3.clickStart();
            if (!TextUtils.isEmpty(coverBgColor)){
                mBinding.videoPlayer3.setBgColor(ColorUtils.INSTANCE.strToHexColor(coverBgColor, "#edf2ff"));
            }
        } else if (videoPosition == 2) {
            mBinding.videoPlayer2.seekToKey(0L);
            mBinding.videoPlayer1.setUp(videoResult, false, null, null, "");
            mBinding.videoPlayer1.clickStart();
            if (!TextUtils.isEmpty(coverBgColor)){
                mBinding.videoPlayer1.setBgColor(ColorUtils.INSTANCE.strToHexColor(coverBgColor, "#edf2ff"));
            }
        } else {
            mBinding.videoPlayer3.seekToKey(0L);
            mBinding.videoPlayer2.setUp(videoResult, false, null, null, "");
            mBinding.videoPlayer2.clickStart();
            if (!TextUtils.isEmpty(coverBgColor)){
                mBinding.videoPlayer2.setBgColor(ColorUtils.INSTANCE.strToHexColor(coverBgColor, "#edf2ff"));
            }
        }
    }

    /**
     * Picks a background track from play type, equipment and machine flag.
     */
    private void initBgMusic() {
       // Default track.
       String bgName = "小哑铃训练";
       // Play types 11, 13 and 12 pick by equipment type 4 or machine flag.
       if (vmCourse.getPlayType() == 11) {
           if (vmCourse.getEquipmentType() == 4) {
               bgName = "热身背景";
           } else {
               if (vmCourse.isMachine()) {
                   bgName = "小哑铃热身";
               } else {
                   bgName = "哑铃热身";
               }
           }
        } else if (vmCourse.getPlayType() == 13) {
           if (vmCourse.getEquipmentType() == 4) {
               bgName = "拉伸背景";
           } else {
               if (vmCourse.isMachine()) {
                   bgName = "小哑铃拉伸";
               } else {
                   bgName = "哑铃拉伸";
               }
           }
       } else if (vmCourse.getPlayType() == 12) {
           // Rope play type 12 picks by bpm 120, 140, 160 or 180; other bpm keeps default.
           if (vmCourse.getEquipmentType() == 4) {
               if (bpm == 120) {
                   bgName = "低速背景";
               } else if (bpm == 140) {
                   bgName = "中速背景";
               } else if (bpm == 160) {
                   bgName = "高速背景";
               } else if (bpm == 180) {
                   bgName = "极速背景";
               }
           } else {
               if (!vmCourse.isMachine()) {
                   bgName = "哑铃运动";
               }
           }
       }
        // Plays the chosen track.
        playAudio.playBgMusic(bgName);
    }


    /**
     * Non-OTA rope command.
     */
    private void sendCommand() {
        new NormalRopeCommand().sendNotOta();
    }

    /**
     * Creates PlayAudio.
     */
    private void initAudio(){
        // Uses "zh".
        playAudio = new PlayAudio(this, "zh", null);

    }
    //控制控件显示
    private void showControlView() {
        // Shows controls, hides top bar.
        mBinding.clTopControl.setVisibility(View.VISIBLE);
        mBinding.clControl.setVisibility(View.VISIBLE);
        mBinding.clTopControl.setAnimation(AnimationUtil.moveViewInToTop());
        mBinding.clTop.setVisibility(View.GONE);
        // Live or type 8 video 1 also show time bar.
        if (vmCourse.getCourseType() == 9 ||
                ((vmCourse.getCourseType() == 8) && (vmCourse.getVideoType() == 1))) {
            mBinding.clLiveTime.setVisibility(View.VISIBLE);
            mBinding.clLiveTime.setAnimation(AnimationUtil.moveViewInToBottom());
        }
    }

    /**
     * Reverse of showControlView.
     */
    private void dismissControlView() {
        mBinding.clTopControl.setVisibility(View.GONE);
        mBinding.clControl.setVisibility(View.GONE);
        mBinding.clTopControl.setAnimation(AnimationUtil.moveViewOutToTop());
        mBinding.clTop.setVisibility(View.VISIBLE);
        if (vmCourse.getCourseType() == 9 ||
                ((vmCourse.getCourseType() == 8) && (vmCourse.getVideoType() == 1))) {
            mBinding.clLiveTime.setVisibility(View.GONE);
            mBinding.clLiveTime.setAnimation(AnimationUtil.moveViewOutToBottom());
        }
    }

    //倒计时文字的渐变样式
    public void setTextViewStyles() {
        // 创建线性渐变并设置给TextPaint
        Shader textShader = new LinearGradient(0, 0, 0, mBinding.tvStartCountDown.getPaint().getTextSize(),
                Color.parseColor("#FFFFFF"), Color.parseColor("#DFE1F6"), Shader.TileMode.CLAMP);
        // Gradient shader on the countdown text.
        mBinding.tvStartCountDown.getPaint().setShader(textShader);
        // Bold font.
        Typeface typeface = ResourcesCompat.getFont(this, com.telbelia.video.R.font.dincond_bold);
        mBinding.tvStartCountDown.getPaint().setTypeface(typeface);

        // 重新绘制TextView
        mBinding.tvStartCountDown.invalidate();
    }

    /**
     * Opens rest before the next action: equipment, next action, rest prompt, timer, skip, and
     * weight adjust.
     */
    private void initRest() {
        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play","initRest");
        //绑定器械
        instrumentRyInit(instrumentList);
        //暂停的原因
        vmCourse.setCourseState(6);
        //展示休息view
        Glide.with(this)
                .asGif()
                .load(nextActionUrl)
                .into(mBinding.ivActionRest);
        // Landscape image.
        Glide.with(this)
                .asGif()
                .load(nextActionUrl)
                .into(mBinding.ivActionRestLand);
        // Empty weight shows only the name.
        if (StringUtils.isEmpty(nextActionWeight)) {
            mBinding.nextActionName.setText(nextActionName);
            mBinding.nextActionNameLand.setText(nextActionName);
        } else {
            mBinding.nextActionName.setText(nextActionName + " " + nextActionWeight);
            mBinding.nextActionNameLand.setText(nextActionName + " " + nextActionWeight);
        }
        //播放休息语音
        if (vmCourse.isMachine()){
            playAudio.play("休息一下机器");
        }else {
            playAudio.play("休息一下");
        }
        // Course list reference.
        List<ActInfo> actInfos = vmCourse.getCourseList().getValue();
        // Rope stops counting.
        if (vmCourse.isConnect()){
            vmRope.pause();
            vmRope.questPlayState(3);
        }
        // isRest true.
        isRest = true;
        // Screen 0 uses portrait panel.
        if (mBinding.videoPlayer1.getScreen() == 0) {
            mBinding.clRest.setVisibility(View.VISIBLE);
            mBinding.clRestLand.setVisibility(View.GONE);
        } else {
            mBinding.clRest.setVisibility(View.GONE);
            mBinding.clRestLand.setVisibility(View.VISIBLE);
        }
        //倒计时
        timerRest();
        // Skip ends rest and starts the action.
        mBinding.tvSkip.setOnClickListener(view -> {
            //跳过休息
            restCountDown = -1;
            isRest = false;
            resetTimeForChat = -1;
            mBinding.clRest.setVisibility(View.GONE);
            mBinding.clRestLand.setVisibility(View.GONE);
            if (vmCourse.getCourseType() == 16) {
                initScheduleVideo();
            } else {
                initApartVideo();
            }
        });

        //设备连接，并且需要显示
        if (beginningNumberConnections > 0 && TextUtils.equals(vmCourse.getCourseList().getValue().get(position).getDeviceCategory(), "DUMBBELL")) {
            //关闭自动调重
            if (!isCloseAutoSetWeight){
                // Auto adjust off: hides panel and returns early.
                mBinding.clEquipment.setVisibility(View.GONE);
                mBinding.clEquipmentLand.setVisibility(View.GONE);
                return;
            }
            //初始连接只有一个设备，以最重的重量为准调重
            if (beginningNumberConnections == 1) {
                // Heaviest weight.
                if (DumbbellDeviceManager.INSTANCE.getMaxHeaviestWeight() > 0.0f) {
                    mDumbbellWeight = DumbbellDeviceManager.INSTANCE.getMaxHeaviestWeight();
                }
                // Nearest weight matches: no adjust.
                if (mDumbbellWeight == DumbbellCommonUtil.getNearbyWeight(vmCourse.getCourseList().getValue().get(position).getWeight())){
                    runOnUiThread(() -> {
                    });
                } else {
                    // Otherwise adjust.
                    dumbbellSetWeight();
                    //根据是否有设备在线传输重量
                    if (DumbbellDeviceManager.INSTANCE.getMacA() != null && Boolean.TRUE.equals(DumbbellDeviceManager.INSTANCE.getMacA().getIsConnect().getValue())) {
                        dumbbellSetOneWeight(DumbbellDeviceManager.INSTANCE.getMacA().getMac());
                    }
                    if (DumbbellDeviceManager.INSTANCE.getMacB() != null && Boolean.TRUE.equals(DumbbellDeviceManager.INSTANCE.getMacB().getIsConnect().getValue())) {
                        dumbbellSetOneWeight(DumbbellDeviceManager.INSTANCE.getMacB().getMac());
                    }
                }
            } else if (beginningNumberConnections == 2) {
                //初始连接有两个设备，分别以其中一个重量为准调重
                float weightA = 0f;
                // Two dumbbells.
                float weightB = 0f;
                if (DumbbellDeviceManager.INSTANCE.getMacA() != null) {
                    weightA = DumbbellDeviceManager.INSTANCE.getMacA().getWeight();
                }
                if (DumbbellDeviceManager.INSTANCE.getMacB() != null) {
                    weightB = DumbbellDeviceManager.INSTANCE.getMacB().getWeight();
                }
                // Both at nearest weight: no adjust.
                if (weightA == DumbbellCommonUtil.getNearbyWeight(vmCourse.getCourseList().getValue().get(position).getWeight())
                        && weightB == DumbbellCommonUtil.getNearbyWeight(vmCourse.getCourseList().getValue().get(position).getWeight())) {
                    //不需要调重
                    runOnUiThread(() -> {
                    });
                } else {
                    // Otherwise adjust.
                    dumbbellSetWeight();
                    LogUtils.iTag("schedule_log_play","需要调重2");
                    //根据是否有设备在线传输重量
                    if (DumbbellDeviceManager.INSTANCE.getMacA() != null && Boolean.TRUE.equals(DumbbellDeviceManager.INSTANCE.getMacA().getIsConnect().getValue())) {
                        dumbbellSetOneWeight(DumbbellDeviceManager.INSTANCE.getMacA().getMac());
                    }
                    if (DumbbellDeviceManager.INSTANCE.getMacB() != null && Boolean.TRUE.equals(DumbbellDeviceManager.INSTANCE.getMacB().getIsConnect().getValue())) {
                        // B 100 ms later.
                        ThreadUtils.runOnUiThreadDelayed(() -> dumbbellSetOneWeight(DumbbellDeviceManager.INSTANCE.getMacB().getMac()), 100);
                    }
                }
            }
        } else {
            // No dumbbells: hide panel.
            mBinding.clEquipment.setVisibility(View.GONE);
            mBinding.clEquipmentLand.setVisibility(View.GONE);
        }
        // Resets counts.
        DumbbellDeviceManager.INSTANCE.updateDeviceANumber(0);
        DumbbellDeviceManager.INSTANCE.updateDeviceBNumber(0);
        // Hides injury icon.
        mBinding.injuryImg.setVisibility(View.INVISIBLE);
    }

    //根据设备mac 进行调重
    private void dumbbellSetOneWeight(String mac) {
        // Adjusts one dumbbell after checking it is on the rack.
        if (!TextUtils.isEmpty(mac)) {
            // Device lookup.
            DumbbellDeviceBean device = DumbbellDeviceManager.INSTANCE.getDevice(mac);
            if (device != null && device.getGatt() != null) {
                // Already at nearest weight: skip.
                if (device.getWeight() == DumbbellCommonUtil.getNearbyWeight(vmCourse.getCourseList().getValue().get(position).getWeight())){
                    //不需要调重
                    LogUtils.dTag("schedule_log_play","修改bug----------不需要调重 = " + mac);
                    return;
                }
                LogUtils.dTag("schedule_log_play","修改bug----------需要调重222 = " + mac);
                // Rack check.
                DumbbellCommond.INSTANCE.isDumbbellInShelves(device.getGatt(), new OnCommandReturnListener() {
                    @Override
                    public void fetchReturnData(boolean isSuccess, String mac, BluetoothGatt gatt, String code) {
                        // On rack: set weight.
                        if (TextUtils.equals(mac, device.getMac()) && isSuccess) {
                            // Target weight.
                            DumbbellCommond.INSTANCE.setWight(vmCourse.getCourseList().getValue().get(position).getWeight(), device.getGatt(), new OnCommandReturnListener() {
                                @Override
                                public void fetchReturnData(boolean isSuccess, String mac, BluetoothGatt gatt, String code) {
                                    LogUtils.dTag("schedule_log_play","修改bug...需要调重，调重 = " + mac + ",  " + isSuccess);
                                    // UI updates on the main thread.
                                    runOnUiThread(() -> {
                                        if (!isSuccess) {
                                            // Code "2" prompts re-placing.
                                            if (TextUtils.equals(code, "2")) {
                                                if (mBinding.clRestFirst.getVisibility() == View.VISIBLE) {
                                                    mBinding.dumbbellWeightTvFirst.setText("未放平稳，拿起重放！");
                                                    mBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_repeat);
                                                    LogUtils.iTag("schedule_log_play", "调重失败...情况2");
                                                }
                                                mBinding.dumbbellWeightTv.setText("未放平稳，拿起重放！");
                                                mBinding.dumbbellWeightTvLand.setText("未放平稳，拿起重放！");
                                                mBinding.dumbbellWeightImg.setImageResource(R.drawable.dumbbell_weight_repeat);
                                                mBinding.dumbbellWeightImgLand.setImageResource(R.drawable.dumbbell_weight_repeat);
                                            } else {
                                                // Other failures retry once and show failure.
                                                DumbbellCommond.INSTANCE.setWight(vmCourse.getCourseList().getValue().get(position).getWeight(), gatt, null);
                                                mBinding.dumbbellWeightTv.setText("调重失败，拿起重放");
                                                mBinding.dumbbellWeightTvLand.setText("调重失败，拿起重放");
                                                mBinding.dumbbellWeightImg.setImageResource(R.drawable.dumbbell_weight_fail);
                                                mBinding.dumbbellWeightImgLand.setImageResource(R.drawable.dumbbell_weight_fail);
                                                if (mBinding.clRestFirst.getVisibility() == View.VISIBLE) {
                                                    mBinding.dumbbellWeightTvFirst.setText("调重失败，拿起重放");
                                                    mBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_fail);
                                                    LogUtils.iTag("schedule_log_play", "调重失败...情况1");
                                                }
                                            }
                                        }
                                    });
                                }
                            });
                        } else {
                            // Off rack: re-place prompt.
                            mBinding.dumbbellWeightTv.setText("未放平稳，拿起重放！");
                            mBinding.dumbbellWeightTvLand.setText("未放平稳，拿起重放！");
                            mBinding.dumbbellWeightImg.setImageResource(R.drawable.dumbbell_weight_repeat);
                            mBinding.dumbbellWeightImgLand.setImageResource(R.drawable.dumbbell_weight_repeat);
                        }
                    }
                });
            }
        }
    }

    /**
     * Sets weight without rack check.
     */
    private void dumbbellOnlySetOneWeight(String mac) {
        // Empty MAC ignored.
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        DumbbellDeviceBean deviceBean = DumbbellDeviceManager.INSTANCE.getDevice(mac);
        if (deviceBean == null || deviceBean.getGatt() == null) {
            return;
        }
        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "需要调重222 = " + mac);
        // Sends the weight.
        DumbbellCommond.INSTANCE.setWight(vmCourse.getCourseList().getValue().get(position).getWeight(), deviceBean.getGatt(), (state, commond, gatt, mode) -> {
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "需要调重，调重 = " + commond + ",  " + state);
            runOnUiThread(() -> {
                // Success handled elsewhere.
                if (!state) {
                    if (TextUtils.equals(mode, "2")) {
                        if (mBinding.clRestFirst.getVisibility() == View.VISIBLE) {
                            mBinding.dumbbellWeightTvFirst.setText("未放平稳，拿起重放！");
                            mBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_repeat);

                            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "调重失败222");
                            // Overlay: continue after 5 s.
                            ThreadUtils.runOnUiThreadDelayed(() -> {
                                LogUtils.dTag("schedule_log_play", "调重失败  5秒后自动下一个666");
                                playAudio.executeCourse(SchedulePlayVideoNewActivity.this);
                            }, 5000);
                        }
                    } else {
                        // Retry once.
                        DumbbellCommond.INSTANCE.setWight(vmCourse.getCourseList().getValue().get(position).getWeight(), gatt, null);
                        if (mBinding.clRestFirst.getVisibility() == View.VISIBLE) {
                            mBinding.dumbbellWeightTvFirst.setText("调重失败，拿起重放!");
                            mBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_fail);
                            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "调重失败333");
                            // Continue after 5 s.
                            ThreadUtils.runOnUiThreadDelayed(() -> {
                                LogUtils.dTag("schedule_log_play", "调重失败  5秒后自动下一个111");
                                mBinding.clRestFirst.setVisibility(View.GONE);
                                playAudio.executeCourse(SchedulePlayVideoNewActivity.this);
                            }, 5000);
                        }
                    }
                }
            });
        });
    }

    /**
     * Shows adjust prompt.
     */
    private void dumbbellSetWeight() {
        // Resets confirmations.
        dumbbellReviceWeightEventNumber = 0;
        // Skips if finishing.
        if (!isFinishing()) {
            ThreadUtils.runOnUiThread(() -> {
                mBinding.clEquipment.setVisibility(View.VISIBLE);
                mBinding.clEquipmentLand.setVisibility(View.VISIBLE);

                mBinding.dumbbellWeightTv.setText("请将哑铃放回哑铃架调重");
                mBinding.dumbbellWeightImg.setImageResource(R.drawable.dumbbell_weight_ready);

                mBinding.dumbbellWeightTvLand.setText("请将哑铃放回哑铃架调重");
                mBinding.dumbbellWeightImgLand.setImageResource(R.drawable.dumbbell_weight_ready);

            });
        }
    }

    /**
     * Runs rest countdown on handler.
     */
    private void timerRest() {
        // Ring max.
        mBinding.restTimeView.setMax(maxRestTime);
        mBinding.restTimeViewLand.setMax(maxRestTime);
        // Removes old runnable.
        if (restRunnable != null) {
            handler.removeCallbacks(restRunnable);
        }
        // Ticks per second while resting.
        restRunnable = new Runnable() {
            @Override
            public void run() {
                // Stops if not resting.
                if (isRest) {
                    // Decrements.
                    if (restCountDown > 0) {
                        restCountDown--;
                        mBinding.restTimeView.setCurrent(restCountDown);
                        mBinding.restTimeViewLand.setCurrent(restCountDown);
                        // Next tick.
                        handler.postDelayed(this, 1000L);
                    } else if (restCountDown == 0) {

                        //结束休息，增加语音
                        if (vmCourse.isMachine()) {
                            // End prompt.
                            playAudio.addCourseQueue(new CoursePlayBean("休息结束机器", false));
                        } else {
                            playAudio.addCourseQueue(new CoursePlayBean("休息结束", false));
                        }
                        // Hides panels.
                        mBinding.clRest.setVisibility(View.GONE);
                        mBinding.clRestLand.setVisibility(View.GONE);
                        isRest = false;

                        LogUtils.dTag("schedule_log_play", "休息时间添加: " + isLastTraining);
                        isRest = false;
                        // Sets -1.
                        restCountDown--;

                        // Starts action.
                        if (vmCourse.getCourseType() == 16) {
                            initScheduleVideo();
                        } else {
                            initApartVideo();
                        }
                    }
                }
            }
        };
        // First tick now.
        handler.post(restRunnable);
    }

    /**
     * Returns player at videoPosition.
     */
    private VideoPlayer getVideo() {
        if (videoPosition == 1) {
            return mBinding.videoPlayer1;
        } else if (videoPosition == 2) {
            return mBinding.videoPlayer2;
        } else {
            return mBinding.videoPlayer3;
        }
    }

    /**
     * Layout of controls by mode and screen.
     */
    private void updateStartControlView() {
        int bottomMargin = 0;
        int videoType = vmCourse.getVideoType();
        // Schedule modes.
        if ((vmCourse.getCourseType() == 8 && videoType == 2) || vmCourse.getCourseType() == 16) {
            // Screen 0.
            if (mBinding.videoPlayer1.getScreen() == 0) {
                bottomMargin = AutoSizeUtils.dp2px(this, 110);
                mBinding.ivLast.setImageResource(R.drawable.ic_course_left);
                mBinding.ivNext.setImageResource(R.drawable.ic_course_right);
                mBinding.ivPlay.setPadding(AutoSizeUtils.dp2px(this, 14), AutoSizeUtils.dp2px(this, 10), AutoSizeUtils.dp2px(this, 14), AutoSizeUtils.dp2px(this, 10));
                mBinding.ivNext.setPadding(AutoSizeUtils.dp2px(this, 10), AutoSizeUtils.dp2px(this, 10), AutoSizeUtils.dp2px(this, 10), AutoSizeUtils.dp2px(this, 10));
                mBinding.ivLast.setPadding(AutoSizeUtils.dp2px(this, 10), AutoSizeUtils.dp2px(this, 10), AutoSizeUtils.dp2px(this, 10), AutoSizeUtils.dp2px(this, 10));
                changeStartLocation(RelativeLayout.ALIGN_PARENT_BOTTOM);
                if (vmCourse.getPlayState().getValue() == 3) {
                    mBinding.ivPlay.setImageResource(R.drawable.ic_course_play);
                } else {
                    mBinding.ivPlay.setImageResource(R.drawable.ic_course_pause);
                }
                // Rest panel.
                if (isRest) {
                    mBinding.clRest.setVisibility(View.VISIBLE);
                    mBinding.clRestLand.setVisibility(View.GONE);
                }
            } else {
                bottomMargin = AutoSizeUtils.dp2px(this, 53);
                mBinding.ivLast.setImageResource(R.drawable.ic_course_land_left);
                mBinding.ivNext.setImageResource(R.drawable.ic_course_land_right);
                mBinding.ivPlay.setPadding(AutoSizeUtils.dp2px(this, 3), AutoSizeUtils.dp2px(this, 3), AutoSizeUtils.dp2px(this, 3), AutoSizeUtils.dp2px(this, 3));
                mBinding.ivNext.setPadding(AutoSizeUtils.dp2px(this, 15), AutoSizeUtils.dp2px(this, 18), AutoSizeUtils.dp2px(this, 15), AutoSizeUtils.dp2px(this, 18));
                mBinding.ivLast.setPadding(AutoSizeUtils.dp2px(this, 15), AutoSizeUtils.dp2px(this, 18), AutoSizeUtils.dp2px(this, 15), AutoSizeUtils.dp2px(this, 18));
                changeStartLocation(RelativeLayout.CENTER_IN_PARENT);
                if (vmCourse.getPlayState().getValue() == 3) {
                    mBinding.ivPlay.setImageResource(R.drawable.ic_course_land_play);
                } else {
                    mBinding.ivPlay.setImageResource(R.drawable.ic_course_land_pause);
                }

                if (isRest) {
                    mBinding.clRest.setVisibility(View.GONE);
                    mBinding.clRestLand.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Video type 1.
            if (videoType == 1) {
                bottomMargin = AutoSizeUtils.dp2px(this, 53);
                mBinding.ivLast.setVisibility(View.INVISIBLE);
                mBinding.ivLast.setImageResource(R.drawable.ic_course_land_left);
                mBinding.ivNext.setImageResource(R.drawable.ic_course_land_right);
                mBinding.ivNext.setPadding(AutoSizeUtils.dp2px(this, 15), AutoSizeUtils.dp2px(this, 18), AutoSizeUtils.dp2px(this, 15), AutoSizeUtils.dp2px(this, 18));
                mBinding.ivLast.setPadding(AutoSizeUtils.dp2px(this, 15), AutoSizeUtils.dp2px(this, 18), AutoSizeUtils.dp2px(this, 15), AutoSizeUtils.dp2px(this, 18));
                mBinding.ivPlay.setPadding(AutoSizeUtils.dp2px(this, 3), AutoSizeUtils.dp2px(this, 3), AutoSizeUtils.dp2px(this, 3), AutoSizeUtils.dp2px(this, 3));
                changeStartLocation(RelativeLayout.CENTER_IN_PARENT);
                if (vmCourse.getPlayState().getValue() == 3) {
                    mBinding.ivPlay.setImageResource(R.drawable.ic_course_land_play);
                } else {
                    mBinding.ivPlay.setImageResource(R.drawable.ic_course_land_pause);
                }
            } else {
                // Other.
                bottomMargin = AutoSizeUtils.dp2px(this, 53);
                mBinding.ivLast.setVisibility(View.INVISIBLE);
                mBinding.ivNext.setVisibility(View.INVISIBLE);
                mBinding.ivPlay.setPadding(AutoSizeUtils.dp2px(this, 3), AutoSizeUtils.dp2px(this, 3), AutoSizeUtils.dp2px(this, 3), AutoSizeUtils.dp2px(this, 3));
                changeStartLocation(RelativeLayout.CENTER_IN_PARENT);
                if (vmCourse.getPlayState().getValue() == 3) {
                    mBinding.ivPlay.setImageResource(R.drawable.ic_course_land_play);
                } else {
                    mBinding.ivPlay.setImageResource(R.drawable.ic_course_land_pause);
                }
            }
        }

        ((ConstraintLayout.LayoutParams) mBinding.tvTitle.getLayoutParams()).setMargins(AutoSizeUtils.dp2px(this, 18), 0, 0, bottomMargin);
    }

    /**
     * Replaces params of clControl.
     */
    public void changeStartLocation(int rule) {
        // Requires RelativeLayout parent.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(rule);
        mBinding.clControl.setLayoutParams(lp);
    }

    /**
     * Start countdown ticker.
     */
    private void timer() {
        // Disposes existing.
        if (startCountdownTimer != null && !startCountdownTimer.isDisposed()) {
            startCountdownTimer.dispose();
        }

        // 1 ms ticks.
        startCountdownTimer = Observable.interval(1, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Cancels if paused.
                    if (vmCourse.getPlayState().getValue() == 3) {
                        startCountdownCancel();
                    }
                    // Decrements by 1.
                    long timer = vmCourse.getStartCountDownTime().getValue();
                    vmCourse.setStartCountDownTime(timer - 1);
                    // Prompts at 3000, 2000, 1000.
                    if (timer == 3000L) {
                        LogUtils.dTag("schedule_log_play", "倒计时=" + timer);
                        mBinding.tvStartCountDown.setVisibility(View.VISIBLE);
                        if (vmCourse.isMachine()) {
                            playAudio.play("3机器");
                        } else {
                            playAudio.play("3");
                        }
                        mBinding.tvStartCountDown.setText("3");
                    } else if (timer == 2000L) {
                        LogUtils.dTag("schedule_log_play", "倒计时=" + timer);
                        mBinding.tvStartCountDown.setVisibility(View.VISIBLE);
                        if (vmCourse.isMachine()) {
                            playAudio.play("2机器");
                        } else {
                            playAudio.play("2");
                        }
                        mBinding.tvStartCountDown.setText("2");
                    } else if (timer == 1000L) {
                        LogUtils.dTag("schedule_log_play", "倒计时=" + startCountdownSurplus);
                        mBinding.tvStartCountDown.setVisibility(View.VISIBLE);
                        if (vmCourse.isMachine()) {
                            playAudio.play("1机器");
                        } else {
                            playAudio.play("1");
                        }
                        mBinding.tvStartCountDown.setText("1");
                    } else if (timer == 0) {
                        // Zero: start.
                        mBinding.tvStartCountDown.setVisibility(View.GONE);
                        if (vmCourse.isMachine()) {
                            // Starts after prompt.
                            playAudio.play("开始机器", mediaPlayer -> {
                                mediaPlayer.reset();
                                // startPlayVideo.
                                startPlayVideo();
                                if (vmCourse.isConnect()) {

                                    // Rope adjustments.
                                    if (vmRope.getModel().originNumber.getValue() > 0 && vmCourse.getPlayType() == 12) {
                                        vmRope.addTimeToData(-1);
                                    }
                                    // Reset first package flag.
                                    vmRope.reSetIsFirstPackage();
                                }
                            });
                        } else {
                            playAudio.play("开始", mediaPlayer -> {
                                mediaPlayer.reset();
                                startPlayVideo();
                                if (vmCourse.isConnect()) {

                                    if (vmRope.getModel().originNumber.getValue() > 0 && vmCourse.getPlayType() == 12) {
                                        vmRope.addTimeToData(-1);
                                    }
                                    vmRope.reSetIsFirstPackage();
                                }
                            });
                        }
                        // Stops ticker.
                        startCountdownCancel();
                    }
                });
    }

    /**
     * Disposes ticker.
     */
    private void startCountdownCancel() {
        if (startCountdownTimer != null && !startCountdownTimer.isDisposed()) {
            LogUtils.dTag("schedule_log_play", "countDownStop");
            startCountdownTimer.dispose();
            startCountdownTimer = null;
        }
    }

    /**
     * Decides quit or incomplete dialog.
     */
    private void checkScheduleProgress() {
        List<ActInfo> actList = vmCourse.getCourseList().getValue();
        List<ScheduleMotionGroupInfo> groupInfos = new ArrayList<>();
        // Groups.
        if (scheduleInfo.getMotionPlanV3Param() != null) {
            if (scheduleInfo.getMotionPlanV3Param().getWarmUpGroup() != null) {
                groupInfos.addAll(scheduleInfo.getMotionPlanV3Param().getWarmUpGroup().getMotionGroupV3DO());
            }
            groupInfos.addAll(scheduleInfo.getMotionPlanV3Param().getTrainingGroup().get(0).getMotionGroupV3DO());
        }
        // Details.
        List<Detail> details = getDetails(groupInfos, actList);
        float totalGroup = 0F;
        float successGroup = 0F;
        int number = 0;
        // Counts groups.
        for (Detail detail : details) {
            for (GroupInfo groupInfo : detail.getGroupList()) {
                totalGroup++;
                int k = 0;
                for (ActionInfo actionInfo : groupInfo.getGroupList()) {
                    //动作有实际时长（按秒计）或实际次数，即视为已完成
                    if (StringUtils.equals(actionInfo.getUnit(), "SECOND")) {
                        // Done actions.
                        if (actionInfo.getTime() > 0) {
                            k++;
                            number++;
                        }
                    } else {
                        if (actionInfo.getNumber() > 0) {
                            k++;
                            number++;
                        }
                    }
                }
                // All actions done.
                if (k == groupInfo.getGroupList().size()) {
                    successGroup++;
                }
            }
        }
        // Fraction.
        float progress = successGroup / totalGroup;
        LogUtils.dTag("sche_log", "progress=" + progress + ", number = " + number);
        // Threshold.
        if (progress >= 0.5) {// 结束  50%
            scheduleProgress = 100;
            showQuitDialog();
        } else {
            scheduleProgress = 0;
            showScheduleProgressDialog(number);
        }
    }


    /**
     * Builds details.
     */
    private static List<Detail> getDetails(List<ScheduleMotionGroupInfo> groupInfos, List<ActInfo> actList) {
        List<Detail> details = new ArrayList<>();
        // Groups.
        for (int i = 0; i < groupInfos.size(); i++) {
            List<GroupInfo> oneGroup = new ArrayList<>();
            // Rounds.
            for (int j = 1; j <= groupInfos.get(i).getGroupNum(); j++) {
                List<ActionInfo> groupList = new ArrayList<>();
                int groupTimeLong = 0;
                for (ActInfo actInfo : actList) {
                    // Match.
                    if (actInfo.getGroupPosition() == i && actInfo.getGroupNumber() == j) {
                        int number = 0;
                        String unit = "";
                        groupTimeLong = groupTimeLong + actInfo.getRealTime();
                        // Type.
                        if (actInfo.getType() == 1) {
                            number = actInfo.getRealNumber();
                            unit = "NUMBER";
                        } else {
                            number = actInfo.getRealTime();
                            unit = "SECOND";
                        }
                        groupList.add(new ActionInfo(
                                actInfo.getActName(),
                                actInfo.getWeight(),
                                number,
                                actInfo.getRealTime(),
                                unit));
                    }
                }
                // Empty skipped.
                if (!groupList.isEmpty()) {
                    oneGroup.add(new GroupInfo(
                            groupList,
                            j,
                            groupInfos.get(i).getMotionGroupActType(),
                            groupTimeLong,
                            null,
                            null,
                            null,
                            null));
                }
            }
            // Empty skipped.
            if (!oneGroup.isEmpty()) {
                details.add(new Detail(groupInfos.get(i).getActGroupName(), groupInfos.get(i).getMotionGroupActType(), oneGroup));
            }
        }
        return details;
    }

    /**
     * Progress from time.
     */
    private void reCheckScheduleProgress() {
        long playTime = 0L;

        // Video type 2.
        if (vmCourse.getVideoType() == 2) {
            playTime = apartTimer * 1000;
        } else {
            List<CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO> videoInfoListBeans = vmCourse.getCompleteVideoList().getValue();
            if (videoInfoListBeans != null && videoInfoListBeans.size() > 0) {
                int videoTime = 0;
                for (int i = 0; i < videoInfoListBeans.size(); i++) {
                    videoTime = videoTime + videoInfoListBeans.get(i).getPlayTime();
                }

                // Current segment partial.
                videoTime = videoTime + (videoInfoListBeans.get(completePostion).getPlayTime() + (currentPlayTime - currentStartTime));
                playTime = videoTime * 1000L;
            }
        }
        // Ratio.
        float progress = (float) playTime / vmCourse.getCourseTime();
        LogUtils.dTag("sche_log", "progress=" + progress);
        if (progress >= 0.5) {// 结束  50%
            scheduleProgress = 100;
        } else {
            scheduleProgress = 0;
        }
    }





    /**
     * Builds upload.
     */
    private void gotoStatistics() {
        List<ActInfo> actList = vmCourse.getCourseList().getValue();
        //分组类型
        List<ScheduleMotionGroupInfo> motionGroups = new ArrayList<>();
        // Groups.
        if (scheduleInfo.getMotionPlanV3Param() != null) {
            //热身分组
            if (scheduleInfo.getMotionPlanV3Param().getWarmUpGroup() != null)
                motionGroups.addAll(scheduleInfo.getMotionPlanV3Param().getWarmUpGroup().getMotionGroupV3DO());
            //训练分组
            motionGroups.addAll(scheduleInfo.getMotionPlanV3Param().getTrainingGroup().get(0).getMotionGroupV3DO());
        }

        List<Detail> details = new ArrayList<>();

        //训练度
        float trainingDegree = 0;
        // Groups.
        for (int group = 0; group < motionGroups.size(); group++) {
            List<GroupInfo> groupInfos = new ArrayList<>();
            //获取每个分组循环的次数
            for (int groupNumber = 1; groupNumber <= motionGroups.get(group).getGroupNum(); groupNumber++) {
                //该组中的动作
                List<ActionInfo> actionInfos = new ArrayList<>();
                int time = 0;
                // Match.
                for (ActInfo actInfo : actList) {
                    if ((actInfo.getGroupPosition() == group) && (actInfo.getGroupNumber() == groupNumber)) {
                        String unit;
                        int number;
                        time = time + actInfo.getRealTime();
                        //动作分组类型  1:计数  0:计时
                        if (actInfo.getType() == 1) {
                            // Counted.
                            unit = "NUMBER";
                            number = actInfo.getRealNumber();
                            // Degree.
                            if (actInfo.getRealNumber() > 0)
                                trainingDegree =trainingDegree + number * actInfo.getWeight();
                        } else {
                            unit = "SECOND";
                            number = actInfo.getRealTime();
                            // Timed.
                            if (actInfo.getRealTime() > 0)
                                    trainingDegree = trainingDegree + Math.round(number * actInfo.getWeight() / 3f);
                        }
                        actionInfos.add(new ActionInfo(
                                actInfo.getActName(),
                                actInfo.getWeight(),
                                number,
                                actInfo.getRealTime(),
                                unit));
                    }
                }
                // Empty skipped.
                if (!actionInfos.isEmpty()) {
                    groupInfos.add(new GroupInfo(
                            actionInfos,
                            groupNumber,
                            motionGroups.get(group).getMotionGroupActType(),
                            time,
                            null,
                            null,
                            null,
                            null
                    ));
                }
            }
            if (!groupInfos.isEmpty()) {
                details.add(new Detail(
                        motionGroups.get(group).getActGroupName(),
                        motionGroups.get(group).getMotionGroupActType(),
                        groupInfos));
            }
        }

        // Counts.
        float completeGroup = 0F;
        float totalGroup = 0;
        //循环分组列表 是热身还是训练分组
        for (Detail detail : details) {

            //动作分组
            for (GroupInfo groupInfo : detail.getGroupList()) {
                totalGroup++;
                //该组动作完成个数
                int completeAction = 0;
                //具体的每个动作---是计数还是计时?
                for (ActionInfo actionInfo : groupInfo.getGroupList()) {
                    if (StringUtils.equals(actionInfo.getUnit(), "SECOND")) {
                        completeAction = actionInfo.getTime() > 0 ? completeAction + 1 : completeAction;
                    } else {
                        completeAction = actionInfo.getNumber() > 0 ? completeAction + 1 : completeAction;
                    }
                }
                // Complete group.
                if (completeAction == groupInfo.getGroupList().size()) {
                    completeGroup++;
                }
            }
        }

        //计算完整度
        float progress = completeGroup / totalGroup;
        // Fraction.
        LogUtils.dTag("sche_log","progress="+progress);
        ScheduleUploadInfo uploadInfo;
        // MACs.
        if (beginningNumberConnections > 0) {
            //左右哑铃的MAC地址
            String macA = DumbbellDeviceManager.INSTANCE.getMacA() != null ? DumbbellDeviceManager.INSTANCE.getMacA().getMac() : null;
            String macB = DumbbellDeviceManager.INSTANCE.getMacB() != null ? DumbbellDeviceManager.INSTANCE.getMacB().getMac() : null;

            //当前时间戳
            long endTime = System.currentTimeMillis();

            // Upload info.
            uploadInfo = new ScheduleUploadInfo(
                    details,
                    endTime,
                    planId,
                    (int) (progress * 100),
                    startTime,
                    trainingDegree,
                    apartTimer,
                    "1",
                    macA,
                    macB);
        } else {

            //当前时间戳
            long endTime = System.currentTimeMillis();
            uploadInfo = new ScheduleUploadInfo(
                    details,
                    endTime,
                    planId,
                    (int) (progress * 100),
                    startTime,
                    trainingDegree,
                    apartTimer,
                    null,
                    null,
                    null);
        }
        // Content.
        ScheduleUploadInfo content = uploadInfo;
        LogUtils.dTag("schedule_log", "******************content1=" + GsonUtils.toJson(content));
        // Upload.
        uploadSchedule(GsonUtils.toJson(content));
    }

    /**
     * Delegates.
     */
    private void gotoStatistic() {
        //计划内容上传
        gotoStatistics();
    }

    /**
     * Join segment data.
     */
    private String getSegmentData() {
        String jumpPartsTime = null;
        // Null if none.
        if (jumpParts != null && !jumpParts.isEmpty()) {
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "分段数据=" + jumpParts);
            StringBuilder stringBuilder = new StringBuilder();
            for (int j = 0; j < jumpParts.size(); j++) {
                if (j == 0) {
                    stringBuilder.append(jumpParts.get(j));
                } else {
                    stringBuilder.append(",").append(jumpParts.get(j));
                }
            }
            jumpPartsTime = stringBuilder.toString();

        }
        return jumpPartsTime;
    }
    /**
     * Join time parts.
     */
    private String getSegmentDataTime() {
        String jumpPartsTime = null;
        List<Integer> jumpTimeParts = vmRope.getModel().getJumpTimeParts();
        if (jumpTimeParts != null && !jumpTimeParts.isEmpty()) {
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "有分段时间数据=" + jumpTimeParts);
            // API check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                jumpPartsTime = jumpTimeParts.stream().map(o -> String.valueOf(o)).collect(Collectors.joining(","));

            }else {
                StringBuffer originBuffer = new StringBuffer();
                for (int z =0;z<jumpTimeParts.size();z++){
                    if (z != 0) {
                        originBuffer.append(",");
                    }
                    originBuffer.append(jumpTimeParts.get(z));
                }
                jumpPartsTime = originBuffer.toString();
            }
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "有分段时间数据...时间数据文本=" + jumpPartsTime);
        }
        return jumpPartsTime;
    }

    /**
     * Whole-video record string.
     */
    private String completeData() {
        StringBuilder mTimeBuilder = new StringBuilder();
        // Weight default.
        float weight = 60;
        if (UserInfoManage.getInstance().getUserClient().getWeight() != 0)
            weight = UserInfoManage.getInstance().getUserClient().getWeight();

        // Segments.
        List<CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO> videoList = vmCourse.getCompleteVideoList().getValue();
        if (videoList != null && videoList.size() > 0) {
            for (int i = 0; i < videoList.size(); i++) {
                CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO videoInfoListDTO = videoList.get(i);
                LogUtils.dTag("schedule_log_play","videoTime2="+videoInfoListDTO.getPlayTime());
                // Accumulates.
                completePlayTime = completePlayTime + videoInfoListDTO.getPlayTime();
                LogUtils.dTag("timeTestLog",videoInfoListDTO.getActName()+" : " +
                        videoInfoListDTO.getRealNumber()+","+
                        videoInfoListDTO.getPlayTime()+"/"+videoInfoListDTO.getCount()+","+
                        videoInfoListDTO.getRealTime()+"/"+videoInfoListDTO.getExpectTime());

                // Index.
                int n = videoList.indexOf(videoInfoListDTO);
                // Training only.
                if (StringUtils.equals("TRAINING", videoInfoListDTO.getActType())) {
                    // Counted format.
                    if (hasNumber) {
                        String message;
                        if (StringUtils.equals("TRAINING", videoInfoListDTO.getGroupType())) {
                            // Step count.
                            if (vmCourse.isStepConnect()) {
                                message = String.valueOf(videoInfoListDTO.getType()==0?videoInfoListDTO.getRealTime():videoInfoListDTO.getRealNumber());
                            } else {
                                // Estimate.
                                message = String.valueOf(videoInfoListDTO.getType()==0?
                                        videoInfoListDTO.getRealTime():
                                        ((int) ((float) videoInfoListDTO.getPlayTime() / videoInfoListDTO.getCount() * videoInfoListDTO.getNumber())));
                            }
                        } else {
                            // Non-training.
                            if (vmCourse.isStepConnect()) {
                                message = "-";
                            } else {
                                message = String.valueOf(videoInfoListDTO.getType()==0?
                                        videoInfoListDTO.getRealTime():
                                        ((int) ((float) videoInfoListDTO.getPlayTime() / videoInfoListDTO.getCount() * videoInfoListDTO.getNumber())));
                            }
                        }
                        //计时动作始终记录实际时间
                        String value = videoInfoListDTO.getType()==0 ? String.valueOf(videoInfoListDTO.getRealTime()) : message;
                        // Braces.
                        if (i == 0) {
                            mTimeBuilder
                                    .append("{").append("\"").append(videoInfoListDTO.getActName()).append("\"").append(":")
                                    .append("\"").append(value).append("/")
                                    .append(videoInfoListDTO.getType()==0?videoInfoListDTO.getExpectTime():videoInfoListDTO.getNumber()).append("/").
                                    append(videoInfoListDTO.getType()==0 ? "time" : "number").append("\"").
                                    append(",");
                        } else if (i == videoList.size() - 1) {
                            mTimeBuilder.append("\"").append(videoInfoListDTO.getActName()).append("\"").append(":").
                                    append("\"").append(value).append("/").append(videoInfoListDTO.getType()==0?
                                            videoInfoListDTO.getExpectTime():
                                            videoInfoListDTO.getNumber()).append("/").append(videoInfoListDTO.getType()==0? "time" : "number").
                                    append("\"").
                                    append("}");
                        } else {
                            mTimeBuilder.append("\"").append(videoInfoListDTO.getActName()).append("\"").append(":").
                                    append("\"").append(value).append("/").append(videoInfoListDTO.getType()==0?
                                            videoInfoListDTO.getExpectTime():
                                            videoInfoListDTO.getNumber()).append("/").append(videoInfoListDTO.getType()==0? "time" : "number").
                                    append("\"").
                                    append(",");
                        }
                    } else {
                        // Uncounted format.
                        String number = "0";
                        if (StringUtils.equals("TRAINING", videoInfoListDTO.getGroupType())) {
                            if (vmCourse.isStepConnect()) {
                                number = String.valueOf(videoInfoListDTO.getRealNumber());
                            }
                        } else {
                            if (vmCourse.isStepConnect()) {
                                number = String.valueOf(videoInfoListDTO.getRealNumber());
                            }
                        }
                        // Braces.
                        if (n == 0) {
                            mTimeBuilder
                                    .append("{").append("\"").append(videoInfoListDTO.getActName()).append("\"").append(":")
                                    .append("\"").append(number).append("/").append(videoInfoListDTO.getRealTime()).append("/")
                                    .append(videoInfoListDTO.getExpectTime()).append("\"").
                                    append(",");
                        } else if (n == videoList.size() - 1) {
                            mTimeBuilder.append("\"").append(videoInfoListDTO.getActName()).append("\"").append(":").
                                    append("\"").append(number).append("/").append(videoInfoListDTO.getRealTime()).append("/").
                                    append(videoInfoListDTO.getExpectTime()).append("\"").
                                    append("}");
                        } else {
                            mTimeBuilder.append("\"").append(videoInfoListDTO.getActName()).append("\"").append(":").
                                    append("\"").append(number).append("/").append((videoInfoListDTO.getRealTime())).append("/").
                                    append(videoInfoListDTO.getExpectTime()).append("\"").
                                    append(",");
                        }
                    }
                }
                // Calories.
                completeKcal(vmCourse.getCourseBean().getCoefficient(), weight, videoInfoListDTO);

            }
        }
        return mTimeBuilder.toString();
    }

    //计算完整视频中训练动作的卡路里
    private void completeKcal(double coefficient, float weight, CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO infoListDTO) {
        // Calories for training segments.
        if (StringUtils.equals(infoListDTO.getActType(), "TRAINING")) {
            double beat;
            if (StringUtils.equals(infoListDTO.getGroupType(), "TRAINING")) {
                // Minutes.
                float baseTime = infoListDTO.getRealTime() / 60f;
                LogUtils.dTag("completeKcalLog", infoListDTO.getActName() + "," + "整套课程卡路里计算2baseTime：" + baseTime);
                beat = coefficient * weight * baseTime;
                LogUtils.dTag("completeKcalLog", infoListDTO.getActName() + "," + "整套课程卡路里计算2：" + beat);
                warmUpKcal = warmUpKcal + beat;
            } else {
                // Rope formula.
                int rope = (int) (weight / 20);
                beat = rope * 2.4f * (infoListDTO.getRealTime() / 60f);
                LogUtils.dTag("completeKcalLog", infoListDTO.getActName() + "," + "整套课程卡路里计算1：" + beat);
                warmUpKcal = warmUpKcal + beat;
            }
        }
    }

    /**
     * Builds record string.
     */
    private String data() {
        List<ActInfo> actList = vmCourse.getCourseList().getValue();
        StringBuilder mTimeBuilder = new StringBuilder();
        if (actList != null) {
            // Video type 1.
            if (vmCourse.getVideoType() == 1) {
                kcalNoDevice();
                // Steps.
                if (vmCourse.isStepConnect()) {
                    mTimeBuilder
                            .append("{").append("\"").append(actList.get(0).getActName()).append("\"").append(":")
                            .append("\"").append(vmCourse.getStepData().getValue().getCounter()).append("/").
                            append(actList.get(0).getRealTime()).append("/").
                            append(actList.get(0).getCount()).append("\"").
                            append("}");
                } else {
                    mTimeBuilder
                            .append("{").append("\"").append(actList.get(0).getActName()).append("\"").append(":")
                            .append("\"").append(actList.get(0).getRealTime()).append("/").
                            append(actList.get(0).getCount()).append("/").
                            append(actList.get(0).getType() == 0 ? "time" : "number").append("\"").
                            append("}");
                }
            } else {
                //跳绳
                if (vmCourse.getEquipmentType() == 4) {
                    // Rope.
                    LogUtils.dTag("schedule_log_play", "数据计算,跳绳");
                    int n = 0;
                    for (ActInfo actInfo : actList) {
                        // Calories.
                        kcalCountRope(actInfo.getRealTime(), actInfo.getActType(), actInfo.getBpm());
                        String number;
                        // Counted.
                        if (hasNumber) {
                            if (StringUtils.equals(actInfo.getActType(), "TRAINING")) {
                                number = String.valueOf(actInfo.getType() == 0 ? actInfo.getRealTime() : actInfo.getRealNumber());
                            } else {
                                number = "-";
                                // Non-training.
                                if (!TextUtils.equals(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType(), "10")
                                        && actInfo.getRealNumber() != 0)
                                    number = String.valueOf(actInfo.getRealNumber());
                            }
                            // Braces.
                            if (n == 0) {
                                mTimeBuilder
                                        .append("{").append("\"").append(actInfo.getActName()).append("\"").append(":")
                                        .append("\"").append(actInfo.getType() == 0 ? String.valueOf(actInfo.getRealTime()) : number).append("/").
                                        append(actInfo.getType() == 0 ? actInfo.getCount() : actInfo.getNumber()).append("/").
                                        append(actInfo.getType() == 0 ? "time" : "number").append("\"").
                                        append(",");
                            } else if (n == actList.size() - 1) {
                                mTimeBuilder.append("\"").append(actInfo.getActName()).append("\"").append(":").
                                        append("\"").append(actInfo.getType() == 0 ? String.valueOf(actInfo.getRealTime()) : number).append("/").
                                        append(actInfo.getType() == 0 ? actInfo.getCount() : actInfo.getNumber()).append("/").
                                        append(actInfo.getType() == 0 ? "time" : "number").
                                        append("\"").
                                        append("}");
                            } else {
                                mTimeBuilder.append("\"").append(actInfo.getActName()).append("\"").append(":").
                                        append("\"").append(actInfo.getType() == 0 ? String.valueOf(actInfo.getRealTime()) : number).append("/").
                                        append(actInfo.getType() == 0 ? actInfo.getCount() : actInfo.getNumber()).append("/").
                                        append(actInfo.getType() == 0 ? "time" : "number").
                                        append("\"").
                                        append(",");
                            }
                        } else {
                            // Uncounted.
                            if (StringUtils.equals(actInfo.getActType(), "TRAINING")) {
                                number = vmCourse.isConnect() ? String.valueOf(actInfo.getRealNumber()) : "0";
                            } else {
                                number = "-";
                                if (!TextUtils.equals(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType(), "10")
                                        && actInfo.getRealNumber() != 0)
                                    number = String.valueOf(actInfo.getRealNumber());
                            }
                            if (n == 0) {
                                mTimeBuilder
                                        .append("{").append("\"").append(actInfo.getActName()).append("\"").append(":")
                                        .append("\"").append(number).append("/").append(actInfo.getRealTime()).append("/")
                                        .append(actInfo.getCount()).append("\"").
                                        append(",");
                            } else if (n == actList.size() - 1) {
                                mTimeBuilder.append("\"").append(actInfo.getActName()).append("\"").append(":").
                                        append("\"").append(number).append("/").append(actInfo.getRealTime()).append("/").
                                        append(actInfo.getCount()).append("\"").
                                        append("}");
                            } else {
                                mTimeBuilder.append("\"").append(actInfo.getActName()).append("\"").append(":").
                                        append("\"").append(number).append("/").append((actInfo.getRealTime())).append("/").
                                        append(actInfo.getCount()).append("\"").
                                        append(",");
                            }
                        }
                        n++;
                    }
                } else {
                    // Dumbbell.
                    LogUtils.dTag("schedule_log_play", "数据计算,哑铃" + actList.size());
                    int n = 0;
                    for (ActInfo actInfo : actList) {
                        LogUtils.dTag("schedule_log_play", "数据计算：" + actInfo.getActName());
                        // Adds counts.
                        if (actInfo.getType() == 1) {
                            LogUtils.dTag("schedule_log_play", "哑铃个数：" + actInfo.getRealTime());
                            vmCourse.setDumbbellNumber(vmCourse.getDumbbellNumber().getValue() + actInfo.getRealNumber());
                        }
                        // Calories.
                        kcalCount(actInfo.getRealTime(), actInfo.getActType());
                        if (n == 0) {
                            mTimeBuilder
                                    .append("{").append("\"").append(actInfo.getActName()).append("\"").append(":")
                                    .append("\"").append(actInfo.getType() == 0 ? actInfo.getRealTime() : actInfo.getRealNumber()).append("/").
                                    append(actInfo.getCount()).append("/").
                                    append(actInfo.getType() == 0 ? "time" : "number").append("\"").
                                    append(",");
                        } else if (n == actList.size() - 1) {
                            mTimeBuilder.append("\"").append(actInfo.getActName()).append("\"").append(":").
                                    append("\"").append(actInfo.getType() == 0 ? actInfo.getRealTime() : actInfo.getRealNumber()).append("/").
                                    append(actInfo.getCount()).append("/").
                                    append(actInfo.getType() == 0 ? "time" : "number").
                                    append("\"").
                                    append("}");
                        } else {
                            mTimeBuilder.append("\"").append(actInfo.getActName()).append("\"").append(":").
                                    append("\"").append(actInfo.getType() == 0 ? actInfo.getRealTime() : actInfo.getRealNumber()).append("/").
                                    append(actInfo.getCount()).append("/").
                                    append(actInfo.getType() == 0 ? "time" : "number").
                                    append("\"").
                                    append(",");
                        }
                        n++;
                    }
                }
            }
        }
        LogUtils.dTag("schedule_log_play", mTimeBuilder.toString());
        return mTimeBuilder.toString();
    }


    /*记录热量*/
    private void kcalCountRope(int realTime, String actType, int devicesBpm) {
        // Rope calories.
        float weight = 60f;
        if (UserInfoManage.getInstance().getUserClient().getWeight() != 0)
            weight = UserInfoManage.getInstance().getUserClient().getWeight();
        double beat;
        float baseTime;
        // Non-training.
        if (!StringUtils.equals(actType, "TRAINING")) {
            //根据体重计算摇绳数
            int rope = (int) (weight / 20);
            // Minutes.
            baseTime = realTime / 60f;
            beat = rope * 2.4f * baseTime;
            LogUtils.dTag("schedule_log_play", "卡路里计算：" + beat);
            warmUpKcal = warmUpKcal + beat;
        } else {
            LogUtils.dTag("schedule_log_play", "时间计算：" + realTime);
            //跳绳未连接
            if (!vmCourse.isConnect()) {
                // Not connected.
                double met;
                //根据bpm转换对应的met值
                if (devicesBpm < 100) {
                    met = 8.8;
                } else if (devicesBpm < 120) {
                    met = 11.8;
                } else {
                    met = 12.3;
                }
                // MET formula.
                beat = met * weight * 3.55 / 200 * (realTime / 60f);
                warmUpKcal = warmUpKcal + beat;
                //跳绳时间计算
                ropeRealTime = ropeRealTime + realTime;
            }
        }
    }

    /**
     * Whole-video calories.
     */
    private void kcalNoDevice() {
        // Ratio.
        warmUpKcal = (float) currentPlayTime / vmCourse.getCourseList().getValue().get(0).getCount() * Integer.parseInt(vmCourse.getCourseBean().getCalorie());
    }

    /**
     * Dumbbell calories.
     */
    private void kcalCount(int second, String aerobic) {
        float weight;
        //如果体重为0 默认60kg
        if (UserInfoManage.getInstance().getUserClient().getWeight() == 0)
            weight = 60F;
        else
            weight = UserInfoManage.getInstance().getUserClient().getWeight();
        if (StringUtils.equals(aerobic, "TRAINING")) {
            // Training.
            double kmlStrength = weight * 0.099 * ((float) second / 60);
            warmUpKcal += kmlStrength;
            LogUtils.dTag("schedule_log_play", "哑铃2，卡路里计算：" + kmlStrength);
        } else {
            // Non-training.
            double amount = ((int) (weight / 20)) * 2.4F * ((float) second / 60);
            LogUtils.dTag("schedule_log_play", "哑铃1，卡路里计算：" + amount);
            warmUpKcal += amount;
        }
    }

    /**
     * Cancels dismiss ticker.
     */
    private void cancelDissmissControlViewTimer() {
        if (controlDismissDisposable != null && !controlDismissDisposable.isDisposed()) {
            controlDismissDisposable.dispose();
            controlDismissDisposable = null;
        }
    }

    /**
     * Dismiss after 2 s.
     */
    private void startDissmissControlViewTimer() {
        // Ticker.
        controlDismissDisposable = Observable.interval(1, TimeUnit.MILLISECONDS)
                .map(aLong -> 2000 - aLong)// 2秒倒计时（毫秒）
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Negative dismiss.
                    if (aLong < 0) {
                        dismissControlView();
                        cancelDissmissControlViewTimer();
                    }
                });
    }

    /**
     * Previous action.
     */
    private void clickLast() {
        // Position > 0.
        if (position > 0) {
            // Resets countdowns.
            vmCourse.setStartCountDownTime(-1);
            vmCourse.setRestCountDownTime(-1);
            // Backward.
            clickState = 1;

            // Resume.
            if ((int) vmCourse.getPlayState().getValue() == 3) {
                vmCourse.setPlayState(2);
            }
            if (vmCourse.isConnect()) {
                vmRope.pause();
                vmRope.questPlayState(3);
            }
            // Countdown.
            if ((int) vmCourse.getCourseState().getValue() == 1) {
                startCountdownCancel();
                playAudio.clearCourseQueue();
                startCountdownTime = -1;
                mBinding.tvStartCountDown.setVisibility(View.GONE);
            } else {
                // Cancel progress.
                mBinding.videoProgress.cancel();
                mBinding.videoProgress.setProgress(0);
            }
            // Previous.
            position--;
            if (videoPosition == 1) {
                videoPosition = 3;
            } else {
                videoPosition--;
            }
            // Views.
            videoChange();
            if (vmCourse.getCourseType() == 16) {
                initScheduleVideo();
            } else {
                initApartVideo();
            }
        }
    }

    /**
     * Next action.
     */
    private void clickNext() {
        List<ActInfo> courseList = vmCourse.getCourseList().getValue();
        // Not last.
        if (position < courseList.size() - 1) {
            vmCourse.setStartCountDownTime(-1);
            vmCourse.setRestCountDownTime(-1);
            clickState = 0;

            if ((int) vmCourse.getPlayState().getValue() == 3) {
                vmCourse.setPlayState(2);
            }
            if (vmCourse.isConnect()) {
                vmRope.pause();
                vmRope.questPlayState(3);
            }
            if ((int) vmCourse.getCourseState().getValue() == 1) {
                startCountdownCancel();
                playAudio.clearCourseQueue();
                startCountdownTime = -1;
                mBinding.tvStartCountDown.setVisibility(View.GONE);
                startCountdownSurplus = -1;
            } else {
                mBinding.videoProgress.cancel();
                mBinding.videoProgress.setProgress(0);
            }
            position++;
            if (videoPosition == 3) {
                videoPosition = 1;
            } else {
                videoPosition++;
            }
            videoChange();
            if (vmCourse.getCourseType() == 16) {
                initScheduleVideo();
            } else {
                initApartVideo();
            }
            // Controls.
            updateStartControlView();
        }
    }

    /**
     * Toggle play.
     */
    private void clickStartBtn() {
        if ((int) vmCourse.getPlayState().getValue() == 2) {
            vmCourse.setPlayState(3);
        } else {
            vmCourse.setPlayState(2);
        }
        updateStartControlView();
    }

    /**
     * Resume.
     */
    @Override
    protected void onResume() {
        // Play.
        vmCourse.setPlayState(2);

        // Dismiss dialog.
        if (quitDialog != null && quitDialog.isShow) {
            quitDialog.doDismiss();
        }
        if (vmShared != null) {
            vmShared.setIsInTrain(true);//首页蓝牙状态设置为训练中
        }
        super.onResume();
    }

    /**
     * Pause.
     */
    @Override
    protected void onPause() {
        // Pause state.
        vmCourse.setPlayState(3);
        super.onPause();
    }

    /**
     * Click handling.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Anti-shake.
        if (AntiShakeUtils.isInvalidClick(v)) return;
        // Cancel dismiss.
        cancelDissmissControlViewTimer();
        // Toggle controls.
        if (id == R.id.rl_all) {
            if (mBinding.clControl.getVisibility() == View.GONE) {
                showControlView();
                startDissmissControlViewTimer();
            } else {
                dismissControlView();
            }
        } else if (id == R.id.iv_bluetooth) {
            startDissmissControlViewTimer();
            // Rope connect.
            if (vmCourse.getEquipmentType() == 4) {
                if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                    VideoManager.onPauseAll();
                    ActivityUtils.startActivity(new Intent(this, RopeConnectActivity.class));
                    overridePendingTransition(R.anim.activity_up, R.anim.no_anim);
                } else {
                    showToast("设备已连接");
                }
            } else {
                vmCourse.getEquipmentType();
            }
        } else if (id == R.id.iv_audio) {
            // Mute.
            startDissmissControlViewTimer();
            // Toggle.
            playAudio.setMute();
            if (playAudio.getMute()) {
                mBinding.ivAudio.setImageResource(R.drawable.ic_course_un_voice);
                VideoManager.getVideoManager(mBinding.videoPlayer1.getKey()).setNeedMute(true);
            } else {
                mBinding.ivAudio.setImageResource(R.drawable.ic_course_voice);
                VideoManager.getVideoManager(mBinding.videoPlayer1.getKey()).setNeedMute(false);
            }
            // 文字类型不跟随设置更改背景色
            if (!(vmCourse.getVideoType() == 2)) {
                mBinding.ivAudio.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            }
        } else if (id == R.id.iv_last) {
            startDissmissControlViewTimer();
            // 文字类型跳转播放语音
            if (vmCourse.getVideoType() == 2) {
                LogUtils.dTag("click_time", "1: " + System.currentTimeMillis());
                clickLast();
            } else {
                // Seek.
                mBinding.videoPlayer1.seekToKey(currentJumpLastTime * 1000L);
            }
        } else if (id == R.id.iv_next) {
            startDissmissControlViewTimer();
            // 文字类型跳转播放语音
            if (vmCourse.getVideoType() == 2) {
                clickNext();
            } else {
                LogUtils.dTag("timeTestLog_click", "onClick--->currentStartTime：" + currentStartTime +
                        "currentEndTime  ：" + currentEndTime + "currentPlayTime ：" + currentPlayTime + "completePostion ：" + completePostion);
                // Next flag.
                isClickNext = true;
                // Seek.
                mBinding.videoPlayer1.seekToKey((currentEndTime + 1) * 1000L);
            }
        } else if (id == R.id.iv_play) {
            startDissmissControlViewTimer();
            clickStartBtn();
        } else if (id == R.id.iv_close) {
            startDissmissControlViewTimer();
            onBackPressed();
        }
    }

    /**
     * Audio queue done.
     */
    @Override
    public void onFinish() {
        LogUtils.dTag("timer_log", "onFinish");
        // Initial countdown.
        if (vmCourse.getStartCountDownTime().getValue() == -1) {
            vmCourse.setStartCountDownTime(4500);
        }
        // Timer.
        timer();
    }

    /**
     * Calorie.
     */
    @Override
    public void showCalorie(double value) {
        vmCourse.setCalorie(value);
    }

    /**
     * Rope play.
     */
    @Override
    public void gotoPlay() {
        // Bind.
        if (!isBind) {
            ServiceUtils.bindService(ExaminationService.class, conn, Context.BIND_AUTO_CREATE);
            isBind = true;
        }
        handler.sendEmptyMessageDelayed(8812, 1000);
        // Adult rope.
        if (RopeUtil.isAdultRope()) {
            vmRope.startWithStopState();
        } else {
            vmRope.gotoPlay();
        }
    }

    /**
     * First rope data.
     */
    @Override
    public void firstDataCome() {
        // Heart or screen.
        if (RopeUtil.isHeartRope() || RopeUtil.isScreenRope()) {
            LogUtils.dTag("acacac", "2start");
            vmRope.courseStart();
            vmRope.questPlayState(5);
        }
        // Start time.
        if (isInit) {
            startVideoTime = vmRope.getModel().courseRopeTime.getValue() == null ? 0 : vmRope.getModel().courseRopeTime.getValue();
            isInit = false;
        }
        // Adult.
        if (RopeUtil.isAdultRope()) {
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "ropeDataState=开始");
            LogUtils.dTag("acacac", "3start");
            vmRope.courseStart();
        }
    }

    /**
     * Stop message.
     */
    @Override
    public void receiveStopJumpMessage() {
        vmRope.pause();
    }

    /**
     * Connected.
     */
    @Override
    public void bleConnected() {
        // Status 1.
        if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStatus().get() == 1) {
            connectTime = System.currentTimeMillis();
            // Disconnect duration.
            if (disconnectTime != 0 && connectTime > disconnectTime) {
                disconnectAllTime = (int) ((connectTime - disconnectTime) / 1000);
            }
            BleOperation.getInstance().setMode(1);
            BleOperation.getInstance().setOperation("start");
            // Clear data.
            ropeDataUpload.clearData();
        }
    }

    /**
     * Disconnected.
     */
    @Override
    public void bleDisConnected() {
        disconnectTime = System.currentTimeMillis();
        vmRope.setBreak();
    }

    /*******************************课表计划操作*********************************************/
    //获取今日课表
    private void getSchedule() {
        // Fetch schedule.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .getSportDatesV2(String.valueOf(System.currentTimeMillis()))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<List<HomeSportInfo>>>() {
                    @Override
                    public void onSuccessed(BaseData<List<HomeSportInfo>> baseData) {
                        // Code 0.
                        if (baseData.getCode() == 0) {
                            checkSchedule(baseData.getData());
                        }
                    }

                    // Failure ignored.
                    @Override
                    public void onFailed(String errorMsg) {

                    }
                })));
    }

    //匹配课表id
    private void checkSchedule(List<HomeSportInfo> mList) {
        // Match schedule.
        hasSchedule = false;
        for (HomeSportInfo homeSportInfo : mList) {
            // Criteria.
            if (StringUtils.equals(homeSportInfo.getScheduleType(), "COURSE") && StringUtils.equals(homeSportInfo.getCourseId(), String.valueOf(vmCourse.getCourseBean().getId()))
                    && !Boolean.TRUE.equals(homeSportInfo.getIfSelected())) {
                hasSchedule = true;
                mHomeSportInfo = homeSportInfo;
                courseDetails = GsonUtils.toJson(homeSportInfo);
                break;
            }
        }
        LogUtils.dTag("schedule_log_play", "checkSchedule=" + hasSchedule);
    }

    /**
     * Statistics.
     */
    private void startToStatistics(String scheduleDetailJson) {
        Map<String, Object> map = new HashMap<>();
        map.put("scheduleData", scheduleDetailJson);
        map.put("planName", vmCourse.getCourseName());
        CC.obtainBuilder("componentAPP").setActionName("startScheduleUploadStatistics").setParams(map).build().call();
        finish();
    }

    //上传运动记录，成功后进入统计结果
    private void uploadSchedule(String scheduleDetailJson) {
        // Upload.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .uploadFitRecord(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), scheduleDetailJson))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<Long>>() {

                    @Override
                    public void onSuccessed(BaseData<Long> responseData) {
                        // Success.
                        if (responseData.getCode() == 0) {
                            CC.obtainBuilder("componentAPP").setActionName("startScheduleStatistics").setParamWithNoKey(responseData.getData()).build().call();
                            finish();
                        } else {
                            showUploadLose(scheduleDetailJson);
                            showToast(responseData.getMessage());
                        }
                    }

                    // Failure.
                    @Override
                    public void onFailed(String errorMsg) {
                        showUploadLose(scheduleDetailJson);
                        showToast(errorMsg);
                    }
                })));
    }

    /**
     * Incomplete dialog.
     */
    private void showScheduleProgressDialog(int quitState) {
        // Pause.
        vmCourse.setPlayState(3);
        VideoManager.onPauseAll();
        // Confirm.
        quitDialog = new DialogCenterFactory(this).showConfirmDialog("确定退出", "继续运动", "计划未完成，退出后仅保存运动记录不计入今日计划进度", 0,
                () -> {
                    // Whole video.
                    if (vmCourse.getVideoType() == 1) {
                        //跟练的计划
                        if (vmCourse.isStepConnect() && vmCourse.getStepData().getValue() != null && vmCourse.getStepData().getValue().getCounter() > 3) {
                            //保存运动记录
                            List<CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO> completeVideoList = vmCourse.getCompleteVideoList().getValue();
                            completeVideoList.get(completePostion).setRealTime(completeVideoList.get(completePostion).getRealTime() + (currentPlayTime - currentStartTime));
                            completeVideoList.get(completePostion).setPlayTime(completeVideoList.get(completePostion).getPlayTime() + (currentPlayTime - currentStartTime));
                            LogUtils.dTag("comTimeTestLog", "position=" + completePostion + ",PlayTime=" + currentPlayTime + ",startTime" + currentStartTime);
                            if (vmCourse.isStepConnect()) {
                                completeVideoList.get(completePostion).setRealNumber(completeVideoList.get(completePostion).getRealNumber() + (stepCounter - startStepCounter));
                                startStepCounter = stepCounter;
                            }
                            vmCourse.setCompleteVideoList(completeVideoList);

                            gotoStatistic();
                        } else {
                            //保存运动记录
                            if (trainingTime - startTrainingTime < 3) {
                                //只是结束界面不进入结束统计
                                finish();
                            } else {
                                //保存运动记录
                                List<CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO> completeVideoList = vmCourse.getCompleteVideoList().getValue();
                                completeVideoList.get(completePostion).setRealTime(completeVideoList.get(completePostion).getRealTime() + (currentPlayTime - currentStartTime));
                                completeVideoList.get(completePostion).setPlayTime(completeVideoList.get(completePostion).getPlayTime() + (currentPlayTime - currentStartTime));
                                LogUtils.dTag("comTimeTestLog", "position=" + completePostion + ",PlayTime=" + currentPlayTime + ",startTime" + currentStartTime);
                                if (vmCourse.isStepConnect()) {
                                    completeVideoList.get(completePostion).setRealNumber(completeVideoList.get(completePostion).getRealNumber() + (stepCounter - startStepCounter));
                                    startStepCounter = stepCounter;
                                }
                                vmCourse.setCompleteVideoList(completeVideoList);

                                gotoStatistic();
                            }
                        }
                    } else {
                        //原先不跟练的 以及 单组视频的，点击退出显示弹窗
                        if (quitState != 0) {
                            // First action.
                            if (position == 0 && currentPlayTime == 0) {
                                if (vmCourse.isConnect() && vmRope.getModel().originNumber.getValue() != null && vmRope.getModel().originNumber.getValue() > 3) {
                                    if ((vmCourse.getCourseState().getValue() != null && vmCourse.getCourseState().getValue() == 6) || vmCourse.getCourseState().getValue() == 1) {
                                        if (vmCourse.isConnect() && vmCourse.getPlayType() != 12)
                                            vmRope.addTimeToData(-1);
                                        gotoStatistic();
                                    } else {
                                        clickState = 2;
                                        mBinding.videoProgress.cancel();
                                    }
                                } else if (vmCourse.isStepConnect() && vmCourse.getStepData().getValue() != null && vmCourse.getStepData().getValue().getCounter() > 3) {
                                    if ((vmCourse.getCourseState().getValue() != null && vmCourse.getCourseState().getValue() == 6) || vmCourse.getCourseState().getValue() == 1) {
                                        if (vmCourse.isConnect() && vmCourse.getPlayType() != 12)
                                            vmRope.addTimeToData(-1);
                                        gotoStatistic();
                                    } else {
                                        clickState = 2;
                                        mBinding.videoProgress.cancel();
                                    }
                                } else {
                                    finish();
                                }
                            } else {
                                if ((vmCourse.getCourseState().getValue() != null && vmCourse.getCourseState().getValue() == 6) || vmCourse.getCourseState().getValue() == 1) {
                                    if (vmCourse.isConnect() && vmCourse.getPlayType() != 12)
                                        vmRope.addTimeToData(-1);
                                    gotoStatistic();
                                } else {
                                    clickState = 2;
                                    mBinding.videoProgress.cancel();
                                }
                            }
                        } else {
                            //直接退出
                            finish();
                        }
                    }
                }, () -> vmCourse.setPlayState(2));
    }

    /**
     * Apart timer.
     */
    private void startApartTimer() {
        // Once.
        if (apartDisposable == null) {
            // Interval.
            apartDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // Active.
                        if (apartStart) {
                            apartTimer++;
                            mBinding.timer.setText(formatSecondsToMinutesAndSeconds(apartTimer));
                        }
                    });
        }
    }

    /**
     * Stop.
     */
    private void stopApartTimer() {
        if (apartDisposable != null) {
            apartDisposable.dispose();
            apartDisposable = null;
        }
    }

    /**
     * Format.
     */
    private String formatSecondsToMinutesAndSeconds(long apartTimer) {
        long minutes = apartTimer / 60;
        long seconds = apartTimer % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * Seconds.
     */
    private String getTimeString(int time) {
        return String.format(Locale.getDefault(), "%d’’", time);
    }

    /**
     * Empty callbacks.
     */
    @Override
    public void gotoBindRope() {

    }

    @Override
    public void gotoConnect() {

    }

    @Override
    public void showFirstBindHeartRope() {

    }

    @Override
    public void gotoStaticsFragment() {

    }

    @Override
    public void showCantTrainDialog() {

    }

    @Override
    public void training() {

    }

    @Override
    public void pauseState() {

    }

    @Override
    public void showHeartBeatValue(int beatValue) {

    }

    /**
     * Weight loop.
     */
    private class SetWeightRunable implements Runnable {
        @Override
        public void run() {
            LogUtils.dTag("schedule_log_play", "500毫秒调整一次,直到成功");
            DumbbellDeviceManager.INSTANCE.setBothWight(vmCourse.getCourseList().getValue().get(position).getWeight(), null);
            // Repost.
            handler.postDelayed(this, 500);
        }
    }

    /**
     * Parse time.
     */
    private float timeStringToFloat(String time) {
        if (TextUtils.isEmpty(time)) return 0.0f;
        if (isFloat(time)) return Float.parseFloat(time);
        return 0;
    }

    /**
     * Float check.
     */
    private boolean isFloat(String content) {
        try {
            Float.parseFloat(content);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private boolean isFinite(BigDecimal n) {
        return n.compareTo(BigDecimal.ZERO) != 0 &&
                n.compareTo(BigDecimal.valueOf(Double.POSITIVE_INFINITY)) != 0 &&
                n.compareTo(BigDecimal.valueOf(Double.NEGATIVE_INFINITY)) != 0;
    }

    private boolean isNaN(BigDecimal n) {
        return n.compareTo(BigDecimal.valueOf(Double.NaN)) == 0;
    }

    /**
     * Number regex.
     */
    private boolean isValidNumber(String number) {
        // 正则表达式，用于匹配合法的数字
        String regex = "-?\\d+(\\.\\d+)?";

        // 判断输入的字符串是否符合正则表达式
        return number.matches(regex);
    }

    /**
     * Beep A.
     */
    private void letDumbbellAMakeSound() {
        if (DumbbellDeviceManager.INSTANCE.getMacA() != null) {
            DumbbellCommond.INSTANCE.passToNumber(DumbbellDeviceManager.INSTANCE.getMacA().getGatt(), 0, null);
        }
    }

    private void letDumbbellBMakeSound() {
        if (DumbbellDeviceManager.INSTANCE.getMacB() != null) {
            DumbbellCommond.INSTANCE.passToNumber(DumbbellDeviceManager.INSTANCE.getMacB().getGatt(), 0, null);
        }
    }

    /**
     * First action weight.
     */
    private void dumbbellFirstActionSetWeight() {
        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "第一个动作调重方法，dumbbellFirstActionSetWeight = " + isCloseAutoSetWeight);
        // Disabled.
        if (!isCloseAutoSetWeight) {
            playAudio.executeCourse(this);
            return;
        }
        // Conditions.
        if (beginningNumberConnections > 0 && TextUtils.equals(vmCourse.getCourseList().getValue().get(position).getDeviceCategory(), "DUMBBELL") && vmCourse.getCourseList().getValue().get(position).getAlgorithmId() > 0) {
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "满足第一个动作调重前提要求，视频要求重量 = " + vmCourse.getCourseList().getValue().get(position).getWeight() + "kg , 连接哑铃个数 = " + beginningNumberConnections);
            if (beginningNumberConnections > 0) {
                //如果只连着一个哑铃，那么发送指令判断哑铃是否在架子上，在架子上则直接开始调重，不在则放行
                if (beginningNumberConnections == 1) {
                    // One dumbbell.
                    if (vmCourse.getCourseList().getValue().get(position).getWeight() == DumbbellDeviceManager.INSTANCE.getMaxHeaviestWeight() && DumbbellCommonUtil.getNearbyWeight(vmCourse.getCourseList().getValue().get(position).getWeight()).floatValue() == DumbbellDeviceManager.INSTANCE.getMaxHeaviestWeight()) {
                        //放行
                        playAudio.executeCourse(this);
                    } else {
                        // A.
                        if (DumbbellDeviceManager.INSTANCE.getMacA() != null && Boolean.TRUE.equals(DumbbellDeviceManager.INSTANCE.getMacA().getIsConnect().getValue())) {
                            DumbbellCommond.INSTANCE.isDumbbellInShelves(DumbbellDeviceManager.INSTANCE.getMacA().getGatt(), new OnCommandReturnListener() {
                                @Override
                                public void fetchReturnData(boolean success, String mac, BluetoothGatt gatt, String message) {
                                    // On rack.
                                    if (success && TextUtils.equals(mac, DumbbellDeviceManager.INSTANCE.getMacA().getMac())) {
                                        //在架子上
                                        ThreadUtils.runOnUiThread(() -> showFirstSetWeightLayout());
                                        dumbbellOnlySetOneWeight(mac);
                                    } else {
                                        playAudio.executeCourse(SchedulePlayVideoNewActivity.this);
                                    }
                                }
                            });
                        }
                        if (DumbbellDeviceManager.INSTANCE.getMacB() != null && Boolean.TRUE.equals(DumbbellDeviceManager.INSTANCE.getMacB().getIsConnect().getValue())) {
                            DumbbellCommond.INSTANCE.isDumbbellInShelves(DumbbellDeviceManager.INSTANCE.getMacB().getGatt(), new OnCommandReturnListener() {
                                @Override
                                public void fetchReturnData(boolean success, String mac, BluetoothGatt gatt, String message) {
                                    if (success && TextUtils.equals(mac, DumbbellDeviceManager.INSTANCE.getMacB().getMac())) {
                                        //在架子上
                                        ThreadUtils.runOnUiThread(() -> showFirstSetWeightLayout());
                                        dumbbellOnlySetOneWeight(mac);
                                    } else {
                                        playAudio.executeCourse(SchedulePlayVideoNewActivity.this);
                                    }
                                }
                            });
                        }
                    }
                } else if (beginningNumberConnections == 2) {
                    //MAC_A存在，则取MAC_A的数据
                    float a = DumbbellDeviceManager.INSTANCE.getMacA() != null ? DumbbellDeviceManager.INSTANCE.getMacA().getWeight() : 0;
                    float b = DumbbellDeviceManager.INSTANCE.getMacB() != null ? DumbbellDeviceManager.INSTANCE.getMacB().getWeight() : 0;
                    // Two dumbbells.
                    if (a == vmCourse.getCourseList().getValue().get(position).getWeight() && b == vmCourse.getCourseList().getValue().get(position).getWeight()) {
                        //当前哑铃数据框架的重量刚好等于这个重量，判断到已经调好重量，直接放行
                        playAudio.executeCourse(this);
                    } else if (a == DumbbellCommonUtil.getNearbyWeight(vmCourse.getCourseList().getValue().get(position).getWeight()).floatValue() && b == DumbbellCommonUtil.getNearbyWeight(vmCourse.getCourseList().getValue().get(position).getWeight()).floatValue()) {
                        //当前哑铃的重量等于最近可设置的重量，判断到已经调好重量，直接放行
                        playAudio.executeCourse(this);
                    } else {
                        //先展示UI
                        showFirstSetWeightLayout();
                        // Check A.
                        DumbbellCommond.INSTANCE.isDumbbellInShelves(DumbbellDeviceManager.INSTANCE.getMacA().getGatt(), new OnCommandReturnListener() {
                            @Override
                            public void fetchReturnData(boolean success, String mac, BluetoothGatt gatt, String message) {
                                com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "第一个动作调重 两个哑铃 A  在架子上？" + success + " ， mac = " + mac);
                                // Off rack.
                                if (!success || !TextUtils.equals(mac, DumbbellDeviceManager.INSTANCE.getMacA().getMac())) {
                                    com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "...........SSS   111");
                                    runOnUiThread(() -> {
                                        mBinding.dumbbellWeightTvFirst.setText("未放平稳，拿起重放！");
                                        mBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_repeat);
                                    });
                                    //代表不在架子上，则不调重，直接放行
                                    ThreadUtils.runOnUiThreadDelayed(() -> {
                                        mBinding.clRestFirst.setVisibility(View.GONE);
                                        playAudio.executeCourse(SchedulePlayVideoNewActivity.this);
                                    }, 5000);
                                }
                                // Check B.
                                DumbbellCommond.INSTANCE.isDumbbellInShelves(DumbbellDeviceManager.INSTANCE.getMacB().getGatt(), new OnCommandReturnListener() {
                                    @Override
                                    public void fetchReturnData(boolean success, String mac, BluetoothGatt gatt, String message) {
                                        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "第一个动作调重 两个哑铃 B  在架子上？" + success + " ， mac = " + mac);
                                        if (!success || !TextUtils.equals(mac, DumbbellDeviceManager.INSTANCE.getMacB().getMac())) {
                                            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "...........SSS   222");
                                            runOnUiThread(() -> {
                                                mBinding.dumbbellWeightTvFirst.setText("未放平稳，拿起重放！");
                                                mBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_repeat);
                                            });
                                            //代表不在架子上，则不调重，直接放行
                                            ThreadUtils.runOnUiThreadDelayed(() -> {
                                                mBinding.clRestFirst.setVisibility(View.GONE);
                                                playAudio.executeCourse(SchedulePlayVideoNewActivity.this);
                                            }, 5000);
                                        }
                                        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "第一个动作 准备完成 调重、、、 显示布局 ");
                                        // Set A.
                                        if (DumbbellDeviceManager.INSTANCE.getMacA().getWeight() != DumbbellCommonUtil.getNearbyWeight(vmCourse.getCourseList().getValue().get(position).getWeight()).floatValue()) {
                                            dumbbellOnlySetOneWeight(DumbbellDeviceManager.INSTANCE.getMacA().getMac());
                                        }
                                        // Set B later.
                                        mBinding.clRestFirst.postDelayed(() -> {
                                            if (DumbbellDeviceManager.INSTANCE.getMacB().getWeight() != DumbbellCommonUtil.getNearbyWeight(vmCourse.getCourseList().getValue().get(position).getWeight()).floatValue()) {
                                                dumbbellOnlySetOneWeight(DumbbellDeviceManager.INSTANCE.getMacB().getMac());
                                            }
                                        }, 100);
                                    }
                                });
                            }
                        });
                    }
                }
            }
        } else {
            //其它器械或未连接哑铃，直接放行
            playAudio.executeCourse(SchedulePlayVideoNewActivity.this);
        }
    }

    /**
     * Overlay.
     */
    private void showFirstSetWeightLayout() {
        // Main thread.
        ThreadUtils.runOnUiThread(() -> {
            mBinding.clRestFirst.setVisibility(View.VISIBLE);
            Glide.with(this).asGif().load(vmCourse.getCourseList().getValue().get(position).getActPicPath())
                    .into(mBinding.ivActionRestFirst);
            //下一个动作
            String nextStr = vmCourse.getCourseList().getValue().get(position).getActName();
            // Weight.
            String nextWeightStr;
            if (vmCourse.getCourseList().getValue().get(position).getWeight() > 0) {
                nextWeightStr = vmCourse.getCourseList().getValue().get(position).getWeight() + "kg";
            } else {
                nextWeightStr = "";
            }
            // Name.
            if (StringUtils.isEmpty(nextWeightStr)) {
                mBinding.nextActionNameFirst.setText(nextStr);
            } else {
                mBinding.nextActionNameFirst.setText(nextStr + " " + nextWeightStr);
            }
            //显示UI
            mBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_ready);
            mBinding.dumbbellWeightTvFirst.setText("自动调重中 请稍等");
        });
    }

    /**
     * Success.
     */
    private void showFirstSetWeightSucceed() {
        // Visible only.
        if (mBinding.clRestFirst.getVisibility() == View.VISIBLE) {
            ThreadUtils.runOnUiThread(() -> {
                //第一个动作调重成功
                mBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_succeed);
                mBinding.dumbbellWeightTvFirst.setText("已完成调重");
                // Start.
                mBinding.dumbbellWeightTvFirst.postDelayed(() -> {
                    mBinding.clRestFirst.setVisibility(View.GONE);
                    playAudio.executeCourse(this);
                }, 1000);
            });
        }
    }

}
