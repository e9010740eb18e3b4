/*
 * One table row pairing an integer number and unit with actName and actPicPath.
 */
package com.cj.common.bean.dumbbell

data class TableBean(
    val number:Int,
    val unit:String,
    val actPicPath:String,
    val actName:String
)
