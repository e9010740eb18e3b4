/*
 * Source-only int constants naming the two dumbbell layouts, one dumbbell or both.
 */
package com.telbelia.sdb.activity.dumbell.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IDumbbellLayoutType {
    int DUMBBELL_SINGLE = 0;
    int DUMBBELL_BOTH = 1;
}
