/*
 * Wraps the list of first-level big training series returned for a plan update; the field has
 * package access and a plain getter and setter.
 */
package com.cj.base.bean.update;

import com.cj.base.bean.db.BigPeriodTrainingPlan;

import java.util.List;

/**
 * 训练计划实体类
 */

public class TrainPlanUpdate {

	/**
	 * 训练计划一级表用
	 */
	List<BigPeriodTrainingPlan> bigPeriodTrainingPlanlist;

	public List<BigPeriodTrainingPlan> getBigPeriodTrainingPlanlist() {
		return bigPeriodTrainingPlanlist;
	}

	public void setBigPeriodTrainingPlanlist(
			List<BigPeriodTrainingPlan> bigPeriodTrainingPlanlist) {
		this.bigPeriodTrainingPlanlist = bigPeriodTrainingPlanlist;
	}

	@Override
	public String toString() {
		return "TrainPlanUpdate [bigPeriodTrainingPlanlist="
				+ bigPeriodTrainingPlanlist + "]";
	}

}
