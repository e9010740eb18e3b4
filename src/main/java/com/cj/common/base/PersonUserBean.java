/*
 * Holds a user's profile summary: name, avatar, gender, join time, exercise totals, follow counts,
 * member level, medals, club and head decoration. It has no logic, only a plain getter and setter
 * per field. Fields missing from a response keep Java defaults: 0 for numbers and null for strings
 * and objects. Unlike the MedalItemBean entries it holds, it is not Parcelable, so it cannot go
 * into an Intent as it is.
 */
package com.cj.common.base;

import com.cj.base.bean.club.ClubItemBean;

import java.util.List;

public class PersonUserBean {
    private String userName;//名称
    private String img;//头像
    private String gender; //性别
    private long regDate;//加入时间
    /**
     * No unit is fixed here; the total and the monthly value are stored exactly as supplied.
     */
    private long duration;//运动时长(总)
    private long durationMonth;//当月运动时长
    private long count;//运动次数
    private double walkDistance; //总的运动里程
    /**
     * stepperCount and totalCapacity carry no unit in this class; totalCapacity is a float, so
     * very large totals lose precision.
     */
    private long stepperCount;
    private float totalCapacity;
    /**
     * Each element is a Parcelable MedalItemBean, so the list can be handed to other screens even
     * though this bean cannot.
     */
    private List<MedalItemBean> medals;
    private String description;
    private String headBoxImg;

    public void setTotalCapacity(float totalCapacity) {
        this.totalCapacity = totalCapacity;
    }

    public float getTotalCapacity() {
        return totalCapacity;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    /**
     * Free-form status text; no values are checked here.
     */
    private String state;

    public int getFollowingNumber() {
        return followingNumber;
    }

    public void setFollowingNumber(int followingNumber) {
        this.followingNumber = followingNumber;
    }

    public int getFollowerNumber() {
        return followerNumber;
    }

    public void setFollowerNumber(int followerNumber) {
        this.followerNumber = followerNumber;
    }

    public int getNewFollowerNumber() {
        return newFollowerNumber;
    }

    public void setNewFollowerNumber(int newFollowerNumber) {
        this.newFollowerNumber = newFollowerNumber;
    }

    /**
     * These three counts are ints that default to 0 when absent, so a real 0 cannot be told apart
     * from a missing value.
     */
    private int followingNumber;//关注数量

    private int followerNumber;//粉丝数量

    private int newFollowerNumber;//未读粉丝数量

    private String memberLevel;

    private String memberLevelName;

    /**
     * Held as a String, as memberLevel is, so callers must parse it before doing arithmetic.
     */
    private String medalNum;                     //徽章总数

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getMemberLevelName() {
        return memberLevelName;
    }

    public String getMedalNum() {
        return medalNum;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setMedalNum(String medalNum) {
        this.medalNum = medalNum;
    }

    public void setMemberLevelName(String memberLevelName) {
        this.memberLevelName = memberLevelName;
    }

    //俱乐部信息
    private ClubItemBean clubVO;

    /**
     * Null when the response carries no club object.
     */
    public ClubItemBean getClubVO() {
        return clubVO;
    }

    public void setClubVO(ClubItemBean clubVO) {
        this.clubVO = clubVO;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public long getRegDate() {
        return regDate;
    }

    public void setRegDate(long regDate) {
        this.regDate = regDate;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDurationMonth() {
        return durationMonth;
    }

    public void setDurationMonth(long durationMonth) {
        this.durationMonth = durationMonth;
    }

    public double getWalkDistance() {
        return walkDistance;
    }

    public long getStepperCount() {
        return stepperCount;
    }

    public void setStepperCount(long stepperCount) {
        this.stepperCount = stepperCount;
    }

    public void setWalkDistance(double walkDistance) {
        this.walkDistance = walkDistance;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public List<MedalItemBean> getMedals() {
        return medals;
    }

    public void setMedals(List<MedalItemBean> medals) {
        this.medals = medals;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * 获取用户头部装饰
     */
    public String getHeadBoxImg() {
        return headBoxImg;
    }

    /**
     * 设置用户头部装饰
     */
    public void setHeadBoxImg(String headBoxImg) {
        this.headBoxImg = headBoxImg;
    }
}
