/*
 * Holds one action in a training group in one of two forms, chosen by actType. Every field except
 * actList has a setter.
 */
package com.cj.common.bean.fitnessLog;

import java.util.List;

/**
 * 训练分组里的一个动作。actType 为 SINGLE 时 actInfo 为该动作，否则 actList 为组合里的动作；ifAuto 为自动填充的热身占位。
 */
public class CreateRecommendInfo {
    private String actName;
    private String actType;
    /**
     * False by default, so an entry counts as a real action unless setIfAuto(true) is called.
     */
    private boolean ifAuto;
    private RecommendGroupInfo actInfo;
    /**
     * Has no setter, so the list cannot be replaced through this class; changes go through the
     * list that getActList returns.
     */
    private List<RecommendGroupInfo> actList;

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public boolean isIfAuto() {
        return ifAuto;
    }

    public void setIfAuto(boolean ifAuto) {
        this.ifAuto = ifAuto;
    }

    public RecommendGroupInfo getActInfo() {
        return actInfo;
    }

    public void setActInfo(RecommendGroupInfo actInfo) {
        this.actInfo = actInfo;
    }

    public List<RecommendGroupInfo> getActList() {
        return actList;
    }
}
