/*
 * Counts repetitions of a second motion from the squared magnitude of the three acceleration axes,
 * smoothed over a 20-sample window. Each addPoint call updates the smoothed value and its slope,
 * applies reset guards, and then advances three stage counters. statueA finds a dip, a valley and
 * a rise past 104; statueB finds a timed peak and the fall after it; statueC finds a timed second
 * valley and a rise past 80. Between the peak and that last rise the smoothed value is integrated
 * into displacement steps in accG2, whose scaled sum s3 grades the amplitude. A completed pass
 * resets everything through start() and returns an ActTrainingRecord; every other call returns
 * null.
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

public class GongbuService extends Algorithm {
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

    MovementRecognitionFour movementR;
    public static final int pinghuaW = 30;
    List<Float> oulaPinghuaW = new ArrayList<Float>();

    int actNum=0;
    int  error=0;
    int realNum=0;
    public static final int pinghuaAcc1 = 20;
    List<Float> oulaPinghuaAcc1 = new ArrayList<Float>();

    enum MOVEMENT_RECOGNITION_STATE {
            };

    enum VECTOR_DIR {
        UP, DOWN
    };

    enum VECTOR_DIRPow {
        UP, DOWN
    }

    VECTOR_DIR dir;
    VECTOR_DIRPow dirPow;
    // 上一个点拉平后的合加速度
    float onceAccHeYuan=0;

    /**
     * 0 while idle, 1 after the falling dip below 98, 3 after the rise past 104 that follows a
     * stored valley.
     */
    int statueA=0;

    // 上一个点的斜率
    float onceXielvAbs=0;

    /**
     * pointMax1[0] holds the time, value and seq of the lowest valley found in stage 1; a number
     * of 0 with flag1 false means no valley yet.
     */
    PointMaxGongBu [] pointMax1 = new PointMaxGongBu[2];
    /**
     * flag freezes the stored valley once the rise past 104 is accepted; flag1 marks that a valley
     * has been stored.
     */
    boolean flag=false,flag1=false;
    /**
     * statueD becomes 1 when a valley is stored; statueB and statueC count the steps after the
     * peak.
     */
    int statueB=0,statueC=0,statueD=0;

    long jidaTime=0;

    /**
     * Seq of the accepted rise past 104; its distance to the final seq grades speed.
     */
    int seqTemp=0;


    List<Double> accG2=new ArrayList<Double>();
    boolean accFlag=false;
    double v0=0;
    float s3=0;

    /**
     * Packets since the last reset with any gyro axis beyond ±100; the sixth one triggers start(),
     * which sets it back to zero.
     */
    private int count=0;

    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    public GongbuService(){
        pointMax1[0] = new PointMaxGongBu(0, 0, 0,0);
        pointMax1[1] = new PointMaxGongBu(0, 0, 0,0);
    }
    @Override
    public void setMovementCount(int count) {
        actNum=count;
    }

    @Override
    public ActTrainingRecord addPoint(PackageData packageData) {
        float acceleratedSpeed_X = packageData.getX_accel();
        float acceleratedSpeed_Y = packageData.getY_accel();
        float acceleratedSpeed_Z = packageData.getZ_accel();
        float angularSpeed_X = packageData.getX_gyro();
        float angularSpeed_Y = packageData.getY_gyro();
        float angularSpeed_Z = packageData.getZ_gyro();
        long time = packageData.getTime();

        int seq=packageData.getSeq();


        BigDecimal b1;
        // 合加速度的值
        float accSum = 0;

        // 合加速度的平方
        double accPow = Math.pow(acceleratedSpeed_X, 2) + Math.pow(acceleratedSpeed_Y, 2)
                + Math.pow(acceleratedSpeed_Z, 2);

        // The value is the squared magnitude without a square root. Example: axes 3, 4 and 9 give
        // 9 + 16 + 81 = 106, above the 104 rise threshold once the window holds only such samples.
        b1 = new BigDecimal(accPow);
        // 原本的加速度的值,这个值仅用来计算坡度
        float acc=b1.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        // 拉平合加速度
        while (oulaPinghuaAcc1.size() < pinghuaAcc1) {
            // As in the other service, the first call fills the window with copies, and later
            // averages exclude the current sample, lagging by one packet.
            oulaPinghuaAcc1.add(acc);
        }
        if (oulaPinghuaAcc1.size() == pinghuaAcc1) {
            // 拉平后的值
            for (int i = 0; i < oulaPinghuaAcc1.size(); i++) {
                // 分摊的加速度的值
                accSum += oulaPinghuaAcc1.get(i);
            }
            accSum /= oulaPinghuaAcc1.size();
            oulaPinghuaAcc1.remove(0);
            oulaPinghuaAcc1.add(acc);
        }
        // 合加速度的斜率
        float xielv = accSum - onceAccHeYuan;

        if (xielv > 0) {
            dir = VECTOR_DIR.UP;
        } else {
            dir = VECTOR_DIR.DOWN;

        }



        // Integration uses a fixed step of 0.05 per packet: velocity grows by abs·0.05, and each
        // displacement step is v·0.05 + ½·0.05²·abs. It begins on the packet after the peak
        // because accFlag is set further down.
        float abs=Math.abs(accSum);
            // 积分求位移
            if (accFlag) {
                v0 += abs*0.05f;
                accG2.add(v0*0.05f+0.5f*0.05f*0.05f*abs);
            }



        if(angularSpeed_X>100||angularSpeed_X<-100||angularSpeed_Y>100||angularSpeed_Y<-100||angularSpeed_Z>100||angularSpeed_Z<-100){
            count++;
        }

        // These resets happen in the middle of a packet; the checks below still run on it with
        // cleared state, so the same packet can already re-enter stage 1.
        if(count>5){
            start();
            System.out.println("不在正负100之内重头开始");
        }
        if(accSum<70||accSum>150){
            System.out.println("合计速度不会低于75,重头开始");
            start();
        }

        if (accSum < 98 && dir == VECTOR_DIR.DOWN) {
            // Entry is only from 0, so later dips do not pull a packet in stage 3 back to stage 1.
            if(statueA==0){
                statueA = 1;
                System.out.println("找到向下的小于95的曲线"+111+"："+seq);
            }


        }

        if (statueA ==1) {


            // 第一个最小值是否存在

            if (xielv >= 0 && onceXielvAbs < 0 && !flag) {
                double pointVal = accSum;
                if ( pointVal < pointMax1[0].getNumber()||(pointMax1[0].getNumber()==0&&!flag1) ) {
                    pointMax1[0].setDate(time);
                    pointMax1[0].setNumber(pointVal);
                    pointMax1[0].setIndexMax(seq);
                    flag1=true;

                    statueD=1;
                    System.out.println("==="+seq);
                }

            }

            // 找到向上的大于预定值的曲线
            if (accSum > 104
                    && dir == VECTOR_DIR.UP) {
                // With no stored valley the rise restarts detection; case 0 then falls through to
                // the empty default.
                switch (statueD){
                    case 1:
                        seqTemp=seq;
                        System.out.println("找到最小值的情况下找到向上的大于105的曲线"+333+":"+seq);
                        statueA = 3;


                        break;
                    case 0:
                        start();
                    default:
                        break;
                }

                flag=statueD==1;
            }

        }

        // 最小值后找到极大值
        if (statueA == 3) {

            if (statueB ==0&&xielv <=0 && onceXielvAbs > 0&&accSum>105) {

                jidaTime = time;
                System.out.println(accSum+" ==" + seq+"===" + (jidaTime-pointMax1[0].getDate())+"="+pointMax1[0].getDate()+"="+pointMax1[0].getIndexMax()+"="+seq);
                // The peak must come more than 500 and less than 4000 time units after the stored
                // valley. Example: a valley at 1000 and a peak at 1800 give 800, so integration
                // starts.
                if (jidaTime - pointMax1[0].getDate() >500
                        &&jidaTime - pointMax1[0].getDate() <4000) {
                    System.out.println("找到极大值444：" +seq);

                    statueB = 1;
                    accFlag=true;
                    accG2.clear();
                    v0 =0;

                } else {
                    start();
                    System.out.println("时间太短，重头开始");

                }


            }

            if(statueB==1) {
                if (accSum < 100
                        && dir == VECTOR_DIR.DOWN) {
                    statueB=2;
                    System.out.println("找到向下的小于100的曲线"+555+":"+seq);
                }
            }

            if(statueB==2){
                if (statueC==0&&xielv >= 0 && onceXielvAbs < 0) {

                    System.out.println(time-jidaTime+"="+(jidaTime-pointMax1[0].getDate()));
                    // The second valley must come more than 400 after the peak, and the peak must
                    // still be within 4000 of the first valley.
                    if (time - jidaTime > 400&&jidaTime-pointMax1[0].getDate()<4000) {
                        statueC=1;
                        System.out.println("第二次找到极小值666:" + seq);

                    }else{
                        start();
                        System.out.println("第二个极小值减去极大值的时间太短，重新开始");
                    }
                }
            }

            if (statueC ==1&&accSum > 80 && dir == VECTOR_DIR.UP) {

                System.out.println("找到向上的大于90的值777：:" + seq);
                statueC = 2;
                accFlag=false;
                float sumG=0;
                for (int i = 0; i <accG2.size() ; i++) {
                    sumG+=accG2.get(i);
                }
                // Example: steps summing to 60 give s3 = 6000, which passes the 5500 amplitude
                // check below.
                sumG*=100;
                s3=sumG;
                accG2.clear();

            }



        }

        onceAccHeYuan = accSum;
        // 存储上一个点
        onceXielvAbs = xielv;
        if (statueC== 2) {

            actNum++;
            realNum++;
            error=0;
            System.err.println(packageData.getHand()+"计数"+realNum+";;"+actNum+" "+seq);
            // Amplitude is tested first, then speed by the seq count since the rise past 104.
            // Fewer than 26 is too fast, and 36 to 99 sets 2 even after the amplitude check set 3.
            // Example: seq 1040 with seqTemp 1000 gives 40, so error 2.
            if (s3 <5500) {
                error = 3;
                System.err.println("幅度不够");
            } else if(seq-seqTemp<26){
                error = 1;

                System.err.println("动作太快了");

            }
            if(seq-seqTemp>35&&seq-seqTemp<100){
                error = 2;
                System.err.println("动作太慢了");
            }


            start();
            return new ActTrainingRecord(actNum,error,System.currentTimeMillis(),realNum);

        }
        return null;
    }

    // 初始化
    public void start() {

        count=0;


        accFlag=false;
        v0=0;

        accG2.clear();

        statueA = 0;
        flag=false;

        statueB=0;statueC=0;statueD=0;
        flag1=false;
        pointMax1[0].setNumber(0);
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
