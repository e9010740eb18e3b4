/*
 * Keeps two lazily created LiveData holders and sends a Retrofit call asynchronously, logging
 * either its body or its failure message under a caller tag; results are only logged and are not
 * posted to either holder.
 */
package com.telbelia.sdb.mvvm.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cj.base.log.LogUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BalanceViewmodel extends ViewModel {
    private final String TAG="BalanceViewmodel";

    private MutableLiveData<Call<ResponseBody>> requestModel;
    private MutableLiveData<String> deviceId;


    public MutableLiveData<Call<ResponseBody>> getRequestModel(){
        if (requestModel==null){
            requestModel = new MutableLiveData<>();
        }
        return requestModel;
    };


    public MutableLiveData<String> getDeviceId(){
        if (deviceId==null){
            deviceId = new MutableLiveData<>();
        }
        return deviceId;
    };


    /**
     * 加载网络数据
     * @param h5 网络请求对象
     * @param tag 网络标识
     */
    public void getNetData(Call h5,String tag){
        // enqueue runs the request off the caller's thread and invokes one of the two callbacks
        // below when it completes.
        h5.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The tag is joined to the text with no separator, so tag "pay" and body "{}"
                    // log as "pay{}"; a null body throws here and is caught below.
                    LogUtils.showCoutomMessage(TAG,tag+response.body().string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    LogUtils.showCoutomMessage(TAG,tag+t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
