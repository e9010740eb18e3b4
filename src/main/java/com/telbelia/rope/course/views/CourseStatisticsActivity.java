/*
 * Shows the result of a finished course workout and handles uploading its record. Right after
 * training, initBundle reads the nested extras, and notifyData builds an upload record and puts it
 * in the shared retry list and file. The record is then uploaded to the rope or dumbbell endpoint,
 * after a manual-count dialog or after a short wait for rope device totals. When opened with a
 * recordId instead, initNewData fetches the header and the details together and fills the same
 * views. Around both paths sit the share image, the clock-in dialog from the event bus, the shop
 * link, and the feedback and advert dialogs.
 */
package com.telbelia.rope.course.views;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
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
import com.cj.common.bean.sport.HomeSportInfo;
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
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.ui.dialog.RemindClickLstener;
import com.cj.common.utils.HtmlUtils;
import com.cj.common.utils.ScreenTranslateUtils;
import com.cj.common.utils.UnitUtil;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.cj.common.utils.share.BitmapUtils;
import com.cj.common.views.shareviews.ShareBottomLogoView;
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
import com.telbelia.rope.course.model.CourseDetailsModel;
import com.telbelia.rope.course.model.CourseListModel;
import com.telbelia.rope.course.model.DataHolder;
import com.telbelia.rope.course.model.StatisticsCourseDetailsModel;
import com.telbelia.rope.databinding.ActivityCourseStatisticsBinding;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运动详情
 **/
public class CourseStatisticsActivity extends BaseActivity {
    private static final String TAG = "course_log_statistics";
    /**
     * Set from the "isConnect" extra after training, or derived in initNewData's callback. It
     * picks the rope or plain layout, the chart, the BPM formula, the optional upload fields and
     * the delayed upload path.
     */
    private boolean isConnect = false;//是否有蓝牙链接
    private TwentyOneStatisticsAdapter adapter;
    private SharedViewModel applicationScopeViewModel;

    /**
     * 0 means no difficulty face is chosen. 1, 2 and 3 follow the easy, just and difficult faces
     * in showFeedback, and sendFeedback sends a type only when this is not 0.
     */
    private int feedbackSelect = 0;
    private ActivityCourseStatisticsBinding binding;
    /**
     * Course id from the "id" extra, read only in initBundle. It is sent as activityId in feedback
     * and also goes to the advert lookup and punchIn.
     */
    private String id_2;
    /**
     * Upload record made by notifyData. The count dialog, the e9package observer and the delayed
     * upload all change or send this same instance. It stays null on the record-detail path.
     */
    private UploadRecodeBean bean;
    /**
     * Becomes true on the first e9package event that passes the checks, so device totals are
     * applied at most once.
     */
    private boolean isFirstReviceE9;
    private boolean hasNumber;
    /**
     * Jump samples taken from DataHolder under "jumpBeanList" when connected. They feed the BPM,
     * the chart and the detailsShow field of the upload record.
     */
    private ArrayList<BleJumpBean> data;
    private CourseDetailsModel courseBean;
    private DataToDetailMapModel dataToDetailMapModel;
    /**
     * Filled from the parcel extra or from the zipped server responses. Nearly every method
     * dereferences it, so each path sets it before the views are filled.
     */
    private TwentyOneStatisticsBean statisticsBean;//需要展示的实体类
    /**
     * 拍照分享的图
     */
    private Bitmap concatBitmap;
    /**
     * 排除规则
     */
    private final String[] strArr = new String[]{"{", "}", "\"", "\\"};
    /**
     * Record type from the extras on the detail path. "DUMBBELL" selects the dumbbell detail
     * endpoint, and only "ROPE" can lead to the connected layout.
     */
    private String courseType;
    private boolean isReceiveRopeAndConditions;
    /**
     * Taken from the "newFieldStartTime" extra and written into the record as courseFirstTime only
     * in the connected branch of upload.
     */
    private long ropeHardwareFirstStartTime;
    /**
     * Both segment strings are attached to the optional params only when the isZeroThird
     * preference is true and they are non-empty.
     */
    private String segmentDataTime;
    private String segmentData;
    private int videoType;//1 :正计时 2：反计时
    private String from;
    /**
     * Read only when connected, so it is null otherwise. It is sent as macAddress and passed to
     * punchIn.
     */
    private String macId;
    /**
     * Device calorie plus the course kcal, computed once in the e9package observer.
     */
    private double realKcal;
    /**
     * Server record id from the extras. Both detail requests send it.
     */
    private int recordId;
    private int inputNumber = 0;


    //课表相关的进度
    private boolean fromSchedule;
    /**
     * JSON of a HomeSportInfo, read together with scheduleProgress only when fromSchedule is true.
     * notifyData parses it for the schedule and plan fields.
     */
    private String courseDetails;
    private int scheduleProgress;

    /**
     * The nested "bundle" extra chooses the path. When "from" is "course", the screen is filled
     * from the extras and the record is uploaded. Otherwise the record is fetched by recordId.
     * Without a bundle, only the header, the shop link and the clock-in listener are set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirstE8E9Deal.isNotUpload = true;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_statistics);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.addMarginTopEqualStatusBarHeight(binding.clTop);
        dataToDetailMapModel = new DataToDetailMapModel();
        // The retry list lives in this application-scope view model, so records added by
        // saveToRetryListAndFile outlive this activity.
        applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
        binding.tvUserName.setText(UserInfoManage.getInstance().getUserClient().getUserName());
        binding.back.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
        binding.ivShare.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
        binding.back.setOnClickListener(v -> onBackPressed());
        Glide.with(this).load(UserInfoManage.getInstance().getUserClient().getImg()).error(R.drawable.headimg).placeholder(R.drawable.headimg).into(binding.ivHead);
        // Fires the getWebRealTime action of the componentAPP component with no parameters. upload
        // later waits on that component's getWebRealTimeCallback action.
        CC.obtainBuilder("componentAPP").setActionName("getWebRealTime").build().call();

        binding.tvUserName.setOnClickListener(v -> {
            startToPerson();
        });

        binding.ivHead.setOnClickListener(v -> {
            startToPerson();
        });

        binding.ivRules.setVisibility(View.INVISIBLE);
        // initView must run before initBundle or initNewData, because both hand the movement list
        // to the adapter created there.
        initView();
        Bundle bundle = getIntent().getBundleExtra("bundle");


        if (bundle != null) {
            //是否来自跳绳训练结束页面
            from = bundle.getString("from");
            LogUtils.dTag(TAG, "跳转来自=" + from);
            // Post-training path. initBundle fills the fields and averageBPM first, then
            // notifyData builds bean and saves it to the retry list before any upload is tried.
            if (StringUtils.equals(from, "course")) {//来自跳绳的数据结束
                initBundle();
                LogUtils.dTag(TAG, "是否有跳绳=" + isConnect);
                notifyData();
                //没链接跳绳
                if (!isConnect) {
                    // Without a connected rope, a positive count was entered by hand. Rope courses
                    // therefore ask for confirmation, and for them the upload happens only from
                    // the dialog's confirm button.
                    if (statisticsBean.getNumber() > 0) {//手动填写个数的时候需要展示弹出框
                        if (StringUtils.equals("ROPE", courseBean.getEquipmentType())) {
                            showNumberDialog(statisticsBean.getNumber());
                        } else {
                            uploadDumbbell(bean);
                        }
                    } else {
                        // With a zero count the record is uploaded at once, chosen by equipment
                        // type.
                        if (bean != null) {
                            if (StringUtils.equals("ROPE", courseBean.getEquipmentType())) {
                                upload(bean);
                            } else {
                                uploadDumbbell(bean);
                            }
                        }
                    }
                } else {//链接跳绳
                    if (bean != null) {
                        if (StringUtils.equals("ROPE", courseBean.getEquipmentType())) {
                            // For a connected rope, device totals may still arrive as an e9package
                            // event. The observer is tied to this activity's lifecycle.
                            LiveEventBus.get("e9package").observe(CourseStatisticsActivity.this, valus -> {
                                if (statisticsBean != null && isConnect) {
                                    // Applies only to non-adult ropes, only once, and only while
                                    // the count is still 0. For example, a device calorie of 12.5
                                    // plus a course kcal of 30.0 gives realKcal 42.5. Only that
                                    // calorie is copied into bean; the rope time and number update
                                    // the screen.
                                    if (!RopeUtil.isAdultRope() && !isFirstReviceE9 && statisticsBean.getNumber() == 0) {
                                        isFirstReviceE9 = true;
                                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "条件满足，赋值");
                                        realKcal = (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getCalorie() + statisticsBean.getKcal());
                                        statisticsBean.setKcal(realKcal);
                                        statisticsBean.setRopeTime(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getTrainTime());
                                        statisticsBean.setNumber(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNumber());
                                        binding.setStatistics(statisticsBean);
                                        bean.setCalorie((float) statisticsBean.getKcal());
                                    }
                                }
                            });
                            // The 2000 ms delay gives an e9package event time to change bean's
                            // calorie before the upload starts. The Handler posts to the looper of
                            // the thread running onCreate.
                            new Handler().postDelayed(() -> {
                                upload(bean);
                            }, 2000);
                        } else {
                            uploadDumbbell(bean);
                        }
                    }
                }
                // On this path the like button only closes the screen. initBundle and
                // initNewData's callback may replace this listener.
                binding.tvLike.setOnClickListener(v -> {
                    LogUtils.dTag(TAG, "tvLike2");
                    finish();
                });
            } else {
                //进入详情
                showProgressDialog(false);
                recordId = bundle.getInt("recordId");
                courseType = bundle.getString("courseType");
                initNewData();
            }

            // The collapse behaviour of the toolbar is set only when a bundle is present.
            initToolbar();
        }

        binding.tvShop.setOnClickListener(v -> initShopUrl());

        // The clockInOver message is a JSON string. Only isSuccess true shows the dialog, and a
        // string that fails to parse is only printed as a stack trace.
        LiveEventBus.get("clockInOver", String.class).observe(this, msg-> {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                boolean success = jsonObject.optBoolean("isSuccess");
                if (success) {
                    String activityName = jsonObject.optString("activityName");
                    int activityId = jsonObject.optInt("activityId");
                    int contentId = jsonObject.optInt("contentId");
                    boolean reachedLimit = jsonObject.optBoolean("reachedLimit");
                    showClockInDialog(activityName, activityId, contentId, reachedLimit);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Parses a fixed JSON literal whose isSuccess is true, so it reaches showClockInDialog with 0
     * as contentId. For this literal the failure dialog branch is not taken.
     */
    private void initShow() {
        try {
            JSONObject jsonObject = new JSONObject("{\"isSuccess\":true,\"activityName\":\"课程打卡\",\"activityId\":45,\"contentId\":1993,\"reachedLimit\":true}");
            boolean success = jsonObject.optBoolean("isSuccess");
            if (success) {
                String activityName = jsonObject.optString("activityName");
                int activityId = jsonObject.optInt("activityId");
                boolean reachedLimit = jsonObject.optBoolean("reachedLimit");
                showClockInDialog(activityName, activityId, 0, reachedLimit);
            } else {
                showFailDialog("训练时长太短，打卡失败");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The span ranges come from indexOf on the formatted text, so the activity name and the fixed
     * phrases must be found in it. Both dialog buttons open a page for the activity id, the right
     * one also with contentId and the name, and then finish this screen without a transition
     * animation.
     */
    private void showClockInDialog(String activityName, int activityId, int contentId, boolean reachedLimit) {
        SpannableString content;
        if (reachedLimit) {
            String con = String.format(Locale.getDefault(), "训练记录已同步到 %s,本课程已达打卡上限，下次可以看看其他课程哦", activityName);
            content = new SpannableString(con);
            // The colored range runs from the start of the name up to the fixed "本课程", so it also
            // covers the comma between them.
            content.setSpan(new ForegroundColorSpan(Color.parseColor("#F53C59")), con.indexOf(activityName), con.indexOf("本课程"), 0);
            // Tapping the "其他课程" link posts "close" on the otherCourse channel and finishes. The
            // range ends at the index of "哦", so that character stays outside the link, underline
            // and color.
            content.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    LiveEventBus.get("otherCourse", String.class).post("close");
                    finish();
                }
            }, con.indexOf("其他课程"), con.indexOf("哦"), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            content.setSpan(new UnderlineSpan(), con.indexOf("其他课程"), con.indexOf("哦"),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            content.setSpan(new ForegroundColorSpan(Color.parseColor("#F53C59")), con.indexOf("其他课程"), con.indexOf("哦"), 0);
        } else {
            String con = String.format(Locale.getDefault(), "训练记录已同步到 %s", activityName);
            content = new SpannableString(con);
            // Without the limit, everything from the activity name to the end of the text is
            // colored.
            content.setSpan(new ForegroundColorSpan(Color.parseColor("#F53C59")), con.indexOf(activityName), con.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        LogUtils.dTag("webSocket", "content="+ content);
        DialogCenterFactory centerFactory = new DialogCenterFactory(this);
        centerFactory.showClockInSuccessDialog("查看详情", "编辑动态", content, new RemindClickLstener() {
            @Override
            public void leftClick(boolean isHook) {
                HtmlUtils.jumpToHtmlActivityById(String.valueOf(activityId));
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void rightClick(boolean isHook) {
                HtmlUtils.jumpToHtmlActivityByIdClock(String.valueOf(activityId), contentId, activityName);
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Asks the server for the address stored under the given key and opens it in the HTML screen
     * when the code is 0. Other codes and failures do nothing visible.
     */
    private void initShopUrl() {
        CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class)
                .getWechatShopUrl("forward_address_xiaofeidao")
                .compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<String>>() {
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
     * Records a bury point, then asks WeChat through the OpenSDK to open a mini program.
     * showAdvertise's details button is the caller, passing the advert URL as the path.
     */
    private void gotoShop(String url) {
        CommonBuryPointUtil.buryPointData("my_points_go_to_store");
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // 填小程序原始id
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        if (!StringUtils.isEmpty(url))
            req.path = url;

        // 正式版
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    /**
     * Resolves the profile screen by class name, with no compile-time reference to that class. It
     * passes the current user's id inside a nested "bundle" extra, the same layout this activity
     * reads its own extras from.
     */
    private void startToPerson() {
        Class<?> aClass = null;
        try {
            aClass = Class.forName("com.telbelia.sdb.mvvm.activity.PersonCenterActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putLong("userId", UserInfoManage.getInstance().getUserClient().getId());
        Intent intent = new Intent(this, aClass);
        intent.putExtra("bundle", bundle);
        ActivityUtils.startActivity(intent);
    }


    /**
     * Header request for the record. The "10" matches the trainingType that notifyData sets on
     * uploaded records.
     */
    private Observable<BaseData<StatisticsBean>> getStatisticsBean(String type) {
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getRecord(recordId, type, "10");
    }

    private Observable<BaseData<ServiceRecodeBean>> getStatisticsDetailsBean() {
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .obtainTrainDetail(recordId);
    }

    /**
     * 哑铃查看详情
     */
    private Observable<BaseData<ServiceRecodeBean>> getStatisticsDetailsDumbbellBean() {
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .obtainTrainDetailDumbbell(recordId);
    }

    /**
     * Runs the header request and the detail request together with Observable.zip, so the screen
     * updates only after both arrive. An error from either ends the stream without a result. The
     * detail endpoint is the dumbbell one when courseType is "DUMBBELL" and the rope one
     * otherwise.
     */
    private void initNewData() {
        LogUtils.dTag("details_log", "initNewData");
        Observable.zip(getStatisticsBean(courseType), StringUtils.equals(courseType, "DUMBBELL") ? getStatisticsDetailsDumbbellBean() : getStatisticsDetailsBean(),
                (baseData, listBaseData) -> {
                    StatisticsCourseDetailsModel statisticsCourseDetailsModel = new StatisticsCourseDetailsModel();
                    TwentyOneStatisticsBean statisticsBean = new TwentyOneStatisticsBean();
                    CourseDetailsModel courseDetailsModel = new CourseDetailsModel();
                    //课程的头部
                    if (baseData.getCode() == 0) {
                        StatisticsBean sb = baseData.getData();
                        // videoPlayTime arrives as a string. A null or non-numeric value throws
                        // here and ends the zipped stream with an error.
                        statisticsBean.setRopeTime(Integer.parseInt((sb.getVideoPlayTime())));
                        courseDetailsModel.setCourseName(sb.getCourseName());
                        courseDetailsModel.setCourseUrl(sb.getCourseUrl());
                        courseDetailsModel.setTime(sb.getTime());
                        courseDetailsModel.setType(sb.getType());
                        courseDetailsModel.setCalorie(sb.getCalorie());
                        courseDetailsModel.setLevel(sb.getLevel());
                        courseDetailsModel.setLevelName(sb.getLevelName());
                        courseDetailsModel.setId(sb.getCourseId());
                        statisticsBean.setId(sb.getActivityId());
                        // The exercise detail string from the header is what setDeatilsList and
                        // initVisible parse later.
                        statisticsBean.setMotionDetails(sb.getExerciseDetail());
                        statisticsBean.setBackImg(sb.getBackImg());
                    }
                    //列表的key和值
                    if (listBaseData.getCode() == 0) {
                        ServiceRecodeBean srb = listBaseData.getData();
                        statisticsBean.setNumber(srb.getNumber());
                        statisticsBean.setKcal(srb.getCalorie());
                        statisticsBean.setBpm(srb.getBpm());
                        // Server training time is multiplied by 1000 into the milliseconds that
                        // getMotionTimeLong and initShare work with; for example, 95 becomes
                        // 95000.
                        statisticsBean.setMotionTime(srb.getTrainingTime() * 1000L);
                        statisticsBean.setEndTime(srb.getEndTimestamp());
                        statisticsBean.setEquipmentType(srb.getEquipmentType());
                        // detailsShow is kept only when non-empty, and the callback uses its
                        // presence to choose between the chart and the empty layout.
                        if (!StringUtils.isEmpty(srb.getDetailsShow()))
                            statisticsBean.setDetailsShow(srb.getDetailsShow());
                    }
                    LogUtils.dTag("details_log", "3," + courseDetailsModel.toString());
                    statisticsCourseDetailsModel.setTwentyOneStatisticsBean(statisticsBean);
                    statisticsCourseDetailsModel.setCourseBean(courseDetailsModel);
                    return statisticsCourseDetailsModel;
                }).compose(CommonRetrofitManager.getInstance()
                .applySchedulers(new CommonObserver<>(new CommonNetCallback<StatisticsCourseDetailsModel>() {
                    @Override
                    public void onSuccessed(StatisticsCourseDetailsModel statisticsCourseDetailsModel) {
                        dismiss();
                        if (statisticsCourseDetailsModel != null) {
                            courseBean = statisticsCourseDetailsModel.getCourseBean();
                            statisticsBean = statisticsCourseDetailsModel.getTwentyOneStatisticsBean();
                            // videoType must be set before initNumView reads it. "APART" courses
                            // use the countdown layout (2), and all others use the count-up layout
                            // (1).
                            videoType = StringUtils.equals(courseBean.getType(), "APART")?2:1;
                            LogUtils.dTag("details_log", statisticsCourseDetailsModel.getCourseBean().toString());
                            binding.setStatistics(statisticsCourseDetailsModel.getTwentyOneStatisticsBean());
                            binding.setCourse(statisticsCourseDetailsModel.getCourseBean());
                            initNumView();

                            Glide.with(binding.ivTitleBg).load(statisticsBean.getBackImg()).into(binding.ivTitleBg);

                            // With no extras on this path, a ROPE record that carries an equipment
                            // type counts as connected. initVisible and the chart block below
                            // depend on this value.
                            isConnect = StringUtils.equals(courseType, "ROPE") && !StringUtils.isEmpty(statisticsCourseDetailsModel.getTwentyOneStatisticsBean().getEquipmentType());
                            initVisible();
                            setDeatilsList(statisticsCourseDetailsModel.getTwentyOneStatisticsBean().getMotionDetails());

                            if (isConnect) {
                                if (!StringUtils.isEmpty(statisticsCourseDetailsModel.getTwentyOneStatisticsBean().getDetailsShow())) {
                                    String map = statisticsCourseDetailsModel.getTwentyOneStatisticsBean().getDetailsShow();
                                    // detailsShow is parsed as a DetailMap, and its number series
                                    // is drawn. Fewer than 15 x-axis values switch to the empty
                                    // layout: 14 hides the chart, while 15 keeps it and adds the
                                    // bpm average line.
                                    DetailMap detailMap = GsonUtils.fromJson(map, DetailMap.class);
                                    LogUtils.dTag("detail_log", detailMap.getNumber());
                                    binding.ropeDiagramView.setData(detailMap.getNumber(), "course");
                                    if (binding.ropeDiagramView.getXAxisValue() < 15) {
                                        binding.clLineChart.setVisibility(View.GONE);
                                        binding.noDrawLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.noDrawLayout.setVisibility(View.GONE);
                                        //初始化bpm
                                        binding.ropeDiagramView.setAverageLine(statisticsCourseDetailsModel.getTwentyOneStatisticsBean().getBpm());
                                    }
                                } else {
                                    binding.clLineChart.setVisibility(View.GONE);
                                    binding.noDrawLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            // Here the like button opens the course detail page. A CourseListModel
                            // is built only to get the id as a string, and videoType 8 is passed
                            // to that screen.
                            binding.tvLike.setOnClickListener(v -> {
                                CourseListModel courseListModel = new CourseListModel(courseBean.getCalorie(), courseBean.getCourseName(), courseBean.getCourseUrl(), courseBean.getCourseName(), statisticsBean.getBackImg(),
                                        statisticsBean.getBackImg(), courseBean.getLevelName(), courseBean.getId(), courseBean.getLevel(), courseBean.getTime(), courseBean.getType(), false);
                                Intent intent = new Intent(CourseStatisticsActivity.this, CourseDetailsActivity.class);
                                intent.putExtra("id", courseListModel.getId().toString());
                                intent.putExtra("courseName", courseBean.getCourseName());
                                intent.putExtra("courseUrl", courseBean.getCourseUrl());
                                intent.putExtra("videoType", 8);
                                ActivityUtils.startActivity(intent);
                            });
                            // initShare runs last because it reads courseBean and statisticsBean,
                            // which are assigned above.
                            initShare();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        dismiss();
                    }
                })));


    }

    /**
     * Builds one ShareBean from the current numbers and binds it to the share button. Each call
     * replaces the listener with a fresh bean, which is how notifyData and the count dialog
     * refresh the share data. Minutes are not capped at 59.
     */
    private void initShare() {
        LogUtils.dTag("details_log", "initShare: " + statisticsBean.toString());

        String timeString;
        ShareBean shareBean = new ShareBean();
        shareBean.setCourseName(courseBean.getCourseName());
        shareBean.setShareType("0");
        shareBean.setActCount(String.valueOf(statisticsBean.getNumber()));
        if (statisticsBean.getMotionTimeLong() > 0) {
            LogUtils.dTag("details_log", "initShare: 6");
            // For example, 125000 ms gives 125 s, so minute 2 and second 5 make "2:05"; 3725000 ms
            // gives "62:05". A zero or negative time gives "00:00".
            long allSecond = statisticsBean.getMotionTimeLong() / 1000;
            int minute = (int) (allSecond / 60);
            int second = (int) (allSecond % 60);
            if (second < 10) {
                timeString = minute + ":0" + second;
            } else {
                timeString = minute + ":" + second;
            }
        } else {
            timeString = "00:00";
        }
        shareBean.setTime(timeString);
        shareBean.setKcal(statisticsBean.getKcalString());
        shareBean.setEndTime(statisticsBean.getEndTime());
        LogUtils.dTag("details_log", "2initShare: " + statisticsBean.toString());

        binding.ivShare.setOnClickListener(v -> {
            if (isConnect) {
                CommonBuryPointUtil.buryPointData("binding_state_rope_data_analysis", "share_type", "21days_click_android"
                );
            } else {
                CommonBuryPointUtil.buryPointData("not_in_binding_state_rope_data_analysis", "share_type", "21days_click_android"
                );
            }
            // The image is built on the first tap only and reused from concatBitmap afterwards. It
            // stacks, in order, the app bar without tvLike, the whole scroll content and a logo
            // view sized to the screen, and writes the result to share/share.jpg in the external
            // cache directory.
            if (concatBitmap == null) {
                //这里的bitmap是tollbar的信息，需要去掉属性tvLike
                Bitmap bitmapP = BitmapUtils.getBitmapMeasureExceptView(binding.appbarlayout, binding.tvLike);

                Bitmap bitmapLogo = BitmapUtils.getBitmapNoMeasure(new ShareBottomLogoView(this), ScreenTranslateUtils.getScreenW(this), ScreenTranslateUtils.getScreenH(this));
                List<Bitmap> bitmapList = new ArrayList<>();
                bitmapList.add(bitmapP);
                bitmapList.add(BitmapUtils.getBitmapMeasure(binding.svScrollview));
                bitmapList.add(bitmapLogo);

                int size = bitmapList.size();
                Bitmap[] bitmaps = new Bitmap[size];
                bitmaps = bitmapList.toArray(bitmaps);
                concatBitmap = BitmapUtils.concat(bitmaps);

                BitmapUtils.saveBitmapToLocal(concatBitmap, getExternalCacheDir().getPath(), "share/share.jpg");
            }
            // Kcal is read again at tap time, so a calorie change made after initShare still
            // reaches the shared text.
            shareBean.setKcal(statisticsBean.getKcalString());

            // The share itself is handed to the componentAPP shareContent action, with the bean as
            // its unnamed parameter.
            CC.obtainBuilder("componentAPP")
                    .setActionName("shareContent")
                    .setParamWithNoKey(shareBean)
                    .build()
                    .call();

        });

    }

    /**
     * Applies the din_medium font to both the plain and the rope stat blocks, then creates the
     * movement adapter that setDeatilsList and initVisible use.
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
        //设置listView
        binding.rvAction.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAction.setAdapter(adapter);
    }

    private void initVisible() {

        // The extra action-number column and the 0.21/0.67/0.87 guideline positions apply only to
        // a connected rope whose motion details do not contain "number". Otherwise the guidelines
        // are 0.23/0.61/0.85. statisticsBean and its motion details must be non-null here.
        adapter.setConnect(isConnect && !statisticsBean.getMotionDetails().contains("number"));
        binding.actionNumber.setVisibility(isConnect && !statisticsBean.getMotionDetails().contains("number") ? View.VISIBLE : View.GONE);
        binding.line1.setGuidelinePercent(isConnect && !statisticsBean.getMotionDetails().contains("number") ? 0.21f : 0.23f);
        binding.line2.setGuidelinePercent(isConnect && !statisticsBean.getMotionDetails().contains("number") ? 0.67f : 0.61f);
        binding.line3.setGuidelinePercent(isConnect && !statisticsBean.getMotionDetails().contains("number") ? 0.87f : 0.85f);
        binding.clContentRope.setVisibility(isConnect ? View.VISIBLE : View.GONE);
        binding.clContent.setVisibility(isConnect ? View.GONE : View.VISIBLE);

        binding.clShop.setVisibility(View.GONE);

        // These chart settings are defaults. Callers then switch to the empty layout when there
        // are too few points.
        binding.clLineChart.setVisibility(!isConnect ? View.GONE : View.VISIBLE);
        binding.noDrawLayout.setVisibility(View.GONE);
    }


    /**
     * Computed in initBundle and read by notifyData, so initBundle must run first. On the detail
     * path it stays 0 and BPM comes from the server.
     */
    private int averageBPM;

    /**
     * Reads the post-training extras, fills the screen, computes the average BPM and writes it
     * into statisticsBean. courseBean and statisticsBean must be present in the extras, since both
     * are logged and used without a check.
     */
    private void initBundle() {
        //来源于跳绳结束页面
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "courseList=" + bundle.getString("courseList"));
            id_2 = bundle.getString("id");
            // This flag decides everything connected-specific below, including whether macId is
            // read.
            isConnect = bundle.getBoolean("isConnect");
            hasNumber = bundle.getBoolean("hasNumber");
            fromSchedule = bundle.getBoolean("fromSchedule", false);
            if (fromSchedule) {
                courseDetails = bundle.getString("courseDetails");
                scheduleProgress = bundle.getInt("scheduleProgress", 0);
                LogUtils.dTag("sche_log", "scheduleProgress2=" + scheduleProgress);

            }
            if (isConnect) {
                macId = bundle.getString("macId");
            }
            String courseBeanString = bundle.getString("courseBean");
            // courseBean arrives as a JSON string, while statisticsBean is read as a parcelable.
            courseBean = GsonUtils.fromJson(courseBeanString, CourseDetailsModel.class);
            statisticsBean = bundle.getParcelable("statisticsBean");
            LogUtils.dTag("course_log_statistics", "courseBean: " + courseBean.toString());
            LogUtils.dTag("course_log_statistics", "statisticsBean: " + statisticsBean.toString());
            // When the extra is absent, videoType defaults to 2, the countdown layout.
            videoType = bundle.getInt("videoType", 2);
            ropeHardwareFirstStartTime = bundle.getLong("newFieldStartTime");
            segmentDataTime = bundle.getString("segmentDataTime");
            segmentData = bundle.getString("segmentData");

            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "收到的segmentDataTime = " + segmentDataTime);

            initNumView();
            // The background image is loaded only when a URL is present.
            if (!StringUtils.isEmpty(statisticsBean.getBackImg())) {
                Glide.with(binding.ivTitleBg).load(statisticsBean.getBackImg()).into(binding.ivTitleBg);
            }

            setDeatilsList(statisticsBean.getMotionDetails());

            initVisible();
            if (courseBean != null)
                binding.setCourse(courseBean);

            if (isConnect) {
                // The jump samples come through the DataHolder singleton rather than the intent,
                // and the holder is cleared a few lines below.
                data = (ArrayList<BleJumpBean>) DataHolder.getInstance().getData("jumpBeanList");

                int totalTimes = 0;
                if (data != null && !data.isEmpty()) {

                    com.cj.base.log.LogUtils.showCoutomMessage("统计bpm", "统计bpm0=" + data.size());
                    int deta = data.get(0).getCostTime();

                    com.cj.base.log.LogUtils.showCoutomMessage("统计bpm", "统计bpm1=" + statisticsBean.getNumber());

                    com.cj.base.log.LogUtils.showCoutomMessage("统计bpm", "统计bpm2=" + (statisticsBean.getRopeTimeLong() + deta));
                    // Connected average BPM is the count divided by the rope time plus the first
                    // sample's costTime, times 60. For example, 300 jumps, rope time 118 and
                    // costTime 2 give 300 / 120 * 60 = 150. A zero divisor gives Infinity in float
                    // division, which Math.round turns into Integer.MAX_VALUE, or NaN and 0 when
                    // the count is also 0.
                    float number = statisticsBean.getRopeTimeLong() == 0 ? (float) statisticsBean.getNumber() / (((statisticsBean.getRopeTimeLong() + deta))) : (float) statisticsBean.getNumber() / (((statisticsBean.getRopeTimeLong() + deta)));
                    number *= 60;
                    com.cj.base.log.LogUtils.showCoutomMessage("统计bpm", "统计bpm=" + number);
                    averageBPM = Math.round(number);

                    // totalTimes is the ceiling of the last sample's time. For example, 14.2
                    // becomes 15 and shows the chart, while 13.9 becomes 14 and shows the empty
                    // layout. With no samples it stays 0.
                    totalTimes = (int) (Math.ceil(data.get(data.size() - 1).getTime()));
                }
                if (totalTimes < 15) {
                    binding.clLineChart.setVisibility(View.GONE);
                    binding.noDrawLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.clLineChart.setVisibility(View.VISIBLE);
                    // The chart points come from the same DataToDetailMapModel conversion that
                    // notifyData serializes into detailsShow.
                    binding.ropeDiagramView.setData(dataToDetailMapModel.toDetailMap(data).getNumber(), "course");
                    binding.averageBpmTv.setText(String.format(Locale.getDefault(), "平均速度 : %d  BPM ", averageBPM));

                    //初始化bpm
                    binding.ropeDiagramView.setAverageLine(averageBPM);
                }

                binding.tvLike.setOnClickListener(v -> {
                    finish();
                });

            } else {
                // Without a rope, BPM uses the motion time in seconds. For example, 200 jumps over
                // 100000 ms gives 200 / 100 * 60 = 120.
                averageBPM = Math.round((float) statisticsBean.getNumber() / ((float) (statisticsBean.getMotionTimeLong()) / 1000) * 60);
            }

            // The holder is cleared once the samples are taken, whether or not any were found.
            DataHolder.getInstance().clear();

            // The computed BPM is stored in statisticsBean, which binding and notifyData then
            // read.
            statisticsBean.setBpm(averageBPM);
            if (statisticsBean != null)
                binding.setStatistics(statisticsBean);
            LogUtils.dTag("statis_log", "ropeTime=" + statisticsBean.toString());
        }
        // The end time in milliseconds is shown in the yyyy-MM-dd HH:mm pattern.
        binding.tvUserTime.setText(TimeUtils.millis2String(statisticsBean.getEndTime(),
                TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm")));

    }


    /**
     * Parses the motion-details string into rows for the adapter. Entries are split on ',', each
     * into a name and a value on ':', and the value on '/' into three parts. subStrCut then strips
     * braces, quotes and backslashes. Names and values must not contain these separators. The
     * branch is chosen from statisticsBean's details, which every caller passes in as the
     * argument.
     */
    private void setDeatilsList(String details) {
        List<MovementDetails> listSubCourseData = new ArrayList<>();
        String[] listSub = details.split(",");
        if (statisticsBean.getMotionDetails().contains("number") || statisticsBean.getMotionDetails().contains("time")) {
            for (String value : listSub) {
                LogUtils.dTag("string_data", value);
                String[] info = value.split(":");
                MovementDetails detailsModel = new MovementDetails();
                detailsModel.setName(subStrCut(info[0], strArr));
                // In typed entries the third part is the type. For example, {"a":"30/60/time"
                // gives name a, count "0", real time 30, time 60 and type time, while
                // "100/90/number" gives count "100", real time 0 and time 90.
                if (StringUtils.equals(subStrCut((info[1].split("/")[2]), strArr), "time")) {
                    detailsModel.setNumber("0");
                    detailsModel.setRealTime(Integer.parseInt((subStrCut(info[1].split("/")[0], strArr))));
                } else {
                    detailsModel.setNumber((subStrCut((info[1].split("/")[0]), strArr)));
                    detailsModel.setRealTime(0);
                }
                detailsModel.setTime(Integer.parseInt((subStrCut(info[1].split("/")[1], strArr))));
                detailsModel.setCourseType(subStrCut((info[1].split("/")[2]), strArr));
                LogUtils.dTag("string_data", detailsModel.toString());
                listSubCourseData.add(detailsModel);
            }
        } else {
            // Untyped entries are count, real time and time in that order; for example, "12/40/45"
            // gives count 12, real time 40 and time 45.
            for (String value : listSub) {
                LogUtils.dTag("string_data", value);
                String[] info = value.split(":");
                MovementDetails detailsModel = new MovementDetails();
                detailsModel.setName(subStrCut(info[0], strArr));
                detailsModel.setNumber((subStrCut((info[1].split("/")[0]), strArr)));
                detailsModel.setRealTime(Integer.parseInt((subStrCut(info[1].split("/")[1], strArr))));
                detailsModel.setTime(Integer.parseInt((subStrCut(info[1].split("/")[2], strArr))));
                LogUtils.dTag("string_data", detailsModel.toString());
                listSubCourseData.add(detailsModel);
            }
        }
        adapter.setList(listSubCourseData);
    }

    /**
     * Reads videoType and statisticsBean, so both must be set first. initBundle and initNewData's
     * callback call it only after assigning them.
     */
    private void initNumView() {
        // Countdown courses show the count and the motion time as the total time. Count-up courses
        // show motion time in the count's slot and hide the total time.
        if (videoType == 2) { //反计时，就显示个数
            binding.tvNum.setText(String.valueOf(statisticsBean.getNumber()));
            binding.tvNumUnit.setText( "个数（个）");
            binding.tvTimeAll.setText(statisticsBean.getMotionTime());
            binding.tvTimeAll.setVisibility(View.VISIBLE);
            binding.tvTimeAllUnit.setVisibility(View.VISIBLE);
        } else {
            binding.tvNum.setText(String.valueOf(statisticsBean.getMotionTime()));
            binding.tvNumUnit.setText("时间");
            binding.tvTimeAll.setVisibility(View.INVISIBLE);
            binding.tvTimeAllUnit.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * feedbackSelect works like a toggle group. Tapping an unchosen face selects only that one,
     * and tapping the chosen face clears it. The send button turns red when a face is chosen or
     * text is present. The dialog is not cancelable and takes the full screen width.
     */
    private void showFeedback() {
        CustomDialog.build(this, R.layout.dialog_activity_feedback, (dialog, v) -> {
            ImageView iv_easy = v.findViewById(R.id.iv_easy);
            ImageView iv_just = v.findViewById(R.id.iv_just);
            ImageView iv_difficult = v.findViewById(R.id.iv_difficult);
            Button btn_send = v.findViewById(R.id.btn_send);
            EditText et_content = v.findViewById(R.id.et_content);

            iv_easy.setOnClickListener(v1 -> {
                if (feedbackSelect != 1) {
                    feedbackSelect = 1;
                    btn_send.setBackgroundResource(R.drawable.fillet_red_button);
                    iv_easy.setImageResource(R.drawable.ic_easy);
                    iv_just.setImageResource(R.drawable.ic_un_just);
                    iv_difficult.setImageResource(R.drawable.ic_un_difficult);
                } else {
                    feedbackSelect = 0;
                    // Clearing the face grays the button only when the trimmed text is empty as
                    // well.
                    if (StringUtils.isEmpty(et_content.getText().toString().trim())) {
                        btn_send.setBackgroundResource(R.drawable.fillet_gray_button);
                    }
                    iv_easy.setImageResource(R.drawable.ic_un_easy);
                    iv_just.setImageResource(R.drawable.ic_un_just);
                    iv_difficult.setImageResource(R.drawable.ic_un_difficult);
                }
            });

            iv_just.setOnClickListener(v1 -> {
                if (feedbackSelect != 2) {
                    feedbackSelect = 2;
                    btn_send.setBackgroundResource(R.drawable.fillet_red_button);
                    iv_easy.setImageResource(R.drawable.ic_un_easy);
                    iv_just.setImageResource(R.drawable.ic_just);
                    iv_difficult.setImageResource(R.drawable.ic_un_difficult);
                } else {
                    feedbackSelect = 0;
                    if (StringUtils.isEmpty(et_content.getText().toString().trim())) {
                        btn_send.setBackgroundResource(R.drawable.fillet_gray_button);
                    }
                    iv_easy.setImageResource(R.drawable.ic_un_easy);
                    iv_just.setImageResource(R.drawable.ic_un_just);
                    iv_difficult.setImageResource(R.drawable.ic_un_difficult);
                }
            });

            iv_difficult.setOnClickListener(v1 -> {
                if (feedbackSelect != 3) {
                    feedbackSelect = 3;
                    btn_send.setBackgroundResource(R.drawable.fillet_red_button);
                    iv_easy.setImageResource(R.drawable.ic_un_easy);
                    iv_just.setImageResource(R.drawable.ic_un_just);
                    iv_difficult.setImageResource(R.drawable.ic_difficult);
                } else {
                    feedbackSelect = 0;
                    if (StringUtils.isEmpty(et_content.getText().toString().trim())) {
                        btn_send.setBackgroundResource(R.drawable.fillet_gray_button);
                    }
                    iv_easy.setImageResource(R.drawable.ic_un_easy);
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
                    // Here the untrimmed text is checked, so whitespace alone keeps the button
                    // red.
                    if (StringUtils.isEmpty(s.toString()) && feedbackSelect == 0) {
                        btn_send.setBackgroundResource(R.drawable.fillet_gray_button);
                    } else {
                        btn_send.setBackgroundResource(R.drawable.fillet_red_button);
                    }
                }
            });

            btn_send.setOnClickListener(v1 -> {
                // Sending needs non-empty text or a chosen face. The text is trimmed only when it
                // is passed on.
                if (!StringUtils.isEmpty(et_content.getText().toString()) || feedbackSelect != 0) {
                    sendFeedback(et_content.getText().toString().trim(), dialog);
                }
            });
        }).setCancelable(false).setFullScreen(true).setWidthRadio(1.0f).show();
    }

    /**
     * Sends a JSON object with activityId from id_2, adding content and type only when present.
     * For example, face 2 with empty text sends only activityId and type "2". The server message
     * is toasted for every response, and the dialog closes only on code 0.
     */
    private void sendFeedback(String content, CustomDialog dialog) {
        Map<String, String> map = new HashMap<>();
        map.put("activityId", id_2);
        if (!StringUtils.isEmpty(content)) {
            map.put("content", content);
        }
        if (feedbackSelect != 0){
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
     * Looks up an advert for the course id in id_2 and shows the dialog only for code 0 with
     * non-null data.
     */
    private void checkAdvertise() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getActivityAdvertise(id_2)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<AdvertiseBean>>() {
                    @Override
                    public void onSuccessed(BaseData<AdvertiseBean> o) {
                        if (o.getCode() == 0 && o.getData() != null)
                            showAdvertise(o.getData());
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                })));
    }

    /**
     * The dialog shows a local drawable, center-cropped with 15 dp corners, not an image from
     * bean. Only the details button uses bean, passing its ad URL to gotoShop.
     */
    private void showAdvertise(AdvertiseBean bean) {
        CustomDialog.build(this, R.layout.dialog_activity_advertise, (dialog, v) -> {
            ImageView iv_advertise = v.findViewById(R.id.iv_advertise);
            ImageView iv_close = v.findViewById(R.id.iv_close);
            Button btn_details = v.findViewById(R.id.btn_details);
            int radius = AutoSizeUtils.dp2px(this, 15f);
            GranularRoundedCorners roundedCorners = new GranularRoundedCorners(radius, radius, radius, radius);
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new CenterCrop(), roundedCorners);

            Glide.with(this)
                    .load(R.drawable.activity_ad)
                    .apply(requestOptions)
                    .into(iv_advertise);

            iv_close.setOnClickListener(v1 -> dialog.doDismiss());
            btn_details.setOnClickListener(v1 -> gotoShop(bean.getAdUrl()));
        }).setCancelable(false).setFullScreen(true).setWidthRadio(1.0f).show();
    }

    /**
     * When the collapsing toolbar shows its scrim, the top bar turns white with a visible title
     * and light status-bar mode. Otherwise it goes back to the transparent status bar set in
     * onCreate, with the title hidden.
     */
    private void initToolbar() {
        binding.toolbarLayout.setOnScrimsShowListener((layout, isCollapsed) -> {
            if (isCollapsed) {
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
     * Lets the user confirm or correct a hand-entered count before upload. The allowed maximum is
     * the rope time times 5; for example, rope time 60 allows 1 to 300. The dialog is not
     * cancelable, so on this path the upload happens only through the confirm button.
     */
    private void showNumberDialog(int number) {
        CustomDialog.show(this, R.layout.title_edittext_layout, (dialog, v) -> {
            EditText et_number = v.findViewById(R.id.et_number);
            TextView tv_num = v.findViewById(R.id.tv_num);
            long num = statisticsBean.getRopeTimeLong() * 5;
            tv_num.setText(String.format(Locale.getDefault(), "请输入1-%d之间的数字", num));
            et_number.setText(String.valueOf(number));
            Button sure = v.findViewById(R.id.sure);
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
                        tv_num.setText(String.format(Locale.getDefault(), "请输入1-%d之间的数字", num));
                        sure.setBackgroundResource(R.drawable.fillet_red_button);
                        // Once a value above the maximum is typed, a CashierInputFilter built with
                        // that maximum is installed on the field.
                        if (Long.parseLong(s.toString()) > num) {
                            InputFilter[] filters = {new CashierInputFilter((int) num)};
                            et_number.setFilters(filters);
                            tv_num.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            sure.setOnClickListener(v1 -> {
                // Only a value from 1 to the maximum inclusive is accepted. With a maximum of 300,
                // entering 0 or 301 only shows the hint.
                if (!StringUtils.isEmpty(et_number.getText().toString().trim()) && Integer.parseInt(et_number.getText().toString().trim()) >= 1 && Integer.parseInt(et_number.getText().toString().trim()) <= num) {
                    // The confirmed count updates the number on screen and the share data, then
                    // goes into bean before the upload chosen by equipment type.
                    binding.tvNum.setText(et_number.getText().toString().trim());
                    initShare();
                    if (bean != null) {
                        bean.setNumber(Integer.parseInt(et_number.getText().toString().trim()));
                        if (StringUtils.equals("ROPE", courseBean.getEquipmentType())) {
                            upload(bean);
                        } else {
                            uploadDumbbell(bean);
                        }
                    }
                    dialog.doDismiss();
                } else {
                    tv_num.setVisibility(View.VISIBLE);
                }
            });

        }).setCancelable(false);
    }

    /**
     * 生成上传记录，并保存到重试列表和本地文件
     */
    public void notifyData() {
        // bean2 holds the raw values. UploadBeanFactory turns it into the course upload bean, and
        // the equipment type is set on both when connected.
        UploadRecodeBean bean2 = new UploadRecodeBean();
        bean2.setBpm(averageBPM);
        bean2.setCalorie((float) statisticsBean.getKcal());
        // detailsShow is filled only when jump samples exist, which happens only on the connected
        // path.
        if (this.data != null && this.data.size() > 0)
            bean2.setDetailsShow(gson.toJson(dataToDetailMapModel.toDetailMap(this.data)));
        bean2.setEndTime(statisticsBean.getEndTime());
        bean2.setNumber(statisticsBean.getNumber());
        // The cast applies before the division, so the milliseconds become an int and then
        // seconds; for example, 95000 gives 95.
        bean2.setTrainingTime((int) statisticsBean.getMotionTimeLong() / 1000);
        bean2.setStartTime(statisticsBean.getStartTime());
        bean2.setTrainingId(courseBean.getId());
        bean2.setTrainingName(courseBean.getCourseName());
        if (isConnect)
            bean2.setEquipmentType(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType());

        com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "2上传记录之前的beanTemp=" + bean2);
        bean = UploadBeanFactory.getUploadBean("course", bean2);
        if (isConnect)
            bean.setEquipmentType(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType());
        UploadRecodeBean.OptionalParam param = new UploadRecodeBean.OptionalParam();
        param.setExerciseDetail(statisticsBean.getMotionDetails());
        // The video play time is the rope time when connected and the motion seconds otherwise.
        if (isConnect)
            param.setVideoPlayTime(String.valueOf(statisticsBean.getRopeTimeLong()));
        else
            param.setVideoPlayTime(String.valueOf((int) statisticsBean.getMotionTimeLong() / 1000));

        // The schedule fields come from the HomeSportInfo JSON in the extras. getScheduleId and
        // getPlanId must be non-null, since toString is called on them.
        if (fromSchedule) {
            HomeSportInfo curSche = GsonUtils.fromJson(courseDetails, HomeSportInfo.class);
            param.setScheduleId(curSche.getScheduleId().toString());
            param.setPlanId(curSche.getPlanId().toString());
            param.setPlanName(curSche.getPlanName());
            param.setProgress(scheduleProgress);
        }
        if (SPUtils.getInstance().getBoolean("isZeroThird")) {//需要打卡时设置活动id
            param.setActivityId(SPUtils.getInstance().getString("punchinActivityId"));
            if (!TextUtils.isEmpty(segmentDataTime))
                param.setSegmentDataTime(segmentDataTime);
            if (!TextUtils.isEmpty(segmentData))
                param.setSegmentData(segmentData);

        }

        // macId is null when no rope is connected.
        param.setMacAddress(macId);
        if (!isConnect)//没有链接跳绳时上传手动填写的个数
            param.setActualNumber(String.valueOf(statisticsBean.getNumber()));

        // Training type 10, the same value the header request sends.
        bean.setTrainingType(10);
        bean.setTrainingName(courseBean.getCourseName());
        bean.setOptionalParam(param);
        com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "上传记录之前的bean=" + bean);
        // The record is saved here before any upload is tried. The upload methods save it again
        // after their own changes, such as the rounded calorie or the instrument.
        saveToRetryListAndFile(bean);
        // The share data is rebuilt once the record values are final.
        initShare();
    }

    /**
     * Rope upload. The record is wrapped in a one-element list and serialized before the connected
     * branch sets courseFirstTime. The JSON therefore holds the bean as it was before that point,
     * while SaveRopeCourseBeanDeal receives the updated bean.
     */
    private void upload(UploadRecodeBean b) {
        // The calorie is rounded by UnitUtil before serializing.
        b.setCalorie(UnitUtil.numberRoundFloat((float) b.getCalorie()));
        List<UploadRecodeBean> list = new ArrayList<>();
        list.add(b);
        String json = gson.toJson(list);

        if (isConnect) {
            b.setCourseFirstTime(ropeHardwareFirstStartTime);
            SaveRopeCourseBeanDeal.saveBean(b);
        }
        // The upload runs in the callback of the componentAPP getWebRealTimeCallback action, which
        // has a 300 ms timeout. The callback ignores the result it gets.
        CC.obtainBuilder("componentAPP")
                .setActionName("getWebRealTimeCallback")
                .setTimeout(300L)
                .build()
                .callAsync((cc, result) -> {
                    // UpdateDataAdapter.chain decides whether the list may be uploaded. A null
                    // result means the record is neither saved again nor sent, and only a log line
                    // is written.
                    if (UpdateDataAdapter.chain(list, getClass().getSimpleName()) != null) {
                        LogUtils.iTag("是否可以上传", "是否可以上传,可以上传");
                        if (!TextUtils.isEmpty(json)) {
                            // Resets the bound device's count, saves the record again, posts
                            // RefreshRopeStatistics and sends the JSON. The response and any
                            // failure are ignored.
                            RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setNumber(0); //清空number后再上传跳绳个数
                            com.cj.base.log.LogUtils.logLongMsg("LogInterceptor", "跳绳上传记录=" + json);
                            if (!TextUtils.isEmpty(json)) {
                                saveToRetryListAndFile(b);
                                LiveEventBus.get("RefreshRopeStatistics", String.class).post("RefreshRopeStatistics");
                                CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                                        .uploadRecode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                                        .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                                            @Override
                                            public void onFailed(String str) {

                                            }

                                            @Override
                                            public void onSuccessed(BaseData baseData) {

                                            }
                                        })));
                            }
                        }
                    } else {
                        LogUtils.iTag("是否可以上传", "是否可以上传？不可以上传此数据，作弊数据");
                    }

                });
    }

    /**
     * Sets the instrument from courseBean's equipment type, saves the record to the retry list and
     * file, and posts RefreshRopeStatistics. It then sends the record as a one-element JSON array
     * to the dumbbell endpoint and ignores the response.
     */
    private void uploadDumbbell(UploadRecodeBean bean) {
        bean.setInstrument(courseBean.getEquipmentType());
        List<UploadRecodeBean> list = new ArrayList<>();
        bean.setInstrument(courseBean.getEquipmentType());
        list.add(bean);
        String json = gson.toJson(list);
        if (!TextUtils.isEmpty(json)) {
            com.cj.base.log.LogUtils.logLongMsg("LogInterceptor", "上传记录=" + json);
            if (!TextUtils.isEmpty(json)) {
                saveToRetryListAndFile(bean);
                LiveEventBus.get("RefreshRopeStatistics", String.class).post("RefreshRopeStatistics");
                CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                        .uploadDumbbellRecode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                        .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                            @Override
                            public void onFailed(String msg) {

                            }

                            @Override
                            public void onSuccessed(BaseData o) {

                            }
                        })));
            }
        }
    }

    /**
     * 把数据加入重试列表，并保存到本地文件
     */
    private void saveToRetryListAndFile(UploadRecodeBean bean) {
        // ROPE records go to retry category 1 and all others to category 2, keyed by the record's
        // start time.
        if (StringUtils.equals("ROPE", courseBean.getEquipmentType())) {
            applicationScopeViewModel.addRetryList(bean.getStartTime(), bean, 1);
        } else {
            applicationScopeViewModel.addRetryList(bean.getStartTime(), bean, 2);
        }
        // The whole map of the category is written to disk on a new single-thread executor.
        // Calling shutdown right after submit still lets that one task finish, and then the thread
        // ends.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.submit(() -> {
            RetryFileUtil retryFileUtil = new RetryFileUtil();
            if (StringUtils.equals("ROPE", courseBean.getEquipmentType())) {
                retryFileUtil.saveToLocal(applicationScopeViewModel.getRetryMap(1), 1);
            } else {
                retryFileUtil.saveToLocal(applicationScopeViewModel.getRetryMap(2), 2);
            }
        });
        executorService.shutdown();
    }

    /**
     * Calls punchIn with id_2 and macId and shows a success toast only for code 0.
     */
    private void updataSuccess() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .punchIn(id_2, macId)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                    @Override
                    public void onSuccessed(BaseData o) {
                        if (o.getCode() == 0) {
                            showToast("打卡成功");
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                })));
    }

    /**
     * 拆分排除数据
     *
     * @param data 动作详情字符串
     */
    private void initStringData(String data) {
        //日志打印
        LogUtils.dTag("string_data", data);
        //拆分数据
        String[] listSub = data.split(",");
        LogUtils.dTag("string_data", listSub.length);
        List<MovementDetails> listSubCourseData = new ArrayList<>();

        // Unlike setDeatilsList, the branch depends on the given string containing "number". The
        // typed branch sets real time, time and type but not the count; for example,
        // "30/60/number" gives real time 30, time 60 and type number.
        if (data.contains("number")) {
            for (String value : listSub) {
                LogUtils.dTag("string_data", value);
                String[] info = value.split(":");
                MovementDetails detailsModel = new MovementDetails();
                detailsModel.setName(subStrCut(info[0], strArr));
                detailsModel.setRealTime(Integer.parseInt((subStrCut(info[1].split("/")[0], strArr))));
                detailsModel.setTime(Integer.parseInt((subStrCut(info[1].split("/")[1], strArr))));
                detailsModel.setCourseType(subStrCut((info[1].split("/")[2]), strArr));
                LogUtils.dTag("string_data", detailsModel.toString());
                listSubCourseData.add(detailsModel);
            }
        } else {
            for (String value : listSub) {
                LogUtils.dTag("string_data", value);
                String[] info = value.split(":");
                MovementDetails detailsModel = new MovementDetails();
                detailsModel.setName(subStrCut(info[0], strArr));
                detailsModel.setNumber((subStrCut((info[1].split("/")[0]), strArr)));
                detailsModel.setRealTime(Integer.parseInt((subStrCut(info[1].split("/")[1], strArr))));
                detailsModel.setTime(Integer.parseInt((subStrCut(info[1].split("/")[2], strArr))));
                LogUtils.dTag("string_data", detailsModel.toString());
                listSubCourseData.add(detailsModel);
            }
        }
        adapter.setList(listSubCourseData);
    }

    /**
     * 依次去掉 subStr 中各字符串的首字符
     */
    private String subStrCut(String str, String[] subStr) {
        // Removes every occurrence of each string's first character, one string after another,
        // copying between s and s1 in turn, while num counts the finished passes. With strArr,
        // {"a" loses '{' and then both '"' and becomes a. A pass over an empty buffer does not
        // advance num, so once every character is removed the later passes do nothing and the
        // result is empty.
        String string = "";
        int num = 0;
        StringBuilder s = new StringBuilder();
        StringBuilder s1 = new StringBuilder();
        StringBuilder s2 = new StringBuilder();

        for (String s3 : subStr) {
            if (num == 0) {
                for (int i = 0; i < str.length(); i++) {
                    if (s3.charAt(0) != str.charAt(i))
                        s.append(str.charAt(i));
                    if (i == str.length() - 1)
                        num++;
                }
            } else if (num % 2 == 1) {
                for (int i = 0; i < s.length(); i++) {
                    if (s3.charAt(0) != s.charAt(i))
                        s1.append(s.charAt(i));
                    if (i == s.length() - 1) {
                        num++;
                        s = new StringBuilder();
                    }
                }
            } else if (num % 2 == 0) {
                for (int i = 0; i < s1.length(); i++) {
                    if (s3.charAt(0) != s1.charAt(i))
                        s.append(s1.charAt(i));
                    if (i == s1.length() - 1) {
                        num++;
                        s1 = new StringBuilder();
                    }
                }
            }
        }
        // The last finished pass leaves its output in one buffer and empties the other, so the
        // non-empty buffer is the result. With the four strings of strArr, that buffer is s1.
        if (!"".equals(s.toString()))
            s2.append(s);
        else
            s2.append(s1);
        string = s2.toString();
        return string;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommonBehavior lightBusiness = new CommonBehavior();
        lightBusiness.startNoShock();

    }

}
