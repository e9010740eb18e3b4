/*
 * Holds one action's name together with three integer figures: poundage, number and error count.
 * There is no no-argument constructor, so every instance starts from the four-argument
 * constructor, and the setters change single values afterwards.
 */
package com.cj.base.bean.statisticsANDmessage;

/**
 * Describe the action information bean: action name, poundage, number and error count
 */
public class Test {
    private String actName;
    private int actPoundage;
    private int actNumber;
    private int actError;

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public int getActPoundage() {
        return actPoundage;
    }

    public void setActPoundage(int actPoundage) {
        this.actPoundage = actPoundage;
    }

    public int getActNumber() {
        return actNumber;
    }

    public void setActNumber(int actNumber) {
        this.actNumber = actNumber;
    }

    public int getActError() {
        return actError;
    }

    public void setActError(int actError) {
        this.actError = actError;
    }

    /**
     * Arguments are stored in the order given: name, then poundage, number and error count.
     * Nothing is checked, so a null name or a negative count is kept as is.
     */
    public Test(String actName, int actPoundage, int actNumber, int actError) {
        this.actName = actName;
        this.actPoundage = actPoundage;
        this.actNumber = actNumber;
        this.actError = actError;
    }
}
