package com.telbelia.rope.twentyoneday.bean;

import java.util.List;

/**
 * A 21-day activity as the server describes it: its course, its period and the user's progress in
 * it, the days clocked in (oldest first) and made up, the totals and the texts shown on the page.
 * Times are in milliseconds; status is 0 before the play period, 1 in it, 2 after it.
 */
public class ActivityBean {

    private String name;
    private int status;
    private long startTime;
    private long endTime;
    private int period;
    private int progress;
    private List<Long> achieveSuccess;
    private List<Long> makeUpDates;
    private boolean ifLike;
    private String androidBackImg;
    private String androidWordImg;
    private String ruleUrl;
    private String remindWords;
    private PromptWordsDTO promptWords;
    private int contentId;
    private int courseId;
    private String courseName;
    private String courseUrl;
    private String totalNumber;
    private long totalTrainingTimeLong;
    private String totalCalorie;

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getPeriod() {
        return period;
    }

    public int getProgress() {
        return progress;
    }

    public List<Long> getAchieveSuccess() {
        return achieveSuccess;
    }

    public List<Long> getMakeUpDates() {
        return makeUpDates;
    }

    public boolean isIfLike() {
        return ifLike;
    }

    public String getAndroidBackImg() {
        return androidBackImg;
    }

    public String getAndroidWordImg() {
        return androidWordImg;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public String getRemindWords() {
        return remindWords;
    }

    public PromptWordsDTO getPromptWords() {
        return promptWords;
    }

    public int getContentId() {
        return contentId;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseUrl() {
        return courseUrl;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public long getTotalTrainingTimeLong() {
        return totalTrainingTimeLong;
    }

    public String getTotalCalorie() {
        return totalCalorie;
    }

    /**
     * The prompt text and the marked parts of it, each a start and an inclusive end offset and the
     * link it opens.
     */
    public static class PromptWordsDTO {

        private String text;
        private List<TextDetailsDTO> textDetails;

        public String getText() {
            return text;
        }

        public List<TextDetailsDTO> getTextDetails() {
            return textDetails;
        }

        public static class TextDetailsDTO {

            private int start;
            private int end;
            private String url;

            public int getStart() {
                return start;
            }

            public int getEnd() {
                return end;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
