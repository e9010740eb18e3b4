/*
 * Counts repetitions of a back-and-forth rotation from motion samples, working on a moving average
 * of the X gyro reading. addPoint first smooths the X gyro and the acceleration magnitude into
 * temp2 and temp1, then runs one step of a state machine on the smoothed gyro and its
 * sample-to-sample change. The machine follows either a positive-first or a negative-first wave
 * through peaks, troughs and thresholds. A finished wave yields an ActTrainingRecord, and every
 * other sample yields null. The state, the zero-crossing counters and the previous smoothed value
 * and slope are shared across calls, so samples must arrive in order on a single instance.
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

public class ZhuantiService extends Algorithm {

	enum MOVEMENT_RECOGNITION_STATE {
		statueA_1, // 第一下
		statueA_UP, // X轴角速度正
		statueA_DOWN, // X轴角速度负
		statue_Wait_Minus, // 等待负X轴角速度
		statue_Wait_Minus_Min, // 等待负极小值X轴角速度
		statue_Wait_Positive, // 等待正X轴角速度
		statue_Wait_Positive_Max, // 等待正极大值X轴角速度
		statue_Wait_Minus_Value, // 等待负X轴角速度超过阈值
		statue_Wait_Positive_Value, // 等待正X轴角速度超过阈值
		OK_UP, OK_DOWN, // 完成一次动作
	}

	enum VECTOR_DIR { // 上向量
		UP, DOWN
	}

	/**
	 * Current step of the recognizer. It starts at statueA_1 and start() puts it back there.
	 */
	private MOVEMENT_RECOGNITION_STATE movementState;

	int realNum;
	final int INITIAL_VALUE = 55; // X轴角速度初始值
	final int POSITIVE_LOSE = -30; // X轴角速度阈值
	final int POSITIVE_LOSE_UP_VALUE = 30; // X轴角速度阈值
	final int LOSE_POSITIVE = 40; // X轴角速度阈值
	final int LOSE_POSITIVE_DOWN_VALUE = -30; // X轴角速度阈值
	public static final int points = 1000;
	public static final int pointPage = 100;
	public Vector<Point> listPoint;
	public List<Point> listPointCount;
	public List<Point> listPointChuli; // 处理后的集合
	public List<Point> listPointFreeze; // 冻结数据后的集合
	public List<String> jidaData;

	/**
	 * Window length of the X gyro moving average; pinghuaAcc is the same for acceleration.
	 */
	public static final int pinghua = 12;// X_GYRO
	public static final int pinghuaAcc = 12;// ACC
	List<Float> oulaPinghua = new ArrayList<Float>();

	List<Float> oulaPinghuaAcc = new ArrayList<Float>();

	int actNum = 0;// 拉平数量
	/**
	 * Smoothed X gyro from the previous sample. It is used for the slope and for zero-crossing
	 * tests.
	 */
	float oncePowYZAnd = 0.0f;
	/**
	 * Slope from the previous sample. Comparing its sign with the current slope finds local peaks
	 * and troughs.
	 */
	float onceXielvYZ = 0.0f;
	long startTime = 0;

	int error = 0;

	List<Float> actList = new ArrayList<Float>();
	public static final int pointPreSilderNumber = 1;
	VECTOR_DIR dir;
	MovementRecognitionFour movementR;
	boolean actFlag = false;
	float gyrosEnd = 0;

	int count = 0, countUp = 0, countDown = 0, countDownAfter = 0;
	/**
	 * Samples with a Y or Z gyro reading beyond ±300. It is not reset between samples, so four
	 * such samples anywhere in one attempt force a restart.
	 */
	private int gyrocount = 0;
	DecimalFormat decimalFormat = new DecimalFormat("0.0");
	boolean isf = true;

	public ZhuantiService() {
		setState(MOVEMENT_RECOGNITION_STATE.statueA_1);
	}

	@Override
	public ActTrainingRecord addPoint(PackageData pd) {
		pd = dealData(pd);
		return analyseMovementCount(pd);
	}

	@Override
	public void setMovementCount(int count) {
		this.actNum = count;
	}

	// 滑动平均: temp2 = X轴角速度, temp1 = 合加速度
	private PackageData dealData(PackageData pd) {
		float value = 0.0f;
		float y = pd.getX_gyro();
		// The window is short only on the first call, so it is filled with copies of the first
		// sample and the first average equals that sample. For example, 60 gives twelve 60s and an
		// average of 60.
		while (oulaPinghua.size() < pinghua) {
			oulaPinghua.add(y);
		}
		if (oulaPinghua.size() == pinghua) {
			float oulaSum = 0;
			for (int i = 0; i < oulaPinghua.size(); i++) {
				oulaSum += oulaPinghua.get(i);
			}
			// The average is taken before the current sample is added, so after the first call it
			// covers the previous twelve samples. The window then slides to hold the latest
			// twelve.
			value = (oulaSum / oulaPinghua.size());
			oulaPinghua.remove(0);
			oulaPinghua.add(y);
		}
		
		float acc = 0;
		float accYy = pd.getAcceleration();// ACC
		while (oulaPinghuaAcc.size() < pinghuaAcc) {
			oulaPinghuaAcc.add(accYy);
		}
		if (oulaPinghuaAcc.size() == pinghuaAcc) {
			float oulaSum = 0;
			for (int i = 0; i < oulaPinghuaAcc.size(); i++) {
				oulaSum += oulaPinghuaAcc.get(i);
			}
			acc = (oulaSum / oulaPinghuaAcc.size());
			oulaPinghuaAcc.remove(0);
			oulaPinghuaAcc.add(accYy);
		}
		// Later steps read temp1 as the smoothed acceleration and temp2 as the smoothed X gyro.
		pd.setTemp1(acc);
		pd.setTemp2(value);
			
		return pd;
	}

	public void setState(MOVEMENT_RECOGNITION_STATE state) {
		movementState = state;
	}

	private ActTrainingRecord analyseMovementCount(PackageData pd) {
		float powAndNew = pd.getTemp2();
		float powAcc = pd.getTemp1();
		float x_accel = pd.getX_accel();
		// Slope of the smoothed gyro: positive sets dir UP, zero or negative sets DOWN. For
		// example, 70 after 62 gives 8 and UP.
		float xietiGyro = powAndNew - oncePowYZAnd;
		if (xietiGyro > 0) {
			dir = VECTOR_DIR.UP;
		} else {
			dir = VECTOR_DIR.DOWN;
		}
		// These checks run before the state step and reset through start(). start() ignores the OK
		// states, so a wave that has just finished is still counted.
		if (Math.abs(x_accel) > 13) {
			start();
			System.out.println("X加速度");
		}
		// Smoothed acceleration must stay between 7 and 20, inclusive; otherwise the attempt
		// restarts.
		if (powAcc > 20 || powAcc < 7) {
			start();
			System.out.println("重新开始合加速度");
		}
		if (pd.getY_gyro() > 300 || pd.getY_gyro() < -300 || pd.getZ_gyro() > 300 || pd.getZ_gyro() < -300) {
			gyrocount++;
		}
		if (gyrocount > 3) {
			start();
			System.out.println("重新开始角速度不满足" + pd.getSeq());
		}
		
		ActTrainingRecord record = new ActTrainingRecord();
		if (pd.getHand() == 0) {
			Point point = new Point(pd.getX_accel(), pd.getY_accel()
					, pd.getZ_accel(), pd.getX_gyro(), pd.getY_gyro(), pd.getZ_gyro(), pd.getTime(), 0, 0
					, pd.getAcceleration(), pd.getSeq(), pd.getYuanshiString(), "", "0", pd.getPowAndNew(),pd.getPowAcc(), pd.getTemp1());
		}
		// Each handler may only change the state; a finished wave is reported when the OK state is
		// handled on the next sample.
		switch (movementState) {
			case statueA_1:
				statueA_1(pd);
				break;
	
			case statueA_UP:
				statueA_UP(pd, xietiGyro);
				break;
	
			case statueA_DOWN:
				statueA_DOWN(pd, xietiGyro);
				break;
	
			case statue_Wait_Minus:
				statue_Wait_Minus(pd, xietiGyro);
				break;
	
			case statue_Wait_Minus_Min:
				statue_Wait_Minus_Min(pd, xietiGyro);
				break;
	
			case statue_Wait_Positive:
				statue_Wait_Positive(pd, xietiGyro);
				break;
	
			case statue_Wait_Positive_Max:
				statue_Wait_Positive_Max(pd, xietiGyro);
				break;
	
			case statue_Wait_Positive_Value:
				statue_Wait_Positive_Value(pd, xietiGyro);
				break;
	
			case statue_Wait_Minus_Value:
				statue_Wait_Minus_Value(pd, xietiGyro);
				break;
	
			// The previous value and slope are stored here too, because the early return skips the
			// update below.
			case OK_UP:
				record = ok_UP(pd, xietiGyro);
				oncePowYZAnd = powAndNew;
				onceXielvYZ = xietiGyro;
				return record;
			case OK_DOWN:
				record = OK_DOWN(pd, xietiGyro);
				oncePowYZAnd = powAndNew;
				onceXielvYZ = xietiGyro;
				return record;
			default:
				break;
		}
		// This update must come after the handler, which compares the current sample against the
		// previous one.
		oncePowYZAnd = powAndNew;
		onceXielvYZ = xietiGyro;
		return null;
	}

	private void statueA_1(PackageData pd) {
		float powAndNew = pd.getTemp2();
		// A smoothed gyro beyond ±55 starts a wave and picks the positive or negative path;
		// startTime marks its beginning.
		if (Math.abs(powAndNew) > INITIAL_VALUE) { // 大于初始值
			if (powAndNew > 0) {
				setState(MOVEMENT_RECOGNITION_STATE.statueA_UP);
				System.out.println("找到正波111==" + ":"
						+ pd.getSeq());
			} else {
				setState(MOVEMENT_RECOGNITION_STATE.statueA_DOWN);
				System.out.println("找到负波111" + ":" + pd.getSeq());
			}
			startTime = pd.getTime();
		}
	}

	private void statueA_UP(PackageData pd, float xietiGyro) {
		float powAndNew1 = pd.getTemp2();
		if (posiNegaReverse(pd)) {
			start();
		} else {
			// A slope that was zero or positive and is now negative marks a local peak. It only
			// counts above 65; a zero crossing first means restart.
			if (xietiGyro < 0 && onceXielvYZ >= 0) {
				if (powAndNew1 > INITIAL_VALUE + 10) {// 极大值，上次现在导数符号不同
					setState(MOVEMENT_RECOGNITION_STATE.statue_Wait_Minus);
					System.out.println("向上后找到极大值222==" + pd.getSeq());
				}
			}
		}
	}

	// 上次与本次平滑角速度符号相反（经过零点）
	private boolean posiNegaReverse(PackageData pd) {
		float powAndNew = pd.getTemp2();
		float oncePowYZAnd = this.oncePowYZAnd;
		// Zero itself is not a crossing: moving from 5 to 0 or from 0 to -5 returns false.
		return oncePowYZAnd > 0 && powAndNew < 0 || oncePowYZAnd < 0 && powAndNew > 0;
	}

	private void statue_Wait_Minus(PackageData pd, float xietiGyro) {
		float powAndNew = pd.getTemp2();
		if (posiNegaReverse(pd)) {
			count++;
		}
		// One zero crossing after the peak is expected on the way down; a second one restarts. The
		// threshold is below -30 while falling.
		if (count <= 1) {
			if (powAndNew < POSITIVE_LOSE) {
				if (dir == VECTOR_DIR.DOWN) {
					System.out.println(count + "==" + pd.getSeq());
					setState(MOVEMENT_RECOGNITION_STATE.statue_Wait_Minus_Min);
					System.out.println("向上后找到负波333==" + pd.getSeq());
				}

			}
		} else {
			start();
			System.out.println("chong333==" + pd.getSeq());
		}
	}

	private void statue_Wait_Minus_Min(PackageData pd, float xietiGyro) {
		float powAndNew = pd.getTemp2();
		if (posiNegaReverse(pd)) {
			start();
			System.out.println("chong444" + pd.getSeq());
		} else {
			if (xietiGyro > 0 && onceXielvYZ <= 0) {
				// The trough must come from a slope that was zero or negative and is now positive,
				// with the value under -70.
				if (powAndNew < -70) {// 负极最小值，上次现在导数符号不同
					setState(MOVEMENT_RECOGNITION_STATE.statue_Wait_Positive_Value);
					System.out.println("找到负波后找到极小值444==" + pd.getSeq());
				}
			}
		}
	}

	private void statue_Wait_Positive_Value(PackageData pd, float xietiGyro) {
		float powAndNew = pd.getTemp2();
		if (posiNegaReverse(pd)) {
			countUp++;
		}
		// Up to three zero crossings are allowed before the value rises above 30 while climbing;
		// more crossings restart.
		if (powAndNew > POSITIVE_LOSE_UP_VALUE) {
			if (dir == VECTOR_DIR.UP) {
				System.out.println(countUp + "==");
				if (countUp <= 3) {
					setState(MOVEMENT_RECOGNITION_STATE.OK_UP);
					System.out.println("找到极小值后找到超过阈值点555==" + pd.getSeq());
				} else {
					start();
				}
			}

		}
	}

	private void statueA_DOWN(PackageData pd, float xietiGyro) {
		float powAndNew = pd.getTemp2();
		if (posiNegaReverse(pd)) {
			start();
		} else {
			if (xietiGyro > 0 && onceXielvYZ <= 0) {
				// The negative path mirrors the positive one: a local trough under -40 comes
				// first.
				if (powAndNew < -40) {// 负极最小值，上次现在导数符号不同
					setState(MOVEMENT_RECOGNITION_STATE.statue_Wait_Positive);
					System.out.println("向下后找到极大值222" + pd.getSeq());
				}
			}
		}
	}

	private void statue_Wait_Positive(PackageData pd, float xietiGyro) {
		float powAndNew = pd.getTemp2();
		if (posiNegaReverse(pd)) {
			countDown++;
		}
		// Allows one zero crossing before the value climbs above 40 while rising.
		if (countDown <= 1) {
			if (powAndNew > LOSE_POSITIVE) {
				if (dir == VECTOR_DIR.UP) {
					setState(MOVEMENT_RECOGNITION_STATE.statue_Wait_Positive_Max);
					System.out.println("找到极小值后找到正波333" + pd.getSeq());
				}
			}
		} else {
			start();
			System.out.println("chong333" + pd.getSeq());

		}
	}

	private void statue_Wait_Positive_Max(PackageData pd, float xietiGyro) {
		float powAndNew = pd.getTemp2();
		if (posiNegaReverse(pd)) {
			start();
		} else {
			if (xietiGyro < 0 && onceXielvYZ >= 0) {
				// A local peak above 40 arms the final check for a fall below -30.
				if (powAndNew > LOSE_POSITIVE) {// 正极最大值，上次现在导数符号不同
					setState(MOVEMENT_RECOGNITION_STATE.statue_Wait_Minus_Value);
					System.out.println("找到正波后找到极大值444" + pd.getSeq());
				}
			}
		}
	}

	private void statue_Wait_Minus_Value(PackageData pd, float xietiGyro) {
		float powAndNew = pd.getTemp2();
		if (posiNegaReverse(pd)) {
			countDownAfter++;
		}
		if (powAndNew < LOSE_POSITIVE_DOWN_VALUE) {
			if (dir == VECTOR_DIR.DOWN) {
				// At most three zero crossings are allowed since the peak; otherwise the attempt
				// restarts.
				if (countDownAfter <= 3) {
					setState(MOVEMENT_RECOGNITION_STATE.OK_DOWN);
					System.out.println("找到极大值后后找到正波555" + pd.getSeq());
				} else {
					start();
					System.out.println("restart 5555");
				}
			}
		}
	}

	private ActTrainingRecord ok_UP(PackageData pd, float xietiGyro) {
		// After a repetition it waits straight for the next negative swing rather than searching
		// again from statueA_1.
		setState(MOVEMENT_RECOGNITION_STATE.statue_Wait_Minus);
		System.out.println("666==" + pd.getSeq());
		return ok(pd);
	}

	private ActTrainingRecord OK_DOWN(PackageData pd, float xietiGyro) {
		// After a repetition it waits straight for the next positive swing.
		setState(MOVEMENT_RECOGNITION_STATE.statue_Wait_Positive);
		System.out.println("666" + pd.getSeq());
		return ok(pd);
	}

	private ActTrainingRecord ok(PackageData pd) {
		long endTime = pd.getTime();
		// actTime is measured from the sample that started the first wave, because startTime is
		// only set in statueA_1.
		long actTime = endTime - startTime;
		System.err.println(" 角速度积分" + gyrosEnd + "动作时间：" + actTime);
		// actNum may include a seeded offset; realNum counts only detected repetitions. Both
		// counters go up by one here.
		actNum++;
		realNum++;
		error = 0;
		gyrocount = 0;
		count = 0;
		countUp = 0;
		countDown = 0;
		countDownAfter = 0;
		System.err.println(pd.getHand() + "计数" + realNum + "拉平=" + actNum +" seq = " + pd.getSeq());
		// The record holds the running totals, an error of zero and the current wall-clock time,
		// not the time of the sample.
		return new ActTrainingRecord(actNum, error, System.currentTimeMillis(), realNum);
	}

	private void start() {
		// In an OK state the completed wave would be lost, so the reset is skipped until ok() has
		// run.
		if (movementState == MOVEMENT_RECOGNITION_STATE.OK_UP || movementState == MOVEMENT_RECOGNITION_STATE.OK_DOWN) {
			return;
		}
		setState(MOVEMENT_RECOGNITION_STATE.statueA_1);
		count = 0;
		countUp = 0;
		countDown = 0;
		countDownAfter = 0;
		gyrocount = 0;
	}

	public static String getRandNum() {
		// Formats the current local time as two-digit day of month, hour and minute, six digits in
		// all.
		SimpleDateFormat f = new SimpleDateFormat("ddHHmm");
		GregorianCalendar gc = new GregorianCalendar();
		return (f.format(gc.getTime()));
	}

}
