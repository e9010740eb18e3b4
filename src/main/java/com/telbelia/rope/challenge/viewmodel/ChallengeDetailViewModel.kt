package com.telbelia.rope.challenge.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.rope.challenge.bean.DetailBean
import com.telbelia.rope.challenge.bean.MatchUserBean
import com.telbelia.rope.challenge.model.ChallengeDetailModel

class ChallengeDetailViewModel(private val matchId: String, private val teamLeftId: String, private val teamRightId: String, private val mode: String) :
    BaseMvvmViewModel<ChallengeDetailModel, DetailBean>() {
    private var refreshList: MutableLiveData<List<MatchUserBean>>? = null
    /**
     * This is assigned only in createModel. The methods below throw
     * UninitializedPropertyAccessException if they run before createModel.
     */
    private lateinit var matchModel:ChallengeDetailModel;

    override fun createModel(): ChallengeDetailModel {
        matchModel = ChallengeDetailModel(matchId, teamLeftId, teamRightId, mode)
        return matchModel
    }

    override fun isOnCreateLoad(): Boolean {
        return true
    }

    /**
     * The LiveData is created lazily and shared with loadUser, so observers attached here get the
     * model's results.
     */
    fun getRefreshLiveData(): LiveData<List<MatchUserBean>> {
        if (refreshList == null)
            refreshList = MutableLiveData()
        return refreshList!!;
    }

    fun loadUser() {
        if (refreshList == null)
            refreshList = MutableLiveData()

        // The list must be handed to the model before refreshUser, or the refresh posts to no
        // observer.
        matchModel.setList(refreshList!!)
        matchModel.refreshUser()
    }

    fun addAllNumbser(number: Int) {
        matchModel.addAllNumbser(number)
    }

    fun getMatchRules(activity: Activity, matchMode: String, matchId: String) {
        matchModel.getMatchRules(activity, matchMode, matchId)
    }

    fun loadNextPageByApp(callback: ChallengeDetailModel.MoreNextUserCallback) {
        matchModel.loadNextPageByApp(callback)
    }

}
