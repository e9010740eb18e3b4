/*
 * Requests the binding state through RopeService.ropeBindState on the shared Retrofit manager. A
 * response with code 0 is reduced to an int array {studentCount, adultCount} for listeners. A
 * non-zero code or a transport error goes to loadFail with the message text.
 */
package com.telbelia.rope.entry.model;

import com.cj.base.bean.BaseBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.entry.beans.BindBean;
import com.telbelia.rope.net.RopeService;

public class EntryModel extends BaseMvvmModel<BaseBean<BindBean>, int[]> {

    public EntryModel(boolean useCache, String key, String url, int... params) {
        super(useCache, key, url, params);
    }

    @Override
    public void load() {
        // The BaseObserver is given this model, whose onSuccess and onFailure below handle the
        // outcome.
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .ropeBindState()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<BaseBean<BindBean>>(this, this)));
    }

    @Override
    public void onSuccess(BaseBean<BindBean> response, boolean fromcache) {
        // Code 0 means success; the result object must be non-null here, or the count reads throw
        // NullPointerException.
        if (response.getCODE() == 0) {
            // For example, 12 students and 3 adults become {12, 3}, and no cached flag is set.
            notifyResultToListener(null, new int[]{response.getResult().getStudentCount(), response.getResult().getAdultCount()}, false);
        } else {
            loadFail(response.getMESSAGE());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }
}
