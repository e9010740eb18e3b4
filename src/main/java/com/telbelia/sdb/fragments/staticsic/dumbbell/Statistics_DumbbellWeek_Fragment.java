/*
 * Shows weekly dumbbell statistics. onNetworkResponded receives a list of weekly DumbbellBean
 * records, sorts it by date and selects the latest week. It then fills a header with a headline
 * number, a histogram, a comparison list and a muscle polygon. The fields iDumbbellType (which
 * metric) and chooseIndex (which week) are shared by displayData, commonOper and aggsinData. Bar
 * taps, the metric radio group and two calendar buttons change what is shown, and the rank button
 * and shareClick pass the current week on to other screens.
 */
package com.telbelia.sdb.fragments.staticsic.dumbbell;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.common.interfaces.ShareClickListener;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.shareutils.ShareUtils;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.histogram.HistogramBean;
import com.example.lib_network.model.CompareContrastBean;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.statistic.StatisticsNewRankActivity;
import com.telbelia.sdb.adapter.staticis.StaticisDumbbellAdapter;
import com.telbelia.sdb.databinding.HeaderStaticDumbellBinding;
import com.telbelia.sdb.databinding.StaticisdumbbellLayoutBinding;
import com.telbelia.sdb.fragments.staticsic.base.StaticsicBaseFragment;
import com.telbelia.sdb.fragments.staticsic.bean.DumbbellBean;
import com.telbelia.sdb.fragments.staticsic.bean.PolygonBean;
import com.telbelia.sdb.fragments.staticsic.viewmodels.DumbbellViewModel;
import com.telbelia.sdb.presenter.statistics.StaticsDumbbellPersenter;
import com.telbelia.sdb.view.staticsic.HistogramView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The type arguments fix the binding, the view model and the response type that onNetworkResponded
 * receives. Bar taps arrive through chooseOneDataListener and share taps through shareClick.
 */
public class Statistics_DumbbellWeek_Fragment extends StaticsicBaseFragment<StaticisdumbbellLayoutBinding, DumbbellViewModel, List<DumbbellBean>>
        implements HistogramView.ChooseDataListener, ShareClickListener {
    /**
     * Index into mData of the displayed week. commonOper compares its argument against this field,
     * so callers assign it only after calling commonOper.
     */
    private int chooseIndex;
    private StaticisDumbbellAdapter adapter;
    private HeaderStaticDumbellBinding headBind;
    /**
     * Metric for the headline number and the bars: 0 calories, 1 training completion percentage, 2
     * weight total, as set by the radio listener in click.
     */
    private int iDumbbellType = 0;
    private PopupWindow popupWindow;
    private StaticsDumbbellPersenter persenter;
    private View caLenderViewWeek;
    private CalendarView calendarViewWeek;
    /**
     * Zero means not computed yet. Each handler fills its field on first tap and reuses it
     * afterwards.
     */
    private long lastWeekTime;
    private long thisWeekTime;
    /**
     * Day timestamps from viewModel.dates, used to mark days in the calendar popup.
     */
    private List<Long> rows = new ArrayList<>();
    /**
     * Passed to the rank screen as "time". It starts at the current time and displayData replaces
     * it with the shown week's dateTime.
     */
    private long rankTime = System.currentTimeMillis();
    /**
     * Passed to the rank screen. The completion branch leaves it as it was, since the rank button
     * is hidden then.
     */
    private String unit = "千卡";

    @Override
    protected DumbbellViewModel getViewModel() {
        // Scoped to this fragment, so repeated calls return the same view model while the fragment
        // lives.
        return new ViewModelProvider(this).get(DumbbellViewModel.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new StaticisDumbbellAdapter(null, getContext());
        binding.dumbellRy.setLayoutManager(new LinearLayoutManager(getContext()));
        headBind = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.header_static_dumbell, null, false));
        binding.dumbellRy.setAdapter(adapter);
        // Used only to show the calendar popup in click.
        persenter = new StaticsDumbbellPersenter(context, null);
        headBind.setIsShow(true);
        caLenderViewWeek = LayoutInflater.from(context).inflate(R.layout.pop_calander_layout, null);
        calendarViewWeek = caLenderViewWeek.findViewById(R.id.calendarView_week);
        headBind.histogram.setChooseDataListener(this);
        adapter.addHeaderView(headBind.getRoot());
        // Both calls use headBind, so they must follow the binding above.
        fixTextViewAggsin();
        click();

        viewModel.dates.observe(getViewLifecycleOwner(), new Observer<List<Long>>() {
            @Override
            public void onChanged(List<Long> longs) {
                LogUtils.showCoutomMessage("测试", "周日历=" + longs);
                // Emissions are appended, not swapped in, so rows keeps every value received since
                // the fragment was created.
                rows.addAll(longs);
            }
        });

        headBind.rankBtn.setOnClickListener(v -> {
            // 0 maps to "102", 2 to "101", and any other value, including 1, to "102".
            String type = iDumbbellType == 0 ? "102" : iDumbbellType == 2 ? "101" : "102";
            Intent intent = new Intent(context, StatisticsNewRankActivity.class);
            intent.putExtra("flag", "2");
            intent.putExtra("dateType", "1003");
            intent.putExtra("type", type);
            intent.putExtra("category", "dumbbell");
            intent.putExtra("time", rankTime);
            intent.putExtra("unit", unit);
            startActivity(intent);
        });

        // Bound to the view's lifecycle, so it is removed with the view. On any event it re-requests
        // week data (1, as in getDayWeekMonthType).
        LiveEventBus
                .get("updateDumbbellData", String.class)
                .observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        viewModel.resetQuestUrl(1);
                        viewModel.getData(1);
                    }
                })
        ;
    }

    private void click() {
        headBind.include.oldtimePunch.setOnClickListener(v -> {
            // Filled on the first tap only, so later taps reuse the same week.
            if (lastWeekTime == 0) {
                lastWeekTime = TimeUtil.everyDaysTime(TimeUtil.getThisWeekMinOfTime(), 1);
            }
            LogUtils.showCoutomMessage("trend", "lastWeekTime" + lastWeekTime);
            //记录标记的日期（上周）
            try {
                // Compares each row with the seven times at offsets j = 0 to 6 from lastWeekTime,
                // which is rows.size() × 7 checks. On a match it marks the offset date itself. The
                // catch lets the popup still open if a TimeUtil call throws.
                for (int i = 0; i < rows.size(); i++) {
                    for (int j = 0; j < 7; j++) {
                        if (TimeUtil.isOneDay(rows.get(i), TimeUtil.everyDaysTime(lastWeekTime, j))) {
                            calendarViewWeek.putMultiSelect(TimeUtil.long2calendar(TimeUtil.everyDaysTime(lastWeekTime, j)));
                        }

                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            //限制日期范围
            calendarViewWeek.setRange(TimeUtil.getYearMonthDay(TimeUtil.everyDaysTime(lastWeekTime, 6))[0], TimeUtil.getYearMonthDay(TimeUtil.everyDaysTime(lastWeekTime, 6))[1],
                    TimeUtil.getYearMonthDay(TimeUtil.everyDaysTime(lastWeekTime, 6))[2], TimeUtil.getYearMonthDay(lastWeekTime)[0], TimeUtil.getYearMonthDay(lastWeekTime)[1],
                    TimeUtil.getYearMonthDay(lastWeekTime)[2]);
            //显示紫色的字体
            calendarViewWeek.setThemeColor(Color.parseColor("#DBBCFB"), 0);
            // The popup title is the year and month of lastWeekTime, indexes 0 and 1 of
            // getYearMonthDay, joined by "-".
            persenter.showPopUpWeekOrMonthWindow(getActivity(), caLenderViewWeek, calendarViewWeek, TimeUtil.getYearMonthDay(lastWeekTime)[0] + "-" + TimeUtil.getYearMonthDay(lastWeekTime)[1]);
        });

        headBind.include.thisPunch.setOnClickListener(v -> {


            //清除标记的日期集合
            calendarViewWeek.clearMultiSelect();
            if (thisWeekTime == 0) {
                thisWeekTime = TimeUtil.getThisWeekMaxTime();
            }

            try {
                for (int i = 0; i < rows.size(); i++) {
                    for (int j = 0; j < 7; j++) {
                        if (TimeUtil.isOneDay(rows.get(i), TimeUtil.everyDaysTime(thisWeekTime, j))) {
                            LogUtils.showCoutomMessage("time", "符合" + TimeUtil.everyDaysTime(thisWeekTime, j), "i");
                            // Unlike the last-week handler, this one marks the row's own
                            // timestamp, not the offset date.
                            calendarViewWeek.putMultiSelect(TimeUtil.long2calendar(rows.get(i)));
                        }

                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            //限制日期范围
            calendarViewWeek.setRange(TimeUtil.getYearMonthDay(TimeUtil.everyDaysTime(thisWeekTime, 6))[0], TimeUtil.getYearMonthDay(TimeUtil.everyDaysTime(thisWeekTime, 6))[1],
                    TimeUtil.getYearMonthDay(TimeUtil.everyDaysTime(thisWeekTime, 6))[2], TimeUtil.getYearMonthDay(thisWeekTime)[0], TimeUtil.getYearMonthDay(thisWeekTime)[1],
                    TimeUtil.getYearMonthDay(thisWeekTime)[2]);
            // The calendar's current date gets one scheme entry with color 0xFF485BEB and text
            // "假", keyed by the Calendar's toString.
            int year = calendarViewWeek.getCurYear();
            int month = calendarViewWeek.getCurMonth();
            int day = calendarViewWeek.getCurDay();

            Map<String, Calendar> map = new HashMap<>();
            map.put(getSchemeCalendar(year, month, day, 0xFF485BEB, "假").toString(),
                    getSchemeCalendar(year, month, day, 0xFF485BEB, "假"));
            calendarViewWeek.setSchemeDate(map);
            // These colors stay on the shared calendar view. The last-week handler resets only the
            // theme color, so the selected color set here carries over into its popup.
            calendarViewWeek.setSelectedColor(Color.parseColor("#C8CDF9"), Color.WHITE, 0);
            //显示紫色的字体
            calendarViewWeek.setThemeColor(Color.parseColor("#C8CDF9"), 0);
            persenter.showPopUpWeekOrMonthWindow(getActivity(), caLenderViewWeek, calendarViewWeek, TimeUtil.getYearMonthDay(thisWeekTime)[0] + "-" + TimeUtil.getYearMonthDay(thisWeekTime)[1]);
        });
        headBind.chooseType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.hot_comsume:
                    unit = "千卡";
                    headBind.headUnit.setText(converText("千卡"));
                    try {
                        headBind.rankBtn.setVisibility(View.VISIBLE);
                        // Calories are rounded up (12.1 → 13). The completion branch truncates
                        // instead (12.9 → 12). If mData.get throws, the label and iDumbbellType
                        // have already changed but the histogram stays as it was.
                        // Must be set before aggsinData, which reads it.
                        iDumbbellType = 0;
                        headBind.setNum((int) Math.ceil(mData.get(chooseIndex).totalCalorie));
                        aggsinData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                // unit is not changed here, because the rank button is hidden for this metric.
                case R.id.train_complate_btn:

                    headBind.headUnit.setText(converText("%"));
                    try {
                        headBind.rankBtn.setVisibility(View.GONE);
                        iDumbbellType = 1;
                        headBind.setNum((int) mData.get(chooseIndex).totalCommple);
                        aggsinData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.weightpound_btn:
                    unit = "千克";
                    // A quality flag of 0 shows kilograms, any other value shows pounds. unit
                    // stays "千克" in both cases.
                    if (UserInfoManage.getInstance().getUserClient().getQualityFlag() == 0) {
                        headBind.headUnit.setText(converText("千克"));
                    } else {
                        headBind.headUnit.setText(converText("磅"));
                    }
                    try {
                        headBind.rankBtn.setVisibility(View.VISIBLE);
                        iDumbbellType = 2;
                        // totalBl is used as it is, with no rounding.
                        headBind.setNum(mData.get(chooseIndex).totalBl);
                        aggsinData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
            }
        });
    }

    /**
     * 改变输入的文字以语言显示
     */
    private void fixTextViewAggsin() {
        headBind.hotComsume.setText(converText("热量消耗"));
        headBind.trainComplateBtn.setText(converText("训练完成量"));
        headBind.weightpoundBtn.setText(converText("举重数"));
        headBind.tvTrainTime.setText(converText("训练时长"));
        headBind.tvWeightPounds.setText(converText("举重总数"));
        headBind.tvBodyAgeFixed.setText(converText("身体年龄"));
        // Uses the same quality-flag rule as the weight branch of the radio listener.
        headBind.poundsUnit.setText(converText(UserInfoManage.getInstance().getUserClient().getQualityFlag() == 0 ? "千克" : "磅"));
        headBind.rankBtn.setText(converText("排名"));
        headBind.timeUnit.setText(converText("分钟"));
        headBind.ageUnit.setText(converText("岁"));
        headBind.headUnit.setText(converText("千卡"));
        headBind.include.compareMuscle.setText(converText("肌肉力量对比"));
        headBind.include.oldtimePunch.setText(converText("上周"));
        headBind.include.thisPunch.setText(converText("本周"));
    }

    @Override
    protected void onNetworkResponded(List<DumbbellBean> dataList) {
        //按日期排序
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Both branches sort dataList in place, ascending by getDateTime.
            // Comparator.comparingLong needs API 24 (N), so older devices use the explicit
            // comparator.
            Collections.sort(dataList, Comparator.comparingLong(value -> value.getDateTime()));
        } else {
            Collections.sort(dataList, (o1, o2) -> Long.compare(o1.getDateTime(), o2.getDateTime()));
        }
        headBind.setType(1);
        // An empty list gives -1. commonOper ignores it, and the calls below are skipped.
        commonOper(dataList.size() - 1);
        // Assigned after commonOper, so that call still saw the old index. If the old index was 2
        // and the list now has 5 weeks, index 4 differs and the ratio animates; if the index is
        // unchanged, the ratio is set at once.
        chooseIndex = dataList.size() - 1;
        if (chooseIndex < 0) return;
        displayData(dataList.size() - 1);
        // After a refresh, the header number and histogram follow iDumbbellType.
        DumbbellBean last = mData.get(dataList.size() - 1);
        // For iDumbbellType 0 the value is rounded up, e.g. 12.1 calories shows 13. For 1 the
        // completion is truncated, and for 2 totalBl is used as it is.
        headBind.setNum(iDumbbellType == 1 ? (int) last.totalCommple : iDumbbellType == 2 ? last.totalBl : (int) Math.ceil(last.totalCalorie));
        List<HistogramBean> list = new ArrayList<>();
        for (DumbbellBean bean : mData) {
            list.add(new HistogramBean(bean.getDateTime(), iDumbbellType == 1 ? (int) bean.totalCommple : iDumbbellType == 2 ? bean.totalBl : (int) Math.ceil(bean.getTotalCalorie())));
        }
        // Unlike aggsinData, this does not call setIndex.
        headBind.histogram.setData(list, 1);

    }

    /**
     * 状态对应下的共用操作
     *
     * @param chooseIndex 选择数据的角标
     */
    private void commonOper(int chooseIndex) {
        // A negative index, as from an empty list, leaves the header unchanged.
        if (chooseIndex < 0) return;
        headBind.setBean(mData.get(chooseIndex));
        // Truncated before the "%" is added, e.g. 87.6 becomes "87%".
        headBind.percentComplte.setText((int) mData.get(chooseIndex).totalCommple + "%");
        // Animates only when the selection changes. Each frame scales the final ratio
        // (totalCommple / 100, so 75 becomes 0.75) by the animated progress. The lambda reads the
        // parameter, not the field.
        if (this.chooseIndex != chooseIndex) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 100);
            valueAnimator.setRepeatCount(0);
            valueAnimator.setDuration(1000);
            valueAnimator.addUpdateListener(animation -> {
                // Halfway through, the animated value is 50, so with totalCommple 80 the ratio is
                // 0.5 × 0.8 = 0.4. It reaches 0.8 at the end of the 1000 ms run.
                float ratio = (float) animation.getAnimatedValue() / 100f * (float) (mData.get(chooseIndex).totalCommple / 100.0);
                headBind.balanceViewTarget.setRatio(ratio);
            });
            valueAnimator.start();
        } else {
            headBind.balanceViewTarget.setRatio((float) (mData.get(chooseIndex).totalCommple / 100.0));
        }
        // Three rows compare this week with the previous one: time, calories and weight. For the
        // first week (index 0) the previous value is "0".
        List<CompareContrastBean.DataBean> dataBeans = new ArrayList<>();
        //compare
        dataBeans.add(new CompareContrastBean.DataBean("" + mData.get(chooseIndex).timeConsume,
                (chooseIndex >= 1) ? ("" + mData.get(chooseIndex - 1).timeConsume) : 0 + "", 0));
        dataBeans.add(new CompareContrastBean.DataBean("" + mData.get(chooseIndex).totalCalorie, (chooseIndex >= 1) ? ("" + mData.get(chooseIndex - 1).totalCalorie) : 0 + "", 1));
        dataBeans.add(new CompareContrastBean.DataBean("" + mData.get(chooseIndex).totalBl, (chooseIndex >= 1) ? ("" + mData.get(chooseIndex - 1).totalBl) : 0 + "", 4));
        adapter.setNewInstance(dataBeans);
        //polygon data
        List<PolygonBean> listOld = new ArrayList<>();
        List<PolygonBean> listNew = new ArrayList<>();
        // listNew holds this week's per-muscle 1RM values with muscleId as a string. listOld holds
        // the previous week's and stays empty at index 0.
        for (DumbbellBean.MessageBean messageBean : mData.get(chooseIndex).message) {
            //本次数据
            PolygonBean polygonBean = new PolygonBean();
            polygonBean.muscle1rm = messageBean.muscle1rm;
            polygonBean.muscleId = "" + messageBean.muscleId;
            listNew.add(polygonBean);
        }

        if (chooseIndex >= 1) {
            for (DumbbellBean.MessageBean messageBean : mData.get(chooseIndex - 1).message) {
                //上次记录
                PolygonBean polygonBean = new PolygonBean();
                polygonBean.muscle1rm = messageBean.muscle1rm;
                polygonBean.muscleId = "" + messageBean.muscleId;
                listOld.add(polygonBean);
            }

        }

        headBind.include.polygonView.setData(listOld, listNew);
    }

    @Override
    public void shareClick() {
        // The subtitle is datetv's current text, which displayData last set for the selected week.
        String shareName = converText("运动周报") + converText("哑铃");
        ShareBean bean = new ShareBean(shareName, headBind.datetv.getText().toString());
        ShareUtils.share(activity, bean, headBind.shareLayout);
    }

    @Override
    public void chooseOneDataListener(int order, int type) {
        // commonOper runs before chooseIndex is updated, so tapping a different bar animates the
        // ratio and tapping the same bar sets it at once. displayData then updates the headline
        // and rankTime.
        commonOper(order);
        displayData(order);
        chooseIndex = order;
    }

    @Override
    protected int getDayWeekMonthType() {
        // 1 selects week data. The updateDumbbellData handler passes the same value to the view
        // model.
        return 1;
    }

    @Override
    protected int inflateLayout() {
        return R.layout.staticisdumbbell_layout;
    }

    //设置日期的标记
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        // Builds a calendar-view Calendar for one date with a mark color and text, for use with
        // setSchemeDate.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);

        return calendar;
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    private void backgroundAlpha(float bgAlpha) {
        // Sets the whole window's alpha, e.g. 0.5 for half transparent or 1 for opaque, and adds
        // FLAG_DIM_BEHIND.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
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
     * 展示选择数据的0元数据
     *
     * @param index 选择数据的角标
     */
    private void displayData(int index) {
        // Every field shown here comes from mData at index, so index must be in range.
        headBind.datetv.setText(TimeUtil.showSingleDay(mData.get(index).getDateTime()));
        // Uses the same per-metric rounding as aggsinData. Any other type leaves the number
        // unchanged.
        switch (iDumbbellType) {
            case 0:
                headBind.setNum((int) Math.ceil(mData.get(index).getTotalCalorie()));
                break;
            case 1:
                headBind.setNum((int) mData.get(index).totalCommple);
                break;
            case 2:
                headBind.setNum(mData.get(index).totalBl);
                break;
            default:
        }
        // timeConsume is divided by 60 and rounded up, e.g. 61 → 2 and 120 → 2.
        headBind.tvTime.setText(String.valueOf((int) Math.ceil(mData.get(index).getTimeConsume() / 60.0)));
        headBind.tvPounds.setText(mData.get(index).getTotalBl() + "");
        headBind.tvBodyAge.setText(mData.get(index).getPhysicalAge() + "");
        // The rank button then opens the rank screen for this week's date.
        rankTime = mData.get(index).getDateTime();
    }

    /**
     * 聚合数据 occar when choose difference type
     */
    private void aggsinData() {
        // Rebuilds one bar per week in mData order with the current metric. setIndex then restores
        // the chosen week on the histogram after setData.
        List<HistogramBean> list = new ArrayList<>();
        for (DumbbellBean bean : mData) {
            switch (iDumbbellType) {
                case 0:
                    // Rounded up the same way as the headline, e.g. 12.1 becomes 13.
                    list.add(new HistogramBean(bean.dateTime, (int) Math.ceil(bean.totalCalorie)));
                    break;
                case 1:
                    list.add(new HistogramBean(bean.dateTime, (int) bean.totalCommple));
                    break;
                case 2:
                    list.add(new HistogramBean(bean.dateTime, bean.totalBl));
                    break;
                default:
            }
        }
        headBind.histogram.setData(list, 1);
        headBind.histogram.setIndex(chooseIndex);
    }
}
