/*
 * Turns views into one shareable picture and opens the share screen. share renders each view to a
 * bitmap, adds a bitmap of a logo footer drawn at screen size, and concatenates them in argument
 * order with the logo last. It saves the full image and a 0.7-scaled copy to fixed paths in the
 * external cache directory, then starts the share activity with the ShareBean. shareMedal does
 * only the render-and-save step and keeps just the full image. shareToActivity does only the
 * launch step and writes no images.
 */
package com.cj.common.shareutils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.cj.common.R;
import com.cj.common.utils.ScreenTranslateUtils;
import com.cj.common.utils.share.BitmapUtils;
import com.cj.common.views.shareviews.ShareBottomLogoView;

import java.util.ArrayList;
import java.util.List;

public class ShareUtils {

    //生成分享图片后直接跳转到分享界面
    public static void share(Activity activity, ShareBean shareBean, View... views) {
        ShareBottomLogoView shareBottomLogoView = new ShareBottomLogoView(activity);
        // The footer is drawn at the full screen width and height rather than at a measured size.
        Bitmap shareBottomLogoBitmap = BitmapUtils.getBitmapNoMeasure(shareBottomLogoView, ScreenTranslateUtils.getScreenW(activity), ScreenTranslateUtils
                .getScreenH(activity));
        List<Bitmap> list = new ArrayList<>();
        for (View v : views) {
            list.add(BitmapUtils.getBitmapMeasure(v));
        }
        // Added after every view, so the footer always comes last in the concatenation.
        list.add(shareBottomLogoBitmap);
        Bitmap bitmapH = BitmapUtils.concat(list.toArray(new Bitmap[list.size()]));
        Bitmap bitmapZoom = BitmapUtils.zoomBitmap(bitmapH, 0.7f);
        // Each call overwrites the same two file names, so only the most recent share image stays
        // in the cache.
        BitmapUtils.saveBitmapToLocal(bitmapH, activity.getExternalCacheDir().getPath(), "share/share.jpg");
        BitmapUtils.saveBitmapToLocal(bitmapZoom, activity.getExternalCacheDir().getPath(), "share/shareZoom.jpg");
        // Launches only while the activity is not finishing, because starting an activity from a
        // finishing one has no visible result.
        if (activity != null && !activity.isFinishing()) {
            Intent intent;
            try {
                // Found by name at run time, so this module needs no compile-time reference to the
                // app's activity. If the class is missing, the stack trace is printed and nothing
                // opens.
                Class clazz = Class.forName("com.telbelia.sdb.activity.share.StatistShareActivity");
                intent = new Intent(activity, clazz);
                intent.putExtra("data", shareBean);
                activity.startActivity(intent);
                // The enter animation slides up, and the current screen uses the no-op animation.
                activity.overridePendingTransition(R.anim.activity_up, R.anim.no_anim);//跳转动画,进入动画和出去动画
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    //勋章墙
    public static void shareMedal(Activity activity, View... views) {
        ShareBottomLogoView shareBottomLogoView = new ShareBottomLogoView(activity);
        Bitmap shareBottomLogoBitmap = BitmapUtils.getBitmapNoMeasure(shareBottomLogoView, ScreenTranslateUtils.getScreenW(activity), ScreenTranslateUtils
                .getScreenH(activity));
        List<Bitmap> list = new ArrayList<>();
        for (View v : views) {
            list.add(BitmapUtils.getBitmapMeasure(v));
        }
        list.add(shareBottomLogoBitmap);
        Bitmap bitmapH = BitmapUtils.concat(list.toArray(new Bitmap[list.size()]));
        // Saves only the full-size image; no scaled copy is made and no screen is opened.
        BitmapUtils.saveBitmapToLocal(bitmapH, activity.getExternalCacheDir().getPath(), "share/share.jpg");
    }


    public static void shareToActivity(Activity activity, ShareBean shareBean, View... views) {

        if (activity != null && !activity.isFinishing()) {
            Intent intent;
            try {
                Class clazz = Class.forName("com.telbelia.sdb.activity.share.StatistShareActivity");
                intent = new Intent(activity, clazz);
                intent.putExtra("data", shareBean);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_up, R.anim.no_anim);//跳转动画,进入动画和出去动画
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


}
