/*
 * Defines a source-only annotation for marking int parameters or locals that hold a customer
 * column, with three allowed values from 0 to 2.
 */
package com.telbelia.rope.main

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.LOCAL_VARIABLE)
@Retention(AnnotationRetention.SOURCE)
annotation class ICustomerColumn {
    companion object {
        const val STUDENT = 0 //学生党
        const val WHITE_COLLAR = 1 //上班族
        const val ALL_ARE = 2 //全都有
    }
}
