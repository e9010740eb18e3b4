/*
 * Loads the list of medal items shown in the medal grid. load() requests getMedalAll, and the
 * reply is delivered to this model's onSuccess or onFailure. A code of 0 hands result.getData() to
 * listeners. Any other code, or a transport error, goes to loadFail with its message.
 */
package com.telbelia.rope.medal.model;

import com.cj.base.bean.BaseData;
import com.cj.common.base.BaseDataListBean;
import com.cj.common.base.MedalItemBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.net.RopeService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;

public class MedalModel extends BaseMvvmModel<BaseDataListBean<MedalItemBean>, List<MedalItemBean>> {
    public MedalModel() {
        super(false,null,null);
    }

    @Override
    public void load() {
        // This chain is the one whose reply reaches onSuccess and onFailure, because its observer
        // is built from this model.
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getMedalAll().compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver(this, this)));

        Observable.zip(getMedalAll(), getBestMedalInfo(), new BiFunction<BaseDataListBean<MedalItemBean>, BaseData<MedalItemBean>, Object>() {
            @Override
            public Object apply(BaseDataListBean<MedalItemBean> MedalItemBeanBaseDataListBean, BaseData<MedalItemBean> MedalItemBeanBaseData) throws Throwable {

                return null;
            }
        }).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<Object>(new CommonNetCallback<Object>() {
            @Override
            public void onSuccessed(Object o) {

            }

            @Override
            public void onFailed(String s) {

            }
        })));
    }

    //选出所有勋章
    private Observable<BaseDataListBean<MedalItemBean>> getMedalAll() {
        // A fresh service proxy is created on each call. The Observable it returns is not
        // subscribed here, so no request is made until a caller subscribes.
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getMedalAll();
    }

    //获取最佳的一个勋章
    private Observable<BaseData<MedalItemBean>> getBestMedalInfo() {
        // Like getMedalAll, but the reply wraps a single medal item in BaseData instead of a list.
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getBestMedalInfo();
    }


    @Override
    public void onSuccess(BaseDataListBean<MedalItemBean> result, boolean isCache) {
        // Code 0 is the success marker. The third argument is always false, whatever isCache was
        // passed in.
        if (result.getCode()==0){
              notifyResultToListener(result,result.getData(),false);
        }else {
            loadFail(result.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // The listener receives Throwable.getMessage(), which Java allows to be null.
        loadFail(e.getMessage());
    }
}
