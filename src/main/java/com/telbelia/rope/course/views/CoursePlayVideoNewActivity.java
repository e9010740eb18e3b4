package com.telbelia.rope.course.views;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.telbelia.rope.course.viewmodel.CoursePlayNewViewModel;
import com.telbelia.video.view.VideoPlayer;

import java.util.Collections;
import java.util.List;

/**
 * Plays a course opened from its details or download page. A live course (videoType 9) plays its
 * video, a complete course its course video, a split course its action videos one after another;
 * the screen closes after the last one or on the close button.
 */
public class CoursePlayVideoNewActivity extends BaseApartVideoActivity {

    private CoursePlayNewViewModel vmCourse;
    private List<String> videos;
    private int position = 0;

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

    @Override
    protected void onDestroy() {
        mBinding.videoPlayer1.release();
        super.onDestroy();
    }
}
