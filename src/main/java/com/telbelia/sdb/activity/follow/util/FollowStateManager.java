/*
 * Drives follow and unfollow actions through a small state machine over the server's relation
 * strings. init registers the clickable child views of a FansAdapter row, and followDeal installs
 * the listener that reacts to them. A click maps the current state to either the follow request or
 * the cancel-follow request, together with the state to show on success. The mapping is NONE to
 * FOLLOWING and BACK_FOLLOW to MUTUAL_FOLLOW, and the reverse moves run only after a confirmation
 * dialog. The adapter overloads write the new state into the row's bean and refresh that row,
 * while the uid overloads report it through a FollowStateListener instead.
 */
package com.telbelia.sdb.activity.follow.util;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.base.bean.BaseBean;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.follow.PersonBean;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.TelbeliaProgressUtil;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.follow.adapter.FansAdapter;
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity;

/**
 * 关注状态管理类
 */
public class FollowStateManager {

    /**
     * Must run before followDeal is used, because BaseQuickAdapter only reports child clicks for
     * view ids registered this way.
     */
    public static void init(FansAdapter fansAdapter) {
        fansAdapter.addChildClickViewIds(R.id.followItemHeadImg, R.id.followItemName, R.id.btnLayout);
    }

    public static void followDeal(FansAdapter fansAdapter, BaseActivity activity) {
        fansAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.followItemHeadImg || view.getId() == R.id.followItemName) {
                Bundle bundle = new Bundle();
                // The avatar and the name both open the person page; the bean stores the id as a
                // string, so an id that is not numeric makes Long.parseLong throw
                // NumberFormatException.
                bundle.putLong("userId", Long.parseLong(((PersonBean) adapter.getData().get(position)).getUserId()));
                activity.openActivity(PersonCenterActivity.class, bundle);
            } else if (view.getId() == R.id.btnLayout) {
                PersonBean personBean = ((PersonBean) adapter.getData().get(position));
                // States not listed here produce no action, and because a Java string switch on
                // null throws, a bean with a null state throws NullPointerException.
                switch (personBean.getState()) {
                    case "NONE":
                        // Only this NONE branch records the tracking event; following back from
                        // BACK_FOLLOW does not.
                        follow(position, personBean, adapter, "FOLLOWING");
                        CommonBuryPointUtil.buryPointData("find_friends_follow_click", "find_friends_follow", "follow_function");
                        break;
                    case "FOLLOWING":
                        // Unfollowing is never sent directly: takeOffFollow runs only when the
                        // dialog invokes this callback, so the row keeps FOLLOWING until then.
                        new DialogCenterFactory(activity).showSyncDataDialog("取消", "确定", "确定不再关注?", null, () -> {
                            takeOffFollow(position, personBean, adapter, "NONE");
                        });
                        break;
                    case "BACK_FOLLOW":
                        // Following someone in BACK_FOLLOW gives MUTUAL_FOLLOW, and cancelling
                        // MUTUAL_FOLLOW below returns the row to BACK_FOLLOW rather than to NONE.
                        follow(position, personBean, adapter, "MUTUAL_FOLLOW");
                        break;
                    case "MUTUAL_FOLLOW":
                        new DialogCenterFactory(activity).showSyncDataDialog("取消", "确定", "确定不再关注?", null, () -> {
                            takeOffFollow(position, personBean, adapter, "BACK_FOLLOW");
                        });
                        break;
                }
            }
        });
    }

    /**
     * Shows a loading indicator on the top activity, posts the follow request and hides the
     * indicator on both the success and failure paths.
     */
    private static void follow(int position, PersonBean personBean, BaseQuickAdapter adapter, String followState) {
        TelbeliaProgressUtil.showLoading(ActivityUtils.getTopActivity());
        AppNetService service = CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class);
        service.followPerson(personBean.getUserId()).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseBean>() {
            @Override
            public void onSuccessed(BaseBean integerBaseBean) {
                TelbeliaProgressUtil.hideLoading();
                // A CODE other than 0 means the server refused, so the bean keeps its old state
                // and only the server's message is shown.
                if (integerBaseBean.getCODE() == 0) {
                    personBean.setState(followState);
                    // The bean is passed as a payload so that the adapter can rebind just this row
                    // at the position captured when it was clicked.
                    adapter.notifyItemChanged(position, personBean);
                } else {
                    TelbeLiaToast2.show(integerBaseBean.getMESSAGE());
                }
            }

            @Override
            public void onFailed(String msg) {
                TelbeliaProgressUtil.hideLoading();
                TelbeLiaToast2.show(msg);
            }
        })));
    }

    /**
     * Sends the same follow request as the adapter overload but has no row to update; the caller
     * learns the new state from the listener.
     */
    private static void follow(String uid, FollowStateListener followStateListener, String followState) {
        TelbeliaProgressUtil.showLoading(ActivityUtils.getTopActivity());
        AppNetService service = CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class);
        service.followPerson(uid).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseBean>() {
            @Override
            public void onSuccessed(BaseBean integerBaseBean) {
                TelbeliaProgressUtil.hideLoading();
                if (integerBaseBean.getCODE() == 0) {
                    // A null listener is allowed: the request is still sent and the loading
                    // indicator is still shown and hidden, but nothing is notified.
                    if (followStateListener != null) {
                        followStateListener.stateChangeListener(followState);
                    }
                } else {
                    TelbeLiaToast2.show(integerBaseBean.getMESSAGE());
                }
            }

            @Override
            public void onFailed(String msg) {
                TelbeLiaToast2.show(msg);
                TelbeliaProgressUtil.hideLoading();
            }
        })));
    }

    /**
     * Calls the cancel-follow endpoint; it is public so that callers can skip the confirmation
     * dialog that followDeal shows.
     */
    public static void takeOffFollow(int position, PersonBean personBean, BaseQuickAdapter adapter, String followState) {
        TelbeliaProgressUtil.showLoading(ActivityUtils.getTopActivity());
        AppNetService service = CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class);
        service.camcelFollow(personBean.getUserId()).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseBean>() {
            @Override
            public void onSuccessed(BaseBean integerBaseBean) {
                TelbeliaProgressUtil.hideLoading();
                if (integerBaseBean.getCODE() == 0) {
                    personBean.setState(followState);
                    adapter.notifyItemChanged(position, personBean);
                } else {
                    TelbeLiaToast2.show(integerBaseBean.getMESSAGE());
                }
            }

            @Override
            public void onFailed(String msg) {
                TelbeliaProgressUtil.hideLoading();
                TelbeLiaToast2.show(msg);
            }
        })));
    }

    /**
     * Cancel-follow counterpart of the uid follow overload; on success it passes the state chosen
     * by the caller to the listener, such as NONE from FOLLOWING.
     */
    public static void takeOffFollow(String uid, FollowStateListener followStateListener, String followState) {
        TelbeliaProgressUtil.showLoading(ActivityUtils.getTopActivity());
        AppNetService service = CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class);
        service.camcelFollow(uid).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseBean>() {
            @Override
            public void onSuccessed(BaseBean integerBaseBean) {
                TelbeliaProgressUtil.hideLoading();
                if (integerBaseBean.getCODE() == 0) {
                    if (followStateListener != null) {
                        followStateListener.stateChangeListener(followState);
                    }
                } else {
                    TelbeLiaToast2.show(integerBaseBean.getMESSAGE());
                }
            }

            @Override
            public void onFailed(String msg) {
                TelbeliaProgressUtil.hideLoading();
                TelbeLiaToast2.show(msg);
            }
        })));
    }

    /**
     * Applies the same transitions as followDeal to a single user outside a list; MYSELF and any
     * unknown state send no request, and a null state throws.
     */
    public static void changeState(String state, String uid, BaseActivity activity, FollowStateListener followStateListener) {
        switch (state) {
            case "MYSELF":
                break;
            case "NONE":
                follow(uid, followStateListener, "FOLLOWING");
                break;
            case "FOLLOWING":
                new DialogCenterFactory(activity).showSyncDataDialog("取消", "确定", "确定不再关注?", null, () -> {
                    takeOffFollow(uid, followStateListener, "NONE");
                });
                break;
            case "BACK_FOLLOW":
                follow(uid, followStateListener, "MUTUAL_FOLLOW");
                break;
            case "MUTUAL_FOLLOW":
                new DialogCenterFactory(activity).showSyncDataDialog("取消", "确定", "确定不再关注?", null, () -> {
                    takeOffFollow(uid, followStateListener, "BACK_FOLLOW");
                });
                break;
        }
    }
}
