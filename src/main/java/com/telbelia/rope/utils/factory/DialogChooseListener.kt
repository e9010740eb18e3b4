/*
 * Single-method callback that receives an Int position through choose.
 */
package com.telbelia.rope.utils.factory

interface DialogChooseListener {
    fun choose(position: Int)
}
