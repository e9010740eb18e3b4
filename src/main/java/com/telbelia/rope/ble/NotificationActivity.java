/*
 * Opens the device detail screen in a new task when launched as the root of its task, then
 * finishes itself in every case.
 */
package com.telbelia.rope.ble;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTaskRoot()) {
            Intent detailIntent = null;
            try {
                // The target class is looked up by name at runtime. If it is not found, the stack
                // trace is printed and nothing is started.
                Class detailActivityClass = Class.forName("com.telbelia.sdb.activity.user.RopeDeviceDetailActivity");
                detailIntent = new Intent(this, detailActivityClass);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            if (detailIntent != null) {
                detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(detailIntent);
            }
        }
        finish();
    }
}
