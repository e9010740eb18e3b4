/*
 * Holds sign-in details. The outer fields are my own record, and rank lists other members' records
 * in the RankDTO shape, which repeats the same four fields.
 */
package com.cj.common.bean.circle;

import java.util.List;

/**
 * 签到详情：外层为我的签到，rank 为其他人的签到。按天统计时 amount 为签到时间(毫秒)，否则为签到次数。
 */
public class CircleSignDetailsBean {
    private String username;
    private String pic;
    /**
     * A String in both modes, so callers must parse it. Long.parseLong("3") gives a count of 3,
     * while a per-day value parses to epoch milliseconds.
     */
    private String amount;
    private int position;
    private List<RankDTO> rank;

    public String getUsername() {
        return username;
    }

    public String getPic() {
        return pic;
    }

    public String getAmount() {
        return amount;
    }

    public int getPosition() {
        return position;
    }

    public List<RankDTO> getRank() {
        return rank;
    }

    public static class RankDTO {
        private String username;
        private String pic;
        private String amount;
        private int position;

        public String getUsername() {
            return username;
        }

        public String getPic() {
            return pic;
        }

        public String getAmount() {
            return amount;
        }

        public int getPosition() {
            return position;
        }
    }
}
