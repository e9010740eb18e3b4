/*
 * Shows one club's content feed: a paged list of posts, plus a WebView borrowed from the host
 * activity that loads the club's content page once the view model delivers a CircleDataBean. Taps
 * on list rows are routed by view id and content type, either to other components through CC
 * calls, to a like request, or to a music-activity check. A like changes the row only after the
 * server answers with code 0. Rope jumps go through jumpToRopeForResult, whose result can open the
 * connect dialog, and that dialog calls jumpToRopeForResult again, so the two can alternate until
 * the user stops or a result falls outside the handled codes.
 */
package com.telbelia.club.circle.views

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.bean.circle.CircleDataBean
import com.cj.common.bean.circle.DynamicBean
import com.cj.common.bean.happyexciting.HappyMusicActivityBean
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.HtmlUtils
import com.cj.common.utils.TelbeliaToast
import com.cj.common.views.OneWebView
import com.example.lib_ble.rope.RopeDeviceManager
import com.example.lib_dialog.util.DialogSettings
import com.example.lib_dialog.util.TextInfo
import com.example.lib_dialog.v3.BottomMenu
import com.example.lib_network.CommonRetrofitManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.club.R
import com.telbelia.club.apiService.ClubApiService
import com.telbelia.club.circle.adapter.DynamicAdapter
import com.telbelia.club.circle.viewmodels.DynamicViewModel
import com.telbelia.club.databinding.FragmentDynamicBinding

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * The three type arguments are the view binding, the view model built in getViewModel, and the
 * data type passed to onNetworkResponded.
 */
class DynamicFragment() :
    BaseMvvmFragment<FragmentDynamicBinding, DynamicViewModel, CircleDataBean>() {

    /**
     * clubId is kept in the arguments, which the system hands back when it makes the fragment anew
     * through the no-argument constructor.
     */
    constructor(clubId: String) : this() {
        arguments = Bundle().apply { putString("clubId", clubId) }
    }

    /**
     * Read from the arguments on every access. requireArguments throws IllegalStateException if no
     * arguments were ever set, and a bundle without the key yields the empty default.
     */
    val clubId: String get() = requireArguments().getString("clubId", "")

    /**
     * Assigned only in onViewCreated; the like and delete callbacks read it later, so they depend
     * on that having run.
     */
    private lateinit var mAdapter: DynamicAdapter

    lateinit var webView: OneWebView

    override fun getFragmentTag(): String {
        return this.javaClass.simpleName
    }

    /**
     * The WebView is attached before the list is set up; both live in the same layout binding.
     */
    override fun onViewCreated() {
        LogUtils.dTag("circle_log", "DynamicFragment")


        initWebView()


        mAdapter = DynamicAdapter()
        viewDataBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding.rv.adapter = mAdapter
        // Paging is handed to the view model; this fragment only forwards the load-more trigger.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }

        // Only these child ids are delivered to the child-click listener below; taps elsewhere on
        // a row are not handled here.
        mAdapter.addChildClickViewIds(
            R.id.iv_head,
            R.id.tv_name,
            R.id.cl_dynamic,
            R.id.iv_dynamic_like,
            R.id.iv_dynamic_more,
        )

        // Every item is cast to DynamicBean, so an item of any other type throws
        // ClassCastException here.
        mAdapter.setOnItemChildClickListener { _, view, position ->



            val bean = mAdapter.data[position] as DynamicBean
            LogUtils.dTag("dynamic_log", "position=${position}")
            when (view.id) {

                R.id.iv_head,
                R.id.tv_name -> {
                    startToPerson(bean.userId.toString())
                }

                R.id.iv_dynamic_like -> {
                    // likeType is "0" when the post is already liked and "1" when it is not; the
                    // visible state is not touched until takeLike's response arrives.
                    if (bean.likeOrNot) {
                        takeLike(
                            bean.contentId.toString(),
                            bean.contentType,
                            "0",
                            position
                        )
                    } else {
                        takeLike(
                            bean.contentId.toString(),
                            bean.contentType,
                            "1", position
                        )
                    }
                }

                R.id.iv_dynamic_more -> {
                }

                R.id.cl_dynamic -> {

                    // Any clubContentType not listed below does nothing when the row is tapped.
                    when (bean.clubContentType) {
                        "MUSIC" -> {
                            /**
                             * 音乐类型时，先请求活动信息：未到开始时间打开H5页面，否则进入嗨燃训练
                             */
                            val h5Url = bean.url
                            // The music branch decides between the H5 page and training only after
                            // the server returns the activity's start time.
                            getMusicActivity(h5Url)
                        }
                        "COURSE" -> {
                            //跳Ropefactory的课程详情
                            val activityId = bean.clubContentId
                            val courseName = bean.contentInfo
                            val courseUrl = bean.url
                            val isActivity = bean.isActivity
                            jumpCourse(activityId, courseName, courseUrl, isActivity)
                        }
                        "FIXED_TIME_JUMP" -> {
                            // jumpToExam passes "time", "num" or "free" as a keyless parameter to
                            // the same startToExam action.
                            jumpToExam("time")
                        }
                        "FIXED_NUMBER_JUMP" -> {
                            jumpToExam("num")
                        }
                        "FREE_JUMP" -> {
                            jumpToExam("free")
                        }
                        "MOCK_EXAMINATION" -> {
                            jumpToRope("startToExamMain")
                        }
                        "STRENGTH_EVALUATION" -> {
                            jumpToRope("startToEvaluation")
                        }
                        "LEVEL_RECOGNITION" -> {
                            jumpToRope("startToGrade")
                        }
                        "MATCH" -> {
                            jumpToRope("showChallenge")
                        }
                        "STEPPER" -> {
                            jumpToStep("startToStepTrain")
                        }
                        "STEPPER_GAME" -> {
                            jumpToStep("startToStepGame")
                        }
                    }

                }
            }



        }



    }

    private fun initWebView() {
        // The host activity must be CircleDetailsActivity, which owns this WebView. The fragment
        // moves it into llt, out of the llt of an earlier view of this page, because
        // ViewGroup.addView throws IllegalStateException for a child that is still attached.
        webView = (requireActivity() as CircleDetailsActivity).webView
        (webView.parent as? ViewGroup)?.removeView(webView)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView.layoutParams = params
        viewDataBinding.llt.addView(webView)
        webView.isNestedScrollingEnabled = true


        // Observation is bound to the activity's lifecycle rather than the fragment's view, so it
        // stays active while the activity lives; only the value "success" triggers the page's
        // reload() function.
        LiveEventBus.get("goCircle", String::class.java).observe(requireActivity()) {
            if (StringUtils.equals(it, "success")) {
                webView.evaluateJavascript("javascript:reload()") {}
            }
        }

        // This client only logs finished URLs; every other callback keeps the default
        // WebViewClient behaviour.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                LogUtils.dTag("webview_log", "pageFinish=${url}")
                super.onPageFinished(view, url)
            }
        }
    }

    /**
     * 课程跳详情
     */
    private fun jumpCourse(
        activityId: Int,
        courseName: String,
        courseUrl: String,
        isActivity: Boolean
    ) {
        // These four keys form the parameter map read by the showCourseDetails action of
        // ComponentRope.
        val map = mutableMapOf<String, Any>()
        map["activityId"] = activityId
        map["courseName"] = courseName
        map["courseUrl"] = courseUrl
        map["isActivity"] = isActivity
        CC.obtainBuilder("ComponentRope")
            .setActionName("showCourseDetails")
            .setParams(map)
            .build()
            .call()
    }

    /**
     * 自定义删除dialog
     */
    private fun deleteDialog() {
        // A bottom menu with a single delete entry; picking it opens a confirm dialog whose right
        // button asks the loaded page to run its isdel() function, so the deletion itself is done
        // by the page rather than by deleteContent.
        BottomMenu.build(requireActivity())
            .setStyle(DialogSettings.STYLE.STYLE_IOS)
            .setCancelButtonText(converText("取消"))
            .setCancelButtonTextInfo(TextInfo().setFontColor(Color.parseColor("#3D7EDC")))
            .setMenuTextList(arrayOf(converText("删除")))
            .setOnMenuItemClickListener { _, _ ->
                DialogCenterFactory(requireActivity()).showSyncDataDialog(
                    "取消",
                    "确认",
                    "确认删除该动态",
                    null,
                    object : RightClickListener {
                        override fun click() {
                            webView.evaluateJavascript("javascript:isdel()") {
                            }
                        }
                    })
            }
            .setMenuTextInfo(TextInfo().setFontColor(Color.parseColor("#BA0020")))
            .show()
    }


    /**
     * Sends contentId, contentType and likeType as a JSON body. On code 0 it flips likeOrNot and
     * moves likeNum by one: a liked post with likeNum 5 becomes unliked with 4, an unliked one
     * with 5 becomes liked with 6. Any other code leaves the row unchanged.
     */
    fun takeLike(contentId: String, contentType: String, likeType: String, position: Int) {
        val map = HashMap<String, String>()
        map["contentId"] = contentId
        map["contentType"] = contentType
        map["likeType"] = likeType

        // A HashMap of strings serialises to a flat JSON object, e.g.
        // {"contentId":"7","contentType":"…","likeType":"1"}.
        val jsonStr = GsonUtils.toJson(map)

        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .twentyOneLike(
                RequestBody.create(
                    "application/json; charset=utf-8".toMediaTypeOrNull(),
                    jsonStr
                )
            )
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object :
                CommonNetCallback<BaseData<*>> {
                override fun onFailed(msg: String) {

                }

                override fun onSuccessed(data: BaseData<*>) {

                    if (data.code == 0) {
                        val adapter = mAdapter
                        // The bean is fetched again by position when the response arrives, not
                        // captured at tap time.
                        val bean = adapter.data[position] as DynamicBean
                        if (bean.likeOrNot) {
                            bean.likeNum = bean.likeNum - 1
                        } else {
                            bean.likeNum = bean.likeNum + 1
                        }
                        bean.likeOrNot = !bean.likeOrNot
                        // setData replaces the item at position and notifies the adapter so the
                        // row redraws with the new count and icon.
                        adapter.setData(position, bean)
                    }
                }
            })))
    }

    /**
     * The clubId parameter shadows the property of the same name. On code 0 the row at position is
     * removed; any other code or a failed request shows the failure toast.
     */
    fun deleteContent(clubId: String, position: Int) {
        CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService::class.java)
            .deleteContent(clubId)
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object :
                CommonNetCallback<BaseData<*>> {
                override fun onFailed(msg: String) {

                    TelbeliaToast.show(requireContext(), "删除失败", 0)
                }

                override fun onSuccessed(data: BaseData<*>) {

                    if (data.code == 0) {
                        val adapter = mAdapter
                        adapter.removeAt(position)
                        TelbeliaToast.show(requireContext(), "删除成功", 1)
                    } else {
                        TelbeliaToast.show(requireContext(), "删除失败", 0)
                    }
                }
            })))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dynamic
    }

    /**
     * ViewModelProvider returns an existing DynamicViewModel for this fragment if one exists, so
     * the factory, and with it the clubId read, runs only when a new one is needed. cast throws
     * ClassCastException if any class other than DynamicViewModel is requested.
     */
    override fun getViewModel(): DynamicViewModel {
        LogUtils.dTag("circle_log", "clubIdFragment=" + clubId)
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return modelClass.cast(DynamicViewModel(clubId))!!
            }
        }).get(DynamicViewModel::class.java)

    }

    /**
     * The list, not the WebView, is the view handed to the base class here.
     */
    override fun getLoadSirView(): View {
        return viewDataBinding.rv
    }

    /**
     * A null response does nothing; otherwise the club content URL is loaded into the WebView each
     * time data arrives, whatever isDataUpdated says.
     */
    override fun onNetworkResponded(dataList: CircleDataBean?, isDataUpdated: Boolean) {

        dataList?.apply {
            loadUrl(clubContentUrl)
        }

    }

    /**
     * Appends the club id and the current user's access token as query parameters, choosing the
     * separator by whether a query already exists.
     */
    private fun loadUrl(h5Url: String) {

        var url = h5Url
        val split = url.split("[?]".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()
        val token = UserInfoManage.getInstance().userClient.accessToken
        val param = "id=${clubId}&accessToken=${token}"
        if (split.size > 1) {
            url = "${url}&${param}"
        } else {
            url = "${url}?${param}"
        }
        webView.loadUrl(url)

    }


    /**
     * The left button goes straight to HappyTrainingActivity. The right button picks a target: no
     * bound device names leads to BindRopeActivity, bound but not connected to
     * RopeConnectActivity, connected to HappyTrainingActivity. Each goes through
     * jumpToRopeForResult, so its result can bring this dialog back.
     */
    fun showConnRopeDialog() {
        DialogCenterFactory(requireActivity()).showConfirmDialog(
            "下次再说", "立即连接", "设备未连接", 0,
            object : LeftClickListener {
                override fun click() {
                    //下次再说
                    jumpToRopeForResult("HappyTrainingActivity")
                }
            },
            object : RightClickListener {
                override fun click() {
                    //立即连接
                    if (RopeDeviceManager.getINSTANCE().deviceNameList.isEmpty()) {
                        jumpToRopeForResult("BindRopeActivity")
                    } else if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                        jumpToRopeForResult("RopeConnectActivity")
                    } else {
                        jumpToRopeForResult("HappyTrainingActivity")
                    }
                }
            })
    }


    /**
     * Shown when a rope call returns 60035 as its result item; both buttons only close it.
     */
    private fun showDisConnRopeDialog() {
        DialogCenterFactory(requireActivity()).showConfirmDialog(
            "我知道了", "我知道了", "由于跳绳模式已切换，您已退出嗨燃", 8,
            object : LeftClickListener {
                override fun click() {

                }
            },
            object : RightClickListener {
                override fun click() {
                }
            })
    }

    /**
     * 跳跳绳模块
     */

    private fun jumpToRope(actionName: String) {
        // A synchronous CC call that passes nothing but the action name.
        CC.obtainBuilder("ComponentRope")
            .setActionName(actionName)
            .build()
            .call()
    }

    /**
     * column travels as the keyless parameter of the startToExam action.
     */
    private fun jumpToExam(column: String) {
        CC.obtainBuilder("ComponentRope")
            .setActionName("startToExam")
            .setParamWithNoKey(column)
            .build()
            .call()
    }

    //跳绳有返回值
    fun jumpToRopeForResult(actionName: String) {
        // The callback runs on the main thread and reads the Int item "result". For 9910 it shows
        // the connect dialog if the rope is not connected, otherwise it opens
        // HappyTrainingActivity again; for 60035 it shows the mode-switch dialog. A missing item
        // or any other value does nothing. Example: BindRopeActivity returns 9910 while still
        // disconnected, so the connect dialog appears again.
        CC.obtainBuilder("ComponentRope")
            .setActionName(actionName)
            .build()
            .callAsyncCallbackOnMainThread { _, result ->
                LogUtils.dTag("cc_log", "start=" + result)
                when (result.getDataItem<Int>("result")) {
                    9910 -> {
                        if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                            showConnRopeDialog()
                        } else {
                            jumpToRopeForResult("HappyTrainingActivity")
                        }
                    }
                    60035 -> {
                        //模式切换
                        showDisConnRopeDialog()
                    }
                }
            }
    }

    /**
     * 跳踏步机模块
     */
    private fun jumpToStep(actionName: String) {
        // Stepper actions go to the StepRoute component rather than ComponentRope.
        CC.obtainBuilder("StepRoute")
            .setActionName(actionName)
            .build()
            .call()
    }

    /**
     * toLong throws NumberFormatException if userId is not a decimal number.
     */
    private fun startToPerson(userId: String) {
        CC.obtainBuilder("componentAPP")
            .setActionName("startToPerson")
            .setParamWithNoKey(userId.toLong())
            .build()
            .call()
    }

    /**
     *  音乐类型时，先请求活动信息：未到开始时间打开H5页面，否则进入嗨燃训练
     */

    private fun getMusicActivity(h5Url: String) {

        // start is compared with System.currentTimeMillis, so it is treated as epoch milliseconds:
        // with start 1000 and a current time of 500 the H5 page opens; once the current time
        // reaches 1000, the rope connection decides between the connect dialog and
        // HappyTrainingActivity.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .getMusicActivity()
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(object :
                        CommonNetCallback<BaseData<HappyMusicActivityBean>> {
                        override fun onSuccessed(baseData: BaseData<HappyMusicActivityBean>) {
                            if (baseData.code == 0) {

                                val openingTime = baseData.data.start

                                if (System.currentTimeMillis() < openingTime.toLong()) {
                                    HtmlUtils.jumpToHtmlActivityByUrl(h5Url)
                                } else {
                                    if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                                        showConnRopeDialog()
                                    } else {
                                        jumpToRopeForResult("HappyTrainingActivity")
                                    }
                                }
                            } else {
                                // A non-zero code shows the server's message; a request failure
                                // shows the failure text from onFailed.
                                TelbeLiaToast2.show(baseData.message)
                            }

                        }

                        override fun onFailed(msg: String) {
                            TelbeLiaToast2.show(msg)
                        }

                    })
                )
            )
    }

    /**
     * Returns false to the base class, alongside getLoadSirView returning the list.
     */
    override fun isLoadSirAllCover(): Boolean {
        return false
    }

}
