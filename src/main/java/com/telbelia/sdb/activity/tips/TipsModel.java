/*
 * Supplies tip lists to its view model in one of two ways. With a tips string, it builds one
 * TipBean locally from the &-separated fields and reports it at once. Without one, it requests
 * history tips page by page, ten at a time, from page 1, and handles each response in onSuccess or
 * onFailure.
 */
package com.telbelia.sdb.activity.tips;

import android.text.TextUtils;

import com.cj.common.base.BaseListBean;
import com.cj.common.bean.TipBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.net.AppNetService;
import com.example.lib_network.CommonRetrofitManager;

import java.util.ArrayList;
import java.util.List;

public class TipsModel extends BaseMvvmModel<BaseListBean<TipBean>, List<TipBean>> {

    private final int pageSize = 10;//每次加载多少条
    private String tips;//当前的小贴士

    public TipsModel() {
        // Paging is on, with no cache key, starting at page 1.
        super(true, null, null, 1);
    }

    public TipsModel(boolean isPaging, String cacheKey, String apkFile, int... startPage) {
        super(isPaging, cacheKey, apkFile, startPage);
    }

    @Override
    public void load() {
        // The string needs at least six fields. For example, "10&Nice&7&p.png&Title&Body" gives
        // picture "p.png", title "Title" and content "Body", with the creation time set to now.
        if (!TextUtils.isEmpty(tips)) {
            String[] split = tips.split("&");
            String points = split[0];
            String info = split[1];
            String challengeId = split[2];
            String picturePath = split[3];
            String title = split[4];
            String content = split[5];
            List<TipBean> tipBeans = new ArrayList<>();
            TipBean tipBean = new TipBean();
            tipBean.setCreateTime("" + System.currentTimeMillis());
            tipBean.setTip(content);
            tipBean.setTitle(title);
            tipBean.setPicturePath(picturePath);
            tipBeans.add(tipBean);
            notifyResultToListener(null, tipBeans, false);
        } else {
            CommonRetrofitManager
                    .getInstance()
                    .createRetrofitService(AppNetService.class)
                    .getHistoryTips(mPage, pageSize)
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this, this)));
        }
    }

    @Override
    public void onSuccess(BaseListBean<TipBean> tipBeanBaseListBean, boolean changeTheResponse) {
        // CODE 0 passes the records and the last-page flag on to the view model, which
        // TipsActivity reads through isLastPage. Any other code fails with the server's message.
        if (tipBeanBaseListBean.getCODE() == 0) {
            notifyResultToListener(tipBeanBaseListBean, tipBeanBaseListBean.getRESULT().getRECORDS(), false, tipBeanBaseListBean.getRESULT().isLastPage());
        } else {
            loadFail(tipBeanBaseListBean.getMESSAGE());
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        loadFail(throwable.getMessage());
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
