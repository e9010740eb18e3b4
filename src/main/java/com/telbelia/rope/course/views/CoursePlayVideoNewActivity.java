package com.telbelia.rope.course.views;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.cj.base.bean.step.OptionalParam;
import com.cj.base.bean.step.StepBean;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.cj.common.bean.BigBinder;
import com.cj.common.bean.fitnessLog.ActInfo;
import com.cj.common.bean.step.StepData;
import com.cj.common.ropeble.BleOperation;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.rope.course.model.CourseDetailsModel;
import com.telbelia.rope.course.service.StepDataService;
import com.telbelia.rope.course.viewmodel.CoursePlayNewViewModel;
import com.telbelia.rope.exam.callback.ExaminationViewCallback;
import com.telbelia.rope.exam.view.ExaminationService;
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel;
import com.telbelia.rope.twentyoneday.bean.TwentyOneStatisticsBean;
import com.telbelia.video.view.VideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Plays a course opened from its details or download page. A live course (videoType 9) plays its
 * video, a complete course its course video, a split course its action videos one after another.
 * A live course closes after the last video; a course then goes on to its statistics, which show
 * and upload the session. The close button closes the screen without a record. A linked rope
 * counts in the course's mode and a linked stepper's steps come to the course, as in
 * CoursePlayNewActivity and SchedulePlayVideoNewActivity, so neither files them as a session of
 * its own.
 */
public class CoursePlayVideoNewActivity extends BaseApartVideoActivity implements ExaminationViewCallback {

    private CoursePlayNewViewModel vmCourse;
    private List<String> videos;
    private int position = 0;
    private final long startTime = System.currentTimeMillis();
    /** The linked rope's count, rope time and jumps, as CoursePlayNewActivity keeps them; null with no rope linked. */
    private ExaminationViewModel vmRope;
    private long ropeHardwareFirstStartTime;
    /** The linked stepper's latest figures, counted anew from the course's start (StepRoute's stepStart). */
    private StepData stepData;
    private boolean isStepBind;

    private final ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ((ExaminationService.TrainBinder) service).getService().setOnProgressListener(s -> vmRope.dealNumberLogic(s));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private final ServiceConnection connStep = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ((StepDataService.TrainBinder) service).getService().setOnProgressListener(data -> stepData = data);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vmCourse = new ViewModelProvider(this, new CoursePlayNewViewModel.CoursePlayViewModelFactory(getIntent(), getApplication())).get(CoursePlayNewViewModel.class);
        mBinding.setVmCourse(vmCourse);
        vmCourse.setTitleText(vmCourse.getCourseName());
        if (vmCourse.getCourseType() == 9) {
            videos = Collections.singletonList(vmCourse.getVideoModel().getUrl());
        } else if (vmCourse.getVideoType() == 1) {
            videos = Collections.singletonList(vmCourse.getCourseBean().getCompleteCourseInfo().getCourseVideo().getUrl());
        } else {
            videos = vmCourse.getLocalVideoList().getValue();
        }
        if (vmCourse.isConnect()) {
            BleOperation.getInstance().setMode(1);
            BleOperation.getInstance().setOperation("start");
            MyApplication.getInstance().getApplicationScopeViewModel().setIsInTrain(true);
            vmRope = new ViewModelProvider(this, new ExaminationViewModel.ExaminationViewModelFactory(null)).get(ExaminationViewModel.class);
            vmRope.setViewCallback(this);
            vmRope.setActivity(this);
            vmRope.initCourse();
            ServiceUtils.bindService(ExaminationService.class, conn, Service.BIND_AUTO_CREATE);
            // the start time that a screen rope reports, the first one only
            LiveEventBus.get("ropeHardwareStartTime", Long.class).observe(this, time -> {
                if (ropeHardwareFirstStartTime == 0) {
                    ropeHardwareFirstStartTime = time;
                }
            });
        }
        if (vmCourse.isStepConnect()) {
            CC.obtainBuilder("StepRoute").setActionName("stepStart").build().call();
            ServiceUtils.bindService(StepDataService.class, connStep, Service.BIND_AUTO_CREATE);
            isStepBind = true;
        }
        mBinding.ivClose.setOnClickListener(v -> finish());
        mBinding.videoPlayer1.setOnFinishListener(new VideoPlayer.OnFinishListener() {
            @Override
            public void onAutoFinish() {
                position++;
                if (position < videos.size()) {
                    play();
                } else if (vmCourse.getCourseType() == 8) {
                    gotoStatistic();
                } else {
                    finish();
                }
            }

            @Override
            public void onFinish() {

            }
        });
        if (videos != null && !videos.isEmpty()) {
            play();
        }
    }

    private void play() {
        mBinding.videoPlayer1.setUp(videos.get(position), true, "");
        mBinding.videoPlayer1.clickStart();
    }

    /**
     * The session in the bundle that the statistics screens read when they come "from" a course: a
     * stepper course's goes to CourseStepStatisticsActivity with its StepBean (a course record,
     * trainingType 10, of the linked stepper if any), any other course's to
     * CourseStatisticsActivity, with the rope or stepper that the details page linked. The session
     * holds the acts played through, its time, the kcal of a training act (coefficient x kg x
     * minutes), and the linked rope's count, rope time and jumps or the linked stepper's steps.
     */
    private void gotoStatistic() {
        CourseDetailsModel course = vmCourse.getCourseBean();
        long endTime = System.currentTimeMillis();
        float weight = UserInfoManage.getInstance().getUserClient().getWeight();
        double kcal = course.getCoefficient() * (weight == 0 ? 60 : weight) * (endTime - startTime) / 60000d;
        TwentyOneStatisticsBean bean = new TwentyOneStatisticsBean();
        bean.setMotionDetails(details(course));
        bean.setKcal(kcal);
        bean.setMotionTime(endTime - startTime);
        bean.setStartTime(startTime);
        bean.setEndTime(endTime);
        bean.setBackImg(vmCourse.getBackImg());
        // getCourseBundle hands the jumps on in DataHolder's "jumpBeanList"
        Bundle bundle = vmRope != null ? vmRope.getModel().getCourseBundle() : new Bundle();
        if (vmRope != null) {
            bean.setNumber(vmRope.getModel().originNumber.getValue());
            bean.setRopeTime(vmRope.getModel().originTime.getValue());
            bundle.putLong("newFieldStartTime", ropeHardwareFirstStartTime);
        }
        bundle.putString("from", "course");
        bundle.putString("id", String.valueOf(course.getId()));
        bundle.putString("courseBean", GsonUtils.toJson(course));
        bundle.putParcelable("statisticsBean", bean);
        bundle.putInt("videoType", vmCourse.getVideoType());
        bundle.putBoolean("fromSchedule", getIntent().getBooleanExtra("fromSchedule", false));
        bundle.putString("courseDetails", getIntent().getStringExtra("courseDetails"));
        bundle.putBoolean("isConnect", getIntent().getBooleanExtra("isConnect", false));
        bundle.putBoolean("isStepConnect", getIntent().getBooleanExtra("isStepConnect", false));
        bundle.putString("macId", getIntent().getStringExtra("macId"));
        Intent intent = new Intent(this, CourseStatisticsActivity.class);
        if (vmCourse.getEquipmentType() == 14) {
            boolean linked = getIntent().getBooleanExtra("isStepConnect", false);
            OptionalParam param = new OptionalParam(false);
            param.setVideoPlayTime(String.valueOf((endTime - startTime) / 1000));
            param.setExerciseDetail(bean.getMotionDetails());
            bundle.putBinder("stepBean", new BigBinder<>(new StepBean(10, course.getCourseName(),
                    (int) ((endTime - startTime) / 1000), stepData == null ? 0 : stepData.getCounter(), (float) kcal,
                    stepData == null ? 0 : stepData.getDistance(), 0f, 0f, 0f, 0, startTime, endTime, null,
                    param, null, String.valueOf(course.getId()), linked ? "13" : "", null,
                    linked ? getIntent().getStringExtra("macId") : null, null)));
            intent = new Intent(this, CourseStepStatisticsActivity.class);
        }
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        finish();
    }

    /**
     * The acts as the statistics screens list them, {"name":"done/target/time|number",...}: a
     * timed act played through is done, a counted one has no count here. A split course's acts
     * last their count in seconds, as CoursePlayNewActivity plays them (an ActInfo's type is the
     * body region).
     */
    private String details(CourseDetailsModel course) {
        List<String> acts = new ArrayList<>();
        if (vmCourse.getVideoType() == 1) {
            for (CourseDetailsModel.CompleteCourseInfoDTO.VideoInfoListDTO video : course.getCompleteCourseInfo().getVideoInfoList()) {
                acts.add(act(video.getActName(), video.getType(), video.getExpectTime(), video.getNumber()));
            }
        } else {
            for (ActInfo act : vmCourse.getCourseList().getValue()) {
                acts.add(act(act.getActName(), 0, act.getCount(), act.getNumber()));
            }
        }
        return "{" + TextUtils.join(",", acts) + "}";
    }

    private static String act(String name, int type, int time, int number) {
        return "\"" + name + "\":\"" + (type == 0 ? time + "/" + time + "/time" : "0/" + number + "/number") + "\"";
    }

    @Override
    protected void onDestroy() {
        mBinding.videoPlayer1.release();
        if (vmRope != null) {
            BleOperation.getInstance().setMode(2);
            BleOperation.getInstance().setOperation("NOSTATE");
            MyApplication.getInstance().getApplicationScopeViewModel().setIsInTrain(false);
            vmRope.getModel().onCleared();
            ServiceUtils.unbindService(conn);
        }
        if (isStepBind) {
            // the sync after the course counts on from the course's last steps
            CC.obtainBuilder("StepRoute").setActionName("stopStepCounter")
                    .addParam("counter", stepData == null ? 0 : stepData.getCounter())
                    .addParam("calorie", stepData == null ? 0f : stepData.getCalorie())
                    .addParam("distance", stepData == null ? 0 : stepData.getDistance())
                    .build().call();
            ServiceUtils.unbindService(connStep);
        }
        super.onDestroy();
    }

    @Override
    public void firstDataCome() {
        vmRope.courseStart();
    }

    @Override
    public void receiveStopJumpMessage() {
        vmRope.pause();
    }

    @Override
    public void training() {
    }

    @Override
    public void gotoConnect() {
    }

    @Override
    public void gotoStaticsFragment() {
    }

    @Override
    public void pauseState() {
    }

    @Override
    public void gotoBindRope() {
    }

    @Override
    public void gotoPlay() {
    }

    @Override
    public void showHeartBeatValue(int heartBeatValue) {
    }

    @Override
    public void showCalorie(double calorie) {
    }

    @Override
    public void showFirstBindHeartRope() {
    }

    @Override
    public void showCantTrainDialog() {
    }
}
