/*
 * Forwards Bluetooth adapter state and rope-device binding changes to an IBleStateView callback
 * for one activity. setCreate subscribes to the "bindingState" bus event, which onChanged handles,
 * and registers an adapter-state receiver; setDestroy unregisters that receiver, so the two are
 * meant to be called as a pair. The state flag, set through setState, gates most adapter-state
 * callbacks to the view. When the adapter turns off, every known dumbbell is also marked
 * disconnected, and when it turns on, an "ota_over" action may be posted for the bound rope.
 */
package com.cj.common.utils.ble;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Observer;

import com.cj.base.log.LogUtils;
import com.cj.common.ble.receiver.BlueToothStateReceiver;
import com.cj.common.ble.receiver.BlueToothUtils;
import com.cj.common.ble.text.DumbbellDeviceManager;
import com.cj.common.ropeble.RopeInfoService;
import com.cj.common.ropeble.info.RopeAction;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * describle:蓝牙状态页面管理
 */
public class BleDeviceStatusViewModel implements DefaultLifecycleObserver, Observer<String> {

    private final String TAG = "ropeJump";
    //当前activity || fragment
    private FragmentActivity activity;
    //蓝牙状态接口回调
    protected IBleStateView iBleStateView;


    /**
     * The view may be null or set later; every callback checks it for null before use.
     */
    public void setIBleStateView(IBleStateView iBleStateView) {
        this.iBleStateView = iBleStateView;
    }

    /**
     * While false, adapter on and off transitions still reach the receiver, but the view is not
     * told and the dumbbells are not reset. Only the rope action in onStateOn runs regardless of
     * this flag.
     */
    public void setState(boolean state) {
        LogUtils.showCoutomMessage(TAG, "state=" + state);
        this.state = state;
    }

    public BleDeviceStatusViewModel(FragmentActivity activity) {
        this.activity = activity;
    }

    private boolean state;

    /**
     * The bus payload string is only logged. The connected or disconnected choice is read from the
     * currently bound rope device, so any status other than 0 counts as connected.
     */
    @Override
    public void onChanged(String s) {
        com.blankj.utilcode.util.LogUtils.iTag("RopeInfoService", "设备变动=" + s);
        // status 0: device not connected
        if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStatus().get() == 0) {
            if (iBleStateView != null) iBleStateView.bleDisConnected();
        } else {
            if (iBleStateView != null) iBleStateView.bleConnected();
        }
    }

    public void setDestroy() {
        BlueToothUtils.getInstance().unregisterBlueToothStateReceiver(activity);
    }

    /**
     * The bus observer is bound to the activity as its lifecycle owner, while the adapter receiver
     * stays registered until setDestroy runs.
     */
    public void setCreate() {
        LiveEventBus
                .get("bindingState", String.class)
                .observe(activity, this);
        BlueToothUtils.getInstance()
                .registerBlueToothStateReceiver(activity,
                        new BlueToothStateReceiver.OnBlueToothStateListener() {
                            @Override
                            public void onStateOff() {
                                com.blankj.utilcode.util.LogUtils.iTag("哑铃回调", "蓝牙关闭 , state = " + state);
                                if (!state) return;
                                com.blankj.utilcode.util.LogUtils.iTag(TAG, "蓝牙已关闭");
                                if (iBleStateView != null) iBleStateView.bleDisConnected();
                                // Each dumbbell loses its connected flag and GATT handle, and one
                                // change event is posted per device, so listeners can get several
                                // events for a single adapter shutdown.
                                if (!DumbbellDeviceManager.INSTANCE.getDevices().isEmpty()) {
                                    for (int i = 0; i < DumbbellDeviceManager.INSTANCE.getDevices().size(); i++) {
                                        DumbbellDeviceManager.INSTANCE.getDevices().get(i).setIsConnect(false);
                                        DumbbellDeviceManager.INSTANCE.getDevices().get(i).setGatt(null);
                                        LiveEventBus.get("dumbbellConnectStateChange", String.class).post("dumbbellConnectStateChange");
                                    }
                                }
                            }

                            @Override

                            public void onStateOn() {
                                com.blankj.utilcode.util.LogUtils.iTag("哑铃回调", "蓝牙打开, state = " + state);
                                if (state) {
                                    com.blankj.utilcode.util.LogUtils.iTag(TAG, "蓝牙已打开");
                                    if (iBleStateView != null) iBleStateView.bleConnected();
                                }
                                // status 1: OTA update in progress
                                if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStatus().get() != 1) {
                                    RopeInfoService.getInstance().doAction("ota_over", new RopeAction().setMac(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress()));
                                }
                            }

                            @Override
                            public void onStateTurningOn() {
                                if (!state) return;
                                com.blankj.utilcode.util.LogUtils.iTag(TAG, "蓝牙正在打开");

                            }

                            @Override
                            public void onStateTurningOff() {
                                if (!state) return;
                                com.blankj.utilcode.util.LogUtils.iTag(TAG, "蓝牙正在关闭");
                            }
                        });
    }

}
