/*
 * Holds one song offered for a custom practice. The song details are read-only, and only the
 * selection flag can change.
 */
package com.cj.common.bean.happypractice;

/**
 * 自定义练习可选的一首歌，musicTime 为时长(秒)；selected 为界面上是否选中
 */
public class HappyPracticeCreateMusicBean {
    private int workId;
    private String musicName;
    private String musicAuthor;
    private String userName;
    private int musicTime;
    private boolean selected;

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

    public int getMusicTime() {
        return musicTime;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The only setter, so toggling a song touches nothing but this flag; the default false leaves
     * songs unselected.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
