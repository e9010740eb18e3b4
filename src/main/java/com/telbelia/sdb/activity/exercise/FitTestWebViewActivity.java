/*
 * Uploads the latest suit training record as a fit-test result, then shows the page the server
 * returns in a WebView. onCreate applies the saved or device language and reads the current day
 * and last record from MainManager's trainingPlanManager. It then attaches the
 * GounpActTraingRecord and ActTrainingRecord children, wraps the record in a ListTrainingRecord
 * and posts it as JSON. The network callbacks reach the UI only through messages to the handler
 * field, and after either outcome a zipped data file named by the fileName extra is uploaded
 * separately. The return button appears once the handler has processed a result, and tapping it
 * runs onNext, which resets MainManager to the home page and finishes the activity.
 */
package com.telbelia.sdb.activity.exercise;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.cj.base.bean.BaseBean;
import com.cj.base.bean.trainPlan.ActTrainingRecord;
import com.cj.base.bean.trainPlan.GounpActTraingRecord;
import com.cj.base.bean.trainPlan.ListTrainingRecord;
import com.cj.base.bean.trainPlan.SuitTrainingRecord;
import com.cj.base.bean.trainPlan.UserPeriodTrainingRecord;
import com.cj.base.bean.update.AddTrainRecord;
import com.cj.base.bean.update.ListPlanTrainingNew;
import com.cj.base.bean.update.TrainPoundsLevel;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.base.modle.user.DataLoadModle;
import com.cj.base.utils.PostUtil;
import com.cj.common.activitys.base.GsonUtil;
import com.cj.common.activitys.base.HttpUtil;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.network.NetStatus;
import com.cj.common.utils.TelbeliaProgressUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.api.ApiInterface;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.user.DataLoadActivity;
import com.telbelia.sdb.utils.CompressDirUtil;
import com.telbelia.sdb.utils.DeleteTestFile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FitTestWebViewActivity extends Activity {

    /**
     * Message codes for the handler's switch. They are private and travel only through handler
     * messages, so only their distinctness matters; GET_IF_OVERWEIGHT is handled as a no-op.
     */
    private final int FAILURE = 6003;
    private final int SUCCESS = 6004;
    private final int COURSE_PLAN_TRAINING_LIST = 9221125;//训练计划
    private final int CALC_BL = 9221126; //计算level
    private final int GET_IF_OVERWEIGHT = 6005;

    /**
     * Absolute training day from queryTrainDay. It is later reduced to a day within the current
     * loop when the daily plan is marked trained.
     */
    private int day;
    private UserPeriodTrainingRecord userPeriodTrainingRecord;
    private Button btReturn;
    /**
     * Id of the last stored suit record, loaded in onCreate and reused by the handler's SUCCESS
     * branch to mark that same record as loaded.
     */
    private int suitTrainingRecordId;
    private SuitTrainingRecord suitTrainingRecord;

    private WebView webView;

    private Class cls;
    private ProgressBar progressBar2;
    private LoadService loadService;
    /**
     * Name of a file under sdb/data on external storage, taken from the "fileName" intent extra
     * and zipped for upload after the record request answers either way.
     */
    private String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        fileName = getIntent().getStringExtra("fileName");
        //语言设置判断
        SharedPreferences sharedPreferences = getSharedPreferences("basicInfoSet", Activity.MODE_PRIVATE);
        // An empty saved "language" value follows the device: a device reporting "zh" gets Chinese
        // and anything else English. A saved value of "中文" forces Chinese, and any other saved
        // value forces English.
        if ("".equals(sharedPreferences.getString("language", ""))|| sharedPreferences.getString("language", "")== null) {
            if ("zh".equals(Locale.getDefault().getLanguage())) {//中文
                Resources resources = getResources();
                Configuration config = resources.getConfiguration();
                DisplayMetrics dm = resources.getDisplayMetrics();
                config.locale = Locale.CHINESE;
                resources.updateConfiguration(config, dm);
            }else {
                Resources resources = getResources();
                Configuration config = resources.getConfiguration();
                DisplayMetrics dm = resources.getDisplayMetrics();
                config.locale = Locale.ENGLISH;
                resources.updateConfiguration(config, dm);
            }
        }else {
            if ("中文".equals(sharedPreferences.getString("language", ""))) {//中文
                Resources resources = getResources();
                Configuration config = resources.getConfiguration();
                DisplayMetrics dm = resources.getDisplayMetrics();
                config.locale = Locale.CHINESE;
                resources.updateConfiguration(config, dm);
            }else {
                Resources resources = getResources();
                Configuration config = resources.getConfiguration();
                DisplayMetrics dm = resources.getDisplayMetrics();
                config.locale = Locale.ENGLISH;
                resources.updateConfiguration(config, dm);
            }
        }
        // The locale is updated before setContentView so the layout inflates with strings from the
        // chosen language.
        setContentView(R.layout.activity_fittest_webview);
        // The WebView is wrapped by LoadSir right after lookup. loadService is switched to success
        // in onPageFinished, or handed to PostUtil on failure.
        webView = (WebView) findViewById(R.id.webViewFitTest);
        //setting加载动画
        loadService = LoadSir.getDefault().register(webView);

        // Day, last suit record id, the record itself and the active period record all come from
        // trainingPlanManager before anything is uploaded.
        day = MainManager.getInstance().trainingPlanManager.queryTrainDay();
        suitTrainingRecordId = MainManager.getInstance().trainingPlanManager.querylastSTR_ID();

        suitTrainingRecord = MainManager.getInstance().trainingPlanManager.getSuitTrainingRecordbyId(suitTrainingRecordId);
        // Time consumed is multiplied by 60 on the in-memory object before serialization, e.g. 1.5
        // becomes 90.0.
        suitTrainingRecord.setTimeConsume((float) (suitTrainingRecord.getTimeConsume() * 60.0));
        userPeriodTrainingRecord = MainManager.getInstance().trainingPlanManager.getActivePeriodTrainingRecord();

        btReturn = findViewById(R.id.bt_returnFitTest);
        // The return button stays hidden until the handler processes a result message. Back
        // presses never finish the activity, so the user stays here until then.
        btReturn.setVisibility(View.GONE);
        btReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping return first posts "refreshNormal" on the refreshPlan channel. onNext
                // posts "refreshTextPlanNoGoal" on the same channel after the state is reset.
                LiveEventBus.get("refreshPlan", String.class).post("refreshNormal");
                onNext();
            }
        });

        // Tags the record as a fit test. It is set before serialization so it is part of the JSON.
        suitTrainingRecord.setRecordType("FITTEST_TYPE");

        // The list always holds exactly this one record, so the loop runs once and the size check
        // below always picks "Y".
        List<SuitTrainingRecord> list_suitTrainingRecord = new ArrayList<SuitTrainingRecord>();
        list_suitTrainingRecord.add(suitTrainingRecord);
        for (SuitTrainingRecord disSTR : list_suitTrainingRecord){
            //通过set一个set，将所有组训练数据放到set所对应的类的set变量中去
            List<GounpActTraingRecord> listGATR = MainManager.getInstance().trainingPlanManager.getGounpActTrainRecord(disSTR.getId());
            // Children are attached in memory: each GounpActTraingRecord from
            // getGounpActTrainRecord gets its ActTrainingRecord list, and the record gets the
            // current user's id.
            disSTR.setListgounpActTrainingRecord(listGATR);
            disSTR.setUserId(UserInfoManage.getInstance().getUserClient().getId());
            //遍历每一个组来获取这个组对应id的GATR_ID下的动作信息
            for (GounpActTraingRecord disGATR : listGATR){
                List<ActTrainingRecord> listATR = MainManager.getInstance().trainingPlanManager.getActTrainingRecords(disGATR.getId());
                List<ActTrainingRecord> ListATR_GAH = new ArrayList<ActTrainingRecord>();
                // Each ActTrainingRecord is copied into a fresh object holding only gatrId, id,
                // max and min heart rate and dumbbell. Other fields of the stored records are left
                // out of the payload.
                for (int i = 0; i < listATR.size(); i++){
                    ActTrainingRecord active = new ActTrainingRecord();
                    active.setGatrId(listATR.get(i).getGatrId());
                    active.setId(listATR.get(i).getId());
                    active.setMaxHeartRate(listATR.get(i).getMaxHeartRate());
                    active.setMinHeartRate(listATR.get(i).getMinHeartRate());
                    LogUtils.showCoutomMessage("上传参数", "磅数=" + listATR.get(i).getDumbbell());
                    // With qualityFlag 0 the dumbbell value is sent as stored; any other flag
                    // multiplies it by 2.5, e.g. 4 becomes 10.0.
                    if (UserInfoManage.getInstance().getUserClient().getQualityFlag() == 0) {
                        active.setDumbbell(listATR.get(i).getDumbbell());
                    } else {
                        active.setDumbbell((float) (listATR.get(i).getDumbbell() * 2.5));
                    }
                    ListATR_GAH.add(active);
                }
                disGATR.setListactTrainingRecord(ListATR_GAH);
            }
        }
        ListTrainingRecord listTrainingRecord = null;
        if(list_suitTrainingRecord.size() > 0) {
            listTrainingRecord = new ListTrainingRecord(list_suitTrainingRecord, UserInfoManage.getInstance().getUserClient().getAccessToken(), "Y");
        }else{
            listTrainingRecord = new ListTrainingRecord(list_suitTrainingRecord, UserInfoManage.getInstance().getUserClient().getAccessToken(), "N");
        }
        // loopTime and totalDay turn the absolute day into a day within the current loop. For
        // example, day 17, loopTime 2 and totalDay 14 give 17 - 1*14 = 3. The daily plan is marked
        // trained locally before the upload starts, so this happens whatever the server answers.
        int loopTime = MainManager.getInstance().trainingPlanManager.queryLoopTime();
        int totalDay = MainManager.getInstance().trainingPlanManager.queryTotalDay();
        // 调用更新 DailyTrainPlan-isTrained 的方法
        MainManager.getInstance().trainingPlanManager.updataDTPIsTrained(userPeriodTrainingRecord.getPtpId(), day - (loopTime - 1) * totalDay);

        // 去掉没有动作记录的组
        for(int i = 0; i < listTrainingRecord.getListsuttTrainingRecord().size(); i++){
            // After remove(j) the next entry shifts into slot j, so j-- makes the loop revisit
            // that index. Entries whose action list is null or empty are dropped, e.g. list sizes
            // [2,0,0,1] leave [2,1].
            for(int j = 0;j< listTrainingRecord.getListsuttTrainingRecord().get(i).getListgounpActTrainingRecord().size();j++){
                LogUtils.showCoutomMessage("upload", "j=" + j,"i");
                if(listTrainingRecord.getListsuttTrainingRecord().get(i).getListgounpActTrainingRecord().get(j).getListactTrainingRecord() == null ||listTrainingRecord.getListsuttTrainingRecord().get(i).getListgounpActTrainingRecord().get(j).getListactTrainingRecord().size() == 0){
                    listTrainingRecord.getListsuttTrainingRecord().get(i).getListgounpActTrainingRecord().remove(j);
                    j--;
                }

            }
        }
        //记录
        DeleteTestFile.txtFile(GsonUtil.GsonString(listTrainingRecord));
        // The same serialized JSON goes to DeleteTestFile, the log and the request body, so all
        // three show the identical payload.
        LogUtils.showCoutomMessage("LogInterceptor","上传记录" + GsonUtil.GsonString(listTrainingRecord));

        String params;
        params = GsonUtil.GsonString(listTrainingRecord);
        // The payload is posted as an application/json body through addTrainRecode. The callbacks
        // only queue handler messages and start the zip upload.
        CommonRetrofitManager.getInstance().createRetrofitService(ApiInterface.class).addTrainRecode(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        params)).compose(CommonRetrofitManager.getInstance().applySchedulers(
                new CommonObserver<BaseBean<AddTrainRecord>>(new CommonNetCallback<BaseBean<AddTrainRecord>>() {
                    @Override
                    public void onSuccessed(BaseBean<AddTrainRecord> bean) {

                        // CODE 0 is the only success. Any other code sends FAILURE carrying
                        // getMESSAGE for a toast.
                        int code = bean.getCODE();

                        if (code == 0) {
                            Message message = handler.obtainMessage();
                            message.what = SUCCESS;
                            Bundle bundle = new Bundle();
                            // Only the first RecordReturn element is used. If the list is null or
                            // empty, no message is sent and btReturn stays hidden. If its fit-test
                            // URL is null, the fixed fallback page is sent instead. The URL is
                            // trimmed so surrounding whitespace does not fail the WEB_URL check in
                            // the handler.
                            if(bean.getResult().getRecordReturn() != null
                                    && bean.getResult().getRecordReturn().size() > 0) {
                                final AddTrainRecord.RecordReturn r = bean.getResult().getRecordReturn().get(0);
                                String urlInfo;
                                if (r != null) {
                                    if(r!=null && r.getUrlFitTest() != null) {
                                        urlInfo = r.getUrlFitTest().trim();
                                        bundle.putString("urlLink", urlInfo);
                                    }else{
                                        bundle.putString("urlLink", "http://site.example/404");
                                    }
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                }else if (!TextUtils.isEmpty(r.getUrlFitTest())){
                                    urlInfo = r.getUrlFitTest().trim();
                                    bundle.putString("urlLink", urlInfo);
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                }
                            }
                        }else {
                            Message message = handler.obtainMessage();
                            message.what = FAILURE;
                            Bundle bundle = new Bundle();
                            bundle.putString("response", bean.getMESSAGE());
                            message.setData(bundle);
                            handler.sendMessage(message);
                        }

                        // Whatever the code, the data file under sdb/data named by fileName is
                        // zipped and uploaded after the message is queued.
                        File baseFile = new File(Environment.getExternalStorageDirectory(), "sdb/data");
                        File file = new File(baseFile,fileName);
                        uploadFile(file);
                    }

                    @Override
                    public void onFailed(String s) {
                        // Transport failures use the same FAILURE path as a nonzero CODE, with the
                        // callback text shown in the toast, and still trigger the file upload.
                        Message message = handler.obtainMessage();
                        message.what = FAILURE;
                        Bundle bundle = new Bundle();
                        bundle.putString("response", s);
                        message.setData(bundle);
                        handler.sendMessage(message);
                        File baseFile = new File(Environment.getExternalStorageDirectory(), "sdb/data");
                        File file = new File(baseFile,fileName);
                        uploadFile(file);
                    }
                })));

        // Posted at the end of onCreate, independent of when or how the record request finishes.
        LiveEventBus.get("updateDumbbellData",String.class).post("updateDumbbellData");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The client is set in onResume, so it is replaced each time the activity resumes.
        // Returning true after loadUrl keeps every link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient(){
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished page load, including later in-page navigations, puts the LoadSir
                // wrapper into its success state.
                loadService.showSuccess();
            }
        });

        //客户端（WebView）端开启 JavaScript 功能：
        WebSettings settings = webView.getSettings();
        // JavaScript is enabled for the pages loaded from the server's fit-test URL.
        settings.setJavaScriptEnabled(true);
        // The button label is looked up through trainingPlanManager's i18n table with
        // MyApplication.i18n on every resume.
        btReturn.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("完成", MyApplication.i18n));

    }

    //训练计划
    private Handler handler = new Handler() {
        // The no-argument Handler is built during field initialization, so it uses the main
        // thread's looper. Network callbacks and the calcBL worker thread reach the views only
        // through it.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            String response = "";
            cls = DataLoadActivity.class;


            switch (msg.what) {
                case SUCCESS:
                    String url = msg.getData().getString("urlLink");
                    Log.v("url", url);
                    // The URL is loaded only if it matches Patterns.WEB_URL; a null or malformed
                    // value loads the fixed fallback page. The record is then marked loaded using
                    // the id read in onCreate, and the return button is shown.
                    if (url != null && Patterns.WEB_URL.matcher(url).matches()) {
                        webView.loadUrl(url);
                    }else {
                        webView.loadUrl("http://site.example/404");
                    }
                    MainManager.getInstance().trainingPlanManager.updateSuitTrainRecordLoad(suitTrainingRecordId);
                    btReturn.setVisibility(View.VISIBLE);
                    break;
                case FAILURE:

                    // Shows the server or callback text as a toast and reveals btReturn. No URL is
                    // loaded in this branch, so onPageFinished never updates loadService here;
                    // PostUtil.postSuccessDelayed is given loadService instead.
                    response = msg.getData().getString("response");
                    Toast.makeText(FitTestWebViewActivity.this, response, Toast.LENGTH_SHORT).show();
                    btReturn.setVisibility(View.VISIBLE);
                    PostUtil.postSuccessDelayed(loadService);
                    break;
                case COURSE_PLAN_TRAINING_LIST:
                    // msg.obj must be a String. Three fixed texts are treated as errors with
                    // localized toasts, and any other text is parsed into ListPlanTrainingNew and
                    // stored through DataLoadModle.
                    DataLoadModle dataLoadModle = new DataLoadModle();

                    //response这个返回来的是Json字符串，将Json字符串转换成实体类
                    String responseFrom = (String) msg.obj;
                    if (responseFrom.equals("responsecode no 200")){
                        Toast.makeText(FitTestWebViewActivity.this, MainManager.getInstance().trainingPlanManager.getI18nDetailByText("连接失败,请检查您的网络或稍后重试。", MyApplication.i18n), Toast.LENGTH_SHORT).show();
                    }else if(responseFrom.equals("connection is failed")){
                        Toast.makeText(FitTestWebViewActivity.this, MainManager.getInstance().trainingPlanManager.getI18nDetailByText("连接失败,请检查您的网络或稍后重试。", MyApplication.i18n), Toast.LENGTH_SHORT).show();
                    }else if(responseFrom.equals("response is null")){

                        Toast.makeText(FitTestWebViewActivity.this, MainManager.getInstance().trainingPlanManager.getI18nDetailByText("服务器数据返回为空", MyApplication.i18n), Toast.LENGTH_SHORT).show();
                    } else {
                        ListPlanTrainingNew listPlanTrainingNew = GsonUtil.GsonToBean(responseFrom, ListPlanTrainingNew.class);
                        if (dataLoadModle.parseListPlanTrainingNew(listPlanTrainingNew)) {
                            // A worker thread requests calcBL only when parsing succeeded and
                            // statueCalculate is present. Its response returns to this handler as
                            // CALC_BL.
                            if(listPlanTrainingNew.getStatueCalculate() != null){
                                new NetStatus(FitTestWebViewActivity.this);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The HTTP call runs off the main thread. The body carries
                                        // the access token, statueCalculate and the id of
                                        // getBigPeriodTrainingPlanlist. Any exception is printed,
                                        // and then no CALC_BL message is sent.
                                        String url = "https://api.example/train/calcBLReviosion.do";

                                        JSONObject jsonRegister = null;
                                        try {
                                            jsonRegister = new JSONObject();
                                            jsonRegister.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
                                            jsonRegister.put("statueCalculate", listPlanTrainingNew.getStatueCalculate());
                                            jsonRegister.put("btptId", listPlanTrainingNew.getBigPeriodTrainingPlanlist().getId());
                                            Log.v("calcBL", "json= " + jsonRegister.toString());
                                            String response = HttpUtil.executeHttpClient(url, jsonRegister.toString());
                                            Message message = handler.obtainMessage();
                                            message.obj = response;
                                            message.what = CALC_BL;
                                            handler.sendMessage(message);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }
                        } else {
                            Toast.makeText(FitTestWebViewActivity.this, "parseListPlanTrainingNew："+getString(R.string.insertDataFail), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The button is shown after every outcome of this branch, including the error
                    // toasts and a parse failure.
                    btReturn.setVisibility(View.VISIBLE);
                    break;
                case CALC_BL:
                    // The same three error texts are checked. Otherwise the text must be a
                    // top-level JSON array; each element is mapped to TrainPoundsLevel through
                    // Gson, and the list goes to parseTrainPoundsLevelList. Malformed JSON is only
                    // printed, with no toast.
                    String jsonCalcBL = (String) msg.obj;
                    if (jsonCalcBL.equals("responsecode no 200")){
                        Toast.makeText(FitTestWebViewActivity.this, MainManager.getInstance().trainingPlanManager.getI18nDetailByText("连接失败,请检查您的网络或稍后重试。", MyApplication.i18n), Toast.LENGTH_SHORT).show();
                    }else if(jsonCalcBL.equals("connection is failed")){
                        Toast.makeText(FitTestWebViewActivity.this, MainManager.getInstance().trainingPlanManager.getI18nDetailByText("连接失败,请检查您的网络或稍后重试。", MyApplication.i18n), Toast.LENGTH_SHORT).show();
                    }else if(jsonCalcBL.equals("response is null")){
                        Toast.makeText(FitTestWebViewActivity.this, MainManager.getInstance().trainingPlanManager.getI18nDetailByText("服务器数据返回为空", MyApplication.i18n), Toast.LENGTH_SHORT).show();
                    }else{
                        try {
                            Log.v("解析 jsonCalcBL ", jsonCalcBL);

                            JSONArray jsonArray = new JSONArray(jsonCalcBL);
                            List<TrainPoundsLevel> trainPoundsLevelList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                TrainPoundsLevel trainPoundsLevel = GsonUtil.GsonToBean(jsonArray.getJSONObject(i).toString(), TrainPoundsLevel.class);
                                trainPoundsLevelList.add(trainPoundsLevel);
                            }

                            DataLoadModle dataLoadModle1 = new DataLoadModle();

                            dataLoadModle1.parseTrainPoundsLevelList(trainPoundsLevelList);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Received without any action.
                case GET_IF_OVERWEIGHT:
                    break;
            }
        }

    };

    //清空当前训练状态，回到首页并关闭页面
    public void onNext() {

        // subscribeOn and observeOn are both the main thread, so the reset runs on the UI thread
        // after onSubscribe shows the loading dialog. Plan training clears trainManager.Record,
        // and exceptions from that clear are only printed. Free training clears freeactlist and
        // record.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Throwable {
                if (MainManager.getInstance().getMainState() == MainManager.MAIN_STATE.PLAN_TRAINING) {
                    try {
                        MainManager.getInstance().trainManager.Record.clear();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (MainManager.getInstance().getMainState() == MainManager.MAIN_STATE.FREE_TRAINING) {
                    MainManager.getInstance().freeManager.freeactlist.clear();
                    MainManager.getInstance().freeManager.record.clear();
                }

                // The state becomes HOME_PAGE and downloads are turned off in every case, even
                // when the state was neither training mode.
                MainManager.getInstance().setMainState(MainManager.MAIN_STATE.HOME_PAGE);
                MyApplication.isCanDownload = false;
                emitter.onComplete();
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        TelbeliaProgressUtil.showLoading(FitTestWebViewActivity.this);
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // After the reset completes, the loading dialog is hidden, the plan
                        // refresh is posted and the activity finishes, in that order.
                        TelbeliaProgressUtil.hideLoading();
                        LiveEventBus.get("refreshPlan",String.class).post("refreshTextPlanNoGoal");
                        FitTestWebViewActivity.this.finish();
                    }
                });



    }

    @Override
    public void onBackPressed() {
        // super is never called, so back only walks WebView history. With no history the press
        // does nothing, and the activity stays open until btReturn is used.
        if (webView.canGoBack()) {
            webView.goBack(); //点击返回按钮的时候，如果WebView可以返回，则返回上一页
        }

    }

    /**
     * A null or missing file is skipped silently. Otherwise it is compressed beside itself, and
     * the zip is uploaded only if it exists, as multipart part "fileName". Both callbacks are
     * empty, so the upload result never reaches the UI.
     */
    public void uploadFile(File file){
        if (file!=null && file.exists()) {
            CompressDirUtil.compressFileToZip(file.getAbsolutePath());

            // The zip path replaces the text after the last dot with .zip, e.g.
            // /storage/sdb/data/run.log becomes /storage/sdb/data/run.zip.
            String zipFileName= file.getAbsolutePath().substring(0,file.getAbsolutePath().lastIndexOf("."))+".zip";
            File zip=new File(zipFileName);
            if (zip.exists()){
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), zip);
                MultipartBody.Part file1 = MultipartBody.Part.createFormData("fileName", zip.getName(), requestFile);

                CommonRetrofitManager.getInstance().createRetrofitService(ApiInterface.class).uploadOneFile(file1).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<ResponseBody>(new CommonNetCallback<ResponseBody>() {
                    @Override
                    public void onSuccessed(ResponseBody data) {

                    }

                    @Override
                    public void onFailed(String message) {

                    }
                })));
            }
        }

    }

}
