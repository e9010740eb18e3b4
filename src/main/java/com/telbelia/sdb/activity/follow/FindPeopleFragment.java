/*
 * Shows a list of people in a fragment, driven by a FindPeopleViewModel built for the user id
 * passed to setUserId. Each response replaces the whole adapter list, with no paging, and tapping
 * either the change label or its icon asks the view model to reload. Follow handling goes through
 * FollowStateManager and is wired only when the host activity is a BaseActivity.
 */
package com.telbelia.sdb.activity.follow;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ConvertUtils;
import com.cj.base.log.LogUtils;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.follow.PersonBean;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.decorations.TelbeliaItemDecoration;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.follow.adapter.FansAdapter;
import com.telbelia.sdb.activity.follow.find.FindPeopleViewModel;
import com.telbelia.sdb.activity.follow.util.FollowStateManager;
import com.telbelia.sdb.databinding.FindPeopleLayoutBinding;

import java.util.List;

public class FindPeopleFragment extends BaseMvvmFragment<FindPeopleLayoutBinding, FindPeopleViewModel, List<PersonBean>> {
    private FansAdapter adapter;
    private long userId;

    @Override
    protected String getFragmentTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public FindPeopleViewModel getViewModel() {
        // The factory reads userId when it runs, so setUserId must be called before the view model
        // is first created, or the model is built for 0.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public @NonNull
            <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new FindPeopleViewModel(userId);
            }
        }).get(FindPeopleViewModel.class);

    }


    @Override
    protected View getLoadSirView() {
        return viewDataBinding.getRoot();
    }

    @Override
    public void onNetworkResponded(List<PersonBean> dataList, boolean isDataUpdated) {
        // Each response replaces the list wholesale; nothing is appended.
        adapter.setList(dataList);
    }

    @Override
    protected void onViewCreated() {
        adapter = new FansAdapter();
        FollowStateManager.init(adapter);
        viewDataBinding.ry.setAdapter(adapter);
        viewDataBinding.ry.addItemDecoration(new TelbeliaItemDecoration(getActivity(), ConvertUtils.dp2px(19), null));
        if (getActivity() instanceof BaseActivity) {
            FollowStateManager.followDeal(adapter, (BaseActivity) getActivity());
        }
        // The label forwards its click to the icon, so both share one handler.
        viewDataBinding.changeUsers.setOnClickListener(v -> viewDataBinding.changeImg.performClick());
        viewDataBinding.changeImg.setOnClickListener(v -> {
            // Rapid repeat clicks only skip the spin animation; the reload below runs on every
            // click.
            if(!AntiShakeUtils.isInvalidClick(v)) {
                v.animate().rotationBy(360f).setDuration(500);
            }
            viewModel.refreshNotLoading();
        });

    }


    /**
     * Returns this fragment so the call can be chained right after construction.
     */
    public Fragment setUserId(long userId) {
        this.userId = userId;
        LogUtils.showCoutomMessage("MyFollowPeopleViewModel", "userId11="+userId);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_people_layout;
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return true;
    }
}
