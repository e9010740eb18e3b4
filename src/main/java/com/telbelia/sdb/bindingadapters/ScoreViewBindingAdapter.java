/*
 * Data-binding adapters that set a ScoreView's score and format a share timestamp, optionally
 * followed by a course name.
 */
package com.telbelia.sdb.bindingadapters;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.example.lib_common_ui.views.ScoreView;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 示例：
    <com.example.lib_common_ui.views.ScoreView
       android:id="@+id/score_view"
       android:visibility="gone"
       android:layout_width="68dp"
       android:layout_height="68dp"
       android:layout_marginTop="12dp"
       app:score_view_ring_width="5dp"
       app:score_value_textSize="11sp"
       app:score_tip_textSize="7sp"
       app:set_score="@{done.score}"/>
 */
public class ScoreViewBindingAdapter {

    @BindingAdapter(value = "set_score")
    public static void setScore(ScoreView scoreView, int score){
        // Only positive scores are pushed; zero or a negative value leaves the view's current
        // score as it was.
        if(score>0){
            scoreView.setScore(score);
        }
    }

    @BindingAdapter(value = "share_time")
    public static void setShareTime(TextView timeTv, long time){
        // Ten-digit values are taken as seconds and scaled to milliseconds, e.g. 1234567890
        // becomes 1234567890000; values of any other length go to the formatter as milliseconds.
        if(String.valueOf(time).length() == 10){// 秒
            time = time * 1000L;
        }
        String date = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(time);
        timeTv.setText(date);
    }

    @BindingAdapter(value = {"share_time", "share_course_name"}, requireAll = false)
    public static void setShareTimeAndCourse(TextView timeTv, long time, String courseName){
        if(String.valueOf(time).length() == 10){// 秒
            time = time * 1000L;
        }
        String date = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(time);
        // The text is the formatted date, two spaces, then the course name.
        timeTv.setText(String.format(Locale.getDefault(), "%1s  %2s", date, courseName));
    }
}
