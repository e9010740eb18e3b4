/*
 * Source-retained IntDef with four int constants, 0 to 3; lint flags any annotated int outside
 * this set.
 */
package com.telbelia.sdb.fragments.staticsic.type;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
    IClearType.Heat_Consume,IClearType.Training_Complete,IClearType.WeightLifting,IClearType.WALK
})
@Retention(RetentionPolicy.SOURCE)
public @interface IClearType {
    int Heat_Consume=0;
    int Training_Complete=1;
    int WeightLifting=2;
    int WALK=3;
}
