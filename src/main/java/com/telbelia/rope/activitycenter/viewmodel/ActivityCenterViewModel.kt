/*
 * Supplies the all-activities paging model, with paging on, starting page 1 and no cache key.
 */
package com.telbelia.rope.activitycenter.viewmodel

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.rope.activitycenter.model.ActivityCenterModel

class ActivityCenterViewModel : BaseMvvmViewModel<ActivityCenterAllModel, List<ActivityCenterModel>>() {

    override fun createModel() = ActivityCenterAllModel(true, null, null ,1)

}
