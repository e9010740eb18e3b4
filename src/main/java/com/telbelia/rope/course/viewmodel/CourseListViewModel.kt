/*
 * A ViewModel for the follow-along course list. It owns one CourseListDataModel with paging on, no
 * cache key or predefined data, and a first page of 1. It forwards the filter calls and filter
 * LiveData to that model. The list loads when the ViewModel is created, not on each resume.
 */
package com.telbelia.rope.course.viewmodel

import androidx.lifecycle.MutableLiveData

import com.cj.common.bean.course.CourseFilterBean
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.rope.course.model.CourseConditionModel
import com.telbelia.rope.course.model.CourseListModel

class CourseListViewModel : BaseMvvmViewModel<CourseListDataModel, List<CourseListModel>>() {
    private val dataModel: CourseListDataModel = CourseListDataModel(
        true,
        null,
        null,
        1
    )
    /**
     * Returns the instance already held, so the base class and this class's forwarding methods act
     * on the same model and share its filter map.
     */
    override fun createModel(): CourseListDataModel {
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
        return dataModel.conditionList
    }

    fun getConditionList2(): MutableLiveData<List<CourseFilterBean>> {
        // Filter results from initConditionList arrive in this LiveData. The one returned by
        // getConditionList is not filled by the data model.
        return dataModel.conditionList2
    }
}
