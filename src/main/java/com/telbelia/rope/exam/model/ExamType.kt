/*
 * Source-retained marker annotation for value parameters; its companion holds the two integer
 * exam-type constants used as values.
 */
package com.telbelia.rope.exam.model

/**
 *
 * 测试给类型.. 中考 高考
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class ExamType {
    companion object {
        /**
         * 高考
         */
        const val GENERAL_EXAMINATION = 0

        /**
         * 中考
         */
        const val HIGH_SCHOOL_ENTRANCE_EXAM = 1
    }
}
