/*
 * Records the dumbbell load a user uses for one action, with a flag string and two timestamps. No
 * constructor is declared, so objects start with zeros and nulls and are filled through setters.
 * toObjet returns the seven fields in declaration order.
 */
package com.cj.base.bean.trainPlan;

//用户训练动作的哑铃重量
public class UserDumbbellBl {
	private int id;
	/**
	 * An int here, whereas SuitTrainingRecord keeps userId as a long.
	 */
	private int userId; //用户ID
	private int actId; //训练动作ID
	/**
	 * An int, so only whole load values are kept, unlike the float load in SuitTrainingRecord.
	 */
	private int dumbbellBl;  //负重
	private String enable; //是否可用
	private long useTime; //使用时间
	private long uselessTime;  //不可用时间
	public Object[]  toObjet(){
		return new Object[]{
				id,userId,actId,dumbbellBl,enable,useTime,uselessTime
		};
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public int getActId() {
		return actId;
	}
	public void setActId(int actId) {
		this.actId = actId;
	}
	public int getDumbbellBl() {
		return dumbbellBl;
	}
	public void setDumbbellBl(int dumbbellBl) {
		this.dumbbellBl = dumbbellBl;
	}
	public String getEnable() {
		return enable;
	}
	public void setEnable(String enable) {
		this.enable = enable;
	}
	public long getUseTime() {
		return useTime;
	}
	public void setUseTime(long useTime) {
		this.useTime = useTime;
	}
	public long getUselessTime() {
		return uselessTime;
	}
	public void setUselessTime(long uselessTime) {
		this.uselessTime = uselessTime;
	}
	
	@Override
	public String toString() {
		return "UserDumbbellBl [id=" + id + ", userId=" + userId + ", actId="
				+ actId + ", dumbbellBl=" + dumbbellBl + ", enable=" + enable
				+ ", useTime=" + useTime + ", uselessTime=" + uselessTime + "]";
	}
	
	
	
	
}
