package com.cj.base.bean.statisticsANDmessage;

/**
 * One bar of the combined chart: its x label, three stacked values and its time.
 */
public class BarChartBean {
    private String xLabel;
    private float yNum;
    private float yNum1;
    private float yNum2;
    private long time;

    public BarChartBean(String xLabel, float yNum, float yNum1, float yNum2, long time) {
        this.xLabel = xLabel;
        this.yNum = yNum;
        this.yNum1 = yNum1;
        this.yNum2 = yNum2;
        this.time = time;
    }

    public String getxLabel() {
        return xLabel;
    }

    public float getyNum() {
        return yNum;
    }

    public float getyNum1() {
        return yNum1;
    }

    public float getyNum2() {
        return yNum2;
    }

    public long getTime() {
        return time;
    }
}
