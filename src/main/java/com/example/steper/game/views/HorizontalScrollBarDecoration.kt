/*
 * Draws a horizontal scroll indicator centred along the bottom of a RecyclerView, on top of its
 * items. The indicator is a grey rounded track and an orange thumb. The thumb's position comes
 * from the list's scroll offset compared with its scrollable width, and all sizes are dp values
 * turned into pixels.
 */
package com.example.steper.game.views

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import androidx.recyclerview.widget.RecyclerView

class HorizontalScrollBarDecoration :RecyclerView.ItemDecoration(){
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val scrollBarHeight = dp2px(5f) //进度条高
        val realScrollBarHeight = dp2px(8f)
        val scrollBarWidth = dp2px(220f) //进度条总长度
        val realScrollBarWidth = dp2px(30f) //滑块长度
        val scrollBarBottomM = dp2px(1f) //距离recyclerView底部为1dp
        // The track is centred horizontally. Its vertical position puts the line's centre 1dp plus
        // one track height above the list's bottom edge.
        val scrollBarX = (parent.width / 2 - scrollBarWidth / 2).toFloat() //对齐recyclerView，底部居中
        val scrollBarY = (parent.height - scrollBarBottomM - scrollBarHeight).toFloat() //调整进度条的位置

        //画笔
        val paint = Paint()
        paint.isAntiAlias = true //去除锯齿
        paint.color = Color.parseColor("#ffd6d6d6")
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = scrollBarHeight.toFloat()

        // The grey track is drawn first, so the thumb drawn next appears over it.
        c.drawLine(scrollBarX, scrollBarY, scrollBarX + scrollBarWidth, scrollBarY, paint)
        val scorllBarLength: Int = realScrollBarWidth
        val offset = parent.computeHorizontalScrollOffset() //滚动偏移量
        val extent = parent.computeHorizontalScrollExtent() //recyclerView的可见宽度
        val range = parent.computeHorizontalScrollRange() //内容宽度
        //滑动时最大偏移量
        val maxOffset = (range - extent).toFloat()
        if (maxOffset > 0) {
            // The thumb can travel 190dp, which is the track length minus the thumb length. For
            // example, with range 2000, extent 1000 and offset 500, maxOffset is 1000 and the
            // ratio is 0.5. The thumb then starts 95dp along the track. The Int offset divided by
            // the Float maxOffset uses float division.
            val currentBarX = (scrollBarWidth - scorllBarLength) * (offset / maxOffset)
            paint.color = Color.parseColor("#fffb7d39")
            paint.strokeWidth = realScrollBarHeight.toFloat()
            c.drawLine(
                scrollBarX + currentBarX,
                scrollBarY,
                scrollBarX + currentBarX + scorllBarLength,
                scrollBarY,
                paint
            )
        } else {
            // When the content fits without scrolling, the thumb fills the whole track.
            paint.color = Color.parseColor("#fffb7d39")
            paint.strokeWidth = realScrollBarHeight.toFloat()
            c.drawLine(scrollBarX, scrollBarY, scrollBarX + scrollBarWidth, scrollBarY, paint)
        }
    }

    /**
     * 根据手机的分辨率从dp的单位转成为px
     */
    fun dp2px(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Adding 0.5 rounds a positive result to the nearest pixel. At density 2.75, 5dp gives
        // 13.75 + 0.5 = 14.25, which becomes 14.
        return (dpValue * scale + 0.5f).toInt()
    }
}
