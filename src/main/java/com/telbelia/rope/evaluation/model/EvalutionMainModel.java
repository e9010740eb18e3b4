/*
 * Loads the strength-challenge records with one GET request, parses the response body with Gson
 * into an EvalutionNetBean, and splits its records into two EvaluationBean lists by record type.
 * Each list is posted to a LiveData that the model reaches only through a weak reference. The
 * parsed bean then goes to notifyResultToListener. A non-"0" CODE, an IOException while reading
 * the body, or a network failure each end in loadFail with a message. The two-list constructor is
 * the one that wires up those LiveData targets.
 */
package com.telbelia.rope.evaluation.model;

import androidx.lifecycle.MutableLiveData;

import com.cj.base.mananger.MyApplication;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.google.gson.Gson;
import com.telbelia.rope.evaluation.bean.EvaluationBean;
import com.telbelia.rope.evaluation.bean.EvalutionNetBean;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class EvalutionMainModel extends BaseMvvmModel<EvalutionNetBean, EvalutionNetBean> {
    /**
     * Held weakly so the model does not keep the LiveData alive; once it is collected, get()
     * returns null and the post for that list is skipped.
     */
    private WeakReference<MutableLiveData<List<EvaluationBean>>> mUninterruptedListWeak;
    private WeakReference<MutableLiveData<List<EvaluationBean>>> mEnduranceListWeak;

    /**
     * The argument order is endurance first, then uninterrupted, and the view model's call relies
     * on it; the base gets refresh false with no cache key or tag.
     */
    public EvalutionMainModel(MutableLiveData<List<EvaluationBean>> enduranceList,
            MutableLiveData<List<EvaluationBean>> uninterruptedList) {
        super(false, null, null);
        this.mEnduranceListWeak = new WeakReference<>(enduranceList);
        this.mUninterruptedListWeak = new WeakReference<>(uninterruptedList);
    }

    /**
     * Forwards everything to the base and does not set either weak reference.
     */
    public EvalutionMainModel(boolean refresh, String cacheKey, String TAG, int... iDatas) {
        super(refresh, cacheKey, TAG, iDatas);
    }

    @Override
    public void load() {
        // The map stays empty, so the request carries no query parameters.
        HashMap<String, String> parmas = new HashMap<>();
        CommonRetrofitManager.getInstance()
                .get("https://rope.example/ropeskipping/strengthChallenge/get.do", parmas)
                .compose(
                CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<ResponseBody>(this, new MvvmDataObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result, boolean isSuc) {
                        Gson gson = new Gson();
                        // 这里解析 Object
                        try {
                            // Reading result.string() consumes the body and may throw the
                            // IOException handled below.
                            EvalutionNetBean data = gson.fromJson(result.string(), EvalutionNetBean.class);
                            List<EvaluationBean> uninterruptedLists = new ArrayList<>();
                            List<EvaluationBean> enduranceLists = new ArrayList<>();
                            // The code "0" is the only value treated as success; any other code
                            // sends the server's MESSAGE to loadFail.
                            if (data.getCODE().equals("0")) {
                                for (int i = 0; i < data.getRESULT().getRECORDS().size(); i++) {
                                    // Type 0 goes to the uninterrupted list and every other type
                                    // goes to endurance, so records of types 0, 1, 0 give two
                                    // uninterrupted records and one endurance record, each kept in
                                    // server order.
                                    if (data.getRESULT().getRECORDS().get(i).getType() == 0) {
                                        // Appending "" turns name and memo into strings before
                                        // lookup, so a null name becomes the text "null".
                                        uninterruptedLists.add(new EvaluationBean(data.getRESULT().getRECORDS().get(i).getNumber(), data.getRESULT().getRECORDS().get(i).getLevel(), MyApplication.converTextById(data.getRESULT().getRECORDS().get(i).getName() + ""), MyApplication.converTextById(data.getRESULT().getRECORDS().get(i).getMemo() + ""), data.getRESULT().getRECORDS().get(i).getUpdateTime(), data.getRESULT().getRECORDS().get(i).getTime(), data.getRESULT().getRECORDS().get(i).getId(), data.getRESULT().getRECORDS().get(i).getSuccessPeople(), data.getRESULT().getRECORDS().get(i).getType()));
                                    } else {
                                        enduranceLists.add(new EvaluationBean(data.getRESULT().getRECORDS().get(i).getNumber(), data.getRESULT().getRECORDS().get(i).getLevel(), MyApplication.converTextById(data.getRESULT().getRECORDS().get(i).getName() + ""), MyApplication.converTextById(data.getRESULT().getRECORDS().get(i).getMemo() + ""), data.getRESULT().getRECORDS().get(i).getUpdateTime(), data.getRESULT().getRECORDS().get(i).getTime(), data.getRESULT().getRECORDS().get(i).getId(), data.getRESULT().getRECORDS().get(i).getSuccessPeople(), data.getRESULT().getRECORDS().get(i).getType()));
                                    }
                                }
                                MutableLiveData<List<EvaluationBean>> enduranceListData = mEnduranceListWeak.get();
                                if (enduranceListData != null) {
                                    // postValue, unlike setValue, may be called off the main
                                    // thread.
                                    enduranceListData.postValue(enduranceLists);
                                }
                                MutableLiveData<List<EvaluationBean>> uninterruptedListData = mUninterruptedListWeak.get();
                                if (uninterruptedListData != null) {
                                    uninterruptedListData.postValue(uninterruptedLists);
                                }
                                // Both lists are posted before the whole bean is handed to the
                                // base for its listeners.
                                notifyResultToListener(data, data, false);
                            } else {
                                loadFail(data.getMESSAGE());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            loadFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A transport-level failure reports only the throwable's message.
                        loadFail(e.getMessage());
                    }
                })));
    }

    /**
     * Left empty because results are delivered through the observer built in load.
     */
    @Override
    public void onSuccess(EvalutionNetBean evalutionNetBean, boolean is304) {


    }

    @Override
    public void onFailure(Throwable e) {

    }
}
