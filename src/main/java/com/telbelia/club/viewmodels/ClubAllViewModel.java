/*
 * Pages club records through ClubAllModel, which the base class loads when the view model is
 * created but not on each resume. On resume, once the model's pager has moved off 1, it reloads
 * the page before that one with load2. The result is published through beans.
 */
package com.telbelia.club.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cj.base.log.LogUtils;
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.cj.common.net.CommonNetCallback;
import com.telbelia.club.beans.clublist.ClubRecordBean;
import com.telbelia.club.model.ClubAllModel;

import java.util.List;

public class ClubAllViewModel extends BaseMvvmViewModel<ClubAllModel, List<ClubRecordBean>> {
    private MutableLiveData<List<ClubRecordBean>> beans=new MutableLiveData<>();
    public LiveData<List<ClubRecordBean>> getBeans(){
        return beans;
    }
    @Override
    public ClubAllModel createModel() {
        return new ClubAllModel(true,null,null,1);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        super.onResume(owner);
        if (model.getPager()!=1){
            // Step back one page and clamp to 1: pager 3 loads page 2, and pager 0 loads page 1.
            int pager=model.getPager()-1;
            pager=pager>=1?pager:1;
            model.load2(pager, new CommonNetCallback<List<ClubRecordBean>>() {
                @Override
                public void onSuccessed(List<ClubRecordBean> clubRecordBeans) {
                    LogUtils.showCoutomMessage("LogInterceptor", "--> GET...load2...clubRecordBeans=" + clubRecordBeans);
                    // setValue must run on the main thread, so this depends on load2 calling back
                    // there; a failure leaves beans unchanged.
                    beans.setValue(clubRecordBeans);

                }

                @Override
                public void onFailed(String e) {

                }
            });
        }
    }

    @Override
    protected boolean isOnCreateLoad() {
        return true;
    }

    @Override
    protected boolean isOnResumeLoad() {
        return false;
    }
}
