/*
 * Hosts the step ranking's day, week and month boards as child fragments and swaps them on the
 * date type from the parent's StaticsViewModel, hiding the old board and adding or showing the new
 * one. Children that the fragment manager restores after recreation are removed first.
 * changeFragment then builds fresh ones that receive the chooseDate view. fromFragment tracks the
 * visible child between switches.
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
import com.telbelia.sdb.fragments.rank.step.StepRankDayFragment;
import com.telbelia.sdb.fragments.rank.step.StepRankMonthFragment;
import com.telbelia.sdb.fragments.rank.step.StepRankWeekFragment;
import com.telbelia.sdb.mvvm.BaseFragment;
import com.telbelia.sdb.mvvm.viewmodels.StaticsViewModel;

public class StepRankFragment extends BaseFragment {
    private StaticsViewModel stateViewModel;
    private StepRankDayFragment dayFragment;
    private StepRankWeekFragment weekFragment;
    private StepRankMonthFragment monthFragment;
    private Fragment toFragment;
    private Fragment fromFragment;
    /**
     * Handed to each child so it can toggle this view with its app bar; null when built with the
     * no-arg constructor.
     */
    private TextView chooseDate;

    public StepRankFragment() {
    }

    public StepRankFragment(TextView chooseDate) {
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
        if (getParentFragment() != null) {
            stateViewModel = new ViewModelProvider(getParentFragment()).get(StaticsViewModel.class);

            // Children restored by the manager are not tracked by this instance, so drop them.
            if (fromFragment == null && !getChildFragmentManager().getFragments().isEmpty()) {
                FragmentTransaction restored = getChildFragmentManager().beginTransaction();
                for (Fragment child : getChildFragmentManager().getFragments()) {
                    restored.remove(child);
                }
                restored.commitAllowingStateLoss();
            }

            // LiveData replays the current date type on subscribe, so the first board is added
            // right after the removal.
            stateViewModel.getDateType().observe(getViewLifecycleOwner(), dateType->{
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
                    dayFragment = new StepRankDayFragment(chooseDate);
                }
                toFragment = dayFragment;
                break;

            case 2:
                if (weekFragment == null) {
                    weekFragment = new StepRankWeekFragment(chooseDate);
                }
                toFragment = weekFragment;
                break;

            case 3:
                if (monthFragment == null) {
                    monthFragment = new StepRankMonthFragment(chooseDate);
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
            // keeping its view and data.
            if (to != null && !to.isAdded()) { // 判断fragment是否已经add过了
                if (from != null) {
                    // Capping the hidden board at STARTED pauses it, and the cap of RESUMED lets
                    // the target resume and reload its data.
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
