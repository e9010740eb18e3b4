/*
 * Shows the detail of one exercise action whose id arrives in the launching intent. onCreate sends
 * that id to getDetail, which decodes the Base64 gzip JSON reply into the activity's fields;
 * viewInit then fills the texts and the looping video player starts. The edit button sends those
 * same fields to CreateCustomActionActivity through myLauncher, and the result it returns updates
 * the texts and the video. The expand and back buttons switch orientation, and
 * onConfigurationChanged resizes the player in place. The player managers are released by a
 * delayed runnable from onPause that onResume cancels, and are also released in onDestroy.
 */
package com.telbelia.sdb.activity.dumbell.action

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.bean.dumbbell.ActionActBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.statusbar.StatusBarTool
import com.cj.common.utils.GzipUtil
import com.example.lib_network.CommonRetrofitManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActionDetailLayoutBinding
import com.telbelia.sdb.fitnessSchedule.views.CreateCustomActionActivity
import com.telbelia.video.view.VideoManager
import java.io.File
import java.util.Base64
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * The mutable fields below cache the first record of the detail response. Both viewInit and the
 * edit intent read from them, so they stay null or default until getDetail succeeds.
 */
class ActionDetailActivity : BaseActivity() {
    private lateinit var binding: ActionDetailLayoutBinding
    /**
     * Stays -1 when the launching intent has no "actionId" extra, and -1 is still sent to the
     * server.
     */
    private var actionId = -1
    private var actionName: String? = null
    private var unit: String? = null
    private var tag: String? = null
    private var gifPath: String? = null
    private var url: String? = null
    private var lectureVideoPath: String? = null
    private var preparation: String? = null
    private var movement: String? = null
    private var tips: String? = null
    private var capacity = false
    private var ifCustom = false
    private var groupName: String? = null
    private lateinit var myLauncher: ActivityResultLauncher<Intent>
    /**
     * Tracks whether a tap on the player should pause or resume. The pause icon in videoStateImg
     * is kept in step with it.
     */
    private var isPlaying = true
    private var ifDefaultVideo = false
    /**
     * Set only by onConfigurationChanged and starts true. Back handling and the expand button both
     * branch on it.
     */
    private var isVertical = true
    /**
     * Cache directory handed to every videoPlayer.setUp call, both from getDetail and from the
     * edit result.
     */
    private lateinit var file: File
    /**
     * True only between opening the explanation screen and the next onResume. While it is true,
     * onPause does not schedule releasePlayer.
     */
    private var openingExplain = false
    /**
     * Releases the shared video managers. It is posted from onPause and removed in onResume, so
     * returning within the delay keeps the player alive.
     */
    private val releasePlayer = Runnable {
        VideoManager.clearAllVideo()
        GSYVideoManager.instance().releaseMediaPlayer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.showCoutomMessage(TAG, "onCreate")
        StatusBarTool.transparencyBar(this)
        binding = DataBindingUtil.setContentView(this, R.layout.action_detail_layout)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.back)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.editImg)
        actionId = getIntent().getIntExtra("actionId", -1)

        // Builds the path from the app-specific external files directory.
        file = File(getExternalFilesDir("")?.path + "/actionLib/video/")

        // The request is asynchronous. viewInit and playback happen only inside its success
        // callback, not here.
        getDetail()
        click()


        setTouchDelegate(binding.videoMachine, ConvertUtils.dp2px(20F))
        // A global GSY setting, so it also affects other players in the process.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)

        backPressedDispatcher()

        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why the launcher is registered in onCreate.
        myLauncher = registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) {
                    // finish() does not return, so the text and video updates below still run on
                    // the same result.
                    if (TextUtils.equals("finish", data.getStringExtra("type"))) {
                        finish()
                    }

                    // Each text is replaced only when the returned value is non-empty, so a
                    // cleared field keeps its old text and cached value.
                    if (!TextUtils.isEmpty(data.getStringExtra("preparation"))) {
                        binding.preparTv.setText(data.getStringExtra("preparation"))
                        preparation = data.getStringExtra("preparation")
                    }
                    if (!TextUtils.isEmpty(data.getStringExtra("movement"))) {
                        binding.actionTv.setText(data.getStringExtra("movement"))
                        movement = data.getStringExtra("movement")
                    }
                    if (!TextUtils.isEmpty(data.getStringExtra("tips"))) {
                        binding.tipsTv.setText(data.getStringExtra("tips"))
                        tips = data.getStringExtra("tips")
                    }
                    // This branch only calls setUp without starting playback. Activity results are
                    // delivered before onResume, and onResume's clickStart then starts the new
                    // video.
                    if (!TextUtils.isEmpty(data.getStringExtra("videoPath"))) {
                        LogUtils.showCoutomMessage(TAG, "收到视频了，videoPath = " + data.getStringExtra("videoPath"))
                        binding.noVideoLayout.setVisibility(View.GONE)
                        binding.videoExpand.setVisibility(View.VISIBLE)
                        url = data.getStringExtra("videoPath")
                        binding.videoPlayer.setUp(url, true, file, "缓存视频")
                        // Tells listeners of the "RefreshActionList" event that the action
                        // changed.
                        LiveEventBus.get("RefreshActionList", String::class.java).post("RefreshActionList")
                    } else {
                        binding.noVideoLayout.setVisibility(View.VISIBLE)
                        binding.videoExpand.setVisibility(View.GONE)
                    }
                }
            }
        }
    }

    /**
     * The explanation entry, its button and divider appear only when lectureVideoPath is
     * non-empty.
     */
    private fun viewInit() {
        if (TextUtils.isEmpty(lectureVideoPath)) {
            binding.explain.setVisibility(View.GONE)
            binding.videoMachine.setVisibility(View.GONE)
            binding.fixLineView1.setVisibility(View.GONE)
        } else {
            binding.explain.setVisibility(View.VISIBLE)
            binding.videoMachine.setVisibility(View.VISIBLE)
            binding.fixLineView1.setVisibility(View.VISIBLE)
        }
        binding.preparTv.setText(preparation)
        binding.actionTv.setText(movement)
        binding.tipsTv.setText(tips)
        binding.title.setText(actionName)


        // setForegroundColor applies to the segment appended just before it, so only the second
        // part is drawn in the accent colour.
        SpanUtils.with(binding.noVideoTextFix)
            .append("未上传视频，")
            .append("点击上传")
            .setForegroundColor(Color.parseColor("#F53C59"))
            .create()
    }

    /**
     * Also runs on first launch, usually before getDetail has answered, so clickStart may run
     * before any URL is set up.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.showCoutomMessage(TAG, "onResume")
        BarUtils.setStatusBarLightMode(activity, true)
        openingExplain = false
        // Cancels a release still pending from onPause, so coming back quickly reuses the existing
        // player.
        binding.root.removeCallbacks(releasePlayer)
        isPlaying = true
        binding.videoStateImg.setVisibility(View.GONE)
        binding.videoPlayer.clickStart()
    }

    /**
     * In landscape, back does not close the screen. It clicks the back button, which in turn
     * triggers videoExpand to return to portrait.
     */
    private fun backPressedDispatcher() {
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                LogUtils.showCoutomMessage(TAG, "返回键")
                if (isVertical) {
                    finish()
                } else {
                    binding.back.performClick()
                }
            }
        })
    }

    /**
     * Runs when the activity handles the rotation itself, and does the layout work that
     * ScreenUtils.setLandscape and setPortrait only trigger.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtils.showCoutomMessage(TAG, "newConfig.orientation = " + newConfig.orientation)


        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtils.showCoutomMessage(TAG, "横屏")
            isVertical = false
            // In landscape the player fills the parent, and the scroll view's negative overlap is
            // removed.
            val layoutParams = binding.videoPlayer.getLayoutParams()
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.videoPlayer.setLayoutParams(layoutParams)

            BarUtils.setStatusBarVisibility(this, false)

            binding.videoExpand.setImageResource(R.drawable.action_lib_small)

            val layoutParams1 = binding.scrollView.getLayoutParams()
            val params = layoutParams1 as ViewGroup.MarginLayoutParams
            params.topMargin = 0
            binding.scrollView.layoutParams = params

            binding.editImg.setVisibility(View.INVISIBLE)

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            LogUtils.showCoutomMessage(TAG, "竖屏")
            isVertical = true

            // A width and height of 0 mean match constraint. Pinned to the parent's start, end and
            // top, the player's height becomes 38% of the parent, restoring the portrait layout.
            val layoutParams = binding.videoPlayer.getLayoutParams()
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.width = 0
            params.height = 0
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.matchConstraintPercentHeight = 0.38F
            binding.videoPlayer.setLayoutParams(params)

            val layoutParams1 = binding.scrollView.getLayoutParams()
            val params1 = layoutParams1 as ViewGroup.MarginLayoutParams
            // A negative 20 dp margin pulls the scroll view up over the bottom of the player.
            params1.topMargin = -ConvertUtils.dp2px(20F)
            binding.scrollView.layoutParams = params1

            BarUtils.setStatusBarVisibility(this, true)

            binding.videoExpand.setImageResource(R.drawable.video_expand)

            // The edit button shows again only for custom actions, the same rule getDetail
            // applies.
            if (ifCustom) {
                binding.editImg.setVisibility(View.VISIBLE)
            } else {
                binding.editImg.setVisibility(View.INVISIBLE)
            }
        }
    }

    fun click() {
        binding.editImg.setOnClickListener {
            // Opens the editor in edit mode with every cached field. Because getDetail blanks
            // groupName, "positionName" is always empty after a successful load.
            val intent = Intent(this, CreateCustomActionActivity::class.java)
            intent.putExtra("createNew", false)
            intent.putExtra("tag", tag)
            intent.putExtra("actionId", actionId)
            intent.putExtra("capacity", capacity)
            intent.putExtra("positionName", groupName)
            intent.putExtra("actionName", actionName)
            intent.putExtra("unit", unit)
            intent.putExtra("gifPath", gifPath)
            intent.putExtra("videoPath", url)
            intent.putExtra("preparation", preparation)
            intent.putExtra("movement", movement)
            intent.putExtra("tips", tips)
            myLauncher.launch(intent)
        }
        binding.videoPlayer.setViewClickListener {
            LogUtils.showCoutomMessage(TAG, "点击了视频控件")

            // Tapping toggles pause only for a real uploaded video. isPlaying starts true because
            // getDetail and onResume start playback, and onResume sets it back to true.
            if (!ifDefaultVideo && !TextUtils.isEmpty(url)) {
                if (isPlaying) {
                    isPlaying = false
                    binding.videoPlayer.onVideoPause()
                    binding.videoStateImg.setVisibility(View.VISIBLE)
                    binding.videoStateImg.setImageResource(R.drawable.ic_course_land_play)
                } else {
                    isPlaying = true
                    binding.videoPlayer.onVideoResume()
                    binding.videoStateImg.setVisibility(View.GONE)
                }
            }
        }
        // In landscape this delegates to videoExpand, which switches to portrait instead of
        // finishing.
        binding.back.setOnClickListener {
            if (isVertical) {
                LogUtils.showCoutomMessage(TAG, "来自竖屏的返回")
                finish()
            } else {
                binding.videoExpand.performClick()
            }
        }
        // This only requests the orientation. isVertical and the layout change later, in
        // onConfigurationChanged.
        binding.videoExpand.setOnClickListener {
            if (isVertical) {
                ScreenUtils.setLandscape(this)
            } else {
                ScreenUtils.setPortrait(this)
            }
        }
        binding.videoMachine.setOnClickListener {
            intent = Intent(activity, ActionBoutiqueExplainActivity::class.java)
            intent.putExtra("url", lectureVideoPath)
            // Set before opening so the onPause triggered by the new screen skips the delayed
            // release.
            openingExplain = true
            openActivity(intent)
        }
        // The upload prompt reuses the edit flow.
        binding.noVideoTextFix.setOnClickListener {
            binding.editImg.performClick()
        }
    }

    override fun onPause() {
        // Player release runs 500 ms after pausing, posted on the root view, not at once, and is
        // skipped when the explanation screen takes over the shared player.
        // onDestroy also releases directly.
        if (!openingExplain) {
            binding.root.postDelayed(releasePlayer, 500)
        }
        super.onPause()
    }

    /**
     * Releases at once, whether or not a delayed releasePlayer is still pending.
     */
    override fun onDestroy() {
        LogUtils.showCoutomMessage(TAG, "onDestroy")
        VideoManager.clearAllVideo()
        GSYVideoManager.instance().releaseMediaPlayer()
        binding.videoPlayer.release()
        super.onDestroy()
    }

    private fun getDetail() {
        showEasyDialog()
        // The body is the list's toString. For example, actionId 42 gives "[42]", which is a valid
        // JSON array.
        val ids = mutableListOf<Int>()
        ids.add(actionId)

        LogUtils.showCoutomMessage("修改问题", "请求详情的参数 = $ids")


        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java)
            .getActionDetail(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), ids.toString()))
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<String?>> {
                        override fun onSuccessed(data: BaseData<String?>) {
                            dismissEasyDialog()
                            // A null reply or a nonzero code only dismisses the dialog and leaves
                            // the screen unfilled.
                            if (data != null) {
                                if (data.code == 0) {

                                    // response payload is Base64-encoded gzip JSON
                                    val gzipDoceBase64 = Base64.getDecoder().decode(data.data)
                                    val json = GzipUtil.decompress(gzipDoceBase64)
                                    LogUtils.showCoutomMessage("gzip", "json = $json")
                                    // This local shadows the callback's data parameter from here
                                    // on.
                                    val data: MutableList<ActionActBean?> =
                                        GsonUtils.fromJson(json, Array<ActionActBean>::class.java).toMutableList()
                                    LogUtils.showCoutomMessage("gzip", "data = $data")

                                    // Only the first record is used. An empty array leaves every
                                    // field at its default and the player unset.
                                    if (data.isNotEmpty()) {
                                        url = data[0]!!.videoPath
                                        lectureVideoPath = data[0]!!.lectureVideoPath
                                        preparation = data[0]!!.actionInfo?.preparation
                                        movement = data[0]!!.actionInfo?.movement
                                        tips = data[0]!!.actionInfo?.tips
                                        actionName = data[0]!!.actName
                                        groupName = ""
                                        unit = data[0]!!.unit
                                        gifPath = data[0]!!.actPicPath
                                        tag = data[0]!!.tag
                                        // Nullable flags from the bean fall back to false.
                                        ifCustom = data[0]!!.ifCustom ?: false
                                        capacity = data[0]!!.capacity ?: false
                                        ifDefaultVideo = data[0]!!.ifDefaultVideo ?: false

                                        // A custom action without a video shows the upload prompt.
                                        // A non-custom action without one gets no prompt here.
                                        if (ifCustom) {
                                            binding.editImg.setVisibility(View.VISIBLE)

                                            if (TextUtils.isEmpty(url)) {
                                                binding.noVideoLayout.setVisibility(View.VISIBLE)
                                                binding.videoExpand.setVisibility(View.GONE)
                                            }

                                        } else {
                                            binding.editImg.setVisibility(View.INVISIBLE)
                                        }
                                        // Marking the video as default also shows the upload
                                        // prompt. The player is still set up below, but the
                                        // tap-to-pause toggle in click() ignores it.
                                        if (ifDefaultVideo) {
                                            binding.noVideoLayout.setVisibility(View.VISIBLE)
                                            binding.videoExpand.setVisibility(View.GONE)
                                        }
                                        // viewInit runs after all fields are assigned, because it
                                        // reads them.
                                        viewInit()
                                        binding.videoPlayer.setLooping(true)
                                        binding.videoPlayer.setUp(url, true, file, "缓存视频")
                                        binding.videoPlayer.clickStart()
                                    }
                                }
                            }
                        }

                        // On failure only the dialog closes, and the fields keep their initial
                        // values.
                        override fun onFailed(msg: String?) {
                            dismissEasyDialog()
                        }
                    }))
            )
    }
}
