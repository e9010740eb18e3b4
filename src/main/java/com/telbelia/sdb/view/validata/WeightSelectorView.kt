/*
 * Draws a horizontal weight ruler with ticks from 10 to 300 in steps of 0.1. Above a fixed middle
 * line it shows the selected value followed by "kg", and the user can drag or fling the ruler. All
 * position state lives in mRulerScrollOffset, a pixel shift that is never positive; the tick under
 * the middle line is entry |offset| / mScaleWeight of mWeightDataList. Drags go straight to
 * moveRuler. A fast release starts a Scroller fling, which computeScroll feeds into moveRuler
 * frame by frame. A slow release or the end of a fling goes to moveFinish, which snaps the offset
 * to a whole tick.
 */
package com.telbelia.sdb.view.validata

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import androidx.core.content.res.ResourcesCompat

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.VibrateUtils
import com.telbelia.sdb.R
import com.telbelia.sdb.view.rule.ScrollSelected

import me.jessyan.autosize.utils.AutoSizeUtils

import java.util.Locale
import kotlin.math.abs

class WeightSelectorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val tag = javaClass.simpleName
    private var scrollSelected: ScrollSelected? = null
    private val mScroller = Scroller(context)
    private var scaledTouchSlop = 0
    /**
     * The last x used to compute movement deltas. It holds touch coordinates while dragging and
     * Scroller coordinates while flinging.
     */
    private var mLastX = 0

    private val mRulerPaint = Paint()
    private val mRulerTextPaint = Paint()
    private val mWeightPaint = Paint()

    private val mFlingVelocityScale = 0.5f

    /**
     * Pixel gap between neighbouring 0.1 ticks. It is also the divisor that turns an offset into a
     * list index, so it must not be zero.
     */
    private var mScaleWeight = AutoSizeUtils.dp2px(context, 12F)
    private var mTopSpacing = 150

    private val mWeightDataList: MutableList<Float> = mutableListOf()
    /**
     * Assigned in init once the list is filled. It equals mScaleWeight times (size - 1), the
     * offset magnitude that puts the last entry on the middle line.
     */
    private var mRulerMaxWeight: Int

    /**
     * Height of a whole-number tick. Fractional ticks are drawn 30 px shorter.
     */
    private val mRulerWidth = AutoSizeUtils.dp2px(context, 30F)

    /**
     * Length of the middle line. Every ruler tick shares its bottom edge.
     */
    private val mWeightWidth = AutoSizeUtils.dp2px(context, 97F)

    /** The scale of kg, number and kg spacing. */
    private val mRulerSpacing = AutoSizeUtils.dp2px(context, 10F)
    /**
     * Gap between the value's baseline and the top of the middle line.
     */
    private val mtopMargin = AutoSizeUtils.dp2px(context, 55F)

    /**
     * Kept within [-mRulerMaxWeight, 0]. An offset of 0 puts 10.0 on the middle line.
     */
    private var mRulerScrollOffset = 0
    private var mWeightScrollOffset = 0
    private var mRulerMoveOffset = 0
    private var mWeightMoveOffset = 0
    private var dataSize = 0

    /**
     * The selected value. It is drawn in onDraw and compared against the new list entry to detect
     * a change.
     */
    private var mWeightText = 10F
    private var onSizeChangedListener: OnSizeChangedListener? = null

    fun setOnSizeChangedListener(onSizeChangedListener: OnSizeChangedListener) {
        this.onSizeChangedListener = onSizeChangedListener
    }

    fun setScrollSelected(scrollSelected: ScrollSelected) {
        this.scrollSelected = scrollSelected
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The listener runs after every size change, including the first layout, so width is known
        // by the time it is called.
        onSizeChangedListener?.onSizeChangedCompleted()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mWeightMiddle: Float = width.toFloat() / 2f
        // Whole values drop their fraction, so 75.0 is shown as "75" and 75.5 as "75.5".
        val textData = if (mWeightText == mWeightText.toInt().toFloat()) {
            mWeightText.toInt().toString()
        } else {
            mWeightText.toString()
        }

        // Text drawing, centered
        mRulerPaint.textSize = AutoSizeUtils.sp2px(context, 20F).toFloat()
        // "kg" is measured at 20sp before the same paint is switched to 15dp for the ticks below,
        // so this order matters.
        val mruler = mRulerPaint.measureText("kg")
        val mWeightMetrics = mWeightPaint.fontMetrics
        val weightWidth = mWeightPaint.measureText(textData)
        val weightHeight = mWeightMetrics.bottom - mWeightMetrics.top
        // The number, the spacing and "kg" are centred as one group. With middle 540, number width
        // 200, kg width 60 and spacing 30, the total is 290, so the number starts at 395 and "kg"
        // starts at 540 + 145 - 60 = 625.
        val startText =
                mWeightMiddle - (weightWidth + mruler + mRulerSpacing.toFloat()) / 2
        val startLeft =
                mWeightMiddle + (weightWidth + mruler + mRulerSpacing.toFloat()) / 2 - mruler
        canvas.drawText(textData, startText, weightHeight, mWeightPaint)
        canvas.drawText("kg", startLeft, weightHeight, mRulerPaint)
        // Middle vertical line
        canvas.drawLine(
                mWeightMiddle,
                weightHeight + mtopMargin,
                mWeightMiddle,
                weightHeight + mtopMargin + mWeightWidth,
                mWeightPaint
        )

        // Draw the ruler
        var startX = mWeightMiddle
        mRulerPaint.textSize = AutoSizeUtils.dp2px(context, 15F).toFloat()
        // Every entry is drawn on each frame at x = index * mScaleWeight + middle + offset. When
        // the offset is -index * mScaleWeight, that entry lands exactly on the middle line.
        mWeightDataList.forEachIndexed { index, data ->
            if (data == data.toInt().toFloat()) {
                canvas.drawLine(
                        index * mScaleWeight + mWeightMiddle + mRulerScrollOffset,
                        weightHeight + mtopMargin + mWeightWidth - mRulerWidth,
                        index * mScaleWeight + mWeightMiddle + mRulerScrollOffset,
                        weightHeight + mtopMargin + mWeightWidth,
                        mRulerPaint
                )
                // The label is centred on its tick because mRulerTextPaint uses CENTER alignment.
                // It sits 50 px above the top of the tall tick.
                canvas.drawText(
                        "${data.toInt()}",
                        index * mScaleWeight + startX + mRulerScrollOffset,
                        weightHeight + mtopMargin + mWeightWidth - mRulerWidth - 50F,
                        mRulerTextPaint
                )
            } else {
                // Fractional ticks start 30 px lower but end at the same bottom, which makes them
                // shorter than whole-number ticks.
                canvas.drawLine(
                        (index * mScaleWeight).toFloat() + mWeightMiddle + mRulerScrollOffset,
                        weightHeight + mtopMargin + mWeightWidth - mRulerWidth + 30F,
                        (index * mScaleWeight).toFloat() + mWeightMiddle + mRulerScrollOffset,
                        weightHeight + mtopMargin + mWeightWidth,
                        mRulerPaint
                )
            }
        }
        LogUtils.dTag("data_time_log", "time${System.currentTimeMillis()}")
    }

    /**
     * Receives every event passed to onTouchEvent, and is read on release to decide whether to
     * fling.
     */
    private val mVelocityTracker = VelocityTracker.obtain()
    /**
     * True from release until the next down. computeScroll ends a fling only while this is set.
     */
    private var mPressUp = false
    private var isFling = false
    /**
     * Set on down to whether a fling was still running. When it is true, the release snaps the
     * ruler instead of launching a new fling.
     */
    private var isStopFiling = true
    private var mMinVelocity = 0

    override fun onTouchEvent(event: MotionEvent): Boolean {
        mVelocityTracker.addMovement(event)
        event.let {
            var x = 0
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    LogUtils.dTag("weight_log", "down")
                    // Stops any running fling so that computeScroll no longer moves the ruler
                    // during a new drag.
                    mScroller.forceFinished(true)
                    isStopFiling = isFling
                    mPressUp = false
                    isFling = false
                    mLastX = it.x.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    LogUtils.dTag("weight_log", "move")
                    x = it.x.toInt()
                    // moveRuler stores x into mLastX, so each move applies only the distance since
                    // the previous event.
                    moveRuler(x - mLastX, x)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    LogUtils.dTag("weight_log", "up")
                    mPressUp = true
                    // Velocity is in pixels per second.
                    mVelocityTracker.computeCurrentVelocity(1000)
                    val xVelocity = mVelocityTracker.xVelocity
                    if (!isStopFiling) {
                        if (abs(xVelocity) >= mMinVelocity) {
                            LogUtils.dTag("weight_log", "filing")
                            isFling = true
                            // The fling starts from the Scroller's own x because computeScroll
                            // diffs against mLastX in Scroller coordinates, and only those
                            // differences move the ruler. Its bounds are unlimited; the clamping
                            // happens in moveRuler.
                            mLastX = mScroller.currX
                            mScroller.fling(
                                    mLastX,
                                    0,
                                    (xVelocity * 0.3F).toInt(),
                                    0,
                                    Integer.MIN_VALUE,
                                    Integer.MAX_VALUE,
                                    0,
                                    0
                            )
                            // Redrawing makes the framework call computeScroll, which drives the
                            // fling.
                            invalidate()
                        } else {
                            LogUtils.dTag("weight_log", "noFiling")
                            isFling = false
                            // A slow release only snaps the current offset to the nearest tick.
                            moveFinish(0, it.y.toInt())
                        }
                    } else {
                        LogUtils.dTag("weight_log", "noStop")
                        isFling = false
                        moveFinish(0, it.y.toInt())
                    }
                }
            }
        }
        // Consuming every event keeps the MOVE and UP events coming to this view.
        return true
    }

    init {
        // Prepare Paint
        mRulerPaint.color = Color.parseColor("#99B9FF")
        mRulerPaint.typeface = ResourcesCompat.getFont(context, R.font.din_medium)
        mRulerPaint.strokeWidth = 4F
        mRulerPaint.textAlign = Paint.Align.LEFT
        mRulerTextPaint.color = Color.parseColor("#99B9FF")
        mRulerTextPaint.typeface = ResourcesCompat.getFont(context, R.font.din_medium)
        mRulerTextPaint.strokeWidth = 4F
        mRulerTextPaint.textSize = AutoSizeUtils.sp2px(context, 15F).toFloat()
        mRulerTextPaint.textAlign = Paint.Align.CENTER

        mWeightPaint.color = Color.parseColor("#000000")
        mWeightPaint.strokeWidth = AutoSizeUtils.dp2px(context, 3F).toFloat()
        mWeightPaint.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.din_bold), Typeface.BOLD)
        mWeightPaint.textAlign = Paint.Align.LEFT
        mWeightPaint.textSize = AutoSizeUtils.sp2px(context, 50F).toFloat()

        mMinVelocity = ViewConfiguration.get(getContext()).scaledMinimumFlingVelocity
        //Weight data, from 10 to 300, separated by decimal points, is added to the list
        var data = 10F
        while (data <= 300F) {
            // Rounding each value to one decimal keeps float drift from the repeated addition out
            // of the stored values, so an entry compares equal to a literal such as 10.1F.
            mWeightDataList.add(data.roundTo1DecimalPlace())
            data += 0.1F
        }

        // Must follow the loop, because it depends on the final list size.
        mRulerMaxWeight = mScaleWeight * (mWeightDataList.size - 1)
    }

    private fun Float.roundTo1DecimalPlace(): Float {
        // Locale.US forces a "." decimal separator, which toFloat needs; a locale using commas
        // would produce text it cannot parse.
        return String.format(Locale.US, "%.1f", this).toFloat()
    }

    /**
     * Matching uses exact float equality. A weight not in the list, such as 10.05F, leaves index
     * 0, so both the display and the callback end up at 10.0. The change does not vibrate.
     */
    fun setWeight(weight:Float){
        mWeightText = weight
        // Index of the first matching value, or 0 when none matches
        var index = 0
        for (i in mWeightDataList.indices) {
            if (weight == mWeightDataList[i]) {
                index = i
                break
            }
        }
        // The offset is assigned to mRulerScrollOffset, replacing any earlier position.
        val moveOffset = -index * mScaleWeight
        mRulerScrollOffset = moveOffset
        val position = abs(mRulerScrollOffset) / mScaleWeight
        if (position >= 0 && position < mWeightDataList.size) {
            val f = mWeightDataList[position]
            mWeightText = f
            // The callback receives Float.toString, for example "75.0", while onDraw shows "75".
            scrollSelected?.selected(f.toString())
        }

        invalidate()

    }

    /**
     * Called by the framework while drawing. While the Scroller is still active, the step since
     * mLastX is applied to the ruler.
     */
    override fun computeScroll() {
        //First determine if the scrolling animation has finished...
        //If not finished, keep scrolling
        if (mScroller.computeScrollOffset()) {
            val x = mScroller.currX
            // Both moveRuler and moveFinish set mLastX to x, so diff is only the step since the
            // previous frame.
            var diff = x - mLastX
            when {
                // The fling has reached its end after release: snap to the nearest tick.
                mScroller.currX == mScroller.finalX && isFling && mPressUp -> {
                    LogUtils.dTag("weight_log", "computeScrollFinish")
                    isFling = false
                    mPressUp = false
                    moveFinish(diff, x)
                }
                else -> {
                    LogUtils.dTag("weight_log", "computeScroll")
                    moveRuler(diff, x)
                }
            }
        }
    }

    /**
     * Adds the delta, clamps the offset and derives the tick index. The value is reported and a 50
     * ms vibration runs only when the index lands on a different value, so continuous dragging
     * reports once per tick.
     */
    private fun moveRuler(fixedDeltaX: Int, currX: Int) {
        mRulerScrollOffset += fixedDeltaX
        if (mRulerScrollOffset > 0) mRulerScrollOffset = 0
        else if (mRulerScrollOffset < -mRulerMaxWeight) mRulerScrollOffset = -mRulerMaxWeight
        // The offset is clamped to [-mRulerMaxWeight, 0], and mRulerMaxWeight is mScaleWeight
        // times (list size - 1), so at the far limit position is the last index of the list.
        // With mScaleWeight 12, an offset of -25 gives position 2, the value
        // 10.2.
        var position = abs(mRulerScrollOffset) / mScaleWeight
        if (position >= 0 && position < mWeightDataList.size) {
            // Determine if absolute movement has exceeded the length of a tick mark
            val f = mWeightDataList[position]
            if (mWeightText != f) {
                mWeightText = f
                VibrateUtils.vibrate(50L)
                scrollSelected?.selected(mWeightText.toString())
            }
        }
        // Stores the position so the next delta is measured from here.
        mLastX = currX
        invalidate()
    }

    /**
     * Like moveRuler, except that an in-range offset is also rounded to a multiple of
     * mScaleWeight. This leaves a tick exactly on the middle line.
     */
    private fun moveFinish(fixedDeltaX: Int, currX: Int) {
        mRulerScrollOffset += fixedDeltaX
        mRulerScrollOffset = when {
            mRulerScrollOffset > 0 -> 0
            mRulerScrollOffset < -mRulerMaxWeight -> -mRulerMaxWeight
            else -> nearestMultipleOfMove(mRulerScrollOffset)
        }
        var position = abs(mRulerScrollOffset) / mScaleWeight
        if (position >= 0 && position < mWeightDataList.size) {
            // Determine if absolute movement has exceeded the length of a tick mark
            val f = mWeightDataList[position]
            if (mWeightText != f) {
                mWeightText = f
                VibrateUtils.vibrate(50L)
                scrollSelected?.selected(mWeightText.toString())
            }
        }
        mLastX = currX
        invalidate()
    }

    /**
     * Expects a non-positive number, so the remainder lies in (-mScaleWeight, 0]. With
     * mScaleWeight 12: -20 has remainder -8, which is below -6, so the result is -20 - 4 = -24.
     * -25 has remainder -1, so the result is -25 + 1 = -24.
     */
    private fun nearestMultipleOfMove(number: Int): Int {
        val remainder = number % mScaleWeight
        return when {
            remainder < -mScaleWeight / 2 -> {
                number - (mScaleWeight + remainder)
            }
            else -> number - remainder
        }
    }

    public interface OnSizeChangedListener {
        fun onSizeChangedCompleted()
    }
}
