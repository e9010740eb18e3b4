/*
 * DataBean holds a current and a previous value, both kept as strings, with a flag saying which
 * figure they compare.
 */
package com.example.lib_network.model;

/**
 * 对比数据
 */
public class CompareContrastBean {

    /**
     * The fields are set only by the constructor, and there are getters but no setters.
     */
    public static class DataBean {
        private String now;
        private String lastTime;
        /**
         * 0 训练时长，1 热量消耗，4 举重数
         */
        private int flag;

        public DataBean(String now, String lastTime, int flag) {
            this.now = now;
            this.lastTime = lastTime;
            this.flag = flag;
        }

        public String getNow() {
            return now;
        }

        public String getLastTime() {
            return lastTime;
        }

        public int getFlag() {
            return flag;
        }
    }
}
