/*
 * Startup screen that logs in over the network with credentials built into the class. On success
 * it stores the returned user in UserInfoManage, saves the user's third-party account list, and
 * asks the CC component "componentAPP" to run "showActivity". onCreate sets the welcome layout,
 * initializes UmengHelper and then starts autoLogin. toLogin builds the same user state from
 * inline JSON with no request and opens ZeroBuyActivity directly.
 */
package com.telbelia.sdb.activity.org;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.common.model.UserInfoModel;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.lib_login.newimpl.net.CommonNetListener;
import com.telbelia.lib_login.newimpl.net.CommonOberver;
import com.telbelia.lib_login.newimpl.net.LoginApi;
import com.telbelia.rope.zerobuy.ZeroBuyActivity;
import com.telbelia.sdb.R;
import com.telbelia.sdb.umengpush.UmengHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AutoLoginActivity extends AppCompatActivity {

    private static final String TAG = "autoLogin";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcom);
        UmengHelper.init(getApplicationContext());
        autoLogin();
    }

    /**
     * Stores a fixed user from local JSON and opens the zero-buy page without a network login.
     */
    private void toLogin() {
        String json = "{\"id\":2775,\"userName\":\"测试用户\",\"gender\":\"MALE\",\"weight\":60.0," +
                "\"weightUnit\":0" +
                ",\"height\":180.0,\"heightUnit\":0" +
                ",\"img\":\"https:\\/\\/oss.example" +
                "\\/HEAD\\/2775_1650505409829.png\",\"birthday\":644227390000," +
                "\"description\":\"哈哈哈哈哈哈哈哈哈哈嗝我今天晚上的时候回来看看我们学校门口等" +
                "我一会给你打电话吧啵嘴哈哈哈哈哈哈哈哈哈哈嗝我今天晚上的时候回来看看我们学校门口等" +
                "我一会给你打电话吧啵嘴哈哈哈哈哈哈哈哈哈哈嗝我今天晚上的时\",\"mobile\":\"10000000001" +
                "\",\"thirdAccountVOList\":[{\"thirdAccountId\":\"WECHAT_OPENID_PLACEHOLDER" +
                "\",\"thirdAccountType\":\"WECHAT\"}],\"hasPassword\":true,\"createTime\":" +
                "1639615252757,\"language\":\"zh-CN;\",\"coachGender\":\"FEMALE_COACH" +
                "\",\"isQuestionnaire\":true,\"trainingReminderOn\":true," +
                "\"notificationOn\":true,\"timeZone\":\"+8\",\"balance\":1049," +
                "\"accessToken\":\"ACCESS_TOKEN_PLACEHOLDER\"," +
                "\"refreshToken\":\"REFRESH_TOKEN_PLACEHOLDER\"}";
        // The parsed bean becomes the current user, and then its third-account list is saved,
        // which are the same two steps as a successful network login.
        UserClient bean = GsonUtils.fromJson(json, UserClient.class);
        UserInfoModel userInfoModel = new UserInfoModel();
        UserInfoManage.getInstance().setUserClient(bean);
        userInfoModel.saveUserInfo(bean.getThirdAccountVOList());
        ActivityUtils.startActivity(new Intent(this, ZeroBuyActivity.class));
        // Finishing removes this screen from the back stack, so Back from ZeroBuyActivity does not
        // return here.
        finish();
    }

    private void autoLogin() {
        // An initial capacity of 4 gives a resize threshold of 3 (4 × 0.75), so the two entries
        // fit without the map growing.
        Map<String, Object> map = new HashMap<>(4);
        map.put("mobile", "10000000002");
        map.put("password", "PASSWORD_PLACEHOLDER");
        String json = GsonUtils.toJson(map);
        LoginApi service = CommonRetrofitManager.getInstance().createRetrofitService(LoginApi.class);
        // The credentials are sent as a JSON body with a UTF-8 content type, and the response is
        // delivered to the CommonNetListener below.
        service.phoneLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseData<UserClient>>() {
            @Override
            public void errorCallback(String error) {
                // A network error is only logged: the activity stays on the welcome layout and no
                // retry is made.
                LogUtils.showCoutomMessage(TAG, "errorCallback: " + error);
            }

            @Override
            public void successCallback(BaseData<UserClient> userClientBaseData) {
                // Code 0 is success; the activity is not finished on this path, unlike in toLogin.
                if (userClientBaseData.getCode() == 0) {
                    UserClient bean = userClientBaseData.getData();
                    UserInfoModel userInfoModel = new UserInfoModel();
                    UserInfoManage.getInstance().setUserClient(userClientBaseData.getData());
                    userInfoModel.saveUserInfo(bean.getThirdAccountVOList());
                    CC.obtainBuilder("componentAPP")
                            .setActionName("showActivity")
                            .build()
                            .call();
                } else {
                    // A non-zero login code is only logged, and the screen stays as it is.
                    LogUtils.showCoutomMessage(TAG, "ccccc10: " + userClientBaseData.getCode());
                }
            }
        })));
    }
}
