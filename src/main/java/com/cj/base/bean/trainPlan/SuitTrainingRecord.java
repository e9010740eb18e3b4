/*
 * Holds one training session record: the plan and day plan it belongs to, the user, start and end
 * times, heart rate before and after, an upload flag, loop counts, completion and overload rates,
 * time consumed and a list of per-group action records. A second group of fields serves
 * self-selected training: template id, number of days, action, count per set, number of sets,
 * dumbbell load, ptpId and fill time. These are reached only through setters and getters, while
 * the two argument constructors and toObject cover the session fields. toObject flattens the
 * session into a fixed-position array, and toString prints most fields.
 */
package com.cj.base.bean.trainPlan;

import java.util.List;

public class SuitTrainingRecord {
    /**
     * 主键
     */
    private int id;
    /**
     * 用户训练计划Id
     */
    private int uptpId;
    /**
     * 用户ID
     */
    private long userId;

    /**
     * 每日训练计划ID
     */
    private int dtpId;
    /**
     * 开始时间
     */
    private long startTime;
    /**
     * 结束时间
     */
    private long endTime;
    /**
     * 记录类型
     */
    private String recordType;
    /**
     * 运动前心率
     */
    private int moveHeartBefore;
    /**
     * 运动后心率
     */
    private int moveHeartAfter;
    /**
     * 是否需要上传
     */
    public String isUpload;
    /**
     * 本次训练循环周期
     */
    private int periodLoopTimes;
    /**
     * 日内训练完成个数
     */
    private int dayLoopTimes;
    /**
     * 完成度
     */
    private float completeRate;
    /**
     * 超负荷率
     */
    private float overLoadRate;
    /**
     * 消耗时间
     */
    private float timeConsume;
    /**
     * 组动作训练记录
     */
    private List<GounpActTraingRecord> listgounpActTrainingRecord;

    //自主选择训练
    private int rpId;  //选择的模板id
    //自主选择为收藏模板使用
    private int planDays;  //此次使用多少天
    /**
     * Like rpId above and the other fields down to fillTime, this is set only through its setter.
     * Neither constructor assigns it, and toObject leaves it out.
     */
    private int actid;
    private int countnum;  //每组多少个
    private int grid;   //多少组
    private float dumbbellBL;  //哑铃负重
    private int ptpId;
    //自主选择为记录时间
    private long fillTime;

    public int getRpId() {
        return rpId;
    }

    public void setRpId(int rpId) {
        this.rpId = rpId;
    }

    /**
     * Leaves every number at 0 and the upload flag, record type and group list at null. Callers
     * fill what they need through setters.
     */
    public SuitTrainingRecord(){

    }

    /**
     * Sets the core session fields only. id, userId, the loop counts, both rates, timeConsume and
     * the group list keep their defaults of 0 or null. dtpId and isUpload come last, after the
     * heart rates, not in field order.
     */
    public SuitTrainingRecord(int uptpId, long startTime, long endTime, String recordType, int moveHeartBefore, int moveHeartAfter, int dtpId, String isUpload) {
        this.id=this.id;
        this.uptpId = uptpId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.recordType = recordType;
        this.moveHeartBefore = moveHeartBefore;
        this.moveHeartAfter = moveHeartAfter;
        this.dtpId = dtpId;
        this.isUpload = isUpload;
    }

    /**
     * Fills every session field, including id and the group list, but not userId, which stays 0
     * until setUserId is called. The list is kept by reference, not copied.
     */
    public SuitTrainingRecord(int id, int uptpId, long startTime, long endTime, String recordType, int moveHeartBefore, int moveHeartAfter, int dtpId, String isUpload, int periodLoopTimes, int dayLoopTimes, float completeRate, float overLoadRate, float timeConsume, List<GounpActTraingRecord> listgounpActTrainingRecord) {
        this.id = id;
        this.uptpId = uptpId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.recordType = recordType;
        this.moveHeartBefore = moveHeartBefore;
        this.moveHeartAfter = moveHeartAfter;
        this.dtpId = dtpId;
        this.isUpload = isUpload;
        this.periodLoopTimes = periodLoopTimes;
        this.dayLoopTimes = dayLoopTimes;
        this.completeRate = completeRate;
        this.overLoadRate = overLoadRate;
        this.timeConsume = timeConsume;
        this.listgounpActTrainingRecord = listgounpActTrainingRecord;
    }
    /**
     * Builds a 15-slot array in a fixed order. Slot 0 is always null instead of id. Slots 1 to 13
     * follow this class's longer constructor from uptpId to timeConsume. userId goes last in slot
     * 14, although it is declared third. Primitives are boxed, so a completeRate of 0.8f becomes a
     * Float. The slots carry no names, so inserting or reordering one shifts every later value for
     * whoever indexes into the array.
     */
    public Object[] toObject(){
        return new Object[]{null,uptpId,startTime,endTime,recordType,moveHeartBefore,moveHeartAfter,dtpId,isUpload,periodLoopTimes,dayLoopTimes,completeRate,overLoadRate,timeConsume,userId};
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUptpId() {
        return uptpId;
    }

    public void setUptpId(int uptpId) {
        this.uptpId = uptpId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getDtpId() {
        return dtpId;
    }

    public void setDtpId(int dtpId) {
        this.dtpId = dtpId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public int getMoveHeartBefore() {
        return moveHeartBefore;
    }

    public void setMoveHeartBefore(int moveHeartBefore) {
        this.moveHeartBefore = moveHeartBefore;
    }

    public int getMoveHeartAfter() {
        return moveHeartAfter;
    }

    public void setMoveHeartAfter(int moveHeartAfter) {
        this.moveHeartAfter = moveHeartAfter;
    }

    public String getIsUpload() {
        return isUpload;
    }

    /**
     * The flag is a String rather than a boolean, so any text, including null, is accepted as is.
     */
    public void setIsUpload(String isUpload) {
        this.isUpload = isUpload;
    }

    public int getPeriodLoopTimes() {
        return periodLoopTimes;
    }

    public void setPeriodLoopTimes(int periodLoopTimes) {
        this.periodLoopTimes = periodLoopTimes;
    }

    public int getDayLoopTimes() {
        return dayLoopTimes;
    }

    public void setDayLoopTimes(int dayLoopTimes) {
        this.dayLoopTimes = dayLoopTimes;
    }

    public float getCompleteRate() {
        return completeRate;
    }

    public void setCompleteRate(float completeRate) {
        this.completeRate = completeRate;
    }

    public float getOverLoadRate() {
        return overLoadRate;
    }

    public void setOverLoadRate(float overLoadRate) {
        this.overLoadRate = overLoadRate;
    }

    public float getTimeConsume() {
        return timeConsume;
    }

    public void setTimeConsume(float timeConsume) {
        this.timeConsume = timeConsume;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * record. It returns null if no list was ever set.
     */
    public List<GounpActTraingRecord> getListgounpActTrainingRecord() {
        return listgounpActTrainingRecord;
    }

    public void setListgounpActTrainingRecord(List<GounpActTraingRecord> listgounpActTrainingRecord) {
        this.listgounpActTrainingRecord = listgounpActTrainingRecord;
    }

    public int getPlanDays() {
        return planDays;
    }

    public void setPlanDays(int planDays) {
        this.planDays = planDays;
    }

    public int getActid() {
        return actid;
    }

    public void setActid(int actid) {
        this.actid = actid;
    }

    public int getCountnum() {
        return countnum;
    }

    public void setCountnum(int countnum) {
        this.countnum = countnum;
    }

    public int getGrid() {
        return grid;
    }

    public void setGrid(int grid) {
        this.grid = grid;
    }

    public float getDumbbellBL() {
        return dumbbellBL;
    }

    public void setDumbbellBL(float dumbbellBL) {
        this.dumbbellBL = dumbbellBL;
    }

    public int getPtpId() {
        return ptpId;
    }

    public void setPtpId(int ptpId) {
        this.ptpId = ptpId;
    }

    public long getFillTime() {
        return fillTime;
    }

    public void setFillTime(long fillTime) {
        this.fillTime = fillTime;
    }

    @Override
    public String toString() {
        // The group list is printed through the list's own toString, so each element's toString
        // appears inline. The self-selection fields follow the session fields.
        return "SuitTrainingRecord{" +
                "id=" + id +
                ", uptpId=" + uptpId +
                ", userId=" + userId +
                ", dtpId=" + dtpId +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", recordType='" + recordType + '\'' +
                ", moveHeartBefore=" + moveHeartBefore +
                ", moveHeartAfter=" + moveHeartAfter +
                ", isUpload='" + isUpload + '\'' +
                ", periodLoopTimes=" + periodLoopTimes +
                ", dayLoopTimes=" + dayLoopTimes +
                ", completeRate=" + completeRate +
                ", overLoadRate=" + overLoadRate +
                ", timeConsume=" + timeConsume +
                ", listgounpActTrainingRecord=" + listgounpActTrainingRecord +
                ", planDays=" + planDays +
                ", actid=" + actid +
                ", countnum=" + countnum +
                ", grid=" + grid +
                ", dumbbellBL=" + dumbbellBL +
                ", ptpId=" + ptpId +
                ", fillTime=" + fillTime +
                '}';
    }
}
