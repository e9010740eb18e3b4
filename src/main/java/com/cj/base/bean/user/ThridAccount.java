/*
 * Parcelable pair of a third-party account id and account type. CREATOR rebuilds an instance
 * through the protected Parcel constructor, which reads id then type in the order writeToParcel
 * writes them. toString prints both values for logging.
 */
package com.cj.base.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

public class ThridAccount implements Parcelable {
    private String thirdAccountId;
    private String thirdAccountType;

    /**
     * This is the only constructor declared, so no default constructor exists and instances come
     * from CREATOR, for example inside UserThirdInfoBean's typed list.
     */
    protected ThridAccount(Parcel in) {
        thirdAccountId = in.readString();
        thirdAccountType = in.readString();
    }

    public static final Creator<ThridAccount> CREATOR = new Creator<ThridAccount>() {
        @Override
        public ThridAccount createFromParcel(Parcel in) {
            return new ThridAccount(in);
        }

        @Override
        public ThridAccount[] newArray(int size) {
            return new ThridAccount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thirdAccountId);
        dest.writeString(thirdAccountType);
    }

    public String getThirdAccountId() {
        return thirdAccountId;
    }

    public String getThirdAccountType() {
        return thirdAccountType;
    }

    public void setThirdAccountId(String thirdAccountId) {
        this.thirdAccountId = thirdAccountId;
    }

    public void setThirdAccountType(String thirdAccountType) {
        this.thirdAccountType = thirdAccountType;
    }

    @Override
    public String toString() {
        return "ThridAccount{" +
                "thirdAccountId='" + thirdAccountId + '\'' +
                ", thirdAccountType='" + thirdAccountType + '\'' +
                '}';
    }
}
