/*
 * Abstract base for checks that grade a movement's measured result as LOWER, UPPER or FIT against
 * the thresholds held in an ActStandard. A subclass implements checkStandard, which reads a list
 * of PackageData samples and records the grade through setThresholdState. value, count and the
 * ActStandard are plain holders that callers fill. The ActStandard must be set before
 * checkStandard runs, because the shown subclass reads its thresholds without a null check.
 */
package com.cj.base.standard;

import com.cj.base.bean.method.PackageData;
import com.cj.base.bean.trainPlan.ActStandard;
import com.cj.base.movement.BaseMovement;

import java.util.Vector;

/** 标准基类
*/


public abstract class BaseStandard {

        private float value;
        /**
         * Public as well as exposed through the getter and setter; it stays null until a
         * checkStandard call has run.
         */
        public THRESHOLD_STATE thresholdState;


        private  ActStandard actStandard;

        public BaseStandard() {
        }

        public BaseStandard(BaseMovement baseMovement) {
                this.baseMovement = baseMovement;
        }

        private BaseMovement baseMovement;


        public float getValue() {
                return value;
        }

        public void setValue(float value) {
                this.value = value;
        }

       public THRESHOLD_STATE getThresholdState() {
                return thresholdState;
        }

        public void setThresholdState(THRESHOLD_STATE thresholdState) {
                this.thresholdState = thresholdState;
        }

        public ActStandard getActStandard() {
                return actStandard;
        }

        public void setActStandard(ActStandard actStandard) {
                this.actStandard = actStandard;
        }

        private  int count;

        public int getCount() {
                return count;
        }

        public void setCount(int count) {
                this.count = count;
        }
        /**
         * Implementations set thresholdState from the samples; the speed check reads the first and
         * last elements, so it needs a non-empty list.
         */
        public   abstract void checkStandard(Vector<PackageData> packageDataList);

       /**
         * 逻辑:
         * 以阈值为标准将运动动作的程度分为: 达标, 超标, 不达标.
         */
        public enum THRESHOLD_STATE {
                /**
                 * 不达标
                 */
                LOWER,
                /**
                 * 超标
                 */
                UPPER,
                /**
                 * 达标
                 */
                FIT
        }

}
