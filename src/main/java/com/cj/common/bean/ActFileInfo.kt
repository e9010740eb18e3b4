/*
 * Serializable record of a file's url, size and time as strings, plus an optional background
 * color.
 */
package com.cj.common.bean

import java.io.Serializable

data class ActFileInfo(
    var url: String,
    var size: String,
    var time: String,
    var backgroundColor: String? = null
) : Serializable {
    companion object {
        /**
         * A fixed id keeps serialized instances compatible when the class changes.
         */
        private const val serialVersionUID: Long = -580106065232316738
    }
}
