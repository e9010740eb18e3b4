/*
 * Counts repetitions by smoothing one acceleration value per sample and tracking a rise-peak,
 * fall-trough, rise-peak pattern. Each addPoint call pushes the sample into a 20-value moving
 * window and compares the window average with the previous call's average to get a direction and
 * slope. It then advances statueA, statueB and statueC in that order. Out-of-range averages or
 * angular rates reset the stages through start(). When the third stage finds its peak, both
 * counters rise and a record is returned; every other call returns null.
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

public class TizhongService extends Algorithm {

    /**
     * 关键点保存区域
     */

    public static final int points = 1000;
    public Vector<Point> listPoint;
    public List<Point> listPointChuli;
    public List<Point> listPointCount;
    public List<Point> listPointFreeze;

    public static final int pointPreSilderNumber = 1;

    public static final int pointPage = 100;

    public List<String> jidaData;


    /**
     * 算法区域
     */
    VECTOR_DIR dir;

    MovementRecognitionFour movementR;

    public static final int pinghuaW = 20;
    List<Float> oulaPinghuaW = new ArrayList<Float>();


    int actNum = 0;//计算数量
    int error = 0;//0正常
    int realNum = 0;//真实数量
    public static final int pinghuaAcc = 20;
    List<Float> oulaPinghuaAcc = new ArrayList<Float>();

    double onceAcc = 0;//上一次的合加速度平滑值
    int statueA = 0;//0标志A为找到，1标志A找到
    int statueB = 0;//0标志B为找到，1标志B找到
    int statueC = 0;//0标志C为找到，1标志C找到
    double onceXielv = 0; //上一次的斜率

    List<Float> Lists = new ArrayList<>();

    double accYU = 0;
    boolean flagYU = false;
    float gravity = 0;
    final float alphaAbs = 0.6f;
    /**
     * value1 (9.7) is the rising threshold for the first and third stages and value2 (9.6) the
     * falling threshold for the second; any average above value3 (11) or below value4 (9) resets
     * the stages.
     */
    float value1 = 9.7f;
    float value2 = 9.6f;
    float value3 = 11f;
    float value4 = 9f;

    DecimalFormat decimalFormat = new DecimalFormat("0.0");//构造方法的字符格式这里如果小数不足1位,会以0补足.

    boolean isf = true;

    enum VECTOR_DIR {
        UP, DOWN
    }

    enum MOVEMENT_RECOGNITION_STATE {

    }

    @Override
    public void setMovementCount(int count) {
        // Only actNum is overwritten; realNum keeps counting detected repetitions, so the two can
        // differ in the returned record.
        this.actNum = count;
    }

    public TizhongService() {
        super();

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
        float fullAcc = (float) data.getResultantAcc();
        // This value, not fullAcc, is what feeds the smoothing window.
        float fullGyro = data.getAcceleration();


        //求平滑的acc
        while (oulaPinghuaAcc.size() < pinghuaAcc) {
            oulaPinghuaAcc.add(fullGyro);
        }
        // The average covers the window before the current sample is appended, so it lags one
        // sample; on the first call the window is padded with 20 copies of that sample and the
        // average equals it.
        float averageAcc = 0;
        if (oulaPinghuaAcc.size() == pinghuaAcc) {
            for (int i = 0; i < oulaPinghuaAcc.size(); i++) {
                averageAcc += oulaPinghuaAcc.get(i);

            }
            averageAcc = averageAcc / oulaPinghuaAcc.size();
            oulaPinghuaAcc.remove(0);
            oulaPinghuaAcc.add(fullGyro);

        }
        double onceAcc2 = averageAcc - onceAcc;
        // A zero change counts as DOWN. On the first call onceAcc is 0, so a first sample of 10.0
        // gives a change of 10.0, is UP, and already passes value1.
        if (onceAcc2 > 0) {
            dir = VECTOR_DIR.UP;
        } else {
            dir = VECTOR_DIR.DOWN;
        }

        if (averageAcc > value3 || averageAcc < value4) {
            System.out.println("合加速度应在9到10.5之间，重头开始");
            // The checks below still run after a reset, so the same sample can re-arm statueA.
            start();
        }
        if (x_gyro > 100 || x_gyro < -100 || y_gyro > 100 || y_gyro < -100 || z_gyro > 100 || z_gyro < -100) {
            System.out.println("角速度应在正负100之间，重头开始");
            start();
        }

        //找到阈值点
        if (averageAcc > value1 && statueA == 0 && dir == dir.UP) { //姿态0
            System.out.println("找和加速度超过阈值点111：" + seq);
            statueA = 1;
        }
        //找到极大值

        if (statueA == 1 && onceXielv > 0 && onceAcc2 <= 0) { //姿态1
            // A peak is the first call whose change is non-positive after a positive one; the
            // arming sample cannot qualify because it was rising.
            System.out.println("找到极大值222：" + seq);
            statueA = 2;
        }

        if (statueA == 2 && statueB == 0 && averageAcc < value2 && dir == dir.DOWN) {//姿态2
            System.out.println("找到向下的超过阈值点333：" + seq);
            statueB = 1;
        }
        // Mirror test for a trough: the previous change was negative and this one is not.
        if (statueB == 1 && onceXielv < 0 && onceAcc2 >= 0) { //姿态3
            statueB = 2;
            System.out.println("找到极小值444：" + seq);
        }

        if (statueB == 2 && statueC == 0 && averageAcc > value1 && dir == dir.UP) {//姿态4
            System.out.println("找到向上的超过阈值点555：" + seq);
            statueC = 1;
        }
        if (statueC == 1 && onceXielv > 0 && onceAcc2 <= 0) { //姿态5
            statueC = 2;
            System.out.println("找到极大值666：" + seq);
        }


        // These must be updated after the stage checks, which compare the previous slope with the
        // current one.
        onceAcc = averageAcc;
        onceXielv = onceAcc2;

        if (statueC == 2) {
            actNum++;
            realNum++;
            error = 0;
            System.out.println(data.getHand() + "计数" + actNum + "zhenshi" + realNum);
            start();
            return new ActTrainingRecord(actNum, error, System.currentTimeMillis(), realNum);
        }
        return null;
    }

    public void start() {
        this.statueA = 0;//0标志A为找到,1标志A找到
        this.statueB = 0;//0标志B为找到,1标志B找到
        this.statueC = 0;//0标志C为找到,1标志C找到
    }


    /**
     * 返回日期格式字符串，格式ddHHmm
     *
     * @return
     */
    public static String getRandNum() {
        // Formats the current local day, hour and minute, for example "051430" at 14:30 on the
        // 5th.
        SimpleDateFormat df = new SimpleDateFormat("ddHHmm");
        return df.format(new GregorianCalendar().getTime());
    }


}
