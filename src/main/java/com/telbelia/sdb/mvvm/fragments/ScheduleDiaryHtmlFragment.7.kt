package com.telbelia.sdb.mvvm.fragments

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.utils.ToastUitls
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.utils.permission.PermissionCommonUtil
import com.cj.common.views.OneWebView
import com.example.lib_ble.rope.RopeDeviceManager
import com.example.lib_network.CommonRetrofitManager
import com.example.steper.game.SteperGameActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sina.weibo.sdk.share.WbShareCallback
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.telbelia.rope.activitycenter.views.ActivityCenterActivity
import com.telbelia.rope.course.views.CourseDetailsActivity
import com.telbelia.rope.course.views.LiveCourseDetailsActivity
import com.telbelia.rope.happyexciting.views.HappyPracticeListActivity
import com.telbelia.rope.happyexciting.views.HappyTrainingActivity
import com.telbelia.rope.medal.views.MedalChangeNewActivity
import com.telbelia.rope.net.RopeService
import com.telbelia.sdb.activity.share.ShareStepActivity
import com.telbelia.sdb.activity.user.HelpAndCallbackActivity
import com.telbelia.sdb.databinding.HtmlDirtyActivityLayoutBinding
import com.telbelia.sdb.integral.views.IntegralNewActivity
import com.telbelia.sdb.mvvm.BaseFragment
import com.telbelia.sdb.mvvm.activity.ValentinesDayActivity
import com.telbelia.sdb.wxapi.WXEntryActivity
import org.json.JSONException
import org.json.JSONObject

class ScheduleDiaryHtmlFragment : BaseFragment(), WbShareCallback {
    private val tag = ScheduleDiaryHtmlFragment::class.java.simpleName
    lateinit var webView: OneWebView
    private var launcher: ActivityResultLauncher<Intent>? = null
    private var subType: String? = null
    private var isClickShare = false
    private lateinit var mBinding:HtmlDirtyActivityLayoutBinding

    // Click handler of the share button: ignores repeated clicks, then loads the share picture
    private fun onShareClick(shareUrl: String, imgUrl: String, title: String, info: String, view: View) {
        // Repeated taps on the same view within the anti-shake window return here before any state
        // changes.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return
        }
        // Set before the picture load starts.
        isClickShare = true
        // Only subType "6" records the clock-in share event.
        if (StringUtils.equals(subType, "6")) {
            CommonBuryPointUtil.buryPointData("share_page", "clock_in_page", "clock_in_event")
        }
        requestWebPhotoBitmap(shareUrl, imgUrl, title, info)
    }

    /**
     * Bridge methods run on a WebView background thread, not the main thread, so any work that
     * touches views or the WebView is posted with runOnUiThread.
     */
    @JavascriptInterface
    fun goApppage(result: String){
        LogUtils.dTag(tag, "goApppage=$result")
        // Values not listed here fall through to the empty else and are ignored.
        when (result) {
            "rankmedal" -> { //勋章
                CommonBuryPointUtil.buryPointData("view_level_medals_click", "level_medals", "my_growth_level")
                val bundle=Bundle()
                // Always opens the medal page for the signed-in user, whatever the page sent.
                bundle.putString("userId", UserInfoManage.getInstance().userClient.id.toString())
                openActivity(MedalChangeNewActivity::class.java,bundle)
            }
            "rankmedalv2" -> { //3d勋章
                // The server response is not read here, so this case opens no page.
                CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
                    .getMatchRules("MEDAL_3D","")
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object :CommonNetCallback<String>{
                        override fun success(response: String) {
                        }

                        override fun onError(
                            errorCode: Int,
                            msg: String?
                        ) {
                        }
                    })))
            }
            "bonuspoints" -> { //兑换积分
                val bundle=Bundle()
                // IntegralNewActivity picks its tab from "index": 0 for discount, 1 for points and
                // spending, 2 for physical exchange, as used in the cases below.
                bundle.putInt("index", 1)
                openActivity(IntegralNewActivity::class.java,bundle)
            }
            "exclusiveactivity" -> { //入会专属活动
                CommonBuryPointUtil.buryPointData("view_vip_activity_click", "vip_activity", "my_growth_level")
                val bundle=Bundle()
                bundle.putString("burying_point", "member")
                openActivity(ActivityCenterActivity::class.java,bundle)
            }
            "integralconsumption" -> { //积分消费
                CommonBuryPointUtil.buryPointData("points_spending_gifts_click", "points_spending", "my_growth_level")
                val bundle=Bundle()
                bundle.putInt("index", 1)
                openActivity(IntegralNewActivity::class.java,bundle)
            }
            "exchangekind" -> { //实物兑换
                CommonBuryPointUtil.buryPointData("my_merchandise_exchange_click", "merchandise_exchange", "my_growth_level")
                val bundle=Bundle()
                bundle.putInt("index", 2)
                openActivity(IntegralNewActivity::class.java,bundle)
            }
            "gamewins" -> { //游戏赢取
                CommonBuryPointUtil.buryPointData("play_games_merchandise_click", "games_merchandise", "my_growth_level")
                val bundle=Bundle()
                bundle.putString("burying_point", "member")
                openActivity(SteperGameActivity::class.java,bundle)
            }
            "malldiscount" -> { //商城折扣
                CommonBuryPointUtil.buryPointData("my_mall_discount_click", "mall_discount", "my_growth_level")
                val bundle=Bundle()
                bundle.putInt("index", 0)
                openActivity(IntegralNewActivity::class.java,bundle)
            }

            else -> {}
        }
    }
    @JavascriptInterface
    @Throws(JSONException::class)
    fun shareimg(result: String) {
        LogUtils.dTag(tag, "shareimg=$result,subType=$subType")
        // The JSONObject constructor throws JSONException on malformed input, which the @Throws
        // above declares.
        val jsonObject = JSONObject(result)
        val intent = Intent(getActivity(), ShareStepActivity::class.java)
        // subType "10" sends ints from optInt, but "11" sends its fields as strings from
        // optString, so the share page must read them with the matching type.
        if (TextUtils.equals(subType, "10")) {
            val musicName = jsonObject.optString("musicName")
            val todayscore = jsonObject.optInt("todayscore")
            val todayRanking = jsonObject.optInt("todayRanking")
            intent.putExtra("type", "happyActivity")
            intent.putExtra("musicName", musicName)
            intent.putExtra("todayscore", todayscore)
            intent.putExtra("todayRanking", todayRanking)
        } else if (TextUtils.equals(subType, "11")) {
            val maxContinueDay = jsonObject.optString("maxContinueDay")
            val todayWalkCount = jsonObject.optString("todayWalkCount")
            val month = jsonObject.optString("month")
            intent.putExtra("type", "greenTravel")
            intent.putExtra("maxContinueDay", maxContinueDay)
            intent.putExtra("todayWalkCount", todayWalkCount)
            intent.putExtra("month", month)
        } else {
            val progress = jsonObject.optInt("progress", 0)
            // Missing keys fall back to month 7 and progress 0.
            intent.putExtra("month", jsonObject.optInt("month", 7))
            intent.putExtra("progress", progress)
        }
        ActivityUtils.startActivity(intent)
    }

    @JavascriptInterface
    fun setStep(result: String) {
        LogUtils.dTag(tag, "setStep=$result")
        getActivity()?.runOnUiThread(Runnable {
            // Runs on the UI thread because evaluateJavascript must be called there; the page
            // always gets true, whatever result held.
            webView.evaluateJavascript("javascript:setStepBack(true)"
            ) { }
        })
    }

    @JavascriptInterface
    fun getStep(result: String) {
        LogUtils.dTag(tag, "getStep=$result")
        // requireContext throws if the fragment is no longer attached.
        if (WXEntryActivity.isWeixinAvilible(requireContext())) {
            showEasyDialog()
            uploadStep()
            // The dialog is closed after 10 seconds whether or not the upload has finished.
            mBinding!!.back.postDelayed(Runnable { dismissEasyDialog() },10000)
        } else {
            TelbeLiaToast2.show("未安装微信")
        }
    }
    @JavascriptInterface
    fun goback(goback: String){
        LogUtils.dTag(tag, "goback=$goback")
        getActivity()?.runOnUiThread(Runnable {
            getActivity()?.onBackPressedDispatcher?.onBackPressed()
        })
    }
    @JavascriptInterface
    fun feedback(feedback: String) {
        LogUtils.dTag(tag, "feedback=$feedback")
        getActivity()?.runOnUiThread(Runnable {
            ActivityUtils.startActivity(HelpAndCallbackActivity::class.java)
        })
    }

    @JavascriptInterface
    fun isLast(isLast:Boolean){
        LogUtils.dTag(tag, "isLast=$isLast")
    }




    @JavascriptInterface
    fun deepSquat(deepSquat: String) {
        LogUtils.dTag(tag, "deepSquat=$deepSquat")
        // The top hint dialog is shown before the request and closed in both onGranted and
        // onDenied, so it never outlives the prompt.
        PermissionCommonUtil.toShowTopDiglog(0)
        XXPermissions.with(requireContext())
            .permission("android.permission.CAMERA")
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String?>,
                    allGranted: Boolean
                ) {
                    PermissionCommonUtil.dismissTopDialog()
                    if (allGranted) {
                        getActivity()?.runOnUiThread(Runnable {
                            val mIntent = Intent(
                                getActivity(),
                                ValentinesDayActivity::class.java
                            )
                            // The raw bridge string is passed on as the id without parsing.
                            mIntent.putExtra("id", deepSquat)
                            // If launcher is null, nothing is launched and no message is shown.
                            launcher?.launch(mIntent)
                        })
                    } else {
                        TelbeLiaToast2.show("权限未正常授予")
                    }
                }

                override fun onDenied(
                    permissions: MutableList<String?>,
                    never: Boolean
                ) {
                    super.onDenied(permissions, never)
                    PermissionCommonUtil.dismissTopDialog()
                    // never is true once the user has denied permanently; only then are the app's
                    // system permission settings opened, because the prompt can no longer appear.
                    if (never) {
                        ToastUitls.showShortToast(
                            getActivity(),
                            "被永久拒绝授权，请手动授予定位权限".converText()
                        )
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(requireActivity(), permissions)
                    } else {
                        ToastUitls.showShortToast(getActivity(), "获取权限失败".converText())
                    }
                }
            })
    }

    private var happyType=0
    @JavascriptInterface
    fun joinhichat(result: String){
        LogUtils.dTag(tag, "joinhichat=$result")
        // Reset on every call, before the connection check.
        happyType=0
        // Without a connected rope, the connection dialog is shown instead of starting training.
        if (!RopeDeviceManager.getINSTANCE().isConnect()){
            showConnRopeDialog()
        }else{
            startHappyTraining()
        }

    }
    @JavascriptInterface
    fun practice(practice: String) {
        LogUtils.dTag(tag, "practice=$practice")
        getActivity()?.runOnUiThread(Runnable {
            launcher?.launch(
                Intent(
                    getActivity(),
                    HappyPracticeListActivity::class.java
                )
            )
        })
    }

    @JavascriptInterface
    fun gocircle(result: String) {
        LogUtils.dTag(tag, "gocircle=")
        // Posted before the activity finishes so that subscribers of "goCircle" receive it.
        LiveEventBus.get("goCircle", String::class.java).post("success")
        CommonBuryPointUtil.buryPointData(
            "return_post_dynamic",
            "dynamic",
            "circle_details_click"
        )
        getActivity()?.finish()
    }
    @JavascriptInterface
    fun goExpCourse(goExpCourse: String) {
        LogUtils.dTag(tag, "goCourse=$goExpCourse")
        getActivity()?.runOnUiThread(Runnable {
            val jsonObject = JSONObject(goExpCourse)
            val mIntent =
                Intent(context, LiveCourseDetailsActivity::class.java)
            // A missing or non-numeric id becomes "0"; for {"id":12} the extra is "12".
            mIntent.putExtra("id", jsonObject.optInt("id", 0).toString() + "")
            mIntent.putExtra("name", jsonObject.optString("courseName"))
            ActivityUtils.startActivity(mIntent)
        })
    }

    @JavascriptInterface
    fun clickshare(clickshare: String) {
        LogUtils.dTag(tag, "clickshare=$clickshare")
        getActivity()?.runOnUiThread(Runnable {
            val `object` = JSONObject(clickshare)
            val shareUrl = `object`.optString("url") //分享网页地址
            val title = `object`.optString("title") //分享标题
            val info = `object`.optString("info") //分享描述
            val imgUrl = `object`.optString("imgurl") //分享图片
            requestWebPhotoBitmap(shareUrl, imgUrl, title, info)
        })
    }
    @JavascriptInterface
    @Throws(JSONException::class)
    fun valshareimg(valshareimg: String) {
        LogUtils.dTag(tag, valshareimg)
        val jsonObject = JSONObject(valshareimg)
        val state = jsonObject.optBoolean("state")
        val intent = Intent(context, ShareStepActivity::class.java)
        // The squat count is 77 when state is true and 0 when it is false or missing.
        intent.putExtra("squatNumber", if (state) 77 else 0)
        intent.putExtra("type", "squat")
        ActivityUtils.startActivity(intent)
    }
    @JavascriptInterface
    fun goLesson(goLesson: String) {
        LogUtils.dTag(tag, "goLesson=$goLesson")
        getActivity()?.runOnUiThread(Runnable {
            val jsonObject = JSONObject(goLesson)
            val mIntent = Intent(context, CourseDetailsActivity::class.java)
            mIntent.putExtra("id", jsonObject.optInt("id", 0).toString() + "")
            mIntent.putExtra("courseName", jsonObject.optString("courseName"))
            mIntent.putExtra("courseUrl", jsonObject.optString("courseUrl"))
            mIntent.putExtra("isActivity", jsonObject.optBoolean("isActivity"))
            // The video type is fixed at 8 for every lesson opened from this page.
            mIntent.putExtra("videoType", 8)
            ActivityUtils.startActivity(mIntent)
        })
    }




    private fun gotoShop(code: String) {
        CommonBuryPointUtil.buryPointData("my_points_go_to_store")
        //通过appid得到IWXAPI这个对象
        val iwxapi = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "WECHAT_MINI_PROGRAM_ID" //填小程序原始id

        // An empty code leaves path unset.
        if (!StringUtils.isEmpty(code)) {
            req.path = code //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        // In the WeChat SDK, 0 is the release mini program type; 1 is the test build and 2 is the
        // preview build.
        req.miniprogramType = 0 // 可选打开 开发版，体验版和正式版

        iwxapi.sendReq(req)
    }



    private fun startHappyTraining(){
        launcher?.launch(
            Intent(
                context,
                HappyTrainingActivity::class.java
            )
        )
    }

}
