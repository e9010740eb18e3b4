package com.telbelia.rope.grade.model;

import com.billy.cc.core.component.CC;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.bean.RuleTitleBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.google.gson.Gson;
import com.telbelia.rope.grade.beans.LevelBean;
import com.telbelia.rope.grade.beans.LevelNetBean;
import com.telbelia.rope.net.RopeService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Fetches the level-challenge list and maps the raw LevelNetBean into the List<LevelBean> handed
 * to listeners.
 */
public class GradeMainModel extends BaseMvvmModel<LevelNetBean, List<LevelBean>> {

    public GradeMainModel(boolean isCache, String url, String cacheKey, int... connectTimeOut) {
        super(isCache, url, cacheKey, connectTimeOut);
    }

    @Override
    public void load() {
        // Uses this fixed address rather than the url given to the constructor. BaseObserver
        // routes the outcome back to this model.
        CommonRetrofitManager.getInstance().get("https://rope-api.example/ropeskipping/levelChallenge/get.do")
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver(this, new MvvmDataObserver<ResponseBody>() {


                    @Override
                    public void onSuccess(ResponseBody responseBody, boolean isCache) {
                        Gson gson = new Gson();
                        try {
                            // The body is read once here. If reading it throws IOException, the
                            // error is only printed, and neither a result nor loadFail reaches the
                            // listener.
                            LevelNetBean bean = gson.fromJson(responseBody.string(), LevelNetBean.class);
                            List<LevelBean> list = new ArrayList<>();
                            // The code is compared as the string "0". Any other value reports the
                            // server message through loadFail.
                            if (bean.getCODE().equals("0")) {
                                // The current level and its details are stored on the user client
                                // before the list is built and listeners are notified.
                                UserInfoManage.getInstance().getUserClient().setRopeLevelChallengeLevel(bean.getRESULT().getLevelChallengeLevel());
                                UserInfoManage.getInstance().getUserClient().setRopeLevelChallengeLevelDetails(bean.getRESULT().getLevelChallengeLevelDetails());
                                for (LevelNetBean.RESULTBean.RECORDSBean records : bean.getRESULT().getRECORDS()) {
                                    // id fills both the first and fifth arguments. A null name or
                                    // memo becomes the text "null" through + "". ruleUrl and the
                                    // current level are copied into every item.
                                    list.add(new LevelBean(records.getId(), records.getSecondNumber(), MyApplication.converTextById(records.getName() + ""), MyApplication.converTextById(records.getMemo() + ""), records.getId(), records.getMinuteNumber(),bean.getRESULT().getRuleUrl(),
                                    bean.getRESULT().getLevelChallengeLevel(),records.getSubtitle()));
                                }
                                // Always reported as not coming from cache.
                                notifyResultToListener(bean, list,false);
                            }else {
                                loadFail(bean.getMESSAGE());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        loadFail(e.getMessage());
                    }
                })));

    }


    /**
     * Not used for this request; load() handles its results in its own observer.
     */
    @Override
    public void onSuccess(LevelNetBean levelNetBean, boolean isCache) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    /**
     * Asks for the "LEVEL" rules. On code 0 it opens them in the app component's web view;
     * otherwise, and on failure, it shows the message as a toast.
     */
    public void getRules() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).getMatchRules("LEVEL", "").compose(
                CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<RuleTitleBean>>() {
                    @Override
                    public void onSuccessed(BaseData<RuleTitleBean> data) {
                        // Here the code is an int compared with 0, unlike the string code checked
                        // in load().
                        if (data.getCode() == 0) {
                            CC.obtainBuilder("componentAPP")
                                    .setActionName("showWebView")
                                    .addParam("url", data.getData().getUrl())
                                    .addParam("title", data.getData().getTitle())
                                    .build()
                                    .call();
                        } else {
                            TelbeLiaToast2.show(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String errCode) {
                        TelbeLiaToast2.show(errCode);
                    }
                }))
        );
    }
}
