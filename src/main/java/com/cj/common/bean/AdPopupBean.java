/*
 * Plain data holder for a popup advertisement. It keeps an ad type, an image URL, a button label,
 * separate jump targets for iOS and Android, and a course URL, each behind a getter and setter
 * pair. Nothing is validated or defaulted, so every field stays null until set.
 */
package com.cj.common.bean;

public class AdPopupBean {
    private String advertisingType;
    private String picUrl;
    private String btnText;
    /**
     * Jump targets are kept per platform, and the bean never picks one itself, so callers choose
     * which getter to read.
     */
    private String iosJumpUrl;
    private String androidJumpUrl;
    private String courseUrl;

    public String getAdvertisingType() {
        return advertisingType;
    }

    public void setAdvertisingType(String advertisingType) {
        this.advertisingType = advertisingType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getIosJumpUrl() {
        return iosJumpUrl;
    }

    public void setIosJumpUrl(String iosJumpUrl) {
        this.iosJumpUrl = iosJumpUrl;
    }

    public String getAndroidJumpUrl() {
        return androidJumpUrl;
    }

    public void setAndroidJumpUrl(String androidJumpUrl) {
        this.androidJumpUrl = androidJumpUrl;
    }

    public String getCourseUrl() {
        return courseUrl;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }

    @Override
    public String toString() {
        return "AdPopupBean{" +
                "advertisingType='" + advertisingType + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", btnText='" + btnText + '\'' +
                ", iosJumpUrl='" + iosJumpUrl + '\'' +
                ", androidJumpUrl='" + androidJumpUrl + '\'' +
                ", courseUrl='" + courseUrl + '\'' +
                '}';
    }
}
