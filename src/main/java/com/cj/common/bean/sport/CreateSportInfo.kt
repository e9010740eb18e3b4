/*
 * Holds mutable, nullable parameters for creating a schedule entry, and is Serializable so the
 * whole object can be passed as one value.
 */
package com.cj.common.bean.sport

import java.io.Serializable

//创建日程条目参数
data class CreateSportInfo(
    var model: String?,//训练类型 1:教练模式;2:私教模式;3:欢乐练模式
    var time: String?,//计划日期
    var num: String?,//次序
    var remindHour: String?,//提醒时间-小时
    var remindMinute: String?,//提醒时间-分钟
    var scheduleId: String?,//课程日程id，为0默认自动排课，如果是140749169365894656代表课程日程id
    var timeDims: List<Long>?,//时间戳列表
) : Serializable {
    companion object {
        /**
         * A fixed serial version stops a recompile alone from making saved instances fail to
         * deserialize.
         */
        private const val serialVersionUID = 8897358032132688048L
    }
}
