/*
 * Keeps the app-wide record of rope devices: a list of device objects, a parallel list of MAC
 * strings, and one observable current device. add and deleteDevice change both lists under the
 * instance lock. deleteDevice also closes a removed device's GATT handle and resets the current
 * device if it matched. hasThisDevice and getDeviceSize read the MAC list, getDevice scans the
 * object list, and getDeviceOTAList maps each stored MAC through getMacDfuAddress. The class
 * itself resets the current device to a fresh empty RopeBleDevice rather than to null.
 */
package com.example.lib_ble.rope;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RopeDeviceManager {
    /**
     * Created on the first getINSTANCE call and reused after that.
     */
    private static RopeDeviceManager INSTANCE=null;
    //当前已连接的设备
    private ObservableList<RopeBleDevice> list = new ObservableArrayList<>();
    //设备名列表
    private List<String> deviceNameList = new ArrayList<>();
    //记录当前的设备
    private ObservableField<RopeBleDevice> device = new ObservableField<>();
    /**
     * Starts with an empty device so that isConnect, breakOff and deleteDevice can call
     * device.get() before any device is bound.
     */
    private RopeDeviceManager(){
        device.set(new RopeBleDevice());
    }

    public static RopeDeviceManager getINSTANCE() {
        if(INSTANCE==null){
            INSTANCE=new RopeDeviceManager();
        }
        return INSTANCE;
    }

    /**
     * Returns the observable holder itself, so its observers see every later set, including resets
     * to an empty device.
     */
    public ObservableField<RopeBleDevice> getCurrentBindDevice(){
        return device;
    }
    public void setCurrentBindDevice(RopeBleDevice ropeBleDevice) {
        LogUtils.iTag("设备类","setCurrentBindDevice....device="+ropeBleDevice);
        device.set(ropeBleDevice);
        LogUtils.iTag("设备类","setCurrentBindDevice....当前类device="+ropeBleDevice);
    }

    /**
     * 判断当前设备是否已连上
     */
    public boolean isConnect(){
       return device!=null&&
               !TextUtils.isEmpty(device.get().getMacAddress())&&
               device.get().getBluetoothGatt()!=null&&
               device.get().getStatus().get()!=RopeState.NOT_CONNECT;
    }
    /**
     * Each list is deduplicated separately: the object list by RopeBleDevice equality, the name
     * list by MAC string.
     */
    public synchronized void add(RopeBleDevice ropeBleDevice){
        if(!list.contains(ropeBleDevice))
            list.add(ropeBleDevice);
        if(!deviceNameList.contains(ropeBleDevice.getMacAddress()))
            deviceNameList.add(ropeBleDevice.getMacAddress());
        com.cj.base.log.LogUtils.showCoutomMessage("设备类","list="+list);
        com.cj.base.log.LogUtils.showCoutomMessage("设备类","deviceNameList="+deviceNameList);
    }
    /**
     * The MAC leaves the name list first, so it is removed even when no device object matches or
     * the lookup throws. Any exception is caught and only printed.
     */
    public synchronized void deleteDevice(String deviceName) {
        com.cj.base.log.LogUtils.showCoutomMessage("设备类","要删除的设备="+deviceName);
        deviceNameList.remove(deviceName);
        try {
            RopeBleDevice ropeBleDevice=getDevice(deviceName);
            if(ropeBleDevice!=null){
                // Disconnects, then closes the handle and drops it, so the kept object no longer
                // holds a released GATT.
                if(ropeBleDevice.getBluetoothGatt()!=null){
                    ropeBleDevice.getBluetoothGatt().disconnect();
                    ropeBleDevice.getBluetoothGatt().close();
                    ropeBleDevice.setBluetoothGatt(null);
                }
                list.remove(ropeBleDevice);
            }
            // Resets the current device only when it is the one being deleted.
            if(TextUtils.equals(deviceName,device.get().getMacAddress())) {
                com.cj.base.log.LogUtils.showCoutomMessage("设备类","device清除");
                device.set(new RopeBleDevice());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.cj.base.log.LogUtils.showCoutomMessage("设备类","当前绑定的device="+device.get());
        com.cj.base.log.LogUtils.showCoutomMessage("设备类","设备列表="+list);
    }

    /**
     * Has a side effect: when no MACs are stored, it also resets the current device.
     */
    public synchronized  int getDeviceSize(){
        if(deviceNameList.size()==0)device.set(new RopeBleDevice());
        return deviceNameList.size();
    }
    /**
     * Returns the live list that add, deleteDevice and clear change, not a copy.
     */
    public ObservableList<RopeBleDevice> getDeviceList() {
        return list;
    }
    public List<String> getDeviceNameList() {
        return deviceNameList;
    }
    /**
     * Equal DFU addresses collapse in the set. A stored entry without ':' maps to null, and that
     * null is added.
     */
    public Set<String> getDeviceOTAList(){
        Set<String> idSet = new HashSet<>();
        if(!deviceNameList.isEmpty()) {
            for (int i = 0; i < deviceNameList.size(); i++) {
                idSet.add(getMacDfuAddress(deviceNameList.get(i)));
            }
        }
        return idSet;
    }
   /**
    * Not synchronized. It only forgets devices and does not disconnect or close any GATT handle.
    */
   public void clear(){
        list.clear();
        deviceNameList.clear();
        device.set(new RopeBleDevice());
   }
    /**
     * Returns the MAC with its last octet raised by one, carrying into earlier octets, in upper
     * case. For example, "aa:bb:cc:dd:ee:0f" gives "AA:BB:CC:DD:EE:10". Empty input, input without
     * ':' or a non-hex octet reached by the increment gives null.
     */
    public String getMacDfuAddress(String mac) {
        try {
            if (!TextUtils.isEmpty(mac) && mac.contains(":")) {
                String[] addr = mac.split(":");
                long macInt = Long.parseLong(addr[addr.length - 1], 16) + 1;
                String macIntStr;
                // Pads results below 16 to two digits, so 05 gives "06". FF gives "00", and
                // one carries into the octet before it.
                if (macInt < 16 || macInt > 0xFF) macIntStr = "0" + Long.toHexString(macInt & 0xFF);
                else macIntStr = Long.toHexString(macInt);
                // Carries while the octet just raised passed FF. For example, "AA:BB:CC:DD:FF:FF"
                // sets the last octet to "00", then octet 4 to "00", then octet 3 to "de", giving
                // "AA:BB:CC:DE:00:00".
                for (int j = addr.length - 2; macInt > 0xFF && j >= 0; j--) {
                    macInt = Long.parseLong(addr[j], 16) + 1;
                    addr[j] = macInt > 0xFF ? "00" : (macInt < 16 ? "0" : "") + Long.toHexString(macInt);
                }
                // Capacity 18 fits a six-octet MAC of 17 characters.
                StringBuilder addressBuilder = new StringBuilder(18);
                // Joins the octets with ':' but writes macIntStr in place of the last one, because
                // addr still holds the original last octet.
                for (int i = 0; i < addr.length; i++) {
                    if (i == addr.length - 1) {
                        addressBuilder.append(macIntStr);
                        break;
                    }
                    addressBuilder.append(addr[i]).append(":");
                }
                return addressBuilder.toString().toUpperCase();
            }
        } catch (Exception e) {
            LogUtils.iTag("错误", "getMacDfuAddress error=" + e.getMessage());
        }
        return null;
    }
    /**
     * Rejects empty or colon-free input before the exact, case-sensitive match against the stored
     * MACs.
     */
    public synchronized boolean hasThisDevice(String macAddress){
        if(TextUtils.isEmpty(macAddress)||!macAddress.contains(":")){
            return false;
        }
        return deviceNameList.contains(macAddress);
    }

    /**
     * 通过mac地址获取设备
     */
    public synchronized RopeBleDevice getDevice(String mac) throws Exception{
        // Linear scan that returns the first device whose MAC equals mac exactly, or null.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMacAddress().equals(mac)) {
                RopeBleDevice ropeBleDevice=list.get(i);
                ropeBleDevice.setMacAddress(mac);
                return ropeBleDevice;
            }
        }
        return null;
    }

    /**
     * Uses the same test as isConnect. Unlike deleteDevice, it keeps the GATT handle and the list
     * entries, and only disconnects and marks the status NOT_CONNECT.
     */
    public void breakOff(){
        if(device!=null&&
                !TextUtils.isEmpty(device.get().getMacAddress())&&
                device.get().getBluetoothGatt()!=null&&
                device.get().getStatus().get()!=RopeState.NOT_CONNECT){
            device.get().getBluetoothGatt().disconnect();
            device.get().setStatus(RopeState.NOT_CONNECT);
        }
    }
}
