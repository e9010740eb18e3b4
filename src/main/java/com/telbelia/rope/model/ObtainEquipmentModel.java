/*
 * Fetches the equipment bound to the user in one category from the server and mirrors it into
 * local device state. obtainEquipment builds the request through CommonRetrofitManager and passes
 * an anonymous callback to the observer, and only onSuccessed does any work. An empty list clears
 * the dumbbell group ids, the training plan's equipment and the stored rope devices. A non-empty
 * list instead adds or updates RopeBleDevice entries in the RopeDeviceManager singleton, after
 * rewriting each MAC address into colon-separated pairs. Nothing is cleared before adding, so
 * entries already held locally stay when the list is non-empty.
 */
package com.telbelia.rope.model;

import com.blankj.utilcode.util.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.common.base.BaseDataListBean;
import com.cj.common.bean.UserEquipmentBean;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_ble.DumbbellUtil;
import com.example.lib_ble.common.CommonDeviceUtil;
import com.example.lib_ble.rope.RopeBleDevice;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_network.CommonRetrofitManager;

import java.util.ArrayList;
import java.util.List;

public class ObtainEquipmentModel {
    /**
     * The constructor fixes this to ROPE_SKIPPING, and it is sent as the category argument of
     * every equipment request, so this model only ever asks for that one category.
     */
    private final String category;
    public ObtainEquipmentModel() {
        category =  "ROPE_SKIPPING";
    }

    /**
     * Starts the request and returns at once, and results arrive later through the callback, so a
     * caller must not expect the device lists to be updated when this method returns.
     */
    public void obtainEquipment() {
        LogUtils.iTag("ObtainEquipmentModel","调用obtainEquipment方法");
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .obtainAllEquipment(category).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseDataListBean<UserEquipmentBean>>() {
                    @Override
                    public void onSuccessed(BaseDataListBean<UserEquipmentBean> bean) {
                        LogUtils.iTag("ObtainEquipmentModel","bean="+bean);
                        // Only a response code of 0 is acted on; any other code, like onFailed,
                        // leaves all local device state as it was.
                        if (bean.getCode() == 0){
                            List<UserEquipmentBean> list = bean.getData();
                            // An empty list means the user has no bound equipment, so the three
                            // local stores are cleared, and the loop that follows then does
                            // nothing.
                            if (list.size() == 0){
                                //没有绑定设备 清除所有设备
                                //哑铃
                                DumbbellUtil.getInstance().setGroupIds(new ArrayList<>());
                                //设备
                                MainManager.getInstance().trainingPlanManager.deleteEquipment();
                                //跳绳
                                CommonDeviceUtil.clearRopeDevice();
                            }
                            // Each entry is handled by its modelId: 9, 10 and 11 each become the
                            // device type string of the same digits, and any other modelId is
                            // skipped.
                            for (UserEquipmentBean userEquipmentBean : list) {
                                if (userEquipmentBean.getModelId() == 9){
                                    String mac = userEquipmentBean.getEquipmentMacA();
                                    //mac地址没有冒号时 每两位插入一个冒号
                                    if (!mac.contains(":")){
                                        // Rebuilds the address two characters at a time, adding a
                                        // colon after each pair except the last. For
                                        // "A1B2C3D4E5F6", i runs 0, 2, … 10, and at i = 10 (length
                                        // minus 2) it appends "F6" alone, giving
                                        // "A1:B2:C3:D4:E5:F6". The input needs an even length,
                                        // because an odd one makes chars[i + 1] run past the end.
                                        StringBuilder sb = new StringBuilder();
                                        char[] chars = mac.toCharArray();
                                        for (int i=0;i<chars.length;i+=2){
                                            if (i == chars.length-2){
                                                sb.append(chars[i]).append(chars[i+1]);
                                            }else {
                                                sb.append(chars[i]).append(chars[i+1]).append(":");
                                            }
                                        }
                                        mac = sb.toString();
                                    }
                                    // Added without a hasThisDevice check, unlike the modelId 10
                                    // branch, so what happens to a repeated address depends on
                                    // RopeDeviceManager.add.
                                    RopeBleDevice device = new RopeBleDevice();
                                    device.setMacAddress(mac);
                                    device.setType("9");
                                    device.setRopeName(userEquipmentBean.getDeviceName());
                                    device.setDeviceId(userEquipmentBean.getBindId());
                                    RopeDeviceManager.getINSTANCE().add(device);
                                }else if (userEquipmentBean.getModelId() == 10){
                                    String mac = userEquipmentBean.getEquipmentMacA();
                                    //mac地址没有冒号时 每两位插入一个冒号
                                    if (!mac.contains(":")){
                                        StringBuilder sb = new StringBuilder();
                                        char[] chars = mac.toCharArray();
                                        for (int i=0;i<chars.length;i+=2){
                                            if (i == chars.length-2){
                                                sb.append(chars[i]).append(chars[i+1]);
                                            }else {
                                                sb.append(chars[i]).append(chars[i+1]).append(":");
                                            }
                                        }
                                        mac = sb.toString();
                                    }
                                    // For modelId 10, an address the manager already knows is not
                                    // added again; only its displayed name is refreshed from the
                                    // server entry.
                                    if (!RopeDeviceManager.getINSTANCE().hasThisDevice(mac)){
                                        RopeBleDevice device = new RopeBleDevice();
                                        device.setMacAddress(mac);
                                        device.setType("10");
                                        device.setRopeName(userEquipmentBean.getDeviceName());
                                        device.setDeviceId(userEquipmentBean.getBindId());
                                        RopeDeviceManager.getINSTANCE().add(device);
                                    }else {
                                        // A failure while looking up or renaming the existing
                                        // device is printed and swallowed, so the loop goes on
                                        // with the next entry.
                                        try {
                                            RopeBleDevice device = RopeDeviceManager.getINSTANCE().getDevice(mac);
                                            device.setRopeName(userEquipmentBean.getDeviceName());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }else if (userEquipmentBean.getModelId() == 11){
                                    String mac = userEquipmentBean.getEquipmentMacA();
                                    //mac地址没有冒号时 每两位插入一个冒号
                                    if (!mac.contains(":")){
                                        StringBuilder sb = new StringBuilder();
                                        char[] chars = mac.toCharArray();
                                        for (int i=0;i<chars.length;i+=2){
                                            if (i == chars.length-2){
                                                sb.append(chars[i]).append(chars[i+1]);
                                            }else {
                                                sb.append(chars[i]).append(chars[i+1]).append(":");
                                            }
                                        }
                                        mac = sb.toString();
                                    }
                                    // Works the same as the modelId 9 branch except for the type
                                    // string "11".
                                    RopeBleDevice device = new RopeBleDevice();
                                    device.setMacAddress(mac);
                                    device.setType("11");
                                    device.setRopeName(userEquipmentBean.getDeviceName());
                                    device.setDeviceId(userEquipmentBean.getBindId());
                                    RopeDeviceManager.getINSTANCE().add(device);
                                }
                            }
                        }
                    }

                    // Left empty, so a failed request changes nothing locally and is not logged.
                    @Override
                    public void onFailed(String error) {
                    }
                })));
    }
}
