/*
 * Runs the loading screen shown after login: it syncs local training records with the server,
 * advances or refreshes the training plan, then opens the main screen. Each network call in this
 * class except updateTrainPlan runs on a new worker thread that posts the raw response string to
 * DataLoadHandler, tagged with a message code. The handler, on the thread that created it, checks
 * for HttpUtil's failure strings, parses JSON with GsonUtil, writes through DataLoadModle or
 * trainingPlanManager, and starts the next step. The usual chain starts in onCreate: upload
 * unsynced records, optionally upload the record sets of the plan days the server returns, then
 * either request a plan or advance the local day counter. After that it may calculate recommended
 * weights before finishing. State shared across steps is the lazily created handler, the upload
 * body in listTrainingRecord and the local version string.
 */
package com.telbelia.sdb.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.cj.base.bean.db.DayTrainingPlan;
import com.cj.base.bean.db.PeriodTrainingPlan;
import com.cj.base.bean.trainPlan.ActTrainingRecord;
import com.cj.base.bean.trainPlan.GounpActTraingRecord;
import com.cj.base.bean.trainPlan.ListTrainingRecord;
import com.cj.base.bean.trainPlan.SuitTrainingRecord;
import com.cj.base.bean.trainPlan.UserPeriodTrainingRecord;
import com.cj.base.bean.update.AddTrainRecord;
import com.cj.base.bean.update.FirstRegistUpdate;
import com.cj.base.bean.update.ListPlanTrainingNew;
import com.cj.base.bean.update.TrainPoundsLevel;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.base.modle.user.DataLoadModle;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.activitys.base.GsonUtil;
import com.cj.common.activitys.base.HttpUtil;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.network.NetStatus;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.sdb.R;
import com.telbelia.sdb.mvvm.activity.MainNewActivity;
import com.telbelia.sdb.view.user.IDataLoadView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IDataLoadView. Every branch that ends the loading flow calls onNext with
 * MainNewActivity, and showError reports messages to the user.
 */
public class DataLoadActivity extends BaseActivity implements IDataLoadView {

    /**
     * Created lazily by whichever request method runs first. Those methods are called from
     * onCreate or from the handler itself, so the no-argument Handler binds to that thread's
     * looper. Worker threads then hand results back to it for parsing, database writes and
     * navigation.
     */
    private DataLoadHandler dataLoadHandler;

    /**
     * Message codes that tag each worker thread's response so handleMessage can choose the
     * matching branch; only their distinctness matters.
     */
    private final int SEND = 9221123;
    private final int ADD_TRAINING_RECORD = 9221124;
    private final int COURSE_PLAN_TRAINING_LIST = 9221125;
    private final int ADD_TRAINING_RECORD_PATCH = 9221126;
    private final int CALC_BL = 9221127;

    private DataLoadModle modle;
    /**
     * Local data version read on the worker thread in getVersion. It is assigned before the SEND
     * message is posted, so the SEND branch compares the value that was just read.
     */
    private String versionNumber;
    /**
     * Upload body shared by both addTrainingRecord overloads. Each worker thread serializes this
     * field rather than a local copy, so it sends whatever object was assigned last.
     */
    private ListTrainingRecord listTrainingRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_load);
        // The model must exist before the first response arrives, because the handler branches
        // call its parse methods.
        modle = new DataLoadModle();

        // Starts the sync chain directly with the record upload; every later step is triggered
        // from DataLoadHandler.
        addTrainingRecord();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status text is looked up by its source-language text in the current i18n table on
        // every resume, so it follows a language change made while the screen was paused.
        TextView tv=findViewById(R.id.generatePlan);
        tv.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("正在生成属于你的计划 . . .",MyApplication.i18n));
    }

    /**
     * Sends the locally stored version states to the server; when offline it skips all syncing and
     * opens the main screen.
     */
    private void getVersion() {
        if (new NetStatus(this).isNetworkAvailable()) {

            if (dataLoadHandler == null) {
                dataLoadHandler = new DataLoadHandler();
            }

            // executeHttpClient returns the response string synchronously, so it runs off the main
            // thread and the result travels back through the handler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Each state is read from the local store by its key. VERSION_NUMBER is
                        // kept in the field because the SEND branch compares it with the server's
                        // number.
                        versionNumber = MainManager.getInstance().trainingPlanManager.getVersion("VERSION_NUMBER");
                        String actMuscleVersionState = MainManager.getInstance().trainingPlanManager.getVersion("ACT_MUSCLE_VERSION_STATE");
                        String actVersionState = MainManager.getInstance().trainingPlanManager.getVersion("ACT_VERSION_STATE");
                        String muscleVersionState = MainManager.getInstance().trainingPlanManager.getVersion("MUSCLE_VERSION_STATE");
                        String dictionaryVersionState = MainManager.getInstance().trainingPlanManager.getVersion("DICTIONARY_VERSION_STATE");
                        String videoVersionState = MainManager.getInstance().trainingPlanManager.getVersion("VIDEO_VERSION_STATE");
                        String audioVersionState = MainManager.getInstance().trainingPlanManager.getVersion("AUDIO_VERSION_STATE");
                        String diffLevelVersionState = MainManager.getInstance().trainingPlanManager.getVersion("DIFF_LEVEL_VERSION_STATE");
                        String algorithmVersionState = MainManager.getInstance().trainingPlanManager.getVersion("ALGORITHM_VERSION_STATE");
                        String accessToken = UserInfoManage.getInstance().getUserClient().getAccessToken();
                        // An empty token only posts a re_login event on LiveEventBus; the request
                        // below is still built and sent.
                        if (TextUtils.isEmpty(accessToken)) {
                            LiveEventBus.get("re_login", String.class).post("re_login");
                        }
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("versionNumber", versionNumber);
                        LogUtils.showCoutomMessage("send.do", "上传的versionNumber=" + versionNumber);
                        jsonObject.put("actMuscleVersionState", actMuscleVersionState);
                        jsonObject.put("actVersionState", actVersionState);
                        jsonObject.put("muscleVersionState", muscleVersionState);
                        jsonObject.put("dictionaryVersionState", dictionaryVersionState);
                        jsonObject.put("videoVersionState", videoVersionState);
                        jsonObject.put("audioVersionState", audioVersionState);
                        jsonObject.put("diffLevelVersionState", diffLevelVersionState);
                        jsonObject.put("algorithmVersionState", algorithmVersionState);
                        // The JSON is logged before the token is added, so the access token does
                        // not reach the log.
                        Log.v("version", "json= " + jsonObject.toString());
                        jsonObject.put("token", accessToken);
                        String response = HttpUtil.executeHttpClient("https://api.fitness.example/user/config/send.do", jsonObject.toString());
                        LogUtils.showCoutomMessage("send.do", "send.do接口返回=" + response);
                        Message msg = dataLoadHandler.obtainMessage();
                        msg.obj = response;
                        msg.what = SEND;
                        dataLoadHandler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        } else {
            onNext(MainNewActivity.class);
        }

    }

    /**
     * Inner (non-static) class so each branch can use the activity's fields, model and navigation.
     * Each branch rejects the same three HttpUtil failure strings before parsing, because those
     * strings are not JSON.
     */
    class DataLoadHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case SEND:
                    // Reply to getVersion.
                    String responseSend = (String) msg.obj;
                    LogUtils.showCoutomMessage("send.do","服务器返回源数据=" + responseSend);
                    // "responsecode no " + 200 builds the literal "responsecode no 200". A non-200
                    // reply or a failed connection moves on to the main screen without any error
                    // text.
                    if (responseSend.equals("responsecode no " + 200)) {
                        onNext(MainNewActivity.class);
                        return;
                    }

                    if (responseSend.equals("connection is failed")) {
                        onNext(MainNewActivity.class);
                        return;
                    }

                    // An empty body also goes to the main screen, after a localized toast.
                    if (responseSend.equals("response is null")) {
                        showError(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("服务器数据返回为空", MyApplication.i18n));
                        onNext(MainNewActivity.class);
                        return;
                    }
                    FirstRegistUpdate firstRegistUpdate = GsonUtil.GsonToBean(responseSend, FirstRegistUpdate.class);
                    Log.e(TAG, "handleMessage: "+firstRegistUpdate.toString() );
                    LogUtils.showCoutomMessage("send.do","服务器返回的versionNumber="+firstRegistUpdate.getVersionNumber());
                    LogUtils.showCoutomMessage(TAG, "versionNumber=" + versionNumber, "i");
                    LogUtils.showCoutomMessage(TAG, "firstRegistUpdate.getVersionNumber()=" + firstRegistUpdate.getVersionNumber(), "i");
                    // Equal versions go straight to the record upload. Different versions first
                    // store the server's data through parseFirstRegist, and upload only if that
                    // succeeded. On failure a toast is shown and the chain stops on this screen.
                    if (!versionNumber.equalsIgnoreCase(firstRegistUpdate.getVersionNumber())) {
                        //更新
                        boolean isLoad = modle.parseFirstRegist(firstRegistUpdate);
                        if (isLoad) {
                            addTrainingRecord();
                        } else {
                            Toast.makeText(DataLoadActivity.this, "parseFirstRegist：" + MainManager.getInstance().trainingPlanManager.getI18nDetailByText("插入数据失败",MyApplication.i18n), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        //版本号相等
                        addTrainingRecord();
                    }

                    break;
                // Reply to the first record upload; the Bundle's isFitTest flag says whether any
                // uploaded record was a fitness test.
                case ADD_TRAINING_RECORD:
                    String responseAddTrain = (String) msg.obj;

                    if (responseAddTrain.equals("responsecode no " + 200)) {
                        onNext(MainNewActivity.class);
                        return;
                    }

                    if (responseAddTrain.equals("connection is failed")) {
                        onNext(MainNewActivity.class);
                        return;
                    }

                    if (responseAddTrain.equals("response is null")) {
                        showError(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("服务器数据返回为空",MyApplication.i18n));
                        onNext(MainNewActivity.class);
                        return;
                    }
                    LogUtils.showCoutomMessage("log", "上传训练记录返回=" + responseAddTrain, "i");
                    AddTrainRecord addTrainRecord = GsonUtil.GsonToBean(responseAddTrain, AddTrainRecord.class);
                    // For each returned entry marked as a success, the local suit record with the
                    // same start time is flagged as loaded, so getUNloadSuitTrainingRecord does
                    // not return it on the next upload.
                    if (addTrainRecord.getRecordReturn() != null && addTrainRecord.getRecordReturn().size() > 0) {
                        //根据返回的信息更新loadState
                        for (int i = 0; i < addTrainRecord.getRecordReturn().size(); i++) {
                            AddTrainRecord.RecordReturn recordReturn = addTrainRecord.getRecordReturn().get(i);
                            if (recordReturn.isResult()) {
                                //更新loadState
                                SuitTrainingRecord suitTrainingRecord = MainManager.getInstance().trainingPlanManager.getSuitTrainingRecordbyStartTime(recordReturn.getStartTime());
                                MainManager.getInstance().trainingPlanManager.updateSuitTrainRecordLoad(suitTrainingRecord.getId());
                            }
                        }

                    }
                    // For each returned (planDays, periodLoopTimes) pair, the matching local suit
                    // records are reloaded with their full group, act and standard-record tree and
                    // collected for a second upload.
                    if (addTrainRecord.getPeriodPlanDays() != null && addTrainRecord.getPeriodPlanDays().size() > 0) {
                        List<SuitTrainingRecord> suitTrainingRecordList = new ArrayList<>();
                        for (int i = 0; i < addTrainRecord.getPeriodPlanDays().size(); i++) {
                            AddTrainRecord.PeriodPlanDay day = addTrainRecord.getPeriodPlanDays().get(i);
                            List<SuitTrainingRecord> suitTrainingRecords = MainManager.getInstance().trainingPlanManager.getSuitTrainingRecordByPdPlt(day.getPlanDays(), day.getPeriodLoopTimes());
                            for (SuitTrainingRecord suitTrainingRecord : suitTrainingRecords) {
                                List<GounpActTraingRecord> groundList = MainManager.getInstance().trainingPlanManager.getGounpActTrainRecord(suitTrainingRecord.getId());
                                suitTrainingRecord.setListgounpActTrainingRecord(groundList);
                                for (GounpActTraingRecord gounpActTraingRecord : groundList) {
                                    List<ActTrainingRecord> actTrainingRecords = MainManager.getInstance().trainingPlanManager.getActTrainingRecords(gounpActTraingRecord.getId());
                                    gounpActTraingRecord.setListactTrainingRecord(actTrainingRecords);
                                    for (ActTrainingRecord actTrainingRecord : actTrainingRecords) {
                                        actTrainingRecord.setListactStandardTrainingRecord(MainManager.getInstance().trainingPlanManager.getActStandardTrainRecords(actTrainingRecord.getId()));
                                    }
                                }
                                suitTrainingRecordList.add(suitTrainingRecord);
                            }
                        }
                        // Passes the fitness-test flag on to the follow-up upload; the return
                        // skips the plan step here because the PATCH branch runs it after that
                        // upload.
                        addTrainingRecord(suitTrainingRecordList, msg.getData().getBoolean("isFitTest"));
                        return;
                    }
                    //更新训练计划
                    if (msg.getData().getBoolean("isFitTest")) {
                        updateTrainPlan(true);
                    } else {
                        coursePlanTrainingList();
                    }
                    break;
                // Plan list reply: parseListPlanTrainingNew stores the plan locally before the
                // weight step can start.
                case COURSE_PLAN_TRAINING_LIST:
                    String responseCoursePlanTrainingList = (String) msg.obj;
                    LogUtils.showCoutomMessage("log", "更新训练计划=" + responseCoursePlanTrainingList, "i");
                    if (responseCoursePlanTrainingList.equals("responsecode no " + 200)) {
                        onNext(MainNewActivity.class);
                        return;
                    }

                    if (responseCoursePlanTrainingList.equals("connection is failed")) {
                        onNext(MainNewActivity.class);
                        return;
                    }

                    if (responseCoursePlanTrainingList.equals("response is null")) {
                        showError(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("服务器数据返回为空",MyApplication.i18n));
                        onNext(MainNewActivity.class);
                        return;
                    }
                    ListPlanTrainingNew listPlanTrainingNew = GsonUtil.GsonToBean(responseCoursePlanTrainingList, ListPlanTrainingNew.class);
                    boolean isCoursePlanTraining = modle.parseListPlanTrainingNew(listPlanTrainingNew);
                    LogUtils.showCoutomMessage("state", "插入本地数据库训练计划=" + isCoursePlanTraining, "i");
                    if (isCoursePlanTraining) {
                        //计算并更新BL及增重结果
                        if (listPlanTrainingNew.getStatueCalculate() == null) {
                            onNext(MainNewActivity.class);
                            return;
                        }
                        // Any exception while reading the big period plan id or starting calcBL
                        // also ends at the main screen, so the user is not left on this screen.
                        try {
                            calcBL(listPlanTrainingNew.getStatueCalculate(), listPlanTrainingNew.getBigPeriodTrainingPlanlist().getId());
                        } catch (Exception e) {
                            onNext(MainNewActivity.class);
                            e.printStackTrace();
                        }
                    } else {
                        // If storing the plan fails, only a toast is shown and no navigation
                        // happens.
                        Toast.makeText(DataLoadActivity.this, "parseListPlanTrainingNew：" + MainManager.getInstance().trainingPlanManager.getI18nDetailByText("插入数据失败",MyApplication.i18n), Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Reply to the follow-up upload. It marks successes as loaded like the first
                // upload, then always moves to the plan step, so the follow-up upload happens at
                // most once per chain.
                case ADD_TRAINING_RECORD_PATCH:
                    String responseAddTrainPatch = (String) msg.obj;
                    if (responseAddTrainPatch.equals("responsecode no " + 200)) {
                        onNext(MainNewActivity.class);
                        return;
                    }

                    if (responseAddTrainPatch.equals("connection is failed")) {
                        onNext(MainNewActivity.class);
                        return;
                    }

                    if (responseAddTrainPatch.equals("response is null")) {
                        showError(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("服务器数据返回为空",MyApplication.i18n));
                        onNext(MainNewActivity.class);
                        return;
                    }
                    Log.e("解析RECORD_PATCH", responseAddTrainPatch);
                    // Parsing and database updates are wrapped together; an exception is printed
                    // and the chain stops here.
                    try {
                        AddTrainRecord addTrainRecord1 = GsonUtil.GsonToBean(responseAddTrainPatch, AddTrainRecord.class);
                        if (addTrainRecord1.getRecordReturn() != null && addTrainRecord1.getRecordReturn().size() > 0) {
                            //根据返回的信息更新loadState
                            for (int i = 0; i < addTrainRecord1.getRecordReturn().size(); i++) {
                                AddTrainRecord.RecordReturn recordReturn = addTrainRecord1.getRecordReturn().get(i);
                                if (recordReturn.isResult()) {
                                    //更新loadState
                                    SuitTrainingRecord suitTrainingRecord = MainManager.getInstance().trainingPlanManager.getSuitTrainingRecordbyStartTime(recordReturn.getStartTime());
                                    MainManager.getInstance().trainingPlanManager.updateSuitTrainRecordLoad(suitTrainingRecord.getId());
                                }
                            }
                        }

                        //更新训练计划
                        if (msg.getData().getBoolean("isFitTest")) {
                            updateTrainPlan(true);
                        } else {
                            coursePlanTrainingList();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                // Weight-calculation reply, expected as a JSON array.
                case CALC_BL:
                    String responsebl = (String) msg.obj;
                    if (responsebl.equals("responsecode no " + 200)) {
                        onNext(MainNewActivity.class);
                        return;
                    }

                    if (responsebl.equals("connection is failed")) {
                        onNext(MainNewActivity.class);
                        return;
                    }

                    if (responsebl.equals("response is null")) {
                        showError(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("服务器数据返回为空",MyApplication.i18n));
                        onNext(MainNewActivity.class);
                        return;
                    }
                    try {
                        Log.v("jsonCalcBL", responsebl);
                        // Each array element is converted back to a string and parsed separately
                        // into TrainPoundsLevel before the whole list is stored.
                        JSONArray jsonArray = new JSONArray(responsebl);
                        List<TrainPoundsLevel> trainPoundsLevelList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            TrainPoundsLevel trainPoundsLevel = GsonUtil.GsonToBean(jsonArray.getJSONObject(i).toString(), TrainPoundsLevel.class);
                            trainPoundsLevelList.add(trainPoundsLevel);
                        }
                        LogUtils.showCoutomMessage("calb", "解析推荐磅数" + trainPoundsLevelList.toString(), "i");
                        boolean isInCalcBL = modle.parseTrainPoundsLevelList(trainPoundsLevelList);
                        // Only a successful store opens the main screen; a failed store shows a
                        // toast and stays here.
                        if (isInCalcBL) {
                            onNext(MainNewActivity.class);
                        } else {
                            Toast.makeText(DataLoadActivity.this, "calcBL：" + MainManager.getInstance().trainingPlanManager.getI18nDetailByText("插入数据失败",MyApplication.i18n), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        LogUtils.showCoutomMessage("calb", "解析异常" + e.getMessage(), "i");
                        e.printStackTrace();
                    }

                    break;
            }
        }
    }

    /**
     * 上传训练记录
     */
    private void addTrainingRecord() {
        // Offline means no upload and no plan update; the flow goes straight to the main screen.
        if (new NetStatus(DataLoadActivity.this).isNetworkAvailable()) {

            if (dataLoadHandler == null) {
                dataLoadHandler = new DataLoadHandler();
            }

            // The active period record's id limits the query to records of the current plan that
            // have not been uploaded yet.
            UserPeriodTrainingRecord userPeriodTrainingRecord = MainManager.getInstance().trainingPlanManager.getActivePeriodTrainingRecord();
            //查询未上传的suitRecord
            List<SuitTrainingRecord> suitTrainingRecordList = MainManager.getInstance().trainingPlanManager.getUNloadSuitTrainingRecord(userPeriodTrainingRecord.getId());
            // Builds the nested upload tree: for each suit record its groups, for each group its
            // act records, and for each act record its standard records. Each level takes one
            // query per parent, so the body carries the full nesting.
            for (SuitTrainingRecord suitTrainingRecord : suitTrainingRecordList) {
                List<GounpActTraingRecord> groundList = MainManager.getInstance().trainingPlanManager.getGounpActTrainRecord(suitTrainingRecord.getId());
                suitTrainingRecord.setListgounpActTrainingRecord(groundList);
                for (GounpActTraingRecord gounpActTraingRecord : groundList) {
                    List<ActTrainingRecord> actTrainingRecords = MainManager.getInstance().trainingPlanManager.getActTrainingRecords(gounpActTraingRecord.getId());
                    gounpActTraingRecord.setListactTrainingRecord(actTrainingRecords);
                    for (ActTrainingRecord actTrainingRecord : actTrainingRecords) {
                        actTrainingRecord.setListactStandardTrainingRecord(MainManager.getInstance().trainingPlanManager.getActStandardTrainRecords(actTrainingRecord.getId()));
                    }
                }
            }
            // The flag is "Y" when there are records and "N" when the list is empty. The request
            // is sent in both cases, so the server reply is still processed when nothing was
            // pending.
            if (suitTrainingRecordList.size() > 0) {
                listTrainingRecord = new ListTrainingRecord(suitTrainingRecordList, UserInfoManage.getInstance().getUserClient().getAccessToken(), "Y");
            } else {
                listTrainingRecord = new ListTrainingRecord(suitTrainingRecordList, UserInfoManage.getInstance().getUserClient().getAccessToken(), "N");
            }

            Log.v("listTrainingRecord", GsonUtil.GsonString(suitTrainingRecordList));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // True as soon as one record has recordType FITTEST_TYPE; the loop stops
                        // at the first match.
                        boolean hasTest = false;
                        for (SuitTrainingRecord trainingRecord : suitTrainingRecordList) {
                            if ("FITTEST_TYPE".equals(trainingRecord.getRecordType())) {
                                hasTest = true;
                                break;
                            }
                        }
                        Log.v("listTrainingRecord", "上传记录=" + GsonUtil.GsonString(suitTrainingRecordList));
                        String response = HttpUtil.executeHttpClient("https://api.fitness.example/dumbbell/train/addTrainingRecord.do", GsonUtil.GsonString(listTrainingRecord));
                        Log.v("listTrainingRecord", "上传记录接口=" + response);
                        Message msg = dataLoadHandler.obtainMessage();
                        msg.obj = response;
                        msg.what = ADD_TRAINING_RECORD;
                        // Message.getData creates the Bundle if none exists, so the flag attached
                        // here is what the ADD_TRAINING_RECORD branch reads.
                        msg.getData().putBoolean("isFitTest", hasTest);
                        dataLoadHandler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            onNext(MainNewActivity.class);
        }
    }

    /**
     * Follow-up upload of the record sets collected for the server's plan days. An empty list
     * skips the request and asks for a plan with isExistPlan false.
     */
    private void addTrainingRecord(final List<SuitTrainingRecord> suitTrainingRecordList, final boolean isFitTest) {
        Log.v("补传", suitTrainingRecordList.toString());

        if (suitTrainingRecordList.size() > 0) {
            if (new NetStatus(DataLoadActivity.this).isNetworkAvailable()) {

                if (dataLoadHandler == null) {
                    dataLoadHandler = new DataLoadHandler();
                }

                UserPeriodTrainingRecord userPeriodTrainingRecord = MainManager.getInstance().trainingPlanManager.getActivePeriodTrainingRecord();
                // The flag is always "Y" here, because this branch only runs for a non-empty list.
                listTrainingRecord = new ListTrainingRecord(suitTrainingRecordList, UserInfoManage.getInstance().getUserClient().getAccessToken(), "Y");
                Log.v("listTrainingRecord", GsonUtil.GsonString(suitTrainingRecordList));
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // Reuses the same upload endpoint; the different message code routes
                            // the reply to the PATCH branch, which does not trigger another
                            // follow-up upload.
                            String response = HttpUtil.executeHttpClient("https://api.fitness.example/dumbbell/train/addTrainingRecord.do", GsonUtil.GsonString(listTrainingRecord));
                            Message msg = dataLoadHandler.obtainMessage();
                            msg.obj = response;
                            msg.what = ADD_TRAINING_RECORD_PATCH;
                            msg.getData().putBoolean("isFitTest", isFitTest);
                            dataLoadHandler.sendMessage(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                onNext(MainNewActivity.class);
            }
        } else {
            updateTrainPlan(false);
        }

    }

    /**
     * 从本地训练记录中获取day
     */
    private void coursePlanTrainingList() {
        // The stored day counts continuously across plan loops; zero means no day has been set, so
        // a plan is requested with isExistPlan false.
        int day = MainManager.getInstance().trainingPlanManager.queryTrainDay();

        Log.v("day", "" + day);
        if (day == 0) {
            //从服务器更新计划
            updateTrainPlan(false);
            return;
        }
        //重复次数
        int loopTime = MainManager.getInstance().trainingPlanManager.queryLoopTime();
        UserPeriodTrainingRecord userPeriodTrainingRecord = MainManager.getInstance().trainingPlanManager.getActivePeriodTrainingRecord();
        PeriodTrainingPlan period = MainManager.getInstance().trainingPlanManager.getPeriodTraingPlanByPtpId(userPeriodTrainingRecord.getPtpId());
        Log.v("getLoopTimes", "" + period.getLoopTimes());
        Log.v("loopTime", "" + loopTime);
        if (loopTime > period.getLoopTimes()) {
            updateTrainPlan(true);
            return;
        }

        //周期总天数
        int periodDaySize = MainManager.getInstance().trainingPlanManager.queryTotalDay();
        Log.v("totalDay", "" + periodDaySize);
        // All suit records of the active period; the last element of the list is taken as the most
        // recent training.
        List<SuitTrainingRecord> suitTrainingRecordList = MainManager.getInstance().trainingPlanManager.getSuitTrainingRecord(userPeriodTrainingRecord.getId());
        Log.v("suitTrainingRecordList", suitTrainingRecordList.toString());
        if (suitTrainingRecordList.size() > 0) {
            SuitTrainingRecord suitTrainingRecord = suitTrainingRecordList.get(suitTrainingRecordList.size() - 1);
            //当前日期
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            int currentmonth = Integer.parseInt(sdf.format(System.currentTimeMillis()));
            String goal = period.getFitGoal();
            //记录是否为今日训练的记录
            int traintime = Integer.parseInt(sdf.format(suitTrainingRecord.getStartTime() * 1000L));
            // Maps the continuous day counter to the day within the current loop. For example,
            // with 7 days per loop, loop 2 and day 10 this gives 10 - 1*7 = 3, the third plan day.
            DayTrainingPlan dayTrainingPlan = MainManager.getInstance().trainingPlanManager.getDayTrainingPlanbyPlanDay(userPeriodTrainingRecord.getPtpId(), day - (loopTime - 1) * periodDaySize);
            String isTrained = dayTrainingPlan.getIsTrained(); //查询当前天是否训练Y,N
            // The last training was before today, so the counter may move on by one day.
            if (traintime < currentmonth) {
                //最后一条记录早于今天
                String isJumpAble = dayTrainingPlan.getJumpAble();
                // An untrained day that cannot be skipped keeps the counter where it is, and the
                // flow goes to the main screen.
                if (isTrained.equals("N")) {
                    if (isJumpAble.equals("N")) {
                        //不可追赶课程，停止训练
                        onNext(MainNewActivity.class);
                    } else {
                        int nextday = day + 1;
                        Log.v("day", "" + nextday);
                        // Detects the end of a loop. For example, with 7 days, loop 2 and next day
                        // 15, 15 - 7 = 8 exceeds 7, so loop 3 starts, unless that exceeds the
                        // plan's loop total, in which case a new plan is requested.
                        if (nextday - (loopTime - 1) * periodDaySize > periodDaySize) {
                            int nextLoopTime = loopTime + 1;
                            Log.v("loopTime", "" + nextLoopTime);
                            if (nextLoopTime > period.getLoopTimes()) {
                                //周期循环次数超出计划
                                updateTrainPlan(true);
                            } else {
                                // Before a new loop starts, every plan day from 1 to the loop
                                // length is updated through updataAllDTPIsTrained, and then the
                                // new day and loop are saved.
                                for (int i = 1; i <= periodDaySize; i++) {
                                    MainManager.getInstance().trainingPlanManager.updataAllDTPIsTrained(userPeriodTrainingRecord.getPtpId(), i);
                                }
                                MainManager.getInstance().trainingPlanManager.updateTrainDay(nextday);
                                MainManager.getInstance().trainingPlanManager.updateLoopTime(nextLoopTime);
                                onNext(MainNewActivity.class);
                            }
                        } else {
                            MainManager.getInstance().trainingPlanManager.updateTrainDay(nextday);
                            onNext(MainNewActivity.class);
                        }
                    }
                } else {
                    //当天计划已训练，天数+1
                    int nextday = day + 1;
                    Log.v("day", "" + nextday);
                    if (nextday - (loopTime - 1) * periodDaySize > periodDaySize) {
                        int nextLoopTime = loopTime + 1;
                        Log.v("loopTime", "" + nextLoopTime);
                        if (nextLoopTime > period.getLoopTimes()) {
                            //周期循环次数超出计划
                            updateTrainPlan(true);
                        } else {
                            for (int i = 1; i <= periodDaySize; i++) {
                                MainManager.getInstance().trainingPlanManager.updataAllDTPIsTrained(userPeriodTrainingRecord.getPtpId(), i);
                            }
                            MainManager.getInstance().trainingPlanManager.updateTrainDay(nextday);
                            MainManager.getInstance().trainingPlanManager.updateLoopTime(nextLoopTime);
                            onNext(MainNewActivity.class);
                        }
                    } else {
                        MainManager.getInstance().trainingPlanManager.updateTrainDay(nextday);
                        onNext(MainNewActivity.class);
                    }
                }
            } else if (traintime >= currentmonth) {
                //如果是今天的训练记录则天数不做+1
                if ("FITTEST_GOAL".equals(goal)) {
                    //如果目标是FITTEST_GOAL，查看当天计划是否训练
                    if (isTrained.equals("N")) {
                        //当天计划未训练，停止训练
                        onNext(MainNewActivity.class);
                    } else {
                        //当天计划已经训练则更新计划
                        updateTrainPlan(true);
                    }
                } else {
                    onNext(MainNewActivity.class);
                }
            }
        } else {
            //无训练记录则进入主界面
            onNext(MainNewActivity.class);
        }
    }


    /**
     * 更新训练计划
     */
    private void updateTrainPlan(final Boolean isExistPlan) {
        // Sends the isExistPlan flag as a one-field JSON body through the shared Retrofit service
        // instead of a worker thread and the handler.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("isExistPlan", isExistPlan);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Schedulers come from CommonRetrofitManager; a failed request ends the flow at the main
        // screen.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .obtainDumbbellData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toString()))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<ListPlanTrainingNew>() {
                    @Override
                    public void onFailed(String s) {
                        onNext(MainNewActivity.class);
                    }

                    @Override
                    public void onSuccessed(ListPlanTrainingNew listPlanTrainingNew) {

                    }
                })));
    }

    /**
     * Posts the calculation object and the big period plan id to the weight endpoint; the reply is
     * handled in the CALC_BL branch.
     */
    private void calcBL(final Object statueCalculate, final int btptId) {
        if (new NetStatus(DataLoadActivity.this).isNetworkAvailable()) {
            if (dataLoadHandler == null) {
                dataLoadHandler = new DataLoadHandler();
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("statueCalculate", statueCalculate);
                        jsonObject.put("btptId", btptId);
                        // Logged before the token is added, so the token does not appear in this
                        // log line.
                        Log.v("calcBL", "json=" + jsonObject.toString());
                        jsonObject.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
                        String response = HttpUtil.executeHttpClient("https://api.fitness.example/train/calcBLReviosion.do", jsonObject.toString());
                        Message msg = dataLoadHandler.obtainMessage();
                        msg.obj = response;
                        msg.what = CALC_BL;
                        dataLoadHandler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            onNext(MainNewActivity.class);
        }
    }

    /**
     * Starts the target screen and finishes this one, so Back does not return to the loading
     * screen.
     */
    @Override
    public void onNext(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
        finish();
    }

    /**
     * Posts the toast to the UI thread so any thread can call this; null or empty text shows
     * nothing.
     */
    @Override
    public void showError(final String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(str)) {
                    Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
