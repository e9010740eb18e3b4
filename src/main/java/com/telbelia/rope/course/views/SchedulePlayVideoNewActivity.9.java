package com.telbelia.rope.course.views;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.fitnessLog.ActInfo;
import com.cj.common.bean.fitnessLog.ActionInfo;
import com.cj.common.bean.fitnessLog.Detail;
import com.cj.common.bean.fitnessLog.GroupInfo;
import com.cj.common.bean.fitnessLog.ScheduleInfo;
import com.cj.common.bean.fitnessLog.ScheduleMotionGroupInfo;
import com.cj.common.ble.text.DumbbellCommond;
import com.cj.common.ble.text.DumbbellDeviceBean;
import com.cj.common.ble.text.DumbbellDeviceManager;
import com.cj.common.utils.ble.IBleStateView;
import com.example.lib_audio.CoursePlayBean;
import com.example.lib_audio.PlayAudio;
import com.telbelia.rope.R;
import com.telbelia.rope.course.model.CourseDetailsModel;
import com.telbelia.rope.course.viewmodel.CoursePlayNewViewModel;
import com.telbelia.rope.databinding.ActivityCourseVideoPlayerNewBinding;
import com.telbelia.rope.exam.callback.ExaminationViewCallback;
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel;
import com.telbelia.video.view.VideoPlayer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Plays a course or schedule video and runs the rest countdown, the 3-2-1 start countdown, the
 * dumbbell weight prompts and the check for whether more than half the training is done.
 */
public class SchedulePlayVideoNewActivity extends BaseActivity implements ExaminationViewCallback, IBleStateView, PlayAudio.ExecuteCourseFinish, View.OnClickListener {

    private ExaminationViewModel vmRope;
    private CoursePlayNewViewModel vmCourse;
    private ActivityCourseVideoPlayerNewBinding mBinding;

    /**
     * Bound to the looper of the thread that builds the activity; the rest countdown runnable runs
     * on it and updates views directly.
     */
    private final Handler handler = new Handler(Looper.myLooper());
    private Disposable startCountdownTimer;
    private long startCountdownSurplus = -1L;
    private int position = 0;
    /**
     * Selects the player returned by getVideo(): 1 and 2 map to their players, and any other value
     * maps to videoPlayer3.
     */
    private int videoPosition = 1;
    private boolean isLastTraining;

    private int currentPlayTime;
    private int currentStartTime;
    private int completePostion;  //当前播放视频索引
    private long apartTimer;  //分段课程播放时长，用来判断当前课程时长是否超过50%

    /**
     * Only checkScheduleProgress() and reCheckScheduleProgress() write this, and only the values
     * 100 or 0.
     */
    private int scheduleProgress;//训练进度标记，100代表已完成过半，0代表未过半

    private PlayAudio playAudio;

    private int dumbbellReviceWeightEventNumber;

    /**
     * Does nothing if the MAC is empty or no device with a GATT is registered for it. Only a
     * failed weight command changes the UI, and only while clRestFirst is visible.
     */
    private void dumbbellOnlySetOneWeight(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        DumbbellDeviceBean deviceBean = DumbbellDeviceManager.INSTANCE.getDevice(mac);
        if (deviceBean == null || deviceBean.getGatt() == null) {
            return;
        }
        com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "需要调重222 = " + mac);
        // Assumes the course list is loaded and position is a valid index into it. The callback
        // may arrive off the main thread, so views are touched only inside runOnUiThread.
        DumbbellCommond.INSTANCE.setWight(vmCourse.getCourseList().getValue().get(position).getWeight(), deviceBean.getGatt(), (state, commond, gatt, mode) -> {
            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "需要调重，调重 = " + commond + ",  " + state);
            runOnUiThread(() -> {
                if (!state) {
                    // Mode "2" shows the "not placed steadily" prompt and moves to the next course
                    // item after 5 s without hiding clRestFirst.
                    if (TextUtils.equals(mode, "2")) {
                        if (mBinding.clRestFirst.getVisibility() == View.VISIBLE) {
                            mBinding.dumbbellWeightTvFirst.setText("未放平稳，拿起重放！");
                            mBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_repeat);

                            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "调重失败222");
                            ThreadUtils.runOnUiThreadDelayed(() -> {
                                LogUtils.dTag("schedule_log_play", "调重失败  5秒后自动下一个666");
                                playAudio.executeCourse(SchedulePlayVideoNewActivity.this);
                            }, 5000);
                        }
                    } else {
                        // Any other failure mode resends the weight once, using the callback's
                        // GATT with no callback. Then it shows the failure prompt, and after 5 s
                        // it hides clRestFirst and moves on.
                        DumbbellCommond.INSTANCE.setWight(vmCourse.getCourseList().getValue().get(position).getWeight(), gatt, null);
                        if (mBinding.clRestFirst.getVisibility() == View.VISIBLE) {
                            mBinding.dumbbellWeightTvFirst.setText("调重失败，拿起重放!");
                            mBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_fail);
                            com.cj.base.log.LogUtils.showCoutomMessage("schedule_log_play", "调重失败333");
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
     * Resets the received-weight event count before prompting. Both the portrait and landscape
     * panels are shown and filled so either orientation has the prompt. Skipped once the activity
     * is finishing.
     */
    private void dumbbellSetWeight() {
        dumbbellReviceWeightEventNumber = 0;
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

    private int maxRestTime;

    private int restCountDown;
    private boolean isRest;

    /**
     * The first tick is posted at once and decrements before showing. With restCountDown = 30 the
     * views show 29 immediately and 0 after 29 s, and the rest ends on the tick at 30 s.
     */
    private void timerRest() {
        mBinding.restTimeView.setMax(maxRestTime);
        mBinding.restTimeViewLand.setMax(maxRestTime);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Clearing isRest from elsewhere stops the loop, because the runnable is not
                // posted again.
                if (isRest) {
                    if (restCountDown > 0) {
                        restCountDown--;
                        mBinding.restTimeView.setCurrent(restCountDown);
                        mBinding.restTimeViewLand.setCurrent(restCountDown);
                        handler.postDelayed(this, 1000L);
                    } else if (restCountDown == 0) {

                        //结束休息，增加语音
                        if (vmCourse.isMachine()) {
                            playAudio.addCourseQueue(new CoursePlayBean("休息结束机器", false));
                        } else {
                            playAudio.addCourseQueue(new CoursePlayBean("休息结束", false));
                        }
                        mBinding.clRest.setVisibility(View.GONE);
                        mBinding.clRestLand.setVisibility(View.GONE);
                        isRest = false;

                        LogUtils.dTag("schedule_log_play", "休息时间添加: " + isLastTraining);
                        isRest = false;
                        restCountDown--;

                        // Course type 16 continues with the schedule video; every other type
                        // continues with the apart video.
                        if (vmCourse.getCourseType() == 16) {
                            initScheduleVideo();
                        } else {
                            initApartVideo();
                        }
                    }
                }
            }
        });
    }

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
     * Course type 16, or type 8 with video type 2, lays out by videoPlayer1.getScreen(). Screen 0
     * uses the non-land drawables and a 110 dp title margin; any other screen uses land drawables
     * and 53 dp. Other course types always use the land layout. Play state 3 shows the play icon
     * and any other state the pause icon.
     */
    private void updateStartControlView() {
        int bottomMargin = 0;
        int videoType = vmCourse.getVideoType();
        if ((vmCourse.getCourseType() == 8 && videoType == 2) || vmCourse.getCourseType() == 16) {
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
                // While resting, only the rest panel that matches the current layout is shown.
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
            // Video type 1 hides the previous button; any other type hides both previous and next.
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
     * Replaces clControl's layout params with fresh ones holding just this rule, so earlier rules
     * and margins are dropped. Assumes clControl sits in a RelativeLayout.
     */
    public void changeStartLocation(int rule) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(rule);
        mBinding.clControl.setLayoutParams(lp);
    }

    /**
     * Disposes any running countdown first so only one subscription decrements the shared value.
     * The value drops by 1 per interval emission: starting at 3500, "3" shows after 500 ticks, "2"
     * and "1" follow every 1000 ticks, and 0 plays the start cue.
     */
    private void timer() {
        if (startCountdownTimer != null && !startCountdownTimer.isDisposed()) {
            startCountdownTimer.dispose();
        }

        startCountdownTimer = Observable.interval(1, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Disposing here does not return, so this tick still decrements and checks the
                    // value once more.
                    if (vmCourse.getPlayState().getValue() == 3) {
                        startCountdownCancel();
                    }
                    // Unboxed directly, so the LiveData must already hold a value.
                    long timer = vmCourse.getStartCountDownTime().getValue();
                    vmCourse.setStartCountDownTime(timer - 1);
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
                        mBinding.tvStartCountDown.setVisibility(View.GONE);
                        if (vmCourse.isMachine()) {
                            playAudio.play("开始机器", mediaPlayer -> {
                                mediaPlayer.reset();
                                startPlayVideo();
                                if (vmCourse.isConnect()) {

                                    // For play type 12 with a positive originNumber,
                                    // addTimeToData(-1) is called before the first-package flag is
                                    // reset.
                                    if (vmRope.getModel().originNumber.getValue() > 0 && vmCourse.getPlayType() == 12) {
                                        vmRope.addTimeToData(-1);
                                    }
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
                        startCountdownCancel();
                    }
                });
    }

    private void startCountdownCancel() {
        if (startCountdownTimer != null && !startCountdownTimer.isDisposed()) {
            LogUtils.dTag("schedule_log_play", "countDownStop");
            startCountdownTimer.dispose();
            startCountdownTimer = null;
        }
    }

    /**
     * Must be set before checkScheduleProgress() runs.
     */
    private ScheduleInfo scheduleInfo;

    /**
     * Warm-up groups are added before the first training group. Their order in this list is the
     * groupPosition that getDetails() matches against, so changing the order misassigns actions.
     * Only training group 0 is read, and that list must not be empty.
     */
    private void checkScheduleProgress() {
        List<ActInfo> actList = vmCourse.getCourseList().getValue();
        List<ScheduleMotionGroupInfo> groupInfos = new ArrayList<>();
        if (scheduleInfo.getMotionPlanV3Param() != null) {
            if (scheduleInfo.getMotionPlanV3Param().getWarmUpGroup() != null) {
                groupInfos.addAll(scheduleInfo.getMotionPlanV3Param().getWarmUpGroup().getMotionGroupV3DO());
            }
            groupInfos.addAll(scheduleInfo.getMotionPlanV3Param().getTrainingGroup().get(0).getMotionGroupV3DO());
        }
        List<Detail> details = getDetails(groupInfos, actList);
        // Floats so the ratio below is not an integer division. With no groups, 0/0 gives NaN,
        // which fails the >= 0.5 test and takes the "not half done" path.
        float totalGroup = 0F;
        float successGroup = 0F;
        int number = 0;
        for (Detail detail : details) {
            for (GroupInfo groupInfo : detail.getGroupList()) {
                totalGroup++;
                int k = 0;
                for (ActionInfo actionInfo : groupInfo.getGroupList()) {
                    //动作有实际时长（按秒计）或实际次数，即视为已完成
                    if (StringUtils.equals(actionInfo.getUnit(), "SECOND")) {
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
                // getDetails() never yields empty groups, so a success needs at least one action
                // and every action done. Example: 2 of 4 groups fully done gives 0.5, which counts
                // as half.
                if (k == groupInfo.getGroupList().size()) {
                    successGroup++;
                }
            }
        }
        float progress = successGroup / totalGroup;
        LogUtils.dTag("sche_log", "progress=" + progress + ", number = " + number);
        if (progress >= 0.5) {// 结束  50%
            scheduleProgress = 100;
            showQuitDialog();
        } else {
            scheduleProgress = 0;
            showScheduleProgressDialog(number);
        }
    }


    /**
     * Group i of groupInfos pairs with actions whose groupPosition is i. Set numbers j run from 1
     * to getGroupNum(), inclusive. Type 1 actions report real repetitions as NUMBER; all other
     * types report real time as SECOND. Sets and groups with no matching action are left out.
     */
    private static List<Detail> getDetails(List<ScheduleMotionGroupInfo> groupInfos, List<ActInfo> actList) {
        List<Detail> details = new ArrayList<>();
        for (int i = 0; i < groupInfos.size(); i++) {
            List<GroupInfo> oneGroup = new ArrayList<>();
            for (int j = 1; j <= groupInfos.get(i).getGroupNum(); j++) {
                List<ActionInfo> groupList = new ArrayList<>();
                int groupTimeLong = 0;
                for (ActInfo actInfo : actList) {
                    if (actInfo.getGroupPosition() == i && actInfo.getGroupNumber() == j) {
                        int number = 0;
                        String unit = "";
                        // The set's total time adds real time for every action, whatever its unit.
                        groupTimeLong = groupTimeLong + actInfo.getRealTime();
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
            if (!oneGroup.isEmpty()) {
                details.add(new Detail(groupInfos.get(i).getActGroupName(), groupInfos.get(i).getMotionGroupActType(), oneGroup));
            }
        }
        return details;
    }

    /**
     * Recomputes scheduleProgress from play time without showing any dialog.
     */
    private void reCheckScheduleProgress() {
        long playTime = 0L;

        if (vmCourse.getVideoType() == 2) {
            // apartTimer counts seconds; it is scaled by 1000 before dividing by the course time.
            playTime = apartTimer * 1000;
        } else {
            List<CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO> videoInfoListBeans = vmCourse.getCompleteVideoList().getValue();
            if (videoInfoListBeans != null && videoInfoListBeans.size() > 0) {
                int videoTime = 0;
                for (int i = 0; i < videoInfoListBeans.size(); i++) {
                    videoTime = videoTime + videoInfoListBeans.get(i).getPlayTime();
                }

                // Sums every video's play time, then adds the current video's play time again plus
                // the current offset. Example: times 60, 120, 90 with completePostion 1,
                // currentPlayTime 130 and currentStartTime 100 give 270 + 120 + 30 = 420, so
                // 420000. completePostion must be a valid index.
                videoTime = videoTime + (videoInfoListBeans.get(completePostion).getPlayTime() + (currentPlayTime - currentStartTime));
                playTime = videoTime * 1000L;
            }
        }
        // Cast to float to avoid integer division. A zero course time gives Infinity, which counts
        // as done, when play time is positive, and NaN, which counts as not done, when it is zero.
        float progress = (float) playTime / vmCourse.getCourseTime();
        LogUtils.dTag("sche_log", "progress=" + progress);
        if (progress >= 0.5) {// 结束  50%
            scheduleProgress = 100;
        } else {
            scheduleProgress = 0;
        }
    }

}
