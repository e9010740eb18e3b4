/*
 * Holds one entry for the hot list, where likeNum defaults to zero.
 */
package com.example.steper.app.bean

data class ActBean(
    val imgUrl:String?,
    val id:Int,
    val entityType:String,
    val status:String?,
    val likeNum:Int = 0
)
