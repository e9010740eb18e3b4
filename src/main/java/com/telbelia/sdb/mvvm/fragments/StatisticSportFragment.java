/*
 * Shows sport statistics as a ViewPager2 whose pages come from StaticsFragmentAdapter, tied to a
 * SlidingTabLayout, tab titles and a share icon passed in through the constructor. After layout,
 * the date button and the pager are pushed below the tabs. If a measurement comes back zero, the
 * code uses a tab position and height cached on MyApplication.gContext. Tab taps log an analytics
 * event and move the pager, while the date button opens a reused popup that reports back through
 * changePager. That method updates the label, the type field and the view model's date code. The
 * share icon forwards taps to a ShareClickListener set through setShareClickListener, and an
 * event-bus message can jump to page 3 and then trigger sharing.
 */
package com.telbelia.sdb.mvvm.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ViewUtils;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.interfaces.ShareClickListener;
import com.cj.common.tablayout.widget.SlidingTabLayout;
import com.cj.common.utils.ScreenTranslateUtils;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.telbelia.sdb.R;
import com.telbelia.sdb.callback.StatcisTypeCallback;
import com.telbelia.sdb.databinding.SportStaticsLayoutBinding;
import com.telbelia.sdb.mvvm.BaseFragment;
import com.telbelia.sdb.mvvm.adapters.StaticsFragmentAdapter;
import com.telbelia.sdb.mvvm.viewmodels.StaticsViewModel;
import com.telbelia.sdb.ui.CustomPartShadowPopupView;

public class StatisticSportFragment extends BaseFragment implements StatcisTypeCallback {
    private SportStaticsLayoutBinding binding;
    private StaticsFragmentAdapter fragmentAdapter;
    private StaticsViewModel stateViewModel;
    private CustomPartShadowPopupView popupView;
    /**
     * Selected range index (0 to 3). It starts at 0 to match the requestDateType(1) call in
     * onViewCreated.
     */
    private int type = 0;
    private OnTabSelectListener onTabSelectListener=new OnTabSelectListener();
    public String[] tabStrings;
    private SlidingTabLayout tablayout;
    private ImageView shareImg;
    /**
     * The view lifecycle owner that already has the event-bus observer. onResume compares against
     * it so that each new view gets exactly one observer.
     */
    private LifecycleOwner observedOwner;

    public StatisticSportFragment() {
    }

    /**
     * With the no-argument constructor, tablayout and shareImg are null, so tab binding, layout
     * offsets and the share handler are all skipped.
     */
    public StatisticSportFragment(SlidingTabLayout tablayoutRank, String[] tabStrings,ImageView share) {
        this.tablayout = tablayoutRank;
        this.tabStrings = tabStrings;
        this.shareImg = share;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Data binding gives typed access to chooseDate and vp2, which later callbacks reach
        // through the binding field.
        binding = DataBindingUtil.inflate(inflater, R.layout.sport_statics_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.showCoutomMessage("统计页面","运动...onTabSelect。。。position...onViewCreated");
        if (tablayout != null) {
            // Posted so that it runs after layout, when the tab layout normally has a screen
            // position and height.
            tablayout.post(() -> {
                // Fall back to the last known position and height when the layout reports zero
                int[] ints = {0, 0};
                tablayout.getLocationOnScreen(ints);
                int height = tablayout.getHeight();
                // A zero y or height is treated as not yet measured, and the stored value from an
                // earlier pass is used instead. Otherwise the fresh value overwrites the store, so
                // the cache holds the last non-zero reading; if no pass has ever measured one,
                // whatever the stored field holds is used.
                if (ints[1] == 0) {
                    ints[1] = MyApplication.gContext.staticsSize1;
                } else {
                    MyApplication.gContext.staticsSize1 = ints[1];
                }
                if (height == 0) {
                    height = MyApplication.gContext.staticsTabLayoutHeight;
                } else {
                    MyApplication.gContext.staticsTabLayoutHeight = height;
                }

                //设置图标显示位置选择框
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.chooseDate.getLayoutParams();
                LogUtils.showCoutomMessage("height", "height=" + ints[1]);
                LogUtils.showCoutomMessage("height", "height=" + height);
                LogUtils.showCoutomMessage("height", "height=" + ScreenTranslateUtils.dp2px(context, 10));
                LogUtils.showCoutomMessage("height", "height=" + binding.chooseDate.getHeight());
                layoutParams.topMargin = ints[1] + height + ScreenTranslateUtils.dp2px(context, 10);
                binding.chooseDate.setLayoutParams(layoutParams);

                //设置viewpager推下去
                ConstraintLayout.LayoutParams viewParams = (ConstraintLayout.LayoutParams) binding.vp2.getLayoutParams();
                viewParams.topMargin = ints[1] + height + ScreenTranslateUtils.dp2px(context, 10);
                binding.vp2.setLayoutParams(viewParams);
            });
        }

        stateViewModel = new ViewModelProvider(this).get(StaticsViewModel.class);
        stateViewModel.requestDateType(1);
        fragmentAdapter = new StaticsFragmentAdapter(this);
        binding.vp2.setAdapter(fragmentAdapter);
        // Up to five pages on each side are kept alive, so pages are created before they are
        // shown.
        binding.vp2.setOffscreenPageLimit(5);

        if (tablayout != null && binding.vp2 != null) {
            //如果不使用预加载那么要注意懒加载
            tablayout.setViewPager(binding.vp2, tabStrings);
            tablayout.setOnTabSelectListener(onTabSelectListener);
        }

        if(shareImg!=null){
            shareImg.setOnClickListener(clickedView -> {
                // Tapping does nothing until setShareClickListener has been called. Once a
                // listener is set, the no-argument shareClick runs first and then the overload
                // that takes the date button and the tab layout.
                if (shareClickListener != null) {
                    shareClickListener.shareClick();
                    shareClickListener.shareClick(binding.chooseDate, tablayout);
                }
            });
        }

    }

    @Override
    public void onResume() {
        // The listener and colours are reapplied on each resume, replacing any settings made on
        // the passed-in tab layout while paused. Then the current tab is re-selected and the pager
        // jumps to it without animation.
        if (tablayout != null) {
            tablayout.setOnTabSelectListener(onTabSelectListener);
        }
        if (tablayout != null) {
            tablayout.setTextSelectColor(getResources().getColor(R.color.red_f53c59));
           tablayout.setTextUnselectColor(getResources().getColor(R.color.g_999999));
            tablayout.setmIndicatorStartColor(Color.parseColor("#FD6A5B"));
            tablayout.setmIndicatorEndColor(Color.parseColor("#F6485A"));
            tablayout.setIndicatorColor(Color.parseColor("#F6485A"));

            tablayout.setCurrentTab(tablayout.getCurrentTab());
            binding.vp2.setCurrentItem(tablayout.getCurrentTab(), false);

        }
        // Observation is tied to the view lifecycle and stops when the view is destroyed, so it is
        // added once per view, not on every resume. On the event the pager moves to page 3, then a
        // share tap is simulated 500 ms later.
        if (observedOwner != getViewLifecycleOwner()) {
            observedOwner = getViewLifecycleOwner();
            LiveEventBus.get("goStatisticsSportStepDetailPage", String.class).observe(getViewLifecycleOwner(), str -> {
                binding.vp2.setCurrentItem(3);
                if(shareImg!=null){
                    // The delayed click runs on the UI thread and fires whatever click listener
                    // shareImg holds at that moment, which is the one set in onViewCreated.
                    ViewUtils.runOnUiThreadDelayed(() -> shareImg.performClick(),500);
                }
            });
        }
        super.onResume();
    }

    private ShareClickListener shareClickListener;

    /**
     * This must be called for the share icon to do anything; the listener is kept until it is
     * replaced.
     */
    public void setShareClickListener(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // binding is created in onCreateView, before this callback. The popup is built on the
        // first tap and reused afterwards; each tap passes the current type and then toggles the
        // popup between shown and hidden.
        binding.chooseDate.setOnClickListener(view -> {
            if (popupView == null) {
                popupView = (CustomPartShadowPopupView) new XPopup.Builder(getContext())
                        .atView(view)
                        .hasShadowBg(false) // 去掉半透明背景
                        .borderRadius(10)
                        .isLightStatusBar(true)
                        .isClickThrough(true)
                        .isCenterHorizontal(true)
                        .asCustom(new CustomPartShadowPopupView(getContext()));
                popupView.setTypeStatisticsListerner(StatisticSportFragment.this)
                ;
            }
            popupView.setType(type);
            popupView.toggle();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 监听选择切换
     *
     * @param type
     */
    @Override
    public void changePager(int type) {
        // Maps the popup index to the view model's date code: 0 to 1, 1 to 2, 2 to 3 and 3 to 0. A
        // branch acts only when the index differs from type, and other values are ignored. For
        // example, from type 0, picking 3 logs one event, sets the label and requests code 0,
        // while picking 3 again does nothing.
        switch (type) {
            case 0:
                if (this.type != type) {
                    CommonBuryPointUtil.buryPointData("data_analysis_day", "moving_page_operation", "statistics_page_click_android");
                    binding.chooseDate.setText("日");
                    stateViewModel.requestDateType(1);
                    this.type = 0;
                }
                break;
            case 1:
                if (this.type != type) {
                    CommonBuryPointUtil.buryPointData("data_analysis_week", "moving_page_operation", "statistics_page_click_android");
                    binding.chooseDate.setText("周");
                    stateViewModel.requestDateType(2);
                    this.type = 1;
                }
                break;
            case 2:
                //每月数据
                if (this.type != type) {
                    CommonBuryPointUtil.buryPointData("data_analysis_month", "moving_page_operation", "statistics_page_click_android");
                    binding.chooseDate.setText("月");
                    stateViewModel.requestDateType(3);
                    this.type = 2;
                }
                break;
            case 3:
                //总数据
                if (this.type != type) {
                    CommonBuryPointUtil.buryPointData("data_analysis_total", "moving_page_operation", "statistics_page_click_android");
                    binding.chooseDate.setText("总");
                    stateViewModel.requestDateType(0);
                    this.type = 3;
                }
                break;
        }
    }

    private class OnTabSelectListener implements com.cj.common.tablayout.listener.OnTabSelectListener {
        /**
         * viewpage2切换
         *
         * @param position
         */
        @Override
        public void onTabSelect(int position) {
            LogUtils.showCoutomMessage("统计页面","运动...onTabSelect。。。position");
            LogUtils.showCoutomMessage("统计页面",    "doInBackground...position="+position);

            // Positions 0, 1 and 3 each log an analytics event; any other position logs nothing
            // but still moves the pager.
            switch (position) {
                case 0:
                    //全部
                    CommonBuryPointUtil.buryPointData("data_analysis_all", "moving_page_operation", "statistics_page_click_android");
                    break;
                case 1:
                    //跳绳
                    CommonBuryPointUtil.buryPointData("data_analysis_rope", "moving_page_operation", "statistics_page_click_android");
                    break;
                case 3:
                    CommonBuryPointUtil.buryPointData("data_analysis_walk", "moving_page_operation", "statistics_page_click_android");
                    break;
            }
            // Smooth-scrolls the pager to the tapped tab, unlike the unanimated jump done in
            // onResume.
            binding.vp2.setCurrentItem(position);
        }

        @Override
        public void onTabReselect(int position) {

        }
    }


}
