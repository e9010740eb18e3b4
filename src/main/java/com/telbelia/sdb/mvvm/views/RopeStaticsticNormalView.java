/*
 * Shows day, week or month jump-rope statistics in one view: a header with training time, jump
 * count and calories, a histogram, a comparison with the previous entry, and a paged list of
 * training records below. The header is added to the RecyclerView as an adapter header row, so it
 * scrolls with the records. setHistoryData stores the period list and selects its last entry.
 * Tapping one of the three header values rebuilds the histogram from that list for that metric,
 * and picking a bar recomputes the header and comparison for that index. Load-more requests go to
 * the LoadMoreCallback with the current period code, and setTrainList ends the load and replaces
 * the records.
 */
package com.telbelia.sdb.mvvm.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.base.pagestate.ProgressBarCallback;
import com.cj.common.bean.rope.TrainRecodeBean;
import com.cj.common.utils.histogram.HistogramBean;
import com.cj.common.utils.ui.UIStateUtil;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.rope.statistics.beans.NormalStaticsBean;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.HeaderRopeStaticDayweekmonthBinding;
import com.telbelia.sdb.mvvm.adapters.RopeStatisticNormalAdapter;
import com.telbelia.sdb.mvvm.callback.LoadMoreCallback;
import com.telbelia.sdb.view.staticsic.HistogramView;

import java.util.ArrayList;
import java.util.List;

public class RopeStaticsticNormalView extends LinearLayout {

    private Context context;
    private LoadService loadService;
    private SmartRefreshLayout smartRefreshLayout;
    private HeaderRopeStaticDayweekmonthBinding headBind;
    private RopeStatisticNormalAdapter adapter;

    public RopeStaticsticNormalView(Context context) {
        this(context, null);
    }

    public RopeStaticsticNormalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.rope_staticstic_dwm_layout, this, true);
        RecyclerView recyclerView = view.findViewById(R.id.ry);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshView);
        // Registering LoadSir on the refresh layout lets refresh() cover it with a progress page
        // until setHistoryData calls showSuccess.
        loadService = LoadSir.getDefault().register(smartRefreshLayout);
        adapter = new RopeStatisticNormalAdapter();
        recyclerView.setAdapter(adapter);
        // The header is inflated with the RecyclerView as parent but not attached, so its layout
        // params suit the list; the adapter then owns it as a header row.
        headBind = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.header_rope_static_dayweekmonth, recyclerView, false));
        adapter.addHeaderView(headBind.getRoot());
        //相比昨天
        headBind.compareTv.setText("相比昨天");
        //运动数据
        headBind.trainData.setText("运动数据");
        //运动时长
        headBind.compareLayout.tvTrainTime.setText("运动时长");
        //热量消耗
        headBind.compareLayout.tvWeightPounds.setText("热量消耗");
        //跳绳数量
        headBind.compareLayout.tvBodyAgeFixed.setText("跳绳数量");

        headBind.compareLayout.timeUnit.setText("分钟");
        headBind.compareLayout.poundsUnit.setText("千卡");
        headBind.compareLayout.ageUnit.setText("个");
        // Listeners are wired once here and read the list and dayWeekMonth fields when clicked, so
        // data set later is picked up.
        click();
        // The callback receives the period code last passed to setHistoryData, and it must be set
        // before the user can pull to load.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreCallback.loadMoreCallback(dayWeekMonth));
    }

    private LoadMoreCallback loadMoreCallback;

    public void setLoadMoreCallback(LoadMoreCallback loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
    }

    public void refresh() {
        //开始显示加载中
        loadService.showCallback(ProgressBarCallback.class);
    }

    /**
     * Header values for the selected histogram entry: minutes rounded up, jump count, and calories
     * rounded up.
     */
    private int time;
    private int number;
    private int calorie;
    private int dayWeekMonth;

    public void setHistoryData(int dayWeekMonth, List<NormalStaticsBean> list) {
        // Success is shown even for a null or empty list. In that case the new period code is
        // kept, but the previous list and header stay as they were.
        loadService.showSuccess();
        this.dayWeekMonth = dayWeekMonth;
        if (list == null || list.size() <= 0) {
            return;
        }
        this.list = list;
        // Training time is divided by 60, and any remainder adds one, so it rounds up: 125 gives 2
        // + 1 = 3, while 120 gives exactly 2.
        time = (int) ((list.get(list.size() - 1).getTrainingTime() / 60) + ((list.get(list.size() - 1).getTrainingTime() % 60 > 0 ? 1 : 0)));
        number = list.get(list.size() - 1).getNumber();
        calorie = (int) Math.ceil(list.get(list.size() - 1).getCalorie());
        // setTextView fills the header. A programmatic click on the calorie value then makes
        // calories the default histogram metric and redraws the chart from the new list.
        setTextView();
        //模仿触发点击热量按钮.,由于是最后一个  所以 不用 index -1
        headBind.headerKcal.performClick();
        // The comparison starts on the last entry, matching the values just shown in the header.
        compareTv(list.size() - 1);
    }

    private void setTextView() {
        headBind.headerTime.setText(getSpannableString(time + " ", "分钟"));
        headBind.headerNumber.setText(getSpannableString(number + " ", "个"));
        headBind.headerKcal.setText(getSpannableString(calorie + " ", "千卡"));
    }

    private SpannableString spannableString;

    /**
     * Only the leading number part, including its trailing space, is enlarged 1.5 times and bold;
     * for "12 " the spans cover characters 0 to 3. The result is also kept in the spannableString
     * field, which each call overwrites.
     */
    private SpannableString getSpannableString(String bString, String eString) {
        spannableString = new SpannableString(String.format("%s%s", bString, eString));
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(bString).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//字体大小
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, String.valueOf(bString).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//字体粗细
        return spannableString;
    }

    private List<NormalStaticsBean> list;
    /**
     * Reused buffer: each tab click clears and refills it, so the histogram receives the same list
     * instance every time.
     */
    private List<HistogramBean> histogramBeanList = new ArrayList<>();

    /**
     * Each tab highlights itself and greys the other two. Once a list exists, it maps every entry
     * to a bar of its time label and the chosen metric; before that, taps only change colours.
     */
    private void click() {
        headBind.headerKcal.setOnClickListener(v -> {
            ((TextView) v).setTextColor(Color.parseColor("#2949E2"));
            headBind.headerNumber.setTextColor(getResources().getColor(R.color.black_333333));
            headBind.headerTime.setTextColor(getResources().getColor(R.color.black_333333));
            if (list == null) {
                return;
            }
            histogramBeanList.clear();
            for (NormalStaticsBean bean : list) {
                // Bars truncate calories while the header rounds them up, so 12.7 shows 13 in the
                // header but a bar of 12.
                histogramBeanList.add(new HistogramBean(bean.getTime(), (int) bean.getCalorie()));
            }
            headBind.histogram.setData(histogramBeanList, dayWeekMonth);
        });
        headBind.headerNumber.setOnClickListener(v -> {
            ((TextView) v).setTextColor(Color.parseColor("#2949E2"));
            headBind.headerKcal.setTextColor(getResources().getColor(R.color.black_333333));
            headBind.headerTime.setTextColor(getResources().getColor(R.color.black_333333));
            if (list == null) {
                return;
            }
            histogramBeanList.clear();
            for (NormalStaticsBean bean : list) {
                histogramBeanList.add(new HistogramBean(bean.getTime(), bean.getNumber()));
            }
            headBind.histogram.setData(histogramBeanList, dayWeekMonth);
        });
        headBind.headerTime.setOnClickListener(v -> {
            ((TextView) v).setTextColor(Color.parseColor("#2949E2"));
            headBind.headerKcal.setTextColor(getResources().getColor(R.color.black_333333));
            headBind.headerNumber.setTextColor(getResources().getColor(R.color.black_333333));
            if (list == null) {
                return;
            }
            histogramBeanList.clear();
            for (NormalStaticsBean bean : list) {
                // This bar uses the raw training time cast to int, not the rounded minutes shown
                // in the header.
                histogramBeanList.add(new HistogramBean(bean.getTime(), (int) bean.getTrainingTime()));
            }
            headBind.histogram.setData(histogramBeanList, dayWeekMonth);
        });
        headBind.histogram.setChooseDataListener(new HistogramView.ChooseDataListener() {
            @Override
            public void chooseOneDataListener(int index, int position) {
                RopeStaticsticNormalView.this.time = (int) ((list.get(index).getTrainingTime() / 60) + ((list.get(index).getTrainingTime() % 60 > 0 ? 1 : 0)));
                RopeStaticsticNormalView.this.number = list.get(index).getNumber();
                RopeStaticsticNormalView.this.calorie = (int) Math.ceil(list.get(index).getCalorie());
                setTextView();
                // The animation runs only when the selection moves to a different bar;
                // histogramIndex remembers the last picked index and starts at 0.
                if (histogramIndex != index) {
                    animateTv();
                    histogramIndex = index;
                }
                //刷新比较View
                compareTv(index);
            }
        });
    }

    private int histogramIndex = 0;

    /**
     * With a previous entry, it shows the absolute difference and picks each icon from the signed
     * difference. The first entry has nothing to compare, so its raw values are shown and the
     * icons are left untouched.
     */
    private void compareTv(int index) {
        String time, pounds, age;
        if (index > 0) {
            double dtime = list.get(index).getTrainingTime() - list.get(index - 1).getTrainingTime();
            double dcaloire = list.get(index).getCalorie() - list.get(index - 1).getCalorie();
            int dage = list.get(index).getNumber() - list.get(index - 1).getNumber();
            // The difference rounds the same way as the header minutes: a gain of 90 gives 1.5 + 1
            // = 2.5, which is truncated to 2.
            time = String.valueOf((int) Math.abs(dtime / 60 + ((dtime % 60) > 0 ? 1 : 0)));
            pounds = String.valueOf((int) (Math.abs(Math.ceil(dcaloire))));
            age = String.valueOf(Math.abs(dage));
            headBind.compareLayout.itemFirstImg.setImageResource(UIStateUtil.convertDrawable(dtime));
            headBind.compareLayout.itemTwoImg.setImageResource(UIStateUtil.convertDrawable(dcaloire));
            headBind.compareLayout.itemThreeImg.setImageResource(UIStateUtil.convertDrawable(dage));
        } else {
            time = String.valueOf((int) (list.get(index).getTrainingTime() / 60 + ((list.get(index).getTrainingTime() % 60) > 0 ? 1 : 0)));
            pounds = String.valueOf((int) Math.ceil(list.get(index).getCalorie()));
            age = String.valueOf(list.get(index).getNumber());
        }
        // All three icons are tinted white on every call, in both branches.
        headBind.compareLayout.itemFirstImg.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        headBind.compareLayout.itemTwoImg.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        headBind.compareLayout.itemThreeImg.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        headBind.compareLayout.tvTime.setText(time);
        headBind.compareLayout.tvPounds.setText(pounds);
        headBind.compareLayout.tvBodyAge.setText(age);
    }

    /**
     * Slides the three header values up from one own height below while fading from 0.2 to full
     * opacity over 100 ms; one AnimationSet is shared by all three views.
     */
    private void animateTv() {
        AnimationSet animationSet = new AnimationSet(false);
        TranslateAnimation translateAnimation =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0
                        , Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(100);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setRepeatCount(0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1);
        alphaAnimation.setDuration(100);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setRepeatCount(0);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        headBind.headerTime.startAnimation(animationSet);
        headBind.headerKcal.startAnimation(animationSet);
        headBind.headerNumber.startAnimation(animationSet);


    }

    /**
     * Ends the pending load-more and gives the adapter the whole record list, replacing what it
     * showed before.
     */
    public void setTrainList(List<TrainRecodeBean> trainRecodeBeans) {
        smartRefreshLayout.finishLoadMore();
        adapter.setList(trainRecodeBeans);
    }

    public void share(String type) {

    }
}
