/*
 * Completes a load-more page of the weight list: it stops the load-more animation, passes the
 * page's isLast flag to the view model and appends the page's entries.
 */
package com.telbelia.sdb.mvvm.activity

import com.cj.base.bean.BaseData
import com.cj.base.bean.weight.WeightInfoList
import com.cj.common.databinding.BottomRecyclerviewLayoutBinding
import com.telbelia.sdb.mvvm.viewmodels.WeightDetailsViewModel

class WeightDetailsLoadMoreAction(
    private val binding: BottomRecyclerviewLayoutBinding,
    private val activity: WeightDetailsActivity
) : Function1<BaseData<WeightInfoList>, Unit> {
    override fun invoke(baseData: BaseData<WeightInfoList>) {
        binding.refreshLayout.finishLoadMore()
        (activity.viewModel as WeightDetailsViewModel).setIsLast(
            baseData.data.isLast
        )

        // addData appends after the rows already shown, while the refresh action's setList
        // replaces them.
        activity.innerAdapter.addData(baseData.data.detailList)
    }
}
