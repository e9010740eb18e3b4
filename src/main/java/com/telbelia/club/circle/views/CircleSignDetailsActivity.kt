/*
 * Shows an activity's sign-in details as two swipeable pages in a ViewPager2, labelled by a
 * TabLayout. The pager's adapter is given the "activityId" intent extra. TabLayoutMediator takes
 * each tab's title from the tabs array by page position.
 */
package com.telbelia.club.circle.views

import android.graphics.Color
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.BarUtils
import com.cj.common.activitys.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telbelia.club.R
import com.telbelia.club.circle.adapter.CircleSignDetailsAdapter
import com.telbelia.club.databinding.ActivityCircleSignDetailsBinding

class CircleSignDetailsActivity : BaseActivity() {

    /**
     * Index 0 labels the first pager page and index 1 the second, so this order must match the
     * order of the adapter's pages.
     */
    private val tabs = arrayOf("今日", "累计")

    private lateinit var binding: ActivityCircleSignDetailsBinding
    private lateinit var adapter: CircleSignDetailsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_circle_sign_details
        )
        binding.settingTitle.text = "签到详情"
        val activityId = intent.getStringExtra("activityId")
        // Going through the back-press dispatcher lets any registered back callbacks run before
        // the activity closes.
        binding.back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        BarUtils.setStatusBarColor(this, Color.WHITE);
        adapter = CircleSignDetailsAdapter(this,activityId.toString())
        binding.vp2.adapter = adapter


        // attach is called after the pager's adapter is set, because the mediator reads that
        // adapter when it attaches.
        TabLayoutMediator(
            binding.tab,
            binding.vp2
        ) { tab: TabLayout.Tab, position: Int ->
            tab.setText(
                tabs[position]
            )
        }.attach()
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                adapter.createFragment(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

}
