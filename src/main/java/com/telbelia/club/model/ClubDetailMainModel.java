/*
 * Loads a club's member list and performs membership actions against the club API: joining,
 * leaving or removing members, and fetching all members. load() fetches members for the stored
 * club id in one large page, with a flag choosing today's or cumulative statistics, and pushes
 * them to the base model's listeners; it handles its own response in its own callback. Join and
 * removal report through a weakly held IUpdateStateListener, while getAllMembers reports successes
 * only, to a listener passed with each call. setClubId changes which club the next load uses.
 */
package com.telbelia.club.model;

import android.text.TextUtils;

import com.cj.base.bean.BaseBean;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.common.base.BaseDataListBean;
import com.cj.common.base.BaseListBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.club.apiService.ClubApiService;
import com.telbelia.club.beans.clublist.ClubUser;
import com.telbelia.club.mvvm.IUpdateStateListener;

import io.reactivex.rxjava3.core.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class ClubDetailMainModel extends BaseMvvmModel<BaseListBean<ClubUser>, List<ClubUser>> {
    /**
     * Club id used by load(); getAllMembers takes its own id argument instead.
     */
    private String club;
    private WeakReference<IUpdateStateListener> updateStateListenerWeakReference;
    /**
     * True selects today's statistics and false cumulative, as the log text in load states.
     */
    private boolean dayStatistics;

    public ClubDetailMainModel(String clubId, boolean dayStatistics) {
        super(true, null, null, 1);
        this.club = clubId;
        this.dayStatistics = dayStatistics;
    }

    /**
     * Leaves dayStatistics false, so this constructor always gives cumulative statistics.
     */
    public ClubDetailMainModel(String clubId) {
        super(false, null, null);
        this.club = clubId;
    }

    /**
     * Asks for up to 9999 members per page, far beyond a normal page size.
     */
    private Observable<BaseListBean<ClubUser>> getClubMemberDetail() {
        return CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService.class)
                .getClubInfoDAll(mPage, 9999, club, dayStatistics);
    }

    @Override
    public void load() {
        LogUtils.showCoutomMessage("LogInterceptor", "圈子详情load=" + club + "是今日还是累计,今日是true,累计是false=" + dayStatistics);
        com.blankj.utilcode.util.LogUtils.iTag("LogInterceptor", "圈子详情load=" + club + "是今日还是累计,今日是true,累计是false=" + dayStatistics);
        getClubMemberDetail()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseListBean<ClubUser>>() {
                    @Override
                    public void onSuccessed(BaseListBean<ClubUser> baseListBean) {
                        if (baseListBean.getCODE() == 0) {
                            // Only on page 1 is a missing or empty member list replaced by the
                            // current user with number 0 and rank -1. Later pages pass through
                            // unchanged, even when empty.
                            if (mPage == 1) {
                                List<ClubUser> result = baseListBean.getRESULT().getRECORDS();
                                if (baseListBean.getRESULT().getRECORDS() == null || baseListBean.getRESULT().getRECORDS().isEmpty()) {
                                    // result is null only when the records list itself was null;
                                    // an empty list is reused and the placeholder is added to it.
                                    if (result == null) {
                                        result = new ArrayList<>();
                                    }
                                    // 没有成员数据时放入当前用户作为占位
                                    ClubUser clubUser = new ClubUser();
                                    clubUser.setUserName(UserInfoManage.getInstance().getUserClient().getUserName());
                                    clubUser.setNumber(0);
                                    clubUser.setRank(-1);
                                    result.add(clubUser);
                                }
                                notifyResultToListener(baseListBean, result, false, baseListBean.getRESULT().isLastPage());
                            } else {
                                notifyResultToListener(baseListBean, baseListBean.getRESULT().getRECORDS(), false, baseListBean.getRESULT().isLastPage());
                            }
                        } else {
                            loadFail(baseListBean.getMESSAGE());
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        loadFail(errorMsg);
                    }
                }))
                );
    }

    /**
     * Left empty; load() processes its replies in its own CommonNetCallback instead.
     */
    @Override
    public void onSuccess(BaseListBean<ClubUser> requestServerBean, boolean backgroundSuccess) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    /**
     * Sends clubId as the raw body, so it must already be serialized JSON. Code 0 notifies the
     * listener with a fixed endpoint string. Code 10012 posts the server message on the
     * "checkCheat" event bus channel and does not call the listener. Other codes report the
     * message as a failure.
     */
    public void joinClub(String clubId) throws JSONException {
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), clubId);
        CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService.class)
                .joinClub(body)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this, new MvvmDataObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean, boolean backgroundSuccess) {
                        if (baseBean.getCODE() == 0) {
                            if (updateStateListenerWeakReference != null && updateStateListenerWeakReference.get() != null) {
                                updateStateListenerWeakReference.get().onSuccess("https://api.example/user/club_user/join.do");
                            }
                        } else if (baseBean.getCODE() == 10012) {
                            LiveEventBus.get("checkCheat", String.class).post(baseBean.getMESSAGE());
                        } else {
                            if (updateStateListenerWeakReference != null && updateStateListenerWeakReference.get() != null) {
                                updateStateListenerWeakReference.get().onFail(baseBean.getMESSAGE());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (updateStateListenerWeakReference != null && updateStateListenerWeakReference.get() != null) {
                            updateStateListenerWeakReference.get().onFail(e.getMessage());
                        }
                    }
                }))
                );
    }

    /**
     * Replaces any earlier listener; only a weak reference is kept, so the caller must hold the
     * listener for callbacks to arrive.
     */
    public void setListener(IUpdateStateListener updateStateListener) {
        updateStateListenerWeakReference = new WeakReference<>(updateStateListener);
    }

    /**
     * 退出圈子
     * 踢出圈子
     *
     * @throws JSONException
     */
    public void removeFromClub(String ids) throws JSONException {
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), ids);
        CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService.class)
                .quitClub(body)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this, new MvvmDataObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean, boolean backgroundSuccess) {
                        if (baseBean.getCODE() == 0) {
                            if (updateStateListenerWeakReference != null && updateStateListenerWeakReference.get() != null) {
                                updateStateListenerWeakReference.get().onSuccess("https://api.example/user/club_user/removeMembers.do");
                            }
                        } else {
                            if (updateStateListenerWeakReference != null && updateStateListenerWeakReference.get() != null) {
                                updateStateListenerWeakReference.get().onFail(baseBean.getMESSAGE());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (updateStateListenerWeakReference != null && updateStateListenerWeakReference.get() != null) {
                            updateStateListenerWeakReference.get().onFail(e.getMessage());
                        }
                    }
                }))
                );
    }

    public interface AllClubMemberListener {
        void allMember(List<ClubUser> all);
    }

    /**
     * Returns silently for a null or empty club id. Only code 0 reaches the listener; other codes
     * and network failures produce no callback at all, so callers must not wait for one.
     */
    public void getAllMembers(String club, AllClubMemberListener allClubMemberListener) {
        if (TextUtils.isEmpty(club)) {
            return;
        }
        CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService.class)
                .obtainClubUsers(club)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseDataListBean<ClubUser>>() {
                    @Override
                    public void onSuccessed(BaseDataListBean<ClubUser> baseListBean) {
                        if (baseListBean.getCode() == 0) {
                            if (allClubMemberListener != null) {
                                allClubMemberListener.allMember(baseListBean.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                    }
                }))
                );
    }

    /**
     * Changes the club used by subsequent load() calls; the statistics flag is unchanged.
     */
    public void setClubId(String clubId) {
        club = clubId;
    }
}
