/*
 * Hosts a two-page ViewPager2 under a radio-button tab bar, with a back button and a shop link in
 * the header. Checking a radio moves the pager, and selecting a page checks the matching radio, so
 * the two stay in step whichever the user touches. An optional "bundle" extra chooses the starting
 * page. The shop link logs an event and launches a mini program through the WeChat SDK.
 */
package com.telbelia.sdb.integral.views

import android.os.Bundle
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.StringUtils
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.utils.ScreenTranslateUtils
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.telbelia.sdb.R
import com.telbelia.sdb.integral.adapter.IntegralMainFragmentAdapter
import java.util.Locale

class IntegralNewActivity : BaseActivity() {
    private var fragmentAdapter: IntegralMainFragmentAdapter? = null
    private var index = 0
    /**
     * Each view is looked up once, on first use and without locking. It must therefore first be
     * read on the main thread, after setContentView, or the lookup result is cached wrong.
     */
    private val vp2 by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ViewPager2>(R.id.integralVp2)
    }
    private val shopTv by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.shop);
    }
    private val back by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ImageView>(R.id.back)
    }
    private val projectItem by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<RadioGroup>(R.id.project_item)
    }

    private val itemDiscount by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<RadioButton>(R.id.component_id)
    }
    private val itemGoods by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<RadioButton>(R.id.trend_id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.integral_layout)
        shopTv.text = "商城"
        shopTv.compoundDrawablePadding = ScreenTranslateUtils.dp2px(activity, 5f)
        val drawable = ContextCompat.getDrawable(activity, R.drawable.shop)
        // setCompoundDrawables draws nothing without bounds. Setting them to the intrinsic size
        // shows the icon at its natural dimensions before the text.
        drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        shopTv.setCompoundDrawables(drawable, null, null, null)
        itemDiscount.text = "我的好礼"
        itemGoods.text = "兑换好礼"
        shopTv.setOnClickListener {
            CommonBuryPointUtil.buryPointData("shopping_mall_click","points_rewards","my_growth_level")
            gotoShop(null)
        }
        back.setOnClickListener {
            finish()
        }

        fragmentAdapter = IntegralMainFragmentAdapter(activity as FragmentActivity)
        vp2.adapter = fragmentAdapter
        // The discount radio maps to page 0 and the goods radio to page 1, and each logs its
        // analytics event before switching. Other ids are ignored.
        projectItem.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == itemDiscount.id) {
                CommonBuryPointUtil.buryPointData("my_gifts_click","points_rewards","my_growth_level")
                vp2.currentItem = 0
            } else if (checkedId == itemGoods.id) {
                CommonBuryPointUtil.buryPointData("points_exchange_gifts_click","points_rewards","my_growth_level")
                vp2.currentItem = 1
            }
        }

        vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Checking the radio here can re-enter the checked-change listener, which then
                // targets the page that is already selected. Positions other than 0 and 1 leave
                // the radios unchanged.
                when (position) {
                    0 -> {
                        projectItem.check(itemDiscount.id)
                    }
                    1 -> {
                        projectItem.check(itemGoods.id)
                    }
                }
            }
        })

        // A missing bundle leaves the pager on page 0, and a missing "index" key reads as 0. Index
        // 0 and 1 select that page, index 2 selects page 1, and any other value changes nothing.
        val intent = intent.getBundleExtra("bundle")
        intent?.let {
            index = it.getInt("index")
            if (index == 0) {
                vp2.currentItem = 0
            } else if (index == 1) {
                vp2.currentItem = 1
            }else if (index == 2) {
                vp2.currentItem = 1
                // Besides showing page 1, index 2 posts a "changeGoodsItem" event carrying that
                // same string, delivered after a 500 ms delay.
                LiveEventBus.get("changeGoodsItem", String::class.java).postDelay("changeGoodsItem", 500)
            }
        }
    }

    /**
     * Builds a launch request for the mini program. With a non-empty code, the request opens the
     * coupon detail path with the code as couponId. With null or an empty code, no path is set, so
     * the mini program opens its default page.
     */
    private fun gotoShop(code:String?) {
        CommonBuryPointUtil.buryPointData("my_points_go_to_store", "integral", "mine_android");
        // A new API instance is created on every call, using the app id given here.
        val api: IWXAPI = WXAPIFactory.createWXAPI(activity, "WX_APP_ID_PLACEHOLDER")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER"
        if (!StringUtils.isEmpty(code)){
            req.path = String.format(Locale.getDefault(), "__plugin__/PLUGIN_APP_ID_PLACEHOLDER/pages/couponDetail/couponDetail.html?couponId=%s", code)
        }
        // 0: release version of the mini program
        req.miniprogramType = 0
        api.sendReq(req)
    }

}
