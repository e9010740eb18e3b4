/*
 * Describes one muscle entry with name, description, picture path, order and delete/enable flags,
 * plus page and row-count fields and a separate musclename. toObject flattens only the seven
 * stored attributes. The paging fields and musclename travel only through accessors and toString.
 */
package com.cj.base.bean.trainPlan;

public class Muscle {
		private int muscle_id;             //肌肉id
		private String mname;              //肌肉名称
		private String memo;               //肌肉的描述
		private String pic_path;           //运动示图的链接
		private int seq;
		private String remark_delete;      //是否删除
		private String enable;             //是否可用
		/**
		 * Upper-case field names: getPAGE/setPAGE and getROWS/setROWS keep that spelling, and the
		 * constructor assigns them without this because the parameters are lower-case.
		 */
		private int PAGE;                  //页码
		private int ROWS;                  //页面显示多少条
		private String musclename;
		/**
		 * Leaves numbers at 0 and strings null; everything else comes through setters.
		 */
		public Muscle() {
			super();
		}
		public Muscle(int muscle_id, String mname, String memo, String pic_path, int seq, String remark_delete,
                      String enable, int page, int rows, String musclename) {
			this.muscle_id = muscle_id;
			this.mname = mname;
			this.memo = memo;
			this.pic_path = pic_path;
			this.seq = seq;
			this.remark_delete = remark_delete;
			this.enable = enable;
			PAGE = page;
			ROWS = rows;
			this.musclename = musclename;
		}
		/**
		 * Seven slots: muscle_id, mname, memo, pic_path, seq, remark_delete, enable; muscle_id is
		 * kept rather than replaced by null.
		 */
		public Object[] toObject() {
			return new Object[]{muscle_id, mname, memo, pic_path, seq, remark_delete, enable};
		}
		
		public int getMuscle_id() {
			return muscle_id;
		}
		public void setMuscle_id(int muscle_id) {
			this.muscle_id = muscle_id;
		}
		public String getMusclename() {
			return musclename;
		}
		public void setMusclename(String musclename) {
			this.musclename = musclename;
		}
		public int getPAGE() {
			return PAGE;
		}
		public void setPAGE(int page) {
			PAGE = page;
		}
		public int getROWS() {
			return ROWS;
		}
		public void setROWS(int rows) {
			ROWS = rows;
		}
		/**
		 * A second accessor pair on muscle_id alongside getMuscle_id/setMuscle_id; both read and
		 * write the same field, so a value set through one is seen through the other.
		 */
		public int getMuscleId() {
			return muscle_id;
		}
		public void setMuscleId(int muscle_id) {
			this.muscle_id = muscle_id;
		}
		public String getMname() {
			return mname;
		}
		public void setMname(String mname) {
			this.mname = mname;
		}
		public String getMemo() {
			return memo;
		}
		public void setMemo(String memo) {
			this.memo = memo;
		}
		public String getPic_path() {
			return pic_path;
		}
		public void setPic_path(String pic_path) {
			this.pic_path = pic_path;
		}
		public String getEnable() {
			return enable;
		}
		public void setEnable(String enable) {
			this.enable = enable;
		}
		public int getSeq() {
			return seq;
		}
		public void setSeq(int seq) {
			this.seq = seq;
		}
		public String getRemark_delete() {
			return remark_delete;
		}
		public void setRemark_delete(String remark_delete) {
			this.remark_delete = remark_delete;
		}
		@Override
		public String toString() {
			return "Muscle [muscle_id=" + muscle_id + ", mname=" + mname
					+ ", memo=" + memo + ", pic_path=" + pic_path + ", seq="
					+ seq + ", remark_delete=" + remark_delete + ", enable="
					+ enable + ", PAGE=" + PAGE + ", ROWS=" + ROWS
					+ ", musclename=" + musclename + "]";
		}
	}
