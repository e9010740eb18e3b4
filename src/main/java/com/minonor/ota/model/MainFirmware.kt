/*
 * Builds the OTA start request for a whole firmware image.
 */
package com.minonor.ota.model

import java.nio.ByteBuffer
import java.nio.ByteOrder

class MainFirmware(
    private val fwBytes: ByteArray
) : OtaTask(fwBytes) {

    override fun loadRequestStartPacket(): ByteArray {
        // Layout is 11 bytes: a zero byte, the segment length 19 low byte first, then the image's
        // CRC32 and its size as little-endian ints.
        val buffer = ByteBuffer.allocate(11).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put(0)
        buffer.put(byteArrayOf(maxSegmentBytesLength.toByte(), (maxSegmentBytesLength shr 8).toByte()))
        buffer.putInt(crc32(fwBytes))
        buffer.putInt(fwBytes.size)
        return buffer.array()
    }
}
