/*
 * Stores a game phase Int: setPlaying writes a phase constant, and isPlaying reduces it to level
 * start, level end or other.
 */
package com.example.steper.game.bean

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

class StepGameState {
    /**
     * Starts at 0, which matches no constant, so isPlaying returns 3 until setPlaying runs.
     */
    private var playing = 0

    fun setPlaying(@GameState gameState: Int) {
        playing = gameState
    }

    // 1 at the start of a level, 2 at its end, 3 for any other state
    fun isPlaying(): Int {
        return when (playing) {
            FIRST_LEVEL_START, SECOND_LEVEL_START, THIRD_LEVEL_START, LAST_LEVEL_START -> 1
            FIRST_LEVEL_END, SECOND_LEVEL_END, THIRD_LEVEL_END, LAST_LEVEL_END -> 2
            else -> 3
        }
    }

    @MustBeDocumented
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    @kotlin.annotation.Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    /**
     * Source-retained marker naming the expected constants; the compiler does not reject other
     * Ints.
     */
    annotation class GameState

    companion object {
        /**
         * Each level's end is its start plus one; values between them, such as 3 or 6, fall
         * through to 3.
         */
        const val FIRST_LEVEL_START = 1
        const val FIRST_LEVEL_END = 2
        const val SECOND_LEVEL_START = 4
        const val SECOND_LEVEL_END = 5
        const val THIRD_LEVEL_START = 7
        const val THIRD_LEVEL_END = 8
        const val LAST_LEVEL_START = 10
        const val LAST_LEVEL_END = 11
    }
}
