/*
 * Loads the grouped medal list for one user: load() calls getMedalNewAllV2 with the userId given
 * at construction, and the reply comes back to onSuccess or onFailure. A code of 0 publishes the
 * list of parent groups to listeners. Other codes and transport errors go to loadFail with their
 * message.
 */
package com.telbelia.rope.medal.model;

import com.cj.common.base.BaseDataListBean;
import com.cj.common.base.MedalParentBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.net.RopeService;

import java.util.List;

public class MedalNewModel extends BaseMvvmModel<BaseDataListBean<MedalParentBean>, List<MedalParentBean>> {

    /**
     * Sent unchanged with the request. MedalChangeNewActivity passes null here when its intent has
     * no bundle extra.
     */
    private String userId;

    public MedalNewModel(String userId) {
        super(false, null, null);
        this.userId = userId;
    }

    @Override
    public void load() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getMedalNewAllV2(userId).compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(new BaseObserver(this, this)));

    }

    @Override
    public void onSuccess(BaseDataListBean<MedalParentBean> result, boolean isCache) {
        if (result.getCode() == 0) {
            notifyResultToListener(result, result.getData(), false);
        } else {
            loadFail(result.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }
}
