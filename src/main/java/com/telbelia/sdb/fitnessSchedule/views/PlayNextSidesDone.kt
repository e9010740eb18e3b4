/*
 * Singleton () -> Unit whose invoke returns immediately, usable as a listener.
 */
package com.telbelia.sdb.fitnessSchedule.views

/**
 * 播放下一边完成回调 - 空实现  
 */
internal object PlayNextSidesDone : Function0<Unit> {
    override fun invoke() {
    }
}
