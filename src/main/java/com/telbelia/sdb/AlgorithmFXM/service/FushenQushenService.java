/*
 * Counts repetitions of one motion from a stream of sensor packets by passing each packet through
 * two 8-sample moving averages and then a timed state machine. addPoint smooths the squared Y/Z
 * gyro magnitude, scaled by 1/1000, and the packet's acceleration, and stores them in temp2 and
 * temp1. It then hands the packet to analyseMovementCount, which takes slopes against the previous
 * smoothed values and dispatches on movementState. The stages follow the acceleration curve
 * through rise, peak, fall, valley, rise, peak and fall, each within a deadline measured from
 * startTime, while the smoothed gyro values seen meanwhile are collected in actList. A missed
 * deadline calls start(), which returns to the first stage; reaching OK yields one
 * ActTrainingRecord with an error grade, and every other packet yields null.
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

public class FushenQushenService extends Algorithm {
    // 缓存点数组
    public Vector<Point> listPoint;

    // 计数点数组
    public List<Point> listPointCount;

    // 处理点数组
    public List<Point> listPointChuli;
    // 冻结点数组(为了保存无约束条件移动平均处理后的点)
    public List<Point> listPointFreeze;
    // 缓存点上限

    public static final int points = 1000;
    // 缓存页数
    public static final int pointPage = 100;
    // 缓存点根据设定值在翻到缓存点最末尾时保留倒数的点数功能
    public static final int pointPreSilderNumber = 1;

    public List<String> jidaData;

    /**
     * Current stage; the constructor and start() both set it to statueA_1.
     */
    private MOVEMENT_RECOGNITION_STATE movementState;

    MovementRecognitionFour movementR;
    /**
     * Completed repetitions counted from zero; unlike actNum it is not changed by
     * setMovementCount.
     */
    int realNum;
    /**
     * Stages in the order they are passed; OK scores the repetition on the packet after statueB_4
     * succeeds.
     */
    enum MOVEMENT_RECOGNITION_STATE {
        statueA_1, statueA_2, statueA_3, statueB_1,statueB_2, statueB_3,statueB_4,OK
    }

    enum VECTOR_DIR {
        UP, DOWN
    };

    enum VECTOR_DIR_YZ {
        UP, DOWN
    };

    VECTOR_DIR dir;
    VECTOR_DIR_YZ dirYZ;

    /**
     * Deadlines for stages A_2 to B_4 in the units of PackageData.getTime(), all measured from the
     * same startTime, so they add up: the whole motion must finish B_4 within TIME_6 of leaving
     * A_1.
     */
    final int TIME_1=500;
    final int TIME_2=1000;
    final int TIME_3=1500;
    final int TIME_4=2000;
    final int TIME_5=2500;
    final int TIME_6=3000;



    /**
     * VALUE_1 and VALUE_4 are acceleration levels, VALUE_3 is the low acceleration that means the
     * motion began the wrong way, and VALUE_2 is both the gyro level needed in A_1 and the
     * acceleration level that ends B_4.
     */
    final float VALUE_1=10.5f;
    final int VALUE_2=11;
    final float VALUE_3=8.5f;
    final float VALUE_4=10.5f;


    // 拉平用的集合
    public static final int pinghua = 8;
    List<Float> oulaPinghua = new ArrayList<Float>();
    public static final int pinghuaAcc = 8;
    List<Float> oulaPinghuaAcc = new ArrayList<Float>();
    int actNum;  //显示的  动作数量
    /**
     * Previous packet's values, written at the end of analyseMovementCount; the stage methods read
     * onceXielvAcc and onceXielvYZ before they are overwritten, so a sign change against the
     * current slope marks a peak or a valley.
     */
    float oncePowYZAnd;
    float onceXielvAcc;

    float onceAcc;
    float onceXielvYZ;

    /**
     * Latches set by A_1 (flagAcc, flagYZ) and B_1 (flagMINAcc, flagMINYZ); each stays true until
     * start(), so the two conditions of a pair may be met on different packets.
     */
    boolean flagAcc;
    boolean flagYZ;
    boolean flagMINAcc;
    boolean flagMINYZ;

    // 动作开始时间
    long startTime;

    // 记错误状态
    int error;


    /**
     * Smoothed gyro values gathered while actFlag is true, from the packet after A_1 triggers
     * until B_4 sees the final fall; B_4 sums them into gyrosEnd.
     */
    List<Float> actList;

    boolean actFlag;
    float gyrosEnd;

    DecimalFormat decimalFormat;   //格式化保留小数点后一位
    public FushenQushenService() {
        actNum = 0;
        oncePowYZAnd = 0;
        onceXielvAcc = 0;
        onceAcc = 0;
        onceXielvYZ = 0;
        flagAcc = false;
        flagYZ = false;
        flagMINAcc = false;
        flagMINYZ = false;
        startTime = 0;
        error = 0;
        actList = new ArrayList<>();
        actFlag = false;
        gyrosEnd = 0;

        decimalFormat = new DecimalFormat("0.0");

        setState(MOVEMENT_RECOGNITION_STATE.statueA_1);
    }

    @Override
    public void setMovementCount(int count) {
        actNum = count;
    }

    @Override
    public ActTrainingRecord addPoint(PackageData packageData) {
        // Smoothing comes first so that actList receives the same temp2 value the state machine
        // sees.
        packageData = dealData(packageData);

        if(actFlag){
            actList.add(packageData.getTemp2());

        }

        return analyseMovementCount(packageData);
    }

    /**
     * On the first call each window is filled with eight copies of the sample, so the first
     * average equals it. After that, the average covers the eight earlier samples before the
     * current one is added, so it lags by one packet. Example: y_gyro 80 and z_gyro 70 give 6400 +
     * 4900 = 11300, which becomes 11.3 after the division by 1000 once the window holds only such
     * samples.
     */
    private PackageData dealData(PackageData packageData) {
        float y_gyro = packageData.getY_gyro();
        float z_gyro = packageData.getZ_gyro();
        // 陀螺仪 Y、Z 轴的平方和
        float temp=new BigDecimal(Math.pow(y_gyro, 2) + Math.pow(z_gyro, 2)).setScale(1,BigDecimal.ROUND_HALF_UP).floatValue();
        float powYzSum=0;
        // 拉平角速度
        while (oulaPinghua.size() < pinghua) {
            oulaPinghua.add(temp);
        }
        if (oulaPinghua.size() == pinghua) {
            // 拉平后的值
            for (int i = 0; i < oulaPinghua.size(); i++) {
                // 分摊的陀螺仪的值
                powYzSum += oulaPinghua.get(i);
            }
            powYzSum /= oulaPinghua.size();
            oulaPinghua.remove(0);
            oulaPinghua.add(temp);
        }
        // The scaling puts the gyro average on the scale of VALUE_2 (11); acceleration is not
        // scaled.
        powYzSum=powYzSum/1000;
        // 拉平合加速度
        float acc=packageData.getAcceleration();
        float accSum=0;
        while (oulaPinghuaAcc.size() < pinghuaAcc) {
            oulaPinghuaAcc.add(acc);
        }
        if (oulaPinghuaAcc.size() == pinghuaAcc) {
            // 拉平后的值
            for (int i = 0; i < oulaPinghuaAcc.size(); i++) {
                // 分摊的加速度的值
                accSum += oulaPinghuaAcc.get(i);

            }
            accSum /= oulaPinghuaAcc.size();
            oulaPinghuaAcc.remove(0);
            oulaPinghuaAcc.add(acc);
        }

        packageData.setTemp1(accSum);
        packageData.setTemp2(powYzSum);

        return packageData;
    }

    public void setState(MOVEMENT_RECOGNITION_STATE movementState) {
        this.movementState = movementState;
    }

    private ActTrainingRecord analyseMovementCount(PackageData packageData) {
        float accSum = packageData.getTemp1();
        float powYzSum = packageData.getTemp2();

        // 计算斜率
        float xielv = accSum - onceAcc;
        if (xielv > 0) {
            dir = VECTOR_DIR.UP;
        } else {
            dir = VECTOR_DIR.DOWN;
        }

        // 计算陀螺仪YZ轴合成值的斜率
        float xielvYZ = powYzSum - oncePowYZAnd;
        if (xielvYZ > 0) {
            dirYZ = VECTOR_DIR_YZ.UP;
        } else {
            dirYZ = VECTOR_DIR_YZ.DOWN;
        }

        ActTrainingRecord actTrainingRecord = null;

        Point point;
        if (packageData.getHand() == 0) {
            point = new Point(packageData.getX_accel(), packageData.getY_accel(),
                    packageData.getZ_accel(), packageData.getX_gyro(), packageData.getY_gyro(),
                    packageData.getZ_gyro(), packageData.getTime(), 0, 0,
                    packageData.getAcceleration(),packageData.getSeq(),
                    packageData.getYuanshiString(),"","0",packageData.getPowAndNew(),packageData.getPowAcc(),packageData.getAccAnd());
        } else {
            point = null;
        }

        switch (movementState) {
            case statueA_1:
                statueA_1(packageData);
                break;
            case statueA_2:
                statueA_2(packageData, xielv, xielvYZ);
                break;
            case statueA_3:
                statueA_3(packageData, xielv, xielvYZ);
                break;
            case statueB_1:
                statueB_1(packageData, xielv, xielvYZ);
                break;
            case statueB_2:
                statueB_2(packageData, xielv, xielvYZ);
                break;
            case statueB_3:
                statueB_3(packageData, xielv, xielvYZ);
                break;
            case statueB_4:
                statueB_4(packageData, xielv, xielvYZ);
                break;
            case OK:
                actTrainingRecord= ok(packageData, xielv, xielvYZ);
                break;

        }
        // These updates must follow the switch so that the stage methods still compare against the
        // previous slopes.
        onceXielvAcc = xielv;
        oncePowYZAnd = powYzSum;

        onceAcc = accSum;
        onceXielvYZ = xielvYZ;
        return actTrainingRecord;
    }

    /**
     * 开始分析
     *
     * @param packageData
     */
    private void statueA_1(PackageData packageData) {

        float accSum = packageData.getTemp1();
        float powYzSum = packageData.getTemp2();


        // The acceleration rise and the rising gyro may come in either order. A low falling
        // acceleration seen before the rise is treated as the motion done in reverse and restarts
        // detection.
        if (accSum > VALUE_1 && dir == VECTOR_DIR.UP && !flagAcc) {
            flagAcc = true;
        } else if (accSum < VALUE_3 && dir == VECTOR_DIR.DOWN && !flagAcc) {
            System.out.println("动作做反了");
            start();
        }

        if (powYzSum > VALUE_2 && dirYZ == VECTOR_DIR_YZ.UP && !flagYZ) {
            flagYZ = true;
        }

        // Both latches start the clock and clear and enable actList. The triggering packet was
        // already past addPoint's append, so collection begins with the next packet.
        if (flagAcc && flagYZ) {
            startTime = packageData.getTime();
            // 等待最小值
            setState(MOVEMENT_RECOGNITION_STATE.statueA_2);
            // 存储gy轴的数据
            actList.clear();
            actFlag = true;

        }
    }

    // 第一次判断超过
    private void statueA_2(PackageData packageData, float xielv, float xielvYZ) {

        // Waits up to TIME_1 for the acceleration peak, where the slope turns from positive to
        // zero or below.
        if ((packageData.getTime() - startTime) < TIME_1) {
            // 空中最大值斜率小于0
            if (xielv <= 0 && onceXielvAcc > 0) {
                // 等待极大值
                setState(MOVEMENT_RECOGNITION_STATE.statueA_3);


            }
            return;
        }

        start();
    }

    private void statueA_3(PackageData packageData, float xielv, float xielvYZ) {
        float accSum = packageData.getTemp1();
        if ((packageData.getTime() - startTime) < TIME_2) {
            // Within TIME_2 the acceleration must fall back below VALUE_4.
            if (accSum < VALUE_4 && dir == VECTOR_DIR.DOWN) {
                // 等待极小值
                setState(MOVEMENT_RECOGNITION_STATE.statueB_1);
            }
            return;
        }
        start();
    }

    private void statueB_1(PackageData packageData, float xielv, float xielvYZ) {

        if ((packageData.getTime() - startTime) < TIME_3) {
            if (xielv >= 0 && onceXielvAcc < 0 && !flagMINAcc) {
                flagMINAcc = true;
            }

            if (xielvYZ >= 0 && onceXielvYZ < 0 && !flagMINYZ) {
                flagMINYZ = true;
            }

            // Both valleys, acceleration and gyro, must be latched before TIME_3.
            if (flagMINAcc && flagMINYZ) {

                setState(MOVEMENT_RECOGNITION_STATE.statueB_2);
            }
            return;
        }


        start();
    }

    private void statueB_2(PackageData packageData, float xielv, float xielvYZ) {
        float accSum = packageData.getTemp1();
        if (packageData.getTime() - startTime < TIME_4) {
            // Second rise above VALUE_1 before TIME_4.
            if (accSum > VALUE_1 && dir == VECTOR_DIR.UP) {
                setState(MOVEMENT_RECOGNITION_STATE.statueB_3);
            }

            return;
        }

        start();
    }

    private void statueB_3(PackageData packageData, float xielv, float xielvYZ) {

        if ((packageData.getTime() - startTime) < TIME_5) {


            // 空中最大值斜率小于0
            if (xielv <= 0 && onceXielvAcc > 0) {
                // 等待极大值
                setState(MOVEMENT_RECOGNITION_STATE.statueB_4);
            }
            return;
        }

        start();
    }
    private void statueB_4(PackageData packageData, float xielv, float xielvYZ) {
        float accSum = packageData.getTemp1();
        if ((packageData.getTime() - startTime) < TIME_6) {
            // The final fall stops collection and integrates actList. If the result is 20 or less
            // the stage is kept, but actList no longer grows, so later packets recompute the same
            // sum until TIME_6 passes and start() runs.
            if (accSum < VALUE_2 && dir == VECTOR_DIR.DOWN) {
                actFlag=false;
                // 角速度积分
                int i=0;
                float powYzSum=0;
                for(;i<actList.size();i++){
                    powYzSum+=actList.get(i);
                }
                // Example: a sum of 400 gives 400 × 0.071625 = 28.65, which passes the gate of 20.
                gyrosEnd= (float) (Math.abs(powYzSum)* 0.071625);

                if (gyrosEnd > 20) {
                    setState(MOVEMENT_RECOGNITION_STATE.OK);
                }
                return;
            }
            return;
        }

        start();
    }

    /**
     * The elapsed time includes the one extra packet after B_4. Grades are tested in order and
     * only the first match counts: slow (2) above 2000, large (4) above 120, fast (1) below 1100,
     * small (3) below 50, otherwise 0. Example: time 900 with gyrosEnd 130 gives 4, and time 1500
     * with 60 gives 0.
     */
    private ActTrainingRecord ok(PackageData packageData, float xielv, float xielvYZ) {

        long time = packageData.getTime();
        time -= startTime;
        System.err.println(" 角速度积分" + gyrosEnd + "动作时间：" + time);

        error=0;
        if (time > 2000) {
            // 动作太慢了
            System.err.println("动作太慢了");
            error = 2;
        } else if (gyrosEnd > 120) {
            // 幅度太大了
            System.err.println("幅度太大");
            error = 4;
        } else if (time < 1100) {
            // 太快
            System.err.println("动作太快了");
            error = 1;
        } else if (gyrosEnd < 50) {
            // 太小
            System.err.println("幅度太小");
            error = 3;
        }

        actNum++;
        realNum++;

        start();


        System.out.println(packageData.getHand()+"计数"+realNum+"拉平="+actNum);
        return new ActTrainingRecord(actNum,error,System.currentTimeMillis(),realNum);
    }


    /**
     * Clears the latches and returns to statueA_1; actFlag and actList are left as they are until
     * A_1 next triggers.
     */
    private void start() {
        flagAcc = false;
        flagYZ = false;
        flagMINAcc = false;
        flagMINYZ = false;
        setState(MOVEMENT_RECOGNITION_STATE.statueA_1);

    }
    boolean isf = true;
    /**
     * Returns the current local day of month, hour and minute as six digits.
     */
    public static String getRandNum(){
        SimpleDateFormat dataFormat = new SimpleDateFormat("ddHHmm");
        return dataFormat.format(new GregorianCalendar().getTime());
    }
}
