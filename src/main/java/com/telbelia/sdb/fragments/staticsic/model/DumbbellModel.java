/*
 * Fetches dumbbell statistics for a day, week or month view and turns the network records into a
 * list of DumbbellBean for the listeners of BaseModel. The constructor or resetQuestUrl runs
 * assginData, which picks the mode, endpoint and cache file name together. getData then sends the
 * access token and startTime as query parameters and parses the body with the inherited gson on
 * the Android main thread. It ends in notifyResultToListener on success or loadFail with the error
 * message on failure.
 */
package com.telbelia.sdb.fragments.staticsic.model;

import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.common.utils.FileUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.sdb.fragments.staticsic.base.BaseModel;
import com.telbelia.sdb.fragments.staticsic.bean.DumbbellBean;
import com.telbelia.sdb.fragments.staticsic.netbean.DumbbellNetBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class DumbbellModel extends BaseModel<List<DumbbellBean>> {

    /**
     * Mode flag: 0 day, 1 week, 2 month; assginData stores only these three values.
     */
    private int iDayWeekMonth = 0;// 默认 0/1/2
    public String url;
    /**
     * Holds the list last read from the serialized file named by fileName; filled only by
     * getStartTime.
     */
    private List<DumbbellBean> cacheDumbbellBeans;//缓存接口数据
    private String fileName;
    /**
     * Sent as the startTime query parameter; assginData clears it to empty on every mode change.
     */
    private String startTime;

    public DumbbellModel(int iDayWeekMonths) {
        assginData(iDayWeekMonths);
    }

    /**
     * Keeps mode, endpoint and cache file in step, so they always describe the same period; for
     * example 1 gives the week endpoint and "dumbbell_week.cache", while 5 or -1 fall to the day
     * branch and store mode 0.
     */
    private void assginData(int iDayWeekMonths) {

        switch (iDayWeekMonths) {
            case 1:
                this.iDayWeekMonth = 1;
                url = "https://api.example/dumbbell/statistics/getWeekColumn.do";// 获取哑铃周数据
                fileName = "dumbbell_week.cache";
                break;
            case 2:
                this.iDayWeekMonth = 2;
                url = "https://api.example/dumbbell/statistics/getMonthColumn.do";// 获取哑铃月数据
                fileName = "dumbbell_month.cache";
                break;
            default:
                this.iDayWeekMonth = 0;
                url = "https://api.example/dumbbell/statistics/getDayColumn.do";// 获取哑铃日数据
                fileName = "dumbbell_day.cache";
                break;
        }

        // Cleared so a start time worked out for a previous mode is not sent with the new
        // endpoint.
        this.startTime = "";
    }

    /**
     * Reads the cached list for the current mode; if it is non-empty, startTime becomes the first
     * cached item's dateTime as text, and if the read gives null or an empty list, startTime is
     * empty.
     */
    private String getStartTime() {
        cacheDumbbellBeans = (List<DumbbellBean>) FileUtil.readSerialLizable(fileName);

        if (cacheDumbbellBeans != null && cacheDumbbellBeans.size() > 0) {
            startTime = "" + cacheDumbbellBeans.get(0).dateTime;
        } else {
            startTime = "";
        }

        return startTime;
    }

    /**
     * Only switches mode, endpoint and file; no request is sent until getData is called.
     */
    public void resetQuestUrl(int iDayWeekMonths) {
        assginData(iDayWeekMonths);
    }

    @Override
    public void getData() {

        Map<String, String> map = new HashMap<>();
        // String concatenation turns a null token into the text "null" rather than throwing.
        map.put("token", "" + UserInfoManage.getInstance().getUserClient().getAccessToken());
        map.put("startTime", startTime);

        // Results are observed on the main thread, so listeners notified below may update views
        // directly.
        CommonRetrofitManager.getInstance().get(url, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Throwable {

                        // A parse failure, or a null RESULT or RECORDS below, throws inside
                        // accept; RxJava's lambda observer sends that to the error consumer, so it
                        // ends in loadFail.
                        DumbbellNetBean bean = gson.fromJson(responseBody.string(), DumbbellNetBean.class);
                        List<DumbbellBean> dumbbellBeans = new ArrayList<DumbbellBean>();

                        List<DumbbellNetBean.RESULTBean.RECORDSBean> records = bean.getRESULT().getRECORDS();

                        for (DumbbellNetBean.RESULTBean.RECORDSBean record : records) {
                            DumbbellBean oneDumbBean = new DumbbellBean();

                            oneDumbBean.dateTime = record.getDateTime();
                            oneDumbBean.physicalAge = record.getPhysicalAge();
                            oneDumbBean.timeConsume = record.getTimeConsume();
                            oneDumbBean.totalBl = record.getTotalBl();
                            oneDumbBean.totalCalorie = record.getTotalCalorie();
                            oneDumbBean.totalCommple = record.getTotalCommple();

                            // The message list is created lazily at the first non-null entry, so a
                            // record without messages keeps message as null, not an empty list.
                            if (record.getMessage() != null) {
                                for (DumbbellNetBean.RESULTBean.RECORDSBean.MessageBean messageNet : record.getMessage()) {
                                    if (messageNet != null) {
                                        DumbbellBean.MessageBean message = new DumbbellBean.MessageBean();
                                        message.muscle1rm = messageNet.getMuscle1rm();
                                        message.muscleId = messageNet.getMuscleId();
                                        if (oneDumbBean.message == null) {
                                            oneDumbBean.message = new ArrayList<>();
                                        }
                                        oneDumbBean.message.add(message);
                                    }
                                }
                            }

                            dumbbellBeans.add(oneDumbBean);
                        }

                        // The three branches differ only in their log label and all deliver with
                        // false; no other mode can reach here because assginData normalizes it.
                        if (iDayWeekMonth == 0) {
                            LogUtils.showCoutomMessage("测试", "日数据=" + dumbbellBeans);
                            notifyResultToListener(dumbbellBeans, false);
                        } else if (iDayWeekMonth == 1) {
                            LogUtils.showCoutomMessage("测试", "周数据=" + dumbbellBeans);
                            notifyResultToListener(dumbbellBeans, false);
                        } else if (iDayWeekMonth == 2) {
                            LogUtils.showCoutomMessage("测试", "月数据=" + dumbbellBeans);
                            notifyResultToListener(dumbbellBeans, false);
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
