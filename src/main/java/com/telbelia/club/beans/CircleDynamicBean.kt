/*
 * Holds one circle post's fields as nullable properties; ids and creation time are typed as Double
 * and everything starts out null.
 */
package com.telbelia.club.beans

class CircleDynamicBean {
    var id: Double? = null
    var createTime: Double? = null
    var userId: Double? = null
    var clubId: Double? = null
    var contentInfo: String? = null
    var userName: String? = null
    var userImg: String? = null
    var ifOwner: Boolean? = null

    companion object {
        private const val serialVersionUID: Long = -5296829
    }
}
