/*
 * Runs a step-by-step questionnaire on a single screen, driven by a QuestionDataInfo that holds a
 * separate male and a female list of questions. The gender field chooses the list, position is the
 * index into it, and each question's type string chooses which panel nextQuestion or
 * previousQuestion slides in. Every answer goes through updateAnswer to the server, and
 * saveAnswerAndNext then records it and moves forward. An unchanged answer skips the request and
 * goes through onlyNext. Answering the last question instead shows a full-screen dialog and starts
 * a timer, and the activity closes either when the success event arrives or when the timer
 * completes.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.QuestionDataInfo
import com.cj.common.bean.fitnessLog.QuestionInfo
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.utils.AntiShakeUtils
import com.example.lib_network.CommonRetrofitManager
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivityScheduleQuestionBinding
import com.telbelia.sdb.fitnessSchedule.adapter.QuestionSelectAdapter
import com.telbelia.sdb.fitnessSchedule.bean.QuestionSelectInfo
import com.telbelia.sdb.fitnessSchedule.viewmodel.QuestionViewModel
import com.telbelia.sdb.view.CheckTextView
import com.telbelia.sdb.view.HeightSelectorView
import com.telbelia.sdb.view.validata.WeightSelectorView
import com.telbelia.video.util.AnimationUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.jessyan.autosize.utils.AutoSizeUtils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The activity's state lives in a few mutable fields (gender, position, currentType, canNext), and
 * almost every handler reads them. Changing one of them, such as gender, changes which list every
 * getter below indexes. onNetworkResponded receives the QuestionDataInfo this screen works on.
 */
class ScheduleQuestionActivity : BaseMvvmActivity<ActivityScheduleQuestionBinding, QuestionViewModel, QuestionDataInfo>() {

    /**
     * Stored in lowercase, and a null or empty profile value becomes "". Code compares only
     * against "male" and "female". Most getters treat any other value, including "", as female.
     */
    private var gender = UserInfoManage.getInstance().userClient.gender?.let { if (it.isEmpty()) "" else it.lowercase() } ?: ""
    /**
     * Zero-based index of the shown question in the list chosen by gender. The progress bar always
     * shows position + 1.
     */
    private var position = 0
    /**
     * Falls back to a fixed default millisecond value when the profile has no birthday. It is
     * overwritten by a parsable stored answer in initBirthdaySelector.
     */
    private var brithday = if (UserInfoManage.getInstance().userClient.birthDay == 0L) 631155600000 else UserInfoManage.getInstance().userClient.birthDay
    /**
     * Start from the profile values. initBaseData replaces a zero with a gender-based default
     * before any panel is shown.
     */
    private var height = UserInfoManage.getInstance().userClient.height
    private var weight = UserInfoManage.getInstance().userClient.weight
    /**
     * Null until onNetworkResponded runs. Most click handlers do nothing while it is null.
     */
    private var questionDataInfo: QuestionDataInfo? = null
    /**
     * Type of the panel on screen. It starts empty, so the first nextQuestion hides nothing.
     */
    private var currentType = ""
    private var endDialog: AlertDialog? = null
    /**
     * Millisecond time at which the last answer was sent. The success event observer measures
     * elapsed time from it.
     */
    private var endStartTime: Long = 0


    /**
     * Builds the view model with the "target" intent extra, or "" when that extra is absent.
     * ViewModelProvider returns an existing instance for this owner, so the factory's create only
     * runs when none exists yet.
     */
    override fun getViewModel(): QuestionViewModel {
        val target = intent.getStringExtra("target") ?: ""
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return QuestionViewModel(target) as T
            }
        }).get(QuestionViewModel::class.java)
    }

    override fun getLoadSirView(): View = viewDataBinding.clAll

    override fun onViewCreated() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // The status bar is made transparent, so the back button is pushed down by the status bar
        // height to stay clear of it.
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.back)
        // Order matters here. initBaseData sets the height and weight defaults before any panel
        // reads them. initAdapter assigns the lateinit selectAdapter that initSelectList and
        // initAnswer use. initEndProgressDialog creates the dialog that showEndProgress later
        // shows.
        initBaseData()
        initDataTimeWheel()
        initViewAndClick()
        initKeyboard()
        initAdapter()
        initEndProgressDialog()
        initEventBus()
    }

    /**
     * Handle for the end timer started by startEnd. It is disposed when a request fails and in
     * onDestroy.
     */
    private var disposable: Disposable? = null

    /**
     * Timeout path for the last question: a 1 ms interval limited to 40000 ticks completes after
     * about 40 seconds. The ticks themselves are ignored; only the completion callback matters.
     */
    private fun startEnd() {
        disposable = Observable.interval(
            1,
            TimeUnit.MILLISECONDS
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .take(40000)
            .subscribe({ }, {
                it.printStackTrace()
            }, {
                // Reached only when all ticks have been emitted, not after dispose. A failed
                // request therefore cancels the timed close.
                dismissEndProgress()
                finish()
            })
    }

    /**
     * Close path for the last question on success. The observer is tied to this activity's
     * lifecycle. After dismissing the end dialog it posts "success" under "question_end" and
     * finishes.
     */
    private fun initEventBus() {
        LiveEventBus.get("ScheduleQusetionSuccess", String::class.java).observe(this, { msg: String? ->
            val time = System.currentTimeMillis() - endStartTime
            // time is the span since endStartTime. When it is positive, the code waits that same
            // span again on the main dispatcher before closing. For example, an event 800 ms after
            // sending closes the screen about 800 ms later.
            if (time > 0) {
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    delay(time)
                    dismissEndProgress()
                    LiveEventBus.get("question_end", String::class.java).post("success")
                    finish()
                }
            } else {
                dismissEndProgress()
                LiveEventBus.get("question_end", String::class.java).post("success")
                finish()
            }
        })
    }

    /**
     * Keeps the input box and the next button above the soft keyboard. Their original bottom
     * margins are read once, so each keyboard height is added to the base value and not to the
     * previous result.
     */
    private fun initKeyboard() {
        val clInputParams = viewDataBinding.clInput.layoutParams as ConstraintLayout.LayoutParams
        val bottomMargin1 = viewDataBinding.clInput.layoutParams.let {
            when (it) {
                is ViewGroup.MarginLayoutParams -> it.bottomMargin
                else -> 0
            }
        }
        val tvNextParams = viewDataBinding.tvNext.layoutParams as ConstraintLayout.LayoutParams
        val bottomMargin2 = viewDataBinding.tvNext.layoutParams.let {
            when (it) {
                is ViewGroup.MarginLayoutParams -> it.bottomMargin
                else -> 0
            }
        }
        // The same LayoutParams objects are changed and assigned back, because reassigning
        // layoutParams is what triggers a new layout. A height of 0 means the keyboard is hidden,
        // which restores the original margins.
        KeyboardUtils.registerSoftInputChangedListener(window) { height ->
            clInputParams.bottomMargin = bottomMargin1 + height
            viewDataBinding.clInput.layoutParams = clInputParams
            tvNextParams.bottomMargin = bottomMargin2 + height
            viewDataBinding.tvNext.layoutParams = tvNextParams
            // The decorative input image and its background show only while the keyboard is
            // hidden.
            viewDataBinding.ivInput.visibility = if (height == 0) View.VISIBLE else View.GONE
            viewDataBinding.ivInputBg.visibility = if (height == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * A tap on an option both selects it and submits it; no press of the next button is needed.
     */
    private fun initAdapter() {
        // 初始化 RecyclerView
        selectAdapter = QuestionSelectAdapter()
        viewDataBinding.rvList.adapter = selectAdapter
        selectAdapter.setOnItemClickListener { _, view, position ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnItemClickListener
            // Taps are ignored until the question data has loaded.
            val info = questionDataInfo
            if (info == null) return@setOnItemClickListener
            // Keeps a single selection. Only when the tapped row was not already selected are all
            // selected rows cleared and refreshed, and the tapped row is then marked.
            selectAdapter.data.let { dataList ->
                val selectInfo = dataList[position]
                if (!selectInfo.select) {
                    dataList.forEachIndexed { index, s ->
                        if (s.select) {
                            s.select = false
                            selectAdapter.setData(index, s)
                        }
                    }
                    selectInfo.select = true
                    selectAdapter.setData(position, selectInfo)
                    viewDataBinding.tvNext.setBackgroundResource(R.drawable.round_2f6ff9_50_bg)
                }
            }

            // The lambda parameter position is the row index, so this.position is used for the
            // question index. The row's text is compared with the stored answer: if it matches,
            // the screen just advances; otherwise the new text is sent under that question's uuid.
            selectAdapter.data[position].let { selectInfo ->
                val oldAnswer = if (StringUtils.equals(gender, "male")) {
                    info.maleInfo[this.position].answer
                } else {
                    info.femaleInfo[this.position].answer
                }
                if (StringUtils.equals(selectInfo.info, oldAnswer)) {
                    onlyNext()
                } else {
                    updateAnswer(selectInfo.info,
                        if (StringUtils.equals(gender, "male")) { info.maleInfo[this.position].uuid } else { info.femaleInfo[this.position].uuid }
                    )
                }
            }
        }
    }

    /**
     * A zero height or weight in the profile means unset. It is replaced by 160 cm and 55 kg for
     * "female", and 170 cm and 75 kg for every other gender value.
     */
    private fun initBaseData() {
        height = if (UserInfoManage.getInstance().userClient.height == 0f) {
            if (StringUtils.equals(gender, "female")) {
                160f
            } else {
                170f
            }
        } else {
            UserInfoManage.getInstance().userClient.height
        }

        weight = if (UserInfoManage.getInstance().userClient.weight == 0f) {
            if (StringUtils.equals(gender, "female")) {
                55f
            } else {
                75f
            }
        } else {
            UserInfoManage.getInstance().userClient.weight
        }
    }

    private fun initViewAndClick() {
        // The picker reports text, so values that do not parse as a float are ignored and height
        // keeps its last value.
        viewDataBinding.heightSelect.setScrollSelected { s ->
            s.toFloatOrNull()?.let {
                height = it
            }
        }

        // Each weight change recomputes BMI from the current height in centimetres. Height changes
        // alone do not redraw the BMI view.
        viewDataBinding.weightSelect.setScrollSelected { s ->
            s.toFloatOrNull()?.let {
                weight = it
                // For example, 70 kg at 175 cm gives 70 / (1.75 × 1.75) ≈ 22.9.
                val bmi = weight / ((height / 100) * (height / 100))
                viewDataBinding.bmiView.setBMI(bmi)
                setBmiText(bmi)
            }
        }

        // All seven day views share checkWeekSelect, which enforces the selection limits and may
        // submit on its own.
        viewDataBinding.tvMon.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            checkWeekSelect(viewDataBinding.tvMon)

        }

        viewDataBinding.tvTue.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            checkWeekSelect(viewDataBinding.tvTue)
        }

        viewDataBinding.tvWed.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            checkWeekSelect(viewDataBinding.tvWed)
        }

        viewDataBinding.tvThu.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            checkWeekSelect(viewDataBinding.tvThu)

        }
        viewDataBinding.tvFri.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            checkWeekSelect(viewDataBinding.tvFri)

        }
        viewDataBinding.tvSat.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            checkWeekSelect(viewDataBinding.tvSat)

        }
        viewDataBinding.tvSun.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            checkWeekSelect(viewDataBinding.tvSun)
        }


        // Choosing a gender first switches the gender field, so the male list becomes the active
        // one. The male answer literal is then sent only when the answer stored at the same
        // position differs from it.
        viewDataBinding.maleSelector.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            if (!StringUtils.equals(gender, "male")) {
                gender = "male"
                viewDataBinding.maleView.setBackgroundResource(R.drawable.round_white_border_2f6ff9_10_bg)
                viewDataBinding.femaleView.setBackgroundResource(R.drawable.round_white_10_bg)
            }
            // position is not reset, so the gender question must sit at the same index in both
            // lists for this lookup to hit it.
            questionDataInfo?.maleInfo?.let {
                if (!StringUtils.equals(it[position].answer, "男")) {
                    updateAnswer("男", it[position].uuid)
                } else {
                    onlyNext()
                }
            }
        }

        // Mirror of the male handler, working on the female list with the female answer literal.
        viewDataBinding.femaleSelector.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            if (!StringUtils.equals(gender, "female")) {
                gender = "female"
                viewDataBinding.maleView.setBackgroundResource(R.drawable.round_white_10_bg)
                viewDataBinding.femaleView.setBackgroundResource(R.drawable.round_white_border_2f6ff9_10_bg)
            }
            questionDataInfo?.femaleInfo?.let {
                if (!StringUtils.equals(it[position].answer, "女")) {
                    updateAnswer("女", it[position].uuid)
                } else {
                    onlyNext()
                }
            }
        }
        // The button's background is only a visual hint and never blocks the tap. initAnswer
        // decides whether anything is sent, using the stored answer of the current question in the
        // active list for comparison.
        viewDataBinding.tvNext.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            questionDataInfo?.let { info ->
                if (StringUtils.equals(gender, "female")) {
                    initAnswer(info.femaleInfo, info.femaleInfo[position].answer ?: "")
                } else {
                    initAnswer(info.maleInfo, info.maleInfo[position].answer ?: "")
                }
            }
        }
        // Ticking the unknown box sends "-1" as the answer. initInputSelector reads that same
        // value back to restore the box. A second tap does not untick it, because isChecked is
        // only ever set to true here.
        viewDataBinding.inputUnKnow.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            questionDataInfo?.let { info ->
                if (!viewDataBinding.inputUnKnow.isChecked) {
                    viewDataBinding.inputUnKnow.isChecked = true
                    viewDataBinding.clInput.setBackgroundResource(R.drawable.round_white_10_bg)
                }

                // If "-1" is already stored, the screen advances without a request.
                if (StringUtils.equals(getAnswerInfo(info), "-1")) {
                    onlyNext()
                } else {
                    updateAnswer("-1", getUUID(info))
                }
            }
        }

        // Tapping the box clears the unknown choice and opens the keyboard on the text field. Flag
        // 1 is InputMethodManager.SHOW_IMPLICIT.
        viewDataBinding.clInput.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            questionDataInfo?.let { info ->
                viewDataBinding.inputUnKnow.isChecked = false
                viewDataBinding.etInput.requestFocus()
                val inputMethodManager = (getSystemService(INPUT_METHOD_SERVICE)) as InputMethodManager
                // The button look is then set from whether the field already holds text.
                inputMethodManager.showSoftInput(viewDataBinding.etInput, 1)
                val answer = viewDataBinding.etInput.text
                if (answer != null && answer.isNotEmpty()) {
                    viewDataBinding.tvNext.setBackgroundResource(R.drawable.round_2f6ff9_50_bg)
                } else {
                    viewDataBinding.tvNext.setBackgroundResource(R.drawable.circle_sign_ed_bg)
                }
            }
        }

        // Gaining focus by any route also clears the unknown box, so a typed value and "-1" are
        // not both chosen.
        viewDataBinding.etInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewDataBinding.clInput.setBackgroundResource(R.drawable.round_white_border_2f6ff9_10_bg)
                viewDataBinding.inputUnKnow.isChecked = false
            }
        }

        // After each edit, the button looks enabled when text is present, or when the field is
        // empty but the unknown box is checked.
        viewDataBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    if (viewDataBinding.inputUnKnow.isChecked) {
                        viewDataBinding.tvNext.setBackgroundResource(R.drawable.round_2f6ff9_50_bg)
                    } else {
                        viewDataBinding.tvNext.setBackgroundResource(R.drawable.circle_sign_ed_bg)
                    }
                } else {
                    viewDataBinding.tvNext.setBackgroundResource(R.drawable.round_2f6ff9_50_bg)
                }
            }
        })

        // Routed through the dispatcher so the on-screen back button and the system back gesture
        // share one callback.
        viewDataBinding.back.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            onBackPressedDispatcher.onBackPressed()
        }

        // Registered as enabled, so it always takes over back: the activity is never popped
        // directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Before the data loads, back does nothing.
                questionDataInfo?.let {
                    if (position == 0) {
                        showQuitDialog()
                    } else {
                        // Goes one question back in the list for the current gender and slides
                        // that panel in from the left. Nothing is sent to the server.
                        position--
                        viewDataBinding.topProgress.setProgress(position + 1)
                        previousQuestion(getType(it))
                    }
                }

            }
        })
    }

    /**
     * The text shows one decimal place, and each band sets a label literal and a string resource.
     */
    private fun setBmiText(bmi: Float) {
        viewDataBinding.tvBmi.text = String.format("BMI %.1f", bmi)
        // Bands are checked in order with strict upper bounds. For example, 18.5 falls in the
        // second band, 23.9 in the third, and 29.0 or more in the last.
        when {
            bmi < 18.5f -> {
                viewDataBinding.tvBmiContent.text = "偏瘦"
                viewDataBinding.tvBmiInfo.text = resources.getString(R.string.less_than_18_5)
            }
            bmi < 23.9f -> {
                viewDataBinding.tvBmiContent.text = "标准"
                viewDataBinding.tvBmiInfo.text = resources.getString(R.string.between_18_5_and_23_9)
            }
            bmi < 29.0f -> {
                viewDataBinding.tvBmiContent.text = "偏胖"
                viewDataBinding.tvBmiInfo.text = resources.getString(R.string.between_23_9_and_29)
            }
            else -> {
                viewDataBinding.tvBmiContent.text = "肥胖"
                viewDataBinding.tvBmiInfo.text = resources.getString(R.string.greater_than_29)
            }
        }
    }

    /**
     * The limit rules depend on how many days were checked before this tap.
     */
    private fun checkWeekSelect(checkedTextView: CheckTextView) {
        // With 0 to 3 days checked, the tap just toggles the day. The button looks enabled once at
        // least 3 are checked.
        if (getWeekList().size < 4) {
            checkedTextView.isChecked = !checkedTextView.isChecked
            if (getWeekList().size >= 3) {
                viewDataBinding.tvNext.setBackgroundResource(R.drawable.round_2f6ff9_50_bg)
            } else {
                viewDataBinding.tvNext.setBackgroundResource(R.drawable.circle_sign_ed_bg)
            }
        } else if (getWeekList().size == 4) {
            checkedTextView.isChecked = !checkedTextView.isChecked
            if (checkedTextView.isChecked) {
                // For example, Mon, Wed, Thu, Sat and Sun give the five literals joined as
                // "a,b,c,d,e", with no trailing comma.
                var answer = ""
                getWeekList().forEachIndexed { index, s ->
                    answer += if (index == 0) {
                        s
                    } else {
                        ",$s"
                    }
                }

                val oldAnswer = if (StringUtils.equals(gender, "male")) {
                    questionDataInfo?.maleInfo?.get(position)?.answer
                } else {
                    questionDataInfo?.femaleInfo?.get(position)?.answer
                }
                if (StringUtils.equals(answer, oldAnswer)) {
                    onlyNext()
                } else {
                    val uuid = if (StringUtils.equals(gender, "male")) {
                        questionDataInfo?.maleInfo?.get(position)?.uuid
                    } else {
                        questionDataInfo?.femaleInfo?.get(position)?.uuid
                    }
                    updateAnswer(answer, uuid ?: "")
                }
            }
        } else {
            // With 5 or more checked, a checked day can still be unchecked, but an unchecked day
            // cannot be added.
            if (checkedTextView.isChecked) {
                checkedTextView.isChecked = !checkedTextView.isChecked
            }
        }
    }

    /**
     * Confirming finishes the activity, and cancelling only closes the dialog. It is shown only
     * from the first question.
     */
    private fun showQuitDialog() {
        DialogCenterFactory(this).showConfirmDialog(
            "取消", "确定",
            "已为你保存刚才填写的内容\n还差一点点就可以生成定制计划了，确定退出?",
            0,
            { },
            {
                finish()
            }
        )
    }


    /**
     * Returns the literal for each checked day view in fixed Monday-to-Sunday order. initAnswer
     * and checkWeekSelect join these to build the week answer, and initWeekSelector matches them
     * when restoring.
     */
    private fun getWeekList(): MutableList<String> {
        val results = mutableListOf<String>()
        if (viewDataBinding.tvMon.isChecked) {
            results.add("周一")
        }
        if (viewDataBinding.tvTue.isChecked) {
            results.add("周二")
        }
        if (viewDataBinding.tvWed.isChecked) {
            results.add("周三")
        }
        if (viewDataBinding.tvThu.isChecked) {
            results.add("周四")
        }
        if (viewDataBinding.tvFri.isChecked) {
            results.add("周五")
        }
        if (viewDataBinding.tvSat.isChecked) {
            results.add("周六")
        }
        if (viewDataBinding.tvSun.isChecked) {
            results.add("周日")
        }
        return results
    }

    /**
     * Entry point once data arrives. It restores the saved position and gender from lastKeep,
     * shows that question without a hide step, because currentType is still empty, and sizes the
     * progress bar to the active list.
     */
    override fun onNetworkResponded(dataList: QuestionDataInfo?, isDataUpdated: Boolean) {
        questionDataInfo = dataList
        dataList?.let {
            // -1 in lastKeep.position means nothing was saved, so position stays 0.
            if (it.lastKeep.position != -1) {
                position = it.lastKeep.position
            }

            // A saved gender replaces the profile value, in lowercase to match the comparisons
            // below.
            if (it.lastKeep.gender.isNotEmpty()) {
                gender = it.lastKeep.gender.lowercase()
            }

            if (StringUtils.equals(gender, "female")) {
                nextQuestion(it.femaleInfo[position].type)
                viewDataBinding.topProgress.setMaxProgress(it.femaleInfo.size)
            } else {
                nextQuestion(it.maleInfo[position].type)
                viewDataBinding.topProgress.setMaxProgress(it.maleInfo.size)
            }
            viewDataBinding.topProgress.setProgress(position + 1)
        }
    }

    /**
     * Forward transition: the current panel slides out to the left and the panel for type slides
     * in from the right. Unknown type strings show nothing.
     */
    private fun nextQuestion(type: String) {
        // dismiss() is also called when a request fails, and is the base-class call paired with
        // showProgressDialog in updateAnswer.
        dismiss()
        // Hides by currentType before it is replaced. The "end" case has no panel to hide.
        when (currentType) {
            "gender" -> {
                viewDataBinding.genderSelector.visibility = View.GONE
                viewDataBinding.genderSelector.animation = AnimationUtil.moveViewOutToLeft()
            }
            "height" -> {
                viewDataBinding.heightSelector.visibility = View.GONE
                viewDataBinding.heightSelector.animation = AnimationUtil.moveViewOutToLeft()
            }
            "select" -> {
                viewDataBinding.listSelector.visibility = View.GONE
                viewDataBinding.listSelector.animation = AnimationUtil.moveViewOutToLeft()
            }
            "weight" -> {
                viewDataBinding.weightSelector.visibility = View.GONE
                viewDataBinding.weightSelector.animation = AnimationUtil.moveViewOutToLeft()
            }
            "age" -> {
                viewDataBinding.birthdaySelector.visibility = View.GONE
                viewDataBinding.birthdaySelector.animation = AnimationUtil.moveViewOutToLeft()
            }

            "week" -> {
                viewDataBinding.weekSelector.visibility = View.GONE
                viewDataBinding.weekSelector.animation = AnimationUtil.moveViewOutToLeft()
            }

            "input" -> {
                viewDataBinding.inputSelector.visibility = View.GONE
                viewDataBinding.inputSelector.animation = AnimationUtil.moveViewOutToLeft()
            }

            "end" -> {
            }
        }
        // The init functions read getTitle and the other getters, so position must already point
        // at the new question.
        when (type) {
            "gender" -> initGenderSelector(AnimationUtil.moveViewInFromRight())
            "height" -> initHeightSelector(AnimationUtil.moveViewInFromRight())
            "select" -> initSelectList(AnimationUtil.moveViewInFromRight())
            "weight" -> initWeightSelector(AnimationUtil.moveViewInFromRight())
            "age" -> initBirthdaySelector(AnimationUtil.moveViewInFromRight())
            "end" -> initEndView(AnimationUtil.moveViewInFromRight())
            "week" -> initWeekSelector(AnimationUtil.moveViewInFromRight())
            "input" -> initInputSelector(AnimationUtil.moveViewInFromRight())
        }
        currentType = type
        // canNext was cleared in updateAnswer. It is set back 500 ms after the new panel appears,
        // so a second submit is refused until the transition has had time to play.
        viewModel.viewModelScope.launch {
            delay(500)
            canNext = true
        }
        // Relabels the button, so the last question shows a different text.
        checkNextText()
    }

    /**
     * Backward transition: the same hide and show as nextQuestion with the animation directions
     * mirrored. canNext is left unchanged.
     */
    private fun previousQuestion(type: String) {
        when (currentType) {
            "gender" -> {
                viewDataBinding.genderSelector.visibility = View.GONE
                viewDataBinding.genderSelector.animation = AnimationUtil.moveViewOutToRight()
            }
            "height" -> {
                viewDataBinding.heightSelector.visibility = View.GONE
                viewDataBinding.heightSelector.animation = AnimationUtil.moveViewOutToRight()
            }
            "select" -> {
                viewDataBinding.listSelector.visibility = View.GONE
                viewDataBinding.listSelector.animation = AnimationUtil.moveViewOutToRight()
            }
            "weight" -> {
                viewDataBinding.weightSelector.visibility = View.GONE
                viewDataBinding.weightSelector.animation = AnimationUtil.moveViewOutToRight()
            }
            "age" -> {
                viewDataBinding.birthdaySelector.visibility = View.GONE
                viewDataBinding.birthdaySelector.animation = AnimationUtil.moveViewOutToRight()
            }

            "week" -> {
                viewDataBinding.weekSelector.visibility = View.GONE
                viewDataBinding.weekSelector.animation = AnimationUtil.moveViewOutToRight()
            }
            "input" -> {
                viewDataBinding.inputSelector.visibility = View.GONE
                viewDataBinding.inputSelector.animation = AnimationUtil.moveViewOutToRight()
            }

            "end" -> {
            }
        }
        when (type) {
            "gender" -> initGenderSelector(AnimationUtil.moveViewInFromLeft())
            "height" -> initHeightSelector(AnimationUtil.moveViewInFromLeft())
            "select" -> initSelectList(AnimationUtil.moveViewInFromLeft())
            "weight" -> initWeightSelector(AnimationUtil.moveViewInFromLeft())
            "age" -> initBirthdaySelector(AnimationUtil.moveViewInFromLeft())
            "end" -> initEndView(AnimationUtil.moveViewInFromLeft())
            "week" -> initWeekSelector(AnimationUtil.moveViewInFromLeft())
            "input" -> initInputSelector(AnimationUtil.moveViewInFromLeft())
        }
        currentType = type
        checkNextText()
    }

    /**
     * Assigned in initAdapter, which onViewCreated calls before any question can be shown.
     */
    private lateinit var selectAdapter: QuestionSelectAdapter

    /**
     * The next button looks enabled only when gender is already "male" or "female". Only the
     * matching card gets the highlighted border here; the other card keeps whatever background it
     * had.
     */
    private fun initGenderSelector(animation: TranslateAnimation) {
        viewDataBinding.genderSelector.visibility = View.VISIBLE
        viewDataBinding.genderSelector.animation = animation
        questionDataInfo?.let {
            viewDataBinding.yourGender.text = getTitle(it)
            viewDataBinding.genderContent.text = getDescription(it)
            if (StringUtils.equals(gender, "male")) {
                viewDataBinding.tvNext.setBackgroundResource(R.drawable.round_2f6ff9_50_bg)
                viewDataBinding.maleView.setBackgroundResource(R.drawable.round_white_border_2f6ff9_10_bg)
            } else if (StringUtils.equals(gender, "female")) {
                viewDataBinding.tvNext.setBackgroundResource(R.drawable.round_2f6ff9_50_bg)
                viewDataBinding.femaleView.setBackgroundResource(R.drawable.round_white_border_2f6ff9_10_bg)
            } else {
                viewDataBinding.tvNext.setBackgroundResource(R.drawable.circle_sign_ed_bg)
            }
        }
    }

    /**
     * A stored answer is a millisecond timestamp as text. A value that does not parse leaves
     * brithday unchanged, so the wheel falls back to the profile value or the default.
     */
    private fun initBirthdaySelector(animation: TranslateAnimation) {
        viewDataBinding.tvNext.setBackgroundResource(R.drawable.round_2f6ff9_50_bg)
        viewDataBinding.birthdaySelector.visibility = View.VISIBLE
        viewDataBinding.birthdaySelector.animation = animation
        questionDataInfo?.let {
            viewDataBinding.yourBirthday.text = getTitle(it)
            viewDataBinding.birthdayContent.text = getDescription(it)
            val answer = getAnswerInfo(it)
            answer?.toLongOrNull()?.let { birthday ->
                brithday = birthday
            }

            val mCalendar: Calendar = Calendar.getInstance()
            mCalendar.timeInMillis = brithday

            val year = mCalendar[Calendar.YEAR]
            // Calendar months are zero-based, while DateEntity takes 1 to 12, hence the +1.
            val month = mCalendar[Calendar.MONTH] + 1
            val day = mCalendar[Calendar.DAY_OF_MONTH]

            viewDataBinding.dateTimeWheel.setDefaultValue(DateEntity.target(year, month, day))
        }
    }


    /**
     * A stored answer replaces height when it parses as a float. This answer is the integer text
     * that initAnswer wrote.
     */
    private fun initHeightSelector(animation: TranslateAnimation) {
        viewDataBinding.tvNext.setBackgroundResource(R.drawable.round_2f6ff9_50_bg)
        viewDataBinding.heightSelector.visibility = View.VISIBLE
        viewDataBinding.heightSelector.animation = animation
        questionDataInfo?.let {
            viewDataBinding.yourHeight.text = getTitle(it)
            viewDataBinding.heightContent.text = getDescription(it)

            val answer = getAnswerInfo(it)
            answer?.toFloatOrNull()?.let { value ->
                height = value
            }
            // The selector's value is set in its size-changed callback, with height truncated to a
            // whole number, and not at once.
            viewDataBinding.heightSelect.setOnSizeChangedListener(object : HeightSelectorView.OnSizeChangedListener {
                override fun onSizeChangedCompleted() {
                    viewDataBinding.heightSelect.setHeight(height.toInt())
                }
            })
        }
    }


    /**
     * Same restore as the height panel, with the weight selector given the float value in its
     * size-changed callback.
     */
    private fun initWeightSelector(animation: TranslateAnimation) {
        viewDataBinding.tvNext.setBackgroundResource(R.drawable.round_2f6ff9_50_bg)
        viewDataBinding.weightSelector.visibility = View.VISIBLE
        viewDataBinding.weightSelector.animation = animation
        questionDataInfo?.let { it ->
            viewDataBinding.yourWeight.text = getTitle(it)

            val answer = getAnswerInfo(it)
            answer?.toFloatOrNull()?.let { value ->
                weight = value
            }
            viewDataBinding.weightSelect.setOnSizeChangedListener(object : WeightSelectorView.OnSizeChangedListener {
                override fun onSizeChangedCompleted() {
                    viewDataBinding.weightSelect.setWeight(weight)
                }
            })
            // BMI is drawn at once from the restored weight and the current height, before the
            // user scrolls.
            val bmi = weight / ((height / 100) * (height / 100))
            viewDataBinding.bmiView.setBMI(bmi)
            setBmiText(bmi)
        }

    }


    /**
     * The image URL comes from the question, and a local drawable stands in while loading or on
     * error.
     */
    private fun initWeekSelector(animation: TranslateAnimation) {
        viewDataBinding.weekSelector.visibility = View.VISIBLE
        viewDataBinding.weekSelector.animation = animation
        questionDataInfo?.let {
            viewDataBinding.weekTitle.text = getTitle(it)
            viewDataBinding.weekContent.text = getDescription(it)
            Glide.with(this)
                .load(getImg(it))
                .placeholder(R.drawable.ic_schedule_question_input)
                .error(R.drawable.ic_schedule_question_input)
                .into(viewDataBinding.ivInput)

            val answer = if (StringUtils.equals(gender, "male")) {
                it.maleInfo[position].answer
            } else {
                it.femaleInfo[position].answer
            }
            // Days are restored by substring match on the stored comma-joined answer. This only
            // ever checks days; it never unchecks them.
            answer?.let { info ->
                if (info.contains("周一")) {
                    viewDataBinding.tvMon.isChecked = true
                }
                if (info.contains("周二")) {
                    viewDataBinding.tvTue.isChecked = true
                }
                if (info.contains("周三")) {
                    viewDataBinding.tvWed.isChecked = true
                }
                if (info.contains("周四")) {
                    viewDataBinding.tvThu.isChecked = true
                }
                if (info.contains("周五")) {
                    viewDataBinding.tvFri.isChecked = true
                }
                if (info.contains("周六")) {
                    viewDataBinding.tvSat.isChecked = true
                }
                if (info.contains("周日")) {
                    viewDataBinding.tvSun.isChecked = true
                }
            }
            // Uses the same rule of 3 or more days as checkWeekSelect for the button look.
            if (getWeekList().size >= 3) {
                viewDataBinding.tvNext.setBackgroundResource(R.drawable.round_2f6ff9_50_bg)
            } else {
                viewDataBinding.tvNext.setBackgroundResource(R.drawable.circle_sign_ed_bg)
            }
        }
    }

    /**
     * Rebuilds the option list each time. An option is preselected when its text equals the stored
     * answer exactly.
     */
    private fun initSelectList(animation: TranslateAnimation) {
        viewDataBinding.listSelector.visibility = View.VISIBLE
        viewDataBinding.listSelector.animation = animation
        questionDataInfo?.let {
            viewDataBinding.listTitle.text = getTitle(it)
            val range = if (StringUtils.equals(gender, "male")) {
                it.maleInfo[position].range
            } else {
                it.femaleInfo[position].range
            }
            var hasSelect = false

            val answer = getAnswerInfo(it)

            // Six or more options go in a two-column grid; fewer go in a single column.
            if (range.size >= 6) {
                viewDataBinding.rvList.layoutManager = GridLayoutManager(this, 2) // 设置列数，这里为2列
            } else {
                viewDataBinding.rvList.layoutManager = LinearLayoutManager(this)
            }

            val selectList = mutableListOf<QuestionSelectInfo>()
            range.forEach { rangeInfo ->
                selectList.add(QuestionSelectInfo(rangeInfo, StringUtils.equals(rangeInfo, answer)))
            }
            for (i in selectList.indices) {
                if (selectList[i].select) {
                    hasSelect = true
                    break
                }
            }
            if (hasSelect) {
                viewDataBinding.tvNext.setBackgroundResource(R.drawable.round_2f6ff9_50_bg)
            } else {
                viewDataBinding.tvNext.setBackgroundResource(R.drawable.circle_sign_ed_bg)
            }
            selectAdapter.setList(selectList)
        }
    }

    /**
     * Only the animation is set here, and visibility is not changed.
     */
    private fun initEndView(animation: TranslateAnimation) {
        viewDataBinding.clEnd.animation = animation
    }

    /**
     * The decimal filter is installed on every entry, which replaces any filters the field had
     * before.
     */
    private fun initInputSelector(animation: TranslateAnimation) {
        viewDataBinding.inputSelector.visibility = View.VISIBLE
        viewDataBinding.inputSelector.animation = animation
        viewDataBinding.etInput.filters = arrayOf(filter)
        questionDataInfo?.let { info ->
            viewDataBinding.inputTitle.text = getTitle(info)
            viewDataBinding.inputContent.text = getDescription(info)
            val answer = if (StringUtils.equals(gender, "male")) {
                // Label and unit come from the question's text block, with literal defaults when
                // they are null.
                viewDataBinding.tvInputContent.text = info.maleInfo[position].text.content ?: "双手总重量"
                viewDataBinding.tvInputUnit.text = info.maleInfo[position].text.unit ?: "kg"
                info.maleInfo[position].answer
            } else {
                viewDataBinding.tvInputContent.text = info.femaleInfo[position].text.content ?: "双手总重量"
                viewDataBinding.tvInputUnit.text = info.femaleInfo[position].text.unit ?: "kg"
                info.femaleInfo[position].answer
            }
            // "-1" restores the unknown box. Any other non-empty answer fills the field and
            // highlights the box. A null answer leaves the field as it was.
            answer?.let {
                if (StringUtils.equals(it, "-1")) {
                    viewDataBinding.inputUnKnow.isChecked = true
                } else {
                    viewDataBinding.inputUnKnow.isChecked = false
                    if (it.isNotEmpty()) {
                        viewDataBinding.etInput.setText(it)
                        viewDataBinding.clInput.setBackgroundResource(R.drawable.round_white_border_2f6ff9_10_bg)
                    }
                }
            }
            // Uses the same enabled-look rule as the text watcher: either unknown is checked or
            // the field has text.
            if (viewDataBinding.inputUnKnow.isChecked) {
                viewDataBinding.tvNext.setBackgroundResource(R.drawable.round_2f6ff9_50_bg)
            } else {
                val temp = viewDataBinding.etInput.text
                if (temp != null && temp.isNotEmpty()) {
                    viewDataBinding.tvNext.setBackgroundResource(R.drawable.round_2f6ff9_50_bg)
                } else {
                    viewDataBinding.tvNext.setBackgroundResource(R.drawable.circle_sign_ed_bg)
                }
            }
        }
    }


    /**
     * This and the getters below all pick maleInfo only for "male" and femaleInfo otherwise,
     * indexed by position. They throw if position is outside the list.
     */
    private fun getAnswerInfo(dataInfo: QuestionDataInfo): String? {
        return if (StringUtils.equals(gender, "male")) {
            dataInfo.maleInfo[position].answer
        } else {
            dataInfo.femaleInfo[position].answer
        }
    }

    private fun getUUID(dataInfo: QuestionDataInfo): String? {
        return if (StringUtils.equals(gender, "male")) {
            dataInfo.maleInfo[position].uuid
        } else {
            dataInfo.femaleInfo[position].uuid
        }
    }

    private fun getType(dataInfo: QuestionDataInfo): String {
        return if (StringUtils.equals(gender, "male")) {
            dataInfo.maleInfo[position].type
        } else {
            dataInfo.femaleInfo[position].type
        }
    }

    private fun getTitle(dataInfo: QuestionDataInfo): String? {
        return if (StringUtils.equals(gender, "male")) {
            dataInfo.maleInfo[position].name
        } else {
            dataInfo.femaleInfo[position].name
        }
    }

    private fun getImg(dataInfo: QuestionDataInfo): String? {
        return if (StringUtils.equals(gender, "male")) {
            dataInfo.maleInfo[position].img
        } else {
            dataInfo.femaleInfo[position].img
        }
    }

    private fun getDescription(dataInfo: QuestionDataInfo): String? {
        return if (StringUtils.equals(gender, "male")) {
            dataInfo.maleInfo[position].description
        } else {
            dataInfo.femaleInfo[position].description
        }
    }

    private fun getRange(dataInfo: QuestionDataInfo): List<String>? {
        return if (StringUtils.equals(gender, "male")) {
            dataInfo.maleInfo[position].range
        } else {
            dataInfo.femaleInfo[position].range
        }
    }

    /**
     * The last index of the active list gets the final-step label. While data is missing, the size
     * is 0, so no position matches and the ordinary label is used.
     */
    private fun checkNextText() {
        val currentSize = if (StringUtils.equals(gender, "male")) {
            questionDataInfo?.maleInfo?.size ?: 0
        } else {
            questionDataInfo?.femaleInfo?.size ?: 0
        }
        if (position == currentSize - 1) {
            viewDataBinding.tvNext.text = "立即获取定制计划"
        } else {
            viewDataBinding.tvNext.text = "下一步"
        }
    }

    /**
     * Builds the answer text from the visible panel's state, selected by currentType. An empty
     * result sends nothing. A result equal to answer only advances, and anything else is submitted
     * under the current question's uuid.
     */
    private fun initAnswer(question: List<QuestionInfo>, answer: String) {
        val uuid = question[position].uuid
        var inAnswer = ""
        when (currentType) {
            "gender" -> {
                if (StringUtils.equals(gender, "male")) {
                    inAnswer = "男"
                } else if (StringUtils.equals(gender, "female")) {
                    inAnswer = "女"
                }
            }
            "height" -> {
                // Sent as a whole number of centimetres. For example, 172.6 becomes "172".
                inAnswer = height.toInt().toString()
            }
            "select" -> {
                // The last selected row wins, and with no selection the answer stays empty.
                selectAdapter.data.forEach {
                    if (it.select) {
                        inAnswer = it.info
                    }
                }
            }
            "weight" -> {
                // One decimal place. For example, 62.35 becomes "62.4" under a locale that uses a
                // dot.
                inAnswer = String.format("%.1f", weight)
            }
            "age" -> {
                // Millisecond timestamp built from the wheel's year, month and day.
                inAnswer = dateToTimestamp(viewDataBinding.dateTimeWheel.selectedYear, viewDataBinding.dateTimeWheel.selectedMonth, viewDataBinding.dateTimeWheel.selectedDay).toString()
            }

            "week" -> {
                val selectList = getWeekList()
                // Fewer than 3 days leaves the answer empty, so nothing is sent.
                if (selectList.size >= 3) {
                    selectList.forEachIndexed { index, weekStr ->
                        inAnswer += if (index == 0) {
                            weekStr
                        } else {
                            ",$weekStr"
                        }
                    }
                }
            }

            "input" -> {
                // "-1" when unknown is ticked; otherwise the raw field text, which may be empty.
                inAnswer = if (viewDataBinding.inputUnKnow.isChecked) {
                    "-1"
                } else {
                    viewDataBinding.etInput.text.toString()
                }
                // The keyboard is hidden only when there is something to submit.
                if (!StringUtils.isEmpty(inAnswer)) {
                    KeyboardUtils.hideSoftInput(window);
                }
            }
        }
        if (inAnswer.isNotEmpty()) {
            if (StringUtils.equals(inAnswer, answer)) {
                onlyNext()
            } else {
                updateAnswer(inAnswer, uuid)
            }
        }
    }


    /**
     * Guard shared by updateAnswer and nextQuestion. It is true at start so the first answer can
     * be sent.
     */
    private var canNext = true

    /**
     * canNext is cleared here and set back by nextQuestion after 500 ms, or at once when the
     * request fails, so repeated taps during a transition send one request.
     */
    private fun updateAnswer(answer: String, uuid: String?) {
        if (!canNext) {
            return
        }

        // An empty or missing list gives size 0, so the last-question check below cannot match.
        val currentSize = if (StringUtils.equals(gender, "male")) {
            questionDataInfo?.maleInfo?.size ?: 0
        } else {
            questionDataInfo?.femaleInfo?.size ?: 0
        }
        canNext = false

        // The last question shows the full-screen end dialog and starts the timed close. Other
        // questions use the base progress dialog.
        if (position == currentSize - 1) {
            endStartTime = System.currentTimeMillis()
            startEnd()
            showEndProgress()
        } else {
            showProgressDialog()
        }
        // The body is JSON with exactly the keys "uuid" and "answer". A null uuid is passed to
        // Gson as is.
        val params = HashMap<String, String?>()
        params["uuid"] = uuid
        params["answer"] = answer

        val jsonObj = GsonUtils.toJson(params)
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).updateQuestionAnswer(jsonObj.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver<BaseData<*>>(object : CommonNetCallback<BaseData<*>> {
                        override fun onSuccessed(data: BaseData<*>) {
                            // Only code 0 counts as success. Any other code undoes the waiting
                            // state as a network failure would, but shows the server's message.
                            if (data != null && data.code == 0) {
                                saveAnswerAndNext(answer)
                            } else {
                                dismiss()
                                dismissEndProgress()
                                disposable?.dispose()
                                canNext = true
                                showToast(data?.message)
                            }

                        }

                        // On failure, both dialogs are closed, the end timer is cancelled and
                        // canNext is restored, so the user can tap again on the same question.
                        override fun onFailed(msg: String?) {
                            dismiss()
                            dismissEndProgress()
                            disposable?.dispose()
                            canNext = true
                            showToast("提交失败")
                        }
                    })
                )
            )
    }

    /**
     * Runs after the server accepts an answer. Some answer types are copied into the shared user
     * profile, the answer is stored in the in-memory list and the screen moves forward. On the
     * last question, position is not advanced and no new panel is shown; the end dialog stays
     * until the event or the timer closes the screen.
     */
    private fun saveAnswerAndNext(answer: String) {
        questionDataInfo?.let { questionData ->
            when (currentType) {
                "gender" -> {
                    // lastKeep keeps the lowercase form, while the profile gets the uppercase form
                    // of the same value.
                    questionData.lastKeep.gender = gender
                    UserInfoManage.getInstance().userClient.gender = this.gender.uppercase()
                }
                "height" -> {
                    // Each profile update is skipped when the answer does not parse. For age, the
                    // answer is the timestamp text from initAnswer.
                    answer.toFloatOrNull()?.let {
                        UserInfoManage.getInstance().userClient.height = it
                    }
                }

                "weight" -> {
                    answer.toFloatOrNull()?.let {
                        UserInfoManage.getInstance().userClient.weight = it
                    }
                }

                "age" -> {
                    answer.toLongOrNull()?.let {
                        UserInfoManage.getInstance().userClient.birthDay = it
                    }
                }
            }

            // Saving uses gender at this moment, so after a gender answer the answer is written
            // into the newly chosen list. The progress maximum is reset to that list's size.
            if (StringUtils.equals(gender, "male")) {
                val male = questionData.maleInfo
                male[position].answer = answer
                if (StringUtils.equals(currentType, "gender")) {
                    viewDataBinding.topProgress.setMaxProgress(male.size)
                }
                viewDataBinding.topProgress.setMaxProgress(male.size)
                // Advancing stops at the last index, which keeps position within the list.
                if (position < male.size - 1) {
                    position += 1
                    viewDataBinding.topProgress.setProgress(position + 1)
                    nextQuestion(male[position].type)
                }
            } else if (StringUtils.equals(gender, "female")) {
                val femaleList = questionData.femaleInfo
                femaleList[position].answer = answer
                if (StringUtils.equals(currentType, "gender")) {
                    viewDataBinding.topProgress.setMaxProgress(femaleList.size)
                }
                if (position < femaleList.size - 1) {
                    position += 1
                    viewDataBinding.topProgress.setProgress(position + 1)
                    nextQuestion(femaleList[position].type)
                }
            }
        }
    }

    /**
     * Same forward step as saveAnswerAndNext without sending or storing anything. It is used when
     * the chosen answer equals the stored one. A gender that is neither "male" nor "female" leaves
     * the screen where it is.
     */
    private fun onlyNext() {
        questionDataInfo?.let { questionData ->
            if (StringUtils.equals(gender, "male")) {
                val male = questionData.maleInfo
                if (position < male.size - 1) {
                    position += 1
                    viewDataBinding.topProgress.setProgress(position + 1)
                    nextQuestion(male[position].type)
                }
            } else if (StringUtils.equals(gender, "female")) {
                val femaleList = questionData.femaleInfo
                if (position < femaleList.size - 1) {
                    position += 1
                    viewDataBinding.topProgress.setProgress(position + 1)
                    nextQuestion(femaleList[position].type)
                }
            }
        }
    }

    /**
     * Configures the birthday wheel once. The label views are styled separately from the wheel
     * text.
     */
    private fun initDataTimeWheel() {
        viewDataBinding.dateTimeWheel.setDateMode(0)
        viewDataBinding.dateTimeWheel.setDateLabel("年", "月", "日")
        viewDataBinding.dateTimeWheel.setIndicatorEnabled(false)
        viewDataBinding.dateTimeWheel.setTextColor(Color.parseColor("#99B9FF"))
        viewDataBinding.dateTimeWheel.setTextSize(AutoSizeUtils.sp2px(this, 20f))
        // The selectable range runs from 1900-01-01 to today, with today as the initial value
        // until initBirthdaySelector sets the stored date.
        viewDataBinding.dateTimeWheel.setRange(
            DateEntity.target(1900, 1, 1),
            DateEntity.today(), DateEntity.today()
        )
        viewDataBinding.dateTimeWheel.setSelectedTextColor(Color.BLACK)
        viewDataBinding.dateTimeWheel.setSelectedTextBold(true)
        viewDataBinding.dateTimeWheel.setSelectedTextSize(AutoSizeUtils.sp2px(this, 24f))
        viewDataBinding.dateTimeWheel.setCurvedMaxAngle(80)
        viewDataBinding.dateTimeWheel.setResetWhenLinkage(false);
        viewDataBinding.dateTimeWheel.setCurvedEnabled(true);
        viewDataBinding.dateTimeWheel.setTextAlign(0);

        viewDataBinding.dateTimeWheel.yearLabelView.setTextSize(20f)
        viewDataBinding.dateTimeWheel.yearLabelView.setTextColor(Color.BLACK);
        viewDataBinding.dateTimeWheel.yearLabelView.setTypeface(Typeface.DEFAULT_BOLD);
        viewDataBinding.dateTimeWheel.yearLabelView.setPadding(0, 0, 0, 12);

        viewDataBinding.dateTimeWheel.monthLabelView.setTextSize(20f)
        viewDataBinding.dateTimeWheel.monthLabelView.setTextColor(Color.BLACK);
        viewDataBinding.dateTimeWheel.monthLabelView.setTypeface(Typeface.DEFAULT_BOLD);
        viewDataBinding.dateTimeWheel.monthLabelView.setPadding(0, 0, 0, 12);

        viewDataBinding.dateTimeWheel.dayLabelView.setTextSize(20f)
        viewDataBinding.dateTimeWheel.dayLabelView.setTextColor(Color.BLACK);
        viewDataBinding.dateTimeWheel.dayLabelView.setTypeface(Typeface.DEFAULT_BOLD);
        viewDataBinding.dateTimeWheel.dayLabelView.setPadding(0, 0, 0, 12);
    }

    private fun isStringFloat(str: String ) : Boolean {
        val pattern = "-?\\d+(\\.\\d+)?".toRegex()
        return pattern.matches(str)
    }

    /**
     * Calendar months are zero-based, so for example 1990, 5, 20 becomes set(1990, 4, 20). The
     * fields not set here keep their values from Calendar.getInstance().
     */
    private fun dateToTimestamp(year: Int, month: Int, day: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, day)
        return calendar.timeInMillis
    }

    /**
     * The text after the edit is built by inserting source at dstart into the old text. Returning
     * "" rejects the edit, and null keeps it as typed.
     */
    val filter = InputFilter { source, start, end, dest, dstart, dend ->
        val builder = StringBuilder(dest ?: "").apply {
            insert(dstart, source ?: "")
        }
        if (!isValid(builder.toString())) "" else null
    }

    /**
     * Accepts digits with at most one dot and at most one digit after it. For example, "12.5" and
     * ".5" pass, while "12.55" and "1.2.3" fail; "" also passes.
     */
    private fun isValid(text: String): Boolean {
        val regex = "^\\d*\\.?\\d?$".toRegex()
        return regex.matches(text)
    }


    /**
     * Builds the end dialog once and reuses it. It has its own style and layout, ignores touches
     * outside, and uses a panel window type. FLAG_LAYOUT_NO_LIMITS lets it draw under the
     * transparent status bar.
     */
    private fun initEndProgressDialog() {
        endDialog = AlertDialog.Builder(this, R.style.endProgressDialog).create()
        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.dialog_schedule_question_end, null)
        endDialog?.setView(dialogView)
        endDialog?.setCanceledOnTouchOutside(false)
        endDialog?.window?.let {
            it.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
            it.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            it.statusBarColor = Color.TRANSPARENT
        }
    }

    private fun showEndProgress() {
        endDialog?.show()
    }

    /**
     * Checks isShowing first, so it can be called from several close paths in any order.
     */
    fun dismissEndProgress() {
        endDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    override fun getLayoutId() = R.layout.activity_schedule_question

    /**
     * Cancels the end timer so its completion cannot call finish after destruction, and removes
     * the keyboard listener registered on this window.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        KeyboardUtils.unregisterSoftInputChangedListener(window);
    }

}
