/*
 * Share click callback whose two-view overload does nothing by default.
 */
package com.cj.common.interfaces;

import android.view.View;

public interface ShareClickListener {
    void shareClick();

    default void shareClick(View view, View view1){};
}
