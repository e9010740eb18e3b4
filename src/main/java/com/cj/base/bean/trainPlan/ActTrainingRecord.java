/*
 * Holds one training record for a single exercise set: time spent, dumbbell weight, order,
 * heart-rate range and a list of ActTypicalFault entries. The short constructor leaves id and
 * gatrId at 0 and the fault list null until they are set. The full constructor fills every field.
 * toObject flattens the scalar fields into a positional array whose first slot is null, and
 * toString renders all fields as quoted text.
 */
package com.cj.base.bean.trainPlan;

import java.util.List;

/**
 * 
 * @Description: 教学视频对应的训练记录
 */
public class ActTrainingRecord {
	    private int id;//服务上数据库主键id
		private int gatrId;//GounpActTraingRecord表的主键id
		private long timeConsume;//训练时间 s
		/**
		 * Boxed Float, so it is null after the no-argument constructor, while both other
		 * constructors autobox their float argument; unboxing a null value throws
		 * NullPointerException.
		 */
		private Float dumbbell;//哑铃重量公斤
		private int seq;//训练顺序
		private int maxHeartRate;//最大心率
		private int minHeartRate;//最小心率
		private List<ActTypicalFault> listActTyplcalFault;
		
		
		/**
		 * Short form: id and gatrId stay 0 and the fault list stays null.
		 */
		public ActTrainingRecord(long timeConsume, float dumbbell, int seq, int maxHeartRate, int minHeartRate) {
			this.timeConsume = timeConsume;
			this.dumbbell = dumbbell;
			this.seq = seq;
			this.maxHeartRate = maxHeartRate;
			this.minHeartRate = minHeartRate;
		}
		
		
		public ActTrainingRecord(int id, int gatrId, long timeConsume, float dumbbell, int seq, int maxHeartRate,
                                 int minHeartRate, List<ActTypicalFault> listActTyplcalFault) {
			this.id = id;
			this.gatrId = gatrId;
			this.timeConsume = timeConsume;
			this.dumbbell = dumbbell;
			this.seq = seq;
			this.maxHeartRate = maxHeartRate;
			this.minHeartRate = minHeartRate;
			this.listActTyplcalFault = listActTyplcalFault;
		}
	
		public ActTrainingRecord() {
			
		}

		@Override
		public String toString() {
			// Every scalar is wrapped in double quotes, e.g. seq 3 becomes "seq":"3"; the fault
			// list is appended unquoted through List.toString, or as null when unset.
			return "{" +
					"\"id\":\"" + id + '\"' +
					", \"gatrId\":\"" + gatrId + '\"' +
					", \"timeConsume\":\"" + timeConsume + '\"' +
					", \"dumbbell\":\"" + dumbbell + '\"' +
					", \"seq\":\"" + seq + '\"' +
					", \"maxHeartRate\":\"" + maxHeartRate + '\"' +
					", \"minHeartRate\":\"" + minHeartRate + '\"' +
					", \"listActTyplcalFault\":" + listActTyplcalFault +
					'}';
		}
		/**
		 * Seven slots in fixed order, with null in place of id and the fault list left out, so
		 * callers reading by position must follow this order.
		 */
		public Object[] toObject() {
			return new Object[]{null, gatrId, timeConsume, dumbbell, seq, maxHeartRate, minHeartRate};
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
		public long getTimeConsume() {
			return timeConsume;
		}
		public void setTimeConsume(long timeConsume) {
			this.timeConsume = timeConsume;
		}
		public int getSeq() {
			return seq;
		}
		public void setSeq(int seq) {
			this.seq = seq;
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
		/**
		 * This getter and its setter read and write the ActTypicalFault list, the same field the
		 * full constructor sets, and pass the list reference through as is.
		 */
		public List<ActTypicalFault> getListactStandardTrainingRecord() {
			return listActTyplcalFault;
		}
		public void setListactStandardTrainingRecord(List<ActTypicalFault> listActTyplcalFault) {
			this.listActTyplcalFault = listActTyplcalFault;
		}
	
		public Float getDumbbell() {
			return dumbbell;
		}
	
		public void setDumbbell(Float dumbbell) {
			this.dumbbell = dumbbell;
		}
	}
