/*
 * Counts repetitions from a stream of sensor packets. lastPointA smooths each packet's resultant
 * acceleration with an 8-sample mean, subtracts a slow low-pass estimate and passes a new packet
 * to WanjuMovementCount. That method keeps the last five packets and last two slopes, sets the
 * rising or falling direction, then dispatches on movementState. The step methods move the state
 * forward in enum order, from VALUE_1 to LOW_VALUE_2, then through OK back to VALUE_1. OK adds to
 * movementCount at most once per 1500 ms of wall-clock time.
 */
package com.cj.base.movement;

import com.cj.base.bean.method.PackageData;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 单腿屈伸运动
 */

public class OneQushen {

	/**
	 * Low-pass estimate kept across calls, starting at 0; each call moves it 20% toward the
	 * smoothed value, so a steady 10 gives 2, then 3.6, approaching 10.
	 */
	float gravityAccHe;
	
	
	// ----------------------低通滤波---平滑---------------------------
		float alphaAccHe = 0.8f;
		// 合加速度重力滤波
		List<Float> oulaPinghua = new ArrayList<Float>();
		/**
		 * Length of the mean window; the first packet fills all eight slots with its own value, so
		 * the first mean equals that value.
		 */
		final int pinghua = 8;
		
	
	/**
	 * 波峰1阀值
	 */
	final double VALUE_1 = 5;
	/**
	 * 波峰1阀值持续时间
	 */
	private long TIME_1 = 350;
	/**
	 * 波谷1阀值1
	 */
	final double LOW_VALUE_1 = 1.5;
	/**
	 * 波峰2阀值2
	 */
	final double VALUE_2 = 1.0;
	/**
	 * 波谷2阀值
	 */
	final double LOW_VALUE_2 = 1.0;
	/**
	 * 波峰2阀值持续时间
	 */
	private long TIME_2 = 550;
	
	/**
	 * 等待特定动作时间
	 */
	private long WAIT_ACT_TIME = 20;
	
	/**
	 * Holds the last five processed packets; nothing is dispatched until five are present, so the
	 * first four packets only fill the buffer.
	 */
	List<PackageData> allList = new ArrayList<PackageData>();
	List<PackageData> upYuzhiList = new ArrayList<PackageData>();
	private long preStateTime = 0;
	/**
	 * Starts at 0, so the first completed cycle always passes OK's 1500 ms check.
	 */
	private long preActTime = 0;
	List<PackageData> downYuzhiList = new ArrayList<PackageData>();
	/**
	 * Holds the latest two slopes; the JIZHI steps read both, which is safe because they can only
	 * run after VALUE_1, at least one packet after the first slope.
	 */
	List<Double> xielvList = new ArrayList<Double>();
	enum MOVEMENT_RECOGNITION_STATE {
		VALUE_1,
		JIZHI_1,
		TIME_1,
		LOW_VALUE_1,
		JIZHI_2,
		VALUE_2,
		JIZHI_3,
		TIME_2,
		LOW_VALUE_2,
		OK,
		WAIT_ACT_TIME
	}
	
	enum VECTOR_DIR{
		UP,DOWN
	}
	
	/**
	 * UP only for a strictly positive slope; a zero slope counts as DOWN.
	 */
	VECTOR_DIR dir;
	private MOVEMENT_RECOGNITION_STATE movementState;
	private QuShenReturn actReturn;
	private int movementCount;
	/**
	 * Lets a caller reset or restore the count, which the next lastPointA call reports.
	 */
	public void setMovementCount(int movementCount) {
		this.movementCount = movementCount;
	}

	public Vector<PackageData> listPoint = new Vector<PackageData>();
	
	
	
	
	public MOVEMENT_RECOGNITION_STATE getState() {
		return movementState;
	}

	public OneQushen() {
		gravityAccHe = 0;
		setState(MOVEMENT_RECOGNITION_STATE.VALUE_1);
		actReturn = new QuShenReturn();
	}
	
	/**
	 * Returns the same actReturn object on every call, refreshed with the current count and state.
	 */
	public synchronized QuShenReturn lastPointA(PackageData pack) {
		long ts1 = pack.getTime();
		int seq = pack.getSeq();
		float[] gyro_acc = new float[6];

			gyro_acc[0] = pack.getX_gyro();
			gyro_acc[1] = pack.getY_gyro();
			gyro_acc[2] = pack.getZ_gyro();

			gyro_acc[3] = pack.getX_acceleration();
			gyro_acc[4] = pack.getY_acceleration();
			gyro_acc[5] = pack.getZ_acceleration();

			float g1 = (float) pack.getResultantAcc();
			float gAccHe = 0;
			// -----做重力的均值平滑---------////
			while (oulaPinghua.size() < pinghua) {
				oulaPinghua.add(g1);
			}
			// The mean covers the eight values held before this packet, and the newest value is
			// added only afterwards; for a window of 1..8 the mean is 4.5, then 1 is dropped.
			if (oulaPinghua.size() == pinghua) {
				float sum = 0;
				for (int i = 0; i < oulaPinghua.size(); i++) {
					sum += oulaPinghua.get(i);
				}
				sum = sum / oulaPinghua.size();
				oulaPinghua.remove(0);
				oulaPinghua.add(g1);
				gAccHe = sum;
			}

			// low-pass gravity filter
			gravityAccHe = alphaAccHe * gravityAccHe + (1 - alphaAccHe) * gAccHe;
			// linear acceleration
			float linearAcc = gAccHe - gravityAccHe;

			// The returned count and state reflect this packet because the state machine runs
			// before actReturn is updated.
			WanjuMovementCount(new PackageData(linearAcc, gyro_acc[3], gyro_acc[4], gyro_acc[5], gyro_acc[0], gyro_acc[1],
					gyro_acc[2], ts1,seq));
			actReturn.setActNum(movementCount);
			actReturn.setState(getState());
			
		return actReturn;
	}

	public synchronized void WanjuMovementCount(PackageData one) {
		allList.add(one);
		if (allList.size() > 5) {
			allList.remove(0);
		}
		if (allList.size() >= 5) {
			// The slope is the difference of the last two values, for example 3.0 then 3.4 gives
			// 0.4 and direction UP.
			double xielv = allList.get(allList.size() - 1).getResultantAcc() - allList.get(allList.size() - 2).getResultantAcc();
			xielvList.add(xielv);
			if (xielvList.size() > 2) {
				xielvList.remove(0);
			}
			if(xielv > 0){
				dir = VECTOR_DIR.UP;
			}else{
				dir = VECTOR_DIR.DOWN;
			}
				
			// OK has no case because LOW_VALUE_2 runs OK in the same call.
			switch (movementState) {
			case VALUE_1:
				VALUE_1(one);
				break;
			case JIZHI_1:
				JIZHI_1(one);
			
				break;
			case TIME_1:
				TIME_1(one);
			
				break;
			case LOW_VALUE_1:
				LOW_VALUE_1(one);
			
				break;
			case JIZHI_2:
				JIZHI_2(one);
				break;
			case VALUE_2:
				VALUE_2(one);
			
				break;
			case JIZHI_3:
				JIZHI_3(one);
			
				break;
			case TIME_2:
				TIME_2(one);
			
				break;
			case LOW_VALUE_2:
				LOW_VALUE_2(one);
			
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Stores the crossing time as the start point that TIME_1 measures from.
	 */
	public void VALUE_1(PackageData one) {
		if (one.getResultantAcc() > VALUE_1&&dir ==VECTOR_DIR.UP) {
			
			System.out.println("阈值大于8 " + one.getTime());
			PackageData p = new PackageData(one.getResultantAcc(), one.getTime());
			upYuzhiList.add(p);
			setState(MOVEMENT_RECOGNITION_STATE.JIZHI_1);
		}
	}

	private void JIZHI_1(PackageData one) {
		// A peak: the earlier slope rose and the latest is flat or falling, for example 0.3 then
		// -0.1.
		if (xielvList.get(xielvList.size() - 1) <= 0 && xielvList.get(xielvList.size() - 2) > 0) {

			setState(MOVEMENT_RECOGNITION_STATE.TIME_1);
			System.out.println("存在极大值1 " + one.getTime());
		}
	}

	private void TIME_1(PackageData one) {
		// 去判断是否满足时间
		if (one.getTime() - upYuzhiList.get(upYuzhiList.size() - 1).getTime() > TIME_1 ) {
			PackageData p = new PackageData(one.getResultantAcc(), one.getTime());
			downYuzhiList.add(p);
			setState(MOVEMENT_RECOGNITION_STATE.LOW_VALUE_1);
			System.out.println("时间符合条件 " + one.getTime());
		}
	}

	private void LOW_VALUE_1(PackageData one) {

		if (one.getResultantAcc() < LOW_VALUE_1&&dir == VECTOR_DIR.DOWN) {
			
			setState(MOVEMENT_RECOGNITION_STATE.JIZHI_2);
			System.out.println("低过值1 " + one.getTime());
		}

	}

	private void JIZHI_2(PackageData one) {
		// A trough: the earlier slope fell and the latest is flat or rising.
		if (xielvList.get(xielvList.size() - 1) >= 0 && xielvList.get(xielvList.size() - 2) < 0) {

			setState(MOVEMENT_RECOGNITION_STATE.VALUE_2);
			System.out.println("有极小值2 " + one.getTime());
		}
	}

	private void VALUE_2(PackageData one) {

		if (one.getResultantAcc() > VALUE_2&&dir == VECTOR_DIR.UP) {
			
			setState(MOVEMENT_RECOGNITION_STATE.JIZHI_3);
			System.out.println("过值2----5 " + one.getTime());
		}
	}

	private void JIZHI_3(PackageData one) {
		if (xielvList.get(xielvList.size() - 1) <= 0 && xielvList.get(xielvList.size() - 2) > 0) {

			setState(MOVEMENT_RECOGNITION_STATE.TIME_2);
			System.out.println("有极大值3  " + one.getTime());

		}
	}

	private void TIME_2(PackageData one) {
		// 去判断是否满足时间
		if (one.getTime() - downYuzhiList.get(downYuzhiList.size() - 1).getTime() > TIME_2) {

			setState(MOVEMENT_RECOGNITION_STATE.LOW_VALUE_2);
			System.out.println("过时2 " + one.getTime());
		}
	}

	private void LOW_VALUE_2(PackageData one) {

		if (one.getResultantAcc() < LOW_VALUE_2&&dir == VECTOR_DIR.DOWN) {
			setState(MOVEMENT_RECOGNITION_STATE.OK);
			System.out.println("低过值2 " + one.getTime());
			OK(one);

		}

	}
	
	private void OK(PackageData one){
		// Wall-clock debounce; a cycle finishing within 1500 ms of the last counted one is
		// dropped, and the state still returns to VALUE_1.
		if(System.currentTimeMillis() - preActTime > 1500){
			movementCount++;
			System.out.println(movementCount);
			preActTime = System.currentTimeMillis();
		}
		setState(MOVEMENT_RECOGNITION_STATE.VALUE_1);
	}
	
	public void WAIT_ACT_TIME(PackageData one) {
		if (System.currentTimeMillis() - preStateTime > WAIT_ACT_TIME) {
			setState(MOVEMENT_RECOGNITION_STATE.VALUE_1);
			System.out.println("超时");
		}
	}

	/**
	 * Stamps wall-clock time as well, which preStateTime holds for WAIT_ACT_TIME.
	 */
	public void setState(MOVEMENT_RECOGNITION_STATE newState) {
		movementState = newState;
		preStateTime = System.currentTimeMillis();
	}

}
