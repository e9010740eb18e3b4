/*
 * Holds one daily tip as four plain text fields, each with a getter and a setter, so it can be
 * filled field by field.
 */
package com.cj.common.bean;

/**
 * 每日小贴士
 */
public class TipBean {
    private String title;
    private String tip;
    /**
     * A String rather than milliseconds, so any date formatting must parse it first.
     */
    private String createTime;
    private String picturePath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }
}
