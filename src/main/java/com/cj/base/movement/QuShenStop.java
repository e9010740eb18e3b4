/*
 * Counts repetitions of a two-phase movement from a stream of sensor samples, one `PackageData`
 * per `countMethod` call. Each call smooths several signals with 8-entry moving averages and takes
 * their rising or falling direction by comparing against the previous call's values. It then
 * advances the stage counters `statueA` to `statueE` through a rise over a threshold, a peak, a
 * fall, a trough, a second rise, a second peak and a second fall. A wall-clock timeout, a
 * zero-crossing limit or a failed check at any stage calls `reStart`. A completed sequence updates
 * the count, grades the repetition into a `RETURNSTATE` and raises `intentFlag` for that one call.
 */
package com.cj.base.movement;

import com.cj.base.bean.method.PackageData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class QuShenStop {

    /**
     * Set from `actNum` on each counted repetition, so after `setMovementCount(5)` the next count
     * makes it 6.
     */
    private int num;
    /**
     * Incremented only on a counted repetition; `setMovementCount` does not touch it.
     */
    private int realNum ;

    int actNum = 0;

    private long endTime;
    /**
     * Wall-clock time at which `statueA` reached 2; the timeouts of the later stages are all
     * measured from this moment, not from their own start.
     */
    long startTemp;
    /**
     * Wall-clock time of the start detection, used only for the `TIME_OUT_VALUE` limit while
     * `statueA` is 1.
     */
    long startTime1;

    public int getRealNum() {
        return realNum;
    }

    /**
     * Written only when a repetition is counted; otherwise it keeps its previous grade.
     */
    private RETURNSTATE returnstate;


    public RETURNSTATE getState() {
        return returnstate;
    }


    public void setState(RETURNSTATE returnstate) {
        this.returnstate = returnstate;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Replaces the base that `actNum` increments from; `realNum` keeps counting independently.
     */
    public void setMovementCount(int countNum) {
        this.actNum = countNum;
    }

    /**
     * True only for the call in which the final stage completed, whether or not the repetition was
     * counted, because each call first clears it.
     */
    public boolean isIntentFlag() {
        return intentFlag;
    }

    public void setIntentFlag(boolean intentFlag) {
        this.intentFlag = intentFlag;
    }

    /**
     * @Field : 阈值 ，滤波判断用的
     */
    float onceAbsAndNew = 0;

    /**
     * Previous call's `midPowFloat`, compared with the new one to set `dirPow`.
     */
    float oncePowAndNew = 0;

    /**
     * 0 means searching for a start, 1 means start found, 2 means `channelSumNew` has passed
     * `VALUE_4`; it stays 2 through all later stages until `reStart`.
     */
    int statueA = 0;

    /**
     * Sample time of the start; used for the minimum time to the trough and for grading total
     * duration.
     */
    long startLong = 0;


    /**
     * Sample time of the `channelSumNew` trough; the final fall must come at least 400 later.
     */
    long middleTime = 0;
    /**
     * 1 means first peak, 2 means below `VALUE_3`, 3 means both troughs found and the second half
     * has begun.
     */
    int statueB = 0;
    int statueC = 0; //abs的极小值点之前是下降的
    int statueD = 0;
    int statueE = 0; //abs的极大值点之后下降，并且在两个点之间。

    /**
     * Previous `i2`; a pow trough is a change from a negative to a non-negative slope.
     */
    float onceXielvPow = 0;
    /**
     * Previous `i1`; a peak is `i1 <= 0` after a positive value, a trough is `i1 >= 0` after a
     * negative one, e.g. values 5, 9, 8 give slopes 4 then -1, a peak.
     */
    float onceXielvAbs = 0;
    float onceAcc = 0;
    /**
     * Low-pass state; `accAbs` works out to 0.6 times (new average minus old gravity), e.g.
     * gravity 50 and average 60 give gravity 54 and `accAbs` 6.
     */
    float gravity = 0;
    final float alphaAbs = 0.6f;

    final int VALUE_2 = 7;//abs值的阈值

    /**
     * Thresholds on `channelSumNew`: `VALUE_4` for both rises, `VALUE_3` for the first fall and
     * `VALUE_5` for the second.
     */
    final int VALUE_3 = -3;
    final int VALUE_4 = 7;
    final int VALUE_5 = -10;
    /**
     * Millisecond limits measured with `System.currentTimeMillis`, not with the sample time.
     */
    final int TIME_OUT_VALUE = 2000;
    final int TIME_OUT_VALUE1 = 2500;
    final int TIME_OUT_VALUE3 = 3000;
    final int TIME_OUT_VALUE5 = 3200;
    final int TIME_OUT_VALUE6 = 3300;

    final int TIME_OUT_VALUE7 = 3300;
    final int TIME_OUT_VALUE8 = 4000;

    /**
     * `gyrosEnd` must exceed this for a repetition to be counted at all.
     */
    final int GYRO_VALUE = 90;

    /**
     * Minimum `gyroValueAvgMid` for the first rise; `VALUE_YUAN_2` is the stricter value for the
     * second rise.
     */
    final int VALUE_YUAN_1 = 65;

    final int VALUE_YUAN_2 = 80;
    final int TIME_VALUE = 800;

    /**
     * `acc1Flag` integrates the first half and `acc2Flag` the second; `reStart` leaves both
     * unchanged.
     */
    boolean acc1Flag = false;
    boolean acc2Flag = false;
    List<Float> gyroLists = new ArrayList<>();
    List<Float> gyro2Lists = new ArrayList<>();

    float gyros = 0;
    float gyrosEnd = 0;

    /**
     * Number of sign changes or zeros of `channelSumNew` since the start; each stage allows a
     * maximum from 1 up to 4 before restarting.
     */
    int  count = 0;

    List<Double> accG = new ArrayList<>();
    List<Double> accG2 = new ArrayList<>();

    /**
     * Velocity state; cleared at the start but carried across the midpoint into the second half.
     */
    double v0 = 0;

    /**
     * Reference value subtracted from `channelSumAcc` in the integration steps.
     */
    double g =  11;

    double startS = 0;

    double endS = 0;

    /**
     * @Field : 中部滤波参数
     */
    List<Float> oulaPinghua = new ArrayList<>();
    /**
     * Four independent windows of 8 entries each.
     */
    public final int pinghua = 8;
    List<Float> oulaPinghuaW = new ArrayList<>();
    public final int pinghuaW = 8;

    List<Float> oulaPinghuaAcc = new ArrayList<>();
    public final int pinghuaAcc = 8;

    List<Float> oulaPinghuaNew = new ArrayList<>();
    public final int pinghuaNew = 8;


    // 定义方向枚举
    enum VECTOR_DIR {
        UP, DOWN
    }

    enum VECTOR_DIRPow {
        UP, DOWN
    }

    enum VECTOR_DIRXielv{
        UP,DOWN
    }

    VECTOR_DIR dir;
    VECTOR_DIRPow dirPow;
    VECTOR_DIRXielv dirXielv;

    private boolean intentFlag = false;

    float[] accel = new float[3];
    float[] gyro = new float[3];

    /**
     * @param dataManager
     * @Description : 计算元素的方法
     */
    public void countMethod(PackageData dataManager) {
        // Cleared on each call so the flag marks only the completing call.
        setIntentFlag(false);

        //采集线性加速度xyz的值
        accel[0] = dataManager.getX_accel();
        accel[1] = dataManager.getY_accel();
        accel[2] = dataManager.getZ_accel();

        gyro[0] = dataManager.getX_gyro();
        gyro[1] = dataManager.getY_gyro();
        gyro[2] = dataManager.getZ_gyro();

        dataManager.getX_acceleration();
        dataManager.getY_acceleration();
        dataManager.getZ_acceleration();
        int seq = dataManager.getSeq();

        long time = dataManager.getTime();
        double accSum = dataManager.getResultantAcc();
        BigDecimal accSumDecimal = new BigDecimal(accSum);
        // `BigDecimal` rounds the exact binary value half-up to one decimal, e.g. 9.87 becomes
        // 9.9.
        double accSumBottom = accSumDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();

        float gyroFnAvg = Math.abs(gyro[1]) + Math.abs(gyro[2]);

        /**
         * 均值滤波
         */

        float gyroValueAvgMid = 0;
        // On the first call the window is filled with 8 copies of the current value; after that it
        // stays at 8, so the loop is skipped and the `if` always runs.
        while (oulaPinghua.size() < pinghua) {
            oulaPinghua.add(gyroFnAvg);
        }
        if (oulaPinghua.size() == pinghua) {
            float sumT = 0;
            for (int i = 0; i < oulaPinghua.size(); i++) {
                sumT = sumT + oulaPinghua.get(i);
            }
            // The average is taken before the newest value is added, so from the second call on it
            // covers the previous 8 samples.
            gyroValueAvgMid = sumT / oulaPinghua.size();
            oulaPinghua.remove(0);
            oulaPinghua.add(gyroFnAvg);
        }


        //梯度 低通滤波
        //这个不分离 的公式是 alpha*gravity+(1-alpha)*channel;
        gravity = alphaAbs * gravity + (1 - alphaAbs) * gyroValueAvgMid;
        //分离
        float accAbs = gyroValueAvgMid - gravity;


        /**
         * 新的的加速度矢量滤波
         */

        float channelSumNew = 0;
        while (oulaPinghuaNew.size() < pinghuaNew) {
            oulaPinghuaNew.add(accAbs);
        }
        if (oulaPinghuaNew.size() == pinghuaNew) {
            float sumTNew = 0;
            for (int i = 0; i < oulaPinghuaNew.size(); i++) {
                sumTNew = sumTNew + oulaPinghuaNew.get(i);
            }
            channelSumNew = sumTNew / oulaPinghuaNew.size();
            oulaPinghuaNew.remove(0);
            oulaPinghuaNew.add(accAbs);
        }

        //计算y、z加速度的平方和
        double gyroSum = Math.pow(accel[1], 2) + Math.pow(accel[2], 2);
        BigDecimal powTMP = new BigDecimal(gyroSum);
        float powValue = powTMP.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        while (oulaPinghuaW.size() < pinghuaW) {
            oulaPinghuaW.add(powValue);
        }
        float midPowFloat = 0;
        if (oulaPinghuaW.size() == pinghuaW) {
            float midSumW = 0;
            for (int j = 0; j < oulaPinghuaW.size(); j++) {
                midSumW = midSumW + oulaPinghuaW.get(j);
            }
            midPowFloat = midSumW / oulaPinghuaW.size();
            oulaPinghuaW.remove(0);
            oulaPinghuaW.add(powValue);
        }

        //加速度矢量
        double acc = dataManager.getAcceleration();
        BigDecimal accTMP = new BigDecimal(acc);
        float accValue = accTMP.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        while (oulaPinghuaAcc.size() < pinghuaAcc) {
            oulaPinghuaAcc.add(accValue);
        }

        float channelSumAcc = 0;

        if (oulaPinghuaAcc.size() == pinghuaAcc) {
            float sumTAcc = 0;
            for (int i = 0; i < oulaPinghuaAcc.size(); i++) {
                sumTAcc += oulaPinghuaAcc.get(i);
            }
            channelSumAcc = sumTAcc / oulaPinghuaAcc.size();
            oulaPinghuaAcc.remove(0);
            oulaPinghuaAcc.add(accValue);
        }

        // A change of exactly zero counts as DOWN, as it does for `i2` and the acc slope.
        float i1 = channelSumNew - onceAbsAndNew;
        if (i1 > 0) {
            this.dir = VECTOR_DIR.UP;
        } else {
            this.dir = VECTOR_DIR.DOWN;
        }

        float i2 = midPowFloat - oncePowAndNew;

        if (i2 > 0) {
            this.dirPow = VECTOR_DIRPow.UP;
        } else {
            this.dirPow = VECTOR_DIRPow.DOWN;
        }

        //获取acc加速度的斜率走向

        if(channelSumAcc-onceAcc > 0) {
            this.dirXielv = VECTOR_DIRXielv.UP;
        } else {
            this.dirXielv = VECTOR_DIRXielv.DOWN;
        }

        // Updated immediately, unlike the other previous values, which are saved at the end of the
        // call.
        onceAcc = channelSumAcc;

        //积分
        if(acc1Flag){
            gyroLists.add(gyroValueAvgMid);

            // A fixed 0.05 step: `ds = v*t + 0.5*a*t²` with t = 0.05, which gives the 0.00125
            // factor; e.g. g = 11, average 10 and a value of 10 give dv = 0.05 and ds = 0.0025 +
            // 0.0125 = 0.015.
            double dv = (g - channelSumAcc)*0.05f;
            v0 += dv;
            double ds = v0*0.05f + 0.00125f*accSumBottom;
            ds = ds < 0 ? 0:ds;

            accG.add(ds);
        }

        if(acc2Flag){
            gyro2Lists.add(gyroValueAvgMid);
            // The sign is reversed relative to the first half; negative steps are clamped to 0 in
            // both halves.
            double dv = (channelSumAcc - g)*0.05f;
            v0 += dv;
            double ds = 0.00125f*accSumBottom + v0*0.05f;
            ds = ds < 0 ? 0:ds;
            accG2.add(ds);
        }

        // Resets only the stages; the integration flags and lists continue.
        if (midPowFloat > 123) {
            reStart();
            System.out.println("从头开始000");
        }

        if (channelSumNew > 0 && dir == VECTOR_DIR.UP && statueA == 0 &&(dirXielv ==VECTOR_DIRXielv.DOWN)) {
            startTime1 = System.currentTimeMillis();
            startLong = time;
            statueA = 1;
            System.out.println("abs的斜率>10并且呈向上的曲线，，并且pow呈向下的曲线111 " + seq);
            //集合清空
            gyroLists.clear();
            accG.clear();
            v0 = 0;

            //积分开始
            acc1Flag = true;
        }

        // Only `statueA` and `count` reset here, so `acc1Flag` stays on until the next start
        // clears the lists.
        if (statueA == 1 && channelSumNew <= 0) {
            statueA = 0;
            System.out.println("重新找开始"+seq);
            count = 0;
        }

        // `&&` binds tighter than `||`: this counts an exact zero or a sign change against the
        // previous value, e.g. -2 then 3.
        if (statueA!=0&&(channelSumNew==0||channelSumNew >= 0&&onceAbsAndNew<0||channelSumNew <= 0&&onceAbsAndNew>0) ) {
            count++;
            System.out.println(count+" 0点个数"+seq);
        }


        if (statueA == 1) {
            if (channelSumNew > VALUE_4 && gyroValueAvgMid > VALUE_YUAN_1 && dir == VECTOR_DIR.UP ) {
                //然后在这个值的范围内，继续找 极值 ，并且abs的斜率开始变成向下的曲线
                if(count<=1) {
                    startTemp = System.currentTimeMillis();
                    statueA = 2;
                    System.out.println("abs>阈值点 且abs斜率呈上升趋势 且 pow呈下降趋势2222 " + seq);
                    System.out.println(System.currentTimeMillis() + "当前时间000//" + startTemp + "//" + (System.currentTimeMillis() - startTemp));
                }else {
                    reStart();
                    System.out.println("从头开始lingdian1");
                }
            } else {
                long currentTime = System.currentTimeMillis();
                long i = currentTime - startTime1;
                // Compares wall-clock time, so it depends on real delivery timing rather than
                // sample timestamps.
                if (i > TIME_OUT_VALUE) {
                    System.out.println(System.currentTimeMillis() + "当前时间111//" + startTemp + "//" + (System.currentTimeMillis() - startTemp));
                    reStart();
                    System.out.println("从头开始1");
                }
            }
        }


        //超时未找到极大值点则重新开始
        if (statueA == 2 && statueB == 0) {
            //判断是否是极大值点的位置
            System.out.println(onceXielvAbs + " " + i1 + "    " + seq + " /  " + channelSumNew + " /  " + onceAbsAndNew);
            // The `count` limit means at most one crossing is allowed before the first peak.
            if (i1 <= 0 && onceXielvAbs > 0) {
                if(count<=1) {
                    statueB = 1;
                    System.out.println("abs的极大值点且pow呈向下曲线333 " + seq);
                }
                else {
                    reStart();
                    System.out.println("从头开始lingdian2");
                }
            } else {
                if (System.currentTimeMillis() - startTemp > TIME_OUT_VALUE1) {
                    reStart();
                    System.out.println("从头开始2");
                }
            }
        }

        //abs下降阶段，且小于阈值
        if (statueB == 1) {
            System.out.println(channelSumNew + " .." + dir + ".." + dirXielv);
            // No timeout applies at this stage; it waits for a fall below -3.
            if (channelSumNew < VALUE_3 && dir == VECTOR_DIR.DOWN) {
                if (count <= 2) {
                    statueB = 2;
                    System.out.println("abs<阈值点且ABS呈向下的曲线 444 " + seq);

                }else {
                    reStart();
                    System.out.println("从头开始lingdian3");
                }
            }
        }

        //点击极小值点的时候
        if (statueB == 2) {
            // The abs trough and the pow trough are found independently and in either order; each
            // is set only once.
            if (statueC == 0) { // 找到abs的极小值点
                if (i1 >= 0 && onceXielvAbs < 0) {
                    statueC = 1;
                    System.out.println("找到ABS的极小值点555 " + seq);
                    //还需要与开始时间的间隔时间，如果低于阈值 就重新开始。
                    System.out.println(time + "///" + startLong);
                    middleTime = time;
                    // Uses sample time, e.g. `startLong` 1000 and a trough at 1600 give 600 < 800,
                    // so the search restarts.
                    if (time - startLong < TIME_VALUE) {
                        System.out.println("时间太短，重新开始" + seq);
                        reStart();
                    }
                }
            }
            if (statueD == 0) {
                if (i2 >= 0 && onceXielvPow < 0) {
                    statueD = 1;
                    System.out.println("找到pow的极小值点bingxing555 " + seq);
                }
            }
        }

        //找到两个点
        if (statueC == 1 && statueD == 1 && statueE == 0 && statueB==2) {
            if(count<=2) {
                statueB = 3;
                System.out.println("同时满足666 "+seq);
                acc1Flag = false;
                accG2.clear();
                gyro2Lists.clear();
                acc2Flag = true;
                //这里需要算积分加计算了
                System.out.println(gyroLists.size()+"gyroLists的长度");
                float gyroSum1 = 0;
                for (int i = 0; i < gyroLists.size(); i++) {
                    gyroSum1 += gyroLists.get(i);
                }
                // Sum of the first-half averages times 0.071625, e.g. 20 samples of 50 give
                // 71.625.
                gyros = (float) (Math.abs(gyroSum1) * 0.071625);
                System.out.println("角速度积分中间点" + gyros);
                System.out.println(gyroLists.size()+"gyroLists的长度");

                startS = 0;
                double startAccSum = 0;
                for (int j = 0; j < accG.size(); j++) {
                    startAccSum += accG.get(j);
                }
                startS = startAccSum *100;
                System.err.println("前半段位移是"+startS);

                gyroLists.clear();
                accG.clear();

            }else {
                reStart();
                System.out.println("从头开始lingdian5");
            }
        }


        if(statueB ==3&& statueE == 0){
            // Same shape as the first rise but with the stricter `VALUE_YUAN_2`.
            if ( channelSumNew > VALUE_4 && gyroValueAvgMid > VALUE_YUAN_2 && dir == VECTOR_DIR.UP&&dirXielv ==VECTOR_DIRXielv.DOWN) {
                if(count<=3) {
                    statueE = 1;
                    System.out.println("找到ABS大于阈值点且ABS呈向上的曲线且pow呈向上的曲线777 " + seq);
                }else {
                    reStart();
                    System.out.println("从头开始lingdian6");
                }
            } else {
                long currentTime = System.currentTimeMillis();
                long i = currentTime - startTemp;
                // Elapsed time since `startTemp`, so the whole second half shares this 3300 ms
                // budget.
                if (i > TIME_OUT_VALUE6) {
                    reStart();
                    System.out.println("从头开始5");
                }
            }
        }

        //找结束段的极大值点
        if(statueE == 1) {
            if(channelSumNew - onceAbsAndNew <= 0 && onceXielvAbs>0 ) {
                if(count<=3) {
                    statueE = 2;
                    System.out.println("找到极大值后888 " + seq);
                }else {
                    reStart();
                    System.out.println("从头开始lingdian7");
                }
            }else {
                long currentTime = System.currentTimeMillis();
                long i = currentTime - startTemp;
                if (i > TIME_OUT_VALUE6) {
                    reStart();
                    System.out.println("从头开始6");
                }
            }

        }
        if(statueE == 2) {
            if (channelSumNew < VALUE_5 && dir == VECTOR_DIR.DOWN) {
                System.out.println("abs<阈值点且ABS呈向下的曲线 且pow呈向上的曲线999 " + seq);
                endTime = time;
                if(count<=4) {
                    // e.g. a trough at 2000 and an end at 2300 are only 300 apart, so the search
                    // restarts.
                    if (endTime - middleTime < 400) {
                        reStart();
                        System.out.println("从头开始时间不够8");
                    }else {
                        //在这里设置状态
                        statueE = 3;
                        acc2Flag = false;
                        //这里需要算积分加计算了

                        System.out.println(gyro2Lists.size()+"gyro2Lists的长度");
                        float gyroSum2 = 0;
                        for (int i = 0; i < gyro2Lists.size(); i++) {
                            gyroSum2 += gyro2Lists.get(i);
                        }
                        // Uses the same factor as `gyros`; this value alone decides counting and
                        // grading.
                        gyrosEnd = (float) (Math.abs(gyroSum2) * 0.071625);
                        System.out.println("角速度积分结束点" + gyrosEnd);

                        endS = 0;
                        double startAccSum2 = 0;
                        for (int j = 0; j < accG2.size(); j++) {
                            startAccSum2 += accG2.get(j);
                        }
                        endS = startAccSum2 *100;
                        System.out.println("后半段位移："+endS);
                        gyro2Lists.clear();
                    }
                }else {
                    reStart();
                    System.out.println("从头开始lingdian8");
                }
            } else {
                long currentTime = System.currentTimeMillis();
                long i = currentTime - startTemp;
                if (i > TIME_OUT_VALUE8) {
                    reStart();
                    System.out.println("从头开始7");
                }
            }
        }


        if(statueE == 3){
            System.out.println(gyrosEnd + "fudu");
            if(gyrosEnd>GYRO_VALUE){
                count = 0;
                actNum++;
                realNum ++;
                System.err.println("个数相加"+actNum+" "+seq);
                setNum(actNum);
                // The second chain overrides the first, e.g. 1500 ms with 300 gives TIMESHORT and
                // then RANGEL, and 4500 ms with 120 gives RANGES and then TIMELONG.
                if (endTime - startLong < 2000) {
                    System.err.println("动作太快");
                    setState(RETURNSTATE.TIMESHORT);
                }else if(gyrosEnd<160){
                    System.err.println("幅度不够");
                    setState(RETURNSTATE.RANGES);
                }else {
                    setState(RETURNSTATE.FIT);
                }

                if (endTime - startLong > 4000) {
                    System.err.println("动作太慢");
                    setState(RETURNSTATE.TIMELONG);
                }else if(gyrosEnd>270){
                    setState(RETURNSTATE.RANGEL);
                    System.err.println("幅度太大");
                }
            }else {
                System.err.println("幅度不够");
            }
            // Set even when the amplitude was too small and nothing was counted.
            setIntentFlag(true);

            reStart();
            System.out.println("从头开始8");
        }


        //每次更新 onceAbsAndNew
        onceXielvAbs = i1;
        onceXielvPow = i2;
        onceAbsAndNew = channelSumNew;
        oncePowAndNew = midPowFloat;
    }


    /**
     * Clears only the stage markers and the crossing count; filter windows, `gravity`, `v0`, the
     * integration flags and the lists keep their contents.
     */
    private void reStart() {
        statueA = 0;
        statueB = 0;
        statueC = 0;
        statueD = 0;
        statueE = 0;
        count = 0;

    }


}
