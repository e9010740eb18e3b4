/*
 * Binds HappyPracticeListModel to the shared MVVM base class with HappyPracticeBean as its data
 * type, and adds no state of its own.
 */
package com.telbelia.rope.happyexciting.viewmodel

import com.cj.common.bean.happypractice.HappyPracticeBean
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.rope.happyexciting.model.HappyPracticeListModel

class HappyPracticeListViewModel :
    BaseMvvmViewModel<HappyPracticeListModel, HappyPracticeBean>() {

    override fun createModel(): HappyPracticeListModel {
        return HappyPracticeListModel()
    }
}
