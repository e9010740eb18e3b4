/*
 * Binds one row of a levelled challenge list, where the row's position picks its fixed label,
 * title, image and arc colour, and an item's type picks which stored level is passed on. That
 * level and the position go to EvaluationFractory.getEvaluationLevel, whose result (1 to 4)
 * decides the text colours, which views show and whether the level image is replaced by a lock.
 * setLevel stores the two levels read by convert, so rows bound before the call use the earlier
 * values (zero at first).
 */
package com.telbelia.rope.adapter.evaluation

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.base.log.LogUtils
import com.cj.base.mananger.MyApplication
import com.telbelia.rope.R
import com.telbelia.rope.databinding.ItemRopeEvaluationBinding
import com.telbelia.rope.evaluation.bean.EvaluationBean
import com.telbelia.rope.utils.EvaluationFractory

/**
 * Rows are laid out from item_rope_evaluation and bound through its generated data binding; row
 * order matters because the level shown on a row comes from its layout position, not from the
 * bean.
 */
class EvaluatioanAdapter : BaseQuickAdapter<EvaluationBean, BaseDataBindingHolder<ItemRopeEvaluationBinding>>(R.layout.item_rope_evaluation) {
    /**
     * Level used for rows whose item type is anything other than 0; starts at 0 until setLevel is
     * called.
     */
    private var enduranceLevel = 0
    /**
     * Level used for rows whose item type is 0; starts at 0 until setLevel is called.
     */
    private var uninterruptedLevel = 0

    /**
     * Sets the position-based look first and the state-based look second, so a locked state can
     * overwrite the level image chosen in the first step.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemRopeEvaluationBinding>, item: EvaluationBean) {
        val binding = holder.dataBinding
        // The binding can be null when the item view was not bound to a data binding; nothing is
        // drawn in that case.
        if (binding != null) {
            // Positions 0 to 12 map to labels F1 to F13 and images strength_evaluation1 to 13. Arc
            // colours evalution1 to 5 are used for positions 0 to 4, and evalution6 for position 5
            // and every later one.
            when (holder.layoutPosition) {
                0 -> {
                    binding.levelTv.text = "F1 "
                    binding.titleTv.text = "Level 1 "
                    binding.itemImg.setImageResource(R.drawable.strength_evaluation1)
                    binding.customSemiCircleView.setColor(R.color.evalution1)
                }

                1 -> {
                    binding.levelTv.text = "F2 "
                    binding.titleTv.text = "Level 2 "
                    binding.itemImg.setImageResource(R.drawable.strength_evaluation2)
                    binding.customSemiCircleView.setColor(R.color.evalution2)
                }

                2 -> {
                    binding.levelTv.text = "F3 "
                    binding.titleTv.text = "Level 3 "
                    binding.itemImg.setImageResource(R.drawable.strength_evaluation3)
                    binding.customSemiCircleView.setColor(R.color.evalution3)
                }

                3 -> {
                    binding.levelTv.text = "F4 "
                    binding.titleTv.text = "Level 4 "
                    binding.itemImg.setImageResource(R.drawable.strength_evaluation4)
                    binding.customSemiCircleView.setColor(R.color.evalution4)
                }

                4 -> {
                    binding.levelTv.text = "F5 "
                    binding.titleTv.text = "Level 5 "
                    binding.itemImg.setImageResource(R.drawable.strength_evaluation5)
                    binding.customSemiCircleView.setColor(R.color.evalution5)
                }

                5 -> {
                    binding.levelTv.text = "F6 "
                    binding.titleTv.text = "Level 6 "
                    binding.itemImg.setImageResource(R.drawable.strength_evaluation6)
                    binding.customSemiCircleView.setColor(R.color.evalution6)
                }

                // From this position on the arc colour stays evalution6; only text and image
                // change.
                6 -> {
                    binding.levelTv.text = "F7 "
                    binding.titleTv.text = "Level 7 "
                    binding.itemImg.setImageResource(R.drawable.strength_evaluation7)
                    binding.customSemiCircleView.setColor(R.color.evalution6)
                }

                7 -> {
                    binding.levelTv.text = "F8 "
                    binding.titleTv.text = "Level 8 "
                    binding.itemImg.setImageResource(R.drawable.strength_evaluation8)
                    binding.customSemiCircleView.setColor(R.color.evalution6)
                }

                8 -> {
                    binding.levelTv.text = "F9 "
                    binding.titleTv.text = "Level 9 "
                    binding.itemImg.setImageResource(R.drawable.strength_evaluation9)
                    binding.customSemiCircleView.setColor(R.color.evalution6)
                }

                9 -> {
                    binding.levelTv.text = "F10 "
                    binding.titleTv.text = "Level 10 "
                    binding.itemImg.setImageResource(R.drawable.strength_evaluation10)
                    binding.customSemiCircleView.setColor(R.color.evalution6)
                }

                10 -> {
                    binding.levelTv.text = "F11 "
                    binding.titleTv.text = "Level 11 "
                    binding.itemImg.setImageResource(R.drawable.strength_evaluation11)
                    binding.customSemiCircleView.setColor(R.color.evalution6)
                }

                11 -> {
                    binding.levelTv.text = "F12 "
                    binding.titleTv.text = "Level 12 "
                    binding.itemImg.setImageResource(R.drawable.strength_evaluation12)
                    binding.customSemiCircleView.setColor(R.color.evalution6)
                }

                12 -> {
                    binding.levelTv.text = "F13 "
                    binding.titleTv.text = "Level 13 "
                    binding.itemImg.setImageResource(R.drawable.strength_evaluation13)
                    binding.customSemiCircleView.setColor(R.color.evalution6)
                }

                else -> {}
            }

            // Type 0 reads uninterruptedLevel and any other type reads enduranceLevel. For
            // example, with setLevel(3, 5), a type-0 row at position 2 is looked up as (5, 2).
            val state: Int = if (item.type == 0) {
                EvaluationFractory.getEvaluationLevel(uninterruptedLevel, holder.layoutPosition)
            } else {
                EvaluationFractory.getEvaluationLevel(enduranceLevel, holder.layoutPosition)
            }
            LogUtils.showCoutomMessage("等级", "state=$state" + "position=" + holder.layoutPosition)

            // A state outside 1 to 4 changes nothing here, so the row keeps only what the position
            // step set.
            when (state) {
                // States 1 and 4 share white title text and hide the detail line, the unlock hint
                // and the arc; state 4 then shows the arc again.
                1, 4 -> {
                    binding.titleTv.setTextColor(ContextCompat.getColor(context, R.color.white))
                    binding.detailTv.visibility = View.GONE
                    binding.detailTv.setTextColor(context.resources.getColor(R.color.white))
                    // The detail text is filled with the success count even though detailTv is
                    // hidden just above, so it only appears if that visibility changes.
                    binding.detailTv.text = item.successPeople.toString() + MyApplication.converText("人") + "挑战成功"
                    binding.customSemiCircleView.visibility = View.GONE
                    binding.itemDetail.visibility = View.GONE
                    if (state == 4) {
                        binding.customSemiCircleView.visibility = View.VISIBLE
                    }
                }

                // State 2 greys the title, shows the previous-challenge unlock hint and swaps the
                // level image for the lock image.
                2 -> {
                    binding.titleTv.setTextColor(ContextCompat.getColor(context, R.color.g_999999))
                    binding.detailTv.visibility = View.GONE
                    binding.detailTv.setTextColor(ContextCompat.getColor(context, R.color.g_999999))
                    binding.itemDetail.visibility = View.VISIBLE
                    binding.itemDetail.text = MyApplication.converText("完成上个挑战解锁")
                    binding.itemImg.setImageResource(R.drawable.rope_strength_evaluation_lock)
                    binding.customSemiCircleView.visibility = View.GONE
                }

                // State 3 looks like state 2 but shows a different hint text; both hide the arc.
                3 -> {
                    binding.titleTv.setTextColor(ContextCompat.getColor(context, R.color.g_999999))
                    binding.detailTv.visibility = View.GONE
                    binding.itemDetail.text = MyApplication.converText("待解锁")
                    binding.detailTv.setTextColor(ContextCompat.getColor(context, R.color.g_999999))
                    binding.itemDetail.visibility = View.VISIBLE
                    binding.itemImg.setImageResource(R.drawable.rope_strength_evaluation_lock)
                    binding.customSemiCircleView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only stores the values; rows pick them up the next time convert runs for them.
     */
    fun setLevel(enduranceLevel: Int, uninterruptedLevel: Int) {
        this.enduranceLevel = enduranceLevel
        this.uninterruptedLevel = uninterruptedLevel
    }
}
