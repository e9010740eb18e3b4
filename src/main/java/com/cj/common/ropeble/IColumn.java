/*
 * String constants grouped under an annotation that is kept only in source code. Because they are
 * compile-time constants, their values are inlined into the code that uses them, so changing one
 * requires recompiling every user of it.
 */
package com.cj.common.ropeble;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IColumn {

    String TEST = "evaluation";
    String COURSE = "course";
    String FREE = "free";
    String GRADE = "grade";
    String PK = "pk";
    String OFF_LINE = "offLine";
    String SYNC_DATA = "syncData";
    String TRAIN_HAI="train_Hot";
    String TRAIN_TEXT="train_text";
    String TIME="time";
    String NUM="num";

    String TEST_ENDURANCE="test_endurance";
    String TEAM_ROPE="team_rope";
    String TRAIN_PRACTICE = "train_Practice";

    String EXAM = "exam";

    String TEST_UNINTERRUPTED = "test_uninterrupted";

}
