/*
 * Counts repetitions of a raise-and-lower movement from a stream of accelerometer and gyroscope
 * samples, one PackageData per call to countMethod. A chain of int state fields moves through a
 * first still pose, an upward phase, a second still pose, a downward phase and a third still pose.
 * Gyro x sign flips and rest counters mark the stills. Between stills the smoothed acceleration is
 * integrated into per-sample displacements and gyro x is collected. At the third still these give
 * a downward distance and swing that decide whether actNum grows and which RETURNSTATE is set,
 * read by callers through isIntentFlag, getNum and getState.
 */
package com.cj.base.movement;

import com.cj.base.bean.method.PackageData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**平举
 *
 */

public class PingJuStop {
	float[] accel = new float[3];
	// 陀螺仪
	float[] gyro = new float[3];
	double g = 9.8;
	int xStillCount = 0;// x轴角速度连续处于静止范围的次数
	int yStillCount = 0;// y轴角速度连续处于静止范围的次数
	/**
	 * Consecutive-rest counter for z; all three counters must reach 2 for a sample to count as
	 * still.
	 */
	int zStillCount = 0;
	/**
	 * statueA, C, E and J gate which still is awaited: A == 0 waits for the first still, C == 1
	 * and J == 1 for the second (J is the repeat path that skips the first still), and E == 1 for
	 * the third; the value 2 marks a still as reached.
	 */
	int statueA = 0;
	int statueB = 0;
	int statueC = 0;
	int statueD = 0;
	int statueE = 0;
	int statueH = 0;//静止下降标志
	int statueG = 0;
	int statueJ = 0;
	int statueF = 0;
	int statueR = 0;
	/**
	 * Minimum gap, in the units of dataRow.getTime(), between one still and the next; shorter gaps
	 * keep the state waiting.
	 */
	int timeParam = 800;
	/**
	 * Minimum scaled swing gyros3 that a repetition needs to be counted.
	 */
	int gyroThreshold = 70;
	boolean statueMFlag = true;
	boolean statueNFlag = true;
	boolean flag = true;
	public final float bigValue = 10.5f;// 大于等于该值为 上升碰撞
	public final float smallValue = 9.5f;// 小于该值为 下降碰撞
	long startTime = 0;// 第一个静止时间
	long middleTime = 0;// 第二个静止时间
	long timeTemp = 0;
	long endTime = 0;// 第三个静止时间
	double onceAcc;
	double onceGyro;
	boolean gyroSignFlipped = false;
	VECTOR_DIR dir;
	/**
	 * Number of samples in the downward phase, used as its duration when grading.
	 */
	int afterHalf;
	long time1 = 0;
	long time2 = 0;
	boolean time1Flag = true;
	boolean time2Flag = true;

	List<Double> accG = new ArrayList<>();
	List<Float> gyroLists = new ArrayList<>();
	List<Float> gyro2Lists = new ArrayList<>();
	List<Double> accG2 = new ArrayList<>();
	boolean acc1Flag = false;
	boolean acc2Flag = false;
	/**
	 * Scale applied to the absolute sum of gyro x over the downward phase to give gyros3.
	 */
	double Angle = 0.071625;
	List<float[]> accList = new ArrayList<float[]>();

	private float minOulaX1 = 0.0f;
	double velocity = 0.0;
	int actNum = 0;
	/**
	 * Incremented with actNum on each count but, unlike actNum, never overwritten by
	 * setMovementCount.
	 */
	private int realNum = 0;
	float gyros3 = 0.0f;
	float displacement3 = 0.0f;
	boolean statueY = false;

	List<Float> oulaPinghuaW = new ArrayList<Float>();
	public final int pinghuaW = 12;
	private RETURNSTATE returnstate;
	private int num;
	private boolean intentFlag = false;
	public int getRealNum() {
		return realNum;
	}

	public RETURNSTATE getState() {
		return returnstate;
	}

	public void setState(RETURNSTATE returnstate) {
		this.returnstate = returnstate;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
	/**
	 * Overwrites actNum, and so the base for later counts and getNum, without touching realNum.
	 */
	public void setMovementCount(int actNum) {
		this.actNum = actNum;
	}

	public boolean isIntentFlag() {
		return intentFlag;
	}

	public void setIntentFlag(boolean intentFlag) {
		this.intentFlag = intentFlag;
	}

	enum VECTOR_DIR {
		UP, DOWN
	}

	public void countMethod(PackageData dataRow) {
		setIntentFlag(false);
		accel[0] = dataRow.getX_accel();
		accel[1] = dataRow.getY_accel();
		accel[2] = dataRow.getZ_accel();

		gyro[0] = dataRow.getX_gyro();
		gyro[1] = dataRow.getY_gyro();
		gyro[2] = dataRow.getZ_gyro();
		dataRow.getX_acceleration();
		dataRow.getY_acceleration();
		dataRow.getZ_acceleration();
		double resultantAcc = dataRow.getResultantAcc();
		
		// m3 is the resultant acceleration rounded half up to one decimal; it feeds the
		// displacement terms below.
		double m3 = new BigDecimal(resultantAcc).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();

		int seq = dataRow.getSeq();
		long time = dataRow.getTime();
		double acceleration = dataRow.getAcceleration();

		// 原始加速度
		float m2 = new BigDecimal(acceleration).setScale(1, BigDecimal.ROUND_DOWN).floatValue();
		//归一取整，后面方便，检测静止
		float Gaccleration = new BigDecimal(String.valueOf(m2)).setScale(1, BigDecimal.ROUND_DOWN).floatValue();
		float oulaWpinghuaAccRes =0.0f;
		//平滑滤波
		float sumZ = 0.0f;
		// On the first call the window is filled with twelve copies of the first sample, so the
		// first average equals that sample.
		while (oulaPinghuaW.size()<pinghuaW) {
			oulaPinghuaW.add(Gaccleration);
		}
		if (oulaPinghuaW.size() == pinghuaW) {
			for (int i = 0; i < oulaPinghuaW.size(); i++) {
				sumZ += oulaPinghuaW.get(i);
			}
			// The mean is taken before the current sample is appended, so from the second call on
			// it covers only the previous twelve samples.
			oulaWpinghuaAccRes = sumZ / (oulaPinghuaW.size());
			oulaPinghuaW.remove(0);
			oulaPinghuaW.add(Gaccleration);
		}
		// The same accel array is added until the list holds three entries, so processing
		// starts on the third call.
		if (accList.size() <= 2) accList.add(accel);
		if (accList.size() > 2) {

			// Upward phase: velocity integrates (average − g) over a step of 0.05, and 0.00125 is
			// half of 0.05 squared, so d1 is v·t + ½·m3·t²; negative steps are clamped to zero
			// before being stored with gyro x.
			if (acc1Flag) {
				velocity = velocity + (oulaWpinghuaAccRes - g) * 0.05f;
				double d1 = velocity * 0.05f + 0.00125f * m3;
				if (d1 < 0) {
					d1 = 0;
				}
				accG.add(d1);
				gyroLists.add(gyro[0]);
			}

			// Downward phase uses g − average so that falling acceleration adds positive velocity;
			// these samples are summed at the third still.
			if (acc2Flag) {
				velocity = velocity + (g - oulaWpinghuaAccRes) * 0.05f;
				double d1 = velocity * 0.05f + 0.00125f * m3;
				if (d1 < 0) {
					d1 = 0;
				}
				accG2.add(d1);
				gyro2Lists.add(gyro[0]);

			}

			// Rest counters only advance while a still is awaited; each axis must stay within its
			// band (±30 for x, ±20 for y and z) for two consecutive samples.
			if (statueA == 0 ||statueC ==1||statueE==1||statueJ==1) {
				if (gyro[0] <= 30 && gyro[0] >= -30) {
					xStillCount++;
				} else {
					xStillCount = 0;
				}
				if (gyro[1] <= 20 && gyro[1] >= -20) {
					yStillCount++;
				} else {
					yStillCount = 0;
				}
				if (gyro[2] <= 20 && gyro[2] >= -20) {
					zStillCount++;
				} else {
					zStillCount = 0;
				}

				if (xStillCount >= 2 && zStillCount >= 2 && yStillCount >= 2) {
					if (statueA == 0) {
						System.out.println("****************一静止**************" + seq);
						statueB = 1;
						statueA = 1;
						startTime = time;
						statueH = 0;
						statueG = 0;
					}

				}
				// A sign change of gyro x against the previous sample marks the turning point; the
				// flag stays set until a second still is accepted, so later samples keep retrying.
				if (!gyroSignFlipped && (onceGyro > 0 && gyro[0] < 0 || onceGyro < 0 && gyro[0] > 0)) {
					if(statueC==1||statueJ==1) {
						gyroSignFlipped = true;
						System.out.println("m4=true" + seq);
					}
				}
				
				if (gyroSignFlipped) {
					
					if(statueC==1||statueJ==1) {
					// middleTime is refreshed on every retry, so the third still is timed from the
					// last attempt.
					middleTime = time;
					timeTemp = time;
						if(statueC==1) {
							// The second still needs more than timeParam since the first still and
							// a smoothed acceleration below 9, otherwise statueC stays 1;
							// accepting it switches integration from accG to accG2 and resets
							// velocity.
							if (time - startTime > timeParam) {
								if (oulaWpinghuaAccRes < 9) {
									System.out.println("****************二静止1**************" + seq+" =========="+oulaWpinghuaAccRes);
									statueB = 2;
									statueR = 0;
									statueD = 1;
									statueC = 2;
									statueH = 0;
									statueG = 0; 
									gyroSignFlipped = false;
									statueNFlag = true;
									statueMFlag = true;
									flag = true;
									acc1Flag = false;
									acc2Flag = true;
									velocity = 0.0;
									double dLength = 0.0;
									for (int i = 0; i < accG.size(); i++) {
										dLength += accG.get(i);
									}
									float gyroLength = 0.0f;
									System.out.println(gyroLists.size()+"gyroLists的长度");
									for (int i = 0; i < gyroLists.size(); i++) {
										
										gyroLength += gyroLists.get(i);
									}
									System.out.println("一段距离==  " + dLength 
											+ " Size= " + accG.size());
									accG.clear();
									gyroLists.clear();
								}
								else {
									
									statueC =1;
									System.err.println("从头开始4");
								}
								
							} else {
								statueC = 1;
							}
						}else  {
							// Repeat path: timed from endTime of the previous third still instead
							// of startTime.
							if(statueJ==1) {
								timeTemp = time;
								if(time-endTime>timeParam) {
									if(oulaWpinghuaAccRes<9) {
										System.out.println("****************二静止2**************" + seq+"---------------------- "+oulaWpinghuaAccRes);
										statueB = 2;
										statueR = 0;
										statueD = 1;
										statueJ = 2;
										statueH = 0;
										statueG = 0;
										time2Flag = true;
										gyroSignFlipped = false;
										statueNFlag = true;
										statueMFlag = true;
										flag = true;
										acc1Flag = false;
										acc2Flag = true;
										velocity = 0.0;
										double dLength = 0.0;
										for (int i = 0; i < accG.size(); i++) {
											dLength += accG.get(i);
										}
										float gyroLength = 0.0f;
										for (int i = 0; i < gyroLists.size(); i++) {
											gyroLength += gyroLists.get(i);
										}
										System.out.println("一段距离2==  " + dLength 
												+ " Size= " + accG.size());
										accG.clear();
									}
									else {
										statueJ =1;
										System.err.println("从头开始5");
									}
									
								}
								else {
									statueJ =1;
								}
								
							}
							
						}
						
					}

				}
				// statueR records any gyro x sign flip, so the third still can be triggered by a
				// turning point as well as by rest.
				if (onceGyro > 0 && gyro[0] < 0 || onceGyro < 0 && gyro[0] > 0) {
					statueR = 1;
				}
				// endTime is set whenever this condition holds, even while the timeParam gap is
				// not yet met.
				if((xStillCount >= 2 && zStillCount >= 2 && yStillCount >= 2 || statueR ==1 ) && statueE == 1){
					//第三个静止
					endTime = time;
					if(time-middleTime>timeParam) {
					System.out.println("****************三静止**************" + seq);
					statueR = 0;
					statueE = 2;
					statueB =1;
					statueY = false;
					statueF =1;
					acc2Flag = false;
					acc1Flag = true;
					
					// displacement3 is the accG2 sum times 100 and gyros3 the absolute gyro x sum
					// times Angle; for example a gyro sum of −1400 gives 1400 × 0.071625 ≈ 100.3.
					afterHalf = gyro2Lists.size();
					System.out.println("minX11= "+minOulaX1+"   "+seq);
					float disLength3 = 0.0f;
					for (int i = 0; i < accG2.size(); i++) {
						disLength3 += accG2.get(i);	
					}
					disLength3 = disLength3 *100;
					displacement3 = disLength3;
					float gyro3 = 0.0f;
					gyros3 = 0.0f;
					
					System.out.println(gyro2Lists.size()+"gyro2Lists的长度");
					for (int i = 0; i < gyro2Lists.size(); i++) {	
						gyro3 += gyro2Lists.get(i);
					}
					gyro3 = (float) (Math.abs(gyro3)* Angle);
					gyros3 = gyro3;
					System.out.println("角速度积分3静止"+gyro3);
					
					System.out.println(displacement3 + "向下的位移" + " Size= " + accG2.size());
					accG2.clear();
					gyro2Lists.clear();
					}
					else {
						statueE =1;
					}
				}
				
			

			}
			// Direction compares the current rounded sample with the previous smoothed average; a
			// difference of zero counts as DOWN.
			double dSub = m2 - onceAcc;
			double gyroSub = gyro[0] - onceGyro;
			if (dSub > 0) {
				dir = VECTOR_DIR.UP;
			} else {
				dir = VECTOR_DIR.DOWN;
			}
			onceAcc = oulaWpinghuaAccRes;
			// 上去
			if (statueB == 1 && statueE != 2 && Math.abs(gyroSub) > 3) {
				if(time1Flag) {
				time1 = time;
				time1Flag = false;
				}
				if (oulaWpinghuaAccRes >= bigValue && statueH == 0 && dir == VECTOR_DIR.UP) {
					acc1Flag = true;
					velocity = 0.0;
					statueC =1;
					statueG = 1;
				}
				if (oulaWpinghuaAccRes < smallValue && statueG == 0 && dir == VECTOR_DIR.DOWN) {
					statueH = 1;
					System.out.println("应该从下向上运动"+seq+"  "+oulaWpinghuaAccRes);
					statueA = 0;
				}
			}
			// After the second still, a drop below smallValue while statueG is 0, then |gyro x| >
			// 50, arms the third still; with no such movement within 2000 time units of timeTemp
			// the cycle restarts.
			if(statueD==1) {
				statueR =0;
				if(oulaWpinghuaAccRes<smallValue&&statueG ==0&&dir==VECTOR_DIR.DOWN) {
					statueY = true;
				}
				if(statueY) {
					if(Math.abs(gyro[0])>50) {
						statueH =1;
						statueE =1;
						statueD =2;
					}
					else if(time- timeTemp>2000) {
						System.out.println("从头开始1");
						reStart();	
					}
			}
				else if(time- timeTemp>2000) {
					System.out.println("从头开始2");
					reStart();
				}
			}
			// Runs once the third still is reached; while statueJ is 0, rest keeps clearing accG
			// and restarting upward integration, so the next repetition starts from zero.
			if (statueB == 1 && statueE == 2 ) {
				if(statueJ ==0) {
					if (gyro[0] <= 30 && gyro[0] >= -30) {
						xStillCount++;
					} else {
						xStillCount = 0;
					}
					if (gyro[1] <= 20 && gyro[1] >= -20) {
						yStillCount++;
					} else {
						yStillCount = 0;
					}
					if (gyro[2] <= 20 && gyro[2] >= -20) {
						zStillCount++;
					} else {
						zStillCount = 0;
					}
					if (xStillCount >= 2 && zStillCount >= 2 && yStillCount >= 2) {
						accG.clear();
						gyroLists.clear();
						acc1Flag = true;
						velocity = 0.0;
					}
				}
				
				if(gyro[0]>10&&time2Flag) {
					System.out.println("time2 = "+seq);
					time2 = time;
					time2Flag = false;
				}
				// Grading happens in the same call that accepts the third still; a count sets
				// statueF to 2, and a rejection calls reStart, which clears statueE and so ends
				// this block.
				if(statueF ==1) {
					System.err.println(gyros3 + "幅度=" + "、=====");
					// A count needs displacement3 over 16 and gyros3 over gyroThreshold.
					if (displacement3 > 16) {
						if (gyros3 > gyroThreshold) {
							actNum++;
							realNum += 1;
							setNum(actNum);
							statueF = 2;
							System.out.println("计数"+actNum);
							// Two passes set the state and the second can override the first:
							// gyros3 = 80 with afterHalf = 35 gives RANGES, then TIMELONG; gyros3
							// = 100 with afterHalf = 15 keeps TIMESHORT.
							if (gyros3 < 92) {
								System.err.println("幅度不够");
								setState(RETURNSTATE.RANGES);
							}
							else {
								if(afterHalf<=19) {
									System.err.println("动作太快了");
									setState(RETURNSTATE.TIMESHORT);
								}
								else {
									setState(RETURNSTATE.FIT);
								}
							}
							
							if (gyros3 > 170) {
								System.err.println("幅度太大");
								setState(RETURNSTATE.RANGEL);
							}
							else {
								if(afterHalf>=30) {
									System.err.println("动作太慢了");
									setState(RETURNSTATE.TIMELONG);
								}
								else if (gyros3 >= 92 && afterHalf > 19) {
									setState(RETURNSTATE.FIT);
								}
							}
							
						} else {
							System.out.println("幅度不够不计数");
							System.out.println("从头开始3");
							reStart();

						}
					} else {
						System.out.println("位移量不够不计数");
						System.out.println("从头开始33");
						reStart();

					}
					// intentFlag is cleared at the top of each call, so it is true only for the
					// call in which a repetition was judged.
					setIntentFlag(true);
				}
				// A fresh rise with |gyro x| > 50 sets statueJ, so the next second still is sought
				// without a new first still.
				if(oulaWpinghuaAccRes>=bigValue && dir ==VECTOR_DIR.UP&&Math.abs(gyro[0])>50) {
					statueJ =1;
				}
				
			}
			// Kept for the sign-flip and gyroSub checks on the next sample; updated only once
			// three samples have arrived.
			onceGyro = gyro[0];
		}

	}
	/**
	 * Clears only statueA, D, E and J; statueB, C, F, the lists and velocity keep their values
	 * while detection resumes from the first still.
	 */
	private void reStart() {
		statueA =0;

		statueD =0;
		statueE =0;
		statueJ=0;
	}
}
