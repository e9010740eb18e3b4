/*
 * Shows one circle's detail screen. The screen has a header filled from the view model's
 * CircleDataBean, a bulletin banner, four tabbed pages in a ViewPager2, and a pooled OneWebView
 * whose scripts it calls. getViewModel reads clubId and the role code isCreated from the "detail"
 * bundle. onViewCreated wires the toolbar, tabs and buttons, and onNetworkResponded redraws the
 * header each time data arrives. isCreated is the shared state: "0" lets the more button open
 * settings, "1" offers quitting, and "2" shows the join button; each change to it is copied to the
 * fragment adapter and the bundle before a silent refresh. Join and quit go straight to
 * ClubApiService, and the methods marked @JavascriptInterface hand their work to the UI thread.
 */
package com.telbelia.club.circle.views

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseBean
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.circle.CircleDataBean
import com.cj.common.bean.circle.ClubBulletinList
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.tablayout.listener.OnTabSelectListener
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.HtmlUtils
import com.cj.common.utils.ScreenTranslateUtils
import com.cj.common.utils.TelbeliaToast
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.views.OneWebView
import com.cj.common.views.WebViewManager
import com.example.lib_dialog.util.DialogSettings
import com.example.lib_dialog.util.TextInfo
import com.example.lib_dialog.v3.BottomMenu
import com.example.lib_network.CommonRetrofitManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.club.R
import com.telbelia.club.apiService.ClubApiService
import com.telbelia.club.beans.clublist.ClubRecordBean
import com.telbelia.club.circle.OnRefreshListener
import com.telbelia.club.circle.adapter.CircleFragmentAdapter
import com.telbelia.club.circle.adapter.ClubBulletinAdapter
import com.telbelia.club.circle.listener.AppBarStateChangeListener
import com.telbelia.club.circle.viewmodels.CircleDetailsViewModel
import com.telbelia.club.databinding.ActivityCircleDetailBinding
import com.telbelia.club.views.detail.ClubDetailActivity
import com.zhpan.bannerview.utils.BannerUtils

import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * The base class supplies viewDataBinding, viewModel and loadService used throughout; the fields
 * below carry state between its callbacks.
 */
class CircleDetailsActivity : BaseMvvmActivity<ActivityCircleDetailBinding, CircleDetailsViewModel, CircleDataBean>() {
    /**
     * The "detail" bundle from the launching intent; the same object is forwarded to
     * ClubDetailActivity, so isCreated is written back into it whenever the role changes.
     */
    private var bundle: Bundle? = null
    /**
     * Titles for the four pages, in the order the tab layout binds them to vp2; index 1 is the
     * page whose fragment is looked up as CircleActivityFragment.
     */
    private val tabList: Array<String> = arrayOf("动态", "活动", "日榜", "总榜")
    private lateinit var mFragmentAdapter: CircleFragmentAdapter
    /**
     * Last tab index picked in onTabSelect; joinClub reads it to decide whether the page-1
     * fragment must be updated directly.
     */
    private var currentPosition = 0
    /**
     * Filled in getViewModel, then used as the whole request body for join and quit, appended to
     * the add-content address, and handed to the adapter and the member screen.
     */
    private var clubId: String = ""
    private var clubRecordBean: ClubRecordBean? = null
    /**
     * Compared only as strings; the visibility switches treat any value other than "2" as joined.
     */
    private var isCreated: String = "2" // 0群主,1群成员,2无状态

    /**
     * Assigned in initWebView from onViewCreated; deleteDialog and finish run scripts on it, so
     * they rely on that call having happened.
     */
    lateinit var webView: OneWebView
    private var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Keeps the setback script in finish from running more than once per activity.
     */
    private var isRepeatFinish = false;

    private lateinit var onRefresh: OnRefreshListener;

    fun setOnRefresh(onRefreshListener: OnRefreshListener) {
        onRefresh = onRefreshListener
    }

    private fun getTabView(currentPosition: Int): View {
        val v = LayoutInflater.from(this).inflate(R.layout.tab_item, null)
        val tv: TextView = v.findViewById(R.id.tab_item_textview)
        if (currentPosition == 0) {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            tv.setTextSize(18f)
            tv.setTextColor(ColorUtils.getColor(com.telbelia.club.R.color.black_333333))
        }
        tv.text = tabList[currentPosition]
        return v
    }

    private fun initWebView() {
        // prepare runs before obtain; the !! makes a missing manager instance or a null view fail
        // here with NullPointerException rather than at a later script call.
        WebViewManager.getInstance()?.prepare(this);

        webView = WebViewManager.getInstance()?.obtain(this)!!;
    }

    @JavascriptInterface
    fun delete(result: String) {
        LogUtils.dTag("dynamic_log", "delete=${result}")
        runOnUiThread(Runnable {
            deleteDialog()
        })


    }

    @JavascriptInterface
    fun goDetail(result: String) {
        LogUtils.dTag("dynamic_log", "goDetail=${result}")
        // result is used as the address of the page to open, on the UI thread.
        runOnUiThread {
            HtmlUtils.jumpToHtmlActivityByUrl(result)
        }

    }

    /**
     * Two steps: the menu's single item opens a centred confirm dialog, and only that dialog's
     * right button asks the page to run isdel(); cancelling at either step leaves the page as it
     * was.
     */
    private fun deleteDialog() {
        val menu: BottomMenu = BottomMenu.build(this)
            .setStyle(DialogSettings.STYLE.STYLE_IOS)
            .setCancelButtonText(converText("取消"))
            .setCancelButtonTextInfo(TextInfo().setFontColor(Color.parseColor("#3D7EDC")))
            .setMenuTextList(arrayOf(converText("删除")))
            .setOnMenuItemClickListener { dialog, text ->
                val factory = DialogCenterFactory(this@CircleDetailsActivity)
                factory.showSyncDataDialog(
                    "取消",
                    "确认",
                    "确认删除该动态",
                    null,
                    object : RightClickListener {
                        override fun click() {
                            // The script's return value is ignored.
                            webView.evaluateJavascript("javascript:isdel()") { };
                        }
                    })
            }
            .setMenuTextInfo(TextInfo().setFontColor(Color.parseColor("#BA0020")))
        menu.show()
    }

    @JavascriptInterface
    fun goperhome(userId: String) {
        // userId comes from page script as text and is turned into a number in startToPerson.
        LogUtils.dTag("dynamic_log", "goperhome=${userId}")
        runOnUiThread {
            startToPerson(userId)
        }

    }

    private fun startToPerson(userId: String) {
        // Calls the startToPerson action of the componentAPP component through CC with the id as
        // an unnamed parameter; toLong throws NumberFormatException if userId is not a plain
        // decimal number.
        CC.obtainBuilder("componentAPP")
            .setActionName("startToPerson")
            .setParamWithNoKey(userId.toLong())
            .build()
            .call()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_circle_detail
    }

    /**
     * Sets the member role "1", keeps adapter and bundle in step, then reloads without a loading
     * view; the following onNetworkResponded shows ivMore and ivAdd and hides the join button.
     */
    fun refreshData() {
        isCreated = "1"
        mFragmentAdapter.isCreated = isCreated
        bundle?.putString("isCreated", isCreated)
        viewModel.refreshNotLoading()
    }


    override fun getViewModel(): CircleDetailsViewModel {
        // Runs before the view model exists, so clubId and isCreated are read here, defaulting to
        // empty and "2" when the keys are absent.
        bundle = intent.getBundleExtra("detail")
        LogUtils.dTag("circle_log", "clubRecordBean=${clubRecordBean}")
        clubId = bundle?.getString("clubId", "").toString()
        isCreated = bundle?.getString("isCreated", "2").toString()
        // A custom factory is needed because CircleDetailsViewModel takes clubId in its
        // constructor; ViewModelProvider calls create only when no instance is already stored for
        // this activity.
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return modelClass.cast(CircleDetailsViewModel(clubId))
            }
        }).get(CircleDetailsViewModel::class.java)
    }


    /**
     * clAll is the area the load-state view covers; showSuccess in onNetworkResponded reveals it.
     */
    override fun getLoadSirView(): View {
        return viewDataBinding.clAll
    }

    override fun onNetworkResponded(dataList: CircleDataBean?, isDataUpdated: Boolean) {
        // Visibility is reset from isCreated on every response, so a role change followed by
        // refreshNotLoading shows up even when dataList is null.
        if (isCreated == "2") {
            viewDataBinding.ivMore.visibility = View.INVISIBLE
            viewDataBinding.tvCircleJoin.visibility = View.VISIBLE
            viewDataBinding.ivAdd.visibility = View.GONE
        } else {
            viewDataBinding.ivMore.visibility = View.VISIBLE
            viewDataBinding.tvCircleJoin.visibility = View.INVISIBLE
            viewDataBinding.ivAdd.visibility = View.VISIBLE
        }
        // Header fields are set only when data is present; loadService.showSuccess below runs
        // either way.
        dataList?.apply {
            viewDataBinding.tvTitle.text = this.name
            viewDataBinding.tvCircleName.text = this.name
            viewDataBinding.tvCircleType.text = this.genre
            Glide.with(this@CircleDetailsActivity)
                .load(this.img)
                .circleCrop()
                .into(viewDataBinding.ivCircleHead)
            viewDataBinding.tvContent.text = memo
            viewDataBinding.tvLevel.text = String.format(Locale.getDefault(), "Lv.%d", this.level)
            // The listener is replaced on each response, so it always captures the latest
            // addContentUrl.
            viewDataBinding.ivAdd.setOnClickListener {
                CommonBuryPointUtil.buryPointData("post_dynamic", "dynamic", "circle_details_click")
                // getUrl adds this circle's id, e.g. with clubId 42, "page?type=1" becomes
                // "page?type=1&id=42" and "page" becomes "page?id=42".
                var addContentUrl = this.addContentUrl
                HtmlUtils.jumpToHtmlActivityByUrl(getUrl(addContentUrl))
            }
            // levelValue is the bar's maximum and totalActiveValue its progress, e.g. 120 of 500
            // fills about a quarter and the label reads "120/500".
            viewDataBinding.proLevel.max = levelValue
            viewDataBinding.proLevel.progress = totalActiveValue
            viewDataBinding.tvProLevel.text =
                String.format(Locale.getDefault(), "%d/%d", totalActiveValue, levelValue)
            viewDataBinding.tvMember.text = "$membersNum"
            // An empty or null bulletin list gets one placeholder bean typed "NONE", so the banner
            // is never created with zero pages.
            if (clubBulletinList == null) clubBulletinList = ArrayList()
            if (clubBulletinList.isEmpty()) {
                var bean: ClubBulletinList = ClubBulletinList();
                bean.type = "NONE"
                clubBulletinList.add(bean)
            }
            // The banner is rebuilt with create on each response and tied to this lifecycle; sizes
            // go through dp2px, such as the 4dp slider gap and the last two indicator margins of
            // 36dp and 15dp.
            viewDataBinding.bannerView
                .setPageStyle(
                    2
                )
                .setRevealWidth(
                    BannerUtils.dp2px(
                        0f
                    )
                )
                .registerLifecycleObserver(

                    lifecycle
                )
                .setPageMargin(
                    BannerUtils.dp2px(
                        0f
                    )
                )
                .setAdapter(
                    ClubBulletinAdapter()
                )
                .setIndicatorGravity(
                    4
                )
                .setIndicatorSliderGap(ScreenTranslateUtils.dp2px(this@CircleDetailsActivity, 4f))
                .setIndicatorMargin(
                    0,
                    0,
                    ScreenTranslateUtils.dp2px(
                        this@CircleDetailsActivity,
                        36f
                    ),
                    ScreenTranslateUtils.dp2px(
                        this@CircleDetailsActivity,
                        15f
                    ),
                )
                .setIndicatorStyle(
                    4
                )
                .setIndicatorSlideMode(
                    4
                ) //选中普通的颜色
                .setIndicatorSliderColor(
                    ContextCompat.getColor(
                        this@CircleDetailsActivity,
                        R.color.red_38f53c59
                    ),  //选中选中的颜色
                    ContextCompat.getColor(this@CircleDetailsActivity, R.color.red_f53c59)
                )
                .setIndicatorSliderWidth(
                    10,
                    ScreenTranslateUtils.dp2px(this@CircleDetailsActivity, 10f)
                ) // 可以支持左右滑动
                .setUserInputEnabled(true)
                .setOrientation(
                    0
                ).create(clubBulletinList)
        }
        // Called after the data block, so the content is revealed even when dataList is null.
        loadService.showSuccess()
    }

    /**
     * Sets up the screen once, after getViewModel has filled clubId and isCreated;
     * mFragmentAdapter is created here, and refreshData and joinClub write to it later.
     */
    override fun onViewCreated() {
        //设置状态栏颜色透明
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // 设置layoutToolbar的margins属性
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.toolbar)
        // Both the toolbar and the header image are pushed down by the status bar height, since
        // the bar itself is made transparent.
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.ivCircleHead)
        initWebView();

        // Same role switch as onNetworkResponded, applied before any data arrives; ivAdd is left
        // to the response and to the tab listener.
        if (isCreated == "2") {
            viewDataBinding.ivMore.visibility = View.INVISIBLE
            viewDataBinding.tvCircleJoin.visibility = View.VISIBLE
        } else {
            viewDataBinding.ivMore.visibility = View.VISIBLE
            viewDataBinding.tvCircleJoin.visibility = View.INVISIBLE
        }
        viewDataBinding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Collapsed shows a black title and black icons; expanded and any in-between state hide
        // the title and tint both icons white.
        viewDataBinding.appbarlayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State?) {
                when (state) {
                    State.COLLAPSED -> {

                        viewDataBinding.tvTitle.setTextColor(
                            ContextCompat.getColor(
                                this@CircleDetailsActivity,
                                R.color.black
                            )
                        )
                        viewDataBinding.ivBack.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@CircleDetailsActivity,
                                R.color.black
                            )
                        )
                        viewDataBinding.ivMore.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@CircleDetailsActivity,
                                R.color.black
                            )
                        )
                    }

                    State.EXPANDED -> {
                        viewDataBinding.tvTitle.setTextColor(
                            ContextCompat.getColor(
                                this@CircleDetailsActivity,
                                R.color.transparent
                            )
                        )
                        viewDataBinding.ivBack.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@CircleDetailsActivity,
                                R.color.white
                            )
                        )
                        viewDataBinding.ivMore.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@CircleDetailsActivity,
                                R.color.white
                            )
                        )
                    }

                    else -> {
                        // 中间状态
                        viewDataBinding.tvTitle.setTextColor(
                            ContextCompat.getColor(
                                this@CircleDetailsActivity,
                                R.color.transparent
                            )
                        )

                        viewDataBinding.ivBack.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@CircleDetailsActivity,
                                R.color.white
                            )
                        )
                        viewDataBinding.ivMore.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@CircleDetailsActivity,
                                R.color.white
                            )
                        )

                    }
                }
            }
        })
        // 解散
        var dissolveCircle = LiveEventBus.get("dissolveCircle", String::class.java)
        // Any "dissolveCircle" event closes the screen, which also runs the setback script through
        // finish.
        dissolveCircle.observe(this) {
            finish()
        }
        // 修改权限
        var moveCircle = LiveEventBus.get("moveCircle", String::class.java)
        // A "moveCircle" event sets the non-member role "2" everywhere and refreshes, which brings
        // back the join button and hides ivMore and ivAdd.
        moveCircle.observe(this) {
            isCreated = "2"
            mFragmentAdapter.isCreated = isCreated
            bundle?.putString("isCreated", isCreated)
            viewModel.refreshNotLoading()
        }
        // The adapter gets the role at creation; later changes reach it through its isCreated
        // field.
        mFragmentAdapter = CircleFragmentAdapter(this, clubId, isCreated)
        viewDataBinding.vp2.adapter = mFragmentAdapter

        // Binds the tab strip to vp2 using the four titles in tabList.
        viewDataBinding.tabLayout.setViewPager(
            viewDataBinding.vp2,
            tabList
        )
        viewDataBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                currentPosition = position
                // The page change is posted, so vp2 switches after this callback returns.
                viewDataBinding.vp2.post { viewDataBinding.vp2.currentItem = position }
                if (position == 1) {

                    CommonBuryPointUtil.buryPointData(
                        "circle_activity",
                        "activity",
                        "circle_details_click"
                    )
                    // The shown page is found by the "f" + position tag FragmentStateAdapter gives
                    // it; a page not yet made gets isCreated from the adapter.
                    var fragment =
                        supportFragmentManager.findFragmentByTag("f$position") as? CircleActivityFragment
                    fragment?.isCreated = isCreated
                }
                // Only tab 0 keeps the add button visible when tabs are switched.
                if (position == 0) {
                    viewDataBinding.ivAdd.visibility = View.VISIBLE
                } else {
                    viewDataBinding.ivAdd.visibility = View.GONE
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // Opens CircleMemberActivity with the id and current role as plain string extras.
        viewDataBinding.clLevel.setOnClickListener {
            CommonBuryPointUtil.buryPointData("circle_level", "level", "circle_details_click")

            val intent = Intent(
                this@CircleDetailsActivity,
                CircleMemberActivity::class.java
            )
            intent.putExtra("clubId", clubId)
            intent.putExtra("isCreated", isCreated)
            ActivityUtils.startActivity(intent)
        }
        // The whole "detail" bundle is forwarded with circleType "person"; the role inside it
        // stays current because every isCreated change is written back to it.
        viewDataBinding.clMember.setOnClickListener {
            CommonBuryPointUtil.buryPointData("circle_member", "member", "circle_details_click")
            val intent = Intent(
                this@CircleDetailsActivity,
                ClubDetailActivity::class.java
            )
            intent.putExtra("detail", bundle)
            intent.putExtra("circleType", "person")
            ActivityUtils.startActivity(intent)
        }
        // Turns off long-press on the tab strip and clears its tooltip text.
        hideToolTipText();
        viewDataBinding.ivMore.setOnClickListener {
            // Role "0" opens ClubDetailActivity with circleType "setting"; role "1" logs a point
            // and asks about quitting; "2" has no branch, and ivMore is invisible for it anyway.
            if (isCreated == "0") { //群主
                val intent = Intent(
                    this@CircleDetailsActivity,
                    ClubDetailActivity::class.java
                )
                intent.putExtra("detail", bundle)
                intent.putExtra("circleType", "setting")
                ActivityUtils.startActivity(intent)
            } else if (isCreated == "1") {//普通成员
                CommonBuryPointUtil.buryPointData(
                    "circle_quit_setting",
                    "quit",
                    "circle_details_click"
                )
                showQuitCircleDialog()
            }
        }
        viewDataBinding.tvCircleJoin.setOnClickListener {
            // The progress dialog shown here is closed by dismiss in both joinClub callbacks.
            showProgressDialog(false)
            joinClub()
        }
    }

    /**
     * Splits on '?' and drops trailing empty parts; more than one part means a query already
     * exists, so id is joined with '&', otherwise it starts the query with '?'.
     */
    private fun getUrl(url: String): String {
        val regex = "[?]".toRegex()
        val split = url.split(regex).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (split.size > 1) {
            return "${url}&id=${clubId}"
        }
        return "${url}?id=${clubId}"
    }

    private fun hideToolTipText() {
        // 长按事件
        viewDataBinding.tabLayout.isLongClickable = false
        // 大于Android 8.0 去除长按事件
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            viewDataBinding.tabLayout.tooltipText = ""
        }
    }

    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        var mTextView: TextView? = null

        if (isSelect) {
            (if (tab.customView != null) tab.customView!!
                .findViewById<TextView>(R.id.tab_item_textview) else null).also {
                mTextView = it
            }?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            mTextView?.textSize = 18f
            mTextView?.setTextColor(ColorUtils.getColor(com.telbelia.club.R.color.black_333333))
            mTextView?.text = tab.text
        } else {
            (if (tab.customView != null) tab.customView!!
                .findViewById<TextView>(R.id.tab_item_textview) else null).also {
                mTextView = it
            }?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            mTextView?.textSize = 15f
            mTextView?.setTextColor(ColorUtils.getColor(com.telbelia.club.R.color.black_666666))
            mTextView?.text = tab.text

        }
    }

    private val tabSelected: TabLayout.OnTabSelectedListener = object :
        TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            LogUtils.dTag("tabSelected", "onTabSelected=" + tab.text);
            updateTabTextView(tab, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            LogUtils.dTag("tabSelected", "onTabUnselected=" + tab.text);
            updateTabTextView(tab, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            LogUtils.dTag("tabSelected", "onTabReselected=" + tab.text);
        }
    }

    /**
     * 根据百分比改变颜色透明度
     */
    private fun changeAlpha(color: Int, fraction: Float): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * 根据百分比改变图片透明度
     */
    private fun changeAlphaImage(color: Int, fraction: Float): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        LogUtils.dTag("appbar_log", "red=${red},green=${green},blue=${blue}")
        val alpha = Color.alpha(color);
        val scaledRed = (red * fraction).toInt()
        val scaledGreen = (green * fraction).toInt()
        val scaledBlue = (blue * fraction).toInt()
        return Color.argb(alpha, scaledRed, scaledGreen, scaledBlue)
    }

    /**
     * 退出圈子弹框
     */
    private fun showQuitCircleDialog() {
        // Same two-step pattern as deleteDialog: the cancel button only logs a point, while
        // quitting needs the menu item and then the confirm button, which logs again and calls
        // quitClub.
        val menu: BottomMenu = BottomMenu.build(this)
            .setStyle(DialogSettings.STYLE.STYLE_IOS)
            .setCancelButtonText(converText("取消"))
            .setCancelButtonTextInfo(TextInfo().setFontColor(Color.parseColor("#3D7EDC")))
            .setMenuTextList(arrayOf(converText("退出圈子")))
            .setOnCancelButtonClickListener { dialog, view ->
                CommonBuryPointUtil.buryPointData(
                    "circle_quit_cancle",
                    "quit",
                    "circle_details_click"
                )
                true
            }
            .setOnMenuItemClickListener { dialog, text ->
                val factory = DialogCenterFactory(this@CircleDetailsActivity)
                factory.showSyncDataDialog(
                    "取消",
                    "确认",
                    "确认退出圈子",
                    null,
                    object : RightClickListener {
                        override fun click() {
                            CommonBuryPointUtil.buryPointData(
                                "circle_quit_click",
                                "quit",
                                "circle_details_click"
                            )
                            quitClub()
                        }
                    })
            }
            .setMenuTextInfo(TextInfo().setFontColor(Color.parseColor("#BA0020")))
        menu.show()
    }

    /**
     * 主动退出圈子
     */
    fun quitClub() {
        // The body is clubId itself, labelled as JSON, not wrapped in an object; applySchedulers
        // wraps the CommonObserver that receives the reply.
        CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService::class.java)
            .quitClub(
                RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), clubId)
            ).compose(CommonRetrofitManager.getInstance().applySchedulers(
                CommonObserver<BaseBean<Any>>(object : CommonNetCallback<BaseBean<Any>> {
                    override fun onSuccessed(data: BaseBean<Any>) {
                        // CODE 0 means success and closes the screen through finish; any other
                        // code, or a failed call, shows the same failure toast and keeps the
                        // screen open.
                        if (data.getCODE() == 0) {
                            finish()
                        } else {
                            TelbeLiaToast2.show("退出失败")
                        }
                    }

                    override fun onFailed(msg: String) {
                        TelbeLiaToast2.show("退出失败")
                    }

                })
            ))
    }

    /**
     * 加入圈子
     */
    private fun joinClub() {
        // Same request shape as quitClub, with clubId as the whole body.
        CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService::class.java)
            .joinClub(
                RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), clubId)
            ).compose(CommonRetrofitManager.getInstance().applySchedulers(
                CommonObserver<BaseBean<Any>>(object :
                    CommonNetCallback<BaseBean<Any>> {
                    override fun onSuccessed(data: BaseBean<Any>) {
                        dismiss()
                        // On CODE 0 the role becomes "1" in the field, the adapter and the bundle
                        // before the silent refresh, so the redraw shows member controls.
                        if (data.getCODE() == 0) {
                            isCreated = "1"
                            mFragmentAdapter.isCreated = isCreated
                            bundle?.putString("isCreated", isCreated)
                            viewModel.refreshNotLoading()
                            TelbeliaToast.show(this@CircleDetailsActivity, "加入成功", Toast.LENGTH_LONG)
                            // Only when tab 1 is current is its fragment found by tag and set to
                            // "1" straight away.
                            if (currentPosition == 1) {
                                val fragment =
                                    supportFragmentManager.findFragmentByTag("f$currentPosition") as? CircleActivityFragment
                                fragment?.isCreated = "1"
                            }
                        } else if (data.getCODE() == 10012) {
                            //作弊封号
                            LiveEventBus.get("checkCheat", String::class.java).post(data.getMESSAGE())
                        } else {
                            // Code 10012 instead forwards the server MESSAGE on "checkCheat"; any
                            // other code shows this failure toast, and the role stays as it was.
                            TelbeliaToast.show(this@CircleDetailsActivity, "加入失败", Toast.LENGTH_LONG)

                        }
                    }

                    override fun onFailed(msg: String) {
                        // dismiss comes first in both callbacks, so the progress dialog from the
                        // join click is closed whatever the outcome.
                        dismiss()
                        TelbeliaToast.show(this@CircleDetailsActivity, "加入失败", Toast.LENGTH_LONG)
                    }
                }
                )
            ))
    }


    /**
     * Every close, including a successful quit and the dissolveCircle event, first asks the page
     * to run setback(); the flag stops repeated calls from running it again, while super.finish
     * still runs each time.
     */
    override fun finish() {
        if (!isRepeatFinish) {
            isRepeatFinish = true;
            LogUtils.dTag(TAG, "结束页面调用setback")
            webView.evaluateJavascript("javascript:setback()") { }
        }
        super.finish()
    }

}
