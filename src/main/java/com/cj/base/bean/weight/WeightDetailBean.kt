/*
 * Mutable holder of two nullable Detail lists and isLast, all defaulting to null.
 */
package com.cj.base.bean.weight

data class WeightDetailBean(
        var charList: List<Detail>? = null,
        var list: List<Detail>? = null,
        var isLast: Boolean? = null)
