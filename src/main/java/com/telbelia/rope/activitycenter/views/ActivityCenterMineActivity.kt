/*
 * Sets up the "my activities" screen as a two-page ViewPager2 linked to a TabLayout, with a title
 * bar whose back button acts like system back and a white status bar. The adapter must be assigned
 * before the TabLayoutMediator is attached, because the mediator builds one tab per adapter page
 * and labels each tab from the tabs array by its position.
 */
package com.telbelia.rope.activitycenter.views

import android.graphics.Color
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.BarUtils
import com.cj.common.activitys.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telbelia.rope.R
import com.telbelia.rope.adapter.activitycenter.MineViewPagerAdapter
import com.telbelia.rope.databinding.ActivityActivityCenterMineBinding

/**
 * 活动中心-我的(进行中，已结束 viewpager)
 */
class ActivityCenterMineActivity : BaseActivity() {
    private lateinit var binding: ActivityActivityCenterMineBinding
    private lateinit var adapter: MineViewPagerAdapter
    /**
     * Indexed by page position in the mediator callback, so entry 0 labels the first page and
     * entry 1 labels the second.
     */
    private val tabs = arrayOf("进行中", "已结束")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_activity_center_mine
        )
        binding.activityTitle.settingTitle.text = "我的活动"
        binding.activityTitle.back.setOnClickListener { onBackPressed() }

        BarUtils.setStatusBarColor(this, Color.WHITE)
        //亮色
        adapter = MineViewPagerAdapter(this)
        // This must come before attach(), because attaching a TabLayoutMediator to a ViewPager2
        // with no adapter throws an IllegalStateException.
        binding.vp2.adapter = adapter
        TabLayoutMediator(binding.tab, binding.vp2) { tab, position ->
            tab.text = tabs[position]
        }.attach()

        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                adapter.createFragment(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }
}
