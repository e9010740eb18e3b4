/*
 * Shows the details of a single feedback entry that arrives as a serializable intent extra. It
 * shows the user's text and creation time, plus a reply section whose title, text, time and time
 * visibility depend on ifHandle and reply.
 */
package com.telbelia.sdb.activity.feedback

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.TimeUtils
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.bean.FeedbackBean
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivityFeedbackDetailsBinding

/*****************
 *Describe: 反馈详情
 ****************/

class FeedbackDetailsActivity : BaseActivity() {
    private lateinit var mBinding: ActivityFeedbackDetailsBinding
    private var feedbackBean: FeedbackBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The key must match the one MineFeedbackActivity puts; if the extra is absent the bean
        // stays null and every text below is set to null.
        feedbackBean = intent.getSerializableExtra("feedbackBean") as FeedbackBean?
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_details)




        mBinding.statusBar.titleTv.setText("反馈详情")
        mBinding.statusBar.back.setOnClickListener {
            onBackPressed()
        }

        mBinding.tvDetails.text = feedbackBean?.feedbackContent
        mBinding.tvDetailsTime.text =
            feedbackBean?.let { TimeUtils.millis2String(it.createTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm")) }
        // Title reads as a customer-service reply when handled, otherwise as awaiting a reply.
        mBinding.tvReplayTitle.text = if (feedbackBean?.ifHandle == true) "客服回复" else "待客服回复"
        mBinding.tvReplay.text = feedbackBean?.reply
        // The reply time comes from updateTime, not createTime.
        mBinding.tvReplayTime.text =
            feedbackBean?.let { TimeUtils.millis2String(it.updateTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm")) }
        // INVISIBLE rather than GONE keeps the time's space in the layout while it is hidden.
        mBinding.tvReplayTime.visibility = if (feedbackBean?.ifHandle == true) View.VISIBLE else View.INVISIBLE
    }

    private val replayContent: String = "您好，您的反馈我们已收到，非常感谢您的意见，我们会持续不断上新课程 ，期待您的持续关注"
}
