/*
 * Holds the signed-in user's profile, tokens, linked accounts and rope training settings as one
 * mutable object with plain getters and setters. writeToParcel sends every field except login in a
 * fixed order, and the Parcel constructor reads them back in that same order, so a field that is
 * added, removed or moved must be changed in both together. toObject flattens a separate 26-value
 * subset for the local user row, in an order of its own. Gson accepts alternate JSON names for
 * birthDay and userMemo.
 */
package com.cj.base.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in user as the server sends it (Gson) and as it is kept in MMKV (Parcelable) and in
 * T_USER. login is only held in memory.
 */
public class UserClient implements Parcelable {
    private long id;
    private String userName;
    private String email;
    /**
     * Settable but with no getter; it is still written to the parcel and takes the fourth slot of
     * toObject.
     */
    private String password;
    private String mobile;
    private String gender;
    private float weight;
    private String weightUnit;
    private float height;
    private String heightUnit;
    /**
     * A string kept beside the float height; it is parceled but left out of toObject, and only a
     * setter exists.
     */
    private String heightNew;
    /**
     * Gson reads this from "birthday" or "birthDay" and writes it back as "birthday"; the parcel
     * and toObject carry it as a long.
     */
    @SerializedName(value = "birthday", alternate = "birthDay")
    private long birthDay;
    /**
     * Stored, not derived: changing weight or height through their setters leaves BMI as it was
     * until setBMI is called.
     */
    private float BMI;
    private String fitFre;
    private String fitGoal;
    private int bicepPower;
    private int baseDbellLb;
    private int roleId;
    private String img;
    private String headBoxImg;
    private String backgroundImg;
    /**
     * Gson reads the JSON name "description" or "userMemo" and writes "description".
     */
    @SerializedName(value = "description", alternate = "userMemo")
    private String userMemo;
    private int qualityFlag;
    /**
     * Like the other booleans, this crosses the parcel as a single byte, 1 for true and 0 for
     * false.
     */
    private boolean disclaimer;
    private String coachGender;
    private boolean trainRemind;
    private int freePlan;
    private int systemInform;
    private long createTime;
    private String timeZone;
    /**
     * The only token placed in toObject; refreshToken, deviceId and deviceToken are parceled but
     * not placed there.
     */
    private String accessToken;
    private String refreshToken;
    private String deviceId;
    private String deviceToken;
    private String withdrawalOpenid;
    private boolean hasPassword;
    /**
     * isbind, isbindqq and isbindweibo are separate flags; nothing here keeps them in step with
     * thirdAccountVOList.
     */
    private boolean isbind;
    private boolean isbindqq;
    private boolean isbindweibo;
    /**
     * Can be null; the parcel keeps null apart from an empty list, so readers must check before
     * iterating.
     */
    private List<ThridAccount> thirdAccountVOList;
    private List<DefaultImg> defaultImg;
    private String musicName;
    private String backgroundMusicType;
    private String broadcastType;
    private int ropeBroadcastIntervalTime;
    private int ropeBroadcastIntervalNumber;
    private int ropeCountDown;
    private int meterNumber;
    private int heartRate;
    private int ropeLevelChallengeLevel;
    private int ropeLevelChallengeLevelDetails;
    private int ropeUninterruptedLevel;
    private int ropeEnduranceLevel;
    private int trainingMode;
    /**
     * No setter exists for this field; it is filled by the parcel constructor or when the bean is
     * populated from data.
     */
    private String buryingPoint;
    private String memberLevel;
    private String memberLevelName;
    private String medalNum;
    private int newFollowerNumber;

    /**
     * Not written by writeToParcel, so a copy rebuilt from a parcel starts with login false
     * whatever the source held.
     */
    public boolean login;

    /**
     * Leaves every field at its Java default: 0, false or null.
     */
    public UserClient() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected UserClient(Parcel in) {
        // One field out of step shifts every read after it, so a string could be read where a
        // float was written and all later values would come out wrong.
        id = in.readLong();
        userName = in.readString();
        email = in.readString();
        password = in.readString();
        mobile = in.readString();
        gender = in.readString();
        weight = in.readFloat();
        weightUnit = in.readString();
        height = in.readFloat();
        heightUnit = in.readString();
        heightNew = in.readString();
        birthDay = in.readLong();
        BMI = in.readFloat();
        fitFre = in.readString();
        fitGoal = in.readString();
        bicepPower = in.readInt();
        baseDbellLb = in.readInt();
        roleId = in.readInt();
        img = in.readString();
        headBoxImg = in.readString();
        backgroundImg = in.readString();
        userMemo = in.readString();
        qualityFlag = in.readInt();
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel stores.
        disclaimer = in.readByte() != 0;
        coachGender = in.readString();
        trainRemind = in.readByte() != 0;
        freePlan = in.readInt();
        systemInform = in.readInt();
        createTime = in.readLong();
        timeZone = in.readString();
        accessToken = in.readString();
        refreshToken = in.readString();
        deviceId = in.readString();
        deviceToken = in.readString();
        withdrawalOpenid = in.readString();
        hasPassword = in.readByte() != 0;
        isbind = in.readByte() != 0;
        isbindqq = in.readByte() != 0;
        isbindweibo = in.readByte() != 0;
        // Each list is rebuilt with its element type's CREATOR; a null written by writeTypedList
        // comes back as null.
        thirdAccountVOList = in.createTypedArrayList(ThridAccount.CREATOR);
        defaultImg = in.createTypedArrayList(DefaultImg.CREATOR);
        musicName = in.readString();
        backgroundMusicType = in.readString();
        broadcastType = in.readString();
        ropeBroadcastIntervalTime = in.readInt();
        ropeBroadcastIntervalNumber = in.readInt();
        ropeCountDown = in.readInt();
        meterNumber = in.readInt();
        heartRate = in.readInt();
        ropeLevelChallengeLevel = in.readInt();
        ropeLevelChallengeLevelDetails = in.readInt();
        ropeUninterruptedLevel = in.readInt();
        ropeEnduranceLevel = in.readInt();
        trainingMode = in.readInt();
        buryingPoint = in.readString();
        memberLevel = in.readString();
        memberLevelName = in.readString();
        medalNum = in.readString();
        newFollowerNumber = in.readInt();
    }

    /**
     * Used by Parcel and Bundle reads to rebuild a user; newArray sizes typed arrays for them.
     */
    public static final Creator<UserClient> CREATOR = new Creator<UserClient>() {
        @Override
        public UserClient createFromParcel(Parcel in) {
            return new UserClient(in);
        }

        @Override
        public UserClient[] newArray(int size) {
            return new UserClient[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 tells the platform the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not consulted; each call writes the same 59 values, login excluded, in this
        // fixed order.
        dest.writeLong(id);
        dest.writeString(userName);
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(mobile);
        dest.writeString(gender);
        dest.writeFloat(weight);
        dest.writeString(weightUnit);
        dest.writeFloat(height);
        dest.writeString(heightUnit);
        dest.writeString(heightNew);
        dest.writeLong(birthDay);
        dest.writeFloat(BMI);
        dest.writeString(fitFre);
        dest.writeString(fitGoal);
        dest.writeInt(bicepPower);
        dest.writeInt(baseDbellLb);
        dest.writeInt(roleId);
        dest.writeString(img);
        dest.writeString(headBoxImg);
        dest.writeString(backgroundImg);
        dest.writeString(userMemo);
        dest.writeInt(qualityFlag);
        // Written as one byte, 1 or 0, for the readByte check in the Parcel constructor.
        dest.writeByte((byte) (disclaimer ? 1 : 0));
        dest.writeString(coachGender);
        dest.writeByte((byte) (trainRemind ? 1 : 0));
        dest.writeInt(freePlan);
        dest.writeInt(systemInform);
        dest.writeLong(createTime);
        dest.writeString(timeZone);
        dest.writeString(accessToken);
        dest.writeString(refreshToken);
        dest.writeString(deviceId);
        dest.writeString(deviceToken);
        dest.writeString(withdrawalOpenid);
        dest.writeByte((byte) (hasPassword ? 1 : 0));
        dest.writeByte((byte) (isbind ? 1 : 0));
        dest.writeByte((byte) (isbindqq ? 1 : 0));
        dest.writeByte((byte) (isbindweibo ? 1 : 0));
        // A list goes out with a length prefix, or with a null marker when the list is null.
        dest.writeTypedList(thirdAccountVOList);
        dest.writeTypedList(defaultImg);
        dest.writeString(musicName);
        dest.writeString(backgroundMusicType);
        dest.writeString(broadcastType);
        dest.writeInt(ropeBroadcastIntervalTime);
        dest.writeInt(ropeBroadcastIntervalNumber);
        dest.writeInt(ropeCountDown);
        dest.writeInt(meterNumber);
        dest.writeInt(heartRate);
        dest.writeInt(ropeLevelChallengeLevel);
        dest.writeInt(ropeLevelChallengeLevelDetails);
        dest.writeInt(ropeUninterruptedLevel);
        dest.writeInt(ropeEnduranceLevel);
        dest.writeInt(trainingMode);
        dest.writeString(buryingPoint);
        dest.writeString(memberLevel);
        dest.writeString(memberLevelName);
        dest.writeString(medalNum);
        dest.writeInt(newFollowerNumber);
    }

    /**
     * The 26 columns of T_USER, in table order.
     */
    public Object[] toObject() {
        // Slot order differs from field order: birthDay comes fifth after password, and
        // accessToken sits between roleId and img. Primitives are boxed as they go in, so id
        // becomes a Long, weight a Float and disclaimer a Boolean. Fields such as refreshToken,
        // timeZone and all rope settings are left out of the row.
        return new Object[]{id, userName, email, password, birthDay, weight, height, gender, fitFre, fitGoal,
                bicepPower, baseDbellLb, roleId, accessToken, img, weightUnit, qualityFlag, heightUnit,
                disclaimer, BMI, coachGender, trainRemind, freePlan, systemInform, mobile, createTime};
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * No getter pairs with this setter; within this class the value is read only by writeToParcel
     * and toObject.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getHeightUnit() {
        return heightUnit;
    }

    public void setHeightUnit(String heightUnit) {
        this.heightUnit = heightUnit;
    }

    /**
     * heightNew has no getter; within this class only writeToParcel reads it.
     */
    public void setHeightNew(String heightNew) {
        this.heightNew = heightNew;
    }

    public long getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(long birthDay) {
        this.birthDay = birthDay;
    }

    public float getBMI() {
        return BMI;
    }

    /**
     * No range check: zero or negative values are stored as given.
     */
    public void setBMI(float BMI) {
        this.BMI = BMI;
    }

    public String getFitFre() {
        return fitFre;
    }

    public void setFitFre(String fitFre) {
        this.fitFre = fitFre;
    }

    public String getFitGoal() {
        return fitGoal;
    }

    public void setFitGoal(String fitGoal) {
        this.fitGoal = fitGoal;
    }

    /**
     * bicepPower and baseDbellLb have setters but no getters; both still go into toObject and the
     * parcel.
     */
    public void setBicepPower(int bicepPower) {
        this.bicepPower = bicepPower;
    }

    public void setBaseDbellLb(int baseDbellLb) {
        this.baseDbellLb = baseDbellLb;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getHeadBoxImg() {
        return headBoxImg;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getUserMemo() {
        return userMemo;
    }

    public void setUserMemo(String userMemo) {
        this.userMemo = userMemo;
    }

    public int getQualityFlag() {
        return qualityFlag;
    }

    public void setQualityFlag(int qualityFlag) {
        this.qualityFlag = qualityFlag;
    }

    /**
     * disclaimer, trainRemind, freePlan and systemInform can be set but not read here; their
     * values go out through toObject and the parcel.
     */
    public void setDisclaimer(boolean disclaimer) {
        this.disclaimer = disclaimer;
    }

    public String getCoachGender() {
        return coachGender;
    }

    public void setCoachGender(String coachGender) {
        this.coachGender = coachGender;
    }

    public void setTrainRemind(boolean trainRemind) {
        this.trainRemind = trainRemind;
    }

    public void setFreePlan(int freePlan) {
        this.freePlan = freePlan;
    }

    public void setSystemInform(int systemInform) {
        this.systemInform = systemInform;
    }

    /**
     * No setter exists; the value comes from the parcel constructor or from filled data.
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * timeZone is readable, but it has no setter and is not part of toObject.
     */
    public String getTimeZone() {
        return timeZone;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * A new access token changes what toObject puts in its fourteenth slot.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * deviceToken has no getter; within this class only writeToParcel reads it.
     */
    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * The same holds for withdrawalOpenid: it is set here and read only by writeToParcel.
     */
    public void setWithdrawalOpenid(String withdrawalOpenid) {
        this.withdrawalOpenid = withdrawalOpenid;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    /**
     * The three bind flags use the get prefix, while hasPassword uses is.
     */
    public boolean getIsbind() {
        return isbind;
    }

    public void setIsbind(boolean isbind) {
        this.isbind = isbind;
    }

    public boolean getIsbindqq() {
        return isbindqq;
    }

    public void setIsbindqq(boolean isbindqq) {
        this.isbindqq = isbindqq;
    }

    public boolean getIsbindweibo() {
        return isbindweibo;
    }

    public void setIsbindweibo(boolean isbindweibo) {
        this.isbindweibo = isbindweibo;
    }

    /**
     * Returns the held list itself, not a copy, so changes made by the caller show up in this user
     * and in later parcels.
     */
    public List<ThridAccount> getThirdAccountVOList() {
        return thirdAccountVOList;
    }

    /**
     * Also the live list; it is null when none was set.
     */
    public List<DefaultImg> getDefaultImg() {
        return defaultImg;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getBackgroundMusicType() {
        return backgroundMusicType;
    }

    public void setBackgroundMusicType(String backgroundMusicType) {
        this.backgroundMusicType = backgroundMusicType;
    }

    public String getBroadcastType() {
        return broadcastType;
    }

    public void setBroadcastType(String broadcastType) {
        this.broadcastType = broadcastType;
    }

    public int getRopeBroadcastIntervalTime() {
        return ropeBroadcastIntervalTime;
    }

    /**
     * No range check on any rope setting; zero or negative values are kept and parceled as given.
     */
    public void setRopeBroadcastIntervalTime(int ropeBroadcastIntervalTime) {
        this.ropeBroadcastIntervalTime = ropeBroadcastIntervalTime;
    }

    public int getRopeBroadcastIntervalNumber() {
        return ropeBroadcastIntervalNumber;
    }

    public void setRopeBroadcastIntervalNumber(int ropeBroadcastIntervalNumber) {
        this.ropeBroadcastIntervalNumber = ropeBroadcastIntervalNumber;
    }

    public int getRopeCountDown() {
        return ropeCountDown;
    }

    public void setRopeCountDown(int ropeCountDown) {
        this.ropeCountDown = ropeCountDown;
    }

    public int getMeterNumber() {
        return meterNumber;
    }

    public void setMeterNumber(int meterNumber) {
        this.meterNumber = meterNumber;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getRopeLevelChallengeLevel() {
        return ropeLevelChallengeLevel;
    }

    public void setRopeLevelChallengeLevel(int ropeLevelChallengeLevel) {
        this.ropeLevelChallengeLevel = ropeLevelChallengeLevel;
    }

    public int getRopeLevelChallengeLevelDetails() {
        return ropeLevelChallengeLevelDetails;
    }

    public void setRopeLevelChallengeLevelDetails(int ropeLevelChallengeLevelDetails) {
        this.ropeLevelChallengeLevelDetails = ropeLevelChallengeLevelDetails;
    }

    public int getRopeUninterruptedLevel() {
        return ropeUninterruptedLevel;
    }

    public void setRopeUninterruptedLevel(int ropeUninterruptedLevel) {
        this.ropeUninterruptedLevel = ropeUninterruptedLevel;
    }

    public int getRopeEnduranceLevel() {
        return ropeEnduranceLevel;
    }

    public void setRopeEnduranceLevel(int ropeEnduranceLevel) {
        this.ropeEnduranceLevel = ropeEnduranceLevel;
    }

    public int getTrainingMode() {
        return trainingMode;
    }

    public void setTrainingMode(int trainingMode) {
        this.trainingMode = trainingMode;
    }

    public String getBuryingPoint() {
        return buryingPoint;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    /**
     * memberLevel, memberLevelName and medalNum are all strings, so numeric-looking values are
     * kept as text.
     */
    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getMemberLevelName() {
        return memberLevelName;
    }

    public void setMemberLevelName(String memberLevelName) {
        this.memberLevelName = memberLevelName;
    }

    public String getMedalNum() {
        return medalNum;
    }

    public void setMedalNum(String medalNum) {
        this.medalNum = medalNum;
    }

    /**
     * newFollowerNumber has no setter; the parcel constructor restores it as the last value read.
     */
    public int getNewFollowerNumber() {
        return newFollowerNumber;
    }
}
