/*
 * Lifecycle observer that listens to device orientation once the activity is created and then
 * unlocks rotation. After the device has been seen near upright (0°) and is then turned to about
 * 90° or 270°, it sets the activity's requested orientation to follow the sensor and stops
 * listening. It must be added to a lifecycle: work runs on ON_CREATE and release on ON_DESTROY.
 */
package com.telbelia.sdb.utils.screen;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.cj.base.log.LogUtils;

public class ScreenOritationHelper implements LifecycleObserver {

    private Activity activity;

    private OrientationEventListener orientationEventListener;

    /**
     * Becomes true once an angle near 0° is seen and is never reset. Until then, sideways angles
     * are ignored.
     */
    private boolean isFirst;

    /**
     * When true, angles are only logged and the requested orientation is never changed.
     */
    private boolean isOneDirection ;

    public ScreenOritationHelper setOneDirection(boolean oneDirection) {
        this.isOneDirection = oneDirection;
        return this;
    }

    public ScreenOritationHelper(Activity activity) {
        this.activity = activity;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void work(){
        orientationEventListener =
                new OrientationEventListener(activity) {
                    @Override
                    public void onOrientationChanged(int iAngle) {

                        // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, which is reported
                        // when the device lies flat.
                        if (iAngle == -1) {
                            return;
                        }
                        LogUtils.showCoutomMessage("orientation","orientation="+iAngle,"i");



                        if(isOneDirection)
                            return;

                        // Angles in the gaps, such as 45 or 300, match no branch and change
                        // nothing. For example, readings of 5 then 85 set isFirst and then switch
                        // to sensor rotation, while 85 alone does nothing.
                        if(iAngle>350||iAngle<20){ //0度,允许旋转
                            isFirst=true;
                        }else if(iAngle>70&&iAngle<110){ //90度
                            if(isFirst){
                                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                                // Disabling right after the switch makes it happen only once per
                                // work call.
                                orientationEventListener.disable();
                            }
                        }else if(iAngle>160&&iAngle<200){ //180度

                        }else if(iAngle>250&&iAngle<290){ //270度
                            if(isFirst){
                                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                                orientationEventListener.disable();
                            }
                        }
                    }
                };

        // On devices that cannot detect orientation the listener stays disabled, so rotation is
        // never unlocked.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        } else {
            orientationEventListener.disable();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release(){
        if(orientationEventListener!=null&&orientationEventListener.canDetectOrientation()){
            orientationEventListener.disable();
        }
    }

}
