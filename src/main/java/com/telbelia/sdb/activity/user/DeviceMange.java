/*
 * Mutable holder for one row of the device list: an icon resource id and four display strings that
 * DeviceManageActivity has already formatted. The constructor sets every field, and each field has
 * a matching getter and setter with no checks, so any value can be stored or replaced.
 */
package com.telbelia.sdb.activity.user;

class DeviceMange {
    private int deviceIcon;
    private String deviceName;
    private String latestTime;
    private String energy;
    private String firmware;

    /**
     * Arguments are stored as given; a null string is accepted and would appear as the text null
     * when DeviceManageActivity joins the fields for text2.
     */
    public DeviceMange(int deviceIcon, String deviceName, String latestTime, String energy, String firmware) {
        this.deviceIcon = deviceIcon;
        this.deviceName = deviceName;
        this.latestTime = latestTime;
        this.energy = energy;
        this.firmware = firmware;
    }

    public int getDeviceIcon() {
        return deviceIcon;
    }

    public void setDeviceIcon(int deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(String latestTime) {
        this.latestTime = latestTime;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public String getFirmware() {
        return firmware;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }
}
