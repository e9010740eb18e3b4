/*
 * Records one measured value against a standard (asId) within one action training record (atrId),
 * with id as its own key.
 */
package com.cj.base.bean.trainPlan;

/**
 * describe the athletic standard training data bean
 */
public class ActStandardTrainRecord {
	/**
	 * id of itself
	 */
	private int id;
	/**
	 * Corresponding ActTrainRecord record the id, external key
	 */
	private int atrId;
	/**
	 * The id of the athletic standard
	 */
	private int asId;
	/**
	 * actual values
	 */
	private float value;
	
	public ActStandardTrainRecord() {
		super();
	}
	
	/**
	 * Leaves id and atrId at 0, so atrId must be set before toObject if the array is to carry a
	 * real link.
	 */
	public ActStandardTrainRecord(int asId, float value) {
		super();
		this.asId = asId;
		this.value = value;
	}
	
	public ActStandardTrainRecord(int id, int atrId, int asId, float value) {
		super();
		this.id = id;
		this.atrId = atrId;
		this.asId = asId;
		this.value = value;
	}

	@Override
	public String toString() {
		return "ActStandardTrainRecord [id=" + id + ", atrId=" + atrId
				+ ", asId=" + asId + ", value=" + value + "]";
	}

	/**
	 * Puts null, not id, in the first slot, so the four-slot array never carries this object's id.
	 * atrId, asId and value follow, boxed.
	 */
	public Object[] toObject() {
		Object[] objects = { null, atrId, asId, value };
		return objects;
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

	public int getAsId() {
		return asId;
	}

	public void setAsId(int asId) {
		this.asId = asId;
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}
	
}
