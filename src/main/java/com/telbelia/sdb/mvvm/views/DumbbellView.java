/*
 * Shows dumbbell training statistics for a day, week or month page inside a RecyclerView whose
 * header holds a metric selector, the latest entry's figures, a histogram, a completion ring and a
 * muscle comparison. setDataList stores the first non-null list received for each period type in
 * dataMap, selects its last entry and fills the header through display and commonOper. setDates
 * supplies the training dates that the previous and current period buttons mark on calendar
 * popups. dayWeekMonth, set by setPageSelected and setDataList, picks week (1) or month (2)
 * behaviour for those buttons. chooseOneDataListener, the HistogramView callback, reruns
 * commonOper for the chosen index.
 */
package com.telbelia.sdb.mvvm.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.utils.TimeUtil;
import com.example.lib_network.model.CompareContrastBean;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lxj.xpopup.XPopup;
import com.telbelia.sdb.R;
import com.telbelia.sdb.adapter.staticis.StaticisDumbbellAdapter;
import com.telbelia.sdb.databinding.HeaderStaticDumbellBinding;
import com.telbelia.sdb.fragments.staticsic.bean.DumbbellBean;
import com.telbelia.sdb.fragments.staticsic.bean.PolygonBean;
import com.telbelia.sdb.mvvm.activity.MainNewActivity;
import com.telbelia.sdb.presenter.statistics.StaticsDumbbellPersenter;
import com.telbelia.sdb.ui.CalanderShadowPopupView;
import com.telbelia.sdb.view.staticsic.HistogramView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DumbbellView extends LinearLayout implements HistogramView.ChooseDataListener {

    /**
     * Registered over the recycler view in the constructor; setDataList switches it to the success
     * state on every call, even when the list is skipped.
     */
    private         LoadService           loadService;
    /**
     * Period of the page: 0 day, 1 week, 2 month; the click handlers act only on 1 and 2, and
     * commonOper skips the muscle polygon on 0.
     */
    private         int                   dayWeekMonth;
    private         StaticsDumbbellPersenter persenter;
    private         Context                  context;
    /**
     * The week and month calendar layouts are inflated once without a parent and reused by every
     * popup, so marks set by one click stay unless a handler clears them.
     */
    private         View                     caLenderViewWeek;
    private         CalendarView             calendarViewWeek;
    private         View                     caLenderLayoutMonth;
    private         CalendarView             calendarViewMonth;
    /**
     * Built lazily by showCalader on the first click and reused afterwards.
     */
    private         CalanderShadowPopupView popupView;
    /**
     * List currently shown; setDataList treats its last element as the latest entry.
     */
    private         List<DumbbellBean>       mData;
    private         StaticisDumbbellAdapter  adapter;
    private         RecyclerView             recyclerView;
    /**
     * These four times start at 0 and are only assigned inside the click handlers, so each is
     * computed on the first click that needs it and then kept for the life of the view.
     */
    private long               thisWeekTime;
    private long               lastWeekTime;
    private long               thisMonthTime;
    private long               lastMonthTime;
    private HeaderStaticDumbellBinding headBind;

    private int           mIndex;
    /**
     * Week training dates (setDates type 1); each value is multiplied by 1000 before being
     * compared with the period times.
     */
    private List<Long>    rows   = new ArrayList<>();
    /**
     * Month training dates (setDates type 2), scaled by 1000 in the same way.
     */
    private List<Long>    row    = new ArrayList<>();
    /**
     * Keyed by period type; a key holding a non-null list makes setDataList ignore later lists of
     * that type.
     */
    private Map<Integer, List<DumbbellBean>> dataMap = new HashMap<>();

    /**
     * Index read by the metric selector; only setDataList sets it, to the last index, so choosing
     * a histogram bar does not move it.
     */
    private int chooseIndex;

    public DumbbellView(Context context) {
        this(context, null);
    }

    public DumbbellView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: headBind must be bound before the selector listener, giveFixData and
     * click use it.
     */
    public DumbbellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with attachToRoot true adds the layout to this view, so findViewById finds the
        // recycler inside it.
        recyclerView = (RecyclerView) LayoutInflater.from(context).inflate( R.layout.staticisdumbbell_layout, this, true).findViewById(R.id.dumbell_ry);
        adapter = new StaticisDumbbellAdapter(null, context);
        recyclerView.setAdapter(adapter);
        loadService = LoadSir.getDefault().register(recyclerView);

        // The header is inflated against the recycler with attachToRoot false so it gets the
        // recycler's layout params, then is added as the adapter's header view.
        headBind = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.header_static_dumbell, recyclerView, false));
        headBind.dayCaladerImg.setOnClickListener(view -> showCalader(view));
        adapter.addHeaderView(headBind.getRoot());

        // Sets the selected metric: 0 calories, 1 completion, 2 weight. In each case, setNum
        // reads mData first. If mData is null or chooseIndex is out of range, the exception skips
        // the type assignment and the previous type stays.
        headBind.chooseType.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.hot_comsume) {//热量
                headBind.headUnit.setText(converText("千卡"));
                headBind.rankBtn.setVisibility(View.VISIBLE);   //显示排名
                try {
                    headBind.setNum((int) mData.get(chooseIndex).totalCalorie);
                    iDumbbellType = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (i == R.id.train_complate_btn) {//训练完成量
                headBind.headUnit.setText(converText("%"));
                headBind.rankBtn.setVisibility(View.GONE);   //隐藏排名
                try {
                    headBind.setNum((int) mData.get(chooseIndex).totalCommple);
                    iDumbbellType = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (i == R.id.weightpound_btn) {
                // A qualityFlag of 0 selects the kilogram label; any other value selects the pound
                // label, the same rule giveFixData uses.
                if (UserInfoManage.getInstance().getUserClient().getQualityFlag()==0){
                    headBind.headUnit.setText(converText("千克"));
                }else {
                    headBind.headUnit.setText(converText("磅"));
                }
                headBind.rankBtn.setVisibility(View.VISIBLE);   //显示排名
                try {
                    headBind.setNum(mData.get(chooseIndex).totalBl);
                    iDumbbellType = 2;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //时间点击事件分为日周月三种
        caLenderViewWeek = LayoutInflater.from(context).inflate(R.layout.pop_calander_layout, null);
        // The week calendar lives inside the week popup layout, which the presenter shows later.
        calendarViewWeek = caLenderViewWeek.findViewById(R.id.calendarView_week);
        persenter = new StaticsDumbbellPersenter(context, null);
        //月份
        caLenderLayoutMonth = LayoutInflater.from(context).inflate(R.layout.pop_month_calander_layout, null);
        calendarViewMonth = caLenderLayoutMonth.findViewById(R.id.calendarView_month);
        // Both calls need headBind, so they run after the header is bound.
        giveFixData();
        click();
    }

        /**
         * Sets every fixed header label through converText; the period buttons start with the
         * month wording, and setDataList relabels them for week data.
         */
        private void giveFixData() {
        headBind.hotComsume.setText(converText("热量消耗"));
        headBind.trainComplateBtn.setText(converText("训练完成量"));
        headBind.weightpoundBtn.setText(converText("举重数"));
        headBind.tvTrainTime.setText(converText("训练时长"));
        headBind.tvWeightPounds.setText(converText("举重总数"));
        headBind.tvBodyAgeFixed.setText(converText("身体年龄"));
        headBind.rankBtn.setText(converText("排名"));
        headBind.timeUnit.setText(converText("分钟"));
        headBind.ageUnit.setText(converText("岁"));
        if (UserInfoManage.getInstance().getUserClient().getQualityFlag()==0){
            headBind.poundsUnit.setText(converText("千克"));
        }else {
            headBind.poundsUnit.setText(converText("磅"));
        }
        headBind.headUnit.setText(converText("千卡"));
        headBind.include.compareMuscle.setText(converText("肌肉力量对比"));
        headBind.include.oldtimePunch.setText(converText("上月"));
        headBind.include.thisPunch.setText(converText("本月"));
    }

    /**
     * Every visible string passes through MyApplication.converText before being shown.
     */
    private String converText(String text) {
        return MyApplication.converText(text);
    }

        /**
         * Wires the previous-period and current-period buttons; each does nothing on the day page
         * (dayWeekMonth 0).
         */
        private void click() {
        //上周 / 上月
        headBind.include.oldtimePunch.setOnClickListener(view -> {
            // Week branch: every stored date is checked against the seven days
            // everyDaysTime(lastWeekTime, 0..6), so three stored dates cost 21 isOneDay calls; a
            // match marks the computed day, not the stored date.
            if (dayWeekMonth==1){
                LogUtils.showCoutomMessage("trend","lastWeekTime"+lastWeekTime, "i");
                if (lastWeekTime==0){
                    lastWeekTime = TimeUtil.everyDaysTime(TimeUtil.getThisWeekMinOfTime(),1);
                }
                // An exception from TimeUtil stops the marking loop, but the range, colour and
                // popup below are still applied.
                try {
                        for (int i = 0; i < rows.size(); i++) {
                            for (int j = 0; j < 7; j++) {
                                 if (TimeUtil.isOneDay(rows.get(i)*1000,TimeUtil.everyDaysTime(lastWeekTime,j))){
                                     calendarViewWeek.putMultiSelect(TimeUtil.long2calendar(TimeUtil.everyDaysTime(lastWeekTime,j)));
                                 }
                            }
                        }
                }catch (Exception e){
                    e.printStackTrace();
                }
                //限制范围
                calendarViewWeek.setRange(TimeUtil.getYearMonthDay(TimeUtil.everyDaysTime(lastWeekTime,6))[0], TimeUtil.getYearMonthDay(TimeUtil.everyDaysTime(lastWeekTime,6))[1], TimeUtil.getYearMonthDay(TimeUtil.everyDaysTime(lastWeekTime,6))[2],
                        TimeUtil.getYearMonthDay(lastWeekTime)[0], TimeUtil.getYearMonthDay(lastWeekTime)[1], TimeUtil.getYearMonthDay(lastWeekTime)[2]);
                //设置主题颜色
                    calendarViewWeek.setThemeColor(Color.parseColor("#DBBCFB"),0);
                // The popup title is the year and month of lastWeekTime joined with a dash.
                persenter.showPopUpWeekOrMonthWindow((MainNewActivity) context, caLenderViewWeek, calendarViewWeek, TimeUtil.getYearMonthDay(lastWeekTime)[0]+"-"+TimeUtil.getYearMonthDay(lastWeekTime)[1]);
            }else if (dayWeekMonth==2){
                // The month branch clears both range and multi selections before marking, so only
                // this click's marks remain.
                calendarViewMonth.clearSelectRange();
                calendarViewMonth.clearMultiSelect();
                    if (lastMonthTime==0){
                        lastMonthTime = TimeUtil.getLastMonthTime();    //取上个月的一天
                    }
                    try {
                        // A stored date is marked only when elements 0 and 1 of
                        // getDayAndWeekAndMonth equal those of lastMonthTime; the marked day is
                        // the stored date itself.
                        for (int i = 0; i < row.size(); i++) {
                            //判断再做标记
                            if (TimeUtil.getDayAndWeekAndMonth(row.get(i)*1000)[0]==TimeUtil.getDayAndWeekAndMonth(lastMonthTime)[0]&&TimeUtil.getDayAndWeekAndMonth(row.get(i)*1000)[1]==TimeUtil.getDayAndWeekAndMonth(lastMonthTime)[1]){
                                            LogUtils.showCoutomMessage("month","上月i="+row.get(i));
                                            calendarViewMonth.putMultiSelect(TimeUtil.long2calendar(row.get(i)*1000));
                                    }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                //限制范围
                calendarViewMonth.setRange(TimeUtil.getYearMonthDay(TimeUtil.getLastMinMonthTime(lastMonthTime))[0], TimeUtil.getYearMonthDay(TimeUtil.getLastMinMonthTime(lastMonthTime))[1], TimeUtil.getYearMonthDay(TimeUtil.getLastMinMonthTime(lastMonthTime))[2],
                        TimeUtil.getDayAndWeekAndMonth(lastMonthTime)[0], TimeUtil.getDayAndWeekAndMonth(lastMonthTime)[1], TimeUtil.getDayAndWeekAndMonth(lastMonthTime)[2]);
                //设置主题颜色
                calendarViewMonth.setThemeColor(Color.parseColor("#DBBCFB"),0);
                // The month popup goes through showPopUpWindow with 2 as the last argument, while
                // the week popup uses showPopUpWeekOrMonthWindow.
                persenter.showPopUpWindow((MainNewActivity) context, caLenderLayoutMonth, calendarViewMonth, TimeUtil.getYearMonthDay(lastMonthTime)[0]+"-"+TimeUtil.getYearMonthDay(lastMonthTime)[1] ,2);
            }
        });

        //本周 / 本月
        headBind.include.thisPunch.setOnClickListener(view -> {
            if (dayWeekMonth ==1){
                // Unlike the previous-week branch, this one clears earlier marks before marking.
                calendarViewWeek.clearMultiSelect();
                //未设置时取本周时间
                if (thisWeekTime ==0){
                    // Default is getThisWeekMaxTime, and the seven checked days are derived from
                    // it with everyDaysTime.
                    thisWeekTime = TimeUtil.getThisWeekMaxTime();
                }
                try {
                    // Same seven-day scan as the previous-week branch, but here the stored date
                    // itself is marked.
                    for (int i = 0; i < rows.size(); i++) {
                        for (int i1 = 0; i1 < 7; i1++) {
                            //筛选本周的
                            if (TimeUtil.isOneDay(rows.get(i)*1000,TimeUtil.everyDaysTime(thisWeekTime,i1))){
                                LogUtils.showCoutomMessage("time","符合"+TimeUtil.everyDaysTime(thisWeekTime,i1), "i");
                                calendarViewWeek.putMultiSelect(TimeUtil.long2calendar(rows.get(i)*1000));
                                      }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                //限制范围
                calendarViewWeek.setRange(TimeUtil.getYearMonthDay(TimeUtil.everyDaysTime(thisWeekTime,6))[0], TimeUtil.getYearMonthDay(TimeUtil.everyDaysTime(thisWeekTime,6))[1], TimeUtil.getYearMonthDay(TimeUtil.everyDaysTime(thisWeekTime,6))[2],
                        TimeUtil.getYearMonthDay(thisWeekTime)[0], TimeUtil.getYearMonthDay(thisWeekTime)[1], TimeUtil.getYearMonthDay(thisWeekTime)[2]);
                //增加日历标记内容以及颜色
                int year = calendarViewWeek.getCurYear();
                int month = calendarViewWeek.getCurMonth();
                int day = calendarViewWeek.getCurDay();
                // A single scheme entry is placed on the calendar's current day, keyed by the
                // string form of that Calendar.
                Map<String, Calendar> schemeDates = new HashMap<>();
                schemeDates.put(TimeUtil.getSchemeCalendar(year, month,day, 0xFF485BEB, "假").toString(),
                        TimeUtil.getSchemeCalendar(year, month,day, 0xFF485BEB, "假"));
                calendarViewWeek.setSchemeDate(schemeDates);
                calendarViewWeek.setSelectedColor(Color.parseColor("#C8CDF9"), Color.WHITE ,0);
                //设置主题颜色
                calendarViewWeek.setThemeColor(Color.parseColor("#C8CDF9"),0);
                persenter.showPopUpWeekOrMonthWindow((MainNewActivity) context, caLenderViewWeek, calendarViewWeek, TimeUtil.getYearMonthDay(thisWeekTime)[0]+"-"+TimeUtil.getYearMonthDay(thisWeekTime)[1]);
            } else if (dayWeekMonth==2){
                //本月
                calendarViewMonth.clearSelectRange();
                calendarViewMonth.clearMultiSelect();
                // Lazily filled from getThisMaxMonthTime on the first current-month click.
                if (thisMonthTime ==0){
                    thisMonthTime = TimeUtil.getThisMaxMonthTime();
                }
                LogUtils.showCoutomMessage("trend","thisMonthTime="+thisMonthTime, "i");
                try {
                    // Same month match as the previous-month branch, compared against
                    // thisMonthTime.
                    for (int i = 0; i < row.size(); i++) {
                        //判断再做标记
                        if (TimeUtil.getDayAndWeekAndMonth(row.get(i)*1000)[0]==TimeUtil.getDayAndWeekAndMonth(thisMonthTime)[0]&&TimeUtil.getDayAndWeekAndMonth(row.get(i)*1000)[1]==TimeUtil.getDayAndWeekAndMonth(thisMonthTime)[1]){
                            //在这里处理需要显示选中背景的
                             LogUtils.showCoutomMessage("month","本月i="+row.get(i));
                            calendarViewMonth.putMultiSelect(TimeUtil.long2calendar(row.get(i)*1000));
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                //限制范围
                calendarViewMonth.setRange(TimeUtil.getYearMonthDay(TimeUtil.getLastMinMonthTime(thisMonthTime))[0], TimeUtil.getYearMonthDay(TimeUtil.getLastMinMonthTime(thisMonthTime))[1], TimeUtil.getYearMonthDay(TimeUtil.getLastMinMonthTime(thisMonthTime))[2],
                        TimeUtil.getDayAndWeekAndMonth(thisMonthTime)[0], TimeUtil.getDayAndWeekAndMonth(thisMonthTime)[1], TimeUtil.getDayAndWeekAndMonth(thisMonthTime)[2]);
                //设置主题颜色
                calendarViewMonth.setThemeColor(Color.parseColor("#C8CDF9"),0);
               // Same month popup call as the previous-month branch, titled with thisMonthTime's
               // year and month.
               persenter.showPopUpWindow((MainNewActivity) context, caLenderLayoutMonth, calendarViewMonth, TimeUtil.getYearMonthDay(thisMonthTime)[0]+"-"+TimeUtil.getYearMonthDay(thisMonthTime)[1] ,2);
            }
        });
    }


    /**
     * Position 0 hides the period comparison in the header and any other position shows it; the
     * data already shown is left as is.
     */
    public void setPageSelected(int position) {
        this.dayWeekMonth = position;
        if (position == 0) {
            headBind.setIsShow(false);
        } else {
            headBind.setIsShow(true);
        }
    }

    /**
     * For a list of 5 entries: chooseIndex becomes 4, display(4) and commonOper(4, iDumbbellType)
     * fill the header, and the list is stored under type. An empty list skips the data steps but
     * is still stored, blocking later lists of that type; a null list is stored as null, so the
     * next call is processed again.
     */
    public void setDataList(int type, List<DumbbellBean> list) {
        LogUtils.showCoutomMessage("LogInterceptor","哑铃收到消息="+type+"..."+list);
        loadService.showSuccess();
        if (dataMap.get(type) == null) {
            this.dayWeekMonth = type;
            headBind.setType(type);
            if (null != list && list.size() > 0) {
                this.mData = list;
                this.chooseIndex = list.size() - 1;
                display(mData.size() - 1);
                commonOper(list.size() - 1, iDumbbellType);
                ArrayList morris = new ArrayList<>();
                for (DumbbellBean d : list) {
                }
                headBind.histogram.setData(morris, type);
            }
            // Only types 1 and 2 relabel the period buttons; type 0 keeps the labels from
            // giveFixData.
            if (type == 1) {
                headBind.include.oldtimePunch.setText(converText("上周"));
                headBind.include.thisPunch.setText(converText("本周"));
            } else if (type == 2) {
                headBind.include.oldtimePunch.setText(converText("上月"));
                headBind.include.thisPunch.setText(converText("本月"));
            }
            dataMap.put(type, list);
        }
    }

    /**
     * 设置最新数据
     */
    private void display(int i) {
        // Reads mData.get(i) directly, so the caller must pass a valid index; the ring animates
        // from 0 to totalCommple over 1000 ms.
        headBind.datetv.setText(TimeUtil.showSingleDay(mData.get(i).getDateTime()));      //最新的一次日期显示
        headBind.valueUnit.setText(String.valueOf(mData.get(i).getTotalCalorie()));
        headBind.tvTime.setText(String.valueOf(mData.get(i).getTimeConsume()));
        headBind.tvPounds.setText(mData.get(i).getTotalBl() + "");
        headBind.tvBodyAge.setText(mData.get(i).getPhysicalAge() + "");
        headBind.percentComplte.setText(mData.get(i).getTotalCommple() + "%");
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, (float)mData.get(i).getTotalCommple());
        valueAnimator.setRepeatCount(0);// 0表示不循环, -1表示无限循环
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(animation -> {
            Float currentAnimValue = (Float) animation.getAnimatedValue();
            headBind.balanceViewTarget.setRatio(currentAnimValue);
        });
        valueAnimator.start();
    }

    /**
     * Selected metric: 0 calories, 1 completion, 2 weight; changed only by the selector when the
     * number could be set.
     */
    private int iDumbbellType = 0;

    /**
     * Returns at once for a negative index, otherwise binds entry i to the header, restarts the
     * ring animation and rebuilds the comparison rows and muscle polygon.
     */
    private void commonOper(int i, int typeDum) {  //0 热量 1完成量 2 重量
        //防止负数的出现
        if (!(i >= 0)) return;

        headBind.setBean(mData.get(i));
        headBind.percentComplte.setText((int)mData.get(i).totalCommple + "%");
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, (float)mData.get(i).totalCommple);
        valueAnimator.setRepeatCount(0);// 0表示不循环, -1表示无限循环
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(animation -> {
            Float currentAnimValue = (Float) animation.getAnimatedValue();
            headBind.balanceViewTarget.setRatio(currentAnimValue);
        });
        valueAnimator.start();

        // Each comparison row pairs entry i with entry i - 1; at index 0 the entry is paired with
        // itself, so a timeConsume of 30 gives ("30", "30", 0).
        List<CompareContrastBean.DataBean> cList = new ArrayList<>();
        String v1 = mData.get(i).timeConsume + "";
        String v2 = (i >= 1 ? mData.get(i - 1).timeConsume : mData.get(i).timeConsume) + "";
        cList.add(new CompareContrastBean.DataBean(v1, v2, 0));//训练时长

        String v3 = mData.get(i).totalCalorie + "";
        String v4 = (i >= 1 ? mData.get(i - 1).totalCalorie : mData.get(i).totalCalorie) + "";
        cList.add(new CompareContrastBean.DataBean(v3, v4, 1));//热量消耗

        String v5 = mData.get(i).totalBl + "";
        String v6 = (i >= 1 ? mData.get(i - 1).totalBl : mData.get(i).totalBl) + "";
        cList.add(new CompareContrastBean.DataBean(v5, v6, 4));//举重数

        // Replaces the adapter's rows with these three; the header view stays in place.
        adapter.setList(cList);

        // Entry i's muscles go to polygonListCompare and entry i - 1's to polygonList; at index 0
        // polygonList stays empty. On the day page or with a null message the polygon view keeps
        // its old data.
        List<PolygonBean> polygonList = new ArrayList<>();
        List<PolygonBean> polygonListCompare = new ArrayList<>();
        if (dayWeekMonth != 0 && null != mData.get(i).message) {
            for (DumbbellBean.MessageBean m : mData.get(i).message) {
                PolygonBean p = new PolygonBean();
                p.muscle1rm = m.muscle1rm;
                p.muscleId = m.muscleId + "";
                polygonListCompare.add(p);
            }
            if (i >= 1 && null != mData.get(i - 1).message) {
                for (DumbbellBean.MessageBean m : mData.get(i - 1).message) {
                    PolygonBean p = new PolygonBean();
                    p.muscle1rm = m.muscle1rm;
                    p.muscleId = m.muscleId + "";
                    polygonList.add(p);
                }
            }
            headBind.include.polygonView.setData(polygonList, polygonListCompare);
        }
    }

    /**
     * The popup is anchored at the view clicked first; later clicks only toggle it open or closed.
     */
    private void showCalader(View view) {
        if (null == popupView) {
            popupView = (CalanderShadowPopupView) new XPopup.Builder(getContext()).atView(view)
                    .isClickThrough(true)
                    .asCustom(new CalanderShadowPopupView(getContext()));
        }
        popupView.toggle();
    }

    /**
     * Keeps the list object passed in: type 1 goes to rows, type 2 to row, other types only reach
     * the popup. If the popup does not yet exist, these dates are not given to it later.
     */
    public void setDates(int typeDb, List<Long> dates) {
        if (typeDb == 1) {
            rows = dates;
        } else if (typeDb == 2) {
            row = dates;
        }
        if(null!=popupView){
            popupView.setDates(dates);
        }
    }

    /**
     * Reruns commonOper for the chosen index; only negative indices are guarded.
     */
    @Override
    public void chooseOneDataListener(int index, int category) {
        this.mIndex = index;
        commonOper(index, iDumbbellType);
    }

    /**
     * The title follows dayWeek: 1 week, 2 month, any other value the day title; the share text is
     * the header's date label.
     */
    public void setShare(int dayWeek, String param) {
        String title = "运动日报哑铃";
        if (dayWeek == 1) {
            title = "运动周报哑铃";
        } else if (dayWeek == 2) {
            title = "运动月报哑铃";
        }
        new ShareBean(title, headBind.datetv.getText().toString());
    }
}
