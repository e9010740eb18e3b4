package com.telbelia.rope.course.views;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cj.base.constant.SpUtilConstant;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.adapter.PlanEquipmentAdapter;
import com.cj.common.bean.fitnessLog.Instrument;
import com.cj.common.bean.fitnessLog.ScheduleGroupInfo;
import com.cj.common.bean.fitnessLog.ScheduleInfo;
import com.cj.common.bean.sport.HomeSportInfo;
import com.cj.common.ble.text.DumbbellConstants;
import com.cj.common.ble.text.DumbbellDeviceBean;
import com.cj.common.ble.text.DumbbellDeviceManager;
import com.cj.common.utils.ble.IBleStateView;
import com.cj.common.views.FloatBallNoEdgeManager;
import com.example.lib_audio.PlayAudio;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.telbelia.rope.R;
import com.telbelia.rope.course.viewmodel.CoursePlayNewViewModel;
import com.telbelia.rope.databinding.ActivityCourseVideoPlayerNewBinding;
import com.telbelia.rope.exam.callback.ExaminationViewCallback;
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel;
import java.util.List;

/**
 * Course video playback screen. It picks the player core and layout from the course type, then
 * follows rope and dumbbell events while the video plays.
 */
public class SchedulePlayVideoNewActivity extends BaseActivity implements  ExaminationViewCallback, IBleStateView, PlayAudio.ExecuteCourseFinish, View.OnClickListener {
    private ActivityCourseVideoPlayerNewBinding mBinding;
    private CoursePlayNewViewModel vmCourse;
    private ExaminationViewModel vmRope;
    private SharedViewModel applicationScopeViewModel;
    private int beginningNumberConnections;
    private int planId;
    private boolean  fromSchedule;
    private long startTime;
    private ScheduleInfo scheduleInfo;
    private List<ScheduleGroupInfo> scheduleGroupInfoList;
    private HomeSportInfo mHomeSportInfo;
    private String courseDetails;
    private  int currentPlayTime;
    private boolean isFristReceviedRopeHardwareStartTime;
    private long ropeHardwareFirstStartTime;

    //自动设置重量_start
    private boolean isCloseAutoSetWeight = false;
    private int mANumber,mBNumber;
    private float mDumbbellWeight;
    //自动设置重量_end
    private PlanEquipmentAdapter adapterEquipment = null;
    private int position = 0;
    private long ropeRealTime;
    private int maxCheckInTime;
    private boolean isZeroThird;
    @Override
    protected void onCreate(Bundle savedInstanceState)   {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set. It counts the dumbbells already connected when the screen
        // opens and reads the auto weight setting.
        initDumbbellDeal();
        mBinding = DataBindingUtil.setContentView(
                this, R.layout.activity_course_video_player_new);
        mBinding.setLifecycleOwner(this);
        startTime = System.currentTimeMillis();
        fromSchedule = getIntent().getBooleanExtra("fromSchedule", false);
        //正在训练，停止扫描
        DumbbellConstants.ISINTRAINING = true;
        DumbbellConstants.IS_CAN_SCAN = false;
        String scheduleString = getIntent().getStringExtra("schedule");
        planId = getIntent().getIntExtra("planId",0);
        scheduleInfo = GsonUtils.fromJson(scheduleString,ScheduleInfo.class);
        scheduleGroupInfoList = scheduleInfo.getMotionPlanV3Param().getTrainingGroup();
        // The "schedule" extra must hold ScheduleInfo JSON that includes motionPlanV3Param.
        // Without it, reading the training groups throws.
        LogUtils.dTag("course_url_log","fromSchedule=" + fromSchedule);
        if(fromSchedule){
            courseDetails = getIntent().getStringExtra("courseDetails");
            LogUtils.dTag("course_url_log",courseDetails);
            mHomeSportInfo = GsonUtils.fromJson(courseDetails,HomeSportInfo.class);
        }else{
            getSchedule();
        }

        initAudio();
        initViewModel();
        maxCheckInTime = SPUtils.getInstance().getInt("punchinTime");
        isZeroThird = SPUtils.getInstance().getBoolean("isZeroThird");

        LogUtils.dTag("test_zero_third","isZeroThird=" + isZeroThird);
        LogUtils.dTag("test_zero_third","maxCheckInTime=" + maxCheckInTime);
        // The check-in progress ball shows only when isZeroThird is set and the rope is connected.
        mBinding.checkInProgress.setVisibility((isZeroThird && vmCourse.isConnect() ? View.VISIBLE : View.GONE));

        FloatBallNoEdgeManager floatballmanager = new FloatBallNoEdgeManager(mBinding.checkInProgress,  mBinding.clAll, view -> {

        });

        floatballmanager.setFloatMove(0,0);

        initVideoPlayer();
        initViewAndClick();

        // Order matters: the course type is checked before the video type. A type 9 or 16 course
        // therefore never reaches the complete-video branch, whatever its video type.
        if(vmCourse.getCourseType() == 9){//直播
            // PlayerFactory and GSYVideoType settings are process-wide. They must be set before
            // the init call in each branch starts playback.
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
            ropeStart();
            initOrientation();
            PlayerFactory.setPlayManager(SystemPlayerManager.class);//系统内核
            GSYVideoType.setShowType(4);
            // Mute is set only for partial videos. The other branches leave the shared manager's
            // mute state as it was.
            GSYVideoManager.instance().setNeedMute(true);
            mBinding.clTopControl.setBackground(AppCompatResources.getDrawable(this,R.drawable.course_video_player_top_bg));
            mBinding.tvTitle.setVisibility(View.VISIBLE);
            mBinding.layoutBottom.setVisibility(View.VISIBLE);
            mBinding.clLiveTime.setVisibility(View.INVISIBLE);

            initVideoBackground();
            initApartVideo();
        }
        initPlayState();
        initError();
        updateStartControlView();

        vmRope.getModel().originTime.observe(this, integer -> {
            ropeRealTime = integer;
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "事件包在页面中收到,收到ropeRealTime=" + ropeRealTime);
            // The maxCheckInTime > 0 guard avoids dividing by zero when the stored check-in time
            // is missing or zero. For example, 90 of 300 gives a progress of 0.3.
            if (isZeroThird && maxCheckInTime > 0){
                float value = (float)integer/(float) maxCheckInTime;
                mBinding.checkInProgress.setProgress(value,integer);
            }
        });

        LiveEventBus.get("e8package").observe(this,integer -> {
            LogUtils.iTag("schedule_log_play", "事件包...在模式内收到");
            e8deal();
        });

        LiveEventBus.get("e6package").observe(this,integer -> {
            // Live courses (type 9) and complete videos (video type 1) ignore e6. Only the other
            // modes go to statistics.
            if (vmCourse.getCourseType() != 9 && vmCourse.getVideoType() != 1){
                com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService","收到e6");
                gotoStatistic();
            }

        });

        LiveEventBus.get("ropeHardwareStartTime",Long.class).observe(this,time ->{
            // Only the first hardware start time is kept for the life of this screen. Later events
            // are ignored.
            if (!isFristReceviedRopeHardwareStartTime){
                ropeHardwareFirstStartTime = time;
                isFristReceviedRopeHardwareStartTime = true;
            }
        });

        if (!vmCourse.isConnect()){
            applicationScopeViewModel.setIsNotConnectRope(true);
        }


        LogUtils.dTag("schedule_log_play", "courseTime=" + vmCourse.getCourseTime());


        dumbbellDeal();

        instrumentRyReady();
    }


    /**
     * 器械准备
     */
    private void instrumentRyReady() {
        // One adapter serves both the portrait and the landscape list, so a single setList updates
        // both.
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
        // A null or empty list clears both titles and the adapter, so no stale equipment is left
        // showing.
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
        // The larger of the two dumbbell counts is used. For example, A = 12 and B = 10 gives 12.
        int maxNumber = Integer.max(mANumber,mBNumber);
        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "--> dumbbellDataDeal...maxNumber = " + maxNumber + "，mDumbbellWeight = " + mDumbbellWeight);
        // A count of zero sends no update, so rest periods with no reps do not overwrite the
        // stored data.
        if(maxNumber > 0){
            vmCourse.updateDumbbellData(position, currentPlayTime, maxNumber, mDumbbellWeight);
        }
    }

    /**
     * 哑铃设置
     */
    private void initDumbbellDeal(){
        if( !(DumbbellDeviceManager.INSTANCE.getDevices().isEmpty()) ){
            for (int i = 0; i < DumbbellDeviceManager.INSTANCE.getDevices().size(); i++) {
                // Boolean.TRUE.equals counts a device only when its value is exactly true. A null
                // value is not counted.
                if(Boolean.TRUE.equals(((DumbbellDeviceBean) DumbbellDeviceManager.INSTANCE.getDevices().get(i)).getIsConnect().getValue())) {
                    beginningNumberConnections++;
                }
            }
        }
        // Defaults to true when the key has never been written.
        isCloseAutoSetWeight = SPUtils.getInstance().getBoolean(SpUtilConstant.IS_DUMBBELL_AUTO_OPEN, true);
        LogUtils.dTag("schedule_log_play", "训练存储的是否自动调重 = " + isCloseAutoSetWeight);
    }
}
