package com.cj.common.bean;

/**
 * Fields are boxed so absent JSON keys stay null; every int getter returns 0 if the matching
 * setter was never called or was given null.
 */
public class ZeroBuyThreeSuccessBean {
    /**
     * activityId : 0
     * totalDays : 0
     * longestDays : 0
     * currentDays : 0
     * url : https://www.baidu.com
     */

    private Integer activityId;
    private Integer totalDays;
    private Integer longestDays;
    private Integer currentDays;
    private String url;

    public int getActivityId() {
        return activityId == null ? 0 : activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public int getTotalDays() {
        return totalDays == null ? 0 : totalDays;
    }

    public void setTotalDays(Integer totalDays) {
        this.totalDays = totalDays;
    }

    public int getLongestDays() {
        return longestDays == null ? 0 : longestDays;
    }

    public void setLongestDays(Integer longestDays) {
        this.longestDays = longestDays;
    }

    public int getCurrentDays() {
        return currentDays == null ? 0 : currentDays;
    }

    public void setCurrentDays(Integer currentDays) {
        this.currentDays = currentDays;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
