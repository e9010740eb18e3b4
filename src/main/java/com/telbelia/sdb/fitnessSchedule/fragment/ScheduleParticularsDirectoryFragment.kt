/*
 * Shows a plan collection's plans as a decorated list and, when one is tapped, fetches its details
 * and shows them in a bottom sheet. Callers fill the list through setData. A tap passes the
 * adapter position to getDetail, which shows a loading dialog and requests details by that item's
 * collection-plan id. On code 0 it builds the sheet, which lists the first training group's motion
 * groups. A radio group in the sheet switches between those motion groups and the warm-up group.
 */
package com.telbelia.sdb.fitnessSchedule.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.ConvertUtils
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.common.bean.dumbbell.PlanBean
import com.cj.common.bean.fitnessLog.SchedulePlanInfo
import com.cj.common.databinding.BottomPlanActionDetailLayoutBinding
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.utils.decorations.TelbeliaItemDecoration
import com.cj.common.utils.decorations.TelbeliaItemDecoration2
import com.example.lib_network.CommonRetrofitManager
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ScheduleParticularsDirectoryLayoutBinding
import com.telbelia.sdb.fitnessSchedule.adapter.ScheduleDetailsMotionGroupAdapter
import com.telbelia.sdb.fitnessSchedule.adapter.ScheduleParticularsDirectoryAdapter
import com.telbelia.sdb.mvvm.BaseFragment
import com.telbelia.sdb.mvvm.views.CircleDecoration

class ScheduleParticularsDirectoryFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ScheduleParticularsDirectoryLayoutBinding
    /**
     * Created with the fragment, so setData can be called before onViewCreated attaches it to the
     * list.
     */
    private val adapter: ScheduleParticularsDirectoryAdapter =
        ScheduleParticularsDirectoryAdapter()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.schedule_particulars_directory_layout, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // Gaps are converted from dp to pixels so spacing scales with screen density.
        binding.recyclerView.addItemDecoration(
            TelbeliaItemDecoration2(
                ConvertUtils.dp2px(20f), ConvertUtils.dp2px(
                    11f
                ), 0, ConvertUtils.dp2px(18f), null
            )
        )
        // Both decorations apply: RecyclerView sums their item offsets and draws them in the order
        // they were added.
        binding.recyclerView.addItemDecoration(
            CircleDecoration().setSpace(
                ConvertUtils.dp2px(19f)
            )
        )
        // Only the position is passed on; getDetail looks up the item in adapter.data itself.
        adapter.setOnItemClickListener { _, _, position ->
            getDetail(position)
        }

    }


    /**
     * Replaces the whole list with the given plans.
     */
    fun setData(planList: List<PlanBean>) {
        adapter.setList(planList)
    }

    private fun getDetail(position: Int) {
        // Both callback paths dismiss this loading dialog, so every outcome clears it.
        showEasyDialog()
        // Requests details for the tapped item's planCollectionPlanId, with applySchedulers
        // wrapping the CommonObserver so the outcome arrives through the callback below.
        CommonRetrofitManager.getInstance()
            .createRetrofitService(
                AppNetService::class.java
            )
            .planDirectoryDetails(adapter.data[position].planCollectionPlanId)
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(
                        object :
                            CommonNetCallback<BaseData<SchedulePlanInfo>> {
                            override fun onSuccessed(baseBean: BaseData<SchedulePlanInfo>) {
                                dismissEasyDialog()
                                // Only code 0 counts as success; any other code shows the server
                                // message instead of the sheet.
                                if (baseBean.code == 0) {
                                    showBottomPlanActionDetailDialog(
                                        baseBean.data
                                    )
                                } else {
                                    showToast(
                                        baseBean.message
                                    )
                                }
                            }

                            override fun onFailed(msg: String) {
                                dismissEasyDialog()
                                showToast(msg)
                            }
                        })
                )
            )
    }

    /**
     * Inflates the sheet layout without a parent and binds it; if binding yields null the method
     * returns without showing anything.
     */
    fun showBottomPlanActionDetailDialog(data: SchedulePlanInfo) {
        val binding = DataBindingUtil.bind<BottomPlanActionDetailLayoutBinding>(
            LayoutInflater.from(activity).inflate(
                R.layout.bottom_plan_action_detail_layout,
                null,
                false
            )
        ) ?: return


        // Content is filled in onBind; the mask colour #50000000 is black at alpha 0x50, about 31%
        // opacity, behind a bottom-aligned sheet.
        CustomDialog.show(object : OnBindView<CustomDialog?>(binding.root) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                binding.title.text = data.planName
                // A fresh adapter per sheet keeps its list separate from the fragment's own
                // adapter field.
                val adapter = ScheduleDetailsMotionGroupAdapter()
                binding.ry.addItemDecoration(
                    TelbeliaItemDecoration(
                        activity,
                        ConvertUtils.dp2px(15f),
                        0
                    )
                )
                binding.ry.adapter = adapter
                // Opens on the first training group; trainingGroup must hold at least one entry or
                // this indexing throws.
                adapter.setList(data.trainingGroup[0].motionGroupV3DO)
                val radioGroup = binding.radioGroup
                // Each tab switch swaps the list contents and scrolls back to the top.
                radioGroup.setOnCheckedChangeListener { group, checkedId ->
                    LogUtils.showCoutomMessage(
                        "计划详情",
                        "setOnCheckedChangeListener"
                    )
                    // Any other checked id is logged but leaves the list unchanged.
                    when (checkedId) {
                        R.id.formalTraining -> {
                            adapter.setList(data.trainingGroup[0].motionGroupV3DO)
                            binding.ry.scrollToPosition(0)
                        }

                        R.id.warm -> {
                            // warmUpGroup may be null; the safe call then passes null to setList.
                            adapter.setList(data.warmUpGroup?.motionGroupV3DO)
                            binding.ry.scrollToPosition(0)
                        }
                    }
                }
            }
        }, CustomDialog.ALIGN.BOTTOM).setMaskColor(Color.parseColor("#50000000"))
    }
}
