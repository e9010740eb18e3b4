/*
 * Holds minute, calorie and count totals both as numbers and as display strings, plus two title
 * fields; the constructor sets the six values and leaves both titles null.
 */
package com.telbelia.rope.statistics.model;

public class TotalBean {
    public int minute;
    public int calorie;
    public int num;

    public String minuteString;
    public String calorieString;
    public String numString;

    public String fixDayTitle;
    public String fixSumTitle;

    public TotalBean(int minute, int calorie, int num,String minuteString,String calorieString,String numString) {
        this.minute = minute;
        this.calorie = calorie;
        this.num = num;
        this.minuteString = minuteString;
        this.calorieString = calorieString;
        this.numString = numString;
    }
}
