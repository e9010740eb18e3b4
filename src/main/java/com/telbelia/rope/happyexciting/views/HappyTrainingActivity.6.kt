package com.telbelia.rope.happyexciting.views

import android.Manifest
import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseData
import com.cj.base.utils.ToastUitls
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.happyexciting.HappyExcitingDataBean
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.ble.IBleStateView
import com.cj.common.utils.permission.PermissionCommonUtil
import com.cj.common.views.FloatBallNoEdgeManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.rope.databinding.ActivityHappyTrainingBinding
import com.telbelia.rope.exam.callback.ExamContinuityJumpCallback
import com.telbelia.rope.exam.callback.ExaminationViewCallback
import com.telbelia.rope.exam.utils.IRopeEveryParam
import com.telbelia.rope.exam.utils.IRopeParam
import com.telbelia.rope.exam.utils.IView
import com.telbelia.rope.happyexciting.viewmodel.HappyTrainingViewModel

class HappyTrainingActivity :
    BaseMvvmActivity<ActivityHappyTrainingBinding, HappyTrainingViewModel, BaseData<HappyExcitingDataBean>>(),
    ExaminationViewCallback, IView, IRopeParam, ExamContinuityJumpCallback, View.OnTouchListener,
    IBleStateView, IRopeEveryParam, WbShareCallback {

    private lateinit var preViewFloat : FloatBallNoEdgeManager

    private lateinit var playerFloat : FloatBallNoEdgeManager

    private var camera: Camera? = null

    private var isCameraFillScreen = false

    // Sends the typed danmu message and clears the input
    private fun sendDanmu(view: View) {
        // Repeated taps within the anti-shake window are ignored.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return
        }
        val message = viewDataBinding.etDanmu.text.toString()
        // Only an empty string is rejected; whitespace-only text is still sent.
        if (StringUtils.isEmpty(message)) {
            showToast("请输入弹幕内容")
        } else {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden before the message is sent.
            manager.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            val map: MutableMap<String, Any> = HashMap()
            map["message"] = message
            CC.obtainBuilder("componentAPP").setActionName("sendHappyTrainingDanmu").setParams(map).build().call()
            // The input is cleared only after a send, so a rejected empty input keeps the field as
            // it is.
            viewDataBinding.etDanmu.setText("")
        }
    }

    private fun checkCameraPermission() {
        if (!XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            // The top dialog is shown only while the permission is missing. Both callbacks dismiss
            // it, whatever the outcome.
            PermissionCommonUtil.toShowTopDiglog(0)
        }

        // The request is made even when the permission is already held, because onGranted is the
        // only path that calls initPipView and binds the camera.
        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)//支持多个，调用传入permission
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {

                    PermissionCommonUtil.dismissTopDialog()
                    if (allGranted) {
                        initPipView()
                    } else {
                        TelbeLiaToast2.show("权限未正常授予")
                    }
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    PermissionCommonUtil.dismissTopDialog()
                    // After a permanent denial the app opens the system permission settings,
                    // because the dialog can no longer be shown.
                    if (doNotAskAgain) {
                        ToastUitls.showShortToast(activity, converText("被永久拒绝授权，请手动授予定位权限"))
                        //如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(activity, permissions)
                    } else {
                        ToastUitls.showShortToast(activity, converText("获取权限失败"))
                    }
                }
            })
    }

    private fun initPipView() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        //前置摄像头预览
        cameraProviderFuture.addListener({
            // Used to bind the lifecycle of cameras to the lifecycle owner
            val cameraProvider = cameraProviderFuture.get()
            // Preview
            val builder = Preview.Builder()
            builder.setTargetAspectRatio(AspectRatio.RATIO_16_9).build()
            val preview = builder.build()
            // Frames go to the preview view's surface. The binding below ties the camera to this
            // activity's lifecycle.
            preview.setSurfaceProvider(viewDataBinding.preview.surfaceProvider)

            // Select front camera as a default #后置是CameraSelector.DEFAULT_BACK_CAMERA
            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                .build()

            // Bind use cases to camera
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview)

        }, ContextCompat.getMainExecutor(this))

        //矩形边框圆角
        val radius = 5 * resources.displayMetrics.density// 这个地方像素值是要根据屏幕密度来设置的，以满足不同屏幕进行自适应
        // The radius is 5dp in pixels; at density 3.0 that is 15px.
        val outline = Outline()
        outline.setRoundRect(
            Rect(
                0, 0, viewDataBinding.preview.width,
                viewDataBinding.preview.height
            ),
            radius
        )
        var outlineProvider: ViewOutlineProvider =
            viewDataBinding.preview.getOutlineProvider()
        outlineProvider.getOutline(viewDataBinding.preview, outline)
        viewDataBinding.preview.setOutlineProvider(outlineProvider)
        // Clipping to the outline is what rounds the preview's corners.
        viewDataBinding.preview.setClipToOutline(true)
    }

    private fun changePipView() {
        viewModel.pipViewSwitch.observe(this@HappyTrainingActivity) { isPlay ->

            if (isPlay) {
                // On expand, the preview is shown only if the camera switch is already on;
                // otherwise it stays invisible.
                if (viewModel.cameraSwitch.value == true) {
                    viewDataBinding.preview.visibility = View.VISIBLE
                }

                setPipView(View.VISIBLE)

                Glide.with(this).load(com.telbelia.rope.R.drawable.ic_happy_pip_close).into(viewDataBinding.ivTrainingPip)
            } else {
                // Collapsing the panel also switches the camera off. The overlay is hidden
                // afterwards by setPipView.
                viewModel.setCameraSwitch(false)
                //更改ui样式为收起
                setPipView(View.GONE)
                viewDataBinding.preview.visibility = View.INVISIBLE

                Glide.with(this).load(com.telbelia.rope.R.drawable.ic_happy_pip_open).into(viewDataBinding.ivTrainingPip)

                // Collapsing always restores the normal layout, so the player never stays in the
                // small window.
                changeNormal()
            }
        }

        viewModel.cameraSwitch.observe(this@HappyTrainingActivity) { isCamera ->

            var isPiP = viewModel.pipViewSwitch.value

            com.blankj.utilcode.util.LogUtils.dTag("pip_log", "pip=" + isPiP)

            if (isCamera) {
                viewDataBinding.preview.visibility = View.VISIBLE

                //修改ui样式为打开状态
                viewDataBinding.viewMh.visibility = View.GONE
                viewDataBinding.tvUnCamera.visibility = View.GONE

                Glide.with(this).load(com.telbelia.rope.R.drawable.ic_happy_camera_open).into(viewDataBinding.ivCameraSwitch)

                viewDataBinding.tvCamera.text = "摄像头已开"

                // camera stays null until the first bind, so the type is then null and the
                // permission path runs. A camera that is already opening, open or pending open is
                // left alone, so turning the switch on again does not bind twice.
                val type = this.camera?.cameraInfo?.cameraState?.value?.type
                if (type==CameraState.Type.OPENING || type==CameraState.Type.OPEN || type==CameraState.Type.PENDING_OPEN) {
                } else {
                    checkCameraPermission()
                }
            } else {
                viewDataBinding.preview.visibility = View.INVISIBLE

                // The "camera off" overlay appears only while the panel is expanded. A null panel
                // value counts as collapsed.
                if ( isPiP == true ) {
                    viewDataBinding.viewMh.visibility = View.VISIBLE
                    viewDataBinding.tvUnCamera.visibility = View.VISIBLE
                }

                viewDataBinding.tvCamera.text = "摄像头已关"

                Glide.with(this).load(com.telbelia.rope.R.drawable.ic_happy_camera_close).into(viewDataBinding.ivCameraSwitch)
            }
        }
    }

    /**
     * The panel controls and the camera-off overlay are shown or hidden together.
     */
    private fun setPipView(visibility: Int) {
        viewDataBinding.ivScreen.visibility = visibility
        viewDataBinding.ivCameraSwitch.visibility = visibility
        viewDataBinding.tvScreen.visibility = visibility
        viewDataBinding.tvCamera.visibility = visibility

        viewDataBinding.viewMh.visibility = visibility
        viewDataBinding.tvUnCamera.visibility = visibility
    }

    private fun changeVideo() {
        // isCameraFillScreen records which layout is active, so each call swaps player and
        // preview.
        if (!isCameraFillScreen) {
            changeCameraFillScreen()
        } else {
            changeNormal()
        }
    }

    private fun changeNormal() {
        com.blankj.utilcode.util.LogUtils.dTag("train_log", "changeNormal")

        // Only the small window can be dragged. It starts at offset (0, 0), and the full-screen
        // view is pinned.
        preViewFloat.setFloatMove(0, 0)
        playerFloat.stopFloatMove()

        var params = viewDataBinding.player.layoutParams as ConstraintLayout.LayoutParams
        // A size of 0 is MATCH_CONSTRAINT; with all four parent constraints the player fills the
        // screen.
        params.width = 0
        params.height = 0
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.rightMargin = 0
        params.topMargin = 0
        viewDataBinding.player.layoutParams = params

        params = viewDataBinding.preview.layoutParams as ConstraintLayout.LayoutParams

        // The small window is 133x200dp, 10dp from the end and 160dp from the top. Start and
        // bottom are UNSET so it sits at the top-end corner.
        params.width = ConvertUtils.dp2px(133F)
        params.height = ConvertUtils.dp2px(200F)
        params.rightMargin = ConvertUtils.dp2px(10F)
        params.topMargin = ConvertUtils.dp2px(160F)
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        params.startToStart = ConstraintLayout.LayoutParams.UNSET
        viewDataBinding.preview.layoutParams = params

        // The order matters: the controls come forward first and then the small window, so the
        // window sits above the controls.
        viewDataBinding.clControl.bringToFront()
        viewDataBinding.preview.bringToFront()

        isCameraFillScreen = false
    }

    private fun changeCameraFillScreen() {
        com.blankj.utilcode.util.LogUtils.dTag("train_log", "changeCameraFillScreen")

        // This mirrors changeNormal, with the player and the preview swapped.
        playerFloat.setFloatMove(0, 0)
        preViewFloat.stopFloatMove()

        var params = viewDataBinding.preview.layoutParams as ConstraintLayout.LayoutParams
        params.width = 0
        params.height = 0
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.rightMargin = 0
        params.topMargin = 0
        viewDataBinding.preview.layoutParams = params

        params = viewDataBinding.player.layoutParams as ConstraintLayout.LayoutParams
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        params.startToStart = ConstraintLayout.LayoutParams.UNSET

        params.width = ConvertUtils.dp2px(133F)
        params.height = ConvertUtils.dp2px(200F)
        params.rightMargin = ConvertUtils.dp2px(10F)
        params.topMargin = ConvertUtils.dp2px(160F)

        viewDataBinding.player.layoutParams = params

        viewDataBinding.clControl.bringToFront()
        // The player is brought forward last so that, as the small window, it stays above the
        // controls.
        viewDataBinding.player.bringToFront()

        isCameraFillScreen = true
    }

    private fun initScroll() {
        viewModel.scrollPoint.observe(this) {
            // Nothing is drawn while scrollPointViewHelper is null.
            if (scrollPointViewHelper == null) {
                return@observe
            }
            // A missing scrollX counts as 0, which gives a zero-width rect.
            val scrollX: Int = if (viewModel.scrollX.value==null) 0 else viewModel.scrollX.value!!
            val rect = Rect()
            // The rect runs from the left edge to scrollX and is 55px high; scrollX 300 gives
            // 300x55.
            rect.set(0, 0, scrollX, 55)
            viewDataBinding.scrollViewPoint.setTextSize(45)
            viewDataBinding.scrollViewPoint.draw(it.toDouble(), this.averageScrollPoint, rect)
            viewDataBinding.scrollViewPoint2.setTextSize(45)
            viewDataBinding.scrollViewPoint2.draw(it.toDouble(), this.averageScrollPoint, rect)
        }

        // Each observer redraws both views with the newest value of both fields, so a change to
        // either keeps them in step.
        viewModel.scrollX.observe(this) {
            if (scrollPointViewHelper == null) {
                return@observe
            }
            val rect = Rect()
            val scrollPoint = if (viewModel.scrollPoint.value==null) 0 else viewModel.scrollPoint.value!!
            rect.set(0, 0, it, 55)
            viewDataBinding.scrollViewPoint.setTextSize(45)
            viewDataBinding.scrollViewPoint.draw(scrollPoint.toDouble(), this.averageScrollPoint,rect)
            viewDataBinding.scrollViewPoint2.setTextSize(45)
            viewDataBinding.scrollViewPoint2.draw(scrollPoint.toDouble(), this.averageScrollPoint, rect)
        }
    }
}
