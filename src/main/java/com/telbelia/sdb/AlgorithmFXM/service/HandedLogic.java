/*
 * Counts repetitions of a two-handed exercise from per-hand sensor packets and grades their
 * quality. actAccount is the entry point: it feeds each packet to the left or right Algorithm
 * instance and keeps any returned record. It copies that hand's counts, error and time into
 * fields, then lets up_max (algorithm types 11 and 12) or up_laping (all others) merge the two
 * hand counts into the displayed count num. r1 and r2 hold the last real counts already used, so
 * each step reacts only to new repetitions. The grading methods keep running counters across calls
 * and report mostly by printing.
 */
package com.telbelia.sdb.AlgorithmFXM.service;

import com.telbelia.sdb.AlgorithmFXM.model.ActTrainingRecord;
import com.telbelia.sdb.AlgorithmFXM.model.Algorithm;
import com.telbelia.sdb.AlgorithmFXM.model.PackageData;
import com.telbelia.sdb.AlgorithmFXM.util.Factory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 双手动作
 */
public class HandedLogic {

    //上报error
    public int errorState;
    /**
     * Candidate count built by up_laping or up_max; num is raised to it when it grows.
     */
    private int movementCount;

    long recordStart;

    /**
     * Latest per-hand action counts from records; actAccount may overwrite one side with
     * movementCount so both hands agree.
     */
    private int numL = 0;
    private int numR = 0;

    public int num = 0;
    int realNumR = 0;
    int realNumL = 0;

    /**
     * Last realNumL and realNumR already consumed; a difference of at least 1 from the current
     * value means a new repetition.
     */
    private int r1 = 0;
    private int r2 = 0;
    int seq = 0 ;//序列号

    /**
     * lastTime is the packet time when num last rose; time1 limits up_laping to one recount per
     * 800 ms of packet time.
     */
    private long lastTime = 0;
    private long time1 = 0;
    double heartValue = 0;
    double heart = -2;//左手心率

    double heartR = -2; // 右手心率

    /**
     * Left and right records in arrival order; check and checkR index them by real count minus
     * one, so the real count must match the list size.
     */
    public List<ActTrainingRecord> list = new ArrayList<>();
    public List<ActTrainingRecord> list2 = new ArrayList<>();
    /**
     * True only during the call that produced a record for that hand, because the dispatch step in
     * actAccount resets both.
     */
    private boolean flag = false;
    private boolean flag2 = false;


    private int error = 0;

    private int error2 = 0;
    private long actTime = 0;
    private long actTime2 = 0;

    private int shuaiCount = 0; //摇摆后甩过的次数

    //判断是摇摆还是两个人一起做
    private boolean flagLaping = false;
    private long timeBefore = 0;
    /**
     * statue starts at 0 and, once up_max leaves it, becomes 1 or 2 and never returns to 0;
     * statueB marks which hand (1 left, 2 right) may add counts while statue is 2.
     */
    private int statue = 0;
    private int statueB = 0;
    int heavyNum = 0;
    float onceActDif = 0;

    /**
     * Sliding window of six 0/1 flags kept by overWeight.
     */
    List<Integer> change = new ArrayList<>();


    /**
     * Counters for check: range, rangM and timeS are totals; rangeL, rangML and timeSL are current
     * run lengths that count the current record, so they restart at 1.
     */
    int range = 0;
    int rangeL = 1;
    int rangM = 0;
    int rangML = 1;

    int timeS = 0;
    int timeSL = 1;

    int count = 3; // 右手连续次数阈值


    /**
     * Right-hand counters for checkR; here a run restarts at 0, so it counts only repeats after
     * the first record.
     */
    int range2 = 0;
    int rangeL2 = 0;
    int rangM2 = 0;
    int rangML2 = 0;

    int timeS2 = 0;
    int timeSL2 = 0;
    private int actAlgorithm;
    private Algorithm algorithmL;//算法
    private Algorithm algorithmR;

    /**
     * Two instances of the same algorithm type keep each hand's state apart.
     */
    public HandedLogic(int actAlgorithm) {
        this.actAlgorithm = actAlgorithm;
        algorithmL = Factory.createAlgorithm(actAlgorithm);
        algorithmR = Factory.createAlgorithm(actAlgorithm);
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }


    /**
     * 统计双手动作
     *
     * @param pd
     */
    public void actAccount(PackageData pd) {

        recordStart = System.currentTimeMillis();

        ActTrainingRecord accord1 = null;
        ActTrainingRecord accord2 = null;
        int hand = pd.getHand();
        if (hand == 0) {  //左手
            accord1 = algorithmL.addPoint(pd);
            if (accord1 != null) {
                list.add(accord1);
                flag = true;
            }
        } else if (hand == 1) { //右手
            accord2 = algorithmR.addPoint(pd);
            if (accord2 != null) {
                list2.add(accord2);
                flag2 = true;
            }
        }

        //根据动作来获取 左右手的次数
        if (flag) {

            numL = accord1.getActNum();
            realNumL = accord1.getRealNum();
            error = accord1.getError();
            actTime = accord1.getCountTime();
        }

        if (flag2) {

            numR = accord2.getActNum();
            realNumR = accord2.getRealNum();
            error2 = accord2.getError();
            actTime2 = accord2.getCountTime();
        }

        // Types 11 and 12 use the stepwise counting in up_max; all other types take the larger
        // hand count in up_laping.
        if (actAlgorithm == 11 || actAlgorithm == 12) {
            if (flag || flag2) {
                up_max(pd);
                flag = false;
                flag2 = false;
            }

        } else {
            if (flag || flag2) {
                //两只手一起做动作
                up_laping(pd);
                flag = false;
                flag2 = false;
            }
        }

        //确认上传界面的数据
        if (pd.getTime() - lastTime > 800) {
            if (movementCount > 0) {
                if (flagLaping) {//两只手一起做动作
                    if (numL == movementCount) {
                        numR = movementCount;
                        algorithmR.setMovementCount(movementCount);

                    } else {
                        numL = movementCount;
                        algorithmL.setMovementCount(movementCount);

                    }
                    flagLaping = false;
                }

            }
        }

        // Reports the error of the hand whose record has the smaller count time; ties take the
        // right hand.
        if (actTime < actTime2) {

            errorState = error;
        } else {

            errorState = error2;
        }

    }


    private void up_laping(PackageData pd) {
        // r1 and r2 are updated even when the 800 ms gate blocks the recount, so a repetition
        // inside the gate is absorbed and not counted again later.
        if (realNumL - r1 >= 1 || realNumR - r2 >= 1) {
            if (pd.getTime() - time1 > 800) {
                // Takes the larger hand count, e.g. numL 4 and numR 6 give 6.
                movementCount = numL < numR ? numR : numL;
                time1 = pd.getTime();
            }
            r1 = realNumL;
            r2 = realNumR;
        }
        // num only rises; a lower movementCount leaves it unchanged.
        if (movementCount > num) {
            lastTime = pd.getTime();
            num = movementCount;
            if(timeDB()){
                System.out.println("双手时间差较大");
            }
            System.out.println("界面计数 = " + num);
            if (Math.abs(realNumL - realNumR) > 3) {
                System.out.println("111双手动作");
            }
            flagLaping = true;

        }
    }


    private void up_max(PackageData pd) {
        System.out.println(" " + realNumR + " " + r2);
        // timeBefore holds a record count time and is compared with packet time; after more than
        // 3000 ms without progress, the next new repetition from either hand adds exactly one
        // count.
        if (pd.getTime() - timeBefore > 3000) {
            if (movementCount == num && movementCount > 0) {
                // statue becomes 1 even when no repetition is new, which blocks the start block
                // below; the state-2 increments wait until a later call brings one.
                statue = 1;
                statueB = 0;
                if (realNumL - r1 >= 1 || realNumR - r2 >= 1) {
                    movementCount = movementCount + 1;
                    r1 = realNumL;
                    r2 = realNumR;
                    if (flag) {
                        statueB = 1;
                        timeBefore = actTime;
                    } else {
                        statueB = 2;
                        timeBefore = actTime2;
                    }
                    statue = 2;
                    System.out.println("界面计数1 = " + movementCount);
                }
            }
        }

        //起始
        if (realNumL - r1 >= 1 || realNumR - r2 >= 1) {
            // Before the first count, the displayed count jumps straight to the larger real count,
            // and timeBefore takes that hand's time.
            if (statue == 0) {
                movementCount = realNumL >= realNumR ? realNumL : realNumR;
                timeBefore = realNumL >= realNumR ? actTime : actTime2;
                num = movementCount;
                r1 = realNumL;
                r2 = realNumR;
                System.out.println("界面计数0 = " + movementCount);
            }
        }

        // While statue is 2, only the hand chosen in statueB adds counts, one per new real
        // repetition, and each one raises num too.
        if (statue == 2) {
            System.out.println("statueB = " + statueB);
            if (realNumL - r1 >= 1 && statueB == 1) {
                movementCount = movementCount + 1;
                r1 = realNumL;
                timeBefore = actTime;
                num = movementCount;
                System.out.println("界面计数2 = " + movementCount);
            }

            if (realNumR - r2 >= 1 && statueB == 2) {
                movementCount = movementCount + 1;
                r2 = realNumR;
                timeBefore = actTime2;
                num = movementCount;
                System.out.println("界面计数3 = " + movementCount);
            }
        }

    }


    /**
     * 计算轻了 甩的次数/总次数 不超过26%
     *
     * @param list
     */
    public void light(List<ActTrainingRecord> list) {
        // Share of swings in the latest record's real count, in percent; e.g. shuaiCount 5 and
        // real count 20 give 25, which is logged if no heavy result has been seen. An empty list
        // throws.
        int num = list.get(list.size() - 1).getRealNum();
        float value = (float) shuaiCount / (float) num * 100;
        if (value <= 26 && heavyNum == 0) {
            System.out.println("太轻了--甩的比重低___" + value);
        }

    }


    /**
     * 太重的判断条件
     * 1.错误连续或累计出现
     * 2.加速度变化率异常
     * 3.左右手不同步
     */
    private int heavy(ActTrainingRecord act) {

        // check returns three counts joined by underscores; each nonzero part adds 1. Together
        // with the two tests below, the result ranges from 0 to 5.
        String[] s = check(realNumL).split("_");

        int codeHeavy = 0;

        if (Integer.parseInt(s[0]) > 0) {
            codeHeavy = 1;
        }

        if (Integer.parseInt(s[1]) > 0) {
            codeHeavy = codeHeavy + 1;
        }

        if (Integer.parseInt(s[2]) > 0) {
            codeHeavy = codeHeavy + 1;
        }

        if (overWeight(act)) {
            codeHeavy = codeHeavy + 1;
        }

        if (timeDB()) {
            codeHeavy = codeHeavy + 1;
        }

        if (codeHeavy >= 1) {
            System.err.println("太重了");
            heavyNum++;
        }

        return codeHeavy;
    }


    //获得太重的条件3

    private boolean timeDB() {
        // Only a left count time 500 to 1000 ms later than the right one counts; the bounds are
        // exclusive and a negative difference never matches.
        long time = actTime - actTime2;

        if (time > 500 && time < 1000) {
            System.out.println("满足左右手严重不同步");
            return true;
        }

        return false;
    }


    /**
     * 超重的判断 条件2
     * 加速度值和前一次的变化率是否大于0.8或小于-0.3
     */
    private boolean overWeight(ActTrainingRecord act) {
        boolean over = false;
        float accV = act.getAccV();
        // The first call, or any call while the stored value is 0, only records a baseline, so no
        // division by zero happens below.
        if (onceActDif == 0) {
            onceActDif = accV;
            return false;
        }
        float value = 0;
        // Relative change rounded to two places half up, e.g. 10 then 19 gives 0.9, which is
        // flagged as 1.
        float value1 = new BigDecimal((accV - onceActDif) / onceActDif).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        System.err.println(value1 + "变化率" + (accV - onceActDif));
        if (value1 > 0.8 || value1 < -0.3) {
            value = 1;
        }

        onceActDif = accV;

        // Fills the window only on first use, with six copies of the current flag.
        while (change.size() < 6) {
            change.add((int) value);
        }

        if (change.size() == 6) {
            int num = 0;
            int index = -1;

            for (int i = 0; i < change.size(); i++) {
                if (change.get(i) == 1) {
                    num++;
                    index = i;
                }
                if (num > 1) {
                    break;
                }
            }
            // True only when the window holds a single flag and it sits at position 2; the scan
            // stops as soon as a second flag is found.
            if (index == 2 && num == 1) {
                over = true;
                System.out.println("满足峰峰差先低后高");
            }

            // Drops the oldest flag and appends the current one, keeping the window at six.
            change.remove(0);
            change.add((int) value);

        }


        return over;
    }


    private String check(int num) {

        int codeR = 0;
        int codeM = 0;
        int codeTime = 0;

        // num is a 1-based record number; a value of 0 or above the list size throws.
        int error = list.get(num - 1).getError();
        int front = list.get(num - 1).getTimeFront();
        int back = list.get(num - 1).getTimeBack();

        //幅度太小
        if (error == 3) {
            range++;
            // The run grows only when the previous record had the same error; it is never reset
            // while the current error differs, only on the next matching record.
            if (num > 1) {
                if (error == list.get(num - 2).getError()) {
                    rangeL++;
                    if (rangeL == 3) {
                        System.out.println("==..");
                        codeR = codeR + 1;
                    }
                } else {
                    rangeL = 1;
                }
            }
            // Run and total tests use exact equality, so the total adds a point once at 7, and a
            // run adds one each time it reaches 3 again after a reset.
            if (range == 7) {
                codeR = codeR + 1;
                System.out.println("==。。");
            }
            System.out.println("幅度太小 ：连续 =  " + rangeL + " , 共= " + range);
        }
        //幅度太大
        if (error == 4) {
            rangM++;


            if (num > 1) {
                if (error == list.get(num - 2).getError()) {
                    rangML++;
                    if (rangML == 3) {
                        System.out.println("==--");
                        codeM = codeM + 1;
                    }
                } else {
                    rangML = 1;
                }
            }
            if (rangM == 7) {
                codeM = codeM + 1;
                System.out.println("==--");
            }
            System.out.println("幅度太大 ：连续 =  " + rangML + " , 共= " + rangM);
        }

        //先慢后快 T2 大于T3
        if (front > back) {

            timeS++;

            if (num > 1) {
                if (list.get(num - 2).getTimeFront() > list.get(num - 2).getTimeBack()) {
                    timeSL++;
                    if (timeSL == 3) {
                        codeTime = codeTime + 1;
                        System.out.println("==");
                    }
                } else {
                    timeSL = 1;
                }
            }
            if (timeS == 7) {
                codeTime = codeTime + 1;
                System.out.println("==");
            }
            System.out.println("先慢后快 ：连续 =  " + timeSL + " , 共= " + timeS);
        }

        // Each part is 0, 1 or 2, e.g. "1_0_2".
        return "" + codeR + "_" + codeM + "_" + codeTime;
    }


    private void checkR(int num) {
        // Tracks runs as check does but only logs; example: five error 3 records in a row take
        // rangeL2 through 0,1,2,3,4 and log at 4, since the limit count is 3 and must be exceeded.
        int error = list2.get(num - 1).getError();
        int front = list2.get(num - 1).getTimeFront();
        int back = list2.get(num - 1).getTimeBack();

        //幅度太小
        if (error == 3) {
            range2++;
            if (num > 1) {
                if (error == list2.get(num - 2).getError()) {
                    rangeL2++;
                } else {
                    rangeL2 = 0;
                }
            }
            System.out.println("R幅度太小 ：连续 =  " + rangeL2 + " , 共= " + range2);
        }
        //幅度太大
        if (error == 4) {
            rangM2++;
            if (num > 1) {
                if (error == list2.get(num - 2).getError()) {
                    rangML2++;
                } else {
                    rangML2 = 0;
                }
            }
            System.out.println("R幅度太大 ：连续 =  " + rangML2 + " , 共= " + rangM2);
        }

        //先慢后快 T2 大于T3
        if (front > back) {
            timeS2++;
            if (num > 1) {
                if (list2.get(num - 2).getTimeFront() > list2.get(num - 2).getTimeBack()) {
                    timeSL2++;
                } else {
                    timeSL2 = 0;
                }
            }
            System.out.println("R先慢后快 ：连续 =  " + timeSL2 + " , 共= " + timeS2);
        }

        if (rangeL2 > count || rangML2 > count || timeSL2 > count) {
            System.err.println("R太重了");
        }

    }


    public double average(double heartR, double heart) {
        return (heartR + heart) / 2;
    }


    private void error(int error) {
        // Codes outside 1 to 5 print nothing.
        switch (error) {
            case 1:
                System.err.println("太快");
                break;
            case 2:
                System.err.println("太慢");
                break;
            case 3:
                System.err.println("幅度太小");
                break;
            case 4:
                System.err.println("幅度太大");
                break;
            case 5:
                System.err.println("大臂未夹紧");
                break;
        }
    }
}
