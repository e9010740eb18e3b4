/*
 * Creates the NoticeModel that backs a list of NoticeBean items; all other behaviour comes from
 * BaseMvvmViewModel.
 */
package com.telbelia.sdb.mvvm.viewmodels;

import com.cj.common.bean.NoticeBean;
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.sdb.mvvm.model.NoticeModel;

import java.util.List;

public class NoticeViewModel extends BaseMvvmViewModel<NoticeModel, List<NoticeBean>> {


    @Override
    public NoticeModel createModel() {
        return new NoticeModel(false, null, null);
    }
}
