/*
 * Describes one training action: identity, calorie and heart-rate baselines, media paths and ids,
 * timing and prompt settings, plus page and rows for paged queries. Most fields are public and
 * also have getters and setters, so they can be read either way; page, rows and the fields after
 * them are private and reachable only through accessors. toObject flattens a chosen subset of
 * fields into a positional array, and toString dumps every field as text. The class is
 * Serializable, and every field type it uses (int, String, Integer, Float) is serializable too.
 */
package com.cj.base.bean.trainPlan;

import java.io.Serializable;

/**
 * Describe the action ActBean
 */
public class Act implements Serializable {
	/**
	 * Fixed at 1, so Java serialization treats instances written before a field change as
	 * compatible with this class; it has to change when the field set changes incompatibly.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Action id
	 */
	public int actId;
	
	/**
	 * Basic calorie consumption
	 */
	public int baseCal;
	
	/**
	 * Basic heart rate
	 */
	public int baseHeartRate;
	
	/**
	 * Is it enabled
	 */
	public String enable;
	
	/**
	 * Video path
	 */
	public String videoPath;
	
	/**
	 * Sort
	 */
	public int seq;
	
	/**
	 * Remarks
	 */
	public String memo;
	
	/**
	 * Operation diagram path
	 */
	public String picPath;
	
	/**
	 * Action name
	 */
	public String actName;
	
	/**
	 * Server path
	 */
	public String picserPath;
	
	/**
	 * Delete mark
	 */
	public String remarkDelete;
	
	/**
	 * Action unlock icon path
	 */
	public String picPathFree;
	
	/**
	 * First video id
	 */
	public Integer video1Id;
	
	/**
	 * Second video id
	 */
	public Integer video2Id;
	
	/**
	 * Video playback queue
	 */
	public String videoSeq;
	
	/**
	 * Action duration
	 */
	public int timeConsume;
	/**
	 * Time counting type
	 */
	public String timeCountType;
	/**
	 * Action prompt (voice) ids
	 */
	public String actPoints;
	/**
	 * Action intensity type
	 */
	public String actType;
	
	/**
	 * Paging inputs, not part of the action itself. toObject leaves page and rows out, but
	 * toString prints them.
	 */
	private Integer page;//For paging
	
	private Integer rows;//For paging
	
	/**
	 * A nullable Float, so toObject places null in its 18th slot when no multiple is set.
	 */
	private Float multiple;//Constant multiplied by the total time of the movement
	
	private String actMain;//Acupoint selection within a motion
	
	/**
	 * Like i18nMemoId, this is kept out of toObject; only the accessors and toString expose it.
	 */
	private Integer i18nId;
	
	private Integer i18nMemoId;
	
	/**
	 * These three video ids fill the last three slots of toObject (20th to 22nd) and may be null.
	 */
	private Integer videoExplainId;
	
	private Integer videoSideId;
	
	private Integer videoFeatureId;

	/**
	 * Returns 22 values in a fixed order that differs from declaration order: actId, actName,
	 * baseCal, baseHeartRate, seq, picPath, video1Id, video2Id, videoSeq, enable, memo,
	 * remarkDelete, picPathFree, timeConsume, actType, timeCountType, actPoints, multiple,
	 * actMain, videoExplainId, videoSideId, videoFeatureId. videoPath, picserPath, page, rows,
	 * i18nId and i18nMemoId are left out, and int fields are boxed to Integer. Any consumer
	 * reading by position breaks if an element is inserted or moved.
	 */
	public Object[] toObject() {
		Object[] objects = {
			actId,actName,baseCal,baseHeartRate,seq,picPath,video1Id,video2Id,videoSeq,enable,memo,remarkDelete,picPathFree,timeConsume,actType,timeCountType,actPoints,multiple,actMain,
				videoExplainId,videoSideId,videoFeatureId
		};
		return objects;
	}
	
	public int getActId() {
		return actId;
	}

	public void setActId(int actId) {
		this.actId = actId;
	}

	public int getBaseCal() {
		return baseCal;
	}

	public void setBaseCal(int baseCal) {
		this.baseCal = baseCal;
	}

	public int getBaseHeartRate() {
		return baseHeartRate;
	}

	public void setBaseHeartRate(int baseHeartRate) {
		this.baseHeartRate = baseHeartRate;
	}

	public String getEnable() {
		return enable;
	}

	public void setEnable(String enable) {
		this.enable = enable;
	}

	public String getVideoPath() {
		return videoPath;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getActName() {
		return actName;
	}

	public void setActName(String actName) {
		this.actName = actName;
	}

	public String getPicserPath() {
		return picserPath;
	}

	public void setPicserPath(String picserPath) {
		this.picserPath = picserPath;
	}

	public String getRemarkDelete() {
		return remarkDelete;
	}

	public void setRemarkDelete(String remarkDelete) {
		this.remarkDelete = remarkDelete;
	}

	public String getPicPathFree() {
		return picPathFree;
	}

	public void setPicPathFree(String picPathFree) {
		this.picPathFree = picPathFree;
	}

	public Integer getVideo1Id() {
		return video1Id;
	}

	public void setVideo1Id(Integer video1Id) {
		this.video1Id = video1Id;
	}

	public Integer getVideo2Id() {
		return video2Id;
	}

	public void setVideo2Id(Integer video2Id) {
		this.video2Id = video2Id;
	}

	public String getVideoSeq() {
		return videoSeq;
	}

	public void setVideoSeq(String videoSeq) {
		this.videoSeq = videoSeq;
	}

	public int getTimeConsume() {
		return timeConsume;
	}

	public void setTimeConsume(int timeConsume) {
		this.timeConsume = timeConsume;
	}

	public String getTimeCountType() {
		return timeCountType;
	}

	public void setTimeCountType(String timeCountType) {
		this.timeCountType = timeCountType;
	}

	public String getActPoints() {
		return actPoints;
	}

	public void setActPoints(String actPoints) {
		this.actPoints = actPoints;
	}

	public String getActType() {
		return actType;
	}

	public void setActType(String actType) {
		this.actType = actType;
	}

	/**
	 * Returns null rather than 0 when no page was set, since page is an Integer.
	 */
	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getRows() {
		return rows;
	}

	public void setRows(Integer rows) {
		this.rows = rows;
	}

	public Float getMultiple() {
		return multiple;
	}

	public void setMultiple(Float multiple) {
		this.multiple = multiple;
	}

	public String getActMain() {
		return actMain;
	}

	public void setActMain(String actMain) {
		this.actMain = actMain;
	}

	public Integer getI18nId() {
		return i18nId;
	}

	public void setI18nId(Integer i18nId) {
		this.i18nId = i18nId;
	}

	public Integer getI18nMemoId() {
		return i18nMemoId;
	}

	public void setI18nMemoId(Integer i18nMemoId) {
		this.i18nMemoId = i18nMemoId;
	}

	public Integer getVideoExplainId() {
		return videoExplainId;
	}

	public void setVideoExplainId(Integer videoExplainId) {
		this.videoExplainId = videoExplainId;
	}

	public Integer getVideoSideId() {
		return videoSideId;
	}

	public void setVideoSideId(Integer videoSideId) {
		this.videoSideId = videoSideId;
	}

	public Integer getVideoFeatureId() {
		return videoFeatureId;
	}

	public void setVideoFeatureId(Integer videoFeatureId) {
		this.videoFeatureId = videoFeatureId;
	}

	/**
	 * Lists all 28 instance fields, including the private paging ones. The labels for timeConsume
	 * through actType are capitalized (TimeConsume, TimeCountType, ActPoints, ActType), so
	 * searching the output for "timeConsume=" finds nothing.
	 */
	@Override
	public String toString() {
		return "Act{" +
				"actId=" + actId +
				", baseCal=" + baseCal +
				", baseHeartRate=" + baseHeartRate +
				", enable='" + enable + '\'' +
				", videoPath='" + videoPath + '\'' +
				", seq=" + seq +
				", memo='" + memo + '\'' +
				", picPath='" + picPath + '\'' +
				", actName='" + actName + '\'' +
				", picserPath='" + picserPath + '\'' +
				", remarkDelete='" + remarkDelete + '\'' +
				", picPathFree='" + picPathFree + '\'' +
				", video1Id=" + video1Id +
				", video2Id=" + video2Id +
				", videoSeq='" + videoSeq + '\'' +
				", TimeConsume=" + timeConsume +
				", TimeCountType='" + timeCountType + '\'' +
				", ActPoints='" + actPoints + '\'' +
				", ActType='" + actType + '\'' +
				", page=" + page +
				", rows=" + rows +
				", multiple=" + multiple +
				", actMain='" + actMain + '\'' +
				", i18nId=" + i18nId +
				", i18nMemoId=" + i18nMemoId +
				", videoExplainId=" + videoExplainId +
				", videoSideId=" + videoSideId +
				", videoFeatureId=" + videoFeatureId +
				'}';
	}
}
