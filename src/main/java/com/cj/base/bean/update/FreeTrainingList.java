/*
 * Holds the action, muscle and action-muscle link lists fetched for a free training series,
 * together with that series' number and a memo string. The fields have package access, so classes
 * in this package can reach them without the accessors.
 */
package com.cj.base.bean.update;

import com.cj.base.bean.trainPlan.Act;
import com.cj.base.bean.trainPlan.Muscle;
import com.cj.base.bean.trainPlan.MuscleAct;

import java.util.List;

/**
 *
 *通过训练计划ID去获取数据库中的动作库
 * 
 */
public class FreeTrainingList{
	/** Act库 */
    List <Act> listact;
    
    /** 肌肉库 */
   	List <Muscle> listmuscle;
   	
   	/** 动作肌肉关系表 */
   	List <MuscleAct> listmuscleact;
   	
   	/** 免费系列ID */
   	String freeTrainingNumber;

	String memo;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Joins the three lists and the series number inside square brackets, with each list shown
	 * through its own toString.
	 */
	@Override
	public String toString() {
		return "FreeTrainingList [listact=" + listact + ", listmuscle="
				+ listmuscle + ", listmuscleact=" + listmuscleact
				+ ", freeTrainingNumber=" + freeTrainingNumber + "]";
	}


	public List<Act> getListact() {
		return listact;
	}

	public void setListact(List<Act> listact) {
		this.listact = listact;
	}

	public List<Muscle> getListmuscle() {
		return listmuscle;
	}

	public void setListmuscle(List<Muscle> listmuscle) {
		this.listmuscle = listmuscle;
	}

	public List<MuscleAct> getListmuscleact() {
		return listmuscleact;
	}

	public void setListmuscleact(List<MuscleAct> listmuscleact) {
		this.listmuscleact = listmuscleact;
	}

	public String getFreeTrainingNumber() {
		return freeTrainingNumber;
	}

	public void setFreeTrainingNumber(String freeTrainingNumber) {
		this.freeTrainingNumber = freeTrainingNumber;
	}
	
}
