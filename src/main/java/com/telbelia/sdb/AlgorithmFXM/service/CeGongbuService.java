/*
 * Counts repetitions of one movement from a stream of sensor samples. addPoint squares and sums
 * the three accelerometer axes, smooths the result with a 20-sample moving average, and compares
 * it with the previous call to get a slope. A chain of phase flags (statueA, statueB, statueC,
 * statueD) steps through a dip, a rise past a threshold, a peak, a fall and a second dip. Failed
 * gyro, magnitude or timing checks reset this chain through start(). Between the peak and the
 * final rise the smoothed value is integrated into s3, which grades the repetition. A completed
 * repetition returns an ActTrainingRecord and resets the phases; every other call returns null.
 */
package com.telbelia.sdb.AlgorithmFXM.service;

import com.telbelia.sdb.AlgorithmFXM.model.ActTrainingRecord;
import com.telbelia.sdb.AlgorithmFXM.model.Algorithm;
import com.telbelia.sdb.AlgorithmFXM.model.PackageData;
import com.telbelia.sdb.AlgorithmFXM.model.Point;
import com.telbelia.sdb.AlgorithmFXM.model.PointMaxGongBu;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

public class CeGongbuService extends Algorithm {
    // 移动最小二乘法point数量
    public static final int points = 1000;
    // 最小二乘法阶数
    public static final int pointPreSilderNumber = 1;

    // 原始数据多项式平滑的合加速度的值的points存放 的链表
    List<Float> oulaPinghuaW = new ArrayList<>();
    public static final int pointPage = 100;

    public Vector<Point> listPoint;

    public List<Point> listPointChuli;

    public List<Point> listPointCount;

    public List<Point> listPointFreeze;

    public List<String> jidaData;

    // 动作数
    int actNum = 0;
    // 动作数错误数
    int error = 0;
    // 真实的数数
    int realNum = 0;

    /**
     * Fills both minimum slots before any sample arrives, because addPoint and start() dereference
     * pointMax1[0] on every call.
     */
    public CeGongbuService() {
        pointMax1[0] = new PointMaxGongBu(0, 0, 0, 0);
        pointMax1[1] = new PointMaxGongBu(0, 0, 0, 0);
    }

    // acc绝对满值新算法步骤
    static enum MOVEMENT_RECOGNITION_STATE {
    }

    // 向量运动方向的枚举
    enum VECTOR_DIR {
        UP, DOWN;
    }

    /**
     * 向量（力）方向
     */
    static enum VECTOR_DIRPow {
        UP, DOWN;
    }

    // 多项式平滑的points数量
    public static final int pinghuaW = 30;

    // 多项式平滑的points数量
    public static final int pinghuaAcc1 = 20;

    /**
     * 过程量
     */
    float onceAccHeYuan = 0;

    /**
     * Direction of the smoothed value against the previous call. It is UP only for a strictly
     * positive change, so a flat step counts as DOWN.
     */
    VECTOR_DIR dir;

    VECTOR_DIRPow dirPow;
    // 状态变量
    int statueA = 0;

    /**
     * Slope from the previous call. Comparing its sign with the current slope aps detects turning
     * points: a minimum when it was negative and aps is now non-negative, a maximum the other way
     * round.
     */
    float onceXielvAbs = 0;

    MovementRecognitionFour movementR;

    // 极小值点
    PointMaxGongBu pointMax1[] = new PointMaxGongBu[2];
    // 判断是否找到极大值
    boolean flag = false;
    // 找到小值的变量
    boolean flag1 = false;

    /**
     * Peak phase: 0 before the peak, 1 once a peak inside the allowed time window is found and
     * integration starts, 2 after the value falls below 100.
     */
    int statueB = 0;

    /**
     * Final phase: 1 after the second dip passes its timing checks, 2 once the value rises above
     * 80, which triggers counting in the same call.
     */
    int statueC = 0;
    /**
     * Set to 1 once a first dip is stored. It decides whether a rise above 108 advances to the
     * peak search or resets.
     */
    int statueD = 0;

    // 第一个极大值的时间
    long jidaTime = 0;

    /**
     * The phase checks below read flags that earlier checks in the same call may have just
     * changed, so one sample can advance several phases. A start() reset does not end the call
     * either, and the statueA == 0 test after it can already begin a new search.
     */
    @Override
    public ActTrainingRecord addPoint(PackageData pd) {
        float x_accel = pd.getX_accel();
        float y_accel = pd.getY_accel();
        float z_accel = pd.getZ_accel();

        float x_gyro = pd.getX_gyro();
        float y_gyro = pd.getY_gyro();
        float z_gyro = pd.getZ_gyro();
        long time = pd.getTime();
        int seq = pd.getSeq();

        /**
         * 得到合加速度
         */
        double pow = Math.pow(x_accel, 2) + Math.pow(y_accel, 2)
                + Math.pow(z_accel, 2);
        // Squared magnitude rounded half-up to one decimal. For example, axes 3, 4 and 8.6 give 9
        // + 16 + 73.96 = 98.96, stored as 99.0.
        float roundedPow = new BigDecimal(pow).setScale(1, BigDecimal.ROUND_HALF_UP)
                .floatValue();
        float smoothedPow = 0;
        smoothedPow = roundedPow;

        // ============20点均值=======start=========

        while (oulaPinghuaAcc1.size() < pinghuaAcc1) {
            // The first call fills the window with copies of its value, so the size is 20 from
            // then on.
            oulaPinghuaAcc1.add(smoothedPow);
        }

        if (oulaPinghuaAcc1.size() == pinghuaAcc1) {
            float windowAvg = 0;
            for (int i = 0; i < oulaPinghuaAcc1.size(); i++) {
                windowAvg = windowAvg + oulaPinghuaAcc1.get(i);
            }

            // The average is taken before the current value enters the window, so smoothedPow
            // covers the previous 20 values and lags one sample.
            windowAvg = windowAvg / oulaPinghuaAcc1.size();

            oulaPinghuaAcc1.remove(0);
            oulaPinghuaAcc1.add(smoothedPow);
            smoothedPow = windowAvg;
        } else {
            smoothedPow = 0;
        }

        // ============20点均值=======end=========

        // 判断运动方向

        float aps = smoothedPow - onceAccHeYuan;
        if (aps > 0)
            dir = VECTOR_DIR.UP;
        else
            dir = VECTOR_DIR.DOWN;

        float abs = Math.abs(smoothedPow);
        // 梯形面积S
        if (accFlag) {
            // Runs only between the accepted peak and the final rise. v0 integrates the value over
            // a 0.05 step, and each entry is v0·0.05 + value·0.00125, where 0.00125 = 0.05²/2.
            v0 = v0 + abs * 0.05F;

            // 公式
            accG2.add(v0 * 0.05F + abs * 0.00125F);
        }

        // 判断角速度
        if (x_gyro > 200 || x_gyro < -200 || y_gyro > 200 || y_gyro < -200
                || z_gyro > 200 || z_gyro < -200) {
            // Any gyro axis beyond ±200 abandons the current repetition.
            start();
            System.out.println("不在正负100之内重头开始");
        }

        // The smoothed squared magnitude must stay within 70 to 170 inclusive, otherwise the
        // search restarts.
        if (smoothedPow < 70 || smoothedPow > 170) {
            System.out.println("合计速度不会低于75,重头开始");
            start();
        }

        // 重头开始之后的第一个找向下的小值曲线
        if (smoothedPow < 98 && dir == VECTOR_DIR.DOWN && statueA == 0) {
            statueA = 1;
            System.out.println("找到向下的小于95的曲线111：" + pd.getSeq());
        }

        // 在找到小于98向下的曲线情况下找到极小值
        if (statueA == 1) {
            // Local minimum: the previous slope was negative and the current one is non-negative.
            // The stored dip is replaced only by a lower value, or taken as is when none is stored
            // yet (value 0 and flag1 false); && binds before ||.
            if (aps >= 0 && onceXielvAbs < 0) {
                if (flag == false) {
                    // 找到极小值
                    if (smoothedPow < pointMax1[0].getNumber() || pointMax1[0].getNumber() == 0 && flag1 == false) {
                        pointMax1[0].setDate(time);
                        pointMax1[0].setNumber(smoothedPow);
                        pointMax1[0].setIndexMax(pd.getSeq());
                        flag1 = true;
                        statueD = 1;
                    }
                }
            }

            // 找到小值之后找到向上的合加速度
            if (smoothedPow > 108 && dir == VECTOR_DIR.UP) {

                if (statueD == 0) {
                    System.out
                            .println("没找到极小值就找到大于105的向上的曲线，则重头开始" + pd.getSeq());
                    start();
                } else if (statueD == 1) {
                    // seqTemp marks the start of the rise. The number of sequence steps from here
                    // to the final rise grades the speed.
                    seqTemp = pd.getSeq();
                    System.out
                            .println("找到最小值的情况下找到向上的大于105的曲线333:" + pd.getSeq());
                    statueA = 3;
                }

                flag = statueD == 1;
            }
        }
        // 找到合加速度大于108向上的曲线后找极大值
        if (statueA == 3 && statueB == 0) {
            // Local maximum. Its time must be more than 400 and less than 4000 after the stored
            // dip. For example, a dip at 1000 and a peak at 1500 passes with 500, while a peak at
            // 1300 resets with 300.
            if (aps <= 0 && onceXielvAbs > 0) {
                jidaTime = time;
                System.out.println((jidaTime - pointMax1[0].getDate()) + "-------");

                // 确认到找到极大值的时间是否合理
                if (jidaTime - pointMax1[0].getDate() > 400
                        && jidaTime - pointMax1[0].getDate() < 4000) {

                    System.out.println("找到极大值444：" + pd.getSeq());
                    statueB = 1;
                    // 找到向上的曲线开始积分
                    accFlag = true;
                    // Integration restarts from zero at each accepted peak.
                    accG2.clear();
                    v0 = 0;
                } else {
                    start();
                    System.out.println("时间太短，重头开始");
                }
            }
        }

        // 找到极大值之后找到向下的小于阈值的曲线

        if (statueB == 1) {
            if (smoothedPow < 100 && dir == VECTOR_DIR.DOWN) {
                statueB = 2;
                System.out.println("找到向下的小于100的曲线555:" + pd.getSeq());
            }
        }

        // 找到小于阈值的向下的曲线的极小值
        if (statueB == 2) {
            if (statueC == 0) {
                if (aps >= 0 && onceXielvAbs < 0) {
                    System.out.println((jidaTime - pointMax1[0].getDate()) + "====" + (pd.getTime() - jidaTime));

                    // The second dip must come more than 360 after the peak.
                    if (pd.getTime() - jidaTime > 360) {
                        if (jidaTime - pointMax1[0].getDate() < 4000) {
                            System.out.println("第二次找到极小值666:" + seq);
                            statueC = 1;

                        } else {
                            start();
                            System.out.println("第二个极小值减去极大值的时间太短，重新开始");
                        }
                    } else {
                        start();
                        System.out.println("第二个极小值减去极大值的时间太短，重新开始");
                    }
                }
            }

        }

        if (statueC == 1) {
            if (smoothedPow > 80 && dir == VECTOR_DIR.UP) {
                System.out.println("找到向上的大于90的值777：:" + seq);
                statueC = 2;
                // 求该动作的幅度
                accFlag = false;
                float powSum = 0;
                for (int i = 0; i < accG2.size(); i++) {
                    powSum = (float) (powSum + accG2.get(i));
                }
                // s3 is the integrated sum scaled by 100. Below 5000 the repetition is flagged as
                // too small.
                s3 = powSum * 100;
                accG2.clear();

            }
        }

        // Stored only after all phase checks, because those checks compare the current slope with
        // this previous one.
        onceXielvAbs = aps;
        onceAccHeYuan = smoothedPow;

        // 判断是否可以计数
        if (statueC == 2) {
            actNum++;
            realNum++;
            error = 0;

            System.err.println(pd.getHand() + "计数" + realNum + "=" + actNum + ";;" + seq);

            // Error codes are 3 for a small amplitude, 1 when fewer than 26 steps passed since
            // seqTemp, and 2 for 36 to 99 steps. The slow check is separate, so it overrides code
            // 3; for example, s3 = 4000 with a gap of 40 reports 2. Gaps of 26 to 35, or 100 and
            // above, keep 0.
            if (s3 < 5000) {
                System.err.println("幅度不够");
                error = 3;
            } else if (seq - seqTemp < 26) {
                System.err.println("动作太快了");
                error = 1;
            }
            if (seq - seqTemp > 35 && seq - seqTemp < 100) {
                System.err.println("动作太慢了");
                error = 2;
            }
            // Reset before returning, so the next sample starts a new search from statueA 0.
            start();

            return new ActTrainingRecord(actNum, error,
                    System.currentTimeMillis(), realNum);
        } else {
            return null;
        }
    }

    /**
     * Clears integration and every phase flag. Only the dip's value is zeroed; its time and
     * sequence remain until the next stored dip overwrites them.
     */
    public void start() {
        accFlag = false;
        v0 = 0;
        accG2.clear();

        statueA = 0;
        flag = false;
        statueB = 0;
        statueC = 0;
        statueD = 0;
        flag1 = false;
        pointMax1[0].setNumber(0);
    }

    List<Float> oulaPinghuaAcc1 = new ArrayList<>();
    int seqTemp = 0;

    // 加速度积分变量
    List<Double> accG2 = new ArrayList<Double>();

    boolean accFlag = false;

    // 加速度v0
    double v0 = 0;

    DecimalFormat decimalFormat = new DecimalFormat("0.0");

    boolean isf = true;

    /**
     * 距离
     */
    float s3 = 0;
    /**
     * Formats the current local time as a six-digit string of day of month, hour and minute.
     */
    public static String getRandNum() {
        SimpleDateFormat sdf = new SimpleDateFormat("ddHHmm");
        GregorianCalendar d = new GregorianCalendar();
        return sdf.format(d.getTime());
    }

    @Override
    public void setMovementCount(int count) {
        // Only actNum is replaced. realNum keeps its own running total, and both go into each
        // record.
        actNum = count;
    }
}
