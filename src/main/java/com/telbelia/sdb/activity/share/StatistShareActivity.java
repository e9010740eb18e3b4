/*
 * Shows a two-page preview of a share item and lets the user save the current page as an image or
 * send it to WeChat, WeChat Moments, QQ, QQ Zone or Weibo. The parcelled ShareBean is turned into
 * two pager items, and the tab strip and the ViewPager2 are linked so that the tab index also
 * picks which page is exported. Page 0 is exported from the adapter's bitmap, and page 1 from a
 * bitmap drawn from the adapter's share view. A share success reported through the "shareSuccess"
 * event bus key, or through Weibo's onComplete callback, triggers a server report, and the
 * activity closes once that request returns.
 */
package com.telbelia.sdb.activity.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.tablayout.listener.OnTabSelectListener;
import com.cj.common.utils.TelbeliaToast;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.cj.common.utils.share.BitmapUtils;
import com.example.coutom.lib_share.qq.QQLoginManager;
import com.example.coutom.lib_share.qq.QQShareUtil;
import com.example.coutom.lib_share.util.CommonShareUtil;
import com.example.coutom.lib_share.wechat.WechatShareUtil;
import com.example.coutom.lib_share.weibo.WeiboLoginManager;
import com.example.coutom.lib_share.weibo.WeiboShareUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.StatistShareLayoutBinding;
import com.telbelia.sdb.utils.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements WbShareCallback so that the Weibo share result is delivered to onComplete, onCancel
 * or onError on this activity.
 */
public class StatistShareActivity extends BaseActivity implements WbShareCallback {
    /**
     * Holds the binding for statist_share_layout, which is set in onCreate and read by every click
     * handler.
     */
    private StatistShareLayoutBinding binding;
    /**
     * The bean received in the "data" extra, which also becomes the second pager item.
     */
    private ShareBean shareBean;
    /**
     * Supplies the pages and the sources for export: getBitmap() for tab 0 and getShareView() for
     * tab 1.
     */
    private ShareMultipleTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(StatistShareActivity.this, R.layout.statist_share_layout);
        // A missing "data" extra leaves this null, and the clone call below then throws.
        shareBean = getIntent().getParcelableExtra("data");

        List<ShareBean> list = new ArrayList<>();
        BarUtils.addMarginTopEqualStatusBarHeight(binding.ivCancelShare);

        adapter = new ShareMultipleTypeAdapter();

        // Builds the pages in tab order: the clone with item type 0 goes first and the original
        // with item type 1 goes second, so tab index and page index match.
        ShareBean cloneBean = null;
        try {
            // The clone gives the first entry a separate instance, so setting item type 1 on
            // shareBean later does not reach the entry typed 0.
            cloneBean = shareBean.clone();
            cloneBean.setItemType(0);
            list.add(cloneBean);
        } catch (CloneNotSupportedException e) {
            // A failed clone is rethrown unchecked, because without both pages the screen cannot
            // be built.
            throw new RuntimeException(e);
        }

        shareBean.setItemType(1);
        list.add(shareBean);

        adapter.setList(list);

        binding.vp2.setAdapter(adapter);

        logic();
        binding.ivCancelShare.setOnClickListener(view -> {
            finish();
            overridePendingTransition(0, R.anim.activity_down);
        });
        // The observer is bound to this activity's lifecycle, so it stops when the activity is
        // destroyed; an empty or null payload is ignored and does not report a share.
        LiveEventBus.get("shareSuccess", String.class).observe(this, string -> {
            if(!TextUtils.isEmpty(string)){
                uploadService();
            }
        });
        // The two titles map to pages 0 and 1, which the download and share handlers read back
        // through getCurrentTab().
        binding.projectItem.setViewPager(binding.vp2, new String[]{"长图", "数据"});
        binding.projectItem.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Keeps the pager in step when the user taps a tab; reselecting a tab does
                // nothing.
                binding.vp2.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    private void logic() {
        StatusBarUtil.translucentStatusBar(this, true);
        // Lets LiveData bound in the layout update with this activity's lifecycle, and then
        // attaches all the click handlers.
        binding.setLifecycleOwner(this);
        click();

    }

    private void click() {
        // On tab 0 the adapter bitmap is saved as PNG to the album; on tab 1 the share view is
        // first drawn to a bitmap. save2Album returns null when saving fails, and that choice
        // decides which toast is shown.
        binding.download.setOnClickListener(view -> {//保存图片
            if(binding.projectItem.getCurrentTab() == 0){
                File uri = ImageUtils.save2Album(adapter.getBitmap(), "FidMind", Bitmap.CompressFormat.PNG);
                if(uri != null){
                    TelbeLiaToast2.show("保存完成");
                } else {
                    TelbeLiaToast2.show("保存失败，请稍后再试");
                }
            } else if(binding.projectItem.getCurrentTab() == 1){
                File uri = ImageUtils.save2Album(BitmapUtils.getBitmapMeasure(adapter.getShareView()), "FidMind", Bitmap.CompressFormat.PNG);
                if(uri != null){
                    TelbeLiaToast2.show("保存完成");
                } else {
                    TelbeLiaToast2.show("保存失败，请稍后再试");
                }
            }
        });
        // Checks that WeChat is installed, records a share point with the channel name and the
        // "rope_data_analysis" page key, and then shares the bitmap for the current tab. A null
        // bitmap or view makes the click do nothing.
        binding.ivShareWx.setOnClickListener(view -> {//分享到微信
            if (CommonShareUtil.isInstallWechatApp()) {
                CommonBuryPointUtil.burySharePointData("wechat_friend", "rope_data_analysis");
                if(binding.projectItem.getCurrentTab() == 0){
                    if (adapter.getBitmap() != null) {
                        WechatShareUtil.sharePic(MyApplication.iwxapi, adapter.getBitmap());
                    }
                } else if(binding.projectItem.getCurrentTab() == 1){
                    if (adapter.getShareView() != null) {
                        Bitmap bitmap = BitmapUtils.getBitmapMeasure(adapter.getShareView());
                        WechatShareUtil.sharePic(MyApplication.iwxapi, bitmap);
                    }
                }
            } else
                TelbeliaToast.show(StatistShareActivity.this, "未安装应用无法分享", 0);
        });
        // Follows the same steps as the WeChat friend share, but posts to Moments through
        // sharePicToPyq.
        binding.ivShareWepyq.setOnClickListener(v -> {//微信朋友圈
            if (CommonShareUtil.isInstallWechatApp()) {
                CommonBuryPointUtil.burySharePointData("wechat_moment", "rope_data_analysis");
                if(binding.projectItem.getCurrentTab() == 0){
                    if (adapter.getBitmap() != null) {
                        WechatShareUtil.sharePicToPyq(MyApplication.iwxapi, adapter.getBitmap());
                    }
                } else if(binding.projectItem.getCurrentTab() == 1){
                    if (adapter.getShareView() != null) {
                        Bitmap bitmap = BitmapUtils.getBitmapMeasure(adapter.getShareView());
                        WechatShareUtil.sharePicToPyq(MyApplication.iwxapi, bitmap);
                    }
                }
            } else
                TelbeliaToast.show(StatistShareActivity.this, "未安装应用无法分享", 0);
        });
        // The QQ share takes a file path rather than a bitmap, so the image for the current tab is
        // first written into the app cache directory.
        binding.ivShareQq.setOnClickListener(v -> {//QQ好友

            if (CommonShareUtil.isInstallQQApp()) {
                CommonBuryPointUtil.burySharePointData("qq", "rope_data_analysis");
                if(binding.projectItem.getCurrentTab() == 0){
                    if (adapter.getBitmap() != null) {
                        // Creates the "pic" folder inside the cache directory on first use; it is
                        // kept afterwards.
                        File cacheFile = new File(getCacheDir(), "pic");
                        if (!cacheFile.exists()) {
                            cacheFile.mkdirs();
                        }
                        // The file name is fixed, so each share overwrites the image left by the
                        // previous one.
                        File file = new File(cacheFile, "sharePic");
                        BitmapUtils.save(adapter.getBitmap(), file);
                        // The manager is initialised on every click before getTencent() is read,
                        // so the share always has a Tencent instance.
                        QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                        QQShareUtil.sharePicToQQ(QQLoginManager.getInstance().getTencent(), file.getAbsolutePath(), this);
                    }
                } else if(binding.projectItem.getCurrentTab() == 1){
                    // The view is drawn to a bitmap with no null check on this branch, unlike the
                    // tab 0 branch.
                    Bitmap bitmap = BitmapUtils.getBitmapMeasure(adapter.getShareView());
                    File cacheFile = new File(getCacheDir(), "pic");
                    if (!cacheFile.exists()) {
                        cacheFile.mkdirs();
                    }
                    File file = new File(cacheFile, "sharePic");
                    BitmapUtils.save(bitmap, file);
                    QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                    QQShareUtil.sharePicToQQ(QQLoginManager.getInstance().getTencent(), file.getAbsolutePath(), this);
                }
            } else
                TelbeliaToast.show(StatistShareActivity.this, "未安装应用无法分享", 0);
        });
        // Uses the same cache-file steps as the QQ friend share and sends the file path to
        // sharePicToQQZone.
        binding.ivShareQqzone.setOnClickListener(v -> {//QQ空间
            if (CommonShareUtil.isInstallQQApp()) {
                CommonBuryPointUtil.burySharePointData("qq_zone", "rope_data_analysis");
                if(binding.projectItem.getCurrentTab() == 0){
                    if (adapter.getBitmap() != null) {
                        File cacheFile = new File(getCacheDir(), "pic");
                        if (!cacheFile.exists()) {
                            cacheFile.mkdirs();
                        }
                        File file = new File(cacheFile, "sharePic");
                        BitmapUtils.save(adapter.getBitmap(), file);
                        QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                        QQShareUtil.sharePicToQQZone(QQLoginManager.getInstance().getTencent(), file.getAbsolutePath(), this);
                    }
                } else if(binding.projectItem.getCurrentTab() == 1){
                    Bitmap bitmap = BitmapUtils.getBitmapMeasure(adapter.getShareView());
                    File cacheFile = new File(getCacheDir(), "pic");
                    if (!cacheFile.exists()) {
                        cacheFile.mkdirs();
                    }
                    File file = new File(cacheFile, "sharePic");
                    BitmapUtils.save(bitmap, file);
                    QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                    QQShareUtil.sharePicToQQZone(QQLoginManager.getInstance().getTencent(), file.getAbsolutePath(), this);
                }
            } else
                TelbeliaToast.show(StatistShareActivity.this, "未安装应用无法分享", 0);
        });
        // Initialises the Weibo manager with this activity before each share, then shares the
        // bitmap; the result returns through the WbShareCallback methods below.
        binding.ivShareWeibo.setOnClickListener(v -> {//微博
            if (CommonShareUtil.isInstallWeiboApp()) {
                CommonBuryPointUtil.burySharePointData("Sina_Weibo", "rope_data_analysis");
                if(binding.projectItem.getCurrentTab() == 0){
                    if (adapter.getBitmap() != null) {
                        WeiboLoginManager
                                .getInstance()
                                .init(StatistShareActivity.this, "YOUR_WEIBO_APP_ID", "https://api.weibo.com/oauth2/default.html", "email");
                        WeiboShareUtil.sharePic(StatistShareActivity.this, adapter.getBitmap());
                    }
                } else if(binding.projectItem.getCurrentTab() == 1){
                    // On tab 1 the share view is drawn straight to a bitmap and the manager is
                    // initialised again before the share.
                    Bitmap bitmap = BitmapUtils.getBitmapMeasure(adapter.getShareView());
                    WeiboLoginManager
                            .getInstance()
                            .init(StatistShareActivity.this, "YOUR_WEIBO_APP_ID", "https://api.weibo.com/oauth2/default.html", "email");
                    WeiboShareUtil.sharePic(StatistShareActivity.this, bitmap);
                }
            } else
                TelbeliaToast.show(StatistShareActivity.this, "未安装应用无法分享", 0);
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with the same slide-down animation as the cancel button; other
        // keys return false and are not handled here.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            overridePendingTransition(0, R.anim.activity_down);
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the QQ manager, whose SDK listener needs the result returned to the
        // calling activity.
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data);
        // Passes the result to the Weibo manager for both the authorise callback and the
        // share-result intent, and the share result ends in onComplete, onCancel or onError here.
        WeiboLoginManager.getInstance().setAuthorizeCallback(this, requestCode, resultCode, data);
        WeiboLoginManager.getInstance().setDoResultIntent(data, this);
    }

    /**
     * Reports a finished share to the server. Both the success and the failure callbacks finish
     * the activity, so a confirmed share always closes this screen once the request returns.
     */
    private void uploadService(){
        LogUtils.showCoutomMessage("LogInterceptor", "分享成功");
        CommonRetrofitManager
                .getInstance()
                .createRetrofitService(AppNetService.class)
                .shareSuccess()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<BaseData>(new CommonNetCallback<BaseData>() {
                    @Override
                    public void onSuccessed(BaseData baseData) {
                        // Logs the response code returned for the points calculation, and then
                        // closes the screen.
                        LogUtils.showCoutomMessage("LogInterceptor", "分享成功，计算分享积分="+baseData.getCode());
                        finish();
                        overridePendingTransition(0, R.anim.activity_down);
                    }

                    @Override
                    public void onFailed(String msg) {
                        // A failed report is only logged; the user still leaves the screen as if
                        // the share went normally.
                        LogUtils.showCoutomMessage("LogInterceptor", "分享成功，计算分享积分,失败");
                        finish();
                        overridePendingTransition(0, R.anim.activity_down);
                    }
                })));
    }

    /**
     * A cancelled Weibo share does nothing, so the user stays on this screen and can try again.
     */
    @Override
    public void onCancel() {

    }

    /**
     * A Weibo share error is not shown to the user; the screen stays open.
     */
    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onComplete() {//微博分享成功
        uploadService();
    }
}
