/*
 * Requests one leaderboard through AppNetService.getRank and spreads the response over LiveData
 * holders that the caller passes in through setBeans, which must run before load because the
 * callback writes straight into those fields. On success the whole response goes to mineBean, the
 * first three entries go to the podium holders and the rest go to the list holder. netStatus is
 * set true on both success and failure, so it marks that the request finished, not that it
 * succeeded.
 */
package com.telbelia.sdb.fragments.rank.model;

import androidx.lifecycle.MutableLiveData;

import com.cj.base.bean.BaseData;
import com.cj.common.bean.RankBean;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;

import java.util.ArrayList;
import java.util.List;

public class RankAllModel {

    /**
     * Null until setBeans stores the caller's holders.
     */
    private MutableLiveData<RankBean> championBean, silverBean, bronzeBean;
    private MutableLiveData<List<RankBean>> listBeans;
    private MutableLiveData<Boolean> netStatus;
    private MutableLiveData<RankBean> mineBean;

    public void load(String rankType, String rankDim, String rankTimeDim) {
        // Results are published with setValue, which LiveData accepts only on the main thread.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).getRank(rankType, rankDim, rankTimeDim).
                compose(CommonRetrofitManager.getInstance().
                        applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<RankBean>>() {
                            @Override
                            public void onSuccessed(BaseData<RankBean> data) {
                                netStatus.setValue(true);
                                // A non-zero code sets only netStatus; every other holder keeps
                                // its previous value.
                                if (data.getCode() == 0) {
                                    //我的排行数据
                                    mineBean.setValue(data.getData());
                                    List<RankBean> rank = data.getData().getRank();
                                    if (!rank.isEmpty()) {
                                        // Example: two entries set champion and silver, leave
                                        // bronze at its old value and clear the list.
                                        championBean.setValue(rank.get(0));

                                        if (rank.size() > 1) {
                                            silverBean.setValue(rank.get(1));
                                        }

                                        if (rank.size() > 2) {
                                            bronzeBean.setValue(rank.get(2));
                                        }
                                        // The first three entries are cleared from the list
                                        // itself: 5 entries leave entries 4 and 5. With three
                                        // or fewer, listBeans becomes empty.
                                        if (rank.size() > 3) {
                                            rank.subList(0, 3).clear();
                                            listBeans.setValue(rank);
                                        } else {
                                            listBeans.setValue(new ArrayList<>());
                                        }
                                    } else {
                                        // The podium observers take no null, so the podium keeps
                                        // its values; only the list is cleared.
                                        listBeans.setValue(new ArrayList<>());
                                    }
                                }
                            }

                            @Override
                            public void onFailed(String msg) {
                                // Failure also reports true, and the failure message is not stored
                                // anywhere.
                                netStatus.setValue(true);
                            }
                        })));
    }

    /**
     * Keeps references to the given holders, so later load calls publish into the same objects the
     * caller observes.
     */
    public void setBeans(MutableLiveData<RankBean> champion, MutableLiveData<RankBean> silver,
                         MutableLiveData<RankBean> bronze, MutableLiveData<List<RankBean>> rankResultList,
                         MutableLiveData<Boolean> netStatus,
                         MutableLiveData<RankBean> mineBean) {
        this.bronzeBean = bronze;
        this.championBean = champion;
        this.silverBean = silver;
        this.listBeans = rankResultList;
        this.netStatus = netStatus;
        this.mineBean = mineBean;
    }
}
