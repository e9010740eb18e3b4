/*
 * Shows a full-screen medal detail dialog built from a MedalItemBean. The bean is either handed in
 * through the intent extra "data" or loaded by MedalDialogViewModel for the medal id in the launch
 * bundle. onViewCreated sizes the window and, when the intent carries a bean, feeds it to the view
 * model and calls assginData at once; otherwise onNetworkResponded calls assginData when the load
 * returns. assginData picks one of four layouts for the single ViewStub by type, group, acquire
 * time and progress, and keeps the inflated views in fields that later calls and click handlers
 * reuse. Buttons open MedalShareActivity, post to LiveEventBus, open web pages or call
 * checkNewYearSignUp.
 */
package com.telbelia.rope.medal.views;

import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.cj.base.bean.BaseData;
import com.cj.base.log.LogUtils;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.activitys.base.AnimateActionBottomTop;
import com.cj.common.base.BaseMvvmActivity;
import com.cj.common.base.MedalItemBean;
import com.cj.common.bean.HtmlUrlData;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.HtmlUtils;
import com.cj.common.utils.ScreenTranslateUtils;
import com.cj.common.utils.TimeUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.rope.R;
import com.telbelia.rope.databinding.MedalInfoLayoutBinding;
import com.telbelia.rope.medal.viewmodel.MedalDialogViewModel;
import com.telbelia.rope.net.RopeService;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述:勋章通知弹窗
 */
public class MedalDialogActivity extends BaseMvvmActivity<MedalInfoLayoutBinding, MedalDialogViewModel, MedalItemBean> {
    /**
     * Views from the inflated stub layout, kept as fields because the stub inflates only once and
     * a later assginData call reuses them.
     */
    private TextView shareBtn;
    private TextView obtainTime;
    private TextView noObtainNumber;
    private ProgressBar noObtainProgress;
    /**
     * Medal id read from the launch bundle in getViewModel; it stays 0 if that read throws.
     */
    private int medalId;

    @Override
    protected int getLayoutId() {
        return R.layout.medal_info_layout;
    }

    @Override
    protected MedalDialogViewModel getViewModel() {
        // Read before the factory runs, since create() passes medalId into the
        // MedalDialogViewModel constructor; any exception is printed and swallowed.
        try {
            medalId = getBundle().getInt("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The anonymous factory ignores modelClass and always builds a MedalDialogViewModel, so it
        // only fits the get(MedalDialogViewModel.class) call below.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {

            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new MedalDialogViewModel(medalId);
            }
        }).get(MedalDialogViewModel.class);
    }

    @Override
    protected View getLoadSirView() {
        // The share layout is the view handed to the base class as the LoadSir target.
        return viewDataBinding.shareLayout;
    }

    @Override
    public void onNetworkResponded(MedalItemBean s, boolean isRefresh) {
        // Called by the base class when the view model's load returns, so a fetched bean fills the
        // dialog the same way an intent-supplied one does.
        assginData(s);
    }

    private void assginData(MedalItemBean medalBean) {
        LogUtils.showCoutomMessage(TAG, "medalBean=" + medalBean);
        Glide.with(this).load(medalBean.getMedalImg())
                .error(R.drawable.headimg).into(viewDataBinding.medalImg);
        viewDataBinding.medalName.setText(medalBean.getMedalName());
        viewDataBinding.medalSum.setText(medalBean.getContent());
        // Exchangeable medals of the ACHIEVING_LIFE group get the medal_dragon_obtain layout;
        // because this test comes first, it wins even for medals that are already acquired.
        if (StringUtils.equals(medalBean.getType(), "EXCHANGE_ITEM") &&
                StringUtils.equals(medalBean.getMedalGroup(), "ACHIEVING_LIFE")) {
            // getViewStub() returns null once the stub has been inflated, so a second assginData
            // call skips this whole block and keeps the earlier texts and listeners.
            ViewStub view = viewDataBinding.viewStub.getViewStub();
            if (view != null) {
                view.setLayoutResource(R.layout.medal_dragon_obtain);
                View itemView = view.inflate();
                shareBtn = (TextView) itemView.findViewById(R.id.share);
                TextView exchange = (TextView) itemView.findViewById(R.id.exchange);
                exchange.setText("兑换实物");
                obtainTime = (TextView) itemView.findViewById(R.id.obtainTime);
                // Button visibility is set only for a non-empty list; a null or empty list leaves
                // both buttons as the layout defines them.
                if (medalBean.getMedalButtonList() != null && medalBean.getMedalButtonList().size() > 0) {
                    if (medalBean.getMedalButtonList().contains("EXCHANGE_ITEM")) {
                        exchange.setVisibility(View.VISIBLE);
                        exchange.setOnClickListener(view1 -> {
                            if (AntiShakeUtils.isInvalidClick(view1))
                                return;
                            HtmlUtils.jumpToHtmlActivityByUrl(medalBean.getProductLink());
                        });
                    } else {
                        exchange.setVisibility(View.GONE);
                    }
                    // SHARE takes precedence over TRAINING: with both in the list the button opens
                    // the share page, and with only TRAINING it posts goHomePage and closes the
                    // dialog.
                    if (medalBean.getMedalButtonList().contains("TRAINING") || medalBean.getMedalButtonList().contains("SHARE")) {
                        if (medalBean.getMedalButtonList().contains("SHARE")) {
                            shareBtn.setText("立即分享");
                            shareBtn.setOnClickListener(v -> {
                                if (AntiShakeUtils.isInvalidClick(v))
                                    return;
                                Bundle bundle = new Bundle();
                                // The share page gets whatever obtainTime shows at click time,
                                // which may be the activity info instead of a date.
                                bundle.putString("time", obtainTime.getText().toString());
                                bundle.putString("medalName", viewDataBinding.medalName.getText().toString());
                                bundle.putString("medalImg", medalBean.getMedalImg());
                                openActivity(MedalShareActivity.class, bundle, new AnimateActionBottomTop());
                            });
                        } else {
                            shareBtn.setText("立即运动获取");
                            shareBtn.setOnClickListener(v -> {
                                if (AntiShakeUtils.isInvalidClick(v))
                                    return;
                                LiveEventBus.get("goHomePage", String.class).post("goHomePage");
                                finish();
                            });
                        }
                        shareBtn.setVisibility(View.VISIBLE);
                    } else {
                        shareBtn.setVisibility(View.GONE);
                    }
                }
                // An acquire time of 0 means there is no date to show, so the activity info text
                // is used instead of the formatted yyyy.MM.dd date.
                if (medalBean.getAcquireTime() != 0) {
                    obtainTime.setText(TimeUtil.numberDateFormat(medalBean.getAcquireTime(), "yyyy.MM.dd") + "获取");
                } else {
                    obtainTime.setText(medalBean.getActivityInfo());
                }
            }
        } else if (medalBean.getAcquireTime() != 0 && medalBean.getProgress() == 0) {
            //已获得
            ViewStub view = viewDataBinding.viewStub.getViewStub();
            // Reached for medals with a nonzero acquire time and progress 0. Unlike the first
            // branch, the text and listener below are set even when the stub was already inflated,
            // writing to the views stored by that earlier call.
            if (view != null) {
                view.setLayoutResource(R.layout.medal_ready_obtain);
                View itemView = view.inflate();
                shareBtn = (TextView) itemView.findViewById(R.id.share);
                obtainTime = (TextView) itemView.findViewById(R.id.obtainTime);
            }
            obtainTime.setText(TimeUtil.numberDateFormat(medalBean.getAcquireTime(), "yyyy.MM.dd") + "获取");
            // Passes the shown date, medal name and image URL to MedalShareActivity under the same
            // keys the exchange branch uses.
            shareBtn.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("time", obtainTime.getText().toString());
                bundle.putString("medalName", viewDataBinding.medalName.getText().toString());
                bundle.putString("medalImg", medalBean.getMedalImg());
                openActivity(MedalShareActivity.class, bundle, new AnimateActionBottomTop());
            });
        } else if (StringUtils.equals(medalBean.getType(), "HOLIDAY")) {
            //新年勋章
            ViewStub view = viewDataBinding.viewStub.getViewStub();
            if (view != null) {
                view.setLayoutResource(R.layout.medal_ready_new_year_obtain);
                View itemView = view.inflate();
                shareBtn = itemView.findViewById(R.id.share);
                obtainTime = itemView.findViewById(R.id.obtainTime);
            }
            // Holiday medals that are not acquired with zero progress land here; the date line is
            // hidden and the button starts the challenge.
            shareBtn.setText("前去挑战");
            obtainTime.setVisibility(View.GONE);
            shareBtn.setOnClickListener(v -> {
                // activityType 1 opens the activity web page built from its URL and id; any other
                // type asks the server first through checkNewYearSignUp.
                if (medalBean.getActivityType() == 1) {
                    String url = HtmlUtils.getUrl(medalBean.getActivityUrl(), String.valueOf(medalBean.getActivityId()));
                    LogUtils.showCoutomMessage(TAG, "url=" + url);
                    HtmlUtils.jumpToHtmlActivityByUrl(url);
                } else {
                    checkNewYearSignUp(medalBean.getActivityId());
                }
            });
        } else {
            //未获得
            ViewStub view = viewDataBinding.viewStub.getViewStub();
            // Every medal not matched above counts as not yet earned and shows its progress
            // against the target.
            if (view != null) {
                view.setLayoutResource(R.layout.medal_unobtain);
                View itemView = view.inflate();
                noObtainNumber = (TextView) itemView.findViewById(R.id.medal_number);
                noObtainProgress = (ProgressBar) itemView.findViewById(R.id.awardProgress);
            }
            noObtainNumber.setText(medalBean.getProgress() + "/" + medalBean.getTarget());
            // Float division keeps the fraction before scaling: progress 3 of target 10 gives 0.3
            // × 100 = 30, where integer division would give 0.
            int progress = (int) ((float) medalBean.getProgress() / medalBean.getTarget() * 100);
            noObtainProgress.setProgress(progress);
        }
    }

    /**
     * 判断新年活动是否报名
     * @param activityId
     */
    private void checkNewYearSignUp(final int activityId) {
        // Asks the server for the activity's page URL; the reply chooses between two actions of
        // the componentAPP component.
        CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class)
                .getHtmlUrlV2(String.valueOf(activityId))
                .compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<HtmlUrlData>>() {
                            @Override
                            public void onSuccessed(BaseData<HtmlUrlData> data) {
                                // A nonzero code shows the server message as a toast and does not
                                // navigate.
                                if (data.getCode() == 0) {
                                    Map<String, Object> objectMap = new HashMap<>();
                                    objectMap.put("activityId", activityId);
                                    // The URL field doubles as a status. The value alreadySignUp
                                    // routes to showNewYear with only the id. Any other value is
                                    // treated as the rule page URL and passed with the id to
                                    // showNewYearRule.
                                    if (StringUtils.equals(data.getData().getUrl(), "alreadySignUp")) {
                                        //已经报名跳转正在训练年才界面
                                        CC.obtainBuilder("componentAPP")
                                                .setActionName("showNewYear")
                                                .setParams(objectMap)
                                                .build()
                                                .call();
                                    } else {
                                        //未报名跳转到跨年规则界面
                                        objectMap.put("url", data.getData().getUrl());
                                        CC.obtainBuilder("componentAPP")
                                                .setActionName("showNewYearRule")
                                                .setParams(objectMap)
                                                .build()
                                                .call();
                                    }
                                } else {
                                    TelbeLiaToast2.show(data.getMessage());
                                }
                            }

                            @Override
                            public void onFailed(String error) {
                                // A network failure only shows a toast, and the dialog stays open.
                                MedalDialogActivity.this.showToast(error);
                            }
                        })));
    }

    @Override
    protected void onViewCreated() {
        setTitle(null);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window takes the full display width and 99% of its height; for example, a 1920 px
        // display gives (int) 1900.8 = 1900.
        lp.height = (int) (display.getHeight() * 0.99); //高度设置为屏幕的0.99
        lp.width = display.getWidth(); //宽度设置为屏幕
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.share_animation);
        if (getIntent() != null) {
            // A bean in the intent skips the network load. setLoad(false) is set and the bean is
            // posted to dataList before assginData runs. The heading and both divider lines are
            // shown only on this path.
            MedalItemBean medalBean = getIntent().getParcelableExtra("data");
            LogUtils.showCoutomMessage("webSocket", "收到的=" + medalBean);
            if (medalBean != null) {
                viewModel.setLoad(false);
                viewModel.dataList.postValue(medalBean);
                viewModel.viewStatusLiveData.postValue(2);
                assginData(medalBean);
                viewDataBinding.obtainMedalTv.setText("获得新勋章");
                viewDataBinding.obtainMedalTv.setVisibility(View.VISIBLE);
                viewDataBinding.medalLine1.setVisibility(View.VISIBLE);
                viewDataBinding.medalLine2.setVisibility(View.VISIBLE);
            } else {
                // Without a bean the view model is told to load, and onNetworkResponded fills the
                // dialog later.
                viewModel.setLoad(true);
            }
        }
        // The root layout is sized to the screen separately from the window attributes set above.
        ViewGroup.LayoutParams layoutParams = viewDataBinding.medalDialogLayout.getLayoutParams();
        layoutParams.width = ScreenTranslateUtils.getScreenW(this);
        layoutParams.height = ScreenTranslateUtils.getScreenH(this);
        viewDataBinding.medalDialogLayout.setLayoutParams(layoutParams);
        viewDataBinding.close.setOnClickListener(v -> finish());
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 drops the exit animation, so the dialog disappears at once.
        overridePendingTransition(0, 0);
    }
}
