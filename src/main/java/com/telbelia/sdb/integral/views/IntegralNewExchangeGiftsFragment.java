/*
 * Hosts a two-tab pager: a SlidingTabLayout drives a ViewPager2 whose pages come from
 * IntegralSubFragmentAdapter. Setup is split across three callbacks: onCreateView sets the status
 * bar and inflates the layout, onViewCreated finds the two views, and onActivityCreated connects
 * them. onActivityCreated depends on the fields that onViewCreated fills. Tab taps log a tracking
 * event and move the pager.
 */
package com.telbelia.sdb.integral.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.cj.base.log.LogUtils;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.tablayout.listener.OnTabSelectListener;
import com.cj.common.tablayout.widget.SlidingTabLayout;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.sdb.R;
import com.telbelia.sdb.integral.adapter.IntegralSubFragmentAdapter;
import com.telbelia.sdb.mvvm.BaseFragment;

public class IntegralNewExchangeGiftsFragment extends BaseFragment {
    /**
     * Filled in onViewCreated and read in onActivityCreated and in both listeners, so it must be
     * set before they run.
     */
    private ViewPager2 vp2;
    private SlidingTabLayout projectItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StatusBarTool.setStatusBarColor(getActivity(), android.R.color.white);
        StatusBarTool.setLightStatusBar(getActivity(), true, false);
        return inflater.inflate(R.layout.integral_new_exchange_gifts_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vp2 = view.findViewById(R.id.vp2);
        projectItem = view.findViewById(R.id.project_item);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no activity, or one that is finishing, the pager gets no adapter and no listeners.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        IntegralSubFragmentAdapter adapter = new IntegralSubFragmentAdapter(getActivity());
        vp2.setAdapter(adapter);
        // Title order must match page order: index 0 is the first page and index 1 the second,
        // which is the index the event handler below selects.
        projectItem.setViewPager(vp2, new String[]{"折扣兑换", "实物兑换"});
        projectItem.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 logs the discount event; any other position logs the merchandise
                // event.
                if (position == 0){
                    //积分商城-卡券兑换-折扣券-点击事件
                    CommonBuryPointUtil.buryPointData("points_exchange_gifts_discount_click","points_rewards","my_growth_level");
                }else {
                    //积分商城-卡券兑换-实物兑换-点击事件
                    CommonBuryPointUtil.buryPointData("points_exchange_gifts_merchandise_click","points_rewards","my_growth_level");
                }
                // The pager is moved explicitly after the event is logged.
                vp2.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The payload is ignored. Any "changeGoodsItem" event moves both the tab strip and the
        // pager to index 1. The observer is bound to this fragment's view lifecycle.
        LiveEventBus.get("changeGoodsItem", String.class).observe(getViewLifecycleOwner(), s -> {
            LogUtils.showCoutomMessage("changeGoodsItem", "changeGoodsItem收到");
            projectItem.setCurrentTab(1);
            vp2.setCurrentItem(1);
        });
    }
}
