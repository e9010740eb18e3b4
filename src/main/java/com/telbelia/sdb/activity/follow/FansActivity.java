/*
 * Shows the fan list of the user whose id comes in the intent's "bundle" extra, paged through
 * FansViewModel and a pull-to-refresh layout. The view model fetches pages, and each result lands
 * in onNetworkResponded. That method stops both pull indicators and then either replaces the
 * adapter's rows (first page) or appends to them. onViewCreated builds the adapter and hands it to
 * FollowStateManager, wires the title bar's back and search buttons, and maps pull-down to a
 * reload and pull-up to the next page while pages remain.
 */
package com.telbelia.sdb.activity.follow;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cj.common.base.BaseMvvmActivity;
import com.cj.common.bean.follow.PersonBean;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.cj.common.utils.decorations.TelbeliaItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.follow.adapter.FansAdapter;
import com.telbelia.sdb.activity.follow.fans.FansViewModel;
import com.telbelia.sdb.activity.follow.util.FollowStateManager;
import com.telbelia.sdb.databinding.FansLayoutBinding;

import java.util.List;

public class FansActivity extends BaseMvvmActivity<FansLayoutBinding, FansViewModel, List<PersonBean>> {
    private FansAdapter adapter;
    private long userId;

    @Override
    protected FansViewModel getViewModel() {
        try {
            // If the intent has no "bundle" extra the call throws, the exception is logged, and
            // userId keeps its default of 0, so the view model is built for id 0.
            userId = getIntent().getBundleExtra("bundle").getLong("userId");
        } catch (Exception e) {
            LogUtils.iTag("粉丝界面", "拿不到userId");
        }
        // The factory ignores modelClass and always builds a FansViewModel around userId, so
        // userId must be read above before this runs; ViewModelProvider only calls create when
        // this activity has no stored instance yet.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public @NonNull
            <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new FansViewModel(userId);
            }
        }).get(FansViewModel.class);

    }

    @Override
    protected void changeEmptyView(View view) {
        super.changeEmptyView(view);
        ImageView img = view.findViewById(R.id.empty_img);
        img.setImageResource(R.drawable.empty_nofans);
        ((TextView) view.findViewById(R.id.empty_tv)).setText("你还没有粉丝哦");
        // Tapping the empty view asks the view model to refresh.
        view.setOnClickListener(v -> viewModel.refresh());

    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.fansRefreshLayout;
    }

    @Override
    public void onNetworkResponded(List<PersonBean> dataList, boolean isDataUpdated) {
        //结束刷新加载
        viewDataBinding.fansRefreshLayout.finishLoadMore();
        viewDataBinding.fansRefreshLayout.finishRefresh();
        // Both indicators are finished on every response, since either a pull-down or a pull-up
        // may have caused it; a null or empty list leaves the adapter's current rows untouched.
        if (dataList != null && !dataList.isEmpty()) {
            // The first page replaces the rows and switches the load state to success; later pages
            // are appended, e.g. page 2's rows go below page 1's.
            if (viewModel.isFirstPage()) {
                getLoadService().showSuccess();
                adapter.setList(dataList);
            } else {
                adapter.addData(dataList);
            }
        }
    }

    @Override
    protected void onViewCreated() {
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.titleLayout.getRoot());
        viewDataBinding.titleLayout.back.setOnClickListener(v -> {
            CommonBuryPointUtil.buryPointData("fans_click_return", "fans_click", "follow_click");
            finish();
        });
        viewDataBinding.titleLayout.settingTitle.setText("粉丝");
        adapter = new FansAdapter();
        // The adapter is registered with FollowStateManager before it is attached to the list;
        // followDeal at the end of this method takes the same adapter together with this activity.
        FollowStateManager.init(adapter);
        setTouchDelegate(viewDataBinding.titleLayout.settingImg, ConvertUtils.dp2px(15));
        viewDataBinding.fansRy.setAdapter(adapter);
        viewDataBinding.fansRy.addItemDecoration(new TelbeliaItemDecoration(this, ConvertUtils.dp2px(19), null));
        viewDataBinding.titleLayout.settingImg.setImageResource(R.drawable.search);
        viewDataBinding.titleLayout.settingImg.setVisibility(View.VISIBLE);
        viewDataBinding.titleLayout.settingImg.setOnClickListener(v -> {
            if(AntiShakeUtils.isInvalidClick(v))
                return;
            CommonBuryPointUtil.buryPointData("search_fans_click", "search_fans", "fans_function");
            Bundle bundle = new Bundle();
            // The search screen sends this type string with each of its search requests.
            bundle.putString("type", "FOLLOWER");
            openActivity(FollowAndFansSearchActivity.class, bundle);
        });
        viewDataBinding.fansRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "上拉追加,是不是最后一页=" + viewModel.isLastPage());
                if (!viewModel.isLastPage()) {
                    viewModel.loadNextPage();
                } else {
                    // On the last page no request is made, so the spinner is stopped here;
                    // otherwise it stays until onNetworkResponded finishes it.
                    viewDataBinding.fansRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "下拉刷新");
                // The pull-down spinner is stopped in onNetworkResponded when the response
                // arrives.
                viewModel.refreshNotLoading();
            }
        });
        FollowStateManager.followDeal(adapter, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fans_layout;
    }
}
