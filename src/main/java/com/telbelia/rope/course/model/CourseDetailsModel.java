/*
 * Holds a course details response as plain fields with getters. Only id, name, URL, type, time,
 * calorie, level and levelName have setters, so the other fields keep what deserialization put
 * there. The whole tree is Serializable so it can travel in an Intent or Bundle, and that needs
 * every nested object, the ActInfo items included, to serialize too. The segments in videoInfoList
 * are the one part meant to change: their realTime, playTime and realNumber setters record
 * progress while the video plays.
 */
package com.telbelia.rope.course.model;

import com.cj.common.bean.fitnessLog.ActInfo;

import java.io.Serializable;
import java.util.List;

/**
 * A course as the course details request returns it. An APART course plays its groups' actions one
 * by one; a COMPLETE course plays one video whose segments are listed in completeCourseInfo. time is
 * in minutes.
 */
public class CourseDetailsModel implements Serializable {

    private int id;
    private String courseName;
    private String courseUrl;
    private String type;
    private int time;
    /**
     * Kept as text, and the statistics header shows it as it stands.
     */
    private String calorie;
    private String level;
    private String levelName;
    private String equipmentType;
    private String backImg;
    private boolean machine;
    /**
     * The course player multiplies this by body weight in kg and by minutes played to estimate
     * kcal; for example, 0.1 x 60 kg x 20 min gives 120.
     */
    private double coefficient;
    private boolean activity;
    private List<GroupDTO> group;
    /**
     * The player reads this without a null check when the video type is 1, so such a course must
     * carry it.
     */
    private CompleteCourseInfoDTO completeCourseInfo;

    public int getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseUrl() {
        return courseUrl;
    }

    public String getType() {
        return type;
    }

    public int getTime() {
        return time;
    }

    public String getCalorie() {
        return calorie;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public String getBackImg() {
        return backImg;
    }

    public boolean isMachine() {
        return machine;
    }

    public double getCoefficient() {
        return coefficient;
    }

    public boolean isActivity() {
        return activity;
    }

    public List<GroupDTO> getGroup() {
        return group;
    }

    public CompleteCourseInfoDTO getCompleteCourseInfo() {
        return completeCourseInfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * One group of an APART course; act lists the shared ActInfo beans that the group plays.
     */
    public static class GroupDTO implements Serializable {

        private String type;
        private List<ActInfo> act;

        public String getType() {
            return type;
        }

        public List<ActInfo> getAct() {
            return act;
        }
    }

    /**
     * Pairs the single course video with the segments that mark where each action falls inside it.
     */
    public static class CompleteCourseInfoDTO implements Serializable {

        private CourseVideoDTO courseVideo;
        private List<VideoInfoListDTO> videoInfoList;

        public CourseVideoDTO getCourseVideo() {
            return courseVideo;
        }

        public List<VideoInfoListDTO> getVideoInfoList() {
            return videoInfoList;
        }

        public static class CourseVideoDTO implements Serializable {

            private String url;
            /**
             * A String here, unlike the course's int time in minutes.
             */
            private String time;

            public String getUrl() {
                return url;
            }

            public String getTime() {
                return time;
            }
        }

        /**
         * A segment of the complete video: it starts at start and lasts count seconds. type 0 is
         * timed, any other type is counted. realTime, playTime and realNumber are filled in while it
         * plays.
         */
        public static class VideoInfoListDTO implements Serializable {

            private String actName;
            private String actType;
            private String groupType;
            private int type;
            private int start;
            private int count;
            /**
             * For a counted segment, the player's statistics text uses number as the target,
             * giving "name":"0/number/number".
             */
            private int number;
            /**
             * For a timed segment, the player's statistics text uses expectTime as both done and
             * target; for example, "Jump" with type 0 and expectTime 30 gives "Jump":"30/30/time".
             */
            private int expectTime;
            /**
             * These three stay 0 until their setters are called during playback.
             */
            private int realTime;
            private int playTime;
            private int realNumber;

            public String getActName() {
                return actName;
            }

            public String getActType() {
                return actType;
            }

            public String getGroupType() {
                return groupType;
            }

            public int getType() {
                return type;
            }

            public int getStart() {
                return start;
            }

            public int getCount() {
                return count;
            }

            public int getNumber() {
                return number;
            }

            public int getExpectTime() {
                return expectTime;
            }

            public int getRealTime() {
                return realTime;
            }

            public int getPlayTime() {
                return playTime;
            }

            public int getRealNumber() {
                return realNumber;
            }

            public void setRealTime(int realTime) {
                this.realTime = realTime;
            }

            public void setPlayTime(int playTime) {
                this.playTime = playTime;
            }

            public void setRealNumber(int realNumber) {
                this.realNumber = realNumber;
            }
        }
    }
}
