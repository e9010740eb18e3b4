/*
 * Supplies a paging point card model starting at page 1, with the card type set in the
 * constructor.
 */
package com.telbelia.sdb.integral.viewmodel;

import com.cj.common.bean.IntegralMineBean;
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.sdb.integral.model.IntegralExchangeModel;

import java.util.List;

public class IntegralExchangeViewModel extends BaseMvvmViewModel<IntegralExchangeModel, List<IntegralMineBean>> {

    /**
     * Built at field initialisation so the constructor can set its type before createModel returns
     * it.
     */
    private IntegralExchangeModel model = new IntegralExchangeModel(true,null,null, 1);
    public IntegralExchangeViewModel(String integralType) {
        model.setIntegralType(integralType);
    }
    @Override
    public IntegralExchangeModel createModel() {

        return model;
    }
}
