/*
 * Wraps a value of any type T inside an Android Binder object.
 */
package com.cj.common.bean

import android.os.Binder

class BigBinder<T>(val data: T) : Binder()
