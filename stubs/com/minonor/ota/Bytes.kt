// Stand-in for the minonor OTA SDK's byte helpers (vendor SDK, not served): merge and toUInt8.
package com.minonor.ota

fun ByteArray.merge(other: ByteArray): ByteArray = this + other

fun toUInt8(b: Byte): Int = b.toInt() and 0xFF

@JvmName("byteToUInt8")
fun Byte.toUInt8(): Int = toInt() and 0xFF
