package com.telbelia.sdb.fitnessSchedule.views

import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.example.lib_audio.AudioPlayer
import com.facebook.drawee.view.SimpleDraweeView
import com.telbelia.sdb.databinding.ActivityScheduleTrainingNewBinding
import com.telbelia.sdb.fitnessSchedule.adapter.train.ScheduleTrainAdapter
import com.telbelia.sdb.fitnessSchedule.viewmodel.ScheduleTrainViewModel
import kotlinx.coroutines.Job
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 训练计划管理
 */
class ScheduleTrainingNewActivity : BaseMvvmActivity<ActivityScheduleTrainingNewBinding, ScheduleTrainViewModel, ScheduleInfo>() {

    /**
     * 播放当前动作的语音，并按动作类型显示或隐藏计数
     */
    fun playAction() {
        // Each lookup indexes with the current selection; selectGroup, selectMotion and
        // selectAction must be in range or the get calls throw.
        val actNamePath = mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)
            ?.scheduleActionList?.get(selectAction)?.actNamePath ?: ""
        val number = mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)
            ?.scheduleActionList?.get(selectAction)?.number
        val unit = mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)
            ?.scheduleActionList?.get(selectAction)?.unit
        val actType = mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)
            ?.scheduleActionList?.get(selectAction)?.actType

        // Only a SINGLE action measured in SECOND counts as timed; a COMBINE action never does.
        isTime = StringUtils.equals(unit, "SECOND") && StringUtils.equals("SINGLE", actType)

        val actionAlgorithmId = mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)
            ?.scheduleActionList?.get(selectAction)?.algorithmId

        // A COMBINE action hides every counter. A timed action skips both branches, so its
        // visibility and counter texts are left unchanged.
        if (StringUtils.equals(actType, "COMBINE")) {
            viewDataBinding.tvCurrentNum.visibility = View.GONE
            viewDataBinding.tvMaxNum.visibility = View.GONE
            viewDataBinding.tvActionProgress.visibility = View.GONE
            viewDataBinding.actionProgress.visibility = View.GONE
            viewDataBinding.ivBluetooth.visibility = View.INVISIBLE
        } else if (!isTime) {
            // The counters are shown only when the action has a positive algorithmId; null or zero
            // hides them.
            if (actionAlgorithmId == null) {
                viewDataBinding.tvCurrentNum.visibility = View.GONE
                viewDataBinding.tvMaxNum.visibility = View.GONE
                viewDataBinding.tvActionProgress.visibility = View.GONE
                viewDataBinding.actionProgress.visibility = View.GONE
                viewDataBinding.ivBluetooth.visibility = View.INVISIBLE
            } else if (actionAlgorithmId > 0) {
                viewDataBinding.tvCurrentNum.visibility = View.VISIBLE
                viewDataBinding.tvMaxNum.visibility = View.VISIBLE
                viewDataBinding.tvActionProgress.visibility = View.VISIBLE
                viewDataBinding.actionProgress.visibility = View.VISIBLE
                // The Bluetooth icon is shown only when training began with no connections.
                if (beginningNumberConnections > 0) {
                    viewDataBinding.ivBluetooth.visibility = View.INVISIBLE
                } else {
                    viewDataBinding.ivBluetooth.visibility = View.VISIBLE
                }
            } else {
                viewDataBinding.tvCurrentNum.visibility = View.GONE
                viewDataBinding.tvMaxNum.visibility = View.GONE
                viewDataBinding.tvActionProgress.visibility = View.GONE
                viewDataBinding.actionProgress.visibility = View.GONE
                viewDataBinding.ivBluetooth.visibility = View.INVISIBLE
            }
            // A missing number shows as "0/0", and the count restarts at 0 for each new action.
            viewDataBinding.tvActionProgress.text = "0/${number ?: 0}"
            viewDataBinding.tvCurrentNum.text = "0"
            viewDataBinding.tvMaxNum.text = "/${number ?: 0}"
        }

        // Any unit other than SECOND is spoken as a count.
        val unitText = if (StringUtils.equals(unit, "SECOND")) "秒" else "次"

        isMerged = mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)
            ?.scheduleActionList?.get(selectAction)?.isMerged ?: false

        // 单动作只有按次数计时才播报几边几
        val playMerged = if (StringUtils.equals("SINGLE", actType)) {
            isMerged && StringUtils.equals(unit, "NUMBER")
        } else {
            isMerged
        }

        // With no number, maxActionTime falls back to 0.
        maxActionTime = mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)
            ?.scheduleActionList?.get(selectAction)?.number ?: 0

        // This is spoken after the action name. For example, number 12 with unit NUMBER gives
        // "一组12次机器".
        val numberPath = "一组$number${unitText}机器"
        LogUtils.dTag("number_log", numberPath)

        val motionGroupActType = mAdapter.data[selectGroup].motionGroupActType
        com.cj.base.log.LogUtils.showCoutomMessage(
            tag,
            "哑铃第一个动作调重... = unit = $unit , algorithmId = $algorithmId , motionGroupActType = $motionGroupActType ，selectGroup = $selectGroup ,\n selectMotion = $selectMotion , selectAction = $selectAction , beginningNumberConnections = $beginningNumberConnections , scheduleTraining = $scheduleTraining"
        )

        // 哑铃计划的第一个动作先自动调重，不播放动作语音
        if (selectGroup == 0 && selectMotion == 0 && selectAction == 0 && isCloseAutoSetWeight && !scheduleTraining
            && TextUtils.equals(unit, "NUMBER") && beginningNumberConnections > 0
        ) {
            // This reads the class-level algorithmId, not the current action's. It must be set
            // whenever the outer condition holds, or !! throws.
            if (algorithmId!! > 0 && TextUtils.equals("SINGLE", motionGroupActType)) {
                dumbbellFirstActionSetWeight()
                // Returning here skips the voice prompts for this action.
                return
            }
        }

        // The prompts are chained: name, then count, then the side-switch prompt, each starting
        // only when the previous one finishes.
        mAudioPlayer.startPlayOnline(actNamePath, true) {
            mAudioPlayer.startPlayOnline(numberPath, false) {
                if (playMerged) {
                    playNextSides()
                }
            }
        }
    }

    private fun playNextSides() {
        mAudioPlayer.startPlayOnline("计划计时换边", false) { }
    }

    private fun playTimeActionEnd() {
        mAudioPlayer.startPlayOnline("计划休息倒计时", false) { }
    }

    /**
     * Width and height run as two separate 300 ms animators from the view's current size. Each
     * listener writes only its own dimension.
     */
    private fun setImageView(imageView: SimpleDraweeView, newWidth: Int, newHeight: Int) {
        val width = imageView.width
        val height = imageView.height
        val widthAnimator = ValueAnimator.ofInt(width, newWidth)
        val heightAnimator = ValueAnimator.ofInt(height, newHeight)
        widthAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val layoutParams = imageView.layoutParams
            layoutParams.width = value
            // Reassigning layoutParams is what makes the new size take effect on every frame.
            imageView.layoutParams = layoutParams
        }
        heightAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val layoutParams = imageView.layoutParams
            layoutParams.height = value
            imageView.layoutParams = layoutParams
        }
        widthAnimator.duration = 300L
        heightAnimator.duration = 300L
        widthAnimator.start()
        heightAnimator.start()
    }

    /**
     * 收起或展开控制面板
     */
    private fun setControl(collapsed: Boolean) {
        val targetHeight: Int
        if (collapsed) {
            // Collapsing cancels controlJob; expanding does not restart it here.
            controlJob?.cancel()
            // The panel is 60dp collapsed and 280dp expanded.
            targetHeight = AutoSizeUtils.dp2px(this, 60f)
        } else {
            targetHeight = AutoSizeUtils.dp2px(this, 280f)
        }
        // The animation starts from the panel's current height, so a toggle mid-animation resizes
        // from wherever it stands.
        val animator = ValueAnimator.ofInt(viewDataBinding.clControl.height, targetHeight)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val layoutParams = viewDataBinding.clControl.layoutParams
            layoutParams.height = value
            viewDataBinding.clControl.layoutParams = layoutParams
        }
        animator.duration = 200L
        animator.start()
        // The buttons switch visibility at once instead of waiting for the height animation to
        // end.
        if (collapsed) {
            viewDataBinding.tvEndControl.visibility = View.VISIBLE
            viewDataBinding.clEnd.visibility = View.GONE
            viewDataBinding.clBack.visibility = View.GONE
            viewDataBinding.clAddAction.visibility = View.GONE
            viewDataBinding.clActionSort.visibility = View.GONE
            viewDataBinding.ivControlClose.visibility = View.GONE
        } else {
            viewDataBinding.tvEndControl.visibility = View.GONE
            viewDataBinding.clEnd.visibility = View.VISIBLE
            viewDataBinding.clBack.visibility = View.VISIBLE
            viewDataBinding.clAddAction.visibility = View.VISIBLE
            viewDataBinding.clActionSort.visibility = View.VISIBLE
            viewDataBinding.ivControlClose.visibility = View.VISIBLE
        }
    }

    var tag = "ScheduleTrainingNewActivity"

    /**
     *选中第几个组
     */
    var selectGroup = 0

    /**
     *选中动作所有组
     */
    var selectMotion = 0

    /**
     *选中的动作
     */
    var selectAction = 0

    /**
     *训练初始连接数
     */
    var beginningNumberConnections = 0

    /**
     *适配器
     */
    lateinit var  mAdapter: ScheduleTrainAdapter

    lateinit var mAudioPlayer : AudioPlayer

    /**
     * 算法版本号
     */
    private var algorithmId : Int? = null

    // 是否为计时的单动作
    private var isTime = false

    /**
     * 最大运动时长
     */
    private var maxActionTime = 0

    // 是否开启自动调重
    private var isCloseAutoSetWeight = false

    // 启动计划训练
    private var scheduleTraining = false

    // 是否几边几
    private var isMerged = false

    private var controlJob : Job? = null

}
