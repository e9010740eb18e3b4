/*
 * Holds a music ranking. The outer fields are my own row, and rank lists the others as RankDTO,
 * which repeats the same six fields. RankDTO is also used on its own by HappyExcitingDataBean.
 */
package com.cj.common.bean.happyexciting;

import java.util.List;

/**
 * 嗨燃排行榜：外层为我的排名，rank 为榜单。userId 为 0 表示没有个人主页。
 */
public class HappyRankBean {
    /**
     * Declared int, so the default 0 of an unset id also reads as having no profile page.
     */
    private int userId;
    private String userName;
    private String userImg;
    private int rankNum;
    private int score;
    private int value;
    private List<RankDTO> rank;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public int getRankNum() {
        return rankNum;
    }

    public int getScore() {
        return score;
    }

    public int getValue() {
        return value;
    }

    public List<RankDTO> getRank() {
        return rank;
    }

    /**
     * Static nested, so it can be created and held without an outer HappyRankBean, as
     * HappyExcitingDataBean does for its follow-page entry.
     */
    public static class RankDTO {
        private int userId;
        private String userName;
        private String userImg;
        private int rankNum;
        private int score;
        private int value;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserImg() {
            return userImg;
        }

        public int getRankNum() {
            return rankNum;
        }

        public int getScore() {
            return score;
        }

        public int getValue() {
            return value;
        }
    }
}
