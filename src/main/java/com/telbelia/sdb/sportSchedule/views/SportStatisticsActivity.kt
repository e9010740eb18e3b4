/*
 * Shows the statistics of one run, fetched by the record id passed in the launching intent.
 * onCreate binds the layout and registers the scroll view with LoadSir, so its content can be
 * swapped for an empty or timeout page. It then starts the request. The response either fills the
 * views through setDetails or shows a retry page whose image runs the same request again. The
 * share button set up in setDetails reuses the fetched statistics object and passes a ShareBean to
 * another component through CC.
 */
package com.telbelia.sdb.sportSchedule.views

import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.cj.base.bean.BaseData
import com.cj.base.pagestate.EmptyCallback
import com.cj.base.pagestate.TimeoutCallback
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.bean.sport.HomeRunStatisticsInfo
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.shareutils.ShareBean
import com.cj.common.shareutils.ShareUtils
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.RopeImgUtil
import com.example.lib_ble.utils.RopeUtil
import com.example.lib_network.CommonRetrofitManager
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivitySportStatisticsBinding

class SportStatisticsActivity : BaseActivity() {
    private lateinit var mBinding: ActivitySportStatisticsBinding
    private lateinit var mLoadService: LoadService<Any>
    /**
     * Falls back to an empty string when the intent has no "recordId" extra; the request is still
     * sent with that value.
     */
    private var recordId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sport_statistics)
        // mLoadService must be assigned before getStatisticsInfo runs, because every response path
        // calls it and reading an unassigned lateinit property throws.
        mLoadService = LoadSir.getDefault().register(mBinding.scrollView)
        recordId = intent.getStringExtra("recordId") ?: ""

        getStatisticsInfo()

        mBinding.ivBack.setOnClickListener {

            if (AntiShakeUtils.isInvalidClick(it)){
                return@setOnClickListener
            }
            finish()

        }
    }

    private fun getStatisticsInfo() {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .getSportStatistics(recordId, "RUN")
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object :
                CommonNetCallback<BaseData<HomeRunStatisticsInfo>> {
                override fun onSuccessed(baseData: BaseData<HomeRunStatisticsInfo>) {
                    // Code 0 with data fills the views. Code 0 with null data shows the empty
                    // page. Any other code shows the timeout page and toasts the server message.
                    if (baseData.code == 0) {
                        baseData.data?.run {
                            mLoadService.showSuccess()
                            setDetails(this)
                        } ?: run {
                            // setCallBack runs before showCallback so the retry listener is
                            // attached to the page's image. Each retry calls getStatisticsInfo
                            // again, which sets up the page anew.
                            mLoadService.setCallBack(EmptyCallback::class.java) { _, view ->
                                view.findViewById<ImageView>(R.id.empty_img).setOnClickListener {

                                    if (AntiShakeUtils.isInvalidClick(it)){
                                        return@setOnClickListener
                                    }
                                    getStatisticsInfo()
                                }
                            }
                            mLoadService.showCallback(EmptyCallback::class.java)
                        }
                    } else {
                        mLoadService.setCallBack(TimeoutCallback::class.java) { _, view ->
                            view.findViewById<ImageView>(R.id.empty_img).setOnClickListener {

                                if (AntiShakeUtils.isInvalidClick(it)){
                                    return@setOnClickListener
                                }
                                getStatisticsInfo()
                            }
                        }
                        mLoadService.showCallback(TimeoutCallback::class.java)
                        TelbeLiaToast2.show(baseData.message)
                    }

                }

                // A failed request gets the same timeout page and retry handling as a non-zero
                // code, but toasts the failure message instead.
                override fun onFailed(msg: String) {
                    mLoadService.setCallBack(TimeoutCallback::class.java) { _, view ->
                        view.findViewById<ImageView>(R.id.empty_img).setOnClickListener {

                            if (AntiShakeUtils.isInvalidClick(it)){
                                return@setOnClickListener
                            }
                            getStatisticsInfo()
                        }
                    }
                    mLoadService.showCallback(TimeoutCallback::class.java)
                    TelbeLiaToast2.show(msg)
                }

            })))
    }

    /**
     * The title is set even when recordParam is null. In that case the numeric views keep whatever
     * text they had, and the share button is still wired.
     */
    private fun setDetails(homeRunStatisticsInfo: HomeRunStatisticsInfo) {
        mBinding.tvTitle.text = homeRunStatisticsInfo.planName ?: ""
        homeRunStatisticsInfo.recordParam?.run {
            mBinding.tvNum.text = (distance ?: 0f).toString()
            mBinding.tvTime.text =
                TimeUtils.millis2String(endTimestamp ?: 0L, "yyyy/MM/dd HH:mm")
            // trainingTime is read as seconds, so 3725 shows as 01:02:05.
            mBinding.timeTv.text = formatSecondsToHoursMinutesSeconds((trainingTime ?: 0).toLong())
            mBinding.numTv.text = String.format("%.1f", (calorie?.toFloat() ?: 0f))
            // The calorie value picks both this image and the name label set below, so the two
            // always match.
            mBinding.calImg.setImageResource(RopeImgUtil.getKcalImg(calorie?.toFloat() ?: 0f))
            // averagePace is read as seconds per unit, so 330 shows as 05′30″.
            mBinding.nextScoreNumber.text = formatSecondsToMinutesAndSeconds((averagePace ?: 0).toLong())
            mBinding.extraTv.text = (averageSpeed ?: 0).toString()
            mBinding.tvSportTips.text = runningTips ?: ""
            mBinding.calName.text = RopeUtil.getKcalName(calorie?.toFloat() ?: 0f)
        }

        mBinding.ivEditor.setOnClickListener {

            if (AntiShakeUtils.isInvalidClick(it)){
                return@setOnClickListener
            }

            ShareUtils.shareMedal(activity, mBinding.scrollView)
            with(ShareBean()) {
                courseName = homeRunStatisticsInfo.planName
                // Unlike the on-screen hours format, the shared time is minutes and seconds with
                // unpadded minutes, so 3725 becomes "62:05".
                time = (homeRunStatisticsInfo.recordParam?.trainingTime ?: 0).toLong().let {
                    String.format("%d:%02d", it / 60, it % 60)
                }
                LogUtils.dTag("share_log", "time=$time")
                kcal =
                    String.format("%.1f", homeRunStatisticsInfo.recordParam?.calorie?.toFloat() ?: 0f)
                shareType = "run_schedule"
                // A missing distance gives "0.0", the same text the screen shows for its 0f
                // fallback.
                actCount = homeRunStatisticsInfo.recordParam?.distance?.toString() ?: "0.0"
                endTime = homeRunStatisticsInfo.recordParam?.endTimestamp?.toLong() ?: 0
                CC.obtainBuilder("componentAPP").setActionName("shareContent")
                    .setParamWithNoKey(this).build().call()
            }
        }
    }

    private fun formatSecondsToMinutesAndSeconds(seconds: Long): String {
        val minutes = seconds / 60
        val secs = seconds % 60
        // Minutes are not wrapped at 60, so 3725 seconds gives 62′05″.
        return String.format("%02d′%02d″", minutes, secs)
    }


    private fun formatSecondsToHoursMinutesSeconds(seconds: Long): String {

        // Hours are not wrapped at 24, so 90000 seconds gives 25:00:00.
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60

        return String.format("%02d:%02d:%02d", hours, minutes, secs)

    }
}
