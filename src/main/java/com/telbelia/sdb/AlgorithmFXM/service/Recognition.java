/*
 * Turns a time-ordered stream of arm motion sensor samples into counted repetitions, each with an
 * error code and summary values. addPoint runs a state machine on integer and boolean stage fields
 * that persist between calls. The stages are: rest, detected from short runs of small gyro
 * readings or an x-gyro sign change; an upward half that integrates acceleration into accG/accGL
 * and gathers x gyro into gyroLists; a timed turn; and a downward half that fills
 * accG2/accG2L/gyro2Lists. When the downward half closes, its sums are checked, and a passing
 * repetition becomes an ActTrainingRecord built with deal() and getMaxAcc(). Samples must arrive
 * in time order on one instance.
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

/**************************************************
 * FXM左右胳膊动作识别、力度计算core
 **************************************************/
public class Recognition extends Algorithm {

    //创建excel所需存数据
    public Vector<ExcelOutput> listExcelOutput = new Vector<ExcelOutput>();
    //判断当n=2时认为是静止
    int m1 = 0;//陀螺仪x
    /**
     * Like m1 for x (band ±30), m2 and m3 count consecutive samples whose y and z gyro stay within
     * ±20; any sample outside resets the count to 0, and all three at 2 or more mark the arm as
     * still.
     */
    int m2 = 0;//陀螺仪y
    int m3 = 0;//陀螺仪z
    public static final int pointPage = 100;//点画图搜索的时候频率
    public static final int pointPreSilderNumber = 1;
    public static final int points = 1000;
    /**
     * Recomputed each sample from the sign of the change in resultant acceleration since the
     * previous sample.
     */
    VECTOR_DIR dir;//判断用向量方向
    /**
     * Offset applied to acceleration magnitudes in the velocity updates of both integration
     * halves.
     */
    double g = 9.8;//重力加速度,暂设定为9.8
    /**
     * 0 means the code is searching for a rest position; set to 1 at rest, and back to 0 by the
     * timeout, rejection and low-acceleration reset paths.
     */
    int statueA = 0;
    /**
     * 1 enables the up-phase and post-count checks; 2 while a downward half is pending after the
     * turn.
     */
    int statueB = 0;
    /**
     * 1 once an up phase has started from rest; 2 after it has switched to the downward half.
     */
    int statueC = 0;
    /**
     * 1 while waiting for the downward swing to begin, 2 once it has begun.
     */
    int statueD = 0;
    /**
     * 1 during the downward half; 2 once it has ended and s3, s3L and gyros3 are computed.
     */
    int statueE = 0;
    /**
     * Set to 1 to block a new up-phase start, which needs statueH == 0.
     */
    int statueH = 0;
    /**
     * 1 after an up phase begins; it suppresses the low-acceleration reset and the statueY
     * trigger.
     */
    int statueG = 0;
    /**
     * Plays the role of statueC for repetitions started from the post-count watch, which sets it
     * to 1.
     */
    int statueJ = 0;
    /**
     * 1 means the downward-half results wait for evaluation; 2 after a count.
     */
    int statueF = 0;
    /**
     * 1 after an x-gyro sign change, which lets the downward half end without full stillness.
     */
    int statueR = 0;
    /**
     * Latched when acceleration falls below 9.5 while waiting; a gyro burst only starts the
     * downward half after this.
     */
    boolean statueY = false;

    /**
     * Minimum milliseconds each half must last. Example: startTime 10000 and time 10500 give 500,
     * not above 600, so the turn is deferred.
     */
    int timeParam = 600;
    /**
     * gyros3 must exceed this for a repetition to be considered.
     */
    int gyroThreshold = 100;

    /**
     * 动作识别
     */
    //flag标志只计一个数
    boolean flag = true;

    public Recognition() {
    }


    @Override
    public void setMovementCount(int count) {
        // Only actNum is overwritten, so later counts continue from the given value; realNum keeps
        // its own tally.
        actNum = count;
    }

    @Override
    public ActTrainingRecord addPoint(PackageData pd) {
        // acceleration drives every threshold and the direction test, while double_y1 only feeds
        // the up-phase accG values.
        float acceleration = pd.getAcceleration();//合向量加速度signal
        double double_y1 = pd.getResultantAcc();
        int seq = pd.getSeq();//得到点的序号
        long time = pd.getTime();//得到时间
        float x_gyro = pd.getX_gyro();//陀螺仪
        float y_gyro = pd.getY_gyro();//陀螺仪
        float z_gyro = pd.getZ_gyro();//陀螺仪
        float x_accel = pd.getX_accel();//x轴加速度
        float y_accel = pd.getY_accel();//y轴加速度
        float z_accel = pd.getZ_accel();//z轴加速度


        //保留最近6个合向量加速度
        while (accHeList.size() < 6) {
            accHeList.add(acceleration);
        }
        if (accHeList.size() == 6) {
            accHeList.remove(0);
            accHeList.add(acceleration);
        }

        // While set, each sample's acceleration and x gyro go into overWeightList for deal().
        if (accHeFlag) {
            OverWeight overWeight = new OverWeight(acceleration, x_gyro);
            overWeightList.add(overWeight);
        }
        // Up-phase integration. d equals f²/2, so each value has the form a·d + v·f. Example from
        // v0L = 0 with x_accel 12.8: v0L becomes 0.15, and the value is 12.8·0.00125 + 0.15·0.05 =
        // 0.0235. Negative results clamp to 0.
        if (acc1Flag) {
            double oulaAccX1;
            float f = 0.05f;
            float d = 0.00125f;
            v0L = v0L + (Math.abs(x_accel) - g) * f;//沿着x坐标轴的速度
            oulaAccX1 = Math.abs(x_accel) * d + v0L * f;
            oulaAccX1 = oulaAccX1 < 0 ? 0 : oulaAccX1;
            accGL.add(oulaAccX1);
            // Same step on the resultant acceleration, with its own velocity v0.
            v0 = v0 + (acceleration - g) * f;
            oulaAccX1 = double_y1 * d + f * v0;
            oulaAccX1 = oulaAccX1 < 0 ? 0 : oulaAccX1;
            accG.add(oulaAccX1);
            gyroLists.add(x_gyro);
        }
        // Down-phase integration reverses the sign, so velocity grows while |x_accel| is below g.
        // Example from 0 with x_accel 7.8: v0L becomes 0.1.
        if (acc2Flag) {
            double oulaAccX1;
            float f = 0.05f;
            float d = 0.00125f;
            v0L = v0L + (g - Math.abs(x_accel)) * f;
            oulaAccX1 = v0L * f + Math.abs(x_accel) * d;
            oulaAccX1 = oulaAccX1 < 0 ? 0 : oulaAccX1;
            accG2L.add(oulaAccX1);
            v0 = v0 + (g - Math.abs(x_accel)) * f;
            oulaAccX1 = Math.abs(x_accel) * d + f * v0;
            oulaAccX1 = oulaAccX1 < 0 ? 0 : oulaAccX1;

            accG2.add(oulaAccX1);
            gyro2Lists.add(x_gyro);
        }

        // Runs while searching for rest, during either up phase, or during the downward half.
        if (statueA == 0 || statueC == 1 || statueE == 1 || statueJ == 1) {
            if (x_gyro >= -30 && x_gyro <= 30) {
                m1++;
            } else {
                m1 = 0;
            }

            if (y_gyro >= -20 && y_gyro <= 20) {
                m2++;
            } else {
                m2 = 0;
            }

            if (z_gyro >= -20 && z_gyro <= 20) {
                m3++;
            } else {
                m3 = 0;
            }

            // Once latched, m5 alone satisfies the rest test below.
            if (!m5) {//用于检测中间把手竖起来的静止状态
                if ((onceGyro > 0 && x_gyro < 0) || (onceGyro < 0 && x_gyro > 0)) {
                    if (statueA == 0) {
                        m5 = true;
                    }
                }
            }
            // Entering rest resets the up-phase blockers, stops overweight recording and starts
            // timing from startTime.
            if ((m1 >= 2 && m3 >= 2 && m2 >= 2) || m5) {
                if (statueA == 0) {
                    statueB = 1;
                    statueA = 1;
                    startTime = time;
                    statueH = 0;
                    statueG = 0;
                    accHeFlag = false;//up
                    statueK = false;
                    statueL = false;
                }
            }


            // Latches the turning point of an up phase: the first x-gyro sign change while statueC
            // or statueJ is 1.
            if (!m4) {
                if ((onceGyro > 0 && x_gyro < 0) || (onceGyro < 0 && x_gyro > 0)) {
                    if (statueC == 1 || statueJ == 1) {
                        m4 = true;
                    }
                }
            }

            //静止
            if (m4 && (statueC == 1 || statueJ == 1)) {
                // timeTemp starts the 2000 ms window in which the downward swing must begin.
                middleTime = time;
                timeTemp = time;
                if (statueC == 1) {
                    // The turn is accepted only after more than timeParam ms since startTime and
                    // with a peak |x gyro| above 100. Example: startTime 10000 and time 10700 give
                    // 700, which passes.
                    if (time - startTime > timeParam) {
                        maxUpGyro = getMaxAcc(gyroLists);
                        if (maxUpGyro > 100) {
                            // Switch to the downward half. half keeps the up sample count before
                            // the up buffers are cleared, and both velocities restart at 0.
                            statueB = 2;
                            statueR = 0;
                            statueD = 1;
                            statueC = 2;
                            statueH = 0;
                            statueG = 0;
                            m4 = false;
                            gyro2Lists.clear();
                            accG2.clear();
                            accG2L.clear();
                            acc1Flag = false;
                            acc2Flag = true;
                            half = gyroLists.size();
                            v0 = 0;
                            v0L = 0;
                            for (int i = 0; i < accG.size(); i++) {
                                double f = accG.get(i);
                            }
                            for (int i = 0; i < gyroLists.size(); i++) {
                                float f = gyroLists.get(i);
                            }
                            accG.clear();
                            accGL.clear();
                            gyroLists.clear();
                        } else {
                            // The peak was too weak, so restart as if from rest at this moment;
                            // statueC stays 1 so the next sign change is tested again.
                            statueB = 1;
                            statueA = 1;
                            startTime = time;
                            statueH = 0;
                            statueG = 0;
                            accHeFlag = false;//up
                            statueK = false;
                            statueL = false;
                            statueC = 1;
                            m4 = false;
                            gyro2Lists.clear();
                            accG2.clear();
                            accG2L.clear();
                            acc1Flag = false;
                            System.out.println("acc1Flag变为false" + seq);
                        }
                    } else {
                        // The turn came too early; clearing m4 lets the next sign change be
                        // tested.
                        statueC = 1;
                        m4 = false;
                    }
                } else if (statueJ == 1) {
                    // Repetitions from the post-count watch are timed from timeNew rather than
                    // startTime.
                    if (time - timeNew > timeParam) {

                        System.out.println(gyroLists.size() + "....");
                        maxUpGyro = getMaxAcc(gyroLists);
                        System.out.println(maxUpGyro);
                        if (maxUpGyro > 100) {
                            statueB = 2;
                            statueR = 0;
                            statueD = 1;
                            statueJ = 2;
                            statueH = 0;
                            statueG = 0;
                            // Re-arms the one-time capture of time2.
                            time2Flag = true;
                            m4 = false;
                            acc1Flag = false;
                            System.out.println("acc1Flag变为false ，acc2Flag变为true");
                            acc2Flag = true;
                            half = gyroLists.size();
                            gyro2Lists.clear();
                            accG2.clear();
                            accG2L.clear();
                            v0 = 0;
                            v0L = 0;
                            for (int i = 0; i < accG.size(); i++) {
                                double f = accG.get(i);
                            }
                            for (int i = 0; i < gyroLists.size(); i++) {
                                float f = gyroLists.get(i);
                            }
                            float g = Math.abs(minOulaX1 - JingzhiOulaX);
                            accG.clear();
                            accGL.clear();
                        } else {
                            // Restart from rest; statueJ returns to 0 so the post-count watch can
                            // start a new repetition.
                            statueB = 1;
                            statueA = 1;
                            startTime = time;
                            statueH = 0;
                            statueG = 0;
                            accHeFlag = false;//up
                            statueK = false;
                            statueL = false;
                            gyro2Lists.clear();
                            accG2.clear();
                            accG2L.clear();
                            acc1Flag = false;
                            System.out.println("acc1Flag变为false" + seq);
                            statueJ = 0;
                            m4 = false;
                        }
                    } else {
                        statueJ = 1;
                        m4 = false;
                    }
                }
            }

            // Compared with the previous sample's x gyro. onceGyro starts at 0, so the first
            // sample never counts as a change.
            if ((onceGyro > 0 && x_gyro < 0) || (onceGyro < 0 && x_gyro > 0)) {
                statueR = 1;
            }

            // The downward half ends on stillness or a sign change, but only once more than
            // timeParam ms have passed since the turn.
            if ((m1 >= 2 && m3 >= 2 && m2 >= 2) || statueR == 1) {
                if (statueE == 1) {
                    endTime = time;
                    timeNew = time;
                    if (time - middleTime > timeParam) {
                        maxDownGyro = getMaxAcc(gyro2Lists);
                        statueK = false;
                        statueL = false;
                        statueR = 0;
                        statueE = 2;
                        statueB = 1;
                        statueF = 1;
                        statueY = false;
                        acc2Flag = false;
                        // afterHalf is the number of downward samples, used for the too-fast and
                        // too-slow checks.
                        afterHalf = gyro2Lists.size();
                        accG.clear();
                        accGL.clear();
                        statueJ = 0;
                        //-------------------------------
                        float sum3 = 0f;
                        // s3L is 100 times the sum of the x-axis values. Example: 20 values of
                        // 0.15 give 300, below 400, which later selects error 5.
                        for (int i = 0; i < accG2L.size(); i++) {
                            double f = accG2L.get(i);
                            sum3 += f;
                        }
                        s3L = sum3 * 100;

                        sum3 = 0f;
                        // s3 uses the resultant-based values the same way and must exceed 20 for a
                        // count.
                        for (int i = 0; i < accG2.size(); i++) {
                            double f = accG2.get(i);
                            sum3 += f;
                        }
                        s3 = sum3 * 100;


                        // gyros3 is the absolute sum of downward x gyro scaled by Angle. Example:
                        // 40 samples of 150 give 6000 × 0.071625 = 429.75.
                        gyros3 = 0f;
                        for (int i = 0; i < gyro2Lists.size(); i++) {
                            float g = gyro2Lists.get(i);
                            gyros3 += g;
                        }
                        gyros3 = (float) (Math.abs(gyros3) * Angle);
                        float g2 = Math.abs(minOulaX2 - JinghouOulaX);
                        accG2.clear();
                        accG2L.clear();
                        gyro2Lists.clear();

                    } else {
                        // Stays in the downward half until the timing condition passes.
                        statueE = 1;
                    }
                }
            }


        }

        // An unchanged acceleration counts as DOWN; on the first call onceAcc is 0, so any
        // positive reading is UP.
        double curAccel = 0;
        curAccel = acceleration - onceAcc;
        if (curAccel > 0) {
            dir = VECTOR_DIR.UP;
        } else {
            dir = VECTOR_DIR.DOWN;
        }
        onceAcc = acceleration;


        /**
         * 下面是判断力度的
         */
        if (statueB == 1 && statueE != 2) {//当起跳之后开始判断动作
            // When the block above also ran on this sample, the counters advance twice.
            if (x_gyro >= -30 && x_gyro <= 30) {
                m1++;
            } else {
                m1 = 0;
            }

            if (y_gyro >= -20 && y_gyro <= 20) {
                m2++;
            } else {
                m2 = 0;
            }

            if (z_gyro >= -20 && z_gyro <= 20) {
                m3++;
            } else {
                m3 = 0;
            }
            // While up integration is off, startTime keeps moving to the latest still sample, so
            // up timing counts from the last rest.
            if ((m1 >= 2 && m3 >= 2 && m2 >= 2)) {
                if (!acc1Flag) {
                    startTime = time;
                }
            }
            // An x gyro magnitude above 50 is treated as the arm moving.
            if (Math.abs(x_gyro) > 50) {
                if (time1Flag) {
                    time1 = time;
                    time1Flag = false;
                }
                // An up phase starts on rising acceleration of at least 11 while moving, unless
                // one is already recording or statueH blocks it; the buffers and v0L restart.
                if (acceleration >= 11 && statueH == 0 && dir == VECTOR_DIR.UP) {
                    if (!accHeFlag) {//已经上升，已经到达最高点，就不再记录
                        overWeightList.clear();
                        accHeFlag = true;
                        acc1Flag = true;
                        gyroLists.clear();
                        accG.clear();
                        accGL.clear();
                        v0L = 0;
                        statueC = 1;
                        statueG = 1;
                    }
                }
                // A falling reading below 7 before any up phase blocks the up start and sends the
                // search back to rest.
                if (acceleration < 7 && statueG == 0 && dir == VECTOR_DIR.DOWN) {
                    statueH = 1;
                    statueA = 0;
                }
            }
        }

        // Waiting for the downward swing, which needs statueY and then a gyro burst; otherwise,
        // 2000 ms after timeTemp, everything resets to the rest search.
        if (statueD == 1) {
            statueR = 0;
            if (acceleration < 9.5 && statueG == 0 && dir == VECTOR_DIR.DOWN) {
                statueY = true;
            }
            if (statueY) {
                if (Math.abs(x_gyro) > 50) {
                    statueH = 1;
                    statueE = 1;
                    statueD = 2;
                } else if (time - timeTemp > 2000) {
                    statueA = 0;
                    statueE = 0;
                    statueD = 0;
                    statueJ = 0;
                }
            } else if (time - timeTemp > 2000) {
                statueA = 0;
                statueE = 0;
                statueD = 0;
                statueJ = 0;
            }
        }

        if (statueB == 1 && statueE == 2) {
            // While no new repetition is armed, each still sample restarts the up buffers and
            // integration and moves timeNew forward.
            if (statueJ == 0) {
                if (x_gyro >= -30 && x_gyro <= 30) {
                    m1++;
                } else {
                    m1 = 0;
                }

                if (y_gyro >= -20 && y_gyro <= 20) {
                    m2++;
                } else {
                    m2 = 0;
                }

                // The z band here is -20 to 25, wider on the positive side than the other checks.
                if (z_gyro >= -20 && z_gyro <= 25) {
                    m3++;
                } else {
                    m3 = 0;
                }

                if ((m1 >= 2 && m3 >= 2 && m2 >= 2)) {
                    timeNew = time;
                    accG.clear();
                    accGL.clear();
                    gyroLists.clear();
                    acc1Flag = true;
                    v0 = 0;
                    v0L = 0;
                }
            }

            if (x_gyro > 10) {
                if (time2Flag) {
                    time2 = time;
                    time2Flag = false;
                }
            }

            // Evaluates a finished downward half once.
            if (statueF == 1) {
                if (s3 > 20) {
                    if (gyros3 > gyroThreshold) {
                        int countNum = 0;
                        // Counts low readings in the six-sample window. Example: 10, 8, 8.5, 12,
                        // 11, 9.5 has two below 9, so the repetition is counted.
                        for (int i = 0; i < accHeList.size(); i++) {
                            float g = accHeList.get(i);
                            if (g < 9f) {
                                countNum++;
                            }
                        }
                        if (countNum <= 3) {
                            realNum++;
                            actNum++;
                            statueF = 2;
                            System.out.println("计数" + realNum);
                            System.out.println(pd.getHand() + "计数" + realNum + "---" + realNum);
                            accHeFlag = false;//up
                            error = 0;
                            // The first chain sets 3, 1 or 5, and the second can overwrite it.
                            // Example: gyros3 140 and afterHalf 40 set 3, then 40 ≥ 34 replaces it
                            // with 2.
                            if (gyros3 <= 150) {
                                System.out.println("幅度不够");
                                error = 3;
                            } else if (afterHalf <= 19) {
                                System.out.println("动作太快了");
                                error = 1;
                            } else if (s3L < 400) {
                                System.out.println("请将大臂加紧");
                                error = 5;
                            }
                            if (gyros3 >= 350) {
                                System.out.println("幅度过大");
                                error = 4;
                            } else if (afterHalf >= 34) {
                                System.out.println("动作太慢了");
                                error = 2;
                            }

                            // deal reads the first element, so overWeightList must hold at least
                            // one sample here.
                            ExcelOutput excelOutput = deal(overWeightList);
                            boolean isEclips = false;
                            System.err.println(this.maxUpGyro + "==" + maxDownGyro);
                            // Flags a suspected fling. Example: half 20, afterHalf 24, maxUpGyro
                            // 330 and maxDownGyro 280 give 4 ≥ 3, 50 > 30 and 330 > 310, so
                            // isEclips is true.
                            if (afterHalf - half >= 3) {
                                if (this.maxUpGyro - maxDownGyro > 30) {
                                    if (this.maxUpGyro > 310) {
                                        System.err.println("疑似甩动作");
                                        isEclips = true;
                                    }
                                }
                            }
                            return new ActTrainingRecord(actNum, error, half, afterHalf, excelOutput.getAccv(), excelOutput.getXgv(), isEclips, System.currentTimeMillis(),realNum);
                        } else {
                            // More than three low readings means no count; the state instead moves
                            // to the downward half, as an accepted turn would.
                            maxUpGyro = getMaxAcc(gyroLists);
                            statueB = 2;
                            statueR = 0;
                            statueD = 1;
                            statueJ = 2;
                            statueH = 0;
                            statueG = 0;
                            time2Flag = true;
                            m4 = false;
                            flag = true;
                            acc1Flag = false;
                            acc2Flag = true;
                            half = gyroLists.size();
                            gyro2Lists.clear();
                            accG2.clear();
                            accG2L.clear();
                            v0 = 0;
                            v0L = 0;
                            for (int i = 0; i < accG.size(); i++) {
                                double f = accG.get(i);
                            }
                            for (int i = 0; i < gyroLists.size(); i++) {
                                float f = gyroLists.get(i);
                            }
                            float g = Math.abs(minOulaX1 - JingzhiOulaX);
                            accG.clear();
                            accGL.clear();
                        }
                    } else {
                        // Amplitude too small, so the state returns to the rest search.
                        System.out.println("幅度不够不计数");
                        statueA = 0;
                        statueE = 0;
                        statueD = 0;
                        statueJ = 0;
                        statueK = false;
                        statueL = false;
                    }
                } else {
                    System.err.println("位移量不够不计数");
                    statueA = 0;
                    statueE = 0;
                    statueD = 0;
                    statueJ = 0;
                    statueK = false;
                    statueL = false;
                }
            }


            // Post-count watch: statueK is set on a rising reading of at least 11, clearing
            // overWeightList once; statueL is set on a gyro burst.
            if (acceleration >= 11 && dir == VECTOR_DIR.UP) {
                if (!accHeFlag) {
                    if (!statueK) {
                        overWeightList.clear();
                        statueK = true;
                    }
                }
            }

            if (Math.abs(x_gyro) > 50) {
                if (!accHeFlag) {
                    if (!statueL) {
                        statueL = true;
                    }
                }
            }
            // With both flags set, a new up phase begins, marked by statueJ = 1.
            if (statueK && statueL) {
                if (statueJ == 0) {
                    accHeFlag = true;
                    gyroLists.clear();
                    acc1Flag = true;
                    statueJ = 1;
                }
            }

        }

        // Stored for the sign-change tests on the next sample.
        onceGyro = x_gyro;

        Point drawPoint = null;

        drawPoint = new Point(time, (double) acceleration, (double) x_accel,
                (double) y_accel,
                (double) z_accel,
                (double) x_gyro,
                (double) y_gyro,
                (double) z_gyro,
                pd.getYuanshiString(), seq, 0, 0, 0, 0, 0, 0, 0, actNum);


        // Any sample that does not complete a counted repetition returns null.
        return null;
    }

    public void addPoint(Point drawPoint) {

    }

    /**
     * 超重失重
     *
     * @param overWeightList 一次动作的轴加速度合向量集合
     */
    private ExcelOutput deal(List<OverWeight> overWeightList) {
        // Needs a non-empty list: an empty one makes get(0) throw IndexOutOfBoundsException, and
        // size 0 would divide by zero below.
        int size = overWeightList.size();
        float firstAcc = overWeightList.get(0).getAccHe();
        float firstGyro = overWeightList.get(0).getXG();
        float maxA = firstAcc;
        float minA = firstAcc;
        float maxG = firstGyro;
        float minG = firstGyro;
        float sumG = 0f;
        float sumA = 0f;
        int chao1 = 0;
        int shi1 = 0;
        int chao2 = 0;
        int shi2 = 0;
        int xuan = 0;
        float onceA = 0f;
        float onceG = 0f;
        float twiceA = 0f;
        float twiceG = 0f;
        // chao counts local peaks, a rise followed by a non-rise, and shi counts troughs, for both
        // acceleration and gyro. Example: 9, 12, 10 counts one acceleration peak at 10.
        for (int i = 0; i < overWeightList.size(); i++) {
            float acc = overWeightList.get(i).getAccHe();
            float d1 = acc - onceA;
            if (d1 <= 0 && twiceA > 0) {

                chao1++;
            }

            if (d1 >= 0 && twiceA < 0) {
                shi1++;
            }
            float gyro = overWeightList.get(i).getXG();
            float d2 = gyro - onceG;
            if (d2 <= 0 && twiceG > 0) {
                chao2++;
            }
            if (d2 >= 0 && twiceG < 0) {
                shi2++;
            }
            // xuan counts samples with an x gyro magnitude above 250.
            if (gyro > 250 || gyro < -250) {
                xuan++;
            }


            float acc2 = overWeightList.get(i).getAccHe();
            sumA = sumA + acc2;
            if (acc2 > maxA) {
                maxA = acc2;
            }
            if (acc2 < minA) {
                minA = acc2;
            }
            float gyro2 = overWeightList.get(i).getXG();
            sumG += gyro2;
            if (gyro2 > maxG) {
                maxG = gyro2;
            }
            if (gyro2 < minG) {
                minG = gyro2;
            }
            twiceA = d1;
            twiceG = d2;
            onceA = acc;
            onceG = gyro;

        }
        // Ranges are max minus min; averages divide the sums by the sample count.
        float accv = maxA - minA;
        float gyrov = maxG - minG;
        float aveAcc = sumA / size;
        float aveG = sumG / size;
        return new ExcelOutput(accv, gyrov, aveAcc, aveG, size, (chao1 + shi1), (chao2 + shi2), xuan);//该手的

    }

    /**
     * Returns the largest absolute value, or 0 for an empty list. Example: [-120, 80] gives 120.
     */
    private Float getMaxAcc(List<Float> acc) {
        float result = 0f;
        int size = acc.size();
        if (size >= 1) {
            result = Math.abs(acc.get(0));
            for (int i = 0; i < size; i++) {
                float abs = Math.abs(acc.get(i));
                if (abs > result) {
                    result = abs;
                }
            }
            return result;
        } else {
            return Float.valueOf(result);
        }

    }


    /**
     * 向量方向
     *
     */
    enum VECTOR_DIR {
        UP,
        DOWN
    }


    /**
     * 动作识别
     */
    int afterHalf;//往下打球的总点数
    public Vector<Point> listPoint;
    public List<Point> listPointChuli;
    public List<Point> listPointCount;
    public List<Point> listPointFreeze;
    MovementRecognitionFour movementR;
    /**
     * Start of the current up phase, moved forward at each rest sample.
     */
    long startTime = 0;
    /**
     * Time of the turn; the downward half must last longer than timeParam after it.
     */
    long middleTime = 0;
    /**
     * Start time for repetitions from the post-count watch.
     */
    long timeNew = 0;
    long timeTemp=0;
    long endTime = 0;
    /**
     * Previous sample's acceleration, used for the direction test.
     */
    double onceAcc = 0;
    /**
     * Previous sample's x gyro, used for the sign-change tests.
     */
    double onceGyro = 0;
    /**
     * Latched turning-point flag, cleared whenever the turn is resolved or deferred.
     */
    boolean m4 = false;
    /**
     * Latched sign change seen while searching for rest.
     */
    boolean m5 = false;
    long time1 = 0;
    long time2 = 0;

    public final int bigValue = 11;
    public final float smallValue = 9.5f;
    public List<String> jidaData;

    Point p = null;
    /**
     * Cleared after time1 captures the first gyro burst.
     */
    boolean time1Flag = true;//测试该批数据的真实性
    /**
     * Cleared after time2 captures the first downward gyro reading above 10.
     */
    boolean time2Flag = true;//测试该批数据有效性

    //------------------------------------------------- 离线计算距离方法相关变量 ------------------------------
    final float alphaAcc = 0.8f;
    /**
     * Up-phase resultant-based values, reset at each up start or restart.
     */
    List<Double> accG = new ArrayList<>();
    /**
     * Up-phase x gyro values; their count becomes half and their peak becomes maxUpGyro.
     */
    List<Float> gyroLists = new ArrayList<>();
    /**
     * Downward x gyro values, summed into gyros3.
     */
    List<Float> gyro2Lists = new ArrayList<>();
    List<Double> accG2 = new ArrayList<>();

    /**
     * acc1Flag drives up integration and acc2Flag drives down integration; the code never sets
     * both together.
     */
    boolean acc1Flag = false;
    boolean acc2Flag = false;
    /**
     * Controls overWeightList recording and blocks a second up start while set.
     */
    boolean accHeFlag = false;//控制上升超重计数
    /**
     * Scale applied to the summed downward gyro to produce gyros3.
     */
    double Angle = 0.071625;
    List<float[]> accList = new ArrayList<>();
    float JinghouOulaX = 0f;
    float JingzhiOulaX = 0f;
    private float minOulaX1 = 0f;
    private float minOulaX2 = 0f;
    /**
     * Running velocity from resultant acceleration, reset to 0 at the turn and at rest restarts.
     */
    double v0 = 0;
    /**
     * Both counters rise together on each count; only actNum can be overwritten from outside.
     */
    int actNum = 0;//完整动作数 the total of  movements
    int realNum = 0;//有效完整动作数
    float gyros3 = 0f;
    float s3 = 0;
    int half = 0;
    List<Double> accGL = new ArrayList<>();
    List<Double> accG2L = new ArrayList<>();
    double v0L = 0;
    float s3L = 0;


    /**
     * Samples of the current repetition, summarised by deal().
     */
    List<OverWeight> overWeightList = new ArrayList<>();
    float maxUpGyro = 0f;
    float maxDownGyro = 0f;

    //error=0没有错误，=1动作太快了，=2动作太慢了，=3幅度不够，=4幅度过大，=5大臂没有靠紧
    int error = 0;


    /**
     * Sliding window of the last six accelerations.
     */
    List<Float> accHeList = new ArrayList<>();

    /**
     * statueK and statueL gather the two conditions needed to arm the next repetition after a
     * count.
     */
    private boolean statueK = false;
    private boolean statueL = false;

    DecimalFormat decimalFormat = new DecimalFormat("0.0");

    boolean isf = true;

    /**
     * Builds a six-digit day, hour and minute string from the current local time. Example: day 5
     * at 14:07 gives "051407".
     */
    public static String getRandNum() {
        SimpleDateFormat df = new SimpleDateFormat("ddHHmm");
        return df.format(new GregorianCalendar().getTime());
    }
}
