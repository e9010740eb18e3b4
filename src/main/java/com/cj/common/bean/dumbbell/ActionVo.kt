/*
 * Nests ActionBean groups under one tag name, with its own mutable selected index.
 */
package com.cj.common.bean.dumbbell

data class ActionVo(
    val tagName: String,
    val motionActTagList: ArrayList<ActionBean>,
    var choosePosition: Int = 0,
)
