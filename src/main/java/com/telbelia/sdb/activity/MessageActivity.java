/*
 * Shows the activity_message_container layout on top of BaseActivity and does nothing else.
 */
package com.telbelia.sdb.activity;

import android.os.Bundle;

import com.cj.common.activitys.base.BaseActivity;
import com.telbelia.sdb.R;

public class MessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_container);

    }
}
