/*
 * Item type values for ActionActBean.itemType, visible to Java as ActionActBeanKt.
 */
@file:JvmName("ActionActBeanKt")

package com.cj.common.bean.dumbbell

const val ACTION_TITLE = 0
const val ACTION_ITEM = 1
const val ACTION_COMBINATION = 2
