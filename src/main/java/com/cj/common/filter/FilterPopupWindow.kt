/*
 * Shows a full-width filter popup that lists course filter conditions, either as a four-column
 * grid for a single group (showType 0) or as a vertical list of groups (any other showType).
 * Callers chain setList and setShwoType, then call build, which creates the adapter for the chosen
 * mode. For that reason build must follow the setters and come before any button is tapped. Taps
 * only stage changes in each ConditionModel's preselection/preUnSelection flags. The confirm
 * button commits them into isSelected, collects the selected conditions of each group into a map
 * and passes it to the OnResultListener.
 */
package com.cj.common.filter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cj.base.log.LogUtils
import com.cj.common.R
import com.cj.common.adapter.FilterAllAdapter
import com.cj.common.adapter.FilterSingleAdapter
import com.cj.common.bean.course.ConditionModel
import com.cj.common.bean.course.CourseFilterBean
import com.cj.common.databinding.PopupFilterLayoutBinding

class FilterPopupWindow(private val context: Context) : PopupWindow(context) {

    private lateinit var popView: PopupFilterLayoutBinding
    private lateinit var allAdapter: FilterAllAdapter
    private lateinit var singleAdapter: FilterSingleAdapter
    /**
     * Null until setShwoType is called; every branch treats only 0 as single mode, so null takes
     * the multi-group path.
     */
    private var showType: Int? = null
    private var filterData: List<CourseFilterBean>? = null
    private var position: Int? = null
    private var onResultListener: OnResultListener? = null

    /* Semi-transparent black background; must be set before initView() runs */
    private val alpha = 0x80000000.toInt()

    fun setOnResultListener(onResultListener: OnResultListener) {
        this.onResultListener = onResultListener
    }

    init {
        initView()
    }

    /**
     * Stores the groups for build() to read and logs each condition under the data_log tag.
     */
    fun setList(filterData: List<CourseFilterBean>): FilterPopupWindow {
        this.filterData = filterData
        filterData.forEach {
            it.conditionModels.forEach { resultModel ->
                LogUtils.showCoutomMessage("data_log", "d=$resultModel")

            }
        }
        return this
    }

    fun setPosition(position: Int): FilterPopupWindow {
        this.position = position
        return this
    }

    /*
     * 0:单选 1:多选
     * */
    fun setShwoType(showType: Int): FilterPopupWindow {
        this.showType = showType
        return this
    }

    /**
     * Must run after setShwoType and setList because initPop reads both, and the confirm and reset
     * handlers use the lateinit adapter it creates.
     */
    fun build(): FilterPopupWindow {
        initPop()
        return this
    }

    private fun initPop() {
        // Single mode shows only the first group (index 0) of filterData.
        if (showType != null && showType == 0) {
            /*单选类型*/
            singleAdapter = FilterSingleAdapter()
            popView.rvFilter.run {
                layoutManager = GridLayoutManager(context, 4)
                adapter = singleAdapter
            }
            singleAdapter.setList(filterData?.get(0)?.conditionModels)
            // A tap toggles the pending flag that is opposite to the current state: on a selected
            // item it toggles preUnSelection, otherwise preselection, so two taps cancel out.
            // isSelected stays unchanged until confirm.
            singleAdapter.setOnItemClickListener { adapter, view, position ->
                val data = adapter.data[position] as ConditionModel
                if (data.isSelected) {
                    data.preUnSelection = !data.preUnSelection
                } else {
                    data.preselection = !data.preselection
                }
                // Pushes the modified model back so the row redraws with its staged state.
                singleAdapter.setData(position, data)
            }
        } else {
            /*多选类型*/
            allAdapter = FilterAllAdapter()
            popView.rvFilter.run {
                layoutManager = LinearLayoutManager(context)
                adapter = allAdapter
            }
            allAdapter.setList(filterData)
        }
    }

    private fun initView() {
        popView = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.popup_filter_layout, null, false
        )
        contentView = popView.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(alpha))
        // Focusable so the popup receives key events such as back.
        isFocusable = true
        // Lets the popup window extend beyond the screen bounds.
        isClippingEnabled = false
        popView.vBottom.setOnClickListener { doDismiss() }
        popView.tvConfirm.setOnClickListener {
            if (showType != null && showType == 0) {
                singleAdapter.data.let { data ->
                    val resultMap = mutableMapOf<String, String>()
                    var resultStr = StringBuilder()
                    // Commit order: preselection sets isSelected, then preUnSelection clears it,
                    // and both flags are reset. Example: A is selected with preUnSelection and B
                    // has preselection, so only B ends selected and resultStr is "B". If A and B
                    // are both selected it becomes "A,B".
                    data.forEach { conditionModel ->
                        if (conditionModel.preselection) {
                            conditionModel.isSelected = true
                        }
                        if (conditionModel.preUnSelection) {
                            conditionModel.isSelected = false
                        }
                        conditionModel.preselection = false
                        conditionModel.preUnSelection = false
                        if (conditionModel.isSelected) {
                            if (resultStr.isEmpty()) {
                                resultStr.append(conditionModel.conditions)
                            } else {
                                resultStr.append(",").append(conditionModel.conditions)
                            }
                        }
                    }
                    // The map key is the first group's conditionName, or an empty string when that
                    // name is empty.
                    val condName =
                        if (filterData?.get(0)?.conditionName?.isEmpty() == true) ""
                        else filterData?.get(0)?.conditionName!!
                    // No entry is added when nothing is selected, so the listener can receive an
                    // empty map.
                    if (resultStr.isNotEmpty()) {
                        resultMap.put(condName, resultStr.toString())
                    }
                    onResultListener?.onResult(resultMap)
                }
            } else {
                allAdapter.data?.let { data ->
                    val resultMap = mutableMapOf<String, String>()
                    var isChecked: Boolean
                    data.forEach { course ->
                        val resultStr = StringBuilder()
                        // Reset for each group so that course.selected marks only groups that have
                        // at least one selected condition.
                        isChecked = false
                        course.conditionModels.forEach { conditionModel ->
                            if (conditionModel.preselection) {
                                conditionModel.isSelected = true
                            }
                            if (conditionModel.preUnSelection) {
                                conditionModel.isSelected = false
                            }
                            conditionModel.preselection = false
                            conditionModel.preUnSelection = false
                            if (conditionModel.isSelected) {
                                if (resultStr.isEmpty()) {
                                    resultStr.append(conditionModel.conditions)
                                } else {
                                    resultStr.append(",").append(conditionModel.conditions)
                                }
                                isChecked = true
                            }
                        }
                        course.selected = isChecked
                        if (resultStr.isNotEmpty()) {
                            // Each group adds an entry under its own conditionName; a later group
                            // with the same name overwrites the earlier entry.
                            resultMap.put(course.conditionName, resultStr.toString())
                        }
                    }
                    onResultListener?.onResult(resultMap)
                    // Only multi mode also returns the adapter's list, which now holds the
                    // committed flags.
                    onResultListener?.onResultData(data)
                }
            }
            // Both modes close the popup after reporting.
            dismiss()
        }
        popView.tvReset.setOnClickListener {
            if (showType != null && showType == 0) {
                // Single-mode reset clears only isSelected, keeps staged flags, does not notify
                // the listener and leaves the popup open.
                singleAdapter.data.let { data->
                    data.forEachIndexed { index, conditionModel ->
                        conditionModel.isSelected = false
                    }
                    singleAdapter.setList(data)
                }
            } else {
                allAdapter.data?.let { data ->
                    data.forEach { course ->
                        course.apply {
                            this.conditionModels.forEachIndexed { index, conditionModel ->
                                conditionModel.preselection = false
                                conditionModel.preUnSelection = false
                                conditionModel.isSelected = false
                            }
                        }
                    }
                    // The commit pass then runs again; with every flag cleared it yields an empty
                    // map and sets every group's selected to false. The listener receives this
                    // while the popup stays open.
                    allAdapter.setList(data)
                    val resultMap = mutableMapOf<String, String>()
                    var isChecked: Boolean
                    data.forEach { course ->
                        val resultStr = StringBuilder()
                        isChecked = false
                        course.conditionModels.forEach { conditionModel ->
                            if (conditionModel.preselection) {
                                conditionModel.isSelected = true
                            }
                            if (conditionModel.preUnSelection) {
                                conditionModel.isSelected = false
                            }
                            conditionModel.preselection = false
                            conditionModel.preUnSelection = false
                            if (conditionModel.isSelected) {
                                if (resultStr.isEmpty()) {
                                    resultStr.append(conditionModel.conditions)
                                } else {
                                    resultStr.append(",").append(conditionModel.conditions)
                                }
                                isChecked = true
                            }
                        }
                        course.selected = isChecked
                        if (resultStr.isNotEmpty()) {
                            resultMap.put(course.conditionName, resultStr.toString())
                        }
                    }
                    onResultListener?.onResult(resultMap)
                    onResultListener?.onResultData(data)
                }
            }
        }
    }


    /**
     * Acts only when showType is 1: it discards the staged flags in every group, refreshes the
     * list and dismisses, while keeping isSelected so earlier confirmed choices remain.
     */
    fun doDismiss() {
        if (showType != null && showType == 1) {
            allAdapter.data.let { data ->
                data.forEach {
                    it.apply {
                        conditionModels.forEach {
                            LogUtils.showCoutomMessage("data_log", "dismiss=$it")
                            it.preselection = false
                            it.preUnSelection = false
                            LogUtils.showCoutomMessage("data_log", "dismiss=$it")
                        }
                    }

                }
                allAdapter.setList(data)
            }
            dismiss()
        }

    }

}
