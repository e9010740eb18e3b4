/*
 * Plain holder for one medal group: its key, display name and the MedalListBean sublists under it.
 * It is the outer level of a group, list, item hierarchy and, unlike its children, is not
 * Parcelable.
 */
package com.cj.common.base;

import java.util.List;

public class MedalParentBean {

    private String groupName;

    private String medalGroup;

    private List<MedalListBean> medalGroupList;

    public String getMedalGroup() {
        return medalGroup;
    }

    public void setMedalGroup(String medalGroup) {
        this.medalGroup = medalGroup;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<MedalListBean> getMedalGroupList() {
        return medalGroupList;
    }

    public void setMedalGroupList(List<MedalListBean> medalGroupList) {
        this.medalGroupList = medalGroupList;
    }
}
