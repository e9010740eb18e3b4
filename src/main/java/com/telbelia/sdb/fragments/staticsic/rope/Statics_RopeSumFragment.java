/*
 * Shows cumulative jump-rope totals and single-day bests in a list header above a paged list of
 * training records, fed by a RopeSumStatisticViewModel. onViewCreated must build the adapter and
 * header binding first, because every later callback writes into that header. Each response stops
 * the refresh and load-more indicators. A first page then rewrites the header and replaces the
 * list, while later pages only append. onResume resets paging and registers this fragment as share
 * listener on its grandparent StatisticSportFragment, onPause unregisters it, and shareClick
 * copies the header totals into a share card.
 */
package com.telbelia.sdb.fragments.staticsic.rope;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.telbelia.rope.statistics.view.RopeStatisticActivity;
import com.telbelia.rope.twentyoneday.views.TwentyOneStatisticsActivity;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.HeaderRopeSumLayoutBinding;
import com.telbelia.sdb.databinding.RopeStaticsticDwmLayoutBinding;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;
import com.telbelia.sdb.fragments.staticsic.model.ClaimOfflineDataModel;
import com.telbelia.sdb.mvvm.adapters.DecorationStatisticSumAdapter;
import com.telbelia.sdb.mvvm.fragments.StatisticSportFragment;
import com.telbelia.sdb.mvvm.viewmodels.RopeSumStatisticViewModel;
import com.telbelia.sdb.mvvm.views.TimelineItemDecoration;

import java.util.List;

/**
 * 跳绳累计
 */
public class Statics_RopeSumFragment extends BaseMvvmFragment<RopeStaticsticDwmLayoutBinding, RopeSumStatisticViewModel, RopeBean>
        implements ShareClickListener {

    /**
     * Binding of the list header, created in onViewCreated. It is null before that, so every
     * header write assumes the view has been created.
     */
    private HeaderRopeSumLayoutBinding headBind;
    private DecorationStatisticSumAdapter adapter;

    /**
     * Handles the "data to be confirmed" tap in the header by passing the current activity to
     * confirmData.
     */
    private ClaimOfflineDataModel claimOfflineDataModel = new ClaimOfflineDataModel();

    @NonNull
    @Override
    protected String getFragmentTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.rope_staticstic_dwm_layout;
    }

    @Override
    public RopeSumStatisticViewModel getViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

                // The factory runs only when no RopeSumStatisticViewModel is stored for this
                // fragment yet. Otherwise the cached instance is returned and these constructor
                // arguments are not applied again.
                return (T) new RopeSumStatisticViewModel(0L, 0);
            }
        }).get(RopeSumStatisticViewModel.class);
    }

    @Override
    protected boolean isLoadSirAllCover() {
        // Returning false together with getLoadSirView makes the load-state view wrap only the
        // refresh layout, not the whole fragment.
        return false;
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.smartRefreshView;
    }

    @Override
    public void onNetworkResponded(RopeBean o, boolean isNetworkData) {
        // Both indicators are finished because a response may come from either a pull-to-refresh
        // or a load-more, and the code does not track which one.
        viewDataBinding.smartRefreshView.finishLoadMore();
        viewDataBinding.smartRefreshView.finishRefresh();
        List<BestRecord> list = o.getBestRecordList();
        List<TrainRecodeBean> listTrainRecodeBean = o.getRecodeBean();
        List<StaticsBean> listStaticsBean = o.getChartList();
        if (viewModel.isFirstPage()) {
            // Only the first chart entry feeds the totals.
            if (list != null && listStaticsBean != null && !listStaticsBean.isEmpty()) {
                // The remainder check rounds any partial minute up. For example, 125 s gives 2
                // whole minutes plus 1, so 3, while 120 s gives exactly 2.
                int minTime = 0;
                //将秒换算成分钟
                minTime = (int) (listStaticsBean.get(0).getDuration() / 60 + (listStaticsBean.get(0).getDuration() % 60 > 0 ? 1 : 0));
                //分钟
                headBind.smallWeight.setText(UnitUtil.numberRoundRule(minTime));
                //卡路里
                headBind.currentWeight.setText(UnitUtil.numberRoundRule((float) listStaticsBean.get(0).getCalorie()));
                //跳绳
                headBind.maxweightWeight.setText(UnitUtil.numberRoundRule(listStaticsBean.get(0).getCount()));
            } else {
                // Totals fall back to zeros whenever bestRecordList is null or the chart list is
                // null or empty.
                headBind.smallWeight.setText(String.valueOf(0));
                headBind.currentWeight.setText("0");
                headBind.maxweightWeight.setText("0");
            }
            // Index 0 of bestRecordList is read as the best duration, 1 as the best calorie and 2
            // as the best count, so at least three entries are needed.
            if (list != null && list.size() >= 3 && listStaticsBean != null && !listStaticsBean.isEmpty()) {
                //单日最佳的第一个 是最大的运动时长
                headBind.sumSportTime.date.setText(TimeUtil.showSelfAdaptionSingleDay(list.get(0).getStartTimestamp()));
                headBind.sumCalorie.date.setText(TimeUtil.showSelfAdaptionSingleDay(list.get(1).getStartTimestamp()));
                headBind.sumNumber.date.setText(TimeUtil.showSelfAdaptionSingleDay(list.get(2).getStartTimestamp()));

                // Each best value gets its unit suffix appended after rounding: count in 个,
                // calorie in 千卡, duration in 分钟.
                headBind.sumNumber.value.setText(UnitUtil.numberRoundRule(list.get(2).getCount()) + "个");
                headBind.sumCalorie.value.setText(UnitUtil.numberRoundRule((float) list.get(1).getCalorie()) + "千卡");
                // Best duration uses the same round-up-to-minutes rule as the totals.
                headBind.sumSportTime.value.setText(UnitUtil.numberRoundRule(list.get(0).getDuration() / 60 + (list.get(0).getDuration() % 60 > 0 ? 1 : 0)) + "分钟");
            } else {
                // With no best records, zeros are shown and all three best cards carry today's date.
                headBind.sumSportTime.date.setText(TimeUtil.showSelfAdaptionSingleDay(System.currentTimeMillis()));
                headBind.sumCalorie.date.setText(TimeUtil.showSelfAdaptionSingleDay(System.currentTimeMillis()));
                headBind.sumNumber.date.setText(TimeUtil.showSelfAdaptionSingleDay(System.currentTimeMillis()));
                headBind.sumNumber.value.setText("0个");
                headBind.sumCalorie.value.setText("0千卡");
                headBind.sumSportTime.value.setText("0分钟");
            }
            // Replacing rather than appending keeps a refresh from duplicating rows already shown.
            adapter.setList(listTrainRecodeBean);
        } else {
            //添加数据
            adapter.addData(listTrainRecodeBean);
        }
    }

    @Override
    protected void onViewCreated() {
        // Order matters here: the adapter must exist before the header is attached. The header is
        // inflated with ry as layout parent but not attached, so the adapter can own it as a
        // header view.
        adapter = new DecorationStatisticSumAdapter();
        viewDataBinding.ry.addItemDecoration(new TimelineItemDecoration());
        viewDataBinding.ry.setAdapter(adapter);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.header_rope_sum_layout, viewDataBinding.ry, false);
        headBind = DataBindingUtil.bind(inflate);
        adapter.addHeaderView(headBind.getRoot());
        // initView runs only after headBind is bound, since it writes the fixed header labels and
        // icons.
        initView();
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            TrainRecodeBean trainOrRopeRecod = adapter.getData().get(position);
            if (trainOrRopeRecod  != null) {
                // detailsType 0 opens TwentyOneStatisticsActivity with a bundle carrying the
                // source tag and record id. detailsType 9 opens nothing. Every other type opens
                // RopeStatisticActivity.
                if (trainOrRopeRecod.getDetailsType() == 0) {
                    CommonBuryPointUtil.buryPointData("data_analysis_list_other");
                    Intent intent = new Intent(getContext(), TwentyOneStatisticsActivity.class);
                    Bundle b = new Bundle();
                    b.putString("from", "statistics");
                    b.putInt("recordId",trainOrRopeRecod.getRecordId());
                    intent.putExtra("bundle", b);
                    startActivity(intent);
                } else if (trainOrRopeRecod.getDetailsType() != 9) {
                    Intent inReope = new Intent(getContext(), RopeStatisticActivity.class);
                    inReope.putExtra("titleName", trainOrRopeRecod.getRecordName());
                    inReope.putExtra("recordId", trainOrRopeRecod.getRecordId());
                    // Only records named "同步数据" also pass their frequency as bpm and their calorie
                    // to the detail screen.
                    if (StringUtils.equals("同步数据", trainOrRopeRecod.getRecordName())) {
                        inReope.putExtra("bpm", trainOrRopeRecod.getFrequency());
                        inReope.putExtra("calorie", trainOrRopeRecod.getCalorie());
                    }
                    startActivity(inReope);
                }
            }
        });
        viewDataBinding.smartRefreshView.setOnLoadMoreListener(refreshLayout -> {
            // On the last page the indicator is finished here because no request follows.
            // Otherwise onNetworkResponded finishes it when the next page arrives.
            if (!viewModel.isLastPage()) {
                viewModel.loadNextPage();
            } else {
                viewDataBinding.smartRefreshView.finishLoadMore();
            }
        });
        viewDataBinding.smartRefreshView.setOnRefreshListener(refreshLayout -> {
            // The refresh indicator is finished in onNetworkResponded, which treats the response
            // as a first page and rewrites the header.
            viewModel.refreshNotLoading();
        });

        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // observer never touches a stale headBind.
        applicationScopeViewModel.getIsHaveOffline().observe(getViewLifecycleOwner(), isHave -> {
            if (isHave) {
                headBind.setIsHaveOffline(true);
            } else {
                headBind.setIsHaveOffline(false);
            }
        });

        headBind.userHasTobeconfirmedData.setOnClickListener(v -> {
            claimOfflineDataModel.confirmData(getActivity());
        });
        headBind.trainExplain.setOnClickListener(v -> {
            //训练说明
            BasePopupView popupView = new XPopup.Builder(context).offsetY(ConvertUtils.dp2px(15)).hasStatusBarShadow(false).isLightStatusBar(true).hasShadowBg(false).isDestroyOnDismiss(true).autoDismiss(true)
                    .popupPosition(PopupPosition.Top).atView(v).asCustom(new CustomAttachPopup(context)).show();
            // The popup closes itself after 3000 ms. The activity check skips the dismiss if the
            // user left the screen in the meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (popupView != null) {
                        getActivity().runOnUiThread(popupView::dismiss);
                    }
                }
            }, 3000);
        });
    }

    /**
     * Fixed labels and icons for the totals row and the three single-day best cards. Their values
     * are filled later by onNetworkResponded.
     */
    private void initView() {
        headBind.sumTv.setText("累计");
        headBind.fixSmallWeight.setText("分钟");
        headBind.fixCurrentWeight.setText("千卡");
        headBind.fixMaxweightWeight.setText("个");

        headBind.sumMaxTitle.setText("单日最佳");
        headBind.sportFix.setText("运动数据");
        headBind.sumSportTime.img.setBackgroundResource(R.drawable.statistics_time);
        headBind.sumSportTime.name.setText("运动时长");

        headBind.sumCalorie.img.setBackgroundResource(R.drawable.statistics_hot);
        headBind.sumCalorie.name.setText("消耗热量");

        headBind.sumNumber.img.setBackgroundResource(R.drawable.statistics_rope);
        headBind.sumNumber.name.setText("跳绳数量");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paging is reset on every resume. chooseDate stays hidden until shareClick shows it for
        // the share image.
        viewModel.reSetpager();
        try {
            // The cast reaches two fragment levels up. Any failure (no parent, or a different
            // type) is caught and only logged, leaving sharing unregistered.
            headBind.chooseDate.setVisibility(View.INVISIBLE);
            ((StatisticSportFragment) getParentFragment().getParentFragment()).setShareClickListener(this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause keeps the grandparent from sending share clicks to a fragment
        // that is no longer in front.
        try {
            ((StatisticSportFragment) getParentFragment().getParentFragment()).setShareClickListener(null);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * This no-argument overload is left empty. Sharing is done by the two-view overload below.
     */
    @Override
    public void shareClick() {

    }

    @Override
    public void shareClick(View datev, View view) {
        ShareClickListener.super.shareClick(datev, view);
        // The share card takes the totals exactly as the header currently displays them, already
        // rounded and formatted by the last first-page response.
        ShareBean bean = new ShareBean("我在FitMind\n的累计跳绳数据", "");
        bean.setType(1);
        bean.setTrainTime(headBind.smallWeight.getText().toString());
        bean.setKcal(headBind.currentWeight.getText().toString());
        bean.setActCount(headBind.maxweightWeight.getText().toString());
        bean.setTime("");
        // Only when a view is given is chooseDate shown with "总" and the share started. It is
        // hidden again on the next onResume.
        if (view != null) {
            headBind.chooseDate.setVisibility(View.VISIBLE);
            headBind.chooseDate.setText("总");
            ShareUtils.share(getActivity(), bean, view, viewDataBinding.cole);
        }
    }
}
