/*
 * Holds an action's preparation, movement and tips text, carried in ActionActBean.actionInfo.
 */
package com.cj.common.bean.dumbbell

data class ActionActInfoBean(val preparation:String,
                             val movement:String,
                             val tips:String)
