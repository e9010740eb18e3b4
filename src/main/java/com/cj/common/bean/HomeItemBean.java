/*
 * A single home response: the list of entries and one recommendation card, read-only except three
 * DynamicContentDTO setters. Each entry pairs its type, title, page URL and icon with a
 * DynamicContentDTO that bundles fields for several entry kinds in one object. The card holds its
 * own type and background plus whichever payload fits: a topic list, a ClubItemBean or a content
 * id.
 */
package com.cj.common.bean;

import com.cj.base.bean.club.ClubItemBean;
import java.util.List;

/**
 * 首页推荐：功能入口列表和推荐卡片
 */
public class HomeItemBean {
    /**
     * Null rather than empty when never set, so iteration needs a null check.
     */
    private List<RecommendInfoListDTO> recommendInfoList;
    private RecommendCardDTO recommendCard;

    public List<RecommendInfoListDTO> getRecommendInfoList() {
        return recommendInfoList;
    }

    public RecommendCardDTO getRecommendCard() {
        return recommendCard;
    }

    /**
     * type 为 CLUB、MALL、MUSIC、TOPIC 等
     */
    public static class RecommendInfoListDTO {
        private String type;
        private String title;
        private String h5Url;
        private String newIcon;
        /**
         * One object type serves every entry, so callers choose fields by the entry's type; the
         * rest may be empty.
         */
        private DynamicContentDTO dynamicContent;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getH5Url() {
            return h5Url;
        }

        public String getNewIcon() {
            return newIcon;
        }

        public DynamicContentDTO getDynamicContent() {
            return dynamicContent;
        }
    }

    /**
     * 入口上显示的动态内容，按入口类型取用
     */
    public static class DynamicContentDTO {
        /**
         * Int fields here default to 0 rather than null when never set, so 0 cannot be told apart
         * from absent.
         */
        private String clubName;
        private int clubLevel;
        private String content;
        private String musicName;
        private String authorName;
        private int memberNum;
        private String topicTitle;
        private int topicObserverNum;

        public String getClubName() {
            return clubName;
        }

        public int getClubLevel() {
            return clubLevel;
        }

        public String getContent() {
            return content;
        }

        public String getMusicName() {
            return musicName;
        }

        /**
         * musicName, authorName and memberNum are the only fields with setters, so only these can
         * be changed after the object is built.
         */
        public void setMusicName(String musicName) {
            this.musicName = musicName;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public int getMemberNum() {
            return memberNum;
        }

        public void setMemberNum(int memberNum) {
            this.memberNum = memberNum;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public int getTopicObserverNum() {
            return topicObserverNum;
        }
    }

    /**
     * 推荐卡片，type 为 MUSIC、CLUB 或 TOPIC；CLUB 时 contentId 为俱乐部ID
     */
    public static class RecommendCardDTO {
        private String type;
        private String backgroundImg;
        private List<TopicHomeList> topicList;
        private String h5Url;
        /**
         * Holds the club id for CLUB cards; as an int it stays 0 when never set.
         */
        private int contentId;
        private ClubItemBean clubInfo;

        public String getType() {
            return type;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public List<TopicHomeList> getTopicList() {
            return topicList;
        }

        public String getH5Url() {
            return h5Url;
        }

        public int getContentId() {
            return contentId;
        }

        public ClubItemBean getClubInfo() {
            return clubInfo;
        }
    }
}
