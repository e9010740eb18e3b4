/*
 * Wallet data: two Int balances, an amount list, a withdrawal count and Float min/max bounds; only
 * isNeedWithdrawal is var.
 */
package com.cj.common.bean

data class MineWalletBean(
    val codeLength: Int,
    var isNeedWithdrawal: Boolean,//标识用户提现
    val amounts: MutableList<Int>,
    val balance: Int,
    val giftCardBalance: Int,
    val withdrawalTimes: Int,
    val minAmount: Float,
    val maxAmount: Float
)
