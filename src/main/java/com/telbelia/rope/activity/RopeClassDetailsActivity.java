/*
 * Opens as a pass-through screen with no layout. start packs the course id (as a string), origin,
 * URL and name into an Intent. onCreate either forwards at once to CourseDetailsActivity when a
 * URL came with it, or first requests the course details through RopeService. Every path ends in
 * finish, so this screen does not remain on the back stack; a failed request or a nonzero response
 * code closes it without opening anything.
 */
package com.telbelia.rope.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.cj.base.bean.BaseData;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.course.model.CourseDetailsModel;
import com.telbelia.rope.course.views.CourseDetailsActivity;
import com.telbelia.rope.net.RopeService;

/**
 * Opens the details of a course known by its id. Without a course URL it first asks for the
 * course, then shows it in CourseDetailsActivity, as the course route does, and closes.
 */
public class RopeClassDetailsActivity extends AppCompatActivity {

    /** The course is opened from a course schedule. */
    public static final int FROM_COURSEDSCHEDULE = 1;

    /**
     * courseId is sent as a String because onCreate reads "id" with getStringExtra. A null
     * courseUrl makes onCreate fetch the details before showing them.
     */
    public static void start(int courseId, int from, String courseUrl, String courseName) {
        Intent intent = new Intent(Utils.getApp(), RopeClassDetailsActivity.class);
        intent.putExtra("id", String.valueOf(courseId));
        intent.putExtra("from", from);
        intent.putExtra("courseUrl", courseUrl);
        intent.putExtra("courseName", courseName);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra("id");
        String courseUrl = getIntent().getStringExtra("courseUrl");
        // With a URL already given no details are fetched, so isActivity is passed as false.
        if (courseUrl != null) {
            showCourse(id, courseUrl, false);
            return;
        }
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getCourseDetails(id)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<CourseDetailsModel>>() {
                    @Override
                    public void onSuccessed(BaseData<CourseDetailsModel> data) {
                        // Code 0 is taken as success and its data supplies the URL and the
                        // isActivity flag; any other code closes the screen.
                        if (data.getCode() == 0) {
                            showCourse(id, data.getData().getCourseUrl(), data.getData().isActivity());
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        finish();
                    }
                })));
    }

    /**
     * Forwards the course to CourseDetailsActivity with a fixed videoType of 8 and the course name
     * carried over from the incoming Intent. It then finishes, so Back returns to whatever opened
     * this screen.
     */
    private void showCourse(String id, String courseUrl, boolean isActivity) {
        Intent intent = new Intent(this, CourseDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("courseName", getIntent().getStringExtra("courseName"));
        intent.putExtra("courseUrl", courseUrl);
        intent.putExtra("isActivity", isActivity);
        intent.putExtra("videoType", 8);
        startActivity(intent);
        finish();
    }
}
