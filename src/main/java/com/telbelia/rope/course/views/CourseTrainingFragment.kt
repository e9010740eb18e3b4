/*
 * Shows a paged list of courses that can be narrowed by filter conditions, and opens a course's
 * detail screen on tap. A row of at most four filter categories (rvCondition) opens a panel
 * (clCondition) listing the options of one category. Tapping an option only sets pending flags
 * (preselection, preUnSelection). Confirm commits them to isSelected, and refreshList then turns
 * the committed options into a condition map for the view model and reloads. A popup opened from
 * an external filter button sends its own result map straight to the view model. Every handler
 * edits the same CourseFilterBean objects held in courseFilterAdapter.data in place, so the order
 * of these steps decides what the row and the panel show.
 */
package com.telbelia.rope.course.views

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.doOnAttach
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.cj.common.adapter.FilterSingleAdapter
import com.cj.common.bean.course.ConditionModel
import com.cj.common.bean.course.CourseFilterBean
import com.cj.common.filter.FilterPopupWindow
import com.cj.common.filter.OnResultListener
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.telbelia.rope.R
import com.telbelia.rope.course.adapter.CourseConditionListAdapter
import com.telbelia.rope.course.adapter.CourseFilterAdapter
import com.telbelia.rope.course.adapter.CourseListAdapter
import com.telbelia.rope.course.model.CourseListModel
import com.telbelia.rope.course.viewmodel.CourseListViewModel
import com.telbelia.rope.databinding.FragmentCourseListBinding

class CourseTrainingFragment() : BaseMvvmFragment<FragmentCourseListBinding, CourseListViewModel, List<CourseListModel>>() {
    private lateinit var popupWindow: FilterPopupWindow
    private lateinit var courseFilterAdapter: CourseFilterAdapter
    private lateinit var singleAdapter: FilterSingleAdapter
    private val courseListAdapter = CourseListAdapter()
    /**
     * Index in courseFilterAdapter.data of the category whose options were last shown in the
     * panel. It is set when a category opens and read by reset; it starts at 0 even before any
     * category has opened.
     */
    private var showPosition = 0
    private var conditionAdapter: CourseConditionListAdapter? = null
    /**
     * Filter button that lives outside this fragment's layout; clicking it toggles the popup and
     * closes the inline panel.
     */
    private var ivScreen : ImageView? =null
    /**
     * When the system recreates the fragment it uses the no-arg constructor, so ivScreen is null
     * until the view is attached; then the fragment takes the filter button of the page that shows
     * it.
     */
    constructor(view: ImageView):this(){
        this.ivScreen = view
    }

    override fun getFragmentTag() = javaClass.simpleName

    override fun getLayoutId() = R.layout.fragment_course_list

    override fun getViewModel() = ViewModelProvider(this)[CourseListViewModel::class.java]

    override fun getLoadSirView(): View? = viewDataBinding.refresh

    override fun isLoadSirAllCover(): Boolean {
        return false
    }


    /**
     * Both the refresh and load-more indicators are stopped on every response. A first-page
     * response replaces the list, and a later page is appended, so a null later page leaves the
     * list unchanged.
     */
    override fun onNetworkResponded(dataList: List<CourseListModel>?, isDataUpdated: Boolean) {
        viewDataBinding.refresh.finishRefresh()
        viewDataBinding.refresh.finishLoadMore()
        LogUtils.dTag("courselist_log",viewModel.isFirstPage())
        if (viewModel.isFirstPage()) {
            courseListAdapter.setList(dataList)
        } else {
            dataList?.let { courseListAdapter.addData(it) }
        }
    }

    override fun onViewCreated() {
        // Setup is deferred only when no button was passed and the view is not attached yet. The
        // rerun after attach always passes this check because the view is then attached, even when
        // no button is found. In that case ivScreen stays null and only the button click handling
        // is skipped.
        if (ivScreen == null && !requireView().isAttachedToWindow) {
            requireView().doOnAttach { view ->
                ivScreen = generateSequence(view.parent) { it.parent }.filterIsInstance<View>()
                    .firstNotNullOfOrNull { it.findViewById<ImageView>(R.id.iv_screen) }
                onViewCreated()
            }
            return
        }
        // The condition list is initialised before getConditionList2 is observed below.
        viewModel.initConditionList()
        popupWindow = FilterPopupWindow(context)
        popupWindow.isFocusable = false
        popupWindow.isOutsideTouchable = false

        courseFilterAdapter = CourseFilterAdapter()
        viewDataBinding.rvCondition.layoutManager = GridLayoutManager(context, 4)
        viewDataBinding.rvCondition.adapter = courseFilterAdapter


        singleAdapter = FilterSingleAdapter()
        viewDataBinding.rvSelectCondition.layoutManager = GridLayoutManager(context, 4)
        viewDataBinding.rvSelectCondition.adapter = singleAdapter
        // The row shows only the first four categories. For example, with six categories it shows
        // indices 0 to 3. refreshList later reads only these row entries.
        viewModel.getConditionList2().observe(viewLifecycleOwner, Observer {
            if (it.size > 4) {
                courseFilterAdapter.setList(it.subList(0, 4))
            } else {
                courseFilterAdapter.setList(it)
            }
        })


        popupWindow.setOnResultListener(object : OnResultListener {
            // The popup's selections go to the view model unchanged, bypassing the inline panel
            // and its pending flags.
            override fun onResult(mSelectedArr: MutableMap<String, String>) {
                LogUtils.dTag("result_log",mSelectedArr)
                viewModel.setCourseListCondition(mSelectedArr)
                viewModel.refreshNotLoading()
            }

            // Categories sent back by the popup are trimmed to four exactly as in the observer
            // above.
            override fun onResultData(data: MutableList<CourseFilterBean>) {
                if (data.size > 4) {
                    courseFilterAdapter.setList(data.subList(0, 4))
                } else {
                    courseFilterAdapter.setList(data)
                }
            }
        })

        ivScreen?.let {
            it.setOnClickListener {
                // When the condition list has not loaded yet, the popup is not shown, but the
                // inline panel below is still closed.
                var data = viewModel.getConditionList2().value
                LogUtils.dTag("dataListLog","size${data?.size}")

                if (data != null) {
                    // Each click toggles the popup. When opening, the icon switches to its open
                    // state, and the dismiss listener, set again on every open, restores the
                    // closed icon.
                    if(popupWindow.isShowing){
                        popupWindow.doDismiss()
                    }else{
                        popupWindow.setList(data)
                            .setPosition(0)
                            .setShwoType(1)
                            .build().showAsDropDown(it)
                        ivScreen?.setImageResource(R.drawable.ic_course_screen_open)
                        popupWindow.setOnDismissListener {
                            ivScreen?.setImageResource(R.drawable.ic_course_screen)
                        }
                    }
                }

                // Closing the panel from the button collapses every category. It also clears the
                // options of any category whose selected flag is false, then redraws the row and
                // hides the panel.
                var dataList = courseFilterAdapter.data

                dataList.forEach {
                    it.isOpen = false
                    if(!it.selected){
                        it.conditionModels.forEach {
                            it.isSelected = false
                        }
                    }
                }
                courseFilterAdapter.setList(dataList)
                viewDataBinding.clCondition.visibility = View.GONE

            }
        }
        // A tap on an open category closes it. A tap on a closed category makes it the only open
        // one and shows its options in the panel.
        courseFilterAdapter.setOnItemClickListener { adapter, view, position ->
            val dataList = adapter.data as MutableList<CourseFilterBean>
            for (data in dataList) { LogUtils.dTag("fillData_log", "data" + data) }
            if (dataList[position].isOpen) {
                dataList[position].isOpen = !dataList[position].isOpen
                // Only this category's pending flags are dropped; options already committed keep
                // isSelected.
                dataList[position].conditionModels.forEach { it.preselection = false;it.preUnSelection = false  }
                courseFilterAdapter.setData(position, dataList[position])
                viewDataBinding.clCondition.visibility = View.GONE
            } else {
                //2.设置选中的Item的open状态
                dataList.forEach {
                    it.isOpen = false
                }
                dataList[position].isOpen = !dataList[position].isOpen
                var isSelect = false
                dataList[position].conditionModels.forEach {
                    if(it.isSelected){
                        isSelect = true
                    }
                }
                // selected is recomputed here from the committed options, so the row reflects
                // earlier confirms.
                dataList[position].selected = isSelect
                // The whole list is redrawn because other categories may have just lost isOpen;
                // closing one category above only needs that single row updated.
                courseFilterAdapter.setList(dataList)


                singleAdapter.setList(dataList[position].conditionModels)
                viewDataBinding.clCondition.visibility = View.VISIBLE
                showPosition = position
            }
        }

        // Commits pending flags across all categories. For example, a selected option with
        // preUnSelection becomes unselected, and an unselected option with preselection becomes
        // selected. A category stays selected if any option ends up selected. The new filters are
        // then sent by refreshList.
        viewDataBinding.tvConfirm.setOnClickListener {
            var dataList = courseFilterAdapter.data
            dataList.forEach {
                it.isOpen = false
                var isSelect = false
                it.conditionModels?.forEach {
                    if(it.preselection){
                        it.isSelected = true
                        isSelect = true
                    }
                    if(it.preUnSelection){
                        it.isSelected = !it.preUnSelection
                    }
                    it.preselection = false
                    it.preUnSelection = false
                    if(it.isSelected){
                        isSelect = true
                    }

                }
                it.selected = isSelect
            }
            courseFilterAdapter.setList(dataList)
            viewDataBinding.clCondition.visibility = View.GONE
            refreshList()
        }
        // Reset clears committed and pending state for the category at showPosition only. It
        // reloads immediately, unlike option taps, which wait for confirm, and it leaves the panel
        // open.
        viewDataBinding.tvReset.setOnClickListener {
            var dataList = courseFilterAdapter.data
            dataList[showPosition].conditionModels.forEach {
                it.isSelected = false
                it.preUnSelection = false
                it.preselection = false
            }

            singleAdapter.setList(dataList[showPosition].conditionModels)
            refreshList()
        }

        // Option taps toggle only a pending flag. A selected option toggles preUnSelection and an
        // unselected one toggles preselection, so a second tap cancels the first. Nothing reaches
        // the view model until confirm.
        singleAdapter.setOnItemClickListener { adapter, view, position ->
            var model = adapter.data[position] as ConditionModel
            if (model.isSelected) {
                model.preUnSelection = !model.preUnSelection
            } else {
                model.preselection = !model.preselection
            }
            singleAdapter.setData(position, model)

        }
        // Tapping the area below the panel cancels it. Every category collapses, every pending
        // flag is dropped, committed selections are kept, and the panel is hidden.
        viewDataBinding.vBottom.setOnClickListener {
            val dataList = courseFilterAdapter.data
            dataList?.forEach {
                if(it.isOpen){
                    it.isOpen = false
                }
                it.conditionModels?.forEach {
                    it.preselection = false
                    it.preUnSelection = false
                }
            }
            courseFilterAdapter.setList(dataList)
            viewDataBinding.clCondition.visibility = View.GONE


        }

        viewDataBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding.rv.adapter = courseListAdapter
        viewDataBinding.refresh.apply {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.refreshNotLoading()
                }

                // On the last page no request is made, so the load-more indicator is stopped here,
                // because onNetworkResponded will not run.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    if(!viewModel.isLastPage()){
                        viewModel.loadNextPage()
                    }else{
                        viewDataBinding.refresh.finishLoadMore()
                    }
                }

            })
        }
        // Records an analytics click for the course id, then opens the detail screen with the
        // course's id, name, url, activity flag and a fixed video type.
        courseListAdapter.setOnItemClickListener { adapter, view, position ->
            var model = adapter.data[position] as CourseListModel
            CommonBuryPointUtil.buryPointData(
                model.id.toString(),
                "data_follow",
                "curriculum_click"
            )
            val intent = Intent(requireActivity(), CourseDetailsActivity::class.java)
            intent.putExtra("id", model.id.toString())
            intent.putExtra("courseName", model.courseName)
            intent.putExtra("courseUrl", model.courseUrl)
            intent.putExtra("isActivity", model.isActivity)
            intent.putExtra("videoType", 8)
            ActivityUtils.startActivity(intent)

        }

    }

    /**
     * For each row category, joins the conditions of its selected options with commas under the
     * category's conditionName. For example, options a and c selected give "a,c". Categories with
     * no selection are left out of the map and get selected set to false. The map is handed to the
     * view model and the list reloads.
     */
    private fun refreshList() {
        val dataList = courseFilterAdapter.data
        val result = mutableMapOf<String,String>()
        dataList?.forEach {
            val sb = StringBuilder()
            var isSelected = false
            it.conditionModels.forEach {
                if (it.isSelected) {
                    if (sb.isEmpty()) {
                        sb.append(it.conditions)
                    } else {
                        sb.append(",").append(it.conditions)
                    }
                    isSelected = true
                }
            }
            it.selected = isSelected
            if(sb.isNotEmpty()){
                result[it.conditionName] = sb.toString()
            }
        }
        viewModel.setCourseListCondition(result)
        viewModel.refreshNotLoading()
    }

    /**
     * After the base empty view is set up, its image and text are replaced with course-specific
     * ones.
     */
    override fun changeEmptyView(view: View?) {
        super.changeEmptyView(view)
        requireView().findViewById<ImageView>(com.cj.base.R.id.empty_img).setImageResource(R.drawable.ic_course_list_empty)
        requireView().findViewById<TextView>(com.cj.base.R.id.empty_tv).text = "没有找到对应课程"
    }
}
