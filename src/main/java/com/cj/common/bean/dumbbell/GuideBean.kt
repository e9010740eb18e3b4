/*
 * Guide tab data; as a data class, equals and hashCode include the mutable isSelected flag.
 */
package com.cj.common.bean.dumbbell

data class GuideBean(
    val tabType:String,
    val title:String,
    var isSelected:Boolean,
    val imgList:MutableList<String>,
    val tableList:MutableList<TableBean>
)
