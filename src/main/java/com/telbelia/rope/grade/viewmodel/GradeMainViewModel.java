/*
 * View model for a grade screen whose data is a list of LevelBean; it builds a GradeMainModel and
 * passes getRules straight to it.
 */
package com.telbelia.rope.grade.viewmodel;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.rope.grade.beans.LevelBean;
import com.telbelia.rope.grade.model.GradeMainModel;

import java.util.List;

public class GradeMainViewModel extends BaseMvvmViewModel<GradeMainModel, List<LevelBean>> {

    @Override
    public GradeMainModel createModel() {
        return new GradeMainModel(false,null,null);
    }

    public void getRules(){
        model.getRules();
    }
}
