/*
 * Shows walking statistics as one child fragment at a time in R.id.fragmentContainer, picked by
 * the date type held in the parent fragment's StaticsViewModel. onViewCreated first adopts any
 * children the child fragment manager already holds, then observes getDateType. Each value goes to
 * changeFragment, which reuses or creates the matching child and passes the current and target
 * children to switchFragment. Outgoing children are hidden and capped at STARTED rather than
 * removed, so each keeps its view and data, and the incoming one is capped at RESUMED.
 */
package com.telbelia.sdb.fragments;

import android.content.Context;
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

import com.cj.base.log.LogUtils;
import com.cj.common.interfaces.ShareClickListener;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.StaticisworkLayoutBinding;
import com.telbelia.sdb.fragments.staticsic.wark.Statist_WalkDay_Fragment;
import com.telbelia.sdb.fragments.staticsic.wark.Statist_WalkMonth_Fragment;
import com.telbelia.sdb.fragments.staticsic.wark.Statist_WalkWeek_Fragment;
import com.telbelia.sdb.fragments.staticsic.wark.Statist_Walk_SumFragment;
import com.telbelia.sdb.mvvm.BaseFragment;
import com.telbelia.sdb.mvvm.viewmodels.StaticsViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * 统计行走
 */
public class StaticisWarkFragment extends BaseFragment implements ShareClickListener {
    private StaticisworkLayoutBinding binding;
    private StaticsViewModel stateViewModel;
    /**
     * Child currently shown. It is null until the first switch unless a visible child was adopted
     * in onViewCreated, and null makes switchFragment do a plain add.
     */
    private Fragment fromFragment;
    /**
     * Target of the latest switch. It is kept as a field, so after a first switch a date type
     * outside 0 to 3 leaves it equal to fromFragment, and switchFragment then does nothing.
     */
    private Fragment toFragment;
    /**
     * One cached child per date type, filled from restored children or created on first use, and
     * reused so a hidden child keeps its state.
     */
    private Statist_WalkDay_Fragment dayFragment;
    private Statist_WalkMonth_Fragment monthFragment;
    private Statist_WalkWeek_Fragment weekFragment;
    private Statist_Walk_SumFragment sumFragment;

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);

    }

    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.staticiswork_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Children restored by the child manager are reused, and the visible one is the current one.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            // Matching by class fills each cache field. If several children of one type are
            // listed, the last one wins.
            if (child instanceof Statist_Walk_SumFragment) sumFragment = (Statist_Walk_SumFragment) child;
            else if (child instanceof Statist_WalkDay_Fragment) dayFragment = (Statist_WalkDay_Fragment) child;
            else if (child instanceof Statist_WalkWeek_Fragment) weekFragment = (Statist_WalkWeek_Fragment) child;
            else if (child instanceof Statist_WalkMonth_Fragment) monthFragment = (Statist_WalkMonth_Fragment) child;
            // The id check ignores children placed in any other container.
            if (child.getId() == R.id.fragmentContainer && !child.isHidden()) fromFragment = child;
        }
        // Without a parent fragment no ViewModel is fetched, nothing is observed and no child is
        // ever shown.
        if (getParentFragment() != null) {
            // Scoping the provider to the parent fragment gives every fragment that asks that same
            // parent the same StaticsViewModel instance, so one date-type choice drives them all.
            stateViewModel = new ViewModelProvider(getParentFragment()).get(StaticsViewModel.class);
            // Binding the observer to the view lifecycle owner detaches it when the view is
            // destroyed, so a recreated view registers a fresh observer.
            stateViewModel.getDateType().observe(getViewLifecycleOwner(), integer -> {
                LogUtils.showCoutomMessage("切换", "当前日期维度=" + integer);
                changeFragment(integer);
            });
        }
    }

    // 0: 总计, 1: 日, 2: 周, 3: 月
    private void changeFragment(Integer integer) {
        // The switch unboxes the Integer, so the observed value must not be null.
        switch (integer) {
            case 0:
                if (sumFragment == null) sumFragment = new Statist_Walk_SumFragment();
                toFragment = sumFragment;
                break;
            case 1:
                if (dayFragment == null) dayFragment = new Statist_WalkDay_Fragment();
                toFragment = dayFragment;
                break;
            case 2:
                if (weekFragment == null) weekFragment = new Statist_WalkWeek_Fragment();
                toFragment = weekFragment;
                break;
            case 3:
                if (monthFragment == null) monthFragment = new Statist_WalkMonth_Fragment();
                toFragment = monthFragment;
                break;
        }
        // Example: day (1) is shown and week (2) is chosen. weekFragment is created, and
        // switchFragment hides day and adds week. Choosing day again only hides week and shows
        // day.
        switchFragment(fromFragment, toFragment);
        fromFragment = toFragment;
    }

    /**
     * 切换 fragment
     */
    private void switchFragment(Fragment from, Fragment to) {
        // Nothing is shown yet, so the target is simply added, tagged with its simple class name.
        if (from == null) {
            getChildFragmentManager().beginTransaction().
                    add(R.id.fragmentContainer, to, to.getClass().getSimpleName()).
                    setMaxLifecycle(to, Lifecycle.State.RESUMED).commitAllowingStateLoss();
        } else if (from != to) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // The target is already attached, so only visibility and lifecycle caps change and its
            // view is kept.
            if (to == null || to.isAdded()) {
                if (from != null && from.isAdded()) {
                    // Capping the hidden child at STARTED pauses it without stopping it or
                    // destroying its view.
                    transaction.hide(from).setMaxLifecycle(from, Lifecycle.State.STARTED);
                } else {
                    transaction.remove(from);
                }
                if (to != null) {
                    // The commit sits inside this check, so a null target leaves the transaction
                    // uncommitted.
                    transaction.show(to).setMaxLifecycle(to, Lifecycle.State.RESUMED).commitAllowingStateLoss();
                }
            } else {
                if (from != null && from.isAdded()) {
                    transaction.hide(from).setMaxLifecycle(from, Lifecycle.State.STARTED);
                } else {
                    transaction.remove(from);
                }
                // A target that has not been attached yet is added, this time tagged with its
                // fully qualified class name. commitAllowingStateLoss lets a switch that arrives
                // after state saving still run, but that change is not kept in the saved state.
                transaction.add(R.id.fragmentContainer, to, to.getClass().getName()).setMaxLifecycle(to, Lifecycle.State.RESUMED).commitAllowingStateLoss();
            }
        }
    }


    @Override
    public void onActivityCreated(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void shareClick() {

    }
}
