/*
 * Holds a per-day count for one act within a plan, with public fields plus accessors and a
 * positional array form.
 */
package com.cj.base.bean.trainPlan;

/**
 * @Description: 天统计数据
 */
public class DayStatistics {
    public int id;                  //数据库里的id
    public int actId;               //GounpActTraingRecord的活动Id
    public int actAcount;           //训练数量
    public int planDay;
    
	public DayStatistics() {
		super();
	}

	/**
	 * Does not set id, so it stays 0 until setId is called, and toObject then puts 0 in the first
	 * slot.
	 */
	public DayStatistics(int actId, int actAcount, int planDay) {
		this.actId = actId;
		this.actAcount = actAcount;
		this.planDay = planDay;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getActId() {
		return actId;
	}

	public void setActId(int actId) {
		this.actId = actId;
	}

	public int getActAcount() {
		return actAcount;
	}

	public void setActAcount(int actAcount) {
		this.actAcount = actAcount;
	}

	public int getPlanDay() {
		return planDay;
	}

	public void setPlanDay(int planDay) {
		this.planDay = planDay;
	}

	/**
	 * Four slots in field order id, actId, actAcount, planDay.
	 */
	public Object[] toObject() {
			return new Object[]{id, actId, actAcount, planDay};
		}
	
	
}
