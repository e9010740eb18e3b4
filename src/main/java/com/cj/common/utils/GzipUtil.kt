/*
 * Inflates GZIP bytes and reads the whole result as UTF-8 text; use closes the reader and the
 * streams beneath it.
 */
package com.cj.common.utils

import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream

object GzipUtil {
    //解压缩
    fun decompress(compressedData: ByteArray): String {
        val byteArrayInputStream = ByteArrayInputStream(compressedData)
        val gzipInputStream = GZIPInputStream(byteArrayInputStream)
        return gzipInputStream.reader(Charsets.UTF_8).use { it.readText() }
    }
}
