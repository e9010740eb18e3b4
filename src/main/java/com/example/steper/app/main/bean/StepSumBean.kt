/*
 * Groups home statistics, step settings and a share image address; all fields default to null.
 */
package com.example.steper.app.main.bean

import com.cj.common.bean.StaticsBean

data class StepSumBean (
    //首页运动统计
    val staticsBean:StaticsBean? = null,
    val setBean: StepSetBean? = null,
    //分享的图片地址
    val picAddress: String? = null
    )
