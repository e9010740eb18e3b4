/*
 * Loads paged lists of all matches and looks up a single match to build its detail. load feeds
 * pages into the base model's listener path, while load2 fetches a page range in one request and
 * hands it to a callback. Both share refreshTime, which page 1 resets and later pages reuse.
 * submit looks up a match through ropeSeeMatch, then getMatchUser fetches its members and posts a
 * DetailBean, or null on transport failure, to detailData. Only the first constructor assigns
 * detailData.
 */
package com.telbelia.rope.challenge.model;

import androidx.lifecycle.MutableLiveData;

import com.cj.base.bean.BaseData;
import com.cj.common.base.BaseListBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.challenge.bean.DetailBean;
import com.telbelia.rope.challenge.bean.MatchBean;
import com.telbelia.rope.challenge.bean.MatchNetBean;
import com.telbelia.rope.challenge.bean.MatchUserBean;
import com.telbelia.rope.net.RopeService;

import java.util.List;

public class ChallengeAllModel extends BaseMvvmModel<MatchNetBean, List<MatchBean>> {


    /**
     * Number of records load asks for per page.
     */
    private final int pagerSize = 10;
    /**
     * Timestamp taken when page 1 is requested; later pages send it again.
     */
    private long refreshTime = 0;
    /**
     * Copy of refreshTime used for pages after the first.
     */
    private long nowTime;

    /**
     * Receives the match detail from submit, or null when a request fails in transport.
     */
    private MutableLiveData<DetailBean> detailData;

    public ChallengeAllModel(MutableLiveData<DetailBean> detailData) {
        super(true, null, null, 1);
        this.detailData = detailData;
    }

    public ChallengeAllModel(boolean isMVVM, String domain, String modelName, int... pagerIndex) {
        super(isMVVM, domain, modelName, pagerIndex);
    }

    @Override
    public void load() {
        // Example: page 1 requested at time T sets refreshTime to T; pages 2 and 3 copy T into
        // nowTime, so every page of one refresh sends the same timestamp.
        if (mPage > 1) nowTime = refreshTime;
        else refreshTime = System.currentTimeMillis();

        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .obtainAllMatch(String.valueOf(mPage), pagerSize, mPage > 1 ? nowTime : refreshTime)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this, new MvvmDataObserver<BaseListBean<MatchBean>>() {
                    @Override
                    public void onSuccess(BaseListBean<MatchBean> data, boolean isCacheData) {
                        try {
                            if (data.getCODE() == 0) {
                                // Only code 0 reaches the listener, with an empty MatchNetBean,
                                // the page records and the last-page flag from the result; other
                                // codes go to loadFail with the server message.
                                notifyResultToListener(new MatchNetBean(), data.getRESULT().getRECORDS(), false, data.getRESULT().isLastPage());
                            } else {
                                loadFail(data.getMESSAGE());
                            }
                        } catch (Exception e) {
                            // An exception while reading the result, such as a missing RESULT, is
                            // only printed, so neither success nor failure reaches the listener.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        loadFail(throwable.getMessage());
                    }
                })));
    }

    /**
     * pageSize counts pages here: the request always asks for page 1 sized pageSize * 10, so
     * pageSize 3 fetches the first 30 records at once; above 1 it reuses the stored refreshTime,
     * otherwise it takes a new one.
     */
    public void load2(int pageSize, CommonNetCallback<List<MatchBean>> callback) {
        if (pageSize > 1) nowTime = refreshTime;
        else refreshTime = System.currentTimeMillis();
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .obtainAllMatch(String.valueOf(1), pageSize * 10, pageSize > 1 ? nowTime : refreshTime)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this, new MvvmDataObserver<BaseListBean<MatchBean>>() {
                    @Override
                    public void onSuccess(BaseListBean<MatchBean> data, boolean isCacheData) {
                        // Records go to the callback only when CODE is 0; otherwise it gets the
                        // server message. A null callback drops them.
                        if (callback != null) {
                            if (data.getCODE() == 0) {
                                callback.onSuccessed(data.getRESULT().getRECORDS());
                            } else {
                                callback.onFailed(data.getMESSAGE());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Transport errors go to the base model's loadFail, not to the callback.
                        loadFail(throwable.getMessage());
                    }
                })));
    }


    @Override
    public void submit(String... mainCode) {
        // The base submit runs first; the lookup is sent only when at least one code is given, and
        // only mainCode[0] is used.
        super.submit(mainCode);
        if (mainCode != null && mainCode.length > 0)
            CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).ropeSeeMatch(mainCode[0])
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this, new MvvmDataObserver<BaseData<MatchBean>>() {
                        @Override
                        public void onSuccess(BaseData<MatchBean> data, boolean isCacheData) {
                            // Code 0 does not yet report success; submitSuccess waits until
                            // getMatchUser has the members.
                            if (data.getCode() == 0) {
                                getMatchUser(data.getData());
                            } else if (data.getCode() == 61003) {
                                submitFailed("邀请码错误");
                            } else if (data.getCode() == 61009) {
                                submitFailed("people_full");
                            } else {
                                submitFailed(data.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            submitFailed(throwable.getMessage());
                            // A transport failure also sets detailData to null so its observers
                            // see the lookup ended.
                            detailData.setValue(null);
                        }
                    })));
    }

    /**
     * Requests page 1 with up to 30 members for the match id and, on code 0, bundles the match and
     * those members into one DetailBean.
     */
    private void getMatchUser(MatchBean match) {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).obtainMatchMember(String.valueOf(match.getId()), null, 1, 30)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseListBean<MatchUserBean>>() {
                    @Override
                    public void onSuccessed(BaseListBean<MatchUserBean> data) {
                        if (data.getCODE() == 0) {
                            DetailBean bean = new DetailBean();
                            bean.setMatch(match);
                            bean.setMatchUser(data.getRESULT().getRECORDS());
                            // submitSuccess comes before detailData is set; on a nonzero code only
                            // submitFailed runs and detailData keeps its value.
                            submitSuccess();
                            detailData.setValue(bean);
                        } else {
                            submitFailed(data.getMESSAGE());
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        submitFailed(message);
                        detailData.setValue(null);
                    }
                })));
    }

    /**
     * Left empty: results are delivered by the observers created in load, load2 and submit.
     */
    @Override
    public void onSuccess(MatchNetBean data, boolean isCacheData) {

    }

    @Override
    public void onFailure(Throwable throwable) {

    }
}
