/*
 * EditText that asks its parent not to intercept touches when its text or hint would exceed
 * maxLines, so the field can scroll its own content vertically. The check runs on every touch
 * event. The parent is released again on ACTION_UP.
 */
package com.cj.common.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText
import com.cj.base.log.LogUtils

class ScrollEditext : androidx.appcompat.widget.AppCompatEditText {

    private val paint = Paint()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    /**
     * 当我们在EditText中请求上下滑动时，让父View不处理Touch事件
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (canVerticalScroll(this)) {
            //说明可以滑动
            parent.requestDisallowInterceptTouchEvent(true)
            // Releasing on ACTION_UP lets the parent intercept again for the next gesture.
            if (event.action == MotionEvent.ACTION_UP) {
                parent.requestDisallowInterceptTouchEvent(false)

            }
        }
        return super.onTouchEvent(event)
    }


    /** 判断控件是否可以上下滑动 */
    private fun canVerticalScroll(editText: EditText): Boolean {
        // lineCount covers real text, while the hint check covers an empty field whose hint alone
        // is too long.
        return editText.lineCount > editText.maxLines || getHitiLineAllow(editText)

    }

    //判断 hint 是否已经超出 maxlines 行
    private fun getHitiLineAllow(editText: EditText):Boolean{
        val text: String = editText.hint.toString()
        paint.textSize = editText.getTextSize() //获取文字字体大小
        paint.typeface = editText.getTypeface() //获取字体样式
        val width = editText.getWidth() - editText.getPaddingLeft() - editText.getPaddingRight() //计算edittext 显示内容的区域
        // Example: a hint 900 px wide over a 400 px content area gives 900/400 truncated to 2,
        // plus 1, so 3 lines.
        val lines =
            (paint.measureText(text) / width).toInt() + 1 /*按 hint 文字宽度估算行数*/
        LogUtils.showCoutomMessage("行数", "lines = $lines")
        return lines > editText.maxLines
    }
}
