/*
 * Shows one dumbbell workout entry per day in a header with a histogram, summary numbers, a
 * completion ratio and a comparison list, plus a popup calendar for picking dates.
 * onActivityCreated builds the adapter and header, wires the click handlers, inflates the calendar
 * once, and observes the view model's dates and a refresh event. onNetworkResponded sorts the
 * entries, keeps them in mData, selects the newest one and fills the header and histogram. A tap
 * on a histogram bar calls chooseOneDataListener. That call refreshes the header and only then
 * updates mIndex, and commonOper relies on this order to decide whether to animate. The click
 * handlers read the shared state: mData, mIndex, iDumbbellType, rankTime and unit.
 */
package com.telbelia.sdb.fragments.staticsic.dumbbell;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.telbelia.sdb.fragments.staticsic.viewmodels.DumbbellViewModel;
import com.telbelia.sdb.view.staticsic.HistogramView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class
Staticis_DumbellDay_Fragment extends StaticsicBaseFragment<StaticisdumbbellLayoutBinding, DumbbellViewModel, List<DumbbellBean>> implements HistogramView.ChooseDataListener, ShareClickListener {


    /**
     * Header binding created in onActivityCreated and added as the adapter's header; every header
     * update goes through it.
     */
    private HeaderStaticDumbellBinding headBind;

    private StaticisDumbbellAdapter adapter;
    /**
     * Metric shown: 0 is calories, 1 is completion percent, 2 is totalBl. The radio group sets it,
     * and displayData, aggsinData, onNetworkResponded and the rank button read it.
     */
    private int iDumbbellType = 0;

    /**
     * Year and month shown in the popup title; seeded when the popup opens and updated on each
     * month change.
     */
    private int currentYear, currentMonth;
    /**
     * Popup content inflated once and reused by every PopupWindow created on tap, so calendar
     * marks and range persist between openings.
     */
    private View caLenderLayoutDay;

    private CalendarView calendarViewDay;
    private PopupWindow popupWindow;

    /**
     * Index into mData of the selected day. commonOper compares its index argument against this
     * value to choose between animating and setting the ratio directly.
     */
    private int mIndex = 0;

    /**
     * Sent as the "time" extra to the rank screen; starts at the current time and becomes the
     * selected entry's date in displayData.
     */
    private long rankTime = System.currentTimeMillis();
    /**
     * Sent as the "unit" extra; the calorie and weight tabs set it, and the completion tab leaves
     * it as it was.
     */
    private String unit = "千卡";

    @Override
    protected DumbbellViewModel getViewModel() {
        return new ViewModelProvider(this).get(DumbbellViewModel.class);
    }

    @Override
    protected int inflateLayout() {
        return R.layout.staticisdumbbell_layout;
    }

    @Override
    protected int getDayWeekMonthType() {
        // Day view type 0, the same value the refresh handler passes to resetQuestUrl and getData.
        return 0;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Adapter starts with a null list; commonOper fills it with setList.
        adapter = new StaticisDumbbellAdapter(null, getContext());
        binding.dumbellRy.setLayoutManager(new LinearLayoutManager(getContext()));
        // The header is inflated without a parent and bound here, so headBind exists before the
        // following lines attach listeners to it.
        headBind = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.header_static_dumbell, null, false));
        binding.dumbellRy.setAdapter(adapter);

        headBind.setIsShow(false);
        headBind.histogram.setChooseDataListener(this);

        // Added as the adapter header so it scrolls together with the comparison rows.
        adapter.addHeaderView(headBind.getRoot());
        fixTextViewAggsin();
        click();


        // Inflated once here, so the multi-select marks and range set by the dates observer stay
        // on the calendar shown in each popup.
        caLenderLayoutDay = LayoutInflater.from(context).inflate(R.layout.pop_day_calander_layout, null);
        calendarViewDay = (caLenderLayoutDay.findViewById(R.id.calendarView_day));


        // Marks each date as multi-selected. The first date (flag 0) supplies the range start and
        // the last date (flag 1) the range end. For example, with dates [a, b, c], rangeTime[0..2]
        // come from a and rangeTime[3..5] from c, and these feed setRange's minimum and maximum
        // year, month and day.
        viewModel.dates.observe(getViewLifecycleOwner(), dates -> {
            LogUtils.showCoutomMessage("测试", "我收到了的日历集合=" + dates);
            if (dates.size() > 0) {
                int[] rangeTime = new int[6];
                for (int i = 0; i < dates.size(); i++) {
                    // With a single date both branches run for it, so start and end come from the
                    // same timestamp with flags 0 and 1.
                    if (i == 0) {
                        rangeTime[0] = TimeUtil.getDayAndWeekAndMonth(dates.get(i), 0)[0];
                        rangeTime[1] = TimeUtil.getDayAndWeekAndMonth(dates.get(i), 0)[1];
                        rangeTime[2] = TimeUtil.getDayAndWeekAndMonth(dates.get(i), 0)[2];
                    }
                    if (i == dates.size() - 1) {
                        rangeTime[3] = TimeUtil.getDayAndWeekAndMonth(dates.get(i), 1)[0];
                        rangeTime[4] = TimeUtil.getDayAndWeekAndMonth(dates.get(i), 1)[1];
                        rangeTime[5] = TimeUtil.getDayAndWeekAndMonth(dates.get(i), 1)[2];
                    }
                    calendarViewDay.putMultiSelect(TimeUtil.long2calendar(dates.get(i)));
                }

                // The calendar's current day gets the scheme "假" in color 0xFF485BEB; the map key
                // is that Calendar's toString.
                int year = calendarViewDay.getCurYear();
                int month = calendarViewDay.getCurMonth();
                int day = calendarViewDay.getCurDay();

                Map<String, Calendar> mapSchemeDates = new HashMap<>();
                mapSchemeDates.put(getSchemeCalendar(year, month, day, 0xFF485BEB, "假").toString(),
                        getSchemeCalendar(year, month, day, 0xFF485BEB, "假"));
                calendarViewDay.setSchemeDate(mapSchemeDates);

                if (dates.size() > 0) {
                    calendarViewDay.setRange(rangeTime[0],
                            rangeTime[1],
                            rangeTime[2],
                            rangeTime[3],
                            rangeTime[4],
                            rangeTime[5]);
                }
            }


            else {
                // An empty date list falls back to marking today and building the range from the
                // current time.
                setDefalutTime();
            }

        });



        // Tied to the view's lifecycle. A refresh reloads the day data, using 0 as
        // getDayWeekMonthType does.
        LiveEventBus.
                get("updateDumbbellData", String.class).
                observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String s) {
                        LogUtils.showCoutomMessage("LogInterceptor", "收到刷新请求");
                        // The request is reset before getData so the reload starts again from the
                        // day query.
                        viewModel.resetQuestUrl(0);
                        viewModel.getData(0);
                    }
                });



    }

    private void click() {
        headBind.rankBtn.setOnClickListener(v -> {
            // "102" is the default; only iDumbbellType 2 switches to "101". flag "2", dateType
            // "1001" and category "dumbbell" are fixed.
            String type = "102";
            if (iDumbbellType == 0) {
                type = "102";
            }
            else if (iDumbbellType == 2) {
                type = "101";
            } else if (iDumbbellType == 1) {
                type = "102";
            }
            Intent intent = new Intent(context, StatisticsNewRankActivity.class);
            intent.putExtra("flag", "2");
            intent.putExtra("dateType", "1001");
            intent.putExtra("type", type);
            intent.putExtra("category", "dumbbell");
            intent.putExtra("time", rankTime);
            intent.putExtra("unit", unit);
            startActivity(intent);
        });

        headBind.dayCaladerImg.setOnClickListener(v -> {
            // A new PopupWindow is built on every tap around the same content view; the close
            // button listener is replaced each time and acts on the latest popupWindow field.
            popupWindow = new PopupWindow();
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //当popWindow消失时恢复透明度 1.0f表示完全不透明
                    Staticis_DumbellDay_Fragment.this.backgroundAlpha(1f);
                }
            });
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(caLenderLayoutDay);
            caLenderLayoutDay.findViewById(R.id.pop_close).setOnClickListener(v1 -> {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            });

            TextView tv_date = caLenderLayoutDay.findViewById(R.id.calander_date);
            // The title is seeded from the calendar's current year and month on each opening, for
            // example "2024-5".
            currentYear = calendarViewDay.getCurYear();
            currentMonth = calendarViewDay.getCurMonth();
            tv_date.setText(currentYear + "-" + currentMonth);

            // The month listener is replaced on each opening so it updates this opening's tv_date.
            calendarViewDay.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
                @Override
                public void onMonthChange(int year, int month) {
                    currentYear = year;
                    currentMonth = month;
                    tv_date.setText(year + "-" + month);
                }
            });

            // A non-null background together with focusable and outside-touchable lets a touch
            // outside the popup dismiss it.
            BitmapDrawable dw = new BitmapDrawable();

            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.share_animation);
            // setAttachedInDecor exists only from API 22.
            if (Build.VERSION.SDK_INT >= 22) {
                popupWindow.setAttachedInDecor(true);
            }
            // Dims the window before showing; the dismiss listener restores alpha 1.
            backgroundAlpha(0.5f);
            popupWindow.showAtLocation(caLenderLayoutDay, Gravity.BOTTOM, 0, 0);

        });

        // iDumbbellType is set before the header number. If the data lookup throws, the type is
        // already changed but the histogram is not rebuilt.
        headBind.chooseType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.hot_comsume) {
                // The header shows the ceiling of totalCalorie, for example 12.1 gives 13.
                headBind.headUnit.setText(converText("千卡"));
                headBind.rankBtn.setVisibility(View.VISIBLE);
                unit = "千卡";
                try {
                    LogUtils.showCoutomMessage("测试", "卡路里=" + ((int) Math.ceil(mData.get(mIndex).totalCalorie)));

                    iDumbbellType = 0;
                    headBind.setNum(((int) Math.ceil(mData.get(mIndex).totalCalorie)));
                    aggsinData();
                } catch (Exception e) {
                    LogUtils.showCoutomMessage("错误", "日统计里的=" + e.getMessage());
                    e.printStackTrace();
                }

            } else if (checkedId == R.id.train_complate_btn) {
                // The completion tab hides the rank button and leaves unit unchanged.
                headBind.headUnit.setText(converText("%"));
                headBind.rankBtn.setVisibility(View.GONE);
                try {
                    iDumbbellType = 1;
                    headBind.setNum((int) mData.get(mIndex).totalCommple);
                    aggsinData();
                } catch (Exception e) {
                    LogUtils.showCoutomMessage("错误", "统计里的=" + e.getMessage());
                    e.printStackTrace();
                }

            } else if (checkedId == R.id.weightpound_btn) {
                // The unit extra is always "千克", while the label shows "磅" when the quality flag
                // is not 0.
                unit = "千克";
                if (UserInfoManage.getInstance().getUserClient().getQualityFlag() == 0) {
                    headBind.headUnit.setText(converText("千克"));
                } else {
                    headBind.headUnit.setText(converText("磅"));
                }

                headBind.rankBtn.setVisibility(View.VISIBLE);
                try {
                    iDumbbellType = 2;
                    headBind.setNum(mData.get(mIndex).totalBl);
                    aggsinData();
                } catch (Exception e) {
                    LogUtils.showCoutomMessage("错误", "统计里的=" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Sets every fixed header label through converText once, before any data arrives.
     */
    private void fixTextViewAggsin() {
        headBind.hotComsume.setText(converText("热量消耗"));
        headBind.trainComplateBtn.setText(converText("训练完成量"));
        headBind.weightpoundBtn.setText(converText("举重数"));
        headBind.tvTrainTime.setText(converText("训练时长"));
        headBind.tvWeightPounds.setText(converText("举重总数"));
        headBind.tvBodyAgeFixed.setText(converText("身体年龄"));
        headBind.rankBtn.setText(converText("排名"));
        headBind.timeUnit.setText(converText("分钟"));
        headBind.ageUnit.setText(converText("岁"));
        // The pounds label is picked by the quality flag: 0 gives "千克", anything else "磅".
        headBind.poundsUnit.setText(converText(UserInfoManage.getInstance().getUserClient().getQualityFlag() == 0 ? "千克" : "磅"));
        headBind.headUnit.setText(converText("千卡"));
    }


    @Override
    protected void onNetworkResponded(List<DumbbellBean> dumbbells) {

        LogUtils.showCoutomMessage("测试", "最终日数据=" + dumbbells);

        // Both branches sort ascending by dateTime; Comparator.comparingLong needs API 24, hence
        // the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Collections.sort(dumbbells, Comparator.comparingLong(DumbbellBean::getDateTime));
        } else {
            Collections.sort(dumbbells, (o1, o2) -> Long.compare(o1.getDateTime(), o2.getDateTime()));
        }
        mData = dumbbells;
        // This uses mIndex before it is reset below, so the bounds check guards against a list
        // that has shrunk since the last response.
        if (mIndex >= 0 && mIndex < mData.size()) {
            headBind.setNum((int) Math.ceil(mData.get(mIndex).totalCalorie));
        }


        headBind.setType(0);
        // Selects the newest entry; for example, 7 entries give mIndex 6. An empty list gives -1,
        // so commonOper returns at once and displayData is skipped.
        mIndex = dumbbells.size() - 1;
        // mIndex already equals the index here, so the completion ratio is set without animation on
        // load.
        commonOper(mIndex, 0);
        if (mIndex >= 0) {
            displayData(mIndex);
        }
        List<HistogramBean> list = new ArrayList<>();
        for (DumbbellBean bean : mData) {
            list.add(new HistogramBean(bean.getDateTime(), iDumbbellType == 1 ? (int) bean.totalCommple : iDumbbellType == 2 ? bean.totalBl : (int) Math.ceil(bean.totalCalorie)));
        }
        // The histogram follows iDumbbellType, as the header number set in displayData does.
        headBind.histogram.setData(list, 0);


    }


    /**
     * Fills the header's date, metric number, time, totalBl and body age from one entry, and
     * records that entry's date for the rank button.
     */
    private void displayData(int index) {
        headBind.datetv.setText(TimeUtil.showSingleDay(mData.get(index).getDateTime()));

        switch (iDumbbellType) {
            case 0:
                headBind.setNum((int) Math.ceil(mData.get(index).getTotalCalorie()));
                break;
            case 1:
                headBind.setNum((int) mData.get(index).totalCommple);
                break;
            case 2:
                headBind.setNum( mData.get(index).totalBl);
                break;
        }
        // timeConsume is divided by 60 and rounded up for the minutes label, for example 90 gives
        // 2.
        headBind.tvTime.setText(String.valueOf((int) Math.ceil(mData.get(index).getTimeConsume() / 60d)));
        headBind.tvPounds.setText("" + mData.get(index).getTotalBl());
        headBind.tvBodyAge.setText("" + mData.get(index).getPhysicalAge());
        rankTime = mData.get(index).getDateTime();

    }


    /**
     * 聚合数据处理
     */
    private void aggsinData() {
        // Rebuilds the histogram after a tab change and restores the highlighted bar with
        // setIndex(mIndex). Values match onNetworkResponded: ceiling of calories, totalBl, or
        // completion truncated to int.
        List<HistogramBean> list = new ArrayList<>();
        for (DumbbellBean bean : mData) {
            if (iDumbbellType == 0) {
                list.add(new HistogramBean(bean.getDateTime(), (int) Math.ceil(bean.totalCalorie)));
            } else if (iDumbbellType == 2) {
                list.add(new HistogramBean(bean.getDateTime(), bean.totalBl));
            } else if (iDumbbellType == 1) {
                list.add(new HistogramBean(bean.getDateTime(), (int) bean.totalCommple));
            }
        }
        headBind.histogram.setData(list, 0);
        headBind.histogram.setIndex(mIndex);
    }

    /**
     * Binds the entry to the header, sets the percent text, updates the completion ratio and
     * rebuilds the comparison rows. A negative index does nothing.
     */
    private void commonOper(int index, int type) {
        if (index < 0) return;

        headBind.setBean(mData.get(index));
        headBind.percentComplte.setText((int) mData.get(index).totalCommple + "%");




        // Animates only when the index differs from mIndex, which is why chooseOneDataListener
        // updates mIndex after this call.
        if (mIndex != index) {
            // The progress runs from 0 to 100 over 1000 ms with no repeat, scaling the final
            // ratio.
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 100f);
            animator.setRepeatCount(0);
            animator.setDuration(1000);
            animator.addUpdateListener(valueAnimator -> {
                // Converts percent to a 0–1 ratio, for example 75 gives 0.75, scaled by the animated
                // progress.
                float progress = (float) valueAnimator.getAnimatedValue() / 100f * (float) (mData.get(index).totalCommple / 100.0);
                LogUtils.showCoutomMessage("测试", "progress=" + progress);
                headBind.balanceViewTarget.setRatio(progress);
            });
            animator.start();
        } else {
            // Sets the ratio directly, for example totalCommple 80 gives 0.8.
            headBind.balanceViewTarget.setRatio((float) (mData.get(index).totalCommple / 100.0));
        }


        // Three rows compare this day's timeConsume, totalCalorie and totalBl with the previous
        // entry; the first entry compares against "0".
        List<CompareContrastBean.DataBean> compares = new ArrayList<>();
        compares.add(new CompareContrastBean.DataBean(mData.get(index).timeConsume + "", index >= 1 ? mData.get(index - 1).timeConsume + "" : "0", 0));
        compares.add(new CompareContrastBean.DataBean(mData.get(index).totalCalorie+"", index >= 1 ? mData.get(index - 1).totalCalorie + "" : "0", 1));
        compares.add(new CompareContrastBean.DataBean(mData.get(index).totalBl + "", index >= 1 ? mData.get(index - 1).totalBl + "" : "0", 4));
        adapter.setList(compares);
    }

    @Override
    public void shareClick() {
        // The share title joins two converted strings; the subtitle is the date currently shown in
        // the header.
        String s = converText("运动日报") + converText("哑铃");
        ShareBean shareBeans = new ShareBean(s, headBind.datetv.getText().toString());
        ShareUtils.share(activity, shareBeans, headBind.shareLayout);

    }

    @Override
    public void chooseOneDataListener(int index, int position) {
        // commonOper runs before mIndex is updated so it can still see that the selection changed
        // and animate.
        commonOper(index, iDumbbellType);
        displayData(index);
        mIndex = index;
    }

    /**
     * Builds a calendar-library Calendar carrying the scheme color and text; callers use its
     * toString as the scheme map key.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Sets the activity window's alpha and adds FLAG_DIM_BEHIND; used with 0.5 to dim and with 1
     * to restore.
     */
    private void backgroundAlpha(float bgAlpha) {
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

    /**
     * Marks today with the same scheme as the observer and sets the range start and end from the
     * current time, using flags 0 and 1.
     */
    private void setDefalutTime() {
        int[] rangeTime = new int[6];
        Map<String, Calendar> mapSchemeDates = new HashMap<>();
        LogUtils.showCoutomMessage("测试", "calendarViewDay.getCurYear()=" + calendarViewDay.getCurYear());
        LogUtils.showCoutomMessage("测试", "calendarViewDay.getCurMonth()=" + calendarViewDay.getCurMonth());
        LogUtils.showCoutomMessage("测试", "calendarViewDay.getCurDay()=" + calendarViewDay.getCurDay());

        mapSchemeDates.put(getSchemeCalendar(calendarViewDay.getCurYear(), calendarViewDay.getCurMonth(), calendarViewDay.getCurDay(), 0xFF485BEB, "假").toString(),
                getSchemeCalendar(calendarViewDay.getCurYear(), calendarViewDay.getCurMonth(), calendarViewDay.getCurDay(), 0xFF485BEB, "假"));
        calendarViewDay.setSchemeDate(mapSchemeDates);

        rangeTime[0] = TimeUtil.getDayAndWeekAndMonth(new Date().getTime(), 0)[0];
        rangeTime[1] = TimeUtil.getDayAndWeekAndMonth(new Date().getTime(), 0)[1];
        rangeTime[2] = TimeUtil.getDayAndWeekAndMonth(new Date().getTime(), 0)[2];

        rangeTime[3] = TimeUtil.getDayAndWeekAndMonth(new Date().getTime(), 1)[0];
        rangeTime[4] = TimeUtil.getDayAndWeekAndMonth(new Date().getTime(), 1)[1];
        rangeTime[5] = TimeUtil.getDayAndWeekAndMonth(new Date().getTime(), 1)[2];


        calendarViewDay.setRange(rangeTime[0],
                rangeTime[1],
                rangeTime[2],
                rangeTime[3],
                rangeTime[4],
                rangeTime[5]);


    }

}
