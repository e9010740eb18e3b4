/*
 * Day view of the bicycle statistics, fetched with period code 0. When the list of BicycleBean
 * arrives, it is sorted by time, every entry's calories feed the histogram in a header view, and
 * the newest entry is selected. Choosing a bar calls chooseOneDataListener, and showData rebuilds
 * three comparison rows (training time, calories, distance) against the previous entry. shareClick
 * shares the header's date, value area and histogram.
 */
package com.telbelia.sdb.fragments.staticsic.bicycle;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cj.common.interfaces.ShareClickListener;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.shareutils.ShareUtils;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.histogram.HistogramBean;
import com.telbelia.sdb.R;
import com.telbelia.sdb.adapter.staticis.StaticisAllAdapter;
import com.telbelia.sdb.databinding.BicycleStaticsLayoutBinding;
import com.telbelia.sdb.databinding.HeaderBicycleBinding;
import com.telbelia.sdb.fragments.staticsic.base.StaticsicBaseFragment;
import com.telbelia.sdb.fragments.staticsic.bean.BicycleBean;
import com.telbelia.sdb.fragments.staticsic.bean.CompareBean;
import com.telbelia.sdb.fragments.staticsic.viewmodels.BicycleViewModel;
import com.telbelia.sdb.view.staticsic.HistogramView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 设备：骑行机
 * 日统计
 */
public class BicycleDayStatisticsFragment extends StaticsicBaseFragment<BicycleStaticsLayoutBinding, BicycleViewModel, List<BicycleBean>> implements HistogramView.ChooseDataListener, ShareClickListener {

    private StaticisAllAdapter adapter;
    private HeaderBicycleBinding headBind;

    @Override
    protected int inflateLayout() {
        return R.layout.bicycle_statics_layout;
    }

    @Override
    protected BicycleViewModel getViewModel() {
        return new ViewModelProvider(this).get(BicycleViewModel.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // super runs first, so the base fragment starts the fetch and observes dataList. The
        // header and adapter built below are still ready in time, because the observer gets data
        // only once the view lifecycle is started.
        super.onActivityCreated(savedInstanceState);
        // The header is inflated without a parent and then attached to the adapter as its header
        // view.
        View view = LayoutInflater.from(context).inflate(R.layout.header_bicycle, null, false);
        headBind = DataBindingUtil.bind(view);
        fixedViewSetText();
        // The adapter starts with no rows; showData supplies them.
        adapter = new StaticisAllAdapter(null, getContext());
        binding.bicycleRy.setLayoutManager(new LinearLayoutManager(context));
        binding.bicycleRy.setAdapter(adapter);
        adapter.addHeaderView(headBind.getRoot());
        headBind.histogram.setChooseDataListener(this);
    }

    private void fixedViewSetText() {
        headBind.headUnit.setText(converText("千卡"));
        headBind.tvTrainTime.setText(converText("训练时长"));
        headBind.tvWeightPounds.setText(converText("骑行里程"));
        headBind.timeUnit.setText(converText("分钟"));
        headBind.poundsUnit.setText(converText("公里"));
        headBind.gaiYao.setText(converText("概要"));
    }

    @Override
    protected void onNetworkResponded(List<BicycleBean> bicycleBeans) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Sorting happens in place, which also reorders mData, because the base fragment
            // stored this same list there just before this call. The loop below and showData rely
            // on mData being in ascending time order.
            Collections.sort(bicycleBeans, Comparator.comparingLong(BicycleBean::getTime));
        } else {
            //使用其他方式
            Collections.sort(bicycleBeans, (o1, o2) -> Long.compare(o1.time, o2.time));
        }
        // An empty list changes nothing, so the header keeps whatever it showed before.
        if (bicycleBeans.size() > 0) {
            headBind.setType(0);
            List<HistogramBean> list = new ArrayList<>();
            for (BicycleBean bean : mData) {
                list.add(new HistogramBean(bean.time, bean.calorie));
            }
            headBind.histogram.setData(list, 0);
            // After the ascending sort, the last index is the newest entry; with three entries,
            // index 2 is shown and compared with index 1.
            int currentDay = bicycleBeans.size() - 1;
            showData(currentDay);
        }
    }

    @Override
    public void chooseOneDataListener(int currentDay, int type) {
        // currentDay is used as an index into mData, which matches the order in which the
        // histogram bars were built.
        showData(currentDay);
    }

    private void showData(int currentDay) {
        headBind.setBean(mData.get(currentDay));
        List<CompareBean> dataList = new ArrayList<>();
        //训练时长对比（分钟）
        String nowTime = TimeUtil.showSingleDay(mData.get(currentDay).time);
        // For index 0 there is no earlier entry, so the previous label falls back to a fixed
        // converted string and preValue equals nowValue, and the first entry is compared with
        // itself.
        String preTime = currentDay >= 1 ? TimeUtil.showSingleDay(mData.get(currentDay - 1).time) : converText("昨天");
        int nowValue = mData.get(currentDay).trainTime;
        int preValue = currentDay >= 1 ? mData.get(currentDay - 1).trainTime : mData.get(currentDay).trainTime;
        // Each row carries period code 0 and its own compareType; the next two rows repeat the
        // same pattern for calorie and distance.
        dataList.add(new CompareBean(nowTime, preTime, nowValue, preValue, 2, 0));
        String nowTime2 = TimeUtil.showSingleDay(mData.get(currentDay).time);
        String preTime2 = currentDay >= 1 ? TimeUtil.showSingleDay(mData.get(currentDay - 1).time) : converText("昨天");
        int nowValue2 = mData.get(currentDay).calorie;
        int preValue2 = currentDay >= 1 ? mData.get(currentDay - 1).calorie : mData.get(currentDay).calorie;
        dataList.add(new CompareBean(nowTime2, preTime2, nowValue2, preValue2, 4, 0));
        String nowTime3 = TimeUtil.showSingleDay(mData.get(currentDay).time);
        String preTime3 = currentDay >= 1 ? TimeUtil.showSingleDay(mData.get(currentDay - 1).time) : converText("昨天");
        int nowValue3 = mData.get(currentDay).distance;
        int preValue3 = currentDay >= 1 ? mData.get(currentDay - 1).distance : mData.get(currentDay).distance;
        dataList.add(new CompareBean(nowTime3, preTime3, nowValue3, preValue3, 3, 0));
        // Hands the three rows for the current selection to the adapter.
        adapter.setNewInstance(dataList);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void shareClick() {
        // The title joins two converted labels, and the header's date text becomes the second
        // argument of ShareBean. The date view, value layout and histogram are passed to
        // ShareUtils.
        StringBuilder title = new StringBuilder(converText("运动日报"));
        title.append(converText("累计"));
        ShareBean shareBean = new ShareBean(title.toString(), headBind.datetv.getText().toString());
        ShareUtils.share(activity, shareBean, headBind.datetv, headBind.valueLayout, headBind.histogram);
    }


    @Override
    protected int getDayWeekMonthType() {
        return 0;
    }

}
