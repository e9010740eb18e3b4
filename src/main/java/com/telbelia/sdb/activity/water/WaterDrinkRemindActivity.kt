/*
 * Drives a screen for managing daily drink-water reminders: it loads the reminder list and a
 * master switch from the server, lets the user add, delete and toggle reminder times, and mirrors
 * enabled reminders into the system calendar. Server calls go through CommonRetrofitManager with
 * CommonNetCallback objects, and their results update one shared WaterDrinkRemindsAdapter whose
 * list is re-sorted after each load or add. Times travel as "HH:mm" strings built from the
 * zero-padded wheel lists filled by initTime, and are split back into hour and minute for
 * addIntoSystem or deleteSystemRemind. Within this class, addIntoSystem is reached only after
 * READ_CALENDAR and WRITE_CALENDAR are both granted through XXPermissions. An explanation dialog
 * is shown before each request and dismissed in both callbacks.
 */
package com.telbelia.sdb.activity.water

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.base.utils.ToastUitls
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.bean.water.DrinkRemindBean
import com.cj.common.bean.water.DrinkRemindDataBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.utils.decorations.TelbeliaItemDecoration
import com.cj.common.utils.permission.PermissionCommonUtil
import com.example.lib_dialog.util.BaseDialog
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.telbelia.sdb.R
import com.telbelia.sdb.activity.water.adapter.WaterDrinkRemindsAdapter
import com.telbelia.sdb.activity.water.utils.CalendarUtils
import com.telbelia.sdb.databinding.WaterDrinkRemindLayoutBinding
import com.telbelia.sdb.databinding.WaterRemindTimeBinding
import com.telbelia.sdb.mvvm.views.PointDecoration
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.Calendar

/**
 * Holds the binding, the two wheel option lists and one adapter, all shared between the listeners
 * set up in onCreate and the network callbacks.
 */
class WaterDrinkRemindActivity: BaseActivity() {
    lateinit var dataBinding: WaterDrinkRemindLayoutBinding

    /**
     * Hour labels from "00" to "23". A wheel's currentItem is used directly as an index into this
     * list, so position i holds hour i.
     */
    private lateinit var mOptionHour: ArrayList<String>
    /**
     * Minute labels from "00" to "59", with the same rule that index equals value.
     */
    private lateinit var mOptionMinute: ArrayList<String>

    /**
     * Holds the in-memory copy of the server's reminders. Duplicate checks, deletes by position
     * and calendar syncs all read its data list.
     */
    val adapter = WaterDrinkRemindsAdapter()

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.water_drink_remind_layout)
        dataBinding.statusBar.root.setBackgroundColor(Color.parseColor("#FFF9F2"))
        BarUtils.setStatusBarColor(activity, Color.parseColor("#FFF9F2"))
        dataBinding.statusBar.titleTv.text = "喝水提醒设置"
        dataBinding.statusBar.back.setOnClickListener { finish() }

        // getReminds is asynchronous, so the list and switch are filled later from its callback.
        // initTime below still has to run before any add dialog can open.
        getReminds()

        initTime()
        // post defers the work until after layout, so recyclerView.top and addMoreTime.height hold
        // real values instead of 0. Example: a 2000px screen, top 400, button 150 and 60dp at 3x
        // density (180px) give a maximum height of 1270px.
        dataBinding.recyclerView.post {
            val layoutParams = dataBinding.recyclerView.layoutParams
            layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintMaxHeight = ScreenUtils.getScreenHeight() - dataBinding.recyclerView.top -
                    dataBinding.addMoreTime.height - ConvertUtils.dp2px(60f)
            dataBinding.recyclerView.layoutParams = layoutParams
        }
        dataBinding.recyclerView.adapter = adapter
        dataBinding.recyclerView.addItemDecoration(TelbeliaItemDecoration(this,0, ConvertUtils.dp2px(19f)))

        // Switches every row into delete mode. The header button hides, and the rows are refreshed
        // with payload true instead of being rebound without a payload.
        dataBinding.delete.setOnClickListener {
            dataBinding.delete.visibility = View.INVISIBLE
            adapter.setIsItemEveryShowDelete(true)
            adapter.notifyItemRangeChanged(0,adapter.data.size,true)
        }

        dataBinding.addMoreTime.setOnClickListener {
            // A fresh layout is inflated and bound on each tap, so wheel positions do not carry
            // over from an earlier dialog.
            val timeBinding = DataBindingUtil.bind<WaterRemindTimeBinding>(LayoutInflater.from(activity).inflate(R.layout.water_remind_time, null, false))
            CustomDialog.build(this, timeBinding!!.root) { dialog, _ ->

                timeBinding.closeLayout.setOnClickListener { dialog.doDismiss() }

                timeBinding.wheelHour.adapter = ArrayWheelAdapter(mOptionHour)
                timeBinding.wheelMinute.adapter = ArrayWheelAdapter(mOptionMinute)

                timeBinding.wheelHour.isCyclic = false
                timeBinding.wheelMinute.isCyclic = false
                // The wheels start at the current hour and minute. Because index equals value in
                // the option lists, 14:07 selects items 14 and 7.
                timeBinding.wheelHour.currentItem = TimeUtils.getValueByCalendarField(System.currentTimeMillis(), Calendar.HOUR_OF_DAY)
                timeBinding.wheelMinute.currentItem = TimeUtils.getValueByCalendarField(System.currentTimeMillis(), Calendar.MINUTE)

                LogUtils.showCoutomMessage("计算","mOptionMinute = $mOptionMinute")

                timeBinding.sure.setOnClickListener {
                    // Builds the "HH:mm" key; for example, items 8 and 5 give "08:05", which
                    // matches the zero-padded remindTime strings compared below.
                    val format = "${mOptionHour[timeBinding.wheelHour.currentItem]}:${mOptionMinute[timeBinding.wheelMinute.currentItem]}"
                    var isExist = false
                    // Linear scan for an identical time. A duplicate only shows a toast and leaves
                    // the dialog open.
                    for (index in 0 until adapter.data.size){
                        if (TextUtils.equals(adapter.data[index].remindTime, format)) {
                            isExist = true
                            break
                        }
                    }
                    if (isExist) {
                        TelbeLiaToast2.show("该闹钟已存在")
                    } else {
                        // The explanation dialog appears before the system prompt, and both
                        // permission callbacks close it.
                        PermissionCommonUtil.toShowTopDiglog("申请日历权限","用于将喝水提醒写入系统日历")
                        XXPermissions.with(this@WaterDrinkRemindActivity)
                            .permission("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                    PermissionCommonUtil.dismissTopDialog()
                                    // addRemind runs only when every requested permission is
                                    // granted. A partial grant gets a toast and makes no server
                                    // call.
                                    if (allGranted){
                                        // The loading dialog is shown before the request.
                                        // addRemind dismisses it when the request ends.
                                        showEasyDialog()
                                        addRemind(format, dialog)
                                    }else{
                                        TelbeLiaToast2.show("权限未正常授予")
                                    }
                                }

                                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                    super.onDenied(permissions, never)
                                    PermissionCommonUtil.dismissTopDialog()
                                    // never means the permission was permanently denied, so the
                                    // user is sent to the app's permission settings instead of
                                    // being asked again.
                                    if (never) {
                                        ToastUitls.showShortToast(
                                            activity as Context?,
                                            converText("被永久拒绝授权，请手动授予定位权限")
                                        )
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(activity!!, permissions)
                                    } else {
                                        ToastUitls.showShortToast(
                                            activity as Context?,
                                            converText("获取权限失败")
                                        )
                                    }
                                }
                            })
                    }
                }
            }.setAlign(BaseDialog.ALIGN.BOTTOM)
                .setWidthRadio(1.0f)
                .show()
        }

        dataBinding.recyclerView.addItemDecoration(PointDecoration().setSpace(ConvertUtils.dp2px(19f)))
        // Registers each row's delete view so that taps on it reach the child-click listener
        // below.
        adapter.addChildClickViewIds(R.id.delete)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, index->
            when(view.id){
                R.id.delete->{
                    // The loading dialog is shown before the request. deleteRemind dismisses it
                    // when the request ends.
                    showEasyDialog()
                    // index is the adapter position at tap time. deleteRemind removes that
                    // position once the server confirms.
                    val item = baseQuickAdapter.data[index]
                    if (item is DrinkRemindBean) {
                        val remindBean = item
                        deleteRemind(remindBean.id, index)
                    }
                }
            }
        }


        // The isPressed check filters out programmatic changes, such as getReminds setting
        // isChecked, so only user taps send an update.
        dataBinding.remindSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            // The server request is asynchronous, so switchStateChange runs right away whatever
            // that request's outcome turns out to be.
            updateRemind("only",isChecked,null,null,null)
            switchStateChange(isChecked)
        }


        adapter.setSelectChangeListener(object : WaterDrinkRemindsAdapter.WaterSelectChangeListener{
            override fun selectChangeListener(isChecked: Boolean, time: String, item: DrinkRemindBean) {
                // The server update goes out before the permission request, so it is sent even if
                // calendar permission is then refused.
                updateRemind("one",null,item.id,item.remindTime,isChecked)
                if (isChecked){
                    PermissionCommonUtil.toShowTopDiglog("申请日历权限","用于将喝水提醒写入系统日历")
                    XXPermissions.with(activity as Context?)
                        .permission("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                PermissionCommonUtil.dismissTopDialog()
                                if (allGranted){
                                    // time must be "HH:mm". split gives [hour, minute], and toInt
                                    // throws on any other shape.
                                    val split = time.split(":")
                                    addIntoSystem(split[0].toInt(),split[1].toInt())
                                }else{
                                    TelbeLiaToast2.show("权限未正常授予")
                                }
                            }

                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                super.onDenied(permissions, never)
                                PermissionCommonUtil.dismissTopDialog()
                                if (never) {
                                    ToastUitls.showShortToast(
                                        activity as Context?,
                                        converText("被永久拒绝授权，请手动授予定位权限")
                                    )
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(activity!!, permissions)
                                } else {
                                    ToastUitls.showShortToast(
                                        activity as Context?,
                                        converText("获取权限失败")
                                    )
                                }
                            }
                        })
                }else{
                    // Turning a single row off removes its calendar event without requesting
                    // calendar permission first.
                    val split = time.split(":")
                    deleteSystemRemind(split[0].toInt(),split[1].toInt())
                }
            }
        })

    }

    /**
     * Sends one of two body shapes. "only" carries just ifOpen for the master switch, and "one"
     * carries id, remindTime and ifClose for a single row. Any other type sends an empty JSON
     * object.
     */
    private fun updateRemind(type: String,ifOpen: Boolean?,id: Int?,remindTime: String?,ifCloseByOne: Boolean?) {
        val params = JSONObject()
        if (TextUtils.equals("only", type)){
            params.put("ifOpen",ifOpen)
        }else if (TextUtils.equals("one",type)){
            params.put("id",id)
            params.put("remindTime",remindTime)
            params.put("ifClose",ifCloseByOne)
        }
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .updateRemind(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), params.toString()))
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver<BaseData<String>>(object : CommonNetCallback<BaseData<String>> {
                // Only closes the loading dialog. The response code is not acted on and onFailed
                // is empty, so the screen keeps the user's change either way.
                override fun onSuccessed(data: BaseData<String>?) {
                    dismissEasyDialog()
                    if (data != null) {
                        when (data.code) {
                            0 -> {

                            }
                            else -> {}
                        }
                    }
                }

                override fun onFailed(msg: String?) {
                }

            })))
    }

    /**
     * Fills both option lists with two-digit strings; for example, 7 becomes "07" and 12 stays
     * "12". This keeps list index, numeric value and the stored remindTime format in step.
     */
    private fun initTime() {
        mOptionHour = ArrayList<String>()
        mOptionMinute = ArrayList<String>()
        // Produces 24 entries, for hours 0 through 23.
        for (i in 0 until 24) {
            if (i < 10) {
                mOptionHour.add("0$i")
            } else {
                mOptionHour.add("$i")
            }
        }
        // Produces 60 entries, for minutes 0 through 59.
        for (i in 0 until 60) {
            if (i < 10) {
                mOptionMinute.add("0$i")
            } else {
                mOptionMinute.add("$i")
            }
        }
    }



    /**
     * Deletes the reminder on the server by id. The row is removed locally only when the code is
     * 0, and the server's message is toasted for every non-null response.
     */
    private fun deleteRemind(id: Int, position: Int) {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .deleteWaterRemind(id)
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver<BaseData<String>>(object : CommonNetCallback<BaseData<String>> {
                override fun onSuccessed(data: BaseData<String>?) {
                    dismissEasyDialog()
                    if (data != null) {
                        when (data.code) {
                            0 -> {
                                // Removal waits for the server's confirmation, so a rejected or
                                // failed delete leaves the row on screen.
                                adapter.removeAt(position)
                                TelbeLiaToast2.show(data.message)
                            }
                            else -> {
                                TelbeLiaToast2.show(data.message)
                            }
                        }
                    }
                }

                // On a network failure, closes the loading dialog and toasts the message when one
                // is present.
                override fun onFailed(msg: String?) {
                    dismissEasyDialog()
                    msg?.let { TelbeLiaToast2.show(it) }
                }

            })))
    }

    /**
     * 新增提醒
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addRemind(time: String, dialog: CustomDialog) {
        // The request body is the raw time string itself sent with a JSON content type, not a JSON
        // object.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .addWaterRemind(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), time))
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver<BaseData<String>>(object : CommonNetCallback<BaseData<String>> {
                override fun onSuccessed(data: BaseData<String>?) {
                    dismissEasyDialog()
                    if (data != null) {
                        TelbeLiaToast2.show(data.message)
                        when (data.code) {
                            0 -> {
                                // data.data is parsed as the new reminder's id, and toInt throws
                                // if it is not numeric.
                                val drinkRemindBean = DrinkRemindBean(data.data.toInt(), time, true)
                                adapter.addData(drinkRemindBean)
                                // Re-sorts the whole list with the bean's compareTo after
                                // appending, then refreshes every row so the new time shows in
                                // order.
                                adapter.data.sortWith { o1, o2 -> o1.compareTo(o2) }
                                adapter.notifyItemRangeChanged(0,adapter.data.size)
                                // The dialog closes only on code 0. Other codes toast the message
                                // and keep the dialog open for another choice.
                                dialog.doDismiss()
                                val split = time.split(":")
                                addIntoSystem(split[0].toInt(),split[1].toInt())
                            }
                            else -> {

                            }
                        }
                    }
                }

                override fun onFailed(msg: String?) {
                    dismissEasyDialog()
                    msg?.let { TelbeLiaToast2.show(it) }
                }

            })))
    }

    /**
     * Rebuilds today's date at the given hour and minute and asks CalendarUtils to delete the
     * event with the same title and description at that time. Only year, month, day, hour and
     * minute are passed on. Both listener callbacks are empty, so the outcome is not reported.
     */
    @SuppressLint("InlinedApi")
    fun deleteSystemRemind(hour: Int, minute: Int){
        val currentTimeMillis = System.currentTimeMillis()
        val currentCalendar = Calendar.getInstance()
        currentCalendar.timeInMillis = currentTimeMillis
        currentCalendar[Calendar.HOUR_OF_DAY] = hour
        currentCalendar[Calendar.MINUTE] = minute
        // Calendar.MONTH is zero-based, so 1 is added before handing the date to
        // remindTimeCalculator; for example, March is 2 + 1 = 3.
        CalendarUtils.deleteCalendarEventRemind(this, "喝水提醒—FitMind", "喝杯水放松一下", CalendarUtils.remindTimeCalculator(currentCalendar[Calendar.YEAR], currentCalendar[Calendar.MONTH] + 1, currentCalendar[Calendar.DAY_OF_MONTH],
            currentCalendar[Calendar.HOUR_OF_DAY], currentCalendar[Calendar.MINUTE]),
            object : CalendarUtils.onCalendarRemindListener {
                override fun onSuccess() {

                }

                override fun onFailed(error_code: CalendarUtils.onCalendarRemindListener.Status) {

                }
            })
    }

    /**
     * Adds a calendar event that starts today at hour:minute and ends one year later at the same
     * hour and minute. It uses the title and description that deleteSystemRemind matches on.
     */
    fun addIntoSystem(hour: Int, minute: Int){
        val currentTimeMillis = System.currentTimeMillis()
        val currentCalendar = Calendar.getInstance()
        currentCalendar.timeInMillis = currentTimeMillis
        currentCalendar[Calendar.HOUR_OF_DAY] = hour
        currentCalendar[Calendar.MINUTE] = minute

        // This holds now plus one year. Its instant is copied into gregorianCalendar1 so the hour
        // and minute can be set; for 08:30, the end becomes the same date next year at 08:30.
        val gregorianCalendar = Calendar.getInstance()
        gregorianCalendar.add(Calendar.YEAR, 1)

        val gregorianCalendar1 = Calendar.getInstance()
        gregorianCalendar1.timeInMillis = gregorianCalendar.timeInMillis
        gregorianCalendar1[Calendar.HOUR_OF_DAY] = hour
        gregorianCalendar1[Calendar.MINUTE] = minute
        CalendarUtils.addCalendarEventRemind(this,
            "喝水提醒—FitMind", "喝杯水放松一下", CalendarUtils.remindTimeCalculator(currentCalendar[Calendar.YEAR], currentCalendar[Calendar.MONTH]+1, currentCalendar[Calendar.DAY_OF_MONTH],
                currentCalendar[Calendar.HOUR_OF_DAY], currentCalendar[Calendar.MINUTE]),
            CalendarUtils.remindTimeCalculator(gregorianCalendar1[Calendar.YEAR], gregorianCalendar1[Calendar.MONTH]+1, gregorianCalendar1[Calendar.DAY_OF_MONTH],
                gregorianCalendar1[Calendar.HOUR_OF_DAY], gregorianCalendar1[Calendar.MINUTE]),0,
            object : CalendarUtils.onCalendarRemindListener {
                override fun onSuccess() {

                }

                override fun onFailed(error_code: CalendarUtils.onCalendarRemindListener.Status) {

                }
            })
    }

    /**
     * 获取提醒列表
     */
    private fun getReminds(){
        // Loads the reminder list and the master switch state. onFailed is empty, so a failed load
        // leaves the list empty and the switch as the layout set it.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .waterRemindList
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver<BaseData<DrinkRemindDataBean>>(object : CommonNetCallback<BaseData<DrinkRemindDataBean>> {
                override fun onSuccessed(data: BaseData<DrinkRemindDataBean>?) {
                    if (data != null) {
                        // Sorts with the bean's compareTo before setList, so the adapter starts
                        // with the times in order.
                        data.data.remindList.sortWith { o1, o2 -> o1.compareTo(o2) }
                        adapter.setList(data.data.remindList)
                        // Setting isChecked in code does not reach updateRemind, because the
                        // listener ignores changes that are not pressed. switchStateChange is
                        // therefore called directly.
                        dataBinding.remindSwitch.isChecked = data.data.ifOpen
                        switchStateChange(dataBinding.remindSwitch.isChecked)
                    }
                }

                override fun onFailed(msg: String?) {
                }

            })))
    }

    /**
     * Requests calendar permission, then shows or hides the list controls and adds or deletes a
     * calendar event for each row whose ifClose is true. Neither the views nor the calendar change
     * unless every permission is granted.
     */
    private fun switchStateChange(isChecked: Boolean){
        PermissionCommonUtil.toShowTopDiglog("申请日历权限","用于将喝水提醒写入系统日历")
        XXPermissions.with(this)
            .permission("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    PermissionCommonUtil.dismissTopDialog()
                    if (allGranted){
                        if (isChecked) {
                            dataBinding.remindFixText.setVisibility(View.VISIBLE)
                            dataBinding.delete.setVisibility(View.VISIBLE)
                            dataBinding.recyclerView.setVisibility(View.VISIBLE)
                            dataBinding.addMoreTime.setVisibility(View.VISIBLE)
                            // Only rows with ifClose set to true are written to the calendar; each
                            // one's "HH:mm" time is split into hour and minute.
                            for (index in 0 until adapter.data.size){
                                val bean = adapter.data[index]
                                if (bean.ifClose) {
                                    val split = bean.remindTime.split(":")
                                    addIntoSystem(split[0].toInt(),split[1].toInt())
                                }
                            }
                        } else {
                            // GONE rather than INVISIBLE, so the hidden controls also give up
                            // their layout space.
                            dataBinding.remindFixText.setVisibility(View.GONE)
                            dataBinding.delete.setVisibility(View.GONE)
                            dataBinding.recyclerView.setVisibility(View.GONE)
                            dataBinding.addMoreTime.setVisibility(View.GONE)
                            // Mirrors the add loop, deleting the calendar event of every row whose
                            // ifClose is true.
                            for (index in 0 until adapter.data.size) {
                                val bean = adapter.data[index]
                                if (bean.ifClose) {
                                    val split = bean.remindTime.split(":")
                                    deleteSystemRemind(split[0].toInt(),split[1].toInt())
                                }
                            }
                        }
                    }else{
                        TelbeLiaToast2.show("权限未正常授予")
                    }
                }

                // Same denial handling as the other permission requests: a permanent denial opens
                // the settings page, and any other denial shows a toast.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    PermissionCommonUtil.dismissTopDialog()
                    if (never) {
                        ToastUitls.showShortToast(
                            activity as Context?,
                            converText("被永久拒绝授权，请手动授予定位权限")
                        )
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(activity!!, permissions)
                    } else {
                        ToastUitls.showShortToast(
                            activity as Context?,
                            converText("获取权限失败")
                        )
                    }
                }
            })

    }

}
