/*
 * Holds a parsed push message; there are no setters or constructors, so fields that nothing
 * outside writes stay null, and userId 0.
 */
package com.telbelia.sdb.umengpush;

/**
 * Push message body; its "extra" says which page a click opens.
 */
public class UmengPushModel {
    private ExtraBean extra;

    public ExtraBean getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "UmengPushModel{extra=" + extra + "}";
    }

    /**
     * Getters return the raw fields with no defaults, so callers must handle null strings.
     */
    public static class ExtraBean {
        private String pageType;
        private String contestId;
        private String url;
        private String title;
        private long userId;

        public String getPageType() {
            return pageType;
        }

        public String getContestId() {
            return contestId;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public long getUserId() {
            return userId;
        }

        @Override
        public String toString() {
            // Prints every field, so a logged message shows the whole extra payload.
            return "ExtraBean{pageType='" + pageType + "', contestId='" + contestId + "', url='" + url
                    + "', title='" + title + "', userId=" + userId + "}";
        }
    }
}
