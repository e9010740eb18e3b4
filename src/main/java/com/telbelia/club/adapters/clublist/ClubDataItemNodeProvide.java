/*
 * Renders one club record row inside a node-based list: the provider claims item view type 1 and
 * inflates the club item layout. It then hands each row to a shared ClubItemConvertAdapter, first
 * setting that adapter's type from the record's state.
 */
package com.telbelia.club.adapters.clublist;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.common.databinding.ClubItemLayoutBinding;
import com.telbelia.club.R;
import com.telbelia.club.beans.clublist.ClubRecordBean;

public class ClubDataItemNodeProvide extends BaseNodeProvider {

    /**
     * One converter serves every row this provider binds, so any per-row setting must be applied
     * before each convert call.
     */
    private ClubItemConvertAdapter adapter = new ClubItemConvertAdapter("");
    @Override
    public int getLayoutId() {
        return R.layout.club_item_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // The cast assumes every node routed to view type 1 is a ClubRecordBean; any other node
        // type would throw here.
        ClubRecordBean node= (ClubRecordBean) item;
        ClubItemLayoutBinding binding = DataBindingUtil.bind(helper.itemView);
        // setType must run before convert because the converter is shared and would otherwise keep
        // the previous row's state.
        adapter.setType(node.getState());
        adapter.convert(binding,node);
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}
