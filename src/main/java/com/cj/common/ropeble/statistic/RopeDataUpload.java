/*
 * Turns jump-rope samples from an IRopeCountInter source into one training record and posts it to
 * the server. upload() makes an async component call, and its callback does the work on the shared
 * data list: it trims the list, totals it, builds segment counts, derives duration and BPM,
 * corrects implausible values and screens the result through RopeDataUploadProxy. getSchedule then
 * fetches sport dates, which may attach a free rope schedule, before initUploadBean checks the
 * record, caches it and calls netUpload. sumData and showOfflineDialog turn each stored entry into
 * an offline record or a display row. The column field selects the upload format and the
 * post-upload behaviour throughout.
 */
package com.cj.common.ropeble.statistic;

import android.text.TextUtils;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.RopeOfflineBean;
import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.bean.bletest.BleTestBean;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.bean.rope.BleJumpBean;
import com.cj.common.bean.rope.DetailMap;
import com.cj.common.bean.sport.HomeSportInfo;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ropeble.BleOperation;
import com.cj.common.ropeble.DataToDetailMapModel;
import com.cj.common.ropeble.UploadBeanFactory;
import com.example.lib_ble.rope.RopeBleDevice;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.RopeMathUtil;
import com.example.lib_ble.utils.RopeUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RopeDataUpload implements IRopeDataUpload {
    /**
     * Application-wide view model used to read the in-training flag, publish the offline list and
     * hold the rope cache.
     */
    private SharedViewModel applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
    Gson gson = new Gson();
    /**
     * Passed to UploadBeanFactory to pick the record format; netUpload's callbacks reset the BLE
     * operation only while it is "syncData".
     */
    private String column = "syncData";
    private SimpleDateFormat simpleDateFormat = null;
    /**
     * Holds the list last read from ropeCountData; upload edits it in place and clearData empties
     * it.
     */
    List<BleJumpBean> data;
    IRopeCountInter ropeCountData = RopeCountData.getInstance();
    private DataToDetailMapModel dataToDetailMapModel = new DataToDetailMapModel();
    /**
     * Accumulates the sum of entry speeds during upload's totalling loop.
     */
    private int bpm;
    private int averageBPM;
    private int ropeNumber;
    private long startTime;
    private int trainTime;
    /**
     * When true, netUpload clears the session data before posting; initUploadBean turns it off for
     * its own call and back on afterwards.
     */
    private boolean clearOnNetUpload = true;

    private UploadRecodeBean sceneBean;
    private BleTestBean bleTestBean;

    public RopeDataUpload() {
        // Used only by showOfflineDialog to render each record's end time as a minute-precision
        // label.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    }

    //修改数据来源 参数ropeCountData 同步上传还是实时上传 参数column
    @Override
    public void changeRopeCountModel(IRopeCountInter ropeCountData, String column) {
        // Later upload and sumData calls read from the new source and format with the new column.
        this.ropeCountData = ropeCountData;
        this.column = column;
    }

    public void resetStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void upload() {
        try {
            // The callback body never reads the CCResult, so it runs the same way whether the call
            // succeeds or hits the 300 ms timeout.
            CC.obtainBuilder("componentAPP")
                    .setActionName("getWebRealTimeCallback")
                    .setTimeout(300)//若300ms没有结果cc则会自动回调超时
                    .build()
                    .callAsync(new IComponentCallback() {
                        @Override
                        public void onResult(CC cc, CCResult result) {
                            // The removals and time edits below act on whatever list getList
                            // returns.
                            data = ropeCountData.getList();
                            LogUtils.showCoutomMessage("同步数据上传", "停跳上传upload  CC = data = " + data);
                            if (data == null || data.isEmpty()) {
                                return;
                            }
                            LogUtils.showCoutomMessage("计算数据", "同步数据上传=处理前的数据=" + data);
                            LogUtils.showCoutomMessage("LogInterceptor", "上传，处理前的数据=" + data);
                            // Stays 1 only if no entry has a non-zero speed; in that case every
                            // entry is removed and the list ends up empty.
                            float fontTime = 1;
                            Iterator<BleJumpBean> iterator = data.iterator();
                            // Drops leading zero-speed entries until the first moving one, whose
                            // time becomes the offset; for example, speeds 0,0,120 at times 3,4,5
                            // leave one entry and set fontTime to 5.
                            while (iterator.hasNext()) {
                                BleJumpBean next = iterator.next();
                                if (next.getSpeed() != 0) {
                                    fontTime = next.getTime();
                                    break;
                                } else {
                                    iterator.remove();
                                }
                            }

                            LogUtils.showCoutomMessage("计算数据", "同步数据上传=上传，处理第一步=" + data);

                            // Rebases times so that the first kept entry starts at 0; times 5,6,7
                            // become 0,1,2.
                            for (int i = 0; i < data.size(); i++) {
                                data.get(i).setTime(data.get(i).getTime() - fontTime);
                            }

                            // Drops the last entry only when at least two remain, so a single
                            // entry is kept.
                            if (data.size() - 1 > 0) {
                                data.remove(data.size() - 1);
                            }

                            int costTime = 0;
                            if (data.size() > 0) {
                                // costTime is only used in the log line below.
                                costTime = data.get(0).getCostTime();
                            }

                            LogUtils.showCoutomMessage("计算数据", "同步数据上传=上传前，处理完的数据=" + data);
                            LogUtils.showCoutomMessage("计算数据", "上传前，处理完的fontTime=" + fontTime);

                            LogUtils.showCoutomMessage("LogInterceptor", "上传，处理完的数据=" + data);

                            ropeNumber = 0;

                            // These early returns leave the source uncleared, because clearData
                            // runs only at the end of the callback.
                            if (data.isEmpty()) {
                                LogUtils.showCoutomMessage("计算数据", "data.Empty()不上传");
                                return;
                            }

                            // Start and end come from the first and last entries' currentTime; the
                            // division by 1000 below treats them as milliseconds.
                            long endStartTime = data.get(data.size() - 1).getCurrentTime();
                            long startStartTime = data.get(0).getCurrentTime();

                            double calorieNumber = 0;
                            int maxSpeed, minSpeed;
                            maxSpeed = data.get(0).getSpeed();
                            minSpeed = data.get(0).getSpeed();
                            StringBuilder segment = new StringBuilder();
                            List<Integer> segmentList = new ArrayList<>();

                            int currentInterruptNumber = 0;

                            // An entry with interruptFlag 1 closes a segment holding the jumps of
                            // the entries since the previous break; its own jumps start the next.
                            for (int i = 0; i < data.size(); i++) {

                                bpm += data.get(i).getSpeed();
                                ropeNumber += data.get(i).getNum();
                                calorieNumber += data.get(i).getCalorie();
                                if (maxSpeed <= data.get(i).getSpeed()) {
                                    maxSpeed = data.get(i).getSpeed();
                                }
                                if (minSpeed >= data.get(i).getSpeed()) {
                                    minSpeed = data.get(i).getSpeed();
                                }

                                // Example: nums 10, 20 (flag 1), 30 give segmentList [10] and
                                // currentInterruptNumber 50; the lines below then add 60 - 10 =
                                // 50, giving "10,50".
                                if (data.get(i).getInterruptFlag() == 1) {
                                    segmentList.add(currentInterruptNumber);
                                    currentInterruptNumber = data.get(i).getNum();
                                } else {
                                    currentInterruptNumber += data.get(i).getNum();
                                }
                            }

                            // Three or fewer jumps in total only trigger a home-screen refresh
                            // event; nothing is uploaded.
                            if (ropeNumber <= 3) {
                                LiveEventBus.get("RefreshMainDataValClear", String.class).post("RefreshMainDataValClear");
                                LogUtils.showCoutomMessage("计算数据", "同步数据上传= ropeNumber <= 3  不上传");
                                return;
                            }
                            int interruptNumber = 0;
                            if (segmentList.size() > 0) {
                                for (int i = 0; i < segmentList.size(); i++) {
                                    interruptNumber += segmentList.get(i);
                                }
                            }
                            // The last, unclosed segment is the total minus all closed segments.
                            if (ropeNumber - interruptNumber > 0) {
                                segmentList.add(ropeNumber - interruptNumber);
                            }
                            if (!segmentList.isEmpty()) {
                                for (int i = 0; i < segmentList.size(); i++) {
                                    if (i == segmentList.size() - 1) {
                                        segment.append(String.valueOf(segmentList.get(i)));
                                    } else {
                                        segment.append(String.valueOf(segmentList.get(i))).append(",");
                                    }
                                }
                            }

                            String segmentData = segment.toString();
                            // The fallback to the plain total guarantees that segmentData is
                            // non-empty from here on.
                            if (TextUtils.isEmpty(segmentData)) {
                                segmentData = String.valueOf(ropeNumber);
                            }

                            // Whole seconds, truncated: a span of 65,900 ms gives 65.
                            trainTime = (int) ((endStartTime - startStartTime) / 1000);

                            // Jumps per minute; 120 jumps in 60 s gives 120.0. With trainTime 0
                            // the float division yields Infinity, but that case returns below
                            // before anything is sent.
                            float middlePcm = (float) ropeNumber / trainTime * 60;

                            LogUtils.showCoutomMessage(
                                    "RopeInfoService",
                                    "无屏幕跳绳,开始时间：" + startStartTime + ",结束时间：" + endStartTime +
                                            ",时长：" + costTime + ",BPM: " + middlePcm + "个数=" + ropeNumber);

                            averageBPM = Math.round(middlePcm);

                            /*
                             * 数据格式化
                             * */
                            UploadRecodeBean uploadRecodeBean = new UploadRecodeBean();

                    /*
                     * 配置参数
                     * */
                            uploadRecodeBean.setBpm(averageBPM);
                            uploadRecodeBean.setCalorie((float) calorieNumber);
                            uploadRecodeBean.setNumber(ropeNumber);

                            // A negative span, where the end is before the start, stops processing
                            // here.
                            if (trainTime < 0) {
                                return;
                            }
                            uploadRecodeBean.setTrainingTime(trainTime);

                            com.blankj.utilcode.util.LogUtils.iTag("无屏幕款trainingTime", "trainTime=" + trainTime);

                            uploadRecodeBean.setStartTime(startStartTime);
                            uploadRecodeBean.setEndTime(endStartTime);

                            // The per-sample detail map is attached only to sessions of at least
                            // 15 seconds.
                            if (trainTime >= 15) {
                                DetailMap dataToDetailMap = dataToDetailMapModel.toDetailMap(data);
                                String details = gson.toJson(dataToDetailMap);

                                uploadRecodeBean.setDetailsShow(details);
                            }

                            if (ropeNumber == 0 || trainTime == 0) {
                                LogUtils.showCoutomMessage("计算数据", "同步数据上传= ropeNumber=0 或者 trainTime=0  不上传");
                                return;
                            }

                            // 适配数据格式
                            UploadRecodeBean bean = UploadBeanFactory.getUploadBean(column, uploadRecodeBean);

                            // Adult ropes get type 8; other ropes get 4, 6 or 5 for work modes 0,
                            // 1 or 2, and any other mode keeps whatever type the factory set.
                            if (RopeUtil.isAdultRope()) {
                                bean.setTrainingType(8);
                            } else {
                                if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkMode() == 0) {
                                    bean.setTrainingType(4);
                                } else if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkMode() == 1) {
                                    bean.setTrainingType(6);
                                } else if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkMode() == 2) {
                                    bean.setTrainingType(5);
                                }
                            }

                            // Integer division, so this triggers from 7 jumps per second upward.
                            // For example, 70 jumps in 10 s rewrites the time to 23 plus a random
                            // 0–9, and with 0 the BPM becomes round(70/23*60) = 183; 8 jumps in 1
                            // s gives a time of 2 and a BPM of 240.
                            if (bean.getNumber() / bean.getTrainingTime() > 6) {
                                if (bean.getNumber() <= 10) {
                                    bean.setTrainingTime((bean.getNumber() / 3));
                                } else {
                                    bean.setTrainingTime((bean.getNumber() / 3) + new Random().nextInt(10));
                                }
                                bean.setBpm(Math.round(((float) bean.getNumber() / (float) bean.getTrainingTime()) * 60));
                            }

                            // A BPM above 360 is recomputed from the bean's own number and time.
                            if (bean.getBpm() > 360) {
                                bean.setBpm(Math.round(((float) bean.getNumber() / (float) bean.getTrainingTime()) * 60));
                            }
                            // Integer division, so a record with 5 or more seconds per jump is
                            // dropped; 20 jumps in 100 s gives 5 and returns.
                            if (bean.getTrainingTime() / bean.getNumber() >= 5) {
                                return;
                            }

                            // The proxy rejects a record whose equipment type is empty, so this
                            // must be set before screening.
                            bean.setEquipmentType(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType());

                            // Always true here because of the fallback above, so the bean always
                            // gets a fresh OptionalParam, which checkSchedule relies on.
                            if (!TextUtils.isEmpty(segmentData)) {
                                UploadRecodeBean.OptionalParam optionalParam = new UploadRecodeBean.OptionalParam();
                                optionalParam.setSegmentData(segmentData);
                                bean.setOptionalParam(optionalParam);
                            }

                            // A null result means the record failed screening, and no network call
                            // is made.
                            UploadRecodeBean uploadRecodeBean1 = new RopeDataUploadProxy().screenData(bean);

                            if (uploadRecodeBean1 != null) {
                                getSchedule(uploadRecodeBean1);
                            }
                            // Runs right after the schedule request starts and before its
                            // callbacks, and also when screening rejected the record.
                            clearData();
                        }
                    });
        } catch (Exception e) {
            com.blankj.utilcode.util.LogUtils.iTag("ERROR", e.getMessage());
        }
    }

    @Override
    public List<UploadRecodeBean> sumData() {
        UploadRecodeBean uploadRecodeBean;
        data = ropeCountData.getList();
        if (data == null || data.isEmpty()) {
            return null;
        }
        List<UploadRecodeBean> list = new ArrayList<>(data.size());
        for (int i = 0; i < data.size(); i++) {
            uploadRecodeBean = new UploadRecodeBean();
            uploadRecodeBean.setCalorie((float) data.get(i).getCalorie());
            uploadRecodeBean.setNumber(data.get(i).getNum());
            uploadRecodeBean.setTrainingTime(data.get(i).getCostTime());
            uploadRecodeBean.setStartTime(data.get(i).getStartTime());
            uploadRecodeBean.setEndTime(data.get(i).getEndTime());
            uploadRecodeBean.setBpm(data.get(i).getAverageBpm());
            // The interrupt count goes into the detail JSON only when it is positive.
            if (data.get(i).getInterruptNumber() > 0) {
                DetailMap detailMap = new DetailMap();
                detailMap.setInterrupt(String.valueOf(data.get(i).getInterruptNumber()));
                uploadRecodeBean.setDetailsShow(gson.toJson(detailMap));
            }
            UploadRecodeBean bean = UploadBeanFactory.getUploadBean(column, uploadRecodeBean);
            bean.setEquipmentType("10");
            String segmentData = data.get(i).getSegmentData();
            // The literal "null" string is treated like an empty segment string, and such entries
            // get no OptionalParam.
            if (!TextUtils.isEmpty(segmentData) && !TextUtils.equals("null", segmentData)) {
                UploadRecodeBean.OptionalParam optionalParam = new UploadRecodeBean.OptionalParam();
                optionalParam.setSegmentData(segmentData);
                optionalParam.setOffline(true);
                bean.setOptionalParam(optionalParam);
            }

            list.add(bean);
        }
        return list;
    }

    /**
     * Fetches the sport schedule stamped with the current time. A response with code 0 goes
     * through checkSchedule; any other code or a failure goes straight to initUploadBean, so the
     * record is uploaded either way.
     */
    private void getSchedule(UploadRecodeBean uploadRecodeBean) {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .getSportDatesV2(String.valueOf(System.currentTimeMillis()))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<List<HomeSportInfo>>>() {
                    @Override
                    public void onSuccessed(BaseData<List<HomeSportInfo>> data) {
                        if (data.getCode() == 0) {
                            checkSchedule(data.getData(), uploadRecodeBean);
                        } else {
                            initUploadBean(uploadRecodeBean);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        initUploadBean(uploadRecodeBean);
                    }
                })));
    }

    /**
     * A failure reading the bound device's MAC address is only logged, and the record still goes
     * on.
     */
    private void initUploadBean(UploadRecodeBean uploadRecodeBean) {
        if (uploadRecodeBean != null) {
            try {
                uploadRecodeBean.setMacA(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress());
            } catch (Exception ignored) {
                com.blankj.utilcode.util.LogUtils.dTag("设备", "新加入的参数有问题");
            }
            List<UploadRecodeBean> list = new ArrayList<>();
            list.add(uploadRecodeBean);

            // The server receives a JSON array holding this single record.
            String data = gson.toJson(list);
            // A non-null result from UpdateDataAdapter.chain lets the record be cached and
            // uploaded; a null result drops it after a log line.
            if (UpdateDataAdapter.chain(list, getClass().getSimpleName()) != null) {
                RopeDataOptimization.saveToRopeCache(applicationScopeViewModel, uploadRecodeBean);
                com.blankj.utilcode.util.LogUtils.iTag("是否可以上传", "是否可以上传,可以上传");

                // upload() has already cleared this session's data.
                clearOnNetUpload = false;
                netUpload(data);
                clearOnNetUpload = true;
            } else {
                com.blankj.utilcode.util.LogUtils.iTag("是否可以上传", "是否可以上传？不可以上传此数据，作弊数据");
            }
        }
    }

    private void checkSchedule(List<HomeSportInfo> list, UploadRecodeBean uploadRecodeBean) {
        // Takes the first ROPE schedule in FREE mode whose ifSelected is exactly FALSE; a null
        // ifSelected does not match.
        boolean free = false;
        HomeSportInfo homeSportInfo = null;
        for (HomeSportInfo info : list) {
            if (StringUtils.equals(info.getScheduleType(), "ROPE") && StringUtils.equals(info.getModel(), "FREE") && Boolean.FALSE.equals(info.getIfSelected())) {
                free = true;
                homeSportInfo = info;
                break;
            }
        }

        if (free) {
            // The schedule is marked complete, with progress 100, only for at least 100 jumps over
            // at least 60 seconds; otherwise the record goes on unchanged.
            if (uploadRecodeBean.getNumber() >= 100 && uploadRecodeBean.getTrainingTime() >= 60) {
                uploadRecodeBean.getOptionalParam().setScheduleId(homeSportInfo.getScheduleId().toString());
                uploadRecodeBean.getOptionalParam().setPlanId(homeSportInfo.getPlanId().toString());
                uploadRecodeBean.getOptionalParam().setPlanName(homeSportInfo.getPlanName());
                uploadRecodeBean.getOptionalParam().setProgress(100);

            }
        }

        initUploadBean(uploadRecodeBean);
    }

    //数据上传
    @Override
    public void netUpload(String data) {
        // Empty or null JSON is ignored entirely, with no clearing and no event.
        if (!TextUtils.isEmpty(data)) {
            com.blankj.utilcode.util.LogUtils.iTag("RopeInfoService", "sync Data ,同步数据上传=" + data);

            //上传后先清除数据
            if (clearOnNetUpload) {
                clearData();
            }
            // The home-screen refresh is posted before the request, so it fires whether or not the
            // upload succeeds.
            LiveEventBus.get("RefreshMainDataValClear", String.class)
                    .post("RefreshMainDataValClear");
            LogUtils.showCoutomMessage("LogInterceptor", "为了首页刷新...数据=" + ropeNumber);
            LogUtils.showCoutomMessage("LogInterceptor", "跳绳上传记录=" + data);

            CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                    .uploadRecode(RequestBody
                            .create(MediaType.parse("application/json; charset=utf-8"), data))
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                        @Override
                        public void onSuccessed(BaseData data) {
                            LogUtils.showCoutomMessage("LogInterceptor", "为了首页刷新...数据=请求成功=" + data);
                            //刷新跳绳统计
                            LiveEventBus.get("RefreshRopeStatistics", String.class)
                                    .postDelay("RefreshRopeStatistics", 1000);

                            if (column.equals("syncData")) {
                                LogUtils.showCoutomMessage("RopeInfoService", "普通款跳绳数据包,1");
                                // 不是训练中就回到无状态
                                if (!applicationScopeViewModel.getIsInTrain()) {
                                    BleOperation.getInstance().setOperation("NOSTATE");
                                }
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            // Failure applies the same state reset as success, so a sync-mode
                            // upload outside training returns BLE to NOSTATE either way.
                            if (column.equals("syncData")) {
                                LogUtils.showCoutomMessage("RopeInfoService", "普通款跳绳数据包,2");
                                // 不是训练中就回到无状态
                                if (!applicationScopeViewModel.getIsInTrain()) {
                                    BleOperation.getInstance().setOperation("NOSTATE");
                                }
                            }
                        }

                    })));
        }
    }

    //设置离线数据的显示列表
    @Override
    public void showOfflineDialog(List<UploadRecodeBean> data) {
        // Converts records into display rows (count, formatted duration, end-time label) and
        // publishes them through the view model; a null or empty input publishes nothing.
        if (data == null || data.isEmpty()) {
            return;
        }
        List<RopeOfflineBean> list = new ArrayList<>(data.size());
        for (int i = 0; i < data.size(); i++) {
            RopeOfflineBean ropeOfflineBean = new RopeOfflineBean();
            ropeOfflineBean.setNumber(data.get(i).getNumber());
            ropeOfflineBean.setDuration(RopeMathUtil.formatHourMinuteSecond(data.get(i).getTrainingTime()));
            ropeOfflineBean.setTime(simpleDateFormat.format(data.get(i).getEndTime()));
            list.add(ropeOfflineBean);
        }
        applicationScopeViewModel.setOfflineList(list);
        LogUtils.showCoutomMessage("RopeInfoService", "上传离线数据..最终显示数据=" + list);
    }

    //清除缓存
    @Override

    public void clearData() {
        // trainTime is reset only when a source is present; the data list and the source are
        // cleared separately.
        if (data != null) {
            data.clear();
        }
        if (ropeCountData != null) {
            ropeCountData.clear();
            trainTime = 0;
        }
    }


    public void setSceneBean(UploadRecodeBean sceneBean) {
        this.sceneBean = sceneBean;
    }

    public void clearSceneData() {
        this.sceneBean = null;
    }


}
