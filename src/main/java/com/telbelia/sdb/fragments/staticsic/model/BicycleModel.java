/*
 * Loads cycling chart records for a day, week or month view and keeps them in a serialized cache
 * file for each view, so each request only asks for records from the first cached entry's time.
 * The constructor picks the endpoint and cache file, then reads the cache to set startTime.
 * getData sends that startTime, merges the response into the front of the cached list, writes the
 * list back to the file and publishes the whole merged list.
 */
package com.telbelia.sdb.fragments.staticsic.model;

import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.cj.common.utils.FileUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.google.gson.Gson;
import com.telbelia.sdb.fragments.staticsic.base.BaseModel;
import com.telbelia.sdb.fragments.staticsic.bean.BicycleBean;
import com.telbelia.sdb.fragments.staticsic.netbean.BicycleNetBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class BicycleModel extends BaseModel<List<BicycleBean>> {

    private final String dayUrl;
    /**
     * Query value sent as startTime: the first cached entry's time as text, or an empty string
     * when nothing is cached.
     */
    private String startTime;
    /**
     * In-memory copy of the cache file; the entry at index 0 supplies startTime.
     */
    private List<BicycleBean> cachebicycleBeans;
    /**
     * Cache file name for the chosen view; each view has its own file.
     */
    private final String fileName;

    public BicycleModel(int day_week_month) {

        // 1 selects week, 2 selects month, and any other value, 0 included, selects the day view.
        switch (day_week_month) {
            case 1://周
                dayUrl = "https://fitness-api.example/motorbike/getMotorBikeColumnWeek.do";
                fileName="bicycle_week.cache";
                break;
            case 2://月
                dayUrl = "https://fitness-api.example/motorbike/getMotorBikeColumnMonth.do";
                fileName="bicycle_month.cache";
                break;
            default:
                dayUrl = "https://fitness-api.example/motorbike/getMotorBikeColumnDay.do";
                fileName="bicycle_day.cache";
                break;
        }
        // startTime is computed here and moved to the first entry's time after each successful
        // load.
        startTime=getStartTime();
    }

    /**
     * Besides returning the value, this loads cachebicycleBeans from the file and assigns
     * startTime, so the constructor relies on it for both fields.
     */
    private String getStartTime() {
        cachebicycleBeans=(List<BicycleBean>) FileUtil.readSerialLizable(fileName);
        if (cachebicycleBeans!=null&&cachebicycleBeans.size()>0){
                    startTime = ""+cachebicycleBeans.get(0).time;
        } else {
            startTime = "";
        }
        return startTime;
    }

    @Override
    public void getData() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
        // Sent on every call, so the value updated after the last success decides what the next
        // call requests.
        paramsMap.put("startTime", startTime);
        CommonRetrofitManager
                .getInstance()
                .get(dayUrl, paramsMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Throwable {
                        Gson gson = new Gson();
                        List<BicycleBean> bicycleBeans = new ArrayList<>();
                        BicycleNetBean bicycleNetBean = gson.fromJson(responseBody.string(), BicycleNetBean.class);
                        // Only CODE "0" counts as success; any other code goes to loadFail and
                        // leaves the cache and startTime untouched.
                        if (bicycleNetBean.getCODE().equals("0")) {
                            // Each server record is copied field by field, with trainTime taking
                            // the record's training time.
                            for (BicycleNetBean.RESULTBean.RECORDSBean recordsBean : bicycleNetBean.getRESULT().getRECORDS()) {
                                BicycleBean bicycleBean=new BicycleBean();
                                bicycleBean.cadence = recordsBean.getCadence();
                                bicycleBean.calorie = recordsBean.getCalorie();
                                bicycleBean.distance = recordsBean.getDistance();
                                bicycleBean.heartRate = recordsBean.getHeartRate();
                                bicycleBean.resistanceLevel = recordsBean.getResistanceLevel();
                                bicycleBean.strategy = recordsBean.getStrategy();
                                bicycleBean.time = recordsBean.getTime();
                                bicycleBean.trainTime = recordsBean.getTrainingTime();
                                bicycleBean.velocity = recordsBean.getVelocity();
                                bicycleBeans.add(bicycleBean);
                            }
                            // The first cached entry is dropped and the whole response is inserted
                            // at the front: a cache of [A, B, C] with a response of [X, Y] becomes
                            // [X, Y, B, C].
                            if (cachebicycleBeans!=null && !cachebicycleBeans.isEmpty()) {
                                cachebicycleBeans.remove(0);
                                cachebicycleBeans.addAll(0, bicycleBeans);
                            } else {
                                // With no cache, the response list itself becomes the cache.
                                cachebicycleBeans = bicycleBeans;
                            }
                            // The merged list is written back before publishing, so the next model
                            // built for this view starts from it.
                            FileUtil.saveSerializable(MyApplication.getContext(),fileName,(Serializable) cachebicycleBeans);
                            // This guard keeps startTime unchanged when the merged list is empty.
                            if (!cachebicycleBeans.isEmpty()) {
                                startTime = ""+cachebicycleBeans.get(0).time;
                            }
                            // The listener receives the full merged list, not only the new
                            // records.
                            notifyResultToListener(cachebicycleBeans, false);
                        } else {
                            loadFail(bicycleNetBean.getCODE());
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
