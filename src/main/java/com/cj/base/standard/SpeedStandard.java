/*
 * Grades a movement by its duration in milliseconds. The span between the first and last
 * PackageData sample, plus 2000, is compared with the ActStandard's lower and upper thresholds.
 */
package com.cj.base.standard;

import android.util.Log;

import com.cj.base.bean.method.PackageData;
import com.cj.base.movement.BaseMovement;

import java.util.Vector;

/** 速度标准
*/


public class SpeedStandard extends BaseStandard {

        public SpeedStandard(BaseMovement baseMovement) {
                super(baseMovement);
        }

        @Override
        public void checkStandard(Vector<PackageData> packageDataList) {
                System.out.println("22222  //   "+packageDataList.size());
                // An empty list throws IndexOutOfBoundsException here.
                long time=packageDataList.get(0).getTime();
                long timeNow=packageDataList.get(packageDataList.size()-1).getTime();
                // For example, samples at 1000 and 4000 give 4000 - 1000 + 2000 = 5000.
                long timeUse=timeNow-time+2000;
                Log.v("","Time== "+timeUse);//Time==  cost 是毫秒

                // Both bounds are inclusive for FIT: a duration equal to either threshold fails
                // both strict tests and lands in the else branch.
                if (timeUse < getActStandard().getLowerThreshold()) {
                        setThresholdState(THRESHOLD_STATE.LOWER);
                } else if (timeUse > getActStandard().getUpperThreshold()) {
                        setThresholdState(THRESHOLD_STATE.UPPER);
                } else {
                        setThresholdState(THRESHOLD_STATE.FIT);
                }


        }


}
