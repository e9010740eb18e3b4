/*
 * Shows the result screen for a rope-skipping course session and, for a live session, builds and
 * uploads its record. The bundle value "from" picks the path: "course" fills the screen from
 * parcelables and DataHolder samples passed by the previous screen, while any other value loads a
 * stored record by recordId through two zipped network calls. In both paths isConnect picks
 * between the device layout and the manual layout through initVisible, and initShare runs only
 * after statisticsBean and courseBean are set. On the course path, notifyData builds the upload
 * bean and saves it to the retry list. upload then sends it in one of three ways: at once, after
 * the user confirms a count, or after a one-second window in which e9package events can fill in
 * device values.
 */
package com.telbelia.rope.twentyoneday.views;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.RetryFileUtil;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.rope.BleJumpBean;
import com.cj.common.bean.rope.DetailMap;
import com.cj.common.bean.rope.ServiceRecodeBean;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ropeble.DataToDetailMapModel;
import com.cj.common.ropeble.UploadBeanFactory;
import com.cj.common.ropeble.bledeal.CommonBehavior;
import com.cj.common.ropeble.bledeal.FirstE8E9Deal;
import com.cj.common.ropeble.bledeal.SaveRopeCourseBeanDeal;
import com.cj.common.ropeble.statistic.UpdateDataAdapter;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.utils.HtmlUtils;
import com.cj.common.utils.UnitUtil;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.RopeUtil;
import com.example.lib_dialog.v3.CustomDialog;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telbelia.rope.R;
import com.telbelia.rope.adapter.twentyoneday.TwentyOneStatisticsAdapter;
import com.telbelia.rope.course.model.DataHolder;
import com.telbelia.rope.databinding.ActivityTwentyOneStatisticsBinding;
import com.telbelia.rope.net.RopeService;
import com.telbelia.rope.twentyoneday.bean.AdvertiseBean;
import com.telbelia.rope.twentyoneday.bean.CourseBean;
import com.telbelia.rope.twentyoneday.bean.MovementDetails;
import com.telbelia.rope.twentyoneday.bean.StatisticsBean;
import com.telbelia.rope.twentyoneday.bean.StatisticsDetails;
import com.telbelia.rope.twentyoneday.bean.TwentyOneStatisticsBean;
import com.telbelia.rope.utils.CashierInputFilter;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Keeps the session's numbers in statisticsBean and courseBean and the outgoing record in bean;
 * dialogs, share, upload and the e9 observer all read and change these same fields.
 */
public class TwentyOneStatisticsActivity extends BaseActivity {

    private static final String TAG = "twenty_one_statistics_log";
    private ActivityTwentyOneStatisticsBinding binding;
    /**
     * True when the session used a rope device. On the course path it comes from the bundle; on
     * the record path it is true when the record has a non-empty equipment type. It drives the
     * layout, the adapter, the BPM formula and how upload proceeds.
     */
    private boolean isConnect = false;
    /**
     * Course completion flag from the bundle; together with isSignInToday and progress it decides
     * the bury points and the feedback dialog.
     */
    private boolean isSuccess;

    /**
     * Activity id string from the bundle key "id". notifyData parses it with Integer.parseInt as
     * the training id, so it must hold an integer; feedback, advertise, punch-in and the optional
     * parameters send it as text.
     */
    private String id_2;
    /**
     * Read from the intent's own extras, not from the nested bundle, as is period below. Period
     * defaults to 21, so the final day is progress 20.
     */
    private int progress;
    private int period;
    private CourseBean courseBean;
    /**
     * Count, calories, times and BPM for the session; bound to the layout and read by initShare,
     * notifyData and showNumberDialog.
     */
    private TwentyOneStatisticsBean statisticsBean;
    private TwentyOneStatisticsAdapter adapter;
    /**
     * Rows for the movement list; taken from the bundle, or rebuilt in place by initStringData.
     */
    private ArrayList<MovementDetails> courseLists;
    /**
     * Feedback choice: 0 none, 1 easy, 2 just right, 3 difficult. It is sent as "type" only when
     * non-zero.
     */
    private int feedbackSelect = 0;
    /**
     * Characters that subStrCut strips from each parsed movement field; only the first character
     * of each entry is compared.
     */
    private final String[] strArr = new String[]{"{","}", "\"", "\\"};
    /**
     * Read from the bundle key "newFieldStartTime" and stamped on the bean as course first time
     * before it is saved when a device is connected.
     */
    private long ropeHardwareFirstStartTime;
    private String from;
    /**
     * Filled only when isConnect is true, so it stays null in the manual flow.
     */
    private String macId;
    private int recordId;
    /**
     * Record built by notifyData. The e9 observer and the number dialog change it before upload
     * sends it.
     */
    private UploadRecodeBean bean;
    /**
     * Jump samples taken from DataHolder under "jumpBeanList". The field keeps its reference after
     * DataHolder is cleared, so notifyData can still build detailsShow from it.
     */
    private ArrayList<BleJumpBean> data;
    private int averageBPM;
    /**
     * Makes the e9package observer copy device values only once per screen.
     */
    private boolean isFirstReviceE9;

    /**
     * App-wide retry store; saveToRetryListAndFile adds to it and persists its type-1 map.
     */
    private SharedViewModel applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
    private int inputNumber = 0;
    /**
     * Turns the BleJumpBean samples into a DetailMap, both for the chart and for the detailsShow
     * JSON.
     */
    private DataToDetailMapModel dataToDetailMapModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set at the very start of creation, before this screen builds or sends any record.
        FirstE8E9Deal.isNotUpload = true;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_twenty_one_statistics);
        //初始化沉浸式
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // Pushes the top bar down by the status bar height, because the status bar is made
        // transparent just above.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.clTop);
        dataToDetailMapModel = new DataToDetailMapModel();
        binding.tvUserName.setText(UserInfoManage.getInstance().getUserClient().getUserName());
        binding.back.setOnClickListener(v -> onBackPressed());

        Glide.with(this)
                .load(UserInfoManage.getInstance().getUserClient().getImg())
                .error(R.drawable.headimg)
                .placeholder(R.drawable.headimg)
                .into(binding.ivHead);

        // Both the name and the avatar open the personal center for the current user.
        binding.tvUserName.setOnClickListener(v -> {
            startToPerson();
        });
        binding.ivHead.setOnClickListener(v -> {
            startToPerson();
        });
        // INVISIBLE keeps the icon's space in the layout, which GONE would not.
        binding.ivRules.setVisibility(View.INVISIBLE);
        // Must run before initBundle, because initBundle calls initVisible and adapter.setList,
        // and the adapter is created here.
        initView();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            from = bundle.getString("from");
            LogUtils.dTag(TAG, "跳转来自=" + from);

            // Order matters on this path: initBundle fills statisticsBean, courseBean, id_2, data
            // and averageBPM, and notifyData reads all of them to build bean.
            if (StringUtils.equals(from, "course")) {
                initBundle();
                LogUtils.dTag(TAG, "是否有跳绳=" + isConnect);
                notifyData();
                // With no device, a positive count goes to the number dialog, and upload happens
                // only after the user confirms a value in range. A zero count uploads at once.
                if (!isConnect) {

                    if(statisticsBean.getNumber()>0){

                      showNumberDialog(statisticsBean.getNumber());
                    }else{
                        if(bean!=null){
                            upload(bean);
                        }

                    }

                }else{
                    //连接设备

                    if(bean!=null){

                        // Tied to this activity's lifecycle. It acts only when connected, not on
                        // an adult rope, on the first event and while the count is still 0. It
                        // adds the device calorie to the existing kcal and replaces rope time and
                        // count with the device values. It then mirrors these into bean, the same
                        // object the delayed upload sends.
                        LiveEventBus.get("e9package").observe(this, o -> {
                            //没有e9
                            if(statisticsBean!=null && isConnect && !RopeUtil.isAdultRope()&& !isFirstReviceE9 && statisticsBean.getNumber()==0){
                                isFirstReviceE9 = true;
                                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "条件满足，赋值");
                                //赋值
                                statisticsBean.setKcal(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getCalorie()+statisticsBean.getKcal());
                                statisticsBean.setRopeTime(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getTrainTime());
                                statisticsBean.setNumber(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber());
                                binding.setStatistics(statisticsBean);
                                bean.setCalorie((float) statisticsBean.getKcal());
                                bean.setNumber(statisticsBean.getNumber());
                                bean.getOptionalParam().setVideoPlayTime(String.valueOf(statisticsBean.getRopeTimeLong()));
                            }


                        });

                        // Upload is delayed 1 s so an e9package arriving in that window can still
                        // update the bean's calorie, count and rope time before it is sent.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                upload(bean);
                            }
                        },1000);

                    }


                }
                // On the course path the like button only closes the screen.
                binding.tvLike.setOnClickListener(v -> {
                    LogUtils.dTag(TAG, "tvLike2");
                    finish();
                });
            } else {
                // Record path: the dialog stays up until initNewData succeeds or fails.
                showProgressDialog(false);
                // getInt returns 0 when the key is missing, and both requests then use id 0.
                recordId = bundle.getInt("recordId");
                initNewData();
            }
            // Runs on both paths; it only reacts to the collapsing toolbar's scrim.
            initToolbar();
        }



        // Fetches the shop address again on every tap instead of caching it.
        binding.tvShop.setOnClickListener(v->{

            initShopUrl();

        });
    }

    /**
     * Asks the server for the shop address under a fixed key. Only code 0 opens the returned
     * address in an in-app web page; other codes and failures do nothing.
     */
    private void initShopUrl(){
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getWechatShopUrl("forward_address_xiaofeidao")
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<String>>() {
                    @Override
                    public void onSuccessed(BaseData<String> model) {
                        if (model.getCode() == 0) {

                            //跳转h5
                            HtmlUtils.jumpToHtmlActivityByUrl(model.getData());


                            return;
                        }

                    }

                    @Override
                    public void onFailed(String result) {
                    }
                })));
    }
    /**
     * Records a bury point, then launches the release build of a WeChat mini program. The path is
     * set only when non-empty; otherwise the request carries no path. The advertise dialog calls
     * it with the ad URL.
     */
    private void gotoShop(String path){

        CommonBuryPointUtil.buryPointData("my_points_go_to_store");

        IWXAPI api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
        if(!StringUtils.isEmpty(path)){

            req.path = path;//拉起的小程序的路径
        }

        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * Looks up the personal center activity by class name at runtime. The current user id goes in
     * a nested bundle under "bundle", the same wrapping this screen reads from its own intent.
     */
    private void startToPerson(){
        Class<?> message = null;
        try {
            message = Class.forName("com.telbelia.sdb.mvvm.activity.PersonCenterActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putLong("userId", UserInfoManage.getInstance().getUserClient().getId());
        Intent intent = new Intent(this, message);
        intent.putExtra("bundle", bundle);
        ActivityUtils.startActivity(intent);

    }

    /**
     * Record half of the record path: course name, level, play time and exercise detail for
     * recordId.
     */
    private Observable<BaseData<StatisticsBean>> getStatisticsBean(){
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getRecord(recordId,"ROPESKIPPING","0");
    }
    /**
     * Training half of the record path: count, calories, BPM, times, equipment type and
     * detailsShow for the same recordId.
     */
    private Observable<BaseData<ServiceRecodeBean>> getStatisticsDetailsBean(){
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .obtainTrainDetail(recordId);
    }
    private void initNewData() {
        LogUtils.dTag("details_log", "initNewData");
        // zip waits for both responses and merges them into one StatisticsDetails. Each half is
        // copied only when its code is 0, so a failed half leaves the defaults of new beans.
        Observable.zip(getStatisticsBean(), getStatisticsDetailsBean(), (s1, s2) -> {
                    StatisticsDetails statisticsDetails = new StatisticsDetails();
                    TwentyOneStatisticsBean twentyOneStatisticsBean = new TwentyOneStatisticsBean();
                    CourseBean courseBean = new CourseBean();
                    if (s1.getCode() == 0) {
                        StatisticsBean data = s1.getData();
                        // Integer.parseInt throws NumberFormatException inside the zip function
                        // unless videoPlayTime is an integer string.
                        twentyOneStatisticsBean.setRopeTime(Integer.parseInt(data.getVideoPlayTime()));
                        courseBean.setCourseName(data.getCourseName());
                        courseBean.setTime(data.getTime());
                        courseBean.setCalorie(data.getCalorie());
                        courseBean.setLevel(data.getLevel());
                        courseBean.setLevelName(data.getLevelName());

                        twentyOneStatisticsBean.setId(data.getActivityId());
                        twentyOneStatisticsBean.setMotionDetails(data.getExerciseDetail());
                    }

                    if (s2.getCode() == 0) {
                        ServiceRecodeBean recodeBean = s2.getData();
                        twentyOneStatisticsBean.setNumber(recodeBean.getNumber());
                        twentyOneStatisticsBean.setKcal(recodeBean.getCalorie());
                        twentyOneStatisticsBean.setBpm(recodeBean.getBpm());

                        LogUtils.dTag("bpm_log", "bpm001="+recodeBean.getBpm());
                        // The training time arrives in seconds and is kept in milliseconds, for
                        // example 90 becomes 90000, which initShare later divides back.
                        twentyOneStatisticsBean.setMotionTime(recodeBean.getTrainingTime() * 1000L);
                        twentyOneStatisticsBean.setEndTime((recodeBean.getEndTimestamp()));
                        twentyOneStatisticsBean.setEquipmentType(recodeBean.getEquipmentType());
                        // An empty detailsShow is not copied, so the chart branch below takes the
                        // no-data layout.
                        if (!StringUtils.isEmpty(recodeBean.getDetailsShow())) {
                            twentyOneStatisticsBean.setDetailsShow(recodeBean.getDetailsShow());

                        }

                    }

                    LogUtils.dTag("details_log", "3," + courseBean.toString());
                    statisticsDetails.setTwentyOneStatisticsBean(twentyOneStatisticsBean);
                    statisticsDetails.setCourseBean(courseBean);
                    return statisticsDetails;
                })
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<StatisticsDetails>() {
            @Override
            public void onSuccessed(StatisticsDetails details) {
                // Closes the progress dialog opened in onCreate before any binding work, on
                // success as well as on failure.
                TwentyOneStatisticsActivity.this.dismiss();
                if (details != null) {
                    courseBean = details.getCourseBean();
                    statisticsBean = details.getTwentyOneStatisticsBean();
                    LogUtils.dTag("details_log", details.getCourseBean().toString());
                    binding.setStatistics(details.getTwentyOneStatisticsBean());
                    binding.setCourse(details.getCourseBean());

                    // Any non-empty equipment type counts as a device session; the layout switch
                    // below depends on this value.
                    isConnect = !StringUtils.isEmpty(details.getTwentyOneStatisticsBean().getEquipmentType());
                    // Must follow the isConnect assignment, since it picks the layout and the
                    // adapter mode from it.
                    initVisible();
                    //设置动作时间
                    initStringData(details.getTwentyOneStatisticsBean().getMotionDetails());
                    if (isConnect) {
                        if(!StringUtils.isEmpty(details.getTwentyOneStatisticsBean().getDetailsShow())){


                            // detailsShow is the JSON form of a DetailMap, the same shape
                            // notifyData writes with gson on the course path.
                            DetailMap detailMap = GsonUtils.fromJson(details.getTwentyOneStatisticsBean().getDetailsShow(), DetailMap.class);
                            LogUtils.dTag("detail_log", detailMap.getNumber());

                            binding.ropeDiagramView.setData(detailMap.getNumber(), "course");
                            // The chart reports its x extent after setData. Below 15 the chart is
                            // replaced by the no-data layout, the same threshold initBundle uses.
                            int xAxisValue = binding.ropeDiagramView.getXAxisValue();

                            if (xAxisValue < 15) {
                                binding. clLineChart.setVisibility(View.GONE);
                                binding.noDrawLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.noDrawLayout.setVisibility(View.GONE);
                                binding.ropeDiagramView.setAverageLine(details.getTwentyOneStatisticsBean().getBpm());
                                LogUtils.dTag("bpm_log","bpm002=" + details.getTwentyOneStatisticsBean().getBpm());
                            }

                        }else {
                            binding. clLineChart.setVisibility(View.GONE);
                            binding.noDrawLayout.setVisibility(View.VISIBLE);
                        }

                    }
                    // On the record path the like button opens the 21-day activity page, with the
                    // activity id passed as a string.
                    binding.tvLike.setOnClickListener(v -> {
                        LogUtils.dTag("id_log", details.getTwentyOneStatisticsBean().getId());
                        Intent intent = new Intent(TwentyOneStatisticsActivity.this, TwentyOneDayActivity.class);
                        intent.putExtra("activityId",String.valueOf(details.getTwentyOneStatisticsBean().getId()));
                        ActivityUtils.startActivity(intent);
                    });
                    // Called last, because initShare dereferences both courseBean and
                    // statisticsBean assigned above.
                    initShare();
                }
            }

            @Override
            public void onFailed(String result) {
                TwentyOneStatisticsActivity.this.dismiss();
            }
        }))) ;
    }

    /**
     * Loads only the record half for a given id and writes the raw videoPlayTime text into both
     * time views, then binds a fresh CourseBean and the movement rows.
     */
    private void initData(int recordId){
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getRecord(recordId,"ROPESKIPPING","0")
                .compose(CommonRetrofitManager.getInstance().applySchedulers((new CommonObserver<>(new CommonNetCallback<BaseData<StatisticsBean>>() {
                    @Override
                    public void onSuccessed(BaseData<StatisticsBean> model) {
                        if(model.getCode()==0){
                            StatisticsBean data = model.getData();
                            binding.tvTimeAll.setText(data.getVideoPlayTime());
                            binding.tvTimeMotionRope.setText(data.getVideoPlayTime());
                            CourseBean courseBean1 = new CourseBean();
                            courseBean1.setCourseName(data.getCourseName());
                            courseBean1.setCalorie(data.getCalorie());
                            courseBean1.setTime(data.getTime());
                            courseBean1.setLevel(data.getLevel());
                            courseBean1.setLevelName(data.getLevelName());
                            binding.setCourse(courseBean1);

                            initStringData(data.getExerciseDetail());

                        }
                    }

                    @Override
                    public void onFailed(String result) {

                    }
                }))));
    }

    /**
     * Builds the share payload. The count is captured now, so showNumberDialog calls this again
     * after changing it, while kcal is read again at click time.
     */
    private void initShare() {
        LogUtils.dTag("details_log", "initShare: " + statisticsBean.toString());
        ShareBean shareBean = new ShareBean();
        shareBean.setCourseName(courseBean.getCourseName());
        shareBean.setShareType("0");
        shareBean.setActCount(String.valueOf(statisticsBean.getNumber()));
        String time = null;
        // With a positive rope time, the motion time is shown as m:ss; for example 125000 ms gives
        // 125 s, min 2 and second 5, shown as "2:05". Otherwise "00:00" is shown.
        if (statisticsBean.getRopeTimeLong() > 0) {
            int min = (int) (statisticsBean.getMotionTimeLong() / 1000 / 60);
            int second = (int) (statisticsBean.getMotionTimeLong() / 1000 % 60);

            if (second < 10) {
                time = min + ":0" + second;
            } else {
                time = min + ":" + second;
            }
        } else {
            time = "00:00";
        }
        shareBean.setTime(time);
        shareBean.setKcal(String.valueOf(statisticsBean.getKcal()));
        shareBean.setEndTime(statisticsBean.getEndTime());
        // The bury point event name depends on whether a device was used; the share itself goes to
        // the app component's "shareContent" action.
        binding.ivShare.setOnClickListener(v -> {

            if(isConnect){
                CommonBuryPointUtil.buryPointData("binding_state_rope_data_analysis","share_type","21days_click_android");

            }else{
                CommonBuryPointUtil.buryPointData("not_in_binding_state_rope_data_analysis","share_type","21days_click_android");
            }
            shareBean.setKcal(statisticsBean.getKcalString());
            CC.obtainBuilder("componentAPP")
                    .setActionName("shareContent")
                    .setParamWithNoKey(shareBean).build()
                    .call();

        });
    }

    /**
     * Applies the din_medium font to the figures of both layouts and creates the movement adapter
     * that later calls fill.
     */
    private void initView() {

        binding.tvTimeAll.setTypeface(ResourcesCompat.getFont(this, R.font.din_medium));
        binding.tvNum.setTypeface(ResourcesCompat.getFont(this, R.font.din_medium));
        binding.tvKcalAll.setTypeface(ResourcesCompat.getFont(this, R.font.din_medium));

        binding.tvNumRope.setTypeface(ResourcesCompat.getFont(this, R.font.din_medium));
        binding.tvKcalAllRope.setTypeface(ResourcesCompat.getFont(this, R.font.din_medium));
        binding.tvTimeAllRope.setTypeface(ResourcesCompat.getFont(this, R.font.din_medium));
        binding.tvTimeMotionRope.setTypeface(ResourcesCompat.getFont(this, R.font.din_medium));

        adapter = new TwentyOneStatisticsAdapter();
        binding.rvAction.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAction.setAdapter(adapter);
    }

    /**
     * Switches between the device layout and the manual layout, with different guideline
     * percentages. It hides the no-data view, and callers show it again when the chart has too few
     * samples.
     */
    private void initVisible() {
        adapter.setConnect(isConnect);
        binding.actionNumber.setVisibility(isConnect ? View.VISIBLE : View.GONE);
        binding.line1.setGuidelinePercent(isConnect ? 0.21f : 0.23f);
        binding.line2.setGuidelinePercent(isConnect ? 0.67f : 0.61f);
        binding.line3.setGuidelinePercent(isConnect ? 0.87f : 0.85f);
        binding.clContentRope.setVisibility(isConnect ? View.VISIBLE : View.GONE);
        binding.clContent.setVisibility(isConnect ? View.GONE : View.VISIBLE);
        binding.clShop.setVisibility(isConnect ? View.GONE : View.VISIBLE);

        binding.clLineChart.setVisibility(isConnect ? View.VISIBLE : View.GONE);
        binding.noDrawLayout.setVisibility(View.GONE);

    }

    /**
     * Reads everything the course path needs from the nested bundle, fires completion bury points
     * and computes average BPM. It must run after initView and before notifyData.
     */
    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");

        if (bundle != null) {

            String courseList = bundle.getString("courseList");
            id_2 = bundle.getString("id");
            LogUtils.dTag("id_log", id_2);
            isConnect = bundle.getBoolean("isConnect");

            boolean isSignInToday = bundle.getBoolean("isSignInToday");
            bundle.getBoolean("isSignInFirst");

            LogUtils.dTag(TAG, "今天是否打卡：" + isSignInToday);
            initVisible();
            if (isConnect) macId = bundle.getString("macId");
            isSuccess = bundle.getBoolean("isSuccess");
            // These two come from the intent extras and not from the nested bundle the other
            // values use.
            progress = getIntent().getIntExtra("progress", 0);
            period = getIntent().getIntExtra("period", 21);

            ropeHardwareFirstStartTime = bundle.getLong("newFieldStartTime");
            if (isSuccess && !isSignInToday) {
                CommonBuryPointUtil.buryPointData(String.valueOf(UserInfoManage.getInstance().getUserClient().getId()), "one_time_success", "21_curriculum");

            }
            LogUtils.dTag(TAG, "progress=" + progress + ",period=" + period);
            // The final-day case: for example progress 20 with period 21, a successful session and
            // no sign-in today opens the feedback dialog.
            if (isSuccess && !isSignInToday && progress == period - 1) {
                //完课成功，未打卡
                CommonBuryPointUtil.buryPointData(String.valueOf(UserInfoManage.getInstance().getUserClient().getId()), "21_day_success", "21_curriculum");
                showFeedback();
            }

            // statisticsBean is dereferenced unguarded right after, so the caller must pass
            // "dataBean".
            courseBean = bundle.getParcelable("courseBean");
            statisticsBean = bundle.getParcelable("dataBean");
            LogUtils.dTag("statis_log", statisticsBean.toString());
            courseLists = bundle.getParcelableArrayList("courseList");
            adapter.setList(courseLists);
            if (courseBean != null) binding.setCourse(courseBean);
            if (isConnect) {
                data = (ArrayList<BleJumpBean>) DataHolder.getInstance().getData("jumpBeanList");
                int xAxisValue = 0;
                if (data != null && data.size() > 0) {
                    int costTime = data.get(0).getCostTime();

                    // Average BPM is the count over rope time plus the first sample's costTime,
                    // times 60. For example 300 jumps with rope time 110 and costTime 10 give 300
                    // / 120 × 60 = 150.
                    averageBPM = Math.round(((statisticsBean.getNumber() * 1.0f) / (statisticsBean.getRopeTimeLong() + costTime)) * 60);
                    // The x extent is the last sample's time rounded up, for example 14.2 gives
                    // 15, which is just enough to show the chart.
                    xAxisValue = (int) Math.ceil(data.get(data.size() - 1).getTime());

                }

                if (xAxisValue < 15) {
                    binding. clLineChart.setVisibility(View.GONE);
                    binding.noDrawLayout.setVisibility(View.VISIBLE);
                } else {
                    binding. clLineChart.setVisibility(View.VISIBLE);
                    DetailMap detailMap = dataToDetailMapModel.toDetailMap(data);
                    binding.ropeDiagramView.setData(detailMap.getNumber(),"course");
                    binding.averageBpmTv.setText(String.format(Locale.getDefault(),"平均速度 : %d  BPM ",averageBPM));
                    binding.ropeDiagramView.setAverageLine(averageBPM);
                }

                binding.tvLike.setOnClickListener(v -> {

                    finish();
                });
            } else {
                // Without a device, BPM uses the motion time in milliseconds. For example 200
                // jumps in 80000 ms give 200 / 80 × 60 = 150. A zero motion time makes the float
                // division infinite, and Math.round then returns Integer.MAX_VALUE.
                float averageBPMFloat = (float) statisticsBean.getNumber() / (statisticsBean.getMotionTimeLong() / 1000.0f) * 60;
                LogUtils.dTag("bpm_log","bpm005="+averageBPMFloat);
                 averageBPM = Math.round(averageBPMFloat);
                LogUtils.dTag("bpm_log","bpm006="+averageBPM);
            }

            // Clears the shared holder after the samples are read, so they are not reused by a
            // later screen.
            DataHolder.getInstance().clear();
            statisticsBean.setBpm(averageBPM);
            if (statisticsBean != null) binding.setStatistics(statisticsBean);
            LogUtils.dTag("statis_log", courseList);
            LogUtils.dTag("statis_log", "ropeTime=" + statisticsBean.toString());
        }
        //设置结束时间
        binding.tvUserTime.setText(TimeUtils.millis2String(statisticsBean.getEndTime(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm")));
    }

    /**
     * Full-screen dialog that cannot be cancelled. The three icons act as a single choice that a
     * second tap clears, and the send button turns red when a choice or some text is present. The
     * only dismissal here is after a successful send.
     */
    private void showFeedback() {
        CustomDialog.build(this, R.layout.dialog_activity_feedback, (dialog, rootView) -> {

            ImageView easy = rootView.findViewById(R.id.iv_easy);
            ImageView iv_just = rootView.findViewById(R.id.iv_just);
            ImageView iv_difficult = rootView.findViewById(R.id.iv_difficult);
            Button btn_send = rootView.findViewById(R.id.btn_send);
            EditText et_content = rootView.findViewById(R.id.et_content);
            easy.setOnClickListener(v -> {
                if (feedbackSelect != 1) {
                    feedbackSelect = 1;
                    btn_send.setBackgroundResource(R.drawable.fillet_red_button);
                    easy.setImageResource(R.drawable.ic_easy);
                    iv_just.setImageResource(R.drawable.ic_un_just);
                    iv_difficult.setImageResource(R.drawable.ic_un_difficult);
                } else {
                    feedbackSelect = 0;
                    // Clearing the choice greys the button again only when the text field is empty
                    // as well.
                    if (StringUtils.isEmpty(et_content.getText().toString().trim())) {
                        btn_send.setBackgroundResource(R.drawable.fillet_gray_button);
                    }
                    easy.setImageResource(R.drawable.ic_un_easy);
                    iv_just.setImageResource(R.drawable.ic_un_just);
                    iv_difficult.setImageResource(R.drawable.ic_un_difficult);
                }
            });
            iv_just.setOnClickListener(v -> {
                if (feedbackSelect != 2) {
                    feedbackSelect = 2;
                    btn_send.setBackgroundResource(R.drawable.fillet_red_button);
                    easy.setImageResource(R.drawable.ic_un_easy);
                    iv_just.setImageResource(R.drawable.ic_just);
                    iv_difficult.setImageResource(R.drawable.ic_un_difficult);
                } else {
                    feedbackSelect = 0;
                    if (StringUtils.isEmpty(et_content.getText().toString().trim())) {
                        btn_send.setBackgroundResource(R.drawable.fillet_gray_button);
                    }
                    easy.setImageResource(R.drawable.ic_un_easy);
                    iv_just.setImageResource(R.drawable.ic_un_just);
                    iv_difficult.setImageResource(R.drawable.ic_un_difficult);
                }
            });
            iv_difficult.setOnClickListener(v -> {
                if (feedbackSelect != 3) {
                    feedbackSelect = 3;
                    btn_send.setBackgroundResource(R.drawable.fillet_red_button);
                    easy.setImageResource(R.drawable.ic_un_easy);
                    iv_just.setImageResource(R.drawable.ic_un_just);
                    iv_difficult.setImageResource(R.drawable.ic_difficult);
                } else {
                    feedbackSelect = 0;
                    if (StringUtils.isEmpty(et_content.getText().toString().trim())) {
                        btn_send.setBackgroundResource(R.drawable.fillet_gray_button);
                    }
                    easy.setImageResource(R.drawable.ic_un_easy);
                    iv_just.setImageResource(R.drawable.ic_un_just);
                    iv_difficult.setImageResource(R.drawable.ic_un_difficult);
                }
            });

            et_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Uses the untrimmed text, so typing only spaces still turns the button red.
                    if (!StringUtils.isEmpty(s.toString()) || feedbackSelect != 0) {
                        btn_send.setBackgroundResource(R.drawable.fillet_red_button);
                    } else {
                        btn_send.setBackgroundResource(R.drawable.fillet_gray_button);
                    }
                }
            });
            btn_send.setOnClickListener(v -> {
                // Text of only spaces passes this check; sendFeedback then gets an empty trimmed
                // string and leaves content out.
                if (StringUtils.isEmpty(et_content.getText().toString()) && feedbackSelect == 0) {
                    return;
                }
                sendFeedback(et_content.getText().toString().trim(), dialog);

            });
        }).setCancelable(false).setFullScreen(true)
                .setWidthRadio(1.0f)
                .show();
    }

    /**
     * Always sends activityId, adds content and type only when present, and posts them as a JSON
     * body. The server message is shown as a toast whatever the code, but only code 0 closes the
     * dialog.
     */
    private void sendFeedback(String content, CustomDialog feedbackDialog) {
        Map<String, String> map = new HashMap<>();
        map.put("activityId", id_2);
        if (!StringUtils.isEmpty(content)) {
            map.put("content", content);
        }
        if (feedbackSelect != 0) {
            map.put("type", String.valueOf(feedbackSelect));
        }
        String json = GsonUtils.toJson(map);
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .activityFeedback(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        json))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                    @Override
                    public void onSuccessed(BaseData response) {
                        TelbeLiaToast2.show(response.getMessage());
                        if (response.getCode() == 0) {
                            feedbackDialog.doDismiss();
                        }
                    }

                    @Override
                    public void onFailed(String result) {

                    }
                })));

    }

    /**
     * Shows the advertise dialog only when the response code is 0 and data is present; everything
     * else is ignored.
     */
    private void checkAdvertise() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getActivityAdvertise(id_2)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<AdvertiseBean>>() {
                    @Override
                    public void onSuccessed(BaseData<AdvertiseBean> data) {
                        if (data.getCode() == 0 && data.getData() != null) {
                            showAdvertise(data.getData());

                        }
                    }

                    @Override
                    public void onFailed(String result) {

                    }
                })));
    }

    /**
     * The image comes from a local drawable, not from the bean. Its corners are rounded by 15 dp
     * converted to pixels, and the button opens the mini program at the ad URL.
     */
    private void showAdvertise(AdvertiseBean advertiseBean) {
        CustomDialog.build(this, R.layout.dialog_activity_advertise, (dialog, rootView) -> {

            ImageView view = rootView.findViewById(R.id.iv_advertise);
            ImageView iv_close = rootView.findViewById(R.id.iv_close);
            Button button = rootView.findViewById(R.id.btn_details);
            int ropeAdvertise = 15;
            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop(), new GranularRoundedCorners(AutoSizeUtils.dp2px(this,
                            ropeAdvertise), AutoSizeUtils.dp2px(this, ropeAdvertise),
                            AutoSizeUtils.dp2px(this, ropeAdvertise), AutoSizeUtils.dp2px(this,
                            ropeAdvertise)));
            Glide.with(this)
                    .load(R.drawable.activity_ad)
                    .apply(options)
                    .into(view);
            iv_close.setOnClickListener(v -> dialog.doDismiss());
            button.setOnClickListener(v -> gotoShop(advertiseBean.getAdUrl()));
        }).setCancelable(false).setFullScreen(true)
                .setWidthRadio(1.0f)
                .show();
    }

    private void initToolbar() {
        // When the collapsed toolbar shows its scrim, the icons turn black on a white bar with a
        // light status bar; when it expands, they go back to white on a transparent bar.
        binding.toolbarLayout.setOnScrimsShowListener((layout, scrimsShown) -> {
            if (scrimsShown) {
                binding.back.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
                binding.ivShare.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
                binding.clTop.setBackgroundColor(Color.WHITE);
                binding.topTitle.setVisibility(View.VISIBLE);
                BarUtils.setStatusBarColor(this, Color.WHITE);
                BarUtils.setStatusBarLightMode(this, true);

            } else {
                //还原
                binding.back.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                binding.ivShare.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                binding.clTop.setBackgroundColor(Color.TRANSPARENT);
                binding.topTitle.setVisibility(View.INVISIBLE);
                BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
                BarUtils.setStatusBarLightMode(this, false);


            }
        });
    }

    /**
     * Lets the user confirm the jump count. The upper bound is five times the rope time, for
     * example 60 gives 300, and only a value from 1 to that bound updates the screen, the share
     * payload and bean, then uploads.
     */
    private void showNumberDialog(int number) {
        CustomDialog.show(this, R.layout.title_edittext_layout, (dialog, rootView) -> {

            EditText et_number = rootView.findViewById(R.id.et_number);
            TextView tv_num = rootView.findViewById(R.id.tv_num);
            long maxNumber = statisticsBean.getRopeTimeLong() * 5;
            tv_num.setText(String.format(Locale.getDefault(), "请输入1-%d之间的数字", maxNumber));
            et_number.setText(String.valueOf(number));
            Button sure = rootView.findViewById(R.id.sure);
            et_number.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (StringUtils.isEmpty(s.toString())) {
                        sure.setBackgroundResource(R.drawable.fillet_gray_button);
                        tv_num.setText("请输入本次跳绳个数");
                        tv_num.setVisibility(View.VISIBLE);
                    } else {
                        tv_num.setText(String.format(Locale.getDefault(), "请输入1-%d之间的数字", maxNumber));
                        sure.setBackgroundResource(R.drawable.fillet_red_button);
                        // Once the entry goes over the bound, a CashierInputFilter with the bound
                        // is put on the field and the hint is shown.
                        if (Long.parseLong(s.toString()) > maxNumber) {
                            InputFilter[] filters = {new CashierInputFilter((int) maxNumber)};
                            et_number.setFilters(filters);
                            tv_num.setVisibility(View.VISIBLE);
                        }
                    }

                }
            });
            sure.setOnClickListener(v -> {
                if (!StringUtils.isEmpty(et_number.getText().toString().trim())
                        && Integer.parseInt(et_number.getText().toString().trim()) >= 1
                        && Integer.parseInt(et_number.getText().toString().trim()) <= maxNumber) {
                    binding.tvNum.setText(et_number.getText().toString().trim());
                    statisticsBean.setNumber(Integer.parseInt(et_number.getText().toString().trim()));
                    //重新赋值
                    initShare();
                    if (bean != null) {
                        // Only the count changes on the bean; its calories and times keep the
                        // values notifyData set.
                        bean.setNumber(Integer.parseInt(et_number.getText().toString().trim()));
                        upload(bean);
                    }
                    dialog.doDismiss();
                } else {
                    tv_num.setVisibility(View.VISIBLE);
                }
            });
        }).setCancelable(false);
    }

    /**
     * Builds the upload record from the session fields. BPM is set only for device sessions, and
     * detailsShow only when samples exist. The record is saved to the retry store before any
     * upload, then the share payload is refreshed.
     */
    public void notifyData() {
        UploadRecodeBean uploadRecodeBean = new UploadRecodeBean();
        if(isConnect){
            uploadRecodeBean.setBpm(averageBPM);
        }
        uploadRecodeBean.setCalorie((float) statisticsBean.getKcal());
        if (data!=null && data.size()>0) {
            uploadRecodeBean.setDetailsShow(this.gson.toJson(dataToDetailMapModel.toDetailMap(this.data)));
        }
        uploadRecodeBean.setEndTime(statisticsBean.getEndTime());
        uploadRecodeBean.setNumber(statisticsBean.getNumber());
        // The cast binds before the division, so the milliseconds are narrowed to int first and
        // then divided; for example 95500 becomes 95.
        uploadRecodeBean.setTrainingTime((int) statisticsBean.getMotionTimeLong() / 1000);
        uploadRecodeBean.setStartTime(statisticsBean.getStartTime());
        LogUtils.dTag("id_log", id_2);
        // Throws NumberFormatException when id_2 is null or not an integer.
        uploadRecodeBean.setTrainingId(Integer.parseInt(id_2));
        uploadRecodeBean.setTrainingName(courseBean.getCourseName());
        com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "4上传记录之前的beanTemp=" + uploadRecodeBean);
        bean = UploadBeanFactory.getUploadBean("course", uploadRecodeBean);

        // The equipment type is taken from the bound device and is set only on device sessions.
        if (isConnect) {
            //根据类型检测
            bean.setEquipmentType(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType());
        }
        UploadRecodeBean.OptionalParam optionalParam = new UploadRecodeBean.OptionalParam();
        optionalParam.setExerciseDetail(statisticsBean.getMotionDetails());
        optionalParam.setVideoPlayTime(String.valueOf(statisticsBean.getRopeTimeLong()));
        optionalParam.setMacAddress(macId);
        optionalParam.setActivityId(id_2);
        // The actual count is sent separately only for manual sessions.
        if (!isConnect) {
            optionalParam.setActualNumber(String.valueOf(statisticsBean.getNumber()));
        }
        bean.setOptionalParam(optionalParam);
        com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "上传记录之前的bean=" + bean);

        saveToRetryListAndFile(bean);
        initShare();

    }


    /**
     * Rounds the calories, serializes a one-item list and asks the app component for its callback.
     * In onResult, whatever the result, it saves the bean, resets the device count, refreshes
     * statistics and posts the JSON.
     */
    private void upload(UploadRecodeBean bean) {
        bean.setCalorie(UnitUtil.numberRoundFloat((float) bean.getCalorie()));

        List<UploadRecodeBean> beans = new ArrayList<>();
        beans.add(bean);
        // The JSON is taken here, so the course first time set later in onResult is kept in the
        // saved bean and retry entry but not in the posted body.
        String json = gson.toJson(beans);
        CC.obtainBuilder("componentAPP").setActionName("getWebRealTimeCallback") //需要调用的组件方法
                .setTimeout(300)           //跨进程最大超时时间
                .build().callAsync(new IComponentCallback() {
            @Override
            public void onResult(CC cc1, CCResult result) {
                UpdateDataAdapter.chain(beans,getClass().getSimpleName());
                if (isConnect) {
                    bean.setCourseFirstTime(ropeHardwareFirstStartTime);
                    SaveRopeCourseBeanDeal.saveBean(bean);
                }
                if (!TextUtils.isEmpty(json)) {
                    com.cj.base.log.LogUtils.logLongMsg("LogInterceptor", "跳绳上传记录=" + json);
                    // The device count reset sits in its own try, so a missing bound device does
                    // not stop the upload below.
                    try {
                        RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setNumber(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(json)) {
                        saveToRetryListAndFile(bean);

                        // Tells other screens to reload rope statistics before the network post is
                        // made.
                        LiveEventBus.get("RefreshRopeStatistics", String.class).post("RefreshRopeStatistics");

                        // Both the success and failure callbacks are empty; recovery depends on
                        // the retry entry saved just above.
                        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                                .uploadRecode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                                    @Override
                                    public void onFailed(String result) {
                                    }

                                    @Override
                                    public void onSuccessed(BaseData data) {
                                    }
                                })));
                    }
                }

            }
        });
    }

    /**
     * Adds the bean to the shared type-1 retry list keyed by its start time, then writes the whole
     * type-1 map to a local file on a new single-thread executor for each call.
     */
    private void saveToRetryListAndFile(UploadRecodeBean bean) {
        applicationScopeViewModel.addRetryList(bean.getStartTime(), bean, 1);
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.submit(() -> {
            new RetryFileUtil().saveToLocal(applicationScopeViewModel.getRetryMap(1), 1);
        });

    }

    /**
     * Sends a punch-in with the activity id and device MAC address, and shows a toast only on code
     * 0.
     */
    private void updataSuccess() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .punchIn(id_2, macId)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                    @Override
                    public void onSuccessed(BaseData data) {
                        if (data.getCode() == 0) {
                            TwentyOneStatisticsActivity.this.showToast("打卡成功");
                        }
                    }

                    @Override
                    public void onFailed(String result) {

                    }
                })));
    }

    /**
     * Parses the exercise detail text into movement rows. Entries are split on commas, and each
     * must look like name:number/realTime/time. For example {"Jump":"50/30/40"} gives name Jump,
     * number "50", real time 30 and time 40 after braces, quotes and backslashes are removed. An
     * entry without ':' or with fewer than three '/' parts throws.
     */
    private void initStringData(String courseList) {
        LogUtils.dTag("string_data", courseList);
        if (StringUtils.isEmpty(courseList)) {
            return;
        }
        String[] split = courseList.split(",");
        LogUtils.dTag("string_data", split.length);
        if (courseLists == null) {
            courseLists = new ArrayList<>();
        }
        // Clears the current list in place, which may be the same list passed in from the bundle.
        courseLists.clear();
        for (int i = 0; i < split.length; i++) {
            LogUtils.dTag("string_data", split[i]);
            String[] strings = split[i].split(":");
            MovementDetails movementDetails = new MovementDetails();
            movementDetails.setName(subStrCut(strings[0], strArr));
            movementDetails.setNumber(subStrCut(strings[1].split("/")[0], strArr));
            movementDetails.setRealTime(Integer.parseInt(subStrCut(strings[1].split("/")[1], strArr)));
            movementDetails.setTime(Integer.parseInt(subStrCut(strings[1].split("/")[2], strArr)));
            LogUtils.dTag("string_data", movementDetails.toString());
            courseLists.add(movementDetails);
        }
        adapter.setList(courseLists);
    }

    //依次去掉 strArr 中的各个字符
    private String subStrCut(String s, String[] strArr) {
        StringBuilder subStrA = new StringBuilder();
        StringBuilder subStrB = new StringBuilder();
        StringBuilder result = new StringBuilder();
        int index = 0;
        for (String str : strArr) {
            if (index == 0) {
                for (int i = 0; i < s.length(); i++) {
                    if (str.charAt(0) != s.charAt(i)) {
                        subStrA.append(s.charAt(i));
                    }
                    // The pass counter grows only inside the loop, so an empty source leaves it
                    // unchanged, and every later pass also reads an empty builder.
                    if (i == s.length() - 1) {
                        ++index;
                    }
                }
            } else if (index % 2 == 1) {
                //subStrA剪切
                for (int i = 0; i < subStrA.length(); i++) {
                    if (str.charAt(0) != subStrA.charAt(i)) {
                        subStrB.append(subStrA.charAt(i));
                    }
                    if (i == subStrA.length() - 1) {
                        ++index;
                        subStrA = new StringBuilder();
                    }
                }
            } else if (index % 2 == 0) {
                for (int i = 0; i < subStrB.length(); i++) {
                    if (str.charAt(0) != subStrB.charAt(i)) {
                        subStrA.append(subStrB.charAt(i));
                    }
                    if (i == subStrB.length() - 1) {
                        ++index;
                        subStrB = new StringBuilder();
                    }
                }

            }
        }
        if (!"".equals(subStrA.toString())) {
            result.append(subStrA);
        } else {
            result.append(subStrB);
        }
        return result.toString();
    }


    @Override
    protected void onDestroy() {
        // Only the course path starts the no-shock behavior, before the activity is torn down.
        if(StringUtils.equals(from,"course")){
            CommonBehavior commonBehavior = new CommonBehavior();
            commonBehavior.startNoShock();
        }

        super.onDestroy();

    }

}
