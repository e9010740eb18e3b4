package com.cj.common.views.pie.callback;

import com.cj.common.views.pie.data.IPieInfo;

/**
 * Told when a tap raises a slice (isFloatUp true) or drops the raised slice back (false).
 */
public interface OnPieSelectListener<T extends IPieInfo> {

    void onSelectPie(T pieInfo, boolean isFloatUp);
}
