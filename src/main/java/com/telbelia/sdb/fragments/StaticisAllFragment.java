/*
 * Shows one of four combined-statistics pages (sum, day, week, month) in fragmentContainer,
 * following the date type of a StaticsViewModel shared through the parent fragment. onViewCreated
 * adopts pages the child manager already holds, taking the visible one as current, and then
 * observes the date type. Each value goes to changeFragment, which creates the matching page on
 * first use and calls switchFragment to hide the old page and add or show the new one in one
 * transaction. Hidden pages here keep their lifecycle cap, so a hidden page stays resumed next to
 * the shown one. fromFragment is the current page shared between the two methods.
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
import com.telbelia.sdb.fragments.staticsic.all.Statist_AllDay_Fragment;
import com.telbelia.sdb.fragments.staticsic.all.Statist_AllMonth_Fragment;
import com.telbelia.sdb.fragments.staticsic.all.Statist_AllSum_Fragment;
import com.telbelia.sdb.fragments.staticsic.all.Statist_AllWeek_Fragment;
import com.telbelia.sdb.mvvm.BaseFragment;
import com.telbelia.sdb.mvvm.viewmodels.StaticsViewModel;

public class StaticisAllFragment extends BaseFragment implements ShareClickListener {

    private StaticisallLayoutBinding binding;
    private Statist_AllSum_Fragment sumFragment;
    private Statist_AllDay_Fragment dayFragment;
    private Statist_AllMonth_Fragment monthFragment;
    private Statist_AllWeek_Fragment weekFragment;
    private StaticsViewModel stateViewModel;
    /**
     * fromFragment is the page now shown; toFragment is the page picked by the last date type.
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
            // Pages are matched by type, so the tag used when they were added is not needed to
            // find them again.
            if (child instanceof Statist_AllSum_Fragment) sumFragment = (Statist_AllSum_Fragment) child;
            else if (child instanceof Statist_AllDay_Fragment) dayFragment = (Statist_AllDay_Fragment) child;
            else if (child instanceof Statist_AllWeek_Fragment) weekFragment = (Statist_AllWeek_Fragment) child;
            else if (child instanceof Statist_AllMonth_Fragment) monthFragment = (Statist_AllMonth_Fragment) child;
            // The last visible child of fragmentContainer becomes the current page; with none
            // visible the next switch does a first add.
            if (child.getId() == R.id.fragmentContainer && !child.isHidden()) fromFragment = child;
        }

        // With no parent fragment there is no shared view model, so no page is ever chosen.
        if (getParentFragment() != null) {
            // The view model is scoped to the parent, so sibling fragments under it see the same
            // date type.
            stateViewModel = new ViewModelProvider(getParentFragment()).get(StaticsViewModel.class);
            // Tied to the view lifecycle, so no switch runs after the view is destroyed; an
            // already-set date type arrives when the view starts.
            stateViewModel.getDateType().observe(getViewLifecycleOwner(), i -> {
                LogUtils.showCoutomMessage("切换", "当前日期维度=" + i);
                changeFragment(i);
            });
        }
    }

    /**
     * 0 maps to sum, 1 to day, 2 to week, 3 to month; another value leaves toFragment as the
     * previous target, so after an earlier switch the call changes nothing.
     */
    private void changeFragment(Integer type) {
        switch (type) {
            case 0:
                if (sumFragment == null) {
                    sumFragment = new Statist_AllSum_Fragment();
                }
                toFragment = sumFragment;
                break;
            case 1:
                if (dayFragment == null) {
                    dayFragment = new Statist_AllDay_Fragment();
                }
                toFragment = dayFragment;
                break;
            case 2:
                if (weekFragment == null) {
                    weekFragment = new Statist_AllWeek_Fragment();
                }
                toFragment = weekFragment;
                break;
            case 3:
                if (monthFragment == null) {
                    monthFragment = new Statist_AllMonth_Fragment();
                }
                toFragment = monthFragment;
                break;
        }
        switchFragment(fromFragment, toFragment);
        // Updated after the switch so the following call hides this page.
        fromFragment = toFragment;
    }

    private void switchFragment(Fragment fromFragment, Fragment toFragment) {

        // Logged on every call, including calls where from and to are the same page and nothing
        // happens.
        LogUtils.showCoutomMessage("切换fragmnet", "from=" + fromFragment + "...to=" + toFragment);

        // First page only: a plain add that may commit after state is saved, accepting loss of the
        // change if the activity is recreated.
        if (fromFragment == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, toFragment, toFragment.getClass().getSimpleName())
                    .setMaxLifecycle(toFragment, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss();
        } else if (fromFragment != toFragment) {
            // One transaction holds both the hide or remove and the add or show, so they are
            // applied together.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            //先判断是否被add过
            if (toFragment != null && !toFragment.isAdded()) {
                //如果没有则隐藏当前的fragment
                if (fromFragment != null && fromFragment.isAdded()) {
                    LogUtils.showCoutomMessage("切换fragmnet", "hide=" + fromFragment.getClass().getName());
                    // Only hidden, not capped at STARTED, so this page stays resumed while out of
                    // sight.
                    transaction.hide(fromFragment);
                } else {
                    LogUtils.showCoutomMessage("切换fragmnet", "remove=" + fromFragment.getClass().getName());
                    // An old page that is no longer attached is removed rather than hidden.
                    transaction.remove(fromFragment);
                }
                LogUtils.showCoutomMessage("切换fragmnet", "add=" + toFragment.getClass().getName());
                // 把需要显示的添加过来
                transaction.add(R.id.fragmentContainer, toFragment, toFragment.getClass().getName())
                        .setMaxLifecycle(toFragment, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss();
            } else {
                //隐藏当前的fragment，显示已添加过的fragment
                if (fromFragment != null && fromFragment.isAdded()) {
                    transaction.hide(fromFragment);
                } else {
                    transaction.remove(fromFragment);
                }
                if (toFragment != null) {
                    // A page added before comes back with its state intact and is allowed to reach
                    // RESUMED.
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
