/*
 * Mutable serializable reward record with type, value and info; fragment defaults to 0 when
 * omitted.
 */
package com.cj.base.bean.step

import java.io.Serializable

data class UserRewardList(
    var type: Int,
    var value: String,
    var info: String,
    var fragment: Int = 0,
) : Serializable{

    companion object {
        private const val serialVersionUID = -250118946763223636L
    }
}
