/*
 * Completes a pull-to-refresh of the weight list: it stops the refresh animation, records isLast
 * in the view model and replaces the adapter's rows with the returned entries.
 */
package com.telbelia.sdb.mvvm.activity

import com.cj.base.bean.BaseData
import com.cj.base.bean.weight.WeightInfoList
import com.cj.common.databinding.BottomRecyclerviewLayoutBinding
import com.telbelia.sdb.mvvm.viewmodels.WeightDetailsViewModel

class WeightDetailsRefreshAction(
    private val binding: BottomRecyclerviewLayoutBinding,
    private val activity: WeightDetailsActivity
) : Function1<BaseData<WeightInfoList>, Unit> {
    override fun invoke(baseData: BaseData<WeightInfoList>) {
        binding.refreshLayout.finishRefresh()
        (activity.viewModel as WeightDetailsViewModel).setIsLast(
            baseData.data.isLast
        )
        // setList replaces the whole list, so rows loaded by earlier load-more pages are dropped.
        activity.innerAdapter.setList(baseData.data.detailList)
    }
}
