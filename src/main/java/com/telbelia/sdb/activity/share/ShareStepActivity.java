/*
 * Builds a shareable result card from Intent extras and the signed-in user's avatar and name. It
 * then hands a snapshot of that card to the album or to the WeChat, QQ, QQ Zone and Weibo share
 * helpers. The "type" extra picks one of five card layouts in onCreate, and click wires the
 * buttons that turn binding.mainlayout into a bitmap at the moment each one is pressed. A share
 * outcome comes back either as a "shareSuccess" LiveEventBus message or through the Weibo
 * WbShareCallback methods. A success triggers uploadService, which reports to the server and
 * closes the screen whatever the reply. Cropped images from the picker arrive in onSuccess, and
 * onActivityResult forwards every activity result to the picker, QQ and Weibo managers.
 */
package com.telbelia.sdb.activity.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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
import com.cj.common.utils.UnitUtil;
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
import com.telbelia.sdb.databinding.ShareStepLayoutBinding;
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
 * Implements the picker select listener so cropped images land in onSuccess, and the Weibo share
 * callback so a Weibo share reports back through onComplete, the two onError overloads and
 * onCancel.
 */
public class ShareStepActivity extends BaseActivity implements ChooseImageManager.OnSelectListener, WbShareCallback {
    /**
     * Holds the picker builder for the current session so onActivityResult can pass results to it
     * and onDestroy can release it; it stays null until a session is started, and handleResult
     * then receives null.
     */
    private ChooseImageManager.Builder perform;//多功能 调用相机相册裁剪用
    private ShareBean shareBean;
    private Handler handler = new Handler();
    /**
     * Set once in onCreate by DataBindingUtil; every view is reached through it, so nothing may
     * touch it before setContentView runs.
     */
    private ShareStepLayoutBinding binding;
    private String picUrl;
    /**
     * Receives the picked image and its corner transform in onSuccess, which calls it without a
     * null check.
     */
    private ShareNewAdapter adapter;
    private Map<String, String> parms = new HashMap<>();
    private String buriedPointString;
    private String shareType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base activity setup must run before the status bar colour and content view are
        // applied.
        super.onCreate(savedInstanceState);
        // Tints the status bar to match the card background before the layout is inflated.
        BarUtils.setStatusBarColor(this, Color.parseColor("#594F5E"));
        // Inflates the layout and returns its generated binding, which replaces findViewById for
        // the rest of the class.
        binding = DataBindingUtil.setContentView(this, R.layout.share_step_layout);

        // Each numeric extra has a fallback when absent: progress and the counters become 0 and
        // month becomes 7. The string extras stay null when missing.
        int progress = getIntent().getIntExtra("progress", 0);
        int month = getIntent().getIntExtra("month", 7);
        int squatNumber = getIntent().getIntExtra("squatNumber", 0);
        String type = getIntent().getStringExtra("type");
        String musicName = getIntent().getStringExtra("musicName");
        int todayscore = getIntent().getIntExtra("todayscore", 0);
        int todayRanking = getIntent().getIntExtra("todayRanking", 0);
        String maxContinueDay = getIntent().getStringExtra("maxContinueDay");
        String todayWalkCount = getIntent().getStringExtra("todayWalkCount");
        getIntent().getStringExtra("month");


        // TextUtils.equals tolerates a null type, so a missing or unknown type falls through to
        // the default monthly card; with no extras at all that card reads "7月累计" over a count of
        // 0.
        if (TextUtils.equals("squat", type)) {
            // The squat card uses a dark purple text colour on its own background image and hides
            // the second unit, the comparison word and the step text.
            binding.tvName.setTextColor(Color.parseColor("#4C1F77"));
            binding.tvMonth.setTextColor(Color.parseColor("#4C1F77"));
            binding.tvDayCount.setTextColor(Color.parseColor("#4C1F77"));
            binding.unit.setTextColor(Color.parseColor("#4C1F77"));
            binding.tvMonth.setText("七夕深蹲");
            // Concatenation with an empty string turns the int count into text; for example, 30
            // squats shows "30" followed by the unit "次".
            binding.tvDayCount.setText(squatNumber + "");
            binding.unit.setText("次");
            binding.unit2.setVisibility(View.GONE);
            binding.tvGreater.setVisibility(View.GONE);
            binding.tvStep.setVisibility(View.GONE);
            binding.img.setImageResource(R.drawable.squat_background);
        } else if (TextUtils.equals("happyActivity", type)) {
            binding.img.setImageResource(R.drawable.happy_activity_background);
            binding.tvMonth.setTextColor(Color.parseColor("#ffffff"));
            binding.tvName.setTextColor(Color.parseColor("#ffffff"));
            binding.tvMonth.setText(musicName);
            // A score of zero or less renders as a bold "-" placeholder. A positive score is bold
            // italic with a trailing space before the "分" unit, so 85 reads "85 分".
            if (todayscore <= 0) {
                SpanUtils.with(binding.score).append("-").setBold().create();
            } else {
                SpanUtils.with(binding.score).append(todayscore + " ").setBoldItalic().create();
            }
            // Ranking follows the same rule. Ranking 3 reads "第" + "3 " + "名", while 0 or a
            // negative value shows "-" between the same prefix and unit.
            if (todayRanking <= 0) {
                SpanUtils.with(binding.day).append("-").setBold().create();
            } else {
                SpanUtils.with(binding.day).append(todayRanking + " ").setBoldItalic().create();
            }

            binding.scoreUnit.setText("分");
            binding.dayUnit.setText("名");
            binding.unit.setVisibility(View.GONE);
            binding.tvGreater.setVisibility(View.GONE);
            binding.unit2.setVisibility(View.GONE);
            binding.tvStep.setVisibility(View.GONE);
            binding.dayUnitPrefix.setText("第");
        } else if (TextUtils.equals("greenTravel", type)) {
            binding.img.setImageResource(R.drawable.step_background);
            binding.tvName.setTextColor(Color.parseColor("#ffffff"));
            binding.tvMonth.setVisibility(View.INVISIBLE);
            binding.tvDayCount.setVisibility(View.GONE);
            binding.unit.setVisibility(View.GONE);
            binding.tvGreater.setVisibility(View.INVISIBLE);
            binding.tvStep.setVisibility(View.GONE);
            binding.unit2.setVisibility(View.GONE);

            binding.step1.setText("连续");
            // The streak and walk count extras are shown as sent; a missing extra arrives as null,
            // which the TextView displays as empty text.
            binding.step2.setText(maxContinueDay);
            binding.step3.setText("天步数");
            binding.step11.setText("大于");
            binding.step22.setText(todayWalkCount);
            binding.step33.setText("步");
        } else if (TextUtils.equals("onlyImage", type)) {
            // Shows a pre-rendered picture from share/html_share.jpg in the external cache
            // directory and hides the text block and both step rows, so the snapshot is that
            // picture alone.
            File file = new File(this.getExternalCacheDir(), "share/html_share.jpg");
            Glide.with(this).load(file).into(binding.img);
            // With the content overlay hidden, download and share capture only the loaded image
            // plus whatever else remains in mainlayout.
            binding.clContent.setVisibility(View.GONE);
            binding.stepLayout1.setVisibility(View.GONE);
            binding.stepLayout2.setVisibility(View.GONE);
        } else {
            // The default card formats the month number with the device locale, so month 8 gives
            // "8月累计", and shows progress as the accumulated count.
            binding.tvMonth.setText(String.format(Locale.getDefault(), "%d月累计", month));
            binding.tvDayCount.setText(String.valueOf(progress));
        }
        // Avatar and name come from the user manager for every card type, and the avatar is
        // cropped to a circle by Glide. This runs after the type branch, so it also overrides no
        // colours set there.
        RequestBuilder<Drawable> load = Glide.with(this).load(UserInfoManage.getInstance().getUserClient().getImg());
        load.circleCrop().into(binding.ivHead);
        binding.tvName.setText(UserInfoManage.getInstance().getUserClient().getUserName());
        // Listeners are wired only after the card content is in place, though each handler
        // captures the layout on click rather than here.
        click();
        // Initialises the Weibo manager up front so the Weibo share button and the Weibo result
        // routing in onActivityResult have a ready instance.
        WeiboLoginManager.getInstance().init(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email");
        // The observer is tied to this activity's lifecycle, so it is removed on destroy. Only a
        // non-empty message reports success; a null or empty string is ignored.
        LiveEventBus.get("shareSuccess", String.class)
                .observe(this, s -> {
                    if (!TextUtils.isEmpty(s)) {
                        uploadService();
                    }
                });


    }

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
            long time = TimeUtils.string2Millis(shareBean.getTime(), TimeUtils.getSafeDateFormat("m:ss"));
            shareBean.setTime(TimeUtils.millis2String(time, TimeUtils.getSafeDateFormat("HH:mm:ss")));
            shareBean.setKcal(UnitUtil.numberRoundRule(Float.parseFloat(shareBean.getKcal())));
        }
    }

    /**
     * Every share and save path snapshots binding.mainlayout at click time through BitmapUtils, so
     * the exported image matches what is on screen when the button is pressed.
     */
    private void click() {
        binding.download.setOnClickListener(v -> {
            // save2Album writes a PNG into the "SportShare" album and returns null when saving
            // fails, which drives the two toasts below.
            File saveAlbumImage = ImageUtils.save2Album(BitmapUtils.getBitmapMeasureExceptView(binding.mainlayout),
                    "SportShare", Bitmap.CompressFormat.PNG);
            if (saveAlbumImage != null) {
                TelbeLiaToast2.show("保存完成");
                // The activity closes only after a successful save, and overridePendingTransition
                // must follow finish to replace the exit animation with the slide-down.
                finish();
                overridePendingTransition(0, R.anim.activity_down);
            } else {
                TelbeLiaToast2.show("保存失败，请稍后再试");
            }
        });
        // Close uses the same finish-and-slide-down pair as the back key and the success paths, so
        // every exit looks the same.
        binding.close.setOnClickListener(v -> {
            finish();
            overridePendingTransition(0, R.anim.activity_down);
        });
        binding.shareWx.setOnClickListener(v -> {
            //只获取图片
            Bitmap bitmapMeasureExceptView = BitmapUtils.getBitmapMeasureExceptView(binding.mainlayout);
            // Sends the snapshot as a picture to a WeChat chat. The screen stays open; closing
            // happens only after a success report reaches uploadService.
            WechatShareUtil.sharePic(MyApplication.iwxapi, bitmapMeasureExceptView);


        });
        binding.shareWxPyq.setOnClickListener(v -> {
            Bitmap bitmapMeasureExceptView = BitmapUtils.getBitmapMeasureExceptView(binding.mainlayout);
            // Same snapshot, sent to WeChat Moments instead of a chat.
            WechatShareUtil.sharePicPYQ(MyApplication.iwxapi, bitmapMeasureExceptView);

        });
        binding.shareQq.setOnClickListener(v -> {
            //获取分享图
            Bitmap bitmapMeasureExceptView = BitmapUtils.getBitmapMeasureExceptView(binding.mainlayout);
            //创建文件夹
            File file = new File(getCacheDir(), "pic");
            // The QQ helper takes a file path rather than a bitmap, so the snapshot is first
            // written to the cache directory, creating the "pic" folder when it is absent.
            if (!file.exists()) {
                file.mkdirs();
            }
            // The file name is fixed, so each QQ or QQ Zone share overwrites the previous
            // snapshot.
            File file1 = new File(file, "sharePic");
            BitmapUtils.save(bitmapMeasureExceptView, file1);
            // The QQ manager is initialised on every click before getTencent is read, so the share
            // call always gets an instance bound to this activity.
            QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
            QQShareUtil.sharePicToQQ(QQLoginManager.getInstance().getTencent(), file1.getAbsolutePath(), this);

        });
        binding.shareQqZone.setOnClickListener(v -> {
            //获取分享图
            Bitmap bitmapMeasureExceptView = BitmapUtils.getBitmapMeasureExceptView(binding.mainlayout);
            File file = new File(getCacheDir(), "pic");
            // The QQ Zone path repeats the QQ steps, writing to the same cache file, and differs
            // only in the final share call.
            if (!file.exists()) {
                file.mkdirs();
            }
            File file1 = new File(file, "sharePic");
            BitmapUtils.save(bitmapMeasureExceptView, file1);
            QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
            QQShareUtil.sharePicToQQZone(QQLoginManager.getInstance().getTencent(), file1.getAbsolutePath(), this);
        });
        binding.shareWeibo.setOnClickListener(v -> {

            Bitmap bitmapMeasureExceptView = BitmapUtils.getBitmapMeasureExceptView(binding.mainlayout);
            // Weibo takes the bitmap directly; its outcome returns through onActivityResult to the
            // WbShareCallback methods at the end of this class.
            WeiboShareUtil.sharePic(this, bitmapMeasureExceptView);
        });
    }

    /**
     * Reports a completed share to the server and is reached from the "shareSuccess" bus message
     * and from Weibo's onComplete. Both callbacks close the screen with the slide-down animation,
     * so the user leaves whether or not the report succeeds.
     */
    private void uploadService() {
        LogUtils.showCoutomMessage("LogInterceptor", "分享成功");
        CommonRetrofitManager.getInstance()
                .createRetrofitService(AppNetService.class)
                .shareSuccess()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<BaseData>(new CommonNetCallback<BaseData>() {
                    @Override
                    public void onSuccessed(BaseData baseData) {
                        // The response code is only logged; it does not change the flow.
                        LogUtils.showCoutomMessage("LogInterceptor", "分享成功，计算分享积分=" + baseData.getCode());
                        // The outer instance is named explicitly because this code runs inside the
                        // anonymous callback, where a bare finish would not resolve to the
                        // activity.
                        ShareStepActivity.this.finish();
                        ShareStepActivity.this.overridePendingTransition(0, R.anim.activity_down);
                    }

                    @Override
                    public void onFailed(String message) {
                        LogUtils.showCoutomMessage("LogInterceptor", "分享成功，计算分享积分,失败");
                        ShareStepActivity.this.finish();
                        ShareStepActivity.this.overridePendingTransition(0, R.anim.activity_down);
                    }
                })));
    }


    private void uploadShare(int way) {

        parms.clear();
        parms.put("shareDate", System.currentTimeMillis() + "");
        parms.put("shareType", shareType);
        parms.put("startTime", shareBean.getStartTime() + "");

        CommonRetrofitManager.getInstance().get("https://api.sportshare.example/user/uploadShare.do", parms)
                .subscribe(body -> {
                    String string = body.string();
                    ShareReponseBean shareReponseBean = gson.fromJson(string, ShareReponseBean.class);
                    if ("0".equals(shareReponseBean.getCODE())) {
                        switch (way) {

                            case 0:
                                WechatShareUtil.shareWebpage(MyApplication.iwxapi, BitmapFactory.decodeResource(getResources(),
                                                R.drawable.bg_icon),
                                        converText("健身数据"), converText("课程名字"), shareReponseBean.getRESULT().getShareURL());
                                break;

                            case 3:
                                WechatShareUtil.shareWebpageToPYQ(MyApplication.iwxapi, BitmapFactory.decodeResource(getResources(),
                                                R.drawable.bg_icon),
                                        converText("健身数据"), converText("课程名字"), shareReponseBean.getRESULT().getShareURL());
                                break;
                            case 4:
                                QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                                QQShareUtil.shareToQQ(QQLoginManager.getInstance().getTencent(), this,
                                        converText("健身数据"),
                                        converText("课程名字"), shareReponseBean.getRESULT().getShareURL());

                                break;
                            case 5:
                                QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                                QQShareUtil.shareToQQZone(QQLoginManager.getInstance().getTencent(), this,
                                        converText("健身数据"),
                                        converText("课程名字"), shareReponseBean.getRESULT().getShareURL());

                                break;

                            case 6:
                                WeiboLoginManager.getInstance().init(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                                        "email");
                                WeiboShareUtil.share(this,shareReponseBean.getRESULT().getShareURL() );


                                break;
                        }
                    }
                }, throwable -> LogUtils.showCoutomMessage(TAG, "uploadShare error=" + throwable.getMessage()));
    }

    private void takePhoto() {
        BottomMenuFragment bottomMenuFragment = new BottomMenuFragment(this);
        bottomMenuFragment.addMenuItems(new MenuItem(converText("相册")))
                .addMenuItems(new MenuItem(converText("拍照")));
        bottomMenuFragment.setOnItemClickListener((view, position) -> {
            switch (position) {
                case 0:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        PermissionCommonUtil.INSTANCE.toShowTopDiglog(1);
                        XXPermissions.with(this)
                                .permission("android.permission.READ_MEDIA_IMAGES")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                        if (allGranted) {

                                            PictureSelector.create(ShareStepActivity.this)
                                                    .openSystemGallery(SelectMimeType.ofImage())
                                                    // single selection
                                                    .setSelectionMode(1)
                                                    .setCropEngine(new ImageFileCropEngine().setRatio(1, 1))
                                                    .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                                                        @Override
                                                        public void onResult(ArrayList<LocalMedia> result) {
                                                            if (!result.isEmpty()) {
                                                                for (LocalMedia media : result) {
                                                                    LogUtils.showCoutomMessage(TAG, "选择相册,是否压缩:" + media.isCompressed());
                                                                    LogUtils.showCoutomMessage(TAG, "选择相册,压缩:" + media.getCompressPath());
                                                                    LogUtils.showCoutomMessage(TAG, "选择相册,原图:" + media.getPath());
                                                                    LogUtils.showCoutomMessage(TAG, "选择相册,是否裁剪:" + media.isCut());
                                                                    LogUtils.showCoutomMessage(TAG, "选择相册,裁剪:" + media.getCutPath());
                                                                    LogUtils.showCoutomMessage(TAG, "选择相册,是否开启原图:" + media.isOriginal());
                                                                    LogUtils.showCoutomMessage(TAG, "选择相册,原图路径:" + media.getOriginalPath());
                                                                    File file = new File(media.getCutPath());
                                                                    LogUtils.showCoutomMessage(TAG, "currentImageFile=" + file);
                                                                    onSuccess(file);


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

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        OnPermissionCallback.super.onDenied(permissions, never);
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                        BlePermissionsUtil.onDenied(activity, never, permissions);
                                    }
                                });
                    } else {
                        PermissionCommonUtil.INSTANCE.toShowTopDiglog("读取外部存储权限", "我们需要读取外部存储权限用于获取手机上的图片、视频等内容");
                        XXPermissions.with(this)
                                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                        if (allGranted) {
                                            perform = ChooseImageManager.getInstance().
                                                    createBuilder(ShareStepActivity.this).
                                                    setIsCrop(true).
                                                    setIsCompress(true).
                                                    setOnSelectListener(ShareStepActivity.this).
                                                    setType(100).perform();

                                        } else {
                                            TelbeLiaToast2.show("权限未正常授予");
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        OnPermissionCallback.super.onDenied(permissions, never);
                                        BlePermissionsUtil.onDenied(activity, never, permissions);
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();

                                    }
                                });

                    }
                    break;
                case 1:
                    if (!XXPermissions.isGranted(this, "android.permission.CAMERA")) {
                        PermissionCommonUtil.INSTANCE.toShowTopDiglog("拍照权限使用说明", "用于图片分享、设置头像等功能");
                        XXPermissions.with(this)
                                .permission("android.permission.CAMERA")
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                        if (allGranted) {
                                            logic();

                                        } else {
                                            ToastUitls.showShortToast(ShareStepActivity.this, converText("获取权限成功，部分权限未正常授予"));
                                            ShareStepActivity.this.finish();
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                        if (never) {
                                            ToastUitls.showShortToast(ShareStepActivity.this, converText("被永久拒绝授权，请手动授予存储和拍照权限"));
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(ShareStepActivity.this, permissions);
                                        } else {
                                            ToastUitls.showShortToast(ShareStepActivity.this, converText("获取权限失败"));
                                            ShareStepActivity.this.finish();
                                        }
                                    }
                                });
                    } else {

                        logic();
                    }
                    break;
                case 2:
                    Map<String, String> parms = new HashMap<>();
                    parms.put("filePath", picUrl);
                    picUrl = "";
                    CommonRetrofitManager.getInstance().get("file/delete.do", parms)
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody body) {

                                }
                            }, throwable -> LogUtils.showCoutomMessage(TAG, "delete error=" + throwable.getMessage()));


                    break;
            }

        });

        bottomMenuFragment.show();
        if (!TextUtils.isEmpty(picUrl)) {
            bottomMenuFragment.addMenuItems(new MenuItem(converText("删除")));
        }
    }


    private void logic() {
        if (!XXPermissions.isGranted(this, "android.permission.CAMERA")) {
            PermissionCommonUtil.INSTANCE.toShowTopDiglog("申请拍照权限说明", "用于图片分享、设置头像等功能");
        }

        PictureSelector.create(ShareStepActivity.this)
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
                                File file = new File(media.getCutPath());
                                LogUtils.showCoutomMessage(TAG, "currentImageFile=" + file);
                                onSuccess(file);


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
     * The back key is consumed here so it gets the same slide-down exit as the close button. Any
     * other key returns false without calling super, so the Activity's default key handling does
     * not run for it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, R.anim.activity_down);
            return true;
        }
        return false;
    }

    /**
     * Receives a cropped image file and gives the adapter a Glide transform with an 8dp corner
     * radius. dp2px converts the radius to pixels for the screen density, so 8dp becomes 24px at
     * 3x density.
     */
    @Override
    public void onSuccess(File file) {
        //相册拍照回调
        RoundedCornersTransform transform = new RoundedCornersTransform(this, AutoSizeUtils.dp2px(this, 8f));
        // Of the four corner flags only the first two are enabled, leaving the remaining corners
        // square in the order RoundedCornersTransform reads them.
        transform.setNeedCorner(true, true, false, false);
        RequestOptions requestOptions = new RequestOptions().transform(transform);

        com.blankj.utilcode.util.LogUtils.dTag("shareFile", "file: " + file);
        adapter.setImage(file, requestOptions);
    }


    /**
     * Every result is offered in turn to the picker builder, the QQ manager and the Weibo manager,
     * each of which receives it unfiltered. perform may be null when no picker session was started
     * here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ChooseImageManager.getInstance().handleResult(requestCode, resultCode, data, perform);
        //QQ 回调
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data);
        //微博回调
        WeiboLoginManager.getInstance().setDoResultIntent(data, this);
    }

    /**
     * Releases the picker builder and clears the field, so a late onActivityResult cannot reach a
     * destroyed session through it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (perform != null) {
            perform.destroy();
            perform = null;
        }
    }

    //微博分享


    @Override
    public void onComplete() {//微博回调
        uploadService();
    }

    @Override
    public void onError(UiError uiError) {
        // A Weibo failure only shows a toast; the screen stays open so the user can try again or
        // pick another channel.
        showToast("分享失败");
    }

    /**
     * The string variant of the Weibo error callback takes no action, so such an error gives the
     * user no feedback.
     */
    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onCancel() {
        // A cancelled Weibo share shows a toast and leaves the card on screen without calling
        // uploadService.
        showToast("分享取消");
    }
}
