package com.telbelia.rope.course.views;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.fitnessLog.ActInfo;
import com.cj.common.ble.text.DumbbellConstants;
import com.cj.common.ble.text.DumbbellDeviceManager;
import com.cj.common.utils.ble.IBleStateView;
import com.example.lib_audio.CoursePlayBean;
import com.example.lib_audio.PlayAudio;
import com.example.lib_ble.rope.RopeBleDevice;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.telbelia.rope.course.viewmodel.CoursePlayNewViewModel;
import com.telbelia.rope.databinding.ActivityCourseVideoPlayerNewBinding;
import com.telbelia.rope.exam.callback.ExaminationViewCallback;
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel;
import com.telbelia.video.view.OnProgressListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 日课课程播放
 */
public class SchedulePlayVideoNewActivity extends BaseActivity implements ExaminationViewCallback, IBleStateView, PlayAudio.ExecuteCourseFinish, View.OnClickListener {

    private ActivityCourseVideoPlayerNewBinding mBinding;
    private ExaminationViewModel vmRope;
    private CoursePlayNewViewModel vmCourse;

    //一代智能
    private int lastANumbler, lastBNumbler, mANumber, mBNumber, beginningNumberConnections;
    private boolean haveDumbbelllNumber = false;
    private int position = 0;
    private int videoPosition = 1;//视频位置
    private String playType = ""; //播放类型
    private long apartTime = 0; //分段课程时间

    private float VIDEO_ACTION_NUMBER = 4;//视频动作份份数
    private int moveNumber; //跳绳数计算
    private float startVideoTime;//跳绳计时起点
    private long ropeTime;//跳绳累计时间

    private int restCountDown;//休息倒计时
    private boolean isLastTraining;
    private boolean isMerged;//是否组合课程
    private int resetTimeForChat;//组合课程休息时间累积

    /**
     * 中心区域点击判断
     * 0 表示初始状态或是计数播放结束
     * 1 表示播放
     * 2 表示暂停
     * 3 表示继续播放
     */
    private int clickState;
    /**
     * Last whole second handled in onProgress; it also serves as the played seconds when a video
     * finishes.
     */
    private int currentPlayTime;
    // 当前动作数
    private int currentPlayNumber;
    // 播放取消
    private boolean playCancel;
    // 最后两秒播放完成
    private boolean isPlayFinish;

    //组合课程下一视频是否初始化
    private boolean initRightVideo;
    //最大休息时间
    private int maxRestTime;

    private PlayAudio playAudio;

    private boolean isInit;



    /**
     * 开始播放当前动作视频并监听播放进度
     */
    private void startPlayVideo() {
        List<ActInfo> courseList = vmCourse.getCourseList().getValue();
        LogUtils.dTag("schedule_log_play", "课程开始：" + courseList.get(position).getActName() + ",type=" + playType + ",time=" + System.currentTimeMillis());
        LogUtils.iTag("schedule_log_play", "课程开始，算法id = " + courseList.get(position).getAlgorithmId());

        mBinding.videoProgress.start();
        vmCourse.setCourseState(102);

        isInit = true;

        //视频从头播放
        if (videoPosition == 1) {
            mBinding.videoPlayer1.seekToKey(0);
        } else if (videoPosition == 2) {
            mBinding.videoPlayer2.seekToKey(0);
        } else {
            mBinding.videoPlayer3.seekToKey(0);
        }

        //进页面为跳绳课程且连跳绳时，将跳绳模式设置为计时或计数
        if (vmCourse.getCourseType() == 16 && vmCourse.isConnect()) {
            if (vmCourse.getPlayType() == 12) {
                // Timed rope play uses mode 5 and records the rope's elapsed time as this video's
                // starting point, 0 when unset. Otherwise mode 3 is used.
                vmRope.questPlayState(5);
                startVideoTime = vmRope.getModel().courseRopeTime.getValue() == null ? 0f : vmRope.getModel().courseRopeTime.getValue();
            } else {
                vmRope.questPlayState(3);
            }

            // Baseline rope count; onFinish subtracts it to get this video's jumps.
            moveNumber = vmRope.getModel().originNumber.getValue() == null ? 0 : vmRope.getModel().originNumber.getValue();
        } else {
            moveNumber = vmCourse.getDumbbellNumber().getValue();
        }

        // Reset so the first whole second of this video counts as new.
        currentPlayTime = 0;
        List<String> pointList = vmCourse.getPointAudioList().getValue();
        mBinding.videoProgress.setOnProgressListener(new OnProgressListener() {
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
                    // The closing cue fires two seconds before the end of the last act. In a
                    // merged course it waits until the second video has been set up. isPlayFinish
                    // keeps it from repeating on later calls in the same second.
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
                // Prompts fire at most once per whole 10-second mark, because onProgress repeats
                // within a second and time != currentPlayTime lets only the first call through. No
                // prompt fires at time 0 or at the act's final count second.
                if (pointList != null && !pointList.isEmpty() && time != courseList.get(position).getCount() && time > 0 && time % 10 == 0 && time != currentPlayTime) { //去掉10整数倍的最后一次的提示
                    {
                        LogUtils.dTag("point_log", "time=" + time + ",count=" + courseList.get(position).getCount() + ",apartTime=" + apartTime / 1000);
                        // With fewer than 10 s left, nothing plays and the head prompt is not
                        // removed. The list is consumed strictly from the front, one prompt per
                        // mark.
                        if (apartTime / 1000 - time >= 10) { //去掉主视频与提示点在同一时间的提示音
                            if (playAudio.isPlaying()) {
                                // While other audio is playing, the prompt is queued instead of
                                // played, so the two never overlap.
                                playAudio.addCourseQueue(new CoursePlayBean(pointList.get(0), true, 2));
                            } else {
                                playAudio.playFile(pointList.get(0), player -> {
                                    player.reset();
                                });
                            }
                            pointList.remove(0);
                        }
                    }
                }
                //计算进度值
                float value;
                if(vmCourse.getApartType() == 6) {
                    // Here the fraction is played ms over count seconds: 15000 ms of a 30-count
                    // act gives 0.5. Other acts divide by numberTime's seconds instead.
                    value = progress / (courseList.get(position).getCount() * 1000);
                } else if(vmCourse.getEquipmentType() == 4) {
                    value = progress / (courseList.get(position).getCount() * 1000);
                } else {
                    value = progress / (numberTime(courseList.get(position).getCount(), courseList.get(position).getActVideoFile().getTime()) * 1000);
                }
                //设置进度条进度
                mBinding.topProgress.setPorgress(position, value);

                if (vmCourse.getApartType() == 6) {
                    if (!vmCourse.isConnect()) { //非连接跳绳时, 跳绳是时间, 按秒运动
                        // Only whole seconds elapsed since the last handled second are passed on,
                        // so going from 5 to 7 passes 2, and repeated calls within one second pass
                        // nothing.
                        if (time > currentPlayTime) {
                            unConnectNumber(time - currentPlayTime);
                        }
                    }

                    if (isMerged) {//组合课程文本根据当前时间的值设置
                        LogUtils.dTag("merged_log", "time=" + time + ",total=" + vmCourse.getTotalTime());
                        if (time == vmCourse.getTotalTime() && !initRightVideo) {
                            initRightVideo();
                        }

                        if(time > vmCourse.getTotalTime()) {
                            // Same switch as the count-based branch, but measured in seconds, so
                            // the second half's timer restarts from zero.
                            vmCourse.setCurrentText(getTimeString(time - vmCourse.getTotalTime()));
                        }else {
                            vmCourse.setCurrentText(getTimeString(time));
                        }

                    } else {
                        vmCourse.setCurrentText(getTimeString(time));
                    }
                } else {

                    if (isMerged) {
                        LogUtils.dTag("merged_log", "currentPlayNumber=" + currentPlayNumber + ",total=" + vmCourse.getTotalTime());
                        if (vmCourse.getEquipmentType() == 4) {
                            // Count-based progress: the fraction times the act's number, rounded
                            // half up. A fraction of 0.5 with number 20 gives 10.
                            float po = value * courseList.get(position).getNumber();
                            BigDecimal s = new BigDecimal(po);
                            currentPlayNumber = s.setScale(0, RoundingMode.HALF_UP).intValue();
                            // The merged course switches to its second video when the count
                            // reaches getTotalTime. After that the text shows the count minus that
                            // total: total 20 and count 25 shows 5.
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
                            // Actions per second equal VIDEO_ACTION_NUMBER divided by the video
                            // length. A 2 s clip gives 2 per second, so at second 5 the count
                            // shows 10. A zero length yields 0 rather than dividing by zero.
                            float everyProgressNumber = testTime != 0 ? VIDEO_ACTION_NUMBER / testTime : 0;
                            //计算当前对应的动作数
                            BigDecimal b = new BigDecimal(everyProgressNumber * time);
                            currentPlayNumber = (int) b.setScale(0, RoundingMode.HALF_UP).floatValue();
                            //判断当前动作若大于最大动作数,则取最大动作数
                            if (currentPlayNumber > courseList.get(position).getCount()) {
                                currentPlayNumber = courseList.get(position).getCount();
                            }
                            if (currentPlayNumber == vmCourse.getTotalTime() && !initRightVideo) {
                                initRightVideo();
                            }

                            //视频计数判断
                            if (!(TextUtils.equals(vmCourse.getCourseList().getValue().get(position).getDeviceCategory(), "DUMBBELL") && beginningNumberConnections != 0) || courseList.get(position).getAlgorithmId() == 0) {
                                if(currentPlayNumber > vmCourse.getTotalTime()) {
                                    vmCourse.setCurrentText(String.valueOf(currentPlayNumber - vmCourse.getTotalTime()));
                                }else {
                                    vmCourse.setCurrentText(String.valueOf(currentPlayNumber));
                                }
                            }
                        }

                    } else {
                        if (vmCourse.getEquipmentType() == 4) {
                            float po = value * courseList.get(position).getNumber();
                            BigDecimal s = new BigDecimal(po);
                            currentPlayNumber = s.setScale(0, RoundingMode.HALF_UP).intValue();
                            vmCourse.setCurrentText(String.valueOf(currentPlayNumber));
                        } else {
                            //设置每进度值显示动作数
                            float testTime = timeStringToFloat(courseList.get(position).getActVideoFile().getTime());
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
                            // The video-derived count is shown unless this is a DUMBBELL act that
                            // started while connected and has a nonzero algorithm id.
                            if (!(TextUtils.equals(vmCourse.getCourseList().getValue().get(position).getDeviceCategory(), "DUMBBELL") && beginningNumberConnections != 0) || courseList.get(position).getAlgorithmId() == 0) {
                                vmCourse.setCurrentText(String.valueOf(currentPlayNumber));
                            }

                        }
                        LogUtils.dTag("merged_log", "2currentPlayNumber=" + currentPlayNumber + ",total=" + vmCourse.getTotalTime());
                    }
                }

                // Updated only after all checks above, so they compare against the previous
                // second. onFinish reads it as the seconds actually played.
                currentPlayTime = time;
            }

            @Override
            public void onFinish() {
                LogUtils.dTag("schedule_log_play", "-->  onFinish , vmCourse.getEquipmentType() = " + vmCourse.getEquipmentType());
                if (vmCourse.isConnect()) {
                    vmRope.pause();
                    vmRope.questPlayState(3);
                }

                if(TextUtils.equals(((RopeBleDevice) RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get()).getType(),"10")) {
                    if (vmCourse.getCourseType() == 16 && vmCourse.getVideoType() ==2 && vmCourse.isConnect()) {
                        if(vmCourse.getPlayType() == 12) {
                            // Jumps counted during this video: the rope's current total minus the
                            // total captured at start, so 185 now after 120 at start gives 65. A
                            // null total gives 0.
                            moveNumber = vmRope.getModel().originNumber.getValue() == null ? 0:vmRope.getModel().originNumber.getValue() - moveNumber;
                        }
                    }
                }else {
                    if (vmCourse.getCourseType()== 16&& vmCourse.getVideoType() ==2 && vmCourse.isConnect() ) {
                        moveNumber = vmRope.getModel().originNumber.getValue() == null? 0:vmRope.getModel().originNumber.getValue() - moveNumber;
                    }
                }

                if (vmCourse.getEquipmentType() == 4) { //刻意训练
                    if (vmCourse.getPlayType() == 12) {
                        if (vmCourse.isConnect()) {
                            if (vmRope.getModel().courseRopeTime.getValue() != null) {
                                // Rope-measured seconds since this video began, rounded. It
                                // replaces the video seconds only when it is more than 2 s
                                // shorter: 30 s of video and 25 s on the rope gives 25, but 29 s
                                // on the rope keeps 30.
                                float ss = new BigDecimal(vmRope.getModel().courseRopeTime.getValue() - startVideoTime).setScale(0, RoundingMode.HALF_UP).intValue();
                                if (ss < (currentPlayTime - 2)) {
                                    currentPlayTime = (int) ss;
                                }
                            }
                        }

                        // Rope time accumulates across acts. It is written back to courseRopeTime
                        // only when disconnected, because then no device value exists to show.
                        ropeTime += currentPlayTime;
                        if (!vmCourse.isConnect()) { //用于未通信完成界面展示
                            vmRope.getModel().courseRopeTime.setValue((float) ropeTime);
                        }
                    }


                    if (vmCourse.getApartType()== 6) { //需传入实际播放时间
                        vmCourse.updateData(position, currentPlayTime, moveNumber);
                    } else {
                        if (vmCourse.isConnect()) {
                            if (TextUtils.equals(((RopeBleDevice) RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get()).getType(), "10")) {
                                if (vmCourse.getPlayType() == 12) {
                                    vmCourse.updateData(position, currentPlayTime, moveNumber);
                                } else {
                                    vmCourse.updateData(position, currentPlayTime, currentPlayNumber);
                                }
                            } else {
                                vmCourse.updateData(position, currentPlayTime, moveNumber);
                            }
                        } else {
                            if (vmCourse.getPlayType() == 12) {
                                // Without a connection, the video-derived count is added to the
                                // rope total so later acts and the summary include it.
                                vmRope.getModel().originNumber.setValue(vmRope.getModel().originNumber.getValue() + currentPlayNumber);
                            }
                            vmCourse.updateData(position, currentPlayTime, currentPlayNumber);
                        }
                    }
                } else {
                    if (vmCourse.getApartType() == 6) { //需传入实际播放时间
                        vmCourse.updateData(position, currentPlayTime, moveNumber);
                    } else {
                        // When the session started connected, this is skipped. The apartType 7
                        // block below records it instead.
                        if (beginningNumberConnections == 0) {
                            vmCourse.updateData(position, currentPlayTime, currentPlayNumber);
                        }
                    }
                }


                //若为一代智能开始时播放,结束时网络中断,则不统计次数,传递实时计数
                if (beginningNumberConnections > 0) {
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
                    // The flag comes from onCancel. Only a cancel while paused (clickState 2)
                    // leaves the page. The flag is cleared either way, so the next finish advances
                    // normally.
                    if (clickState == 2) {
                        playAudio.releaseBgPlayer();

                        // A training course that started connected but ended with no dumbbell
                        // count and no real-time data exits without statistics, after resetting
                        // the algorithm.
                        if (DumbbellConstants.IS_TRAINING_COURSE && beginningNumberConnections > 0 && !haveDumbbelllNumber && !vmCourse.hasRealTime()) {
                            DumbbellDeviceManager.INSTANCE.resetAlgorithm();
                            finish();
                        }else {
                            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "--> ++++ 退出进统计");
                            gotoStatistic();
                        }
                    }
                    playCancel = false;
                } else {
                    //开始新动作
                    clickState = 0;
                    if (position < courseList.size() - 1) {
                        // The three players are used in rotation 1→2→3→1, so the next act loads
                        // into a different player from the one that just played.
                        if (videoPosition == 3) {
                            videoPosition = 1;
                        } else {
                            videoPosition += 1;
                        }
                        videoChange();
                    }
                    if (position == courseList.size() - 1) {
                        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "--> 判断realTime... vmCourse.hasRealTime() = " + vmCourse.hasRealTime());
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
                        if (courseList.get(position).getActRestTime() != 0) {
                            restCountDown = courseList.get(position).getActRestTime();
                            maxRestTime = restCountDown;
                            resetTimeForChat = restCountDown;
                            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "--> 休息时间=" + restCountDown);

                            // This reads position + 1 before it is incremented. That index exists
                            // because this branch runs only when the current act is not the last.
                            if (vmCourse.getPlayType() == 12 && StringUtils.equals(courseList.get(position + 1).getActType(), "STRETCH")) {
                                //计时课程下一个动作为拉伸时，标记为最后一组训练
                                isLastTraining = true;
                            }

                            // The position is advanced before initRest runs, so the rest phase
                            // already belongs to the next act.
                            position += 1;
                            initRest();
                            // Device counts and the algorithm are cleared between acts so the next
                            // act counts from zero.
                            DumbbellDeviceManager.INSTANCE.resetAlgorithm();
                            lastBNumbler = 0;
                            lastANumbler = 0;
                        } else {
                            position += 1;
                            // With no rest time, the next act starts immediately through the
                            // initializer that matches the course type.
                            if (vmCourse.getCourseType() == 16) {
                                initScheduleVideo();
                            } else {
                                initApartVideo();
                            }
                        }
                    }
                }

            }

            @Override
            public void onCancel() {
                playCancel = true;
            }
        });

        //重置数字显示
        DumbbellDeviceManager.INSTANCE.updateDeviceANumber(0);
        // Displayed counts are cleared and the algorithm condition is set for the current act
        // after the listener is attached, before any device counts for this act arrive.
        DumbbellDeviceManager.INSTANCE.updateDeviceBNumber(0);
        DumbbellDeviceManager.INSTANCE.setCondition(courseList.get(position).getAlgorithmId());

        lastBNumbler = 0;
        lastANumbler = 0;
        mBNumber = 0;
        mANumber = 0;
    }


}
