/*
 * Describes one dumbbell: address, firmware version, battery text, weight, GATT handle and a
 * network name. Setters return this, so values can be chained. Connection state is kept in a
 * LiveData so UI can observe it. setIsConnect() writes it in the way allowed on the calling thread
 * and then asks DumbbellDeviceManager to sync its device list.
 */
package com.cj.common.ble.text;

import android.bluetooth.BluetoothGatt;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ThreadUtils;

public class DumbbellDeviceBean {
    private String mac;
    private String version;
    private String power;
    private float weight;
    private BluetoothGatt gatt;
    private String netWorkName;

    public MutableLiveData<Boolean> getIsConnect() {
        return isConnect;
    }

    /**
     * Starts as false, so observers get a value as soon as they subscribe.
     */
    private final MutableLiveData<Boolean> isConnect = new MutableLiveData<>(false);

    public DumbbellDeviceBean setNetWorkName(String netWorkName) {
        this.netWorkName = netWorkName;
        return this;
    }

    public String getNetWorkName() {
        return netWorkName;
    }

    public DumbbellDeviceBean setIsConnect(boolean isConnect) {
        // setValue() may only be called on the main thread. postValue() from other threads is
        // applied later on the main thread.
        if (ThreadUtils.isMainThread()) {
            this.isConnect.setValue(isConnect);
        } else {
            this.isConnect.postValue(isConnect);
        }
        // Called on every update, even if the value is unchanged. Off the main thread it runs
        // before the posted value is applied.
        DumbbellDeviceManager.INSTANCE.sysnDevicesLiveData();
        return this;
    }

    public String getPower() {
        return power;
    }

    public String getVersion() {
        return version;
    }

    public DumbbellDeviceBean setPower(String power) {
        this.power = power;
        return this;
    }

    public DumbbellDeviceBean setVersion(String version) {
        this.version = version;
        return this;
    }

    public DumbbellDeviceBean setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public DumbbellDeviceBean setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
        return this;
    }

    public String getMac() {
        return mac;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public DumbbellDeviceBean setWeight(float weight) {
        this.weight = weight;
        return this;
    }

    public float getWeight() {
        return weight;
    }

    @Override
    public String toString() {
        // The GATT handle and connection state are not included.
        return "DumbbellDeviceBean{" +
                "mac='" + mac + '\'' +
                ", version='" + version + '\'' +
                ", power='" + power + '\'' +
                ", weight=" + weight +
                ", netWorkName='" + netWorkName + '\'' +
                '}';
    }
}
