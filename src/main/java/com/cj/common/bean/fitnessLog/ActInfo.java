/*
 * Describes one exercise action in a workout log. It holds descriptive texts, planned count and
 * number, body-area type, heart rate, weight, group position and number, algorithm id, ActFileInfo
 * media references and an instrument list. realTime and realNumber record what was actually
 * performed. The copy constructor produces an instance whose scalar fields can be edited
 * independently of the source. Numbers and flags are primitives and read 0 or false when unset,
 * while object fields read null.
 */
package com.cj.common.bean.fitnessLog;

import com.cj.common.bean.ActFileInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, writing an instance also writes every non-null ActFileInfo,
 * List and Instrument it refers to. Those objects must themselves be serializable or writing fails
 * with NotSerializableException.
 */
public class ActInfo implements Serializable {
    /**
     * actName : 动作名称
     * actMemo : 动作描述
     * deviceCategory: 器材类型
     * actPicPath : 动作图片路径
     * count : 一组个数
     * number : 动作个数
     * type : 此动作针对身体区域s
     * point : 动作要点
     * actType : 动作休息点类型
     * actNameFile : {}
     * pointFiles : []
     * actRestTime : 0
     * realTime: 实际动作时间
     * realNumber:实际动作个数
     */

    private static final long serialVersionUID = 216984490362485417L;

    private String actName;
    private String actMemo;
    private String actPicPath;
    private int count;
    private int number;
    private int type;
    //心率
    private int bpm;
    /**
     * The getter is isMerged() and the setter setMerged(), so JavaBeans-style tools see this as a
     * property named merged.
     */
    private boolean isMerged;
    private boolean ifCustom;      //是否是用户创建

    private String point;
    private String actType;
    private ActFileInfo actNameFile;
    private List<ActFileInfo> pointFiles;
    private ActFileInfo actVideoFile;

    //镜面训练力量动作
    private ActFileInfo actVideoFileRight;

    /**
     * Stored as an int and only passed through; this class applies no range or unit to it.
     */
    private int actRestTime;  //是否需要休息
    private int realTime;
    private int realNumber;

    //动作统计时分组
    private int groupPosition;
    /**
     * groupPosition and groupNumber are set by callers when actions are grouped; nothing here
     * derives or checks them.
     */
    private int groupNumber;
    //动作的重量
    private float weight;
    //算法id
    private int algorithmId;
    //腰肌劳损
    private boolean lumbarDiseases;

    private String deviceCategory;//器材类型
    /**
     * Kept by reference, like pointFiles, so it is shared with any copy made by the copy
     * constructor.
     */
    private List<Instrument> instrumentList;//器材集合

    private boolean ifAlternate;//是否是交替动作


    public boolean getIfAlternate() {
        return ifAlternate;
    }

    public void setIfAlternate(boolean ifAlternate) {
        this.ifAlternate = ifAlternate;
    }


    /**
     * Returns the stored list itself; adding to it also changes every ActInfo copied from or into
     * this one, since copies share the list.
     */
    public List<Instrument> getInstrumentList() {
        return instrumentList;
    }

    public void setInstrumentList(List<Instrument> instrumentList) {
        this.instrumentList = instrumentList;
    }

    public boolean isIfCustom() {
        return ifCustom;
    }

    public void setIfCustom(boolean ifCustom) {
        this.ifCustom = ifCustom;
    }

    public void setDeviceCategory(String deviceCategory) {
        this.deviceCategory = deviceCategory;
    }


    public String getDeviceCategory() {
        return deviceCategory;
    }

    public void setLumbarDiseases(boolean lumbarDiseases) {
        this.lumbarDiseases = lumbarDiseases;
    }

    public boolean isLumbarDiseases() {
        return lumbarDiseases;
    }

    public int getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(int groupNumber) {
        this.groupNumber = groupNumber;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public int getRealTime() {
        return realTime;
    }

    public void setRealTime(int realTime) {
        this.realTime = realTime;
    }

    public int getRealNumber() {
        return realNumber;
    }

    public void setRealNumber(int realNumber) {
        this.realNumber = realNumber;
    }

    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getActMemo() {
        return actMemo;
    }

    public void setActMemo(String actMemo) {
        this.actMemo = actMemo;
    }

    public String getActPicPath() {
        return actPicPath;
    }

    public void setActPicPath(String actPicPath) {
        this.actPicPath = actPicPath;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public ActFileInfo getActNameFile() {
        return actNameFile;
    }

    public void setActNameFile(ActFileInfo actNameFile) {
        this.actNameFile = actNameFile;
    }

    public List<ActFileInfo> getPointFiles() {
        return pointFiles;
    }

    public void setPointFiles(List<ActFileInfo> pointFiles) {
        this.pointFiles = pointFiles;
    }

    public ActFileInfo getActVideoFile() {
        return actVideoFile;
    }

    public void setActVideoFile(ActFileInfo actVideoFile) {
        this.actVideoFile = actVideoFile;
    }

    public int getActRestTime() {
        return actRestTime;
    }

    public void setActRestTime(int actRestTime) {
        this.actRestTime = actRestTime;
    }

    public ActFileInfo getActVideoFileRight() {
        return actVideoFileRight;
    }

    public void setActVideoFileRight(ActFileInfo actVideoFileRight) {
        this.actVideoFileRight = actVideoFileRight;
    }

    /**
     * Paired with setMerged(boolean); both read and write the isMerged field.
     */
    public boolean isMerged() {
        return isMerged;
    }

    public void setMerged(boolean merged) {
        isMerged = merged;
    }

    public int getAlgorithmId() {
        return algorithmId;
    }

    public void setAlgorithmId(int algorithmId) {
        this.algorithmId = algorithmId;
    }

    /**
     * Prints 15 fields under the label ActDTO. It leaves out isMerged, ifCustom, actVideoFile,
     * actVideoFileRight, groupPosition, groupNumber, weight, algorithmId, lumbarDiseases,
     * instrumentList and ifAlternate. Two instances that differ only in those fields therefore log
     * identically.
     */
    @Override
    public String toString() {
        return "ActDTO{" +
                "actName='" + actName + '\'' +
                ", actMemo='" + actMemo + '\'' +
                ", deviceCategory='" + deviceCategory + '\'' +
                ", actPicPath='" + actPicPath + '\'' +
                ", count=" + count +
                ", number=" + number +
                ", type=" + type +
                ", bpm=" + bpm +
                ", point='" + point + '\'' +
                ", actType='" + actType + '\'' +
                ", actNameFile=" + actNameFile +
                ", pointFiles=" + pointFiles +
                ", actRestTime=" + actRestTime +
                ", realTime=" + realTime +
                ", realNumber=" + realNumber +
                '}';
    }

    /**
     * Copies every one of the 26 instance fields from the source. Strings and primitives become
     * independent, but actNameFile, pointFiles, actVideoFile, actVideoFileRight and instrumentList
     * are copied as references. For example, copy.getPointFiles().add(x) also adds x to the
     * source's list. A null argument throws NullPointerException on the first field read. A field
     * added to the class must also be added here, or copies silently get its default value.
     */
    public ActInfo(ActInfo actInfo) {
        actName = actInfo.actName;
        actMemo = actInfo.actMemo;
        actPicPath = actInfo.actPicPath;
        count = actInfo.count;
        number = actInfo.number;
        type = actInfo.type;
        bpm = actInfo.bpm;
        isMerged = actInfo.isMerged;
        ifCustom = actInfo.ifCustom;
        point = actInfo.point;
        actType = actInfo.actType;
        actNameFile = actInfo.actNameFile;
        // Only the reference is copied here, so source and copy use one list object.
        pointFiles = actInfo.pointFiles;
        actVideoFile = actInfo.actVideoFile;
        actVideoFileRight = actInfo.actVideoFileRight;
        actRestTime = actInfo.actRestTime;
        realTime = actInfo.realTime;
        realNumber = actInfo.realNumber;
        groupPosition = actInfo.groupPosition;
        groupNumber = actInfo.groupNumber;
        weight = actInfo.weight;
        algorithmId = actInfo.algorithmId;
        lumbarDiseases = actInfo.lumbarDiseases;
        deviceCategory = actInfo.deviceCategory;
        instrumentList = actInfo.instrumentList;
        ifAlternate = actInfo.ifAlternate;
    }

    /**
     * Declaring the copy constructor removes Java's implicit no-argument constructor, so this one
     * restores new ActInfo() with all fields at their defaults.
     */
    public ActInfo() {
    }
}
