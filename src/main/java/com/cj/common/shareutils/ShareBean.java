/*
 * Data for one share page, carried between screens as a Parcelable and shown as one item of a
 * multi-type list. Sixteen scalar fields travel through the Parcel in a fixed order: writeToParcel
 * writes them and the Parcel constructor reads them back. Callers fill it through setters, and
 * setItemType returns the object so calls can be chained.
 */
package com.cj.common.shareutils;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cj.common.bean.statistics.BarCharCapacity;
import com.cj.common.bean.statistics.DataListBean;

import java.util.List;

/**
 * 分享页的数据。type 选择分享卡片的样式，shareType 区分来源（如 111 踏步、fitness_schedule、run_schedule）；
 * itemType 为分享页列表中的页面类型。
 * shareList 和 shareDataList 只随对象本身传递，不写入 Parcel。
 */
public class ShareBean implements Parcelable, MultiItemEntity, Cloneable {
    private String title;
    private String date;
    private String time;
    private String trainTime;
    private String kcal;
    private String actCount;
    private String courseName;
    private String shareType;
    private String timeDim;
    private String statisticsTag;
    private String background;
    private int type;
    private boolean exam;
    private long startTime;
    private long endTime;
    private int itemType;
    private List<DataListBean> shareList;
    private List<BarCharCapacity> shareDataList;

    public ShareBean() {
    }

    /**
     * Leaves every other field at its default: null strings and lists, zero numbers, and exam
     * false.
     */
    public ShareBean(String title, String date) {
        this.title = title;
        this.date = date;
    }

    /**
     * Must read in exactly the order writeToParcel writes. Swapping kcal and actCount on one side
     * would give each the other's value on arrival. After unparcelling, shareList and
     * shareDataList are null.
     */
    protected ShareBean(Parcel in) {
        title = in.readString();
        date = in.readString();
        time = in.readString();
        trainTime = in.readString();
        kcal = in.readString();
        actCount = in.readString();
        courseName = in.readString();
        shareType = in.readString();
        timeDim = in.readString();
        statisticsTag = in.readString();
        background = in.readString();
        type = in.readInt();
        // exam travels as a byte, 1 for true and 0 for false, so any non-zero byte reads back as
        // true.
        exam = in.readByte() != 0;
        startTime = in.readLong();
        endTime = in.readLong();
        itemType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(trainTime);
        dest.writeString(kcal);
        dest.writeString(actCount);
        dest.writeString(courseName);
        dest.writeString(shareType);
        dest.writeString(timeDim);
        dest.writeString(statisticsTag);
        dest.writeString(background);
        dest.writeInt(type);
        dest.writeByte((byte) (exam ? 1 : 0));
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(itemType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR field; the Android runtime uses it to rebuild
     * the object and to create typed arrays of it.
     */
    public static final Creator<ShareBean> CREATOR = new Creator<ShareBean>() {
        @Override
        public ShareBean createFromParcel(Parcel in) {
            return new ShareBean(in);
        }

        @Override
        public ShareBean[] newArray(int size) {
            return new ShareBean[size];
        }
    };

    /**
     * 浅拷贝，两个对象共用 shareList 和 shareDataList
     */
    @Override
    public ShareBean clone() throws CloneNotSupportedException {
        // Object.clone throws CloneNotSupportedException only for classes that do not implement
        // Cloneable, and this class does, so the exception does not occur here. The cast holds
        // because clone keeps the runtime class.
        return (ShareBean) super.clone();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTrainTime() {
        return trainTime;
    }

    public void setTrainTime(String trainTime) {
        this.trainTime = trainTime;
    }

    public String getKcal() {
        return kcal;
    }

    public void setKcal(String kcal) {
        this.kcal = kcal;
    }

    public String getActCount() {
        return actCount;
    }

    public void setActCount(String actCount) {
        this.actCount = actCount;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getTimeDim() {
        return timeDim;
    }

    public void setTimeDim(String timeDim) {
        this.timeDim = timeDim;
    }

    public String getStatisticsTag() {
        return statisticsTag;
    }

    public void setStatisticsTag(String statisticsTag) {
        this.statisticsTag = statisticsTag;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isExam() {
        return exam;
    }

    public void setExam(boolean exam) {
        this.exam = exam;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public int getItemType() {
        // Adapters built on MultiItemEntity read this value to choose which item layout to
        // inflate.
        return itemType;
    }

    /**
     * Returns this, so new ShareBean(title, date).setItemType(2) builds and tags an item in one
     * expression; the other setters return void.
     */
    public ShareBean setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public List<DataListBean> getShareList() {
        return shareList;
    }

    /**
     * Keeps the caller's list itself, so changes the caller later makes to it show up here.
     */
    public void setShareList(List<DataListBean> shareList) {
        this.shareList = shareList;
    }

    public List<BarCharCapacity> getShareDataList() {
        return shareDataList;
    }

    /**
     * Also stored by reference; like shareList, it does not survive a trip through a Parcel.
     */
    public void setShareDataList(List<BarCharCapacity> shareDataList) {
        this.shareDataList = shareDataList;
    }
}
