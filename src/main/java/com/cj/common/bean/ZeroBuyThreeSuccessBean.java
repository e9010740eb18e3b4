package com.cj.common.bean;

/**
 * Fields are boxed so absent JSON keys stay null, but every int getter unboxes them and throws
 * NullPointerException if the matching setter was never called or was given null.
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
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(Integer totalDays) {
        this.totalDays = totalDays;
    }

    public int getLongestDays() {
        return longestDays;
    }

    public void setLongestDays(Integer longestDays) {
        this.longestDays = longestDays;
    }

    public int getCurrentDays() {
        return currentDays;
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
