/*
 * Sets up a node list with two registered providers, the title provider added as full span.
 * getItemType gives each ClubRecordBean type 1 and every other node type 0.
 */
package com.telbelia.club.adapters.clublist;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.telbelia.club.beans.clublist.ClubRecordBean;
import com.telbelia.club.beans.clublist.TitleNode;

import java.util.List;

/**
 * 圈子首页列表：分组标题和分组下的圈子
 */
public class ClubListAdapter extends BaseNodeAdapter {

    public ClubListAdapter() {
        addFullSpanNodeProvider(new TitleNodeProvider());
        addNodeProvider(new ClubDataItemNodeProvide());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        BaseNode baseNode = list.get(i);
        // Only a ClubRecordBean yields 1; any other node, including a null entry, yields 0.
        if (baseNode instanceof ClubRecordBean) {
            return 1;
        }
        return 0;
    }
}
