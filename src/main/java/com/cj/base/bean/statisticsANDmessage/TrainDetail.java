/*
 * Carries one training record row, with its identifiers, counts and duration all held as text,
 * plus fields used only by statistics views. A record can nest further TrainDetail records in
 * trainDetailList, so a summary tagged by recordType can hold its own detail rows, and errInfo
 * attaches error messages. Values come in through one of the two full constructors, or through the
 * no-argument constructor followed by setters. sameActIdCount is set only through its setter.
 * Nothing here parses or totals the text counts; that is left to the code that reads them.
 */
package com.cj.base.bean.statisticsANDmessage;

import java.util.List;

/**
 * describe a bean,storage training data table record field
 */
public class TrainDetail {
    /**
     *itself field
     */
    private String id;
    /**
     * Every record field is a String, including counts such as allnum, perfectnum and errnum. A
     * value like "12" must be parsed by the caller before any arithmetic, and null stays null.
     */
    private String userid;
    private String datetime;
    private String trainname;
    private String allnum;
    private String perfectnum;
    private String errnum;
    private String longtime;
    private String code;
    private String sum;
    private String actId;
    private String actBl;
    /**
     * Statistical table usage field
     */
    private int sameActIdCount;
    private String recordType;//Year month record
    private List<TrainDetail> trainDetailList;//Nested detail records
    private List<String> errInfo;//Error information entries

    public List<String> getErrInfo() {
        return errInfo;
    }

    public void setErrInfo(List<String> errInfo) {
        this.errInfo = errInfo;
    }

    /**
     * Leaves every reference field null and sameActIdCount at 0, for code that fills the record
     * through setters.
     */
    public TrainDetail() {}

    /**
     * Full form that sets every field except sameActIdCount, which keeps its default of 0. The two
     * lists are stored as the very references passed in, so later changes to those lists show
     * through this record.
     */
    public TrainDetail(String id, String userid, String datetime, String trainname,
                       String allnum, String perfectnum, String errnum,
                       String longtime, String code, String sum, String actId, String actBl,String recordType, List<TrainDetail> trainDetailList, List<String> errInfo) {
        this.id = id;
        this.userid = userid;
        this.datetime = datetime;
        this.trainname = trainname;
        this.allnum = allnum;
        this.perfectnum = perfectnum;
        this.errnum = errnum;
        this.longtime = longtime;
        this.code = code;
        this.sum = sum;
        this.actId = actId;
        this.actBl = actBl;
        this.recordType = recordType;
        this.trainDetailList = trainDetailList;
        this.errInfo = errInfo;
    }

    /**
     * Same as the constructor above minus errInfo, which stays null here, so readers of getErrInfo
     * must allow for null.
     */
    public TrainDetail(String id, String userid, String datetime, String trainname,
                       String allnum, String perfectnum, String errnum,
                       String longtime, String code, String sum, String actId, String actBl,String recordType, List<TrainDetail> trainDetailList) {
        this.id = id;
        this.userid = userid;
        this.datetime = datetime;
        this.trainname = trainname;
        this.allnum = allnum;
        this.perfectnum = perfectnum;
        this.errnum = errnum;
        this.longtime = longtime;
        this.code = code;
        this.sum = sum;
        this.actId = actId;
        this.actBl = actBl;
        this.recordType = recordType;
        this.trainDetailList = trainDetailList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getTrainname() {
        return trainname;
    }

    public void setTrainname(String trainname) {
        this.trainname = trainname;
    }

    public String getAllnum() {
        return allnum;
    }

    public void setAllnum(String allnum) {
        this.allnum = allnum;
    }

    public String getPerfectnum() {
        return perfectnum;
    }

    public void setPerfectnum(String perfectnum) {
        this.perfectnum = perfectnum;
    }

    public String getErrnum() {
        return errnum;
    }

    public void setErrnum(String errnum) {
        this.errnum = errnum;
    }

    public String getLongtime() {
        return longtime;
    }

    public void setLongtime(String longtime) {
        this.longtime = longtime;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getActBl() {
        return actBl;
    }

    public void setActBl(String actBl) {
        this.actBl = actBl;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public List<TrainDetail> getTrainDetailList() {
        return trainDetailList;
    }

    public void setTrainDetailList(List<TrainDetail> trainDetailList) {
        this.trainDetailList = trainDetailList;
    }

    /**
     * Returns 0 unless setSameActIdCount was called, since neither constructor assigns it.
     */
    public int getSameActIdCount() {
        return sameActIdCount;
    }

    public void setSameActIdCount(int sameActIdCount) {
        this.sameActIdCount = sameActIdCount;
    }

    /**
     * Prints every field except errInfo. sameActIdCount is quoted like the strings although it is
     * an int. trainDetailList is printed through the list's own toString, which calls toString on
     * each nested record in turn.
     */
    @Override
    public String toString() {
        return "TrainDetail{" +
                "id='" + id + '\'' +
                ", userid='" + userid + '\'' +
                ", datetime='" + datetime + '\'' +
                ", trainname='" + trainname + '\'' +
                ", allnum='" + allnum + '\'' +
                ", perfectnum='" + perfectnum + '\'' +
                ", errnum='" + errnum + '\'' +
                ", longtime='" + longtime + '\'' +
                ", code='" + code + '\'' +
                ", sum='" + sum + '\'' +
                ", actId='" + actId + '\'' +
                ", actBl='" + actBl + '\'' +
                ", sameActIdCount='" + sameActIdCount + '\'' +
                ", recordType='" + recordType + '\'' +
                ", trainDetailList=" + trainDetailList +
                '}';
    }
}
