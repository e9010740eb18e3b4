package com.telbelia.club.views.detail;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cj.base.log.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telbelia.club.R;
import com.telbelia.club.adapters.clublist.ClubMultiItemAdapter;
import com.telbelia.club.beans.clublist.ClubUser;
import com.telbelia.club.databinding.ClubItemDetailVp2Binding;
import com.telbelia.club.viewmodels.ClubDetailMainViewModel;
import com.telbelia.club.viewmodels.ClubDetailViewModel;
import com.telbelia.club.views.decoration.ClubDecoration;

import java.util.ArrayList;
import java.util.List;

public class ClubDetailSumFragment extends ClubDetailBaseFragment<ClubItemDetailVp2Binding, ClubDetailMainViewModel, List<ClubUser>> {

    private ClubDetailViewModel activityViewModel;

    private boolean hasJoined;
    private String clubId;

    public ClubDetailSumFragment() {
    }

    /**
     * The values are held in fields and read later, when the view model and the adapter are
     * created.
     */
    public ClubDetailSumFragment(String clubId, RotationClub club, String type, boolean hasJoined) {

        this.clubId = clubId;
        this.type = type;
        this.hasJoined = hasJoined;
    }

    @Override
    protected String getFragmentTag() {
        return getClass().getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.club_item_detail_vp2;
    }

    @Override
    public ClubDetailMainViewModel getViewModel() {
       // The factory passes clubId and false to the view model constructor. Scoping to this
       // fragment gives each pager page its own paging state.
       return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new ClubDetailMainViewModel(clubId, false);
            }
        }).get(ClubDetailMainViewModel.class);
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.itemRy;
    }


    @Override
    public void onNetworkResponded(List<ClubUser> clubUserList, boolean isRefresh) {
        viewDataBinding.refresh.finishRefresh();
        viewDataBinding.refresh.finishLoadMore();
        if (viewModel.isFirstPage()) {
            if(clubUserList!=null&&!clubUserList.isEmpty()){
                if (hasJoined) {//自己已经加入了圈子
                    headerView.setData(clubUserList.get(0), type);
                    if (!adapter.hasHeaderLayout()) {
                        adapter.addHeaderView(headerView);
                    }
                    if (clubUserList.size() > 1) {
                        adapter.setList(clubUserList.subList(1, clubUserList.size()));
                    } else {
                        adapter.setList(new ArrayList<>());
                        adapter.setEmptyView(R.layout.club_empty);
                    }
                } else {
                    adapter.removeAllHeaderView();
                    adapter.setList(clubUserList);
                }
            }else {
                todoError("ownSelf");
            }

        } else {
            if (clubUserList!=null&&!clubUserList.isEmpty()) {
                adapter.addData(clubUserList);
            }
        }
        // Posts the list size without the header, which is 4 in the 5-user example. Nothing is
        // posted when the list is empty.
        dataList = adapter.getData();
        if(dataList!=null){
            if(!dataList.isEmpty()){
                LiveEventBus.get("clubNumber", Integer.class).post(dataList.size());
            }
        }

    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        activityViewModel = new ViewModelProvider(getActivity()).get(ClubDetailViewModel.class);
        adapter = new ClubMultiItemAdapter(type,hasJoined,measureText);
        viewDataBinding.itemRy.addItemDecoration(new ClubDecoration());
        activityViewModel.getProgress().observe(getViewLifecycleOwner(), new Observer<Float>() {
            @Override
            public void onChanged(Float aFloat) {
                LogUtils.showCoutomMessage("进度", "值=" + aFloat);
            }
        });
        // The flag is reset after reloading because LiveData replays its last value to a new
        // observer. Otherwise the page would reload again whenever this view is recreated.
        activityViewModel.getIsNeedToRefreshSum().observe(getViewLifecycleOwner(), needToRefresh -> {
            if(needToRefresh){
                viewModel.refreshNotLoading();
                activityViewModel.setIsNeedToRefreshSum(false);
            }
        });

        // The header itself is added or removed on the next response, which is triggered by the
        // refresh flag set alongside this one.
        activityViewModel.getIsJoined().observe(getViewLifecycleOwner(), aBoolean -> {
            hasJoined = aBoolean;
            adapter.setHasJoined(hasJoined);

        });

        viewDataBinding.itemRy.setAdapter(adapter);
        adapter.setHeaderWithEmptyEnable(true);
        viewDataBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.refreshNotLoading();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Fewer than 20 entries loaded, counting the header row, means there is no further
                // page, so no request is sent.
                if(adapter.getData().size() + (adapter.hasHeaderLayout() ? 1 : 0) < 20){
                    viewDataBinding.refresh.finishLoadMore();
                }else {
                    viewModel.loadNextPage();
                }
            }

        });

        // A new member changes the ranking, so the first page is reloaded without a spinner.
        LiveEventBus.get("new_person_join",ClubUser.class).observe(getViewLifecycleOwner(), clubUser -> {
                viewModel.refreshNotLoading();
        });
    }


    @Override
    protected boolean isInterceptError() {
        return true;
    }

    /**
     * Both refresh indicators are stopped so that a failed request does not leave a spinner
     * running. The empty layout is added only if none is set yet.
     */
    @Override
    protected void todoError(String msg) {
        super.todoError(msg);
        viewDataBinding.refresh.finishRefresh();
        viewDataBinding.refresh.finishLoadMore();
        LogUtils.showCoutomMessage("LogInterceptor","错误从哪里来="+msg);
        if(!adapter.hasEmptyView()){
            adapter.setEmptyView(R.layout.club_empty);
        }
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return true;
    }
}
