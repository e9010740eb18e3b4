package com.telbelia.sdb.fitnessSchedule.views

import com.cj.base.log.LogUtils

/**
 * The list is cleared first so it only holds the current selection. A null actionCategorizas
 * leaves the text empty.
 */
internal val updateSortText = { activity:CreateCustomActionActivity,selectedIds:String  ->
    activity!!.actionCategorizaArray.clear()
    activity!!.actionCategorizas?.forEach {
        // Matching is by whole id, so id 1 does not match when selectedIds holds only "12".
        if (selectedIds.split(Regex("\\D+")).contains(it.id.toString())) {
            activity!!.actionCategorizaArray.add(it.tagName)
        }
    }
    activity!!.mBinding.tvSort.text = activity!!.actionCategorizaArray.joinToString(",")
    LogUtils.showCoutomMessage(activity.TAG,"tag 给actionCategorizaArray赋值 = ${activity!!.actionCategorizaArray.toString()}")
}
