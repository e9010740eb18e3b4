/*
 * Inflates a layout with a pager and an indicator, gives the pager three child fragments for day,
 * week and month, and lets RopeStatisticViewpagePersenter link the indicator's labels to the
 * pager. binding is set in onCreateView and read in onViewCreated, which relies on that call
 * order.
 */
package com.telbelia.sdb.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.StaticisdumbbellContainLayoutBinding;
import com.telbelia.sdb.fragments.staticsic.dumbbell.Staticis_DumbellDay_Fragment;
import com.telbelia.sdb.fragments.staticsic.dumbbell.Statistics_DumbbellMonth_Fragment;
import com.telbelia.sdb.fragments.staticsic.dumbbell.Statistics_DumbbellWeek_Fragment;
import com.telbelia.sdb.mvvm.BaseFragment;
import com.telbelia.sdb.mvvm.presenters.RopeStatisticViewpagePersenter;

/**
 * Dumbbell statistics: day, week and month pages in a pager under a tab indicator.
 */
public class StaticisDumbbellFragment extends BaseFragment {

    private StaticisdumbbellContainLayoutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.staticisdumbbell_contain_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager ties the pages to this fragment; with
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed, and the others
        // stay started.
        binding.container.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // 0 is day, 1 is week, and any other position, which with getCount of 3 means 2,
                // is month.
                if (position == 0) {
                    return new Staticis_DumbellDay_Fragment();
                } else if (position == 1) {
                    return new Statistics_DumbbellWeek_Fragment();
                }
                return new Statistics_DumbbellMonth_Fragment();
            }

            @Override
            public int getCount() {
                // Must match the three labels given to the presenter.
                return 3;
            }
        });
        RopeStatisticViewpagePersenter persenter = new RopeStatisticViewpagePersenter();
        // The labels must follow the page order of getItem.
        persenter.setData(converText("日"), converText("周"), converText("月"));
        persenter.connectIndicationWithViewpager(getContext(), binding.magicIndicator, binding.container, null);
    }
}
