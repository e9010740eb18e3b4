/*
 * Node list with two row kinds: full-span section titles from ClubMineTitleNode and club rows from
 * ClubMineContentNode. getItemType maps each node class to the matching provider's type. While
 * doing so, it remembers where a later title section starts.
 */
package com.telbelia.club.adapters.clublist;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.telbelia.club.beans.clublist.ClubRecordBean;
import com.telbelia.club.beans.clublist.TitleNode;

import java.util.List;

public class ClubMineListAdapter extends BaseNodeAdapter {

    /**
     * Index of the last title met at a position other than 0 during type lookup. It stays 0 when
     * no such title has been looked up.
     */
    private int secondPosition;

    public ClubMineListAdapter() {

        addFullSpanNodeProvider(new ClubMineTitleNode());
        addNodeProvider(new ClubMineContentNode());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        BaseNode baseNode = list.get(i);
        // Titles and any unknown node types fall back to type 0, the title provider.
        if (baseNode instanceof TitleNode){

            if (i != 0) {
                secondPosition = i;
            }
            return 0;

        } else if (baseNode instanceof ClubRecordBean) {

            return 1;
        }
        return 0;
    }

    public int getSecondPosition() {
        return secondPosition;
    }
}
