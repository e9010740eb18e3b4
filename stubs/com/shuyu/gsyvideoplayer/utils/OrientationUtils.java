// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.OrientationUtils (not served): while enabled, turns
// the activity to landscape or portrait as the device is turned, and tells whether it is landscape (1) or not (0).
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final OrientationEventListener orientationEventListener;
    private int isLand;

    /**
     * The player argument is ignored in this stub, unlike GSYVideoPlayer's OrientationUtils, which
     * keeps the player and consults it before turning the screen.
     */
    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        isLand = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
        orientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                int land;
                if (rotation > 60 && rotation < 120 || rotation > 240 && rotation < 300) {
                    land = 1;
                } else if (rotation < 30 || rotation > 330) {
                    land = 0;
                } else {
                    return;
                }
                if (land != isLand) {
                    isLand = land;
                    activity.setRequestedOrientation(land == 0 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            : rotation < 180 ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                            : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        };
        orientationEventListener.enable();
    }

    public int getIsLand() {
        return isLand;
    }

    public void setEnable(boolean enable) {
        if (enable) {
            orientationEventListener.enable();
        } else {
            orientationEventListener.disable();
        }
    }
}
