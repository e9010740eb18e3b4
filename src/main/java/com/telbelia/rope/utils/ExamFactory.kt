/*
 * Supplies fixed label lists and lookups, such as exam names and zero-padded numeric ranges.
 */
package com.telbelia.rope.utils

import com.cj.base.mananger.MyApplication

object ExamFactory {

    @JvmStatic
    fun getName(type: Int): String {
        return when (type) {
            0 -> MyApplication.converText("中考")
            1 -> MyApplication.converText("一年级")
            2 -> MyApplication.converText("二年级")
            3 -> MyApplication.converText("三年级")
            4 -> MyApplication.converText("四年级")
            5 -> MyApplication.converText("五年级")
            6 -> MyApplication.converText("六年级")
            else -> MyApplication.converText("其他")
        }
    }

    fun isHavePause(colunm: String): Int {
        // Exact, case-sensitive match: the four listed column keys give 0, and any other string
        // gives 1.
        return when (colunm) {
            "pk" -> 0
            "exam" -> 0
            "grade" -> 0
            "evaluation" -> 0
            else -> 1
        }
    }

    @JvmStatic
    fun returnFiftyToNineThousand(): List<String> {
        // Covers 50 through 9999 inclusive, so the list holds 9950 entries, from "50" at index 0
        // to "9999" at index 9949.
        val result = ArrayList<String>()
        for (i in 50..9999) {
            result.add(i.toString())
        }
        return result
    }

    @JvmStatic
    fun return100To100Thousand(): List<String> {
        val result = ArrayList<String>()
        // Steps by 100 from 100 to 100000 inclusive, giving 1000 entries.
        for (i in 100..100000 step 100) {
            result.add(i.toString())
        }
        return result
    }

    @JvmStatic
    fun returnHour(): List<String> {
        val result = ArrayList<String>()
        // Yields "00" through "09" followed by "10", which is 11 entries.
        for (i in 0..10) {
            if (i != 10) {
                result.add("0$i")
            } else {
                result.add("$i")
            }
        }
        return result
    }

    //返回这一范围以内的字符串列表
    @JvmStatic
    fun returnZeroTo59(): List<String> {
        val result = ArrayList<String>()
        // Zero-pads the first ten values so that all 60 entries have two digits.
        for (i in 0..9) {
            result.add("0$i")
        }
        for (i in 10..59)
            result.add("$i")
        return result
    }

    @JvmStatic
    fun return30To59(): List<String> {
        val result = ArrayList<String>()
        for (i in 30..59) {
            result.add("$i")
        }
        return result
    }

    @JvmStatic
    fun returnTime(): List<String> {
        // Index 0 is the custom option, so preset durations start at index 1.
        return listOf(
            "自定义",
            "1分钟",
            "3分钟",
            "5分钟",
            "10分钟",
            "15分钟",
            "30分钟",
            "60分钟"
        )
    }


    @JvmStatic
    fun returnNumber():List<String> {
        // As in returnTime, index 0 is the custom option and presets begin at index 1.
        return listOf(
            "自定义",
            "50个",
            "100个",
            "200个",
            "300个",
            "500个",
            "1000个",
            "2000个"
        )
    }

    @JvmStatic
    fun returnMinute(): List<String> {
        return listOf("分")
    }

    @JvmStatic
    fun returnSecond():List<String>{
        return listOf("秒")
    }

    @JvmStatic
    fun returnFiftyToNineThousandCurrentIndex(number: Int): Int {
        // Gives the position of number in returnFiftyToNineThousand. For example, 120 gives 70.
        // Anything outside 50..9999, such as 30 or 10000, falls through to 0, the same index as
        // "50".
        var result = 0
        for (i in 50..9999) {
            if (number == i) {
                result = number - 50
                break
            }
        }
        return result
    }
}
