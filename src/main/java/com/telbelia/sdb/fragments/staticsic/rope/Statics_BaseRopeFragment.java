/*
 * Shows rope-jumping statistics for one period type as a bar chart header above a paged list of
 * training records. The subclass supplies the period kind through getDim, the adapter, the view
 * model and the header texts. A network response either fills the chart and selects its last bar,
 * or only replaces or extends the record list. Picking a bar reloads the totals, the comparison
 * with the previous bar, and the records for that bar's time range. The fields startTime and
 * endTime hold that range and are passed to the view model before every page load, refresh or
 * resume.
 */
package com.telbelia.sdb.fragments.staticsic.rope;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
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
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.cj.common.utils.ui.CustomAttachPopup;
import com.cj.common.utils.ui.UIStateUtil;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.RopeMathUtil;
import com.example.lib_ble.utils.RopeUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.telbelia.rope.course.views.CourseStatisticsActivity;
import com.telbelia.rope.course.views.CourseStepStatisticsActivity;
import com.telbelia.rope.statistics.view.RopeStatisticActivity;
import com.telbelia.rope.twentyoneday.views.TwentyOneStatisticsActivity;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.HeaderRopeStaticDayweekmonthBinding;
import com.telbelia.sdb.databinding.RopeStaticsticDwmLayoutBinding;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;
import com.telbelia.sdb.fragments.staticsic.model.ClaimOfflineDataModel;
import com.telbelia.sdb.mvvm.fragments.StatisticSportFragment;
import com.telbelia.sdb.mvvm.viewmodels.RopeStatisticViewModel;
import com.telbelia.sdb.mvvm.views.TimelineItemDecoration;

import java.util.List;

public abstract class Statics_BaseRopeFragment extends BaseMvvmFragment<RopeStaticsticDwmLayoutBinding, RopeStatisticViewModel, RopeBean> implements ShareClickListener {
    /**
     * Which metric the histogram shows: 0 for calories, 1 for duration, 2 for jump count, as set
     * by the three header tab clicks.
     */
    private int dataType = 0;
    protected HeaderRopeStaticDayweekmonthBinding headBind;
    private RecyclerView recyclerView;
    private BaseQuickAdapter adapter;

    /**
     * Totals of the selected bar: time in whole minutes rounded up, number as jump count, calorie
     * rounded through RopeMathUtil.saveOneHalf.
     */
    private int time;
    private int number;
    private float calorie;
    /**
     * Millisecond bounds of the selected bar's period, used as the query range for the record
     * list.
     */
    private long startTime;
    private long endTime;
    /**
     * Chart buckets from the last first-page chart response; stays null until a response carries a
     * non-empty chart.
     */
    private List<StaticsBean> list;
    /**
     * mCurrentPosition is the bar the user last picked and is replayed on pull-to-refresh;
     * histogramIndex is the bar whose totals are shown and drives the animation and tab
     * re-selection.
     */
    private int mCurrentPosition;
    private int histogramIndex = 0;
    /**
     * Created in onViewCreated through ViewModelProvider, so every listener below depends on that
     * call having run first.
     */
    private RopeStatisticViewModel viewModel;

    @Override
    protected String getFragmentTag() {
        return getClass().getSimpleName();
    }

    @Override
    public RopeStatisticViewModel getViewModel() {
        // Delegates to the subclass so each period type supplies its own view model instance.
        return getViewModelDiff();
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.smartRefreshView;
    }

    /**
     * Handles the claim flow started by the offline-data banner in the header.
     */
    private ClaimOfflineDataModel claimOfflineDataModel=new ClaimOfflineDataModel();

    @Override
    public void onNetworkResponded(RopeBean bean, boolean dataHasUpdated) {
        // Both indicators are closed up front, so neither spinner stays open whichever branch
        // runs.
        viewDataBinding.smartRefreshView.finishLoadMore();
        viewDataBinding.smartRefreshView.finishRefresh();
        LogUtils.showCoutomMessage("onNetworkResponded","onNetworkResponded"
                +",viewModel.getIsChangeList().getValue()="+viewModel.getIsChangeList().getValue()+",\t viewModel.isFirstPage()="
                +viewModel.isFirstPage());
        if (viewModel.getIsChangeList().getValue()) {
            List<TrainRecodeBean> dataList = bean.getRecodeBean();
            if (viewModel.isFirstPage()) {
                // An empty first page clears old rows and shows the no-training layout; header and
                // footer stay visible because they were enabled for the empty state.
                if (dataList.isEmpty()){
                    adapter.setList(null);
                    adapter.setEmptyView(R.layout.no_train_layout);
                }else {
                    adapter.setList(dataList);
                }
            } else {
                adapter.addData(dataList);
            }
        } else {
            if (viewModel.isFirstPage()) {
                LogUtils.showCoutomMessage("统计", "跳绳进来了");
                List<StaticsBean> staticsBeans = bean.getChartList();
                List<TrainRecodeBean> dataList = bean.getRecodeBean();
                LogUtils.showCoutomMessage("统计", "跳绳进来了,=" + staticsBeans);
                // The header is only rebuilt when chart data exists; an empty chart leaves the
                // previous bar selection and totals in place.
                if (staticsBeans != null && staticsBeans.size() > 0) {
                    LogUtils.showCoutomMessage("统计", "跳绳进来了2");
                    headBind.setBeanList(staticsBeans);
                    LogUtils.showCoutomMessage("onNetworkResponded","staticsBeans chart画图个数="+staticsBeans.size());

                    // The newest bucket is selected by default, so both position trackers point at
                    // the last index, e.g. 7 buckets give index 6.
                    mCurrentPosition = staticsBeans.size() - 1;
                    histogramIndex = staticsBeans.size() - 1;
                    //其实是最后一天
                    headBind.setTime(staticsBeans.get(staticsBeans.size() - 1).getRecordDate());
                    list = staticsBeans;
                    //秒转分钟 取整
                    int t = (int) (staticsBeans.get(staticsBeans.size() - 1).getDuration() / 60 + (staticsBeans.get(staticsBeans.size() - 1).getDuration() % 60 > 0 ? 1 : 0));
                    time = t;
                    number = (int) (staticsBeans.get(staticsBeans.size() - 1).getCount());
                    calorie = (float) RopeMathUtil.saveOneHalf(staticsBeans.get(staticsBeans.size() - 1).getCalorie());

                    // The range depends on getDim: for 1 and 2 the start comes from TimeUtil2 with
                    // a per-dim end, for 3 both ends come from the month helpers in TimeUtil. The
                    // same selection appears in chooseHistogramSigleData and must stay in step
                    // with it.
                    startTime = TimeUtil2.getStartTime(list.get(staticsBeans.size() - 1).getRecordDate());
                    if (getDim() == 1) {
                        endTime = TimeUtil2.getEndTime(list.get(staticsBeans.size() - 1).getRecordDate());
                    } else if (getDim() == 2) {
                        endTime = TimeUtil.getThisWeekMaxTimeRope(list.get(staticsBeans.size() - 1).getRecordDate());
                    } else if (getDim() == 3) {
                        startTime = TimeUtil.getLastMinMonthTime(list.get(staticsBeans.size() - 1).getRecordDate());
                        endTime = TimeUtil.getSetMonthTime(list.get(staticsBeans.size() - 1).getRecordDate());
                    }

                    LogUtils.showCoutomMessage("onNetworkResponded","time="+time+"\t number="+number+"\t calorie="+calorie+"\t startTime="+startTime+"\t endTime="+endTime);
                    // Texts are set before compareTv, which reads the calorie and number fields
                    // for the first bucket.
                    setTextView();
                    compareTv(staticsBeans.size() - 1);
                }
                if (dataList.isEmpty()){
                    adapter.setList(null);
                    adapter.setEmptyView(R.layout.no_train_layout);
                }else {
                    adapter.setList(dataList);
                }
            } else {//加载更多
                viewDataBinding.smartRefreshView.finishLoadMore();
                adapter.addData(bean.getRecodeBean());
            }
        }
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return false;
    }

    @Override
    protected void onViewCreated() {

        // Paging reuses the selected bar's range, so later pages stay within the same period the
        // first page was loaded for.
        viewDataBinding.smartRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                /**
                 当前是否为最后一页
                 */
                if (!viewModel.isLastPage()) {
                    /**
                     加载数据
                     */
                    viewModel.setStartTime(startTime);
                    viewModel.setEndTime(endTime);

                    viewModel.loadNextPage();
                    LogUtils.showCoutomMessage("LogInterceptor", "--> loadNextPage");
                } else {
                    // On the last page no request is made, so the footer spinner must be closed
                    // here or it would keep spinning.
                    viewDataBinding.smartRefreshView.finishLoadMore();
                }
            }
        });
        // A manual refresh re-selects the current bar, which recomputes its totals and reloads its
        // first page of records.
        viewDataBinding.smartRefreshView.setOnRefreshListener(refreshLayout -> {
            reflash("refresh");
            LogUtils.showCoutomMessage("onNetworkResponded","手动刷新mCurrentPosition="+mCurrentPosition);
            if (list != null) {
                chooseHistogramSigleData(mCurrentPosition);
            } else {
                // Without chart data there is no bar to reload, so the refresh indicator is closed
                // directly.
                viewDataBinding.smartRefreshView.finishRefresh();
            }
        });
    }

    /**
     * Events with a null or empty payload are ignored; otherwise data is reloaded silently only
     * when TimeUtil.isOneDay places endTime on the same day as the current time.
     */
    private void reflash( String source){
        if(TextUtils.isEmpty(source)){
            return;
        }
        if(TimeUtil.isOneDay(endTime, System.currentTimeMillis() )){
            LogUtils.showCoutomMessage("onNetworkResponded","刷新,endTime="+endTime+"，"+"且在同一天");
            viewModel.refreshNotLoading();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.ry);
        adapter = getAdapter();
        // Keeps the chart header and footer on screen even when the list has no records.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setFooterWithEmptyEnable(true);
        recyclerView.addItemDecoration(new TimelineItemDecoration());
        //1.给RecyclerView添加Header
        headBind = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.header_rope_static_dayweekmonth, recyclerView, false));
        // This reads the current bound device's offline flag. The
        // observer further below keeps the flag updated afterwards.
        headBind.setIsHaveOffline(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getIsHaveOfflineData().get());

        viewModel = new ViewModelProvider(this).get(RopeStatisticViewModel.class);
        // Subclass hook, called once viewModel exists so it can configure it for its period type.
        getDayOrWeekOrMonth();

        initView();
        headBind.setDataType(dataType);
        adapter.addHeaderView(headBind.getRoot());
        recyclerView.setAdapter(adapter);
        click();
        // Both bus events lead to the same conditional refresh and are bound to the view
        // lifecycle, so they stop when the view is destroyed.
        LiveEventBus.get("RefreshRopeStatistics", String.class).observe(getViewLifecycleOwner(), arg -> {
            reflash(arg);
        });
        LiveEventBus.get("ropeMainRefresh", String.class).observe(getViewLifecycleOwner(), arg -> {
            reflash(arg);
        });
        // Keeps the offline-data banner in step with the shared application-scope flag after the
        // initial value was read.
        applicationScopeViewModel.getIsHaveOffline().observe(getViewLifecycleOwner(),(value)->{
            headBind.setIsHaveOffline(value);
        });
    }

    private void initView() {
        // Calories is the first selected tab, matching the initial dataType of 0.
        headBind.headerKcal.setTextColor(Color.parseColor("#2949E2"));

        headBind.compareTv.setText(getCompareTv());
        headBind.trainData.setText("运动数据");
        headBind.compareLayout.tvTrainTime.setText("运动时长");
        headBind.compareLayout.tvWeightPounds.setText("热量消耗");
        headBind.compareLayout.tvBodyAgeFixed.setText("跳绳数量");
        headBind.compareLayout.timeUnit.setText("分钟");
        headBind.compareLayout.poundsUnit.setText("千卡");
        headBind.compareLayout.ageUnit.setText("个");
    }

    /**
     * Attaches all header, histogram, list and popup listeners; must run after headBind and
     * adapter are created.
     */
    private void click() {
        // 0 = 卡路里
        headBind.headerKcal.setOnClickListener(v -> {
            CommonBuryPointUtil.buryPointData("data_analysis_rope_kcal","moving_page_operation","statistics_page_click_android");
            ((TextView) v).setTextColor(Color.parseColor("#2949E2"));
            headBind.headerNumber.setTextColor(getResources().getColor(R.color.black_333333));
            headBind.headerTime.setTextColor(getResources().getColor(R.color.black_333333));
            LogUtils.showCoutomMessage("切换", "头部卡路里点击，dataType=" + dataType + ",\t histogramIndex=" + histogramIndex);
            if (dataType != 0) {
                headBind.setDataType(0);
                dataType = 0;
                // The stored bar is re-selected 100 ms later, after the data-type change has been
                // handed to the binding, so the chart keeps the same bar highlighted.
                v.postDelayed(() -> headBind.histogram.setIndex(histogramIndex), 100);
            }
        });

        // 2 = 数量
        headBind.headerNumber.setOnClickListener(v -> {
            CommonBuryPointUtil.buryPointData(" data_analysis_rope_num","moving_page_operation","statistics_page_click_android");
            ((TextView) v).setTextColor(Color.parseColor("#2949E2"));
            headBind.headerKcal.setTextColor(getResources().getColor(R.color.black_333333));
            headBind.headerTime.setTextColor(getResources().getColor(R.color.black_333333));
            LogUtils.showCoutomMessage("切换", "头部数字点击，dataType=" + dataType + ",\t histogramIndex=" + histogramIndex);
            if (dataType != 2) {
                headBind.setDataType(2);
                dataType = 2;
                v.postDelayed(() -> headBind.histogram.setIndex(histogramIndex), 100);
            }
        });

        // 1 = 时间
        headBind.headerTime.setOnClickListener(v -> {
            CommonBuryPointUtil.buryPointData("data_analysis_rope_time","moving_page_operation","statistics_page_click_android");
            ((TextView) v).setTextColor(Color.parseColor("#2949E2"));
            headBind.headerKcal.setTextColor(getResources().getColor(R.color.black_333333));
            headBind.headerNumber.setTextColor(getResources().getColor(R.color.black_333333));
            LogUtils.showCoutomMessage("切换", "头部时间点击，dataType=" + dataType + ",\t histogramIndex=" + histogramIndex);
            if (dataType != 1) {
                headBind.setDataType(1);
                dataType = 1;
                v.postDelayed(() -> headBind.histogram.setIndex(histogramIndex), 100);
            }
        });

        // The switch only logs an event per metric; every case then falls through to the same bar
        // selection below.
        headBind.histogram.setChooseDataListener((indexNow, data) -> {
            switch (dataType) {
                case 0:
                    CommonBuryPointUtil.buryPointData("data_analysis_rope_kcal_histogram","moving_page_operation","statistics_page_click_android");

                    break;
                case 2:
                    CommonBuryPointUtil.buryPointData(" data_analysis_rope_num_histogram","moving_page_operation","statistics_page_click_android");

                    break;
                case 1:
                    CommonBuryPointUtil.buryPointData("data_analysis_rope_time_histogram","moving_page_operation","statistics_page_click_android");

                    break;
            }
            // Stored so a later pull-to-refresh reselects this bar.
            mCurrentPosition = indexNow;
            chooseHistogramSigleData(indexNow);
        });

        //RecyclerView的Item 点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Detail type 0 opens one screen, 10 opens a course screen chosen by record type, and
            // any other value opens the general rope record screen.
            TrainRecodeBean data = (TrainRecodeBean) adapter.getData().get(position);
            if (data != null) {
                if (data.getDetailsType() == 0) {
                    CommonBuryPointUtil.buryPointData("data_analysis_list_other");
                    Intent intent = new Intent(getContext(), TwentyOneStatisticsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "statistics");
                    bundle.putInt("recordId", data.getRecordId());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else if (data.getDetailsType() == 10) {
                    Intent intent = new Intent();
                    // A STEPPER course record gets the step statistics screen; every other course
                    // type gets the general course screen.
                    if (StringUtils.equals(data.getType(), "STEPPER")) {
                        intent.setClass(getContext(), CourseStepStatisticsActivity.class);
                    } else {
                        intent.setClass(getContext(), CourseStatisticsActivity.class);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "statistics");
                    bundle.putString("courseType", data.getType());
                    bundle.putInt("recordId", data.getRecordId());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    // Unlike the two branches above, these values go straight into the intent
                    // instead of a nested bundle.
                    Intent intent = new Intent(getContext(), RopeStatisticActivity.class);
                    intent.putExtra("titleName", data.getRecordName());
                    intent.putExtra("recordId", data.getRecordId());
                    // Only records with this exact name also carry frequency and calorie to the
                    // detail screen.
                    if (StringUtils.equals("同步数据", data.getRecordName())) {
                        intent.putExtra("bpm", data.getFrequency());
                        intent.putExtra("calorie", data.getCalorie());
                    }
                    startActivity(intent);
                }
            }

        });
        //认领离线数据
        headBind.userHasTobeconfirmedData.setOnClickListener(view -> {
            CommonBuryPointUtil.buryPointData("data_analysis_upload_offline","moving_page_operation","statistics_page_click_android");
            claimOfflineDataModel.confirmData(getActivity());

        });

        headBind.trainExplain.setOnClickListener(view -> {
            // The popup is attached above the tapped view, offset 15 dp, without a dim background,
            // and destroyed when dismissed.
            BasePopupView popupView = new XPopup.Builder(context)
                    .offsetY(ConvertUtils.dp2px(15))
                    .hasStatusBarShadow(false)
                    .isLightStatusBar(true)
                    .hasShadowBg(false)
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .autoDismiss(true)
                    .popupPosition(PopupPosition.Top)
                    .atView(view)
                    .asCustom(new CustomAttachPopup(context))
                    .show();
            // The popup is closed after 3000 ms unless the activity is gone or finishing by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null || getActivity().isFinishing() || popupView == null) {
                        return;
                    }
                    getActivity().runOnUiThread(() -> popupView.dismiss());
                }
            }, 3000);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The period label shown for sharing is hidden again whenever the fragment resumes.
            headBind.chooseDate.setVisibility(View.INVISIBLE);
            ((StatisticSportFragment) this.getParentFragment().getParentFragment()).setShareClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Restores the selected range in the view model in case another page changed it while this
        // one was paused.
        viewModel.setStartTime(startTime);
        viewModel.setEndTime(endTime);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            ((StatisticSportFragment) this.getParentFragment().getParentFragment()).setShareClickListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shareClick() {
    }

    @Override
    public void shareClick(View view, View cole) {
        ShareClickListener.super.shareClick(view, cole);
        String title = getShareTitle();
        ShareBean shareBean = new ShareBean(title, headBind.datetv.getText().toString());
        shareBean.setType(1);

        shareBean.setKcal(RopeMathUtil.reBackNumber(calorie));//小数
        shareBean.setTrainTime("" + time);
        shareBean.setActCount("" + number);
        if (getDim() == 3) {
            shareBean.setTime(headBind.datetv.getText().toString());
        } else {
            String dateText = headBind.datetv.getText().toString();
            // For non-month periods the last character is dropped, each non-digit becomes a slash
            // and each double slash becomes a dash, e.g. "1a2bc3d" gives "1/2//3" and then "1/2 -
            // 3".
            dateText = dateText.substring(0, dateText.length() - 1);
            dateText = dateText.replaceAll("\\D", "/");
            dateText = dateText.replaceAll("\\//", " - ");
            shareBean.setTime(dateText);
        }

        if (cole != null) {
            // The period label is shown for the captured image and stays visible until the next
            // onResume hides it.
            headBind.chooseDate.setVisibility(View.VISIBLE);
            switch (getDim()) {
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
            ShareUtils.share(getActivity(), shareBean, cole, viewDataBinding.cole);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.rope_staticstic_dwm_layout;
    }

    /**
     * Text for the comparison caption in the header.
     */
    protected abstract String getCompareTv();

    protected abstract String getShareTitle();

    /**
     * Period kind of the subclass: 1, 2 or 3, selecting the range helpers and the share label.
     */
    protected abstract int getDim();

    protected abstract void getDayOrWeekOrMonth();

    protected abstract BaseQuickAdapter getAdapter();

    protected abstract RopeStatisticViewModel getViewModelDiff();

    //点击单个item
    private void chooseHistogramSigleData(int index) {
        //秒转分钟 取整
        int t = (int) (list.get(index).getDuration() / 60 + (list.get(index).getDuration() % 60 > 0 ? 1 : 0));
        time = t;
        number = (int) (list.get(index).getCount());
        calorie = (float) RopeMathUtil.saveOneHalf(list.get(index).getCalorie());
        setTextView();
        // The animation only runs when the selection really changes, so a refresh of the same bar
        // does not flash the numbers.
        if (histogramIndex != index) {
            animateTv();
            histogramIndex = index;
        }
        compareTv(index);
        headBind.setTime(list.get(index).getRecordDate());

        // The pager is reset before the new range is set, so the request below starts from the
        // first page of the new period.
        viewModel.reSetPager();

        startTime = TimeUtil2.getStartTime(list.get(index).getRecordDate());
        if (getDim() == 1) {
            endTime = TimeUtil2.getEndTime(list.get(index).getRecordDate());

        } else if (getDim() == 2) {
            endTime = TimeUtil.getThisWeekMaxTimeRope(list.get(index).getRecordDate());

        } else if (getDim() == 3) {
            // For period kind 3 the start computed just above is replaced by the month start.
            startTime = TimeUtil.getLastMinMonthTime(list.get(index).getRecordDate());
            endTime = TimeUtil.getSetMonthTime(list.get(index).getRecordDate());

        }
        viewModel.getOneRecodes(startTime, endTime);
    }

    //动画
    private void animateTv() {
        // Slides each number up from one own height below its place while fading from 0.2 to full
        // opacity, both in 100 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(100);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setRepeatCount(0);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
        alphaAnimation.setDuration(100);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setRepeatCount(0);

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        // One AnimationSet instance is started on all three views, so they move together.
        headBind.headerTime.startAnimation(animationSet);
        headBind.headerKcal.startAnimation(animationSet);
        headBind.headerNumber.startAnimation(animationSet);
    }

    //设置三个TextView 的值
    private void setTextView() {
        // Each value is formatted by UnitUtil.numberRoundRule and joined with its unit text by
        // RopeUtil.getTitleSpanString.
        headBind.headerTime.setText(RopeUtil.getTitleSpanString(UnitUtil.numberRoundRule(time) + " ", "分钟"));
        headBind.headerNumber.setText(RopeUtil.getTitleSpanString(UnitUtil.numberRoundRule(number) + " ", "个"));
        headBind.headerKcal.setText(RopeUtil.getTitleSpanString(UnitUtil.numberRoundRule(calorie) + " ", "千卡"));
    }

    //计算数据，并且设置对比图标
    private void compareTv(int index) {
        String ti;
        String re;
        String resut;
        if (index > 0) {
            // Signed differences select the icons while their magnitudes are shown, e.g. durations
            // 300 s then 420 s give 120, shown as 2 minutes.
            double tiDou = this.list.get(index).getDuration() - this.list.get(index - 1).getDuration();
            double calDou = this.list.get(index).getCalorie() - this.list.get(index - 1).getCalorie();
            // Jump count is cast to int before abs, so a fall from 50 to 30 shows 20 with the icon
            // for a negative change.
            int resutDou = (int) (this.list.get(index).getCount() - this.list.get(index - 1).getCount());

            // The magnitude is rounded up to whole minutes, so the same 61 s change shows as 2
            // whether up or down.
            int tiInt = (int) Math.ceil(Math.abs(tiDou) / 60);
            ti = String.valueOf(Math.abs(tiInt));
            // Ceil is applied to the magnitude, so a calorie rise or drop of 2.3 both show 3.
            re = String.valueOf((int) Math.ceil(Math.abs(calDou)));
            resut = String.valueOf(Math.abs(resutDou));
            headBind.compareLayout.itemFirstImg.setImageResource(UIStateUtil.convertDrawable(tiDou));
            headBind.compareLayout.itemTwoImg.setImageResource(UIStateUtil.convertDrawable(calDou));
            headBind.compareLayout.itemThreeImg.setImageResource(UIStateUtil.convertDrawable(resutDou));
        } else {
            // The same rounded-up minutes as the header, e.g. 61 s gives 2.
            int tiInt = (int) (list.get(index).getDuration() / 60 + (list.get(index).getDuration() % 60 > 0 ? 1 : 0));
            ti = String.valueOf(Math.abs(tiInt));
            re = String.valueOf((int) Math.ceil(list.get(index).getCalorie()));
            resut = String.valueOf(list.get(index).getCount());
            headBind.compareLayout.itemFirstImg.setImageResource(UIStateUtil.convertDrawable(tiInt));
            headBind.compareLayout.itemTwoImg.setImageResource(UIStateUtil.convertDrawable(calorie));
            headBind.compareLayout.itemThreeImg.setImageResource(UIStateUtil.convertDrawable(number));
        }
        // All three icons are tinted white whatever drawable was chosen.
        headBind.compareLayout.itemFirstImg.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        headBind.compareLayout.itemTwoImg.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        headBind.compareLayout.itemThreeImg.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        headBind.compareLayout.tvTime.setText(ti);
        headBind.compareLayout.tvPounds.setText(re);
        headBind.compareLayout.tvBodyAge.setText(resut);
    }

}
