/*
 * Shows a saved long image and lets the user share it to WeChat, WeChat Moments, QQ, QQ Zone or
 * Weibo, or save it to the album. onCreate reads share/share.jpg from the external cache directory
 * twice: once into the bitmap field used by the WeChat, Weibo and save handlers, and once as a
 * drawable for the zoomable view. The QQ handlers pass the file path instead of pixels. A share
 * success triggers uploadService, which reports it to the server and only logs the outcome. That
 * success comes either as a non-empty shareSuccess event on LiveEventBus or as the Weibo complete
 * callback.
 */
package com.telbelia.rope.statistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.cj.common.utils.share.BitmapUtils;
import com.example.coutom.lib_share.qq.QQLoginManager;
import com.example.coutom.lib_share.qq.QQShareUtil;
import com.example.coutom.lib_share.wechat.WechatShareUtil;
import com.example.coutom.lib_share.weibo.WeiboLoginManager;
import com.example.coutom.lib_share.weibo.WeiboShareUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.photoview.OnViewDragListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.telbelia.rope.R;
import com.telbelia.rope.databinding.ShareLongPicLayoutBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ShareLongPicActivity extends BaseActivity implements WbShareCallback {

    private ShareLongPicLayoutBinding binding;
    /**
     * Set once in onCreate and never replaced; the QQ handlers read its absolute path.
     */
    private File file;
    /**
     * The WeChat and save handlers do nothing while this is null.
     */
    private Bitmap bitmap;

    /**
     * Every share handler records its bury point with eventId and paramId; only the channel name
     * passed with them differs.
     */
    private final String eventId = "zero_yuan_2_check_in";
    private final String paramId = "clock_sharing_channels";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Light mode is turned off over a dark status bar color, and the close button gets a top
        // margin equal to the status bar height so it is not drawn under the bar.
        BarUtils.setStatusBarLightMode(ShareLongPicActivity.this,false);
        BarUtils.setStatusBarColor(ShareLongPicActivity.this, Color.parseColor("#594F5E"));
        binding = DataBindingUtil.setContentView(ShareLongPicActivity.this, R.layout.share_long_pic_layout);
        BarUtils.addMarginTopEqualStatusBarHeight(binding.close);
        // Nothing in this class creates the file, so it must already exist when the screen opens.
        file = new File(getExternalCacheDir(), "share/share.jpg");
        bitmap = BitmapUtils.loadBitmap(file);
        // path2Drawable returns null when the file cannot be opened, which leaves the view without
        // an image.
        binding.img.setImageDrawable(path2Drawable(this,file.getAbsolutePath()));
        binding.img.setZoomable(true);
        binding.img.setSelected(false);

        // Replaces the attacher's double-tap listener with one whose three methods do nothing and
        // return false.
        binding.img.getAttacher().setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });

        binding.img.setOnViewDragListener(new OnViewDragListener() {
            @Override
            public void onDrag(float dx, float dy) {
                // top + bottom is twice the image's vertical center, so the layout hides once that
                // center is at or above y = 100 px. For example, top -900 and bottom 1000 sum to
                // 100, which is within 200. Nothing here shows the layout again.
                if (binding.img.getAttacher().getDisplayRect().bottom + binding.img.getAttacher().getDisplayRect().top <= 200)
                {
                    binding.moveHideLayout.setVisibility(View.GONE);
                }
                LogUtils.showCoutomMessage(TAG,"binding.img.getAttacher().isBottomEnd1=" + binding.img.getAttacher().getDisplayRect().right);
                LogUtils.showCoutomMessage(TAG,"binding.img.getAttacher().isBottomEnd2=" + binding.img.getAttacher().getDisplayRect().bottom);
                LogUtils.showCoutomMessage(TAG,"binding.img.getAttacher().isBottomEnd3=" + binding.img.getAttacher().getDisplayRect().left);
                LogUtils.showCoutomMessage(TAG,"binding.img.getAttacher().isBottomEnd4=" + binding.img.getAttacher().getDisplayRect().top);
            }
        });

        binding.close.setOnClickListener(view -> {
            finish();
        });
        setTouchDelegate(binding.close, ConvertUtils.dp2px(15));

        // The Weibo manager is set up here, before any share, so weiboShare and onActivityResult
        // use a configured instance.
        WeiboLoginManager.getInstance().init(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email");

        // The observer is tied to this activity's lifecycle: an empty or null type is ignored, and
        // any other value reports the share.
        LiveEventBus.get("shareSuccess", String.class).observe(this,type -> {
            if (TextUtils.isEmpty(type))
            {
                return;
            }
            uploadService();
        });
    }

    private void uploadService() {
        LogUtils.showCoutomMessage("LogInterceptor", "分享成功");
        // The request's result is only logged; nothing in the UI changes on success or failure.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).shareSuccess().compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
            @Override
            public void onSuccessed(BaseData data) {
                LogUtils.showCoutomMessage("LogInterceptor", "分享成功，计算分享积分="+data.getCode());
            }

            @Override
            public void onFailed(String error) {
                LogUtils.showCoutomMessage("LogInterceptor", "分享成功，计算分享积分,失败");
            }
        })));
    }


    /**
     * Returns null for a null or empty path, and when opening or reading fails, after printing the
     * stack trace. A file that decodes to no bitmap still yields a BitmapDrawable wrapping null.
     * Try-with-resources closes the stream.
     */
    public static Drawable path2Drawable(Context context, String path) {
        Drawable d = null;
        //先解析图片文件
        if (path != null && !path.isEmpty()) {
            try (FileInputStream in = new FileInputStream(path)) {
                Bitmap b = BitmapFactory.decodeStream(in);
                d = new BitmapDrawable(context.getResources(), b);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return d;
    }

    @Override
    public void finish() {
        super.finish();
        // Uses no enter animation and plays activity_down as this screen leaves.
        overridePendingTransition(0,R.anim.activity_down);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both managers receive every result whatever its request code, so each SDK can pick out
        // its own.
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data);
        WeiboLoginManager.getInstance().setDoResultIntent(data, this);
    }

    /**
     * Handlers taking a View match the signature Android requires for onClick handlers named in a
     * layout.
     */
    public void wxShare(View view) {
        if (bitmap != null)
        {
            CommonBuryPointUtil.buryPointData("wechat_friend",paramId,eventId);
            WechatShareUtil.sharePic(MyApplication.iwxapi,bitmap);
        }
    }

    public void pyqShare(View view) {
        if (bitmap != null)
        {
            CommonBuryPointUtil.buryPointData("wechat_moment",paramId,eventId);
            WechatShareUtil.sharePicPYQ(MyApplication.iwxapi, bitmap);
        }
    }

    public void qqShare(View view) {
        shareToQQ();
    }

    /**
     * QQ is initialized at each share rather than in onCreate, and it is given the image's file
     * path instead of the bitmap.
     */
    private void shareToQQ() {
        if (file != null)
        {
            CommonBuryPointUtil.buryPointData("qq",paramId,eventId);
            QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
            QQShareUtil.sharePicToQQ(QQLoginManager.getInstance().getTencent(), file.getAbsolutePath(), this);
        }
    }

    public void qqZoneShare(View view) {
        if (file != null)
        {
            CommonBuryPointUtil.buryPointData("qq_zone",paramId,eventId);
            QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
            QQShareUtil.sharePicToQQZone(QQLoginManager.getInstance().getTencent(), file.getAbsolutePath(), this);
        }
    }

    /**
     * Weibo reports its outcome back through onComplete, onError and onCancel on this activity.
     */
    public void weiboShare(View view) {
        CommonBuryPointUtil.buryPointData("Sina_Weibo",paramId,eventId);
        WeiboShareUtil.sharePic(this, bitmap);
    }

    public void downloadPic(View view) {
        if (bitmap != null) {
            // save2Album returns the saved File, or null on failure, which picks the toast shown;
            // nothing happens at all when bitmap is null.
            File uri = ImageUtils.save2Album(bitmap, "FidMind",
                    Bitmap.CompressFormat.PNG);//返回文件的uri
            if (uri != null)
            {
                TelbeLiaToast2.show("保存完成");
            }else {
                TelbeLiaToast2.show("保存失败，请稍后再试");
            }
        }
    }

    @Override
    public void onComplete() {
        // A completed Weibo share is reported the same way as a shareSuccess event.
        uploadService();
    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }
}
