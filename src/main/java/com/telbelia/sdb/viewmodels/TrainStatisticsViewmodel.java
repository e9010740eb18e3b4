package com.telbelia.sdb.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cj.base.bean.BaseBean;
import com.cj.base.bean.update.AddTrainRecord;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.api.ApiInterface;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Uploads one day's training record; the record the server returns, or null when the upload
 * fails, is posted to addTrainRecordMutableLiveData.
 */
public class TrainStatisticsViewmodel extends ViewModel {
    private final MutableLiveData<AddTrainRecord> addTrainRecordMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<AddTrainRecord> getAddTrainRecordMutableLiveData() {
        return addTrainRecordMutableLiveData;
    }

    public void obtainNetData(String params) {
        CommonRetrofitManager.getInstance().createRetrofitService(ApiInterface.class).addTrainRecode(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(
                        new CommonObserver<>(new CommonNetCallback<BaseBean<AddTrainRecord>>() {
                            @Override
                            public void onSuccessed(BaseBean<AddTrainRecord> bean) {
                                addTrainRecordMutableLiveData.setValue(bean.getCODE() == 0 ? bean.getResult() : null);
                            }

                            @Override
                            public void onFailed(String msg) {
                                addTrainRecordMutableLiveData.setValue(null);
                            }
                        })));
    }
}
