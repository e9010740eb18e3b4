/*
 * Drives a day, week or month statistics page: a header with a histogram of chart entries, two
 * totals (minutes and calories), a comparison with the previous bar, and a paged list of training
 * records that opens detail screens. The view model delivers each RopeBean to onNetworkResponded.
 * A first page seeds the header from the last chart entry and works out the query window. Picking
 * a bar or pulling to refresh recomputes the totals and window and calls getOneRecodes, and
 * load-more reuses that window. Subclasses supply the dimension, view model, adapter and share
 * content. Share clicks wait on the isHaveData flag.
 */
package com.telbelia.sdb.fragments.staticsic.fitnessSchedule;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.base.log.LogUtils;
import com.cj.common.bean.StaticsBean;
import com.cj.common.bean.rope.TrainRecodeBean;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.cj.common.interfaces.ShareClickListener;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.shareutils.ShareUtils;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.TextUtil;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.TimeUtil2;
import com.cj.common.utils.UnitUtil;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.cj.common.utils.ui.CustomAttachPopup;
import com.cj.common.utils.ui.UIStateUtil;
import com.example.lib_ble.utils.RopeMathUtil;
import com.example.lib_ble.utils.RopeUtil;
import com.example.steper.app.SteperStatisticActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.telbelia.rope.course.views.CourseStatisticsActivity;
import com.telbelia.rope.course.views.CourseStepStatisticsActivity;
import com.telbelia.rope.statistics.view.RopeStatisticActivity;
import com.telbelia.rope.twentyoneday.views.TwentyOneStatisticsActivity;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.RopeStaticsticDwmLayoutBinding;
import com.telbelia.sdb.databinding.StaticsTotalNormalLayoutBinding;
import com.telbelia.sdb.fitnessSchedule.views.ScheduleStatisticsActivity;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;
import com.telbelia.sdb.fragments.staticsic.model.ClaimOfflineDataModel;
import com.telbelia.sdb.fragments.staticsic.viewmodels.FitnessViewModel;
import com.telbelia.sdb.mvvm.fragments.StatisticSportFragment;
import com.telbelia.sdb.mvvm.views.StarDecoration;
import com.telbelia.sdb.mvvm.views.TimelineItemDecoration;
import com.telbelia.sdb.sportSchedule.views.SportStatisticsActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 计划系统这里--运动和排舞的统计详情
 * 操作项：点击柱形图，更新底部数据
 */
public abstract class Statist_FitnessBaseFragment extends BaseMvvmFragment<RopeStaticsticDwmLayoutBinding, FitnessViewModel, RopeBean> implements ShareClickListener {

    /**
     * Inflated in onViewCreated and added as the adapter's header, so every header update here
     * assumes onViewCreated has already run.
     */
    protected StaticsTotalNormalLayoutBinding headBind; //头部接收的view

    /**
     * Replaced only when a first-page response carries a non-null chart list; otherwise the
     * previous bars are kept.
     */
    private List<StaticsBean> staticsBeans;//所有点状图的数据
    /**
     * Whole minutes, rounded up from the entry's duration in seconds: 125 gives 3 and 120 gives 2.
     */
    private int time;//训练时间
    /**
     * Capacity of the selected entry after RopeMathUtil.saveOneHalf; shown in the header and sent
     * with the share.
     */
    private float calorie;//热量消耗 默认为0

    /**
     * Only the click handlers change it, and only to 1 or 4.
     */
    private int dataType = 1;//时长：1   数量：2   消耗卡路里：4     柱形图数据类型
    private BaseQuickAdapter adapter; //底部recylerView 的 adapter
    /**
     * Time window of the selected bar; the load-more listener hands it to the view model before
     * each next page.
     */
    private long startTime, endTime; //底部数据查询的起始时间和结束时间
    /**
     * Set to true 300 ms after each response, and nothing in this class sets it back to false, so
     * once a response has arrived shares open at once.
     */
    private AtomicBoolean isHaveData = new AtomicBoolean(false);//判断下面是否有运动数据
    /**
     * Index of the selected bar; pull-to-refresh queries again with it.
     */
    private int mCurrentPosition; //点状图点击的位置
    /**
     * Same list object as staticsBeans once a first page with chart data arrives;
     * histogramChooseIndexData and compareTv read their entries from it.
     */
    private List<StaticsBean> list; //点状图所有数据
    /**
     * Bar to select again on the histogram after the data type switches between time and calories.
     */
    private int histogramIndex; //柱形图选中的位置
    private ClaimOfflineDataModel claimOfflineDataModel = new ClaimOfflineDataModel(); //离线数据业务类
    /**
     * At most one polling task at a time; it is cancelled when replaced and in onDestroyView.
     */
    private ThreadUtils.SimpleTask<Boolean> shareWaitTask; //等待数据后弹出分享框的任务
    /**
     * 1  日
     * 2   周
     * 3    月
     * */
    protected abstract int getDim();

    /**
     * Returned by getViewModel, so each subclass decides which FitnessViewModel backs the page.
     */
    protected abstract FitnessViewModel getViewModelDiff();

    /**
     * Called once from onViewCreated, after the header and adapter are set up.
     */
    protected abstract void assginData(); //子类相关分享绑定数据

    /**
     * Used as the ShareBean title in showShareDialog.
     */
    protected abstract String getShareTitle(); //子类获取分享标题

    /**
     * Called once in onViewCreated; the result is kept in adapter, which click() needs when it
     * registers the item listener.
     */
    protected abstract BaseQuickAdapter getAdapter();


    /**
     * Uses the runtime subclass's simple name, so each day, week or month subclass gets its own
     * tag.
     */
    @Override
    protected String getFragmentTag() {
        return getClass().getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.rope_staticstic_dwm_layout;
    }

    @Override
    public FitnessViewModel getViewModel() {
        return getViewModelDiff();
    }

    @Override
    protected View getLoadSirView() {
        // The load-state views cover only the refresh layout.
        return viewDataBinding.smartRefreshView;
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return false;
    }

    /**
     * Handles two cases. After a deletion (isChangeList true) only the record list is replaced or
     * extended. Otherwise a first page also refreshes the header from the chart list.
     */
    @Override
    public void onNetworkResponded(RopeBean data, boolean isLoad) {
        ViewUtils.runOnUiThreadDelayed(() -> isHaveData.set(true), 300); //为了控制 下面的footView显示时机（要在分享过后，点击的时候判断，否则过早初始化会导致空页面显示隐藏2次
        // Both spinners are closed, because the response may come from either a pull-to-refresh or
        // a load-more.
        viewDataBinding.smartRefreshView.finishLoadMore();
        viewDataBinding.smartRefreshView.finishRefresh();
        //是否发生了删除，如果是，就刷新 adapter
        if (viewModel.getIsChangeList().getValue()) {
            // In the deletion case the chart and header are left as they were; only the records
            // change.
            List<TrainRecodeBean> recodeBean = data.getRecodeBean();// 要删除的数据后的RecoderBean
            // The first page replaces the list and later pages append to it.
            if (viewModel.isFirstPage()) {//是否是第一页
                if (recodeBean.isEmpty()) {
                    // The list is cleared and the no-training layout is shown; the header stays
                    // visible because setHeaderWithEmptyEnable is on.
                    adapter.setList(null);
                    adapter.setEmptyView(R.layout.no_train_layout);
                } else {
                    adapter.setList(recodeBean);
                }
            } else {
                adapter.addData(recodeBean);
            }
        } else {
            if (viewModel.isFirstPage()) {
                if (data.getChartList() != null) {
                    // A first page without a chart list keeps the earlier bars and totals.
                    staticsBeans = data.getChartList();
                    LogUtils.showCoutomMessage("统计", "进来了，=" + staticsBeans);
                }
                List<TrainRecodeBean> recodeBean = data.getRecodeBean();
                // With no chart entries the header's totals, window and comparison keep their
                // previous values.
                if (staticsBeans != null && staticsBeans.size() > 0) {
                    LogUtils.showCoutomMessage("统计", "进来了2");
                    headBind.setBeanList(staticsBeans);
                    // The selection and histogram index start at the last entry of the chart list.
                    mCurrentPosition = staticsBeans.size() - 1;

                    histogramIndex = staticsBeans.size() - 1;//这里给统计的总状态赋值

                    //显示的时间
                    headBind.setTime(staticsBeans.get(staticsBeans.size() - 1).getRecordDate());

                    //这里初始化顶部文字显示的数据（一天前的数据） ，booeanList集合 也是一天（周，月的数据）
                    list = staticsBeans;
                    // Same rounding as elsewhere: a duration of 59 seconds gives 0 + 1 = 1 minute.
                    time = (int) (list.get(staticsBeans.size() - 1).getDuration() / 60 + ((list.get(staticsBeans.size() - 1).getDuration() % 60) > 0 ? 1 : 0));
                    calorie = (float) RopeMathUtil.saveOneHalf(list.get(staticsBeans.size() - 1).getCapacity());

                    // The day window runs from the start to the end of the record date. Week keeps
                    // this start and takes the end from getThisWeekMaxTimeRope. Month replaces
                    // both ends. For any other getDim value, endTime keeps whatever it held
                    // before.
                    startTime = TimeUtil2.getStartTime(list.get(staticsBeans.size() - 1).getRecordDate());

                    if (getDim() == 1) {//日
                        endTime = TimeUtil2.getEndTime(list.get(staticsBeans.size() - 1).getRecordDate());
                    } else if (getDim() == 2) { //周
                        endTime = TimeUtil.getThisWeekMaxTimeRope(list.get(staticsBeans.size() - 1).getRecordDate());
                    } else if (getDim() == 3) { //月
                        startTime = TimeUtil.getLastMinMonthTime(list.get(staticsBeans.size() - 1).getRecordDate());
                        endTime = TimeUtil.getSetMonthTime(list.get(staticsBeans.size() - 1).getRecordDate());
                    }


                    //设置顶部2个数据
                    setTextView();

                    compareTv(staticsBeans.size() - 1);

                }

                if (recodeBean.isEmpty()) {
                    adapter.setList(null);
                    adapter.setEmptyView(R.layout.no_train_layout);
                } else {
                    adapter.setList(recodeBean);
                }
            } else {
                // A later page appends its records and leaves the header untouched.
                viewDataBinding.smartRefreshView.finishLoadMore();
                adapter.addData(data.getRecodeBean());
            }
        }
    }

    /**
     * Order matters. The header must exist before initView, the adapter must exist before the
     * decorations and click(), and assginData runs once the header is configured.
     */
    @Override
    protected void onViewCreated() {
        // Inflated against the RecyclerView for layout params but not attached; addHeaderView
        // below puts it into the list.
        headBind = DataBindingUtil.bind(LayoutInflater.from(requireActivity()).inflate(R.layout.statics_total_normal_layout, viewDataBinding.ry, false));
        // The histogram follows the view lifecycle rather than the fragment's.
        getViewLifecycleOwner().getLifecycle().addObserver(headBind.histogram); //生命周期监听
        initView();
        adapter = getAdapter();
        // The star decoration is added only for week and month pages; the timeline decoration is
        // added for all of them.
        if (getDim() != 1) {
            viewDataBinding.ry.addItemDecoration(new StarDecoration(requireActivity()));
        }

        viewDataBinding.ry.setAdapter(adapter);
        // Keeps the header shown while the empty view is displayed.
        adapter.setHeaderWithEmptyEnable(true);
        viewDataBinding.ry.addItemDecoration(new TimelineItemDecoration());
        adapter.addHeaderView(headBind.getRoot());
        fixedViewSetText();
        headBind.setDataType(dataType);
        assginData();

        // Each bar tap reloads the totals, comparison and records for that bar; the size argument
        // is not used.
        headBind.histogram.setChooseDataListener((currentPosition, size) -> {
            mCurrentPosition = currentPosition;
            histogramChooseIndexData(mCurrentPosition); //点击加载时间范围内的数据
            if (dataType == 1) {
                //时长
                CommonBuryPointUtil.buryPointData("data_analysis_all_time_histogram");
            } else if (dataType == 4) {
                //热量
                CommonBuryPointUtil.buryPointData("data_analysis_all_kcal_histogram");
            }
        });

        click();

        //课程统计刷新免费课程
        LiveEventBus.get("RefreshRopeStatistics", String.class).observe(getViewLifecycleOwner(), s -> relash(s));
        //综合统计刷新运动统计
        LiveEventBus.get("ropeMainRefresh", String.class).observe(getViewLifecycleOwner(), s -> relash(s));
        // Shows or hides the header's offline-data notice from the application-wide flag.
        applicationScopeViewModel.getIsHaveOffline().observe(getViewLifecycleOwner(), aBoolean -> {
            headBind.setIsHaveOffline(aBoolean);
        });

        //直接确认数据
        headBind.userHasTobeconfirmedData.setOnClickListener(v -> {
            // Hands confirmation of offline data to ClaimOfflineDataModel with the host activity.
            claimOfflineDataModel.confirmData(getActivity());
        });

    }

    /**
     * Both event-bus channels land here. A null or empty payload is ignored, and any other string
     * triggers a refresh without the loading view.
     */
    private void relash(String s) {
        if (!TextUtils.isEmpty(s)) {//刷新排舞课程统计详情
            LogUtils.showCoutomMessage("LogInterceptor", "刷新");
            viewModel.refreshNotLoading();
        }
    }

    /**
     * 获取点状图点击下面的数据
     */
    private void histogramChooseIndexData(int mCurrentPosition) {
        // The query runs only when the lookup succeeds. If the lookup throws (for example, before
        // any chart data has arrived), no query is sent and the refresh spinner is closed.
        try {
            // For example, 61 seconds gives 1 + 1 = 2 minutes.
            time = (int) (staticsBeans.get(mCurrentPosition).getDuration() / 60 + ((staticsBeans.get(mCurrentPosition).getDuration() % 60) > 0 ? 1 : 0));
            calorie = (float) RopeMathUtil.saveOneHalf(staticsBeans.get(mCurrentPosition).getCapacity());
            // These plain numbers are overwritten a few lines later by setTextView, which adds the
            // unit spans.
            headBind.timedata.timeValue.setText(UnitUtil.numberRoundRule(time));
            headBind.timedata.trainAmountValue.setText(UnitUtil.numberRoundRule(calorie));

            //显示的时间
            headBind.setTime(staticsBeans.get(mCurrentPosition).getRecordDate());
            //底部对比的数据
            compareTv(mCurrentPosition);
            histogramIndex = mCurrentPosition;
            setTextView();
            // The pager is reset before the new window is computed and queried, so paging starts
            // over for the chosen bar.
            viewModel.reSetPager();
            startTime = TimeUtil2.getStartTime(list.get(mCurrentPosition).getRecordDate());
            if (getDim() == 1) {//日
                endTime = TimeUtil2.getEndTime(list.get(mCurrentPosition).getRecordDate());
            } else if (getDim() == 2) { //周
                endTime = TimeUtil.getThisWeekMaxTimeRope(list.get(mCurrentPosition).getRecordDate());
            } else if (getDim() == 3) { //月
                startTime = TimeUtil.getLastMinMonthTime(list.get(mCurrentPosition).getRecordDate());
                endTime = TimeUtil.getSetMonthTime(list.get(mCurrentPosition).getRecordDate());
            }
            LogUtils.showCoutomMessage("统计", "获取数据");
            // The response comes back through onNetworkResponded. If it carries a chart list
            // there, the selection moves back to the last bar.
            viewModel.getOneRecodes(startTime, endTime);
        } catch (Exception e) {
            LogUtils.showCoutomMessage("获取数据", "异常=" + e.getMessage());
            e.printStackTrace();
            // Closes the pull-to-refresh spinner, which would otherwise stay open because no
            // response will arrive.
            viewDataBinding.smartRefreshView.finishRefresh();
        }
    }

    /**
     * Registers every interactive listener. It needs adapter and headBind, so it runs only from
     * onViewCreated after both are set.
     */
    private void click() {
        //时长
        headBind.timedata.timeValue.setOnClickListener(view -> {
            // Tapping the time total highlights it, dims the calorie total and records an
            // analytics event.
            CommonBuryPointUtil.buryPointData("data_analysis_all_time");
            ((TextView) view).setTextColor(Color.parseColor("#2949E2"));
            headBind.timedata.trainAmountValue.setTextColor(getResources().getColor(R.color.black_333333));
            // Only a real change of type updates the header binding. The stored bar is then
            // selected again 100 ms later, after the header has taken the new type.
            if (dataType != 1) {
                headBind.setDataType(1);
                dataType = 1;
                view.postDelayed(() -> {
                    headBind.histogram.setIndex(histogramIndex);
                }, 100);
            }
        });

        //热量
        headBind.timedata.trainAmountValue.setOnClickListener(view -> {
            CommonBuryPointUtil.buryPointData(" data_analysis_all_kcal");
            ((TextView) view).setTextColor(Color.parseColor("#2949E2"));
            headBind.timedata.timeValue.setTextColor(getResources().getColor(R.color.black_333333));
            // Mirrors the time handler for calories, type 4.
            if (dataType != 4) {
                headBind.setDataType(4);
                dataType = 4;
                view.postDelayed(() -> {
                    headBind.histogram.setIndex(histogramIndex);
                }, 100);
            }
        });


        //去统计界面的点击事件
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Chooses a detail screen from the record's type, then its schedule type, record
            // source or details type. Each target gets a record id, but the extra types differ per
            // screen, and receivers must read them to match.
            TrainRecodeBean recodeBean = (TrainRecodeBean) adapter1.getData().get(position);
            if (recodeBean != null) {
                // Schedule records branch on RUN, COURSE, ROPE, and everything else goes to the
                // schedule statistics screen.
                if (StringUtils.equals(recodeBean.getType(), "SPORT_SCHEDULE")) {//各类运动统计
                    if (StringUtils.equals(recodeBean.getScheduleType(), "RUN")) { //跑步统计
                        Intent sportIntent = new Intent(requireActivity(), SportStatisticsActivity.class);
                        // The sport and schedule screens get recordId as a String; the other
                        // screens get an int, inside a "bundle" extra where one is used.
                        sportIntent.putExtra("recordId", String.valueOf(recodeBean.getRecordId()));
                        ActivityUtils.startActivity(sportIntent);
                    } else if (StringUtils.equals(recodeBean.getScheduleType(), "COURSE")) { //各类课程统计
                        Intent intentCourse = new Intent();
                        // A STEPPER record source selects the stepper course screen; any other
                        // source opens the general course screen.
                        if (StringUtils.equals(recodeBean.getRecordSource(), "STEPPER"))
                            intentCourse.setClass(requireActivity(), CourseStepStatisticsActivity.class);
                        else
                            intentCourse.setClass(requireActivity(), CourseStatisticsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "statistics");
                        bundle.putString("courseType", recodeBean.getRecordSource());
                        bundle.putInt("recordId", recodeBean.getRecordId());
                        intentCourse.putExtra("bundle", bundle);
                        startActivity(intentCourse);
                    } else if (StringUtils.equals(recodeBean.getScheduleType(), "ROPE")) { //排舞统计
                        CommonBuryPointUtil.buryPointData("data_analysis_list_other");
                        Intent ropeIntent = new Intent(getContext(), RopeStatisticActivity.class);
                        ropeIntent.putExtra("titleName", recodeBean.getRecordName());
                        ropeIntent.putExtra("recordId", recodeBean.getRecordId());
                        // Records with this exact name also pass their frequency as bpm and their
                        // calorie value.
                        if (StringUtils.equals("同步数据", recodeBean.getRecordName())) {
                            ropeIntent.putExtra("bpm", recodeBean.getFrequency());
                            ropeIntent.putExtra("calorie", recodeBean.getCalorie());
                        }
                        startActivity(ropeIntent);
                    } else { //走这里 是各类运动统计
                        Intent intentSport = new Intent(requireActivity(), ScheduleStatisticsActivity.class);
                        intentSport.putExtra("id", "" + recodeBean.getRecordId());
                        intentSport.putExtra("first", false);
                        ActivityUtils.startActivity(intentSport);
                    }
                } else {//其他的统计  （走路，免费的课程，排舞）
                    // Walk records only log an analytics event and open no screen.
                    if ("WALK".equals(recodeBean.getType())) {
                        CommonBuryPointUtil.buryPointData("data_analysis_list_walk");
                    } else {
                        if (TextUtils.equals("STEPPER", recodeBean.getType())) {//自由运动的训练统计
                            // A stepper record with details type 10 opens the stepper course
                            // screen; other details types open the stepper statistic screen.
                            if (recodeBean.getDetailsType() == 10) {//课程统计
                                Intent intentCourse = new Intent();
                                intentCourse.setClass(requireActivity(), CourseStepStatisticsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("from", "statistics");
                                bundle.putString("courseType", recodeBean.getType());
                                bundle.putInt("recordId", recodeBean.getRecordId());
                                intentCourse.putExtra("bundle", bundle);
                                startActivity(intentCourse);
                            } else {
                                Intent intent = new Intent(getActivity(), SteperStatisticActivity.class);
                                // Reads the same item again from the adapter data to get its id.
                                int recordId = ((TrainRecodeBean) adapter1.getData().get(position)).getRecordId();
                                intent.putExtra("recordId", recordId);
                                LogUtils.showCoutomMessage("LogInterceptor", "recordId=" + recordId);
                                startActivity(intent);
                            }
                        } else { //排舞统计
                            // For the remaining types, details type 0 opens the twenty-one screen,
                            // 10 opens a course screen, and any other value opens the rope
                            // statistic screen.
                            if (recodeBean.getDetailsType() == 0) {//免费课程
                                CommonBuryPointUtil.buryPointData("data_analysis_list_other");
                                Intent intent = new Intent(requireActivity(), TwentyOneStatisticsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("from", "statistics"); //区分是否来自排舞课程课程
                                bundle.putInt("recordId", recodeBean.getRecordId());
                                intent.putExtra("bundle", bundle);
                                startActivity(intent);
                            } else if (recodeBean.getDetailsType() == 10) {//正常的课程统计
                                Intent intentCourse = new Intent();
                                if (StringUtils.equals(recodeBean.getType(), "STEPPER"))
                                    intentCourse.setClass(requireActivity(), CourseStepStatisticsActivity.class);
                                else
                                    intentCourse.setClass(requireActivity(), CourseStatisticsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("from", "statistics");
                                bundle.putString("courseType", recodeBean.getType());
                                bundle.putInt("recordId", recodeBean.getRecordId());
                                intentCourse.putExtra("bundle", bundle);
                                startActivity(intentCourse);
                            } else { //排舞统计
                                CommonBuryPointUtil.buryPointData("data_analysis_list_other");
                                Intent ropeIntent = new Intent(requireActivity(), RopeStatisticActivity.class);
                                ropeIntent.putExtra("titleName", recodeBean.getRecordName());
                                ropeIntent.putExtra("recordId", recodeBean.getRecordId());
                                if (StringUtils.equals("同步数据", recodeBean.getRecordName())) {
                                    ropeIntent.putExtra("bpm", recodeBean.getFrequency());
                                    ropeIntent.putExtra("calorie", recodeBean.getCalorie());
                                }
                                startActivity(ropeIntent);
                            }
                        }
                    }
                }
            }
        });

        //去重加载更多
        viewDataBinding.smartRefreshView.setOnLoadMoreListener(refreshLayout -> {
            // Each next page is queried with the selected bar's window; on the last page the
            // spinner is just closed.
            if (!viewModel.isLastPage()) {
                viewModel.setStartTime(startTime);
                viewModel.setEndTime(endTime);
                viewModel.loadNextPage();
            } else {
                viewDataBinding.smartRefreshView.finishLoadMore();
            }
        });

        //下拉刷新，去重新请求数据
        viewDataBinding.smartRefreshView.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh reloads the selected bar's totals and records through the same path
            // as a bar tap.
            histogramChooseIndexData(mCurrentPosition);
        });

        // Shows a help popup above the info view, destroyed when dismissed, and closes it after
        // 3000 ms if the activity is still alive.
        headBind.trainExplain.setOnClickListener(v -> {
            //描述的标题文字
            BasePopupView popupView = new XPopup.Builder(context)
                    .offsetY(ConvertUtils.dp2px(15))   //点击内容的Y偏移
                    .hasStatusBarShadow(false)
                    .hasShadowBg(false)
                    .isLightStatusBar(true)
                    .isDestroyOnDismiss(true)
                    .autoDismiss(true)
                    .popupPosition(PopupPosition.Top)//强制
                    .atView(v) // 依附于指定View定位
                    .asCustom(new CustomAttachPopup(context))
                    .show();
            // 延迟关闭返回
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A dismissal after the activity is gone or finishing is skipped.
                    if (getActivity() != null && !getActivity().isFinishing() && popupView != null) {
                        getActivity().runOnUiThread(popupView::dismiss);
                    }
                }
            }, 3000);

        });


    }

    /**
     * Sets the header's fixed titles, each passed through converText.
     */
    private void fixedViewSetText() { //上方员文字
        headBind.histogramTitle.setText(converText("热量消耗"));
        headBind.onlyallTitle.setText(converText("运动数据"));
        headBind.threeweight.fixMaxweightWeight.setText(converText("最重体重"));
        headBind.threeweight.fixSmallWeight.setText(converText("最轻体重"));
        headBind.threeweight.fixCurrentWeight.setText(converText("目前体重"));
        headBind.weightTitle.setText(converText("体重"));
    }

    /**
     * Fills the comparison row. Every bar after the first shows its difference from the previous
     * bar; the first bar shows its own totals.
     */
    private void compareTv(int mCurrentPosition) { //对比的数据
        // This local time shadows the field, so the selected total is not changed here.
        int time = 0;
        String time2 = "";
        String calorie2 = "";
        String walkCount1 = "";
        //与前一项对比的数据
        if (mCurrentPosition > 0) {
            // Each figure is the change from the previous bar. The time difference is rounded up
            // in magnitude whatever its sign: 125 gives 3, -125 gives -3.
            double compareTime = list.get(mCurrentPosition).getDuration() - list.get(mCurrentPosition - 1).getDuration();
            double compareCalorie = (list.get(mCurrentPosition).getCalorie() - list.get(mCurrentPosition - 1).getCalorie());
            time2 = String.valueOf((int) (Math.signum(compareTime) * Math.ceil(Math.abs(compareTime) / 60)));
            // The calorie difference is ceiled in magnitude before rounding, so 12.3 becomes 13
            // and -12.3 becomes -13.
            calorie2 = String.valueOf((float) RopeMathUtil.saveOneHalf(Math.signum(compareCalorie) * Math.ceil(Math.abs(compareCalorie))));

            // The walk count difference is a plain integer subtraction with no rounding.
            int item_third = list.get(mCurrentPosition).getWalkCount() - list.get(mCurrentPosition - 1).getWalkCount();
            walkCount1 = String.valueOf(item_third);
            // Each icon is chosen by UIStateUtil.convertDrawable from the matching difference.
            headBind.compareLayout.itemFirstImg.setImageResource(UIStateUtil.convertDrawable(compareTime));
            headBind.compareLayout.itemTwoImg.setImageResource(UIStateUtil.convertDrawable(compareCalorie));
            headBind.compareLayout.itemThreeImg.setImageResource(UIStateUtil.convertDrawable(item_third));
        } else {//显示第一天对比的结果
            // For the first bar the minutes are rounded up the same way, e.g. 125 seconds gives 3,
            // and the calorie figure is ceiled, so 12.3 gives 13.
            time = (int) (list.get(mCurrentPosition).getDuration() / 60 + ((list.get(mCurrentPosition).getDuration() % 60) > 0 ? 1 : 0));
            time2 = String.valueOf(time);
            calorie2 = String.valueOf((int) Math.ceil(list.get(mCurrentPosition).getCalorie()));
            walkCount1 = String.valueOf(list.get(mCurrentPosition).getWalkCount());

            headBind.compareLayout.itemFirstImg.setImageResource(UIStateUtil.convertDrawable(time));
            // The calorie icon uses the field calorie, which both callers set from the selected
            // entry's capacity before calling here.
            headBind.compareLayout.itemTwoImg.setImageResource(UIStateUtil.convertDrawable(calorie));
            //走路次数
            headBind.compareLayout.itemThreeImg.setImageResource(UIStateUtil.convertDrawable(list.get(mCurrentPosition).getWalkCount()));
        }


        // All three icons are tinted white whichever drawable was chosen.
        headBind.compareLayout.itemFirstImg.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        headBind.compareLayout.itemTwoImg.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        headBind.compareLayout.itemThreeImg.setImageTintList(ColorStateList.valueOf(Color.WHITE));

        headBind.compareLayout.tvTime.setText(time2);
        headBind.compareLayout.tvPounds.setText(calorie2);
        headBind.compareLayout.tvBodyAge.setText(walkCount1);
    }

    /**
     * Sets the comparison labels and units and highlights the time total, matching the default
     * dataType of 1.
     */
    private void initView() {
        headBind.compareTv.setText("相比昨天");
        headBind.compareLayout.tvTrainTime.setText("运动时长");
        headBind.compareLayout.tvWeightPounds.setText("热量消耗");
        headBind.compareLayout.tvBodyAgeFixed.setText("运动步数");
        headBind.compareLayout.timeUnit.setText("分钟");
        headBind.compareLayout.poundsUnit.setText("千卡");
        headBind.compareLayout.ageUnit.setText("个");
        headBind.timedata.timeValue.setTextColor(Color.parseColor("#2949E2"));
    }

    //设置顶部时长和热量文字
    private void setTextView() {
        LogUtils.showCoutomMessage("统计", "time=" + time + "calorie=" + calorie);
        // The minutes are formatted with numberRoundRule and the calories with formatFloat, each
        // followed by its unit span.
        headBind.timedata.timeValue.setText(RopeUtil.getTitleSpanString(UnitUtil.numberRoundRule(time), "分钟"));
        headBind.timedata.trainAmountValue.setText(RopeUtil.getTitleSpanString(TextUtil.INSTANCE.formatFloat(calorie), "千卡"));
    }

    @Override
    public void onResume() {
        // Registers this page as the share handler of the grandparent StatisticSportFragment. A
        // missing parent or a failed cast is caught and only printed. The date label is hidden
        // because it is shown only while sharing.
        try {
            headBind.timedata.chooseDate.setVisibility(View.INVISIBLE);
            ((StatisticSportFragment) getParentFragment().getParentFragment()).setShareClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Unregisters the share handler so a hidden page does not receive share clicks.
        try {
            headBind.timedata.chooseDate.setVisibility(View.INVISIBLE);
            ((StatisticSportFragment) getParentFragment().getParentFragment()).setShareClickListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * 如果listdata 没数据，就无法获取分享图以及上一页的参数值
     */
    @Override
    public void shareClick(View dateView, View tabLayout) {
        // With data present the dialog opens at once. Otherwise a task polls the flag and opens
        // the dialog when the flag turns true.
        if (isHaveData.get()) {
            showShareDialog(dateView, tabLayout);
        } else {// 多次计时反复尝试去弹出分享框，直到条件达到
            // Any earlier polling task is cancelled so only one wait runs at a time.
            if (shareWaitTask != null) {
                ThreadUtils.cancel(shareWaitTask);
            }
            shareWaitTask = new ThreadUtils.SimpleTask<Boolean>() {
                @org.jetbrains.annotations.Nullable
                @Override
                public Boolean doInBackground() throws Throwable {
                    LogUtils.showCoutomMessage("分享", "doInBackground = 全部 = " + isHaveData);
                    // Reads the flag off the main thread on every tick.
                    return isHaveData.get();
                }

                @Override
                public void onSuccess(@org.jetbrains.annotations.Nullable Boolean result) {
                    // The first true result stops the repeating task and opens the dialog.
                    if (result) {
                        ThreadUtils.cancel(this);
                        showShareDialog(dateView, tabLayout);
                    }
                }
            };
            // Polls every 100 milliseconds at a fixed rate until cancelled.
            ThreadUtils.executeByCachedAtFixRate(shareWaitTask, 100, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops polling when the view goes away, so the dialog is never opened for a destroyed
        // view.
        if (shareWaitTask != null) {
            ThreadUtils.cancel(shareWaitTask);
            shareWaitTask = null;
        }
        super.onDestroyView();
    }

    private void showShareDialog(View dateView, View tabLayout) {
        // Repeated clicks on the date view are ignored by AntiShakeUtils.
        if (AntiShakeUtils.isInvalidClick(dateView)) {
            return;
        }
        String title = getShareTitle();
        ShareBean shareBean = new ShareBean(title, "");
        shareBean.setType(0);
        // The share carries the selected bar's calories through reBackNumber and its minutes as
        // text.
        shareBean.setKcal(RopeMathUtil.reBackNumber(calorie));
        shareBean.setTrainTime(String.valueOf(time));
        // A month page shares the header date text as it is. Other pages drop the last character,
        // turn each non-digit into one slash, and then turn each double slash into " - ", so two
        // digit runs separated by two non-digits become "A - B".
        if (getDim() == 3) {
            shareBean.setTime(headBind.timedata.timeTile.getText().toString());
        } else {
            String time = headBind.timedata.timeTile.getText().toString();
            shareBean.setTime(time.substring(0, time.length() - 1).replaceAll("\\D", "/").replaceAll("\\//", " - "));
        }
        // Sharing needs both views. The date label is shown with the page's dimension before
        // ShareUtils.share, and it is hidden again on resume or pause.
        if (tabLayout != null && dateView != null) {
            headBind.timedata.chooseDate.setVisibility(View.VISIBLE);
            LogUtils.showCoutomMessage("share", "getDim()=" + getDim());
            switch (getDim()) {
                case 1:
                    headBind.timedata.chooseDate.setText("日");
                    break;
                case 2:
                    headBind.timedata.chooseDate.setText("周");
                    break;
                case 3:
                    headBind.timedata.chooseDate.setText("月");
                    break;
            }
            ShareUtils.share(getActivity(), shareBean, tabLayout, viewDataBinding.cole);
        }
    }

    /**
     * The no-argument variant does nothing here.
     */
    @Override
    public void shareClick() {
    }
}
