/*
 * Describes one queued voice clip for CourseAudioPlayer: a name that is either a file path or an
 * asset name, plus a priority value.
 */
package com.example.lib_audio;

/**
 *   描述：  教练口播javabean
 */

public class CourseAudioBean {


    private String audioName;
    /**
     * When true, audioName is treated as a filesystem path; when false, it is matched against the
     * normalised names of the rope assets.
     */
    private boolean isFile;
    /**
     * prority 优先级
     * 默认为0
     */
    private int priority;

    public CourseAudioBean(String audioName, boolean isFile, int priority) {
        this.audioName = audioName;
        this.isFile = isFile;
        this.priority = priority;
    }

    /**
     * Leaves audioName null, isFile false and priority 0; a bean queued with a null name matches
     * no asset and is skipped by the player.
     */
    public CourseAudioBean() {
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public boolean isFile() {
        return isFile;
    }

    public void setFile(boolean file) {
        isFile = file;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public String toString() {
        return "CourseAudioBean{" +
                "audioName='" + audioName + '\'' +
                ", isFile=" + isFile +
                ", priority=" + priority +
                '}';
    }
}
