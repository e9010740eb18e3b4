/*
 * Builds Weibo share messages (a text with a link, a bitmap, or a titled text with a schema URL)
 * and sends them through the API held by the WeiboLoginManager singleton. When that API is
 * missing, the send is abandoned with a log line. In that case sharePic and shareTextUrl also call
 * init so that a later attempt can succeed, while share does not. Only sharePic checks that the
 * Weibo app is installed before sending.
 */
package com.example.coutom.lib_share.weibo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.cj.base.log.LogUtils;
import com.cj.base.utils.TelbeLiaToast2;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.SdkListener;

public class WeiboShareUtil {

    public static void share(Activity activity, String shareUrl){
        WeiboMultiMessage message = new WeiboMultiMessage();
        // Title and text are fixed by getTextObj; only the link comes from the caller.
        message.textObject = getTextObj(shareUrl);
        IWBAPI iwbapi = WeiboLoginManager.getInstance().getWBAPI();
        if (iwbapi==null){
            LogUtils.showCoutomMessage("分享","微博分享失败");
        }else {
            iwbapi.shareMessage(activity, message, false);
        }
    }
    public static void sharePic(Activity activity,Bitmap bitmap){
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.imageObject = getImageObj(activity,bitmap);
        IWBAPI iwbapi = WeiboLoginManager.getInstance().getWBAPI();
        if (iwbapi==null){
            // Registration starts here, but this share is not retried; the caller has to share
            // again once the API exists.
            init(activity);
            LogUtils.showCoutomMessage("分享","微博分享失败");
        }else {
            // A missing app ends with a toast instead of a call to shareMessage.
            boolean wbAppInstalled = iwbapi.isWBAppInstalled();
            if (!wbAppInstalled){
                TelbeLiaToast2.show("未安装应用无法分享");
            }else {
                iwbapi.shareMessage(activity, message, false);
            }

        }
    }
    /**
     * 分享带链接
     */
    public static void shareTextUrl(Activity activity, String title, String summary, String shareUrl){
        WeiboMultiMessage message = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = summary;
        textObject.title = title;
        // The link goes into schema here, whereas share puts it into actionUrl.
        textObject.schema=shareUrl;
        message.textObject = textObject;
        IWBAPI iwbapi = WeiboLoginManager.getInstance().getWBAPI();
        if (iwbapi==null){
            init(activity);
            LogUtils.showCoutomMessage("分享","微博分享失败");
        }else {
            iwbapi.shareMessage(activity, message, false);
        }
    }
    public static void init(Activity activity){
        // Registers with a fixed app key, the default OAuth redirect page and the email scope,
        // replacing any API the manager already held; results are only logged.
        WeiboLoginManager.getInstance().init(activity,"YOUR_WEIBO_APP_KEY","https://api.weibo.com/oauth2/default.html", "email",new SdkListener() {
            @Override
            public void onInitSuccess() {
                LogUtils.showCoutomMessage("分享",   "onInitSuccess");
            }

            @Override
            public void onInitFailure(Exception e) {
                LogUtils.showCoutomMessage("分享",   "onInitFailure: " + e);
            }
        });
    }

    private static TextObject getTextObj(String shareUrl){
        TextObject textObject = new TextObject();
        textObject.text = "健身数据";
        textObject.title = "课程名字";
        textObject.actionUrl = shareUrl;
        return textObject;
    }

    private static ImageObject getImageObj(Context  context,Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageData(bitmap);
        return imageObject;
    }

}
