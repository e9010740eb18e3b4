/*
 * Builds the "mine" profile screen. Click handlers open settings, points, devices, wallet,
 * messages, activity center, medals, the personal center and the profile-completion flow, and a
 * one-page overlay can highlight the points row. Each onResume does several things: it requests
 * the points total and the exercise statistics, rebinds the cached user, sends a "10007" message
 * over the web socket, shows any pending point gain and shows a completeness hint for the profile.
 * onPause clears the point gain and the fragment arguments, so the guide flag read in
 * onActivityCreated does not survive into a later view creation.
 */
package com.telbelia.sdb.mvvm.fragments;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.activitys.base.AnimateActionBottomTop;
import com.cj.common.base.BaseDataListBean;
import com.cj.common.bean.StaticsBean;
import com.cj.common.ble.DeviceLocalUtil;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.ScreenTranslateUtils;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.lib_ble.utils.RopeMathUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.lib_guild.NewbieGuide;
import com.telbelia.lib_guild.core.Controller;
import com.telbelia.lib_guild.listener.OnGuideChangedListener;
import com.telbelia.lib_guild.listener.OnHighlightDrewListener;
import com.telbelia.lib_guild.model.GuidePage;
import com.telbelia.lib_guild.model.HighLight;
import com.telbelia.lib_guild.model.HighlightOptions;
import com.telbelia.lib_guild.util.ScreenUtils;
import com.telbelia.rope.activitycenter.views.ActivityCenterActivity;
import com.telbelia.rope.medal.views.MedalActivity;
import com.telbelia.rope.medal.views.MedalChangeNewActivity;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.MessageActivity;
import com.telbelia.sdb.activity.user.QuestionNaiveStepOneActivity;
import com.telbelia.sdb.activity.user.QuestionNaiveStepTwoActivity;
import com.telbelia.sdb.activity.user.SettingActivity;
import com.telbelia.sdb.databinding.FragmentMineNewBinding;
import com.telbelia.sdb.device.TelbeliaMyDevicesActivity;
import com.telbelia.sdb.integral.views.IntegralNewActivity;
import com.telbelia.sdb.mvvm.BaseFragment;
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity;
import com.telbelia.sdb.mywallet.WalletActivity;
import com.telbelia.sdb.service.WebSocketService;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment {
    /**
     * Assigned in onCreateView and used by every later callback and network result, so those must
     * not run before the view is created.
     */
    private FragmentMineNewBinding binding;
    /**
     * Snapshot of the user taken once in onActivityCreated; onResume dereferences it, so it relies
     * on that step having run first.
     */
    private UserClient client;
    /**
     * Kept so that a tap on the highlighted points row can remove the guide overlay.
     */
    private Controller markController;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine_new, container, false);
        // The cast requires the message icon's parent to be a ConstraintLayout; the icon's top
        // margin becomes the status bar height plus 10dp, so it sits below the status bar.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.message.getLayoutParams();
        params.topMargin = StatusBarTool.getStatusBarHeight(getContext()) + ScreenTranslateUtils.dp2px(getContext(), 10);
        binding.message.setLayoutParams(params);
        return binding.getRoot();
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached before the texts are set and before the guide may be shown.
        viewClick();

        binding.mineIntegraltv.setText(converText("我的积分"));
        binding.mineActivity.setText(converText("活动中心"));
        binding.mineMedal.setText(converText("我的勋章"));
        binding.textView5.setText(converText("运动时长"));
        binding.consumHeat.setText(converText("消耗热量"));
        binding.mineDevice.setText(converText("我的设备"));
        binding.mineWallet.setText(converText("我的钱包"));
        binding.mineSettv.setText(converText("设置"));
        binding.textView11.setText(converText("分钟"));
        binding.consumHeatUnit.setText(converText("千卡"));

        // Must be set before onResume, which writes the user name into this object and reads its
        // memo.
        client = UserInfoManage.getInstance().getUserClient();

        // The guide appears only when the arguments carry openMineGuild=true; onPause sets the
        // arguments to null, so the guide is not shown again when the view is recreated.
        if (getArguments() != null) {
            if (getArguments().getBoolean("openMineGuild"))
                showGuide();
        }


        // Bound to the view lifecycle, so updates stop once the view is destroyed; true shows the
        // unread icon and false the read icon.
        LiveEventBus.get("unReadMessage", Boolean.class).observe(getViewLifecycleOwner(), isUnRead -> {
            if (isUnRead)
                binding.message.setImageResource(R.drawable.message_unread);
            else
                binding.message.setImageResource(R.drawable.message_readed);
        });

    }

    // 绘制积分引导
    private void showGuide() {
        // Tapping the highlighted area removes the overlay through markController, and that
        // removal reaches onRemoved below.
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {

                    }
                })
                .setOnClickListener(view -> {
                    // markController is only assigned after show() returns, so the listener checks
                    // it for null.
                    if (markController != null)
                        markController.remove();
                })
                .build();

        // alwaysShow(true) shows the guide every time this method runs; onRemoved opens the points
        // screen, so any removal of the overlay ends on that screen.
        markController = NewbieGuide.with(this)
                .setLabel("guide")
                .alwaysShow(true)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        openActivity(IntegralNewActivity.class);
                    }
                })
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(binding.mineIntegralLayout, HighLight.Shape.ROUND_RECTANGLE, options)
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.guide_mask_mine_page, R.id.iknow_btn)
                        .setOnLayoutInflatedListener(((view, controller) -> {
                            int[] location = new int[2];
                            binding.mineIntegralLayout.getLocationOnScreen(location);

                            View containerView = view.findViewById(R.id.container);
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) containerView.getLayoutParams();

                            // Positions the mask text above the points row: row height +
                            // navigation bar height + the row's on-screen top + 11dp. For example,
                            // 200 + 48 + 600 + 33 (11dp at density 3) gives a bottom margin of
                            // 881px.
                            params.bottomMargin = binding.mineIntegralLayout.getMeasuredHeight() + ScreenUtils.getNavigationBarHeight(getActivity()) + location[1] + ScreenTranslateUtils.dp2px(getContext(), 11);

                            TextView seePointTv = containerView.findViewById(R.id.see_mine_point_tv);
                            TextView iknowBtn = containerView.findViewById(R.id.iknow_btn);

                            // Both texts go through converText, like the static labels in
                            // onActivityCreated.
                            seePointTv.setText(converText("点击查看积分详情"));
                            iknowBtn.setText(converText("下一步"));
                        }))
                )
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 获取用户统计数据
     */
    private void obtainUserStatisticsData() {
        // Requests the statistics with "FITMIND", "1" and the current time in milliseconds; the
        // results go to minuteTv and calorieTv, and errors are ignored.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).obtainUserData("FITMIND", "1", System.currentTimeMillis())
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new Observer<BaseDataListBean<StaticsBean>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseDataListBean<StaticsBean> staticsBeanBaseData) {
                        // Only the first list element is used; a non-zero code, null data or an
                        // empty list leaves the previous text unchanged.
                        if (staticsBeanBaseData.getCode() == 0 && staticsBeanBaseData.getData() != null && !staticsBeanBaseData.getData().isEmpty()) {
                            //前端自己算运动时长
                            binding.minuteTv.setText((int) Math.ceil(staticsBeanBaseData.getData().get(0).getDuration() / 60.0) + "");

                            // When the saveOneHalf result is an integer according to isInteger, it
                            // is printed through an int cast (for example 12 rather than 12.0);
                            // otherwise it is printed as the raw value.
                            if (RopeMathUtil.isInteger(RopeMathUtil.saveOneHalf(staticsBeanBaseData.getData().get(0).getCalorie()))) {
                                binding.calorieTv.setText(String.valueOf((int) RopeMathUtil.saveOneHalf(staticsBeanBaseData.getData().get(0).getCalorie())));
                            } else {
                                binding.calorieTv.setText(String.valueOf(RopeMathUtil.saveOneHalf(staticsBeanBaseData.getData().get(0).getCalorie())));
                            }
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Only the settings button is filtered through AntiShakeUtils; the other handlers open their
     * screen on every tap.
     */
    private void viewClick() {
        binding.mineSetting.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            openActivity(SettingActivity.class);
        });

        binding.mineIntegralLayout.setOnClickListener((v) -> {
            // The bury point is recorded before the points screen opens.
            CommonBuryPointUtil.buryPointData("my_points", "integral", "mine_android");
            openActivity(IntegralNewActivity.class);
        });

        binding.myDeviceLayout.setOnClickListener((v) -> {
            openActivity(TelbeliaMyDevicesActivity.class);
        });

        binding.myWalletLayout.setOnClickListener((v) -> {
            openActivity(WalletActivity.class);
        });

        binding.message.setOnClickListener((v) -> {
            openActivity(MessageActivity.class);
            // Here the bury point is sent after the message screen is started.
            CommonBuryPointUtil.buryPointData("me_news", "Me_news", "mine_android");
        });

        binding.mineName.setOnClickListener((v) -> {
            startToPerson();
        });

        binding.imageView.setOnClickListener((v) -> {
            startToPerson();
        });

        binding.myActivityLayout.setOnClickListener((v) -> {
            openActivity(ActivityCenterActivity.class);
        });

        binding.myMedalLayout.setOnClickListener((v) -> {
            // An app version code of 20 or more opens the newer medal screen; 19, for example,
            // opens MedalActivity.
            if (AppUtils.getAppVersionCode() >= 20) {
                openActivity(MedalChangeNewActivity.class);
            } else
                openActivity(MedalActivity.class);
            CommonBuryPointUtil.buryPointData("me_badge", "mine_badge", "mine_android");
        });

        // The text forwards the click to completeLayout, so both go through
        // gotoCompletePersonInfo.
        binding.completeTv.setOnClickListener(v -> binding.completeLayout.performClick());

        binding.completeLayout.setOnClickListener(v -> {
            gotoCompletePersonInfo();
        });

    }


    private void startToPerson() {
        CommonBuryPointUtil.buryPointData("me_head", "mine_head", "mine_android");
        Bundle bundle = new Bundle();
        // Reads the id from UserInfoManage rather than from the client field.
        bundle.putLong("userId", UserInfoManage.getInstance().getUserClient().getId());
        openActivity(PersonCenterActivity.class, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();

        StatusBarTool.setLightStatusBar(getActivity(), false, true);

        // Both requests run asynchronously and fire on every resume; their results write to the
        // binding whenever they arrive.
        obtainUserPoints();
        obtainUserStatisticsData();

        LogUtils.showCoutomMessage("LogInterceptor", "个人信息=" + UserInfoManage.getInstance().getUserClient());
        LogUtils.showCoutomMessage("LogInterceptor", "个人手机号=" + UserInfoManage.getInstance().getUserClient().getMobile());

        // Rebinds the layout to the user currently held by UserInfoManage.
        binding.setUser(UserInfoManage.getInstance().getUserClient());
        String userName = UserInfoManage.getInstance().getUserClient().getUserName();
        client.setUserName(userName);

        // An empty name leaves whatever the binding or earlier text already shows.
        if (!TextUtils.isEmpty(client.getUserName())) {
            binding.mineName.setText(client.getUserName(), TextView.BufferType.SPANNABLE);
        }

        if (!TextUtils.isEmpty(client.getUserMemo())) {
            // The memo passes through subString with limit 10; an empty memo falls back to a fixed
            // prompt.
            binding.mineMemo.setText(RopeMathUtil.subString(client.getUserMemo(), 10));
        } else {
            binding.mineMemo.setText("简单介绍一下自己");
        }

        //发送查询个人信息请求
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", "10007");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        // The message is sent only while a host activity exists and is not finishing.
        if (getActivity() != null && !getActivity().isFinishing() && !TextUtils.isEmpty(json))
            WebSocketService.getInstance().sendMessage(json);

        //单一日活条件展示积分UI
        if (MyApplication.gContext.getPoint() > 0) {
            binding.singleIntegral.setText("+" + MyApplication.gContext.getPoint());
        }

        // Values step by 20 from 100 down to 20. For example, a missing gender and a zero weight
        // give 60, and the hint then reads "低于60%".
        if (personComplete() == 100) {//完整
            binding.completeLayout.setVisibility(View.GONE);
        } else {//不完整
            binding.completeLayout.setVisibility(View.VISIBLE);
            binding.complateTv2.setText("资料完善度低于" + personComplete() + "%，完善有助于精确热量计算");
        }

    }


    /**
     * Uses the external cache directory when media is mounted, otherwise the internal cache, under
     * log/<userId>. For user 42, log/42 is zipped to log/42.zip and the boolean result is logged.
     */
    private void uploadLogFile() throws IOException {
        File file;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = new File(getContext().getExternalCacheDir().getPath(), "log" + File.separator + UserInfoManage.getInstance().getUserClient().getId());
        } else {
            file = new File(getContext().getCacheDir().getPath(), "log" + File.separator + UserInfoManage.getInstance().getUserClient().getId());
        }

        if (file.exists()) {
            LogUtils.showCoutomMessage("file", "生成了文件=" + ZipUtils.zipFile(file, new File(file.getParent(), UserInfoManage.getInstance().getUserClient().getId() + ".zip")));
        }
    }

    /**
     * 获取积分
     */
    private void obtainUserPoints() {
        // A code of 0 writes the returned total to sumIntegral; other codes and failures leave the
        // text as it was.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).obtainMyPoint().compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<Integer>>() {
            @Override
            public void onSuccessed(BaseData<Integer> integerBaseData) {
                if (integerBaseData.getCode() == 0)
                    binding.sumIntegral.setText(String.valueOf(integerBaseData.getData()));
            }

            @Override
            public void onFailed(String msg) {

            }
        })));

    }

    @Override
    public void onPause() {
        // The point display and the stored point are cleared before the superclass pause.
        binding.singleIntegral.setText("");
        MyApplication.gContext.setPoint(0);
        super.onPause();
        // Dropping the arguments stops openMineGuild from triggering the guide again.
        setArguments(null);
    }


    /**
     * 个人信息完整度计算
     */
    private int personComplete() {
        // Each of four missing fields subtracts 20: an empty gender, or a birthday, height or
        // weight of 0. The minimum is therefore 20 and never 0.
        int complete = 100;
        String sex = UserInfoManage.getInstance().getUserClient().getGender();
        long birthDay = UserInfoManage.getInstance().getUserClient().getBirthDay();
        float tall = UserInfoManage.getInstance().getUserClient().getHeight();
        float weight = UserInfoManage.getInstance().getUserClient().getWeight();
        if (TextUtils.isEmpty(sex))
            complete = complete - 20;
        if (birthDay == 0)
            complete = complete - 20;
        if (tall == 0)
            complete = complete - 20;
        if (weight == 0)
            complete = complete - 20;
        return complete;
    }

    /**
     * 完善信息
     * */
    private void gotoCompletePersonInfo(){
        String sex = UserInfoManage.getInstance().getUserClient().getGender();
        long birthDay = UserInfoManage.getInstance().getUserClient().getBirthDay();

        // The static device name is set to "rope" before navigating.
        DeviceLocalUtil.deviceName="rope";
        Bundle bundle = new Bundle();
        bundle.putString("type","mineUpdate");

        // A missing gender or birthday starts at step one, otherwise at step two; both receive
        // type "mineUpdate" and the bottom-to-top animation.
        if(TextUtils.isEmpty(sex) || birthDay==0){
            openActivity(QuestionNaiveStepOneActivity.class, bundle, new AnimateActionBottomTop());
        }else{
            openActivity(QuestionNaiveStepTwoActivity.class, bundle, new AnimateActionBottomTop());
        }
    }
}
