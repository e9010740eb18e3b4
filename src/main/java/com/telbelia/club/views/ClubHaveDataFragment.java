/*
 * Lists the user's club groups from ClubMainViewModel inside a pull-to-refresh layout.
 * BaseMvvmFragment delivers each result to onNetworkResponded, which ends the refresh animation,
 * posts the list to viewModel.dataList and passes the adapter only the first two group nodes that
 * have children. The header search bar opens ClubSearchActivity, and a pull triggers
 * viewModel.refreshNotLoading.
 */
package com.telbelia.club.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.cj.base.log.LogUtils;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.telbelia.club.R;
import com.telbelia.club.adapters.clublist.ClubListAdapter;
import com.telbelia.club.databinding.ClubHaveDataLayoutBinding;
import com.telbelia.club.util.ClubItemDecoration;
import com.telbelia.club.viewmodels.ClubMainViewModel;
import com.telbelia.club.views.search.ClubSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class ClubHaveDataFragment extends BaseMvvmFragment<ClubHaveDataLayoutBinding, ClubMainViewModel, List<BaseNode>> {

    private ClubListAdapter adapter;
    @Override
    protected String getFragmentTag() {
        return getClass().getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.club_have_data_layout;
    }

    @Override
    public ClubMainViewModel getViewModel() {
        // Scoped to this fragment, not the activity, so it is separate from the ViewModels of the
        // edit screens.
        return new ViewModelProvider(this).get(ClubMainViewModel.class);
    }


    @Override
    protected View getLoadSirView() {
        // The refresh layout is the region the load-state views attach to, and isLoadSirAllCover
        // returning false keeps them from covering the whole screen.
        return viewDataBinding.refresh;
    }

    @Override
    public void onNetworkResponded(List<BaseNode> list, boolean hasNext) {
        LogUtils.showCoutomMessage("list", "ClubHaveDataFragment接受到list="+list);
        viewDataBinding.refresh.finishRefresh();
        viewModel.dataList.postValue(list);


        if (list!=null){
            LogUtils.showCoutomMessage("list", "接收到的list="+list);
            // Assumes the list holds at least two nodes; a group counts only when it is non-null
            // and has at least one child node.
            boolean myClub=list.get(0)!=null&&list.get(0).getChildNode()!=null&&list.get(0).getChildNode().size()>0;

            boolean guestClub=list.get(1)!=null&&list.get(1).getChildNode()!=null&&list.get(1).getChildNode().size()>0;
            // Holds only the groups that have children, e.g. an empty first group and a second
            // group with three children leave just the second.
            List<BaseNode>  reList=new ArrayList<>();

            if(myClub){
                reList.add(list.get(0));
            }
            if(guestClub){
                reList.add(list.get(1));
            }


            adapter.setList(reList);

            // The empty view is attached whenever the incoming list has exactly two entries; for
            // any other size an existing empty view is removed.
            if(list.size()==2){
                View view = LayoutInflater.from(getContext()).inflate(R.layout.club_search_empty_layout, viewDataBinding.clubDataRy,false);
                TextView emptyTv=view.findViewById(R.id.club_search_empty_tv);
                emptyTv.setText(converText("没有加入任何比赛"));
                view.setOnClickListener(v->{
                    // Tapping the empty view reloads through viewModel.refresh.
                    viewModel.refresh();
                });
                adapter.setEmptyView(view);

            }else{
                if(adapter.hasEmptyView())
                    adapter.removeEmptyView();
            }
        }



    }
    @Override
    protected void onViewCreated() {
        LogUtils.showCoutomMessage("back", "重走onViewCreated");
        viewDataBinding.searchEdt.setText(converText("搜索关键字或邀请码加入圈子"));
        // Adapter is rebuilt on each view creation, so onNetworkResponded must not run before this
        // method.
        adapter=new ClubListAdapter();
        viewDataBinding.clubDataRy.setAdapter(adapter);
        viewDataBinding.clubDataRy.addItemDecoration(new ClubItemDecoration(getContext()));
        viewDataBinding.sreachLayout.setOnClickListener(v->{
            openActivity(ClubSearchActivity.class);

        });
        viewDataBinding.refresh.setOnRefreshListener(refreshLayout -> {
            // The pull gesture uses refreshNotLoading, and the spinner is stopped later in
            // onNetworkResponded.
            viewModel.refreshNotLoading();
        });
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return false;
    }
}
