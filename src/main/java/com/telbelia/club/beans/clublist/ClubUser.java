/*
 * Carries one club member's entry for member and ranking lists, with training number, times,
 * avatar, name and role flags. It is a single-type MultiItemEntity and sorts by training number
 * from highest to lowest. Two entries are equal when they share a clubId, whatever their user.
 * @SerializedName maps trainingNumber to number and userImg to img, and broadType holds one of the
 * BroadType strings.
 */
package com.telbelia.club.beans.clublist;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 社团成员信息
 */
public class ClubUser implements Comparable<ClubUser>, MultiItemEntity, Serializable, Cloneable {
    /**
     * Fixed serial version; package-private access is enough for serialization, which only needs a
     * static final long.
     */
    static final long serialVersionUID = 542390042L;

    /**
     * 范围参考{@link BroadType}
     */
    private String broadType;
    @SerializedName("trainingNumber")
    private int number;
    private long endTime;
    private long startTime;
    private int rank;
    private long trainingTime;
    private long createTime;
    @SerializedName("userImg")
    private String img;
    private String userName;
    private boolean isSponsors;
    private boolean ifCreator;
    private int userId;
    private int clubId;
    private boolean isJoin;
    private boolean isDelete;

    private int walkCount;

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }


    public void setBroadType(String broadType) {
        this.broadType = broadType;
    }

    public String getBroadType() {
        return broadType;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }


    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getTrainingTime() {
        return trainingTime;
    }

    public void setTrainingTime(long trainingTime) {
        this.trainingTime = trainingTime;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getClubId() {
        return clubId;
    }

    public void setClubId(int clubId) {
        this.clubId = clubId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isSponsors() {
        return isSponsors;
    }

    public void setSponsors(boolean sponsors) {
        isSponsors = sponsors;
    }

    public boolean isIfCreator() {
        return ifCreator;
    }

    public void setIfCreator(boolean ifCreator) {
        this.ifCreator = ifCreator;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getWalkCount() {
        return walkCount;
    }

    public void setWalkCount(int walkCount) {
        this.walkCount = walkCount;
    }

    @Override
    public int compareTo(ClubUser u) {
        // Sorts in descending order of number: with this at 3 and u at 7 the result is 4, so this
        // sorts after u and a sorted list reads 7, 3.
        return u.getNumber() - this.number;
    }

    @Override
    public String toString() {
        return "ClubUser{" +
                "userName='" + userName + '\'' +
                ", userId=" + userId +
                ", number=" + number +
                ", img=" + img +
                ", broadType=" + broadType +
                '}';
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    public boolean getJoin() {
        return isJoin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ClubUser clubUser = (ClubUser) o;
        // Only clubId is compared, so two different members of club 5 are equal, and a HashSet
        // keeps just one of them.
        return clubId == clubUser.clubId;
    }

    /**
     * Only clubId is hashed, matching equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(clubId);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy of primitives and String references. The class implements Cloneable, so
        // super.clone does not throw here and the null fallback in the catch is not reached.
        ClubUser clubUser = null;
        try {
            // Object中的clone()识别出你要复制的是哪一个对象。
            clubUser = (ClubUser) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clubUser;
    }

    @Override
    public int getItemType() {
        // Every member is item type 0, so a multi-type adapter uses one layout for all of them.
        return 0;
    }

    /**
     * Serves as a holder for the broadType constants; its String members are implicitly public
     * static final and are read as BroadType.NEW and so on.
     */
    public @interface BroadType {
        String NEW = "new";
        String TODAY = "today";
        String REAL = "real";
    }
}
