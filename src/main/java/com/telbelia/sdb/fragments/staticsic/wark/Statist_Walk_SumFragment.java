/*
 * Shows a walking-step summary: a header with the total step count, the best single day's count
 * and that day's date, above a timeline list of training records. Pull-to-refresh and a non-empty
 * "RefreshWalkStatisticsByNettyMessage" bus message both call viewModel.refreshNotLoading().
 * Header data comes back through onNetworkResponded and goes to setData. List data arrives through
 * the view model's sum-list LiveData. Only while resumed, the fragment is the share listener of
 * its grandparent StatisticSportFragment, and shareClick builds the share card from the header
 * text and the stored date.
 */
package com.telbelia.sdb.fragments.staticsic.wark;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cj.base.log.LogUtils;
import com.cj.common.bean.StaticsBean;
import com.cj.common.bean.rope.BestRecord;
import com.cj.common.bean.rope.TrainRecodeBean;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.cj.common.interfaces.ShareClickListener;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.shareutils.ShareUtils;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.UnitUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.RopeStaticsticDwmLayoutBinding;
import com.telbelia.sdb.databinding.StaticticWarkSumBinding;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;
import com.telbelia.sdb.fragments.staticsic.model.ClaimOfflineDataModel;
import com.telbelia.sdb.fragments.staticsic.viewmodels.WalkSumViewModel;
import com.telbelia.sdb.mvvm.adapters.DecorationStatisticSumAdapter;
import com.telbelia.sdb.mvvm.fragments.StatisticSportFragment;
import com.telbelia.sdb.mvvm.views.TimelineItemDecoration;

import java.util.List;

public class Statist_Walk_SumFragment extends BaseMvvmFragment<RopeStaticsticDwmLayoutBinding, WalkSumViewModel, RopeBean> implements ShareClickListener {

    /**
     * Header binding, inflated on its own and attached as the adapter's header view; setData
     * writes it and shareClick reads its text back.
     */
    private StaticticWarkSumBinding headBind;
    private DecorationStatisticSumAdapter adapter;

    private ClaimOfflineDataModel claimOfflineDataModel = new ClaimOfflineDataModel();
    /**
     * Best day's date as "yyyy/M/d", set by setData; it stays null until the first response
     * arrives, and shareClick passes it to the share card.
     */
    private String time;
    /**
     * Kept so onResume can remove the previous bus observer before adding a new one; without this,
     * each resume would add another listener.
     */
    private Observer<String> refreshObserver;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new DecorationStatisticSumAdapter();
        viewDataBinding.ry.setAdapter(adapter);
        viewDataBinding.ry.addItemDecoration(new TimelineItemDecoration());
        viewModel = new ViewModelProvider(this).get(WalkSumViewModel.class);
        // Inflated with a null parent because the adapter, not a layout, adds this view as a
        // header.
        headBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.statictic_wark_sum, null, false);
        adapter.addHeaderView(headBind.getRoot());
        // Load-more is finished at once, so the list never pages; only pull-to-refresh reloads
        // data, silently, through refreshNotLoading.
        viewDataBinding.smartRefreshView.setOnLoadMoreListener(refreshLayout -> refreshLayout.finishLoadMore());
        viewDataBinding.smartRefreshView.setOnRefreshListener(refreshLayout -> viewModel.refreshNotLoading());

        //国际化
        headBind.allstep.setText(converText("累计步数"));
        headBind.bestTodayLayout.setText(converText("单日最佳"));
        headBind.unit1.setText(converText("步"));
        headBind.sportTv.setText(converText("运动数据"));
        headBind.unit2.setText(converText("步"));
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
    protected String getFragmentTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public WalkSumViewModel getViewModel() {
        return new ViewModelProvider(this).get(WalkSumViewModel.class);
    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.smartRefreshView;
    }

    /**
     * Stops the refresh spinner first, so it also stops when the data is empty. The total comes
     * from the first chart entry, and the best-day count and date come from the first best record.
     * If either list is null or empty, both numbers show 0 with the current time as the date. For
     * example, an empty chart list with best records present still shows zeros.
     */
    @Override
    public void onNetworkResponded(RopeBean data, boolean isHasChange) {
        viewDataBinding.smartRefreshView.finishRefresh();
        List<StaticsBean> chartList = data.getChartList();
        List<BestRecord> bestRecordList = data.getBestRecordList();

        if (chartList == null || chartList.isEmpty() || bestRecordList == null || bestRecordList.isEmpty()) {
            setData(0, 0, System.currentTimeMillis());
            return;
        }
        setData(chartList.get(0).getWalkCount(), bestRecordList.get(0).getCount(), bestRecordList.get(0).getStartTimestamp());
    }


    /**
     * countPrice is the total step count and actableNumber is the best day's count; both are
     * formatted with numberRoundRule. The same timestamp feeds both the displayed date and the
     * share date in time.
     */
    private void setData(int countPrice, int actableNumber, long timestamp) {
        headBind.stepValue.setText(UnitUtil.numberRoundRule(countPrice));
        headBind.stepTodayValue.setText(UnitUtil.numberRoundRule(actableNumber));
        headBind.date.setText(TimeUtil.showSelfAdaptionSingleDay(timestamp));
        time = TimeUtil.numberDateFormat(timestamp, "yyyy/M/d");

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // chooseDate is shown only while sharing, so each resume hides it again.
            headBind.chooseDate.setVisibility(View.INVISIBLE);
            // The listener is registered on the grandparent fragment. A missing parent or a
            // different fragment type throws inside the try and is only printed, so the observers
            // below are still registered.
            StatisticSportFragment parentFragment = (StatisticSportFragment) getParentFragment().getParentFragment();
            parentFragment.setShareClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (refreshObserver != null) {
            LiveEventBus.get("RefreshWalkStatisticsByNettyMessage", String.class).removeObserver(refreshObserver);
        }
        LiveEventBus.get("RefreshWalkStatisticsByNettyMessage", String.class).observe(getViewLifecycleOwner(), refreshObserver = new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // Null or empty messages are ignored; any other text triggers a refresh without a
                // loading view.
                if (!TextUtils.isEmpty(message)) {
                    LogUtils.showCoutomMessage("LogInterceptor", "刷新");

                    viewModel.refreshNotLoading();
                }
            }
        });

        // onResume can run many times while the same view lifecycle owner is alive, so old
        // observers are removed first to avoid duplicate list updates.
        viewModel.getSumList().removeObservers(getViewLifecycleOwner());
        viewModel.getSumList().observe(getViewLifecycleOwner(), new Observer<List<TrainRecodeBean>>() {
            @Override
            public void onChanged(List<TrainRecodeBean> trainRecodeBeans) {
                // The list is replaced in both branches; an empty list also installs the
                // no-training layout as the adapter's empty view.
                if (trainRecodeBeans.isEmpty()) {
                    adapter.setList(trainRecodeBeans);
                    adapter.setEmptyView(R.layout.no_train_layout);
                } else {
                    adapter.setList(trainRecodeBeans);
                }
            }
        });

    }

    /**
     * Clears the grandparent's share listener so that a paused fragment does not receive share
     * clicks.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            StatisticSportFragment parentFragment = (StatisticSportFragment) getParentFragment().getParentFragment();
            parentFragment.setShareClickListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void shareClick(View activityView, View title) {
        ShareClickListener.super.shareClick(activityView, title);
        ShareBean sb = new ShareBean("我在FitMind\n的累计踏步数据", "");
        sb.setType(2);
        sb.setDate(time);

        // The header text is reduced to its digits, for example "12,345" becomes "12345". The
        // best-day count is passed through setCourseName.
        sb.setActCount(headBind.stepValue.getText().toString().replaceAll("\\D", ""));
        sb.setCourseName(headBind.stepTodayValue.getText().toString().replaceAll("\\D", ""));
        // The share is built and sent only when a title view is given; chooseDate is made visible
        // with a fixed label so that it appears in the shared image of cole.
        if (null != title) {
            headBind.chooseDate.setVisibility(View.VISIBLE);
            headBind.chooseDate.setText("总");
            ShareUtils.share(getActivity(), sb, title, viewDataBinding.cole);
        }
    }

    /**
     * The no-argument variant does nothing.
     */
    @Override
    public void shareClick() {

    }
}
