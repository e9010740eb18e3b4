/*
 * Builds share parameter bundles for the QQ SDK and sends web pages or local images to QQ chats or
 * QQ Zone. When no Tencent is passed, each method falls back to the singleton's, which requires
 * QQLoginManager.init to have run. Each method then returns after a toast if QQ is not installed.
 * The keys and the numeric req_type and cflag values go to the SDK as they stand. Every call uses
 * a fresh QQUiListener with no callback, so a completed share is announced on the shareSuccess
 * event bus channel instead of to a caller.
 */
package com.example.coutom.lib_share.qq;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.cj.base.utils.TelbeLiaToast2;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class QQShareUtil {

    /**
     * 分享网页到QQ好友
     *
     * @param activity
     * @param title
     * @param summary
     * @param targetUrl
     */
    public static void shareToQQ(Tencent tencent, Activity activity, String title, String summary, String targetUrl) {
        if (tencent == null) {
            tencent = QQLoginManager.getInstance().getTencent();
        }
        //分享之前判断下是否安装qq
        final boolean result = tencent.isQQInstalled(activity);
        if (!result) {
            TelbeLiaToast2.show("未安装应用无法分享");
            // Returning here means no listener is created, so no shareSuccess event is posted.
            return;
        }
        final Bundle params = new Bundle();
        // Every web-page share in this class uses req_type 1, and both local-image shares use 5.
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("appName", "FitMind");
        params.putString("targetUrl", targetUrl);
        params.putString("cflag", targetUrl);
        // The SDK reports the outcome to this listener; with no callback set, only onComplete has
        // a visible effect, which is the shareSuccess post.
        tencent.shareToQQ(activity, params, new QQUiListener());
    }

    /**
     * 分享带图标的网页到QQ好友
     *
     * @param activity
     * @param title
     * @param summary
     * @param targetUrl
     * @param icon
     */
    public static void shareToQQ(Tencent tencent, Activity activity, String title, String summary, String targetUrl, String icon) {
        if (tencent == null) {
            tencent = QQLoginManager.getInstance().getTencent();
        }
        //分享之前判断下是否安装qq
        final boolean result = tencent.isQQInstalled(activity);
        if (!result) {
            TelbeLiaToast2.show("未安装应用无法分享");
            return;
        }
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        // Without an icon, the imageUrl key is left out entirely instead of being set to an empty
        // value.
        if (!TextUtils.isEmpty(icon)) {
            params.putString("imageUrl", icon);
        }
        params.putString("appName", "FitMind");
        params.putString("targetUrl", targetUrl);
        params.putInt("cflag", 2);
        tencent.shareToQQ(activity, params, new QQUiListener());
    }

    /**
     * 分享网页到QQ空间
     *
     * @param activity
     * @param title
     * @param summary
     * @param targetUrl
     */
    public static void shareToQQZone(Tencent tencent, Activity activity, String title, String summary, String targetUrl) {
        if (tencent == null) {
            tencent = QQLoginManager.getInstance().getTencent();
        }
        //分享之前判断下是否安装qq
        final boolean result = tencent.isQQInstalled(activity);
        if (!result) {
            TelbeLiaToast2.show("未安装应用无法分享");
            return;
        }
        final Bundle params = new Bundle();
        // Unlike the QQ chat web shares, the QQ Zone bundles set no appName.
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targetUrl);
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(targetUrl);
        params.putStringArrayList("imageUrl", imageUrls);
        tencent.shareToQzone(activity, params, new QQUiListener());
    }

    /**
     * 分享带图标的网页到QQ空间
     *
     * @param activity
     * @param title
     * @param summary
     * @param targetUrl
     * @param icon
     */
    public static void shareToQQZone(Tencent tencent, Activity activity, String title, String summary, String targetUrl, String icon) {
        if (tencent == null) {
            tencent = QQLoginManager.getInstance().getTencent();
        }
        //分享之前判断下是否安装qq
        final boolean result = tencent.isQQInstalled(activity);
        if (!result) {
            TelbeLiaToast2.show("未安装应用无法分享");
            return;
        }
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targetUrl);
        // QQ Zone takes its image as a one-element string list under imageUrl, not as the single
        // string used for QQ chats.
        ArrayList<String> imageUrls = new ArrayList<String>();
        // Unlike the QQ chat icon variant, a null or empty icon is still added to the list.
        imageUrls.add(icon);
        params.putStringArrayList("imageUrl", imageUrls);
        tencent.shareToQzone(activity, params, new QQUiListener());
    }

    /**
     * 分享本地图片到qq
     *
     * @param imagePath
     * @param activity
     */
    public static void sharePicToQQ(Tencent tencent, String imagePath, Activity activity) {
        if (tencent == null) {
            tencent = QQLoginManager.getInstance().getTencent();
        }
        //分享之前判断下是否安装qq
        final boolean result = tencent.isQQInstalled(activity);
        if (!result) {
            TelbeLiaToast2.show("未安装应用无法分享");
            return;
        }
        final Bundle params = new Bundle();
        // imagePath is a local file path, not a URL, and no title or target link is sent.
        params.putString("imageLocalUrl", imagePath);
        params.putString("appName", "FitMind");
        params.putInt("req_type", 5);
        tencent.shareToQQ(activity, params, new QQUiListener());
    }

    /**
     * 分享本地图片到qq空间
     *
     * @param imagePath
     * @param activity
     */
    public static void sharePicToQQZone(Tencent tencent, String imagePath, Activity activity) {
        if (tencent == null) {
            tencent = QQLoginManager.getInstance().getTencent();
        }
        //分享之前判断下是否安装qq
        final boolean result = tencent.isQQInstalled(activity);
        if (!result) {
            TelbeLiaToast2.show("未安装应用无法分享");
            return;
        }
        final Bundle params = new Bundle();
        params.putString("imageLocalUrl", imagePath);
        params.putString("appName", "FitMind");
        params.putInt("req_type", 5);
        // Apart from this cflag entry, the bundle matches the one built in sharePicToQQ.
        params.putInt("cflag", 1);
        tencent.shareToQQ(activity, params, new QQUiListener());
    }
}
