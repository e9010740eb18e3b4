/*
 * Extends BaseBean parameterized with itself and adds a plan version number plus two lists: one of
 * ServerRecommendPlan.RecommendPlanAct entries and one of RecommendPlan entries. The setters store
 * the given list references as they are. All three values stay 0 or null until set.
 */
package com.cj.common.bean;

import com.cj.base.bean.BaseBean;
import com.cj.base.bean.FreeTrain.bean.RecommendPlan;
import com.cj.base.bean.FreeTrain.bean.ServerRecommendPlan;

import java.util.List;

public class CurriculumNetBean extends BaseBean<CurriculumNetBean> {

    /**
     * The version is a plain int, and nothing here checks it against either list.
     */
    private int recommendPlanVersion;
    private List<ServerRecommendPlan.RecommendPlanAct> recommendPlanActList;
    private List<RecommendPlan> recommendPlanList;

    public int getRecommendPlanVersion() {
        return recommendPlanVersion;
    }

    public void setRecommendPlanVersion(int recommendPlanVersion) {
        this.recommendPlanVersion = recommendPlanVersion;
    }

    public List<ServerRecommendPlan.RecommendPlanAct> getRecommendPlanActList() {
        return recommendPlanActList;
    }

    public void setRecommendPlanActList(List<ServerRecommendPlan.RecommendPlanAct> recommendPlanActList) {
        this.recommendPlanActList = recommendPlanActList;
    }

    public List<RecommendPlan> getRecommendPlanList() {
        return recommendPlanList;
    }

    public void setRecommendPlanList(List<RecommendPlan> recommendPlanList) {
        this.recommendPlanList = recommendPlanList;
    }

}
