/*
 * Loads a list of recommended people for a user in one request with no paging parameters, and
 * forwards the returned data to the base model's listener. Network errors become a load failure
 * carrying the error message.
 */
package com.telbelia.sdb.activity.follow.find;

import com.cj.common.base.BaseDataListBean;
import com.cj.common.bean.follow.PersonBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.net.AppNetService;
import com.example.lib_network.CommonRetrofitManager;

import java.util.List;

public class FindPeopleModel extends BaseMvvmModel<BaseDataListBean<PersonBean>, List<PersonBean>> {
    private long userId;

    public FindPeopleModel(long userId) {
        super(true, null, null, 1);
        this.userId = userId;
    }

    @Override
    public void load() {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).getRecommendPeopleList(String.valueOf(userId))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this, this)));
    }


    @Override
    public void onSuccess(BaseDataListBean<PersonBean> personBeanBaseDataListBean, boolean isFromCache) {
        // Unlike the fan list, no response code is checked and no last-page flag is passed, and
        // the cache argument is reported as false.
        notifyResultToListener(personBeanBaseDataListBean, personBeanBaseDataListBean.getData(), false);
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }
}
