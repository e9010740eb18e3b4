/*
 * Holds three level result lists, where level1 and level3 share the Level1 element type.
 */
package com.example.steper.game.bean

data class RewardResultBean(
    val level1: List<Level1>,
    val level2: List<Level2>,
    val level3: List<Level1>
)
