package com.telbelia.rope.challenge.views

import com.cj.common.ui.dialog.RightClickListener

/**
 * The dialog's right-button click opens the fragment's team selection dialog.
 */
class SelectTeamClickListener(private val fragment: ChallengeDetailFragment) :RightClickListener{
    override fun click() {
        fragment.showSelectTeamDialog()
    }

}
