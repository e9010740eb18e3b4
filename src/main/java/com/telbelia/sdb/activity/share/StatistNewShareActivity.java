/*
 * Shows a two-page share preview for a statistics record and shares or saves the current page as
 * an image. The record arrives on the "ToStatistNewShareActivity" LiveEventBus channel, which
 * builds the pager adapter and binds the tab strip to it. Every button reads the current tab to
 * choose its image: tab 1 uses the adapter's bitmap, and tab 0 renders the adapter's share view
 * with BitmapUtils.getBitmapMeasure. A success signal, from the "shareSuccess" channel or the
 * Weibo callback, reports the share to the server and then closes the screen.
 */
package com.telbelia.sdb.activity.share;

import android.content.Intent;
import android.graphics.Bitmap;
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
 * Implements WbShareCallback so the Weibo SDK can report results straight back to this activity
 * once a share started here returns.
 */
public class StatistNewShareActivity extends BaseActivity implements WbShareCallback {

    /**
     * Generated binding for statist_share_layout. It is set first in onCreate, and every listener
     * reads views through it.
     */
    private StatistShareLayoutBinding binding;

    /**
     * Stays null until the first ToStatistNewShareActivity event arrives, and each later event
     * replaces it. The save and share buttons dereference it directly.
     */
    private ShareNewMultipleTypeAdapter adapter;

    private ShareBean shareBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and assigns the binding before logic() runs, because click()
        // registers listeners on the bound views.
        binding = DataBindingUtil.setContentView(this, R.layout.statist_share_layout);
        // The observer below reuses this local list across events. It is cleared and refilled each
        // time, so the pager always holds exactly two entries.
        List<ShareBean> list = new ArrayList<>();
        // Pushes the close button below the status bar, since logic() makes the status bar
        // translucent and content would otherwise draw under it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.ivCancelShare);//顶部间距
        // Sets up the status bar, the binding lifecycle owner and every button listener before the
        // event observers are registered.
        logic();
        //返回按钮
        binding.ivCancelShare.setOnClickListener(view -> {
            // Runs the overridden finish(), which sets RESULT_OK, and then plays the slide-down
            // exit animation instead of the default transition.
            finish();
            overridePendingTransition(0, R.anim.activity_down);

        });


        //分享成功回调
        LiveEventBus.get("shareSuccess", String.class).observe(this, s -> {
            // An empty or null payload is ignored. Any non-empty string triggers the server
            // report, which also closes the screen.
            if (!TextUtils.isEmpty(s)) {
                uploadService();
            }

        });


        // Each posted ShareBean rebuilds the pager from scratch: a new adapter, a new list and a
        // fresh tab binding.
        LiveEventBus.get("ToStatistNewShareActivity", ShareBean.class).observe(this, bean -> {
            list.clear();

            // Page 0 is the received record itself. Page 1 is a bare item with item type 0. Their
            // positions match the tab titles "数据" (data) and "长图" (long image) set below.
            list.add(bean);
            list.add(new ShareBean().setItemType(0));
            // The display type depends only on the bean's statistics tag and time dimension. It is
            // passed to the adapter constructor, so it is fixed for that adapter's lifetime.
            int type = getType(bean);
            LogUtils.showCoutomMessage("新统计", "新统计分享 = " + String.valueOf(bean) + ", type = " + type);
            LogUtils.showCoutomMessage("新统计", "type = " + type);
            // Builds the adapter before setList so the pager already has its adapter when the two
            // items arrive.
            adapter = new ShareNewMultipleTypeAdapter(type);
            binding.vp2.setAdapter(adapter);
            adapter.setList(list);
            //初始化切换
            binding.projectItem.setViewPager(binding.vp2, new String[]{"数据", "长图"});
            binding.projectItem.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Keeps the pager in step when a tab is tapped. Reselecting a tab does
                    // nothing.
                    binding.vp2.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        });


    }

    /**
     * Maps tag and time dimension to the adapter type. TextUtils.equals accepts null, so missing
     * fields simply fall through to 0. For example, DUMBBELL with WEEK gives 3, WALK with DAY
     * gives 1, and WALK with MONTH gives 4. DUMBBELL with MONTH fails the first check because
     * MONTH is not in the DAY/WEEK/YEAR set, so it reaches the MONTH branch and gives 2. OTHER
     * with a null time dimension gives 0.
     */
    private int getType(ShareBean shareBean) {
        //根据统计类型和时间维度确定适配器的展示类型
        if (TextUtils.equals("DUMBBELL", shareBean.getStatisticsTag())
                && (TextUtils.equals("DAY", shareBean.getTimeDim())
                || TextUtils.equals("WEEK", shareBean.getTimeDim())
                || TextUtils.equals("YEAR", shareBean.getTimeDim()))
        ) {
            return 3;
        }
        // DUMBBELL is not in this tag set, so this branch only covers OTHER, WALK and FITMIND over
        // day, week or year.
        if ((TextUtils.equals("DAY", shareBean.getTimeDim())
                || TextUtils.equals("WEEK", shareBean.getTimeDim()) || TextUtils.equals("YEAR", shareBean.getTimeDim()))
                && (TextUtils.equals("OTHER", shareBean.getStatisticsTag())
                || TextUtils.equals("WALK", shareBean.getStatisticsTag())
                || TextUtils.equals("FITMIND", shareBean.getStatisticsTag()))
        ) {
            return 1;
        }
        // MONTH is handled here for any tag: WALK gets 4, and every other tag, including null,
        // gets 2.
        if (TextUtils.equals("MONTH", shareBean.getTimeDim())) {
            return TextUtils.equals("WALK", shareBean.getStatisticsTag()) ? 4 : 2;
        }
        // Reached for any other time dimension, such as null or an unrecognised value.
        int type = 0;
        LogUtils.showCoutomMessage("新统计", "新统计 type = " + type);
        return type;
    }


    private void logic() {
        //状态栏透明
        StatusBarUtil.translucentStatusBar(this, true);
        // Ties the binding to this activity's lifecycle so observable data in the layout updates
        // while the screen is active.
        binding.setLifecycleOwner(this);
        click();
    }

    /**
     * 点击事件
     */
    private void click() {

        //保存到相册
        binding.download.setOnClickListener(view -> {
            // Tab 1 saves the adapter's ready-made bitmap, while tab 0 renders the share view to a
            // bitmap first. save2Album returning null means the save failed. Any other tab index
            // does nothing.
            if (binding.projectItem.getCurrentTab() == 1) {
                if (ImageUtils.save2Album(adapter.getBitmap(), "FidMind", Bitmap.CompressFormat.PNG) != null) {
                    TelbeLiaToast2.show("保存完成");
                } else {
                    TelbeLiaToast2.show("保存失败，请稍后再试");
                }
            } else if (binding.projectItem.getCurrentTab() == 0) {
                if (ImageUtils.save2Album(BitmapUtils.getBitmapMeasure(adapter.getShareView()), "FidMind", Bitmap.CompressFormat.PNG) != null) {
                    TelbeLiaToast2.show("保存完成");
                } else {
                    TelbeLiaToast2.show("保存失败，请稍后再试");
                }
            }
        });
        //微信好友
        binding.ivShareWx.setOnClickListener(view -> {
            // The install check comes before the analytics point, so a share attempt is only
            // recorded when WeChat is present.
            if (CommonShareUtil.isInstallWechatApp()) {//未安装则提示无法分享
                // Records the share channel together with a fixed page key. The same key is used
                // by every share button on this screen.
                CommonBuryPointUtil.burySharePointData("wechat_friend", "rope_data_analysis");
                if (binding.projectItem.getCurrentTab() == 1) {
                    // A null bitmap on tab 1 silently skips the share, and the analytics point has
                    // already been recorded.
                    if (adapter.getBitmap() != null) {
                        WechatShareUtil.sharePic(MyApplication.iwxapi, adapter.getBitmap());
                    }
                } else if (binding.projectItem.getCurrentTab() == 0) {
                    if (adapter.getShareView() != null) {
                        // Renders the data page view into a bitmap at share time, so the image
                        // reflects whatever the view currently shows.
                        Bitmap bitmapMeasure = BitmapUtils.getBitmapMeasure(adapter.getShareView());
                        WechatShareUtil.sharePic(MyApplication.iwxapi, bitmapMeasure);
                    }
                }
            } else {
                TelbeliaToast.show(this, "未安装应用无法分享", 0);

            }
        });
        //微信朋友圈
        binding.ivShareWepyq.setOnClickListener(view -> {
            // Same flow as the friend share, but sends the image to WeChat Moments through
            // sharePicToPyq.
            if (CommonShareUtil.isInstallWechatApp()) {
                CommonBuryPointUtil.burySharePointData("wechat_moment", "rope_data_analysis");
                if (binding.projectItem.getCurrentTab() == 1) {
                    if (adapter.getBitmap() != null) {
                        WechatShareUtil.sharePicToPyq(MyApplication.iwxapi, adapter.getBitmap());
                    }
                } else if (binding.projectItem.getCurrentTab() == 0) {
                    if (adapter.getShareView() != null) {
                        Bitmap bitmapMeasure = BitmapUtils.getBitmapMeasure(adapter.getShareView());
                        WechatShareUtil.sharePicToPyq(MyApplication.iwxapi, bitmapMeasure);
                    }
                }
            } else {
                TelbeliaToast.show(this, "未安装应用无法分享", 0);

            }
        });
        //qq好友
        binding.ivShareQq.setOnClickListener(view -> {
            if (CommonShareUtil.isInstallQQApp()) {//未安装则提示无法分享
                CommonBuryPointUtil.burySharePointData("qq", "rope_data_analysis");
                if (binding.projectItem.getCurrentTab() == 1) {
                    if (adapter.getBitmap() != null) {
                        // QQ shares take a file path, so the bitmap is written to pic/sharePic
                        // under the app cache directory. Each QQ or QZone share overwrites that
                        // same file.
                        File pathFile = new File(getCacheDir(), "pic");
                        // mkdirs creates the pic folder on first use. Its result is not checked,
                        // so a failure here shows up only when the save or share fails.
                        if (!pathFile.exists()) {
                            pathFile.mkdirs();
                        }
                        File picFile = new File(pathFile, "sharePic");
                        BitmapUtils.save(adapter.getBitmap(), picFile);
                        // The QQ manager is initialised before every share with this activity,
                        // whose onActivityResult forwards the QQ result back to it.
                        QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);//配置QQ分享
                        QQShareUtil.sharePicToQQ(QQLoginManager.getInstance().getTencent(), picFile.getAbsolutePath(), this);
                    }
                } else if (binding.projectItem.getCurrentTab() == 0) {
                    Bitmap bitmapMeasure = BitmapUtils.getBitmapMeasure(adapter.getShareView());
                    File pathFile = new File(getCacheDir(), "pic");
                    if (!pathFile.exists()) {
                        pathFile.mkdirs();
                    }
                    File picFile = new File(pathFile, "sharePic");
                    BitmapUtils.save(bitmapMeasure, picFile);
                    QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);//配置QQ分享
                    QQShareUtil.sharePicToQQ(QQLoginManager.getInstance().getTencent(), picFile.getAbsolutePath(), this);
                }
            } else {
                TelbeliaToast.show(this, "未安装应用无法分享", 0);

            }
        });
        //qq空间
        binding.ivShareQqzone.setOnClickListener(view -> {
            // Mirrors the QQ friend flow, writing to the same cache file, but sends through
            // sharePicToQQZone.
            if (CommonShareUtil.isInstallQQApp()) {//未安装则提示无法分享
                CommonBuryPointUtil.burySharePointData("qq_zone", "rope_data_analysis");
                if (binding.projectItem.getCurrentTab() == 1) {
                    if (adapter.getBitmap() != null) {
                        File pathFile = new File(getCacheDir(), "pic");
                        if (!pathFile.exists()) {
                            pathFile.mkdirs();
                        }
                        File picFile = new File(pathFile, "sharePic");
                        BitmapUtils.save(adapter.getBitmap(), picFile);
                        QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);//配置QQ分享
                        QQShareUtil.sharePicToQQZone(QQLoginManager.getInstance().getTencent(), picFile.getAbsolutePath(), this);
                    }
                } else if (binding.projectItem.getCurrentTab() == 0) {
                    Bitmap bitmapMeasure = BitmapUtils.getBitmapMeasure(adapter.getShareView());
                    File pathFile = new File(getCacheDir(), "pic");
                    if (!pathFile.exists()) {
                        pathFile.mkdirs();
                    }
                    File picFile = new File(pathFile, "sharePic");
                    BitmapUtils.save(bitmapMeasure, picFile);
                    QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);//配置QQ分享
                    QQShareUtil.sharePicToQQZone(QQLoginManager.getInstance().getTencent(), picFile.getAbsolutePath(), this);
                }
            } else {
                TelbeliaToast.show(this, "未安装应用无法分享", 0);

            }
        });

        //微博
        binding.ivShareWeibo.setOnClickListener(view -> {
            // Weibo takes the bitmap directly with no temporary file. The manager is initialised
            // on every share, and the result returns through the WbShareCallback methods below.
            if (CommonShareUtil.isInstallWeiboApp()) {//未安装则提示无法分享
                CommonBuryPointUtil.burySharePointData("Sina_Weibo", "rope_data_analysis");
                if (binding.projectItem.getCurrentTab() == 1) {
                    if (adapter.getBitmap() != null) {
                        WeiboLoginManager.getInstance().init(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email");
                        WeiboShareUtil.sharePic(this, adapter.getBitmap());
                    }
                } else if (binding.projectItem.getCurrentTab() == 0) {
                    Bitmap bitmapMeasure = BitmapUtils.getBitmapMeasure(adapter.getShareView());
                    WeiboLoginManager.getInstance().init(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email");
                    WeiboShareUtil.sharePic(this, bitmapMeasure);
                }
            } else {
                TelbeliaToast.show(this, "未安装应用无法分享", 0);

            }
        });
    }

    //返回事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and closes the screen with the same exit animation as the close button.
        // Other keys return false without calling super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                overridePendingTransition(0, R.anim.activity_down);
                return true;
        }
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to both the QQ and Weibo managers, because either SDK may
        // have launched the screen that just returned.
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data);
        WeiboLoginManager.getInstance().setAuthorizeCallback(this, requestCode, requestCode, data);
        WeiboLoginManager.getInstance().setDoResultIntent(data, this);
    }


    /**
     * 分享成功
     */
    private void uploadService() {
        // Called from the shareSuccess event and from Weibo's onComplete. Both the success and
        // failure callbacks close the activity, so the screen exits once the report finishes
        // either way.
        LogUtils.showCoutomMessage("LogInterceptor", "分享成功");
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .shareSuccess()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                    @Override
                    public void onSuccessed(BaseData baseData) {
                        LogUtils.showCoutomMessage("LogInterceptor", "分享成功，计算分享积分=" + baseData.getCode());
                        finish();
                        overridePendingTransition(0, R.anim.activity_down);

                    }

                    @Override
                    public void onFailed(String msg) {
                        LogUtils.showCoutomMessage("LogInterceptor", "分享成功，计算分享积分,失败");
                        finish();
                        overridePendingTransition(0, R.anim.activity_down);

                    }
                })));
    }


    @Override
    public void onComplete() {//微博分享成功
        // Weibo success goes through the same server report as the shareSuccess event.
        uploadService();
    }

    /**
     * A Weibo error is ignored, so the screen stays open and the user can try again.
     */
    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void finish() {
        // Every exit path goes through here, including back, the close button and the server
        // report callbacks, so the caller always receives RESULT_OK.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void onCancel() {

    }
}
