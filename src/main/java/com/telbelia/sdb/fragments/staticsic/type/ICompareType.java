/*
 * Source-retained IntDef of six int constants, 0 through 5. Lint checks ints annotated with this
 * type against that set, and nothing of it remains at runtime.
 */
package com.telbelia.sdb.fragments.staticsic.type;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        ICompareType.run,ICompareType.calorie,ICompareType.timeConsume,ICompareType.location,
        ICompareType.HeatConsume,ICompareType.WEIGHT
})
@Retention(RetentionPolicy.SOURCE)
public @interface ICompareType {
    int run=0;
    int calorie=1;
    int timeConsume=2;
    int location=3;
    int HeatConsume=4;
    int WEIGHT=5;

}
