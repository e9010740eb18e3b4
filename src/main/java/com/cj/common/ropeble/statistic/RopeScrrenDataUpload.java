/*
 * Turns one finished jump session from a screen-equipped Bluetooth rope into a training record and
 * sends it to the server. upload() waits for a component callback, then reads totals from the
 * bound device, merges the live chart with the chart saved in slot 1, and filters or corrects
 * implausible speed or duration. It then sets the training type from the work mode and training
 * state, and runs the record through the proxy screen. Records that pass are matched against the
 * day's rope schedules, checked by UpdateDataAdapter, cached and posted by netUpload. sumData and
 * showOfflineDialog turn counter records into offline upload beans and into display rows, and
 * clearData empties the shared counter list that the other methods read.
 */
package com.cj.common.ropeble.statistic;

import android.os.Environment;
import android.text.TextUtils;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.RopeOfflineBean;
import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.bean.bletest.BleTestBean;
import com.cj.base.mananger.MyApplication;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.bean.rope.BleJumpBean;
import com.cj.common.bean.rope.DetailMap;
import com.cj.common.bean.rope.RopeChartSaveBean;
import com.cj.common.bean.rope.RopeSaveBean;
import com.cj.common.bean.sport.HomeSportInfo;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ropeble.BleOperation;
import com.cj.common.ropeble.DataToDetailMapModel;
import com.cj.common.ropeble.UploadBeanFactory;
import com.cj.common.ropeble.bledeal.RopeSaveFileUtil;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.RopeMathUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//有屏幕蓝牙数据上报
public class RopeScrrenDataUpload implements IRopeDataUpload {
    /**
     * App-wide view model: supplies the in-training flag, receives the offline display list, and
     * is passed to the rope cache.
     */
    private SharedViewModel applicationScopeViewModel;
    /**
     * Only logged in upload() and zeroed in clearData; the speed check in upload() declares a
     * local of the same name that hides it.
     */
    private int trainTime;
    private int ropeNumber;
    private long startTime;
    private int averageBPM;
    private int bpm;
    Gson gson;
    /**
     * Points to the list returned by the counting model; upload() shifts its times in place, and
     * clearData() empties it.
     */
    List<BleJumpBean> data;
    /**
     * Shared mode key rewritten many times inside upload(); netUpload's callbacks read whatever
     * value it holds when the response arrives.
     */
    private String column = "syncData";
    private SimpleDateFormat simpleDateFormat = null;
    private BleTestBean bleTestBean;
    //本地保存用的单线程
    private static final ExecutorService SAVE_EXECUTOR = Executors.newSingleThreadExecutor();

    //跳绳数据计算模型
    IRopeCountInter ropeCountData;
    //图表处理工具类
    private DataToDetailMapModel dataToDetailMapModel;

    /**
     * Starts with the RopeCountData singleton as the counting model; changeRopeCountModel can
     * replace it.
     */
    public RopeScrrenDataUpload() {
        applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
        gson = new Gson();
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        ropeCountData = RopeCountData.getInstance();

        dataToDetailMapModel = new DataToDetailMapModel();
    }

    //切换绳操数据计算模型
    @Override
    public void changeRopeCountModel(IRopeCountInter mIropeCountInter, String column) {
        // The column set here lasts only until the next upload() callback, which overwrites it.
        this.ropeCountData = mIropeCountInter;
        this.column = column;
    }

    /**
     * All work happens in the component callback, which runs once the componentAPP action answers
     * or the 300 ms timeout passes; the result itself is never inspected.
     */
    @Override
    public void upload() {

        // The catch covers building and dispatching the component call; the callback body runs
        // later, outside this try.
        try {
            CC.obtainBuilder("componentAPP")
                    .setActionName("getWebRealTimeCallback")
                    .setTimeout(300)
                    .build()
                    .callAsync(new IComponentCallback() {
                        @Override
                        public void onResult(CC cc, CCResult result) {
                            // Reads the list again at callback time, so points counted after
                            // upload() was called are included.
                            data = ropeCountData.getList();
                            LogUtils.iTag("计算数据", "list个数=" + ",data=" + data);

                            //1.删除前面的0数据
                            RopeDataOptimization.removeRopeDataFontZeroData(data);

                            //2.封装需要上传的数据
                            UploadRecodeBean uploadRecodeBean = new UploadRecodeBean();
                            // Totals come from the currently bound device, not from the counted
                            // list; an unbound device would fail at get().
                            uploadRecodeBean.setCalorie(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getCalorie());
                            uploadRecodeBean.setNumber(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber());
                            uploadRecodeBean.setTrainingTime(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getTrainTime());
                            uploadRecodeBean.setStartTime(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStartTime());
                            //结束时间采用当前时间
                            uploadRecodeBean.setEndTime(System.currentTimeMillis());
                            //(跳绳数/跳绳时间)*60
                            float bModel = (float) uploadRecodeBean.getNumber() / uploadRecodeBean.getTrainingTime() * 60;
                            LogUtils.iTag("有屏幕款上传前设置数据", "number=" + uploadRecodeBean.getNumber());
                            LogUtils.iTag("有屏幕款上传前设置数据", "TrainingTime=" + uploadRecodeBean.getTrainingTime());
                            LogUtils.iTag("有屏幕款上传前设置数据", "bpmFloat=" + bModel);
                            // Worked example: 120 jumps over 60 s gives (float)120 / 60 * 60 =
                            // 120.0, so bpm 120. The cast applies to the count before dividing, so
                            // the result is not truncated to whole jumps per second.
                            uploadRecodeBean.setBpm(Math.round(bModel));
                            // Mode key 0→free, 1→time, 2→num; any other work mode leaves it empty.
                            column = "";

                            //如果工作模式为自由跳=0、定时跳=1、定数跳=2
                            if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkMode() == 0) {
                                uploadRecodeBean.setTrainingType(4);
                                column = "free";
                            } else if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkMode() == 1) {
                                uploadRecodeBean.setTrainingType(6);
                                column = "time";
                            } else if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkMode() == 2) {
                                uploadRecodeBean.setTrainingType(5);
                                column = "num";
                            }
                            String chart = "";
                            int timeIndex = 0;

                            //读取本地保存的图表数据
                            RopeChartSaveBean bean = (RopeChartSaveBean) RopeSaveFileUtil.getRopeSavedBean(1);
                            if (bean != null) {
                                chart = bean.getNumberChart();
                                timeIndex = bean.getTimeIndex();
                            }

                            //事件包
                            com.cj.base.log.LogUtils.logLongMsg("RopeInfoService", "画图需求，取到的，chart=" + ",timeIndex=" + timeIndex + "，trainTime=" + trainTime);
                            com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "事件包，trainTime=" + trainTime);

                            if (bean != null) {
                                // Shifts each new point past the saved chart; with timeIndex 13, a
                                // point at 2 s becomes 15.5 s, so the merged chart keeps rising in
                                // time.
                                if (timeIndex > 0 && data != null && !data.isEmpty()) {
                                    com.cj.base.log.LogUtils.logLongMsg("RopeInfoService", "画图需求，取到的，data=" + data);
                                    for (int i = 0; i < data.size(); i++) {
                                        float j = data.get(i).getTime() + timeIndex + 0.5f;
                                        data.get(i).setTime(j);
                                    }
                                }
                                //与本地保存的图表拼接
                                DetailMap realTimeDetailMap = dataToDetailMapModel.toDetailMap(data);
                                // The new detail map's number series is joined onto the saved
                                // chart string, and the joined string replaces it in the map and
                                // in the next saveChart call.
                                String eventStr = realTimeDetailMap.getNumber();
                                chart = RopeDataOptimization.chartStringSplit(chart, eventStr);
                                realTimeDetailMap.setNumber(chart);
                                uploadRecodeBean.setDetailsShow(gson.toJson(realTimeDetailMap));
                            } else {
                                DetailMap realTimeDetailMap = dataToDetailMapModel.toDetailMap(data);
                                chart = realTimeDetailMap.getNumber();
                                uploadRecodeBean.setDetailsShow(gson.toJson(realTimeDetailMap));
                            }

                            //图表数据保存到本地
                            saveChart(chart);

                            // The factory is always called with "syncData", whatever the work
                            // mode; the mode key is set again just below.
                            column = "syncData";

                            // The factory returns the bean that all later checks and the upload
                            // use; uploadRecodeBean is not used again after this call.
                            UploadRecodeBean screeningData = UploadBeanFactory.getUploadBean(column, uploadRecodeBean);

                            //如果正在训练中设置模式
                            if (applicationScopeViewModel.getIsInTrain()) {
                                // During training, types 4/6/5 for free, timed and counted modes,
                                // without a training name.
                                if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkMode() == 0) {
                                    screeningData.setTrainingType(4);
                                    column = "free";
                                } else if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkMode() == 1) {
                                    screeningData.setTrainingType(6);
                                    column = "time";
                                } else if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkMode() == 2) {
                                    screeningData.setTrainingType(5);
                                    column = "num";
                                }
                            } else {
                                // Outside training, types 11/13/12 are used, each with a Chinese
                                // mode name.
                                if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkMode() == 0) {
                                    screeningData.setTrainingType(11);
                                    screeningData.setTrainingName("自由跳");
                                    column = "free";
                                } else if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkMode() == 1) {
                                    screeningData.setTrainingType(13);
                                    screeningData.setTrainingName("定时跳");
                                    column = "time";
                                } else if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkMode() == 2) {
                                    screeningData.setTrainingType(12);
                                    screeningData.setTrainingName("定数跳");
                                    column = "num";
                                }
                            }

                            LogUtils.iTag("上传", "trainingType=" + screeningData.getTrainingType());

                            // Equipment type is the bound device's type, unlike sumData, which
                            // fixes it at "9".
                            screeningData.setEquipmentType(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType());

                            //设置分段数据
                            UploadRecodeBean.OptionalParam optionalParam = new UploadRecodeBean.OptionalParam();
                            // Segments come from the device and are flagged online;
                            // checkScheduleProgress later writes schedule fields into this same
                            // object.
                            optionalParam.setSegmentData(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSegmentData());
                            optionalParam.setOffline(false);
                            screeningData.setOptionalParam(optionalParam);


                            //训练时间异常时不上传
                            if (screeningData.getTrainingTime() <= 0) {
                                // On this early return and the next one, clearData is skipped, so
                                // the counted list stays as it is.
                                return;
                            }
                            //跳绳速度过快时按每秒3次重新估算训练时间
                            if (screeningData.getNumber() / screeningData.getTrainingTime() > 6) {
                                // Integer division: 700 jumps in 100 s gives 7, which is above 6,
                                // so the time becomes 700 / 3 = 233 plus a random 0–9. With time
                                // at least 1 s, reaching this branch needs at least 7 jumps, so
                                // the new time is never 0.
                                int trainTime;
                                if (screeningData.getNumber() <= 10) {
                                    trainTime = screeningData.getNumber() / 3;
                                } else {
                                    trainTime = screeningData.getNumber() / 3 + new Random().nextInt(10);
                                }
                                screeningData.setTrainingTime(trainTime);
                                screeningData.setBpm(Math.round((float) screeningData.getNumber() / screeningData.getTrainingTime() * 60));
                            }

                            //速度过快时重新计算bpm
                            if (screeningData.getBpm() > 360) {
                                // Recomputes bpm from the current count and time with the same
                                // formula as before.
                                screeningData.setBpm(Math.round((float) screeningData.getNumber() / screeningData.getTrainingTime() * 60));
                            }

                            //跳绳时间过长而次数过少时不上传
                            if (screeningData.getNumber() <= 0 || screeningData.getTrainingTime() / screeningData.getNumber() >= 5) {
                                // Integer ratio of seconds per jump: 10 jumps in 50 s gives 5, so
                                // the record is dropped; a count of 0 is caught first and never
                                // reaches the division.
                                return;
                            }
                            //现场包，把数据保存到本地
                            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                                // Queued on the single save thread, so it runs after the chart
                                // save queued above; the lambda reads the final screeningData
                                // after all corrections.
                                SAVE_EXECUTOR.submit(() -> {
                                    RopeSaveBean bean1 = new RopeSaveBean();
                                    bean1.setCalorie(screeningData.getCalorie());
                                    bean1.setTrainingTime(screeningData.getTrainingTime());
                                    bean1.setNumber(screeningData.getNumber());
                                    com.cj.base.log.LogUtils.showCoutomMessage("ropeInfoService", "现场包需求...保存的现场包数据=" + bean1);
                                    //将现场包数据保存在本地
                                    RopeSaveFileUtil.saveToLocal(bean1, 2);
                                });
                            }

                            // A null return from the proxy screen drops the record without a
                            // network call.
                            UploadRecodeBean uploadBean = new RopeDataUploadProxy().screenData(screeningData);
                            if (uploadBean != null) {
                                //计划匹配用的设定次数或设定时间
                                int num = 0;
                                if (StringUtils.equals(column, "num")) {
                                    // For counted mode the target is the device's set count; for
                                    // timed mode it is the set time; free mode keeps 0, which
                                    // checkSchedule does not compare.
                                    num = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetNumber();
                                } else if (StringUtils.equals(column, "time")) {
                                    num = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetTime();
                                }
                                getSchedule(uploadBean, column, num);
                            }
                            // Runs as soon as the schedule request has been started; uploadBean
                            // has already copied the totals, so clearing the list does not change
                            // it.
                            clearData();
                        }
                    });
        } catch (Exception e) {
            LogUtils.iTag("ERROR", e.getMessage());
            LogUtils.iTag("RopeInfoService", "事件包...错误" + e.getMessage());
        }
    }

    /**
     * Fetches the day's sport plans, with the current milliseconds as the query argument. A
     * non-zero code or a failed request uploads the record without schedule fields.
     */
    private void getSchedule(UploadRecodeBean uploadRecodeBean, String type, int num) {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .getSportDatesV2(String.valueOf(System.currentTimeMillis()))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<List<HomeSportInfo>>>() {
                    @Override
                    public void onSuccessed(BaseData<List<HomeSportInfo>> data) {
                        // Only code 0 is taken as a valid plan list.
                        if (data.getCode() == 0) {
                            checkSchedule(data.getData(), type, num, uploadRecodeBean);
                        } else {
                            initUploadBean(uploadRecodeBean);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        initUploadBean(uploadRecodeBean);
                    }
                })));
    }

    /**
     * Takes the first entry that matches; if none matches, the record goes straight to
     * initUploadBean.
     */
    private void checkSchedule(List<HomeSportInfo> homeSportInfoList, String type, int num, UploadRecodeBean uploadRecodeBean) {
        boolean isSchedule = false;
        HomeSportInfo homeSportInfo = null;
        for (HomeSportInfo homeSportsInfo : homeSportInfoList) {
            if (StringUtils.equals(homeSportsInfo.getScheduleType(), "ROPE")) {
                int sportNum = homeSportsInfo.getNum() == null ? 0 : homeSportsInfo.getNum();
                int sportTime = homeSportsInfo.getTime() == null ? 0 : homeSportsInfo.getTime();
                // && binds tighter than ||, so there are three separate cases: counted mode with
                // COUNT and the same target, timed mode with TIME and the same target, or free
                // mode with FREE. Each also requires ifSelected to be Boolean.FALSE; a null flag
                // never matches.
                if ((StringUtils.equals(type, "num") && StringUtils.equals(homeSportsInfo.getModel(), "COUNT") && num == sportNum
                        && Boolean.FALSE.equals(homeSportsInfo.getIfSelected())) || StringUtils.equals(type, "time") && StringUtils.equals(homeSportsInfo.getModel(), "TIME") && num == sportTime
                        && Boolean.FALSE.equals(homeSportsInfo.getIfSelected()) || StringUtils.equals(type, "free") && StringUtils.equals(homeSportsInfo.getModel(), "FREE")
                        && Boolean.FALSE.equals(homeSportsInfo.getIfSelected())) {
                    isSchedule = true;
                    homeSportInfo = homeSportsInfo;
                    break;
                }
            }

        }
        if (isSchedule) {
            checkScheduleProgress(homeSportInfo, type, num, uploadRecodeBean);
        } else {
            initUploadBean(uploadRecodeBean);
        }
    }

    /**
     * Progress is all or nothing. A record that falls short is still uploaded, just without plan
     * ids.
     */
    private void checkScheduleProgress(HomeSportInfo homeSportInfo, String type, int num, UploadRecodeBean uploadRecodeBean) {
        int progress = 0;
        if (StringUtils.equals(type, "num")) {
            // Half the target is enough: with a set count of 200, 100 jumps gives 100 ≥ 100.0, so
            // progress is 100.
            progress = uploadRecodeBean.getNumber() >= num * 0.5 ? 100 : 0;
        } else if (StringUtils.equals(type, "time")) {
            progress = uploadRecodeBean.getTrainingTime() >= num * 0.5 ? 100 : 0;
        } else if (StringUtils.equals(type, "free")) {
            // Free plans have no target, so a fixed bar of at least 50 jumps and 60 s is used
            // instead.
            progress = uploadRecodeBean.getNumber() >= 50 && uploadRecodeBean.getTrainingTime() >= 60 ? 100 : 0;
        }
        if (progress == 100) {
            // getOptionalParam() is the object set in upload(); scheduleId and planId are assumed
            // non-null here.
            uploadRecodeBean.getOptionalParam().setScheduleId(homeSportInfo.getScheduleId().toString());
            uploadRecodeBean.getOptionalParam().setPlanId(homeSportInfo.getPlanId().toString());
            uploadRecodeBean.getOptionalParam().setPlanName(homeSportInfo.getPlanName());
            uploadRecodeBean.getOptionalParam().setProgress(100);
        }
        initUploadBean(uploadRecodeBean);
    }

    /**
     * Last step for every path from getSchedule, whether or not a plan matched.
     */
    private void initUploadBean(UploadRecodeBean uploadRecodeBean) {
        if (uploadRecodeBean != null) {
            try {
                // A missing MAC only logs; the upload still goes ahead.
                uploadRecodeBean.setMacA(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress());
            } catch (Exception e) {
                LogUtils.dTag("设备", "新加入的参数有问题");
            }
            //上传数据
            List<UploadRecodeBean> list = new ArrayList<>();
            list.add(uploadRecodeBean);
            // The chain is given a one-record list and the class name; a null return marks the
            // record as cheating data and skips both the cache and the upload.
            if (UpdateDataAdapter.chain(list, this.getClass().getSimpleName()) != null) {
                //本地保存一份缓存
                RopeDataOptimization.saveToRopeCache(applicationScopeViewModel, uploadRecodeBean);
                //绳操数据上传
                netUpload(gson.toJson(list));
                LogUtils.iTag("是否可以上传", "是否可以上传,可以上传");
            } else {
                LogUtils.iTag("是否可以上传", "是否可以上传？不可以上传此数据，作弊数据");
            }
        }
    }

    private void saveChart(String chart) {
        // Runs on the shared single thread, so saves reach the file in the order they were
        // submitted.
        SAVE_EXECUTOR.submit(() -> {
            RopeChartSaveBean bean1 = new RopeChartSaveBean();
            bean1.setNumberChart(chart);
            try {
                // The time index comes from the last comma entry's second |-field: "…,35|12.5"
                // gives 12.5 + 1 = 13.5, stored as 13. An empty or malformed chart throws, and the
                // bean is saved without an index.
                String[] list = chart.split(",");
                String[] chartArray = list[list.length - 1].split("\\|");
                float f = Float.parseFloat(chartArray[1]);
                bean1.setTimeIndex((int) (f + 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
            //将图表数据保存在本地
            com.cj.base.log.LogUtils.logLongMsg("RopeInfoService", "画图需求...保存的现场包画图数据=" + bean1);
            // Overwrites slot 1, which upload() reads at the start of the next session.
            RopeSaveFileUtil.saveToLocal(bean1, 1);
        });
    }

    /**
     * Blank JSON does nothing; otherwise it clears the counter and the home data before the
     * request is sent.
     */
    @Override
    public void netUpload(String json) {
        if (!TextUtils.isEmpty(json)) {
            LogUtils.iTag("RopeInfoService", "事件包...sync Data ,同步数据上传=" + json);

            clearData();

            // Tells listeners to clear the home values before the new record arrives.
            LiveEventBus.get("RefreshMainDataValClear", String.class).post("RefreshMainDataValClear");
            com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "为了首页刷新...数据=" + ropeNumber);
            com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "现场包需求...上传=" + json);
            com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "跳绳上传记录=" + json);
            CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                    .uploadRecode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                        @Override
                        public void onSuccessed(BaseData data) {
                            com.cj.base.log.LogUtils.showCoutomMessage("计算数据", "list个数=" + ",清除数据2");
                            com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "为了首页刷新...数据=请求成功=" + data);
                            // After success, the statistics refresh is posted with a 1000 ms
                            // delay.
                            LiveEventBus.get("RefreshRopeStatistics", String.class).postDelay("RefreshRopeStatistics", 1000);
                            // The BLE operation is reset only when column still reads "syncData"
                            // and no training is running. After upload(), that holds only for work
                            // modes other than 0, 1 and 2.
                            if (column.equals("syncData")) {
                                com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "普通款跳绳数据包,1");
                                if (!applicationScopeViewModel.getIsInTrain()) {
                                    BleOperation.getInstance().setOperation("NOSTATE");
                                }
                            }
                        }

                        @Override
                        public void onFailed(String message) {
                            com.cj.base.log.LogUtils.showCoutomMessage("计算数据", "list个数=" + ",清除数据3");
                            if (column.equals("syncData")) {
                                com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "普通款跳绳数据包,2");
                                if (!applicationScopeViewModel.getIsInTrain()) {
                                    BleOperation.getInstance().setOperation("NOSTATE");
                                }
                            }
                        }
                    })));
        }
    }

    //将计数数据汇总为上传记录
    @Override
    public List<UploadRecodeBean> sumData() {
        List<BleJumpBean> mData = ropeCountData.getList();
        data = mData;
        if (mData == null || mData.isEmpty()) {
            return null;
        }
        List<UploadRecodeBean> recodeBeans = new ArrayList<>(mData.size());
        for (int i = 0; i < mData.size(); i++) {
            UploadRecodeBean uploadRecodeBean = new UploadRecodeBean();
            uploadRecodeBean.setCalorie((float) mData.get(i).getCalorie());
            uploadRecodeBean.setNumber(mData.get(i).getNum());
            uploadRecodeBean.setTrainingTime(mData.get(i).getCostTime());
            uploadRecodeBean.setStartTime(mData.get(i).getStartTime());
            uploadRecodeBean.setEndTime(mData.get(i).getEndTime());
            uploadRecodeBean.setBpm(mData.get(i).getAverageBpm());

            // The detail map is attached only when there were interruptions, and it holds just
            // that count.
            if (mData.get(i).getInterruptNumber() > 0) {
                DetailMap detailMap = new DetailMap();
                detailMap.setInterrupt(String.valueOf(mData.get(i).getInterruptNumber()));
                uploadRecodeBean.setDetailsShow(gson.toJson(detailMap));
            }

            // Counter type 5 maps to the counted key, 6 to timed, and every other value to free.
            String column = "free";
            switch (mData.get(i).getTrainingType()) {
                case 5://计数模式
                    column = "num";
                    break;
                case 6://定时模式
                    column = "time";
                    break;
            }
            UploadRecodeBean uploadBean = UploadBeanFactory.getUploadBean(column, uploadRecodeBean);

            if (TextUtils.equals(column, "free")) {
                uploadBean.setTrainingType(11);
                uploadBean.setTrainingName("自由跳");
            } else if (TextUtils.equals(column, "time")) {
                uploadBean.setTrainingType(13);
                uploadBean.setTrainingName("定时跳");
            } else if (TextUtils.equals(column, "num")) {
                uploadBean.setTrainingType(12);
                uploadBean.setTrainingName("定数跳");
            }

            // Offline records always get equipment type "9", whatever device is bound.
            uploadBean.setEquipmentType("9");

            String segmentData = mData.get(i).getSegmentData();
            // Segment text that is empty or the literal "null" is skipped, leaving the bean
            // without optional params.
            if (!TextUtils.isEmpty(segmentData) && !TextUtils.equals("null", segmentData)) {
                UploadRecodeBean.OptionalParam optionalParam = new UploadRecodeBean.OptionalParam();
                optionalParam.setSegmentData(segmentData);
                optionalParam.setOffline(true);
                uploadBean.setOptionalParam(optionalParam);
            }
            recodeBeans.add(uploadBean);
        }
        return recodeBeans;
    }

    //离线数据显示
    @Override
    public void showOfflineDialog(List<UploadRecodeBean> list) {
        if (list != null && !list.isEmpty()) {
            List<RopeOfflineBean> offlineList = new ArrayList<>(list.size());
            for (int i = 0; i < list.size(); i++) {
                RopeOfflineBean ropeOfflineBean = new RopeOfflineBean();
                ropeOfflineBean.setNumber(list.get(i).getNumber());
                ropeOfflineBean.setDuration(RopeMathUtil.formatHourMinuteSecond(list.get(i).getTrainingTime()));
                // End time is shown in "yyyy-MM-dd HH:mm" with the China locale, so seconds are
                // dropped.
                ropeOfflineBean.setTime(simpleDateFormat.format(list.get(i).getEndTime()));
                offlineList.add(ropeOfflineBean);
            }
            applicationScopeViewModel.setOfflineList(offlineList);
            LogUtils.iTag("RopeInfoService", "上传离线数据..最终显示数据=" + offlineList);
        }

    }

    @Override
    public void clearData() {
        if (data != null) {
            data.clear();
        }

        if (ropeCountData != null) {
            ropeCountData.clear();
            // trainTime is zeroed only when a counting model exists.
            trainTime = 0;
        }
    }
}
