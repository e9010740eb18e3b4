/*
 * Holds the list of user equipment relation entries, exposed through a plain getter and setter
 * with no logic.
 */
package com.telbelia.sdb.bean;

import com.cj.common.bean.UserEquipmentBean;

import java.util.List;

public class DevicesBean {
    private List<UserEquipmentBean> userEquipmentRelaList;

    public List<UserEquipmentBean> getUserEquipmentRelaList() {
        return userEquipmentRelaList;
    }

    public void setUserEquipmentRelaList(List<UserEquipmentBean> userEquipmentRelaList) {
        this.userEquipmentRelaList = userEquipmentRelaList;
    }
}
