/*
 * Hosts a navigation fragment and picks its graph from the "circleType" extra: "setting" loads the
 * club_set graph and any other value loads club_person. The "detail" bundle, with circleType
 * copied into it, becomes the start destination's arguments. Activity results are passed on to the
 * fragments held by the host, and every close reports RESULT_OK to the caller.
 */
package com.telbelia.club.views.detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.log.LogUtils;
import com.cj.common.activitys.base.BaseActivity;
import com.telbelia.club.R;

import java.util.List;

public class ClubDetailActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.club_detail_layout);
        BarUtils.setStatusBarLightMode(this,true);
        Intent intent = getIntent();
        Bundle detail = intent.getBundleExtra("detail");
        // circleType comes from the intent's own extras, not from the detail bundle, and is copied
        // into that bundle below.
        String circleType = getIntent().getStringExtra("circleType");
        // Without a detail bundle, this method sets no graph.
        if(detail != null){
            LogUtils.showCoutomMessage("detail","extra="+ detail.getString("clubId"));
            LogUtils.showCoutomMessage("detail","extra="+ detail.getString("name"));
            LogUtils.showCoutomMessage("detail","extra="+ detail.getString("memo"));
            LogUtils.showCoutomMessage("detail","extra="+ detail.getString("isCreated"));
            LogUtils.showCoutomMessage("detail","extra="+ detail.getString("code"));
            //得到导航器
            NavHostFragment mainNavHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.club_detail_fragment);
            //得到整个导航堆栈控制器
            detail.putString("circleType", circleType);
            if(mainNavHostFragment != null){
                NavController navController = mainNavHostFragment.getNavController();
                // StringUtils.equals accepts null, so a missing circleType falls through to the
                // person graph.
                if (StringUtils.equals(circleType, "setting")) {
                    //解析设置的navigation.xml
                    NavGraph graphSource = navController.getNavInflater().inflate(R.navigation.club_set);
                    // Passing detail as start arguments gives the first destination clubId, name,
                    // memo, isCreated, code and circleType.
                    navController.setGraph(graphSource, detail);
                } else {
                    NavGraph graphSource = navController.getNavInflater().inflate(R.navigation.club_person);
                    navController.setGraph(graphSource, detail);
                }
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.showCoutomMessage("选择图片","onActivityResult");
        NavHostFragment mainNavHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.club_detail_fragment);
        // The navigation destinations live in the host's child fragment manager, which the
        // activity's own manager does not list.
        List<Fragment> fragments = mainNavHostFragment.getChildFragmentManager().getFragments();
        if(!fragments.isEmpty()){
            for (Fragment fragment:fragments) {
                // Every child fragment gets the same request code, so each must check it to act
                // only on its own request.
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    @Override
    public void finish() {
        // This is set on every finish, back presses included, so the caller gets RESULT_OK whether
        // or not anything changed.
        setResult(RESULT_OK);
        super.finish();
    }
}
