/*
 * Immutable data holder that pairs a record id with a plan id, user id, type string and deletion
 * flag.
 */
package com.telbelia.sdb.activity.qrcode

data class QrCodeBean(
    val delFlag: Boolean,
    val id: Int,
    val planId: Int,
    val type: String,
    val userId: Int
)
