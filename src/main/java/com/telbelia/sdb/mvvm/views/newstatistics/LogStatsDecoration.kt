/*
 * Draws a thin gray vertical divider on the right edge of each item in a RecyclerView, such as the
 * horizontal log list in StatisticsLogStatsView, trimmed at top and bottom so it does not touch
 * the item edges.
 */
package com.telbelia.sdb.mvvm.views.newstatistics

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import androidx.recyclerview.widget.RecyclerView

import me.jessyan.autosize.utils.AutoSizeUtils

class LogStatsDecoration(context: Context): RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint()
    /**
     * 8.5dp converted to pixels once per decoration; it is removed from both the top and the
     * bottom of every divider.
     */
    private val padding  = AutoSizeUtils.dp2px(context, 8.5f)

    init {
        dividerPaint.color = Color.parseColor("#C9C9C9")
        dividerPaint.strokeWidth = 1f
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val childCount = parent.childCount
        //在每个子项右侧绘制分隔线（最后一项除外）
        for (index in 0 until childCount -1 ){
            val childAt = parent.getChildAt(index)
            canvas.drawLine(childAt.right.toFloat(), childAt.top.toFloat()+padding, childAt.right.toFloat(), childAt.bottom.toFloat()-padding, dividerPaint)
        }
    }
}
