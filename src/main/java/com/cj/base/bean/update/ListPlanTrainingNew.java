/*
 * Carries the data for adding a free plan: full free and paid course lists, per-user standard
 * lists, one big additional series, the user's small-series record, server-computed calorie and
 * training time, loop count, day count, start time, and a value needed for a later re-upload. It
 * extends BaseBean parameterised with itself. The fields are independent of each other, and no
 * setter derives one value from another.
 */
package com.cj.base.bean.update;

import com.cj.base.bean.BaseBean;
import com.cj.base.bean.db.BigPeriodTrainingPlan;
import com.cj.base.bean.db.TrainingPlanCourse;
import com.cj.base.bean.trainPlan.UserPeriodTrainingRecord;

import java.util.List;

/**
 * 功能：添加计划用的实体类，该类的数据用做免费计划的添加
 */
public class ListPlanTrainingNew extends BaseBean<ListPlanTrainingNew> {

	/** 包含完整免费系列和付费系列数据 */
    private List<TrainingPlanCourse> trainingPlanCourselist ;

	/** 付费计划各项标准对象(每个动作etc) */
    private List<TrainPoundsLevel> trainPoundsLevelList ;

	/** 大附加系列 */
    private BigPeriodTrainingPlan bigPeriodTrainingPlanlist;

	/** 用户小系列数据 */
    private UserPeriodTrainingRecord userPeriodTrainingPlan;

	/** 服务器计算获得的卡路里 */
	private double planCalorie ;
	
	/** 服务器计算获得的使用,训练时间 */
	private double trainingTime ;
	
	/** 循环次数 */
	private int periodLoopTimes ;

	/** 使用天数 */
    private int planDays;

	/** 开始时间 */
    private long startTime;
	
	/**
	 * Calorie value as computed by the server; it is stored as given and never recomputed here.
	 */
	public double getPlanCalorie() {
		return planCalorie;
	}

	public void setPlanCalorie(double planCalorie) {
		this.planCalorie = planCalorie;
	}

	/**
	 * A second list of TrainPoundsLevel, separate from trainPoundsLevelList; only
	 * getTrainPoundsLevels and setTrainPoundsLevels touch it.
	 */
	private List<TrainPoundsLevel> difficultyLevelList ;

    /** 上传成功需要这个参数才能再次上传 */
    private Object statueCalculate;

	/**
	 * Reads difficultyLevelList, not trainPoundsLevelList. The two method names differ only by the
	 * List suffix, so choosing the wrong one silently reads the other list.
	 */
	public List<TrainPoundsLevel> getTrainPoundsLevels() {
		return difficultyLevelList;
	}

	public void setTrainPoundsLevels(List<TrainPoundsLevel> difficultyLevelList) {
		this.difficultyLevelList = difficultyLevelList;
	}

	public List<TrainingPlanCourse> getTrainingPlanCourseList() {
		return trainingPlanCourselist;
	}

	public void setTrainingPlanCourseList(List<TrainingPlanCourse> trainingPlanCourselist) {
		this.trainingPlanCourselist = trainingPlanCourselist;
	}

	public List<TrainPoundsLevel> getTrainPoundsLevelList() {
		return trainPoundsLevelList;
	}

	public void setTrainPoundsLevelList(List<TrainPoundsLevel> trainPoundsLevelList) {
		this.trainPoundsLevelList = trainPoundsLevelList;
	}

	/**
	 * Despite the list suffix in its name, this holds a single BigPeriodTrainingPlan.
	 */
	public BigPeriodTrainingPlan getBigPeriodTrainingPlanlist() {
		return bigPeriodTrainingPlanlist;
	}

	public void setBigPeriodTrainingPlanlist(BigPeriodTrainingPlan bigPeriodTrainingPlanlist) {
		this.bigPeriodTrainingPlanlist = bigPeriodTrainingPlanlist;
	}

	public UserPeriodTrainingRecord getUserPeriodTrainingPlan() {
		return userPeriodTrainingPlan;
	}

	public void setUserPeriodTrainingPlan(UserPeriodTrainingRecord userPeriodTrainingPlan) {
		this.userPeriodTrainingPlan = userPeriodTrainingPlan;
	}

	public int getPeriodLoopTimes() {
		return periodLoopTimes;
	}

	public void setPeriodLoopTimes(int periodLoopTimes) {
		this.periodLoopTimes = periodLoopTimes;
	}

	public int getPlanDays() {
		return planDays;
	}

	public void setPlanDays(int planDays) {
		this.planDays = planDays;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	/**
	 * Typed as Object, so callers must cast it to the type that was stored, and a wrong cast fails
	 * with ClassCastException at the caller.
	 */
	public Object getStatueCalculate() {
		return statueCalculate;
	}

	public void setStatueCalculate(Object statueCalculate) {
		this.statueCalculate = statueCalculate;
	}
	
	


	public double getTrainingTime() {
		return trainingTime;
	}

	public void setTrainingTime(double trainingTime) {
		this.trainingTime = trainingTime;
	}




	/**
	 * Builds one line from the stored fields, showing each object through its own toString.
	 */
	@Override
	public String toString() {
		return "ListPlanTrainingNew{" +
				"planCalorie=" + planCalorie+
				"trainingPlanCourseList=" + trainingPlanCourselist +
				", trainPoundsLevelList=" + trainPoundsLevelList +
				", bigPeriodTrainingPlanlist=" + bigPeriodTrainingPlanlist +
				", userPeriodTrainingPlan=" + userPeriodTrainingPlan +
				", periodLoopTimes=" + periodLoopTimes +
				", planDays=" + planDays +
				", startTime=" + startTime +
				", statueCalculate=" + statueCalculate +
				'}';
	}
	
	
}
