/*
 * Shows every club record in a paged list and keeps it in step with its view model.
 * Pull-to-refresh and load-more hand work to the view model, and onNetworkResponded stops both
 * spinners. A response replaces the list on the first page and appends it on later pages. A
 * separate LiveData from getBeans() also pushes whole lists into the same adapter through a diff
 * callback, so both paths write to one adapter.
 */
package com.telbelia.club.views.list;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.cj.base.log.LogUtils;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.cj.common.utils.decorations.TelbeliaItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telbelia.club.R;
import com.telbelia.club.adapters.clublist.ClubItemAdapter;
import com.telbelia.club.beans.clublist.ClubRecordBean;
import com.telbelia.club.databinding.ClubListLayoutBinding;
import com.telbelia.club.diffcallback.ListDiffDemoCallback;
import com.telbelia.club.viewmodels.ClubAllViewModel;

import java.util.List;

public class ClubAllFragment extends BaseMvvmFragment<ClubListLayoutBinding, ClubAllViewModel, List<ClubRecordBean>> {

    /**
     * Built in onViewCreated; every callback below uses it, so none of them may run before the
     * view is created.
     */
    private ClubItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.club_list_layout;
    }

    @Override
    public ClubAllViewModel getViewModel() {
        return new ViewModelProvider(this).get(ClubAllViewModel.class);
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return false;
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.refresh;
    }

    @Override
    protected String getFragmentTag() {
        return getClass().getSimpleName();
    }

    /**
     * Both finish calls run whichever gesture started the request, so no spinner is left running.
     * isEmpty is not read here.
     */
    @Override
    public void onNetworkResponded(List<ClubRecordBean> clubRecordBeans, boolean isEmpty) {
        viewDataBinding.refresh.finishLoadMore();
        viewDataBinding.refresh.finishRefresh();
        LogUtils.showCoutomMessage("LogInterceptor", "--> GET ObjectUtils.equals...clubRecordBeans= 刷新");
        // A first-page result replaces the list even when it is null or empty, which clears old
        // rows. Example: refresh returns 10 items, so 10 rows show; page 2 returns 0 items and
        // nothing is appended.
        if (viewModel.isFirstPage()) {
            adapter.setList(clubRecordBeans);
        } else if (clubRecordBeans != null && !clubRecordBeans.isEmpty()) {
            adapter.addData(clubRecordBeans);
        }
    }

    @Override
    protected void onViewCreated() {
        adapter = new ClubItemAdapter();
        viewDataBinding.allRy.setAdapter(adapter);
        // The diff callback must be in place before setDiffNewData runs in the observer below.
        adapter.setDiffCallback(new ListDiffDemoCallback());
        viewDataBinding.allRy.addItemDecoration(new TelbeliaItemDecoration(getContext()));
        viewDataBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // On the last page no request is sent, so the indicator has to be stopped here or
                // it would keep spinning.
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
        // Scoped to the view lifecycle, so the observer is removed when the view is destroyed even
        // if the fragment lives on. setDiffNewData swaps in the whole list and animates only the
        // rows that changed.
        viewModel.getBeans().observe(getViewLifecycleOwner(), listIntegerMap -> {
            LogUtils.showCoutomMessage("LogInterceptor", "--> GET ObjectUtils.equals...clubRecordBeans=" + listIntegerMap);
            adapter.setDiffNewData(listIntegerMap);
        });

        LiveEventBus.get("RefreshClubList", String.class).observe(this, unused -> TextUtils.isEmpty(unused));
    }
}
