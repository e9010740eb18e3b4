/*
 * Shows a ranking board for one activity, with a three-place podium, a list for the remaining
 * places, the current user's own row, and a bottom button that either starts training or shows the
 * rewards. The activity id comes from the launching intent and is used to build the view model.
 * Network results arrive in onNetworkResponded, which fills the user's row, the list and the
 * bottom area. The champion, silver and bronze LiveData fill the podium slots. adapter is lateinit
 * and is assigned in onViewCreated, so onNetworkResponded relies on that having run first.
 */
package com.telbelia.sdb.newyear

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.RankBean
import com.cj.common.bean.RuleTitleBean
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.utils.UnitUtil
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.example.lib_ble.utils.RopeMathUtil
import com.example.lib_network.CommonRetrofitManager
import com.example.steper.app.StepTrainActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.rope.exam.view.ExamMainActivity
import com.telbelia.rope.net.RopeService
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivityNewYearBinding
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity
import com.telbelia.sdb.newyear.adapter.NewYearRankAdapter
import com.telbelia.sdb.newyear.viewmodel.NewYearFactory
import com.telbelia.sdb.newyear.viewmodel.NewYearViewModel
import java.util.Locale

/**
 * 迎新排行榜
 */
class NewYearActivity : BaseMvvmActivity<ActivityNewYearBinding, NewYearViewModel, RankBean>() {

    /**
     * Stays 0 until getViewModel reads the launch bundle. It is also passed to the rules screen
     * and compared against upload events.
     */
    private var activityId = 0
    private lateinit var adapter: NewYearRankAdapter

    override fun getViewModel(): NewYearViewModel {
        // The id must be read here, before the factory is built. Without a "bundle" extra, the
        // factory receives 0.
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) activityId = bundle.getInt("activityId", 0)
        return ViewModelProvider(this, NewYearFactory(activityId)).get(NewYearViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_year
    }

    override fun getLoadSirView(): View? {
        return viewDataBinding.all
    }

    override fun onNetworkResponded(dataList: RankBean?, isDataUpdated: Boolean) {
        viewDataBinding.tvTitle.text = dataList?.activityName
        viewDataBinding.tvSubtitle.text = dataList?.title

        // Unit label for scores: rope skipping counts "个", and every other device type counts "步".
        // A null dataList also counts "步".
        val type = if (StringUtils.equals(dataList?.deviceType, "ROPE_SKIPPING")) "个" else "步"
        // A position of 0 or below means the user is not ranked. A positive position such as 5 is
        // formatted as "第5名".
        if (dataList!=null&&dataList.position<=0) {
            viewDataBinding.itemDetail.text = "未上榜"
        } else {
            viewDataBinding.itemDetail.text = String.format(Locale.CHINA, "第%d名", dataList?.position)
        }

        // The head-box frame is loaded only when a URL is present. When it is absent, the view is
        // left as it was.
        if (!StringUtils.isEmpty(dataList?.headBoxImg)) {
            Glide.with(this).load(dataList?.headBoxImg).into(viewDataBinding.ivItemHead)
        }

        viewDataBinding.itemScore.text = dataList?.amount
        viewDataBinding.itemUnit.text = type
        // the first three are shown on the podium, the list gets the rest
        if (dataList!=null&&dataList.rank != null&&dataList.rank.size>3) {
            val rank = dataList.rank
            // Clearing the subList view removes the first three entries from the bean's own list
            // in place. With 10 entries, the adapter receives 7, starting at fourth place. With 3
            // or fewer entries, the adapter is not updated.
            rank.subList(0,3).clear()
            adapter.setList(rank)
        }
        // Only the exact status "STARTED" enables training. Any other status, including null,
        // takes the ended branch.
        if (StringUtils.equals(dataList?.status, "STARTED")) {
            viewDataBinding.tvStart.setBackgroundResource(R.drawable.btn_background)
            viewDataBinding.tvStart.text = "立即运动"
            // The device type is checked when the button is clicked, using the dataList captured
            // from this response.
            viewDataBinding.tvStart.setOnClickListener {
                if (StringUtils.equals(dataList?.deviceType, "ROPE_SKIPPING")) {
                    jumpToRope("free")
                } else {
                    jumpToSteper()
                }
            }
        } else {
            viewDataBinding.tvStart.setBackgroundResource(R.drawable.btn_background_ended)
            viewDataBinding.tvStart.text = "活动已结束"
            // A null or empty reward list hides the reward panel.
            if (dataList?.rewards ==null||dataList.rewards.isEmpty()) {
                viewDataBinding.clReward.visibility = View.GONE
            } else {
                viewDataBinding.clReward.visibility = View.VISIBLE
                val layoutParams = viewDataBinding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
                // The 146dp bottom margin is applied only in this branch, where the reward panel
                // is visible.
                layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(146f))
                dataList.rewards?.let {
                    // Rewards fill fixed slots by index: 0 is the head box, 1 is the medal and 2
                    // is the points. Entries past the third are ignored. With fewer entries, the
                    // later slots are left unchanged.
                    if (it.size >= 1) {
                        Glide.with(this).load(dataList.rewards[0].img).into(viewDataBinding.ivHeadBox)
                        viewDataBinding.tvHeadBox.text = dataList.rewards[0].value
                    }
                    if (it.size >= 2) {
                        Glide.with(this).load(dataList.rewards[1].img).into(viewDataBinding.ivMedal)
                        viewDataBinding.tvMedal.text = dataList.rewards[1].value
                    }
                    if (it.size >= 3) {
                        Glide.with(this).load(dataList.rewards[2].img).into(viewDataBinding.ivPoints)
                        viewDataBinding.tvPoints.text = dataList.rewards[2].value
                    }
                }
            }
        }
    }

    override fun onViewCreated() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.clTitle)
        viewDataBinding.ivClose.setOnClickListener { finish() }
        adapter = NewYearRankAdapter("COUNT")
        viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewDataBinding.recyclerView.adapter = adapter
        val emptyLayout: View =
            LayoutInflater.from(this).inflate(R.layout.foot_new_year_view, null, false)
        // The footer is added once, here, so it stays below whatever list onNetworkResponded sets.
        adapter.addFooterView(emptyLayout)
        viewDataBinding.ivRule.setOnClickListener { getRules() }
        // The user's own row is filled from the locally stored user, not from the network
        // response. Avatar and name clicks open that user's own page.
        viewDataBinding.itemName.text = RopeMathUtil.stringName(UserInfoManage.getInstance().userClient.userName)
        Glide.with(this).load(UserInfoManage.getInstance().userClient.img)
                .error(R.drawable.headimg).placeholder(R.drawable.headimg).into(viewDataBinding.itemImg)
        viewDataBinding.itemImg.setOnClickListener { startToOneself(UserInfoManage.getInstance().userClient.id) }
        viewDataBinding.ivItemHead.setOnClickListener { startToOneself(UserInfoManage.getInstance().userClient.id) }
        viewDataBinding.itemName.setOnClickListener { startToOneself(UserInfoManage.getInstance().userClient.id) }

        // Adapter items are the RankBean entries passed in onNetworkResponded. A click opens that
        // entry's person page.
        adapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter?.data?.get(position) as RankBean
            startToPerson(data)
        }
        // Each emission refills the first podium slot. The amount goes through
        // UnitUtil.numberRoundRule and then gets the unit appended. The click listeners are
        // replaced so they point at the latest champion.
        viewModel.champion.observe(this) {
            val type = if (StringUtils.equals(it.deviceType, "ROPE_SKIPPING")) "个" else "步"
            Glide.with(this).load(it.pic)
                    .error(R.drawable.headimg).placeholder(R.drawable.headimg).into(viewDataBinding.championImg)
            if (!StringUtils.isEmpty(it.username)) {
                viewDataBinding.championTv.text = RopeMathUtil.subString(it.username, 7)
            }
            if (!StringUtils.isEmpty(it.headBoxImg)) {
                Glide.with(this).load(it.headBoxImg).into(viewDataBinding.ivChampionHead)
            }
            viewDataBinding.championValueTv.text = String.format(Locale.getDefault(), "%s$type", UnitUtil.numberRoundRule(it.amount.toFloat()))
            viewDataBinding.championImg.setOnClickListener { _ -> startToPerson(it) }
            viewDataBinding.ivChampionHead.setOnClickListener { _ -> startToPerson(it) }
            viewDataBinding.championTv.setOnClickListener { _ -> startToPerson(it) }
        }
        // Second podium slot, filled the same way as the champion slot.
        viewModel.silver.observe(this) {
            val type = if (StringUtils.equals(it.deviceType, "ROPE_SKIPPING")) "个" else "步"
            Glide.with(this).load(it.pic)
                    .error(R.drawable.headimg).placeholder(R.drawable.headimg).into(viewDataBinding.silverImg)
            if (!StringUtils.isEmpty(it.username)) {
                viewDataBinding.silverTv.text = RopeMathUtil.subString(it.username, 7)
            }
            if (!StringUtils.isEmpty(it.headBoxImg)) {
                Glide.with(this).load(it.headBoxImg).into(viewDataBinding.ivSilverHead)
            }
            viewDataBinding.silverValueTv.text = String.format(Locale.getDefault(), "%s$type", UnitUtil.numberRoundRule(it.amount.toFloat()))
            viewDataBinding.silverImg.setOnClickListener { _ -> startToPerson(it) }
            viewDataBinding.ivSilverHead.setOnClickListener { _ -> startToPerson(it) }
            viewDataBinding.silverTv.setOnClickListener { _ -> startToPerson(it) }
        }
        // Third podium slot, filled the same way as the champion slot.
        viewModel.bronze.observe(this) {
            val type = if (StringUtils.equals(it.deviceType, "ROPE_SKIPPING")) "个" else "步"
            Glide.with(this).load(it.pic)
                    .error(R.drawable.headimg).placeholder(R.drawable.headimg).into(viewDataBinding.thirdImg)
            if (!StringUtils.isEmpty(it.username)) {
                viewDataBinding.thirdTv.text = RopeMathUtil.subString(it.username, 7)
            }
            if (!StringUtils.isEmpty(it.headBoxImg)) {
                Glide.with(this).load(it.headBoxImg).into(viewDataBinding.ivThirdHead)
            }
            viewDataBinding.thirdValueTv.text = String.format(Locale.getDefault(), "%s$type", UnitUtil.numberRoundRule(it.amount.toFloat()))
            viewDataBinding.thirdImg.setOnClickListener { _ -> startToPerson(it) }
            viewDataBinding.ivThirdHead.setOnClickListener { _ -> startToPerson(it) }
            viewDataBinding.thirdTv.setOnClickListener { _ -> startToPerson(it) }
        }

        // The event payload is compared with activityId as text, so id 12 reacts only to "12". A
        // match triggers refreshNotLoading, and uploads for other activities are ignored.
        LiveEventBus.get("ZeroBuyUploadSuccess", String::class.java).observe(this) {
            runOnUiThread {
                if (StringUtils.equals(it, activityId.toString())) {
                    viewModel.refreshNotLoading()
                }
            }
        }
    }

    /**
     * Requests the "NEW_YEAR" rules on each click. A response with code 0 opens the rules screen
     * with the returned url and activityId, and with isShowBegin set to false. Any other code
     * shows the server message, and a request failure shows the failure text.
     */
    fun getRules() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java).getMatchRules("NEW_YEAR", "")
            .compose(CommonRetrofitManager.getInstance().applySchedulers<BaseData<RuleTitleBean>>(
                CommonObserver<BaseData<RuleTitleBean>>(object : CommonNetCallback<BaseData<RuleTitleBean>> {
                    override fun onSuccessed(data: BaseData<RuleTitleBean>) {
                        if (data.code == 0) {
                            val intent = Intent(this@NewYearActivity, NewYearRuleActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("activityId", activityId)
                            bundle.putString("url", data.data.url)
                            bundle.putBoolean("isShowBegin", false)
                            intent.putExtra("bundle", bundle)
                            ActivityUtils.startActivity(intent)
                        } else TelbeLiaToast2.show(data.message)
                    }

                    override fun onFailed(msg: String) {
                        showToast(msg)
                    }
                })
            ))
    }

    /**
     * Records the click event and opens the person center for the given user. There is no deleted
     * check here, unlike startToPerson.
     */
    private fun startToOneself(userId: Long) {
        CommonBuryPointUtil.buryPointData("data_ranking_user_head", "ranking_page_operation", "statistics_page_click_android")
        val bundle = Bundle()
        bundle.putLong("userId", userId)
        openActivity(PersonCenterActivity::class.java, bundle)
    }

    private fun startToPerson(rankBean: RankBean) {
        CommonBuryPointUtil.buryPointData("data_ranking_user_head", "ranking_page_operation", "statistics_page_click_android")
        // The click is recorded before the deleted check, so deleted users are still counted but
        // no page opens.
        if (rankBean.isDelete) return
        val bundle = Bundle()
        bundle.putLong("userId", rankBean.userId)
        openActivity(PersonCenterActivity::class.java, bundle)
    }
    /**
     * Starts ExamMainActivity with the column and isShow set to false, sent under the "exam"
     * extra. The start button always passes "free" as the column.
     */
    private fun jumpToRope(column: String?) {
        val bundle = Bundle()
        bundle.putString("column", column)
        bundle.putBoolean("isShow", false)
        val intent = Intent(this, ExamMainActivity::class.java)
        intent.putExtra("exam", bundle)
        startActivity(intent)
    }

    /**
     * Opens step training when the activity's device type is not rope skipping.
     */
    private fun jumpToSteper() {
        startActivity(Intent(this, StepTrainActivity::class.java))
    }
}
