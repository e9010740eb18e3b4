/*
 * Counts repetitions from motion samples and grades each one for speed and range. addPoint smooths
 * a combined acceleration value over 8 samples and the rounded sum of squared angular rates over
 * 20, then derives a rise or fall direction. It runs stages statueA, statueB and statueC through
 * rise past a threshold, peak, drop, trough and final rise. From arming to the trough, and from
 * the trough to the final rise, it integrates per-sample displacement into separate lists that are
 * summed at the stage changes. Extreme readings, stillness and per-stage sample timeouts reset the
 * stages; a completed pattern returns a record with an error code, otherwise null.
 */
package com.telbelia.sdb.AlgorithmFXM.service;

import com.telbelia.sdb.AlgorithmFXM.model.ActTrainingRecord;
import com.telbelia.sdb.AlgorithmFXM.model.Algorithm;
import com.telbelia.sdb.AlgorithmFXM.model.PackageData;
import com.telbelia.sdb.AlgorithmFXM.model.Point;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

public class TuijuService extends Algorithm {
    /**
     * 关键点保存区域
     */
    public static final int points = 1000;
    public static final int pointPage = 100;
    public Vector<Point> listPoint;
    public List<Point> listPointChuli;
    public List<Point> listPointCount;
    public List<Point> listPointFreeze;
    public static final int pointPreSilderNumber = 1;
    public List<String> jidaData;
    /**
     * 算法区域
     */
    public static final int pinghuaWA = 20;
    List<Float> oulaPinghuaWA = new ArrayList<Float>();
    public static final int pinghuaWPow = 8;
    List<Float> oulaPinghuaWPow = new ArrayList<Float>();
    int statueA = 0;//记录阶段
    int statueB = 0;//记录阶段
    int statueC = 0;//记录阶段
    float onceXielv = 0;
    int count = 0;
    static double g = 9.8;
    float onceAcc = 0; //上一次的合加速度平滑值
    int onceSeq = 0; //上一次的seq
    int seqCount = 0;

    /**
     * Counts calls whose smoothed angular-rate sum is at most 10; it is cleared only when statueA
     * is armed.
     */
    int breakPoint = 0;
    int actNum = 0;//计数数量
    int error = 0;//0正常，1动作太快，2动作太慢，3幅度不够

    int realNum = 0;//真实数量
    /**
     * value1 (100) arms statueA, value2 (85) marks the drop after the peak and value3 (100) the
     * final rise; all are compared with the smoothed value pinghuaPow.
     */
    int value1 = 100;
    int value2 = 85;
    int value3 = 100;


    /**
     * Per-axis counts of samples with an acceleration magnitude between 15 and 18; they build up
     * across calls until a reset clears them.
     */
    int accXNum = 0;
    int accYNum = 0;
    int accZNum = 0;
    long startTime = 0;
    long endTime = 0;
    /**
     * flag selects integration into accG/accGL from arming to the trough, and flag2 into
     * accG2/accG2L from the trough to the final rise.
     */
    boolean flag = false;
    boolean flag2 = false;
    List<Double> accG = new ArrayList<>();
    List<Double> accG2 = new ArrayList<>();
    List<Double> accGL = new ArrayList<>();
    List<Double> accG2L = new ArrayList<>();
    double v0 = 0;
    /**
     * s3 and sEnd are the summed rising and falling displacements times 100, used for the range
     * check; the L variants come from x acceleration alone.
     */
    double s3 = 0;
    double sEnd = 0;
    double s3L = 0;
    double sEndL = 0;
    double v0L = 0;
    int startSeq = 0;
    int seqMax = 0;
    int seqMin = 0;
    int seqUp = 0;
    int seqDown = 0;
    /**
     * Used to log the interval between counted repetitions.
     */
    private long lastTime = 0;
    DecimalFormat decimalFormat = new DecimalFormat("0.0");//构造方法的字符格式这里如果小数不足1位,会以0补足.
    boolean isf = true;

    enum VECTOR_DIR {
        UP, DOWN
    }

    enum VECTOR_DIRPow {
        UP, DOWN
    }

    enum MOVEMENT_RECOGNITION_STATE {

    }

    VECTOR_DIR dir;
    VECTOR_DIRPow dirPow;

    @Override
    public void setMovementCount(int count) {
        this.actNum = count;
    }

    @Override
    public ActTrainingRecord addPoint(PackageData data) {
        float x_accel = data.getX_accel();
        float y_accel = data.getY_accel();
        float z_accel = data.getZ_accel();
        float x_gyro = data.getX_gyro();
        float y_gyro = data.getY_gyro();
        float z_gyro = data.getZ_gyro();
        long time = data.getTime();
        int seq = data.getSeq();
        float fullAcc = data.getAccAnd();

        float pinghuaPow = 0;
        //求平滑的合加速度
        while (oulaPinghuaWPow.size() < pinghuaWPow) {
            oulaPinghuaWPow.add(fullAcc);
        }
        // As in the angular-rate window below, the average is taken before the newest sample is
        // appended, so it lags one sample; the first call pads the window with copies of its own
        // sample.
        if (oulaPinghuaWPow.size() == pinghuaWPow) {
            for (int i = 0; i < oulaPinghuaWPow.size(); i++) {
                pinghuaPow += oulaPinghuaWPow.get(i);
            }
            pinghuaPow = pinghuaPow / oulaPinghuaWPow.size();

            oulaPinghuaWPow.remove(0);
            oulaPinghuaWPow.add(fullAcc);
        }

        double tempGyro = Math.pow(x_gyro, 2) + Math.pow(y_gyro, 2) + Math.pow(z_gyro, 2);
        BigDecimal t = new BigDecimal(tempGyro);
        // Sum of squared angular rates, rounded half-up to two decimals.
        float fullGyro = t.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        //求平滑的角速度平方和
        float pinghuaWAA = 0;
        while (oulaPinghuaWA.size() < pinghuaWA) {
            oulaPinghuaWA.add(fullGyro);
        }
        if (oulaPinghuaWA.size() == pinghuaWA) {
            for (int i = 0; i < oulaPinghuaWA.size(); i++) {
                pinghuaWAA += oulaPinghuaWA.get(i);
            }
            pinghuaWAA = pinghuaWAA / oulaPinghuaWA.size();

            oulaPinghuaWA.remove(0);
            oulaPinghuaWA.add(fullGyro);
        }

        // Taking the root and comparing it with g treats pinghuaPow as a squared magnitude, so
        // value1 of 100 corresponds to a root of 10.
        double sqrtAcc = Math.sqrt(pinghuaPow);

        //积分区域
        if (flag) {
            // Each call is treated as a 0.05 step; 0.00125 is half of 0.05 squared, the
            // acceleration term of s = v·t + a·t²/2. The velocity is updated before the step is
            // stored.
            v0L = v0L + Math.abs(x_accel) * 0.05f;
            accGL.add(v0L * 0.05f + (Math.abs(x_accel) * 0.00125f));
            float time50 = 0.05f;
            // While rising, velocity grows with the excess of the acceleration root over g;
            // negative steps are stored as their magnitude.
            v0 = v0 + (sqrtAcc - g) * time50;
            double s = v0 * time50 + 0.00125f * sqrtAcc;
            if (s < 0) {
                s = Math.abs(s);
            }
            accG.add(s);
        }
        if (flag2) {
            v0L = v0L + Math.abs(x_accel) * 0.05f;
            accG2L.add(v0L * 0.05f + (Math.abs(x_accel) * 0.00125f));
            float datetime = 0.05f;
            // After the trough the sign is flipped, so velocity grows while the root is below g.
            v0 = v0 + (g - sqrtAcc) * datetime;
            double s2 = v0 * datetime + sqrtAcc * 0.00125f;
            if (s2 < 0) {
                s2 = Math.abs(s2);
            }
            accG2.add(s2);
        }

        float onceAcc2 = pinghuaPow - onceAcc;
        if (onceAcc2 > 0) {
            dir = VECTOR_DIR.UP;
        } else {
            dir = VECTOR_DIR.DOWN;
        }
        // Each reset check below clears the three stages and the axis counters. It leaves flag,
        // flag2 and breakPoint alone, so integration carries on until the next arming or trough.
        if (x_gyro <= -150 || x_gyro >= 150 || y_gyro <= -150 || y_gyro >= 150 || z_gyro <= -150 || z_gyro >= 150) {
            statueA = 0;//0标志A为找到,1标志A找到
            statueB = 0;//0标志B为找到,1标志B找到
            statueC = 0;//0标志C为找到,1标志C找到
            accXNum = 0;
            accYNum = 0;
            accZNum = 0;
        }
        if (x_accel < -18f || x_accel > 18 || y_accel < -18f || y_accel > 18 || z_accel < -18f || z_accel > 18) {
            statueA = 0;//0标志A为找到,1标志A找到
            statueB = 0;//0标志B为找到,1标志B找到
            statueC = 0;//0标志C为找到,1标志C找到
            accXNum = 0;
            accYNum = 0;
            accZNum = 0;
        }

        if (pinghuaWAA > 25000) {
            statueA = 0;//0标志A为找到,1标志A找到
            statueB = 0;//0标志B为找到,1标志B找到
            statueC = 0;//0标志C为找到,1标志C找到
            accXNum = 0;
            accYNum = 0;
            accZNum = 0;
        }
        if ((x_accel >= 15 && x_accel <= 18) || (x_accel >= -18 && x_accel <= -15)) {
            accXNum++;
        }

        if ((y_accel >= 15 && y_accel <= 18) || (y_accel >= -18 && y_accel <= -15)) {
            accYNum++;
        }

        if ((z_accel >= 15 && z_accel <= 18) || (z_accel >= -18 && z_accel <= -15)) {
            accZNum++;
        }
        // Three band samples on any one axis since the last reset are enough; they need not be
        // consecutive.
        if (accXNum >= 3 || accYNum >= 3 || accZNum >= 3) {
            statueA = 0;//0标志A为找到,1标志A找到
            statueB = 0;//0标志B为找到,1标志B找到
            statueC = 0;//0标志C为找到,1标志C找到
            accXNum = 0;
            accYNum = 0;
            accZNum = 0;
        }
        if (pinghuaWAA <= 10) {
            breakPoint++;
        }
        // breakPoint stays at 3 or more until arming clears it, so each later call resets here;
        // the arming test below still runs in the same call.
        if (breakPoint >= 3) {
            //重新开始
            statueA = 0;//0标志A为找到,1标志A找到
            statueB = 0;//0标志B为找到,1标志B找到
            statueC = 0;//0标志C为找到,1标志C找到
            accXNum = 0;
            accYNum = 0;
            accZNum = 0;
        }
        //找到阈值点开始记录，如果已经开始，超时后结束
        if (pinghuaPow > value1 && dir == dir.UP && statueA == 0) { //姿态0
            // Arming restarts both integration lists and velocities and switches to the rising
            // phase.
            startSeq = seq;
            statueA = 1;
            System.out.println("找到合加速度是上升曲线并且大于105 : 111:" + seq);
            count = 0;
            startTime = time;
            accG.clear();
            flag = true;
            flag2 = false;
            v0 = 0;
            statueB = 0;
            accGL.clear();
            v0L = 0;
            breakPoint = 0;
        }
        //找到极大值
        if (statueA == 1) {
            // The peak must also exceed 108; otherwise the stage expires 16 samples after arming.
            if (onceAcc2 <= 0 && onceXielv > 0 && pinghuaPow > 108) { //姿态1
                seqMax = seq;
                statueA = 2;
                System.out.println("找到极大值点 222:" + seq);
                this.onceSeq = 0;
                count = 0;
            } else if (seq - startSeq > 15) {
                System.out.println("====222 " + (seq - startSeq));
                start();
            }
        }

        if (statueA == 2 && statueB == 0) {//姿态2
            // This reset does not leave the block, so the rising-sample count and the drop test
            // below still run in the same call and may set statueB.
            if (pinghuaWAA < 120) {
                statueA = 0;//0标志A为找到,1标志A找到
                statueB = 0;//0标志B为找到,1标志B找到
                statueC = 0;//0标志C为找到,1标志C找到
                accXNum = 0;
                accYNum = 0;
                accZNum = 0;
                System.err.println("重头开始");
            }
            if (dir == dir.UP) {
                System.out.println("找到上升曲线判断222后000:" + seq);
                seqCount = seq;
                // Counts consecutive rising samples after the peak. With a peak at seq 40, rising
                // samples at 41 and 42 give count 1 then 2, which sets statueB to 2 and aborts the
                // repetition in the block after this one.
                if (seq - onceSeq == 1 || onceSeq == 0) {
                    count++;
                    System.out.println("=====" + count + "=" + seq);
                    onceSeq = seqCount;
                } else {
                    count = 0;
                }
            }
            if (count >= 2) {
                statueB = 2;
            }


            if (pinghuaPow < value2 && dir == dir.DOWN && statueB != 2) {
                System.out.println(seq - seqMax + " ====555");
                seqDown = seq;
                statueB = 1;
                System.out.println("找到向下的小于95的曲线555：" + seq);
            } else if (seq - seqMax > 25) {
                System.out.println("====555 " + (seq - seqMax));
                start();
            }
        }


        if (statueB == 2) {
            statueA = 0;//0标志A为找到,1标志A找到
            statueB = 0;//0标志B为找到,1标志B找到
            count = 0;
            accXNum = 0;
            accYNum = 0;
            accZNum = 0;
            System.out.println("在找到向下的小于95之前，找到3个以上的向上曲线，重新开始找999###" + seq);
        }
        if (statueB == 1 && statueC == 0) {
            // Trough: the previous change was negative and this one is not. The rising phase's
            // displacements are summed and the falling phase's integration starts fresh.
            if (onceAcc2 >= 0 && onceXielv < 0) {
                statueC = 1;
                System.out.println("找极小值666:" + seq);
                seqMin = seq;
                accG2.clear();
                flag = false;
                flag2 = true;
                v0 = 0;
                accG2L.clear();
                v0L = 0;

                float jishu = 0;
                for (int i = 0; i < accG.size(); i++) {
                    jishu += accG.get(i);
                }
                jishu *= 100;
                s3 = jishu;


                float jishu2 = 0;
                for (int i = 0; i < accGL.size(); i++) {
                    jishu2 += accGL.get(i);
                }
                jishu2 *= 100;
                s3L = jishu2;

            } else if (seq - seqDown > 15) {
                System.out.println("====666 " + (seq - seqDown));
                start();

            }
        }

        if (statueC == 1) {

            // The final rise closes the falling phase and freezes its sums; otherwise the stage
            // expires more than 30 samples after the trough.
            if (pinghuaPow > value3 && dir == dir.UP) {
                System.out.println(seq - seqMin + " 777");
                statueC = 2;
                System.out.println("找合加速度>100且向上的曲线777:" + seq);
                float jishu = 0;
                endTime = time;
                flag2 = false;
                for (int i = 0; i < accG2.size(); i++) {

                    jishu += accG2.get(i);
                }
                jishu *= 100;
                sEnd = jishu;

                float jishu2 = 0;
                for (int i = 0; i < accG2L.size(); i++) {
                    jishu2 += accG2L.get(i);

                }
                jishu2 *= 100;
                sEndL = jishu2;

            } else if (seq - seqMin > 30) {
                System.out.println("====777 " + (seq - seqMin));
                start();
            }
        }
        if (statueC == 2) {
            actNum++;
            realNum++;
            error = 0;
            System.out.println("计数时间差 = " + (data.getTime() - lastTime));
            lastTime = data.getTime();
            System.err.println(data.getHand() + "推举计数:" + realNum + "=" + seq);
            // The time bounds are in PackageData.getTime() units. The range check runs last and
            // overwrites a timing error: a repetition lasting 1500 with sEnd 20 and s3 30 ends
            // with error 3, not 1.
            if (endTime - startTime < 2000) {
                System.err.println("动作太快了");
                error = 1;
            }
            if (endTime - startTime > 3100) {
                System.err.println("动作太慢了");
                error = 2;
            }
            if (sEnd < 35 && s3 < 35) {
                System.err.println("幅度不够");
                error = 3;
            }
            statueA = 0;//0标志A为找到,1标志A找到
            statueB = 0;//0标志B为找到,1标志B找到
            statueC = 0;//0标志C为找到,1标志C找到
            accXNum = 0;
            accYNum = 0;
            accZNum = 0;
            // Returning here skips the update of onceXielv and onceAcc below, so the next call's
            // change is measured against the average from before this sample.
            return new ActTrainingRecord(actNum, error, System.currentTimeMillis(), realNum);
        }


        // Updated after the stage checks, which compare the previous change with the current one.
        onceXielv = onceAcc2;
        onceAcc = pinghuaPow;

        return null;
    }

    public void start() {
        // Clears the stages, axis counters and count, but not flag, flag2, breakPoint or the
        // integration state.
        this.statueA = 0;//0标志A为找到,1标志A找到
        this.statueB = 0;//0标志B为找到,1标志B找到
        this.statueC = 0;//0标志C为找到,1标志C找到
        this.accXNum = 0;
        this.accYNum = 0;
        this.count = 0;
        this.accZNum = 0;
    }

    /**
     * 返回日期格式字符串，格式ddHHmm
     *
     * @return
     */
    public static String getRandNum() {
        // Current local day, hour and minute as six digits, such as "051430".
        SimpleDateFormat df = new SimpleDateFormat("ddHHmm");
        return df.format(new GregorianCalendar().getTime());
    }

}
