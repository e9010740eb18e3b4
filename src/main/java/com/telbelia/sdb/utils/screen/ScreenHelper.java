/*
 * Static helpers for an activity's navigation bar: one toggles the light-navigation-bar bit in the
 * decor view's system UI flags, and the other sets the bar's background from a color resource.
 */
package com.telbelia.sdb.utils.screen;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ScreenHelper {

    public static void setLightNavigationBar(Activity activity,boolean isLightNavigationBar){
        // The current flags are read first so that only the light-navigation bit changes and the
        // other system UI bits stay as they are.
        int flags =  activity .getWindow() .getDecorView() .getSystemUiVisibility();
        if(isLightNavigationBar){
            flags|= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }else{
            flags&= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        activity .getWindow() .getDecorView() .setSystemUiVisibility(flags);
    }


    public static void setNavbarColor(Activity activity,int colorResource) {
        Window window = activity.getWindow();
        // The window must draw system bar backgrounds for setNavigationBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setNavigationBarColor(activity.getResources().getColor(colorResource));
        }

    }

}
