/*
 * Limits scroll-state ints to IDLE, DRAGGING and SCROLLING (0 to 2), as passed to
 * OnWheelChangedListener; they are checked only at build time.
 */
package com.cj.base.view.wheelView;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ScrollState.IDLE, ScrollState.DRAGGING, ScrollState.SCROLLING})
@Retention(RetentionPolicy.SOURCE)
public @interface ScrollState {
    int IDLE = 0;
    int DRAGGING = 1;
    int SCROLLING = 2;
}
