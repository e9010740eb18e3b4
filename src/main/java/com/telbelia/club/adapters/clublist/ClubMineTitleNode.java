/*
 * Node provider for section header rows (view type 0) that writes the node's title text into the
 * header layout.
 */
package com.telbelia.club.adapters.clublist;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telbelia.club.R;
import com.telbelia.club.beans.clublist.TitleNode;

public class ClubMineTitleNode extends BaseNodeProvider {
    @Override
    public int getLayoutId() {
        return R.layout.club_mine_title;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {

        TitleNode item = (TitleNode) baseNode;
        baseViewHolder.setText(R.id.club_title, item.getTitle());
    }


    @Override
    public int getItemViewType() {
        // Must match the value that ClubMineListAdapter.getItemType returns for TitleNode entries.
        return 0;
    }
}
