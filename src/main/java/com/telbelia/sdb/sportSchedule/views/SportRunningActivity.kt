/*
 * Runs a live running session: a one-second RxJava interval adds to trainTime and refreshes the
 * clock, the calorie estimate and, for "TIME" plans, the progress ring. Pause, play and back press
 * switch between a running layout and a paused layout by disposing or restarting that interval.
 * Holding the stop button for two seconds fills stopView and then calls checkTrainTime, which
 * picks a too-short dialog, a below-half dialog or the distance dialog. A valid distance is posted
 * with the session data through uploadFitRecord, and the returned record id opens
 * SportStatisticsActivity.
 */
package com.telbelia.sdb.sportSchedule.views

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.bean.sport.HomeSportDetailsInfo
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.AntiShakeUtils
import com.example.lib_dialog.util.BaseDialog
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivitySportRunningBinding

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class SportRunningActivity : BaseActivity() {
    private lateinit var mBinding : ActivitySportRunningBinding
    /**
     * Disposing this pauses counting but leaves trainTime as it is, so the next startTrainingTime
     * carries on from the same count.
     */
    private var trainDisposable : Disposable ?= null
    private var stopDisposable : Disposable ?= null

    /**
     * Elapsed seconds counted only while the interval runs, so paused time is excluded; it is used
     * for the display, calories, progress and the upload.
     */
    private var trainTime : Int ?= 0
    private var targetTime : Int ?= 0
    /**
     * Set when the activity object is created and never reset by pause or resume, so the uploaded
     * start-to-end span includes pauses.
     */
    private var startTime : Long = System.currentTimeMillis()
    private var calorie : Float = 0f
    private lateinit var homeSportDetailsInfo: HomeSportDetailsInfo
    /**
     * Fraction of the target reached; it stays 0 for non-"TIME" plans until checkTrainTime sets it
     * to 1 before upload.
     */
    private var progress : Float = 0f
    private var scheduleId : Int = 0
    private var planId : Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sport_running)

        // Both ids default to 0 when the extra is missing; planId is later sent as a string.
        scheduleId = intent.getIntExtra("scheduleId", 0)
        planId = intent.getIntExtra("planId", 0)
        initSportRunDetails()
        initClick()
        // The enabled callback replaces the default back action, so back pauses the session and
        // shows the stop controls instead of closing the screen.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    stopTrainTime()
                    mBinding.ivPlay.visibility = View.VISIBLE
                    mBinding.ivStop.visibility= View.VISIBLE
                    mBinding.stopView.visibility = View.VISIBLE
                    mBinding.tvStop.visibility = View.VISIBLE
                    mBinding.ivPause.visibility = View.GONE
                }
            }
        )
    }

    private fun initSportRunDetails(){
        // A missing extra is parsed as an empty string.
        homeSportDetailsInfo = GsonUtils.fromJson(intent.getStringExtra("homeSportDetailsInfo")?:"",HomeSportDetailsInfo::class.java)
        // Only the "TIME" model shows a goal, in whole minutes by integer division; for example a
        // time of 1830 seconds shows 30min.
        if (StringUtils.equals(homeSportDetailsInfo.model, "TIME")){
            homeSportDetailsInfo.time?.let {
                targetTime = it?.toInt()
                mBinding.tvGoal.text = String.format(Locale.getDefault(), "目标  %dmin", targetTime!! / 60)
            }
        }
        // The screen opens in the running layout with only pause visible, and the timer starts at
        // once.
        mBinding.ivPause.visibility = View.VISIBLE
        mBinding.ivPlay.visibility = View.GONE
        mBinding.ivStop.visibility= View.GONE
        mBinding.stopView.visibility = View.GONE
        mBinding.tvStop.visibility = View.GONE

        startTrainingTime()

    }

    private fun initClick(){
        // A touch listener is used so that press and release can both be tracked; releasing or
        // cancelling before two seconds disposes the fill timer and empties the ring.
        mBinding.ivStop.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startStopTime()
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    stopStopTime()
                    true
                }
                else -> {
                    false
                }
            }
        }
        mBinding.ivPause.setOnClickListener {
            // A click that AntiShakeUtils reports as invalid is ignored.
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            stopTrainTime()
            mBinding.ivPlay.visibility = View.VISIBLE
            mBinding.ivStop.visibility= View.VISIBLE
            mBinding.stopView.visibility = View.VISIBLE
            mBinding.tvStop.visibility = View.VISIBLE
            mBinding.ivPause.visibility = View.GONE

        }

        // Each play press creates a new interval subscription, counting up from the stored
        // trainTime.
        mBinding.ivPlay.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            startTrainingTime()
            mBinding.ivPause.visibility = View.VISIBLE
            mBinding.ivPlay.visibility = View.GONE
            mBinding.ivStop.visibility= View.GONE
            mBinding.stopView.visibility = View.GONE
            mBinding.tvStop.visibility = View.GONE
        }


    }
    private fun startTrainingTime(){
        // Ticks are observed on the main thread, so the handler can update views directly.
        trainDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                trainTime = trainTime?.plus(1)

                calorieCount()

                // Below 3600 seconds the time shows as mm:ss in tvMinTime; from 3600 it switches
                // to tvHourTime as hh:mm:ss, for example 3725 becomes 01:02:05.
                if (trainTime!!< 60*60){
                    mBinding.tvMinTime.visibility = View.VISIBLE
                    mBinding.tvHourTime.visibility = View.GONE

                    mBinding.tvMinTime.text = formatSecondsToMinutesAndSeconds(trainTime!!.toLong())
                }else{
                    mBinding.tvMinTime.visibility = View.GONE
                    mBinding.tvHourTime.visibility = View.VISIBLE

                    mBinding.tvHourTime.text = formatSecondsToHoursMinutesSeconds(trainTime!!.toLong())

                }
                if (StringUtils.equals(homeSportDetailsInfo.model, "TIME")){
                    // The target is first truncated to whole minutes, so a time of 1830 gives a
                    // 1800-second denominator and 900 counted seconds give 0.5.
                    val target = homeSportDetailsInfo.time?.toInt()?.div(60)?:0
                    if (target!=0){
                        progress = trainTime!! / (target*60f)
                        // The ring stops at full, but progress keeps rising past 1 and that larger
                        // value is what gets uploaded.
                        if (progress<=1)
                            mBinding.runView.setProgress(progress)
                    }
                }

            }
    }
    /**
     * Calories are recomputed from the total minutes on every tick rather than added up; for
     * example a female user of 60 kg after 600 seconds gets 10 × 60 × 0.1355 = 81.3.
     */
    private fun calorieCount() {
        val info = UserInfoManage.getInstance().userClient.gender
        val weight = UserInfoManage.getInstance().userClient.weight
        val met = if (StringUtils.equals("FEMALE", info)) {
            0.135500f
        } else {
            0.119500f
        }
        calorie = trainTime!! / 60f * weight * met
        mBinding.tvCalorie.text = String.format(Locale.getDefault(),"%.1f",calorie)


    }


    /**
     * Only disposes the interval; callers handle the layout switch.
     */
    private fun stopTrainTime(){
        trainDisposable?.dispose()
    }

    /**
     * Reuses the sport-over layout: it hides the weight field and uses the body field for
     * distance, accepting digits and dots only.
     */
    private fun showConfirmDialog(){
        CustomDialog.build(this, R.layout.dialog_sport_over_layout) { dialog, v ->
            val etWeight : EditText = v.findViewById<EditText>(R.id.et_weight)
            val etBody : EditText = v.findViewById<EditText>(R.id.et_body)
            val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
            etWeight.visibility = View.GONE
            etBody.hint = "请输入跑步距离（km）"
            etBody.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            etBody.keyListener = DigitsKeyListener.getInstance("0123456789.")
            // The confirm background only reflects whether text is present; the click handler
            // checks the input again on its own.
            tvConfirm.setBackgroundResource(R.drawable.circle_sign_ed_bg)
            etBody.addTextChangedListener(object  : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isNotEmpty()){
                        tvConfirm.setBackgroundResource(R.drawable.btn_background)
                    }else{
                        tvConfirm.setBackgroundResource(R.drawable.circle_sign_ed_bg)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
            tvConfirm.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                if (etBody.text.isNotEmpty()){
                    // Text such as "." or "1.2" parses, but "1.2.3" gives null and shows the range
                    // error; the range is inclusive, so "0.2" and "50" upload and "0.1" does not.
                    val distance = etBody.text.toString().toFloatOrNull()
                    if (distance == null || distance !in 0.2f..50f){
                        etBody.setError("范围0.2-50")
                    }else{
                        updateData(distance)

                    }
                }
            }

        }
            .setCancelable(true)
            .setAlign(BaseDialog.ALIGN.DEFAULT)
            .setWidthRadio(0.8f)
            .show()
    }

    private fun updateData(distance : Float){
        // Progress is sent as a truncated integer percent (0.756 becomes 75); the session details
        // are nested under recordParam.
        val map = hashMapOf<String,Any>()
        map["scheduleType"] = "RUN"
        map["planId"] = planId.toString()
        map["progress"] = (progress*100).toInt()
        val params = hashMapOf<String,Any>()
        params["startTime"] = startTime
        params["endTime"] = System.currentTimeMillis()
        // trainTime is never set to null, but 0 is used if it ever is.
        params["trainingTime"] = trainTime?:0
        params["distance"] = distance
        params["calorie"] = calorie
        map["recordParam"] = params

        // The map is serialized with Gson and sent as a JSON request body.
        val param = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), GsonUtils.toJson(map))
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java)
            .uploadFitRecord(param)
            .compose(CommonRetrofitManager
                .getInstance()
                .applySchedulers(CommonObserver(object  : CommonNetCallback<BaseData<Long>>{
                    override fun onSuccessed(data: BaseData<Long>) {
                        // On code 0 the returned record id is passed as a string and this screen
                        // finishes; any other code only shows the server message, so the user
                        // stays on the dialog and can try again.
                        if (data.code==0){
                            dismiss()
                            val intent = Intent(this@SportRunningActivity, SportStatisticsActivity::class.java)
                            intent.putExtra("recordId",data.data.toString())
                            ActivityUtils.startActivity(intent)
                            finish()
                        }else{
                            showToast(data.message)
                        }

                    }

                    override fun onFailed(msg: String) {
                        showToast(msg)
                    }

                })))
    }

    /**
     * 小于5分钟提醒
     */
    private fun showTimeShortDialog(){
        // Left resets the ring and resumes the timer in the running layout; right posts "close" on
        // the "runningClose" event and finishes without uploading anything.
        DialogCenterFactory(this)
            .showConfirmDialog("取消","退出","本次运动时间过短，退出后不会记录数据",0,object :
                LeftClickListener {
                override fun click() {
                    mBinding.stopView.setProgress(0f)
                    startTrainingTime()
                    mBinding.ivPause.visibility = View.VISIBLE
                    mBinding.ivPlay.visibility = View.GONE
                    mBinding.ivStop.visibility= View.GONE
                    mBinding.stopView.visibility = View.GONE
                    mBinding.tvStop.visibility = View.GONE
                }
            },object: RightClickListener {
                override fun click() {
                    LiveEventBus.get("runningClose", String::class.java).post("close")
                    finish()
                }
            })
    }
    /**
     * 完成率小于50%
     */
    private fun showFiftyPercentDialog(){
        // Right goes on to the distance dialog, so a session below half the target is still
        // uploaded, with its lower progress value.
        DialogCenterFactory(this)
            .showConfirmDialog("取消","退出","计划未完成，退出后仅保存运动记录不计入今日计划进度",0,object :
                LeftClickListener {
                override fun click() {
                    mBinding.stopView.setProgress(0f)
                    startTrainingTime()
                    mBinding.ivPause.visibility = View.VISIBLE
                    mBinding.ivPlay.visibility = View.GONE
                    mBinding.ivStop.visibility= View.GONE
                    mBinding.stopView.visibility = View.GONE
                    mBinding.tvStop.visibility = View.GONE
                }
            },object: RightClickListener {
                override fun click() {
                    showConfirmDialog()
                }
            })
    }

    private fun startStopTime(){
        // The tick count it rises once per millisecond, so it/2000 reaches 1 after about two
        // seconds of holding.
        stopDisposable = Observable.interval(1, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val second = it/2000f
                if (second<1){
                    mBinding.stopView.setProgress(second)
                }else if (second>=1){
                    // The interval is disposed as soon as the threshold is reached, so
                    // checkTrainTime and its dialog run only once per hold.
                    checkTrainTime()
                    stopDisposable?.dispose()
                    mBinding.stopView.setProgress(second)
                }
            }
    }


    private fun stopStopTime(){
        // This also runs on release after a completed hold, emptying the ring behind the dialog.
        mBinding.stopView.setProgress(0f)
        stopDisposable?.dispose()

    }

    private fun checkTrainTime(){
        // Under 300 counted seconds, the too-short dialog appears whatever the plan model.
        if (trainTime!!<5*60){
            showTimeShortDialog()
        }else{
            if (StringUtils.equals(homeSportDetailsInfo.model, "TIME")){
                // For "TIME" plans, reaching half the target goes straight to the distance dialog;
                // for example 900 seconds against a 30-minute target gives exactly 0.5.
                if (progress>=.5){
                    showConfirmDialog()
                }else{
                    showFiftyPercentDialog()
                }
            }else{
                // Non-"TIME" plans have no target, so progress is set to 1 and uploaded as 100.
                progress = 1f
                showConfirmDialog()

            }
        }
    }

    /**
     * Minutes are not capped at 59; for example 125 seconds gives "02:05".
     */
    private fun formatSecondsToMinutesAndSeconds(seconds: Long): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    private fun formatSecondsToHoursMinutesSeconds(seconds: Long): String {
        // Seconds are split into hours, the remaining minutes and seconds; for example 7384 gives
        // "02:03:04".
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
    }

}
