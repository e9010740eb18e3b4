package com.telbelia.rope.course.views;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.cj.base.bean.step.OptionalParam;
import com.cj.base.bean.step.StepBean;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.common.bean.BigBinder;
import com.cj.common.bean.fitnessLog.ActInfo;
import com.telbelia.rope.course.model.CourseDetailsModel;
import com.telbelia.rope.course.viewmodel.CoursePlayNewViewModel;
import com.telbelia.rope.twentyoneday.bean.TwentyOneStatisticsBean;
import com.telbelia.video.view.VideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Plays a course opened from its details or download page. A live course (videoType 9) plays its
 * video, a complete course its course video, a split course its action videos one after another.
 * A live course closes after the last video; a course then goes on to its statistics, which show
 * and upload the session. The close button closes the screen without a record.
 */
public class CoursePlayVideoNewActivity extends BaseApartVideoActivity {

    private CoursePlayNewViewModel vmCourse;
    private List<String> videos;
    private int position = 0;
    private final long startTime = System.currentTimeMillis();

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
     * CourseStatisticsActivity, with the rope or stepper that the details page linked. This player
     * counts no jumps or steps, so the session holds the acts played through, its time, and the
     * kcal of a training act (coefficient x kg x minutes).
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
        Bundle bundle = new Bundle();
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
                    (int) ((endTime - startTime) / 1000), 0, (float) kcal, 0, 0f, 0f, 0f, 0, startTime, endTime, null,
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
        super.onDestroy();
    }
}
