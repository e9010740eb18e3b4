/*
 * Shows one of three walking-rank child pages (day, week or month) in a single container, chosen
 * by the date type that a StaticsViewModel scoped to the parent fragment publishes. Each change of
 * that value runs changeFragment, which picks a cached, restored or new page, then switchFragment,
 * which hides the previous page and adds or shows the chosen one in the child fragment manager.
 * Hidden pages are capped at STARTED and the shown page is raised to RESUMED, so only the visible
 * page reaches resumed.
 */
package com.telbelia.sdb.fragments.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cj.base.log.LogUtils;
import com.telbelia.sdb.R;
import com.telbelia.sdb.fragments.rank.walk.WalkRankDayFragment;
import com.telbelia.sdb.fragments.rank.walk.WalkRankWeekFragment;
import com.telbelia.sdb.fragments.rank.walk.WalkRankmonthFragment;
import com.telbelia.sdb.mvvm.BaseFragment;
import com.telbelia.sdb.mvvm.viewmodels.StaticsViewModel;

public class WalkRankFragment extends BaseFragment {


    /**
     * Cached child pages, filled lazily by changeFragment the first time their date type is
     * chosen.
     */
    private WalkRankDayFragment dayFragment;
    private WalkRankWeekFragment weekFragment;
    private WalkRankmonthFragment monthFragment;
    /**
     * The page currently shown; it stays null until the first switch, and that null is what sends
     * switchFragment into its first-switch branch.
     */
    private Fragment fromFragment;
    private Fragment toFragment;
    private StaticsViewModel stateViewModel;
    /**
     * Handed to every child page constructor; only the one-argument constructor sets it, so with
     * the empty constructor the children receive null.
     */
    private TextView chooseDate;

    public WalkRankFragment() {
    }

    public WalkRankFragment(TextView chooseDate) {
        this.chooseDate = chooseDate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rank_base_layout, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getParentFragment() != null) {
            // Scoping to the parent fragment lets sibling views share one date type; without a
            // parent fragment nothing is observed and no page is ever shown.
            stateViewModel = new ViewModelProvider(getParentFragment()).get(StaticsViewModel.class);
            stateViewModel.getDateType().observe(getViewLifecycleOwner(), new Observer<Integer>() {
                @Override
                public void onChanged(Integer dateType) {
                    LogUtils.showCoutomMessage("切换", "当前日期维度=" + dateType);
                    changeFragment(dateType);
                }
            });

        }

    }

    /**
     * Example: the first time type 2 arrives, weekFragment is null, so findPage looks for a
     * restored week page and a new one is built only if none is found; later type 2 changes reuse
     * the field.
     */
    private void changeFragment(Integer dateType) {

        switch (dateType) {
            case 1:
                if (dayFragment == null) {
                    dayFragment = (WalkRankDayFragment) findPage(WalkRankDayFragment.class);
                    if (dayFragment == null) {
                        dayFragment = new WalkRankDayFragment(chooseDate);
                    }
                }

                toFragment = dayFragment;
                break;
            case 2:
                if (weekFragment == null) {
                    weekFragment = (WalkRankWeekFragment) findPage(WalkRankWeekFragment.class);
                    if (weekFragment == null) {
                        weekFragment = new WalkRankWeekFragment(chooseDate);
                    }

                }
                toFragment = weekFragment;
                break;

            case 3:
                if (monthFragment == null) {
                    monthFragment = (WalkRankmonthFragment) findPage(WalkRankmonthFragment.class);
                    if (monthFragment == null) {
                        monthFragment = new WalkRankmonthFragment(chooseDate);
                    }
                }

                toFragment = monthFragment;
                break;
        }


        // Updating fromFragment after the switch means the next change hides this page; a repeated
        // type yields equal pages and switchFragment does nothing.
        switchFragment(fromFragment, toFragment);
        fromFragment = toFragment;
    }


    /**
     * Both tags are tried because the first switch adds pages under the simple class name while
     * later switches use the full name.
     */
    private Fragment findPage(Class<?> pageClass) {
        Fragment page = getChildFragmentManager().findFragmentByTag(pageClass.getSimpleName());
        return page != null ? page : getChildFragmentManager().findFragmentByTag(pageClass.getName());
    }

    private void switchFragment(Fragment fromFragment, Fragment toFragment) {

        // The first switch hides any restored page and adds or shows the chosen one.
        if (fromFragment == null) {
            //默认切换选中指定item

            FragmentTransaction first = getChildFragmentManager().beginTransaction();
            // After re-creation the manager may already hold pages; every one except the target is
            // hidden and capped at STARTED so it neither stays visible nor stays resumed.
            for (Fragment restored : getChildFragmentManager().getFragments()) {
                if (restored != toFragment) {
                    first.hide(restored).setMaxLifecycle(restored, Lifecycle.State.STARTED);
                }
            }
            if (toFragment.isAdded()) {
                first.show(toFragment);
            } else {
                first.add(R.id.fragmentContainer, toFragment, toFragment.getClass().getSimpleName());
            }
            first.setMaxLifecycle(toFragment, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss();


        } else {
            if (fromFragment != toFragment) {

                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

                // A page not yet added is attached under its full class name, which the second
                // lookup in findPage matches.
                if (toFragment != null && !toFragment.isAdded()) {
                    if (fromFragment != null) {


                        transaction.hide(fromFragment).setMaxLifecycle(fromFragment, Lifecycle.State.STARTED);
                    }
                    transaction.
                            add(R.id.fragmentContainer, toFragment, toFragment.getClass().getName()).
                            setMaxLifecycle(toFragment, Lifecycle.State.RESUMED)

                            .commitAllowingStateLoss();


                } else {
                    // An already added page was hidden earlier, so it is only shown again and
                    // raised back to RESUMED.
                    if (fromFragment != null) {
                        transaction.hide(fromFragment).setMaxLifecycle(fromFragment, Lifecycle.State.STARTED);
                    }

                    if (toFragment != null) {

                        transaction.show(toFragment).setMaxLifecycle(
                                toFragment, Lifecycle.State.RESUMED)

                                .commitAllowingStateLoss();
                    }

                }
            }
        }


    }
}
