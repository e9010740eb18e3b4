/*
 * Shows the summary of one finished stepping workout: it parses the record passed in the "data"
 * extra, uploads it, and fills the statistics, step-rate chart and reward rows. The same
 * view-filling path also runs when the view model, built from the "recordId" extra, delivers a
 * StepBean through onNetworkResponded. assginTextView stores the record and its training type in
 * fields, and the share button reads them later. That listener builds a ShareBean once and reuses
 * it. It also redraws the title, content and logo into one image on every click before handing the
 * ShareBean to the share component.
 */
package com.example.steper.app

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.cj.base.bean.step.StepBean
import com.cj.base.bean.step.UserRewardList
import com.cj.base.log.LogUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.rope.DetailMap
import com.cj.common.shareutils.ShareBean
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.RopeImgUtil
import com.cj.common.utils.ScreenTranslateUtils
import com.cj.common.utils.TimeUtil2
import com.cj.common.utils.UnitUtil
import com.cj.common.utils.share.BitmapUtils
import com.cj.common.views.chart.DiagramPolygonalLineView
import com.cj.common.views.shareviews.ShareBottomLogoView
import com.cj.common.views.shareviews.ShareTitleView
import com.example.lib_ble.utils.RopeUtil
import com.example.lib_dialog.v3.CustomDialog
import com.example.steper.R
import com.example.steper.app.ble.StepConnectHelper
import com.example.steper.app.ble.StepErrorDeal
import com.example.steper.app.ble.StepSysnUpload
import com.example.steper.app.ext.StepCons
import com.example.steper.app.viewmodel.StepStaticViewModel
import com.example.steper.app.viewmodel.StepStaticsticFactory
import com.example.steper.databinding.StepStatisticLayoutBinding
import com.google.gson.reflect.TypeToken

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Binds StepStatisticLayoutBinding to StepStaticViewModel, with StepBean as the type of data the
 * base activity delivers from the network.
 */
class SteperStatisticActivity : BaseMvvmActivity<StepStatisticLayoutBinding, StepStaticViewModel, StepBean>() {
    /**
     * Holds the record currently on screen. assginTextView sets it, and the share button does
     * nothing while it is still null.
     */
    var stepBean: StepBean? = null
    /**
     * Formats the record's end time for the header, using the device's default locale.
     */
    private var formatter: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
    /**
     * Copied from the record in assginTextView. A value of 1 makes the share card use the
     * on-screen title instead of the fixed label.
     */
    private var trainingType = 0
    private var centerFactory: DialogCenterFactory? = null
    private var disConnectDialog: CustomDialog? = null
    /**
     * Built lazily on the first share click and reused afterwards, so later clicks send the same
     * values.
     */
    private var shareBean: ShareBean? = null
    override fun getLayoutId(): Int {
        return  R.layout.step_statistic_layout
    }

    /**
     * A missing "recordId" extra becomes 0, and that value is passed to the factory that builds
     * the view model.
     */
    override fun getViewModel(): StepStaticViewModel {
        val recordId = intent.getIntExtra("recordId", 0)
        LogUtils.showCoutomMessage("LogInterceptor","recordId2=$recordId")
        return ViewModelProvider(this, StepStaticsticFactory(recordId)).get(StepStaticViewModel::class.java)
    }

    /**
     * This content view is the area the base class uses for its load states, and
     * saveLayoutToMemory also captures it as the middle of the share image.
     */
    override fun getLoadSirView(): View {
        return viewDataBinding.content
    }

    /**
     * A null response changes nothing. A non-null one overwrites the title and every statistic
     * through the same path as the intent data.
     */
    override fun onNetworkResponded(data: StepBean?, isDataUpdated: Boolean) {
        data?.let {
            viewDataBinding.stepTitleLayout.settingTitle.text = it.trainingName
            assginTextView(it)
        }

    }



    override fun onViewCreated() {
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        // The shared layout hides these rows by default. They are shown and relabelled here for
        // stepping: steps, time, calories, km, average pace, speed, step rate and power.
        findViewById<LinearLayout>(R.id.ten_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.power_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.extraLayout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.maxContinuityJumpLayout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.third_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.num_layout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_fix_num).setText("步数")
        findViewById<TextView>(R.id.fix_time).setText("时间")
        findViewById<TextView>(R.id.fix_num).setText("热量(千卡)")
        findViewById<TextView>(R.id.nextScoreTv).setText("km")
        findViewById<TextView>(R.id.fix_maxContinuityJump).setText("平均配速")
        findViewById<TextView>(R.id.fixExtraTv).setText("平均速度(km/h)")
        findViewById<TextView>(R.id.fix_power).setText("平均步频(步/分)")
        findViewById<TextView>(R.id.fix_ten).setText("平均功率(w)")
        viewDataBinding.noDraw.noDrawTitle.text = "踏步时间太短，无法绘制折线图"
        viewDataBinding.stepTitleLayout.settingImg.setImageResource(R.drawable.share)
        viewDataBinding.stepTitleLayout.back.setOnClickListener { finish() }
        intent.getStringExtra("data")?.let {
            // Only the first element of the JSON array is used, and an empty array leaves stepBean
            // null so the screen keeps its labels only.
            stepBean = jsonToData(it)
            stepBean?.let {stBean ->
                try {
                    // 步频异常时上报
                    if (stBean.steps / stBean.trainingTime > 5){
                        StepErrorDeal().uploadErrorData()
                    }
                } catch (e: Exception) {
                    com.blankj.utilcode.util.LogUtils.iTag("error","发生了错误=${e.message}")
                }
                viewDataBinding.stepTitleLayout.settingTitle.text = stBean.trainingName
                // Inside the inner lambda, it still refers to the raw JSON string from the intent,
                // so the upload receives both that string and the parsed record.
                StepSysnUpload().upload(stBean.startTime,it,stBean)
                assginTextView(stBean)
            }

        }

       // Sets the share listener after the record is parsed. The listener reads stepBean only when
       // clicked, so a record arriving later from the network is also shared.
       viewClick()
        // Any non-null value of the "showDialog" extra triggers the dialog; its content is not
        // inspected.
        if (intent.getStringExtra("showDialog") != null){
            showBleDisconnectedDialog()
        }
    }

    private fun viewClick() {
        viewDataBinding.stepTitleLayout.settingImg.setOnClickListener{
            if (stepBean == null) return@setOnClickListener
            // Runs on every click, so the saved image always reflects the current screen even
            // though shareBean is built only once.
            saveLayoutToMemory()
            if (shareBean == null) {
                shareBean = ShareBean()
                // Training type 1 shares the displayed title; any other type shares the fixed
                // stepping label.
                if (trainingType == 1){
                    shareBean?.courseName = viewDataBinding.stepTitleLayout.settingTitle.text.toString()
                }else {
                    shareBean?.courseName = "踏步"
                }
                // stepBean was checked at the top of the listener, so the !! cannot throw here.
                shareBean?.kcal = UnitUtil.numberRoundRule(stepBean?.calorie!!)

                val time: String = stepBean?.let { bean ->
                    shareBean?.actCount = bean.steps.toString()
                    shareBean?.startTime = bean.startTime
                    shareBean?.endTime = bean.endTime
                    // Formats seconds as minutes:seconds with a padded second, e.g. 125 gives
                    // minute 2 and second 5, producing "2:05". A time of 0 or less gives "00:00".
                    if (bean.trainingTime > 0) {
                        val minute = bean.trainingTime / 60
                        val second = bean.trainingTime % 60
                        if (second < 10) "$minute:0$second" else "$minute:$second"
                    } else {
                        "00:00"
                    }
                } ?: ""

                shareBean?.time = time
                shareBean?.type = 1
                shareBean?.isExam = false
                shareBean?.shareType="111"
            }
            // Passes the ShareBean without a key to the "shareContent" action of the
            // "componentAPP" component through CC, which presumably reads the image saved just
            // above.
            CC.obtainBuilder("componentAPP")
                .setActionName("shareContent")
                .setParamWithNoKey(shareBean)
                .build().call()
        }
    }



    /**
     * 保存分享的布局到本地缓存目录
     */
    private fun saveLayoutToMemory() {
        //保存底部logo
        val headerView = ShareBottomLogoView(this)
        val bottomBitmap = BitmapUtils.getBitmapNoMeasure(
            headerView,
            ScreenTranslateUtils.getScreenW(this),
            ScreenTranslateUtils.getScreenH(this)
        )

        //保存标题
        val shareTitleView = ShareTitleView(this)
        // The title card reuses whatever title is on screen, which may come from either the intent
        // record or the network response.
        shareTitleView.setTitle(viewDataBinding.stepTitleLayout.settingTitle.text.toString())
        val mTitleBitmap = BitmapUtils.getBitmapNoMeasure(
            shareTitleView,
            ScreenTranslateUtils.getScreenW(this),
            ScreenTranslateUtils.getScreenH(this)
        )

        //保存中间布局
        val contentLayout = viewDataBinding.content
        // Measures the content view as it is laid out now, so the image includes the chart and
        // rewards currently shown.
        val contentBitmap = BitmapUtils.getBitmapMeasure(contentLayout)

        // Concatenated in this order, which places the title above the statistics and the logo at
        // the bottom.
        val listBitmap: MutableList<Bitmap> = ArrayList()
        listBitmap.add(mTitleBitmap)
        listBitmap.add(contentBitmap)
        listBitmap.add(bottomBitmap)

        val resultBitmap = BitmapUtils.concat(*listBitmap.toTypedArray())
        // Writes to share/share.jpg under the external cache directory, overwriting the file from
        // any earlier share.
        BitmapUtils.saveBitmapToLocal(resultBitmap, externalCacheDir!!.path, "share/share.jpg")
    }


    /**
     * Single place where a record is rendered. It is also where stepBean and trainingType are set,
     * so both intent and network data pass through it.
     */
    private fun assginTextView(it: StepBean) {
        trainingType = it.trainingType
        stepBean = it
        // Builds a grey 12sp unit suffix, so the steps field reads e.g. "1234" followed by a
        // smaller grey "  步".
        val spannableString = SpannableString("  步")
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //设置前景色为灰色
        val span = AbsoluteSizeSpan(AutoSizeUtils.sp2px(this, 12f))
        spannableString.setSpan(span, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_num).setText(it.steps.toString()+"")
        findViewById<TextView>(R.id.tv_num).append(spannableString)
        findViewById<TextView>(R.id.tv_time).setText(formatter.format(it.endTime))
        findViewById<TextView>(R.id.timeTv).setText(TimeUtil2.getTimeStringByInt(it.trainingTime))
        findViewById<TextView>(R.id.numTv).setText(UnitUtil.numberRoundRule(it.calorie))

        // A calorie value of exactly 0 shows the low-calorie layout. It also re-anchors the
        // approximately-equal icon to that layout's start, because imgLayout is only made
        // invisible and would otherwise still hold the icon's place.
        if (it.calorie == 0f) {
            findViewById<LinearLayout>(R.id.lowCarLayout).visibility=View.VISIBLE
            findViewById<LinearLayout>(R.id.imgLayout).visibility=View.INVISIBLE
            val layoutParams: ConstraintLayout.LayoutParams? = findViewById<ImageView>(R.id.approximatelyEqual).layoutParams as ConstraintLayout.LayoutParams

            layoutParams?.endToStart = findViewById<LinearLayout>(R.id.lowCarLayout).id
            findViewById<ImageView>(R.id.approximatelyEqual).layoutParams = layoutParams
        } else {
            // Any other value shows a food name and picture chosen from the calorie amount through
            // RopeUtil and RopeImgUtil.
            findViewById<LinearLayout>(R.id.imgLayout).visibility=View.VISIBLE
            findViewById<LinearLayout>(R.id.lowCarLayout).visibility=View.GONE
            findViewById<TextView>(R.id.calName).setText(RopeUtil.getKcalName(it.calorie))
            findViewById<ImageView>(R.id.calImg).setImageResource(RopeImgUtil.getKcalImg(it.calorie))
        }
        // 距离
        findViewById<TextView>(R.id.nextScoreNumber).setText(UnitUtil.kcalRound(it.distance/1000f,10000,2))
        //平均配速
        findViewById<TextView>(R.id.maxContinuityJump).setText("""
            ${(it.avgPace / 60).toInt()}'${(it.avgPace % 60).toInt()}''
        """.trimIndent());
        // 平均速度
        findViewById<TextView>(R.id.extraTv).setText(UnitUtil.numberRoundRule(it.avgSpeed).toString())
        // 平均步频
        findViewById<TextView>(R.id.powerTv).setText(it.avgStepFreq.toInt().toString())
        findViewById<TextView>(R.id.tenTv).setText(UnitUtil.numberRoundRule(it.power).toString())
        LogUtils.showCoutomMessage("stepInfo","stepBean.detailsMap=${it.detailsMap}")
        // Records shorter than 15 units of trainingTime hide the chart and its captions and show
        // the "too short to draw" placeholder instead.
        if (it.trainingTime < 15) {
            findViewById<View>(R.id.noDraw).visibility=View.VISIBLE
            findViewById<DiagramPolygonalLineView>(R.id.stepChart).visibility=View.GONE
            findViewById<RelativeLayout>(R.id.explain_layout).visibility=View.GONE

            findViewById<TextView>(R.id.chartDetail).visibility=View.GONE
            findViewById<TextView>(R.id.chartDetailFix).visibility=View.GONE
        } else {
            findViewById<TextView>(R.id.chartDetail).setText("上图为踏步开始到结束的步频图,停止时步频为0")
            findViewById<TextView>(R.id.chartDetailFix).setText("时间(分:秒)")
            findViewById<RelativeLayout>(R.id.explain_layout).visibility=View.VISIBLE
            // Copies the text already put in powerTv, so this must stay after the step-rate line
            // above.
            findViewById<TextView>(R.id.averageBpmTv).setText("平均步频: "+findViewById<TextView>(R.id.powerTv).text)
            findViewById<TextView>(R.id.speedBpmTv).setText("步频:步/分钟")
            findViewById<View>(R.id.noDraw).visibility=View.GONE
            findViewById<DiagramPolygonalLineView>(R.id.stepChart).visibility=View.VISIBLE
            // An empty detailsMap leaves the chart visible but without data or an average line.
            if (!TextUtils.isEmpty(it.detailsMap)) {
                findViewById<DiagramPolygonalLineView>(R.id.stepChart).setUnit("步/分钟")
                // detailsMap is itself a JSON string, and its number list feeds the chart, with
                // the integer step rate drawn as the average line.
                val detailMap = GsonUtils.fromJson(it.detailsMap, DetailMap::class.java)
                findViewById<DiagramPolygonalLineView>(R.id.stepChart).setData(detailMap.number,"else")
                findViewById<DiagramPolygonalLineView>(R.id.stepChart).setAverageLine(it.avgStepFreq.toInt())
            }

        }
        setRewardData(it)


    }

    @SuppressLint("SetTextI18n")
    private fun setRewardData(it: StepBean) {
        // A null or empty reward list hides the whole reward block.
        if (it.userRewardList != null && it.userRewardList!!.isNotEmpty()) {
            // After merging there is one entry per type. Two or three entries fill the
            // left-to-right slots, one entry uses the right-hand single layout, and a count above
            // 3 matches no branch.
            val latestData = rewardData(it.userRewardList!!)
            viewDataBinding.gameReward.visibility = View.VISIBLE
            when (latestData.size) {
                3 -> {
                    viewDataBinding.clReward.visibility = View.VISIBLE
                    viewDataBinding.tvPointRight.visibility = View.GONE
                    viewDataBinding.tvPointUnitRight.visibility = View.GONE
                    viewDataBinding.tvCouponsUnitOnly.visibility = View.GONE
                    setFirstItem(latestData[0])
                    setSecondItem(latestData[1])
                    setThirdItem(latestData[2])
                }
                2 -> {
                    viewDataBinding.clReward.visibility = View.VISIBLE
                    viewDataBinding.tvPointRight.visibility = View.GONE
                    viewDataBinding.tvPointUnitRight.visibility = View.GONE
                    viewDataBinding.tvCouponsUnitOnly.visibility = View.GONE
                    setFirstItem(latestData[0])
                    setSecondItem(latestData[1])

                }
                // One reward hides the three-slot layout and writes into the right-hand views,
                // with the unit text varying by type.
                1 -> {
                    viewDataBinding.clReward.visibility = View.GONE
                    viewDataBinding.tvPointRight.visibility = View.VISIBLE
                    viewDataBinding.tvPointUnitRight.visibility = View.VISIBLE
                    when (latestData[0].type) {
                        0 -> {
                            viewDataBinding.tvCouponsUnitOnly.visibility = View.GONE
                            viewDataBinding.tvPointRight.text = latestData[0].value
                            viewDataBinding.tvPointUnitRight.text = "积分"
                        }
                        1 -> {
                            viewDataBinding.tvCouponsUnitOnly.visibility = View.VISIBLE
                            viewDataBinding.tvPointRight.text = latestData[0].fragment.toString()
                            viewDataBinding.tvCouponsUnitOnly.text = "号"
                            viewDataBinding.tvPointUnitRight.text = couponsToString(latestData[0].info)
                        }
                        2 -> {
                            viewDataBinding.tvCouponsUnitOnly.visibility = View.VISIBLE
                            // Type 2 values are divided by 100 and shown with the yuan unit, e.g.
                            // "250" shows as "2.5".
                            viewDataBinding.tvPointRight.text = (latestData[0].value.toFloat() / 100).toString()
                            viewDataBinding.tvCouponsUnitOnly.text = "元"
                            viewDataBinding.tvPointUnitRight.text = "现金"
                        }
                    }
                }
            }


        } else {
            viewDataBinding.gameReward.visibility = View.GONE
        }
    }

    /**
     * Fills the first slot. Type 0 shows the value with a points label, type 1 shows the fragment
     * with its coupon name, and type 2 shows the value divided by 100 as cash. Any other type
     * leaves the slot's previous text.
     */
    @SuppressLint("SetTextI18n")
    private fun setFirstItem(reward: UserRewardList) {
        when (reward.type) {
            0 -> {
                viewDataBinding.tvPoint.text = reward.value
                viewDataBinding.tvPointUnitFirst.visibility = View.GONE
                viewDataBinding.tvPointUnit.text = "积分"
            }
            1 -> {
                viewDataBinding.tvPoint.text = reward.fragment.toString()
                viewDataBinding.tvPointUnitFirst.visibility = View.VISIBLE
                viewDataBinding.tvPointUnitFirst.text = "号"
                viewDataBinding.tvPointUnit.text = couponsToString(reward.info)
            }
            2 -> {
                viewDataBinding.tvPoint.text = (reward.value.toFloat() / 100).toString()
                viewDataBinding.tvPointUnitFirst.visibility = View.VISIBLE
                viewDataBinding.tvPointUnitFirst.text = "元"
                viewDataBinding.tvPointUnit.text = "现金"
            }
        }

    }

    /**
     * Same rules as setFirstItem, applied to the second slot's views.
     */
    @SuppressLint("SetTextI18n")
    private fun setSecondItem(reward: UserRewardList) {
        when (reward.type) {
            0 -> {
                viewDataBinding.tvCoupons.text = reward.value
                viewDataBinding.tvCouponsUnit.visibility = View.GONE
                viewDataBinding.tvCouponsItem.text = "积分"
            }
            1 -> {
                viewDataBinding.tvCoupons.text = reward.fragment.toString()
                viewDataBinding.tvCouponsUnit.visibility = View.VISIBLE
                viewDataBinding.tvCouponsUnit.text = "号"
                viewDataBinding.tvCouponsItem.text = couponsToString(reward.info)
            }
            2 -> {
                viewDataBinding.tvCoupons.text = (reward.value.toFloat() / 100).toString()
                viewDataBinding.tvCouponsUnit.visibility = View.VISIBLE
                viewDataBinding.tvCouponsUnit.text = "元"
                viewDataBinding.tvCouponsItem.text = "现金"
            }
        }
    }

    /**
     * Same rules as setFirstItem, applied to the third slot's views.
     */
    @SuppressLint("SetTextI18n")
    private fun setThirdItem(reward: UserRewardList) {
        when (reward.type) {
            0 -> {
                viewDataBinding.tvMoney.text = reward.value
                viewDataBinding.tvMoneyUnit.visibility = View.GONE
                viewDataBinding.tvMoneyItem.text = "积分"
            }
            1 -> {
                viewDataBinding.tvMoney.text = reward.fragment.toString()
                viewDataBinding.tvMoneyUnit.visibility = View.VISIBLE
                viewDataBinding.tvMoneyUnit.text = "号"
                viewDataBinding.tvMoneyItem.text = couponsToString(reward.info)
            }
            2 -> {
                viewDataBinding.tvMoney.text = (reward.value.toFloat() / 100).toString()
                viewDataBinding.tvMoneyUnit.visibility = View.VISIBLE
                viewDataBinding.tvMoneyUnit.text = "元"
                viewDataBinding.tvMoneyItem.text = "现金"
            }
        }

    }

    // 按奖励类型合并, 数值累加
    private fun rewardData(rewardList: List<UserRewardList>): List<UserRewardList> {
        // Groups by type in order of first appearance and sums the values as integers, keeping
        // info and fragment from the first entry of each type. For example, type 0 entries "10"
        // and "5" become one type 0 entry "15".
        val rewards = rewardList
                .groupBy { it.type }
                .values
                .map { list -> list.reduce { acc, reward -> UserRewardList(acc.type, (acc.value.toInt() + reward.value.toInt()).toString(), acc.info, acc.fragment) } }
        return rewards
    }

    /**
     * Keeps the text before the first hyphen, e.g. "20-100" gives "20". Text without a hyphen is
     * returned unchanged.
     */
    private fun couponsToString(info : String) : String {
        return if (info.contains("-")){
            info.split("-")[0]
        }else info
    }

    private fun jsonToData(json: String): StepBean? {
        var resultData = ArrayList<StepBean>()
        // Parses the extra as a JSON array of StepBean through a TypeToken, replacing the empty
        // list created on the line above.
        resultData = GsonUtils.fromJson(json, object : TypeToken<ArrayList<StepBean>>() {}.type)
        LogUtils.showCoutomMessage("stepInfo", "fromJson=$resultData")
        return if (resultData.isNotEmpty()) {
            resultData.get(0)
        } else null
    }

    /**
     * Does nothing once the activity is finishing. The factory and dialog are created once and
     * reused, and show is skipped while the dialog is already visible, so repeated calls never
     * stack dialogs.
     */
    private fun showBleDisconnectedDialog() {
        if (!isFinishing) {
            if (centerFactory == null) {
                centerFactory = DialogCenterFactory(this)
            }
            if (disConnectDialog == null) {
                // The single button clears StepCons.isNotScan and asks StepConnectHelper to
                // connect again.
                disConnectDialog = centerFactory!!.showSyncOneButtonDialog("我知道了", "蓝牙连接已断开,运动结束", object : RightClickListener {
                    override fun click() {
                        StepCons.isNotScan = false
                        StepConnectHelper.getInstance().connect()
                    }
                })
            }
            if (disConnectDialog != null && !disConnectDialog!!.isShow) {
                disConnectDialog!!.show()
            }
        }
    }

}
