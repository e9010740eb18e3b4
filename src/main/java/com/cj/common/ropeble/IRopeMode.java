/*
 * Two integer constants under a source-only annotation, inlined where they are used.
 */
package com.cj.common.ropeble;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IRopeMode {

    int IN_MODE = 1;
    int IN_OTHER = 2;
}
