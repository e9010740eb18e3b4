/*
 * Spaces the cells of a grid RecyclerView with spaceCount columns. Horizontal insets split
 * columnSpacing so every column gets the same total width and each gap between neighbours equals
 * columnSpacing. Below the first row, each item gets a top inset of rowSpace. When the adapter is
 * an AlibActionAdapter, view type replaces the first-row test: type 0 items get no top gap and
 * every other type gets rowSpace. In both cases the left inset stays 0.
 */
package com.telbelia.sdb.utils.itemdecoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cj.base.log.LogUtils
import com.telbelia.sdb.adapter.action.AlibActionAdapter

class GridSpaceItemCustomActionDecoration(
    private val spaceCount: Int,
    private val rowSpace: Float,
    private val columnSpacing: Float
) : RecyclerView.ItemDecoration() {
    val tag = "GridSpaceItemDecorationS2"
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        recyclerView: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, recyclerView, state)
        val position = recyclerView.getChildAdapterPosition(view)
        // The column is taken from the raw adapter position, so a header counts as a grid cell
        // when columns are computed.
        val column = position % spaceCount
        LogUtils.showCoutomMessage(
            tag,
            "position = $position \t ,column = $column"
        )
        // Inside this branch the left inset is never set above 0. Only the right inset below
        // applies, and the top gap depends on view type rather than row.
        if (recyclerView.adapter is AlibActionAdapter) {
            val customAdapter =
                recyclerView.adapter as AlibActionAdapter?
            val viewType = customAdapter!!.getItemViewType(position)
            // view type 0 is the header row
            if (viewType == 0) {
                outRect.left = 0
            } else {
                outRect.top = rowSpace.toInt()
            }
        } else {
            // With spaceCount 3 and columnSpacing 30, left insets are 0, 10 and 20 and right
            // insets are 20, 10 and 0. Each column loses 20 in total, and each gap is 20+10 or
            // 10+20, which is 30.
            outRect.left =
                (column * columnSpacing / spaceCount).toInt()
            // The first spaceCount positions form the top row, so they get no top gap and sit
            // flush with the list's top.
            if (position >= spaceCount) {
                outRect.top =
                    (rowSpace).toInt()
                LogUtils.showCoutomMessage(tag, "outRect.top = " + outRect.top + " ")
            }
        }
        outRect.right = (columnSpacing - (column + 1) * columnSpacing / spaceCount).toInt()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }
}
