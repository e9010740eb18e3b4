/*
 * Lists the clubs that one user has joined, under a fixed title bar with a back button. The user
 * id is read from the launching intent before the view model is built, and the view model receives
 * it through a custom factory. Only pull-to-refresh is wired. Each response replaces the whole
 * list through a diff callback.
 */
package com.telbelia.club.views.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.cj.common.base.BaseMvvmActivity;
import com.cj.common.utils.decorations.TelbeliaItemDecoration;
import com.telbelia.club.R;
import com.telbelia.club.adapters.clublist.ClubItemAdapter;
import com.telbelia.club.beans.clublist.ClubRecordBean;
import com.telbelia.club.databinding.ClubListTitleLayoutBinding;
import com.telbelia.club.diffcallback.ListDiffDemoCallback;
import com.telbelia.club.viewmodels.ClubListViewModel;

import java.util.List;

public class ClubListActivity extends BaseMvvmActivity<ClubListTitleLayoutBinding, ClubListViewModel, List<ClubRecordBean>> {

    private ClubItemAdapter adapter;
    /**
     * Stays 0 when the intent carries no "bundle" extra, and Bundle.getLong also gives 0 for a
     * missing key.
     */
    private long userId;

    @Override
    protected int getLayoutId() {
        return R.layout.club_list_title_layout;
    }

    /**
     * The intent is read first because the factory below captures this field. ViewModelProvider
     * reuses an existing instance across configuration changes, so the factory only runs when none
     * exists yet.
     */
    @Override
    protected ClubListViewModel getViewModel() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            userId = bundle.getLong("userId");
        }
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // modelClass is ignored, so this factory only ever builds a ClubListViewModel.
                return (T) new ClubListViewModel(userId);
            }
        }).get(ClubListViewModel.class);
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.refresh;
    }

    /**
     * There is no paging here: every response is diffed against the current rows and replaces
     * them.
     */
    @Override
    public void onNetworkResponded(List<ClubRecordBean> clubRecordBeans, boolean isEmpty) {
        viewDataBinding.refresh.finishRefresh();
        adapter.setDiffNewData(clubRecordBeans);
    }

    @Override
    protected void onViewCreated() {
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        adapter = new ClubItemAdapter();
        viewDataBinding.allRy.setAdapter(adapter);
        // Set before any response arrives, since setDiffNewData depends on it.
        adapter.setDiffCallback(new ListDiffDemoCallback());
        viewDataBinding.allRy.addItemDecoration(new TelbeliaItemDecoration(this));

        viewDataBinding.listTitle.back.setOnClickListener(v -> finish());
        viewDataBinding.listTitle.titleTv.setText("加入的圈子");
        // Only a refresh listener is set, so load-more has no handler on this screen.
        viewDataBinding.refresh.setOnRefreshListener(refreshLayout -> {
            viewModel.refreshNotLoading();
        });
    }
}
