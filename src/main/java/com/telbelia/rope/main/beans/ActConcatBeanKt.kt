/*
 * Two item type codes, exposed as static fields on ActConcatBeanKt for Java callers.
 */
@file:JvmName("ActConcatBeanKt")

package com.telbelia.rope.main.beans

const val ROPEMAIN_FUN = 0
const val ROPEMAIN_HOT = 1
