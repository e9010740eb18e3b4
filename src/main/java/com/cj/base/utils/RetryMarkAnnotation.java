/*
 * Source-only annotation whose int constants pick the sport folder in RetryFileUtil: STEP 0, ROPE
 * 1, DUMBBELL 2.
 */
package com.cj.base.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface RetryMarkAnnotation {
        int DUMBBELL = 2;
        int ROPE = 1;
        int STEP = 0;

}
