/*
 * When the alpha animation on a detail text ends, this listener offsets the text and starts the
 * factory's translate animation for the same type.
 */
package com.cj.common.ui.dialog

import android.animation.Animator
import android.widget.TextView

class DialogCenterFactoryDetailAlphaAnimListener(
    private val detail: TextView,
    private val factory: DialogCenterFactory,
    private val type: Int
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // The offset is set before the next animation is started, so that animation begins with
        // the text 50 pixels below its laid-out position.
        detail.translationY = 50f
        factory.detailTranslateAnim(detail, type)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
