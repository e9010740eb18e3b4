/*
 * Counts repetitions of one movement from sensor samples using raw accAnd with no smoothing. Each
 * addPoint call compares the new sample with the previous one to get the slope direction. It then
 * advances statueA through statueD along a fixed path: rise above 110, peak, fall below 95,
 * valley, rise above 105, second peak, then three consecutive falling samples. Each step must come
 * a minimum time after the previous one, or start() restarts the search. A completed cycle is
 * graded on its total duration and returned as an ActTrainingRecord.
 */
package com.telbelia.sdb.AlgorithmFXM.service;

import com.telbelia.sdb.AlgorithmFXM.model.ActTrainingRecord;
import com.telbelia.sdb.AlgorithmFXM.model.Algorithm;
import com.telbelia.sdb.AlgorithmFXM.model.PackageData;
import com.telbelia.sdb.AlgorithmFXM.model.Point;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

public class HuachuanService extends Algorithm {
	public final static int pointPage = 100; // 一共取100个点
	public final static int pointPreSilderNumber = 1; // 前一点之间的差距
	public final static int points = 1000; // 记录的点数
	MovementRecognitionFour movementR;
	public Vector<Point> listPoint;// 点缓存
	public List<String> jidaData;
	public List<Point> listPointCount;
	public List<Point> listPointChuli;
	public List<Point> listPointFreeze;
	int actNum = 0;
	int error =0;
	int realNum =0;
	
	enum VECTOR_DIRPow {
		UP, DOWN
	}

	enum MOVEMENT_RECOGNITION_STATE {
	}
	float onceAccNew = 0;
	int statueA = 0;

	/**
	 * Slope from the previous call; a positive-then-non-positive pair marks a peak, and a
	 * negative-then-non-negative pair marks a valley.
	 */
	float onceXielvPow = 0;
	int statueB = 0;
	int statueC = 0;
	int statueD = 0;
	int seqCount = 0;
	int onceSeq = 0;// 记录上一个点的seq
	int count =0;
	boolean flag =false;
	
	VECTOR_DIRPow dirPow;
	
	long startTime =0L;
	long time2 =0L;
	long time3 =0L;
	long time4 =0L;
	long time5 =0L;
	long time6 =0L;
	long time7 =0L;
	String txt="";

	@Override
	public void setMovementCount(int count) {
		actNum = count;
	}
	
	DecimalFormat decimalFormat=new DecimalFormat("0.0");
	boolean isf = true;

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
		float accAnd = pd.getAccAnd();

		float deltaAccow = accAnd - onceAccNew;
		// 判断峰值升序还是降序
		if (deltaAccow > 0) {
			dirPow = VECTOR_DIRPow.UP;
		} else {
			dirPow = VECTOR_DIRPow.DOWN;
		}
		// Only the x and z gyro axes are checked, with different limits (160 and 130).
		if (x_gyro > 160 || x_gyro < -160 || z_gyro > 130 || z_gyro < -130) {
			this.start();
			System.out.println("重头开始。角速度太大");
		}
		//前一个点是上升所以到达的合加速度
		if (accAnd > 110	&& dirPow == VECTOR_DIRPow.UP && statueA == 0 ) {
			System.out.println("找到合加速度超过阈值点111：" + seq);
			statueA = 1;
			startTime =time;
		}
		
		//在一段时间后找到下降的点就操作
		if (statueA == 1 && statueB == 0 && deltaAccow <= 0 && onceXielvPow> 0) {
			System.err.println("222与111之间的时间差"+(time - startTime));
			time2 = time;
			System.out.println("找到极大值222：" + seq);	
			statueB = 1;	

		}
		
		if (statueB == 1) {
			// The fall below 95 must come 180–700 ms after the peak. Too early restarts the cycle,
			// and so does reaching 700 ms without such a fall.
			if (time - time2 < 700) {
				if (accAnd < 95	&& dirPow == VECTOR_DIRPow.DOWN) {
					time3 =time;
					System.err.println("333与222之间的时间差"+(time3-time2));
					if(time3-time2 >180){
						System.out.println("找到向下的超过阈值点333：" + seq);
						statueB = 2;
					}else {
						this.start();
						System.out.println("重头开始333："+seq);
					}
				}
			}else {
				this.start();
				System.out.println("222后一直找不到333，时间太长："+seq);
			}
		}

		
		if (statueB == 2 && statueC == 0) {
			if (deltaAccow >= 0 && onceXielvPow < 0) {
				time4 = time;
				System.err.println("444与333之间的时间差"+(time4-time3));
				System.out.println("找到极小值444："+seq);
				statueC = 1;
			}

		}

		if (statueC == 1 ) {
			if (accAnd > 105	&& dirPow == VECTOR_DIRPow.UP) {
			time5 = time;
			System.err.println("555与444之间的时间差"+(time5-time4));
			// The rise must come more than 140 ms after the valley, otherwise the cycle restarts.
			if(time5-time4 >140){
				System.out.println("找到极小值后找到向上的超过阈值点555："+seq);
				statueC = 2;
			}else {
				this.start();
				System.out.println("重头开始555："+seq);
			}
			
		}
		}
		
		
		
		// Setting statueC to 3 stops this second-peak test from firing again once statueD is 1.
		if(statueC ==2 && statueD == 0 && deltaAccow <=0  && onceXielvPow> 0){
			time6 = time;
			System.err.println("666与555之间的时间差"+(time6-time5));
			if(time6-time5 >80){
				System.out.println("找到极大值666："+seq);
				statueC = 3;
				statueD = 1;
			}else {
				this.start();
				System.out.println("重头开始666："+seq);
			}
		}
		
		if (statueD == 1) {

		if (dirPow == VECTOR_DIRPow.DOWN && !flag) {
				seqCount = seq;
				if ((seqCount - onceSeq == 1) ) {
					count++;
				}				
				// seqCount与oncSeq相同或差距太大忽略
			}	
		
			if(count>=3 ){
				System.out.println("找到向下的连续的点777：" + seq);
				time7 =time;
				System.err.println("777与666之间的时间差"+(time7-time6));
				if(time7-time6 >90){
					flag= true;
					statueD = 2;
				}else {
					this.start();
					System.out.println("重头开始777");
				}
			}
		}
		
		// These run before the completion check, so a counted sample still becomes the previous
		// sample for the next call.
		onceSeq = seqCount;
		onceAccNew = accAnd;
		onceXielvPow = deltaAccow;


				
		// The duration runs from the first rise to the third falling sample: over 3200 ms is error
		// 2, under 1500 ms is error 1, otherwise 0.
		if(statueD ==2){
			realNum++;
			error =0;
			System.out.println(time7-startTime+"时间差");
			if(time7-startTime >3200){
				System.err.println("动作太慢了");
				txt="动作太慢了";
				error=2;
			}else if(time7-startTime <1500){
				System.err.println("动作太快了");
				txt="动作太快了";
				error=1;
			}else {
				txt =  "zhengchang";
			}
			actNum++;
			System.out.println("计数"+actNum);
			this.start();	
			return new ActTrainingRecord(actNum,error, System.currentTimeMillis(), realNum);
		}

		return null;
	}

	// 重置识别状态
	public void start(){
		// Leaves onceSeq, seqCount, the stored times and the previous-sample values as they are,
		// so slope tracking continues across restarts.
		statueA = 0;
		statueB = 0;
		statueC = 0;
		statueD = 0;
		count =0;
		flag= false;
	}

	/**
	 * Formats the current day of month, hour and minute as six digits, e.g. "051407".
	 */
	public static String getRandNum() {
		Calendar calender = new GregorianCalendar();
		SimpleDateFormat sdf = new SimpleDateFormat("ddHHmm");
		return sdf.format(calender.getTime());
	}

}
