/*
 * Groups UpdateLevel entries into three separate lists, level1 to level3, inside one immutable
 * record that Java serialization can write.
 */
package com.cj.base.bean.step

import java.io.Serializable

/**
 * 描述 : 阶梯配置
 */
data class UpdateStepPrizeList(
    val level1: List<UpdateLevel>,
    val level2: List<UpdateLevel>,
    val level3: List<UpdateLevel>
) : Serializable{
    companion object {
        private const val serialVersionUID = -2501109745987623636L;
    }
}
