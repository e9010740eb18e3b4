/*
 * Describes one music track: its name (read from the JSON key name), its URL, a play flag, a
 * download flag and a local file path. setLocalPath and setIsDownloaded return this, so they can
 * be chained. The other setters return void and cannot be chained.
 */
package com.cj.base.bean;

import com.google.gson.annotations.SerializedName;

public class MusicBean {
    @SerializedName("name")
    private String musicName;
    private String musicUrl;
    private boolean isPlay;
    private boolean isDownloaded;
    private String localPath;

    /**
     * Returns this, so a call to setIsDownloaded can follow in the same expression.
     */
    public MusicBean setLocalPath(String localPath) {
        this.localPath = localPath;
        return this;
    }

    public String getLocalPath() {
        return localPath;
    }

    public MusicBean setIsDownloaded(boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
        return this;
    }

    public boolean getIsDownloaded() {
        return isDownloaded;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public boolean isPlay() {
        return isPlay;
    }
}
