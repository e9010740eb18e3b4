package com.telbelia.sdb.htmlActivity

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.ToastUtils
import com.cj.base.bean.BaseData
import com.cj.common.net.CommonNetCallback
import com.telbelia.rope.course.model.CourseDetailsModel

/**
 * On a code-0 response, passes the activity id, course name, URL and activity flag to the
 * "showCourseDetails" action of "ComponentRope". Other codes do nothing; a failure shows its message.
 */
class CourseDetailsCallback(
    private val id: Int
    ,private val courseName: String
):CommonNetCallback<BaseData<CourseDetailsModel>>{
    /**
     * Navigates only when code is 0. Other codes are dropped without any feedback.
     */
    override fun onSuccessed(t: BaseData<CourseDetailsModel>) {
        if (t.code == 0) {
            val parameters = mutableMapOf<String, Any>()
            parameters["activityId"] = id
            parameters["courseName"] = courseName
            parameters["courseUrl"] = t.data.courseUrl
            parameters["isActivity"] = t.data.isActivity
            // Hands the four values to the ComponentRope "showCourseDetails" action by component
            // and action name.
            CC.obtainBuilder("ComponentRope") //组件名
                .setActionName("showCourseDetails")
                .setParams(parameters)
                .build().call()
        }
    }

    override fun onFailed(msg: String) {
        ToastUtils.showShort(msg)
    }
}
