/*
 * Renders each fitness log entry as a plan name above a nested, non-scrolling list of its
 * recommended actions. Every bind creates a new HomeRecordActionAdapter and fills it with all
 * groups' recommendations. A tap on any inner action goes to the registered HomeRecordClick with
 * the outer entry's position.
 */
package com.telbelia.sdb.mvvm.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.fitnessLog.CreateGroupInfo
import com.cj.common.bean.fitnessLog.CreateRecommendInfo
import com.cj.common.bean.fitnessLog.FitnessDataInfo
import com.telbelia.sdb.R

class HomeRecordAdapter : BaseQuickAdapter<FitnessDataInfo, BaseViewHolder>(R.layout.item_home_record_layout) {

    /**
     * Null until setOnRecordClick is called, so taps are dropped until then.
     */
    private var onRecordClick: HomeRecordClick? = null

    fun setOnRecordClick(onRecordClick: HomeRecordClick) {
        this.onRecordClick = onRecordClick
    }

    override fun convert(holder: BaseViewHolder, item: FitnessDataInfo) {
        holder.setText(R.id.tv_group_name, item.motionPlanParam.planName)
        val action = HomeRecordActionAdapter()
        val rvAction = holder.getView<RecyclerView>(R.id.rv_action)
        // 内部列表不单独竖向滚动
        rvAction.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rvAction.adapter = action


        val list = mutableListOf<CreateRecommendInfo>()
        // Flattens groups in order, so the first group's actions come first. An empty groupList
        // gives an empty inner list.
        item.motionPlanParam.groupList.forEach { groups: CreateGroupInfo ->
            groups.createRecommendInfos.forEach { info: CreateRecommendInfo ->
                list.add(info)
            }
        }

        // Passes the outer record's current position, not the tapped action's index, so every
        // action in one record reports the same value.
        action.setOnItemClickListener { adapter, view, position ->
            onRecordClick?.click(getItemPosition(item))
        }

        val dateTime = item.dateTime
        // The training label shows only when dateTime falls on the current day.
        holder.setGone(R.id.tv_fitness_training, !TimeUtils.isToday(dateTime))
        action.setList(list)
    }
}
