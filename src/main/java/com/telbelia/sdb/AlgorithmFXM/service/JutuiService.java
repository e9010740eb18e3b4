/*
 * Counts repetitions from a stream of motion samples. Each sample's X acceleration and total
 * acceleration are smoothed over eight-sample windows. A state machine then walks the smoothed X
 * signal through a start threshold, a zero crossing and a pair of opposite half-waves. addPoint is
 * the per-sample entry: dealData writes the smoothed values into temp1 and temp2, and
 * analyseMovementCount dispatches on movementState to one handler per state. The handlers share
 * onceAccNew, onceXielvYZ and four extreme-point trackers, which start() clears. A record is
 * returned only on the sample after a handler moves to OK_UP or OK_DOWN; every other sample yields
 * null.
 */
package com.telbelia.sdb.AlgorithmFXM.service;

import com.telbelia.sdb.AlgorithmFXM.model.ActTrainingRecord;
import com.telbelia.sdb.AlgorithmFXM.model.Algorithm;
import com.telbelia.sdb.AlgorithmFXM.model.PackageData;
import com.telbelia.sdb.AlgorithmFXM.model.Point;
import com.telbelia.sdb.AlgorithmFXM.model.PointMaxGongBu;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

public class JutuiService extends Algorithm {

    /**
     * Window lengths of the two moving averages in dealData; a larger value smooths more but
     * delays peaks and zero crossings further.
     */
    public static final int pinghuaAccX = 8;
    public static final int pinghuaAcc = 8;
    public static final int points = 1000;
    public static final int pointPage = 100;
    public static final int pointPreSilderNumber = 1;
    /**
     * 数据处理的队列
     */
    public List<Point> listPointChuli;
    /**
     * 待冻结的队列
     */
    public List<Point> listPointFreeze;
    /**
     * 冻结后待计数的队列
     */
    public List<Point> listPointCount;
    /**
     * 数据展示的队列
     */
    public Vector<Point> listPoint;
    public List<String> jidaData;
    /**
     * Thresholds on the smoothed total acceleration used by statue_Initial: above 11 starts a
     * repetition, below 9 resets, and values from 9 to 11 leave the state unchanged.
     */
    final int INITIAL_VALUE_1 = 11;
    final int INITIAL_VALUE_2 = 9;
    MovementRecognitionFour movementR;
    VECTOR_DIR dir;
    List<Float> oulaPinghuaAccX = new ArrayList<>();
    List<Float> oulaPinghuaAcc = new ArrayList<>();
    /**
     * Reported count. setMovementCount overwrites it, while realNum grows only on detected
     * repetitions, so the two can differ.
     */
    int actNum = 0;
    /**
     * Smoothed X acceleration of the previous sample and its slope. analyseMovementCount updates
     * them after each dispatch, so the handlers always compare against the prior sample.
     */
    float onceAccNew = 0;
    float onceXielvYZ = 0;
    long startTime = 0;
    int error = 0;
    float gyrosEnd = 0;
    int count = 0, countUp = 0, countDown = 0, countDownAfter = 0;
    int realNum;
    final float alphaAcc = 0.8f;
    float gravityX = 0;
    int startSeq = 0;
    /**
     * Minimum sample-sequence distance a half-wave must span, from startSeq or between paired
     * extremes, before it is accepted.
     */
    int pointCount = 10;
    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    boolean isf = true;
    /**
     * Extreme trackers: pointMax and pointMin for the positive-first sequence, pointMaxDown and
     * pointMinDown for the negative-first one. A statue of 1 marks a recorded extreme.
     */
    PointMaxGongBu pointMax;
    PointMaxGongBu pointMin;
    PointMaxGongBu pointMaxDown;
    PointMaxGongBu pointMinDown;
    private MOVEMENT_RECOGNITION_STATE movementState;

    public JutuiService() {
        setState(MOVEMENT_RECOGNITION_STATE.statue_Initial);
        pointMax = new PointMaxGongBu(0, (double) 0, 0L, 0);
        pointMin = new PointMaxGongBu(0, (double) 0, 0L, 0);
        pointMaxDown = new PointMaxGongBu(0, (double) 0, 0L, 0);
        pointMinDown = new PointMaxGongBu(0, (double) 0, 0L, 0);
    }

    @Override
    public void setMovementCount(int movementCount) {
        actNum = movementCount;
    }

    @Override
    public ActTrainingRecord addPoint(PackageData pp) {
        pp = dealData(pp);
        return analyseMovementCount(pp);
    }

    /**
     * Each window is prefilled with copies of the first sample, so the first average equals that
     * sample. The average is taken before the newest value is pushed in, so it covers the previous
     * eight samples: a window of [10 ×8] and a next sample of 12 give 10, and the window becomes
     * [10 ×7, 12]. temp1 gets the total-acceleration average and temp2 the X average.
     */
    private PackageData dealData(PackageData pp) {
        float acc = pp.getX_acceleration();
        float accXAvg = 0, accAvg = 0;
        // Loops only on the first call; afterwards the window stays at eight entries because each
        // add follows a remove.
        while (oulaPinghuaAccX.size() < pinghuaAccX) {
            oulaPinghuaAccX.add(acc);
        }
        if (oulaPinghuaAccX.size() == pinghuaAccX) {
            float sum = 0;
            for (int i = 0; i < oulaPinghuaAccX.size(); i++) {
                sum += oulaPinghuaAccX.get(i);
            }
            accXAvg = sum / oulaPinghuaAccX.size();
            oulaPinghuaAccX.remove(0);
            oulaPinghuaAccX.add(acc);
        }

        acc = pp.getAcceleration();
        while (oulaPinghuaAcc.size() < pinghuaAcc) {
            oulaPinghuaAcc.add(acc);
        }
        if (oulaPinghuaAcc.size() == pinghuaAcc) {
            for (int i = 0; i < oulaPinghuaAcc.size(); i++) {
                accAvg += oulaPinghuaAcc.get(i);
            }
            accAvg = accAvg / oulaPinghuaAcc.size();
            oulaPinghuaAcc.remove(0);
            oulaPinghuaAcc.add(acc);
        }
        pp.setTemp1(accAvg);
        pp.setTemp2(accXAvg);
        return pp;
    }

    public void setState(MOVEMENT_RECOGNITION_STATE state) {
        this.movementState = state;
    }

    private ActTrainingRecord analyseMovementCount(PackageData pp) {
        // Difference of smoothed X between this sample and the previous one; a change in its sign
        // marks a local extreme.
        float accX = pp.getTemp2();
        float xielvYZ = (accX - onceAccNew);
        if (xielvYZ > 0) {
            dir = VECTOR_DIR.UP;
        } else {
            dir = VECTOR_DIR.DOWN;
        }
        // Any gyro axis beyond ±200 resets recognition. start() ignores the reset while a count is
        // pending in OK_UP or OK_DOWN, so that sample is still counted.
        if (pp.getX_gyro() > 200 || pp.getX_gyro() < -200 || pp.getY_gyro() > 200 || pp.getY_gyro() < -200 || pp.getZ_gyro() > 200 || pp.getZ_gyro() < -200) {
            start();
            System.out.println("重新开始角速度不满足");
        }
        // The same reset applies when smoothed X leaves ±7.
        if (pp.getTemp2() > 7 || pp.getTemp2() < -7) {
            start();
            System.out.println("X滤去不满足");
        }
        ActTrainingRecord acR = new ActTrainingRecord();

        if (pp.getHand() == 0) {
            Point p = new Point(pp.getX_accel(), pp.getY_accel(), pp.getZ_accel(),
                    pp.getX_gyro(), pp.getY_gyro(), pp.getZ_gyro(), pp.getTime(), 0, 0, pp.getAcceleration(), pp.getSeq(), pp.getYuanshiString(), "", "0", pp.getPowAndNew(), pp.getTemp2(), pp.getTemp1());

        }
        // Exactly one handler runs per sample, so a transition takes effect on the next sample.
        switch (movementState) {
            case statue_Initial:
                statue_Initial(pp);
                break;
            case statue_Zero:
                statue_Zero(pp);
                break;
            case statue_Normal:
                statue_Normal(pp);
                break;
            case statue_UP:
                statue_UP(pp, xielvYZ);
                break;
            case statue_UP_Min:
                statue_UP_Min(pp, xielvYZ);
                break;
            // OK states return at once but still store the previous X and slope; without this, the
            // next slope would be measured against a stale value.
            case OK_UP:
                acR = ok_UP(pp, xielvYZ);
                onceAccNew = accX;
                onceXielvYZ = xielvYZ;
                return acR;
            case statue_DOWN:
                statueA_DOWN(pp, xielvYZ);
                break;
            case statue_Down_Max:
                statue_Down_Max(pp, xielvYZ);
                break;
            case OK_DOWN:
                acR = OK_DOWN(pp, xielvYZ);
                onceAccNew = accX;
                onceXielvYZ = xielvYZ;
                return acR;
            default:
                break;
        }
        onceAccNew = accX;
        onceXielvYZ = xielvYZ;
        // null means no repetition finished on this sample.
        return null;
    }

    //找到acc起点
    private void statue_Initial(PackageData pp) {
        // Uses smoothed total acceleration: 11.5 moves on to statue_Zero, 8.7 resets, and 10 keeps
        // waiting.
        float accAvg = pp.getTemp1();
        //判断是否符合acc波形
        if (accAvg > INITIAL_VALUE_1) {
            setState(MOVEMENT_RECOGNITION_STATE.statue_Zero);
            System.out.println("找到acc向上的000==:" + pp.getSeq());
            startTime = pp.getTime();
        } else if (accAvg < INITIAL_VALUE_2) {
            start();
            System.out.println("该动作做反了");
            return;
        }
    }

    //找到第一个零点
    private void statue_Zero(PackageData pp) {
        float acc = pp.getTemp2();
        // Waits for smoothed X to change sign against the previous sample or to hit exactly 0.
        // While onceAccNew is still 0, any value passes.
        if ((onceAccNew >= 0 && acc < 0) ||
                (onceAccNew <= 0 && acc > 0) ||
                acc == 0) {
            setState(MOVEMENT_RECOGNITION_STATE.statue_Normal);
            System.out.println("找到第一个零点111===：" + pp.getSeq());
        }
    }

    //第一个零点后面
    private void statue_Normal(PackageData pp) {
        float acc = pp.getTemp2();
        //判断是否符合波形
        if (Math.abs(acc) > 2) {
            if (acc > 0) {
                setState(MOVEMENT_RECOGNITION_STATE.statue_UP);
                System.out.println("找到accx正波222===:" + pp.getSeq());
            } else {
                setState(MOVEMENT_RECOGNITION_STATE.statue_DOWN);
                System.out.println("找到负波222:" + pp.getSeq());
            }
            startTime = pp.getTime();
            startSeq = pp.getSeq();
        }
    }

    /**
     * A ud of 0 updates the up-sequence tracker and any other value updates the down-sequence
     * tracker; the tracker objects are mutated in place.
     */
    private void pointMaxSet(long date, int indexMax, double number, int statue, int ud) {
        if (ud == 0) {
            pointMax.setDate(date);
            pointMax.setIndexMax(indexMax);
            pointMax.setNumber(number);
            pointMax.setStatue(statue);
        } else {
            pointMaxDown.setDate(date);
            pointMaxDown.setIndexMax(indexMax);
            pointMaxDown.setNumber(number);
            pointMaxDown.setStatue(statue);
        }
    }

    private void pointMinSet(long date, int indexMax, double number, int statue, int ud) {
        if (ud == 0) {
            pointMin.setDate(date);
            pointMin.setIndexMax(indexMax);
            pointMin.setNumber(number);
            pointMin.setStatue(statue);
        } else {
            pointMinDown.setDate(date);
            pointMinDown.setIndexMax(indexMax);
            pointMinDown.setNumber(number);
            pointMinDown.setStatue(statue);
        }
    }

    //上一个点与当前点的符号是否相反
    private boolean posiNegaReverse(PackageData pp) {
        float acc = pp.getTemp2();
        // Only a strict sign change counts. A zero on either side is not a reversal, so a run
        // touching 0 stays in the same half-wave.
        if ((onceAccNew > 0 && acc < 0) || (onceAccNew < 0 && acc > 0)) {
            return true;
        }
        return false;
    }

    //找到第一个正波的最大值
    private void statue_UP(PackageData pp, float xielvyz) {
        float acc = pp.getTemp2();
        //判断是否符合波形&&加速度需和前面极值相反
        if (!posiNegaReverse(pp)) {
            //判断是否是极大值
            if (xielvyz < 0 && onceXielvYZ >= 0 && acc > 2) {
                if (pointMax.getStatue() == 0 || acc >= pointMax.getNumber()) {
                    pointMaxSet(pp.getTime(), pp.getSeq(), acc, 1, 0);
                    System.out.println("找到极大值333===:" + pp.getSeq());
                }
            }
        } else {
            //如果大于等于了若干点
            if (pointMax.getStatue() == 1 && (pp.getSeq() - startSeq) >= pointCount) {
                setState(MOVEMENT_RECOGNITION_STATE.statue_UP_Min);
                System.out.println("找到最大值直到新找到0点444===" + pp.getSeq());
            } else {
                start();
                System.out.println("shijianbugou" + (pp.getSeq() - startSeq) + "=" + pp.getSeq());
            }
        }
    }

    //找到第一个正波的最小值
    private void statue_UP_Min(PackageData pp, float xielvyz) {
        float acc = pp.getTemp2();
        //判断是否符合波形&&加速度需和前面极值相反
        if (!posiNegaReverse(pp)) {
            // Mirror of the peak test: a trough below -2 where the slope turns from non-positive
            // to positive; the lowest such trough is kept.
            if (xielvyz > 0 && onceXielvYZ <= 0 && acc < -2) {
                if (pointMin.getStatue() == 0 || acc <= pointMin.getNumber()) {
                    pointMinSet(pp.getTime(), pp.getSeq(), acc, 1, 0);
                    System.out.println("找到极小值555===：" + pp.getSeq());
                }
            }

        } else {
            //如果大于等于了若干点
            if (pointMin.getStatue() == 1 && (pointMin.getIndexMax() - pointMax.getIndexMax()) >= pointCount) {
                setState(MOVEMENT_RECOGNITION_STATE.OK_UP);
                System.out.println("找到最小值直到找到零点666===：" + pp.getSeq());

            } else {
                start();
            }
        }
    }

    //第一个正波OK
    private ActTrainingRecord ok_UP(PackageData pp, float xielvyz) {
        // Runs on the sample after OK_UP was set. Returning straight to statue_UP lets the next
        // repetition start without passing statue_Initial again, with startSeq re-anchored here.
        startSeq = pp.getSeq();
        setState(MOVEMENT_RECOGNITION_STATE.statue_UP);
        System.out.println("777==" + pp.getSeq());
        return ok(pp);
    }

    //找到第一个负波的最小值
    private void statueA_DOWN(PackageData pp, float xielvyz) {
        float acc = pp.getTemp2();
        //判断是否符合波形&&加速度需和前面极值相反
        if (!posiNegaReverse(pp)) {
            if (xielvyz > 0 && onceXielvYZ <= 0 && acc < -2) {
                if (pointMinDown.getStatue() == 0 || acc <= pointMinDown.getNumber()) {
                    pointMinSet(pp.getTime(), pp.getSeq(), acc, 1, 1);
                    System.out.println("找到极xiao值333:" + pp.getSeq());
                }
            }

        } else {
            //如果大于等于了若干点
            if (pointMinDown.getStatue() == 1 && (pp.getSeq() - startSeq) >= 7) {
                setState(MOVEMENT_RECOGNITION_STATE.statue_Down_Max);
                System.out.println("找到最xiao值直到新找到0点444" + pp.getSeq());
            } else {
                System.out.println("时间不够" + (pp.getSeq() - startSeq));
                setState(MOVEMENT_RECOGNITION_STATE.statue_DOWN);
                count = 0;
                countUp = 0;
                countDown = 0;
                countDownAfter = 0;
                pointMax = new PointMaxGongBu(0, (double) 0, 0L, 0);
                pointMin = new PointMaxGongBu(0, (double) 0, 0L, 0);
                pointMaxDown = new PointMaxGongBu(0, (double) 0, 0L, 0);
                pointMinDown = new PointMaxGongBu(0, (double) 0, 0L, 0);
            }
        }
    }

    //找到第一个负波的最大值
    private void statue_Down_Max(PackageData pp, float xielvyz) {
        float acc = pp.getTemp2();
        //判断是否符合波形&&加速度需和前面极值相反
        if (!posiNegaReverse(pp)) {
            if (xielvyz < 0 && onceXielvYZ >= 0 && acc > 2) {
                if (pointMaxDown.getStatue() == 0 || acc >= pointMaxDown.getNumber()) {
                    pointMaxSet(pp.getTime(), pp.getSeq(), acc, 1, 1);
                    System.out.println("找到极大值555：" + pp.getSeq());
                }
            }

        } else {
            //如果大于等于了若干点
            if (pointMaxDown.getStatue() == 1 && (pointMaxDown.getIndexMax() - pointMinDown.getIndexMax()) >= pointCount) {

                setState(MOVEMENT_RECOGNITION_STATE.OK_DOWN);
                System.out.println("找到最大值直到找到零点666：" + pp.getSeq());
            } else {
                start();
            }
        }
    }

    //第一个负波OK
    private ActTrainingRecord OK_DOWN(PackageData pp, float xielvyz) {
        // Same as ok_UP, for the negative-first sequence.
        startSeq = pp.getSeq();
        setState(MOVEMENT_RECOGNITION_STATE.statue_DOWN);
        System.out.println("666" + pp.getSeq());
        return ok(pp);
    }

    private ActTrainingRecord ok(PackageData pp) {
        // Time from the last recorded startTime to this sample; it is only printed.
        long spendTime = pp.getTime() - startTime;
        System.err.println(" 角速度积分" + gyrosEnd + "动作时间：" +
                spendTime);
        // Clears all trackers so the next half-wave search starts unset; error is reset to 0
        // before the record is built.
        actNum++;
        realNum++;
        error = 0;
        count = 0;
        countUp = 0;
        countDown = 0;
        countDownAfter = 0;
        pointMax = new PointMaxGongBu(0, (double) 0, 0L, 0);
        pointMin = new PointMaxGongBu(0, (double) 0, 0L, 0);
        pointMaxDown = new PointMaxGongBu(0, (double) 0, 0L, 0);
        pointMinDown = new PointMaxGongBu(0, (double) 0, 0L, 0);
        System.out.println(pp.getHand() + "计数" + realNum + "拉平=" + actNum);
        // The record carries the reported count, the error value, the wall-clock time of detection
        // and the detected count.
        return new ActTrainingRecord(actNum, error, System.currentTimeMillis(), realNum);
    }

    //开始
    private void start() {
        // A pending count in OK_UP or OK_DOWN is never cancelled, so out-of-range gyro or X values
        // on that sample cannot drop it.
        if (movementState == MOVEMENT_RECOGNITION_STATE.OK_UP || movementState == MOVEMENT_RECOGNITION_STATE.OK_DOWN) {
            return;
        }
        setState(MOVEMENT_RECOGNITION_STATE.statue_Initial);
        count = 0;
        countUp = 0;
        countDown = 0;
        countDownAfter = 0;
        pointMax = new PointMaxGongBu(0, (double) 0, 0L, 0);
        pointMin = new PointMaxGongBu(0, (double) 0, 0L, 0);
        pointMaxDown = new PointMaxGongBu(0, (double) 0, 0L, 0);
        pointMinDown = new PointMaxGongBu(0, (double) 0, 0L, 0);
    }

    /**
     * Current local time as day of month, hour and minute; the 5th at 09:07 gives "050907". Calls
     * within the same minute return the same string.
     */
    public static String getRandNum() {
        SimpleDateFormat sdf = new SimpleDateFormat("ddHHmm");
        GregorianCalendar gc = new GregorianCalendar();
        return sdf.format(gc.getTime());
    }

    /**
     * One state per recognition step; OK_UP and OK_DOWN last for a single sample.
     */
    enum MOVEMENT_RECOGNITION_STATE {
        statue_Initial,
        statue_Zero,
        statue_Normal,
        statue_UP,
        statue_UP_Min,

        statue_DOWN,
        statue_Down_Max,

        OK_UP,
        OK_DOWN;

    }

    enum VECTOR_DIR {
        UP, DOWN
    }
}
