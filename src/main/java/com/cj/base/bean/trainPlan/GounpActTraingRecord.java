/*
 * Holds one group-level training record: links to a SuitTrainingRecord (strId) and a PlanAct row
 * (tpaId), totals for time and heart rate, rest time, upload flag, record-file path, completion
 * and overload rates, start and end timestamps, and the ActTrainingRecord list for its sets. Three
 * constructors fill growing subsets of these fields. The aggregate rate fields, actName, actId,
 * dumbbellBl and easyDegreesValue are reachable only through setters. toObject flattens a fixed
 * subset into a 14-slot array, while toString prints every field.
 */
package com.cj.base.bean.trainPlan;

import java.util.List;

/**
 * 
 * @Description: 最外层 的  训练组数
 */
public class GounpActTraingRecord {
	    private int id;//服务上数据库主键id
		private int strId;//SuitTrainingRecord的主键id
		private int tpaId;//PlanAct表的主键
		private long timeConsume;//训练总时间 s
		private int maxHeartRate;//最大心率
		private int minHeartRate;//最小心率
		private long doAfterTime;//组间休息时间s
		/**
		 * Public String flag rather than a boolean; the values follow the comment, e.g. "1" or
		 * "0", and nothing here checks them.
		 */
		public String isUpload;//是否上传过：1.上传过；0.没上传过
		private String recordFile;//记录文件的路径
		private float completeRate;//完成率
		private float overLoadRate;//超负荷
		/**
		 * This public field shares its name with the isComplete() accessor, which Java allows
		 * because fields and methods live in separate namespaces.
		 */
		public boolean isComplete;//是否完成当前训练
		private long startTime;//开始时间戳/毫秒
		private long endTime;//结束时间戳/毫秒
		/**
		 * Null unless one of the two full constructors or setListactTrainingRecord supplies it.
		 */
		private List<ActTrainingRecord> actTrainingRecord;

		/**
		 * None of the constructors touch these four aggregate fields: they start at 0, change only
		 * through their setters, and toObject leaves them out.
		 */
		private float completeRateAll=0;//统计整周的使用
		private int completeRateCount=0;
		private float overLoadRateAll=0;
		private int overLoadRateCount=0;



		/**
		 * Also set only by setters and excluded from toObject, though toString includes them.
		 */
		private String actName;
		private int actId;
		private float dumbbellBl;
		private float easyDegreesValue;

		/**
		 * Short form: id, both rates, isComplete, the timestamps and the set list stay at their
		 * defaults (0, 0f, false, 0L, null). timeConsume arrives as an int and widens to long, so
		 * only setTimeConsume accepts values above Integer.MAX_VALUE.
		 */
		public GounpActTraingRecord(int strId, int tpaId, int timeConsume, int maxHeartRate, int minHeartRate, long doAfterTime,
									String isUpload, String recordFile) {
			this.strId = strId;
			this.tpaId = tpaId;
			this.timeConsume = timeConsume;
			this.maxHeartRate = maxHeartRate;
			this.minHeartRate = minHeartRate;
			this.doAfterTime = doAfterTime;
			this.isUpload = isUpload;
			this.recordFile = recordFile;
		}

		/**
		 * Same as the next constructor minus startTime and endTime, which stay 0.
		 */
		public GounpActTraingRecord(int id, int strId, int tpaId, int timeConsume, int maxHeartRate, int minHeartRate,
								long doAfterTime, String isUpload, String recordFile, float completeRate, float overLoadRate,
									boolean isComplete, List<ActTrainingRecord> actTrainingRecord) {
			this.id = id;
			this.strId = strId;
			this.tpaId = tpaId;
			this.timeConsume = timeConsume;
			this.maxHeartRate = maxHeartRate;
			this.minHeartRate = minHeartRate;
			this.doAfterTime = doAfterTime;
			this.isUpload = isUpload;
			this.recordFile = recordFile;
			this.completeRate = completeRate;
			this.overLoadRate = overLoadRate;
			this.isComplete = isComplete;
			this.actTrainingRecord = actTrainingRecord;
		}
		
		
		public GounpActTraingRecord(int id, int strId, int tpaId, int timeConsume, int maxHeartRate, int minHeartRate,
								long doAfterTime, String isUpload, String recordFile, float completeRate, float overLoadRate,
									boolean isComplete, long startTime, long endTime, List<ActTrainingRecord> actTrainingRecord) {
			this.id = id;
			this.strId = strId;
			this.tpaId = tpaId;
			this.timeConsume = timeConsume;
			this.maxHeartRate = maxHeartRate;
			this.minHeartRate = minHeartRate;
			this.doAfterTime = doAfterTime;
			this.isUpload = isUpload;
			this.recordFile = recordFile;
			this.completeRate = completeRate;
			this.overLoadRate = overLoadRate;
			this.isComplete = isComplete;
			this.startTime = startTime;
			this.endTime = endTime;
			this.actTrainingRecord = actTrainingRecord;
		}


		public GounpActTraingRecord() {
			
		}

		/**
		 * Fourteen slots in order: null for id, then strId, tpaId, timeConsume, maxHeartRate,
		 * minHeartRate, doAfterTime, isUpload, recordFile, completeRate, overLoadRate, isComplete,
		 * startTime, endTime. Primitives are autoboxed, e.g. isComplete becomes a Boolean. The set
		 * list and the setter-only fields are not included.
		 */
		public Object[] toObject() {
			return new Object[]{null, strId, tpaId, timeConsume, maxHeartRate, minHeartRate, doAfterTime, isUpload,
					recordFile, completeRate, overLoadRate, isComplete, startTime, endTime};
		}
		
		public int getId() {
			return id;
		}
		public void setId(int id) {
			this.id = id;
		}
		public int getStrId() {
			return strId;
		}
		public void setStrId(int strId) {
			this.strId = strId;
		}
		public int getTpaId() {
			return tpaId;
		}
		public void setTpaId(int tpaId) {
			this.tpaId = tpaId;
		}
		public long getTimeConsume() {
			return timeConsume;
		}
		public void setTimeConsume(long timeConsume) {
			this.timeConsume = timeConsume;
		}
		public int getMaxHeartRate() {
			return maxHeartRate;
		}
		public void setMaxHeartRate(int maxHeartRate) {
			this.maxHeartRate = maxHeartRate;
		}
		public int getMinHeartRate() {
			return minHeartRate;
		}
		public void setMinHeartRate(int minHeartRate) {
			this.minHeartRate = minHeartRate;
		}
		public long getDoAfterTime() {
			return doAfterTime;
		}
		public void setDoAfterTime(long doAfterTime) {
			this.doAfterTime = doAfterTime;
		}
		public String getRecordFile() {
			return recordFile;
		}
		public void setRecordFile(String recordFile) {
			this.recordFile = recordFile;
		}
		public String getIsUpload() {
			return isUpload;
		}
		public void setIsUpload(String isUpload) {
			this.isUpload = isUpload;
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
		/**
		 * Returns the stored list reference itself, so changes made through it show up in this
		 * record.
		 */
		public List<ActTrainingRecord> getListactTrainingRecord() {
			return actTrainingRecord;
		}
		public void setListactTrainingRecord(List<ActTrainingRecord> actTrainingRecord) {
			this.actTrainingRecord = actTrainingRecord;
		}

		public float getCompleteRateAll() {
			return completeRateAll;
		}

		public void setCompleteRateAll(float completeRateAll) {
			this.completeRateAll = completeRateAll;
		}

		public int getCompleteRateCount() {
			return completeRateCount;
		}

		public void setCompleteRateCount(int completeRateCount) {
			this.completeRateCount = completeRateCount;
		}

		public float getOverLoadRateAll() {
			return overLoadRateAll;
		}

		public void setOverLoadRateAll(float overLoadRateAll) {
			this.overLoadRateAll = overLoadRateAll;
		}

		public int getOverLoadRateCount() {
			return overLoadRateCount;
		}

		public void setOverLoadRateCount(int overLoadRateCount) {
			this.overLoadRateCount = overLoadRateCount;
		}

		public String getActName() {
			return actName;
		}

		public void setActName(String actName) {
			this.actName = actName;
		}

		public int getActId() {
			return actId;
		}

		public void setActId(int actId) {
			this.actId = actId;
		}

		public float getDumbbellBl() {
			return dumbbellBl;
		}

		public void setDumbbellBl(float dumbbellBl) {
			this.dumbbellBl = dumbbellBl;
		}

		public float getEasyDegreesValue() {
			return easyDegreesValue;
		}

		public void setEasyDegreesValue(float easyDegreesValue) {
			this.easyDegreesValue = easyDegreesValue;
		}

		public boolean isComplete() {
			return isComplete;
		}

		/**
		 * The parameter is named complete, so the field is assigned without this.
		 */
		public void setComplete(boolean complete) {
			isComplete = complete;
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

		@Override
		public String toString() {
			// Lists every field, including the nested set list through List.toString and the
			// setter-only fields.
			return "GounpActTraingRecord{" +
					"id=" + id +
					", strId=" + strId +
					", tpaId=" + tpaId +
					", timeConsume=" + timeConsume +
					", maxHeartRate=" + maxHeartRate +
					", minHeartRate=" + minHeartRate +
					", doAfterTime=" + doAfterTime +
					", recordFile='" + recordFile + '\'' +
					", isUpload='" + isUpload + '\'' +
					", completeRate=" + completeRate +
					", overLoadRate=" + overLoadRate +
					", actTrainingRecord=" + actTrainingRecord +
					", completeRateAll=" + completeRateAll +
					", completeRateCount=" + completeRateCount +
					", overLoadRateAll=" + overLoadRateAll +
					", overLoadRateCount=" + overLoadRateCount +
					", actName='" + actName + '\'' +
					", actId=" + actId +
					", dumbbellBl=" + dumbbellBl +
					", easyDegreesValue=" + easyDegreesValue +
					", isComplete=" + isComplete +
					", startTime=" + startTime +
					", endTime=" + endTime +
					'}';
		}
	}
