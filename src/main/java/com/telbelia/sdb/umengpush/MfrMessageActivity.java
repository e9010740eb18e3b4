/*
 * Routes a push notification click that arrives through a vendor channel. Umeng's click activity
 * hands the message to onMessage, which shows a spinning progress image, parses the JSON "body"
 * extra into UmengPushModel and opens the screen chosen by the extra's pageType before finishing
 * itself. A missing model, a missing extra or an empty pageType finishes the activity at once with
 * no navigation. For pageType "2" the match is fetched first through getChallengeDetail, whose
 * success callback builds the bundle and starts the challenge screen. The rotate1 animator is the
 * only shared state: onMessage creates it and onDestroy cancels it.
 */
package com.telbelia.sdb.umengpush;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.BaseData;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.HtmlUtils;
import com.example.lib_network.CommonRetrofitManager;
import com.umeng.message.UmengNotifyClickActivity;
import com.telbelia.rope.challenge.bean.MatchBean;
import com.telbelia.rope.challenge.views.ChallengeMainActivity;
import com.telbelia.rope.net.RopeService;
import com.telbelia.rope.twentyoneday.views.TwentyOneDayActivity;
import com.telbelia.rope.twentyoneday.views.TwentyOneRuleActivity;
import com.telbelia.sdb.R;
import com.telbelia.sdb.mvvm.activity.MainNewActivity;

public class MfrMessageActivity extends UmengNotifyClickActivity {

    private static final String TAG = "umengMessage";

    /**
     * Created inside the posted runnable, so it can still be null when onDestroy runs; the null
     * check there covers that case.
     */
    private ObjectAnimator rotate1;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must contain progress_dialog_bar, because onMessage looks that view up by id
        // and animates it.
        setContentView(R.layout.loadsir_progress_layout);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        ImageView img = findViewById(R.id.progress_dialog_bar);
        Handler uiHandler = new Handler(Looper.getMainLooper());
        // Posted to the main looper so the animator starts on the UI thread, whichever thread
        // onMessage runs on. It repeats until the activity is destroyed.
        uiHandler.post(() -> {
            rotate1 = ObjectAnimator.ofFloat(img, "rotation", 0f, 360f);
            rotate1.setRepeatCount(ValueAnimator.INFINITE);
            rotate1.setInterpolator(new AccelerateDecelerateInterpolator());
            rotate1.setDuration(1000);
            rotate1.start();
        });
        // The vendor-channel payload arrives as a JSON string under the "body" key; a null body
        // gives a null model and ends at the first check below.
        String custom = intent.getStringExtra("body");
        LogUtils.dTag(TAG, "body: " + custom);

        UmengPushModel pushModel = GsonUtils.fromJson(custom, UmengPushModel.class);
        if (pushModel == null) {
            finish();
            return;
        }
        if (pushModel.getExtra() == null) {
            finish();
            return;
        }

        // Every route is keyed on pageType, so an empty value has nothing to match and the
        // activity just closes.
        if (StringUtils.isEmpty(pushModel.getExtra().getPageType())) {
            finish();
            return;
        }

        LogUtils.dTag(TAG, "bundle: " + pushModel.getExtra().getPageType());
        // pageType is matched as a string. Values not listed here, including "5" which UmengHelper
        // routes to a person page, reach default and only finish.
        switch (pushModel.getExtra().getPageType()) {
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
                // This only starts the request; the switch goes straight on to finish(), and the
                // screen is opened later by onSuccessed.
                getChallengeDetail(pushModel.getExtra().getContestId());
                break;
            // 21天详情
            case "4":
                Intent twentyOne = new Intent(MfrMessageActivity.this, TwentyOneDayActivity.class);
                // contestId is reused as the activity id for the 21-day page.
                twentyOne.putExtra("activityId", pushModel.getExtra().getContestId());
                ActivityUtils.startActivity(twentyOne);
                break;
            // 21天规则
            case "3":
                Intent twentyOnes = new Intent(MfrMessageActivity.this, TwentyOneRuleActivity.class);
                twentyOnes.putExtra("url", pushModel.getExtra().getUrl());
                twentyOnes.putExtra("title", pushModel.getExtra().getTitle());
                ActivityUtils.startActivity(twentyOnes);
                break;
            // 通用的webView 跳转页面
            case "6":
                //调整体弹窗
                if (TextUtils.equals(HtmlUtils.getSubType(pushModel.getExtra().getUrl()), "7")) {
                    // When the url's sub type is "7", its sub id is parsed as an int and sent to
                    // the ComponentRope component's showZeruBuy action through CC instead of
                    // opening a web page; the break skips the web jump below.
                    String subId = HtmlUtils.getSubId(pushModel.getExtra().getUrl());
                    CC.obtainBuilder("ComponentRope").setActionName("showZeruBuy").setParamWithNoKey(Integer.parseInt(subId)).build().call();
                    break;
                }
                HtmlUtils.jumpToHtmlActivityByUrl(pushModel.getExtra().getUrl());
                break;
            default:
                break;
        }
        // Reached after every case, so this activity only routes and does not stay open.
        finish();
    }

    @Override
    protected void onDestroy() {
        if (rotate1 != null) {
            rotate1.cancel();
        }
        super.onDestroy();
    }

    /**
     * 获取挑战赛信息
     */
    private void getChallengeDetail(String contestId) {
        // Requests the match for contestId; on success the match id and model are put into a
        // Bundle under "matchId" and "mode", and that Bundle is passed as the "bundle" extra to
        // ChallengeMainActivity.
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).obtainMatchInfo(contestId)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<MatchBean>>() {
                    @Override
                    public void onSuccessed(BaseData<MatchBean> matchBeanBaseData) {
                        MatchBean  matchBean = matchBeanBaseData.getData();
                        Bundle bundle = new Bundle();
                        // The numeric id is sent as a string, so an id of 42 arrives as "42".
                        bundle.putString("matchId", String.valueOf(matchBean.getId()));
                        bundle.putString("mode", matchBean.getModel());
                        if (StringUtils.equals(matchBean.getModel(), "TEAM") && matchBean.getTeamInfo() != null && matchBean.getTeamInfo().size() == 2) {
                            // Team ids are passed only in TEAM mode with two teamInfo entries: index
                            // 0 is the left team and index 1 the right.
                            bundle.putString("teamLeftId", String.valueOf(matchBean.getTeamInfo().get(0).getId()));
                            bundle.putString("teamRightId", String.valueOf(matchBean.getTeamInfo().get(1).getId()));
                        }
                        Intent intent = new Intent(MfrMessageActivity.this, ChallengeMainActivity.class);
                        intent.putExtra("bundle", bundle);
                        ActivityUtils.startActivity(intent);
                    }

                    // A failed request opens no screen and logs nothing.
                    @Override
                    public void onFailed(String errorMsg) {

                    }
                })));
    }
}
