/*
 * Nordic DFU service whose progress notification opens BaseActivity, with the library's debug
 * output switched off.
 */
package com.cj.common.ropeble;

import android.app.Activity;

import com.cj.common.activitys.base.BaseActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return BaseActivity.class;
    }

    @Override
    protected boolean isDebug() {
        return false;
    }

}
