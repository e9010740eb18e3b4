/*
 * Bridges the shop web page in a OneWebView to native actions. Each @JavascriptInterface method
 * takes one string from page script, logs it under one shared tag, and then forwards it to a
 * ShopHomeListener, starts an app screen, or hands it to Alipay, WeChat or Glide. JSON arguments
 * are read with optString and optBoolean, so missing keys become empty strings or false rather
 * than errors. Only the Alipay path reports back to the page, through evaluateJavascript on the
 * same webView. Calls that go through the listener do nothing until setShopListener has been
 * called.
 */
package com.telbelia.sdb.mvvm.callback

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.webkit.JavascriptInterface

import androidx.fragment.app.FragmentActivity

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils.dTag
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cj.base.log.LogUtils
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.utils.AliPayResult
import com.cj.common.utils.HtmlUtils
import com.cj.common.utils.share.BitmapUtils
import com.cj.common.views.OneWebView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.telbelia.sdb.activity.share.ShareStepActivity
import com.telbelia.sdb.mvvm.activity.MemberDetailsActivity
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity
import com.telbelia.sdb.wxapi.WXEntryActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class ShopJavaScriptInterface(val activity : FragmentActivity,val webView : OneWebView){
    private val tag = "html_activity_log"
    /**
     * Optional receiver for navigation calls; while it is null, reload, goTel, goWeb, goLesson,
     * goExpCourse and feedback are dropped by the null-checked calls.
     */
    private var onShopListener: ShopHomeListener?=null

    fun setShopListener(onShopListener: ShopHomeListener) {
        this.onShopListener = onShopListener;
    }

    @JavascriptInterface
    fun goWebpage(weburl:String) {
        dTag(tag,"goWebpage=$weburl")
        HtmlUtils.jumpToHtmlActivityByUrl(weburl)
    }

    @JavascriptInterface
    fun setreload(goExpCourse:String) {
        dTag(tag,"setreload=$goExpCourse")
        onShopListener?.reload()
    }

    @JavascriptInterface
    fun goTel(phoneNumber:String) {
        dTag(tag,"goTel=$phoneNumber")
        onShopListener?.goTel(phoneNumber)
    }

    @JavascriptInterface
    fun goWeb(url:String) {
        dTag(tag,"goWeb=$url")
        onShopListener?.goWeb(url)
    }

    @JavascriptInterface
    fun goLesson(goLesson:String) {
        dTag(tag,"goLesson=$goLesson")
        onShopListener?.onIntentTraining(goLesson)
    }

    @JavascriptInterface
    fun goExpCourse(goExpCourse:String) {
        dTag(tag,"goCourse=$goExpCourse")
        onShopListener?.onIntentExplain(goExpCourse)
    }

    @JavascriptInterface
    fun feedback(feedback:String) {
        dTag(tag,"feedback=$feedback")
        // The string argument is only logged, because feedback() takes no data.
        onShopListener?.feedback()
    }

    // 重新登录
    @JavascriptInterface
    fun settoken(result:String) {
        dTag(tag,"settoken=$result")
        LogUtils.showCoutomMessage("relogin","result=$result")
        // The argument appears only in the logs; observers of the re_login channel always receive
        // the fixed string re_login.
        LiveEventBus.get("re_login",String::class.java).post("re_login")

    }

    @JavascriptInterface
    fun goperhome(userId:String) {
        dTag(tag,"goperhome=$userId")
        startToPerson(userId)
    }

    private fun startToPerson(userId : String) {
        val intent = Intent(activity, PersonCenterActivity::class.java)
        val bundle = Bundle()
        // toLong throws NumberFormatException for a non-numeric id such as "12a"; "1024" becomes
        // 1024L.
        bundle.putLong("userId",userId.toLong())
        // The id travels inside a nested Bundle stored under the extra key bundle, so the
        // receiving screen must read it from there.
        intent.putExtra("bundle",bundle)
        ActivityUtils.startActivity(intent)
    }

    @JavascriptInterface
    fun gohigburnWebpage(gohigburnWebpage:String) {
        dTag(tag,"gohigburnWebpage=$gohigburnWebpage")
        // Takes the same route as goWebpage: both open the given URL through HtmlUtils.
        HtmlUtils.jumpToHtmlActivityByUrl(gohigburnWebpage)
    }

    @JavascriptInterface
    fun setinputfocus(setinputfocus:String) {
        dTag(tag,"setinputfocus=$setinputfocus")
        KeyboardUtils.showSoftInput()
    }

    @JavascriptInterface
    fun goAlipay(orderInfo:String) {
        dTag(tag,"goAlipay=$orderInfo")
        gotoAliPay(orderInfo)
    }

    private fun gotoAliPay(orderInfo : String) {
        // payV2 blocks until the Alipay flow finishes, so it runs on the IO dispatcher; the second
        // argument true asks Alipay to show its loading indicator.
        CoroutineScope(Dispatchers.IO).launch{
            val result = PayTask(activity).payV2(orderInfo,true)
            // Switches to the main thread before touching the WebView, because evaluateJavascript
            // has to run on the UI thread.
            withContext(Dispatchers.Main) {
                val aliPayResult = AliPayResult(result)
                // Maps the Alipay status to a flag for the page: "9000" gives 1, "6001" gives 0,
                // and any other status, for example "4000", gives -1.
                var flag = when(aliPayResult.getResultStatus()) {
                    "9000" -> {
                        //"支付成功"
                        1
                    }
                    "6001" -> {
                        //"取消支付"
                        0
                    }
                    else -> {
                        //"支付失败"
                        -1
                    }
                }

                // The flag is sent as a quoted string, so a cancelled payment runs
                // isPaySuccess("0"). The script's return value is ignored and only the flag is
                // logged.
                webView.evaluateJavascript("javascript:isPaySuccess(\"$flag\")") { value ->
                    dTag(tag, "isPaySuccess=$flag")
                }
            }
        }

    }

    /**
     * 调起微信支付
     *
     * @param payContent
     */
    @JavascriptInterface
    fun goWeixinPay(payContent : String) {
        // When WeChat is not installed, only a toast is shown and the page gets no reply.
        if (WXEntryActivity.isWeixinAvilible(activity)) {
            // JSONObject throws JSONException when payContent is not valid JSON; missing fields
            // become empty strings and are still sent.
            val payObject = JSONObject(payContent)
            val partnerId = payObject.optString("partnerId")
            val prepayId = payObject.optString("prepayId")
            val nonceStr = payObject.optString("nonceStr")
            val timeStamp = payObject.optString("timeStamp")
            val sign = payObject.optString("sign")
            gotoPay(partnerId,prepayId,nonceStr,timeStamp,sign)
        } else {
            TelbeLiaToast2.show("未安装微信")
        }
    }

    private fun gotoPay(partnerId : String,prepayId : String,nonceStr : String,timeStamp : String,sign : String) {
        val api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID")
        val request = PayReq()
        request.appId = "YOUR_WX_APP_ID"
        request.partnerId = partnerId
        request.prepayId = prepayId
        // WeChat app payment expects this fixed package value, so the page does not supply one.
        request.packageValue = "Sign=WXPay"
        request.nonceStr = nonceStr
        request.timeStamp = timeStamp
        request.sign = sign
        // sendReq only starts WeChat, and this method reports nothing back to the page.
        api.sendReq(request)
    }


    /**
     * 调起客服微信
     *
     * @param url
     */
    @JavascriptInterface
    fun goWeixink(url:String){
        dTag(tag,"goWeixink=$url")
        goKeFu(url)
    }

    private fun goKeFu(code: String) {
        dTag(tag,"goKeFu")
        val api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID")
        val req = WXOpenCustomerServiceChat.Req()
        // 微信版本需支持客服会话
        if (api.wxAppSupportAPI >= 671090490) {
            // Reached only when the installed WeChat passes the version check above; otherwise the
            // call ends without any message.
            req.corpId = "YOUR_WX_CORP_ID"
            // The page's argument is used as the customer-service chat URL.
            req.url = code
            api.sendReq(req)
        }
    }

    /**
     * 打开深蹲分享页
     *
     * @param valshareimg {state:true}
     */
    @JavascriptInterface
    fun valshareimg(valshareimg:String){
        dTag(tag,valshareimg)
        val valShareObject = JSONObject(valshareimg)
        // optBoolean gives false when state is missing, so {} yields a squatNumber of 0 while
        // {state:true} yields 77.
        val sqoatCount = valShareObject.optBoolean("state")
        val intent = Intent(activity, ShareStepActivity::class.java)
        intent.putExtra("squatNumber",if(sqoatCount) 77 else 0)
        intent.putExtra("type","squat")
        ActivityUtils.startActivity(intent)
    }



    /**
     * 调用APP端的分享
     *
     * @param clickshare {url:"链接",title:"分享标题",info:"分享内容",imgurl:"图片链接"}
     */
    @JavascriptInterface
    fun clickshare(clickshare:String){
        dTag(tag,"clickshare=$clickshare")
        val clickObject = JSONObject(clickshare)
        val shareUrl = clickObject.optString("url")
        val title = clickObject.optString("title")
        val info = clickObject.optString("info")
        val imgUrl = clickObject.optString("imgurl")
        requestWebPhotoBitmap(shareUrl,imgUrl,title,info)
    }

    private fun requestWebPhotoBitmap(shareUrl : String,imgUrl : String,title : String,info : String) {
        // The image is decoded at 100 by 100 pixels for the dialog's bitmap, and the original
        // imgUrl is also passed on.
        val options = RequestOptions().override(100,100)
        // The dialog opens only after the image loads. CustomTarget does nothing on a failed load
        // by default, so a bad imgurl shows no dialog.
        Glide.with(activity).asBitmap().apply(options).load(imgUrl).into(object : CustomTarget<Bitmap>(){
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                showShareDialog(shareUrl,title,info,resource,imgUrl)
            }
            // No view holds the bitmap, so there is nothing to release when Glide clears the
            // request.
            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    private fun showShareDialog(url: String,name: String,depict: String,shareLogo: Bitmap,imgUrl : String) {
        val factory = DialogCenterFactory(activity)
        // Page fields map here as title to name and info to depict.
        val dialog = factory.buildShareDialog(url, name, depict, imgUrl, shareLogo)
        dialog.show()
    }

    /**
     * 返回上一页
     */
    @JavascriptInterface
    fun goback(goback:String) {
        dTag(tag,"goback=$goback")
        // Going through the dispatcher lets the activity's registered back callbacks handle the
        // press before the default back behaviour.
        activity.onBackPressedDispatcher.onBackPressed()
    }

    /**
     * H5传入base64截图，由APP端分享
     *
     * @param result
     */
    @JavascriptInterface
    fun shareimgbaes64(result:String) {
        dTag(tag,"shareimgbaes64=")
        // Removes all whitespace, including line breaks inside the base64 text, before Glide reads
        // the string; for example "AB CD\nEF" becomes "ABCDEF".
        val decodeString = result.replace("\\s+".toRegex(),"")
        // Disk caching is turned off, so each one-off screenshot is decoded fresh and never stored
        // in Glide's disk cache.
        Glide.with(activity).asBitmap().load(decodeString).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                startShareActivityOnlyImg(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    private fun startShareActivityOnlyImg(bitmap: Bitmap) {
        // The bitmap is written to share/html_share.jpg under the external cache directory before
        // the share screen starts. The intent itself carries no image, only the onlyImage type.
        BitmapUtils.saveBitmapToLocal(bitmap,activity.externalCacheDir!!.path,"share/html_share.jpg")
        val intent = Intent(activity, ShareStepActivity::class.java)
        intent.putExtra("type","onlyImage")
        ActivityUtils.startActivity(intent)
    }

    /**
     * 跳转微信小程序商城
     *
     * @param code 小程序页面路径
     */
    @JavascriptInterface
    fun gowechatshop(code:String) {
        dTag(tag,"gowechatshop=$code")
        gotoShop(code)
    }

    private fun gotoShop(code: String) {
        dTag(tag,"gotoShop")
        val api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID" // 小程序原始id
        if (!StringUtils.isEmpty(code)) {
            req.path = code // 拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 正式版
        // Nothing from the mini program launch is passed back to the page.
        api.sendReq(req)
    }

    /**
     * APP端页面跳转APP端会员详情
     */
    @JavascriptInterface
    fun goMemberPage(goMemberPage: String) {
        dTag(tag,"goMemberPage")
        // The argument is not used; every call opens the member details screen.
        ActivityUtils.startActivity(MemberDetailsActivity::class.java)
    }

}
