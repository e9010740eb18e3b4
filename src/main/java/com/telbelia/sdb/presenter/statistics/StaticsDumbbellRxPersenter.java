/*
 * Loads dumbbell training statistics for a day, week or month, uploads the training plan, and
 * uploads a share. Each getXData method builds three or four request Observables, combines them
 * with Observable.zip, and delivers the combined results on the Android main thread. The results
 * go to a StatistView, to one of the three view models, or to neither, depending on which
 * constructor set its field. If any zipped request fails, nothing is delivered and only the view
 * is told of the error. updatePlan and share call view without a null check, so they need an
 * instance built with a StatistView.
 */
package com.telbelia.sdb.presenter.statistics;

import android.text.TextUtils;
import android.util.Log;

import com.cj.base.bean.BaseBean;
import com.cj.base.bean.db.BigPeriodTrainingPlan;
import com.cj.base.bean.db.PeriodTrainingPlan;
import com.cj.base.bean.trainPlan.UserPeriodTrainingRecord;
import com.cj.base.bean.update.ListPlanTrainingNew;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.modle.user.DataLoadModle;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.RetrofitNetMananger;
import com.example.lib_network.model.BestDataBean;
import com.example.lib_network.model.CompareContrastBean;
import com.example.lib_network.model.DumbellDataBean;
import com.example.lib_network.model.ShareBean;
import com.example.lib_network.model.WidthBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telbelia.sdb.fragments.staticsic.viewcallback.StatistView;
import com.telbelia.sdb.fragments.staticsic.viewmodels.DayViewmodel;
import com.telbelia.sdb.fragments.staticsic.viewmodels.MonthViewmodel;
import com.telbelia.sdb.fragments.staticsic.viewmodels.WeekViewmodel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Function4;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class StaticsDumbbellRxPersenter {
    /**
     * Used as the log tag only by the day request; the other logs use fixed tags.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Used only by updatePlan, to store the pound levels after the plan itself has been saved.
     */
    private DataLoadModle modle;
    /**
     * Result sink for the StatistView constructor; null for the other constructors, and every zip
     * callback checks it before use.
     */
    private StatistView view;
    private DayViewmodel dayViewmodel;
    private MonthViewmodel monthViewmodel;
    private WeekViewmodel weekViewmodel;

    /**
     * Leaves every sink null, so the getXData methods still send their requests but only log the
     * results.
     */
    public StaticsDumbbellRxPersenter() {
        modle = new DataLoadModle();
    }

    public StaticsDumbbellRxPersenter(StatistView view) {
        this.view = view;
        modle = new DataLoadModle();
    }

    /**
     * Each of the view-model constructors sets exactly one view-model field; only the matching
     * getXData method writes to it (day here, month and week below).
     */
    public StaticsDumbbellRxPersenter(DayViewmodel dayViewmodel) {
        this.dayViewmodel = dayViewmodel;
        modle = new DataLoadModle();
    }

    public StaticsDumbbellRxPersenter(MonthViewmodel monthViewmodel) {
        this.monthViewmodel = monthViewmodel;
        modle = new DataLoadModle();
    }

    public StaticsDumbbellRxPersenter(WeekViewmodel weekViewmodel) {
        this.weekViewmodel = weekViewmodel;
        modle = new DataLoadModle();
    }

    /**
     * 日-哑铃数据
     *
     * @param time     当前日期
     * @param dayLogin 选择哪天
     */
    public Observable<DumbellDataBean> getnetWorkData(long time, String dayLogin) {

        // The body sends "time" and "startTime" in seconds by integer division, so a time of
        // 1700000000123 ms becomes 1700000000.
        JSONObject json = new JSONObject();
        try {
            json.put("time", time / 1000);
            /** 日期格式 （秒） long */
            json.put("startTime", TextUtils.isEmpty(dayLogin) ? "" : (Long.parseLong(dayLogin) / 1000));
            json.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
        } catch (JSONException e) {
            // After a JSONException the body still goes out with whichever keys were already put.
            e.printStackTrace();
        }
        // 不输出 token
        LogUtils.showCoutomMessage(TAG, "上传日统计参数=time=" + json.opt("time") + ",startTime=" + json.opt("startTime"), "i");
        // The JSON string is sent as a UTF-8 application/json body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        RetrofitNetMananger retrofitNetMananger = new RetrofitNetMananger("");
        // Returns the request without subscribing; getDayData subscribes to it through zip.
        return retrofitNetMananger.requestRxNetWork().getDayStatcistData(requestBody);
    }


    /**
     * 获取日对比数据
     */
    public Observable<CompareContrastBean> getStaticisCompareData() {

        RetrofitNetMananger retrofitNetMananger = new RetrofitNetMananger("");
        // Unlike the column request, the compare, best and width requests pass only the access
        // token.
        return retrofitNetMananger.requestRxNetWork().getContrastDay(UserInfoManage.getInstance().getUserClient().getAccessToken());
    }

    /**
     * 获取日最佳数据
     */
    public Observable<BestDataBean> getBestData() {
        RetrofitNetMananger retrofitNetMananger = new RetrofitNetMananger("");
        return retrofitNetMananger.requestRxNetWork().getBestData(UserInfoManage.getInstance().getUserClient().getAccessToken());
    }

    /**
     * 获取日边界相关的数据
     */
    public Observable<WidthBean> getDayWidth() {
        RetrofitNetMananger retrofitNetMananger = new RetrofitNetMananger("");
        return retrofitNetMananger.requestRxNetWork().getDayWidth(UserInfoManage.getInstance().getUserClient().getAccessToken());
    }


    /**
     * 获取日数据
     */
    public void getDayData(String dayLogin) {
        // The current wall-clock time in milliseconds is passed as "time"; dayLogin selects the
        // day being shown.
        Observable<DumbellDataBean> netData = getnetWorkData(new Date().getTime(), dayLogin);
        Observable<CompareContrastBean> staticisCompareData = getStaticisCompareData();
        Observable<BestDataBean> bestData = getBestData();
        Observable<WidthBean> dayWidth = getDayWidth();
        // zip waits for one item from each of the four requests and then calls apply once. If any
        // request errors, the whole chain goes to the error consumer and no partial results reach
        // the sinks.
        Observable.zip(netData, staticisCompareData, bestData, dayWidth, new Function4<DumbellDataBean, CompareContrastBean, BestDataBean, WidthBean, List>() {

            @Override
            public List apply(@NonNull DumbellDataBean dumbellDataBean, @NonNull CompareContrastBean compareContrastBean, @NonNull BestDataBean bestDataBean, @NonNull WidthBean widthBean) throws Throwable {
                // The list order is fixed: dumbbell, compare, best, width. The view receives
                // showData calls in this same order.
                List objectList = new ArrayList();
                objectList.add(dumbellDataBean);
                objectList.add(compareContrastBean);
                objectList.add(bestDataBean);
                objectList.add(widthBean);
                return objectList;
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).

                subscribe(new Consumer<List>() {
                              @Override
                              public void accept(List o) throws Throwable {
                                  LogUtils.showCoutomMessage("back", "一次性返回=" + o.toString(), "i");
                                  // The view gets one showData call per element, four in all, so
                                  // its showData has to tell the bean types apart itself.
                                  if (view != null) {
                                      for (int i = 0; i < o.size(); i++) {
                                          view.showData(o.get(i));
                                      }
                                  }

                                  // Dispatch is by runtime type, not by position. setValue runs
                                  // here on the main thread because of observeOn above.
                                  if (dayViewmodel != null) {
                                      for (Object item : o) {
                                          if (item instanceof DumbellDataBean) {
                                              dayViewmodel.getDayDumbellLiveData().setValue((DumbellDataBean) item);
                                          } else if (item instanceof CompareContrastBean) {
                                              dayViewmodel.getDayCompareLiveData().setValue((CompareContrastBean) item);
                                          } else if (item instanceof BestDataBean) {
                                              dayViewmodel.getDayBestDataLiveData().setValue((BestDataBean) item);
                                          } else if (item instanceof WidthBean) {
                                              dayViewmodel.getDayWidthLiveData().setValue((WidthBean) item);
                                          }
                                      }
                                  }

                              }
                          }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                // On failure the view models get no update, so they keep any
                                // earlier values; only the view is told.
                                LogUtils.showCoutomMessage("back", "失败地一次性返回=" + throwable.getMessage(), "i");
                                /**显示提示*/
                                if (view != null)
                                    view.showError();
                            }
                        });
    }

    /**
     * 获取周统计数据
     */
    public Observable<DumbellDataBean> getnetWorkWeekData(long time, String dayLogin) {
        // Same body and conversions as the day request, sent to the week column endpoint.
        JSONObject json = new JSONObject();
        try {
            json.put("time", time / 1000);
            /** 日期格式 （秒） long */
            json.put("startTime", TextUtils.isEmpty(dayLogin) ? "" : (Long.parseLong(dayLogin) / 1000));
            json.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 不输出 token
        LogUtils.showCoutomMessage("上传周", "上传周=time=" + json.opt("time") + ",startTime=" + json.opt("startTime"), "i");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        RetrofitNetMananger retrofitNetMananger = new RetrofitNetMananger("");
        // Returned unsubscribed; getWeekData subscribes to it through zip.
        return retrofitNetMananger.requestRxNetWork().getWeekColumnData(requestBody);
    }

    /**
     * 获取周对比数据
     */
    public Observable<CompareContrastBean> getStaticisWeekCompareData() {

        RetrofitNetMananger retrofitNetMananger = new RetrofitNetMananger("");
        // Token-only request for the week comparison.
        return retrofitNetMananger.requestRxNetWork().getContrastWeek(UserInfoManage.getInstance().getUserClient().getAccessToken());
    }

    /**
     * 获取周边界相关的数据
     */
    public Observable<WidthBean> getWeekWidth() {
        LogUtils.showCoutomMessage("", "");
        RetrofitNetMananger retrofitNetMananger = new RetrofitNetMananger("");
        // Token-only request for the week boundary data.
        return retrofitNetMananger.requestRxNetWork().getWeekWidth(UserInfoManage.getInstance().getUserClient().getAccessToken());
    }

    /**
     * 获取周数据
     */
    public void getWeekData(String dayLogin) {

        // dayLogin is passed as is, so a null or empty value sends an empty startTime.
        Observable<DumbellDataBean> netDayWorkData = getnetWorkWeekData(new Date().getTime(), dayLogin);
        Observable<CompareContrastBean> comparecontrastBean = getStaticisWeekCompareData();
        Observable<WidthBean> weekWidth = getWeekWidth();

        // The week view has no best-data request, so only three sources are zipped. The list order
        // is dumbbell, compare, width.
        Observable.zip(netDayWorkData, comparecontrastBean, weekWidth, new Function3<DumbellDataBean, CompareContrastBean, WidthBean, List<Object>>() {

            /**
             * Merges dumbellDataBean, compareContrastBean, and widthBean into a list of objects.
             *
             * @param dumbellDataBean    the DumbellDataBean object
             * @param compareContrastBean the CompareContrastBean object
             * @param widthBean          the WidthBean object
             * @return a list of objects containing dumbellDataBean, compareContrastBean, and widthBean
             */
            @Override
            public List<Object> apply(@NonNull DumbellDataBean dumbellDataBean, @NonNull CompareContrastBean compareContrastBean, @NonNull WidthBean widthBean) throws Throwable {
                // Typed as List<Object>, unlike the raw List in the day path; the contents are
                // handled the same way.
                List<Object> objectList = new ArrayList<>();
                objectList.add(dumbellDataBean);
                objectList.add(compareContrastBean);
                objectList.add(widthBean);
                return objectList;
            }
        }).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<List<Object>>() {

                    @Override
                    public void accept(List<Object> o) throws Throwable {
                        LogUtils.showCoutomMessage("back", "周...一次性返回=" + o.toString(), "i");
                        // The view gets three showData calls, one per element.
                        if (view != null) {
                            for (int i = 0; i < o.size(); i++) {
                                view.showData(o.get(i));
                            }
                        }

                        // Only weekViewmodel is written here, and it is never written by the day
                        // or month paths.
                        if (weekViewmodel != null) {
                            for (Object item : o) {
                                if (item instanceof DumbellDataBean) {
                                    weekViewmodel.getWeekDumbellLiveData().setValue((DumbellDataBean) item);
                                } else if (item instanceof CompareContrastBean) {
                                    weekViewmodel.getWeekCompareLiveData().setValue((CompareContrastBean) item);
                                } else if (item instanceof WidthBean) {
                                    weekViewmodel.getWeekWidthLiveData().setValue((WidthBean) item);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // The week error is logged with the same tag as the success message, then
                        // passed to the view.
                        LogUtils.showCoutomMessage("back", "周...一次性返回=" + throwable.getMessage(), "i");
                        if (view != null)
                            view.showError();
                    }
                });
    }


    /**
     * 获取日-月-哑铃数据
     */
    public Observable<DumbellDataBean> getnetMouthWorkData(long time, String dayLogin) {
        // Builds the same time and startTime body as the day and week requests, without logging
        // it, and sends it to the month column endpoint.
        JSONObject json = new JSONObject();
        try {
            /** 日期格式 （秒） long */
            json.put("time", time / 1000);
            /** 日期格式 （秒） long */
            json.put("startTime", TextUtils.isEmpty(dayLogin) ? "" : (Long.parseLong(dayLogin) / 1000));
            // The access token travels inside the JSON body here, while the compare and width
            // requests pass it as a separate argument.
            json.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        RetrofitNetMananger retrofitNetMananger = new RetrofitNetMananger("");
        return retrofitNetMananger.requestRxNetWork().getMouthColumnData(requestBody);
    }

    /**
     * 获取月对比数据
     */
    public Observable<CompareContrastBean> getStaticisMouthCompareData() {
        RetrofitNetMananger retrofitNetMananger = new RetrofitNetMananger("");
        // Token-only request for the month comparison.
        return retrofitNetMananger.requestRxNetWork().getContrastMonth(UserInfoManage.getInstance().getUserClient().getAccessToken());
    }

    /**
     * 获取月边界相关的数据
     */
    public Observable<WidthBean> getMonthWidth() {
        RetrofitNetMananger retrofitNetMananger = new RetrofitNetMananger("");
        // Token-only request for the month boundary data.
        return retrofitNetMananger.requestRxNetWork().getMonthWidth(UserInfoManage.getInstance().getUserClient().getAccessToken());
    }


    /**
     * 获取月数据
     */
    public void getMonthData(String dayLogin) {

        // Like the week path, month statistics have no best-data request.
        Observable<DumbellDataBean> netMouthWorkData = getnetMouthWorkData(new Date().getTime(), dayLogin);
        Observable<CompareContrastBean> comparecontrastBean = getStaticisMouthCompareData();
        Observable<WidthBean> monthWidth = getMonthWidth();


        // Three-way zip; any single failure drops all three results.
        Observable.zip(netMouthWorkData, comparecontrastBean, monthWidth, new Function3<DumbellDataBean, CompareContrastBean, WidthBean, List<Object>>() {

            @Override
            public List<Object> apply(@NonNull DumbellDataBean dumbellDataBean, @NonNull CompareContrastBean compareContrastBean, @NonNull WidthBean widthBean) throws Throwable {
                List<Object> objectList = new ArrayList<>();
                objectList.add(dumbellDataBean);
                objectList.add(compareContrastBean);
                objectList.add(widthBean);
                return objectList;
            }
        }).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<List<Object>>() {

                    @Override
                    public void accept(List<Object> o) throws Throwable {
                        LogUtils.showCoutomMessage("back", "一次性返回=" + o.toString(), "i");
                        if (view != null) {
                            for (int i = 0; i < o.size(); i++) {
                                view.showData(o.get(i));
                            }
                        }

                        // Only monthViewmodel is written here, selected by bean type.
                        if (monthViewmodel != null) {
                            for (Object item : o) {
                                if (item instanceof DumbellDataBean) {
                                    monthViewmodel.getMonthDumbellLiveData().setValue((DumbellDataBean) item);
                                } else if (item instanceof CompareContrastBean) {
                                    monthViewmodel.getMonthCompareLiveData().setValue((CompareContrastBean) item);
                                } else if (item instanceof WidthBean) {
                                    monthViewmodel.getMonthWidthLiveData().setValue((WidthBean) item);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // The month failure is not logged; only the view is notified.
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        /**显示提示*/
                        if (view != null)
                            view.showError();
                    }
                });
    }


    /**
     * Posts the plan request, with isExistPlan always included and fitGoal only when
     * isUploadFitGoal is true. It parses the reply, stores the plan and then the pound levels, and
     * reports to the view only if both stores succeed.
     */
    public void updatePlan(boolean isUploadFitGoal, boolean isExistPlan) {
        // 封装数据
        JSONObject json = new JSONObject();
        try {
            json.put("isExistPlan", isExistPlan);
            if (isUploadFitGoal) {
                json.put("fitGoal", UserInfoManage.getInstance().getUserClient().getFitGoal());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.showCoutomMessage("json", "上传json=" + json);

        // Only observeOn is applied here, so which thread sends the request is decided inside
        // postJson.
        CommonRetrofitManager.getInstance().postJson("dumbbell/train/planTrainingRevisionList.do",
                json.toString()).observeOn(AndroidSchedulers.mainThread()).subscribe(responseBody -> {
            // An OkHttp ResponseBody can be read only once, so the text is kept in result and used
            // for both the log and the parse.
            String result = (responseBody.string());
            LogUtils.logLongMsg("status", "获取计划数据=" + result);
            // The TypeToken keeps the generic BaseBean<ListPlanTrainingNew> type, which would
            // otherwise be lost to erasure. Any exception thrown in this consumer, such as a null
            // result, is sent by RxJava to the error consumer below.
            BaseBean<ListPlanTrainingNew> listPlanTraining = new Gson().fromJson(result, new TypeToken<BaseBean<ListPlanTrainingNew>>() {
            }.getType());
            LogUtils.logLongMsg("status", "获取计划数据实体类=" + listPlanTraining);
            ListPlanTrainingNew trainingPlan = listPlanTraining.getResult();
            // The plan must be saved first; the pound levels are written through modle only after
            // that succeeds.
            boolean flag = parseListPlanTrainingNew(trainingPlan);
            LogUtils.showCoutomMessage("status", "成功=" + flag);
            LogUtils.showCoutomMessage("status", "成功卡路里=" + trainingPlan.getPlanCalorie());
            if (flag) {
                flag = modle.parseTrainPoundsLevelList(trainingPlan.getTrainPoundsLevels());
                LogUtils.showCoutomMessage("status", "写入成功=" + flag);
                if (flag) {
                    // Success calls the no-argument showData, then passes the plan calorie and
                    // training time separately.
                    view.showData();
                    view.showCalorie(trainingPlan.getPlanCalorie());
                    view.showTrainTime(trainingPlan.getTrainingTime());
                } else {
                    view.showError();
                }
            } else {
                view.showError();
            }
        }, throwable -> {
            LogUtils.showCoutomMessage("status", "throwable=" + throwable);
            view.showError();
        });
    }


    /**
     * 解析计划数据
     */
    private boolean parseListPlanTrainingNew(ListPlanTrainingNew listPlanTrainingNew) {
        // Any exception in the steps below is caught and turned into a false result.
        try {
            LogUtils.showCoutomMessage("state", "listPlanTrainingNew=" + listPlanTrainingNew);
            // flag holds only this insert's result. The later steps still run when it is false,
            // and flag is what is returned.
            boolean flag = MainManager.getInstance().trainingPlanManager.insertListPlanTrainingNew(listPlanTrainingNew);
            LogUtils.showCoutomMessage("state", "flag=" + flag);
            BigPeriodTrainingPlan bigPeriodTrainingPlan = MainManager.getInstance().trainingPlanManager.getBigPeriodTrainingPlan();
            Log.v("bptp", "\t" + bigPeriodTrainingPlan.toString());
            // The first period plan supplies the default record id; an empty list throws here and
            // the method returns false.
            List<PeriodTrainingPlan> listptp = bigPeriodTrainingPlan.getPeriodTrainingPlan(true);
            Log.v("listptp", "\t" + listptp.toString());
            UserPeriodTrainingRecord userPeriodTrain = null;
            // When the server sent no user period record, a new one is built from that first
            // period plan's id, the current time in seconds, and "Y".
            userPeriodTrain = listPlanTrainingNew.getUserPeriodTrainingPlan() != null ? listPlanTrainingNew.getUserPeriodTrainingPlan() : new UserPeriodTrainingRecord(listptp.get(0).getId(), System.currentTimeMillis() / 1000, "Y");
            //计划数据插入
            MainManager.getInstance().trainingPlanManager.insertUserPeriodTrainPlan(userPeriodTrain);
            //记录计划天数与循环次数
            if (listPlanTrainingNew.getPlanDays() == 0) {
                // A day count of 0 initialises the train day to 0; any other count updates it to
                // the server value.
                MainManager.getInstance().trainingPlanManager.initTrainDay(0);
            } else {
                MainManager.getInstance().trainingPlanManager.updateTrainDay(listPlanTrainingNew.getPlanDays());
            }

            // Same rule for loop times; the init call receives the value, which is 0 on this
            // branch.
            if (listPlanTrainingNew.getPeriodLoopTimes() == 0) {
                MainManager.getInstance().trainingPlanManager.initLoopTimes(listPlanTrainingNew.getPeriodLoopTimes());
            } else {
                MainManager.getInstance().trainingPlanManager.updateLoopTime(listPlanTrainingNew.getPeriodLoopTimes());
            }
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");

            // Reads back the stored day and loop count so the log shows what was actually saved.
            Log.v(getClass().getSimpleName(), "计划训练是否初始化：第" +MainManager.getInstance().trainingPlanManager.queryTrainDay() + "天");
            Log.v(getClass().getSimpleName(), "计划训练是否初始化：第" + MainManager.getInstance().trainingPlanManager.queryLoopTime() + "次循环");
            return flag;
        } catch (Exception e) {
            LogUtils.showCoutomMessage("计划", e.getMessage());
            e.printStackTrace();
        }
        // Reached only after an exception was caught above.
        return false;
    }




    /**
     * Uploads a share with the access token, date, type and file path. The request runs on the io
     * scheduler and the reply is handled on the main thread.
     */
    public void share(String shareDate, String shareType, String filePath){
        new RetrofitNetMananger("").requestRxNetWork().uploadShare(UserInfoManage.getInstance().getUserClient().getAccessToken()
                ,shareDate,shareType,filePath).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).

                subscribe(new Consumer<ShareBean>() {
                              @Override
                              public void accept(ShareBean shareBean) throws Throwable {
                                  LogUtils.showCoutomMessage("shareBean", "分享=" + shareBean.toString(), "i");
                                  // shareDate is checked only when the reply arrives, so a null
                                  // date still sends the request but nothing is shown. The bean
                                  // reaches the view only when CODE equals "0"; any other code is
                                  // logged and dropped.
                                  if(shareDate!=null){
                                      if(shareBean.getCODE().equals("0"))
                                          view.showData(shareBean);
                                  }
                              }
                          }
                        , new Consumer<Throwable>() {
                            // Any failure, including an exception thrown in the success consumer,
                            // ends here and is shown through view.showError.
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                /**显示提示*/
                                view.showError();

                            }
                        });
    }
}
