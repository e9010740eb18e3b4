/*
 * Loads the club list for one user id and hands it to the base model's listeners. load() calls the
 * service's quitPersonClub endpoint with userId, and the BaseObserver built with this model routes
 * the reply to onSuccess or onFailure here. Code 0 delivers the data list, and anything else
 * becomes a failure with the server message.
 */
package com.telbelia.club.model;

import com.cj.common.base.BaseDataListBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.club.apiService.ClubApiService;
import com.telbelia.club.beans.clublist.ClubRecordBean;

import java.util.List;

/**
 * 获取圈子列表
 */
public class ClubListModel extends BaseMvvmModel<BaseDataListBean<ClubRecordBean>,List<ClubRecordBean>> {
    /**
     * Stays 0 when the four-argument constructor is used, and that 0 is sent by load().
     */
    private long userId;

    public ClubListModel(boolean loadFromNet, String cacheKey, String dirKey, int... pageInfo) {
        super(loadFromNet, cacheKey, dirKey, pageInfo);
    }

    public ClubListModel(long userId) {
        this(false,null,null);
        this.userId = userId;
    }

    @Override
    public void load() {
        CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService.class)
                .quitPersonClub(userId)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this, this)));
    }

    @Override
    public void onSuccess(BaseDataListBean<ClubRecordBean> requestServerBean, boolean backgroundSuccess) {
        if (requestServerBean.getCode() == 0) {
            notifyResultToListener(requestServerBean, requestServerBean.getData(), false);
        } else {
            loadFail(requestServerBean.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }


}
