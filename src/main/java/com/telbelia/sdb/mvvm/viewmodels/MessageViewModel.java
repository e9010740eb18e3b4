/*
 * Builds the message list model and sends mark-as-read requests for one message or for all of
 * them. Each request runs through Retrofit with the shared schedulers, and its outcome reaches the
 * caller only through a ReadListener: succeed for a response with CODE 0, fail with the server's
 * MESSAGE for any other code, and fail with the error text when the request itself fails.
 */
package com.telbelia.sdb.mvvm.viewmodels;

import com.cj.base.bean.BaseBean;
import com.cj.common.bean.MessageBean;
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.api.ApiInterface;
import com.telbelia.sdb.mvvm.model.MessageModel;

import java.util.List;

public class MessageViewModel extends BaseMvvmViewModel<MessageModel, List<MessageBean>>{


    @Override
    public MessageModel createModel() {
        return new MessageModel(true, null, null, 1);
    }

    /**
     * Receives the result of readOne or readAll; it is called without a null check, so callers
     * must pass one.
     */
    public interface ReadListener{
        void succeed();
        void fail(String message);
    }

    public void readOne(int id, ReadListener readListener){
        CommonRetrofitManager.getInstance().createRetrofitService(ApiInterface.class).readOne(id).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<BaseBean>(new CommonNetCallback<BaseBean>() {
            @Override
            public void onSuccessed(BaseBean s) {
                if (s.getCODE() == 0){
                    readListener.succeed();
                } else {
                    readListener.fail(s.getMESSAGE());
                }
            }

            @Override
            public void onFailed(String message) {
                readListener.fail(message);
            }
        })));
    }

    public void readAll(final ReadListener readListener){
        // Same result handling as readOne; only the request differs, taking no id.
        CommonRetrofitManager.getInstance().createRetrofitService(ApiInterface.class).readAll().compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseBean>() {
            @Override
            public void onSuccessed(BaseBean s) {
                if (s.getCODE() == 0){
                    readListener.succeed();
                } else {
                    readListener.fail(s.getMESSAGE());
                }
            }

            @Override
            public void onFailed(String message) {
                readListener.fail(message);
            }
        })));
    }
}
