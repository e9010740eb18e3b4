/*
 * Shows one tab's points history as a paged list with pull-to-refresh and load-more, driven by a
 * view model chosen by the tab position. The view model pushes pages into onNetworkResponded,
 * which replaces the adapter's list on the first page and appends on later ones. When the view
 * model reports status 1, an empty-state page is shown, and tapping its text fetches a rules URL
 * and opens it as a web page.
 */
package com.telbelia.sdb.integral.views;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cj.base.bean.BaseData;
import com.cj.base.pagestate.IntegralNoOutComeCallback;
import com.cj.common.bean.RuleTitleBean;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.cj.common.integral.IntegralDetailBean;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.HtmlUtils;
import com.cj.common.utils.decorations.TelbeliaItemDecoration;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.net.RopeService;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.IntegralPartItemLayoutBinding;
import com.telbelia.sdb.integral.adapter.IntegralDetailAdapter;
import com.telbelia.sdb.integral.viewmodel.IntegralDetailViewModel;
import com.telbelia.sdb.integral.viewmodel.IntegralPartDetailFactory;

import java.util.List;

public class IntegralPartDetailFragment extends BaseMvvmFragment<IntegralPartItemLayoutBinding, IntegralDetailViewModel, List<IntegralDetailBean>> {
    private int position;

    /**
     * The position goes both into the field and into the arguments. The arguments survive fragment
     * recreation, so getViewModel reads them first.
     */
    static public Fragment create(int position) {
        IntegralPartDetailFragment fragment = new IntegralPartDetailFragment();
        fragment.position = position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getFragmentTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public IntegralDetailViewModel getViewModel() {
        if (getArguments() != null) {
            // The field is the default, so a missing key keeps the value set by create.
            position = getArguments().getInt("position", position);
        }
        // The provider is scoped to this fragment, so the factory, and with it the position, only
        // matters the first time the view model is built. Later calls return the same instance.
        return new ViewModelProvider(this, new IntegralPartDetailFactory(position)).get(IntegralDetailViewModel.class);
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.smartRefresh;
    }

    @Override
        public void onNetworkResponded(List<IntegralDetailBean> dataList, boolean isDataUpdated) {
        // Both indicators are stopped because either gesture may have started this load.
        viewDataBinding.smartRefresh.finishRefresh();
        viewDataBinding.smartRefresh.finishLoadMore();
        if (viewModel.isFirstPage()) {
            detailAdapter.setList(dataList);
        } else {
            detailAdapter.addData(dataList);
        }
    }

    /**
     * Built in onViewCreated, which must run before any network response arrives, since
     * onNetworkResponded uses it.
     */
    private IntegralDetailAdapter detailAdapter;
    @Override
    protected void onViewCreated() {
        detailAdapter = new IntegralDetailAdapter();
        viewDataBinding.detailRy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        viewDataBinding.detailRy.setAdapter(detailAdapter);
        viewDataBinding.detailRy.addItemDecoration(new TelbeliaItemDecoration(getContext()));

        viewDataBinding.smartRefresh.setOnRefreshListener(refreshLayout -> {
            viewModel.refreshNotLoading();
        });
        viewDataBinding.smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // With no more pages, the spinner is closed at once so it does not hang.
            if (viewModel.isLastPage()) {
                refreshLayout.finishLoadMore();
                return;
            }
            viewModel.loadNextPage();
        });

        viewModel.viewStatusLiveData.observe(getViewLifecycleOwner(), viewStatus -> {
            // Only status 1 is handled here. The empty-state page is shown only when LoadSir is
            // present.
            if (viewStatus == 1 && getLoadSir() != null) {
                getLoadSir().showCallback(IntegralNoOutComeCallback.class);
                // The search starts at the root of the whole view hierarchy, not inside the
                // refresh layout.
                View root = getLoadSirView().getRootView().findViewById(R.id.nocome_empty_tv);
                // A new listener is set each time status 1 arrives, replacing the previous one.
                root.setOnClickListener(view -> {
                    getIntegralUrl();
                });
            }
        });
    }


    /**
     * The loading dialog is closed on both success and failure. The URL is opened only when the
     * code is 0 and data is present; any other reply is dropped silently.
     */
    private void getIntegralUrl() {
        showEasyDialog();
        CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class)
                .getMatchRules("MY_COUPON", "")
                .compose(CommonRetrofitManager.getInstance().
                        applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<RuleTitleBean>>() {
                            @Override
                            public void onSuccessed(BaseData<RuleTitleBean> bean) {
                                dismissEasyDialog();
                                if (bean.getCode() == 0 && bean.getData() != null) {
                                    HtmlUtils.jumpToHtmlActivityByUrl(bean.getData().getUrl());
                                }
                            }

                            @Override
                            public void onFailed(String msg) {
                                dismissEasyDialog();
                            }
                        })));
    }

    @Override
    public int getLayoutId() {
        return R.layout.integral_part_item_layout;
    }

    @Override
    protected boolean isLoadSirAllCover() {return true;}

}
