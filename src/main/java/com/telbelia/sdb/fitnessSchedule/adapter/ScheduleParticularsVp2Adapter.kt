/*
 * Renders each DumbbellPlanBean as a page with an optional equipment strip, a radio toggle between
 * formal-training and warm-up motion groups shown in a nested RecyclerView, and a title TextView
 * owned by the host that shows action and group counts. The host registers that title and the
 * selected page index through setNoDataView, and only the page whose position matches that index
 * writes the title during a bind. After layout, each page measures its nested list, caches the
 * heights on the plan and reports them through OnGetRecyclerViewHeightListener. A
 * "changePagePosition" payload replays the cached heights and the title without rebuilding the
 * list.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.base.log.LogUtils
import com.cj.common.adapter.PlanEquipmentAdapter
import com.cj.common.bean.dumbbell.DumbbellPlanBean
import com.cj.common.utils.decorations.TelbeliaItemDecoration
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ItemScheduleparticularsVp2Binding
import com.telbelia.sdb.htmlActivity.HtmlActivity

import me.jessyan.autosize.utils.AutoSizeUtils

class ScheduleParticularsVp2Adapter :
    BaseQuickAdapter<DumbbellPlanBean, BaseDataBindingHolder<ItemScheduleparticularsVp2Binding>>(R.layout.item_scheduleparticulars_vp2) {
    private var onListNullDataListener: OnListNullDataListener? = null
    /**
     * One title view is shared by every page, so the binding paths that can run for any page check
     * choosePosition before writing to it.
     */
    private var haveDataTitle2: TextView? = null

    private var dataTitle: TextView? = null
    /**
     * Adapter position of the page the host treats as selected; it is compared against
     * getItemPosition(item).
     */
    private var choosePosition = 0
    /**
     * 0 means formal training and 1 means warm-up. It is adapter-wide, so whichever page binds or
     * toggles last overwrites it.
     */
    private var chooseOne : Int = 0

    private var onGetRecyclerViewHeightListener: OnGetRecyclerViewHeightListener? = null

    override fun convert(
        holder: BaseDataBindingHolder<ItemScheduleparticularsVp2Binding>,
        item: DumbbellPlanBean
    ) {
        val binding = holder.dataBinding
        if (binding != null) {
            // A fresh group adapter is made on every bind, and the radio listener below captures
            // it together with this item.
            val groupAdapter = ScheduleDetailsMotionGroupAdapter2()
            // Recycled holders keep their decorations, so without this removal each rebind would
            // stack another 15dp gap between rows.
            if (binding.rv.itemDecorationCount > 0) {
                binding.rv.removeItemDecorationAt(0)
            }
            binding.rv.addItemDecoration(
                TelbeliaItemDecoration(
                    context,
                    0,
                    ConvertUtils.dp2px(15f)
                )
            )
            binding.rv.layoutManager = LinearLayoutManager(context)

            // A null plan also counts as empty here, which hides both equipment views.
            if (item.plan?.instrumentList.isNullOrEmpty()) {
                binding.equipment.visibility = View.GONE
                binding.equipmentRy.visibility = View.GONE
            } else {
                binding.equipment.visibility = View.VISIBLE
                binding.equipmentRy.visibility = View.VISIBLE
                val equipmentAdapter = PlanEquipmentAdapter()
                binding.equipmentRy.setAdapter(equipmentAdapter)
                equipmentAdapter.setList(item.plan?.instrumentList)
                binding.equipmentRy.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                // Tapping an equipment item opens HtmlActivity with that item's shopUrl passed as
                // the "url" extra.
                equipmentAdapter.setOnItemClickListener { adapter, view, position ->
                    val intent = Intent(context, HtmlActivity::class.java)
                    intent.putExtra("url", equipmentAdapter.data.get(position).shopUrl)
                    ActivityUtils.startActivity(intent)
                }
            }

            // Clearing the listener first stops check() from firing the previous bind's listener,
            // which still holds the old item and group adapter.
            binding.radioGroup.setOnCheckedChangeListener(null)
            binding.radioGroup.check(R.id.formalTraining)
            // Because check() was just called, the bind always starts on the formal-training
            // branch.
            when (binding.radioGroup.checkedRadioButtonId) {
                R.id.formalTraining -> {
                    LogUtils.showCoutomMessage("itemitem", "haveDataTitle2 = ${haveDataTitle2}")
                    chooseOne = 0
                    binding.rv.adapter = groupAdapter
                    // This assumes trainingGroup has at least one entry, because get(0) on an
                    // empty list throws.
                    groupAdapter.setList(item.plan?.trainingGroup?.get(0)?.motionGroupV3DO)
                    if (choosePosition == getItemPosition(item)) {
                        // For example, totalActNum 5 and totalGroupNum 12 give "(5个动作12组)". A
                        // missing plan prints "null" in both places.
                        haveDataTitle2?.text =
                            "(${item.plan?.trainingGroup?.get(0)?.totalActNum}个动作${item.plan?.trainingGroup?.get(0)?.totalGroupNum}组)"
                    }
                }
                R.id.warm -> {
                    LogUtils.showCoutomMessage("itemitem", "item = 热身 = ${item.plan}")
                    chooseOne = 1
                    binding.rv.adapter = groupAdapter
                    if (item.plan?.warmUpGroup?.motionGroupV3DO.isNullOrEmpty()){
                        groupAdapter.setList(null)
                        // The empty list is set first, and 300 ms later the host is handed the
                        // adapter on the UI thread so it can react to the missing warm-up data.
                        ThreadUtils.runOnUiThreadDelayed(
                            {
                                onListNullDataListener?.listNullListener(groupAdapter)
                            }, 300
                        )

                        if (choosePosition == getItemPosition(item)) {
                            haveDataTitle2?.text = ""
                        }
                    } else {
                        groupAdapter.setList(item.plan?.warmUpGroup?.motionGroupV3DO)
                        if (choosePosition == getItemPosition(item)) {
                            haveDataTitle2?.text = "(${item.plan?.warmUpGroup?.totalActNum}个动作${item.plan?.warmUpGroup?.totalGroupNum}组)"
                        }
                    }

                }
            }
            binding.radioGroup.check(R.id.formalTraining)
            // Unlike the bind path, user toggles write the title without checking choosePosition.
            binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.formalTraining -> {
                        chooseOne = 0
                        groupAdapter.setList(item.plan?.trainingGroup?.get(0)?.motionGroupV3DO)
                        // Each switch returns the new list to its top. The empty warm-up branch
                        // below skips this step.
                        binding.rv.scrollToPosition(0)
                        haveDataTitle2?.text =
                            "(${item.plan?.trainingGroup?.get(0)?.totalActNum}个动作${item.plan?.trainingGroup?.get(0)?.totalGroupNum}组)"

                    }
                    R.id.warm -> {
                        chooseOne = 1
                        if (item.plan?.warmUpGroup?.motionGroupV3DO == null || item.plan?.warmUpGroup?.motionGroupV3DO!!.isEmpty()){
                            groupAdapter.setList(null)
                            ThreadUtils.runOnUiThreadDelayed(
                                {
                                    onListNullDataListener?.listNullListener(groupAdapter)
                                }, 300
                            )
                            haveDataTitle2?.text = ""
                        } else {
                            groupAdapter.setList(item.plan?.warmUpGroup?.motionGroupV3DO)
                            binding.rv.scrollToPosition(0)
                            haveDataTitle2?.text =
                                "(${item.plan?.warmUpGroup?.totalActNum}个动作${item.plan?.warmUpGroup?.totalGroupNum}组)"
                        }

                    }
                }
            }

            // Resetting to WRAP_CONTENT before measuring stops a height of 0 left by a recycled
            // holder from hiding the content's real height.
            val layoutParams = binding.rv.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            binding.rv.layoutParams = layoutParams
            // post() runs after the layout pass, so measuredHeight holds real values here.
            binding.rv.post {
                LogUtils.showCoutomMessage(
                    "计划详情",
                    "测试测试 rv高度 = ${binding.rv.measuredHeight} ， height = ${binding.heightView.measuredHeight} ,屏幕高度 = ${ScreenUtils.getScreenHeight()}"
                )
                // A list taller than the visible area is constrained to the parent bottom instead of wrapping
                if (binding.rv.measuredHeight > ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() - BarUtils.getStatusBarHeight()) {
                    val params = binding.rv.layoutParams as ConstraintLayout.LayoutParams
                    // Height 0 with bottomToBottom set to the parent id (0) makes the list match
                    // its constraints, so it ends at the parent bottom and scrolls. For example,
                    // screen 2400 minus nav bar 130 minus status bar 80 gives 2190, so a 2500 px
                    // list is constrained.
                    params.height = 0
                    params.bottomToBottom = 0
                    binding.rv.layoutParams = params
                } else {
                    val params = binding.rv.layoutParams as ConstraintLayout.LayoutParams
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    binding.rv.layoutParams = params
                }

                // 0 marks an unset value, so ryHeight, which includes an extra 50dp, is cached
                // only once. ryTopHeight is refreshed on every bind.
                if (item.plan?.ryHeight == 0) {
                    item.plan?.ryHeight = binding.rv.measuredHeight + ConvertUtils.dp2px(50f)
                }
                item.plan?.ryTopHeight = binding.heightView.measuredHeight
                // Only the selected page reports its heights, so other pages binding off-screen do
                // not override the host's layout.
                if (choosePosition == getItemPosition(item)) {
                    onGetRecyclerViewHeightListener?.recyclerHeight(binding.rv.measuredHeight + ConvertUtils.dp2px(50f), binding.heightView.measuredHeight)
                }
            }

            // A blank footer spanning the full screen width and 80dp tall adds empty space after
            // the last motion group.
            groupAdapter.run {
                removeAllFooterView()
                addFooterView(View(this@ScheduleParticularsVp2Adapter.context).apply {
                    this.layoutParams = LinearLayout.LayoutParams(
                        ScreenUtils.getScreenWidth(),
                        AutoSizeUtils.dp2px(context, 80f)
                    )
                })
            }
        }
    }

    /**
     * payloads[0] is cast to String, so an empty payload list or a non-String first payload
     * throws. Heights are taken from the plan cache and not remeasured, so they stay 0 if the
     * post() above has not run yet.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ItemScheduleparticularsVp2Binding>,
        item: DumbbellPlanBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        if (TextUtils.equals("changePagePosition", payloads[0] as String)){
            item.plan?.run {
                LogUtils.showCoutomMessage(
                    "计划详情",
                    "高度改变 , plan.ryHeight = $ryHeight , plan.ryTopHeight = $ryTopHeight"
                )
                setFragmentViewData(holder, item)
                onGetRecyclerViewHeightListener?.recyclerHeight(ryHeight, ryTopHeight)
            }
        }
    }

    /**
     * Stores the shared title view and selected index. Title updates during binding reach the view
     * only for the page whose position equals this index.
     */
    fun setNoDataView(
        tv: TextView,
        choosePosition: Int
    ) {
        haveDataTitle2 = tv
        this.choosePosition = choosePosition
    }

    fun setDataTitleView(
        tv: TextView,
    ) {
        dataTitle = tv
    }

    /**
     * Returns the tab most recently chosen on any page: 0 for formal training, 1 for warm-up.
     */
    fun getChooseIndex() : Int {
        return chooseOne
    }

    /**
     * Repeats the bind-time title logic but reads the currently checked button, so it keeps the
     * user's toggle. It leaves the list contents untouched.
     */
    private fun setFragmentViewData(
        holder: BaseDataBindingHolder<ItemScheduleparticularsVp2Binding>,
        item: DumbbellPlanBean) {

        val binding = holder.dataBinding
        if (binding != null) {
            when (binding.radioGroup.checkedRadioButtonId) {
                R.id.formalTraining -> {
                    LogUtils.showCoutomMessage("itemitem", "haveDataTitle2 = ${haveDataTitle2}")
                    chooseOne = 0
                    if (choosePosition == getItemPosition(item)) {
                        haveDataTitle2?.text =
                            "(${item.plan?.trainingGroup?.get(0)?.totalActNum}个动作${item.plan?.trainingGroup?.get(0)?.totalGroupNum}组)"
                    }
                }
                R.id.warm -> {
                    LogUtils.showCoutomMessage("itemitem", "item = 热身 = ${item.plan}")
                    chooseOne = 1
                    // Empty warm-up data blanks the title instead of showing counts.
                    if (item.plan?.warmUpGroup?.motionGroupV3DO.isNullOrEmpty()){
                        if (choosePosition == getItemPosition(item)) {
                            haveDataTitle2?.text = ""
                        }
                    } else {
                        if (choosePosition == getItemPosition(item)) {
                            haveDataTitle2?.text = "(${item.plan?.warmUpGroup?.totalActNum}个动作${item.plan?.warmUpGroup?.totalGroupNum}组)"
                        }
                    }

                }
            }
        }
    }

    fun setOnListNullDataListener(listener: OnListNullDataListener) {
        this.onListNullDataListener = listener
    }


    fun setOnGetRecyclerViewHeightListener(listener: OnGetRecyclerViewHeightListener) {
        this.onGetRecyclerViewHeightListener = listener
    }

    /**
     * recyclerHeight receives the list height plus 50dp and the measured height of heightView,
     * both in pixels.
     */
    interface OnGetRecyclerViewHeightListener {
        fun recyclerHeight(recyclerViewHeight : Int , topHeight : Int)
    }

    /**
     * Receives the group adapter whose list was just cleared because the warm-up group had no
     * motions.
     */
    interface OnListNullDataListener {
        fun listNullListener(adapter: ScheduleDetailsMotionGroupAdapter2)
    }
}
