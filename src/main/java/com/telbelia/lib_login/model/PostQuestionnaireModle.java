/*
 * Builds a profile JSON from the shared UserClient, the two unit markers passed in, the app-wide
 * language, an optional third-party avatar and a computed hour offset, then uploads it
 * asynchronously through Retrofit. The reply is parsed for CODE. When CODE is "0", the RESULT
 * object is converted to a UserClient with Gson and stored through the training plan manager
 * before onSuccess is called; other codes pass MESSAGE to onFailure. Transport failures and any
 * exception while handling the reply call onFailure with an empty string, and onConnectfail is not
 * called anywhere in this class.
 */
package com.telbelia.lib_login.model;

import android.text.TextUtils;

import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.common.activitys.base.GsonUtil;
import com.example.lib_network.RetrofitNetMananger;

import java.io.File;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostQuestionnaireModle {

    String url = null;
    public OnQuestionnaireListenter questionnaireListenter;

    public PostQuestionnaireModle(OnQuestionnaireListenter listenter) {
        this.questionnaireListenter = listenter;
    }

    /**
     * HighMarker and weighMarker are sent unchanged as heightUnit and weightUnit; every other
     * profile value is read from the UserClient at call time, so it must be filled in before this
     * runs.
     */
    public void CollectQuest(File file, int HighMarker, int weighMarker) {
        url = "https://api.service.example/user/uploadFile.do";
        UserClient userClient = UserInfoManage.getInstance().getUserClient();

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userName", userClient.getUserName());
            jsonObject.put("gender", userClient.getGender());
            jsonObject.put("weight", userClient.getWeight());
            jsonObject.put("height", userClient.getHeight());
            jsonObject.put("birthDay", userClient.getBirthDay());
            jsonObject.put("BMI", userClient.getBMI());
            jsonObject.put("fitFre", userClient.getFitFre());
            jsonObject.put("fitGoal", userClient.getFitGoal());
            jsonObject.put("heightUnit", HighMarker);
            jsonObject.put("weightUnit", weighMarker);
            jsonObject.put("token", userClient.getAccessToken());
            jsonObject.put("coachGender", userClient.getCoachGender());
            jsonObject.put("language", MyApplication.i18n);

            // The img key is added only when a third-party user exists and its avatar is
            // non-empty; otherwise the key is absent from the body.
            if (MyApplication.thirdUser != null &&
                    !TextUtils.isEmpty(MyApplication.thirdUser.avatar)) {
                jsonObject.put("img", MyApplication.thirdUser.avatar);
            }

            // Hour offset taken from the three characters before the ':' of the zone name, or from the raw offset when there is no ':'; non-positive offsets are sent as 12 - offset
            String displayName = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
            int colon = displayName.indexOf(":");
            // Example: in GMT+08:00 the colon sits at index 6, so characters 3 to 5 give "+08" and
            // the offset is 8. GMT-05:00 gives -5, which the branch below turns into 17. A name
            // without a colon falls back to the raw offset in milliseconds divided by 3600000, so
            // a raw offset of 0 gives 0 and then 12.
            int substring = colon >= 3
                    ? Integer.parseInt(displayName.substring(colon - 3, colon))
                    : TimeZone.getDefault().getRawOffset() / 3600000;
            if (substring <= 0) {
                substring = 12-substring;
            }

            // The offset is sent as a string, not as a number.
            jsonObject.put("timeZone", substring+"");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.showCoutomMessage("upload", "上传数据=" + jsonObject.toString());

        // The request body is the same toString output that was logged just above.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        RetrofitNetMananger netMananger = new RetrofitNetMananger("");
        Call<ResponseBody> hmsCall = netMananger.requestNetWork().uploadUserInfo(requestBody);
        hmsCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {


                    // Retrofit's body() is null for unsuccessful HTTP replies; the exception that
                    // follows is caught below and reported as onFailure with an empty string.
                    String string = response.body().string();
                    LogUtils.showCoutomMessage("whatday", "LogInterceptor=" + string, "i");
                    JSONObject jsonObject = new JSONObject(string);
                    String code = jsonObject.getString("CODE");

                    if (code.equals("0")) {
                        // RESULT is taken as JSON text so Gson can map it onto UserClient fields.
                        String result = jsonObject.get("RESULT").toString();
                        UserClient userClient = GsonUtil.GsonToBean(result, UserClient.class);
                        // The profile is saved before the listener is told of success.
                        MainManager.getInstance().trainingPlanManager.insertUserinfo(userClient);
                        questionnaireListenter.onSuccess("");

                    } else {

                        String message = jsonObject.getString("MESSAGE");

                        questionnaireListenter.onFailure(message);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    questionnaireListenter.onFailure("");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                LogUtils.showCoutomMessage("whatday", "fail上传用户资料=" + t.getMessage(), "i");
                questionnaireListenter.onFailure("");
            }
        });

    }


    public interface OnQuestionnaireListenter {
        void onSuccess(String token);

        void onFailure(String memo);

        void onConnectfail();
    }
}
