/*
 * Builds a line chart with a body-part selector label and fills the chart from a
 * StatisticsDataBean. setData draws the first body position's points at once. It also registers a
 * callback so that, once the popup reports it is initialized, the popup gets the body-position
 * list and each selection redraws the chart from that position. Both paths reuse the same two
 * lists, clearing them before each fill, and pass axis labels through getAbscissaData.
 */
package com.telbelia.sdb.mvvm.views.newstatistics

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.cj.base.log.LogUtils
import com.cj.common.bean.statistics.StatisticsDataBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.StatisticsDumbbellLineChartlayoutBinding
import com.telbelia.sdb.ui.DumbbellPartPopupView
import com.telbelia.sdb.ui.InitCallback

class DumbbellLineCharLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * X-axis label texts, kept index-aligned with the ordinate values in data; the two lists are
     * always cleared and refilled together.
     */
    private val sbscissaTexts = arrayListOf<String>()
    private val data = arrayListOf<Float>()

    lateinit var binding: StatisticsDumbbellLineChartlayoutBinding
    private var popupView: BasePopupView? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.statistics_dumbbell_line_chartlayout,
            this,
            true
        )

        if (popupView == null) {
            popupView = XPopup.Builder(context).atView(binding.part)
                .hasShadowBg(false).borderRadius(10f)
                .isLightStatusBar(true).isClickThrough(true)
                .isCenterHorizontal(true)
                .asCustom(DumbbellPartPopupView(context))
        }

        binding.part.setOnClickListener {
            // Shows or hides the selector popup anchored to the part label.
            popupView?.toggle()
        }
    }

    /**
     * The casts below hold because init creates popupView as a DumbbellPartPopupView.
     */
    fun setData(statisticsDataBean: StatisticsDataBean) {
        (popupView as DumbbellPartPopupView).setInitCallback(object : InitCallback {
            // The list and selection listener are handed to the popup only after it signals
            // initialization, not at once.
            override fun initComplete() {
                statisticsDataBean.bodyPositionList?.let {
                    (popupView as DumbbellPartPopupView)?.setData(it)
                    (popupView as DumbbellPartPopupView)?.setTypeStatisticsListerner {
                        LogUtils.showCoutomMessage("新统计", "选择了 = $it")
                        // The listener receives an index into bodyPositionList; the label shows
                        // the chosen position's name.
                        binding.part.text = statisticsDataBean.bodyPositionList?.get(it)?.bodyPositionName
                        sbscissaTexts.clear()
                        data.clear()
                        statisticsDataBean.bodyPositionList?.get(it)?.bodyPositionCapacityList?.let {
                            for (bean in it) {
                                sbscissaTexts.add(bean.abscissa)
                                data.add(bean.ordinate)
                            }
                        }
                        //重新设置X轴数据
                        binding.lineChar.setAbscissa(getAbscissaData(sbscissaTexts).toMutableList())
                        //重新画图
                        binding.lineChar.setData(data)
                    }
                }
            }
        })

        sbscissaTexts.clear()
        data.clear()
        // Initial draw uses the first body position, before any selection is made.
        statisticsDataBean.bodyPositionList?.get(0)?.let {
            it.bodyPositionCapacityList?.let {
                for (bean in it) {
                    sbscissaTexts.add(bean.abscissa)
                    data.add(bean.ordinate)
                }
            }
        }
        //重新设置X轴数据
        binding.lineChar.setAbscissa(getAbscissaData(sbscissaTexts).toMutableList())
        //重新画图
        binding.lineChar.setData(data)
    }

    private fun getAbscissaData(abscissaData: List<String>): List<String> {
        if (abscissaData.isNotEmpty()) {
            // More than 12 labels are treated as days and replaced by five ticks: 1, 8, 15, 22,
            // then 28 if the last label parses to 28, else 29. For example, 31 labels ending in
            // "31" give 1, 8, 15, 22, 29. The last label must parse as an integer or toInt throws.
            if (abscissaData.size > 12) {
                val data = arrayListOf<String>().apply {
                    val is28 = abscissaData[abscissaData.size - 1].toInt() == 28
                    add("1")
                    add("8")
                    add("15")
                    add("22")
                    if (is28) add("28") else add("29")
                }
                return data
            }
            // Lists of 12 or fewer labels are returned unchanged.
            return abscissaData
        } else {
            return abscissaData
        }
    }

}
