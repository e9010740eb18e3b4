/*
 * Shows the user's saved workout templates in a RecyclerView and lets them create one by hand or
 * by QR scan, switch automatic template adding on or off, and act on each template from a bottom
 * sheet. The base class supplies the binding, view model and loadService. List data arrives in
 * onNetworkResponded, which either fills the adapter or swaps in the empty-state page through
 * controlView. Each sheet action uses the clicked adapter position to reach one of four paths. One
 * fetches the detail, turns it into create-schedule JSON with getTemplateJson and opens the
 * training-day picker; one requests a QR image and shows a saveable share dialog; one opens the
 * editor; one deletes after confirmation. Every request goes through the shared Retrofit manager,
 * and its callbacks close the progress dialog before reporting a result.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.base.pagestate.TemplateEmptyCallback
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.activitys.base.AnimateActionBottomTop
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.CreateScheduleInfo
import com.cj.common.bean.fitnessLog.Group
import com.cj.common.bean.fitnessLog.MotionPlanParam
import com.cj.common.bean.fitnessLog.ScheduleActionInfo
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.bean.template.TemplateBean
import com.cj.common.databinding.ScheduleShareDialogBinding
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.decorations.GridSpaceItemDecoration2
import com.cj.common.utils.share.BitmapUtils
import com.example.lib_dialog.util.BaseDialog
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.telbelia.sdb.R
import com.telbelia.sdb.activity.qrcode.ScanQrCodeActivity
import com.telbelia.sdb.databinding.TemplateLayoutBinding
import com.telbelia.sdb.fitnessSchedule.adapter.TemplateAdapter
import com.telbelia.sdb.fitnessSchedule.viewmodel.TemplateViewModel

/**
 * The third type argument is the payload type that the base class hands to onNetworkResponded.
 */
class TemplateActivity : BaseMvvmActivity<TemplateLayoutBinding, TemplateViewModel, List<TemplateBean>>() {

    /**
     * Nullable because it is created in onViewCreated, and click() registers its listeners through
     * safe calls that would do nothing if it were still null.
     */
    private var adapter: TemplateAdapter? = null
    private var remindHour = 19
    private var remindMinute = 30
    private var timeDims: List<Int> = emptyList()

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so repeated calls return the
     * same instance and it survives configuration changes.
     */
    override fun getViewModel(): TemplateViewModel {
        return ViewModelProvider(this).get(TemplateViewModel::class.java)
    }

    /**
     * Supplies the view that loadService targets; controlView later swaps this area for the
     * empty-state page.
     */
    override fun getLoadSirView(): RecyclerView {
        return viewDataBinding.recyclerView
    }

    override fun getLayoutId(): Int {
        return R.layout.template_layout
    }

    /**
     * Order matters here: the adapter must exist before click() runs, otherwise the adapter?.
     * registrations are skipped silently and list items would not respond.
     */
    override fun onViewCreated() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        viewDataBinding.statusBar.titleTv.text = "我的模板"
        //自动添加模板开关状态
        viewModel.autoAddTemplate.observe(this, Observer {
            viewDataBinding.checkBox.isChecked = it
        })

        adapter = TemplateAdapter()

        click()
        setTouchDelegate(viewDataBinding.tips, ConvertUtils.dp2px(10f))
        setTouchDelegate(viewDataBinding.checkBox, ConvertUtils.dp2px(10f))

        viewDataBinding.recyclerView.addItemDecoration(
            GridSpaceItemDecoration2(
                2,
                ConvertUtils.dp2px(10f),
                ConvertUtils.dp2px(10f)
            )
        )
        viewDataBinding.recyclerView.adapter = adapter
        // A status of 1 is only logged; any other value shows the create and scan buttons again
        // after controlView has hidden them for an empty list.
        viewModel.viewStatusLiveData.observe(this, Observer {
            LogUtils.showCoutomMessage(TAG, "viewStatusLiveData=" + it)
            if (it == 1) {
                LogUtils.showCoutomMessage(TAG, "viewStatusLiveData...loadService=" + loadService)
            } else {
                viewDataBinding.addTemplate.visibility = View.VISIBLE
                viewDataBinding.scan.visibility = View.VISIBLE
            }
        })
    }

    /**
     * A null list is ignored entirely. An empty list shows the empty page, and any other list
     * replaces the adapter contents through setList.
     */
    override fun onNetworkResponded(dataList: List<TemplateBean>?, isDataUpdated: Boolean) {
        LogUtils.showCoutomMessage(TAG, "dataList = " + dataList)
        if (dataList != null) {
            if (dataList.isNullOrEmpty()) {
                controlView()
            } else {
                adapter?.setList(dataList)
            }
        }
    }

    /**
     * Does nothing without a loadService. Otherwise it shows TemplateEmptyCallback and makes its
     * empty_tv text open a two-choice bottom dialog.
     */
    private fun controlView() {
        if (loadService != null) {
            val callback = TemplateEmptyCallback()
            loadService.showCallback(callback.javaClass)
            loadService.loadLayout.findViewById<TextView>(R.id.empty_tv)
                .setOnClickListener {
                    DialogCenterFactory(activity as FragmentActivity).showBottomDialog(
                        activity as FragmentActivity, "手动创建", "扫码创建", object : LeftClickListener {
                            override fun click() {
                                // performClick runs the listener even while the button is GONE, so
                                // the empty page reuses the same create and scan handlers as the
                                // header buttons.
                                viewDataBinding.addTemplate.performClick()
                            }
                        }, object : RightClickListener {
                            override fun click() {
                                viewDataBinding.scan.performClick()
                            }
                        })
                }
            // Hiding the header buttons leaves the empty page as the only entry point until
            // viewStatusLiveData reports a value other than 1.
            viewDataBinding.addTemplate.visibility = View.GONE
            viewDataBinding.scan.visibility = View.GONE
        }
    }

    private fun click() {
        viewDataBinding.statusBar.back.setOnClickListener {
            finish()
        }
        //更多点击
        adapter?.addChildClickViewIds(R.id.more)
        adapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.more) {
                showEditDialog(position)
            }
        }
        //模板跳转
        adapter?.setOnItemClickListener { _, _, position ->
            val intent =
                Intent(
                    this,
                    ScheduleDetailsActivity::class.java
                )
            intent.putExtra("planId", this.adapter?.data?.get(position)?.id)
            LogUtils.showCoutomMessage(
                TAG,
                "planId = " + this.adapter?.data?.get(position)?.id
            )
            intent.putExtra("currentTime", System.currentTimeMillis())
            intent.putExtra("completed", false)
            intent.putExtra("train", false)
            intent.putExtra("type", 1)
            ActivityUtils.startActivity(intent)
        }

        //创建
        viewDataBinding.addTemplate.setOnClickListener {
            val intent1 = Intent(this, CreateSchedulePlanActivity::class.java)
            intent1.putExtra("type", 1)
            startActivity(intent1)
        }
        //开启关闭
        viewDataBinding.tips.setOnClickListener {
            // The label toggles the box from code, so the box's own listener skips it (not
            // pressed) and this handler sends the request itself. Either way, each tap produces
            // exactly one changeAutoState call.
            viewDataBinding.checkBox.isChecked = !viewDataBinding.checkBox.isChecked
            LogUtils.showCoutomMessage(TAG, "选中？= " + viewDataBinding.checkBox.isChecked)
            changeAutoState(viewDataBinding.checkBox.isChecked)
        }
        viewDataBinding.scan.setOnClickListener {
            val intent = Intent(this, ScanQrCodeActivity::class.java)
            intent.putExtra("type", 1)
            openActivity(intent, AnimateActionBottomTop())
        }
        //计划开关按钮
        viewDataBinding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                LogUtils.showCoutomMessage(TAG, "选中？= " + isChecked)
                changeAutoState(isChecked)
            }
        }
    }

    /**
     * Sends the new switch state to the server. A non-zero code or a failed call only shows a
     * toast; the checkbox keeps whatever state the user set.
     */
    private fun changeAutoState(isAuto: Boolean) {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .changeAutoTemplate(isAuto)
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object :
                CommonNetCallback<BaseData<String>> {
                override fun onSuccessed(baseBean: BaseData<String>) {
                    dismissEasyDialog()
                    if (baseBean.code != 0) {
                        showToast(baseBean.message)
                    }
                }

                override fun onFailed(msg: String) {
                    dismissEasyDialog()
                    showToast(msg)
                }
            })))
    }

    /**
     * Builds a full-width bottom sheet with four actions. Each action captures position and reads
     * adapter.data at that index when it is clicked.
     */
    private fun showEditDialog(position: Int) {
        CustomDialog.build(this, R.layout.dialog_template_edit_layout) { dialog, view ->
            val oneLayout = view.findViewById<LinearLayoutCompat>(R.id.oneLayout)
            val twoLayout = view.findViewById<LinearLayoutCompat>(R.id.twoLayout)
            val threeLayout = view.findViewById<LinearLayoutCompat>(R.id.threeLayout)
            val fourLayout = view.findViewById<LinearLayoutCompat>(R.id.fourLayout)
            val cancel = view.findViewById<TextView>(R.id.tv_cancel)
            cancel.setOnClickListener {
                dialog.doDismiss()
            }
            // Debounced through AntiShakeUtils. The sheet is not dismissed here: getTemplateDetail
            // closes it when the response arrives.
            oneLayout.setOnClickListener {
                if (!AntiShakeUtils.isInvalidClick(it)) {
                    val bean = if (adapter != null && adapter!!.data != null) {
                        adapter!!.data[position]
                    } else {
                        null
                    }
                    showEasyDialog()
                    getTemplateDetail(bean?.id.toString(), dialog)
                }
            }
            // Closes the sheet right after starting the request. The sheet is still passed on so a
            // successful save can dismiss it as well.
            twoLayout.setOnClickListener {
                if (!AntiShakeUtils.isInvalidClick(it)) {
                    val bean = if (adapter != null && adapter!!.data != null) {
                        adapter!!.data[position]
                    } else {
                        null
                    }
                    getQrCode(dialog, bean?.id!!)
                    dialog.doDismiss()
                }
            }
            // Opens the create screen in edit mode for this template's id; unlike the first two
            // actions, this one is not debounced.
            threeLayout.setOnClickListener {
                val intent = Intent(this, CreateSchedulePlanActivity::class.java)
                intent.putExtra("type", 1)
                val bean = if (adapter != null && adapter!!.data != null) {
                    adapter!!.data[position]
                } else {
                    null
                }
                intent.putExtra("planId", bean?.id!!)
                intent.putExtra("isEditor", true)
                startActivity(intent)
                dialog.doDismiss()
            }
            // Only a confirm listener is supplied; it calls deleteTemplate with this position and
            // with the sheet, so the sheet can close after a successful delete.
            fourLayout.setOnClickListener {
                DialogCenterFactory(this).showConfirmDialog(
                    "取消",
                    "确定",
                    "确定删除该模板？删除后模板不可恢复,已安排到计划的,计划仍可正常使用",
                    0,
                    null,
                    object : RightClickListener {
                        override fun click() {
                            deleteTemplate(position, dialog)
                        }
                    }
                )
            }
        }.setCancelable(true).setAlign(BaseDialog.ALIGN.BOTTOM)
            .setWidthRadio(1.0f).show()
    }

    /**
     * Closes both the sheet and the progress dialog on success and on failure. id must be the
     * decimal text of an int because it is converted back with toInt for the next screen.
     */
    private fun getTemplateDetail(id: String, customDialog: CustomDialog) {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .getTepmlateDetail(id)
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object :
                CommonNetCallback<BaseData<ScheduleInfo>> {
                override fun onSuccessed(baseBean: BaseData<ScheduleInfo>) {
                    customDialog.doDismiss()
                    dismissEasyDialog()
                    // Code 0 means success. Only then is the detail converted into the
                    // create-schedule JSON that the training-day picker receives under
                    // createSchedule.
                    if (baseBean.code == 0) {
                        val intent = Intent(
                            this@TemplateActivity,
                            ScheduleSelectTrainingDayActivity::class.java
                        )
                        intent.putExtra("createSchedule", getTemplateJson(baseBean.data))
                        intent.putExtra("type", 1)
                        intent.putExtra("id", id.toInt())
                        ActivityUtils.startActivity(intent)
                    } else {
                        showToast(baseBean.message)
                    }
                }

                override fun onFailed(msg: String) {
                    customDialog.doDismiss()
                    dismissEasyDialog()
                    showToast(msg)
                }
            })))
    }

    /**
     * Flattens the template's three sections into one Group list: function groups first in server
     * order, then warm-up, then stretch. Each Group's actList holds one inner list per motion
     * group. For example, a function group with motion groups of 3 and 1 actions becomes a single
     * Group whose inner lists have sizes 3 and 1. The action objects are modified in place, not
     * copied.
     */
    private fun getTemplateJson(scheduleInfo: ScheduleInfo): String {
        val groupList: MutableList<Group> = ArrayList()

        //fun
        val groupInfoList = scheduleInfo.motionPlanV3Param?.trainingGroup
        // Every function group is added, even one with no motion groups, which then gets an empty
        // actList. Warm-up and stretch are added only when they have entries.
        groupInfoList?.forEach { groupInfo ->
            val group = Group(ArrayList(), groupInfo.funcGroupName, "FUNCTION")
            group.actList = ArrayList<ArrayList<ScheduleActionInfo>>().also { list ->
                groupInfo.motionGroupV3DO?.forEach { motionGroupV3DO ->
                    list.add(ArrayList<ScheduleActionInfo>().also { scheduleActionInfoList ->
                        motionGroupV3DO.actList.forEach {
                            // A plain inner list carries no fields, so the group's set count and
                            // rest times are copied onto every action it contains.
                            it.groupNum = motionGroupV3DO.groupNum
                            it.interGroupRest = motionGroupV3DO.interGroupRest
                            it.afterGroupRest = motionGroupV3DO.afterGroupRest
                            scheduleActionInfoList.add(it)
                        }
                    })
                }
            }
            groupList.add(group)
        }

        //warmUp
        scheduleInfo.motionPlanV3Param?.warmUpGroup?.let {
            it.motionGroupV3DO?.let { motionGroupV3DOList ->
                if (motionGroupV3DOList.isNotEmpty()) {
                    val group = Group(ArrayList(), "热身", "WARM_UP")
                    group.actList = ArrayList<ArrayList<ScheduleActionInfo>>().also { list ->
                        motionGroupV3DOList.forEach { motionGroupV3DO ->
                            list.add(ArrayList<ScheduleActionInfo>().also { scheduleActionInfoList ->
                                motionGroupV3DO.actList.forEach {
                                    it.groupNum = motionGroupV3DO.groupNum
                                    it.interGroupRest = motionGroupV3DO.interGroupRest
                                    it.afterGroupRest = motionGroupV3DO.afterGroupRest
                                    scheduleActionInfoList.add(it)
                                }
                            })
                        }
                    }
                    groupList.add(group)
                }
            }
        }

        //stretch
        scheduleInfo.motionPlanV3Param?.stretchGroup?.let {
            it.motionGroupV3DO?.let { motionGroupV3DOList ->
                if (motionGroupV3DOList.isNotEmpty()) {
                    val group = Group(ArrayList(), "拉伸", "STRETCH")
                    group.actList = ArrayList<ArrayList<ScheduleActionInfo>>().also { list ->
                        motionGroupV3DOList.forEach { motionGroupV3DO ->
                            list.add(ArrayList<ScheduleActionInfo>().also { scheduleActionInfoList ->
                                motionGroupV3DO.actList.forEach {
                                    it.groupNum = motionGroupV3DO.groupNum
                                    it.interGroupRest = motionGroupV3DO.interGroupRest
                                    it.afterGroupRest = motionGroupV3DO.afterGroupRest
                                    scheduleActionInfoList.add(it)
                                }
                            })
                        }
                    }
                    groupList.add(group)
                }
            }
        }


        // Missing plan fields fall back to empty strings, a fixed default name and canShare false.
        // The null and 0 arguments are passed as they stand.
        val motionPlanParam = MotionPlanParam(
            groupList,
            scheduleInfo.motionPlanV3Param?.planImg ?: "",
            scheduleInfo.motionPlanV3Param?.planName ?: "模板",
            scheduleInfo.motionPlanV3Param?.canShare ?: false,
            scheduleInfo.motionPlanV3Param?.planNote ?: "",
            scheduleInfo.motionPlanV3Param?.planVideoUrl,
            null,
            scheduleInfo.motionPlanV3Param?.warmUpNote ?: "",
            0,
            scheduleInfo.motionPlanV3Param?.planId
        )

        // If the server leaves the reminder unset it defaults to 19:30, and missing timeDims
        // become an empty list.
        return GsonUtils.toJson(
            CreateScheduleInfo(
                motionPlanParam,
                scheduleInfo.remindHour ?: 19,
                scheduleInfo.remindMinute ?: 30,
                scheduleInfo.scheduleId,
                scheduleInfo.timeDims ?: ArrayList()
            )
        )
    }

    /**
     * Looks up the template id at position before sending the request. The sheet is dismissed only
     * after a successful delete, so on any error it stays open.
     */
    fun deleteTemplate(position: Int, customDialog: CustomDialog) {
        showEasyDialog()
        val intValue = (if (adapter != null && adapter!!.data != null) {
            adapter!!.data[position]
        } else {
            null
        })?.id!!
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .deleteTemplate(intValue)
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object :
                CommonNetCallback<BaseData<String>> {
                override fun onSuccessed(baseBean: BaseData<String>) {
                    dismissEasyDialog()
                    if (baseBean.code == 0) {
                        showToast("删除成功")
                        // The row is removed from the adapter data before notifyItemRemoved, so
                        // the adapter's count already matches when the RecyclerView animates the
                        // removal.
                        adapter?.data?.removeAt(position)
                        adapter?.notifyItemRemoved(position)
                        // Deleting the last template switches to the empty page, the same way an
                        // empty first load does.
                        if (adapter != null && adapter!!.data != null && adapter!!.data.isEmpty()) {
                            controlView()
                        }
                        customDialog.doDismiss()
                    } else {
                        showToast(baseBean.message)
                    }
                }

                override fun onFailed(msg: String) {
                    dismissEasyDialog()
                    showToast(msg)
                }
            })))

    }

    /**
     * Shows the progress dialog, then requests a QR image for the template. The returned string is
     * handed to Glide as the image source for the share dialog.
     */
    private fun getQrCode(customDialog: CustomDialog, id: Int) {
        showEasyDialog()
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .getPlanTemplateQRCode(
                id.toString()
            ).compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object :
                CommonNetCallback<BaseData<String>> {
                override fun onSuccessed(baseBean: BaseData<String>) {
                    dismissEasyDialog()
                    if (baseBean.code == 0) {
                        val binding = DataBindingUtil.bind<ScheduleShareDialogBinding>(
                            LayoutInflater.from(activity)
                                .inflate(R.layout.schedule_share_dialog, null, false)
                        )!!
                        binding.prompt.text = "模板二维码"
                        Glide.with(binding.qrcode).load(baseBean.data)
                            .into(binding.qrcode)
                        // The dialog cannot be cancelled and takes 75% of the width, so it closes
                        // only through the close button or a successful save.
                        CustomDialog.build(activity as FragmentActivity, binding.root) { dialog: CustomDialog, _ ->
                            binding.save.setOnClickListener {
                                // Before the capture, the save button is hidden and the tip is
                                // switched to scan instructions, so the saved image shows the
                                // instructions and no button. Both are restored immediately
                                // afterwards for the on-screen view.
                                binding.save.visibility = View.GONE
                                binding.tips2.text =
                                    "在FitMind APP模板首页点击“扫一扫”按钮扫描该二维码即可获得该模板"
                                val bitmap = BitmapUtils.getBitmapMeasure(binding.mainView)
                                binding.save.visibility = View.VISIBLE
                                binding.tips2.text =
                                    "保存二维码后可分享给别人，在模板首页点击“扫一扫”按钮扫码改二维码即可获得该计划。"
                                if (bitmap != null) {
                                    // save2Album returns null when the image cannot be written; in
                                    // that case a failure toast is shown and the dialog stays
                                    // open.
                                    val path =
                                        ImageUtils.save2Album(bitmap, "FidMind", Bitmap.CompressFormat.PNG)
                                    if (path != null) {
                                        TelbeLiaToast2.show("保存完成")
                                        dialog.doDismiss()
                                        customDialog.doDismiss()
                                    } else {
                                        TelbeLiaToast2.show("保存失败")
                                    }
                                }
                            }
                            // Sets the initial on-screen tip; the save handler briefly replaces it
                            // only while the bitmap is drawn.
                            binding.tips2.text =
                                "保存二维码后可分享给别人，在模板首页点击“扫一扫”按钮扫码改二维码即可获得该计划。"
                            binding.close.setOnClickListener {
                                dialog.doDismiss()
                            }
                        }.setCancelable(false).setFullScreen(false).setWidthRadio(0.75f).show()
                    } else {
                        showToast(baseBean.message)
                    }
                }

                override fun onFailed(msg: String) {
                    dismissEasyDialog()
                    showToast(msg)
                }
            })))
    }



}
