/*
 * Supplies this view model's model: a WaterDrinkRemindModel built without paging, cache key,
 * predefined data or initial page numbers.
 */
package com.telbelia.sdb.activity.water.viewmodel

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.sdb.activity.water.model.WaterDrinkRemindModel

class WaterDrinkRemindViewModel : BaseMvvmViewModel<WaterDrinkRemindModel, String>() {

    override fun createModel(): WaterDrinkRemindModel {
        return WaterDrinkRemindModel(false, null, null)
    }
}
