/*
 * Turns a stream of sampled readings into a heart rate. addPoint1 runs each sample through a
 * high-pass filter, a low-pass filter and a five-value window, fills sequence gaps of up to five
 * by linear interpolation, takes a five-point average, and marks a peak wherever the slope of
 * successive averages turns from positive to negative. Peaks at least 300 time units apart are
 * paired through the two pointMax1 slots and the temp list, and each pair's index distance gives a
 * rate in heartList. getHeartByAri then drops outliers over a window of seven rates and returns
 * their root-mean-square. All state is carried in instance fields from call to call, and clearList
 * empties only three of the lists.
 */
package com.cj.base.app;

import android.graphics.Point;

import com.cj.base.bean.heart.PointIndTimNum;
import com.cj.base.bean.heart.PointIndex;
import com.cj.base.bean.heart.PointSeqTimNum;
import com.cj.base.bean.method.PackageData;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class HeartRate {
	// 平滑系数
	float gravity = 0.0f;
	final float alpha = 0.8F;

	int count = 0;

	static Double f = 0.0;
	static Double Max = 0.0;
	static Double Min = 0.0;
	static int length = 0;

	public static final int pinghuaSize = 5;
	public static final int pointPreSilderNumber = 1;// 前后各取点数
	public static final int pointPage = 100;// 点数页
	public static final int points = 1000;// 初始点数

	// 算法处理后的点
	public List<Point> listPointChuli;
	// 算法处理前的点
	public List<Point> listPointFreeze;
	// 算法处理后所有的点
	public List<Point> listPointCount;

	/**
	 * Continuous, gap-filled samples in seq order; the five-point average in addPoint1 reads the
	 * last five entries.
	 */
	List<PointSeqTimNum> list = new ArrayList<PointSeqTimNum>();
	/**
	 * One five-point average per call once list holds more than five points; its indices are the
	 * peak indices used throughout.
	 */
	List<PointSeqTimNum> listAvg = new ArrayList<PointSeqTimNum>();
	List<Double> xielvList = new ArrayList<Double>();

	public List<String> jidaData;// 极点的时间集合

	/**
	 * Slot 0 holds the last confirmed peak and slot 1 the peak that follows it; the initializer
	 * zeroes both so the statue and number tests in addPoint1 start from the empty case.
	 */
	PointMax[] pointMax1 = new PointMax[2];
	{
		pointMax1[0] = new PointMax(0, 0, 0, 0);
		pointMax1[1] = new PointMax(0, 0, 0, 0);
	}
	List<Point> listMax1 = new ArrayList<Point>();
	List<Double> MaxList = new ArrayList<Double>();
	List<Double> MaxList1 = new ArrayList<Double>();

	/**
	 * Peaks found at least 300 after slot 1; the last one becomes the next slot-1 candidate in the
	 * third branch of the peak logic.
	 */
	List<PointIndTimNum> temp = new ArrayList<>();
	List<PointIndTimNum> listYuanshi = new ArrayList<>();

	/**
	 * listJida and listMax keep one entry per listAvg index: the peak value at peak indices and
	 * 0.0 elsewhere, so later set calls land on existing entries.
	 */
	List<PointIndex> listJida = new ArrayList<>();
	List<PointIndex> listMax = new ArrayList<>();

	List<Double> heartList = new ArrayList<>();
	List<String> timeList = new ArrayList<>();

	/**
	 * Filtered samples as received, used to measure the seq gap between the last two.
	 */
	List<Double> allList = new ArrayList<Double>();
	List<PointSeqTimNum> allLists = new ArrayList<PointSeqTimNum>();

	/**
	 * Sliding window of at most MAX_ARI_NUM averaged rates for getHeartByAri.
	 */
	List<Double> heartAri = new ArrayList<Double>();
	final int MAX_ARI_NUM = 7;
	private double preHeartRate = 0;

	Point p1;
	Point p2;
	Point p3;

	// 基于ARI算法计算心率
	public double getHeartByAri(double rate) {
		// Once the window is full, one extreme is dropped before the new rate is added, so the
		// size stays at seven.
		if (heartAri.size() >= MAX_ARI_NUM) {
			// Despite their names, min ends up holding the largest value and max the smallest.
			double max = heartAri.get(heartAri.size() - 1);
			double min = 0;
			for (int m = 0; m < heartAri.size(); m++) {
				double a = heartAri.get(m);
				if (a > min) {
					min = a;
				}
			}
			for (int j = 0; j < heartAri.size(); j++) {
				double a = heartAri.get(j);
				if (a < max) {
					max = a;
				}
			}
			// 移除与上次心率偏差更大的极值
			if (!(Math.abs(min - preHeartRate) > Math.abs(max - preHeartRate))) {
				// On a tie, or when the smallest value is further from the last result, the
				// smallest is the one removed.
				min = max;
			}
			for (int c = 0; c < heartAri.size(); c++) {
				// Only the first entry equal to the chosen extreme is removed.
				if (heartAri.get(c) == min) {
					heartAri.remove(c);
					break;
				}
			}
			heartAri.add(rate);
		} else {
			heartAri.add(rate);
		}
		// Root-mean-square of the window: rates 70 and 80 give sqrt((4900 + 6400) / 2) ≈ 75.17.
		int dataNum = heartAri.size();
		double sum = 0;
		for (int i = 0; i < heartAri.size(); i++) {
			sum += Math.pow(heartAri.get(i), 2);
		}
		sum = sum / dataNum;
		sum = Math.sqrt(sum);
		BigDecimal bd = new BigDecimal(sum);
		// Rounds half up to a whole number, so 75.17 becomes 75; the result is kept as
		// preHeartRate for the next outlier test.
		bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
		preHeartRate = bd.doubleValue();
		return preHeartRate;
	}

	/**
	 * 获取前三个数的平均值
	 */
	public static Double getAvg3(List<Double> list) {
		// Reads only the first three elements, so a list with fewer throws; the static accumulator
		// f is reset to 0 afterwards for the next call.
		for (int i = 0; i < 3; i++) {
			Double num = list.get(i);
			f += num;
		}
		Double avgNum = f / 3;
		f = 0.0;
		// Locale.US keeps '.' as the decimal separator so parseDouble can read the two-decimal
		// string back.
		DecimalFormat df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
		return Double.parseDouble(df.format(avgNum));
	}

	/**
	 * 获取最大数值
	 */
	public static Double getMax(List<Double> list) {
		// An empty list throws on get(0); the first loop pass compares element 0 with itself.
		Double max = list.get(0);
		int num = list.size();
		for (int i = 0; i < num; i++) {
			if (list.get(i) > max) {
				max = list.get(i);
			}
		}
		return max;
	}

	/**
	 * 获取最小数值
	 */
	public static Double getMin(List<Double> list) {
		Double min = list.get(0);
		int num = list.size();
		for (int i = 0; i < num; i++) {
			if (list.get(i) < min) {
				min = list.get(i);
			}
		}
		return min;
	}

	float gravityHeart = 0.0f;
	final float alphaHeart = 0.8F;

	// 获取心跳
	public double getHeartBit() {
		List<Double> ListRate = new ArrayList<>();
		// The last entry of jidaData is not read; the four before it give three intervals, so at
		// least five entries of long text are required.
		long timeA = Long.parseLong(jidaData.get(jidaData.size() - 2));
		long timeB = Long.parseLong(jidaData.get(jidaData.size() - 3));
		long timeC = Long.parseLong(jidaData.get(jidaData.size() - 4));
		long timeD = Long.parseLong(jidaData.get(jidaData.size() - 5));
		// 60000 ms per minute over a millisecond interval. The division is done in double, so the
		// fraction is kept: 60000 / 800 = 75, and 60000 / 790 ≈ 75.95. Equal
		// timestamps give an infinite rate.
		double rate1 = 60000.0 / (timeA - timeB);
		double rate2 = 60000.0 / (timeB - timeC);
		double rate3 = 60000.0 / (timeC - timeD);
		ListRate.add(rate1);
		ListRate.add(rate2);
		ListRate.add(rate3);
		return getAvg3(ListRate);
	}

	/**
	 * 添加一个采样点并计算心率
	 *
	 * @param data 采样数据
	 * @return 计算出的心率，无结果时为0
	 */
	public double addPoint1(PackageData data) {
		double rate1 = data.getHeartrate();
		// First stage is an exponential moving average with weight 0.8 on the old value;
		// subtracting it removes the slow baseline. With gravity at 0 and a reading of 100,
		// gravity becomes 20 and the output 80.
		gravity = (float) (alphaHeart * gravity + (1 - alphaHeart) * rate1);
		rate1 = (rate1 - gravity);
		// 低通滤波算法

		// 平滑二次算法
		gravity1 = (float) (alpha1 * gravity1 + (0.4f) * rate1);
		// Only on the first call does this fill the window, with five copies of the current value,
		// so the first average is that value.
		while (Pinghua.size() < pinghuaSize) {
			Pinghua.add(gravity1);
		}
		float rate3 = 0.0f;

		// The average is taken before the current value is pushed, so after the first call rate3
		// trails gravity1 by one sample.
		if (Pinghua.size() == pinghuaSize) {
			for (int i = 0; i < Pinghua.size(); i++) {
				rate3 += Pinghua.get(i);
			}
			rate3 = rate3 / Pinghua.size();
			// 移除第一个
			Pinghua.remove(0);
			Pinghua.add(gravity1);

		}

		PointSeqTimNum dataSeq = new PointSeqTimNum(data.getTime(), rate3, data.getSeq());
		allLists.add(dataSeq);
		// The first two samples are only stored; processing starts when a third can be compared
		// with the one before it.
		if (allLists.size() > 2) {
			// The gap is measured in sequence numbers, not in time.
			int time = allLists.get(allLists.size() - 1).getSeq() - allLists.get(allLists.size() - 2).getSeq();
			if (time > 0) {
				// Gaps of 2 to 5 are filled by linear interpolation of value and time. Larger gaps
				// add nothing to list and yield 0, yet the sample stays in allLists as the base
				// for the next gap.
				if (time == 1) {
					PointSeqTimNum model = new PointSeqTimNum(allLists.get(allLists.size() - 1).getTime(),
							allLists.get(allLists.size() - 1).getNum(), allLists.get(allLists.size() - 1).getSeq());
					list.add(model);
				} else if (time == 2) {
					double num = (allLists.get(allLists.size() - 2).getNum() + allLists.get(allLists.size() - 1).getNum()) / 2;
					long tim = (allLists.get(allLists.size() - 1).getTime() + allLists.get(allLists.size() - 2).getTime()) / 2;
					PointSeqTimNum model = new PointSeqTimNum(tim, num, allLists.get(allLists.size() - 1).getSeq() - 1);
					PointSeqTimNum model1 = new PointSeqTimNum(allLists.get(allLists.size() - 1).getTime(),
							allLists.get(allLists.size() - 1).getNum(), allLists.get(allLists.size() - 1).getSeq());
					list.add(model);
					list.add(model1);

				} else if (time == 3) {

					double num1 = allLists.get(allLists.size() - 2).getNum();
					double num2 = allLists.get(allLists.size() - 1).getNum();
					double num = (num2 - num1);
					// Example: values 1.0 and 4.0 at times 100 and 250 insert (150, 2.0) and (200,
					// 3.0) with seqs two and one below the latest.
					double nums = new BigDecimal((num / 3 + num1)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
					long tim = allLists.get(allLists.size() - 1).getTime();
					long tim2 = allLists.get(allLists.size() - 2).getTime();
					long timse = (tim - tim2);
					long tims = timse / 3 + tim2;
					double num3 = new BigDecimal((2 * num / 3 + num1)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
					long tims1 = 2 * timse / 3 + tim2;
					PointSeqTimNum model = new PointSeqTimNum(tims, nums, allLists.get(allLists.size() - 1).getSeq() - 2);
					PointSeqTimNum model1 = new PointSeqTimNum(tims1, num3, allLists.get(allLists.size() - 1).getSeq() - 1);
					PointSeqTimNum model2 = new PointSeqTimNum(allLists.get(allLists.size() - 1).getTime(),
							allLists.get(allLists.size() - 1).getNum(), allLists.get(allLists.size() - 1).getSeq());
					list.add(model);
					list.add(model1);
					list.add(model2);

				} else if (time == 4) {
					double num1 = allLists.get(allLists.size() - 2).getNum();
					double num2 = allLists.get(allLists.size() - 1).getNum();
					double num = (num2 - num1);
					double nums = new BigDecimal((num / 4 + num1)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
					long tim = allLists.get(allLists.size() - 1).getTime();
					long tim2 = allLists.get(allLists.size() - 2).getTime();
					long timse = (tim - tim2);
					long tims = timse / 4 + tim2;
					double num3 = new BigDecimal((2 * num / 4 + num1)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
					long tims1 = 2 * timse / 4 + tim2;
					double num4 = new BigDecimal((3 * num / 4 + num1)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
					// Unlike tims and tims1, this is only an offset; tim2 is added when model2 is
					// built.
					long tims2 = 3 * timse / 4;
					PointSeqTimNum model = new PointSeqTimNum(tims, nums, allLists.get(allLists.size() - 1).getSeq() - 3);
					PointSeqTimNum model1 = new PointSeqTimNum(tims1, num3, allLists.get(allLists.size() - 1).getSeq() - 2);
					PointSeqTimNum model2 = new PointSeqTimNum(tims2 + tim2, num4,
							allLists.get(allLists.size() - 1).getSeq() - 1);
					PointSeqTimNum model3 = new PointSeqTimNum(allLists.get(allLists.size() - 1).getTime(),
							allLists.get(allLists.size() - 1).getNum(), allLists.get(allLists.size() - 1).getSeq());
					list.add(model);
					list.add(model1);
					list.add(model2);
					list.add(model3);
				} else if (time == 5) {
					double num1 = allLists.get(allLists.size() - 2).getNum();
					double num2 = allLists.get(allLists.size() - 1).getNum();
					double num = (num2 - num1);
					double nums = new BigDecimal((num / 5 + num1)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
					long tim = allLists.get(allLists.size() - 1).getTime();
					long tim2 = allLists.get(allLists.size() - 2).getTime();
					long timse = (tim - tim2);
					long tims = timse / 5 + tim2;
					double num3 = new BigDecimal((2 * num / 5 + num1)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
					long tims1 = 2 * timse / 5 + tim2;
					double num4 = new BigDecimal((3 * num / 5 + num1)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
					long tims2 = 3 * timse / 5;
					double num5 = new BigDecimal((4 * num / 5 + num1)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
					long tims3 = 4 * timse / 5 + tim2;
					PointSeqTimNum model = new PointSeqTimNum(tims, nums, allLists.get(allLists.size() - 1).getSeq() - 4);
					PointSeqTimNum model1 = new PointSeqTimNum(tims1, num3, allLists.get(allLists.size() - 1).getSeq() - 3);
					PointSeqTimNum model2 = new PointSeqTimNum(tims2 + tim2, num4,
							allLists.get(allLists.size() - 1).getSeq() - 2);
					PointSeqTimNum model3 = new PointSeqTimNum(tims3, num5, allLists.get(allLists.size() - 1).getSeq() - 1);
					PointSeqTimNum model4 = new PointSeqTimNum(allLists.get(allLists.size() - 1).getTime(),
							allLists.get(allLists.size() - 1).getNum(), allLists.get(allLists.size() - 1).getSeq());
					list.add(model);
					list.add(model1);
					list.add(model2);
					list.add(model3);
					list.add(model4);
				}
				if (time > 5) {
					return 0.0;
				}
				// Example: last five points 1, 2, 3, 4, 5 give an average of 3.0, stored under the
				// latest point's time and seq.
				if (list.size() > 5) {
					Double num = list.get(list.size() - 1).getNum() + list.get(list.size() - 2).getNum()
							+ list.get(list.size() - 3).getNum() + list.get(list.size() - 4).getNum()
							+ list.get(list.size() - 5).getNum();
					num = num / 5;
					num = new BigDecimal(num).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
					PointSeqTimNum model = new PointSeqTimNum(list.get(list.size() - 1).getTime(), num,
							list.get(list.size() - 1).getSeq());
					listAvg.add(model);
					PointIndTimNum modelYuanshi = new PointIndTimNum(listAvg.get(listAvg.size() - 1).getTime(),
							listAvg.get(listAvg.size() - 1).getNum(), listAvg.get(listAvg.size() - 1).getSeq());
					listYuanshi.add(modelYuanshi);

					double minits = 0;
					if (listAvg.size() >= 2) {

						// Slope is the difference between two successive averages, one index
						// apart.
						double xielv = listAvg.get(listAvg.size() - 1).getNum() - listAvg.get(listAvg.size() - 2).getNum();
						xielvList.add(xielv);
						PointIndex model1;

						if (xielvList.size() >= 2) {

							// 斜率由正变负，前一个点为极大值
							if (xielvList.get(xielvList.size() - 1) < 0 && xielvList.get(xielvList.size() - 2) > 0) {
								// Replaces the placeholder that the previous call appended at that
								// index.
								PointIndex model2 = new PointIndex(listAvg.size() - 2, listAvg.get(listAvg.size() - 2).getNum());
								listJida.set(listAvg.size() - 2, model2);
								model1 = new PointIndex(listAvg.size() - 1, 0.0);
								double rate = listAvg.get(listAvg.size() - 2).getNum();
								// Three states: slot 1 never used, slot 1 holding a candidate, or
								// slot 1 released after a confirmed pair (statue 0 but number
								// kept).
								if (pointMax1[1].statue == 0 && pointMax1[1].number == 0) {
									if (pointMax1[0].statue == 0) {
										pointMax1[0].date = listAvg.get(listAvg.size() - 2).getTime();
										pointMax1[0].number = rate;
										pointMax1[0].statue = 1;
										pointMax1[0].indexMax = listAvg.size() - 2;
									} else if (pointMax1[0].statue == 1) {
										// Within 300 of slot 0, a peak at least as high replaces
										// it and a lower one is ignored.
										if (listAvg.get(listAvg.size() - 2).getNum() >= pointMax1[0].number
												&& listAvg.get(listAvg.size() - 2).getTime() - pointMax1[0].date < 300) {
											pointMax1[0].date = listAvg.get(listAvg.size() - 2).getTime();
											pointMax1[0].number = rate;
											pointMax1[0].statue = 1;
											pointMax1[0].indexMax = listAvg.size() - 2;
										} else if ((listAvg.get(listAvg.size() - 2).getTime() - pointMax1[0].date) >= 300
												&& pointMax1[1].statue == 0) {
											// The first peak at least 300 after slot 0 becomes the
											// slot-1 candidate, and slot 0 is then recorded as
											// confirmed.
											pointMax1[1].date = listAvg.get(listAvg.size() - 2).getTime();
											pointMax1[1].number = rate;
											pointMax1[1].statue = 1;
											pointMax1[1].indexMax = listAvg.size() - 2;
											MaxList.add(pointMax1[0].number);
											PointIndex modelMax = new PointIndex(pointMax1[0].indexMax, pointMax1[0].number);
											listMax.set(pointMax1[0].indexMax, modelMax);
										}
									}
								} else if (pointMax1[1].statue == 1) {
									// Within 300 of the candidate, only a strictly higher peak
									// replaces it.
									if (listAvg.get(listAvg.size() - 2).getNum() > pointMax1[1].number
											&& listAvg.get(listAvg.size() - 2).getTime() - pointMax1[1].date < 300) {
										pointMax1[1].date = listAvg.get(listAvg.size() - 2).getTime();
										pointMax1[1].number = rate;
										pointMax1[1].indexMax = listAvg.size() - 2;
									} else if (listAvg.get(listAvg.size() - 2).getTime() - pointMax1[1].date >= 300) {
										// A peak 300 or more after the candidate confirms the
										// candidate and is itself kept in temp for the next state.
										PointIndTimNum modelTemp = new PointIndTimNum(listAvg.get(listAvg.size() - 2).getTime(),
												rate, listAvg.size() - 2);
										temp.add(modelTemp);
										// Each listAvg index counts as 50 time units: an index
										// distance of 16 gives 60000 / 800 = 75.
										double rateHeart1 = 60000
												/ ((pointMax1[1].indexMax - pointMax1[0].indexMax) * 50);
										heartList.add(rateHeart1);

										pointMax1[0].date = pointMax1[1].date;
										pointMax1[0].number = pointMax1[1].number;
										// 极大值存储
										pointMax1[0].statue = 1;
										pointMax1[0].indexMax = pointMax1[1].indexMax;
										// number is left non-zero here, so the next peak takes the
										// third branch and compares against temp.
										pointMax1[1].statue = 0;
										MaxList.add(pointMax1[0].number);
										PointIndex modelMax = new PointIndex(pointMax1[0].indexMax, pointMax1[0].number);
										listMax.set(pointMax1[0].indexMax, modelMax);
									}
								} else if (pointMax1[1].statue == 0 && pointMax1[1].number != 0) {
									if (pointMax1[1].statue == 0) {
										// Within 300 of the temp candidate, the higher of the two
										// becomes slot 1.
										if (listAvg.get(listAvg.size() - 2).getTime() - temp.get(temp.size() - 1).getTime() < 300) {
											if (rate > temp.get(temp.size() - 1).getNum()) {
												pointMax1[1].date = listAvg.get(listAvg.size() - 2).getTime();
												pointMax1[1].number = rate;
												pointMax1[1].statue = 1;
												pointMax1[1].indexMax = listAvg.size() - 2;
											} else {
												pointMax1[1].date = temp.get(temp.size() - 1).getTime();
												pointMax1[1].number = temp.get(temp.size() - 1).getNum();
												pointMax1[1].statue = 1;
												pointMax1[1].indexMax = temp.get(temp.size() - 1).getIndex();
											}
										} else if (listAvg.get(listAvg.size() - 2).getTime() - temp.get(temp.size() - 1).getTime() >= 300) {
											// Otherwise the temp candidate is confirmed, a rate is
											// taken from its distance to slot 0, and the current
											// peak becomes the new slot-1 candidate.
											pointMax1[1].date = temp.get(temp.size() - 1).getTime();
											pointMax1[1].number = temp.get(temp.size() - 1).getNum();
											pointMax1[1].statue = 1;
											pointMax1[1].indexMax = temp.get(temp.size() - 1).getIndex();
											double rateHeart1 = 60000
													/ ((pointMax1[1].indexMax - pointMax1[0].indexMax) * 50);
											heartList.add(rateHeart1);

											pointMax1[0].date = pointMax1[1].date;
											pointMax1[0].number = pointMax1[1].number;
											// 记录最大值
											pointMax1[0].statue = 1;
											pointMax1[0].indexMax = pointMax1[1].indexMax;
											pointMax1[1].statue = 1;
											pointMax1[1].date = listAvg.get(listAvg.size() - 2).getTime();
											pointMax1[1].indexMax = listAvg.size() - 2;
											pointMax1[1].number = rate;
											MaxList.add(pointMax1[0].number);
											PointIndex modelMax = new PointIndex(pointMax1[0].indexMax, pointMax1[0].number);
											listMax.set(pointMax1[0].indexMax, modelMax);
										}
									}
								}

								// A rate is returned only on a call that finds a peak and once
								// heartList has at least four entries; the last three are averaged
								// before outlier trimming.
								if (heartList.size() > 3) {
									double num2 = heartList.get(heartList.size() - 1) + heartList.get(heartList.size() - 2)
											+ heartList.get(heartList.size() - 3);
									num2 = num2 / 3;
									num2 = new BigDecimal(num2).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
									minits = getHeartByAri(num2);
								}
							} else {
								model1 = new PointIndex(listAvg.size() - 1, 0.0);
								PointIndex model4 = new PointIndex(listAvg.size() - 1, 0.0);
								// A peak call adds nothing to listMax; peaks cannot occur on two
								// calls in a row, so the next non-peak call inserts the one
								// missing placeholder before its own.
								if (listAvg.size() - 1 > listMax.size()) {
									PointIndex model5 = new PointIndex(listMax.size(), 0.0);
									listMax.add(listAvg.size() - 2, model5);
								}
								listMax.add(listAvg.size() - 1, model4);
							}
							listJida.add(model1);
						}

						else {
							// Second average: placeholders at index 1 in both lists.
							model1 = new PointIndex(1, 0.0);
							listMax.add(1, model1);
							PointIndex model2 = new PointIndex(1, 0.0);
							listJida.add(1, model2);
						}

					} else {
						// First average: placeholders at index 0 in both lists.
						PointIndex model1 = new PointIndex(0, 0.0);
						listMax.add(0, model1);
						PointIndex model2 = new PointIndex(0, 0.0);
						listJida.add(0, model2);
					}
					return minits;

				} else if (pointMax1[1].statue == 0 && pointMax1[1].number != 0) {
					PointIndex modelMax = new PointIndex(pointMax1[1].indexMax, pointMax1[1].number);
					listMax.set(pointMax1[1].indexMax, modelMax);
				}

			} else {
				// 如果不连续移除

				PointSeqTimNum remove = allLists.get(allLists.size() - 1);
				allLists.remove(remove);
				return 0.0;

			}

		}
		return 0.0;
	}

	List<Float> Pinghua = new ArrayList<>();
	float gravity1 = 0.0f;
	final float alpha1 = 0.6f;

	/**
	 * Returns six digits of the current local time, two each for day of month, hour (00 to 23) and
	 * minute, so calls within the same minute return the same string.
	 */
	public static String getRandNum() {
		// 生成一个类型为SimpleDateFormat、格式为ddHHmm的对象
		SimpleDateFormat sdf = new SimpleDateFormat("ddHHmm");
		// 创建一个类型为GregorianCalendar的对象
		GregorianCalendar gc = new GregorianCalendar();
		// 通过getTime()方法可以获得一个对象
		String randNum = sdf.format(gc.getTime());
		// 设定的变量可以返回
		return randNum;
	}

	/**
	 * Filters, list, listAvg, the peak slots and the other lists are not cleared; after this, the
	 * next two samples only refill allLists and return 0.
	 */
	public void clearList() {
		heartAri.clear();
		allLists.clear();
		heartList.clear();
	}
}
