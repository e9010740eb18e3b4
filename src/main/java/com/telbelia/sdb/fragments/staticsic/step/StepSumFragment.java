/*
 * Shows a stepper user's all-time statistics: a header with total minutes, calories and steps,
 * three single-day best records, and a paged list of training records. The view model loads pages,
 * and onNetworkResponded either fills the header and replaces the list on the first page, or
 * appends records on later pages. The header binding is created in onViewCreated and is then
 * shared by the response handler, the click listeners and shareClick. While resumed, the fragment
 * registers itself as the share listener of its grandparent fragment and clears that registration
 * on pause.
 */
package com.telbelia.sdb.fragments.staticsic.step;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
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
import com.example.steper.app.SteperStatisticActivity;
import com.telbelia.rope.course.views.CourseStepStatisticsActivity;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.HeaderRopeSumLayoutBinding;
import com.telbelia.sdb.databinding.RopeStaticsticDwmLayoutBinding;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;
import com.telbelia.sdb.fragments.staticsic.model.ClaimOfflineDataModel;
import com.telbelia.sdb.mvvm.adapters.DecorationStatisticSumAdapter;
import com.telbelia.sdb.mvvm.fragments.StatisticSportFragment;
import com.telbelia.sdb.mvvm.viewmodels.StepSumStatisticViewModel;
import com.telbelia.sdb.mvvm.views.TimelineItemDecoration;

import java.util.List;

public class StepSumFragment extends BaseMvvmFragment<RopeStaticsticDwmLayoutBinding, StepSumStatisticViewModel, RopeBean> implements ShareClickListener {

    /**
     * Header binding inflated in onViewCreated; every later use depends on that having run first.
     */
    private HeaderRopeSumLayoutBinding headBind;
    private DecorationStatisticSumAdapter adapter;
    private ClaimOfflineDataModel claimOfflineDataModel = new ClaimOfflineDataModel();

    @Override
    protected String getFragmentTag() {
        return getClass().getSimpleName();
    }

    @Override
    public StepSumStatisticViewModel getViewModel() {
        // The custom factory calls the no-argument StepSumStatisticViewModel constructor; the
        // provider keeps one instance per fragment store, so repeated calls return the same view
        // model.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new StepSumStatisticViewModel();
            }
        }).get(StepSumStatisticViewModel.class);
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.smartRefreshView;
    }

    @Override
    public void onNetworkResponded(RopeBean data, boolean isDataUpdated) {
        // Both indicators are stopped because this handler serves pull-to-refresh and load-more
        // alike.
        viewDataBinding.smartRefreshView.finishLoadMore();
        viewDataBinding.smartRefreshView.finishRefresh();
        List<BestRecord> bestRecordList = data.getBestRecordList();
        List<TrainRecodeBean> record = data.getRecodeBean();
        List<StaticsBean> chartList = data.getChartList();
        // The first page rebuilds the header and replaces the list, while later pages only append
        // records.
        if (viewModel.isFirstPage()) {
            // The totals come from the first chart entry; if there is none, the else branch resets
            // everything to zero.
            if (bestRecordList != null && chartList != null && !chartList.isEmpty()) {
                // Seconds are rounded up to whole minutes, so 125 gives 2 + 1 = 3 and 120 gives
                // exactly 2.
                int min = (int) (chartList.get(0).getDuration() / 60 + (chartList.get(0).getDuration() % 60 > 0 ? 1 : 0));
                //总
                headBind.smallWeight.setText(UnitUtil.numberRoundRule(min));
                headBind.currentWeight.setText(UnitUtil.numberRoundRule((float) chartList.get(0).getCalorie()));
                headBind.maxweightWeight.setText(UnitUtil.numberRoundRule(chartList.get(0).getCount()));
                // Best records are read by position: 0 gives duration, 1 gives calories and 2
                // gives step count.
                if (!bestRecordList.isEmpty()) {
                    //时间
                    headBind.sumSportTime.date.setText(TimeUtil.showSelfAdaptionSingleDay(bestRecordList.get(0).getStartTimestamp()));
                    //热量
                    headBind.sumCalorie.date.setText(TimeUtil.showSelfAdaptionSingleDay(bestRecordList.get(1).getStartTimestamp()));
                    //步数
                    headBind.sumNumber.date.setText(TimeUtil.showSelfAdaptionSingleDay(bestRecordList.get(2).getStartTimestamp()));

                    headBind.sumNumber.value.setText(UnitUtil.numberRoundRule(bestRecordList.get(2).getCount()) + "步");
                    headBind.sumCalorie.value.setText(UnitUtil.numberRoundRule((float) bestRecordList.get(1).getCalorie()) + "千卡");
                    // This uses the same round-up to minutes as the total above.
                    headBind.sumSportTime.value.setText(UnitUtil.numberRoundRule(bestRecordList.get(0).getDuration() / 60 + (bestRecordList.get(0).getDuration() % 60 > 0 ? 1 : 0)) + "分钟");
                }
            } else {
                // With no data, the values show zero and each best-record date shows the current
                // time.
                headBind.smallWeight.setText(String.valueOf(0));
                headBind.currentWeight.setText("0");
                headBind.maxweightWeight.setText("0");

                //时间
                headBind.sumSportTime.date.setText(TimeUtil.showSelfAdaptionSingleDay(System.currentTimeMillis()));
                //热量
                headBind.sumCalorie.date.setText(TimeUtil.showSelfAdaptionSingleDay(System.currentTimeMillis()));
                //步数
                headBind.sumNumber.date.setText(TimeUtil.showSelfAdaptionSingleDay(System.currentTimeMillis()));

                headBind.sumNumber.value.setText(0 + "步");
                headBind.sumCalorie.value.setText(0 + "千卡");
                headBind.sumSportTime.value.setText(0 + "分钟");
            }
            // setList replaces any earlier pages, so a refresh starts from a clean list.
            adapter.setList(record);
            try {
                if (record == null || record.isEmpty()) {
                    // The empty layout still shows the header and footer because of the flags set
                    // in onViewCreated.
                    adapter.setEmptyView(R.layout.no_train_layout);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Later pages are appended after the records already shown.
            adapter.addData(record);
        }
    }

    @Override
    protected void onViewCreated() {
        // The adapter must exist and be attached before the header is bound and added, and the
        // header must exist before initView and the listeners that touch headBind.
        adapter = new DecorationStatisticSumAdapter();
        //空数据时也显示头部和尾部
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setFooterWithEmptyEnable(true);
        viewDataBinding.ry.addItemDecoration(new TimelineItemDecoration());
        viewDataBinding.ry.setAdapter(adapter);
        // Inflating against the RecyclerView without attaching gives the header proper layout
        // params, and the adapter then attaches it.
        headBind = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.header_rope_sum_layout, viewDataBinding.ry, false));
        adapter.addHeaderView(headBind.getRoot());
        initView();
        // Only records of type STEPPER react to taps. Details type 10 opens the course statistics
        // screen with a nested bundle, and any other value opens the stepper statistics screen
        // with the record id as a plain extra.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            try {
                TrainRecodeBean item = (TrainRecodeBean) adapter1.getData().get(position);
                if (item != null && TextUtils.equals("STEPPER", item.getType())) {
                    if (item.getDetailsType() == 10) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), CourseStepStatisticsActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("from", "statistics");
                        bundle2.putString("courseType", item.getType());
                        bundle2.putInt("recordId", item.getRecordId());
                        intent.putExtra("bundle", bundle2);
                        startActivity(intent);
                    } else {
                        Intent mIntent = new Intent(getActivity(), SteperStatisticActivity.class);
                        int recordId = ((TrainRecodeBean) adapter1.getData().get(position)).getRecordId();
                        mIntent.putExtra("recordId", recordId);
                        LogUtils.showCoutomMessage("LogInterceptor", "recordId=" + recordId);
                        startActivity(mIntent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // On the last page the spinner is stopped at once; otherwise the next page arrives through
        // onNetworkResponded, which stops it.
        viewDataBinding.smartRefreshView.setOnLoadMoreListener(refreshLayout -> {
            if (!viewModel.isLastPage()) {
                viewModel.loadNextPage();
            } else {
                viewDataBinding.smartRefreshView.finishLoadMore();
            }
        });
        // Pull-to-refresh asks the view model to reload, and onNetworkResponded stops the refresh
        // indicator.
        viewDataBinding.smartRefreshView.setOnRefreshListener(refreshLayout -> viewModel.refreshNotLoading());
        //监听是否有离线数据
        applicationScopeViewModel.getIsHaveOffline().observe(getViewLifecycleOwner(), hasOffline -> {
            if (hasOffline) {
                headBind.setIsHaveOffline(true);
            } else {
                headBind.setIsHaveOffline(false);
            }
        });
        // Tapping the pending-data entry hands the host activity to claimOfflineDataModel.
        headBind.userHasTobeconfirmedData.setOnClickListener(v -> {
            claimOfflineDataModel.confirmData(getActivity());
        });
        headBind.trainExplain.setVisibility(View.GONE);
    }

    private void initView() {
        // These are fixed labels and icons; the values are filled in onNetworkResponded.
        headBind.sumTv.setText("累计");
        headBind.fixSmallWeight.setText("分钟");
        headBind.fixCurrentWeight.setText("千卡");
        headBind.fixMaxweightWeight.setText("步");
        headBind.sumMaxTitle.setText("单日最佳");
        /***************运动数据*******************/
        headBind.sportFix.setText("运动数据");
        //时长
        headBind.sumSportTime.img.setBackgroundResource(R.drawable.statistics_time);
        headBind.sumSportTime.name.setText("运动时长");
        //热量
        headBind.sumCalorie.img.setBackgroundResource(R.drawable.statistics_hot);
        headBind.sumCalorie.name.setText("消耗热量");
        //步数
        headBind.sumNumber.img.setBackgroundResource(R.drawable.statistics_step);
        headBind.sumNumber.name.setText("踏步步数");
    }


    @Override
    public int getLayoutId() {
        return R.layout.rope_staticstic_dwm_layout;
    }

    @Override
    protected boolean isLoadSirAllCover() {
        // This returns false; getLoadSirView supplies the refresh layout as the load-state target.
        return false;
    }

    @Override
    public void onResume() {
        // The date label stays hidden on screen and is shown only during sharing. The cast to
        // StatisticSportFragment or a missing parent throws, and the exception is caught and
        // logged.
        super.onResume();
        try {
            headBind.chooseDate.setVisibility(View.INVISIBLE);
            ((StatisticSportFragment) getParentFragment().getParentFragment()).setShareClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is cleared so the grandparent fragment does not call a paused page.
        try {
            ((StatisticSportFragment) getParentFragment().getParentFragment()).setShareClickListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void shareClick() {

    }

    @Override
    public void shareClick(View view, View topView) {
        ShareClickListener.super.shareClick(view, topView);
        // The share data is built from the header text views, so it carries whatever
        // onNetworkResponded last displayed, or "0" before any response.
        ShareBean shareBean = new ShareBean("我在FitMind\n的累计踏步数据", "");
        shareBean.setType(3);

        shareBean.setTrainTime(headBind.smallWeight.getText().toString());
        shareBean.setKcal(headBind.currentWeight.getText().toString());
        shareBean.setActCount(headBind.maxweightWeight.getText().toString());

        //时间
        shareBean.setTime("");
        // With no top view, nothing is shared and the date label stays hidden.
        if (topView != null) {
            // The label is set before ShareUtils.share runs, and onResume hides it again.
            headBind.chooseDate.setVisibility(View.VISIBLE);
            headBind.chooseDate.setText("总");

            ShareUtils.share(getActivity(), shareBean,
                    topView, viewDataBinding.cole);
        }
    }
}
