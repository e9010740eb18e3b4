/*
 * Shows a club's ranking as a paged vertical list under a horizontal row of four category tabs.
 * Picking a new tab clears the other selections, logs an analytics event, saves the tab's option
 * in tabOption and in the view model, and then reloads. Each response comes back through
 * onNetworkResponded. It fills in the viewer's own summary row unless isCreated is "2", picks a
 * unit label from tabOption for every entry, and then either replaces or extends the list
 * depending on the view model's paging flags. Scrolling to the end asks the view model for the
 * next page.
 */
package com.telbelia.club.circle.views

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.cj.common.bean.circle.CircleRankBean
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.telbelia.club.R
import com.telbelia.club.beans.CircleRankTabBean
import com.telbelia.club.circle.adapter.CircleRankAdapter
import com.telbelia.club.circle.adapter.CircleRankTabAdapter
import com.telbelia.club.circle.viewmodels.CircleRankViewModel
import com.telbelia.club.databinding.FragmentCircleRankBinding
import java.util.Locale

class CircleRankFragment() :
    BaseMvvmFragment<FragmentCircleRankBinding, CircleRankViewModel, CircleRankBean>() {

    /**
     * The values are kept in the arguments, which the system hands back when it makes the fragment
     * anew through the no-argument constructor.
     */
    constructor(clubId: String, isCreated: String, dayStatistics: Boolean) : this() {
        arguments = Bundle().apply {
            putString("clubId", clubId)
            putString("isCreated", isCreated)
            putBoolean("dayStatistics", dayStatistics)
        }
    }

    /**
     * requireArguments throws when the fragment has no arguments; a missing key falls back to ""
     * (or false for dayStatistics), so the getters never return null.
     */
    val clubId: String get() = requireArguments().getString("clubId", "")
    val isCreated: String get() = requireArguments().getString("isCreated", "")
    val dayStatistics: Boolean get() = requireArguments().getBoolean("dayStatistics")

    private lateinit var mAdapter: CircleRankAdapter
    private var mTabAdapter: CircleRankTabAdapter? = null
    /**
     * This must start equal to the option of the tab that initTab marks as selected, because
     * onNetworkResponded picks the unit from this field before the user has touched any tab.
     */
    private var tabOption = "DURATION"
    override fun onViewCreated() {
        LogUtils.dTag("circle_log", "CircleRankFragment")
        viewDataBinding.rvTab.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mTabAdapter = CircleRankTabAdapter()
        viewDataBinding.rvTab.adapter = mTabAdapter
        mTabAdapter!!.setList(initTab())
        mTabAdapter!!.setOnItemClickListener { _, _, position ->
            val datas = mTabAdapter!!.data
            // Tapping the tab that is already selected does nothing, so it sends no event and no
            // reload.
            if (!datas[position].isSelect) {
                for (data in datas) {
                    data.isSelect = false
                }
                // 圈子排名打点
                val suffix = if (dayStatistics) "daily_list" else "overall_list"
                // These positions follow the order of the list built by initTab, so position 1 is
                // the rope-skipping tab. With dayStatistics true, that tab logs
                // "circle_daily_list_rope_skipping".
                when (position) {
                    0 -> {
                        CommonBuryPointUtil.buryPointData(
                            "circle_${suffix}_all", suffix, "circle_details_click"
                        )
                    }

                    1 -> {
                        CommonBuryPointUtil.buryPointData(
                            "circle_${suffix}_rope_skipping",
                            suffix, "circle_details_click"
                        )
                    }

                    2 -> {
                        CommonBuryPointUtil.buryPointData(
                            "circle_${suffix}_stepper", suffix, "circle_details_click"
                        )
                    }

                    3 -> {
                        CommonBuryPointUtil.buryPointData(
                            "circle_${suffix}_step", suffix, "circle_details_click"
                        )
                    }
                }
                datas[position].isSelect = true
                // The same list is passed back in so the adapter redraws the changed selection
                // flags.
                mTabAdapter?.setList(datas)
                // tabOption is set before the reload so the response that follows is labelled with
                // the new tab's unit.
                tabOption = datas[position].option
                viewModel.setOption(datas[position].option)
                viewModel.refreshNotLoading()
            }
        }

        mAdapter = CircleRankAdapter()
        viewDataBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding.rv.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }
        // The child click listener below only fires for view IDs registered here, so the avatar
        // needs this line to open the person's page.
        mAdapter.addChildClickViewIds(R.id.iv_head)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_head -> {
                    startToPerson(mAdapter.data[position].userId.toString())
                }
            }
        }
    }

    private fun startToPerson(userId: String) {
        CC.obtainBuilder("componentAPP")
            .setActionName("startToPerson")
            .setParamWithNoKey(userId.toLong())
            .build().call()
    }

    override fun getFragmentTag(): String = this::class.java.simpleName

    override fun getLayoutId(): Int = R.layout.fragment_circle_rank

    /**
     * The factory passes clubId and dayStatistics into the view model's constructor. The provider
     * is scoped to this fragment, so create runs only when the fragment has no stored instance
     * yet.
     */
    override fun getViewModel(): CircleRankViewModel {
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return modelClass.cast(CircleRankViewModel(clubId, dayStatistics))!!
            }
        })[CircleRankViewModel::class.java]
    }

    override fun getLoadSirView(): View = viewDataBinding.rv

    override fun isLoadSirAllCover(): Boolean = false

    override fun onNetworkResponded(dataList: CircleRankBean?, isDataUpdated: Boolean) {
        dataList?.apply {
            // When isCreated is "2", the viewer's own row and its divider are hidden, and only the
            // shared list is filled.
            if (StringUtils.equals(isCreated, "2")) {
                viewDataBinding.clMine.visibility = View.GONE
                viewDataBinding.vLine.visibility = View.GONE
            } else {
                viewDataBinding.clMine.visibility = View.VISIBLE
                viewDataBinding.vLine.visibility = View.VISIBLE
                viewDataBinding.tvName.text = userName
                // A rankNumber of -1 shows an activity value of "0" and hides the rank label. Any
                // other value shows amount and formats the rank, so 5 becomes "第5名".
                if (rankNumber == -1) {
                    viewDataBinding.tvActivityValue.text = "0"
                    viewDataBinding.tvRankMine.visibility = View.GONE
                } else {
                    viewDataBinding.tvActivityValue.text = amount
                    viewDataBinding.tvRankMine.visibility = View.VISIBLE
                    viewDataBinding.tvRankMine.text =
                        String.format(Locale.getDefault(), "第%d名", rankNumber)
                }
                Glide.with(requireActivity()).load(img).circleCrop().into(viewDataBinding.ivHead)
                viewDataBinding.ivHead.setOnClickListener {
                    startToPerson(userId.toString())
                }
            }
            // The unit follows the current tab. "DURATION" and "ROPE_SKIPPING" each have their own
            // label, and every other option, whether STEPPER or WALK, falls through to the step
            // label.
            val unit = when {
                StringUtils.equals(tabOption, "DURATION") -> "分钟"
                StringUtils.equals(tabOption, "ROPE_SKIPPING") -> "个"
                else -> "步"
            }
            viewDataBinding.activityValue.text = unit
            // Each row carries the unit itself, so the list adapter can show it next to the value.
            rankList.forEach {
                it.unit = unit
            }
            // The first page replaces the whole list, so switching tabs drops the old category's
            // rows. Later pages are appended.
            if (viewModel.isFirstPage) {
                mAdapter.setList(rankList)
            } else {
                mAdapter.addData(rankList)
            }
            // On the last page, load-more is ended so no further loadNextPage calls are made.
            // Otherwise it is marked complete so the next scroll to the end can trigger one.
            if (viewModel.isLastPage) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    /**
     * Builds the four tabs in a fixed order that the position switch in onViewCreated relies on.
     * Only the first tab starts selected, and its option matches the starting tabOption.
     */
    private fun initTab(): List<CircleRankTabBean> {
        val lists = mutableListOf<CircleRankTabBean>()
        val bean0 = CircleRankTabBean()
        bean0.name = "全部"
        bean0.isSelect = true
        bean0.option = "DURATION"
        val bean1 = CircleRankTabBean()
        bean1.name = "跳绳"
        bean1.isSelect = false
        bean1.option = "ROPE_SKIPPING"
        val bean2 = CircleRankTabBean()
        bean2.name = "踏步"
        bean2.isSelect = false
        bean2.option = "STEPPER"
        val bean3 = CircleRankTabBean()
        bean3.name = "步数"
        bean3.isSelect = false
        bean3.option = "WALK"
        lists.add(bean0)
        lists.add(bean1)
        lists.add(bean2)
        lists.add(bean3)
        return lists
    }
}
