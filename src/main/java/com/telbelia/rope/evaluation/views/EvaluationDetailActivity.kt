/*
 * Shows one evaluation training record and starts a new challenge from it. getViewModel reads the
 * "bundle" extra, keeps it in bundleExtra and passes its "id" to the view model factory.
 * onViewCreated reads level, type, count, state and time from that same bundle to fill the labels
 * and build the challenge Intent. onNetworkResponded fills the time and average speed from the
 * loaded EvaluationDetailBean and stores bestTime. The challenge click reads bestTime when the
 * button is pressed, so it sends 0 until a non-empty response has arrived.
 */
package com.telbelia.rope.evaluation.views

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.cj.base.log.LogUtils
import com.cj.base.pagestate.EmptyEvalutionCallback
import com.cj.common.statusbar.StatusBarTool
import com.cj.common.utils.TimeUtil2
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.telbelia.rope.R
import com.telbelia.rope.base.RopeBaseActivity
import com.telbelia.rope.databinding.EvaluationDetailLayoutBinding
import com.telbelia.rope.evaluation.bean.EvaluationDetailBean
import com.telbelia.rope.evaluation.viewmodel.EvaluationDetailViewModel
import com.telbelia.rope.exam.view.ExamMainActivity

class EvaluationDetailActivity : RopeBaseActivity<EvaluationDetailLayoutBinding, EvaluationDetailViewModel, EvaluationDetailBean>() {
    /**
     * Stays 0 unless the "bundle" extra is present, and is sent as "trainingId" to the exam
     * screen.
     */
    private var trainingId = 0
    /**
     * Whole seconds of the last non-empty record's trainingTime, forwarded as "bestTime" when the
     * challenge starts.
     */
    private var bestTime = 0
    private var bundleExtra: Bundle? = null

    override fun getLayoutId(): Int {
        return R.layout.evaluation_detail_layout
    }

    override fun getLoadSirView(): ConstraintLayout {
        return viewDataBinding.evaluationDetailContainer
    }

    /**
     * A null response changes nothing on screen.
     */
    override fun onNetworkResponded(data: EvaluationDetailBean?, isDataUpdated: Boolean) {
        if (data != null) {
            // Any zero field counts as no record: a createTime of 0 shows the empty-evaluation
            // page and leaves bestTime and the bound data untouched.
            if (data.createTime == 0L || data.averageVelocity == 0 || data.trainingTime == 0.0) {
                mLoadService.showCallback(EmptyEvalutionCallback::class.java)
                return
            }
            // The Double is truncated, not rounded: 95.7 becomes 95 here and in the formatted time
            // text.
            bestTime = data.trainingTime.toInt()
            viewDataBinding.evalutionTime.text = TimeUtil2.getHourMinuteSecond(data.trainingTime.toInt()).toString()
            viewDataBinding.evalutionAverageScore.text = data.averageVelocity.toString() + "BPM"
            viewDataBinding.data = data
        }
    }
    protected override fun onViewCreated() {
        StatusBarTool.setStatusBarColor(this, R.color.rope_exam_bg)
        // Bundle.getInt returns 0 for a missing key, so these are null only when bundleExtra is
        // null; then the texts below show "null".
        val level: Int? = bundleExtra?.getInt("level")
        val type: Int? = bundleExtra?.getInt("type")
        val num: Int? = bundleExtra?.getInt("num")
        val state: Int? = bundleExtra?.getInt("state")
        val time: Int? = bundleExtra?.getInt("time")
        LogUtils.showCoutomMessage("EvaluationDetailActivity", "level=$level" + "type=$type" + "num=$num" + "state=$state")
        viewDataBinding.numTv.text = num.toString() + converText("个")
        // Only types 0 and 1 set typeText; any other value leaves the layout's own text.
        if (type == 0) {
            viewDataBinding.typeText.text = converText("不间断跳绳")
        } else if (type == 1) {
            viewDataBinding.typeText.text = time.toString() + converText("分钟") + converText("耐力跳绳")
        }
        viewDataBinding.levelTv.text = "Lv " + level
        // State 4 picks the first label; every other state, including null, picks the second.
        viewDataBinding.btnString = if (state == 4) {
            converText("立即挑战")
        } else {
            converText("再次挑战")
        }
        viewDataBinding.backImg.setOnClickListener(View.OnClickListener { v: View? -> finish() })
        viewDataBinding.evalutionFixTime.text = converText("时间")
        viewDataBinding.evalutionFixAverageScore.text = converText("平均速度")
        viewDataBinding.evalutionFixReachScore.text = converText("达成最佳成绩日期")
        val challengeBtn: Button = findViewById(R.id.challengeBtn)
        // state and type are captured from onViewCreated, so later changes to the bundle are not
        // seen by the click.
        challengeBtn.setOnClickListener(View.OnClickListener { v: View? ->
            if (state == 1) {
                CommonBuryPointUtil.buryPointData("challenge_assess_again", "challenge_assess_again", "strength_challenge_android")
            } else if (state == 4) {
                CommonBuryPointUtil.buryPointData("challenge_assess", "challenge_assess", "strength_challenge_android")
            }
            val bundle = Bundle()
            bundle.putString("open", "openExam")
            // Any type other than 0, including null, selects the endurance column.
            bundle.putString("column", if (type == 0) "test_uninterrupted" else "test_endurance")
            bundle.putInt("number", num ?: 0)
            bundle.putInt("divideNum", num ?: 0)
            bundle.putInt("bestTime", bestTime)
            bundle.putInt("trainingId", trainingId)
            // time holds minutes and is sent as seconds: 3 becomes 180.
            if (time != null) {
                bundle.putInt("time", time * 60)
            }
            bundle.putInt("testType", type ?: 0)
            val intent = Intent(this, ExamMainActivity::class.java)
            intent.putExtra("exam", bundle)
            // The same Bundle goes both into the "exam" extra and into the options argument of
            // startActivity.
            startActivity(intent, bundle)
        })
    }

    override fun getViewModel(): EvaluationDetailViewModel {
        // Assigns bundleExtra, the only source onViewCreated reads its values from.
        bundleExtra = intent.getBundleExtra("bundle")
        if (bundleExtra != null) {
            trainingId = bundleExtra!!.getInt("id")
        }
        return ViewModelProvider(
                this,
                EvaluationDetailViewModel.EvaluationDetailViewModelFactory(trainingId)
        )
                .get(EvaluationDetailViewModel::class.java)
    }
}
