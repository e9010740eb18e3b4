/*
 * A paged data model for the follow-along course list and its filter options, served by
 * RopeService through CommonRetrofitManager. load requests page mPage, ten items at a time, with
 * the current filter map. A response with code 0 sends its records and its isLastPage flag to
 * notifyResultToListener. Any other code, and any request error, goes to loadFail. A filter map
 * set with setCourseListCondition is used by the next load. initCourseConditionList fetches the
 * "follow" filters, wraps each condition string in an unselected ConditionModel, stores the result
 * in conditionList2 and posts it on the LiveEventBus key "conditionList".
 */
package com.telbelia.rope.course.viewmodel

import androidx.lifecycle.MutableLiveData

import com.cj.base.bean.BaseData
import com.cj.common.base.BaseListBean
import com.cj.common.bean.course.ConditionModel
import com.cj.common.bean.course.CourseFilterBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver
import com.example.lib_network.CommonRetrofitManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.rope.course.model.CourseConditionModel
import com.telbelia.rope.course.model.CourseListModel
import com.telbelia.rope.net.RopeService

class CourseListDataModel(
    isPaging: Boolean,
    cachedPreferenceKey: String?,
    apkPredefinedData: String?,
    vararg initPageNumber: Int
) :
    BaseMvvmModel<BaseListBean<CourseListModel>, List<CourseListModel>>(
        isPaging,
        cachedPreferenceKey,
        apkPredefinedData,
        *initPageNumber
    ) {

    /**
     * Nothing in this class assigns this LiveData. The filter results go to conditionList2.
     */
    val conditionList = MutableLiveData<List<CourseConditionModel>>()
    val conditionList2 = MutableLiveData<List<CourseFilterBean>>()

    private val pageSize = 10
    /** 用户当前选择的筛选条件 */
    private var courseListCondition: Map<String, String> = emptyMap()

    override fun load() {
        loadCourse()
    }

    /**
     * Left empty because list results are delivered by the inner observer in loadCourse.
     */
    override fun onSuccess(t: BaseListBean<CourseListModel>, isFromCache: Boolean) {
    }

    /**
     * Inner observers delegate failures here, so a failed list or filter request reaches the
     * listeners through loadFail.
     */
    override fun onFailure(e: Throwable?) {
        loadFail(e?.message)
    }

    /**
     * 获取课程列表数据
     */
    private fun loadCourse() {
        // mPage comes from the base model, which moves it between pages.
        CommonRetrofitManager.getInstance().createRetrofitService(
            RopeService::class.java
        ).getCourseList(
            mPage,
            pageSize,
            courseListCondition
        ).compose(CommonRetrofitManager.getInstance().applySchedulers(
            BaseObserver<BaseListBean<CourseListModel>>(this@CourseListDataModel, object :
                MvvmDataObserver<BaseListBean<CourseListModel>> {

                override fun onSuccess(
                    t: BaseListBean<CourseListModel>,
                    isFromCache: Boolean
                ) {
                    // A non-zero code is reported through loadFail.
                    if (t.code == 0) {
                        // result and its isLastPage must both be non-null here, or the !! throws.
                        notifyResultToListener(
                            t, t.result?.records,
                            false,
                            t.result?.isLastPage!!
                        )
                    } else {
                        loadFail(t.MESSAGE)
                    }
                }

                override fun onFailure(e: Throwable?) {
                    this@CourseListDataModel.onFailure(e)
                }
            })))
    }

    /**
     * 设置课程筛选条件
     */
    fun setCourseListCondition(courseListCondition: Map<String, String>) {
        // Only stores the map. The list is reloaded only when load runs again.
        this.courseListCondition = courseListCondition
    }

    private fun initCourseList() {

    }

    /**
     * 获取课程筛选条件
     */
    fun initCourseConditionList() {
        CommonRetrofitManager.getInstance().createRetrofitService(
            RopeService::class.java
        ).getCourseFilter(
            "follow"
        ).compose(CommonRetrofitManager.getInstance().applySchedulers(
            BaseObserver<BaseData<List<CourseFilterBean>>>(this@CourseListDataModel, object :
                MvvmDataObserver<BaseData<List<CourseFilterBean>>> {

                override fun onSuccess(
                    t: BaseData<List<CourseFilterBean>>,
                    isFromCache: Boolean
                ) {
                    // A non-zero code here is neither published nor passed to loadFail, so
                    // observers keep their previous filter data.
                    if (t.getCode() == 0) {
                        val courseFilterBeans = t.getData()
                        // The beans from the response are changed in place before they are
                        // published. For example, conditions ["a", "b"] become two ConditionModel
                        // entries, both not selected.
                        for (courseFilterBean in courseFilterBeans) {
                            val conditionModelList: MutableList<ConditionModel> =
                                ArrayList()
                            for (string in courseFilterBean.conditions) {
                                val condition = ConditionModel(
                                    string,
                                    false
                                )
                                conditionModelList.add(condition)
                            }
                            courseFilterBean.conditionModels = conditionModelList
                        }
                        // Setting .value has to happen on the main thread, as LiveData requires.
                        conditionList2.value = courseFilterBeans
                        // The live-course data model posts to the same "conditionList" key, so
                        // subscribers receive whichever list was posted last.
                        LiveEventBus.get("conditionList", List::class.java).post(courseFilterBeans)
                    }
                }

                override fun onFailure(e: Throwable?) {
                    this@CourseListDataModel.onFailure(e)
                }
            })))
    }
}
