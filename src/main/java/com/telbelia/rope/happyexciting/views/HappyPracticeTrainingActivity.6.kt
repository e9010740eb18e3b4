package com.telbelia.rope.happyexciting.views

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseData
import com.cj.base.utils.ToastUitls
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.happypractice.HappyPracticePlayBean
import com.cj.common.utils.ble.IBleStateView
import com.cj.common.utils.permission.PermissionCommonUtil
import com.cj.common.views.FloatBallNoEdgeManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.rope.R
import com.telbelia.rope.databinding.ActivityHappyTrainingBinding
import com.telbelia.rope.exam.callback.ExamContinuityJumpCallback
import com.telbelia.rope.exam.callback.ExaminationViewCallback
import com.telbelia.rope.exam.utils.IRopeEveryParam
import com.telbelia.rope.exam.utils.IRopeParam
import com.telbelia.rope.exam.utils.IView
import com.telbelia.rope.happyexciting.viewmodel.HappyPracticeTrainingViewModel

/**
 * Hosts the video player and the front-camera preview. One of them fills the screen and the other
 * sits in a small floating box.
 */
class HappyPracticeTrainingActivity : BaseMvvmActivity<ActivityHappyTrainingBinding, HappyPracticeTrainingViewModel, BaseData<HappyPracticePlayBean?>?>(), ExaminationViewCallback, IView, IRopeParam, ExamContinuityJumpCallback, View.OnTouchListener, IBleStateView, IRopeEveryParam, WbShareCallback {

    private lateinit var playerFloat: FloatBallNoEdgeManager
    private lateinit var preViewFloat: FloatBallNoEdgeManager
    private var camera: Camera? = null
    private var isCameraFillScreen = false

    /**
     * Shows the explanation dialog before the system prompt. It is dismissed in both callbacks,
     * and the preview is set up only when every requested permission is granted.
     */
    private fun checkCameraPermission() {
        PermissionCommonUtil.toShowTopDiglog("拍照权限使用说明", "用于图片分享、设置头像等功能")
        XXPermissions.with(this).permission(Permission.CAMERA).request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    PermissionCommonUtil.dismissTopDialog()
                    if (allGranted) {
                        initPipView()
                    } else {
                        TelbeLiaToast2.show("权限未正常授予")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    PermissionCommonUtil.dismissTopDialog()
                    // A permanent denial cannot be asked again in the app, so the app's permission
                    // settings page is opened.
                    if (never) {
                        ToastUitls.showShortToast(
                            activity,
                            converText("被永久拒绝授权，请手动授予定位权限")
                        )
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(
                            activity,
                            permissions
                        )
                    } else {
                        ToastUitls.showShortToast(
                            activity,
                            converText("获取权限失败")
                        )
                    }
                }
            })
    }

    /**
     * The camera is bound on the main executor once the provider future completes, tied to this
     * activity's lifecycle.
     */
    private fun initPipView() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
            // 预览用例
            val builder = Preview.Builder()
            builder.setTargetAspectRatio(androidx.camera.core.AspectRatio.RATIO_16_9).build()
            val preview = builder.build()
            preview.setSurfaceProvider(viewDataBinding!!.preview.surfaceProvider)

            // 选择前置摄像头
            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_FRONT).build()
            // Kept so the cameraSwitch observer can read the camera state.
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview)
        }, ContextCompat.getMainExecutor(this))
        val outline = Outline()
        // The corner radius is 5 dp in pixels, for example 15 px at density 3.
        outline.setRoundRect(
            Rect(
                0,
                0,
                viewDataBinding!!.preview.width,
                viewDataBinding!!.preview.height
            ), 5 * resources.displayMetrics.density
        )
        val viewOutlineProvider = viewDataBinding!!.preview.outlineProvider
        viewOutlineProvider.getOutline(viewDataBinding!!.preview, outline)
        viewDataBinding!!.preview.outlineProvider = viewOutlineProvider
        viewDataBinding!!.preview.clipToOutline = true
    }

    private fun changePipView() {
        viewModel.pipViewSwitch.observe(this) { isOpenPip: Boolean ->
            if (isOpenPip) {
                // The preview becomes visible only if the camera switch was already on.
                if (viewModel.cameraSwitch.value == true) {
                    viewDataBinding!!.preview.visibility = View.VISIBLE
                }
                setPipView(View.VISIBLE)
                Glide.with(this).load(R.drawable.ic_happy_pip_close).into(viewDataBinding!!.ivTrainingPip)
            } else {
                // Closing the picture-in-picture also switches the camera off, so the cameraSwitch
                // observer hides the preview and updates the camera icon and text.
                viewModel.setCameraSwitch(false)
                setPipView(View.GONE)
                viewDataBinding!!.preview.visibility = View.INVISIBLE
                Glide.with(this).load(R.drawable.ic_happy_pip_open).into(viewDataBinding!!.ivTrainingPip)
                // Puts the player back to full screen, so the next time the pip opens it shows the
                // normal layout.
                changeNormal()
            }
        }
        viewModel.cameraSwitch.observe(this) { isOpenCamera: Boolean ->
            val isOpenPip = viewModel.pipViewSwitch.value
            com.blankj.utilcode.util.LogUtils.dTag("pip_log", "pip=$isOpenPip")
            if (isOpenCamera) {
                viewDataBinding!!.preview.visibility = View.VISIBLE
                viewDataBinding!!.viewMh.visibility = View.GONE
                viewDataBinding!!.tvUnCamera.visibility = View.GONE
                Glide.with(this).load(R.drawable.ic_happy_camera_open).into(viewDataBinding!!.ivCameraSwitch)
                viewDataBinding!!.tvCamera.text = "摄像头已开"
                // A permission request, and with it a new camera binding, happens only when no
                // camera is bound yet or its state is not OPENING, OPEN or PENDING_OPEN. With a
                // null camera the type is null, so the request happens. Switching the camera on
                // again while it is already open does not rebind it.
                if (when (camera?.cameraInfo?.cameraState?.value?.type ?: null) {
                        CameraState.Type.OPENING -> false
                        CameraState.Type.OPEN -> false
                        CameraState.Type.PENDING_OPEN -> false
                        else -> true
                    }) {
                    checkCameraPermission()
                }
            } else {
                viewDataBinding!!.preview.visibility = View.INVISIBLE
                // The mask and the "camera off" text appear only while the pip is open. Otherwise
                // they stay hidden, as setPipView(View.GONE) left them.
                if (isOpenPip == true) {
                    viewDataBinding!!.viewMh.visibility = View.VISIBLE
                    viewDataBinding!!.tvUnCamera.visibility = View.VISIBLE
                }
                viewDataBinding!!.tvCamera.text = "摄像头已关"
                Glide.with(this).load(R.drawable.ic_happy_camera_close).into(viewDataBinding!!.ivCameraSwitch)
            }
        }
    }

    /**
     * These pip controls are shown or hidden together. The camera observer may change viewMh and
     * tvUnCamera again afterwards.
     */
    private fun setPipView(visibility: Int) {
        viewDataBinding!!.ivScreen.visibility = visibility
        viewDataBinding!!.ivCameraSwitch.visibility = visibility
        viewDataBinding!!.tvScreen.visibility = visibility
        viewDataBinding!!.tvCamera.visibility = visibility
        viewDataBinding!!.viewMh.visibility = visibility
        viewDataBinding!!.tvUnCamera.visibility = visibility
    }

    /**
     * isCameraFillScreen tells which layout is current, so each call switches to the other one.
     */
    private fun changeVideo() {
        if (!isCameraFillScreen) {
            changeCameraFillScreen()
        } else {
            changeNormal()
        }
    }

    /**
     * The player fills the parent through a 0 size with all four parent constraints. The preview
     * becomes a 133x200 dp box at the top end, 10 dp from the right and 160 dp from the top.
     */
    private fun changeNormal() {
        com.blankj.utilcode.util.LogUtils.dTag("train_log", "changeNormal")
        // The small view is the one handed to setFloatMove. Moving is stopped on the full-screen
        // view.
        preViewFloat.setFloatMove(0, 0)
        playerFloat.stopFloatMove()
        val playerLayoutParams =
            viewDataBinding!!.player.layoutParams as ConstraintLayout.LayoutParams
        playerLayoutParams.width = 0
        playerLayoutParams.height = 0
        playerLayoutParams.bottomToBottom = ConstraintSet.PARENT_ID
        playerLayoutParams.topToTop = ConstraintSet.PARENT_ID
        playerLayoutParams.startToStart = ConstraintSet.PARENT_ID
        playerLayoutParams.endToEnd = ConstraintSet.PARENT_ID
        playerLayoutParams.rightMargin = 0
        playerLayoutParams.topMargin = 0
        viewDataBinding!!.player.layoutParams = playerLayoutParams
        val preViewLayoutParams =
            viewDataBinding!!.preview.layoutParams as ConstraintLayout.LayoutParams
        preViewLayoutParams.width = ConvertUtils.dp2px(133f)
        preViewLayoutParams.height = ConvertUtils.dp2px(200f)
        preViewLayoutParams.rightMargin = ConvertUtils.dp2px(10f)
        preViewLayoutParams.topMargin = ConvertUtils.dp2px(160f)
        preViewLayoutParams.endToEnd = ConstraintSet.PARENT_ID
        preViewLayoutParams.topToTop = ConstraintSet.PARENT_ID
        // The bottom and start anchors left over from the fill layout are cleared, so the box is
        // pinned only to the top and end.
        preViewLayoutParams.bottomToBottom = ConstraintSet.UNSET
        preViewLayoutParams.startToStart = ConstraintSet.UNSET
        viewDataBinding!!.preview.layoutParams = preViewLayoutParams
        // Order matters: the preview is brought forward last, so it ends up above the controls.
        viewDataBinding!!.clControl.bringToFront()
        viewDataBinding!!.preview.bringToFront()

        isCameraFillScreen = false
    }

    /**
     * The mirror of changeNormal. The preview fills the screen and the player takes the small box.
     */
    private fun changeCameraFillScreen() {
        com.blankj.utilcode.util.LogUtils.dTag("train_log", "changeCameraFillScreen")
        playerFloat.setFloatMove(0, 0)
        preViewFloat.stopFloatMove()
        val preViewLayoutParams =
            viewDataBinding!!.preview.layoutParams as ConstraintLayout.LayoutParams
        preViewLayoutParams.width = 0
        preViewLayoutParams.height = 0
        preViewLayoutParams.bottomToBottom = ConstraintSet.PARENT_ID
        preViewLayoutParams.topToTop = ConstraintSet.PARENT_ID
        preViewLayoutParams.startToStart = ConstraintSet.PARENT_ID
        preViewLayoutParams.endToEnd = ConstraintSet.PARENT_ID
        preViewLayoutParams.rightMargin = 0
        preViewLayoutParams.topMargin = 0
        viewDataBinding!!.preview.layoutParams = preViewLayoutParams
        val playerLayoutParams =
            viewDataBinding!!.player.layoutParams as ConstraintLayout.LayoutParams
        playerLayoutParams.endToEnd = ConstraintSet.PARENT_ID
        playerLayoutParams.topToTop = ConstraintSet.PARENT_ID
        playerLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        playerLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
        playerLayoutParams.width = ConvertUtils.dp2px(133f)
        playerLayoutParams.height = ConvertUtils.dp2px(200f)
        playerLayoutParams.rightMargin = ConvertUtils.dp2px(10f)
        playerLayoutParams.topMargin = ConvertUtils.dp2px(160f)
        viewDataBinding!!.player.layoutParams = playerLayoutParams
        viewDataBinding!!.clControl.bringToFront()
        viewDataBinding!!.player.bringToFront()
        isCameraFillScreen = true
    }


    private fun initScroll() {
        viewModel.scrollPoint.observe(this) { scroll: Int? ->
            if ((scroll == View.FOCUS_DOWN || scroll == View.FOCUS_UP) && viewDataBinding!!.svVideoList != null && viewDataBinding!!.svVideoList.childCount > 0) {
                viewDataBinding!!.ivTopVd.visibility = View.GONE
                viewDataBinding!!.ivDownVd.visibility = View.GONE

                val messageX = viewDataBinding!!.svVideoList.scrollX
                val messageY = viewDataBinding!!.svVideoList.scrollY
                // 33 is the value of View.FOCUS_UP, so an up event scrolls to x = 30 and a down
                // event takes the other branch.
                if (scroll == 33) { //像左边移动
                    viewDataBinding!!.svVideoList.smoothScrollTo(30, messageY)
                } else {  //像右边移动
                    val max = viewDataBinding!!.svVideoList.getChildCount()
                    viewDataBinding!!.svVideoList.smoothScrollTo(messageX + (max - 30), messageY)
                }
            }
        }
        // At scrollX 0 only the right indicator shows, near the end only the left one shows, and
        // in between both show.
        viewModel.scrollX.observe(this) { scrollX: Int? ->
            if (scrollX == null) return@observe
            if (scrollX == 0) {
                viewModel.leftView.set(false)
                viewModel.rightView.set(true)
            } else if (scrollX >= viewDataBinding!!.svVideoList.getChildAt(0).measuredWidth - viewDataBinding!!.svVideoList.measuredWidth-40) {
                viewModel.leftView.set(true)
                viewModel.rightView.set(false)
            } else {
                viewModel.leftView.set(true)
                viewModel.rightView.set(true)
            }

            // checkPosition runs on every scroll update while scrollBoolean is false.
            if (!scrollBoolean) {
                //找到当前屏幕显示的是哪个选项 初始化一次
                checkPosition()
            }
        }
    }

}
