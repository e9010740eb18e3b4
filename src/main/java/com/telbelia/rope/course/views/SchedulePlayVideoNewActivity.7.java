package com.telbelia.rope.course.views;

import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.fitnessLog.ActInfo;
import com.cj.common.bean.fitnessLog.Instrument;
import com.cj.common.bean.step.StepData;
import com.cj.common.ble.text.DumbbellConstants;
import com.cj.common.ble.text.DumbbellDeviceManager;
import com.cj.common.ropeble.BleOperation;
import com.cj.common.ropeble.bledeal.FirstE8E9Deal;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.ColorUtils;
import com.cj.common.utils.ble.IBleStateView;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.lib_audio.PlayAudio;
import com.example.lib_dialog.v3.CustomDialog;
import com.telbelia.rope.course.model.CourseDetailsModel;
import com.telbelia.rope.course.viewmodel.CoursePlayNewViewModel;
import com.telbelia.rope.databinding.ActivityCourseVideoPlayerNewBinding;
import com.telbelia.rope.exam.callback.ExaminationViewCallback;
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel;
import com.telbelia.video.util.AnimationUtil;
import com.telbelia.video.view.VideoManager;
import java.util.List;

/**
 * Plays a scheduled course by rotating three video players while counting with a rope or a step
 * counter. On exit it decides whether to go to statistics, cancel the progress countdown, or
 * finish without saving.
 */
public class SchedulePlayVideoNewActivity extends BaseActivity implements ExaminationViewCallback, IBleStateView, PlayAudio.ExecuteCourseFinish, View.OnClickListener {

    private ActivityCourseVideoPlayerNewBinding mBinding;
    private CoursePlayNewViewModel vmCourse;
    private ExaminationViewModel vmRope;
    private PlayAudio playAudio;
    /**
     * Index of the current action in the course list; the next action is read at position + 1.
     */
    private int position = 0;
    /**
     * Which of the three players is shown, from 1 to 3.
     */
    private int videoPosition = 1;

    private boolean isRest;

    private List<Instrument> instrumentList;

    private SharedViewModel vmShared;
    /**
     * 0 gives forward slide animations; exit paths set 2 before cancelling the progress countdown.
     */
    private int clickState;
    private final ServiceConnection conn;
    private final ServiceConnection connStep;
    private int currentPlayNumber;
    private int currentPlayTime;
    private int currentStartTime;
    private int stepCounter;
    private int startStepCounter;
    private int trainingTime;
    private int startTrainingTime;
    private boolean initRightVideo;

    /**
     * 倒计时时长按组数折算
     * number 当前为第x组
     * timeString 倒计时时长
     */
    private float numberTime(int number,String timeString){
        // 4.0F keeps the division in float, so group 1 gives a quarter rather than 0; for example
        // group 2 with a parsed time of 40 gives 20.0.
        return number / 4.0F * timeStringToFloat(timeString);
    }

    @Override
    public void onBackPressed() {
        // Course type 9 asks before quitting, while other types go through the schedule progress
        // check.
        if (vmCourse.getCourseType() == 9) {
            showQuitDialog();
        } else {
            checkScheduleProgress();
        }
    }

    private CustomDialog quitDialog;

    private void showQuitDialog() {
        CommonBuryPointUtil.buryPointData("select_close","select_close","curriculum_" + vmCourse.getCourseName());
        // i only tags which branch chose the message for the quit log; msg starts as the
        // too-short, not-saved warning and switches to a plain confirmation wherever a record can
        // be kept.
        int i = 3;
        String msg = "训练时间过短，无法保存记录，确定退出训练。";
        // Playback stays in state 3 while the dialog is open; the continue callback restores 2,
        // the same state set once the first video starts.
        vmCourse.setPlayState(3);
        VideoManager.onPauseAll();
        if (vmCourse.getCourseType() == 16) {
            if (vmCourse.getVideoType() == 2) {
                if (vmCourse.hasRealTime()) {
                    if (position == 0) {
                        LogUtils.dTag("quit_log", "type=" + vmCourse.getApartType() + " ,time=" + currentPlayTime + " ,number=" + currentPlayNumber);
                        if (vmCourse.getApartType() == 6 && currentPlayTime == 0) {
                            // More than 3 rope counts or more than 3 steps is enough to keep the
                            // record; the null checks come before unboxing the counts.
                            if (vmCourse.isConnect() && vmRope.getModel().originNumber.getValue() != null && vmRope.getModel().originNumber.getValue() > 3) {
                                i = 1;
                                msg = "确定退出训练";
                            } else if (vmCourse.isStepConnect() && vmCourse.getStepData().getValue() != null && vmCourse.getStepData().getValue().getCounter() > 3) {
                                i = 2;
                                msg = "确定退出训练";
                            }
                        } else if (vmCourse.getApartType() == 7 && currentPlayNumber == 0) {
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
                    // && binds tighter than ||, so this reads as type 6 with no time played, or
                    // type 7 with no count yet.
                    if (vmCourse.getApartType() == 6 && currentPlayTime == 0 || vmCourse.getApartType() == 7 && currentPlayNumber == 0) {
                        i = 9;
                    } else {
                        i = 10;
                        msg = "确定退出训练";
                    }
                }
            } else {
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
            i = 14;
            msg = "确定退出讲解";
        }
        LogUtils.dTag("quit_log", "i=" + i);
        // Exit runs sureToExitTraining; continue logs the choice and resumes the play state.
        quitDialog =
                new DialogCenterFactory(this)
                        .showCourseQuitDialog("退出训练", "继续训练", msg, 0,
                                () -> sureToExitTraining(), () -> {
                                    CommonBuryPointUtil.buryPointData("select_continue","select_continue","curriculum_" + vmCourse.getCourseName());
                                    vmCourse.setPlayState(2);
                                });
    }

    private int completePostion;

    private void sureToExitTraining() {
        // Course type 9 leaves at once and keeps no record.
        CommonBuryPointUtil.buryPointData("select_out","select_out",   "curriculum_" + vmCourse.getCourseName());
        if (vmCourse.getCourseType() == 9) {
            finish();
        } else {
            // Video type 1 is handled by the branch at the end, which uses the step counter and
            // elapsed training time.
            if (vmCourse.getVideoType() != 1) {
                LogUtils.dTag("schedule_log_play", "--> 退出训练 vmCourse.hasRealTime() = " + vmCourse.hasRealTime());

                if (vmCourse.hasRealTime()) {
                    if (position == 0) {
                        if (vmCourse.getApartType() == 6 && currentPlayTime == 0 || vmCourse.getApartType() == 7 && currentPlayNumber == 0) {
                            if (vmCourse.isConnect() && vmRope.getModel().originNumber.getValue() != null && vmRope.getModel().originNumber.getValue() > 3) {//使用绳计数
                                // Only course states 6 or 1 go straight to statistics; in any
                                // other state the exit sets clickState to 2 and cancels the
                                // progress countdown instead.
                                if (vmCourse.getCourseState().getValue() != null && vmCourse.getCourseState().getValue() == 6 || vmCourse.getCourseState().getValue() == 1) {
                                    // The -1 is passed only while the rope is connected and the
                                    // play type is not 12.
                                    if (vmCourse.isConnect() && vmCourse.getPlayType() != 12) {
                                        vmRope.addTimeToData(-1);
                                    }
                                    gotoStatistic();
                                } else {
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
                                finish();
                            }
                        } else {
                            clickState = 2;
                            mBinding.videoProgress.cancel();
                        }
                    } else {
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

                    // Nothing has been played or counted in this part yet, so the activity
                    // finishes without saving.
                    if (vmCourse.getApartType() == 6 && currentPlayTime == 0 || vmCourse.getApartType() == 7 && currentPlayNumber == 0) {
                        finish();
                    } else {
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
                            clickState = 2;
                            mBinding.videoProgress.cancel();
                        }

                    }
                }

            } else {
                if (vmCourse.isStepConnect() && vmCourse.getStepData().getValue() != null && vmCourse.getStepData().getValue().getCounter() > 3) {
                    List<CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO> list = vmCourse.getCompleteVideoList().getValue();
                    // Adds the time played since currentStartTime to the current entry, for
                    // example a start of 30 and a play time of 75 adds 45 to both realTime and
                    // playTime.
                    list.get(completePostion).setRealTime(list.get(completePostion).getRealTime() + (currentPlayTime - currentStartTime));
                    list.get(completePostion).setPlayTime(list.get(completePostion).getPlayTime() + (currentPlayTime - currentStartTime));
                    LogUtils.dTag("comTimeTestLog", "position=" + completePostion + ",PlayTime=" + currentPlayTime + ",startTime" + currentStartTime);

                    if (vmCourse.isStepConnect()) {
                        // Adds the steps since the last mark, for example 160 minus 100 adds 60,
                        // then moves the mark so a later pass does not count the same steps twice.
                        list.get(completePostion).setRealNumber(list.get(completePostion).getRealNumber() + (stepCounter - startStepCounter));
                        startStepCounter = stepCounter;
                    }
                    // The changed list is stored back on the view model before leaving for
                    // statistics.
                    vmCourse.setCompleteVideoList(list);
                    gotoStatistic();
                } else {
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
     * The three players form a cycle 1, 2, 3, 1, and videoPosition picks the one shown. clickState
     * 0 slides forward, with the previous player leaving to the left and the new one entering from
     * the right; any other value slides the other way.
     */
    private void videoChange() {
        mBinding.videoPlayer1.resolveTransform();
        mBinding.videoPlayer2.resolveTransform();
        mBinding.videoPlayer3.resolveTransform();

        if (videoPosition == 1) {
            mBinding.videoPlayer2.setVisibility(View.GONE);
            mBinding.videoPlayer3.setVisibility(View.GONE);
            if (clickState == 0) {
                mBinding.videoPlayer3.setAnimation(AnimationUtil.moveViewOutToLeft());
            } else {
                mBinding.videoPlayer2.setAnimation(AnimationUtil.moveViewOutToRight());
            }
            // Each newly shown player restarts from 0 before it becomes visible.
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
     * Posts to the looper of the thread that creates the activity.
     */
    private final Handler handler = new Handler(Looper.myLooper());

    private boolean isBind = false;

    private boolean isStepBind = false;

    @Override
    protected void onDestroy() {
        // Pending callbacks are dropped first so the delayed setup of players 2 and 3 cannot run
        // after the players are released below.
        handler.removeCallbacksAndMessages(null);
        DumbbellDeviceManager.INSTANCE.resetAlgorithm();
        FirstE8E9Deal.isNotUpload = true;
        BleOperation.getInstance().setMode(2);
        BleOperation.getInstance().setOperation("NOSTATE");
        ropeStop();
        if (vmCourse.isConnect()) {
            if (vmShared != null) {
                vmShared.setIsInTrain(false);
            }
        }
        VideoManager.clearAllVideo();
        if (vmShared != null) {
            vmShared.setIsInTrain(false);
        }
        mBinding.videoPlayer1.release();
        mBinding.videoPlayer2.release();
        mBinding.videoPlayer3.release();
        playAudio.clearCourseQueue();
        playAudio.release();
        mBinding.videoProgress.cancel();
        startCountdownCancel();
        isRest = false;
        playAudio.releaseBgPlayer();
        if (vmRope != null) {
            vmRope.getModel().onCleared();
        }

        // Unbinds only when bound and clears the flag, so a second pass does not unbind again.
        if (isBind && conn != null) {
            ServiceUtils.unbindService(conn);
            isBind = false;
        }
        // For equipment type 14 with a step counter connected, the final totals are sent to
        // StepRoute; each total is 0 when no step data has arrived.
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
            CC.obtainBuilder("StepRoute")
                    .setActionName("stopStepCounter")
                    .addParam("counter", counter)
                    .addParam("calorie", calorie)
                    .addParam("distance", distance)
                    .build().call();
        }
        if (isStepBind && connStep != null) {
            ServiceUtils.unbindService(connStep);
            isStepBind = false;
        }
        // Clears the not-connected-rope flag on the shared view model when no rope was connected.
        if (!vmCourse.isConnect()) {
            applicationScopeViewModel.setIsNotConnectRope(false);
        }
        super.onDestroy();
        stopApartTimer();

        // Dumbbell counts are zeroed and scanning is allowed again once training ends.
        DumbbellDeviceManager.INSTANCE.updateDeviceANumber(0);
        DumbbellDeviceManager.INSTANCE.updateDeviceBNumber(0);
        DumbbellConstants.ISINTRAINING = false;
        DumbbellConstants.IS_CAN_SCAN = true;
    }

    private SharedViewModel applicationScopeViewModel;

    private void initScheduleFirst() {
        List<ActInfo> list = (vmCourse.getCourseList().getValue());
        // Needs a non-empty course list; #edf2ff is passed as the default color.
        String backgroundColor = list.get(0).getActVideoFile().getBackgroundColor();
        mBinding.videoPlayer1.setBgColor(ColorUtils.INSTANCE.strToHexColor(backgroundColor, "#edf2ff"));
    }

    private void initFirstVideo() {
        List<ActInfo> list = (vmCourse.getCourseList().getValue());

        String actVideoUrl = list.get(0).getActVideoFile().getUrl();
        String backgroundColor = list.get(0).getActVideoFile().getBackgroundColor();

        // The course list must hold at least position + 2 entries here, or the next-action lookup
        // throws.
        nextActionName = list.get(position + 1).getActName();
        nextActionUrl = list.get(position + 1).getActPicPath();
        instrumentList = vmCourse.getCourseList().getValue().get(position + 1).getInstrumentList();
        // The weight label gets a "kg" suffix only when the weight is positive; otherwise it is
        // empty.
        if (list.get(position + 1).getWeight() > 0) {
            nextActionWeight = list.get(position + 1).getWeight() + "kg";
        } else {
            nextActionWeight = "";
        }

        // The URL is resolved through the view model before player 1 is set up.
        actVideoUrl = vmCourse.getCurrentVideoFile(actVideoUrl);

        mBinding.videoPlayer1.setUp(actVideoUrl, false, null, null, "");
        mBinding.videoPlayer1.setBgColor(ColorUtils.INSTANCE.strToHexColor(backgroundColor, "#edf2ff"));
        mBinding.videoPlayer1.clickStart();

        // Players 2 and 3 are prepared 500 ms after player 1 starts, from entries 1 and 2. When
        // the list is shorter, the player is set up with an empty URL and background.
        handler.postDelayed(() -> {
            String actVideoUrl1 = "";
            String backgroundColor1 = "";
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

            actVideoUrl1 = vmCourse.getCurrentVideoFile(actVideoUrl1);
            actVideoUrl2 = vmCourse.getCurrentVideoFile(actVideoUrl2);

            mBinding.videoPlayer2.setUp(actVideoUrl1, false, null, null, "");
            mBinding.videoPlayer3.setUp(actVideoUrl2, false, null, null, "");

            mBinding.videoPlayer2.setBgColor(ColorUtils.INSTANCE.strToHexColor(backgroundColor1, "#edf2ff"));
            mBinding.videoPlayer3.setBgColor(ColorUtils.INSTANCE.strToHexColor(backgroundColor2, "#edf2ff"));

            mBinding.videoPlayer2.clickStart();
            mBinding.videoPlayer3.clickStart();
        }, 500);
        // The play state is set right away and does not wait for the delayed setup above.
        vmCourse.setPlayState(2);

    }

    private String nextActionName, nextActionUrl, nextActionWeight;

    /**
     * Marks that the right side has started, plays the side-switch cue and applies the right-side
     * transform only to the player shown now.
     */
    private void initRightVideo() {
        initRightVideo = true;
        playAudio.play("计划计时换边");
        if (videoPosition == 1) {
            mBinding.videoPlayer1.resolveTransformRight();
        } else if (videoPosition == 2) {
            mBinding.videoPlayer2.resolveTransformRight();
        } else {
            mBinding.videoPlayer3.resolveTransformRight();
        }
    }

}
