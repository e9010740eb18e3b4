/*
 * One reward entry: info text, an integer type and the value held in vlue.
 */
package com.cj.common.bean.step

import java.io.Serializable

data class UpdateLevel(
    val info: String,
    val type: Int,
    val vlue: String
):Serializable{
    companion object {
        private const val serialVersionUID = -2506823465987623636L
    }
}
