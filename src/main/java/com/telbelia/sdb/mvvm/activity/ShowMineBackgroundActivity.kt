/*
 * Shows the user's background image full screen and lets them replace it with a new photo. Tapping
 * changeBg opens a two-item menu: item 0 picks from the gallery and item 1 takes a photo, and both
 * crop to 1:1. The cropped file is stored in currentImageFile, uploaded to OSS under a per-user,
 * time-stamped name, and its public URL is then sent to userSetting. When the server answers with
 * code 0, the screen shows the new image, updates the cached user record, deletes the local file
 * and closes. A loading indicator is shown when the upload starts and is hidden in each failure or
 * success callback.
 */
package com.telbelia.sdb.mvvm.activity

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.log.LogUtils
import com.cj.base.mananger.MyApplication
import com.cj.base.oss.OssService
import com.cj.base.utils.ToastUitls
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.net.AppNetService
import com.cj.common.utils.ImageFileCropEngine
import com.cj.common.utils.TelbeliaProgressUtil
import com.cj.common.utils.TelbeliaToast
import com.cj.common.utils.permission.PermissionCommonUtil
import com.example.lib_network.CommonRetrofitManager
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.telbelia.lib_login.newimpl.net.CommonNetListener
import com.telbelia.lib_login.newimpl.net.CommonOberver
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ShowMineBackgoundLayoutBinding
import androidx.databinding.DataBindingUtil
import java.io.File
import java.util.ArrayList
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem

/**
 * 查看我的背景界面
 **/
class ShowMineBackgroundActivity : BaseActivity() {
    private lateinit var binding: ShowMineBackgoundLayoutBinding
    /**
     * Holds the cropped image from the latest camera or gallery result. It must be set before
     * uploadAndAssignImg runs, which dereferences it with !!, and it is deleted once the server
     * accepts the new URL.
     */
    private var currentImageFile: File? = null
    /**
     * Upload service taken from the application instance in onCreate, so it is ready before any
     * click can reach uploadAndAssignImg.
     */
    private lateinit var mService: OssService
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.setStatusBarColor(this, Color.parseColor("#030303"))
        binding = DataBindingUtil.setContentView(this, R.layout.show_mine_backgound_layout)
        mService = MyApplication.getInstance().getOssService()
        mService.setCallbackAddress("")
        click()
        setTouchDelegate(binding.close,ConvertUtils.dp2px(30f))
        val backgroundImg = UserInfoManage.getInstance().userClient.backgroundImg
        // TextUtils.isEmpty covers both null and empty, so either case falls back to the bundled
        // mine_background drawable.
        if (!TextUtils.isEmpty(backgroundImg)) {
            Glide.with(this).load(backgroundImg).into(binding.backgroundImg)
        } else {
            Glide.with(this).load(R.drawable.mine_background).into(binding.backgroundImg)
        }
    }

    /**
     * Every close, including the one after a successful upload, plays activity_down as the exit
     * animation with no enter animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.activity_down);
    }

    private fun click() {
        binding.close?.setOnClickListener {
            finish()
        }
        binding.changeBg?.setOnClickListener {
            // A new menu is built on each tap, and the order of addMenuItems fixes the index
            // passed to the listener: 0 for the album and 1 for the camera.
            val bottomMenuFragment = BottomMenuFragment(this)
            val item = MenuItem(converText("相册"))
            bottomMenuFragment.addMenuItems(item)
            bottomMenuFragment.addMenuItems(MenuItem(converText("拍照")))
            bottomMenuFragment.setOnItemClickListener { view, i ->
                when (i) {
                    0 -> {
                        choosePhoto()
                    }

                    1 -> {
                        takePhoto()
                    }

                }
            }
            bottomMenuFragment.show()
        }
    }

    private fun takePhoto() {
        // The explanation dialog appears only when camera permission is not yet granted, but the
        // camera is opened in both cases, and onResult or onCancel dismisses the dialog.
        if (!XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            PermissionCommonUtil.toShowTopDiglog("申请拍照权限说明", "用于图片分享、设置头像等功能")
        }
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
            .setCropEngine(ImageFileCropEngine().setRatio(1f, 1f) as CropFileEngine?)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    if (result.isNotEmpty()) {
                        // Each returned item overwrites currentImageFile and starts its own
                        // upload.
                        for (localMedia in result) {
                            PermissionCommonUtil.dismissTopDialog()
                            currentImageFile = File(localMedia!!.getCutPath())
                            LogUtils.showCoutomMessage(TAG, "currentImageFile=" + currentImageFile)
                            uploadAndAssignImg()
                        }
                    }
                }

                override fun onCancel() {
                    PermissionCommonUtil.dismissTopDialog()
                    LogUtils.showCoutomMessage("拍照", "onCancel")
                }
            })
    }
    private fun choosePhoto() {
        // Same pattern as takePhoto, using the media-images permission for the gallery.
        if (!XXPermissions.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES)) {
            PermissionCommonUtil.toShowTopDiglog("媒体访问权限说明","提供对用户选择的照片和视频的临时授权和临时访问权限,用于设置头像、分享照片等功能使用")
        }
        PictureSelector.create(this).openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCropEngine(ImageFileCropEngine().setRatio(1f, 1f) as CropFileEngine?)
            .forSystemResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    if (result.isNotEmpty()) {
                        for (localMedia in result) {
                            PermissionCommonUtil.dismissTopDialog()
                            currentImageFile = File(localMedia!!.getCutPath())
                            LogUtils.showCoutomMessage(TAG, "currentImageFile=" + currentImageFile)
                            uploadAndAssignImg()
                        }
                    }
                }

                override fun onCancel() {
                    PermissionCommonUtil.dismissTopDialog()
                }
            })
    }

    private fun uploadAndAssignImg() {
        TelbeliaProgressUtil.showLoading(this)
        val userId = UserInfoManage.getInstance().userClient.id
        // The millisecond timestamp keeps names distinct for repeated uploads by the same user;
        // for example, user 42 at time 1234 gives 42_1234.png.
        val format = System.currentTimeMillis()
        val fileName = "${userId}_${format}.png"
        // The object key is the bachgroundImg directory plus the file name, for example
        // bachgroundImg/42_1234.png on a system whose separator is a slash.
        val imgPath = "bachgroundImg" + File.separator + fileName//文件名含目录
        // The public URL is built by hand from the same directory and file name, so it must stay
        // in step with imgPath, because this URL is what the server stores.
        val imgUrl = "https://app-bucket.oss.example/bachgroundImg/$fileName"
        LogUtils.showCoutomMessage(TAG, "picUrl = $imgUrl")

        mService.asyncPutImage(
            imgPath,
            currentImageFile!!.absolutePath,
            imgUrl,
            "bachgroundImg",
            object : OssService.UploadSucceedListener {
                // The upload's success chains into the setting request, and the loading indicator
                // stays up until that request reports back.
                override fun success() {
                    try {
                        uploadBackground(imgUrl)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogUtils.showCoutomMessage("LogInterceptor", "上传头像报错=" + e.message)
                    }
                }

                // An OSS failure ends the flow here: it hides the loading indicator and shows the
                // service's message, converted with converText.
                override fun failed(msg: String) {
                    LogUtils.showCoutomMessage("upload", "上传头像=失败", "i")
                    TelbeliaProgressUtil.hideLoading()
                    TelbeliaToast.show(this@ShowMineBackgroundActivity, converText(msg), 0)
                }
            }
        )
    }

    private fun uploadBackground(imgUrl: String) {
        // The request body is JSON of the form {"param": imgUrl, "type": "BACKGROUND_IMG"}, sent
        // as UTF-8 application/json.
        var body: RequestBody
        val jsonObject = JSONObject()
        try {
            jsonObject.put("param", imgUrl)
            jsonObject.put("type", "BACKGROUND_IMG")
            val jsonString = jsonObject.toString()
            body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonString)
        } catch (e: JSONException) {
            // Rethrows the checked JSON error as unchecked, and the catch in success() receives
            // it.
            throw RuntimeException(e)
        }

        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).userSetting(
            body
        ).compose(CommonRetrofitManager.getInstance().applySchedulers(
            CommonOberver(object : CommonNetListener<BaseData<*>>() {
                override fun errorCallback(msg: String) {
                    TelbeliaProgressUtil.hideLoading()
                    dismiss()
                    TelbeliaToast.show(this@ShowMineBackgroundActivity, converText("上传失败"), 0)
                }

                // Hides the loading indicator before checking the code; only code 0 counts as
                // accepted.
                override fun successCallback(baseData: BaseData<*>?) {
                    dismiss()
                    TelbeliaProgressUtil.hideLoading()

                    if (baseData?.code == 0) {
                        TelbeliaProgressUtil.hideLoading()
                        TelbeliaToast.show(
                            this@ShowMineBackgroundActivity,
                            converText("上传成功"),
                            1
                        )
                        // Shows the remote image, then updates the cached user record so the next
                        // onCreate loads the new URL, then removes the temporary cropped file and
                        // closes.
                        Glide.with(activity).load(imgUrl).into(binding.backgroundImg)
                        UserInfoManage.getInstance().userClient.backgroundImg = imgUrl
                        FileUtils.delete(currentImageFile)
                        finish()
                    } else {
                        // For a non-zero code, shows the server's message and keeps the screen
                        // open so the user can try again.
                        ToastUitls.showShortToast(activity, converText(baseData?.message))
                    }
                }
            })
        ))
    }
}
