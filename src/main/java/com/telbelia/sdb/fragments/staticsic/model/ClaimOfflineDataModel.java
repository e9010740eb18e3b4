/*
 * Handles the offline-data action. When the app-scoped offline list already has entries, it asks
 * the ComponentRope component to show them. Otherwise it tells the rope to stop and claims the
 * offline data once a reply arrives. Nothing runs when the activity is null or finishing.
 */
package com.telbelia.sdb.fragments.staticsic.model;

import androidx.fragment.app.FragmentActivity;

import com.billy.cc.core.component.CC;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.utils.TelbeliaProgressUtil;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.lib_ble.command.RopeCommand;
import com.example.lib_ble.command.ScreenRopeCommand;

/**
 * @Description: 离线点击后需要执行2个 帧 最后才可以
 */
public class ClaimOfflineDataModel {
    public void confirmData(FragmentActivity activity){
        if(activity !=null &&!activity.isFinishing()) {
            // The click is recorded before either branch runs.
            CommonBuryPointUtil.buryPointData("data_analysis_list_offline_upload","moving_page_operation","statistics_page_click_android");
            if (MyApplication.getInstance().getApplicationScopeViewModel().getOfflineList().getValue() != null &&
                    !MyApplication.getInstance().getApplicationScopeViewModel().getOfflineList().getValue().isEmpty()) {
                CC.obtainBuilder("ComponentRope")
                        .setActionName("showOfflineCallback")
                        .build()
                        .call();
            } else {
                // The claim is sent only from the reply listener, so it always follows the stop
                // command.
                RopeCommand ropeCommand = new ScreenRopeCommand();
                ropeCommand.sendStop();
                ropeCommand.addListener(reply -> {
                    LogUtils.showCoutomMessage("RopeInfoService", "收到stop回复=" + reply);
                    ropeCommand.claimOfflineData();
                });
                // The loading indicator is shown below and hidden 60 seconds later by a delayed
                // post on the decor view; nothing in this method hides it sooner.
                activity.getWindow().getDecorView().postDelayed(()->TelbeliaProgressUtil.hideLoading(),60*1000L);
                TelbeliaProgressUtil.showLoading(activity);
            }
        }
    }
}
