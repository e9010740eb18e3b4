/*
 * A Parcelable group of medals that share one type, with a display name and a position value. The
 * list is written with writeTypedList and read back with
 * createTypedArrayList(MedalItemBean.CREATOR), so each item goes through MedalItemBean's own
 * parcel code.
 */
package com.cj.common.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MedalListBean implements Parcelable{

    private String type;
    private String typeName;
    private int position;

    private List<MedalItemBean> medalList;

    /**
     * Reads type, typeName, the medal list, then position, in the same order writeToParcel uses;
     * position must stay last on both sides.
     */
    protected MedalListBean(Parcel in) {
        type = in.readString();
        typeName = in.readString();
        medalList = in.createTypedArrayList(MedalItemBean.CREATOR);
        position = in.readInt();
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<MedalItemBean> getMedalList() {
        return medalList;
    }

    public void setMedalList(List<MedalItemBean> medalList) {
        this.medalList = medalList;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(typeName);
        // A null list is written as null and read back as null.
        dest.writeTypedList(medalList);
        dest.writeInt(position);
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor.
     */
    public static final Creator<MedalListBean> CREATOR = new Creator<MedalListBean>() {
        @Override
        public MedalListBean createFromParcel(Parcel in) {
            return new MedalListBean(in);
        }

        @Override
        public MedalListBean[] newArray(int size) {
            return new MedalListBean[size];
        }
    };
}
