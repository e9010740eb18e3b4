/*
 * Shows one of four rope-statistics pages (sum, day, week, month) in a single container, chosen by
 * the date type held in a StaticsViewModel shared through the parent fragment. onViewCreated first
 * adopts pages the child manager already holds and takes the visible one as current, then observes
 * the date type. Each value flows through changeFragment, which creates the page on first use, and
 * switchFragment, which hides the old page and adds or shows the new one in one transaction.
 * Hidden pages are capped at STARTED and the shown page at RESUMED, so only the shown page is
 * resumed. fromFragment carries the current page from one switch to the next.
 */
package com.telbelia.sdb.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.telbelia.sdb.fragments.staticsic.rope.Statics_RopeDayFragment;
import com.telbelia.sdb.fragments.staticsic.rope.Statics_RopeMonthFragment;
import com.telbelia.sdb.fragments.staticsic.rope.Statics_RopeSumFragment;
import com.telbelia.sdb.fragments.staticsic.rope.Statics_RopeWeekFragment;
import com.telbelia.sdb.mvvm.viewmodels.StaticsViewModel;

public class RopeStatisticFragment extends BaseFragment implements ShareClickListener {

    private RopeStatisticsLayoutBinding binding;

    /**
     * Each page is created at most once and then reused by hiding and showing it.
     */
    private Statics_RopeSumFragment ropeSumFragment;
    private Statics_RopeDayFragment ropeDayFragment;
    private Statics_RopeWeekFragment ropeWeekFragment;
    private Statics_RopeMonthFragment ropeMonthFragment;

    private StaticsViewModel stateViewModel;
    /**
     * fromFragment is the page now shown in the container; toFragment is the page chosen by the
     * latest date type.
     */
    private Fragment toFragment, fromFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.rope_statistics_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Children restored by the child manager are reused, and the visible one is the current one.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            // Restored pages are matched by type, not by tag, so the tags given when adding do not
            // matter here.
            if (child instanceof Statics_RopeSumFragment) ropeSumFragment = (Statics_RopeSumFragment) child;
            else if (child instanceof Statics_RopeDayFragment) ropeDayFragment = (Statics_RopeDayFragment) child;
            else if (child instanceof Statics_RopeWeekFragment) ropeWeekFragment = (Statics_RopeWeekFragment) child;
            else if (child instanceof Statics_RopeMonthFragment) ropeMonthFragment = (Statics_RopeMonthFragment) child;
            // Only a visible child of fragmentContainer becomes the current page; if none is
            // visible, the next switch takes the first-add path.
            if (child.getId() == R.id.fragmentContainer && !child.isHidden()) fromFragment = child;
        }

        // Without a parent fragment no view model is looked up, no observer is set and no page is
        // ever shown.
        if (getParentFragment() != null) {
            // Scoping to the parent gives every child of that parent the same view model, so they
            // all follow the same date type.
            stateViewModel = new ViewModelProvider(getParentFragment()).get(StaticsViewModel.class);
            // Observing with the view lifecycle owner stops callbacks once the view is destroyed;
            // a date type already set is delivered when the view starts, which shows the first
            // page.
            stateViewModel.getDateType().observe(getViewLifecycleOwner(), i -> {
                LogUtils.showCoutomMessage("切换", "当前日期维度=" + i);
                changeFragment(i);
            });
        }
    }

    /**
     * 0 is sum, 1 day, 2 week, 3 month; any other value keeps the previous target, which after an
     * earlier switch equals fromFragment, so nothing changes.
     */
    private void changeFragment(Integer type) {
        switch (type) {
            case 0:
                if (ropeSumFragment == null) {
                    ropeSumFragment = new Statics_RopeSumFragment();
                }
                toFragment = ropeSumFragment;
                break;
            case 1:
                if (ropeDayFragment == null) {
                    ropeDayFragment = new Statics_RopeDayFragment();
                }
                toFragment = ropeDayFragment;
                break;
            case 2:
                if (ropeWeekFragment == null) {
                    ropeWeekFragment = new Statics_RopeWeekFragment();
                }
                toFragment = ropeWeekFragment;
                break;
            case 3:
                if (ropeMonthFragment == null) {
                    ropeMonthFragment = new Statics_RopeMonthFragment();
                }
                toFragment = ropeMonthFragment;
                break;
        }
        switchFragment(fromFragment, toFragment);
        // Must follow the switch so the next call hides the page that is now shown.
        fromFragment = toFragment;
    }

    private void switchFragment(Fragment fromFragment, Fragment toFragment) {

        // First page: a plain add, allowed to commit after state is saved, at the risk that the
        // change is lost if the activity is recreated.
        if (fromFragment == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, toFragment, toFragment.getClass().getSimpleName())
                    .setMaxLifecycle(toFragment, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss();
        } else if (fromFragment != toFragment) {
            // The hide and the add or show share one transaction so the container changes in one
            // step.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            //先判断是否被add过
            if (toFragment != null && !toFragment.isAdded()) {
                //如果没有则隐藏当前的fragment
                if (fromFragment != null && fromFragment.isAdded()) {
                    // Hiding keeps the page's view and state; the STARTED cap pauses it while
                    // hidden.
                    transaction.hide(fromFragment).setMaxLifecycle(fromFragment, Lifecycle.State.STARTED);
                } else {
                    // A page that is no longer attached cannot be hidden, so it is removed.
                    transaction.remove(fromFragment);
                }
                // 把需要显示的添加过来
                transaction.add(R.id.fragmentContainer, toFragment, toFragment.getClass().getName())
                        .setMaxLifecycle(toFragment, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss();
            } else {
                //隐藏当前的fragment，显示已添加过的fragment
                if (fromFragment != null && fromFragment.isAdded()) {
                    transaction.hide(fromFragment).setMaxLifecycle(fromFragment, Lifecycle.State.STARTED);
                } else {
                    transaction.remove(fromFragment);
                }
                if (toFragment != null) {
                    // A page added earlier is shown again with its previous state and raised back
                    // to RESUMED.
                    transaction.show(toFragment)
                            .setMaxLifecycle(toFragment, Lifecycle.State.RESUMED)
                            .commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void shareClick() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
