/*
 * Groups statistics, step settings, a picture address and hot list entries, each nullable and
 * defaulting to null.
 */
package com.example.steper.app.bean

import com.cj.common.bean.StaticsBean
import com.example.steper.app.main.bean.StepSetBean

data class StepSumBean(
    val staticsBean: StaticsBean? = null,
    val setBean: StepSetBean? = null,
    val picAddress: String? = null,
    val hotBeanList:List<HotActiveBean>? = null
)
