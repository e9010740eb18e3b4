package com.telbelia.rope.adapter.medalnew;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.common.base.MedalParentBean;
import com.telbelia.rope.R;

/**
 * Each row is a named group that contains a vertical list of medal types.
 */
public class MedalParentAdapter extends BaseQuickAdapter<MedalParentBean, BaseViewHolder> {

    private MedalNewRyAdapter adapter;

    public MedalParentAdapter(){
        super(R.layout.medal_new_parent_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MedalParentBean medalItemBean) {
        holder.setText(R.id.medalItemTypeTv, medalItemBean.getGroupName());

        RecyclerView itemRy = holder.getView(R.id.itemRy);
        // A new layout manager is set on every bind, unlike the adapter, which is set only once
        // per view.
        itemRy.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter is created only on this view's first bind. Every bind sets this group's
        // list.
        if (itemRy.getAdapter() == null) {
            adapter = new MedalNewRyAdapter();
            itemRy.setAdapter(adapter);
        }
        ((MedalNewRyAdapter) itemRy.getAdapter()).setList(medalItemBean.getMedalGroupList());

    }

}
