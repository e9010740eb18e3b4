/*
 * Describes one function group, with an int id, a name, a boxed auto flag and its list of
 * CreateRecommendInfo items. It also carries a select flag that has no key in the sample.
 */
package com.cj.common.bean.fitnessLog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateGroupInfo {

    /**
     * id : 852
     * funcGroupName : 臀肌能力
     * ifAuto : false
     * actVO : [{"id":2323,"actName":"大重量深蹲","actMemo":"大重量训练，学会站起来","type":1,"unit":"kg","number":20,"groupNum":4,"seq":1}]
     */

    private int id;
    private String funcGroupName;
    /**
     * Boxed Boolean, so an absent value stays null; if (getIfAuto()) then throws
     * NullPointerException instead of treating it as false.
     */
    private Boolean ifAuto;
    /**
     * Gson reads and writes this list under the key actVO instead of the field name; renaming the
     * field is harmless, but changing the annotation value breaks the mapping.
     */
    @SerializedName("actVO")
    private List<CreateRecommendInfo> mCreateRecommendInfos;
    /**
     * Primitive boolean, so it starts false and never reads null, unlike ifAuto.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFuncGroupName() {
        return funcGroupName;
    }

    public void setFuncGroupName(String funcGroupName) {
        this.funcGroupName = funcGroupName;
    }

    public Boolean getIfAuto() {
        return ifAuto;
    }

    public void setIfAuto(Boolean ifAuto) {
        this.ifAuto = ifAuto;
    }

    /**
     * Returns the stored list itself, or null when the actVO key was absent.
     */
    public List<CreateRecommendInfo> getCreateRecommendInfos() {
        return mCreateRecommendInfos;
    }

    public void setCreateRecommendInfos(List<CreateRecommendInfo> createRecommendInfos) {
        mCreateRecommendInfos = createRecommendInfos;
    }

}
