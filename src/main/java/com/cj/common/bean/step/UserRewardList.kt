/*
 * Serializable reward record; fragment is 0 when omitted.
 */
package com.cj.common.bean.step

import java.io.Serializable

data class UserRewardList(
    var type: Int,
    var value: String,
    var info: String,
    var fragment: Int = 0
):Serializable{
    companion object{
        /**
         * Fixed ID keeps serialized forms compatible across builds.
         */
        private const val serialVersionUID:Long = -2501189467360123636
    }
}
