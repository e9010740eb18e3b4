/*
 * Supplies the none_devices_layout resource as the view that LoadSir shows while this callback's
 * state is active.
 */
package com.telbelia.sdb.device;

import com.kingja.loadsir.callback.Callback;
import com.telbelia.sdb.R;

public class NoneDeviceCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.none_devices_layout;
    }
}
