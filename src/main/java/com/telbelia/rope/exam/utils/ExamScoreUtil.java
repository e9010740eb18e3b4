package com.telbelia.rope.exam.utils;

import com.telbelia.rope.exam.beans.ExamBean;

/**
 * Scores of the one-minute rope skipping exam. Grades 1 to 6 (examType 1..6) use the one-minute
 * rope skipping tables of the National Student Physical Health Standard (2014), one per gender;
 * the high school entrance exam (examType 0) passes at 64 jumps and gives full marks at 180.
 */
public class ExamScoreUtil {

    private static final int[] SCORES = {100, 95, 90, 85, 80, 78, 76, 74, 72, 70, 68, 66, 64, 62, 60, 50, 40, 30, 20, 10};

    // jumps needed for each score of SCORES, grades 1 to 6
    private static final int[][] PRIMARY_MALE = {
            {109, 104, 99, 93, 87, 80, 73, 66, 59, 52, 45, 38, 31, 24, 17, 14, 11, 8, 5, 2},
            {117, 112, 107, 101, 95, 88, 81, 74, 67, 60, 53, 46, 39, 32, 25, 22, 19, 16, 13, 10},
            {126, 121, 116, 110, 104, 97, 90, 83, 76, 69, 62, 55, 48, 41, 34, 31, 28, 25, 22, 19},
            {137, 132, 127, 121, 115, 108, 101, 94, 87, 80, 73, 66, 59, 52, 45, 42, 39, 36, 33, 30},
            {148, 143, 138, 132, 126, 119, 112, 105, 98, 91, 84, 77, 70, 63, 56, 53, 50, 47, 44, 41},
            {157, 152, 147, 141, 135, 128, 121, 114, 107, 100, 93, 86, 79, 72, 65, 62, 59, 56, 53, 50}
    };

    private static final int[][] PRIMARY_FEMALE = {
            {117, 110, 103, 95, 87, 80, 73, 66, 59, 52, 45, 38, 31, 24, 17, 14, 11, 8, 5, 2},
            {127, 120, 113, 105, 97, 90, 83, 76, 69, 62, 55, 48, 41, 34, 27, 24, 21, 18, 15, 12},
            {139, 132, 125, 117, 109, 102, 95, 88, 81, 74, 67, 60, 53, 46, 39, 36, 33, 30, 27, 24},
            {149, 142, 135, 127, 119, 112, 105, 98, 91, 84, 77, 70, 63, 56, 49, 46, 43, 40, 37, 34},
            {158, 151, 144, 136, 128, 121, 114, 107, 100, 93, 86, 79, 72, 65, 58, 55, 52, 49, 46, 43},
            {166, 159, 152, 144, 136, 129, 122, 115, 108, 101, 94, 87, 80, 73, 66, 63, 60, 57, 54, 51}
    };

    private static final int HIGH_SCHOOL_PASS = 64;
    private static final int HIGH_SCHOOL_FULL = 180;

    /**
     * 0 to 60 points up to the pass line, then 60 to 100 points up to full marks, rounded down.
     */
    public static int getScoreSeniorHighSchool(int number) {
        if (number >= HIGH_SCHOOL_FULL) {
            return 100;
        }
        if (number >= HIGH_SCHOOL_PASS) {
            return 60 + (number - HIGH_SCHOOL_PASS) * 40 / (HIGH_SCHOOL_FULL - HIGH_SCHOOL_PASS);
        }
        return Math.max(number, 0) * 60 / HIGH_SCHOOL_PASS;
    }

    /**
     * Jumps still needed for the next point; 0 at full marks.
     */
    public static int getHighSchoolNextScore(int number) {
        int score = getScoreSeniorHighSchool(number);
        int next = number;
        while (score < 100 && getScoreSeniorHighSchool(next) == score) {
            next++;
        }
        return next - number;
    }

    public static ExamBean getScoreByPrimaryMale(int number, int examType) {
        return getScoreByPrimary(number, examType, PRIMARY_MALE);
    }

    public static ExamBean getScoreByPrimaryFaMale(int number, int examType) {
        return getScoreByPrimary(number, examType, PRIMARY_FEMALE);
    }

    /**
     * The score of the highest row reached and the jumps still needed for the row above it; null for
     * an examType without a table.
     */
    private static ExamBean getScoreByPrimary(int number, int examType, int[][] tables) {
        if (examType < 1 || examType > tables.length) {
            return null;
        }
        int[] table = tables[examType - 1];
        ExamBean bean = new ExamBean();
        int i = 0;
        while (i < table.length && number < table[i]) {
            i++;
        }
        bean.setScore(i < table.length ? SCORES[i] : 0);
        bean.setNextScoreNumber(i > 0 ? table[i - 1] - number : 0);
        return bean;
    }

    /**
     * The grade of a 100-point score: 优秀 from 90, 良好 from 80, 及格 from 60, else 不及格.
     */
    public static String getExamStateString(int score) {
        if (score >= 90) {
            return "优秀";
        } else if (score >= 80) {
            return "良好";
        } else if (score >= 60) {
            return "及格";
        }
        return "不及格";
    }
}
