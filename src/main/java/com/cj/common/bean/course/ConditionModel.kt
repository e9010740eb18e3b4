/*
 * Holds one selectable filter option's text, with its selection and preselection flags,
 * serializable with a fixed version id.
 */
package com.cj.common.bean.course

import java.io.Serializable

data class ConditionModel(var conditions: String,
                          var isSelected: Boolean,
                          var preselection: Boolean = false,
                          var preUnSelection:Boolean = false) : Serializable {
    companion object {
        private const val serialVersionUID = 6221634986846832659L
    }
}
