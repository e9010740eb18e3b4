/*
 * A paged data model for the live course list and its "live" filter options. load requests page
 * mPage, ten items at a time, with the current filter map. A response with code 0 sends its
 * records and its isLastPage flag to notifyResultToListener. Any other code, and any request
 * error, goes to loadFail. initCourseConditionList fetches the filter groups, wraps each condition
 * string in an unselected ConditionModel, stores them in conditionList and posts them on the
 * shared "conditionList" LiveEventBus key. Unlike the follow-along model, this one keeps
 * conditionList private behind a getter, and its class-level onFailure does nothing.
 */
package com.telbelia.rope.course.viewmodel

import androidx.lifecycle.MutableLiveData

import com.cj.base.bean.BaseData
import com.cj.common.base.BaseListBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver
import com.example.lib_network.CommonRetrofitManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.rope.course.model.ConditionModel
import com.telbelia.rope.course.model.CourseConditionModel
import com.telbelia.rope.course.model.LiveCourseListModel
import com.telbelia.rope.net.RopeService

class LiveCourseListDataModel(
    isPaging: Boolean,
    cachedPreferenceKey: String?,
    apkPredefinedData: String?,
    vararg initPageNumber: Int
) :
    BaseMvvmModel<BaseListBean<LiveCourseListModel>, List<LiveCourseListModel>>(
        isPaging,
        cachedPreferenceKey,
        apkPredefinedData,
        *initPageNumber
    ) {

    /**
     * Filled only by initCourseConditionList. Outside code reads it through getConditionList.
     */
    private val conditionList = MutableLiveData<List<CourseConditionModel>>()

    private val pageSize = 10
    /**
     * Starts empty, so the first load is unfiltered.
     */
    private var courseListCondition: Map<String, String> = emptyMap()

    override fun load() {
        loadCourse()
    }

    /**
     * Left empty because list results are handled by the inner observer in loadCourse.
     */
    override fun onSuccess(t: BaseListBean<LiveCourseListModel>, isFromCache: Boolean) {
    }

    /**
     * Filter-request errors are routed here and stop here, so they never reach loadFail.
     */
    override fun onFailure(e: Throwable?) {
    }

    /**
     * 获取直播课程列表数据
     */
    private fun loadCourse() {

        CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
            .getLiveCourseList(mPage, pageSize, courseListCondition)
            .compose(CommonRetrofitManager.getInstance().applySchedulers(
                BaseObserver<BaseListBean<LiveCourseListModel>>(this@LiveCourseListDataModel, object :
                    MvvmDataObserver<BaseListBean<LiveCourseListModel>> {
                    override fun onSuccess(
                        t: BaseListBean<LiveCourseListModel>,
                        isFromCache: Boolean
                    ) {
                        // A non-zero code is reported through loadFail.
                        if (t.code == 0) {
                            // result and its isLastPage must both be non-null here, or the !!
                            // throws.
                            notifyResultToListener(
                                t, t.result?.records,
                                false,
                                t.result?.isLastPage!!
                            )
                        } else {
                            // No message is passed, so listeners get a failure with a null reason.
                            loadFail(null)
                        }
                    }

                    override fun onFailure(e: Throwable?) {
                        // Request errors for the list bypass the empty onFailure and go straight
                        // to loadFail with the error's message.
                        loadFail(e?.message)
                    }
                }))
            )
    }

    /**
     * 设置直播课程筛选条件
     */
    fun setCourseListCondition(courseListCondition: Map<String, String>) {
        // Only stores the map. The next load uses it.
        this.courseListCondition = courseListCondition
    }

    fun getConditionList(): MutableLiveData<List<CourseConditionModel>> {
        return conditionList
    }

    private fun initCourseList() {

    }

    /**
     * 获取直播课程筛选条件
     */
    fun initCourseConditionList() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
            .getCourseCondition(
                "live"
            ).compose(CommonRetrofitManager.getInstance().applySchedulers(
                BaseObserver<BaseData<List<CourseConditionModel>>>(this@LiveCourseListDataModel, object :
                    MvvmDataObserver<BaseData<List<CourseConditionModel>>> {

                    override fun onSuccess(
                        t: BaseData<List<CourseConditionModel>>,
                        isFromCache: Boolean
                    ) {
                        // A non-zero code publishes nothing and reports no failure.
                        if (t.getCode() == 0) {
                            val courseConditionBeans = t.getData()
                            // The response beans are changed in place. For example, conditions
                            // ["x"] become one ConditionModel("x", false).
                            for (courseFilterBean in courseConditionBeans) {
                                val conditionModelList: MutableList<ConditionModel> =
                                    ArrayList()
                                for (string in courseFilterBean.conditions) {
                                    val condition = ConditionModel(string, false)
                                    conditionModelList.add(condition)
                                }
                                courseFilterBean.conditionModels = conditionModelList
                            }
                            // Setting .value has to happen on the main thread, as LiveData
                            // requires.
                            conditionList.value = courseConditionBeans
                            // This is the same key the follow-along list posts to, so subscribers
                            // see whichever list came last.
                            LiveEventBus.get("conditionList", List::class.java).post(courseConditionBeans)

                        }
                    }

                    override fun onFailure(e: Throwable?) {
                        this@LiveCourseListDataModel.onFailure(e)
                    }
                })))
    }
}
