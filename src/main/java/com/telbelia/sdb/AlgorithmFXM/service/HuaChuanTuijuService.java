/*
 * Counts repetitions of one movement from a stream of sensor samples by running a smoothed
 * acceleration signal through a staged peak/valley state machine. Each addPoint call smooths
 * accAnd over 8 samples and the gyro energy over 20 samples, then applies range checks that
 * restart the stages. It then advances statueA, statueB and statueC through rise, peak, fall below
 * a threshold, valley and rise again. Between the first rise and the valley, and between the
 * valley and the final rise, it integrates an estimated displacement, and the totals feed the
 * amplitude check. A completed cycle returns an ActTrainingRecord; every other call returns null.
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
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

public class HuaChuanTuijuService extends Algorithm {
	/**
	 * Subtracted from the square root of the smoothed accAnd during displacement integration.
	 */
	static double gravity = 9.8;
	public final static int pointPage = 100; // 一共取100个点
	public final static int pointPreSilderNumber = 1; // 前一点之间的差距
	public final static int points = 1000; // 记录的点数
	// 平滑窗口的点数
	public final static int pinghuaWPow = 8;
	public final static int pinghuaWA = 20;

	List<Float> oulaPinghuaWA = new ArrayList<Float>();
	List<Float> oulaPinghuaWPow = new ArrayList<Float>();

	public Vector<Point> listPoint;// 点缓存
	public List<String> jidaData;
	public List<Point> listPointCount;
	public List<Point> listPointChuli;
	public List<Point> listPointFreeze;

	/**
	 * Stage flags: statueA tracks rise and peak, statueB the fall below value2, statueC the valley
	 * and the final rise.
	 */
	int statueA = 0;
	int statueB = 0;
	int statueC = 0;

	/**
	 * deltaA from the previous call; a sign change against the current deltaA marks a local peak
	 * or valley.
	 */
	float onceXielv = 0;
	int count = 0;

	VECTOR_DIR dir; // 判断升序还是降序
	VECTOR_DIRPow dirPow;

	float onceAcc = 0;
	int onceSeq = 0;// 记录上一个点的seq
	int seqCount = 0;
	int breakPoint =0;
	int actNum = 0;
	int error=0;
	int realNum = 0;

	enum VECTOR_DIR {
		UP, DOWN
	}

	enum VECTOR_DIRPow {
		UP, DOWN
	}

	enum MOVEMENT_RECOGNITION_STATE {
	}

	/**
	 * Smoothed-accAnd thresholds: value1 starts a cycle, value2 is the fall threshold, value3 ends
	 * the cycle.
	 */
	int value1 = 100;
	int value2 = 83; // 判断向下值
	int value3 = 100;

	int accXNum =0;
	int accYNum =0;
	int accZNum =0;
	
	long startTime= 0;
	long endTime =0;
	
	boolean flag =false;
	boolean flag2 =false;
	
	/**
	 * accG and accG2 hold per-sample displacement steps before and after the valley; the L lists
	 * do the same from |x_accel| alone.
	 */
	List<Double> accG = new ArrayList<>();	
	List<Double> accG2 = new ArrayList<>();	
	List<Double> accGL = new ArrayList<>();	
	List<Double> accG2L = new ArrayList<>();	
	
	double v0 =0;
	double s3 =0;
	double sEnd =0;
	
	
	double s3L =0;
	double sEndL =0;
	double v0L =0;
	
	DecimalFormat decimalFormat=new DecimalFormat("0.0");
	
	@Override
	public void setMovementCount(int count) {
		actNum = count;
	}
	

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

		// The first call fills the window with 8 copies of accAnd. Later calls average the
		// previous 8 samples before shifting the current one in, so pinghuaAcc lags one sample:
		// for window [90…90,98] and new 120, the average includes 98 but not 120.
		while (oulaPinghuaWPow.size() < pinghuaWPow) {
			oulaPinghuaWPow.add(accAnd);
		}
		float pinghuaAcc = 0;
		if (oulaPinghuaWPow.size() == pinghuaWPow) {
			float avg1 = 0;
			for (int i = 0; i < oulaPinghuaWPow.size(); i++) {
				avg1 += oulaPinghuaWPow.get(i);
			}
			pinghuaAcc = avg1 / oulaPinghuaWPow.size();
			oulaPinghuaWPow.remove(0);
			oulaPinghuaWPow.add(accAnd);
		}

		// This is the sum of squared gyro rates, not their magnitude; the limits 25000, 120 and 10
		// below apply to its 20-sample average.
		double eulaAngle = (Math.pow(x_gyro, 2) + Math.pow(y_gyro, 2) + Math.pow(z_gyro, 2));
		float eulaAng = new BigDecimal(eulaAngle).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		while (oulaPinghuaWA.size() < pinghuaWA) {
			oulaPinghuaWA.add(eulaAng);
		}
		float pinghuaAng = 0;
		if (oulaPinghuaWA.size() == pinghuaWA) {
			float avg1 = 0;
			for (int i = 0; i < oulaPinghuaWA.size(); i++) {
				avg1 += oulaPinghuaWA.get(i);
			}
			pinghuaAng = avg1 / oulaPinghuaWA.size();
			oulaPinghuaWA.remove(0);
			oulaPinghuaWA.add(eulaAng);
		}
		
		
			// Integration treats each sample as a 0.05 time step: velocity gains (df −
			// gravity)·0.05, and the displacement step is v·0.05 + ½·0.05²·a, with 0.00125 =
			// ½·0.05².
			double df = Math.sqrt(pinghuaAcc);
			if(flag == true){
				v0L = v0L +(Math.abs(x_accel) * 0.05F );
	        	accGL .add(v0L * 0.05F +(Math.abs(x_accel) * 0.00125F ) ); 
				v0 += (df - gravity) * 0.05F;
	        	double adda = v0 * 0.05F  +(0.00125F * (df - gravity) );
	        	double addt;
	        	// Only the size of the step is stored, so movement in either direction adds to the
	        	// s3 sum.
	        	if(adda < 0){
	        		addt= Math.abs(adda);
	        	}else {
					addt = adda;
				}
	        	accG.add(addt); 
			}

			if(flag2 == true){
				v0L = v0L +(Math.abs(x_accel) * 0.05F );
				accG2L .add(v0L * 0.05F +(Math.abs(x_accel) * 0.00125F ) ); 
				// After the valley the sign is flipped to gravity − df, but the absolute value is
				// still what gets stored.
				v0 += (gravity - df) * 0.05F;
				double adda = v0 * 0.05F  +((gravity - df) * 0.00125F );
	        	double addt;
	        	if(adda < 0){
	        		addt= Math.abs(adda);
	        	}else {
					addt = adda;
				}
	        	
	        	
	        	accG2.add(addt); 
			}
	
		
		float deltaA = 0;
		deltaA = pinghuaAcc - onceAcc;			
		// 判断峰值升序还是降序
		if (deltaA > 0) {
			dir = VECTOR_DIR.UP;
		} else {
			dir = VECTOR_DIR.DOWN;
		}

		// Out-of-range gyro or accel values, or a high average gyro energy, return the stages to
		// zero. flag and flag2 are not touched, so integration keeps appending to the lists until
		// the next cycle start clears them.
		if (x_gyro <= -160 || x_gyro >= 160 || y_gyro <= -160 || y_gyro >= 160 || z_gyro <= -160 || z_gyro >= 160 ) {
			System.out.println("某个轴角速度在-150~150范围之外"+seq);
			statueA = 0;
			statueB = 0;
			statueC = 0;
			accXNum =0;
			accYNum =0;
			accZNum =0;
		}

		if (x_accel < -18 || x_accel > 18 || y_accel < -18 || y_accel > 18 || z_accel < -18 || z_accel > 18 ) {
			System.out.println("某个轴加速度在-18~18范围之外"+seq);
			statueA = 0;
			statueB = 0;
			statueC = 0;
			accXNum =0;
			accYNum =0;
			accZNum =0;
		}
		if(pinghuaAng > 25000){
			statueA = 0;
			statueB = 0;
			statueC = 0;	
			accXNum =0;
			accYNum =0;
			accZNum =0;
			System.err.println("重头开始-----------");
		}

		// Counts samples per axis whose magnitude falls in 15–18. Three hits on any axis, not
		// necessarily consecutive, reset the stages.
		if(x_accel>=15&&x_accel<=18 || x_accel>=-18&&x_accel<=-15){
			System.out.println("X轴加速度在15~18等范围之外" + seq);
			accXNum++;
		}
		if(y_accel>=15&&y_accel<=18 || y_accel>=-18&&y_accel<=-15){
			System.out.println("Y轴加速度在15~18等范围之外" + seq);
			accYNum++;
		}				
		if(z_accel>=15&&z_accel<=18 || z_accel>=-18&&z_accel<=-15){
			System.out.println("Z轴加速度在15~18等范围之外" + seq);
			accZNum++;
		}
		if(accXNum>=3 || accYNum>=3 || accZNum>=3){
			statueA = 0;
			statueB = 0;
			statueC = 0;	
			accXNum =0;
			accYNum =0;
			accZNum =0;
		}
		// breakPoint is cleared only when statueA enters 1, so three low-rotation samples at any
		// point since then force resets on every later call.
		if(pinghuaAng <= 10){
			breakPoint++;		
		}

		if(breakPoint>=3){
					statueA = 0;
					statueB = 0;
					statueC = 0;	
					accXNum =0;
					accYNum =0;
					accZNum =0;
		}
		// 第一状态
		if ((pinghuaAcc > value1) && (dir == VECTOR_DIR.UP) && statueA == 0) {
			statueA = 1;
			System.out.println("找到合加速度是上升曲线并且大于105 : 111:" + seq);
			count = 0;
			startTime =time;
			accG.clear();
			flag =true;
			flag2 =false;
			v0=0;
			statueB =0;
			accGL.clear();
			v0L=0;
			breakPoint=0;
		}



		// 第二状态
		if (statueA == 1 && deltaA <= 0 && onceXielv > 0 && pinghuaAcc > 108) {
			statueA = 2;
			System.out.println("找到极大值点 222===:" + seq);
			onceSeq = 0;
			count = 0;
		}

		if (statueA == 2 && statueB == 0) {
			
			if(pinghuaAng <  120){
				statueA = 0;
				statueB = 0;
				statueC = 0;	
				accXNum =0;
				accYNum =0;
				accZNum =0;
				System.err.println("重头开始");
			}
			
			// Rising samples after the peak are counted only while their seq values are
			// consecutive. With onceSeq 0, seq 40 gives count 1 and seq 41 gives count 2, which
			// sets statueB to 2 and restarts the cycle. A gap (seq 43) sets count to 0 and leaves
			// onceSeq unchanged.
			if (dir == VECTOR_DIR.UP) {
				// 升序有可能是杂点 不会打乱下标值
				System.out.println("找到上升曲线判断222后000:" + seq);
				seqCount = seq;
				System.out.println(seqCount - onceSeq + "======" + onceSeq);
				if ((seqCount - onceSeq != 1) && (onceSeq != 0)) {
					count = 0;
				}else {
					count++;
					System.out.println("=====" + count + "=" + seq);
					onceSeq = seqCount;
				}
			}
			if (count >=2) {
				statueB = 2;
			}
			// Falling below value2 before two consecutive rises moves on to valley search.
			if (statueA == 2 && pinghuaAcc < value2 && dir == VECTOR_DIR.DOWN && statueB != 2) {
				statueB = 1;
				System.out.println("找到向下的小于95的曲线555：" + seq);
			}
		}
		
	

		// statueC and flag/flag2 are kept here; only A, B, count and the axis counters are
		// cleared.
		if (statueB == 2) {
			statueA = 0;
			statueB = 0;
			count = 0;
			accXNum =0;
			accYNum =0;
			accZNum =0;
			System.out.println("在找到向下的小于95之前，找到3个以上的向上曲线，重新开始找999###" + seq);
		}
		
		
		// 第三状态B
		if (statueB == 1 && statueC == 0) {
			// Valley: integration switches to phase two, and the phase-one displacement is summed
			// and scaled ×100 into s3.
			if (deltaA >= 0 && onceXielv < 0) {
				statueC = 1;
				System.out.println("找极小值666:" + seq);

				accG2.clear();
				flag =false;
				flag2 =true;
				v0=0;
				accG2L.clear();
				v0L=0;
				
				float sum =0;
				for(int i=0;i<accG.size();i++){
					sum += accG.get(i);
				}
				s3 = sum*100;
			
				float sumL =0;
				for(int i=0;i<accGL.size();i++){
					sumL += accGL.get(i);
				}
				s3L = sumL*100;
			}
		}


		// 第四状态C
		if (statueC == 1 && pinghuaAcc > value3 && dir == VECTOR_DIR.UP) {
			statueC = 2;
			System.out.println("找合加速度>100且向上的曲线777:" + seq);
			endTime = time;

			flag2 =false;
		
			float sum =0;
			for(int i=0;i<accG2.size();i++){
				sum += accG2.get(i);
			}
			sEnd = sum*100;
		
			float sumL =0;
			for(int i=0;i<accG2L.size();i++){
				sumL += accG2L.get(i);
			}
			sEndL = sumL*100;
		}

		
		
		// Later checks override earlier ones: a cycle of 1800 ms with s3 = 20 and sEnd = 30 ends
		// with error 3, not 1. actNum continues from setMovementCount, while realNum counts only
		// this instance's detections.
		if(statueC==2){
			actNum++;
			realNum++;
			error=0;
			System.err.println(pd.getHand()+"推举计数:"+realNum+"="+seq);
			if(endTime-startTime<2000){
				System.err.println("动作太快了");
				error=1;
			}
			if(endTime-startTime>3100){
				System.err.println("动作太慢了");
				error=2;
			}
			if(sEnd <35 && s3<35){
				System.err.println("幅度不够");
				error=3;
			}
			statueA=0;
			statueB=0;
			statueC=0;
			accXNum =0;
			accYNum =0;
			accZNum =0;

			// Returning here skips the onceXielv/onceAcc update, so the next call's deltaA is
			// measured against the sample before this one.
			return new ActTrainingRecord(actNum, error, System.currentTimeMillis(), realNum);
		}
		

		onceXielv = deltaA;
		onceAcc = pinghuaAcc;

		return null;
	}


	/**
	 * Formats the current day of month, hour and minute, e.g. the 5th at 14:07 gives "051407".
	 */
	public static String getRandNum() {
		Calendar calender = new GregorianCalendar();
		SimpleDateFormat sdf = new SimpleDateFormat("ddHHmm");
		return sdf.format(calender.getTime());
	}

}
