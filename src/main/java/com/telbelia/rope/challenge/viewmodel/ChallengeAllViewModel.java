/*
 * View model for a paged list of challenge matches, exposing one LiveData of match lists and one
 * of a DetailBean. The detail LiveData is handed to ChallengeAllModel at creation so the model can
 * publish into it, while match lists come from the resume refresh.
 */
package com.telbelia.rope.challenge.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cj.base.log.LogUtils;
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.cj.common.net.CommonNetCallback;
import com.telbelia.rope.challenge.bean.DetailBean;
import com.telbelia.rope.challenge.bean.MatchBean;
import com.telbelia.rope.challenge.model.ChallengeAllModel;

import java.util.List;

public class ChallengeAllViewModel extends BaseMvvmViewModel<ChallengeAllModel, List<DetailBean>> {
    private MutableLiveData<List<MatchBean>> matchBeans = new MutableLiveData<>();
    private MutableLiveData<DetailBean> detailData = new MutableLiveData<>();

    /**
     * Exposed as read-only LiveData so observers cannot set values themselves.
     */
    public LiveData<DetailBean> getDetailData() {
        return detailData;
    }

    public LiveData<List<MatchBean>> getMatchBeans() {
        return matchBeans;
    }

    @Override
    public ChallengeAllModel createModel() {
        return new ChallengeAllModel(detailData);
    }

    // Reloads the most recently loaded page, unless only the first page has been requested
    public void setOnResume(){
        // The pager is treated as one past the last loaded page: with pager 3, page 2 is reloaded,
        // and with pager 1 nothing is reloaded.
        if(model.getPager()!=1) {
            int pager = model.getPager()-1;
            // A pager of 0 or less would give a page below 1, so it is clamped to page 1.
            if(pager<1) {
                pager = 1;
            }
            LogUtils.showCoutomMessage("LogInterceptor","比赛刷新="+pager);
            model.load2(pager, new CommonNetCallback<List<MatchBean>>() {

                @Override
                public void onSuccessed(List<MatchBean> beanList) {
                    LogUtils.showCoutomMessage("LogInterceptor","比赛刷新="+beanList);
                    matchBeans.setValue(beanList);
                }

                @Override
                public void onFailed(String msg) {
                }

            });
        }
    }



}
