/*
 * Creates one CreateCoursePlanModel from the starting name and gives it to the base class. setName
 * therefore changes the query of that same model for its next load. selectList holds a list of
 * selected courses as LiveData.
 */
package com.telbelia.sdb.sportSchedule.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cj.common.bean.sport.CourseScheduleInfo
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.sdb.sportSchedule.model.CreateCoursePlanModel

/**
 * 课程列表
 */
class CreateCoursePlanViewModel(var courseName: String) : BaseMvvmViewModel<CreateCoursePlanModel, List<CourseScheduleInfo>>() {
    val selectList = MutableLiveData<List<CourseScheduleInfo>>()
    private val mCoursePlanModel = CreateCoursePlanModel(courseName)


    override fun createModel(): CreateCoursePlanModel = mCoursePlanModel

    fun setName(courseName: String) {
        mCoursePlanModel.setModelCourseName(courseName)
    }
}
