/*
 * Describes one question with its text and range options; only answer can change.
 */
package com.cj.common.bean.fitnessLog

data class QuestionInfo(
    var answer: String?,
    val description: String?,
    val name: String,
    val range: List<String>,
    val text: Text,
    val type: String,
    val img:String,
    val uuid:String
)
