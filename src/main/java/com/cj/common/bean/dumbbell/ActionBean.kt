/*
 * Holds a tag name, its action list and a mutable selected index that starts at zero.
 */
package com.cj.common.bean.dumbbell

data class ActionBean(
    val tagName: String,
    var choosePosition: Int = 0,
    val motionActList: ArrayList<ActionActBean>,
)
