/*
 * Builds a new club from a form: the user sets an avatar image, a name, an intro, a region and a
 * type, may switch on an invitation code, and then submits. Name and intro are typed in
 * ClubBearFragmentActivity and come back through two result launchers, while the region and type
 * pickers are run by ClubCreateViewModel and report back through listeners. Avatar images from the
 * system gallery or the camera, and from ChooseImageManager through this class as its select
 * listener, reach onSuccess, which uploads them to OSS and keeps the public URL. The upload*
 * fields and ifCustom hold the form state, and the create button calls createClub only once image,
 * name, intro and type are all set. The view model's submitState then drives the progress dialog,
 * the refresh broadcast and finishing the screen.
 */
package com.telbelia.club.views.create;

import android.animation.Animator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.oss.OssService;
import com.cj.base.utils.ToastUitls;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.base.BaseMvvmActivity;
import com.cj.common.ropeble.BlePermissionsUtil;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.utils.ImageFileCropEngine;
import com.cj.common.utils.TelbeliaProgressUtil;
import com.cj.common.utils.TelbeliaToast;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.cj.common.utils.permission.PermissionCommonUtil;
import com.example.coutom.lib_photo.ChooseImageManager;
import com.example.lib_ble.utils.RopeMathUtil;
import com.example.lib_dialog.v3.InputDialog;
import com.example.lib_dialog.v3.MessageDialog;
import com.github.gzuliyujiang.dialog.DialogColor;
import com.github.gzuliyujiang.dialog.DialogConfig;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.telbelia.club.R;
import com.telbelia.club.databinding.ClubCreateLayoutBinding;
import com.telbelia.club.databinding.ClubTypeLayoutBinding;
import com.telbelia.club.model.ClubCreateModel;
import com.telbelia.club.viewmodels.ClubCreateViewModel;
import com.telbelia.club.views.ClubBearFragmentActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment;
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem;

/**
 * Screen for creating a club, bound to ClubCreateLayoutBinding and ClubCreateViewModel, with
 * String as the network data type that onNetworkResponded receives. It implements
 * ChooseImageManager.OnSelectListener so the older storage-permission image chooser can report
 * picked files straight to onSuccess, the same entry point the PictureSelector paths use.
 */
public class ClubCreateActivity extends BaseMvvmActivity<ClubCreateLayoutBinding, ClubCreateViewModel, String> implements ChooseImageManager.OnSelectListener {
    /**
     * Upload service taken from the application in onViewCreated. onSuccess uses it to push avatar
     * files, so it must be set before any image is picked.
     */
    private OssService mService;
    /**
     * Full trimmed name sent as "name". It may be longer than the text shown in clubNameTv, which
     * is cut to FIX_LENGTH.
     */
    private String uploadClubName;
    /**
     * Full trimmed intro sent as "memo". Like the name, only the display is shortened.
     */
    private String uploadClubMemo;
    /**
     * Region sent as "location". It is the city code from the region picker and stays null until a
     * region is chosen.
     */
    private String uploadLocation;
    /**
     * Type sent as "genre", either a preset type from the view model's picker or the text typed in
     * the custom-type dialog.
     */
    private String uploadClubType;
    /**
     * Public URL of the uploaded avatar. It is set only after an OSS upload succeeds, and the
     * create button refuses to submit while it is empty.
     */
    private String uploadImg;
    /**
     * Launches the name editor. Its result callback fills uploadClubName and clubNameTv.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Launches the intro editor. It works the same way as launcher but fills uploadClubMemo and
     * clubMemoTv.
     */
    private ActivityResultLauncher<Intent> launcherMemo;
    /**
     * Folder used three times in onSuccess: as the prefix of the OSS object key, as the path
     * segment of the public URL, and as the directory argument to asyncPutImage.
     */
    private final String IMG_FILE_DIR = "CLUB";
    /**
     * Display limit for the name and intro text views. For example, a 14-character name is stored
     * in full but shown through RopeMathUtil.subString with this limit.
     */
    private final int FIX_LENGTH = 10;
    /**
     * Builder returned by ChooseImageManager on the storage-permission path. It is kept so
     * onActivityResult can pass results back to it, and it is destroyed in onDestroy.
     */
    private ChooseImageManager.Builder perform;
    /**
     * Last file handed to onSuccess; its absolute path is what gets uploaded.
     */
    private File currentImageFile = null;
    /**
     * Sent as "ifCustom". It is true only after the custom-type dialog is confirmed with non-empty
     * text, and a later preset choice resets it to false.
     */
    private boolean ifCustom;
    /**
     * Last chosen city code. It is passed back into choosePosition so the picker receives the
     * previous choice, and it is an empty string before the first pick.
     */
    private String cityCode = "";
    /**
     * Last chosen province code, kept and passed back the same way as cityCode.
     */
    private String provinceCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.club_create_layout;
    }

    @Override
    public ClubCreateViewModel getViewModel() {
        return new ViewModelProvider(this).get(ClubCreateViewModel.class);
    }

    /**
     * Container view used by the base class for its load-state view.
     */
    @Override
    protected View getLoadSirView() {
        return viewDataBinding.createContainer;
    }

    /**
     * Takes the string result delivered to this screen, logs it and shows it as the invitation
     * code. That same text is what the copy button copies and what createClub sends when the code
     * switch is on.
     */
    @Override
    public void onNetworkResponded(String data, boolean isSuccess) {
        LogUtils.showCoutomMessage("code","code="+data);

        viewDataBinding.invideCode.setText(data);
    }


    @Override
    protected void onViewCreated() {
        // Light status bar with a white background to match the white title bar.
        StatusBarTool.setLightStatusBar(this, true, false);
        StatusBarTool.setStatusBarColor(this, R.color.white);
        // Changes the shared dialog colours that DialogConfig hands out. The region and type
        // pickers launched from this screen may use these colours.
        DialogColor dialogColor = DialogConfig.getDialogColor();
        dialogColor.topLineColor(Color.parseColor("#f5f5f5"));
        dialogColor.okTextColor(getResources().getColor(R.color.app_theme_red));

        //初始化标签
        viewDataBinding.clubCreateTitleLayout.back.setOnClickListener(view -> finish());
        viewDataBinding.clubCreateTitleLayout.titleTv.setText(converText("创建圈子"));

        // The service must be in place before any upload path can reach onSuccess.
        mService = MyApplication.getInstance().getOssService();
        mService.setCallbackAddress("");
        viewDataBinding.clubFixedName.setText(converText("圈子名称"));
        viewDataBinding.clubFixedIntro.setText(converText("圈子简介"));
        viewDataBinding.fixedInvideCodeDetail.setText(converText("加入圈子需要填写邀请码"));
        viewDataBinding.fixedInvideCode.setText(converText("是否需要邀请码"));
        viewDataBinding.createButton.setText(converText(" 立即创建"));
        viewDataBinding.copyToClipboard.setText(converText("复制"));

        //拿去用户输入的俱乐部名字
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getData() != null) {
                    // The trimmed value is stored, but the length check and the display below use
                    // the untrimmed extra.
                    uploadClubName = result.getData().getStringExtra("value").trim();
                    if (result.getData().getStringExtra("value").length() > FIX_LENGTH) {
                        viewDataBinding.clubNameTv.setText(RopeMathUtil.subString(result.getData().getStringExtra("value"), FIX_LENGTH));
                    } else {
                        viewDataBinding.clubNameTv.setText(result.getData().getStringExtra("value"));
                    }
                }
            }
        });
        //拿去用户输入的俱乐部简介
        launcherMemo = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getData() != null) {
                    // Same handling as the name: the trimmed intro is stored and the view shows at
                    // most the shortened text.
                    uploadClubMemo = result.getData().getStringExtra("value").trim();
                    if (result.getData().getStringExtra("value").length() > FIX_LENGTH) {
                        viewDataBinding.clubMemoTv.setText(RopeMathUtil.subString(result.getData().getStringExtra("value"), FIX_LENGTH));
                    } else {
                        viewDataBinding.clubMemoTv.setText(result.getData().getStringExtra("value"));
                    }
                }
            }
        });

        //是否开启邀请码开关
        viewDataBinding.invideCodeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                viewDataBinding.copyCodeLayout.setVisibility(View.VISIBLE);
            } else {
                viewDataBinding.copyCodeLayout.setVisibility(View.GONE);
            }

        });

        //点击加入剪切板
        viewDataBinding.copyToClipboard.setOnClickListener(view -> {
            // Copies whatever onNetworkResponded last put into invideCode.
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", viewDataBinding.invideCode.getText().toString()));
            ToastUitls.showShortToast(this, converText("已经复制到剪贴板"));

        });

        /**
         * 添加俱乐部结果
         */
        viewModel.submitState.observe(this, integer -> {
            switch (integer) {
                case 0:
                    showProgressDialog();
                    break;
                case 2:
                    dismiss();
                    setResult(RESULT_OK);
                    // The key and the payload are the same string, so a listener keyed on
                    // "RefreshClubList" only needs to react to the event arriving.
                    LiveEventBus.get("RefreshClubList",String.class).post("RefreshClubList");
                    finish();
                    break;
                case 4:
                    dismiss();
                    if (viewModel.submitError.getValue() != null) {
                        TelbeliaToast.show(this, viewModel.submitError.getValue(), Toast.LENGTH_SHORT);
                    }
                    break;

            }
        });

        click();

    }



    /**
     * Wires every form control. It is called once from onViewCreated, after the result launchers
     * are registered, because the name and intro click handlers launch those launchers.
     */
    private void click() {
        //选择头像
        viewDataBinding.clubImgLayout.setOnClickListener(view -> {
            // On API 31 and above the image-read permission is requested here, with an explanation
            // banner shown first. The banner is dismissed in both outcomes, and on a permanent
            // denial the system settings page is opened. Older versions go straight to setAvatar,
            // which runs its own permission checks.
            if (Build.VERSION.SDK_INT >= 31) {
                PermissionCommonUtil.INSTANCE.toShowTopDiglog("媒体访问权限说明",
                        "提供对用户选择的照片和视频的临时授权和临时访问权限,用于设置头像、分享照片等功能使用");
                XXPermissions.with(this).permission(Permission.READ_MEDIA_IMAGES).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                // When all is false only part of the request was granted, so the
                                // avatar menu is not opened.
                                if (all) {
                                    setAvatar();
                                } else {
                                    ToastUitls.showShortToast(ClubCreateActivity.this, converText("权限未正常授予"));
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                OnPermissionCallback.super.onDenied(permissions, never);
                                PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                if (never) {
                                    ToastUitls.showShortToast(ClubCreateActivity.this, converText("被永久拒绝授权，请手动授予存储和拍照权限"));
                                    XXPermissions.startPermissionActivity(ClubCreateActivity.this, permissions);
                                } else {
                                    ToastUitls.showShortToast(ClubCreateActivity.this, converText("获取权限失败"));
                                }
                            }
                        }

                );


            } else {
                setAvatar();
            }
        });

        //点击俱乐部名称
        viewDataBinding.clubNickName.setOnClickListener(view -> {
            // The editor is told which field it edits through "type" and gets the current value,
            // which is null the first time, so it can prefill.
            Bundle bundle = new Bundle();
            bundle.putString("type", "name");
            bundle.putString("value", uploadClubName);
            intent = new Intent(this, ClubBearFragmentActivity.class);
            intent.putExtra("bundle", bundle);
            launcher.launch(intent);
            // Slides the editor in from the right while this screen stays still.
            overridePendingTransition(com.cj.common.R.anim.activity_right_in, com.cj.common.R.anim.no_anim);
        });

        //点击俱乐部简介
        viewDataBinding.clubMemoLayout.setOnClickListener(view -> {
            // Same as the name click, but with "memo" and the intro launcher.
            Bundle bundle = new Bundle();
            bundle.putString("type", "memo");
            bundle.putString("value", uploadClubMemo);
            intent = new Intent(this, ClubBearFragmentActivity.class);
            intent.putExtra("bundle", bundle);
            launcherMemo.launch(intent);
            overridePendingTransition(com.cj.common.R.anim.activity_right_in, com.cj.common.R.anim.no_anim);
        });

        //选择地区
        viewDataBinding.clubPositionLayout.setOnClickListener(view -> {
            // The picker calls back with the province code, the chosen city code and both names.
            // When the two names are equal only one is shown, so "X" and "X" shows as "X" while
            // "P" and "C" shows as "P C".
            viewModel.choosePosition(provinceCode, cityCode, new ClubCreateModel.ChoosePositionListener() {
                @Override
                public void choosePosition(String itemCode, String chooseCode, String ProvinceName, String itemName) {
                    // The city code is both what gets uploaded and what is remembered for the next
                    // open.
                    uploadLocation = chooseCode;
                    provinceCode = itemCode;
                    cityCode = chooseCode;
                    if (ProvinceName.equals(itemName)) {
                        viewDataBinding.clubPositionTv.setText(itemName);
                    } else {
                        viewDataBinding.clubPositionTv.setText(ProvinceName + " " + itemName);

                    }
                }
            });
        });

        //选择类型
        viewDataBinding.clubTypeLayout.setOnClickListener(view -> {
            // The custom-type literal opens a free-text dialog instead of storing a value. Any
            // other choice clears ifCustom and is stored and shown as it is.
            viewModel.chooseType(view, new ClubCreateModel.ChooseTypeListener() {
                @Override
                public void chooseTypeIndex(String type) {
                    if (StringUtils.equals(type, "自定义")) {
                        showTypeDialog();
                    } else {
                        ifCustom = false;
                        uploadClubType = type;
                        viewDataBinding.clubTypeTv.setText(type);
                    }
                    // The darker text colour is applied in both branches, including when the
                    // custom dialog is then cancelled and no type is stored.
                    viewDataBinding.clubTypeTv.setTextColor(getResources().getColor(R.color.black_666666));

                }
            });
        });

        //创建俱乐部
        viewDataBinding.createButton.setOnClickListener(view -> {
            // Required fields are checked in the order image, name, intro, type, and only the
            // first missing one is reported. Region and invitation code are optional.
            if (TextUtils.isEmpty(uploadImg)) {
                TelbeLiaToast2.show("请填写头像");
                return;
            }
            if (TextUtils.isEmpty(uploadClubName)) {
                TelbeLiaToast2.show("请填写名称");
                return;
            }
            if (TextUtils.isEmpty(uploadClubMemo)) {
                TelbeLiaToast2.show("请填写简介");
                return;
            }
            if (TextUtils.isEmpty(uploadClubType)) {
                TelbeLiaToast2.show("请填写类型");
                return;
            }
            createClub();
        });


    }

    /**
     * Free-text type entry. Inflating against the root view with attachToRoot false only borrows
     * its layout parameters. The confirm button turns red once text is present, and only non-empty
     * text is accepted. Confirming stores the text as uploadClubType and sets ifCustom to true.
     */
    private void showTypeDialog() {
        ClubTypeLayoutBinding clubTypeLayoutBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.club_type_layout, (ViewGroup) viewDataBinding.getRoot(), false));
        clubTypeLayoutBinding.sure.setText("确认");
        clubTypeLayoutBinding.cancle.setText("取消");
        // The layout's own sure and cancel buttons are used, so the built-in OK button gets an
        // empty label and the dialog cannot be dismissed by tapping outside.
        MessageDialog dialog = InputDialog.build(this).setCustomView(clubTypeLayoutBinding.getRoot())
                .setTitle(null).setMessage(null).setCancelable(false)
                .setOkButton("");
        //添加监听文本框值
        clubTypeLayoutBinding.clubCodeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the colour changes. The click handler below separately ignores empty text.
                if (s.toString().length() == 0) {
                    clubTypeLayoutBinding.sure.setBackground(ResourceUtils.getDrawable(R.drawable.fillet_gray_button));
                } else {
                    clubTypeLayoutBinding.sure.setBackground(ResourceUtils.getDrawable(R.drawable.fillet_red_button));
                }
            }
        });
        clubTypeLayoutBinding.sure.setOnClickListener(view -> {
            String str = clubTypeLayoutBinding.clubCodeEdt.getText().toString();
            if (!StringUtils.isEmpty(str)) {
                ifCustom = true;
                uploadClubType = str;
                viewDataBinding.clubTypeTv.setText(str);
                // dialog is captured by the lambda; it is always set before show() and therefore
                // before any click can arrive.
                if (dialog != null) {
                    dialog.doDismiss();
                }
            }
        });
        clubTypeLayoutBinding.cancle.setOnClickListener(view -> {
            if (dialog != null) {
                dialog.doDismiss();
            }
        });
        dialog.show();
        //强制展开输入法
        clubTypeLayoutBinding.clubCodeEdt.postDelayed(() -> {
            //强制获取焦点和输入法
            clubTypeLayoutBinding.clubCodeEdt.setFocusable(true);
            clubTypeLayoutBinding.clubCodeEdt.setFocusableInTouchMode(true);
            clubTypeLayoutBinding.clubCodeEdt.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(clubTypeLayoutBinding.clubCodeEdt, InputMethodManager.SHOW_IMPLICIT);
        }, 100);
    }


    /**
     * Sends the form as JSON through viewModel.submit, whose submitState updates are handled in
     * onViewCreated. A null value passed to JSONObject.put removes the key, so an unchosen region
     * leaves "location" out. "invitationCode" is added only while the code row is visible.
     */
    private void createClub() {
        // Records the create-confirm tracking event before the request is built.
        CommonBuryPointUtil.buryPointData("circle_create_confirm","create_circle","circle_click");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("genre", uploadClubType);
            jsonObject.put("ifCustom", ifCustom);
            if (viewDataBinding.copyCodeLayout.getVisibility() == View.VISIBLE) {
                jsonObject.put("invitationCode", viewDataBinding.invideCode.getText().toString());
            }
            jsonObject.put("memo", uploadClubMemo);
            jsonObject.put("name", uploadClubName);
            jsonObject.put("img", uploadImg);
            jsonObject.put("location", uploadLocation);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        viewModel.submit(jsonObject.toString());
    }

    /**
     * Shows a two-item sheet: position 0 opens the gallery and position 1 opens the camera. Each
     * path checks its permission first, and every successful pick ends in onSuccess.
     */
    private void setAvatar() {
        // Replaces the process VM policy with one that enables no checks, so none of StrictMode's
        // VM violations, such as exposing a file URI, are reported from here on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        BottomMenuFragment bottomMenuFragment = new BottomMenuFragment(this);
        bottomMenuFragment.addMenuItems(new MenuItem(converText("相册")));
        bottomMenuFragment.addMenuItems(new MenuItem(converText("拍照")));
        bottomMenuFragment.setOnItemClickListener((view, position) -> {
            switch (position) {
                case 0:
                    // From API 29 the system gallery goes through PictureSelector with a 1:1 crop.
                    // Below that, WRITE_EXTERNAL_STORAGE is requested and ChooseImageManager, with
                    // crop and compress on, reports back through this class as its listener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        PermissionCommonUtil.INSTANCE.toShowTopDiglog("媒体访问权限说明",
                                "提供对用户选择的照片和视频的临时授权和临时访问权限,用于设置头像、分享照片等功能使用");
                        XXPermissions.with(this).permission(Permission.READ_MEDIA_IMAGES).request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                        if (all) {
                                            PictureSelector.create(ClubCreateActivity.this) //传入上下文
                                                    .openSystemGallery(SelectMimeType.ofImage()) //使用系统自带相册
                                                    .setSelectionMode(SelectModeConfig.SINGLE) //设置单选还是多选
                                                    .setCropEngine(new ImageFileCropEngine().setRatio(1, 1)) //设置裁剪配置信息
                                                    .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                                                        @Override
                                                        public void onResult(ArrayList<LocalMedia> result) {
                                                            // Single selection, so at most one item is expected.
                                                            // The cropped path is what gets uploaded, not the
                                                            // original or the compressed path.
                                                            if (!result.isEmpty()) {
                                                                for (LocalMedia localMedia : result) {
                                                                    LogUtils.showCoutomMessage(TAG, "选择相册,是否压缩:" + localMedia.isCompressed());
                                                                    LogUtils.showCoutomMessage(TAG, "选择相册,压缩:" + localMedia.getCompressPath());
                                                                    LogUtils.showCoutomMessage(TAG, "选择相册,原图:" + localMedia.getPath());
                                                                    LogUtils.showCoutomMessage(TAG, "选择相册,是否裁剪:" + localMedia.isCut());
                                                                    LogUtils.showCoutomMessage(TAG, "选择相册,裁剪:" + localMedia.getCutPath());
                                                                    LogUtils.showCoutomMessage(TAG, "选择相册,是否开启原图:" + localMedia.isOriginal());
                                                                    LogUtils.showCoutomMessage(TAG, "选择相册,原图路径:" + localMedia.getOriginalPath());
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

                                            PermissionCommonUtil.INSTANCE.dismissTopDialog();

                                            TelbeLiaToast2.show("权限未正常授予");
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        OnPermissionCallback.super.onDenied(permissions, never);
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                        // Denials on both gallery branches are handled by
                                        // BlePermissionsUtil.onDenied, which gets the
                                        // permanent-denial flag and the denied list.
                                        BlePermissionsUtil.onDenied(activity, never, permissions);
                                    }
                                }

                        );


                    } else {
                        PermissionCommonUtil.INSTANCE.toShowTopDiglog("申请外部存储权限说明",
                                "我们需要读取外部存储权限用于获取手机上的图片、视频等内容，用于设置头像、分享照片等功能使用");
                        XXPermissions.with(this).permission(Permission.WRITE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                        if (all) {
                                            // The returned builder is stored in perform so
                                            // onActivityResult can route the chooser's result back
                                            // to it.
                                            perform = ChooseImageManager.getInstance()
                                                    .createBuilder(ClubCreateActivity.this)
                                                    .setIsCrop(true)
                                                    .setIsCompress(true)
                                                    .setOnSelectListener(ClubCreateActivity.this)
                                                    .setType(100).perform();
                                        } else {
                                            TelbeLiaToast2.show("权限未正常授予");
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // 当用户拒绝了某些权限时被调用
                                        OnPermissionCallback.super.onDenied(permissions, never);
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                        BlePermissionsUtil.onDenied(activity, never, permissions);
                                    }
                                });
                    }


                    break;
                case 1:
                    // The camera permission is requested only when it is missing. A grant leads to
                    // logic, exactly as the already-granted branch does.
                    if (!XXPermissions.isGranted(activity, Permission.CAMERA)) {
                        PermissionCommonUtil.INSTANCE.toShowTopDiglog("拍照权限使用说明",
                                "用于图片分享、设置头像等功能");
                        XXPermissions.with(activity).permission(Permission.CAMERA)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                        if (all) {
                                            logic();
                                        } else {
                                            ToastUitls.showShortToast(activity, converText("获取权限成功，部分权限未正常授予"));
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // 当用户拒绝了某些权限时被调用
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                        // On a permanent denial the only way back is the app's
                                        // settings page, so that page is opened.
                                        if (never) {
                                            ToastUitls.showShortToast(activity, converText("被永久拒绝授权，请手动授予存储和拍照权限"));
                                            // 如果有些权限是被永久拒绝的，可以使用以下方法跳转到权限设置页面
                                            XXPermissions.startPermissionActivity(activity, permissions);
                                        } else {
                                            ToastUitls.showShortToast(activity, converText("获取权限失败"));
                                        }
                                    }
                                });
                    } else {
                        logic();
                    }

                    break;
            }
        });
        bottomMenuFragment.show();

    }

    /**
     * Opens the camera for a single photo with a 1:1 crop and uploads the cropped file through
     * onSuccess. The explanation banner shows only if the permission is still missing, and it is
     * dismissed on both result and cancel.
     */
    private void logic() {


        if (!XXPermissions.isGranted(this, Permission.CAMERA)) {
            PermissionCommonUtil.INSTANCE.toShowTopDiglog("申请拍照权限说明",
                    "用于图片分享、设置头像等功能");
        }
        PictureSelector.create(ClubCreateActivity.this)
                .openCamera(SelectMimeType.ofImage()) //只拍摄图片
                .setCropEngine(new ImageFileCropEngine().setRatio(1, 1)) //设置裁剪配置信息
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
                                File file = new File(localMedia.getCutPath());
                                LogUtils.showCoutomMessage(TAG, "currentImageFile=" + file);
                                onSuccess(file);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                    }
                });
    }

    /**
     * The caller receives RESULT_OK even when the user leaves without creating a club.
     */
    @Override
    public void onBackPressed() {
        LogUtils.showCoutomMessage("back", "传递RESULT_OK");
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();

    }

    /**
     * Builds a circular reveal on the root view, centred at (cx, cy). The radius limit is the
     * root's diagonal, which covers the whole view from any centre point; a 1080×1920 root gives
     * about 2203. Forward runs from the diagonal down to 0 and finishes the screen when it ends;
     * otherwise it grows from 0 to the diagonal. Both run for 800 ms with ease-in-out.
     */
    private Animator createRevealAnimator(boolean isForward, int cx, int cy) {
        // 计算开始和结束半径
        float startRadius = 0;
        float endRadius = (float) Math.hypot(viewDataBinding.getRoot().getHeight(), viewDataBinding.getRoot().getWidth());

        // 根据动画方向调整半径
        if (isForward) {
            // 从大到小
            startRadius = endRadius;
            endRadius = 0;
        }

        Animator anim = ViewAnimationUtils.createCircularReveal(
                viewDataBinding.getRoot(),
                cx,
                cy,
                startRadius,
                endRadius);
        anim.setDuration(800);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        if (isForward) {
            anim.addListener(animatorListener);
        }
        return anim;
    }

    /**
     * Attached only to the shrinking animation. At the end the root is hidden before finish, so
     * the view does not reappear unclipped once the reveal stops clipping it.
     */
    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            viewDataBinding.getRoot().setVisibility(View.INVISIBLE);
            ClubCreateActivity.this.finish();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    /**
     * Passes every result to ChooseImageManager together with perform, which is null unless the
     * storage-permission chooser was started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ChooseImageManager.getInstance().handleResult(requestCode, resultCode, data, perform);
    }

    /**
     * Uploads a picked avatar. The key is IMG_FILE_DIR, a separator, then the user id, an
     * underscore, the current milliseconds and ".png"; for user 42 at 123456 ms it is
     * "CLUB/42_123456.png". The public URL is built from the same file name. The upload callbacks
     * switch to the UI thread to update views and hide the loading indicator.
     */
    @Override
    public void onSuccess(File file) {
        LogUtils.showCoutomMessage(TAG, "file = " + file);
        TelbeliaProgressUtil.showLoading(activity);
        // The millisecond timestamp keeps repeated uploads by the same user under different names.
        String headImgName = UserInfoManage.getInstance().getUserClient().getId() + "_" + System.currentTimeMillis() + ".png";
        String key = IMG_FILE_DIR + File.separator + headImgName;
        currentImageFile = file;
        mService.asyncPutImage(key, currentImageFile.getAbsolutePath(),
                "https://club-oss.example/" + IMG_FILE_DIR + "/" + headImgName, IMG_FILE_DIR,
                new OssService.UploadSucceedListener() {

                    @Override
                    public void success() {
                        try {
                            // View and Glide work is posted to the UI thread because the callback
                            // is not assumed to arrive on it.
                            activity.runOnUiThread(() -> {
                                viewDataBinding.clubHeadImg.setVisibility(View.VISIBLE);
                                viewDataBinding.clubHeadHint.setVisibility(View.GONE);
                                TelbeliaProgressUtil.hideLoading();
                                TelbeliaToast.show(activity, converText("上传成功"), Toast.LENGTH_LONG);

                                String url = "https://club-oss.example/" + IMG_FILE_DIR + "/" + headImgName;
                                Glide.with(activity).load(url).error(R.drawable.headimg).into(viewDataBinding.clubHeadImg);
                            });
                            // Set outside the posted block, so uploadImg may be filled slightly
                            // before the preview appears. It is this assignment that unblocks the
                            // create button.
                            uploadImg = "https://club-oss.example/" + IMG_FILE_DIR + "/" + headImgName;

                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.showCoutomMessage(TAG, "上传头像报错=" + e.getMessage());

                        }

                    }

                    @Override
                    public void failed(String msg) {
                        // On failure uploadImg keeps its earlier value, so an earlier successful
                        // upload still counts.
                        activity.runOnUiThread(() -> {
                            TelbeliaProgressUtil.hideLoading();
                            TelbeliaToast.show(activity, converText(msg), Toast.LENGTH_SHORT);
                        });
                    }
                });
    }

    /**
     * Chooser errors are ignored here. The loading indicator is shown only in onSuccess, so
     * nothing needs to be hidden.
     */
    @Override
    public void onError(String errorMsg) {

    }

    // 将图片缩小为原尺寸的四分之一后覆盖写回原文件
    public void compressImage2FileBySize(File file) {
        String filePath = file.getAbsolutePath();
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        Bitmap oldImage = BitmapFactory.decodeFile(filePath, bitmapOptions);

        Bitmap result = Bitmap.createBitmap(oldImage.getWidth() / 4, oldImage.getHeight() / 4, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Rect rect = new Rect(0, 0, oldImage.getWidth() / 4, oldImage.getHeight() / 4);
        // A null source rect draws the whole old image, scaled into the smaller destination rect.
        canvas.drawBitmap(oldImage, null, rect, null);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        result.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // 保存图片到文件
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Uri getXiaoMiUri(Intent data) {
        Uri uri = data.getData();
        String type = data.getType();
        if (uri.getScheme().equals("file") && (type.contains("image/"))) {
            String path = uri.getEncodedPath();
            if (null != path) {
                path = Uri.decode(path);
                ContentResolver cr = this.getContentResolver();
                StringBuffer buff = new StringBuffer();
                // Builds the selection "(_data=?)" so the path goes in as a bound argument rather
                // than being spliced into the query.
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=?").append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(), new String[]{path}, null);
                int index = 0;
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                }
                cur.close();
                if (index != 0) {
                    Uri uri_temp = Uri
                            .parse("content://media/external/images/media/" + index);
                    if (uri_temp != null) {
                        uri = uri_temp;
                    }
                }
            }
        }
        return uri;
    }

    /**
     * Releases the chooser builder and clears the reference so a later result cannot reach it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (perform != null) {
            perform.destroy();
            perform = null;
        }
    }
}
