/*
 * A TextView that implements Checkable. The checked flag is stored in a field and exposed as
 * android:state_checked in the drawable state, so state-list backgrounds and text colours switch
 * with it. setChecked and toggle both refresh that state.
 */
package com.telbelia.sdb.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatTextView

class CheckTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), Checkable {

    private var isChecked = false

    override fun setChecked(checked: Boolean) {
        isChecked = checked
        // Makes the view rebuild its drawable state, which calls onCreateDrawableState below so
        // drawables react to the change.
        refreshDrawableState()
    }

    override fun isChecked(): Boolean {
        return isChecked
    }

    override fun toggle() {
        setChecked(!isChecked)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        if (isChecked) {
            // Asks for one extra slot so that mergeDrawableStates has room to append
            // state_checked.
            val drawableState = super.onCreateDrawableState(extraSpace + 1)
            return mergeDrawableStates(drawableState, intArrayOf(android.R.attr.state_checked))
        }
        return super.onCreateDrawableState(extraSpace)
    }
}
