/*
 * Holds one circle bulletin entry as text fields. Only type has a setter, so an entry can be
 * relabelled, for example as NONE.
 */
package com.cj.common.bean.circle;

/**
 * 圈子公告栏的一条。type 为 SIGN_IN_TODAY、CLOCK_IN_TIME、UPGRADE、JOIN 等，NONE 为无公告时的占位。
 */
public class ClubBulletinList {
    /**
     * A String, so compare it with equals, for example "JOIN".equals(getType()), which also copes
     * with a null type.
     */
    private String type;
    private String title;
    private String userName;
    private String userImage;
    private String content;
    private String contentUnit;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getContent() {
        return content;
    }

    public String getContentUnit() {
        return contentUnit;
    }
}
