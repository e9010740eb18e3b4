/*
 * Pairs two float sums, accHe and XG, which the only constructor sets together and setters can
 * change one at a time.
 */
package com.telbelia.sdb.AlgorithmFXM.model;

public class OverWeight {

	public float getAccHe() {
		return accHe;
	}
	public void setAccHe(float accHe) {
		this.accHe = accHe;
	}
	public float getXG() {
		return XG;
	}
	public void setXG(float xG) {
		XG = xG;
	}
	private float accHe;//该组加速度和
	private float XG;//该组陀螺仪和
	public OverWeight(float accHe, float xG) {
		super();
		this.accHe = accHe;
		XG = xG;
	}
	
}
