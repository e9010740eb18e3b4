/*
 * Draws a fixed-size back-view body figure: a background bitmap, then five region bitmaps
 * (shoulder, back, hip, arm, leg), each tinted by its own Paint's colour filter. All bitmaps are
 * decoded and scaled to dp sizes once, in the constructor, and onMeasure forces the view to the
 * 97×249 dp size of the background. Callers recolour regions either by level 1–5 through setLevel,
 * or by hex strings through setColor and the per-region setters. Each of these replaces the
 * affected paint filters and then invalidates the view so onDraw repaints.
 */
package com.cj.common.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.cj.common.R

import me.jessyan.autosize.utils.AutoSizeUtils

class BackFitnessAreaView : View {
    private val shoulderPaint = Paint()
    private val backPaint = Paint()
    private val hipPaint = Paint()
    private val armPaint = Paint()
    private val legPaint = Paint()

    /**
     * Level palette from lightest (level 1) to darkest (level 5). levelElse is used for any other
     * level, including 0.
     */
    private val levelOneColor = Color.parseColor("#CDDAFF")
    private val levelTwoColor = Color.parseColor("#B1C5FF")
    private val levelThreeColor = Color.parseColor("#8BA9FF")
    private val levelFourColor = Color.parseColor("#799BFF")
    private val levelFiveColor = Color.parseColor("#638BFF")
    private val levelElse = Color.parseColor("#EAF1F7")

    /**
     * Scaled copies kept for the lifetime of the view. onDraw only draws them and never rescales.
     */
    private val bgBitmap: Bitmap
    private val shoulderBitmap: Bitmap
    private val backBitmap: Bitmap
    private val hipBitmap: Bitmap
    private val armBitmap: Bitmap
    private val legBitmap: Bitmap

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Each drawable is decoded, then scaled to its dp size. The same local variable is reused
        // for every decode.
        var bitmap = BitmapFactory.decodeResource(resources, R.drawable.back_body_bg)
        // The background is scaled to exactly the size onMeasure forces, so it fills the view from
        // 0,0.
        bgBitmap = resizeBitmap(
            bitmap,
            AutoSizeUtils.dp2px(context,97.0F),
            AutoSizeUtils.dp2px(context,249.0F)
        )
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.back_shoulder)
        shoulderBitmap = resizeBitmap(
            bitmap,
            AutoSizeUtils.dp2px(context,66.5F),
            AutoSizeUtils.dp2px(context,18.0F)
        )
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.back_back)
        backBitmap = resizeBitmap(
            bitmap,
            AutoSizeUtils.dp2px(context,46.5F),
            AutoSizeUtils.dp2px(context,73.0F)
        )
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.back_hip)
        hipBitmap = resizeBitmap(
            bitmap,
            AutoSizeUtils.dp2px(context,46.5F),
            AutoSizeUtils.dp2px(context,34.0F)
        )
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.back_arm)
        armBitmap = resizeBitmap(
            bitmap,
            AutoSizeUtils.dp2px(context,82.0F),
            AutoSizeUtils.dp2px(context,54.5F)
        )
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.back_leg)
        legBitmap = resizeBitmap(
            bitmap,
            AutoSizeUtils.dp2px(context,46.5F),
            AutoSizeUtils.dp2px(context,83.5F)
        )
    }

    /**
     * Ignores the parent's measure specs, so match_parent or wrap_content in layout still gives
     * exactly 97×249 dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(AutoSizeUtils.dp2px(context,97.0F), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(AutoSizeUtils.dp2px(context,249.0F), MeasureSpec.EXACTLY)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The background is drawn with no paint, so it is never tinted. It is drawn first so the
        // regions paint over it.
        canvas.drawBitmap(bgBitmap, 0f, 0f, null)
        canvas.drawBitmap(
            shoulderBitmap,
            AutoSizeUtils.dp2px(context,15.0F).toFloat(),
            AutoSizeUtils.dp2px(context,41.0F).toFloat(),
            shoulderPaint
        )
        // The back spans 31–104 dp vertically and is drawn after the shoulder at 41 dp, so it
        // covers the shoulder where the two overlap.
        canvas.drawBitmap(
            backBitmap,
            AutoSizeUtils.dp2px(context,25f).toFloat(),
            AutoSizeUtils.dp2px(context,31f).toFloat(),
            backPaint
        )
        // The hip starts at 101.5 dp, 2.5 dp above the back's bottom edge at 31+73=104. The leg at
        // 135 dp overlaps the hip's bottom (101.5+34=135.5) by 0.5 dp. The arm is drawn after the
        // back and hip, so it sits on top of both.
        canvas.drawBitmap(hipBitmap, AutoSizeUtils.dp2px(context,25f).toFloat(), AutoSizeUtils.dp2px(context,101.5f).toFloat(), hipPaint)
        canvas.drawBitmap(armBitmap, AutoSizeUtils.dp2px(context,7.5f).toFloat(), AutoSizeUtils.dp2px(context,58f).toFloat(), armPaint)
        canvas.drawBitmap(legBitmap, AutoSizeUtils.dp2px(context,25f).toFloat(), AutoSizeUtils.dp2px(context,135f).toFloat(), legPaint)
    }

    /**
     * stringColor is a hex value without '#', such as "638BFF". An unparsable value makes
     * Color.parseColor throw IllegalArgumentException.
     */
    fun setShoulder(stringColor: String) {
        shoulderPaint.colorFilter = getByColorFilter(stringColor)
        invalidate()
    }

    fun setBack(stringColor: String) {
        backPaint.colorFilter = getByColorFilter(stringColor)
        invalidate()
    }

    fun setHip(stringColor: String) {
        hipPaint.colorFilter = getByColorFilter(stringColor)
        invalidate()
    }

    fun setArm(stringColor: String) {
        armPaint.colorFilter = getByColorFilter(stringColor)
        invalidate()
    }

    fun setLeg(stringColor: String) {
        legPaint.colorFilter = getByColorFilter(stringColor)
        invalidate()
    }

    /**
     * Each argument goes through getColorFilter, so any value outside 1..5 tints that region with
     * levelElse.
     */
    fun setLevel(shoulderLevel: Int, backLevel: Int, hipLevel: Int, armLevel: Int, legLevel: Int) {
        shoulderPaint.colorFilter = getColorFilter(shoulderLevel)
        backPaint.colorFilter = getColorFilter(backLevel)
        hipPaint.colorFilter = getColorFilter(hipLevel)
        armPaint.colorFilter = getColorFilter(armLevel)
        legPaint.colorFilter = getColorFilter(legLevel)
        invalidate()
    }

    fun setColor(shoulder: String, back: String, hip: String, arm: String, leg: String) {
        shoulderPaint.colorFilter = getByColorFilter(shoulder)
        backPaint.colorFilter = getByColorFilter(back)
        hipPaint.colorFilter = getByColorFilter(hip)
        armPaint.colorFilter = getByColorFilter(arm)
        legPaint.colorFilter = getByColorFilter(leg)
        invalidate()
    }

    private fun getColorFilter(level: Int): ColorMatrixColorFilter {
        val color = when (level) {
            1 -> levelOneColor
            2 -> levelTwoColor
            3 -> levelThreeColor
            4 -> levelFourColor
            5 -> levelFiveColor
            else -> levelElse
        }
        val colorMatrix = ColorMatrix().apply {
            // Multiplies each source channel by the target's channel fraction and leaves alpha at
            // 1. For level 5 (638BFF) that gives R 99/255≈0.39, G 139/255≈0.55, B 1.0, so white
            // pixels become 638BFF, darker pixels darken proportionally, and transparent areas
            // stay transparent.
            setScale(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, 1f)
        }
        return ColorMatrixColorFilter(colorMatrix)
    }

    private fun getByColorFilter(colorString: String): ColorMatrixColorFilter {
        // The '#' is prepended here, so the string must be RRGGBB or AARRGGBB. Any alpha it
        // carries has no effect, because only the red, green and blue channels are used.
        val color = Color.parseColor("#$colorString")
        val colorMatrix = ColorMatrix().apply {
            setScale(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, 1f)
        }
        return ColorMatrixColorFilter(colorMatrix)
    }

    private fun resizeBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // filter=true applies bilinear smoothing while scaling to the exact pixel size.
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }
}
