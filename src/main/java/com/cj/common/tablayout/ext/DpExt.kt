package com.cj.common.tablayout.ext

import android.content.res.Resources

/**
 * This many dp in pixels, at the display's density.
 */
fun Int.toDp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
