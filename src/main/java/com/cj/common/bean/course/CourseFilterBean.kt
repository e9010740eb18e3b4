/*
 * Groups one filter category's type, name, raw option strings and mutable ConditionModel list with
 * open and selected flags, serializable with a fixed version id.
 */
package com.cj.common.bean.course

import java.io.Serializable

data class CourseFilterBean(val conditionType: String,
                            val conditionName: String,
                            val conditions: List<String>,
                            var conditionModels: MutableList<ConditionModel>,
                            var isOpen: Boolean = false,
                            var selected: Boolean = false):Serializable {
    companion object {
        private const val serialVersionUID = 6221634986914342269L
    }
}
