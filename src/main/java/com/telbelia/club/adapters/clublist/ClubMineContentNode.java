/*
 * Node provider that draws club rows (view type 1) in the "my clubs" tree list. It passes each
 * row's binding and record to one shared ClubItemConvertAdapter. That adapter gets an empty type,
 * so its clicks match no tracking branch.
 */
package com.telbelia.club.adapters.clublist;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.common.databinding.ClubItemLayoutBinding;
import com.telbelia.club.R;
import com.telbelia.club.beans.clublist.ClubRecordBean;

public class ClubMineContentNode extends BaseNodeProvider {

    private ClubItemConvertAdapter adapter;

    public ClubMineContentNode() {
        adapter = new ClubItemConvertAdapter("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.club_item_layout;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {

        ClubRecordBean item = (ClubRecordBean) baseNode;
        // Binds the row view on every convert and hands both the binding and the record to the
        // shared helper.
        ClubItemLayoutBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
        adapter.convert(binding, item);
    }


    @Override
    public int getItemViewType() {
        // Must match the value that ClubMineListAdapter.getItemType returns for ClubRecordBean
        // nodes.
        return 1;
    }
}
