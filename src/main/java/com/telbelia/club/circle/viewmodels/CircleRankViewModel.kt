/*
 * Builds a CircleRankModel from the club id and day-statistics flag for the generic MVVM view
 * model, and keeps it so setOption can forward options to it.
 */
package com.telbelia.club.circle.viewmodels

import com.cj.common.bean.circle.CircleRankBean
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.club.circle.models.CircleRankModel

class CircleRankViewModel(val clubId: String,val dayStatistics:Boolean) : BaseMvvmViewModel<CircleRankModel,CircleRankBean>(){

    private lateinit var cricleRankModel: CircleRankModel
    override fun createModel(): CircleRankModel {
        cricleRankModel = CircleRankModel(clubId,dayStatistics)
        return cricleRankModel
    }

    /**
     * Throws UninitializedPropertyAccessException if called before createModel has run.
     */
    fun setOption(option:String){
        cricleRankModel.setOption(option)
    }

}
