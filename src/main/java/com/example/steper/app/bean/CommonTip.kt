/*
 * Pairs an image string with a message for a tip.
 */
package com.example.steper.app.bean

data class CommonTip(
    val img:String,
    val message:String
) {
}
