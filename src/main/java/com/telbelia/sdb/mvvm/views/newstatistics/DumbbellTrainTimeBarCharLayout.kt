/*
 * Shows how dumbbell training time changed between a previous and a current period, built from one
 * StatisticsDataBean passed to setData. setData fills the period titles and picks one of three
 * status states from the minute difference, styling a non-zero difference with getSpanable. It
 * then fills the period descriptions through setText, loads the mood icon with Glide, and feeds
 * two bar charts with ordinate values and axis labels thinned by getAbscissaData. The layout is
 * inflated and attached when the binding field initializes, so every bound view exists before
 * setData can run.
 */
package com.telbelia.sdb.mvvm.views.newstatistics

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.cj.base.log.LogUtils
import com.cj.common.bean.statistics.StatisticsDataBean
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.StatisticsDumbbellTimeBarchartlayoutBinding

/**
 * 哑铃训练时长
 */
class DumbbellTrainTimeBarCharLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * attachToParent is true, so the inflated layout's root becomes a child of this LinearLayout.
     */
    private val binding: StatisticsDumbbellTimeBarchartlayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.statistics_dumbbell_time_barchartlayout, this@DumbbellTrainTimeBarCharLayout, true)
    fun setData(statisticsDataBean: StatisticsDataBean) {
        binding.preTimeTv.text = statisticsDataBean.date1Title
        binding.currentTimeTv.text = statisticsDataBean.date2Title
        // Positive means the current period is longer than the previous one. A missing value
        // counts as 0 minutes: a missing previous value gives the current value, a missing current
        // value gives the negated previous one, and both missing give 0.
        var compareNumber = statisticsDataBean.date2Value?.toInt().compare(statisticsDataBean.date1Value?.toInt())
        LogUtils.showCoutomMessage("新统计","compareNumber = $compareNumber")
        // All three branches call setText; they differ only in the status text, the arrow image
        // and the second status line.
        if (compareNumber==0){
            binding.stateImg.visibility = View.GONE
            binding.stateTv.text ="维持不变"
            binding.stateTv2.text ="继续加油!"
            setText(statisticsDataBean)
        }else if (compareNumber>0){
            binding.stateTv.text ="非常不错!"
            binding.stateImg.visibility = View.VISIBLE
            binding.stateImg.setImageResource(R.drawable.rise)
            // Example: date1Value "20" and date2Value "35" give compareNumber 15, shown as the
            // rise text with "15" highlighted.
            binding.stateTv2.text = getSpanable("增加 $compareNumber 分钟", compareNumber)
            setText(statisticsDataBean)
        }else{
            binding.stateTv.text ="仍需努力~"
            binding.stateImg.visibility = View.VISIBLE
            binding.stateImg.setImageResource(R.drawable.down)
            // The difference is negated so the shown number carries no minus sign; getSpanable's
            // span offsets also assume the digits alone, for example 20 versus 30 gives -10, shown
            // and measured as "10".
            binding.stateTv2.text = getSpanable("减少 ${-compareNumber} 分钟", -compareNumber)
            setText(statisticsDataBean)
        }
        Glide.with(binding.moodImg).load(statisticsDataBean.icon).into(binding.moodImg)


        val date2List = ArrayList<String>()
        val date1List = ArrayList<String>()
        val date1YList = ArrayList<Int>()
        val date2YList = ArrayList<Int>()
        // Labels from date1List are collected into date2List and drawn on the previous-period
        // chart, while their ordinates, converted with toInt, become that chart's bar heights.
        statisticsDataBean.date1List?.forEach {
            date2List.add(it.abscissa)
            date1YList.add(it.ordinate.toInt())
        }
        statisticsDataBean.date2List?.forEach {
            date1List.add(it.abscissa)
            date2YList.add(it.ordinate.toInt())
        }
        // Both charts show a single bar per label; only the previous-period chart is given an
        // explicit color.
        binding.perBarCharView.setIsShowBothBar(false)
        binding.perBarCharView.setData(date1YList)
        binding.perBarCharView.setBarCharColor("#CDDAFF")
        binding.perBarCharView.setAbscissaData(getAbscissaData(date2List.toMutableList()))


        binding.currentBarCharView.setIsShowBothBar(false)
        binding.currentBarCharView.setData(date2YList)
        binding.currentBarCharView.setAbscissaData(getAbscissaData(date1List.toMutableList()))
    }


    /**
     * Lists of 12 labels or fewer are returned unchanged; longer lists are treated as day numbers
     * and replaced by five weekly ticks.
     */
    private fun getAbscissaData(abscissaData:List<String>):List<String>{
        val newList  = ArrayList<String>()
        if (abscissaData.isEmpty()||abscissaData.size<=12){
            return abscissaData
        }
        var is28day = false
        // The last label is parsed as an integer, so a non-numeric label throws
        // NumberFormatException; example: 30 labels ending in "30" give 1, 8, 15, 22, 29, and 28
        // labels ending in "28" give 1, 8, 15, 22, 28.
        if(abscissaData[abscissaData.size-1].toInt()==28){
            is28day = true
        }
        newList.add("1")
        newList.add("8")
        newList.add("15")
        newList.add("22")
        if (is28day){
            newList.add("28")
        }else{
            newList.add("29")
        }
        return newList

    }

    /**
     * Each description is split on "%s" so the period value can sit between the two pieces; for
     * "Total %s min" the views get "Total " and " min".
     */
    private fun setText(statisticsDataBean: StatisticsDataBean){
        val prePeriodDataList = statisticsDataBean.date1Desc?.split("%s")
        val currentPeriodDataList = statisticsDataBean.date2Desc?.split("%s")
        if (prePeriodDataList!=null){
            binding.prePeriodTv.text = prePeriodDataList[0]
            // A description without "%s" has one piece, so the second text view is cleared; a null
            // description leaves all three views of that period as they were.
            binding.prePeriodTv2.text = prePeriodDataList.getOrElse(1) { "" }
            binding.prePeriodNumber.text = statisticsDataBean.date1Value
        }
        if (currentPeriodDataList!=null){
            binding.currentPeriodTv.text = currentPeriodDataList[0]
            binding.currentPeriodTv2.text = currentPeriodDataList.getOrElse(1) { "" }
            binding.currentPeriodNumber.text = statisticsDataBean.date2Value
        }
    }


    /**
     * Expects a two-character word, a space, the number, a space, then the unit: the first 3
     * characters are gray 12sp, the digits are blue bold 18sp, the space after them has no span
     * and the rest is gray 12sp; for "增加 15 分钟" the ranges are 0–3, 3–5 and 6–8.
     */
    private fun getSpanable(str: String, compareNumber: Int): SpannableString {
        val ss= SpannableString(str)
        ss.setSpan(ForegroundColorSpan(
                Color.parseColor("#666666")
        ),
                0,
                3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(AbsoluteSizeSpan(12, true), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(StyleSpan(Typeface.NORMAL), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        ss.setSpan(ForegroundColorSpan(
                Color.parseColor("#3080FC")
        ), 3, compareNumber.toString().length + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(AbsoluteSizeSpan(18, true), 3, compareNumber.toString().length + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(StyleSpan(Typeface.BOLD), 3, compareNumber.toString().length + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        ss.setSpan(ForegroundColorSpan(
                Color.parseColor("#666666")
        ), compareNumber.toString().length + 4, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(AbsoluteSizeSpan(12, true), compareNumber.toString().length + 4, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(StyleSpan(Typeface.NORMAL), compareNumber.toString().length + 4, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }

    /**
     * Difference between two nullable ints. A null side counts as 0.
     */
    private fun Int?.compare(number :Int?):Int{
        if (this==null&&number==null){
            return 0
        }else if (this==null){
            // The first branch already returned when both are null, so number cannot be null here.
            return -number!!
        }else if (number==null){
            return this
        }else{
            return this - number
        }

    }
}
