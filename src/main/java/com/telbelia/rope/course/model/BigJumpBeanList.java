/*
 * Wraps a list of BleJumpBean objects so it can be sent through a Parcel. The list is written as a
 * typed list and read back with BleJumpBean.CREATOR, both in the protected constructor and in
 * readFromParcel.
 */
package com.telbelia.rope.course.model;

import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

import com.cj.common.bean.rope.BleJumpBean;

import java.util.ArrayList;

public class BigJumpBeanList extends Binder implements Parcelable {
    private ArrayList<BleJumpBean> mJumpBeans;

    public BigJumpBeanList(ArrayList<BleJumpBean> jumpBeans) {
        this.mJumpBeans = jumpBeans;
    }

    public ArrayList<BleJumpBean> getJumpBeans() {
        return mJumpBeans;
    }

    public void setJumpBeans(ArrayList<BleJumpBean> jumpBeans) {
        this.mJumpBeans = jumpBeans;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The format here must match createTypedArrayList on the read side. A null list is written
        // as null and is read back as null.
        dest.writeTypedList(mJumpBeans);
    }

    public void readFromParcel(Parcel source) {
        // Replaces the current list with a new one rebuilt from the parcel, rather than adding to
        // it.
        this.mJumpBeans = source.createTypedArrayList(BleJumpBean.CREATOR);
    }

    protected BigJumpBeanList(Parcel in) {
        this.mJumpBeans = in.createTypedArrayList(BleJumpBean.CREATOR);
    }

    public static final Parcelable.Creator<BigJumpBeanList> CREATOR = new Parcelable.Creator<BigJumpBeanList>() {
        @Override
        public BigJumpBeanList createFromParcel(Parcel source) {
            return new BigJumpBeanList(source);
        }

        @Override
        public BigJumpBeanList[] newArray(int size) {
            return new BigJumpBeanList[size];
        }
    };
}
