/*
 * Holds one item for a share screen list, with user, totals, rank and texts, and reports its item
 * kind through MultiItemEntity so a multi-type adapter can choose a layout per item. The kind is
 * set with the chainable setItemType and read back by getItemType. clone gives a shallow copy, so
 * copies share the same ZeroShareTextMapBean and strings.
 */
package com.cj.common.bean.rope;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ZeroShareBean implements MultiItemEntity,Cloneable {

    /**
     * A shallow clone copies this reference, so both copies point to one text map unless it is
     * cloned separately.
     */
    private ZeroShareTextMapBean textMap;
    private String dateString;

    public void setTextMap(ZeroShareTextMapBean textMap) {
        this.textMap = textMap;
    }

    public ZeroShareTextMapBean getTextMap() {
        return textMap;
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    private String userName;
    private String userImage;
    private int totalNum;
    private int totalTime;
    private String signUpDate;
    private int finishRank;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public String getSignUpDate() {
        return signUpDate;
    }

    public void setSignUpDate(String signUpDate) {
        this.signUpDate = signUpDate;
    }

    public int getFinishRank() {
        return finishRank;
    }

    public void setFinishRank(int finishRank) {
        this.finishRank = finishRank;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getChickenSoupText() {
        return chickenSoupText;
    }

    public void setChickenSoupText(String chickenSoupText) {
        this.chickenSoupText = chickenSoupText;
    }

    private String text;
    private String chickenSoupText;

    private int itemShareType;

    /**
     * Returns this so a call can be chained while building the list, for example new
     * ZeroShareBean().setItemType(2).
     */
    public ZeroShareBean setItemType(int type){
        itemShareType = type;
        return this;
    }

    public int getItemShareType(){
        return itemShareType;
    }

    @Override
    public int getItemType() {
        return itemShareType;
    }

    @Override
    public String toString() {
        // textMap and dateString are not printed.
        return "ZeroShareBean{" +
                "itemShareType=" + itemShareType +
                ", userName='" + userName + '\'' +
                ", userImage='" + userImage + '\'' +
                ", totalNum=" + totalNum +
                ", totalTime=" + totalTime +
                ", signUpDate='" + signUpDate + '\'' +
                ", finishRank=" + finishRank +
                ", text='" + text + '\'' +
                ", chickenSoupText='" + chickenSoupText + '\'' +
                '}';
    }
    @Override
    public ZeroShareBean clone() throws CloneNotSupportedException {
        try {
            // Object.clone copies every field by value, so strings and textMap are shared with the
            // original.
            return (ZeroShareBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone does not throw here; the checked
            // exception is turned into an error instead of being passed on.
            throw new AssertionError();
        }
    }
}
