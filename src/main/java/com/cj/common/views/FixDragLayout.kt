/*
 * Lets a scrolling child keep gestures along one axis inside a parent that scrolls on the other
 * axis. Once movement passes the touch slop along the configured orientation, it asks the parent
 * to stop intercepting. It never intercepts itself and always returns the FrameLayout default.
 */
package com.cj.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.cj.common.R

/**
 * 嵌套横竖滑动layout
 */
class FixDragLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private var downX: Float = 0f
    private var downY: Float = 0f
    private var isDragged: Boolean = false
    private var orientation: Int
    private val touchSlop: Int
    /**
     * The values 0 and 1 match the android:orientation values for horizontal and vertical.
     */
    var HORIZONTAL = 0
        private set
    val VERTICAL = 1

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        orientation = HORIZONTAL
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.FixDragLayout)
            // Without the attribute, gestures are judged as horizontal.
            orientation = array.getInt(R.styleable.FixDragLayout_android_orientation, HORIZONTAL)
            array.recycle()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                isDragged = false
            }

            MotionEvent.ACTION_MOVE -> {
                // Once the flag is true, the decision holds until UP or CANCEL, so a later change
                // of direction does not hand the gesture back to the parent.
                if (!isDragged) {
                    val dx = Math.abs(ev.x - downX)
                    val dy = Math.abs(ev.y - downY)
                    if (orientation == HORIZONTAL) {
                        // With a 24 px slop, moving 30 px across and 10 px down counts as
                        // horizontal; moving 20 px across does not yet.
                        isDragged = dx > touchSlop && dx > dy
                    } else if (orientation == VERTICAL) {
                        isDragged = dy > touchSlop && dy > dx
                    }
                }
                // This is sent on every move, so while the gesture is undecided the parent may
                // still intercept.
                parent.requestDisallowInterceptTouchEvent(isDragged)
            }

            MotionEvent.ACTION_UP -> {
                isDragged = false
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_CANCEL -> {
                isDragged = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
