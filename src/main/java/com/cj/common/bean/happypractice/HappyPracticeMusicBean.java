/*
 * Holds one practice-area song with a userName, a userImg, trainNum and pkNum counts and an unlock
 * flag, all read-only through getters.
 */
package com.cj.common.bean.happypractice;

/**
 * 练习场的一首歌，unlock 为是否已解锁
 */
public class HappyPracticeMusicBean {
    private int workId;
    private String musicName;
    private String musicAuthor;
    private String userName;
    private String userImg;
    private int trainNum;
    private int pkNum;
    /**
     * The boolean default false means a song whose flag was never set counts as locked.
     */
    private boolean unlock;

    public int getWorkId() {
        return workId;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getMusicAuthor() {
        return musicAuthor;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public int getTrainNum() {
        return trainNum;
    }

    public int getPkNum() {
        return pkNum;
    }

    public boolean isUnlock() {
        return unlock;
    }
}
