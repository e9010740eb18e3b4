/*
 * Annotation kept only in source, for fields and parameters, with two string constants for the
 * play and none music states.
 */
package com.telbelia.rope.exam.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface MusicState {
    String PLAYING = "play",
            NONE = "none";
}
