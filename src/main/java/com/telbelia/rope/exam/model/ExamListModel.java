/*
 * Fetches the exam list through RopeService and passes it to this model's listener. load() starts
 * the request, and BaseObserver sends the response back to onSuccess or onFailure on this model.
 * Only a response code of 0 counts as success. Any other code, or a transport error, goes to
 * loadFail with the message.
 */
package com.telbelia.rope.exam.model;

import com.cj.common.base.BaseDataListBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.exam.beans.ExamListBean;
import com.telbelia.rope.net.RopeService;

import java.util.List;

public class ExamListModel extends BaseMvvmModel<BaseDataListBean<ExamListBean>, List<ExamListBean>> {
    public ExamListModel(boolean runOnUIThread, String urlId, String tag, int... sucCodes) {
        super(runOnUIThread, urlId, tag, sucCodes);
    }

    @Override
    public void load() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .obtainExamList()
                .compose(CommonRetrofitManager.getInstance().
                        applySchedulers(new BaseObserver<>(this, this)));
    }

    @Override
    public void onSuccess(BaseDataListBean<ExamListBean> body, boolean isFromCache) {
        if (body.getCode() == 0) {
            // 请求成功
            if (body.getData().size() > 0) {
                // Only the first item is set to item type 1, and the others keep their own type.
                // The size check skips an empty list, where get(0) would throw.
                body.getData().get(0).setItemType(1);
            }
            notifyResultToListener(body, body.getData(), false);
        } else {
            loadFail(body.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }

}
