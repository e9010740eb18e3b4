/*
 * Shows a circle's level and membership screen: the circle header, a benefit list, a horizontal
 * row of level badges and a paged ranking of members' activity values. getViewModel reads the club
 * id and creator flag from the intent and builds the view model with that id, and onViewCreated
 * wires the three lists, back and avatar clicks, the collapsing-toolbar tint and the "more"
 * button. Each network response then fills the header, replaces or appends the ranking depending
 * on the page, and colours each badge from a two-colour gradient. Avatar taps go through a CC
 * component call to open a person page.
 */
package com.telbelia.club.circle.views

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.circle.CircleDetailsBean
import com.cj.common.bean.circle.LevelInfoList
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.google.android.material.appbar.AppBarLayout
import com.telbelia.club.R
import com.telbelia.club.circle.adapter.CircleMemberAdapter
import com.telbelia.club.circle.adapter.CircleMemberLevelAdapter
import com.telbelia.club.circle.adapter.ValueAdapter
import com.telbelia.club.circle.listener.AppBarStateChangeListener
import com.telbelia.club.circle.viewmodels.CircleMemberViewModel
import com.telbelia.club.databinding.ActivityCircleMemberBinding

class CircleMemberActivity : BaseMvvmActivity<ActivityCircleMemberBinding, CircleMemberViewModel, CircleDetailsBean>() {

    private var clubId: String = ""
    /**
     * Compared as text in onNetworkResponded, where only "2" hides the personal activity panel.
     */
    private var isCreated: String = "2" //是否圈主是1，不是2
    private lateinit var mCircleMemberAdapter: CircleMemberAdapter
    private lateinit var mValueAdapter: ValueAdapter
    private lateinit var levelAdapter: CircleMemberLevelAdapter
    /**
     * The two ends of the badge gradient; each badge gets a slice of the blend between them.
     */
    private val startColor = 0xFF3646F1.toInt() // 起始颜色
    private val endColor = 0xFFCA1F92.toInt() // 结束颜色

    override fun getLayoutId() = R.layout.activity_circle_member

    override fun getViewModel(): CircleMemberViewModel {
        // A missing extra becomes the text "null" here, because toString is called on a nullable
        // String; for isCreated that is not "2", so the personal panel stays visible.
        clubId = intent.getStringExtra("clubId").toString()
        isCreated = intent.getStringExtra("isCreated").toString()
        // The custom factory passes clubId into the view model constructor. ViewModelProvider only
        // calls create when no instance is stored for this activity, so a retained view model
        // keeps the id it was first built with.
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return modelClass.cast(CircleMemberViewModel(clubId))
            }
        }).get(CircleMemberViewModel::class.java)
    }

    override fun getLoadSirView() = viewDataBinding.clAll

    override fun onViewCreated() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.toolbar)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.ivCircleHead)
        mValueAdapter = ValueAdapter()
        viewDataBinding.rvLevelBenefits.layoutManager = LinearLayoutManager(this@CircleMemberActivity)
        viewDataBinding.rvLevelBenefits.adapter = mValueAdapter

        mCircleMemberAdapter = CircleMemberAdapter()
        viewDataBinding.rvActivityValue.layoutManager = LinearLayoutManager(this@CircleMemberActivity)
        viewDataBinding.rvActivityValue.adapter = mCircleMemberAdapter

        levelAdapter = CircleMemberLevelAdapter()
        viewDataBinding.rvLevel.layoutManager = LinearLayoutManager(this@CircleMemberActivity, LinearLayoutManager.HORIZONTAL, false)
        viewDataBinding.rvLevel.adapter = levelAdapter
        viewDataBinding.ivBack.setOnClickListener {
            CommonBuryPointUtil.buryPointData("return_circle_level", "level", "circle_details_click")
            onBackPressedDispatcher.onBackPressed() }

        // Registers the avatar view so the child-click listener below fires for it; without this
        // the when branch is never reached.
        mCircleMemberAdapter.addChildClickViewIds(R.id.iv_head)
        mCircleMemberAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_head -> {
                    startToPerson(mCircleMemberAdapter.data[position].userId.toString())
                }
            }
        }

        // Collapsed shows a black title and black back arrow, expanded hides the title but keeps
        // the arrow black, and any state in between hides the title and turns the arrow white.
        viewDataBinding.appbarlayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                if (state == State.COLLAPSED) {
                    viewDataBinding.tvTitle.setTextColor(ContextCompat.getColor(this@CircleMemberActivity, R.color.black))
                    viewDataBinding.ivBack.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@CircleMemberActivity, R.color.black))
                } else if (state == State.EXPANDED) {
                    viewDataBinding.tvTitle.setTextColor(ContextCompat.getColor(this@CircleMemberActivity, R.color.transparent))
                    viewDataBinding.ivBack.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@CircleMemberActivity, R.color.black))
                } else {
                    //中间状态
                    viewDataBinding.tvTitle.setTextColor(ContextCompat.getColor(this@CircleMemberActivity, R.color.transparent))
                    viewDataBinding.ivBack.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@CircleMemberActivity, R.color.white))
                }
            }
        })

        // Only requests another page while the view model reports more pages; results arrive
        // through onNetworkResponded.
        viewDataBinding.tvMore.setOnClickListener {
            if (viewModel.isLastPage().not()) {
                viewModel.loadNextPage()
            }
        }
    }

    override fun onNetworkResponded(dataList: CircleDetailsBean?, isDataUpdated: Boolean) {
        // Only the exact value "2" hides the panel; "1" or any other text shows it.
        if (StringUtils.equals(isCreated, "2")) {
            viewDataBinding.clMineActivityValue.visibility = View.GONE
        } else {
            viewDataBinding.clMineActivityValue.visibility = View.VISIBLE
        }
        dataList?.let {
            viewDataBinding.tvTitle.text = it.circleDataBean.name
            Glide.with(this@CircleMemberActivity).load(it.circleDataBean.img).circleCrop().into(viewDataBinding.ivCircleHead)
            viewDataBinding.tvCircleName.text = it.circleDataBean.name
            viewDataBinding.tvCircleLevel.text = "Lv." + it.circleDataBean.level
            viewDataBinding.tvEx.text = "活跃值" + it.circleDataBean.totalActiveValue + "/" + it.circleDataBean.levelValue
            viewDataBinding.tvLevelDescription.text = it.circleDataBean.levelIntroduction
            viewDataBinding.tvActivityValueDescription.text = it.circleDataBean.valueIntroduction
            mValueAdapter.setList(it.circleDataBean.levelInfoList)

            //我的活跃值数据
            Glide.with(this@CircleMemberActivity).load(it.contributeLists.image).circleCrop().into(viewDataBinding.ivHead)
            viewDataBinding.ivHead.setOnClickListener {
                startToPerson(dataList.contributeLists.userId.toString())
            }
            viewDataBinding.tvName.text = dataList.contributeLists.name
            viewDataBinding.tvActivityValue.text = dataList.contributeLists.activeValue.toString()
            // The first page replaces the ranking list, later pages append to it, so the page
            // check must reflect the page this response belongs to.
            if (viewModel.isFirstPage()) {
                mCircleMemberAdapter.setList(it.contributeLists.rankList)
            } else {
                mCircleMemberAdapter.addData(it.contributeLists.rankList)
            }
            if (viewModel.isLastPage()) {
                // INVISIBLE rather than GONE keeps the button's space in the layout after the last
                // page.
                viewDataBinding.tvMore.visibility = View.INVISIBLE
            } else {
                viewDataBinding.tvMore.visibility = View.VISIBLE
            }

            val bannerLevelInfoList = dataList.circleDataBean.bannerLevelInfoList
            // With two or fewer levels, a placeholder entry with level 0 is inserted at the front.
            // This changes the list held by the response bean, and every later index shifts by
            // one.
            if (bannerLevelInfoList.size <= 2) {
                val levelInfoList = LevelInfoList()
                levelInfoList.level = 0
                bannerLevelInfoList.add(0, levelInfoList)
            }

            // Badge i spans proportions i*0.2 to (i+1)*0.2, so five badges cover the whole
            // gradient. For example, badge 0 runs from 0 to 0.2 and badge 4 from 0.8 to 1.0.
            for (i in 0 until bannerLevelInfoList.size) {
                val startColor = getRGBGradient(this.startColor, this.endColor, i * 0.2f)
                val endColor = getRGBGradient(this.startColor, this.endColor, (i + 1) * 0.2f)
                bannerLevelInfoList[i].colors = intArrayOf(startColor, endColor)
            }
            levelAdapter.setList(bannerLevelInfoList)
            // Scrolls so the last badge in the list is in view.
            viewDataBinding.rvLevel.scrollToPosition(bannerLevelInfoList.size - 1)
        }
    }

    private fun startToPerson(userId: String) {
        // userId.toLong() throws NumberFormatException for text that is not a whole number, so
        // callers must pass a numeric id.
        CC.obtainBuilder("componentAPP")
            .setActionName("startToPerson")
            .setParamWithNoKey(userId.toLong())
            .build().call()
    }

    /**
     * As called here, the first argument is the field startColor, so proportion 0 yields
     * startColor and 1 yields endColor. Red example: 0x36 (54) to 0xCA (202) at 0.2 gives 202*0.2
     * + 54*0.8 = 83.6, rounded to 84. Alpha is always fully opaque.
     */
    private fun getRGBGradient(endColor: Int, startColor: Int, proportion: Float): Int {
        val start = intArrayOf(Color.red(startColor), Color.green(startColor), Color.blue(startColor))
        val end = intArrayOf(Color.red(endColor), Color.green(endColor), Color.blue(endColor))
        val result = intArrayOf(
            interpolate(start[0].toFloat(), end[0].toFloat(), proportion),
            interpolate(start[1].toFloat(), end[1].toFloat(), proportion),
            interpolate(start[2].toFloat(), end[2].toFloat(), proportion)
        )
        return Color.argb(255, result[0], result[1], result[2])
    }

    private fun interpolate(a: Float, b: Float, proportion: Float): Int {
        // Weights a by proportion and b by the remainder, then rounds half up to an integer
        // channel value.
        return Math.round(a * proportion + b * (1 - proportion))
    }

}
