/*
 * Holds the display and progress state of one download: an icon, a name, a total size, a
 * downloaded size, a state string and a cached file. Every field is set in the constructor and
 * exposed through plain getters and setters with no checks. The sizes and the state therefore stay
 * consistent only if callers update them together. toString prints every field.
 */
package com.telbelia.sdb.activity.FreeTrain;

import java.io.File;

/**
 * Package-private, so only classes in this package can use it.
 */
class FreeTrainDownload {
    private String actIcon;
    private String actName;
    /**
     * The class does not keep downloadSize within 0 to maxSize.
     */
    private int maxSize;
    private int downloadSize;
    /**
     * A free-form string; this class defines no set of allowed states.
     */
    private String downloadState;
    /**
     * Only a reference is stored, and the class never reads or writes the file.
     */
    private File cacheFile;

    public FreeTrainDownload(String actIcon, String actName, int maxSize, int downloadSize, String downloadState, File cacheFile) {
        this.actIcon = actIcon;
        this.actName = actName;
        this.maxSize = maxSize;
        this.downloadSize = downloadSize;
        this.downloadState = downloadState;
        this.cacheFile = cacheFile;
    }

    public String getActIcon() {
        return actIcon;
    }

    public void setActIcon(String actIcon) {
        this.actIcon = actIcon;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(int downloadSize) {
        this.downloadSize = downloadSize;
    }

    public String getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(String downloadState) {
        this.downloadState = downloadState;
    }

    public File getCacheFile() {
        return cacheFile;
    }

    public void setCacheFile(File cacheFile) {
        this.cacheFile = cacheFile;
    }

    @Override
    public String toString() {
        return "FreeTrainDownload{" +
                "actIcon='" + actIcon + '\'' +
                ", actName='" + actName + '\'' +
                ", maxSize=" + maxSize +
                ", downloadSize=" + downloadSize +
                ", downloadState='" + downloadState + '\'' +
                ", cacheFile=" + cacheFile +
                '}';
    }
}
