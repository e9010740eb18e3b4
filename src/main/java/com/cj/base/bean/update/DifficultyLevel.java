/*
 * Carries one action's difficulty level with its standard values, along with temporary copies and
 * paging fields that travel with it but are kept out of storage. toObject flattens the stored part
 * into a positional array, and the remaining methods only read and write fields.
 */
package com.cj.base.bean.update;

/**
 * 实体类，动作难度等级和标准重量数据
 */
public class DifficultyLevel {
	/**
	 * id 无效从，1开始
	 */
	private Integer id;
	/**
	 * 动作id
	 */
	private Integer actId;
	/**
	 * 难度等级，分三级（初级，中级，高级）
	 */
	private Integer dumbbellLevel;
	/**
	 * 标准KG
	 */
	private Float dumbbellBl;

	//临时值，不创建到数据库
	private Float dumbbellBlTemp;
	/**
	 * Like rows and actName, this value never appears in the array that toObject returns.
	 */
	private Integer page;

	/**
	 * Returns exactly five values in the fixed order id, actId, dumbbellLevel, dumbbellBl,
	 * dumbbellKG. The temporary values, page, rows and actName are left out, so any caller that
	 * binds the array by position must keep this order. Boxed fields that were never set appear as
	 * null entries.
	 */
	public Object[] toObject()
	{
		return new Object[]{id,actId,dumbbellLevel,dumbbellBl,dumbbellKG};
	}

	public Float getDumbbellBlTemp() {
		return dumbbellBlTemp;
	}

	public void setDumbbellBlTemp(Float dumbbellBlTemp) {
		this.dumbbellBlTemp = dumbbellBlTemp;
	}

	//标准KG
	private Float dumbbellKG ; 

	//标准KG临时值
	private Float dumbbellKGTemp ; 
	
	private Integer rows;

	private String actName;
		
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getActId() {
		return actId;
	}
	public void setActId(Integer actId) {
		this.actId = actId;
	}
	public Integer getDumbbellLevel() {
		return dumbbellLevel;
	}
	public void setDumbbellLevel(Integer dumbbellLevel) {
		this.dumbbellLevel = dumbbellLevel;
	}
	public Float getDumbbellBl() {
		return dumbbellBl;
	}
	public void setDumbbellBl(Float dumbbellBl) {
		this.dumbbellBl = dumbbellBl;
	}
	public Integer getPage() {
		return page;
	}
	public void setPage(Integer page) {
		this.page = page;
	}
	public Integer getRows() {
		return rows;
	}
	public void setRows(Integer rows) {
		this.rows = rows;
	}

	public String getActName() {
		return actName;
	}

	public void setActName(String actName) {
		this.actName = actName;
	}

	public Float getDumbbellKG() {
		return dumbbellKG;
	}

	public void setDumbbellKG(Float dumbbellKG) {
		this.dumbbellKG = dumbbellKG;
	}

	public Float getDumbbellKGTemp() {
		return dumbbellKGTemp;
	}

	public void setDumbbellKGTemp(Float dumbbellKGTemp) {
		this.dumbbellKGTemp = dumbbellKGTemp;
	}


	@Override
	public String toString() {
		return "DifficultyLevel{" +
				"id=" + id +
				", actId=" + actId +
				", dumbbellLevel=" + dumbbellLevel +
				", dumbbellBl=" + dumbbellBl +
				", dumbbellBlTemp=" + dumbbellBlTemp +
				", page=" + page +
				", dumbbellKG=" + dumbbellKG +
				", dumbbellKGTemp=" + dumbbellKGTemp +
				", rows=" + rows +
				", actName='" + actName + '\'' +
				'}';
	}
}
