/*
 * Holds one danmaku entry in a single shape shared by song-request and training messages; all
 * fields are read-only.
 */
package com.cj.common.bean.happyexciting;

/**
 * 嗨燃弹幕：点歌弹幕带歌名和作者，训练弹幕带 message；isPass 的弹幕不显示
 */
public class HappyMusicDanmuBean {
    private String userName;
    private String userImg;
    private String musicName;
    private String musicAuthor;
    private String message;
    /**
     * Defaults to false, so an entry missing this flag is shown.
     */
    private boolean isPass;

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getMusicAuthor() {
        return musicAuthor;
    }

    public String getMessage() {
        return message;
    }

    public boolean isPass() {
        return isPass;
    }
}
