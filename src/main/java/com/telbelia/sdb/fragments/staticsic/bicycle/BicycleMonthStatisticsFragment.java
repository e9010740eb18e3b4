/*
 * Shows a month-by-month cycling summary. When a response arrives, the entries are sorted by time.
 * The last index is shown in a header, and every mData entry's calorie value becomes a histogram
 * bar. Tapping a bar calls showData for that index, which binds the entry into the header and
 * fills the list with three comparison rows against the entry before it: training time, calorie
 * and distance. The header binding and adapter are created in onActivityCreated, so showData only
 * works after that has run.
 */
package com.telbelia.sdb.fragments.staticsic.bicycle;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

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

public class BicycleMonthStatisticsFragment extends StaticsicBaseFragment<BicycleStaticsLayoutBinding,
        BicycleViewModel, List<BicycleBean>>
        implements HistogramView.ChooseDataListener, ShareClickListener {
    /**
     * Header view inflated on its own and handed to the adapter as its header; showData and
     * shareClick read and write its views.
     */
    private HeaderBicycleBinding headBind;
    /**
     * Starts with null data; each showData call replaces its rows with the three comparisons for
     * the selected index.
     */
    private StaticisAllAdapter adapter;

    @Override
    protected BicycleViewModel getViewModel() {
        return new ViewModelProvider(this).get(BicycleViewModel.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Inflated with no parent because the adapter hosts it. It must be bound first, since
        // fixedViewSetText, showData and the histogram listener all go through headBind.
        headBind = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.header_bicycle, null, false));
        fixedViewSetText();
        adapter = new StaticisAllAdapter(null, getContext());
        binding.bicycleRy.setLayoutManager(new LinearLayoutManager(context));
        binding.bicycleRy.setAdapter(adapter);
        adapter.addHeaderView(headBind.getRoot());
        // A histogram tap now reaches chooseOneDataListener with the index of the tapped bar.
        headBind.histogram.setChooseDataListener(this);
    }

    /**
     * Fixed labels and units are set once, each passed through converText before display.
     */
    private void fixedViewSetText() {
        headBind.headUnit.setText(converText("千卡"));
        headBind.tvTrainTime.setText(converText("训练时长"));
        headBind.tvWeightPounds.setText(converText("骑行里程"));
        headBind.timeUnit.setText(converText("分钟"));
        headBind.poundsUnit.setText(converText("公里"));
        headBind.gaiYao.setText(converText("概要"));
    }

    @Override
    protected void onNetworkResponded(List<BicycleBean> list) {
        // Comparator.comparingLong exists only from API 24 (N), so older devices use an equivalent
        // lambda; Long.compare orders the long timestamps without subtracting them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Collections.sort(list, Comparator.comparingLong(BicycleBean::getTime));
        } else {
            Collections.sort(list, (o1, o2) -> Long.compare(o1.time, o2.time));
        }
        // An empty response leaves the header and list untouched; otherwise the last index is
        // selected first, e.g. with 5 entries showData(4).
        if(list.size()>0){
            showData(list.size() - 1);
            List<HistogramBean> histogramBeans = new ArrayList<>();
            for (BicycleBean item : mData) {
                HistogramBean histogramBean = new HistogramBean(item.time, item.calorie);
                histogramBeans.add(histogramBean);
            }
            // The 2 matches setType(2) and getDayWeekMonthType, marking month mode; the week
            // fragment uses 1 in all three places.
            headBind.histogram.setData(histogramBeans, 2);
        }
    }

    @Override
    public void chooseOneDataListener(int position, int day) {
        showData(position);
    }

    /**
     * Every row compares mData[position] with mData[position - 1]. The last two CompareBean
     * arguments are fixed codes: 2, 4 and 3 pick the row, and 1 is shared by all three.
     */
    private void showData(int position) {
        headBind.setType(2);
        headBind.setBean(mData.get(position));
        List<CompareBean> dataList = new ArrayList<>();
        //拿时间
        String date = TimeUtil.showMonthDate(mData.get(position).time);
        // Index 0 has no earlier month, so each row compares the month with itself (no change) and
        // labels the other side converText("上月"). For example, position 3 compares mData[3] with
        // mData[2].
        String lastDate = position >= 1 ? TimeUtil.showMonthDate(mData.get(position - 1).time) : converText("上月");

        int currentDuration = mData.get(position).trainTime;
        int lastDuration = position >= 1 ? mData.get(position - 1).trainTime : mData.get(position).trainTime;
        CompareBean bean_1 = new CompareBean(date, lastDate, currentDuration, lastDuration, 2, 1);
        dataList.add(bean_1);
        //拿时间
        String date2 = TimeUtil.showMonthDate(mData.get(position).time);
        String lastDate2 = position >= 1 ? TimeUtil.showMonthDate(mData.get(position - 1).time) : converText("上月");

        // The calorie row repeats the date lookup of the first row; only the compared field and
        // the row code differ.
        int currentKilog = mData.get(position).calorie;
        int lastKilog = position >= 1 ? mData.get(position - 1).calorie : mData.get(position).calorie;

        CompareBean bean_2 = new CompareBean(date2, lastDate2, currentKilog, lastKilog, 4, 1);
        dataList.add(bean_2);
        String date3 = TimeUtil.showMonthDate(mData.get(position).time);
        String lastDate3 = position >= 1 ? TimeUtil.showMonthDate(mData.get(position - 1).time) : converText("上月");

        int currentDistance = mData.get(position).distance;
        int lastDistance = position >= 1 ? mData.get(position - 1).distance : mData.get(position).distance;
        CompareBean bean_3 = new CompareBean(date3, lastDate3, currentDistance, lastDistance, 3, 1);
        dataList.add(bean_3);
        // Whatever rows the adapter held are replaced by these three, in the order time, calorie,
        // distance.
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

    /**
     * Reports period code 2 to the base class, the same code used for the header and the
     * histogram.
     */
    @Override
    protected int getDayWeekMonthType() {
        return 2;
    }

    @Override
    protected int inflateLayout() {
        // The week fragment uses the same layout, and both depend on its bicycleRy list.
        return R.layout.bicycle_statics_layout;
    }

    //分享
    @Override
    public void shareClick() {
        // The title joins two converted labels. The subtitle copies whatever text datetv holds at
        // the moment of the tap, which may have been set by the last showData call.
        String name = converText("运动月报") + converText("累计");
        ShareBean bean = new ShareBean(name, headBind.datetv.getText().toString());
        ShareUtils.share(activity, bean, headBind.datetv, headBind.valueLayout, headBind.histogram);
    }
}
