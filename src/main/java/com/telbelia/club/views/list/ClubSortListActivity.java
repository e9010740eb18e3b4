/*
 * Hosts two club lists as ViewPager2 pages whose tab labels come from tabStrings through a
 * TabLayoutMediator. The "type" intent extra picks the starting tab: "recommend" opens tab 0,
 * "mine" opens tab 1, and anything else keeps the default. The create button opens the
 * club-creation screen and logs a tracking event only from the first tab. The mediator is detached
 * in onDestroy.
 */
package com.telbelia.club.views.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telbelia.club.R;
import com.telbelia.club.adapters.clublist.ClubFragmentAdapter;
import com.telbelia.club.databinding.ClubSortListLayoutBinding;
import com.telbelia.club.views.create.ClubCreateActivity;

public class ClubSortListActivity extends BaseActivity {

    private ClubSortListLayoutBinding binding;
    private ClubFragmentAdapter adapter;

    /**
     * Indexed by page position in the mediator, so it needs one entry per page the adapter
     * provides.
     */
    public String[] tabStrings = new String[]{"全部", "我的"};

    private TabLayoutMediator tabLayoutMediator;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.club_sort_list_layout);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        binding.clubMainTitle.setText("圈子");
        type = getIntent().getStringExtra("type");
        adapter = new ClubFragmentAdapter(this);
        binding.vp2.setAdapter(adapter);
        tabLayoutMediator = new TabLayoutMediator(binding.clubSortTabLayout, binding.vp2, (tab, position) -> {
            tab.setText(tabStrings[position]);
        });
        // Attached after the ViewPager2 adapter is set, because TabLayoutMediator.attach fails
        // without one.
        tabLayoutMediator.attach();
        if (!TextUtils.isEmpty(type)) {
            if ("recommend".equals(type)) {
                binding.clubSortTabLayout.getTabAt(0).select();
                // false jumps straight to the page without a scroll animation.
                binding.vp2.setCurrentItem(0, false);
            } else if ("mine".equals(type)) {
                binding.clubSortTabLayout.getTabAt(1).select();
                binding.vp2.setCurrentItem(1, false);
            }
        }
        binding.createClub.setOnClickListener(v -> {
            // Tab 0 is the first page, so the event is logged only there; creation itself opens
            // from either tab.
            if (binding.vp2.getCurrentItem() == 0) {
                CommonBuryPointUtil.buryPointData("circle_all_create_circle", "create_circle", "circle_click");
            }
            openActivity(ClubCreateActivity.class);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before onCreate assigned the mediator.
        // detach unhooks it from the tab layout and pager.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
    }

    /**
     * The public (View) signature is the form an android:onClick attribute requires.
     */
    public void back(View view) {
        finish();
    }
}
