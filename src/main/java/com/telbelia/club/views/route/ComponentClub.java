/*
 * Routes calls to the "componentClub" component. Its one handled action, "showClubMain", builds a
 * navigation intent for ClubMainActivity from the call and starts it with a right-slide-in
 * animation. It then reports success back to the caller through the call id. Any other action name
 * matches no case, so nothing is started and no result is sent from here.
 */
package com.telbelia.club.views.route;

import android.app.Activity;
import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.billy.cc.core.component.IComponent;
import com.telbelia.club.R;
import com.telbelia.club.views.main.ClubMainActivity;

/**
 * 圈子组件
 */

public class ComponentClub implements IComponent {

    @Override
    public String getName() {
        // Callers must use this exact string as the component name for their calls to reach this
        // class.
        return "componentClub";//这里要对应组件名
    }

    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        switch (actionName) {
            /**
             * mainActivity 是圈子页
             */
            case "showClubMain":
                // The intent is built from the call itself, so the call's context and parameters
                // decide how the activity is launched.
                Intent mainIntent = CCUtil.createNavigateIntent(cc, ClubMainActivity.class);
                cc.getContext().startActivity(mainIntent);
                ((Activity) cc.getContext()).overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim);
                // The success result is sent synchronously, before onCall returns, using the id of
                // this same call.
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;

        }
        return false;
    }
}
