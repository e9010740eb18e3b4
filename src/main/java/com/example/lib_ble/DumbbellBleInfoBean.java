/*
 * Holds the group number, battery power and version string reported for one dumbbell. Equality and
 * hash both use only the group number, so a set or map keeps one entry per group.
 */
package com.example.lib_ble;

/**
 * 哑铃蓝牙信息：组号、电量、版本。两个对象组号相同即相等。
 */
public class DumbbellBleInfoBean {
    private int groupId;
    private int power;
    private String version;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DumbbellBleInfoBean)) return false;
        // Power and version are ignored, so a newer reading of the same group compares equal to
        // the older one.
        return groupId == ((DumbbellBleInfoBean) o).groupId;
    }

    @Override
    public int hashCode() {
        return groupId;
    }
}
