/*
 * Holds a coupon's image, its collected piece numbers and its exchange state.
 */
package com.example.steper.game.bean

data class Coupon(
    val couponId: Int,
    val couponUrl: String,
    val fragment: List<Int>,
    var hasExchanged: Boolean
)
