/*
 * Reads a file's entire contents into one byte array in memory.
 */
package com.cj.common.ota

import android.content.Context
import java.io.File

object OTATools {

    fun fileToByteArray(context: Context, file: File): ByteArray {
        return file.readBytes()
    }
}
