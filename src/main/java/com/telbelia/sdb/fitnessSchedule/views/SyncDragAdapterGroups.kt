/*
 * Applies the order from the drag list to the main adapter. For each drag index d, it finds the
 * main item with the same uid at a different index and calls updateDragData with the 1-based
 * position d + 1. Afterwards, on the main thread, it makes the status bar transparent and hides
 * the drag overlay.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.graphics.Color
import android.view.View
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 将 mDragAdapter 的顺序同步到 mAdapter 中，然后隐藏拖动视图
 */
internal fun ScheduleTrainingNewActivity.syncDragAdapterGroups() {
    val dragData = mDragAdapter.data
    val adapterData = mAdapter.data
    for (d in dragData.indices) {
        val dragModel = dragData[d]
        LogUtils.dTag(tag, "p=" + dragModel.groupPosition + " , d=" + d)
        for (p in adapterData.indices) {
            val model = adapterData[p]
            // Items already at index d are skipped, and break stops at the first uid match.
            if (model.uid == dragModel.uid && p != d) {
                LogUtils.dTag(tag, "uid=" + model.uid + " , d=" + p)
                updateDragData(model, d + 1, this, d, viewModel)
                break
            }
        }
    }

    viewModel.viewModelScope.launch(Dispatchers.Main) {
        BarUtils.setStatusBarColor(this@syncDragAdapterGroups, Color.TRANSPARENT)
        viewDataBinding.clDrag.visibility = View.GONE
        LogUtils.dTag(tag, "group=$selectGroup , motion=$selectMotion , action=$selectAction")
    }
}
