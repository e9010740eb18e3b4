/*
 * Shows one of four bicycle-statistics pages (all, day, week, month) in bicycle_container, chosen
 * by the radio group in the common bar, and labels the radios by the app language.
 * onActivityCreated installs the radio listener, then finds pages the child manager already holds
 * by their full class name tag, takes the visible one as current and adds the day page only if it
 * is absent. Each radio change runs switchFragment, which hides the current page capped at STARTED
 * and adds or shows the chosen one at RESUMED in one commit. fromFragment is the current page
 * shared by the listener and switchFragment.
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

import com.cj.base.mananger.MyApplication;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.StaticisBicycleLayoutBinding;
import com.telbelia.sdb.fragments.staticsic.bicycle.BicycleAllStatisticsFragment;
import com.telbelia.sdb.fragments.staticsic.bicycle.BicycleDayStatisticsFragment;
import com.telbelia.sdb.fragments.staticsic.bicycle.BicycleMonthStatisticsFragment;
import com.telbelia.sdb.fragments.staticsic.bicycle.BicycleWeekStatisticsFragment;
import com.telbelia.sdb.mvvm.BaseFragment;

public class StaticisBicycleFragment extends BaseFragment {

    private StaticisBicycleLayoutBinding binding;

    private BicycleAllStatisticsFragment allSumFragment ;
    private BicycleDayStatisticsFragment dayFragment ;
    private BicycleWeekStatisticsFragment weekFragment ;
    private BicycleMonthStatisticsFragment monthFragment ;
    /**
     * The page now shown in bicycle_container; every switch starts from it.
     */
    private Fragment fromFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //设置布局
        binding = DataBindingUtil.inflate(inflater, R.layout.staticis_bicycle_layout, container, false);
        //返回控件
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener reads the page fields only when a radio choice changes, not when it is
        // installed.
        click();
        // Pages already held by the child manager (after a restore or a back-stack return) are
        // reused, and the one not hidden is the current page. The day page is added only when absent.
        dayFragment = (BicycleDayStatisticsFragment) getChildFragmentManager()
                .findFragmentByTag(BicycleDayStatisticsFragment.class.getName());
        allSumFragment = (BicycleAllStatisticsFragment) getChildFragmentManager()
                .findFragmentByTag(BicycleAllStatisticsFragment.class.getName());
        weekFragment = (BicycleWeekStatisticsFragment) getChildFragmentManager()
                .findFragmentByTag(BicycleWeekStatisticsFragment.class.getName());
        monthFragment = (BicycleMonthStatisticsFragment) getChildFragmentManager()
                .findFragmentByTag(BicycleMonthStatisticsFragment.class.getName());
        // May be null when no page is held yet; the day-page branch below then sets it.
        fromFragment = shownPage();
        // On a fresh start the day page is added and made current; its plain commit requires that
        // state has not yet been saved.
        if (dayFragment == null) {
            dayFragment = new BicycleDayStatisticsFragment();
            fromFragment = dayFragment;
            getChildFragmentManager().beginTransaction()
                    .add(R.id.bicycle_container, dayFragment, BicycleDayStatisticsFragment.class.getName())
                    .setMaxLifecycle(dayFragment, Lifecycle.State.RESUMED)
                    .commit();
        }
    }

    /**
     * Checks day, all, week and month in that order and returns the first page that exists and is
     * not hidden, or null when there is none.
     */
    private Fragment shownPage() {
        Fragment[] pages = {dayFragment, allSumFragment, weekFragment, monthFragment};
        for (Fragment page : pages) {
            if (page != null && !page.isHidden()) {
                return page;
            }
        }
        return null;
    }



    private void click() {

        binding.commonBar.typeRadiogroup.setOnCheckedChangeListener((radioGroup, i) -> {
            Fragment toFragment = null;
            // i is the id of the checked radio; the day page already exists from
            // onActivityCreated, and the other three are created on their first choice.
            switch (i) {
                case R.id.type_sum:
                    if (allSumFragment == null) {
                        allSumFragment = new BicycleAllStatisticsFragment();
                    }
                    toFragment = allSumFragment;
                    break;
                case R.id.type_day:
                    toFragment = dayFragment;
                    break;
                case R.id.type_week:
                    if (weekFragment == null) {
                        weekFragment = new BicycleWeekStatisticsFragment();
                    }
                    toFragment = weekFragment;
                    break;
                case R.id.type_mouth:
                    if (monthFragment == null) {
                        monthFragment = new BicycleMonthStatisticsFragment();
                    }
                    toFragment = monthFragment;
                    break;
            }
            switchFragment(fromFragment, toFragment);
            // Set after the switch so the next choice hides the page just shown.
            fromFragment = toFragment;
        });

    }

    private void switchFragment(Fragment fromFragment, Fragment toFragment) {
        // Picking the page already shown does nothing.
        if (fromFragment != toFragment) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            //先判断是否被add过
            if (!toFragment.isAdded()) {
                //隐藏当前的fragment
                if (fromFragment != null) {
                    // Hiding keeps the old page's view while the STARTED cap pauses it.
                    transaction.hide(fromFragment)
                            .setMaxLifecycle(fromFragment, Lifecycle.State.STARTED);
                }
                // Tagged with the full class name so onActivityCreated can find it again by tag.
                transaction.add(R.id.bicycle_container, toFragment, toFragment.getClass().getName())
                        .setMaxLifecycle(toFragment, Lifecycle.State.RESUMED)
                        .commit();
            } else {
                if (fromFragment != null) {
                    transaction.hide(fromFragment)
                            .setMaxLifecycle(fromFragment, Lifecycle.State.STARTED);
                }
                // Shown pages are raised to RESUMED, so only the visible page is resumed.
                transaction.show(toFragment).setMaxLifecycle(toFragment, Lifecycle.State.RESUMED).commit();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Run on each resume, so a language change shows once this screen returns; "zh" gives
        // Chinese labels and any other value gives D, M, W and A.
        if (MyApplication.i18n.equals("zh")) {
            binding.commonBar.typeDay.setText("日");
            binding.commonBar.typeMouth.setText("月");
            binding.commonBar.typeWeek.setText("周");
            binding.commonBar.typeSum.setText("总");
        } else {
            binding.commonBar.typeDay.setText("D");
            binding.commonBar.typeMouth.setText("M");
            binding.commonBar.typeWeek.setText("W");
            binding.commonBar.typeSum.setText("A");
        }
    }
}
