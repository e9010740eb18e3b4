/*
 * Holds one medal: its target and progress, acquire time, image and texts, and links to a related
 * activity or product. It implements Parcelable so it can travel in Intents and Bundles, alone or
 * inside MedalListBean. The Parcel constructor and writeToParcel handle all sixteen fields in one
 * fixed order, and CREATOR rebuilds instances from that stream.
 */
package com.cj.common.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MedalItemBean implements Parcelable {

    /**
     * Every field from id to medalButtonList is parcelled, so a new field must be added to
     * writeToParcel and to the Parcel constructor at the same position.
     */
    private int id;
    private int target;
    private String medalName;
    private String type;
    private String medalImg;
    private long acquireTime;
    private int progress;
    private String medalInfo;
    private String activityUrl;
    private String content;
    private int activityId;
    private int activityType;
    private String medalGroup;
    private String activityInfo;
    private String productLink;
    private List<String> medalButtonList;

    public String getProductLink() {
        return productLink;
    }

    public void setProductLink(String productLink) {
        this.productLink = productLink;
    }

    public String getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(String activityInfo) {
        this.activityInfo = activityInfo;
    }

    public List<String> getMedalButtonList() {
        return medalButtonList;
    }

    public void setMedalButtonList(List<String> medalButtonList) {
        this.medalButtonList = medalButtonList;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    /**
     * Lets Gson and callers build an empty bean; numbers start at 0, strings and the list at null.
     */
    public MedalItemBean() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If one read were swapped,
     * for example type before medalName, each value would land in the other's field, and an int
     * read where a string was written throws off every read after it.
     */
    protected MedalItemBean(Parcel in) {
        id = in.readInt();
        target = in.readInt();
        medalName = in.readString();
        type = in.readString();
        medalImg = in.readString();
        acquireTime = in.readLong();
        progress = in.readInt();
        medalInfo = in.readString();
        activityUrl = in.readString();
        content = in.readString();
        activityId = in.readInt();
        activityType = in.readInt();
        medalGroup = in.readString();
        activityInfo = in.readString();
        productLink = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so a missing
        // button list is still null after the round trip.
        medalButtonList = in.createStringArrayList();
    }

    public void setMedalInfo(String medalInfo) {
        this.medalInfo = medalInfo;
    }

    public String getMedalInfo() {
        return medalInfo;
    }

    public long getAcquireTime() {
        return acquireTime;
    }

    public void setAcquireTime(long acquireTime) {
        this.acquireTime = acquireTime;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public String getMedalName() {
        return medalName;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMedalImg() {
        return medalImg;
    }

    public void setMedalImg(String medalImg) {
        this.medalImg = medalImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getMedalGroup() {
        return medalGroup;
    }

    public void setMedalGroup(String medalGroup) {
        this.medalGroup = medalGroup;
    }

    /**
     * Rebuilds beans from a Parcel, including each element read by MedalListBean through
     * createTypedArrayList; newArray serves typed arrays.
     */
    public static final Creator<MedalItemBean> CREATOR = new Creator<MedalItemBean>() {
        @Override
        public MedalItemBean createFromParcel(Parcel in) {
            return new MedalItemBean(in);
        }

        @Override
        public MedalItemBean[] newArray(int size) {
            return new MedalItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are parcelled.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(target);
        dest.writeString(medalName);
        dest.writeString(type);
        dest.writeString(medalImg);
        // Written with writeLong to match readLong; writing it as an int would shift every read
        // after it.
        dest.writeLong(acquireTime);
        dest.writeInt(progress);
        dest.writeString(medalInfo);
        dest.writeString(activityUrl);
        dest.writeString(content);
        dest.writeInt(activityId);
        dest.writeInt(activityType);
        dest.writeString(medalGroup);
        dest.writeString(activityInfo);
        dest.writeString(productLink);
        dest.writeStringList(medalButtonList);
    }

    @Override
    public String toString() {
        // Lists only nine fields; the links, content, group, activity info and button list are
        // left out.
        return "MedalItemBean{" +
                "id=" + id +
                ", target=" + target +
                ", medalName='" + medalName + '\'' +
                ", type='" + type + '\'' +
                ", medalImg='" + medalImg + '\'' +
                ", acquireTime=" + acquireTime +
                ", progress=" + progress +
                ", medalInfo=" + medalInfo +
                ", activityType=" + activityType +
                '}';
    }
}
