/*
 * Request body that pairs one user small-series training record with the user's token, sent to
 * report that a day plan was failed or finished.
 */
package com.cj.base.bean.update;

import com.cj.base.bean.trainPlan.UserPeriodTrainingRecord;

/**
 * 上传天计划使用失败/完成的用户情况到服务器
 */
public class DayTrainUpLoad {
	
	/** 用户小系列数据 */
	private UserPeriodTrainingRecord userPeriodTrainingPlan ;

	/** 用户令牌 */
	private String token ;

	public UserPeriodTrainingRecord getUserPeriodTrainingPlan() {
		return userPeriodTrainingPlan;
	}

	public void setUserPeriodTrainingPlan(UserPeriodTrainingRecord userPeriodTrainingPlan) {
		this.userPeriodTrainingPlan = userPeriodTrainingPlan;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public DayTrainUpLoad() {
		super();
	}

	/**
	 * Fills both fields at once, while the no-argument constructor leaves both null until the
	 * setters run.
	 */
	public DayTrainUpLoad(UserPeriodTrainingRecord userPeriodTrainingPlan, String token) {
		super();
		this.userPeriodTrainingPlan = userPeriodTrainingPlan;
		this.token = token;
	}

}
