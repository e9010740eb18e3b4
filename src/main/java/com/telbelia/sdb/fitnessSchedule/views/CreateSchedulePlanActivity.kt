/*
 * Drives a screen that builds a fitness plan (type 0) or a template (type 1), either new or being
 * edited, from two reorderable lists of motion groups: warm-up and training. Intent extras set up
 * the view model and the title, and onNetworkResponded fills the lists, reminder time, note, cover
 * and an optional muted video preview from the loaded ScheduleInfo. Actions picked elsewhere
 * arrive as JSON on the event bus and are appended to whichever tab selectGroup names. Finishing
 * flattens both lists into a CreateScheduleInfo, which either goes to the training-day screen or
 * is sent to the template create or update endpoint. Watch time counted while the video plays is
 * reported in onDestroy.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.mananger.MyApplication
import com.cj.base.oss.OssService
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.dumbbell.ActionActBean
import com.cj.common.bean.fitnessLog.CreateScheduleInfo
import com.cj.common.bean.fitnessLog.Group
import com.cj.common.bean.fitnessLog.MotionPlanParam
import com.cj.common.bean.fitnessLog.ScheduleActionInfo
import com.cj.common.bean.fitnessLog.ScheduleGroupInfo
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.bean.fitnessLog.ScheduleMotionGroupInfo
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.ImageFileCropEngine
import com.cj.common.utils.TelbeliaProgressUtil
import com.cj.common.utils.TelbeliaToast
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.utils.permission.PermissionCommonUtil
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.telbelia.sdb.R
import com.telbelia.sdb.activity.dumbell.action.ActionActivity
import com.telbelia.sdb.databinding.ActivityCreateSchedulePlanBinding
import com.telbelia.sdb.fitnessSchedule.adapter.EditorChangeListener
import com.telbelia.sdb.fitnessSchedule.adapter.ScheduleEditorGroupAdapter
import com.telbelia.sdb.fitnessSchedule.viewmodel.CreateScheduleViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem

/**
 * ScheduleInfo is the data type the base activity hands to onNetworkResponded; the binding and the
 * view model come from getLayoutId and getViewModel.
 */
class CreateSchedulePlanActivity : BaseMvvmActivity<ActivityCreateSchedulePlanBinding,CreateScheduleViewModel,ScheduleInfo>() {

    /**
     * Read from the intent in getViewModel and passed to the view model. It is sent in several
     * MotionPlanParam fields and, when non-zero, becomes the template id in updateTemplate; 0
     * means no plan id.
     */
    private var planId = 0
    /**
     * When true, planId is also sent in the MotionPlanParam slot that is otherwise null.
     */
    private var isQrCode = false
    /**
     * Chooses the edit or create title, whether scheduleId goes into CreateScheduleInfo, and, for
     * templates, whether the update or the create endpoint is called.
     */
    private var isEditor = false
    /**
     * 0 builds a plan that continues to the training-day screen; 1 builds a template that is saved
     * directly. Any other value leaves the title as laid out and takes the template path in
     * goToSelectTrainingDay.
     */
    private var type = 0
    /**
     * Both lists use the same adapter class. Each item is a ScheduleMotionGroupInfo, and its
     * actList and groupNum feed the summary counts.
     */
    private lateinit var mWarmUpAdapter: ScheduleEditorGroupAdapter
    private lateinit var mActionAdapter: ScheduleEditorGroupAdapter
    /**
     * Either "train" or "warmUp", set only by selectTrainGroup and selectWarmUpGroup. It is read
     * when picked actions arrive, so results go to the tab that is open at that moment.
     */
    private var selectGroup:String = "train"
    /**
     * Default names sent as the Group names. Loaded data replaces them with its funcGroupName, but
     * only when that group has content.
     */
    private var trainGroupName = "训练计划"
    private var warmUpGroupName = "热身"
    /**
     * Replaced wholesale only when loaded data carries a non-null timeDims. Otherwise it stays
     * empty and is passed unchanged to CreateScheduleInfo.
     */
    private val timeDims: MutableList<Int> = mutableListOf()
    /**
     * The defaults of 19 and 30 are kept when nothing is loaded and are restored when the loaded
     * reminder fields are null.
     */
    private var remindHour = 19
    private var remindMinute = 30
    /**
     * The committed note that is sent to the server. It changes only when the note dialog's
     * confirm button is pressed.
     */
    private var planNote = ""
    /**
     * Live text of the note dialog, updated on every keystroke. Reopening the dialog shows the
     * last typed text even if that text was cancelled.
     */
    var planNoteTem = ""

    /**
     * Starts from the "scheduleId" extra and is replaced by a loaded non-zero id. It is sent only
     * when isEditor is true.
     */
    private var scheduleId = 0
    private var videoId = 0
    private var canShare:Boolean? = null
    /**
     * Counts timer ticks while playIng is true; postVideoProgress divides it by videoDduration.
     */
    private var videoTime = 0 // 当前播放的视频时长
    /**
     * Captured when the activity object is constructed and sent unchanged with the progress
     * report.
     */
    private val startTime = System.currentTimeMillis() // 开始观看时间
    /**
     * Set from the player when a video is prepared. It stays 0 when no video was ever prepared,
     * and onDestroy then skips the progress report.
     */
    private var videoDduration = 0      // 视频总时长
    /**
     * Switched on and off by the player callbacks in playerTime; the timer counts only while it is
     * true.
     */
    private var playIng = false         // 是否正在播放视频
    private lateinit var mService: OssService
    /**
     * Subscription of the watch-time timer, disposed in onDestroy.
     */
    private var videoDisposable: Disposable? = null
    private var planVideoUrl:String? = null // 方案链接
    /**
     * Subscription of the first-frame decode. It is disposed before every new decode and in
     * onDestroy, so an earlier decode cannot set the thumbnail later.
     */
    private var frameDisposable: Disposable? = null
    /**
     * Reads the extras before the view model exists because the factory needs them in the
     * constructor. As a side effect it stores them in the fields that the rest of the screen
     * reads.
     */
    override fun getViewModel(): CreateScheduleViewModel {
        planId = intent.getIntExtra("planId",0)
        isQrCode = intent.getBooleanExtra("isQrCode",false)
        isEditor = intent.getBooleanExtra("isEditor",false)
        type = intent.getIntExtra("type",0)
        // The factory ignores which class is asked for and always builds CreateScheduleViewModel.
        // The cast throws if any other class is requested.
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return modelClass.cast(CreateScheduleViewModel(planId,isQrCode,type))!!
            }
        }).get(CreateScheduleViewModel::class.java)
    }



    override fun getLayoutId()= R.layout.activity_create_schedule_plan
    override fun getLoadSirView(): View {
        return viewDataBinding.scrollView
    }




    private var editorPosition = -1

    /**
     * The adapters are built before the event-bus observers are registered, because those
     * observers append to the adapters. The player callback is attached here, before any video is
     * set up in onNetworkResponded.
     */
    override fun onViewCreated() {
       initView()
       initAdapter()
       initWarmUpAdapter()
       initGroupChange()
       initViewClick()
       initEventBus()
        playerTime()
    }

    private fun initView() {
        BarUtils.setStatusBarColor(this,Color.TRANSPARENT)
        // Pushes the title bar below the transparent status bar so the two do not overlap.
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.clTitle)

        // Taken from the intent now. A non-zero id from loaded data replaces it later.
        scheduleId = intent.getIntExtra("scheduleId",0)

        type = intent.getIntExtra("type",0)
        // Picks the plan or template title and the edit or create wording. Any other type keeps
        // the title from the layout.
        when(type) {
            0 -> {
                viewDataBinding.tvTitle.text = if(isEditor) "修改健身计划" else "创建健身计划"
            }
            1 -> {
                viewDataBinding.tvTitle.text = if(isEditor) "修改模板" else "创建模板"
            }
        }

        mService = MyApplication.getInstance().ossService
        mService.setCallbackAddress("")

        // Every cover change, whether from an upload or from loaded data, reloads the image. A
        // null or failing URL shows the default cover drawable, cropped with 20 px rounded
        // corners.
        viewModel.coverImgUrl.observe(this) {
            Glide.with(this).load(it).placeholder(R.drawable.ic_schedule_create_default).error(R.drawable.ic_schedule_create_default)
                .transform(CenterCrop(),RoundedCorners(20))
                .into(viewDataBinding.ivCover)
        }



    }

    /**
     * All observers are bound to this activity's lifecycle, so they stop when it is destroyed.
     */
    private fun initEventBus() {
      // Any post on this key closes the screen, including the posts made after a successful
      // template create or update below.
      LiveEventBus.get("createFitness",String::class.java).observe(this) {
         finish()
      }
        // The payload is a JSON array of ActionActBean. It goes to the warm-up list or the
        // training list according to the tab selected when the event is delivered.
        LiveEventBus.get("scheduleEditorCompaleteNew",String::class.java).observe(this) {
            if(StringUtils.equals(selectGroup,"warmUp")) {
                addWarmUpData(it)
            } else {
                addData(it)
            }
        }
        LiveEventBus.get("scheduleEditorCompalete",String::class.java).observe(this) {

            val editorGroup = it
            val type = object : TypeToken<List<ScheduleMotionGroupInfo>>(){}.type
            val list = GsonUtils.fromJson<List<ScheduleMotionGroupInfo>>(editorGroup,type)
            for (item in list) {
                val num = item.groupNum
            }

        }

        // The payload is a JSON object with "warmUp", "stretch" and "note" keys. A missing key
        // gives an empty string from optString, and Gson parses an empty string to null, so null
        // is posted for that list.
        LiveEventBus.get("warmUpEditorCompalete",String::class.java).observe(this) {
            val json = JSONObject(it)
            val warmUp = json.optString("warmUp") // 热身
            val type = object : TypeToken<List<ScheduleMotionGroupInfo>>(){}.type
            val warmUpList = GsonUtils.fromJson<MutableList<ScheduleMotionGroupInfo>>(warmUp,type)
            viewModel.warmUpGroup.postValue(warmUpList)
            val strech =  json.optString("stretch")
            val stetchList = GsonUtils.fromJson<MutableList<ScheduleMotionGroupInfo>>(strech,type)
            viewModel.stretchGroup.postValue(stetchList)

            val warmUpNote = json.optString("note")
            viewModel.warmUpNote.postValue(warmUpNote)

        }
    }


    /**
     * Sets up the warm-up list with drag reordering and per-row delete. Every data change goes
     * through checkWarmUp so that the tab's action and group counts follow the list.
     */
    private fun initWarmUpAdapter() {
        mWarmUpAdapter = ScheduleEditorGroupAdapter()
        viewDataBinding.rvWarmUp.layoutManager = LinearLayoutManager(this)

        val dragListener: OnItemDragListener = object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {

            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
            }

            // Reordering is not observed through onItemRangeMoved, so this full refresh is what
            // makes the observer recount after a drag.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                mWarmUpAdapter.notifyDataSetChanged()
            }
        }
        viewDataBinding.rvWarmUp.adapter = mWarmUpAdapter
        mWarmUpAdapter.draggableModule.isDragEnabled = true
        mWarmUpAdapter.draggableModule.setOnItemDragListener(dragListener)

        // 添加删除
        mWarmUpAdapter.addChildClickViewIds(R.id.iv_delete)
        mWarmUpAdapter.setOnItemChildClickListener { adapter, view, position ->

                when (view?.id) {
                    R.id.iv_delete-> {
                            // Removing the row fires onItemRangeRemoved, which recomputes the
                            // counts.
                            mWarmUpAdapter.removeAt(position)
                    }
                }
        }

        // Called by the adapter when a row's values are edited, so the counts follow edits that
        // are not structural changes.
        mWarmUpAdapter.setEditorChangeListener(object : EditorChangeListener {
            override fun onChange() {
                checkWarmUp()
            }
        })

        // Covers full changes such as setList, appends such as addData, and removals, so each of
        // these updates the summary.
        mWarmUpAdapter.registerAdapterDataObserver(object : AdapterDataObserver(){
            override fun onChanged() {
                checkWarmUp()
                super.onChanged()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                checkWarmUp()
                super.onItemRangeInserted(positionStart, itemCount)

            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                checkWarmUp()
                super.onItemRangeRemoved(positionStart, itemCount)
            }

        })
    }

    /**
     * Same setup as the warm-up list. Here checkTrain also recolours the finish button according
     * to whether the training list has any rows.
     */
    private fun initAdapter() {
        mActionAdapter = ScheduleEditorGroupAdapter()
        viewDataBinding.rvTrain.layoutManager = LinearLayoutManager(this)

        val dragListener: OnItemDragListener = object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {

            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {

            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                mActionAdapter.notifyDataSetChanged()
            }
        }
        viewDataBinding.rvTrain.adapter = mActionAdapter

        mActionAdapter.draggableModule.isDragEnabled = true

        mActionAdapter.draggableModule.setOnItemDragListener(dragListener)

        // 添加删除
        mActionAdapter.addChildClickViewIds(R.id.iv_delete)
        mActionAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view?.id) {
                R.id.iv_delete-> {
                    mActionAdapter.removeAt(position)
                }
            }
        }

        mActionAdapter.setEditorChangeListener(object : EditorChangeListener {
            override fun onChange() {
                checkTrain()
            }
        })



        mActionAdapter.registerAdapterDataObserver(object : AdapterDataObserver(){
            override fun onChanged() {
                checkTrain()
                super.onChanged()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                checkTrain()
                super.onItemRangeInserted(positionStart, itemCount)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                checkTrain()
                super.onItemRangeRemoved(positionStart, itemCount)
            }

        })
    }






    /**
     * The "isWarm" extra picks the tab that is open first; otherwise the training tab opens.
     */
    private fun initGroupChange() {

        val isWarm = intent.getBooleanExtra("isWarm",false)
        LogUtils.dTag("select_group","isWarm=${isWarm}")
        if(isWarm) {
            selectWarmUpGroup()
        } else {
            selectTrainGroup()
        }
        viewDataBinding.trainGroup.setOnClickListener {
            // AntiShakeUtils drops clicks it judges invalid, so a fast double tap does not run the
            // action twice.
            if(AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            selectTrainGroup()
        }

        viewDataBinding.warmUpGroup.setOnClickListener {
            if(AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            selectWarmUpGroup()
        }


    }

    /**
     * Shows only the training container and moves the highlight background and white text to the
     * training tab. selectWarmUpGroup mirrors this for the warm-up tab.
     */
    private fun selectTrainGroup() {
        selectGroup = "train"
        viewDataBinding.clWarmUpGroup.visibility = View.GONE
        viewDataBinding.clTrainGroup.visibility = View. VISIBLE

        viewDataBinding.trainGroup.setBackgroundResource(R.drawable.round_437df6_bg)
        viewDataBinding.warmUpGroup.setBackgroundColor(Color.TRANSPARENT)
        viewDataBinding.trainName.setTextColor(ContextCompat.getColor(this,R.color.white))
        viewDataBinding.trainGroupNumber.setTextColor(ContextCompat.getColor(this,R.color.white))
        viewDataBinding.warmUpName.setTextColor(ContextCompat.getColor(this,R.color.blue_437DF6))
        viewDataBinding.warmUpGroupNumber.setTextColor(ContextCompat.getColor(this,R.color.blue_437DF6))
    }

    private fun selectWarmUpGroup() {
        selectGroup = "warmUp"
        viewDataBinding.clWarmUpGroup.visibility = View.VISIBLE
        viewDataBinding.clTrainGroup.visibility = View. GONE

        viewDataBinding.warmUpGroup.setBackgroundResource(R.drawable.round_437df6_bg)
        viewDataBinding.trainGroup.setBackgroundColor(Color.TRANSPARENT)
        viewDataBinding.warmUpName.setTextColor(ContextCompat.getColor(this,R.color.white))
        viewDataBinding.warmUpGroupNumber.setTextColor(ContextCompat.getColor(this,R.color.white))
        viewDataBinding.trainName.setTextColor(ContextCompat.getColor(this,R.color.blue_437DF6))
        viewDataBinding.trainGroupNumber.setTextColor(ContextCompat.getColor(this,R.color.blue_437DF6))
    }

    private fun initViewClick() {
        viewDataBinding.ivNote.setOnClickListener {
            if(AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            showPlanNoteDialog()
        }

        viewDataBinding.ivBack.setOnClickListener {
            if(AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            clearNoteFocus()
            onBackPressedDispatcher.onBackPressed()
        }

        // Does nothing while the training list is empty, which matches the grey colour set by
        // checkTrain. goToSelectTrainingDay checks the same condition again.
        viewDataBinding.tvSortComplete.setOnClickListener {
            if(AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            clearNoteFocus()
            if(mActionAdapter.data.isNotEmpty()) {
                goToSelectTrainingDay() // 去训练计划天数
            }

        }

        viewDataBinding.ivBack.setOnClickListener {
            if(AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            onBackPressedDispatcher.onBackPressed()
        }

        viewDataBinding.etName.onFocusChangeListener =
            OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    CommonBuryPointUtil.buryPointData("change_name", "create_schedule", "recording_function")
                }
            }
        viewDataBinding.etName.onFocusChangeListener =
            OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    CommonBuryPointUtil.buryPointData("edit_note", "create_schedule", "recording_function")
                }
            }
        viewDataBinding.ivCover.setOnClickListener {
            if(AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("change_cover", "create_schedule", "recording_function")
            selectCover()
        }

        viewDataBinding.etName.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) { // 获取焦点状态
                CommonBuryPointUtil.buryPointData("change_name", "create_schedule", "recording_function")
            }
        }

        // canCreate becomes true only after loaded data arrives and defaults to false when unset.
        // In that case a confirmation dialog asks before leaving; otherwise the screen closes at
        // once.
        onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                CommonBuryPointUtil.buryPointData("return", "create_schedule", "recording_function")
                val canCreate = viewModel.canCreate.value ?: false
                if(canCreate) {
                    showQuitDialog()
                } else {
                    finish()
                }
            }

        })

        // Both add buttons open the same picker. Where the picked actions land is decided by
        // selectGroup when the result event arrives, not by which button was pressed.
        viewDataBinding.tvAddTrain.setOnClickListener { // 添加训练动作
            if(AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            startAction()
        }

        viewDataBinding.tvAddWarmUp.setOnClickListener {  // 添加热身动作
            if(AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            startAction()
        }

        viewDataBinding.tvClearTrain.setOnClickListener { // 清空训练计划
            if(AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            // Passing null empties the list. The data observer then resets the summary to 0
            // actions and 0 groups.
            mActionAdapter.setList(null)

        }

        viewDataBinding.tvClearWarmUp.setOnClickListener { // 清空热身
            if(AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            mWarmUpAdapter.setList(null)

        }
    }



    /**
     * Menu position 0 picks from the gallery and position 1 takes a photo; both go through a
     * permission request first.
     */
    private fun selectCover() {
        val bottomMenuFragment = BottomMenuFragment(this@CreateSchedulePlanActivity)
        bottomMenuFragment.addMenuItems(MenuItem(converText("相册")))
        bottomMenuFragment.addMenuItems(MenuItem(converText("拍照")))
        bottomMenuFragment.setOnItemClickListener { v, position ->
            when (position) {
                0 -> choosePhotoPermission()
                1 -> takePhotoPermission()
            }
        }
        bottomMenuFragment.show()

    }


    private fun choosePhotoPermission() {

        // On API level 29 and above the request is READ_MEDIA_IMAGES, below it
        // WRITE_EXTERNAL_STORAGE. A top explanation dialog is shown before the request and
        // dismissed in both callbacks.
        val permission: String = if(Build.VERSION.SDK_INT >=29) {
            PermissionCommonUtil.toShowTopDiglog(1)
            Permission.READ_MEDIA_IMAGES
        } else {
            PermissionCommonUtil.toShowTopDiglog(2)
            Permission.WRITE_EXTERNAL_STORAGE
        }
        XXPermissions.with(this)
            .permission(permission)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    PermissionCommonUtil.dismissTopDialog()
                    // With a partial grant the gallery is not opened and only a toast is shown.
                    if (allGranted) {
                        choosePhoto()
                    } else {
                        TelbeLiaToast2.show("权限未正常授予")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    PermissionCommonUtil.dismissTopDialog()
                    // After a permanent denial the app settings permission page is opened so the
                    // user can grant the permission by hand.
                    if (doNotAskAgain) {
                        TelbeLiaToast2.show("被永久拒绝授权，请手动授予权限")
                        XXPermissions.startPermissionActivity(this@CreateSchedulePlanActivity, permissions)
                    } else {
                        TelbeLiaToast2.show("获取权限失败")
                    }
                }
            })
    }

    private fun choosePhoto() {
        // Single selection with a 2:1 crop. Only the cropped file path of the first result is
        // uploaded; an empty result does nothing.
        PictureSelector.create(this)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCropEngine(ImageFileCropEngine().setRatio(2F,1F))
            .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (!result.isEmpty()) {
                        uploadAndAssignImg(result[0].cutPath)
                    }
                }

                override fun onCancel() {}
            })
    }


    private fun takePhotoPermission() {
        PermissionCommonUtil.toShowTopDiglog(0)

        XXPermissions.with(this)
            .permission(Permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    PermissionCommonUtil.dismissTopDialog()
                    if (allGranted) {
                        takePhoto()
                    } else {
                        TelbeLiaToast2.show("权限未正常授予")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    PermissionCommonUtil.dismissTopDialog()
                    if (doNotAskAgain) {
                        TelbeLiaToast2.show("被永久拒绝授权，请手动授予权限")
                        XXPermissions.startPermissionActivity(this@CreateSchedulePlanActivity, permissions)
                    } else {
                        TelbeLiaToast2.show("获取权限失败")
                    }
                }
            })
    }

    /**
     * Same 2:1 crop as the gallery path. The top dialog is dismissed again whether a photo is
     * taken or the camera is cancelled.
     */
    private fun takePhoto() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine(ImageFileCropEngine().setRatio(2F,1F))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    PermissionCommonUtil.dismissTopDialog()
                    if (!result.isEmpty()) {
                        uploadAndAssignImg(result[0].cutPath)
                    }
                }

                override fun onCancel() {
                    PermissionCommonUtil.dismissTopDialog()
                }
            })
    }

    /**
     * 上传图片并且赋值
     * @param imgLocalPath（本地图片路径）
     */
    private fun uploadAndAssignImg(imgLocalPath: String) {
        val file = File(imgLocalPath)
        TelbeliaProgressUtil.showLoading(this)
        // The name is the current user's id, an underscore, the current milliseconds and ".png";
        // for example, user 42 gives 42_<millis>.png.
        val generateFileName = UserInfoManage.getInstance().userClient.id.toString() + "_" + System.currentTimeMillis() + ".png"
        // The storage object key under schedule/plan; the public URL below ends with the same file
        // name.
        val sTempOSSPath = "schedule/plan" + File.separator + generateFileName
        // 存放在阿里云的访问位置
        val uri = "https://oss-bucket.example/schedule/plan/" + generateFileName
        // On success the public URL is posted to coverImgUrl. postValue works from any thread, and
        // the observer in initView then redraws the cover. On failure the converted message is
        // shown, and the loading indicator is hidden in both cases.
        mService.asyncPutImage(sTempOSSPath, file.absolutePath, uri, "HEAD", object : OssService.UploadSucceedListener {
            override fun success() {
                viewModel.coverImgUrl.postValue(uri)
                TelbeliaProgressUtil.hideLoading()
            }

            override fun failed(msg: String) {
                TelbeliaToast.show(this@CreateSchedulePlanActivity, converText(msg), 0)
                TelbeliaProgressUtil.hideLoading()
            }
        })
    }




    /**
     * Opens the action picker in multi-select "add" mode. It does not wait for a result; picked
     * actions are handled by the event-bus observers.
     */
    private fun startAction() {
        val intent = Intent(activity, ActionActivity::class.java)
        intent.putExtra("type","add")
        intent.putExtra("ismult",true)
        startActivity(intent)
    }

    /**
     * A group without motions opens the editor in create mode with only its name. Otherwise the
     * whole group is passed as JSON with isEditor set to true.
     */
    private fun startEditor(groupInfo: ScheduleGroupInfo) {
        // 序列化
        val toJson = GsonUtils.toJson(groupInfo)
        LogUtils.dTag("schedule_log","toJson=${toJson}")
        if (groupInfo.motionGroupV3DO.isNullOrEmpty()) {
            val intent = Intent(this,EditorSchedulePlanActivity::class.java)
            intent.putExtra("groupName",groupInfo.funcGroupName)
            intent.putExtra("isEditor",false)
            ActivityUtils.startActivity(intent)
        } else {
            val intent = Intent(this,EditorSchedulePlanActivity::class.java)
            intent.putExtra("groupName",groupInfo.funcGroupName)
            intent.putExtra("isEditor",true)
            intent.putExtra("scheduleGroupInfo",toJson)
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * Sums the actions and groups of the training list. For example, rows with groupNum 3 and 4
     * and actList sizes 1 and 2 show 3 actions and 7 groups. The finish button is grey when the
     * list is empty and red otherwise.
     */
    private fun checkTrain() {
        LogUtils.dTag("adapter_log","checkCreate")
        if(mActionAdapter.data.isEmpty()) {
            viewDataBinding.tvSortComplete.setTextColor(ContextCompat.getColor(this,R.color.gray_b2b2b2))
            viewDataBinding.trainGroupNumber.text = String.format(Locale.getDefault(),"%1d个动作  %2d组",0,0)
        } else {
            viewDataBinding.tvSortComplete.setTextColor(ContextCompat.getColor(this,R.color.red_f53c59))
            var groupNum = 0
            var actionNum = 0
            for (item in mActionAdapter.data) {
                groupNum = groupNum.plus(item.groupNum)
                actionNum = actionNum.plus(item.actList.size)
            }
            viewDataBinding.trainGroupNumber.text = String.format(Locale.getDefault(),"%1d个动作  %2d组",actionNum,groupNum)
        }
    }

    /**
     * Same sums as checkTrain for the warm-up list, without touching the finish button.
     */
    private fun checkWarmUp() {
        LogUtils.dTag("adapter_log","checkCreate")
        if(mWarmUpAdapter.data.isEmpty()) {
            viewDataBinding.warmUpGroupNumber.text = String.format(Locale.getDefault(),"%1d个动作  %2d组",0,0)
        } else {
            var groupNum = 0
            var actionNum = 0
            for (item in mWarmUpAdapter.data) {
                groupNum = groupNum.plus(item.groupNum)
                actionNum = actionNum.plus(item.actList.size)
            }
            viewDataBinding.warmUpGroupNumber.text = String.format(Locale.getDefault(),"%1d个动作  %2d组",actionNum,groupNum)
        }
    }

    /**
     * When both lists are null the warm-up editor opens in create mode. Otherwise each non-null
     * list is wrapped in a ScheduleGroupInfo with the warm-up or stretch name and zeros; a null
     * list is sent as an empty string.
     */
    private fun startToWarmUpEditor(
        warmUpGroup: List<ScheduleMotionGroupInfo>?,
        stretchGroup: List<ScheduleMotionGroupInfo>?,
    ) {
        if (warmUpGroup == null && stretchGroup == null) {
            val intent = Intent(this, EditorWarmUpPlanActivity::class.java)
            intent.putExtra("isEditor", false)
            ActivityUtils.startActivity(intent)
        } else {
            val warmUpJson = if(warmUpGroup == null) "" else GsonUtils.toJson(
                ScheduleGroupInfo(
                    warmUpGroup,
                    "热身",
                    0,
                    0
                )
            )
            val stretchJson = if(stretchGroup == null) "" else GsonUtils.toJson(
                ScheduleGroupInfo(
                    stretchGroup,
                    "拉伸",
                    0,
                    0
                )
            )
            val intent = Intent(this, EditorWarmUpPlanActivity::class.java)
            intent.putExtra("isEditor", true)
            intent.putExtra("warmUpGroup", warmUpJson)
            intent.putExtra("stretchGroup", stretchJson)
            ActivityUtils.startActivity(intent)
        }

    }

    /**
     * Copies the loaded plan into the screen's fields, lists and views. A null response instead
     * hides the player, shows the cover and zeroes both summaries.
     */
    override fun onNetworkResponded(dataList: ScheduleInfo?, isDataUpdated: Boolean) {

        LogUtils.dTag("create_log","data="+dataList)
        dataList?.let {
            val motionParam = it.motionPlanV3Param
            // A loaded id of 0 keeps the id taken from the intent.
            motionParam?.scheduleId?.toInt()?.let { id ->
                if (id != 0) {
                    scheduleId = id
                }
            }
            videoId = motionParam?.videoId ?: 0
            canShare = motionParam?.canShare
            // Marks the screen as holding content, so from now on the back button asks before
            // leaving.
            viewModel.canCreate.postValue(true)
            planVideoUrl = motionParam?.planVideoUrl
            remindHour = it.remindHour ?:19
            remindMinute = it.remindMinute ?:30
            planNote = motionParam?.planNote ?: ""
            planNoteTem = planNote
            it.timeDims?.let {
                timeDims.clear()
                timeDims.addAll(it)
            }


            // Only the first training group is shown. When the list is empty or absent the adapter
            // does not change and its observer does not fire, so checkTrain is called directly to
            // set the summary.
            motionParam?.trainingGroup?.let {
                if(it.isNotEmpty()) {
                    mActionAdapter.setList(it[0].motionGroupV3DO)
                    trainGroupName = it[0].funcGroupName
                } else {
                    checkTrain()
                }
            } ?: run {
                checkTrain()
            }

            // Same rule for warm-up: an empty or absent group triggers a direct recount, and the
            // group name is replaced only when there are motions.
            motionParam?.warmUpGroup?.let {
                val motionGroupV3DO = it.motionGroupV3DO

                if(motionGroupV3DO.isNullOrEmpty()) {
                    checkWarmUp()
                } else {
                    mWarmUpAdapter.setList(motionGroupV3DO)
                    warmUpGroupName = it.funcGroupName
                }
            } ?: run {
                checkWarmUp()
            }

            viewDataBinding.etName.setText(motionParam?.planName)

            // Official plans hide the cover, name and note controls; any other value, null
            // included, shows them.
            if(motionParam?.isOfficial == true) {
                viewDataBinding.clCover.visibility = View.GONE
                viewDataBinding.clName.visibility = View.GONE
                viewDataBinding.ivNote.visibility = View.GONE
            } else {
                viewDataBinding.clCover.visibility = View.VISIBLE
                viewDataBinding.clName.visibility = View.VISIBLE
                viewDataBinding.ivNote.visibility = View.VISIBLE
            }


            // The preview player appears only for a non-empty video URL. It starts muted, with
            // touch gestures off and the title and back controls hidden.
            if(motionParam?.planVideoUrl.isNullOrEmpty()){
                viewDataBinding.player.visibility = View.GONE
            } else {
                viewDataBinding.player.visibility = View.VISIBLE
                viewDataBinding.player.titleTextView.visibility = View.INVISIBLE
                viewDataBinding.player.backButton.visibility = View.INVISIBLE
                viewDataBinding.player.setAutoFullWithSize(true)
                viewDataBinding.player.setIsTouchWiget(false)
                viewDataBinding.player.setMute(true)
                // 视频第一帧作为封面
                 val imageView = ImageView(this)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // Non-null here because this branch requires a non-empty URL.
                val firstFrameUrl = motionParam?.planVideoUrl!!
                frameDisposable?.dispose()
                // The first frame is decoded on an IO thread and applied on the main thread. The
                // ImageView is set as the thumbnail at once, so the frame appears whenever
                // decoding finishes.
                frameDisposable = Observable.fromCallable { BitmapDrawable(resources, getVideoFirstFrame(firstFrameUrl)) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ drawable ->
                        Glide
                            .with(this)
                            .load(drawable)
                            .into(imageView)
                    }, { e -> e.printStackTrace() })
                viewDataBinding.player.thumbImageView = imageView
                viewDataBinding.player.setShrinkImageRes(R.drawable.ic_video_full_screen)
                viewDataBinding.player.setEnlargeImageRes(R.drawable.ic_video_full_screen)
                // The fullscreen button also forces landscape orientation through showFull.
                viewDataBinding.player.fullscreenButton.setOnClickListener {
                    showFull()
                }

                // The URL is set up with caching on. The watch-time timer is started here, but it
                // counts only while playIng is true.
                viewDataBinding.player.setUp(motionParam?.planVideoUrl,true,"")
                startTimer()
            }

            // Posted last; a null planImg makes the cover observer show the default drawable.
            viewModel.coverImgUrl.postValue(motionParam?.planImg)


        } ?: run {
            viewDataBinding.player.visibility = View.GONE
            viewDataBinding.clCover.visibility = View.VISIBLE
            checkTrain()
            checkWarmUp()
        }

    }


    // 获取视频第一帧
    private fun getVideoFirstFrame(videoUrl: String?): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            // Opens the URL with no extra headers and takes the frame at time 0. Any exception
            // makes the method return null instead of a bitmap.
            retriever.setDataSource(videoUrl, HashMap())
            retriever.getFrameAtTime(0)
        } catch (e: Exception) {
            e.printStackTrace()
            retriever.release()
            null
        } finally {
            retriever.release()
        }
    }


    /**
     * 进入全屏Mode
     */
    private fun showFull() {
        // Switches the player to its fullscreen window and locks the activity to landscape.
        viewDataBinding.player.startWindowFullscreen(this, true, true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun showQuitDialog() {
        val dialogCenterFactory = DialogCenterFactory(this)
        // Confirming closes without saving and continuing keeps the user on the screen; both
        // choices are logged as tracking events.
        dialogCenterFactory.showConfirmDialog("确认退出","继续编辑","未点击页面底部“立即创建”按钮，退出后已编辑内容不会保存",0,{
            CommonBuryPointUtil.buryPointData("exit", "create_schedule", "recording_function")
            finish()
        },{
            CommonBuryPointUtil.buryPointData("continue", "create_schedule", "recording_function")
        })


    }

    /**
     * 添加动作
     * @param data 选中动作的json数据
     */
    private fun addData(data:String) {
        val type = object : TypeToken<ArrayList<ActionActBean>>() {}.type
        val data1 = GsonUtils.fromJson<ArrayList<ActionActBean>>(data, type)
        val listData = ArrayList<ScheduleMotionGroupInfo>()
        for (i in data1) {
            val actList = ArrayList<ScheduleActionInfo>()
            // Null counts as not a combination, because the check compares with true.
            if(i.isCombination == true){
                val subList = i.subMotionActList

                if(subList?.isNotEmpty() == true) {
                    for (son1 in subList) {
                        // Each action gets the fixed defaults shown. Its value is 30 when the unit
                        // is "SECOND" and 8 otherwise, and it is 5F when capacity is true and 0F
                        // otherwise.
                        actList.add(
                            ScheduleActionInfo(
                                null,
                                son1.id ?: 0,
                                son1.actName ?: "",
                                "COMBINE",
                                30,
                                son1.capacity ?: false,
                                3,
                                30,
                                son1.isMerged ?: false,
                                son1.ifCustom ?: false,
                                if (StringUtils.equals(
                                        son1.unit,
                                        "SECOND"
                                    )
                                ) 30 else 8,
                                son1.unit ?: "SECOND",
                                if (son1.capacity == true) 5F else 0F,
                                "",
                                null,
                                actPicPath = son1.actPicPath?:"",
                            instrumentList = arrayListOf()
                            )
                        )
                    }

                    val info = ScheduleMotionGroupInfo(
                        i.actName ?:"",
                        30,
                        30,
                        3,
                        "COMBINE",
                        false,
                        i.isMerged ?: false,
                        actList
                    )
                    listData.add(info)
                }else {
                    actList.add(
                        ScheduleActionInfo(
                            null,
                            i.id ?: 0,
                            i.actName ?: "",
                            "SINGLE",
                            30,
                            i.capacity ?: false,
                            3,
                            30,
                            i.isMerged ?: false,
                            i.ifCustom ?: false,
                            if (StringUtils.equals(
                                    i.unit,
                                    "SECOND"
                                )
                            ) 30 else 8,
                            i.unit ?: "SECOND",
                            if (i.capacity == true) 5F else 0F,
                            "",
                            null,
                            actPicPath = i.actPicPath?:"",
                            instrumentList = arrayListOf()
                        )
                    )

                    val info = ScheduleMotionGroupInfo(
                        i.actName ?:"",
                        30,
                        30,
                        3,
                        "SINGLE",
                        false,
                        i.isMerged ?: false,
                        actList
                    )
                    listData.add(info)
                }

            } else {
                actList.add(
                    ScheduleActionInfo(
                        null,
                        i.id ?: 0,
                        i.actName ?: "",
                        "SINGLE",
                        30,
                        i.capacity ?: false,
                        3,
                        30,
                        i.isMerged ?: false,
                        i.ifCustom ?: false,
                        if (StringUtils.equals(
                                i.unit,
                                "SECOND"
                            )
                        ) 30 else 8,
                        i.unit ?: "SECOND",
                        if (i.capacity == true) 5F else 0F,
                        "", null, actPicPath = i.actPicPath?:"",
                        instrumentList = arrayListOf()
                    )
                )

                val info = ScheduleMotionGroupInfo(
                    i.actName ?:"",
                    30,
                    30,
                    3,
                    "SINGLE",
                    false,
                    i.isMerged ?: false,
                    actList
                )
                listData.add(info)
            }


        }

        // Appends after the existing rows. The insert notice runs checkTrain, so the counts and
        // the finish button update.
        mActionAdapter.addData(listData)

    }

    /**
     * 添加热身动作
     * @param data 选中动作的json数据
     */
    private fun addWarmUpData(data:String) {
        val type = object : TypeToken<ArrayList<ActionActBean>>() {}.type
        val data1 = GsonUtils.fromJson<ArrayList<ActionActBean>>(data, type)
        val listData = ArrayList<ScheduleMotionGroupInfo>()
        for (i in data1) {
            val actList = ArrayList<ScheduleActionInfo>()
            if(i.isCombination == true){
                val subList = i.subMotionActList

                if(subList?.isNotEmpty() == true) {
                    for (son1 in subList) {
                        actList.add(
                            ScheduleActionInfo(
                                null,
                                son1.id ?: 0,
                                son1.actName ?: "",
                                "COMBINE",
                                30,
                                son1.capacity ?: false,
                                3,
                                30,
                                son1.isMerged ?: false,
                                son1.ifCustom ?: false,
                                if (StringUtils.equals(
                                        son1.unit,
                                        "SECOND"
                                    )
                                ) 30 else 8,
                                son1.unit ?: "SECOND",
                                if (son1.capacity == true) 5F else 0F,
                                "",
                                null,
                                actPicPath = son1.actPicPath?:"",
                                instrumentList = arrayListOf()
                            )
                        )
                    }

                    val info = ScheduleMotionGroupInfo(
                        i.actName ?:"",
                        30,
                        30,
                        3,
                        "COMBINE",
                        false,
                        i.isMerged ?: false,
                        actList
                    )
                    listData.add(info)
                }else {
                    actList.add(
                        ScheduleActionInfo(
                            null,
                            i.id ?: 0,
                            i.actName ?: "",
                            "SINGLE",
                            30,
                            i.capacity ?: false,
                            3,
                            30,
                            i.isMerged ?: false,
                            i.ifCustom ?: false,
                            if (StringUtils.equals(
                                    i.unit,
                                    "SECOND"
                                )
                            ) 30 else 8,
                            i.unit ?: "SECOND",
                            if (i.capacity == true) 5F else 0F,
                            "",
                            null,
                            actPicPath = i.actPicPath?:"",
                            instrumentList = arrayListOf()
                        )
                    )

                    val info = ScheduleMotionGroupInfo(
                        i.actName ?:"",
                        30,
                        30,
                        3,
                        "SINGLE",
                        false,
                        i.isMerged ?: false,
                        actList
                    )
                    listData.add(info)
                }

            } else {
                actList.add(
                    ScheduleActionInfo(
                        null,
                        i.id ?: 0,
                        i.actName ?: "",
                        "SINGLE",
                        30,
                        i.capacity ?: false,
                        3,
                        30,
                        i.isMerged ?: false,
                        i.ifCustom ?: false,
                        if (StringUtils.equals(
                                i.unit,
                                "SECOND"
                            )
                        ) 30 else 8,
                        i.unit ?: "SECOND",
                        if (i.capacity == true) 5F else 0F,
                        "",
                        null,
                        actPicPath = i.actPicPath?:"",
                        instrumentList = arrayListOf()
                    )
                )

                val info = ScheduleMotionGroupInfo(
                    i.actName ?:"",
                    30,
                    30,
                    3,
                    "SINGLE",
                    false,
                    i.isMerged ?: false,
                    actList
                )
                listData.add(info)
            }


        }

        // Appending fires onItemRangeInserted, which runs checkWarmUp.
        mWarmUpAdapter.addData(listData)

    }

    /**
     * Builds the request from the current lists. The warm-up group is added only if it has rows
     * and always comes before the training group, which is required.
     */
    private fun goToSelectTrainingDay() {
        val trainData = mActionAdapter.data
        if(trainData.isEmpty()) return

        val groups = mutableListOf<Group>()
        if (mWarmUpAdapter.data.isNotEmpty()) {
            // Each action takes its row's groupNum and rest values. run returns the same object,
            // so the actions held by the adapter are changed in place as well.
            val list = mWarmUpAdapter.data.map { group ->
                group.actList.map {
                    it.run {
                        groupNum = group.groupNum
                        interGroupRest = group.interGroupRest
                        afterGroupRest = group.afterGroupRest
                        this
                    }
                }
            }
            groups.add(Group(list, warmUpGroupName, "WARM_UP"))
        }

        val trainList = trainData.map { group ->
            group.actList.map {
                it.run {
                    groupNum = group.groupNum
                    interGroupRest = group.interGroupRest
                    afterGroupRest = group.afterGroupRest
                    this
                }
            }
        }
        groups.add(Group(trainList, trainGroupName, "FUNCTION"))

        // An empty name field is sent as the default plan name. The cover comes from the view
        // model and the warm-up note from the warm-up editor event, each empty when unset.
        val motionParam = MotionPlanParam(
            groups,
            viewModel.coverImgUrl.value?:"",
            if (StringUtils.isEmpty(viewDataBinding.etName.text.toString())) "计划"
                        else viewDataBinding.etName.text.toString(),
            canShare,
            planNote,
            planVideoUrl,
            if(isQrCode) planId else null,
            viewModel.warmUpNote.value ?: "",
            planId,
            planId
        )
        // scheduleId is included only when editing; a new schedule sends null.
        val createScheduleInfo = CreateScheduleInfo(motionParam, remindHour, remindMinute, if(isEditor) scheduleId else null, timeDims)
        val json = GsonUtils.toJson(createScheduleInfo)
        com.cj.base.log.LogUtils.showCoutomMessage("模板", "toJson = $json")

        // Plans continue to the training-day screen with the JSON. Any other type is saved
        // directly as a template.
        if(type == 0) {
            val intent = Intent(this,ScheduleSelectTrainingDayActivity::class.java)
            intent.putExtra("isEditor",isEditor)
            intent.putExtra("createSchedule",json)
            ActivityUtils.startActivity(intent)
        } else {
            if(isEditor) {
                updateTemplate(createScheduleInfo)
            } else {
                createFitnessTemplate(createScheduleInfo)
            }
        }
    }

    private fun updateTemplate(createScheduleInfo: CreateScheduleInfo) {
        showEasyDialog()

        // Puts the plan id into the payload only when one was supplied, so that the server updates
        // that template.
        if(planId != 0) {
            createScheduleInfo.motionPlanParam.id = planId
        }
        val toJson = GsonUtils.toJson(createScheduleInfo)
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java)
            .updateTemplate(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(),toJson))
            .compose(CommonRetrofitManager.getInstance().applySchedulers(
                CommonObserver(object : CommonNetCallback<BaseData<*>> {
                    override fun onSuccessed(baseBean: BaseData<*>) {
                        dismissEasyDialog()
                        dismiss()
                        // Only code 0 counts as success. It posts "createFitness", which this
                        // screen also observes, and then finishes; any other code shows the server
                        // message and keeps the screen open.
                        if(baseBean.code == 0) {
                            LiveEventBus.get("createFitness",String::class.java).post("success")
                            finish()
                        } else {
                            showToast(baseBean.message)
                        }

                    }

                    override fun onFailed(msg: String) {
                        dismissEasyDialog()
                        dismiss()
                        showToast(msg)
                    }

                })
            ))
    }

    /**
     * Same flow as updateTemplate, without setting the id and with a success toast. A failure
     * keeps the user's edits on screen.
     */
    private fun createFitnessTemplate(createScheduleInfo: CreateScheduleInfo) {
        showEasyDialog()
        val toJson = GsonUtils.toJson(createScheduleInfo)
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java)
            .createTemplate(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(),toJson))
            .compose(CommonRetrofitManager.getInstance().applySchedulers(
                CommonObserver(object : CommonNetCallback<BaseData<*>> {
                    override fun onSuccessed(baseBean: BaseData<*>) {
                        dismissEasyDialog()
                        dismiss()
                        if(baseBean.code == 0) {

                            showToast("创建成功")
                            LiveEventBus.get("createFitness",String::class.java).post("success")
                            finish()
                        } else {
                            showToast(baseBean.message)
                        }

                    }

                    override fun onFailed(msg: String) {
                        dismissEasyDialog()
                        dismiss()
                        showToast(msg)
                    }

                })
            ))

    }

    /**
     * 播放事件
     */
    private fun playerTime() {
        viewDataBinding.player.setVideoAllCallBack(object : VideoAllCallBack{
            override fun onStartPrepared(url: String?, vararg objects: Any?) {

            }

            override fun onPrepared(url: String?, vararg objects: Any?) {
                // The duration is read from the player once it is prepared. It is the denominator
                // in postVideoProgress.
                videoDduration = viewDataBinding.player.duration.toInt()
                playIng = true
            }

            override fun onClickStartIcon(url: String?, vararg objects: Any?) {
            }

            override fun onClickStartError(url: String?, vararg objects: Any?) {
            }

            override fun onClickStop(url: String?, vararg objects: Any?) {
                playIng = false
            }

            override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
                playIng = false
            }

            override fun onClickResume(url: String?, vararg objects: Any?) {
                playIng = true
            }

            override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
                playIng  = true
            }

            override fun onClickSeekbar(url: String?, vararg objects: Any?) {

            }

            override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {

            }

            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                playIng = false
            }
            override fun onComplete(url: String?, vararg objects: Any?) {
                playIng = false
            }

            override fun onEnterFullscreen(url: String?, vararg objects: Any?) {

            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {

            }

            override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {

            }

            override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {

            }

            override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {

            }

            override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {

            }

            override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {

            }

            override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {

            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
                playIng = false
            }

            override fun onClickStartThumb(url: String?, vararg objects: Any?) {
            }

            override fun onClickBlank(url: String?, vararg objects: Any?) {

            }

        })
    }

    /**
     * Ticks every millisecond on an IO scheduler and adds one to videoTime on the main thread for
     * each tick while playing.
     */
    private fun startTimer() {
        videoDisposable = Observable.interval(1,
            TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (playIng) {
                    videoTime ++
                }
            }

    }

    private fun postVideoProgress() {

        // The ratio is capped at 1 and rounded to 2 places with HALF_EVEN. For example, videoTime
        // 1234 over a duration of 5000 gives 0.2468, sent as 0.25.
        val rate = if(videoTime >= videoDduration) 1F else videoTime.toFloat() / videoDduration
        val videoProgress = BigDecimal(rate.toDouble()).setScale(2,
            RoundingMode.HALF_EVEN).toFloat()
        // A ratio that rounds to 0 is not sent. Success and failure of the report are ignored.
        if(videoProgress > 0F) {
            CommonRetrofitManager.getInstance()
                .createRetrofitService(AppNetService::class.java)
                .videoProgress(videoId,videoProgress,startTime)
                .compose(
                    CommonRetrofitManager.getInstance().applySchedulers(
                        CommonObserver(object : CommonNetCallback<BaseData<*>> {
                            override fun onSuccessed(baseBean: BaseData<*>) {
                            }

                            override fun onFailed(msg: String) {
                            }
                        })
                    )
                )
        }
    }

    /**
     * The dialog opens with the last typed text, and only confirm commits it to planNote. If the
     * user types "abc" and cancels, planNote is unchanged, but reopening the dialog shows "abc".
     */
    private fun showPlanNoteDialog() {
        CustomDialog.build(this, R.layout.dialog_schedule_note_editor, { dialog, view ->
            val etContent = view.findViewById<EditText>(R.id.et_note)
            val sure = view.findViewById<AppCompatButton>(R.id.sure)
            val cancel = view.findViewById<AppCompatButton>(R.id.cancel)
            etContent.setText(planNoteTem)
            etContent.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    CommonBuryPointUtil.buryPointData("edit_note", "create_schedule", "recording_function")
                }
            }
            sure.setOnClickListener {
                if(AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                planNote = etContent.text.toString()
                dialog.doDismiss()
            }
            cancel.setOnClickListener {
                if(AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                dialog.doDismiss()
            }

            etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    planNoteTem = s.toString()
                }
            })
        }).show()
    }

    private fun addNoteFocus() {
    }

    private fun clearNoteFocus() {
    }


    /**
     * The player is released and both subscriptions are disposed before the report, so videoTime
     * no longer changes when it is sent. The report is made only if a video was prepared.
     */
    override fun onDestroy() {
        GSYVideoManager.instance().releaseMediaPlayer()
        videoDisposable?.dispose()
        frameDisposable?.dispose()
        if(videoDduration > 0) {
            postVideoProgress()
        }
        super.onDestroy()
    }

}
