/*
 * Counts repetitions of one movement from a stream of sensor packets, one packet per addPoint
 * call, using three chained stages over the packet's getAccAnd value. Stage A waits for a fall
 * below powValue1 and then a local minimum. Stage B waits for a rise above powValue2 and then a
 * local maximum. Stage C waits for a fall below powValue3, a second minimum and the next upward
 * step. Each stage checks gaps between sample sequence numbers against the timing fields and
 * resets the stages when a gap falls outside its window. Displacement estimates gathered in accG
 * (first half) and accG2 (second half) grade each finished repetition, and every call compares
 * against the previous packet's values, so packets must arrive in order.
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

public class ShangtiService extends Algorithm {

	/**
	 * Reference value subtracted from pow when integrating velocity in addPoint.
	 */
	static double gravity = 9.8d;

	public ShangtiService() {
		super();
	}

	public static final int pinghuaAcc = 12;

	public static final int points = 1000;

	public static final int pointPage = 100;

	public static final int pointPreSilderNumber = 1;

	public Vector<Point> listPoint;
	public List<String> jidaData;
	public List<Point> listPointCount;
	public List<Point> listPointChuli;
	public List<Point> listPointFreeze;

	/**
	 * actNum can be overwritten through setMovementCount, while realNum only ever counts
	 * repetitions detected by this instance.
	 */
	int actNum = 0;
	int realNum = 0;
	/**
	 * Value and slope from the previous addPoint call, used to find direction changes; both are
	 * updated only after all stage checks have run.
	 */
	float oncePowAndNew = 0;
	float onceXielvPow = 0;
	int powValue1 = 95;
	int powValue2 = 113;
	int powValue3 = 90;
	/**
	 * Stage progress: statueA goes 0 to 1 (fell below powValue1) to 2 (minimum accepted), statueB
	 * goes 1 (rose above powValue2) to 2 (maximum accepted), and statueC goes 1, 2 and 3
	 * (repetition complete).
	 */
	int statueA = 0, statueB = 0, statueC = 0;;
	/**
	 * In this class every time field holds a packet sequence number, not a clock time.
	 */
	long minTime = 0, maxTime = 0, minTime2 = 0, startTime = 0, endTime, yuzhiUpTime = 0, yuzhiDownTime = 0;
	/**
	 * Window bounds, counted in samples, for the gaps between the detected points.
	 */
	int timeValue1 = 23;
	int timeValue2 = 8;
	int timeValue3 = 7;
	int timeValue4 = 70;
	int timeValue5 = 56;
	int timeValue6 = 50;
	int timeValue7 = 3;
	int timeValues1 = 22;
	int timeValues2 = 50;
	int timeValues3 = 50;
	/**
	 * countDown counts down-steps while stage B looks for the maximum; countDownUp counts
	 * consecutive down-steps after the first minimum.
	 */
	int countDown = 0;
	int countDownUp = 0;
	enum VECTOR_DIRPow {
		UP, DOWN
	}

	VECTOR_DIRPow dirPow;

	/**
	 * flag integrates the first half into accG and flag2 the second half into accG2; each place
	 * that sets one clears the other, so they are never both true.
	 */
	boolean flag = false;
	boolean flag2 = false;
	double v0 = 0;
	List<Double> accG = new ArrayList<Double>();
	List<Double> accG2 = new ArrayList<Double>();
	double s3 = 0;
	double sEnd = 0;
	int error = 0;
	List<Float> oulaPinghuaAcc = new ArrayList<>();

	/**
	 * Sequence number of the last counted down-step, where 0 means none has been counted yet.
	 */
	int seqOnce = 0;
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
	 * Feeds one packet through the stages in order and returns a record only on the call that
	 * completes a repetition; otherwise it returns null.
	 */
	@Override
	public ActTrainingRecord addPoint(PackageData pd) {
		float x = pd.getX_accel();
		double pow = pd.getPowAcc();

		int seq = pd.getSeq();
		float powAndNew = pd.getAccAnd();

		if (flag == true) {
			// Uses a fixed 0.05 step: with v0 = 0 and pow = 8.8, v0 becomes 0.05 and s = 0.0025 +
			// 0.011 = 0.0135. A negative s is clamped to 0.
			v0 = (v0 + (gravity - pow) * 0.05f);
			double s = v0 * 0.05f + pow * 0.00125f;
			if (s < 0) {
				s = 0;
			}
			accG.add(s);
		}
		if (flag2 == true) {
			// The sign is reversed relative to the first half, so the second half integrates pow −
			// gravity.
			v0 = (v0 + (pow - gravity) * 0.05f);
			double s2 = v0 * 0.05f + pow * 0.00125f;
			if (s2 < 0) {
				s2 = 0;
			}
			accG2.add(s2);
		}

		// A slope of exactly zero counts as DOWN.
		float xielvpow = powAndNew - oncePowAndNew;
		if (xielvpow > 0) {
			dirPow = VECTOR_DIRPow.UP;
		} else {
			dirPow = VECTOR_DIRPow.DOWN;
		}
		// Resets only the stage states; the integration flags and lists keep running until the
		// next stage A start.
		if (Math.abs(x) > 20) {
			statueA = 0;
			statueB = 0;
			statueC = 0;
			System.out.println("X轴加速度不在之间。则重头开始" + seq + " " + x);
		}
		// Starts a candidate repetition: it records the start sample and restarts the first-half
		// integration from zero velocity.
		if (powAndNew < powValue1 && dirPow == VECTOR_DIRPow.DOWN && statueA == 0) {
			System.out.println("向下超过阈值点111：" + seq);
			statueA = 1;
			startTime = seq;
			accG.clear();
			flag = true;
			flag2 = false;
			v0 = 0;
		}

		// The minimum must lie 4 to 21 samples after the start, e.g. start 100 and minimum 110
		// give a gap of 10, which is accepted.
		if (statueA == 1 && xielvpow >= 0 && onceXielvPow < 0) {// 找到极小值点
			minTime = seq;
			System.out.println(minTime - startTime);
			if (minTime - startTime > timeValue7 && minTime - startTime < timeValues1) {
				System.out.println("找到manzu极小值222：" + seq);
				statueA = 2;
				countDown = 0;
				countDownUp = 0;
				seqOnce = 0;
			} else {
				statueA = 0;
				System.out.println("minTime - startTime = " + (minTime - startTime));
			}
		}

		// Ignores the first 2 samples after the minimum; a run of 7 consecutive down-steps
		// abandons the candidate.
		if (statueA == 2 && statueB == 0) {
			if (seq-minTime>=3) {
				if (dirPow == VECTOR_DIRPow.DOWN) {
					if (seq - seqOnce == 1||seqOnce==0) {
						countDownUp++;
						seqOnce = seq;
					} else {
						countDownUp = 0;
						seqOnce = 0;
					}
				} else {
					countDownUp = 0;
					seqOnce = 0;
				}
				
				yuzhiUpTime = seq;
				if (countDownUp >= 7) {
					statueA = 0;
					statueB = 0;
					statueC = 0;
				}
				// The rise above powValue2 must come within 50 samples of the minimum, and waiting
				// more than 30 samples without it resets.
				if (powAndNew > powValue2 && dirPow == VECTOR_DIRPow.UP) {
					if (yuzhiUpTime - minTime < timeValues2) {
						System.out.println("找到向上的超过阈值点333：" + seq);
						statueB = 1;
					} else {
						statueA = 0;
						statueB = 0;
						System.out.println("时间太长333. " + (yuzhiUpTime - minTime));
					}
				} else {
					if (yuzhiUpTime - minTime > 30) {
						statueA = 0;
						statueB = 0;
						System.out.println("未找到时间太长333 " + (yuzhiUpTime - minTime));
					}
				}
			}
		}
		// 记 前半段运动时机
		if (statueB == 1) {
			// 如果向下运动的次数超过3次 。则重新计数
			if (dirPow == VECTOR_DIRPow.DOWN) {
				countDown++;
			}
			if (countDown < 3) {
				// A maximum 8 to 49 samples after the first minimum switches integration to the
				// second half and fixes s3; e.g. an accG total of 0.6 gives s3 = 60.
				if (xielvpow <= 0 && onceXielvPow > 0) {// 找到极大值点
					maxTime = seq;
					System.out.println(maxTime - minTime);
					if (maxTime - minTime > timeValue3 && maxTime - minTime < timeValue6) {
						System.out.println("找到极大值444：" + seq);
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
					}
				}
			} else {
				System.out.println("第一个极小值与极大值之间时间太短--前半段");
				statueA = 0;
				statueB = 0;
			}
		}

		// The fall below powValue3 must come fewer than 50 samples after the maximum, or all
		// stages reset.
		if (statueB == 2 && statueC == 0) {
			System.out.println(powAndNew + "     " + dirPow + " seq= " + seq);
			if (powAndNew < powValue3 && dirPow == VECTOR_DIRPow.DOWN) {
				yuzhiDownTime = seq;
				System.out.println("time = " + (yuzhiDownTime - maxTime));
				if (yuzhiDownTime - maxTime < timeValues3) {
					System.out.println("找到向下的超过阈值点555：" + seq);
					statueC = 1;
				} else {
					System.out.println("restart 5555 seq= " + seq);
					statueA = 0;
					statueB = 0;
					statueC = 0;
				}
			}
		}

		// The second minimum must lie 24 to 69 samples after the first minimum and 9 to 55 samples
		// after the maximum.
		if (statueC == 1 && xielvpow >= 0 && onceXielvPow < 0) {// 找到极小值点
			minTime2 = seq;
			System.out.println(minTime2 - minTime + "====" + " min1 = " + minTime + " 2 = " + minTime2);
			if (minTime2 - minTime > timeValue1 && minTime2 - minTime < timeValue4) {
				if (minTime2 - maxTime > timeValue2 && minTime2 - maxTime < timeValue5) {
					System.out.println("找到极小值666：" + seq);
					statueC = 2;
				} else {
					System.out.println();
					statueA = 0;
					statueB = 0;
					statueC = 0;
				}
			} else {
				System.out.println("两个极小值之间的时间太短");
				statueA = 0;
				statueB = 0;
				statueC = 0;
			}
		}

		// The first upward step after the second minimum ends the repetition and fixes sEnd from
		// accG2.
		if (statueC == 2 && dirPow == VECTOR_DIRPow.UP) {
			System.out.println("找到向上的pow曲线777：" + seq);
			statueC = 3;
			endTime = seq;
			flag2 = false;
			float sum = 0;
			for (int gg = 0; gg < accG2.size(); gg++) {
				sum += accG2.get(gg);
			}
			sEnd = 100 * sum;
		}
		// Must run after every stage check, since those checks compare the current slope with the
		// previous one.
		oncePowAndNew = powAndNew;
		;
		onceXielvPow = xielvpow;
		// Grades the repetition, resets the stages for the next one and returns the record stamped
		// with wall-clock time.
		if (statueC == 3) {
			actNum++;
			realNum++;
			System.err.println("上提计数" + actNum + " seq = " + seq);
			error = 0;
			// The second chain runs after the first and overrides it: 4 beats 3 and 1, and 2 can
			// replace 3. For example, s3 = 90 and sEnd = 90 give 4; s3 = 30, sEnd = 30 and endTime
			// − startTime = 70 give 2. The span is in samples of 0.05 s: 34 is 1.7 s, 64 is 3.2 s.
			if (s3 <= 40 && sEnd <= 40) {
				error = 3;// 过于简单
			} else if (endTime - startTime < 34) {
				error = 1;// 时间过快
			}
			if (s3 > 170 || sEnd > 170) {
				error = 4;
			} else if (s3 > 80 && sEnd > 80) {
				error = 4;
			} else if (endTime - startTime > 64) {
				error = 2;
			}

			statueA = 0;
			statueB = 0;
			statueC = 0;
			return new ActTrainingRecord(actNum, error, System.currentTimeMillis(), realNum);
		}
		
		if (pd.getHand() == 0) {
			Point p = new Point(pd.getX_accel(), pd.getY_accel(), pd.getZ_accel(), pd.getX_gyro(), pd.getY_gyro(),
					pd.getZ_gyro(), pd.getTime(), 0, 0, pd.getAcceleration(), pd.getSeq(), pd.getYuanshiString(), "",
					"0", pd.getPowAndNew(),pd.getTemp1(),pd.getTemp2());
		}
		return null;
	}

	/**
	 * Formats the current local time as day, hour and minute, e.g. the 3rd at 14:05 gives
	 * "031405".
	 */
	public static String getRandNum() {
		String str = "ddHHmm";
		SimpleDateFormat df = new SimpleDateFormat(str);
		return df.format(new GregorianCalendar().getTime());
	}

	public void outputExcel(){
	}

	enum MOVEMENT_RECOGNITION_STATE {
		;

	}


}
