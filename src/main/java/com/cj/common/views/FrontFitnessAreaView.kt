/*
 * Draws a front view of a body as a background image plus five part overlays (shoulder, chest,
 * abdomen, arm and leg), each tinted through its own Paint. All six bitmaps are decoded and scaled
 * once at construction, and the view always measures to 97 by 249 dp to match the background. The
 * setters only swap a part's colour filter and invalidate. setLevel maps a level to a preset blue,
 * while the string setters take a hex colour. Parts are drawn in a fixed order, so later parts
 * cover earlier ones where they overlap.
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

/**
 * 前面的健身区 body
 */
class FrontFitnessAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    /**
     * These are the scaled copies used for drawing; their sizes are fixed in the init block.
     */
    private val bgBitmap: Bitmap
    private val shoulderBitmap: Bitmap
    private val chestBitmap: Bitmap
    private val abdomenBitmap: Bitmap
    private val armBitmap: Bitmap
    private val legBitmap: Bitmap

    /**
     * Each part has its own Paint, so it keeps its own filter. Until a setter runs, a part draws
     * with no filter.
     */
    private val shoulderPaint = Paint()
    private val chestPaint = Paint()
    private val abdomenPaint = Paint()
    private val armPaint = Paint()
    private val legPaint = Paint()

    //等级颜色
    private val levelOneColor = Color.parseColor("#CDDAFF")
    private val levelTwoColor = Color.parseColor("#B1C5FF")
    private val levelThreeColor = Color.parseColor("#8BA9FF")
    private val levelFourColor = Color.parseColor("#799BFF")
    private val levelFiveColor = Color.parseColor("#638BFF")
    /**
     * Used for any level outside 1 to 5, including 0 and negative values. Levels 1 to 5 run from
     * lightest to darkest.
     */
    private val levelElse = Color.parseColor("#EAF1F7")

    init {
        // The same local is reused for each decode, and only the scaled result is kept.
        var bitmap = BitmapFactory.decodeResource(resources, R.drawable.front_body_bg)
        bgBitmap = resizeBitmap(bitmap, AutoSizeUtils.dp2px(context, 97f), AutoSizeUtils.dp2px(context, 249f))
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.front_shoulder)
        shoulderBitmap = resizeBitmap(bitmap, AutoSizeUtils.dp2px(context, 69f), AutoSizeUtils.dp2px(context, 26f))
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.front_chest)
        chestBitmap = resizeBitmap(bitmap, AutoSizeUtils.dp2px(context, 41f), AutoSizeUtils.dp2px(context, 20f))
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.front_abdomen)
        abdomenBitmap = resizeBitmap(bitmap, AutoSizeUtils.dp2px(context, 45f), AutoSizeUtils.dp2px(context, 59f))
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.front_arm)
        armBitmap = resizeBitmap(bitmap, AutoSizeUtils.dp2px(context, 83f), AutoSizeUtils.dp2px(context, 56f))
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.front_leg)
        legBitmap = resizeBitmap(bitmap, AutoSizeUtils.dp2px(context, 46f), AutoSizeUtils.dp2px(context, 116f))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming specs are ignored; the size is always exactly the background's 97 by 249
        // dp.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(AutoSizeUtils.dp2px(context, 97f), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(AutoSizeUtils.dp2px(context, 249f), MeasureSpec.EXACTLY)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The background is drawn with no paint, so it is never tinted.
        canvas.drawBitmap(bgBitmap, 0f, 0f, null)
        // Offsets are in dp and are converted on each draw, placing each part over the background
        // figure.
        canvas.drawBitmap(
            shoulderBitmap,
            AutoSizeUtils.dp2px(context, 14f).toFloat(), AutoSizeUtils.dp2px(context, 33.5f).toFloat(),
            shoulderPaint
        )
        canvas.drawBitmap(
            chestBitmap, AutoSizeUtils.dp2px(context, 28f).toFloat(), AutoSizeUtils.dp2px(context, 45.5f).toFloat(),
            chestPaint
        )
        canvas.drawBitmap(
            abdomenBitmap, AutoSizeUtils.dp2px(context, 26f).toFloat(), AutoSizeUtils.dp2px(context, 62f).toFloat(),
            abdomenPaint
        )
        canvas.drawBitmap(
            armBitmap, AutoSizeUtils.dp2px(context, 7f).toFloat(), AutoSizeUtils.dp2px(context, 59.5f).toFloat(),
            armPaint
        )
        // Legs are drawn last, so they sit above the other parts where they overlap.
        canvas.drawBitmap(
            legBitmap, AutoSizeUtils.dp2px(context, 25.5f).toFloat(), AutoSizeUtils.dp2px(context, 113f).toFloat(),
            legPaint
        )
    }

    /**
     * 设置肩部颜色
     */
    fun setShoulder(colorString: String) {
        shoulderPaint.colorFilter = getByColorFilter(colorString)
        invalidate()
    }

    /**
     * 设置胸部颜色
     */
    fun setChest(colorString: String) {
        chestPaint.colorFilter = getByColorFilter(colorString)
        invalidate()
    }

    /**
     * 设置腹部颜色
     */
    fun setAbdomen(colorString: String) {
        abdomenPaint.colorFilter = getByColorFilter(colorString)
        invalidate()
    }

    /**
     * 设置手臂颜色
     */
    fun setArm(colorString: String) {
        armPaint.colorFilter = getByColorFilter(colorString)
        invalidate()
    }

    /**
     * 设置腿部颜色
     */
    fun setLeg(colorString: String) {
        legPaint.colorFilter = getByColorFilter(colorString)
        invalidate()
    }

    /**
     * 根据等级设置颜色
     */
    fun setLevel(shoulderLevel: Int, chestLevel: Int, abdomenLevel: Int, armLevel: Int, legLevel: Int) {
        // Each part is tinted on its own. Calling this replaces any colours set through the string
        // setters.
        shoulderPaint.colorFilter = getColorFilter(shoulderLevel)
        chestPaint.colorFilter = getColorFilter(chestLevel)
        abdomenPaint.colorFilter = getColorFilter(abdomenLevel)
        armPaint.colorFilter = getColorFilter(armLevel)
        legPaint.colorFilter = getColorFilter(legLevel)
        invalidate()
    }

    /**
     * 根据颜色设置各部位颜色
     */
    fun setColor(shoulder: String, chest: String, abdomen: String, arm: String, leg: String) {
        shoulderPaint.colorFilter = getByColorFilter(shoulder)
        chestPaint.colorFilter = getByColorFilter(chest)
        abdomenPaint.colorFilter = getByColorFilter(abdomen)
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
        // setScale multiplies each colour channel by the target component divided by 255 and
        // leaves alpha unchanged. White pixels therefore take exactly the level colour, and darker
        // pixels darken in proportion.
        val colorMatrix = ColorMatrix()
        colorMatrix.setScale(
            Color.red(color) / 255f, Color.green(color) / 255f,
            Color.blue(color) / 255f, 1f
        )
        return ColorMatrixColorFilter(colorMatrix)
    }

    private fun getByColorFilter(colorString: String): ColorMatrixColorFilter {
        // The string is expected without the leading '#', as six or eight hex digits, and
        // Color.parseColor throws IllegalArgumentException otherwise. For "638BFF" the channel
        // scales come to about 0.39, 0.55 and 1.0.
        val color = Color.parseColor("#$colorString")
        val colorMatrix = ColorMatrix()
        colorMatrix.setScale(
            Color.red(color) / 255f, Color.green(color) / 255f,
            Color.blue(color) / 255f, 1f
        )
        return ColorMatrixColorFilter(colorMatrix)
    }

    /**
     * 缩放图片到指定尺寸
     */
    private fun resizeBitmap(source: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // The filter flag makes the scaling use bilinear filtering, which smooths the result.
        return Bitmap.createScaledBitmap(source, newWidth, newHeight, true)
    }

}
