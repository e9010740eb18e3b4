/*
 * Shows all-time totals for grouped training: a header with best single-day records and cumulative
 * time and capacity sits above a paged list of training records. Results arrive from
 * FitnessSumViewModel through onNetworkResponded. The first page rebuilds the header and replaces
 * the list, and later pages append to it. Pull-to-refresh and load-more drive the view model, and
 * the pager is reset on every resume. While resumed, the fragment registers itself as the share
 * listener of its grandparent StatisticSportFragment.
 */
package com.telbelia.sdb.fragments.staticsic.fitnessSchedule;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.common.bean.StaticsBean;
import com.cj.common.bean.rope.BestRecord;
import com.cj.common.bean.rope.TrainRecodeBean;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.cj.common.interfaces.ShareClickListener;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.shareutils.ShareUtils;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.UnitUtil;
import com.cj.common.utils.ui.CustomAttachPopup;
import com.example.lib_ble.utils.RopeUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.HeaderStaticAllsumBinding;
import com.telbelia.sdb.databinding.RopeStaticsticDwmLayoutBinding;
import com.telbelia.sdb.fitnessSchedule.views.ScheduleStatisticsActivity;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;
import com.telbelia.sdb.fragments.staticsic.model.ClaimOfflineDataModel;
import com.telbelia.sdb.fragments.staticsic.viewmodels.FitnessSumViewModel;
import com.telbelia.sdb.mvvm.adapters.DecorationStatisticSumAdapter;
import com.telbelia.sdb.mvvm.fragments.StatisticSportFragment;
import com.telbelia.sdb.mvvm.views.StarDecoration;
import com.telbelia.sdb.mvvm.views.TimelineItemDecoration;

import java.util.List;

//计组训练 总计
public class Statist_FitnessSum_Fragment extends BaseMvvmFragment<RopeStaticsticDwmLayoutBinding, FitnessSumViewModel, RopeBean> implements ShareClickListener {

    private DecorationStatisticSumAdapter adapter;
    /**
     * Inflated in onViewCreated before initView and click run, since both of them dereference it.
     */
    private HeaderStaticAllsumBinding headBind;
    private ClaimOfflineDataModel claimOfflineDataModel = new ClaimOfflineDataModel();


    @Override
    protected String getFragmentTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public FitnessSumViewModel getViewModel() {
        return new ViewModelProvider(this).get(FitnessSumViewModel.class);
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return false;
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.smartRefreshView;
    }

    /**
     * Both spinners are stopped because the response does not say whether a refresh or a load-more
     * requested it.
     */
    @Override
    public void onNetworkResponded(RopeBean data, boolean isDataUpdated) {

        viewDataBinding.smartRefreshView.finishLoadMore();
        viewDataBinding.smartRefreshView.finishRefresh();
        List<TrainRecodeBean> recodeBean = data.getRecodeBean();
        List<BestRecord> bestRecordList = data.getBestRecordList();
        List<StaticsBean> chartList = data.getChartList();
        if (viewModel.isFirstPage()) {
            // Indices 0, 1 and 2 are read, so a non-empty list must hold at least three records:
            // index 0 gives duration, 1 gives capacity and 2 gives count.
            if (bestRecordList != null && bestRecordList.size() > 0) {
                headBind.sumSportTime.date.setText(TimeUtil.showSelfAdaptionSingleDay(bestRecordList.get(0).getStartTimestamp()));
                headBind.sumCalorie.date.setText(TimeUtil.showSelfAdaptionSingleDay(bestRecordList.get(1).getStartTimestamp()));
                headBind.sumNumber.date.setText(TimeUtil.showSelfAdaptionSingleDay(bestRecordList.get(2).getStartTimestamp()));
                headBind.sumNumber.value.setText(UnitUtil.numberRoundRule(bestRecordList.get(2).getCount()) + "步");
                headBind.sumCalorie.value.setText(UnitUtil.numberRoundRule((float) bestRecordList.get(1).getCapacity()) + "Kg");
                // Duration is rounded up to whole minutes, in the same way as the trainTime
                // calculation below.
                headBind.sumSportTime.value.setText(UnitUtil.numberRoundRule((float) (bestRecordList.get(0).getDuration() / 60 + ((bestRecordList.get(0).getDuration() % 60 > 0) ? 1 : 0))) + "分钟");

            } else {
                // With no best records, each card shows today's date and a zero value.
                headBind.sumSportTime.date.setText(TimeUtil.showSelfAdaptionSingleDay(System.currentTimeMillis()));
                headBind.sumCalorie.date.setText(TimeUtil.showSelfAdaptionSingleDay(System.currentTimeMillis()));
                headBind.sumNumber.date.setText(TimeUtil.showSelfAdaptionSingleDay(System.currentTimeMillis()));
                headBind.sumNumber.value.setText("0步");
                headBind.sumCalorie.value.setText("0千卡");
                headBind.sumSportTime.value.setText("0分钟");
            }
            // Only the last chart entry is used for the cumulative time and capacity figures.
            if (chartList != null && chartList.size() > 0) {
                // Rounds up to whole minutes. A duration of 125 gives 125/60 plus 1 because 125 %
                // 60 = 5 > 0, which truncates to 3; a duration of 120 gives exactly 2.
                int trainTime = (int) (chartList.get(chartList.size() - 1).getDuration() / 60 + (chartList.get(chartList.size() - 1).getDuration() % 60 > 0 ? 1 : 0));
                // Cached in a field so that shareClick can send the same rounded capacity.
                calorie = UnitUtil.numberRoundRule(chartList.get(chartList.size() - 1).getCapacity());
                headBind.timedata.timeValue.setText(RopeUtil.getTitleSpanString(trainTime + " ", "分钟"));
                headBind.timedata.trainAmountValue.setText(RopeUtil.getTitleSpanString(calorie, "千卡"));
            }else {
                calorie = "0";
                headBind.timedata.timeValue.setText(RopeUtil.getTitleSpanString("0", "分钟"));
                headBind.timedata.trainAmountValue.setText(RopeUtil.getTitleSpanString("0", "千卡"));
            }
            if (recodeBean.isEmpty()) {
                // The list is cleared before the empty view is set; setHeaderWithEmptyEnable keeps
                // the header visible next to it.
                adapter.setList(null);
                adapter.setEmptyView(R.layout.no_train_layout);
            } else {
                adapter.setList(recodeBean);
            }
        } else {
            // Pages after the first are appended without touching the header.
            adapter.addData(recodeBean);
        }
    }

    /**
     * Rounded capacity from the latest chart entry, stored for sharing; it is null until a first
     * page has arrived.
     */
    private String calorie;

    @Override
    protected void onViewCreated() {
        // Inflated against the RecyclerView for correct layout params but not attached, because
        // the adapter adds it as a header.
        headBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.header_static_allsum, viewDataBinding.ry, false);
        initView();
        adapter = new DecorationStatisticSumAdapter();
        adapter.setHeaderWithEmptyEnable(true);
        viewDataBinding.ry.addItemDecoration(new StarDecoration(getContext()));
        viewDataBinding.ry.setAdapter(adapter);
        viewDataBinding.ry.addItemDecoration(new TimelineItemDecoration());
        adapter.addHeaderView(headBind.getRoot());
        click();

        // Tied to the view lifecycle, so the offline-data banner only updates while the view
        // exists.
        applicationScopeViewModel.getIsHaveOffline().observe(getViewLifecycleOwner(), flag -> {
            if (flag) {
                headBind.setIsHaveOffline(true);
            }else{
                headBind.setIsHaveOffline(false);
            }
        });
        headBind.userHasTobeconfirmedData.setOnClickListener(v -> {
            claimOfflineDataModel.confirmData(getActivity());
        });

    }

    private void click() {
        // On the last page no request is made, so the spinner has to be stopped here; otherwise
        // onNetworkResponded stops it.
        viewDataBinding.smartRefreshView.setOnLoadMoreListener(refreshLayout -> {
            if (!viewModel.isLastPage()) {
                viewModel.loadNextPage();
            } else {
                viewDataBinding.smartRefreshView.finishLoadMore();
            }
        });
        viewDataBinding.smartRefreshView.setOnRefreshListener(refreshLayout -> viewModel.refreshNotLoading());
        adapter.setOnItemClickListener((a, v, p) -> {
            TrainRecodeBean bean = (TrainRecodeBean) a.getData().get(p);
            if (bean != null) {
                // Only records of type SPORT_SCHEDULE open the detail screen, which receives the
                // record id as a string and first set to false.
                if (StringUtils.equals(bean.getType(), "SPORT_SCHEDULE")) {
                    ActivityUtils.startActivity(new Intent(requireActivity(), ScheduleStatisticsActivity.class)
                            .putExtra("id", "" + bean.getRecordId())
                            .putExtra("first", false));
                }
            }
        });
        headBind.trainExplain.setOnClickListener(v -> {
            // Attaches a popup above the tapped explain button, with no shadow background,
            // destroyed on dismiss.
            BasePopupView show = new XPopup.Builder(context).offsetY(ConvertUtils.dp2px(15)).hasStatusBarShadow(false).isLightStatusBar(true).hasShadowBg(false).isDestroyOnDismiss(true).autoDismiss(true).popupPosition(PopupPosition.Top).atView(v).asCustom(new CustomAttachPopup(context)).show();
            Handler handler = new Handler();
            // Dismisses the popup after 3000 ms, but only if the activity still exists and is not
            // finishing.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && !getActivity().isFinishing() && show != null) {
                        getActivity().runOnUiThread(show::dismiss);
                    }
                }
            }, 3000);
        });

    }

    private void initView() {
        headBind.setTime(0L);
        // Of the three best-record cards, the count card is hidden entirely, so only time and
        // capacity show, although onNetworkResponded still fills it.
        headBind.setType(3);
        headBind.singleday.setText("单日最佳");
        headBind.sportTv.setText("运动数据");
        headBind.sumSportTime.img.setBackgroundResource(R.drawable.statistics_time);
        headBind.sumSportTime.name.setText("运动时长");
        headBind.sumCalorie.img.setBackgroundResource(R.drawable.statistics_hot);
        headBind.sumCalorie.name.setText("容量");
        headBind.sumNumber.img.setVisibility(View.GONE);
        headBind.sumNumber.name.setVisibility(View.GONE);
        headBind.sumNumber.date.setVisibility(View.GONE);
        headBind.sumNumber.value.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rope_staticstic_dwm_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets paging, so the list starts again from the first page.
        viewModel.resetPager();
        // The cast throws if the grandparent is missing or is not a StatisticSportFragment; the
        // exception is caught and only logged.
        try {
            // Kept hidden on screen; shareClick makes it visible with the total label just before
            // capturing.
            headBind.timedata.chooseDate.setVisibility(View.INVISIBLE);
            ((StatisticSportFragment) getParentFragment().getParentFragment()).setShareClickListener(this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause means share clicks only reach the fragment that is currently
        // resumed.
        try {
            ((StatisticSportFragment) getParentFragment().getParentFragment()).setShareClickListener(null);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Left empty; sharing is handled by the two-argument variant.
     */
    @Override
    public void shareClick() {

    }

    @Override
    public void shareClick(View clickView, View backView) {
        ShareClickListener.super.shareClick(clickView, backView);
        ShareBean bean = new ShareBean("我在FitMind\n累计运动", "");
        bean.setType(0);
        bean.setTime("");
        // Strips every non-digit from the displayed time, so "3 分钟" becomes "3".
        bean.setTrainTime(headBind.timedata.timeValue.getText().toString().replaceAll("\\D", ""));
        bean.setKcal(calorie);
        // Without a background view nothing is shared. When one is given, the date label is shown
        // as total and stays visible until the next onResume hides it again.
        if (backView != null) {
            headBind.timedata.chooseDate.setVisibility(View.VISIBLE);
            headBind.timedata.chooseDate.setText("总");
            ShareUtils.share(getActivity(), bean, backView, viewDataBinding.cole);
        }
    }
}
