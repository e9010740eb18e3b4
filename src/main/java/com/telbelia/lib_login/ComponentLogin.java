/*
 * Serves login screens through the CC component bus, which routes each call to this component by
 * its action name. "showLogin" starts LoginActivity on a cleared task and passes the call along
 * with the intent, unless that activity is already on top. "bindPhone" and "userInfo" open their
 * screens and report success at once. Any other action does nothing, and onCall always returns
 * false.
 */
package com.telbelia.lib_login;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.billy.cc.core.component.IComponent;
import com.billy.cc.core.component.remote.RemoteCC;
import com.cj.base.mananger.MyApplication;
import com.telbelia.lib_login.newimpl.views.BindOrForgetPhoneActivity;
import com.telbelia.lib_login.newimpl.views.LoginActivity;
import com.telbelia.lib_login.views.UserInfoActivity;

import java.util.List;

public class ComponentLogin implements IComponent {
    @Override
    public String getName() {
        // The component name is the simple class name, "ComponentLogin", so renaming the class
        // changes the name callers must use.
        return getClass().getSimpleName();
    }

    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        switch (actionName){
            case "showLogin":
                // Skips the launch when LoginActivity already tops the foreground task, so
                // repeated calls do not stack login screens; this path sends no CCResult here.
                if (!isActivityTop(LoginActivity.class, MyApplication.getContext())) {
                    Intent intent = CCUtil.createNavigateIntent(cc, LoginActivity.class);
                    // CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, which
                    // this method does not add itself.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // The remote call and its id travel in the intent so the started activity has
                    // what it needs to answer this call later.
                    intent.putExtra("cc_extra_remote_cc", new RemoteCC(cc));
                    intent.putExtra("cc_extra_call_id", cc.getCallId());
                    cc.getContext().startActivity(intent);
                }
                break;
            case "bindPhone":
                openActivity(cc, BindOrForgetPhoneActivity.class);
                break;
            case "userInfo":
                openActivity(cc, UserInfoActivity.class);
                break;

        }
        return false;
    }

    private void openActivity(CC cc, Class modelActivity) {
        CCUtil.navigateTo(cc, modelActivity);
        // Success is sent right after navigation is requested, so the caller hears back before the
        // user does anything on the new screen.
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }


    /**
     * Checks only the first running task, comparing fully qualified class names; an empty task
     * list counts as not on top.
     */
    private boolean isActivityTop(Class clss, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // On newer Android versions getRunningTasks may report only the caller's own tasks, which
        // is enough to find an activity of this app.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ActivityManager.RunningTaskInfo runningTaskInfo = tasks.get(0);
        ComponentName topActivity = runningTaskInfo.topActivity;
        return topActivity.getClassName().equals(clss.getName());
    }
}
