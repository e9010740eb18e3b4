/*
 * Shows the user's endurance and uninterrupted skipping levels above a two-page pager whose tabs
 * stay in step with a radio group. The base activity takes the binding and view model from the
 * overrides below and passes network results to onNetworkResponded. That method writes both levels
 * into the binding and the user client. Page swipes check a radio button, radio checks move the
 * pager, and each tab change logs an analytics event. An event-bus message reloads the view model.
 */
package com.telbelia.rope.evaluation.views

import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.BarUtils
import com.cj.base.bean.user.UserInfoManage
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.rope.R
import com.telbelia.rope.adapter.evaluation.EvaluationFragmentsAdapter
import com.telbelia.rope.base.RopeBaseActivity
import com.telbelia.rope.databinding.EvaluationMainLayoutBinding
import com.telbelia.rope.evaluation.bean.EvalutionNetBean
import com.telbelia.rope.evaluation.viewmodel.EvalutionMainViewModel

class EvaluationActivity :
    RopeBaseActivity<EvaluationMainLayoutBinding, EvalutionMainViewModel, EvalutionNetBean>() {

    /**
     * Both levels start at 1 and are replaced only when a non-null response arrives.
     */
    private var enduranceLevel: Int = 1
    private var uninterruptedLevel: Int = 1
    private var chooseOne = 0
    private lateinit var adapter: EvaluationFragmentsAdapter

    override fun getLayoutId(): Int {
        return R.layout.evaluation_main_layout
    }

    override fun getViewModel(): EvalutionMainViewModel {
        // ViewModelProvider(this) keeps one view model per activity across configuration changes.
        return ViewModelProvider(this).get(EvalutionMainViewModel::class.java)
    }

    /**
     * Returns evaluationContainer as the view the base class uses for its load states.
     */
    override fun getLoadSirView(): ConstraintLayout {
        return viewDataBinding.evaluationContainer
    }

    /**
     * Null data is ignored. Inside, the !! operators throw if the result or either level is null.
     */
    override fun onNetworkResponded(data: EvalutionNetBean?, isDataUpdated: Boolean) {
        data?.let {
            enduranceLevel = it.getRESULT()?.enduranceLevel!!
            uninterruptedLevel = it.getRESULT()?.uninterruptedLevel!!

            viewDataBinding.uninterruptedInt = uninterruptedLevel
            viewDataBinding.enduranceInt = enduranceLevel

            // Also writes both levels onto the user client held by UserInfoManage.getInstance(),
            // not only into the layout.
            UserInfoManage.getInstance().userClient.ropeUninterruptedLevel = uninterruptedLevel
            UserInfoManage.getInstance().userClient.ropeEnduranceLevel = enduranceLevel

        }

    }

    override fun onViewCreated() {
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.white))

        viewDataBinding.uninterruptedTv.setText(converText("不间断跳"))
        viewDataBinding.level = converText("我的实力等级")
        viewDataBinding.endurance = converText("耐力跳")
        viewDataBinding.uninterrupted = converText("不间断")

        viewDataBinding.back.setOnClickListener {
            finish()
        }

        adapter = EvaluationFragmentsAdapter(this)
        viewDataBinding.vp2.adapter = adapter
        viewDataBinding.vp2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Page 0 checks the component button and page 1 checks the trend button; any other
            // position leaves the group unchanged.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> viewDataBinding.analysisRadiogroup.check(viewDataBinding.componentId.id)
                    1 -> viewDataBinding.analysisRadiogroup.check(viewDataBinding.trendId.id)
                }

            }
        })
        // Checking a button moves the pager and logs one analytics event. RadioGroup.check fires
        // this listener whenever the checked id changes, so a swipe from page 0 to page 1 also
        // logs challenge_time.
        viewDataBinding.analysisRadiogroup.setOnCheckedChangeListener { group, checkedId ->
            var index = viewDataBinding.vp2.currentItem
            if (checkedId == viewDataBinding.componentId.id) {
                //选中构成
                viewDataBinding.vp2.currentItem = 0
                CommonBuryPointUtil.buryPointData(
                    "challenge_num",
                    "challenge_tab",
                    "strength_challenge_android"
                )
            } else if (checkedId == viewDataBinding.trendId.id) {
                //选中趋势
                viewDataBinding.vp2.currentItem = 1
                CommonBuryPointUtil.buryPointData(
                    "challenge_time",
                    "challenge_tab",
                    "strength_challenge_android"
                )
            }
        }


        // The subscription follows this activity's lifecycle. Only the exact payload
        // test_column_refresh triggers a reload; empty or other strings are ignored.
        LiveEventBus.get("test_column_refresh", String::class.java).observe(this) { refreshType ->
            if (!TextUtils.isEmpty(refreshType)) {
                when (refreshType) {
                    "test_column_refresh" -> {
                        viewModel.load()
                    }
                }
            }
        }

    }

}
