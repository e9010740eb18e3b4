package com.telbelia.rope.evaluation.model;

import com.cj.base.bean.BaseData;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telbelia.rope.evaluation.bean.EvaluationDetailBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Loads one strength challenge's best result; the outcome goes out through the inner observer in
 * load(), not the outer callbacks below.
 */
public class EvaluationDetailModel extends BaseMvvmModel<EvaluationDetailBean, EvaluationDetailBean> {
    private int mStrengthId;

    public EvaluationDetailModel(int strengthId) {
        super(false, null, null);
        this.mStrengthId = strengthId;
    }

    @Override
    public void load() {
        Map<String, String> params = new HashMap<>();
        // The id is sent as its decimal string, e.g. 12 becomes "12".
        params.put("strengthId", mStrengthId + "");
        CommonRetrofitManager.getInstance().get("https://rope.example/ropeskipping/strengthChallenge/best.do", params)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<ResponseBody>(this, new MvvmDataObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody result, boolean isSuc) {
                Gson gson = new Gson();
                // 这里解析 Object
                try {
                    BaseData<EvaluationDetailBean> data = gson.fromJson(result.string(), new TypeToken<BaseData<EvaluationDetailBean>>() {
                    }.getType());
                    // Only code 0 counts as success; any other code reports the server message as
                    // a failure.
                    if (data.getCode() == 0) {
                        // The same bean fills both result slots of the base model.
                        notifyResultToListener(data.getData(), data.getData(), false);
                    } else {
                        loadFail(data.getMessage());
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
     * Left empty because results arrive through the inner observer in load().
     */
    @Override
    public void onSuccess(EvaluationDetailBean evaluationDetailBean, boolean is304) {

    }

    @Override
    public void onFailure(Throwable e) {

    }
}
