package com.telbelia.rope.ble;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Has no UI of its own; it may start the device detail screen and then always finishes.
 */
public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The detail screen is started only when this activity is the root of its task.
        if (isTaskRoot()) {
            Intent intentsdb = null;
            try {
                // Looked up by name, so if the class is absent nothing is started and the activity
                // still finishes.
                Class pushTestSDATA = Class.forName("com.telbelia.sdb.activity.user.RopeDeviceDetailActivity");
                intentsdb = new Intent(this, pushTestSDATA);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            if (intentsdb != null) {
                intentsdb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentsdb);
            }
        }
        finish();
    }
}
