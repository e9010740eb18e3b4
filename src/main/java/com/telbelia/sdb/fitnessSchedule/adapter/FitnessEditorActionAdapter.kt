/*
 * Binds each recommended-exercise row in a draggable list to editable fields for repetitions,
 * sets, weight and two rest times, and writes clamped values back into the row's
 * RecommendGroupInfo. Each field gets a TextWatcher that is attached only while the field has
 * focus, so text set during binding does not flow back into the item. Losing focus detaches the
 * watcher, fills an empty field with a default and notifies the listener. Every edit that reaches
 * the item calls editorChangeListener.onChange(), which is how the holder of the adapter learns
 * that the data changed. An InputFilter limits weight input to one decimal digit, and oneDecimal
 * snaps weights of 300 or less to half steps.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View.OnFocusChangeListener
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.adapters.TextViewBindingAdapter
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.fitnessLog.RecommendGroupInfo
import com.cj.common.utils.TextUtil
import com.telbelia.sdb.R
import java.util.Locale

/**
 * Rows are laid out from item_fitness_editor_layout, and DraggableModule lets rows be reordered.
 * The last-row check in convert reads positions from the current data list, so it follows the
 * order after a drag once the rows are rebound.
 */
class FitnessEditorActionAdapter :
    BaseQuickAdapter<RecommendGroupInfo, BaseViewHolder>(R.layout.item_fitness_editor_layout), DraggableModule {

    /**
     * Optional callback that every change path calls with a safe call, so without a listener the
     * edits still update the items but nothing is notified.
     */
    private var editorChangeListener: EditorChangeListener? = null

    fun setEditorChangeListener(editorChangeListener: EditorChangeListener) {
        this.editorChangeListener = editorChangeListener
    }

    /**
     * Runs for each bound row and both fills the views from item and registers listeners that
     * capture this item and holder, so later edits change the same object held in data.
     */
    override fun convert(holder: BaseViewHolder, item: RecommendGroupInfo) {
        val etNumber = holder.getView<EditText>(R.id.et_number)
        val etWeight = holder.getView<EditText>(R.id.et_weight_num)
        val etGroup = holder.getView<EditText>(R.id.et_group)
        val etSmallRest = holder.getView<EditText>(R.id.et_small_group_rest_time)
        val etBigRest = holder.getView<EditText>(R.id.et_big_group_rest_time)
        // A weight of exactly 0f marks an item without weight, so the weight block and its
        // multiply sign are hidden; any other value shows them.
        holder.setGone(R.id.llt_weight, item.weight == 0f)
        holder.setGone(R.id.tv_weight_x, item.weight == 0f)
        //最后一个不显示休息时间
        holder.setGone(R.id.big_group, getItemPosition(item) == data.size - 1)
        // The rest label, field and unit all use the same last-position test; with 4 items, only
        // the item at index 3 hides them.
        holder.setGone(R.id.et_big_group_rest_time, getItemPosition(item) == data.size - 1)
        holder.setGone(R.id.big_group_unit, getItemPosition(item) == data.size - 1)
        holder.setText(R.id.tv_name, item.actName)
        // Only the unit "SECOND" shows "s"; any other value shows "次".
        holder.setText(R.id.tv_group_unit, if (StringUtils.equals(item.unit, "SECOND")) "s" else "次")
        // These values are written before any watcher is attached, so these setText calls do not
        // change the item.
        etNumber.setText(item.number.toString())
        etGroup.setText(item.groupNum.toString())
        etSmallRest.setText(item.interGroupRest.toString())
        etBigRest.setText(item.afterGroupRest.toString())
        // Weight text is written only when the weight is positive, so the text of a zero-weight
        // row is not set here.
        if (item.weight > 0f) {
            etWeight.setText(TextUtil.formatFloat(item.weight))
        }
        // The click flips unit between "SECOND" and "NUMBER"; any value other than "SECOND"
        // becomes "SECOND" on the first click. The label is updated in place without a rebind.
        holder.getView<ImageView>(R.id.iv_group_unit_change).setOnClickListener {
            if (StringUtils.equals(item.unit, "SECOND")) {
                item.unit = "NUMBER"
                holder.setText(R.id.tv_group_unit, "次")
            } else {
                item.unit = "SECOND"
                holder.setText(R.id.tv_group_unit, "s")
            }
            editorChangeListener?.onChange()
        }

        val numberTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only the item is clamped; the field keeps the typed text. Empty text or "0" stores
            // 1, and anything above 99999 stores 99999, e.g. "123456" stores 99999 while the field
            // still shows 123456.
            override fun afterTextChanged(editable: Editable) {
                val ss = editable.toString()
                if (ss.isNotEmpty()) {
                    if (ss.toInt() == 0) {
                        item.number = 1
                    } else if (ss.toInt() > 99999) {
                        item.number = 99999
                    } else {
                        item.number = ss.toInt()
                    }
                } else {
                    item.number = 1
                }
                editorChangeListener?.onChange()
            }
        }

        val groupTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Sets follow the same pattern with bounds 1 to 99: "0" or empty text stores 1, and
            // "150" stores 99.
            override fun afterTextChanged(editable: Editable) {
                val ss = editable.toString()
                if (ss.isNotEmpty()) {
                    if (ss.toInt() == 0) {
                        item.groupNum = 1
                    } else if (ss.toInt() > 99) {
                        item.groupNum = 99
                    } else {
                        item.groupNum = ss.toInt()
                    }
                } else {
                    item.groupNum = 1
                }
                editorChangeListener?.onChange()
            }
        }

        val smallTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Rest between sets has only an upper cap of 1500; empty text stores 0, and 0 itself
            // is kept, unlike the count fields.
            override fun afterTextChanged(editable: Editable) {
                val ss = editable.toString()
                if (ss.isNotEmpty()) {
                    if (ss.toInt() > 1500) {
                        item.interGroupRest = 1500
                    } else {
                        item.interGroupRest = ss.toInt()
                    }
                } else {
                    item.interGroupRest = 0
                }
                editorChangeListener?.onChange()
            }
        }

        val bigTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Rest after the group uses the same rule: "2000" stores 1500, and empty text stores
            // 0.
            override fun afterTextChanged(editable: Editable) {
                val ss = editable.toString()
                if (ss.isNotEmpty()) {
                    if (ss.toInt() > 1500) {
                        item.afterGroupRest = 1500
                    } else {
                        item.afterGroupRest = ss.toInt()
                    }
                } else {
                    item.afterGroupRest = 0
                }
                editorChangeListener?.onChange()
            }
        }

        // The filter rejects any edit whose result would hold more than one character after the
        // dot. For example, "12.5" takes no more digits after the dot, but the integer part can
        // still change. Deletions still go through, because an empty source
        // replaced by "" leaves the removal intact.
        etWeight.filters = arrayOf<InputFilter>(object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // Builds the text the field would hold if the edit were accepted by splicing
                // source[start, end) into dest over [dstart, dend); a null source counts as empty.
                val newText = dest.toString().replaceRange(dstart, dend, source?.subSequence(start, end) ?: "")
                // E.g. dest "7.2" with "5" typed at the end gives "7.25": dotPos is 1, and 4 - 1 -
                // 1 = 2 digits follow the dot, so the empty return rejects the edit. Returning
                // null keeps the edit as typed.
                val dotPos = newText.indexOf('.')
                if (dotPos >= 0) {
                    // only one digit is allowed after the decimal point
                    if (newText.length - dotPos - 1 > 1) {
                        return ""
                    }
                }
                return null
            }

        })

        val weightTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Parsing goes through decimalWeight, so a trailing dot as in "12." reads as 12.
            // Values up to 300 are snapped with oneDecimal, e.g. "12.3" stores 12.5; above 300 the
            // parsed value is stored as it is. Empty text stores 0f, the value that hides the
            // weight block on the next bind.
            override fun afterTextChanged(editable: Editable) {
                val ss = editable.toString()
                if (ss.isNotEmpty()) {
                    val weight = decimalWeight(ss)
                    if (weight > 300) {
                        item.weight = weight
                    } else {
                        item.weight = oneDecimal(weight)
                    }
                } else {
                    item.weight = 0f
                }
                editorChangeListener?.onChange()
            }
        }

        // Attaching on focus and detaching on blur keeps the programmatic setText calls in convert
        // from running the watcher. On blur the watcher is already gone, so setText("1") would not
        // update the item, and item.number is set directly. onChange fires on every blur, even
        // when nothing changed.
        etNumber.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                etNumber.addTextChangedListener(numberTextWatcher)
            } else {
                etNumber.removeTextChangedListener(numberTextWatcher)
                if (etNumber.text.toString().isEmpty()) {
                    etNumber.setText("1")
                    item.number = 1
                }
                editorChangeListener?.onChange()
            }
        }

        etGroup.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                etGroup.addTextChangedListener(groupTextWatcher)
            } else {
                etGroup.removeTextChangedListener(groupTextWatcher)
                if (etGroup.text.toString().isEmpty()) {
                    etGroup.setText("1")
                    item.groupNum = 1
                }
                editorChangeListener?.onChange()
            }
        }

        // On blur, empty text or a parsed weight under 0.5 resets both the field and the item to
        // 0.5. This includes unparseable text, which decimalWeight turns into 0.
        etWeight.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                etWeight.addTextChangedListener(weightTextWatcher)
            } else {
                etWeight.removeTextChangedListener(weightTextWatcher)
                if (etWeight.text.toString().isEmpty() || decimalWeight(etWeight.text.toString()) < 0.5f) {
                    etWeight.setText("0.5")
                    item.weight = 0.5f
                }
                editorChangeListener?.onChange()
            }
        }


        // Rest fields are set to "0" on blur when empty, which matches what their watchers store
        // for empty text.
        etSmallRest.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                etSmallRest.addTextChangedListener(smallTextWatcher)
            } else {
                etSmallRest.removeTextChangedListener(smallTextWatcher)
                if (etSmallRest.text.toString().isEmpty()) {
                    etSmallRest.setText("0")
                    item.interGroupRest = 0
                }
                editorChangeListener?.onChange()
            }
        }


        etBigRest.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                etBigRest.addTextChangedListener(bigTextWatcher)
            } else {
                etBigRest.removeTextChangedListener(bigTextWatcher)
                if (etBigRest.text.toString().isEmpty()) {
                    etBigRest.setText("0")
                    item.afterGroupRest = 0
                }
                editorChangeListener?.onChange()
            }
        }

    }

    /**
     * Drops one trailing dot so partial input parses, e.g. "12." gives 12f. "." becomes "" and,
     * like any unparseable text, yields 0f.
     */
    private fun decimalWeight(input: String): Float {
        val trimmed = if (input.endsWith(".")) input.dropLast(1) else input
        return trimmed.toFloatOrNull() ?: 0f
    }

    /**
     * 四舍五入重量，保留一位小数且小数点后只能是0.5的倍数
     */
    private fun oneDecimal(floatValue: Float): Float {
        // Locale.US keeps the dot as the decimal separator so toFloat can parse the result under
        // any device locale. The first decimal digit then picks the step: 0 to 2 round down to the
        // whole number, 3 to 7 go to .5, and 8 to 9 round up. E.g. 7.26 formats to "7.3" and gives
        // 7.5, 7.84 formats to "7.8" and gives 8.0, and 7.21 gives 7.0.
        val format = String.format(Locale.US, "%.1f", floatValue)
        val to = format.toFloat()
        val toInt = to.toInt()
        var weight = toInt.toFloat()
        val decimal = Math.round((to - toInt) * 10)
        if (decimal >= 8) {
            weight = (toInt + 1).toFloat()
        } else if (decimal >= 3) {
            weight = (toInt + 0.5).toFloat()
        }
        return weight
    }

    /**
     * 监听EditText文字改变
     *
     * @param et
     * @param textChanged 文字改变回调接口
     */
    private fun etLimit(et: EditText, textChanged: TextViewBindingAdapter.AfterTextChanged) {
        // Each call adds one more watcher to the field; every change notifies editorChangeListener
        // first and then passes the Editable on to textChanged.
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun afterTextChanged(arg0: Editable) {
                editorChangeListener?.onChange()
                textChanged.afterTextChanged(arg0)
            }
        })
    }

    /**
     * 设置EditText最大输入内容以及小数点后几位
     * @param et
     * @param textChanged 文字改变回调接口
     */
    private fun etLimitDecimal(et: EditText, textChanged: TextViewBindingAdapter.AfterTextChanged?) {
        // On each change the watcher notifies, then detaches itself so its own replace calls on
        // arg0 do not re-enter it. It then caps the length at 6, fixes the text in three steps and
        // reattaches itself. Assigning filters replaces whatever filters the field already had.
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun afterTextChanged(arg0: Editable) {
                editorChangeListener?.onChange()
                //2.控制小数点后面只能输入一位小数
                var s = arg0.toString()
                et.removeTextChangedListener(this)
                et.filters = arrayOf<InputFilter>(
                    LengthFilter(6)
                ) //限制最大输入
                if (s.contains(".")) {
                    // E.g. "3.25" has 2 digits after the dot, so s becomes "3.2", which is trimmed
                    // and written over the whole Editable.
                    if (s.length - 1 - s.indexOf(".") > 1) { //有小数点：控制整个字符串长度为小数点后1位
                        s = s.substring(0, s.indexOf(".") + 1 + 1) //只能输入到小数点后1位
                        val text: String = s
                        val length = arg0.length
                        var str: CharSequence = text
                        var i = 0
                        var found = false
                        var end = str.length - 1
                        // The loop trims characters at or below ' ' from both ends. It moves i
                        // past the leading ones, then moves end back past the trailing ones, so "
                        // 3.2 " yields "3.2".
                        while (i <= end) {
                            val c: Char = str.get(if (!found) i else end)
                            val a = c <= ' '
                            if (!found) {
                                if (!a) {
                                    found = true
                                } else {
                                    i++
                                }
                                continue
                            }
                            if (!a) {
                                break
                            }
                            end--
                        }
                        str = str.subSequence(i, end + 1).toString()
                        arg0.replace(0, length, str)
                    }
                }


                //3.如果第一个字符是.  自动补成 0.
                val text = s
                var str: CharSequence = text
                var i = 0
                var found = false
                var end = str.length - 1
                // Same trimming, used here only to test whether the text is a lone dot; in that
                // case "0" is prefixed, giving "0.", which replaces the Editable.
                while (i <= end) {
                    val c: Char = str.get(if (!found) i else end)
                    val a = c <= ' '
                    if (!found) {
                        if (!a) {
                            found = true
                        } else {
                            i++
                        }
                        continue
                    }
                    if (!a) {
                        break
                    }
                    end--
                }
                str = str.subSequence(i, end + 1).toString()
                if (str.toString() == ".") {
                    s = "0$s"
                    val text: String = s
                    val length = arg0.length
                    var str: CharSequence = text
                    var i = 0
                    var found = false
                    var end = str.length - 1
                    while (i <= end) {
                        val c: Char = str.get(if (!found) i else end)
                        val a = c <= ' '
                        if (!found) {
                            if (!a) {
                                found = true
                            } else {
                                i++
                            }
                            continue
                        }
                        if (!a) {
                            break
                        }
                        end--
                    }
                    str = str.subSequence(i, end + 1).toString()
                    arg0.replace(0, length, str)
                }

                //4.如果第一个字符为0，第二个字符不为点，就以后再也不能输入了

                if (s.startsWith("0")) {

                    //注意：这里都是用s.toString() 而不是用arg0.toString()
                    val text: String = s
                    var str: CharSequence = text
                    var i = 0
                    var found = false
                    var end = str.length - 1
                    while (i <= end) {
                        val c: Char = str.get(if (!found) i else end)
                        val a = c <= ' '
                        if (!found) {
                            if (!a) {
                                found = true
                            } else {
                                i++
                            }
                            continue
                        }
                        if (!a) {
                            break
                        }
                        end--
                    }
                    str = str.subSequence(i, end + 1).toString()
                    // length1 is the trimmed length. For "05" it is 2 and the second character is
                    // "5", so the whole field collapses to "0", while "0.5" is kept because its
                    // second character is the dot.
                    val length1: Int = str.length
                    if (length1 > 1) {
                        val text1 = s.substring(1, 2)
                        if (text1 != ".") {
                            arg0.replace(0, arg0.length, "0") //以后就只能输入 0
                        }
                    }
                }
                // Reattaching restores the watcher for the next user edit. onChange is then called
                // a second time for the same change, and the callback runs only when one was
                // passed.
                et.addTextChangedListener(this)
                editorChangeListener?.onChange()
                if (textChanged != null) {
                    textChanged.afterTextChanged(arg0)
                }
            }
        })
    }
}
