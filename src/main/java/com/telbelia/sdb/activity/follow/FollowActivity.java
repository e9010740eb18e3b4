/*
 * Hosts two pages in a ViewPager2, titled for followed people and for finding friends, both
 * supplied by FollowAdapter for the user id read from the intent's "bundle" extra. The tab strip
 * is bound to the pager and records an analytics event on each tab selection. The title bar offers
 * back and a search button that opens FollowAndFansSearchActivity with type "FOLLOWING".
 */
package com.telbelia.sdb.activity.follow;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.cj.base.log.LogUtils;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.tablayout.listener.OnTabSelectListener;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.FollowLayoutBinding;

/**
 * 关注页面
 */
public class FollowActivity extends BaseActivity {
    private FollowLayoutBinding binding;
    private long userId;
    private FollowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.follow_layout);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        BarUtils.addMarginTopEqualStatusBarHeight(binding.followBar.getRoot());
        try {
            // A missing extra throws; the error is logged and userId stays 0, which is then passed
            // to FollowAdapter.
            userId = getIntent().getBundleExtra("bundle").getLong("userId");
            LogUtils.showCoutomMessage("MyFollowPeopleViewModel", "userId000=" + userId);
        } catch (Exception e) {
            com.blankj.utilcode.util.LogUtils.iTag("关注页面", "发生错误，e=" + e.getMessage());
        }
        binding.followBar.titleLayoutLine.setVisibility(View.GONE);
        // vp2 gets its adapter before the tab strip is bound to it, and the two titles are listed
        // in pager order, position 0 then 1.
        adapter = new FollowAdapter(this, userId);
        binding.vp2.setAdapter(adapter);
        binding.projectItem.setViewPager(binding.vp2, new String[]{"关注的人", "发现好友"});
        binding.followBar.back.setOnClickListener(v -> {
            CommonBuryPointUtil.buryPointData("subscribe_click_return", "subscribe_click", "follow_click");
            finish();
        });
        // Passes a 15 dp margin, converted to pixels, for the search icon's touch area.
        setTouchDelegate(binding.followBar.settingImg, ConvertUtils.dp2px(15));

        binding.followBar.settingTitle.setText("关注");
        binding.followBar.settingImg.setImageResource(R.drawable.search);
        binding.followBar.settingImg.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v))
                return;
            CommonBuryPointUtil.buryPointData("search_people_click", "search_people", "follow_click");
            Bundle bundle = new Bundle();
            bundle.putString("type", "FOLLOWING");
            openActivity(FollowAndFansSearchActivity.class, bundle);
        });

        binding.projectItem.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Position 0 is the first tab; any other position, that is 1, logs the
                // find-friends event.
                if (position == 0) {
                    CommonBuryPointUtil.buryPointData("people_follow_click", "people_follow", "follow_function");
                } else {
                    CommonBuryPointUtil.buryPointData("find_friends_click", "find_friends", "follow_function");
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


}
