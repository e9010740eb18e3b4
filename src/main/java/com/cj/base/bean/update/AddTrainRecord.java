/*
 * Holds the server's reply after a scanned-code binding submits usage: a list of day and loop
 * counts, and a list of per-submission results. Each result carries a success flag, an error
 * message, a recalculated calorie summary, a period-plan string, a fit-test address and an upload
 * start time. The three nested types are non-static inner classes, so each instance belongs to an
 * enclosing outer instance, and building one by hand needs outer.new Inner(). The class only
 * stores and prints what it is given, and every setter assigns its argument directly without
 * checking or copying it.
 */
package com.cj.base.bean.update;

import java.util.List;

/**
 * 扫描二维码绑定之后，提交用户使用情况到服务器，成功之后返回的实体类
 * 
 **/
public class AddTrainRecord {

	/** 包含使用天数和循环次数 */
	private List<PeriodPlanDay> periodPlanDays ;
	
	/** 提交结果列表 */
	private List<RecordReturn> recordReturn ;

	public List<PeriodPlanDay> getPeriodPlanDays() {
		return periodPlanDays;
	}

	public void setPeriodPlanDays(List<PeriodPlanDay> periodPlanDays) {
		this.periodPlanDays = periodPlanDays;
	}

	public List<RecordReturn> getRecordReturn() {
		return recordReturn;
	}

	public void setRecordReturn(List<RecordReturn> recordReturn) {
		this.recordReturn = recordReturn;
	}

	@Override
	public String toString() {
		return "AddTrainRecord{" +
				"periodPlanDays=" + periodPlanDays +
				", recordReturn=" + recordReturn +
				'}';
	}

	/**
	 * Non-static inner class, so an instance needs an AddTrainRecord and is written as record.new
	 * RecordReturn(). Its periodPlanDays is a String, unlike the outer field of the same name,
	 * which is a list of PeriodPlanDay objects, so the two cannot be assigned to each other.
	 */
	public class RecordReturn
	{
		/** 错误消息 */
		private String errorMemo ;
		
		/** 返回标识，true：成功，false：失败，也用于当没有二维码，只设置浓缩计划情况 */
		private boolean result ;
		
		/** 提交数据之后重新计算卡路里结果对象 */
		private ResultCalorie resultCalorie ;
		
		/** 包含使用天数和循环次数 */
		private String periodPlanDays ;
		
		/** 当前标准序列的测试地址 */
		private String urlFitTest ;

		/** 开始上传时间 */
		private long startTime;

		public String getErrorMemo() {
			return errorMemo;
		}

		public void setErrorMemo(String errorMemo) {
			this.errorMemo = errorMemo;
		}

		public boolean isResult() {
			return result;
		}

		public void setResult(boolean result) {
			this.result = result;
		}

		public ResultCalorie getResultCalorie() {
			return resultCalorie;
		}

		public void setResultCalorie(ResultCalorie resultCalorie) {
			this.resultCalorie = resultCalorie;
		}

		public String getPeriodPlanDays() {
			return periodPlanDays;
		}

		public void setPeriodPlanDays(String periodPlanDays) {
			this.periodPlanDays = periodPlanDays;
		}

		public String getUrlFitTest() {
			return urlFitTest;
		}

		public void setUrlFitTest(String urlFitTest) {
			this.urlFitTest = urlFitTest;
		}

		public long getStartTime() {
			return startTime;
		}

		public void setStartTime(long startTime) {
			this.startTime = startTime;
		}

		@Override
		public String toString() {
			return "RecordReturn{" +
					"errorMemo='" + errorMemo + '\'' +
					", result=" + result +
					", resultCalorie=" + resultCalorie +
					", periodPlanDays='" + periodPlanDays + '\'' +
					", urlFitTest='" + urlFitTest + '\'' +
					", startTime=" + startTime +
					'}';
		}

		/**
		 * Nested one level deeper, so an instance needs a RecordReturn and is written as ret.new
		 * ResultCalorie(). All three values are kept as Strings, and callers that add or compare
		 * them must parse them first.
		 */
		public class ResultCalorie
		{
			/** 总共的锻炼时间 ，精确到天*/
			private String allTimeConsume;
			
			/** 总共的消耗卡路里，精确到天 */
			private String allCalorie;
			
			/** 完成度 */
			private String commpleDay;

			public String getAllTimeConsume() {
				return allTimeConsume;
			}

			public void setAllTimeConsume(String allTimeConsume) {
				this.allTimeConsume = allTimeConsume;
			}

			public String getAllCalorie() {
				return allCalorie;
			}

			public void setAllCalorie(String allCalorie) {
				this.allCalorie = allCalorie;
			}

			public String getCommpleDay() {
				return commpleDay;
			}

			public void setCommpleDay(String commpleDay) {
				this.commpleDay = commpleDay;
			}

			@Override
			public String toString() {
				return "ResultCalorie{" +
						"allTimeConsume='" + allTimeConsume + '\'' +
						", allCalorie='" + allCalorie + '\'' +
						", commpleDay='" + commpleDay + '\'' +
						'}';
			}
		}
	}
	
	/**
	 * Holds the day count and loop count as primitive ints, so an instance whose setters were
	 * never called reads 0 for both rather than null.
	 */
	public class PeriodPlanDay
	{
		/** 表示使用的天数 */
		private int planDays ;
		
		/** 表示使用的循环次数 */
		private int periodLoopTimes ;

		public int getPlanDays() {
			return planDays;
		}

		public void setPlanDays(int planDays) {
			this.planDays = planDays;
		}

		public int getPeriodLoopTimes() {
			return periodLoopTimes;
		}

		public void setPeriodLoopTimes(int periodLoopTimes) {
			this.periodLoopTimes = periodLoopTimes;
		}

		@Override
		public String toString() {
			return "PeriodPlanDay{" +
					"planDays='" + planDays + '\'' +
					", periodLoopTimes='" + periodLoopTimes + '\'' +
					'}';
		}
	}
}
