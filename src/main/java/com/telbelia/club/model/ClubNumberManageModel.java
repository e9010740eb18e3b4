/*
 * Loads the member list of one club and removes members from it. load() fetches members for
 * clubID, and onSuccess sorts sponsors ahead of everyone else before handing the list to
 * notifyResultToListener. removeFromClub sends a delete request whose outcome bypasses the base
 * listener. That outcome goes instead to the IUpdateStateListener registered through setListener.
 * The listener is held weakly, so a screen that has been collected receives no callback.
 */
package com.telbelia.club.model;

import android.text.TextUtils;

import com.cj.base.bean.BaseBean;
import com.cj.base.log.LogUtils;
import com.cj.common.base.BaseDataListBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.club.apiService.ClubApiService;
import com.telbelia.club.beans.clublist.ClubUser;
import com.telbelia.club.mvvm.IUpdateStateListener;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public class ClubNumberManageModel extends BaseMvvmModel<BaseDataListBean<ClubUser>, List<ClubUser>> {

    /**
     * Set only by the single-argument constructor. With the four-argument constructor it stays
     * null, and load() returns without requesting.
     */
    private String clubID ;

    /**
     * Weak so this model does not keep the registering screen alive. It is null until setListener
     * is called.
     */
    private WeakReference<IUpdateStateListener> updateStateListenerWeakReference;
    public ClubNumberManageModel(String club_id) {
        super(false,null,null);
        clubID = club_id;

    }
    public ClubNumberManageModel(boolean remote, String save_dir, String cache_file_name, int... initPage) {
        super(remote, save_dir, cache_file_name, initPage);

    }

    @Override
    public void load() {
        // A null or empty id means no request is sent and no callback of any kind happens.
        if (TextUtils.isEmpty(clubID)) return;
        CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService.class)
                .obtainClubUsers(clubID)
                .compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(new BaseObserver<>(this,this)));
    }

    @Override
    public void onSuccess(BaseDataListBean<ClubUser> clubUserBaseDataListBean, boolean isRefresh) {
        // A non-zero code routes the server message to loadFail.
        if (clubUserBaseDataListBean.getCode() == 0) {
            //第一个为群主
            Collections.sort(clubUserBaseDataListBean.getData(), (o1, o2) -> {
                // The reversed argument order puts true first: with o1 a sponsor and o2 not,
                // compare(false, true) is -1, so o1 comes first. Collections.sort is stable, so
                // non-sponsors keep their server order. The response list is sorted in place, so
                // the bean and the data argument carry the same ordered list.
                return Boolean.compare(o2.isSponsors(), o1.isSponsors());
            });
            notifyResultToListener(clubUserBaseDataListBean,
                    clubUserBaseDataListBean.getData(), false);
        }else{
            loadFail(clubUserBaseDataListBean.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }

    public void setListener(IUpdateStateListener listener) {
        updateStateListenerWeakReference = new WeakReference<>(listener);
    }

    /**
     * Logs both ids, then calls deleteClub. The result is reported only to the registered
     * IUpdateStateListener, never through notifyResultToListener.
     */
    public void removeFromClub(String clubId, String userId) throws JSONException {
        LogUtils.showCoutomMessage("LogInterceptor","删除成员clubId="+clubId);
        LogUtils.showCoutomMessage("LogInterceptor","删除成员userId="+userId);
        CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService.class)
                .deleteClub(clubId,userId)
                .compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(new BaseObserver<>(this, new MvvmDataObserver<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean clubSportVideoBaseDataResponse, boolean isRefresh) {
                                if (clubSportVideoBaseDataResponse.getCODE() == 0) {
                                    if (updateStateListenerWeakReference != null && updateStateListenerWeakReference.get() != null) {
                                        // On success the listener receives a fixed constant string
                                        // naming the remove-members action, so one listener can
                                        // tell which operation finished.
                                        updateStateListenerWeakReference.get().onSuccess("https://club.example/user/club_user/removeMembers.do");
                                    }
                                } else {
                                    // A non-zero CODE reports the server MESSAGE as a failure.
                                    if (updateStateListenerWeakReference != null && updateStateListenerWeakReference.get() != null) {
                                        updateStateListenerWeakReference.get().onFail(clubSportVideoBaseDataResponse.getMESSAGE());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if (updateStateListenerWeakReference != null && updateStateListenerWeakReference.get() != null) {
                                    // Transport or parsing errors report their message through the
                                    // same onFail.
                                    updateStateListenerWeakReference.get().onFail(e.getMessage());
                                }
                            }
                        })));
    }


}
