/*
 * Holds the LiveData for a ranking screen: first, second and third place, the remaining list, the
 * current user's entry and a network flag. Each call to load hands all six holders to a
 * RankAllModel before the request, so results arrive through them. Observers read them through the
 * getters.
 */
package com.telbelia.sdb.fragments.rank.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cj.common.bean.RankBean;
import com.telbelia.sdb.fragments.rank.model.RankAllModel;

import java.util.List;

public class RankAllViewModel extends ViewModel {
    private MutableLiveData<RankBean> championBean = new MutableLiveData<>();
    private MutableLiveData<RankBean> silverBean = new MutableLiveData<>();
    private MutableLiveData<RankBean> bronzeBean = new MutableLiveData<>();
    private MutableLiveData<List<RankBean>> listBeans = new MutableLiveData<>();
    /**
     * Starts as false rather than null, so an observer sees false until the model sets a value.
     */
    private MutableLiveData<Boolean> netStatus = new MutableLiveData<>(false);
    private MutableLiveData<RankBean> mineBean = new MutableLiveData<>();
    private RankAllModel model;

    public RankAllViewModel() {
        model = new RankAllModel();
    }
    public LiveData<Boolean> getNetStatus() {
        return netStatus;
    }

    public LiveData<List<RankBean>> getListBeans() {
        return listBeans;
    }

    /**
     * Unlike the other getters, this returns the mutable type, so callers can also write the
     * user's entry.
     */
    public MutableLiveData<RankBean> getMineBean() {
        return mineBean;
    }

    public LiveData<RankBean> getBronzeBean() {
        return bronzeBean;
    }

    public LiveData<RankBean> getChampionBean() {
        return championBean;
    }

    public LiveData<RankBean> getSilverBean() {
        return silverBean;
    }



    public void load(String type, String dim, String timeDim) {
        // The holders are passed again on every load, so the model always writes into this view
        // model's own LiveData before the request starts.
        model.setBeans(championBean, silverBean, bronzeBean, listBeans,netStatus,mineBean);
        model.load(type, dim, timeDim);

    }
}
