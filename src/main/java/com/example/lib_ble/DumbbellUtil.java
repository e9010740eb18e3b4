/*
 * Holds dumbbell state for the whole process in one lazily created instance: a current group id, a
 * connected name, a list of group ids, and a list of info beans that carry a power level and a
 * version for each group id. Readers scan the bean list in order and return the first bean whose
 * group id matches, or a default. Writers update matching beans or append a new one. The list
 * setters and getters pass references, so callers share these lists with this object. A static
 * helper rewrites MAC strings that have no colons into colon form.
 */
package com.example.lib_ble;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:团课哑铃
 */
public class DumbbellUtil {
    private int groupId;
    private String connectedAddressName;


    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getConnectedAddressName() {
        return connectedAddressName;
    }

    public void setConnectedAddressName(String connectedAddressName) {
        this.connectedAddressName = connectedAddressName;
    }

    private DumbbellUtil() {

    }

    private static DumbbellUtil instance;

    /**
     * Created on the first call and returned on every later call; the constructor is private, so
     * this is the only way to get an instance.
     */
    public static DumbbellUtil getInstance() {
        if (instance == null) {
            instance = new DumbbellUtil();
        }
        return instance;
    }

    private List<DumbbellBleInfoBean> dumbbellBleInfoBeanList = new ArrayList<>();
    private List<Integer> groupIds = new ArrayList<>();

    public void setGroupIds(List<Integer> groupIds) {
        this.groupIds = groupIds;
    }

    public List<Integer> getGroupIds() {
        return groupIds;
    }

    public void setDumbbellBleInfoBeanList(List<DumbbellBleInfoBean> dumbbellBleInfoBeanList) {
        this.dumbbellBleInfoBeanList = dumbbellBleInfoBeanList;
    }

    public List<DumbbellBleInfoBean> getDumbbellBleInfoBeanList() {
        return dumbbellBleInfoBeanList;
    }

    /**
     * Returns the power of the first bean with this group id, or 0 when none matches, so a stored
     * power of 0 and an unknown group look the same.
     */
    public int getPower(int groupId) {
        for (int i =0;i<dumbbellBleInfoBeanList.size();i++){
            if (dumbbellBleInfoBeanList.get(i).getGroupId() == groupId){
                dumbbellBleInfoBeanList.get(i).setGroupId(groupId);
                return dumbbellBleInfoBeanList.get(i).getPower();
            }
        }
        return 0;
    }

    public void setPower(int groupId, int power) {
        DumbbellBleInfoBean dumbbellBleInfoBean = new DumbbellBleInfoBean();
        dumbbellBleInfoBean.setGroupId(groupId);
        dumbbellBleInfoBean.setPower(power);
        // List.contains uses the bean's equals, so whether an entry is updated or a new one
        // appended depends on how DumbbellBleInfoBean defines equality; when it updates, every
        // bean with this group id gets the new power.
        if (dumbbellBleInfoBeanList.contains(dumbbellBleInfoBean)){
            for (int i =0;i<dumbbellBleInfoBeanList.size();i++){
                if (dumbbellBleInfoBeanList.get(i).getGroupId() == groupId){
                    dumbbellBleInfoBeanList.get(i).setPower(power);
                }
            }
        }else {
            dumbbellBleInfoBeanList.add(dumbbellBleInfoBean);
        }

    }

    public String getVersion(int groupId) {
        for (int i =0;i<dumbbellBleInfoBeanList.size();i++){
            if (dumbbellBleInfoBeanList.get(i).getGroupId() == groupId){
                return dumbbellBleInfoBeanList.get(i).getVersion();
            }
        }
        // Empty string when no bean has this group id.
        return "";
    }

    public void setVersion(int groupId, String version) {
        DumbbellBleInfoBean dumbbellBleInfoBean = new DumbbellBleInfoBean();
        dumbbellBleInfoBean.setGroupId(groupId);
        dumbbellBleInfoBean.setVersion(version);
        // Same update-or-append rule as setPower, applied to the version.
        if (dumbbellBleInfoBeanList.contains(dumbbellBleInfoBean)){
            for (int i =0;i<dumbbellBleInfoBeanList.size();i++){
                if (dumbbellBleInfoBeanList.get(i).getGroupId() == groupId){
                    dumbbellBleInfoBeanList.get(i).setVersion(version);
                }
            }
        }else {
            dumbbellBleInfoBeanList.add(dumbbellBleInfoBean);
        }
    }

    /**
     * Reverses the order of two-character pairs and joins them with colons, e.g. "A1B2C3" is read
     * from the end as C3, B2, A1 and becomes "C3:B2:A1"; a string that already holds a colon is
     * returned as is, and null throws.
     */
    public static String getSuccessMac(String mac) {
        if (!mac.contains(":")) {
            StringBuilder address = new StringBuilder();
            char[] cs = mac.toCharArray();
            // Pairs are taken from the end; with an odd length the first character is never read
            // and the result ends with a colon.
            for (int i = cs.length - 1; i > 0; i -= 2) {
                if (i == 1) {
                    address.append(cs[i - 1]).append(cs[i]);
                } else {
                    address.append(cs[i - 1]).append(cs[i]).append(":");
                }
            }
            mac = address.toString();
        }
        return mac;
    }

}
