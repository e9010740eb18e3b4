/*
 * Supplies a MedalDialogModel bound to one medal id and lets the owner decide, through setLoad,
 * what isOnResumeLoad reports to the base view model.
 */
package com.telbelia.rope.medal.viewmodel;

import com.cj.common.base.MedalItemBean;
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.rope.medal.model.MedalDialogModel;

public class MedalDialogViewModel extends BaseMvvmViewModel<MedalDialogModel, MedalItemBean> {
    private int id;
    public MedalDialogViewModel(int id ) {
        super();
        this.id = id;
    }

    @Override
    public MedalDialogModel createModel() {
        return new MedalDialogModel(id);
    }
    /**
     * Starts false, so isOnResumeLoad returns false until setLoad(true) is called.
     */
    private boolean isLoad;

    public void setLoad(boolean load) {
        isLoad = load;
    }

    @Override
    public boolean isOnResumeLoad(){
        return isLoad;
    }
}
