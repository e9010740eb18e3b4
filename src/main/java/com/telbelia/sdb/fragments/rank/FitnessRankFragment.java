/*
 * Shows the fitness-plan ranking for one date type at a time, swapping day, week and month
 * children in R.id.fragmentContainer when the parent's shared StaticsViewModel reports a new date
 * type. On every view creation, restoreChildren first fills the child cache from the child manager
 * by tag and marks the visible child as current. The observer then feeds each date type through
 * changeFragment to switchFragment. Outgoing children are hidden and capped at STARTED, and the
 * incoming one is shown or added and capped at RESUMED, so hidden children keep their state.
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
import com.telbelia.sdb.fragments.rank.fitnessSchedule.FitnessRankDayFragment;
import com.telbelia.sdb.fragments.rank.fitnessSchedule.FitnessRankMonthFragment;
import com.telbelia.sdb.fragments.rank.fitnessSchedule.FitnessRankWeekFragment;
import com.telbelia.sdb.mvvm.BaseFragment;
import com.telbelia.sdb.mvvm.viewmodels.StaticsViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * 健身计划排行榜
 */
public class FitnessRankFragment extends BaseFragment {

    /**
     * This TextView is passed to each child this fragment creates. It is null when the no-argument
     * constructor was used.
     */
    private TextView chooseTv;
    private StaticsViewModel stateViewModel;
    /**
     * The visible child, filled by restoreChildren after recreation and by each switch afterwards.
     */
    private Fragment fromFragment;
    private Fragment toFragment;
    private FitnessRankDayFragment dayFragment;
    private FitnessRankMonthFragment monthFragment;
    private FitnessRankWeekFragment weekFragment;

    public FitnessRankFragment() {
    }

    public FitnessRankFragment(TextView chooseDate) {
        this.chooseTv = chooseDate;
    }

    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rank_base_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the observer is registered, so the first date type already sees the restored
        // children and the current child.
        restoreChildren();
        if (getParentFragment() != null) {
            stateViewModel = new ViewModelProvider(getParentFragment()).get(StaticsViewModel.class);
            stateViewModel.getDateType().observe(getViewLifecycleOwner(), integer -> {
                LogUtils.showCoutomMessage("切换", "当前日期维度=" + integer);
                changeFragment(integer);
            });
        }
    }

    /**
     * Looks under both tags because switchFragment tags the first child added with the simple
     * class name and later ones with the full name. For example, a day child added first is found
     * by its simple name, and a week child added later by its full name.
     */
    private Fragment findChild(Class<?> cls) {
        Fragment f = getChildFragmentManager().findFragmentByTag(cls.getSimpleName());
        return f != null ? f : getChildFragmentManager().findFragmentByTag(cls.getName());
    }

    /**
     * Fills only cache fields that are still null, so fields kept from an earlier view of this
     * same instance are not replaced.
     */
    private void restoreChildren() {
        if (dayFragment == null) dayFragment = (FitnessRankDayFragment) findChild(FitnessRankDayFragment.class);
        if (weekFragment == null) weekFragment = (FitnessRankWeekFragment) findChild(FitnessRankWeekFragment.class);
        if (monthFragment == null) monthFragment = (FitnessRankMonthFragment) findChild(FitnessRankMonthFragment.class);
        if (fromFragment == null) {
            for (Fragment f : new Fragment[]{dayFragment, weekFragment, monthFragment}) {
                // Only attached, non-hidden children count. If several qualify, the last one in
                // day, week, month order wins.
                if (f != null && f.isAdded() && !f.isHidden()) fromFragment = f;
            }
            // Setting toFragment too means a date type of 0 before any switch finds from equal to
            // to, and nothing changes.
            if (toFragment == null) toFragment = fromFragment;
        }
    }

    // 1: 日, 2: 周, 3: 月
    private void changeFragment(Integer integer) {
        switch (integer) {
            // Date type 0 has no ranking child, so toFragment stays as it was and the switch below
            // is a no-op once a child is shown.
            case 0:

                break;
            case 1:
                if (dayFragment == null) dayFragment = new FitnessRankDayFragment(chooseTv);
                toFragment = dayFragment;
                break;
            case 2:
                if (weekFragment == null) weekFragment = new FitnessRankWeekFragment(chooseTv);
                toFragment = weekFragment;
                break;
            case 3:
                if (monthFragment == null) monthFragment = new FitnessRankMonthFragment(chooseTv);
                toFragment = monthFragment;
                break;
        }
        // Example: with week shown, value 1 reuses or creates dayFragment. Week is then hidden and
        // capped at STARTED, and day is shown or added and capped at RESUMED.
        switchFragment(fromFragment, toFragment);
        fromFragment = toFragment;
    }

    /**
     * 切换 fragment
     */
    private void switchFragment(Fragment from, Fragment to) {
        // A first switch with nothing shown adds the target under its simple class name, which
        // findChild checks first.
        if (from == null) {
            getChildFragmentManager().beginTransaction().
                    add(R.id.fragmentContainer, to, to.getClass().getSimpleName()).
                    setMaxLifecycle(to, Lifecycle.State.RESUMED).commitAllowingStateLoss();
        } else if (from != to) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // An attached target is only shown again, so it keeps its view and data.
            if (to == null || to.isAdded()) {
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
                // An unattached target is added under its fully qualified class name, which
                // findChild falls back to. commitAllowingStateLoss lets the switch run even after
                // state has been saved.
                transaction.add(R.id.fragmentContainer, to, to.getClass().getName()).setMaxLifecycle(to, Lifecycle.State.RESUMED).commitAllowingStateLoss();

            }
        }
    }


    @Override
    public void onViewStateRestored(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }
}
