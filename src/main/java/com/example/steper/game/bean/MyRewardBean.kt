/*
 * Groups a list of coupons with money and point amounts, both defaulting to 0.0.
 */
package com.example.steper.game.bean

data class MyRewardBean(val coupons: List<Coupon>, val money: Double=0.0, val point: Double=0.0)
