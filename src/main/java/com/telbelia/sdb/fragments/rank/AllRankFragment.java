/*
 * Shows the overall ranking for one date type at a time, swapping day, week and month children in
 * R.id.fragmentContainer as the parent's shared StaticsViewModel reports a new date type. Every
 * child is built with the TextView passed to the constructor. On recreation, onViewCreated adopts
 * the restored children and the visible one before it starts observing. changeFragment then picks
 * the target, and switchFragment hides the outgoing child rather than removing it.
 */
package com.telbelia.sdb.fragments.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.cj.base.log.LogUtils;
import com.telbelia.sdb.R;
import com.telbelia.sdb.fragments.rank.all.AllRankDayFragment;
import com.telbelia.sdb.fragments.rank.all.AllRankMonthFragment;
import com.telbelia.sdb.fragments.rank.all.AllRankWeekFragment;
import com.telbelia.sdb.mvvm.BaseFragment;
import com.telbelia.sdb.mvvm.viewmodels.StaticsViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * 综合排行榜
 */
public class AllRankFragment extends BaseFragment {
    private StaticsViewModel stateViewModel;
    private Fragment fromFragment;
    private Fragment toFragment;
    private AllRankDayFragment dayFragment;
    private AllRankMonthFragment monthFragment;
    private AllRankWeekFragment weekFragment;
    /**
     * This TextView is handed to every child this fragment creates. With the no-argument
     * constructor it stays null, and new children receive null.
     */
    private TextView chooseTv;

    /**
     * The framework uses this constructor when it recreates the fragment.
     */
    public AllRankFragment() {
    }

    public AllRankFragment(TextView chooseDate) {
        this.chooseTv = chooseDate;
    }

    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.rank_base_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a recreated fragment adopts restored children; a new one has none yet.
        if (savedInstanceState != null) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof AllRankDayFragment) dayFragment = (AllRankDayFragment) child;
                else if (child instanceof AllRankWeekFragment) weekFragment = (AllRankWeekFragment) child;
                else if (child instanceof AllRankMonthFragment) monthFragment = (AllRankMonthFragment) child;
                // Both fields point at the visible child, so the same date type arriving again is
                // a no-op. There is no container id check, so any non-hidden child counts.
                if (!child.isHidden()) fromFragment = toFragment = child;
            }
        }
        // Without a parent fragment nothing is observed and no ranking child is shown.
        if (getParentFragment() != null) {
            stateViewModel = new ViewModelProvider(getParentFragment()).get(StaticsViewModel.class);
            stateViewModel.getDateType().observe(getViewLifecycleOwner(), integer -> {
                LogUtils.showCoutomMessage("切换", "当前日期维度=" + integer);
                changeFragment(integer);
            });
        }
    }

    // 1: 日, 2: 周, 3: 月
    private void changeFragment(Integer integer) {
        switch (integer) {
            // Date type 0 has no ranking child. toFragment keeps its last value, which equals
            // fromFragment after a switch, so switchFragment does nothing.
            case 0:

                break;
            case 1:
                if (dayFragment == null) dayFragment = new AllRankDayFragment(chooseTv);
                toFragment = dayFragment;
                break;
            case 2:
                if (weekFragment == null) weekFragment = new AllRankWeekFragment(chooseTv);
                toFragment = weekFragment;
                break;
            case 3:
                if (monthFragment == null) monthFragment = new AllRankMonthFragment(chooseTv);
                toFragment = monthFragment;
                break;
        }
        // Example: with day shown, value 3 creates monthFragment with chooseTv. Day is then hidden
        // and capped at STARTED, while month is added and capped at RESUMED.
        switchFragment(fromFragment, toFragment);
        fromFragment = toFragment;
    }

    /**
     * 切换 fragment
     */
    private void switchFragment(Fragment from, Fragment to) {
        // A first switch with nothing shown adds the target under its simple class name.
        if (from == null) {
            getChildFragmentManager().beginTransaction().
                    add(R.id.fragmentContainer, to, to.getClass().getSimpleName()).
                    setMaxLifecycle(to, Lifecycle.State.RESUMED).commitAllowingStateLoss();
        } else if (from != to) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // An attached target is only shown again, so its view and data survive the switch.
            if (to == null || to.isAdded()) {
                // The outgoing child is hidden and capped at STARTED, which pauses it but keeps
                // its view.
                if (from != null) {
                    transaction.hide(from).setMaxLifecycle(from, Lifecycle.State.STARTED);
                }
                if (to != null) {
                    transaction.show(to).setMaxLifecycle(to, Lifecycle.State.RESUMED).commitAllowingStateLoss();
                }
            } else {
                if (from != null) {
                    transaction.hide(from).setMaxLifecycle(from, Lifecycle.State.STARTED);
                }
                // An unattached target is added under its fully qualified class name.
                // commitAllowingStateLoss lets the switch run even after state has been saved.
                transaction.add(R.id.fragmentContainer, to, to.getClass().getName()).setMaxLifecycle(to, Lifecycle.State.RESUMED).commitAllowingStateLoss();

            }
        }
    }


    @Override
    public void onViewStateRestored(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }
}
