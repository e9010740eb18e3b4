/*
 * Loads the members of one match and passes them to the base model's listener. The first
 * constructor stores the match id and a member count; load then asks for page 1 sized by that
 * count, so all wanted members arrive in one request. A nonzero code or a failed request goes to
 * loadFail with its message.
 */
package com.telbelia.rope.challenge.model;

import com.cj.common.base.BaseListBean;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.challenge.bean.MatchUserBean;
import com.telbelia.rope.net.RopeService;

import java.util.List;

public class ChallengeAllNumberModel extends BaseMvvmModel<List<MatchUserBean>, List<MatchUserBean>> {
    private String matchId;
    private int number;

    public ChallengeAllNumberModel(String matchId, int number) {
        super(true, null, null);
        this.matchId = matchId;
        this.number = number;
    }

    public ChallengeAllNumberModel(boolean isMVVM, String domain, String modelName, int... pagerIndex) {
        super(isMVVM, domain, modelName, pagerIndex);
    }

    @Override
    public void load() {

        // No paging: number 50 requests page 1 with 50 records, so only the first 50 members are
        // returned.
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).obtainMatchMember(matchId, null, 1, number)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseListBean<MatchUserBean>>() {
                    @Override
                    public void onSuccessed(BaseListBean<MatchUserBean> data) {
                        if (data.getCODE() == 0) {
                            // The same records list is passed as both values, since both generic
                            // types of this model are List<MatchUserBean>.
                            notifyResultToListener(data.getRESULT().getRECORDS(), data.getRESULT().getRECORDS(), false);
                        } else {
                            loadFail(data.getMESSAGE());
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        loadFail(message);
                    }
                })));

    }

    /**
     * Left empty: the CommonObserver in load handles the response.
     */
    @Override
    public void onSuccess(List<MatchUserBean> data, boolean isCacheData) {

    }

    @Override
    public void onFailure(Throwable throwable) {

    }
}
