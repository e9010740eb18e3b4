/*
 * Shows the notices delivered by NoticeViewModel. The base fragment supplies the binding and the
 * view model and calls onViewCreated, which creates the adapter and attaches it to the list view.
 * Each response then replaces the adapter's whole list, and the isEnd flag is not used.
 */
package com.telbelia.sdb.mvvm.fragments;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.cj.common.bean.NoticeBean;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.NoticeLayoutBinding;
import com.telbelia.sdb.mvvm.adapters.NoticeAdapter;
import com.telbelia.sdb.mvvm.viewmodels.NoticeViewModel;

import java.util.List;

public class NoticeFragment extends BaseMvvmFragment<NoticeLayoutBinding, NoticeViewModel, List<NoticeBean>> {
    private NoticeAdapter adapter;

    @Override
    public NoticeViewModel getViewModel() {
        // The view model is scoped to this fragment through ViewModelProvider.
        return new ViewModelProvider(this).get(NoticeViewModel.class);
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.getRoot();
    }

    @Override
    public void onNetworkResponded(List<NoticeBean> items, boolean isEnd) {
        // Requires onViewCreated to have run first, otherwise adapter is null; each response
        // replaces the whole list.
        adapter.setList(items);
    }

    @Override
    protected void onViewCreated() {
        adapter = new NoticeAdapter();
        viewDataBinding.noticeRy.setAdapter(adapter);
    }

    @Override
    protected boolean isLoadSirAllCover() {
        // Returning true makes the load-state views cover the whole root, which getLoadSirView
        // returns.
        return true;
    }

    @Override
    protected String getFragmentTag() {
        return "NoticeFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.notice_layout;
    }
}
