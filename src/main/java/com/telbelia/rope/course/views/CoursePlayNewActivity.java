/*
 * Runs a guided rope-skipping course. It flattens the course's groups into one list of actions.
 * For each action it queues spoken prompts, counts down three seconds, then plays the action's
 * looping video against a timed progress bar as long as the action. Three video players take turns
 * holding the previous, current and next action, so a switch only reveals a player that is already
 * loaded. Jump counts come from a connected rope through vm, the bound service and bus events, or
 * are estimated from the action's beat when no rope is connected. When an action ends, the code
 * records its seconds and jumps, then rests, offers supplementary actions, moves on, or opens the
 * statistics screen.
 */
package com.telbelia.rope.course.views;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ropeble.BleOperation;
import com.cj.common.ropeble.bledeal.CommonBehavior;
import com.cj.common.ropeble.bledeal.FirstE8E9Deal;
import com.cj.common.ropeble.statistic.RopeDataUpload;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.UnitUtil;
import com.cj.common.utils.ble.BleDeviceStatusViewModel;
import com.cj.common.utils.ble.IBleStateView;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.lib_audio.CoursePlayBean;
import com.example.lib_audio.PlayAudio;
import com.example.lib_ble.command.NormalRopeCommand;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.RopeMathUtil;
import com.example.lib_ble.utils.RopeUtil;
import com.example.lib_dialog.v3.CustomDialog;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.telbelia.rope.R;
import com.telbelia.rope.adapter.twentyoneday.AddRopeListAdapter;
import com.telbelia.rope.course.bean.MakeUpGroupBean;
import com.telbelia.rope.course.model.PlayAudioModel;
import com.telbelia.rope.databinding.ActivityCoursePlayBinding;
import com.telbelia.rope.exam.callback.ExaminationViewCallback;
import com.telbelia.rope.exam.view.ExaminationService;
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel;
import com.telbelia.rope.main.view.RopeConnectActivity;
import com.telbelia.rope.net.RopeService;
import com.telbelia.rope.twentyoneday.bean.CourseBean;
import com.telbelia.rope.twentyoneday.bean.MovementDetails;
import com.telbelia.rope.twentyoneday.bean.TwentyOneStatisticsBean;
import com.telbelia.rope.twentyoneday.views.TwentyOneStatisticsActivity;
import com.telbelia.rope.views.LinearGradientFontSpan;
import com.telbelia.video.util.AnimationUtil;
import com.telbelia.video.view.OnProgressListener;
import com.telbelia.video.view.VideoManager;
import com.telbelia.video.view.VideoPlayer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * The activity is the view callback for vm, the BLE state view and the course audio queue, whose
 * end arrives in onFinish. It is also the single click listener for every control, so each state
 * change starts in one of its overridden methods.
 */
public class CoursePlayNewActivity extends BaseActivity implements ExaminationViewCallback, IBleStateView, PlayAudio.ExecuteCourseFinish, View.OnClickListener {

    /**
     * Also used as the play tag of all three players, which setPlayPosition then tells apart as 0,
     * 1 and 2.
     */
    private static final String TAG = "twenty_one_course_play_log";

    private ActivityCoursePlayBinding binding;

    private CourseBean courseBean;
    /**
     * Index into courseList of the current action. Finishing or skipping an action moves it by
     * one, and addData inserts new actions right after it.
     */
    private int position = 0;
    /**
     * Seconds of rest left. It is -1 when no rest is pending. timerRest counts it down to 0 and
     * then sets -1, and replayCourse and onResume restart the rest only while it is 0 or more.
     */
    private int restCountDown = -1;
    private Runnable restRunnable;
    private int resetTimeForChat;
    /**
     * Passed to vm.addTimeToData at action switches and exits, where the chart needs a filler
     * entry.
     */
    private final int FILL_ZERO_DATA_TO_CHART = -1;
    /**
     * All actions of all groups in play order, each tagged with its group's type. Supplementary
     * actions are inserted into it later, so its size can grow during the course.
     */
    private List<CourseBean.GroupDTO.ActDTO> courseList;
    private PlayAudio playAudio;
    private PlayAudioModel mPlayAudioModel;

    /**
     * Disposable of the start countdown. timer disposes any earlier one first, so only one
     * countdown runs at a time.
     */
    private Disposable subscribe;
    private String videoFile;
    private String voiceFile;
    /**
     * videoPaths holds local video files matched to actions by file name, or the action URLs when
     * there are no local files. voicePaths holds local mp3 files matching an action's name or tip
     * audio. voiceList holds the current action's tips, shuffled and used up one at a time.
     */
    private List<String> videoPaths, voicePaths, voiceList;
    /**
     * One entry per action. initUpdate finds an entry by getPosition, so each entry's position
     * must equal its index; addData renumbers the entries after inserting.
     */
    private ArrayList<MovementDetails> movementDetailsList;
    private long startTime;
    private boolean isSignInToday;
    private boolean isSignInFirst;
    /**
     * Latest count while connected. Pausing copies it into pauseNumber so later counts can be
     * compared with it.
     */
    private int mRopeNumber;
    /**
     * True only after the supplementary request answered with code 0. The continue buttons of the
     * supplement panel refuse to act while it is false.
     */
    private boolean getGroup = false;
    /**
     * Set by the progress bar's onCancel. onFinish reads it to tell an action that was cut short
     * by next, previous or exit from one that ran to its end.
     */
    private boolean progressCancel = false;
    /**
     * Height in pixels of ropeProgress, read once after the first layout. It stays 0 until then,
     * so earlier counts do not move the marker.
     */
    private int height;
    private String playType;
    //连接或自主训练
    private boolean isConnect;
    private String macId;
    private ExaminationViewModel vm;
    private BleDeviceStatusViewModel bleDeviceStatusViewModel;
    private boolean isBind;
    private double calorieNum;
    /**
     * True from playVideo until the action's progress finishes.
     */
    private boolean isPlay = false;
    private boolean isLastTraining = false;
    /**
     * Makes the ropeHardwareStartTime observer keep only the first reported value.
     */
    private boolean isFristReceviedRopeHardwareStartTime;

    private long ropeHardwareFirstStartTime;
    private boolean isFirstTraining = true;
    /*当前计数统计-未连接状态下会统计*/
    private float unConnectNum = 0;
    /**
     * Taken from the intent and only passed on to the statistics screen.
     */
    private int progress;
    /*当前课程计时时间*/
    private long recordingTime = 0;
    private int statePlay = 0;
    private String id_2;
    /**
     * Holds the count at the start of an action. In onFinish it is replaced by the jumps done
     * during that action, which initUpdate adds to the action's details.
     */
    private int moveNumber = 0;
    private CustomDialog quitDialog;
    /**
     * Running calorie total. kcalCount adds to it for each action, and gotoStatistic adds
     * calorieNum from showCalorie when a rope is connected.
     */
    private double warmUpKcal = 0;
    private final int CONNECT_REQUEST = 1230;
    private final int BIND_REQUEST = 1240;

    /**当前动作节拍bpm*/
    private int bpm = 0;

    /**
     * When false, the countdown subscriber disposes itself. onPause clears it and onFinish or
     * onResume set it again.
     */
    private boolean isCountdown = false;
    /**
     * timerRest's runnable stops rescheduling itself once this is false. Pauses clear it, and
     * replayCourse and onResume set it again when a rest is pending.
     */
    private boolean isRest = false;
    /**
     * Lets onFinish start the countdown only once per action even if the audio queue reports its
     * end more than once. initPlayVideo resets it.
     */
    private boolean startCountDown;

    /**
     * Counts COUNTTIME messages handled by handler.
     */
    private int sumTrainTime = 0;
    private final int COUNTTIME = 8812;
    /**
     * Seconds between the last disconnect and the following reconnect. Each reconnect overwrites
     * it; it is not summed.
     */
    private int disconnectAllTime;
    private long connectTime;
    private long disconnectTime;

    /**
     * downTime is where the countdown starts, in milliseconds: 3000 when onFinish sets it, -1 when
     * no countdown is pending. downTimeRest is the last remaining value, so a paused countdown
     * resumes where it stopped.
     */
    private long downTime = -1;
    private long downTimeRest = -1;
    /**
     * Whole seconds of the current action played so far, updated on each progress tick. onFinish
     * adds it to the action's details and, for training, to ropeTime.
     */
    private int positionTime = 0;
    /**
     * courseRopeTime taken at the first data after an action starts. onFinish subtracts it to get
     * the rope's own time for the action.
     */
    private float startVideoTime = 0;
    /**
     * Sum of training seconds over all actions. Without a connected rope it is written back into
     * the model as the rope time.
     */
    private long ropeTime = 0;
    /*跳绳时长*/
    private long ropeRealTime = 0;
    private boolean isDemo;
    /*视频播放位置*/
    private int videoPosition = 1;
    /**
     * Number of one-millisecond emissions before the control bars hide on their own.
     */
    private final int controlDismissTime = 2500;

    private Disposable controlDismissDisposable;
    /**
     * -1 before any switch, 0 after moving forward, 1 after moving back. It picks which neighbour
     * initPlayVideo preloads and the direction of the slide in videoChange.
     */
    private int clickState = -1;
    /**
     * Course stage: 1 during the prompts and countdown (initPlayVideo), 2 while the action video
     * runs (playVideo), 6 during a rest (initRest). Resume code branches on it to restart the
     * right timer.
     */
    private int coruseState = 0;
    /**
     * 2 while playing and 3 while paused by the play button or the exit dialog. It starts at 0
     * until initFirstVideo sets 2. onResume resumes only when it is 2.
     */
    private int playState = 0;
    /**
     * App-wide shared view model, read when the activity is constructed. The code sets its
     * in-train and not-connected flags.
     */
    private SharedViewModel applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();

    int index = 1;
    /**
     * True once the count reaches 1000. It decides whether supplementary actions are offered,
     * which exit text is shown, and the isSuccess extra passed to statistics.
     */
    private boolean isSuccess = false;
    private boolean isInit = false;
    /**
     * Keeps the check-in success animation and voice to one showing per screen.
     */
    private boolean isShowSuccess;
    /**
     * One of "normal", "next", "up" or "exit". onFinish reads it after a cancel to decide whether
     * to step back, step forward or go to statistics.
     */
    private String switchClick = "normal";


    /**
     * Makes the congratulation line play only once near the end of the last action.
     */
    private boolean isPlayFinish = false;

    /**
     * Runs on the main looper. It handles COUNTTIME messages, the rest runnable and the delayed
     * countdown start posted by onFinish.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case COUNTTIME:
                    // Each message adds one. gotoPlay posts a single message with a one-second
                    // delay.
                    sumTrainTime++;
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sends tracking events for entering the course.
        CommonBuryPointUtil.buryPointData("into_course","course_practi","21days_click_android");
        CommonBuryPointUtil.buryPointData(String.valueOf(UserInfoManage.getInstance().getUserClient().getId()),"playback_frequency","21_curriculum");
        Debuger.enable();
        LogUtils.dTag(TAG, "进入课程页面="+this);
        /**设置为系统播放模式*/
        GSYVideoType.setShowType(4);
        PlayerFactory.setPlayManager(SystemPlayerManager.class);
        // The order matters. initBasis creates binding and reads isConnect, which initView and
        // initBundle use, and it creates mPlayAudioModel, which initAudio needs.
        initBasis();
        initView();
        initAudio();
        initBundle();
        // initBundle finishes the screen when the course data or the video path is missing.
        if (isFinishing()) {
            return;
        }
        // initData needs courseBean and the folder paths read by initBundle. initRope creates vm,
        // which the originTime observer below and the e8 handler use.
        initData();
        initOrientation();
        initRope();
        initPlayVideo();
        initError();

        // Sends the start command on entry. onDestroy sends the stop command instead once the
        // course has moved past its first second.
        scrrenRopeStart();
        e8getValue();
        getOverE6Value();
        // ropeRealTime follows the model's originTime. kcalCount can add to it later for actions
        // trained without a rope.
        vm.getModel().originTime.observe(this, integer -> ropeRealTime = integer);

        // 接收长连接开始运动时间
        LiveEventBus.get("ropeHardwareStartTime", Long.class).observe(this, aLong -> {
            // Only the first reported time is kept, so later reports cannot move the start time
            // passed to statistics.
            if(!isFristReceviedRopeHardwareStartTime){
                ropeHardwareFirstStartTime=aLong;
                isFristReceviedRopeHardwareStartTime=true;
            }
        });

        /**未带跳绳进入时标记未连接*/
        if(!isConnect && applicationScopeViewModel!=null){
            // onDestroy sets this flag back to false for sessions that started without a rope.
            applicationScopeViewModel.setIsNotConnectRope(true);
        }


    }
    /**
     * 收到E6包时退出训练
     * */
    private void getOverE6Value() {
        // Any e6package event runs exitTrain as if the user had chosen exit. On the first
        // untouched action without enough jumps, this finishes the screen without statistics.
        LiveEventBus
                .get("e6package")
                .observe(this, s -> {

                    exitTrain();
                });
    }
    /**
     * 收到E8包时，获得跳绳的个数和时间
     */
    private void e8getValue() {
        LiveEventBus
                .get("e8package")
                .observe(this, msg -> {
                    try {
                        // On each e8 packet, copies the bound device's count and training time
                        // into vm. Any exception is printed and ignored, so a failed read leaves
                        // the previous values.
                        vm.setOriginNumber(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber());
                        vm.setOriginTime(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getTrainTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 视频播放出错时，删除本地文件并改用在线地址播放
     * */
    private void initError() {
        // On a playback error, the failing path's file name is matched against each action's URL
        // file name; the last match wins. The local file is deleted and the player restarts on
        // that URL. If no action matches, the file is only deleted and the player is not
        // restarted.
        binding.courseVideo.setOnErrorListener(s -> {
            String name = s.substring(s.lastIndexOf("/") + 1);
            String in = null;
            for (CourseBean.GroupDTO.ActDTO actDTO : courseList) {
                if (StringUtils.equals(name, actDTO.getActVideoFile().getUrl().substring(actDTO.getActVideoFile().getUrl().lastIndexOf("/") + 1))) {
                    in = actDTO.getActVideoFile().getUrl();
                }
            }
            FileUtils.delete(s);
            if (!StringUtils.isEmpty(in)) {
                binding.courseVideo.setUp(in, false, null, null, "");
                binding.courseVideo.clickStart();
            }
        });
        // Same recovery as above, for the second player.
        binding.courseVideo2.setOnErrorListener(s -> {
            String name = s.substring(s.lastIndexOf("/") + 1);
            String in = null;
            for (CourseBean.GroupDTO.ActDTO actDTO : courseList) {
                if (StringUtils.equals(name, actDTO.getActVideoFile().getUrl().substring(actDTO.getActVideoFile().getUrl().lastIndexOf("/") + 1))) {
                    in = actDTO.getActVideoFile().getUrl();
                }
            }
            FileUtils.delete(s);
            if (!StringUtils.isEmpty(in)) {
                binding.courseVideo2.setUp(in, false, null, null, "");
                binding.courseVideo2.clickStart();
            }
        });
        // Same recovery as above, for the third player.
        binding.courseVideo3.setOnErrorListener(s -> {
            String name = s.substring(s.lastIndexOf("/") + 1);
            String in = null;
            for (CourseBean.GroupDTO.ActDTO actDTO : courseList) {
                if (StringUtils.equals(name, actDTO.getActVideoFile().getUrl().substring(actDTO.getActVideoFile().getUrl().lastIndexOf("/") + 1))) {
                    in = actDTO.getActVideoFile().getUrl();
                }
            }
            FileUtils.delete(s);
            if (!StringUtils.isEmpty(in)) {
                binding.courseVideo3.setUp(in, false, null, null, "");
                binding.courseVideo3.clickStart();
            }
        });
    }

    /**
     * 加载课程的基本配置
     */
    private void initBasis() {
        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Without the extra, isConnect is false, and the screen runs in estimate mode with no
        // rope.
        isConnect = getIntent().getBooleanExtra("isConnect", false);
        isSignInToday = getIntent().getBooleanExtra("isSignInToday", false);
        isSignInFirst = getIntent().getBooleanExtra("isSignInFirst", false);
        LogUtils.dTag(TAG, "是否带跳绳进入：" + isConnect);
        // binding exists only from here on, so every init step after this call can use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_play);
        // Wall-clock start of the course, passed to statistics as the start time.
        startTime = System.currentTimeMillis();
        LogUtils.dTag(TAG, "课程开始时间=" + startTime);
        // Mode 1 with "start" is applied for training. bleConnected applies it again after a
        // reconnect, and onDestroy switches to mode 2 with "NOSTATE".
        BleOperation.getInstance().setMode(1);
        BleOperation.getInstance().setOperation("start");
        // Cleared again in onDestroy.
        applicationScopeViewModel.setIsInTrain(true);
        mPlayAudioModel = new PlayAudioModel();
    }

    /**
     * 初始化课程视图
     */
    private void initView() {

        if (!isConnect) {
            // Without a rope, the Bluetooth icon is removed and the count is made invisible, so it
            // keeps its space in the layout.
            binding.ivBluetooth.setVisibility(View.GONE);
            binding.tvRopeNumber.setVisibility(View.INVISIBLE);
        } else {
            binding.ivBluetooth.setVisibility(View.VISIBLE);
            binding.tvRopeNumber.setVisibility(View.VISIBLE);
            binding.tvRopeNumber.setText("0");
        }
        binding.courseVideo.setPlayTag(TAG);
        binding.courseVideo2.setPlayTag(TAG);
        binding.courseVideo3.setPlayTag(TAG);
        binding.courseVideo.setPlayPosition(0);
        binding.courseVideo2.setPlayPosition(1);
        binding.courseVideo3.setPlayPosition(2);
        //设置循环
        binding.courseVideo.setLooping(true);
        binding.courseVideo2.setLooping(true);
        binding.courseVideo3.setLooping(true);

        // The progress bar gets courseVideo's orientation helper only.
        binding.videoProgress.setOrientationUtils(binding.courseVideo.getOrientationUtils());

        binding.timer.setBase(SystemClock.elapsedRealtime() - recordingTime);//计时器清零
        // The chronometer starts at zero here, because recordingTime is still 0.
        binding.timer.start();

        // initPlayVideo shows the previous button from the second action on.
        binding.ivLast.setVisibility(View.GONE);
        /*设置文本渐变色*/
        setTextViewStyles();
        // The height is 0 until layout, so it is read in the first global-layout pass. The
        // listener then removes itself, so the height is read only once.
        binding.ropeProgress.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height = binding.ropeProgress.getHeight();
                // 当布局加载完成后，移除监听器
                binding.ropeProgress.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        /*设置蓝牙连接状态*/
        changeStartSize(0);
        if (RopeDeviceManager.getINSTANCE().isConnect()) {
            // The icon is tinted blue when a rope is connected at entry and gray otherwise.
            binding.ivBluetooth.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.blue_4585f5)));
        } else {
            binding.ivBluetooth.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_b4bcc5)));
        }
        LiveEventBus
                .get("bindingState", String.class)
                .observe(this, msg -> {
                    // A status of 1 tints the icon blue and any other status gray. requireNonNull
                    // throws if there is no bound device when the event arrives.
                    if (1 == Objects.requireNonNull(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get()).getStatus().get()) {
                        binding.ivBluetooth.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.blue_4585f5)));
                    } else {
                        binding.ivBluetooth.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_b4bcc5)));
                    }

                });
        binding.ivBluetooth.setOnClickListener(this);
        binding.rlAll.setOnClickListener(this);

        binding.ivLast.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
        binding.ivPlay.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.courseVideo.setOnClickListener(this);
        binding.courseVideo2.setOnClickListener(this);
        binding.courseVideo3.setOnClickListener(this);

        // getVideo returns courseVideo here because videoPosition starts at 1, so only that player
        // reports screen changes. Each change refreshes the icons and the paddings.
        getVideo().setOnScreenChangeListener(newScreen -> {
            updateStartButton();
            changeStartSize(newScreen);
        });

    }

    /**
     * Screen mode 0 uses larger paddings and bottom-aligns the control bar, with the title 110 dp
     * above the bottom. Any other mode uses tighter paddings, centres the bar and leaves 53 dp
     * under the title.
     */
    private void changeStartSize(int newScreen){
        int bottomSize;
        if (newScreen == 0) {
            bottomSize = AutoSizeUtils.dp2px(this, 110);
            binding.ivPlay.setPadding(AutoSizeUtils.dp2px(this, 14), AutoSizeUtils.dp2px(this, 10), AutoSizeUtils.dp2px(this, 14), AutoSizeUtils.dp2px(this, 10));
            binding.ivNext.setPadding(AutoSizeUtils.dp2px(this, 10), AutoSizeUtils.dp2px(this, 10), AutoSizeUtils.dp2px(this, 10), AutoSizeUtils.dp2px(this, 10));
            binding.ivLast.setPadding(AutoSizeUtils.dp2px(this, 10), AutoSizeUtils.dp2px(this, 10), AutoSizeUtils.dp2px(this, 10), AutoSizeUtils.dp2px(this, 10));
            changeStartButtonSize(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            bottomSize = AutoSizeUtils.dp2px(this, 53);
            binding.ivPlay.setPadding(AutoSizeUtils.dp2px(this, 3), AutoSizeUtils.dp2px(this, 3), AutoSizeUtils.dp2px(this, 3), AutoSizeUtils.dp2px(this, 3));
            binding.ivNext.setPadding(AutoSizeUtils.dp2px(this, 15), AutoSizeUtils.dp2px(this, 18), AutoSizeUtils.dp2px(this, 15), AutoSizeUtils.dp2px(this, 18));
            binding.ivLast.setPadding(AutoSizeUtils.dp2px(this, 15), AutoSizeUtils.dp2px(this, 18), AutoSizeUtils.dp2px(this, 15), AutoSizeUtils.dp2px(this, 18));
            changeStartButtonSize(RelativeLayout.CENTER_IN_PARENT);
        }
        ((ConstraintLayout.LayoutParams)binding.tvTitle.getLayoutParams()).setMargins(AutoSizeUtils.dp2px(this,18),0,0,bottomSize);

    }

    public void changeStartButtonSize(int type) {
        LogUtils.dTag("changeStart", "rule=" + type);
        // New params are built on each call, so only the one given rule applies and any earlier
        // rule is dropped.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(type);
        binding.clControl.setLayoutParams(params);

    }

    /**
     * 点击显示顶部和底部操作区
     */
    private void showControlView() {
        // While the control bars are shown, clTop is hidden. The bottom bar slides in only in
        // screen mode 0, because otherwise it sits centred.
        binding.clTopControl.setVisibility(View.VISIBLE);
        binding.clControl.setVisibility(View.VISIBLE);
        binding.clTopControl.setAnimation(AnimationUtil.moveViewInToTop());
        if (getVideo().getScreen() == 0) {
            binding.clControl.setAnimation(AnimationUtil.moveViewInToBottom());
        }
        binding.clTop.setVisibility(View.GONE);
    }

    /**
     * 隐藏顶部和底部操作区
     */
    private void dismissControlView() {
        // Reverses showControlView: the bars hide and clTop returns, with the bottom slide again
        // only in screen mode 0.
        binding.clTopControl.setVisibility(View.GONE);
        binding.clControl.setVisibility(View.GONE);
        binding.clTopControl.setAnimation(AnimationUtil.moveViewOutToTop());
        if (getVideo().getScreen() == 0) {
            binding.clControl.setAnimation(AnimationUtil.moveViewOutToBottom());
        }
        binding.clTop.setVisibility(View.VISIBLE);
    }

    /**
     * 获得传递过来的数据
     */
    private void initBundle() {

        // id_2 is sent with the supplementary request and passed on to statistics.
        id_2 = getIntent().getStringExtra("id");
        LogUtils.dTag("id_log", id_2);
        if (isConnect) {
            // The mac id is only read and forwarded when a rope is connected.
            macId = getIntent().getStringExtra("macId");
        }
        // If the course, its groups or the video folder path is missing, the screen shows a toast
        // and finishes. onCreate checks isFinishing right after this call, because finish does not
        // stop the rest of onCreate.
        courseBean = getIntent().getParcelableExtra("courseData");
        videoFile = getIntent().getStringExtra("videoPath");
        voiceFile = getIntent().getStringExtra("voicePath");
        progress = getIntent().getIntExtra("progress", 0);
        // Defaults to 21 when the caller sends no period. It is passed on to statistics.
        period = getIntent().getIntExtra("period", 21);

        videoPaths = new ArrayList<>();
        voicePaths = new ArrayList<>();
        voiceList = new ArrayList<>();
        courseList = new ArrayList<>();
        movementDetailsList = new ArrayList<>();

        if (courseBean == null || courseBean.getGroup() == null || videoFile == null) {
            showToast("未找到课程视频");
            finish();
        }

    }

    private int period;//挑战周期

    /**
     * 整理初始化课程数据
     */
    private void initData() {

        // This local counter runs across all groups, so each detail's position equals its action's
        // index in courseList. For groups of 3 and 2 actions, the positions are 0 to 4.
        int position = 0;
        for (CourseBean.GroupDTO groupDTO : courseBean.getGroup()) {

            for (CourseBean.GroupDTO.ActDTO actDTO : groupDTO.getAct()) {
                // The group's type is copied onto each action, so later code can test one action's
                // type without its group.
                actDTO.setActType(groupDTO.getType());
                /*排列每组动作详情、是否为热身背景，时间、次数、动作类型*/
                movementDetailsList.add(new MovementDetails(position, actDTO.getActName(), 0, actDTO.getCount(),
                        StringUtils.equals(groupDTO.getType(), "TRAINING") ? "0" : "-", groupDTO.getType(), actDTO.getBpm(), "normal"));

                courseList.add(actDTO);
                position++;
            }

        }

        binding.topProgress.setCourseList(courseList);
        /*初始化动作的本地视频地址*/
        LogUtils.dTag(TAG, "初始化课程数量=" + courseList.size());
        //初始化视频地址
        File videoPath = new File(videoFile);
        videoPaths.clear();
        // Local files are used only when the folder exists and holds .mov, .mp4 or .MP4 files.
        // Otherwise each distinct action URL is used.
        if (videoPath.exists()) {
            File[] videoFiles = videoPath.listFiles(pathname ->
                    ((pathname.getPath().endsWith("mov")) || (pathname.getPath().endsWith("mp4"))) || pathname.getPath().endsWith("MP4"));
            LogUtils.dTag(TAG, "初始化本地课程视频列表数量=" + (videoFiles == null ? 0 : videoFiles.length));
            if (videoFiles == null || videoFiles.length == 0) {
                //无本地视频，直接播放在线视频
                for (CourseBean.GroupDTO.ActDTO actDTO : courseList) {
                    if (!videoPaths.contains(actDTO.getActVideoFile().getUrl())) {
                        videoPaths.add(actDTO.getActVideoFile().getUrl());
                    }
                }
                LogUtils.dTag(TAG, "本地视频不存在，播放地址为在线播放，视频数量=" + videoPaths.size());
            } else {
                //有本地视频
                for (CourseBean.GroupDTO.ActDTO actDTO : courseList) {
                    // A local file is taken when its name equals the last segment of an action's
                    // URL. Actions with no matching file get no entry here; when loaded, they fall
                    // back to their URL. A name shared by several actions is added once.
                    String v = actDTO.getActVideoFile().getUrl().substring(actDTO.getActVideoFile().getUrl().lastIndexOf("/") + 1);
                    for (File file : videoFiles) {
                        if (StringUtils.equals(v, file.getPath().substring(file.getPath().lastIndexOf("/") + 1)) && !videoPaths.contains(file.getPath())) {
                            videoPaths.add(file.getPath());
                        }
                    }
                }
                LogUtils.dTag(TAG, "本地视频播放，数量=" + videoPaths.size());
            }
        } else {
            LogUtils.dTag(TAG, "初始化本地视频不存在");
            //无本地视频，直接播放在线视频
            for (CourseBean.GroupDTO.ActDTO actDTO : courseList) {
                if (!videoPaths.contains(actDTO.getActVideoFile().getUrl())) {
                    videoPaths.add(actDTO.getActVideoFile().getUrl());
                }
            }
            LogUtils.dTag(TAG, "本地视频文件夹不存在，播放地址为在线播放，视频数量=" + videoPaths.size());
        }

        //初始化音频地址
        File voicePath = new File(voiceFile);
        // Keeps each mp3 file whose name equals the file name of an action's name audio or of one
        // of its tip files. Duplicates are skipped.
        if (voicePath.exists()) {
            File[] voiceFiles = voicePath.listFiles(pathname -> (pathname.getPath().endsWith("mp3")));
            if (voiceFiles != null && voiceFiles.length != 0) {
                //有本地语音
                //初始化有无语音文件地址
                for (CourseBean.GroupDTO data : courseBean.getGroup()) {
                    for (CourseBean.GroupDTO.ActDTO actDTO : data.getAct()) {
                        String v = actDTO.getActNameFile().getUrl().substring(actDTO.getActNameFile().getUrl().lastIndexOf("/") + 1);
                        for (CourseBean.GroupDTO.ActDTO.PointFilesDTO pointFilesDTO : actDTO.getPointFiles()) {
                            String p = pointFilesDTO.getUrl().substring(pointFilesDTO.getUrl().lastIndexOf("/") + 1);
                            for (File file : voiceFiles) {
                                String a = file.getPath().substring(file.getPath().lastIndexOf("/") + 1);
                                if (StringUtils.equals(v, a) || StringUtils.equals(p, a)) {
                                    if (!voicePaths.contains(file.getPath())) {
                                        voicePaths.add(file.getPath());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化音频
     */
    private void initAudio() {
        // The same PlayAudio plays the queued course prompts, single lines, tip files and
        // background music.
        playAudio = new PlayAudio(this, "zh",null);
        binding.ivAudio.setOnClickListener(this);
        // The model gets the same PlayAudio, so its hundred-jump announcements share the player
        // and the mute state.
        mPlayAudioModel.setPlayAudio(playAudio);
    }

    /**
     * 设置文字渐变
     */
    public void setTextViewStyles() {
        // A vertical gradient from white to a light tint over the text's height, clamped beyond
        // it, plus a bold condensed font for the countdown digits.
        float textSize = binding.tvStartCountDown.getPaint().getTextSize();
        Shader shader = new LinearGradient(0, 0, 0, textSize, Color.parseColor("#FFFFFF"), Color.parseColor("#DFE1F6"), Shader.TileMode.CLAMP);
        binding.tvStartCountDown.getPaint().setShader(shader);
        binding.tvStartCountDown.getPaint().setTypeface(ResourcesCompat.getFont(this, com.telbelia.video.R.font.dincond_bold));
        binding.tvStartCountDown.invalidate();
    }

    /**
     * 设置跳绳参数
     */
    private void initRope() {
        bleDeviceStatusViewModel = new BleDeviceStatusViewModel(this);
        // The activity is registered as the IBleStateView, whose bleConnected and bleDisConnected
        // are implemented below.
        bleDeviceStatusViewModel.setCreate();
        bleDeviceStatusViewModel.setIBleStateView(this);
        UserInfoManage.getInstance().getUserClient().setRopeBroadcastIntervalNumber(100);

        vm = new ViewModelProvider(this, new ExaminationViewModel.ExaminationViewModelFactory(null)).get(ExaminationViewModel.class);
        // The activity is passed to vm as its view callback, so the ExaminationViewCallback
        // methods below (showCalorie, gotoPlay, firstDataCome and the rest) are the screen's side
        // of it.
        vm.setViewCallback(this);
        vm.setActivity(this);
        vm.initCourse();
        vm.judgeFirstConnectHeart();
        // The course starts in the paused counting state. playVideo later asks for state 5 for
        // training actions.
        setPlayPauseState();
        vm.pause();

        //开启接受绑定
        if (isConnect && !isBind) {
            ServiceUtils.bindService(ExaminationService.class, conn, Service.BIND_AUTO_CREATE);
            isBind = true;
        }

        // This runs for real counts and also for the estimates that ropeNumber writes when no rope
        // is connected.
        vm.getModel().originNumber.observe(this, integer -> {
            /*带跳绳次数处理*/
            LogUtils.dTag("number_log", integer);
            if (isConnect) {
                mRopeNumber = integer;
                binding.tvRopeNumber.setText(String.valueOf(integer));
                // Each hundred is announced once: ropeNum remembers the last one announced, and 0
                // is skipped because ropeNum starts at 0. If audio is already playing, that
                // hundred is skipped rather than queued.
                if (integer % 100 == 0 && integer != ropeNum) {
                    ropeNum = integer;
                    LogUtils.dTag("number_log", "播放1" + integer);
                    if (!playAudio.isPlaying()) {
                        mPlayAudioModel.dealAudio(integer);
                    }
                }
                // While paused, more than five new jumps resume the course on their own. For
                // example, pauseNumber 300 and a count of 306 resume; 305 does not.
                if(playState==3){
                    if(mRopeNumber-pauseNumber>5){
                        playState = 2;
                        if(quitDialog!=null&&quitDialog.isShow){
                            quitDialog.doDismiss();
                        }
                        replayCourse();
                        if (coruseState == 2) {
                            binding.videoProgress.start();
                        }
                        VideoManager.onResumeAll();
                        updateStartButton();
                    }

                }
            }

            /*带跳绳打卡次数处理*/
            if (integer < 1000) {
                isSuccess = false;
                // The marker rises in proportion to the count. With a max of 1000 and a height of
                // 500 px, 200 jumps move it 100 px up.
                float translationY = (float) (1.0 / binding.ropeProgress.getMax() * height) * integer;
                binding.ivProgressItem.setTranslationY(-translationY);
                binding.ropeProgress.setProgress(integer);
            } else {
                // Reaching 1000 shows the success animation once, and not at all if the user
                // already signed in today. isSuccess is set either way.
                if (!isShowSuccess && !isSignInToday) {
                    isShowSuccess = true;
                    showSuccess();
                }
                isSuccess = true;
                // The bar and the marker stay at 1000 for any higher count.
                float translationY = (float) (1.0 / binding.ropeProgress.getMax() * height) * 1000;
                binding.ivProgressItem.setTranslationY(-translationY);
                binding.ropeProgress.setProgress(1000);
            }
        });
    }

    /**
     * 拿到跳绳计数的判断数据
     */
    private void setPlayPauseState() {
        // Shared by the pause, rest and non-training paths. Training actions ask vm for state 5
        // instead.
        vm.questPlayState(3);
    }

    /**
     * 开始播放视频
     */
    private void initPlayVideo() {
        /*初始化播放*/
        coruseState = 1;

        VideoManager.onResumeAll();
        updateStartButton();
        // Does nothing once position is past the last action.
        if (position < courseList.size()) {
            // isDemo stays true through the prompts and countdown until playVideo clears it.
            // clickNext, clickLast and exitTrain treat that stage differently from a running
            // video.
            isDemo = true;
            switchClick = "normal";
            LogUtils.dTag(TAG, "初始化视频播放，当前position=" + position);
            binding.topProgress.setPorgress(position, 0);
            voiceList.clear();
            playType = courseList.get(position).getActType();
            //首个训练动作时发送指令
            if (StringUtils.equals(playType, "TRAINING")) {
                // Only on the first training action of this screen: the command is sent unless the
                // shared model says an OTA update was sent, and the offline-sync flag is then
                // cleared. isFirstTraining becomes false after any training action.
                if (isFirstTraining) {
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG,"有屏款跳绳1");
                    if (!applicationScopeViewModel.getIsSendOTAUpdate()) {
                        sendCommand("ota");
                        applicationScopeViewModel.setIsSyncOfflineDataOver(false);
                    }
                }
                isFirstTraining = false;
            }
            // File name of the action's name audio, used to find a local copy in voicePaths.
            String i = courseList.get(position).getActNameFile().getUrl().substring(courseList.get(position).getActNameFile().getUrl().lastIndexOf("/") + 1);
            LogUtils.dTag(TAG, "视频初始化，接口音频名称=" + i);
            /*初始化语音文件信息，挑选有的语音*/
            List<String> net = new ArrayList<>();
            for (CourseBean.GroupDTO.ActDTO.PointFilesDTO data : courseList.get(position).getPointFiles()) {
                net.add(data.getUrl());
            }

            String name = "";
            for (String s : net) {
                String p = s.substring(s.lastIndexOf("/") + 1);
                for (String file : voicePaths) {
                    String a = file.substring(file.lastIndexOf("/") + 1);
                    if (StringUtils.equals(i, a)) {
                        name = file;
                    }
                    if (StringUtils.equals(p, a)) {
                        if (!voiceList.contains(file)) {
                            voiceList.add(file);
                        }
                    }
                }
            }
            // Tips play in random order, and each at most once per action, because onProgress
            // removes them as they play.
            Collections.shuffle(voiceList);
            bpm = courseList.get(position).getBpm();

            // Needs playType and bpm, which were just set for this action.
            initBgMusic();

            String indexVoice;
            // Picks the spoken position phrase. A course with a single action gets the
            // first-action phrase.
            if (position > 0) {
                binding.ivLast.setVisibility(View.VISIBLE);
                if (position == courseList.size() - 1) {
                    binding.ivNext.setVisibility(View.INVISIBLE);
                    indexVoice = "最后一个动作";
                } else {
                    binding.ivNext.setVisibility(View.VISIBLE);
                    indexVoice = "下一个动作";
                }
            } else {
                binding.ivLast.setVisibility(View.INVISIBLE);
                indexVoice = "第一个动作";
            }
            // The queue plays in order: the position phrase, the name audio if a local copy was
            // found, then the action length in seconds.
            playAudio.addCourseQueue(new CoursePlayBean(indexVoice, false, 3));

            LogUtils.dTag(TAG, "名称本地音频地址=" + name);

            if (!StringUtils.isEmpty(name)) {
                playAudio.addCourseQueue(new CoursePlayBean(name, true, 3));
            }
            playAudio.addCourseQueue(new CoursePlayBean(String.format(Locale.getDefault(), "一组%d秒", courseList.get(position).getCount()), false, 3));

            // The action's count is in seconds, so a count of 30 gives a 30000 ms progress
            // duration.
            binding.videoProgress.setDuration(0, (long) courseList.get(position).getCount() * 1000);
            binding.tvTitle.setText(courseList.get(position).getActName());
            binding.tvCurrent.setText(getTimeString(0));
            binding.tvTotal.setText(getTimeString(courseList.get(position).getCount()));

            // The first action loads the first three videos. The last action preloads only the
            // previous video, and only when reached by going back. A middle action preloads the
            // next video after moving forward and the previous one otherwise.
            if (position == 0) {
                initFirstVideo();
            } else if (position == courseList.size() - 1) {
                if (clickState == 1) {
                    initLastVideo();
                }
            } else {
                if (clickState == 0) {
                    initNextVideo();
                } else {
                    initLastVideo();
                }
            }
            // executeCourse plays the queue and calls onFinish when it ends, which starts the
            // countdown.
            startCountDown = false;
            playAudio.executeCourse(this);
            /*调用的onFinish()方法，在播放音频结束的回调里同步设置UI上的数据*/
        }
    }

    private void scrrenRopeStart() {
        LogUtils.iTag(TAG,"有屏款跳绳，需要发送指令");
        new CommonBehavior().start();
    }
    private void studentRopeStop() {
        LogUtils.iTag(TAG,"有屏款跳绳，需要发送指令");
        new CommonBehavior().stop();
    }

    private void sendCommand(String command) {
        // Sends NormalRopeCommand.sendNotOta for any argument.
        new NormalRopeCommand().sendNotOta();
    }

    /**
     * 根据动作类型和节拍播放背景音乐
     */
    private void initBgMusic() {
        String bgMusic;
        // Warm-up and stretch get their own background track. Training picks low, middle or high
        // by a bpm of 120, 140 or 160. Any other case passes an empty name.
        if (StringUtils.equals(playType, "WARM_UP")) {
            bgMusic = "热身背景";
        } else if (StringUtils.equals(playType, "STRETCH")) {
            bgMusic = "拉伸背景";
        } else if (StringUtils.equals(playType, "TRAINING")) {
            if (bpm == 120) {
                bgMusic = "低速背景";
            } else if (bpm == 140) {
                bgMusic = "中速背景";
            } else if (bpm == 160) {
                bgMusic = "高速背景";
            } else {
                bgMusic = "";
            }
        } else {
            bgMusic = "";
        }
        playAudio.playBgMusic(bgMusic);
    }

    @Override
    public void showCalorie(double calorie) {
        LogUtils.dTag("state_logs", "showCalorie: " + calorie);
        // Kept rounded by RopeMathUtil.saveOneHalf. gotoStatistic adds it to the calorie total
        // when a rope is connected.
        calorieNum = RopeMathUtil.saveOneHalf(calorie);
    }

    @Override
    public void showHeartBeatValue(final int value) {
        LogUtils.dTag("state_logs", "showHeartBeatValue");
    }

    @Override
    public void gotoBindRope() {
        LogUtils.dTag("state_logs", "gotoBindRope");

    }

    @Override
    public void gotoConnect() {
        LogUtils.dTag("state_logs", "gotoConnect");
    }

    @Override
    public void gotoPlay() {
        LogUtils.dTag("state_logs", "gotoPlay");
        // Binds the service if the screen started without a rope, and posts the single COUNTTIME
        // message.
        if (!isBind) {
            ServiceUtils.bindService(ExaminationService.class, conn, Service.BIND_AUTO_CREATE);
            isBind = true;
        }
        handler.sendEmptyMessageDelayed(COUNTTIME, 1000);
        // Adult ropes use vm.startWithStopState; other ropes use vm.gotoPlay.
        if (RopeUtil.isAdultRope()) {
            vm.startWithStopState();
        } else {
            vm.gotoPlay();
        }
    }

    @Override
    public void firstDataCome() {

        LogUtils.dTag("state_logs", "firstDataCome");
        LogUtils.iTag("ropeJump","jumpBean="+System.currentTimeMillis());

        // For heart ropes, each first data packet calls vm.courseStart and asks vm for state 5.
        if (RopeUtil.isHeartRope()) {
            LogUtils.dTag("acacac", "2start");
            vm.courseStart();
            vm.questPlayState(5);
        }
        // playVideo sets isInit, so the first data after an action starts records courseRopeTime
        // as that action's baseline, and only once.
        if(isInit){
            startVideoTime = vm.getModel().courseRopeTime.getValue() == null ? 0 : vm.getModel().courseRopeTime.getValue();
            isInit = false;
        }

        // Adult and screen ropes also call vm.courseStart on the first data.
        if (RopeUtil.isAdultRope()||RopeUtil.isScreenRope() ) {
            com.cj.base.log.LogUtils.showCoutomMessage(TAG,"ropeDataState="+"开始");
            LogUtils.dTag("acacac", "3start");
            vm.courseStart();
        }

    }

    @Override
    public void receiveStopJumpMessage() {
        vm.pause();
    }

    @Override
    public void showCantTrainDialog() {
        LogUtils.dTag("state_logs", "showCantTrainDialog");
    }

    @Override
    public void pauseState() {
        LogUtils.dTag("state_logs", "pauseState");

    }

    @Override
    public void training() {
        LogUtils.dTag("state_logs", "training");

    }

    @Override
    public void showFirstBindHeartRope() {
        LogUtils.dTag("state_logs", "showFirstBindHeartRope");
    }

    @Override
    public void gotoStaticsFragment() {
        LogUtils.dTag("state_logs", "gotoStaticsFragment");

    }

    //蓝牙连接回调
    @Override
    public void bleConnected() {
        // Status 1 counts as a reconnect. For example, a disconnect at 10,000 ms and a reconnect
        // at 25,500 ms give 15 seconds. The BLE operation is set to training again and the upload
        // buffer is cleared.
        if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStatus().get() == 1) {
            connectTime = System.currentTimeMillis();
            if (disconnectTime != 0 && connectTime > disconnectTime) {
                disconnectAllTime = (int) ((connectTime - disconnectTime) / 1000);
            }
            BleOperation.getInstance().setMode(1);
            BleOperation.getInstance().setOperation("start");
            ropeDataUpload.clearData();
        }
    }

    //蓝牙断开回调
    @Override
    public void bleDisConnected() {
        // Read by bleConnected to measure how long the rope was away.
        disconnectTime = System.currentTimeMillis();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    private void showSuccess() {
        // Plays the check-in success voice and two GIFs. Each GIF hides itself after a fixed time
        // once it is ready: 4.5 s for the first and 3.5 s for the second.
        playAudio.play("打卡成功");
        binding.ivSuccess1.setVisibility(View.VISIBLE);
        binding.ivSuccess2.setVisibility(View.VISIBLE);
        int success1 = R.drawable.ic_rope_success1;
        int success2 = R.drawable.ic_rope_success2;
        Glide.with(this).asGif()
                .load(success1)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide still put the GIF into the view.
                        binding.ivSuccess1.postDelayed(() -> binding.ivSuccess1.setVisibility(View.GONE), 4500);
                        return false;
                    }
                }).into(binding.ivSuccess1);

        Glide.with(this).asGif()
                .load(success2)
                .listener(new RequestListener<GifDrawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.ivSuccess2.postDelayed(() -> binding.ivSuccess2.setVisibility(View.GONE), 3500);
                        return false;
                    }
                }).into(binding.ivSuccess2);
    }

    /**
     * 课程语音播放结束的回调，开始倒计时
     */
    @Override
    public void onFinish() {
        LogUtils.dTag("voicePlay_log", "开始倒计时：" + System.currentTimeMillis());
        LogUtils.dTag("timer_log", "1: " + startCountDown);
        // The countdown starts 1.5 s after the prompts end and runs from 3000 ms.
        if (!startCountDown) {
            startCountDown = true;
            isCountdown = true;
            downTime = 3000;
            handler.postDelayed(this::timer, 1500);
        }
    }

    private void playVideo() {
        coruseState = 2;
        LogUtils.dTag(TAG, "课程开始：" + courseList.get(position).getActName() + ",type=" + playType + ",time=" + System.currentTimeMillis());
        isPlay = true;
        isDemo = false;
        // isInit makes firstDataCome take a new courseRopeTime baseline for this action.
        isInit = true;
        positionTime = 0;

        // If the course was paused while the start word played, the flags are set but the progress
        // bar and the seek are skipped.
        if(playState==3){
            return;
        }
        binding.videoProgress.start();
        // The shown player is rewound so the looping video starts together with the progress bar.
        if (videoPosition == 1) {
            binding.courseVideo.seekToKey(0);
        } else if (videoPosition == 2) {
            binding.courseVideo2.seekToKey(0);
        } else {
            binding.courseVideo3.seekToKey(0);
        }
        if (isConnect) {
            // A connected training action asks vm for state 5. Warm-up and stretch keep counting
            // paused and reset the baseline to 0.
            if (StringUtils.equals("TRAINING", playType)) {
                LogUtils.dTag("ExaminationFragment", "startVideoTime=" + startVideoTime);
                vm.questPlayState(5);
            } else {
                setPlayPauseState();
                startVideoTime = 0;
            }
            //初始化第一个数
            moveNumber = vm.getModel().originNumber.getValue() == null ? 0 : vm.getModel().originNumber.getValue();
        }
        // Per-action trackers are reset. times starts at -1 so the first tick is always logged.
        currentTime = 0;
        timeInterval = 0;
        times = -1;
        binding.videoProgress.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(float progress) {
                // Milliseconds become seconds rounded half up: 14,500 becomes 15 and 14,499
                // becomes 14.
                int time = new BigDecimal(progress / 1000f).setScale(0, RoundingMode.HALF_UP).intValue();
                if (time != times) {
                    LogUtils.dTag("ExaminationFragment", "progres=" + time + "," + System.currentTimeMillis());
                    times = time;
                }

                /*播放最后一个动作时播放结束语音*/
                if (position == courseList.size() - 1&&(courseList.get(position).getCount() - time == 2)) {
                    if (!isPlayFinish) {
                        playAudio.play("恭喜你完成训练");
                        isPlayFinish = true;
                    }
                }
                // A tip plays every 10 seconds, but not at 0 and not at the action's final second.
                // timeInterval stops several ticks within the same second from repeating it. With
                // a count of 30, tips play at 10 and 20. When the list is empty, no more tips
                // play.
                if (time != courseList.get(position).getCount() && time > 0 && time % 10 == 0) {
                    if (time != timeInterval && voiceList.size() != 0) {
                        timeInterval = time;
                        // If audio is busy, the tip is queued; otherwise it plays now.
                        if (playAudio.isPlaying()) {
                            playAudio.addCourseQueue(new CoursePlayBean(voiceList.get(0), true, 2));
                        } else {
                            playAudio.playFile(voiceList.get(0), MediaPlayer::reset);
                        }
                        voiceList.remove(0);
                    }
                }
                /*未连接状态下通过时间来计算获得跳绳次数*/
                if(!isConnect) {
                    // Only new whole seconds are estimated. A move from second 3 to second 4 calls
                    // ropeNumber(1).
                    if (time > currentTime) {
                        ropeNumber(time - currentTime);
                        currentTime = time;
                    }
                }

                // The fraction of the action played. For example, 15000 ms of a 30 s action gives
                // 0.5.
                float ceil = progress / (1000 * courseList.get(position).getCount());
                binding.topProgress.setPorgress(position, ceil);
                binding.tvCurrent.setText(getTimeString(time));
                positionTime = time;
            }

            @Override
            public void onFinish() {
                isPlay = false;
                if (isConnect) {
                    // Connected counting is paused before the action's totals are taken.
                    vm.pause();
                    setPlayPauseState();
                }
                LogUtils.dTag(TAG, "第" + position + "课程播放结束，名称=" + courseList.get(position).getActName() + ",结束类型=" + switchClick + "," + (progressCancel ? "非正常结束" : "正常结束"));
                // Becomes the jumps made during this action. A start count of 400 and an end count
                // of 460 give 60.
                moveNumber = vm.getModel().originNumber.getValue() == null ? 0 : vm.getModel().originNumber.getValue() - moveNumber;
                if (progressCancel) {
                    if (StringUtils.equals("TRAINING", playType)) {
                        if (isConnect) {
                            if (vm.getModel().courseRopeTime.getValue() != null) {
                                //如果连接，获取模块的时间，减去记录过程中的时间，如果差值小于视频播放的时间，则则以这个时间为准
                                int v1 = new BigDecimal(vm.getModel().courseRopeTime.getValue() - startVideoTime).setScale(0, RoundingMode.HALF_UP).intValue();
                                if (v1 < positionTime - 2) {
                                    positionTime = v1;
                                }
                            }
                        }
                        // Without a rope, the running total is written into the model.
                        ropeTime += positionTime;
                        if (!isConnect) {
                            vm.getModel().courseRopeTime.setValue((float) ropeTime);
                        }
                    }

                    //统计
                    initUpdate(position);
                    /*退出时由initUpdate跳转统计，其余情况切换动作*/
                    if (!StringUtils.equals(switchClick, "exit")) {
                        // Cutting short the last action goes straight to statistics after the
                        // background music is released.
                        if (position == courseList.size() - 1) {
                            //释放动态背景音频
                            playAudio.releaseBgPlayer();
                            gotoStatistic();
                        } else {
                            // Leaving the last training action for stretching without 1000 jumps
                            // opens the supplement panel instead of switching.
                            if (StringUtils.equals("TRAINING", playType) && StringUtils.equals(courseList.get(position + 1).getActType(), "STRETCH")) {
                                if (!isSuccess) {
                                    checkNumber();
                                } else {
                                    progressCancel = false;
                                    // "up" steps back one action and one player; any other value
                                    // steps forward. videoChange reveals the player and
                                    // initPlayVideo starts the prompts. A skipped action gets no
                                    // rest.
                                    if (StringUtils.equals(switchClick, "up")) {
                                        if (videoPosition == 1) {
                                            videoPosition = 3;
                                        } else {
                                            videoPosition--;
                                        }
                                        position--;
                                    } else {
                                        if (videoPosition == 3) {
                                            videoPosition = 1;
                                        } else {
                                            videoPosition++;
                                        }
                                        position++;
                                    }
                                    videoChange();
                                    initPlayVideo();
                                }
                            } else {
                                progressCancel = false;
                                if (StringUtils.equals(switchClick, "up")) {
                                    if (videoPosition == 1) {
                                        videoPosition = 3;
                                    } else {
                                        videoPosition--;
                                    }
                                    position--;
                                } else {
                                    if (videoPosition == 3) {
                                        videoPosition = 1;
                                    } else {
                                        videoPosition++;
                                    }
                                    position++;
                                }
                                videoChange();
                                initPlayVideo();
                            }
                        }
                    }
                } else {
                    // At a normal end, the player moves forward only if a next action exists. The
                    // last action keeps its player and goes to statistics.
                    clickState = 0;
                    if (position < courseList.size() - 1) {
                        if (videoPosition == 3) {
                            videoPosition = 1;
                        } else {
                            videoPosition++;
                        }
                        videoChange();
                    }
                    // Same rope-time correction as in the cut-short branch. Without a rope, the
                    // total is written into the model's originTime here.
                    if (StringUtils.equals("TRAINING", playType)) {
                        if (isConnect) {
                            if (vm.getModel().courseRopeTime.getValue() != null) {
                                //如果连接，获取模块的时间，减去记录过程中的时间，如果差值小于视频播放的时间，则则以这个时间为准
                                int v1 = new BigDecimal(vm.getModel().courseRopeTime.getValue() - startVideoTime).setScale(0, RoundingMode.HALF_UP).intValue();
                                if (v1 < positionTime - 2) {
                                    positionTime = v1;
                                }
                            }
                        }
                        ropeTime += positionTime;
                        if (!isConnect) {
                            vm.getModel().originTime.setValue((int) ropeTime);
                        }
                    }

                    // Adds this action's seconds and jumps to its details.
                    initUpdate(position);
                    if (position == courseList.size() - 1) {
                        //释放动态背景音频
                        playAudio.releaseBgPlayer();
                        gotoStatistic();
                    } else {
                        // On the way from training to stretching without success, the rest time is
                        // kept first. The supplement panel then starts the rest when it closes, if
                        // the time is above 0.
                        if (StringUtils.equals("TRAINING", playType) && StringUtils.equals(courseList.get(position + 1).getActType(), "STRETCH")) {
                            if (!isSuccess) {
                                restCountDown = courseList.get(position).getActRestTime();
                                resetTimeForChat = restCountDown;
                                checkNumber();
                            } else {
                                // A rest time of 0 goes straight to the next action's prompts.
                                // Otherwise position moves first, so initRest can name the
                                // upcoming action.
                                if (courseList.get(position).getActRestTime() != 0) {
                                    restCountDown = courseList.get(position).getActRestTime();
                                    resetTimeForChat = restCountDown;
                                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "休息时间=" + restCountDown);
                                    if (StringUtils.equals("TRAINING", playType) && StringUtils.equals(courseList.get(position + 1).getActType(), "STRETCH")) {
                                        isLastTraining = true;
                                    }
                                    position++;
                                    initRest();
                                } else {
                                    position++;
                                    initPlayVideo();
                                }
                            }
                        } else {
                            // Every other transition follows the same rule: rest if the action has
                            // a rest time, otherwise start the next action.
                            if (courseList.get(position).getActRestTime() != 0) {
                                restCountDown = courseList.get(position).getActRestTime();
                                resetTimeForChat = restCountDown;
                                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "休息时间=" + restCountDown);
                                if (StringUtils.equals("TRAINING", playType) && StringUtils.equals(courseList.get(position + 1).getActType(), "STRETCH")) {
                                    isLastTraining = true;
                                }
                                position++;
                                initRest();
                            } else {
                                position++;
                                initPlayVideo();
                            }

                        }
                    }

                }

            }

            @Override
            public void onCancel() {
                progressCancel = true;
            }
        });
    }

    /**
     * Below 1000 jumps, the supplement panel opens and asks the server for the missing number; 850
     * jumps asks for 150. At 1000 or more, nothing happens.
     */
    private void checkNumber() {
        int number = (vm.getModel().originNumber.getValue() == null ? 0 : vm.getModel().originNumber.getValue());
        if (number < 1000) {
            CommonBuryPointUtil.buryPointData(String.valueOf(UserInfoManage.getInstance().getUserClient().getId()), "supplement_playback_frequency","21_supplement");
            // Time the supplement request was made.
            groupStartTime = System.currentTimeMillis();
            binding.clAddRope.setVisibility(View.VISIBLE);
            getGroup = false;
            getGroup(1000 - number);
        }
    }

    /**
     * 更新当前动作的运动明细（时间、个数），退出时跳转统计
     * <p>
     * position:当前课程位置
     */
    private void initUpdate(int position) {
        if (movementDetailsList.size() > 0) {
            // Adds to the entry whose position equals the action's index. This relies on addData
            // renumbering the positions after each insert.
            for (MovementDetails data : movementDetailsList) {
                if (data.getPosition() == position) {
                    LogUtils.dTag(TAG, "更新运动明细-时间，第" + (position + 1) + "个," + data.getPosition() + ",名称=" + data.getName() + ",之前的时间=" + data.getRealTime() + "，本次添加时间=" + positionTime);
                    data.setRealTime(positionTime + data.getRealTime());
                    String number = data.getNumber();
                    LogUtils.dTag(TAG, "更新运动明细-个数，第" + (position + 1) + "个," + data.getPosition() + ",名称=" + data.getName() + ",之前的个数=" + data.getNumber() + "，本次添加个数=" + moveNumber+",number="+number);
                    // Training entries start as "0" and others as "-", so a non-numeric entry is
                    // replaced by this action's jumps rather than added to.
                    if (UnitUtil.isNumeric(number)) {
                        data.setNumber(String.valueOf((moveNumber + Integer.parseInt(number))));
                    } else {
                        data.setNumber(String.valueOf(moveNumber));
                    }
                }
            }
        }

        if (StringUtils.equals(switchClick, "exit")) {
            LogUtils.dTag(TAG, "跳转统计详情页");
            gotoStatistic();

        }

    }
    /*记录当前计数统计-未连接状态下会统计*/
    private void ropeNumber(int time) {
        // The estimate adds bpm/60 jumps per second. For example, a bpm of 150 for 2 seconds adds
        // 5. A bpm of 0 adds nothing. The fractions are kept in unConnectNum and rounded only when
        // published.
        if (bpm != 0) {
            float number = bpm / 60f * time;
            unConnectNum = unConnectNum + number;
            LogUtils.dTag("number_log", "time=" + time + ",number=" + number + ",bpm=" + bpm + ",unConnectNum=" + unConnectNum);
            vm.getModel().originNumber.setValue(Math.round(unConnectNum));
        }
    }

    private void initRest() {
        // Switches the course to the rest stage. The caller has already moved position, so the
        // panel names the upcoming action with its length, such as "name  30秒".
        coruseState = 6;
        playAudio.play("休息一下");
        if (isConnect) {
            vm.pause();
            setPlayPauseState();
        }
        isRest = true;
        binding.tvNumberRest.setText("");

        binding.clRest.setVisibility(View.VISIBLE);
        binding.tvNextMove.setText(String.format(Locale.getDefault(), "%s  %d秒", courseList.get(position).getActName(), courseList.get(position).getCount()));
        Integer value = vm.getModel().originNumber.getValue();
        // With a rope, during training, the panel shows the jumps so far and how many remain to
        // 1000: 720 jumps show 720 and 280.
        if (isConnect && StringUtils.equals("TRAINING", playType)) {
            if (value < 1000) {
                SpannableString head = new SpannableString("已跳绳 ");
                SpannableString data = new SpannableString(String.valueOf(value));
                SpannableString tail = new SpannableString(" 个还差 ");
                SpannableString data2 = new SpannableString(String.valueOf(1000 - value));
                SpannableString last = new SpannableString(" 个完成");
                data.setSpan(new StyleSpan(Typeface.BOLD), 0, data.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                data2.setSpan(new StyleSpan(Typeface.BOLD), 0, data2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvNumberRest.append(head);
                binding.tvNumberRest.append(data);
                binding.tvNumberRest.append(tail);
                binding.tvNumberRest.append(data2);
                binding.tvNumberRest.append(last);
            } else {
                SpannableString head = new SpannableString("已跳绳 ");
                SpannableString data = new SpannableString(String.valueOf(value));
                SpannableString tail = new SpannableString(" 个");
                data.setSpan(new StyleSpan(Typeface.BOLD), 0, data.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvNumberRest.append(head);
                binding.tvNumberRest.append(data);
                binding.tvNumberRest.append(tail);

            }
        }
        // Starts the once-per-second rest countdown.
        timerRest();

        binding.tvSkip.setOnClickListener(view -> {
            CommonBuryPointUtil.buryPointData("skip","course_break","21days_click_android");
            // Setting -1 stops replayCourse and onResume from restarting this rest.
            restCountDown = -1;
            resetTimeForChat = -1;
            isRest = false;
            binding.clRest.setVisibility(View.GONE);
            initPlayVideo();
        });
    }

    @Override
    public void onBackPressed() {
        // Back opens the exit dialog instead of closing the screen.
        showDialog();
    }

    /**
     * Returns the full-window copy of the current player when one exists, otherwise the inline
     * player.
     */
    private GSYVideoPlayer getCurPlay() {
        if (videoPosition == 1) {
            if (binding.courseVideo.getFullWindowPlayer() != null) {
                return binding.courseVideo.getFullWindowPlayer();
            } else {
                return binding.courseVideo;
            }
        } else if (videoPosition == 2) {
            if (binding.courseVideo2.getFullWindowPlayer() != null) {
                return binding.courseVideo2.getFullWindowPlayer();
            } else {
                return binding.courseVideo2;
            }
        } else {
            if (binding.courseVideo3.getFullWindowPlayer() != null) {
                return binding.courseVideo3.getFullWindowPlayer();
            } else {
                return binding.courseVideo3;
            }
        }
    }

    /**
     * Returns the inline player chosen by videoPosition.
     */
    private VideoPlayer getVideo(){
        if (videoPosition == 1) {
            return binding.courseVideo;
        } else if (videoPosition == 2) {
            return binding.courseVideo2;
        } else {
            return binding.courseVideo3;
        }
    }

    private void pauseCourse() {
        // Stops the countdown, the voice, the background music, the chronometer and the progress
        // bar.
        countDownStop();

        playAudio.pause();
        playAudio.pauseBgMusic();
        binding.timer.stop();
        binding.videoProgress.pause();
        isRest = false;
        // Saves the chronometer reading so that resuming continues from it. For example, a pause
        // at 65 s stores 65000.
        recordingTime = SystemClock.elapsedRealtime() - binding.timer.getBase();
    }

    /**
     * Same as pauseCourse, except that background music keeps playing. It is used while the
     * supplement panel is shown.
     */
    private void pauseCourseGroup() {
        countDownStop();

        playAudio.pause();
        binding.timer.stop();
        binding.videoProgress.pause();
        isRest = false;
        recordingTime = SystemClock.elapsedRealtime() - binding.timer.getBase();
    }

    private void replayCourse() {
        // A countdown resumes only in the prompt stage, and only if one was running. A rest
        // resumes only in the rest stage with time left. The progress bar is not restarted here;
        // callers do that when coruseState is 2.
        if (downTimeRest >= 0 && coruseState == 1) {
            downTime = downTimeRest;
            LogUtils.dTag("timer_log", "2");
            timer();
        }
        if (restCountDown >= 0 && coruseState == 6) {
            isRest = true;
            timerRest();
        }

        playAudio.replay();
        playAudio.replayBgMusic();
        // Setting the base back by the saved reading continues the chronometer from where it
        // stopped.
        binding.timer.setBase(SystemClock.elapsedRealtime() - recordingTime);
        binding.timer.start();
        VideoManager.onResumeAll();


    }

    private void showDialog() {
        // Pauses everything and stores the count so the rope auto-resume check in initRope can
        // fire while the dialog is open.
        playState = 3;
        pauseNumber = mRopeNumber;
        VideoManager.onPauseAll();
        pauseCourse();
        String tipStr = "确定退出训练";

        // On the first untouched action, a connected session with more than 3 jumps warns only if
        // success was not shown, while every other case warns that nothing will be saved. Later
        // on, the warning depends on isSuccess.
        if (position == 0 && positionTime == 0) {
            if (isConnect && (vm.getModel().originNumber.getValue() != null && vm.getModel().originNumber.getValue() > 3)) {
                if (!isShowSuccess) {
                    tipStr = "打卡尚未成功，确定退出训练";
                }
            } else {
                tipStr = "训练时间过短，无法保存记录，确定退出训练。";
            }
        } else {
            if (!isSuccess) {
                tipStr = "打卡尚未成功，确定退出训练";
            }
        }
        quitDialog = new  DialogCenterFactory(this).showCourseDialog("退出训练", "继续训练", tipStr, () -> {
                    // 退出
                    exitTrain();
                }, () -> {
                    // 继续
                    playState = 2;
                    // Continuing resumes the timers and audio, restarts the progress bar if a
                    // video was running, and sends tracking by success state.
                    replayCourse();
                    if (coruseState == 2) {
                        binding.videoProgress.start();
                    }
                    VideoManager.onResumeAll();
                    if (position == 0 && positionTime == 0) {
                        CommonBuryPointUtil.buryPointData( "select_continue","course_practi","21days_click_android");
                    } else {
                        if (isSuccess) {
                            CommonBuryPointUtil.buryPointData( "select_continue","course_practi","21days_click_android");
                        } else {
                            CommonBuryPointUtil.buryPointData( "unqualified_select_continue","course_practi","21days_click_android");
                        }
                    }
                }
        );
    }

    private void exitTrain() {
        // On the first untouched action, statistics are kept only when connected with more than 3
        // jumps; otherwise the screen just finishes.
        if (position == 0 && positionTime == 0) {
            if (isConnect && (vm.getModel().originNumber.getValue() != null && vm.getModel().originNumber.getValue() > 3)) {
                if (isSuccess) {
                    CommonBuryPointUtil.buryPointData("select_out", "course_practi", "21days_click_android");
                } else {
                    CommonBuryPointUtil.buryPointData("unqualified_select_out", "course_practi", "21days_click_android");
                }
                // During a rest or the prompt stage there is no running progress to cancel, so
                // statistics open at once. Non-training actions add a filler chart entry first.
                if (isRest || isDemo) {
                    if (!StringUtils.equals(playType, "TRAINING")) {
                        vm.addTimeToData(FILL_ZERO_DATA_TO_CHART);
                    }
                    gotoStatistic();
                } else {
                    // With a video running, the progress is cancelled. Its onFinish records the
                    // partial action, and initUpdate then opens statistics because switchClick is
                    // "exit".
                    switchClick = "exit";
                    binding.videoProgress.cancel();
                }
            } else {
                CommonBuryPointUtil.buryPointData( "no_record_select_out","course_practi","21days_click_android");
                finish();
            }
        } else {
            if (isSuccess) {
                CommonBuryPointUtil.buryPointData(  "select_out","course_practi","21days_click_android");
            } else {
                CommonBuryPointUtil.buryPointData( "unqualified_select_out","course_practi","21days_click_android");
            }

            // Same choice as above, for any later point in the course.
            if (isRest || isDemo) {
                if (!StringUtils.equals(playType, "TRAINING")) {
                    vm.addTimeToData(FILL_ZERO_DATA_TO_CHART);
                }
                gotoStatistic();
            } else {
                switchClick = "exit";
                binding.videoProgress.cancel();
            }
        }

    }

    @Override
    protected void onResume() {
        LogUtils.dTag(TAG, "onResume");
        // Only a course that was playing when it went to the background resumes. A course paused
        // by the user stays paused.
        if (playState == 2) {
            if(quitDialog!=null&&quitDialog.isShow){
                quitDialog.doDismiss();
            }
            VideoManager.onResumeAll();
            if(applicationScopeViewModel!=null){
                applicationScopeViewModel.setIsInTrain(true);
            }
            binding.timer.setBase(SystemClock.elapsedRealtime() - recordingTime);
            binding.timer.start();
            if(playAudio!=null){
                playAudio.replayBgMusic();
                playAudio.replay();
            }
            // A pending rest resumes counting.
            if (restCountDown >= 0) {
                isRest = true;
                timerRest();
            }
            // A running video restarts its progress; otherwise a saved countdown continues from
            // where it stopped.
            if (coruseState == 2) {
                binding.videoProgress.start();
            } else {
                if (downTimeRest >= 0) {
                    isCountdown = true;
                    downTime = downTimeRest;
                    timer();
                }
            }
        }
        super.onResume();

    }


    @Override
    protected void onPause() {
        // Pauses everything but leaves playState alone, so onResume can tell whether the course
        // was running.
        super.onPause();
        LogUtils.dTag(TAG, "onPause");
        pauseCourse();
        binding.videoProgress.pause();
        VideoManager.onPauseAll();
        playAudio.pauseBgMusic();
        isCountdown = false;
        isRest = false;
        playAudio.pause();
        binding.timer.stop();
    }

    @Override
    protected void onDestroy() {
        //保证结束掉课程接收信号
        FirstE8E9Deal.isNotUpload = true;
        // Leaves training mode for the BLE operation.
        BleOperation.getInstance().setMode(2);
        BleOperation.getInstance().setOperation("NOSTATE");
        // Sends the stop command once the course has moved; an untouched course gets the start
        // command again.
        if (position != 0 || positionTime != 0) {
            studentRopeStop();
        }else {
            scrrenRopeStart();
        }
        if (isConnect) {
            if(applicationScopeViewModel!=null){
                applicationScopeViewModel.setIsInTrain(false);
            }
        }
        // Clears all videos handled by VideoManager before the players and audio are released.
        VideoManager.clearAllVideo();

        if(applicationScopeViewModel!=null)
        {
            applicationScopeViewModel.setIsInTrain(false);
            if(!isConnect){
                applicationScopeViewModel.setIsNotConnectRope(false);
            }
        }
        binding.courseVideo.release();
        playAudio.clearCourseQueue();
        playAudio.release();
        binding.videoProgress.cancel();
        isCountdown = false;
        isRest = false;
        playAudio.releaseBgPlayer();
        // vm is null when onCreate stopped at missing extras.
        if (vm != null) {
            vm.getModel().onCleared();
        }

        // Unbinds only if the service was bound.
        if (isBind) {
            if (conn != null) {
                ServiceUtils.unbindService(conn);
                isBind = false;
            }
        }

        super.onDestroy();

    }

    private void initOrientation() {

        // Each player gets its own orientation helper, because each can go full screen on its own.
        OrientationUtils orientationUtils = new OrientationUtils(this, binding.courseVideo);
        OrientationUtils orientationUtils2 = new OrientationUtils(this, binding.courseVideo2);
        OrientationUtils orientationUtils3 = new OrientationUtils(this, binding.courseVideo3);
        binding.courseVideo.setOrientationUtils(orientationUtils);
        binding.courseVideo2.setOrientationUtils(orientationUtils2);
        binding.courseVideo3.setOrientationUtils(orientationUtils3);
    }

    /**
     * On connect, the bound service's progress values are handed to vm.dealNumberLogic.
     */
    private final ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ExaminationService.TrainBinder binder = (ExaminationService.TrainBinder) service;
            ExaminationService s = binder.getService();
            s.setOnProgressListener(progress -> {
                //监听交给viewmodel处理
                vm.dealNumberLogic(progress);
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * Set when the supplement request starts.
     */
    private long groupStartTime;

    /**
     * The 3-second start countdown. It speaks and shows each whole second, then the start word,
     * and starts the action video once that word finishes.
     */
    private void timer() {
        if (subscribe != null) {
            if (!subscribe.isDisposed()) {
                subscribe.dispose();
            }
        }

        LogUtils.dTag("timer_log", downTime);

        // Each emission counts as one millisecond and maps to the time left. With downTime 3000,
        // the values are 3000, 2999, and so on down to 0.
        subscribe = Observable.interval(1, TimeUnit.MILLISECONDS)
                .map(aLong -> downTime - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> {
                    // A pause or a cleared isCountdown disposes the subscription; the current
                    // value is still handled below.
                    if (playState == 3) {
                        countDownStop();
                    }
                    if (!isCountdown) {
                        countDownStop();
                    }

                    // The remaining time is saved, so onResume and replayCourse continue from it.
                    downTimeRest = i;
                    if (i > 0) {
                        // Only whole seconds are shown and spoken: 3000 gives "3", 2000 "2" and
                        // 1000 "1".
                        if (i % 1000 == 0) {
                            LogUtils.dTag(TAG, "倒计时=" + String.valueOf(i) + "," + downTime + ",i=" + System.currentTimeMillis() + "," + subscribe.isDisposed());
                            binding.tvStartCountDown.setVisibility(View.VISIBLE);
                            playAudio.play(String.valueOf(i / 1000));
                            binding.tvStartCountDown.setText(String.valueOf(i / 1000));
                        }
                    } else if (i == 0) {
                        LogUtils.dTag(TAG, "倒计时,开始=" + String.valueOf(i) + "," + downTime + ",i=" + System.currentTimeMillis() + "," + subscribe.isDisposed());
                        // playVideo runs after the start word ends. A training action that begins
                        // with jumps already counted also adds a filler chart entry.
                        playAudio.play("开始", mediaPlayer -> {
                            mediaPlayer.reset();
                            /*播放视频*/
                            playVideo();


                            if(mRopeNumber>0){
                                if(StringUtils.equals("TRAINING", playType)){
                                    com.cj.base.log.LogUtils.showCoutomMessage("ropeJump","jumpBean=2,"+System.currentTimeMillis());
                                    vm.addTimeToData(FILL_ZERO_DATA_TO_CHART);
                                }
                            }
                        });

                        binding.tvStartCountDown.setVisibility(View.GONE);
                        // vm.reSetIsFirstPackage is called before the countdown ends.
                        vm.reSetIsFirstPackage();
                        countDownStop();
                        // Both values are reset, so a later resume cannot restart a countdown that
                        // already finished.
                        downTime = -1;
                        downTimeRest = -1;
                    } else {
                        // Values below 0 only stop the subscription.
                        countDownStop();
                    }
                });
    }

    private void countDownStop() {
        // The field is nulled only when the subscription was still active.
        if (subscribe != null) {
            if (!subscribe.isDisposed()) {
                LogUtils.dTag(TAG, "countDownStop");
                subscribe.dispose();
                subscribe = null;
            }
        }
    }

    /**
     * 获取课程显示时间格式
     *
     * @return 返回X'
     */
    private String getTimeString(int time) {
        // Shows seconds with a double-prime mark; 45 becomes "45’’".
        return String.format(Locale.getDefault(), "%d’’", time);
    }

    private void initNextVideo() {
        // Loads the next action's video, using the local copy whose file name matches the URL, or
        // the URL itself when there is none.
        String s = courseList.get(position + 1).getActVideoFile().getUrl();
        String v = s.substring(s.lastIndexOf("/") + 1);
        String p = null;
        for (String str : videoPaths) {
            if (StringUtils.equals(v, str.substring(str.lastIndexOf("/") + 1))) {
                p = str;
            }
        }
        if (!StringUtils.isEmpty(p)) {
            s = p;
        }
        LogUtils.dTag(TAG, "预加载下一个视频地址： " + s);
        // The next action goes into the player after the current one, wrapping from 3 to 1, while
        // the current player is rewound.
        if (videoPosition == 1) {
            binding.courseVideo.seekToKey(0);
            binding.courseVideo2.setUp(s, false, null, null, "");
            binding.courseVideo2.clickStart();
        } else if (videoPosition == 2) {
            binding.courseVideo2.seekToKey(0);
            binding.courseVideo3.setUp(s, false, null, null, "");
            binding.courseVideo3.clickStart();
        } else {
            binding.courseVideo3.seekToKey(0);
            binding.courseVideo.setUp(s, false, null, null, "");
            binding.courseVideo.clickStart();
        }
    }

    private void initFirstVideo() {
        // Loads the first three actions into the three players in order. Each uses a local file
        // when names match, or its URL. When the course is shorter, the extra players get an empty
        // path.
        String s1 = courseList.get(0).getActVideoFile().getUrl();
        String s2 = "";
        String s3 = "";
        if (courseList.size() >= 2) {
            s2 = courseList.get(1).getActVideoFile().getUrl();
        }
        if (courseList.size() >= 3) {
            s3 = courseList.get(2).getActVideoFile().getUrl();
        }

        String v1 = s1.substring(s1.lastIndexOf("/") + 1);
        String v2 = StringUtils.isEmpty(s2) ? "" : s2.substring(s2.lastIndexOf("/") + 1);
        String v3 = StringUtils.isEmpty(s3) ? "" : s3.substring(s3.lastIndexOf("/") + 1);

        String p1 = null;
        String p2 = null;
        String p3 = null;

        for (String str : videoPaths) {
            String p = str.substring(str.lastIndexOf("/") + 1);
            if (StringUtils.equals(v1, p)) {
                p1 = str;
            }
            if (StringUtils.equals(v2, p)) {
                p2 = str;
            }
            if (StringUtils.equals(v3, p)) {
                p3 = str;
            }
        }
        if (StringUtils.isEmpty(p1)) {
            p1 = s1;
        }
        if (StringUtils.isEmpty(p2)) {
            p2 = s2;
        }
        if (StringUtils.isEmpty(p3)) {
            p3 = s3;
        }
        binding.courseVideo.setUp(p1, false, null, null, "");
        binding.courseVideo2.setUp(p2, false, null, null, "");
        binding.courseVideo3.setUp(p3, false, null, null, "");
        // All three start, then players 2 and 3 are hidden, so only the first action shows and the
        // neighbours are ready.
        binding.courseVideo3.clickStart();
        binding.courseVideo2.clickStart();
        binding.courseVideo.clickStart();
        playState = 2;
        binding.courseVideo2.setVisibility(View.GONE);
        binding.courseVideo3.setVisibility(View.GONE);
    }

    private void initLastVideo() {
        // Loads the previous action's video, preferring the local copy found by file name.
        String s = courseList.get(position - 1).getActVideoFile().getUrl();
        String v = s.substring(s.lastIndexOf("/") + 1);
        String p = null;
        for (String str : videoPaths) {
            if (StringUtils.equals(v, str.substring(str.lastIndexOf("/") + 1))) {
                p = str;
            }
        }
        if (!StringUtils.isEmpty(p)) {
            s = p;
        }
        // The previous action goes into the player before the current one, wrapping from 1 to 3.
        if (videoPosition == 1) {
            binding.courseVideo.seekToKey(0);
            binding.courseVideo3.setUp(s, false, null, null, "");
            binding.courseVideo3.clickStart();
        } else if (videoPosition == 2) {
            binding.courseVideo2.seekToKey(0);
            binding.courseVideo.setUp(s, false, null, null, "");
            binding.courseVideo.clickStart();
        } else {
            binding.courseVideo3.seekToKey(0);
            binding.courseVideo2.setUp(s, false, null, null, "");
            binding.courseVideo2.clickStart();
        }
    }

    private void gotoStatistic() {
        /*保存运动明细*/
        String details = data();
        if (isConnect) {
            LogUtils.dTag(TAG, "卡路里：" + calorieNum);
            warmUpKcal += calorieNum;
        }
        // Rounded to one decimal half up; for example, 13.0995 becomes 13.1.
        warmUpKcal = new BigDecimal(warmUpKcal).setScale(1, RoundingMode.HALF_UP).doubleValue();

        TwentyOneStatisticsBean bean = new TwentyOneStatisticsBean();
        bean.setMotionDetails(details);
        bean.setKcal(warmUpKcal);
        bean.setNumber(vm.getModel().originNumber.getValue());
        // Milliseconds counted from the chronometer base.
        long totalTime = SystemClock.elapsedRealtime() - binding.timer.getBase();
        bean.setMotionTime(totalTime);
        bean.setRopeTime(ropeRealTime);
        /*保存开始和结束时间*/
        bean.setStartTime(startTime);
        bean.setEndTime(System.currentTimeMillis());
        LogUtils.dTag(TAG, "跳转统计传输数据=" + bean.toString()+",id="+id_2);
        // The model's course bundle is extended with this screen's data and passed to the
        // statistics screen.
        Bundle bundle = vm.getModel().getCourseBundle();
        bundle.putParcelable("courseBean", courseBean);
        bundle.putParcelable("dataBean", bean);
        bundle.putParcelableArrayList("courseList", movementDetailsList);
        bundle.putBoolean("isConnect", isConnect);
        bundle.putBoolean("isSignInToday", isSignInToday);
        bundle.putBoolean("isSignInFirst", isSignInFirst);
        bundle.putInt("progress", progress);
        bundle.putInt("period", period);
        bundle.putString("id", id_2);
        if(isConnect){
            bundle.putString("macId", macId);
        }
        bundle.putBoolean("isSuccess", isSuccess);
        bundle.putString("from", "course");
        //跳绳上报的开始运动时间
        bundle.putLong("newFieldStartTime",ropeHardwareFirstStartTime);

        Intent intent = new Intent(this, TwentyOneStatisticsActivity.class);
        intent.putExtra("bundle", bundle);
        // Statistics open first, then this screen finishes.
        ActivityUtils.startActivity(intent);
        finish();
    }

    /**
     * 处理明细动作
     */
    private String data() {
        new IdentityHashMap<>();
        StringBuilder builder = new StringBuilder();
        int supplement = 0;
        int curriculum = 0;
        int i = 0;
        // Builds one "name":"jumps/seconds played/planned seconds" pair per action, in list order,
        // opened with a brace on the first and closed on the last. Two actions give
        // {"A":"120/30/30","B":"0/20/20"}. Jumps are written as 0 when no rope is connected.
        for (MovementDetails key : movementDetailsList) {

            // Course actions and supplementary actions are summed separately for the duration
            // tracking events.
            if (StringUtils.equals(key.getVideoType(),"normal")) {
                curriculum += key.getRealTime();
            } else {
                supplement += key.getRealTime();
            }
            //录入数据前的准备
            LogUtils.dTag(TAG, "数据计算：" + key.toString());
            kcalCount(key.getRealTime(), key.getCourseType(), key.getBpm());
            if (i == 0) {
                builder.append("{").append("\"").append(key.getName()).append("\"").append(":").append("\"").append(isConnect ? key.getNumber() : 0).append("/").append(key.getRealTime()).append("/").append(key.getTime()).append("\"").append(",");
            } else if (i == movementDetailsList.size() - 1) {
                builder.append("\"").append(key.getName()).append("\"").append(":").append("\"").append(isConnect ? key.getNumber() : 0).append("/").append(key.getRealTime()).append("/").append(key.getTime()).append("\"").append("}");
            } else {
                builder.append("\"").append(key.getName()).append("\"").append(":").append("\"").append(isConnect ? key.getNumber() : 0).append("/").append(key.getRealTime()).append("/").append(key.getTime()).append("\"").append(",");
            }
            i++;
        }
        //播放时长埋点
        CommonBuryPointUtil.buryPointData( String.format(Locale.getDefault(), "%1d_%2d", UserInfoManage.getInstance().getUserClient().getId(), curriculum),"playback_duration","21_curriculum");
        CommonBuryPointUtil.buryPointData( String.format(Locale.getDefault(), "%1d_%2d", UserInfoManage.getInstance().getUserClient().getId(), supplement),"supplement_playback_duration","21_supplement");
        return builder.toString();
    }

    private void kcalCount(int realTime, String courseType, int bpm) {
        // A weight of 0 falls back to 60.
        float weight = UserInfoManage.getInstance().getUserClient().getWeight() == 0 ? 60 : UserInfoManage.getInstance().getUserClient().getWeight();
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "time=" + realTime);
        if (StringUtils.equals("TRAINING", courseType)) {
            if (!isConnect) {
                //线下情况
                double kcal = (bpm < 100 ? 8.8 : ((bpm < 120) ? 11.8 : 12.3)) * weight * 3.55 / 200 * (realTime / 60f);
                warmUpKcal += kcal;
                ropeRealTime+=realTime;
            }
        } else {
            //热身拉伸
            double kcal =  ((int) (weight / 20)) * 2.4f*(realTime/60f);
            LogUtils.dTag(TAG, "卡路里计算：" + kcal);
            warmUpKcal += kcal;
        }
    }

    /**
     * currentTime is the last second counted toward the estimate, timeInterval the last second
     * that played a tip, and times the last second logged.
     */
    private int currentTime;
    private int timeInterval;
    private int times;
    /**
     * currentClickPauseTime is set when the play button pauses a connected training video;
     * pauseTime is the length of that pause once resumed.
     */
    private long pauseTime;
    private long currentClickPauseTime;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Repeated fast clicks are dropped before anything changes.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // Any click cancels a pending auto-hide; every branch except hiding the controls starts a
        // new one.
        cancelDissmissControlViewTimer();
        LogUtils.dTag("click_log", "onClick: " + System.currentTimeMillis());
        if (id == R.id.rl_all) {
            //全局
            if (binding.clControl.getVisibility() == View.GONE) {
                showControlView();
                startDissmissControlViewTimer();
            } else {
                dismissControlView();
            }
        } else if (id == R.id.iv_bluetooth) {
            //蓝牙连接
            startDissmissControlViewTimer();
            //跳转蓝牙选择界面
            if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                VideoManager.onPauseAll();
                Intent intent = new Intent(this, RopeConnectActivity.class);
                ActivityUtils.startActivity(intent);
                overridePendingTransition(R.anim.activity_up, R.anim.no_anim);
            } else {
                showToast("设备已连接");
            }
        } else if (id == R.id.iv_audio) {
            //静音
            startDissmissControlViewTimer();
            // Toggles mute on the shared audio player; the icon follows the new state.
            playAudio.setMute();
            if (playAudio.getMute()) {
                binding.ivAudio.setImageResource(R.drawable.ic_course_un_voice);
            } else {
                binding.ivAudio.setImageResource(R.drawable.ic_course_voice);
            }
        } else if (id == R.id.iv_last) {
            //上一个
            startDissmissControlViewTimer();
            LogUtils.dTag("click_time", "1: " + System.currentTimeMillis());
            clickLast();
        } else if (id == R.id.iv_next) {
            //下一个
            startDissmissControlViewTimer();
            LogUtils.dTag("click_time", "1: " + System.currentTimeMillis());
            clickNext();
        } else if (id == R.id.iv_play) {
            //播放or暂停
            startDissmissControlViewTimer();
            clickStartBtn();
        } else if (id == R.id.iv_close) {
            startDissmissControlViewTimer();
            // The count is stored before the exit dialog opens.
            pauseNumber = mRopeNumber;
            onBackPressed();
        }
    }

    private void clickStartBtn() {
        // Resumes from a pause. For a connected training video, counting is restarted and the
        // pause length is passed on; a pause from 10,000 to 25,000 ms gives 15,000.
        if (playState == 3) {
            //播放
            playState = 2;
            VideoManager.onResumeAll();
            replayCourse();
            playAudio.replayBgMusic();
            if (coruseState == 2) {
                if (StringUtils.equals("TRAINING", playType)) {
                    if (isConnect) {
                        LogUtils.dTag("start_log", "click_start");
                        vm.questPlayState(5);
                        vm.courseStart();
                        if (currentClickPauseTime != 0) {
                            pauseTime = System.currentTimeMillis() - currentClickPauseTime;
                            vm.setPauseTime(pauseTime);
                            currentClickPauseTime = 0;
                        }
                    }
                }
                binding.videoProgress.start();
            }
        } else {
            // Pauses. For a connected training video, it also pauses counting and notes when the
            // pause began.
            pauseNumber = mRopeNumber;
            //暂停
            playState = 3;
            VideoManager.onPauseAll();
            pauseCourse();
            if (coruseState == 2) {
                if (StringUtils.equals("TRAINING", playType)) {
                    if (isConnect) {
                        LogUtils.dTag("start_log", "click_pause");
                        setPlayPauseState();
                        currentClickPauseTime = System.currentTimeMillis();
                        vm.pause();
                    }
                }
                binding.videoProgress.pause();

            }
        }
        // Swaps the icons to match the new play state.
        updateStartButton();
    }

    private void updateStartButton() {
        // A paused course shows play icons and a running one pause icons. The landscape variants
        // are used when courseVideo's screen mode is not 0.
        if (playState == 3) {
            if (binding.courseVideo.getScreen() == 0) {
                binding.ivPlay.setImageResource(R.drawable.ic_course_play);
                binding.ivLast.setImageResource(R.drawable.ic_course_left);
                binding.ivNext.setImageResource(R.drawable.ic_course_right);
            } else {
                binding.ivPlay.setImageResource(R.drawable.ic_course_land_play);
                binding.ivLast.setImageResource(R.drawable.ic_course_land_left);
                binding.ivNext.setImageResource(R.drawable.ic_course_land_right);
            }
        } else {
            if (binding.courseVideo.getScreen() == 0) {
                binding.ivPlay.setImageResource(R.drawable.ic_course_pause);
                binding.ivLast.setImageResource(R.drawable.ic_course_left);
                binding.ivNext.setImageResource(R.drawable.ic_course_right);

            } else {
                binding.ivPlay.setImageResource(R.drawable.ic_course_land_pause);
                binding.ivLast.setImageResource(R.drawable.ic_course_land_left);
                binding.ivNext.setImageResource(R.drawable.ic_course_land_right);
            }
        }
    }

    private void clickNext() {
        // Does nothing on the last action.
        if (position < courseList.size() - 1) {
            clickState = 0;
            // A paused course is resumed first, so the next action's prompts and timers run.
            if(playState==3){
                playState = 2;
                replayCourse();
            }
            // Connected counting pauses while switching.
            if (isConnect) {
                vm.pause();
                setPlayPauseState();
            }
            // In the prompt stage, no progress runs, so the switch happens here: the countdown is
            // stopped and the prompt queue cleared.
            if (isDemo) {
                countDownStop();
                // Going from training to stretching without success opens the supplement panel
                // instead of moving on.
                if (StringUtils.equals("TRAINING", playType) && StringUtils.equals(courseList.get(position + 1).getActType(), "STRETCH")) {
                    if (!isSuccess) {
                        playAudio.clearCourseQueue();
                        //清除倒计时
                        downTime = -1;
                        binding.tvStartCountDown.setVisibility(View.GONE);
                        checkNumber();
                    } else {
                        playAudio.clearCourseQueue();
                        //清除倒计时
                        downTime = -1;
                        downTimeRest = -1;
                        position++;
                        binding.tvStartCountDown.setVisibility(View.GONE);
                        if (videoPosition == 3) {
                            videoPosition = 1;
                        } else {
                            videoPosition++;
                        }
                        videoChange();
                        initPlayVideo();
                    }
                } else {
                    playAudio.clearCourseQueue();
                    //清除倒计时
                    downTime = -1;
                    downTimeRest = -1;
                    position++;
                    binding.tvStartCountDown.setVisibility(View.GONE);
                    if (videoPosition == 3) {
                        videoPosition = 1;
                    } else {
                        videoPosition++;
                    }
                    videoChange();
                    initPlayVideo();
                }

            } else {
                // With a video running, cancelling the progress hands the switch to its onFinish,
                // which reads "next".
                switchClick = "next";
                binding.videoProgress.cancel();
                binding.videoProgress.setProgress(0);
            }

        }
    }

    private void clickLast() {
        // Does nothing on the first action.
        if (position > 0) {
            clickState = 1;
            if(playState==3){
                playState = 2;
                replayCourse();
            }
            if (isConnect) {
                vm.pause();
                setPlayPauseState();
            }
            // In the prompt stage, the previous action loads at once. With a video running, the
            // progress is cancelled and onFinish steps back because switchClick is "up".
            if (isDemo) {
                playAudio.clearCourseQueue();
                //清除倒计时
                downTime = -1;
                position--;
                binding.tvStartCountDown.setVisibility(View.GONE);
                if (videoPosition == 1) {
                    videoPosition = 3;
                } else {
                    videoPosition--;
                }
                if(playState==3){
                    replayCourse();
                }
                videoChange();
                initPlayVideo();
            } else {
                switchClick = "up";
                binding.videoProgress.cancel();
                binding.videoProgress.setProgress(0);
            }
        }
    }

    private void videoChange() {
        // Shows only the player at videoPosition, rewound. The outgoing neighbour slides out left
        // after moving forward or right after moving back, and the new player slides in from the
        // matching side.
        if (videoPosition == 1) {
            binding.courseVideo2.setVisibility(View.GONE);
            binding.courseVideo3.setVisibility(View.GONE);
            if (clickState == 0) {
                binding.courseVideo3.setAnimation(AnimationUtil.moveViewOutToLeft());
            } else {
                binding.courseVideo2.setAnimation(AnimationUtil.moveViewOutToRight());
            }
            binding.courseVideo.seekToKey(0);
            binding.courseVideo.setVisibility(View.VISIBLE);
            if (clickState == 0) {
                binding.courseVideo.setAnimation(AnimationUtil.moveViewInFromRight());
            } else {
                binding.courseVideo.setAnimation(AnimationUtil.moveViewInFromLeft());
            }

        } else if (videoPosition == 2) {
            binding.courseVideo.setVisibility(View.GONE);
            binding.courseVideo3.setVisibility(View.GONE);
            if (clickState == 0) {
                binding.courseVideo.setAnimation(AnimationUtil.moveViewOutToLeft());
            } else {
                binding.courseVideo3.setAnimation(AnimationUtil.moveViewOutToRight());
            }
            binding.courseVideo2.seekToKey(0);
            binding.courseVideo2.setVisibility(View.VISIBLE);
            if (clickState == 0) {
                binding.courseVideo2.setAnimation(AnimationUtil.moveViewInFromRight());
            } else {
                binding.courseVideo2.setAnimation(AnimationUtil.moveViewInFromLeft());
            }
        } else {
            binding.courseVideo.setVisibility(View.GONE);
            binding.courseVideo2.setVisibility(View.GONE);
            if (clickState == 0) {
                binding.courseVideo2.setAnimation(AnimationUtil.moveViewOutToLeft());
            } else {
                binding.courseVideo.setAnimation(AnimationUtil.moveViewOutToRight());
            }
            binding.courseVideo3.seekToKey(0);
            binding.courseVideo3.setVisibility(View.VISIBLE);
            if (clickState == 0) {
                binding.courseVideo3.setAnimation(AnimationUtil.moveViewInFromRight());
            } else {
                binding.courseVideo3.setAnimation(AnimationUtil.moveViewInFromLeft());
            }
        }
        LogUtils.dTag("click_time", "3: " + System.currentTimeMillis());
    }

    private void getGroup(int number) {
        // Shows how many jumps are missing and asks the server for supplementary actions for that
        // number, with id_2.
        binding.tvNumber.setText(String.format(Locale.getDefault(), "还差%d个跳绳完成打卡", number));
        CommonRetrofitManager
                .getInstance()
                .createRetrofitService(RopeService.class)
                .twentyOneGetGroup(id_2, String.valueOf(number))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<MakeUpGroupBean>>() {
                    @Override
                    public void onSuccessed(BaseData<MakeUpGroupBean> baseData) {
                        if (baseData.getCode() == 0) {
                            getGroup = true;
                            initChackData(baseData.getData());
                        } else {
                            onFailed(baseData.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        // The panel is already shown: it gets its buttons with no supplementary
                        // actions, so the course can go on by giving up.
                        showToast(errorMsg);
                        initChackData(new MakeUpGroupBean());
                    }
                })));
    }

    private void initChackData(MakeUpGroupBean bean) {
        // Pauses the course but keeps background music, then lists the offered actions.
        pauseCourseGroup();
        AddRopeListAdapter listAdapter = new AddRopeListAdapter();
        binding.rvAddRope.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAddRope.setAdapter(listAdapter);
        listAdapter.setList(bean.getAct());
        binding.tvGoOn.setOnClickListener(view -> {
            // getGroup becomes true only after a response with code 0, so continuing is refused
            // until supplementary data has arrived. After a failed request only giving up goes on.
            if(!getGroup){
                showToast("正在加载补充数据，请稍等");
                return;
            }
            // Continuing inserts the actions after the current one and loads the first of them
            // into the current player. It then resumes and starts the pending rest if there is
            // one, otherwise that action's prompts.
            addData(bean);
            CommonBuryPointUtil.buryPointData( "popup_select_check_in","supplementary_exercises","21days_click_android");
            binding.clAddRope.setVisibility(View.GONE);
            position++;
            replayCourse();
            vm.addTimeToData(FILL_ZERO_DATA_TO_CHART);
            if (restCountDown > 0) {
                initRest();
            } else {
                initPlayVideo();
            }
        });

        // Giving up asks for confirmation. Confirming reveals the next player and skips the
        // supplementary actions; the other button behaves like continue.
        binding.tvGiveUp.setOnClickListener(view -> {
            CommonBuryPointUtil.buryPointData( "popup_select_give_up","supplementary_exercises","21days_click_android");
            new DialogCenterFactory(this).showSyncDataDialog("放弃打卡", "继续训练", "马上就要打卡成功了，确定放弃打卡？", () -> {

                CommonBuryPointUtil.buryPointData( "popup_select_out","supplementary_exercises","21days_click_android");
                // The next player is revealed before position moves, so the following action's
                // preloaded video shows.
                if (videoPosition == 3) {
                    videoPosition = 1;
                } else {
                    videoPosition++;
                }
                videoChange();
                replayCourse();
                binding.clAddRope.setVisibility(View.GONE);
                position++;
                if (restCountDown > 0) {
                    initRest();
                } else {
                    initPlayVideo();
                }
            }, () -> {

                // The same check as the continue button, so this button also waits for the
                // supplementary data.
                if(!getGroup){
                    showToast("正在加载补充数据，请稍等");
                    return;
                }
                CommonBuryPointUtil.buryPointData( "popup_select_continue","supplementary_exercises","21days_click_android");
                addData(bean);
                binding.clAddRope.setVisibility(View.GONE);
                position++;
                replayCourse();
                vm.addTimeToData(FILL_ZERO_DATA_TO_CHART);
                if (restCountDown > 0) {
                    initRest();
                } else {
                    initPlayVideo();
                }
            });
        });

    }

    private void addData(MakeUpGroupBean bean) {
        // The actions are inserted right after the current one. With position 5 and two actions,
        // they land at 6 and 7, and the former action 6 moves to 8.
        int p = position + 1;
        for (MakeUpGroupBean.ActDTO act : bean.getAct()) {
            CourseBean.GroupDTO.ActDTO actDTO = new CourseBean.GroupDTO.ActDTO();

            MovementDetails details = new MovementDetails();
            details.setPosition(p);
            details.setName(act.getActName());
            details.setTime(act.getCount());
            details.setNumber("0");
            details.setRealTime(0);
            details.setCourseType("TRAINING");
            details.setBpm(act.getBpm());
            details.setVideoType("supplement");
            // The details are inserted at the same index as the course action, so both lists stay
            // aligned.
            movementDetailsList.add(p, details);

            actDTO.setActName(act.getActName());
            actDTO.setActMemo(act.getActMemo());
            actDTO.setActPicPath(act.getActPicPath());
            actDTO.setCount(act.getCount());
            actDTO.setActRestTime(act.getActRestTime());
            actDTO.setType(act.getType());
            actDTO.setBpm(act.getBpm());


            List<CourseBean.GroupDTO.ActDTO.PointFilesDTO> points = new ArrayList<>();
            for (MakeUpGroupBean.ActDTO.PointFilesDTO point : act.getPointFiles()) {
                CourseBean.GroupDTO.ActDTO.PointFilesDTO dto = new CourseBean.GroupDTO.ActDTO.PointFilesDTO();
                dto.setSize(point.getSize());
                dto.setTime(point.getTime());
                dto.setUrl(point.getUrl());
                points.add(dto);
            }
            actDTO.setPointFiles(points);

            CourseBean.GroupDTO.ActDTO.ActVideoFileDTO videoFile = new CourseBean.GroupDTO.ActDTO.ActVideoFileDTO();
            videoFile.setSize(act.getActVideoFile().getSize());
            videoFile.setTime(act.getActVideoFile().getTime());
            videoFile.setUrl(act.getActVideoFile().getUrl());
            actDTO.setActVideoFile(videoFile);

            CourseBean.GroupDTO.ActDTO.ActNameFileDTO nameFile = new CourseBean.GroupDTO.ActDTO.ActNameFileDTO();
            nameFile.setSize(act.getActNameFile().getSize());
            nameFile.setTime(act.getActNameFile().getTime());
            nameFile.setUrl(act.getActNameFile().getUrl());
            actDTO.setActNameFile(nameFile);

            // Supplementary actions are always training actions.
            actDTO.setActType("TRAINING");

            courseList.add(p, actDTO);
            p++;
        }
        // Positions are renumbered so that each detail's position equals its index again.
        for (int i = 0; i < movementDetailsList.size(); i++) {
            movementDetailsList.get(i).setPosition(i);
        }
        LogUtils.dTag( TAG, courseList.size());
        binding.topProgress.setCourseList(courseList);

        // The first inserted action's video goes into the current player, preferring a local file
        // with the same name.
        String s = courseList.get(position + 1).getActVideoFile().getUrl();
        String v = s.substring(s.lastIndexOf("/") + 1);
        String p1 = null;
        for (String pp : videoPaths) {
            if (StringUtils.equals(v, pp.substring(pp.lastIndexOf("/") + 1))) {
                p1 = pp;
            }
        }
        if (!StringUtils.isEmpty(p1)) {
            s = p1;
        }
        if (videoPosition == 1) {
            binding.courseVideo.setUp(s, false, null, null, "");
            binding.courseVideo.clickStart();
        } else if (videoPosition == 2) {
            binding.courseVideo2.setUp(s, false, null, null, "");
            binding.courseVideo2.clickStart();
        } else {
            binding.courseVideo3.setUp(s, false, null, null, "");
            binding.courseVideo3.clickStart();
        }

    }

    private void timerRest() {
        // Any earlier runnable is removed, so two runnables never count down the same rest.
        if (restRunnable != null) {
            handler.removeCallbacks(restRunnable);
        }
        restRunnable = new Runnable() {
            @Override
            public void run() {
                // Once isRest is false the runnable ends; replayCourse or onResume start a new
                // one.
                if (isRest) {
                    if (restCountDown > 0) {
                        // Shows the seconds left and counts down once per second. A rest of 10
                        // shows 10 down to 1.
                        binding.tvCountdown.setText(getGradientSpan(String.valueOf(restCountDown), 0xffffff, 0xe4e7f7, false).toString());
                        restCountDown--;
                        handler.postDelayed(this, 1000);
                    } else if (restCountDown == 0) {
                        playAudio.addCourseQueue(new CoursePlayBean("休息结束", false));
                        binding.clRest.setVisibility(View.GONE);
                        LogUtils.dTag(TAG, "休息时间添加: " + isLastTraining);


                        // Setting -1 marks the rest as done, so resume code does not restart it.
                        restCountDown--;
                        initPlayVideo();
                    }
                }
            }
        };
        // The first tick runs at once, not after a second.
        handler.post(restRunnable);
    }

    /**
     * @param text          目标文字
     * @param startColorInt 渐变色起始颜色
     * @param endColorInt   渐变色结束颜色
     * @param verticalGradient 是否为从上至下渐变 （如果false，表示为从左至右渐变）
     * @return 渐变SpannableStringBuilder
     */
    public static SpannableStringBuilder getGradientSpan(String text, int startColorInt, int endColorInt, boolean verticalGradient) {
        // Applies one gradient span over the whole text.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(
                new LinearGradientFontSpan(startColorInt, endColorInt, verticalGradient),
                0,
                builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return builder;
    }

    /**
     * Last hundred that was announced.
     */
    private int ropeNum;

    private void startDissmissControlViewTimer() {
        // After 2500 one-millisecond emissions the value drops below 0, which hides the controls
        // and ends the timer.
        controlDismissDisposable = Observable.interval(1, TimeUnit.MILLISECONDS)
                .map(aLong -> controlDismissTime - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> {
                    if (i < 0) {
                        dismissControlView();
                        cancelDissmissControlViewTimer();
                    }
                });
    }

    private void cancelDissmissControlViewTimer() {
        // The field is nulled only when the timer was still active.
        if (controlDismissDisposable != null) {
            if (!controlDismissDisposable.isDisposed()) {
                controlDismissDisposable.dispose();
                controlDismissDisposable = null;
            }
        }
    }

    /**
     * Cleared on each reconnect in bleConnected.
     */
    protected RopeDataUpload ropeDataUpload = new RopeDataUpload();
    /**
     * Count at the moment of the last pause, used by the auto-resume check.
     */
    private int pauseNumber;


}
