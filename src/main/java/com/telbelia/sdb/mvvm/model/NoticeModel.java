/*
 * Fetches the notice list in one unpaged request, wraps each returned string in a NoticeBean and
 * passes the list to the BaseMvvmModel listener; a non-zero code or a transport error goes to
 * loadFail with its message.
 */
package com.telbelia.sdb.mvvm.model;

import com.cj.base.bean.BaseBean;
import com.cj.common.bean.NoticeBean;
import com.cj.common.bean.NoticeNetBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.net.AppNetService;
import com.example.lib_network.CommonRetrofitManager;

import java.util.ArrayList;
import java.util.List;

public class NoticeModel extends BaseMvvmModel<BaseBean<NoticeNetBean>, List<NoticeBean>> {
    public NoticeModel(boolean isPaging, String cachedPreferenceKey, String apkPredefinedData, int... initPageNumber) {
        super(isPaging, cachedPreferenceKey, apkPredefinedData, initPageNumber);
    }

    @Override
    public void load() {
        // getNotice takes no page or filter arguments, so mPage and the constructor's paging
        // settings do not change what is requested.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .getNotice()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<BaseBean<NoticeNetBean>>(this,this)));
    }

    @Override
    public void onSuccess(BaseBean<NoticeNetBean> response, boolean isFromCache) {
        if (response.getCODE() == 0) {
            // A fresh list is built for each response, keeping the server's order; an empty
            // RECORDS list yields an empty list that is still delivered.
            List<NoticeBean> noticeBeanList=new ArrayList<>();
            for (String noticeStr :response.getResult().getRECORDS()){
                noticeBeanList.add(new NoticeBean(noticeStr));
            }
            notifyResultToListener(response, noticeBeanList, false);
        }else {
            loadFail(response.getMESSAGE());
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        loadFail(throwable.getMessage());
    }
}
