/*
 * Holds a small record pairing a tpaId with an int type and an action count, plus its own id, and
 * turns them into a positional array via toObject.
 */
package com.cj.base.bean.trainPlan;

public class TempTrainPlaneRecord {
	
	 public int id;
	 public int tpaId;
	 public int type;
	 public int actAcount;
	
	
	public TempTrainPlaneRecord(){
		
	}
	/**
	 * Leaves id at 0. It is set only through setId or direct field access.
	 */
	public TempTrainPlaneRecord(int tpaId, int type, int actAcount) {
		super();
		this.tpaId = tpaId;
		this.type = type;
		this.actAcount = actAcount;
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getTpaId() {
		return tpaId;
	}
	public void setTpaId(int tpaId) {
		this.tpaId = tpaId;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getActAcount() {
		return actAcount;
	}
	public void setActAcount(int actAcount) {
		this.actAcount = actAcount;
	}
	@Override
	public String toString() {
		return "TempTrainPlaneRecord [id=" + id + ", tpaId=" + tpaId
				+ ", type=" + type + ", actAcount=" + actAcount + "]";
	}
	
	/**
	 * Returns id, tpaId, type and actAcount in that order, with id included even when it is still
	 * 0.
	 */
	public Object[] toObject(){
		return new Object[]{id,tpaId,type,actAcount};
	}

}
