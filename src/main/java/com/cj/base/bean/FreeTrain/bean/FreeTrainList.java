/*
 * Carries one row of training-list data: a picture, a name, text for duration and count, and a
 * primary key. It also holds two UI flags, one for selection and one for whether the row was cut
 * out of the current task. It implements Serializable so an instance can be passed whole where
 * Java serialization is used, and duration and count are kept as strings.
 */
package com.cj.base.bean.FreeTrain.bean;

import java.io.Serializable;

/**
 *
 * UI中的Bean类
 *
 */
public class FreeTrainList implements Serializable {
    private boolean isChecked ;  // 是否选中
    private String image ;
    private String name ;
    private boolean isBreakDown ; // 是否从当前任务中截取的
    private String duration ;
    private String count ;
    private int keyId; // 主键id


    /**
     * keyId is left at 0 and isBreakDown at false; use the six-argument form when the row must
     * carry its primary key.
     */
    public FreeTrainList(boolean isChecked, String image, String name, String duration, String count) {
        this.isChecked = isChecked;
        this.image = image;
        this.name = name;
        this.duration = duration;
        this.count = count;
    }

    /**
     * isBreakDown is not a parameter, so it starts false and can only be turned on through
     * setBreakDown.
     */
    public FreeTrainList(boolean isChecked, String image, String name, String duration, String count, int keyId) {
        this.isChecked = isChecked;
        this.image = image;
        this.name = name;
        this.duration = duration;
        this.count = count;
        this.keyId = keyId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public boolean isBreakDown() {
        return isBreakDown;
    }

    public void setBreakDown(boolean breakDown) {
        isBreakDown = breakDown;
    }

    @Override
    public String toString() {
        return "FreeTrainList{" +
                "isChecked=" + isChecked +
                ", image='" + image + '\'' +
                ", name='" + name + '\'' +
                ", duration='" + duration + '\'' +
                ", count='" + count + '\'' +
                ", keyId=" + keyId +
                '}';
    }
}
