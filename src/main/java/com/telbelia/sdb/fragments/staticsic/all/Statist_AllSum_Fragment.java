/*
 * Shows the all-time training summary: a header with single-day bests and overall totals above a
 * paged list of training records that AllSumViewModel loads. onViewCreated builds the header,
 * adapter and listeners. Each page then arrives in onNetworkResponded, which fills the header and
 * replaces the list on the first page and appends on later pages. Tapping a record opens the
 * detail screen for its type. While resumed, the fragment registers itself as share listener on
 * the StatisticSportFragment two levels up and unregisters on pause. The header's offline-data
 * flag follows the application-scoped view model.
 */
package com.telbelia.sdb.fragments.staticsic.all;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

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
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.cj.common.utils.ui.CustomAttachPopup;
import com.example.lib_ble.utils.RopeUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.telbelia.rope.course.views.CourseStatisticsActivity;
import com.telbelia.rope.course.views.CourseStepStatisticsActivity;
import com.telbelia.rope.statistics.view.RopeStatisticActivity;
import com.telbelia.rope.twentyoneday.views.TwentyOneStatisticsActivity;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.HeaderStaticAllsumBinding;
import com.telbelia.sdb.databinding.RopeStaticsticDwmLayoutBinding;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;
import com.telbelia.sdb.fragments.staticsic.model.ClaimOfflineDataModel;
import com.telbelia.sdb.fragments.staticsic.viewmodels.AllSumViewModel;
import com.telbelia.sdb.mvvm.adapters.DecorationStatisticSumAdapter;
import com.telbelia.sdb.mvvm.fragments.StatisticSportFragment;
import com.telbelia.sdb.mvvm.views.StarDecoration;
import com.telbelia.sdb.mvvm.views.TimelineItemDecoration;

import java.util.List;

public class Statist_AllSum_Fragment extends BaseMvvmFragment<RopeStaticsticDwmLayoutBinding, AllSumViewModel, RopeBean> implements ShareClickListener {
    private DecorationStatisticSumAdapter adapter;
    private HeaderStaticAllsumBinding headBind;
    /**
     * Calorie total shown in the header, kept as text for sharing. It is null until the first page
     * has been handled, then "0" or the rounded calorie value of the last chart entry.
     */
    private String calorie;
    private ClaimOfflineDataModel claimOfflineDataModel;

    public Statist_AllSum_Fragment() {
        // One claim model per fragment instance, used by the button for data still to be
        // confirmed.
        claimOfflineDataModel = new ClaimOfflineDataModel();
    }

    @Override
    protected String getFragmentTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public AllSumViewModel getViewModel() {
        return new ViewModelProvider(this).get(AllSumViewModel.class);
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.smartRefreshView;
    }

    @Override
    public void onNetworkResponded(RopeBean data, boolean isUpdate) {
        // Both the refresh and the load-more indicators are stopped on every response, whichever
        // one triggered it.
        viewDataBinding.smartRefreshView.finishLoadMore();
        viewDataBinding.smartRefreshView.finishRefresh();
        List<TrainRecodeBean> recodeBean = data.getRecodeBean();
        List<BestRecord> bestRecord = data.getBestRecordList();
        List<StaticsBean> chartList = data.getChartList();
        // Header values are set only from the first page; later pages just add records.
        if ( viewModel.isFirstPage()) {
            // With no best records, every card shows today's date and a zero value.
            if (bestRecord == null || bestRecord.isEmpty()) {
                headBind.sumSportTime.date.setText(TimeUtil.showSelfAdaptionSingleDay(System.currentTimeMillis()));
                headBind.sumCalorie.date.setText(TimeUtil.showSelfAdaptionSingleDay(System.currentTimeMillis()));
                headBind.sumNumber.date.setText(TimeUtil.showSelfAdaptionSingleDay(System.currentTimeMillis()));
                headBind.sumNumber.value.setText("0步");
                headBind.sumCalorie.value.setText("0千卡");
                headBind.sumSportTime.value.setText("0分钟");

            } else {
                // Best records are read by position: index 0 gives duration, 1 gives calorie and 2
                // gives step count, so a non-empty list must hold at least three entries.
                headBind.sumSportTime.date.setText(TimeUtil.showSelfAdaptionSingleDay(bestRecord.get(0).getStartTimestamp()));
                headBind.sumCalorie.date.setText(TimeUtil.showSelfAdaptionSingleDay(bestRecord.get(1).getStartTimestamp()));
                headBind.sumNumber.date.setText(TimeUtil.showSelfAdaptionSingleDay(bestRecord.get(2).getStartTimestamp()));
                headBind.sumNumber.value.setText(UnitUtil.numberRoundRule(bestRecord.get(2).getCount()) + "步");
                headBind.sumCalorie.value.setText(UnitUtil.numberRoundRule((float) bestRecord.get(1).getCalorie()) + "千卡");
                // Seconds round up to whole minutes: 125 s gives 2 full minutes plus 1 for the 5
                // left over, so 3分钟.
                headBind.sumSportTime.value.setText(UnitUtil.numberRoundRule(bestRecord.get(0).getDuration() / 60 + (bestRecord.get(0).getDuration() % 60 > 0 ? 1 : 0)) + "分钟");
            }

            if (chartList == null || chartList.isEmpty()) {
                calorie = 0 + "";
                headBind.timedata.timeValue.setText(RopeUtil.getTitleSpanString("0", "分钟"));
                headBind.timedata.trainAmountValue.setText(RopeUtil.getTitleSpanString("0", "千卡"));
            } else {
                // Totals come from the last chart entry with the same round-up, so 61 s becomes 2
                // minutes. The space after the number is part of the displayed text.
                int time = (int) (chartList.get(chartList.size() - 1).getDuration() / 60 + (chartList.get(chartList.size() - 1).getDuration() % 60 > 0 ? 1 : 0));
                calorie = UnitUtil.numberRoundRule((float) chartList.get(chartList.size() - 1).getCalorie());
                headBind.timedata.timeValue.setText(RopeUtil.getTitleSpanString(time + " ", "分钟"));
                headBind.timedata.trainAmountValue.setText(RopeUtil.getTitleSpanString(calorie, "千卡"));
            }

            // setList replaces all rows, so a refresh drops earlier pages; addData appends the
            // next page.
            adapter.setList(recodeBean);
        } else {
            adapter.addData(recodeBean);
        }
    }

    @Override
    protected void onViewCreated() {
        // The header is inflated against the RecyclerView without being attached, because the
        // adapter adds it as a header view further down.
        headBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.header_static_allsum, viewDataBinding.ry, false);

        // Must run after inflation because it writes into headBind.
        initView();
        // The adapter has to exist before click(), which installs the adapter's item listener.
        adapter = new DecorationStatisticSumAdapter();

        viewDataBinding.ry.addItemDecoration(new StarDecoration(getContext()));
        viewDataBinding.ry.setAdapter(adapter);
        viewDataBinding.ry.addItemDecoration(new TimelineItemDecoration());

        adapter.addHeaderView(headBind.getRoot());

        click();

        // Observed with the view lifecycle, so the observer is removed when the view is destroyed.
        // The flag drives the header's isHaveOffline binding variable.
        applicationScopeViewModel.getIsHaveOffline().observe(getViewLifecycleOwner(), b -> {
            if (b) {
                headBind.setIsHaveOffline(true);
            } else {
                headBind.setIsHaveOffline(false);
            }
        });

        // Starts the confirmation flow for offline data in the hosting activity.
        headBind.userHasTobeconfirmedData.setOnClickListener( v ->{
            claimOfflineDataModel.confirmData(getActivity());
        });

    }

    private void click() {

        //上拉加载
        viewDataBinding.smartRefreshView.setOnLoadMoreListener(refreshLayout -> {
            // On the last page nothing is requested, so the indicator is finished here; otherwise
            // onNetworkResponded finishes it.
            if (!viewModel.isLastPage()) {
                viewModel.loadNextPage();
            } else {
                viewDataBinding.smartRefreshView.finishLoadMore();
            }
        });
        viewDataBinding.smartRefreshView.setOnRefreshListener(refreshLayout -> {
            // The reloaded data again passes through onNetworkResponded, which ends the refresh
            // animation.
            viewModel.refreshNotLoading();
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            TrainRecodeBean itemData = (TrainRecodeBean) adapter.getData().get(position);
            // Null items and walk records have no detail screen, so tapping them does nothing.
            if (itemData == null || "WALK".equals(itemData.getType())) return;
            // detailsType picks the screen: 0 opens TwentyOneStatisticsActivity, 10 opens a course
            // screen, 9 opens nothing and any other value opens RopeStatisticActivity.
            if (itemData.getDetailsType() == 0) {
                CommonBuryPointUtil.buryPointData("data_analysis_list_other");
                Intent intent = new Intent(getContext(), TwentyOneStatisticsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from", "statistics");
                bundle.putInt("recordId", itemData.getRecordId());
                // Extras travel inside a Bundle under the key "bundle", unlike the rope branch
                // below, which puts them straight on the intent.
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }else if (itemData.getDetailsType() == 10) {
                Intent intent = new Intent();
                // Stepper courses get their own statistics screen; every other course type uses
                // CourseStatisticsActivity.
                if (StringUtils.equals(itemData.getType(), "STEPPER")){
                    intent.setClass(getContext(), CourseStepStatisticsActivity.class);
                }else{
                    intent.setClass(getContext(), CourseStatisticsActivity.class);
                }
                Bundle bundle = new Bundle();
                bundle.putString("from", "statistics");
                bundle.putString("courseType", itemData.getType());
                bundle.putInt("recordId", itemData.getRecordId());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }else if (itemData.getDetailsType() != 9){
                Intent intent = new Intent(getContext(), RopeStatisticActivity.class);
                intent.putExtra("titleName", itemData.getRecordName());
                intent.putExtra("recordId", itemData.getRecordId());
                // Records named 同步数据 (synced data) also pass their frequency as bpm and their
                // calorie value.
                if (StringUtils.equals("同步数据", itemData.getRecordName())){
                    intent.putExtra("bpm", itemData.getFrequency());
                    intent.putExtra("calorie", itemData.getCalorie());
                }
                startActivity(intent);
            }
        });
        //数据说明
        headBind.trainExplain.setOnClickListener(view -> {
            // The explanation popup attaches above the tapped view, offset by 15 dp, and is
            // destroyed once dismissed.
            BasePopupView filterPopupView = new XPopup.Builder(context)
                    .offsetY(ConvertUtils.dp2px(15))
                    .hasStatusBarShadow(false)
                    .isLightStatusBar(true)
                    .hasShadowBg(false)
                    .isDestroyOnDismiss(true)
                    .autoDismiss(true)
                    .popupPosition(PopupPosition.Top)
                    .atView(view)
                    .asCustom(new CustomAttachPopup(context)).show();
            Handler handler = new Handler();
            // Closes the popup after 3 seconds, unless the activity is gone or finishing by then.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (filterPopupView == null) return;
                    getActivity().runOnUiThread(filterPopupView::dismiss);

                }
            }, 3000);
        });
    }

    private void initView() {
        // Fixed header labels and icons for the three best-day cards: exercise time, calories
        // burned and step count.
        headBind.setTime(0L);
        headBind.setType(3);

        headBind.singleday.setText("单日最佳");
        headBind.sportTv.setText("运动数据");
        headBind.sumSportTime.img.setBackgroundResource(R.drawable.statistics_time);
        headBind.sumSportTime.name.setText("运动时长");
        headBind.sumCalorie.img.setBackgroundResource(R.drawable.statistics_hot);
        headBind.sumCalorie.name.setText("消耗热量");
        headBind.sumNumber.img.setBackgroundResource(R.drawable.run_man);
        headBind.sumNumber.name.setText("运动步数");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paging state is reset on every resume, before the share listener is registered.
        viewModel.resetPager();
        // The cast assumes this fragment sits two levels below a StatisticSportFragment. Any other
        // nesting throws, and the exception is caught and logged.
        try {
            // The date label stays hidden on screen; shareClick shows it only while sharing.
            headBind.timedata.chooseDate.setVisibility(View.INVISIBLE);
            ((StatisticSportFragment) getParentFragment().getParentFragment()).setShareClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.rope_staticstic_dwm_layout;
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return false;
    }

    @Override
    public void shareClick() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters, so share clicks no longer reach this tab while it is paused. The same
        // nesting assumption applies.
        try {
            ((StatisticSportFragment) getParentFragment().getParentFragment()).setShareClickListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void shareClick(View dateView, View tabLayout) {
        ShareClickListener.super.shareClick(dateView, tabLayout);
        ShareBean shareBean = new ShareBean("我在FitMind\n累计运动", "");
        shareBean.setType(0);
        shareBean.setTime("");
        // The training time is the header's minute text with every non-digit removed, so "12 分钟"
        // becomes "12".
        shareBean.setTrainTime(headBind.timedata.timeValue.getText().toString().replaceAll("\\D", ""));
        // Reuses the calorie text stored by onNetworkResponded.
        shareBean.setKcal(calorie);
        // Nothing is shared without a tab layout. With one, the date label becomes visible and
        // reads 总 (total) before ShareUtils.share receives the tab layout and the cole view.
        if (null != tabLayout) {
            headBind.timedata.chooseDate.setVisibility(View.VISIBLE);
            headBind.timedata.chooseDate.setText("总");
            ShareUtils.share(getActivity(), shareBean, tabLayout, viewDataBinding.cole);
        }
    }
}
