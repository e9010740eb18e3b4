/*
 * Shows progress in the punch-in activity: points earned, days completed, a three-milestone
 * progress view and today's task list. The IntegralBean first comes from the intent, read in
 * getViewModel, and is drawn in onViewCreated; a non-null bean delivered later to
 * onNetworkResponded replaces it and redraws through giveData. If today's flag is 2, a dialog
 * offers to exit to the rule page or to sign up again and, on success, fetch fresh data through
 * the view model. hello and submit give the same sign-up confirmation as the join screen,
 * reopening this screen on success.
 */
package com.telbelia.rope.punch.views;

import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.cj.base.bean.BaseBean;
import com.cj.base.log.LogUtils;
import com.cj.base.utils.ToastUitls;
import com.cj.common.base.BaseMvvmActivity;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver;
import com.cj.common.integral.IntegralBean;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.TelbeliaToast;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.R;
import com.telbelia.rope.adapter.punch.PunchDetailAdapter;
import com.telbelia.rope.databinding.RopePunchDetailLayoutBinding;
import com.telbelia.rope.dialogs.DialogCenterFactory;
import com.telbelia.rope.net.RopeService;
import com.telbelia.rope.punch.bean.ActiveTaskBean;
import com.telbelia.rope.punch.viewmodel.PunchClockDetailViewModel;
import com.telbelia.rope.punch.viewmodel.PunchDetailViewModelFactory;
import com.telbelia.rope.twentyoneday.views.TwentyOneRuleActivity;

import java.util.ArrayList;
import java.util.List;

public class PunchClockDetailActivity extends BaseMvvmActivity<RopePunchDetailLayoutBinding, PunchClockDetailViewModel, IntegralBean> {


    private PunchDetailAdapter adapter;
    private DialogCenterFactory dialogFactory;
    /**
     * Current progress data; starts from the intent, is replaced by any non-null network result,
     * and stays null if neither supplies one.
     */
    private IntegralBean bean;


    @Override
    protected int getLayoutId() {
        return R.layout.rope_punch_detail_layout;
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.punchDetailContainer;
    }

    @Override
    protected PunchClockDetailViewModel getViewModel() {
        // The bean is read here while the view model is created; the factory receives an empty
        // activity id.
        bean = getIntent().getParcelableExtra("data");
        return new ViewModelProvider(this, new PunchDetailViewModelFactory("")).get(PunchClockDetailViewModel.class);
    }

    @Override
    public void onNetworkResponded(IntegralBean bean, boolean success) {

        // Null results are ignored so the current bean stays on screen.
        if (bean != null) {
            this.bean = bean;
            giveData();
        }
    }

    /**
     * Builds the three milestones (days 3, 10 and 30 with their point values) and the progress
     * ratio. Without a task detail map the lists stay empty and the shown total stays 0.
     */
    private void giveData() {
        List<String> dataText = new ArrayList<>();
        List<String> points = new ArrayList<>();
        List<Integer> days = new ArrayList<>();
        // 已获得积分：按打卡天数所达到的档位取值
        int sumPoint = 0;
        if (null != bean.getTaskDetailMap()) {
            dataText.add("第3天");
            dataText.add("第10天");
            dataText.add("第30天");
            points.add("" + bean.getTaskDetailMap().getThree());
            points.add("" + bean.getTaskDetailMap().getTen());
            points.add("" + bean.getTaskDetailMap().getThirty());
            days.add(3);
            days.add(10);
            days.add(30);
            // Days 0 to 2 (or any negative count) earn 0, 3 to 9 the three-day value, 10 to 29 the
            // ten-day value, and 30 or more the thirty-day value; for example 12 days shows
            // getTen().
            if (bean.getFinishNum() < 3) {
                sumPoint = 0;
            } else if (bean.getFinishNum() >= 3 && bean.getFinishNum() <= 9) {
                sumPoint = bean.getTaskDetailMap().getThree();
            } else if (bean.getFinishNum() >= 10 && bean.getFinishNum() < 30) {
                sumPoint = bean.getTaskDetailMap().getTen();
            } else {
                sumPoint = bean.getTaskDetailMap().getThirty();
            }
        }
        viewDataBinding.punchDetailPointTv.setText(String.valueOf(sumPoint));
        viewDataBinding.punchView.setData(dataText, points, days);
        // Dividing by 30.0 keeps the fraction, so 12 days gives 0.4; the value is not capped here,
        // so 45 days gives 1.5.
        float radio = (float) (bean.getFinishNum() / 30.0);
        viewDataBinding.punchView.setRadio(radio);
    }


    @Override
    protected void onViewCreated() {
        BarUtils.setStatusBarColor(this, this.getResources().getColor(R.color.white));
        // Resets the view model's list data and view status before this screen fills in its own
        // values.
        viewModel.dataList.setValue(null);
        viewModel.viewStatusLiveData.setValue(2);
        viewDataBinding.punchTitle.settingTitle.setText(converText("跳绳打卡"));
        viewDataBinding.punchTitle.settingMore.setText(converText("规则"));

        viewDataBinding.fixPoint.setText(converText("获得积分"));
        viewDataBinding.fixSignDays.setText(converText("打卡天数"));
        viewDataBinding.fixDaysTv.setText(converText("打卡天数"));
        viewDataBinding.fixTaskTv.setText(converText("今日打卡任务"));
        viewDataBinding.punchTitle.back.setOnClickListener(v->finish());
        viewDataBinding.punchStatesRy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PunchDetailAdapter();
        viewDataBinding.punchStatesRy.setAdapter(adapter);

        dialogFactory = new DialogCenterFactory(this);

        // The rule link opens the rule page with isShowBegin false.
        viewDataBinding.punchTitle.settingMore.setOnClickListener(v->{
            Intent intent = new Intent(this, TwentyOneRuleActivity.class);
            intent.putExtra("url","https://app.example/ropeskipping/skippingRope.html");
            intent.putExtra("title",converText("跳绳打卡"));
            intent.putExtra("isShowBegin", false);
            startActivity(intent);
        });

        if (null != bean) {
            // Today's task list holds this one fixed task, with the bean's completion state.
            adapter.addData(new ActiveTaskBean("累计跳绳五分钟", bean.isTodayCompleteFlag()));
            viewDataBinding.signDaysTv.setText("" + bean.getFinishNum());
            // A flag of 2 raises the interrupted dialog; giveData below still draws the current
            // data either way.
            if (bean.getTodayCompleteFlag()==2) {
                // Exit closes this screen with no exit animation and opens the rule page, passing
                // the bean with today's flag reset to 0.
                dialogFactory.showSyncDataDialog(converText("退出"), converText("重新开始"), converText("打卡中断"), () -> {
                    finish();
                    overridePendingTransition(0, R.anim.no_anim);
                    Intent intent = new Intent(this, TwentyOneRuleActivity.class);
                    intent.putExtra("url", "https://app.example/ropeskipping/skippingRope.html?flag=2");
                    intent.putExtra("title", "跳绳打卡");
                    intent.putExtra("isShowBegin", false);
                    bean.setTodayCompleteFlag(0);
                    intent.putExtra("data", bean);
                    startActivity(intent);
                }, () -> {
                    // Restart signs up again; on code 0 the view model reloads, and its result
                    // reaches onNetworkResponded to redraw. Other codes and failures toast the
                    // server's message.
                    CommonRetrofitManager.getInstance()
                            .createRetrofitService(RopeService.class)
                            .signUpForMark()
                            .compose(CommonRetrofitManager.getInstance()
                                    .applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseBean>() {
                                        @Override
                                        public void onSuccessed(BaseBean baseBean) {
                                            if (baseBean.getCODE() == 0) {
                                                viewModel.request();
                                            } else {
                                                TelbeliaToast.show(getApplicationContext(), baseBean.getMESSAGE(), 0);
                                            }
                                        }

                                        @Override
                                        public void onFailed(String message) {
                                            TelbeliaToast.show(getApplicationContext(), message, 0);
                                        }
                                    })));
                });

            }
            giveData();
        }
    }


    /**
     * Same flow as the join screen: posted to the UI thread, cancel finishes, confirm shows
     * progress and submits.
     */
    @JavascriptInterface
    public void hello() {
        LogUtils.showCoutomMessage("click", "click");
        CommonBuryPointUtil.buryPointData("home_daily_check_in", "Punch_in_everyday", "rope_skipping_page_android");
        runOnUiThread(() -> {
            dialogFactory.showSyncDataDialog(converText("取消"), converText("确认"), converText("确认参加？"),
                    PunchClockDetailActivity.this::finish, () -> {
                        showProgressDialog();
                        submit();
                    });
        });
    }


    /**
     * On success this screen starts a fresh copy of itself with the updated bean and finishes the
     * current one; dismiss closes the progress dialog on both paths.
     */
    private void submit() {
        CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class)
                .signUpForMark()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(null, new MvvmDataObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean, boolean noMore) {

                        dismiss();
                        if (baseBean.getCODE() == 0) {
                            if (!isFinishing()) {
                                ToastUitls.showShortToast(getApplicationContext(), converText("报名成功"));
                                Intent intent = new Intent(PunchClockDetailActivity.this, PunchClockDetailActivity.class);
                                // Resetting the flag to 0 keeps the new instance from raising the
                                // interrupted dialog again.
                                bean.setTodayCompleteFlag(0);
                                intent.putExtra("data", bean);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            TelbeliaToast.show(getApplicationContext(), converText("报名失败"), 0);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismiss();
                        TelbeliaToast.show(getApplicationContext(), converText("报名失败"), 0);
                    }
                })));
    }

}
