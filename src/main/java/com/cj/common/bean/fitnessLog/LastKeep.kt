package com.cj.common.bean.fitnessLog

/**
 * gender can be reassigned, but position stays fixed after construction.
 */
data class LastKeep(//上次保持的信息
    var gender: String, //上次性别
    val position: Int //上次保持的部位
)
