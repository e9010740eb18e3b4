/*
 * Shows step statistics as one of four child fragments in R.id.fragmentContainer, chosen by the
 * date type in the parent fragment's shared StaticsViewModel. Restored children are found lazily:
 * on the first change, changeFragment looks up the child still shown, and for each date type it
 * looks for an existing child of that class before creating a new one. switchFragment then hides
 * the outgoing child, capped at STARTED, and shows or adds the incoming one, capped at RESUMED, so
 * hidden children keep their state.
 */
package com.telbelia.sdb.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.cj.base.fragment.BaseFragment;
import com.cj.base.log.LogUtils;
import com.cj.common.databinding.RopeStatisticsLayoutBinding;
import com.cj.common.interfaces.ShareClickListener;
import com.telbelia.sdb.R;
import com.telbelia.sdb.fragments.staticsic.step.StepDayFragment;
import com.telbelia.sdb.fragments.staticsic.step.StepMonthFragment;
import com.telbelia.sdb.fragments.staticsic.step.StepSumFragment;
import com.telbelia.sdb.fragments.staticsic.step.StepWeekFragment;
import com.telbelia.sdb.mvvm.viewmodels.StaticsViewModel;

import org.jetbrains.annotations.NotNull;

public class StepStaticsticFragment extends BaseFragment implements ShareClickListener {
    private RopeStatisticsLayoutBinding binding;
    private StaticsViewModel stateViewModel;
    /**
     * The child currently shown. It is null until the first date type arrives, unless a shown
     * child was restored, and null makes switchFragment do a plain add.
     */
    private Fragment fromFragment;
    /**
     * Target of the latest switch. A date type outside 0 to 3 leaves it unchanged, equal to
     * fromFragment after a switch, so nothing happens.
     */
    private Fragment toFragment;
    /**
     * Cached children, one per date type, each taken from the child manager or created once and
     * then reused.
     */
    private StepDayFragment dayFragment;
    private StepMonthFragment monthFragment;
    private StepWeekFragment weekFragment;
    private StepSumFragment sumFragment;

    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.rope_statistics_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a parent fragment no date type is observed, so no child is ever shown.
        if (getParentFragment() != null) {
            stateViewModel = new ViewModelProvider(getParentFragment()).get(StaticsViewModel.class);
            // The observer is tied to the view lifecycle, so it is dropped with the view and added
            // again when the view is recreated.
            stateViewModel.getDateType().observe(getViewLifecycleOwner(), integer -> {
                LogUtils.showCoutomMessage("切换", "当前日期维度=" + integer);
                changeFragment(integer);
            });
        }
    }

    // 0: 总计, 1: 日, 2: 周, 3: 月
    private void changeFragment(Integer integer) {
        // This lookup runs only while nothing is tracked. After recreation, the child left visible
        // by the saved state becomes the one to hide, instead of a fresh child being added over
        // it.
        if (fromFragment == null) fromFragment = findShownChild();
        switch (integer) {
            case 0:
                // Reusing a restored child of this class avoids a second copy in the container. A
                // new one is made only when none exists.
                if (sumFragment == null) sumFragment = findChild(StepSumFragment.class);
                if (sumFragment == null) sumFragment = new StepSumFragment();
                toFragment = sumFragment;
                break;
            case 1:
                if (dayFragment == null) dayFragment = findChild(StepDayFragment.class);
                if (dayFragment == null) dayFragment = new StepDayFragment();
                toFragment = dayFragment;
                break;
            case 2:
                if (weekFragment == null) weekFragment = findChild(StepWeekFragment.class);
                if (weekFragment == null) weekFragment = new StepWeekFragment();
                toFragment = weekFragment;
                break;
            case 3:
                if (monthFragment == null) monthFragment = findChild(StepMonthFragment.class);
                if (monthFragment == null) monthFragment = new StepMonthFragment();
                toFragment = monthFragment;
                break;
        }
        // Example: after recreation with week shown, value 2 arrives. findShownChild returns the
        // restored week child and findChild returns the same object, so from equals to and
        // switchFragment does nothing.
        switchFragment(fromFragment, toFragment);
        fromFragment = toFragment;
    }

    /**
     * Returns the first child of the given class in the manager's list, or null. type.cast keeps
     * the result typed without an unchecked cast.
     */
    private <T extends Fragment> T findChild(Class<T> type) {
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /**
     * Returns the first child in the container that is not hidden, or null when none is shown.
     */
    private Fragment findShownChild() {
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f.getId() == R.id.fragmentContainer && !f.isHidden()) return f;
        }
        return null;
    }

    /**
     * 切换 fragment
     */
    private void switchFragment(Fragment from, Fragment to) {
        // A first switch with nothing shown is a plain add, tagged with the simple class name.
        if (from == null) {
            getChildFragmentManager().beginTransaction().
                    add(R.id.fragmentContainer, to, to.getClass().getSimpleName()).
                    setMaxLifecycle(to, Lifecycle.State.RESUMED).commitAllowingStateLoss();
        } else if (from != to) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // The target is already attached, so it is only shown again and keeps its view and
            // data.
            if (to == null || to.isAdded()) {
                if (from != null && from.isAdded()) {
                    // The hidden child is capped at STARTED, which pauses it but keeps its view.
                    transaction.hide(from).setMaxLifecycle(from, Lifecycle.State.STARTED);
                } else {
                    transaction.remove(from);
                }
                if (to != null) {
                    // The commit is inside the null check, so a null target commits nothing.
                    transaction.show(to).setMaxLifecycle(to, Lifecycle.State.RESUMED).commitAllowingStateLoss();
                }
            } else {
                if (from != null && from.isAdded()) {
                    transaction.hide(from).setMaxLifecycle(from, Lifecycle.State.STARTED);
                } else {
                    transaction.remove(from);
                }
                // An unattached target is added under its fully qualified class name.
                // commitAllowingStateLoss lets the switch run even after state has been saved.
                transaction.add(R.id.fragmentContainer, to, to.getClass().getName()).setMaxLifecycle(to, Lifecycle.State.RESUMED).commitAllowingStateLoss();

            }
        }
    }


    @Override
    public void shareClick() {

    }
}
