package com.telbelia.rope.challenge.views

import com.telbelia.rope.adapter.challenge.ChallengeDetailAdapter

/**
 * A singleton function object. Each invoke returns a new adapter, so adapters are never shared.
 */
internal object ChallengeDetailAdapterFactory : () -> ChallengeDetailAdapter {
    override fun invoke(): ChallengeDetailAdapter {
        return ChallengeDetailAdapter()
    }
}
