/*
 * Shows an ad dialog built from a JSON string passed in the "result" intent extra. The picture is
 * loaded into the ad image, and a tap on it is routed by advertisingType. Activity ads are read as
 * a URL whose type query parameter picks a match, course, zero-purchase or web page target.
 * NEWCOURSE ads open course details, and NEWPRODUCT ads launch a WeChat mini program page for the
 * product id. Official matches first fetch rules or details over the network, and the dialog
 * finishes when that callback succeeds with code 0 or fails.
 */
package com.telbelia.sdb.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.cj.base.bean.BaseData;
import com.cj.common.bean.RuleTitleBean;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.HtmlUtils;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telbelia.rope.challenge.bean.MatchBean;
import com.telbelia.rope.net.RopeService;
import com.telbelia.sdb.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_dialog);

        // This is the JSON ad description. When it is missing or empty, the activity finishes at
        // once and neither button gets a listener.
        String result = getIntent().getStringExtra("result");

        ImageView ivAd = findViewById(R.id.iv_ad);
        ImageView ivClose = findViewById(R.id.iv_close);

        if (StringUtils.isEmpty(result)) {
                finish();
        }else {
            try {
                JSONObject object = new JSONObject(result);
                // A type that matches none of the branches below leaves taps on the image without
                // effect.
                String advertisingType = object.optString("advertisingType");//广告类型 SYSTEM系统广告 Activity 营销活动广告 NEWPRODUCT 新上架商品广告 NEWCOURSE 新课程
                String picUrl = object.optString("picUrl");
                String jumpUrl = object.optString("jumpUrl");

                Glide.with(this).load(picUrl).into(ivAd);

                // The listener captures the parsed object, so courseUrl is read only when a
                // NEWCOURSE ad is tapped.
                ivAd.setOnClickListener(v -> {

                    if (StringUtils.equals("SYSTEM", advertisingType)) {

                    } else if (StringUtils.equals("Activity", advertisingType)) {
                        jumpToActivity(jumpUrl);
                    } else if (StringUtils.equals("NEWCOURSE", advertisingType)) {
                        String courseUrl = object.optString("courseUrl");
                        jumoToCourse(jumpUrl,courseUrl);
                    } else if (StringUtils.equals("NEWPRODUCT", advertisingType)) {
                        gotoShop(jumpUrl);//这里的jumpUrl为商品id
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // This is set outside the try, so the dialog can still be closed when the JSON fails
            // to parse.
            ivClose.setOnClickListener(v -> finish());
        }
    }


    /**
     * @param code id
     */
    private void gotoShop(String code) {
        // Records a bury-point event, then uses the WeChat open SDK to ask the installed app to
        // launch the release build of the mini program.
        CommonBuryPointUtil.buryPointData("my_points_go_to_store", "integral", "mine_android");
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        // Without a code the path is left unset. A code such as 42 becomes couponId=42 at the end
        // of the plugin page path.
        if (!StringUtils.isEmpty(code)) {
            req.path = String.format(Locale.getDefault(), "__plugin__/YOUR_PLUGIN_APP_ID/pages/couponDetail/couponDetail.html?couponId=%s", code); //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        iwxapi.sendReq(req);

    }

    /**
     * 营销活动跳转
     * @param url 格式 .../activity?id=1&type=OFFICIAL_MATCH (OFFICIAL_MATCH 官方赛事 COURSE 普通课程)
     */
    private void jumpToActivity(String url){
        Uri uri = Uri.parse(url.replace("#", ""));
        String actType = uri.getQueryParameter("type");
        String actId = uri.getQueryParameter("id");
        // An official match that has not started shows its rules. Any other status, including a
        // missing one, opens the match itself.
        if (StringUtils.equals(actType, "OFFICIAL_MATCH")) {
            String activityStatus = uri.getQueryParameter("activityStatus");
            if (StringUtils.equals(activityStatus, "NOT_STARTED")) {
                getMatchRules(actId);
            } else {
                getMatchDetail(actId);
            }
        } else if (StringUtils.equals(actType, "COURSE")) {
            // actId is passed without a key. This branch, the next one and the web page fallback
            // do not call finish after the call.
            CC.obtainBuilder("ComponentRope")
                    .setActionName("showTwentyDay")
                    .setParamWithNoKey(actId)
                    .build()
                    .call();
        } else if (StringUtils.equals(actType, "ZERO_PURCHASE")) {
            CC.obtainBuilder("ComponentRope")
                    .setActionName("showZeruBuy")
                    .setParamWithNoKey(actId)
                    .build()
                    .call();
        } else {
            // Any other or missing type hands the id alone to HtmlUtils.jumpToHtmlActivityById.
            HtmlUtils.jumpToHtmlActivityById(actId);
        }
    }

    /**
     * Reads id and name from the jump URL after the same '#' removal as jumpToActivity. It passes
     * them, with the separate H5 course URL, to showCourseDetails; for example
     * ...?id=7&name=Basics gives activityId 7 and courseName Basics. isActivity is fixed to false,
     * and the dialog finishes right after the call.
     */
    private void jumoToCourse(String url, String h5Url) {
        Uri uri = Uri.parse(url.replace("#", ""));
        String id = uri.getQueryParameter("id");
        String name = uri.getQueryParameter("name");

        Map<String, Object> params = new HashMap<>();
        params.put("activityId", Integer.parseInt(id));
        params.put("courseName", name);
        params.put("courseUrl", h5Url);
        params.put("isActivity", false);
        CC.obtainBuilder("ComponentRope")
                .setActionName("showCourseDetails")
                .setParams(params)
                .build()
                .call();
        finish();
    }


    /**
     * 获取赛事规则
     */
    private void getMatchRules(String matchId) {
        // Requests the OFFICIAL rules for the match. A response with code 0 and data opens the
        // rule page with its url, title and matchId, then closes the dialog. A failure also closes
        // it, while a non-zero code or empty data leaves it open.
        CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class)
                .getMatchRules("OFFICIAL", matchId)
                .compose(CommonRetrofitManager.getInstance().<BaseData<RuleTitleBean>>applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<RuleTitleBean>>() {

                    @Override
                    public void onSuccessed(BaseData<RuleTitleBean> bean) {
                        if (bean.getCode() == 0 && bean.getData() != null) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("url", bean.getData().getUrl());
                            params.put("title", bean.getData().getTitle());
                            params.put("matchId", matchId);
                            CC.obtainBuilder("ComponentRope")
                                    .setActionName("showTwentyOneRule")
                                    .setParams(params)
                                    .build()
                                    .call();
                            finish();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        finish();
                    }
                })));
    }


    /**
     * 获取赛事详情
     */
    private void getMatchDetail(String matchId) {
        CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class)
                .obtainMatchInfo(matchId)
                .compose(CommonRetrofitManager.getInstance().<BaseData<MatchBean>>applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<MatchBean>>() {

                    @Override
                    public void onSuccessed(BaseData<MatchBean> bean) {
                        if (bean.getCode() == 0 && bean.getData() != null) {
                            Map<String, Object> matchParams = new HashMap<>();
                            matchParams.put("matchId", matchId);
                            matchParams.put("mode", bean.getData().getModel());
                            // A TEAM match counts as a team match only when it has exactly two
                            // teams. Index 0 becomes teamLeftId and index 1 becomes teamRightId,
                            // both as strings. Any other mode or team count sends isTeam false
                            // with no team ids.
                            if (StringUtils.equals(bean.getData().getModel(), "TEAM")
                                    && bean.getData().getTeamInfo() != null
                                    && bean.getData().getTeamInfo().size() == 2) {
                                matchParams.put("isTeam", true);
                                matchParams.put("teamLeftId", String.valueOf(bean.getData().getTeamInfo().get(0).getId()));
                                matchParams.put("teamRightId", String.valueOf(bean.getData().getTeamInfo().get(1).getId()));
                            } else {
                                matchParams.put("isTeam", false);
                            }
                            CC.obtainBuilder("ComponentRope")
                                    .setActionName("showChallengeMain")
                                    .setParams(matchParams)
                                    .build()
                                    .call();
                            finish();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // A failure closes the dialog without opening anything.
                        finish();
                    }
                })));
    }
}
