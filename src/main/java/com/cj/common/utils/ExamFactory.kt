/*
 * Supplies labels and picker value lists: a grade label for a numeric type, a 0/1 pause flag for a
 * column name, and fixed lists of zero-padded numbers, durations, counts and units. The list
 * builders return new lists on each call, so callers may change them.
 * returnFiftyToNineThousandCurrentIndex finds a value's position in returnFiftyToNineThousand.
 */
package com.cj.common.utils

import com.cj.base.mananger.MyApplication

object ExamFactory {


    @JvmStatic
    fun getName(type: Int): String {
        // Type 0 and types 1 to 6 each have their own label, and any other value, negatives
        // included, gets the else label; each text passes through MyApplication.converText before
        // it is returned.
        when (type) {
            0 -> {
                return MyApplication.converText("中考")
            }
            1 -> {
                return MyApplication.converText("一年级")
            }
            2 -> {
                return MyApplication.converText("二年级")
            }
            3 -> {
                return MyApplication.converText("三年级")
            }
            4 -> {
                return MyApplication.converText("四年级")
            }
            5 -> {
                return MyApplication.converText("五年级")
            }
            6 -> {
                return MyApplication.converText("六年级")
            }
            else -> return MyApplication.converText("其他")
        }
    }

    /**
     * The match is exact and case-sensitive, so "PK" or " pk" returns 1.
     */
    fun isHavePause(colunm: String): Int {
        if (colunm == "pk" || colunm == "exam" || colunm == "grade" || colunm == "evaluation") {
            return 0
        }
        return 1
    }


    @JvmStatic
    fun returnFiftyToNineThousand(): MutableList<String> {
        val rtn = ArrayList<String>()
        // Gives 9950 entries, "50" through "9999", so an entry's index is its value minus 50.
        for (count in 50 until 10000) {
            rtn.add(count.toString())
        }
        return rtn
    }

    @JvmStatic
    fun return100To100Thousand(): MutableList<String> {
        val rtn = ArrayList<String>()
        // Counts from 100 to 100000 inclusive in steps of 100, giving 1000 entries.
        for (count in 100..100000 step 100) {
            rtn.add(count.toString())
        }
        return rtn
    }

    @JvmStatic
    fun returnHour(): MutableList<String> {
        val rtn = ArrayList<String>()
        // Gives 11 entries, "00" through "09" and then "10"; only single digits get a leading
        // zero.
        for (count in 0 until 11) {
            if (count != 10) {
                rtn.add("0$count")
            } else {
                rtn.add("$count")
            }
        }
        return rtn
    }

    //mm,ss
    @JvmStatic
    fun returnZeroTo59(): MutableList<String> {
        val rtn = ArrayList<String>()
        // The two loops give 60 two-digit entries, "00" to "59", so each index equals its value.
        for (count in 0 until 10) {
            rtn.add("0$count")
        }
        for (count in 10 until 60) {
            rtn.add("$count")
        }
        return rtn
    }

    //ss
    @JvmStatic
    fun return30To59(): MutableList<String> {
        val rtn = ArrayList<String>()
        // Gives 30 entries, where index 0 is "30" and index 29 is "59".
        for (count in 30 until 60) {
            rtn.add("$count")
        }
        return rtn
    }

    @JvmStatic
    fun returnTime(): List<String> {
        return listOf("自定义", "1分钟", "3分钟", "5分钟", "10分钟", "15分钟", "30分钟", "60分钟")
    }

    @JvmStatic
    fun returnNumber(): List<String> {
        return listOf("自定义", "50个", "100个", "200个", "300个", "500个", "1000个", "2000个")

    }

    @JvmStatic
    fun returnMinute(): List<String> {
        return listOf("分")

    }

    @JvmStatic
    fun returnSecond(): List<String> {
        return listOf("秒")

    }

    //取50-9999中间的索引
    @JvmStatic
    fun returnFiftyToNineThousandCurrentIndex(number: Int): Int {
        // Follows the layout of returnFiftyToNineThousand, so 120 returns 70; numbers outside 50
        // to 9999 return 0, the same index as 50.
        for (count in 50 until 10000) {
            if (number == count) {
                return number - 50
            }
        }
        return 0
    }

}
