/*
 * Shows the statistics for the latest free-training session and uploads that session to the
 * server. onCreate first applies the saved language, or else the device language. It then loads
 * the most recent suit training record from the training-plan manager and shows its duration. Next
 * it attaches the record's group and act records and posts them on a background thread. The thread
 * reports back only through handler messages: SUCCESS marks the record as uploaded and shows the
 * server's calorie and time totals, and FAILURE shows a toast. initData and initViews fill the
 * heart-rate texts and title from MainManager state, and onNext clears the per-mode record lists
 * before returning the app state to the home page.
 */
package com.telbelia.sdb.activity.FreeTrain;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cj.base.bean.db.TrainingPlanAct;
import com.cj.base.bean.exercise.TrainStatisActbean;
import com.cj.base.bean.trainPlan.Act;
import com.cj.base.bean.trainPlan.ActTrainingRecord;
import com.cj.base.bean.trainPlan.ActTypicalFault;
import com.cj.base.bean.trainPlan.GounpActTraingRecord;
import com.cj.base.bean.trainPlan.ListTrainingRecord;
import com.cj.base.bean.trainPlan.SuitTrainingRecord;
import com.cj.base.bean.trainPlan.UserPeriodTrainingRecord;
import com.cj.base.bean.update.AddTrainRecord;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.activitys.base.GsonUtil;
import com.cj.common.activitys.base.HttpUtil;
import com.telbelia.sdb.R;
import com.telbelia.sdb.view.exercise.ITrainStatisticsView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shown after a training session; the statistics views are filled first from local data and then
 * from the upload result.
 */
public class FreeTrainStatisticsActivity extends BaseActivity implements ITrainStatisticsView {

    /**
     * Kept hidden while the upload is pending; both handler cases make it visible again.
     */
    private Button btReturn = null;
    private TextView tvHeartBefore;
    private TextView tvHeartAfter;
    private ListView rvTrainTotal;
    private TextView tvTitle;
    private ProgressBar progressBar2 = null;
    private String heartAfter;
    private String heartBefore;
    private String title;
    /**
     * Assigned only in initData; initViews reads its size to set the list height, so initData has
     * to run before initViews.
     */
    List<TrainStatisActbean> lists;
    private SuitTrainingRecord suitTrainingRecord;
    /**
     * Id returned by querylastSTR_ID; SUCCESS passes it back to updateSuitTrainRecordLoad so the
     * manager can mark this record as uploaded.
     */
    private  int suitTrainingRecordId;

    private int day;
    private UserPeriodTrainingRecord userPeriodTrainingRecord;
    private final int FAILURE = 6003;
    private final int SUCCESS = 6004;
    private final int GET_IF_OVERWEIGHT = 6005;
    /**
     * Built without a Looper argument, so it is bound to the thread that constructs the activity,
     * the main thread; handleMessage can therefore touch the views that the upload thread must
     * not.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FAILURE:
                    try {
                        // The parse only decides which toast is shown. A numeric text such as
                        // "1001" is looked up as a code through getI18nDetail. Non-numeric or null
                        // text throws, so the catch shows the raw text after a prefix.
                        int responseCode = Integer.parseInt(msg.getData().getString("response"));
                        Toast.makeText(FreeTrainStatisticsActivity.this, MainManager.getInstance().trainingPlanManager.getI18nDetail(msg.getData().getString("response"), MyApplication.i18n), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(FreeTrainStatisticsActivity.this, "server response：" + msg.getData().getString("response"), Toast.LENGTH_SHORT).show();
                    }
                    btReturn.setVisibility(View.VISIBLE);
                    progressBar2.setVisibility(View.GONE);
                    break;
                case SUCCESS:
                    // The record is marked as uploaded before the totals are parsed. The totals
                    // arrive as strings and are formatted to two decimals, so "12.3456" displays
                    // as 12.35, followed by the localized unit text.
                    MainManager.getInstance().trainingPlanManager.updateSuitTrainRecordLoad(suitTrainingRecordId);
                    tvHeartBefore.setText(new DecimalFormat("0.00").format(Float.parseFloat(msg.getData().getString("allCalorie"))) + MainManager.getInstance().trainingPlanManager.getI18nDetailByText("卡路里", MyApplication.i18n));
                    // Replaces the duration that onCreate computed locally with the server's time
                    // total.
                    tvHeartAfter.setText(new DecimalFormat("0.00").format(Float.parseFloat(msg.getData().getString("allTimeConsume"))) + MainManager.getInstance().trainingPlanManager.getI18nDetailByText("分钟", MyApplication.i18n));
                    btReturn.setVisibility(View.VISIBLE);
                    progressBar2.setVisibility(View.GONE);
                    break;

            }

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "language" entry in "basicInfoSet" takes priority; only an empty value falls back to
        // the device locale.
        SharedPreferences preferences = getSharedPreferences("basicInfoSet", MODE_PRIVATE);
        if (!"".equals(preferences.getString("language", "")) && preferences.getString("language", "") != null) {
            // Only the exact stored value compared here selects Chinese; any other non-empty value
            // selects English.
            if ("中文".equals(preferences.getString("language", ""))) {
                MyApplication.i18n = "zh";
                Resources resources = getResources();//获得res资源对象
                Configuration config = resources.getConfiguration();//获得设置对象
                DisplayMetrics dm = resources.getDisplayMetrics();//获得屏幕参数：主要是分辨率，像素等。
                // The locale is set and applied before setContentView, so the layout inflates with
                // resources for the chosen language.
                config.locale = Locale.CHINESE;
                resources.updateConfiguration(config, dm);
            } else {
                MyApplication.i18n = "en";
                Resources resources = getResources();//获得res资源对象
                Configuration config = resources.getConfiguration();//获得设置对象
                DisplayMetrics dm = resources.getDisplayMetrics();//获得屏幕参数：主要是分辨率，像素等。
                config.locale = Locale.ENGLISH;
                resources.updateConfiguration(config, dm);
            }
        } else {
            // The fallback checks the device language code: "zh" selects Chinese and every other
            // code selects English.
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            if ("zh".equals(language)) {
                MyApplication.i18n = "zh";
                Resources resources = getResources();//获得res资源对象
                Configuration config = resources.getConfiguration();//获得设置对象
                DisplayMetrics dm = resources.getDisplayMetrics();//获得屏幕参数：主要是分辨率，像素等。
                config.locale = Locale.CHINESE;
                resources.updateConfiguration(config, dm);
            } else {
                MyApplication.i18n = "en";
                Resources resources = getResources();//获得res资源对象
                Configuration config = resources.getConfiguration();//获得设置对象
                DisplayMetrics dm = resources.getDisplayMetrics();//获得屏幕参数：主要是分辨率，像素等。
                config.locale = Locale.ENGLISH;
                resources.updateConfiguration(config, dm);
            }
        }
        setContentView(R.layout.activity_train_statistics);
        LogUtils.showCoutomMessage("action","训练统计页面","i");
        tvHeartBefore = (TextView) findViewById(R.id.tv_heart_before);
        tvHeartAfter = (TextView) findViewById(R.id.tv_heart_after);
        // The id of the last stored suit training record. The record fetched by it is dereferenced
        // on the next line, so a record has to exist when this screen opens.
        suitTrainingRecordId = MainManager.getInstance().trainingPlanManager.querylastSTR_ID();
        suitTrainingRecord = MainManager.getInstance().trainingPlanManager.getSuitTrainingRecordbyId(suitTrainingRecordId);
        // The end minus start difference is divided by 60f, which forces float division. A
        // difference of 150 shows "2.50" followed by the localized unit.
        tvHeartAfter.setText(new DecimalFormat("0.00").format((suitTrainingRecord.getEndTime()-suitTrainingRecord.getStartTime())/60f )+MainManager.getInstance().trainingPlanManager.getI18nDetailByText("分钟", MyApplication.i18n));
        List<GounpActTraingRecord> listgounpActTrainingRecord = MainManager.getInstance().trainingPlanManager.getGounpActTrainRecord(suitTrainingRecordId);
        List<TrainStatisActbean> mPlans = new ArrayList<>();
        // For each group record, the act is found by its tpaId, converted to a string, and the act
        // records of that group are loaded.
        for (GounpActTraingRecord gounpActTrainingRecord:listgounpActTrainingRecord) {
            Act act = MainManager.getInstance().trainingPlanManager.selectActByFpaServerId(gounpActTrainingRecord.getTpaId()+"");
            List<ActTrainingRecord> listactTrainingRecord = MainManager.getInstance().trainingPlanManager.getActTrainingRecords(gounpActTrainingRecord.getId());
            for (ActTrainingRecord actTrainingRecord:listactTrainingRecord
                    ) {
                List<ActTypicalFault> listctTypicalFault = MainManager.getInstance().trainingPlanManager.getActStandardTrainRecords(actTrainingRecord.getId());
                for (ActTypicalFault actTypicalFault:listctTypicalFault) {
                }
            }
            // number stays 0, so the first and fourth counts given to the bean are both the
            // act-record count; 8 records give 8, 0, 0, 8, 0.
            int number = 0;
            // act is dereferenced here, so every group's tpaId must match a stored act.
            LogUtils.showCoutomMessage("action","act="+act.toString(),"i");
            mPlans.add(new TrainStatisActbean(listactTrainingRecord.size(),number,0,listactTrainingRecord.size()-number,0,act.getActName(),act.getPicPath()));
        }
        // The label comes from a localized lookup; the button is hidden just below until the
        // handler reports an outcome.
        btReturn = (Button) findViewById(R.id.bt_return);
        btReturn.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("完成", MyApplication.i18n));

        progressBar2 = (ProgressBar) findViewById(R.id.progressBar2);

        progressBar2.setVisibility(View.VISIBLE);
        btReturn.setVisibility(View.GONE);

        btReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The single record is wrapped in a list because ListTrainingRecord takes one. The loop
        // attaches the group records, and each group's act records, onto the objects themselves so
        // the serialized payload carries the nested data.
        List<SuitTrainingRecord> s = new ArrayList<>();
        s.add(suitTrainingRecord);
        for (SuitTrainingRecord str:s) {
            List<GounpActTraingRecord> gTR = MainManager.getInstance().trainingPlanManager.getGounpActTrainRecord(str.getId());
            str.setListgounpActTrainingRecord(gTR);
            for (GounpActTraingRecord g:gTR
                    ) {
                List<ActTrainingRecord> atR = MainManager.getInstance().trainingPlanManager.getActTrainingRecords(g.getId());
                g.setListactTrainingRecord(atR);
            }
        }
        final ListTrainingRecord listTrainingRecord;

        // s always holds the one record at this point, so the "Y" branch is the one taken.
        if (s.size() > 0) {
            // The payload carries the current user's access token along with the records.
            listTrainingRecord = new ListTrainingRecord(s, UserInfoManage.getInstance().getUserClient().getAccessToken(),"Y");
        } else {
            listTrainingRecord = new ListTrainingRecord(s, UserInfoManage.getInstance().getUserClient().getAccessToken(),"N");
        }
        // Networking runs off the main thread, which Android requires. The handler processes these
        // messages only after onCreate returns, because the main looper is busy until then; the
        // title set below is therefore in place before any result appears.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // HttpUtil reports failures as fixed sentinel strings rather than exceptions,
                    // and each is matched exactly below.
                    String response = HttpUtil.executeHttpClient("https://api.example/dumbbell/train/addTrainingRecord.do", GsonUtil.GsonString(listTrainingRecord));
                    // Two of the three sentinels map to the same connection-failure text; the
                    // null-response sentinel gets its own text.
                    if (response.equals("responsecode no 200")) {
                        Message message =handler.obtainMessage();
                        message.what = FAILURE;
                        Bundle bundle = new Bundle();
                        bundle.putString("response", MainManager.getInstance().trainingPlanManager.getI18nDetailByText("连接失败,请检查您的网络或稍后重试。",MyApplication.i18n));
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }else if(response.equals("response is null")){
                        Message message =handler.obtainMessage();
                        message.what = FAILURE;
                        Bundle bundle = new Bundle();
                        bundle.putString("response", MainManager.getInstance().trainingPlanManager.getI18nDetailByText("服务器数据返回为空",MyApplication.i18n));
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }else if(response.equals("connection is failed")){
                        Message message =handler.obtainMessage();
                        message.what = FAILURE;
                        Bundle bundle = new Bundle();
                        bundle.putString("response", MainManager.getInstance().trainingPlanManager.getI18nDetailByText("连接失败,请检查您的网络或稍后重试。",MyApplication.i18n));
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                    else {
                        Log.v("response", response);
                        // Any other string is treated as the JSON body and parsed into
                        // AddTrainRecord.
                        AddTrainRecord addTrainRecord = GsonUtil.GsonToBean(response, AddTrainRecord.class);
                        // Every entry posts its own message. With several entries the views end up
                        // showing whichever one the handler processes last.
                        if (addTrainRecord.getRecordReturn() != null && addTrainRecord.getRecordReturn().size() > 0) {
                            for (int j = 0; j < addTrainRecord.getRecordReturn().size(); j++) {
                                AddTrainRecord.RecordReturn recordReturn = addTrainRecord.getRecordReturn().get(j);
                                // A true result sends the totals as strings; the handler parses
                                // them with Float.parseFloat.
                                if (recordReturn.isResult()) {
                                    AddTrainRecord.RecordReturn.ResultCalorie resultCalorie = recordReturn.getResultCalorie();
                                    Message message =handler.obtainMessage();
                                    message.what = SUCCESS;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("allTimeConsume", resultCalorie.getAllTimeConsume());
                                    bundle.putString("allCalorie", resultCalorie.getAllCalorie());
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                } else {
                                    Message message =handler.obtainMessage();
                                    message.what = FAILURE;
                                    Bundle bundle = new Bundle();
                                    // The error memo goes through the handler's numeric-code test,
                                    // so a code is translated and free text is shown as it is.
                                    bundle.putString("response", recordReturn.getErrorMemo());
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                }
                            }
                        } else {
                            // A missing or empty result list sends the whole response body as the
                            // toast text.
                            Message message =handler.obtainMessage();
                            message.what = FAILURE;
                            Bundle bundle = new Bundle();
                            bundle.putString("response", response);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        }
                    }
                } catch (Exception e) {
                    // A failure message is posted on this path too, so the progress bar is hidden
                    // and the button is shown again.
                    e.printStackTrace();
                    // Reached by any exception in the try block, including a null response at the
                    // first equals call or a null resultCalorie. Each of these shows the generic
                    // connection-failure text.
                    Message message =handler.obtainMessage();
                    message.what = FAILURE;
                    Bundle bundle = new Bundle();
                    bundle.putString("response", MainManager.getInstance().trainingPlanManager.getI18nDetailByText("连接失败,请检查您的网络或稍后重试。",MyApplication.i18n));
                    message.setData(bundle);
                    handler.sendMessage(message);
                }
            }
        }.start();


        ((TextView) findViewById(R.id.tv_title)).setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("自由训练",MyApplication.i18n)+","+ MainManager.getInstance().trainingPlanManager.getI18nDetailByText("数据统计",MyApplication.i18n));
    }

    /**
     * Reads heart-rate strings according to the current main state. In PLAN_TRAINING, index 0
     * becomes the before text and the index equal to the act count minus one becomes the after
     * text; every other index is only logged. With 4 acts and 4 strings, j=0 is the before text,
     * j=3 is the after text, and j=1 and j=2 are logged. FREE_TRAINING only sets the title.
     */
    public void initData() {

        lists = new ArrayList<>();

        LogUtils.normarl(getClass(), "MainState",""+MainManager.getInstance().getMainState());
        if (MainManager.getInstance().getMainState() == MainManager.MAIN_STATE.PLAN_TRAINING) {

            title = "第2日的训练";
            List<String> list_String = MainManager.getInstance().trainManager.Record;
            // list_Act has to have an entry for every middle index of list_String, because those
            // indexes call list_Act.get(j).
            List<TrainingPlanAct> list_Act = MainManager.getInstance().trainManager.DTP.getTrainingPlanAct(true);

            LogUtils.normarl(getClass(), "String", list_String.toString());

            for (int j = 0; j < list_String.size(); j++) {
                if (j == 0) {
                    heartBefore = "运动前：" + list_String.get(0) + "跳/分";
                } else if (j == list_Act.size() - 1) {
                    heartAfter = "运动后：" + list_String.get(j) + "跳/分";
                } else {
                    LogUtils.normarl(getClass(), "i", j + "");
                    LogUtils.normarl(getClass(), "values", list_String.get(j));
                    LogUtils.normarl(getClass(), "name", list_Act.get(j).getActName());
                }
            }
        } else if (MainManager.getInstance().getMainState() == MainManager.MAIN_STATE.FREE_TRAINING) {
            title = "自由训练统计";
            LogUtils.normarl(getClass(), "freeManager", ""+MainManager.getInstance().freeManager.record.toString());

        }
    }

    /**
     * Rebinds the views and applies the fields from initData. Without an earlier initData call,
     * lists is null and the list height line throws.
     */
    public void initViews() {
        btReturn = (Button) findViewById(R.id.bt_return);

        rvTrainTotal = (ListView) findViewById(R.id.tv_train_total);
        tvHeartBefore = (TextView) findViewById(R.id.tv_heart_before);
        tvHeartAfter = (TextView) findViewById(R.id.tv_heart_after);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        tvHeartAfter.setText(heartAfter);
        tvHeartBefore.setText(heartBefore);
        // The height is 180 pixels per entry, so 3 entries give a list 540 pixels tall.
        ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lists.size() * 180);
        rvTrainTotal.setLayoutParams(layoutParams);
        tvTitle.setText(title);
        btReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    /**
     * Clears the shared record lists of the active mode so the next session starts empty. It then
     * returns MainManager to HOME_PAGE before closing this screen.
     */
    @Override
    public void onNext(Class cla) {
        if (MainManager.getInstance().getMainState() == MainManager.MAIN_STATE.PLAN_TRAINING) {
            MainManager.getInstance().trainManager.Record.clear();
        } else if (MainManager.getInstance().getMainState() == MainManager.MAIN_STATE.FREE_TRAINING) {
            MainManager.getInstance().freeManager.freeactlist.clear();
            MainManager.getInstance().freeManager.record.clear();
        }
        MainManager.getInstance().setMainState(MainManager.MAIN_STATE.HOME_PAGE);
        finish();
    }

    /**
     * Sets the text of the view with the given id; the id must name a TextView in the current
     * layout, or the cast or the lookup fails.
     */
    @Override
    public void showivew(int id, String str) {
        ((TextView) findViewById(id)).setText(str);
    }
}
