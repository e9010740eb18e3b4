/*
 * Stateless singleton; passing it as a listener means completion is ignored.
 */
package com.telbelia.sdb.fitnessSchedule.views

/**
 * 播放时间动作结束回调 - 空实现
 */
internal object PlayTimeActionEndDone : Function0<Unit> {
    override fun invoke() {
    }
}
