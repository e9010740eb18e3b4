/*
 * Shows the summary screen after one day's training and uploads that day's records. onCreate loads
 * the latest suit training record from the training plan manager and attaches its groups,
 * repetitions and faults to it as one object tree. It builds the on-screen action list from that
 * tree, drops groups with zero completion rate, serializes the record to JSON and hands it to the
 * view model. When the view model's result arrives, the observer fills in score, calories and
 * minutes, copies them into the share data and then zips and uploads a local data file. Leaving
 * through back or the menu runs onNext(null), which clears the training state for the current mode
 * and finishes the activity.
 */
package com.telbelia.sdb.activity.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.cj.base.bean.db.DayTrainingPlan;
import com.cj.base.bean.db.TrainingPlanAct;
import com.cj.base.bean.exercise.TrainStatisActbean;
import com.cj.base.bean.statisticsANDmessage.TrainDetail;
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
import com.cj.base.utils.PostUtil;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.activitys.base.GsonUtil;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.utils.TimeUtil2;
import com.example.lib_common_ui.views.ScoreView;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.api.ApiInterface;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.share.ShareNewActivity;
import com.telbelia.sdb.adapter.ReusableAdapter;
import com.telbelia.sdb.databinding.ActivityTrainNewStatisticsBinding;
import com.telbelia.sdb.utils.CompressDirUtil;
import com.telbelia.sdb.utils.DeleteTestFile;
import com.telbelia.sdb.view.exercise.ITrainStatisticsView;
import com.telbelia.sdb.viewmodels.TrainStatisticsViewmodel;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 运动详情
 */
public class TrainStatisticsActivity extends BaseActivity implements ITrainStatisticsView {
    /**
     * Data-binding handle for activity_train_new_statistics; every view update in onCreate,
     * initBinding and the observer goes through it.
     */
    private ActivityTrainNewStatisticsBinding binding;
    private TextView tvHeartBefore, tvHeartAfter;
    private Button btReturn = null;
    private TextView mtv_share;
    private ListView rvTrainTotal;
    /**
     * onCreate builds a local list with the same name, so the per-action beans it creates are
     * never stored in this field.
     */
    List<TrainStatisActbean> lists;
    private String heartBefore, heartAfter;
    /**
     * day comes from the "day" extra with default 0 and is the index of today in the day training
     * plan; totalDay is the plan length, used for the day/totalDay progress.
     */
    private int day, suitTrainingRecordId, totalDay;
    /**
     * The record for this session; its time is converted from minutes to seconds in place before
     * it is serialized for upload.
     */
    private SuitTrainingRecord suitTrainingRecord;
    private UserPeriodTrainingRecord userPeriodTrainingRecord;
    private ArrayList<String> mPoundList;
    private List<TrainingPlanAct> trainingPlanActs;
    /**
     * unit is set in onResume from the user's weight unit flag and the app language.
     */
    private String title, unit, fileName;
    private ScoreView scoreView;
    private ProgressBar progressBar2 = null;
    private TextView tvTitle;
    /**
     * Share data filled in two stages: course, action count and times in onCreate, then kcal and
     * minutes once the upload result arrives.
     */
    private ShareBean shareBean;
    /**
     * Loading overlay registered on contentLayout; the upload observer calls showSuccess on it
     * when the result arrives.
     */
    private LoadService loadService;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_train_new_statistics);
        initBinding();
        // Registration must follow initBinding and setContentView, because it wraps
        // binding.contentLayout.
        loadService = LoadSir.getDefault().register(binding.contentLayout);
        day = getIntent().getIntExtra("day", 0);
        fileName = getIntent().getStringExtra("fileName");
        // Takes the most recent suit training record id from the manager rather than from the
        // intent, so the screen always summarizes the latest stored session.
        suitTrainingRecordId = MainManager.getInstance().trainingPlanManager.querylastSTR_ID();
        LogUtils.showCoutomMessage("upload", "suitTrainingRecordId=" + suitTrainingRecordId, "i");
        suitTrainingRecord = MainManager.getInstance().trainingPlanManager.getSuitTrainingRecordbyId(suitTrainingRecordId);
        //转time分钟为秒
        float time = suitTrainingRecord.getTimeConsume() * 60;
        suitTrainingRecord.setTimeConsume(time);
        LogUtils.showCoutomMessage("dayStatistics", "suitTrainingRecord=" + suitTrainingRecord, "i");
        userPeriodTrainingRecord = MainManager.getInstance().trainingPlanManager.getActivePeriodTrainingRecord();
        //获取历史负重列表
        mPoundList = getIntent().getStringArrayListExtra("data");

        List<GounpActTraingRecord> gounpActTraingRecords = MainManager.getInstance().trainingPlanManager.getGounpActTrainRecord(suitTrainingRecordId);
        LogUtils.showCoutomMessage("dayStatistics", "gounpActTraingRecords.size=" + gounpActTraingRecords.size(), "i");
        LogUtils.showCoutomMessage("dayStatistics", "gounpActTraingRecords=" + gounpActTraingRecords, "i");
        List<TrainStatisActbean> lists = new ArrayList<>();
        for (GounpActTraingRecord groupTR : gounpActTraingRecords) {
            TrainingPlanAct trainingPlanActById = MainManager.getInstance().trainingPlanManager.getTrainingPlanActById(groupTR.getTpaId());
            List<ActTrainingRecord> actTrainingRecords = MainManager.getInstance().trainingPlanManager.getActTrainingRecords(groupTR.getId());
            // Counts faults per group; reset for each group so each TrainStatisActbean gets its
            // own count.
            int typFault = 0;
            for (ActTrainingRecord actTrainingRecord : actTrainingRecords) {
                List<ActTypicalFault> actStandardTrainRecords = MainManager.getInstance().trainingPlanManager.getActStandardTrainRecords(actTrainingRecord.getId());
                // Reset per repetition, so the de-duplication below only compares faults of the
                // same repetition.
                ActTypicalFault actTypicalFault = null;
                for (ActTypicalFault aTF : actStandardTrainRecords) {
                    // A fault whose atrId equals the last counted one is skipped, so consecutive
                    // faults with atrIds 5, 5, 7 count as 2.
                    if (actTypicalFault != null && aTF.getAtrId() == actTypicalFault.getAtrId()) {
                        continue;
                    }
                    actTypicalFault = aTF;
                    ++typFault;
                }
            }
            // First argument is the number of fault-free repetitions: 10 repetitions with 3
            // counted faults gives 7.
            TrainStatisActbean trainStatisActbean = new TrainStatisActbean(
                    actTrainingRecords.size() - typFault + 0,
                    0,
                    typFault,
                    actTrainingRecords.size(), 0,
                    trainingPlanActById.getActName(true), trainingPlanActById.getPicPath(true));
            lists.add(trainStatisActbean);
        }

        //上传今日训练数据
        List<SuitTrainingRecord> suitTrainingRecordList = new ArrayList<>();
        suitTrainingRecordList.add(suitTrainingRecord);
        List<TrainDetail> trainDetailList = new ArrayList<>();

        LogUtils.showCoutomMessage("dayStatistics", "suitTrainingRecord=" + suitTrainingRecord, "i");
        for (SuitTrainingRecord suitTR : suitTrainingRecordList) {
            LogUtils.showCoutomMessage("upload", "dtpId=" + suitTR.getDtpId());
            List<GounpActTraingRecord> gounpActTraingRecords2 = MainManager.getInstance().trainingPlanManager.getGounpActTrainRecord(suitTR.getId());
            // Attaches the groups to the record so the JSON built later carries the full tree:
            // record, groups, repetitions and their faults.
            suitTR.setListgounpActTrainingRecord(gounpActTraingRecords2);
            LogUtils.showCoutomMessage("bangshu", "gounpActTraingRecordList...size=" + gounpActTraingRecords2.size());
            for (GounpActTraingRecord groupTR : gounpActTraingRecords2) {
                List<ActTrainingRecord> actTrainingRecords = MainManager.getInstance().trainingPlanManager.getActTrainingRecords(groupTR.getId());
                groupTR.setListactTrainingRecord(actTrainingRecords);
                LogUtils.showCoutomMessage("bangshu", "actTrainingRecordList...size=" + actTrainingRecords.size());
                // Sums every fault entry of every repetition without de-duplication, unlike the
                // count above.
                int standardTotal = 0;
                String loadStart = "";
                for (ActTrainingRecord actTR : actTrainingRecords) {
                    // Overwritten on each repetition, so after the loop it holds the dumbbell
                    // value of the last repetition.
                    loadStart = actTR.getDumbbell() + "";
                    List<ActTypicalFault> actStandardTrainRecordList = MainManager.getInstance().trainingPlanManager.getActStandardTrainRecords(actTR.getId());
                    standardTotal = standardTotal + actStandardTrainRecordList.size();
                    actTR.setListactStandardTrainingRecord(actStandardTrainRecordList);

                }
                //排除拉伸和热身动作
                String actType = MainManager.getInstance().trainingPlanManager.getTActByActId(MainManager.getInstance().trainingPlanManager.getTrainingPlanActById(groupTR.getTpaId()).getActId()).getActType();
                // Stretching, warm-up and actions with an empty type are left out of this detail
                // list.
                if (!TextUtils.isEmpty(actType) && !actType.equals("STRETCHING") && !actType.equals("THE_WARM_UP")) {
                    String trainname = MainManager.getInstance().trainingPlanManager.getTActByActId(MainManager.getInstance().trainingPlanManager.getTrainingPlanActById(groupTR.getTpaId()).getActId()).getActName();
                    String errnum = "" + standardTotal;
                    int actId = MainManager.getInstance().trainingPlanManager.getTrainingPlanActById(groupTR.getTpaId()).getActId();
                    LogUtils.showCoutomMessage("playplay", "groupTR.getTpaId()=" + groupTR.getTpaId(), "i");
                    LogUtils.showCoutomMessage("playplay", "actId=" + actId, "i");
                    String allnum = "" + actTrainingRecords.size();
                    TrainDetail trainDetail = new TrainDetail("id", "userid", "datetime", trainname, "allnum", "perfectnum", errnum, "longtime", "code", allnum, actId + "", loadStart, "recordType", new ArrayList<>());
                    // Groups of an action whose name is already in trainDetailList are nested
                    // under that first entry instead of being added again.
                    TrainDetail trainDetail1 = isExistActId(trainDetailList, trainDetail.getTrainname());
                    if (trainDetail1 != null) {
                        trainDetail1.getTrainDetailList().add(trainDetail);
                    } else {
                        trainDetailList.add(trainDetail);
                    }
                }
            }
        }
        ListTrainingRecord listTrainingRecord = null;

        // The list holds exactly the one record added above, so the "Y" branch is taken.
        if (suitTrainingRecordList.size() > 0)
            listTrainingRecord = new ListTrainingRecord(suitTrainingRecordList, UserInfoManage.getInstance().getUserClient().getAccessToken(), "Y");
        else
            listTrainingRecord = new ListTrainingRecord(suitTrainingRecordList, UserInfoManage.getInstance().getUserClient().getAccessToken(), "N");

        // Reads the tree attached earlier, so the repetition and fault lists set by
        // setListactTrainingRecord and setListactStandardTrainingRecord are used here without
        // querying again.
        SuitTrainingRecord suitTrainingRe = listTrainingRecord.getListsuttTrainingRecord().get(0);
        List<GounpActTraingRecord> gounpActTraingReList = suitTrainingRe.getListgounpActTrainingRecord();
        List<TrainDetail> detailList = new ArrayList<>();
        for (GounpActTraingRecord gactre : gounpActTraingReList) {
            int actId = MainManager.getInstance().trainingPlanManager.getActIdByTdaId(gactre.getTpaId());
            Act act = MainManager.getInstance().trainingPlanManager.getTActByActId(actId);
            String actType = act.getActType();
            if (!TextUtils.isEmpty(actType) && !actType.equals("STRETCHING") && !actType.equals("THE_WARM_UP")) {
                TrainDetail trainDetail = new TrainDetail();
                trainDetail.setTrainname(act.getActName());
                // Counts repetitions that have at least one fault, so 10 repetitions of which 3
                // have faults give "3" even if one of them has two faults.
                int errorCount = 0;
                List<ActTrainingRecord> actListRecode = gactre.getListactTrainingRecord();
                if (actListRecode != null && actListRecode.size() > 0) {
                    for (ActTrainingRecord actTraRecord : actListRecode) {
                        List<ActTypicalFault> actTypicalFaultList = actTraRecord.getListactStandardTrainingRecord();
                        if (actTypicalFaultList != null && actTypicalFaultList.size() > 0) {
                            errorCount = errorCount + 1;
                        }
                    }
                }
                trainDetail.setErrnum(errorCount + "");
                trainDetail.setAllnum(gactre.getListactTrainingRecord().size() + "");
                // The planned count for this action from the manager; the row shows done/planned,
                // e.g. "8/10", with "0" for an empty side.
                String sum = MainManager.getInstance().trainingPlanManager.getActCount(act.getActId() + "");
                trainDetail.setSum(sum + "");
                detailList.add(trainDetail);
            }
        }
        // 分享
        shareBean =new ShareBean();
        shareBean.setCourseName(converTextById(MainManager.getInstance().trainingPlanManager.getDayTrainingPlan(day).getMemo()));
        // The number of actions shown is the number of groups that passed the stretching and
        // warm-up filter.
        shareBean.setActCount(detailList.size() + "");
        shareBean.setEndTime(System.currentTimeMillis());
        shareBean.setStartTime(suitTrainingRecord.getStartTime());

        LogUtils.showCoutomMessage("dayStatistics", "list数据="+detailList, "i");
        // Built before the zero-completion filter below, so groups with completion rate 0 still
        // appear on screen but are not uploaded.
        binding.listView.setAdapter(new ReusableAdapter<TrainDetail>(detailList, R.layout.item_statistics_nodetail) {
            @Override
            public void bindView(ViewHolder holder, TrainDetail obj) {
                holder.setText(R.id.actName,MainManager.getInstance().trainingPlanManager.getI18nDetail(obj.getTrainname(), MyApplication.i18n) );
                holder.setText(R.id.actNumber,( TextUtils.isEmpty(obj.getAllnum()) ? "0" :  obj.getAllnum()) + "/" +( TextUtils.isEmpty(obj.getSum())? "0" : obj.getSum()));
                holder.setText(R.id.actError, (TextUtils.isEmpty(obj.getErrnum()) ? 0 :  obj.getErrnum()) + converText("个"));
            }
        });

        if (suitTrainingRecordList.size() > 0)
            listTrainingRecord = new ListTrainingRecord(suitTrainingRecordList, UserInfoManage.getInstance().getUserClient().getAccessToken(), "Y");
        else
            listTrainingRecord = new ListTrainingRecord(suitTrainingRecordList, UserInfoManage.getInstance().getUserClient().getAccessToken(), "N");

        // Groups with completion rate 0 are removed before upload; the i-- keeps the index on the
        // element that moved into the removed slot, so rates [0, 0, 50] leave only the 50 entry.
        List<GounpActTraingRecord> gactList = listTrainingRecord.getListsuttTrainingRecord().get(0).getListgounpActTrainingRecord();
        for (int i = 0; i < gactList.size(); i++) {
            if (gactList.get(i).getCompleteRate() == 0)
                gactList.remove(i--);
        }

        // Sets the filtered list back on the record so the JSON built next contains only the
        // remaining groups.
        listTrainingRecord.getListsuttTrainingRecord().get(0).setListgounpActTrainingRecord(gactList);

        MainManager.getInstance().trainingPlanManager.queryLoopTime();
        totalDay = MainManager.getInstance().trainingPlanManager.queryTotalDay();

        // Marks this day of the active period plan as trained before the upload result is known.
        MainManager.getInstance().trainingPlanManager.updataDTPIsTrained(userPeriodTrainingRecord.getPtpId(), day);
        PostUtil.postSuccessDelayed(loadService);
        LogUtils.logLongMsg("LogInterceptor", "每日上传=" + GsonUtil.GsonString(listTrainingRecord));
        TrainStatisticsViewmodel trainUploadViewModel = ViewModelProviders.of(this).get(TrainStatisticsViewmodel.class);
        // The JSON includes the converted seconds and the filtered groups, so the conversion and
        // filtering above must stay before this call.
        trainUploadViewModel.obtainNetData(GsonUtil.GsonString(listTrainingRecord));

        trainUploadViewModel.getAddTrainRecordMutableLiveData().observe(this, new Observer<AddTrainRecord>() {
            @Override
            public void onChanged(AddTrainRecord addTrainRecord) {
                LogUtils.showCoutomMessage("LogInterceptor", "每日上传返回=" + addTrainRecord);
                LiveEventBus.get("refreshPlan", String.class).post("refreshNormal");
                loadService.showSuccess();
                if (addTrainRecord != null) {
                    // Only the first entry of recordReturn is read; an empty or missing list shows
                    // zeros instead.
                    if (addTrainRecord.getRecordReturn() != null && addTrainRecord.getRecordReturn().size() > 0) {
                        binding.setRecode(addTrainRecord);
                        if (!TextUtils.isEmpty(addTrainRecord.getRecordReturn().get(0).getResultCalorie().getCommpleDay())) {
                            // commpleDay is parsed as an integer score only when non-empty;
                            // otherwise the score view keeps its previous value.
                            binding.setScore(Integer.parseInt(addTrainRecord.getRecordReturn().get(0).getResultCalorie().getCommpleDay()));
                            binding.scoreTvLayout.scoreTv.setText(addTrainRecord.getRecordReturn().get(0).getResultCalorie().getCommpleDay());
                        }
                        binding.kcalTv.setText(Math.round(Double.parseDouble(addTrainRecord.getRecordReturn().get(0).getResultCalorie().getAllCalorie())) + "");
                        double trainTime = Double.parseDouble(addTrainRecord.getRecordReturn().get(0).getResultCalorie().getAllTimeConsume());
                        // allTimeConsume is in seconds and is rounded up to whole minutes: 125
                        // seconds gives ceil(2.08) = 3.
                        binding.minTv.setText((int) Math.ceil(trainTime / 60) + "");
                    } else {
                        binding.kcalTv.setText("0");
                        binding.minTv.setText("0");
                        binding.scoreTvLayout.scoreTv.setText("0");
                    }
                }
                // Copies the displayed values, so the share screen shows what this screen shows,
                // including the zeros of the empty case.
                shareBean.setKcal(binding.kcalTv.getText().toString());
                shareBean.setTime(binding.minTv.getText().toString());

                File file = new File(Environment.getExternalStorageDirectory(), "sdb/data");
                // The data file is uploaded only after the training result has arrived, from
                // sdb/data under external storage, named by the "fileName" extra.
                uploadFile(new File(file,fileName));


            }
        });
        // Looks one day ahead in the plan to decide when the next session falls.
        DayTrainingPlan dayTrainingPlan = MainManager.getInstance().trainingPlanManager.getDayTrainingPlan(day + 1);

        // 明天不是休息日则明天训练，否则后天训练
        boolean b = !(dayTrainingPlan != null && !TextUtils.isEmpty(dayTrainingPlan.getRest()) && dayTrainingPlan.getRest().equals("Y"));

        binding.nextTrain.setText(converText("下次训练时间") + (b ? TimeUtil2.getTomorrowDate() : TimeUtil2.getDayAfterTomorrowDate()));
        LogUtils.showCoutomMessage("dayStatistics", "totalDay=" + totalDay, "i");
        // Cast to double so day 3 of 21 gives about 0.14 instead of integer division's 0.
        binding.radioView.setRadio((double) day / totalDay);
        binding.planDay.setText(day + "/" + totalDay);
        binding.sportData.setText(converText("运动数据"));
        Calendar instance = Calendar.getInstance();
        // Calendar months start at 0, hence the +1; only the minute is zero-padded, so 7:05 shows
        // as "7:05" while hour and day are not padded.
        String sportDate = instance.get(Calendar.YEAR)+"/"+(instance.get(Calendar.MONTH)+1)+"/"+
                instance.get(Calendar.DATE)+" "+instance.get(Calendar.HOUR_OF_DAY)+":"+
                (instance.get(Calendar.MINUTE) < 10?"0"+instance.get(Calendar.MINUTE):instance.get(Calendar.MINUTE));
        binding.sportDate.setText(sportDate);

        binding.share.setOnClickListener(view -> {
            intent = new Intent(TrainStatisticsActivity.this, ShareNewActivity.class);
            // This path passes the filled ShareBean; the share_RL click in doClick starts the same
            // screen without it.
            intent.putExtra("shareBean",shareBean);
            startActivity(intent);
            overridePendingTransition(R.anim.activity_up, R.anim.no_anim);
        });
        DeleteTestFile.txtFile(GsonUtil.GsonString(listTrainingRecord));
    }
    /**
     * Sets all static labels through converText and chooses the training type text from the user's
     * fit goal: "FAT" gives the fat-loss label, anything else the muscle-gain label.
     */
    private void initBinding() {

        binding.actName.setText(converText("动作名称"));
        binding.actCount.setText(converText("动作个数"));
        binding.actError.setText(converText("典型错误"));
        binding.minDetail.setText(converText("运动时间"));
        binding.kcalDetail.setText(converText("能量消耗"));
        binding.typeDetail.setText(converText("训练类型"));
        binding.trainName.setText(converText("训练明细"));
        binding.todayTrain.setText(converText("今日训练非常棒"));
        binding.scoreTvLayout.complateTv.setText(converText("今日完成度"));
        String type = UserInfoManage.getInstance().getUserClient().getFitGoal().equals("FAT")?converText("减脂"):converText("增肌");
        binding.typeTv.setText(type);
        // Tapping the header toggles the action list and its title together and turns the arrow
        // between 180 and 360 degrees.
        binding.trainNameLayout.setOnClickListener(view -> {
            if(binding.listView.getVisibility()==View.VISIBLE){
                binding.listView.setVisibility(View.GONE);
                binding.upDown.animate().rotation(180);
                binding.listTitle.setVisibility(View.GONE);
            }else {
                binding.listView.setVisibility(View.VISIBLE);
                binding.listTitle.setVisibility(View.VISIBLE);
                binding.upDown.animate().rotation(360);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        unit = "";
        if (UserInfoManage.getInstance().getUserClient().getQualityFlag() == 0) {
            if (MyApplication.i18n.equals("zh"))
                unit = "千克";
            else
                unit = "Kg";
        } else {
            if (MyApplication.i18n.equals("zh"))
                unit = "磅";
            else
                unit = "Lb";
        }
    }

    /**
     * Returns the first non-null entry with the given action name, or null when none matches, so
     * callers add a new entry on null.
     */
    private TrainDetail isExistActId(List<TrainDetail> trainDetailList, String trainname) {
        for (TrainDetail tD : trainDetailList) {
            if (tD != null && tD.getTrainname().equals(trainname))
                return tD;
        }
        return null;
    }

    @Override
    public void onNext(Class cla) {
        if (null != cla) {
            Intent intent = new Intent(TrainStatisticsActivity.this, cla);
            intent.putExtra("shareType", "DAYPLAN");
            startActivity(intent);
        } else {
            if (MainManager.getInstance().getMainState() == MainManager.MAIN_STATE.PLAN_TRAINING) {
                // Clearing is wrapped so an exception here is only printed and the state reset and
                // finish below still run.
                try {
                    MainManager.getInstance().trainManager.Record.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (MainManager.getInstance().getMainState() == MainManager.MAIN_STATE.FREE_TRAINING) {
                MainManager.getInstance().freeManager.freeactlist.clear();
                MainManager.getInstance().freeManager.record.clear();
            }
            MainManager.getInstance().setMainState(MainManager.MAIN_STATE.HOME_PAGE);
            MyApplication.isCanDownload=false;
            TrainStatisticsActivity.this.finish();
        }
    }

    @Override
    public void showivew(int layoutid, String str) {
        TextView textView = (TextView) findViewById(layoutid);
        textView.setText(str);

    }

    /**
     * rl_menu behaves like the back key; share_RL opens the share screen without the ShareBean
     * extra.
     */
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.rl_menu:
                onNext(null);
                break;
            case R.id.share_RL:
                intent = new Intent(TrainStatisticsActivity.this, ShareNewActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_up, R.anim.no_anim);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK; back ends the session through onNext(null) and is consumed,
        // other keys return false as unhandled.
        if (paramInt == 4) {
            onNext(null);
            return true;
        }
        return false;
    }

    /**
     * Does nothing unless the file exists; it is compressed to a zip beside it and sent as a
     * multipart part named "fileName", and both callbacks are empty so the outcome is ignored.
     */
    public void uploadFile(File cache0) {
        if (cache0 != null && cache0.exists()) {

            CompressDirUtil.compressFileToZip(cache0.getAbsolutePath());
            // The zip path replaces everything from the last dot of the full path, so "/x/run.txt"
            // becomes "/x/run.zip"; the path needs a dot for substring to succeed.
            File zipFile = new File(cache0.getAbsolutePath().substring(0, cache0.getAbsolutePath().lastIndexOf(".")) + ".zip");
            // If compression produced no zip at that path, nothing is sent.
            if (zipFile.exists()) {
                RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), zipFile);
                MultipartBody.Part part = MultipartBody.Part.createFormData("fileName", zipFile.getName(), file);
                ApiInterface apiInterface = CommonRetrofitManager.getInstance().createRetrofitService(ApiInterface.class);
                CommonObserver<ResponseBody> commonObserver = new CommonObserver<>(new CommonNetCallback<ResponseBody>() {
                    @Override
                    public void onFailed(String string) {
                    }

                    @Override
                    public void onSuccessed(ResponseBody response) {
                    }
                });
                apiInterface
                        .uploadOneFile(part)
                        .compose(CommonRetrofitManager.getInstance().applySchedulers(commonObserver));


            }
        }
    }

}
