/*
 * Counts repetitions of a two-phase wrist motion from a stream of sensor samples and grades each
 * completed one. Each countMethod call smooths the y–z acceleration power over an eight-sample
 * window and takes its slope. It then moves three stage counters (statueA, statueB, statueC)
 * through a fixed sequence: drop below a threshold, local minimum, rise above a threshold, local
 * maximum, drop below a threshold, second minimum, rising slope. Each step must fall inside time
 * windows measured from earlier turning points. Displacement is integrated over the two halves,
 * and a finished repetition bumps the count, sets a RETURNSTATE grade and raises intentFlag for
 * that one call only.
 */
package com.cj.base.movement;

import com.cj.base.bean.method.PackageData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShenDunStop {
		   float[] accel = new float[3];


			float[] gyro = new float[3];
	
	
	
	/**
	 * Holds the last eight rounded power values; it is seeded with eight copies of the first
	 * sample, so its size stays at eight afterwards.
	 */
	List<Float> oulaPinghuaW = new ArrayList<Float>();
    
    public final int pinghuaW = 8;   // 数据点数8
	
	/**
	 * Base for the repetition count: each completed motion pre-increments it into num, and
	 * setMovementCount overwrites it.
	 */
	int actNum = 0;
	
    VECTOR_DIRPow dirPow;
    float oncePowAndNew = 0f;//上一个数据的pow点
    float onceXielvPow = 0f; //上一个数据的斜率
	
    int powValue1 = 90;//通过判断标准值1：通过此初步筛选（第一次判断）
    int powValue2 = 115;//通过判断标准值2：通过此初步筛选（第二次判断）
    int powValue3 = 85;//通过判断标准值3：通过此初步筛选（第三次判断）
	
	
    /**
     * Stage counters for the first descent/minimum (A), the rise/maximum (B) and the second
     * descent/minimum/rise (C); a later stage only advances once the earlier one has reached its
     * final value.
     */
    int statueA = 0;
    int statueB = 0;
    int statueC = 0;
	
    long minTime = 0; //第一个极小值的时间点
    long maxTime = 0; //极大值的时间点
    long minTime2 = 0;//第二个个极小值的时间点
    long startTime = 0;//动作开始时间
    
    long yuzhiUpTime = 0;//向上的阀值点出现的时间
    long yuzhiDownTime = 0;//向下的阀值点出现的时间 
    
	//时间差
    int timeValue1 = 1150;//两个极小值之间时间最小值
    int timeValue2 = 500;// 极大值与第二个极小值之间时间最小值
    int timeValue3 = 500;//第一个极小值与极大值之间时间最小值
    int timeValue4 = 3000;//两个极小值之间时间最大值
    int timeValue5 = 2500;//极大值与第二个极小值之间时间最大值
    int timeValue6 = 2000;//第一个极小值与极大值之间时间最大值
    int timeValue7 = 150;//开始的时间差阀值
    int timeValues1 = 1000;//由向下的阀值点找到第一个极小值的最大时间
    int timeValues2 = 1500;//由第一个极小值找到向上阀值点的最大时间
    int timeValues3 = 2500;//由极大值找到向下阀值点的最大时间
    int countDown = 0;//向下摆腕的次数
    long endTime = 0;//表示动作结束的时间
    
    enum VECTOR_DIRPow{
        UP, DOWN
    }
    
    
    boolean flag = false; //是否积分，用于计算第一段腕部距离
    boolean flag2 = false; //是否积分，用于计算第二段腕部距离
    
    
    double v0 = 0; //速度
    double g = 9.8;
    List<Double> accG = new ArrayList<>(); //每个采样点的腕部位移
    List<Double> accG2 = new ArrayList<>(); //每个采样点的第二段腕部位移
    double s3 = 0;  //动作第一段距离腕部位移
    double sEnd = 0; //动作第二段距离腕部位移
    
    private int num;//动作次数
    
    private int realNum=0;//用于判断自由模式时实现次数显示正常
    
    
    private boolean intentFlag=false;//用于判断动作是否开始
    
    private RETURNSTATE returnstate; //记录完成动作的标准度
    
    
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
	
	
	public int getRealNum() {
		return realNum;
	}


	/**
	 * Changes only the counting base; realNum keeps its own running total.
	 */
	public void setMovementCount(int actNum) {
		this.actNum = actNum;
	}

	
	public boolean isIntentFlag() {
		return intentFlag;
	}

	public void setIntentFlag(boolean intentFlag) {
		this.intentFlag = intentFlag;
	}
	
	/**
	 * 开始计数
	 */
	public void countMethod(PackageData cdl) {
		// Cleared on every call, so a caller sees true only in the call that completes a
		// repetition.
		setIntentFlag(false);
		accel[0]=cdl.getX_accel();
		accel[1]=cdl.getY_accel();
		accel[2]=cdl.getZ_accel();
		
		gyro[0]=cdl.getX_gyro();
		gyro[1]=cdl.getY_gyro();
		gyro[2]=cdl.getZ_gyro();
		
		
		float powAndNew = 0f;
		
		cdl.getX_acceleration();
		cdl.getY_acceleration();
		cdl.getZ_acceleration();
		int seq = cdl.getSeq();
		long nowTime = cdl.getTime();
		
		
		double xy [] = new double[2];
		xy[0]=accel[1]; //y
		xy[1]=accel[2]; //z
		
		//计算功率
		double xysq = 0.0;
		// Uses only the y and z axes, e.g. y=6, z=8 gives 36+64=100; x is used only for the range
		// check further down.
		xysq = Math.pow(xy[0], 2.0) + Math.pow(xy[1], 2.0);
		
		BigDecimal xyyy = new BigDecimal(xysq);
		
		// Rounded half-up to two decimals before entering the window.
		float xyxy = xyyy.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        
        
      //维护最近8个值的滑动窗口
        while (oulaPinghuaW.size()<pinghuaW) {
        	// Runs only on the first call, filling the window with eight copies of the first
        	// value.
        	oulaPinghuaW.add(xyxy);
		} 
        
        
        if (oulaPinghuaW.size()==pinghuaW) {
        	float pinghuaSum = 0;
			for (int i = 0; i < oulaPinghuaW.size(); i++) {
				pinghuaSum+=oulaPinghuaW.get(i);
			}
			// The average covers the previous eight values; the current one is added only after
			// averaging. For example, after 100 then 120, powAndNew is still 100 and 120 enters
			// the window.
			powAndNew =  pinghuaSum/oulaPinghuaW.size();//每次取8个值的平均值
			oulaPinghuaW.remove(0);
			oulaPinghuaW.add(xyxy);
		}
        
        
        // Square root of the averaged power, i.e. the y–z acceleration magnitude used by both
        // integrations.
        double a = Math.sqrt(powAndNew);
        // Both branches step with a fixed 0.05 interval. With a=10 and v0=0: v=(9.8−10)·0.05=−0.01
        // and s=−0.0005+0.0125=0.012.
        if (flag) {
            //表示到底部 快速向上运动，这里不考虑是否会有正向的加速度的情况，直接积分算距离
            double v = v0 + (g - a) * 0.05f;
            double s = v * 0.05f + 0.5f * 0.05f * 0.05f * a;
            // Negative steps are dropped, so each summed displacement never decreases.
            if (s < 0) {
                s = 0;
            }
            v0 = v;
            accG.add(s);
        }
        if (flag2) {
            //表示到底部 快速向下运动，这里不考虑是否会有负向的加速度的情况，直接积分算距离
            double v = v0 + (a - g) * 0.05f;
            double s = v * 0.05f + a * (0.5f * 0.05f * 0.05f);
            if (s < 0) {
                s = 0;
            }
            v0 = v;
            accG2.add(s);
        }
        
        
        
        // On the first call oncePowAndNew is 0, so the first slope equals the first average.
        float xieLv = powAndNew-oncePowAndNew;//斜率
        
        
        // A slope of exactly zero counts as DOWN.
        if (xieLv>0) {
			dirPow = VECTOR_DIRPow.UP;  //斜率大于0（上升）
		}else {
			dirPow = VECTOR_DIRPow.DOWN;
		}
        
        // These range checks reset only the stage counters; the integration flags and lists keep
        // running. Because they run before the stage checks, the same sample can immediately start
        // a new attempt.
        if (accel[0] <= -5 || accel[0] > 5) {
            reStart();
            System.out.println("X轴加速度不在正负5之间。则重头开始" + seq + " " + accel[0]);
        }

        
        if (powAndNew>=250 || powAndNew<=30) {
        	reStart();
        	System.out.println("powAndNew不在40到200之间，则重头开始" + powAndNew +" " + seq);
		}
        
        
        
        // Starting resets v0 and the first displacement list, so each attempt integrates from
        // rest.
        if (powAndNew<powValue1) { //从上到下经过的是某个阀值点   11111
        	
        	if (dirPow==VECTOR_DIRPow.DOWN && statueA==0) {
        		System.out.println("向下超过阈值点111："+seq);
				statueA=1;
				startTime = nowTime; //记录动作开始时间
				
				accG.clear();
				flag = true;
				flag2 = false;
	            v0 = 0;  //初始化速度
	            
			}
		}
        
        
        // A minimum is the sample where the slope turns from negative to non-negative; it must
        // come 150–1000 after the start.
        if (statueA==1 && xieLv>=0 && onceXielvPow<0) {   //找极小值   22222        
            minTime = nowTime;  // 找到极小值的点，应该还会有比他小的值，但是不更新，只记一次
            if(minTime-startTime>timeValue7 && minTime-startTime<timeValues1)
            {//有的人一上来会找到一个很小的值，所以要加一个阀值点，保证要先从阀值点出来。

                System.out.println("找到manzu极小值222："+seq);
                statueA = 2;
            	countDown = 0;
            }else{
            	statueA=0;
            }
        }
        
        
        // Runs on every sample while waiting for the rise, including the sample on which statueA
        // became 2. Three DOWN samples before the power exceeds 115 abandon the attempt.
        if (statueA==2 && statueB==0) { //经历找到两个摆腕的标志阀值，以及中间的找到向上的阀值点，其中摆腕向下的次数不能达到3次
        	
        	yuzhiUpTime = nowTime;
        	if(dirPow==VECTOR_DIRPow.DOWN){
        		countDown++;
        	}
        	
			if(countDown<3){
	        	 if (powAndNew>powValue2 && dirPow==VECTOR_DIRPow.UP) {

	                	if (yuzhiUpTime-minTime<timeValues2) {
	                		System.out.println("找到向上的超过阈值点333："+seq);
	                		statueB = 1;
						}else{
							statueA = 0;
	                    	statueB = 0;
	                    	System.out.println("时间太长333"+(yuzhiUpTime-minTime));
						}
	              
				}
			}else{
				//重新找阀值点
				statueA = 0;
            	statueB = 0;
            	System.out.println("找333时有下降曲线，重新找"+seq+" "+countDown);
			}
        }
        
        
        // A maximum is the sample where the slope turns from positive to non-positive. Reaching it
        // ends the first integration and starts the second from rest.
        if (statueB==1 && xieLv<=0 && onceXielvPow>0) { //找极大值，极大值需求为该极小值与极大值之间有足够时间  44444
            maxTime = nowTime;
            if (maxTime-minTime>timeValue3 && maxTime-minTime<timeValue6) {
                System.out.println("找到极大值444："+seq);
            	statueB = 2;
            	
            	
            	accG2.clear();
            	flag = false;
            	flag2 = true;
            	v0 = 0;
            	
            	float sumAcc_g = 0;
                for (int i = 0; i < accG.size(); i++) {
                    sumAcc_g += accG.get(i);
                   
                }
                // The summed per-sample steps are scaled by 100 before being compared with the 40,
                // 80 and 170 limits below.
                s3 = sumAcc_g * 100;
                System.err.println("前半段位移==="+s3);
			}else{
				System.out.println("第一个极小值与极大值之间时间太短--前半段");
				//重新找
				statueA = 0;
            	statueB = 0;
			}
		}
        
        
        // The down-crossing must happen within 2500 of the maximum, otherwise all stages reset.
        if (statueB==2 && statueC==0 && powAndNew<powValue3) {//555555
        	if(dirPow==VECTOR_DIRPow.DOWN){
        		yuzhiDownTime = nowTime;
        		if (nowTime-maxTime<timeValues3) {
        			System.out.println("找到向下的超过阈值点555："+seq);
            		statueC = 1;
    			}else{
    				reStart();
    			}
        	}
       }
        
        
        
        
        if (statueC==1 && xieLv>=0 && onceXielvPow<0) {//找第二个极小值    666666
            minTime2 = nowTime;
            // The second minimum needs 1150–3000 since the first minimum and 500–2500 since the
            // maximum.
            if (minTime2-minTime>timeValue1 && minTime2-minTime<timeValue4) {
                if (minTime2-maxTime>timeValue2 && minTime2-maxTime<timeValue5) {
                	System.out.println("找到极小值666："+seq);
            		statueC = 2;
				}else{
					System.out.println("极大值与第二个极小值之间时间太短--后半段");
					reStart();
				}
			}else{
				System.out.println("两个极小值之间的时间太短");
				//重新找
				reStart();
			}
		}
        
        
        
        // Stages are checked in order, so a second minimum found on an UP slope completes the
        // motion on that same sample.
        if (statueC==2 && dirPow==VECTOR_DIRPow.UP) //向上找pow曲线    777777
        {
            System.out.println("找到向上的pow曲线777："+seq);
            statueC=3;
            endTime = nowTime;  //记录动作结束时间
            
            flag2 = false;
            
            
            float sumAcc_g2 = 0;
            for (int i = 0; i < accG2.size(); i++) {
                sumAcc_g2 += accG2.get(i);
            }
            sEnd = sumAcc_g2 * 100;
            System.err.println("hou半段位移==="+sEnd);
        }
        
        
        
        
        // The grade is decided in two passes. First, both halves at or below 40 give RANGES,
        // otherwise a duration under 1700 gives TIMESHORT, else FIT. Then either half above 170,
        // or both above 80, overrides with RANGEL. For example, s3=90 and sEnd=85 gives RANGEL,
        // while s3=50, sEnd=30 and duration 2000 stays FIT.
        if (statueC==3) {//动作完成，判断完成动作的标准度
        	
        	num = ++actNum;
        	realNum++;
        	setNum(num);
        	System.err.println("计数"+actNum);
        	System.out.println((endTime-startTime)+"时间差");
        	
           //幅度少
        	if (s3<=40 && sEnd<=40) {
        		System.err.println("幅度太小了");
        		setState(RETURNSTATE.RANGES);
			}else if(endTime-startTime<1700){
				
				System.err.println("动作太快了");
				setState(RETURNSTATE.TIMESHORT);
			}else{//符合标准
				setState(RETURNSTATE.FIT);
			}
           
            if (s3>170 || sEnd>170) {
				System.err.println("幅度太大了");
				setState(RETURNSTATE.RANGEL);
			}else if(s3>80 && sEnd>80){
				setState(RETURNSTATE.RANGEL);
				System.err.println("幅度太大了");
			}else{
			

				// TIMELONG (duration over 3200) can only replace a FIT from the first pass.
				if (getState()!=RETURNSTATE.FIT) {
					//保留幅度太小或动作太快的结果
				}else if (endTime-startTime>3200) {
					System.err.println("动作太慢了");
					setState(RETURNSTATE.TIMELONG);
				}else{
					setState(RETURNSTATE.FIT);
				}
			
		}
            
            // Stage counters return to zero for the next repetition, while num, the grade and
            // intentFlag remain readable until the next call.
            reStart();
            
            setIntentFlag(true);
        }
        
        // Saved last so the next call's slope and turning-point tests compare against this sample.
        oncePowAndNew = powAndNew;//每次都会更新，用于取斜率
        onceXielvPow = xieLv;
        
        
	}
    
    
    
    
    /**
     * Clears only the stages; timestamps, displacements, v0 and the integration flags are left as
     * they are.
     */
    private void reStart() {
        statueA = 0;
        statueB = 0;
        statueC = 0;
    }
    
}
