/*
 * Source-retained annotation of consecutive int codes 0 to 6; the annotation is dropped after
 * compiling, but the constants stay usable.
 */
package com.telbelia.rope.state;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 考试类型：0 模拟考试 1 晋级考试 2 限时考试 3 定点考试 4 自由考试 5 比赛评测 6 能力评测
 */
@Retention(RetentionPolicy.SOURCE)
public @interface IColumnType {
    int MOCK_EXAMINATION = 0;
    int GRADE_IDENTIFICATION = 1;
    int TIMED_JUMP = 2;
    int DEFINITE_JUMP = 3;
    int FREE_JUMP = 4;
    int COMPETITION = 5;
    int STRENGTH_EVALUATION = 6;
}
