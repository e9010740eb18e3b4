/*
 * Fetches one page of a user's fan list, 20 entries at a time, and hands the records and the
 * server's last-page flag to the base model's listener. A nonzero CODE or a network error becomes
 * a load failure that carries a message.
 */
package com.telbelia.sdb.activity.follow.fans;

import com.cj.common.base.BaseListBean;
import com.cj.common.bean.follow.PersonBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.net.AppNetService;
import com.example.lib_network.CommonRetrofitManager;

import java.util.List;

public class FansModel extends BaseMvvmModel<BaseListBean<PersonBean>, List<PersonBean>> {
    private long userId;
    private final int pageSize = 20;

    public FansModel(long userId) {
        super(true, null, null, 1);
        this.userId = userId;
    }

    @Override
    public void load() {
        // The page number comes from the base class field mPage, and the user id is sent as a
        // string.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).getFanList(String.valueOf(userId), mPage, pageSize)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this, this)));
    }

    @Override
    public void onSuccess(BaseListBean<PersonBean> personBeanBaseListBean, boolean isFromCache) {
        // CODE 0 is the only success value; any other value reports the server's MESSAGE.
        if (personBeanBaseListBean.getCODE() == 0) {
            notifyResultToListener(personBeanBaseListBean, personBeanBaseListBean.getRESULT().getRECORDS(), isFromCache,
                    personBeanBaseListBean.getRESULT().isLastPage());
        } else {
            loadFail(personBeanBaseListBean.getMESSAGE());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }
}
