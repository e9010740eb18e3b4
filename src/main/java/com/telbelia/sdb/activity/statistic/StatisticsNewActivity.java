/*
 * Shows one statistics page at a time in view_container and switches between five kinds, coded 0
 * dumbbell, 1 walk, 2 bicycle, 3 all and 4 rope. Tapping the type label hands the current code to
 * the StatisticsPersenter popup. The choice comes back through changePager, the callback
 * registered with that presenter. changePager creates the fragment on first use, sets the label
 * and calls switchFragment. switchFragment hides the old page and shows or adds the new one.
 * Hidden pages are capped at STARTED and the shown page at RESUMED, so only the visible page is
 * resumed. The share button forwards to whichever listener a page has set.
 */
package com.telbelia.sdb.activity.statistic;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.interfaces.ShareClickListener;
import com.telbelia.rope.statistics.view.StatisticsNormalFragment;
import com.telbelia.sdb.R;
import com.telbelia.sdb.callback.StatcisTypeCallback;
import com.telbelia.sdb.databinding.StatisticLayoutBinding;
import com.telbelia.sdb.fragments.StaticisAllFragment;
import com.telbelia.sdb.fragments.StaticisBicycleFragment;
import com.telbelia.sdb.fragments.StaticisDumbbellFragment;
import com.telbelia.sdb.fragments.StaticisWarkFragment;
import com.telbelia.sdb.fragments.StaticsTypeName;
import com.telbelia.sdb.presenter.statistics.StatisticsPersenter;

public class StatisticsNewActivity extends BaseActivity implements StatcisTypeCallback {
    private StatisticLayoutBinding binding;
    private StatisticsPersenter persenter;
    /**
     * Current page code from 0 to 4. It starts at 3 to match the all page that onCreate adds.
     */
    private int type = 3;
    private StaticisAllFragment allFragment;
    private StaticisDumbbellFragment dumbbellFragment;
    private StaticisWarkFragment warkFragment;
    private StaticisBicycleFragment bicycleFragment;
    private StatisticsNormalFragment ropeStatisticsFragment;
    /**
     * The page now shown in view_container. switchFragment hides it when another code is chosen,
     * and only after that switch is it replaced.
     */
    private Fragment fromFragment;
    /**
     * Stays null until a page calls setShareClickListener; until then the share button does
     * nothing.
     */
    private ShareClickListener shareClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.statistic_layout);
        // On a fresh start only the all page is added. After recreation the FragmentManager
        // restores the added fragments itself, so adding it again would put a second copy in the
        // container.
        if (savedInstanceState == null) {
            if (allFragment == null)
                allFragment = new StaticisAllFragment();
            fromFragment = allFragment;
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.view_container, allFragment)
                    .setMaxLifecycle(allFragment, Lifecycle.State.RESUMED)
                    .commit();
        } else {
            // After recreation the fragment fields start null, so the page to hide next is found
            // again by container id and visibility. If more than one fragment is visible, the last
            // one in the list wins.
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f.getId() == R.id.view_container && !f.isHidden())
                    fromFragment = f;
            }
        }
        persenter = new StatisticsPersenter(this);
        persenter.setTypeStatisticsListerner(this);
        click();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label is rebuilt from type on every resume. A code outside 0 to 4 leaves it as the
        // empty string.
        String name = "";
        switch (type) {
            case 0:
                name = StaticsTypeName.DUMBBELL;
                break;
            case 1:
                name = StaticsTypeName.WALK;
                break;
            case 2:
                name = StaticsTypeName.BICYCLE;
                break;
            case 3:
                name = StaticsTypeName.ALL;
                break;
            case 4:
                name = StaticsTypeName.ROPE;
                break;
        }
        binding.typeTv.setText(name);
    }

    private void click() {
        binding.typeTv.setOnClickListener(view -> {
            persenter.showPopupWindow(view, type);
        });
        binding.share.setOnClickListener(view -> {
            if (shareClickListener != null)
                shareClickListener.shareClick();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly. Every other key returns false without calling super, so
        // it is reported as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * Example: from the all page, choosing 2 creates the bicycle fragment once, sets its label and
     * hides the all page. Choosing 3 later reuses allFragment and only shows it again.
     */
    @Override
    public void changePager(int type) {
        this.type = type;
        Fragment fragment = null;
        switch (type) {
            case 0:
                if (dumbbellFragment == null)
                    dumbbellFragment = new StaticisDumbbellFragment();
                fragment = dumbbellFragment;
                binding.typeTv.setText(StaticsTypeName.DUMBBELL);
                break;
            case 1:
                if (warkFragment == null)
                    warkFragment = new StaticisWarkFragment();
                fragment = warkFragment;
                binding.typeTv.setText(StaticsTypeName.WALK);
                break;
            case 2:
                if (bicycleFragment == null)
                    bicycleFragment = new StaticisBicycleFragment();
                fragment = bicycleFragment;
                binding.typeTv.setText(StaticsTypeName.BICYCLE);
                break;
            case 3:
                if (allFragment == null)
                    allFragment = new StaticisAllFragment();
                fragment = allFragment;
                binding.typeTv.setText(StaticsTypeName.ALL);
                break;
            case 4:
                if (ropeStatisticsFragment == null)
                    ropeStatisticsFragment = new StatisticsNormalFragment();
                fragment = ropeStatisticsFragment;
                binding.typeTv.setText(StaticsTypeName.ROPE);
                break;
        }
        // switchFragment must see the old page so it can hide it, so fromFragment is updated only
        // after the switch.
        switchFragment(fromFragment, fragment);
        fromFragment = fragment;
    }

    private void switchFragment(Fragment lastFragment, Fragment nextFragment) {
        // Choosing the page already shown commits no transaction.
        if (lastFragment != nextFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // A first visit adds the fragment, tagged with its class name. Later visits only show
            // the instance already added.
            if (!nextFragment.isAdded()) {
                if (lastFragment != null) {
                    // The outgoing page is hidden and held at STARTED, so it leaves RESUMED but
                    // keeps its views for a later show.
                    transaction.hide(lastFragment).setMaxLifecycle(lastFragment, Lifecycle.State.STARTED);
                }
                transaction
                        .add(R.id.view_container, nextFragment, nextFragment.getClass().getName())
                        .setMaxLifecycle(nextFragment, Lifecycle.State.RESUMED)
                        .commit();
            } else {
                if (lastFragment != null) {
                    transaction.hide(lastFragment).setMaxLifecycle(lastFragment, Lifecycle.State.STARTED);
                }
                transaction
                        .show(nextFragment)
                        .setMaxLifecycle(nextFragment, Lifecycle.State.RESUMED)
                        .commit();
            }
        }
    }

    /**
     * Closes the screen; the View argument is not read.
     */
    public void back(View view) {
        finish();
    }

    public void setShareClickListener(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }
}
