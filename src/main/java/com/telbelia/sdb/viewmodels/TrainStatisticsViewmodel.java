/*
 * Uploads a ready-made JSON list of training records and publishes the outcome through a LiveData.
 * The server's AddTrainRecord is posted on success and null on any error, so observers must handle
 * null.
 */
package com.telbelia.sdb.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cj.base.bean.update.AddTrainRecord;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.api.RxNetApiInterface;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Uploads a finished day's training records and posts the server's reply; a failed upload posts
 * null.
 */
public class TrainStatisticsViewmodel extends ViewModel {
    private final MutableLiveData<AddTrainRecord> addTrainRecordMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<AddTrainRecord> getAddTrainRecordMutableLiveData() {
        return addTrainRecordMutableLiveData;
    }

    /**
     * json is the ListTrainingRecord to upload.
     */
    public void obtainNetData(String json) {
        // The caller's JSON is sent unchanged as a UTF-8 application/json body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The request runs on the io scheduler, and the result comes back on the main thread,
        // where setValue may be called.
        CommonRetrofitManager.getInstance().createRetrofitService(RxNetApiInterface.class)
                .uploadDayTrainRecords(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addTrainRecordMutableLiveData::setValue,
                        throwable -> addTrainRecordMutableLiveData.setValue(null));
    }
}
