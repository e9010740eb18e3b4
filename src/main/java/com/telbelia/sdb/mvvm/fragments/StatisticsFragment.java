/*
 * Shows a statistics screen that hosts one of four child fragments (rope, walking, all, dumbbell)
 * in view_container and switches between them when the popup under the type label calls
 * changePager. The screen keeps the visible child in fromFragment and its index in type, so the
 * popup can be told which entry is current. Children are added once and then shown or hidden, and
 * setMaxLifecycle keeps only the visible child RESUMED while hidden ones stop at STARTED. The
 * share button forwards taps to whatever listener the host set.
 */
package com.telbelia.sdb.mvvm.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.cj.common.interfaces.ShareClickListener;
import com.cj.common.statusbar.StatusBarTool;
import com.lxj.xpopup.XPopup;
import com.telbelia.sdb.R;
import com.telbelia.sdb.callback.StatcisTypeCallback;
import com.telbelia.sdb.databinding.StatisticLayoutBinding;
import com.telbelia.sdb.fragments.RopeStatisticFragment;
import com.telbelia.sdb.fragments.StaticisAllFragment;
import com.telbelia.sdb.fragments.StaticisDumbbellFragment;
import com.telbelia.sdb.fragments.StaticisWarkFragment;
import com.telbelia.sdb.mvvm.BaseFragment;
import com.telbelia.sdb.ui.CustomPartShadowPopupView;

public class StatisticsFragment extends BaseFragment implements StatcisTypeCallback {

    // 0-跳绳   1-行走   2-全部 3-哑铃
    private int type = 0;

    /**
     * Created in onCreateView and used by every later callback, so those callbacks must not run
     * before the view is inflated.
     */
    private StatisticLayoutBinding binding;

    /**
     * The child currently on screen, and the one switchFragment hides on the next switch; it is
     * null until onViewCreated sets it on a fresh start.
     */
    private Fragment fromFragment;

    /**
     * Built only in onViewCreated on a fresh start; changePager does not create it lazily like the
     * other three children.
     */
    private RopeStatisticFragment ropeStatisticFragment;

    private StaticisWarkFragment walkFragment;

    private StaticisAllFragment allFragment;

    private StaticisDumbbellFragment dumbbellFragment;


    /**
     * Built lazily on the first tap and then reused, so later taps only toggle it.
     */
    private CustomPartShadowPopupView popupView;

    private ShareClickListener shareClickListener;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.statistic_layout, container, false);

        // Pushes the statisticType bar down by the status bar height so it lays out below the
        // status bar.
        ConstraintLayout.LayoutParams layoutParams= (ConstraintLayout.LayoutParams) binding.statisticType.getLayoutParams();
        layoutParams.topMargin= StatusBarTool.getStatusBarHeight(getContext());

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The label starts as rope to match the child that is added first.
        binding.typeTv.setText("跳绳");
        // When state is restored, the child FragmentManager brings back its own fragments, so
        // adding the rope child again would stack a duplicate.
        if (savedInstanceState == null) {
            if (ropeStatisticFragment == null) {
                ropeStatisticFragment = new RopeStatisticFragment();
            }
            fromFragment = ropeStatisticFragment;


            getChildFragmentManager().beginTransaction()
                    .add(R.id.view_container, fromFragment)
                    .setMaxLifecycle(fromFragment, Lifecycle.State.RESUMED).commit();
        }



        binding.typeTv.setOnClickListener(v -> {

            if (popupView == null) {
                // Anchored to the tapped label and centred on it; click-through lets taps outside
                // the popup reach the views underneath.
                popupView = (CustomPartShadowPopupView) new XPopup.Builder(getContext())
                        .atView(v)
                        .isClickThrough(true)//点击透传
                        .isCenterHorizontal(true)
                        .asCustom(new CustomPartShadowPopupView(getContext()));
                // The popup reports a choice back through changePager with the chosen position.
                popupView.setTypeStatisticsListerner(StatisticsFragment.this);
            }
            try{
                // Passes the current index so the popup can mark the selected entry; if setType
                // throws, the trace is printed and the popup still toggles.
                popupView.setType(type);
            }catch (Exception e){
                e.printStackTrace();
            }

            popupView.toggle();
        });


        binding.share.setOnClickListener(v -> {
            if(null != shareClickListener){
                shareClickListener.shareClick();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume, since other screens may change the status bar style in
        // between.
        StatusBarTool.setLightStatusBar(getActivity(),  true,true);
    }

    /**
     * Position follows the same 0–3 scheme as type, and any other value leaves everything
     * unchanged. For example, choosing 3 creates the dumbbell child on first use, swaps it in,
     * sets the label to "哑铃" and type to 3.
     */
    @Override
    public void changePager(int position) {
        switch (position) {
            case 0:
                switchFragment(fromFragment, ropeStatisticFragment);
                fromFragment = ropeStatisticFragment;
                binding.typeTv.setText("跳绳");
                type = 0;
                break;
            case 1:
                if (walkFragment == null) {
                    walkFragment = new StaticisWarkFragment();
                }
                switchFragment(fromFragment, walkFragment);
                fromFragment = walkFragment;
                binding.typeTv.setText("行走");
                type = 1;
                break;
            case 2:
                if (allFragment == null) {
                    allFragment = new StaticisAllFragment();
                }
                switchFragment(fromFragment, allFragment);
                fromFragment = allFragment;
                binding.typeTv.setText("所有");
                type = 2;

                break;
            case 3:
                if(dumbbellFragment == null){
                    dumbbellFragment = new StaticisDumbbellFragment();
                }
                switchFragment(fromFragment, dumbbellFragment);
                fromFragment = dumbbellFragment;
                binding.typeTv.setText("哑铃");
                type = 3;
                break;
        }
    }


    /**
     * 切换fragment
     *
     * @param fromFragment
     * @param targetFragment
     */
    private void switchFragment(Fragment fromFragment, Fragment targetFragment) {
        // Picking the type already shown, or two null references, makes no transaction.
        if (fromFragment == targetFragment) {
            return;
        }

        FragmentTransaction fragmentTransaction = getChildFragmentManager()
                .beginTransaction();

        // A target shown for the first time is added with its class name as tag; on later switches
        // it is already added and is just shown.
        if (targetFragment != null && !targetFragment.isAdded()) {
            if (fromFragment != null) {
                // Capping the hidden child at STARTED drives it through onPause, so only the
                // visible child is resumed.
                fragmentTransaction.hide(fromFragment)
                        .setMaxLifecycle(fromFragment, Lifecycle.State.STARTED);
            }

            fragmentTransaction
                    .add(R.id.view_container, targetFragment, targetFragment.getClass().getName())
                    .setMaxLifecycle(targetFragment, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss();
        } else {
            if (fromFragment != null) {
                fragmentTransaction.hide(fromFragment)
                        .setMaxLifecycle(fromFragment, Lifecycle.State.STARTED);
            }
            if (targetFragment != null) {
                fragmentTransaction.show(targetFragment)
                        .setMaxLifecycle(targetFragment, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss();
            }

        }
    }

    /**
     * The host sets this; share taps do nothing while it is null.
     */
    public void setShareClickListener(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }
}
