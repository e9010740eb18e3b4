/*
 * Shows dumbbell statistics in a monthly view, one entry at a time. Network results arrive in
 * onNetworkResponded and are sorted by date. They then feed a bar histogram and a header with the
 * selected entry's figures, completion ratio, comparison rows and muscle polygon. mData from the
 * base class is the list every index refers to. chooseIndex marks the selected bar, and
 * iDumbbellType picks the metric (calories, completion or weight) that the header number and bars
 * show. Tapping a bar goes through chooseOneDataListener, switching the radio group redraws the
 * bars through aggsinData, and dates from the view model mark days on two calendar popups.
 */
package com.telbelia.sdb.fragments.staticsic.dumbbell;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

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
 * 力量运动统计->哑铃->月
 */
public class Statistics_DumbbellMonth_Fragment extends StaticsicBaseFragment<StaticisdumbbellLayoutBinding, DumbbellViewModel, List<DumbbellBean>>
        implements HistogramView.ChooseDataListener, ShareClickListener {

    /**
     * Lists the comparison rows that commonOper builds, below the header view held by headBind.
     */
    private StaticisDumbbellAdapter adapter;
    private HeaderStaticDumbellBinding headBind;
    private int iDumbbellType = 0;// 0为热量，1为训练完成量，2为重量

    /**
     * Time sent to the ranking screen; it starts as now, and displayData replaces it with the
     * selected entry's dateTime.
     */
    private long rankTime = System.currentTimeMillis();
    /**
     * Unit sent to the ranking screen; only the calorie and weight choices change it.
     */
    private String unit = "千卡";

    private StaticsDumbbellPersenter persenter;
    private PopupWindow popupWindow;

    private View caLenderLayoutMonth, caLenderLayoutDay;
    private CalendarView calendarViewMonth, calendarViewDay;
    /**
     * Zero means not yet computed; each month button fills its own value on first click and reuses
     * it afterwards.
     */
    private long thisMonthTime, lastMonthTime;
    /**
     * Index into mData of the selected bar; commonOper compares against it before it is updated to
     * decide whether to animate.
     */
    private int chooseIndex = 0;

    /**
     * Every date received from viewModel.dates, appended on each emission; the month popups mark
     * the ones that fall in the chosen month.
     */
    private List<Long> row = new ArrayList<>();

    /**
     * Year and month shown in the day calendar popup, kept in step by its month change listener.
     */
    private int currentYear;
    private int currentMonth;

    @Override
    protected DumbbellViewModel getViewModel() {
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // survives the fragment's configuration changes.
        return new ViewModelProvider(this).get(DumbbellViewModel.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Starts with no data; commonOper later supplies rows through setNewInstance.
        adapter = new StaticisDumbbellAdapter(null, getContext());
        binding.dumbellRy.setLayoutManager(new LinearLayoutManager(getContext()));
        // The header is inflated with no parent and added to the adapter as a header view, so it
        // scrolls with the list; fixTextViewAggsin and click below read headBind, so they must run
        // after this bind.
        headBind = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.header_static_dumbell, null, false));
        binding.dumbellRy.setAdapter(adapter);
        headBind.setIsShow(true);
        headBind.histogram.setChooseDataListener(this);
        persenter = new StaticsDumbbellPersenter(context, null);
        adapter.addHeaderView(headBind.getRoot());
        fixTextViewAggsin();
        click();

        // Both popup layouts are inflated once and reused for every popup opened later, so marks
        // and ranges set on them persist until cleared.
        caLenderLayoutMonth = LayoutInflater.from(context).inflate(R.layout.pop_month_calander_layout, null);
        calendarViewMonth = caLenderLayoutMonth.findViewById(R.id.calendarView_month);
        caLenderLayoutDay = LayoutInflater.from(context).inflate(R.layout.pop_day_calander_layout, null);
        calendarViewDay = caLenderLayoutDay.findViewById(R.id.calendarView_day);

        // Each timestamp is marked on the day calendar. The first entry gives the range start and
        // the last gives the range end, so the list is taken to be in time order.
        viewModel.dates.observe(getViewLifecycleOwner(), new Observer<List<Long>>() {
            @Override
            public void onChanged(List<Long> longs) {
                LogUtils.showCoutomMessage("测试", "月日历=" + longs);
                row.addAll(longs);

                int[] date = new int[6];
                for (int i = 0; i < longs.size(); i++) {
                    if (i == 0) {
                        date[0] = TimeUtil.getDayAndWeekAndMonth(longs.get(i), 0)[0];
                        date[1] = TimeUtil.getDayAndWeekAndMonth(longs.get(i), 0)[1];
                        date[2] = TimeUtil.getDayAndWeekAndMonth(longs.get(i), 0)[2];
                    }
                    if (i == longs.size() - 1) {
                        date[3] = TimeUtil.getDayAndWeekAndMonth(longs.get(i), 1)[0];
                        date[4] = TimeUtil.getDayAndWeekAndMonth(longs.get(i), 1)[1];
                        date[5] = TimeUtil.getDayAndWeekAndMonth(longs.get(i), 1)[2];
                    }
                    calendarViewDay.putMultiSelect(TimeUtil.long2calendar(longs.get(i)));
                }
                // Marks the day calendar's own current day with a scheme colour and label; the map
                // is keyed by that Calendar's toString().
                int year = calendarViewDay.getCurYear();
                int month = calendarViewDay.getCurMonth();
                int day = calendarViewDay.getCurDay();
                Map<String, Calendar> map = new HashMap<>();
                map.put(getSchemeCalendar(year, month, day, 0xff485BEB, "假").toString(), getSchemeCalendar(year, month, day, 0xff485BEB, "假"));
                calendarViewDay.setSchemeDate(map);

                // Skipped for an empty list, where date still holds six zeros.
                if (longs.size() > 0) {
                    calendarViewDay.setRange(date[0], date[1], date[2], date[3], date[4], date[5]);
                }
            }
        });

        // Weight (type 2) sends rank type "101"; calories and completion both send "102", though
        // the button is hidden for completion.
        headBind.rankBtn.setOnClickListener(view -> {

            String rankType = "102";

            if (iDumbbellType != 0) {
                if (iDumbbellType == 2) {
                    rankType = "101";
                }
            }
            Intent intent = new Intent(context, StatisticsNewRankActivity.class);
            intent.putExtra("flag", "2");
            intent.putExtra("dateType", "1002");
            intent.putExtra("type", rankType);
            intent.putExtra("category", "dumbbell");
            // rankTime and unit carry the displayed entry's time and the current metric's unit.
            intent.putExtra("time", rankTime);
            intent.putExtra("unit", unit);
            startActivity(intent);
        });

        // On an updateDumbbellData event, resets the request and reloads; it is bound to the view
        // lifecycle, so delivery stops once the view is destroyed.
        LiveEventBus
                .get("updateDumbbellData", String.class)
                .observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        viewModel.resetQuestUrl(2);
                        viewModel.getData(2);
                    }
                });
    }

    /**
     * Wires the header handlers: the this-month and last-month popups, the day calendar popup and
     * the metric radio group. The handlers read the fields only when clicked, so the calendars
     * inflated after this call are in place by then.
     */
    private void click() {
        // Clears earlier marks first, because the month calendar is shared with the last-month
        // button.
        headBind.include.thisPunch.setOnClickListener(view -> {
            calendarViewMonth.clearSelectRange();
            calendarViewMonth.clearMultiSelect();
            if (thisMonthTime == 0) {
                thisMonthTime = TimeUtil.getThisMaxMonthTime();
            }
            LogUtils.showCoutomMessage("trend", "thisMonthTime=" + thisMonthTime, "i");
            try {
                // A date in row is marked when its first two fields, the year and month slots that
                // setRange also takes, match thisMonthTime's. With no dates at all, today is
                // marked instead.
                if (row.size() > 0) {
                    for (int i = 0; i < row.size(); i++) {
                        if (TimeUtil.getDayAndWeekAndMonth(row.get(i))[0] == TimeUtil.getDayAndWeekAndMonth(thisMonthTime)[0]
                                && TimeUtil.getDayAndWeekAndMonth(row.get(i))[1] == TimeUtil.getDayAndWeekAndMonth(thisMonthTime)[1]) {
                            LogUtils.showCoutomMessage("month", "本月i=" + String.valueOf(row.get(i)));
                            calendarViewMonth.putMultiSelect(TimeUtil.long2calendar(row.get(i)));
                        }
                    }
                } else {
                    calendarViewMonth.putMultiSelect(TimeUtil.long2calendar(System.currentTimeMillis()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The selectable range runs from getLastMinMonthTime(thisMonthTime) up to
            // thisMonthTime itself.
            calendarViewMonth.setRange(TimeUtil.getYearMonthDay(TimeUtil.getLastMinMonthTime(thisMonthTime))[0], TimeUtil.getYearMonthDay(TimeUtil.getLastMinMonthTime(thisMonthTime))[1], TimeUtil.getYearMonthDay(TimeUtil.getLastMinMonthTime(thisMonthTime))[2],
                    TimeUtil.getDayAndWeekAndMonth(thisMonthTime)[0], TimeUtil.getDayAndWeekAndMonth(thisMonthTime)[1], TimeUtil.getDayAndWeekAndMonth(thisMonthTime)[2]);
            calendarViewMonth.setThemeColor(Color.parseColor("#C8CDF9"), 0);
            // The popup title joins the first two getYearMonthDay fields with a dash.
            persenter.showPopUpWindow(getActivity(), caLenderLayoutMonth, calendarViewMonth, TimeUtil.getYearMonthDay(thisMonthTime)[0] + "-" + TimeUtil.getYearMonthDay(thisMonthTime)[1], 2);
        });

        // Same steps as the this-month button, but for lastMonthTime and with its own colour; with
        // no dates, nothing is marked.
        headBind.include.oldtimePunch.setOnClickListener(view -> {
            calendarViewMonth.clearSelectRange();
            calendarViewMonth.clearMultiSelect();
            if (lastMonthTime == 0) {
                lastMonthTime = TimeUtil.getLastMonthTime();
            }
            try {
                if (row.size() > 0) {
                    for (int i = 0; i < row.size(); i++) {
                        if (TimeUtil.getDayAndWeekAndMonth(row.get(i))[0] == TimeUtil.getDayAndWeekAndMonth(lastMonthTime)[0]
                                && TimeUtil.getDayAndWeekAndMonth(row.get(i))[1] == TimeUtil.getDayAndWeekAndMonth(lastMonthTime)[1]) {
                            LogUtils.showCoutomMessage("month", "上月i=" + String.valueOf(row.get(i)));

                            calendarViewMonth.putMultiSelect(TimeUtil.long2calendar(row.get(i)));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            calendarViewMonth.setRange(TimeUtil.getYearMonthDay(TimeUtil.getLastMinMonthTime(lastMonthTime))[0], TimeUtil.getYearMonthDay(TimeUtil.getLastMinMonthTime(lastMonthTime))[1], TimeUtil.getYearMonthDay(TimeUtil.getLastMinMonthTime(lastMonthTime))[2],
                    TimeUtil.getDayAndWeekAndMonth(lastMonthTime)[0], TimeUtil.getDayAndWeekAndMonth(lastMonthTime)[1], TimeUtil.getDayAndWeekAndMonth(lastMonthTime)[2]);
            calendarViewMonth.setThemeColor(Color.parseColor("#DBBCFB"), 0);
            persenter.showPopUpWindow(getActivity(), caLenderLayoutMonth, calendarViewMonth, TimeUtil.getYearMonthDay(lastMonthTime)[0] + "-" + TimeUtil.getYearMonthDay(lastMonthTime)[1], 2);
        });

        // Builds a new PopupWindow on every tap around the shared caLenderLayoutDay view;
        // dismissing it restores full window opacity.
        headBind.dayCaladerImg.setOnClickListener(view -> {
            //创建对象
            popupWindow = new PopupWindow();

            //添加PopupWindow窗口关闭事件，主要是实现关闭时改变背景的透明度
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            //将布局填充到PopupWindow窗口中
            popupWindow.setContentView(caLenderLayoutDay);

            //关闭
            caLenderLayoutDay.findViewById(R.id.pop_close).setOnClickListener(view1 -> {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            });

            // The title starts at the calendar's current year and month and then follows each
            // month change.
            TextView tv_date = caLenderLayoutDay.findViewById(R.id.calander_date);
            currentYear = calendarViewDay.getCurYear();
            currentMonth = calendarViewDay.getCurMonth();
            tv_date.setText(currentYear + "-" + currentMonth);

            calendarViewDay.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
                @Override
                public void onMonthChange(int year, int month) {
                    currentYear = year;
                    currentMonth = month;
                    tv_date.setText(year + "-" + month);
                }
            });

            // A background drawable, together with setFocusable and setOutsideTouchable, lets a
            // touch outside the popup dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            popupWindow.setAnimationStyle(R.style.share_animation);
            //主要是Android版本大于22
            if (Build.VERSION.SDK_INT >= 22) {
                // setAttachedInDecor exists from API 22, hence the version check.
                popupWindow.setAttachedInDecor(true);
            }
            // Dims the window before showing; the onDismiss listener above undoes this.
            backgroundAlpha(0.5f);
            popupWindow.showAtLocation(caLenderLayoutDay, Gravity.BOTTOM, 0, 0);
        });
        // Each choice sets iDumbbellType, updates the header number for chooseIndex and redraws
        // the bars through aggsinData. The completion choice keeps the previous unit and hides the
        // rank button.
        headBind.chooseType.setOnCheckedChangeListener((group, i) -> {
            if (i == R.id.hot_comsume) {//热量消耗
                unit = "千卡";
                headBind.headUnit.setText(converText("千卡"));
                try {
                    headBind.rankBtn.setVisibility(View.VISIBLE);
                    // If mData is empty or chooseIndex is out of range, the exception skips the
                    // rest of the block. iDumbbellType is already set, and the bars keep their
                    // previous values.
                    iDumbbellType = 0;
                    // Calories are rounded up here, so 12.1 shows 13.
                    headBind.setNum((int) Math.ceil(mData.get(chooseIndex).totalCalorie));
                    aggsinData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (i == R.id.train_complate_btn) {//训练完成量
                headBind.headUnit.setText(converText("%"));
                try {
                    headBind.rankBtn.setVisibility(View.GONE);
                    iDumbbellType = 1;
                    // Completion is truncated, so 87.9 shows 87.
                    headBind.setNum((int) (mData.get(chooseIndex).totalCommple));
                    aggsinData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (i == R.id.weightpound_btn) {//举重数
                unit = "千克";
                // unit stays "千克" for the ranking screen; only the header label switches to pounds
                // when the quality flag is non-zero.
                if (UserInfoManage.getInstance().getUserClient().getQualityFlag() == 0) {
                    headBind.headUnit.setText(converText("千克"));
                } else {
                    headBind.headUnit.setText(converText("磅"));
                }

                try {
                    headBind.rankBtn.setVisibility(View.VISIBLE);
                    iDumbbellType = 2;
                    headBind.setNum(mData.get(chooseIndex).totalBl);
                    aggsinData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 固定文字
     */
    private void fixTextViewAggsin() {
        // Every label goes through converText; the pounds label follows the same quality flag as
        // the weight choice.
        headBind.hotComsume.setText(converText("热量消耗"));
        headBind.trainComplateBtn.setText(converText("训练完成量"));
        headBind.weightpoundBtn.setText(converText("举重数"));
        headBind.tvTrainTime.setText(converText("训练时长"));
        headBind.tvWeightPounds.setText(converText("举重总数"));
        headBind.tvBodyAgeFixed.setText(converText("身体年龄"));
        headBind.rankBtn.setText(converText("排名"));
        headBind.timeUnit.setText(converText("分钟"));
        headBind.ageUnit.setText(converText("岁"));
        headBind.poundsUnit.setText(converText(UserInfoManage.getInstance().getUserClient().getQualityFlag() == 0 ? "千克" : "磅"));
        headBind.headUnit.setText(converText("千卡"));
        headBind.include.compareMuscle.setText(converText("肌肉力量对比"));
        headBind.include.oldtimePunch.setText(converText("上月"));
        headBind.include.thisPunch.setText(converText("本月"));
    }

    @Override
    protected int inflateLayout() {
        return R.layout.staticisdumbbell_layout;
    }

    @Override
    protected void onNetworkResponded(List<DumbbellBean> dataList) {
        // Comparator.comparingLong needs API 24 (N), so older devices use an equivalent lambda.
        // Both sort ascending by dateTime, so the last index holds the latest entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Collections.sort(dataList, Comparator.comparingLong(DumbbellBean::getDateTime));
        } else {
            Collections.sort(dataList, (c1, c2) -> Long.compare(c1.dateTime, c2.dateTime));
        }
        //设置数据
        headBind.setType(2);
        //设置初始日期选择
        commonOper(dataList.size() - 1);
        // Runs after commonOper(size - 1), which returns early on an empty list. On the first
        // response chooseIndex is still 0, so with five entries index 4 differs and the ratio
        // animates; with one entry it is set directly. displayData then sets the number again,
        // with calories rounded up.
        if (!dataList.isEmpty()) {
            // Indexes mData by dataList's size, so both lists are expected to hold the same
            // entries.
            DumbbellBean last = mData.get(dataList.size() - 1);
            headBind.setNum(iDumbbellType == 1 ? (int) last.totalCommple : iDumbbellType == 2 ? last.totalBl : (int) last.totalCalorie);
            chooseIndex = dataList.size() - 1;
            //显示训练信息
            displayData(dataList.size() - 1);
        }
        // The bars are rebuilt from mData; unlike in aggsinData, no setIndex call follows.
        List<HistogramBean> heightList = new ArrayList<>();
        for (DumbbellBean dumbbellBean : mData) {
            // The bars follow iDumbbellType; calories are rounded up.
            heightList.add(new HistogramBean(dumbbellBean.dateTime, iDumbbellType == 1 ? (int) dumbbellBean.totalCommple : iDumbbellType == 2 ? dumbbellBean.totalBl : (int) Math.ceil(dumbbellBean.totalCalorie)));
        }
        headBind.histogram.setData(heightList, 2);
    }

    /**
     * Fills the header for mData[index]: bean, completion text and ratio, three rows compared with
     * the previous entry, and the muscle polygon. A negative index, as for empty data, does
     * nothing.
     */
    private void commonOper(int index) {
        if (index < 0) return;
        headBind.setBean(mData.get(index));
        // The percent text is truncated, so 87.6 gives "87%".
        headBind.percentComplte.setText((int) mData.get(index).totalCommple + "%");
        // Animates only on a change of selection. Each frame scales the final ratio,
        // totalCommple / 100 (75 gives 0.75), by the animated progress.
        if (chooseIndex != index) {
            // Progress runs from 0 to 100 over one second; at progress 50 with totalCommple 80, f
            // is 0.5 × 0.8 = 0.4.
            ValueAnimator animator = ValueAnimator.ofFloat(0, 100);
            animator.setRepeatCount(0);
            animator.setDuration(1000);
            animator.addUpdateListener(valueAnimator -> {
                float f = (float) valueAnimator.getAnimatedValue() / 100f * (float) (mData.get(index).totalCommple / 100.0);
                headBind.balanceViewTarget.setRatio(f);
            });

            animator.start();
        } else {
            headBind.balanceViewTarget.setRatio((float) (mData.get(index).totalCommple / 100.0));
        }

        List<CompareContrastBean.DataBean> list = new ArrayList<>();
        // Each row pairs this entry's value with the previous entry's value, or "0" for the first
        // entry; the third argument tells the time, calorie and weight rows apart.
        list.add(new CompareContrastBean.DataBean(mData.get(index).timeConsume + "", index >= 1 ? mData.get(index - 1).timeConsume + "" : "0", 0));
        list.add(new CompareContrastBean.DataBean(mData.get(index).totalCalorie + "", index >= 1 ? mData.get(index - 1).totalCalorie + "" : "0", 1));
        list.add(new CompareContrastBean.DataBean(mData.get(index).totalBl + "", index >= 1 ? mData.get(index - 1).totalBl + "" : "0", 4));
        adapter.setNewInstance(list);
        // The polygon compares the previous entry's muscle 1RM values, empty for index 0, against
        // this entry's.
        List<PolygonBean> polygonBeanListLast = new ArrayList<>();
        List<PolygonBean> polygonBeanListThis = new ArrayList<>();
        for (DumbbellBean.MessageBean messageBean : mData.get(index).message) {
            PolygonBean polygonBean = new PolygonBean();
            polygonBean.muscle1rm = messageBean.muscle1rm;
            polygonBean.muscleId = messageBean.muscleId + "";
            polygonBeanListThis.add(polygonBean);
        }
        if (index >= 1) {
            for (DumbbellBean.MessageBean messageBean : mData.get(index - 1).message) {
                PolygonBean polygonBean = new PolygonBean();
                polygonBean.muscle1rm = messageBean.muscle1rm;
                polygonBean.muscleId = messageBean.muscleId + "";
                polygonBeanListLast.add(polygonBean);
            }
        }
        headBind.include.polygonView.setData(polygonBeanListLast, polygonBeanListThis);
    }

    @Override
    protected int getDayWeekMonthType() {
        // The same constant 2 is passed to histogram.setData and showPopUpWindow in this fragment.
        return 2;
    }

    /**
     * 分享
     */
    @Override
    public void shareClick() {
        // The share title joins the two converted labels, and the share text is the date currently
        // shown in datetv.
        String title = converText("运动月报") + converText("哑铃");
        ShareBean shareBean = new ShareBean(title, headBind.datetv.getText().toString());
        ShareUtils.share(activity, shareBean, headBind.shareLayout);
    }

    @Override
    public void chooseOneDataListener(int index, int type) {
        // commonOper runs before chooseIndex is updated, so picking a different bar animates the
        // ratio, while tapping the selected bar again sets it directly.
        commonOper(index);
        displayData(index);
        chooseIndex = index;
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        // Builds a day cell that carries a scheme colour and text for the calendar to draw.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    private void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window and adds FLAG_DIM_BEHIND; 0.5 dims it
        // while a popup is open, and 1 restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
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

    private void displayData(int index) {
        //改日期
        headBind.datetv.setText(TimeUtil.showSingleDay(mData.get(index).getDateTime()));
        // Any other iDumbbellType leaves the number unchanged.
        switch (iDumbbellType) {
            case 0:
                headBind.setNum((int) Math.ceil(mData.get(index).getTotalCalorie()));
                break;
            case 1:
                headBind.setNum((int) (mData.get(index).totalCommple));
                break;
            case 2:
                headBind.setNum(mData.get(index).totalBl);
                break;
        }
        // timeConsume is divided by 60 and rounded up for the minutes label, so 61 shows 2 and 0
        // shows 0.
        headBind.tvTime.setText(String.valueOf((int) Math.ceil(mData.get(index).getTimeConsume() / 60.0)));
        headBind.tvPounds.setText("" + mData.get(index).getTotalBl());
        headBind.tvBodyAge.setText("" + mData.get(index).getPhysicalAge());

        // The rank button then opens on this entry's date.
        rankTime = mData.get(index).getDateTime();
    }

    /**
     * 统计柱状图
     */
    private void aggsinData() {
        // Redraws the bars from mData for iDumbbellType and reselects chooseIndex, so the
        // highlighted bar survives a metric change. Calories are rounded up, completion is
        // truncated and weight is used as it is.
        List<HistogramBean> heightList = new ArrayList<>();
        for (DumbbellBean dumbbellBean : mData) {
            if (iDumbbellType == 0) {
                heightList.add(new HistogramBean(dumbbellBean.dateTime, (int) Math.ceil(dumbbellBean.totalCalorie)));
            } else if (iDumbbellType == 2) {
                heightList.add(new HistogramBean(dumbbellBean.dateTime, dumbbellBean.totalBl));
            } else if (iDumbbellType == 1) {
                heightList.add(new HistogramBean(dumbbellBean.dateTime, (int) dumbbellBean.totalCommple));
            }

        }
        headBind.histogram.setData(heightList, 2);
        headBind.histogram.setIndex(chooseIndex);
    }
}
