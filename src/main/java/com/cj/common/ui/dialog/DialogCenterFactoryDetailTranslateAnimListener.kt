/*
 * This mirrors the alpha listener: when the translate animation ends, it returns the text to its
 * rest position and starts the factory's alpha animation, so the two listeners hand off to each
 * other's factory method.
 */
package com.cj.common.ui.dialog

import android.animation.Animator
import android.widget.TextView

class DialogCenterFactoryDetailTranslateAnimListener(
    private val detail: TextView,
    private val factory: DialogCenterFactory,
    private val type: Int
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // A translationY of 0 puts the text back at its laid-out position before the alpha step
        // starts.
        detail.translationY = 0f
        factory.detailAlphaAnim(detail, type)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
