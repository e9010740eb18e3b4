/*
 * Formats a double with at most one decimal and drops a zero fraction.
 */
package com.cj.common.utils

import java.text.DecimalFormat

object TestU {
    fun keepOneDecimal(d: Double): String {
        val decimalFormat = DecimalFormat("#.#")
        return decimalFormat.format(d)
    }
}
