/*
 * Fetches all-time cycling totals and best values with one GET request that carries the access
 * token. It parses the body with Gson and maps it into a BicycleAllBean for the listener. Parsing
 * and mapping run after observeOn the main thread, and a CODE of "0" is the only success case.
 * Other codes and request errors both go to loadFail.
 */
package com.telbelia.sdb.fragments.staticsic.model;

import com.cj.base.bean.user.UserInfoManage;
import com.example.lib_network.CommonRetrofitManager;
import com.google.gson.Gson;
import com.telbelia.sdb.fragments.staticsic.base.BaseModel;
import com.telbelia.sdb.fragments.staticsic.bean.BicycleAllBean;
import com.telbelia.sdb.fragments.staticsic.netbean.BicycleAllNetBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class BicycleAllModel extends BaseModel<BicycleAllBean> {

    /**
     * Endpoint for the all-time request, fixed in the constructor.
     */
    private final String dayUrl;

    public BicycleAllModel() {
        dayUrl="https://fitness-api.example/motorbike/getMotorBikeAll.do";
    }

    @Override
    public void getData() {
        Map<String, String> paramsMap = new HashMap<>();
        // The token is the only query parameter.
        paramsMap.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
        CommonRetrofitManager
                .getInstance()
                .get(dayUrl, paramsMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Throwable {
                        Gson gson = new Gson();
                        BicycleAllBean bicycleBean = new BicycleAllBean();
                        // The body is read once as a string. A parse error, or a missing RESULT,
                        // throws inside accept, and RxJava routes that throw to the error consumer
                        // below.
                        BicycleAllNetBean bicycleAllNetBean = gson.fromJson(responseBody.string(), BicycleAllNetBean.class);
                        // CODE is compared as a string, so a null CODE also throws into the error
                        // consumer.
                        if (bicycleAllNetBean.getCODE().equals("0")) {

                            // The int casts narrow the values; a floating value such as 12.9
                            // becomes 12.
                            bicycleBean.calorieAll = (int)bicycleAllNetBean.getRESULT().getCalorieAll();
                            bicycleBean.distanceAll = (int)bicycleAllNetBean.getRESULT().getDistanceAll();
                            bicycleBean.trainingTimeAll = (int)bicycleAllNetBean.getRESULT().getTrainingTimeAll();

                            // Each best value copies its t field unchanged and narrows its value
                            // in the same way as the totals.
                            BicycleAllBean.MaxCalorie maxCalorie=new BicycleAllBean.MaxCalorie();
                            maxCalorie.t=bicycleAllNetBean.getRESULT().getMaxCalorie().getT();
                            maxCalorie.value=(int)bicycleAllNetBean.getRESULT().getMaxCalorie().getValue();
                            bicycleBean.maxCalorie=maxCalorie;

                            BicycleAllBean.MaxDistance maxDistance=new BicycleAllBean.MaxDistance();
                            maxDistance.t=bicycleAllNetBean.getRESULT().getMaxDistance().getT();
                            maxDistance.value=(int)bicycleAllNetBean.getRESULT().getMaxDistance().getValue();
                            bicycleBean.maxDistance=maxDistance;

                            BicycleAllBean.MaxTrainTime maxTrainTime=new BicycleAllBean.MaxTrainTime();
                            maxTrainTime.t=bicycleAllNetBean.getRESULT().getMaxTrainTime().getT();
                            maxTrainTime.value=(int)bicycleAllNetBean.getRESULT().getMaxTrainTime().getValue();
                            bicycleBean.maxTrainTime=maxTrainTime;

                            notifyResultToListener(bicycleBean, false);
                        } else {
                            // The failure text passed here is the CODE itself, not a server
                            // message.
                            loadFail(bicycleAllNetBean.getCODE());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        loadFail(throwable.getMessage());
                    }
                });
    }

}
