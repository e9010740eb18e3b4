/*
 * Counts repetitions of one movement from sensor packets passed one at a time to countMethod,
 * which runs a state machine held in the integer statue fields and boolean flags. A rep goes
 * through these steps: a first stillness; a downward dip in smoothed acceleration that starts
 * phase-one integration; an X-gyro sign change and a second stillness that switch to phase-two
 * integration; and a third stillness that closes phase two and turns its summed X-gyro samples
 * into an angle. Later packets judge that angle and the phase-two sample count, raise the count
 * and set the RETURNSTATE read by getState. countMethod clears isIntentFlag on entry and raises it
 * only on the packet that judges a rep, and reStart re-arms the first-stillness test.
 */
package com.cj.base.movement;

import android.graphics.Point;

import com.cj.base.bean.method.PackageData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FeiNiaoStop {
	

	enum VECTOR_DIR {
		UP, DOWN
	};

	/**
	 * Axes of the latest packet, overwritten on each countMethod call; index 0 is X.
	 */
	float[] accel = new float[3];
	float[] gyro = new float[3];
	VECTOR_DIR dir;
	/**
	 * 标准重力
	 **/
	double gravity = 9.8;
	
	/**
	 * Consecutive packets with that gyro axis in the still band (X within ±30, Y and Z within
	 * ±20); one sample outside the band resets that axis to 0, and all three at 2 or more count as
	 * stillness.
	 */
	int stillCountX = 0;
	int stillCountY = 0;
	int stillCountZ = 0;

	// 模糊边界值
	public final float smallValueNew = 9.0f;
	/**
	 * A smoothed value of at most 9.0 while falling starts phase one (strictly below 9.0 on the
	 * repeat route), and a value above 10.5 while rising marks the upward swing.
	 */
	public final float bigValueNew = 10.5f;

	/**
	 * 状态
	 */
	int statueA = 0;
	/**
	 * Stages: A at 0 waits for first stillness; C, J and E at 1 await second stillness (J on the
	 * repeat route) and third stillness, and move to 2 once it is reached; B, D and F gate the
	 * blocks after the stillness checks; G blocks the upswing test after a dip, and H blocks the
	 * dip test after an upswing.
	 */
	int statueB = 0;
	int statueC = 0;
	int statueD = 0;
	int statueE = 0;
	int statueH = 0;
	int statueG = 0;
	int statueJ = 0;
	int statueF = 0;

	/**
	 * Set to 1 by any X-gyro sign change, which alone satisfies the third-stillness test; cleared
	 * after second and third stillness and on every packet while statueD is 1.
	 */
	int statueR = 0;

	/**
	 * Minimum gap, in PackageData.getTime units, before the second and the third stillness are
	 * accepted.
	 */
	int timeParam = 800;// 时间

	/**
	 * gyros3 must exceed this for the rep to be counted.
	 */
	int gyroThreshold = 90;// 陀螺仪积分幅度

	boolean statueMFlag = true;

	boolean statueNFlag = true;

	boolean flag = true;
	long startTime = 0;// 数据判断开始时间
	long middleTime = 0;// 二三相交
	long timeTemp = 0;
	long endTime = 0;// 数据判断结束时间

	double onceAcc = 0; // 上1个点数据
	double onceGyro = 0; // 上1个点数据

	boolean turnedFlag = false;

	/**
	 * Null until a rep is counted; a rejected rep leaves it unchanged.
	 */
	private RETURNSTATE returnstate;

	private int num;

	long time1 = 0;
	long time2 = 0;

	Point p = null;
	boolean time1Flag = true;
	boolean time2Flag = true;

	/**
	 * Phase-two sample count of the last rep; 19 or fewer is judged too fast, 30 or more too slow.
	 */
	int afterHalf;

	final float alphaAcc = 0.8f;

	/**
	 * 保存第一阶段积分得到的每点位移
	 */
	List<Double> accG = new ArrayList();

	/**
	 * 保存第一阶段所有陀螺仪X轴数据
	 */
	List<Float> gyroLists = new ArrayList<Float>();

	/**
	 * 保存第二阶段陀螺仪X轴数据
	 */
	List<Float> gyro2Lists = new ArrayList<Float>();

	/**
	 * 第二阶段积分得到的每点位移
	 */
	List<Double> accG2 = new ArrayList<Double>();

	// 标志位
	/**
	 * 激活对第一阶段加速度的采集
	 */
	boolean acc1Flag = false;

	/**
	 * 激活对第二阶段加速度的采集
	 */
	boolean acc2Flag = false;

	/**
	 * 陀螺仪积分参数
	 */
	double Angle = 0.071625;

	List<float[]> accList = new ArrayList<float[]>(); // 仅用于判断已收到的数据点数

	/**
	 * 平滑窗口中的加速度数据点
	 */
	List<Float> oulaPinghua = new ArrayList<Float>();

	private float minOulaX1;

	/*** 平滑窗口点数 **/
	private int pinghua = 8;

	/**
	 * Shared by both integration phases and zeroed whenever either one starts.
	 */
	double velocity; // 垂直速度
	int actNum = 0; // 计数

	float JingzhiOulaX = 0;

	/**
	 * Absolute sum of phase-two X-gyro samples times Angle, set at third stillness; e.g. 25
	 * samples of 80 give 2000 × 0.071625 = 143.25.
	 */
	float gyros3;

	float distance3;

	boolean statueY = false;

	long startTim = 0;
	long tempTim = 0;// 用于临时记录时间

	boolean flagOne = false;

	boolean flagThree = false;
	private int realNum=0;

	/**
	 * 正常返回状态
	 */
	public RETURNSTATE getState() {
		return returnstate;
	}
	
	public void setState(RETURNSTATE returnstate){
		this.returnstate = returnstate;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
	
	
	/**
	 * 获取实际个数
	 */
	public int getRealNum() {
		return realNum;
	}
	

	/**
	 * Only actNum moves to the given value, so later counts continue from it while realNum keeps
	 * counting reps seen here.
	 */
	public void setMovementCount(int count) {
		this.actNum = count;
	}

	private boolean intentFlag = false;

	public boolean isIntentFlag() {
		return intentFlag;
	}

	public void setIntentFlag(boolean intentFlag) {
		this.intentFlag = intentFlag;
	}


	/**
	 * The stages below run in a fixed order, so a transition made early in one packet is already
	 * seen by the later blocks for that same packet.
	 */
	public void countMethod(PackageData packageData) {

		
		setIntentFlag(false);
		
		accel[0] = packageData.getX_accel();
		accel[1] = packageData.getY_accel();
		accel[2] = packageData.getZ_accel();
		
		gyro[0] = packageData.getX_gyro();
		gyro[1] = packageData.getY_gyro();
		gyro[2] = packageData.getZ_gyro();
		
		packageData.getX_acceleration();
		packageData.getY_acceleration();
		packageData.getZ_acceleration();

		
		double resultantAcc = packageData.getResultantAcc();
		BigDecimal b = new BigDecimal(resultantAcc);
		// rs is used only in the displacement terms of both integration phases.
		double rs = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
		int seq = packageData.getSeq();
		double accc = packageData.getAcceleration();
		long time = packageData.getTime();
		BigDecimal b2 = new BigDecimal(accc);
		// Rounds half up to one decimal, then down from the float's decimal string, so 9.86
		// gives 9.9, and 9.9f gives 9.9.
		float accc2 = b2.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
		BigDecimal b3 = new BigDecimal(String.valueOf(accc2));
		float accc3 = b3.setScale(1, BigDecimal.ROUND_DOWN).floatValue();
		
		// accList stops at three entries, so the first two calls return after rounding and
		// processing starts on the third.
		if (accList.size() <= 2) {
			accList.add(accel);
		}
		if (accList.size() > 2) {
			// 平滑处理
			while (oulaPinghua.size() < pinghua) {
				oulaPinghua.add(accc3);
			}
			float result = 0;
			if (oulaPinghua.size() == pinghua) {
				for (int i = 0; i < oulaPinghua.size(); i++) {
					result += oulaPinghua.get(i);
				}
				/***************** 平滑 ******************/
				result = result / (oulaPinghua.size());
				oulaPinghua.remove(0);
				oulaPinghua.add(accc3);
			}
			
			
			// 第一阶段积分
			if (acc1Flag) {
				// Step of 0.05 per sample, where 0.00125 is 0.5 × 0.05²; e.g. result 8.5 and rs
				// 8.5 from velocity 0 give velocity −0.065 and speed about 0.010625 − 0.00325 =
				// 0.007375.
				double a = result - gravity;
				double	velocityNew = velocity + a * 0.05f;
				double speed = 0.00125f * rs + velocityNew * 0.05f;
				velocity=velocityNew;
				// 去除加速度带来的错误信息
				if (speed < 0) {
					speed = 0.0f;
				}
				accG.add(speed);
				gyroLists.add(gyro[0]);
			}

			// 第二阶段积分
			if (acc2Flag) {

				// Mirror of phase one: gravity minus result, and the magnitude is kept instead of
				// clamping at 0.
				double aa = gravity - result;
				double	velocityNew = velocity + aa * 0.05f;
				double s3 = 0.00125f * rs + velocityNew * 0.05f;
				velocity=velocityNew;
				s3 = Math.abs(s3);
				accG2.add(s3);
				gyro2Lists.add(gyro[0]);
			}
			
			// Stillness detection runs while waiting for first stillness or while C, E or J is at
			// 1.
			if ((statueA == 0 || statueC == 1 || statueE == 1 || statueJ == 1)) {

				if (gyro[0] >= -30 && gyro[0] <= 30) {
					stillCountX++;
				} else {
					stillCountX = 0;
				}
				if (gyro[1] >= -20 && gyro[1] <= 20) {
					stillCountY++;
				} else {
					stillCountY = 0;
				}
				if (gyro[2] >= -20 && gyro[2] <= 20) {
					stillCountZ++;
				} else {
					stillCountZ = 0;
				}
				if (stillCountX >= 2 && stillCountZ >= 2
						&& stillCountY >= 2
						&& statueA == 0 
						) {
					System.out.println("****************一静止**************"
							+ seq);
					statueB = 1;
					statueA=1;
					startTime = time;
					statueH = 0;
					statueG = 0;
					flagOne = true;
				}
				// A sign change needs strictly opposite signs, so a reading of exactly 0 never
				// counts; it is latched only while the second stillness is pending.
				if (turnedFlag == false && ((onceGyro > 0 && gyro[0] < 0)
						|| (onceGyro < 0 && gyro[0] > 0))) {
					if (statueC == 1 || statueJ == 1) {
						turnedFlag = true;
						System.out.println("m4=true" + seq);
					}
				}
				// Both times move on every packet after the turn, so they end up holding the time
				// of the packet that reaches second stillness.
				if (turnedFlag == true && (statueC == 1 || statueJ == 1)) {
					middleTime = time;
					timeTemp = time;

					if (statueC == 1) {
						// Needs more than timeParam since startTime and a smoothed value above
						// 9.5; otherwise the latched turn retries on the next packet.
						if (time - startTime > timeParam) {
							System.out.println("****************二静止1**************"
									+ seq + " ==========" + result);
							if (result > 9.5) {
								statueB = 2;
								statueR = 0;
								statueD = 1;
								statueC = 2;
								statueH = 0;
								statueG = 0;
								turnedFlag = false;

								statueNFlag = true;
								statueMFlag = true;
								flag = true;

								// 第二阶段积分
								acc1Flag = false;
								acc2Flag = true;
								velocity = 0; // 数据清零
								double realS = 0;

								for (int i = 0; i < accG.size(); i++) {
									realS += accG.get(i);
								}
								System.out.println(gyroLists.size()
										+ "gyroLists的长度");
								float gyrosum = 0;
								for (int i = 0; i < gyroLists.size(); i++) {
									gyrosum += gyroLists.get(i);
								}
								System.out.println("一段距离==  " + realS
										+ " Size= " + accG.size());
								accG.clear();
								gyroLists.clear();
							} else {
								statueC = 1;
								System.err.println("从头开始4");
							}
						} else {
							statueC = 1;
						}
					} else if (statueJ == 1) {
						flagOne = false;
						timeTemp = time;
						// On the repeat route the gap runs from endTime, the last packet that
						// tried third stillness, and the value must exceed 10.5.
						if (time - endTime > timeParam) {
							if (result > 10.5) {
								System.out
										.println("****************二静止2**************"
												+ seq
												+ "---------------------- "
												+ result);
								statueB = 2;
								statueR = 0;
								statueD = 1;
								statueJ = 2;
								statueH = 0;
								statueG = 0;
								time2Flag = true;
								turnedFlag = false;

								statueNFlag = true;
								statueMFlag = true;
								flag = true;

								// 第二阶段积分
								acc1Flag = false;
								acc2Flag = true;
								velocity = 0;
								double realS = 0;

								for (int i = 0; i < accG.size(); i++) {
									realS += accG.get(i);
								}

								float gyrosum = 0;
								for (int i = 0; i < gyroLists.size(); i++) {
									gyrosum += gyroLists.get(i);
								}
								float danW = minOulaX1 - JingzhiOulaX;
								danW = Math.abs(minOulaX1 - JingzhiOulaX);

								System.out.println("一段距离2==  " + realS
										+ " Size= " + accG.size());
								accG.clear();
							} else {
								statueJ = 1;
								System.err.println("从头开始5");
							}
						} else {
							statueJ = 1;
						}
					}
				}
				if ((onceGyro > 0 && gyro[0] < 0)
						|| (onceGyro < 0 && gyro[0] > 0)) {
					statueR = 1;
				}
				// endTime is refreshed on every attempt; acceptance also needs more than timeParam
				// since middleTime.
				if (
						(stillCountX >= 2 
						&& stillCountZ >= 2 
						&& stillCountY >= 2) 
						|| (statueR == 1)) {
					if (statueE == 1) {
						flagThree = false;
						startTim = time;
						endTime = time;
						if (time - middleTime > timeParam) {
							System.out.println("****************三静止**************"
									+ seq);
							statueR = 0;
							statueE = 2;
							statueB = 1;
							statueF = 1;
							statueY = false;

							acc2Flag = false;
							acc1Flag = true;
							
							// Read before gyro2Lists is cleared below.
							afterHalf = gyro2Lists.size();
							
							System.out.println("minX11= " + minOulaX1
									+ "   " + seq);
							System.err.println("S3 = " + distance3);

							// 处理第二阶段数据
							float distance22 = 0;

							for (int i = 0; i < accG2.size(); i++) {
								distance22 += accG2.get(i);
							}
							distance3 = distance22 * 100;
							accG2.clear();
							System.out.println(gyro2Lists.size()
									+ "gyro2Lists的长度");
							gyros3 = 0;
							for (int i = 0; i < gyro2Lists.size(); i++) {
								gyros3 += gyro2Lists.get(i);
							}
							gyros3 = (float) (Math.abs(gyros3) * Angle);
							System.out.println("角速度积分3静止" + gyros3);

							gyro2Lists.clear();

						} else {
							statueE = 1;
						}
					}
				}
			}

			// onceAcc holds the previous smoothed value, so the raw rounded reading is compared
			// with it; a difference of exactly 0 counts as DOWN.
			double dif = accc2 - onceAcc;
			double difG = gyro[0] - onceGyro;
			if (dif > 0) {
				dir = VECTOR_DIR.UP;
			} else {
				dir = VECTOR_DIR.DOWN;
			}
			onceAcc = result;

			// When the stillness block above also ran for this packet, the still counters advance
			// twice; only packets whose X gyro moved more than 3 from the previous one test for
			// dip or upswing.
			if ((statueB == 1 && statueE != 2)) {
				if (gyro[0] >= -30 && gyro[0] <= 30) {
					stillCountX++;
				} else {
					stillCountX = 0;
				}
				if (gyro[1] >= -20 && gyro[1] <= 20) {
					stillCountY++;
				} else {
					stillCountY = 0;
				}
				if (gyro[2] >= -20 && gyro[2] <= 20) {
					stillCountZ++;
				} else {
					stillCountZ = 0;
				}
				// Resting keeps pushing startTime forward until phase one starts, so the
				// second-stillness gap counts from the end of rest.
				if (stillCountX >= 2 && stillCountZ >= 2
						&& stillCountY >= 2 && (acc1Flag == false)) {
					startTime = time;
				}
				if (Math.abs(difG) > 3) {
					if (time1Flag) {
						time1 = time;
						time1Flag = false;
					}
					System.out.println(result + " / " + dir);
					// E.g. result 8.9 while falling starts phase one and sets G, which blocks the
					// upswing test until a stillness clears it.
					if (result <= smallValueNew && statueH == 0
							&& dir == VECTOR_DIR.DOWN) {
						System.out.println("第一个动作判断超过阈值点" + seq);
						acc1Flag = true;
						velocity = 0;
						statueC = 1;
						statueG = 1;
					}
					// An upswing before any dip sets statueA back to 0, re-arming the
					// first-stillness test.
					if (result > bigValueNew && statueG == 0
							&& dir == VECTOR_DIR.UP) {
						statueH = 1;
						System.out.println("应该从上向下运动" + seq + "  "
								+ result);
						statueA = 0;
					}
				}
			}

			// After second stillness, a rise above 10.5 and then an X gyro beyond ±50 open the
			// wait for third stillness; without them within 2500 of timeTemp the rep is dropped.
			if (statueD == 1) {
				statueR = 0;
				if (result > bigValueNew && statueG == 0
						&& dir == VECTOR_DIR.UP) {
					statueY = true;
				}
				if (statueY == true) {
					if ((Math.abs(gyro[0])) > 50) {
						statueH = 1;
						statueE = 1;
						statueD = 2;
					} else {
						// 使用记录的时间TimeTemp
						if (time - timeTemp > 2500) {
							System.out.println("从头开始1");
							reStart();
						}
					}
				} else {
					// 使用记录的时间TimeTemp
					if (time - timeTemp > 2500) {
						System.out.println("从头开始2");
						reStart();
					}
				}
			}
			if (statueB == 1 && statueE == 2) {
				if (statueJ == 0) {
					if (gyro[0] >= -30 && gyro[0] <= 30) {
						stillCountX++;
					} else {
						stillCountX = 0;
					}
					if (gyro[1] >= -20 && gyro[1] <= 20) {
						stillCountY++;
					} else {
						stillCountY = 0;
					}
					if (gyro[2] >= -20 && gyro[2] <= 20) {
						stillCountZ++;
					} else {
						stillCountZ = 0;
					}

					if (stillCountX >= 2 
							&& stillCountZ >= 2 
							&& stillCountY >= 2) {

						accG.clear();

						gyroLists.clear();
						// 数据完全清零
						acc1Flag = true;
						velocity = 0;
						System.out.println("重置为0 的Seq = " + seq);
						flagThree = true;
						tempTim = time;
					}
				}
				if (gyro[0] > 10 && time2Flag) {
					System.out.println("time2 = " + seq);
					time2 = time;
					time2Flag = false;
				}

				if (statueF == 1) {
					System.out.println(gyros3 + "=====================");
					// Checks run in order, so 100 with 10 samples is RANGES; 150 with 25 samples
					// passes them all and is FIT.
					if (gyros3 > gyroThreshold) {
						actNum++;
						realNum++;
						setNum(actNum);
						statueF = 2;
						System.out.println("计数" + actNum);
						if (gyros3 < 115) {
							System.err.println("幅度太小");
							setState(RETURNSTATE.RANGES);
						} else if (afterHalf<=19) {
							System.err.println("动作太快了");
							setState(RETURNSTATE.TIMESHORT);
						} else if (gyros3 > 200){
							System.err.println("幅度太大");
							setState(RETURNSTATE.RANGEL);
						} else if(afterHalf>=30){
							System.err.println("动作太慢了");
							setState(RETURNSTATE.TIMELONG);
						}else {
							setState(RETURNSTATE.FIT);
						}
					} else {
						// reStart sets statueE to 0, so this block does not run again for this rep
						// even though statueF stays 1.
						System.out.println("幅度不够从头开始3");
						reStart();
					}
					
					setIntentFlag(true);
				}

				// A new dip with the X gyro beyond ±50 opens the repeat route through statueJ
				// without a fresh first stillness.
				if ((result < smallValueNew 
						&& dir == VECTOR_DIR.DOWN) 
						&& Math.abs(gyro[0]) > 50) {
					statueJ = 1;
				}
			}
			// Updated only on processed packets, so the sign-change and difG tests compare
			// consecutive processed samples.
			onceGyro = gyro[0];
		}
	}

	/**
	 * Resets these states and drops phase-two data. Counters, phase-one lists, other flags and
	 * timestamps keep their values.
	 */
	private void reStart() {
		acc2Flag = false;
		accG2.clear();
		gyro2Lists.clear();
		statueA = 0;
		statueD = 0;
		statueE = 0;
		statueJ = 0;
	}

}
