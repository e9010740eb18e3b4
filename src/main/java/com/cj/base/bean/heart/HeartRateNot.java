/*
 * Turns a stream of heart-sensor packets into a heart rate. addPoint1 filters each raw value,
 * fills samples missing from sequence gaps by linear interpolation, averages over five points,
 * finds local maxima from slope sign changes, and turns the spacing of accepted peaks into beats
 * per minute. Peak acceptance uses the two slots in pointMax1 and a 300-unit window in getTime
 * units, so a higher peak close to an earlier one replaces it instead of counting as a new beat.
 * getHeartByAri smooths successive rates in a seven-entry window, and getHeartBit derives a rate
 * from timestamps the caller stores in jidaData. State accumulates in instance lists across calls,
 * and clearList resets only part of it.
 */
package com.cj.base.bean.heart;

import android.graphics.Point;

import com.cj.base.bean.method.PackageData;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

public class HeartRateNot {

    //次方滤波
    float gravity = 0;
    /**
     * Weight kept by the old baseline value: each sample moves gravity 20% of the way toward
     * itself.
     */
    final float alpha = 0.8f;

    public static final int points = 1000;//获取的点数
    public static final int pointPage = 100;//每次处理点个数
    public static final int pointPreSilderNumber = 1;//每次滑动距离
    public static final int pinghuaSize = 5;

    Point p1;
    Point p2;
    Point p3;

    int count = 0;

    /**
     * Every sample after gap filling, in sequence order, each with time, filtered value and
     * sequence number; addPoint1 averages its last five entries.
     */
    List<PointSeqTimNum> list = new ArrayList<>();
    /**
     * The five-point averages of list; their indices are the sample positions that listMax,
     * listJida, temp and the peak slots refer to.
     */
    List<PointSeqTimNum> listAvg = new ArrayList<>();
    /**
     * Difference between consecutive listAvg values; a positive entry followed by a negative one
     * marks the earlier sample as a local maximum.
     */
    List<Double> xielvList = new ArrayList<>();
    /**
     * Two peak slots: index 0 holds the last accepted peak and index 1 the candidate that will
     * close the next beat interval; statue 1 marks a slot as occupied.
     */
    PointMax2[] pointMax1 = new PointMax2[2];
    List<Point> listMax1 = new ArrayList<Point>();
    /**
     * Receives the value of each peak at the moment it becomes the slot-0 peak.
     */
    List<Double> MaxList = new ArrayList<>();
    List<Double> MaxList1=new ArrayList<>();

    public List<Point> listPointCount;
    public List<Point> listPointChuli;

    /**
     * Static accumulator shared by all instances, used by getAvg3 and set back to 0 before it
     * returns.
     */
    static Double f = 0.0;
    static Double Max = 0.0, Min = 0.0;
    static int length = 0;


    /**
     * Each peak that arrived 300 or more after the candidate and closed an interval; the next peak
     * is compared with its last entry.
     */
    List<PointIndTimNum> temp = new ArrayList<>();
    List<PointIndTimNum> listYuanshi = new ArrayList<>();
    /**
     * One entry per listAvg index: value 0 by default, replaced with the sample value where a
     * local maximum was found.
     */
    List<PointIndex> listJida = new ArrayList<>();
    /**
     * Also one entry per listAvg index, but only peaks that reached slot 0 get their value written
     * in.
     */
    List<PointIndex> listMax = new ArrayList<>();
    /**
     * Beat rates computed from the index gap between the two peak slots.
     */
    List<Double> heartList = new ArrayList<>();

    List<String> timeList = new ArrayList<>();
    List<Double> allList = new ArrayList<>();

    List<PointSeqTimNum> allLists = new ArrayList<>();

    /**
     * Sums the first three elements, so the list needs at least three, and rounds the mean to two
     * decimals through a formatted string. US symbols keep the decimal point a dot so parseDouble
     * accepts it; 76.923, 75.0 and 80.0 give 77.3077, formatted as 77.31.
     */
    public static Double getAvg3(List<Double> list) {
        for (int i = 0; i < 3; i++) {
            Double number = list.get(i);
            f = f + number;
        }
        Double avgNum = f / (3);
        f = 0.0;
        return Double.parseDouble(new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US)).format(avgNum));
    }

    /**
     * Linear scan from the first element; an empty list makes list.get(0) throw
     * IndexOutOfBoundsException.
     */
    public static Double getMax(List<Double> list) {
        Double number1 = list.get(0);
        int number = list.size();
        for (int i = 0; i < number; i++) {
            if (list.get(i) > number1) {
                number1 = list.get(i);
            }
        }
        return number1;
    }

    /**
     * Same scan as getMax with the comparison reversed, with the same failure on an empty list.
     */
    public static Double getMin(List<Double> list) {
        Double number1 = list.get(0);
        int number = list.size();
        for (int i = 0; i < number; i++) {
            if (list.get(i) < number1) {
                number1 = list.get(i);
            }
        }
        return number1;
    }

    /**
     * Turns the four timestamps before the last entry of jidaData into three beat intervals and
     * averages the resulting rates through getAvg3. jidaData must be assigned first, and a
     * non-numeric entry makes Long.parseLong throw NumberFormatException.
     */
    public double getHeartBit() {
        List<Double> list = new ArrayList<>();
        long detlaTime1 = Long.parseLong(jidaData.get(jidaData.size() - 2));
        long detlaTime2 = Long.parseLong(jidaData.get(jidaData.size() - 3));
        long detlaTime3 = Long.parseLong(jidaData.get(jidaData.size() - 4));
        long detlaTime4 = Long.parseLong(jidaData.get(jidaData.size() - 5));
        // detlaTime1 is the newest of the four timestamps and the last entry is skipped, so
        // jidaData needs at least five entries. The division is done in double: a difference of
        // 780 gives about 76.92. Equal neighbours give an infinite rate.
        double heartbit1 = 60000.0 / (detlaTime1 - detlaTime2);
        double heartbit2 = 60000.0 / (detlaTime2 - detlaTime3);
        double heartbit3 = 60000.0 / (detlaTime3 - detlaTime4);
        list.add(heartbit1);
        list.add(heartbit2);
        list.add(heartbit3);
        return getAvg3(list);
    }

    //上一批次数据，显示用
    public List<Point> listPointFreeze;

    /**
     * 保存当前画面上所有的点，在冻结时使用
     */
    public void setFreeze() {
        // Copies listPoint into a new list so later changes to listPoint leave the frozen view
        // alone; the Point objects themselves are shared. On an empty listPoint the previous
        // frozen list is kept.
        if (listPoint != null && listPoint.size() > 0) {
            listPointFreeze = new ArrayList<Point>();
            for (int i = 0; i < listPoint.size(); i++) {
                listPointFreeze.add(listPoint.get(i));
            }
        }
    }


    /**
     * Rolling window of recent rates for getHeartByAri, kept at seven entries once full.
     */
    List<Double> heartAri = new ArrayList<>();
    final int MAX_ARI_NUM = 7;
    /**
     * Last value returned by getHeartByAri; it decides which extreme is dropped from the full
     * window.
     */
    private double preHeartRate = 0;

    /**
     * Outlier-trimmed root-mean-square smoothing of successive rates, rounded to a whole number.
     */
    public double getHeartByAri(double rate) {
        double average = 0;
        // Once the window is full, one extreme is removed before the new rate is added, so the
        // size stays at seven. Before that, rates are simply appended.
        if (heartAri.size() >= MAX_ARI_NUM) {
            double minHeartRate = heartAri.get(heartAri.size() - 1);
            double maxHeartRate = 0;
            for (int i = 0; i < heartAri.size(); i++) {
                double tempRate = heartAri.get(i);
                if (tempRate > maxHeartRate)
                    maxHeartRate = tempRate;
            }
            for (int i = 0; i < heartAri.size(); i++) {
                double tempRate = heartAri.get(i);
                if (tempRate < minHeartRate)
                    minHeartRate = tempRate;
            }
            // Drops whichever extreme lies farther from the previous result; a tie drops the
            // minimum. Example: window 70, 72, 71, 73, 70, 120, 71 with previous 71: the max is 49
            // away and the min 1 away, so 120 is removed.
            if (Math.abs(maxHeartRate - preHeartRate) > Math.abs(minHeartRate - preHeartRate)) {
                for (int i = 0; i < heartAri.size(); i++) {
                    if (heartAri.get(i) == maxHeartRate) {
                        heartAri.remove(i);
                        break;
                    }
                }
            } else {
                for (int i = 0; i < heartAri.size(); i++) {
                    if (heartAri.get(i) == minHeartRate) {
                        heartAri.remove(i);
                        break;
                    }
                }
            }
            heartAri.add(rate);
        } else
            heartAri.add(rate);

        // Root mean square over the window: for 60 and 80 this is sqrt((3600 + 6400) / 2) = 70.71.
        for (int i = 0; i < heartAri.size(); i++) {
            double heart = heartAri.get(i);
            average += (heart * heart);
        }
        average = Math.sqrt(average / heartAri.size());

        // new BigDecimal takes the exact double, and HALF_UP at scale 0 gives a whole number, so
        // 70.71 becomes 71 and 70.5 becomes 71.
        average = new BigDecimal(average).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
        preHeartRate = average;
        return average;
    }

    float gravityHeart = 0.f;
    final float alphaHeart = 0.8f;

    /**
     * Weight kept by the old value in the second smoothing stage applied to the baseline-free
     * signal.
     */
    final float alpha1 = 0.6f;
    float gravity1 = 0.0f;
    /**
     * The five most recent gravity1 values, used for the first five-point mean.
     */
    List<Float> Pinghua = new ArrayList<>();

    /**
     * 滤波后做五点平滑，补齐缺失序号的点，检测峰值并计算心率
     */
    public double addPoint1(PackageData mPackageData) {
        //次方滤波
        double hearts = mPackageData.getHeartrate();
        // Exponential moving average of the raw value. Starting from 0, two samples of 100 give 20
        // and then 36.
        gravity = (float) (gravity * alpha + hearts * (1 - alpha));

        // Subtracting the slow baseline leaves only the pulse swing, which gravity1 then damps
        // with 0.6 weight on its previous value.
        double delta = hearts - gravity;
        gravity1 = (float) (gravity1 * (alpha1) + delta * (1 - alpha1));

        // Only the first call fills the window, with five copies of the first value, so the mean
        // starts at that value instead of ramping up from zero.
        while (Pinghua.size() < 5) {
            Pinghua.add(gravity1);
        }
        float number = 0.0f;
        // The window always holds five values here, so the branch always runs. number is the mean
        // of the values stored before this call, and the current gravity1 replaces the oldest only
        // afterwards, so the output trails by one sample.
        if (Pinghua.size() == 5) {
            for (int i = 0; i < Pinghua.size(); i++) {
                number += Pinghua.get(i);
            }
            number = number / Pinghua.size();

            Pinghua.remove(0);
            Pinghua.add(gravity1);
        }
        PointSeqTimNum pointSeqTimNum = new PointSeqTimNum(mPackageData.getTime(), number, mPackageData.getSeq());
        allLists.add(pointSeqTimNum);
        // The first two samples only seed allLists. Gap checking starts with the third, comparing
        // the last two entries.
        if (allLists.size() > 2) {
            // Sequence difference between the newest sample and the previous accepted one: 1 means
            // consecutive, larger values mean that many minus one samples are missing, and zero or
            // less means a repeated or older packet.
            int distance = allLists.get(allLists.size() - 1).getSeq() - allLists.get(allLists.size() - 2).getSeq();
            if (distance > 0) {
                // 序号不连续时按线性插值补齐缺失的点
                if (distance == 1) {
                    PointSeqTimNum point1 = new PointSeqTimNum(allLists.get(allLists.size() - 1).getTime(), allLists.get(allLists.size() - 1).getNum(), allLists.get(allLists.size() - 1).getSeq());
                    list.add(point1);
                } else if (distance == 2) {
                    // Gap of one missing sample: the midpoint in value and time is inserted.
                    // Unlike the wider gaps, this value is not rounded to one decimal.
                    double num1 = (allLists.get(allLists.size() - 2).getNum() + allLists.get(allLists.size() - 1).getNum()) / 2;
                    long time1 = (allLists.get(allLists.size() - 1).getTime() + allLists.get(allLists.size() - 2).getTime()) / 2;
                    PointSeqTimNum point1 = new PointSeqTimNum(time1, num1, allLists.get(allLists.size() - 1).getSeq() - 1);
                    PointSeqTimNum point2 = new PointSeqTimNum(allLists.get(allLists.size() - 1).getTime(), allLists.get(allLists.size() - 1).getNum(), allLists.get(allLists.size() - 1).getSeq());
                    list.add(point1);
                    list.add(point2);
                } else if (distance == 3) {
                    // Two missing samples are placed at one and two thirds of the way in value and
                    // time. Previous value 1.0 at time 1000 and newest 4.0 at 1150 with sequence
                    // 10 give 2.0 at 1050 as sequence 8, then 3.0 at 1100 as sequence 9, then the
                    // newest point.
                    double num1 = allLists.get(allLists.size() - 2).getNum();
                    double num2 = allLists.get(allLists.size() - 1).getNum() - num1;
                    double length1 = new BigDecimal(num1 + num2 / 3).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    long time1 = allLists.get(allLists.size() - 1).getTime() - allLists.get(allLists.size() - 2).getTime();
                    long length10 = time1 / 3 + allLists.get(allLists.size() - 2).getTime();
                    double length2 = new BigDecimal(num1 + num2 * 2 / 3).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    long length20 = time1 * 2 / 3 + allLists.get(allLists.size() - 2).getTime();

                    PointSeqTimNum point1 = new PointSeqTimNum(length10, length1, allLists.get(allLists.size() - 1).getSeq() - 2);
                    PointSeqTimNum point2 = new PointSeqTimNum(length20, length2, allLists.get(allLists.size() - 1).getSeq() - 1);
                    PointSeqTimNum point3 = new PointSeqTimNum(allLists.get(allLists.size() - 1).getTime(), allLists.get(allLists.size() - 1).getNum(), allLists.get(allLists.size() - 1).getSeq());
                    list.add(point1);
                    list.add(point2);
                    list.add(point3);
                } else if (distance == 4) {
                    double num1 = allLists.get(allLists.size() - 2).getNum();
                    double num2 = allLists.get(allLists.size() - 1).getNum() - num1;
                    double length1 = new BigDecimal(num1 + num2 / 4).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    long time1 = allLists.get(allLists.size() - 1).getTime() - allLists.get(allLists.size() - 2).getTime();
                    long length10 = time1 / 4 + allLists.get(allLists.size() - 2).getTime();
                    double length2 = new BigDecimal(num1 + num2 * 2 / 4).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    long length20 = time1 * 2 / 4 + allLists.get(allLists.size() - 2).getTime();
                    double length3 = new BigDecimal(num1 + num2 * 3 / 4).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    long length30 = time1 * 3 / 4 + allLists.get(allLists.size() - 2).getTime();
                    PointSeqTimNum point1 = new PointSeqTimNum(length10, length1, allLists.get(allLists.size() - 1).getSeq() - 3);
                    PointSeqTimNum point2 = new PointSeqTimNum(length20, length2, allLists.get(allLists.size() - 1).getSeq() - 2);
                    PointSeqTimNum point3 = new PointSeqTimNum(length30, length3, allLists.get(allLists.size() - 1).getSeq() - 1);
                    PointSeqTimNum point4 = new PointSeqTimNum(allLists.get(allLists.size() - 1).getTime(), allLists.get(allLists.size() - 1).getNum(), allLists.get(allLists.size() - 1).getSeq());
                    list.add(point1);
                    list.add(point2);
                    list.add(point3);
                    list.add(point4);
                } else if (distance == 5) {
                    double num1 = allLists.get(allLists.size() - 2).getNum();
                    double num2 = allLists.get(allLists.size() - 1).getNum() - num1;
                    double length1 = new BigDecimal(num1 + num2 / 5).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    long time1 = allLists.get(allLists.size() - 1).getTime() - allLists.get(allLists.size() - 2).getTime();
                    long length10 = time1 / 5 + allLists.get(allLists.size() - 2).getTime();

                    double length2 = new BigDecimal(num1 + num2 * 2 / 5).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    long length20 = time1 * 2 / 5 + allLists.get(allLists.size() - 2).getTime();
                    double length3 = new BigDecimal(num1 + num2 * 3 / 5).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    long length30 = time1 * 3 / 5 + allLists.get(allLists.size() - 2).getTime();
                    double length4 = new BigDecimal(num1 + num2 * 4 / 5).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    long length40 = time1 * 4 / 5 + allLists.get(allLists.size() - 2).getTime();

                    PointSeqTimNum point1 = new PointSeqTimNum(length10, length1, allLists.get(allLists.size() - 1).getSeq() - 4);
                    PointSeqTimNum point2 = new PointSeqTimNum(length20, length2, allLists.get(allLists.size() - 1).getSeq() - 3);
                    PointSeqTimNum point3 = new PointSeqTimNum(length30, length3, allLists.get(allLists.size() - 1).getSeq() - 2);
                    PointSeqTimNum point4 = new PointSeqTimNum(length40, length4, allLists.get(allLists.size() - 1).getSeq() - 1);
                    PointSeqTimNum point5 = new PointSeqTimNum(allLists.get(allLists.size() - 1).getTime(), allLists.get(allLists.size() - 1).getNum(), allLists.get(allLists.size() - 1).getSeq());
                    list.add(point1);
                    list.add(point2);
                    list.add(point3);
                    list.add(point4);
                    list.add(point5);
                } else {
                    // Gaps wider than five use the same rule in a loop: point k of distance sits
                    // k/distance of the way, with time truncated by long division and value
                    // rounded to one decimal.
                    PointSeqTimNum prev = allLists.get(allLists.size() - 2);
                    PointSeqTimNum last = allLists.get(allLists.size() - 1);
                    for (int k = 1; k < distance; k++) {
                        double lengthK = new BigDecimal(prev.getNum() + (last.getNum() - prev.getNum()) * k / distance).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                        long timeK = (last.getTime() - prev.getTime()) * k / distance + prev.getTime();
                        list.add(new PointSeqTimNum(timeK, lengthK, last.getSeq() - distance + k));
                    }
                    list.add(new PointSeqTimNum(last.getTime(), last.getNum(), last.getSeq()));
                }
                // Needs more than five filled samples. Only the newest entry is averaged with its
                // four predecessors, so a gap that adds several points still produces a single
                // listAvg point.
                if (list.size() > 5) {
                    double length1 = list.get(list.size() - 1).getNum() + list.get(list.size() - 2).getNum() + list.get(list.size() - 3).getNum() + list.get(list.size() - 4).getNum() + list.get(list.size() - 5).getNum();
                    double length11 = length1 / 5;
                    double length12 = new BigDecimal(length11).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    PointSeqTimNum pointSeqTimNum1 = new PointSeqTimNum(list.get(list.size() - 1).getTime(), length12, list.get(list.size() - 1).getSeq());
                    // 滤波之后的数据
                    listAvg.add(pointSeqTimNum1);

                    // Mirrors the averaged point into listYuanshi with the same time, value and
                    // sequence.
                    PointIndTimNum p1 = new PointIndTimNum(listAvg.get(listAvg.size() - 1).getTime(), listAvg.get(listAvg.size() - 1).getNum(), listAvg.get(listAvg.size() - 1).getSeq());

                    listYuanshi.add(p1);


                    // From the second averaged point on, a slope is recorded. From the second
                    // slope on, the previous point is tested for being a local maximum.
                    if (listAvg.size() >= 2) {
                        double xielv = listAvg.get(listAvg.size() - 1).getNum() - listAvg.get(listAvg.size() - 2).getNum();
                        xielvList.add(xielv);
                        if (xielvList.size() >= 2) {
                            double time;
                            // No peak at the previous point: placeholders with value 0 are
                            // appended for the current index.
                            if (!(xielvList.get(xielvList.size() - 1) < 0 && xielvList.get(xielvList.size() - 2) > 0)) {
                                PointIndex p2 = new PointIndex(listAvg.size() - 1, 0);

                                PointIndex p3 = new PointIndex(listAvg.size() - 1, 0);
                                // A peak call appends nothing to listMax, so it can fall exactly
                                // one entry behind. Without this filler, add at index
                                // listAvg.size() - 1 would exceed the list size and throw. Two
                                // peaks in a row cannot occur, because a peak leaves a negative
                                // last slope.
                                if (listAvg.size() - 1 > listMax.size()) {
                                    PointIndex point = new PointIndex(listMax.size(), 0);
                                    listMax.add(listAvg.size() - 2, point);
                                }
                                listMax.add(listAvg.size() - 1, p3);

                                listJida.add(p2);
                            } else {
                                // 斜率由正变负，前一个点为极大值
                                PointIndex p2 = new PointIndex(listAvg.size() - 2, listAvg.get(listAvg.size() - 2).getNum());
                                // Overwrites the placeholder stored for the peak index on the
                                // previous call, then appends the placeholder for the current
                                // index.
                                listJida.set(listAvg.size() - 2, p2);
                                PointIndex p4 = new PointIndex(listAvg.size() - 1, 0);
                                listJida.add(p4);
                                double max = listAvg.get(listAvg.size() - 2).getNum();

                                // Slot 1 with statue and number both 0 has never held a candidate.
                                // If slot 0 is also empty, this is the first peak of the stream.
                                if (pointMax1[1].statue == 0 && pointMax1[1].number == 0) {
                                    if (pointMax1[0].statue == 0) {
                                        pointMax1[0].date = listAvg.get(listAvg.size() - 2).getTime();
                                        pointMax1[0].number = max;
                                        pointMax1[0].statue = 1;
                                        pointMax1[0].indexMax = listAvg.size() - 2;
                                    } else if (pointMax1[0].statue == 1) {
                                        // A peak at least as high within 300 of slot 0 replaces
                                        // it, so the beat sits at the highest point of the
                                        // cluster. A lower peak within 300 matches neither test
                                        // and is ignored.
                                        if (listAvg.get(listAvg.size() - 2).getNum() >= pointMax1[0].number && (listAvg.get(listAvg.size() - 2).getTime() - pointMax1[0].date) < 300) {
                                            pointMax1[0].date = listAvg.get(listAvg.size() - 2).getTime();
                                            pointMax1[0].number = max;
                                            pointMax1[0].statue = 1;
                                            pointMax1[0].indexMax = listAvg.size() - 2;
                                        } else if (listAvg.get(listAvg.size() - 2).getTime() - pointMax1[0].date >= 300 && pointMax1[1].statue == 0) {
                                            // The first peak 300 or more after slot 0 becomes the
                                            // candidate. Slot 0 is then taken as accepted: its
                                            // value goes into MaxList and listMax. No rate is
                                            // produced yet.
                                            pointMax1[1].date = listAvg.get(listAvg.size() - 2).getTime();
                                            pointMax1[1].number = max;
                                            pointMax1[1].statue = 1;
                                            pointMax1[1].indexMax = listAvg.size() - 2;
                                            MaxList.add(pointMax1[0].number);
                                            PointIndex p5 = new PointIndex(pointMax1[0].indexMax, pointMax1[0].number);
                                            listMax.set(pointMax1[0].indexMax, p5);
                                        }
                                    }
                                } else if (pointMax1[1].statue == 1) {
                                    // Only a strictly higher peak within 300 replaces the
                                    // candidate; an equal or lower one is ignored.
                                    if (listAvg.get(listAvg.size() - 2).getNum() > pointMax1[1].number && (listAvg.get(listAvg.size() - 2).getTime() - pointMax1[1].date) < 300) {
                                        pointMax1[1].date = listAvg.get(listAvg.size() - 2).getTime();
                                        pointMax1[1].number = max;
                                        pointMax1[1].indexMax = listAvg.size() - 2;
                                    } else if (listAvg.get(listAvg.size() - 2).getTime() - pointMax1[1].date >= 300) {
                                        // A peak 300 or more after the candidate closes the
                                        // interval. That peak is parked in temp instead of a slot,
                                        // the candidate moves into slot 0, and slot 1 keeps its
                                        // nonzero number with statue 0, which selects the third
                                        // branch on the next peak.
                                        PointIndTimNum p5 = new PointIndTimNum(listAvg.get(listAvg.size() - 2).getTime(), max, listAvg.size() - 2);

                                        temp.add(p5);
                                        // Treats each listAvg step as 50 time units: slots at
                                        // indices 100 and 116 give 60000 / (16 * 50) = 75.
                                        time = 60000 / ((pointMax1[1].indexMax - pointMax1[0].indexMax) * 50);
                                        heartList.add(time);
                                        pointMax1[0].date = pointMax1[1].date;
                                        pointMax1[0].number = pointMax1[1].number;
                                        pointMax1[0].statue = 1;
                                        pointMax1[0].indexMax = pointMax1[1].indexMax;
                                        pointMax1[1].statue = 0;
                                        MaxList.add(pointMax1[0].number);
                                        PointIndex p6 = new PointIndex(pointMax1[0].indexMax, pointMax1[0].number);
                                        listMax.set(pointMax1[0].indexMax, p6);
                                    }
                                } else if (pointMax1[1].statue == 0 && pointMax1[1].number != 0 && pointMax1[1].statue == 0) {
                                    // After a shift, the last temp entry is the pending peak. If
                                    // the current peak comes 300 or more after it, the pending
                                    // peak becomes the candidate, the interval to slot 0 yields a
                                    // rate, the pending peak moves into slot 0, and the current
                                    // peak becomes the new candidate.
                                    if ((listAvg.get(listAvg.size() - 2).getTime() - temp.get(temp.size() - 1).getTime()) >= 300) {
                                        pointMax1[1].date = temp.get(temp.size() - 1).getTime();
                                        pointMax1[1].number = temp.get(temp.size() - 1).getNum();
                                        pointMax1[1].statue = 1;
                                        pointMax1[1].indexMax = temp.get(temp.size() - 1).getIndex();

                                        time = 60000 / ((pointMax1[1].indexMax - pointMax1[0].indexMax) * 50);

                                        heartList.add(time);
                                        pointMax1[0].date = pointMax1[1].date;
                                        pointMax1[0].number = pointMax1[1].number;
                                        pointMax1[0].statue = 1;
                                        pointMax1[0].indexMax = pointMax1[1].indexMax;

                                        pointMax1[1].statue = 1;
                                        pointMax1[1].date = listAvg.get(listAvg.size() - 2).getTime();
                                        pointMax1[1].indexMax = listAvg.size() - 2;
                                        pointMax1[1].number = max;
                                        MaxList.add(pointMax1[0].number);
                                        PointIndex p7 = new PointIndex(pointMax1[0].indexMax, pointMax1[0].number);
                                        listMax.set(pointMax1[0].indexMax, p7);

                                    } else if (max > temp.get(temp.size() - 1).getNum()) {
                                        // Within 300 of the pending peak, a higher current peak
                                        // takes the candidate slot instead of it.
                                        pointMax1[1].date = listAvg.get(listAvg.size() - 2).getTime();
                                        pointMax1[1].number = max;
                                        pointMax1[1].statue = 1;
                                        pointMax1[1].indexMax = listAvg.size() - 2;
                                    } else {
                                        // Otherwise the pending peak from temp becomes the
                                        // candidate and the current one is dropped.
                                        pointMax1[1].date = temp.get(temp.size() - 1).getTime();
                                        pointMax1[1].number = temp.get(temp.size() - 1).getNum();
                                        pointMax1[1].statue = 1;
                                        pointMax1[1].indexMax = temp.get(temp.size() - 1).getIndex();

                                    }
                                }
                                // Only a call that finds a peak and already has more than three
                                // rates returns nonzero. The last three rates are averaged and
                                // rounded half-up to one decimal, so 75, 76 and 74 give 75.0.
                                if (heartList.size() > 3) {
                                    double heartrate1 = heartList.get(heartList.size() - 1);
                                    double heartrate2 = heartList.get(heartList.size() - 2);
                                    double heartrate3 = heartList.get(heartList.size() - 3);
                                    double heartrate = heartrate1 + heartrate2 + heartrate3;
                                    heartrate = heartrate / 3;
                                    heartrate = new BigDecimal(heartrate).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                                    return heartrate;
                                } else {
                                    return 0;
                                }
                            }
                        } else {
                            // First slope, for the second averaged point: index-1 placeholders
                            // keep listMax and listJida aligned with listAvg.
                            PointIndex p2 = new PointIndex(1, 0);
                            listMax.add(1, p2);
                            PointIndex p3 = new PointIndex(1, 0);
                            listJida.add(1, p3);
                        }
                    } else {
                        // First averaged point: index-0 placeholders start the alignment.
                        PointIndex p2 = new PointIndex(0, 0);
                        listMax.add(0, p2);
                        PointIndex p3 = new PointIndex(0, 0);
                        listJida.add(0, p3);
                    }
                } else if (pointMax1[1].statue == 0 && pointMax1[1].number != 0) {
                    // With five or fewer filled samples, no average is made. Only after a shift is
                    // listMax rewritten at the candidate index with its value.
                    PointIndex p8 = new PointIndex(pointMax1[1].indexMax, pointMax1[1].number);
                    listMax.set(pointMax1[1].indexMax, p8);
                }
            } else {
                // The entry just appended is passed back to remove, so the next sample is measured
                // against the last accepted sequence number.
                allLists.remove(allLists.get(allLists.size() - 1));
            }
        }

        // Every path that does not find a peak with enough rates reports 0.
        return 0;
    }


    /**
     * Points on screen; setFreeze copies them and clearList empties them.
     */
    public Vector<Point> listPoint = new Vector<>();
    /**
     * Timestamps as decimal strings, read by getHeartBit from the end of the list; null until the
     * caller assigns it.
     */
    public List<String> jidaData;

    /**
     * 以当前的日、时、分生成编号
     */
    public static String getRandNum() {
        // Six digits of day of month, 24-hour hour and minute in the default time zone, so the 5th
        // at 09:07 gives "050907". Calls within the same minute return the same string.
        SimpleDateFormat sdf = new SimpleDateFormat("ddHHmm");
        return sdf.format(new GregorianCalendar().getTime());
    }


    /**
     * Fills both peak slots with zeroed PointMax2 objects; without them the first access to a slot
     * field in addPoint1 would throw NullPointerException.
     */
    public HeartRateNot() {
        pointMax1[0] = new PointMax2(0, 0, 0, 0);
        pointMax1[1] = new PointMax2(0, 0, 0, 0);
    }

    /**
     * Empties only the rate window and the display points. The filter values, peak slots,
     * preHeartRate and the sample lists used by addPoint1 keep their contents.
     */
    public void clearList() {
        heartAri.clear();
        listPoint.clear();
    }
}
