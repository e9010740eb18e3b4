/*
 * Binds each schedule motion group to an editable row and writes the user's edits straight back
 * into the bound ScheduleMotionGroupInfo. On each bind, convert builds a new
 * ScheduleEditorActionAdapter for the group's actList and forwards that adapter's change events to
 * this adapter's single editorChangeListener. Three EditTexts show groupNum, interGroupRest and
 * afterGroupRest. Each field's TextWatcher is attached when the field gains focus and removed when
 * it loses focus; while attached, it clamps the typed number, stores it and notifies the listener.
 * When a field loses focus and is empty, it is refilled with its default value.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.fitnessLog.ScheduleMotionGroupInfo
import com.telbelia.sdb.R

class ScheduleEditorGroupAdapter :
    BaseQuickAdapter<ScheduleMotionGroupInfo, BaseViewHolder>(R.layout.item_schedule_editor_layout),
    DraggableModule {

    /**
     * Set through setEditorChangeListener; edits in any row, including the nested action lists,
     * are reported to it, and nothing is reported while it is null.
     */
    private var editorChangeListener: EditorChangeListener? = null

    override fun convert(
        holder: BaseViewHolder,
        item: ScheduleMotionGroupInfo
    ) {
        holder.setText(R.id.tv_name, item.actGroupName)
        holder.setVisible(
            R.id.llt_combine_group,
            StringUtils.equals(item.motionGroupActType, "COMBINE")
        )
        // The big_group views and the after-group rest field are hidden only for the item at the
        // final position of data. The position is looked up on each bind, so a row that stops
        // being last shows these views again only after it is rebound.
        holder.setGone(R.id.big_group, getItemPosition(item) == data.size - 1)
        holder.setGone(R.id.big_group_unit, getItemPosition(item) == data.size - 1)
        holder.setGone(R.id.et_big_group_rest_time, getItemPosition(item) == data.size - 1)
        // A new nested adapter is created on every bind and given item.actList, so the action rows
        // match the item currently bound to this holder.
        val adapter = ScheduleEditorActionAdapter()
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_action)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setList(item.actList)
        adapter.setEditorChangeListener(object : EditorChangeListener {
            override fun onChange() {
                editorChangeListener?.onChange()
            }
        })
        // The nested adapter can push a group number into this item. It is written only to the
        // model, not to etCombineGroup, so the field shows the new value only after the next bind.
        adapter.setGroupNumberChangeListener(object :
            GroupNumberChangeListener {
            override fun groupNumberChange(number: Int) {
                item.groupNum = number
            }
        })

        val etCombineGroup =
            holder.getView<EditText>(R.id.et_combine_group)
        val etSmallRestTime =
            holder.getView<EditText>(R.id.et_small_group_rest_time)
        val etBigRestTime =
            holder.getView<EditText>(R.id.et_big_group_rest_time)

        // No watcher created in this bind is attached yet, so filling the fields here does not
        // write back into the item or fire the listener.
        etSmallRestTime.setText(item.interGroupRest.toString())
        etBigRestTime.setText(item.afterGroupRest.toString())
        etCombineGroup.setText(item.groupNum.toString())


        val groupWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // A leading zero is stripped, and the value is clamped to 1..99, with empty text
            // counted as 1; for example "0" gives 1 and "150" gives 99. The delete re-runs the
            // watchers with the shortened text, while s still holds the old text, so "05" parses
            // as 5.
            override fun afterTextChanged(editable: Editable) {
                val s = editable.toString()
                if (s.isNotEmpty() && s[0] == '0') {
                    editable.delete(0, 1)
                }
                if (s.isNotEmpty()) {
                    if (s.toInt() == 0) {
                        item.groupNum = 1
                    } else if (s.toInt() > 99) {
                        item.groupNum = 99
                    } else {
                        item.groupNum = s.toInt()
                    }
                } else {
                    item.groupNum = 1
                }
                LogUtils.dTag("group_num", "number=" + item.groupNum)
                editorChangeListener?.onChange()
            }
        }

        val smallRestWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The rest between small groups is capped at 1500 and an empty field counts as 0; for
            // example "2000" stores 1500 and "45" stores 45.
            override fun afterTextChanged(editable: Editable) {
                val s = editable.toString()
                if (s.isNotEmpty()) {
                    if (s.toInt() > 1500) {
                        item.interGroupRest = 1500
                    } else {
                        item.interGroupRest = s.toInt()
                    }
                } else {
                    item.interGroupRest = 0
                }

                editorChangeListener?.onChange()
            }
        }

        val bigRestWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Uses the same rule for afterGroupRest: values above 1500 become 1500 and empty text
            // becomes 0.
            override fun afterTextChanged(editable: Editable) {
                val s = editable.toString()
                if (s.isNotEmpty()) {
                    if (s.toInt() > 1500) {
                        item.afterGroupRest = 1500
                    } else {
                        item.afterGroupRest = s.toInt()
                    }
                } else {
                    item.afterGroupRest = 0
                }

                editorChangeListener?.onChange()
            }
        }



        // The watcher is removed before the empty-field default is written, so setText("1") does
        // not pass back through groupWatcher; the item is updated directly instead.
        etCombineGroup.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    //点击编辑框,监听编辑框文本变化
                    etCombineGroup.addTextChangedListener(groupWatcher)
                } else {
                    //失去焦点,移除文本变化监听器
                    etCombineGroup.removeTextChangedListener(groupWatcher)

                    if (etCombineGroup.text.toString().isEmpty()) {
                        etCombineGroup.setText("1")
                        item.groupNum = 1
                    }

                    editorChangeListener?.onChange()
                }
            }


        // Uses the same focus handling for interGroupRest, with 0 as the default for an empty
        // field.
        etSmallRestTime.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    //点击编辑框,监听编辑框文本变化
                    etSmallRestTime.addTextChangedListener(smallRestWatcher)
                } else {
                    //失去焦点,移除文本变化监听器
                    etSmallRestTime.removeTextChangedListener(smallRestWatcher)

                    if (etSmallRestTime.text.toString().isEmpty()) {
                        etSmallRestTime.setText("0")
                        item.interGroupRest = 0
                    }

                    editorChangeListener?.onChange()
                }
            }

        // Uses the same focus handling for afterGroupRest, with 0 as the default for an empty
        // field.
        etBigRestTime.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    //点击编辑框,监听编辑框文本变化
                    etBigRestTime.addTextChangedListener(bigRestWatcher)
                } else {
                    //失去焦点,移除文本变化监听器
                    etBigRestTime.removeTextChangedListener(bigRestWatcher)

                    if (etBigRestTime.text.toString().isEmpty()) {
                        etBigRestTime.setText("0")
                        item.afterGroupRest = 0
                    }

                    editorChangeListener?.onChange()
                }
            }


    }

    /**
     * Replaces any earlier listener. Rows bound before the call still reach the new one, because
     * they read the field at the moment an edit happens.
     */
    fun setEditorChangeListener(editorChangeListener: EditorChangeListener) {
        this.editorChangeListener = editorChangeListener
    }
}
