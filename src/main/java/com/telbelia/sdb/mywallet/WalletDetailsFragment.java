/*
 * Shows one page-by-page wallet detail list inside a pull-to-refresh layout. create stores
 * position and type in the arguments, and getViewModel reads them back to build
 * WalletDetailsViewModel through WalletDetailsFactory. onViewCreated connects the list, the
 * refresh and load-more callbacks and the status observer to that view model. Each network reply
 * stops both refresh indicators, then either replaces or extends the adapter's list depending on
 * whether it is the first page.
 */
package com.telbelia.sdb.mywallet;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cj.base.pagestate.WalletNoOutComeCallback;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.cj.common.mywallet.WalletDetailsBean;
import com.cj.common.utils.decorations.TelbeliaItemDecoration;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.IntegralPartItemLayoutBinding;
import com.telbelia.sdb.mywallet.adapter.WalletDetailAdapter;
import com.telbelia.sdb.mywallet.viewmdel.WalletDetailsFactory;
import com.telbelia.sdb.mywallet.viewmdel.WalletDetailsViewModel;

import java.util.List;

public class WalletDetailsFragment extends BaseMvvmFragment<IntegralPartItemLayoutBinding, WalletDetailsViewModel, List<WalletDetailsBean>> {


    private WalletDetailAdapter detailAdapter;

    private int position;


    private String type;


    /**
     * The fields are set on the instance and kept in the arguments, and getViewModel reads them.
     * Set them before the fragment is created.
     */
    public static Fragment create(int position, String type) {
        WalletDetailsFragment integralDetailAllFragment = new WalletDetailsFragment();
        integralDetailAllFragment.type = type;
        integralDetailAllFragment.position = position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("type", type);
        integralDetailAllFragment.setArguments(args);
        return integralDetailAllFragment;
    }

    @Override
    protected String getFragmentTag() {
        return getClass().getSimpleName();
    }

    @Override
    public WalletDetailsViewModel getViewModel() {
        Bundle args = getArguments();
        if (args != null) {
            // Arguments survive fragment recreation while the fields do not; the field values are
            // only used as defaults when a key is absent.
            position = args.getInt("position", position);
            type = args.getString("type", type);
        }
        // ViewModelProvider hands back the instance already stored for this fragment, so position
        // and type only take effect the first time the view model is created.
        return new ViewModelProvider(this, new WalletDetailsFactory(position, type)).get(WalletDetailsViewModel.class);
    }

    @Override
    protected View getLoadSirView() {
        // The page-state layer covers the refresh layout, so a state screen such as the one chosen
        // from viewStatusLiveData takes the place of the list area.
        return viewDataBinding.smartRefresh;
    }

    @Override
    public void onNetworkResponded(List<WalletDetailsBean> wallet_detail_incomeDataListBeans, boolean isFromCache) {
        // Both indicators are stopped whichever action triggered the request.
        viewDataBinding.smartRefresh.finishRefresh();
        viewDataBinding.smartRefresh.finishLoadMore();
        // A refresh or first load replaces the items, and a later page is appended: page 2's ten
        // rows go after page 1's.
        if (viewModel.isFirstPage()) {
            detailAdapter.setList(wallet_detail_incomeDataListBeans);
        } else {
            detailAdapter.addData(wallet_detail_incomeDataListBeans);
        }
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return true;
    }

    @Override
    protected void onViewCreated() {
        // The adapter must exist before onNetworkResponded runs, because that method uses it
        // without a null check.
        detailAdapter = new WalletDetailAdapter();

        viewDataBinding.detailRy.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));

        viewDataBinding.detailRy.setAdapter(detailAdapter);
        viewDataBinding.detailRy.addItemDecoration(new TelbeliaItemDecoration(getContext()));


        viewDataBinding.smartRefresh.setOnRefreshListener(refreshLayout -> {
            viewModel.refreshNotLoading();
        });

        viewDataBinding.smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // On the last page no request is sent, and the spinner is stopped at once so it does
            // not hang.
            if (viewModel.isLastPage()) {
                refreshLayout.finishLoadMore();
            } else {
                viewModel.loadNextPage();
            }
        });
        viewModel.viewStatusLiveData.observe(getViewLifecycleOwner(), integer -> {
            // Status 1 switches the page-state layer to WalletNoOutComeCallback. When getLoadSir
            // returns null nothing is shown, and other status values are ignored here.
            if (integer == 1) {
                if (getLoadSir() != null) {
                    getLoadSir().showCallback(WalletNoOutComeCallback.class);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.integral_part_item_layout;
    }

}
