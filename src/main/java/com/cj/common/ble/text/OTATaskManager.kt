/*
 * Singleton that holds two FIFO deques, one of pending OTA tasks and one of failed tasks. Neither
 * deque accepts a second task with the same mac. Callers peek at the head with getNextOTATask and
 * remove it with completeOTATask.
 */
package com.cj.common.ble.text

import android.text.TextUtils
import java.util.ArrayDeque

object OTATaskManager {

    private val taskQueue = ArrayDeque<OTATask>()
    private val otaFailQueue = ArrayDeque<OTATask>()

    fun addOTAFailTask(task: OTATask) {
        if (otaFailQueue.find { TextUtils.equals(it.mac, task.mac) } == null) otaFailQueue.add(task)
    }

    fun getOtaFailQueue(): ArrayDeque<OTATask> = otaFailQueue

    fun addOTATask(oTATask: OTATask) {
        //入队的任务一律重置为非强制更新
        oTATask.isForceUpdate = false
        // If the mac is already queued, the earlier task stays and this one is dropped, but its
        // force flag has still been cleared.
        if (taskQueue.find { TextUtils.equals(it.mac, oTATask.mac) } == null) taskQueue.add(oTATask)
    }

    fun getNextOTATask(): OTATask? {
        return taskQueue.peek()
    }

    fun getLastOTATask(): OTATask? {
        return taskQueue.peekLast()
    }

    fun completeOTATask(): OTATask? {
        return taskQueue.poll()
    }

    fun hasOTATasks():Boolean{
        return taskQueue.isNotEmpty()
    }

    /**
     * Returns the live deque itself, so any change a caller makes alters the queue.
     */
    fun oTATasks() = taskQueue
}
