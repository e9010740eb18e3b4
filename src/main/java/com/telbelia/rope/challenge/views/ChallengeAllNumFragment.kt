package com.telbelia.rope.challenge.views

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.telbelia.rope.R
import com.telbelia.rope.adapter.challenge.ChallengeDetailAdapter
import com.telbelia.rope.challenge.bean.MatchUserBean
import com.telbelia.rope.challenge.viewmodel.ChallengeAllNumberViewModel
import com.telbelia.rope.databinding.ChallengeAllNumberBinding
import com.telbelia.rope.punch.views.PunchClockActivity

@Suppress("UNCHECKED_CAST")
class ChallengeAllNumFragment   : BaseMvvmFragment<ChallengeAllNumberBinding, ChallengeAllNumberViewModel, List<MatchUserBean>>() {
    private var subject: Int = 0
    private val NUMBER: Int = 10000

    private val adapter: ChallengeDetailAdapter by lazy {
        ChallengeDetailAdapter()
    }

    override fun getFragmentTag(): String {
        return javaClass.simpleName
    }

    override fun getLayoutId(): Int {
        return R.layout.challenge_all_number
    }

    override fun getViewModel(): ChallengeAllNumberViewModel {
        // The provider is keyed on this fragment's viewModelStore, so an existing instance is
        // reused and the factory runs only when none is stored. matchId may be null if the
        // argument is absent.
        return ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ChallengeAllNumberViewModel(arguments?.getString("matchId"), NUMBER) as T
            }

        }).get(ChallengeAllNumberViewModel::class.java)
    }

    override fun getLoadSirView(): SmartRefreshLayout {
        return viewDataBinding.refresh;
    }

    override fun onViewCreated() {
        viewDataBinding.allRy.adapter = adapter
        viewDataBinding.refresh.setOnRefreshListener {
            viewModel.load()
        }
        // getInt returns 0 when "subject" is missing. Subject 0 ranks entries by number; any other
        // value ranks them by time.
        arguments?.let {
            subject = it.getInt("subject")
            adapter.setSubject(subject)
        }
        arguments?.getString("status")?.let { adapter.setStatus(it) };
        arguments?.getString("mode")?.let { adapter.setMode(it) };
        viewDataBinding.challengeAllNumTitleLayout.back.setOnClickListener{
            Navigation.findNavController(viewDataBinding.root).navigateUp()
        }
        viewDataBinding.challengeAllNumTitleLayout.settingTitle.text="比赛详情"
        viewDataBinding.challengeAllNumTitleLayout.settingMore.text="规则"
        viewDataBinding.challengeAllNumTitleLayout.settingMore.setOnClickListener{
            val  webview=Intent(requireActivity(), PunchClockActivity::class.java)
            webview.putExtra("url","https://app.example/ropeskipping/rivalryRule.html")
            startActivity(webview)
        }
    }

    override fun isLoadSirAllCover(): Boolean {
        return false
    }

    override fun onNetworkResponded(dataList: List<MatchUserBean>?, isDataUpdated: Boolean) {
        // Both refresh and load-more are finished whichever one triggered the request, so neither
        // indicator keeps spinning.
        viewDataBinding.refresh.finishRefresh()
        viewDataBinding.refresh.finishLoadMore()
        dataList?.let {
            caclRadio(it)
        }
        // A null list is still passed to the adapter.
        adapter.setList(dataList)
    }

    // Sets each entry's ratio against the largest number or time in the list
    private fun caclRadio(data: List<MatchUserBean>) {
        // The maxima start at 0. An empty list leaves every loop without work. Example: numbers 50
        // and 200 give ratios 0.25 and 1.0.
        var maxNumber = 0;
        var maxTime = 0L
        data.forEach {
            if (maxNumber <= it.number) maxNumber = it.number
            if (maxTime <= it.time) maxTime = it.time
        }
        data.forEach {
            it.radio = if (subject == 0) {
                (if (maxNumber == 0) 0f else it.number.toFloat() / maxNumber)
            } else {
                (if (maxTime == 0L) 0f else it.time.toFloat() / maxTime)
            }
        }
    }

}
