/*
 * Loads one page of the people a given user follows and hands the result to the base MVVM model's
 * listener mechanism. load() sends the request with the base class's current page number (mPage)
 * and a fixed page size of 20. The shared BaseObserver routes the response back to onSuccess or
 * onFailure, and each of them either reports the records with a last-page flag or reports a
 * failure message.
 */
package com.telbelia.sdb.activity.follow.my;

import com.cj.common.base.BaseListBean;
import com.cj.common.bean.follow.PersonBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.net.AppNetService;
import com.example.lib_network.CommonRetrofitManager;

import java.util.List;

public class MyFollowPeopleModel extends BaseMvvmModel<BaseListBean<PersonBean>, List<PersonBean>> {

    final private int pageSize = 20;
    private long userId;

    public MyFollowPeopleModel(long userId) {
        super(true, null, null, 1);
        this.userId = userId;
    }

    @Override
    public void load() {
        AppNetService service = CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class);
        // The API takes the user id as a string, so the long field is converted here; the page
        // number is not advanced in this class.
        service.getFollowPeopleList(String.valueOf(userId), mPage, pageSize).compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this, this)));
    }

    @Override
    public void onSuccess(BaseListBean<PersonBean> baseListBean, boolean isFromCache) {
        // A response with no RESULT is treated as a failure, using the server's message, so
        // getRECORDS and isLastPage are never called on null.
        if (baseListBean.getRESULT() == null) {
            loadFail(baseListBean.getMESSAGE());
            return;
        }
        // The server's last-page flag is forwarded as finish so that the base model knows whether
        // another page exists.
        boolean finish = baseListBean.getRESULT().isLastPage();
        notifyResultToListener(baseListBean, baseListBean.getRESULT().getRECORDS(), false, finish);
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }
}
