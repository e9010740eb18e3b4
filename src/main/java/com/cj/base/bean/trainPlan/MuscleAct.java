/*
 * Links an act to a muscle by actId and muscle_id, with a main-muscle flag and a delete mark, plus
 * the display names MName and actName. It has only the implicit no-argument constructor, so every
 * field is filled through setters.
 */
package com.cj.base.bean.trainPlan;

/**
 * 
 * @Description: 训练和肌肉连接表
 */
public class MuscleAct {
		private String MName;
		private int actId;
		private String actName;
		private int id;                   //关联的id
		private String isMainMuscle;      //是否是运动的主要肌肉主要训练肌群
		private int muscle_id;
		private String remark_delete;

		/**
		 * Four slots: actId, muscle_id, isMainMuscle, remark_delete; id and both names are left
		 * out.
		 */
		public Object[] toObject() {
			return new Object[]{actId, muscle_id, isMainMuscle, remark_delete};
		}
		
		public int getId() {
			return id;
		}
		public void setId(int id) {
			this.id = id;
		}
		public String getRemark_delete() {
			return remark_delete;
		}
		public void setRemark_delete(String remark_delete) {
			this.remark_delete = remark_delete;
		}
		public int getMuscle_id() {
			return muscle_id;
		}
		public void setMuscle_id(int muscle_id) {
			this.muscle_id = muscle_id;
		}
		public int getActId() {
			return actId;
		}
		public void setActId(int actId) {
			this.actId = actId;
		}
		public String getActName() {
			return actName;
		}
		public void setActName(String actName) {
			this.actName = actName;
		}
		public String getIsMainMuscle() {
			return isMainMuscle;
		}
		public void setIsMainMuscle(String isMainMuscle) {
			this.isMainMuscle = isMainMuscle;
		}
		public String getMName() {
			return MName;
		}
		/**
		 * The parameter mName differs in case from the field MName, so the assignment needs no
		 * this.
		 */
		public void setMName(String mName) {
			MName = mName;
		}
		@Override
		public String toString() {
			// Unlike toObject, prints every field, including id and both names.
			return "MuscleAct [actId=" + actId + ", muscle_id=" + muscle_id
					+ ", isMainMuscle=" + isMainMuscle + ", remark_delete="
					+ remark_delete + ", actName=" + actName + ", MName="
					+ MName + ", id=" + id + "]";
		}
	}
