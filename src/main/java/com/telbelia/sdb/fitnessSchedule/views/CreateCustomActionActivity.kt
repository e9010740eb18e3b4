/*
 * Builds and edits one custom workout action in a form: a name, one or more categories, a time or
 * count unit, a capacity switch, an optional picture and video, and three text notes. In create
 * mode it loads the category list and preselects its last entry. In edit mode it first fills the
 * form from the launching intent and keeps copies of the original values, so the back handler can
 * tell whether anything changed. Picked media goes through compression (video only), upload and a
 * server-side check, and only then lands in picUrl or videoUrl. The confirm button then sends
 * either an add or an update request built from the form state.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.log.LogUtils
import com.cj.base.mananger.MyApplication
import com.cj.base.oss.OssService
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.base.BaseDataListBean
import com.cj.common.bean.fitnessLog.TagBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.CompressUtil
import com.cj.common.utils.GlideEngine
import com.cj.common.utils.TelbeliaProgressUtil
import com.cj.common.utils.TelbeliaToast
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.utils.permission.PermissionCommonUtil
import com.example.lib_dialog.util.BaseDialog
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivityFitnessCreateCustomActionV2Binding
import com.telbelia.sdb.fitnessSchedule.adapter.CustomActionCategorizeAdapter
import com.telbelia.sdb.utils.itemdecoration.GridSpaceItemCustomActionDecoration
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class CreateCustomActionActivity : BaseActivity() {

    /**
     * Shared limit for the three note fields; it drives both their input filters and the "n / 200"
     * counters.
     */
    private val maxLength: Int = 200
    internal lateinit var mBinding: ActivityFitnessCreateCustomActionV2Binding
    /**
     * Comma-separated category names passed in edit mode; used to restore the selection after the
     * category list arrives.
     */
    private var tag: String? = null
    private var capacity = false
    /**
     * Full category list from the server, needed to turn selected names into ids when saving; null
     * until getGroupData succeeds.
     */
    internal var actionCategorizas: List<TagBean>? = null
    /**
     * Remote picture address; filled from the intent in edit mode, or after an upload passes
     * checkFileisViolation, and sent only when not empty.
     */
    private var picUrl = ""
    private var videoUrl = ""
    private lateinit var mService: OssService
    /**
     * "s" means the time unit and "次" the count unit; it is mapped to "SECOND" or "NUMBER" when
     * saving.
     */
    private var selectUnit = "s"
    /**
     * Names of the currently selected categories; the category dialog, the name watcher and both
     * save paths read and change it.
     */
    internal val actionCategorizaArray = ArrayList<String>()
    /**
     * Stays -1 in create mode; in edit mode it identifies the action for the update and delete
     * requests.
     */
    private var actionId = -1
    private var positionName = ""
    private var actionName = ""
    private var unit = ""
    /**
     * Picks the whole flow: false fills the form from intent extras, turns the confirm button to
     * update and enables delete.
     */
    private var createNew = true
    /**
     * Snapshot of the category selection as first loaded in edit mode; the back handler compares
     * it with actionCategorizaArray to detect edits.
     */
    private val modifieAactionCategorizaArray = ArrayList<String>()
    /**
     * Only the value "actionLib" matters: it makes a successful create return result code 34321.
     */
    private var source = ""
    /**
     * Original note texts from the intent, kept so the back handler can compare them with the
     * current field contents.
     */
    private var preparation = ""
    private var movement = ""
    private var tips = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_fitness_create_custom_action_v2);

        mBinding.tvTitle.text = "自定义动作"

        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.background_F0F4FB))
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.back)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.tvTitle)

        // A missing extra turns into the text "null" through toString, which never equals
        // "actionLib".
        source = (intent.getStringExtra("source") as String?).toString()

        createNew = intent.getBooleanExtra("createNew", true)
        LogUtils.showCoutomMessage(TAG, "createNew = $createNew")

        // Edit mode: copy every original value out of the intent before any field is filled,
        // because the back handler compares against these copies.
        if (!createNew) {
            tag = intent.getStringExtra("tag")
            actionId = intent.getIntExtra("actionId", -1)
            capacity = intent.getBooleanExtra("capacity", false)
            positionName = intent.getStringExtra("positionName") ?: ""
            actionName = intent.getStringExtra("actionName") ?: ""
            preparation = intent.getStringExtra("preparation") ?: ""
            movement = intent.getStringExtra("movement") ?: ""
            tips = intent.getStringExtra("tips") ?: ""
            unit = intent.getStringExtra("unit") ?: ""
            picUrl = intent.getStringExtra("gifPath") ?: ""
            videoUrl = intent.getStringExtra("videoPath") ?: ""


            LogUtils.showCoutomMessage(TAG, "tag = $tag")
            // Without stored tags the last server category is preselected, and the snapshot is
            // taken from that choice so an untouched form compares as unchanged.
            if (TextUtils.isEmpty(tag)) {
                getGroupData {
                    modifieAactionCategorizaArray.clear()
                    modifieAactionCategorizaArray.addAll(actionCategorizaArray)
                }
            } else {
                // Inside the callback, it is still the tag string from this let, since the
                // getGroupData action takes no parameter.
                tag?.let {
                    lifecycleScope.launch {
                        //回显已选的动作分类
                        getGroupData(false) {
                            // Passing false stops getGroupData from replacing the selection with
                            // the last category; the stored tags are split instead, e.g.
                            // "Chest,Back" gives ["Chest", "Back"].
                            actionCategorizaArray.clear()
                            actionCategorizaArray.addAll(it.split(","))
                            modifieAactionCategorizaArray.clear()
                            modifieAactionCategorizaArray.addAll(actionCategorizaArray)
                            mBinding.tvSort.text = it
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(picUrl)) {
                GlideEngine.createGlideEngine().loadImage(
                    this@CreateCustomActionActivity, picUrl, mBinding.gifImage
                )
            }

            if (!TextUtils.isEmpty(videoUrl)) {
                GlideEngine.createGlideEngine().loadImage(
                    this@CreateCustomActionActivity, videoUrl, mBinding.videoImage
                )
            }


            // Filling a note field also refreshes its counter; the watchers added in logicV2 are
            // not attached yet at this point.
            if (!TextUtils.isEmpty(preparation)) {
                mBinding.prepareEditText.setText(preparation)
                onTextChangedCustomV2(mBinding.prepareEditText, mBinding.perpareTextNumber)
            }

            if (!TextUtils.isEmpty(movement)) {
                mBinding.stepEditText.setText(movement)
                onTextChangedCustomV2(mBinding.stepEditText, mBinding.stepTextNumber)
            }

            if (!TextUtils.isEmpty(tips)) {
                mBinding.noteTipsText.setText(tips)
                onTextChangedCustomV2(mBinding.noteTipsText, mBinding.tipsTextNumber)
            }

            mBinding.etName.setText(actionName)
            mBinding.switchCapacity.isChecked = capacity
            // The preset is inverted because changeUnit toggles it: "SECOND" sets "次", and
            // changeUnit flips that to "s" and highlights the time tab; any other unit ends on "次"
            // and highlights the count tab.
            selectUnit = if (StringUtils.equals(unit, "SECOND")) "次" else "s"
            changeUnit()

            // An edited action already has a name and categories, so the confirm button starts in
            // its active look.
            mBinding.tvConfirm.setBackgroundResource(R.drawable.btn_background)

        } else {
            // Create mode only needs the category list, with its last entry preselected and shown.
            getGroupData()
        }

        // Delete is shown gray in create mode because its click handler does nothing there.
        mBinding.tvDelete.setTextColor(
            if (createNew) ContextCompat.getColor(this, R.color.g_999999)
            else ContextCompat.getColor(this, R.color.red_f53c59)
        )

        // Both unit tabs only toggle, so clicking the tab that is already selected also switches
        // to the other unit.
        mBinding.tvUnitNum.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            changeUnit()
        }

        mBinding.tvUnitTime.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            changeUnit()
        }

        // Opens the category picker; if the list has not loaded yet, it fetches it first and opens
        // the dialog from the callback. That fetch also resets the selection to the last category.
        mBinding.tvSort.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            if (actionCategorizas.isNullOrEmpty()) {
                lifecycleScope.launch {
                    getGroupData {
                        actionCategorizas?.let { list -> showGroupDialog(list) }
                    }
                }
            } else {
                showGroupDialog(actionCategorizas!!)
            }
        }

        // Routes the toolbar back button through the dispatcher so it runs the same
        // unsaved-changes check as the system back key.
        mBinding.back.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            onBackPressedDispatcher.onBackPressed();
        }
        onBackPressedDispatcher.addCallback(
            this@CreateCustomActionActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    CommonBuryPointUtil.buryPointData("return", "custom_settings", "recording_function")
                    // In create mode, leaving skips the dialog only when the name, both media
                    // addresses and all three notes are empty; the category selection is not
                    // checked.
                    if (createNew) {
                        if (mBinding.etName.text.toString().length == 0
                            && TextUtils.isEmpty(videoUrl)
                            && TextUtils.isEmpty(picUrl)
                            && mBinding.prepareEditText.text.toString().length == 0
                            && mBinding.stepEditText.text.toString().length == 0
                            && mBinding.noteTipsText.text.toString().length <= 0
                        ) {
                            finish()
                        } else {
                            showQuitDialog()
                        }
                    } else {
                        // Edit mode compares the name, the three notes and the categories with
                        // their originals. contentDeepEquals is order-sensitive, so ["Back",
                        // "Chest"] differs from ["Chest", "Back"]. Unit, capacity and media are
                        // not part of this comparison.
                        if (StringUtils.equals(
                                actionName,
                                mBinding.etName.text.toString()
                            ) && modifieAactionCategorizaArray.toArray()
                                .contentDeepEquals(actionCategorizaArray.toArray())
                            && StringUtils.equals(preparation, mBinding.prepareEditText.text.toString())
                            && StringUtils.equals(movement, mBinding.stepEditText.text.toString())
                            && StringUtils.equals(tips, mBinding.noteTipsText.text.toString())
                        ) {
                            finish()
                        } else {
                            showQuitDialog()
                        }
                    }
                }
            })


        // Keeps the confirm button's look in sync with the two required inputs.
        mBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s == null) return

                com.blankj.utilcode.util.LogUtils.dTag("text_log", "s=${s}")

                val flag = s.length > 0

                // Active look only when the name has at least one character and at least one
                // category is selected; e.g. typing "Squat" with no category keeps the inactive
                // background.
                if (flag && actionCategorizaArray.isNotEmpty()) {
                    CommonBuryPointUtil.buryPointData("set_name", "custom_settings", "recording_function")
                    mBinding.tvConfirm.setBackgroundResource(R.drawable.btn_background)
                } else {
                    mBinding.tvConfirm.setBackgroundResource(R.drawable.circle_sign_ed_bg)
                }
            }
        })

        // Only edit mode deletes, and only after the user confirms in showDeleteDialog.
        mBinding.tvDelete.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            if (!createNew) {
                CommonBuryPointUtil.buryPointData("delete_action", "custom_settings", "recording_function")
                showDeleteDialog()
            }
        }

        // Both save paths validate the name and categories themselves, so this click runs even
        // when the button looks inactive.
        mBinding.tvConfirm.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("complete", "custom_settings", "recording_function")
            if (createNew) {
                createAction()
            } else {
                updateAction()
            }
        }

        mBinding.switchCapacity.setOnCheckedChangeListener { _, _ ->
            CommonBuryPointUtil.buryPointData("switch", "custom_settings", "recording_function")
        }


        // Runs after the edit-mode prefill, so the watchers below start from the already filled
        // text.
        logicV2()
    }

    /**
     * Wires media picking, upload and note limits, and obtains the upload service that
     * uploadFileToOSS relies on.
     */
    private fun logicV2() {
        mService = MyApplication.getInstance().getOssService()
        mService.setCallbackAddress("")
        //添加视频
        mBinding.videoBg.setOnClickListener {
            // The gallery only opens once authority has granted, or skipped, the media permission
            // request.
            authority {
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofVideo())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(1)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            // Only the first picked item is used; a null or empty result returns
                            // without changes.
                            val media = result?.firstOrNull() ?: return
                            GlideEngine.createGlideEngine().loadImage(
                                this@CreateCustomActionActivity, media.realPath, mBinding.videoImage
                            )
                            // The compressed copy goes to the app cache under a millisecond-based
                            // name, e.g. "<cacheDir>/1000.mp4".
                            val destFilePath =
                                cacheDir.absolutePath + File.separator + System.currentTimeMillis() + ".mp4"
                            showEasyDialog()
                            // Upload starts only from the compression callback, so the file exists
                            // and is complete when it is read.
                            compressFile(media.realPath, destFilePath) {
                                uploadFileToOSS(destFilePath, "schedule/act/video")
                            }
                        }

                        override fun onCancel() {}
                    })
            }
        }

        //添加图片
        mBinding.gifBg.setOnClickListener {
            // Same flow as the video picker, except that the picked image is uploaded directly
            // from its own path without compression.
            authority {
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(1)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            val media = result?.firstOrNull() ?: return
                            GlideEngine.createGlideEngine().loadImage(
                                this@CreateCustomActionActivity, media.realPath, mBinding.gifImage
                            )
                            // The progress dialog opened here is closed by whichever of the upload
                            // or check callbacks ends the flow.
                            showEasyDialog()
                            uploadFileToOSS(media.realPath, "schedule/act")
                        }

                        override fun onCancel() {}
                    })
            }
        }

        // Caps each note field at maxLength characters; longer pasted text is cut off by the
        // filter.
        mBinding.prepareEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        mBinding.stepEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        mBinding.noteTipsText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

        // After every edit each note field refreshes its own counter.
        mBinding.prepareEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                onTextChangedCustomV2(mBinding.prepareEditText, mBinding.perpareTextNumber)
            }
        })

        mBinding.stepEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                onTextChangedCustomV2(mBinding.stepEditText, mBinding.stepTextNumber)
            }
        })

        mBinding.noteTipsText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                onTextChangedCustomV2(mBinding.noteTipsText, mBinding.tipsTextNumber)
            }
        })
    }
    //压缩文件
    fun compressFile(scrFilePath: String, destFilePath: String, deal: () -> Unit) {
        // A new CompressUtil is made for each call, so every compression has its own callback.
        var compressUtil = CompressUtil()
        compressUtil.runFFmpegCompressVideo(scrFilePath, destFilePath)
        // The callback is registered after the compression call; deal runs when CompressUtil
        // reports completion.
        compressUtil.setCompressCallback {
            LogUtils.showCoutomMessage(TAG, "压缩完成")
            deal()
        }
    }

    //上传文件到oss
    fun uploadFileToOSS(currentImagepath: String, fileOssPath: String) {
        // The file extension comes from the target folder, not from the picked file:
        // "schedule/act/video" gives "mp4" and "schedule/act" gives "gif".
        val suffix: Any = when (fileOssPath) {
            "schedule/act/video" -> "mp4"
            "schedule/act" -> "gif"
            else -> Unit
        }
        // Object name from the user id and current millis, e.g. user 42 at millis 1000 gives
        // "42_1000.mp4".
        val imageName = UserInfoManage.getInstance().userClient.id.toString() + "_" + System.currentTimeMillis() + "." + suffix


        // The same name serves as the object key under fileOssPath and as the tail of the remote
        // address below.
        val imagePath = fileOssPath + File.separator + imageName
        val bucketUrl = "https://oss-bucket.example/$fileOssPath/$imageName"

        // The remote address is recorded only after the upload succeeds and the compliance check
        // accepts the file.

        mService.asyncPutImage(imagePath, currentImagepath, bucketUrl, fileOssPath,
            object : OssService.UploadSucceedListener {

                // A successful upload does not set any address yet; it hands the address to the
                // compliance check together with its type.
                override fun success() {
                    try {
                        LogUtils.showCoutomMessage(TAG, "上传文件成功")
                        // Type "1" marks a video and "0" a picture, matching what
                        // checkFileisViolation expects.
                        val type = if (fileOssPath == "schedule/act/video") "1" else "0"
                        checkFileisViolation(type, bucketUrl)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogUtils.showCoutomMessage("LogInterceptor", "上传头像报错=" + e.message)
                    }
                }

                // On failure the dialogs close and the message is shown after converText; picUrl
                // and videoUrl keep their earlier values while the preview already shows the new
                // file.
                override fun failed(msg: String) {
                    dismissEasyDialog() //隐藏 完成弹框
                    LogUtils.showCoutomMessage(TAG, "上传文件失败 = $msg")
                    TelbeliaProgressUtil.hideLoading()
                    TelbeliaToast.show(this@CreateCustomActionActivity,converText(msg),0)
                }

            })
    }

    //检查上传文件是否合规
    private fun checkFileisViolation(type: String,url:String){//0 表示gif地址，1 表示视频地址
        // Asks the server to check an uploaded file; type "0" is a picture address and "1" is a
        // video address.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .examineResources(type,url)
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver<BaseData<String?>>(object :
                        CommonNetCallback<BaseData<String?>> {
                        override fun onSuccessed(baseData: BaseData<String?>) {
                            dismiss()
                            dismissEasyDialog()
                            TelbeliaProgressUtil.hideLoading()
                            // A non-zero code rejects the file: only the message is shown, and the
                            // stored address is left unchanged.
                            if (0 != baseData.code) {
                                TelbeLiaToast2.show(baseData.message)
                            } else {//上传成功
                                // Only an accepted file replaces the address that later goes into
                                // the add or update request.
                                if (type == "1") videoUrl = url else picUrl = url
                                TelbeliaToast.show(this@CreateCustomActionActivity,"上传成功",1)
                            }
                        }

                        override fun onFailed(msg: String) {
                            TelbeliaProgressUtil.hideLoading()
                            dismiss()
                            dismissEasyDialog()
                            TelbeLiaToast2.show(msg);
                        }
                    })))
    }

    /**
     * Writes the live length against the limit, e.g. 37 characters gives "37 / 200".
     */
    private fun onTextChangedCustomV2(editText: EditText, tv: TextView) {
        val textLenght = editText.text.length
        tv.text = "$textLenght / $maxLength"
    }

    /**
     * Toggles between the two units, restyling both tabs so the selected one gets the highlighted
     * background and blue text.
     */
    private fun changeUnit() {
        // When the current unit is "s" it switches to the count unit "次"; otherwise it returns to
        // "s".
        if (StringUtils.equals(selectUnit, "s")) {
            CommonBuryPointUtil.buryPointData("select_quantity", "custom_settings", "recording_function")
            selectUnit = "次"
            mBinding.tvUnitNum.setBackgroundResource(R.drawable.create_custom_action_switch_selected_bg)
            mBinding.tvUnitTime.background = null

            mBinding.tvUnitNum.setTextColor(ColorUtils.getColor(R.color.blue_5C91ED))
            mBinding.tvUnitTime.setTextColor(ColorUtils.getColor(R.color.white))
        } else {
            CommonBuryPointUtil.buryPointData("select_time", "custom_settings", "recording_function")
            selectUnit = "s"
            mBinding.tvUnitTime.setBackgroundResource(R.drawable.create_custom_action_switch_selected_bg)
            mBinding.tvUnitNum.background = null

            mBinding.tvUnitTime.setTextColor(ColorUtils.getColor(R.color.blue_5C91ED))
            mBinding.tvUnitNum.setTextColor(ColorUtils.getColor(R.color.white))
        }
    }

    /**
     * Loads the category list. When isNeedAddToList is true it replaces the selection with the
     * last category only. action runs only after a code-0 response, never on failure.
     */
    internal fun getGroupData(isNeedAddToList:Boolean = true, action:()->Unit = {}) {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .customTagGroupList
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver<BaseDataListBean<TagBean>>(object :
                        CommonNetCallback<BaseDataListBean<TagBean>> {
                        // Only code 0 stores the list; any other code shows the server message and
                        // leaves actionCategorizas and the selection unchanged.
                        override fun onSuccessed(baseData: BaseDataListBean<TagBean>) {
                            if (baseData.code == 0) {
                                actionCategorizas = baseData.data
                                LogUtils.showCoutomMessage(
                                    TAG, "getGroupData...actionCategorizas = $actionCategorizas"
                                )
                                if (isNeedAddToList) {
                                    actionCategorizaArray.clear()
                                    // With an empty list nothing is selected and the label is left
                                    // as it is, although the selection was already cleared.
                                    actionCategorizas?.lastOrNull()?.let {
                                        actionCategorizaArray.add(it.tagName)
                                        mBinding.tvSort.text = it.tagName
                                    }
                                }

                                // Runs after the list and default selection are in place, so
                                // callers can rely on actionCategorizas being set.
                                action.invoke()
                            } else {
                                TelbeLiaToast2.show(baseData.message)
                            }
                        }

                        // On network failure the message is shown and action is not called.
                        override fun onFailed(msg: String) {
                            TelbeLiaToast2.show(msg);
                        }
                    })))
    }

    //选择动作分类弹框
    fun showGroupDialog(actionList: List<TagBean>) {
        // Category picker as a full-width bottom sheet; a new adapter is filled from actionList
        // each time it opens.
        val custom = CustomDialog.build(
            this@CreateCustomActionActivity,
            R.layout.dialog_custom_action_group_v2_layout
        ) { dialog, v ->
            val iv = v.findViewById<ImageView>(R.id.close)
            val ry = v.findViewById<RecyclerView>(R.id.ry)
            val sure = v.findViewById<TextView>(R.id.sure)

            val adapter = CustomActionCategorizeAdapter()
            ry.adapter = adapter
            ry.addItemDecoration(
                GridSpaceItemCustomActionDecoration(3, ConvertUtils.dp2px(9f).toFloat(), ConvertUtils.dp2px(9f).toFloat())
            )
            adapter.setList(actionList)

            LogUtils.showCoutomMessage(TAG, "弹出 actionCategorizaArray = $actionCategorizaArray")
            // Marks the already chosen names as selected. The flags live on the shared TagBean
            // objects, so they persist between dialog openings.
            if (actionCategorizaArray.isNotEmpty()) {
                for (i in adapter.data.indices) {
                    if (actionCategorizaArray.contains(adapter.data[i].tagName)) {
                        adapter.data[i].isSelect = true
                    }
                }
                adapter.notifyItemRangeChanged(0, adapter.data.size, adapter.data)
            }

            // Tapping an unselected item adds it; tapping a selected one removes it only while
            // more than one is selected, so at least one category always stays.
            adapter.setOnItemClickListener { _, _, position ->
                if (!adapter.data[position].isSelect) {
                    adapter.data[position].isSelect = true
                    actionCategorizaArray.add(adapter.data[position].tagName)
                } else if (actionCategorizaArray.isNotEmpty() && actionCategorizaArray.size > 1) {
                    adapter.data[position].isSelect = false
                    actionCategorizaArray.remove(adapter.data[position].tagName)
                }

                adapter.notifyItemChanged(position, true)
            }

            // Confirm rebuilds the selection from the adapter flags in list order, so the label
            // follows the server's order rather than the tap order.
            sure.setOnClickListener {
                if (actionCategorizaArray.isNotEmpty()) {
                    actionCategorizaArray.clear()

                    for (i in adapter.data.indices) {
                        if (adapter.data[i].isSelect) {
                            actionCategorizaArray.add(adapter.data[i].tagName)
                        }
                    }

                    // The joined names become the label, e.g. ["Chest", "Back"] gives
                    // "Chest,Back"; the dismiss listener and the back handler read the selection
                    // from this text.
                    mBinding.tvSort.text = actionCategorizaArray.joinToString(",")
                    // Repeats the name watcher's rule so the button look matches the new category
                    // choice.
                    if (mBinding.etName.text.toString().length > 0) {
                        mBinding.tvConfirm.setBackgroundResource(R.drawable.btn_background)
                    } else {
                        mBinding.tvConfirm.setBackgroundResource(R.drawable.circle_sign_ed_bg)
                    }

                    dialog.doDismiss()
                }
            }

            setTouchDelegate(iv, ConvertUtils.dp2px(20f))

            iv.setOnClickListener {
                dialog.doDismiss()
            }

            // Runs on every dismissal, including after confirm, so the label is the only source of
            // truth: taps that were never confirmed are undone here.
            dialog.setOnDismissListener {
                actionCategorizaArray.clear()
                for (i in adapter.data.indices) {
                    // A flag stays set only when its name appears in the comma-split label.
                    adapter.data[i].isSelect = mBinding.tvSort.text.split(",").contains(adapter.data[i].tagName)
                }
                adapter.notifyItemRangeChanged(0, adapter.data.size, true)

                // Rebuilds the selection from the label, in label order.
                for (tag in mBinding.tvSort.text.split(",")) {
                    actionCategorizaArray.add(tag)
                }

                LogUtils.showCoutomMessage(TAG, "DISMISS actionCategorizaArray = $actionCategorizaArray")
            }
        }

        // Not full screen, aligned to the bottom and as wide as the screen.
        custom.setFullScreen(false)
        custom.setAlign(BaseDialog.ALIGN.BOTTOM)
        custom.setWidthRadio(1.0f)
        custom.show()
    }

    //创建 动作
    private fun createAction() {
        // Both required inputs are checked here as well, since the confirm button stays clickable
        // whatever its look.
        if (mBinding.etName.text.toString().isEmpty()) {
            showToast("请输入动作名称")
            return
        }

        if (actionCategorizaArray.isEmpty()) {
            showToast("请选择动作分类")
            return
        }
        val addParam = HashMap<String, Any>()
        addParam["actName"] = mBinding.etName.text.toString()

        // Turns the selected names into server ids in list order, e.g. selection ["Back"] with
        // list [{3, "Chest"}, {7, "Back"}] gives "7". Without a loaded list no tag key is sent.
        actionCategorizas?.let {
            if (actionCategorizaArray.isNotEmpty()) {
                val array = ArrayList<String>()
                for (i in it.indices) {
                    if (actionCategorizaArray.contains(it[i].tagName)) {
                        array.add(it[i].id.toString())
                    }
                }
                addParam["tag"] = array.joinToString(",")
            }
        }

        // "s" is sent as "SECOND" and the count unit as "NUMBER"; the edit-mode prefill reads
        // these values back in onCreate.
        addParam["unit"] = if (StringUtils.equals(selectUnit, "s")) "SECOND" else "NUMBER"
        addParam["capacity"] = mBinding.switchCapacity.isChecked()
        if (!TextUtils.isEmpty(picUrl)) {
            addParam["actPicPath"] = picUrl
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            addParam["videoPath"] = videoUrl
        }

        // actionInfoBean is added only if at least one note has text, and only the non-empty notes
        // become keys.
        if (!(TextUtils.isEmpty(mBinding.prepareEditText.text)
                    && TextUtils.isEmpty(mBinding.stepEditText.text)
                    && TextUtils.isEmpty(mBinding.noteTipsText.text))
        ) {
            val actionInfoBean: HashMap<String, String> = HashMap<String, String>()
            if (!TextUtils.isEmpty(mBinding.prepareEditText.text)) {
                actionInfoBean["preparation"] = mBinding.prepareEditText.text.toString()
            }
            if (!TextUtils.isEmpty(mBinding.stepEditText.text)) {
                actionInfoBean["movement"] = mBinding.stepEditText.text.toString()
            }
            if (!TextUtils.isEmpty(mBinding.noteTipsText.text)) {
                actionInfoBean["tips"] = mBinding.noteTipsText.text.toString()
            }

            addParam["actionInfoBean"] = actionInfoBean
        }

        val jsonString = GsonUtils.toJson(addParam)
        LogUtils.showCoutomMessage(TAG, "上传add.do = $jsonString")

        // The button stays disabled until either callback fires, which prevents duplicate add
        // requests.
        showEasyDialog()
        mBinding.tvConfirm.isEnabled = false
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .addAction(
                jsonString.toRequestBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                )
            ).compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver<BaseData<*>>(object : CommonNetCallback<BaseData<*>> {
                        override fun onSuccessed(data: BaseData<*>) {
                            mBinding.tvConfirm.isEnabled = true
                            dismissEasyDialog()
                            if (data.code == 0) {
                                // Result 34321 is set only when opened from "actionLib"; other
                                // callers just see the screen close.
                                if (TextUtils.equals("actionLib", source)) {
                                    //从动作库进入时回传创建成功的结果码
                                    setResult(34321)
                                }
                                finish()
                            } else {
                                showToast(data.message)
                            }
                        }

                        override fun onFailed(msg: String) {
                            mBinding.tvConfirm.isEnabled = true
                            dismissEasyDialog()
                            showToast(msg)
                        }

                    }))
            )
    }

    //更新动作
    private fun updateAction() {
        // Same validation and payload as createAction, plus the action id; the same tag and note
        // rules apply.
        if (mBinding.etName.text.toString().isEmpty()) {
            showToast("请输入动作名称")
            return
        }

        if (actionCategorizaArray.isEmpty()) {
            showToast("请选择动作分类")
            return
        }

        val updateParam = HashMap<String, Any>()
        updateParam["actName"] = mBinding.etName.text.toString()

        // Names that do not exist in the loaded list are dropped from the tag ids.
        actionCategorizas?.let {
            if (actionCategorizaArray.isNotEmpty()) {
                val array = ArrayList<String>()
                for (i in it.indices) {
                    if (actionCategorizaArray.contains(it[i].tagName)) {
                        array.add(it[i].id.toString())
                    }
                }
                updateParam["tag"] = array.joinToString(",")
            }
        }

        // -1 is sent when the launching intent had no id.
        updateParam["id"] = actionId
        updateParam["unit"] = if (StringUtils.equals(selectUnit, "s")) "SECOND" else "NUMBER"
        updateParam["capacity"] = mBinding.switchCapacity.isChecked()
        if (!TextUtils.isEmpty(picUrl)) {
            updateParam["actPicPath"] = picUrl
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            updateParam["videoPath"] = videoUrl
        }
        if (!(TextUtils.isEmpty(mBinding.prepareEditText.text)
                    && TextUtils.isEmpty(mBinding.stepEditText.text)
                    && TextUtils.isEmpty(mBinding.noteTipsText.text))
        ) {
            val actionInfoBean: HashMap<String, String> = HashMap<String, String>()
            if (!TextUtils.isEmpty(mBinding.prepareEditText.text)) {
                actionInfoBean["preparation"] = mBinding.prepareEditText.text.toString()
            }
            if (!TextUtils.isEmpty(mBinding.stepEditText.text)) {
                actionInfoBean["movement"] = mBinding.stepEditText.text.toString()
            }
            if (!TextUtils.isEmpty(mBinding.noteTipsText.text)) {
                actionInfoBean["tips"] = mBinding.noteTipsText.text.toString()
            }

            updateParam["actionInfoBean"] = actionInfoBean
        }
        val jsonString = GsonUtils.toJson(updateParam)
        showEasyDialog()
        // Disabled while the request runs, and re-enabled in both callbacks.
        mBinding.tvConfirm.isEnabled = false
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .updateAction(
                jsonString.toRequestBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                )
            ).compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver<BaseData<*>>(object : CommonNetCallback<BaseData<*>> {
                        override fun onSuccessed(data: BaseData<*>) {
                            mBinding.tvConfirm.isEnabled = true
                            dismissEasyDialog()
                            if (data.code == 0) {
                                // Tells list screens to reload before this screen closes.
                                LiveEventBus.get("RefreshActionList", String::class.java).post("RefreshActionList")

                                // The launching intent is returned with the edited notes and video
                                // address under the same keys it was read from.
                                val intent = getIntent()
                                intent.putExtra("preparation", mBinding.prepareEditText.text.toString())
                                intent.putExtra("movement", mBinding.stepEditText.text.toString())
                                intent.putExtra("tips", mBinding.noteTipsText.text.toString())
                                intent.putExtra("videoPath",videoUrl)
                                setResult(Activity.RESULT_OK, intent)

                                finish()
                            } else {
                                showToast(data.message)
                            }
                        }

                        override fun onFailed(msg: String) {
                            mBinding.tvConfirm.isEnabled = true
                            dismissEasyDialog()
                            showToast(msg)
                        }

                    }))
            )
    }

    //删除 动作
    private fun deleteAction() {
        // Delete has no re-entry guard here; the dialog closes in both callbacks.
        showEasyDialog()

        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .deleteAction(actionId).compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver<BaseData<*>>(object : CommonNetCallback<BaseData<*>> {
                        override fun onSuccessed(data: BaseData<*>) {
                            dismissEasyDialog()
                            if (data.code == 0) {
                                // The returned intent carries type "finish" so the caller can tell
                                // a deletion apart from an update, which returns the same
                                // RESULT_OK.
                                val intent = getIntent()
                                intent.putExtra("type", "finish")
                                setResult(Activity.RESULT_OK, intent)

                                // The list refresh is posted after the result is set and before
                                // the screen closes.
                                LiveEventBus.get("RefreshActionList", String::class.java).post("RefreshActionList")
                                finish()
                            } else {
                                showToast(data.message)
                            }
                        }

                        override fun onFailed(msg: String) {
                            dismissEasyDialog()
                            showToast(msg)
                        }

                    }))
            )
    }

    // 删除dialog
    private fun showDeleteDialog() {
        // Cancel does nothing; only confirm logs the event and runs deleteAction.
        DialogCenterFactory(this).showConfirmDialog(
            "取消", "确定", "删除后不可恢复，确定删除该动作？", 0,
            object : LeftClickListener {
                override fun click() {}
            },
            object : RightClickListener {
                override fun click() {
                    CommonBuryPointUtil.buryPointData(
                        "delete_action_determine", "custom_settings", "recording_function"
                    )
                    deleteAction()
                }
            })
    }

    // 退出dialog
    private fun showQuitDialog() {
        // Confirm closes the screen without saving; cancel keeps the form as it is.
        DialogCenterFactory(this).showConfirmDialog(
            "取消", "确定", "有未保存的操作，确定退出？", 0,
            object : LeftClickListener {
                override fun click() {}
            },
            object : RightClickListener {
                override fun click() {
                    finish()
                }
            })
    }

    /**
     * Runs logic directly below Android Q. From Q on, logic runs only after the READ_MEDIA_IMAGES
     * and READ_MEDIA_VIDEO request is granted in full.
     */
    fun authority(logic: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PermissionCommonUtil.toShowTopDiglog(1)

            XXPermissions.with(activity).permission("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // A partial grant does nothing, so the gallery never opens without both
                        // permissions.
                        if (allGranted) {
                            logic()
                        }
                    }
                })
        } else {
            PermissionCommonUtil.toShowTopDiglog(2)
            logic()
        }
    }
}
