/*
 * Shows a ranking screen with three tabs, each a RankFragment page in a ViewPager2, and a radio
 * group that switches between global range 1 and friends range 2. The intent supplies dateType and
 * flag. dateType goes to every page, and flag picks the tab selected first. Changing the range
 * changes the item ids the adapter reports. notifyDataSetChanged then makes ViewPager2 drop the
 * old pages and build new ones with the new range.
 */
package com.telbelia.sdb.activity.statistic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cj.common.activitys.base.BaseActivity;
import com.cj.base.log.LogUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.StaticRankLayoutBinding;
import com.telbelia.sdb.fragments.staticsic.rank.RankFragment;

/**
 * 排行榜
 */
public class StatisticsRankActivity extends BaseActivity {
    private StaticRankLayoutBinding binding;
    private String type;
    private String dateType;
    private String flag;
    /**
     * 1 means global and 2 means friends. createFragment and the item-id math both read it at the
     * time they are called.
     */
    private int range = 1;
    private String[] title = {converText("举重磅数"), converText("卡路里消耗"), converText("行走步数")};
    private TabLayoutMediator mediator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.static_rank_layout);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        dateType = intent.getStringExtra("dateType");
        flag = intent.getStringExtra("flag");
        LogUtils.showCoutomMessage("rank", "type=" + type + "dateType=" + dateType + "flag=" + flag, "i");
        click();
        // These tabs are replaced when the mediator attaches and rebuilds the tabs from the
        // adapter, using the same titles.
        for (int i = 0; i < title.length; i++) {
            binding.tablayout.addTab(binding.tablayout.newTab().setText(title[i]));
        }
        binding.viewpager2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each tab's ranking type: 101 weight lifted, 102 calories, 103 steps, in title order.
                return RankFragment.newInstance(null, range, String.valueOf(101 + position), dateType, null);
            }

            @Override
            public int getItemCount() {
                return title.length;
            }

            @Override
            public long getItemId(int position) {
                // Ids are unique per range and tab. With three tabs, global gives 3, 4 and 5 and
                // friends gives 6, 7 and 8, so a range switch produces only ids the pager has not
                // seen.
                return (long) range * title.length + position;
            }

            @Override
            public boolean containsItem(long itemId) {
                // Only ids of the current range are reported as present, so pages saved under the
                // other range are discarded rather than reused.
                return itemId >= (long) range * title.length && itemId < (long) (range + 1) * title.length;
            }
        });
        mediator = new TabLayoutMediator(binding.tablayout, binding.viewpager2, (tab, position) -> {
            tab.setText(title[position]);
        });
        // The adapter is already set at this point, which TabLayoutMediator requires before it
        // attaches.
        mediator.attach();
        if (TextUtils.isEmpty(flag))
            flag = "0";
        // flag is a tab index given as text; for example "2" selects the steps tab.
        binding.tablayout.getTabAt(Integer.parseInt(flag)).select();
    }

    private void click() {
        // An id other than global or friends keeps the current range but still rebuilds the pages.
        binding.analysisRadiogroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.global:
                    range = 1;
                    break;
                case R.id.friends:
                    range = 2;
                    break;
            }
            if (binding.viewpager2.getAdapter() != null) {
                binding.viewpager2.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.global.setText(converText("全球"));
        binding.friends.setText(converText("好友"));
    }

    public void back(View view) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching removes the callbacks the mediator registered on the pager and adapter.
        if (mediator != null) {
            mediator.detach();
        }
    }
}
