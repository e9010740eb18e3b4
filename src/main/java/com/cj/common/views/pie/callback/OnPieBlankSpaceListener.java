package com.cj.common.views.pie.callback;

/**
 * Told when a tap hits the pie view outside every slice.
 */
public interface OnPieBlankSpaceListener {

    void onBlankClick();
}
