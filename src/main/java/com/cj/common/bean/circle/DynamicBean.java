/*
 * Holds one circle feed item with its author, content references and like state. Only the like
 * count and the like flag have setters, so they are the only fields that can change after loading.
 */
package com.cj.common.bean.circle;

/**
 * 圈子动态。clubContentType 为 MUSIC、COURSE 等，决定点击后的跳转；likeOrNot 为我是否已点赞。
 */
public class DynamicBean {
    private long userId;
    private String userName;
    private String userImg;
    /**
     * A boxed Long, so it can be null, and unboxing a null here throws NullPointerException.
     */
    private Long createTime;
    private String contentInfo;
    private long contentId;
    private String contentType;
    private String clubContentType;
    private int clubContentId;
    private String url;
    private boolean isActivity;
    private int likeNum;
    /**
     * Boxed like ifOwner, so it has three states: true, false and null. Test it with
     * Boolean.TRUE.equals(...) to treat null as false without an exception.
     */
    private Boolean likeOrNot;
    private Boolean ifOwner;

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getContentInfo() {
        return contentInfo;
    }

    public long getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getClubContentType() {
        return clubContentType;
    }

    public int getClubContentId() {
        return clubContentId;
    }

    public String getUrl() {
        return url;
    }

    public boolean isActivity() {
        return isActivity;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public Boolean getLikeOrNot() {
        return likeOrNot;
    }

    public void setLikeOrNot(Boolean likeOrNot) {
        this.likeOrNot = likeOrNot;
    }

    public Boolean getIfOwner() {
        return ifOwner;
    }
}
