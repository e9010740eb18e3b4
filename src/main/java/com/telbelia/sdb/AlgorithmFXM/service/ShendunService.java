/*
 * Counts repetitions of a second movement with the same three-stage minimum, maximum and minimum
 * search as ShangtiService, but over the getPowAndNew value. All timing uses packet timestamps
 * from getTime(), so every window is measured in that clock's units. Extra resets apply when x
 * acceleration or powAndNew leaves its allowed range, or when the value rises above 100 while
 * idle. A maximum outside its time window resets the stages instead of being ignored. Displacement
 * integration and error grading mirror the other service, with time limits in place of sample
 * counts.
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

public class ShendunService extends Algorithm {
	/**
	 * Reference value subtracted from pow when integrating velocity in addPoint.
	 */
	static double gravity = 9.8d;
	public ShendunService() {
		super();
	}

	public static final int points = 1000;

	public static final int pointPage = 100;

	public static final int pointPreSilderNumber = 1;

	public Vector<Point> listPoint;
	public List<String> jidaData;
	public List<Point> listPointCount;

	public List<Point> listPointChuli;

	public List<Point> listPointFreeze;

	/**
	 * actNum can be overwritten through setMovementCount, while realNum only counts repetitions
	 * detected by this instance.
	 */
	int actNum = 0;
	int realNum = 0;
	float oncePowAndNew = 0;
	float onceXielvPow = 0;

	int powValue1 = 84;
	int powValue2 = 115;
	int powValue3 = 85;
	/**
	 * Stage progress with the same meaning as in ShangtiService: statueC reaching 3 marks a
	 * complete repetition.
	 */
	int statueA = 0, statueB = 0, statueC = 0;
	/**
	 * These fields hold pd.getTime() values, so all the differences below are in that clock's
	 * units.
	 */
	long minTime = 0, maxTime = 0, minTime2 = 0, startTime = 0, endTime, yuzhiUpTime = 0, yuzhiDownTime = 0;
	/**
	 * Window bounds in timestamp units for the gaps between the detected points.
	 */
	int timeValue1 = 1150;
	int timeValue2 = 430;
	int timeValue3 = 450;
	int timeValue4 = 3000;
	int timeValue5 = 2500;
	int timeValue6 = 2000;
	int timeValue7 = 10;
	int timeValues1 = 1000;
	int timeValues2 = 1500;
	int timeValues3 = 2500;
	int countDown = 0;
	enum VECTOR_DIRPow {
		UP, DOWN
	}

	VECTOR_DIRPow dirPow;

	/**
	 * Sequence number of the last down-step seen in stage B, where 0 means none yet.
	 */
	int onceSeq = 0;
	boolean flag = false;
	boolean flag2 = false;
	double v0 = 0;
	List<Double> accG = new ArrayList<Double>();
	List<Double> accG2 = new ArrayList<Double>();
	double s3 = 0;
	double sEnd = 0;
	int error = 0;
	/**
	 * Lets counting continue from the given value; realNum is left as it is.
	 */
	@Override
	public void setMovementCount(int calories) {
		actNum = calories;
	}

	DecimalFormat decimalFormat = new DecimalFormat("0.0");
	boolean isf = true;
	

	/**
	 * Runs one packet through the range checks and the stages, and returns a record only when a
	 * repetition completes; otherwise it returns null.
	 */
	@Override
	public ActTrainingRecord addPoint(PackageData pd) {
		long time = pd.getTime();
		float x = pd.getX_accel();
		double pow = pd.getPowAcc();
		float powAndNew = pd.getPowAndNew();
		if (flag == true) {
			// The step stays fixed at 0.05 whatever the gap between packet timestamps; a negative
			// displacement is clamped to 0.
			v0 = (v0 + (gravity - pow) * 0.05f);
			double s = v0 * 0.05f + pow * 0.00125f;
			if (s < 0) {
				s = 0;
			}
			accG.add(s);
		}
		if (flag2 == true) {
			v0 = (v0 + (pow - gravity) * 0.05f);
			double s2 = v0 * 0.05f + pow * 0.00125f;
			if (s2 < 0) {
				s2 = 0;
			}
			accG2.add(s2);
		}

		// A slope of zero counts as DOWN.
		float xielvpow = powAndNew - oncePowAndNew;
		if (xielvpow > 0) {
			dirPow = VECTOR_DIRPow.UP;
		} else {
			dirPow = VECTOR_DIRPow.DOWN;
		}
		// Accepts only −6.5 < x ≤ 6.5.
		if (x > 6.5 || x <= -6.5) {
			statueA = 0;
			statueB = 0;
			statueC = 0;
			System.out.println("X轴加速度不在正负5之间。则重头开始" + pd.getSeq() + " " + x);
		}
		// Accepts only 30 < powAndNew < 250.
		if (powAndNew >= 250 || powAndNew <= 30) {
			statueA = 0;
			statueB = 0;
			statueC = 0;
			System.out.println("powAndNew不在40到200之间，则重头开始" + powAndNew + " " + pd.getSeq());
		}
		if (powAndNew < powValue1 && dirPow == VECTOR_DIRPow.DOWN && statueA == 0) {
			System.out.println("向下超过阈值点111：" + pd.getSeq());
			statueA = 1;
			startTime = time;
			accG.clear();
			flag = true;
			flag2 = false;
			v0 = 0;

		}
		// A rise above 100 while idle clears statueB and statueC; statueA is already 0 here.
		if (powAndNew > 100 && dirPow == VECTOR_DIRPow.UP && statueA == 0) {
			System.out.println("做反了");
			statueA = 0;
			statueB = 0;
			statueC = 0;
		}
		// The minimum must come more than 10 and less than 1000 units after the start.
		if (statueA == 1 && xielvpow >= 0 && onceXielvPow < 0) {// 找到极小值点
			minTime = time;
			if (minTime - startTime > timeValue7 && minTime - startTime < timeValues1) {
				System.out.println("找到manzu极小值222：" + pd.getSeq());
				statueA = 2;
				countDown = 0;
				onceSeq = 0;

			} else {
				statueA = 0;
			}
		}

		if (statueA == 2 && statueB == 0) {
			yuzhiUpTime = time;
			if (dirPow == VECTOR_DIRPow.DOWN) {
				System.out.println(pd.getSeq()+"="+onceSeq);
				// A down-step whose sequence number does not follow the last one resets the count
				// to 0, so any gap, including an up-step, breaks the run.
				if ((pd.getSeq() - onceSeq) == 1 || onceSeq == 0) {
					countDown++;
					System.out.println(pd.getSeq() + "----");

					onceSeq = pd.getSeq();

				} else {
					countDown = 0;
					onceSeq = pd.getSeq();
				}
			}
			// Five counted down-steps abandon the candidate.
			if (countDown < 5) {
				if (powAndNew > powValue2 && dirPow == VECTOR_DIRPow.UP) {
					if (yuzhiUpTime - minTime < timeValues2) {
						System.out.println("找到向上的超过阈值点333：" + pd.getSeq());
						statueB = 1;
					} else {
						statueA = 0;
						statueB = 0;
						System.out.println("时间太长333" + (yuzhiUpTime - minTime));
					}
				} else {
					if (yuzhiUpTime - minTime > 1500) {
						statueA = 0;
						statueB = 0;
						System.out.println("时间太长333====" + (yuzhiUpTime - minTime) + " " + pd.getSeq());
					}
				}
			} else {
				statueA = 0;
				statueB = 0;
				System.out.println("找333时有下降曲线，重新找" + (pd.getSeq()) + " " + countDown);
			}
		}

		// 记 前半段运动时机
		if (statueB == 1) {
			// A maximum 451 to 1999 units after the first minimum switches integration to the
			// second half; any other maximum resets stages A and B.
			if (xielvpow <= 0 && onceXielvPow > 0) {// 找到极大值点
				maxTime = time;
				if (maxTime - minTime > timeValue3 && maxTime - minTime < timeValue6) {
					System.out.println("找到极大值444：" + pd.getSeq());
					statueB = 2;

					accG2.clear();
					flag = false;
					flag2 = true;
					v0 = 0;
					float ss = 0;
					for (int gg = 0; gg < accG.size(); gg++) {
						ss += accG.get(gg);
					}
					s3 = 100 * ss;
					System.err.println("前半段位移===" + s3);
				} else {
					System.out.println("第一个极小值与极大值之间时间太短--前半段");
					statueA = 0;
					statueB = 0;
				}
			}
		}

		// The fall below powValue3 must come fewer than 2500 units after the maximum.
		if (statueB == 2 && statueC == 0) {
			
			if (powAndNew < powValue3 && dirPow == VECTOR_DIRPow.DOWN) {
				yuzhiDownTime = time;
				if ((yuzhiDownTime - maxTime) < timeValues3) {
					System.out.println("找到向下的超过阈值点555：" + pd.getSeq());
					
					statueC = 1;
				} else {
					statueA = 0;
					statueB = 0;
					statueC = 0;
				}
			}
		}

		// The second minimum must lie 1151 to 2999 units after the first minimum and 431 to 2499
		// units after the maximum.
		if (statueC == 1 && xielvpow >= 0 && onceXielvPow < 0) {// 找到极小值点
			minTime2 = time;
			if (minTime2 - minTime > timeValue1 && minTime2 - minTime < timeValue4) {
				System.out.println(minTime2 - maxTime + "====");
				if (minTime2 - maxTime > timeValue2 && minTime2 - maxTime < timeValue5) {
					System.out.println("找到极小值666：" + pd.getSeq());
					
					statueC = 2;

				} else {
					System.out.println("极大值与第二个极小值之间时间太短--后半段");
					statueA = 0;
					statueB = 0;
					statueC = 0;
				}
			} else {
				System.out.println("两个极小值之间的时间太短");
				
				statueA = 0;
				statueB = 0;
				statueC = 0;// 两个极小值之间的时间太短
			}
		}

		if (statueC == 2 && dirPow == VECTOR_DIRPow.UP) {
			System.out.println("找到向上的pow曲线777：" + pd.getSeq());

			statueC = 3;
			endTime = time;
			flag2 = false;
			float sum = 0;
			for (int gg = 0; gg < accG2.size(); gg++) {
				sum += accG2.get(gg);
			}
			sEnd = 100 * sum;
		}
		oncePowAndNew = powAndNew;
		onceXielvPow = xielvpow;

		// Same two-step grading as ShangtiService, with limits of 1700 and 3200; e.g. s3 = 50,
		// sEnd = 30 and a span of 1500 give error 1, which the second step leaves unchanged.
		if (statueC == 3) {
			actNum++;
			realNum++;
			System.err.println("深蹲计数" + actNum);

			error = 0;
			 if (s3 <= 40 && sEnd <= 40) {
				error = 3;// 过于简单
			} else if (endTime-startTime < 1700) {
				error = 1;
			}
			if (s3 > 170 || sEnd > 170) {
				error = 4;
			} else if (s3 > 80 && sEnd > 80) {
				error = 4;
			} else if (endTime-startTime > 3200) {
				error = 2;
			}
			
			statueA = 0;
			statueB = 0;
			statueC = 0;
			return new ActTrainingRecord(actNum,error,System.currentTimeMillis(),realNum);
		}
		return null;
	}
	

	/**
	 * Formats the current local time as day, hour and minute (ddHHmm).
	 */
	public static String getRandNum() {
		String str = "ddHHmm";
		SimpleDateFormat df = new SimpleDateFormat(str);
		return df.format(new GregorianCalendar().getTime());
	}

	public void outputExcel() {
	}

	enum MOVEMENT_RECOGNITION_STATE {
		;

	}

}
