/*
 * Fetches a match invite code and creates a match. load requests the code and, on code 0, passes
 * it to the listener with an empty string as the first value. upload builds a JSON body from the
 * form values, posts it to createMatch, and reports the outcome through the progress and netResult
 * LiveData as well as submitSuccess or submitFailed. The no-argument constructor passes false as
 * isMVVM.
 */
package com.telbelia.rope.challenge.model;

import androidx.lifecycle.MutableLiveData;

import com.cj.base.bean.BaseBean;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.challenge.bean.MatchCodeBean;
import com.telbelia.rope.net.RopeService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ChallengeCreateModel extends BaseMvvmModel<String, String> {

    public ChallengeCreateModel() {
        super(false, null, null);
    }

    public ChallengeCreateModel(boolean isMVVM, String domain, String modelName, int... pagerIndex) {
        super(isMVVM, domain, modelName, pagerIndex);
    }

    @Override
    public void load() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).obtainInvideCode()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this, new MvvmDataObserver<MatchCodeBean>() {
                    @Override
                    public void onSuccess(MatchCodeBean data, boolean isCacheData) {
                        if (data.getCode() == 0) {
                            notifyResultToListener("", data.getData(), false);
                        } else {
                            loadFail(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        loadFail(throwable.getMessage());
                    }
                })));
    }

    /**
     * Values are posted with postValue, so the LiveData can be updated from the thread the
     * response arrives on.
     */
    public void upload(long eTime, long sTime, int mode, int selectModel, String name, int ropeCount, int subject, int ticketFlag, int ticketScore,
                       int ropeTime, String code, boolean isNow, MutableLiveData<Integer> progress, MutableLiveData<BaseBean<Object>> netResult) {
        JSONObject object = new JSONObject();
        try {
            // Optional keys: invitationCode is sent only when mode is 0, ticketScore only when
            // ticketFlag is 0.
            if (mode == 0) {
                object.put("invitationCode", code);
            }
            if (ticketFlag == 0) {
                object.put("ticketScore", ticketScore);
            }

            // team mode always uses subject 2, the other modes take the given subject
            int target = 2;
            if (selectModel == 0) {
                object.put("mode", "MULTIPLE");
                target = subject;
            } else if (selectModel == 1) {
                object.put("mode", "TEAM");
            } else {
                // A selectModel outside 0 to 3 sends no mode key but still takes the given subject
                // as target.
                if (selectModel == 2) {
                    object.put("mode", "BATTLE");
                } else if (selectModel == 3) {
                    object.put("mode", "OFFICIAL");
                }
                target = subject;
            }
            object.put("name", name);
            // target 0 sends ropeTime, 1 sends ropeCount, anything else puts null, which in
            // JSONObject removes the key; example: TEAM gives target 2, so no target key is sent.
            if (target == 0) {
                object.put("target", ropeTime);
            } else if (target == 1) {
                object.put("target", ropeCount);
            } else {
                object.put("target", null);
            }

            object.put("endTime", eTime);
            object.put("startTime", sTime);
            // subject carries the resolved target value, not the raw subject argument, so TEAM
            // always sends subject 2.
            object.put("subject", target);
            object.put("startNow", isNow);
            object.put("sponsorId", UserInfoManage.getInstance().getUserClient().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.showCoutomMessage("LogInterceptor", "上传参数=" + object.toString());
        // The body is the same JSON text that was logged above, sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).createMatch(body).compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this, new MvvmDataObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data, boolean isCacheData) {
                // Code 0 posts 2 to progress, any other code posts 5; in both cases netResult
                // receives the server response before the submit result is reported.
                if (data.getCODE() == 0) {
                    progress.postValue(2);
                    netResult.postValue(data);
                    submitSuccess();
                } else {
                    progress.postValue(5);
                    netResult.postValue(data);
                    submitFailed(data.getMESSAGE());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A transport failure posts 5 but leaves netResult unchanged, and reports a fixed
                // message instead of the throwable's.
                progress.postValue(5);
                submitFailed("创建比赛失败");
            }
        })));
    }

    /**
     * Left empty: load and upload deliver results through their own observers.
     */
    @Override
    public void onSuccess(String data, boolean isCacheData) {

    }

    @Override
    public void onFailure(Throwable throwable) {

    }
}
