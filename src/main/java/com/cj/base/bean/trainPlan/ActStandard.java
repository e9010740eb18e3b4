/*
 * Defines one measurable standard for an action. lowerThreshold and upperThreshold bound a value,
 * with a voice prompt and a text prompt named for going over the upper bound or under the lower
 * one. actId ties it to an action and astId to a template, while asName carries a display name
 * that toObject leaves out. All fields are public and also have accessors, and toObject and
 * toString expose them as an array and as text.
 */
package com.cj.base.bean.trainPlan;

/**
 * Describe the motion standard bean
 */
public class ActStandard {
	/**
	 * Id of itself
	 */
	public int id;
	
	/**
	 * Id of the action
	 */
	public int actId;
	
	/**
	 * Action Standard Template Id
	 */
	public int astId;
	
	/**
	 * Maximum value
	 */
	public float upperThreshold;
	
	/**
	 * Minimum value
	 */
	public float lowerThreshold;
	
	/**
	 * Voice prompt over the maximum
	 */
	public String overUpperThresholdVoice;
	
	/**
	 * Voice prompt below the minimum
	 */
	public String overLowerThresholdVoice;
	
	/**
	 * Text prompt above the maximum
	 */
	public String overUpperThresholdName;
	
	/**
	 * Text prompt under the minimum value
	 */
	public String overLowerThresholdName;
	
	/**
	 * Delete mark
	 */
	public String remarkDelete;
	
	/**
	 * For displaying data
	 */
	public String asName;

	/**
	 * Returns ten values in declaration order from id to remarkDelete, with ints boxed to Integer
	 * and floats to Float. asName is left out, so it appears only in toString and its accessors.
	 */
	public Object[] toObject() {
		Object[] objects = {
			id,actId,astId,upperThreshold,lowerThreshold,overUpperThresholdVoice,overLowerThresholdVoice,overUpperThresholdName,overLowerThresholdName,remarkDelete
		};
		return objects;
	}
	
	/**
	 * The accessors simply mirror the public fields, so assigning a field directly has the same
	 * effect as calling its setter.
	 */
	public String getRemarkDelete() {
		return remarkDelete;
	}

	public void setRemarkDelete(String remarkDelete) {
		this.remarkDelete = remarkDelete;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAsName() {
		return asName;
	}

	public void setAsName(String asName) {
		this.asName = asName;
	}

	public String getOverUpperThresholdName() {
		return overUpperThresholdName;
	}

	public void setOverUpperThresholdName(String overUpperThresholdName) {
		this.overUpperThresholdName = overUpperThresholdName;
	}

	public String getOverLowerThresholdName() {
		return overLowerThresholdName;
	}

	public void setOverLowerThresholdName(String overLowerThresholdName) {
		this.overLowerThresholdName = overLowerThresholdName;
	}

	public int getActId() {
		return actId;
	}

	public void setActId(int actId) {
		this.actId = actId;
	}

	public int getAstId() {
		return astId;
	}

	public void setAstId(int astId) {
		this.astId = astId;
	}

	/**
	 * Both thresholds are stored as given and never compared here, so a lower value above the
	 * upper one is kept as is.
	 */
	public float getUpperThreshold() {
		return upperThreshold;
	}

	public void setUpperThreshold(float upperThreshold) {
		this.upperThreshold = upperThreshold;
	}

	public float getLowerThreshold() {
		return lowerThreshold;
	}

	public void setLowerThreshold(float lowerThreshold) {
		this.lowerThreshold = lowerThreshold;
	}

	public String getOverUpperThresholdVoice() {
		return overUpperThresholdVoice;
	}

	public void setOverUpperThresholdVoice(String overUpperThresholdVoice) {
		this.overUpperThresholdVoice = overUpperThresholdVoice;
	}

	public String getOverLowerThresholdVoice() {
		return overLowerThresholdVoice;
	}

	public void setOverLowerThresholdVoice(String overLowerThresholdVoice) {
		this.overLowerThresholdVoice = overLowerThresholdVoice;
	}

	/**
	 * Prints every field in a bracketed name=value form, including asName, which toObject omits.
	 */
	@Override
	public String toString() {
		return "ActStandard [id=" + id + ", actId=" + actId + ", astId="
				+ astId + ", upperThreshold=" + upperThreshold
				+ ", lowerThreshold=" + lowerThreshold
				+ ", overUpperThresholdVoice=" + overUpperThresholdVoice
				+ ", overLowerThresholdVoice=" + overLowerThresholdVoice
				+ ", overUpperThresholdName=" + overUpperThresholdName
				+ ", overLowerThresholdName=" + overLowerThresholdName
				+ ", remarkDelete=" + remarkDelete + ", asName="
				+ asName + "]";
	}

}
