/*
 * Shows one of four fitness-statistics pages (sum, day, week, month) in fragmentContainer,
 * switching on the date type of a StaticsViewModel shared through the parent fragment.
 * onViewCreated adopts pages the child manager already holds, taking the visible one as current,
 * then observes the date type. Each value runs changeFragment, which creates the page on first
 * use, and switchFragment, which hides the old page and adds or shows the new one in one
 * transaction. Hidden pages are capped at STARTED and the shown page at RESUMED, so only the
 * visible page is resumed. fromFragment holds the current page across switches.
 */
package com.telbelia.sdb.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.cj.base.log.LogUtils;
import com.cj.common.interfaces.ShareClickListener;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.StaticisallLayoutBinding;
import com.telbelia.sdb.fragments.staticsic.fitnessSchedule.Statist_FitnessDay_Fragment;
import com.telbelia.sdb.fragments.staticsic.fitnessSchedule.Statist_FitnessMonth_Fragment;
import com.telbelia.sdb.fragments.staticsic.fitnessSchedule.Statist_FitnessSum_Fragment;
import com.telbelia.sdb.fragments.staticsic.fitnessSchedule.Statist_FitnessWeek_Fragment;
import com.telbelia.sdb.mvvm.BaseFragment;
import com.telbelia.sdb.mvvm.viewmodels.StaticsViewModel;

public class StaticisFitnessFragment extends BaseFragment implements ShareClickListener {

    /**
     * This screen inflates the same layout binding as the combined-statistics screen and uses its
     * fragmentContainer.
     */
    private StaticisallLayoutBinding binding;
    private Statist_FitnessSum_Fragment sumFragment;
    private Statist_FitnessDay_Fragment dayFragment;
    private Statist_FitnessMonth_Fragment monthFragment;
    private Statist_FitnessWeek_Fragment weekFragment;
    private StaticsViewModel stateViewModel;
    /**
     * fromFragment is the shown page; toFragment is the page chosen by the most recent date type.
     */
    private Fragment toFragment, fromFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.staticisall_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Children restored by the child manager are reused, and the visible one is the current one.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            // Restored children are matched by type, so their tags are not needed to recover them.
            if (child instanceof Statist_FitnessSum_Fragment) sumFragment = (Statist_FitnessSum_Fragment) child;
            else if (child instanceof Statist_FitnessDay_Fragment) dayFragment = (Statist_FitnessDay_Fragment) child;
            else if (child instanceof Statist_FitnessWeek_Fragment) weekFragment = (Statist_FitnessWeek_Fragment) child;
            else if (child instanceof Statist_FitnessMonth_Fragment) monthFragment = (Statist_FitnessMonth_Fragment) child;
            // The visible child of fragmentContainer is taken as current; if none is visible the
            // first switch adds its page directly.
            if (child.getId() == R.id.fragmentContainer && !child.isHidden()) fromFragment = child;
        }
        // Without a parent fragment the date type is never observed and no page appears.
        if (getParentFragment() != null) {
            // The parent scope gives all of its children one shared view model, so they switch on
            // the same date type.
            stateViewModel = new ViewModelProvider(getParentFragment()).get(StaticsViewModel.class);
            // Bound to the view lifecycle so callbacks end with the view; a date type set earlier
            // is delivered once the view starts.
            stateViewModel.getDateType().observe(getViewLifecycleOwner(), i -> {
                LogUtils.showCoutomMessage("切换", "当前日期维度=" + i);
                changeFragment(i);
            });
        }
    }

    /**
     * 0 selects sum, 1 day, 2 week, 3 month; any other value keeps the previous target, which
     * after an earlier switch is the shown page, so nothing happens.
     */
    private void changeFragment(Integer type) {
        switch (type) {
            case 0:
                if (sumFragment == null) {
                    sumFragment = new Statist_FitnessSum_Fragment();
                }
                toFragment = sumFragment;
                break;
            case 1:
                if (dayFragment == null) {
                    dayFragment = new Statist_FitnessDay_Fragment();
                }
                toFragment = dayFragment;
                break;
            case 2:
                if (weekFragment == null) {
                    weekFragment = new Statist_FitnessWeek_Fragment();
                }
                toFragment = weekFragment;
                break;
            case 3:
                if (monthFragment == null) {
                    monthFragment = new Statist_FitnessMonth_Fragment();
                }
                toFragment = monthFragment;
                break;
        }
        switchFragment(fromFragment, toFragment);
        // Recorded after the switch so the next call starts from this page.
        fromFragment = toFragment;
    }

    private void switchFragment(Fragment fromFragment, Fragment toFragment) {

        // First page: added directly, committing even after state is saved at the cost of losing
        // the change if the activity is recreated.
        if (fromFragment == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, toFragment, toFragment.getClass().getSimpleName())
                    .setMaxLifecycle(toFragment, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss();
        } else if (fromFragment != toFragment) {
            // fromFragment is non-null from here on, since the null case was handled above, so it
            // is used without a null check.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            //先判断是否被add过
            if (toFragment != null && !toFragment.isAdded()) {
                //如果没有则隐藏当前的fragment
                if (fromFragment.isAdded()) {
                    // Hidden pages keep their view and state, and the STARTED cap pauses them
                    // while hidden.
                    transaction.hide(fromFragment).setMaxLifecycle(fromFragment, Lifecycle.State.STARTED);
                } else {
                    // An old page no longer attached is removed instead of hidden.
                    transaction.remove(fromFragment);
                }
                // 把需要显示的添加过来
                transaction.add(R.id.fragmentContainer, toFragment, toFragment.getClass().getName())
                        .setMaxLifecycle(toFragment, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss();
            } else {
                //隐藏当前的fragment，显示已添加过的fragment
                if (fromFragment.isAdded()) {
                    // Same hide-or-remove rule as above, followed by showing a page that was added
                    // before.
                    transaction.hide(fromFragment).setMaxLifecycle(fromFragment, Lifecycle.State.STARTED);
                } else {
                    transaction.remove(fromFragment);
                }
                if (toFragment != null) {
                    // Showing brings the page back with its previous state and lets it resume.
                    transaction.show(toFragment)
                            .setMaxLifecycle(toFragment, Lifecycle.State.RESUMED)
                            .commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
