package com.telbelia.rope.happyexciting.views

import android.graphics.Color
import android.view.View
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.happyexciting.HappyExcitingDataBean
import com.cj.common.bean.happyexciting.HappyRankBean
import com.cj.common.bean.happyexciting.TrainingUpdataBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonObserver
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.ble.IBleStateView
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.views.OneWebView
import com.example.lib_ble.rope.RopeDeviceManager
import com.example.lib_ble.utils.RopeMathUtil
import com.example.lib_network.CommonRetrofitManager
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.rope.databinding.ActivityHappyTrainingBinding
import com.telbelia.rope.exam.callback.ExamContinuityJumpCallback
import com.telbelia.rope.exam.callback.ExaminationViewCallback
import com.telbelia.rope.exam.utils.IRopeEveryParam
import com.telbelia.rope.exam.utils.IRopeParam
import com.telbelia.rope.exam.utils.IView
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel
import com.telbelia.rope.happyexciting.adapter.HappyRankAdapter
import com.telbelia.rope.happyexciting.adapter.TrainingDanmuAdapter
import com.telbelia.rope.happyexciting.viewmodel.HappyTrainingViewModel
import java.util.Locale
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody

class HappyTrainingActivity :
    BaseMvvmActivity<ActivityHappyTrainingBinding, HappyTrainingViewModel, BaseData<HappyExcitingDataBean>>(),
    ExaminationViewCallback, IView, IRopeParam, ExamContinuityJumpCallback,
    View.OnTouchListener, IBleStateView, IRopeEveryParam, WbShareCallback {
    private var vm: ExaminationViewModel? = null
    private var happyRankAdapter: HappyRankAdapter? = null
    private var trainingDanmuAdapter: TrainingDanmuAdapter? = null
    private var uniqueTime: Long = 0
    private var trainingWorkId: Int = 0
    lateinit var webView: OneWebView
    private var musicName: String? = null
    private var startNumber: Int = 0
    private var startRopeTime = 0
    private var startCalorie: Double = 0.0
    private var calorieNum: Double = 0.0
    private var championId = 0
    private var silverId = 0
    private var thirdId = 0

    /**
     * Builds the record for one finished song. Both type fields are fixed to "REALTIME_PK".
     */
    private fun getTrainingUpdataBean(
        rankNum: Int,
        totalScore: Int,
        time: Int
    ): TrainingUpdataBean {
        val bean = TrainingUpdataBean()
        bean.uniqueTime = uniqueTime
        bean.workId = trainingWorkId
        bean.time = time
        bean.fieldRanking = rankNum
        bean.totalScore = totalScore
        bean.trainTime = 0
        // Calorie is counted from the startCalorie baseline, not the device total.
        bean.calorie = RopeMathUtil.saveOneHalf(calorieNum - startCalorie)
        bean.number = 0
        bean.accuracy = accuracyScore()
        bean.musicName = musicName
        bean.statisticsType = "REALTIME_PK"
        bean.musicRecordType = "REALTIME_PK"
        // 赋值分段数据
        val scoreList = calculateScores()
        bean.stageScoreList = scoreList

        // number and trainTime stay 0 when vm or a value is null. Otherwise they count from the
        // baselines taken at song start; originNumber 350 with startNumber 200 gives 150.
        val temModel = vm?.getModel()
        temModel?.originNumber?.value?.let { temNowNumber ->
            bean.number = temNowNumber - startNumber
        }
        temModel?.originTime?.value?.let { temNowRopeTime ->
            bean.trainTime = temNowRopeTime - startRopeTime
        }
        return bean
    }

    private fun initRankWeb(happyRankBean: HappyRankBean, time: Int, nextMusicName: String?) {
        viewDataBinding.clRankWeb.visibility = View.VISIBLE
        viewDataBinding.lltRankWeb.visibility = View.VISIBLE
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        trainingDanmuAdapter?.setList(mutableListOf())
        viewDataBinding.tvScore.text = ""
        viewDataBinding.settingImg.setOnClickListener {
            // Drops repeated taps so a double tap opens only one share dialog.
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData(
                "music_statistics_sharing",
                "music_statistics",
                "music_mode"
            )
            showShareDialog()
        }
        // The same bean is rendered in the page and uploaded, so nextMusicName is set before
        // either use.
        val bean =
            getTrainingUpdataBean(happyRankBean.rankNum, happyRankBean.value, time).apply {
                this.nextMusicName = nextMusicName
            }
        // 数据修复
        val json = GsonUtils.toJson(bean)
        val paramsJson = escapeSpecialCharacters(json)
        LogUtils.dTag("web_test_log", "paramsJson=${paramsJson}")
        webView.evaluateJavascript("javascript:statistic('${paramsJson}')"){
            LogUtils.dTag("web_test_log", "statistic=${it}")
        }
        uploadTrainingData(bean)
    }

    /**
     * Gives the page the same escaped JSON form that is passed to statistic().
     */
    @JavascriptInterface
    fun getJsonString(bean: TrainingUpdataBean): String {
        val json = GsonUtils.toJson(bean)
        val updateJson = escapeSpecialCharacters(json)
        return updateJson
    }

    private fun escapeSpecialCharacters(json: String): String {
        // Escapes single quotes so the JSON can sit inside the single-quoted argument of
        // statistic('...'). For example, {"musicName":"it's"} becomes {"musicName":"it\'s"}. No
        // other character is escaped.
        return json.replace("'".toRegex(), "\\\\'")
    }

    @JavascriptInterface
    fun dowMap(dowMap: String) {
        LogUtils.dTag("happy_log_test", "dowMap=${dowMap}")
        // JavascriptInterface methods are called on a WebView background thread, so WebView and UI
        // work is posted to the main thread.
        runOnUiThread {
            // The coroutine starts only from the evaluation callback, so voteIsShow(false) has run
            // in the page before dowMapCoroutine starts.
            webView.evaluateJavascript("javascript:voteIsShow(false)"){
                lifecycleScope.launch {
                    dowMapCoroutine(this@HappyTrainingActivity)
                }
            }
        }
    }

    @JavascriptInterface
    fun backShow(backShow: String) {
        LogUtils.dTag("happy_log_test", "backShow=${backShow}")
        runOnUiThread {
            // A null switch counts as false, so the first toggle sets it to true.
            if (viewModel.webBackSwitch().value == true) {
                viewModel.setWebBackSwitch(false)
            } else {
                viewModel.setWebBackSwitch(true)
            }
        }
    }

    private fun uploadTrainingData(bean: TrainingUpdataBean) {
        // The upload body is a JSON array, so the single record is wrapped in a list.
        val list = ArrayList<TrainingUpdataBean>()
        list.add(bean)
        val json = GsonUtils.toJson(list)
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .uploadMusicRecode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
            .compose(CommonRetrofitManager.getInstance()
                .applySchedulers(CommonObserver(UploadTrainingDataCallback())))
    }

    private fun loadUrl(url: String) {
        // Splitting on a literal "?" tells whether the URL already has a query. "a/b?x=1" gets
        // "&accessToken=...", while "a/b" gets "?accessToken=...".
        val listParams = url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val paramsToken = "accessToken=${UserInfoManage.getInstance().userClient.accessToken}"
        LogUtils.dTag("web_test_log", "loadUrl=${url}")
        if (listParams.size > 1) {
            webView.loadUrl("${url}&${paramsToken}")
        } else {
            webView.loadUrl("${url}?${paramsToken}")
        }
    }

    private fun initRank(
        happyRankBean: HappyRankBean,
        nextMusicName: String?,
        nextMusicAuthor: String?
    ) {
        // Resets the podium ids before filling, so a round with fewer than three ranked users does
        // not keep ids from the previous round.
        championId = 0
        silverId = 0
        thirdId = 0
        resetRankData()
        viewDataBinding.clRank.visibility = View.VISIBLE
        viewDataBinding.title.visibility = View.GONE
        viewDataBinding.clRank.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            if (viewModel.webBackSwitch().value == true) {
                viewModel.setWebBackSwitch(false)
            } else {
                viewModel.setWebBackSwitch(true)
            }
        }
        viewDataBinding.tvRankTitle.text =
            String.format(Locale.getDefault(), "下一曲  %1s/%2s", nextMusicName, nextMusicAuthor)
        trainingDanmuAdapter?.setList(mutableListOf())
        viewDataBinding.tvScore.text = ""
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.ivRankBack)
        Glide.with(this).load(happyRankBean.userImg).circleCrop()
            .into(viewDataBinding.itemImg)
        viewDataBinding.itemImg.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it))
                return@setOnClickListener
            startToPerson(happyRankBean.userId)
        }
        // All crown heads start hidden on every call.
        viewDataBinding.ivChampionHead.visibility = View.GONE
        viewDataBinding.ivSilverHead.visibility = View.GONE
        viewDataBinding.ivThirdHead.visibility = View.GONE
        viewDataBinding.ivItemHead.visibility = View.GONE
        viewDataBinding.itemName.text = happyRankBean.userName
        viewDataBinding.itemScore.text =
            if (RopeDeviceManager.getINSTANCE().isConnect) happyRankBean.value.toString() else "-"
        viewDataBinding.itemDetail.text =
            if (RopeDeviceManager.getINSTANCE().isConnect && happyRankBean.rankNum in 1..49)
                String.format(Locale.getDefault(), "第%d名", happyRankBean.rankNum)
            else "-"
        viewDataBinding.itemUnit.text = "分"
        if (happyRankBean.rank.isNotEmpty()) {
            championId = happyRankBean.rank[0].userId
            Glide.with(this).load(happyRankBean.rank[0].userImg).circleCrop()
                .into(viewDataBinding.championImg)
            viewDataBinding.championTv.text = RopeMathUtil.subString(happyRankBean.rank[0].userName, 7)
            viewDataBinding.championValueTv.text =
                String.format(Locale.getDefault(), "%d分", happyRankBean.rank[0].value)
            viewDataBinding.championImg.setOnClickListener {
                onChampionClick(this,it)
            }
        }
        if (happyRankBean.rank.size > 1) {
            silverId = happyRankBean.rank[1].userId
            Glide.with(this).load(happyRankBean.rank[1].userImg).circleCrop()
                .into(viewDataBinding.silverImg)
            viewDataBinding.silverTv.text = RopeMathUtil.subString(happyRankBean.rank[1].userName, 7)
            viewDataBinding.silverValueTv.text =
                String.format(Locale.getDefault(), "%d分", happyRankBean.rank[1].value)
            viewDataBinding.silverImg.setOnClickListener {
                onSilverClick(this,it)
            }
        }
        if (happyRankBean.rank.size > 2) {
            thirdId = happyRankBean.rank[2].userId
            Glide.with(this).load(happyRankBean.rank[2].userImg).circleCrop()
                .into(viewDataBinding.thirdImg)
            viewDataBinding.thirdTv.text = RopeMathUtil.subString(happyRankBean.rank[2].userName, 7)
            viewDataBinding.thirdValueTv.text =
                String.format(Locale.getDefault(), "%d分", happyRankBean.rank[2].value)
            viewDataBinding.thirdImg.setOnClickListener {
               onThirdClick(this,it)
            }
        }
        if (happyRankBean.rank.size > 3) {
            val rank = happyRankBean.rank
            // Clears the first three entries of happyRankBean.rank in place, so the list adapter
            // starts at fourth place and the bean's rank list no longer holds the podium
            // afterwards. With three or fewer entries the adapter list is not set here.
            rank.subList(0, 3).clear()
            happyRankAdapter?.setList(rank)
        }
        happyRankAdapter?.setOnItemClickListener { adapter, view, position ->
            onRankItemClick(this,adapter,view,position)
        }
    }
}
