/*
 * Shows a 21-day rope check-in challenge. The view model reloads the activity and its course on
 * every resume, and onNetworkResponded rebuilds the week strip, course list, progress, reward
 * text, like state and main button from the result. The main button either starts a session,
 * repeats one, opens the course after the end date or claims a make-up sign-in; starting goes
 * through initDialog, which picks a prompt, a rope check or a direct start, and direct starts pass
 * through startToDownload to gotoPlay. Make-up status is fetched once in onViewCreated, and the
 * makeUpData, showMakeUp and makeUpShare fields carry it between the make-up dialogs, the share
 * sheet, the share-success handlers and makeUpRecord. The calendar dialog rebuilds its day markers
 * from the sign-in timestamps each time it opens.
 */
package com.telbelia.rope.twentyoneday.views;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.cj.base.bean.BaseBean;
import com.cj.base.bean.BaseData;
import com.cj.base.mananger.MyApplication;
import com.cj.common.base.BaseMvvmActivity;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ropeble.statistic.RopeDataUpload;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.HtmlUtils;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.coutom.lib_share.qq.QQLoginManager;
import com.example.coutom.lib_share.qq.QQShareUtil;
import com.example.coutom.lib_share.util.CommonShareUtil;
import com.example.coutom.lib_share.wechat.WechatShareUtil;
import com.example.coutom.lib_share.weibo.WeiboLoginManager;
import com.example.coutom.lib_share.weibo.WeiboShareUtil;
import com.example.lib_ble.common.CommonDeviceUtil;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.RopeUtil;
import com.example.lib_dialog.util.BaseDialog;
import com.example.lib_dialog.v3.CustomDialog;
import com.example.lib_network.CommonRetrofitManager;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telbelia.rope.R;
import com.telbelia.rope.adapter.twentyoneday.CourseListAdapter;
import com.telbelia.rope.adapter.twentyoneday.WeekAdapter;
import com.telbelia.rope.course.views.CourseDetailsActivity;
import com.telbelia.rope.databinding.ActivityTwentyOneDayBinding;
import com.telbelia.rope.entry.views.BindRopeActivity;
import com.telbelia.rope.main.view.RopeConnectActivity;
import com.telbelia.rope.net.RopeService;
import com.telbelia.rope.twentyoneday.bean.ActivityBean;
import com.telbelia.rope.twentyoneday.bean.CourseListBean;
import com.telbelia.rope.twentyoneday.bean.DataUtils;
import com.telbelia.rope.twentyoneday.bean.TwentyOneDayBean;
import com.telbelia.rope.twentyoneday.bean.WeekClockInBean;
import com.telbelia.rope.twentyoneday.viewmodel.TwentyOneDayViewModel;
import com.telbelia.rope.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TwentyOneDayActivity extends BaseMvvmActivity<ActivityTwentyOneDayBinding, TwentyOneDayViewModel, TwentyOneDayBean> implements WbShareCallback {

    /**
     * Set once in getViewModel, from the link's query parameter or the launch extra; every request
     * made by this screen is keyed by it.
     */
    private String activityId;
    /**
     * Activity part of the latest load; showCalader, initShare's callback and initDialog read it,
     * and showCalader alone checks it for null.
     */
    private ActivityBean activityBean;
    private WeekAdapter mWeekAdapter;
    private CourseListAdapter mCourseListAdapter;
    /**
     * The whole latest response, kept so the event-bus handler, onActivityResult and the make-up
     * dialogs can reuse it outside onNetworkResponded.
     */
    private TwentyOneDayBean mDayBean;
    /**
     * The share sheet most recently built by showShareDialog; both share-success handlers act only
     * while it is showing.
     */
    private CustomDialog shareDialog;
    /**
     * True when the newest sign-in timestamp falls on today; it sends initDialog down the
     * repeat-challenge branch and is passed on to the player.
     */
    private boolean isSignInToday = false;
    private boolean isSignInFirst = false;
    /**
     * Request code for the bind and connect screens opened from showDialog; onActivityResult
     * matches it to resume the start flow.
     */
    private final int CONNECT_REQUEST = 5671;
    /**
     * Raw make-up status: "1" lets a card be claimed directly, "2" requires a share first; it is
     * cleared to an empty string once a card is accepted.
     */
    private String makeUpData;
    /**
     * Set just before the share sheet opens for a make-up; the first share success clears it and
     * calls makeUpRecord, so one share claims one card.
     */
    private boolean makeUpShare = false;
    /**
     * While true, each reload labels the main button with the make-up text, and the click handler
     * treats that label as the make-up entry.
     */
    private boolean showMakeUp = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_twenty_one_day;
    }

    @Override
    protected TwentyOneDayViewModel getViewModel() {
        // The id must be read before the factory below runs, because the view model is constructed
        // with it.
        if (getIntent().getData() != null) {
            activityId = getIntent().getData().getQueryParameter("activityId");
        } else {
            activityId = getIntent().getStringExtra("activityId");
        }
        LogUtils.dTag("id_log", activityId);
        // A custom factory is needed because the view model takes the id in its constructor;
        // ViewModelProvider returns the instance already held for this activity if there is one,
        // so the id only applies on first creation.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new TwentyOneDayViewModel(activityId);
            }
        }).get(TwentyOneDayViewModel.class);
    }

    @Override
    protected View getLoadSirView() {
        // Given to the base class as the view it covers with its loading and error states.
        return viewDataBinding.coordinator;
    }

    @Override
    public void onNetworkResponded(TwentyOneDayBean dataList, boolean fromRefresh) {
        LogUtils.dTag("load_log", "onNetWork");
        if (dataList != null) {
            mDayBean = dataList;
            if (dataList.getActivityBean() != null) {
                initTopBack(dataList.getActivityBean());
                activityBean = dataList.getActivityBean();
                viewDataBinding.setData(dataList.getActivityBean());

                // Recomputed on every load: true while no sign-ins exist yet. It is passed to the
                // player.
                isSignInFirst = dataList.getActivityBean().getAchieveSuccess() == null || dataList.getActivityBean().getAchieveSuccess().size() == 0;

                viewDataBinding.createButton.setVisibility(View.VISIBLE);
                // Cast to double first, so progress 7 of period 21 gives about 0.33 instead of
                // integer 0.
                viewDataBinding.progressLayout.setRatio((double) dataList.getActivityBean().getProgress() / dataList.getActivityBean().getPeriod());
                initDate(dataList.getActivityBean().getAchieveSuccess(), dataList.getActivityBean().getMakeUpDates(), dataList.getActivityBean().getProgress());

                // Label priority: a pending make-up wins; otherwise a sign-in dated today gives
                // the repeat label and anything else the start label. The end-date check further
                // down can overwrite any of these.
                if (showMakeUp) {
                    viewDataBinding.createButton.setText("立即补签");
                } else {
                    if (dataList.getActivityBean().getAchieveSuccess() != null && dataList.getActivityBean().getAchieveSuccess().size() > 0) {
                        // Only the last element is checked, so the sign-in list is read as being
                        // in time order.
                        if (TimeUtils.isToday(dataList.getActivityBean().getAchieveSuccess().get(dataList.getActivityBean().getAchieveSuccess().size() - 1))) {
                            isSignInToday = true;
                            viewDataBinding.createButton.setText("再次挑战");
                        } else {
                            viewDataBinding.createButton.setText("开始挑战");
                            isSignInToday = false;
                        }
                    } else {
                        viewDataBinding.createButton.setText("开始挑战");
                        isSignInToday = false;
                    }
                }

                // Progress is capped at the period, so 23 sign-ins in a 21-day period still show
                // 21/21.
                viewDataBinding.tvClockDay.setText(String.format(Locale.getDefault(), "%1d/%2d", Math.min(activityBean.getProgress(), activityBean.getPeriod()), activityBean.getPeriod()));
                viewDataBinding.tvLike.setSelected(dataList.getActivityBean().isIfLike());
                initLike();
                // Requests the share link on every load, so the share icon's listener is replaced
                // with one holding the current totals.
                initShare();
                //打卡奖励信息
                initWxShop(dataList);

                // Placed after the other label choices so that once the end time has passed the
                // view-course label always shows; initDialog then opens course details for that
                // case.
                if (System.currentTimeMillis() > dataList.getActivityBean().getEndTime()) {
                    viewDataBinding.createButton.setText("活动已结束，查看课程");
                }
            }

            // Like, rules, back and calendar listeners are reattached with this load's data.
            initClick(dataList);

            if (dataList.getCourseBean() != null) {
                viewDataBinding.setCourse(dataList.getCourseBean());
                List<CourseListBean> mDatas = DataUtils.getCourseList(dataList.getCourseBean());
                mCourseListAdapter.setList(mDatas);

                // Replaced on each load and bound to that load's response; it is attached only
                // when a course is present.
                viewDataBinding.createButton.setOnClickListener(v -> {
                    if (AntiShakeUtils.isInvalidClick(v)) {
                        return;
                    }
                    // The button text doubles as state: the make-up label re-opens the dialog
                    // chosen by makeUpData, and any other label starts the challenge flow through
                    // initDialog.
                    if (StringUtils.equals("立即补签", viewDataBinding.createButton.getText().toString().trim())) {
                        if (StringUtils.equals("1", makeUpData)) {
                            showMakeUp = true;
                            showMakeUpSuccessDialog("恭喜你", "获得一张补签卡，连续打卡天数已+1");
                        } else if (StringUtils.equals("2", makeUpData)) {
                            showMakeUp = true;
                            showMakeUpShareDialog();
                        }
                        return;
                    }
                    if (dataList.getActivityBean() != null) {
                        LogUtils.dTag("dialog_log", "1");
                        initDialog(dataList);
                    }
                });
            }
        }
    }

    //获取补签信息
    private void initMakeUpData() {
        // Called only from onViewCreated, not on each resume. A non-zero code leaves makeUpData
        // and showMakeUp unchanged, and failures are ignored.
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).getIfMakeUp(activityId)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<String>>() {
                    @Override
                    public void onSuccessed(BaseData<String> data) {
                        if (data.getCode() == 0) {
                            makeUpData = data.getData();
                            if (StringUtils.equals("1", data.getData())) {
                                // 弹补签弹窗
                                showMakeUp = true;
                                showMakeUpSuccessDialog("恭喜你", "获得一张补签卡，连续打卡天数已+1");
                            } else if (StringUtils.equals("2", data.getData())) {
                                // 弹分享补签弹窗
                                showMakeUp = true;
                                showMakeUpShareDialog();
                            } else {
                                // Any other status clears the flag, so later reloads show the
                                // normal labels.
                                showMakeUp = false;
                            }
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                })));
    }

    private void initTopBack(ActivityBean activityBean) {
        // Glide loads both header images from the activity's URLs, with the requests tied to this
        // activity's lifecycle.
        Glide.with(this).load(activityBean.getAndroidBackImg()).into(viewDataBinding.ivTopBack);
        Glide.with(this).load(activityBean.getAndroidWordImg()).into(viewDataBinding.ivTitle);
    }

    /**
     * Only the first text detail is styled. Its end index is inclusive, hence the +1 to get
     * Spannable's exclusive end: start 4 and end 7 underline, colour and make clickable characters
     * 4 through 7. With no prompt words or no details, the plain reminder text is shown instead.
     */
    private void initWxShop(TwentyOneDayBean dataList) {
        if (dataList.getActivityBean().getPromptWords() != null) {
            if (dataList.getActivityBean().getPromptWords().getTextDetails() != null && dataList.getActivityBean().getPromptWords().getTextDetails().size() > 0) {
                SpannableString string = new SpannableString(dataList.getActivityBean().getPromptWords().getText());
                LogUtils.dTag("spann_log", dataList.getActivityBean().getPromptWords().getText() + "," + dataList.getActivityBean().getPromptWords().getTextDetails().get(0).getStart() + "," + dataList.getActivityBean().getPromptWords().getTextDetails().get(0).getEnd());
                string.setSpan(new UnderlineSpan(), dataList.getActivityBean().getPromptWords().getTextDetails().get(0).getStart(), dataList.getActivityBean().getPromptWords().getTextDetails().get(0).getEnd() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                string.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Opens the mini program at the detail's url path.
                        gotoShop(dataList.getActivityBean().getPromptWords().getTextDetails().get(0).getUrl());
                    }
                }, dataList.getActivityBean().getPromptWords().getTextDetails().get(0).getStart(), dataList.getActivityBean().getPromptWords().getTextDetails().get(0).getEnd() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                string.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.red_btn_start)), dataList.getActivityBean().getPromptWords().getTextDetails().get(0).getStart(), dataList.getActivityBean().getPromptWords().getTextDetails().get(0).getEnd() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // LinkMovementMethod routes taps to the ClickableSpan; without it the span would
                // be drawn but would not react.
                viewDataBinding.tvClockAward.setMovementMethod(LinkMovementMethod.getInstance());
                viewDataBinding.tvClockAward.setText(string);
            } else {
                viewDataBinding.tvClockAward.setText(dataList.getActivityBean().getRemindWords());
            }
        } else {
            viewDataBinding.tvClockAward.setText(dataList.getActivityBean().getRemindWords());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not only at creation, refreshes sign-in state after returning from other
        // screens; the result arrives in onNetworkResponded.
        viewModel.load();
    }

    /**
     * Opens course details with the given id, name and URL and a fixed videoType of 8; initDialog
     * uses it once the activity has ended.
     */
    private void startToCourse(String courseId, String courseUrl, String name) {
        Intent intent = new Intent(this, CourseDetailsActivity.class);
        intent.putExtra("id", courseId);
        intent.putExtra("courseName", name);
        intent.putExtra("courseUrl", courseUrl);
        intent.putExtra("videoType", 8);
        ActivityUtils.startActivity(intent);
    }

    // 获取分享链接
    private void initMakeUpShare() {
        // Same endpoint as initShare, but the returned string goes straight to showShareDialog as
        // the link; the make-up dialogs call it after setting makeUpShare.
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).getActivityShare(activityId)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<String>>() {
                    @Override
                    public void onSuccessed(BaseData<String> data) {
                        if (data.getCode() == 0) {
                            showShareDialog(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                })));
    }

    private void initShare() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).getActivityShare(activityId)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<String>>() {
                    @Override
                    public void onSuccessed(BaseData<String> data) {
                        if (data.getCode() == 0) {
                            ShareBean shareBean = new ShareBean();
                            shareBean.setActCount(activityBean.getTotalNumber());
                            shareBean.setTime(String.valueOf(activityBean.getTotalTrainingTimeLong()));
                            shareBean.setKcal(activityBean.getTotalCalorie());
                            // The date field carries the number of sign-ins, or 0 when the list is
                            // missing.
                            shareBean.setDate(String.valueOf(activityBean.getAchieveSuccess() == null ? 0 : activityBean.getAchieveSuccess().size()));
                            shareBean.setTitle(activityBean.getName());
                            // The returned string is stored as trainTime, and showShareWindow
                            // reads it back as the link for the activity-only share.
                            shareBean.setTrainTime(data.getData());
                            // "success" only when progress reaches period.
                            shareBean.setShareType(activityBean.getProgress() >= activityBean.getPeriod() ? "success" : "unSuccess");

                            // This is the only place in the class that sets the share icon's
                            // listener, and it runs only after a successful request with code 0.
                            viewDataBinding.ivShare.setOnClickListener(v -> showShareWindow(v, shareBean));
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                })));
    }

    /**
     * A focusable popup of 120 by 100 dp, anchored to the share icon, offers two choices: share
     * everything through the componentAPP twentyOneShare action with the full ShareBean, or share
     * only the activity link through showShareDialog.
     */
    private void showShareWindow(View v, ShareBean shareBean) {
        final View anchorView = v;//锚点View 你也可以指定那你需要显示的位置 那就是你传入的View
        View popView = LayoutInflater.from(this).inflate(R.layout.popup_twenty_one_share_layout, null, false);//获取你制作的Popwindow布局
        TextView shareAll = popView.findViewById(R.id.tv_share_all);
        TextView shareActivity = popView.findViewById(R.id.tv_share_activity);

        int w = AutoSizeUtils.dp2px(this, 120);
        int h = AutoSizeUtils.dp2px(this, 100);
        int dy = AutoSizeUtils.dp2px(this, 10);
        PopupWindow popupWindow = new PopupWindow(popView, w, h, true);
        popupWindow.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_twenty_one_click_share_bg, null));
        // Gravity.END lines the popup up with the anchor's end edge, and the offsets of -10 and
        // -20 px shift it left and up.
        popupWindow.showAsDropDown(anchorView, -10, -20, Gravity.END);

        shareAll.setOnClickListener(v1 -> {
            CommonBuryPointUtil.buryPointData("leaflet_share", "share_type", "21days_click_android");
            popupWindow.dismiss();
            //调起分享
            CC.obtainBuilder("componentAPP")
                    .setActionName("twentyOneShare")
                    .setParamWithNoKey(shareBean)
                    .build()
                    .call();
        });

        shareActivity.setOnClickListener(v1 -> {
            popupWindow.dismiss();
            //只分享活动
            showShareDialog(shareBean.getTrainTime());
        });
    }

    /**
     * The view's selected state alone decides the like label and its red or grey tint; callers
     * change the selection first and then call this.
     */
    private void initLike() {
        if (viewDataBinding.tvLike.isSelected()) {
            viewDataBinding.tvLike.setText("已赞");
            TextViewCompat.setCompoundDrawableTintList(viewDataBinding.tvLike, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.red_ff3333)));
            viewDataBinding.tvLike.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.red_ff3333)));
        } else {
            viewDataBinding.tvLike.setText("点赞");
            TextViewCompat.setCompoundDrawableTintList(viewDataBinding.tvLike, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.cyan_a3a7c4)));
            viewDataBinding.tvLike.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.cyan_a3a7c4)));
        }
    }

    private void initClick(TwentyOneDayBean dataList) {
        viewDataBinding.tvLike.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            CommonBuryPointUtil.buryPointData("view_rules", "leaflet", "21days_click_android");
            // Sends "0" to remove the like when it is currently selected and "1" to add one, then
            // flips the state at once without waiting for the server's answer.
            viewModel.twentyOneLike(activityId, "ACTIVITY", viewDataBinding.tvLike.isSelected() ? "0" : "1");
            viewDataBinding.tvLike.setSelected(!viewDataBinding.tvLike.isSelected());
            initLike();
        });

        if (dataList.getActivityBean() != null) {
            // Wired only when activity data exists; it opens the rule page URL taken from that
            // data.
            viewDataBinding.ivRules.setOnClickListener(v -> {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                CommonBuryPointUtil.buryPointData("view_rules", "leaflet", "21days_click_android");
                Intent intent = new Intent(this, TwentyOneRuleActivity.class);
                intent.putExtra("url", dataList.getActivityBean().getRuleUrl());
                ActivityUtils.startActivity(intent);
            });
        }

        viewDataBinding.back.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            onBackPressed();
        });

        viewDataBinding.clDateCard.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            CommonBuryPointUtil.buryPointData("calendar", "leaflet", "21days_click_android");
            showCalader();
        });
    }

    private void initDate(List<Long> achieveSuccess, List<Long> makeUpDates, int progress) {
        // DataUtils turns sign-ins, make-up dates and progress into the week strip's items, and
        // the adapter's list is replaced on each load.
        List<WeekClockInBean> weekData = DataUtils.getWeekData(achieveSuccess, makeUpDates, progress);
        mWeekAdapter.setList(weekData);
    }

    @Override
    protected void onViewCreated() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // With a transparent status bar, the top bar is pushed down by the status-bar height so
        // its icons are not drawn underneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.clTop);

        initView();
        initToolbar();
        // Strings posted on the check_mac channel: the literal text "null" goes straight to
        // startToDownload, and any other text becomes the tip of a prompt with occupied-rope
        // tracking on. Both use mDayBean, the latest load.
        LiveEventBus.get("check_mac", String.class).observe(this, s -> {
            if (StringUtils.equals(s, "null")) {
                startToDownload(mDayBean, 1);
            } else {
                showDialog(mDayBean, "放弃打卡", "开始打卡", s, false, true, true);
            }
        });

        // A non-empty string counts as a finished share. Only while the share sheet is showing
        // does it report through uploadService, close the sheet and, for a make-up share, claim
        // the card once.
        LiveEventBus.get("shareSuccess", String.class).observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                showToast("分享成功");
                if (shareDialog != null) {
                    if (shareDialog.isShow) {
                        viewModel.uploadService();
                        shareDialog.doDismiss();
                        if (makeUpShare) {
                            makeUpShare = false;
                            makeUpRecord("获得一张补签卡，连续打卡天数已+1");
                        }
                    }
                }
            }
        });

        // Runs after both observers are registered; each result either opens a make-up dialog
        // right away or only sets the flags that later loads read.
        initMakeUpData();
    }

    /**
     * Builds a bottom dialog whose month calendar is limited to the activity's start and end
     * dates, fills in its markers through setDate, then scrolls to the current month.
     */
    private void showCalader() {
        if (activityBean == null) {
            showToast("没有活动信息");
            return;
        }

        CustomDialog.build(this, R.layout.twenty_one_day_calander_layout, (dialog, v) -> {
            CalendarView calendarView = v.findViewById(R.id.calendarView_day);
            TextView calandarDate = v.findViewById(R.id.calander_date);
            ImageView left = v.findViewById(R.id.pop_left);
            ImageView right = v.findViewById(R.id.pop_right);
            View btClose = v.findViewById(R.id.v_close);

            btClose.setOnClickListener(v12 -> dialog.doDismiss());

            left.setOnClickListener(v1 -> calendarView.scrollToPre());

            right.setOnClickListener(v1 -> calendarView.scrollToNext());

            // Each date part is formatted separately from the millisecond time and parsed, so a
            // start in March gives "03" and then 3.
            int startYear = Integer.parseInt(TimeUtils.millis2String(activityBean.getStartTime(), TimeUtils.getSafeDateFormat("yyyy")));
            int startMonth = Integer.parseInt(TimeUtils.millis2String(activityBean.getStartTime(), TimeUtils.getSafeDateFormat("MM")));
            int startDay = Integer.parseInt(TimeUtils.millis2String(activityBean.getStartTime(), TimeUtils.getSafeDateFormat("dd")));
            int endYear = Integer.parseInt(TimeUtils.millis2String(activityBean.getEndTime(), TimeUtils.getSafeDateFormat("yyyy")));
            int endMonth = Integer.parseInt(TimeUtils.millis2String(activityBean.getEndTime(), TimeUtils.getSafeDateFormat("MM")));
            int endDay = Integer.parseInt(TimeUtils.millis2String(activityBean.getEndTime(), TimeUtils.getSafeDateFormat("dd")));

            calendarView.setRange(startYear, startMonth, startDay, endYear, endMonth, endDay);
            calendarView.setCalendarItemHeight(AutoSizeUtils.dp2px(this, 53));

            setDate(calendarView);
            calendarView.scrollToCurrent();

            // The header is filled once for the month scrolled to; the month-change listener keeps
            // it current afterwards.
            calandarDate.setText(String.format(Locale.getDefault(), "%1s年%2s月", calendarView.getCurYear(), calendarView.getCurMonth()));

            calendarView.setOnMonthChangeListener((year, month) -> {
                calandarDate.setText(String.format(Locale.getDefault(), "%1s年%2s月", year, month));

                // Arrow visibility depends only on the shown month number matching the start or
                // end month.
                if (month == startMonth) {
                    left.setVisibility(View.INVISIBLE);
                } else {
                    left.setVisibility(View.VISIBLE);
                }

                if (month == endMonth) {
                    right.setVisibility(View.INVISIBLE);
                } else {
                    right.setVisibility(View.VISIBLE);
                }
            });
        })
                .setCancelable(true)
                .setWidthRadio(.9f)
                .setAlign(BaseDialog.ALIGN.BOTTOM)
                .setFullScreen(false)
                .show();
    }

    /**
     * Marks each day from the first sign-in day through today. Signed days are multi-selected and
     * get scheme "old" or "new" depending on whether they lie more than progress days before the
     * last sign-in. Unsigned days get "normal", or "end" for today when the next day has no
     * sign-in, plus a sub-scheme recording whether the day before and after were signed. A
     * "getGift" marker is placed on the projected finishing day. With no sign-ins nothing is
     * marked.
     */
    private void setDate(CalendarView calendarView) {
        List<Long> achieveDay = activityBean.getAchieveSuccess();
        if (achieveDay != null && achieveDay.size() != 0) {
            //第一次打卡当天零点
            Long first = getMonMillis(achieveDay.get(0));
            //最后一次打卡时间
            Long last = achieveDay.get(achieveDay.size() - 1);
            //当前打卡进度
            int days = activityBean.getProgress();
            Long today = getMonMillis(System.currentTimeMillis());
            // 从第一次打卡当天逐日遍历到今天
            Map<String, Calendar> map = new HashMap<>();
            // Steps in fixed 86,400,000 ms days from the first sign-in's day start up to and
            // including today; a first sign-in five days ago makes six passes.
            for (int i = 0; first + 86400000L * i <= today; ++i) {
                List<Calendar.Scheme> schemes = new ArrayList<>();
                // Days are compared as yyyy-MM-dd strings, so a sign-in at any hour matches its
                // day.
                String everyDay = TimeUtils.millis2String(first + 86400000L * i, TimeUtils.getSafeDateFormat("yyyy-MM-dd"));


                int year = Integer.parseInt(TimeUtils.millis2String(first + 86400000L * i, TimeUtils.getSafeDateFormat("yyyy")));
                int month = Integer.parseInt(TimeUtils.millis2String(first + 86400000L * i, TimeUtils.getSafeDateFormat("MM")));
                int day = Integer.parseInt(TimeUtils.millis2String(first + 86400000L * i, TimeUtils.getSafeDateFormat("dd")));

                boolean if_sign = false;
                boolean if_sign_yes = false;
                boolean if_sign_no = false;
                // Every sign-in is compared with the current day, the day after and the day
                // before; each flag becomes true if any sign-in matches and never resets within
                // the day.
                for (Long time : activityBean.getAchieveSuccess()) {
                    //下一天
                    String nextDay = TimeUtils.millis2String(first + 86400000L * i + 86400000L, TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
                    //昨天
                    String upDay = TimeUtils.millis2String(first + 86400000L * i - 86400000L, TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
                    //日历里签到日
                    String dayData = TimeUtils.millis2String(time, TimeUtils.getSafeDateFormat("yyyy-MM-dd"));

                    if (StringUtils.equals(everyDay, dayData)) {
                        if_sign = true;
                        Calendar calendar = new Calendar();
                        calendar.setYear(year);
                        calendar.setMonth(month);
                        calendar.setDay(day);
                        calendarView.putMultiSelect(calendar);
                    }

                    if (StringUtils.equals(nextDay, dayData)) {
                        if_sign_yes = true;
                    }

                    if (StringUtils.equals(upDay, dayData)) {
                        if_sign_no = true;
                    }
                }


                //当天未打卡，按前后两天是否打卡标记
                if (!if_sign) {
                    // The sub-scheme keeps the neighbours: scheme is "has" or "no" for the day
                    // before, other is "has" or "no" for the day after.
                    Calendar.Scheme scheme2 = new Calendar.Scheme();
                    scheme2.setType(1);
                    String scheme = "normal";
                    if (if_sign_no) {
                        scheme2.setScheme("has");
                    } else {
                        scheme2.setScheme("no");
                    }

                    if (if_sign_yes) {
                        scheme2.setOther("has");
                    } else {
                        // Only today, when the following day has no sign-in, gets the outer scheme
                        // "end".
                        if (first + 86400000L * i == today) {
                            scheme = "end";
                        }
                        scheme2.setOther("no");
                    }
                    schemes.add(scheme2);
                    // The entry is keyed by the Calendar's string form, built from a second,
                    // identical instance.
                    String str = getSchemeCalendar(year, month, day, scheme, schemes).toString();
                    map.put(str, getSchemeCalendar(year, month, day, scheme, schemes));

                } else {
                    Calendar.Scheme scheme1 = new Calendar.Scheme();
                    String scheme = "normal";
                    //这一天距最后一次打卡的天数
                    float diff = ((float) last - (float) (first + 86400000L * i)) / 86400000.0f;
                    if (diff > days) {
                        if (Math.ceil(diff) - 1 == days) {
                            scheme1.setScheme("nextNew");
                        }
                        scheme = "old";
                    } else {
                        if (Math.ceil(diff) == days) {
                            scheme1.setScheme("lastOld");
                        }
                        scheme = "new";
                    }
                    schemes.add(scheme1);
                    String str1 = getSchemeCalendar(year, month, day, scheme, schemes).toString();
                    map.put(str1, getSchemeCalendar(year, month, day, scheme, schemes));
                }

            }

            int day;
            int year;
            int month;
            long getSchemstTime;
            long end = getMonMillis(activityBean.getEndTime());
            // end becomes the start of the day after the end date, so a gift day on the end date
            // itself still passes the check below.
            end += 86400000L;
            //今日没打卡
            if (!TimeUtils.isToday(last)) {
                getSchemstTime = getMonMillis(System.currentTimeMillis() - 86400000) + 86400000L * (activityBean.getPeriod() - activityBean.getProgress());
            } else {
                getSchemstTime = getMonMillis(System.currentTimeMillis()) + 86400000L * (activityBean.getPeriod() - activityBean.getProgress());
            }
            //领奖日在活动结束前才标记
            if (getSchemstTime < end) {
                year = Integer.parseInt(TimeUtils.millis2String(getSchemstTime, TimeUtils.getSafeDateFormat("yyyy")));
                month = Integer.parseInt(TimeUtils.millis2String(getSchemstTime, TimeUtils.getSafeDateFormat("MM")));
                day = Integer.parseInt(TimeUtils.millis2String(getSchemstTime, TimeUtils.getSafeDateFormat("dd")));
                // The gift marker carries no sub-schemes, so null is passed.
                map.put(getSchemeCalendar(year, month, day, "getGift", null).toString(), getSchemeCalendar(year, month, day, "getGift", null));
            }

            // All markers are handed to the calendar in one call after the loop.
            calendarView.setSchemeDate(map);
        }
    }

    /**
     * Builds a marker-carrying date: text becomes the outer scheme name, and items may be null, as
     * for the gift marker.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String text, List<Calendar.Scheme> items) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(text);
        calendar.setSchemes(items);
        return calendar;
    }

    private void initView() {
        // Only the three totals use the DIN font.
        viewDataBinding.tvTimeAll.setTypeface(ResourcesCompat.getFont(this, R.font.din_medium));
        viewDataBinding.tvNum.setTypeface(ResourcesCompat.getFont(this, R.font.din_medium));
        viewDataBinding.tvKcalAll.setTypeface(ResourcesCompat.getFont(this, R.font.din_medium));


        mWeekAdapter = new WeekAdapter();
        // Seven columns, one week per row.
        viewDataBinding.rvWeek.setLayoutManager(new GridLayoutManager(this, 7));
        viewDataBinding.rvWeek.setAdapter(mWeekAdapter);

        // The width left after 38 dp margins on both sides and seven 31 dp cells, handed to the
        // decoration for the 7-column grid. At 3 px per dp on a 1080 px screen that is 1080 − 228
        // − 651 = 201 px.
        int space = ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(this, 38) * 2 - AutoSizeUtils.dp2px(this, 31) * 7;
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(space, 7);
        viewDataBinding.rvWeek.addItemDecoration(itemDecoration);

        mCourseListAdapter = new CourseListAdapter();
        viewDataBinding.rvCourse.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.rvCourse.setAdapter(mCourseListAdapter);
    }

    /**
     * Decides how tapping start behaves. Once the end time has passed it opens course details.
     * Otherwise it shows a prompt, asks for a rope check with checkMac, or starts through
     * startToDownload, chosen from isSignInToday, the activity status, the days left, the sign-ins
     * still needed and the rope's connection. Only the prompt path reaches showDialog at the end.
     */
    private void initDialog(TwentyOneDayBean dataList) {
        LogUtils.dTag("endtimelog", activityBean.getEndTime());
        if (activityBean.getEndTime() < System.currentTimeMillis()) {
            startToCourse(String.valueOf(activityBean.getCourseId()), activityBean.getCourseUrl(), activityBean.getCourseName());
            return;
        }

        int day;
        // Under 24 hours left counts as one day. Otherwise the time span at precision 1 is in
        // days, and its trailing unit character is dropped before parsing the number.
        if ((activityBean.getEndTime() - System.currentTimeMillis()) < 24 * 60 * 60 * 1000) {
            day = 1;
        } else {
            String timeSpanByNow = TimeUtils.getFitTimeSpanByNow(activityBean.getEndTime(), 1);
            LogUtils.dTag("endtimelog", timeSpanByNow);
            day = Integer.parseInt(timeSpanByNow.substring(0, timeSpanByNow.length() - 1));
        }

        // cl is the number of sign-ins still needed: period 21 and progress 4 give 17, and for
        // status 0 the reward prompt is offered only when more than 17 days remain.
        int cl = activityBean.getPeriod() - activityBean.getProgress();
        boolean needToBind = false;

        boolean isShowDilog = true;

        String leftBtn = "暂不连接";
        String rightBtn = "立即连接";
        String tip = "";

        String videoPath = getExternalFilesDir("").getPath() + "/course/video/" + activityId;
        String voicePath = getExternalFilesDir("").getPath() + "/course/voice/" + activityId;

        LogUtils.dTag("dialog_log", "2=" + activityBean.getStatus() + "," + day + "," + cl);
        //活动状态：0-玩法进度前，1-玩法进度中，2-玩法进度后
        if (isSignInToday) {
            tip = "";
            CommonBuryPointUtil.buryPointData("challenge_again", "leaflet", "21days_click_android");
            //未绑定跳绳或跳绳已连接
            if (RopeDeviceManager.getINSTANCE().getDeviceList().isEmpty() || RopeDeviceManager.getINSTANCE().isConnect()) {
                startToDownload(dataList, 2);
                isShowDilog = false;
            } else {//已绑定跳绳但未连接
                leftBtn = "暂不连接";
                rightBtn = "立即连接";
                tip = "连接跳绳可以获得准确的运动数据";
            }
        } else {
            CommonBuryPointUtil.buryPointData("challenge_start", "leaflet", "21days_click_android");
            if (activityBean.getStatus() == 0) {
                if (day > cl) {
                    leftBtn = "暂不连接";
                    rightBtn = "立即连接";
                    tip = "";
                    LogUtils.dTag("dialog_log", "3=" + RopeDeviceManager.getINSTANCE().isConnect());
                    //去占用
                    if (RopeDeviceManager.getINSTANCE().isConnect() && activityBean.getProgress() == 0) {
                        String macId = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress().replace(":", "");
                        LogUtils.dTag("dialog_log", "4=" + RopeDeviceManager.getINSTANCE().isConnect());
                        viewModel.checkMac(activityId, macId);
                        isShowDilog = false;
                    } else {//未连接
                        needToBind = RopeDeviceManager.getINSTANCE().getDeviceList().isEmpty();
                        tip = "连接跳绳打卡可免费获得哑铃";
                    }

                } else {
                    // Too few days left: the labels become give-up and start, so in showDialog
                    // give-up does nothing more and start reaches startToDownload with 8.
                    leftBtn = "放弃打卡";
                    rightBtn = "开始打卡";
                    tip = "距离活动结束已不足21天，打卡结束后无法获得奖励";
                }
            } else if (activityBean.getStatus() == 1) {
                // Status 1 never shows a dialog: a connected rope goes to checkMac, and without
                // one the session starts with code 3.
                if (RopeDeviceManager.getINSTANCE().isConnect()) {
                    String macId = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress().replace(":", "");
                    viewModel.checkMac(activityId, macId);
                } else {
                    startToDownload(dataList, 3);
                }
                isShowDilog = false;
            } else if (activityBean.getStatus() == 2) {
                // Status 2 starts at once only with a connected rope; otherwise the prompt
                // explains the reset.
                if (RopeDeviceManager.getINSTANCE().isConnect()) {
                    startToDownload(dataList, 4);
                    isShowDilog = false;
                } else {
                    leftBtn = "暂不连接";
                    rightBtn = "立即连接";
                    tip = "连接跳绳已断开，若继续打卡则原打卡记录将重置，重新开始打卡成功后可获得500积分，无法获得实物奖励";
                }
            } else {
                // Any status other than 0, 1 or 2 starts directly.
                startToDownload(dataList, 5);
                isShowDilog = false;
                //直接开始打卡
            }
        }

        // Only reached for branches that left isShowDilog true, with the labels and tip chosen
        // above.
        if (isShowDilog) {
            showDialog(dataList, leftBtn, rightBtn, tip, needToBind, false, false);
        }
    }

    /**
     * Uploads stored rope data first when a rope is connected. Only which == 6, the
     * not-connect-now choice, skips the explanation; the other values passed in this class (1 to
     * 5, 7 and 8) only mark the call site and all go through showDialogToExplain.
     */
    private void startToDownload(TwentyOneDayBean dataList, int which) {
        if (RopeDeviceManager.getINSTANCE().isConnect()) {
            //开始上传
            new RopeDataUpload().upload();
        }

        if (which == 6) {
            gotoPlay(dataList);
        } else {
            showDialogToExplain(dataList);
        }
    }

    /**
     * Hands the course, progress, period, sign-in flags, connection state and activity id to the
     * download-and-play screen. The course name extra carries the activity's name, and macId is
     * added only while a rope is connected.
     */
    private void gotoPlay(TwentyOneDayBean dataList) {
        Intent intent = new Intent(this, TwentyVideoDownloadActivity.class);
        intent.putExtra("courseData", dataList.getCourseBean());
        intent.putExtra("courseName", dataList.getActivityBean().getName());
        if (RopeDeviceManager.getINSTANCE().isConnect()) {
            intent.putExtra("macId", RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress().replace(":", ""));
        }
        intent.putExtra("isConnect", RopeDeviceManager.getINSTANCE().isConnect());
        intent.putExtra("isSignInToday", isSignInToday);
        intent.putExtra("isSignInFirst", isSignInFirst);
        intent.putExtra("progress", dataList.getActivityBean().getProgress());
        intent.putExtra("period", dataList.getActivityBean().getPeriod());
        intent.putExtra("id", activityId);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Cancel does nothing, so makeUpData and showMakeUp stay set and the make-up label remains.
     * Accept reloads, clears the make-up state and relabels the button from mDayBean, the data
     * loaded before this reload; the reload's result then runs onNetworkResponded again.
     */
    private void showMakeUpSuccessDialog(String title, String tip) {
        new DialogCenterFactory(this).showConfirmDialog("取消", "收下", title, tip, 8, () -> {
        }, () -> {
            //刷新页面
            viewModel.load();
            makeUpData = "";
            showMakeUp = false;
            if (mDayBean != null) {
                if (mDayBean.getActivityBean().getAchieveSuccess() != null && mDayBean.getActivityBean().getAchieveSuccess().size() > 0) {
                    if (TimeUtils.isToday(mDayBean.getActivityBean().getAchieveSuccess().get(mDayBean.getActivityBean().getAchieveSuccess().size() - 1))) {
                        isSignInToday = true;
                        viewDataBinding.createButton.setText("再次挑战");
                    } else {
                        viewDataBinding.createButton.setText("开始挑战");
                        isSignInToday = false;
                    }
                } else {
                    viewDataBinding.createButton.setText("开始挑战");
                    isSignInToday = false;
                }
            } else {
                viewDataBinding.createButton.setText("开始挑战");
                isSignInToday = false;
            }
        });
    }

    /**
     * Give-up leads to a second confirmation, and accept marks the share as a make-up and fetches
     * the link for the share sheet.
     */
    private void showMakeUpShareDialog() {
        new DialogCenterFactory(this).showConfirmDialog("放弃", "立即获取", "分享给朋友即可获得一次补签机会", 0, () -> {
            showShareGiveUpDialog();
        }, () -> {
            makeUpShare = true;
            initMakeUpShare();
        });
    }

    /**
     * A final give-up clears showMakeUp, so later reloads show the normal labels, and relabels the
     * button from mDayBean; confirming takes the same share path as the previous dialog.
     */
    private void showShareGiveUpDialog() {
        new DialogCenterFactory(this).showConfirmDialog("放弃", "我要补签", "放弃打卡后连续运动天数将会清零", 0, () -> {
            //放弃打卡逻辑
            showMakeUp = false;
            viewDataBinding.createButton.setText("开始挑战");
            if (mDayBean != null && mDayBean.getActivityBean().getAchieveSuccess() != null && mDayBean.getActivityBean().getAchieveSuccess().size() > 0) {
                if (TimeUtils.isToday(mDayBean.getActivityBean().getAchieveSuccess().get(mDayBean.getActivityBean().getAchieveSuccess().size() - 1))) {
                    isSignInToday = true;
                    viewDataBinding.createButton.setText("再次挑战");
                } else {
                    viewDataBinding.createButton.setText("开始挑战");
                    isSignInToday = false;
                }
            } else {
                viewDataBinding.createButton.setText("开始挑战");
                isSignInToday = false;
            }
        }, () -> {
            makeUpShare = true;
            initMakeUpShare();
        });
    }

    /**
     * Sends the bare activity id as a JSON-typed body. A code of 0 opens the success dialog with
     * the given text, whose accept button then clears the make-up state.
     */
    private void makeUpRecord(String content) {
        final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE, activityId);
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).makeUpRecord(requestBody)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseBean>() {
                    @Override
                    public void onSuccessed(BaseBean bean) {
                        if (bean.getCODE() == 0) {
                            showMakeUpSuccessDialog("分享成功", content);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                })));
    }

    /**
     * type is the tip text shown in the dialog; it is also compared with the too-few-days tip so
     * both buttons can be tracked. isOccupyRope adds tracking for the rope-check prompt.
     */
    private void showDialog(TwentyOneDayBean dataList, String leftBtn, String rightBtn, String type, boolean needToBind, boolean isShowWarning, boolean isOccupyRope) {
        new com.telbelia.rope.dialogs.DialogCenterFactory(this).showShopDataDialog(leftBtn, rightBtn, type, () -> {
            if (StringUtils.equals(type, "距离活动结束已不足21天，打卡结束后无法获得奖励")) {
                CommonBuryPointUtil.buryPointData("select_give_up", "21days_interrupt", "21days_click_android");
            }
            if (isOccupyRope) {
                CommonBuryPointUtil.buryPointData("popup_challenge_give_up", "occupy_rope", "21days_click_android");
            }
            //选择暂不连接
            if (StringUtils.equals("暂不连接", leftBtn)) {
                // Only the not-connect-now label starts from the left button; give-up labels just
                // close the dialog.
                startToDownload(dataList, 6);
            }
        }, () -> {
            if (StringUtils.equals("立即连接", rightBtn)) {
                if (StringUtils.equals(type, "距离活动结束已不足21天，打卡结束后无法获得奖励")) {
                    CommonBuryPointUtil.buryPointData("select_check_in", "21days_interrupt", "21days_click_android");
                }
                if (isOccupyRope) {
                    CommonBuryPointUtil.buryPointData("popup_challenge_start", "occupy_rope", "21days_click_android");
                }
                if (RopeDeviceManager.getINSTANCE().isConnect()) {
                    startToDownload(dataList, 7);
                } else {
                    // With no rope connected, the bind screen opens when none is known, and the
                    // connect screen otherwise; onActivityResult resumes through CONNECT_REQUEST.
                    Intent intent = new Intent();
                    if (needToBind) {
                        intent.setClass(this, BindRopeActivity.class);
                    } else {
                        intent.setClass(this, RopeConnectActivity.class);
                    }
                    intent.putExtra("column", "");
                    ActivityUtils.startActivityForResult(this, intent, CONNECT_REQUEST);
                }
            } else {
                startToDownload(dataList, 8);
            }
        }, view -> {
            // The third callback opens the shop page; its view is visible only when binding is
            // offered.
            initShopUrl();
        }, needToBind ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Looks up the shop page URL under a fixed key and, on code 0, opens it in the in-app web
     * page; failures are ignored.
     */
    private void initShopUrl() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).getWechatShopUrl("forward_address_xiaofeidao")
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<String>>() {
                    @Override
                    public void onSuccessed(BaseData<String> data) {
                        if (data.getCode() == 0) {
                            HtmlUtils.jumpToHtmlActivityByUrl(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                })));
    }

    /**
     * Launches the release build of the WeChat mini program through the SDK request; a non-empty
     * path opens that page.
     */
    private void gotoShop(String path) {
        LogUtils.dTag("wx_shop_log", path);
        //跳转小程序
        CommonBuryPointUtil.buryPointData("my_points_go_to_store");
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        if (!StringUtils.isEmpty(path)) {
            req.path = path;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * When the collapsing toolbar's scrim appears, the top bar turns white with black icons, a
     * visible title and dark status-bar text. When the scrim goes away, it returns to transparent
     * with white icons over the header image.
     */
    private void initToolbar() {
        viewDataBinding.toolbarLayout.setOnScrimsShowListener((collapsingToolbarLayout, shown) -> {
            if (shown) {
                viewDataBinding.back.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
                viewDataBinding.ivShare.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
                viewDataBinding.ivRules.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
                viewDataBinding.clTop.setBackgroundColor(Color.WHITE);
                viewDataBinding.topTitle.setVisibility(View.VISIBLE);
                BarUtils.setStatusBarColor(this, Color.WHITE);
                BarUtils.setStatusBarLightMode(this, true);
            } else {
                viewDataBinding.back.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                viewDataBinding.ivShare.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                viewDataBinding.ivRules.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                viewDataBinding.clTop.setBackgroundColor(0x00000000);
                viewDataBinding.topTitle.setVisibility(View.INVISIBLE);
                BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
                BarUtils.setStatusBarLightMode(this, false);
            }
        });
    }

    /**
     * Returns the start of the day containing time, with the day boundary taken eight hours ahead
     * of UTC. For 86,400,000 ms: 86,400 s, plus 28,800, modulo 86,400 gives 28,800, and 86,400 −
     * 28,800 = 57,600 s, which is returned as 57,600,000 ms.
     */
    private long getMonMillis(long time) {
        long timeInS = time / 1000;
        long Monday = timeInS - (timeInS + 60 * 60 * 8) % 86400;
        return Monday * 1000;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from bind or connect, the start flow reruns only if a rope is now
        // connected and data is loaded; initDialog then takes its connected branches.
        if (requestCode == CONNECT_REQUEST) {
            if (RopeDeviceManager.getINSTANCE().isConnect() && mDayBean != null) {
                if (mDayBean.getActivityBean() != null) {
                    LogUtils.dTag("dialog_log", "1");
                    initDialog(mDayBean);
                }
            }
        } else {
            // Every other request code is passed to the QQ and Weibo managers so their share
            // results are delivered.
            QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data);
            WeiboLoginManager.getInstance().setDoResultIntent(data, this);
        }
    }

    //分享活动
    private void showShareDialog(String url) {
        // Records this screen's name in the global MyApplication field before any share starts.
        MyApplication.whichActivity = "TwentyOneDayActivity";

        // Each platform button first checks that the app is installed and shows a toast otherwise;
        // every share carries the same title, description and link, and WeChat shares also carry
        // the bundled logo bitmap.
        shareDialog = CustomDialog.build(this, R.layout.dialog_share_layout, (dialog, v) -> {
            ImageView ivShareWeibo = (ImageView) v.findViewById(R.id.iv_share_weibo);
            ImageView ivShareWechat = (ImageView) v.findViewById(R.id.iv_share_wechat);
            ImageView ivShareWepyq = (ImageView) v.findViewById(R.id.iv_share_wepyq);
            ImageView ivShareQQ = (ImageView) v.findViewById(R.id.iv_share_qq);
            ImageView ivShareQQZone = (ImageView) v.findViewById(R.id.iv_share_qqzone);
            TextView shareCancle = v.findViewById(R.id.cancle_share);

            ivShareWeibo.setOnClickListener(v1 -> {
                LogUtils.dTag("weibo", "share");
                if (CommonShareUtil.isInstallWeiboApp()) {
                    WeiboShareUtil.shareTextUrl(this, "一千跳绳打卡", url, url);
                } else {
                    showToast("未安装应用无法分享");
                }
            });

            ivShareWechat.setOnClickListener(v1 -> {
                if (CommonShareUtil.isInstallWechatApp()) {
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_logo);
                    WechatShareUtil.shareWebpage(MyApplication.iwxapi, bmp, converText("一千跳绳打卡"), converText("跳绳还有免费好礼相送，快来试试"), url);
                } else {
                    showToast("未安装应用无法分享");
                }
            });

            ivShareWepyq.setOnClickListener(v1 -> {
                if (CommonShareUtil.isInstallWechatApp()) {
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_logo);
                    WechatShareUtil.shareWebpageToPYQ(MyApplication.iwxapi, bmp, converText("一千跳绳打卡"), converText("跳绳还有免费好礼相送，快来试试"), url);
                } else {
                    showToast("未安装应用无法分享");
                }
            });

            ivShareQQ.setOnClickListener(v1 -> {
                if (CommonShareUtil.isInstallQQApp()) {
                    // The QQ manager is initialised on each tap, before its Tencent instance is
                    // used for the share.
                    QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                    QQShareUtil.shareToQQ(QQLoginManager.getInstance().getTencent(), TwentyOneDayActivity.this, converText("一千跳绳打卡"), converText("跳绳还有免费好礼相送，快来试试"), url);
                } else {
                    showToast("未安装应用无法分享");
                }
            });

            ivShareQQZone.setOnClickListener(v1 -> {
                if (CommonShareUtil.isInstallQQApp()) {
                    QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                    QQShareUtil.shareToQQZone(QQLoginManager.getInstance().getTencent(), TwentyOneDayActivity.this, converText("一千跳绳打卡"), converText("跳绳还有免费好礼相送，快来试试"), url);
                } else {
                    showToast("未安装应用无法分享");
                }
            });

            shareCancle.setOnClickListener(v1 -> dialog.doDismiss());
        });

        shareDialog.setAlign(BaseDialog.ALIGN.BOTTOM);
        shareDialog.setWidthRadio(1.0f);
        shareDialog.show();
    }

    /**
     * Weibo's success callback. Unlike the event-bus handler, it calls uploadService even when the
     * share sheet is not showing; closing the sheet and claiming a make-up card still need the
     * sheet to be showing.
     */
    @Override
    public void onComplete() {
        showToast("分享成功");
        viewModel.uploadService();
        if (shareDialog != null) {
            if (shareDialog.isShow) {
                shareDialog.doDismiss();
                if (makeUpShare) {
                    makeUpShare = false;
                    makeUpRecord("分享成功\n获得一张补签卡，连续打卡天数已+1");
                }
            }
        }
    }

    @Override
    public void onError(UiError uiError) {
        showToast("分享失败");
    }

    @Override
    public void onCancel() {
        showToast("分享取消");
    }

    /**
     * The one-time explanation appears only when it has not been confirmed before and a screen
     * rope is present, is current and is connected. Its checkbox decides whether it is skipped
     * from then on, and confirming continues to gotoPlay; in every other case gotoPlay runs
     * directly.
     */
    private void showDialogToExplain(TwentyOneDayBean dataList) {
        boolean haveScreenRope = CommonDeviceUtil.haveScreenRope();
        if (!SPUtils.getInstance().getBoolean("COURSE_IS_READ_TIPS", false)
                && haveScreenRope && RopeUtil.isScreenRope() && CommonDeviceUtil.isConnect()
        ) {
            new com.telbelia.rope.dialogs.DialogCenterFactory(this).showSyncOneButtonWithExplainDialog("确定", "当您在训练过程中通过跳绳切换其他模式,此训练会立即结束。",
                    () -> gotoPlay(dataList),
                    (isCheck) -> SPUtils.getInstance().put("COURSE_IS_READ_TIPS", isCheck)
            );
        } else {
            gotoPlay(dataList);
        }
    }
}
