/*
 * Supplies the exam list screen with its model: createModel builds an ExamListModel from false and
 * two null arguments, and the data type is a list of ExamListBean.
 */
package com.telbelia.rope.exam.viewmodel;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.rope.exam.beans.ExamListBean;
import com.telbelia.rope.exam.model.ExamListModel;

import java.util.List;

public class ExamListViewModel extends BaseMvvmViewModel<ExamListModel, List<ExamListBean>> {

    @Override
    public ExamListModel createModel() {
        return new ExamListModel(false, null, null);
    }

}
