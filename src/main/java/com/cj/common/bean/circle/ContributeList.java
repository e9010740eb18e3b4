/*
 * Holds one page of a circle contribution ranking. The outer fields give my name, image and
 * activeValue, and each RankList row adds its rank number.
 */
package com.cj.common.bean.circle;

import java.util.List;

/**
 * 圈子贡献榜：外层为我的活跃值，rankList 为榜单，isLast 为是否最后一页
 */
public class ContributeList {
    private long userId;
    private String name;
    private String image;
    private int activeValue;
    /**
     * When true, no further page follows; the boolean default false means an unset value reads as
     * more pages to come.
     */
    private boolean isLast;
    private List<RankList> rankList;

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getActiveValue() {
        return activeValue;
    }

    public boolean isIsLast() {
        return isLast;
    }

    public List<RankList> getRankList() {
        return rankList;
    }

    public static class RankList {
        private String name;
        private String image;
        private int rank;
        private int activeValue;
        /**
         * Declared int while the outer userId is long; Java widens it in a comparison, so
         * row.getUserId() == getUserId() still works.
         */
        private int userId;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getRank() {
            return rank;
        }

        public int getUserId() {
            return userId;
        }

        public int getActiveValue() {
            return activeValue;
        }
    }
}
