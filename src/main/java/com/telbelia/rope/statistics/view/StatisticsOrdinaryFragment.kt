/*
 * Shows day, week or month rope statistics in a vertical list with a header view. onCreateView
 * inflates the binding; onActivityCreated then sets up the list, gets a RopeStatisticsViewModel
 * scoped to this fragment, attaches the header and loads day data. setTag uses vm, so it must only
 * be called after onActivityCreated.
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
import com.telbelia.rope.R
import com.telbelia.rope.adapter.statics.StatisticsRopeAdapter
import com.telbelia.rope.databinding.HeaderRopeStatisticsBinding
import com.telbelia.rope.databinding.StaticsticsNomalBinding
import com.telbelia.rope.statistics.viewmodel.RopeStatisticsViewModel

class StatisticsOrdinaryFragment : BaseFragment() {
    lateinit var binding: StaticsticsNomalBinding
    lateinit var vm: RopeStatisticsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<StaticsticsNomalBinding>(inflater, R.layout.staticstics_nomal, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.normalRy.layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
        vm = ViewModelProvider(this).get(RopeStatisticsViewModel::class.java)
        // The header is inflated with no parent, and bind may return null, in which case no header
        // is added to the adapter.
        val bind = DataBindingUtil.bind<HeaderRopeStatisticsBinding>(
            LayoutInflater.from(context).inflate(R.layout.header_rope_statistics, null)
        )
        binding.normalRy.adapter =
            StatisticsRopeAdapter(null, context).apply { bind?.root?.let { addHeaderView(it) } }
        vm.getDayData_2()
        // Lifecycle owners let bound LiveData refresh both the list layout and the header.
        binding.lifecycleOwner = this
        bind?.lifecycleOwner = this
    }

    /**
     * @param dayWeekMonth Int 0：日，1：周，2：月
     */
    fun setTag(dayWeekMonth: Int) {
        // Values other than 0, 1 or 2 load nothing.
        when (dayWeekMonth) {
            0 -> {
                vm.getDayData_2()
            }
            1 -> {
                vm.getWeekData_2()
            }
            2 -> {
                vm.getMonthData_2()
            }
        }
    }
}
