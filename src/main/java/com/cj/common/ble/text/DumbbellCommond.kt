/*
 * Builds hex command frames for the dumbbell and writes them to characteristic fb4e of service
 * fb4d. Each frame is a fixed prefix, then the CRC-16/CCITT-FALSE of the payload hex, then the
 * payload. Commands with two-byte, four-byte and five-byte payloads each share their own prefix.
 * Several senders register their listener on the singleton callback after the write is issued.
 */
package com.cj.common.ble.text

import android.bluetooth.BluetoothGatt
import android.text.TextUtils
import com.cj.base.log.LogUtils
import com.cj.base.utils.ble.CRCUtil
import com.cj.common.ble.DumbbellCommonUtil
import com.example.lib_ble.utils.HexUtil
import com.example.lib_ble.utils.RopeUtil
import java.util.UUID
import com.blankj.utilcode.util.LogUtils as BlankjLogUtils

/**
 * description：哑铃指令
 */
object DumbbellCommond {
    private const val tag = "命令"
    /**
     * 哑铃升级dfu
     */
    fun sendOta(gatt: BluetoothGatt, commandReturnListener: OnCommandReturnListener?=null) {
        // The frame joins three parts: the prefix, the CRC of "f500" and "f500" itself.
        val content =
            "5000020002" + CRCUtil.crc_16_CCITT_False(
                "f500"
            ) + "f500"
        sendCommand(content, gatt)
        // The default null is passed through as well, replacing any listener set earlier.
        DumbbellBluetoothGattCallback.instance.setOnCommandReturnListener(commandReturnListener)
    }

    /**
     * 哑铃复位
     */
    fun reset(gatt: BluetoothGatt) {
        val content = "5000020002" + CRCUtil.crc_16_CCITT_False(
            "f700"
        ) + "f700"
        sendCommand(content, gatt)
    }

    /**
     * 设置重量
     */
     fun setWight(wight : Float, gatt: BluetoothGatt, commandReturnListener: OnCommandReturnListener?=null) {
        // The requested weight is first snapped by getNearbyWeight. For example, if it returns
        // 2.5, weightSend is 25.0 and 25 is encoded.
        val weight = DumbbellCommonUtil.getNearbyWeight(wight)
        LogUtils.showCoutomMessage("就近调重","weight = $weight")

        //重量乘10后以两字节发送
       val weightSend = weight * 10
        // toInt() truncates, so any fraction left after multiplying by 10 is dropped.
        val wight = "f202" + RopeUtil.getTwoByteString(
            (weightSend).toInt()
        )
        val content =
            "5000040004" + CRCUtil.crc_16_CCITT_False(wight) + wight
        sendCommand(content, gatt)
        DumbbellBluetoothGattCallback.instance.setOnCommandReturnListener(commandReturnListener)
    }

    /**
     * 过去到第几个
     * @param number 第几个（未写入指令）
     */
    fun passToNumber(gatt: BluetoothGatt,number : Int? = 0, commandReturnListener: OnCommandReturnListener?=null) {
        // The payload is fixed, so the number argument has no effect on the frame.
        val wight = "fc020000"
        val content =
            "5000040004" + CRCUtil.crc_16_CCITT_False(wight) + wight
        sendCommand(content, gatt)
        DumbbellBluetoothGattCallback.instance.setOnCommandReturnListener(commandReturnListener)
    }

    /**
     * 是否在架子上
     */
    fun isDumbbellInShelves(gatt: BluetoothGatt, commandReturnListener: OnCommandReturnListener?=null) {
        val cmd = "f600"
        val content =
            "5000020002" + CRCUtil.crc_16_CCITT_False(cmd) + cmd
        sendCommand(content, gatt)
        // The send is also logged under the schedule_log_play tag with the device address.
        BlankjLogUtils.iTag("schedule_log_play","发送是否在架子上的指令 " +gatt.device.address)
        DumbbellBluetoothGattCallback.instance.setOnCommandReturnListener(commandReturnListener)
    }

    /**
     * 清屏
     */
    fun clearScreenDisplay(gatt: BluetoothGatt, commandReturnListener: OnCommandReturnListener?=null) {
        val cmd = "fb00"
        val content =
            "5000020002" + CRCUtil.crc_16_CCITT_False(cmd) + cmd
        sendCommand(content, gatt)
        DumbbellBluetoothGattCallback.instance.setOnCommandReturnListener(commandReturnListener)
    }

    /**
     *  升级为智能心动哑铃
     */
    fun upgradeToIntellectMindDevice(gatt: BluetoothGatt) {
        val mac : String = gatt.device.address
        showMac(mac)
        //扩展位：MAC(去冒号)的CRC + 标志位
        var wight = "f803" + CRCUtil.crc_16_CCITT_False(mac.replace(":","")) + "00"
        val content =
            "5000050005" + CRCUtil.crc_16_CCITT_False(wight) + wight
        sendCommand(content, gatt)
    }

    /**
     * 降级为非智能心动哑铃
     */
    fun downgradeToNormalDevice(gatt: BluetoothGatt) {
        val mac : String = gatt.device.address
        showMac(mac)
        //扩展位：MAC(去冒号)的CRC + 标志位
        var wight = "f803" + CRCUtil.crc_16_CCITT_False(mac.replace(":","")) + "01"
        val content =
            "5000050005" + CRCUtil.crc_16_CCITT_False(wight) + wight
        sendCommand(content, gatt)
    }

    private fun showMac(mac: String) {
        LogUtils.showCoutomMessage(tag, "mac = ${mac.replace(":","")}")
    }

    /**
     * 发送命令
     */
    private fun sendCommand(command: String, gatt: BluetoothGatt) {
        // An empty command is dropped before any GATT lookup.
        if (TextUtils.isEmpty(command)) return
        // If the service is missing, only an error is logged and nothing is written.
        val bluetoothGattService = gatt.getService(UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb"))
        LogUtils.showCoutomMessage(tag, "发送命令=$command")
        if (bluetoothGattService != null) {
            val bluetoothGattCharacteristic =
                bluetoothGattService.getCharacteristic(UUID.fromString("0000fb4e-0000-1000-8000-00805f9b34fb"))
            // The hex string is converted to bytes and stored in the characteristic before the
            // write is issued.
            bluetoothGattCharacteristic.value = HexUtil.hexStr2bytes(command)
            RopeUtil.changeIsBusy(gatt)
            // writeCharacteristic returns whether the write was started. The result is only
            // logged; there is no retry.
            val isSuccess = gatt.writeCharacteristic(bluetoothGattCharacteristic)
            BlankjLogUtils.iTag(tag , "发送给硬件指令=$isSuccess" + "指令command=" + command)
            BlankjLogUtils.iTag("schedule_log_play" , "发送给硬件指令=$isSuccess" + "指令command=" + command)
        } else {
            LogUtils.showCoutomMessage(tag, "异常:bluetoothGattService=null")
        }
    }

}
