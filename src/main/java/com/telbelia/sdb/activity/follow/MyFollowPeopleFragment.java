/*
 * Shows a paged list of the people a user follows in a pull-to-refresh RecyclerView backed by
 * FansAdapter. The caller sets the user id through setUserId, and getViewModel passes it to
 * MyFollowPeopleViewModel through a custom factory. Pulling down asks the view model to refresh,
 * and pulling up asks for the next page. Each answer arrives in onNetworkResponded, which ends
 * both gestures and then replaces or appends the rows.
 */
package com.telbelia.sdb.activity.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ConvertUtils;
import com.cj.base.log.LogUtils;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.follow.PersonBean;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.cj.common.utils.decorations.TelbeliaItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.follow.adapter.FansAdapter;
import com.telbelia.sdb.activity.follow.my.MyFollowPeopleViewModel;
import com.telbelia.sdb.activity.follow.util.FollowStateManager;
import com.telbelia.sdb.databinding.FollowListLayoutBinding;

import java.util.List;

public class MyFollowPeopleFragment extends BaseMvvmFragment<FollowListLayoutBinding, MyFollowPeopleViewModel, List<PersonBean>> {
    private FansAdapter adapter;
    /**
     * Read only when the view model factory runs, so it must be set before getViewModel is first
     * called; otherwise the model is built with 0.
     */
    private long userId;


    @Override
    protected void changeEmptyView(View emptyView) {
        super.changeEmptyView(emptyView);
        ImageView img = emptyView.findViewById(R.id.empty_img);
        img.setImageResource(R.drawable.empty_follow);
        TextView tv = emptyView.findViewById(R.id.empty_tv);
        tv.setText("还没有关注的人");
        // Tapping the empty placeholder asks the view model to load again.
        emptyView.setOnClickListener(v -> {
            viewModel.refresh();
        });
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return true;
    }

    @Override
    protected String getFragmentTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public MyFollowPeopleViewModel getViewModel() {
        // ViewModelProvider returns the instance already stored for this fragment when one exists,
        // so the factory, and the userId it captures, is used only the first time.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new MyFollowPeopleViewModel(userId);
            }
        }).get(MyFollowPeopleViewModel.class);
    }

    /**
     * 最好把loadsir的布局设置为实际的布局
     */
    @Override
    protected View getLoadSirView() {
        return viewDataBinding.getRoot();
    }

    @Override
    public void onNetworkResponded(List<PersonBean> personBeans, boolean isFromCache) {
        // Both are finished because either a pull-down or a pull-up may have started the request.
        viewDataBinding.refreshLayout.finishRefresh();
        viewDataBinding.refreshLayout.finishLoadMore();
        // A first-page result replaces the rows only when it holds at least one person; later
        // pages are appended.
        if (viewModel.isFirstPage()) {
            if (null != personBeans && !personBeans.isEmpty()) {
                adapter.setList(personBeans);
            }
        } else {
            adapter.addData(personBeans);
        }
    }

    @Override
    protected void onViewCreated() {
        adapter = new FansAdapter();
        FollowStateManager.init(adapter);
        viewDataBinding.ry.setAdapter(adapter);
        // The 19 dp spacing is converted to pixels for the decoration.
        viewDataBinding.ry.addItemDecoration(new TelbeliaItemDecoration(getActivity(), ConvertUtils.dp2px(19), null));
        viewDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!viewModel.isLastPage()) {
                    viewModel.loadNextPage();
                } else {
                    viewDataBinding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.refreshNotLoading();
            }
        });
        if (getActivity() instanceof BaseActivity) {
            FollowStateManager.followDeal(adapter, (BaseActivity) getActivity());
        }
    }

    /**
     * Returns the fragment itself so it can be created and configured in one expression.
     */
    public Fragment setUserId(long userId) {
        this.userId = userId;
        LogUtils.showCoutomMessage("MyFollowPeopleViewModel", "userId11=" + userId);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_list_layout;
    }
}
