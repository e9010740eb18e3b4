/*
 * Sorts UpdateLevel entries into three level lists; OptionalParam carries it as rewards, which may
 * be null.
 */
package com.cj.common.bean.step

import java.io.Serializable

data class UpdateStepPrizeList(
    val level1: List<UpdateLevel>,
    val level2: List<UpdateLevel>,
    val level3: List<UpdateLevel>
):Serializable{
    companion object {
        private const val serialVersionUID = -2501109745987623636L
    }
}
