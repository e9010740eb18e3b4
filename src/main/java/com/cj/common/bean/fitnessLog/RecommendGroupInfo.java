/*
 * Describes one recommended action entry. It holds an action id and name, a number with its unit
 * string, a group count, a sequence position, two rest values, an algorithm id, a float weight and
 * a video path. Number fields are primitives that read 0 when unset, and Strings read null. Only
 * the plain setters and getters change or expose the data; nothing is computed from it.
 */
package com.cj.common.bean.fitnessLog;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so serializing an instance needs no other serializable
 * types.
 */
public class RecommendGroupInfo implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 7469985646229625781L;
    /**
     * actId : 0
     * number : 0
     * unit : string
     * groupNum : 0
     * actName : 动作名称
     * seq : 0
     * afterGroupRest : 0
     * interGroupRest : 0
     */

    private int actId;
    /**
     * Paired with unit, which names what number counts; this class stores both without checking
     * that they match.
     */
    private int number;
    private String unit;
    private int groupNum;
    private String actName;
    /**
     * seq gives this entry's position; nothing here sorts by it or checks for duplicates.
     */
    private int seq;
    /**
     * afterGroupRest and interGroupRest are stored as plain ints with no unit or range enforced
     * here.
     */
    private int afterGroupRest;
    private int interGroupRest;

    // 算法id
    private int algorithmId;
    /**
     * weight is a float that defaults to 0.0f; videoPath and algorithmId, like weight, have no key
     * in the sample above.
     */
    private float weight;
    private String videoPath;

    public void setAlgorithmId(int algorithmId) {
        this.algorithmId = algorithmId;
    }

    public int getAlgorithmId() {
        return algorithmId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getActId() {
        return actId;
    }

    public void setActId(int actId) {
        this.actId = actId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getAfterGroupRest() {
        return afterGroupRest;
    }

    public void setAfterGroupRest(int afterGroupRest) {
        this.afterGroupRest = afterGroupRest;
    }

    public int getInterGroupRest() {
        return interGroupRest;
    }

    public void setInterGroupRest(int interGroupRest) {
        this.interGroupRest = interGroupRest;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    /**
     * Prints every field except algorithmId and videoPath. Two entries that differ only in those
     * two fields produce the same text.
     */
    @Override
    public String toString() {
        return "RecommendGroupInfo{" +
                "actId=" + actId +
                ", number=" + number +
                ", unit='" + unit + '\'' +
                ", groupNum='" + groupNum + '\'' +
                ", actName='" + actName + '\'' +
                ", seq=" + seq +
                ", afterGroupRest=" + afterGroupRest +
                ", interGroupRest=" + interGroupRest +
                ", weight=" + weight +
                '}';
    }


}
