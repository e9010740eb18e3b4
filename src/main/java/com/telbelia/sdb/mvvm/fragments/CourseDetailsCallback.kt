/*
 * Handles a course-details response by asking the ComponentRope component, through CC, to run its
 * showCourseDetails action with the course data.
 */
package com.telbelia.sdb.mvvm.fragments

import com.billy.cc.core.component.CC
import com.cj.base.bean.BaseData
import com.cj.common.net.CommonNetCallback
import com.telbelia.rope.course.model.CourseDetailsModel

class CourseDetailsCallback(private val id: Int, private val courseName: String) :
    CommonNetCallback<BaseData<CourseDetailsModel>> {
    override fun onSuccessed(baseData: BaseData<CourseDetailsModel>) {
        // Only code 0 leads to the component call; other codes and onFailed take no action.
        if (baseData.code == 0) {
            // The map joins the constructor's id and name with courseUrl and isActivity from the
            // response; the id is sent under the key activityId.
            val params = mutableMapOf<String, Any>()
            params["activityId"] = id
            params["courseName"] = courseName
            params["courseUrl"] = baseData.data.courseUrl
            params["isActivity"] = baseData.data.isActivity
            CC.obtainBuilder("ComponentRope")
                .setActionName("showCourseDetails")
                .setParams(params)
                .build()
                .call()
        }
    }

    override fun onFailed(msg: String) {
    }
}
