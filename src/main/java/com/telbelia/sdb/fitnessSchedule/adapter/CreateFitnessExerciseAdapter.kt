/*
 * Binds one exercise row inside a fitness group and handles only actType SINGLE; rows of other
 * types are left as the layout provides. An auto-filled placeholder shows just its name and the
 * check icon. Real exercises show the name, an optional rest time, and a summary of reps or
 * seconds, weight and set count. isCreate decides whether names are numbered and whether rest is
 * shown.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.fitnessLog.CreateRecommendInfo
import com.cj.common.utils.TextUtil
import com.telbelia.sdb.R

class CreateFitnessExerciseAdapter(private val isCreate:Boolean):BaseQuickAdapter<CreateRecommendInfo, BaseViewHolder>(R.layout.item_fitness_exercise_create_layout) {
    override fun convert(holder: BaseViewHolder, item: CreateRecommendInfo) {
        if(StringUtils.equals(item.actType,"SINGLE")){
            if(item.isIfAuto){
                holder.setGone(R.id.iv_check,false)
                holder.setGone(R.id.rest,true)
                holder.setGone(R.id.tv_rest_time,true)
                holder.setText(R.id.tv_name,item.actName)
                holder.setText(R.id.tv_group,"")
            }else{
                if(isCreate){
                    // Numbering starts at one: the row at position 0 shows "1、" before actName.
                    holder.setText(R.id.tv_name,"${(getItemPosition(item)+1)}、${item.actName}")
                    holder.setGone(R.id.rest,true)
                    holder.setGone(R.id.tv_rest_time,true)
                }else{
                    // Rest appears only when afterGroupRest is positive; for example, 30 shows as
                    // "30s".
                    if(item.actInfo.afterGroupRest>0){
                        holder.setGone(R.id.rest,false)
                        holder.setGone(R.id.tv_rest_time,false)
                        holder.setText(R.id.tv_rest_time,"${item.actInfo.afterGroupRest}s")
                    }else{
                        holder.setGone(R.id.rest,true)
                        holder.setGone(R.id.tv_rest_time,true)
                    }
                    holder.setText(R.id.tv_name,item.actName)
                }
                // "NUMBER" units count repetitions (次); any other unit, including null, means
                // seconds.
                val unit=if(StringUtils.equals(item.actInfo.unit,"NUMBER")){
                    "次"
                }else{
                    "s"
                }
                holder.setGone(R.id.iv_check,true)
                // With number 12, unit NUMBER and groupNum 3, a positive weight gives "12次 x
                // <formatted weight>Kg x 3组"; a weight of zero or less drops the weight part.
                if(item.actInfo.weight>0f){
                    holder.setText(R.id.tv_group,"${item.actInfo.number}${unit} x ${TextUtil.formatFloat(item.actInfo.weight)}Kg x ${item.actInfo.groupNum}组")
                }else{
                    holder.setText(R.id.tv_group,"${item.actInfo.number}${unit} x ${item.actInfo.groupNum}组")
                }
            }
        }
    }
}
