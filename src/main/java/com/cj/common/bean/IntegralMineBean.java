/*
 * Models one coupon or points entry whose Java field names differ from their JSON keys through
 * Gson SerializedName annotations. The key code fills id, couponName fills name, useRange fills
 * description, expirationTime fills endTime, pointValue fills integralFace, threshold fills
 * fullData, deduction fills reduceData and rate fills discountData. The remaining fields use their
 * own names as keys. Values are only stored and returned.
 */
package com.cj.common.bean;

import com.google.gson.annotations.SerializedName;

public class IntegralMineBean {
    /**
     * With this annotation Gson uses code when reading and writing, so a JSON key named id does
     * not fill this field.
     */
    @SerializedName("code")
    private int id;
    @SerializedName("couponName")
    private String name;
    @SerializedName("useRange")
    private String description;
    /**
     * endTime is a String while startTime is a long, so the two times are held in different forms
     * and are not compared here.
     */
    @SerializedName("expirationTime")
    private String endTime;
    private int invalidFlag;
    @SerializedName("pointValue")
    private int integralFace;
    private String couponUrl;
    @SerializedName("threshold")
    private int fullData;
    @SerializedName("deduction")
    private int reduceData;
    /**
     * discountData is a double, unlike the int threshold and deduction amounts.
     */
    @SerializedName("rate")
    private double discountData;
    private long startTime;
    private String type;
    private int thresholdValue;
    /**
     * 券是否被锁
     */
    private boolean ifLock;
    /**
     * showInfo has no JSON annotation and is not derived from any other field here; it holds
     * whatever setShowInfo was given.
     */
    private String showInfo;


    public void setShowInfo(String showInfo) {
        this.showInfo = showInfo;
    }



    public String getShowInfo() {
        return showInfo;
    }

    public void setIfLock(boolean ifLock) {
        this.ifLock = ifLock;
    }

    public boolean isIfLock() {
        return ifLock;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public int getFullData() {
        return fullData;
    }

    public void setFullData(int fullData) {
        this.fullData = fullData;
    }

    public int getReduceData() {
        return reduceData;
    }

    public void setReduceData(int reduceData) {
        this.reduceData = reduceData;
    }

    public double getDiscountData() {
        return discountData;
    }

    public void setDiscountData(double discountData) {
        this.discountData = discountData;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getThresholdValue() {
        return thresholdValue;
    }

    public void setThresholdValue(int thresholdValue) {
        this.thresholdValue = thresholdValue;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getInvalidFlag() {
        return invalidFlag;
    }

    public void setInvalidFlag(int invalidFlag) {
        this.invalidFlag = invalidFlag;
    }

    public int getIntegralFace() {
        return integralFace;
    }

    public void setIntegralFace(int integralFace) {
        this.integralFace = integralFace;
    }

    /**
     * Prints only name, integralFace, description, endTime and invalidFlag, under the label
     * IntegralBean.
     */
    @Override
    public String toString() {
        return "IntegralBean{" + "name=" + name + "integralFace=" + integralFace + ", description=" + description + ", endTime=" + endTime + ", invalidFlag=" + invalidFlag + '}';
    }
}
