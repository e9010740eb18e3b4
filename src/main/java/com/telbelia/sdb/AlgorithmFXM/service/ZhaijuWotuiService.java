/*
 * Counts repetitions of an exercise from a stream of sensor packets by tracing the shape of the
 * smoothed acceleration magnitude. addPoint first stores a moving average in temp1, then
 * analyseMovementCount takes the slope against the previous packet and drives a state machine
 * through fall, minimum, rise, maximum, fall and second minimum. Gyro spikes or a large X
 * acceleration send the machine back to its initial state. The previous smoothed value and slope
 * live in fields, so packets must be fed one at a time in order.
 */
package com.telbelia.sdb.AlgorithmFXM.service;

import com.telbelia.sdb.AlgorithmFXM.model.ActTrainingRecord;
import com.telbelia.sdb.AlgorithmFXM.model.Algorithm;
import com.telbelia.sdb.AlgorithmFXM.model.PackageData;
import com.telbelia.sdb.AlgorithmFXM.model.Point;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

public class ZhaijuWotuiService extends Algorithm {
	MovementRecognitionFour movementR;
	private MOVEMENT_RECOGNITION_STATE movementState;
	int actNum;
	int realNum;

	List<Float> oulaPinghuaAcc =new ArrayList<>();

	public static final int pinghuaAcc=8;	//平滑的点数
	public static final int points=1000;

	public static final int pointPage=100;

	public static final int pointPreSilderNumber=1;  //滑动窗口大小

	int error;
	/**
	 * Packets with any gyro axis beyond ±110 since the last reset; two of them, not necessarily
	 * consecutive, restart the search.
	 */
	int count;
	/**
	 * Smoothed value and slope of the previous packet, both starting at 0, so the first packet
	 * with positive acceleration reads as a rise.
	 */
	float onceAccNew = 0;
	float onceXielvYZ =0;
	long startTime=0;  //统计用
	float gyrosEnd=0;
	int startSeq=0;
	/**
	 * The gap between the rise and fall thresholds means small ripple between 9.5 and 10.2 crosses
	 * neither.
	 */
	float upValue=10.2f;
	float DownValue=9.5f;

	DecimalFormat decimalFormat =new DecimalFormat("0.0");
	public Vector<Point> listPoint;
	public List<Point> listPointCount;
	public List<Point> listPointFreeze;
	public List<Point> listPointChuli;
	VECTOR_DIR dir;
	enum VECTOR_DIR {
		UP, DOWN   //加速度的方向
	}
	enum MOVEMENT_RECOGNITION_STATE {
		statue_Initial, statue_JiXiao, statue_Value, statue_JiDa, statue_Value_Down,statue_JiXiao_2, OK
	}

	public List<String> jidaData;

	public ZhaijuWotuiService() {

		actNum = 0;
		setState(MOVEMENT_RECOGNITION_STATE.statue_Initial);
	}

	/**
	 * Only actNum is overridden; realNum keeps counting from its own value, so the two can differ.
	 */
	public void setMovementCount(int count) {
		this.actNum = count;
	}

	public ActTrainingRecord addPoint(PackageData packageData) {
		dealData(packageData);
		return analyseMovementCount(packageData);
	}

	boolean isf =true;
	private PackageData dealData(PackageData packageData) {	//平滑acc数据
		//对acc 数据处理
		float acc = packageData.getAcceleration();
		// On the first packet the window is filled with eight copies of it, so the average starts
		// at the raw value instead of ramping up from zero.
		while(oulaPinghuaAcc.size()<pinghuaAcc){
			oulaPinghuaAcc.add(acc);
		}
		float sum=0;
		if(oulaPinghuaAcc.size()==pinghuaAcc){
			for(int i=0;i<oulaPinghuaAcc.size();i++){
				sum+=oulaPinghuaAcc.get(i);
			}
			sum=sum/oulaPinghuaAcc.size();
			// The mean is taken before the current sample enters, so temp1 lags one packet: with
			// eight 9.8 values and a new 9.0 it stays 9.8, and the next packet gives
			// 9.8*7/8+9.0/8=9.7.
			oulaPinghuaAcc.remove(0);
			oulaPinghuaAcc.add(acc);
		}

		packageData.setTemp1(sum);

		return packageData;
	}


	public void setState(MOVEMENT_RECOGNITION_STATE state) {
		this.movementState = state;
	}

	private ActTrainingRecord analyseMovementCount(PackageData packageData) {
		//获取初始的参数
		float single_acc = packageData.getTemp1();
		//求出斜率，正为递增，否则为递减
		float xielv_temp1 = single_acc - onceAccNew;

		// A slope of exactly zero counts as DOWN.
		if (xielv_temp1 > 0) {
			dir = VECTOR_DIR.UP;
		} else {
			dir = VECTOR_DIR.DOWN;
		}

		//角速度静止检测
		boolean is_gyro_over=false;
		if(packageData.getX_gyro()>110||packageData.getX_gyro()<-110||
				packageData.getY_gyro()>110||packageData.getY_gyro()<-110||
				packageData.getZ_gyro()>110||packageData.getZ_gyro()<-110){
			is_gyro_over=true;
		}
		if(is_gyro_over){
			count++;
		}
		if (count >= 2) {
			start();
			System.out.println("重新开始角速度不满足");
		}

		//重力方向滤波检测
		if(packageData.getX_accel()>10||packageData.getX_accel()<-10){
			// These resets run before the switch, so the Initial handler already sees this packet.
			start();
			System.out.println("X滤去不满足");
		}



		ActTrainingRecord actTrainingRecord=new ActTrainingRecord();
		if(packageData.getHand()==0){
			Point  point=new Point(packageData.getX_accel(), packageData.getY_accel(), packageData.getZ_accel(),packageData.getX_gyro(), packageData.getY_gyro(), packageData.getZ_gyro(),
					packageData.getTime(), 0, 0, packageData.getAcceleration(), packageData.getSeq(), packageData.getYuanshiString(), "","0",packageData.getPowAndNew(),packageData.getTemp1(),packageData.getTemp1());

		}

		switch (movementState) {
			case statue_Initial:
				statue_Initial(packageData);
				break;
			case statue_JiXiao:
				// 判断是否找到单峰的极小值点
				statue_JiXiao(packageData,xielv_temp1);
				break;
			case statue_Value:
				statue_Value(packageData);
				break;
			case statue_JiDa:
				// 判断是否找到双峰的极大值点
				statue_JiDa(packageData,xielv_temp1);
				break;
			case statue_Value_Down:
				statue_Value_Down(packageData,xielv_temp1);
				break;
			case statue_JiXiao_2:
				statue_JiXiao_2(packageData,xielv_temp1);
				break;
			case OK:
				//统计次数
				ActTrainingRecord trainingRecord2= ok( packageData,xielv_temp1);
				onceAccNew = single_acc;
				onceXielvYZ = xielv_temp1;
				return trainingRecord2;
		}
		// The previous values are updated only after the handler runs, so handlers can compare
		// this slope with the last one: a change from ≤0 to >0 marks a minimum, from ≥0 to <0 a
		// maximum.
		onceAccNew = single_acc;
		onceXielvYZ = xielv_temp1;
		return null;
	}

	private void statue_Initial(PackageData packageData) {
		//从寻找加速度下降曲线开始
		float onceAccNew1 = packageData.getTemp1();
		// For example, a previous smoothed 9.6 and a current 9.4 give slope -0.2, DOWN and below
		// 9.5, so the fall has started.
		if (dir == VECTOR_DIR.DOWN && onceAccNew1 <DownValue) {
			startSeq=packageData.getSeq();
			setState(MOVEMENT_RECOGNITION_STATE.statue_JiXiao);
			System.out.println("找到acc向下的曲线000==:"+packageData.getSeq());
			startTime=packageData.getTime();
		} else if (dir == VECTOR_DIR.UP && onceAccNew1 > upValue) {
			// Rising past 10.2 before any fall means the movement began the other way; start()
			// also clears the gyro counter.
			start();
			System.out.println("该动作做反了");
		}
	}

	// 加速度为突然下降阶段
	private void statue_JiXiao(PackageData packageData,float xielvYZ) {
		float onceAccNew2 = packageData.getTemp1();
		// A minimum only counts below 9.5, e.g. slopes -0.1 then +0.05 at 9.2.
		if (xielvYZ > 0 && onceXielvYZ <= 0 && onceAccNew2 <DownValue) {
			setState(MOVEMENT_RECOGNITION_STATE.statue_Value);
			System.out.println("找到極小值111===："+packageData.getSeq());
		}
	}
	// 加速度为从极小值突然上升
	private void statue_Value(PackageData packageData) {
		float onceAccNew2 = packageData.getTemp1();
		if (dir == VECTOR_DIR.UP && onceAccNew2 > upValue) {
			setState(MOVEMENT_RECOGNITION_STATE.statue_JiDa);
			System.out.println("找到和加速度向上的超过阈值点222===:"+packageData.getSeq());
		}
	}

	// 极大值
	private void statue_JiDa(PackageData packageData,float xielvYZ) {
		float onceAccNew2 = packageData.getTemp1();
		if (xielvYZ < 0 && onceXielvYZ >= 0 && onceAccNew2 > upValue) {
			setState(MOVEMENT_RECOGNITION_STATE.statue_Value_Down);
			System.out.println("找到极大值点333==="+packageData.getSeq());
		}
	}
	// 加速度向下回落到阈值以下
	private void statue_Value_Down(PackageData packageData,float xielvYZ) {
		float onceAccNew2 = packageData.getTemp1();
		if (dir == VECTOR_DIR.DOWN && onceAccNew2 < DownValue) {
			setState(MOVEMENT_RECOGNITION_STATE.statue_JiXiao_2);
			System.out.println("找到向下的阈值点444===："+packageData.getSeq());
		}
	}
	// 极小值
	private void statue_JiXiao_2(PackageData packageData,float xielvYZ) {
		float onceAccNew2 = packageData.getTemp1();
		//之前的数据也要满足需求
		if (xielvYZ > 0 && onceXielvYZ <= 0 && onceAccNew2 < DownValue) {
			// The repetition is counted on the following packet, when the OK case runs.
			setState(MOVEMENT_RECOGNITION_STATE.OK);
			System.out.println("找到极xiao值点555==="+packageData.getSeq());
		}
	}

	private ActTrainingRecord ok(PackageData packageData,float xielvYZ) {
		// Going back to statue_Value rather than Initial lets the second minimum serve as the
		// first minimum of the next repetition, and startTime is not renewed.
		setState(MOVEMENT_RECOGNITION_STATE.statue_Value);
		System.out.println("777=="+packageData.getSeq());

		return ok(packageData);
	}
	private ActTrainingRecord ok(PackageData packageData) {
		// Measured from the fall found in Initial, so with chained repetitions it keeps growing.
		long time=packageData.getTime()-startTime;
		System.err.println(" 角速度积分"+gyrosEnd+"动作时间："+time);

		actNum += 1;
		realNum += 1;
		error=0;
		count = 0;

		System.out.println(packageData.getHand()+"计数"+realNum+"拉平="+actNum);

		ActTrainingRecord record = new ActTrainingRecord(actNum, error, System.currentTimeMillis(),realNum);

		return record;
	}


	/**
	 * Also clears the gyro counter so an earlier spike does not combine with a later one.
	 */
	private void start() {
		setState(MOVEMENT_RECOGNITION_STATE.statue_Initial);
		count = 0;

	}


	/**
	 * 以当前的日、时、分生成编号（格式 ddHHmm）
	 */
	public static String getRandNum() {
		// Calls within the same minute return the same value, and values repeat every month.
		SimpleDateFormat sdf = new SimpleDateFormat("ddHHmm");
		Calendar calendar = new GregorianCalendar();
		return sdf.format(calendar.getTime());
	}
}
