/*
 * Shows a ranking screen as a ViewPager2 whose pages come from RankFragmentAdapter, driven by a
 * SlidingTabLayout and tab titles passed in through the constructor and by a date-range button.
 * When a tab layout is present, the button is placed just under the tabs after layout, the tabs
 * are bound to the pager, and each tab tap logs an analytics event before switching pages. Tapping
 * the button opens a popup that is built once and reused. The popup reports the chosen range back
 * through changePager, which updates the button label, the type field and the date code requested
 * from the view model.
 */
package com.telbelia.sdb.mvvm.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.cj.base.log.LogUtils;
import com.cj.common.tablayout.listener.OnTabSelectListener;
import com.cj.common.tablayout.widget.SlidingTabLayout;
import com.cj.common.utils.ScreenTranslateUtils;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.lxj.xpopup.XPopup;
import com.telbelia.sdb.R;
import com.telbelia.sdb.callback.StatcisTypeCallback;
import com.telbelia.sdb.mvvm.BaseFragment;
import com.telbelia.sdb.mvvm.adapters.RankFragmentAdapter;
import com.telbelia.sdb.mvvm.viewmodels.StaticsViewModel;
import com.telbelia.sdb.ui.RankPartShadowPopupView;

public class StatisticRankFragment extends BaseFragment implements StatcisTypeCallback {
    private ViewPager2 viewPager2;
    private RankFragmentAdapter adapter;
    private StaticsViewModel stateViewModel;
    private RankPartShadowPopupView popupView;
    /**
     * Selected range index from the popup (0, 1 or 2). It starts at 0 to match the
     * requestDateType(1) call in onViewCreated, so picking the first option again sends nothing.
     */
    private int type = 0;
    /**
     * One listener instance is kept so that onViewCreated and onResume attach the same object.
     */
    private TabSelectListener tabSelectListener=new TabSelectListener();
    public String[] tabStrings;
    private SlidingTabLayout tablayout;

    private TextView chooseDate;

    /**
     * With this constructor tablayout stays null, so every tab-related block below is skipped and
     * only the pager and the date button are set up.
     */
    public StatisticRankFragment() {
    }

    public StatisticRankFragment(SlidingTabLayout tablayoutRank, String[] tabStrings) {
        this.tablayout = tablayoutRank;
        this.tabStrings = tabStrings;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rank_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager2 = view.findViewById(R.id.vp2);
        chooseDate = view.findViewById(R.id.chooseDate);
        // The view model is scoped to this fragment, and date code 1 is requested up front to
        // match the initial type of 0.
        stateViewModel = new ViewModelProvider(this).get(StaticsViewModel.class);
        stateViewModel.requestDateType(1);

        if (tablayout != null) {

            //设置图标显示位置选择框
            chooseDate.post(() -> {
                // Runs after layout, so the tab layout has a screen position and height. The top
                // margin is the tab layout's top y plus its height plus 10dp; for example, y 80,
                // height 120 and 10dp at density 3 give 80 + 120 + 30 = 230 px.
                int[] ints = {0, 0};
                tablayout.getLocationOnScreen(ints);
                // This cast requires chooseDate's parent to be a FrameLayout; any other parent
                // type throws ClassCastException here.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) chooseDate.getLayoutParams();
                LogUtils.showCoutomMessage("height", "height=" + ints[1]);
                LogUtils.showCoutomMessage("height", "height=" + tablayout.getHeight());
                LogUtils.showCoutomMessage("height", "height=" + ScreenTranslateUtils.dp2px(context, 10));
                LogUtils.showCoutomMessage("height", "height=" + chooseDate.getHeight());
                layoutParams.topMargin = ints[1] + tablayout.getHeight() + ScreenTranslateUtils.dp2px(context, 10);
                chooseDate.setLayoutParams(layoutParams);
            });
        }
        // The adapter receives chooseDate as well as this fragment.
        adapter = new RankFragmentAdapter(this, chooseDate);
        viewPager2.setAdapter(adapter);
        // Up to five pages on each side are kept alive, so pages are created before they are shown
        // rather than on first view.
        viewPager2.setOffscreenPageLimit(5);

        if (tablayout != null) {
            //如果不使用预加载那么要注意懒加载
            tablayout.setViewPager(viewPager2, tabStrings);
            tablayout.setOnTabSelectListener(tabSelectListener);
        }

    }

    @Override
    public void onResume() {
        // The listener and colours are reapplied on every resume, replacing any settings made on
        // the passed-in tab layout while this fragment was paused.
        if (tablayout != null) {
            tablayout.setOnTabSelectListener(tabSelectListener);
        }
        if (tablayout != null) {
            tablayout.setTextSelectColor(getResources().getColor(R.color.white));
            tablayout.setTextUnselectColor(Color.parseColor("#80FFFFFF"));
            tablayout.setIndicatorColor(getResources().getColor(R.color.white));
            tablayout.setmIndicatorStartColor(getResources().getColor(R.color.white));
            tablayout.setmIndicatorEndColor(getResources().getColor(R.color.white));

            // Re-selecting the current tab refreshes its styling, and the pager jumps to the same
            // index without animation so both agree after a resume.
            tablayout.setCurrentTab(tablayout.getCurrentTab());
            viewPager2.setCurrentItem(tablayout.getCurrentTab(), false);
        }
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // chooseDate was found in onViewCreated, which runs before this callback, so it is already
        // set here.
        chooseDate.setOnClickListener(view -> {
            // The popup is built on the first tap and reused afterwards. Before each toggle it is
            // given the current type, and toggle shows it if hidden or hides it if shown.
            if (popupView == null) {
                popupView = (RankPartShadowPopupView) new XPopup.Builder(getContext())
                        .atView(view)
                        .hasShadowBg(false) // 去掉半透明背景
                        .borderRadius(10)
                        .isLightStatusBar(true)
                        .isClickThrough(true)
                        .isCenterHorizontal(true)
                        .asCustom(new RankPartShadowPopupView(getContext()));
                popupView.setTypeStatisticsListerner(StatisticRankFragment.this)
                ;
            }
            popupView.setType(type);
            popupView.toggle();
        });

    }

    /**
     * 监听选择切换
     *
     * @param type
     */
    @Override
    public void changePager(int type) {
        // Maps the popup index to the view model's date code: 0 gives 1, 1 gives 2 and 2 gives 3.
        // Each branch acts only when the index differs from type, so a repeated pick sends no
        // analytics event and no request, and any other value is ignored.
        switch (type) {
            case 2:
                //每月数据
                if (this.type != type) {
                    CommonBuryPointUtil.buryPointData("data_ranking_month", "ranking_page_operation", "statistics_page_click_android");
                    chooseDate.setText("月");
                    stateViewModel.requestDateType(3);
                    this.type = 2;
                }
                break;
            case 1:
                if (this.type != type) {
                    CommonBuryPointUtil.buryPointData("data_ranking_week", "ranking_page_operation", "statistics_page_click_android");
                    chooseDate.setText("周");
                    stateViewModel.requestDateType(2);
                    this.type = 1;
                }
                break;
            case 0:
                //每日数据
                if (this.type != type) {
                    CommonBuryPointUtil.buryPointData("data_ranking_day", "ranking_page_operation", "statistics_page_click_android");
                    chooseDate.setText("日");
                    stateViewModel.requestDateType(1);
                    this.type = 0;
                }
                break;
        }
    }

    private class TabSelectListener implements OnTabSelectListener {
        /**
         * viewpage2切换
         *
         * @param position
         */
        @Override
        public void onTabSelect(int position) {
            LogUtils.showCoutomMessage("埋点","排行榜埋点位置="+position);
            // Positions 0 to 3 each log their own analytics event; any other position logs nothing
            // but still moves the pager.
            switch (position) {
                case 0:
                    //全部
                    CommonBuryPointUtil.buryPointData("data_ranking_all", "ranking_page_operation", "statistics_page_click_android");
                    break;
                case 1:
                    //跳绳
                    CommonBuryPointUtil.buryPointData("data_ranking_rope", "ranking_page_operation", "statistics_page_click_android");
                    break;
                case 2:
                    CommonBuryPointUtil.buryPointData("data_ranking_stepper", "ranking_page_operation", "statistics_page_click_android");
                    break;
                case 3:
                    CommonBuryPointUtil.buryPointData("data_ranking_walk", "ranking_page_operation", "statistics_page_click_android");
                    break;
            }
            // Smooth-scrolls the pager to the tapped tab, unlike the unanimated jump in onResume.
            viewPager2.setCurrentItem(position);
        }

        @Override
        public void onTabReselect(int position) {

        }
    }


}
