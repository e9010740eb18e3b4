/*
 * Supplies the pages of the club detail pager. The first page always shows today's data. A second,
 * cumulative page is added only for the ROPE_SKIPPING and STEPPER types, so the page count is one
 * or two.
 */
package com.telbelia.club.adapters.clublist;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telbelia.club.views.detail.ClubDetailSumFragment;
import com.telbelia.club.views.detail.ClubDetailTodayFragment;
import com.telbelia.club.views.detail.RotationClub;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc  群详情页
 *
 */
public class ClubDetailFragmentAdapter extends FragmentStateAdapter {
    /**
     * Pages are built eagerly in the constructor; createFragment returns these same instances
     * rather than creating new ones.
     */
    private List<Fragment> fragments = new ArrayList<>(2);

    public ClubDetailFragmentAdapter(@NonNull FragmentActivity fragmentActivity,String groupId, String type, RotationClub clubBody,boolean isMine) {
        super(fragmentActivity);
        fragments.add(new ClubDetailTodayFragment(groupId, clubBody, type,isMine));
        // Only these two type strings get the summary page; any other type, including null, yields
        // a single-page pager.
        if("ROPE_SKIPPING".equals(type)|| "STEPPER".equals(type)){
            fragments.add(new ClubDetailSumFragment(groupId, clubBody, type,isMine));
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
