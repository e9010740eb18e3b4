/*
 * Counts repetitions for up to two dumbbells and publishes the counts. The lazily built singleton
 * starts one counting algorithm when it is constructed, and creates a second one the first time
 * data from device B arrives. Both algorithms report through the same Handler. Each result is read
 * back from its algorithm, posted on a LiveEventBus key, written to a log file named by MAC, and
 * stored in DumbbellDeviceManager. setCondition and resetAlgorithm apply the same change to
 * whichever algorithms exist at the time of the call.
 */
package com.cj.common.ble.text

import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.cj.base.log.LogUtils
import com.cj.base.mananger.MyApplication
import com.cj.base.utils.LogToFile
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.rope.utils.file.toMillis2String
import jnitest.JniTest
import jnitest.JniTwoTest
import kotlin.LazyThreadSafetyMode

/**
 * The private constructor and the SYNCHRONIZED lazy mean only one instance is built. Building it
 * runs init, which starts the first algorithm.
 */
class DumbbellBluetoothGattCallback private constructor(): DumbbellCommonGattCallback() {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DumbbellBluetoothGattCallback()
        }
    }
    private var device: BluetoothDevice? = null
    /**
     * numberTemp is the latest count for the first dumbbell, and numberTemp02 is the latest count
     * for the second.
     */
    private var numberTemp = 0
    private var numberTemp02 = 0
    // 接收算法计数结果：-60033007 为第二只哑铃，-60033006 为第一只哑铃
    private val handler: Handler = object : Handler(Looper.myLooper()!!) {
        // The Handler is bound to the Looper of the thread that first reads instance. If that
        // thread has no Looper, the !! throws.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                -60033007 -> if (getAlgorithmUtil02() != null) {
                    // The message carries no count itself; algorithmResult is read when the
                    // message is handled. The count then goes to the "02" bus key, to the log file
                    // for that algorithm's MAC, and to device B in the manager.
                    numberTemp02 = getAlgorithmUtil02()!!.algorithmResult
                    LogUtils.showCoutomMessage("bangshu", "02个数numberTemp=$numberTemp02")
                    LiveEventBus.get("dumbbellNumberEventBus02", Int::class.java)
                        .post(numberTemp02)
                    val logMsg = buildString {
                        append("当前个数 = ")
                        append(numberTemp02)
                        append(" ,时间 = ")
                        append(System.currentTimeMillis().toMillis2String())
                    }
                    LogToFile.saveLogToFile(logMsg, getAlgorithmUtil02()!!.getMac())
                    DumbbellDeviceManager.updateDeviceBNumber(numberTemp02)
                }
                -60033006 -> if (getAlgorithmUtil() != null) {
                    // This branch mirrors the second-dumbbell branch but uses the bus key without
                    // a suffix and updates device A.
                    numberTemp = getAlgorithmUtil()!!.algorithmResult
                    LogUtils.showCoutomMessage("bangshu", "个数numberTemp=$numberTemp")
                    LiveEventBus.get("dumbbellNumberEventBus", Int::class.java).post(numberTemp)
                    val logMsg = buildString {
                        append("当前个数 = ")
                        append(numberTemp)
                        append(" ,时间 = ")
                        append(System.currentTimeMillis().toMillis2String())
                    }
                    LogToFile.saveLogToFile(logMsg, getAlgorithmUtil()!!.getMac())
                    DumbbellDeviceManager.updateDeviceANumber(numberTemp)
                }
            }
        }
    }
    init {
        // The first algorithm is created eagerly with act sign 5 and execution enabled. Both are
        // set before start(), so the algorithm runs with them from the beginning.
        setAlgorithmUtil(AlgorithmUtil(handler, MyApplication.gContext, true))
        getAlgorithmUtil()!!.setActSign(5)
        getAlgorithmUtil()!!.setExecuteAlgorithm(true)
        getAlgorithmUtil()!!.start()
    }
    fun connectBle( device: BluetoothDevice, gattConnectCallback: GattConnectCallback?) {
        // The listener is stored before connectGatt so that it is in place when connection
        // callbacks arrive.
        setGattConnectCallback(gattConnectCallback)
        this.device = device
        LogUtils.showCoutomMessage("哑铃回调", "connectBle")
        LogUtils.showCoutomMessage("dumbbellInfo", "connectBle")
        LogUtils.showCoutomMessage(
            "DumbbellMainActivity",
            "gattConnectCallback = $gattConnectCallback"
        )
        // With autoConnect false, this makes a direct connection attempt over LE transport, and
        // this object receives the GATT callbacks.
        device.connectGatt(MyApplication.gContext, false, this, BluetoothDevice.TRANSPORT_LE)
    }

    /**
     * 设置算法id
     */
    fun setCondition(condition: Int, actionName: String?=null) {
        // An algorithm that is still null is skipped. An AlgorithmUtil02 created after this call
        // starts with act sign 5, not this condition.
        if (getAlgorithmUtil() != null){
            val logMsg = buildString {
                append("进入算法，算法id = ")
                append(condition)
                append(" ,时间 = ")
                append(System.currentTimeMillis().toMillis2String())
                append(" , 动作名字 = ")
                append(actionName)
            }
            LogToFile.saveLogToFile(logMsg, getAlgorithmUtil()!!.getMac())
            getAlgorithmUtil()!!.setActSign(condition)
        }
        if (getAlgorithmUtil02() != null){
            val logMsg = buildString {
                append("进入算法，算法id = ")
                append(condition)
                append(" ,时间 = ")
                append(System.currentTimeMillis().toMillis2String())
                append(" , 动作名字 = ")
                append(actionName)
            }
            LogToFile.saveLogToFile(logMsg, getAlgorithmUtil02()!!.getMac())
            getAlgorithmUtil02()!!.setActSign(condition)
        }
    }

    override fun toDealMacBData(value: ByteArray?, mac: String) {
        // The second algorithm is created the first time B data arrives and shares the handler, so
        // its results arrive as the -60033007 message.
        if (getAlgorithmUtil02() == null) {
            setAlgorithmUtil02(AlgorithmUtil02(handler, MyApplication.gContext, true))
            getAlgorithmUtil02()!!.setActSign(5)
            getAlgorithmUtil02()!!.setExecuteAlgorithm(true)
            getAlgorithmUtil02()!!.start()
        }
        //传递当前蓝牙设备mac地址
        getAlgorithmUtil02()?.setMac(mac)
        // setMac runs before the packet is queued, so later log lines for this algorithm use the
        // MAC of the latest packet. The value is queued as received, including null.
        getAlgorithmUtil02()?.getQueue()?.add(value)
    }


    //region 命令、算法

    /**
     * 重置算法
     */
    fun resetAlgorithm() {
        // For each algorithm that exists, its act sign is set to 0 and its native state is
        // cleared: JniTest for the first algorithm and JniTwoTest for the second.
        getAlgorithmUtil()?.let {
            it.setActSign(0)
            val logMsg = buildString {
                append("重置算法，时间 = ")
                append(System.currentTimeMillis().toMillis2String())
            }
            LogToFile.saveLogToFile(logMsg, getAlgorithmUtil()!!.getMac())
            JniTest.dataAlgorithmReset1011()
        }

        getAlgorithmUtil02()?.let {
            it.setActSign(0)
            val logMsg = buildString {
                append("重置算法，时间 = ")
                append(System.currentTimeMillis().toMillis2String())
            }
            LogToFile.saveLogToFile(logMsg, getAlgorithmUtil02()!!.getMac())
            JniTwoTest.dataAlgorithmReset1011()
        }
    }
    //endregion

    fun setOnCommandReturnListener(commandReturn: OnCommandReturnListener?) {
        // The DumbbellCommond senders call this after writing a command, so the listener is
        // replaced on every such send.
        setCommandReturnListener(commandReturn)
    }
}
