/*
 * Draws a vertical height ruler from 300 down to 30 with a moving indicator line, the selected
 * number, a "cm" label and a figure bitmap, and lets the user pick a value by dragging or
 * flinging. Finger moves and Scroller frames both feed rulerMove, which shifts the ruler up while
 * the indicator moves down and reports each new value through ScrollSelected. moveFinish does the
 * same and then snaps the ruler to a whole unit. onSizeChanged must run before any movement or
 * setHeight, because it computes the per-unit offsets both paths divide by, and it signals that
 * point through OnSizeChangedListener. The flags isFling, mPressUp and isStopFiling decide whether
 * a release snaps in place or starts a fling.
 */
package com.telbelia.sdb.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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

class HeightSelectorView : View {
    private val tag = this::class.java.simpleName

    /**
     * Produces fling positions; computeScroll reads its currY and turns the change since mLastY
     * into ruler movement.
     */
    private var mScroller: Scroller
    //刻度绘制
    private var mRulerPaint : Paint
    //身高文字绘制
    private var mHeightPaint : Paint
    //惯性滑动速度系数
    private val mFlingVelocityScale = 0.2f
    //刻度间距
    private var mScaleHeight = AutoSizeUtils.dp2px(context, 12f)
    //顶部间距
    private var mTopSpacing = 150
    //身高指示偏移量
    private var mHeightScrollOffset = 0
    //刻度滚动偏移量
    private var mRulerScrollOffset = 0
    //刻度文字最大滚动距离
    private var mRulerMaxHeight = 0
    //身高文字最大滚动距离
    private var mHeightMaxHeight = 0
    //一刻度可以滚动的偏移量
    private var mRulerMoveOffset = 0
    //一个身高可以滚动的偏移量
    private var mHeightMoveOffset = 0
    //身高刻度数据
    private var mHeightDataList = mutableListOf<Int>()
    //刻度长度
    private val mRulerWidth = AutoSizeUtils.dp2px(context, 30f)
    //身高指示线长度
    private val mHeightWidth = AutoSizeUtils.dp2px(context, 114f)
    //刻度文字右间距
    private val mRulerSpacing = AutoSizeUtils.dp2px(context, 10f)
    //默认身高文字
    private var mHeightText = 300
    //小人bitmap
    private var mBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_height_person)
    //上一次绘制纵坐标
    private var mLastY = 0
    //回弹action
    private var mPressUp = false
    //获取最大速度和最小
    private val mVelocityTracker : VelocityTracker
    private var scaledTouchSlop = 0
    //滚动监听
    private var scrollSelected: ScrollSelected? = null
    /**
     * Set on release when a fling starts; computeScroll snaps at the fling's end only while this
     * and mPressUp are both true.
     */
    private var isFling = false
    //尺寸变化监听
    private var onSizeChangedListener: OnSizeChangedListener? = null
    /**
     * Holds whether a fling was running at the last ACTION_DOWN; if so, the following release
     * snaps in place instead of starting a new fling.
     */
    private var isStopFiling = true
    /**
     * Releases slower than this many pixels per second snap instead of flinging.
     */
    private var mMinVelocity = 0
    private var dataSize = 0

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    constructor(context: Context): this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        mScroller = Scroller(context)
        mRulerPaint = Paint()
        mHeightPaint = Paint()
        mVelocityTracker = VelocityTracker.obtain()
        mRulerPaint.color = Color.parseColor("#99B9FF")
        mRulerPaint.typeface = ResourcesCompat.getFont(context, R.font.din_medium)
        mRulerPaint.strokeWidth = 4f
        mRulerPaint.textAlign = Paint.Align.RIGHT

        mHeightPaint.color = Color.parseColor("#000000")
        mHeightPaint.strokeWidth = AutoSizeUtils.dp2px(context, 3f).toFloat()
        mHeightPaint.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.din_bold), Typeface.BOLD)
        mHeightPaint.textAlign = Paint.Align.RIGHT
        val viewConfiguration = ViewConfiguration.get(context)
        mMinVelocity = viewConfiguration.scaledMinimumFlingVelocity // 最小滑动惯性
        // Index 0 holds 300 and index 270 holds 30, 271 entries in all, so scrolling the ruler
        // upward moves toward smaller heights.
        for (process in 300 downTo 30) {
            mHeightDataList.add(process)
        }
    }

    fun setOnSizeChangedListener(onSizeChangedListener: OnSizeChangedListener) {
        this.onSizeChangedListener = onSizeChangedListener
    }

    fun setScrollSelected(scrollSelected: ScrollSelected) {
        this.scrollSelected = scrollSelected
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val index = mHeightDataList.size - 1
        // Per unit the indicator moves down mHeightMoveOffset and the ruler up mRulerMoveOffset,
        // which sum to mScaleHeight, so the current value's tick always lies under the indicator.
        // Example: h = 1230 gives 1080 / 2 / 270 = 2 px for the indicator; with mScaleHeight at 36
        // px the ruler moves 34 px per unit and mRulerMaxHeight is 270 × 34 = 9180.
        mHeightMoveOffset = ((h-mTopSpacing)/2f/index).toInt()
        mRulerMoveOffset = mScaleHeight - mHeightMoveOffset
        mRulerMaxHeight = index * mRulerMoveOffset
        LogUtils.dTag("move_log","mRulerMaxHeight=${mRulerMaxHeight}")
        mHeightMaxHeight = index * mHeightMoveOffset
        // Listeners can call setHeight from here, now that the per-unit offsets are set.
        onSizeChangedListener?.onSizeChangedCompleted()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Reset on each pass because the same paint is switched to 20sp for the "cm" label further
        // down.
        mRulerPaint.textSize = AutoSizeUtils.dp2px(context, 15F).toFloat()
        var fontMetrics = mRulerPaint.fontMetrics
        var testHeight = fontMetrics.bottom - fontMetrics.top
        // Baseline shift that centres the label's text box vertically on the tick's y.
        var textBaseY = testHeight / 2 - fontMetrics.bottom
        // Tick i sits at mScaleHeight × i plus the negative scroll offset and the top spacing;
        // every tenth value gets a full-length tick and a label, the others a tick shortened by 30
        // px at its left end.
        mHeightDataList.forEachIndexed { index, height ->
            if (height % 10 == 0) {
                canvas.drawLine(
                    (width - mRulerWidth).toFloat(),
                    (mScaleHeight * index).toFloat() + mRulerScrollOffset + mTopSpacing,
                    width.toFloat(),
                    (mScaleHeight * index).toFloat() + mRulerScrollOffset + mTopSpacing,
                    mRulerPaint
                )
                canvas.drawText(
                    height.toString(),
                    width - mRulerWidth - (2 * mRulerSpacing).toFloat(),
                    (index * mScaleHeight).toFloat() + mRulerScrollOffset + mTopSpacing + textBaseY,
                    mRulerPaint
                )
            }else{
                canvas.drawLine(
                    width - mRulerWidth + 30f,
                    (mScaleHeight * index).toFloat() + mRulerScrollOffset + mTopSpacing,
                    width.toFloat(),
                    (index * mScaleHeight).toFloat() + mRulerScrollOffset + mTopSpacing,
                    mRulerPaint
                )
            }
        }
        // The indicator sits at mTopSpacing + mHeightScrollOffset, which by the split in
        // onSizeChanged coincides with the current value's tick.
        canvas.drawLine(width - mHeightWidth.toFloat(),
                        mTopSpacing.toFloat() +mHeightScrollOffset,
                        width.toFloat(),
                        mTopSpacing.toFloat() + mHeightScrollOffset,
                        mHeightPaint)
        mRulerPaint.textSize = AutoSizeUtils.sp2px(context, 20f).toFloat()
        fontMetrics = mRulerPaint.fontMetrics
        testHeight = fontMetrics.bottom - fontMetrics.top
        textBaseY = testHeight / 2 - fontMetrics.bottom
        val cm = "cm"
        val widthSize = mRulerPaint.measureText(cm)
        canvas.drawText(cm, width - width / 3f - mRulerSpacing, mTopSpacing.toFloat() + mHeightScrollOffset + textBaseY - 8f, mRulerPaint)
        mHeightPaint.textSize = AutoSizeUtils.sp2px(context, 50f).toFloat()
        fontMetrics = mHeightPaint.fontMetrics
        testHeight = fontMetrics.bottom - fontMetrics.top
        textBaseY = testHeight / 2 - fontMetrics.bottom
        // Measuring the widest value "300" keeps the bitmap at a fixed x whatever number is shown.
        val heightMeasureSize = mHeightPaint.measureText("300")
        canvas.drawText(mHeightText.toString(),
                        width - width / 3f - widthSize - (2 * mRulerSpacing).toFloat(),
                        mTopSpacing.toFloat() + mHeightScrollOffset+ textBaseY,  mHeightPaint)
        // The bitmap sits left of the number area, just below the indicator line.
        canvas.drawBitmap(mBitmap, width - width / 3f - widthSize - (2 * mRulerSpacing).toFloat() - heightMeasureSize,
                        mTopSpacing.toFloat() + mHeightScrollOffset+ textBaseY + mRulerSpacing, null)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event is fed to the tracker so the velocity at release reflects the whole gesture.
        mVelocityTracker.addMovement(event)
        when(event.action){
            MotionEvent.ACTION_DOWN -> {
                //强制停止回弹
                mScroller.forceFinished(true)
                // Captured before isFling is cleared on the next lines, so it records whether this
                // touch interrupted a fling.
                isStopFiling = isFling
                mPressUp = false
                isFling = false
                mLastY = event.y.toInt()
            }
            MotionEvent.ACTION_MOVE ->{
                val moveY = event.y.toInt()
                // Moves the ruler by the finger's change since the previous event; rulerMove then
                // stores moveY as the new mLastY.
                rulerMove(moveY - mLastY, moveY)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mPressUp = true
                // 1s内速度
                mVelocityTracker.computeCurrentVelocity(1000)
                val yVelocity = mVelocityTracker.yVelocity
                if (!isStopFiling) {
                    if (Math.abs(yVelocity) < mMinVelocity) {
                        // 力度不够
                        isFling = false
                        moveFinish(0, event.y.toInt())
                    } else {
                        // 惯性滑动中..
                        isFling = true
                        val finalY = mScroller.currY
                        // Only a fifth of the release speed is used, shortening the fling; for
                        // example 3000 px/s becomes 600.
                        val roundYVelocity = (yVelocity * mFlingVelocityScale).toInt()
                        LogUtils.dTag("scroll_height_log", "up finalY=$finalY")
                        // mLastY is matched to the fling's starting Y so the first computeScroll
                        // delta counts only fling movement.
                        mLastY = finalY
                        // The Y range is unbounded; rulerMove does the clamping.
                        mScroller.fling(0, finalY, 0, roundYVelocity, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE)
                        invalidate()
                    }
                } else {
                    // 滑动停留
                    isFling = false
                    // Covers the release that ends a touch which stopped a fling.
                    moveFinish(0, event.y.toInt())
                }
            }
        }
        // Consuming every event, ACTION_DOWN included, keeps the following MOVE and UP events
        // coming to this view.
        return true
    }

    /**
     * Clamps to 30–300, finds the list index and places ruler and indicator straight at it without
     * animation, then reports the value. Example: 170 is at index 130, so with a 34 px ruler step
     * the ruler offset becomes −4420 and the indicator offset 2 × 130 = 260. It divides by
     * mRulerMoveOffset, so onSizeChanged must have run first.
     */
    fun setHeight(height: Int) {
        mHeightText = height.coerceIn(30, 300 )
        var position = 0
        for (index in 0 until mHeightDataList.size) {
            if (mHeightText == mHeightDataList[index]) {
                position = index
                break
            }
        }
        // 纵坐标移动的真实距离
        val moveY = -position * mRulerMoveOffset

        mRulerScrollOffset = moveY.toInt()
        //刻度滚动位于刻度集合多少个位置
        position = Math.abs(mRulerScrollOffset)/mRulerMoveOffset
        if (position >= 0 && position < mHeightDataList.size) {
            mHeightText = mHeightDataList[position]
            // Unlike rulerMove, this reports even when the value has not changed, and does not
            // vibrate.
            scrollSelected?.selected(mHeightText.toString())
        }
        mHeightScrollOffset = mHeightMoveOffset * position
        invalidate()
    }

    override fun computeScroll() {
        // True on each frame while the Scroller is active; false once it has finished or been
        // force-finished.
        if(mScroller.computeScrollOffset()){
            val currY = mScroller.currY
            val fixedDeltaY = currY - mLastY
            /**
             * (为何要判断 isFling && mPressUp)
             * 因为mScroller是一个组件, 所以computeScroll()在手指滑动的时候也会执行,
             * 不需要回弹的.
             * 所以需要限定回弹的状态
             */
            if (mScroller.currY == mScroller.finalY && isFling && mPressUp) {
                // At the fling's final position the last delta goes through moveFinish, which
                // snaps to a whole unit; clearing both flags makes this happen once.
                isFling = false
                mPressUp = false
                moveFinish(fixedDeltaY, currY)
            } else {
                // Intermediate frames move the ruler without snapping.
                rulerMove(fixedDeltaY, currY)
            }
        }
        super.computeScroll()
    }

    /**
     * 刻度尺跟随手指滚动
     *
     * @param fixedDeltaY 手指滚动距离
     * @param currY       当前Y坐标
     */
    private fun rulerMove(fixedDeltaY: Int, currY: Int) {
        //为所有刻度添加偏移量
        mRulerScrollOffset += fixedDeltaY
        // Keeps the offset within [−mRulerMaxHeight, 0], that is between value 300 and value 30.
        if (mRulerScrollOffset > 0 ) {
            //已经滑到顶部，滑不动了
            mRulerScrollOffset = 0
        }else if (mRulerScrollOffset < -mRulerMaxHeight) {
            //已经滑到底部，滑不动了
            mRulerScrollOffset = -mRulerMaxHeight
        }
        //刻度滚动位于刻度集合多少个位置
        val position = Math.abs(mRulerScrollOffset)/mRulerMoveOffset
        // Integer division floors, so a partly scrolled step still selects the value above it: an
        // offset of −4450 with a 34 px step gives index 130, value 170.
        if (position >= 0 && position < mHeightDataList.size) {
            if (mHeightText != mHeightDataList[position]) {
                mHeightText = mHeightDataList[position]
                //震动提示
                VibrateUtils.vibrate(50)
                //每滚动一格，出发回调
                scrollSelected?.selected(mHeightText.toString())
            }
        }
        //身高刻度移动距离
        mHeightScrollOffset = mHeightMoveOffset * position
        // Later deltas are measured from this Y, whether it came from the finger or the Scroller.
        mLastY = currY
        //主动触发 onDraw() 绘制
        invalidate()
    }

    /**
     * Same as rulerMove but ends on a whole unit, so after release the shown value, ruler and
     * indicator line up exactly.
     */
    private fun moveFinish(fixedDeltaY: Int, currY: Int) {
        mRulerScrollOffset += fixedDeltaY
        // The clamped ends 0 and −mRulerMaxHeight are already whole multiples, so only in-range
        // offsets get rounded.
        if (mRulerScrollOffset > 0) {
            // 已经滑到顶部, 滑不动了
            mRulerScrollOffset = 0
        }else if (mRulerScrollOffset < -mRulerMaxHeight) {
            // 已经滑到底部, 滑不动了
            mRulerScrollOffset = -mRulerMaxHeight
        }else {
            //当停留位置坐标不是整数个单位，则移动位置滚到完整单位位置
            mRulerScrollOffset = nearestMultipleOfMove(mRulerScrollOffset)
        }
        //刻度滚动位于刻度集合多少个位置
        val position = Math.abs(mRulerScrollOffset)/mRulerMoveOffset
        // After snapping, −4450 becomes −4454, so index 131 and value 169 are selected, though
        // rulerMove had shown 170.
        if (position >= 0 && position < mHeightDataList.size) {
            if (mHeightText != mHeightDataList[position]) {
                mHeightText = mHeightDataList[position]
                //震动提示
                VibrateUtils.vibrate(50)
                //每滚动一格，出发回调
                scrollSelected?.selected(mHeightText.toString())
            }
        }
        //身高刻度移动距离
        mHeightScrollOffset = mHeightMoveOffset * position
        mLastY = currY
        //主动触发 onDraw() 绘制
        invalidate()
    }

    /**
     * 获取最接近的一刻度偏移量的倍数
     */
    private fun nearestMultipleOfMove(n: Int): Int {
        // Rounds n to the nearest multiple of mRulerMoveOffset; a remainder of exactly half a step
        // rounds toward the more negative multiple.
        var result: Int
        //一个身高单位的刻度移动距离
        val s = mRulerMoveOffset
        // Positive remainder even for negative n: with n = −4450 and s = 34, Kotlin's % gives −30,
        // and (−30 + 34) % 34 = 4.
        val temp = ((n % s) + s) % s
        //取最近接的倍数
        if (temp <= s / 2) {
            // With temp = 4 ≤ 17 the result is −4450 − 4 = −4454, exactly 131 steps.
            result = n - temp;
        } else {
            result = n + (s - temp);
        }
        return result;
    }

    /**
     * Called at the end of every onSizeChanged.
     */
    interface OnSizeChangedListener{
        fun onSizeChangedCompleted()
    }
}
