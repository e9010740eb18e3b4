/*
 * Fetches one page of messages and passes its records to the BaseMvvmModel listener; a non-zero
 * code or a transport error goes to loadFail with its message.
 */
package com.telbelia.sdb.mvvm.model;

import com.cj.common.base.BaseListBean;
import com.cj.common.bean.MessageBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.net.AppNetService;
import com.example.lib_network.CommonRetrofitManager;

import java.util.List;

public class MessageModel extends BaseMvvmModel<BaseListBean<MessageBean>, List<MessageBean>> {

    public MessageModel(boolean isPaging, String cachedPreferenceKey, String apkPredefinedData, int... initPageNumber) {
        super(isPaging, cachedPreferenceKey, apkPredefinedData, initPageNumber);
    }

    @Override
    public void load() {
        // Requests page mPage with a fixed page size of 20; this class reads mPage but never
        // changes it.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .obtainMessages(mPage, 20)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<BaseListBean<MessageBean>>(this,this)));
    }

    @Override
    public void onSuccess(BaseListBean<MessageBean> response, boolean isFromCache) {
        if (response.getCODE()==0){
            // Only the records list is delivered as the result, with the whole response passed
            // alongside it.
            notifyResultToListener(response,response.getRESULT().getRECORDS(),false);
        }else {
            loadFail(response.getMESSAGE());
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        loadFail(throwable.getMessage());
    }
}
