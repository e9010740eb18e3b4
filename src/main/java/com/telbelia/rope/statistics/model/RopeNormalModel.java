/*
 * Loads rope statistics for one period kind by firing two requests together and combining their
 * replies. The constructor picks a cache file by period and reads the first cached record's time
 * as the start time, which both requests send. getData zips the two replies, parses the first into
 * NarmolBean, passes its records to the base model's listeners, hands the pair to the callback and
 * posts the second reply on the "trainRecord" event. setListener must be called before getData,
 * because the success and failure paths both call the callback directly.
 */
package com.telbelia.rope.statistics.model;

import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.common.base.BaseListBean;
import com.cj.common.bean.rope.TrainRecodeBean;
import com.cj.common.net.AppNetService;
import com.cj.common.staticsicbase.BaseModel;
import com.cj.common.utils.FileUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.rope.statistics.StatisticsNetCallback;
import com.telbelia.rope.statistics.beans.NarmolBean;
import com.telbelia.rope.statistics.beans.NormalStaticsBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 普通统计数据请求
 */
public class RopeNormalModel extends BaseModel<List<NormalStaticsBean>> {
    private int dayWeekMonth = 0;
    private String startTime = "";
    /**
     * Stays null for any dayWeekMonth other than 0 to 3, since no branch below assigns it.
     */
    private String fileName;
    private List<NormalStaticsBean> cacheRopeBeans;

    private StatisticsNetCallback statisticsNetCallback;

    public RopeNormalModel(int dayWeekMonth) {
        this.dayWeekMonth = dayWeekMonth;
        if (dayWeekMonth == 0) {
            fileName = "rope_day.cache";
        } else if (dayWeekMonth == 1) {
            fileName = "rope_week.cache";
        } else if (dayWeekMonth == 2) {
            fileName = "rope_month.cache";
        } else if (dayWeekMonth == 3) {
            fileName = "rope_all.cache";
        }
        // Reading the cache here also fills cacheRopeBeans as a side effect.
        startTime = getStartTime();
    }

    //得到起始时间，取本地缓存中第一条记录的时间，没有缓存则为空
    private String getStartTime() {
        // The cast is unchecked; a null result or an empty list both give an empty start time.
        cacheRopeBeans = (List<NormalStaticsBean>) FileUtil.readSerialLizable(fileName);
        if (cacheRopeBeans != null && cacheRopeBeans.size() > 0) {
            // The time is joined with an empty string, so a record time of 1700 becomes "1700".
            startTime = cacheRopeBeans.get(0).getTime() + "";
        } else {
            startTime = "";
        }
        return startTime;
    }


    /***********************************用以获取曲线数据************************************************/
    //曲线数据接口
    private Observable getChartData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", "" + UserInfoManage.getInstance().getUserClient().getAccessToken());
        // Uses the field as it stands; inside getData this runs before getListData re-reads the
        // cache, so it sends the value from the previous read.
        params.put("startTime", startTime);
        Observable observable = CommonRetrofitManager.getInstance().
                get("", params);
        return observable;
    }

    //列表数据接口
    private Observable<BaseListBean<TrainRecodeBean>> getListData() {
        // Asks for page 1 with 10 entries and calls getStartTime again, re-reading the cache file
        // and overwriting both startTime and cacheRopeBeans.
        return CommonRetrofitManager.getInstance()
                .createRetrofitService(AppNetService.class).obtainAllRecords(1, 10, getStartTime(), dayWeekMonth, 2);
    }


    @Override
    public void getData() {
        // zip emits only after both requests have returned, and an error from either one goes to
        // the error consumer instead.
        Observable.zip(getChartData(), getListData(), new BiFunction<Object, BaseListBean<TrainRecodeBean>, List<Object>>() {
            @Override
            public List<Object> apply(Object o, BaseListBean<TrainRecodeBean> trainRecodeBeanBaseListBean) throws Throwable {
                List<Object> list = new ArrayList<>();
                list.add(o);
                list.add(trainRecodeBeanBaseListBean);
                return list;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Object>>() {
                    @Override
                    public void accept(List<Object> list) throws Throwable {
                        LogUtils.showCoutomMessage("back", "一次性返回=" + list.toString(), "i");
                        // The zipped list always holds the two replies in argument order: the raw
                        // chart body first, then the record list.
                        if (list.size() == 2) {
                            // The body is read once as a string; a reply without a RESULT block
                            // makes getRESULT() return null here.
                            NarmolBean narmolBean = gson.fromJson(((ResponseBody)(list.get(0))).string(),NarmolBean.class);
                            // Notifies the base model's listeners with the parsed records; the
                            // false flag is passed through to BaseModel unchanged.
                            notifyResultToListener(narmolBean.getRESULT().getRECORDS(),false);
                            statisticsNetCallback.loadSucceed(list);
                            // Posts the record-list reply to any observer of the "trainRecord"
                            // event.
                            LiveEventBus.get("trainRecord", Object.class).post(list.get(1));

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Reports the failure to the base model's listeners first, then to the
                        // callback.
                        loadFail(throwable.getMessage());
                        statisticsNetCallback.loadFailed(throwable.getMessage());

                    }

                });

    }

    public void setListener(StatisticsNetCallback statisticsNetCallback) {
        this.statisticsNetCallback = statisticsNetCallback;
    }

}
