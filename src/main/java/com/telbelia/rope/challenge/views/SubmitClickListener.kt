package com.telbelia.rope.challenge.views

import com.cj.common.ui.dialog.RightClickListener

/**
 * The dialog's right-button click calls the fragment's submit.
 */
class SubmitClickListener(private val fragment: ChallengeDetailFragment) :RightClickListener{
    override fun click() {
        fragment.submit()
    }

}
