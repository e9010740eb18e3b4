/*
 * Model whose load and success hooks do nothing, so it fetches and delivers no data; a failure
 * reaches loadFail with its message only when the throwable is non-null.
 */
package com.telbelia.sdb.activity.water.model

import com.cj.common.finalbase.mvvm.model.BaseMvvmModel

class WaterDrinkRemindModel constructor(
    isPaging: Boolean,
    cachedPreferenceKey: String?,
    apkPredefinedData: String?,
    vararg initPageNumber: Int,
) : BaseMvvmModel<String, String>(isPaging, cachedPreferenceKey, apkPredefinedData, *initPageNumber) {
    override fun onSuccess(t: String?, isFromCache: Boolean) {
    }

    override fun load() {
    }

    override fun onFailure(e: Throwable?) {
        if (e != null) {
            loadFail(e.message)

        }
    }

}
