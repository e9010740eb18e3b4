/*
 * Handles the GATT life cycle of one dumbbell connection and turns its notifications into device
 * state, bus events and algorithm input. A successful connection starts service discovery.
 * Notifications are then switched on in a fixed chain: the data characteristic first, and the
 * event characteristic only after the data descriptor write succeeds, with each step delayed 500
 * ms on the UI thread. Event notifications are reassembled from numbered packets into one message,
 * and that message's first byte selects how the rest is read. Data notifications are cut to a
 * fixed byte window, framed, and passed to the A or B dumbbell handler. Reassembly state lives in
 * fields shared across callbacks and is reset on each connect; a disconnect marks the device
 * disconnected in DumbbellDeviceManager and closes the gatt.
 */
package com.cj.common.ble.text

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.FORMAT_UINT16
import android.bluetooth.BluetoothGattCharacteristic.FORMAT_UINT8
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ViewUtils
import com.cj.base.log.LogUtils.showCoutomMessage
import com.cj.base.utils.LogToFile
import com.example.lib_ble.utils.HexUtil.formatHexString
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.UUID

/**哑铃回调专门分离出来
 */
open class DumbbellCommonGattCallback : BluetoothGattCallback() {

    /**
     * Key of the event message being assembled: the hex of packet bytes 5 and 6 joined together.
     * It is null after a connect, so the next event packet always starts a new message.
     */
    private var isFirstCrc: CharSequence? = null
    /**
     * Low-nibble index of the last packet accepted into bleDataList; a continuation is appended
     * only if it carries this value plus one.
     */
    private var lastFrameNumber = 0

    /**
     * Set in onServicesDiscovered and read with !! in the delayed event-notify step, so that step
     * relies on discovery having found the service.
     */
    private var bluetoothGattService: BluetoothGattService? = null
    private var dataCharacteristic: BluetoothGattCharacteristic? = null
    private var eventCharacteristic: BluetoothGattCharacteristic? = null

    private var commandReturnListener: OnCommandReturnListener? = null

    private var gattConnectCallback: GattConnectCallback? = null

    /**
     * Stored on each successful descriptor write and used there to enable the event notify.
     */
    private var mGatt: BluetoothGatt? = null

    private val lock = Any()

    val TAG = "哑铃回调"
    val dumbbellTag = "dumbbellInfo"

    /**
     * Receives A-dumbbell data frames through its queue; while it is null, A frames are dropped.
     */
    private var  algorithmUtil: AlgorithmUtil? = null


    private var  algorithmUtil02: AlgorithmUtil02? = null

    /**
     * Set once the event notify is confirmed on, which is the last setup step, and cleared to null
     * on disconnect.
     */
    private var  macAddress: String? = null
    fun getCommandReturnListener(): OnCommandReturnListener? {
        return commandReturnListener
    }

    fun setCommandReturnListener(commandReturnListener: OnCommandReturnListener?) {
        this.commandReturnListener = commandReturnListener
    }

    fun getMGatt(): BluetoothGatt? {
        return mGatt
    }

    fun setMGatt(mGatt: BluetoothGatt?) {
        this.mGatt = mGatt
    }

    fun getGattConnectCallback(): GattConnectCallback? {
        return gattConnectCallback
    }

    fun setGattConnectCallback(gattConnectCallback: GattConnectCallback?) {
        this.gattConnectCallback = gattConnectCallback
    }

    fun getAlgorithmUtil(): AlgorithmUtil? {
        return algorithmUtil
    }

    fun setAlgorithmUtil(algorithmUtil: AlgorithmUtil?) {
        this.algorithmUtil = algorithmUtil
    }

    fun getAlgorithmUtil02(): AlgorithmUtil02? {
        return algorithmUtil02
    }

    fun setAlgorithmUtil02(algorithmUtil02: AlgorithmUtil02?) {
        this.algorithmUtil02 = algorithmUtil02
    }

    fun getMacAddress(): String? {
        return macAddress
    }

    fun setMacAddress(macAddress: String?) {
        this.macAddress = macAddress
    }


    /**
     * Any callback other than a successful connect, including a failed status, is handled as a
     * disconnect.
     */
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        super.onConnectionStateChange(gatt, status, newState)
        showCoutomMessage(dumbbellTag, "onConnectionStateChange")
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            //连接成功，开始发现服务
            showCoutomMessage(TAG, "连接成功")
            // The discovery result arrives in onServicesDiscovered, which starts the notify chain.
            gatt.discoverServices()
            showCoutomMessage(TAG, "连接成功...发现服务")
            // Resets the reassembly state so packets from an earlier session cannot be joined to a
            // message in the new one.
            lastHexString = null
            bleDataList.clear()
            isFirstCrc = null
        } else {//出现错误或者手动断开连接
            showCoutomMessage(dumbbellTag, "GATT_DISCONNECTED")
            showCoutomMessage(TAG, "GATT_DISCONNECTED , status=$status , newState=$newState")
            // The manager entry is kept but marked disconnected with zero weight; if the manager
            // has no entry, this step is skipped.
            var device = DumbbellDeviceManager.getDevice(gatt.device.address)
            device?.apply {
                setWeight(0f)
                setGatt(null)
                setIsConnect(false)
            }

            // Closing releases the client, so this BluetoothGatt cannot be used again and a new
            // connect is needed.
            gatt.close()
            macAddress = null

            gattConnectCallback?.gattFailed()

            // Re-arms the low-battery alarm, which the e2 case sends at most once while this flag
            // is true.
            SPUtils.getInstance().put("is_have_show_low_power", false)

            LiveEventBus.get("dumbbellConnectStateChange", String::class.java).post(
                "dumbbellConnectStateChange")

        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        super.onServicesDiscovered(gatt, status)
        //服务发现后，就需要订阅哪个服务下的哪个特征值
        LogUtils.iTag(TAG, "onServicesDiscovered")
        // If the service is missing or the status failed, nothing further happens and
        // notifications stay off.
        bluetoothGattService = gatt.getService(UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb"))
        if (bluetoothGattService != null&&status== BluetoothGatt.GATT_SUCCESS) {
            LogUtils.iTag(TAG, "onServicesDiscovered   成功")
            dataCharacteristic = bluetoothGattService?.getCharacteristic(
                UUID.fromString(
                    "0000fb4f-0000-1000-8000-00805f9b34fb"))

            // Runs notifyBle on the UI thread after 500 ms; the answer to its descriptor write
            // lands in onDescriptorWrite.
            ViewUtils.runOnUiThreadDelayed({
                notifyBle(gatt, dataCharacteristic)
            }, 500)
        }
    }

    /**
     * ble通知EVENT发送成功后的回调
     */
    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor,
        status: Int) {
        super.onDescriptorWrite(gatt, descriptor, status)
        // A failed descriptor write is ignored, so the chain stops and macAddress stays unset.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            mGatt=gatt
            LogUtils.iTag(TAG, "onDescriptorWrite成功")

            // Turning the event notify on is the last setup step; the mac recorded here marks
            // setup as done.
            if (descriptor.characteristic.uuid.compareTo(UUID.fromString(
                    "0000fb4c-0000-1000-8000-00805f9b34fb")) == 0) {
                LogUtils.iTag(TAG, "onDescriptorWrite成功,CHARACTERISTIC_EVENT打开了")
                macAddress = gatt.device.address

            }
            // The event notify is enabled only after this write is confirmed, which keeps the two
            // descriptor writes from overlapping, since Android GATT runs one operation at a time.
            if (descriptor.characteristic.uuid.compareTo(UUID.fromString(
                    "0000fb4f-0000-1000-8000-00805f9b34fb")) == 0) {
                // 打开了data的notify，再去打开event的notify

                ViewUtils.runOnUiThreadDelayed({

                    LogUtils.iTag(TAG, "onDescriptorWrite成功,CHARACTERISTIC_DATA打开了")
                    eventCharacteristic = bluetoothGattService!!.getCharacteristic(
                        UUID.fromString("0000fb4c-0000-1000-8000-00805f9b34fb"))
                    notifyBle(mGatt!!, eventCharacteristic)

                }, 500)
            }
        }

    }


    /**
     * 接收到了通知
     */
    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
    ) {
        super.onCharacteristicChanged(gatt, characteristic)

        // Raw notification bytes. The event branch may replace characteristic.value with the
        // assembled message, and the data branch replaces it with a framed copy.
        val bytes = characteristic.value
        var hexString = formatHexString(bytes, true)

        // Event notifications go through reassembly. Any other characteristic is treated as data,
        // since only these two get notifications enabled here.
        if(characteristic.uuid.toString().equals("0000fb4c-0000-1000-8000-00805f9b34fb", true)){

            showCoutomMessage(TAG, "onCharacteristicChanged...EVENT...hexString=$hexString")
            showCoutomMessage("schedule_log_play",
                "onCharacteristicChanged...EVENT...hexString=$hexString , bytes.size = ${bytes.size}")
            // The characteristic is posted before its value is replaced below.
            LiveEventBus.get("dumbbellEventInfo", BluetoothGattCharacteristic::class.java)
                .post(characteristic)

            //必须大于7才需要拼包
            if (bytes.size > 7) {
                //获取index=1位置的那个字节
                val index1Byte = bytes[1].toInt()
                //获取index=1位置的高4位
                val lengthHeightA = (index1Byte and 0xf0) shr 4
                // Example: byte 1 = 0x21 gives length 3 and currentIndex 1, the second of three
                // packets.
                val length = lengthHeightA + 1
                //获取index=1位置的低4位
                val currentIndex = index1Byte and 0x0f

                //获取6-8的数组
                val hexSegments = hexString.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                // The type is the first payload byte as lowercase hex. It is set only once a whole
                // message is in, and the cases below match it.
                var type: String? = null

                //第一个只有6，7位置
                val first = hexSegments[5] + hexSegments[6]

                // Bytes 5 and 6 key a message. A new key starts a fresh buffer from byte 7 on. The
                // same key within 10 s is treated as a continuation. isFirstCrc starts null, so the first
                // packet after connecting always opens a new message.
                if (!TextUtils.equals(isFirstCrc, first) || System.currentTimeMillis() - lastSplicingTime >= INTERVAL_TIME) {
                    isFirstCrc = first
                    bleDataList.clear()
                    // Bytes 0 to 6 are header and only byte 7 onward is payload, so the assembled
                    // message starts with its type byte.
                    for (i in 7 until bytes.size) {
                        bleDataList.add(bytes[i])
                    }

                    lastSplicingTime = System.currentTimeMillis()

                    //只有一个包的情况
                    if (length == 1) {
                        showCoutomMessage(TAG, "bleDataList = $bleDataList")
                        // A single-packet message is complete at once: the value becomes bytes 7
                        // onward and the type is byte 7 as hex.
                        characteristic.value = toPrimitives(bleDataList.toTypedArray())
                        type = hexSegments[7]
                    }

                    lastHexString = hexString
                    // Sets the expected index for the next continuation to currentIndex + 1.
                    lastFrameNumber = currentIndex
                } else {
                    //去判断数据包是不是10秒内来的
                    val interval = System.currentTimeMillis() - lastSplicingTime
                    // The 10 s window counts from the first packet of the message, because
                    // lastSplicingTime is set only there. A packet that does not complete the
                    // message leaves characteristic.value as the raw packet and type unset.
                    if (interval < INTERVAL_TIME) {
                        // Example: with length 3 and a first packet of index 0, packets 1 and then
                        // 2 are appended; a repeated or skipped index is not appended.
                        val currentLength = currentIndex + 1
                        //去判断是不是下一个包,并且当前包没有超过长度，就把数据添加进去
                        if (currentLength <= length && currentIndex == lastFrameNumber + 1) {
                            for (i in 7 until bytes.size) {
                                bleDataList.add(bytes[i])
                            }

                            lastHexString = hexString
                            lastFrameNumber = currentIndex
                        }

                        // The message counts as complete when a packet carries index length - 1.
                        if (currentLength == length) {
                            //针对有多个包的情况
                            characteristic.value = toPrimitives(bleDataList.toTypedArray())
                            hexString = formatHexString(characteristic.value, true)
                            LogUtils.iTag(TAG, "数据包原始值22...事件包=$hexString")
                            // The type is the first byte of the assembled payload, which was byte
                            // 7 of the first packet.
                            type = hexString.split(" ")[0]
                        }
                    }
                }
                LogUtils.dTag(TAG, "type = $type")

                LogUtils.dTag("schedule_log_play", "*******   type = $type")
                // Offsets below index characteristic.value, which holds the payload for a complete
                // message, so offset 0 is the type byte. A null type matches no case.
                when (type) {
                    "e5" -> {
                        //2-4是版本号:
                        val version = "${
                            characteristic.getIntValue(FORMAT_UINT8,
                                2)
                        }.${characteristic.getIntValue(
                            FORMAT_UINT8, 3)}.${
                            characteristic.getIntValue(
                                FORMAT_UINT8, 4)}"

                        LogUtils.dTag(TAG, "version = $version")
                        //电量
                        val power = characteristic.getIntValue(FORMAT_UINT8,
                            5).toString()
                        LogUtils.dTag(TAG, "power = $power")
                        //uint16 重量
                        val weight = characteristic.getIntValue(FORMAT_UINT16,
                            6).toString()
                        // Weight comes from offset 6 as uint16, and getIntValue reads it
                        // little-endian: bytes 0x2C 0x01 give 300, stored as 30.0 after dividing
                        // by 10. Version is offsets 2 to 4 joined with dots, and power is offset
                        // 5.
                        LogUtils.dTag(TAG, "weight = $weight")
                        // The e5 reply marks the device connected in the manager and is what
                        // reports success to gattConnectCallback.
                        var device = DumbbellDeviceManager.getDevice(gatt.device.address)
                        device?.apply {
                            setVersion(version)
                            setPower(power)
                            setWeight(weight.toFloat() / 10)

                            setIsConnect(true)
                        }
                        showCoutomMessage(TAG, "收到了E5...版本号 = $version\t 电量 = $power\t 重量 = $weight" +
                            " , gattConnectCallback = $gattConnectCallback")
                        showCoutomMessage("DumbbellMainActivity", "ble回调连接成功 = $gattConnectCallback")
                        gattConnectCallback?.gattConnectSucessed(gatt)

                        // A new bean with the same values goes to the bind page; it is a separate
                        // object from the manager's entry.
                        var mDumbbellMac =
                            DumbbellDeviceBean().setMac(gatt.device.address).setGatt(gatt).setWeight(
                                weight.toFloat() / 10).setVersion(version).setPower(power).setIsConnect(true)
                        LiveEventBus.get("connectSucceedBackToBindPager",
                            DumbbellDeviceBean::class.java).post(mDumbbellMac)


                    }
                    //e1重量变化 uint16
                    "e1" -> {
                        // Weight change is a uint16 at offset 2, divided by 10 as in e5; the bus
                        // post is delayed 300 ms.
                        val weight = characteristic.getIntValue(FORMAT_UINT16,
                            2).toString()
                        showCoutomMessage(TAG, "收到E1了...重量变化 = $weight")
                        var device = DumbbellDeviceManager.getDevice(gatt.device.address)
                        device?.apply {
                            setWeight(weight.toFloat() / 10)
                        }

                        LiveEventBus.get("dumbbellWeightChange",
                            Float::class.java).postDelay(weight.toFloat() / 10, 300)
                    }
                    //e2 当硬件电量低于 20%时提醒
                    "e2" -> {
                        // Battery level is at offset 2.
                        val power = characteristic.getIntValue(FORMAT_UINT8,
                            2).toString()
    
                        showCoutomMessage(TAG, "收到E2了...当硬件电量低于 20%时提醒,当前电量 = $power")
    
    
                        var device = DumbbellDeviceManager.getDevice(gatt.device.address)
                        device?.apply {
                            // Below 20, the alarm is posted once; the shared flag then blocks
                            // repeats until a disconnect resets it. The alarm fires only when the
                            // manager knows the device.
                            if (power.toInt() < 20) {
                                if (!SPUtils.getInstance()
                                         .getBoolean("is_have_show_low_power", false)) {
                                    showCoutomMessage("ota升级", "IS_HAVE_SHOW_LOW_POWER设置为true")
                                    LiveEventBus.get("ropePowerLowAlarm",
                                        String::class.java).post("dumbbell")
                                    SPUtils.getInstance().put("is_have_show_low_power", true)
                                }
                            }
                        }

                    }
                    //e3 当前可否调重
                    "e3" -> {
                        // A value of 1 at offset 2 means the weight can be adjusted; any other
                        // value gives false.
                        val canSetWeight = characteristic.getIntValue(FORMAT_UINT8,
                            2) == 1
                        LogUtils.iTag(TAG, "收到E3了...当前是否能调重 = $canSetWeight")
                        var canSetWeightBean = DumbbellEvent(gatt.device.address,
                            "e3",
                            canSetWeight)
                        LiveEventBus.get("dumbbellRevicedE3Event",
                            DumbbellEvent::class.java).post(canSetWeightBean)
                    }
                    //f8 切换哑铃形态
                    "f8" -> {
                        // The mode byte is read and only logged.
                        val state = characteristic.getIntValue(FORMAT_UINT8,
                            2)
    
    
                        showCoutomMessage(TAG, "收到E3了...切换哑铃形态 = $state")
                    }
    
                    "f2" -> {
                        //f2 回复设置重量
                        val isSucessed = characteristic.getIntValue(FORMAT_UINT8,
                            1)
    
                        val returnReason = characteristic.getIntValue(FORMAT_UINT8,
                            3)
                        LogUtils.iTag("schedule_log_play", "修改bug  ********  收到F2了...设置重量 = $isSucessed ,mac=${gatt.device.address} , commandReturnListener = ${commandReturnListener==null}")
                        // A value of 0 at offset 1 counts as success; offset 3 holds the reason
                        // code, which is passed on as text.
                        val isSucessedBoolean = isSucessed == 0
                        LogUtils.iTag(TAG, "收到F2了...设置重量 = $isSucessed , 成功了？ = $isSucessedBoolean , 原因 = $returnReason ,原始数据 = $hexString")

                        // The reply goes both to the listener and to the bus.
                        commandReturnListener?.fetchReturnData(isSucessedBoolean, gatt.device.address, gatt, returnReason.toString())
    
                          LiveEventBus.get("DumbbellCommandEventReturn",
                            DumbbellEvent::class.java).post(DumbbellEvent(gatt.device.address,
                            "f2",
                            isSucessedBoolean,
                            returnReason.toString()))
                        
                    }
                    //获取哑铃状态 F6
                    "f6" -> {
                        // The state is at offset 3; a value of 1 is reported to the listener as
                        // true, with an empty reason.
                        val currentState = characteristic.getIntValue(FORMAT_UINT8,
                            3)
                        LogUtils.iTag(TAG,
                            "收到F6了...获取霍尔状态 = mac = ${gatt.device.address} , $currentState , commandReturnListener = $commandReturnListener")
                        LogUtils.iTag("schedule_log_play",
                            "修改bug  哑铃 -->  收到F6了...获取霍尔状态 = mac = ${gatt.device.address} , $currentState, commandReturnListener = $commandReturnListener")
                        commandReturnListener?.fetchReturnData(currentState == 1, gatt.device.address, gatt, "")
    
                    }

                    //f5 回复固件升级
                    "f5" -> {
                        // A value of 0 at offset 2 counts as upgrade success.
                        val isSuccess = characteristic.getIntValue(FORMAT_UINT8,
                            2)
                        LogUtils.iTag(TAG, "收到固件升级F5了...回复 = $isSuccess")
                        LogUtils.iTag("ota升级", "收到固件升级F5了...回复 = $isSuccess , $commandReturnListener")
                        commandReturnListener?.fetchReturnData(isSuccess == 0, gatt.device.address, gatt, "")


                    }
                }
            }
        } else {
            //必须大于7才需要拼包
            if (bytes.size > 7) {
                //拼包并解析数据
                val arrays = bytes.slice(range).toTypedArray()
                // range selects bytes 8 to 19, twelve bytes in all; the value set here is replaced
                // again inside the lock.
                characteristic.value = toPrimitives(arrays)
                hexString = formatHexString(characteristic.value, true)
                // The lock serialises the use of the shared bleDataListNew and the swap of the
                // characteristic value.
                synchronized(lock) {

                    bleDataListNew.clear()
                    // The frame is a two-byte head, then the twelve data bytes, then a six-byte
                    // tail, 20 bytes in all.
                    bleDataListNew.add(0x5A.toByte())
                    bleDataListNew.add(0x3C.toByte())
                    bleDataListNew.addAll(bytes.slice(range))
                    bleDataListNew.add(0x1A.toByte())
                    bleDataListNew.add(0x2B.toByte())
                    bleDataListNew.add(0x3C.toByte())
                    bleDataListNew.add(0x4A.toByte())
                    bleDataListNew.add(0x5C.toByte())
                    bleDataListNew.add(0x6C.toByte())

                    characteristic.value = toPrimitives(bleDataListNew.toTypedArray())
                    val currentString =
                        formatHexString(characteristic.value, true)

                    // Cleared after use so the list holds nothing between notifications.
                    bleDataListNew.clear()

                    val currentTime = System.currentTimeMillis().toString()

                    // Routing compares this gatt's mac with the A and B devices; a mac that
                    // matches neither is neither processed nor logged to file.
                    if(TextUtils.equals(gatt.device.address,DumbbellDeviceManager.getMacA()?.mac)){

                        val bleData = characteristic.value
                        toDealMacAData(bleData,gatt.device.address)
                        LogToFile.saveLogToFile(currentTime + ":  " + currentString,
                            gatt.device.address)
                    }else  if(TextUtils.equals(gatt.device.address,DumbbellDeviceManager.getMacB()?.mac)){

                        val bleData = characteristic.value
                        toDealMacBData(bleData,gatt.device.address)

                        LogToFile.saveLogToFile(currentTime + ":  " + currentString,
                            gatt.device.address)
                    }
                }

            }
        }
    }

    /*算法处理 A哑铃*/
    private fun toDealMacAData(bleData: ByteArray,mac:String) {
        // Each frame is queued on algorithmUtil after its mac is set; a null algorithmUtil drops
        // the frame.
        algorithmUtil?.setMac(mac)
        algorithmUtil?.queue?.add(bleData)
    }
    /*算法处理 B哑铃*/
    open fun toDealMacBData(bleData: ByteArray?,mac:String) {

    }



    /**
     * Copies boxed bytes into a primitive ByteArray of the same size; an empty array gives an
     * empty result. It is open, so subclasses may replace it.
     */
    open fun toPrimitives(oBytes: Array<Byte>): ByteArray {
        val bytes = ByteArray(oBytes.size)

        for (i in oBytes.indices) {
            bytes[i] = oBytes[i]
        }

        return bytes
    }

    /**
     * Time of the first packet of the current event message; a packet with the same key arriving
     * 10 s or more later starts a new message.
     */
    private var lastSplicingTime: Long = 0

    private var lastHexString: CharSequence? = null


    /**
     * Holds the event payload being assembled; 28 is only the starting capacity, and the list
     * grows as needed.
     */
    private val bleDataList = ArrayList<Byte>(28)
    /**
     * Scratch list for framing one data packet, used only under lock.
     */
    private val bleDataListNew = ArrayList<Byte>(28)
    /**
     * Reassembly window in milliseconds.
     */
    private val INTERVAL_TIME = 10000
    /**
     * Inclusive byte window cut from each data notification.
     */
    val range = 8..19


    /**
     * Enables one characteristic with a local subscription and a write to client configuration
     * descriptor 0x2902, whose answer arrives in onDescriptorWrite. A null characteristic, or one
     * with neither notify nor indicate, does nothing, so the setup chain stops there.
     */
    fun notifyBle(gatt: BluetoothGatt, characteristic:BluetoothGattCharacteristic?) {
        if (characteristic != null) {
            val charaProp: Int = characteristic.properties
            // Notify takes priority when both properties are set. setCharacteristicNotification
            // runs inside the log message, so the call must be kept if that log line changes.
            if (charaProp and BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
                //打开通知
                LogUtils.iTag(TAG,
                    "打开通知=${gatt.setCharacteristicNotification(
                        characteristic,
                        true,
                    )}哪个通知？=${characteristic.uuid}设备 = ${gatt.device.address}")

                val defaultDescriptor = characteristic.getDescriptor(UUID.fromString(
                    "00002902-0000-1000-8000-00805f9b34fb"))

                if (defaultDescriptor != null) {
                    defaultDescriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    val writeDescriptor = gatt.writeDescriptor(defaultDescriptor)
                    LogUtils.iTag(TAG, "写入描述符=$writeDescriptor")
                } else {
                    // Without the descriptor no write is made, so onDescriptorWrite never fires
                    // for this characteristic.
                    showCoutomMessage(TAG,"defaultDescriptor = null")
                }
            } else if (charaProp and BluetoothGattCharacteristic.PROPERTY_INDICATE > 0) {
                //打开通知
                LogUtils.iTag(TAG,
                    "INDICATION通知=${gatt.setCharacteristicNotification(
                        characteristic,
                        true,
                    )}哪个通知？=${characteristic.uuid}")

                val defaultDescriptor = characteristic.getDescriptor(UUID.fromString(
                    "00002902-0000-1000-8000-00805f9b34fb"))

                // Same as the notify path but writes the indication value; a missing descriptor is
                // passed over without a log here.
                if (defaultDescriptor != null) {
                    defaultDescriptor.value =
                        BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                    val writeDescriptor = gatt.writeDescriptor(defaultDescriptor)
                    showCoutomMessage(TAG, "写入描述符=$writeDescriptor")
                }
            }
        }
    }

}
