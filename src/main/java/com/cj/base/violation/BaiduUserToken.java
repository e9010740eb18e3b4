/*
 * Holds a user access token as a Gson-mapped bean that can also cross Android component boundaries
 * as a Parcelable. Gson fills the four annotated fields from snake_case JSON keys. The parcel path
 * copies only accessToken, expiresIn and getTime, in that fixed order, through writeToParcel,
 * readFromParcel, the Parcel constructor and CREATOR.
 */
package com.cj.base.violation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaiduUserToken implements Parcelable {

    /**
     * access_token : xxx
     * expires_in : 2592000
     * error_code : xxx
     * error_msg : xxx
     */
    @SerializedName("access_token")
    private String accessToken;
    /**
     * Gson reads this from the expires_in key; a missing key leaves it at 0.
     */
    @SerializedName("expires_in")
    private int expiresIn;

    /**
     * Has no SerializedName, so Gson matches it by the field name itself; otherwise it is set only
     * through setGetTime.
     */
    private long getTime;

    /**
     * Not written to a parcel, so a copy rebuilt from one has errorCode 0 and errorMsg null.
     */
    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("error_msg")
    private String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public long getGetTime() {
        return getTime;
    }

    public void setGetTime(long getTime) {
        this.getTime = getTime;
    }

    @Override
    public String toString() {
        return "BaiduUserToken{" +
                "accessToken='" + accessToken + '\'' +
                ", expiresIn=" + expiresIn +
                ", getTime=" + getTime +
                ", errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accessToken);
        dest.writeInt(this.expiresIn);
        dest.writeLong(this.getTime);
    }

    /**
     * Overwrites the three parcelled fields of this existing instance and leaves errorCode and
     * errorMsg as they were.
     */
    public void readFromParcel(Parcel source) {
        this.accessToken = source.readString();
        this.expiresIn = source.readInt();
        this.getTime = source.readLong();
    }

    public BaiduUserToken() {
    }

    protected BaiduUserToken(Parcel in) {
        this.accessToken = in.readString();
        this.expiresIn = in.readInt();
        this.getTime = in.readLong();
    }

    /**
     * Android uses this to rebuild instances and typed arrays when unparcelling.
     */
    public static final Creator<BaiduUserToken> CREATOR = new Creator<BaiduUserToken>() {
        @Override
        public BaiduUserToken createFromParcel(Parcel source) {
            return new BaiduUserToken(source);
        }

        @Override
        public BaiduUserToken[] newArray(int size) {
            return new BaiduUserToken[size];
        }
    };
}
