/*
 * Singleton function object whose invocation does nothing.
 */
package com.telbelia.sdb.mvvm.fragmentnew

internal object LoadDataAction: () -> Unit {
    override fun invoke() {}
}
