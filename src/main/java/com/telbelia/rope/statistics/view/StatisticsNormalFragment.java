/*
 * Shows statistics in day, week or month mode: a header with a histogram and a list of three
 * comparison rows. setTag picks the mode and either replays a cached list or asks the view model
 * for data. Both paths end in onNetworkResponded, which caches the list under the right mode,
 * sorts it by time, fills the histogram and shows the newest entry. Tapping a bar calls
 * chooseOneDataListener, which shows that entry from the current mode's cache. onActivityCreated
 * must run before any data arrives, because headBind and adapter are built there.
 */
package com.telbelia.rope.statistics.view;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cj.common.shareutils.ShareBean;
import com.cj.common.shareutils.ShareUtils;
import com.cj.common.staticsicbase.StaticsicBaseFragment;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.histogram.HistogramBean;
import com.cj.common.utils.histogram.HistogramView;
import com.telbelia.rope.R;
import com.telbelia.rope.adapter.statics.StatisticsRopeAdapter;
import com.telbelia.rope.databinding.HeaderRopeStatisticsBinding;
import com.telbelia.rope.databinding.StaticsticsNomalBinding;
import com.telbelia.rope.statistics.beans.NormalStaticsBean;
import com.telbelia.rope.statistics.model.CompareBean;
import com.telbelia.rope.statistics.viewmodel.RopeStatisticsViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StatisticsNormalFragment extends StaticsicBaseFragment<StaticsticsNomalBinding, RopeStatisticsViewModel, List<NormalStaticsBean>> implements HistogramView.ChooseDataListener {
    /**
     * Caches per mode: null means not loaded yet, and setTag reuses a non-null list instead of
     * fetching.
     */
    private List<NormalStaticsBean> dayList;
    private List<NormalStaticsBean> weekList;
    private List<NormalStaticsBean> monthList;
    /**
     * 0 = day, 1 = week, 2 = month. onNetworkResponded stores replayed data by this value, so it
     * must be set before any replay or fetch.
     */
    private int iDayWeekMonth = 0;
    // Mode of the last fetch still awaiting its response, or -1 if none.
    private int pendingType = -1;
    private HeaderRopeStatisticsBinding headBind;
    private StatisticsRopeAdapter adapter;


    /**
     * Sets the mode before replaying or fetching, because a replayed list is cached under the
     * current mode. Any type other than 0 to 2 is ignored.
     */
    public void setTag(int type) {
        switch (type) {
            case 0:
                this.iDayWeekMonth = 0;
                if (dayList != null) {
                    onNetworkResponded(dayList);
                } else {
                    // Recording the mode of this fetch lets its response land in the right cache
                    // even if the user switches modes before it arrives.
                    pendingType = 0;
                    viewModel.getData(0);
                }

                break;
            case 1:
                this.iDayWeekMonth = 1;
                if (weekList != null) {
                    onNetworkResponded(weekList);
                } else {
                    pendingType = 1;
                    viewModel.getData(1);
                }

                break;
            case 2:
                this.iDayWeekMonth = 2;
                if (monthList != null) {
                    onNetworkResponded(monthList);
                } else {
                    pendingType = 2;
                    viewModel.getData(2);
                }

                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Inflated with no parent so the root can be attached to the adapter as a header view.
        headBind = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.header_rope_statistics, null, false));
        fixedViewSetText();
        // Starts with no data; showData supplies the rows.
        adapter = new StatisticsRopeAdapter(null,getContext());
        binding.normalRy.setLayoutManager(new LinearLayoutManager(context));
        binding.normalRy.setAdapter(adapter);
        adapter.addHeaderView(headBind.getRoot());
        // Bar taps on the histogram now call chooseOneDataListener.
        headBind.histogram.setChooseDataListener(this);
    }

    /**
     * Labels plus "--" placeholders shown until the first non-empty list arrives.
     */
    private void fixedViewSetText() {
        headBind.rankBtn.setText(converText("排名"));
        headBind.tvTrainTime.setText(converText("跳绳时长"));
        headBind.tvWeightPounds.setText(converText("热量消耗"));
        headBind.tvBodyAgeFixed.setText(converText("平均成绩"));

        headBind.tvTime.setText(converText("--"));
        headBind.timeUnit.setText(converText("分钟"));
        headBind.tvPounds.setText(converText("--"));
        headBind.poundsUnit.setText(converText("千卡"));
        headBind.tvBodyAge.setText(converText("--"));
        headBind.ageUnit.setText(converText("分"));
        headBind.valueUnit.setText(converText("--"));
        headBind.headUnit.setText(converText("个"));
    }

    @Override
    protected int inflateLayout() {
        return R.layout.staticstics_nomal;
    }

    @Override
    protected RopeStatisticsViewModel getViewModel() {
        return new ViewModelProvider(this).get(RopeStatisticsViewModel.class);
    }

    @Override
    protected void onNetworkResponded(List<NormalStaticsBean> beans) {
        // A list that is already cached (same reference) is a replay from setTag. For example,
        // setTag(1) with weekList cached passes weekList, so replay is true and type becomes
        // iDayWeekMonth, which is 1.
        boolean replay = beans == dayList || beans == weekList || beans == monthList;
        // Fresh data belongs to the pending fetch, and falls back to the current mode if none is
        // pending. For example, a day fetch is pending (0), the user switches to a cached week
        // view (iDayWeekMonth 1), and then the day response arrives: type is 0, so it is stored in
        // dayList and not drawn.
        int type = replay || pendingType < 0 ? iDayWeekMonth : pendingType;
        if (!replay) {
            pendingType = -1;
        }
        if (type == 0) {
            dayList = beans;
        } else if (type == 1) {
            weekList = beans;
        } else if (type == 2) {
            monthList = beans;
        }
        // Data for a mode the user has left is cached but not displayed.
        if (type != iDayWeekMonth) {
            return;
        }
        // Comparator.comparingLong needs API 24. The sort is in place, so the cached list and the
        // histogram share index order, which chooseOneDataListener relies on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Collections.sort(beans, Comparator.comparingLong(NormalStaticsBean::getTime));
        } else {
            Collections.sort(beans, (o1, o2) -> Long.compare(o1.getTime(), o2.getTime()));
        }

        // An empty list leaves the header as it was.
        if (beans.size() > 0) {
            headBind.setType(iDayWeekMonth);
            List<HistogramBean> list = new ArrayList<>();
            for (NormalStaticsBean bean : beans) {
                list.add(new HistogramBean(bean.getTime(), bean.getNumber()));
            }

            headBind.histogram.setData(list, iDayWeekMonth);
            // After the ascending sort, the last index is the latest time.
            showData(beans, beans.size() - 1);
        }
    }

    @Override
    public void chooseOneDataListener(int position, int chooseColor) {
        if (iDayWeekMonth == 0) {
            showData(dayList, position);
        } else if (iDayWeekMonth == 1) {
            showData(weekList, position);
        } else if (iDayWeekMonth == 2) {
            showData(monthList, position);

        }
    }

    /**
     * Builds rows for number, training time and calorie, each comparing the selected entry with
     * the one before it. At position 0 there is no earlier entry, so the entry is compared with
     * itself and labelled with the converted "昨天" text. Training time and calorie are cast to int,
     * which truncates (12.9 becomes 12).
     */
    private void showData(List<NormalStaticsBean> list, int position) {
        headBind.setBean(list.get(position));
        List<CompareBean> compareBeans = new ArrayList<>();
        compareBeans.add(new CompareBean(TimeUtil.showSingleDay(list.get(position).getTime()), position >= 1 ? TimeUtil.showSingleDay(list.get(position - 1).getTime()) : converText("昨天"), list.get(position).getNumber(), (position >= 1 ? list.get(position - 1) : list.get(position)).getNumber(), iDayWeekMonth));
        compareBeans.add(new CompareBean(TimeUtil.showSingleDay(list.get(position).getTime()), position >= 1 ? TimeUtil.showSingleDay(list.get(position - 1).getTime()) : converText("昨天"), (int) list.get(position).getTrainingTime(), (int) (position >= 1 ? list.get(position - 1) : list.get(position)).getTrainingTime(), iDayWeekMonth));
        compareBeans.add(new CompareBean(TimeUtil.showSingleDay(list.get(position).getTime()), position >= 1 ? TimeUtil.showSingleDay(list.get(position - 1).getTime()) : converText("昨天"), (int) list.get(position).getCalorie(), (int) (position >= 1 ? list.get(position - 1) : list.get(position)).getCalorie(), iDayWeekMonth));
        adapter.setNewInstance(compareBeans);
    }


    @Override
    protected int getDayWeekMonthType() {
        return 0;
    }

    /**
     * The share title follows the current mode and stays empty for any other value. The date text,
     * the value layout and the histogram are handed over to be shared.
     */
    public void shareClick() {
        String tab_tv = "";
        switch (iDayWeekMonth) {
            case 0:
                tab_tv = converText("运动日报") + converText("累计");
                break;
            case 1:
                tab_tv = converText("运动周报") + converText("累计");
                break;
            case 2:
                tab_tv = converText("运动月报") + converText("累计");
                break;
        }
        ShareBean shareBean = new ShareBean(tab_tv, headBind.datetv.getText().toString());
        ShareUtils.share(activity, shareBean, headBind.datetv, headBind.valueLayout, headBind.histogram);
    }
}
