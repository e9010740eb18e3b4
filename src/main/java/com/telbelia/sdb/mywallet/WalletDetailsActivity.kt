/*
 * Shows a wallet detail screen as a ViewPager2 of three WalletDetailsFragment pages linked to a
 * TabLayout. The "type" extra sent by the launching screen sets the header text and the background
 * image's selected state, and it is passed to every page along with that page's position. Tab
 * labels come from the title array, run through MyApplication.converText.
 */
package com.telbelia.sdb.mywallet

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.cj.base.mananger.MyApplication
import com.cj.common.activitys.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivityWalletDetailsBinding

class WalletDetailsActivity : BaseActivity() {
    private lateinit var mBinding : ActivityWalletDetailsBinding
    private var tabLayoutMediator: TabLayoutMediator? = null
    private val colors = intArrayOf(
        Color.parseColor("#FF841C"),
        Color.parseColor("#FCB676"),
        Color.parseColor("#FDFDFE"))
    /**
     * Tab labels, one per page. Its size sets the adapter's page count and the mediator reads
     * entries by position, so the pages and the labels stay aligned.
     */
    @JvmField
    val title: Array<String> = arrayOf(MyApplication.converText("全部"), MyApplication.converText("收入"),MyApplication.converText("支出"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置状态栏的透明
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_details)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.tvTitle)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.ivBack)
        // Null or any value other than "0" falls into the else branch. For example,
        // WalletHeadCashFragment passes "0" and gets the first branch.
        val type = intent.getStringExtra("type")

        if(TextUtils.equals(type,"0")){
            mBinding.tvTitle.setText("现金明细")
            // The two branches differ only in the title text and this selected flag; both build
            // the same kind of adapter.
            mBinding.detailBgImg.isSelected = false
            mBinding.vp2.adapter = object :FragmentStateAdapter(this){
                override fun getItemCount(): Int {
                    return title.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Each page gets its position (0 to 2, matching title) and the same type
                    // string.
                    return WalletDetailsFragment.create(position,type)
                }
            }
        }else{
            mBinding.tvTitle.setText("礼金明细")
            mBinding.detailBgImg.isSelected = true
            mBinding.vp2.adapter = object :FragmentStateAdapter(this){
                override fun getItemCount(): Int {
                    return title.size
                }

                override fun createFragment(position: Int): Fragment {
                    return WalletDetailsFragment.create(position,type)
                }
            }
        }

        //设置tabMode=fixed
        mBinding.detailTab.tabMode = TabLayout.MODE_FIXED
        for (t in title) {
            mBinding. detailTab.addTab(mBinding. detailTab.newTab().setText(t)) //为indicator创建tab
        }

        mBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        //关联ViewPager2的方式
        tabLayoutMediator = TabLayoutMediator(
            mBinding.detailTab,
            mBinding.vp2
        ) { tab, position -> tab.text = title[position] }
        // attach rebuilds the tabs from the adapter's page count, labelling each one from title by
        // position. It also keeps the selected tab and the current page in step in both
        // directions.
        tabLayoutMediator!!.attach()
    }
}
