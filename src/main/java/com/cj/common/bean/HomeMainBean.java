/*
 * Holds the figures for a home summary: titles, an exercise duration and its target, a completion
 * percentage, calories burned and their target, two text lines and an optional nested
 * advertisement block. Every value is set from outside. Nothing here computes percentage from
 * duration or calories, so the stored numbers are only as consistent as whoever sets them.
 */
package com.cj.common.bean;

public class HomeMainBean {
    /**
     * 主标题
     */
    private String mainTitle;
    /**
     * 副标题
     */
    private String subTitle;
    /**
     * 运动时长
     */
    private int duration;

    /**
     * 目标运动时长
     */
    private int targetDuration;

    /**
     * 目标完成百分比
     */
    private int percentage;

    /**
     * 卡路里消耗
     */
    private double calorie;
    /**
     * 目标卡路里消耗
     */
    private double targetCalorie;

    /**
     * 首页激励语句
     */
    private String mainDesc;
    /**
     * 首页乐观语句
     */
    private String subDesc;

    /**
     * percentage is an int that is set directly. With duration 30 and targetDuration 60, it still
     * reads 0 until setPercentage is called with a value such as 50.
     */
    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getTargetDuration() {
        return targetDuration;
    }

    public void setTargetDuration(int targetDuration) {
        this.targetDuration = targetDuration;
    }

    /**
     * Calories are doubles while durations are ints, so fractional calorie values are kept but
     * durations are whole numbers.
     */
    public double getCalorie() {
        return calorie;
    }

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public double getTargetCalorie() {
        return targetCalorie;
    }

    public void setTargetCalorie(double targetCalorie) {
        this.targetCalorie = targetCalorie;
    }

    public String getMainDesc() {
        return mainDesc;
    }

    public void setMainDesc(String mainDesc) {
        this.mainDesc = mainDesc;
    }

    public String getSubDesc() {
        return subDesc;
    }

    public void setSubDesc(String subDesc) {
        this.subDesc = subDesc;
    }
    /**
     * Stays null until setAdvertisingDTO is called, so readers must handle a missing ad block.
     */
    private AdvertisingDTODTO advertisingDTO;

    public AdvertisingDTODTO getAdvertisingDTO() {
        return advertisingDTO;
    }

    public void setAdvertisingDTO(AdvertisingDTODTO advertisingDTO) {
        this.advertisingDTO = advertisingDTO;
    }

    /**
     * Static nested class, so it can be created without an enclosing HomeMainBean. It carries the
     * same ad fields as AdPopupBean except courseUrl, and it adds advertisingFlag.
     */
    public static class AdvertisingDTODTO {
        /**
         * advertisingFlag and advertisingType are plain strings that this class neither checks nor
         * interprets.
         */
        private String advertisingFlag;
        private String advertisingType;
        private String picUrl;
        private String iosJumpUrl;
        private String androidJumpUrl;
        private String btnText;

        public String getAdvertisingFlag() {
            return advertisingFlag;
        }

        public void setAdvertisingFlag(String advertisingFlag) {
            this.advertisingFlag = advertisingFlag;
        }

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

        public String getBtnText() {
            return btnText;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }
    }





}
