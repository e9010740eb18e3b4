/*
 * Caps a vertical list's measured height at 380 dp converted to pixels. onMeasure and
 * setMeasuredDimension both apply the cap, so any height measured through this manager stays
 * within it.
 */
package com.telbelia.sdb.mvvm.views

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import me.jessyan.autosize.utils.AutoSizeUtils

class LimitedHeightLayoutManager(context: Context) : LinearLayoutManager(context) {
    private var maxHeight: Int = AutoSizeUtils.dp2px(context, 380f)

    /**
     * Uses only the size from each spec, ignoring its mode, and skips the superclass measurement:
     * at density 3 the cap is 1140 px, so a spec of 1500 gives 1140, 800 gives 800 and 0 gives 0.
     */
    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        val heightSize = View.MeasureSpec.getSize(heightSpec)

        val measuredHeight = if (heightSize > maxHeight) {
            maxHeight
        } else {
            heightSize
        }

        setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), measuredHeight)
    }

    // With auto-measure the list then measures again from its rows; that height is capped too.
    override fun setMeasuredDimension(widthSize: Int, heightSize: Int) {
        super.setMeasuredDimension(widthSize, minOf(heightSize, maxHeight))
    }
}
