/*
 * A Drawable that fills a rounded rectangle, inset by borderSize from each side of its bounds,
 * with borderColor. It then draws the same shape again with a shadow layer, so a shadowColor glow
 * of shadowRadius spreads evenly around it. The inset leaves room inside the bounds for that glow.
 * Alpha and colour-filter requests are ignored.
 */
package com.telbelia.sdb.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class BorderShadowDrawable(private val borderSize: Float, private val borderColor: Int, private val shadowRadius: Float, private val shadowColor: Int) : Drawable() {
    private val paint: Paint
    private val shadowPaint: Paint

    init {
        // 设置边框绘制
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
        paint.color = borderColor

        // 设置阴影绘制
        shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        shadowPaint.style = Paint.Style.FILL
        // Filled with the border colour, so that drawn over the border it adds only its shadow.
        shadowPaint.color = borderColor

        // Zero x and y offsets make the shadow spread evenly on all four sides instead of being
        // cast in one direction.
        shadowPaint.setShadowLayer(shadowRadius, 0f, 0f, shadowColor)
    }

    override fun draw(canvas: Canvas) {
        // A new rectangle is built on each draw from the current bounds. For bounds of 0,0,100,50
        // and borderSize 5, it spans 5,5 to 95,45.
        val rect = RectF(
            bounds.left + borderSize,
            bounds.top + borderSize,
            bounds.right - borderSize,
            bounds.bottom - borderSize
        )
        // 绘制边框
        canvas.drawRoundRect(rect, 10f, 10f, paint)


        // 绘制阴影
        canvas.drawRoundRect(rect, 10f, 10f, shadowPaint)
    }

    /**
     * Alpha changes have no effect; both paints keep their full colours.
     */
    override fun setAlpha(alpha: Int) {
        // Not used
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Not used
    }

    override fun getOpacity(): Int {
        // Reported as translucent because the glow and the rounded corners leave partly
        // transparent pixels.
        return PixelFormat.TRANSLUCENT
    }
}
