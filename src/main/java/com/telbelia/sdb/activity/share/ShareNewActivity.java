/*
 * Shows a two-page preview of a workout result from the launching intent, one page built from a
 * copy of the result and one from the result itself, and lets the user save or share either page
 * as an image. onCreate reads and reformats the result bean, builds the pager and its tab strip,
 * and wires every button in click(); the selected tab decides whether the image comes from the
 * adapter's bitmap or from a capture of binding.mainlayout. Photos picked from the gallery or
 * camera reach onSuccess, which hands them to the adapter. Share completions, whether signalled
 * through the "shareSuccess" event or onComplete, end in uploadService, which reports the share
 * and then closes the screen.
 */
package com.telbelia.sdb.activity.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.MarginPageTransformer;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.ToastUitls;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ropeble.BlePermissionsUtil;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.tablayout.listener.OnTabSelectListener;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.ImageFileCropEngine;
import com.cj.common.utils.UnitUtil;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.cj.common.utils.permission.PermissionCommonUtil;
import com.cj.common.utils.share.BitmapUtils;
import com.example.coutom.lib_photo.ChooseImageManager;
import com.example.coutom.lib_share.qq.QQLoginManager;
import com.example.coutom.lib_share.qq.QQShareUtil;
import com.example.coutom.lib_share.wechat.WechatShareUtil;
import com.example.coutom.lib_share.weibo.WeiboLoginManager;
import com.example.coutom.lib_share.weibo.WeiboShareUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.telbelia.sdb.R;
import com.telbelia.sdb.bean.share.ShareReponseBean;
import com.telbelia.sdb.databinding.ShareLayoutBinding;
import com.telbelia.sdb.view.RoundedCornersTransform;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.ResponseBody;

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment;
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem;

/**
 * Acts both as the image chooser's select listener (onSuccess, onError taking a String) and as the
 * share callback (onComplete, onError taking a UiError, onCancel); all five callbacks are
 * implemented at the end of the class.
 */
public class ShareNewActivity extends BaseActivity implements ChooseImageManager.OnSelectListener, WbShareCallback {

    /**
     * Copied from shareBean in initViewWidthData; it chooses the analytics label there and is sent
     * as the "shareType" parameter in uploadShare.
     */
    private String shareType;
    /**
     * Holds the image-chooser builder from the pre-29 album path so that onActivityResult can pass
     * it results and onDestroy can release it; it stays null if that path never runs.
     */
    private ChooseImageManager.Builder perform;
    private ShareLayoutBinding binding;

    /**
     * The order of steps matters: initViewWidthData must run before the pager is built, because it
     * loads shareBean from the intent and rewrites its time and kcal, and both pages are built
     * from that bean.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.parseColor("#594F5E"));
        binding = DataBindingUtil.setContentView(this, R.layout.share_layout);
        initViewWidthData();
        click();
        // Set up here so that a share result arriving later in onActivityResult has an initialised
        // manager to handle it.
        WeiboLoginManager.getInstance().init(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email");
        // Tied to this activity's lifecycle; a non-empty message on "shareSuccess" counts as a
        // completed share and goes through the same uploadService call as onComplete.
        LiveEventBus.get("shareSuccess", String.class).observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                uploadService();
            }
        });
        // Page 0 gets a clone with item type 0 and page 1 gets the original bean with item type 1,
        // so each page can carry its own item type. This needs a non-null shareBean, which means
        // the intent must carry the "shareBean" extra.
        List<ShareBean> shareBeans = new ArrayList<>();
        adapter = new ShareNewAdapter();
        try {
            ShareBean shareBean1 = shareBean.clone();
            shareBean1.setItemType(0);
            shareBeans.add(shareBean1);
        } catch (CloneNotSupportedException e) {
            // A clone failure is rethrown unchecked, so the activity fails in onCreate instead of
            // showing a pager with one page.
            throw new RuntimeException(e);
        }
        shareBean.setItemType(1);
        shareBeans.add(shareBean);
        adapter.setList(shareBeans);
        binding.vp2.setAdapter(adapter);
        // Adds a 20 px margin between the pages as they slide.
        binding.vp2.setPageTransformer(new MarginPageTransformer(20));
        // Links the tab strip to the pager with two titles, one for each page in the order they
        // were added; tab index 0 is the long-image page and index 1 is the data page, which is
        // what the share handlers check.
        binding.projectItem.setViewPager(binding.vp2, new String[]{"长图","数据"});
        binding.projectItem.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Keeps the pager in step with a tapped tab; a reselect needs no action.
                binding.vp2.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Any child click inside a page opens the album or camera menu, unless AntiShakeUtils
        // rejects it as a repeat tap.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {//点击太快后不响应了
                    return;
                }
                takePhoto();
            }
        });
    }

    /**
     * Analytics page label chosen from shareType; it stays null for types not listed in the
     * switch.
     */
    private String buriedPointString;

    /**
     * Share buttons depend on the signed-in account: with no email the shareFacebook and shareTw
     * buttons are hidden, otherwise only shareWx is hidden.
     */
    private void initViewWidthData() {
        if (TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getEmail())) {
            binding.shareFacebook.setVisibility(View.GONE);
            binding.shareTw.setVisibility(View.GONE);
        } else {
            binding.shareWx.setVisibility(View.GONE);
        }
        shareBean = getIntent().getParcelableExtra("shareBean");
        if (shareBean != null) {
            LogUtils.showCoutomMessage("share", "shareBean=" + shareBean);
            shareType = shareBean.getShareType();
            // A switch on a String throws if shareType is null, so a bean that reaches this point
            // must carry a share type. Types "9" and "10" and any other unlisted value set no
            // label.
            switch (shareType) {
                case "1":
                    buriedPointString = "rope_challenge_result";
                    break;
                case "2":
                    buriedPointString = "rope_level_assess_result";
                    break;
                case "3":
                    buriedPointString = "rope_pk";
                    break;
                case "4":
                    buriedPointString = "rope_free_result";
                    break;
                case "5":
                    buriedPointString = "rope_num_result";
                    break;
                case "6":
                    buriedPointString = "rope_time_result";
                    break;
                case "7":
                    buriedPointString = "rope_exam_result";
                    break;
                case "8":
                    buriedPointString = "rope_data_synchronization";
                    break;
                case "11":
                    buriedPointString = "rope_data_analysis";
                    break;
            }
            // Converts the duration from minutes:seconds to hours:minutes:seconds by parsing with
            // one pattern and formatting with the other. For example "5:07" parses to 5 min 7 s
            // and comes back as "00:05:07".
            long duration = TimeUtils.string2Millis(shareBean.getTime(), TimeUtils.getSafeDateFormat("m:ss"));
            shareBean.setTime(TimeUtils.millis2String(duration, TimeUtils.getSafeDateFormat("HH:mm:ss")));
            // The kcal text must parse as a float; it is then replaced by the rounded text from
            // UnitUtil.numberRoundRule.
            shareBean.setKcal(UnitUtil.numberRoundRule(Float.parseFloat(shareBean.getKcal())));
        }

    }

    /**
     * Every share handler follows the same split: tab 0 uses adapter.getBitmap(), and tab 1
     * captures binding.mainlayout with BitmapUtils.getBitmapMeasureExceptView, passing the view
     * returned by adapter.getViewTokePhone(). Most targets also record an analytics event with the
     * target name and buriedPointString.
     */
    private void click() {
        binding.download.setOnClickListener(view -> {
            if (binding.projectItem.getCurrentTab() == 0) {
                // save2Album returns null when saving fails, and that null picks the failure
                // toast. The tab 0 path passes the adapter bitmap without a null check, unlike the
                // share buttons.
                File uri = ImageUtils.save2Album(adapter.getBitmap(), "ShareAlbum", Bitmap.CompressFormat.PNG);
                if (uri != null) {
                    TelbeLiaToast2.show("保存完成");
                } else {
                    TelbeLiaToast2.show("保存失败，请稍后再试");
                }
            } else if (binding.projectItem.getCurrentTab() == 1) {
                // The data page is captured at click time, so the saved image shows the layout as
                // it looks when the button is pressed.
                Bitmap bitmap2 = BitmapUtils.getBitmapMeasureExceptView(binding.mainlayout, adapter.getViewTokePhone());
                File uri2 = ImageUtils.save2Album(bitmap2, "ShareAlbum", Bitmap.CompressFormat.PNG);
                if (uri2 != null) {
                    TelbeLiaToast2.show("保存完成");
                } else {
                    TelbeLiaToast2.show("保存失败，请稍后再试");
                }
            }
        });
        // Closes with the same slide-down exit animation used by the back key and by
        // uploadService.
        binding.close.setOnClickListener(view -> {
            finish();
            overridePendingTransition(0, R.anim.activity_down);
        });
        binding.shareWx.setOnClickListener(view -> {
            if (binding.projectItem.getCurrentTab() == 0) {
                // On this button the event is recorded only for tab 0, before the bitmap check;
                // the tab 1 branch shares without recording one.
                CommonBuryPointUtil.burySharePointData("wechat_friend", buriedPointString);
                if (adapter.getBitmap() != null) {
                    WechatShareUtil.sharePic(MyApplication.iwxapi, adapter.getBitmap());
                }
            } else if (binding.projectItem.getCurrentTab() == 1) {
                Bitmap bitmap = BitmapUtils.getBitmapMeasureExceptView(binding.mainlayout, adapter.getViewTokePhone());
                LogUtils.showCoutomMessage(TAG, "生成的bitmap=" + bitmap);
                WechatShareUtil.sharePic(MyApplication.iwxapi, bitmap);
            }
        });
        // These two buttons share through uploadShare, which uploads the share record first and
        // picks a target from the number passed in; 1 and 2 are the values used here.
        binding.shareFacebook.setOnClickListener(view -> {
            uploadShare(1);
        });
        binding.shareTw.setOnClickListener(view -> {
            uploadShare(2);
        });
        binding.shareWxPyq.setOnClickListener(view -> {
            CommonBuryPointUtil.burySharePointData("wechat_moment", buriedPointString);
            if (binding.projectItem.getCurrentTab() == 0) {
                if (adapter.getBitmap() != null) {
                    WechatShareUtil.sharePicPYQ(MyApplication.iwxapi, adapter.getBitmap());
                }
            } else if (binding.projectItem.getCurrentTab() == 1) {
                Bitmap bitmap = BitmapUtils.getBitmapMeasureExceptView(binding.mainlayout, adapter.getViewTokePhone());
                LogUtils.showCoutomMessage(TAG, "生成的bitmap=" + bitmap);
                WechatShareUtil.sharePicPYQ(MyApplication.iwxapi, bitmap);
            }
        });
        // QQ needs a file path instead of a bitmap, so the image is first written to
        // cache/pic/sharePic. The same file is overwritten on every share, and the pic directory
        // is created first because the write would fail without it.
        binding.shareQq.setOnClickListener(view -> {
            //分享到qq
            CommonBuryPointUtil.burySharePointData("qq", buriedPointString);
            if (binding.projectItem.getCurrentTab() == 0) {
                if (adapter.getBitmap() != null) {
                    File f = new File(getCacheDir(), "pic");
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                    f = new File(f, "sharePic");
                    //保存图片
                    BitmapUtils.save(adapter.getBitmap(), f);
                    // The manager is initialised again right before getTencent() so the share has
                    // a client even if no earlier QQ call set one up.
                    QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                    QQShareUtil.sharePicToQQ(QQLoginManager.getInstance().getTencent(), f.getAbsolutePath(), this);
                }
            } else if (binding.projectItem.getCurrentTab() == 1) {
                Bitmap bitmap = BitmapUtils.getBitmapMeasureExceptView(binding.mainlayout, adapter.getViewTokePhone());
                File f = new File(getCacheDir(), "pic");
                if (!f.exists()) {
                    f.mkdirs();
                }
                f = new File(f, "sharePic");
                //保存图片
                BitmapUtils.save(bitmap, f);
                QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                QQShareUtil.sharePicToQQ(QQLoginManager.getInstance().getTencent(), f.getAbsolutePath(), this);
            }
        });
        // Same file-based flow as the QQ button, with the QZone call instead. Here the analytics
        // event is recorded only once an image is available.
        binding.shareQqZone.setOnClickListener(view -> {
            //分享到qqzone
            if (binding.projectItem.getCurrentTab() == 0) {
                if (adapter.getBitmap() != null) {
                    CommonBuryPointUtil.burySharePointData("qq_zone", buriedPointString);
                    File f = new File(getCacheDir(), "pic");
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                    f = new File(f, "sharePic");
                    //保存图片
                    BitmapUtils.save(adapter.getBitmap(), f);
                    QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                    QQShareUtil.sharePicToQQZone(QQLoginManager.getInstance().getTencent(), f.getAbsolutePath(), this);
                }
            } else if (binding.projectItem.getCurrentTab() == 1) {
                Bitmap bitmap = BitmapUtils.getBitmapMeasureExceptView(binding.mainlayout, adapter.getViewTokePhone());
                CommonBuryPointUtil.burySharePointData("qq_zone", buriedPointString);
                File f = new File(getCacheDir(), "pic");
                if (!f.exists()) {
                    f.mkdirs();
                }
                f = new File(f, "sharePic");
                //保存图片
                BitmapUtils.save(bitmap, f);
                QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                QQShareUtil.sharePicToQQZone(QQLoginManager.getInstance().getTencent(), f.getAbsolutePath(), this);
            }
        });
        binding.shareWeibo.setOnClickListener(view -> {
            CommonBuryPointUtil.burySharePointData("Sina_Weibo", buriedPointString);
            if (binding.projectItem.getCurrentTab() == 0) {
                if (adapter.getBitmap() != null) {
                    WeiboShareUtil.sharePic(this, adapter.getBitmap());
                }
            } else if (binding.projectItem.getCurrentTab() == 1) {
                // Weibo takes the bitmap directly, so no cache file is written. The result comes
                // back through onActivityResult and then one of the WbShareCallback methods.
                WeiboShareUtil.sharePic(this, BitmapUtils.getBitmapMeasureExceptView(binding.mainlayout, adapter.getViewTokePhone()));
            }
        });
    }

    /**
     * Reports a completed share to the server, then closes the screen whether or not the report
     * succeeds, so any finished share also ends this activity.
     */
    private void uploadService() {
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

    /**
     * Page adapter; it supplies the long-image bitmap, the view passed to
     * getBitmapMeasureExceptView, and the image slot that onSuccess fills.
     */
    private ShareNewAdapter adapter;
    /**
     * Server path of an uploaded picture. When it is non-empty the photo menu gains a delete item,
     * and deleting clears it.
     */
    private String picUrl;
    private Handler handler = new Handler();
    /**
     * One map reused by uploadShare; it is cleared at the start of each call so no keys are left
     * from an earlier request.
     */
    private Map<String, String> parms = new HashMap<>();
    private ShareBean shareBean;

    private void uploadImageShare(int type) {

    }

    /**
     * Sends the share date (current epoch milliseconds), the share type and the bean's start time
     * as query parameters. Only a "CODE" of "0" in the response goes on to a share, using RESULT's
     * share URL with the target chosen by type: 0 and 3 for the two WeChat webpage calls, 4 for
     * QQ, 5 for QZone, 6 for Weibo. Any other type, or a non-zero code, stops after the upload,
     * and request errors are only logged.
     */
    private void uploadShare(int type){
        parms.clear();
        parms.put("shareDate",System.currentTimeMillis()+"");
        parms.put("shareType",shareType);
        parms.put("startTime",shareBean.getStartTime()+"");
        CommonRetrofitManager.getInstance().get("https://share-api.example" + "/user/uploadShare.do", parms)
                .subscribe(body -> {
            // The response body can be read only once, so it is read into a string first and then
            // parsed.
            String s = body.string();
            ShareReponseBean baseData = gson.fromJson(s, ShareReponseBean.class);
            if ("0".equals(baseData.getCODE())){//数据上传成功
                switch (type){
                    case 0:
                        WechatShareUtil.shareWebpage(MyApplication.iwxapi,  BitmapFactory.decodeResource(getResources(), R.drawable.bg_icon), converText("健身数据"), converText("课程名字"), baseData.getRESULT().getShareURL());
                        break;
                    case 3:
                        WechatShareUtil.shareWebpageToPYQ(MyApplication.iwxapi,  BitmapFactory.decodeResource(getResources(), R.drawable.bg_icon), converText("健身数据"), converText("课程名字"), baseData.getRESULT().getShareURL());
                        break;
                    case 4:
                        //分享到qq
                        QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                        QQShareUtil.shareToQQ(QQLoginManager.getInstance().getTencent(), this, converText("健身数据"), converText("课程名字"), baseData.getRESULT().getShareURL());
                        break;
                    case 5:
                        //分享到qzone
                        QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                        QQShareUtil.shareToQQZone(QQLoginManager.getInstance().getTencent(), this, converText("健身数据"), converText("课程名字"),baseData.getRESULT().getShareURL());
                        break;
                    case 6:
                        //分享到新浪微博
                        WeiboLoginManager.getInstance().init(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email");
                        WeiboShareUtil.share(this,baseData.getRESULT().getShareURL());
                        break;
                }

            }

        }, throwable -> LogUtils.showCoutomMessage(TAG, "uploadShare error=" + throwable.getMessage()));
    }
    /**
     * Builds a bottom menu whose click position maps to the action: 0 opens the album, 1 the
     * camera and 2 deletes the uploaded picture. Item 2 exists only when picUrl is non-empty.
     */
    private void takePhoto() {
        BottomMenuFragment bottomMenuFragment = new BottomMenuFragment(this);
        MenuItem menuItem0 = new MenuItem(converText("相册"));
        bottomMenuFragment.addMenuItems(menuItem0);
        MenuItem menuItem1 = new MenuItem(converText("拍照"));
        bottomMenuFragment.addMenuItems(menuItem1);
        bottomMenuFragment.setOnItemClickListener((fragment, position) -> {
            switch (position) {
                case 0://点击的是相册
                {
                    //判断版本，权限申请
                    if (Build.VERSION.SDK_INT >= 29) {
                        // A top explanation dialog is shown while the system permission prompt is
                        // up, and each callback dismisses it first.
                        PermissionCommonUtil.INSTANCE.toShowTopDiglog(1);
                        XXPermissions.with(this)
                                .permission(Permission.READ_MEDIA_IMAGES)
                                .request(new OnPermissionCallback() {
                                    /**
                                     * 授予权限
                                     * @param allGranted true，所有权限均正常授权
                                     *                   false，只是获取到了部分权限
                                     */
                                    @Override
                                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                        if (allGranted) {
                                            PictureSelector.create(ShareNewActivity.this)
                                                    .openSystemGallery(SelectMimeType.ofImage())
                                                    .setSelectionMode(SelectModeConfig.SINGLE)
                                                    .setCropEngine(new ImageFileCropEngine().setRatio(1, 1))
                                                    .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                                                        @Override
                                                        public void onResult(ArrayList<LocalMedia> result) {
                                                            // Each result file is taken from its crop path, so
                                                            // only cropped output reaches onSuccess. With single
                                                            // selection this loop runs at most once.
                                                            if (!result.isEmpty()) {
                                                                for (LocalMedia media : result) {
                                                                    LogUtils.showCoutomMessage(TAG, "选择相册,是否压缩:" + media.isCompressed());
                                                                    LogUtils.showCoutomMessage(TAG, "选择相册,压缩:" + media.getCompressPath());
                                                                    LogUtils.showCoutomMessage(TAG, "选择相册,原图:" + media.getPath());
                                                                    LogUtils.showCoutomMessage(TAG, "选择相册,是否裁剪:" + media.isCut());
                                                                    LogUtils.showCoutomMessage(TAG, "选择相册,裁剪:" + media.getCutPath());
                                                                    LogUtils.showCoutomMessage(TAG, "选择相册,是否开启原图:" + media.isOriginal());
                                                                    LogUtils.showCoutomMessage(TAG, "选择相册,原图路径:" + media.getOriginalPath());
                                                                    File currentImageFile = new File(media.getCutPath());
                                                                    LogUtils.showCoutomMessage(TAG, "currentImageFile=" + currentImageFile);
                                                                    onSuccess(currentImageFile);
                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void onCancel() {

                                                        }
                                                    });
                                        } else {
                                            TelbeLiaToast2.show("权限未正常授予");
                                        }
                                    }

                                    //当被权限被拒绝...
                                    @Override
                                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                                        OnPermissionCallback.super.onDenied(permissions, never);
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                        // Denial handling is left to BlePermissionsUtil, which is
                                        // given the list of denied permissions and the
                                        // never-ask-again flag.
                                        BlePermissionsUtil.onDenied(activity, never,permissions);
                                    }
                                });
                    } else {
                        PermissionCommonUtil.INSTANCE.toShowTopDiglog(2);
                        XXPermissions.with(this)
                                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {
                                    /**
                                     * 授予权限
                                     * @param allGranted true，所有权限均正常授权
                                     *                   false，只是获取到了部分权限
                                     */
                                    @Override
                                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                        if (allGranted) {
                                            // The builder is kept in perform because
                                            // onActivityResult has to pass it the chooser's
                                            // result, and onDestroy has to destroy it.
                                            perform = ChooseImageManager.getInstance().createBuilder(ShareNewActivity.this)
                                                    .setIsCrop(true)
                                                    .setIsCompress(true)
                                                    .setOnSelectListener(ShareNewActivity.this)
                                                    .setType(100)
                                                    .perform();
                                        } else {
                                            TelbeLiaToast2.show("权限未正常授予");
                                        }
                                    }

                                    //当被权限被拒绝...
                                    @Override
                                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                                        OnPermissionCallback.super.onDenied(permissions, never);
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                        BlePermissionsUtil.onDenied(activity, never,permissions);
                                    }
                                });
                    }
                }
                break;
                case 1: {
                    // With camera permission already granted the camera opens at once; otherwise
                    // it is requested with an explanation dialog first.
                    if (!XXPermissions.isGranted(this, Permission.CAMERA)) {
                        PermissionCommonUtil.INSTANCE.toShowTopDiglog("拍照权限使用说明","用于图片分享、设置头像等功能");
                        XXPermissions.with(this)
                                .permission(Permission.CAMERA)
                                .request(new OnPermissionCallback() {
                                    /**
                                     * 授予权限
                                     * @param allGranted true，所有权限均正常授权
                                     *                   false，只是获取到了部分权限
                                     */
                                    @Override
                                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                        if (allGranted) {
                                            logic();
                                        } else {
                                            // On a partial grant, and below on a one-time denial,
                                            // the whole share screen is closed, not just the menu.
                                            ToastUitls.showShortToast(ShareNewActivity.this, converText("获取权限成功，部分权限未正常授予"));
                                            finish();
                                        }
                                    }

                                    //当被权限被拒绝...
                                    @Override
                                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                        if (never) {//是否永久拒绝
                                            ToastUitls.showShortToast(ShareNewActivity.this, converText("被永久拒绝授权，请手动授予存储和拍照权限"));
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(ShareNewActivity.this, permissions);
                                        } else {
                                            ToastUitls.showShortToast(ShareNewActivity.this, converText("获取权限失败"));
                                            finish();
                                        }
                                    }
                                });
                    } else {
                        logic();
                    }
                }
                break;
                case 2:

                    // The path is read into the request before picUrl is cleared, so the server
                    // still gets the old value while the menu stops offering delete. The response
                    // is ignored and failures are only logged.
                    Map<String, String> params = new HashMap<>();
                    params.put("filePath", picUrl);
                    picUrl = "";
                    CommonRetrofitManager.getInstance().get("file/delete.do", params)
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody bodyGet) {
                                }
                            }, throwable -> LogUtils.showCoutomMessage(TAG, "delete error=" + throwable.getMessage()));

                    break;
                default:
            }
        });
        // The delete item is added after show() is called, and only when picUrl is non-empty.
        bottomMenuFragment.show();
        if (!TextUtils.isEmpty(picUrl)) {
            MenuItem menuItem3 = new MenuItem(converText("删除"));
            bottomMenuFragment.addMenuItems(menuItem3);
        }
    }

    /**
     * Opens the camera with a 1:1 crop. The explanation dialog shown here, if the camera is not
     * yet granted, is dismissed on both the result and the cancel callback.
     */
    private void logic() {
        if (!XXPermissions.isGranted(this, Permission.CAMERA)) {
            PermissionCommonUtil.INSTANCE.toShowTopDiglog("申请拍照权限说明","用于图片分享、设置头像等功能");
        }
                        PictureSelector.create(this)
                                .openCamera(SelectMimeType.ofImage())
                                .setCropEngine(new ImageFileCropEngine().setRatio(1, 1))
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                        if (!result.isEmpty()) {
                                            for (LocalMedia media : result) {
                                                LogUtils.showCoutomMessage(TAG, "拍照,是否压缩:" + media.isCompressed());
                                                LogUtils.showCoutomMessage(TAG, "拍照,压缩:" + media.getCompressPath());
                                                LogUtils.showCoutomMessage(TAG, "拍照,原图:" + media.getPath());
                                                LogUtils.showCoutomMessage(TAG, "拍照,是否裁剪:" + media.isCut());
                                                LogUtils.showCoutomMessage(TAG, "拍照,裁剪:" + media.getCutPath());
                                                LogUtils.showCoutomMessage(TAG, "拍照,是否开启原图:" + media.isOriginal());
                                                LogUtils.showCoutomMessage(TAG, "拍照,原图路径:" + media.getOriginalPath());
                                                // As on the gallery path, only the crop path is used
                                                // for the image.
                                                File currentImageFile = new File(media.getCutPath());
                                                LogUtils.showCoutomMessage(TAG, "currentImageFile=" + currentImageFile);
                                                onSuccess(currentImageFile);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                    }
                                });
    }

    /**
     * Back closes the screen with the slide-down animation and consumes the event; other keys
     * return false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                overridePendingTransition(0, R.anim.activity_down);
                return true;
        }
        return false;
    }

    /**
     * Shared by both photo paths. The image is loaded with an 8 dp rounded-corner transform that
     * turns on the first two of its four corner flags and leaves the other two square.
     */
    @Override
    public void onSuccess(File file) {
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(this, AutoSizeUtils.dp2px(this, 8));
        roundedCornersTransform.setNeedCorner(true, true, false, false);
        RequestOptions options = new RequestOptions().transform(roundedCornersTransform);
        com.blankj.utilcode.util.LogUtils.dTag("shareFile", "file: " + file);
        adapter.setImage(file, options);
    }

    /**
     * Every result is passed on to all three managers, and each one checks whether it belongs to
     * it. perform is null here unless the pre-29 album path has run.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ChooseImageManager.getInstance().handleResult(requestCode, resultCode, data, perform);
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data);
        WeiboLoginManager.getInstance().setDoResultIntent(data, this);
    }
    /**
     * Releases the chooser builder and clears the reference so it does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (perform != null) {
            perform.destroy();
            perform = null;
        }
    }

    @Override
    public void onError(String msg) {

    }

    /**
     * A successful share goes through uploadService, which also closes the screen.
     */
    @Override
    public void onComplete() {
        uploadService();
    }

    /**
     * Failure and cancel only show a toast, and the screen stays open so the user can try again.
     */
    @Override
    public void onError(UiError uiError) {
        showToast("分享失败");
    }

    @Override
    public void onCancel() {
        showToast("分享取消");
    }
}
