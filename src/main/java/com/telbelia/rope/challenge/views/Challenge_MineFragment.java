/*
 * Shows the user's own matches as a paged list with a header card, and reloads from the view model
 * on every resume and whenever an event bus message carries this fragment's tag. Results come back
 * through onNetworkResponded, which either replaces the adapter's list or appends to it, depending
 * on whether the view model is on its first page. Pull-to-refresh and load-more hand off to the
 * view model. Tapping an item opens the detail screen with a bundle built from that match.
 * onNetworkResponded relies on onViewCreated having already created the adapter.
 */
package com.telbelia.rope.challenge.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.cj.base.log.LogUtils;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.DividerItemDecoration;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telbelia.rope.R;
import com.telbelia.rope.adapter.challenge.ChallengeAllNewAdapter;
import com.telbelia.rope.challenge.bean.MatchBean;
import com.telbelia.rope.challenge.viewmodel.ChallengeMineViewModel;
import com.telbelia.rope.databinding.ChallengeMineLayoutBinding;
import com.telbelia.rope.databinding.HeaderChallengeBinding;

import java.util.List;

public class Challenge_MineFragment extends BaseMvvmFragment<ChallengeMineLayoutBinding, ChallengeMineViewModel, List<MatchBean>> {
    private ChallengeAllNewAdapter adapter;
    private HeaderChallengeBinding headerChallengeBinding;

    @Override
    public int getLayoutId() {
        return R.layout.challenge_mine_layout;
    }

    @Override
    public ChallengeMineViewModel getViewModel() {
        return new ViewModelProvider(this).get(ChallengeMineViewModel.class);
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.mineRefresh;
    }

    @Override
    public void onNetworkResponded(List<MatchBean> challengeBean, boolean isViewModelData) {
        // Both indicators are closed because this one callback answers both refresh and load-more
        // requests, and only one of them is active at a time.
        viewDataBinding.mineRefresh.finishLoadMore();
        viewDataBinding.mineRefresh.finishRefresh();

        // A null or empty page leaves the current list untouched, so a refresh that returns
        // nothing keeps the old rows on screen.
        if (challengeBean != null && !challengeBean.isEmpty()) {
            // The first page replaces everything, as after a pull-to-refresh, while later pages
            // are appended below the existing rows.
            if (viewModel.isFirstPage()) {
                adapter.setList(challengeBean);
            } else {
                adapter.addData(challengeBean);
            }
        }
    }

    @Override
    protected void onViewCreated() {
        viewDataBinding.createBtn.setOnClickListener(v -> {
            // Rapid repeated taps are ignored so the navigation action does not fire twice.
            if (AntiShakeUtils.isInvalidClick(v)) return;

            Navigation.findNavController(v).navigate(R.id.action_challengeChooseTypeFragment_to_challengeCreateFragment);
        });
        adapter = new ChallengeAllNewAdapter();
        // The adapter is registered as an observer of the view's lifecycle, not the fragment's, so
        // it follows the view being destroyed and recreated.
        getViewLifecycleOwner().getLifecycle().addObserver(adapter);
        viewDataBinding.mineRy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        viewDataBinding.mineRy.setAdapter(adapter);
        // Without a context neither the divider nor the header is added, and
        // headerChallengeBinding stays null, which the achievement observer below checks for.
        if (getContext() != null) {
            viewDataBinding.mineRy.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL, R.drawable.itembecoration));

            View headerChallenge = LayoutInflater.from(getContext()).inflate(R.layout.header_challenge, null);
            headerChallengeBinding = DataBindingUtil.bind(headerChallenge);
            adapter.addHeaderView(headerChallenge);
        }

        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (AntiShakeUtils.isInvalidClick(view)) return;

            CommonBuryPointUtil.buryPointData("pk_other_competition", "competition_registration", "pk_page_android");
            startToDetailFragment((MatchBean) adapter.getData().get(position));
        });
        // Fills the header once achievement data arrives, and skips it if the header was never
        // inflated or the value is null.
        viewModel.mineAchieveBeanMutableLiveData.observe(getViewLifecycleOwner(), achieveBean -> {
            if (headerChallengeBinding != null && achieveBean != null) {
                headerChallengeBinding.setManyPeople(converText("多人赛"));
                headerChallengeBinding.setBean(achieveBean);
            }
        });

        viewDataBinding.mineRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // On the last page the spinner is closed straight away so it does not hang waiting
                // for data that will never come.
                if (!viewModel.isLastPage()) {
                    viewModel.loadNextPage();
                } else {
                    viewDataBinding.mineRefresh.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.refreshNotLoading();
            }
        });

        // Refreshes only when the message payload equals this fragment's tag, so messages meant
        // for other tabs are ignored.
        LiveEventBus.get("chooseType_onResume", String.class).observe(getViewLifecycleOwner(), s -> {
            if (StringUtils.equals(s, getFragmentTag())) {
                viewModel.refreshNotLoading();
            }
        });
    }

    @Override
    protected String getFragmentTag() {
        return "Challenge_MineFragment";
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return false;
    }

    /**
     * The match id is passed as a string, for example id 42 becomes "42". Team ids are added only
     * for TEAM matches with exactly two teams, taking the first as left and the second as right.
     */
    private void startToDetailFragment(MatchBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("matchId", "" + bean.getId());
        bundle.putString("mode", bean.getModel());

        if (StringUtils.equals(bean.getModel(), "TEAM") && bean.getTeamInfo().size() == 2) {
            bundle.putString("teamLeftId", "" + bean.getTeamInfo().get(0).getId());
            bundle.putString("teamRightId", "" + bean.getTeamInfo().get(1).getId());
        }
        LogUtils.showCoutomMessage("LogInterceptor", "进入详情页面");
        Navigation.findNavController(viewDataBinding.getRoot()).navigate(R.id.action_challengeChooseTypeFragment_to_challengeDetailFragment, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the list every time the fragment returns to the foreground.
        viewModel.refreshNotLoading();
    }
}
