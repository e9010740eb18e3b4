/*
 * Wraps PunchClockDetailModel for the detail screen, keeping the model it creates so that request
 * can trigger its reLoad. request relies on createModel having run first; until then model is
 * null.
 */
package com.telbelia.rope.punch.viewmodel;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.cj.common.integral.IntegralBean;
import com.telbelia.rope.punch.model.PunchClockDetailModel;

public class PunchClockDetailViewModel extends BaseMvvmViewModel<PunchClockDetailModel, IntegralBean> {

    private String mActiveId;
    private PunchClockDetailModel model;

    public PunchClockDetailViewModel(String activeId) {
        mActiveId=activeId;
    }

    @Override
    public PunchClockDetailModel createModel() {
        model = new PunchClockDetailModel(mActiveId);
        return model;
    }

    public void request() {
        model.reLoad();
    }
}
