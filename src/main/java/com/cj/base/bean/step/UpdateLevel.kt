/*
 * Immutable, serializable reward entry holding info text, integer type and vlue string; the fixed
 * serialVersionUID keeps serialized forms compatible.
 */
package com.cj.base.bean.step

import java.io.Serializable

/**
 * 描述 : 梯度奖励配置
 */
data class UpdateLevel(
        val info: String,
        val type: Int,
        val vlue: String
) : Serializable{
    companion object {
        private const val serialVersionUID = -25012365987623636L;
    }
}
