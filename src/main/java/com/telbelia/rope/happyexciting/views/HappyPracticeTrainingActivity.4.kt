package com.telbelia.rope.happyexciting.views

import android.graphics.Color
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.happyexciting.HappyRankBean
import com.cj.common.bean.happyexciting.TrainingUpdataBean
import com.cj.common.bean.happypractice.HappyPracticePlayBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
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
import com.telbelia.rope.happyexciting.adapter.HappyRankAdapter
import com.telbelia.rope.happyexciting.adapter.TrainingDanmuAdapter
import com.telbelia.rope.happyexciting.viewmodel.HappyPracticeTrainingViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody
import java.util.Locale

// This file covers the web statistics upload, the rank panel and its click
// handlers of the activity. It uses these members declared elsewhere:
//   private fun escapeSpecialCharacters(input: String): String
//   private fun getTrainingUpdataBean(totalScore: Int, time: Int): TrainingUpdataBean
//   private fun startToPerson(userId: Int)
//   private fun resetRankData()
//   private fun showShareDialog()
class HappyPracticeTrainingActivity :
    BaseMvvmActivity<ActivityHappyTrainingBinding, HappyPracticeTrainingViewModel, BaseData<HappyPracticePlayBean>>(),
    ExaminationViewCallback, IView,
    IRopeParam, ExamContinuityJumpCallback, View.OnTouchListener, IBleStateView,
    IRopeEveryParam, WbShareCallback {
    private var trainingDanmuAdapter: TrainingDanmuAdapter? = null
    private var happyRankAdapter: HappyRankAdapter? = null

    lateinit var webView: OneWebView

    protected var statisticsType: String? = null // 统计类型

    private var totalScore = 0

    private lateinit var dataBean: HappyPracticePlayBean

    /**
     * 初始化练习完成Web
     */
    private fun initRankWeb(time: Int, nextMusicName: String) {
        viewDataBinding.clRankWeb.visibility = View.VISIBLE
        viewDataBinding.lltRankWeb.visibility = View.VISIBLE
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)

        trainingDanmuAdapter?.setList(ArrayList())
        viewDataBinding.tvScore.text = ""
        viewDataBinding.settingImg.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData(
                "music_statistics_sharing",
                "music_statistics",
                "music_mode"
            )
            showShareDialog()
        }
        val trainingUpdataBean = getTrainingUpdataBean(totalScore, time)
        trainingUpdataBean.nextMusicName = nextMusicName
        trainingUpdataBean.statisticsType = statisticsType

        val paramsJson = GsonUtils.toJson(trainingUpdataBean)
        // The JSON goes inside a single-quoted JavaScript string, so it is escaped first; an
        // unescaped quote in a field would end the literal.
        val jsonValue = escapeSpecialCharacters(paramsJson)
        LogUtils.dTag("statistic_log", "paramsJson=${jsonValue}")

        webView.evaluateJavascript("javascript:statistic('${jsonValue}')", ValueCallback { s ->
            LogUtils.dTag("web_test_log", "statistic=${s}")
        })

        // Zero or negative scores are still shown in the web page but never uploaded.
        if (trainingUpdataBean.totalScore > 0) {
            uploadTrainingData(trainingUpdataBean)
        }
    }

    @JavascriptInterface
    fun dowMap(dowMap: String) {
        LogUtils.dTag("happy_log_test", "dowMap=" + dowMap)
        // JavascriptInterface methods run on a WebView background thread, and the WebView must be
        // called on the main thread.
        runOnUiThread {
            webView.evaluateJavascript("javascript:voteIsShow(false)", ValueCallback { s ->
                lifecycleScope.launch {
                    delay(300)
                }
            })
        }

    }

    @JavascriptInterface
    fun backShow(backShow: String) {
        LogUtils.dTag("happy_log_test", "backShow=" + backShow)
        // Posted to the main thread because the call arrives from the WebView thread. A null
        // switch value counts as false, so the first toggle sets true.
        runOnUiThread {
            viewModel.setWebBackSwitch(!(viewModel.webBackSwitch().value ?: false))
        }
    }


    private fun uploadTrainingData(trainingUpdataBean: TrainingUpdataBean) {
        // Only an explicit zero is skipped; a null score is still uploaded.
        if (trainingUpdataBean.totalScore == null || trainingUpdataBean.totalScore != 0) {
            trainingUpdataBean.practiceId = dataBean.practiceId
            val mediaType = MediaType.parse("application/json; charset=utf-8")
            // The body is a JSON array, so the single record is wrapped in a one-element list.
            val beans = ArrayList<TrainingUpdataBean>()
            beans.add(trainingUpdataBean)
            val json = GsonUtils.toJson(beans)
            val requestBody = RequestBody.create(mediaType, json)
            CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
                .uploadMusicRecode(requestBody)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver<Any?>(object : CommonNetCallback<Any?> {
                        // Both callbacks are empty, so neither success nor failure changes the
                        // screen.
                        override fun onSuccess(data: Any?) {}
                        override fun onError(code: Int, errText: String?) {}
                    })))
        }
    }

    private fun loadUrl(url: String) {
        // Splitting on '?' detects an existing query. "a?b=1" gives 2 parts and the token is
        // joined with '&'; "a" gives 1 part and it is joined with '?'.
        val url_params = url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val addToken = "accessToken=" + UserInfoManage.getInstance().userClient.accessToken
        LogUtils.dTag("web_test_log", "loadUrl=${url}")
        if (url_params.size > 1) {
            webView.loadUrl("$url&$addToken")
        } else {
            webView.loadUrl("$url?$addToken")
        }

    }

    private var championId = 0
    private var silverId = 0
    private var thirdId = 0

    /**
     * 初始化排行榜
     */
    private fun initRank(
        happyRankBean: HappyRankBean,
        nextMusicName: String,
        nextMusicAuthor: String
    ) {
        // Reset before filling. The podium click listeners read these fields at click time, so a
        // slot left empty by a shorter list now holds 0 and its old listener does nothing.
        championId = 0
        silverId = 0
        thirdId = 0
        resetRankData()
        viewDataBinding.clRank.visibility = View.VISIBLE
        viewDataBinding.title.visibility = View.GONE
        viewDataBinding.clRank.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            // Same toggle as backShow; a null value counts as false.
            viewModel.setWebBackSwitch(!(viewModel.webBackSwitch().value ?: false))
        }
        viewDataBinding.tvRankTitle.text = String.format(
            Locale.getDefault(), "下一曲  %1s/%2s",
            nextMusicName,
            nextMusicAuthor
        )
        trainingDanmuAdapter?.setList(ArrayList())
        viewDataBinding.tvScore.text = ""
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // Pushes the back button below the status bar, since the bar is transparent and the panel
        // draws beneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.ivRankBack)

        //只设置本人的
        Glide.with(this).load(happyRankBean.userImg).circleCrop().into(viewDataBinding.itemImg)
        viewDataBinding.itemImg.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            startToPerson(happyRankBean.userId)
        }
        // The head icons are hidden on every rank init.
        viewDataBinding.ivChampionHead.visibility = View.GONE
        viewDataBinding.ivSilverHead.visibility = View.GONE
        viewDataBinding.ivThirdHead.visibility = View.GONE
        viewDataBinding.ivItemHead.visibility = View.GONE
        viewDataBinding.itemName.text = happyRankBean.userName
        viewDataBinding.itemScore.text =
            if (RopeDeviceManager.getINSTANCE().isConnect()) happyRankBean.value.toString() else "-"
        // The own rank is shown only when connected and rankNum is 1 to 49; 0 or 50 and above
        // shows "-".
        viewDataBinding.itemDetail.text =
            if (RopeDeviceManager.getINSTANCE()
                    .isConnect() && happyRankBean.rankNum >= 1 && happyRankBean.rankNum < 50
            )
                String.format(
                    Locale.getDefault(),
                    "第%d名",
                    happyRankBean.rankNum
                ) else "-"
        viewDataBinding.itemUnit.text = "分"

        //设置Top3
        if (happyRankBean.rank.isNotEmpty()) {
            championId = happyRankBean.rank[0].userId
            Glide.with(this).load(happyRankBean.rank[0].userImg).circleCrop()
                .into(viewDataBinding.championImg)
            viewDataBinding.championTv.text = RopeMathUtil.subString(happyRankBean.rank[0].userName, 7)
            viewDataBinding.championValueTv.text =
                String.format(Locale.getDefault(), "%d分", happyRankBean.rank[0].value)
            viewDataBinding.championImg.setOnClickListener { v ->
                if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
                if (championId != 0) startToPerson(championId)
            }
        }
        if (happyRankBean.rank.size > 1) {
            silverId = happyRankBean.rank[1].userId
            Glide.with(this).load(happyRankBean.rank[1].userImg).circleCrop()
                .into(viewDataBinding.silverImg)
            viewDataBinding.silverTv.text = RopeMathUtil.subString(happyRankBean.rank[1].userName, 7)
            viewDataBinding.silverValueTv.text =
                String.format(Locale.getDefault(), "%d分", happyRankBean.rank[1].value)
            viewDataBinding.silverImg.setOnClickListener { v ->
                if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
                if (silverId != 0) startToPerson(silverId)
            }
        }
        if (happyRankBean.rank.size > 2) {
            thirdId = happyRankBean.rank[2].userId
            Glide.with(this).load(happyRankBean.rank[2].userImg).circleCrop()
                .into(viewDataBinding.thirdImg)
            viewDataBinding.thirdTv.text = RopeMathUtil.subString(happyRankBean.rank[2].userName, 7)
            viewDataBinding.thirdValueTv.text =
                String.format(Locale.getDefault(), "%d分", happyRankBean.rank[2].value)
            viewDataBinding.thirdImg.setOnClickListener { v ->
                if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
                if (thirdId != 0) startToPerson(thirdId)
            }
        }

        //设置排行榜
        if (happyRankBean.rank.size > 3) {
            val rest: MutableList<HappyRankBean.RankDTO> = happyRankBean.rank
            //去掉list前三数据
            rest.subList(0, 3).clear()
            happyRankAdapter?.setList(rest)
        }
        happyRankAdapter?.setOnItemClickListener { adapter, v, i ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnItemClickListener
            // A userId of 0 marks an entry with no profile to open.
            val rank = happyRankAdapter!!.getItem(i)
            if (rank.userId != 0) startToPerson(rank.userId)
        }
    }
}
