/*
 * Binds each question option to a CheckTextView, copying its info text and select flag.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import android.view.Gravity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbelia.sdb.R
import com.telbelia.sdb.fitnessSchedule.bean.QuestionSelectInfo
import com.telbelia.sdb.view.CheckTextView

class QuestionSelectAdapter : BaseQuickAdapter<QuestionSelectInfo, BaseViewHolder>(
    R.layout.item_schedule_question_select){

    override fun convert(holder: BaseViewHolder, item: QuestionSelectInfo) {
        val checkTextView = holder.getView<CheckTextView>(R.id.tv_select)
        checkTextView.text = item.info
        checkTextView.isChecked = item.select
        // Gravity depends on the whole list size, not the item: six or more options are centred,
        // fewer are only vertically centred, so a size change needs a full refresh.
        if(data.size >= 6){
            checkTextView.gravity = Gravity.CENTER
        }else{
            checkTextView.gravity = Gravity.CENTER_VERTICAL
        }
    }
}
