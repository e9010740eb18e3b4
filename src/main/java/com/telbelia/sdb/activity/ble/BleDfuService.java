package com.telbelia.sdb.activity.ble;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.os.Build;

import com.telbelia.rope.ble.NotificationActivity;

import no.nordicsemi.android.dfu.DfuBaseService;
import no.nordicsemi.android.dfu.DfuServiceController;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

/**
 * DFU service subclass. startDfu passes this class to the initiator, so the Nordic library runs
 * the firmware update inside it.
 */
public class BleDfuService extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        /**
         * The Activity which will be opened when the user clicks on the firmware update notification
         */
        return NotificationActivity.class;
    }

    public static DfuServiceController startDfu(BluetoothDevice device, Activity activity, String filePath, DfuProgressListener dfuProgressListener){
        // setKeepBond(true) asks the library to keep the existing bond with the device after the
        // update instead of removing it.
        final DfuServiceInitiator starter = new DfuServiceInitiator(device.getAddress())
                .setDeviceName(device.getName())
                .setKeepBond(true);
        // filePath must point to a zip firmware package, not a single hex or bin image.
        starter.setZip(filePath);
        DfuServiceController controller = starter.start(activity, BleDfuService.class);
        // On Android 8.0 and later, notifications need a channel, so the DFU one is created here.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(activity);
        }else {
            DfuServiceListenerHelper.registerProgressListener(activity, dfuProgressListener);
        }
        // This is the controller from the start() call; callers use it to pause or abort.
        return controller;
    }
}
