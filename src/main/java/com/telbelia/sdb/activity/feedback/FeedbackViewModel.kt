/*
 * Supplies the feedback list model with paging on, no cache key or predefined data, and page 1 as
 * the initial page number.
 */
package com.telbelia.sdb.activity.feedback

import com.cj.common.bean.FeedbackBean
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel

class FeedbackViewModel :BaseMvvmViewModel<FeedbackModel, List<FeedbackBean>>(){
    override fun createModel(): FeedbackModel {
        return FeedbackModel(true, null, null,1)
    }
}
