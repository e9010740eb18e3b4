/*
 * Shows the result screen for a finished stepper course: steps, time, calories, distance, pace,
 * cadence chart and a per-movement table. Data arrives one of two ways. When the bundle's "from"
 * is "course", it is read straight from the launching bundle and the step record is forwarded
 * through a component call. Otherwise a record id is used to fetch and zip two server responses.
 * Both paths fill the shared fields courseBean, statisticsBean and data, then drive initVisible,
 * setDeatilsList, the device or no-device layout and finally initShare, which reads all three.
 * Dialogs for feedback, an advert and manual count entry add uploads that are first saved to a
 * retry list and a local file.
 */
package com.telbelia.rope.course.views;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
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
import com.cj.base.bean.step.StepBean;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.RetryFileUtil;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.BigBinder;
import com.cj.common.bean.rope.DetailMap;
import com.cj.common.bean.rope.ServiceRecodeBean;
import com.cj.common.bean.sport.HomeSportInfo;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ropeble.DataToDetailMapModel;
import com.cj.common.ropeble.statistic.UpdateDataAdapter;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.utils.HtmlUtils;
import com.cj.common.utils.TimeUtil2;
import com.cj.common.utils.UnitUtil;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.lib_ble.rope.RopeBleDevice;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_dialog.v3.CustomDialog;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telbelia.rope.R;
import com.telbelia.rope.adapter.twentyoneday.TwentyOneStatisticsAdapter;
import com.telbelia.rope.course.model.CourseDetailsModel;
import com.telbelia.rope.course.model.CourseListModel;
import com.telbelia.rope.course.model.DataHolder;
import com.telbelia.rope.course.model.StatisticsCourseDetailsModel;
import com.telbelia.rope.databinding.ActivityCourseStepStatisticsBinding;
import com.telbelia.rope.net.RopeService;
import com.telbelia.rope.twentyoneday.bean.AdvertiseBean;
import com.telbelia.rope.twentyoneday.bean.MovementDetails;
import com.telbelia.rope.twentyoneday.bean.StatisticsBean;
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
 * showProgressDialog, dismiss, showToast and gson are not declared in this class and are inherited
 * from BaseActivity or its ancestors.
 */
public class CourseStepStatisticsActivity extends BaseActivity {

    private static final String TAG = "course_log_statistics";
    private ActivityCourseStepStatisticsBinding binding;

    private boolean hasNumber;
    /**
     * Assigned only on the no-device branch of initBundle; on every other path it keeps its
     * default 0, and that value is still written into statisticsBean by setBpm.
     */
    private int averageBPM;
    /**
     * Central summary object read by nearly every view setter, so it must be assigned before
     * setStepData, setDeatilsList, initVisible and initShare run; initBundle takes it from a
     * Parcelable, initNewData builds it from two responses.
     */
    private TwentyOneStatisticsBean statisticsBean;
    /**
     * On the course path this comes from the bundle with a default of 2; on the network path it is
     * 2 for course type "APART" and 1 for anything else.
     */
    private int videoType;
    private TwentyOneStatisticsAdapter adapter;
    /**
     * Set only on the non-course path, from the bundle's "recordId" (Bundle.getInt yields 0 when
     * absent), and used as the key for every fetch builder below.
     */
    private int recordId;
    private String courseType;
    /**
     * On the course path this is taken from a binder in the bundle; on the network path it is the
     * stepper response or, failing that, an empty StepBean so later getters have an object to
     * read.
     */
    private StepBean data;
    private UploadRecodeBean bean;
    /**
     * Read from the bundle's "id" only on the course path, and sent as the activity id by
     * sendFeedback, checkAdvertise and updataSuccess.
     */
    private String id_2;
    private CourseDetailsModel courseBean;
    /**
     * Read from the bundle only when isStepConnect is true, so it stays null for sessions without
     * a step device.
     */
    private String macId;
    private DataToDetailMapModel dataToDetailMapModel;
    /**
     * JSON for a HomeSportInfo, present only when fromSchedule is set; initBundle copies its
     * schedule and plan fields into data.
     */
    private String courseDetails;

    /**
     * Set only on the network path, from whether the statistics bean carries a non-empty equipment
     * type.
     */
    private boolean isConnect = false;
    private boolean isStepConnect = false;  // 是否连接计步器设备

    /**
     * Feedback choice: 0 none, 1 easy, 2 just right, 3 difficult. Because it is a field, the
     * choice survives closing and reopening the feedback dialog, and sendFeedback sends it as
     * "type" when non-zero.
     */
    private int feedbackSelect = 0;

    /**
     * Application-scope view model holding the retry lists, so entries added by
     * saveToRetryListAndFile outlive this activity.
     */
    private SharedViewModel applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
    private String from;
    private boolean isSuccess;

    private int inputNumber = 0;
    private boolean fromSchedule;

    /**
     * Copied into data's optional parameters in initBundle when fromSchedule is set; the bundle
     * default is 0.
     */
    private int scheduleProgress = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything else here, since every later step, including
        // initView and both data paths, writes through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_step_statistics);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // With a transparent status bar, the top bar is pushed down by the status bar height so
        // its icons are not drawn underneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.clTop);
        dataToDetailMapModel = new DataToDetailMapModel();
        binding.tvUserName.setText(UserInfoManage.getInstance().getUserClient().getUserName());
        binding.back.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
        binding.ivShare.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
        binding.back.setOnClickListener(view -> onBackPressed());
        binding.actionNumber.setText("步数");
        Glide.with(this).load(UserInfoManage.getInstance().getUserClient().getImg()).error(R.drawable.headimg).placeholder(R.drawable.headimg).into(binding.ivHead);
        binding.tvUserName.setOnClickListener(view -> startToPerson());
        binding.ivHead.setOnClickListener(view -> startToPerson());
        binding.ivRules.setVisibility(View.INVISIBLE);
        // initView must run before the bundle is handled because it creates the adapter that
        // setDeatilsList fills; with the order reversed, adapter.setList would hit a null adapter.
        initView();
        //初始化intent数据.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without a bundle nothing is loaded, and only the shop button listener below is attached.
        if (bundle != null) {
            from = bundle.getString("from");
            LogUtils.dTag(TAG, "跳转来自=" + from);
            // The course path has all data in the bundle already; any other value of from,
            // including null, takes the network path keyed by recordId.
            if (StringUtils.equals(from, "course")) {
                initBundle();
                // notifyData runs after initBundle because initBundle assigns data and, for
                // schedule launches, fills its schedule and plan fields; sending earlier would
                // forward a null or incomplete record.
                notifyData();
                // Set after initBundle, so it replaces any listener initBundle attached to tvLike;
                // on this path the button only closes the screen.
                binding.tvLike.setOnClickListener(view -> {
                    LogUtils.dTag(TAG, "tvLike2");
                    finish();
                });
            } else {
                // The dialog stays until initNewData's callback calls dismiss, which happens on
                // both success and failure.
                showProgressDialog(false);
                recordId = bundle.getInt("recordId");
                courseType = bundle.getString("courseType");
                initNewData();
            }

            // Runs on both paths, but only when a bundle was supplied.
            initToolbar();

        }
        binding.tvShop.setOnClickListener(v -> {
            initShopUrl();
        });
    }

    /**
     * Asks the server for a shop URL and opens it in the in-app HTML page only when the response
     * code is 0; other codes and network failures are ignored without feedback.
     */
    private void initShopUrl() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getWechatShopUrl("forward_address_tabuji")
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<String>>() {
                    @Override
                    public void onSuccessed(BaseData<String> o) {
                        if (o.getCode() == 0) {
                            HtmlUtils.jumpToHtmlActivityByUrl(o.getData());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                })));
    }

    /**
     * Records a bury-point event, then builds a launch request for the release build of a mini
     * program, using the given url as the page path when it is not empty.
     */
    private void gotoShop(String url) {
        CommonBuryPointUtil.buryPointData("my_points_go_to_store");
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        //跳转至的小程序原始ID
        String miniProgramId = "YOUR_MINI_PROGRAM_ID";
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramId;
        if (!StringUtils.isEmpty(url)) {
            req.path = url;                   //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        // The request is handed to the WeChat client; its return value and result are not checked
        // here.
        api.sendReq(req);
    }

    /**
     * The person-center class is resolved by name at runtime, so this module does not reference it
     * at compile time. The current user's id is passed in a nested bundle under "bundle", the same
     * shape this activity reads from its own intent.
     */
    private void startToPerson() {
        Class clzz = null;
        try {
            clzz = Class.forName("com.telbelia.sdb.mvvm.activity.PersonCenterActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putLong("userId", UserInfoManage.getInstance().getUserClient().getId());
        Intent intent = new Intent(CourseStepStatisticsActivity.this, clzz);
        intent.putExtra("bundle", bundle);
        ActivityUtils.startActivity(intent);
    }


    /**
     * Each builder returns an Observable from a Retrofit service; no request is sent until it is
     * subscribed through zip and compose in initNewData.
     */
    private Observable<BaseData<StatisticsBean>> getStatisticsBean(String type) {
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).getRecord(recordId, type, "10");
    }

    private Observable<BaseData<ServiceRecodeBean>> getStatisticsDetailsBean() {
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).obtainTrainDetail(recordId);
    }

    private Observable<BaseData<ServiceRecodeBean>> getStatisticsDetailsDumbbellBean() {
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).obtainTrainDetailDumbbell(recordId);
    }

    private Observable<BaseData<StepBean>> getStatisticsDetailsStepperBean() {
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).obtainTrainDetailStepper(recordId);
    }

    /**
     * zip emits once, after both the record request and the stepper-detail request have each
     * emitted, and combines them into one StatisticsCourseDetailsModel; an error from either
     * request ends the stream with an error instead.
     */
    private void initNewData() {
        LogUtils.dTag("details_log", "initNewData");
        Observable.zip(getStatisticsBean(courseType), getStatisticsDetailsStepperBean(), (recodeData, stepBeanBaseData) -> {
            StatisticsCourseDetailsModel statisticsCourseDetailsModel = new StatisticsCourseDetailsModel();
            TwentyOneStatisticsBean twentyOneStatisticsBean = new TwentyOneStatisticsBean();
            CourseDetailsModel courseModel = new CourseDetailsModel();
            // Course fields are copied only when the record response code is 0; otherwise
            // courseModel stays empty and the screen binds blank course data.
            if (recodeData.getCode() == 0) {
                StatisticsBean statisticsBean = recodeData.getData();
                // videoPlayTime must be a numeric string, or parseInt throws inside the zip
                // function and the stream ends in onFailed. It is kept as whole seconds in
                // ropeTime and as milliseconds in motionTime, so "125" gives 125 and 125000.
                twentyOneStatisticsBean.setRopeTime(Integer.parseInt(statisticsBean.getVideoPlayTime()));
                courseModel.setCourseName(statisticsBean.getCourseName());
                courseModel.setTime(statisticsBean.getTime());
                courseModel.setType(statisticsBean.getType());
                courseModel.setCalorie(statisticsBean.getCalorie());
                courseModel.setLevel(statisticsBean.getLevel());
                courseModel.setLevelName(statisticsBean.getLevelName());
                courseModel.setId(statisticsBean.getCourseId());
                courseModel.setCourseUrl(statisticsBean.getCourseUrl());
                twentyOneStatisticsBean.setId(statisticsBean.getActivityId());
                twentyOneStatisticsBean.setMotionDetails(statisticsBean.getExerciseDetail());
                twentyOneStatisticsBean.setBackImg(statisticsBean.getBackImg());
                twentyOneStatisticsBean.setMotionTime(Long.parseLong(statisticsBean.getVideoPlayTime()) * 1000);
            }
            // Stepper values are applied only on code 0; detailsMap is copied only when non-empty,
            // so an empty map leaves detailsShow unset and the chart block below shows the
            // placeholder.
            if (stepBeanBaseData.getCode() == 0) {
                StepBean data = stepBeanBaseData.getData();
                if (!StringUtils.isEmpty(data.getDetailsMap())) {
                    twentyOneStatisticsBean.setDetailsShow(data.getDetailsMap());
                }
                twentyOneStatisticsBean.setEndTime(data.getEndTime());
                twentyOneStatisticsBean.setKcal(data.getCalorie());
                statisticsCourseDetailsModel.setStepBean(data);
            }
            statisticsCourseDetailsModel.setTwentyOneStatisticsBean(twentyOneStatisticsBean);
            statisticsCourseDetailsModel.setCourseBean(courseModel);
            return statisticsCourseDetailsModel;
        }).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<StatisticsCourseDetailsModel>(new CommonNetCallback<StatisticsCourseDetailsModel>() {
            @Override
            public void onSuccessed(StatisticsCourseDetailsModel bindDeviceBeanBaseData) {
                // Dismissed first so the progress dialog closes even when the combined model is
                // null.
                dismiss();
                if (bindDeviceBeanBaseData != null) {
                    courseBean = bindDeviceBeanBaseData.getCourseBean();
                    statisticsBean = bindDeviceBeanBaseData.getTwentyOneStatisticsBean();
                    data = bindDeviceBeanBaseData.getStepBean();
                    if (data == null) {
                        data = new StepBean();
                    }
                    // Whether a step device was used is judged only by a non-empty equipment type
                    // on the stepper record, and this choice picks the device or no-device layout.
                    isStepConnect = !TextUtils.isEmpty(data.getEquipmentType());
                    if (isStepConnect) {
                        setStepData();
                    } else {
                        setStepDataNoDevice();
                    }
                    videoType = StringUtils.equals(courseBean.getType(), "APART") ? 2 : 1;
                    binding.setStatistics(bindDeviceBeanBaseData.getTwentyOneStatisticsBean());
                    binding.setCourse(bindDeviceBeanBaseData.getCourseBean());
                    initNumView();
                    Glide.with(binding.ivTitleBg).load(statisticsBean.getBackImg()).into(binding.ivTitleBg);
                    isConnect = !StringUtils.isEmpty(bindDeviceBeanBaseData.getTwentyOneStatisticsBean().getEquipmentType());
                    // initVisible must run before the chart block because it resets clLineChart
                    // and noDrawLayout; the block below then overrides them for short or
                    // chart-less sessions.
                    initVisible();
                    setDeatilsList(statisticsBean.getMotionDetails());
                    // 连接计步器时显示步频图表
                    if (isStepConnect) {
                        if (!StringUtils.isEmpty(statisticsBean.getDetailsShow())) {
                            DetailMap detailMap = GsonUtils.fromJson(bindDeviceBeanBaseData.getTwentyOneStatisticsBean().getDetailsShow(), DetailMap.class);
                            // Sessions with a training time under 15 show the no-chart placeholder
                            // instead of the cadence chart.
                            if (data.getTrainingTime() < 15) {
                                binding.clLineChart.setVisibility(View.GONE);
                                binding.noDrawLayout.setVisibility(View.VISIBLE);
                            } else {
                                // The average step frequency is truncated by the int cast, so 98.7
                                // shows as 98; the same truncated value draws the average line.
                                binding.averageBpmTv.setText(String.format(Locale.getDefault(), "平均步频: %d", (int) data.getAvgStepFreq()));
                                if (detailMap != null && !TextUtils.isEmpty(detailMap.getNumber())) {
                                    binding.ropeDiagramView.setData(detailMap.getNumber(), "else");
                                    binding.noDrawLayout.setVisibility(View.GONE);
                                }
                                binding.ropeDiagramView.setAverageLine((int) bindDeviceBeanBaseData.getStepBean().getAvgStepFreq());
                            }
                        } else {
                            binding.clLineChart.setVisibility(View.GONE);
                            binding.noDrawLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    // The listener captures courseBean and statisticsBean at click time to open
                    // the course details page for this course again.
                    binding.tvLike.setOnClickListener(view -> {
                        CourseListModel courseList = new CourseListModel(
                                courseBean.getCalorie(),
                                courseBean.getCourseName(),
                                courseBean.getCourseName(),
                                courseBean.getCourseUrl(),
                                statisticsBean.getBackImg(),
                                statisticsBean.getBackImg(),
                                courseBean.getLevelName(),
                                courseBean.getId(),
                                courseBean.getLevel(),
                                courseBean.getTime(),
                                courseBean.getType(),
                                false);
                        Intent intent = new Intent(CourseStepStatisticsActivity.this, CourseDetailsActivity.class);
                        // Only the id is read back from courseList, converted with toString; name
                        // and URL come straight from courseBean.
                        intent.putExtra("id", courseList.getId().toString());
                        intent.putExtra("courseName", courseBean.getCourseName());
                        intent.putExtra("courseUrl", courseBean.getCourseUrl());
                        intent.putExtra("videoType", 8);
                        ActivityUtils.startActivity(intent);
                    });
                    // Called last because it reads courseBean, statisticsBean and data, all of
                    // which are assigned above.
                    initShare();
                }
            }

            @Override
            public void onFailed(String s) {
                dismiss();
            }
        })));
    }

    /**
     * Copies the current values into a new ShareBean and rebinds the share button to send it, so
     * calling this again after values change replaces the earlier snapshot.
     */
    private void initShare() {
        LogUtils.dTag("details_log", "initShare: " + statisticsBean.toString());
        ShareBean shareModel = new ShareBean();
        shareModel.setCourseName(courseBean.getCourseName());
        // Calories and steps come from the step record, while the duration below comes from the
        // statistics bean.
        shareModel.setKcal(UnitUtil.numberRoundRule(data.getCalorie()));
        shareModel.setActCount(String.valueOf(data.getSteps()));
        shareModel.setStartTime(data.getStartTime());
        shareModel.setEndTime(data.getEndTime());
        String time;
        // Milliseconds become m:ss, for example 125000 ms gives 125 s, 2 minutes and 5 seconds,
        // shown as "2:05"; zero or negative durations show "00:00".
        if (statisticsBean.getMotionTimeLong() > 0) {
            int totalSeconds = (int) (statisticsBean.getMotionTimeLong() / 1000);
            int minutes = totalSeconds / 60;
            int seconds = totalSeconds % 60;
            time = String.format(Locale.getDefault(), "%1d:%02d", minutes, seconds);
            LogUtils.dTag("shareTimeLog", time);
        } else {
            time = "00:00";
            LogUtils.dTag("shareTimeLog", time);
        }
        shareModel.setTime(time);
        shareModel.setType(1);
        shareModel.setExam(false);
        shareModel.setShareType("111");
        // The share is sent as an unkeyed parameter to the "shareContent" action of the
        // "componentAPP" component, built only when the button is tapped.
        binding.ivShare.setOnClickListener(view -> CC.obtainBuilder("componentAPP")
                .setActionName("shareContent")
                .setParamWithNoKey(shareModel)
                .build().call());
    }

    /**
     * Applies the same font to the seven numeric text views and creates the movement adapter; it
     * must run before any path calls setDeatilsList.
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
     * The same condition is evaluated five times: a step device was used and the motion details
     * contain no "number" entry. When it holds, the step column is shown and the guidelines move
     * to 0.21, 0.67 and 0.87 instead of 0.23, 0.61 and 0.85. getMotionDetails must be non-null
     * here.
     */
    private void initVisible() {
        adapter.setConnect(isStepConnect && !statisticsBean.getMotionDetails().contains("number"));
        binding.actionNumber.setVisibility((isStepConnect && !statisticsBean.getMotionDetails().contains("number")) ? View.VISIBLE : View.GONE);
        binding.line1.setGuidelinePercent((isStepConnect && !statisticsBean.getMotionDetails().contains("number")) ? 0.21f : 0.23f);
        binding.line2.setGuidelinePercent((isStepConnect && !statisticsBean.getMotionDetails().contains("number")) ? 0.67f : 0.61f);
        binding.line3.setGuidelinePercent((isStepConnect && !statisticsBean.getMotionDetails().contains("number")) ? 0.87f : 0.85f);
        binding.clShop.setVisibility(View.GONE);
        // Shows the chart area whenever a step device was used and always clears the placeholder;
        // callers then adjust both for short sessions.
        binding.clLineChart.setVisibility(isStepConnect ? View.VISIBLE : View.GONE);
        binding.noDrawLayout.setVisibility(View.GONE);
    }


    /**
     * Reads the same bundle again and fills all shared fields from it; nothing here touches the
     * network.
     */
    private void initBundle() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            bundle.getString("courseList");
            id_2 = bundle.getString("id");
            isStepConnect = bundle.getBoolean("isStepConnect");
            LogUtils.dTag("course_log_statistics", "isStepConnect=" + isStepConnect);
            hasNumber = bundle.getBoolean("hasNumber");
            // Schedule data is read only when the launcher set fromSchedule; otherwise
            // courseDetails stays null and scheduleProgress stays 0.
            fromSchedule = bundle.getBoolean("fromSchedule", false);
            if (fromSchedule) {
                courseDetails = bundle.getString("courseDetails");
                scheduleProgress = bundle.getInt("scheduleProgress", 0);
            }
            if (isStepConnect) {
                macId = bundle.getString("macId");
            }
            // courseBean arrives as a JSON string and statisticsBean as a Parcelable, and both are
            // logged with toString right after, so both keys must be present.
            courseBean = GsonUtils.fromJson(bundle.getString("courseBean"), CourseDetailsModel.class);
            statisticsBean = bundle.getParcelable("statisticsBean");
            LogUtils.dTag(TAG, "courseBean: " + courseBean.toString());
            LogUtils.dTag(TAG, "statisticsBean: " + statisticsBean.toString());
            videoType = bundle.getInt("videoType", 2);
            initNumView();
            if (!StringUtils.isEmpty(statisticsBean.getBackImg())) {
                Glide.with(binding.ivTitleBg).load(statisticsBean.getBackImg()).into(binding.ivTitleBg);
            }
            // Fills the movement list before initVisible sets the adapter's connect flag for that
            // list.
            setDeatilsList(statisticsBean.getMotionDetails());
            initVisible();
            if (courseBean != null) {
                binding.setCourse(courseBean);
            }
            // The step record travels as a binder under "stepBean", and getData returns the
            // StepBean it carries.
            BigBinder stepBigBinder = (BigBinder) bundle.getBinder("stepBean");
            data = (StepBean) stepBigBinder.getData();
            // For schedule launches, the schedule id, plan id, plan name and progress are written
            // into data's optional parameters before onCreate passes data to notifyData.
            if (fromSchedule) {
                HomeSportInfo model = GsonUtils.fromJson(courseDetails, HomeSportInfo.class);
                data.getOptionalParam().setScheduleId(model.getScheduleId().toString());
                data.getOptionalParam().setPlanId(model.getPlanId().toString());
                data.getOptionalParam().setPlanName(model.getPlanName());
                data.getOptionalParam().setProgress(scheduleProgress);
            }
            LogUtils.dTag("step_data_log", data.toString());
            if (isStepConnect) {
                setStepData();
                // As on the network path, a training time under 15 shows the placeholder;
                // otherwise the chart is forced visible and drawn from the detail map's number
                // series in steps per minute.
                if (data.getTrainingTime() < 15) {
                    binding.clLineChart.setVisibility(View.GONE);
                    binding.noDrawLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.clLineChart.setVisibility(View.VISIBLE);
                    DetailMap detailMap = GsonUtils.fromJson(data.getDetailsMap(), DetailMap.class);
                    if (detailMap != null && !TextUtils.isEmpty(detailMap.getNumber())) {
                        binding.ropeDiagramView.setData(detailMap.getNumber(), "else");
                        binding.ropeDiagramView.setUnit("步/分钟");
                    }
                    binding.averageBpmTv.setText(String.format(Locale.getDefault(), "平均步频: %d", (int) data.getAvgStepFreq()));
                    binding.ropeDiagramView.setAverageLine((int) data.getAvgStepFreq());
                }
                // On the device path tvLike closes the screen, and onCreate then sets an
                // equivalent listener.
                binding.tvLike.setOnClickListener(view -> finish());
            } else {
                setStepDataNoDevice();
                // Average rate per minute from the count and duration: 300 over 150000 ms gives
                // 300 / 150 × 60 = 120.
                averageBPM = Math.round(statisticsBean.getNumber() / (statisticsBean.getMotionTimeLong() / 1000f) * 60);
            }
            DataHolder.getInstance().clear();
            // averageBPM is written before the bean is bound, so the bound view shows it.
            statisticsBean.setBpm(averageBPM);
            if (statisticsBean != null) {
                binding.setStatistics(statisticsBean);
            }
            LogUtils.dTag("statis_log", "ropeTime=" + statisticsBean.toString());
        }
        // endTime is formatted as local date and minute, for example "2024-01-01 08:30" style
        // output from the "yyyy-MM-dd HH:mm" pattern.
        binding.tvUserTime.setText(TimeUtils.millis2String(statisticsBean.getEndTime(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm")));
        initShare();
    }

    /**
     * Shows the device layout and fills it from the step record, except total time, which comes
     * from statisticsBean; both fields must be set before this is called.
     */
    private void setStepData() {
        binding.clContentNoDevice.setVisibility(View.GONE);
        binding.clContent.setVisibility(View.VISIBLE);
        binding.tvNum.setText(String.valueOf(data.getSteps()));
        binding.tvTimeAll.setText(statisticsBean.getMotionTime());
        binding.tvKcalAll.setText(UnitUtil.kcalRound(data.getCalorie(), 9999, 1));
        // Distance is divided by 1000 before formatting, so 2350 becomes 2.35.
        binding.tvDistance.setText(UnitUtil.kcalRound(data.getDistance() / 1000f, 10000, 2));
        if (data.getAvgPace() != 0) {
            // The cast binds before the division, so the pace is truncated to whole seconds and
            // split into minutes and seconds: 330 gives "5'30''", and 305 gives "5' 5''" because
            // %2d pads with a space. A zero pace shows "0' 0''".
            binding.tvPaceAll.setText(String.format(Locale.getDefault(), "%1d'%2d''", (int) data.getAvgPace() / 60, (int) data.getAvgPace() % 60));
        } else {
            binding.tvPaceAll.setText(String.format(Locale.getDefault(), "%1d'%2d''", 0, 0));
        }
        binding.tvStpePaceAll.setText(String.valueOf((int) data.getAvgStepFreq()));
        binding.tvPower.setText(UnitUtil.numberRoundRule(data.getPower()));
        binding.tvSportTimeAll.setText(TimeUtil2.getTimeStringByInt(data.getTrainingTime()));
    }

    /**
     * No-device layout: only duration from statisticsBean and calories from the step record are
     * shown.
     */
    private void setStepDataNoDevice() {
        binding.clContentNoDevice.setVisibility(View.VISIBLE);
        binding.clContent.setVisibility(View.GONE);
        binding.tvNumNoDevice.setText(statisticsBean.getMotionTime());
        binding.tvKcalAllNoDevice.setText(UnitUtil.kcalRound(data.getCalorie(), 9999, 1));
    }

    /**
     * Parses the motion details into table rows. Entries are comma-separated "name":"a/b/c" pairs,
     * with braces, quotes and backslashes stripped by subStrCut. Names and values must not contain
     * ',' or ':', and each value needs three '/' parts, or the array indexing below throws.
     */
    private void setDeatilsList(String str) {
        List<MovementDetails> list = new ArrayList<>();
        String[] array = str.split(",");
        // In the typed format the third part is the row type: for "time" the first part is the
        // real time and the number is "0"; otherwise the first part is the count. For example
        // "jump":"20/30/number" gives number 20, real time 0, time 30 and type "number".
        if (statisticsBean.getMotionDetails().contains("number") || statisticsBean.getMotionDetails().contains("time")) {
            for (String s : array) {
                LogUtils.dTag("string_data", s);
                String[] sub = s.split(":");
                MovementDetails details = new MovementDetails();
                details.setName(subStrCut(sub[0], strArr));
                if (StringUtils.equals(subStrCut(sub[1].split("/")[2], strArr), "time")) {
                    details.setNumber("0");
                    details.setRealTime(Integer.parseInt(subStrCut(sub[1].split("/")[0], strArr)));
                } else {
                    details.setNumber(subStrCut(sub[1].split("/")[0], strArr));
                    details.setRealTime(0);
                }
                details.setTime(Integer.parseInt(subStrCut(sub[1].split("/")[1], strArr)));
                details.setCourseType(subStrCut(sub[1].split("/")[2], strArr));
                LogUtils.dTag("string_data", details.toString());
                list.add(details);
            }
        } else {
            // The legacy format has no type: the parts are count, real time and planned time, so
            // "jump":"20/28/30" gives number 20, real time 28 and time 30.
            for (String s : array) {
                LogUtils.dTag("string_data", s);
                String[] sub = s.split(":");
                MovementDetails details = new MovementDetails();
                details.setName(subStrCut(sub[0], strArr));
                details.setNumber(subStrCut(sub[1].split("/")[0], strArr));
                details.setRealTime(Integer.parseInt(subStrCut(sub[1].split("/")[1], strArr)));
                details.setTime(Integer.parseInt(subStrCut(sub[1].split("/")[2], strArr)));
                LogUtils.dTag("string_data", details.toString());
                list.add(details);
            }
        }
        adapter.setList(list);
    }

    /**
     * Feedback dialog with three mutually exclusive difficulty icons and a text box. Tapping the
     * selected icon again clears the choice. The send button turns red while either a choice or
     * some text exists and gray when both are empty.
     */
    private void showFeedback() {
        CustomDialog.build(this, R.layout.dialog_activity_feedback, (dialog, v) -> {
            ImageView ivEasy = v.findViewById(R.id.iv_easy);
            ImageView ivJust = v.findViewById(R.id.iv_just);
            ImageView ivDifficult = v.findViewById(R.id.iv_difficult);
            Button btnSend = v.findViewById(R.id.btn_send);
            EditText etContent = v.findViewById(R.id.et_content);


            ivEasy.setOnClickListener(v1 -> {
                if (feedbackSelect != 1) {
                    feedbackSelect = 1;
                    btnSend.setBackgroundResource(R.drawable.fillet_red_button);
                    ivEasy.setImageResource(R.drawable.ic_easy);
                    ivJust.setImageResource(R.drawable.ic_un_just);
                    ivDifficult.setImageResource(R.drawable.ic_un_difficult);
                } else {
                    feedbackSelect = 0;
                    if (StringUtils.isEmpty(etContent.getText().toString().trim())) {
                        btnSend.setBackgroundResource(R.drawable.fillet_gray_button);
                    }
                    ivEasy.setImageResource(R.drawable.ic_un_easy);
                    ivJust.setImageResource(R.drawable.ic_un_just);
                    ivDifficult.setImageResource(R.drawable.ic_un_difficult);
                }
            });

            ivJust.setOnClickListener(v1 -> {
                if (feedbackSelect != 2) {
                    feedbackSelect = 2;
                    btnSend.setBackgroundResource(R.drawable.fillet_red_button);
                    ivEasy.setImageResource(R.drawable.ic_un_easy);
                    ivJust.setImageResource(R.drawable.ic_just);
                    ivDifficult.setImageResource(R.drawable.ic_un_difficult);
                } else {
                    feedbackSelect = 0;
                    if (StringUtils.isEmpty(etContent.getText().toString().trim())) {
                        btnSend.setBackgroundResource(R.drawable.fillet_gray_button);
                    }
                    ivEasy.setImageResource(R.drawable.ic_un_easy);
                    ivJust.setImageResource(R.drawable.ic_un_just);
                    ivDifficult.setImageResource(R.drawable.ic_un_difficult);
                }
            });

            ivDifficult.setOnClickListener(v1 -> {
                if (feedbackSelect != 3) {
                    feedbackSelect = 3;
                    btnSend.setBackgroundResource(R.drawable.fillet_red_button);
                    ivEasy.setImageResource(R.drawable.ic_un_easy);
                    ivJust.setImageResource(R.drawable.ic_un_just);
                    ivDifficult.setImageResource(R.drawable.ic_difficult);
                } else {
                    feedbackSelect = 0;
                    if (StringUtils.isEmpty(etContent.getText().toString().trim())) {
                        btnSend.setBackgroundResource(R.drawable.fillet_gray_button);
                    }
                    ivEasy.setImageResource(R.drawable.ic_un_easy);
                    ivJust.setImageResource(R.drawable.ic_un_just);
                    ivDifficult.setImageResource(R.drawable.ic_un_difficult);
                }
            });

            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The gray state needs both an empty text box and no choice; any other
                    // combination keeps the button red.
                    if (StringUtils.isEmpty(editable.toString()) && feedbackSelect == 0) {
                        btnSend.setBackgroundResource(R.drawable.fillet_gray_button);
                    } else {
                        btnSend.setBackgroundResource(R.drawable.fillet_red_button);
                    }
                }
            });

            // With no text and no choice the tap is ignored; otherwise the trimmed text and
            // current choice are sent, and the dialog stays open until sendFeedback succeeds.
            btnSend.setOnClickListener(view -> {
                if (StringUtils.isEmpty(etContent.getText().toString()) && feedbackSelect == 0) {
                    return;
                }
                sendFeedback(etContent.getText().toString().trim(), dialog);
            });

        }).setCancelable(false).setFullScreen(true).setWidthRadio(1.0f).show();
    }

    /**
     * Builds a JSON body with activityId always and content and type only when present. Any
     * response that reaches onSuccessed shows its message, and the dialog is closed only when the
     * code is 0, so a rejected submission leaves it open for another try.
     */
    private void sendFeedback(String content, CustomDialog dialog) {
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
                .activityFeedback(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                    @Override
                    public void onSuccessed(BaseData o) {
                        TelbeLiaToast2.show(o.getMessage());
                        if (o.getCode() == 0) {
                            dialog.doDismiss();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                })));
    }

    /**
     * Asks for an advert for this activity and shows the dialog only when the code is 0 and data
     * is non-null; failures are ignored.
     */
    private void checkAdvertise() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).getActivityAdvertise(id_2).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<AdvertiseBean>>() {
            @Override
            public void onSuccessed(BaseData<AdvertiseBean> advertiseBeanBaseData) {
                if (advertiseBeanBaseData.getCode() == 0) {
                    if (advertiseBeanBaseData.getData() != null) {
                        showAdvertise(advertiseBeanBaseData.getData());
                    }
                }
            }

            @Override
            public void onFailed(String s) {

            }
        })));
    }

    private void showAdvertise(AdvertiseBean bean) {
        CustomDialog.build(this, R.layout.dialog_activity_advertise, (dialog, v) -> {
            ImageView ivAdvertise = v.findViewById(R.id.iv_advertise);
            ImageView ivClose = v.findViewById(R.id.iv_close);
            Button btnDetail = v.findViewById(R.id.btn_details);

            // 创建一个GranularRoundedCorners对象，可以分别设置每个角的圆角半径
            GranularRoundedCorners roundedCorners = new GranularRoundedCorners(AutoSizeUtils.dp2px(this, 15), AutoSizeUtils.dp2px(this, 15), AutoSizeUtils.dp2px(this, 15), AutoSizeUtils.dp2px(this, 15));

            // CenterCrop runs before the rounding, so the 15 dp corners are cut on the already
            // cropped image.
            RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(),roundedCorners);

            // The image is a local drawable; the advert bean is used only for the URL opened by
            // the details button.
            Glide.with(this).load(R.drawable.activity_ad).apply(requestOptions).into(ivAdvertise);

            ivClose.setOnClickListener(view -> dialog.doDismiss());

            btnDetail.setOnClickListener(view -> {
                gotoShop(bean.getAdUrl());
            });

        }).setCancelable(false).setFullScreen(true).setWidthRadio(1.0f).show();
    }

    /**
     * Switches the top bar between two states as the collapsing header's scrim shows or hides:
     * white with title and dark status icons when collapsed, transparent with hidden title
     * otherwise.
     */
    private void initToolbar() {
        binding.toolbarLayout.setOnScrimsShowListener((collapsingToolbarLayout, isVisible) -> {
            if (isVisible) {
                binding.clTop.setBackgroundColor(Color.WHITE);
                binding.topTitle.setVisibility(View.VISIBLE);
                BarUtils.setStatusBarColor(this, Color.WHITE);
                BarUtils.setStatusBarLightMode(this, true);
            } else {
                binding.clTop.setBackgroundColor(Color.TRANSPARENT);
                binding.topTitle.setVisibility(View.INVISIBLE);
                BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
                BarUtils.setStatusBarLightMode(this, false);
            }
        });
    }

    /**
     * Dialog for entering a count manually, with the allowed range running from 1 to five times
     * the rope time; for example a rope time of 60 allows 1 to 300.
     */
    private void showNumberDialog(int number) {
        CustomDialog.show(this, R.layout.title_edittext_layout, (dialog, v) -> {
            EditText editText = v.findViewById(R.id.et_number);
            TextView tvNum = v.findViewById(R.id.tv_num);

            long maxNumber = statisticsBean.getRopeTimeLong() * 5;

            tvNum.setText(String.format(Locale.getDefault(), "请输入1-%d之间的数字", maxNumber));
            editText.setText(String.valueOf(number));
            Button sure = v.findViewById(R.id.sure);
            editText.addTextChangedListener(new TextWatcher() {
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
                        tvNum.setText("请输入本次跳绳个数");
                        tvNum.setVisibility(View.VISIBLE);
                    } else {
                        tvNum.setText(String.format(Locale.getDefault(), "请输入1-%d之间的数字", maxNumber));
                        sure.setBackgroundResource(R.drawable.fillet_red_button);
                        // Once the typed value exceeds the maximum, an input filter capped at that
                        // maximum is installed on the field; it stays for the rest of the dialog.
                        if (Long.parseLong(s.toString()) > maxNumber) {
                            InputFilter[] filter = {new CashierInputFilter((int) maxNumber)};
                            editText.setFilters(filter);
                            tvNum.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            sure.setOnClickListener(view -> {
                // Rejects empty, below-1 and above-maximum input by showing the hint and keeping
                // the dialog open; parseInt throws on text that is not an integer.
                if (StringUtils.isEmpty(editText.getText().toString().trim()) || Integer.parseInt(editText.getText().toString().trim()) < 1 || Integer.parseInt(editText.getText().toString().trim()) > maxNumber) {
                    tvNum.setVisibility(View.VISIBLE);
                    return;
                }
                // The accepted count replaces the displayed number and the share snapshot is
                // rebuilt; it is uploaded only when an upload bean exists, through the rope or
                // dumbbell endpoint chosen by the course's equipment type.
                binding.tvNum.setText(editText.getText().toString().trim());
                initShare();
                if (bean != null) {
                    bean.setNumber(Integer.parseInt(editText.getText().toString().trim()));
                    if (StringUtils.equals("ROPE", courseBean.getEquipmentType())) {
                        upload(bean);
                    } else if (StringUtils.equals("DUMBBELL", courseBean.getEquipmentType())) {
                        uploadDumbbell(bean);
                    }
                }
                dialog.doDismiss();
            });

        }).setCancelable(false);
    }

    /**
     * Forwards the current step record to the "stepUpload" action of the "StepRoute" component;
     * data must already be assigned.
     */
    public void notifyData() {
        CC.obtainBuilder("StepRoute")
                .setActionName("stepUpload")
                .addParam("stepBean", data)
                .build().call();
    }

    /**
     * Calories are rounded before serialisation so both the retry copy and the request carry the
     * same value. The record is saved for retry before the request is sent, the bound rope
     * device's count is reset, and listeners are told to refresh. Both network callbacks are
     * empty, so the saved retry entry is not removed here.
     */
    private void upload(UploadRecodeBean bean) {
        bean.setCalorie(UnitUtil.numberRoundFloat((float) bean.getCalorie()));
        List<UploadRecodeBean> list = new ArrayList<>();
        list.add(bean);
        String listJson = gson.toJson(list);
        UpdateDataAdapter.chain(list, getClass().getSimpleName());
        if (!TextUtils.isEmpty(listJson)) {
            com.cj.base.log.LogUtils.logLongMsg("LogInterceptor", "上传记录=" + listJson);
            if (!TextUtils.isEmpty(listJson)) {
                saveToRetryListAndFile(bean);
                RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setNumber(0);
                LiveEventBus.get("RefreshRopeStatistics", String.class).post("RefreshRopeStatistics");
                CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).uploadRecode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), listJson))
                        .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                            @Override
                            public void onSuccessed(BaseData o) {
                            }

                            @Override
                            public void onFailed(String msg) {
                            }
                        })));
            }
        }
    }

    /**
     * Same flow as upload for dumbbell records, but without calorie rounding, the chain call or
     * the device count reset.
     */
    private void uploadDumbbell(UploadRecodeBean bean) {
        List<UploadRecodeBean> list = new ArrayList<>();
        list.add(bean);
        String listJson = gson.toJson(list);
        if (!TextUtils.isEmpty(listJson)) {
            com.cj.base.log.LogUtils.logLongMsg("LogInterceptor", "上传记录=" + listJson);
            if (!TextUtils.isEmpty(listJson)) {
                saveToRetryListAndFile(bean);

                LiveEventBus.get("RefreshRopeStatistics", String.class).post("RefreshRopeStatistics");
                CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).uploadDumbbellRecode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), listJson))
                        .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                            @Override
                            public void onSuccessed(BaseData o) {
                            }

                            @Override
                            public void onFailed(String msg) {
                            }
                        })));
            }
        }
    }

    /**
     * Adds the record to the in-memory retry list under its start time, with kind 1 for rope and 2
     * for dumbbell. It then writes that kind's whole retry map to a local file off the main
     * thread. Equipment types other than these two are neither listed nor written.
     */
    private void saveToRetryListAndFile(UploadRecodeBean bean) {
        if (StringUtils.equals("ROPE", courseBean.getEquipmentType())) {
            applicationScopeViewModel.addRetryList(bean.getStartTime(), bean, 1);
        } else if (StringUtils.equals("DUMBBELL", courseBean.getEquipmentType())) {
            applicationScopeViewModel.addRetryList(bean.getStartTime(), bean, 2);
        }

        // A fresh single-thread executor per call; shutdown right after submit still lets the
        // queued write finish but accepts no further tasks.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            RetryFileUtil retryFileUtil = new RetryFileUtil();
            if (StringUtils.equals("ROPE", courseBean.getEquipmentType())) {
                retryFileUtil.saveToLocal(applicationScopeViewModel.getRetryMap(1), 1);
            } else if (StringUtils.equals("DUMBBELL", courseBean.getEquipmentType())) {
                retryFileUtil.saveToLocal(applicationScopeViewModel.getRetryMap(2), 2);
            }
        });
        executor.shutdown();
    }

    /**
     * Sends a punch-in for this activity with the device mac id and shows a toast only on code 0;
     * failures are ignored.
     */
    private void updataSuccess() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).punchIn(id_2, macId).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
            @Override
            public void onSuccessed(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    showToast("打卡成功");
                }
            }

            @Override
            public void onFailed(String s) {

            }
        })));
    }

    /**
     * Alternative movement parser keyed on the whole string: if it contains "number" anywhere, the
     * first part becomes the real time and no count is set; otherwise parts are count, real time
     * and planned time as in setDeatilsList's legacy branch.
     */
    private void initStringData(String str) {
        LogUtils.dTag("string_data", str);
        String[] array = str.split(",");
        LogUtils.dTag("string_data", array.length);
        List<MovementDetails> list = new ArrayList<>();
        if (str.contains("number")) {
            for (String s : array) {
                LogUtils.dTag("string_data", s);
                String[] sub = s.split(":");
                MovementDetails details = new MovementDetails();
                details.setName(subStrCut(sub[0], strArr));
                details.setRealTime(Integer.parseInt(subStrCut(sub[1].split("/")[0], strArr)));
                details.setTime(Integer.parseInt(subStrCut(sub[1].split("/")[1], strArr)));
                details.setCourseType(subStrCut(sub[1].split("/")[2], strArr));
                LogUtils.dTag("string_data", details.toString());
                list.add(details);
            }
        } else {
            for (String s : array) {
                LogUtils.dTag("string_data", s);
                String[] sub = s.split(":");
                MovementDetails details = new MovementDetails();
                details.setName(subStrCut(sub[0], strArr));
                details.setNumber(subStrCut(sub[1].split("/")[0], strArr));
                details.setRealTime(Integer.parseInt(subStrCut(sub[1].split("/")[1], strArr)));
                details.setTime(Integer.parseInt(subStrCut(sub[1].split("/")[2], strArr)));
                LogUtils.dTag("string_data", details.toString());
                list.add(details);
            }
        }
        adapter.setList(list);
    }


    /**
     * Only the first character of each entry is used by subStrCut, so this removes '{', '}', '"'
     * and '\' in that order.
     */
    private final String[] strArr = {"{", "}", "\"", "\\"};

    // 依次去掉 str 中出现的 ss 各项首字符
    private String subStrCut(String str, String[] ss) {
        // Four passes ping-pong between sb and s1, each copying the previous result without one
        // character, and count tracks which buffer holds it. For "{\"jump\"" pass one drops '{',
        // pass two '}', pass three the quotes, pass four '\', leaving "jump" in s1.
        StringBuilder sb = new StringBuilder();
        StringBuilder s1 = new StringBuilder();
        StringBuilder s2 = new StringBuilder();
        int count = 0;
        for (String value : ss) {
            if (count == 0) {
                for (int j = 0; j < str.length(); j++) {
                    if (value.charAt(0) != str.charAt(j)) {
                        sb.append(str.charAt(j));
                    }
                    if (j == str.length() - 1) {
                        count++;
                    }
                }
            } else if (count % 2 == 1) {
                for (int j = 0; j < sb.length(); j++) {
                    if (value.charAt(0) != sb.charAt(j)) {
                        s1.append(sb.charAt(j));
                    }
                    if (j == sb.length() - 1) {
                        count++;
                        sb = new StringBuilder();
                    }
                }
            } else if (count % 2 == 0) {
                for (int j = 0; j < s1.length(); j++) {
                    if (value.charAt(0) != s1.charAt(j)) {
                        sb.append(s1.charAt(j));
                    }
                    if (j == s1.length() - 1) {
                        count++;
                        s1 = new StringBuilder();
                    }
                }
            }
        }
        // After an even number of passes the result sits in s1 and sb has been reset, so an empty
        // sb selects s1. An input that ends up empty returns "".
        if (!"".equals(sb.toString())) {
            s2.append(sb);
        } else {
            s2.append(s1);
        }
        return s2.toString();
    }

    private void initNumView() {}
}
