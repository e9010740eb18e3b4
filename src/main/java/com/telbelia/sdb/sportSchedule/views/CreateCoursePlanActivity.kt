/*
 * Lets the user search a paged course list and tick courses, then passes the ticked ones to
 * CourseSelectTrainingDayActivity. viewModel.selectList is the single record of what is ticked.
 * Item clicks write to it, and onNetworkResponded reads it to tick rows again after each page load
 * or search. The load-more listener and the search action ask the view model for data, which comes
 * back through onNetworkResponded.
 */
package com.telbelia.sdb.sportSchedule.views

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.sport.CourseScheduleInfo
import com.cj.common.utils.AntiShakeUtils
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivityCreateCoursePlanBinding
import com.telbelia.sdb.sportSchedule.adapter.CourseListAdapter
import com.telbelia.sdb.sportSchedule.viewmodel.CreateCoursePlanViewModel

/**
 * 创建课程日程：搜索并勾选课程，下一步选择训练日期
 */
class CreateCoursePlanActivity :
    BaseMvvmActivity<ActivityCreateCoursePlanBinding, CreateCoursePlanViewModel, List<CourseScheduleInfo>>() {

    /**
     * Set in onViewCreated before any listener or response can use it.
     */
    private lateinit var mAdapter: CourseListAdapter

    override fun getLayoutId(): Int = R.layout.activity_create_course_plan

    override fun getViewModel(): CreateCoursePlanViewModel {
        // The custom factory exists so the view model can be built with an empty string argument;
        // it is used only for this class.
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return modelClass.cast(CreateCoursePlanViewModel(""))!!
            }
        }).get(CreateCoursePlanViewModel::class.java)
    }

    /**
     * Loading and error states are shown over the course list.
     */
    override fun getLoadSirView(): View = viewDataBinding.rvCourse

    override fun onViewCreated() {
        mAdapter = CourseListAdapter()
        viewDataBinding.rvCourse.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvCourse.adapter = mAdapter
        // The next page arrives in onNetworkResponded, where isFirstPage is false, so it is
        // appended.
        mAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadNextPage() }

        // 点击勾选或取消勾选课程
        mAdapter.setOnItemClickListener { _, _, position ->
            val info = mAdapter.data[position]
            // Ticks are merged with ticks from earlier pages or searches, matched by id. For
            // example, with A selected off-page and B on the page, unticking B leaves the
            // selection as [A].
            info.select = !info.select
            mAdapter.notifyItemChanged(position)
            val others = viewModel.selectList.value?.filter { s -> mAdapter.data.none { it.id == s.id } } ?: emptyList()
            viewModel.selectList.value = others + mAdapter.data.filter { it.select }
        }
        // Only the background changes here; the next button stays clickable, and its handler
        // checks for an empty selection itself.
        viewModel.selectList.observe(this) { list ->
            viewDataBinding.tvNext.setBackgroundResource(
                if (list.isNullOrEmpty()) R.drawable.circle_sign_ed_bg else R.drawable.btn_background
            )
        }

        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        viewDataBinding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.setName(v.text.toString())
                viewModel.refresh()
            }
            false
        }
        viewDataBinding.ivBack.setOnClickListener { finish() }
        viewDataBinding.tvNext.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            val selectList = viewModel.selectList.value
            // Nothing happens when no course is ticked.
            if (selectList.isNullOrEmpty()) return@setOnClickListener
            val intent = Intent(this, CourseSelectTrainingDayActivity::class.java)
            // Only the selection is passed on, as JSON, with editType "create"; this screen then
            // closes.
            intent.putExtra("scheduleInfos", GsonUtils.toJson(selectList))
            intent.putExtra("editType", "create")
            ActivityUtils.startActivity(intent)
            finish()
        }
    }

    override fun onNetworkResponded(data: List<CourseScheduleInfo>?, isDataUpdated: Boolean) {
        // A null response leaves the list as it was.
        if (data == null) return
        // 已勾选的课程在翻页后保持勾选
        val selectIds = viewModel.selectList.value?.map { it.id } ?: emptyList()
        // Rows on the new page are ticked again by id, so ticks survive paging and new searches.
        data.forEach { it.select = selectIds.contains(it.id) }
        // The first page replaces the list, for example after a search refresh; later pages are
        // appended.
        if (viewModel.isFirstPage) {
            mAdapter.setList(data)
        } else {
            mAdapter.addData(data)
        }
        // Ends load-more once the view model reports the last page; otherwise the next scroll to
        // the end can load again.
        if (viewModel.isLastPage) {
            mAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }
}
