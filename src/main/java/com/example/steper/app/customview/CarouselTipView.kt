/*
 * Shows a rotating tip line with an avatar by alternating two text/image pairs: the visible pair
 * slides up out of view while the other slides in from below with the next tip. setTipList fills
 * the first pair and starts the cycle after a delay. From then on, each end of the incoming
 * animation triggers the next swap, so the carousel keeps itself running. Tips queued with
 * addTempTip take priority over the list. curTipIndex both picks the list entry and, by its
 * parity, decides which pair gets the next tip.
 */
package com.example.steper.app.customview

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.cj.base.log.LogUtils
import com.example.steper.R
import com.example.steper.app.bean.CommonTip
import java.util.ArrayDeque
import java.util.Queue

class CarouselTipView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private var anim_in: Animation? = null
    private var anim_out: Animation? = null
    /**
     * Used both as the first delay in setTipList and as each animation's startOffset, so a tip
     * rests about 3000 ms before its 1000 ms slide.
     */
    private val ANIM_DELAYED_MILLIONS: Long = 3000
    private val ANIM_DURATION: Long = 1000
    private var tv_tip_out: TextView? = null
    private var tv_tip_in: TextView? = null
    private var head_Out: ImageFilterView? = null
    private var head_In: ImageFilterView? = null
    private var curTipIndex = 0
    private var tipList: List<CommonTip>? = null

    //临时数据
    private var lastTimeMillis: Long = 0
    /**
     * FIFO of one-off tips, created on the first addTempTip call.
     */
    private var queue: Queue<CommonTip>? = null
    private fun initTipFrame() {
        head_In = findViewById(R.id.carouselImgIn)
        head_Out = findViewById(R.id.carouselImgOut)
        tv_tip_out = findViewById(R.id.carouselTvOut)
        tv_tip_in = findViewById(R.id.carouselTvIn)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initTipFrame()
        initAnimation()
    }


    private fun initAnimation() {
        anim_out = newAnimation(0f, -1f)
        anim_in = newAnimation(1f, 0f).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                // anim_in runs on both a text view and an image view, so this fires twice per
                // swap; the time check in the called method lets only one through.
                override fun onAnimationEnd(animation: Animation) {
                    updateTipAndPlayAnimationWithCheck()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
    }


    fun setTipList(tipList: List<CommonTip>?) {
        this.tipList = tipList
        curTipIndex = 0
        // Filling the first pair here consumes index 0, so the first delayed swap sees an odd
        // index and fills the other pair.
        updateTip(tv_tip_out, head_Out)
        tv_tip_out?.postDelayed({
            LogUtils.showCoutomMessage("动画", "走起")
            updateTipAndPlayAnimation()
        }, ANIM_DELAYED_MILLIONS)
    }

    private fun updateTipAndPlayAnimation() {
        // Even index: the out pair receives the tip and slides in while the in pair slides out.
        // Odd index does the reverse, so the two pairs take turns.
        if (curTipIndex % 2 == 0) {
            LogUtils.showCoutomMessage("动画", "走起curTipIndex=$curTipIndex,取余2为o")
            updateTip(tv_tip_out, head_Out)
            tv_tip_in?.startAnimation(anim_out)
            tv_tip_out?.startAnimation(anim_in)
            head_In?.startAnimation(anim_out)
            head_Out?.startAnimation(anim_in)
            bringChildToFront(tv_tip_in)
        } else {
            LogUtils.showCoutomMessage("动画", "走起222curTipIndex=$curTipIndex,取余2为1")
            updateTip(tv_tip_in, head_In)
            tv_tip_out?.startAnimation(anim_out)
            tv_tip_in?.startAnimation(anim_in)
            head_Out?.startAnimation(anim_out)
            head_In?.startAnimation(anim_in)
            bringChildToFront(tv_tip_out)
        }
    }

    private fun updateTipAndPlayAnimationWithCheck() {
        // Ignores calls within 1000 ms of the last accepted one.
        if (System.currentTimeMillis() - lastTimeMillis < 1000) return
        lastTimeMillis = System.currentTimeMillis()
        updateTipAndPlayAnimation()
    }

    private fun updateTip(tipView: TextView?, imgView: ImageView?) {
        // A null tip leaves the view's text and image as they were, though the animation still
        // plays.
        getNextTip()?.apply {
            tipView?.text = this.message
            try {
                if (tipView != null && tipView.context != null)
                    imgView?.run {
                        Glide.with(tipView.context)
                            .load(this@apply.img)
                            .error(R.drawable.headimg)
                            .placeholder(R.drawable.headimg)
                            .into(this)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private fun getNextTip(): CommonTip? {
        val size = tipList?.size ?: 0
        // The index advances before the queue is checked, so parity keeps alternating even when a
        // temporary tip is shown, and the list entry at that position is passed over this turn.
        // With 3 tips the positions go 0, 1, 2, 0.
        val index = if (size == 0) curTipIndex++ else curTipIndex++ % size
        if (queue != null && !queue!!.isEmpty()) return queue!!.poll() //如果有临时数据返回临时数据
        LogUtils.showCoutomMessage("动画", "index=$index")
        return if (isListEmpty(tipList)) null else tipList!![index]
    }


    /**
     * The Y values are fractions of the view's own height: 1 to 0 slides in from one height below,
     * and 0 to -1 slides out upward.
     */
    private fun newAnimation(fromYValue: Float, toYValue: Float): Animation {
        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            fromYValue,
            Animation.RELATIVE_TO_SELF,
            toYValue
        ).apply {
            duration = ANIM_DURATION
            startOffset = ANIM_DELAYED_MILLIONS
            interpolator = DecelerateInterpolator()
        }
    }


    fun isListEmpty(list: List<*>?): Boolean {
        return list == null || list.isEmpty()
    }

    fun addTempTip(commonTip: CommonTip) {
        if (queue == null) queue = ArrayDeque()
        queue!!.add(commonTip)
    }
}
