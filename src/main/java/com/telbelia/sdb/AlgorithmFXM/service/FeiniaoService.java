/*
 * Counts repetitions of a motion from sensor packets passed one at a time to addPoint, and grades
 * each counted repetition. Each call smooths the X gyro and the acceleration magnitude over an
 * 8-sample window, then advances a state machine kept in the statue* fields: a still start, a
 * first swing, a turnaround, a second swing, and a final rest. During the swings, acceleration is
 * double-integrated into displacement lists and the smoothed gyro is collected. At the final rest
 * the summed gyro becomes gyros3 and the sample count becomes afterHalf, which grade the
 * repetition. All state lives in instance fields, so packets must reach one instance in time
 * order.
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

public class FeiniaoService extends Algorithm {
	
	/**
	 * Run lengths of consecutive samples with smoothed X gyro within ±30 and raw Y and Z gyro
	 * within ±20; all three at 2 or more means the sensor is still. One call can advance them
	 * twice when two stage blocks both run.
	 */
	int m1=0;
	int m2=0;
	int m3=0;
	
	/**
	 * 识别流程各阶段的状态量
	 */
	
	int statueA=0;
	/**
	 * Most stage codes move between 0 (waiting), 1 (active) and 2 (passed); statueH and statueG
	 * are 0/1 guards and statueR marks a gyro sign change.
	 */
	int statueB=0;
	int statueC=0;
	int statueD=0;
	int statueE=0;
	int statueH=0;
	int statueG=0;
	int statueJ=0;
	int statueF=0;
	int statueR=0;
	
	/**
	 *  以下均为各种处理定点数值以及算法数值
	 */
	
	int timeParam=600;
	/**
	 * timeParam is the least time, in PackageData time units, a swing must last before the next
	 * stage is accepted; gyroThreshold is the least gyros3 that counts.
	 */
	int gyroThreshold=40;
	
	/**
	 * 状态标志属性
	 */
	
	VECTOR_DIR dir;
	boolean statueMFlag=true;
	boolean statueNFlag=true;
	boolean flag=true;
	
	/**
	 * 状态时间戳以及一些计算量
	 */
	
	long startTime=0;
	long startTim=0;
	long tempTim=0;
	long onceTime=0;
	/**
	 * middleTime and timeTemp take the time of each sample during a turnaround; the final-rest
	 * check and the 2500 timeout are measured from them.
	 */
	long middleTime=0;
	long timeTemp=0;
	long endTime=0;
	
	/**
	 * 动作识别记录速率变化率的量
	 */
	
	double onceAcc=0;
	/**
	 * Previous sample's smoothed values, used for direction and sign-change tests; m4 latches the
	 * first X gyro sign change while a turnaround is awaited.
	 */
	double onceGyro=0;
	boolean m4=false;
	
	/**
	 *识别一次的两次时间戳
	 */
	
	long time1=0;
	/**
	 * time2 keeps the first sample with smoothed gyro above 10 in the second stage; time2Flag is
	 * re-armed at each later-cycle turnaround.
	 */
	long time2=0;
	
	Point p=null;
	MovementRecognitionFour movementR;
	
	public FeiniaoService() {
		super();
	}

	
	
	/**
	 * 时间戳记录标记
	 */
	
	boolean time1Flag=true;
	boolean time2Flag=true;
	
	
	/**
	 * 分频量与积分量点集合合集
	 */
	
	public static final int pointPage = 100;
	public static final int points = 1000;
	public static final int pinghuaGyro = 8;
	public static final int pinghua = 8;
	public static final int pointPreSilderNumber =1;
	/**
	 * Bands around gravity: a falling value below 9.5 opens a swing, a value above 10.5 marks its
	 * return.
	 */
	public static final float bigValueNew = 10.5f;
	public static final float smallValueNew = 9.5f;
	final float alphaAcc = 0.8F; // 滤波系数
	public Vector<Point> listPoint;
	public List<Point> listPointChuli;
	public List<Point> listPointCount;
	public List<Point> listPointFreeze;
	public List<String> jidaData;
	static double gravity = 9.8;
	
	
	//积分位移集合以及角速度集合
	List<Double> accG = new ArrayList<Double>();
	/**
	 * Filled one entry per sample: accG/gyroLists while acc1Flag is set, accG2/gyro2Lists while
	 * acc2Flag is set; only the second pair feeds grading.
	 */
	List<Float> gyroLists = new ArrayList<Float>();
	List<Float> gyro2Lists = new ArrayList<Float>();
	List<Double> accG2 = new ArrayList<Double>();
	boolean acc1Flag=false;
	boolean acc2Flag=false;
	/**
	 * Scales summed smoothed gyro into gyros3; e.g. a sum of 2000 gives 143.25, which counts and
	 * lies inside the 90 to 220 band.
	 */
	double Angle = 0.071625;
	/**
	 * Velocity shared by both integrations; reset to 0 at every switch between them.
	 */
	double v0 = 0;
	
	// 运动次数
	int actNum=0;
	/**
	 * actNum can be overwritten by setMovementCount and is the reported count; realNum counts only
	 * repetitions detected here.
	 */
	int realNum=0;
	@Override
	public void setMovementCount(int i) {
		actNum=i;
	}
	
	
	
	/**
	 * 瑕疵识别关键点
	 */
	int error=0;
	/**
	 * Samples in the second-swing phase: 19 or fewer flags too fast, 30 or more too slow.
	 */
	int afterHalf;
	float gyros3=0;
	float s3=0;
	
	boolean statueY=false;
	boolean flagOne=false;
	boolean flagThree=false;

	// 处理一个数据包，完成一次计数时返回训练记录，否则返回null
	@Override
	public ActTrainingRecord addPoint(PackageData pd) {
		// Returns a record only on the sample that passes grading, otherwise null.
		double x_accel, y_accel, z_accel,resultantAcc_i; 
		int sequence_n;
		long time;
		float acueelAvg = 0;
		float gyroY=0;
		float gyroZ=0;
		gyroY=pd.getY_gyro();
		gyroZ=pd.getZ_gyro();
		resultantAcc_i = pd.getResultantAcc();
		sequence_n = pd.getSeq();
		time = pd.getTime();
		float gyroAvg = 0;
		float gyro = pd.getX_gyro();
		x_accel = pd.getX_accel();
		y_accel = pd.getY_accel();
		z_accel = pd.getZ_accel();
		float ms = pd.getAcceleration();
		// The window is padded with the current value on the first call only; afterwards it holds
		// 8 values on entry, so the average covers the previous 8 samples, e.g. prior values
		// summing to 80 give 10 whatever this sample reads.
		while (oulaPinghuaGyro.size() < pinghuaGyro) {
			oulaPinghuaGyro.add(gyro);
		}
		if (oulaPinghuaGyro.size() == pinghuaGyro) {
			float gyroSum = 0;
			for (int i = 0; i < oulaPinghuaGyro.size(); i++) {
				gyroSum += oulaPinghuaGyro.get(i);
			}
			gyroAvg = gyroSum / oulaPinghuaGyro.size();
			oulaPinghuaGyro.remove(0);
			oulaPinghuaGyro.add(gyro);
		}
		while (oulaPinghua.size() < pinghua) {
			oulaPinghua.add(ms);
		}
		if (oulaPinghua.size() == pinghua) {
			float acceleration = 0;
			float sum = 0;
			for (int i = 0; i < oulaPinghua.size(); i++) {
				sum = sum + oulaPinghua.get(i);
			}
			acceleration = sum / oulaPinghua.size();
			acueelAvg = acceleration;
			oulaPinghua.remove(0);
			oulaPinghua.add(ms);
		}
		/**
		 * 第一个成熟工作是运动的重要判断因素，双积分实现
		 * 发生时I,II工步会一直不断积分量
		 */
		if(acc1Flag){
			// Fixed 0.05 step: v grows by (a−9.8)·0.05 and s = v·0.05 + 0.00125·a, 0.00125 being
			// 0.5·0.05²; negative displacement is clamped to 0.
			v0 = v0 +(acueelAvg-gravity)*0.05F;
			double s0 = v0*0.05F+0.00125F*resultantAcc_i;
			if(s0<0){
				s0=0;
			}
			accG.add(s0);
			gyroLists.add(gyroAvg);
		}
		/**
		* 第二个成熟工作用来计算关键点，双积分实现
		 * 发生时I工步会一直不断积分量
		*/
		if(acc2Flag){
			// Gravity minus acceleration here, so readings below 9.8 build positive velocity; the
			// magnitude is stored.
			v0 = v0 +(gravity-acueelAvg)*0.05F;
			double s0 = v0*0.05F+resultantAcc_i*0.00125F;
			accG2.add(Math.abs(s0));
			gyro2Lists.add(gyroAvg);
		}
		/**
		 * 此部分功能为第一类识别工步
		 * 不论发生时I,II还是III工步
		 */
		if(statueA==0||statueC==1||statueE==1||statueJ==1){
			if(gyroAvg>=-30&&gyroAvg<=30){
				m1++;
			}else{
				m1=0;
			}
			if(gyroY>=-20&&gyroY<=20){
				m2++;
			}else{
				m2=0;
			}
			if(gyroZ>=-20&&gyroZ<=20){
				m3++;
			}else{
				m3=0;
			}
			if(m1>=2&&m3>=2&&m2>=2&&statueA==0){
				System.out.println("****************一静止**************"+sequence_n);
				statueB=1;
				statueA=1;
				startTime=time;
				statueH=0;
				statueG=0;
				flagOne=true;
			}
			if(m4==false){
				// A zero reading on either side counts as no sign change.
				if((onceGyro>0&&gyroAvg<0||onceGyro<0&&gyroAvg>0)&&(statueC==1||statueJ==1)){
					m4=true;
				}
			}
			if(m4){
				if(statueC==1||statueJ==1){
					middleTime=time;
					timeTemp=time;
					if(statueC==1){
						// E.g. startTime 1000 and time 1700 gives 700 > 600; with acceleration 9.9
						// above 9.5 the first swing ends, otherwise statueC stays 1 and later
						// samples retry.
						if(time-startTime>timeParam){
							System.out.println("****************二静止1**************"+sequence_n+" =========="+acueelAvg);
							if(acueelAvg>smallValueNew){
								statueB=2;
								statueR=0;
								statueD=1;
								statueC=2;
								statueH=0;
								statueG=0;
								m4=false;
								statueNFlag=true;
								statueMFlag=true;;
								flag=true;
								acc1Flag=false;
								acc2Flag=true;
								v0=0;
								for(int k=0;k<accG.size();k++){
									accG.get(k);
								}
								for(int k=0;k<gyroLists.size();k++){
									gyroLists.get(k);
								}
								accG.clear();
								gyroLists.clear();
							}else{
								statueC=1;
							}
						}else{
							statueC=1;
						}
					}else if(statueJ==1){
						flagOne=false;
						timeTemp=time;
						// Later cycles measure from endTime, the last final rest, and need
						// acceleration above 10.5.
						if(time-endTime>timeParam){
							if(acueelAvg>bigValueNew){
								System.out.println("****************二静止2**************"+sequence_n+"---------------------- "+acueelAvg);
								statueB=2;
								statueR=0;
								statueD=1;
								statueJ=2;
								statueH=0;
								statueG=0;
								time2Flag=true;
								m4=false;
								statueNFlag=true;
								statueMFlag=true;;
								flag=true;
								acc1Flag=false;
								acc2Flag=true;
								v0=0;
								for(int k=0;k<accG.size();k++){
									accG.get(k);
								}
								for(int k=0;k<gyroLists.size();k++){
									gyroLists.get(k);
								}
								accG.clear();
							}else{
								statueJ=1;
							}
						}else{
							statueJ=1;
						}
					}
				}
			}
			if(onceGyro>0&&gyroAvg<0||onceGyro<0&&gyroAvg>0){
				statueR=1;
			}
			// The final rest needs stillness or a gyro sign change, at least 600 after the
			// turnaround.
			if((m1>=2&&m3>=2&&m2>=2||statueR==1)&&statueE==1){
				flagThree=false;
				startTim=time;
				endTime=time;
				if(time-middleTime>timeParam){
					System.out.println("****************三静止**************"+sequence_n);
					statueR=0;
					statueE=2;
					statueB=1;
					statueF=1;
					statueY=false;
					statueQ=false;
					acc2Flag=false;
					acc1Flag=true;
					afterHalf=gyro2Lists.size();
					float afterTimeAcc=0;
					/**
					 * 进行瑕疵识别
					 */
					for(int m=0;m<accG2.size();m++){
						afterTimeAcc=(float) (afterTimeAcc+accG2.get(m));
					}
					s3=afterTimeAcc*100;
					accG2.clear();
					float afterTimeGyro=0;
					gyros3=0;
					for(int n=0;n<gyro2Lists.size();n++){
						afterTimeGyro=afterTimeGyro+gyro2Lists.get(n);
					}
					// Direction is dropped, so swings either way give a positive gyros3.
					gyros3=(float) (Math.abs(afterTimeGyro)*Angle);
					gyro2Lists.clear();
				}else{
					System.out.println("shijainbugou2=========");
					statueE=1;
					statueR=0;
				}
			}
		}

		// On the first call onceAcc is 0, so the direction is UP; an unchanged value gives DOWN.
		double accDerivation=acueelAvg -onceAcc;
		double gyroDerivation=gyroAvg -onceGyro;
		/**
		 * 计算量法变化方向
		 */
		if(accDerivation>0){
			dir = VECTOR_DIR.UP;
		}else{
			dir = VECTOR_DIR.DOWN;
		}

		onceAcc = acueelAvg;
		/**
		 * III工步中第一动作工步识别运动中第一个动作来往的动作，边进行关键点识别
		 */
		if(statueB==1&&statueE!=2){
			if(gyroAvg>=-30&&gyroAvg<=30){
				m1++;
			}else{
				m1=0;
			}
			if(gyroY>=-20&&gyroY<=20){
				m2++;
			}else{
				m2=0;
			}
			if(gyroZ>=-20&&gyroZ<=20){
				m3++;
			}else{
				m3=0;
			}
			// Until integration starts, each still sample moves startTime forward, so the 600
			// minimum counts from the last rest.
			if(m1>=2&&m3>=2&&m2>=2&&acc1Flag==false){
				startTime=time;
			}
			if(Math.abs(gyroDerivation)>3){
				if(time1Flag){
					time1=time;
					time1Flag=false;
				}
				// A falling dip to 9.5 or less, with gyro change above 3, starts the first swing
				// and its integration.
				if(acueelAvg<=smallValueNew&&statueH==0&&dir==VECTOR_DIR.DOWN){
					System.out.println("第"+"一个动作判断超过阈值点"+sequence_n);
					acc1Flag=true;
					v0=0;
					statueC=1;
					statueG=1;
				}
				// A rise above 12 before any dip returns the machine to waiting for rest.
				if(acueelAvg>12&&statueG==0&&dir==VECTOR_DIR.UP){
					statueH=1;
					statueA=0;
				}
			}
		}
		/**
		 * 检测关键点最后一个是否来临
		 */
		if(statueD==1){
			statueR=0;
			// Acceleration must return above 10.5 while falling, then a gyro burst above 30 opens
			// the final-rest wait; if not within 2500 of the turnaround, everything restarts.
			if(acueelAvg>bigValueNew&&statueG==0&&dir==VECTOR_DIR.DOWN){
				statueY=true;
			}
			if(statueY){
				System.out.println(sequence_n+"===");
				if(Math.abs(gyroAvg)>30){
					statueH=1;
					statueE=1;
					statueD=2;
				}else if(time-timeTemp>2500){
					statueA=0;
					System.out.println("从头开始"+1);  
					statueE=0;
					statueD=0;
					statueJ=0;
				}
			}else if(time-timeTemp>2500){
				statueA=0;
				System.out.println("从头开始"+2);  
				statueE=0;
				statueD=0;
				statueJ=0;
			}
		}
		/**
		 * III工步中ii工步识别运动中第二个动作来往的动作，边进行关键点识别
		 */
		if(statueB==1&&statueE==2){
			if(statueJ==0){
				if(gyroAvg>=-30&&gyroAvg<=30){
					m1++;
				}else{
					m1=0;
				}
				if(gyroY>=-20&&gyroY<=20){
					m2++;
				}else{
					m2=0;
				}
				if(gyroZ>=-20&&gyroZ<=20){
					m3++;
				}else{
					m3=0;
				}
				// Each still sample restarts integration from zero.
				if(m1>=2&&m3>=2&&m2>=2){
					accG.clear();
					gyroLists.clear();
					acc1Flag=true;
					v0=0;
					flagThree=true;
					tempTim=time;
				}
			}
			if(gyroAvg>10&&time2Flag){
				time2=time;
				time2Flag=false;
			}
			// statueF becomes 2 at once, so one repetition is counted one time.
			if(statueF==1){
				System.err.println(gyros3+"=====================");
				if(gyros3>gyroThreshold){
					actNum++;
					realNum++;
					statueF=2;
					System.out.println("计数"+actNum+" "+pd.getHand());
					error=0;
					// The second check overrides the first: gyros3 60 with afterHalf 35 gives
					// error 3, then 2, so 2 is returned.
					if(gyros3<90){
						System.err.println("幅度太小");
						error=3;
					}else if(afterHalf<=19){
						System.err.println("动作太快了");
						error=1;
					}
					if(gyros3>220){
						System.err.println("幅度太大");
						error=4;
					}else if(afterHalf>=30){
						System.err.println("动作太慢了");
						error=2;
					}
					return new ActTrainingRecord(actNum, error, System.currentTimeMillis(), realNum);
				}else{
					System.out.println("幅度不够");
					statueA=0;
					statueE=0;
					statueD=0;
					statueJ=0;
				}
			}
			// After grading, a falling dip below 9.5 followed by gyro above 30 opens the next
			// cycle's turnaround through statueJ.
			if(acueelAvg<smallValueNew&&dir==VECTOR_DIR.DOWN&&!statueQ){
				statueQ=true;
			}
			if(Math.abs(gyroAvg)>30&&statueQ){
				statueJ=1;
			}
		}
		// Stored last so every sign test in this call compared against the previous sample.
		onceGyro=gyroAvg;
		new Point(time, (double)acueelAvg,x_accel,y_accel,z_accel,(double)gyroAvg,(double)gyroY,(double)gyroZ,pd.getYuanshiString(),sequence_n,0,0,0,0,0,0,0,actNum);
		return null;
	}

	enum VECTOR_DIR {
		UP, DOWN
	}

	public static String getRandNum() {
		// Current day of month, hour and minute as six digits, e.g. the 5th at 09:07 gives 050907.
		SimpleDateFormat sdf = new SimpleDateFormat("ddHHmm");
		GregorianCalendar now = new GregorianCalendar();
		return sdf.format(now.getTime());
	}
	boolean statueQ=false;
	public void addPoint(Point p) {
	}
	/**
	 * Sliding windows for the acceleration and X gyro averages, filled on the first call.
	 */
	List<Float> oulaPinghua = new ArrayList<Float>();
	List<Float> oulaPinghuaGyro = new ArrayList<Float>();


	DecimalFormat decimalFormat = new DecimalFormat("0.0");
	boolean isf=true;
}
