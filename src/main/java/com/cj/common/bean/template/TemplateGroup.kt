/*
 * Groups a list of TemplateInfo actions under a name and a type string. It compares and hashes all
 * three fields, so the equality of a TemplateBean's groupList depends on them.
 */
package com.cj.common.bean.template

data class TemplateGroup(
    var actVO: List<TemplateInfo>,
    var funcGroupName: String,
    var groupType: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateGroup) return false

        // Compares actVO element by element, so equal groups need the same actions in the same
        // order.
        if (actVO != other.actVO) return false
        if (funcGroupName != other.funcGroupName) return false
        if (groupType != other.groupType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = actVO.hashCode()
        result = 31 * result + funcGroupName.hashCode()
        result = 31 * result + groupType.hashCode()
        return result
    }

    override fun toString(): String {
        return "TemplateGroup(actVO=$actVO, funcGroupName=$funcGroupName, groupType=$groupType)"
    }
}
