/*
 * Counts repetitions of a movement from sensor packets fed one at a time to addPoint, returning a
 * record only when a repetition completes. Each packet's summed y/z gyro magnitude and
 * acceleration are smoothed with 8-sample moving averages, and the gyro average is also detrended
 * against a low-pass baseline. The slope direction and zero crossings of these signals drive
 * staged checkpoints (statueA, statueB, statueC/statueD, statueE) that must be passed in order
 * within time limits. While the first and second halves run, the code collects gyro averages and
 * an integrated displacement estimate. At the last checkpoint the second-half gyro sum decides
 * whether the repetition counts and which error code it carries, and start() then resets the
 * stages.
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

public class QushenService extends Algorithm {
	
	public List<String> jidaData;
	public Vector<Point> listPoint;
	public List<Point> listPointFreeze;
	public List<Point> listPointCount;
	public List<Point> listPointChuli;
	/**
	 * Reference level for the smoothed acceleration; the half-movement integrators use its
	 * difference from accCount as net acceleration.
	 */
	static double g = 11.0;
	static float[] gravityg = new float[3];
	
	public static final int points = 1000;
	public static final int pointPage = 100;
	public static final int pointPreSilderNumber = 1;
	/**
	 * Window lengths of the three moving averages; a larger window smooths more but delays every
	 * threshold crossing.
	 */
	public static final int pinghua=8;
	public static final int pinghuaNew=8;
	public static final int pinghuaAcc=8;
	
	/**
	 * Sliding windows. The first call fills each with copies of the first sample, and after that
	 * one value is removed and one added per packet, so each holds exactly eight values.
	 */
	List<Float> oulaPinghua = new ArrayList<Float>();
	List<Float> oulaPinghuaAcc = new ArrayList<Float>();
	List<Float> oulaPinghuaNew = new ArrayList<Float>();
	/**
	 * Previous-packet values; their differences with the current values give the slopes.
	 */
	float onceAbsAndNew = 0.0f;
	float oncePowAndNew = 0.0f;
	/**
	 * Stage of the first half: 0 waits for onset, 1 means onset was seen, 2 means the rise passed
	 * its thresholds.
	 */
	int statueA = 0;
	long startLong = 0;
	long startTime;
	long startTime1;
	long middleTime = 0L;
	long startTemp;//标记当前时间
	int statueB = 0;
	int statueC = 0;
	int statueD = 0;
	int statueE = 0;
	int actNum =0;
	int error=0;
	int realNum=0;
	float onceXielvPow = 0.0f;
	float onceXielvAbs = 0.0f;
	float onceAcc = 0.0f;
	float gravity = 0.0f;
	/**
	 * Low-pass weight. The baseline keeps 60% of its old value, so with baseline 0 and input 50 it
	 * becomes 20.
	 */
	final float alphaAbs = 0.6f;
	final int XIEVALUE_1=1;
    final int VALUE_2=7;
    final int VALUE_3=-3;
    final int VALUE_4=4;
    final float VALUE_5=-6.5f;
    final int TIME_OUT_VALUE=2000;
    final int TIME_OUT_VALUE1=2500;
    final int TIME_OUT_VALUE3=3000;
    final int TIME_OUT_VALUE5=3200;
    final int TIME_OUT_VALUE6=3300;
    final int TIME_OUT_VALUE7=3300;
    final int TIME_OUT_VALUE8=4000;
    final int GYRO_VALUE=90;
    final int VALUE_YUAN_1=65;
    final int VALUE_YUAN_2=80;
    final int TIME_VALUE=550;
    boolean acc1Flag = false;
    boolean acc2Flag = false;
    List<Float> gyroLists = new ArrayList<Float>();
    List<Float> gyro2Lists = new ArrayList<Float>();
    float gyros = 0.0f;
    float gyrosEnd = 0.0f;
    /**
     * Zero crossings of the detrended gyro signal since the last reset. Each later stage rejects
     * the movement when this exceeds its own limit (1, 2, 3, then 4).
     */
    int count = 0;
    List<Double> accG  = new ArrayList<Double>();
    List<Double> accG2  = new ArrayList<Double>();
    double v0 = 0;
    final float alphaAcc = 0.8f;
    double startS = 0.0;
    double endS = 0.0;
    int countNum = 0;
    int countUPNum = 0;
    boolean flagUp = false;
    boolean flagInal = false;
    boolean flagAccUp = false;
    DecimalFormat decimalFormat;
    long endTime;
	MovementRecognitionFour movementR;

	VECTOR_DIR dir;
	VECTOR_DIRPow dirPow;
	VECTOR_DIRXielv dirXielv;
	enum VECTOR_DIR {
		UP, DOWN;
	}
	enum VECTOR_DIRPow {
		UP, DOWN;
	}
	enum VECTOR_DIRXielv {
		UP, DOWN;
	}
	public QushenService() {
		decimalFormat=new DecimalFormat("0.0");
	}
	
	boolean isf = true;

	
	@Override
	public void setMovementCount(int count) {
		// Seeds the counter so that returned repetition numbers continue from the caller's count.
		actNum=count;
	}

	
	@Override
	public ActTrainingRecord addPoint(PackageData pd) {
		//实时判断动作//每次进来都是新数据
		float ax = pd.getX_accel();
		float ay = pd.getY_accel();
		float az = pd.getZ_accel();
		float gx = pd.getX_gyro();
		float gy = pd.getY_gyro();
		float gz = pd.getZ_gyro();
		long time = pd.getTime();
		int num = pd.getSeq();//数据包序号

		double Accdata = pd.getResultantAcc();
		float gyl = Math.abs(gy) + Math.abs(gz);
		
		//先取绝对值的移动平均
		while (oulaPinghua.size() < pinghua) {
			oulaPinghua.add(gyl);
		}
		float sum=0;
		float gyroPinghua = 0;
		if (oulaPinghua.size() == pinghua) {
			for(int i=0;i<oulaPinghua.size();i++){
				sum+=oulaPinghua.get(i);
			}
			// The average is taken before the current sample enters the window, so after the first
			// call it lags by one packet.
			gyroPinghua = sum/oulaPinghua.size();
			oulaPinghua.remove(0);
			oulaPinghua.add(gyl);
		}
		
	    //取绝对值的新增量
				  
		//绝对值的平滑的滤波
		float	pow = pd.getPowAndNew();
		gravity = alphaAbs * gravity + (1-alphaAbs) * gyroPinghua;
		// Deviation from the baseline: with baseline 0 and gyroPinghua 50, gravity becomes 20 and
		// the deviation is 30.
		float gyroPinghuaNew = gyroPinghua - gravity;
		while (oulaPinghuaNew.size() < pinghuaNew) {
			oulaPinghuaNew.add(gyroPinghuaNew);
		}
		float sums=0;
		float gyroPinghuaNewPinghua = 0; 
		if (oulaPinghuaNew.size() == pinghuaNew) {
			for(int i=0;i<oulaPinghuaNew.size();i++){
				sums+=oulaPinghuaNew.get(i);
			}
			gyroPinghuaNewPinghua = sums/oulaPinghuaNew.size();
			oulaPinghuaNew.remove(0);
			oulaPinghuaNew.add(gyroPinghuaNew);

		}

		float acc5 = pd.getAcceleration();
		
		while (oulaPinghuaAcc.size() < pinghuaAcc) {
			oulaPinghuaAcc.add(acc5);
		}
		float sum2 = 0;
		float accCount = 0;
		if (oulaPinghuaAcc.size() == pinghuaAcc) {
			for(int i=0;i<oulaPinghuaAcc.size();i++){
				sum2+=oulaPinghuaAcc.get(i);
			}
			accCount = sum2/oulaPinghuaAcc.size();
			oulaPinghuaAcc.remove(0);
			oulaPinghuaAcc.add(acc5);
		}
		
		
		// Slopes against the previous packet; a slope of exactly zero counts as DOWN.
		float rateAbs = gyroPinghuaNewPinghua - onceAbsAndNew;
		if (rateAbs > 0) {
			dir = VECTOR_DIR.UP;
		} else {
			dir = VECTOR_DIR.DOWN;
		}
		
		float ratePow = pow - oncePowAndNew;
		if(ratePow > 0){
			dirPow =  VECTOR_DIRPow.UP;
		}else{
			dirPow =  VECTOR_DIRPow.DOWN;
		}
		
		
		double accCountNew = accCount - onceAcc;
		if(accCountNew > 0){
			dirXielv =  VECTOR_DIRXielv.UP;
		}else{
			dirXielv =  VECTOR_DIRXielv.DOWN;
		}
		// onceAcc is updated here, but the other previous values are only updated after all stage
		// checks have run.
		onceAcc = accCount;
		
		// First-half integration: v0 += (g - accCount) * 0.05, and each step adds 0.05*v0 +
		// 0.00125*Accdata, clipped at zero. With accCount 10 and v0 0, v0 becomes 0.05.
		if(acc1Flag) {
			gyroLists.add(gyroPinghua);
			double netAcc = g - accCount;//抵消重力以后的加速度
			v0 = v0 + netAcc * 0.05f;
			double as = 0.05f * v0 + 0.00125f * Accdata;
			if(as < 0) {
				as = 0;
			}
			accG.add(as);
		}
		
		if(acc2Flag) {
				gyro2Lists.add(gyroPinghua);
				// The second half integrates with the opposite sign, and v0 carries over from the
				// first half without a reset.
				double netAcc = accCount - g;//抵消重力以后的加速度
				v0 = v0 + netAcc * 0.05f;
				double as = 0.05f * v0 + Accdata * 0.00125f;
				as = (as < 0) ? 0 : as;
				accG2.add(as);
		}
		
		
		// A pow value above 123 resets all stages on every such packet.
		if(pow > 123.0f) {
			System.out.println("===");
			start();
		}
		if(statueA == 0) {

			if(!flagAccUp) {
				
				// Onset needs three falling samples below 10.2. If three rising samples above 10.5
				// come first, the movement is treated as reversed and reset.
				if(dirXielv ==  VECTOR_DIRXielv.DOWN && accCountNew < -0.05  && accCount < 10.2) {//值刚开始是呈现下降的
					countNum++;
				}
				
				if(dirXielv ==  VECTOR_DIRXielv.UP && accCountNew > 0.08  && accCount > 10.5) {//刚开始是呈现上升的
					countUPNum++;
				}
				
				if(countUPNum >= 3) {//判断该次的动作是不是只是一个反举
					flagUp = true;
					System.out.println(num+"up该动作做反了"+accCount);
					start();
				}
				if(countNum >= 3 && !flagUp) {//将第一次波峰点屏蔽掉
					flagAccUp = true;
					System.out.println("满足刚开始是向下的，正常动作");
				}
			}
			//加上绝对值一直是向上的情况:屏蔽掉向下蹲的情况（用于屏蔽ABS的值一直向上的情况）
			if(!flagInal) {
				// The detrended gyro signal must be positive and rise by more than 0.5 within one
				// packet.
				if(gyroPinghuaNewPinghua > 0 && dir == VECTOR_DIR.UP && rateAbs >0.5) {
					System.out.println("满足abs的斜率>10并且呈向上的曲线 111 "+num);
					flagInal = true;
				}
			}
			// Both onset conditions met: the start time is marked, the first-half buffers are
			// cleared and integration begins.
			if(flagAccUp && flagInal) {
				startTime1 = time;
				startLong = time;
				statueA = 1;
				gyroLists.clear();
				accG.clear();
				v0 = 0.0;
				acc1Flag = true;
			}
			
		}
		
		if(statueA == 1) {
			
			// A drop to zero or below returns to stage 0. The onset flags stay set, so the next
			// packet re-enters stage 1 with a new start time.
			if(gyroPinghuaNewPinghua <= 0) {
				statueA = 0;
				count = 0;
			}
			
		}


		// 过零点计数，否则检查整体超时
		if(statueA != 0) {
				// A sign change or an exact zero counts as a crossing. The 3000 ms timeout from
				// startLong is only checked on packets with no crossing.
				if(gyroPinghuaNewPinghua == 0 || ((gyroPinghuaNewPinghua >= 0) && (onceAbsAndNew < 0)) ||
						((gyroPinghuaNewPinghua <= 0) && (onceAbsAndNew > 0))) {
					count++;
					System.out.println(count+" 0点个数"+num);
				} else if(time - startLong > TIME_OUT_VALUE3) {
					start();
					System.out.println("====0dain"+num);
				}
		}
		
		if(statueA == 1) {
			// Moves to stage 2 when the deviation exceeds 7, the smoothed value exceeds 65 and the
			// signal is rising, with at most one crossing; otherwise the stage times out after
			// 2000 ms.
			if(gyroPinghuaNewPinghua > VALUE_2 && gyroPinghua > VALUE_YUAN_1 && dir == VECTOR_DIR.UP) {
				if(count <= 1) {
					startTemp = time;
					statueA = 2;
					System.out.println("abs>阈值点 且abs斜率呈上升趋势 且 pow呈下降趋势2222 "+num);
				}else {
					start();
				}
				
			}else {
				if(time - startTime1 > TIME_OUT_VALUE) {
					start();
				}
			}
		}
		
		if(statueA == 2 && statueB == 0) {
			// A peak is found when the slope turns from positive to zero or negative.
			if(rateAbs <= 0 && onceXielvAbs > 0) {
				if(count <= 1) {
					statueB = 1;
					System.out.println("abs的极大值点且pow呈向下曲线333 "+num);
				}else {
					start();
				}
			}else {
				if(time - startTemp > TIME_OUT_VALUE1) {
					start();
				}
			}
		}
		//有一个波峰的时候，下蹲到最低点
		if(statueB == 1&&gyroPinghuaNewPinghua < VALUE_3 && dir == VECTOR_DIR.DOWN ){//计算ABS的斜率下降了
			if(count <= 2) {
				statueB = 2;
				System.out.println("abs<阈值点且ABS呈向下的曲线 444 "+num);
			}else {
				start();
			}

		}
		
		//找到并行的最小值
		if(statueB == 2) {
			
			if(statueC == 0) {
				// The troughs of the deviation and of pow are tracked independently, and both are
				// needed before the first half ends. A trough reached less than 550 ms after onset
				// resets everything.
				if(rateAbs >= 0 && onceXielvAbs < 0) {
					statueC = 1;
					System.out.println("找到ABS的极小值点555 "+num);
					middleTime = time;
					
					if((time - startLong) < TIME_VALUE) {
						start();
						System.out.println("====chong"+(middleTime-startLong));
					}
					
				}
			}
			
			if(statueD == 0) {
				if(ratePow >= 0 && onceXielvPow < 0) {
					statueD = 1;
					System.out.println("找到pow的极小值点bingxing555 " +num);
				}
			}
			
		}
		//同时满足555
		if(statueC == 1 && statueD == 1 && statueE == 0) {
			if(statueB == 2) {
				System.out.println("==="+count);
				if(count <= 2) {
					statueB = 3;
					
					System.out.println("同时满足666 "+num);
					
					acc1Flag = false;
					accG2.clear();
					gyro2Lists.clear();
					acc2Flag = true;
					
					System.out.println(gyroLists.size()+"gyroLists的长度");
					float sum0 = 0.0f;
					for(int a = 0; a < gyroLists.size() ; a++) {
						sum0 += gyroLists.get(a);
					}
					// Scaled gyro sum: 40 samples of 50 give 2000 * 0.071625 = 143.25.
					gyros = (float) (Math.abs(sum0) * 0.071625);
					System.out.println("角速度积分中间点"+gyros);
					
					
					System.out.println(gyroLists.size()+"gyroLists的长度");
					startS = 0.0;
					double sum1 = 0.0f;
					for(int a = 0; a < accG.size() ; a++) {
						sum1 += accG.get(a);
					}
					// The displacement estimate is the sum of the steps times 100.
					startS = sum1 * 100;
					System.err.println("前半段位移是"+startS);
					gyroLists.clear();
					accG.clear();
				}else {
					start();
				}
			}
		}
		
		//判断最高点
		if(statueB == 3 && statueE == 0) {
			// The second rise needs a deviation above 4, a smoothed value above 80, a rising gyro
			// signal and falling acceleration. Its timeout counts from the stage-2 entry time
			// (startTemp).
			if(gyroPinghuaNewPinghua > VALUE_4 && gyroPinghua > VALUE_YUAN_2 && dir == VECTOR_DIR.UP && dirXielv == VECTOR_DIRXielv.DOWN){
				System.out.println("----------------"+count);
				if(count <= 3) {
					statueE = 1;
					System.out.println("找到ABS大于阈值点且ABS呈向上的曲线且pow呈向上的曲线777 "+num);
				}else {
					start();
				}
			}else {
				
				if(time - startTemp > TIME_OUT_VALUE7) {
					start();
				}
			}
		}
		
		if(statueE == 1) {
			if(rateAbs <= 0 && onceXielvAbs >0) {
				if(count <= 3) {
					statueE = 2;
					System.out.println("找到极大值后888 "+num);
				}else {
					start();
				}
			}else {
				
				if(time - startTemp > TIME_OUT_VALUE7) {
					start();
				}
			}
		}
		
		if(statueE == 2) {
			System.out.println(gyroPinghuaNewPinghua+"="+dir+"="+num+"==="+(time - startTemp));
			// Completion needs a deviation below -6.5 while falling. Finishing less than 400 ms
			// after the trough resets instead.
			if(gyroPinghuaNewPinghua < VALUE_5 && dir == VECTOR_DIR.DOWN ){//计算ABS的斜率下降了
				System.out.println("abs<阈值点且ABS呈向下的曲线 且pow呈向上的曲线999 "+num );
				endTime = time ;
				if(count <= 4) {
					if(time - middleTime < 400) {
						start();
					}else {
						statueE = 3;
						
						acc2Flag = false;
						
						System.out.println(gyro2Lists.size()+"gyro2Lists的长度");
						float sum0 = 0.0f;
						for(int a = 0; a < gyro2Lists.size() ; a++) {
							sum0 += gyro2Lists.get(a);
						}
						gyrosEnd = (float) (Math.abs(sum0) * 0.071625);
						System.out.println("角速度积分结束点"+gyrosEnd);
						
						
						endS = 0.0;
						double sum1 = 0.0f;
						for(int a = 0; a < accG2.size() ; a++) {
							sum1 += accG2.get(a);
						}
						endS = sum1 * 100;
						System.out.println("后半段位移："+endS);
						
						gyro2Lists.clear();
					}
					
				}else {
					start();
				}
			}else {
				
				if(time - startTemp > TIME_OUT_VALUE8) {
					start();
				}
			}
		}
		
		onceXielvAbs = rateAbs;
		onceXielvPow = ratePow;
		onceAbsAndNew = gyroPinghuaNewPinghua;
		oncePowAndNew = pow;
		
		
		if(pd.getHand() == 1) {
			new Point(pd.getX_accel(), pd.getY_accel(), pd.getZ_accel(), pd.getX_gyro(),
					pd.getY_gyro(), pd.getZ_gyro(), pd.getTime(), 0, 0, pd.getAcceleration(),
					pd.getSeq(), pd.getYuanshiString(), "", "0",pd.getPowAndNew(),pd.getTemp1(), pd.getTemp2());
		}
			
		if(statueE == 3) {
			System.err.println(gyrosEnd+"fudu");
			// A gyrosEnd of 90 or less discards the repetition without returning a record.
			if(gyrosEnd > GYRO_VALUE) {
				count = 0;
				actNum++;
				realNum++;
				error = 0;
				System.err.println("个数相加"+actNum + " "+num);

				// Later checks overwrite earlier ones. For example, a duration of 2500 ms with
				// gyrosEnd 150 gives error 3, while a duration above 4000 ms always ends with
				// error 2.
				if (((endTime - startLong) < TIME_OUT_VALUE)) {
					System.err.println("动作太快");
					error = 1;
				}else {
					if(gyrosEnd < GYRO_VALUE+70) {
						System.err.println("幅度不够");
						error = 3;
					}
				}
				if(((endTime - startLong) > TIME_OUT_VALUE8)) {
					System.err.println("动作太慢");
					error = 2;
				}else {
					if(gyrosEnd > GYRO_VALUE+180) {
						System.err.println("幅度太大");
						error = 4;
					}
				}
				start();
				return new ActTrainingRecord(actNum,error,System.currentTimeMillis(),realNum);

			}else {
				System.err.println("幅度不够");
				start();
			}
		}
		
		return null;
		
	}
	
	/**
	 * Resets only the stages, counters and onset flags. The smoothing windows, baseline, previous
	 * values, v0 and integration flags persist across repetitions.
	 */
	public void start() {
		statueA = 0;
		statueE = 0;
		statueB = 0;
		statueC = 0;
		statueD = 0;
		
		count = 0;
		countUPNum = 0;
		countNum = 0;
		
		flagUp = false;
		flagInal = false;
		flagAccUp = false;

	}
	
    /**
     * Current day, hour and minute as six digits in the pattern ddHHmm.
     */
    public static String getRandNum(){
    	return new SimpleDateFormat("ddHHmm").format(new GregorianCalendar().getTime());
    }


	enum MOVEMENT_RECOGNITION_STATE {
		XIEVALUE_1,
		VALUE_2,
		VALUE_3,
		VALUE_4,
		VALUE_5, 
		TIME_OUT_VALUE,
		TIME_OUT_VALUE1,
		
		TIME_OUT_VALUE3,
		TIME_OUT_VALUE5,
		TIME_OUT_VALUE6, 
		TIME_OUT_VALUE7,
		TIME_OUT_VALUE8,
		
		GYRO_VALUE,
		VALUE_YUAN_1,
		VALUE_YUAN_2,
		
		TIME_VALUE 
	}


	
}
