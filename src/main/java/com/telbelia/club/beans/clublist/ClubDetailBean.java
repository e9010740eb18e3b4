/*
 * Holds one member's figures for a club detail list: name, avatar, rank, training time and count,
 * endurance and uninterrupted levels, and user id. It is the element type of ClubNewDetailBean's
 * record list and has no behaviour beyond getters, setters and toString.
 */
package com.telbelia.club.beans.clublist;

public class ClubDetailBean {
    private String userName;
    /**
     * rank is a String here, unlike the int rank of ClubUser.
     */
    private String rank;
    private int trainingTime;
    private String img;
    // 耐力等级
    private int enduranceLevel;
    //训练次数
    private int number;
    // 不间断等级
    private int uninterruptedLevel;
    private int userId;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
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

    public int getTrainingTime() {
        return trainingTime;
    }

    public void setTrainingTime(int trainingTime) {
        this.trainingTime = trainingTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints only userName and rank, with no separator between them: userName "a" and rank "3"
        // give ClubDetailBean{userName='a'rank='3'}.
        return "ClubDetailBean{" +
                "userName='" + userName + '\'' +
                "rank='" + rank + '\'' +
                '}';
    }
}
