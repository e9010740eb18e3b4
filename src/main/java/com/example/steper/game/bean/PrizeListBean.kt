/*
 * Groups three prize-level lists with a mute flag, the only property that can be reassigned.
 */
package com.example.steper.game.bean

import java.util.ArrayList

data class PrizeListBean(val level1: List<LevelNoUrl>, val level2: List<Level>, val level3: ArrayList<LevelNoUrl>,var mute:Boolean)
