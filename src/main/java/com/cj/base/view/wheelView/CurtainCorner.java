/*
 * Limits int values to the six corner choices, NONE (0) through RIGHT (5). Source retention means
 * lint checks them at build time and nothing is kept at runtime.
 */
package com.cj.base.view.wheelView;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({CurtainCorner.NONE, CurtainCorner.ALL, CurtainCorner.TOP, CurtainCorner.BOTTOM, CurtainCorner.LEFT, CurtainCorner.RIGHT})
@Retention(RetentionPolicy.SOURCE)
public @interface CurtainCorner {
    int NONE = 0;
    int ALL = 1;
    int TOP = 2;
    int BOTTOM = 3;
    int LEFT = 4;
    int RIGHT = 5;
}
