/*
 * Source-retained annotation of string constants whose values equal their own names, so they
 * compare directly with matching text.
 */
package com.telbelia.rope.state;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IChallenge {
    String TEAM = "TEAM";
    String OFFICIAL = "OFFICIAL";
    String CREATED = "CREATED";
    String STARTED = "STARTED";
    String ENDED = "ENDED";
    String BATTLE = "BATTLE";
    String INVALID = "INVALID";
    String MULTIPLE = "MULTIPLE";
}
