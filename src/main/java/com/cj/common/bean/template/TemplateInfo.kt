/*
 * Holds a mutable action name, action type and its TemplateActionInfo details.
 */
package com.cj.common.bean.template

data class TemplateInfo(var actName: String, var actType: String, var actInfo: TemplateActionInfo) {
}
