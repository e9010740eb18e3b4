/*
 * Builds jump-rope training records and sends them to the server's uploadRecode endpoint as a
 * one-element JSON array. uploadScheduleFinish posts a plan-completion record at once and reports
 * the outcome through ScheduleListener. Both upload overloads first make an asynchronous CC call
 * to componentAPP and do all their work in its callback: they read the Bundle, derive times, bpm,
 * gaps and optional parameters, pass the bean through UploadBeanFactory and UpdateDataAdapter,
 * then notify LiveEventBus listeners, queue the record for retry and upload it. Times, bpm and
 * exam results live in instance fields that each call overwrites, and upload(Bundle) reads
 * segmentDataTime only as set earlier through setSegmentDataTime. After each record upload,
 * whether it succeeds or fails, claimData may post a version check or send the rope sendNotOta.
 */
package com.telbelia.rope.services;

import android.os.Bundle;
import android.text.TextUtils;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.RetryFileUtil;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.bean.BigBinder;
import com.cj.common.bean.rope.BleJumpBean;
import com.cj.common.bean.sport.HomeSportInfo;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ropeble.DataToDetailMapModel;
import com.cj.common.ropeble.UploadBeanFactory;
import com.cj.common.ropeble.statistic.UpdateDataAdapter;
import com.cj.common.utils.UnitUtil;
import com.example.lib_ble.command.NormalRopeCommand;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.RopeUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.utils.GsonUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.rope.exam.beans.ExamBean;
import com.telbelia.rope.exam.utils.ExamScoreUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 上传服务
 */
public class DataUploadIntentService {
    private static final String TAG = "上传统计";
    /**
     * Timeout handed to the CC call builder in both upload overloads.
     */
    private final int TIME_OUT = 300;
    /**
     * Exam score. upload(Bundle) seeds it from the bundle's score and replaces it when an exam
     * lookup succeeds, so a failed lookup leaves the bundle value in place.
     */
    private int score;
    /**
     * Jumps still needed for the next exam score. It is written only in the exam branch, so it
     * keeps an earlier call's value when not recomputed, for example at 180 or more jumps with
     * examType 0.
     */
    private int scoreGap;
    /**
     * Exam level string. Like scoreGap, it survives from a previous call when the primary-school
     * lookup returns null.
     */
    private String level;
    /**
     * Workout start and end in epoch milliseconds. Each upload call rewrites them before they are
     * stored on the bean.
     */
    private long startTime, endTime;
    /**
     * Segment timing sent as an optional parameter by upload(Bundle) only. The screenless overload
     * takes its own argument of the same name, which shadows this field.
     */
    private String segmentDataTime;
    /**
     * Average jumps per minute. The screenless upload recomputes it only when the BLE sample list
     * is non-empty; otherwise the bean receives whatever value a previous call left.
     */
    private int averageBPM;

    /**
     * Application-wide view model. It holds the offline-sync flags read by claimData and the retry
     * map filled by saveToRetryListAndFile.
     */
    private SharedViewModel applicationScopeViewModel;

    public DataUploadIntentService() {
        applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
    }

    /**
     * Uploads a finished plan session straight away, without the CC round trip. bpm uses integer
     * division, so minute must be non-zero or ArithmeticException is thrown.
     */
    public void uploadScheduleFinish(int minute, int number, int trainingId, int progress, String planId, String scheduleId, String planName,
                                     ScheduleListener listener) {
        UploadRecodeBean bean = new UploadRecodeBean();
        // Example: 1100 jumps over 10 minutes gives bpm 110. Fewer jumps than minutes gives 0,
        // which falls through to MET 0.
        int bpm = number / minute;
        float MET;
        // MET steps by cadence: 1–99 gives 8.8, 100–119 gives 11.8, 120 and above gives 12.3, and
        // anything else (0 or negative) gives 0.
        if (bpm >= 1 && bpm <= 99) {
            MET = 8.8f;
        } else if (bpm >= 100 && bpm <= 119) {
            MET = 11.8f;

        } else if (bpm >= 120) {
            MET = 12.3f;
        } else {
            MET = 0f;
        }
        // Calories are MET × weight × 3.5 / 200 × minutes. With bpm 110 and a weight of 60 this is
        // 11.8 × 60 × 3.5 / 200 × 10 ≈ 123.9.
        float cal = MET * UserInfoManage.getInstance().getUserClient().getWeight() * 3.5f / 200f * minute;
        bean.setNumber(number);
        // Training time is sent in seconds, hence minutes × 60.
        bean.setTrainingTime(minute * 60);
        bean.setBpm(bpm);
        bean.setCalorie(cal);
        bean.setTrainingType(trainingId);
        // Start, end and upload time all use the moment of the call. The session length is carried
        // only by the training time.
        long current = System.currentTimeMillis();
        bean.setStartTime(current);
        bean.setEndTime(current);
        bean.setUploadTime(current);
        bean.setTrainingName(planName);
        UploadRecodeBean.OptionalParam optionalParam = new UploadRecodeBean.OptionalParam();
        optionalParam.setScheduleId(scheduleId);
        optionalParam.setPlanId(planId);
        optionalParam.setPlanName(planName);
        optionalParam.setProgress(progress);
        // The direct flag is true here, whereas the schedule branch of upload(Bundle) sets it
        // false for the same kind of plan fields.
        optionalParam.setDirect(true);
        bean.setOptionalParam(optionalParam);

        List<UploadRecodeBean> uploadRecodeBeanList = new ArrayList<>();
        uploadRecodeBeanList.add(bean);
        // The endpoint takes a JSON array, so even a single record is wrapped in a list.
        String json = GsonUtils.toJson(uploadRecodeBeanList);
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .uploadRecode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                    @Override
                    public void onSuccessed(BaseData baseData) {
                        // Success means server code 0. Any other code is reported as failure
                        // together with the server's message.
                        listener.onScheduleListener(baseData.getCode() == 0, baseData.getMessage());
                    }

                    @Override
                    public void onFailed(String msg) {
                        // A network or parsing failure reaches the listener as false with the
                        // error text.
                        listener.onScheduleListener(false, msg);
                    }
                })));
    }

    /**
     * 无屏幕跳绳统计
     */
    public void upload(Bundle bundle, double calories, String c, double score, String segmentDataTime) {
        // Screenless-rope upload. Calories, the column c, the score and the segment timing arrive
        // as arguments rather than in the bundle. c decides the training type for the train_Hot
        // and train_Practice columns, and the score parameter shadows the score field.
        try {


            // The record is built only once the componentAPP action returns. The CCResult is never
            // read, so the callback does the same work whatever that call reports.
            CC.obtainBuilder("componentAPP")
                    .setActionName("getWebRealTimeCallback")
                    .setTimeout(TIME_OUT)
                    .build()
                    .callAsync(new IComponentCallback() {
                        @Override
                        public void onResult(CC cc, CCResult ccResult) {
                            LogUtils.iTag(TAG, "上传数据=" + bundle);
                            String segmentData = bundle.getString("segmentData");
                            String practiceType = bundle.getString("practiceType", "none");
                            int levelChallengeType = bundle.getInt("levelChallengeType", 0);
                            int trainingType = bundle.getInt("trainingId", 0);
                            int practiceId = bundle.getInt("practiceId", 0);
                            String trainingName = bundle.getString("trainingName");
                            String activityId = bundle.getString("activityId");

                            String workId = bundle.getString("workId");
                            double kcal = calories;
                            boolean isZero = bundle.getBoolean("isZero",false);
                            LogUtils.iTag(TAG, "嗨燃上传..." + "segmentData=" + segmentData);
                            LogUtils.iTag(TAG, "嗨燃上传..." + "segmentDataTime=" + segmentDataTime);
                            LogUtils.iTag(TAG, "嗨燃上传..." + "activityId=" + activityId);
                            int divideNum = bundle.getInt("divideNum", 0);
                            int time = bundle.getInt("time", 0);
                            // number arrives as a string. A missing or non-numeric value makes
                            // parseInt throw inside the callback.
                            int number = Integer.parseInt(bundle.getString("number"));
                            int examType = bundle.getInt("examType", 0);
                            int examGender = bundle.getInt("examGender", 0);
                            // BLE jump samples arrive through a BigBinder stored under data. A
                            // null or empty list only skips the bpm calculation and the detail
                            // map.
                            BigBinder bigBinder = (BigBinder) bundle.getBinder("data");
                            ArrayList<BleJumpBean> dqRopeBleDataList = (ArrayList<BleJumpBean>) bigBinder.getData();
                            
                            LogUtils.iTag(TAG, "ropeNumber=" + number + "\t ,column=" + c);
                            
                            // Sessions of three jumps or fewer are dropped. This also guarantees
                            // number is at least 4, so the later integer divisions by number are
                            // always defined.
                            if (number <= 3) {
                                LogUtils.iTag(TAG, "ropeNumber==0");
                                return;
                            }
                            if (dqRopeBleDataList != null && !dqRopeBleDataList.isEmpty()) {
                                // Times taken from the first and last samples feed only the log
                                // message below. Further down they are replaced by the bundle's
                                // startTime and endTime.
                                startTime = dqRopeBleDataList.get(0).getCurrentTime();
                                int costTime = dqRopeBleDataList.get(0).getCostTime();
                                endTime = dqRopeBleDataList.get(dqRopeBleDataList.size() - 1).getCurrentTime();
                                
                                // This is float division. For example, 300 jumps in 120 s gives
                                // 150 bpm. A time of 0 gives infinity, which Math.round turns into
                                // Integer.MAX_VALUE until the duration correction replaces it.
                                float bpmFloat = (number / (float) time) * 60F;
                                averageBPM = Math.round(bpmFloat);
                                
                                com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "无屏幕跳绳,startTime: " + startTime + ",endTime: " + endTime +
                                        ",trainTime: " + time + ",costTime: " + costTime + ",ropeNumber: " + number + ",bpm: " + averageBPM + "," + bpmFloat + "," + "bpmFloat=" + bpmFloat);
                            }
                            UploadRecodeBean bean = new UploadRecodeBean();
                            bean.setBpm(averageBPM);
                            bean.setCalorie((float) kcal);
                            
                            // The per-sample detail map is attached only for sessions of at least
                            // 15 seconds that have samples.
                            if (time >= 15) {
                                if (dqRopeBleDataList != null && !dqRopeBleDataList.isEmpty()) {
                                    DataToDetailMapModel toDetailMapModel = new DataToDetailMapModel();
                                    bean.setDetailsShow(com.example.lib_network.utils.GsonUtils.toJson(toDetailMapModel.toDetailMap(dqRopeBleDataList)));
                                } else {
                                    LogUtils.iTag(TAG, "data数据不存在");
                                }
                            }
                            startTime = bundle.getLong("startTime");
                            endTime = bundle.getLong("endTime");

                            // Fallback chain: a missing end becomes start plus the duration, and
                            // if that is still not positive, end becomes now. Example with start
                            // 0, end 0 and time 60: end becomes 60000, which is far older than
                            // five minutes. The next check then sets end to now and start to now
                            // minus 60 s.
                            if (endTime <= 0) {
                                endTime = startTime + time * 1000L;
                            }

                            if (endTime <= 0) {
                                endTime = System.currentTimeMillis();
                            }
                            //结束时间早于5分钟前时，以当前时间为结束时间
                            if (endTime <= System.currentTimeMillis() - 300000L) {
                                endTime = System.currentTimeMillis();
                                startTime = endTime - time * 1000L;
                            }
                            // A start that is still missing is derived back from end and the
                            // duration.
                            if (startTime <= 0) {
                                startTime = endTime - time * 1000L;
                            }


                            bean.setEndTime(endTime);
                            // examGender 0 is sent as 1, and any other value is sent as 2.
                            bean.setGender(examGender == 0 ? 1 : 2);
                            //等级挑战
                            bean.setLevelChallengeType(levelChallengeType);
                            bean.setNumber(number);
                            // A negative duration stops the upload. It is checked only here, after
                            // the time fields have already been derived from it.
                            if (time < 0) {
                                return;
                            }
                            bean.setTrainingTime(time);
                            bean.setStartTime(startTime);
                            // successGap is how many jumps the session fell short of divideNum.
                            // For example, divideNum 100 and 80 jumps give 20; meeting or beating
                            // the target gives 0.
                            if (number < divideNum) {
                                bean.setSuccessGap(divideNum - number);
                            } else {
                                bean.setSuccessGap(0);
                            }
                            bean.setTrainingId(trainingType);
                            bean.setTrainingName(trainingName);
                            bean.setUploadTime(System.currentTimeMillis());
                            com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "1上传记录之前的beanTemp=" + bean + "c=" + c);
                            // From here on, the bean returned by UploadBeanFactory for column c is
                            // the one uploaded. Every check below reads its values, not those of
                            // the bean built above.
                            UploadRecodeBean uploadBean = UploadBeanFactory.getUploadBean(c, bean);
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "上传记录之前的bean=" + uploadBean);
                            // Equipment type comes from the currently bound rope.
                            uploadBean.setEquipmentType(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType());
                            // With segment data, the optional parameters carry it along with
                            // workId, the free-purchase flag, a non-empty activityId, a non-zero
                            // practiceId and the timing argument. Without segment data, only a
                            // non-zero practiceId is attached.
                            if (!TextUtils.isEmpty(segmentData)) {
                                UploadRecodeBean.OptionalParam optionalParam = new UploadRecodeBean.OptionalParam();
                                optionalParam.setSegmentData(segmentData);
                                optionalParam.setFreePurchase(isZero);
                                optionalParam.setOffline(false);
                                optionalParam.setWorkId(workId);
                                optionalParam.setHasSegmentData(true);
                                if (activityId != null && !TextUtils.isEmpty(activityId)) {
                                    optionalParam.setActivityId(activityId);
                                }
                                if (practiceId != 0) {
                                    optionalParam.setPracticeId(practiceId);
                                }
                                optionalParam.setSegmentDataTime(segmentDataTime);
                                uploadBean.setOptionalParam(optionalParam);
                            } else if (practiceId != 0) {
                                UploadRecodeBean.OptionalParam optionalParam = new UploadRecodeBean.OptionalParam();
                                optionalParam.setPracticeId(practiceId);
                                uploadBean.setOptionalParam(optionalParam);
                            }
                            //每秒超过6次时修正训练时长与bpm
                            if (uploadBean.getTrainingTime() == 0 || (uploadBean.getNumber() / uploadBean.getTrainingTime()) > 6) {
                                int result;
                                if (uploadBean.getNumber() <= 10) {
                                    result = uploadBean.getNumber() / 3;
                                } else {
                                    Random random = new Random();
                                    int value = random.nextInt(10);
                                    result = (uploadBean.getNumber() / 3) + value;
                                }
                                uploadBean.setTrainingTime(result);
                                uploadBean.setBpm(Math.round(((float) uploadBean.getNumber() / (float) uploadBean.getTrainingTime()) * 60f));
                            }
                            // Recomputes bpm from the upload bean's own number and training time.
                            // This replaces an oversized value that may have come from averageBPM
                            // or from the factory.
                            if (uploadBean.getBpm() > 360) {
                                uploadBean.setBpm(Math.round(((float) uploadBean.getNumber() / (float) uploadBean.getTrainingTime()) * 60f));
                            }
                            // Integer ratio of seconds to jumps. For example, 100 s for 20 jumps
                            // gives 5, so the record is dropped without any notification or
                            // upload.
                            if ((uploadBean.getTrainingTime() / uploadBean.getNumber()) >= 5) { //时间是次数的5倍，删除这条记录
                                return;
                            }
                            // The caller's calories are rounded by UnitUtil and replace the value
                            // set on the pre-factory bean.
                            uploadBean.setCalorie(UnitUtil.numberRoundFloat(kcal));
                            // The column chooses the training type: train_Hot becomes 15, and
                            // train_Practice becomes 17 for SEP_MUSIC_ACTIVITY and 16 otherwise.
                            // Both columns also take the score argument truncated to int.
                            if (TextUtils.equals(c, "train_Hot")) {
                                uploadBean.setTrainingType(15);
                                uploadBean.setScore((int) score);
                            }
                            if (TextUtils.equals(c, "train_Practice")) {
                                if (StringUtils.equals(practiceType, "SEP_MUSIC_ACTIVITY")) {
                                    uploadBean.setTrainingType(17);
                                } else {
                                    uploadBean.setTrainingType(16);
                                }
                                uploadBean.setScore((int) score);
                            }
                            List<UploadRecodeBean> uploadRecodeBeanList = new ArrayList<>();

                            uploadRecodeBeanList.add(uploadBean);
                            // The JSON is produced before UpdateDataAdapter.chain runs. Any change
                            // chain makes to the beans therefore does not appear in the text that
                            // is sent.
                            String json = GsonUtils.toJson(uploadRecodeBeanList);
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "生成的json=" + json);
                            // A null result from chain means the record is rejected and only
                            // logged. Any non-null list lets the upload go ahead.
                            List<UploadRecodeBean> list = UpdateDataAdapter.chain(uploadRecodeBeanList, this.getClass().getSimpleName());
                            if (list != null) {
                                LogUtils.iTag("是否可以上传", "是否可以上传,可以上传");
                                if (!TextUtils.isEmpty(json)) {
                                    com.cj.base.log.LogUtils.logLongMsg("LogInterceptor", "嗨燃...跳绳上传记录=" + json);
                                    LogUtils.iTag(TAG, "嗨燃...跳绳上传记录=" + json);
                                    //主页跳绳情况刷新
                                    LiveEventBus.get("RopeMainDataUpdate", UploadRecodeBean.class).post(uploadBean);
                                    RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setNumber(0);
                                    if (!TextUtils.isEmpty(json)) {
                                        // The record is queued for retry before the request is
                                        // sent, keyed by its start time.
                                        saveToRetryListAndFile(uploadBean);
                                        LiveEventBus.get("RefreshRopeStatistics", String.class).post("RefreshRopeStatistics");
                                        // Success and failure both end in claimData; the response
                                        // body is not examined.
                                        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                                                .uploadRecode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                                                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                                                    @Override
                                                    public void onSuccessed(BaseData baseData) {
                                                        claimData();
                                                    }

                                                    @Override
                                                    public void onFailed(String msg) {
                                                        claimData();
                                                    }
                                                })));

                                    }
                                } else {
                                    LogUtils.iTag(TAG, "json是null,不上传");
                                }
                            } else {
                                LogUtils.iTag("是否可以上传", "是否可以上传？不可以上传此数据，作弊数据");
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions raised while building and dispatching the CC call are printed and logged
            // here.
            e.printStackTrace();
            LogUtils.iTag(TAG, "报错=" + e.getMessage());
        }
    }


    /**
     * 常规
     */
    public void upload(Bundle bundle) {
        // Regular upload. Every value, including the column under state, the calories and the
        // score, comes from the bundle. The exam column also gets a score, level and gap from
        // ExamScoreUtil.
        try {


            CC.obtainBuilder("componentAPP")
                    .setActionName("getWebRealTimeCallback")
                    .setTimeout(TIME_OUT)
                    .build()
                    .callAsync(new IComponentCallback() {
                        @Override
                        public void onResult(CC cc, CCResult ccResult) {
                            LogUtils.iTag(TAG, "上传数据=" + bundle);
                            LogUtils.iTag("服务器时间", "服务器时间=" + "上传");
                            String segmentData = bundle.getString("segmentData");
                            boolean hasSchedule = bundle.getBoolean("hasSchedule", false);
                            int levelChallengeType = bundle.getInt("levelChallengeType", 0);
                            int bestResult = bundle.getInt("bestTime", 0);
                            int trainingType = bundle.getInt("trainingId", 0);
                            String trainingName = bundle.getString("trainingName");
                            // c comes from state and is later compared with equals, so a bundle
                            // without state throws NullPointerException inside the callback.
                            String c = bundle.getString("state");

                            String workId = bundle.getString("workId");
                            double kcal = bundle.getDouble("kcal", 0);
                            boolean isZero = bundle.getBoolean("isZero",false);
                            // Seeds the shared score field from the bundle; the exam branch may
                            // replace it.
                            score = (int) bundle.getDouble("score");
                            int divideNum = bundle.getInt("divideNum", 0);
                            int time = bundle.getInt("time", 0);
                            int number = Integer.parseInt(bundle.getString("number"));
                            int examType = bundle.getInt("examType", 0);
                            int examGender = bundle.getInt("examGender", 0);
                            BigBinder bigBinder = (BigBinder) bundle.getBinder("data");
                            ArrayList<BleJumpBean> dqRopeBleDataList = (ArrayList<BleJumpBean>) bigBinder.getData();
                            LogUtils.iTag(TAG, "ropeNumber=" + number + "\t ,column=" + c);

                            if (number <= 3) {
                                LogUtils.iTag(TAG, "ropeNumber==0");
                                return;
                            }
                            // Unlike the screenless path, times come straight from the bundle, and
                            // bpm is computed even when there are no BLE samples.
                            startTime = bundle.getLong("startTime");
                            endTime = bundle.getLong("endTime");

                            // Example: 200 jumps in 60 s gives 200 bpm. A time of 0 yields
                            // Integer.MAX_VALUE until the duration correction below resets it.
                            float bpmFloat = (number / (float) time) * 60F;
                            averageBPM = Math.round(bpmFloat);

                            com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "无屏幕跳绳,startTime: " + startTime + ",endTime: " + endTime +
                                    ",trainTime: " + time + ",ropeNumber: " + number + ",bpm: " + averageBPM + "," + bpmFloat + "," + "bpmFloat=" + bpmFloat);
                            UploadRecodeBean bean = new UploadRecodeBean();
                            bean.setBpm(averageBPM);
                            bean.setCalorie((float) kcal);

                            if (time >= 15) {
                                if (dqRopeBleDataList != null && !dqRopeBleDataList.isEmpty()) {
                                    DataToDetailMapModel toDetailMapModel = new DataToDetailMapModel();
                                    bean.setDetailsShow(com.example.lib_network.utils.GsonUtils.toJson(toDetailMapModel.toDetailMap(dqRopeBleDataList)));
                                } else {
                                    LogUtils.iTag(TAG, "data数据不存在");
                                }
                            }
                            // Same fallback chain as the screenless upload: end from start plus
                            // duration, then now, then now when end is older than five minutes,
                            // then start derived from end.
                            if (endTime <= 0) {
                                endTime = startTime + time * 1000L;
                            }

                            if (endTime <= 0) {
                                endTime = System.currentTimeMillis();
                            }
                            //结束时间早于5分钟前时，以当前时间为结束时间
                            if (endTime <= System.currentTimeMillis() - 300000L) {
                                endTime = System.currentTimeMillis();
                                startTime = endTime - time * 1000L;
                            }
                            if (startTime <= 0) {
                                startTime = endTime - time * 1000L;
                            }


                            bean.setEndTime(endTime);
                            bean.setGender(examGender == 0 ? 1 : 2);
                            // Exam column. examType 0 uses the senior high school table, where the
                            // next-score gap is recomputed only below 180 jumps. Other types use
                            // the primary tables chosen by gender, and a null ExamBean leaves
                            // score, level and gap at their earlier values.
                            if (c.equals("exam")) {
                                if (examType == 0) {
                                    level = String.valueOf(ExamScoreUtil.getScoreSeniorHighSchool(number));
                                    if (number < 180) {
                                        scoreGap = ExamScoreUtil.getHighSchoolNextScore(number);
                                    }
                                    score = ExamScoreUtil.getScoreSeniorHighSchool(number);
                                } else {
                                    ExamBean examBean;
                                    if (examGender == 0) {
                                        examBean = ExamScoreUtil.getScoreByPrimaryMale(number, examType);
                                    } else {
                                        examBean = ExamScoreUtil.getScoreByPrimaryFaMale(number, examType);
                                    }
                                    if (examBean != null) {
                                        scoreGap = examBean.getNextScoreNumber();
                                        score = examBean.getScore();
                                        // Level here is derived from the score, whereas examType 0
                                        // stores the numeric score itself as the level string.
                                        level = ExamScoreUtil.getExamStateString(score);
                                    }
                                }
                                bean.setLevel(level);
                                bean.setScore(score);
                                bean.setScoreGap(scoreGap);
                            }
                            //等级挑战
                            bean.setLevelChallengeType(levelChallengeType);
                            bean.setNumber(number);
                            if (time < 0) {
                                return;
                            }
                            bean.setTrainingTime(time);
                            bean.setStartTime(startTime);
                            if (number < divideNum) {
                                bean.setSuccessGap(divideNum - number);
                            } else {
                                bean.setSuccessGap(0);
                            }
                            bean.setTrainingId(trainingType);
                            bean.setTrainingName(trainingName);
                            bean.setUploadTime(System.currentTimeMillis());
                            com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "1上传记录之前的beanTemp=" + bean + "c=" + c);
                            UploadRecodeBean uploadBean = UploadBeanFactory.getUploadBean(c, bean);
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "上传记录之前的bean=" + uploadBean);
                            com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "上传记录之前的bean=" + uploadBean);
                            uploadBean.setEquipmentType(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType());
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "训练的fragment...上传前segmentData=" + segmentData);
                            if (!TextUtils.isEmpty(segmentData)) {
                                UploadRecodeBean.OptionalParam optionalParam = new UploadRecodeBean.OptionalParam();
                                optionalParam.setSegmentData(segmentData);
                                optionalParam.setFreePurchase(isZero);
                                optionalParam.setHasSegmentData(true);
                                optionalParam.setOffline(false);
                                // Schedule sessions copy the schedule id, plan id, plan name and
                                // progress from the scheduleDetails JSON. They mark the record as
                                // not direct.
                                if (hasSchedule) {
                                    int scheduleProgress = bundle.getInt("scheduleProgress", 0);
                                    String scheduleDetails = bundle.getString("scheduleDetails", "");
                                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "scheduleDetails = " + scheduleDetails);
                                    HomeSportInfo bean1 = com.blankj.utilcode.util.GsonUtils.fromJson(scheduleDetails, HomeSportInfo.class);
                                    optionalParam.setScheduleId(bean1.getScheduleId().toString());
                                    optionalParam.setPlanId(bean1.getPlanId().toString());
                                    optionalParam.setPlanName(bean1.getPlanName());
                                    optionalParam.setProgress(scheduleProgress);
                                    optionalParam.setDirect(false);
                                }
                                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "训练的fragment...上传前=" + "before");
                                // The segmentDataTime field, set through setSegmentDataTime, is
                                // sent only when it is non-empty.
                                if (!TextUtils.isEmpty(segmentDataTime)) {
                                    optionalParam.setSegmentDataTime(segmentDataTime);
                                }
                                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "训练的fragment...上传前=" + SPUtils.getInstance().getBoolean("isZeroThird"));
                                // The isZeroThird preference decides whether the stored
                                // punchinActivityId is attached to the record.
                                if (SPUtils.getInstance().getBoolean("isZeroThird")) {
                                    optionalParam.setActivityId(SPUtils.getInstance().getString("punchinActivityId"));
                                }
                                uploadBean.setOptionalParam(optionalParam);
                            } else {
                                // Without segment data, an optional parameter object is attached
                                // only when isZeroThird is set.
                                UploadRecodeBean.OptionalParam optionalParam = new UploadRecodeBean.OptionalParam();
                                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "训练的fragment...上传前=" + SPUtils.getInstance().getBoolean("isZeroThird"));
                                if (SPUtils.getInstance().getBoolean("isZeroThird")) {
                                    optionalParam.setActivityId(SPUtils.getInstance().getString("punchinActivityId"));
                                    uploadBean.setOptionalParam(optionalParam);
                                }
                            }
                            //每秒超过6次时修正训练时长与bpm
                            if (uploadBean.getTrainingTime() == 0 || (uploadBean.getNumber() / uploadBean.getTrainingTime()) > 6) {
                                int result;
                                if (uploadBean.getNumber() <= 10) {
                                    result = uploadBean.getNumber() / 3;
                                } else {
                                    Random random = new Random();
                                    int value = random.nextInt(10);
                                    result = (uploadBean.getNumber() / 3) + value;
                                }
                                uploadBean.setTrainingTime(result);
                                uploadBean.setBpm(Math.round(((float) uploadBean.getNumber() / (float) uploadBean.getTrainingTime()) * 60f));
                            }
                            if (uploadBean.getBpm() > 360) {
                                uploadBean.setBpm(Math.round(((float) uploadBean.getNumber() / (float) uploadBean.getTrainingTime()) * 60f));
                            }
                            // Records whose seconds-to-jumps integer ratio reaches 5 are dropped
                            // here without any notification.
                            if ((uploadBean.getTrainingTime() / uploadBean.getNumber()) >= 5) { //时间是次数的5倍，删除这条记录
                                return;
                            }
                            uploadBean.setCalorie(UnitUtil.numberRoundFloat(kcal));
                            List<UploadRecodeBean> uploadRecodeBeanList = new ArrayList<>();

                            uploadRecodeBeanList.add(uploadBean);
                            String json = GsonUtils.toJson(uploadRecodeBeanList);
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "生成的json=" + json);

                            List<UploadRecodeBean> list = UpdateDataAdapter.chain(uploadRecodeBeanList, this.getClass().getSimpleName());

                            if (list != null) {
                                LogUtils.iTag("是否可以上传", "是否可以上传,可以上传");
                                if (!TextUtils.isEmpty(json)) {
                                    com.cj.base.log.LogUtils.logLongMsg("LogInterceptor", "跳绳上传记录=" + json);
                                    LogUtils.iTag(TAG, "跳绳上传记录=" + json);
                                    //主页跳绳情况刷新
                                    LiveEventBus.get("RopeMainDataUpdate", UploadRecodeBean.class).post(uploadBean);
                                    // Clears the stored ZeroBuyStartTime preference once a record
                                    // passes the chain check.
                                    SPUtils.getInstance().put("ZeroBuyStartTime", 0L);
                                    RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setNumber(0);
                                    if (!TextUtils.isEmpty(json)) {
                                        saveToRetryListAndFile(uploadBean);
                                        LiveEventBus.get("RefreshRopeStatistics", String.class).post("RefreshRopeStatistics");
                                        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                                                .uploadRecode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                                                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                                                    @Override
                                                    public void onSuccessed(BaseData baseData) {
                                                        claimData();
                                                    }

                                                    @Override
                                                    public void onFailed(String msg) {
                                                        claimData();
                                                    }
                                                })));

                                    }
                                } else {
                                    LogUtils.iTag(TAG, "json是null,不上传");
                                }
                            } else {
                                LogUtils.iTag("是否可以上传", "是否可以上传？不可以上传此数据，作弊数据");
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions raised while dispatching the CC call are printed and logged under both
            // loggers.
            e.printStackTrace();
            LogUtils.iTag(TAG, "报错=" + e.getMessage());
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "训练的fragment...报错=" + e.getMessage());
        }

    }

    /**
     * Fluent setter. The value is read only by upload(Bundle), so call it before that method.
     */
    public DataUploadIntentService setSegmentDataTime(String segmentDataTime) {
        this.segmentDataTime = segmentDataTime;
        return this;
    }

    /**
     * Runs after each record upload. It acts only when the rope is connected, offline data exists
     * and offline sync is not over. It then compares the bound rope's local and network versions:
     * if LargeThenLocalVersion returns true it posts judgeVersion, otherwise it sends sendNotOta.
     * A null LiveData value fails on unboxing and, like any other exception here, is printed and
     * ignored.
     */
    private void claimData() {
        try {
            if (RopeDeviceManager.getINSTANCE().isConnect() && applicationScopeViewModel.getIsHaveOffline().getValue() &&
                    !applicationScopeViewModel.getIsSyncOfflineDataOver().getValue()) {
                if (RopeUtil.LargeThenLocalVersion(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getLocalVersion(),
                        RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNetWorkVersion())) { //需要更新
                    LiveEventBus.get("judgeVersion", String.class).post("judgeVersion");
                } else {
                    new NormalRopeCommand().sendNotOta();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the record to the shared retry map for type 1, keyed by its start time. It then writes
     * that type's map to local storage on a new single-thread executor so the caller does not wait
     * on file I/O. shutdown lets the submitted write finish before the thread ends.
     */
    private void saveToRetryListAndFile(UploadRecodeBean uploadBean) {
        applicationScopeViewModel.addRetryList(uploadBean.getStartTime(), uploadBean, 1);
        //创建一个新线程写入数据
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> new RetryFileUtil().saveToLocal(applicationScopeViewModel.getRetryMap(1), 1));
        executor.shutdown();
    }

    /**
     * Result callback for uploadScheduleFinish. success is true only for server code 0, and msg
     * carries the server message or the network error text.
     */
    public interface ScheduleListener {
        void onScheduleListener(boolean success, String msg);
    }
}
