/*
 * Holds a tag's identity and ordering fields plus mutable selection state; choosePosition defaults
 * to -1 when not passed.
 */
package com.cj.common.bean.fitnessLog

data class TagBean(
    val id: Int,
    val tagName: String,
    val depth: Int,
    val parentId: Int,
    val seq: Int,
    var isSelect:Boolean,
    var choosePosition:Int=-1
)
