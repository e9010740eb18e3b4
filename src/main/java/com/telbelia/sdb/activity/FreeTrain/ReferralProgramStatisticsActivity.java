/*
 * Shows the statistics of one finished free-training session. onCreate builds one row per distinct
 * action from the view model's plan acts, then watches the view model's AddTrainRecord LiveData.
 * Each record's first start time is posted to a detail request, which fills calories, minutes and
 * the per-row counts and errors. The same time goes to a score request, which fills score and rank
 * and then zips and uploads the session file named by the "fileName" extra. A ShareBean gathers
 * these figures for the share screen, and its action count is summed by the list adapter as rows
 * bind.
 */
package com.telbelia.sdb.activity.FreeTrain;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.base.bean.FreeTrain.bean.AdviceAll;
import com.cj.base.bean.FreeTrain.bean.ServerRecommendPlan;
import com.cj.base.bean.statisticsANDmessage.TrainDetail;
import com.cj.base.bean.trainPlan.Act;
import com.cj.base.bean.update.AddTrainRecord;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.shareutils.ShareBean;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.api.ApiInterface;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.share.ShareNewActivity;
import com.telbelia.sdb.databinding.ActivityNewReferralProgramStatisticsBinding;
import com.telbelia.sdb.utils.AutoLineFeedLayoutManager;
import com.telbelia.sdb.utils.CompressDirUtil;
import com.telbelia.sdb.viewmodels.ReferralStaticsViewModel;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReferralProgramStatisticsActivity extends BaseActivity {

    /**
     * One entry per distinct actId in the plan, built by getDataFromDBList and handed to
     * listAdapter; the detail reply edits these objects in place and then notifies the adapter.
     */
    private List<TrainDetail> trainDetailList = new ArrayList<>();
    private ActivityNewReferralProgramStatisticsBinding binding;
    private LoadService loadService;
    private ReferralStaticsViewModel staticsViewModel;
    private ActListAdapter listAdapter;
    private int trpId;
    /**
     * Replaced by the view model's list in getDataFromDBList, which then appends one zero per plan
     * act.
     */
    private List<Integer> actCounts= new ArrayList<>();
    private String fileName;
    private List<ServerRecommendPlan.RecommendPlanAct> recommendPlanActList;
    /**
     * Grows by a row's allnum each time ActListAdapter binds that row; doClick copies it into
     * shareBean when share is pressed.
     */
    private int actCount;
    private ShareBean shareBean;

    private Disposable disposable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_new_referral_program_statistics);
        binding.setTitle(converText("训练统计"));
        // The load service wraps contentLayout and is handed to the view model on the next lines.
        loadService= LoadSir.getDefault().register(binding.contentLayout);

        bindBiewInit();

        // trpId falls back to 0 when the extra is absent; fileName is null when absent, and
        // requestRankAndScore later needs it to be non-null to build the file path.
        trpId=getIntent().getIntExtra("trpId",0);
        fileName=getIntent().getStringExtra("fileName");
        staticsViewModel=new ViewModelProvider(this).get(ReferralStaticsViewModel.class);
        staticsViewModel.setView(loadService);
        staticsViewModel.upload(trpId);
        // Must run before any reply arrives, because the detail reply matches against
        // trainDetailList and notifies listAdapter, both created here.
        getDataFromDBList();
        // LiveData delivers only once the activity is at least started, so shareBean, assigned at
        // the end of onCreate, already exists when this runs.
        staticsViewModel.getAddTrainRecordMutableLiveData().observe(this, new Observer<AddTrainRecord>() {
          @Override
          public void onChanged(AddTrainRecord addTrainRecord) {
            JSONObject object = new JSONObject();
            try {
              // Only the first record's start time is sent, so recordReturn needs at least one
              // entry; the catch covers JSONException only.
              object.put("startTime", addTrainRecord.getRecordReturn().get(0).getStartTime());
              LogUtils.showCoutomMessage("LogInterceptor", "上传自由训练明细" + object.toString());
            } catch (JSONException e) {
              e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                object.toString());
            CommonRetrofitManager.getInstance().createRetrofitService(ApiInterface.class).freeTrainDetail(body)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<ResponseBody>() {
                  @Override
                  public void onSuccessed(ResponseBody responseBody) {
                    try {
                      String resultData = responseBody.string();
                      JSONObject object1 = new JSONObject(resultData);
                      // Only CODE 0 updates the screen; any other code, or an exception while
                      // parsing, leaves the labels as they were.
                      int code = object1.getInt("CODE");
                      if (code == 0) {
                        LiveEventBus.get("refreshPlan", String.class).post("refreshNormal");
                        JSONObject result = object1.getJSONObject("RESULT");
                        // Calories are rounded to the nearest whole number, e.g. "123.6" shows
                        // 124.
                        binding.kcalTv.setText(Math.round(Float.parseFloat(result.getString("freeCalorieSum"))) + "");
                        float timefloat = Float.parseFloat(result.getString("freeTrainTime"));
                        // freeTrainTime is divided by 60 and rounded up, so 61 shows 2 and 120
                        // shows 2.
                        binding.minTv.setText((int) Math.ceil(timefloat / 60) + "");
                        shareBean.setKcal(binding.kcalTv.getText().toString());
                        shareBean.setTime(binding.minTv.getText().toString());
                        // cokeNum is cut toward zero before the suffix, e.g. 2.7 shows "2瓶X".
                        binding.typeTv.setText((int) result.getDouble("cokeNum") + "瓶X");

                        JSONArray jsonArray = result.getJSONArray("freeDetails");
                        // Each freeDetails entry is checked against every row by actId string;
                        // rows with no matching entry keep allnum "0" and no error info.
                        for (int j = 0; j < jsonArray.length(); j++) {
                          JSONObject object2 = jsonArray.getJSONObject(j);
                          String actId = object2.getString("actId");
                          for (int i = 0; i < trainDetailList.size(); i++) {
                            if (actId.equals(trainDetailList.get(i).getActId())) {
                              LogUtils.showCoutomMessage("freetrain", "allnum=" + object2.getString("allnum"));
                              trainDetailList.get(i).setAllnum(object2.getString("allnum"));
                              List<String> xlist = new ArrayList<>();
                              JSONArray errInfoJarrar = object2.getJSONArray("errInfo");
                              int allerrnum = 0;
                              // each entry has the form "<errorType>_<count>"
                              for (int t = 0; t < errInfoJarrar.length(); t++) {
                                String xString = errInfoJarrar.getString(t);
                                // Splits at the first underscore, e.g. "typeA_2" gives type
                                // "typeA" and count "2". An entry without "_" makes substring
                                // throw, and the outer catch drops the remaining entries and skips
                                // the notify.
                                String type = xString.substring(0, xString.indexOf("_"));
                                String count = xString.substring(xString.indexOf("_") + 1, xString.length());
                                allerrnum += Integer.parseInt(count);
                                xlist.add(converText(type) + count + converText("个"));
                              }
                              // The row's error total is the sum of the counts, so "a_2" and "b_3"
                              // give 5.
                              trainDetailList.get(i).setErrnum(allerrnum + "");
                              trainDetailList.get(i).setErrInfo(xlist);
                            }
                          }
                        }
                        // Rows are refreshed once, after every entry has been applied.
                        listAdapter.notifyDataSetChanged();
                      }
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                  }

                  @Override
                  public void onFailed(String message) {

                  }
                }))) ;

            // The score request starts as soon as the detail request is subscribed, whatever its
            // outcome, so the two replies can arrive in either order.
            long startTime = addTrainRecord.getRecordReturn().get(0).getStartTime();
            requestRankAndScore(startTime);
          }
        });

        // Prefers a random advice, then falls back to the first entry of selectAdvice(). If
        // neither yields one, the advice views are left untouched.
        AdviceAll.Advice advice = MainManager.getInstance().trainingPlanManager.randomSelectAdvice();
        if (advice == null) {
          if (MainManager.getInstance().trainingPlanManager.selectAdvice() != null && MainManager.getInstance().trainingPlanManager.selectAdvice().size() > 0) {
            advice = MainManager.getInstance().trainingPlanManager.selectAdvice().get(0);
          }
        }
        if (advice != null) {
          binding.foldView.setAdvice(advice);
          binding.openView.setAdvice(advice);
        }

        shareBean=new ShareBean();
        // Course name and start and end times come from the view model when the screen is created.
        shareBean.setCourseName(converTextById(staticsViewModel.getPlayName()));
        shareBean.setStartTime(staticsViewModel.getStartTime());
        // Stored as a string now; the share click stores it again once the rows have counted
        // their actions.
        shareBean.setActCount(actCount+"");
        shareBean.setEndTime(staticsViewModel.getEndTime());

    }


    /**
     * Sets the section labels and wires the back arrow plus two fold toggles.
     */
    private void bindBiewInit(){
        binding.sportData.setText(converText("运动数据"));
        binding.scoreInclude.scoreDelTv.setText(converText("运动评分"));
        binding.minDetail.setText(converText("运动时间"));
        binding.kcalDetail.setText(converText("能量消耗"));
        binding.typeDetail.setText(converText("可乐热量"));
        binding.trainName.setText(converText("训练明细"));
        binding.actName.setText(converText("动作名称"));
        binding.actCount.setText(converText("动作个数"));
        binding.actError.setText(converText("典型错误"));
        binding.homeTopmuneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.suggesstTv.setText(converText("建议"));
        binding.suggesstTvLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Showing the open view turns the arrow to 180 degrees; folding turns it to 360,
                // so it looks upright again.
                if (binding.foldView.getVisibility()==View.VISIBLE){
                    binding.upSuggesstImg.animate().rotation(180);
                    binding.foldView.setVisibility(View.GONE);
                    binding.openView.setVisibility(View.VISIBLE);
                }else {
                    binding.upSuggesstImg.animate().rotation(360);
                    binding.foldView.setVisibility(View.VISIBLE);
                    binding.openView.setVisibility(View.GONE);
                }
            }
        });

        binding.trainNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list title's visibility decides the state; the title and the recycler view
                // always change together.
                if(binding.listTitle.getVisibility()== View.GONE){
                    binding.uplistImg.animate().rotation(360);
                    binding.listTitle.setVisibility(View.VISIBLE);
                    binding.recyView.setVisibility(View.VISIBLE);
                }else {
                    binding.uplistImg.animate().rotation(180);
                    binding.listTitle.setVisibility(View.GONE);
                    binding.recyView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the rows from the plan acts and attaches the adapter. The view model's lists must be
     * non-null, since their sizes are logged before use.
     */
    private void getDataFromDBList() {
      actCounts = staticsViewModel.getActCounts();
      LogUtils.showCoutomMessage("DBList", "actCounts.size=" + actCounts.size(), "i");
      recommendPlanActList = staticsViewModel.getRecommendPlanActList();
      LogUtils.showCoutomMessage("DBList", "recommendPlanActList.size=" + recommendPlanActList.size(), "i");
      List<Integer> allActid = new ArrayList<>();
      Set<Integer> setId = new HashSet<>();
      for (int i = 0; i < recommendPlanActList.size(); i++) {
        actCounts.add(0);// 初始化次数的值
        allActid.add(recommendPlanActList.get(i).getActId());// 将脚本的所有动作添加的到集合中
        setId.add(recommendPlanActList.get(i).getActId());// 将脚本的去重之后的动作添加到集合中
      }
      LogUtils.showCoutomMessage("数据", "setId.size=" + setId.size(), "i");
      // Rows follow the HashSet's iteration order, not the plan's order.
      for (int next : setId) {// 去重后的动作id
        // Counts repeats in the plan: for acts [5, 7, 5], act 5 gets 2 and act 7 gets 1.
        int sameActIdCount = Collections.frequency(allActid, next);// 脚本中的Id重复的次数
        LogUtils.showCoutomMessage("数据", "next=" + next, "i");
        LogUtils.showCoutomMessage("数据", "frequency=" + sameActIdCount, "i");
        // The act must be known to the training plan manager, because act.getActId() is read
        // without a null check.
        Act act = MainManager.getInstance().trainingPlanManager.getTActByActId(next);
        TrainDetail trainDetail = new TrainDetail();
        trainDetail.setAllnum(0 + "");
        // sum is the target for a single occurrence; the adapter multiplies it by sameActIdCount.
        trainDetail.setSum(MainManager.getInstance().trainingPlanManager.getActCount(act.getActId() + "") + "");
        trainDetail.setTrainname(converTextById(act.getActName()));
        trainDetail.setSameActIdCount(sameActIdCount);
        trainDetail.setActId(act.getActId() + "");
        trainDetailList.add(trainDetail);
      }

      // listAdapter is created only here, so the detail reply's notifyDataSetChanged relies on
      // this method having run.
      listAdapter = new ActListAdapter();
      listAdapter.setNewData(trainDetailList);
      binding.recyView.setLayoutManager(new LinearLayoutManager(this));
      binding.recyView.setAdapter(listAdapter);
    }
    /**
     * Asks for the session's score and rank by start time, shows them, and then uploads the
     * session file on every path.
     */
    private void requestRankAndScore(long startTime){
        JSONObject object=new JSONObject();
        try {
            object.put("startTime",startTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.showCoutomMessage("LogInterceptor","上传评分="+object.toString());
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),object.toString());
        CommonRetrofitManager.getInstance().createRetrofitService(ApiInterface.class).getFreeTrainScore(body)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<ResponseBody>() {
                    @Override
                    public void onSuccessed(ResponseBody body) {

                        try {
                            String result=body.string();
                            LogUtils.showCoutomMessage("LogInterceptor","评分="+result);
                            JSONObject object1=new JSONObject(result);
                            int code=object1.getInt("CODE");
                            if (code==0){
                                JSONObject result1=object1.getJSONObject("RESULT");
                                // getString throws when moreFit is missing, which the catch below
                                // turns into the all-zero display.
                                if (!TextUtils.isEmpty(result1.getString("moreFit"))){
                                    // The multiplication and the division by 100 cancel, so the
                                    // label shows moreFit rounded, e.g. 85.4 shows 85.
                                    float rank=Float.parseFloat(result1.getString("moreFit"))*100;//超过这么多用户的排名
                                    String score=result1.getString("score");//评分
                                    binding.trainRankTv.setText(converText("超过"+Math.round(rank/100)+"%Fitmind用户"));
                                    binding.scoreInclude.scoreTv.setText(score);
                                    binding.scoreView.setScore(Double.parseDouble(score));
                                }
                            }else {
                                // A non-zero CODE shows the server MESSAGE and resets every
                                // figure, the score gauge included, to zero.
                                showToast(converTextById(object1.getString("MESSAGE")));
                                binding.minTv.setText(0+"");
                                binding.kcalTv.setText(0+"");
                                binding.typeTv.setText(0+"瓶X");
                                binding.scoreView.setScore(0);
                                binding.scoreInclude.scoreTv.setText(0+"");
                                binding.trainRankTv.setText(converText("超过0%Fitmind用户"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            binding.minTv.setText(0+"");
                            binding.kcalTv.setText(0+"");
                            binding.typeTv.setText(0+"瓶X");
                            binding.scoreView.setScore(0);
                            binding.scoreInclude.scoreTv.setText(0+"");
                            binding.trainRankTv.setText(converText("超过0%Fitmind用户"));
                        }
                        // Taken from the labels as they stand when the score reply arrives; the
                        // detail reply also sets them when it arrives later.
                        shareBean.setKcal(binding.kcalTv.getText().toString());
                        shareBean.setTime(binding.minTv.getText().toString());

                        // Runs after both the success and the error branch, so the file under
                        // external storage "sdb/data" is uploaded whatever the score reply held.
                        File rootDirectory = new File(Environment.getExternalStorageDirectory(), "sdb/data");
                        File file = new File(rootDirectory,fileName);
                        uploadFile(file);
                    }

                    @Override
                    public void onFailed(String message) {
                        // A failed request resets the text figures to zero and still uploads the
                        // file.
                        binding.minTv.setText(0+"");
                        binding.kcalTv.setText(0+"");
                        binding.typeTv.setText(0+"瓶X");
                        binding.scoreInclude.scoreTv.setText(0+"");
                        binding.trainRankTv.setText(converText("超过0%Fitmind用户"));

                        File rootDirectory = new File(Environment.getExternalStorageDirectory(), "sdb/data");
                        File file = new File(rootDirectory,fileName);
                        uploadFile(file);
                    }
                }))) ;
    }
    /**
     * Binds one TrainDetail per row: name with repeat count, done/target count, and error total
     * with an optional list of error kinds.
     */
    private class ActListAdapter extends BaseQuickAdapter<TrainDetail,BaseViewHolder>{

        public ActListAdapter() {
            super(R.layout.item_statistics_detail);
        }

        @Override
        protected void convert(BaseViewHolder holder, TrainDetail obj) {
            LogUtils.showCoutomMessage("freetrain","obj.getSameActIdCount()="+obj.getSameActIdCount(),"i");
            // The name is followed by "x" and the repeat count, e.g. "…x2".
            holder.setText(R.id.actName,converTextById(obj.getTrainname())+"x"+obj.getSameActIdCount());
            if (!TextUtils.isEmpty(obj.getSum()))
            {
              // The target is the single-occurrence sum times the repeats, e.g. sum "10" and 2
              // repeats show "allnum/20".
              int sum = Integer.parseInt(obj.getSum()) * obj.getSameActIdCount();
              holder.setText(R.id.actNumber, obj.getAllnum() + "/" + sum);
              // Runs on every bind, so a row bound again by scrolling or by notifyDataSetChanged
              // adds its allnum again; share uses whatever total exists at click time.
              actCount += Integer.parseInt(obj.getAllnum());
            }
            // An empty errnum shows a bare "0"; otherwise the suffix follows the number.
            holder.setText(R.id.actError,TextUtils.isEmpty(obj.getErrnum())?"0":obj.getErrnum()+"个");
            // The sub-list and its click toggle are set up only for rows with at least one error
            // entry.
            if (obj.getErrInfo() != null && obj.getErrInfo().size() != 0) {
                List<String> errInfo = obj.getErrInfo();

                RecyclerView sonRecyclerView = holder.getView(R.id.subListView);
                QuickSonPopAdapter sonPopAdapter = new QuickSonPopAdapter(errInfo);
                sonRecyclerView.setAdapter(sonPopAdapter);

                // Tapping the error count shows or hides that row's list of error kinds.
                holder.getView(R.id.actError).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (obj.getErrInfo().size() == 0)
                            return;
                        if (sonRecyclerView.getVisibility() == View.GONE) {
                            sonRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            sonRecyclerView.setVisibility(View.GONE);
                        }
                    }
                });

                sonRecyclerView.setLayoutManager(new AutoLineFeedLayoutManager(ReferralProgramStatisticsActivity.this, true));
            }
        }
    }

    /**
     * Shows each error string in item_error_tv, one per item.
     */
    private class QuickSonPopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
      public QuickSonPopAdapter(List<String> data) {
        super(R.layout.item_error, data);
      }

      @Override
      protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_error_tv, item);
      }
    }

    /**
     * rl_menu closes the screen; share stores the current actCount in shareBean and opens the
     * share screen with an upward slide.
     */
    public void doClick(View view){
        switch (view.getId()){
            case R.id.rl_menu:
                finish();
                break;
            case R.id.share:
                LogUtils.showCoutomMessage("share","shareBean="+shareBean);
                shareBean.setActCount(actCount+"");
                intent=new Intent(this, ShareNewActivity.class);
                intent.putExtra("shareBean",shareBean);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_up,R.anim.no_anim);
                break;
        }
    }

    /**
     * Back finishes the activity and reports the key as handled; other keys return false without
     * calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
               finish();
                break;
            default:
                return false;
        }
        return true;
    }
    /**
     * Zips the file, then derives the zip path by replacing the text after the last dot, e.g.
     * ".../run.txt" becomes ".../run.zip". A path without a dot makes substring throw.
     */
    public void uploadFile(File originalFile) {
      if (originalFile != null && originalFile.exists()) {
        CompressDirUtil.compressFileToZip(originalFile.getAbsolutePath());
        String zippedPath =
            originalFile.getAbsolutePath().substring(0, originalFile.getAbsolutePath().lastIndexOf(".")) + ".zip";
        File file = new File(zippedPath);
        // Uploads only if the zip exists, as a multipart part named "fileName"; both reply
        // callbacks do nothing.
        if (file.exists()) {
          RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
          MultipartBody.Part body = MultipartBody.Part.createFormData("fileName", file.getName(), requestBody);
          CommonRetrofitManager.getInstance().createRetrofitService(ApiInterface.class).uploadOneFile(body).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<ResponseBody>() {
            @Override
            public void onSuccessed(ResponseBody body) {
            }

            @Override
            public void onFailed(String s) {
            }
          })));
        }
      }
    }
}
