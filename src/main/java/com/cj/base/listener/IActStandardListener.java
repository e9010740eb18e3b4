/*
 * Callback that receives a list of act standards.
 */
package com.cj.base.listener;

import com.cj.base.standard.BaseStandard;

import java.util.List;

public interface IActStandardListener {

    void actStandardReport(List<BaseStandard> list);
}
