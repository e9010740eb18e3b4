/*
 * Lets the user reorder and resize a list of common drinks, and sends every change to the server
 * as a JSON array. The list starts as a copy of ScheduleWaterFragment.drinkList. Dragging a row
 * uploads the whole list with seq taken from each row's new position. The edit button opens a
 * bottom ruler dialog, and confirming it uploads the list with one capacity replaced. Any
 * successful upload sets isChange, which decides whether leaving the screen sets result code 2245.
 */
package com.telbelia.sdb.activity.water

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.bean.water.DrinkBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.utils.decorations.TelbeliaItemDecoration
import com.example.lib_dialog.util.BaseDialog
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.telbelia.sdb.R
import com.telbelia.sdb.activity.water.adapter.DrinkEditAdapter
import com.telbelia.sdb.databinding.DrinkEditLayoutBinding
import com.telbelia.sdb.databinding.WaterChooseDialogBinding
import com.telbelia.sdb.mvvm.fragments.ScheduleWaterFragment

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONObject

class DrinkListEditActivity : BaseActivity() {

    private lateinit var binding: DrinkEditLayoutBinding
    /**
     * Becomes true after any upload answered with code 0 and is never reset, so one success is
     * enough for the result code to be set on exit.
     */
    private var isChange = false
    /**
     * Every upload reads this adapter's current data, so it holds the order and capacities that
     * get sent.
     */
    private val adapter by lazy {
        DrinkEditAdapter()
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<DrinkEditLayoutBinding>(this, R.layout.drink_edit_layout).also {
            binding = it
        }
        binding.statusBar.root.setBackgroundColor(Color.parseColor("#FFF9F2"))
        binding.statusBar.titleTv.text = "编辑常见饮品"
        // The back icon and the system back callback below follow the same rule: set 2245 only
        // when something was saved, then finish.
        binding.statusBar.back.setOnClickListener {
            if(isChange) {
                setResult(2245)
            }
            finish()
        }
        BarUtils.setStatusBarColor(activity,Color.parseColor("#FFF9F2"))

        LogUtils.showCoutomMessage("数据", ScheduleWaterFragment.drinkList.toString())
        // toMutableList copies the shared list, so drags and edits change only this copy; if
        // drinkList is null the adapter stays empty.
        ScheduleWaterFragment.drinkList?.toMutableList()?.let {
            adapter.setNewInstance(it)
        }
        binding.ry.addItemDecoration(TelbeliaItemDecoration(this, 0, ConvertUtils.dp2px(19f)))
        // Only taps on the edit view inside a row reach the child click listener below.
        adapter.addChildClickViewIds(R.id.edit)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.edit ->{
                    val drinkBean = adapter.data[position] as DrinkBean
                    editClick(drinkBean.drinkCapacity, drinkBean.drinkId ,position)
                }
            }
        }
        adapter.draggableModule.isDragOnLongPressEnabled = true
        // The arrange view inside each row acts as the drag handle.
        adapter.draggableModule.toggleViewId = R.id.arrange
        adapter.draggableModule.isDragEnabled = true
        adapter.draggableModule.setOnItemDragListener(object: OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {}
            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int
            ) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                LogUtils.showCoutomMessage("数据", "onItemDragEnd ${adapter.data}")
                // Each finished drag uploads the whole list with seq renumbered from the current
                // positions; no dialog or position is passed, so a success only sets isChange and
                // shows the message.
                renewDrinkParam(null, getUploadListJson(), null, null)
            }
        })
        binding.ry.adapter = adapter

        onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                if(isChange) {
                    setResult(2245)
                }
                finish()
            }
        })
    }

    /**
     * Opens a full-width bottom dialog with a ruler preset to the row's capacity; confirming
     * uploads the whole list with that drink's capacity replaced and, after a successful reply,
     * updates the row at position.
     */
    private fun editClick(capacity: Int, drinkId: Int, position: Int) {
        val binding: WaterChooseDialogBinding = DataBindingUtil.bind(
            LayoutInflater.from(activity).inflate(R.layout.water_choose_dialog, null, false)
        )!!
        CustomDialog.build(this, binding.root) { dialog, v ->
                binding.title.text = "设置整杯容量"
                binding.apply {
                    waterRuleView.setType(1)
                    current.text = "${capacity}ml"
                   waterRuleView.setType(0)
                    // The ruler starts on the stored capacity, e.g. 250 selects the 250 mark while
                    // the label reads 250ml.
                    waterRuleView.setCurrentItem("${capacity}")
                    // Scrolling updates the label and the add/sub visibility so the buttons match
                    // the selected value.
                    waterRuleView.setScrollSelected { select ->
                        LogUtils.showCoutomMessage("数据", "select = $select")
                        current.text = "${select}ml"
                        scaleRangeControl(binding)
                    }
                    scaleRangeControl(binding)
                    closeLayout.setOnClickListener {
                        dialog.doDismiss()
                    }
                    sure.setOnClickListener {
                        showEasyDialog()
                        // The chosen value goes into the JSON now and, together with position,
                        // into the local row only once the server replies with code 0.
                        renewDrinkParam(dialog, getUploadListJson(drinkId, waterRuleView.currentText.toInt()), position, waterRuleView.currentText.toInt())
                    }
                    add.setOnClickListener {
                        waterRuleView.currentText.also {
                            // Steps by 50: from 300 the ruler moves to 350 and the label reads
                            // 350ml; the text is read once so the ruler and the label use the same
                            // starting value.
                            waterRuleView.setCurrentItem("${it.toInt() + 50}")
                            waterRuleView.addOneScale()
                            binding.current.text = "${it.toInt() + 50}ml"
                            scaleRangeControl(binding)
                        }
                    }
                    sub.setOnClickListener {
                        waterRuleView.currentText.also {
                            // Mirrors add in the other direction, so 300 becomes 250.
                            waterRuleView.setCurrentItem("${it.toInt() - 50}")
                            waterRuleView.subScale()
                            binding.current.text = "${it.toInt() - 50}ml"
                            scaleRangeControl(binding)
                        }
                    }
                }
        }
        .setAlign(BaseDialog.ALIGN.BOTTOM)
        .setWidthRadio(1f)
        .show()
    }

    /**
     * Hides add at 2950 or more and sub at 100 or less, so from 2950 no further +50 is offered and
     * from 100 no further -50; between the two both buttons show.
     */
    private fun scaleRangeControl(waterChooseDialogBinding: WaterChooseDialogBinding) {
        waterChooseDialogBinding.apply {
            when {
                waterRuleView.currentText.toInt() >= 2950 -> {
                    add.visibility = View.INVISIBLE
                    sub.visibility = View.VISIBLE
                }
                waterRuleView.currentText.toInt() <= 100 -> {
                    sub.visibility = View.INVISIBLE
                    add.visibility = View.VISIBLE
                }
                else -> {
                    add.visibility = View.VISIBLE
                    sub.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Runs only after a successful edit upload, so the row shows the capacity the server accepted;
     * notifyItemChanged redraws just that row.
     */
    private fun editAdapterData(position: Int, capacity: Int) {
        (adapter.data[position] as DrinkBean)?.apply {
            drinkCapacity = capacity
            adapter.notifyItemChanged(position)
        }

    }

    /**
     * Serializes every row in stored order, using record as the capacity for the row whose drinkId
     * matches and keeping each row's stored seq; e.g. rows (1,200,0) and (2,300,1) with drinkId 2
     * and record 350 give (1,200,0) and (2,350,1).
     */
    private fun getUploadListJson(drinkId: Int, record: Int): String {
        val jsonArray = JSONArray()
        adapter.data.forEach {
            if (it.drinkId == drinkId) {
                jsonArray.put(JSONObject().apply {
                    put("drinkId", drinkId)
                    put("drinkCapacity", record)
                    put("seq", it.seq)
                })
            } else {
                jsonArray.put(JSONObject().apply {
                    put("drinkId", it.drinkId)
                    put("drinkCapacity", it.drinkCapacity)
                    put("seq", it.seq)
                })
            }
        }
        return jsonArray.toString()
    }

    /**
     * Unlike the edit version, seq is the row's current index, so after the third row is dragged
     * to the top it is sent with seq 0 and the others shift down by one.
     */
    private fun getUploadListJson() : String {
        val jsonArray = JSONArray()
        adapter.data.forEachIndexed { index, drinkBean ->
            jsonArray.put(JSONObject().apply {
                put("drinkId", drinkBean.drinkId)
                put("drinkCapacity", drinkBean.drinkCapacity)
                put("seq", index)
            })
        }
        return jsonArray.toString()
    }
    @SuppressLint("CheckResult")
    private fun renewDrinkParam(dialog: CustomDialog?, json: String, position: Int?, capacity: Int?) {
        showEasyDialog()
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .uploadDrinkSetting(
                RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
            )
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(object : CommonNetCallback<BaseData<String>> {
                        override fun onSuccessed(data: BaseData<String>?) {
                            dismissEasyDialog()
                            data?.let {
                                // Only code 0 counts as saved; any other code leaves the dialog
                                // open and the list unchanged, but the reply's message is still
                                // passed to TelbeLiaToast2.show.
                                if (it.code == 0) {
                                    isChange = true
                                    if (dialog != null) {
                                        dialog.doDismiss()
                                        editAdapterData(position!!, capacity!!)
                                    }
                                }
                                TelbeLiaToast2.show(it.message)
                            }
                        }

                        // On failure only dismissEasyDialog runs, so isChange, the dialog and the
                        // list stay as they were.
                        override fun onFailed(msg: String?) {
                            //请求失败的处理
                            dismissEasyDialog()
                        }

                    })
                )
            )
    }
}
