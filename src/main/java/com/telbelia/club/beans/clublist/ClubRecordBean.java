/*
 * Describes one club as a leaf node of the expandable club list, and is Serializable and Cloneable
 * so it can be passed and copied whole. Gson reads clubType into type and hasJoined into joinFlag
 * through @SerializedName. TitleNode overwrites state with its section position whenever its
 * children are fetched. equals, hashCode and toString all work over the same fifteen fields,
 * leaving out genre.
 */
package com.telbelia.club.beans.clublist;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class ClubRecordBean extends BaseExpandNode implements Cloneable, Serializable {

    /**
     * Fixed serial version, so serialized records stay readable across builds while the fields
     * stay compatible; changing it makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 6678740834612556631L;

    /**
     * 社团编号
     */
    private int id;
    /**
     * 社团类型
     */
    @SerializedName("clubType")
    private String type;
    /**
     * 社团名字
     */
    private String name;
    /**
     * Records differing only in genre, say "a" and "b", still compare equal and hash alike.
     */
    private String genre;
    /**
     * 社团介绍
     */
    private String memo;

    private String clubCityName;
    /**
     * 邀请码
     */
    private String invitationCode;
    /**
     * 社团人数
     */
    private int numberOfPeople;
    /**
     * 社团创建者名字
     */
    private String sponsorUserName;
    /**
     * 社团封面地址
     */
    private String img;
    /**
     * 社团状态
     */
    private int state;
    /**
     * 当前用户是否为社团创建者
     */
    private boolean userFlag;
    /**
     * 当前用户是否加入
     */
    @SerializedName("hasJoined")
    private boolean joinFlag;
    private long sponsorUserId;
    private int invitationFlag;
    private int cityCode;
    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public String getClubCityName() {
        return clubCityName;
    }

    public void setClubCityName(String clubCityName) {
        this.clubCityName = clubCityName;
    }



    public int getInvitationFlag() {
        return invitationFlag;
    }

    public void setInvitationFlag(int invitationFlag) {
        this.invitationFlag = invitationFlag;
    }

    public boolean isUserFlag() {
        return userFlag;
    }

    public void setUserFlag(boolean userFlag) {
        this.userFlag = userFlag;
    }

    public boolean isJoinFlag() {
        return joinFlag;
    }

    public void setJoinFlag(boolean joinFlag) {
        this.joinFlag = joinFlag;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public int getNumberOfPeople() {
        return numberOfPeople;
    }

    public void setNumberOfPeople(int numberOfPeople) {
        this.numberOfPeople = numberOfPeople;
    }

    public String getSponsorUserName() {
        return sponsorUserName;
    }

    public void setSponsorUserName(String sponsorUserName) {
        this.sponsorUserName = sponsorUserName;
    }

    public void setSponsorUserId(long sponsorUserId) {
        this.sponsorUserId = sponsorUserId;
    }

    public long getSponsorUserId() {
        return sponsorUserId;
    }

    @Override
    public String toString() {
        return "ClubRecordBean{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", memo='" + memo + '\'' +
                ", clubCityName='" + clubCityName + '\'' +
                ", invitationCode='" + invitationCode + '\'' +
                ", numberOfPeople=" + numberOfPeople +
                ", sponsorUserName='" + sponsorUserName + '\'' +
                ", img='" + img + '\'' +
                ", state=" + state +
                ", userFlag=" + userFlag +
                ", joinFlag=" + joinFlag +
                ", sponsorUserId=" + sponsorUserId +
                ", invitationFlag=" + invitationFlag +
                ", cityCode=" + cityCode +
                '}';
    }

    /**
     * Shallow copy through Object.clone: primitives are copied and String fields are shared, which
     * is harmless since Strings are immutable; it is public so callers outside the class can use
     * it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // ClubRecordBean.
        if (o == null || getClass() != o.getClass()) return false;
        ClubRecordBean that = (ClubRecordBean) o;
        // state takes part, so a record and its copy stop being equal once TitleNode gives one of
        // them a different section position; that change also alters hashCode, so records should
        // not be re-sectioned while held as hash keys.
        return id == that.id && numberOfPeople == that.numberOfPeople && state == that.state && userFlag == that.userFlag && joinFlag == that.joinFlag && sponsorUserId == that.sponsorUserId && invitationFlag == that.invitationFlag && cityCode == that.cityCode && Objects.equals(type, that.type) && Objects.equals(name, that.name) && Objects.equals(memo, that.memo) && Objects.equals(clubCityName, that.clubCityName) && Objects.equals(invitationCode, that.invitationCode) && Objects.equals(sponsorUserName, that.sponsorUserName) && Objects.equals(img, that.img);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, name, memo, clubCityName, invitationCode, numberOfPeople, sponsorUserName, img, state, userFlag, joinFlag, sponsorUserId, invitationFlag, cityCode);
    }

    /**
     * Returning null leaves the record with no children, so it shows as a leaf under its
     * TitleNode.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
