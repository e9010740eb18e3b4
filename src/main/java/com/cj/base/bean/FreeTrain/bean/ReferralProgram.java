/*
 * Groups a list of self-recommended courses under one muscle-part id. Its nested Course has the
 * same fields and methods as FreeTrainUIBean.Course, but it is a separate type that does not
 * implement Serializable, so lists of one cannot be assigned to fields typed with the other.
 * Neither the outer class nor Course declares a no-argument constructor, so both are created only
 * through their all-argument constructors.
 */
package com.cj.base.bean.FreeTrain.bean;

import java.util.List;

public class ReferralProgram {

    /**
     * Keeps the caller's list reference rather than copying it, so changes to that list are
     * visible through getCourse.
     */
    public ReferralProgram(int muscleId, List<Course> course) {
        this.muscleId = muscleId;
        this.course = course;
    }

    /**
     * 部位id
     */
    private int muscleId;

    /**
     * 自荐课程集合
     */
    private List<Course> course ;

    public int getMuscleId() {
        return muscleId;
    }

    public void setMuscleId(int muscleId) {
        this.muscleId = muscleId;
    }

    public List<Course> getCourse() {
        return course;
    }

    public void setCourse(List<Course> course) {
        this.course = course;
    }

    @Override
    public String toString() {
        // Prints the course list via List.toString, which calls each Course's toString; a null
        // list prints as null.
        return "ReferralProgram{" +
                "muscleId=" + muscleId +
                ", course=" + course +
                '}';
    }


    /**
     * 自荐课程封装类
     */
    public static class Course{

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
         * Sets every field in one call; strings are stored as passed, including null.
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
            // Quotes the string fields and leaves the two ints bare, so a null string prints as
            // 'null' inside quotes.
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

}
