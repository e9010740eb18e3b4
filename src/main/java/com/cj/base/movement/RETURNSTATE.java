package com.cj.base.movement;

/**
 * Verdict for one repetition. QuShenStop sets every value except OTHER.
 */
public enum RETURNSTATE {

	/**
	 * 合格，幅度、频率正确
	 */
	FIT,
	/**
	 * 幅度不够
	 */
	RANGES,
	
	/**
	 * 幅度太大
	 */
	RANGEL,
	
	/**
	 * 其他问题
	 */
	OTHER,

	/**
	 * 时间过长
	 */
	TIMELONG,
	/**
	 * 时间过短
	 */
	TIMESHORT
}
