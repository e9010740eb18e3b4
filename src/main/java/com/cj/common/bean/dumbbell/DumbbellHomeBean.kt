/*
 * Bundles one schedule, a template list and an official list into a single value.
 */
package com.cj.common.bean.dumbbell

import com.cj.common.bean.template.TemplateBean

data class DumbbellHomeBean(
    val scheduleBean: DumbbellScheduleBean,
    val templateList: List<TemplateBean>,
    val officialList: List<DumbbellOfficialBean>,
)
