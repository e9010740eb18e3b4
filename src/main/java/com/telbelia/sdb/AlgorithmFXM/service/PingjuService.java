/*
 * Turns a stream of inertial sensor samples, fed one at a time to addPoint, into counted
 * repetitions of an up-and-down movement, each graded for amplitude and speed. All progress lives
 * in instance fields, so one instance must receive one session's samples in time order. The
 * integer statue fields form a state machine: idle, a rising phase started by stillness or an
 * X-rate zero crossing, a peak, a falling phase, a valley, then evaluation. During rise and fall,
 * acceleration and X angular rate are buffered and integrated into displacement and swept angle.
 * On a valid repetition deal summarises the buffered samples and addPoint returns an
 * ActTrainingRecord; otherwise it returns null.
 */
package com.telbelia.sdb.AlgorithmFXM.service;

import com.telbelia.sdb.AlgorithmFXM.model.ActTrainingRecord;
import com.telbelia.sdb.AlgorithmFXM.model.Algorithm;
import com.telbelia.sdb.AlgorithmFXM.model.ExcelOutput;
import com.telbelia.sdb.AlgorithmFXM.model.OverWeight;
import com.telbelia.sdb.AlgorithmFXM.model.PackageData;
import com.telbelia.sdb.AlgorithmFXM.model.Point;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

public class PingjuService extends Algorithm{
    public static final int points = 1000;
    public static final int pointPage = 100;
    public static final int pointPreSilderNumber = 1;

    public List<String> jidaData;
    public Vector<Point> listPoint;
    public List<Point> listPointChuli;
    public List<Point> listPointCount;
    public List<Point> listPointFreeze;
    MovementRecognitionFour movementR;
    public Vector<ExcelOutput> listExcelOutput = new Vector<ExcelOutput>();

    //第一个波峰加速度需要大于11；第二个波峰加速度需要大于9.5
    public final int bigValue = 11;
    public final float smallValue = 9.5f;

    //定义重力加速度变化
    double gravity = 9.8;
    //用于计算X轴角速度稳定次数
    int stableCountX = 0;
    //用于计算Y轴角速度稳定次数
    int stableCountY = 0;
    //用于计算Z轴角速度稳定次数
    int stableCountZ = 0;

    //状态机,A用于标记人体姿势的状态，静止状态设置为0，启动状态设置为1
    int statueA = 0;
    //状态机，B用于标记人体的上升状态，起始上升状态设置为1，否则为0
    int statueB = 0;
    //状态机，C用于记录运动过程中的第一个波峰，起始上升波峰设置为1，否则为0
    int statueC = 0;
    //状态机,D用于标记动作即将结束 E用于标记状态为动作即将结束  H用于标记峰谷系数 G用于标记波峰系数
    int statueD = 0, statueE = 0, statueH = 0, statueG = 0;
    //状态机,J用于标记第二个波峰的第一个波峰.
    int statueJ = 0;
    //状态机,F用于标记第二个波谷
    int statueF = 0;
    //R 用于标记第一个波峰内的第一个波谷
    int statueR = 0;
    //合加速度小于9.5时置为true，之后检测第二个波谷
    boolean statueY = false;
    //上升/下降阶段的最短时间(ms)
    int timeParam = 600;
    //角度幅度阈值
    int gyroThreshold = 40;

    /**
     * Number of samples buffered in the latest falling phase; a repetition is graded too fast at
     * 19 or fewer and too slow at 30 or more.
     */
    int afterHalf;
    //检测上升沿时间
    long startTime = 0;
    //波峰时间
    long middleTime = 0;
    //计算新的检测到的动作
    long timeNew = 0;
    /**
     * Time of the last candidate peak; the valley search returns the machine to idle once more
     * than 2000 ms pass after it.
     */
    long timeTemp = 0;
    //动作结束时间
    long endTime = 0;
    /**
     * Previous sample's acceleration, compared with the current one to set dir.
     */
    double onceAcc = 0;
    /**
     * Previous sample's X rate; a sign change between it and the current value is the zero
     * crossing used for start, peak and valley detection, and a previous value of exactly 0 never
     * counts.
     */
    double onceGyro = 0;


    //波峰判定,X轴角速度过零时置为true
    boolean turnFlagMid = false;
    //起始判定,X轴角速度过零时置为true
    boolean turnFlagStart = false;
    //角速度首次超过阈值的时间
    long time1 = 0, time2 = 0;
    Point lastPoint = null;
    /**
     * Latches so that time1 and time2 keep only the first qualifying timestamp; time2Flag is set
     * back to true at each new falling phase.
     */
    boolean time1Flag = true, time2Flag = true;
    //低通滤波参数
    final float alphaAcc = 0.8f;
    //合加积分
    List<Double> accList = new ArrayList<Double>();
    /**
     * X rates of the rising phase; its size becomes half when the falling phase starts.
     */
    List<Float> gyroLists = new ArrayList<Float>();
    //下降阶段X轴角速度
    List<Float> gyro2Lists = new ArrayList<Float>();
    //下降阶段位移积分
    List<Double> accList2 = new ArrayList<Double>();

    boolean flag = true;
    /**
     * While true, each sample is integrated upward and appended to the rising-phase buffers.
     */
    boolean acc1Flag = false;
    /**
     * While true, each sample is integrated with the acceleration term reversed and appended to
     * the falling-phase buffers.
     */
    boolean acc2Flag = false;
    /**
     * While true, each sample's acceleration and X rate go into overWeightList, which deal
     * summarises when a repetition is counted; cleared after counting.
     */
    boolean accHeFlag = false;
    /**
     * Scale applied to the absolute sum of falling-phase X rates to give gyros3, which is compared
     * with 40, 92 and 170.
     */
    double Angle = 0.071625;
    //矫直过程峰值和谷值
    float JinghouOulaX = 0, JingzhiOulaX = 0;
    private float minOulaX1 = 0, minOulaX2 = 0;
    /**
     * Running velocity from integrating (acceleration − gravity) with a step of 0.05; zeroed at
     * every phase change so each phase integrates from rest.
     */
    double velocity = 0;
    /**
     * Repetition count put into each record; incremented before the record is built.
     */
    int actNum = 0;
    //记录每个往复
    int realNum = 0;
    float gyros3 = 0;
    /**
     * Sum of falling-phase displacement steps times 100; a repetition is judged only when this
     * exceeds 20.
     */
    float displacement = 0;
    /**
     * Number of rising-phase samples, taken when the falling phase starts.
     */
    int half = 0;
    //上升长轴 下降长轴
    List<Double> accLongList = new ArrayList<Double>();
    List<Double> accLongList2 = new ArrayList<Double>();
    double velocityLong = 0;
    /**
     * Long-axis counterpart of displacement, built the same way from accLongList2.
     */
    float displacementLong = 0;
    List<OverWeight> overWeightList = new ArrayList<OverWeight>();
    /**
     * Largest absolute X rate of the last rising and falling phases, via getMaxAcc.
     */
    float maxUpGyro = 0, maxDownGyro = 0;
    //0：动作规范 1：矫直速度过快 2：矫直速度过慢 3：幅度不够 4.幅度过大
    int error = 0;
    /**
     * Sliding window of the last six getAcceleration values; on the first call it is padded with
     * six copies of that sample.
     */
    List<Float> accHeList = new ArrayList<Float>();
    //K:超重 L:抖动, 两者都满足时启动动作检测
    private boolean statueK = false, statueL = false;
    /**
     * After a counted repetition, X rates go into endList until the next repetition's rising phase
     * starts.
     */
    boolean flagEnd = false;
    List<Float> endList = new ArrayList<Float>();

    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    boolean isf = true;

    public void addPoint(Point point) {

    }

    /**
     * Direction of the acceleration change against the previous sample; no change counts as DOWN.
     */
    VECTOR_DIR dir;

    /**
     * Advances the state machine by one sample. The only non-null return is the record built on
     * the sample where a repetition is counted. Timings compare message times, so samples must
     * arrive in order.
     */
    @Override
    public ActTrainingRecord addPoint(PackageData message) {
        // getAcceleration drives every threshold and state decision, while getResultantAcc only
        // enters the second term of each displacement step.
        float accelerometer = message.getAcceleration();

        double accNum = message.getResultantAcc();
        int num = message.getSeq();
        long time = message.getTime();
        float gyro_x = message.getX_gyro();
        float gyro_y = message.getY_gyro();
        float gyro_z = message.getZ_gyro();
        float accX = message.getX_accel();
        float accY = message.getY_accel();
        float accZ = message.getZ_accel();

        // The loop runs only on the first call, filling the empty window; after that the list
        // always holds six, so the next block drops the oldest value and appends the newest.
        while (accHeList.size() < 6) {
            accHeList.add(accelerometer);
        }
        if (accHeList.size() == 6) {
            accHeList.remove(0);

            accHeList.add(accelerometer);
        }

        if (flagEnd) {
            endList.add(gyro_x);
        }
        if (accHeFlag) {
            OverWeight temp = new OverWeight(accelerometer, gyro_x);
            overWeightList.add(temp);
        }
        // Each step does velocity += (a − g)·0.05, then step = v·0.05 + 0.00125·a, which is v·dt +
        // ½·a·dt² with dt = 0.05; negative steps are clamped to 0. Example: from rest with a = 11,
        // v = 0.06 and step = 0.003 + 0.01375 = 0.01675.
        if (acc1Flag) {
            //计算上升位移
            velocityLong = velocityLong + (Math.abs(accX) - gravity) * 0.05f;
            // The long-axis variant uses |accX| in place of the resultant acceleration.
            double longDisplacement = velocityLong * 0.05f + 0.00125f * Math.abs(accX);
            if (longDisplacement < 0) {
                longDisplacement = 0;
            }
            accLongList.add(longDisplacement);

            velocity = velocity + (accelerometer - gravity) * 0.05f;
            double displacement2 = velocity * 0.05f + 0.00125f * accNum;
            if (displacement2 < 0) {
                displacement2 = 0;
            }
            accList.add(displacement2);
            gyroLists.add(gyro_x);
        }
        // In the falling phase the term is (g − a), so acceleration below gravity builds positive
        // velocity; from rest, a = 8 gives v = 0.09.
        if (acc2Flag) {
            //计算下降位移
            velocityLong = velocityLong + (gravity - Math.abs(accX)) * 0.05f;
            double longDisplacement = velocityLong * 0.05f + 0.00125f * Math.abs(accX);
            if (longDisplacement < 0) {
                longDisplacement = 0;
            }
            accLongList2.add(longDisplacement);

            velocity = velocity + (gravity - accelerometer) * 0.05f;
            double displacement2 = velocity * 0.05f + 0.00125f * accNum;
            if (displacement2 < 0) {
                displacement2 = 0;
            }
            accList2.add(displacement2);
            gyro2Lists.add(gyro_x);
        }

        // Runs while idle (statueA 0), awaiting the first peak (statueC 1), awaiting the valley
        // (statueE 1) or awaiting a follow-up peak (statueJ 1). Later blocks update the same
        // stillness counters, so one sample can advance them twice.
        if (statueA == 0 || statueC == 1 || statueE == 1 || statueJ == 1) {
            //X轴角速度稳定计数
            if (gyro_x >= -30f && gyro_x <= 30f) {
                // Counts consecutive samples with the X rate within ±30; any sample outside resets
                // it, so 2 means the last two samples were still.
                stableCountX++;
            } else {
                stableCountX = 0;
            }
            //Y轴、Z轴角速度稳定计数
            if (gyro_y >= -20f && gyro_y <= 20f) {
                stableCountY++;

            } else {
                stableCountY = 0;
            }
            if (gyro_z >= -20f && gyro_z <= 20f) {
                stableCountZ++;
            } else {
                stableCountZ = 0;
            }
            //X轴角速度过零
            if (!turnFlagStart) {
                // This zero crossing marks a start only while idle.
                if ((onceGyro > 0 && gyro_x < 0f) || (onceGyro < 0 && gyro_x > 0f)) {
                    if (statueA == 0) {
                        turnFlagStart = true;
                    }
                }
            }
            // && binds tighter than ||, so this reads (all three axes still for 2+ samples OR
            // turnFlagStart) AND statueA == 0. Starting detection clears turnFlagStart.
            if ((stableCountX >= 2 && stableCountZ >= 2 && stableCountY >= 2 || turnFlagStart) && statueA == 0) {
                //成功检测到起始上升沿
                statueB = 1;
                statueA = 1;
                turnFlagStart = false;
                //记录运动开始时间
                startTime = time;
                // Clearing statueH and statueG re-enables both the overweight trigger (needs
                // statueH 0) and the underweight abort (needs statueG 0) for the new rising phase.
                statueH = 0;
                statueG = 0;
                accHeFlag = false;
                statueK = false;
                statueL = false;
            }
            //波峰判定
            if (!turnFlagMid) {
                // Once a rising phase is active (statueC 1 or statueJ 1), the next X-rate zero
                // crossing is a candidate peak.
                if ((onceGyro > 0 && gyro_x < 0f) || (onceGyro < 0 && gyro_x > 0f)) {
                    if (statueC == 1 || statueJ == 1) {
                        turnFlagMid = true;
                    }
                }
            }
            // Example: start at t = 1000 and a crossing at t = 1500 gives 500 ≤ 600, so statueC
            // stays 1 and the flag is cleared to await the next crossing. A crossing at t = 1700
            // with acceleration 8.7, which is below 9, starts the falling phase.
            if (turnFlagMid && (statueC == 1 || statueJ == 1)) {
                // Set on every candidate crossing, even a rejected one. middleTime anchors the 600
                // ms minimum falling time, and timeTemp anchors the 2000 ms valley timeout.
                middleTime = time;
                timeTemp = time;
                if (statueC == 1) {
                    long timeStart = time - startTime;
                    if (timeStart > timeParam) {
                        //合加速度小于9,进入下降阶段
                        if (accelerometer < 9) {
                            // Switch to the falling phase: statueD 1 starts the valley search and
                            // acc2Flag starts the falling buffers. The rising buffers are measured
                            // (half, maxUpGyro) before they are cleared.
                            statueB = 2;
                            statueR = 0;
                            statueD = 1;
                            statueC = 2;
                            statueH = 0;
                            statueG = 0;
                            turnFlagMid = false;
                            gyro2Lists.clear();
                            accList2.clear();
                            accLongList2.clear();
                            acc1Flag = false;
                            acc2Flag = true;
                            //统计动作上升过程时间
                            half = gyroLists.size();
                            maxUpGyro = getMaxAcc(gyroLists);
                            //速度清零
                            velocity = 0;
                            velocityLong = 0;
                            for (int i = 0; i < accList.size(); i++) {
                                double temp = accList.get(i);
                            }
                            for (int i = 0; i < gyroLists.size(); i++) {
                                float temps = gyroLists.get(i);
                            }

                            accList.clear();
                            accLongList.clear();
                            gyroLists.clear();
                        } else {
                            // Acceleration is still 9 or more, so this crossing is not taken as
                            // the peak.
                            statueC = 1;
                            turnFlagMid = false;
                        }
                    } else {
                        //未超过最短时间，继续等待波峰
                        statueC = 1;
                        turnFlagMid = false;
                    }
                } else if (statueJ == 1) {
                    // For a follow-up repetition, the minimum rising time counts from timeNew, the
                    // last valley candidate or still sample, and the acceleration limit is 9.2.
                    long timeStart = time - timeNew;
                    float oulaX = 0, oulaAfter = 0, storeY = 0, lastStoreY = 0;
                    if (timeStart > timeParam) {
                        if (accelerometer < 9.2) {
                            for (int i = 0; i < endList.size(); i++) {
                                oulaAfter = endList.get(i);
                                storeY = oulaAfter - oulaX;
                                if (storeY <= 0 && lastStoreY > 0) {

                                }

                                if (storeY >= 0 && lastStoreY < 0) {

                                }
                                lastStoreY = storeY;
                                oulaX = oulaAfter;
                            }
                            // Empties the X rates gathered since the last count before this
                            // repetition's falling phase begins.
                            endList.clear();
                            statueB = 2;
                            statueR = 0;
                            statueD = 1;
                            statueJ = 2;
                            statueH = 0;
                            statueG = 0;
                            time2Flag = true;
                            turnFlagMid = false;
                            acc1Flag = false;
                            acc2Flag = true;
                            //统计半个周期的时间
                            half = gyroLists.size();
                            maxUpGyro = getMaxAcc(gyroLists);
                            gyro2Lists.clear();
                            accList2.clear();
                            accLongList2.clear();
                            //速度清零
                            velocity = 0;
                            velocityLong = 0;
                            for (int i = 0; i < accList.size(); i++) {
                                double temp = accList.get(i);
                            }
                            for (int i = 0; i < gyroLists.size(); i++) {
                                float temps = gyroLists.get(i);
                            }

                            float oulaC = Math.abs(minOulaX1 - JingzhiOulaX);
                            //清空上升位移
                            accList.clear();
                            accLongList.clear();
                        } else {
                            //超时重置状态机
                            if ((time - timeNew) > 1500) {
                                // Reached when acceleration stays at 9.2 or above more than 1500
                                // ms after timeNew: the whole machine returns to idle and both
                                // buffers stop.
                                statueA = 0;
                                statueJ = 0;
                                statueE = 0;
                                statueD = 0;
                                acc1Flag = false;
                                acc2Flag = false;
                            }
                            else {
                                statueJ = 1;
                                turnFlagMid = false;
                            }
                        }
                    } else {
                        //未超过最短时间，继续等待波峰
                        statueJ = 1;
                        turnFlagMid = false;
                    }
                }
            }

            // Any X-rate zero crossing sets statueR, which the valley check below accepts in place
            // of stillness.
            if ((onceGyro > 0 && gyro_x < 0f) || (onceGyro < 0 && gyro_x > 0f)) {
                //代表下降趋势，是否是第一个波谷
                statueR = 1;
            }
            // Example of the 600 ms rule: with the peak at t = 2000, a crossing at t = 2400 gives
            // 400 ms, so statueE stays 1. A crossing at t = 2700 gives 700 ms, and the falling
            // phase is closed.
            if ((stableCountX >= 2 && stableCountZ >= 2 && stableCountY >= 2 || statueR == 1) && statueE == 1) {
                //代表可能处于第二个波峰,不足满足时间限制，需要重新过零检测，加计时
                endTime = time;
                // Updated even when the valley is rejected, so the next rising phase counts from
                // the latest candidate.
                timeNew = time;
                long timeEnd = time - middleTime;
                if (timeEnd > timeParam) {
                    statueK = false;
                    statueL = false;
                    //成功检测到第一个波谷
                    statueR = 0;
                    //标记动作即将结束
                    statueE = 2;
                    // statueB 1 together with statueE 2 hands control to the second-valley block,
                    // which grades the repetition because statueF is 1.
                    statueB = 1;
                    statueF = 1;
                    statueY = false;
                    acc2Flag = false;
                    //统计半个周期的时间
                    afterHalf = gyro2Lists.size();
                    // afterHalf and maxDownGyro are read before the falling buffers are cleared
                    // below.
                    maxDownGyro = getMaxAcc(gyro2Lists);

                    accList.clear();
                    accLongList.clear();
                    statueJ = 0;
                    float sumLong2 = 0;
                    for (int i = 0; i < accLongList2.size(); i++) {
                        sumLong2 = (float) (sumLong2 + accLongList2.get(i));
                    }
                    // Example: 30 clamped steps averaging 0.008 sum to 0.24, giving 24, just above
                    // the 20 needed at evaluation.
                    displacementLong = sumLong2 * 100;
                    //合加下降
                    float sums2 = 0;
                    for (int i = 0; i < accList2.size(); i++) {
                        sums2 = (float) (sums2 + accList2.get(i));
                    }
                    displacement = sums2 * 100;
                    gyros3 = 0;
                    // The sum is signed, so opposite X rates cancel before the absolute value is
                    // scaled. A sum of 1600 gives 1600 × 0.071625 = 114.6.
                    for (int i = 0; i < gyro2Lists.size(); i++) {
                        gyros3 = gyros3 + gyro2Lists.get(i);
                    }
                    //角度
                    gyros3 = (float) (Math.abs(gyros3) * Angle);
                    float oulaC = Math.abs(minOulaX2 - JinghouOulaX);
                    accList2.clear();
                    accLongList2.clear();
                    gyro2Lists.clear();
                } else {
                    statueE = 1;
                }
            }
        }

        //合加速度变化方向
        if (accelerometer - onceAcc > 0) {
            dir = VECTOR_DIR.UP;

        } else {
            dir = VECTOR_DIR.DOWN;

        }
        onceAcc = accelerometer;

        // Supervises the rising phase until a valley is accepted: stillness keeps moving startTime
        // forward until recording starts, and a strong X rate either starts the rising buffers
        // (overweight) or aborts to idle (underweight).
        if (statueB == 1 && statueE != 2) {
            //X轴角速度稳定计数
            if (gyro_x >= -30f && gyro_x <= 30f) {
                stableCountX++;
            } else {
                stableCountX = 0;
            }
            //Y轴、Z轴角速度稳定计数
            if (gyro_y >= -20f && gyro_y <= 20f) {
                stableCountY++;

            } else {
                stableCountY = 0;
            }
            if (gyro_z >= -20f && gyro_z <= 20f) {
                stableCountZ++;
            } else {
                stableCountZ = 0;
            }
            if (stableCountX >= 2 && stableCountZ >= 2 && stableCountY >= 2) {
                //已经静止，不满足第一次上升位移值
                if (!acc1Flag) {
                    // While still and not yet recording, the minimum rising time counts from the
                    // latest still sample.
                    startTime = time;
                }
            }
            if (Math.abs(gyro_x) > 50) {
                //判定为动作上升阶段
                //判定为抖动已经发生
                if (time1Flag) {
                    time1 = time;
                    time1Flag = false;
                }
                //合加速度大于11为超重阶段
                if (accelerometer >= 11 && statueH == 0 && dir == VECTOR_DIR.UP) {
                    // accHeFlag makes this run once per rising phase; statueG 1 then blocks the
                    // underweight abort below until the falling phase clears it.
                    if (!accHeFlag) {
                        //只执行一次
                        overWeightList.clear();
                        accHeFlag = true;
                        acc1Flag = true;
                        gyroLists.clear();
                        accList.clear();
                        accLongList.clear();
                        velocityLong = 0;
                        statueC = 1;
                        statueG = 1;
                    }

                }
                //合加速度小于7
                if (accelerometer < 7 && statueG == 0 && dir == VECTOR_DIR.DOWN) {
                    // Acceleration below 7 on a falling sample before any overweight: statueH 1
                    // blocks the overweight trigger, and statueA 0 lets start detection run again.
                    statueH = 1;
                    statueA = 0;
                }
            }
        }

        //波峰已经判断完毕，现在需要找到下一个波谷
        if (statueD == 1) {
            statueR = 0;

            //合加速度小于9.5后X轴角速度大于30进入下降检测
            if (accelerometer < 9.5f && statueG == 0) {
                // statueY stays set until the valley is accepted, so later samples only need an X
                // rate above 30 in magnitude.
                statueY = true;
            }
            // Both branches return to idle if more than 2000 ms pass after the peak before that X
            // rate is seen. Example: peak at t = 3000, still below 30 at t = 5100, gives 2100 >
            // 2000, so the machine resets.
            if (statueY) {
                if (Math.abs(gyro_x) > 30) {
                    statueH = 1;
                    statueE = 1;
                    statueD = 2;
                } else {
                    long timeEndTemp = time - timeTemp;
                    if (timeEndTemp > 2000) {
                        //超时重置状态机
                        statueA = 0;
                        statueJ = 0;
                        statueE = 0;
                        statueD = 0;
                    }
                }
            } else {
                long timeEndTemp = time - timeTemp;
                if (timeEndTemp > 2000) {
                    //超时重置状态机
                    statueA = 0;
                    statueJ = 0;
                    statueE = 0;
                    statueD = 0;
                }
            }
        }

        //寻找第二个波谷
        if (statueB == 1 && statueE == 2) {
            // Between repetitions, stillness on all axes restarts the rising buffers from zero
            // velocity and sets timeNew; the Z tolerance here is −20 to 25.
            if (statueJ == 0) {
                //三轴角速度判断是否静止
                if (gyro_x >= -30f && gyro_x <= 30f) {
                    stableCountX++;
                } else {
                    stableCountX = 0;
                }
                if (gyro_y >= -20f && gyro_y <= 20f) {
                    stableCountY++;
                } else {
                    stableCountY = 0;
                }
                if (gyro_z >= -20f && gyro_z <= 25f) {
                    stableCountZ++;
                } else {
                    stableCountZ = 0;
                }
                if (stableCountX >= 2 && stableCountZ >= 2 && stableCountY >= 2) {
                    timeNew = time;
                    //清空上升数据
                    accList.clear();
                    accLongList.clear();
                    gyroLists.clear();
                    acc1Flag = true;
                    velocity = 0;
                    velocityLong = 0;
                }
            }

            if (gyro_x > 10 && time2Flag) {
                //程序中未使用该参数
                time2 = time;
                time2Flag = false;
            }
            //允许结束的标记
            if (statueF == 1) {
                // Each outcome below either sets statueF to 2 or breaks this block's entry
                // condition (statueE 0 or statueB 2), so a valley is judged on a single sample.
                // Displacement must exceed 20 and gyros3 must exceed 40.
                if (displacement > 20) {
                    System.err.println(gyros3 + " 幅度");
                    if (gyros3 > gyroThreshold) {

                        // If more than three of the last six accelerations are below 9, the
                        // machine re-enters a falling phase instead of counting. Example: 8.8,
                        // 8.9, 9.1, 8.7, 8.5, 9.3 gives cal 4, so no count.
                        int cal = 0;
                        for (int i = 0; i < accHeList.size(); i++) {
                            if (accHeList.get(i) < 9) {
                                cal++;
                            }
                        }
                        if (cal > 3) {
                            //重新循环
                            statueB = 2;
                            statueR = 0;
                            statueD = 1;
                            statueJ = 2;
                            statueH = 0;
                            statueG = 0;
                            time2Flag = true;
                            turnFlagMid = false;
                            flag = true;
                            acc1Flag = false;
                            acc2Flag = true;
                            //统计半个周期的时间
                            half = gyroLists.size();
                            maxUpGyro = getMaxAcc(gyroLists);

                            gyro2Lists.clear();
                            accList2.clear();
                            accLongList2.clear();
                            //速度清零
                            velocity = 0;
                            velocityLong = 0;
                            for (int i = 0; i < accList.size(); i++) {
                                double temp = accList.get(i);

                            }
                            for (int i = 0; i < gyroLists.size(); i++) {
                                float temps = gyroLists.get(i);

                            }

                            float oulaC = Math.abs(minOulaX1 - JingzhiOulaX);
                            accList.clear();
                            accLongList.clear();
                        } else {
                            flagEnd = true;
                            System.out.println("flagEnd变为true" + num);
                            realNum++;
                            actNum++;

                            statueF = 2;
                            System.out.println("计数" + actNum);
                            accHeFlag = false;

                            //运动标准程度的计算
                            error = 0;
                            // The two chains run one after the other, so the second can override
                            // the first. gyros3 = 80 with afterHalf = 35 gives 3, then 2. gyros3 =
                            // 114.6 with afterHalf = 25 leaves 0.
                            if (gyros3 <= 92) {
                                System.out.println("幅度不够");
                                error = 3;
                                //动作幅度不够
                            } else if (afterHalf <= 19) {
                                //动作太快了
                                System.out.println("动作太快了");
                                error = 1;
                            }

                            if (gyros3 >= 170) {
                                System.out.println("幅度过大");
                                error = 4;

                            } else if (afterHalf >= 30) {
                                System.out.println("动作太慢了");
                                error = 2;
                                //动作太慢了
                            }
                            // deal summarises the samples gathered since recording started and
                            // needs a non-empty list.
                            ExcelOutput excelOuout = deal(overWeightList);
                            ActTrainingRecord Tr = new ActTrainingRecord(actNum, error, half, afterHalf, excelOuout.getAccv(), excelOuout.getXgv(), false,
                                    System.currentTimeMillis(), realNum, excelOuout.maxAcc, excelOuout.maxXg, excelOuout.getJidaXG_jixiaoXG());
                            // The record carries half and afterHalf, the rising and falling sample
                            // counts, alongside deal's summary.
                            return Tr;
                        }


                    } else {
                        //重置状态机
                        System.out.println("幅度不够不计数");
                        statueA = 0;
                        statueJ = 0;
                        statueE = 0;
                        statueD = 0;
                        statueK = false;
                        statueL = false;
                    }
                } else {
                    System.err.println("位移量不够不计数");
                    //防止误报，根据位移量修改记录
                    //重置状态机
                    statueA = 0;
                    statueJ = 0;
                    statueE = 0;
                    statueD = 0;
                    statueK = false;
                    statueL = false;
                }
            }
            // Overweight is acceleration of at least 10.8 on a rising sample before recording
            // starts; it also clears overWeightList ahead of the next repetition.
            if (accelerometer >= 10.8 && dir == VECTOR_DIR.UP && !accHeFlag && !statueK) {
                //超重
                overWeightList.clear();
                statueK = true;
            }
            if (Math.abs(gyro_x) > 45 && !accHeFlag && !statueL) {
                //抖动
                statueL = true;
            }

            // Once both overweight and shake are seen between repetitions, the next rising phase
            // starts: statueJ 1 makes the first block look for its peak, and acc1Flag and
            // accHeFlag restart recording.
            if (statueK && statueL && statueJ == 0) {
                flagEnd = false;
                accHeFlag = true;
                gyroLists.clear();
                acc1Flag = true;
                statueJ = 1;
            }
        }

        // Stored after all blocks, so every zero-crossing test above compared against the previous
        // sample.
        onceGyro = gyro_x;
        Point p = new Point(time, (double) accelerometer, (double) accX, (double) accY, (double) accZ, (double) gyro_x, (double) gyro_y, (double) gyro_z, message.getYuanshiString(), num, 0, 0, 0, 0, 0, 0, 0, actNum);
        return null;
    }

    /**
     * Returns the range, mean and maximum of acceleration and of X rate, the number of X rates
     * beyond ±250, and counts of local peaks and troughs found where the first difference changes
     * sign. The get(0) calls make an empty list throw IndexOutOfBoundsException.
     */
    private ExcelOutput deal(List<OverWeight> overWeightList2) {
        float accValueMaxF;
        float xgMaxValueF;
        float accValueMinF;
        float xgMinValueF;
        int xgBigBurrsX = 0, xgSmallBurrs = 0, xgValueExeedX = 0, accBigBurrs = 0, ccSmallBurrs = 0;
        List<OverWeight> list = overWeightList2;
        int size = list.size();
        float sumAccHe = 0, sumXg = 0;
        accValueMaxF = list.get(0).getAccHe();
        accValueMinF = list.get(0).getAccHe();
        xgMaxValueF = list.get(0).getXG();
        xgMinValueF = list.get(0).getXG();
        float accValue = 0;
        float accValue2 = 0;
        float gyroValue = 0;
        float gyroValue2 = 0;
        for (int i = 0; i < overWeightList2.size(); i++) {
            //尖刺检测
            //加速度尖刺
            float accValue3 = overWeightList2.get(i).getAccHe();
            // Example: values 10, 12, 11 give differences 10, 2, −1; at the third value, −1 ≤ 0
            // after 2 > 0 counts one peak. The first value never counts because the previous
            // difference starts at 0.
            float accValue4 = accValue3 - accValue;
            if (accValue4 <= 0 && accValue2 > 0) {
                accBigBurrs++;
            }
            if (accValue4 >= 0 && accValue2 < 0) {
                ccSmallBurrs++;
            }
            //角速度尖刺
            float gyroValue3 = overWeightList2.get(i).getXG();
            float gyroValue4 = gyroValue3 - gyroValue;
            if (gyroValue4 <= 0 && gyroValue2 > 0) {
                xgBigBurrsX++;
            }
            if (gyroValue4 >= 0 && gyroValue2 < 0) {
                xgSmallBurrs++;
            }
            if (gyroValue3 > 250 || gyroValue3 < -250) {
                xgValueExeedX++;
            }
            accValue2 = accValue4;
            accValue = accValue3;
            gyroValue2 = gyroValue4;
            gyroValue = gyroValue3;
            //加速度极值检测
            sumAccHe += overWeightList2.get(i).getAccHe();
            if (overWeightList2.get(i).getAccHe() > accValueMaxF) {
                accValueMaxF = overWeightList2.get(i).getAccHe();
            }
            if (overWeightList2.get(i).getAccHe() < accValueMinF) {
                accValueMinF = overWeightList2.get(i).getAccHe();
            }
            //角速度极值检测
            sumXg += overWeightList2.get(i).getXG();
            if (overWeightList2.get(i).getXG() > xgMaxValueF) {
                xgMaxValueF = overWeightList2.get(i).getXG();
            }
            if (overWeightList2.get(i).getXG() < xgMinValueF) {
                xgMinValueF = overWeightList2.get(i).getXG();
            }

        }
        float accAllValue = accValueMaxF - accValueMinF;
        float xgMaxValue = xgMaxValueF - xgMinValueF;
        float accAverage = sumAccHe / (float) size;
        float xgAverage = sumXg / (float) size;
        System.out.println("ACC差= " + accAllValue + "XG差 = " + xgMaxValue + " accAverage = " + accAverage + "gAverage = " + xgAverage + "list长度=" + size);
        System.out.println(accBigBurrs + "合值大毛刺==" + ccSmallBurrs + "合值小毛刺==" + xgBigBurrsX + "XG大毛刺==" + xgSmallBurrs + "XG小毛刺==" + xgValueExeedX + "越界数");
        // Peaks and troughs are returned summed per signal.
        return new ExcelOutput(accAllValue, xgMaxValue, accAverage, xgAverage, size, accBigBurrs + ccSmallBurrs, xgSmallBurrs + xgBigBurrsX, xgValueExeedX, accValueMaxF, xgMaxValueF);
    }

    /**
     * Largest absolute value in the list, or 0 when it is empty; for [−60, 40, 55] this is 60.
     */
    private Float getMaxAcc(List<Float> waveForm) {
        int size = waveForm.size();
        float maxValue = 0;
        if (size >= 1) {
            maxValue = Math.abs(waveForm.get(0));
            for (int i = 0; i < size; i++) {
                if (Math.abs(waveForm.get(i)) > maxValue) {
                    maxValue = Math.abs(waveForm.get(i));
                }
            }
        }
        return maxValue;
    }

    /**
     * Six-digit stamp of the day of month, the hour in 24-hour form and the minute, taken from the
     * current time in the default time zone.
     */
    public static String getRandNum() {
        SimpleDateFormat format = new SimpleDateFormat("ddHHmm");
        return format.format(new GregorianCalendar().getTime());
    }

    enum VECTOR_DIR {
        UP, DOWN
    }

    @Override
    public void setMovementCount(int count) {
        // The next counted repetition reports count + 1, because actNum is incremented before its
        // record is built.
        actNum = count;
    }
}
