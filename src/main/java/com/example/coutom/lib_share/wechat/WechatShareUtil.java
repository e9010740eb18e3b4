/*
 * Sends web pages, text and images to WeChat chats or Moments through the caller's IWXAPI, and
 * opens a WeChat mini program. Each share method first returns after a toast if WeChat is missing.
 * It then wraps its content in a WXMediaMessage and attaches thumbnail bytes from BitmapUtil.
 * Finally it sends a SendMessageToWX request whose scene picks chat or Moments and whose
 * transaction is a prefix plus the current time. Thumbnails are recycled after encoding, and the
 * overloads differ in which BitmapUtil encoder they use.
 */
package com.example.coutom.lib_share.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.TelbeLiaToast2;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatShareUtil {

    //微信分享网页
    public static void shareWebpage(IWXAPI wxapi, Bitmap bitmap, String title, String des, String webUrl) {
        //check installed
        if (!wxapi.isWXAppInstalled()) {
            TelbeLiaToast2.show("未安装应用无法分享");
            return;
        }

        //use WXWebpageObject
        WXWebpageObject webpage = new WXWebpageObject();
        // An empty webUrl leaves webpageUrl unset, whereas the Moments variants below always
        // assign it.
        if (!TextUtils.isEmpty(webUrl))
            webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = des;
        Bitmap bmp = bitmap;
        // This path crops to a square JPEG under 32 KB and recycles the caller's bitmap, so that
        // bitmap must not be drawn after this call.
        msg.thumbData = BitmapUtil.bmpToByteArray2(bmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // WXSceneSession sends to a chat, while the Moments methods use WXSceneTimeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        LogUtils.showCoutomMessage("微信分享","b="+bitmap);
        // sendReq only passes the request to WeChat; its result is not returned here.
        wxapi.sendReq(req);
    }

    //微信分享网页
    public static void shareWebpage(Context context, IWXAPI wxapi, Bitmap bitmap, String title, String des, String webUrl) {
        //check installed
        if (!wxapi.isWXAppInstalled()) {
            TelbeLiaToast2.show("未安装应用无法分享");
            return;
        }
        //use WXWebpageObject
        WXWebpageObject webpage = new WXWebpageObject();
        if (!TextUtils.isEmpty(webUrl))
            webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = des;
        // bmp from Bitmap.createBitmap is what gets encoded and recycled; if it is already
        // recycled, the Context overload of bmpToByteArray encodes the bundled logo instead.
        Bitmap bmp = Bitmap.createBitmap(bitmap);
        msg.thumbData = BitmapUtil.bmpToByteArray(context,bmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxapi.sendReq(req);
    }

    //微信分享网页到朋友圈
    public static void shareWebpageToPYQ(IWXAPI wxapi, Bitmap bitmap, String title, String des, String webUrl) {
        //check installed
        if (!wxapi.isWXAppInstalled()) {
            TelbeLiaToast2.show("未安装应用无法分享");
            return;
        }

        //use WXWebpageObject
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = des;
        Bitmap bmp = bitmap;
        // Moments thumbnails here are full-quality PNGs of the whole bitmap with no size cap, and
        // the caller's bitmap is recycled.
        msg.thumbData = BitmapUtil.bmpToByteArray(bmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        wxapi.sendReq(req);
    }

    //微信分享网页到朋友圈
    public static void shareWebpageToPYQ(Context context, IWXAPI wxapi, Bitmap bitmap, String title, String des, String webUrl) {
        //check installed
        if (!wxapi.isWXAppInstalled()) {
            TelbeLiaToast2.show("未安装应用无法分享");
            return;
        }

        //use WXWebpageObject
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = des;
        Bitmap bmp = Bitmap.createBitmap(bitmap);
        // Uses the same encoding as the Context chat variant, including the logo used for a
        // recycled bitmap.
        msg.thumbData = BitmapUtil.bmpToByteArray(context,bmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        wxapi.sendReq(req);
    }

    //微信分享文字内容
    public static void shareText(IWXAPI wxapi, String text) {
        if (!wxapi.isWXAppInstalled()) {
            TelbeLiaToast2.show("未安装应用无法分享");
            return;
        }

        //初始化文字对象
        WXTextObject wxTextObject = new WXTextObject();
        wxTextObject.text = text;

        //用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        // The text serves both as the message body and as its description.
        wxMediaMessage.mediaObject = wxTextObject;
        wxMediaMessage.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = wxMediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxapi.sendReq(req);

    }

    //分享图片到微信
    public static void sharePic(IWXAPI wxapi, Bitmap bitmap) {
        if (!wxapi.isWXAppInstalled()) {
            TelbeLiaToast2.show("未安装应用无法分享");
            return;
        }

        //初始化一个WXImageObject对象
        WXImageObject imageObject = new WXImageObject(bitmap);
        // 用 WXImageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // 设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // 调用api接口发送数据到微信
        wxapi.sendReq(req);

    }

    //分享到朋友圈
    public static void sharePicPYQ(IWXAPI wxapi, Bitmap bitmap) {
        if (!wxapi.isWXAppInstalled()) {
            TelbeLiaToast2.show("未安装应用无法分享");
            return;
        }

        //初始化一个WXImageObject对象
        WXImageObject imageObject = new WXImageObject(bitmap);
        // 用 WXImageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // 设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        // 调用api接口发送数据到微信
        wxapi.sendReq(req);

    }

    //分享到朋友圈
    public static void sharePicToPyq(IWXAPI wxapi, Bitmap bitmap) {
        if (!wxapi.isWXAppInstalled()) {
            TelbeLiaToast2.show("未安装应用无法分享");
            return;
        }

        //初始化一个WXImageObject对象
        WXImageObject wxImageObject = new WXImageObject(bitmap);
        // 用 WXImageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxImageObject;
        // 设置缩略图
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        // This Moments variant uses a 300x300 thumbnail, four times the pixels of the 150x150 one
        // in sharePicPYQ.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 300, 300, true);
        // Only the scaled thumbnail is recycled, and the full bitmap stays with the image object.
        msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        // 调用api接口发送数据到微信
        wxapi.sendReq(req);

    }

    /**
     * Unlike BitmapUtil.buildTransaction, an empty prefix is treated like null and gives only the
     * timestamp.
     */
    private static String buildTransaction(String text) {
        return (TextUtils.isEmpty(text)) ? String.valueOf(System.currentTimeMillis()) : text + System.currentTimeMillis();
    }

    /**
     * 唤醒计步程序
     */
    public static void syncStep() {
        // A new IWXAPI is created from the application context on each call instead of using one
        // passed in.
        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req2 = new WXLaunchMiniProgram.Req();
        req2.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始id
        // The access token is read at call time from the current user client and appended to the
        // page path as the token query value.
        req2.path = "pages/werun/werun?token=" + UserInfoManage.getInstance().getUserClient().getAccessToken();// 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req2.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版

        // The request is sent without checking whether WeChat is installed, unlike the share
        // methods.
        api.sendReq(req2);
    }
}
