/*
 * Transforms ViewPager2 pages so that neighbours shrink, slide toward the centre page and overlap
 * it, with optional Y rotation and fading. The constructor checks the minScale and
 * unSelectedItemAlpha ranges. transformPage throws for any orientation other than horizontal or
 * vertical, so a bad orientation fails on the first page transform, not at construction.
 */
package com.cj.common.views

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.indicator.utils.IndicatorUtils
import kotlin.math.abs
import kotlin.math.max

class OverlapVideoPageTransformer(
    private val orientation: Int,
    private val minScale: Float = 0f,
    private val unSelectedItemRotation: Float = 0f,
    private val unSelectedItemAlpha: Float = 0f,
    private val itemGap: Float = 0f
) : ViewPager2.PageTransformer {

    init {
        require(minScale in 0f..1f) { "minScale value should be between 1.0 to 0.0" }
        require(unSelectedItemAlpha in 0f..1f) { "unSelectedItemAlpha value should be between 1.0 to 0.0" }
    }


    private val scalingValue = 0.2F

    override fun transformPage(page: View, position: Float) {
        // Negative elevation that grows with distance keeps the centred page drawn above its
        // neighbours where they overlap.
        page.elevation = -abs(position)
        // f falls from 1 at position 0 to 0.5 at distance 1 and stays there, so the rotation
        // reaches at most half of unSelectedItemRotation.
        val f = max(1 - 0.5f * abs(position), 0.5f)

        if (unSelectedItemRotation != 0f) {
            page.rotationY =
                if (position > 0) unSelectedItemRotation * (1 - f) else -unSelectedItemRotation * (1 - f)
        }

        // With scalingValue 0.2, a page at position 1 scales to 0.8, unless minScale is higher.
        val mScaleValue = max(1f - abs(scalingValue * position), minScale)
        page.scaleX = mScaleValue
        page.scaleY = mScaleValue
        val offset = IndicatorUtils.dp2px(itemGap.toInt() / 2).toFloat() * position

        when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> {
                // Shifting by the width lost to scaling pulls side pages toward the centre: a 1000
                // px page at scale 0.8 moves 200 px inward.
                page.translationX =
                    if (position > 0) -page.width * (1 - mScaleValue) else page.width * (1 - mScaleValue)
                page.translationX += offset
            }
            ViewPager2.ORIENTATION_VERTICAL -> {
                page.translationY =
                    if (position > 0) -page.height * (1 - mScaleValue) else page.height * (1 - mScaleValue)
                page.translationY += offset
            }
            else -> {
                throw IllegalArgumentException("Gives correct orientation value, ViewPager2.ORIENTATION_HORIZONTAL or ViewPager2.ORIENTATION_VERTICAL")
            }
        }

        if (unSelectedItemAlpha != 1f) {
            // Any unSelectedItemAlpha other than 1 turns fading on. Within one page of the centre,
            // alpha falls linearly to 0 at ±1. Beyond that it is 0.5/position², for example 0.125
            // at position 2.
            page.alpha = if (position >= -1f && position <= 1f) {
                1 * 1f * (1 - abs(position))
            } else {
                1 * 0.5f / (position * position)
            }
        }
    }
}
