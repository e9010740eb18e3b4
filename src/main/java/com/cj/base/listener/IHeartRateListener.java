/*
 * Callback that receives an updated heart rate as text.
 */
package com.cj.base.listener;

public interface IHeartRateListener {

    void heartRateModify(String heartRate);
}
