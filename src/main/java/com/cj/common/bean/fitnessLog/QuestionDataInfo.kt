/*
 * Holds separate female and male question lists plus one LastKeep record.
 */
package com.cj.common.bean.fitnessLog

data class QuestionDataInfo(
    val femaleInfo:List<QuestionInfo>,
    val maleInfo:List<QuestionInfo>,
    val  lastKeep:LastKeep
)
