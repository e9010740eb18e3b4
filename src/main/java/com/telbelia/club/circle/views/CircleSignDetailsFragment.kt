/*
 * Shows one activity's sign-in details: the user's name, avatar, value and place above a ranked
 * list. The activity id and the dayStatistics flag live in the arguments and feed both the view
 * model's factory and the list adapter. Pull-to-refresh asks the view model to reload, and each
 * response lands in onNetworkResponded, which stops the indicators and fills the header and list.
 * The dayStatistics flag chooses between a relative-time header and a count-and-rank header.
 */
package com.telbelia.club.circle.views

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.cj.common.bean.circle.CircleSignDetailsBean
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment
import com.telbelia.club.R
import com.telbelia.club.circle.adapter.CircleSignDetailsListAdapter
import com.telbelia.club.circle.viewmodels.CircleSignDetailsViewModel
import com.telbelia.club.databinding.FragmentCircleSignDetailsBinding
import java.util.Locale

class CircleSignDetailsFragment() : BaseMvvmFragment<FragmentCircleSignDetailsBinding,CircleSignDetailsViewModel,CircleSignDetailsBean>(){

    /**
     * The values are kept in the arguments, which the system hands back when it makes the fragment
     * anew through the no-argument constructor.
     */
    constructor(activityId: String, dayStatistics: Boolean) : this() {
        arguments = Bundle().apply {
            putString("activityId", activityId)
            putBoolean("dayStatistics", dayStatistics)
        }
    }

    /**
     * requireArguments throws if no arguments were set, and a missing key yields the default ""
     * instead of null.
     */
    val activityId: String get() = requireArguments().getString("activityId", "")
    private val dayStatistics: Boolean get() = requireArguments().getBoolean("dayStatistics")

    private lateinit var circleSignDetailsListAdapter: CircleSignDetailsListAdapter
    override fun onViewCreated() {
        // The adapter must be assigned here before any response arrives, since reading the
        // lateinit field earlier throws.
        circleSignDetailsListAdapter = CircleSignDetailsListAdapter(dayStatistics)

        viewDataBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding.rv.adapter = circleSignDetailsListAdapter
        viewDataBinding.refresh.setOnRefreshListener {
            viewModel.refreshNotLoading()

        }
        viewDataBinding.refresh.setOnLoadMoreListener {
            // Load-more fetches nothing and only closes its indicator at once.
            it.finishLoadMore()
        }
    }

    override fun getFragmentTag(): String = javaClass.simpleName

    override fun getLayoutId(): Int = R.layout.fragment_circle_sign_details

    override fun getViewModel(): CircleSignDetailsViewModel {
        return ViewModelProvider(this,object :ViewModelProvider.Factory{
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores which class is asked for and always builds this view model
                // from the fragment's arguments.
                return modelClass.cast(CircleSignDetailsViewModel(activityId, dayStatistics))!!
            }
        })[CircleSignDetailsViewModel::class.java]
    }

    override fun getLoadSirView(): View =viewDataBinding.rv

    override fun isLoadSirAllCover(): Boolean=false

    override fun onNetworkResponded(dataList: CircleSignDetailsBean?, isDataUpdated: Boolean) {
        // Both indicators are stopped on each response, since the page cannot tell which gesture
        // started the load.
        viewDataBinding.refresh.finishLoadMore()
        viewDataBinding.refresh.finishRefresh()
        dataList?.let {
            viewDataBinding.tvName.text = it.username
            Glide.with(requireActivity()).load(it.pic).circleCrop().into( viewDataBinding.ivHead)
            if (dayStatistics){
                viewDataBinding.tvActivityValue.text = ""
                // In day mode the amount string is read as a millisecond timestamp, so a sign-in
                // 90 minutes ago (5400000 ms) shows 1小时前.
                viewDataBinding.activityValue.text = getTimeString(it.amount.toLong())
            }else{
                viewDataBinding.tvActivityValue.text = it.amount
                viewDataBinding.activityValue.text = "次"
            }
            if (dayStatistics){
                viewDataBinding.tvRankMine.text = "已签到"
            }else{
                // The rank is formatted with the default locale, so position 3 shows 第3名.
                viewDataBinding.tvRankMine.text = String.format(Locale.getDefault(),"第%d名",it.position)
            }
            // Each response hands the whole rank list to the adapter, refreshes included.
            circleSignDetailsListAdapter.setList(it.rank)
        }
    }

    private fun getTimeString(createTime:Long):String{
        // A future time gives a negative gap and shows 刚刚. A gap of exactly 60000 ms shows
        // 1分钟前.
        val s = System.currentTimeMillis() - createTime
        // The limits are strict, so a gap of exactly one day shows 24小时前 and exactly one hour
        // shows 60分钟前.
        if (s > 1000*60*60*24){
            //大于一天 显示时间
            return TimeUtils.millis2String(createTime,"yyyy-MM-dd HH:mm")
        }else if (s > 1000*60*60){
            //大于一小时 显示小时
            return (s/(60*60*1000)).toString() + "小时前"
        }else if (s >= 1000*60){
            //大于一分钟 显示分钟
            return (s/(60*1000)).toString() + "分钟前"
        }else if (s <1000*60){
            //小于一分钟 显示刚刚
            return "刚刚"
        }
        return ""
    }
}
