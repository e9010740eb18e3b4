/*
 * Holds one vote-candidate song with its requester's name and avatar; every field is read-only.
 */
package com.cj.common.bean.happyexciting;

/**
 * 投票中的一首歌，musicScore 为得票；userName 为点歌的人
 */
public class HappyMusicBean {
    private int workId;
    private String musicName;
    private String musicAuthor;
    private String userName;
    private String userImg;
    /**
     * An int count, so ordering candidates by votes is a plain numeric compare; sorted descending,
     * 12 comes before 7.
     */
    private int musicScore;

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

    public int getMusicScore() {
        return musicScore;
    }
}
