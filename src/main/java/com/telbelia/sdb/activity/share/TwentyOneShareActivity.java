/*
 * Shows a share screen for a finished jump-rope session and sends it to social apps. onCreate
 * binds the layout and fills the session figures from the "shareBean" intent extra. It also wires
 * two tabs: one shows a shareable card (mainlayout), the other a panel of link-share buttons
 * (svShare). Card shares turn mainlayout into a Bitmap for Weibo, WeChat or QQ, while panel shares
 * send a title, a description and the url taken from the bean. A completed share, reported by the
 * "shareSuccess" LiveEventBus event or the Weibo onComplete callback, runs uploadService, which
 * tells the server and closes the screen however the request ends. Images picked through the
 * takePhoto menu reach onSuccess, which puts them into the card background.
 */
package com.telbelia.sdb.activity.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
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
import com.cj.common.utils.ImageFileCropEngine;
import com.cj.common.utils.permission.PermissionCommonUtil;
import com.cj.common.utils.share.BitmapUtils;
import com.example.coutom.lib_photo.ChooseImageManager;
import com.example.coutom.lib_share.qq.QQLoginManager;
import com.example.coutom.lib_share.qq.QQShareUtil;
import com.example.coutom.lib_share.util.CommonShareUtil;
import com.example.coutom.lib_share.wechat.WechatShareUtil;
import com.example.coutom.lib_share.weibo.WeiboLoginManager;
import com.example.coutom.lib_share.weibo.WeiboShareUtil;
import com.example.lib_ble.utils.RopeMathUtil;
import com.example.lib_dialog.util.BaseDialog;
import com.example.lib_dialog.v3.CustomDialog;
import com.example.lib_network.CommonRetrofitManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.telbelia.sdb.R;
import com.telbelia.sdb.bean.share.ShareReponseBean;
import com.telbelia.sdb.databinding.TwentyOneShareLayoutBinding;
import com.telbelia.sdb.view.RoundedCornersTransform;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.ResponseBody;

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment;
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem;

/**
 * 描述：分享
 */
public class TwentyOneShareActivity extends BaseActivity implements ChooseImageManager.OnSelectListener, WbShareCallback {
    /**
     * Remote image path for the card background. While it is non-empty, takePhoto offers a delete
     * item at menu position 2, and that branch sends the path to the server and then clears it.
     */
    private String picUrl;//网络图片地址
    /**
     * Builder returned by ChooseImageManager on the pre-Q pick path. It is kept so
     * onActivityResult can pass results to it and onDestroy can release it; it stays null on the
     * other paths.
     */
    private ChooseImageManager.Builder perform;
    /**
     * Session data read from the "shareBean" extra and possibly null. initViewWidthData checks it
     * before use, but uploadShare calls getStartTime on it directly, so that method needs a bean
     * to be present.
     */
    private ShareBean shareBean;
    /**
     * Holds the most recent bottom share dialog; a new one is built on every tap of tvShare.
     */
    private CustomDialog shareDialog;
    private TwentyOneShareLayoutBinding binding;
    /**
     * Sent as the "shareType" query parameter by uploadShare.
     */
    private String shareType;
    /**
     * Query map reused by uploadShare; it is cleared before each request so keys from an earlier
     * call are not sent again.
     */
    private Map<String, String> parms = new HashMap<>();

    private Handler handler = new Handler();
    /**
     * Default text for the panel's link shares; it goes through converText for WeChat and QQ, and
     * raw to Weibo. url is set from shareBean.getTrainTime() and stays null when no bean was
     * passed.
     */
    private String title = "一千跳绳打卡", depict = "跳绳还有免费好礼相送，快来试试", url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour matches the header. The top margin added next pushes clLayout
        // below the status bar, since the content is drawn under it.
        BarUtils.setStatusBarColor(this, Color.parseColor("#594F5E"));
        binding = (TwentyOneShareLayoutBinding) DataBindingUtil.setContentView(this, R.layout.twenty_one_share_layout);
        BarUtils.addMarginTopEqualStatusBarHeight(binding.clLayout);
        // The "All" tab starts selected. initView decides everything from these two selected
        // flags, so they must be set before it is first called.
        binding.ivAll.setSelected(true);
        binding.ivActivity.setSelected(false);


        // A 25 px radius on all four corners, applied after CenterCrop so the rounding is cut from
        // the final cropped image. onSuccess later replaces this default background with the
        // user's image.
        GranularRoundedCorners granularRoundedCorners = new GranularRoundedCorners(25, 25, 25, 25);
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), granularRoundedCorners);
        Glide.with(TwentyOneShareActivity.this).load(R.drawable.ic_twenty_one_share_bg).apply(requestOptions).into(binding.changeBg);
        initView();
        initViewWidthData();
        click();
        // Initialises the Weibo manager up front so the Weibo link share and the forwarding in
        // onActivityResult find a ready instance.
        WeiboLoginManager.getInstance().init(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email");
        // The observer is bound to this activity's lifecycle. A null or empty payload is ignored,
        // and any other string triggers uploadService, which ends by finishing the activity.
        LiveEventBus
                .get("shareSuccess", String.class)
                .observe(this, s -> {
                    if (!TextUtils.isEmpty(s)) {
                        uploadService();
                    }
                });
    }

    /**
     * Shows one of the two panes based on ivAll's selected state, and sets the two tab labels to
     * white and grey to match. INVISIBLE, not GONE, keeps the hidden pane laid out, so switching
     * tabs does not shift the surrounding layout.
     */
    private void initView() {
        if (binding.ivAll.isSelected()) {
            binding.tvShare.setVisibility(View.VISIBLE);
            binding.mainlayout.setVisibility(View.VISIBLE);
            binding.svShare.setVisibility(View.INVISIBLE);
            binding.tvAll.setTextColor(Color.WHITE);
            binding.tvActivity.setTextColor(ColorUtils.getColor(R.color.gray_b8b5ba));
        } else {
            binding.tvShare.setVisibility(View.INVISIBLE);
            binding.mainlayout.setVisibility(View.INVISIBLE);
            binding.svShare.setVisibility(View.VISIBLE);
            binding.tvAll.setTextColor(ColorUtils.getColor(R.color.gray_b8b5ba));
            binding.tvActivity.setTextColor(Color.WHITE);
        }
    }

    private void initViewWidthData() {
        // An account with a non-empty email loses only the WeChat chat button. An account with a
        // null or empty email loses the Facebook and Twitter buttons instead; the Moments button
        // stays in both cases.
        if (!TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getEmail())) {
            binding.shareWx.setVisibility(View.GONE);
        } else {
            binding.shareFacebook.setVisibility(View.GONE);
            binding.shareTw.setVisibility(View.GONE);
        }
        binding.tvName.setText(String.format(Locale.getDefault(),"ID:%s", RopeMathUtil.subString(UserInfoManage.getInstance().getUserClient().getUserName(), 7)));
        shareBean = getIntent().getParcelableExtra("shareBean");
        // StringUtils.equals tolerates a null share type, so the reward block shows only when the
        // type is exactly "success".
        if (shareBean != null && StringUtils.equals("success", shareBean.getShareType())) {
            binding.clReward.setVisibility(View.VISIBLE);
        }
        if (shareBean != null) {
            binding.tvRopeNum.setText(shareBean.getActCount());
            // The time is parsed as whole seconds and shown as whole minutes by integer division:
            // 125 becomes "2" and 59 becomes "0". A null or non-numeric time makes parseInt throw
            // NumberFormatException.
            int times = Integer.parseInt(shareBean.getTime());
            binding.tvTime.setText(String.valueOf(times / 60));
            binding.tvKcal.setText(shareBean.getKcal());
            binding.tvDay.setText(shareBean.getDate());
            // This link is what every panel button (WeChat, Moments, QQ, QZone, Weibo) shares.
            url = shareBean.getTrainTime();
            LogUtils.showCoutomMessage("share", "shareBean=" + shareBean);
        }
    }

    /**
     * Wires the close button, the two tabs, the card share button and the panel buttons. Each
     * share handler first checks the target app is installed and shows a toast instead of calling
     * the SDK when it is not.
     */
    private void click() {
        // Closes with no enter animation and the activity_down exit, the same as the back key and
        // both outcomes of uploadService.
        binding.close.setOnClickListener(view -> {
            finish();
            overridePendingTransition(0, R.anim.activity_down);
        });
        // Tapping the tab that is already selected does nothing. Otherwise both flags are swapped
        // before initView reapplies visibility and colours.
        binding.clAll.setOnClickListener(view -> {
            if (!binding.ivAll.isSelected()) {
                binding.ivAll.setSelected(true);
                binding.ivActivity.setSelected(false);
                initView();
            }
        });
        binding.clActivity.setOnClickListener(view -> {
            if (!binding.ivActivity.isSelected()) {
                binding.ivActivity.setSelected(true);
                binding.ivAll.setSelected(false);
                initView();
            }
        });
        binding.tvShare.setOnClickListener(v -> {
            showShareDialog();
        });

        binding.shareWx.setOnClickListener(v -> {
            if (CommonShareUtil.isInstallWechatApp()) {
                // The logo bitmap is decoded from resources on every tap and sent as the thumbnail
                // along with the converted title, description and url.
                WechatShareUtil.shareWebpage(MyApplication.iwxapi, BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_logo),
                        converText(title),
                        converText(depict),
                        url);
            } else {
                showToast("未安装应用无法分享");
            }
        });
        binding.shareWxPyq.setOnClickListener(v -> {
            if (CommonShareUtil.isInstallWechatApp()) {
                WechatShareUtil.shareWebpageToPYQ(MyApplication.iwxapi, BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_logo),
                        converText(title),
                        converText(depict),
                        url);
            } else {
                showToast("未安装应用无法分享");
            }
        });
        binding.shareQq.setOnClickListener(view -> {
            if (CommonShareUtil.isInstallQQApp()) {
                // The QQ manager is initialised on each tap, before getTencent is read, so the
                // share always gets a prepared instance.
                QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                QQShareUtil.shareToQQ(QQLoginManager.getInstance().getTencent(),
                        activity,
                        converText(title),
                        converText(depict),
                        url);
            } else {
                showToast("未安装应用无法分享");
            }
        });
        binding.shareQqZone.setOnClickListener(view -> {
            if (CommonShareUtil.isInstallQQApp()) {
                QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                QQShareUtil.shareToQQZone(QQLoginManager.getInstance().getTencent(), this,
                        converText(title),
                        converText(depict),
                        url);
            } else {
                showToast("未安装应用无法分享");
            }
        });
        binding.shareWeibo.setOnClickListener(view -> {
            if (CommonShareUtil.isInstallWeiboApp()) {
                // Weibo gets the raw title, with url passed as both the second and third argument.
                WeiboShareUtil.shareTextUrl(this,
                        title,
                        url,
                        url);
            } else {
                showToast("未安装应用无法分享");
            }
        });
    }

    /**
     * Builds a bottom sheet from twenty_share_dialog. Each button renders mainlayout into a Bitmap
     * at tap time, so the shared image reflects the current background and figures, not the state
     * when the dialog opened.
     */
    private void showShareDialog() {
        shareDialog = CustomDialog.build(this, R.layout.twenty_share_dialog, (dialog, v) -> {
            ImageView shareWeibo = v.findViewById(R.id.iv_share_weibo);
            ImageView wechat = v.findViewById(R.id.iv_share_wechat);
            ImageView wepyq = v.findViewById(R.id.iv_share_wepyq);
            ImageView qq = v.findViewById(R.id.iv_share_qq);
            ImageView qzone = v.findViewById(R.id.iv_share_qqzone);
            TextView cancleShare = v.findViewById(R.id.cancle_share);

            shareWeibo.setOnClickListener(t -> {
                com.blankj.utilcode.util.LogUtils.dTag("weibo", "share");
                if (CommonShareUtil.isInstallWeiboApp()) {
                    // The bitmap is taken inside the click handler, after the dialog is already
                    // showing over the card.
                    Bitmap mainBitmap = BitmapUtils.getBitmapMeasure(binding.mainlayout);
                    WeiboShareUtil.sharePic(this, mainBitmap);
                } else {
                    showToast("未安装应用无法分享");
                }
            });
            wechat.setOnClickListener(t -> {
                if (CommonShareUtil.isInstallWechatApp()) {
                    Bitmap mainBitmap = BitmapUtils.getBitmapMeasure(binding.mainlayout);
                    LogUtils.showCoutomMessage(TAG, "生成的bitmap=" + mainBitmap);
                    WechatShareUtil.sharePic(MyApplication.iwxapi, mainBitmap);
                } else {
                    showToast("未安装应用无法分享");
                }
            });
            wepyq.setOnClickListener(t -> {
                if (CommonShareUtil.isInstallWechatApp()) {
                    Bitmap mainBitmap = BitmapUtils.getBitmapMeasure(binding.mainlayout);
                    // Before sharing to Moments, a copy of the bitmap is also written to share.jpg
                    // under sdb/share.
                    BitmapUtils.saveBitmapToLocal(mainBitmap, "sdb/share", "share.jpg");
                    LogUtils.showCoutomMessage(TAG, "生成的bitmap=" + mainBitmap);
                    WechatShareUtil.sharePicPYQ(MyApplication.iwxapi, mainBitmap);
                } else {
                    showToast("未安装应用无法分享");
                }
            });

            qq.setOnClickListener(t -> {
                if (CommonShareUtil.isInstallQQApp()) {
                    Bitmap mainBitmap = BitmapUtils.getBitmapMeasure(binding.mainlayout);
                    // The QQ SDK call takes a file path, not a Bitmap, so the card is written to
                    // cache/pic/sharePic. The file is overwritten on every share, and mkdirs
                    // creates the directory the first time.
                    File dir = new File(getCacheDir(), "pic");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(dir, "sharePic");
                    BitmapUtils.save(mainBitmap, file);
                    QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                    QQShareUtil.sharePicToQQ(QQLoginManager.getInstance().getTencent(), file.getAbsolutePath(), this);
                } else {
                    showToast("未安装应用无法分享");
                }
            });
            qzone.setOnClickListener(t -> {
                if (CommonShareUtil.isInstallQQApp()) {
                    Bitmap mainBitmap = BitmapUtils.getBitmapMeasure(binding.mainlayout);
                    File dir = new File(getCacheDir(), "pic");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // The same cache file as the QQ button, so a QZone share overwrites whatever a
                    // QQ share left there.
                    File file = new File(dir, "sharePic");
                    BitmapUtils.save(mainBitmap, file);

                    QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                    QQShareUtil.sharePicToQQZone(QQLoginManager.getInstance().getTencent(), file.getAbsolutePath(), this);
                } else {
                    showToast("未安装应用无法分享");
                }
            });

            // Cancel only dismisses the dialog; it does not report anything.
            cancleShare.setOnClickListener(t -> {
                dialog.doDismiss();
            });
        });

        // Not full screen, bottom-aligned and with a width ratio of 1.0, so the dialog appears as
        // a sheet across the full screen width.
        shareDialog.setFullScreen(false);
        shareDialog.setAlign(BaseDialog.ALIGN.BOTTOM);
        shareDialog.setWidthRadio(1.0f);
        shareDialog.show();
    }

    /**
     * Reports a completed share to the server's shareSuccess endpoint through the shared Retrofit
     * schedulers. It can be reached from both the LiveEventBus event and the Weibo onComplete
     * callback.
     */
    private void uploadService() {
        LogUtils.showCoutomMessage("LogInterceptor", "分享成功");
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .shareSuccess()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<BaseData>(new CommonNetCallback<BaseData>() {
                    @Override
                    public void onSuccessed(BaseData data) {
                        // Success and failure both finish the activity, so the screen closes
                        // whether or not the server recorded the share.
                        LogUtils.showCoutomMessage("LogInterceptor", "分享成功，计算分享积分=" + data.getCode());
                        finish();
                        overridePendingTransition(0, R.anim.activity_down);
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        LogUtils.showCoutomMessage("LogInterceptor", "分享成功，计算分享积分,失败");
                        finish();
                        overridePendingTransition(0, R.anim.activity_down);
                    }
                })));
    }

    /**
     * Asks the server for a share link, sending the current time in milliseconds, shareType and
     * the bean's start time. Only a CODE of "0" leads on: i picks the target, with 0 for WeChat
     * chat, 3 for Moments, 4 for QQ, 5 for QZone and 6 for Weibo. Any other i, or any other code,
     * sends nothing.
     */
    private void uploadShare(int i) {
        parms.clear();
        parms.put("shareDate", System.currentTimeMillis() + "");
        parms.put("shareType", shareType);
        parms.put("startTime", shareBean.getStartTime() + "");
        CommonRetrofitManager.getInstance()
                .get("https://share.example/user/uploadShare.do", parms)
                .subscribe(responseBody -> {
                    // ResponseBody.string() consumes the body, so it is read once into rspString
                    // before Gson parses it.
                    String rspString = responseBody.string();
                    ShareReponseBean shareReponseBean = gson.fromJson(rspString, ShareReponseBean.class);
                    if ("0".equals(shareReponseBean.getCODE())) {
                        if (i == 3) {
                            WechatShareUtil.shareWebpageToPYQ(MyApplication.iwxapi, BitmapFactory.decodeResource(getResources(), R.drawable.bg_icon),
                                    converText("健身数据"), converText("课程名字"), shareReponseBean.getRESULT().getShareURL());
                        } else if (i == 0) {
                            WechatShareUtil.shareWebpage(MyApplication.iwxapi, BitmapFactory.decodeResource(getResources(), R.drawable.bg_icon),
                                    converText("健身数据"), converText("课程名字"), shareReponseBean.getRESULT().getShareURL());
                        } else if (i == 4) {
                            QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                            QQShareUtil.shareToQQ(QQLoginManager.getInstance().getTencent(), this,
                                    converText("健身数据"),
                                    converText("课程名字"),
                                    shareReponseBean.getRESULT().getShareURL());
                        } else if (i == 5) {
                            QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                            QQShareUtil.shareToQQZone(QQLoginManager.getInstance().getTencent(), this,
                                    converText("健身数据"),
                                    converText("课程名字"),
                                    shareReponseBean.getRESULT().getShareURL());
                        } else if (i == 6) {
                            // Weibo is initialised here before sharing, just as QQ is in its
                            // branches.
                            WeiboLoginManager.getInstance().init(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email");
                            WeiboShareUtil.share(this, shareReponseBean.getRESULT().getShareURL());
                        }
                    }
                });
    }

    /**
     * Offers album at position 0 and camera at position 1, plus delete at position 2 while picUrl
     * holds a remote path. Both pick paths end by passing the chosen image file to onSuccess.
     */
    private void takePhoto() {
        BottomMenuFragment bottomMenuFragment = new BottomMenuFragment(this);
        bottomMenuFragment.addMenuItems(new MenuItem(converText("相册")));
        bottomMenuFragment.addMenuItems(new MenuItem(converText("拍照")));
        bottomMenuFragment.setOnItemClickListener((view1, position) -> {
            if (position == 0) {
                // On Q and above, asks for READ_MEDIA_IMAGES and opens the system gallery through
                // PictureSelector with a 1:1 crop. Below Q, asks for WRITE_EXTERNAL_STORAGE and
                // uses ChooseImageManager with crop and compression; its result arrives through
                // this activity's OnSelectListener methods.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Shows the top explanation banner while the system permission prompt is up;
                    // every outcome below dismisses it.
                    PermissionCommonUtil.INSTANCE.toShowTopDiglog(1);
                    XXPermissions.with(this)
                            .permission("android.permission.READ_MEDIA_IMAGES")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    PermissionCommonUtil.INSTANCE.dismissTopDialog();

                                    // all is false when only some of the requested permissions
                                    // were granted; in that case only a toast is shown and no
                                    // picker opens.
                                    if (all) {
                                        PictureSelector.create(TwentyOneShareActivity.this)
                                                .openSystemGallery(SelectMimeType.ofImage())
                                                .setSelectionMode(1)
                                                .setCropEngine(new ImageFileCropEngine().setRatio(1, 1))
                                                .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(ArrayList<LocalMedia> result) {
                                                        if (!result.isEmpty()) {
                                                            for (LocalMedia localMedia : result) {
                                                                LogUtils.showCoutomMessage(TAG, "选择相册,是否压缩:" + localMedia.isCompressed());
                                                                LogUtils.showCoutomMessage(TAG, "选择相册,压缩:" + localMedia.getCompressPath());
                                                                LogUtils.showCoutomMessage(TAG, "选择相册,原图:" + localMedia.getPath());
                                                                LogUtils.showCoutomMessage(TAG, "选择相册,是否裁剪:" + localMedia.isCut());
                                                                LogUtils.showCoutomMessage(TAG, "选择相册,裁剪:" + localMedia.getCutPath());
                                                                LogUtils.showCoutomMessage(TAG, "选择相册,是否开启原图:" + localMedia.isOriginal());
                                                                LogUtils.showCoutomMessage(TAG, "选择相册,原图路径:" + localMedia.getOriginalPath());
                                                                // The cropped file is used because a crop engine is
                                                                // set. Each result item calls onSuccess, so if
                                                                // several came back the last one would stay as the
                                                                // background.
                                                                File file = new File(localMedia.getCutPath());
                                                                LogUtils.showCoutomMessage(TAG, "currentImageFile=" + file);
                                                                onSuccess(file);
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                        // 取消
                                                    }
                                                });
                                    } else {
                                        TelbeLiaToast2.show("权限未正常授予");
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    // After the default handling, BlePermissionsUtil handles the
                                    // denial using doNotAskAgain and the denied list, and then the
                                    // banner is closed.
                                    OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                                    BlePermissionsUtil.onDenied(activity, doNotAskAgain, permissions);
                                    PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                }
                            });
                } else {
                    PermissionCommonUtil.INSTANCE.toShowTopDiglog("读取外部存储权限", "我们需要读取外部存储权限用于获取手机上的图片、视频等内容");
                    XXPermissions.with(this)
                            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                    if (all) {
                                        // Stored in perform so onActivityResult can pass the
                                        // chooser's result back and onDestroy can release it.
                                        // setType(100) is passed through as given.
                                        perform = ChooseImageManager.getInstance()
                                                .createBuilder(TwentyOneShareActivity.this)
                                                .setIsCrop(true)
                                                .setIsCompress(true)
                                                .setOnSelectListener(TwentyOneShareActivity.this)
                                                .setType(100).perform();
                                    } else {
                                        TelbeLiaToast2.show("权限未正常授予");
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                                    BlePermissionsUtil.onDenied(activity, doNotAskAgain, permissions);
                                    PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                }
                            });
                }
            } else if (position == 1) {

                // The camera permission is checked first; if it is already granted, the request is
                // skipped and logic opens the camera at once.
                if (!XXPermissions.isGranted(TwentyOneShareActivity.this, "android.permission.CAMERA")) {
                    PermissionCommonUtil.INSTANCE.toShowTopDiglog("拍照权限使用说明", "用于图片分享、设置头像等功能");
                    XXPermissions.with(this)
                            .permission("android.permission.CAMERA")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                    if (all) {
                                        logic();
                                    } else {
                                        // A partial grant shows a toast and finishes the whole
                                        // activity, not just the menu.
                                        ToastUitls.showShortToast(activity, converText("获取权限成功，部分权限未正常授予"));
                                        finish();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                    // A permanent denial opens the system permission settings for
                                    // the denied list. An ordinary denial shows a toast and
                                    // finishes the activity.
                                    if (never) {
                                        ToastUitls.showShortToast(activity, converText("被永久拒绝授权，请手动授予存储和拍照权限"));
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(TwentyOneShareActivity.this, permissions);
                                    } else {
                                        ToastUitls.showShortToast(activity, converText("获取权限失败"));
                                        finish();
                                    }
                                }
                            });
                } else {
                    logic();
                }


            } else if (position == 2) {
                Map<String, String> params = new HashMap<>();
                // picUrl is copied into the request before being cleared, so the server gets the
                // old path and the delete item is not offered the next time the menu is built. The
                // response is ignored and errors are only logged.
                params.put("filePath", picUrl);
                picUrl = "";
                CommonRetrofitManager.getInstance()
                        .get("file/delete.do", params)
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) {

                            }
                        }, throwable -> LogUtils.showCoutomMessage(TAG, "delete error=" + throwable.getMessage()));

            }
        });

        bottomMenuFragment.show();
        // The delete item is added only while picUrl is non-empty, which matches the position 2
        // branch above.
        if (!TextUtils.isEmpty(picUrl)) {
            bottomMenuFragment.addMenuItems(new MenuItem(converText("删除")));
        }
    }

    /**
     * Opens the camera through PictureSelector with a 1:1 crop. The explanation banner is shown
     * only when the camera permission is still missing, and both onResult and onCancel dismiss it.
     */
    private void logic() {
        if (!XXPermissions.isGranted(TwentyOneShareActivity.this, "android.permission.CAMERA")) {
            PermissionCommonUtil.INSTANCE.toShowTopDiglog("申请拍照权限说明", "用于图片分享、设置头像等功能");
        }
        PictureSelector.create(TwentyOneShareActivity.this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new ImageFileCropEngine().setRatio(1, 1))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                        if (!result.isEmpty()) {
                            for (LocalMedia localMedia : result) {
                                LogUtils.showCoutomMessage(TAG, "拍照,是否压缩:" + localMedia.isCompressed());
                                LogUtils.showCoutomMessage(TAG, "拍照,压缩:" + localMedia.getCompressPath());
                                LogUtils.showCoutomMessage(TAG, "拍照,原图:" + localMedia.getPath());
                                LogUtils.showCoutomMessage(TAG, "拍照,是否裁剪:" + localMedia.isCut());
                                LogUtils.showCoutomMessage(TAG, "拍照,裁剪:" + localMedia.getCutPath());
                                LogUtils.showCoutomMessage(TAG, "拍照,是否开启原图:" + localMedia.isOriginal());
                                LogUtils.showCoutomMessage(TAG, "拍照,原图路径:" + localMedia.getOriginalPath());
                                // As on the gallery path, the cropped file's path is what goes to
                                // onSuccess.
                                File file = new File(localMedia.getCutPath());
                                LogUtils.showCoutomMessage(TAG, "currentImageFile=" + file);
                                onSuccess(file);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                        // 取消
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with the same slide-down exit as the close button and consumes
        // the event. Every other key returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, R.anim.activity_down);
            return true;
        }
        return false;
    }

    /**
     * Loads the picked file into changeBg with an 8 dp radius, rounding only the corners switched
     * on by the four corner flags. This replaces the default background, and card shares made
     * afterwards include it because they capture mainlayout at tap time.
     */
    @Override
    public void onSuccess(File file) {
        RoundedCornersTransform transform = new RoundedCornersTransform(this, AutoSizeUtils.dp2px(this, 8));
        transform.setNeedCorner(true, true, false, false);
        RequestOptions options = new RequestOptions()
                .transform(transform);
        com.blankj.utilcode.util.LogUtils.dTag("shareFile", "file: " + file);
        Glide.with(TwentyOneShareActivity.this).load(file).apply(options).into(binding.changeBg);
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the image chooser, the QQ manager and the Weibo manager, with no
        // request-code check here. perform is null unless the pre-Q chooser path has run.
        super.onActivityResult(requestCode, resultCode, data);
        ChooseImageManager.getInstance().handleResult(requestCode, resultCode, data, perform);
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data);
        WeiboLoginManager.getInstance().setDoResultIntent(data, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the chooser builder and clears the field so no later call can reach a builder
        // that was already destroyed.
        if (perform != null) {
            perform.destroy();
            perform = null;
        }
    }

    /**
     * Weibo share-completed callback; it reports the share and closes the screen the same way as
     * the LiveEventBus event.
     */
    @Override
    public void onComplete() {
        uploadService();
    }

    @Override
    public void onError(UiError uiError) {
        showToast("分享失败");
    }

    @Override
    public void onCancel() {
        showToast("分享取消");
    }
}
