/*
 * Hosts the rope ranking's day, week and month boards as child fragments in one container and
 * swaps them when the date type in the parent's StaticsViewModel changes. Each child is created
 * once and afterwards hidden or shown, so its view and loaded data persist across switches.
 * fromFragment tracks the visible child. The hidden child is capped at STARTED and the shown one
 * at RESUMED, which drives the reload in RankBaseFragment.onResume.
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
import com.telbelia.sdb.fragments.rank.rope.RopeRankDayFragment;
import com.telbelia.sdb.fragments.rank.rope.RopeRankMonthFragment;
import com.telbelia.sdb.fragments.rank.rope.RopeRankWeekFragment;
import com.telbelia.sdb.mvvm.BaseFragment;
import com.telbelia.sdb.mvvm.viewmodels.StaticsViewModel;

public class RopeRankFragment extends BaseFragment {
    private StaticsViewModel stateViewModel;
    private RopeRankDayFragment dayFragment;
    private RopeRankWeekFragment weekFragment;
    private RopeRankMonthFragment monthFragment;
    private Fragment toFragment;
    private Fragment fromFragment;
    /**
     * Handed to each child so it can hide or show this view as its app bar collapses; null when
     * built with the no-arg constructor.
     */
    private TextView chooseDate;

    public RopeRankFragment() {
    }

    public RopeRankFragment(TextView chooseDate) {
        this.chooseDate = chooseDate;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rank_base_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Children restored by the child manager are reused, and the visible one is the current one.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof RopeRankDayFragment) {
                dayFragment = (RopeRankDayFragment) child;
            } else if (child instanceof RopeRankWeekFragment) {
                weekFragment = (RopeRankWeekFragment) child;
            } else if (child instanceof RopeRankMonthFragment) {
                monthFragment = (RopeRankMonthFragment) child;
            }
            if (!child.isHidden()) {
                fromFragment = child;
            }
        }
        // Observed only when nested in a parent fragment, which owns the StaticsViewModel;
        // otherwise no board is ever shown.
        if (getParentFragment() != null) {
            stateViewModel = new ViewModelProvider(getParentFragment()).get(StaticsViewModel.class);
            // LiveData replays its latest value to a new observer, so the current date type's
            // board appears as soon as the view exists.
            stateViewModel.getDateType().observe(getViewLifecycleOwner(), dateType -> {
                LogUtils.showCoutomMessage("切换","当前日期维度="+dateType);
                changeFragment(dateType);
            });
        }
    }

    private void changeFragment(Integer dateType) {
            // 1 is day, 2 week, 3 month; any other value leaves toFragment as it was.
            switch (dateType) {
                case 1:
                    if (dayFragment == null) {
                        dayFragment = new RopeRankDayFragment(chooseDate);
                    }
                    toFragment = dayFragment;
                    break;

                case 2:
                    if (weekFragment == null) {
                        weekFragment = new RopeRankWeekFragment(chooseDate);
                    }
                    toFragment = weekFragment;
                    break;

                case 3:
                    if (monthFragment == null) {
                        monthFragment = new RopeRankMonthFragment(chooseDate);
                    }
                    toFragment = monthFragment;
                    break;

            }
        switchFragment(fromFragment, toFragment);
        // Recorded after the transaction is queued so the next switch hides the board just shown.
        fromFragment = toFragment;
    }

    private void switchFragment(Fragment from, Fragment to) {
        // No board is visible yet, so the target is only added, tagged with its simple class name.
        if (from == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, to, to.getClass().getSimpleName())
                    .setMaxLifecycle(to, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss();
        } else if (from != to) {

            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // A board not yet in the container is added; one added before is only shown again,
            // keeping its existing view.
            if (to != null && !to.isAdded()) { // 判断fragment是否已经add过了
                if (from != null) {
                    // Capping the hidden board at STARTED pauses it, and the cap of RESUMED lets
                    // the target resume, which triggers its reload.
                    fragmentTransaction.hide(from).setMaxLifecycle(from, Lifecycle.State.STARTED);
                }
                fragmentTransaction
                        .add(R.id.fragmentContainer, to, to.getClass().getName())
                        .setMaxLifecycle(to, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss();
            } else {
                if (from != null) {
                    fragmentTransaction.hide(from).setMaxLifecycle(from, Lifecycle.State.STARTED);
                }
                if (to != null){
                    fragmentTransaction.show(to).setMaxLifecycle(to, Lifecycle.State.RESUMED).commitAllowingStateLoss();
                }
            }
        }
    }
}
