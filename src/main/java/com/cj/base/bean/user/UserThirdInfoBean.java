/*
 * Parcelable profile obtained from a third-party login: name, mobile, avatar, gender, description
 * and the linked ThridAccount entries. writeToParcel writes the five strings and then the typed
 * list. The protected Parcel constructor, reached through CREATOR, reads them back in exactly that
 * order, and createTypedArrayList rebuilds each ThridAccount through that class's own CREATOR.
 * Reordering a field on one side only shifts every later value.
 */
package com.cj.base.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * description: 第三方登录获取的用户信息
 */
public class UserThirdInfoBean implements Parcelable {
    private String userName;//用户名
    private String mobile;//手机号
    private String img;//头像
    private String gender;//性别
    private String description;//简介
    private List<ThridAccount> thirdAccountVOList;//第三方关联

    /**
     * This is the only constructor declared, so outside code obtains instances through CREATOR and
     * then adjusts them with the setters.
     */
    protected UserThirdInfoBean(Parcel in) {
        userName = in.readString();
        mobile = in.readString();
        img = in.readString();
        gender = in.readString();
        description = in.readString();
        // Pairs with writeTypedList below; a null list that was written comes back as null, not as
        // an empty list.
        thirdAccountVOList = in.createTypedArrayList(ThridAccount.CREATOR);
    }

    public static final Creator<UserThirdInfoBean> CREATOR = new Creator<UserThirdInfoBean>() {
        @Override
        public UserThirdInfoBean createFromParcel(Parcel in) {
            return new UserThirdInfoBean(in);
        }

        @Override
        public UserThirdInfoBean[] newArray(int size) {
            return new UserThirdInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(mobile);
        dest.writeString(img);
        dest.writeString(gender);
        dest.writeString(description);
        dest.writeTypedList(thirdAccountVOList);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ThridAccount> getThirdAccountVOList() {
        return thirdAccountVOList;
    }

    public void setThirdAccountVOList(List<ThridAccount> thirdAccountVOList) {
        this.thirdAccountVOList = thirdAccountVOList;
    }
}
