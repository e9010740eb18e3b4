/*
 * Holds the observable state for one practice's details screen, keyed by the id passed at
 * construction. Each private MutableLiveData has a setter that posts to it and a getter that
 * exposes it. Because the setters post, observers are updated on the main thread even when a
 * setter runs on a background thread.
 */
package com.telbelia.rope.happyexciting.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cj.common.bean.happypractice.HappyPracticeCreateHomeBean
import com.cj.common.bean.happypractice.HappyPracticeCreateMusicBean
import com.cj.common.bean.happypractice.HayypPracticeCreateBaseBean
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.rope.happyexciting.model.HappyPracticeDetailsModel

class HappyPracticeDetailsViewModel(val id: String) :
    BaseMvvmViewModel<HappyPracticeDetailsModel, HayypPracticeCreateBaseBean>() {

    private val mMusicList = MutableLiveData<List<HappyPracticeCreateMusicBean>>()
    private val mCreateBaseBean = MutableLiveData<HappyPracticeCreateHomeBean>()
    private val mEditor = MutableLiveData<Boolean>()

    fun setEditor(
        editor: Boolean
    ) {
        // postValue is asynchronous, so editor.value read right after this call may still hold the
        // old value, and observers see only the last of several quick posts.
        this.mEditor.postValue(editor)
    }

    val editor: MutableLiveData<Boolean>
        get() = mEditor

    fun setMusicList(
        musicList: List<HappyPracticeCreateMusicBean>,
    ) {
        this.mMusicList.postValue(musicList)
    }

    val musicList: MutableLiveData<List<HappyPracticeCreateMusicBean>>
        get() = mMusicList

    fun setCreateBaseBean(createBaseBean: HappyPracticeCreateHomeBean) {
        this.mCreateBaseBean.postValue(createBaseBean)
    }

    val createBaseBean: MutableLiveData<HappyPracticeCreateHomeBean>
        get() = mCreateBaseBean

    override fun createModel(): HappyPracticeDetailsModel {
        return HappyPracticeDetailsModel(this.id)
    }

}
