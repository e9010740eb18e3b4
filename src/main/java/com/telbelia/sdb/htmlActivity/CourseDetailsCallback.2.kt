package com.telbelia.sdb.htmlActivity

import com.billy.cc.core.component.CC
import com.cj.base.bean.BaseData
import com.cj.common.net.CommonNetCallback
import com.telbelia.rope.course.model.CourseDetailsModel

/**
 * On a code-0 response, passes the activity id, course name, URL and activity flag to the
 * "showCourseDetails" action of "ComponentRope". Other codes and failures do nothing.
 */
class CourseDetailsCallback(private val id: Int, private val courseName: String) : CommonNetCallback<BaseData<CourseDetailsModel>> {
    override fun onSuccessed(baseData: BaseData<CourseDetailsModel>) {
        if (baseData.code == 0) {
            val data: MutableMap<String, Any> = mutableMapOf()
            data["activityId"] = id
            data["courseName"] = courseName
            data["courseUrl"] = baseData.data.courseUrl
            data["isActivity"] = baseData.data.isActivity
            val cc = CC.obtainBuilder("ComponentRope")
                .setActionName("showCourseDetails")
                .setParams(data)
                .build()
            cc.call()
        }
    }

    override fun onFailed(msg: String) {
    }

}
