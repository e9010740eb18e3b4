/*
 * Base screen for course video pages: on creation it inflates the course video player layout
 * through data binding and keeps the binding in a protected field for subclasses.
 */
package com.telbelia.rope.course.views;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.cj.common.activitys.base.BaseActivity;
import com.telbelia.rope.R;
import com.telbelia.rope.databinding.ActivityCourseVideoPlayerNewBinding;

public abstract class BaseApartVideoActivity extends BaseActivity {
    protected ActivityCourseVideoPlayerNewBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_course_video_player_new);
        // Making the activity the lifecycle owner lets LiveData used in the layout update views
        // only while the activity is active.
        mBinding.setLifecycleOwner(this);
    }
}
