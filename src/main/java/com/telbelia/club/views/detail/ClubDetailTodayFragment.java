/*
 * Shows today's ranking for one club as a paged, pull-to-refresh list. The fragment's own view
 * model loads pages and hands each one to onNetworkResponded. When the user has joined, that
 * method moves the first entry of the first page into the header. An activity-scoped view model
 * carries two signals from the rest of the screen: a request to reload and the current joined
 * state. Refresh and load-more gestures drive the view model, and every response or error stops
 * both indicators.
 */
package com.telbelia.club.views.detail;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telbelia.club.R;
import com.telbelia.club.adapters.clublist.ClubMultiItemAdapter;
import com.telbelia.club.beans.clublist.ClubUser;
import com.telbelia.club.databinding.ClubItemDetailVp2Binding;
import com.telbelia.club.viewmodels.ClubDetailMainViewModel;
import com.telbelia.club.viewmodels.ClubDetailViewModel;
import com.telbelia.club.views.decoration.ClubDecoration;

import java.util.List;

/**
 * 群详情今日排行页，加入了圈子时第一条是自己，显示在头部
 */
public class ClubDetailTodayFragment extends ClubDetailBaseFragment<ClubItemDetailVp2Binding, ClubDetailMainViewModel, List<ClubUser>> {

    /**
     * Shared with the host activity, so anything else on the screen can ask this page to reload or
     * change its joined state.
     */
    private ClubDetailViewModel activityViewModel;

    /**
     * Decides whether the first entry of the first page is shown as the user's own header; the
     * activity's joined signal updates it.
     */
    private boolean hasJoined;
    private String clubId;

    public ClubDetailTodayFragment() {
    }

    public ClubDetailTodayFragment(String clubId, RotationClub club, String type, boolean hasJoined) {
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
        // The factory ignores modelClass and always builds a ClubDetailMainViewModel for this
        // clubId. ViewModelProvider only calls it when the fragment's store has none yet, so later
        // calls return the same instance.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new ClubDetailMainViewModel(clubId, true);
            }
        }).get(ClubDetailMainViewModel.class);
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.itemRy;
    }

    @Override
    public void onNetworkResponded(List<ClubUser> clubUserList, boolean isRefresh) {
        // Both indicators are stopped because the response may come from either a pull-to-refresh
        // or a load-more.
        viewDataBinding.refresh.finishRefresh();
        viewDataBinding.refresh.finishLoadMore();
        if (viewModel.isFirstPage()) {
            if (clubUserList != null && !clubUserList.isEmpty()) {
                // Example while joined, with three users returned: users[0] fills the header and
                // users[1] and users[2] become the list. With a single user the list is cleared
                // and the empty view appears under the header.
                if (hasJoined) {
                    if (!adapter.hasHeaderLayout()) {
                        adapter.addHeaderView(headerView);
                    }
                    headerView.setData(clubUserList.get(0), type);
                    if (clubUserList.size() > 1) {
                        adapter.setList(clubUserList.subList(1, clubUserList.size()));
                    } else {
                        adapter.setList(null);
                        adapter.setEmptyView(R.layout.club_empty);
                    }
                } else {
                    // Not joined, so there is no own row: any header left from an earlier joined
                    // response is removed and every entry goes in the list.
                    adapter.removeAllHeaderView();
                    adapter.setList(clubUserList);
                }
            } else {
                // An empty first page is handled like an error, which shows the empty view.
                todoError("ownSelf");
            }
        } else if (clubUserList != null && !clubUserList.isEmpty()) {
            adapter.addData(clubUserList);
        }
        // Keeps the base class's dataList pointing at what the adapter now holds.
        dataList = adapter.getData();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        activityViewModel = new ViewModelProvider(requireActivity()).get(ClubDetailViewModel.class);
        // The adapter is built after super.onViewCreated and before any observer below can touch
        // it.
        adapter = new ClubMultiItemAdapter(type, hasJoined, measureText);
        viewDataBinding.itemRy.addItemDecoration(new ClubDecoration());
        // After reloading, the flag is set back to false. The observer gets the latest value again
        // when a new view is created, and without the reset it would reload a second time.
        activityViewModel.getIsNeedToRefresh().observe(getViewLifecycleOwner(), needToRefresh -> {
            if (needToRefresh) {
                viewModel.refreshNotLoading();
                activityViewModel.setIsNeedToRefresh(false);
            }
        });
        activityViewModel.getIsJoined().observe(getViewLifecycleOwner(), joined -> {
            // Only the stored flag and the adapter change here; the header split follows the new
            // value at the next first-page response.
            hasJoined = joined;
            adapter.setHasJoined(hasJoined);
        });
        viewDataBinding.itemRy.setAdapter(adapter);
        // Lets the header and the empty view show together, as in the joined single-entry case
        // above.
        adapter.setHeaderWithEmptyEnable(true);
        viewDataBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.refreshNotLoading();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // On the last page the footer is stopped at once instead of asking for a page that
                // does not exist.
                if (viewModel.isLastPage()) {
                    viewDataBinding.refresh.finishLoadMore();
                } else {
                    viewModel.loadNextPage();
                }
            }
        });
    }

    @Override
    protected boolean isInterceptError() {
        return true;
    }

    @Override
    protected void todoError(String msg) {
        super.todoError(msg);
        viewDataBinding.refresh.finishRefresh();
        viewDataBinding.refresh.finishLoadMore();
        // An empty view already present is kept, so repeated errors do not replace it.
        if (!adapter.hasEmptyView()) {
            adapter.setEmptyView(R.layout.club_empty);
        }
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return true;
    }
}
