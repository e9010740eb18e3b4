/*
 * Sends a GET request whose string parameters are the current user's access token, the page number
 * and the page size. The result is delivered to the callback on the main thread.
 */
package com.telbelia.sdb.presenter.statistics;

import android.content.Context;

import com.cj.base.bean.user.UserInfoManage;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.sdb.callback.NetWorkCallBack;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Loads one page of the user's training records, grouped by day, and hands the raw response text
 * to the callback tagged "data".
 */
public class StaticTrainRecodesPersenter {
    private final Context context;
    private final NetWorkCallBack netWorkCallBack;

    public StaticTrainRecodesPersenter(Context context, NetWorkCallBack netWorkCallBack) {
        this.context = context;
        this.netWorkCallBack = netWorkCallBack;
    }

    public void requestData(int pageNo, int pageSize) {
        Map<String, String> params = new HashMap<>();
        // The token is read at call time, so each request uses whoever is logged in at that
        // moment.
        params.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        CommonRetrofitManager.getInstance()
                .get("https://api.server.example/statistics/getTrainingRecords.do", params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> netWorkCallBack.successedCallBack(body.string(), "data"),
                        throwable -> netWorkCallBack.failureCallBack(throwable.getMessage(), "data"));
    }
}
