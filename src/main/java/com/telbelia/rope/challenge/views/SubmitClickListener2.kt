package com.telbelia.rope.challenge.views

import com.cj.common.ui.dialog.RightClickListener

/**
 * Same as SubmitClickListener: the right-button click calls the fragment's submit.
 */
class SubmitClickListener2(private val fragment: ChallengeDetailFragment) :RightClickListener{
    override fun click() {
        fragment.submit()
    }
}
