/*
 * Exposes one paging gift card model, built at field initialisation from page 1, and forwards the
 * received gift check to it.
 */
package com.telbelia.sdb.integral.viewmodel;

import com.cj.common.base.RESULTBean;
import com.cj.common.bean.IntegralMineBean;
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.sdb.integral.model.IntegralMineGiftsModel;
import com.telbelia.sdb.mvvm.callback.NetCallback;

public class IntegralMineGiftsViewModel extends BaseMvvmViewModel<IntegralMineGiftsModel, RESULTBean<IntegralMineBean>> {

    private IntegralMineGiftsModel mineGiftsModel = new IntegralMineGiftsModel(true, null,null,1);

    @Override
    public IntegralMineGiftsModel createModel() {
        return mineGiftsModel;
    }

    @Override
    public void submit(String... parmas) {
        super.submit(parmas);
    }

    public void getIsReceivedBigGift(NetCallback<Boolean> callback){
        // Uses the same instance createModel returns, so the check and the list share one model.
        mineGiftsModel.getIsReceivedBigGift(callback);
    }
}
