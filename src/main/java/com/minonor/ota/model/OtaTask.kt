/*
 * Splits firmware bytes into numbered blocks of numbered segments and hands them out for an OTA
 * transfer. setupBlock must run first to fill the block queue. Each loadNextBlockPacket call pops
 * one block and refills the segment cache. loadAllSegments or loadNextSegmentPacket then read that
 * cache, and needResendSegments rewrites it from an ack bitmap. Progress is measured by how many
 * blocks are still queued.
 */
package com.minonor.ota.model

import com.minonor.ota.merge
import com.minonor.ota.toUInt8
import java.util.zip.CRC32

sealed class OtaTask(private val bytes: ByteArray) {

    /**
     * Payload bytes per segment; each segment adds one leading index byte, so segments carry at
     * most 20 bytes.
     */
    protected val maxSegmentBytesLength = 19

    private var allSegmentSize = 100
    private var allBlockSize = 100

    var currentBlock: Block? = null
        private set

    private val blocks: MutableList<Block> = mutableListOf()
    private val currentSegmentCache: MutableList<Segment> = mutableListOf()

    fun loadNextBlockPacket(): ByteArray? {
        // Pops the head block; the segment cache is cleared even when the queue is empty, leaving
        // nothing to send.
        currentBlock = if (blocks.isEmpty()) null else blocks.removeAt(0)
        currentSegmentCache.clear()
        currentBlock?.segments?.also { currentSegmentCache.addAll(it) }
        // Packet is command 2 followed by the block index low byte first, or null once all blocks
        // are used.
        return currentBlock?.index?.let {
            byteArrayOf(
                2,
                it.toByte(),
                it.shr(8).toByte()
            )
        }
    }

    /** 一次性组成所有的包发给设备 */
    fun loadAllSegments(): ByteArray {
        var allBytes = ByteArray(0)
        currentSegmentCache.forEach { allBytes = allBytes.merge(it.segBytes) }
        return allBytes
    }

    @Deprecated("sdk会自动分割20字节发送，直接")
    fun loadNextSegmentPacket(): ByteArray? {
        return if (currentSegmentCache.isEmpty()) {
            null
        } else currentSegmentCache.removeAt(0).segBytes
    }

    fun setupBlock(maxSegmentNumInBlock: Int) {
        blocks.clear()
        var blockIndex = 0
        allSegmentSize = 0
        allBlockSize = 0
        // The range step must be positive, so maxSegmentNumInBlock below 1 makes the range throw;
        // empty firmware yields no blocks.
        val maxBlockBytesSize = maxSegmentNumInBlock * maxSegmentBytesLength
        (0..bytes.size - 1 step maxBlockBytesSize).forEach {
            // Example: 50 bytes with 2 segments per block gives 38-byte blocks, so block 0 holds
            // bytes 0–37 and block 1 holds the last 12.
            val allBytesInBlock = bytes.copyOfRange(
                it,
                it + if (bytes.size - it <= maxBlockBytesSize) bytes.size - it else maxBlockBytesSize
            )
            val block = this.parseBlock(blockIndex++, allBytesInBlock)
            allSegmentSize += block.segments.size
            blocks.add(block)
        }
        allBlockSize = blocks.size

    }

    private fun parseBlock(blockIndex: Int, allBytesInBlock: ByteArray): Block {
        val segments = mutableListOf<Segment>()
        var offset = 0
        var segmentIndex = 0
        (0..allBytesInBlock.size - 1 step maxSegmentBytesLength).forEach {
            // A 38-byte block yields two 20-byte segments; a 12-byte block yields one 13-byte
            // segment, index byte included.
            val bytes = ByteArray(
                1 + if (allBytesInBlock.size - offset <= maxSegmentBytesLength) allBytesInBlock.size - offset
                else maxSegmentBytesLength
            )
            val index = segmentIndex++
            bytes[0] = index.toByte()
            System.arraycopy(allBytesInBlock, offset, bytes, 1, bytes.size - 1)
            segments.add(Segment(index, bytes))
            offset += maxSegmentBytesLength
        }
        return Block(blockIndex, segments)
    }

    fun currentProgress(): Float {
        // A popped block counts as done, so 10 blocks with 4 still queued gives 0.6.
        return if (blocks.isNotEmpty()) 1 - blocks.size * 1F / allBlockSize
        else 1F
    }

    protected fun crc32(firmwareBytes: ByteArray): Int {
        val crc32 = CRC32()
        crc32.update(firmwareBytes)
        return crc32.value.toInt()
    }

    abstract fun loadRequestStartPacket(): ByteArray

    // 第一个未接收到的序号之后的包全部重发
    fun needResendSegments(ack: ByteArray): Boolean {
        var resendIndex = -1
        val currentBlock = currentBlock ?: return false
        with(currentBlock.segments) {
            (indices).forEach {
                val unsignedFromByte =
                    toUInt8((ack[it / 8].toInt() and (1 shl (it % 8))).toByte())
                if (unsignedFromByte == 0 && resendIndex < 0) {
                    resendIndex = it
                }
            }
            // Example: 10 segments, bits 0–8 set and bit 9 clear, so only segment 9 is queued
            // again; it returns false when every bit is set.
            if (0 <= resendIndex) {
                currentSegmentCache.clear()
                (0 until this.size).forEach {
                    if (it >= resendIndex) currentSegmentCache.add(this[it])
                }
                return true
            } else return false
        }
    }
}
