/*
 * Holds one rope device: its MAC address and GATT link, observable status, power and name for data
 * binding, and the workout session fields such as mode, state, counts, calories and timing.
 * Changing the work state or train time starts or stops the shared up-count or count-down timer
 * singletons, depending on the mode. Leaving STATE_START also clears the running tallies. Several
 * methods read the current bound device from RopeDeviceManager, so a bound device must be present
 * when they run. Equality and hashing use only the MAC address.
 */
package com.example.lib_ble.rope;

import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.cj.base.log.LogUtils;
import com.example.lib_ble.callback.rope.RopeNetWorkVersionCallback;

import java.io.Serializable;
import java.util.Objects;

public class RopeBleDevice implements Serializable {
    /**
     * A fixed value keeps earlier serialized instances readable while the fields stay compatible.
     * The transient GATT is not serialized.
     */
    private static final long serialVersionUID = 4054522012L;
    /**
     * The device's identity. equals and hashCode use only this field, and getMacDfuAddress derives
     * from it. It must be set before equals is called on this object, because equals dereferences
     * it.
     */
    private String macAddress;
    /**
     * 蓝牙连接
     */
    private transient BluetoothGatt bluetoothGatt;

    /**
     * 设备类型，见EquipmentType
     */
    private String type = "";

    /**
     * 是否有离线数据的标志
     */
    private ObservableField<Boolean> isHaveOfflineData = new ObservableField<>(false);

    /**
     * Observable connection status. reset and closeGatt set it back to 0.
     */
    private final ObservableInt status = new ObservableInt(0);
    /**
     * 设备的电量
     */
    private final ObservableInt power = new ObservableInt(0);


    /**
     * 初步设定设备名字
     * 使用可观察对象，即使设置进去也可以更新
     */
    private final ObservableField<String> ropeName = new ObservableField<>();

    /**
     * Holds an IRopeWorkMode value. setWorkMode also zeroes number and calorie, while
     * setNoZeroWorkMode keeps them.
     */
    private int workMode;//工作模式

    /**
     * 工作状态，未开始，开始中，暂停，完成
     */
    private int workState;

    /**
     * 行为，正在运动产生的行为和连接所产生的行为，用于区分各种场景
     */
    private int behavior;

    private int trainTime;//当前训练时间
    private long startTime;//开始时间
    private int number;//训练返回的个数
    private float calorie;//当前消耗的卡路里
    private int setTime;//设置训练时间
    private int setNumber;//设置的次数
    /**
     * Sums every increment passed to addNoStopNumber. The running tallies only grow once this
     * exceeds 1.
     */
    private int tempNumber;//变化响应的临时个数
    /**
     * runningNumber and runningCalorie are zeroed whenever the state leaves STATE_START, and by
     * setTempValClean.
     */
    private int runningNumber;//行进中的个数
    private int runningCalorie;//行进中的卡路里数
    private String netWorkVersion;//网络版本
    private String zipNetWorkAddress;//网络压缩包地址
    private String localVersion;//本地版本
    /**
     * Both timers come from getINSTANCE singletons. They are held here so that state changes can
     * stop them.
     */
    private TimeUpCount timeUpCount;//时间正计时
    private TimeCutDownCount  timeCutDownCount;//时间倒计时

    private int deviceId;//设备id

    private String segmentData;//正负更新的数据,统一数据
    private int maxJump;
    private int currentJump;
    /**
     * 记录未同步的跳绳体检数据
     */
    private int unSynchronizationData;
    public RopeBleDevice() {

    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public ObservableField<String> getRopeName() {
        return ropeName;
    }

    public RopeBleDevice setRopeName(String ropeName) {
        this.ropeName.set(ropeName);
        return this;
    }

    public int getWorkMode() {
        return workMode;
    }

    /**
     * A mode change also zeroes number and calorie. The log line calls
     * getCurrentBindDevice().get(), so a bound device must be present.
     */
    public void setWorkMode(int workMode) {
        this.workMode = workMode;
        setNumber(0);
        setCalorie(0);
        LogUtils.showCoutomMessage("rope","事件包...模式一样吗？，设置mode="+RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkMode()+",硬件给的="+workMode);
    }
    /**
     * Same as setWorkMode, except that number and calorie are left untouched.
     */
    public void setNoZeroWorkMode(int workMode) {
        this.workMode = workMode;
        LogUtils.showCoutomMessage("rope","事件包...模式一样吗？，设置mode="+RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkMode()+",硬件给的="+workMode);
    }

    public int getWorkState() {
        return workState;
    }

    /**
     * Any state other than STATE_START stops whichever timers exist and zeroes the three running
     * counters. STATE_START itself starts no timer; setTrainTime and setTrainNoAddTime do that.
     */
    public void setWorkState(int workState) {
        this.workState = workState;
        LogUtils.showCoutomMessage("rope","设置跳绳状态="+workState );
        if (IRopeWorkState.STATE_START != workState) {
           if (timeUpCount!=null){
               timeUpCount.stop();
           }
           if (timeCutDownCount!=null){
               timeCutDownCount.stop();
           }
            runningNumber=0;
            tempNumber=0;
            runningCalorie=0;
        }
    }
    /**
     *用于恢复现场后重新计数
     */
    public void setTempValClean() {
         // Does the same clearing as the non-start branch of setWorkState, but leaves the state
         // and the timers alone.
         runningNumber=0;
         tempNumber=0;
         runningCalorie=0;
    }

    public ObservableField<Boolean> getIsHaveOfflineData() {
        return isHaveOfflineData;
    }

    public String getType() {
        return type;
    }

    /**
     * Null or empty input is ignored, so the previous type stays. In the shown code only reset
     * puts type back to "".
     */
    public void setType(@EquipmentType String mType) {
        if(!TextUtils.isEmpty(mType)){
            com.blankj.utilcode.util.LogUtils.iTag("设备类","setType最终设置="+mType);
            this.type = mType;
        }
    }

    public String getMacAddress() {
        return macAddress;
    }

    public RopeBleDevice setMacAddress(String macAddress) {
        this.macAddress = macAddress;
        return this;
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    public void setBluetoothGatt(BluetoothGatt bluetoothGatt) {
        this.bluetoothGatt = bluetoothGatt;
    }

    public ObservableInt getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status.set(status);
    }

    /**
     * DFU地址为MAC地址加一
     */
    public String getMacDfuAddress() {
        // A null or empty MAC gives null. A non-hex MAC makes parseLong throw
        // NumberFormatException. The address is parsed as one 48-bit number, incremented, and
        // re-split into pairs.
        if ( !TextUtils.isEmpty(this.macAddress)){
            String macString=this.macAddress.replace(":","").trim();
            long macLong =Long.parseLong(macString,16);
            long maxlong =macLong+1;
            // Example: "01:02:03:04:05:06" gives 0x10203040507. toHexString returns "10203040507",
            // which has 11 digits, and the padding turns it into "010203040507". Output digits are
            // lowercase.
            String newMac=Long.toHexString(maxlong);
            // 补齐前导零，保证按两位一组拆分
            while (newMac.length() < 12) {
                newMac = "0" + newMac;
            }
            StringBuilder macDfu= new StringBuilder(18);
            // Takes two hex digits at a time, so the padded 12-digit string becomes six groups,
            // each followed by a colon.
            for (int i = 0; i < newMac.length(); ) {
                macDfu.append(newMac.substring(i, i + 2)).append(":");
                i = i + 2;
            }
            // Removes the trailing colon, for example "01:02:03:04:05:07:" becomes
            // "01:02:03:04:05:07".
            return macDfu.toString().substring(0, macDfu.length() - 1);
        }
        return null;
    }

    /**
     * Clears status, power, name and type and disconnects the GATT. The GATT reference, the MAC
     * address and all session fields are kept.
     */
    public void reset() {
        setStatus(0);
        setPower(0);
        setRopeName("");
        this.type = "";
        if (this.bluetoothGatt != null) {
            this.bluetoothGatt.disconnect();
        }
    }
    /**
     * Sets only the status and disconnects. Any exception from disconnect is logged and not
     * rethrown.
     */
    public void closeGatt(){
        try {
            setStatus(0);
            if (this.bluetoothGatt != null) {
                this.bluetoothGatt.disconnect();
            }
        }catch (Exception e){
            com.blankj.utilcode.util.LogUtils.iTag("closeGatt","closeGatt出错="+e.getMessage());
        }

    }
    /**
     * Prints only the type and MAC address.
     */
    @Override
    public String toString() {
        return "RopeBleDevice{" +
                "type='" + type +", macAddress='" + macAddress + '\'' +
                '}';
    }

    public int getUnSynchronizationData() {
        return unSynchronizationData;
    }

    public void setUnSynchronizationData(int unSynchronizationData) {
        this.unSynchronizationData = unSynchronizationData;
    }

    public String getNetWorkVersion() {
        return netWorkVersion;
    }

    public void setNetWorkVersion(String netWorkVersion) {
        this.netWorkVersion = netWorkVersion;
    }

    public String getZipNetWorkAddress() {
        return zipNetWorkAddress;
    }

    public void setZipNetWorkAddress(String zipNetWorkAddress) {
        this.zipNetWorkAddress = zipNetWorkAddress;
    }

    public String getLocalVersion() {
        return localVersion;
    }

    public void setLocalVersion(String localVersion) {
        this.localVersion = localVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RopeBleDevice that = (RopeBleDevice) o;
        return macAddress.equals(that.macAddress);
    }

    @Override
    public int hashCode() {
        return Objects.hash(macAddress);
    }

    /**
     * Reports the network version of the current bound device, not this object's own field. A null
     * callback does nothing.
     */
    public void obtainNetWorkVersion(RopeNetWorkVersionCallback callback) {
        if (callback != null) {
            String version = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNetWorkVersion();
            callback.netWorkVersionListener(version);
        }
    }
    public void setBehavior( int behavior) {
        this.behavior = behavior;
    }
    public int getBehavior() {
        return this.behavior;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Example from zero: a first call with 1 makes tempNumber 1, which is not above 1, so
     * runningNumber stays 0. A second call with 1 makes tempNumber 2, runningNumber becomes 1, and
     * the state becomes STATE_START. So at least the first increment is never counted.
     */
    public void addNoStopNumber(int number) {
            LogUtils.showCoutomMessage("加的个数","mode = "+getWorkMode());
            LogUtils.showCoutomMessage("加的个数","state = "+getWorkState());
            LogUtils.showCoutomMessage("rope","设置跳绳，runningNumber="+runningNumber);
            LogUtils.showCoutomMessage("加的个数","tempNumber = "+tempNumber);
        tempNumber=tempNumber+number;
        if (tempNumber>1){
            runningNumber=runningNumber+number;
            setWorkState(IRopeWorkState.STATE_START);
        }
            LogUtils.showCoutomMessage("恢复现场","tempNumber = "+tempNumber);
            // Reapplies the bound device's train time, which restarts the timer that fits the mode
            // without going through setTrainTime.
            setTrainNoAddTime(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getTrainTime());
            LogUtils.showCoutomMessage("加的个数","数字 = "+this.number+"");
            LogUtils.showCoutomMessage("加的个数","-------------+++-----------");
    }

    /**
     * Only adds once addNoStopNumber has pushed tempNumber above 1. The int cast truncates each
     * sum: 3 plus 0.7 gives 3.7, which is stored as 3.
     */
    public void addNoStopCalorie(float calorie) {

        if (tempNumber>1) {
            runningCalorie = (int) (runningCalorie + calorie);
            setWorkState(IRopeWorkState.STATE_START);
        }
        LogUtils.showCoutomMessage("加的卡路里","数字 = "+runningCalorie+"");
        LogUtils.showCoutomMessage("加的卡路里","-------------+++-----------");
    }

    public int getRunningCalorie() {
        return runningCalorie;
    }

    public int getRunningNumber() {
        return runningNumber;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getTrainTime() {
        return trainTime;
    }

    /**
     * In STATE_START, time-cut mode runs the count-down and number-cut mode runs the up-count,
     * each after stopping the other timer. Free mode starts neither. Any other state stops both
     * timers. countTime is called directly on the caller's thread. Exceptions are logged and
     * swallowed.
     */
    public void setTrainTime(int trainTime) {
        try {
            this.trainTime = trainTime;
            LogUtils.showCoutomMessage("setTrainTime", "workState="+workState);
            if (IRopeWorkState.STATE_START==workState) {
                if (IRopeWorkMode.MODE_TIME_CUT==workMode) {
                    if (timeUpCount!=null){
                        timeUpCount.stop();
                    }
                    timeCutDownCount = TimeCutDownCount.getINSTANCE();
                    timeCutDownCount.start();
                    timeCutDownCount.countTime(trainTime);
                } else if (IRopeWorkMode.MODE_NUMBER_CUT==workMode) {
                    if (timeCutDownCount!=null){
                        timeCutDownCount.stop();
                    }
                    timeUpCount = TimeUpCount.getINSTANCE();
                    LogUtils.showCoutomMessage("后台", "计数计时。。。", "i");
                    timeUpCount.start();
                    timeUpCount.countTime(trainTime);
                }
            }else {
                if (timeUpCount!=null){
                    timeUpCount.stop();
                }
                if (timeCutDownCount!=null){
                    timeCutDownCount.stop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.showCoutomMessage("ERROR", "E8出问题，e8="+e.getMessage());
        }
    }

    /**
     * Same as setTrainTime, except that MODE_FREE is treated like number-cut mode and runs the
     * up-count timer.
     */
    public void setTrainNoAddTime(int trainTime) {
        try {
            this.trainTime = trainTime;
            LogUtils.showCoutomMessage("时间", "trainTime="+trainTime);
            if (IRopeWorkState.STATE_START==workState) {
                if (IRopeWorkMode.MODE_TIME_CUT==workMode) {
                    if (timeUpCount!=null){
                        timeUpCount.stop();
                    }
                    timeCutDownCount = TimeCutDownCount.getINSTANCE();
                    timeCutDownCount.start();
                    timeCutDownCount.countTime(trainTime);
                } else if (IRopeWorkMode.MODE_NUMBER_CUT==workMode||IRopeWorkMode.MODE_FREE==workMode) {
                    if (timeCutDownCount!=null){
                        timeCutDownCount.stop();
                    }
                    timeUpCount = TimeUpCount.getINSTANCE();
                    LogUtils.showCoutomMessage("后台", "计数计时。。。", "i");
                    timeUpCount.start();
                    timeUpCount.countTime(trainTime);
                }
            }else {
                if (timeUpCount!=null){
                    timeUpCount.stop();
                }
                if (timeCutDownCount!=null){
                    timeCutDownCount.stop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.showCoutomMessage("ERROR", "E8出问题，e8="+e.getMessage());
        }
    }

    public int getSetNumber() {
        return setNumber;
    }

    public void setSetNumber(int setNumber) {
        this.setNumber = setNumber;
    }

    public int getSetTime() {
        return setTime;
    }

    public void setSetTime(int setTime) {
        this.setTime = setTime;
    }

    public ObservableInt getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power.set(power);
    }

    public int getCurrentJump() {
        return currentJump;
    }


    public int getMaxJump() {
        return maxJump;
    }

    public void setMaxJump(int maxJump) {
        this.maxJump = maxJump;
    }

    public void setCurrentJump(int currentJump) {
        this.currentJump = currentJump;
    }

    public void setSegmentData(String segmentData) {
        this.segmentData = segmentData;
    }

    public String getSegmentData() {
        return segmentData;
    }

    /**
     * Acts only when the state is STATE_START and the mode is MODE_FREE. It fetches the up-count
     * singleton even if this object never held one. The state is not changed, so the running
     * tallies survive.
     */
    public void stopTimer() {
        if (IRopeWorkState.STATE_START==workState) {
            if (IRopeWorkMode.MODE_FREE==workMode) {
                timeUpCount = TimeUpCount.getINSTANCE();
                LogUtils.showCoutomMessage("后台", "计数计时。。。,自由跳停止", "i");
                timeUpCount.stop();
            }
        }
    }
}
