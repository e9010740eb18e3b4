/*
 * Holds one segment's index and bytes, with equality and hashing based on array content, since a
 * data class otherwise compares ByteArray by reference.
 */
package com.minonor.ota.model

data class Segment(val index: Int, val segBytes: ByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Segment

        if (index != other.index) return false
        if (!segBytes.contentEquals(other.segBytes)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = index
        result = 31 * result + segBytes.contentHashCode()
        return result
    }
}
