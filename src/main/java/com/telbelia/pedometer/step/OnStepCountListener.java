/*
 * Callback through which a step source reports its latest total step count.
 */
package com.telbelia.pedometer.step;

public interface OnStepCountListener {
    void onChangeStepCount(int count);
}
