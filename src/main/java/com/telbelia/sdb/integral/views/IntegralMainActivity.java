/*
 * Hosts the points navigation graph in nav_host_fragment and, on first creation only, picks a
 * starting screen from intent extras. Each non-empty extra among "open", "stepGame", "show" and
 * "details" triggers its own navigation; the checks are independent, so several extras run one
 * after another. "open" and "stepGame" go to the gifts fragment with a giftBag argument. "details"
 * opens the detail fragment with isFinish, and "show" replaces the graph with point_nav_graph and
 * start arguments.
 */
package com.telbelia.sdb.integral.views;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.cj.base.log.LogUtils;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.statusbar.StatusBarTool;
import com.telbelia.sdb.R;

public class IntegralMainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.integral_entry_layout);
        StatusBarTool.transparencyBar(this);
        LogUtils.showCoutomMessage("giftBag","IntegralMainActivity");
        // Skipped when savedInstanceState is set, since the NavController restores its own back
        // stack and navigating again would push duplicate destinations.
        if(savedInstanceState == null && getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("open"))){
            NavController navController = Navigation.findNavController(this,R.id.nav_host_fragment);
            Bundle bundle = new Bundle();
            bundle.putString("giftBag","open");
            bundle.putString("giftBagNotShowIntegral","notShowIntegral");
            navController.navigate(R.id.action_integralMainFragment_to_integralMineGiftsFragment,bundle);
        }
        if(savedInstanceState == null && getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("stepGame"))){
            NavController navController = Navigation.findNavController(this,R.id.nav_host_fragment);
            Bundle bundle = new Bundle();
            bundle.putString("giftBag","stepGame");
            navController.navigate(R.id.action_integralMainFragment_to_integralMineGiftsFragment,bundle);
        }
        if(savedInstanceState == null && getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("show"))){
            NavController navController = Navigation.findNavController(this,R.id.nav_host_fragment);
            Bundle bundle = new Bundle();
            if(!TextUtils.isEmpty(getIntent().getStringExtra("showSecond"))){
                bundle.putString("giftBagShowSecond","showSecond");
            }
            bundle.putString("giftBag","show");
            // setGraph resets the back stack to the graph's start destination, with this bundle as
            // its arguments; a non-empty "showSecond" extra adds giftBagShowSecond.
            navController.setGraph(R.navigation.point_nav_graph,bundle);
        }
        if(savedInstanceState == null && getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("details"))){
            NavController navController = Navigation.findNavController(this,R.id.nav_host_fragment);
            Bundle bundle = new Bundle();
            // This value matches the check in IntegralDetailFragment's back handler, which then
            // finishes this activity instead of navigating up.
            bundle.putString("isFinish","isFinish");
            navController.navigate(R.id.action_integralMainFragment_to_integralDetailFragment,bundle);
        }
    }
}
