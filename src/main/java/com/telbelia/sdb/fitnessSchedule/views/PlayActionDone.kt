/*
 * Singleton usable as a () -> Unit listener; PlayMergedSound passes it as its completion callback.
 */
package com.telbelia.sdb.fitnessSchedule.views

/**
 * 播放动作完成回调 - 空实现
 */
internal object PlayActionDone : Function0<Unit> {
    override fun invoke() {
    }
}
