/*
 * Holds one carousel entry: a user name, image, info text and time value.
 */
package com.example.steper.app.bean

data class StepCarousel(
    val userName:String,
    val img:String,
    val info:String,
    val time:Long
)
