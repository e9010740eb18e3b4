/*
 * Groups a page of ClubDetailBean records with its TOTAL count, an int userFlag and the
 * ClubRecordBean of the club being shown; it only stores and returns these.
 */
package com.telbelia.club.beans.clublist;

import java.util.List;

public class ClubNewDetailBean {
    /**
     * An int here, whereas ClubRecordBean's userFlag is a boolean.
     */
    private int userFlag;

    private int TOTAL;
    private List<ClubDetailBean> RECORDS;
    private ClubRecordBean userClub;

    public int getUserFlag() {
        return userFlag;
    }

    public void setUserFlag(int userFlag) {
        this.userFlag = userFlag;
    }

    public int getTOTAL() {
        return TOTAL;
    }

    public void setTOTAL(int TOTAL) {
        this.TOTAL = TOTAL;
    }

    public List<ClubDetailBean> getRECORDS() {
        return RECORDS;
    }

    public void setRECORDS(List<ClubDetailBean> RECORDS) {
        this.RECORDS = RECORDS;
    }

    public ClubRecordBean getUserClub() {
        return userClub;
    }

    public void setUserClub(ClubRecordBean userClub) {
        this.userClub = userClub;
    }

}
