/*
 * Plain mutable record whose constructors each fill a different group of fields: movement counts
 * and timings, added peak values, or time consumed, dumbbell value, seq and heart-rate bounds.
 * Fields a constructor skips keep Java defaults of 0, 0.0f or false. toString and toObject expose
 * only id, gatrId and the five fields set by the five-int constructor, not the counts or speeds.
 */
package com.telbelia.sdb.AlgorithmFXM.model;

public class ActTrainingRecord {
	public int id;
	public int gatrId;
	/**
	 * 制定部分创建
	 * @param act_num 做了几个，做组时每组个数，做题时本题正确个数 
	 * @param err_num 共出错误次数
	 * @param min_com_time__group 最小完成时间,每组时间(ms)
	 * @param finish_num 完成组数，完成题个数
	 */
	public ActTrainingRecord(int act_num,int err_num,long min_com_time__group,int finish_num) {
		// Only actNum, error, countTime and realNum are set; timeFront, timeBack, accV, xgV, shuai
		// and the peak values stay at their defaults.
		actNum = act_num;
		error = err_num;
		countTime = min_com_time__group;
		this.realNum = finish_num;
	}

	/**
	 * Fills the count, timing, speed and flag fields but leaves maxAcc, maxXg and jidaXG_jixiaoXG
	 * at 0.
	 */
	public ActTrainingRecord(int act_num,int err_num,int time_front, int time_back, float acc_v, float xg_v, boolean shuai, long com_time_add,
			int real_num) {
		super();
		actNum = act_num;
		error = err_num;
		timeFront = time_front;
		timeBack = time_back;
		accV = acc_v;
		xgV = xg_v;
		this.shuai = shuai;
		this.countTime = com_time_add;
		this.realNum = real_num;
	}
	/**
	 * Same as the nine-argument constructor, plus the two peak values and jidaXG_jixiaoXG.
	 */
	public ActTrainingRecord(int act_num,int err_num,int time_front, int time_back, float acc_v, float xg_v, boolean shuai, long com_time_add,
							 int real_num,float maxAcc,float maxXg,float jidaxg_jixiaoxg) {
		super();
		actNum = act_num;
		error = err_num;
		timeFront = time_front;
		timeBack = time_back;
		accV = acc_v;
		xgV = xg_v;
		this.shuai = shuai;
		this.countTime = com_time_add;
		this.realNum = real_num;
		this.maxAcc = maxAcc;
		this.maxXg= maxXg;
		jidaXG_jixiaoXG = jidaxg_jixiaoxg;
	}



	public float getMaxAcc() {
		return maxAcc;
	}
	public float getJidaXG_jixiaoXG() {
		return jidaXG_jixiaoXG;
	}
	public void setJidaXG_jixiaoXG(float jidaXG_jixiaoXG) {
		this.jidaXG_jixiaoXG = jidaXG_jixiaoXG;
	}
	public void setMaxAcc(float maxAcc) {
		this.maxAcc = maxAcc;
	}
	public float getMaxXg() {
		return maxXg;
	}
	public void setMaxXg(float maxXg) {
		this.maxXg = maxXg;
	}
	public int getRealNum() {
		return realNum;
	}
	public void setRealNum(int realNum) {
		this.realNum = realNum;
	}
	private int actNumVideo;//自主
	private int actNum;
	private int error;//自主
	private float range;//自主
	private int timeFront;//自主
	private int timeBack;//自主
	private float accV;
	private float xgV;
	private boolean shuai;
	private long countTime;//总时间/组时间
	private int realNum;
	private float maxAcc;
	private float maxXg;
	/**
	 * This field is public yet also has a getter and setter, so it can be changed either way.
	 */
	public float jidaXG_jixiaoXG;
	public ActTrainingRecord() {
		super();
	}
	/**
	 * Sets only the five fields listed in toString; every count, time and speed field keeps its
	 * default.
	 */
	public ActTrainingRecord(int time_consume, int dumbbell_bl, int seq, int max_heart_rate, int min_heart_rate) {
		super();
		this.timeConsume = time_consume;
		this.dumbbellBl = dumbbell_bl;
		this.seq = seq;
		this.maxHeartRate = max_heart_rate;
		this.minHeartRate = min_heart_rate;
	}
	public long getCountTime() {
		return countTime;
	}

	public void setCountTime(long countTime) {
		this.countTime = countTime;
	}

	public boolean isShuai() {
		return shuai;
	}

	public void setShuai(boolean shuai) {
		this.shuai = shuai;
	}
	/**
	 * These five fields are public and are also the only ones, with id and gatrId, that toString
	 * and toObject read.
	 */
	public int timeConsume;
	public int dumbbellBl;
	public int seq;
	public int maxHeartRate;
	public int minHeartRate;

	@Override
	public String toString() {
		// Counts, times, speeds and peak values are left out, so two records differing only there
		// print the same.
		return "ActTrainingRecord [id=" + id + ", gatrId=" + gatrId + ", timeConsume=" + timeConsume + ", dumbbellBl="
				+ dumbbellBl + ", seq=" + seq + ", maxHeartRate=" + maxHeartRate + ", minHeartRate=" + minHeartRate
				+ "]";
	}
	public int getMaxHeartRate() {
		return maxHeartRate;
	}
	public void setMaxHeartRate(int max_heart_rate) {
		this.maxHeartRate = max_heart_rate;
	}
	public int getMinHeartRate() {
		return minHeartRate;
	}
	public void setMinHeartRate(int min_heart_rate) {
		this.minHeartRate = min_heart_rate;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getGatrId() {
		return gatrId;
	}
	public void setGatrId(int gatrId) {
		this.gatrId = gatrId;
	}
	public int getTimeConsume() {
		return timeConsume;
	}
	public void setTimeConsume(int time_consume) {
		this.timeConsume = time_consume;
	}
	public int getDumbbellBl() {
		return dumbbellBl;
	}
	public void setDumbbellBl(int dumbbell_bl) {
		this.dumbbellBl = dumbbell_bl;
	}
	public int getSeq() {
		return seq;
	}
	public void setSeq(int seq) {
		this.seq = seq;
	}
	public int getActNum() {
		return actNum;
	}
	public void setActNum(int act_num) {
		this.actNum = act_num;
	}
	public int getActNumVideo() {
		return actNumVideo;
	}
	public void setActNumVideo(int actNumVideo) {
		this.actNumVideo = actNumVideo;
	}
	public int getError() {
		return error;
	}
	public void setError(int error) {
		this.error = error;
	}
	public float getRange() {
		return range;
	}
	public void setRange(float range) {
		this.range = range;
	}
	public int getTimeFront() {
		return timeFront;
	}
	public void setTimeFront(int timeFront) {
		this.timeFront = timeFront;
	}
	public int getTimeBack() {
		return timeBack;
	}
	public void setTimeBack(int timeBack) {
		this.timeBack = timeBack;
	}
	public float getAccV() {
		return accV;
	}
	public void setAccV(float accV) {
		this.accV = accV;
	}
	public float getXgV() {
		return xgV;
	}
	public void setXgV(float xgV) {
		this.xgV = xgV;
	}
	public Object[] toObject(){
		// Returns seven values in a fixed order: null first, then gatrId, timeConsume, dumbbellBl,
		// seq, maxHeartRate, minHeartRate. Any reader of this array depends on these positions.
		return new Object[]{null,gatrId,timeConsume,dumbbellBl,seq,maxHeartRate,minHeartRate };
	}

}
