/*
 * Holds the list of weight points, each with a start time. The list field is named RESULT but is
 * read through getData.
 */
package com.example.lib_network.model;

import java.util.List;

/**
 * 体重趋势
 */
public class WidthBean {

    /**
     * Null until filled, since nothing in this file assigns it.
     */
    private List<DataBean> RESULT;

    public List<DataBean> getData() {
        return RESULT;
    }

    public static class DataBean {
        private String startTime;
        private double weight;

        public String getStartTime() {
            return startTime;
        }

        public double getWeight() {
            return weight;
        }
    }
}
