/*
 * Loads one medal's details for the id given at construction: load() requests getMedalInfo(id)
 * through the shared Retrofit service, and the reply comes back to this model's onSuccess or
 * onFailure. A code of 0 publishes the medal item to listeners. Any other code, or a transport
 * error, is reported through loadFail with its message.
 */
package com.telbelia.rope.medal.model;

import com.cj.base.bean.BaseData;
import com.cj.common.base.MedalItemBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.net.RopeService;

public class MedalDialogModel extends BaseMvvmModel<BaseData<MedalItemBean>, MedalItemBean> {
    private  int id;
    public MedalDialogModel(int id) {
        super(false,null,null);
        this.id = id;
    }

    @Override
    public void load() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getMedalInfo(id).compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver(this, this)));

    }

    @Override
    public void onSuccess(BaseData<MedalItemBean> result, boolean isCache) {
        if (result.getCode()==0){
            notifyResultToListener(result,result.getData(),false);
        }else {
            loadFail(result.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }
}
