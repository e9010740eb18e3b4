/*
 * Builds a CurriculumModel and keeps it in a field so the selected categories can be forwarded to
 * it later.
 */
package com.telbelia.sdb.mvvm.viewmodels;

import com.cj.base.bean.FreeTrain.bean.RecommendPlan;
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.sdb.mvvm.model.CurriculumModel;

import java.util.HashMap;
import java.util.List;

public class CurriculumViewModel extends BaseMvvmViewModel<CurriculumModel, List<RecommendPlan>>{

    private CurriculumModel curriculumModel;

    @Override
    public CurriculumModel createModel() {
        return curriculumModel = new CurriculumModel(true, "curriculum", null, 0);
    }

    /**
     * 设置数据源
     */
    public void setData(HashMap<String, List<String>> sureChooseMap){//设置选中的分类
        // curriculumModel is only assigned in createModel, so this must run after that, or it
        // throws.
        curriculumModel.setData(sureChooseMap);
    }
}
