/*
 * Shows the club screen by inflating the club container layout when the activity is created; the
 * base activity handles everything else.
 */
package com.telbelia.club.views.main;

import android.os.Bundle;

import com.cj.common.activitys.base.BaseActivity;
import com.telbelia.club.R;

/**
 * 主Activity
 */
public class ClubMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.club_container_layout);
    }

}
