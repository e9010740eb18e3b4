/*
 * Delivers the popup's results: a map of group name to comma-joined conditions, and the updated
 * groups.
 */
package com.cj.common.filter

import com.cj.common.bean.course.CourseFilterBean

interface OnResultListener{
    fun onResult(result: MutableMap<String, String>)
    fun onResultData(dataList: MutableList<CourseFilterBean>)
}
