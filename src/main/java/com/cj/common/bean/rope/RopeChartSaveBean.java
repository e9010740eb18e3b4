/*
 * A serializable holder for one rope chart; both fields are stored and returned as given, with no
 * parsing or checks here.
 */
package com.cj.common.bean.rope;

import java.io.Serializable;

/**
 * 跳绳画图数据，通过序列化保存到本地。numberChart 为 "次数|秒数" 以逗号连接的数据，timeIndex 为下一个点的秒数。
 */
public class RopeChartSaveBean implements Serializable {
    /**
     * Fixed so that saved copies still read back after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private String numberChart;
    private int timeIndex;

    public String getNumberChart() {
        return numberChart;
    }

    public void setNumberChart(String numberChart) {
        this.numberChart = numberChart;
    }

    public int getTimeIndex() {
        return timeIndex;
    }

    public void setTimeIndex(int timeIndex) {
        this.timeIndex = timeIndex;
    }
}
