/*
 * Loads the course list filtered by courseName, ten records per page starting at page 1. load()
 * asks the shared Retrofit service for page mPage, and BaseObserver routes the reply to onSuccess
 * or onFailure. Those hand the records and the last-page flag to listeners, or report the failure.
 * courseName can be changed, so the next load queries the new name.
 */
package com.telbelia.sdb.sportSchedule.model

import com.cj.common.base.BaseListBean
import com.cj.common.bean.sport.CourseScheduleInfo
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.net.AppNetService
import com.example.lib_network.CommonRetrofitManager
import io.reactivex.rxjava3.core.Observable

class CreateCoursePlanModel(
    var courseName: String,
) : BaseMvvmModel<BaseListBean<CourseScheduleInfo>, List<CourseScheduleInfo>>(true, null, null, 1) {


    fun setModelCourseName(courseName: String) {
        this.courseName = courseName
    }

    /**
     * 课程列表
     */
    private fun getCourseList(): Observable<BaseListBean<CourseScheduleInfo>> {
        return CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java)
            .getCourseList(courseName, mPage, 10)
    }

    /**
     * A CODE of 0 passes the records on. Any other code passes the server's MESSAGE to loadFail. A
     * null response reaches neither path.
     */
    override fun onSuccess(data: BaseListBean<CourseScheduleInfo>?, isFromCache: Boolean) {
        data?.let {
            if (it.CODE == 0) {
                notifyResultToListener(data, data.RESULT.RECORDS, false, data.RESULT.isLastPage)
            } else {
                loadFail(data.MESSAGE)
            }
        }
    }

    override fun onFailure(e: Throwable?) {
        loadFail(e?.message)
    }

    override fun load() {
        getCourseList()
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(BaseObserver(this, this))
            )
    }
}
