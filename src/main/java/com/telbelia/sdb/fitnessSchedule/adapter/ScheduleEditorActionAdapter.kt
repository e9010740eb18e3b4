/*
 * Binds each ScheduleActionInfo to an editable row in a draggable list, and writes values typed
 * into the row's repetition, group and weight fields straight back into the bound item after
 * clamping them to allowed ranges. Which blocks are shown depends on actType and on whether weight
 * is zero. Each field's TextWatcher is attached only while that field has focus and is removed
 * when focus leaves. On focus loss, empty or invalid text is reset to a default. Each edit ends
 * with editorChangeListener.onChange(), and group-count edits also report the clamped count to
 * groupNumberChangeListener.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.adapters.TextViewBindingAdapter

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.fitnessLog.ScheduleActionInfo
import com.cj.common.utils.TextUtil
import com.telbelia.sdb.R

import java.util.Locale

class ScheduleEditorActionAdapter : BaseQuickAdapter<ScheduleActionInfo, BaseViewHolder>(R.layout.item_schedule_action_editor_layout),
    DraggableModule {

    /**
     * Called after any change to a row's fields or unit. While it is null, edits still update the
     * items but nobody is notified.
     */
    private var editorChangeListener: EditorChangeListener? = null

    /**
     * Receives the group count after clamping to 1..99, both while typing and when an empty field
     * is reset on focus loss.
     */
    private var groupNumberChangeListener: GroupNumberChangeListener? = null

    fun setEditorChangeListener(editorChangeListener: EditorChangeListener) {
        this.editorChangeListener = editorChangeListener
    }

    fun setGroupNumberChangeListener(groupNumberChangeListener: GroupNumberChangeListener) {
        this.groupNumberChangeListener = groupNumberChangeListener
    }

    /**
     * Runs for each bind. The watchers and listeners created here capture this particular item, so
     * every write goes to the item bound in this call.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ScheduleActionInfo) {
        val etNumber = holder.getView<EditText>(R.id.et_number)
        val etWeightNum = holder.getView<EditText>(R.id.et_weight_num)
        val etGroup = holder.getView<EditText>(R.id.et_group)

        // COMBINE rows keep the weight block and group multiplier in the layout but make them
        // invisible when weight is 0. Other rows remove them from the layout entirely with GONE.
        if (StringUtils.equals(item.actType, "COMBINE")) {
            holder.setVisible(R.id.llt_weight, item.weight != 0f)
            holder.setVisible(R.id.tv_group_x, item.weight != 0f)
        } else {
            holder.setGone(R.id.llt_weight, item.weight == 0f)
            holder.setGone(R.id.tv_group_x, item.weight == 0f)
        }

        // COMBINE rows drop the quantity block and weight multiplier, and SINGLE rows drop the
        // name, so a row never shows all three.
        holder.setGone(R.id.llt_quantity, StringUtils.equals(item.actType, "COMBINE"))
        holder.setGone(R.id.tv_weight_x, StringUtils.equals(item.actType, "COMBINE"))
        holder.setGone(R.id.tv_name, StringUtils.equals(item.actType, "SINGLE"))

        holder.setText(R.id.tv_name, item.actName)
        val tvGroupUnit = holder.getView<TextView>(R.id.tv_group_unit)
        // A unit of SECOND pairs "s" with 15sp text, and any other unit pairs "次" with 11sp. The
        // click toggle below keeps the same pairings.
        if (StringUtils.equals(item.unit, "SECOND")) {
            tvGroupUnit.textSize = 15f
        } else {
            tvGroupUnit.textSize = 11f
        }
        holder.setText(R.id.tv_group_unit, if (StringUtils.equals(item.unit, "SECOND")) "s" else "次")

        etNumber.setText(item.number.toString())
        etGroup.setText(item.groupNum.toString())
        // A weight of 0 or less leaves the field's existing text unchanged.
        if (item.weight > 0f) {
            etWeightNum.setText(TextUtil.formatFloat(item.weight))
        }

        //更改计次和计时
        val ivGroupUnitChange = holder.getView<ImageView>(R.id.iv_group_unit_change)
        // Any unit other than SECOND, including NUMBER, switches to SECOND, and SECOND switches
        // back to NUMBER.
        ivGroupUnitChange.setOnClickListener {
            if (StringUtils.equals(item.unit, "SECOND")) {
                item.unit = "NUMBER"
                holder.setText(R.id.tv_group_unit, "次")
                tvGroupUnit.textSize = 11f
            } else {
                item.unit = "SECOND"
                holder.setText(R.id.tv_group_unit, "s")
                tvGroupUnit.textSize = 15f
            }
            editorChangeListener?.onChange()

        }


        val numberWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable) {
                val string = editable.toString()
                if (string.isNotEmpty()) {
                    if (string.toInt() == 0) {
                        item.number = 1
                    } else if (string.toInt() > 99999) {
                        item.number = 99999
                    } else {
                        item.number = string.toInt()
                    }
                } else {
                    item.number = 1
                }
                editorChangeListener?.onChange()
            }
        }

        val groupWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable) {
                val string = editable.toString()

                if (string.isNotEmpty()) {
                    // Deleting one leading zero edits the Editable while this watcher is still
                    // attached, so the watcher runs again on the shorter text. With "05", the
                    // inner call stores 5, then this call carries on with the old string "05",
                    // which also parses to 5, so both listeners fire twice.
                    if (string[0] == '0') {
                        editable.delete(0, 1)
                    }
                }

                // The listener is notified before item.groupNum is set. For example, "0" or empty
                // gives 1, and "150" gives 99.
                if (string.isNotEmpty()) {
                    if (string.toInt() == 0) {
                        groupNumberChangeListener?.groupNumberChange(1)
                        item.groupNum = 1
                    } else if (string.toInt() > 99) {
                        groupNumberChangeListener?.groupNumberChange(99)
                        item.groupNum = 99
                    } else {
                        groupNumberChangeListener?.groupNumberChange(string.toInt())
                        item.groupNum = string.toInt()
                    }
                } else {
                    groupNumberChangeListener?.groupNumberChange(1)
                    item.groupNum = 1
                }
                editorChangeListener?.onChange()
            }
        }

        // Builds the text as it would be after the edit and rejects the inserted characters unless
        // the result is digits, optionally followed by "." and one 0 or 5. For example, "12." and
        // "12.5" pass, but "12.3" fails. Returning "" only drops what was inserted, so deletions
        // always go through, even when they leave an empty field.
        etWeightNum.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                val newText = StringBuilder(dest).replace(dstart, dend, source.toString()).toString()
                // 只允许整数，或带小数点且小数位仅为 0 或 5 的数字
                if (newText.matches("^[0-9]+(\\.([05])?)?$".toRegex())) {
                    null // 允许输入
                } else {
                    "" // 拒绝输入
                }
            }
        )

        val weightWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable) {
                val string = editable.toString()
                if (string.isNotEmpty()) {
                    // Values above 300 are stored as typed. Anything else is snapped by oneDecimal
                    // to a .0 or .5 step, so "12." stores 12.
                    val value = decimalWeight(string)
                    if (value > 300f) {
                        item.weight = value
                    } else {
                        item.weight = oneDecimal(value)
                    }
                } else {
                    item.weight = 0f
                }
                editorChangeListener?.onChange()
            }
        }

        // The watcher listens only while the field is focused, so the setText calls in convert and
        // on focus loss do not fire it. Leaving the field empty resets both the text and the item
        // to 1.
        etNumber.setOnFocusChangeListener { view, b ->
            if (b) {
                etNumber.addTextChangedListener(numberWatcher)
            } else {
                //去掉
                etNumber.removeTextChangedListener(numberWatcher)

                if (etNumber.text.toString().isEmpty()) {
                    etNumber.setText("1")
                    item.number = 1
                }
                editorChangeListener?.onChange()
            }
        }

        // Same pattern as the number field, except that resetting an empty field to 1 also reports
        // 1 to groupNumberChangeListener.
        etGroup.setOnFocusChangeListener { view, b ->
            if (b) {
                etGroup.addTextChangedListener(groupWatcher)
            } else {
                //去掉
                etGroup.removeTextChangedListener(groupWatcher)

                if (etGroup.text.toString().isEmpty()) {
                    etGroup.setText("1")
                    item.groupNum = 1
                    groupNumberChangeListener?.groupNumberChange(1)
                }
                editorChangeListener?.onChange()
            }
        }

        etWeightNum.setOnFocusChangeListener { view, b ->
            if (b) {
                etWeightNum.addTextChangedListener(weightWatcher)
            } else {
                //去掉
                etWeightNum.removeTextChangedListener(weightWatcher)
                // Normalizes the final text before storing it. "12." becomes "12.0" and then "12",
                // while "12.5" is kept. Empty text fails to parse, and like any value below 0.5 it
                // becomes "0.5". The watcher is already detached, so the setText below does not
                // re-enter it.
                var weight = etWeightNum.text.toString()

                if (weight.endsWith(".")) {
                    weight += "0"
                }
                if (weight.endsWith(".0")) {
                    weight = weight.substring(0, weight.length - 2)
                }
                // 尝试将字符串转换为 Float
                try {
                    if (weight.toFloat() < 0.5f) {
                        weight = "0.5"
                    }
                } catch (e: NumberFormatException) {
                    weight = "0.5"
                }
                etWeightNum.setText(weight)
                item.weight = weight.toFloat()
                editorChangeListener?.onChange()
            }
        }

    }

    /**
     * Drops one trailing dot so that partial input such as "7." parses as 7.
     */
    private fun decimalWeight(input: String) = if (input.endsWith(".")) {
        input.dropLast(1).toFloat()
    } else {
        input.toFloat()
    }

    fun oneDecimal(floatValue: Float): Float {
        // Locale.US makes sure the formatted string uses "." and can be parsed back by toFloat.
        val floatStr = String.format(Locale.US, "%.1f", floatValue)
        val floatValueRounded = floatStr.toFloat()
        val intValue = floatValueRounded.toInt()
        val decimalPart = floatValueRounded - intValue

        // Snaps the one-decimal fraction: 0.8 or more rounds up to the next whole number, 0.3 or
        // more goes to .5, and anything lower rounds down. For example, 4.86 becomes "4.9" and
        // then 5.0, and 4.7 becomes 4.5.
        return when {
            decimalPart >= 0.8 -> (intValue + 1).toFloat()
            decimalPart >= 0.3 -> (intValue + 0.5).toFloat()
            else -> intValue.toFloat()
        }
    }

    /**
     * 监听输入框文字变化，通知编辑回调
     *
     * @param et          EditText控件
     * @param textChanged 文字变化后的回调
     */
    private fun etLimit(et: EditText, textChanged: TextViewBindingAdapter.AfterTextChanged) {
        // On every text change, calls onChange first and then passes the Editable to textChanged.
        // This watcher is never removed.
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}

            override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}

            override fun afterTextChanged(arg0: Editable) {
                editorChangeListener?.onChange()
                textChanged.afterTextChanged(arg0)
            }
        })
    }


}
