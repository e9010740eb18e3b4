/*
 * Groups five follow-state string constants inside an annotation type whose SOURCE retention keeps
 * the annotation out of compiled class files.
 */
package com.cj.common.bean.follow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FollowState
{
    String MYSELF = "MYSELF";
    String BACK_FOLLOW = "BACK_FOLLOW";
    String FOLLOWING = "FOLLOWING";
    String MUTUAL_FOLLOW = "MUTUAL_FOLLOW";
    String NONE = "NONE";
}
