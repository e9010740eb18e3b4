/*
 * Shows the list of mock exams and starts one when a row is tapped. Data arrives through
 * onNetworkResponded, which ends the pull-to-refresh and hands the list to the adapter built in
 * onViewCreated, so that adapter must exist before the first response. A tap within a second of
 * the last accepted tap is ignored. Otherwise the tap records a tracking event, puts the row's
 * type and id and the column "exam" into a bundle, and navigates to the examination fragment.
 */
package com.telbelia.rope.exam.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment
import com.cj.common.statusbar.StatusBarTool
import com.cj.common.utils.DividerItemDecoration
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.telbelia.rope.R
import com.telbelia.rope.adapter.exam.Exam_Type_Adapter
import com.telbelia.rope.databinding.ExamListLayoutBinding
import com.telbelia.rope.exam.beans.ExamListBean
import com.telbelia.rope.exam.viewmodel.ExamListViewModel
import kotlin.properties.Delegates

/**
 * 测试页面
 */
class ExamListFragment : BaseMvvmFragment<ExamListLayoutBinding, ExamListViewModel, List<ExamListBean>>() {
    /**
     * Lateinit and assigned only in onViewCreated; a call to onNetworkResponded before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: Exam_Type_Adapter


    override fun getFragmentTag(): String {
        return "ExamListFragment"
    }

    override fun isLoadSirAllCover(): Boolean {
        return false;
    }

    override fun getLayoutId(): Int {
        return R.layout.exam_list_layout
    }

    override fun getViewModel(): ExamListViewModel? {
        return ViewModelProvider(this).get(ExamListViewModel::class.java)
    }

    override fun getLoadSirView(): View? {
        return viewDataBinding.examRefresh
    }

    /**
     * The refresh is finished on every response, whatever the data; the list is then passed to the
     * adapter as is, null included.
     */
    override fun onNetworkResponded(dataList: List<ExamListBean>?, isDataUpdated: Boolean) {
        viewDataBinding.examRefresh.finishRefresh()
        mAdapter.setList(dataList)
    }

    override fun onResume() {
        super.onResume()

        StatusBarTool.setLightStatusBar(activity, true, false)
        BarUtils.setStatusBarColor(requireActivity(), resources.getColor(R.color.white))
    }

    override fun onViewCreated() {
        view!!.findViewById<View>(R.id.title_container).findViewById<ImageView>(R.id.back)
            .setOnClickListener {
                activity?.finish()
            }
        view!!.findViewById<View>(R.id.title_container).findViewById<TextView>(R.id.setting_title)
            .text = converText("模拟考试")
        mAdapter = Exam_Type_Adapter()
        view!!.findViewById<RecyclerView>(R.id.examListRy).adapter = mAdapter;

        view!!.findViewById<RecyclerView>(R.id.examListRy)
            .addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL, R.drawable.itembecoration))

        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (isFastDoubleClick) {
                return@setOnItemClickListener
            }



            //模拟考试-开始考试
            CommonBuryPointUtil.buryPointData("mode_exam_start")

            // The apply receiver is a Bundle, so type here is the fragment's own property,
            // rewritten on each accepted tap before it goes into the bundle.
            val bundle: Bundle = Bundle().apply {
                type = (mAdapter.data.get(position) as ExamListBean).type
                putInt("type", type)
                putString("column", "exam")   //用于跳转到结算页面的类型...

                putInt("trainingId", (mAdapter.data.get(position) as ExamListBean).id)
            }
            Navigation.findNavController(viewDataBinding.root)
                .navigate(R.id.action_examListFragment_to_examinationFragment, bundle)
        }
    }

    private var lastClickTime: Long = 0
    /**
     * Delegates.notNull: reading this before the first accepted tap throws IllegalStateException.
     */
    private var type: Int by Delegates.notNull();
    /**
     * True when under a second has passed since the last accepted click, and only accepted clicks
     * move lastClickTime. For example, clicks at 5000, 5400 and 6100 ms give false, true, false,
     * because 6100 is measured against 5000. A zero or negative gap, such as after a clock change,
     * counts as accepted.
     */
    val isFastDoubleClick: Boolean
        get() {
            val time = System.currentTimeMillis()
            val timeD = time - lastClickTime
            return if (0 < timeD && timeD < 1000) {
                true
            } else {
                lastClickTime = time
                false
            }
        }
}
