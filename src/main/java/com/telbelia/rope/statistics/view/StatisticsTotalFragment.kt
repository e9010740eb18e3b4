/*
 * Shows the overall rope statistics report as a list whose header is bound to
 * RopeStatisticsViewModel, plus a share action for that header. onActivityCreated gets the
 * fragment-scoped view model, requests total data, builds the list and header, and stores
 * headBind, which shareClick needs, so shareClick must only run after onActivityCreated.
 */
package com.telbelia.rope.statistics.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cj.base.fragment.BaseFragment
import com.cj.common.shareutils.ShareBean
import com.cj.common.shareutils.ShareUtils
import com.telbelia.rope.R
import com.telbelia.rope.adapter.statics.TotalStatisticsAdapter
import com.telbelia.rope.databinding.HeaderStaticsticsTotalBinding
import com.telbelia.rope.databinding.StaticsticsTotalBinding
import com.telbelia.rope.statistics.beans.TotalStaticsBean
import com.telbelia.rope.statistics.viewmodel.RopeStatisticsViewModel

class StatisticsTotalFragment : BaseFragment() {
    lateinit var binding: StaticsticsTotalBinding
    lateinit var headBind: HeaderStaticsticsTotalBinding
    lateinit var vm: RopeStatisticsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<StaticsticsTotalBinding>(inflater, R.layout.staticstics_total, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        vm = ViewModelProvider(this).get(RopeStatisticsViewModel::class.java)
        // Data is requested before headBind.vm is set; bound LiveData still shows values posted
        // earlier once the binding attaches.
        vm.getTotalData()
        // requireView throws if onCreateView has not returned a view yet.
        requireView().findViewById<RecyclerView>(R.id.total_ry).layoutManager =
            LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
        val headView = LayoutInflater.from(context).inflate(R.layout.header_staticstics_total, null)
        // The non-null assertion throws if the inflated header layout has no data binding.
        headBind = DataBindingUtil.bind<HeaderStaticsticsTotalBinding>(headView)!!
        requireView().findViewById<RecyclerView>(R.id.total_ry).adapter =
            TotalStatisticsAdapter().apply {
                // The list starts with three fixed rows, each with the same name, value and
                // millisecond timestamp.
                setNewInstance(
                    mutableListOf(
                        TotalStaticsBean("跳绳数量", "99个", 1605831311000.toLong()),
                        TotalStaticsBean("跳绳数量", "99个", 1605831311000.toLong()),
                        TotalStaticsBean("跳绳数量", "99个", 1605831311000.toLong()),
                    )
                )
                addHeaderView(headView)
            }
        headBind.vm = vm
        headBind.lifecycleOwner = this
        binding.lifecycleOwner = this
    }

    //分享
    fun shareClick() {
        val shareBean = ShareBean(this.converText("运动总报"), "")
        // The header's root view is handed to ShareUtils together with the converted title.
        ShareUtils.share(activity, shareBean, headBind.root)
    }

}
