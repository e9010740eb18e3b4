/*
 * Serializable club record with a getter for each of its twelve fields. Only numberOfPeople and
 * hasJoined have setters, so those two are the values that can change after the bean is filled.
 */
package com.cj.base.bean.club;

import java.io.Serializable;

/**
 * A club as the home page recommends it and as a person's page shows it.
 */
public class ClubItemBean implements Serializable {
    private int id;
    private String name;
    private String img;
    private String memo;
    private int numberOfPeople;
    private boolean hasJoined;
    /**
     * sponsorUserId is a long, while the club id is an int.
     */
    private long sponsorUserId;
    private String clubType;
    private String cityCode;
    private String generateCode;
    private String invitationCode;
    private String genre;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getMemo() {
        return memo;
    }

    public int getNumberOfPeople() {
        return numberOfPeople;
    }

    /**
     * Stores the count as given; nothing checks it against zero or against hasJoined.
     */
    public void setNumberOfPeople(int numberOfPeople) {
        this.numberOfPeople = numberOfPeople;
    }

    public boolean getHasJoined() {
        return hasJoined;
    }

    public void setHasJoined(boolean hasJoined) {
        this.hasJoined = hasJoined;
    }

    public long getSponsorUserId() {
        return sponsorUserId;
    }

    public String getClubType() {
        return clubType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getGenerateCode() {
        return generateCode;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getGenre() {
        return genre;
    }
}
