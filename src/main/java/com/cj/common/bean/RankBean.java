/*
 * Models a leaderboard recursively. The outer object carries my own standing and the activity
 * details, and each rank entry reuses the same class for one listed user.
 */
package com.cj.common.bean;

import java.util.List;

/**
 * 排行榜。外层为我的排名和活动信息，rank 为榜单，每一项也是 RankBean。
 * amount 为成绩文字；position 小于等于0表示未上榜。
 */
public class RankBean {
    private String activityName;
    private String title;
    private String status;
    private String deviceType;
    /**
     * An unset position keeps the int default 0, which already falls in the not-ranked range.
     */
    private int position;
    private long userId;
    private String username;
    private String pic;
    private String headBoxImg;
    /**
     * Held as text, so any numeric comparison or sorting must parse it first.
     */
    private String amount;
    private boolean isDelete;
    private List<RankBean> rank;
    private List<RewardsBean> rewards;

    public String getActivityName() {
        return activityName;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getDeviceType() {
        return deviceType;
    }

    /**
     * deviceType is the only field with a setter, so it can be rewritten on an entry after the
     * object is built.
     */
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getPosition() {
        return position;
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getPic() {
        return pic;
    }

    public String getHeadBoxImg() {
        return headBoxImg;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public List<RankBean> getRank() {
        return rank;
    }

    public List<RewardsBean> getRewards() {
        return rewards;
    }

    /**
     * 活动奖励：img 为图片，value 为说明
     */
    public static class RewardsBean {
        private String img;
        private String value;

        public String getImg() {
            return img;
        }

        public String getValue() {
            return value;
        }
    }
}
