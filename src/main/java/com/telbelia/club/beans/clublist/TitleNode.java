/*
 * Models a section header of the club list that owns its child nodes, a title and a section
 * position.
 */
package com.telbelia.club.beans.clublist;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class TitleNode extends BaseExpandNode {
    private String title;
    private int position;
    private List<?> childNode;

    public TitleNode(List<? extends BaseExpandNode> childNode, String title, int position) {
        // The list is kept as passed, not copied, and must be non-null before getChildNode runs.
        this.childNode = childNode;
        this.title = title;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Stamps each ClubRecordBean child with this header's position, so under header 1 every
        // club gets state 1; other node types are left alone, and the same list is returned.
        for (int position = 0; position < childNode.size(); position++) {
            if (childNode.get(position) instanceof ClubRecordBean) {
                ((ClubRecordBean) childNode.get(position)).setState(this.position);
            }
        }
        return (List<BaseNode>) childNode;
    }
}
