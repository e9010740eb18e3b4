/*
 * Holds one participant's entry in a match: identity, team, levels, points, time and a few display
 * flags. Three fields take their JSON keys from @SerializedName, so Gson reads ownerImg into img,
 * ownerName into userName and ownerId into userId rather than matching the field names. The rest,
 * including isOpen and radio, map by their own names. toString leaves out isOpen, ownerIsDelete
 * and radio.
 */
package com.telbelia.rope.challenge.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchUserBean implements Serializable {
    /**
     * Fixed serialization version for this class. Changing it breaks reading objects serialized
     * with the old value.
     */
    private static final long serialVersionUID = 422000145562L;

    private int enduranceLevel;
    @SerializedName("ownerImg")
    private String img;
    private String timeZone;
    private int team;
    private Object uploadTime;
    @SerializedName("ownerName")
    private String userName;
    /**
     * Stored as int but returned by getUserId as long, so 42 comes back as 42L; setUserId still
     * takes an int.
     */
    @SerializedName("ownerId")
    private int userId;
    private int uninterruptedLevel;
    /**
     * number, userPoints and both levels are primitives and read 0 when their keys are absent.
     */
    private int number;
    private int userPoints;
    /**
     * time is a long, while uploadTime is an Object holding whatever the parser produced for that
     * key.
     */
    private long time;
    private int id;
    private int matchId;
    /**
     * isOpen and ownerIsDelete default to false when the key is absent.
     */
    private boolean isOpen;
    private boolean ownerIsDelete;// 是否被删除


    /**
     * radio has no key mapping and defaults to 0. It changes only through setRadio or a matching
     * JSON key.
     */
    private float radio;

    public boolean isOwnerIsDelete() {
        return ownerIsDelete;
    }

    public void setOwnerIsDelete(boolean ownerIsDelete) {
        this.ownerIsDelete = ownerIsDelete;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getEnduranceLevel() {
        return enduranceLevel;
    }

    public void setEnduranceLevel(int enduranceLevel) {
        this.enduranceLevel = enduranceLevel;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public Object getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(Object uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUninterruptedLevel() {
        return uninterruptedLevel;
    }

    public void setUninterruptedLevel(int uninterruptedLevel) {
        this.uninterruptedLevel = uninterruptedLevel;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getUserPoints() {
        return userPoints;
    }

    public void setUserPoints(int userPoints) {
        this.userPoints = userPoints;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setRadio(float radio) {
        this.radio = radio;
    }

    public float getRadio() {
        return radio;
    }

    /**
     * Covers the mapped and numeric fields only.
     */
    @Override
    public String toString() {
        return "MatchUserBean{" +
                "enduranceLevel=" + enduranceLevel +
                ", img='" + img + '\'' +
                ", timeZone='" + timeZone + '\'' +
                ", team=" + team +
                ", uploadTime=" + uploadTime +
                ", userName='" + userName + '\'' +
                ", userId=" + userId +
                ", uninterruptedLevel=" + uninterruptedLevel +
                ", number=" + number +
                ", userPoints=" + userPoints +
                ", time=" + time +
                ", id=" + id +
                ", matchId=" + matchId +
                '}';
    }
}
