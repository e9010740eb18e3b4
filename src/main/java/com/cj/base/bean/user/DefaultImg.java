/*
 * Parcelable holder for a gender string and a list of image URLs. writeToParcel writes gender and
 * then the list. The Parcel constructor, which CREATOR uses, and readFromParcel both read them
 * back in that same order, so all three must change together.
 */
package com.cj.base.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DefaultImg implements Parcelable {
    private String gender;
    private List<String> imgUrls;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gender);
        dest.writeStringList(imgUrls);
    }

    /**
     * Refills an existing instance in place, whereas CREATOR builds a new one; the read order must
     * match writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        gender = source.readString();
        imgUrls = source.createStringArrayList();
    }

    public DefaultImg() {
    }

    protected DefaultImg(Parcel in) {
        gender = in.readString();
        imgUrls = in.createStringArrayList();
    }

    public static final Creator<DefaultImg> CREATOR = new Creator<DefaultImg>() {
        @Override
        public DefaultImg createFromParcel(Parcel source) {
            return new DefaultImg(source);
        }

        @Override
        public DefaultImg[] newArray(int size) {
            return new DefaultImg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
