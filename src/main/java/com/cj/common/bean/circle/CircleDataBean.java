/*
 * Holds one circle's display data. It has text fields, boxed numeric counters, a list of member
 * image strings, and nested lists of LevelInfoList, ContributeList and ClubBulletinList entries.
 * Each getter hands back the stored field unchanged, with no default, so any value never set stays
 * null. Callers must handle that null themselves.
 */
package com.cj.common.bean.circle;

import java.util.List;

public class CircleDataBean {


    /**
     * addContentUrl : https://www.baidu.com
     * clubContentUrl : https://www.baidu.com
     * name : 圈子的名字
     * memo : 圈子的描述
     * img : /xxx/xxx/xxx.jpg
     * genre : 圈子类型
     * level : 0
     * membersNum : 成员级别人数
     * membersImg : []
     * levelInfoList : []
     * contributeList : []
     * clubBulletinList : []
     */

    private String addContentUrl;
    private String clubContentUrl;
    private String name;
    private String memo;
    private String img;
    private String genre;
    /**
     * The counters are boxed Integer, not int, so an absent value stays null instead of turning
     * into 0. Writing int l = getLevel() while level is unset throws NullPointerException on
     * unboxing.
     */
    private Integer level;
    /**
     * totalActiveValue and levelValue have no entry in the sample above; they are stored and
     * returned with no relation computed between them or to level.
     */
    private Integer totalActiveValue;
    private Integer levelValue;
    private Integer membersNum;
    /**
     * List fields are kept by reference: the getters return the very list that was set, so a
     * caller adding or removing items changes this bean's contents too.
     */
    private List<String> membersImg;
    private String levelIntroduction;
    private String valueIntroduction;
    /**
     * levelInfoList and bannerLevelInfoList share the element type LevelInfoList, so any code that
     * reads one list's entries can read the other's without conversion.
     */
    private List<LevelInfoList> levelInfoList;
    private List<ContributeList> contributeList;
    private List<ClubBulletinList> clubBulletinList;
    private List<LevelInfoList> bannerLevelInfoList;

    public String getAddContentUrl() {
        return addContentUrl;
    }

    public void setAddContentUrl(String addContentUrl) {
        this.addContentUrl = addContentUrl;
    }

    public String getClubContentUrl() {
        return clubContentUrl;
    }

    public void setClubContentUrl(String clubContentUrl) {
        this.clubContentUrl = clubContentUrl;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    /**
     * Returns null when level was never set; check before comparing with == against an int or
     * unboxing.
     */
    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getTotalActiveValue() {
        return totalActiveValue;
    }

    public void setTotalActiveValue(Integer totalActiveValue) {
        this.totalActiveValue = totalActiveValue;
    }

    public Integer getLevelValue() {
        return levelValue;
    }

    public void setLevelValue(Integer levelValue) {
        this.levelValue = levelValue;
    }

    public Integer getMembersNum() {
        return membersNum;
    }

    public void setMembersNum(Integer membersNum) {
        this.membersNum = membersNum;
    }

    /**
     * Returns the stored list itself, not a copy, or null if nothing was set.
     */
    public List<String> getMembersImg() {
        return membersImg;
    }

    public void setMembersImg(List<String> membersImg) {
        this.membersImg = membersImg;
    }

    public String getLevelIntroduction() {
        return levelIntroduction;
    }

    public void setLevelIntroduction(String levelIntroduction) {
        this.levelIntroduction = levelIntroduction;
    }

    public String getValueIntroduction() {
        return valueIntroduction;
    }

    public void setValueIntroduction(String valueIntroduction) {
        this.valueIntroduction = valueIntroduction;
    }

    /**
     * Null when unset; iterate only after a null check.
     */
    public List<LevelInfoList> getLevelInfoList() {
        return levelInfoList;
    }

    public void setLevelInfoList(List<LevelInfoList> levelInfoList) {
        this.levelInfoList = levelInfoList;
    }

    public List<ContributeList> getContributeList() {
        return contributeList;
    }

    public void setContributeList(List<ContributeList> contributeList) {
        this.contributeList = contributeList;
    }

    public List<ClubBulletinList> getClubBulletinList() {
        return clubBulletinList;
    }

    public void setClubBulletinList(List<ClubBulletinList> clubBulletinList) {
        this.clubBulletinList = clubBulletinList;
    }

    public List<LevelInfoList> getBannerLevelInfoList() {
        return bannerLevelInfoList;
    }

    public void setBannerLevelInfoList(List<LevelInfoList> bannerLevelInfoList) {
        this.bannerLevelInfoList = bannerLevelInfoList;
    }
}
