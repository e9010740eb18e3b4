/*
 * Hosts the wallet screen: two ViewPager2 pagers (a header pager and a content pager) are scrolled
 * together, and one network load of the wallet data fills the pages of both. The first successful
 * load creates both adapters, sized to one or two pages by the withdrawal flag; later loads only
 * push fresh data into the existing fragments. A login code from the event bus is exchanged for a
 * token over the network, and the result comes back through a Handler that forwards it to the
 * content cash fragment at index 1. The rules button fetches the rules page address and title from
 * the server and opens them in a separate activity.
 */
package com.telbelia.sdb.mywallet

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.MarginPageTransformer
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.base.pagestate.ProgressBarCallback
import com.cj.base.pagestate.TimeoutCallback
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.bean.MineWalletBean
import com.cj.common.bean.RuleTitleBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.utils.AntiShakeUtils
import com.example.lib_network.CommonRetrofitManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.telbelia.rope.net.RopeService
import com.telbelia.rope.twentyoneday.views.TwentyOneRuleActivity
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivityWalletNewBinding
import com.telbelia.sdb.mywallet.fragment.WalletContentCashFragment
import com.telbelia.sdb.mywallet.fragment.WalletContentGiftMoneyFragment
import com.telbelia.sdb.mywallet.fragment.WalletHeadCashFragment
import com.telbelia.sdb.mywallet.fragment.WalletHeadGiftMoneyFragment
import com.telbelia.sdb.mywallet.utils.ViewPagerBinder
import com.telbelia.lib_login.wxapi.NetworkUtil

class WalletActivity : BaseActivity() {


    /**
     * Assigned in onCreate by setContentView, so every other method must run after that point.
     */
    private lateinit var mBinding: ActivityWalletNewBinding

    companion object {
        const val tag = "钱包"

        //刷新钱包
        var isRefresh = false
    }



    private lateinit var contentAdapter: WalletActivity.ContentAdapter

    private lateinit var headAdapter: WalletActivity.HeadAdapter

    private var loadService: LoadService<*>? = null
    private var walletBean: MineWalletBean? = null
    /**
     * Goes true on the first successful load, so the adapters are created only once; reloads reuse
     * the same fragments and only refresh their data.
     */
    private var isSecondLoad: Boolean = false

    /**
     * Receives the result of the token request sent from the event bus observer. walletBean is set
     * only after both adapters exist, so the null check also keeps contentAdapter from being read
     * before it is initialized. The withdrawal check comes before index 1 is read because a
     * one-page adapter has no cash fragment. Returning false lets Handler fall through to its own
     * handleMessage.
     */
    private val mHandler = Handler(Handler.Callback { msg ->
        LogUtils.showCoutomMessage(tag, "收到了")
        if (null == walletBean)
            return@Callback false
        if (!walletBean!!.isNeedWithdrawal)
            return@Callback false

        val fragment = contentAdapter.fragments[1]
        if (fragment is WalletContentCashFragment) {
            fragment.dealHandler(msg.target, msg)
        }
        false
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // The layout must be inflated before initLoadSir, because LoadSir registers on clLayout
        // inside it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_new)
        // Keeps one page on each side alive, so the fragments at indexes 0 and 1 both stay created
        // while the user is on either page.
        mBinding.contentVp2.offscreenPageLimit=1
        mBinding.headVp2.offscreenPageLimit=1

        initLoadSir()
        initView()



        // Runs after initLoadSir so the progress state can cover the layout while the request is
        // in flight.
        initMyWallet()


        // Index 0 of ViewPager2 is its internal RecyclerView. Padding it by 30dp on both sides
        // with clipToPadding off lets the neighbouring header cards peek in at the edges, and the
        // 12dp margin transformer spaces them apart.
        mBinding.headVp2.apply {
            setPageTransformer(MarginPageTransformer(ConvertUtils.dp2px(12f)))
            (getChildAt(0) as? RecyclerView)?.apply {
                val padding = ConvertUtils.dp2px(30f)
                setPadding(padding, 0, padding, 0)
                clipToPadding = false
            }

        }


        // Binding is set up in both directions, so scrolling either pager moves the other.
        ViewPagerBinder(mBinding.headVp2, mBinding.contentVp2).bind()
        ViewPagerBinder(mBinding.contentVp2, mBinding.headVp2).bind()

        // Each string posted on this key is an authorization code. It is placed into the token
        // request URL, and the reply goes to mHandler. The observer is tied to this activity's
        // lifecycle.
        LiveEventBus
            .get("account_wallet", String::class.java)
            .observe(this, { s ->
                val url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" +
                        s + "&grant_type=authorization_code"
                NetworkUtil.sendWxAPI(mHandler, url, 1)
            })
    }

    private fun initView() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.tvTitle.text = "我的钱包"
        mBinding.tvMoneyDetail.text = "规则"
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.tvTitle)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.tvMoneyDetail)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.ivBack)

        // AntiShakeUtils drops rapid repeated taps, so one burst of taps fetches the rules only
        // once.
        mBinding.tvMoneyDetail.setOnClickListener {
            if (!AntiShakeUtils.isInvalidClick(it))
                getRules()
        }


    }

    private fun initLoadSir() {
        loadService = LoadSir.getDefault().register(mBinding.clLayout)
    }

    /**
     * Shows the progress state, then asks for the wallet data. Any code other than 0, or a failed
     * request, switches to the timeout state and shows a toast of the message.
     */
    fun initMyWallet() {
        loadService?.showCallback(ProgressBarCallback::class.java)
        CommonRetrofitManager.getInstance().createRetrofitService(
            AppNetService::class.java
        ).myWallet
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object :
                CommonNetCallback<BaseData<MineWalletBean>> {
                override fun onSuccessed(data: BaseData<MineWalletBean>?) {
                    // The safe call makes a null response fall into the error branch; after this
                    // check, data is smart-cast to non-null.
                    if (data?.code == 0) {
                        loadService?.showSuccess()

                        if (!isSecondLoad) {
                            isSecondLoad = true
                            headAdapter = HeadAdapter(
                                this@WalletActivity,
                                data.data.isNeedWithdrawal
                            )
                            mBinding.headVp2.adapter = headAdapter
                            contentAdapter = ContentAdapter(
                                this@WalletActivity,
                                data.data.isNeedWithdrawal
                            )
                            mBinding.contentVp2.adapter = contentAdapter

                        }
                        // The cash fragments exist only at index 1 of two-page adapters, so they
                        // are updated only when withdrawal is needed.
                        if (data.data.isNeedWithdrawal) {
                            if (contentAdapter.fragments[1] is WalletContentCashFragment) {
                                val fragment =
                                    contentAdapter.fragments[1] as WalletContentCashFragment
                                fragment.obtainDataFromActivity(data)
                            }
                            if (headAdapter.fragments[1] is WalletHeadCashFragment) {
                                val fragment = headAdapter.fragments[1] as WalletHeadCashFragment
                                fragment.setData(data.data)
                            }
                        }

                        if (headAdapter.fragments[0] is WalletHeadGiftMoneyFragment) {
                            val fragment = headAdapter.fragments[0] as WalletHeadGiftMoneyFragment
                            fragment.setData(data.data)
                        }
                        if (contentAdapter.fragments[0] is WalletContentGiftMoneyFragment) {
                            val fragment =
                                contentAdapter.fragments[0] as WalletContentGiftMoneyFragment
                            fragment.setData(data.data)
                        }

                        // Stored last, after the adapters exist, because mHandler treats a
                        // non-null walletBean as proof that they are ready.
                        walletBean = data.data
                    } else {
                        loadService?.showCallback(TimeoutCallback::class.java)
                        showToast(data?.message)
                    }
                }

                override fun onFailed(msg: String?) {
                    showToast(msg)
                    loadService?.showCallback(TimeoutCallback::class.java)
                }
            })))
    }

    //钱包固定规则页面
    private fun getRulesFixed(){
        val intent =
            Intent(activity, TwentyOneRuleActivity::class.java)
        intent.putExtra(
            "url",
            "https://oss.wallet-rules.example/walletRule.html?top=80&bottom=100"
        )
        intent.putExtra("title", "钱包规则")
        startActivity(intent)
    }

    //钱包规则
    fun getRules() {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(RopeService::class.java)
            .getMatchRules("WALLET", "")
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver(object :
                        CommonNetCallback<BaseData<RuleTitleBean>> {
                        override fun onSuccessed(t: BaseData<RuleTitleBean>) {
                            if (  t.code == 0) {
                                val intent =
                                    Intent(activity, TwentyOneRuleActivity::class.java)
                                intent.putExtra("url", t.data.url)
                                intent.putExtra("title", t.data.title)
                                startActivity(intent)
                            } else {
                                TelbeLiaToast2.show(t.message)
                            }
                        }

                        override fun onFailed(msg: String) {
                                showToast(msg)
                        }
                    }))
            )
    }


    /**
     * Serves a fixed list of header fragments: gift money at index 0, then cash at index 1 only
     * when isShowTwoPage is true. For example, false gives an item count of 1.
     */
    class HeadAdapter(fragmentActivity: FragmentActivity, private val isShowTwoPage: Boolean) :
        FragmentStateAdapter(fragmentActivity) {
        val fragments = mutableListOf<Fragment>()

        init {
            // After the activity is recreated, the FragmentManager already holds restored
            // fragments. Reusing them keeps the list pointing at the instances that are actually
            // attached, so setData calls reach the visible pages.
            val restored = fragmentActivity.supportFragmentManager.fragments
            if (isShowTwoPage) {
                fragments.add(restored.filterIsInstance<WalletHeadGiftMoneyFragment>().firstOrNull() ?: WalletHeadGiftMoneyFragment())
                fragments.add(restored.filterIsInstance<WalletHeadCashFragment>().firstOrNull() ?: WalletHeadCashFragment())
            } else {
                fragments.add(restored.filterIsInstance<WalletHeadGiftMoneyFragment>().firstOrNull() ?: WalletHeadGiftMoneyFragment())
            }
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        /**
         * Returns the item at that index in the list, so the page order is the list order.
         */
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }


    /**
     * Matches HeadAdapter page for page: gift money at index 0, cash at index 1 only for two
     * pages. The activity depends on this layout when it reads fragments[0] and fragments[1].
     */
    class ContentAdapter(fragmentActivity: FragmentActivity, private val isShowTwoPage: Boolean) :
        FragmentStateAdapter(fragmentActivity) {
        val fragments = mutableListOf<Fragment>()

        init {
            // Restored fragments are reused here for the same reason as in HeadAdapter, so after
            // recreation the data reaches the attached instances.
            val restored = fragmentActivity.supportFragmentManager.fragments
            if (isShowTwoPage) {
                fragments.add(restored.filterIsInstance<WalletContentGiftMoneyFragment>().firstOrNull() ?: WalletContentGiftMoneyFragment())
                fragments.add(restored.filterIsInstance<WalletContentCashFragment>().firstOrNull() ?: WalletContentCashFragment())
            } else {
                fragments.add(restored.filterIsInstance<WalletContentGiftMoneyFragment>().firstOrNull() ?: WalletContentGiftMoneyFragment())
            }
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

}
