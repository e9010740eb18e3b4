/*
 * Counts repetitions of a movement from a stream of sensor packets by smoothing the X-axis angular
 * rate and walking a state machine over that smoothed curve. Each packet goes through addPoint,
 * which first stores the raw acceleration and a 12-sample moving average of the X rate in the
 * packet's temp fields, then compares that average with the previous packet's to get a change and
 * a direction. The state machine accepts either a positive-then-negative swing or a
 * negative-then-positive swing, and out-of-range acceleration or Y/Z rates send it back to the
 * start state. The previous smoothed value, previous change and current state live in fields, so
 * one instance must see the packets of one stream in order.
 */
package com.telbelia.sdb.AlgorithmFXM.service;

import com.telbelia.sdb.AlgorithmFXM.model.ActTrainingRecord;
import com.telbelia.sdb.AlgorithmFXM.model.Algorithm;
import com.telbelia.sdb.AlgorithmFXM.model.PackageData;
import com.telbelia.sdb.AlgorithmFXM.model.Point;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

public class JuanfuService extends Algorithm {

	public static final int pointPage = 100;
	public static final int pointPreSilderNumber = 1;
	public static final int points = 1000;
	public List<String> jidaData;
	public Vector<Point> listPoint;
	public List<Point> listPointCount;
	public List<Point> listPointChuli;
	public List<Point> listPointFreeze;
	MovementRecognitionFour movementR;
	private MOVEMENT_RECOGNITION_STATE movementState;
	int realNum;
	enum VECTOR_DIR{
		UP,DOWN
	}
	VECTOR_DIR dir ;
	/**
	 * Window length of the X-rate moving average, in packets.
	 */
	public static final int pinghua = 12;
	final int INITIAL_VALUE = 15;// 局部波峰/谷值界值
	final int POSITIVE_LOSE = -20;// 怠速状态界值
	final int POSITIVE_LOSE_UP_VALUE = -5;// 怠速上升
	final int LOSE_POSITIVE = 30;// 怠速状态界值
	final int LOSE_POSITIVE_DOWN_VALUE = 5;

	/**
	 * 卷腹识别
	 */
	List<Float> oulaPinghua = new ArrayList<Float>();
	int actNum = 0;
	/**
	 * Smoothed value of the previous packet; it starts at 0, so the first packet's change equals
	 * its whole smoothed value.
	 */
	float oncePowYZAnd = 0;
	/**
	 * Change computed for the previous packet; comparing its sign with the current change is how
	 * peaks and troughs are found.
	 */
	float onceXielvYZ = 0;
	/**
	 * Sample time at which the current attempt left statueA_1, used by ok() to measure the
	 * movement's duration.
	 */
	long startTime = 0;
	int error = 0;
	List<Float> actList = new ArrayList<Float>();

	boolean actFlag = false;
	float gyrosEnd = 0;
	DecimalFormat decimalFormat = new DecimalFormat("0.0");

	enum MOVEMENT_RECOGNITION_STATE {
		statueA_1, statueA_UP, statueA_DOWN, statue_Wait_Minus, statue_Wait_Minus_Min, statue_Wait_Positive, statue_Wait_Positive_Max, 
		statue_Wait_Minus_Value, statue_Wait_Positive_Value,OK;
	}

	/**
	 * Starts in statueA_1, the same state start() restores after a count or a reset.
	 */
	public JuanfuService() {
		super();
		setState(MOVEMENT_RECOGNITION_STATE.statueA_1);
	}
	

	/**
	 * Only actNum is overwritten; realNum keeps its own tally, so later records can carry two
	 * different counts.
	 */
	@Override
	public void setMovementCount(int movementCount) {
		this.actNum = movementCount;
	}

	@Override
	public ActTrainingRecord addPoint(PackageData pd) {
		// dealData must run first because analyseMovementCount reads the temp1 and temp2 values it
		// writes.
		dealData(pd);
		return analyseMovementCount( pd);
	}

	/*
	 * pd.temp2 X轴角速度平滑值 pd.temp1 加速度
	 */
	private PackageData dealData(PackageData pd) {
		float pingdata = pd.getX_gyro();
		// On the first packet the empty window is filled with twelve copies of that reading, so
		// the first average equals the first reading; after that the size stays at 12 and this
		// loop does nothing.
		while (oulaPinghua.size() < pinghua) {
			oulaPinghua.add(pingdata);
		}

		float actPinhua = 0;
		// The mean is taken before the current reading is pushed in, so temp2 is the mean of the
		// twelve preceding readings. Example: a window of twelve 10s and a new reading of 34 gives
		// 10; the next packet sees eleven 10s and a 34, giving 12.
		if (oulaPinghua.size() == pinghua) {
			for (int i = 0; i < oulaPinghua.size(); i++) {
				actPinhua += oulaPinghua.get(i);
			}
			actPinhua /= oulaPinghua.size();
			// Dropping the oldest entry before appending keeps the window at exactly 12 readings.
			oulaPinghua.remove(0);
			oulaPinghua.add(pingdata);
		}
		pd.setTemp1(pd.getAcceleration());
		pd.setTemp2(actPinhua);
		return pd;
	}

	public void setState(MOVEMENT_RECOGNITION_STATE state) {
		this.movementState = state;
	}

	/* 基于差值 norms */
	private ActTrainingRecord analyseMovementCount(PackageData pd) {
		// 增长率
		float deltaY = pd.getTemp2() - oncePowYZAnd;
		// A change of exactly zero falls to DOWN.
		if(deltaY>0){
			dir = VECTOR_DIR.UP;
		}else{
			dir = VECTOR_DIR.DOWN;
		}
		// These resets run before the switch, so the same packet is then handled by statueA_1 and
		// can start a new attempt at once. Acceleration must stay within 5 to 18 inclusive.
		if(pd.getTemp1()>18 || pd.getTemp1()<5 ){
			start();
			System.out.println("重新开始合加速度");
		}
		// The Y rate must stay within ±70 and the Z rate within ±100, bounds included.
		if (pd.getY_gyro() > 70 || pd.getY_gyro() < -70 || pd.getZ_gyro() > 100 || pd.getZ_gyro() < -100) {
			start();
			System.out.println("重新开始角速度不满足");
		}
		
		ActTrainingRecord ata = new ActTrainingRecord();
		switch (movementState) {
		case statueA_1:
			statueA_1(pd);
			break;
		case statueA_UP:
			statueA_UP(pd, deltaY);
			break;
		case statue_Wait_Minus:
			statue_Wait_Minus(pd, deltaY);
			break;
		case statue_Wait_Minus_Min:
			statue_Wait_Minus_Min(pd, deltaY);
			break;
		case statue_Wait_Minus_Value:
			statue_Wait_Minus_Value(pd, deltaY);
			break;
		case statueA_DOWN:
			statueA_DOWN(pd, deltaY);
			break;
		case statue_Wait_Positive:
			statue_Wait_Positive(pd, deltaY);
			break;
		case statue_Wait_Positive_Max:
			statue_Wait_Positive_Max(pd, deltaY);
			break;
		case statue_Wait_Positive_Value:
			statue_Wait_Positive_Value(pd, deltaY);
			break;
		// OK is only entered from a handler, so ok() runs on the packet after the final threshold
		// crossing, and this is the only branch that returns a record.
		case OK:
			ata=ok(pd, deltaY);
			oncePowYZAnd = pd.getTemp2();
			onceXielvYZ = deltaY;
			return ata;
		default:
			break;
		}
		// Every other path still stores the previous value and change, then returns null.
		oncePowYZAnd = pd.getTemp2();
		onceXielvYZ = deltaY;
		return null;
	}

	/********************************************************************************************************************************
	 * action from statueA_1 -> statueA_UP / statueA_DOWN
	 * 
	 * @param pd
	 */
	private void statueA_1(PackageData pd) {
		// The comparison is strict, so a smoothed value of exactly 15 or -15 starts nothing.
		if (Math.abs(pd.getTemp2()) > INITIAL_VALUE) {
			if (pd.getTemp2() > 0) {
				setState(MOVEMENT_RECOGNITION_STATE.statueA_UP);
				System.out.println("找到正波111:" + pd.getSeq());
			} else {
				setState(MOVEMENT_RECOGNITION_STATE.statueA_DOWN);
				System.out.println("找到负波111:" + pd.getSeq());
			}
			startTime = pd.getTime();
		}
	}

	/********************************************************************************************************************************
	 * action from statueA_UP -> statue_Wait_Minus
	 * 
	 * @param pd
	 * @param deltaY
	 */
	private void statueA_UP(PackageData pd, float deltaY) {
		// 导数下降 onceXielvYZ > deltaY
		if (deltaY < 0 && onceXielvYZ >= 0) {
			// Example: smoothed values 20, 22, 21 give changes +2 then -1, so at 21 the previous
			// change is non-negative and the current one negative, which marks the peak.
			setState(MOVEMENT_RECOGNITION_STATE.statue_Wait_Minus);
			System.out.println("向上后找到极大值222" + pd.getSeq());
		}
	}

	/********************************************************************************************************************************
	 * action from statue_Wait_Minus -> statue_Wait_Minus_Min
	 * 
	 * @param pd
	 * @param deltaY
	 */
	private void statue_Wait_Minus(PackageData pd, float deltaY) {
		// The rate must fall below -20 while still falling.
		if (pd.getTemp2() < POSITIVE_LOSE && dir==VECTOR_DIR.DOWN) {
			setState(MOVEMENT_RECOGNITION_STATE.statue_Wait_Minus_Min);
			System.out.println("向上后找到负波333" + pd.getSeq());
		}
	}

	/********************************************************************************************************************************
	 * action from statue_Wait_Minus_Min -> statue_Wait_Positive_Value
	 * 
	 * @param pd
	 * @param deltaY
	 */
	private void statue_Wait_Minus_Min(PackageData pd, float deltaY) {
		// 导数上升 onceXielvYZ < deltaY
		if (deltaY > 0 && onceXielvYZ <= 0) {
			// A trough: the previous change was zero or negative and the current one is positive.
			setState(MOVEMENT_RECOGNITION_STATE.statue_Wait_Positive_Value);
			System.out.println("找到负波后找到极小值444" + pd.getSeq());
		}
	}

	/********************************************************************************************************************************
	 * action from statue_Wait_Positive_Value -> OK
	 * 
	 * @param pd
	 * @param deltaY
	 */
	private void statue_Wait_Positive_Value(PackageData pd, float deltaY) {
		// The positive-first cycle ends once the rate climbs back above -5 while rising.
		if (pd.getTemp2()  > POSITIVE_LOSE_UP_VALUE && dir == VECTOR_DIR.UP) {
			setState(MOVEMENT_RECOGNITION_STATE.OK);
			System.out.println("找到极小值后找到超过阈值点555" + pd.getSeq());
		}
	}

	/* 负波 */

	/********************************************************************************************************************************
	 * action from statueA_DOWN -> statue_Wait_Positive
	 * 
	 * @param pd
	 * @param deltaY
	 */
	private void statueA_DOWN(PackageData pd, float deltaY) {
		// 导数上升 onceXielvYZ < deltaY
		if (deltaY > 0 && onceXielvYZ <= 0) {
			// Mirror of statueA_UP: this finds the lowest point of the opening negative swing.
			setState(MOVEMENT_RECOGNITION_STATE.statue_Wait_Positive);
			System.out.println("向下后找到极大值222" + pd.getSeq());
		}
	}
	/********************************************************************************************************************************
	 * action from statue_Wait_Positive -> statue_Wait_Positive_Max
	 * 
	 * @param pd
	 * @param deltaY
	 */
	private void statue_Wait_Positive(PackageData pd, float deltaY) {
		// The rate must swing above 30 while rising.
		if (pd.getTemp2() > LOSE_POSITIVE && dir == VECTOR_DIR.UP) {
			setState(MOVEMENT_RECOGNITION_STATE.statue_Wait_Positive_Max);
			System.out.println("找到极小值后找到正波333" + pd.getSeq());
		}
	}

	/********************************************************************************************************************************
	 * action from statue_Wait_Positive_Max -> statue_Wait_Minus_Value
	 * 
	 * @param pd
	 * @param deltaY
	 */
	private void statue_Wait_Positive_Max(PackageData pd, float deltaY) {
		// 导数下降 onceXielvYZ > deltaY
		if (deltaY < 0 && onceXielvYZ >= 0) {
			// Peak of the positive swing, found by the same sign change as in statueA_UP.
			setState(MOVEMENT_RECOGNITION_STATE.statue_Wait_Minus_Value);
			System.out.println("找到正波后找到极大值444" + pd.getSeq());
		}

	}

	/********************************************************************************************************************************
	 * action from statue_Wait_Minus_Value -> OK
	 * 
	 * @param pd
	 * @param deltaY
	 */
	private void statue_Wait_Minus_Value(PackageData pd, float deltaY) {
		// The negative-first cycle ends once the rate drops below 5 while falling.
		if (pd.getTemp2()  < LOSE_POSITIVE_DOWN_VALUE && dir==VECTOR_DIR.DOWN) {
			setState(MOVEMENT_RECOGNITION_STATE.OK);
			System.out.println("找到极大值后后找到正波555" + pd.getSeq());
		}
	}

	/********************************************************************************************************************************
	 * action from OK -> statueA_1, counts one movement
	 * 
	 * @param pd
	 * @param deltaY
	 */
	private ActTrainingRecord ok(PackageData pd, float deltaY) {
		// Both times are packet sample times, so this is the duration from the start of the
		// attempt to the packet that completes it.
		long time = pd.getTime() - startTime;
		System.err.println(" 角速度积分" + gyrosEnd + "动作时间：" + time);

		// 核心数据部分
		actNum++;
		realNum++;
		error = 0;
		// Returning to statueA_1 lets the next packet begin a fresh attempt.
		start();
		System.out.println(pd.getHand() + "计数" + realNum + "拉平=" + actNum);
		// The timestamp is the wall clock at creation, not the packet's sample time.
		return new ActTrainingRecord(actNum, error, System.currentTimeMillis(), realNum);
	}

	/**
	 * Only the state is reset; the smoothing window, previous value and previous change are kept,
	 * so slope detection carries on across resets.
	 */
	private void start() {
		setState(MOVEMENT_RECOGNITION_STATE.statueA_1);
	}

	/********************************************************************************************************************************
	 * 系统当前时间转为格式为 ddHHmm
	 */
	public static String getRandNum() {
		// Two-digit day of month, 24-hour hour and minute, six characters, in the default time
		// zone.
		SimpleDateFormat sdf = new SimpleDateFormat("ddHHmm");
		GregorianCalendar gc = new GregorianCalendar();
		return sdf.format(gc.getTime());
	}

	boolean isf = true;

}
