/*
 * Source-retained IntDef with three int constants, 0 to 2. Annotated ints are checked only by
 * lint, with no runtime enforcement.
 */
package com.telbelia.sdb.fragments.staticsic.type;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
    IDumbbellType.hot_Consume,IDumbbellType.train_complete
    ,IDumbbellType.weight_lifting}
)
@Retention(RetentionPolicy.SOURCE)
public @interface IDumbbellType {
    int hot_Consume=0;
    int train_complete=1;
    int weight_lifting=2;
}
