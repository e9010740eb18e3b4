/*
 * Shows the points detail screen: a gradient header under a transparent status bar, and a fixed
 * three-tab TabLayout linked by TabLayoutMediator to a ViewPager2. Each pager page is an
 * IntegralPartDetailFragment created from its tab index. Back-button taps and tab selections send
 * analytics events. The back button either finishes the host activity or goes up the navigation
 * stack, depending on an "isFinish" argument, and the system back key is sent to the same click
 * handler. The mediator is attached in onActivityCreated and detached in onDestroy.
 */
package com.telbelia.sdb.integral.views;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cj.base.fragment.BaseFragment;
import com.cj.base.mananger.MyApplication;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.IntegralDetailLayoutBinding;

public class IntegralDetailFragment extends BaseFragment {

    private IntegralDetailLayoutBinding viewDataBinding;
    /**
     * Gradient stops, applied top to bottom to detailBgImg, so the first color is at the top edge.
     */
    private int[] colors = new int[]{Color.parseColor("#FF841C"), Color.parseColor("#FCB676"), Color.parseColor("#FDFDFE")};
    private GradientDrawable gd;
    /**
     * Its length sets both the pager's page count and the mediator's tab count, so adding an entry
     * adds a page, but the selection listener below only sends events for positions 0 to 2.
     */
    private String[] title = new String[]{MyApplication.converText("全部"), MyApplication.converText("收入"), MyApplication.converText("支出")};
    private TabLayoutMediator tabLayoutMediator;

    /**
     * Only the exact string "isFinish" makes back close the activity; null (no arguments) or any
     * other value navigates up instead.
     */
    private String isFinish;
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.integral_detail_layout, container, false);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarTool.transparencyBar(getActivity());
        // The cast requires titleLayout's parent to be a ConstraintLayout; a top margin equal to
        // the status bar height keeps the title below the bar made transparent just above.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewDataBinding.titleLayout.getLayoutParams();
        layoutParams.topMargin = StatusBarTool.getStatusBarHeight(getContext());
        viewDataBinding.titleLayout.setLayoutParams(layoutParams);

        if (getArguments() != null) {
            isFinish = getArguments().getString("isFinish");
        }
        viewDataBinding.back.setOnClickListener(v -> {
            CommonBuryPointUtil.buryPointData("points_details_return","points","my_growth_level");
            if(TextUtils.equals(isFinish, "isFinish")){
                // Stops finish() from running on a detached fragment (null activity) or on an
                // activity that is already finishing.
                if(getActivity()==null || getActivity().isFinishing()){
                    return;
                }
                getActivity().finish();
            }else{
                // Without the flag, this screen is a destination in a nav graph, so navigateUp
                // returns to the previous destination.
                Navigation.findNavController(v).navigateUp();
            }
        });
        viewDataBinding.integralTitle.setText(converText("积分明细"));
        gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        gd.setColors(colors);
        viewDataBinding.detailBgImg.setBackground(gd);
        // set tabMode 设置 tabLayout 的模式
        viewDataBinding.detailTab.setTabMode(TabLayout.MODE_FIXED);
        for (String t : title) {
            viewDataBinding.detailTab.addTab(viewDataBinding.detailTab.newTab().setText(t));
        }
        // Passing the fragment ties the pages to its child FragmentManager and lifecycle; position
        // 1, for example, builds IntegralPartDetailFragment.create(1).
        viewDataBinding.vp2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return IntegralPartDetailFragment.create(position);
            }

            @Override
            public int getItemCount() {
                return title.length;
            }
        });
        // TabLayoutMediator绑定ViewPager2
        tabLayoutMediator = new TabLayoutMediator(
                viewDataBinding. detailTab,
                viewDataBinding. vp2,
                (tab, position) -> {
                    // The mediator runs this once per position whenever it builds tabs, on attach
                    // and on adapter changes, not when a tab is selected.
                   // title[position] is always in range because getItemCount returns title.length.
                   tab.setText(title[position]);
                }
        );
        // This must come after setAdapter, because the mediator throws at attach when ViewPager2
        // has no adapter.
        tabLayoutMediator.attach();
        // The mediator selects tabs when the pager is swiped, so swipes also fire these events,
        // not only taps; reselecting the current tab sends nothing because onTabReselected is
        // empty.
        viewDataBinding.detailTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if(position==0){

                    CommonBuryPointUtil.buryPointData("points_details_all_click","points","my_growth_level");
                }else if(position==1){

                    CommonBuryPointUtil.buryPointData("points_details_income_click","points","my_growth_level");
                }else if(position==2){

                    CommonBuryPointUtil.buryPointData("points_details_expenditure_click","points","my_growth_level");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Bound to the view lifecycle owner, so it is removed with the view; while it is enabled
        // it takes every back press and replays the back button's click, with the same event and
        // the same finish-or-up choice.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                viewDataBinding.back.performClick();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The mediator is only created in onActivityCreated, so it is still null if the fragment
        // is destroyed before that ran.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
    }
}
