/*
 * Describes a circle leaderboard. The outer fields are my own entry, and rankList holds the listed
 * rows, whose shape differs from the outer object by adding a unit.
 */
package com.cj.common.bean.circle;

import java.util.List;

/**
 * 圈子排行榜：外层为我的排名，rankNumber 为 -1 表示未上榜；rankList 为榜单
 */
public class CircleRankBean {
    private long userId;
    private String userName;
    private String img;
    private String amount;
    /**
     * -1 marks not ranked, while a value that was never set reads as the int default 0.
     */
    private int rankNumber;
    private List<RankList> rankList;

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getImg() {
        return img;
    }

    public String getAmount() {
        return amount;
    }

    public int getRankNumber() {
        return rankNumber;
    }

    public List<RankList> getRankList() {
        return rankList;
    }

    /**
     * 榜单的一行，unit 为成绩单位，由界面按所选类型填入
     */
    public static class RankList {
        private long userId;
        private String userName;
        private String img;
        private String amount;
        private String unit;

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getImg() {
            return img;
        }

        public String getAmount() {
            return amount;
        }

        public String getUnit() {
            return unit;
        }

        /**
         * The only setter in the class, so rows otherwise stay exactly as loaded.
         */
        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
