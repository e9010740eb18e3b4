/*
 * The callback receives the Canvas and the highlight's RectF bounds, so callers can draw over the
 * highlight.
 */
package com.telbelia.lib_guild.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * 绘制高亮路径后，回调该接口，开发者可以借此实现自定义的炫酷效果
 */
public interface OnHighlightDrewListener {
    void onHighlightDrew(Canvas canvas, RectF rectF);
}
