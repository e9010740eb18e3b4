/*
 * Holds one member's level profile: level name, points, icons with enable flags, several lists of
 * MemberLightBean entries, image strings, a banner, reminder words, growth values and a rule link.
 * Each field has only a plain getter and setter with no validation or copying, so a field that is
 * never set stays null. Callers decide how to parse or display the text values.
 */
package com.cj.common.bean.member;

import java.util.List;

public class MemberBean {
    /**
     * {
     * 	"levelName": "小白",
     * 	"points": "2340/2340",
     * 	"iconList": [{
     * 		"enable": true,
     * 		"iconName": "小白"
     *        },
     *        {
     * 		"enable": false,
     * 		"iconName": "小花"
     *    }],
     * 	"lightFitList": [],
     * 	"lightMindList": []
     * }
     *
     */

    private String levelName;
    /**
     * points is kept as text, so a value such as the sample's 2340/2340 is stored as one string
     * and never split or parsed here.
     */
    private String points;
    private List<MemberIconBean> iconList;
    private List<MemberLightBean> lightFitList;
    private List<MemberLightBean> lightMindList;
    /**
     * diaryList reuses MemberLightBean, the same element type as lightFitList and lightMindList,
     * so the same code can read all three lists.
     */
    private List<MemberLightBean> diaryList;
    /**
     * lightImg holds plain strings rather than beans, and this class attaches no further meaning
     * to them.
     */
    private List<String> lightImg;
    private MemberBannerBean bannerInfo;
    private String remindWords;

    /**
     * Both growth values are Strings, not numbers, so a caller that compares them or computes
     * progress must parse them first and handle null or non-numeric text.
     */
    private String growthValue;
    private String nextGrowthValue;
    /**
     * ruleUrl is stored as an unchecked String, and nothing here confirms that it is a well-formed
     * link.
     */
    private String ruleUrl;

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public String getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(String growthValue) {
        this.growthValue = growthValue;
    }

    public String getNextGrowthValue() {
        return nextGrowthValue;
    }

    public void setNextGrowthValue(String nextGrowthValue) {
        this.nextGrowthValue = nextGrowthValue;
    }

    public void setDiaryList(List<MemberLightBean> diaryList) {
        this.diaryList = diaryList;
    }

    public List<MemberLightBean> getDiaryList() {
        return diaryList;
    }

    public String getRemindWords() {
        return remindWords;
    }

    public void setRemindWords(String remindWords) {
        this.remindWords = remindWords;
    }

    public MemberBannerBean getBannerInfo() {
        return bannerInfo;
    }

    public void setBannerInfo(MemberBannerBean bannerInfo) {
        this.bannerInfo = bannerInfo;
    }

    public List<String> getLightImg() {
        return lightImg;
    }

    public void setLightImg(List<String> lightImg) {
        this.lightImg = lightImg;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public List<MemberIconBean> getIconList() {
        return iconList;
    }

    public void setIconList(List<MemberIconBean> iconList) {
        this.iconList = iconList;
    }

    public List<MemberLightBean> getLightFitList() {
        return lightFitList;
    }

    public void setLightFitList(List<MemberLightBean> lightFitList) {
        this.lightFitList = lightFitList;
    }

    public List<MemberLightBean> getLightMindList() {
        return lightMindList;
    }

    public void setLightMindList(List<MemberLightBean> lightMindList) {
        this.lightMindList = lightMindList;
    }
}
