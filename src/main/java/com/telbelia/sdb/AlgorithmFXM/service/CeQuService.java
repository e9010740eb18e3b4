/*
 * Counts repetitions from a stream of samples in two stages. addPoint first smooths the sample's
 * acceleration over an 8-sample window and stores the result in the sample's temp1.
 * analyseMovementCount then takes the slope against the previous smoothed value and dispatches on
 * movementState. The states step through a dip below 9.8, a rise above 10, a peak, a fall below
 * 9.8 and a second dip, and the sample after that dip yields an ActTrainingRecord. Gyro and X-axis
 * checks send the machine back to statue_Initial, while after a count it resumes at statue_Value,
 * so later repetitions skip the first descent.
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

public class CeQuService extends Algorithm {
    // 移动最小二乘法point数量
    public static final int points = 1000;
    // 最小二乘法阶数
    public static final int pointPreSilderNumber = 1;

    public static final int pointPage = 100;

    public Vector<Point> listPoint;

    public List<Point> listPointChuli;

    public List<Point> listPointCount;

    public List<Point> listPointFreeze;

    public List<String> jidaData;
    private MOVEMENT_RECOGNITION_STATE movementState;

    VECTOR_DIR dir;

    MovementRecognitionFour movementR;

    int realNum;

    // 动作数
    int actNum = 0;

    /**
     * Number of samples with any gyro axis beyond ±80; more than 6 restarts the search. It is
     * zeroed on every call in statue_Initial and after each count.
     */
    private int count = 0;

    public CeQuService() {
        //设置动作初始状态
        setState(MOVEMENT_RECOGNITION_STATE.statue_Initial);
    }

    /**
     * 动作识别状态
     */
    enum MOVEMENT_RECOGNITION_STATE {
        statue_Initial, statue_JiXiao, statue_Value, statue_JiDa,
        statue_Value_Down, statue_JiXiao_2, OK
    }

    enum VECTOR_DIR {
        UP, DOWN;
    }

    // 多项式平滑的points数量
    public static final int pinghuaAcc = 8;


    /**
     * Previous smoothed value; its difference to the current value is the slope.
     */
    float onceAccNew = 0;

    /**
     * Previous slope; a sign change against the current slope marks a turning point.
     */
    float onceXielvYZ = 0;

    /**
     * Set only when leaving statue_Initial, so the duration printed at a count runs from that
     * moment, not from the latest repetition's start.
     */
    long startTime = 0;

    //错误码
    int error = 0;

    float gyrosEnd = 0;

    int startSeq = 0;

    DecimalFormat decimalFormat = new DecimalFormat("0.0");

    boolean isf = true;

    @Override
    public void setMovementCount(int count) {
        actNum = count;
    }

    /**
     * 点传入数据
     */
    @Override
    public ActTrainingRecord addPoint(PackageData pd) {
        // dealData must run first, because analyseMovementCount reads the smoothed value that it
        // writes into temp1.
        dealData(pd);
        return analyseMovementCount(pd);
    }

    private PackageData dealData(final PackageData pd) {
        float acc = pd.getAcceleration();

        // 用首个值填满平滑窗口
        while (oulaPinghuaAcc.size() < pinghuaAcc) {
            // The first call fills all 8 slots with its value, and the window stays at 8
            // afterwards.
            oulaPinghuaAcc.add(acc);
        }
        float smoothedAcc = 0;
        if (oulaPinghuaAcc.size() == pinghuaAcc) {
            for (int i = 0; i < oulaPinghuaAcc.size(); i++) {
                smoothedAcc = smoothedAcc + oulaPinghuaAcc.get(i);
            }
            // Average over the 8 values held before the current one, which is added only
            // afterwards. For example, a window of 9, 9, 9, 9, 10, 10, 10, 10 gives 9.5 whatever
            // the new sample is.
            smoothedAcc = smoothedAcc / oulaPinghuaAcc.size();
            oulaPinghuaAcc.remove(0);

            oulaPinghuaAcc.add(acc);
        }

        pd.setTemp1(smoothedAcc);

        return pd;
    }

    public void setState(MOVEMENT_RECOGNITION_STATE movementState) {
        this.movementState = movementState;
    }

    /**
     * 计算动作数
     */
    private ActTrainingRecord analyseMovementCount(PackageData pd) {
        float temp1 = pd.getTemp1();
        // 判断运动方向
        float slope = temp1 - onceAccNew;
        if (slope > 0)
            dir = VECTOR_DIR.UP;
        else
            dir = VECTOR_DIR.DOWN;

        // Samples are counted rather than resetting at once, so up to 6 out-of-range gyro samples
        // are tolerated within one attempt.
        if(pd.getX_gyro()>80||pd.getX_gyro()<-80||pd.getY_gyro()>80||pd.getY_gyro()<-80||pd.getZ_gyro()>80||pd.getZ_gyro()<-80){
            count++;
            System.out.println(count);

        }
        // On the seventh such sample the state returns to statue_Initial, whose handler in this
        // same call sets count back to 0.
        if(count>6){
            start();
            System.out.println("重新开始角速度不满足");
        }
        // X acceleration beyond ±5 restarts at once, and the switch below then handles this sample
        // in statue_Initial.
        if(pd.getX_accel()>5||pd.getX_accel()<-5){
            start();
            System.out.println("X滤去不满足");
        }
        ActTrainingRecord atr = new ActTrainingRecord();
        switch (movementState) {
            // 初始状态
            case statue_Initial:
                statue_Initial(pd);
                break;
            case statue_JiXiao:
                statue_JiXiao(pd, slope);
                break;
            case statue_Value:
                statue_Value(pd);
                break;
            case statue_JiDa:
                statue_JiDa(pd, slope);
                break;
            case statue_Value_Down:
                statue_Value_Down(pd, slope);
                break;
            case statue_JiXiao_2:
                statue_JiXiao_2(pd, slope);
                break;
            case OK:
                atr = ok(pd, slope);
                // The early return skips the updates at the end of the method, so the previous
                // value and slope are saved here too.
                onceAccNew = temp1;
                onceXielvYZ = slope;
                return atr;
        }

        onceAccNew = temp1;
        onceXielvYZ = slope;
        return null;
    }

    /**
     * 分析acc运动
     */
    private void statue_Initial(PackageData pd) {
        float temp1 = pd.getTemp1();
        count = 0;

        // Leaving the initial state needs a falling value below 9.8. A rising value above 9.8
        // calls start(), which keeps the state at statue_Initial.
        if (dir == VECTOR_DIR.DOWN && temp1 < 9.8) {
            startSeq = pd.getSeq();
            setState(MOVEMENT_RECOGNITION_STATE.statue_JiXiao);
            System.out.println("找到acc向下的曲线000==:" + pd.getSeq());
            startTime = pd.getTime();
        }else if(dir == VECTOR_DIR.UP&&temp1>9.8){
            start();
            System.out.println("该动作做反了");
        }
    }

    /**
     * 下降找极小值
     */
    private void statue_JiXiao(PackageData pd, float xielvGyro) {
        float temp1 = pd.getTemp1();
        // Minimum: the slope turns from ≤0 to >0. It is accepted only below 9.8; otherwise the
        // state waits for the next turning point.
        if (xielvGyro > 0 && onceXielvYZ <= 0) {

            if (temp1 < 9.8) {
                setState(MOVEMENT_RECOGNITION_STATE.statue_Value);
                System.out.println("找到極小值111===：" + pd.getSeq());
            }
        }
    }

    /**
     * 找向上超过阈值的点
     */
    private void statue_Value(PackageData pd) {
        float temp1 = pd.getTemp1();
        if (dir == VECTOR_DIR.UP && temp1 > 10) {
            setState(MOVEMENT_RECOGNITION_STATE.statue_JiDa);
            System.out.println("找到和加速度向上的超过阈值点222===:" + pd.getSeq());
        }
    }

    /**
     * 找到极大值
     *
     * @param xielvGyro 合加速度斜率
     */
    private void statue_JiDa(PackageData pd, float xielvGyro) {
        float temp1 = pd.getTemp1();
        // Maximum: the slope turns from ≥0 to <0, and it is accepted only above 10.
        if (xielvGyro < 0 && onceXielvYZ >= 0) {

            if (temp1 > 10) {
                setState(MOVEMENT_RECOGNITION_STATE.statue_Value_Down);

                System.out.println("找到极大值点333===" + pd.getSeq());
            }
        }
    }

    /**
     * 找到向下的阈值点
     */
    private void statue_Value_Down(PackageData pd, float xielvGyro) {
        float temp1 = pd.getTemp1();

        if (dir == VECTOR_DIR.DOWN && temp1 < 9.8) {
            setState(MOVEMENT_RECOGNITION_STATE.statue_JiXiao_2);
            System.out.println("找到向下的阈值点444===：" + pd.getSeq());
        }
    }

    /**
     * 找到极小值
     *
     * @param xielvGyro 合加速度斜率
     */
    private void statue_JiXiao_2(PackageData pd, float xielvGyro) {
        float temp1 = pd.getTemp1();
        if (xielvGyro > 0 && onceXielvYZ <= 0) {

            if (temp1 < 9.8) {
                // The count happens on the next call, which the switch routes to ok().
                setState(MOVEMENT_RECOGNITION_STATE.OK);

                System.out.println("找到极xiao值点555===" + pd.getSeq());
            }
        }
    }

    /**
     * 成功
     */
    private ActTrainingRecord ok(PackageData pd, float xielvGyro) {
        // Returns to statue_Value rather than statue_Initial, so the next repetition begins with
        // the rise above 10.
        setState(MOVEMENT_RECOGNITION_STATE.statue_Value);

        System.out.println("777==" + pd.getSeq());

        return ok(pd);
    }

    /**
     * 计数
     */
    private ActTrainingRecord ok(PackageData pd) {
        count = 0;
        long valueTime = pd.getTime()-startTime;
        System.err.println(" 角速度积分" + gyrosEnd + "动作时间：" + valueTime);

        actNum++;
        realNum++;
        error = 0;
        System.out.println(pd.getHand() + "计数" + realNum + "拉平=" + actNum);
        // actNum can be replaced through setMovementCount while realNum only grows; the record
        // reports both.
        return new ActTrainingRecord(actNum, error, System.currentTimeMillis(), realNum);
    }

    /**
     * 重新开始
     */
    private void start() {
        // Only the state is reset. The smoothing window, count and previous value and slope
        // persist.
        setState(MOVEMENT_RECOGNITION_STATE.statue_Initial);
    }

    /**
     * 采样数据
     */
    List<Float> oulaPinghuaAcc = new ArrayList<>();
    /**
     * Formats the current local time as a six-digit string of day of month, hour and minute.
     */
    public static String getRandNum() {
        SimpleDateFormat sdf = new SimpleDateFormat("ddHHmm");
        GregorianCalendar d = new GregorianCalendar();
        return sdf.format(d.getTime());
    }

}
