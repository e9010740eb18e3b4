/*
 * Holds a server reply: message text, numeric code and string data.
 */
package com.telbelia.rope.challenge.bean

data class MatchCodeBean(
    val message: String,
    val code: Int,
    val data: String
)
