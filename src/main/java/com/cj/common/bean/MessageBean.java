/*
 * Holds one push message and its tap target in fields that are mostly read through getters. Only
 * the read flag can be changed afterwards, through setIsRead.
 */
package com.cj.common.bean;

/**
 * 推送消息。isRead 为 1 表示已读；parameter 为点击后的跳转参数。
 */
public class MessageBean {
    private int id;
    /**
     * Any value other than 1 counts as unread, including the int default 0 of a field that was
     * never set.
     */
    private int isRead;
    private ParameterBean parameter;
    private String title;
    private String content;
    private long createTime;

    public int getId() {
        return id;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public ParameterBean getParameter() {
        return parameter;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * pageType：0首页，1余额页，2比赛结果页，3报告页，5个人主页，6网页
     */
    public static class ParameterBean {
        /**
         * Kept as a String, so page codes must be compared as text, for example "6" rather than 6.
         */
        private String pageType;
        private String contestUrl;
        private long contestId;
        private String url;
        private long userId;

        public String getPageType() {
            return pageType;
        }

        public String getContestUrl() {
            return contestUrl;
        }

        public long getContestId() {
            return contestId;
        }

        public String getUrl() {
            return url;
        }

        public long getUserId() {
            return userId;
        }
    }
}
