/*
 * Shows walking step statistics for one time scale and serves as the base of the day, week and
 * month views. A list of StaticsBean from the network fills a header with a histogram, the
 * selected step count and a change figure. Below the header, a record list shows the selected
 * bar's data. The index mCurrentPosition is shared by the first load, histogram taps and
 * pull-to-refresh, and each of them runs the same compare, show and list steps for that index.
 * Sharing waits for the first data through isHaveData. A sync button pulls steps from a
 * phone-specific step source or from WeChat.
 */
package com.telbelia.sdb.fragments.staticsic.wark;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.base.log.LogUtils;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.bean.StaticsBean;
import com.cj.common.bean.rope.TrainRecodeBean;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.cj.common.interfaces.ShareClickListener;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.shareutils.ShareUtils;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.TimeUtil2;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.cj.common.utils.ui.UIStateUtil;
import com.example.coutom.lib_share.wechat.WechatShareUtil;
import com.example.lib_ble.utils.RopeUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.pedometer.StepManager;
import com.telbelia.pedometer.huawei.HwStepManager;
import com.telbelia.pedometer.xiaomi.MiStepManager;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.StaticticWarkNonesumBinding;
import com.telbelia.sdb.databinding.StaticticWarkNonesumNewBinding;
import com.telbelia.sdb.fragments.staticsic.model.ClaimOfflineDataModel;
import com.telbelia.sdb.fragments.staticsic.model.WalkModel;
import com.telbelia.sdb.fragments.staticsic.viewmodels.WalkViewModel;
import com.telbelia.sdb.mvvm.fragments.StatisticSportFragment;
import com.telbelia.sdb.mvvm.model.UploadStepModel;
import com.telbelia.sdb.mvvm.views.TimelineItemDecoration;
import com.telbelia.sdb.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subclasses supply the adapter, the share title, the header setup and a time code from
 * getTimeDif. In the subclasses shown, 1 is day, 2 is week and 3 is month, and the branches below
 * depend on that code.
 */
public abstract class Statist_WalkBaseFragment extends BaseMvvmFragment<StaticticWarkNonesumNewBinding, WalkViewModel, List<StaticsBean>> implements ShareClickListener, WalkModel.LoadMoreDataListener {
    protected StaticticWarkNonesumBinding headBind;
    /**
     * Becomes true 300 ms after the first network result and never returns to false. shareClick
     * reads it from a background thread, which is why it is atomic.
     */
    private AtomicBoolean isHaveData = new AtomicBoolean(false);

    private BaseQuickAdapter adapter;
    /**
     * The time window of the selected bar's record query, set in setAdapterList and reused by
     * every later load-more request.
     */
    private long startTime, endTime;
    private List<TrainRecodeBean> list = new ArrayList<>();
    private ClaimOfflineDataModel claimOfflineDataModel = new ClaimOfflineDataModel();
    private List<StaticsBean> dataList;
    /**
     * The page number of the next record request. It is reset to 1 for each new selection and
     * advanced only after a successful page.
     */
    private int pageNumber = 1;
    private UploadStepModel stepModel;
    /**
     * The index into dataList of the bar whose data is shown.
     */
    private int mCurrentPosition = 0;
    private HwStepManager mHwStepManager;
    /**
     * The running share-wait poll, kept so that a new tap or view destruction can cancel it.
     */
    private ThreadUtils.SimpleTask<Boolean> mShareWaitTask;

    protected abstract String getShareTitle();

    @Override
    protected String getFragmentTag() {
        return this.getClass().getSimpleName();
    }

    protected abstract BaseQuickAdapter getAdapter();

    protected abstract int getTimeDif();

    protected abstract long getAfter();

    @Override
    public int getLayoutId() {
        return R.layout.statictic_wark_nonesum_new;
    }

    /**
     * ViewModelProvider returns an existing WalkViewModel for this fragment if there is one. The
     * factory, which passes the subclass's time code and getAfter value, therefore runs only on
     * first creation.
     */
    @Override
    public WalkViewModel getViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new WalkViewModel(getTimeDif(), getAfter());
            }
        }).get(WalkViewModel.class);
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.smartRefreshView;
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return true;
    }

    @Override
    public void onNetworkResponded(List<StaticsBean> result, boolean isDataUpdated) {
        LogUtils.showCoutomMessage("分享", "doInBackground = 步数请求到了=" + result);
        // The flag is set after a delay rather than at once, so a share tap within those 300 ms
        // still takes the polling path.
        ViewUtils.runOnUiThreadDelayed(() -> {
            isHaveData.set(true);
        }, 300);
        viewDataBinding.smartRefreshView.finishLoadMore();
        headBind.setBeanList(result);
        dataList = result;

        mCurrentPosition = result.size() - 1;
        assginCompare(result.size() - 1);
        showData(result.size() - 1);
        setAdapterList(result.size() - 1);
    }

    /**
     * With time code 1, this builds one WALK record locally from the selected day's count and
     * date, and a zero count shows the empty layout instead. Otherwise it computes a time window
     * and requests page 1. The reply goes to successLoadMoreData, which replaces the list.
     */
    private void setAdapterList(int position) {
        if (1 == getTimeDif()) {
            TrainRecodeBean trainRecodeBean = new TrainRecodeBean();
            trainRecodeBean.setCount(dataList.get(position).getWalkCount());
            trainRecodeBean.setType("WALK");
            trainRecodeBean.setStartTime(dataList.get(position).getRecordDate());
            if (trainRecodeBean.getCount() == 0) {
                adapter.setList(null);
                adapter.setEmptyView(R.layout.no_train_layout);
            } else {
                list.clear();
                list.add(trainRecodeBean);
                adapter.setList(list);
            }
            viewDataBinding.smartRefreshView.finishRefresh();
        } else {
            pageNumber = 1;
            // The week window runs from getStartTime of the bar's date to the week end. For month,
            // both ends are replaced by the month helpers below.
            startTime = TimeUtil2.getStartTime(dataList.get(position).getRecordDate());

            if (getTimeDif() == 1) {
                endTime = TimeUtil2.getEndTime(dataList.get(position).getRecordDate());
            } else if (getTimeDif() == 2) {
                endTime = TimeUtil.getThisWeekMaxTimeRope(dataList.get(position).getRecordDate());
            } else if (getTimeDif() == 3) {
                startTime = TimeUtil.getLastMinMonthTime(dataList.get(position).getRecordDate());
                endTime = TimeUtil.getSetMonthTime(dataList.get(position).getRecordDate());
            }
            // pageNumber was just reset to 1, so the callback takes its replace-list path rather
            // than appending.
            viewModel.getOneRecodes(startTime, endTime, pageNumber, this::successLoadMoreData);
        }
    }

    @Override
    protected void onViewCreated() {
        // Only the week and month views page their records. The day view shows a single built
        // record, so load-more is off.
        if (getTimeDif() == 1) {
            viewDataBinding.smartRefreshView.setEnableLoadMore(false);
        } else {
            viewDataBinding.smartRefreshView.setEnableLoadMore(true);
        }
        if (RomUtils.isHuawei()) {
            mHwStepManager = new HwStepManager(getContext());
        }
        stepModel = new UploadStepModel();
        adapter = getAdapter();
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setFooterWithEmptyEnable(true);
        // The header is inflated against the RecyclerView for layout parameters but not attached
        // to it, because the adapter adds it as a header view.
        if (!adapter.hasHeaderLayout()) {
            headBind = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.statictic_wark_nonesum, viewDataBinding.ry, false));
            adapter.addHeaderView(headBind.getRoot());
            headBind.trainFixTitle.setText("运动数据");
        }
        viewDataBinding.ry.setAdapter(adapter);
        viewDataBinding.ry.addItemDecoration(new TimelineItemDecoration());
        headBind.setDataType(3);
        initView();
        click();
        //显示隐藏待确认态
        applicationScopeViewModel.getIsHaveOffline().observe(getViewLifecycleOwner(), headBind::setIsHaveOffline);
        //设置待确认点击事件
        headBind.userHasTobeconfirmedData.setOnClickListener(view -> {
            claimOfflineDataModel.confirmData(getActivity());
        });
        // Continues the query with the window and page number left by the last setAdapterList
        // call. On the last page it only stops the spinner.
        viewDataBinding.smartRefreshView.setOnLoadMoreListener(refreshLayout -> {
            if (!viewModel.isLastPage()) {
                viewModel.getOneRecodes(startTime, endTime, pageNumber, this::successLoadMoreData);
            } else {
                viewDataBinding.smartRefreshView.finishLoadMore();
            }
        });
        // Redraws the current selection. In the day view, setAdapterList ends the refresh itself.
        // In the other views, successLoadMoreData ends it when the reply arrives.
        viewDataBinding.smartRefreshView.setOnRefreshListener(refreshLayout -> {
            assginCompare(mCurrentPosition);
            showData(mCurrentPosition);
            setAdapterList(mCurrentPosition);
        });
        // Both bus events reload the statistics quietly. A null or empty payload is ignored, since
        // TextUtils.isEmpty covers both.
        LiveEventBus.get("RefreshWalkStatistics", String.class)
                .observe(getViewLifecycleOwner(), s -> {
                    if (!TextUtils.isEmpty(s)){
                        LogUtils.showCoutomMessage("LogInterceptor", "刷新");
                        viewModel.refreshNotLoading();
                    }
                });
        LiveEventBus.get("RefreshWalkStatisticsByNettyMessage", String.class)
                .observe(getViewLifecycleOwner(), s -> {
                    if (!TextUtils.isEmpty(s)){
                        LogUtils.showCoutomMessage("LogInterceptor", "刷新");
                        viewModel.refreshNotLoading();
                    }
                });
    }


    private void click() {
        headBind.syncWechatStep.setOnClickListener(v -> {
            CommonBuryPointUtil.buryPointData("data_analysis_walk_synchronization", "moving_page_operation", "statistics_page_click_android");
            updateStep();
        });
    }

    /**
     * Picks the step source by phone ROM. On Xiaomi with its step content provider, steps are read
     * through StepManager and uploaded as JSON; without the provider, WeChat sync is used. On
     * Huawei, authorization is requested. On any other phone, WeChat sync is used only when the
     * activity is alive and WeChat is installed; otherwise a toast is shown.
     */
    private void updateStep() {
        if (RomUtils.isXiaomi()) {
            if (!MiStepManager.hasMiContentProvider(requireContext())) {
                WechatShareUtil.syncStep();
            } else {
                new StepManager(requireContext(), new StepManager.TodayStepCallBack() {
                    @Override
                    public void onSuccessToday(int day) {
                        LogUtils.showCoutomMessage("LogInterceptor", "walk步数today: " + day);
                    }

                    @Override
                    public void onSuccess(String json) {
                        LogUtils.showCoutomMessage("LogInterceptor", "main步数week: " + json);
                        // A blank result or an empty JSON array causes no upload.
                        if (StringUtils.isEmpty(json) || StringUtils.equals(json, "[]")) {
                            return;
                        }
                        //执行上传
                        stepModel.updateStep(json);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
            }

        } else if (RomUtils.isHuawei()) {
            new HwStepManager(requireContext()).requestAuth();
        } else {
            // 从微信接口获取
            if (null == getActivity() || getActivity().isFinishing() || !(WXEntryActivity.isWeixinAvilible(getActivity()))) {
                TelbeLiaToast2.show("未安装微信");
            } else {
                WechatShareUtil.syncStep();
            }
        }
    }

    /**
     * The subclass header is set up before the histogram listener is attached. A tap stores the
     * index first, so a later refresh or share uses the tapped bar.
     */
    private void initView() {
        assginInitView();
        headBind.warkHistogram.setChooseDataListener((position, oldPosition) -> {
            mCurrentPosition = position;
            assginCompare(mCurrentPosition);
            showData(mCurrentPosition);
            setAdapterList(mCurrentPosition);
        });
    }

    private void showData(int position) {
        //统计区域
        headBind.setTime(dataList.get(position).getRecordDate());
        headBind.staticStepValue.setText(RopeUtil.getTitleSpanString(String.valueOf(dataList.get(position).getWalkCount()), "步"));
    }

    //子类设置头部视图
    protected abstract void assginInitView();

    /**
     * Shows the change from the previous bar. For example, counts 3000 then 4500 give "1500", and
     * counts 4500 then 3000 give "-1500". The first bar has nothing before it, so its own count is
     * shown, and the icon is taken from that count.
     */
    private void assginCompare(int position) {
        String result;
        if (position > 0) {
            int walkCount = dataList.get(position).getWalkCount() - dataList.get(position - 1).getWalkCount();
            result = String.valueOf(walkCount);
            headBind.include.trendImg.setImageResource(UIStateUtil.convertDrawable(walkCount));
        } else {
            result = String.valueOf(dataList.get(position).getWalkCount());
            headBind.include.trendImg.setImageResource(UIStateUtil.convertDrawable(dataList.get(position).getWalkCount()));
        }
        headBind.include.compareTv.setText(result);
    }


    @Override
    public void shareClick(View chooseDate, View tabLayout) {
        // If the data has not arrived yet, isHaveData is polled every 200 ms in the background.
        // The task cancels itself and opens the dialog on the first true result. Polling keeps
        // going until the data arrives or the view is destroyed. A new tap replaces an earlier wait.
        if (isHaveData.get()) {
            showShareDialog(chooseDate, tabLayout);
        } else {
            cancelShareWaitTask();
            // The poll runs every 200 ms. It is stored in mShareWaitTask before it runs, so
            // cancelShareWaitTask can stop it from the next tap or from onDestroyView.
            ThreadUtils.executeByCachedAtFixRate(mShareWaitTask = new ThreadUtils.SimpleTask<Boolean>() {
                @Override
                public Boolean doInBackground() throws Throwable {
                    LogUtils.showCoutomMessage("分享", "doInBackground = 步数" + isHaveData);
                    return isHaveData.get();
                }

                @Override
                public void onSuccess(Boolean realTime) {
                    if (realTime) {
                        ThreadUtils.cancel(this);
                        showShareDialog(chooseDate, tabLayout);
                    }
                }
            }, 200, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Leaves at once if the anti-shake check rejects the tap. Otherwise it builds a type 2
     * ShareBean whose count is the digits of the shown step text, so "5230步" becomes "5230".
     */
    private void showShareDialog(View chooseDate, View tabLayout) {
        if (AntiShakeUtils.isInvalidClick(chooseDate)) {
            return;
        }
        ShareClickListener.super.shareClick(chooseDate, tabLayout);
        String shareTitle = getShareTitle();
        ShareBean mShareBean = new ShareBean(shareTitle, "");
        mShareBean.setType(2);
        mShareBean.setActCount(headBind.staticStepValue.getText().toString().replaceAll("\\D", ""));
        if (getTimeDif() == 3) {
            mShareBean.setTime(headBind.date.getText().toString());
        } else {
            String text = headBind.date.getText().toString();
            // For day and week, the date text is cut by its last character, then each non-digit
            // becomes a slash and each double slash becomes " - ". For example, "1x2yy3z" becomes
            // "1x2yy3", then "1/2//3", then "1/2 - 3". The month text is used unchanged.
            mShareBean.setTime(text.substring(0, text.length() - 1).replaceAll("\\D", "/").replaceAll("\\//", " - "));
        }
        // A share happens only when a tab layout is given. The period label is made visible for
        // the captured image and is hidden again in onResume.
        if(tabLayout!=null){
            headBind.chooseDate.setVisibility(View.VISIBLE);
            switch (getTimeDif()) {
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
            ShareUtils.share(getActivity(), mShareBean, tabLayout, viewDataBinding.cole);
        }
    }

    @Override
    public void onResume() {
        // Registers this fragment as the share listener of its grandparent while it is visible,
        // and onPause removes it. A missing parent or a parent of another type is printed and
        // ignored, so the fragment still resumes.
        try {
            headBind.chooseDate.setVisibility(View.INVISIBLE);
            ((StatisticSportFragment) getParentFragment().getParentFragment()).setShareClickListener(this);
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
    public void onDestroyView() {
        // Stops a pending share poll so that it cannot open a dialog over views that no longer
        // exist.
        cancelShareWaitTask();
        super.onDestroyView();
    }

    private void cancelShareWaitTask() {
        if (mShareWaitTask != null) {
            ThreadUtils.cancel(mShareWaitTask);
            mShareWaitTask = null;
        }
    }

    @Override
    public void successLoadMoreData(int errNum, List<TrainRecodeBean> data, int pageNum) {
        viewDataBinding.smartRefreshView.finishLoadMore();
        viewDataBinding.smartRefreshView.finishRefresh();
        if (errNum == 0) {
            if (pageNum == 1) {
                if (data.isEmpty()) {
                    adapter.setEmptyView(R.layout.no_train_layout);
                }
                adapter.setList(data);
            } else {
                adapter.addData(data);
            }
            pageNumber++;
        }
    }

    @Override
    public void shareClick() {

    }
}
