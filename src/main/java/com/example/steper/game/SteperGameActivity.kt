/*
 * Hosts a web-based stepper game in a WebView and connects it to the stepper's Bluetooth data, the
 * reward services and the share flow. The page calls this activity's JavaScript-interface methods:
 * gameStart runs Bluetooth, location and connection checks, fetches the prize list and tells the
 * page to jump; rewardStateReady resets the session counters, starts a one-second timer and passes
 * the prize list back to the page; receiveRewardResult uploads the finished session. Step packets
 * from the bound StepDataService reach stepDataSend through StepDataChangeListener, which updates
 * the shared counters, pauses or resumes the timer and pushes step counts to the page. The fields
 * time, counter, calorie, distance, powerList, chartList and firstDataTime form one session's
 * state, reset by rewardStateReady and reset, and onDestroy unbinds the service and tears the
 * WebView down.
 */
package com.example.steper.game

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseData
import com.cj.base.bean.step.OptionalParam
import com.cj.base.bean.step.StepBean
import com.cj.base.bean.step.UpdateStepPrizeList
import com.cj.common.base.BaseListBean
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.common.ChartBean
import com.cj.common.bean.step.StepData
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ropeble.BlePermissionsUtil
import com.cj.common.ropeble.DataToDetailMap
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.CallListener
import com.cj.common.utils.LimitedQueue
import com.cj.common.utils.MyPhoneCallListener
import com.cj.common.utils.UnitUtil
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.views.OneWebView
import com.example.coutom.lib_share.qq.QQLoginManager
import com.example.coutom.lib_share.weibo.WeiboLoginManager
import com.example.lib_audio.PlayAudio
import com.example.lib_dialog.util.BaseDialog
import com.example.lib_dialog.util.DialogSettings
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.example.steper.R
import com.example.steper.app.BindStepActivity
import com.example.steper.app.StepConnectActivity
import com.example.steper.app.ble.StepBleManage
import com.example.steper.app.ble.StepDataDelegate
import com.example.steper.app.ble.StepDataService
import com.example.steper.app.ble.StepDevice
import com.example.steper.app.ble.StepSysnUpload
import com.example.steper.app.ext.StepCons
import com.example.steper.app.net.StepNetService
import com.example.steper.app.util.StepUtil
import com.example.steper.databinding.ActivitySteperGameBinding
import com.example.steper.databinding.DialogMyPrizeBinding
import com.example.steper.game.adapter.PrizeDebrisAdapter
import com.example.steper.game.adapter.PrizeDetailsAdapter
import com.example.steper.game.bean.Coupon
import com.example.steper.game.bean.Level
import com.example.steper.game.bean.LevelNoUrl
import com.example.steper.game.bean.MyRewardBean
import com.example.steper.game.bean.PrizeListBean
import com.example.steper.game.bean.RewardDetailsListBean
import com.example.steper.game.bean.StepGameState
import com.example.steper.game.bean.SteperGameBean
import com.example.steper.game.viewmodel.SteperGameViewModel
import com.example.steper.game.views.HorizontalScrollBarDecoration
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.share.WbShareCallback
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 踏步机游戏页面
 */
class SteperGameActivity :
    BaseMvvmActivity<ActivitySteperGameBinding, SteperGameViewModel, SteperGameBean>(),
    WbShareCallback {

    private val tag = "record_log"
    private val myHandler = Looper.myLooper()?.let { Handler(it) }
    /**
     * Built on first use from the base class's activity reference; it stays null if that reference
     * is null, and showShareDialog then fails on its non-null assertion.
     */
    private val dialogFactory by lazy {
        activity?.let { DialogCenterFactory(it as FragmentActivity) }
    }
    /**
     * Read once from the "isMute" preference, written back by openMusic and closeMusic, applied to
     * the background player at start, sent to the page whenever gameHome finishes loading and
     * copied into the prize data in rewardStateReady.
     */
    private var isMute = SPUtils.getInstance().getBoolean("isMute", false)
    private var isPause = false
    private var bleCancelTime: Disposable? = null
    private val blePermission = BlePermissionsUtil()
    /**
     * Assigned anew on every showShareDialog call; both share-success paths check its isShow
     * before dismissing it and reporting the share.
     */
    private lateinit var shareDialog: CustomDialog
    private lateinit var connectSteperLaunch: ActivityResultLauncher<Intent>
    /**
     * Prize dialog built by initPrizeDialog when model data arrives; showPrizeDialog checks
     * isInitialized, so a request before that does nothing.
     */
    private lateinit var dialog: CustomDialog
    /**
     * One power value per received packet; uploadData averages it with integer division, and reset
     * and rewardStateReady clear it.
     */
    private var powerList: ArrayList<Int> = ArrayList()
    /**
     * Chart points of averaged frequency against seconds since firstDataTime; cleared only by
     * rewardStateReady, so reset keeps the points already gathered.
     */
    private var chartList: ArrayList<ChartBean> = ArrayList()
    /**
     * The running one-second interval subscription; a disposed value means the clock is paused,
     * and stepDataSend restarts it only in that state.
     */
    private var stepTime: Disposable? = null
    /**
     * Prize list from getPrizeList; rewardStateReady does nothing until it is set.
     */
    private var data: PrizeListBean? = null
    /**
     * Play state reported by the page through stateChange; the value 1 is treated as playing by
     * the disconnect dialogs.
     */
    private val stateChange = StepGameState()
    /**
     * Created with a limit of 5; stepDataSend adds each packet's freq and uses sum divided by size
     * as the averaged speed for chart points.
     */
    private var freqQueue = LimitedQueue<Int>(5)
    private var distance = 0
    /**
     * Set by receiveRewardResult and cleared by rewardStateReady; onBackPressed skips the exit
     * confirmation while it is true.
     */
    private var isOver = false
    private var calorie = 0.0f
    /**
     * Seconds of active stepping; changed by the timer thread and the UI thread, so every write
     * holds the activity's lock.
     */
    private var time = 0L
    private var isBind = false

    /**
     * Loaded at start and on every return to the game home; isGameUrl also compares its scheme and
     * host to keep game navigation inside the WebView.
     */
    public val gameHomeUrl = "https://game.example/index.html#/gameHome"

    /**
     * Fixed link shared by share(), which ignores its argument; gameShare shares the URL the page
     * passes instead.
     */
    private val gameHomeShareUrl = "https://game.example/index.html#/gameHome"
    internal lateinit var mAdapter: PrizeDebrisAdapter
    private lateinit var mDetailsAdapter: PrizeDetailsAdapter
    private lateinit var prizeBinding: DialogMyPrizeBinding
    private lateinit var bluetoothLaunch: ActivityResultLauncher<Intent>//处理蓝牙打开返回
    /**
     * Wall-clock milliseconds taken once per game, when the first packet past a zero counter
     * arrives; 0 means not yet set, and chart points are only added after it is set.
     */
    private var firstDataTime = 0L
    /**
     * Guards the one-time capture of firstDataTime; cleared with it in rewardStateReady.
     */
    private var isFirstPackage = false

    private lateinit var playAudio: PlayAudio
    /**
     * Created in onViewCreated and set to null in onDestroy; the callbacks use it with non-null
     * assertions, so they assume the activity is still alive.
     */
    internal var webView: OneWebView? = null
    private var gameState: Int = 0

    override fun onViewCreated() {
        BarUtils.setStatusBarColor(this, 0)
        // Both result launchers are registered here during creation, since the activity-result API
        // only allows registration before the activity reaches the started state.
        initBluetooth()
        DialogSettings.DEBUGMODE = true
        initConnectSteper()
        showLoading()
        // Background music starts immediately and is then muted or unmuted to match the saved
        // preference.
        playAudio = PlayAudio(this, "zh", null)
        playAudio.playBgMusic("stepergamebg")

        playAudio.setBgMute(isMute)
        // Registers a call-state listener so the background music pauses while the phone rings and
        // resumes when the call ends.
        MainScope().launch {
            telephony()
        }
        // The isBind flag pairs this bind with the single unbind in onDestroy.
        if (!isBind) {
            ServiceUtils.bindService(StepDataService::class.java, conn, BIND_AUTO_CREATE)
            isBind = true
        }

        // Built with the application context and sized to fill the wv container it is added to.
        webView = OneWebView(applicationContext)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        webView!!.layoutParams = params
        viewDataBinding.wv.addView(webView)
        // The cache is cleared and caching disabled, so each load fetches the game page fresh.
        webView!!.clearCache(true)
        webView!!.loadUrl(gameHomeUrl)
        webView!!.settings.javaScriptEnabled = true
        webView!!.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView!!.settings.textZoom = 100
        val ua = webView!!.settings.userAgentString
        showLoading()
        // Appends "StepApp/V" plus the app version name to the default user agent, so the page can
        // recognise the app and its version.
        webView!!.settings.setUserAgentString(ua + "StepApp/V" + AppUtils.getAppVersionName())
        webView!!.webViewClient = object : WebViewClient() {
            // Links with the game home's scheme and host load inside this WebView; any other link
            // goes to an ACTION_VIEW intent and is only logged if no app can open it. Returning
            // true always keeps the WebView from loading the request itself.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                LogUtils.dTag(tag, "shouldOverrideUrlLoading: " + request.url)
                if (isGameUrl(request.url)) {
                    view.loadUrl(request.url.toString())
                } else {
                    try {
                        this@SteperGameActivity.startActivity(Intent(Intent.ACTION_VIEW, request.url))
                    } catch (e: ActivityNotFoundException) {
                        LogUtils.dTag(tag, "no activity for: " + request.url)
                    }
                }
                return true
            }

            // Only pages whose URL contains "gameHome" clear the loading state that callers show
            // before loading home, and only then is the saved mute state pushed to the page
            // through mute().
            override fun onPageFinished(view: WebView, url: String) {
                LogUtils.dTag(tag, "onPageFinish=$url")
                if (url.contains("gameHome")) {
                    loadService.showSuccess()
                    if (isMute) {
                        view.evaluateJavascript("javascript:mute()") {}
                    }
                }
                super.onPageFinished(view, url)
            }
        }
        // The activity is exposed under two names, so the page can call its @JavascriptInterface
        // methods as either phoneInterface or android; those calls arrive on a WebView background
        // thread, which is why the methods hand UI work to runOnUiThread.
        webView!!.addJavascriptInterface(this, "phoneInterface")
        //第二个参数是自定义的js接口类名字
        webView!!.addJavascriptInterface(this, "android")
        initBluetoothDisconnect()
        // A non-empty shareSuccess event reports the share to the server and closes the share
        // dialog, but only while that dialog is showing.
        val observe1 = LiveEventBus.get("shareSuccess", String::class.java)
        observe1.observe(this, androidx.lifecycle.Observer {
            if (!TextUtils.isEmpty(it)) {
                showToast("分享成功")
                if (shareDialog.isShow) {
                    uploadService()
                    shareDialog.doDismiss()
                }
            }
        })

        // A non-empty SteperGameNoRewards event shows a single-button notice whose buttons only
        // dismiss it.
        LiveEventBus.get("SteperGameNoRewards", String::class.java).observe(this, {
            if (!StringUtils.isEmpty(it)){
                showConfirmDialog("我知道了","",R.drawable.ic_steper_game_no_rewards,GONE,object :RightClickListener{
                    override fun click() {

                    }
                },object :LeftClickListener{
                    override fun click() {

                    }
                })
            }
        })

        buryingPoint = bundle?.getString("burying_point")

    }

    private var buryingPoint: String? = null

    /**
     * Compares only scheme and host, ignoring case, so any path, query or fragment on the game
     * host counts as a game URL; a null URI, or one with no scheme or host, gives false.
     */
    private fun isGameUrl(uri: Uri?): Boolean {
        if (uri == null) return false
        val home = Uri.parse(gameHomeUrl)
        return home.scheme.equals(uri.scheme, ignoreCase = true) &&
            home.host.equals(uri.host, ignoreCase = true)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_steper_game
    }

    override fun getViewModel(): SteperGameViewModel {
        return ViewModelProvider(this, SteperGameViewModel.SteperGameFactory()).get(
            SteperGameViewModel::class.java
        )
    }

    /**
     * The WebView container is the view the base class's loading and success states are shown
     * over.
     */
    override fun getLoadSirView(): View {
        return viewDataBinding.wv
    }

    /**
     * Builds the prize dialog from the model's reward data without showing it; gameRecord shows it
     * later on the page's request.
     */
    override fun onNetworkResponded(dataList: SteperGameBean?, isDataUpdated: Boolean) {
        LogUtils.dTag(tag, "${dataList?.myRewardBean},${dataList?.rewardDetails}")
        //獎品信息
        if (dataList != null) {
            initPrizeDialog(dataList)
        }


    }

    /**
     * Shows a full-width, bottom-aligned dialog that cannot be cancelled by touching outside it.
     * showLeft takes a View visibility constant for the cancel button, and each button dismisses
     * the dialog before calling its listener.
     */
    fun showConfirmDialog(
        confirm: String,
        cancel: String,
        imageResource: Int,
        showLeft: Int,
        rightClickListener: RightClickListener,
        leftClickListener: LeftClickListener
    ) {
        val dialog = CustomDialog.build(this, R.layout.dialog_steper_game_connect) { dialog, v ->
            val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
            val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
            val content = v.findViewById<ImageView>(R.id.iv_content)
            tvCancel.visibility = showLeft
            tvConfirm.text = confirm
            tvCancel.text = cancel
            content.setImageResource(imageResource)
            tvCancel.setOnClickListener {
                dialog.doDismiss()
                leftClickListener.click()
            }
            tvConfirm.setOnClickListener {
                dialog.doDismiss()
                rightClickListener.click()
            }
        }.setCancelable(false)
        dialog.setFullScreen(true)
        dialog.setAlign(BaseDialog.ALIGN.BOTTOM)
        dialog.setWidthRadio(1F)
        dialog.show()
    }

    /**
     * 蓝牙断连
     */
    private fun initBluetoothDisconnect() {
        // A device state of 0 is treated as a disconnect and sets StepCons.isNotScan. Only when
        // the page is away from gameHome and the game is playing does a dialog appear; its button
        // asks the page to settle rewards, returns home and clears isNotScan. Otherwise the flag
        // stays set until such a dialog, stateChange's dialog or onDestroy clears it.
        StepBleManage.getInstance().currentDevice.observe(this, Observer {
            if (it.state == 0) {
                StepCons.isNotScan = true
                if (!TextUtils.isEmpty(webView!!.url)) {
                    if (!(webView!!.url)!!.contains("gameHome") && stateChange.isPlaying() == 1) {
                        showConfirmDialog(
                            "我知道了",
                            "",
                            R.drawable.ic_connect_steper,
                            GONE,
                            object : RightClickListener {
                                override fun click() {
                                    runOnUiThread {
                                        webView!!.evaluateJavascript("javascript:receiveReward()") {

                                        }
                                        showLoading()
                                        webView!!.loadUrl(gameHomeUrl)
                                        StepCons.isNotScan = false
                                    }
                                }
                            },
                            object : LeftClickListener {
                                override fun click() {

                                }
                            })
                    }
                }
            } else {
                LogUtils.dTag(tag, "连接中？")
            }
        })
    }


    /**
     * Inflates and binds a fresh dialog view on each call, fills the money and point totals and
     * both lists, and wires coupon clicks; money is divided by 100 before being formatted to two
     * places.
     */
    private fun initPrizeDialog(dataList: SteperGameBean) {
        prizeBinding = DataBindingUtil.bind<DialogMyPrizeBinding>(
            LayoutInflater.from(this).inflate(R.layout.dialog_my_prize, null, false)
        )!!
        prizeBinding.tvMoney.text = UnitUtil.kcalRound(dataList.myRewardBean.money / 100f, 999999, 2)
        prizeBinding.tvScore.text = UnitUtil.kcalRound(dataList.myRewardBean.point.toFloat(), 999999, 2)
        mAdapter = PrizeDebrisAdapter()
        mDetailsAdapter = PrizeDetailsAdapter()
        prizeBinding.rvPrize.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        prizeBinding.rvPrizeDetails.layoutManager = LinearLayoutManager(this)
        prizeBinding.rvPrize.addItemDecoration(HorizontalScrollBarDecoration())
        prizeBinding.rvPrize.adapter = mAdapter
        prizeBinding.rvPrizeDetails.adapter = mDetailsAdapter
        mAdapter.setList(dataList.myRewardBean.coupons)
        mDetailsAdapter.setList(dataList.rewardDetails)
        mAdapter.addChildClickViewIds(R.id.tv_confirm)
        // A coupon with exactly four fragments that has not been exchanged is exchanged through
        // the server; any other coupon opens the integral-gifts screen through a component call.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_confirm -> {
                    val coupon = adapter.data[position] as Coupon
                    if (coupon.fragment.size == 4 && !coupon.hasExchanged) {
                        exchange(coupon, position)
                    } else {
                        CC.obtainBuilder("componentAPP")
                            .setActionName("showIntegralGifts")
                            .build()
                            .call()
                    }
                }
            }
        }
        // The empty-state view appears only when both the coupon list and the reward-details list
        // are empty.
        if (dataList.rewardDetails.isEmpty() && dataList.myRewardBean.coupons.isEmpty()) {
            prizeBinding.clNoPrize.visibility = VISIBLE
        } else {
            prizeBinding.clNoPrize.visibility = GONE
        }

        // The dialog is only built here; its close button dismisses it without destroying it, so
        // showPrizeDialog can show it again.
        dialog = CustomDialog.build(this@SteperGameActivity, prizeBinding.root) { dialog, _ ->
            prizeBinding.ivPrizeClose.setOnClickListener {

                dialog.doDismiss()
            }
        }
    }


    @SuppressLint("CheckResult")
    private fun exchange(coupon: Coupon, position: Int) {
        val map = ArrayMap<String, String>()
        map["couponId"] = coupon.couponId.toString()
        CommonRetrofitManager.getInstance().createRetrofitService(StepNetService::class.java)
            .gamePrizeExchange(
                RequestBody.create(
                    "application/json; charset=utf-8".toMediaTypeOrNull(),
                    GsonUtils.toJson(map)
                )
            )
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(object :
                        CommonNetCallback<BaseData<Boolean>> {
                        override fun onSuccessed(it: BaseData<Boolean>?) {
                            if (it != null && it.code == 0) {
                                coupon.hasExchanged = true
                                mAdapter.notifyItemChanged(position)
                            } else {
                                showToast(it?.message)
                            }
                        }

                        override fun onFailed(msg: String?) {
                            showToast(msg)
                        }
                    })
                )
            )
    }

    private fun showPrizeDialog() {
        if (::dialog.isInitialized) {
            dialog.show()
        }
    }

    @JavascriptInterface
    fun gameBack() {
        LogUtils.dTag(tag, "gameBack")
        CommonBuryPointUtil.buryPointData("out_game", "stepper_game", "stepper_game_click")
        CommonBuryPointUtil.buryPointData(
            "games_merchandise_return",
            "games_merchandise",
            "my_growth_level"
        )
        finish()
    }

    @JavascriptInterface
    fun gameRecord(record: String) {
        CommonBuryPointUtil.buryPointData("award_record", "stepper_game", "stepper_game_click")
        LogUtils.dTag(tag, "record=" + record)
        runOnUiThread {
            showPrizeDialog()
        }
    }

    @JavascriptInterface
    fun stateChange(state: String) {
        LogUtils.dTag(tag, "state=" + state)
        CommonBuryPointUtil.buryPointData("award_record", "stepper_game", "stepper_game_click")
        stateChange.setPlaying(state.toInt())
        if (stateChange.isPlaying() == 1) {
            if (StepBleManage.getInstance().currentDevice.value != null) {
                if (StepBleManage.getInstance().currentDevice.value!!.state == 0) {
                    runOnUiThread { showConfirmDialog(
                        "我知道了",
                        "",
                        R.drawable.ic_connect_steper,
                        GONE,
                        object : RightClickListener {
                            override fun click() {
                                runOnUiThread {
                                    webView!!.evaluateJavascript("javascript:receiveReward()") {

                                    }
                                    showLoading()
                                    webView!!.loadUrl(gameHomeUrl)
                                    StepCons.isNotScan = false
                                }
                            }
                        },
                        StateChangeLeftClickListener()
                    ) }
                }
            }
        }
        LogUtils.dTag(tag, "stateChange=" + stateChange.isPlaying())
    }

    internal inner class StateChangeLeftClickListener : LeftClickListener {
        override fun click() {

        }
    }

    @JavascriptInterface
    fun openMusic() {
        LogUtils.dTag(tag, "openMusic")
        playAudio.setBgMute(false)
        isMute = false
        SPUtils.getInstance().put("isMute", isMute)
    }

    @JavascriptInterface
    fun closeMusic() {
        LogUtils.dTag(tag, "closeMusic")
        playAudio.setBgMute(true)
        isMute = true
        SPUtils.getInstance().put("isMute", isMute)
        CommonBuryPointUtil.buryPointData("mute", "stepper_game", "stepper_game_click")
    }


    @JavascriptInterface
    fun gameShare(url: String) {
        CommonBuryPointUtil.buryPointData("share_game", "stepper_game", "stepper_game_click")
        LogUtils.dTag(tag, "gameShare,$url")
        runOnUiThread {
            showShareDialog(url, "气球爆爆爆")
        }
    }

    @JavascriptInterface
    fun share(obj: String) {
        CommonBuryPointUtil.buryPointData("share_game", "stepper_game", "stepper_game_click")
        LogUtils.dTag(tag, "share=$obj")
        runOnUiThread {
            showShareDialog(gameHomeShareUrl, "气球爆爆爆")
        }
    }

    @JavascriptInterface
    fun gameRule() {
        CommonBuryPointUtil.buryPointData("view_rules", "stepper_game", "stepper_game_click")
    }

    @JavascriptInterface
    fun reset(obj: String) {
        LogUtils.dTag(tag, "reset=$obj")
        runOnUiThread {
            StepCons.start()
            synchronized(this) { time = 0 }
            calorie = 0f
            distance = 0
            counter = 0
            isOver = false
            powerList.clear()
            cancelTime()
            timeStart()
        }
    }

    @JavascriptInterface
    fun back(obj: Int) {
        LogUtils.dTag(tag, "back=$obj")
        when (obj) {
            0 -> {
                runOnUiThread {
                    showLoading()
                    webView!!.loadUrl(gameHomeUrl)
                }
            }
            else -> {
                runOnUiThread {
                    showConfirmDialog("继续游戏","退出",R.drawable.ic_exit_game,VISIBLE,object :RightClickListener{
                        override fun click() {

                        }
                    },BackExitLeftClickListener(this))

                }
            }
        }

    }

    internal inner class BackExitLeftClickListener(val steperGameActivity: SteperGameActivity) :
        LeftClickListener {
        /**
         * Finishes the outer activity; the constructor argument is not needed for that.
         */
        override fun click() {
            finish()
        }
    }

    /**
     * Highest device step count seen in this game; it only grows between resets, and the page
     * hears about it only when it grows.
     */
    internal var counter: Int = 0

    /**
     * Each call creates a new interval subscription and overwrites stepTime, so callers dispose
     * the old one first. The interval ticks on a background scheduler, which is why the increment
     * takes the same lock as the UI-thread resets.
     */
    private fun timeStart() {
        stepTime = io.reactivex.rxjava3.core.Observable.interval(1, TimeUnit.SECONDS)
            .subscribe {
                synchronized(this@SteperGameActivity) { time++ }
            }
    }

    /**
     * Pausing is done by disposal; a later timeStart subscribes again and counting continues from
     * the current time.
     */
    private fun timePause() {
        stepTime?.dispose()
    }

    private fun cancelTime() {
        stepTime?.dispose()
    }

    @JavascriptInterface
    fun receiveRewardResult(rewardStateObj: String) {
        isOver = true
        LogUtils.dTag(tag, "receiveRewardResult=" + rewardStateObj)
        uploadData(rewardStateObj)
    }

    @JavascriptInterface
    fun rewardStateReady(obj: String) {
        LogUtils.dTag(tag, "rewardStateReady=" + obj)
        isOver = false
        if (data != null) {
            data!!.mute = isMute
            // 转义后放入 JS 单引号字符串
            val json = GsonUtils.toJson(data).replace("\\", "\\\\").replace("'", "\\'")
            runOnUiThread {
                cancelTime()
                StepCons.isInTrain = true
                StepCons.start()
                synchronized(this) { time = 0 }
                calorie = 0f
                distance = 0
                powerList.clear()
                counter = 0
                chartList.clear()
                firstDataTime = 0L
                isFirstPackage = false
                timeStart()
                webView!!.evaluateJavascript("javascript:rewardState('" + json + "')") {

                }
            }
        }

    }

    @JavascriptInterface
    fun gameStart() {
        LogUtils.dTag(tag, "gameStart: start")
        CommonBuryPointUtil.buryPointData("start_game", "stepper_game", "stepper_game_click")
        runOnUiThread {
            if (blePermission.haveBle() && blePermission.haveBlePermission()) {
                initLocation()
            } else {
                showBleDialog()
            }
        }
    }

    internal inner class ShowBleLeftClickListener : LeftClickListener {
        override fun click() {

        }
    }

    internal inner class StartGameLeftClickListener : LeftClickListener {
        override fun click() {

        }
    }

    internal inner class LocationLeftClickListener : LeftClickListener {
        override fun click() {

        }
    }

    private fun showBleDialog() {
        // Asks the system to turn Bluetooth on; bluetoothLaunch continues to initLocation only on
        // RESULT_OK.
        showConfirmDialog(
            "立即开启",
            "下次再说",
            R.drawable.ic_step_open_ble,
            VISIBLE,
            object : RightClickListener {
                override fun click() {
                    bluetoothLaunch.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                }
            },
            ShowBleLeftClickListener()
        )
    }

    private fun startGame() {
        // Nothing happens if the Bluetooth check fails here. A connected device goes straight to
        // getJumpData; otherwise the connect screen opens when a device is already known and the
        // bind screen opens when none is, and initConnectSteper handles their result.
        if (scanPermission()) {
            if (StepBleManage.getInstance().isConnected()) {

                getJumpData()
            } else {
                showConfirmDialog(
                    "立即连接",
                    "下次再说",
                    R.drawable.ic_connect_steper,
                    VISIBLE,
                    object : RightClickListener {
                        override fun click() {
                            val haveDevice = StepBleManage.getInstance().isHaveDevice()
                            if (haveDevice){
                                connectSteperLaunch.launch(
                                    Intent(this@SteperGameActivity, StepConnectActivity::class.java)
                                )
                            }else{
                                connectSteperLaunch.launch(
                                    Intent(this@SteperGameActivity, BindStepActivity::class.java)
                                )
                            }

                        }
                    },
                    StartGameLeftClickListener()
                )
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun getJumpData() {
        // Requires a non-empty MAC of the current device, which is also the key for the prize
        // list; a missing or empty MAC makes this do nothing.
        val mac = StepBleManage.getInstance().currentDevice.value?.mac
        if (mac != null) {
            if (mac.isNotEmpty()) {
                CommonRetrofitManager.getInstance()
                    .createRetrofitService(StepNetService::class.java)
                    .getPrizeList(StepBleManage.getInstance().currentDevice.value?.mac)
                    .compose(
                        CommonRetrofitManager.getInstance().applySchedulers(
                            CommonObserver(object :
                                CommonNetCallback<BaseData<PrizeListBean>> {
                                override fun onSuccessed(it: BaseData<PrizeListBean>?) {
                                    if (it != null && it.code == 0) {
                                        data = it.data
                                        jumpGame()
                                    } else {
                                        showToast(it?.message)
                                    }
                                }

                                override fun onFailed(msg: String?) {
                                    showToast(msg)
                                }
                            })
                        )
                    )
            }
        }
    }

    private fun jumpGame() {
        // Asks the page to move from home to the game through its jumpUrl() function.
        runOnUiThread {
            webView!!.evaluateJavascript("javascript:jumpUrl()") {

            }
        }
    }

    private fun scanPermission(): Boolean {
        return blePermission.haveBle() && blePermission.haveBlePermission()
    }

    /**
     * Called for each non-null packet from the data service. When speed drops to 0 while the clock
     * runs, 3 seconds are taken off (only if time is above 3) and the clock pauses. For example,
     * time 10 becomes 7 and stops; further zero-speed packets change nothing, and the next packet
     * with positive speed restarts the clock.
     */
    fun stepDataSend(stepData: StepData) {
        powerList.add(stepData.power)
        calorie = stepData.calorie
        distance = stepData.distance
        com.cj.base.log.LogUtils.showCoutomMessage(
            "stepData_log",
            "stepTime=${stepTime?.isDisposed},${time}"
        )
        // The first packet is detected only once counter is already above zero from an earlier
        // packet, because counter is updated further down in this call. firstDataTime is set once
        // per game and stays fixed after that.
        if (counter > 0 && !isFirstPackage) {
            isFirstPackage = true
            if (firstDataTime == 0L) {
                firstDataTime = System.currentTimeMillis()
            }
        }
        if (stepData.speed > 0) {
            if (stepTime?.isDisposed == true) {
                timeStart()
            }
        } else {
            if (stepTime != null) {
                synchronized(this) {
                    if (time > 3 && stepTime?.isDisposed == false) {
                        time -= 3
                    }
                }
                if (stepTime?.isDisposed == false) {
                    timePause()
                }

            }

        }
        LogUtils.dTag("step_counter_log", "counter=" + counter + " , stepData=" + stepData.counter)
        // The page receives receiveData(count, time) only when the count rises; with counter at
        // 40, a packet of 40 sends nothing and a packet of 41 sends 41.
        if (stepData.counter > counter) {
            counter = stepData.counter
            webView!!.evaluateJavascript("javascript:receiveData(" + stepData.counter + "," + time + ")") {

            }
        }
        freqQueue.add(stepData.freq)
        if (firstDataTime > 0L) {
            val t = ((System.currentTimeMillis() - firstDataTime) / 1000F)
            com.cj.base.log.LogUtils.showCoutomMessage(
                "stepData_log",
                "System.currentTimeMillis().minus(firstDataTime)=${System.currentTimeMillis() - firstDataTime}"
            )
            com.cj.base.log.LogUtils.showCoutomMessage("stepData_log", "time=$t")
            if (!t.isNaN()) {
                com.cj.base.log.LogUtils.showCoutomMessage(
                    "stepData_log",
                    "speed=${stepData.freq},time=$t"
                )
                // Integer average of the queued frequencies, so readings of 100, 110 and 121 give
                // 331 / 3 = 110; averages of 500 or more are not charted.
                val averageSpeed = freqQueue.sum() / freqQueue.size
                if (averageSpeed < 500) {
                    chartList.add(ChartBean(averageSpeed, t, 0, 0))
                }
            }

        }

    }


    /**
     * Pauses the background music while the phone rings and resumes it when the call ends,
     * registering for call-state events on the main dispatcher.
     */
    private suspend fun telephony() {
        val callListener = MyPhoneCallListener()
        callListener.setCallListener(object : CallListener {
            override fun onCallRinging() {
                playAudio.pauseBgMusic()
            }

            override fun onCallFinish() {
                playAudio.replayBgMusic()
            }
        })
        val tm =
            this@SteperGameActivity.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        withContext(Dispatchers.Main) {
            tm.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE)
        }
    }
    private suspend fun updateServiceState() {
        val tm =
            this@SteperGameActivity.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        withContext(Dispatchers.Main) {
            tm.listen(null, PhoneStateListener.LISTEN_SERVICE_STATE)
            tm.listen(null, PhoneStateListener.LISTEN_PRECISE_CALL_STATE)
        }
    }

    /**
     * Background music follows the activity's visibility, pausing in onPause and replaying in
     * onResume.
     */
    override fun onPause() {
        playAudio.pauseBgMusic()
        super.onPause()
    }

    override fun onResume() {

        playAudio.replayBgMusic()
        super.onResume()
    }

    /**
     * Builds a new share dialog on every call with a fixed description and image, replacing the
     * previous shareDialog reference.
     */
    private fun showShareDialog(url: String, name: String) {
        shareDialog = dialogFactory?.buildShareDialog(
            url,
            name,
            "玩玩游戏就能健身，还有好礼相送，快来看看",
            "https://assets.example/GiftPackPIC/bao.png",
            R.drawable.ic_game_share
        )!!
        shareDialog.show()
    }


    /**
     * 上传踏步机数据
     */
    private fun uploadData(jsonPrize: String) {
        val avgSpeed =
            StepUtil.calculateAvgSpeed(
                distance,
                time.toInt()
            )
        val avgPace =
            StepUtil.calculateAvgPace(
                (distance / 1000f),
                time.toInt()
            )
        val avgRate = counter.toFloat() / (if (time == 0L) {
            1 / 60.0
        } else {
            time / 60.0
        })
        val avgPower = if (powerList.isEmpty()) 0 else powerList.sum() / powerList.size
        val detailMap = gson.toJson(
            DataToDetailMap.Build()
                .setType("step")
                .setChartBeans(chartList)
                .build()
                .detailMap
        )
        val stepBean = StepBean(
            1,
            "气球爆爆爆",
            time.toInt(),
            counter,
            calorie,
            distance,
            avgSpeed,
            avgPace,
            avgRate.toFloat(),
            avgPower,
            System.currentTimeMillis() - time * 1000,
            System.currentTimeMillis(),
            detailMap,
            null,
            null,
            "",
            "13",
            "13",
            StepBleManage.getInstance().currentDevice.value?.mac, null
        )
        // An empty reward string leaves optionalParam unset; otherwise the parsed prize list is
        // attached only when a current device MAC exists.
        if (jsonPrize.isNotEmpty()) {
            val updateStepPrizeList = GsonUtils.fromJson(jsonPrize, UpdateStepPrizeList::class.java)
            stepBean.optionalParam = StepBleManage.getInstance().currentDevice.value?.mac?.let {
                OptionalParam(it, updateStepPrizeList)
            }
        }
        StepSysnUpload().upload(stepBean)
    }

    private fun initConnectSteper() {
        // Only the connect or bind screen's custom result code, with a true "state" extra,
        // continues to fetching the prize list; any other result is ignored.
        connectSteperLaunch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

                if (it.resultCode == 9981) {
                    val result = it.data?.getBooleanExtra("state", false)
                    if (result!=null&&result){
                        getJumpData()
                    }
                }
            }
    }

    /**
     * Clears the scan and training flags, stops the clock and the data feed and unbinds the
     * service. When any steps were counted, the final counter, calorie and distance are passed to
     * StepDataDelegate.dataReset before the player is released.
     */
    override fun onDestroy() {
        StepCons.isNotScan = false
        StepCons.isInTrain = false
        cancelTime()
        StepCons.stop()
        if (isBind) {
            ServiceUtils.unbindService(conn)
            isBind = false
        }
        if (counter > 0) {
            StepDataDelegate.dataReset(counter, calorie, distance)
        }
        playAudio.releaseBgPlayer()
        // The WebView is detached from its parent, emptied and destroyed before its reference is
        // cleared.
        viewDataBinding.wv.removeView(webView)
        webView?.stopLoading()
        webView?.settings?.javaScriptEnabled = false
        webView?.clearHistory()
        webView?.clearCache(true)
        webView?.removeAllViewsInLayout()
        webView?.removeAllViews();
        webView?.setWebChromeClient(null);
        webView?.destroy()
        webView = null
        System.gc()
        super.onDestroy()
    }

    /**
     * On connection the binder is cast to TrainBinder and the service's progress listener is
     * pointed at this activity; disconnection does nothing.
     */
    private val conn: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder?) {
            val trainBinder: StepDataService.TrainBinder =
                service as StepDataService.TrainBinder
            trainBinder.service.setOnProgressListener(StepDataChangeListener(this@SteperGameActivity))
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
        }
    }

    /**
     * An empty URL or the game home closes the activity. In a game that is not over, the dialog's
     * exit button asks the page to settle rewards and returns home instead of finishing, and its
     * continue button only dismisses. After the game is over, back returns home directly.
     */
    override fun onBackPressed() {

        LogUtils.dTag(tag, "backpressed=" + webView!!.url + ",over=" + isOver)
        if (!TextUtils.isEmpty(webView!!.url)) {
            if (!(webView!!.url)!!.contains("gameHome")) {
                if (!isOver) {
                    showConfirmDialog("继续游戏","退出",R.drawable.ic_exit_game,VISIBLE,BackPressedRightClickListener(),object :LeftClickListener{
                        override fun click() {
                            runOnUiThread {
                                webView!!.evaluateJavascript("javascript:receiveReward()") {

                                }
                                showLoading()
                                webView!!.loadUrl(gameHomeUrl)
                            }
                        }
                    })
                } else {
                    runOnUiThread {
                        showLoading()
                        webView!!.loadUrl(gameHomeUrl)
                    }
                }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    private fun initBluetooth() {
        // A RESULT_OK from the Bluetooth enable request continues the entry chain at the location
        // check.
        bluetoothLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                initLocation()
            }
        }
    }

    /**
     * With location permission the game start continues; otherwise a dialog asks for it, and the
     * permission callback either continues to startGame or shows a failure toast.
     */
    private fun initLocation() {
        if (blePermission.haveLocationPermission(this)) {
            startGame()
        } else {
            showConfirmDialog(
                "立即开启",
                "下次再说",
                R.drawable.ic_step_open_location,
                VISIBLE,
                object : RightClickListener {
                    override fun click() {
                        blePermission.askForLocationPermission(this@SteperGameActivity, 3980) {
                            if (it) {
                                startGame()
                            } else {
                                showToast("获取定位权限失败")
                            }

                        }
                    }
                },
                LocationLeftClickListener()
            )
        }
    }

    @SuppressLint("CheckResult")
    private fun uploadService() {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .shareSuccess()
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(object :
                        CommonNetCallback<Any> {
                        override fun onSuccessed(it: Any?) {
                        }

                        override fun onFailed(msg: String?) {

                        }

                    })
                )
            )
    }

    /**
     * Returns the reward-details request for the given page without subscribing, leaving
     * schedulers and subscription to the caller.
     */
    private fun getRewardDetailsList(
        pageNum: Int,
        pageSize: Long
    ): io.reactivex.rxjava3.core.Observable<BaseListBean<RewardDetailsListBean>> {
        return CommonRetrofitManager.getInstance()
            .createRetrofitService(StepNetService::class.java)
            .getRewardDetailsList(pageNum, pageSize)
    }

    /**
     * Returns the my-reward request without subscribing to it.
     */
    private fun getMyReward(): io.reactivex.rxjava3.core.Observable<BaseData<MyRewardBean>> {
        return CommonRetrofitManager.getInstance()
            .createRetrofitService(StepNetService::class.java)
            .myReward
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data)
        WeiboLoginManager.getInstance().setDoResultIntent(data, this)
    }

    /**
     * Share-completed callback: reports the share to the server and closes the share dialog if it
     * is showing.
     */
    override fun onComplete() {
        showToast("分享成功")
        uploadService()
        if (shareDialog.isShow) {
            shareDialog.doDismiss()
        }
    }

    override fun onError(p0: UiError?) {
        showToast("分享失败")
    }

    override fun onCancel() {
        showToast("分享取消")
    }


    /**
     * Serialises a fixed prize list: three point levels, three coupon levels sharing one image and
     * one cash level, together with the current mute flag.
     */
    private fun initData(): String {
        val coupon1 =
            LevelNoUrl(
                "15积分",
                0,
                "15"
            )
        val coupon2 =
            LevelNoUrl(
                "25积分",
                0,
                "25"
            )
        val coupon3 =
            LevelNoUrl(
                "35积分",
                0,
                "35"
            )
        val list: ArrayList<LevelNoUrl> = ArrayList()
        list.add(coupon1)
        list.add(coupon2)
        list.add(coupon3)
        val level1 =
            Level(
                "https://assets.example/COUPON/COUPON1647334133009294243165.jpg",
                "优惠券1号",
                1,
                "14269506:1"
            )
        val level2 =
            Level(
                "https://assets.example/COUPON/COUPON1647334133009294243165.jpg",
                "优惠券2号",
                1,
                "14269506:2"
            )
        val level3 =
            Level(
                "https://assets.example/COUPON/COUPON1647334133009294243165.jpg",
                "优惠券3号",
                1,
                "14269506:3"
            )
        val listVip: ArrayList<Level> = ArrayList()
        listVip.add(level1)
        listVip.add(level2)
        listVip.add(level3)
        val levelRmb =
            LevelNoUrl(
                "88元现金",
                2,
                "88"
            )
        val listRmb: ArrayList<LevelNoUrl> = ArrayList()
        listRmb.add(levelRmb)
        return GsonUtils.toJson(PrizeListBean(list, listVip, listRmb, isMute))
    }

    /**
     * Serialises a prize list with all three lists empty, keeping only the current mute flag.
     */
    private fun initEmptyData(): String {
        val listSporter: ArrayList<LevelNoUrl> = ArrayList()
        val listVip: ArrayList<Level> = ArrayList()
        val listRmb: ArrayList<LevelNoUrl> = ArrayList()
        return GsonUtils.toJson(PrizeListBean(listSporter, listVip, listRmb, isMute))
    }

    internal inner class BackPressedRightClickListener : RightClickListener {
        override fun click() {

        }
    }

    /**
     * Forwards the service's step packets to the activity's stepDataSend, dropping null packets.
     */
    class StepDataChangeListener(val steperGameActivity: SteperGameActivity) :
        StepDataService.OnStepDataChange {
        override fun stepDataChange(stepData: StepData?) {
            if (stepData != null) {
                steperGameActivity.stepDataSend(stepData)
            }
        }
    }
}
