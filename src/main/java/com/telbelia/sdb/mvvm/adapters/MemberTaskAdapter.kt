/*
 * Binds member tasks to rows with a title, a description and an action button. The button's label,
 * selected state and colour reflect completion. Rows whose jumpPlace is BIND_DEVICE also show an
 * illustrate view. Every bind enlarges that view's tap area by 50 dp on each side, using a
 * TouchDelegate set on its parent after layout.
 */
package com.telbelia.sdb.mvvm.adapters

import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.view.TouchDelegate
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.common.bean.member.MemberLightBean
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ItemMemberTaskLayoutBinding

/**
 * 会员页面的任务adapter
 */
class MemberTaskAdapter :
    BaseQuickAdapter<MemberLightBean, BaseDataBindingHolder<ItemMemberTaskLayoutBinding>>(R.layout.item_member_task_layout) {

    override fun convert(holder: BaseDataBindingHolder<ItemMemberTaskLayoutBinding>, item: MemberLightBean) {
        holder.run {
            setText(R.id.mainTitle, item.taskName)
            setText(R.id.subTitle, item.taskContent)
            // There are three states. With neither flag set, the button shows a to-do prompt. If
            // isTodayIfComplete is set, its label wins over ifComplete. Both completed states
            // share the selected, faded look.
            if (!item.ifComplete && !item.isTodayIfComplete) {
                setText(R.id.taskBtn, "去完成")
                getView<TextView>(R.id.taskBtn).isSelected = false
                setTextColor(R.id.taskBtn, Color.parseColor("#454557"))
            } else {
                if (item.isTodayIfComplete) {
                    setText(R.id.taskBtn, "今日已完成")
                } else {
                    setText(R.id.taskBtn, "已完成")
                }
                getView<TextView>(R.id.taskBtn).isSelected = true
                setTextColor(R.id.taskBtn, Color.parseColor("#80333333"))
            }
            if (TextUtils.equals("BIND_DEVICE", item.jumpPlace)) {
                setGone(R.id.illustrate, false)
            } else {
                setGone(R.id.illustrate, true)
            }
            // Runs on every bind, even when illustrate is gone.
            setTouchDelegate(holder.getView(R.id.illustrate), ConvertUtils.dp2px(50f))
        }

    }

    /**
     * The cast requires the view's parent to be a View. post defers the work until after layout,
     * when getHitRect has real bounds. A parent holds only one TouchDelegate, so each call
     * replaces the previous one. Example: at density 3, 50 dp is 150 px, so a 20×20 px hit rect
     * grows to 320×320.
     */
    private fun setTouchDelegate(view: View, expandTouchWidth: Int) {
        val parentView = view.parent as View
        parentView.post {
            val rect = Rect()
            view.getHitRect(rect)
            rect.top -= expandTouchWidth
            rect.bottom += expandTouchWidth
            rect.left -= expandTouchWidth
            rect.right += expandTouchWidth
            parentView.touchDelegate = TouchDelegate(rect, view)
        }
    }
}
