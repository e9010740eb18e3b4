/*
 * Detects the soft keyboard showing or hiding from changes in the height of the window's visible
 * frame, checked on every global layout of the decor view. The first layout only stores a
 * baseline. Later layouts compare against the last stored height, and only jumps of more than 200
 * pixels call a callback and move the baseline.
 */
package com.cj.common.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View

class SoftKeyBoardListener {
    //获取软件盘的高度
    fun setOnSoftKeyBoardChangeListener(
        activity: Activity,
        funShow: (Int) -> Unit,
        funHide: (Int) -> Unit
    ) {
        // The lambda captures this variable and keeps it across calls; 0 means no baseline has
        // been taken yet.
        var rootViewVisibleHeight = 0

        val decorView: View = activity.window.decorView

        decorView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)

            val visibleHeight = rect.height()
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }

            //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
            if (rootViewVisibleHeight == visibleHeight) {
                return@addOnGlobalLayoutListener
            }

            //根视图显示高度变小超过200，可以看作软键盘显示了
            if (rootViewVisibleHeight - visibleHeight > 200) {
                funShow(rootViewVisibleHeight - visibleHeight)
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }

            //根视图显示高度变大超过200，可以看作软键盘隐藏了
            if (visibleHeight - rootViewVisibleHeight > 200) {
                funHide(visibleHeight - rootViewVisibleHeight)
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
        }
    }
}
