/*
 * Builds a statistics panel in which an animated pie chart and a RecyclerView of sport-type rows
 * share a single selection. setData rebuilds both from a list of DataListBean, marks the row
 * matching the given tag and starts the chart. Pie taps, blank-space taps and row taps each clear
 * or move that selection and toggle the tips and step-sync views. Pie and blank-space taps then
 * post a RequestData on the "requestRefreshData" LiveEventBus channel, while row taps invoke the
 * callback given to setPieCharOnClickListener. Row taps do nothing until that method has been
 * called, because the adapter's item listener is installed only there.
 */
package com.telbelia.sdb.mvvm.views.newstatistics

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.RomUtils
import com.cj.base.log.LogUtils
import com.cj.common.bean.statistics.DataListBean
import com.cj.common.bean.statistics.RequestData
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.views.pie.AnimatedPieViewConfig
import com.cj.common.views.pie.callback.OnPieSelectListener
import com.cj.common.views.pie.data.IPieInfo
import com.cj.common.views.pie.data.SimplePieInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.DumbbellStatisticsPiechartLayoutBinding
import com.telbelia.sdb.mvvm.adapters.SportTypeAdapter

class DumbbellPieCharLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object{
        /**
         * Lives in the companion, so every instance shares it. In this file it is read only in a
         * log message. Pie and blank-space refreshes and the setData fallback set it false; a row
         * tap that passes the zero-percent check sets it true.
         */
        var isClick = true
    }

    private val tag = "统计饼图"

    private var binding: DumbbellStatisticsPiechartLayoutBinding
    private var sportTypeAdapter: SportTypeAdapter

    /**
     * One config object is reused by every setData call, so its slice list must be cleared before
     * each rebuild, or slices from earlier calls would pile up.
     */
    private var config: AnimatedPieViewConfig

    init {
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout
        // itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dumbbell_statistics_piechart_layout,
            this,
            true
        )

        sportTypeAdapter = SportTypeAdapter()

        binding.sportstypeRy.adapter = sportTypeAdapter

        config = AnimatedPieViewConfig()
        // Slices start at angle 0 with no shadow and a zero-length draw animation; a raised slice
        // floats out by 24 with a 150 ms animation. Stroke width and radius are converted from dp
        // to pixels.
        config.startAngle(0f)
            .floatShadowRadius(0f)
            .floatExpandSize(24f)
            .strokeWidth(ConvertUtils.dp2px(44f))
            .floatUpDuration(150)
            .duration(0)
            .pieRadius(ConvertUtils.dp2px(70f))
            .pieRadiusRatio(0.7f)
            .focusAlpha(255)
            .selectListener(object : OnPieSelectListener<IPieInfo> {
                // When isFloatUp is true the slice was raised: the row whose statisticsTag equals
                // the slice's desc becomes the only selected row, and that tag is requested. When
                // it is false the slice was lowered: every row is cleared and the fixed tag
                // "FITMIND" is requested instead.
                override fun onSelectPie(pieInfo: IPieInfo, isFloatUp: Boolean) {
                    LogUtils.showCoutomMessage("饼图", "pieInfo = ${pieInfo.desc} , isFloatUp = $isFloatUp , isClick = $isClick")

                    val data = RequestData()

                    if (isFloatUp) {
                        sportTypeAdapter.data.forEach { bean ->
                            bean.select = TextUtils.equals(bean.statisticsTag, pieInfo.desc)
                        }
                        // Rebinds every row with an empty payload so the changed select flags are
                        // drawn.
                        sportTypeAdapter.notifyItemRangeChanged(0, sportTypeAdapter.data.size, "")

                        data.statisticsTag = pieInfo.desc

                        // The tips view is shown only while the "OTHER" slice is raised.
                        if (TextUtils.equals("OTHER", pieInfo.desc)) {
                            binding.tips.visibility = VISIBLE
                        } else {
                            binding.tips.visibility = GONE
                        }
                    } else {

                        sportTypeAdapter.data.forEach { bean ->
                            bean.select = false
                        }
                        sportTypeAdapter.notifyItemRangeChanged(0,sportTypeAdapter.data.size,"")

                        data.statisticsTag = "FITMIND"

                        binding.tips.visibility = GONE
                    }

                    isClick = false
                    // Requests posted from the pie always ask for the tag to be assigned; only the
                    // setData fallback posts with false.
                    data.isNeedAssignStatisticsTag = true

                    LiveEventBus.get("requestRefreshData", RequestData::class.java).post(data)
                    LogUtils.showCoutomMessage("LogInterceptor", "--> requestRefreshData  1")
                }
            })
            .setOnPieBlankSpaceListener {
                LogUtils.showCoutomMessage(tag, "饼图点击了空白处")
                // Acts only when some row is selected, so repeated taps on empty space post
                // nothing more. Otherwise it clears the selection and requests "FITMIND", as
                // lowering a slice does.
                if (sportTypeAdapter.data.any { it.select }) {
                    val data = RequestData()

                    sportTypeAdapter.data.forEach { bean ->
                        bean.select = false
                    }
                    sportTypeAdapter.notifyItemRangeChanged(0,sportTypeAdapter.data.size,"")

                    data.statisticsTag = "FITMIND"
                    data.isNeedAssignStatisticsTag = true

                    binding.tips.visibility = GONE

                    isClick = false

                    LiveEventBus.get("requestRefreshData", RequestData::class.java).post(data)
                    LogUtils.showCoutomMessage("LogInterceptor", "--> requestRefreshData  2")
                }

            }

        // Centres the items of an incomplete last row (three items per row)
        binding.sportstypeRy.addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            // Layout is assumed to be three columns. Example: 7 items and a width of 900 give
            // lastRowItemCount 1, itemWidth 300 and paddingMargin 300. For position 6 laid out at
            // 0..300, centerX is 150, plan is 300 and reachCenterX is 450, so offset is -300 and
            // translationX becomes 300, which moves the item to the middle column.
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                val adapter = parent.adapter!!
                val itemCount = adapter.itemCount
                val lastRowItemCount = itemCount % 3
                if (lastRowItemCount == 0) {
                    // Views are recycled and may still carry an earlier translation, so a full
                    // last row resets every visible child.
                    for (i in 0 until parent.childCount) parent.getChildAt(i).translationX = 0f
                    return
                }
                val parentWidth = parent.width
                val itemWidth = parentWidth / 3
                val paddingMargin = (parentWidth - itemWidth * lastRowItemCount) / 2
                val lastRowFirstPosition = itemCount - lastRowItemCount
                val lastPosition = itemCount - 1

                val childCount = parent.childCount
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    val childPosition = parent.getChildAdapterPosition(child)
                    // Only children bound to last-row positions are shifted; all others are reset
                    // to 0.
                    if (childPosition in lastRowFirstPosition..lastPosition) {
                        val centerX = (child.left + child.right) / 2
                        val plan = paddingMargin + (childPosition - lastRowFirstPosition) * itemWidth
                        val reachCenterX = (plan + (plan + itemWidth)) / 2
                        val offset = centerX - reachCenterX
                        child.translationX = -offset.toFloat()
                    } else {
                        child.translationX = 0f
                    }
                }
            }
        })
    }

    private var isHaveHuaweiStepAnthority = false

    /**
     * Rebuilds the chart and the rows from list and selects the row whose statisticsTag equals
     * statisticsTag. An empty list only replaces the chart with one grey full circle; the existing
     * rows and the step-sync visibility stay as they were.
     */
    fun setData(list: List<DataListBean>, statisticsTag: String, isHaveHuaweiStepAnthority: Boolean) {

        this.isHaveHuaweiStepAnthority = isHaveHuaweiStepAnthority

        LogUtils.showCoutomMessage(tag, "有华为权限吗？ = $isHaveHuaweiStepAnthority")

        if (list.isNotEmpty()) {
            // A null percent is not equal to 0, so any null entry makes isAllZero false.
            val isAllZero = list.all { it.percent == 0 }
            // The pie data and the list items are reset here. List items are then added through addData.
            config.datas.clear()
            sportTypeAdapter.data.clear()
            sportTypeAdapter.notifyDataSetChanged()

            LogUtils.showCoutomMessage(tag, "isAllZero = $isAllZero")

            list.forEach { bean ->

                sportTypeAdapter.addData(bean)

                if (!isAllZero) {

                    // Each positive percent becomes a fraction, for example 25 to 0.25. The slice
                    // is default-selected when its tag matches, and its two gradient colours come
                    // from the comma-separated selectedColour.
                    if (bean.percent != null && bean.percent != 0) {

                        LogUtils.showCoutomMessage("PieInfoWrapper", "bean.percent " + bean.percent!!)
                        LogUtils.showCoutomMessage("PieInfoWrapper", "bean.percent !! / 100f = " + (bean.percent!! / 100f).toDouble())

                        val colors = bean.selectedColour?.split(",")

                        config.addData(
                            SimplePieInfo(
                                (bean.percent!! / 100f).toDouble(),
                                Color.parseColor("#" + bean.unselectedColour),
                                bean.statisticsTag
                            )
                                .setDefaultSelected(TextUtils.equals(statisticsTag, bean.statisticsTag))
                                .setColorA("#" + colors?.get(0)).setColorB("#" + colors?.get(1))
                                .setCanClick(true)
                        )
                    } else { // 0%时
                        // A zero or null percent still gets a thin 0.005 slice in the unselected
                        // colour, and that slice cannot be clicked.
                        config.addData(
                            SimplePieInfo(0.005, Color.parseColor("#" + bean.unselectedColour), bean.statisticsTag).setCanClick(false)
                        )
                    }
                }
            }

            // When every percent is zero, no per-bean slices are added; the chart gets only this
            // grey slice, while the rows are still listed.
            if (isAllZero) {//饼图的点为0 就都变成灰色
                config.addData(SimplePieInfo(1.0, Color.parseColor("#E5E5E5")))

                if (!TextUtils.isEmpty(statisticsTag)) {
                    // Here only the "WALK" row can stay selected, and only when the requested tag
                    // is "WALK".
                    sportTypeAdapter.data.forEach { bean ->
                        if (TextUtils.equals(statisticsTag, "WALK") && TextUtils.equals(bean.statisticsTag,"WALK")) {
                            bean.select = TextUtils.equals(statisticsTag, "WALK")
                        } else {
                            bean.select = false
                        }
                    }
                    sportTypeAdapter.notifyItemRangeChanged(0,sportTypeAdapter.data.size,"")
                }
            } else { // 类型占比不为0时


                if (!TextUtils.isEmpty(statisticsTag)) {
                    // Becomes true only when the tag matches a row with a positive percent. A
                    // zero-percent "WALK" row selected below leaves it false, so the fallback
                    // request is still posted.
                    var isSelected = false
                    sportTypeAdapter.data.forEach { bean ->
                        if ((bean.percent ?: 0) > 0) {
                            bean.select = TextUtils.equals(bean.statisticsTag, statisticsTag)
                            if (bean.select) {
                                isSelected = true
                            }
                        } else {
                            if (TextUtils.equals(statisticsTag, "WALK") && TextUtils.equals(bean.statisticsTag,"WALK")) {
                                bean.select = TextUtils.equals(statisticsTag, "WALK")
                            } else {
                                bean.select = false
                            }
                        }
                    }
                    sportTypeAdapter.notifyItemRangeChanged(0,sportTypeAdapter.data.size,"")

                    LogUtils.showCoutomMessage(tag, "LogInterceptor --> GET  isSelected = $isSelected")

                    // When no row with a positive percent matched the tag, a "FITMIND" refresh is
                    // posted with isNeedAssignStatisticsTag false.
                    if (!isSelected) {
                        isClick = false
                        LiveEventBus.get("requestRefreshData", RequestData::class.java).post(RequestData("FITMIND", isNeedAssignStatisticsTag = false))
                    }

                }

            }

            // The step-sync button appears only for "WALK". It is hidden when the first RomUtils
            // check matches, or when the second matches and the stored permission flag is true;
            // otherwise it is visible.
            if (TextUtils.equals(statisticsTag, "WALK")) {
                if (RomUtils.isXiaomi()) {
                    binding.sysnStep.visibility = GONE
                } else if (RomUtils.isHuawei()) {
                    if (isHaveHuaweiStepAnthority) {
                        binding.sysnStep.visibility = GONE
                    } else {
                        binding.sysnStep.visibility = VISIBLE
                    }
                } else {
                    binding.sysnStep.visibility = VISIBLE
                }
            } else {
                binding.sysnStep.visibility = GONE
            }

            // The config is applied and then started so the chart redraws with the rebuilt slices.
            binding.pieChart.applyConfig(config)
            binding.pieChart.start()
        } else {
            config.datas.clear()
            config.addData(SimplePieInfo(1.0, Color.parseColor("#E5E5E5")))
            binding.pieChart.applyConfig(config)
            binding.pieChart.start()
        }
    }

    fun setPieCharOnClickListener(callback: ((tag: String) -> Unit)) {
        sportTypeAdapter.setOnItemClickListener { _, _, position ->
            /**
             * 占比为 0 时 不支持 点击
             */
            if (sportTypeAdapter.data[position].percent != null && sportTypeAdapter.data[position].percent == 0) {
                if (TextUtils.equals("WALK",sportTypeAdapter.data[position].statisticsTag)) {
                    if (RomUtils.isXiaomi()) {
                        return@setOnItemClickListener
                    }
                    if (RomUtils.isHuawei()) {
                        if (isHaveHuaweiStepAnthority) {
                            return@setOnItemClickListener
                        }
                    }
                } else {
                    return@setOnItemClickListener
                }
            }

            LogUtils.showCoutomMessage(tag, "sportTypeAdapter.setOnItemClickListener")

            // Tapping an unselected row makes it the only selected one. Tapping the selected row
            // clears every row, hides both extra views and reports "FITMIND".
            if (!sportTypeAdapter.data[position].select) {
                sportTypeAdapter.data.forEach { bean ->
                    bean.select = false
                }
                sportTypeAdapter.data[position].select = true

                if (TextUtils.equals("OTHER", sportTypeAdapter.data[position].statisticsTag)) {
                    binding.tips.visibility = VISIBLE
                } else {
                    binding.tips.visibility = GONE
                }

                LogUtils.showCoutomMessage(tag, "sportTypeAdapter.data[position].statisticsTag = " + sportTypeAdapter.data[position].statisticsTag)

                if (TextUtils.equals("WALK", sportTypeAdapter.data[position].statisticsTag)) {
                    if (RomUtils.isXiaomi()) {
                        binding.sysnStep.visibility = GONE
                    } else if (RomUtils.isHuawei()) {
                        if (isHaveHuaweiStepAnthority) {
                            binding.sysnStep.visibility = GONE
                        } else {
                            binding.sysnStep.visibility = VISIBLE
                        }
                    } else {
                        binding.sysnStep.visibility = VISIBLE
                    }
                } else {
                    binding.sysnStep.visibility = GONE
                }

                sportTypeAdapter.notifyItemRangeChanged(0,sportTypeAdapter.data.size,"")

                // Always true at this point, since the row was selected just above; the tag falls
                // back to an empty string when it is null.
                if (sportTypeAdapter.data[position].select) {
                    callback.invoke(sportTypeAdapter.data[position].statisticsTag ?: "")
                }
            } else {
                sportTypeAdapter.data.forEach { bean ->
                    bean.select = false
                }
                binding.tips.visibility = GONE

                binding.sysnStep.visibility = GONE

                sportTypeAdapter.notifyItemRangeChanged(0,sportTypeAdapter.data.size,"")
                callback.invoke("FITMIND")
            }

            // This is reached after both branches, so any accepted row tap leaves the shared flag
            // true.
            isClick = true
        }
    }

    fun setCalendarClickListener(click: (() -> Unit)) {
        binding.calendar.setOnClickListener {
            // Clicks that AntiShakeUtils judges invalid are dropped before the callback runs.
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            click.invoke()
        }
    }

    /**
     * Only installs the click handler on the step-sync button. Its visibility is set in setData
     * and in row taps.
     */
    fun sysnStep(click: (() -> Unit)) {
        binding.sysnStep.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            click.invoke()
        }
    }
}
