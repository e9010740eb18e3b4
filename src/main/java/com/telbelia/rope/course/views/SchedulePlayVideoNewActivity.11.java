package com.telbelia.rope.course.views;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import androidx.core.content.ContextCompat;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.fitnessLog.ActInfo;
import com.cj.common.bean.sport.HomeSportInfo;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ropeble.BleOperation;
import com.cj.common.ropeble.statistic.RopeDataUpload;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.ble.IBleStateView;
import com.example.lib_audio.PlayAudio;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.RopeUtil;
import com.example.lib_dialog.v3.CustomDialog;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.R;
import com.telbelia.rope.course.model.CourseDetailsModel;
import com.telbelia.rope.course.viewmodel.CoursePlayNewViewModel;
import com.telbelia.rope.databinding.ActivityCourseVideoPlayerNewBinding;
import com.telbelia.rope.exam.callback.ExaminationViewCallback;
import com.telbelia.rope.exam.view.ExaminationService;
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel;
import com.telbelia.rope.main.view.RopeConnectActivity;
import com.telbelia.video.view.VideoManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SchedulePlayVideoNewActivity extends BaseActivity implements ExaminationViewCallback, IBleStateView, PlayAudio.ExecuteCourseFinish, View.OnClickListener {
    private ActivityCourseVideoPlayerNewBinding mBinding;
    private CoursePlayNewViewModel vmCourse;
    private ExaminationViewModel vmRope;
    private SharedViewModel vmShared;
    private final Handler handler = new Handler(Looper.myLooper());
    private int position = 0;
    private int videoPosition = 1;//视频显示位置
    private boolean isBind = false;
    private PlayAudio playAudio;
    /**
     * -1 means no countdown value is set.
     */
    private long startCountdownSurplus = -1, startCountdownTime = -1;
    private CustomDialog quitDialog;
    private double warmUpKcal = 0.0;//当前热身总热量
    private float startVideoTime;//开始训练视频播放时间
    private int disconnectAllTime;//本次断连时长
    private long disconnectTime;//手绳断连时间
    private long connectTime;//手绳连接时间
    private int stepCounter;//实时步数
    private int currentPlayTime;
    private int completePostion;
    private int currentStartTime, currentEndTime, currentJumpLastTime;//当前组的开始、结束  上个组跳到结束时的时间
    private boolean isClickNext;//是非点击下一步
    private int startStepCounter, trainingTime, startTrainingTime;//开始时step、训练时间、开始训练的 training
    private Disposable controlDismissDisposable;// 控制器消失
    private boolean hasSchedule;//计划是否存在
    private boolean isInit;//是否初始化data数据
    protected RopeDataUpload ropeDataUpload;//ble上传工具

    private int clickState;//0   下一组   1   上一组   2  退出时的暂停

    private HomeSportInfo mHomeSportInfo;
    private String courseDetails;

    private final ServiceConnection conn;

    /**
     * Adds the energy for `second` seconds of one item to warmUpKcal. A "TRAINING" value uses the
     * per-kg rate; any other value, null included, uses the 20 kg step rate.
     */
    private void kcalCount(int second, String aerobic) {
        float weight;
        //如果体重为0 默认60kg
        if (UserInfoManage.getInstance().getUserClient().getWeight() == 0)
            weight = 60F;
        else
            weight = UserInfoManage.getInstance().getUserClient().getWeight();
        if (StringUtils.equals(aerobic, "TRAINING")) {
            // Linear in weight. For example, 60 kg for 30 s gives 60 × 0.099 × 0.5 = 2.97 kcal.
            double kmlStrength = weight * 0.099 * ((float) second / 60);
            warmUpKcal += kmlStrength;
            LogUtils.dTag("schedule_log_play", "哑铃2，卡路里计算：" + kmlStrength);
        } else {
            // The weight is cut to whole 20 kg steps before scaling. For example, 65 kg gives 3 ×
            // 2.4 = 7.2 kcal a minute, so 30 s adds 3.6. Any weight under 20 kg adds nothing.
            double amount = ((int) (weight / 20)) * 2.4F * ((float) second / 60);
            LogUtils.dTag("schedule_log_play", "哑铃1，卡路里计算：" + amount);
            warmUpKcal += amount;
        }
    }

    private void cancelDissmissControlViewTimer() {
        if (controlDismissDisposable != null && !controlDismissDisposable.isDisposed()) {
            controlDismissDisposable.dispose();
            controlDismissDisposable = null;
        }
    }

    private void startDissmissControlViewTimer() {
        // Ticks every millisecond and maps tick n to 2000 - n, so the value first drops below zero
        // on the tick after 2000, about two seconds after start. The callback then hides the
        // controls and disposes itself. The field holds only one timer, so callers cancel the old
        // one first, as onClick does.
        controlDismissDisposable = Observable.interval(1, TimeUnit.MILLISECONDS)
                .map(aLong -> 2000 - aLong)// 2秒倒计时（毫秒）
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (aLong < 0) {
                        dismissControlView();
                        cancelDissmissControlViewTimer();
                    }
                });
    }

    private void clickLast() {
        // Does nothing at the first item; moving back never wraps.
        if (position > 0) {
            vmCourse.setStartCountDownTime(-1);
            vmCourse.setRestCountDownTime(-1);
            clickState = 1;

            // clickStartBtn toggles between 2 and 3. onPause sets 3 and onResume sets 2. State 3
            // is moved to 2 before changing item.
            if ((int) vmCourse.getPlayState().getValue() == 3) {
                vmCourse.setPlayState(2);
            }
            if (vmCourse.isConnect()) {
                vmRope.pause();
                vmRope.questPlayState(3);
            }
            if ((int) vmCourse.getCourseState().getValue() == 1) {
                playAudio.clearCourseQueue();
                startCountdownTime = -1;
                mBinding.tvStartCountDown.setVisibility(View.GONE);
            } else {
                mBinding.videoProgress.cancel();
                mBinding.videoProgress.setProgress(0);
            }
            position--;
            // videoPosition stays in 1..3 and wraps, stepping with position. It is updated before
            // videoChange() and the init call run.
            if (videoPosition == 1) {
                videoPosition = 3;
            } else {
                videoPosition--;
            }
            videoChange();
            // Course type 16 loads the schedule video; every other type loads the apart video.
            if (vmCourse.getCourseType() == 16) {
                initScheduleVideo();
            } else {
                initApartVideo();
            }
        }
    }

    private void clickNext() {
        List<ActInfo> courseList = vmCourse.getCourseList().getValue();
        // Does nothing at the last item. An empty list also does nothing, since the limit is -1.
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
            // Forward wrap of videoPosition from 3 back to 1.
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
            updateStartControlView();
        }
    }

    private void clickStartBtn() {
        if ((int) vmCourse.getPlayState().getValue() == 2) {
            vmCourse.setPlayState(3);
        } else {
            vmCourse.setPlayState(2);
        }
        updateStartControlView();
    }

    @Override
    protected void onResume() {
        vmCourse.setPlayState(2);

        // A quit dialog left open is closed when the screen comes back.
        if (quitDialog != null && quitDialog.isShow) {
            quitDialog.doDismiss();
        }
        if (vmShared != null) {
            vmShared.setIsInTrain(true);//首页蓝牙状态设置为训练中
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        vmCourse.setPlayState(3);
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Rejected rapid clicks return before the timer is touched, so a running hide countdown
        // goes on.
        if (AntiShakeUtils.isInvalidClick(v)) return;
        // Every accepted click stops the hide timer. Branches that keep the controls visible
        // restart it, so the controls hide two seconds after the last click.
        cancelDissmissControlViewTimer();
        if (id == R.id.rl_all) {
            if (mBinding.clControl.getVisibility() == View.GONE) {
                showControlView();
                startDissmissControlViewTimer();
            } else {
                dismissControlView();
            }
        } else if (id == R.id.iv_bluetooth) {
            startDissmissControlViewTimer();
            if (vmCourse.getEquipmentType() == 4) {
                if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                    VideoManager.onPauseAll();
                    // All videos are paused before the connect screen opens.
                    ActivityUtils.startActivity(new Intent(this, RopeConnectActivity.class));
                    overridePendingTransition(R.anim.activity_up, R.anim.no_anim);
                } else {
                    showToast("设备已连接");
                }
            } else {
                vmCourse.getEquipmentType();
            }
        } else if (id == R.id.iv_audio) {
            startDissmissControlViewTimer();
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
                // Seeks back to the end point of the previous group. For example, 45 s seeks to
                // 45000 ms.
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
                isClickNext = true;
                // Seeks one second past the current group's end so playback lands in the next
                // group. For example, end 120 seeks to 121000 ms. isClickNext is set before the
                // seek so the progress handling can see it.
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

    @Override
    public void onFinish() {
        LogUtils.dTag("timer_log", "onFinish");
        // Sets 4500 only when the value is still -1, the reset value used by clickLast/clickNext.
        // A countdown already running keeps its remaining value.
        if (vmCourse.getStartCountDownTime().getValue() == -1) {
            vmCourse.setStartCountDownTime(4500);
        }
        timer();
    }

    @Override
    public void showCalorie(double value) {
        vmCourse.setCalorie(value);
    }

    @Override
    public void gotoPlay() {
        // isBind keeps the service from being bound twice. The delayed message 8812 is posted on
        // every call.
        if (!isBind) {
            ServiceUtils.bindService(ExaminationService.class, conn, Context.BIND_AUTO_CREATE);
            isBind = true;
        }
        handler.sendEmptyMessageDelayed(8812, 1000);
        if (RopeUtil.isAdultRope()) {
            vmRope.startWithStopState();
        } else {
            vmRope.gotoPlay();
        }
    }

    @Override
    public void firstDataCome() {
        // Heart and screen ropes also request play state 5. Adult ropes only start the course,
        // further down.
        if (RopeUtil.isHeartRope() || RopeUtil.isScreenRope()) {
            LogUtils.dTag("acacac", "2start");
            vmRope.courseStart();
            vmRope.questPlayState(5);
        }
        // startVideoTime is taken only from the first data after init. A missing rope time counts
        // as 0.
        if (isInit) {
            startVideoTime = vmRope.getModel().courseRopeTime.getValue() == null ? 0 : vmRope.getModel().courseRopeTime.getValue();
            isInit = false;
        }
        if (RopeUtil.isAdultRope()) {
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "ropeDataState=开始");
            LogUtils.dTag("acacac", "3start");
            vmRope.courseStart();
        }
    }

    @Override
    public void receiveStopJumpMessage() {
        vmRope.pause();
    }

    @Override
    public void bleConnected() {
        // Acts only when the bound device reports status 1.
        if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStatus().get() == 1) {
            connectTime = System.currentTimeMillis();
            // Computed only when a disconnect was recorded and the clock moved forward. Each
            // reconnect replaces the value rather than adding to it. For example, disconnect at
            // 10000 ms and connect at 17500 ms give 7 s, because integer division drops the
            // fraction.
            if (disconnectTime != 0 && connectTime > disconnectTime) {
                disconnectAllTime = (int) ((connectTime - disconnectTime) / 1000);
            }
            BleOperation.getInstance().setMode(1);
            BleOperation.getInstance().setOperation("start");
            // Clears buffered rope data after a reconnect.
            ropeDataUpload.clearData();
        }
    }

    @Override
    public void bleDisConnected() {
        disconnectTime = System.currentTimeMillis();
        vmRope.setBreak();
    }

    /*******************************课表计划操作*********************************************/
    //获取今日课表
    private void getSchedule() {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .getSportDatesV2(String.valueOf(System.currentTimeMillis()))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<List<HomeSportInfo>>>() {
                    @Override
                    public void onSuccessed(BaseData<List<HomeSportInfo>> baseData) {
                        // Only code 0 updates the match. A failed request leaves hasSchedule at
                        // its previous value.
                        if (baseData.getCode() == 0) {
                            checkSchedule(baseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {

                    }
                })));
    }

    //匹配课表id
    private void checkSchedule(List<HomeSportInfo> mList) {
        // Reset before the scan. An empty list leaves no schedule. The first entry wins if it is
        // type COURSE, has the same course id (compared as a string), and has an ifSelected that
        // is not TRUE; a null ifSelected counts as not selected.
        hasSchedule = false;
        for (HomeSportInfo homeSportInfo : mList) {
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

    private void startToStatistics(String scheduleDetailJson) {
        Map<String, Object> map = new HashMap<>();
        map.put("scheduleData", scheduleDetailJson);
        map.put("planName", vmCourse.getCourseName());
        // Hands off to the statistics component and then closes this screen.
        CC.obtainBuilder("componentAPP").setActionName("startScheduleUploadStatistics").setParams(map).build().call();
        finish();
    }

    //上传运动记录，成功后进入统计结果
    private void uploadSchedule(String scheduleDetailJson) {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .uploadFitRecord(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), scheduleDetailJson))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<Long>>() {

                    @Override
                    public void onSuccessed(BaseData<Long> responseData) {
                        // Only code 0 opens statistics with the returned id and closes this
                        // screen. Otherwise the screen stays and the same JSON goes to
                        // showUploadLose.
                        if (responseData.getCode() == 0) {
                            CC.obtainBuilder("componentAPP").setActionName("startScheduleStatistics").setParamWithNoKey(responseData.getData()).build().call();
                            finish();
                        } else {
                            showUploadLose(scheduleDetailJson);
                            showToast(responseData.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        showUploadLose(scheduleDetailJson);
                        showToast(errorMsg);
                    }
                })));
    }

    private void showScheduleProgressDialog(int quitState) {
        // Pauses before the dialog shows. The cancel action sets state 2 again.
        vmCourse.setPlayState(3);
        VideoManager.onPauseAll();
        quitDialog = new DialogCenterFactory(this).showConfirmDialog("确定退出", "继续运动", "计划未完成，退出后仅保存运动记录不计入今日计划进度", 0,
                () -> {
                    if (vmCourse.getVideoType() == 1) {
                        //跟练的计划
                        if (vmCourse.isStepConnect() && vmCourse.getStepData().getValue() != null && vmCourse.getStepData().getValue().getCounter() > 3) {
                            //保存运动记录
                            List<CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO> completeVideoList = vmCourse.getCompleteVideoList().getValue();
                            // Adds the seconds played in the current group. For example, start 60
                            // and play position 95 add 35 to both real time and play time.
                            completeVideoList.get(completePostion).setRealTime(completeVideoList.get(completePostion).getRealTime() + (currentPlayTime - currentStartTime));
                            completeVideoList.get(completePostion).setPlayTime(completeVideoList.get(completePostion).getPlayTime() + (currentPlayTime - currentStartTime));
                            LogUtils.dTag("comTimeTestLog", "position=" + completePostion + ",PlayTime=" + currentPlayTime + ",startTime" + currentStartTime);
                            if (vmCourse.isStepConnect()) {
                                completeVideoList.get(completePostion).setRealNumber(completeVideoList.get(completePostion).getRealNumber() + (stepCounter - startStepCounter));
                                // Moves the step baseline so the same steps are not counted again
                                // for this group.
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
                                // Same accounting as the branch with steps: add the seconds played
                                // in the group since currentStartTime.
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
                            // At the first item with no play time, statistics open only if the
                            // rope count or the step count is above 3.
                            if (position == 0 && currentPlayTime == 0) {
                                if (vmCourse.isConnect() && vmRope.getModel().originNumber.getValue() != null && vmRope.getModel().originNumber.getValue() > 3) {
                                    // Course state 6 or 1 goes to statistics. addTimeToData(-1)
                                    // runs only with a connected rope and play type other than 12.
                                    // Any other state stops the progress and records clickState 2.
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

    /********************************分项动作操作***********************************/
    private long apartTimer;
    private Disposable apartDisposable;
    private boolean apartStart;

    private void startApartTimer() {
        // Creates the subscription only once. Ticks every second on the main thread but counts
        // only while apartStart is true, so a pause keeps the count.
        if (apartDisposable == null) {
            apartDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (apartStart) {
                            apartTimer++;
                            mBinding.timer.setText(formatSecondsToMinutesAndSeconds(apartTimer));
                        }
                    });
        }
    }

    /**
     * Nulling the field lets startApartTimer create a new subscription. apartTimer is not reset
     * here.
     */
    private void stopApartTimer() {
        if (apartDisposable != null) {
            apartDisposable.dispose();
            apartDisposable = null;
        }
    }

    /**
     * For example, 125 gives "02:05". Minutes are not capped, so 3600 gives "60:00".
     */
    private String formatSecondsToMinutesAndSeconds(long apartTimer) {
        long minutes = apartTimer / 60;
        long seconds = apartTimer % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    private String getTimeString(int time) {
        // For example, 45 gives "45’’".
        return String.format(Locale.getDefault(), "%d’’", time);
    }
}
