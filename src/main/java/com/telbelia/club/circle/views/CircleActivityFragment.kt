/*
 * Lists a club's activities in a paged RecyclerView and lets the user sign in to one by tapping
 * it. The view model, built with the club id from the arguments, loads the pages.
 * onNetworkResponded replaces or extends the adapter list, and scrolling to the end asks for the
 * next page. Joining and signing in call ClubApiService directly and report their results with
 * toasts.
 */
package com.telbelia.club.circle.views

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.cj.base.bean.BaseBean
import com.cj.base.bean.BaseData
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.bean.circle.CircleActivityBean
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.TelbeliaToast
import com.example.lib_network.CommonRetrofitManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.club.R
import com.telbelia.club.apiService.ClubApiService
import com.telbelia.club.circle.adapter.CircleActivityAdapter
import com.telbelia.club.circle.viewmodels.CircleActivityViewModel
import com.telbelia.club.databinding.FragmentCircleActivityBinding
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class CircleActivityFragment() : BaseMvvmFragment<FragmentCircleActivityBinding, CircleActivityViewModel, List<CircleActivityBean>>() {

    /**
     * The values are kept in the arguments, which the system hands back when it makes the fragment
     * anew through the no-argument constructor.
     */
    constructor(clubId: String, isCreated: String) : this() {
        arguments = Bundle().apply {
            putString("clubId", clubId)
            putString("isCreated", isCreated)
        }
    }

    /**
     * Both properties read the arguments on every access, so they throw before any arguments are
     * set and fall back to an empty string when a key is missing.
     */
    val clubId: String get() = requireArguments().getString("clubId", "")
    var isCreated: String
        get() = requireArguments().getString("isCreated", "")
        set(value) = requireArguments().putString("isCreated", value)

    private lateinit var activity: CircleDetailsActivity
    private lateinit var mcircleActivityAdapter: CircleActivityAdapter

    override fun getFragmentTag(): String = javaClass.simpleName
    override fun getLayoutId() = R.layout.fragment_circle_activity
    /**
     * The factory only runs when this fragment's ViewModelStore holds no CircleActivityViewModel
     * yet; otherwise the existing instance is returned, keeping the club id it was built with.
     */
    override fun getViewModel(): CircleActivityViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return modelClass.cast(CircleActivityViewModel(clubId))
        }
    }).get(CircleActivityViewModel::class.java)
    override fun getLoadSirView() = viewDataBinding.rv
    override fun isLoadSirAllCover() = false

    override fun onViewCreated() {
        mcircleActivityAdapter = CircleActivityAdapter()
        viewDataBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding.rv.adapter = mcircleActivityAdapter
        // Reaching the end of the list asks for the next page; its result arrives in
        // onNetworkResponded, which decides whether more may be loaded.
        mcircleActivityAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadNextPage() }
        // The cast assumes the fragment is hosted by CircleDetailsActivity and throws
        // ClassCastException under any other activity; the reference is used to refresh that
        // activity after joining.
        activity = requireActivity() as CircleDetailsActivity

        mcircleActivityAdapter.setOnItemClickListener { baseAdapter, view, position ->
            val bean = mcircleActivityAdapter.data[position]
            val ifClockIn = bean.ifClockIn
            if (ifClockIn) {//已签到
                val intent = Intent(requireContext(), CircleSignDetailsActivity::class.java)
                intent.putExtra("activityId", bean.id.toString())
                ActivityUtils.startActivity(intent)
            } else {//未签到
                // isCreated is compared as a string, so any value other than "2", including the
                // empty default, counts as joined and goes straight to signing in.
                if (isCreated == "2") {//没有加入
                    showJoinDialog(bean.id.toString(), position)
                } else {//已加入直接进入签到
                    signIn(bean.id.toString(), position)
                }
            }
        }

    }

    private fun showJoinDialog(activityId: String, position: Int) {
        // Only the right button gets a listener, which joins the club and then signs in to the
        // tapped activity.
        DialogCenterFactory(requireActivity()).showSyncDataDialog(
            "取消", "加入并签到", "您还没有加入这个圈子，不能签到呦~", null, object : RightClickListener {
                override fun click() {
                    joinClub(activityId, position)
                }
            }
        )
    }

    private fun joinClub(activityId: String, position: Int) {
        val map = mutableMapOf<String, String>()
        map["clubId"] = clubId
        GsonUtils.toJson(map)
        // The request body is the raw club id string, sent with a JSON media type.
        CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService::class.java)
            .joinClub(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), clubId))
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object :
                CommonNetCallback<BaseBean<*>> {
                override fun onSuccessed(data: BaseBean<*>) {
                    // Code 0 signs in to the tapped activity and refreshes the hosting activity.
                    // Code 10012 forwards the server message on the "checkCheat" LiveEventBus
                    // channel with no toast. Any other code, like a failed request, shows the
                    // join-failed toast.
                    when (data.code) {
                        0 -> {
                            signIn(activityId, position)
                            activity.refreshData()
                            TelbeliaToast.show(requireContext(), "加入成功", 1)
                        }
                        10012 -> {
                            LiveEventBus.get("checkCheat", String::class.java).post(data.message)
                        }
                        else -> TelbeliaToast.show(requireContext(), "加入失败", 1)
                    }
                }

                override fun onFailed(msg: String) {
                    TelbeliaToast.show(requireContext(), "加入失败", 1)
                }
            })))


    }

    private fun signIn(activityId: String, position: Int) {
        val map = mutableMapOf<String, String>()
        map["clubId"] = clubId
        map["activityId"] = activityId
        GsonUtils.toJson(map)

        CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService::class.java)
            .circleSignIn(clubId, activityId)
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object :
                CommonNetCallback<BaseData<*>> {

                override fun onSuccessed(data: BaseData<*>) {
                    if (data.code == 0) {
                        mcircleActivityAdapter.let {
                            val bean = it.data[position]
                            // signIn is only reached for rows whose ifClockIn is false, so the
                            // toggle sets it to true; setData then redraws that single row before
                            // the view model is asked to refresh.
                            bean.ifClockIn = !bean.ifClockIn
                            it.setData(position, bean)
                            TelbeLiaToast2.show("签到成功")
                            viewModel.refreshNotLoading()
                        }
                    } else {
                        // A non-zero code and a failed request both end in the same toast and
                        // leave the row unchanged.
                        TelbeLiaToast2.show("签到失败")
                    }
                }

                override fun onFailed(msg: String) {
                    TelbeLiaToast2.show("签到失败")
                }

        })))
    }


    /**
     * A null list changes nothing. For example, with three pages, page 1 replaces the adapter's
     * list and calls loadMoreComplete so scrolling can load page 2, while page 3 is appended and
     * loadMoreEnd(true) stops further loading.
     */
    override fun onNetworkResponded(dataList: List<CircleActivityBean>?, isDataUpdated: Boolean) {
        dataList?.let{
            if(viewModel.isFirstPage()){
                mcircleActivityAdapter.setList(dataList)
            }else{
                mcircleActivityAdapter.addData(dataList)
            }
            if(viewModel.isLastPage()) {
                mcircleActivityAdapter.loadMoreModule.loadMoreEnd(true)
            }else{
                mcircleActivityAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }


}
