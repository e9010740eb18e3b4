/*
 * Shows a shareable card for a medal, with its date text, name and image plus the current user's
 * avatar and name, and shares a bitmap of that card to WeChat, WeChat Moments, QQ, QQ Zone or
 * Weibo. Each share button checks that the target app is installed, renders shareLayout to a
 * bitmap and hands it to the platform helper; QQ targets need the bitmap saved as a file first. A
 * Weibo onComplete or a non-empty shareSuccess event calls uploadService, which reports the share
 * to the server and then closes the page on success and on failure alike.
 */
package com.telbelia.rope.medal.views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.cj.common.utils.share.BitmapUtils;
import com.example.coutom.lib_share.qq.QQLoginManager;
import com.example.coutom.lib_share.qq.QQShareUtil;
import com.example.coutom.lib_share.util.CommonShareUtil;
import com.example.coutom.lib_share.wechat.WechatShareUtil;
import com.example.coutom.lib_share.weibo.WeiboLoginManager;
import com.example.coutom.lib_share.weibo.WeiboShareUtil;
import com.example.lib_ble.utils.RopeMathUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.telbelia.rope.R;
import com.telbelia.rope.databinding.MedalShareLayoutBinding;

import java.io.File;

/**
 * 勋章分享
 */
public class MedalShareActivity extends BaseActivity implements WbShareCallback {

    /**
     * Binding created in onCreate; every click handler and each bitmap capture goes through it.
     */
    private MedalShareLayoutBinding binding;
    /**
     * Medal image URL from the launch bundle; it stays null when no bundle was passed.
     */
    private String medalImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTool.setStatusBarColor(this, R.color.share_bg);
        StatusBarTool.setLightStatusBar(this, false, true);
        binding = DataBindingUtil.setContentView(this, R.layout.medal_share_layout);
        // The texts arrive inside a nested Bundle under the extra key bundle, not as top-level
        // extras; a missing bundle leaves the text views and medalImg unset.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            binding.medalSum.setText(bundle.getString("time"));
            binding.medalName.setText(bundle.getString("medalName"));
            medalImg = bundle.getString("medalImg");
        }
        Glide.with(this).load(medalImg)
                .error(R.drawable.headimg).into(binding.medalImg);
        Glide.with(this).load(UserInfoManage.getInstance().getUserClient().getImg())
                .error(R.drawable.headimg).into(binding.headImg);
        // The user name is passed through RopeMathUtil.subString with 7 before it is shown.
        binding.headName.setText(RopeMathUtil.subString(UserInfoManage.getInstance().getUserClient().getUserName(), 7));
        click();
        // Observing with this activity as owner ties the subscription to its lifecycle; a null or
        // empty payload is ignored.
        LiveEventBus.get("shareSuccess", String.class).observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                //分享成功
                uploadService();
            }
        });
    }

    private void click() {
        binding.close.setOnClickListener(v -> finish());
        binding.shareWx.setOnClickListener(view -> {
            if (CommonShareUtil.isInstallWechatApp()) {
                LogUtils.iTag(TAG, "微信分享");
                CommonBuryPointUtil.burySharePointData("wechat_friend", "badge");
                // The bitmap is captured at click time, so it reflects the card as currently
                // drawn.
                Bitmap bitmap = BitmapUtils.getBitmapMeasure(binding.shareLayout);
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "生成的bitmap=" + bitmap);
                WechatShareUtil.sharePic(MyApplication.iwxapi, bitmap);
            } else {
                LogUtils.iTag(TAG, "微信分享...未安装应用无法分享");
                showToast("未安装应用无法分享");
            }
        });
        binding.shareWxPyq.setOnClickListener(view -> {
            if (CommonShareUtil.isInstallWechatApp()) {
                LogUtils.iTag(TAG, "微信朋友圈分享");
                CommonBuryPointUtil.burySharePointData("wechat_moment", "badge");
                Bitmap bitmap = BitmapUtils.getBitmapMeasure(binding.shareLayout);
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "生成的bitmap=" + bitmap);
                WechatShareUtil.sharePicPYQ(MyApplication.iwxapi, bitmap);
            } else {
                LogUtils.iTag(TAG, "微信朋友圈分享...未安装应用无法分享");
                showToast("未安装应用无法分享");
            }
        });
        binding.shareQq.setOnClickListener(view -> {
            if (CommonShareUtil.isInstallQQApp()) {
                LogUtils.iTag(TAG, "qq分享");
                CommonBuryPointUtil.burySharePointData("qq", "badge");
                Bitmap bitmap = BitmapUtils.getBitmapMeasure(binding.shareLayout);
                // QQ shares take a file path, so the bitmap is written to share/share.png in the
                // external cache dir, replacing any earlier file; mkdirs creates the folder on
                // first use.
                File cacheDir = new File(getExternalCacheDir(), "share");
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                File file = new File(cacheDir, "share.png");
                BitmapUtils.save(bitmap,file);
                // The QQ manager is initialised on each click, just before its Tencent instance is
                // used.
                QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                QQShareUtil.sharePicToQQ(QQLoginManager.getInstance().getTencent(),file.getAbsolutePath(),this);
            } else {
                LogUtils.iTag(TAG, "qq分享...未安装应用无法分享");
                showToast("未安装应用无法分享");
            }
        });
        binding.shareQqZone.setOnClickListener(view -> {
            if (CommonShareUtil.isInstallQQApp()) {
                LogUtils.iTag(TAG, "qqZone分享");
                Bitmap bitmap = BitmapUtils.getBitmapMeasure(binding.shareLayout);
                CommonBuryPointUtil.burySharePointData("qq_zone", "badge");
                // Same file flow as the QQ button, but under the internal cache dir.
                File cacheDir = new File(getCacheDir(), "share");
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                File file = new File(cacheDir, "share.png");
                BitmapUtils.save(bitmap,file);
                QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                QQShareUtil.sharePicToQQZone(QQLoginManager.getInstance().getTencent(),file.getAbsolutePath(),this);
            } else {
                LogUtils.iTag(TAG, "qqZone分享...未安装应用无法分享");
                showToast("未安装应用无法分享");
            }
        });
        binding.shareWeibo.setOnClickListener(view -> {
            if (CommonShareUtil.isInstallWeiboApp()) {
                LogUtils.iTag(TAG, "weibo分享");
                CommonBuryPointUtil.burySharePointData("Sina_Weibo", "badge");
                Bitmap bitmap = BitmapUtils.getBitmapMeasure(binding.shareLayout);
                // Weibo is initialised right before sharing, and the outcome comes back through
                // onComplete, onError or onCancel on this activity.
                WeiboLoginManager.getInstance().init(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email");
                WeiboShareUtil.sharePic(this,bitmap);
            } else {
                LogUtils.iTag(TAG, "weibo分享...未安装应用无法分享");
                showToast("未安装应用无法分享");
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        LogUtils.iTag(TAG, "勋章分享页面...退出");
        // Exit slides the page down with activity_down in place of the default animation.
        overridePendingTransition(0, com.cj.common.R.anim.activity_down);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the share SDKs arrive here, and every result is forwarded to both the QQ
        // and the Weibo manager.
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data);
        //微博分享
        WeiboLoginManager.getInstance().setAuthorizeCallback(this, requestCode, requestCode, data);
        WeiboLoginManager.getInstance().setDoResultIntent(data, this);
    }

    private void uploadService() {
        com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "分享成功");
        // Reports the share to the server; both callbacks log and close the page, so a failed
        // report never keeps the user here.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).shareSuccess()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                    @Override
                    public void onSuccessed(BaseData data) {
                        com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "分享成功，计算分享积分=" + data.getCode());
                        MedalShareActivity.this.finish();
                        MedalShareActivity.this.overridePendingTransition(0, com.cj.common.R.anim.activity_down);
                    }

                    @Override
                    public void onFailed(String error) {
                        com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "分享成功，计算分享积分,失败");
                        MedalShareActivity.this.finish();
                        MedalShareActivity.this.overridePendingTransition(0, com.cj.common.R.anim.activity_down);
                    }
                })));
    }

    @Override
    public void onComplete() {
        // Weibo reports a completed share here, which triggers the same server report as the
        // shareSuccess event.
        uploadService();
    }

    @Override
    public void onError(UiError e) {
        // Errors and cancels only show a toast and leave the page open for another try.
        showToast("分享失败");
    }

    @Override
    public void onCancel() {
        showToast("分享取消");
    }
}
