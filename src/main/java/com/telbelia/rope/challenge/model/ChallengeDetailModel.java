/*
 * Loads one match's detail data and handles joining it. load combines the match info with one page
 * of members, or with two team member lists in TEAM mode, and hands the result to the base
 * listener; submit sends a join request and reloads on success. The match id, mode, team ids and
 * page size set at construction steer every request. mPage is shared by load, refreshUser and the
 * paging methods, and load resets it to 1. Later member pages go to a MoreNextUserCallback,
 * refreshed member lists go into a LiveData supplied through setList, and getMatchRules opens the
 * rules screen from a fetched URL and title.
 */
package com.telbelia.rope.challenge.model;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.BaseBean;
import com.cj.base.bean.BaseData;
import com.cj.base.log.LogUtils;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.base.BaseListBean;
import com.cj.common.bean.RuleTitleBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.challenge.bean.DetailBean;
import com.telbelia.rope.challenge.bean.MatchBean;
import com.telbelia.rope.challenge.bean.MatchUserBean;
import com.telbelia.rope.net.RopeService;
import com.telbelia.rope.twentyoneday.views.TwentyOneRuleActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function3;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Model for a single match; its result type, DetailBean, carries the match info plus one or two
 * member lists.
 */
public class ChallengeDetailModel extends BaseMvvmModel<String, DetailBean> {

    /**
     * This is the page size for member requests: 2000 for team matches and 20 otherwise, until
     * addAllNumbser sets another.
     */
    private int defaultNumber = 20;
    //赛事ID
    private String matchId;
    //比赛模式，TEAM 为战队赛
    private String mode;
    //战队ID
    private String teamLeftId;
    //战队ID
    private String teamRightId;

    /**
     * Set by loadNextPageByApp and read when a further page arrives; it stays until the next call
     * replaces it.
     */
    private ChallengeDetailModel.MoreNextUserCallback moreNextUserCallback;

    //刷新数据源的帮助
    private MutableLiveData<List<MatchUserBean>> refreshList;

    /**
     * mode picks the page size here: "TEAM" gives 2000 members per team request, and any other
     * value, null included, gives 20.
     */
    public ChallengeDetailModel(String matchId, String teamLeftId, String teamRightId, String mode) {
        super(false, null, null);
        this.matchId = matchId;
        this.teamLeftId = teamLeftId;
        this.teamRightId = teamRightId;
        this.mode = mode;
        defaultNumber = StringUtils.equals(mode, "TEAM") ? 2000 : 20;
    }

    //获取详情
    private Observable<BaseData<MatchBean>> getMatchInfo() {
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).obtainMatchInfo(matchId);
    }


    //获取参赛成员列表
    private Observable<BaseListBean<MatchUserBean>> getMatchMember(int number, String teamId, int page) {
        // The non-team paths pass null for teamId; page counts from 1, the value load sets.
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).obtainMatchMember(matchId, teamId, page, number);
    }

    @Override
    public void load() {
        // A match id of "0" means there is nothing to load, so no request is made and the listener
        // is not notified.
        if ("0".equals(matchId)) {
            //无数据
            return;
        }
        // Every full load restarts paging, so the next loadNextPageByApp asks for page 2.
        mPage = 1;
        if (StringUtils.equals(mode, "TEAM")) {
            //战队赛
            // zip emits only after all three responses arrive, and an error in any one of them
            // ends the combined stream.
            Observable.zip(getMatchInfo(), getMatchMember(defaultNumber, teamLeftId, mPage), getMatchMember(defaultNumber, teamRightId, mPage), new Function3<BaseData<MatchBean>, BaseListBean<MatchUserBean>, BaseListBean<MatchUserBean>, DetailBean>() {
                @Override
                public DetailBean apply(BaseData<MatchBean> baseData, BaseListBean<MatchUserBean> baseListBean1,
                                        BaseListBean<MatchUserBean> baseListBean2) throws Throwable {
                    DetailBean data = new DetailBean();
                    // Only the match-info code is checked; both member lists are taken as they
                    // arrive. A null return from this zipper is treated by RxJava as an error
                    // rather than emitted.
                    if (baseData.getCode() == 0) {
                        data.setMatch(baseData.getData());
                        data.setMatchUser(baseListBean1.getRESULT().getRECORDS());
                        data.setSecondTeamUser(baseListBean2.getRESULT().getRECORDS());
                    } else {
                        return null;
                    }
                    return data;
                }
            }).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<DetailBean>(new CommonNetCallback<DetailBean>() {
                @Override
                public void onSuccessed(DetailBean bean) {
                    if (bean != null) {
                        notifyResultToListener(null, bean, false);
                    } else {
                        loadFail("加载失败");
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                    // Any failure is reported with the same fixed message; errorMsg is not passed
                    // on.
                    loadFail("加载失败");
                }
            })));
        } else {
            //普通赛
            Observable.zip(getMatchInfo(), getMatchMember(defaultNumber, null, mPage), new BiFunction<BaseData<MatchBean>, BaseListBean<MatchUserBean>, DetailBean>() {
                @Override
                public DetailBean apply(BaseData<MatchBean> baseData, BaseListBean<MatchUserBean> baseListBean) throws Throwable {
                    DetailBean data = new DetailBean();
                    // Same rule as the team branch, but only matchUser is filled and
                    // secondTeamUser is left unset.
                    if (baseData.getCode() == 0) {
                        data.setMatch(baseData.getData());
                        data.setMatchUser(baseListBean.getRESULT().getRECORDS());
                    } else {
                        return null;
                    }
                    return data;
                }
            }).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<DetailBean>(new CommonNetCallback<DetailBean>() {
                @Override
                public void onSuccessed(DetailBean bean) {
                    if (bean != null) {
                        notifyResultToListener(null, bean, false);
                    } else {
                        loadFail("加载失败");
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                    loadFail("加载失败");
                }
            })));
        }
    }

    /**
     * Does nothing; load reports through notifyResultToListener and loadFail instead.
     */
    @Override
    public void onSuccess(String tag, boolean isEmptyData) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    /**
     * Arguments are positional: strings[0] is the mode tag, strings[1] the match id, and for TEAM
     * strings[2] the team id. The length check only rules out an empty array, so callers must pass
     * at least two strings, or three for TEAM. A response code of 0 triggers a full reload from
     * page 1 so the new member appears; any other code passes the server message to submitFailed.
     */
    @Override
    public void submit(String... strings) {
        super.submit(strings);
        if (strings != null && strings.length > 0) {
            String tag = strings[0];
            // The stored match id is replaced before the request, so the reload after a successful
            // join uses this id.
            matchId = strings[1];
            if (StringUtils.equals(tag, "TEAM")) {
                // For TEAM the body is built here as a JSON object with "id" and "matchId" keys.
                Map map = new HashMap(4);
                map.put("id", strings[2]);
                map.put("matchId", strings[1]);
                String json = GsonUtils.toJson(map);
                LogUtils.showCoutomMessage("LogInterceptor", "用户报名团队赛=" + json);
                //战队赛
                CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).addTeamMatchUser(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<BaseBean>(this, new MvvmDataObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean, boolean isEmptyData) {
                        //报名成功
                        if (baseBean.getCODE() == 0) {
                            submitSuccess();
                            //刷新数据
                            ChallengeDetailModel.this.load();
                        } else {
                            submitFailed(baseBean.getMESSAGE());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        //报名失败
                        submitFailed(e.getMessage());
                    }
                })));
            } else {
                //普通赛
                LogUtils.showCoutomMessage("LogInterceptor", "用户报名参赛=" + strings[1]);
                // For other modes strings[1] itself is sent unchanged as the JSON request body.
                CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).addMatchUser(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strings[1])).compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<BaseBean>(this, new MvvmDataObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean, boolean isEmptyData) {
                        //报名成功
                        if (baseBean.getCODE() == 0) {
                            submitSuccess();
                            //刷新数据
                            ChallengeDetailModel.this.load();
                        } else {
                            submitFailed(baseBean.getMESSAGE());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        //报名失败
                        submitFailed(e.getMessage());
                    }
                })));
            }
        }
    }


    //检测一次数据变更
    public void refreshUser() {
        // Re-fetches the current page with no team id and pushes its records into the LiveData
        // given to setList. setList must have run first, since refreshList starts null. A non-zero
        // code or a failure leaves the LiveData unchanged.
        getMatchMember(defaultNumber, null, mPage).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<BaseListBean<MatchUserBean>>(new CommonNetCallback<BaseListBean<MatchUserBean>>() {
            @Override
            public void onSuccessed(BaseListBean<MatchUserBean> bean) {
                if (bean.getCODE() == 0) {
                    refreshList.setValue(bean.getRESULT().getRECORDS());
                }
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        })));
    }

    /**
     * A type of "OFFICIAL" is sent as is; any other value, null included, is sent as "RIVALRY". On
     * code 0 the rules screen starts with the fetched url and title as extras. Otherwise the
     * server message is toasted, or the exception message on failure.
     */
    public void getMatchRules(Activity activity,String type,String matchId){
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).getMatchRules(
                StringUtils.equals(type,"OFFICIAL")?"OFFICIAL":"RIVALRY",matchId
        ).compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<BaseData<RuleTitleBean>>(this, new MvvmDataObserver<BaseData<RuleTitleBean>>() {
            @Override
            public void onSuccess(BaseData<RuleTitleBean> baseBean, boolean isEmptyData) {
                if (baseBean.getCode() == 0) {
                    Intent intent = new Intent(activity, TwentyOneRuleActivity.class);
                    intent.putExtra("url",baseBean.getData().getUrl());
                    intent.putExtra("title",baseBean.getData().getTitle());
                    ActivityUtils.startActivity(intent);
                }else{
                    TelbeLiaToast2.show(baseBean.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                TelbeLiaToast2.show(e.getMessage());
            }
        }
        ))
        );
    }


    /**
     * Only the first non-null list is kept and later calls are ignored, so refreshUser always
     * writes to the same LiveData.
     */
    public void setList(MutableLiveData<List<MatchUserBean>> refreshList) {
        if (this.refreshList == null) {
            this.refreshList = refreshList;
        }
    }

    /**
     * Sets a new page size and reloads from page 1 with it. For example, addAllNumbser(100)
     * refetches up to 100 members per list. The size holds until the next call, or until
     * loadNextPageByApp resets it to 20 outside TEAM mode.
     */
    public void addAllNumbser(int number) {
        defaultNumber = number;
        load();
    }

    /**
     * The callback is stored even when matchId is "0", so it still receives pages from later
     * calls.
     */
    public void loadNextPageByApp(MoreNextUserCallback callback) {
        moreNextUserCallback = callback;
        if ("0".equals(matchId)) {
            //无数据
            return;
        }
        // The page counter advances before the request. Two calls after a load therefore fetch
        // pages 2 and then 3, unless the first request fails.
        mPage++;
        // Outside TEAM mode the page size is forced back to 20, whatever addAllNumbser set, so
        // paging moves in steps of 20.
        if (!StringUtils.equals(mode, "TEAM")) {
            //普通赛
            defaultNumber = 20;
            loadOtherNextPage();
        }
    }

    /**
     * Fetches page mPage of both team lists together. The result is accepted when either response
     * has code 0, and then both lists are read. Failures are ignored and mPage is not rolled back.
     */
    private void loadTeamNextPage() {
        Observable.zip(getMatchMember(defaultNumber, teamLeftId, mPage), getMatchMember(defaultNumber, teamRightId, mPage), new BiFunction<BaseListBean<MatchUserBean>, BaseListBean<MatchUserBean>, DetailBean>() {
            @Override
            public DetailBean apply(BaseListBean<MatchUserBean> baseListBean1,
                                    BaseListBean<MatchUserBean> baseListBean2) throws Throwable {
                DetailBean data = new DetailBean();
                if (baseListBean1.getCODE() == 0 || baseListBean2.getCODE() == 0) {
                    data.setMatchUser(baseListBean1.getRESULT().getRECORDS());
                    data.setSecondTeamUser(baseListBean2.getRESULT().getRECORDS());
                } else {
                    return null;
                }
                return data;
            }
        }).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<DetailBean>(new CommonNetCallback<DetailBean>() {
            @Override
            public void onSuccessed(DetailBean bean) {
                if (bean != null) {
                    if (moreNextUserCallback != null) {
                        moreNextUserCallback.getNextUserData(bean);
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        })));
    }


    private void loadOtherNextPage() {
        getMatchMember(defaultNumber, null, mPage).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<BaseListBean<MatchUserBean>>(new CommonNetCallback<BaseListBean<MatchUserBean>>() {
            @Override
            public void onSuccessed(BaseListBean<MatchUserBean> bean) {
                // On code 0 the records are wrapped in a DetailBean with only matchUser set and
                // passed to the callback; a non-zero code drops the page without a callback and
                // keeps mPage advanced.
                DetailBean data = new DetailBean();
                if (bean.getCODE() == 0) {
                    data.setMatchUser(bean.getRESULT().getRECORDS());
                    if (moreNextUserCallback != null) {
                        moreNextUserCallback.getNextUserData(data);
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // Undoes the increment from loadNextPageByApp so the next call retries the same
                // page. For example, if page 3 fails, mPage returns to 2 and the next call asks
                // for page 3 again.
                mPage--;
            }
        })));
    }

    /**
     * Receives each further page of members as a DetailBean. loadOtherNextPage fills only
     * matchUser, while loadTeamNextPage fills both team lists.
     */
    public interface MoreNextUserCallback {
        void getNextUserData(DetailBean data);
    }
}
