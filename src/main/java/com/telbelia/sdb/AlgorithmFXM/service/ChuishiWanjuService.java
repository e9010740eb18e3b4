/*
 * Counts repetitions of a two-phase motion from a stream of motion samples and grades each one.
 * Each addPoint call smooths the gyro y/z magnitude and an acceleration value with eight-sample
 * windows, removes the slow part of the gyro signal, and takes slopes against the previous call's
 * values kept in fields. A chain of stage flags (statueA, statueB, statueC/statueD, statueE) must
 * then see a rise, a peak, a fall past a threshold and a trough, first for one phase and then for
 * the other, each within a timeout and a limit on zero crossings. Any failed check calls start()
 * to reset. When the chain completes, the second phase's gyro sum decides whether a record with an
 * error code is returned, so samples must arrive in time order.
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

public class ChuishiWanjuService extends Algorithm {
	
	enum VECTOR_DIR {
		UP, DOWN
	}

	enum VECTOR_DIRXielv {
		UP1, DOWN1
	}
    
	enum VECTOR_DIRPow {
		UP, DOWN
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
	
	
	MovementRecognitionFour movementR;
	
	public List<String> jidaData;
	
	// 算法1运算时所要用到的参数
	public final static int points = 1000;  //原始点的个数
	
	public final static int  pointPage  =  100;

	public final static int pointPreSilderNumber = 1; // 滑动窗口
	/**
	 * Sliding window of raw |gyro_y|+|gyro_z| values; after the first call it always holds pinghua
	 * (8) entries.
	 */
	List<Float> oulaPinghua = new ArrayList<Float>();

	VECTOR_DIR dir;

	VECTOR_DIRXielv dirXielv;
	VECTOR_DIRPow dirPow;
	
	public Vector<Point> listPoint;
	
	public List<Point> listPointFreeze;
	
	public List<Point> listPointChuli;
		
	public List<Point> listPointCount;
	
	/**
	 * Previous call's filtered abs and pow, used for slopes and updated near the end of addPoint.
	 */
	float onceAbsAndNew = 0;
	float oncePowAndNew = 0;
	
	// 当前active的状态
	int statueA = 0;
	// 第一次运动的开始时间
	long startTime1;
	
	// A达到后的时间为记录点的时间
	long startLong = 0 ;
	// B达到后的时间为记录点的时间
	long middleTime = 0 ;
	
	/**
	 * Window length; inside addPoint a local float named pinghua shadows it, so the
	 * class-qualified name is used there.
	 */
	public final static int pinghua = 8;
	/**
	 * Previous call's slopes; a peak or trough is found when the sign of the current slope differs
	 * from these.
	 */
	float onceXielvPow = 0;
	float onceXielvAbs = 0;
	float onceAcc = 0;
	float gravity = 0.0f;
	final float alphaAbs = 0.6f;

	// A达到后的时间为记录点的时间
	long startTemp;
	
	int statueB = 0;
	int statueC = 0;
	int statueD = 0;
	int statueE = 0;

	
	/**
	 * actNum can be overwritten by setMovementCount, while realNum counts only detections made
	 * here; both go into the record.
	 */
	int actNum = 0;
	int error = 0;
	int realNum = 0;
	long startTime, endTime;
	
	
	final int XIEVALUE_1 = 1;
	final int VALUE_2 = 7;
	final int VALUE_3 = -3;
	final int VALUE_4 = 7;
	final int VALUE_5 = -10;
	/**
	 * Millisecond limits on sample time: TIME_OUT_VALUE is measured from startTime1, the rest from
	 * startTemp. TIME_OUT_VALUE and TIME_OUT_VALUE7 also serve as the too-fast and too-slow bounds
	 * when grading.
	 */
	final int TIME_OUT_VALUE = 2000;
	final int TIME_OUT_VALUE1 = 2500;
	final int TIME_OUT_VALUE3 = 3000;
	final int TIME_OUT_VALUE5 = 3200;
	final int TIME_OUT_VALUE6 = 3800;
	final int TIME_OUT_VALUE7 = 3300;
	final int TIME_OUT_VALUE8 = 4000;
	final int GYRO_VALUE = 150;
	final int VALUE_YUAN_1 = 65;
	final int VALUE_YUAN_2 = 80;
	final int TIME_VALUE = 700;
	public final static int pinghuaAcc = 8;
	public final static int pinghuaNew = 8;
	List<Float> oulaPinghuaAcc = new ArrayList<Float>();
	List<Float> oulaPinghuaNew = new ArrayList<Float>();
	
	/**
	 * Select which phase's displacement integration runs; at most one is switched on by the stage
	 * logic at a time.
	 */
	boolean acc1Flag = false;
	boolean acc2Flag = false;
	List<Float> gyroLists = new ArrayList<Float>();
	List<Float> gyro2Lists = new ArrayList<Float>();
	float gyros = 0, gyrosEnd = 0;
	static float[] gravityg = new float[3];
	int count = 0;
	List<Double> accG = new ArrayList<Double>();
	List<Double> accG2 = new ArrayList<Double>();
	double v0 = 0.0f;
	/**
	 * Reference level the smoothed acceleration is compared against during integration.
	 */
	static double gravityBase = 11;
	final float alphaAcc = 0.8f;
	
	double startS = 0;
	double endS = 0;
	// 下弯的个数
	int countNum = 0;
	
	int countUPNum = 0;
	// 是否是下弯
	boolean flagUp = false;
	boolean flagInal = false;
	boolean flagAccUp = false;
	
	DecimalFormat decimalFormat = new DecimalFormat("0.0");
	boolean isf = true;
	
	@Override
	/**
	 * returns ActTrainingRecord point  需要写出去的
	 */
	public ActTrainingRecord addPoint(PackageData ret) {
		float acc_x=ret.getX_accel(); 
		float acc_y=ret.getY_accel();
		float acc_z=ret.getZ_accel();
		float gyro_x=ret.getX_gyro(); 
		float gyro_y=ret.getY_gyro();
		float gyro_z=ret.getZ_gyro(); 
		long pDateTime=ret.getTime();
		int   pSeq=ret.getSeq();
		double geshi=ret.getResultantAcc();
		///计算角速度//
		float orig = 0;// 原始数据

		orig=Math.abs(gyro_y)+Math.abs(gyro_z);
		float pinghua = 0; // 平滑后的数据

		// Runs only on the first call, filling the window with copies of the first sample so the
		// first average equals that sample.
		for(;oulaPinghua.size()<ChuishiWanjuService.pinghua;){
			oulaPinghua.add(orig);
		}
		
		// The average is taken before the newest sample is pushed, so output lags one call; e.g.
		// window of eight 2s with orig 10 gives 2, then holds seven 2s and a 10.
		if(oulaPinghua.size()==ChuishiWanjuService.pinghua){
			for(int i = 0;i<oulaPinghua.size();i++){
				pinghua+=oulaPinghua.get(i);
			}
			pinghua = pinghua/oulaPinghua.size();
			oulaPinghua.remove(0);
			oulaPinghua.add(orig);
		}
		
		float abs = pinghua;
		
		// Exponential low-pass with alpha 0.6, subtracted to leave the changing part; e.g. gravity
		// 0, input 10 gives gravity 4 and abs 6, and a steady 10 next gives 6.4 and 3.6.
		gravity = alphaAbs * gravity + (1 - alphaAbs) * (abs);
		abs = abs - gravity;
		
		
		float pow = ret.getPowAndNew();
	
		for(;oulaPinghuaNew.size()<ChuishiWanjuService.pinghuaNew;){
			oulaPinghuaNew.add(abs);
		}
		float pinghuaNew = 0; // 平滑后的数据
		
		if(oulaPinghuaNew.size()==ChuishiWanjuService.pinghuaNew){
			for(int i = 0;i<oulaPinghuaNew.size();i++){
				pinghuaNew+=oulaPinghuaNew.get(i);
			}
			pinghuaNew = pinghuaNew/oulaPinghuaNew.size();
			oulaPinghuaNew.remove(0);
			oulaPinghuaNew.add(abs);
		}
		
		// Thresholds below compare against this twice-smoothed, low-pass-removed value.
		abs = pinghuaNew;
		
		//算加速度//
		float pinghuaAcc = 0; // 平滑后的数据
		
		float orig3 = ret.getAcceleration();// 原始数据
		
		for(;oulaPinghuaAcc.size()<ChuishiWanjuService.pinghuaAcc;){
			oulaPinghuaAcc.add(orig3);
		}
		
		if(oulaPinghuaAcc.size()==ChuishiWanjuService.pinghuaAcc){
			for(int i = 0;i<oulaPinghuaAcc.size();i++){
				pinghuaAcc+=oulaPinghuaAcc.get(i);
			}
			pinghuaAcc = pinghuaAcc/oulaPinghuaAcc.size();
			oulaPinghuaAcc.remove(0);
			oulaPinghuaAcc.add(orig3);
		}
		
		float acceleration = pinghuaAcc;

		float xielv = abs - onceAbsAndNew;

		if (xielv > 0) {
			this.dir = VECTOR_DIR.UP;
		} else {
			this.dir = VECTOR_DIR.DOWN;
		}
		
		// The pow slope is used only to find pow's trough in stage D.
		float xielvPow = pow - oncePowAndNew;

		if (xielvPow > 0) {
			this.dirPow = VECTOR_DIRPow.UP;
		} else {
			this.dirPow = VECTOR_DIRPow.DOWN;
		}
		
		double xielvAcc = acceleration - onceAcc;

		if (xielvAcc > 0) {
			this.dirXielv = VECTOR_DIRXielv.UP1;
		} else {
			this.dirXielv = VECTOR_DIRXielv.DOWN1;
		}
		
		// Stored here rather than at the end, because only the acceleration slope reads it.
		onceAcc = acceleration;

		
		// 重力加速度算位移
		if (acc1Flag) {
			// Collects the once-smoothed gyro sum, not abs, for the first-phase total.
			gyroLists.add(pinghua);  
			// One integration step of 0.05 with 0.00125 = 0.05²/2; e.g. v0 0 and acceleration 10
			// give vm 0.05 and sm 0.00375. Negative steps are clamped to 0 but velocity keeps its
			// sign.
			double vm = v0 + (gravityBase-acceleration)*0.05f;  
			double sm = 0.05f*vm + 0.00125f*(gravityBase-acceleration);  
			if (sm < 0) {  
				sm = 0;  
			}  
			v0 = vm;  
			accG.add(sm);  
		}
		
		
		if (acc2Flag) {
			gyro2Lists.add(pinghua);
			// Second phase uses the opposite sign, so it accumulates while acceleration is above
			// gravityBase.
			double vm = v0 + (acceleration - gravityBase)*0.05f;
			// 当前位移
			double sm = vm*0.05f+(acceleration - gravityBase)*0.00125f;
			if (sm < 0) {
				sm = 0;
			}
			v0 = vm;
			// 加入
			accG2.add(sm);
		}

		// 幅度大于0 同时复合载运动的曲线
		if (statueA == 0) {
			
			// 有可能第一次上是反的
			if(this.flagAccUp==false){
	
			// 当下弯个数大于
			if (this.dirXielv == VECTOR_DIRXielv.UP1&&xielvAcc>0.1&&acceleration>10.2) {
				// Three rising samples (not necessarily consecutive) above 10.2 set flagAccUp;
				// three falling ones below 10.5 first cause a reset instead.
				this.countNum = this.countNum + 1;  //下弯的个数来判断是不是在加速
				
			}
			
			if (this.dirXielv == VECTOR_DIRXielv.DOWN1&&xielvAcc<-0.1&&acceleration<10.5) {
				this.countUPNum = this.countUPNum + 1;  //如果有上弯的，就要
			}
			
			// start() clears both counters and flagUp, so the search begins again from zero.
			if (countUPNum >=3) {
				this.flagUp = true;
				System.out.println(pSeq+"up该动作做反了"+acceleration);
				start();
				
			}
			
			
			if (countNum >=3&&!flagUp) {
				this.flagAccUp = true;  
				System.out.println("满足刚开始是向上的，正常动作");
				
			}
			
			}
			
			//abs>0，也就是正在向上
					if (this.flagInal==false&&abs > 0&& this.dir == VECTOR_DIR.UP) {
						// Checked even before flagAccUp is set; both flags stay set until a reset,
						// and stage 1 starts once both hold.
						if(xielv > 0.5)
						{
								System.out.println("满足abs的斜率>10并且呈向上的曲线  "+pSeq);
								this.flagInal = true;
							}
					}
					
					
					
					// Starts the first phase: both start times, a cleared buffer and zero velocity
					// so integration covers only this attempt.
					if(this.flagAccUp==true&&this.flagInal==true){
	 		        		this.startTime1 = pDateTime;
							this.startLong = pDateTime;
							this.statueA = 1;
							gyroLists.clear();
							accG.clear();
						    v0 = 0.0f;  
						    this.acc1Flag = true;
								
							}
		}
		
		// abs不再为正 就重新找开始
		if (statueA == 1&& abs <= 0) {
			// Applies only in stage 1; from stage 2 on abs may go negative without this reset.
			statueA = 0;
			flagInal = false;
			flagAccUp = false;
			System.out.println("重新找开始"+pSeq);
			/*游标归零*/
			count = 0;
		}
		
		// 记录abs过0点的个数
		if(statueA!=0)
        {
			// Counts zero crossings of abs; e.g. previous -0.4 and current 0.3 adds one. Later
			// stages allow up to 1, 2, 3 and then 4 crossings.
			if(abs==0)
				{
                count++;
                System.out.println(count+" 0点个数"+pSeq);
				}
			else if(abs>=0&&onceAbsAndNew<0)
				{
				 count++;
				 System.out.println(count+" 0点个数"+pSeq);
				}
			else if(abs<=0&&onceAbsAndNew>0)
				{
				 count++;
				 System.out.println(count+" 0点个数"+pSeq);
				}


        }
		
		
		// A状态已经满足
		if (statueA == 1) {
			// abs>7 同时是上升的
			if (abs > VALUE_4 && pinghua >65&& this.dir == VECTOR_DIR.UP) {
				// 如果有满足多个0点就重新来
				if(count>1){
					start();
				}
				else{
					// From stage B on, timeouts are measured on sample time (pDateTime) from
					// startTemp, the same clock as stage A.
					startTemp = pDateTime;
					statueA = 2;
					System.out.println("abs>阈值点 且abs斜率呈上升趋势 且 pow呈下降趋势2222 "+pSeq);
				}
			} else {// 2秒超时自动从头开始
				// startTime1 was set on entering stage 1, so stage 2 must be reached within 2000
				// ms of it.
				if (pDateTime - startTime1 > TIME_OUT_VALUE) {
					start();
				}
			}
			
			
		}

		// B状态已经满足
		if (statueA == 2 && statueB == 0) {
			// abs的极大值点
			if (xielv <= 0 && onceXielvAbs > 0) {
				// Peak of abs: the previous slope was positive and this one is not, e.g. 0.8 then
				// -0.2.
				if(count>1){
					start();
				}
				else{
					statueB = 1;
					System.out.println("abs的极大值点且pow呈向下曲线333 "+pSeq);
				}
			} else {
				if (pDateTime - startTemp > TIME_OUT_VALUE1) {
					start();
				}
			}
		}
		// C状态已经满足
		if (statueB == 1) {
			// 下降 abs<-3 同时是呈下降曲线
			if (abs < VALUE_3 && this.dir == VECTOR_DIR.DOWN) {
				if(count>2){
					start();
				}
				else{
					statueB = 2;
					System.out.println("abs<阈值点且ABS呈向下的曲线 444 "+pSeq);
				}
			} else {
				// Timeouts are cumulative from startTemp; here stage C must be reached within 3000
				// ms of entering stage 2.
				if (pDateTime - startTemp > TIME_OUT_VALUE3) {
					start();
				}
			}
		}
		
		// D状态已经满足
		if (statueB == 2) {
			// 寻找abs的极小值点
			if (statueC == 0 && xielv >= 0 && onceXielvAbs < 0) {
				statueC = 1;
				System.out.println("找到ABS的极小值点555 "+pSeq);
				// middleTime is reused in stage G, which needs at least 400 ms after this trough.
				this.middleTime = pDateTime;
				System.out.println(this.middleTime-this.startLong+"----");
				if(this.middleTime-this.startLong<TIME_VALUE){//如果点在敲击开始时间700ms内，就重新来
					System.out.println("时间太短，重新开始"+pSeq);
					start();
				}
			}
			// 寻找pow的极小值点
			if (statueD == 0 && xielvPow >= 0 && onceXielvPow < 0) {
				// The pow trough is found independently and may come before or after the abs
				// trough; both must be set before stage 3.
				statueD = 1;
				System.out.println("找到pow的极小值点bingxing555 "+pSeq);
			}
		}

		// 两个状态同时满足 往下开始找点
		if (statueC == 1 && statueD == 1 && statueE == 0 && statueB == 2) {
			if(count>2){
				start();
			}
			else{
			// Switches integration to the second phase; v0 is not reset, so second-phase velocity
			// continues from the first.
			statueB = 3;
			System.out.println("同时满足666 "+pSeq);
			//判断加速度是否满足，满足则改变标志位
			acc1Flag = false;
			accG2.clear();
			gyro2Lists.clear();
			acc2Flag = true;
			//算角速度
			System.out.println(gyroLists.size()+"gyroLists的长度");
			
			float gyroNoew=0;
	 		   for (int i = 0; i < gyroLists.size(); i++) {
	 			  gyroNoew+= gyroLists.get(i);	
	 		   }
	 		   
	 		   // Absolute sum times 0.071625; e.g. 20 samples of 100 give 2000 and 143.25.
	 		   gyros= (float) (Math.abs(gyroNoew)*0.071625);
	 		   
	 		   System.out.println("角速度积分中间点"+ gyros);
	 		   
	 		System.out.println(gyroLists.size()+"gyroLists的长度");
	 		   startS = 0;
	 		   
	 		   double totalS = 0;
	           for (int i = 0; i < accG.size(); i++) {
	        	   totalS+= accG.get(i);	
	        	 }
	                // First-phase displacement is the summed steps times 100.
	                startS = (totalS*100);
	                System.err.println("前半段位移是"  +startS);
	           gyroLists.clear();
	           accG.clear();
			}
		}

		// E状态已经满足
		if (statueB == 3&&statueE==0) {
			// Same shape as stage 1 but needs the smoothed gyro above 80 instead of 65.
			if(abs >7&& pinghua>80&& this.dir == VECTOR_DIR.UP){
				// 如果有满足多个0点就重新来
				
				if(count>3){
					start();
				}
				else{
					statueE = 1;
					System.out.println("找到ABS大于阈值点且ABS呈向上的曲线且pow呈向上的曲线777 "+pSeq);
				}
			}
			else{
				if (pDateTime - startTemp > TIME_OUT_VALUE6) {
					start();
				}
			}
		}

		// F状态已经满足
		if (statueE == 1) {
			// abs的极大值点
			if (xielv <= 0 && onceXielvAbs > 0) {
				if(count>3){
					start();
				}
				else{
					statueE = 2;
					System.out.println("找到极大值后888 " + pSeq);
				}
			} else {
				if (pDateTime - startTemp > TIME_OUT_VALUE7) {
					start();
				}
			}
		}
 
		// G状态已经满足
		if (statueE == 2) {
			// abs<-10 同时呈下降曲线
			
			if ((abs < VALUE_5 && this.dir == VECTOR_DIR.DOWN)) {
				System.out.println("abs<阈值点且ABS呈向下的曲线 且pow呈向上的曲线999 "+ pSeq);
				this.endTime = pDateTime;
				if(count>4){
					start();
				}
				else{
					// The trough-to-end gap must be at least 400 ms, otherwise the attempt is
					// dropped.
					if((pDateTime - this.middleTime)>=400){
						statueE = 3;
						//根据计数器判断加速度是否满足条件
						acc2Flag = false;
						System.out.println(gyro2Lists.size()+"gyro2Lists的长度");
						
						
						//算角速度
						float gyroNoew2=0;
				 		   for (int i = 0; i < gyro2Lists.size(); i++) {
				 			  gyroNoew2+= gyro2Lists.get(i);	
				 		   }
				 		   
				 		   // gyrosEnd alone decides whether the repetition counts and how it is
				 		   // graded.
				 		   gyrosEnd= (float) (Math.abs(gyroNoew2)*0.071625);
				 		   System.out.println("角速度积分结束点"+ gyrosEnd);
				 		   
				 		   //算后半段的位移
				 		   double totalS2 = 0;
				 		   endS = 0;
					       for (int i = 0; i < accG2.size(); i++) {
					    	   totalS2+= accG2.get(i);	
					    	 }
					       endS = (totalS2*100);
				            System.out.println("后半段位移："+endS);
		                  
				          gyro2Lists.clear();
				          
						}
						else{
							start();
						}
				}
			}
			else {
				if (pDateTime - startTemp > TIME_OUT_VALUE8) {
					start();
				}
			}
		}
		
		// 更新各个参数，以便下一次使用
		onceXielvAbs = xielv;
		// Must run after all stage checks, since the peak and trough tests read the previous
		// slope; earlier, they would compare a slope with itself.
		onceXielvPow = xielvPow;
		onceAbsAndNew = abs;
		oncePowAndNew = pow;
		
		//判断幅度和时间
		if (statueE == 3) {
			
			System.err.println(gyrosEnd+"幅度");
			   // At or below 150 nothing is counted; the state is reset and null returned.
			   if(gyrosEnd>GYRO_VALUE){
				   
				   count = 0;
				
				// 步数加一
				actNum++;
				realNum++;
				error = 0;

				System.err.println("个数相加" + actNum + " " + pSeq);
						
				// 如果结束点 时间
				System.err.println(endTime - this.startLong+"时间差");

				// The second check can override the first; e.g. 1800 ms with gyrosEnd 400 gives
				// error 1 then 4, and 3500 ms with 180 gives 3 then 2.
				if (endTime - this.startLong < TIME_OUT_VALUE) {
					System.err.println("动作太快");
					error = 1;
				}
				else if(gyrosEnd<200){
					System.err.println("幅度不够");
					error = 3;
				}
				
				if (endTime - this.startLong > TIME_OUT_VALUE7){
					System.err.println("动作太慢");
					error = 2;
				}else if(gyrosEnd>350){
						System.err.println("幅度太大");
						error = 4;
					}
				
				start();
				
				// Stamped with wall-clock time, not sample time.
				return new ActTrainingRecord(actNum, error,
						System.currentTimeMillis(), realNum);
				
			}
			start();
		} 
		

		return null;
	}

	/**
	 * 算法数据 清空
	 */
	public void start() {
		// Only the stage flags, counters and acc2Flag are cleared. The smoothing windows, gravity,
		// v0, the integration buffers and acc1Flag keep their values.
		statueA = 0;
		acc2Flag = false;
		statueE = 0;
		statueB = 0;
		statueC = 0;
		statueD = 0;
		count = 0;
		countNum = 0;
		countUPNum = 0;
		flagUp = false;
		flagInal = false;
		flagAccUp = false;
	}

	@Override
	public void setMovementCount(int count) {
		// Only the shown count changes; realNum keeps its own tally.
		actNum = count;
	}

	public static String getRandNum() {
		// Six digits of day of month, hour and minute from the current time, so values repeat each
		// month.
		SimpleDateFormat sdf = new SimpleDateFormat("ddHHmm");
		return sdf.format(new GregorianCalendar().getTime());
	}

	
}
