/*
 * Holds one fault entry tied to an ActTrainingRecord through atrId, with a text value. It is
 * Serializable and exposes its non-id fields as a positional array.
 */
package com.cj.base.bean.trainPlan;

import java.io.Serializable;

/**
 * 
 * @Description: 训练偏差记录[正式]
 */
public class ActTypicalFault implements Serializable{
	    private int id;//服务上数据库主键id
	    private int atrId;//ActTrainingRecord主键
	    private String value;//名称
	    

	    public ActTypicalFault() {
	    	
		}
	    
	    public ActTypicalFault(int id, int atrId, String value) {
			this.id = id;
			this.atrId = atrId;
			this.value = value;
		}

		@Override
		public String toString() {
			return "ActTypicalFault{" +
					"id=" + id +
					", atrId=" + atrId +
					", value='" + value + '\'' +
					'}';
		}

		/**
		 * Three slots: null in place of id, then atrId and value.
		 */
		public Object[] toObject() {
			return new Object[]{null, atrId, value};
		}
		
		public int getId() {
			return id;
		}
		public void setId(int id) {
			this.id = id;
		}
		public int getAtrId() {
			return atrId;
		}
		public void setAtrId(int atrId) {
			this.atrId = atrId;
		}
		public String getValue() {
			return value;
		}
		public void setValue(String value) {
			this.value = value;
		}
	    
	    
}
