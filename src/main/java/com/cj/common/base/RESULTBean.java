/*
 * Gson model for one page of a list response. It carries the total count and the page's records of
 * type T, plus page-level extras: a rule link, points, two boolean switches, a login card flag and
 * a last-page flag.
 */
package com.cj.common.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RESULTBean<T> {


    public int TOTAL;

    /**
     * Filled from either list or RECORDS; if both keys appear, Gson keeps whichever it reads last.
     */
    @SerializedName(value = "list", alternate = "RECORDS")
    public List<T> RECORDS;

    private String ruleUrl;
    private int totalPoints;
    private boolean autoAddTemplate;
    private boolean ifOpen;
    /**
     * An int flag that defaults to 0 when the key is absent.
     */
    private int loginCardFlag;
    /**
     * Read from isLast or lastPage; when both are absent it stays false, so paging code would keep
     * asking for more.
     */
    @SerializedName(value = "isLast", alternate = "lastPage")
    private boolean lastPage;

    public void setAutoAddTemplate(boolean autoAddTemplate) {
        this.autoAddTemplate = autoAddTemplate;
    }

    public boolean isAutoAddTemplate() {
        return autoAddTemplate;
    }

    public boolean isIfOpen() {
        return ifOpen;
    }

    public void setIfOpen(boolean ifOpen) {
        this.ifOpen = ifOpen;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public int getTOTAL() {
        return TOTAL;
    }

    public void setTOTAL(int tOTAL) {
        this.TOTAL = tOTAL;
    }


    public List<T> getRECORDS() {
        return RECORDS;
    }

    public void setRECORDS(List<T> rECORDS) {
        this.RECORDS = rECORDS;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public int getLoginCardFlag() {
        return loginCardFlag;
    }

    public void setLoginCardFlag(int loginCardFlag) {
        this.loginCardFlag = loginCardFlag;
    }
}
