/*
 * Shows a two-column grid of live courses, with a list of filter conditions beside it, as a page
 * inside a ViewPager2. Setup waits until the fragment knows its pager, which comes either from the
 * constructor or from a search of its view's parents once the view is attached. Picking conditions
 * builds a map from condition name to chosen values, hands it to the view model and reloads.
 * Results arrive in onNetworkResponded, which replaces the grid for the first page and appends for
 * later ones; pull-to-refresh and load-more drive the same view-model paging.
 */
package com.telbelia.rope.course.views

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.doOnAttach
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.telbelia.rope.R
import com.telbelia.rope.course.adapter.CourseConditionListAdapter
import com.telbelia.rope.course.adapter.LiveCourseListAdapter
import com.telbelia.rope.course.model.LiveCourseListModel
import com.telbelia.rope.course.viewmodel.LiveCourseListViewModel
import com.telbelia.rope.databinding.FragmentCourseListBinding

class CourseExplainFragment() : BaseMvvmFragment<FragmentCourseListBinding, LiveCourseListViewModel, List<LiveCourseListModel>>() {
    private lateinit var conditionAdapter: CourseConditionListAdapter
    /**
     * The grid adapter is created with the fragment, so items added through onNetworkResponded
     * land in the same instance the grid shows.
     */
    private val courseListAdapter: LiveCourseListAdapter = LiveCourseListAdapter()
    private val TAG = "course_log_live"
    private var vp2: ViewPager2? = null

    private var videoPath: String? = null

    /**
     * Only this constructor sets vp2. A fragment that the system makes anew with the no-arg
     * constructor takes the pager that shows its page once its view is attached there.
     */
    constructor(view: ViewPager2) : this() {
        vp2 = view
    }

    override fun getFragmentTag(): String {
        return javaClass.simpleName
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_course_list
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so paging state and chosen
     * conditions last as long as the fragment does.
     */
    override fun getViewModel(): LiveCourseListViewModel {
        return ViewModelProvider(this).get(LiveCourseListViewModel::class.java)
    }

    override fun getLoadSirView(): View {
        return viewDataBinding.refresh
    }


    override fun isLoadSirAllCover(): Boolean {
        return false
    }

    /**
     * Both indicators are stopped whichever gesture started the request. On a later page a null
     * list adds nothing, so the grid keeps what it already shows.
     */
    override fun onNetworkResponded(dataList: List<LiveCourseListModel>?, isDataUpdated: Boolean) {
        viewDataBinding.refresh.finishRefresh()
        viewDataBinding.refresh.finishLoadMore()
        LogUtils.dTag("courselist_log", viewModel.isFirstPage)
        if (viewModel.isFirstPage) {
            courseListAdapter.setList(dataList)
        } else {
            dataList?.let {
                courseListAdapter.addData(it)
            }
        }
    }

    /**
     * This may run twice. The first call, with no pager, only registers the attach callback and
     * returns. The second call comes from that callback once a pager is found, and it does the
     * real setup.
     */
    override fun onViewCreated() {
        if (vp2 == null) {
            // doOnAttach runs at once if the view is already attached, otherwise on the next
            // attach. The search walks up the parent chain and keeps the nearest ViewPager2
            // ancestor. If no ancestor is a ViewPager2, no adapters or listeners are set.
            requireView().doOnAttach { view ->
                vp2 = generateSequence(view.parent) { it.parent }.filterIsInstance<ViewPager2>().firstOrNull()
                if (vp2 != null) onViewCreated()
            }
            return
        }
        videoPath = "${requireActivity().getExternalFilesDir("")?.path}" + "/course/video/live/"
        // The condition list is requested before its LiveData is observed. The observer below
        // still gets the latest value once the view lifecycle is started.
        viewModel.initConditionList()
        vp2?.let {
            conditionAdapter = CourseConditionListAdapter(it).apply {
                setType("explain")
            }
            viewDataBinding.rvCondition.layoutManager = LinearLayoutManager(requireContext())
            viewDataBinding.rvCondition.adapter = conditionAdapter


            viewDataBinding.rv.layoutManager = GridLayoutManager(requireContext(), 2)
            viewDataBinding.rv.adapter = courseListAdapter




            viewModel.getConditionList().observe(viewLifecycleOwner) {
                conditionAdapter.setList(it)
            }

            viewDataBinding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // On the last page no request is made, so the load-more indicator has to be
                    // closed here or it would keep spinning.
                    if (!viewModel.isLastPage) viewModel.loadNextPage() else viewDataBinding.refresh.finishLoadMore()

                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.refreshNotLoading()
                }

            })


            // The tapped course's id is sent as a string extra, together with its name, to the
            // details screen.
            courseListAdapter.setOnItemClickListener { adapter, _, position ->
                val data = adapter.data[position] as LiveCourseListModel
                val intent = Intent(requireActivity(), LiveCourseDetailsActivity::class.java)
                intent.putExtra("id", data.id.toString())
                intent.putExtra("name", data.courseName)
                ActivityUtils.startActivity(intent)
            }

            conditionAdapter.setOnSelectClickListener(object : CourseConditionListAdapter.OnSelectClickListener {
                override fun onItemClick(position: Int, positionData: Int) {
                    val data = conditionAdapter.data
                    // Whatever else the adapter did with the pager, swiping between pages is
                    // turned back on once a choice is made.
                    it.setUserInputEnabled(true)
                    val conditionMap: MutableMap<String, String> = mutableMapOf()

                    val builder = StringBuilder()
                    // Each condition group becomes one map entry that holds its selected values
                    // joined by commas. For example, with "A" and "C" picked in a group named
                    // "level", the entry is level to "A,C". Groups with nothing picked are left
                    // out.
                    data.forEach { items ->
                        //选中条件数据初始化
                        LogUtils.dTag("data_log", "${items.conditionType}")
                        items.conditionModels.forEach { item ->
                            if (item.isSelected) {
                                if (builder.isEmpty()) builder.append(item.conditions) else builder.append(",").append(item.conditions)
                            }
                            LogUtils.dTag("data_log", "${item.conditions}," + "${item.isSelected}")
                        }

                        val isSelect = builder.isNotEmpty()
                        if (isSelect) {
                            conditionMap.put(items.conditionName, builder.toString())
                        }


                        // The builder is reused for every group, so clearing it stops one group's
                        // values from leaking into the next.
                        builder.clear()
                    }
                    // The whole map replaces the filter, and a refresh then reloads from the first
                    // page.
                    viewModel.setCourseListCondition(conditionMap)
                    viewModel.refreshNotLoading()
                }
            })

        }
    }

    private fun checkFile() {
    }

    /**
     * The base class shows its empty view first. Its image and text are then looked up by id under
     * this fragment's root view and replaced with course-specific ones.
     */
    override fun changeEmptyView(view: View?) {
        super.changeEmptyView(view)
        val imgEmpty: ImageView = requireView().findViewById(com.cj.base.R.id.empty_img)
        imgEmpty.setImageResource(R.drawable.ic_course_list_empty)

        val tvEmpty: TextView = requireView().findViewById(com.cj.base.R.id.empty_tv)
        tvEmpty.text = "没有找到对应课程"
    }


}
