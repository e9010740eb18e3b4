/*
 * Caps a RecyclerView's measured height at a pixel limit. The limit comes from the maxHeight
 * styleable attribute or from a later setMaxHeight call. It is applied only in onMeasure, by
 * rewriting the height spec before the standard measurement runs.
 */
package com.cj.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cj.common.R

class MaxHeightRecyclerView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {

    private var maxHeight = -1

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        maxHeight =
            ta.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight)
        ta.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val heightSize = View.MeasureSpec.getSize(heightSpec)
        var newHeightSpec = heightSpec
        // Example: with maxHeight 300 px, an EXACTLY 500 spec becomes AT_MOST 300. An AT_MOST 200
        // spec is kept, since 200 is already smaller. A maxHeight of zero or below turns the cap
        // off.
        if (maxHeight > 0 && (maxHeight < heightSize ||
                    View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.UNSPECIFIED)
        ) {
            newHeightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthSpec, newHeightSpec)
    }


    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight;
        // requestLayout makes onMeasure run again so the new cap takes effect.
        requestLayout();
    }
}
