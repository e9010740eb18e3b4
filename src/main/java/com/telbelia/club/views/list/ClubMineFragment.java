/*
 * Shows the clubs the user joined or created as a tree of nodes, with pull-to-refresh and paged
 * load-more. Each non-null response replaces the adapter's whole list. A null response leaves the
 * current rows in place. A "RefreshClubList" event carrying a non-empty string triggers a fresh
 * reload. The empty state gets its own image and message.
 */
package com.telbelia.club.views.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telbelia.club.R;
import com.telbelia.club.adapters.clublist.ClubMineListAdapter;
import com.telbelia.club.databinding.ClubListLayoutBinding;
import com.telbelia.club.util.ClubMineDecoration;
import com.telbelia.club.viewmodels.ClubMineListViewModel;

import java.util.List;

public class ClubMineFragment extends BaseMvvmFragment<ClubListLayoutBinding, ClubMineListViewModel, List<BaseNode>> {

    private ClubMineListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.club_list_layout;
    }

    @Override
    public ClubMineListViewModel getViewModel() {
        return new ViewModelProvider(this).get(ClubMineListViewModel.class);
    }

    @Override
    protected String getFragmentTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return false;
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.refresh;
    }

    /**
     * Both indicators are stopped first, whichever one was running. The whole list is replaced on
     * every page, not appended, so the view model's result alone decides what shows.
     */
    @Override
    public void onNetworkResponded(List<BaseNode> beans, boolean isEmpty) {
        viewDataBinding.refresh.finishRefresh();
        viewDataBinding.refresh.finishLoadMore();
        if (beans != null) {
            adapter.setList(beans);
        }
    }

    @Override
    protected void onViewCreated() {
        adapter = new ClubMineListAdapter();
        viewDataBinding.allRy.setAdapter(adapter);
        viewDataBinding.allRy.addItemDecoration(new ClubMineDecoration(getContext()));
        viewDataBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // On the last page the indicator is stopped without a request, or it would keep
                // spinning.
                if (viewModel.isLastPage()) {
                    viewDataBinding.refresh.finishLoadMore();
                } else {
                    viewModel.loadNextPage();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.refreshNotLoading();
            }
        });
        // Tied to the fragment's lifecycle, not the view's. A null or empty payload is ignored,
        // because TextUtils.isEmpty is true for both.
        LiveEventBus.get("RefreshClubList", String.class).observe(this, unused -> {
            if (!TextUtils.isEmpty(unused)) {
                viewModel.refreshNotLoading();
            }
        });
    }

    /**
     * super runs first so the base setup is applied before the image and text are replaced. The
     * ids come from the base module's empty layout.
     */
    @Override
    protected void changeEmptyView(View view) {
        super.changeEmptyView(view);
        ((ImageView) view.findViewById(com.cj.base.R.id.empty_img)).setImageResource(R.drawable.club_search_empty);
        ((TextView) view.findViewById(com.cj.base.R.id.empty_tv)).setText("没有加入或创建的圈子");
    }
}
