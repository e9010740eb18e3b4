/*
 * Abstract statistics screen that subclasses specialise through getDim, getAdapter,
 * getViewModelDiff, assginData and getShareTitle. A header above the record list holds a histogram
 * of period buckets, the selected bucket's duration and calorie totals, and a comparison with the
 * previous bucket. When the view model first responds, the last bucket is selected and the list is
 * filled. Tapping a bar or pulling to refresh runs histogramChooseIndexData, which recomputes
 * startTime and endTime for that bucket and asks the view model for its records. Load-more reuses
 * that range. Sharing goes through the grandparent fragment, which holds this fragment as its
 * listener only while it is resumed.
 */
package com.telbelia.sdb.fragments.staticsic.all;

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
import com.telbelia.sdb.fragments.staticsic.viewmodels.AllViewModel;
import com.telbelia.sdb.mvvm.fragments.StatisticSportFragment;
import com.telbelia.sdb.mvvm.views.StarDecoration;
import com.telbelia.sdb.mvvm.views.TimelineItemDecoration;
import com.telbelia.sdb.sportSchedule.views.SportStatisticsActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Statist_AllBaseFragment extends BaseMvvmFragment<RopeStaticsticDwmLayoutBinding, AllViewModel, RopeBean> implements ShareClickListener {

    /**
     * 1 shows the duration metric and 0 the calorie metric; the two header values switch it, and
     * it picks which analytics event a histogram tap sends.
     */
    private int dataType = 1;//默认选中时间
    /**
     * Points at the same chart list as staticsBeans once a first-page response with buckets
     * arrives; compareTv and the range computations index into it.
     */
    private List<StaticsBean> list;
    /**
     * Bucket index that pull-to-refresh queries again; it is updated on every histogram tap.
     */
    private int mCurrentPosition;
    private BaseQuickAdapter adapter;
    protected StaticsTotalNormalLayoutBinding headBind;
    private long startTime;
    private long endTime;
    /**
     * Selected bucket's duration divided by 60 and rounded up, so 125 gives 2 + 1 = 3 and 120
     * gives 2.
     */
    private int time;
    private float calorie;
    /**
     * Selected bar, restored on the histogram after switching metric so the selection survives the
     * rebinding.
     */
    private int histogramIndex;
    private List<StaticsBean> staticsBeans;
    /**
     * Turns true 300 ms after the first response and never returns to false; shareClick waits on
     * it before opening the dialog.
     */
    private AtomicBoolean isHaveData = new AtomicBoolean(false);
    private ClaimOfflineDataModel claimOfflineDataModel = new ClaimOfflineDataModel();
    /**
     * Current polling task started by shareClick, kept so a later tap or onDestroyView can cancel
     * it.
     */
    private ThreadUtils.SimpleTask<Boolean> shareWaitTask;

    @Override
    protected String getFragmentTag() {
        // Uses the runtime subclass name, so each concrete subclass gets its own tag.
        return getClass().getSimpleName();
    }

    @Override
    public AllViewModel getViewModel() {
        // Delegates to the subclass, so each concrete screen chooses its own AllViewModel.
        return getViewModelDiff();
    }

    protected abstract AllViewModel getViewModelDiff();

    @Override
    protected View getLoadSirView() {
        // The refresh layout is the area that load-state views replace, leaving the rest of the
        // layout visible.
        return viewDataBinding.smartRefreshView;
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rope_staticstic_dwm_layout;
    }

    /**
     * Called once in onViewCreated; the returned adapter gets the header, item decorations and
     * click listeners.
     */
    protected abstract BaseQuickAdapter getAdapter();

    /**
     * Subclass hook, run after the adapter and header are in place and before the listeners are
     * attached.
     */
    protected abstract void assginData();


    @Override
    public void onNetworkResponded(RopeBean data, boolean isDataUpdated) {
        // The delay lets the header bind before a waiting share request captures it.
        ViewUtils.runOnUiThreadDelayed(() -> isHaveData.set(true), 300);
        viewDataBinding.smartRefreshView.finishLoadMore();
        viewDataBinding.smartRefreshView.finishRefresh();
        // When the view model flags a list-only change, only the records are replaced or appended
        // and the header keeps its current bucket.
        if (viewModel.getIsChangeList().getValue()) {
            List<TrainRecodeBean> traingList = data.getRecodeBean();
            // A first page replaces the list, and an empty one clears it and shows the empty
            // layout; other pages append.
            if (viewModel.isFirstPage()) {
                if (traingList.isEmpty()) {
                    adapter.setList(null);
                    adapter.setEmptyView(R.layout.no_train_layout);
                } else {
                    adapter.setList(traingList);
                }
            } else {
                adapter.addData(traingList);
            }
        } else {
            if (viewModel.isFirstPage()) {

                // A null chart list keeps the buckets from the previous response, so the header
                // still reflects older data.
                if (data.getChartList() != null) {
                    staticsBeans = data.getChartList();
                    LogUtils.showCoutomMessage("统计", "进来了，=" + staticsBeans);
                }

                List<TrainRecodeBean> traingList = data.getRecodeBean();
                // The newest bucket is at the end, so the last index becomes both the tapped and
                // the highlighted position.
                if (staticsBeans != null && staticsBeans.size() > 0) {
                    LogUtils.showCoutomMessage("统计", "进来了2");
                    headBind.setBeanList(staticsBeans);
                    mCurrentPosition = staticsBeans.size() - 1;
                    histogramIndex = staticsBeans.size() - 1;

                    headBind.setTime(staticsBeans.get(staticsBeans.size() - 1).getRecordDate());

                    list = this.staticsBeans;


                    /*数据取整*/
                    time = (int) (staticsBeans.get(staticsBeans.size() - 1).getDuration() / 60 + ((this.staticsBeans.get(staticsBeans.size() - 1).getDuration() % 60) > 0 ? 1 : 0));

                    // Calorie is set here for the same index that compareTv uses below, which it
                    // relies on when index is 0.
                    calorie = (float) RopeMathUtil.saveOneHalf(this.staticsBeans.get(this.staticsBeans.size() - 1).getCalorie());

                    // Every dimension starts from the bucket date's start; dimension 3 then
                    // replaces both start and end with month bounds. Any other value leaves
                    // endTime unchanged.
                    startTime = TimeUtil2.getStartTime(list.get(staticsBeans.size() - 1).getRecordDate());

                    if (getDim() == 1) {
                        endTime = TimeUtil2.getEndTime(list.get(staticsBeans.size() - 1).getRecordDate());
                    } else if (getDim() == 2) {
                        endTime = TimeUtil.getThisWeekMaxTimeRope(list.get(staticsBeans.size() - 1).getRecordDate());

                    } else if (getDim() == 3) {
                        startTime = TimeUtil.getLastMinMonthTime(list.get(staticsBeans.size() - 1).getRecordDate());
                        endTime = TimeUtil.getSetMonthTime(list.get(staticsBeans.size() - 1).getRecordDate());
                    }

                    setTextView();

                    compareTv(staticsBeans.size() - 1);

                }


                // The record list is applied even when the chart is empty, so records can appear
                // without a header selection.
                if (traingList.isEmpty()) {
                    adapter.setList(null);
                    adapter.setEmptyView(R.layout.no_train_layout);
                } else {
                    adapter.setList(traingList);
                }

            } else {
                // Later pages are only appended; the header and range stay as they were.
                viewDataBinding.smartRefreshView.finishLoadMore();
                adapter.addData(data.getRecodeBean());
            }
        }

    }


    @Override
    protected void onViewCreated() {

        // Inflated with the RecyclerView as layout parent but not attached, so its layout params
        // resolve; it is attached as the adapter header below.
        headBind = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.statics_total_normal_layout, viewDataBinding.ry, false));

        // The histogram is registered as a lifecycle observer of this fragment's view.
        getViewLifecycleOwner().getLifecycle().addObserver(headBind.histogram);
        initView();
        // Must be assigned before click(), which registers listeners on this adapter.
        adapter = getAdapter();
        // The extra decoration is added only when getDim() is not 1.
        if (getDim() != 1) {
            viewDataBinding.ry.addItemDecoration(new StarDecoration(getContext()));
        }
        viewDataBinding.ry.setAdapter(adapter);
        // Keeps the header visible when the empty view is showing, so the histogram stays usable
        // with no records.
        adapter.setHeaderWithEmptyEnable(true);
        viewDataBinding.ry.addItemDecoration(new TimelineItemDecoration());
        adapter.addHeaderView(headBind.getRoot());
        fixedViewSetText();
        // Binds the initial metric, matching the highlight colour set in initView.
        headBind.setDataType(dataType);

        assginData();

        //设置点击头部数据：热量消耗，或者运动数据
        headBind.histogram.setChooseDataListener((index, data) -> {
            // Stored before the query so a later pull-to-refresh asks again for this same bar.
            mCurrentPosition = index;
            histogramChooseIndexData(index);

            // Sends a separate event per metric; other dataType values send nothing.
            if (dataType == 1) {
                CommonBuryPointUtil.buryPointData("data_analysis_all_time_histogram");
            } else if (dataType == 0) {
                CommonBuryPointUtil.buryPointData("data_analysis_all_kcal_histogram");
            }

        });


        click();


        // Both events go through relash, which refreshes only when the payload is not empty.
        LiveEventBus.get("RefreshRopeStatistics", String.class).observe(getViewLifecycleOwner(), it -> {
            relash(it);
        });
        LiveEventBus.get("ropeMainRefresh", String.class).observe(getViewLifecycleOwner(), it -> {
            relash(it);
        });


        // Mirrors the app-wide offline-data flag into the header for this view's lifetime.
        applicationScopeViewModel.getIsHaveOffline().observe(getViewLifecycleOwner(), it -> {
            headBind.setIsHaveOffline(it);
        });

        headBind.userHasTobeconfirmedData.setOnClickListener(v -> {
            // Hands the claim flow to the model with the hosting activity.
            claimOfflineDataModel.confirmData(getActivity());
        });

    }



    private void relash(String it) {
        // Null and empty payloads are ignored, so a sender can post without triggering a reload.
        if (!TextUtils.isEmpty(it)) {
            LogUtils.showCoutomMessage("LogInterceptor", "刷新");

            viewModel.refreshNotLoading();
        }
    }


    /**
     * Recomputes the header totals, comparison and date range for bucket index, then requests that
     * range's records. Pull-to-refresh also calls this with mCurrentPosition.
     */
    private void histogramChooseIndexData(int index) {
        try {
            // Same round-up as the first-load path: 61 gives 1 + 1 = 2 and 60 gives 1.
            time = (int) (staticsBeans.get(index).getDuration() / 60 + (staticsBeans.get(index).getDuration() % 60 > 0 ? 1 : 0));
            calorie = (float) RopeMathUtil.saveOneHalf(staticsBeans.get(index).getCalorie());
            // Plain numbers set here are replaced with unit-suffixed spans by setTextView a few
            // steps later.
            headBind.timedata.timeValue.setText(UnitUtil.numberRoundRule(time));
            headBind.timedata.trainAmountValue.setText(UnitUtil.numberRoundRule(calorie));
            headBind.setTime(staticsBeans.get(index).getRecordDate());
            compareTv(index);
            histogramIndex = index;
            setTextView();
            // Called before getOneRecodes so the new query is issued after the pager reset.
            viewModel.reSetPager();

            // Uses list, the alias of staticsBeans, so indices match the histogram bars.
            startTime = TimeUtil2.getStartTime(list.get(index).getRecordDate());
            if (getDim() == 1) {
                endTime = TimeUtil2.getEndTime(list.get(index).getRecordDate());
            } else if (getDim() == 2) {
                endTime = TimeUtil.getThisWeekMaxTimeRope(list.get(index).getRecordDate());
            } else if (getDim() == 3) {
                // For months the start is also replaced, as in the first-load path above.
                startTime = TimeUtil.getLastMinMonthTime(list.get(index).getRecordDate());
                endTime = TimeUtil.getSetMonthTime(list.get(index).getRecordDate());

            }

            // The view model receives the range computed just above; load-more reuses the same
            // fields.
            LogUtils.showCoutomMessage("统计", "获取数据");
            viewModel.getOneRecodes(startTime, endTime);
        } catch (Exception e) {
            // Reached when index is out of range, or when the user pulls to refresh before any
            // chart arrived and staticsBeans is still null.
            LogUtils.showCoutomMessage("获取数据", "异常=" + e.getMessage());
            e.printStackTrace();
            // No query is sent when the lookup throws, so the refresh spinner is closed here.
            viewDataBinding.smartRefreshView.finishRefresh();
        }

    }

    private void click() {
        // 点击运动时长还是卡路里
        headBind.timedata.timeValue.setOnClickListener(v -> {
            CommonBuryPointUtil.buryPointData("data_analysis_all_time");
            ((TextView) v).setTextColor(Color.parseColor("#2949E2"));
            headBind.timedata.trainAmountValue.setTextColor(getResources().getColor(R.color.black_333333));

            // Colours are updated even when the metric is already chosen; the return only skips
            // rebinding the histogram.
            if (dataType == 1) {
                return;
            }

            headBind.setDataType(1);
            dataType = 1;
            // Waits 100 ms for the data-type binding to apply before restoring the highlighted
            // bar.
            v.postDelayed(() -> headBind.histogram.setIndex(histogramIndex), 100);

        });

        headBind.timedata.trainAmountValue.setOnClickListener(v -> {
            CommonBuryPointUtil.buryPointData(" data_analysis_all_kcal");
            ((TextView) v).setTextColor(Color.parseColor("#2949E2"));
            headBind.timedata.timeValue.setTextColor(getResources().getColor(R.color.black_333333));
            // Same rule as the duration value: recolour always, rebind only when the metric
            // actually changes.
            if (dataType == 0) {
                return;
            }
            headBind.setDataType(0);
            dataType = 0;
            // Restores the same highlighted bar after the calorie rebinding.
            v.postDelayed(() -> headBind.histogram.setIndex(histogramIndex), 100);
        });


        // Routes a tapped record to a detail screen by type. Schedule records split on
        // scheduleType, walking records only log an event, stepper records split on detailsType
        // 10, and all other types go by detailsType: 0 opens one screen, 10 opens the course
        // screen, and anything else opens the rope statistics screen.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            TrainRecodeBean trainRecodeBean = (TrainRecodeBean) adapter.getData().get(position);
            if (trainRecodeBean != null) {
                if (StringUtils.equals(trainRecodeBean.getType(), "SPORT_SCHEDULE")) {
                    if (StringUtils.equals(trainRecodeBean.getScheduleType(), "RUN")) {
                        Intent intent = new Intent(requireActivity(), SportStatisticsActivity.class);
                        // recordId is sent as a String on the schedule paths but as an int on the
                        // others, so each target reads the type it expects.
                        intent.putExtra("recordId", "" + trainRecodeBean.getRecordId());
                        ActivityUtils.startActivity(intent);
                    } else {
                        Intent intent = new Intent(requireActivity(), ScheduleStatisticsActivity.class);
                        intent.putExtra("id", "" + trainRecodeBean.getRecordId());
                        intent.putExtra("first", false);
                        ActivityUtils.startActivity(intent);
                    }
                } else {
                    // A walking record logs an event and opens nothing.
                    if ("WALK".equals(trainRecodeBean.getType())) {
                        //健走数据打点
                        CommonBuryPointUtil.buryPointData("data_analysis_list_walk");
                    } else {
                        if (TextUtils.equals("STEPPER", trainRecodeBean.getType())) {
                            // Course stepper records use the bundle form with from, courseType and
                            // recordId; other stepper records pass recordId directly.
                            if (trainRecodeBean.getDetailsType() == 10) {
                                Intent intent = new Intent();

                                intent.setClass(getContext(), CourseStepStatisticsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("from", "statistics");
                                bundle.putString("courseType", trainRecodeBean.getType());

                                bundle.putInt("recordId", trainRecodeBean.getRecordId());
                                intent.putExtra("bundle", bundle);
                                startActivity(intent);
                            } else {
                                Intent intent;
                                intent = new Intent(getActivity(), SteperStatisticActivity.class);
                                int recordId = ((TrainRecodeBean) adapter.getData().get(position)).getRecordId();
                                intent.putExtra("recordId", recordId);
                                LogUtils.showCoutomMessage("LogInterceptor", "recordId=" + recordId);
                                startActivity(intent);
                            }

                        } else {
                            // Non-stepper, non-walking records are split on detailsType: 0, 10,
                            // and everything else.
                            if (trainRecodeBean.getDetailsType() == 0) {
                                CommonBuryPointUtil.buryPointData("data_analysis_list_other");
                                Intent intent = new Intent(getContext(), TwentyOneStatisticsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("from", "statistics");
                                bundle.putInt("recordId", trainRecodeBean.getRecordId());
                                intent.putExtra("bundle", bundle);
                                startActivity(intent);
                            } else if (trainRecodeBean.getDetailsType() == 10) {
                                Intent intent = new Intent();
                                if (StringUtils.equals(trainRecodeBean.getType(), "STEPPER")) {
                                    intent.setClass(getContext(), CourseStepStatisticsActivity.class);
                                } else {
                                    intent.setClass(getContext(), CourseStatisticsActivity.class);
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("from", "statistics");
                                bundle.putString("courseType", trainRecodeBean.getType());

                                bundle.putInt("recordId", trainRecodeBean.getRecordId());
                                intent.putExtra("bundle", bundle);
                                startActivity(intent);
                            } else {
                                //跳绳数据打点
                                CommonBuryPointUtil.buryPointData("data_analysis_list_other");
                                Intent intent = new Intent(getContext(), RopeStatisticActivity.class);
                                intent.putExtra("titleName", trainRecodeBean.getRecordName());
                                intent.putExtra("recordId", trainRecodeBean.getRecordId());
                                // Frequency and calorie are added only when the record name equals
                                // this literal, for records the target screen would not otherwise
                                // look up.
                                if (StringUtils.equals("同步数据", trainRecodeBean.getRecordName())) {
                                    intent.putExtra("bpm", trainRecodeBean.getFrequency());
                                    intent.putExtra("calorie", trainRecodeBean.getCalorie());
                                }

                                startActivity(intent);
                            }

                        }

                    }
                }
            }
        });


        //上拉加载
        viewDataBinding.smartRefreshView.setOnLoadMoreListener(refreshLayout -> {
            // The current bucket range is passed on before each page so load-more stays within the
            // selected bar.
            if (!viewModel.isLastPage()) {
                viewModel.setStartTime(startTime);
                viewModel.setEndTime(endTime);
                viewModel.loadNextPage();
            } else {
                // With no more pages, the footer is closed straight away so the spinner does not
                // hang.
                viewDataBinding.smartRefreshView.finishLoadMore();
            }

        });


        //下拉刷新
        viewDataBinding.smartRefreshView.setOnRefreshListener(refreshLayout ->
                histogramChooseIndexData(mCurrentPosition));


        headBind.trainExplain.setOnClickListener(v -> {
            // Popup anchored above the tapped view, destroyed when dismissed.
            BasePopupView build = new XPopup.Builder(context)
                    .offsetY(ConvertUtils.dp2px(15))
                    .hasStatusBarShadow(false)
                    .hasShadowBg(false)
                    .isLightStatusBar(true)
                    .isDestroyOnDismiss(true)
                    .autoDismiss(true)
                    .popupPosition(PopupPosition.Top)
                    .atView(v)
                    .asCustom(new CustomAttachPopup(context))
                    .show();
            // Auto-dismisses after 3000 ms, but only while the activity still exists and is not
            // finishing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && !getActivity().isFinishing() && build != null) {
                        getActivity().runOnUiThread(build::dismiss);
                    }
                }
            }, 3000);
        });

    }

    private void fixedViewSetText() {

        // Fixed header labels, each passed through converText before display.
        headBind.histogramTitle.setText(converText("热量消耗"));
        headBind.onlyallTitle.setText(converText("运动数据"));
        headBind.threeweight.fixMaxweightWeight.setText(converText("最重体重"));
        headBind.threeweight.fixSmallWeight.setText(converText("最轻体重"));
        headBind.threeweight.fixCurrentWeight.setText(converText("目前体重"));
        headBind.weightTitle.setText(converText("体重"));


    }

    /**
     * 1, 2 and 3 choose how the date range and share label are computed; other values skip the
     * end-time update and the share label.
     */
    protected abstract int getDim();


    /**
     * Fills the comparison row. For index > 0 it shows signed changes from the previous bucket;
     * for index 0 it shows the bucket's own values.
     */
    private void compareTv(int index) {


        String mTime;
        String mCalorie;
        String mStep;

        if (index > 0) {

            // Worked case: durations 300 and 130 give 170, shown as ceil(170 / 60) = 3; reversed
            // they give -170, shown as -3. The magnitude is rounded up and the sign is kept.
            double compareTime = list.get(index).getDuration() - list.get(index - 1).getDuration();
            double compareCalorie = list.get(index).getCalorie() - list.get(index - 1).getCalorie();
            int compareStep = list.get(index).getWalkCount() - list.get(index - 1).getWalkCount();


            mTime = String.valueOf((int) (Math.signum(compareTime) * Math.ceil(Math.abs(compareTime) / 60.0)));
            // Calorie change is rounded up in magnitude before saveOneHalf; 2.2 becomes 3 and -2.2
            // becomes -3.
            mCalorie = String.valueOf((float) RopeMathUtil.saveOneHalf(Math.signum(compareCalorie) * Math.ceil(Math.abs(compareCalorie))));
            mStep = String.valueOf(compareStep);

            // Each icon is chosen from the sign or value of its raw difference, not from the
            // rounded text.
            headBind.compareLayout.itemFirstImg.setImageResource(UIStateUtil.convertDrawable(compareTime));
            headBind.compareLayout.itemTwoImg.setImageResource(UIStateUtil.convertDrawable(compareCalorie));
            headBind.compareLayout.itemThreeImg.setImageResource(UIStateUtil.convertDrawable(compareStep));


        } else {
            // Same round-up to whole minutes as the header total.
            int mTimes = (int) (list.get(index).getDuration() / 60 + ((list.get(index).getDuration() % 60) > 0 ? 1 : 0));
            mTime = String.valueOf(mTimes);
            mCalorie = String.valueOf((int) Math.ceil(list.get(index).getCalorie()));
            mStep = String.valueOf(list.get(index).getWalkCount());

            headBind.compareLayout.itemFirstImg.setImageResource(UIStateUtil.convertDrawable(mTimes));
            // Uses the calorie field, which both callers set for this same index just before
            // calling compareTv.
            headBind.compareLayout.itemTwoImg.setImageResource(UIStateUtil.convertDrawable(calorie));
            headBind.compareLayout.itemThreeImg.setImageResource(UIStateUtil.convertDrawable(list.get(index).getWalkCount()));
        }

        // All three icons are tinted white whichever drawable was chosen.
        headBind.compareLayout.itemFirstImg.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        headBind.compareLayout.itemTwoImg.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        headBind.compareLayout.itemThreeImg.setImageTintList(ColorStateList.valueOf(Color.WHITE));


        // The second and third views hold calorie and step text despite their names.
        headBind.compareLayout.tvTime.setText(mTime);
        headBind.compareLayout.tvPounds.setText(mCalorie);
        headBind.compareLayout.tvBodyAge.setText(mStep);

    }

    /**
     * 设置共用页数据
     */
    private void initView() {


        // Fixed labels and units for the comparison row.
        headBind.compareTv.setText("相比昨天");

        headBind.compareLayout.tvTrainTime.setText("运动时长");
        headBind.compareLayout.tvWeightPounds.setText("热量消耗");
        headBind.compareLayout.tvBodyAgeFixed.setText("运动步数");

        headBind.compareLayout.timeUnit.setText("分钟");
        headBind.compareLayout.poundsUnit.setText("千卡");
        headBind.compareLayout.ageUnit.setText("个");

        // Starts with the duration value highlighted, matching the default dataType of 1.
        headBind.timedata.timeValue.setTextColor(Color.parseColor("#2949E2"));


    }


    private void setTextView() {

        LogUtils.showCoutomMessage("统计", "time=" + time + "calorie=" + calorie);

        // Shows the time and calorie fields with unit suffixes; callers must update both fields
        // first.
        headBind.timedata.timeValue.setText(RopeUtil.getTitleSpanString(UnitUtil.numberRoundRule(time), "分钟"));
        headBind.timedata.trainAmountValue.setText(RopeUtil.getTitleSpanString(UnitUtil.numberRoundRule(calorie), "千卡"));


    }

    @Override
    public void onResume() {
        try {
            // The date chip is shown only while a share is built, so it is hidden again whenever
            // the page resumes.
            headBind.timedata.chooseDate.setVisibility(View.INVISIBLE);
            ((StatisticSportFragment) (getParentFragment().getParentFragment())).setShareClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        try {
            // Hides the date chip and clears the grandparent's share listener so taps stop
            // reaching a paused page.
            headBind.timedata.chooseDate.setVisibility(View.INVISIBLE);
            ((StatisticSportFragment) (getParentFragment().getParentFragment())).setShareClickListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Stops any share polling still running so it cannot open a dialog after the view is gone.
        if (shareWaitTask != null) ThreadUtils.cancel(shareWaitTask);
        super.onDestroyView();
    }

    @Override
    public void shareClick() {

    }


    @Override
    public void shareClick(View v, View headerView) {

        // Shares at once once a response has arrived; otherwise the polling task below waits for
        // one.
        if (isHaveData.get()) {
            showShareDialog(v, headerView);
        } else {
            // Polls isHaveData every 100 ms on a cached pool until the first response sets it,
            // then cancels itself and opens the share dialog. With no response it keeps polling
            // until the next tap replaces it or the view is destroyed.
            if (shareWaitTask != null) ThreadUtils.cancel(shareWaitTask);
            ThreadUtils.executeByCachedAtFixRate(shareWaitTask = new ThreadUtils.SimpleTask<Boolean>() {
                @Override
                public Boolean doInBackground() throws Throwable {

                    LogUtils.showCoutomMessage("分享", "doInBackground = 全部 = " + isHaveData);
                    return isHaveData.get();
                }

                @Override
                public void onSuccess(Boolean result) {
                    if (result) {
                        ThreadUtils.cancel(this);

                        showShareDialog(v, headerView);
                    }
                }

            }, 100, TimeUnit.MILLISECONDS);

        }
    }

    private void showShareDialog(View v, View headerView) {
        // A repeated tap on the same view within the anti-shake window is dropped.
        if (AntiShakeUtils.isInvalidClick(v))
            return;
        String shareTitle = getShareTitle();
        ShareBean shareBean = new ShareBean(shareTitle, "");
        shareBean.setType(0);
        shareBean.setKcal(RopeMathUtil.reBackNumber(calorie));
        shareBean.setTrainTime(String.valueOf(time));
        // Month views use the date title as it is. Other views drop its last character, turn every
        // non-digit into a slash, then turn each double slash into a dash, so "1x2yy3z" becomes
        // "1x2yy3", then "1/2//3", then "1/2 - 3".
        if (getDim() == 3) {
            shareBean.setTime(headBind.timedata.timeTile.getText().toString());
        }else{
            String replaceAll = headBind.timedata.timeTile.getText().toString();
            shareBean.setTime(replaceAll.substring(0,replaceAll.length()-1).replaceAll("\\D","/").replaceAll("\\//"," - "));
        }

        // Without both views the bean is built but nothing is shared and the chip stays hidden.
        if (headerView != null && v != null) {
            headBind.timedata.chooseDate.setVisibility(View.VISIBLE);
            LogUtils.showCoutomMessage("share", "getDim()=" + getDim());
            // The chip labels the period; it stays visible until the next onResume or onPause
            // hides it.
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

            // Passes the header view and the layout's root container to the share helper.
            ShareUtils.share(getActivity(), shareBean, headerView, viewDataBinding.cole);
        }

    }

    /**
     * Subclass supplies the share title, read each time a share dialog is built.
     */
    protected abstract String getShareTitle();
}
