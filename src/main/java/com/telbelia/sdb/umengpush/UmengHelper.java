/*
 * Sets up Umeng for the app. preInit registers the app key with a channel label, and init then
 * starts the SDK, sets manual page collection for analytics, registers the device for push,
 * installs message and click handlers, registers the vendor push channels and attaches a crash
 * callback. Notification clicks reach launchApp, which parses the raw message into UmengPushModel
 * and starts the screen named by the extra's pageType. This mirrors the routing in
 * MfrMessageActivity but adds pageType "5" for a person page. pageType "2" goes through
 * getChallengeDetail, which fetches the match before starting the challenge screen. All members
 * are static and no mutable state is kept.
 */
package com.telbelia.sdb.umengpush;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.HtmlUtils;
import com.example.lib_network.CommonRetrofitManager;
import com.kongzue.dialogx.DialogX;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.umeng.umcrash.UMCrash;
import com.telbelia.rope.challenge.bean.MatchBean;
import com.telbelia.rope.challenge.views.ChallengeMainActivity;
import com.telbelia.rope.net.RopeService;
import com.telbelia.rope.twentyoneday.views.TwentyOneDayActivity;
import com.telbelia.rope.twentyoneday.views.TwentyOneRuleActivity;
import com.telbelia.sdb.mvvm.activity.MainNewActivity;
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class UmengHelper {
    /**
     * 友盟推送消息秘钥
     */
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    /**
     * Given to UMConfigure only in preInit; init does not pass it again.
     */
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";

    /**
     * 小米推送消息
     */
    private static final String MI_ID = "YOUR_MI_APP_ID";
    /**
     * MI_ID and MI_KEY are used only by registerDeviceChannel, for the MiPush registrar.
     */
    private static final String MI_KEY = "YOUR_MI_APP_KEY";


    /**
     * The third argument is the channel label reported with statistics, fixed here to "huawei".
     */
    public static void preInit(Context context) {
        //友盟预初始化
        UMConfigure.preInit(context, APP_KEY, "huawei");
    }

    /**
     * registerDeviceChannel casts context.getApplicationContext() to Application, so the context
     * passed in must belong to a running app.
     */
    public static void init(final Context context) {
        LogUtils.showCoutomMessage("初始化", "初始化成功");

        // DialogX is set up in the same app-wide start-up, before any Umeng call.
        DialogX.init(context);

        // This overload passes only the device type and message secret; APP_KEY was supplied
        // earlier to preInit.
        UMConfigure.init(context,
                UMConfigure.DEVICE_TYPE_PHONE,
                MESSAGE_SECRET);

        // LEGACY_MANUAL turns off automatic page collection, so screens have to report their own
        // page starts and ends to analytics.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

        //获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(context);
        //注册推送服务
        mPushAgent.register(new UPushRegisterCallback() {
            // The device token is only logged here, not stored or sent anywhere.
            @Override
            public void onSuccess(String deviceToken) {
                LogUtils.showCoutomMessage("umenglog", "注册成功：deviceToken：-------->  " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // The two strings are the failure code and description from the SDK; both are only
                // logged.
                LogUtils.showCoutomMessage("umenglog", "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });

        //友盟消息推送回调处理程序
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 自定义通知栏样式的回调方法
             * */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Logs the raw message, then returns the SDK's default notification unchanged.
                LogUtils.showCoutomMessage("umenglog", "通知消息: " + msg.getRaw().toString());
                return super.getNotification(context, msg);
            }
        };
        //通知栏点击事件
        UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage msg) {
                // The SDK's default launch runs first, and the routing below then starts the
                // chosen screen.
                super.launchApp(context, msg);
                LogUtils.showCoutomMessage("umenglog", "launchApp=" + msg.getRaw().toString());
                // The whole raw message is parsed here, unlike MfrMessageActivity, which parses
                // its "body" extra; pageType is read from the extra object.
                UmengPushModel umengPushModel = GsonUtils.fromJson(msg.getRaw().toString(), UmengPushModel.class);
                // Each missing piece returns without further navigation; the launch already done
                // by super still stands.
                if (umengPushModel == null) {
                    return;
                }
                if (umengPushModel.getExtra() == null) {
                    return;
                }
                if (StringUtils.isEmpty(umengPushModel.getExtra().getPageType())) {
                    return;
                }
                LogUtils.showCoutomMessage("umenglog", "launchApp=" + umengPushModel);
                // Same mapping as the vendor activity, except that "6" always opens the web page
                // without the sub type "7" check, and "5" is handled only here.
                switch (umengPushModel.getExtra().getPageType()) {
                    // 首页
                    case "0":
                        ActivityUtils.startActivity(MainNewActivity.class);
                        break;
                    // 挑战赛
                    case "1":
                        ActivityUtils.startActivity(ChallengeMainActivity.class);
                        break;
                    // 挑战赛详情
                    case "2":
                        getChallengeDetail(context, umengPushModel.getExtra().getContestId());
                        break;
                    // 21天详情
                    case "4":
                        Intent twentyOne = new Intent(context, TwentyOneDayActivity.class);
                        twentyOne.putExtra("activityId", umengPushModel.getExtra().getContestId());
                        ActivityUtils.startActivity(twentyOne);
                        break;
                    // 21天规则
                    case "3":
                        Intent twentyOnes = new Intent(context, TwentyOneRuleActivity.class);
                        twentyOnes.putExtra("url", umengPushModel.getExtra().getUrl());
                        twentyOnes.putExtra("title", umengPushModel.getExtra().getTitle());
                        ActivityUtils.startActivity(twentyOnes);
                        break;
                    // 通用的webView 跳转页面
                    case "6":
                        HtmlUtils.jumpToHtmlActivityByUrl(umengPushModel.getExtra().getUrl());
                        break;
                    // 个人主页
                    case "5":
                        LogUtils.showCoutomMessage("umenglog", "umengPushModel.getExtra().getUserId()=" + umengPushModel.getExtra().getUserId());
                        Intent intent = new Intent(context, PersonCenterActivity.class);
                        Bundle bundle = new Bundle();
                        // userId is stored as a long in a nested Bundle under the "bundle" extra,
                        // the same wrapping getChallengeDetail uses for match data.
                        bundle.putLong("userId", umengPushModel.getExtra().getUserId());
                        intent.putExtra("bundle", bundle);
                        ActivityUtils.startActivity(intent);
                        break;
                    // Unknown values do nothing beyond the launch already done by super.
                    default:
                }
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                // Runs the SDK's default url handling, then only logs; no pageType routing happens
                // for this action.
                super.openUrl(context, msg);
                LogUtils.showCoutomMessage("umenglog", "openUrl=" + msg.getRaw().toString());
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                LogUtils.showCoutomMessage("umenglog", "openActivity=" + msg.getRaw().toString());
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // No super call is made, so the SDK takes no default action for custom messages;
                // msg.custom is only logged.
                LogUtils.showCoutomMessage("umenglog", "dealWithCustomAction=" + msg.custom);
            }
        };
        //使用自定义的NotificationHandler
        mPushAgent.setMessageHandler(messageHandler);
        // From here on, notifications are built by messageHandler and clicks are handled by
        // clickHandler.
        mPushAgent.setNotificationClickHandler(clickHandler);

        // Adds the MiPush, Huawei and vivo channels on top of the Umeng registration done above.
        registerDeviceChannel(context);

        // The returned string is attached to crash reports: the logged-in user's mobile number, or
        // a fixed no-account text.
        UMCrash.registerUMCrashCallback(() -> {
            //如果已经登录，则显示用户手机号
            UserClient userClient = UserInfoManage.getInstance().getUserClient();
            // A missing user and an empty mobile number both fall back to the no-account text.
            if (userClient != null && !StringUtils.isEmpty(userClient.getMobile())) {
                return "用户账号：" + userClient.getMobile();
            }
            return "用户账号：无";
        });

    }


    /**
     * 获取挑战赛信息
     */
    private static void getChallengeDetail(Context context, String contestId) {
        // Same request and bundle layout as MfrMessageActivity.getChallengeDetail, but the intent
        // is built from the context passed in rather than from an activity.
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).obtainMatchInfo(contestId)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<MatchBean>>() {
                    @Override
                    public void onSuccessed(BaseData<MatchBean> matchBeanBaseData) {
                        MatchBean matchBean = matchBeanBaseData.getData();
                        Bundle bundle = new Bundle();
                        // The numeric id is sent as a string, so an id of 7 becomes "7".
                        bundle.putString("matchId", String.valueOf(matchBean.getId()));
                        bundle.putString("mode", matchBean.getModel());
                        if (StringUtils.equals(matchBean.getModel(), "TEAM") && matchBean.getTeamInfo() != null && matchBean.getTeamInfo().size() == 2) {
                            // Same rule as in the vendor activity: team ids only in TEAM mode with
                            // two teamInfo entries, index 0 left and index 1 right.
                            bundle.putString("teamLeftId", String.valueOf(matchBean.getTeamInfo().get(0).getId()));
                            bundle.putString("teamRightId", String.valueOf(matchBean.getTeamInfo().get(1).getId()));
                        }
                        Intent intent = new Intent(context, ChallengeMainActivity.class);
                        intent.putExtra("bundle", bundle);
                        ActivityUtils.startActivity(intent);
                    }

                    // Failures are dropped without opening a screen or logging.
                    @Override
                    public void onFailed(String errorMsg) {

                    }
                })));
    }

    /**
     * 小米， 华为， vivo 通道注册
     */
    private static void registerDeviceChannel(Context context) {
        /***
         * 初始化小米通道
         */
        MiPushRegistar.register(context, MI_ID, MI_KEY);
        //华为通道注册
        HuaWeiRegister.register((Application) context.getApplicationContext());

        // The Huawei call above needs an Application, hence the cast of the application context;
        // the vivo and MiPush registrars take the plain context.
        VivoRegister.register(context);
    }

}
