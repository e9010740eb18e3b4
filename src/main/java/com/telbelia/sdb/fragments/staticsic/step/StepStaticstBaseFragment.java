/*
 * Shows step statistics as a header with a bar histogram of StaticsBean totals (minutes, steps,
 * kcal) above a paged list of TrainRecodeBean records, with subclasses supplying the view model,
 * adapter, dimension, header date type and share title. onViewCreated binds the header, adds it to
 * the adapter and wires the tab, histogram, refresh and item listeners. onNetworkResponded fills
 * the list and, for a first chart page, selects the last bar. Selecting a bar recomputes the
 * totals and the startTime/endTime range and asks the view model for that range's records, and
 * load-more reuses the same bounds. While resumed the fragment is the share listener of its
 * grandparent StatisticSportFragment.
 */
package com.telbelia.sdb.fragments.staticsic.step;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.base.log.LogUtils;
import com.cj.common.bean.StaticsBean;
import com.cj.common.bean.rope.TrainRecodeBean;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.cj.common.interfaces.ShareClickListener;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.shareutils.ShareUtils;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.TimeUtil2;
import com.cj.common.utils.UnitUtil;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.RopeMathUtil;
import com.example.lib_ble.utils.RopeUtil;
import com.example.steper.app.SteperStatisticActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telbelia.rope.course.views.CourseStepStatisticsActivity;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.HeaderRopeStaticDayweekmonthBinding;
import com.telbelia.sdb.databinding.RopeStaticsticDwmLayoutBinding;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;
import com.telbelia.sdb.mvvm.fragments.StatisticSportFragment;
import com.telbelia.sdb.mvvm.viewmodels.StepStatisticViewModel;
import com.telbelia.sdb.mvvm.views.TimelineItemDecoration;

import java.util.List;

public abstract class StepStaticstBaseFragment extends BaseMvvmFragment<RopeStaticsticDwmLayoutBinding, StepStatisticViewModel, RopeBean> implements ShareClickListener {
    /**
     * Bound in onViewCreated and null before it; subclasses write to it in getDayOrWeekOrMonth,
     * which therefore runs only after the bind.
     */
    protected HeaderRopeStaticDayweekmonthBinding headBind;
    /**
     * Created once by getAdapter in onViewCreated and given the header view; every network
     * response is applied to it.
     */
    private  BaseQuickAdapter adapter;
    //主图位置
    private int mCurrentPosition;
    //柱状图当前选中的位置
    private int histogramIndex;
    /**
     * Range of the selected bar; load-more sends it to the view model and reflash compares its end
     * with today.
     */
    private long startTime;
    private long endTime;
    //1  代表点击时间tab
    //0 代表点击卡路里tab
    //2 代表点击数量tab
    private int dataType=0;
    /**
     * Totals of the selected bar in whole minutes, steps and kcal; setTextView shows them and
     * shareClick copies them into the ShareBean.
     */
    private int time;
    private float calorie;
    private int number;
    /**
     * Bars from the latest first-page chart response; stays null until one with bars arrives,
     * which is why onRefresh checks it.
     */
    private List<StaticsBean> list;

    @Override
    protected String getFragmentTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.rope_staticstic_dwm_layout;
    }
    protected abstract StepStatisticViewModel getViewModelDiff();
    @Override
    public StepStatisticViewModel getViewModel() {
        // Goes through the subclass's fragment-scoped ViewModelProvider, so each call yields the
        // same instance after the first.
        return  getViewModelDiff();
    }
    /**
     * Lets the subclass set the header's date type and type; called only once headBind exists.
     */
    protected abstract void  getDayOrWeekOrMonth();

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.smartRefreshView;
    }

    @Override
    public void onNetworkResponded(RopeBean data, boolean isDataUpdated) {
        // Both indicators are stopped first, so every response ends a pull-to-refresh or load-more
        // spinner whichever started it.
        viewDataBinding.smartRefreshView.finishLoadMore();
        viewDataBinding.smartRefreshView.finishRefresh();
        LogUtils.showCoutomMessage("踏步机数据","viewModel.getIsChangeList().getValue()="+viewModel.getIsChangeList().getValue());
        // When the view model's isChangeList value is true only the record list is applied and the
        // header is left as it is; the Boolean is unboxed, so it must not be null here.
        if (viewModel.getIsChangeList().getValue()){
            List<TrainRecodeBean> trainRecodeBeans=data.getRecodeBean();
            // The first page replaces the list and later pages append to it; an empty first page
            // clears the list and shows no_train_layout, while the header stays because headers
            // are kept with the empty view.
            if (viewModel.isFirstPage()) {
                if (trainRecodeBeans.isEmpty()) {
                    adapter.setList(null);
                    adapter.setEmptyView(R.layout.no_train_layout);
                } else {
                    adapter.setList(trainRecodeBeans);
                }
            } else {
                adapter.addData(trainRecodeBeans);
            }
        }else {
            if(viewModel.isFirstPage()){
                List<StaticsBean> staticsBeans=data.getChartList();
                List<TrainRecodeBean> trainRecodeBeans=data.getRecodeBean();
                LogUtils.showCoutomMessage("踏步机数据","staticsBeans="+staticsBeans);
                LogUtils.showCoutomMessage("踏步机数据","trainRecodeBeans="+trainRecodeBeans);
                // In the chart branch the first page replaces the records too, with null treated
                // like empty.
                if (trainRecodeBeans == null || trainRecodeBeans.isEmpty()) {
                    adapter.setList(null);
                    adapter.setEmptyView(R.layout.no_train_layout);
                } else {
                    adapter.setList(data.getRecodeBean());
                }
                // Without bars the header keeps its previous totals, range and list.
                if (staticsBeans!=null &&!staticsBeans.isEmpty()){
                    headBind.setBeanList(data.getChartList());
                    LogUtils.showCoutomMessage("踏步机数据","adapter.setList");
                    // Both indices point at the last bar, so a later selection of that same bar
                    // does not replay the header animation.
                    mCurrentPosition = staticsBeans.size()-1;
                    histogramIndex = staticsBeans.size()-1;
                    headBind.setTime(staticsBeans.get(staticsBeans.size()-1).getRecordDate());
                    list=staticsBeans;
                    // Rounds the duration up to whole minutes: 125 gives 2 + 1 = 3 and 120 gives 2
                    // + 0 = 2.
                    time = (int) ((staticsBeans.get(staticsBeans.size()-1).getDuration() / 60) + ((staticsBeans.get(staticsBeans.size()-1).getDuration() % 60) > 0 ? 1 : 0));
                    number = (int) staticsBeans.get(staticsBeans.size()-1).getCount();
                    calorie = (float) RopeMathUtil.saveOneHalf(staticsBeans.get(staticsBeans.size()-1).getCalorie());
                    // The range is set from the last bar, the same way a bar selection sets it.
                    startTime = TimeUtil2.getStartTime(staticsBeans.get(staticsBeans.size()-1).getRecordDate());
                    // Dimension 1 ends at TimeUtil2's end of that date, dimension 2 keeps
                    // TimeUtil2's start and ends at the week helper's maximum, and dimension 3
                    // replaces both bounds with the month helpers; any other dimension leaves
                    // endTime unchanged.
                    if (getDim() == 1) {
                        endTime = TimeUtil2.getEndTime(staticsBeans.get(staticsBeans.size()-1).getRecordDate());
                    }else if (getDim()==2){
                        endTime = TimeUtil.getThisWeekMaxTimeRope(staticsBeans.get(staticsBeans.size()-1).getRecordDate());
                    }
                    else if (getDim() == 3) {
                        startTime = TimeUtil.getLastMinMonthTime(staticsBeans.get(staticsBeans.size()-1).getRecordDate());
                        endTime = TimeUtil.getSetMonthTime(staticsBeans.get(staticsBeans.size()-1).getRecordDate());
                    }
                    LogUtils.showCoutomMessage("onNetworkResponded","time="+time+"\t number="+number+"\t calorie="+calorie+"\t startTime="+startTime+"\t endTime="+endTime);
                    //赋初始值
                    setTextView();
                }
            }else {
                // Later chart pages only append records, skipping a null list.
                if (data.getRecodeBean()!=null)
                    adapter.addData(data.getRecodeBean());
            }
        }
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return false;
    }


    @Override
    protected void onViewCreated() {
        // The adapter must exist before the header is added to it, and headBind must be bound
        // before initView, setDataType, getDayOrWeekOrMonth and viewClick, which all use it.
        adapter= getAdapter();
        // Keeps the header and footer visible when the list shows its empty view, so the histogram
        // stays usable with no records.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setFooterWithEmptyEnable(true);
        viewDataBinding.ry.addItemDecoration(new TimelineItemDecoration());
        // The header is inflated against the list without attaching it, then handed to the adapter
        // as its header view.
        headBind = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.header_rope_static_dayweekmonth, viewDataBinding.ry, false));
        initView();
        // Reads the offline-data flag of the device manager's current bound device once, when the
        // view is created.
        headBind.setIsHaveOffline(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getIsHaveOfflineData().get());
        // dataType starts at 0, matching initView, which colours the kcal tab as selected.
        headBind.setDataType(dataType);
        headBind.trainExplain.setVisibility(View.GONE);
        adapter.addHeaderView(headBind.getRoot());
        viewDataBinding.ry.setAdapter(adapter);
        // Runs after the header is bound and attached so the subclass's date type reaches the
        // histogram.
        getDayOrWeekOrMonth();
        // Observed with the view lifecycle owner, so it stops when the view is destroyed; each
        // non-empty message goes to reflash.
        LiveEventBus.get("ropeMainRefresh", String.class).observe(getViewLifecycleOwner(), s -> {
            reflash(s);
        });
        viewClick();
        viewDataBinding.smartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Before the next page the current range is handed over, so it continues with the
                // same bounds as the selected bar; on the last page only the spinner is stopped.
                if (!viewModel.isLastPage()){
                    viewModel.setStartTime(startTime);
                    viewModel.setEndTime(endTime);
                    viewModel.loadNextPage();
                    LogUtils.showCoutomMessage("LogInterceptor","--> loadNextPage");
                }else{
                    viewDataBinding.smartRefreshView.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh re-selects the current bar, which resets paging and re-requests
                // its records; with no bars there is nothing to request, so the spinner is stopped
                // at once.
                if (list == null || list.isEmpty()) {
                    refreshLayout.finishRefresh();
                    return;
                }
                chooseHistogramSigleData(mCurrentPosition);
            }
        });

        // Only STEPPER records open a detail screen: detailsType 10 opens the course statistics
        // screen with a bundle of from, courseType and recordId, any other detailsType opens
        // SteperStatisticActivity with recordId; a failed cast or lookup is caught and printed.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                TrainRecodeBean bean= (TrainRecodeBean) adapter.getData().get(position);
                if (bean!=null && TextUtils.equals("STEPPER",bean.getType())) {
                    if (bean.getDetailsType() == 10) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), CourseStepStatisticsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "statistics");
                        bundle.putString("courseType", bean.getType());
                        bundle.putInt("recordId", bean.getRecordId());
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), SteperStatisticActivity.class);
                        int recordId=((TrainRecodeBean) adapter.getData().get(position)).getRecordId();
                        intent.putExtra("recordId", recordId);
                        LogUtils.showCoutomMessage("LogInterceptor","recordId="+recordId);
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    /**
     * Each header tab colours itself and greys the other two, and changes dataType only when it
     * differs, so tapping the selected tab redraws nothing.
     */
    private void viewClick() {

        headBind.headerKcal.setOnClickListener((v) -> {
            ((TextView)v).setTextColor(Color.parseColor("#2949E2"));
            headBind.headerNumber.setTextColor(getResources().getColor( R.color.black_333333));
            headBind.headerTime.setTextColor(getResources().getColor( R.color.black_333333));
            LogUtils.showCoutomMessage("切换","头部卡路里点击，dataType="+dataType+",\t histogramIndex="+histogramIndex);
            if (dataType != 0){
                headBind.setDataType( 0);
                dataType = 0;
                // The selected bar is re-applied 100 ms after the data type is set on the binding,
                // so the histogram keeps the same bar selected after switching what it shows.
                v.postDelayed(() -> {
                    headBind.histogram.setIndex(histogramIndex);
                }, 100L);
            }

        });
        headBind.headerNumber.setOnClickListener((v) -> {
            ((TextView)v).setTextColor(Color.parseColor("#2949E2"));
            headBind.headerKcal.setTextColor(getResources().getColor( R.color.black_333333));
            headBind.headerTime.setTextColor(getResources().getColor( R.color.black_333333));
            LogUtils.showCoutomMessage("切换","头部数字点击，dataType="+dataType+",\t histogramIndex="+histogramIndex);
            if (dataType != 2){
                headBind.setDataType( 2);
                dataType = 2;
                v.postDelayed(() -> {
                    headBind.histogram.setIndex(histogramIndex);
                }, 100L);
            }
        });
        headBind.headerTime.setOnClickListener((v) ->{
            ((TextView)v).setTextColor(Color.parseColor("#2949E2"));
            headBind.headerKcal.setTextColor(getResources().getColor( R.color.black_333333));
            headBind.headerNumber.setTextColor(getResources().getColor( R.color.black_333333));
            LogUtils.showCoutomMessage("切换","头部时间点击，dataType="+dataType+",\t histogramIndex="+histogramIndex);
            if (dataType != 1){
                headBind.setDataType( 1);
                dataType = 1;
                v.postDelayed(() -> {
                    headBind.histogram.setIndex(histogramIndex);
                }, 100L);
            }
        });
        // A bar tap stores its position, which onRefresh later re-selects, before loading that
        // bar.
        headBind.histogram.setChooseDataListener((position, length) -> {
            this.mCurrentPosition=position;
            chooseHistogramSigleData(position);
        });
    }

    /**
     * 选中柱状图某一项后刷新头部数据并请求该时间段的记录
     * @param position 柱状图选中项的下标
     */
    private void chooseHistogramSigleData(int position) {
        // Needs list to hold position; this rounds the duration up to whole minutes in the same
        // way as the first-page response.
        time = (int) ((list.get(position).getDuration()/ 60) + (list.get(position).getDuration() % 60 > 0 ? 1 : 0));
        number = (int) list.get(position).getCount();
        calorie = (float) RopeMathUtil.saveOneHalf(list.get(position).getCalorie());
        setTextView();
        // Animates only when the selection moves to a different bar, then records the new index
        // for later tab switches.
        if (histogramIndex != position)
        {
            animateTv();
            histogramIndex = position;
        }
        headBind.setTime(list.get(position).getRecordDate());
        // Paging is reset before the new range is set, so the records for the new range start from
        // the first page.
        viewModel.reSetPager();
        // The range rules match the first-page response: dimension 1 is the date's start and end,
        // 2 ends at the week maximum, and 3 uses both month helpers.
        startTime = TimeUtil2.getStartTime(list.get(position).getRecordDate());
        if (getDim() == 1) {
            endTime = TimeUtil2.getEndTime(list.get(position).getRecordDate());
        }else if (getDim()==2){
            endTime = TimeUtil.getThisWeekMaxTimeRope(list.get(position).getRecordDate());
        }
        else if (getDim() == 3) {
            startTime = TimeUtil.getLastMinMonthTime(list.get(position).getRecordDate());
            endTime = TimeUtil.getSetMonthTime(list.get(position).getRecordDate());
        }
        LogUtils.showCoutomMessage("踏步机数据","startTime="+startTime);
        LogUtils.showCoutomMessage("踏步机数据","ednTime="+endTime);
        // Requests the selected range's records; the reply comes back through onNetworkResponded.
        viewModel.getOneRecodes(startTime, endTime);
    }
    private void initView() {
        // The kcal tab starts highlighted, matching the initial dataType of 0.
        headBind.headerKcal.setTextColor(Color.parseColor("#2949E2"));
        headBind.trainData.setText("运动数据");
        headBind.compareLayout.tvTrainTime.setText("运动时长");
        headBind.compareLayout.tvWeightPounds.setText("热量消耗");
        headBind.compareLayout.tvBodyAgeFixed.setText("跳绳数量");
        headBind.compareLayout.timeUnit.setText("分钟");
        headBind.compareLayout.poundsUnit.setText("千卡");
        headBind.compareLayout.ageUnit.setText("步");
    }
    private void reflash(String s) {
        // Empty messages are ignored; otherwise a reload without a loading view happens only when
        // the selected range ends on the current day, so a past bar being viewed is not replaced.
        if (TextUtils.isEmpty(s))
            return;
        if (TimeUtil.isOneDay(endTime,System.currentTimeMillis())){
            LogUtils.showCoutomMessage("onNetworkResponded","刷新,endTime="+endTime+"，且在同一天");
            viewModel.refreshNotLoading();
        }
    }

    protected abstract BaseQuickAdapter getAdapter();

    /**
     * 柱状图item的跳格数据和动画
     */
    private void animateTv() {
        // Slides each header value up from one own height below into place while fading from 0.2
        // to 1 alpha, both over 100 ms.
        TranslateAnimation animation = new TranslateAnimation( Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0f );
        animation . setDuration( 100 );
        animation . setInterpolator( new AccelerateInterpolator());
        animation . setRepeatCount( 0);

        //透明度渐变程度
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f,1f);
        alphaAnimation.setDuration(100);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setRepeatCount(0);
        // With false each child animation keeps its own interpolator; the one set is started on
        // all three header values.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(alphaAnimation);
        headBind.headerTime.startAnimation(animationSet);
        headBind.headerKcal.startAnimation(animationSet);
        headBind.headerNumber.startAnimation(animationSet);
    }

    /**
     * 刷新头部的时长、步数、千卡显示
     */
    private void setTextView() {
        // Each value goes through UnitUtil.numberRoundRule and gets a space and its unit as a span
        // via RopeUtil.
        headBind.headerTime.setText(RopeUtil.getTitleSpanString(UnitUtil.numberRoundRule(time) + " ", "分钟"));
        headBind.headerNumber.setText(RopeUtil.getTitleSpanString(UnitUtil.numberRoundRule(number) + " ", "步"));
        headBind.headerKcal.setText(RopeUtil.getTitleSpanString(UnitUtil.numberRoundRule(calorie) + " ", "千卡"));
    }

    /**
     * Dimension code read by the range rules and the share label: 1 day, 2 week, 3 month.
     */
    protected abstract int getDim();

    @Override
    public void onResume() {
        try {
            // chooseDate is shown only while sharing, so it is hidden again on resume;
            // registration needs the grandparent fragment to be a StatisticSportFragment, and a
            // failed cast or null parent is caught.
            headBind.chooseDate.setVisibility(View.INVISIBLE);
            ((StatisticSportFragment) getParentFragment().getParentFragment()).setShareClickListener(StepStaticstBaseFragment.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        try {
            ((StatisticSportFragment) getParentFragment().getParentFragment()).setShareClickListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void shareClick() {
    }

    @Override
    public void shareClick(View dateView, View tabLayout) {
        ShareClickListener.super.shareClick(dateView, tabLayout);
        String shareTitle=getShareTitle();
        // The ShareBean gets the subclass title, the header date text, type 3 and the selected
        // bar's totals.
        ShareBean bean = new ShareBean(shareTitle, headBind.datetv.getText().toString());
        bean.setType(3);
        bean.setKcal(RopeMathUtil.reBackNumber(calorie));
        bean.setTrainTime(String.valueOf(time));
        bean.setActCount(String.valueOf(number));
        if (getDim() == 3) {
            bean.setTime(headBind.datetv.getText().toString());
        } else {
            // Outside the month view the date text loses its last character, each non-digit
            // becomes "/" and each "//" becomes " - ": "1a2bb3c" gives "1a2bb3", then "1/2//3",
            // then "1/2 - 3".
            String time = headBind.datetv.getText().toString();
            bean.setTime(time.substring(0, time.length() - 1).replaceAll("\\D", "/").replaceAll("\\//", " - "));
        }
        // Only with a tabLayout is the dimension label shown and the share sent; chooseDate stays
        // visible until the next onResume hides it.
        if (tabLayout != null) {
            headBind.chooseDate.setVisibility(View.VISIBLE);
            switch (getDim()){
                case 1:
                    headBind.chooseDate.setText("日");
                    break;
                case 2:
                    headBind.chooseDate.setText("周");
                    break;
                case 3:
                    headBind.chooseDate.setText("月");
                    break;
            }
            ShareUtils.share(getActivity(), bean, tabLayout, viewDataBinding.cole);
        }
    }

    protected abstract String getShareTitle();
}
