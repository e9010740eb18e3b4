/*
 * Draws a segmented progress strip across the full screen width: one grey slot per entry of a
 * Boolean list, with played entries filled by a slice of a single purple-to-red gradient. setList
 * stores the flags, precomputes each slot's start and end colours and redraws. setPlay then flips
 * single flags. onDraw reads both lists, so setList must run before setPlay.
 */
package com.cj.common.views

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.cj.common.R
import me.jessyan.autosize.utils.AutoSizeUtils

class FitnessTopProgressView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val paintBg = Paint()
    private val paintProgress = Paint()
    /**
     * One flag per segment; true means that segment is drawn filled. The list size sets the
     * segment count.
     */
    private val progressPlay = ArrayList<Boolean>()

    private val progressColor = intArrayOf(R.color.purple_5645F5, R.color.red_FF0569)
    /**
     * Holds a start and an end colour for each segment, indexed like progressPlay.
     */
    private val colorList = ArrayList<List<Int>>()

    private var mWidth = 0f
    private var mHeight = 0f
    private var mDivider = 0f

    init {
        paintBg.color = ContextCompat.getColor(context, R.color.gray_d7d8dc)
        paintBg.isAntiAlias = true
        paintBg.style = Paint.Style.FILL

        paintProgress.isAntiAlias = true
        paintProgress.style = Paint.Style.FILL

        // The width comes from the screen, not from the measured view size.
        mWidth = ScreenUtils.getScreenWidth().toFloat()
        mHeight = AutoSizeUtils.dp2px(context, 5f).toFloat()
        mDivider = AutoSizeUtils.dp2px(context, 1f).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (progressPlay.isNotEmpty()) {
            // Filled slices use the undivided slot width, while the grey backgrounds leave out the
            // gaps. With 1080 px, 4 segments and a 3 px divider, segment 1's background spans
            // 270.75 to 538.5, but its fill spans 270 to 540.
            val fragmentLength = mWidth / progressPlay.size
            val dividerCount = progressPlay.size - 1
            val width = (mWidth - (mDivider * dividerCount)) / progressPlay.size
            progressPlay.forEachIndexed { index, playStatus ->
                canvas.drawRect(
                    (index * (width + mDivider)), 0f,
                    (index * (width + mDivider)) + width, mHeight,
                    paintBg
                )
                // The size check leaves a segment unfilled, instead of throwing, when it has no
                // precomputed colours.
                if (playStatus && colorList.isNotEmpty() && index < colorList.size) {
                    // Each slice gets its own shader spanning just that slice, so the two colour
                    // stops fall on its left and right edges.
                    val gradient = LinearGradient(
                        (index * fragmentLength), 0f,
                        ((index + 1) * fragmentLength), 0f,
                        colorList[index].toIntArray(), floatArrayOf(0f, 1f),
                        Shader.TileMode.CLAMP
                    )
                    paintProgress.shader = gradient
                    canvas.drawRect(
                        (index * fragmentLength), 0f,
                        ((index + 1) * fragmentLength), mHeight,
                        paintProgress
                    )
                }
            }
        } else {
            canvas.drawRect(0f, 0f, mWidth, mHeight, paintBg)
        }
    }

    /**
     * 设置进度集合
     */
    fun setList(progressList: List<Boolean>) {
        progressPlay.clear()
        progressPlay.addAll(progressList)
        colorList.clear()

        //每段颜色渐变
        if (progressPlay.isNotEmpty()) {
            // Each segment covers 1/n of the colour range. With 4 segments, segment 1 runs from
            // 0.25 to 0.5, so its end colour matches segment 2's start.
            val piece = 1f / progressPlay.size
            for (i in 0 until progressPlay.size) {
                val list = ArrayList<Int>()
                list.add(
                    getIntermediateColor(
                        progressColor[0], progressColor[1],
                        piece * i
                    )
                )
                list.add(
                    getIntermediateColor(
                        progressColor[0], progressColor[1],
                        piece * (i + 1)
                    )
                )

                colorList.add(list)
            }
        }

        invalidate()
    }

    /**
     * 刷新播放哪一段
     */
    fun setPlay(position: Int, isPlay: Boolean) {
        // position must lie within the list given to setList, or ArrayList throws
        // IndexOutOfBoundsException.
        progressPlay[position] = isPlay
        invalidate()
    }

    /**
     *
     * 两个颜色之间渐变时的中间色
     */
    private fun getIntermediateColor(startColorResId: Int, endColorResId: Int, fraction: Float): Int {
        val startColor = ContextCompat.getColor(context, startColorResId)
        val endColor = ContextCompat.getColor(context, endColorResId)
        // ArgbEvaluator blends each ARGB channel linearly: fraction 0 gives the start colour and 1
        // gives the end colour.
        return ArgbEvaluator().evaluate(fraction, startColor, endColor) as Int
    }
}
