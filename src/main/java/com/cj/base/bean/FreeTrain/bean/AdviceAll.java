/*
 * Holds a versioned set of health advice entries plus a memo value and a boolean result flag. Each
 * entry is carried as a nested Advice object. Both classes are plain mutable holders, filled
 * either through their all-field constructors or through the no-argument constructor followed by
 * setters, and nothing validates or copies the values. Advice can also flatten itself into a
 * fixed-order Object array.
 */
package com.cj.base.bean.FreeTrain.bean;

import java.util.List;

/**
 * 健康建议列表
 *
 */
public class AdviceAll {

    /**
     * 健康建议版本
     */
    private int adviceVersion;

    /**
     * 健康建议详情列表
     */
    private List<Advice> adviceList;

    /**
     * 备注
     */
    private int memo;

    @Override
    public String toString() {
        // Prints adviceList through the List's own toString, which calls Advice.toString on each
        // element; a null list prints as null.
        return "AdviceAll{" +
                "adviceVersion=" + adviceVersion +
                ", adviceList=" + adviceList +
                ", memo=" + memo +
                ", result=" + result +
                '}';
    }

    /**
     * 返回结果
     */
    private boolean result;


    /**
     * Stores the given list reference directly, so later changes made to the caller's list show up
     * here.
     */
    public AdviceAll(int adviceVersion, List<Advice> adviceList, int memo, boolean result) {
        this.adviceVersion = adviceVersion;
        this.adviceList = adviceList;
        this.memo = memo;
        this.result = result;
    }

    /**
     * Leaves every int at 0, result false and adviceList null until the setters are called.
     */
    public AdviceAll() {
    }

    public int getAdviceVersion() {
        return adviceVersion;
    }

    public void setAdviceVersion(int adviceVersion) {
        this.adviceVersion = adviceVersion;
    }

    public List<Advice> getAdviceList() {
        // Returns the stored list itself, not a copy.
        return adviceList;
    }

    public void setAdviceList(List<Advice> adviceList) {
        this.adviceList = adviceList;
    }

    public int getMemo() {
        return memo;
    }

    public void setMemo(int memo) {
        this.memo = memo;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }




    /**
     * 健康建议详细
     */
    public static class Advice {

        /**
         * 主键
         */
        private int id;

        /**
         * 建议标题
         */
        private int adviceTitle;

        @Override
        public String toString() {
            return "Advice{" +
                    "id=" + id +
                    ", adviceTitle=" + adviceTitle +
                    ", adviceImg='" + adviceImg + '\'' +
                    ", adviceMemo=" + adviceMemo +
                    ", adveiceDetail=" + adveiceDetail +
                    '}';
        }

        /**
         * 建议图片
         */
        private String adviceImg;

        /**
         * 简介
         */
        private int adviceMemo;

        /**
         * 详细建议
         */
        private int adveiceDetail;

        /**
         * Returns the five fields in the order id, adviceTitle, adviceImg, adviceMemo,
         * adveiceDetail, with the ints boxed as Integer. Any code reading the array by index
         * relies on this order, so a new field must be added in a matching position.
         */
        public Object[] toObjects(){
            return new Object[]{
                    id,adviceTitle,adviceImg,adviceMemo,adveiceDetail
            };
        }

        public Advice() {
        }

        public Advice(int id, int adviceTitle, String adviceImg, int adviceMemo, int adveiceDetail) {
            this.id = id;
            this.adviceTitle = adviceTitle;
            this.adviceImg = adviceImg;
            this.adviceMemo = adviceMemo;
            this.adveiceDetail = adveiceDetail;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAdviceTitle() {
            return adviceTitle;
        }

        public void setAdviceTitle(int adviceTitle) {
            this.adviceTitle = adviceTitle;
        }

        public String getAdviceImg() {
            return adviceImg;
        }

        public void setAdviceImg(String adviceImg) {
            this.adviceImg = adviceImg;
        }

        public int getAdviceMemo() {
            return adviceMemo;
        }

        public void setAdviceMemo(int adviceMemo) {
            this.adviceMemo = adviceMemo;
        }

        public int getAdveiceDetail() {
            return adveiceDetail;
        }

        public void setAdveiceDetail(int adveiceDetail) {
            this.adveiceDetail = adveiceDetail;
        }
    }


}
