/*
 * Turns two sources into IBleStateView callbacks: "bindingState" events from LiveEventBus and
 * system Bluetooth on/off changes. setCreate subscribes to both, and setDestroy unregisters the
 * Bluetooth receiver. For bus events the current bound device's status picks the callback.
 * Bluetooth changes are forwarded only while the state flag is true, and the flag is false until
 * setState(true) is called.
 */
package com.telbelia.rope.exam.viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Observer;

import com.cj.base.log.LogUtils;
import com.cj.common.ble.receiver.BlueToothStateReceiver;
import com.cj.common.ble.receiver.BlueToothUtils;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.rope.exam.view.IBleStateView;

public class BleDeviceStatusViewModel implements DefaultLifecycleObserver, Observer<String> {
    private final String TAG="ropeJump";
    private IBleStateView iBleStateView;
    private FragmentActivity activity;
    /**
     * Gates the Bluetooth receiver callbacks; starts false, so on/off changes are not forwarded
     * until setState(true).
     */
    private boolean state;
    public BleDeviceStatusViewModel(FragmentActivity activity){

        this.activity=activity;
    }
    public void setIBleStateView(IBleStateView iBleStateView){
        this.iBleStateView=iBleStateView;
    }

    public void setState(boolean state){
        LogUtils.showCoutomMessage(TAG,"state="+state);
        this.state=state;
    }
    @Override
    public void onChanged(String s) {
        LogUtils.showCoutomMessage("RopeInfoService","设备变动="+s);
        // The event payload is only logged; the decision comes from the bound device's status,
        // where 0 means disconnected and any other value connected.
        if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStatus().get()==0){
            if (iBleStateView!=null){
                iBleStateView.bleDisConnected();
            }

        }else {
            if (iBleStateView!=null){
                iBleStateView.bleConnected();
            }
        }
    }

    /**
     * Undoes the receiver registration from setCreate; the bus subscription is tied to the
     * activity's lifecycle instead.
     */
    public void setDestroy() {

        BlueToothUtils.getInstance().unregisterBlueToothStateReceiver(activity);

    }

    public void setCreate() {
        // Observing with the activity as lifecycle owner delivers events to onChanged only while
        // that activity's lifecycle allows.
        LiveEventBus.get("bindingState", String.class)
                .observe(activity, BleDeviceStatusViewModel.this);
        BlueToothUtils.getInstance().registerBlueToothStateReceiver(activity, new BlueToothStateReceiver.OnBlueToothStateListener() {
            @Override
            public void onStateOff() {
                if (state){
                    LogUtils.showCoutomMessage(TAG,"蓝牙已关闭");
                    if (iBleStateView!=null){
                        iBleStateView.bleDisConnected();
                    }

                }

            }

            @Override
            public void onStateOn() {
                if (state){
                    LogUtils.showCoutomMessage(TAG,"蓝牙已打开");
                    if (iBleStateView!=null){
                        iBleStateView.bleConnected();
                    }

                }

            }

            @Override
            public void onStateTurningOn() {
                // Transitional states are only logged; the view hears about Bluetooth only once it
                // is fully on or off.
                if (state){
                    LogUtils.showCoutomMessage(TAG,"蓝牙正在打开");
                }

            }

            @Override
            public void onStateTurningOff() {
                if (state){
                    LogUtils.showCoutomMessage(TAG,"蓝牙正在关闭");
                }

            }
        });
    }
}
