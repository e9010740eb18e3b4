/*
 * Holds one person in a follow list with a text id, an avatar, a follow state and two counts. Only
 * state can be changed, through setState.
 */
package com.cj.common.bean.follow;

/**
 * 关注列表里的一个人，也用于我的关注数和粉丝数。state 为 MUTUAL_FOLLOW、FOLLOWING 等关注状态。
 */
public class PersonBean {
    /**
     * A String here, while other beans keep user ids as long, so comparing the two needs a
     * conversion.
     */
    private String userId;
    private String userName;
    private String img;
    private String state;
    private int followerNumber;
    private int followingNumber;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getImg() {
        return img;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getFollowerNumber() {
        return followerNumber;
    }

    public int getFollowingNumber() {
        return followingNumber;
    }
}
