/*
 * A ViewModel for the live course list. It owns one LiveCourseListDataModel with paging on, no
 * cache key or predefined data, and a first page of 1. It forwards the filter calls and the
 * condition LiveData to that model. The list loads when the ViewModel is created, not when it
 * resumes.
 */
package com.telbelia.rope.course.viewmodel

import androidx.lifecycle.MutableLiveData

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.rope.course.model.CourseConditionModel
import com.telbelia.rope.course.model.LiveCourseListModel

class LiveCourseListViewModel : BaseMvvmViewModel<LiveCourseListDataModel, List<LiveCourseListModel>>() {
    private val dataModel: LiveCourseListDataModel = LiveCourseListDataModel(
        true,
        null,
        null,
        1
    )
    /**
     * Returns the held instance, so the base class and the forwarding methods work on one model
     * with one filter map.
     */
    override fun createModel(): LiveCourseListDataModel {
        return dataModel
    }

    override fun isOnResumeLoad(): Boolean {
        return false
    }

    override fun isOnCreateLoad(): Boolean {
        return true
    }

    /**
     * 获取课程筛选条件
     */
    fun initConditionList() {
        dataModel.initCourseConditionList()
    }

    /**
     * 设置课程筛选条件
     */
    fun setCourseListCondition(content: Map<String, String>) {
        dataModel.setCourseListCondition(content)
    }

    fun getConditionList(): MutableLiveData<List<CourseConditionModel>> {
        // The data model's getter exposes its private LiveData, where the filter results from
        // initConditionList appear.
        return dataModel.getConditionList()
    }

}
