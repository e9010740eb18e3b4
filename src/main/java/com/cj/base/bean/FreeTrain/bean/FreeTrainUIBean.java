/*
 * Serves as a serializable holder for the free training screen and can take two shapes: a letter
 * key with a display name, or a list of self-recommended Course entries. Either shape may also
 * carry recommended plans and a selection flag. Each constructor fills only its own shape and
 * leaves the other fields null, so readers must check which shape they were handed. Course is a
 * nested serializable class holding one course's id, name, difficulty, body part, participant
 * count and image.
 */
package com.cj.base.bean.FreeTrain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * UI中对应的Bean
 */
public class FreeTrainUIBean implements Serializable {

    /**
     * Starts false under both constructors; only setChecked changes it.
     */
    private boolean isChecked ;  // 是否选中

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }


    /**
     * 对练计划课程封装类 对应JSON串中的plans
     */
    private List<RecommendPlan> plans ;

    /**
     * Returns the stored list reference, so changes made through it affect this bean.
     */
    public List<RecommendPlan> getPlans() {
        return plans;
    }

    public void setPlans(List<RecommendPlan> plans) {
        this.plans = plans;
    }

    /**
     * 自荐课程集合  对应JSON串中的course
     */
    private List<Course> course ;

    public List<Course> getCourse() {
        return course;
    }

    /**
     * Course-list form: dkey, name and plans stay null and isChecked stays false.
     */
    public FreeTrainUIBean(List<Course> course) {
        this.course = course;
    }

    public void setCourse(List<Course> course) {
        this.course = course;
    }

    /**
     * 自荐课程封装类
     */
    public static class Course implements Serializable {

        /**
         * 主键
         */
        private int trpId;

        /**
         * 课程名
         */
        private String courseName;

        /**
         * 课程难度(新手,进阶,中级,高级,其他)
         */
        private String courseDifficulty;

        /**
         * Sets all six fields at once. Being the only constructor, it means every Course is
         * created with all values supplied, though any of the strings may be null.
         */
        public Course(int trpId, String courseName, String courseDifficulty, String part, int joinPeoples, String courseImg) {
            this.trpId = trpId;
            this.courseName = courseName;
            this.courseDifficulty = courseDifficulty;
            this.part = part;
            this.joinPeoples = joinPeoples;
            this.courseImg = courseImg;
        }

        /**
         * 各部位
         */
        private String part;

        /**
         * 参与人数
         */
        private int joinPeoples;

        /**
         * 课程图片
         */
        private String courseImg;

        public int getTrpId() {
            return trpId;
        }

        public void setTrpId(int trpId) {
            this.trpId = trpId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseDifficulty() {
            return courseDifficulty;
        }

        public void setCourseDifficulty(String courseDifficulty) {
            this.courseDifficulty = courseDifficulty;
        }

        public String getPart() {
            return part;
        }

        public void setPart(String part) {
            this.part = part;
        }

        public int getJoinPeoples() {
            return joinPeoples;
        }

        public void setJoinPeoples(int joinPeoples) {
            this.joinPeoples = joinPeoples;
        }

        public String getCourseImg() {
            return courseImg;
        }

        public void setCourseImg(String courseImg) {
            this.courseImg = courseImg;
        }

        @Override
        public String toString() {
            return "Course{" +
                    "trpId=" + trpId +
                    ", courseName='" + courseName + '\'' +
                    ", courseDifficulty='" + courseDifficulty + '\'' +
                    ", part='" + part + '\'' +
                    ", joinPeoples=" + joinPeoples +
                    ", courseImg='" + courseImg + '\'' +
                    '}';
        }
    }

    /**
     * 字母key
     */
    private String dkey ;
    /**
     * 名字
     */
    private String name ;

    public String getDkey() {
        return dkey;
    }

    public void setDkey(String dkey) {
        this.dkey = dkey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Includes dkey, name and the course list, with each Course printed through its own
        // toString; plans and isChecked are not part of the text.
        return "FreeTrainUIBean{" +
                "dkey='" + dkey + '\'' +
                ", name='" + name + '\'' +
                ", course=" + course +
                '}';
    }

    /**
     * Key-and-name form: course and plans stay null, so callers iterating getCourse must handle
     * null.
     */
    public FreeTrainUIBean(String dkey, String name) {
        this.dkey = dkey;
        this.name = name;
    }
}
