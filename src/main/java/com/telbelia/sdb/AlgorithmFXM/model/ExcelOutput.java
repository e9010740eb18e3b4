/*
 * Mutable holder of float and int summary values, all public and also reachable through getters
 * and setters. The eight-argument constructor leaves maxAcc and maxXg at 0.0f; the ten-argument
 * one also sets them. jidaXG_jixiaoXG is an int here, while ActTrainingRecord holds a float of the
 * same name, so copying from one to the other needs a cast.
 */
package com.telbelia.sdb.AlgorithmFXM.model;

/**
 * 单项每组的信息等
 * 
 */
public class ExcelOutput {
	public float accv;
	public float xgv;
	public float accAverage;
	public float gAverage;
	public int size;
	public int jidaHe_jixiaoHe;
	public int jidaXG_jixiaoXG;
	public float maxAcc;
	public float maxXg;

	public float getAccv() {
		return accv;
	}

	

	/**
	 * 
	 * @param accv  平均加速度
	 * @param xgv   平均角速度
	 * @param accAverage  ax ay az平均值
	 * @param gAverage   gx gy gz平均值
	 * @param size     数据点个数
	 * @param jidaHe_jixiaoHe
	 * @param jidaXG_jixiaoXG
	 */
	public ExcelOutput(float accv, float xgv, float accAverage, float gAverage, int size, int jidaHe_jixiaoHe,
					   int jidaXG_jixiaoXG, int yuejieNum) {
		// Besides the seven documented values, the last argument is stored in yuejieNum.
		super();
		this.accv = accv;
		this.xgv = xgv;
		this.accAverage = accAverage;
		this.gAverage = gAverage;
		this.size = size;
		this.jidaHe_jixiaoHe = jidaHe_jixiaoHe;
		this.jidaXG_jixiaoXG = jidaXG_jixiaoXG;
		this.yuejieNum = yuejieNum;
	}
	public ExcelOutput(float accv, float xgv, float accAverage, float gAverage, int size, int jidaHe_jixiaoHe,
							 int jidaXG_jixiaoXG, int yuejieNum,float maxAcc,float maxXg) {
		// Sets the same eight fields as the constructor above, then maxAcc and maxXg.
		super();
		this.accv = accv;
		this.xgv = xgv;
		this.accAverage = accAverage;
		this.gAverage = gAverage;
		this.size = size;
		this.jidaHe_jixiaoHe = jidaHe_jixiaoHe;
		this.jidaXG_jixiaoXG = jidaXG_jixiaoXG;
		this.yuejieNum = yuejieNum;
		this.maxAcc = maxAcc;
		this.maxXg = maxXg;
	}
	public float getMaxAcc() {
		return maxAcc;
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

	public void setAccv(float accv) {
		this.accv = accv;
	}

	public float getXgv() {
		return xgv;
	}

	public void setXgv(float xgv) {
		this.xgv = xgv;
	}

	public float getAccAverage() {
		return accAverage;
	}

	public void setAccAverage(float accAverage) {
		this.accAverage = accAverage;
	}

	public float getgAverage() {
		return gAverage;
	}

	public void setgAverage(float gAverage) {
		this.gAverage = gAverage;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getJidaHe_jixiaoHe() {
		return jidaHe_jixiaoHe;
	}

	public void setJidaHe_jixiaoHe(int jidaHe_jixiaoHe) {
		this.jidaHe_jixiaoHe = jidaHe_jixiaoHe;
	}

	public int getJidaXG_jixiaoXG() {
		return jidaXG_jixiaoXG;
	}

	public void setJidaXG_jixiaoXG(int jidaXG_jixiaoXG) {
		this.jidaXG_jixiaoXG = jidaXG_jixiaoXG;
	}

	public int getYuejieNum() {
		return yuejieNum;
	}

	public void setYuejieNum(int yuejieNum) {
		this.yuejieNum = yuejieNum;
	}

	/**
	 * Declared after the methods but set by both constructors; as a public field it can also be
	 * written directly without setYuejieNum.
	 */
	public int yuejieNum;
}
