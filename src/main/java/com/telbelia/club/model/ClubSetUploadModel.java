/*
 * Sends club edits and club-code cancellation requests, and reports each outcome to one weakly
 * held IUpdateStateListener. submit() serializes the field map to JSON and posts it as the request
 * body, while deleteClubCode() sends just the club id. Both observers store their Disposable in
 * one shared field. On success both pass the caller's type and content back, so the listener knows
 * what changed. Their callbacks dereference listenerWeakReference directly, so
 * setUpdateStateListener has to be called before a result arrives; clear() disposes the latest
 * subscription and drops the listener.
 */
package com.telbelia.club.model;

import com.blankj.utilcode.util.GsonUtils;
import com.cj.base.bean.BaseBean;
import com.cj.base.log.LogUtils;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.club.apiService.ClubApiService;
import com.telbelia.club.mvvm.IUpdateStateListener;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ClubSetUploadModel {
    /**
     * Shared by both request kinds, so only the most recent subscription is held, and clear() can
     * dispose only that one.
     */
    private Disposable disposable;

    private WeakReference<IUpdateStateListener> listenerWeakReference;

    //修改群信息
    public void submit(Map<String, String> request ,String type, String content){
        // A null or empty map sends nothing and produces no callback.
        if (request != null&&request.size()>0) {
            String params = GsonUtils.toJson(request);
            LogUtils.showCoutomMessage("LogInterceptor","修改圈子="+params);
            CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService.class)
                    .updateClub(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params))
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(new Observer<BaseBean<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(BaseBean<String> stringBaseBean) {
                            LogUtils.showCoutomMessage("LogInterceptor","onNext="+stringBaseBean.toString());
                            // If the listener has been collected, the result is dropped without
                            // any callback.
                            if (listenerWeakReference.get() != null) {
                                if (stringBaseBean.getCODE() == 0) {
                                    // type and content are echoed back unchanged so the listener
                                    // can apply the edit locally.
                                    listenerWeakReference.get().onSuccess(stringBaseBean,type,content);
                                } else {
                                    listenerWeakReference.get().onFail(stringBaseBean.getMESSAGE());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network or parsing errors reach onFail with the exception message.
                            if (listenerWeakReference.get() != null) {
                                listenerWeakReference.get().onFail(e.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));

        }
    }


    /**
     * Uses the same reporting path as submit, with a raw BaseBean result. type and content are
     * taken only so the success callback can echo them.
     */
    public void deleteClubCode(String clubId,String type, String content) {
        CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService.class)
                .cancelClubCode(clubId)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(BaseBean stringBaseBean) {
                        LogUtils.showCoutomMessage("LogInterceptor","onNext="+stringBaseBean.toString());
                        if (listenerWeakReference.get() != null) {
                            if (stringBaseBean.getCODE() == 0) {
                                listenerWeakReference.get().onSuccess(stringBaseBean,type,content);
                            } else {
                                listenerWeakReference.get().onFail(stringBaseBean.getMESSAGE());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listenerWeakReference.get() != null) {
                            listenerWeakReference.get().onFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    public void clear() {
        // Disposing stops further callbacks for the latest request only. An earlier request still
        // in flight is no longer referenced here.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // After the referent is cleared, later callbacks find no listener and skip it. This line
        // also relies on setUpdateStateListener having been called.
        listenerWeakReference.clear();
    }

    public void setUpdateStateListener(IUpdateStateListener updateStateListener){
        // Replaces any previous listener. It is held weakly so this model does not keep the screen
        // alive.
        listenerWeakReference = new WeakReference<>(updateStateListener);
    }

}
