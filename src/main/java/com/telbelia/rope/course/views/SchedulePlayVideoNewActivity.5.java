package com.telbelia.rope.course.views;
import android.app.Service;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.common.ChartBean;
import com.cj.common.bean.fitnessLog.ActInfo;
import com.cj.common.bean.step.StepData;
import com.cj.common.ble.text.DumbbellDeviceManager;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.LimitedQueue;
import com.cj.common.utils.ble.IBleStateView;
import com.example.lib_audio.CoursePlayBean;
import com.example.lib_audio.PlayAudio;
import com.telbelia.rope.course.model.CourseDetailsModel;
import com.telbelia.rope.course.service.StepDataService;
import com.telbelia.rope.course.viewmodel.CoursePlayNewViewModel;
import com.telbelia.rope.databinding.ActivityCourseVideoPlayerNewBinding;
import com.telbelia.rope.exam.callback.ExaminationViewCallback;
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel;
import com.telbelia.video.view.VideoManager;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 课程播放
 */
public class SchedulePlayVideoNewActivity extends BaseActivity implements ExaminationViewCallback, IBleStateView, PlayAudio.ExecuteCourseFinish, View.OnClickListener {
    private ExaminationViewModel vmRope;
    private CoursePlayNewViewModel vmCourse;
    /**
     * Index of the current action in the course list.
     */
    private int position = 0;
    /**
     * 0：点击下一个  1：点击上一个
     */
    private int clickState;
    /**
     * 音频播放
     */
    private PlayAudio playAudio;
    private ActivityCourseVideoPlayerNewBinding mBinding;
    private long currentClickPauseTime;//当前点击暂停时间,需在开始时置为0
    private long pauseTime;//本次暂停时长
    private boolean isFirstTraining = true;//是否第一次发送第一次数据
    private int beginningNumberConnections;//当前动作开始有几次连接
    private SharedViewModel vmShared;

    private boolean isStepBind = false;
    private int bpm = 0;
    /**
     * 动作时长(毫秒)
     */
    private long apartTime = 0;
    /**
     * Kept as a float so the duration formula divides without truncating. initScheduleVideo resets
     * it to 1 or 4 for every action, but initApartVideo never changes it.
     */
    private float VIDEO_ACTION_NUMBER = 4;
    private int restCountDown;
    private boolean isRest;
    private boolean hasNumber;//动作是否有次数
    private void showUploadLose(String uploadSchedule) {
        DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(this);
        dialogCenterFactory.showCourseQuitDialog("取消", "继续上传", "网络不佳，训练数据保存失败", 0,
                () -> {
                    //保存数据后,退出页面
                    CC.obtainBuilder("componentAPP")
                            .setActionName("uploadScheduleLose")
                            .setParamWithNoKey(uploadSchedule).build().call();
                    // The schedule is handed to the uploadScheduleLose action of componentAPP
                    // before the page closes.
                    finish();
                }
                ,
                () -> {
                    // Retries the upload with the same payload.
                    uploadSchedule(uploadSchedule);
                });
    }

    /**
     * Audio and every video are paused before the dialog is shown. Only the second callback
     * leaves, to the statistics page.
     */
    private void showStepQuitDialog() {
        // 暂停音频播放
        vmCourse.setPlayState(3);
        VideoManager.onPauseAll();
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

    private int strToColor(String colorString){
        if(TextUtils.isEmpty(colorString)){
            return Color.parseColor("#000000");
        }
        // Only the seven-character "#RRGGBB" form is parsed; "#AARRGGBB", colour names and
        // anything else give black. Non-hex characters after the "#" make Color.parseColor throw
        // IllegalArgumentException.
        if(!TextUtils.isEmpty(colorString)&&(TextUtils.getTrimmedLength(colorString) == 7)&&(colorString.startsWith("#"))){
            return Color.parseColor(colorString);

        }else{
            return Color.parseColor("#000000");

        }
    }
    private void setSteperLayout() {
        // The left margin is half the screen width left beside the video plus 15dp. A 1080 px
        // screen and a 600 px video give 240 px plus 15dp.
        int video_size = (ScreenUtils.getScreenWidth() - mBinding.videoPlayer1.getCurrentVideoWidth()) / 2 + AutoSizeUtils.dp2px(this, 15);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mBinding.clStepCounter.getLayoutParams();
        // A value below 15dp means the video is wider than the screen. A fixed 205 is then used,
        // in raw pixels rather than dp.
        if (video_size < AutoSizeUtils.dp2px(this, 15)) {
            video_size = 205;
        }
        LogUtils.dTag("video_size_log", "size3=" + video_size);
        lp.leftMargin = video_size;
        mBinding.clStepCounter.setLayoutParams(lp);
        LogUtils.dTag("video_size_log", "size2=" + mBinding.videoPlayer1.getCurrentVideoWidth() + "," + ScreenUtils.getScreenWidth());
    }

    private void initScheduleVideo() {
        initRightVideo = false;
        List<ActInfo> list = vmCourse.getCourseList().getValue();
        vmCourse.setCourseState(1);
        mBinding.topProgress.setCourseList(list);
        LogUtils.dTag("schedule_log_play", "初始化第 " + position + " 个动作");

        if (position < list.size()) {
            vmCourse.initCurrentScheduleVideo(position,beginningNumberConnections>0 );
            //首页init的数据,可直接获取
            // 获取视频播放地址
            vmCourse.getCurrentVideoFile(list.get(position).getActVideoFile().getUrl());
            isMerged = list.get(position).isMerged();
            LogUtils.dTag("schedule_log_play", "isMerged=" + isMerged);
            boolean ifCustom = list.get(position).isIfCustom();
            if (ifCustom) {
                // Custom actions divide by 1 instead of 4, so with the same count and video time
                // their duration is four times as long.
                VIDEO_ACTION_NUMBER = 1;
            } else {
                VIDEO_ACTION_NUMBER = 4;
            }
            LogUtils.dTag("schedule_log_play", "ifCustom=" + ifCustom + " , VIDEO_ACTION_NUMBER=" + VIDEO_ACTION_NUMBER);

            if (position == 0) {
                // Only the first arrival at position 0 goes through initFirstVideo. The flag is
                // then cleared, so returning to the first action uses initScheduleFirst.
                if(firstInit){
                    initFirstVideo();
                    firstInit = false;
                }else{
                    initScheduleFirst();
                }
            } else {
                //点击下一个与上一个的区别
                if (clickState == 0) {
                    // Moving forward onto the last action runs no init step here; initNextVideo
                    // only runs for positions before the last.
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
                if (!vmShared.getIsSendOTAUpdate()) {
                    sendCommand();
                    vmShared.setIsSyncOfflineDataOver(false);
                }
                // Cleared whether or not the command went out, so a send skipped during an OTA
                // update is not retried on later actions.
                isFirstTraining = false;
            }
            int number;

            if (vmCourse.getApartType() == 6) {
                // With apartType 6 the count is a number of seconds. A count of 30 gives 30000 ms,
                // and the set is announced with the seconds template.
                apartTime = (long) list.get(position).getCount() * 1000;
                number = list.get(position).getCount();
            } else {
                hasNumber = true;
                // Float division, because VIDEO_ACTION_NUMBER is a float, so fractions survive.
                // For example, count 10, divisor 4 and video time 8 give 10 / 4 * 8 * 1000 = 20000
                // ms. The parsed video time is treated as seconds, since the result is scaled by
                // 1000 into milliseconds.
                apartTime = (long) (list.get(position).getCount() / VIDEO_ACTION_NUMBER * timeStringToFloat(list.get(position).getActVideoFile().getTime()) * 1000);
                number = list.get(position).getCount();
            }
            LogUtils.dTag("schedule_log_play", "第 " + position + "的时间：" + apartTime);

            mBinding.videoProgress.setDuration(0, apartTime);
            String currentNameVoiceFile = "";
            //音频播放
            try {
                //动作名称音频地址
                LogUtils.dTag("schedule_log_play", "音频：" + list.get(position).getActNameFile().getUrl());
                // If this lookup throws, the path stays empty and the action-name clip is left out
                // of the queue below.
                currentNameVoiceFile = vmCourse.getCurrentNameVoiceFile(list.get(position).getActNameFile().getUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.dTag("schedule_log_play", "当前音频名称地址=" + currentNameVoiceFile);

            String voiceText;
            // For a single-action course the first branch wins. ivNext is made visible only in the
            // middle branch, so at position 0 it keeps its previous visibility.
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
            // Clips play in queue order: the position phrase, then the action-name file if one was
            // found, then the set description.
            playAudio.addCourseQueue(new CoursePlayBean(voiceText, false, 3));
            if (!StringUtils.isEmpty(currentNameVoiceFile)) {
                playAudio.addCourseQueue(new CoursePlayBean(currentNameVoiceFile, true, 3));
            }

            if (vmCourse.isMachine()) {
                playAudio.addCourseQueue(new CoursePlayBean(String.format(Locale.getDefault(), vmCourse.getApartType() == 6 ? "一组%d秒机器" : "一组%d次机器", number), false, 3));
            } else {
                playAudio.addCourseQueue(new CoursePlayBean(String.format(Locale.getDefault(), vmCourse.getApartType() == 6 ? "一组%d秒" : "一组%d次", number), false, 3));
            }
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "position = " + position);

            //哑铃的第1个动作就先选择好重量了，不要把课程第一个动作开始播放了
            if (position == 0) {
                dumbbellFirstActionSetWeight();
            } else {
                playAudio.executeCourse(this);
            }
        }
        // injuryImg
        if (list.get(position).isLumbarDiseases()) {
            mBinding.injuryImg.setVisibility(View.VISIBLE);
        } else {
            mBinding.injuryImg.setVisibility(View.GONE);
        }

        // The algorithm is reset on every action change, before any dumbbell layout is chosen.
        DumbbellDeviceManager.INSTANCE.resetAlgorithm();
        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "DeviceCategory = " + list.get(position).getDeviceCategory());
        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "beginningNumberConnections = " + beginningNumberConnections);
        // Dumbbell widgets and text sizes are adjusted only when a connection existed at the start
        // of the action; otherwise they keep the previous action's state.
        if (beginningNumberConnections > 0) {
            if (TextUtils.equals(list.get(position).getDeviceCategory(), "DUMBBELL")) {
                com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "是哑铃动作");

                mBinding.dumbbellNumberTv.setVisibility(View.VISIBLE);
                mBinding.dumbbellKgTv.setVisibility(View.VISIBLE);

                // A positive algorithm id gets the larger count and time text.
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

    private void initApartVideo() {
        initRightVideo = false;
        List<ActInfo> list = vmCourse.getCourseList().getValue();
        vmCourse.setCourseState(1);
        mBinding.topProgress.setCourseList(list);
        LogUtils.dTag("schedule_log_play", "初始化第 " + position + " 个动作");

        if (position < list.size()) {
            vmCourse.initCurrentVideo(position);
            //首页init的数据,可直接获取
            // 获取视频播放地址
            vmCourse.getCurrentVideoFile(list.get(position).getActVideoFile().getUrl());
            isMerged = list.get(position).isMerged();
            LogUtils.dTag("schedule_log_play", "isMerged=" + isMerged);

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
                if (!vmShared.getIsSendOTAUpdate()) {
                    sendCommand();
                    vmShared.setIsSyncOfflineDataOver(false);
                }
                isFirstTraining = false;
            }
            int number;

            if (vmCourse.getApartType() == 6) {
                apartTime = (long) list.get(position).getCount() * 1000;
                number = list.get(position).getCount();
            } else {
                hasNumber = true;
                if (vmCourse.getEquipmentType() == 4) {
                    // For equipment type 4 the count sets the duration in seconds, while the
                    // announced number comes from getNumber rather than the count.
                    apartTime = (long) list.get(position).getCount() * 1000;
                    number = list.get(position).getNumber();
                } else {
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

            playAudio.executeCourse(this);
        }
    }

    private void initSteperBind() {
        if (vmCourse.getEquipmentType() == 14) {
            // For equipment type 14, stepStart is requested on every call, whether or not a step
            // device is connected.
            CC.obtainBuilder("StepRoute").setActionName("stepStart").build().call();

            if (vmCourse.isStepConnect()) {

                // isStepBind is set only when the delayed bind runs, 2000 ms later, on the looper
                // of the calling thread.
                if (!isStepBind) {
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        ServiceUtils.bindService(StepDataService.class, connStep, Service.BIND_AUTO_CREATE);
                        isStepBind = true;

                    }, 2000);
                }
                mBinding.clStepCounter.setVisibility(View.VISIBLE);
                mBinding.ivBluetooth.setOnClickListener(view -> {
                    showToast("设备已连接");
                });
            }
        }
    }

    private void upDateStepData(StepData stepInfo) {
        powerList.add(stepInfo.getPower());
        LogUtils.dTag("stepInfo_LOG", "stepInfo=" + stepInfo.toString());
        mBinding.tvStepCounter.setText(String.valueOf(stepInfo.getCounter()));


        // Only the first packet with a positive count starts the timer. firstDataTime is kept if
        // already set, so chart times count from the first step seen.
        if (stepInfo.getCounter() > 0 && !isFirstPackage) {
            isFirstPackage = true;
            if (firstDataTime == 0) {
                firstDataTime = System.currentTimeMillis();
            }
            startStepTimer();
        }
        //从暂停状态恢复播放,重新开始计时
        if (vmCourse.getPlayState().getValue() == 3 && (stepInfo.getCounter() - pauseStepCount > 5)) {
            LogUtils.dTag("play_state_log", "setPlay");
            vmCourse.setPlayState(2);
            startStepTimer();
        }
        vmCourse.setStepData(stepInfo);
        freqQueue.add(stepInfo.getFreq());

        LogUtils.dTag("stepTimeLog", "firstDataTime=" + firstDataTime);
        if (firstDataTime > 0) {
            long nowTime = System.currentTimeMillis();
            float time = (float) (nowTime - firstDataTime) / 1000;
            if (!Float.isNaN(time)) {
                LogUtils.dTag("stepTimeLog", "time=" + time);
                // Integer average of the queued frequencies, truncated: 120, 121 and 125 give 122.
                // Averages of 500 or more are left out of the chart.
                int freqAverage = sum(freqQueue) / freqQueue.size();
                if (freqAverage < 500) {
                    chartList.add(new ChartBean(freqAverage, time, 0, 0));
                }
            }
        }
        // A counter unchanged since the previous packet marks a stall and records the tick at
        // which it began.
        if (!stepPause && stepInfo.getCounter() == stepCounter) {
            stepPause = true;
            stepPauseTime = stepTime;
        }
        if (stepInfo.getCounter() > stepCounter) {
            stepPause = false;
        }
        if (stepPauseTime != 0) {
            // The timer is cancelled once stepTime is more than 3 ticks past the start of the
            // stall. A stall at 40 is cancelled on the first packet seen at 44 or later. stepTime
            // only grows while the timer runs.
            if ((stepTime - stepPauseTime) > 3) {
                if (stepTimer != null && !stepTimer.isDisposed()) {
                    cancelStepTimer();
                    stepPauseTime = 0;
                }
            }
        }

        // After a stall has cancelled the timer, the next packet with more steps restarts it.
        if (stepTimer != null && stepTimer.isDisposed() && (stepInfo.getCounter() > stepCounter)) {
            startStepTimer();
        }
        // Updated last, because every comparison above needs the previous packet's count.
        stepCounter = stepInfo.getCounter();

    }

    private int sum(LinkedList<Integer> freqQueue) {
        int sum = 0;
        for (Integer freq : freqQueue) {
            sum += freq;
        }
        return sum;
    }

    private void startStepTimer() {
        // Observable.interval runs on RxJava's computation scheduler by default, so stepTime is
        // incremented once per second off the main thread.
        stepTimer = Observable.interval(1L, TimeUnit.SECONDS).subscribe(aLong -> {
            stepTime++;
        });
    }

    private void cancelStepTimer() {
        if (stepTimer != null) {
            stepTimer.dispose();
        }
    }

    /**
     * Seconds counted by the step timer, incremented from the interval callback.
     */
    private int stepTime;
    private int pauseStepCount;
    private Disposable stepTimer;
    private List<Integer> powerList;
    private List<ChartBean> chartList;
    private LimitedQueue<Integer> freqQueue;
    private long firstDataTime;
    private boolean isFirstPackage;
    private int stepCounter;
    /**
     * The stepTime at which the current stall began; 0 means no stall is being tracked.
     */
    private int stepPauseTime;
    private boolean stepPause;//计步器 停留

    private final ServiceConnection connStep;

    private void changeViewControl() {

        List<CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO> videoInfoList = vmCourse.getCompleteVideoList().getValue();
        if (completePostion == 0) {
            mBinding.ivLast.setVisibility(View.INVISIBLE);
        } else {
            mBinding.ivLast.setVisibility(View.VISIBLE);
        }
        // A single-entry list hides both arrows.
        if (completePostion == videoInfoList.size() - 1) {
            mBinding.ivNext.setVisibility(View.INVISIBLE);
        } else {
            mBinding.ivNext.setVisibility(View.VISIBLE);
        }
    }

    private void initPlayState() {

        vmCourse.getPlayState().observe(this, state -> {
            LogUtils.dTag("play_state_log", "state=" + state);
            if (state == 3) {
                //暂停逻辑
                if (vmCourse.getEquipmentType() == 14 && vmCourse.isStepConnect()) {
                    cancelStepTimer();
                }
                apartStart = false;
                if (vmCourse.getCourseType() == 16) {
                    VideoManager.onPauseAll();
                    playAudio.pause();
                    playAudio.pauseBgMusic();
                    if (vmCourse.getCourseState().getValue() == 1) {
                        //停止倒计时
                        startCountdownCancel();
                    } else if (vmCourse.getCourseState().getValue() == 6) {
                        isRest = false;
                    } else {
                        if (vmCourse.getPlayType() == 12 && vmCourse.isConnect()) {
                            vmRope.questPlayState(3);
                            // Recorded only for a connected rope in playType 12, so the resume
                            // branch has a start time to measure from.
                            currentClickPauseTime = System.currentTimeMillis();
                            vmRope.pause();
                        }

                        mBinding.videoProgress.pause();
                    }
                } else {
                    if (vmCourse.getEquipmentType() == 14 && vmCourse.isStepConnect()) {
                        if (vmCourse.getStepData().getValue() != null) {
                            // Saves the counter for the more-than-5-steps auto-resume rule in
                            // upDateStepData. Skipped while no step data has arrived.
                            pauseStepCount = vmCourse.getStepData().getValue().getCounter();
                            cancelStepTimer();
                        }
                    }
                    VideoManager.getVideoManager(mBinding.videoPlayer1.getKey()).pause();
                }
            } else if (state == 2) {
                //开始逻辑
                apartStart = true;
                if (vmCourse.getCourseType() == 16) {
                    VideoManager.onResumeAll();
                    playAudio.replayBgMusic();
                    playAudio.replay();
                    if (vmCourse.getCourseState().getValue() == 1) {
                        // The start countdown resumes only while its remaining value is not
                        // negative.
                        if (vmCourse.getStartCountDownTime().getValue() >= 0) {
                            timer();
                        }

                    } else if (vmCourse.getCourseState().getValue() == 6) {
                        // Rest resumes only while restCountDown is not negative; isRest, cleared
                        // on pause, is set again here.
                        if (restCountDown >= 0) {
                            isRest = true;
                            timerRest();
                        }
                    } else {
                        if (vmCourse.getPlayType() == 12 && vmCourse.isConnect()) {
                            vmRope.questPlayState(5);
                            vmRope.courseStart();
                            if (currentClickPauseTime != 0) {
                                // The pause length is sent only when a pause start was recorded.
                                // Paused for 12 s gives 12000 ms. Resetting to 0 keeps a later
                                // start without a pause from sending a stale value.
                                pauseTime = System.currentTimeMillis() - currentClickPauseTime;
                                vmRope.setPauseTime(pauseTime);
                                currentClickPauseTime = 0;
                            }
                        }
                        mBinding.videoProgress.start();
                    }
                } else {
                    VideoManager.getVideoManager(mBinding.videoPlayer1.getKey()).start();
                }
            }
            // Runs after every state change, including states other than 2 and 3.
            updateStartControlView();
        });
    }

    private int completePostion;
    private boolean isMerged;
    private boolean initRightVideo;
    private boolean firstInit ;
    private boolean apartStart;
}
