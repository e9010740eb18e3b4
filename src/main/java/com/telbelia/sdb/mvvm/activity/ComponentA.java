/*
 * Serves calls from the CC component bus under the name "componentAPP". onCall switches on the
 * action name and does one of three things: opens a screen, sends a JSON message over the
 * WebSocket connection, or stores a record in the schedule database. Screens open through CCUtil
 * intents, and the openActivity overloads and the two New Year helpers pack call parameters into
 * extras or into a "bundle" extra. Actions whose result comes later (server time, login, database
 * insert) return true and post their result through CC.sendCCResult from a callback or a thread;
 * the other actions return false. Many branches cast call parameters directly, so callers must
 * pass the exact boxed types.
 */
package com.telbelia.sdb.mvvm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.billy.cc.core.component.IComponent;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.utils.TimeUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.lib_login.views.UserInfoActivity;
import com.telbelia.rope.happyexciting.views.HappyTrainingActivity;
import com.telbelia.rope.twentyoneday.views.TwentyOneRuleActivity;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.share.ShareNewActivity;
import com.telbelia.sdb.activity.share.StatistShareActivity;
import com.telbelia.sdb.activity.share.TwentyOneShareActivity;
import com.telbelia.sdb.activity.tips.TipsActivity;
import com.telbelia.sdb.activity.user.ModifyDeviceActivity;
import com.telbelia.sdb.device.TelbeliaMyDevicesActivity;
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleDataBase;
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleReUpload;
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainDao;
import com.telbelia.sdb.fitnessSchedule.views.ScheduleStatisticsActivity;
import com.telbelia.sdb.fitnessSchedule.views.ScheduleUploadStatisticsActivity;
import com.telbelia.sdb.htmlActivity.HtmlActivity;
import com.telbelia.sdb.integral.views.IntegralNewActivity;
import com.telbelia.sdb.newyear.NewYearActivity;
import com.telbelia.sdb.newyear.NewYearRuleActivity;
import com.telbelia.sdb.service.WebSocketService;
import com.telbelia.sdb.service.websocket.WebSocketLogin;
import com.telbelia.sdb.service.websocket.WebSocketLoginCallback;
import com.telbelia.sdb.sportSchedule.views.CourseSelectTrainingDayActivity;
import com.telbelia.sdb.topic.TopicHomeActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own; each call works only from the CC object passed in, the logged-in user
 * and the WebSocket singletons.
 */
public class ComponentA implements IComponent {

    @Override
    public String getName() {
        // Callers reach this component by this exact string, so every CC call aimed here depends
        // on it.
        return "componentAPP";
    }

    /**
     * Returning true tells CC that the result will be posted later with CC.sendCCResult for
     * cc.getCallId(). Returning false ends the call at once, so a branch that breaks relies on any
     * result it already sent inside.
     */
    @Override
    public boolean onCall(final CC cc) {
        String actionName = cc.getActionName();
        switch (actionName) {
            case "showTips":
                openActivity(cc, TipsActivity.class);
                break;
            case "getWebRealTimeCallback":
                // getWebTime only sends the request; the answer arrives through the event observed
                // just below.
                getWebTime(cc);
                // Answer the call once the server time has arrived, then stop listening
                LiveEventBus.get("revice20025", Long.class).observeForever(new Observer<Long>() {
                    @Override
                    public void onChanged(Long value) {
                        LogUtils.iTag("服务器时间", "服务器时间在CC中获取到了=" + TimeUtil.SERVICE_WEB_TIME);
                        CC.sendCCResult(cc.getCallId(), CCResult.success());
                        LiveEventBus.get("revice20025", Long.class).removeObserver(this);
                    }
                });
                // true keeps the call open until the observer above posts success.
                return true;
            case "getWebRealTime":
                getWebTime(cc);
                break;
            case "websocketMessage":
                // The single unnamed parameter must be a String; null or empty text is not sent.
                String message = (String) cc.getParamItemWithNoKey();
                if (!TextUtils.isEmpty(message)) {
                    WebSocketService.getInstance().sendMessage(message);
                }
                break;
            case "loginNetty":
                try {
                    // Both callbacks and the catch block post a result for this call id, so the
                    // open call is answered unless login neither calls back nor throws.
                    WebSocketLogin.getInstance().login(new WebSocketLoginCallback() {
                        @Override
                        public void loginSuccess() {
                            LogUtils.iTag("webSocket", "CC返回：webSocket登录成功");
                            CC.sendCCResult(cc.getCallId(), CCResult.success());
                            // The handler is restarted only after a successful login, and only
                            // after the caller has been answered.
                            WebSocketService.getInstance().restartHandler();
                        }

                        @Override
                        public void loginFail() {
                            LogUtils.iTag("webSocket", "CC返回：webSocket登录失败");

                            CC.sendCCResult(cc.getCallId(), CCResult.error("无法收到netty返回"));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    CC.sendCCResult(cc.getCallId(), CCResult.error("无法收到netty返回"));
                    LogUtils.iTag("webSocket", "CC返回：webSocket登录失败,e=" + e.getMessage());
                }
                return true;
            case "modifyDeviceName":
                openActivity(cc, ModifyDeviceActivity.class);
                break;
            case "showActivity":
                openActivity(cc, MainNewActivity.class);
                break;
            case "TelbeliaMyDeviceActivity":
                openActivity(cc, TelbeliaMyDevicesActivity.class);
                break;
            case "showHtml":
                // showHtml, shareContent and twentyOneShare pass cc twice; the two-CC overload
                // switches on the action name again to pick the screen.
                openActivity(cc, cc);
                break;
            case "UserInfoActivity":
                openActivity(cc, UserInfoActivity.class);
                break;
            case "shareContent":
                openActivity(cc, cc);
                break;
            case "shareActivity":
                // Opens the statistics share screen with a slide-up animation; this needs an
                // Activity context.
                openActivity(cc);
                break;
            case "showWebView":
                openActivity(cc, TwentyOneRuleActivity.class);
                break;
            case "showIntegralGifts":
                // Opens IntegralNewActivity with the "stepGame" extra set to "stepGame"; unlike
                // the Class overload, this posts no result.
                openActivity(cc, "stepGame");
                break;
            case "showNewYear":
                startNewYearActivity(cc);
                break;
            case "showNewYearRule":
                startNewYearRuleActivity(cc);
                break;
            case "twentyOneShare":
                openActivity(cc, cc);
                break;
            case "uploadScheduleLose":
                // The parameter must be a String. The DAO and user id are read on the calling
                // thread, and the insert runs on a new thread. Success is posted only after the
                // row is written, and if the insert throws, no result is posted.
                String scheduleLose = (String) cc.getParamItemWithNoKey();
                long userId = UserInfoManage.getInstance().getUserClient().getId();
                ScheduleTrainDao dao = ScheduleDataBase.Companion.get(cc.getContext()).scheduleTrainDao();
                new Thread(() -> {
                        dao.insertScheduleReUpload(new ScheduleReUpload(0, scheduleLose, userId, 1));
                        CC.sendCCResult(cc.getCallId(), CCResult.success());
                }).start();
                return true;
            case "startToPerson":
                Intent intent = CCUtil.createNavigateIntent(cc, PersonCenterActivity.class);
                Bundle bundle = new Bundle();
                // The unnamed parameter must be a non-null Long, because unboxing null throws. The
                // id travels inside a Bundle stored under "bundle", not as a top-level extra.
                bundle.putLong("userId", (Long) cc.getParamItemWithNoKey());
                intent.putExtra("bundle", bundle);
                cc.getContext().startActivity(intent);
                break;
            case "startScheduleUploadStatistics":
                // Both values are forwarded unchanged as String extras to the upload statistics
                // screen.
                String scheduleLog = (String) cc.getParamItem("scheduleData");
                String planName = (String) cc.getParamItem("planName");
                Intent planIntent = CCUtil.createNavigateIntent(cc, ScheduleUploadStatisticsActivity.class);
                planIntent.putExtra("scheduleData", scheduleLog);
                planIntent.putExtra("planName", planName);
                cc.getContext().startActivity(planIntent);
                break;
            case "startTopicHome":
                Intent intent_topic = CCUtil.createNavigateIntent(cc, TopicHomeActivity.class);
                String url = (String) cc.getParamItemWithNoKey();
                intent_topic.putExtra("url", url);
                cc.getContext().startActivity(intent_topic);
                break;
            case "startScheduleStatistics":
                // Requires a Long parameter; it is sent as a String extra, so 15L becomes "15".
                long id = (Long) cc.getParamItemWithNoKey();
                Intent scheduleIntent = CCUtil.createNavigateIntent(cc, ScheduleStatisticsActivity.class);
                scheduleIntent.putExtra("id", String.valueOf(id));
                cc.getContext().startActivity(scheduleIntent);
                break;
            case "sendJoinHappyExciting":
                // Builds {"code":11001,"param":{"userId":<id>}} with Gson; for user 42 that is
                // code 11001 with param userId 42. The five happy-exciting messages share this
                // shape and differ only in the code and any extra param fields.
                Map<String, Object> land_betMap = new HashMap<>(8);
                land_betMap.put("code", 11001);
                Map<String, Long> land_betParam = new HashMap<>(8);
                land_betParam.put("userId", UserInfoManage.getInstance().getUserClient().getId());
                land_betMap.put("param", land_betParam);
                String land_betJson = GsonUtils.toJson(land_betMap);
                WebSocketLogin.getInstance().sendMessage(land_betJson);
                break;
            case "startCourseSelectDay":
                Intent intent_course_select = CCUtil.createNavigateIntent(cc, CourseSelectTrainingDayActivity.class);
                intent_course_select.putExtra("editType", "edit");
                String sheduleInfo = (String) cc.getParamItem("scheduleInfos");
                LogUtils.dTag("course_log_details", "scheduleInfos2=" + sheduleInfo);
                intent_course_select.putExtra("scheduleInfos", sheduleInfo);
                // editType is fixed to "edit". scheduleId must be passed as an Integer because of
                // the (int) cast, which throws on null.
                intent_course_select.putExtra("scheduleId", (int) cc.getParamItem("scheduleId"));
                cc.getContext().startActivity(intent_course_select);
                break;
            case "sendExitHappyExciting":
                Map<String, Object> exit_betMap = new HashMap<>(8);
                exit_betMap.put("code", 11002);
                Map<String, Long> exit_betParam = new HashMap<>(8);
                exit_betParam.put("userId", UserInfoManage.getInstance().getUserClient().getId());
                exit_betMap.put("param", exit_betParam);
                String exit_betJson = GsonUtils.toJson(exit_betMap);
                WebSocketLogin.getInstance().sendMessage(exit_betJson);
                break;
            case "sendHappyTrainingScore":
                Map<String, Object> betMap = new HashMap<>(8);
                betMap.put("code", 11003);
                Map<String, Object> betParam = new HashMap<>(8);
                betParam.put("userId", UserInfoManage.getInstance().getUserClient().getId());
                // value must be an Integer; it sits next to userId inside param, giving for
                // example {"code":11003,"param":{"userId":42,"value":120}}.
                betParam.put("value", (int) cc.getParamItem("value"));
                betMap.put("param", betParam);
                String sendBetJson = GsonUtils.toJson(betMap);
                WebSocketLogin.getInstance().sendMessage(sendBetJson);
                break;
            case "sendHappyTrainingDanmu":
                Map<String, Object> betDanmuMap = new HashMap<>(8);
                betDanmuMap.put("code", 11004);
                Map<String, Object> betDanmuParam = new HashMap<>(8);
                betDanmuParam.put("userId", UserInfoManage.getInstance().getUserClient().getId());
                // message is copied as given, whatever its type, and Gson serialises it as that
                // type.
                betDanmuParam.put("message", cc.getParamItem("message"));
                betDanmuMap.put("param", betDanmuParam);
                String sendBetDanmuJson = GsonUtils.toJson(betDanmuMap);
                // The return of sendMessage is only logged; it does not change the outcome of the
                // call.
                LogUtils.dTag("webSocket", "danMuMessage=" + WebSocketLogin.getInstance().sendMessage(sendBetDanmuJson));
                break;
            case "sendHappyMusicVoting":
                Map<String, Object> votingMap = new HashMap<>(8);
                votingMap.put("code", 11005);
                Map<String, Object> votingParam = new HashMap<>(8);
                votingParam.put("userId", UserInfoManage.getInstance().getUserClient().getId());
                // workId must be an Integer.
                votingParam.put("workId", (int) cc.getParamItem("workId"));
                votingMap.put("param", votingParam);
                String sendVotingJson = GsonUtils.toJson(votingMap);
                LogUtils.dTag("webSocket", "message=" + WebSocketLogin.getInstance().sendMessage(sendVotingJson));
                break;
            case "startHappyExciting":
                Intent startHappyIntent = CCUtil.createNavigateIntent(cc, HappyTrainingActivity.class);
                cc.getContext().startActivity(startHappyIntent);
                break;
            default:
                break;
        }


        // Every branch that breaks out of the switch ends here.
        return false;
    }

    private void openActivity(CC cc, Class clazz) {
        // Navigates with the caller's context via CCUtil and posts success at once, so the caller
        // does not wait on the new screen.
        CCUtil.navigateTo(cc, clazz);
        CC.sendCCResult(cc.getCallId(), CCResult.success());

    }

    private void openActivity(CC cc) {
        // The cast needs the caller's context to be an Activity; any other context throws before
        // success is posted. The transition override comes after navigateTo so that it applies to
        // the screen just started.
        CCUtil.navigateTo(cc, StatistShareActivity.class);
        ((Activity) cc.getContext()).overridePendingTransition(R.anim.activity_up, R.anim.no_anim);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    private void openActivity(CC cc, String type) {
        // Used only for showIntegralGifts; type becomes the "stepGame" extra.
        Intent intent = CCUtil.createNavigateIntent(cc, IntegralNewActivity.class);
        intent.putExtra("stepGame", type);
        cc.getContext().startActivity(intent);
    }

    private void openActivity(CC cc, CC task) {
        ShareBean shareBean;
        Intent intent;
        // cc and task are the same object at every call site: the action name picks the branch,
        // and task supplies the context and parameters. No CC result is posted here.
        switch (cc.getActionName()) {
            case "showHtml":
                intent = CCUtil.createNavigateIntent(task, HtmlActivity.class);
                // activityId defaults to 0 and goClockedit to false when absent. courseId and
                // courseName are read only when goClockedit is true, and courseId must then be an
                // Integer.
                int activityId = (int) task.getParamItem("activityId", 0);
                String url = (String) task.getParamItem("url");
                boolean goClockedit = (boolean) task.getParamItem("goClockedit", false);
                if (goClockedit) {
                    int courseId = (int) task.getParamItem("courseId");
                    String courseName = (String) task.getParamItem("courseName");
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("courseName", courseName);
                }
                intent.putExtra("activityId", activityId);
                intent.putExtra("url", url);
                intent.putExtra("goClockedit", goClockedit);
                task.getContext().startActivity(intent);
                break;
            case "twentyOneShare":
                // The unnamed parameter must be a ShareBean, and it is handed to the share screen
                // as an extra.
                shareBean = (ShareBean) task.getParamItemWithNoKey();
                intent = CCUtil.createNavigateIntent(task, TwentyOneShareActivity.class);
                intent.putExtra("shareBean", shareBean);
                task.getContext().startActivity(intent);
                break;
            case "shareContent":
                shareBean = (ShareBean) task.getParamItemWithNoKey();
                intent = CCUtil.createNavigateIntent(task, ShareNewActivity.class);
                intent.putExtra("shareBean", shareBean);
                task.getContext().startActivity(intent);
                break;
            default:
                break;
        }

    }

    private void startNewYearActivity(CC task) {
        // activityId must be an Integer; it is wrapped in a Bundle under the "bundle" extra, as in
        // startToPerson.
        int activityId = (int) task.getParamItem("activityId");
        Intent intent = CCUtil.createNavigateIntent(task, NewYearActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("activityId", activityId);
        intent.putExtra("bundle", bundle);
        task.getContext().startActivity(intent);
    }

    private void startNewYearRuleActivity(CC cc) {
        int activityId = (int) cc.getParamItem("activityId");
        String checkStatus = (String) cc.getParamItem("activityStatus");
        String url = (String) cc.getParamItem("url");
        Intent intent = CCUtil.createNavigateIntent(cc, NewYearRuleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("activityId", activityId);
        bundle.putString("activityStatus", checkStatus);
        bundle.putString("url", url);
        // isShowBegin is always true when the rule screen is opened from here.
        bundle.putBoolean("isShowBegin", true);
        intent.putExtra("bundle", bundle);
        cc.getContext().startActivity(intent);
    }

    private void getWebTime(CC task) {
        // Sends {"code":"10009"} through WebSocketService, with the code as a String, unlike the
        // numeric codes sent through WebSocketLogin in onCall. No reply is read here;
        // getWebRealTimeCallback waits on the "revice20025" event after calling this.
        JSONObject maJsonObject = new JSONObject();
        try {
            maJsonObject.put("code", "10009");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String message = maJsonObject.toString();
        if (!TextUtils.isEmpty(message)) {
            WebSocketService.getInstance().sendMessage(message);
        }
    }

}
