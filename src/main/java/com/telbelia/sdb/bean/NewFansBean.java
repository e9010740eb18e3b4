/*
 * Three independent int counters with plain getters and setters. Nothing relates or checks them,
 * so each defaults to 0 and any value, including a negative one, is stored as given.
 */
package com.telbelia.sdb.bean;

/**
 * 粉丝数更新（长连接推送）：粉丝数、关注数和新增粉丝数
 */
public class NewFansBean {
    private int followerNumber;
    private int followingNumber;
    private int newFollowerNumber;

    public int getFollowerNumber() {
        return followerNumber;
    }

    public void setFollowerNumber(int followerNumber) {
        this.followerNumber = followerNumber;
    }

    public int getFollowingNumber() {
        return followingNumber;
    }

    public void setFollowingNumber(int followingNumber) {
        this.followingNumber = followingNumber;
    }

    public int getNewFollowerNumber() {
        return newFollowerNumber;
    }

    public void setNewFollowerNumber(int newFollowerNumber) {
        this.newFollowerNumber = newFollowerNumber;
    }
}
