/*
 * Shows a horizontal row of selectable guide tips and, below it, the selected tip's images, with a
 * table footer when that tip has table rows. setData marks the first guide selected, fills both
 * adapters and builds the footer only if the view already exists. If the view does not exist yet,
 * onViewCreated builds the footer from whichever guide is flagged selected. Tapping a tip moves
 * the selection flag to it, refreshes the tip rows, and replaces the image list and footer with
 * that tip's content.
 */
package com.telbelia.sdb.fitnessSchedule.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cj.common.bean.dumbbell.GuideBean
import com.cj.common.bean.dumbbell.PlanCollectionDetailBean
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ScheduleParticularsTipsLayoutBinding
import com.telbelia.sdb.fitnessSchedule.adapter.SchedulePlanImgAdapter
import com.telbelia.sdb.fitnessSchedule.adapter.SchedulePlanTipsAdapter
import com.telbelia.sdb.fitnessSchedule.adapter.form.FormAdapter
import com.telbelia.sdb.mvvm.BaseFragment

class ScheduleParticularsTipsFragment : BaseFragment(){

    /**
     * Assigned in onCreateView; any access before then throws, which is why setData checks view
     * before building a footer.
     */
    private lateinit var binding: ScheduleParticularsTipsLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,R.layout.schedule_particulars_tips_layout, container,false)
        return binding.root
    }

    /**
     * Null until setData runs; taps are ignored while it is null. The click handler indexes it by
     * tapped position, so it must line up with the tip adapter's data.
     */
    private var guideList : MutableList<GuideBean>?=null
    /**
     * Both adapters exist from construction, so setData can fill them before or after the view is
     * created.
     */
    private val tipsAdapter = SchedulePlanTipsAdapter()
    private val imgAdapter = SchedulePlanImgAdapter()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.guideTipsRy.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.guideTipsRy.adapter = tipsAdapter
        binding.guideContentRy.adapter = imgAdapter
        tipsAdapter.setOnItemClickListener { _, _, position ->
            if (guideList != null) {
                // Used only for its side effect, clearing every flag so exactly one tip ends up
                // selected.
                tipsAdapter.data.map {
                    it.isSelected = false
                }
                tipsAdapter.data[position].isSelected = true
                // Refreshes every row because the previously selected position is not tracked.
                tipsAdapter.notifyItemRangeChanged(0,tipsAdapter.data.size,"notify")
                imgAdapter.setList(guideList!![position].imgList)
                // Drops the old tip's table first; without this, footers would pile up with each
                // tap.
                imgAdapter.removeAllFooterView()
                // Show the selected tip's table as a footer below its images
                if(tipsAdapter.data[position].tableList?.isNotEmpty()==true){
                    val footView = LayoutInflater.from(context).inflate(R.layout.schedule_particulars_form_layout, binding.guideContentRy, false)
                    val formAdapter = FormAdapter()
                    val formRy = footView.findViewById<RecyclerView>(R.id.form_ry)
                    // Copied into a new ArrayList so the form adapter holds its own list, not the
                    // bean's.
                    val tableList = ArrayList(tipsAdapter.data[position].tableList)
                    val headView = View.inflate(context, R.layout.form_head,null)
                    // A span count of 1 lays the form rows out in a single column.
                    formRy.layoutManager = GridLayoutManager(context, 1)
                    formRy.adapter = formAdapter
                    formAdapter.addHeadView(headView)
                    formAdapter.dataList = tableList
                    imgAdapter.addFooterView(footView)
                }
            }
        }
        // setData may run before the view exists; the selected tip's table is added here then.
        guideList?.firstOrNull { it.isSelected }?.let { showTableFooter(it) }
    }
    /**
     * Example: a guideList of three guides flags guide 0, shows its images, and shows its table
     * only once the view exists. An empty list leaves both adapters empty and flags nothing.
     */
    public fun setData(data:PlanCollectionDetailBean){
        guideList = data.guideList
        if(data.guideList.isNotEmpty()) {
            data.guideList.first().isSelected = true
        }
        tipsAdapter.setList(data.guideList)
        if(data.guideList.isNotEmpty()) {
            imgAdapter.setList(data.guideList[0].imgList)
            // Without the view, binding may be uninitialised; onViewCreated adds the footer later.
            if (view != null) showTableFooter(data.guideList[0])
        }
    }

    /**
     * Always clears existing footers, so a guide with a null or empty table ends up with no footer
     * at all.
     */
    private fun showTableFooter(guide: GuideBean) {
        imgAdapter.removeAllFooterView()
        if(guide.tableList?.isNotEmpty()==true){
            val footView = LayoutInflater.from(context).inflate(R.layout.schedule_particulars_form_layout, binding.guideContentRy, false)
            val formAdapter = FormAdapter()
            val formRy = footView.findViewById<RecyclerView>(R.id.form_ry)
            val headView = View.inflate(context, R.layout.form_head,null)
            formRy.layoutManager = GridLayoutManager(context, 1)
            formRy.adapter = formAdapter
            formAdapter.addHeadView(headView)
            formAdapter.dataList = ArrayList(guide.tableList)
            imgAdapter.addFooterView(footView)
        }
    }

}
