/*
 * Callback that receives an updated voltage as text.
 */
package com.cj.base.listener;

public interface IVoltageListener {

    void voltageModify(String voltage);
}
