/*
 * Colors a front and a back body figure, a five-swatch color legend and a recovery list from one
 * StatisticsDataBean. setData walks the front and back position lists and sends each known
 * position name to the matching setter on frontArea or backArea. It then applies colourList to the
 * legend swatches and shows the recovery section with its list, or hides it. The adapter and
 * layout manager are attached in init, so setData only has to hand the adapter a list.
 */
package com.telbelia.sdb.mvvm.views.newstatistics

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.cj.common.bean.statistics.StatisticsDataBean
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.StatisticsFitnessAreaLayoutBinding
import com.telbelia.sdb.mvvm.adapters.StatisticsAreaAdapter

/**
 *  健身区域
 *
 * */
class StatisticsFitnessAreaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val mBinding: StatisticsFitnessAreaLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.statistics_fitness_area_layout, this, true)
    private val mAdapter = StatisticsAreaAdapter()
    init {
        mBinding.rv.layoutManager = LinearLayoutManager(context)
        mBinding.rv.adapter = mAdapter
    }


    fun setData(statisticsDataBean: StatisticsDataBean){
        // Names not matched by the when are ignored, and entries with a null colour leave that
        // region unchanged; CHEST and ABDOMINAL exist only on the front figure, BUTTOCKS and BACK
        // only on the back.
        statisticsDataBean.frontBodyPositionList?.forEach {
            when(it.bodyPosition){
                "ARM" ->{
                    it.colour?.let { it1 -> mBinding.frontArea.setArm(it1) }
                }
                "LEG" ->{
                    it.colour?.let { it1 -> mBinding.frontArea.setLeg(it1) }
                }
                "CHEST" ->{
                    it.colour?.let { it1 -> mBinding.frontArea.setChest(it1) }
                }
                "ABDOMINAL" ->{
                    it.colour?.let { it1 -> mBinding.frontArea.setAbdomen(it1) }
                }
                "SHOULDER" ->{
                    it.colour?.let { it1 -> mBinding.frontArea.setShoulder(it1) }
                }
            }
        }
        statisticsDataBean.behindBodyPositionList?.forEach {
            when(it.bodyPosition){
                "BUTTOCKS" ->{
                    it.colour?.let { it1 -> mBinding.backArea.setHip(it1) }
                }
                "ARM" ->{
                    it.colour?.let { it1 -> mBinding.backArea.setArm(it1) }
                }
                "LEG" ->{
                    it.colour?.let { it1 -> mBinding.backArea.setLeg(it1) }
                }
                "BACK" ->{
                    it.colour?.let { it1 -> mBinding.backArea.setBack(it1) }
                }
                "SHOULDER" ->{
                    it.colour?.let { it1 -> mBinding.backArea.setShoulder(it1) }
                }
            }
        }
        // Swatches are filled in reverse: index 0 goes to v5 and index 4 to v1; entries past index
        // 4 are ignored, and a shorter list leaves the remaining swatches as they were.
        statisticsDataBean.colourList?.forEachIndexed { index, s ->
            when(index){
                0 ->{ mBinding.v5.background = getShape(s)}
                1 ->{ mBinding.v4.background = getShape(s)}
                2 ->{ mBinding.v3.background = getShape(s)}
                3 ->{ mBinding.v2.background = getShape(s)}
                4 ->{ mBinding.v1.background = getShape(s)}
            }
        }

        // A null or empty list hides the heading, the area container and both time labels without
        // passing anything to the adapter.
        if (!statisticsDataBean.positionRecoveryInfoList.isNullOrEmpty()){
            mBinding.tvArea.visibility = View.VISIBLE
            mBinding.clArea.visibility = View.VISIBLE
            mBinding.tvRecoveryTime.visibility = View.VISIBLE
            mBinding.tvAfterTime.visibility = View.VISIBLE
            mAdapter.setList(statisticsDataBean.positionRecoveryInfoList)
        }else{
            mBinding.tvArea.visibility = View.GONE
            mBinding.tvRecoveryTime.visibility = View.GONE
            mBinding.tvAfterTime.visibility = View.GONE
            mBinding.clArea.visibility = View.GONE
        }


    }

    /**
     * The color string is expected without "#", for example "FF8800" becomes "#FF8800";
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    private fun getShape(color:String):GradientDrawable{
        val drawble = GradientDrawable()
        drawble.shape = GradientDrawable.OVAL
        drawble.setColor(Color.parseColor("#$color"))
        return  drawble
    }
}
